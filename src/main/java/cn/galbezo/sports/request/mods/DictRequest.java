/*
 * Declares GET interfaces for dict lookups that return area or sport-type lists. With no @POST
 * method, they use ApiClient's default-timeout client.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.bean.AreaListBean;
import cn.galbezo.sports.entity.response.bean.SportTypeListBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * 字典接口
 *
 */
public class DictRequest {
	
	static final String moduleName = "dict";
	
	/**
	 * 获取地区列表
	 */
	public interface GetAreaListInterface{
		
		String method = "dict/getAreaList.json";
		@GET(method)
		Call<AreaListBean> getStreams(
				@Query("version") String version
				);
	}
	
	/**
	 * 查询下级列表
	 */
	public interface GetAreaListByIdInterface{
		
		String method = "dict/getAreaListById.json";
		@GET(method)
		Call<AreaListBean> getStreams(
				@Query("id") String id
				);
	}
	
	/**
	 * 查询球类列表
	 */
	public interface SportTypeListInterface{
		
		String method = "dict/sportTypeList.json";
		/**
		 * The Java parameter is named appType, but the query key sent is type.
		 */
		@GET(method)
		Call<SportTypeListBean> getStreams(
				@Query("type") String appType
				);
	}
}
