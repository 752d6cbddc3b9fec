/*
 * Declares Retrofit GET endpoints under orderRefund for a member applying for a refund and for a
 * player cancelling an order, each keyed by orderCode and returning only a BaseResultBean.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.base.BaseResultBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public class OrderRefundRequest {

    static final String moduleName = "orderRefund";


    /**
     * 申请退款
     */
    public interface OrderRefundInterface {
        String method = moduleName + "/applyRefund.json";

        /**
         * refundReason is free text in the query string, which Retrofit URL-encodes.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("orderCode") String orderCode,
                @Query("refundReason") String refundReason
        );
    }
    /**
     * 运动员取消订单
     */
    public interface PlayerCancelOrderInterface {
        String method = moduleName + "/playerCancelOrder.json";

        /**
         * Same shape as the refund call, with cancelReason in place of refundReason.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("orderCode") String orderCode,
                @Query("cancelReason") String cancelReason
        );
    }

}
