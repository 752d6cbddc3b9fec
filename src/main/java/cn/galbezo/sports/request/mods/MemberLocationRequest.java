/*
 * Declares one GET interface that sends a member's coordinates, city and address as query
 * parameters to memberLocation/add.json and returns a BaseResultBean.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.base.BaseResultBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 会员位置接口
 *
 */
public class MemberLocationRequest {
	
	static final String moduleName = "memberLocation";
	
	/**
	 * 添加会员位置
	 */
	public interface AddUserPositionInterface{
		
		String method = "memberLocation/add.json";
		/**
		 * Coordinates travel as strings, so callers decide their formatting.
		 */
		@GET(method)
		Call<BaseResultBean> getStreams(
				@Query("latitude") String latitude,
				@Query("longitude") String longitude,
				@Query("city") String city,
				@Query("address") String address,
				@Query("mid") String mid,
				@Query("memberToken") String memberToken
				);
	}
	
}
