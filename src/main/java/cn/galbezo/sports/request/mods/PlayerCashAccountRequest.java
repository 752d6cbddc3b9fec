/*
 * Declares Retrofit GET endpoints under playerCashAccount to read a player's withdrawal accounts
 * and to bind or unbind a payment account. Each call authenticates with mid and memberToken in the
 * query string, and binding or unbinding returns only a BaseResultBean.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.PlayerCashAccountBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public class PlayerCashAccountRequest {

    static final String moduleName = "playerCashAccount";


    /**
     * 获取提现账户
     */
    public interface GetPlayerCashAccountsInterface {
        String method = moduleName + "/getPlayerCashAccounts.json";

        @GET(method)
        Call<PlayerCashAccountBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken
        );
    }
    /**
     * 挂载支付账户
     */
    public interface BindCashAccountInterface {
        String method = moduleName + "/bindCashAccount.json";

        /**
         * accountName, accountNumber and accountType all travel in the URL query string of a GET.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("accountName") String accountName,
                @Query("accountNumber") String accountNumber,
                @Query("accountType") String accountType
        );
    }
    /**
     * 解挂支付账户
     */
    public interface UnBindCashAccountInterface {
        String method = moduleName + "/unBindCashAccount.json";

        /**
         * Unbinding is keyed by accountType alone; no account number is sent, so the call cannot
         * pick one account among several of the same type.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("accountType") String accountType
        );
    }



}
