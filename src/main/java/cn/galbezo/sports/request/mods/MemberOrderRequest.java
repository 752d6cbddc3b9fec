/*
 * Declares the memberOrder service interfaces for creating, reading, listing, confirming,
 * pre-checking, cancelling and deleting orders; here each method is named getStream, not
 * getStreams. All seven are GET calls with query parameters, so none triggers ApiClient's long
 * timeouts. Every one sends mid and memberToken, and five also identify the order by orderCode.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberOrderBean;
import cn.galbezo.sports.entity.response.bean.MemberOrderListBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 会员订单模块
 *
 */
public class MemberOrderRequest {
	
	static final String moduleName = "memberOrder";
	
	/**
	 * 创建订单
	 */
	public interface CreateOrderInterface{
		
		String method = "memberOrder/createOrder.json";
		/**
		 * Prices, coordinates and dates are sent as strings exactly as the caller formats them.
		 * morning, afternoon and night are booleans, which Retrofit sends as the text true or
		 * false.
		 */
		@GET(method)
		Call<MemberOrderBean> getStream(
				@Query("mid") String mid, 
				@Query("memberToken") String memberToken ,
				@Query("byMid") String byMid ,
				@Query("mobile") String mobile,
				@Query("equipment") String equipment ,
				@Query("playBall") String playBall ,
				@Query("unitPrice") String unitPrice ,
				@Query("totalPrice") String totalPrice,
				@Query("place") String place,
				@Query("appointDate") String appointDate,
				@Query("longitude") String longitude ,
				@Query("latitude") String latitude ,
				@Query("address") String address,
				@Query("city") String city,
				@Query("beginTime") String beginTime,
				@Query("endTime") String endTime,
				@Query("morning") boolean morning,
				@Query("afternoon") boolean afternoon,
				@Query("night") boolean night
				);
	}
	
	/**
	 * 获取订单信息
	 */
	public interface GetMemberOrderByOrderCodeInterface{
		
		String method = "memberOrder/getMemberOrderByOrderCode.json";
		@GET(method)
		Call<MemberOrderBean> getStream(
				@Query("mid") String mid, 
				@Query("memberToken") String memberToken ,
				@Query("orderCode") String orderCode
				);
	}
	
	/**
	 * 获取我的订单列表
	 */
	public interface GetMemberOrdersOfPageInterface{
		
		String method = "memberOrder/getMemberOrdersOfPage.json";
		/**
		 * flag here is an int, while PlayerConfirmOrderInterface sends its flag as a string.
		 */
		@GET(method)
		Call<MemberOrderListBean> getStream(
				@Query("mid") String mid, 
				@Query("memberToken") String memberToken ,
				@Query("pageIndex") int pageIndex,
				@Query("pageSize") int pageSize,
				@Query("flag") int flag
				);
	}
	
	/**
	 * 删除订单
	 */
	public interface DeleteOrderInterface{
		
		String method = "memberOrder/deleteOrder.json";
		@GET(method)
		Call<BaseResultBean> getStream(
				@Query("mid") String mid, 
				@Query("memberToken") String memberToken ,
				@Query("orderCode") String orderCode
				);
	}
	
	/**
	 * 球手确认订单
	 */
	public interface PlayerConfirmOrderInterface{
		
		String method = "memberOrder/playerConfirmOrder.json";
		/**
		 * rejectReason travels with flag in the same call, and Retrofit leaves a null value out of
		 * the query.
		 */
		@GET(method)
		Call<BaseResultBean> getStream(
				@Query("mid") String mid, 
				@Query("memberToken") String memberToken ,
				@Query("orderCode") String orderCode,
				@Query("flag") String flag,
				@Query("rejectReason") String rejectReason
				);
	}
	
	/**
	 * 预支付检查
	 */
	public interface PrepayOfCheckInterface{
		
		String method = "memberOrder/prepayOfCheck.json";
		@GET(method)
		Call<BaseResultBean> getStream(
				@Query("mid") String mid, 
				@Query("memberToken") String memberToken ,
				@Query("orderCode") String orderCode
				);
	}
	
	/**
	 * 取消订单
	 */
	public interface CancelOrderInterface{
		
		String method = "memberOrder/cancelOrder.json";
		/**
		 * Takes the same three parameters as delete and prepay check, and differs from them only
		 * in path.
		 */
		@GET(method)
		Call<BaseResultBean> getStream(
				@Query("mid") String mid, 
				@Query("memberToken") String memberToken ,
				@Query("orderCode") String orderCode
				);
	} 
	
}
