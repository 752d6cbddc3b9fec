/*
 * Declares form-encoded POST interfaces for the appointballParticipant endpoints, each returning a
 * BaseResultBean. Because every one carries @POST, ApiClient gives each of them the long-timeout
 * client.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.base.BaseResultBean;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 约球成员信息接口
 *
 */
public class AppointballParticipantRequest {
	
	static final String moduleName = "appointballParticipant";
	
	/**
	 * 添加球友
	 */
	public interface AddFriendsInterface{
		
		String method = "appointballParticipant/add.json";
		@FormUrlEncoded
		@POST(method)
		Call<BaseResultBean> getStreams(
				@Field("mid") String mid,
				@Field("memberToken") String memberToken,
				@Field("abId") String abId,
				@Field("inviteMids") String[] inviteMids
				);
	}
	
	/**
	 * 申请加入
	 */
	public interface ApplyJoinInterface{
		
		String method = "appointballParticipant/applyJoin.json";
		@FormUrlEncoded
		@POST(method)
		Call<BaseResultBean> getStreams(
				@Field("mid") String mid,
				@Field("memberToken") String memberToken,
				@Field("abId") String abId,
				@Field("mobile") String mobile,
				@Field("reason") String reason
				);
	}
	
	/**
	 * 被邀请人同意或拒绝
	 */
	public interface InvitedAgreeOrRefuseInterface{
		
		String method = "appointballParticipant/invitedAgreeOrRefuse.json";
		/**
		 * flag is sent as an int, and AgreeOrRefuseJoinInterface below sends the same flag field
		 * together with applyMid.
		 */
		@FormUrlEncoded
		@POST(method)
		Call<BaseResultBean> getStreams(
				@Field("mid") String mid,
				@Field("memberToken") String memberToken,
				@Field("abId") String abId,
				@Field("flag") int flag
				);
	}
	
	/**
	 * 发起人同意或拒绝
	 */
	public interface AgreeOrRefuseJoinInterface{
		
		String method = "appointballParticipant/agreeOrRefuseJoin.json";
		@FormUrlEncoded
		@POST(method)
		Call<BaseResultBean> getStreams(
				@Field("mid") String mid,
				@Field("memberToken") String memberToken,
				@Field("abId") String abId,
				@Field("applyMid") String applyMid,
				@Field("flag") int flag
				);
	}
}
