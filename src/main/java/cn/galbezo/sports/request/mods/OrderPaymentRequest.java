/*
 * Declares one Retrofit GET endpoint that adds a payment record for an order and returns an
 * OrderPaymentBean.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.bean.OrderPaymentBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public class OrderPaymentRequest {

    static final String moduleName = "orderPayment";


    /**
     * 新增订单支付
     */
    public interface GetPlayballInfoListInterface {
        /**
         * Despite its name, this interface calls orderPayment/addPayment.json, and it shares its
         * simple name with one in PlayBallRequest, so imports must keep them apart.
         */
        String method = moduleName + "/addPayment.json";

        /**
         * payTotal is an int, so the amount carries no fractional part.
         */
        @GET(method)
        Call<OrderPaymentBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("orderCode") String orderCode,
                @Query("payTotal") int payTotal,
                @Query("payWay") String payWay,
                @Query("subject") String subject
        );
    }
}
