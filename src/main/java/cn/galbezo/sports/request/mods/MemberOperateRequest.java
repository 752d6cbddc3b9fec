/*
 * Declares the memberOperate service interfaces for device registration, feedback, password change
 * and push settings. All but the password change are GET calls with query parameters. The password
 * change is a form-encoded POST, so among these interfaces only it gets ApiClient's long-timeout
 * client.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberPushSettingBean;
import cn.galbezo.sports.entity.response.bean.TokenBean;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 会员操作模块
 *
 */
public class MemberOperateRequest {
	
	static final String moduleName = "memberOperate";
	
	/**
	 * 设备添加
	 */
	public interface SubDeviceInfoInterface{
		
		String method = "memberOperate/subDeviceInfo.json";
		/**
		 * Device registration returns a TokenBean; appType is the only numeric value, and all
		 * other device details are strings.
		 */
		@GET(method)
		Call<TokenBean> getStreams(
				@Query("deviceUuid") String deviceUuid,
				@Query("mid") String mid,
				@Query("appType") int appType,
				@Query("appVersion") String appVersion,
				@Query("deviceResolution") String deviceResolution,
				@Query("deviceType") String deviceType,
				@Query("downMarket") String downMarket,
				@Query("networkType") String networkType,
				@Query("deviceVersion") String deviceVersion
				);
	}
	
	/**
	 * 用户反馈
	 */
	public interface FeedbackInterface{
		
		String method = "memberOperate/feedback.json";
		@GET(method)
		Call<BaseResultBean> getStreams(
				@Query("deviceUuid") String deviceUuid,
				@Query("feedbackContent") String feedbackContent,
				@Query("mid") String mid,
				@Query("email") String email,
				@Query("mobile") String mobile,
				@Query("qq") String qq
				);
	}
	
	/**
	 * 用户修改密码
	 */
	public interface ChangePasswordInterface{
		
		String method = "memberOperate/changePassword.json";
		@FormUrlEncoded
		@POST(method)
		Call<BaseResultBean> getStreams(
				@Query("mid") String mid,
				@Query("memberToken") String memberToken,
				@Field("oldPwd") String oldPwd,
				@Field("newPwd") String newPwd
				);
	}
	
	/**
	 * 设置推送开关
	 */
	public interface SetMemberPushSettingInterface{
		
		String method = "memberOperate/setMemberPushSetting.json";
		/**
		 * Every switch is sent on each call, so changing one setting still means passing the
		 * current values of all the others. The response type is the same as in
		 * GetMemberPushSettingInterface.
		 */
		@GET(method)
		Call<MemberPushSettingBean> getStreams(
				@Query("mid") String mid,
				@Query("memberToken") String memberToken,
				@Query("isAllowPush") int isAllowPush,
				@Query("appointballSwitch") int appointballSwitch,
				@Query("commentSwitch") int commentSwitch,
				@Query("inviteSwitch") int inviteSwitch,
				@Query("newChatSwitch") int newChatSwitch,
				@Query("newFollowerSwitch") int newFollowerSwitch,
				@Query("playballSwitch") int playballSwitch,
				@Query("praiseSwitch") int praiseSwitch,
				@Query("showChatSwitch") int showChatSwitch
				);
	}
	
	/**
	 * 获取推送开关
	 */
	public interface GetMemberPushSettingInterface{
		
		String method = "memberOperate/getMemberPushSetting.json";
		@GET(method)
		Call<MemberPushSettingBean> getStreams(
				@Query("mid") String mid,
				@Query("memberToken") String memberToken
				);
	}
}
