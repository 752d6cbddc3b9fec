/*
 * Declares the Retrofit service interfaces for the appointball endpoints; each has a relative path
 * constant and one getStreams method, and ApiClient.getApiClient turns any of them into a proxy
 * against a base URL. Only the add interface is a multipart POST, so it alone gets the
 * long-timeout client. The rest are GET requests whose arguments become query parameters.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.bean.AppointballInfoBean;
import cn.galbezo.sports.entity.response.bean.AppointballInfoListBean;
import cn.galbezo.sports.entity.response.bean.AppointballInfoMapBean;
import cn.galbezo.sports.entity.response.bean.GroupIsExistBean;

import com.squareup.okhttp.RequestBody;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;

/**
 * 约球api
 *
 */
public class AppointBallRequest {
	
	/**
	 * Matches the prefix of every path constant below but is not joined into them; each path
	 * spells the module out in full.
	 */
	static final String moduleName = "appointball";
	
	/**
	 * 添加约球
	 */
	public interface AddAppointBallInterface{
		
		/**
		 * Relative path resolved against the base URL given to getApiClient; as an interface field
		 * it is implicitly public static final, which lets the annotation use it.
		 */
		String method = "appointball/add.json";
		/**
		 * Each argument becomes one multipart part. The file parts append a filename attribute to
		 * the part name through the embedded quote, so the server sees them as file uploads. Nine
		 * parts share the placeImgs field name, allowing up to nine place images, and Retrofit
		 * omits a part whose value is null.
		 */
		@Multipart
		@POST(method)
		Call<AppointballInfoBean> getStreams(
				@Part("mid") RequestBody mid, 
				@Part("memberToken") RequestBody memberToken ,
				@Part("address") RequestBody address ,
				@Part("city") RequestBody city,
				@Part("describe") RequestBody describe ,
				@Part("title") RequestBody title,
				@Part("ballType") RequestBody ballType,
				@Part("beginTime") RequestBody beginTime ,
				@Part("endTime") RequestBody endTime ,
				@Part("latitude") RequestBody latitude,
				@Part("longitude") RequestBody longitude ,
				@Part("peopleCount") RequestBody peopleCount ,
				@Part("placeName") RequestBody placeName,
				@Part("consumeType") RequestBody consumeType ,
				@Part("file\"; filename=\"image.png") RequestBody file,
				@Part("placeImgs\"; filename=\"image1.png") RequestBody placeImg1,
				@Part("placeImgs\"; filename=\"image2.png") RequestBody placeImg2,
				@Part("placeImgs\"; filename=\"image3.png") RequestBody placeImg3,
				@Part("placeImgs\"; filename=\"image4.png") RequestBody placeImg4,
				@Part("placeImgs\"; filename=\"image5.png") RequestBody placeImg5,
				@Part("placeImgs\"; filename=\"image6.png") RequestBody placeImg6,
				@Part("placeImgs\"; filename=\"image7.png") RequestBody placeImg7,
				@Part("placeImgs\"; filename=\"image8.png") RequestBody placeImg8,
				@Part("placeImgs\"; filename=\"image9.png") RequestBody placeImg9
				);
	}
	
	/**
	 * 首页数据获取
	 */
	public interface InitAppointballListInterface{
		
		String method = "appointball/initAppointballList.json";
		/**
		 * Latitude and longitude are sent as doubles here but as strings in the paged variant, and
		 * days is passed through as text.
		 */
		@GET(method)
		Call<AppointballInfoMapBean> getStreams(
				@Query("pageSize") int pageSize,
				@Query("latitude") double latitude,
				@Query("longitude") double longitude,
				@Query("days") String days
				);
	}
	
	/**
	 * 获取约球信息
	 */
	public interface GetAppointballInfoByAbidInterface{
		
		String method = "appointball/getAppointballInfoByAbid.json";
		@GET(method)
		Call<AppointballInfoBean> getStreams(
				@Query("mid") String mid,
				@Query("abId") String abId
				);
	}
	
	/**
	 * 首页约球分页请求
	 */
	public interface GetAppointballInfoListOfPageInterface{
		
		String method = "appointball/getAppointballInfoListOfPage.json";
		/**
		 * pageIndex and pageSize select the page, and offsetSize is sent alongside them unchanged.
		 */
		@GET(method)
		Call<AppointballInfoListBean> getStreams(
				@Query("pageIndex") int pageIndex,
				@Query("pageSize") int pageSize,
				@Query("ballType") String ballType,
				@Query("date") String date,
				@Query("latitude") String latitude,
				@Query("longitude") String longitude,
				@Query("offsetSize") int offsetSize
				);
	}
	
	/**
	 * 获取关注列表分页
	 */
	public interface GetFollowingAppointballListOfPageInterface{
		
		/**
		 * Same paging pair as the other list calls, scoped by mid and memberToken.
		 */
		String method = "appointball/getFollowingAppointballListOfPage.json";
		@GET(method)
		Call<AppointballInfoListBean> getStreams(
				@Query("pageIndex") int pageIndex,
				@Query("pageSize") int pageSize,
				@Query("mid") String mid,
				@Query("memberToken") String memberToken
				);
	}
	
	/**
	 * 获取已参与球局列表
	 */
	public interface GetJoinAppointballInfoOfPageInterface{
		
		/**
		 * Same parameter set as the following list, differing only in path.
		 */
		String method = "appointball/getJoinAppointballInfoOfPage.json";
		@GET(method)
		Call<AppointballInfoListBean> getStreams(
				@Query("pageIndex") int pageIndex,
				@Query("pageSize") int pageSize,
				@Query("mid") String mid,
				@Query("memberToken") String memberToken
				);
	}
	
	/**
	 * 获取会员约球列表
	 */
	public interface GetAppointballListByMidOfPageInterface{
		
		/**
		 * Carries two member ids: mid with its memberToken, and toMid.
		 */
		String method = "appointball/getAppointballListByMidOfPage.json";
		@GET(method)
		Call<AppointballInfoListBean> getStreams(
				@Query("pageIndex") int pageIndex,
				@Query("pageSize") int pageSize,
				@Query("mid") String mid,
				@Query("memberToken") String memberToken,
				@Query("toMid") String toMid
				);
	}
	
	
	/**
	 * 检测组id是否被使用
	 */
	public interface IsExistGidOfAppointballInterface{
		
		/**
		 * gid is sent as a long query value, unlike the string ids elsewhere in this file.
		 */
		String method = "appointball/isExistGidOfAppointball.json";
		@GET(method)
		Call<GroupIsExistBean> getStreams(
				@Query("gid") long gid
				);
	}
}
