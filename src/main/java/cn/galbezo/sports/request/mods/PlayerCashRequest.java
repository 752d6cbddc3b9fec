/*
 * Declares Retrofit GET endpoints under playerCash to apply for a cash withdrawal and to page
 * through a player's withdrawal records, both authenticated with mid and memberToken.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.PlayerCashListBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public class PlayerCashRequest {

    static final String moduleName = "playerCash";


    /**
     * 申请提现
     */
    public interface ApplyWithdrawCashInterface {
        String method = moduleName + "/applyWithdrawCash.json";

        /**
         * Sends only mid and token; the request has no amount parameter.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken

        );
    }
    /**
     * 获取提现列表
     */
    public interface GetPlayerCashOfPageInterface {
        String method = moduleName + "/getPlayerCashOfPage.json";

        /**
         * flag is a primitive int, so it is always sent with the page values, even when zero.
         */
        @GET(method)
        Call<PlayerCashListBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("pageIndex") int pageIndex,
                @Query("pageSize") int pageSize,
                @Query("flag") int flag
        );
    }
}
