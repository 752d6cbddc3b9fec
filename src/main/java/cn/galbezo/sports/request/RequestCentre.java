/*
 * Builds and dispatches the app's HTTP requests to its sports backend through one lazily created
 * RequestCentre singleton. Each request method gets a Retrofit interface from the request.mods
 * package via ApiClient.getTwitchTvApiClient and calls its getStreams or getStream method with the
 * arguments. It then hands the resulting Call and the caller's SportCallback to returnResultData,
 * which passes both to ApiClient.getData, so results reach the caller only through that callback.
 * Calls made for the signed-in member read the member id and user token fresh from
 * SportApplication each time, while the device uuid is read once when the singleton is built.
 * Multipart uploads wrap each text field with getPostBody and pass image RequestBody objects
 * through unchanged; the editPlayerInfoFor helpers delegate to editPlayerInfo, and only
 * updateNotifyMessageStatus writes local data.
 */
package cn.galbezo.sports.request;

import android.content.Context;
import android.text.TextUtils;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.AppointballInfoBean;
import cn.galbezo.sports.entity.response.bean.AppointballInfoListBean;
import cn.galbezo.sports.entity.response.bean.AppointballInfoMapBean;
import cn.galbezo.sports.entity.response.bean.AreaListBean;
import cn.galbezo.sports.entity.response.bean.BasicMemberListBean;
import cn.galbezo.sports.entity.response.bean.GroupIsExistBean;
import cn.galbezo.sports.entity.response.bean.MemberEventStatisticsBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.MemberOrderBean;
import cn.galbezo.sports.entity.response.bean.MemberOrderListBean;
import cn.galbezo.sports.entity.response.bean.MemberPlayerBean;
import cn.galbezo.sports.entity.response.bean.MemberPushSettingBean;
import cn.galbezo.sports.entity.response.bean.NotifyMessageBean;
import cn.galbezo.sports.entity.response.bean.NotifyMessageListBean;
import cn.galbezo.sports.entity.response.bean.OrderPaymentBean;
import cn.galbezo.sports.entity.response.bean.PlayballCommentBean;
import cn.galbezo.sports.entity.response.bean.PlayballCommentListBean;
import cn.galbezo.sports.entity.response.bean.PlayballInfoBean;
import cn.galbezo.sports.entity.response.bean.PlayballInfoListBean;
import cn.galbezo.sports.entity.response.bean.PlayerCashAccountBean;
import cn.galbezo.sports.entity.response.bean.PlayerCashListBean;
import cn.galbezo.sports.entity.response.bean.PlayerDatetimeMapBean;
import cn.galbezo.sports.entity.response.bean.PlayerInfoBean;
import cn.galbezo.sports.entity.response.bean.PlayerInfoListBean;
import cn.galbezo.sports.entity.response.bean.PlayerReviewBean;
import cn.galbezo.sports.entity.response.bean.PlayerReviewListBean;
import cn.galbezo.sports.entity.response.bean.RecommendMemberListBean;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;
import cn.galbezo.sports.entity.response.bean.SportTypeListBean;
import cn.galbezo.sports.entity.response.bean.TokenBean;
import cn.galbezo.sports.entity.response.domain.JuQiuToken;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;
import cn.galbezo.sports.request.mods.AppointBallRequest;
import cn.galbezo.sports.request.mods.AppointballParticipantRequest;
import cn.galbezo.sports.request.mods.DictRequest;
import cn.galbezo.sports.request.mods.MemberLocationRequest;
import cn.galbezo.sports.request.mods.MemberOperateRequest;
import cn.galbezo.sports.request.mods.MemberOrderRequest;
import cn.galbezo.sports.request.mods.MemberPlayerRequest;
import cn.galbezo.sports.request.mods.MemberRelationRequest;
import cn.galbezo.sports.request.mods.MemberRequest;
import cn.galbezo.sports.request.mods.NotifyMessageRequest;
import cn.galbezo.sports.request.mods.OrderPaymentRequest;
import cn.galbezo.sports.request.mods.OrderRefundRequest;
import cn.galbezo.sports.request.mods.PlayBallCommentRequest;
import cn.galbezo.sports.request.mods.PlayBallRequest;
import cn.galbezo.sports.request.mods.PlayerCashAccountRequest;
import cn.galbezo.sports.request.mods.PlayerCashRequest;
import cn.galbezo.sports.request.mods.PlayerDatetimeRequest;
import cn.galbezo.sports.request.mods.PlayerInfoRequest;
import cn.galbezo.sports.request.mods.PlayerReviewRequest;
import cn.galbezo.sports.request.mods.RecommendRequest;
import cn.galbezo.sports.request.mods.ReportRequest;
import cn.galbezo.sports.request.mods.SignInRequest;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sportslibrary.util.CharsetUtils;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import retrofit.Call;

/**
 * Apart from the cached device uuid, the class keeps no per-request state. The member id, user
 * token and device token are fetched when a request is built, so calls made before and after a
 * login send different values without any reset here.
 */
public class RequestCentre {
	/**
	 * The single shared instance, created on first use by either getInstance overload. Both
	 * overloads are synchronized on the class, so concurrent first calls still build only one
	 * instance.
	 */
	private static RequestCentre requestCentre;
	/**
	 * Device uuid copied from SportApplication once, in the constructor. Later changes to the
	 * application's uuid are not seen here. The value is sent by getSmsCode, feedback and
	 * refreshDeviceToke.
	 */
	private String deviceUuid="";
	private RequestCentre(){
		deviceUuid=SportApplication.getInstance().getUuid();
	}
	/**
	 * Reads the signed-in member id from SportApplication on every call rather than caching it, so
	 * each request carries the id current at that moment. getMemberEventCount and addUserPosition
	 * skip their request when this value is empty.
	 */
	public String getMid(){
		return SportApplication.getInstance().getUserMid();
	}
	/**
	 * Like getMid, this fetches the user token fresh each time. Most member-scoped requests below
	 * send it right after the member id.
	 */
	public String getUserTokenString(){
		return SportApplication.getInstance().getUserToken();
	}
	/**
	 * Loads the JuQiuToken object stored under the shared-preferences key device_token and returns
	 * its token string. When nothing is stored, the result is the empty string, not null.
	 */
	public String getDeviceTokenString(){
		String token="";
		JuQiuToken juQiuToken=SportApplication.getInstance().getSharedPreferencesUtils().readObjectToSharedPreferences("device_token",
				JuQiuToken.class);
		if(juQiuToken!=null){
			token=juQiuToken.getToken();
		}
		return token;
	}
	/**
	 * Kept for older callers. The Context argument is ignored, and the same singleton as
	 * getInstance() is returned.
	 */
	@Deprecated
	public synchronized static RequestCentre getInstance(Context context){
		if(requestCentre==null){
			requestCentre=new RequestCentre();
		}
		return requestCentre;
	}
	/**
	 * Lazily creates the singleton on first call. The constructor reads the uuid from
	 * SportApplication.getInstance(), so that application instance must already be available.
	 */
	public synchronized static RequestCentre getInstance(){
		if(requestCentre==null){
			requestCentre=new RequestCentre();
		}
		return requestCentre;
	}
	/**
	 * Wraps one form field as a text/plain request body for the multipart endpoints. A null value
	 * stays null instead of becoming a body, while an empty string becomes a zero-length part. The
	 * editPlayerInfoFor helpers pass empty strings for untouched text fields and null for images,
	 * so the text fields still arrive as empty parts.
	 */
	private RequestBody getPostBody(String content){
		if(content==null){
			return null;
		}
		RequestBody bodyContent= RequestBody.create(MediaType.parse("text/plain"),content);
		return bodyContent;
	}
	/**
	 * Signs in with a login name and password. The password is passed through
	 * CharsetUtils.getStringBy32vBitMD5 first, so only its result goes to SignInInterface,
	 * together with the device token given by the caller.
	 */
	public void signIn(
			String deviceToken,
		 String loginName,
		String password, SportCallback<MemberInfoBean> callBack){
		Call<MemberInfoBean> call= ApiClient.getTwitchTvApiClient(SignInRequest.SignInInterface.class).getStreams(deviceToken,loginName, CharsetUtils.getStringBy32vBitMD5(password));
		returnResultData(call,callBack);
	}
	/**
	 * Common exit for the request methods. The bound on T ties the Call's response type to the
	 * callback's type, and ApiClient.getData performs the call and reports to the callback.
	 * Nothing is returned, so success and failure are visible only through callBack.
	 */
	public <T extends BaseResultBean>void returnResultData(Call<T> call, SportCallback<T> callBack){
		ApiClient.getData(call,callBack);
	}
	/**
	 * Sends exactly the same SignInInterface request as signIn, including the password digest,
	 * with the same MemberInfoBean result type.
	 */
	public void apply(String deviceToken,String loginName,String password,SportCallback<MemberInfoBean> callback){
		Call<MemberInfoBean> call= ApiClient.getTwitchTvApiClient(SignInRequest.SignInInterface.class).getStreams(deviceToken,loginName,CharsetUtils.getStringBy32vBitMD5(password));
		returnResultData(call, callback);
	}
	/**
	 * Sends only the mobile number. No member id, token or device data is attached.
	 */
	public void verifyMobile(String mobileNum,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(SignInRequest.VerifyMobileInterface.class).getStreams(mobileNum);
		returnResultData(call,callback);;
	}
	/**
	 * Registers the device. The deviceUuid parameter shadows the cached field, so the caller's
	 * value is sent rather than the one read at construction. appType is forwarded as an int among
	 * the otherwise string fields.
	 */
	public void deviceRegister(String deviceUuid,String deviceSerial ,int appType ,String cid,String deviceResolution ,String deviceType,String downMarket,
			 String networkType,String operator,SportCallback<TokenBean> callback){
		Call<TokenBean> call= ApiClient.getTwitchTvApiClient(MemberOperateRequest.SubDeviceInfoInterface.class).getStreams(deviceUuid,deviceSerial,appType,cid,
				deviceResolution,deviceType,downMarket,networkType,operator);
		returnResultData(call,callback);
	}
	/**
	 * The version string is the only argument. No session or device values are added.
	 */
	public void getAreaList(String version,SportCallback<AreaListBean> callback){
		Call<AreaListBean> call= ApiClient.getTwitchTvApiClient(DictRequest.GetAreaListInterface.class).getStreams(version);
		returnResultData(call, callback);
	}
	/**
	 * Multipart registration. Each text field is wrapped by getPostBody, and a literal 1 is
	 * inserted as the sixth text part, between loveBalls and city. The file body goes unchanged
	 * into the tenth position, before the four third-party fields.
	 */
	public void register(String mobileNum, String nickName ,String password,
			 String sex ,String loveBalls,String city,String profession ,String code,
			 RequestBody  file, String thirdPartyType,String openId, String unionId,String thirdNickName,SportCallback<MemberInfoBean> callback){
			Call<MemberInfoBean> call= ApiClient.getTwitchTvApiClient(SignInRequest.Register.class).getStreams(getPostBody(mobileNum),getPostBody(nickName),getPostBody(password),getPostBody(sex),
					getPostBody(loveBalls),getPostBody(String.valueOf(1)),getPostBody(city),getPostBody(profession),getPostBody(code),file,
					getPostBody(thirdPartyType),getPostBody(openId),getPostBody(unionId),getPostBody(thirdNickName));
		returnResultData(call,callback);
	}
	/**
	 * Besides the number and type, this sends the uuid cached at construction and the device token
	 * read from preferences at call time. That token is the empty string if none has been stored.
	 */
	public void getSmsCode(String mobileNum,String type, SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(SignInRequest.GetSmsCodeInterface.class).getStreams(mobileNum,deviceUuid,getDeviceTokenString(),type);
		returnResultData(call,callback);
	}
	/**
	 * Sends only the number, code and type, with no device or member identity.
	 */
	public void verifySmsCode(String mobileNum,String smsCode,String type, SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(SignInRequest.VerifySmsCodeInterface.class).getStreams(mobileNum,smsCode,type);
		returnResultData(call,callback);
	}
	/**
	 * All six values come from the caller. No member id or token is added, so this can be used
	 * before a session exists.
	 */
	public void bindThirdPartyWitMobile(String code,String mobileNum,String unionId,String openId,String accessToken,String sinaUid,SportCallback callback){
		Call call= ApiClient.getTwitchTvApiClient(SignInRequest.BindThirdPartyWithMobile.class).getStreams(code,mobileNum,unionId,openId,accessToken,sinaUid);
		returnResultData(call, callback);
	}
	/**
	 * Sends the number, new password and code exactly as given. No session values are added.
	 */
	public void findBackPassword(String mobileNum, String password, String code, SportCallback callback){
		Call call= ApiClient.getTwitchTvApiClient(SignInRequest.FindBackPasswordInterface.class).getStreams(mobileNum,password,code);
		returnResultData(call, callback);
	}
	/**
	 * Sends the current member id but takes the device token as a parameter instead of reading it
	 * through getDeviceTokenString. playballTypes is passed through as a single string.
	 */
	public void getPlayballInfoList(int pageNum, int pageSize, String deviceToken,String playballTypes,SportCallback<PlayballInfoListBean> callback){
		Call<PlayballInfoListBean> call= ApiClient.getTwitchTvApiClient(PlayBallRequest.GetPlayballInfoListInterface.class).getStreams(getMid(),pageNum,pageSize,deviceToken,playballTypes);
		returnResultData(call, callback);
	}
	/**
	 * Multipart post. The mid, the user token and the five text fields become text parts in that
	 * order. Up to nine image bodies follow, passed straight through, so slots the caller leaves
	 * null are forwarded as null.
	 */
	public void addPlayballInfo(String address,String deviceToken,String lat,String lon,String pbContentJson,
			RequestBody file1,RequestBody file2, RequestBody file3,RequestBody file4,RequestBody file5,RequestBody file6,RequestBody file7, RequestBody file8,
			RequestBody file9,
			SportCallback<PlayballInfoBean> callback){
		Call<PlayballInfoBean> call= ApiClient.getTwitchTvApiClient(PlayBallRequest.AddPlayballInfoInterface.class).getStreams(getPostBody(getMid()),getPostBody(getUserTokenString()),getPostBody(address),
				getPostBody(deviceToken),getPostBody(lat),getPostBody(lon),getPostBody(pbContentJson),file1,file2,file3,file4,file5,file6,file7,file8,file9);
		returnResultData(call, callback);
	}
	/**
	 * pageNum and pageSize go through unchanged after the mid and token. No bounds checks are made
	 * here.
	 */
	public void getFollowingPlayballInfoListOfPage( int pageNum, int pageSize,SportCallback<PlayballInfoListBean> callback){
		Call<PlayballInfoListBean> call= ApiClient.getTwitchTvApiClient(PlayBallRequest.GetFollowingPlayballInfoListOfPage.class).getStreams(getMid(),getUserTokenString(),pageNum,pageSize);
		returnResultData(call, callback);
	}
	/**
	 * Sends the target toMid together with the viewer's own mid and token, so the request carries
	 * both members' ids.
	 */
	public void getPlayballInfoListByMidOfPage(String toMid,
			 int pageNum, int pageSize,SportCallback<PlayballInfoListBean> callback){
		Call<PlayballInfoListBean> call= ApiClient.getTwitchTvApiClient(PlayBallRequest.GetPlayballInfoListByMidOfPage.class).getStreams(getMid(),toMid,getUserTokenString(),pageNum,pageSize);
		returnResultData(call, callback);
	}
	/**
	 * Multipart appointment creation. The mid and token come first, then twelve wrapped text
	 * fields, then the figure body and nine more image bodies. Coordinates and peopleCount travel
	 * as strings, so formatting them is the caller's job.
	 */
	public void addAppointBall(String address,String city,String describe,String title,String ballType,String beginTime,String endTime,String latitude,String longitude, String peopleCount,String venueName,String venueCostType,
		RequestBody figure,RequestBody file1,RequestBody file2,RequestBody file3,RequestBody file4,RequestBody file5,RequestBody file6,RequestBody file7, RequestBody file8,
			RequestBody file9, SportCallback<AppointballInfoBean> callback){
		Call<AppointballInfoBean> call= ApiClient.getTwitchTvApiClient(AppointBallRequest.AddAppointBallInterface.class).getStreams(getPostBody(getMid()),getPostBody(getUserTokenString()),getPostBody(address),
				getPostBody(city),getPostBody(describe),getPostBody(title),getPostBody(ballType),getPostBody(beginTime),getPostBody(endTime),getPostBody(latitude),getPostBody(longitude),getPostBody(peopleCount),
				getPostBody(venueName), getPostBody(venueCostType),figure,file1,file2,file3,file4,file5,file6,file7,file8,file9);
		returnResultData(call, callback);
	}
	/**
	 * Sends daily as an int and the coordinates as doubles, unlike getAppointballInfoListOfPage,
	 * which takes coordinates as strings. No member identity is included.
	 */
	public void initAppointballList(int daily,double latitude,double longitude, String weekly,SportCallback<AppointballInfoMapBean> callback){
		Call<AppointballInfoMapBean> call= ApiClient.getTwitchTvApiClient(AppointBallRequest.InitAppointballListInterface.class).getStreams(daily,latitude,longitude,weekly);
		returnResultData(call, callback);
	}
	/**
	 * Sends the viewer's mid with abids but no user token.
	 */
	public void getAppointballInfoByAbid(String abids,SportCallback<AppointballInfoBean> callback){
			Call<AppointballInfoBean> call= ApiClient.getTwitchTvApiClient(AppointBallRequest.GetAppointballInfoByAbidInterface.class).getStreams(getMid(),abids);
		returnResultData(call,callback);
	}
	/**
	 * The interface receives mid, token, abids, flag, reason, which differs from this method's
	 * parameter order (flag, reason, abids). Keep that mapping in mind when changing either side.
	 */
	public void applyJoin(String flag, String reason, String abids,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(AppointballParticipantRequest.ApplyJoinInterface.class).getStreams(getMid(),getUserTokenString(),abids, flag,reason);
		returnResultData(call,callback);
	}
	/**
	 * Sends the cached device uuid along with whatever mid the application currently holds. No
	 * sign-in check is made here, so feedback goes out even without a member.
	 */
	public void feedback(String FeedBackContent,String email, String tel,String qq,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(MemberOperateRequest.FeedbackInterface.class).getStreams(deviceUuid,FeedBackContent,getMid(),email,tel,qq);
		returnResultData(call, callback);
	}
	/**
	 * Sends oldPwd and newPwd as passed, together with the mid and token.
	 */
	public void changePwd(String oldPwd, String newPwd,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(MemberOperateRequest.ChangePasswordInterface.class).getStreams(getMid(),getUserTokenString(),oldPwd,newPwd);
		returnResultData(call, callback);
	}
	/**
	 * Paged appointment search with no member identity. n, offset and pageSize are all forwarded,
	 * and empty filter strings are sent as they are.
	 */
	public void getAppointballInfoListOfPage(int n, int offset,String ballType,String date,String latitude,String longitude,int pageSize,SportCallback<AppointballInfoListBean> callback){
		Call<AppointballInfoListBean> call= ApiClient.getTwitchTvApiClient(
				AppointBallRequest.GetAppointballInfoListOfPageInterface.class
				).getStreams(n,offset,ballType,date,latitude,longitude,pageSize);
		returnResultData(call,callback);
	}
	/**
	 * n and offset come first in the interface call, followed by the mid and token.
	 */
	public void getFollowingAppointballListOfPage(int n, int offset,SportCallback<AppointballInfoListBean> callback){
		Call<AppointballInfoListBean> call= ApiClient.getTwitchTvApiClient(
				AppointBallRequest.GetFollowingAppointballListOfPageInterface.class
				).getStreams(n,offset,getMid(),getUserTokenString());
		returnResultData(call,callback);
	}
	/**
	 * Deprecated multipart profile edit. The mid and token become the first two text parts, seven
	 * wrapped fields follow, and the two credential image bodies are appended last.
	 */
	@Deprecated
	public void edit(String birthday,String city,String loginName, String lovePlayballs,String Qid, String profession,
			String schools,RequestBody CredentialsOss,RequestBody StudentCardOss,SportCallback<MemberInfoBean> callback){
		Call<MemberInfoBean> call= ApiClient.getTwitchTvApiClient(MemberRequest.EditInterface.class).getStreams(getPostBody(getMid()),getPostBody(getUserTokenString()),getPostBody(birthday),getPostBody(city),
				getPostBody(loginName),getPostBody(lovePlayballs),getPostBody(Qid),getPostBody(profession),getPostBody(schools),CredentialsOss,StudentCardOss);
		returnResultData(call,callback);
	}
	/**
	 * Every switch is sent on each call, so the caller must pass values for all nine, even to
	 * change one. Each value is forwarded as a plain int.
	 */
	public void setMemberPushSetting( int allowPush,int appointballSwitch, int commentSwitch, int inviteSwitch,
			int newChatSwitch,int newFollowerSwitch,int playballSwitch, int praiseSwitch,int showChatSwitch,SportCallback<MemberPushSettingBean> callback){
		Call<MemberPushSettingBean> call= ApiClient.getTwitchTvApiClient(MemberOperateRequest.SetMemberPushSettingInterface.class).getStreams(getMid(),getUserTokenString(),allowPush,appointballSwitch,
				commentSwitch,inviteSwitch,newChatSwitch,newFollowerSwitch,playballSwitch,praiseSwitch,showChatSwitch);
		returnResultData(call,callback);
	}
	/**
	 * Reads the push settings for the current mid and token. setMemberPushSetting returns the same
	 * bean type.
	 */
	public void getMemberPushSetting(SportCallback<MemberPushSettingBean> callback){
		Call<MemberPushSettingBean> call= ApiClient.getTwitchTvApiClient(MemberOperateRequest.GetMemberPushSettingInterface.class).getStreams(getMid(),
				getUserTokenString());
		returnResultData(call,callback);
	}
	/**
	 * Calls the interface's getStream method (not getStreams) with the mid, token and four
	 * third-party identifiers.
	 */
	public void bindThirdParty( String unionId,String openId,String accessToken,String sinaUid,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(MemberRequest.bindThirdPartyInterface.class).getStream(getMid(),getUserTokenString(),unionId,openId,accessToken,sinaUid);
		returnResultData(call,callback);
	}
	/**
	 * Issues the request only when the mid is neither null nor empty. Otherwise it returns
	 * silently and the callback is never invoked, so callers must not wait on it when signed out.
	 * getMid is called three times here, and each call reads SportApplication again.
	 */
	public void getMemberEventCount(SportCallback<MemberEventStatisticsBean> callback){
		if(getMid()!=null&&!"".equals(getMid())){
			Call<MemberEventStatisticsBean> call= ApiClient.getTwitchTvApiClient(MemberRequest.GetMemberEventCountInterface.class).getStreams(getMid(),
					getUserTokenString());
			returnResultData(call,callback);
		}
	}
	/**
	 * Sends no paging arguments, only the mid and token, to GetFriendListOfAllInterface.
	 */
	public void getFriendListOfPage(SportCallback<RelationMemberListBean> callback){
		Call<RelationMemberListBean> call= ApiClient.getTwitchTvApiClient(MemberRelationRequest.GetFriendListOfAllInterface.class
				).getStreams(getMid(),getUserTokenString());
		returnResultData(call,callback);
	}
	/**
	 * toMid names the member to fetch. The viewer's own mid and token are sent alongside.
	 */
	public void getMemberInfo( String toMid,SportCallback<MemberInfoBean> callback){
		Call<MemberInfoBean> call= ApiClient.getTwitchTvApiClient(MemberRequest.GetMemberInfoInterface.class
				).getStreams(getMid(),getUserTokenString(),toMid);
		returnResultData(call,callback);
	}
	/**
	 * Sends mid, token and toMid. cancelFollow sends the same three values to
	 * CancelFollowInterface.
	 */
	public void addFollow( String toMid,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(MemberRelationRequest.AddFollowInterface.class
				).getStreams(getMid(),getUserTokenString(),toMid);
		returnResultData(call,callback);
	}
	/**
	 * Sends the type code and the whole array in one request, forwarding the array as given.
	 */
	public void matchMember(int type,String[] array,SportCallback<RelationMemberListBean> callback){
		Call<RelationMemberListBean> call= ApiClient.getTwitchTvApiClient(MemberRelationRequest.MatchMemberInterface.class
				).getStreams(getMid(),getUserTokenString(),type,array);
		returnResultData(call,callback);
	}
	public void cancelFollow( String toMid,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(MemberRelationRequest.CancelFollowInterface.class
				).getStreams(getMid(),getUserTokenString(),toMid);
		returnResultData(call,callback);
	}
	/**
	 * Searches by name, with pageNum and pageSize forwarded after the name.
	 */
	public void searchMember(String name, int pageNum, int pageSize,SportCallback<RelationMemberListBean> callback){
		Call<RelationMemberListBean> call= ApiClient.getTwitchTvApiClient(MemberRelationRequest.SearchMemberInferface.class
				).getStreams(getMid(),getUserTokenString(),name,pageNum,pageSize);
		returnResultData(call,callback);
	}
	/**
	 * The comment text parameter is named context but is a String, unrelated to an Android
	 * Context. replyPcid is forwarded as a long.
	 */
	public void addPlayballComment(String context, String pbid, long replyPcid,SportCallback<PlayballCommentBean> callback){
		Call<PlayballCommentBean> call= ApiClient.getTwitchTvApiClient(PlayBallCommentRequest.AddPlayballCommentInterface.class
				).getStreams(getMid(),getUserTokenString(),context,pbid,replyPcid);
		returnResultData(call,callback);
	}
	/**
	 * Needs no member identity, only the page values and the post id.
	 */
	public void getPlayballCommentList(int pageNum, int pageSize, String pbId,SportCallback<PlayballCommentListBean> callback){
		Call<PlayballCommentListBean> call= ApiClient.getTwitchTvApiClient(PlayBallCommentRequest.
				GetPlayballCommentListInterface.class
				).getStreams(pageNum,pageSize,pbId);
		returnResultData(call,callback);
	}
	/**
	 * Sends type and openId with the current mid and token.
	 */
	public void unbindThirdParty(String type,String openId,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(MemberRequest.
				UnbindThirdPartyInterface.class
				).getStreams(getMid(),getUserTokenString(),type,openId);
		returnResultData(call,callback);
	}
	/**
	 * Sends the whole mids array for one abid in a single request.
	 */
	public void addFriends(String abid,String[] mids,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(
				AppointballParticipantRequest.AddFriendsInterface.class
				).getStreams(getMid(),getUserTokenString(),abid,mids);
		returnResultData(call,callback);
	}
	/**
	 * Only the server is queried. The local NotifyMessage table is neither read nor written here.
	 */
	public void getNotifyMessageList(SportCallback<NotifyMessageListBean> callback){
		Call<NotifyMessageListBean> call= ApiClient.getTwitchTvApiClient(
				NotifyMessageRequest.GetNotifyMessageListInterface.class
				).getStreams(getMid(),getUserTokenString());
		returnResultData(call, callback);
	}
	/**
	 * Reports the ids to the server first, then updates the local NotifyMessage table for the same
	 * ids.
	 */
	public void updateNotifyMessageStatus(String[] msgIds,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(
				NotifyMessageRequest.UpdateNotifyMessageStatusInterface.class
				).getStreams(getMid(),getUserTokenString(),msgIds);
		returnResultData(call, callback);
		// The local update starts right after returnResultData returns, not from the callback, so
		// local rows are changed whatever the server replies. A null msgIds array throws in the
		// loop after the request has already been handed off.
		DbHelper dbHelper=DbHelper.getInstance(SportApplication.getInstance());
		// One Selector is reused for all ids, and where is called again with each msgId before its
		// lookup.
		Selector selector= Selector.from(NotifyMessage.class);
		for(String msgId:msgIds){
			selector.where("msgId","=",msgId);
			// findFirst gives null for ids with no cached row, and those are skipped. Rows already
			// marked read are left alone, so only unread cached rows are written. For example, ids
			// x and y with only x cached and unread updates x alone; an empty array changes
			// nothing locally.
			NotifyMessage notifyMessage=(NotifyMessage)dbHelper.findFirst(selector);
			if(notifyMessage!=null&&!notifyMessage.isRead()){
				notifyMessage.setIsRead(true);
				dbHelper.updateData(notifyMessage);
			}
		}

	}
	/**
	 * flag is forwarded as an int together with abId and the acting member's mid and token.
	 */
	public void invitedAgreeOrRefuse(String abId,int flag,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(
				AppointballParticipantRequest.InvitedAgreeOrRefuseInterface.class
				).getStreams(getMid(),getUserTokenString(),abId,flag);
		returnResultData(call, callback);
	}
	/**
	 * Sends abId, the applicant's applyMid and an int flag, after the acting member's mid and
	 * token.
	 */
	public void agreeOrRefuseJoin(String abId,String applyMid,int flag,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(
				AppointballParticipantRequest.AgreeOrRefuseJoinInterface.class
				).getStreams(getMid(),getUserTokenString(),abId,applyMid,flag);
		returnResultData(call, callback);
	}
	/**
	 * Sends the viewer's mid with pbId but no user token.
	 */
	public void getPlayballInfoByPbId(String pbId,SportCallback<PlayballInfoBean> callback){
		Call<PlayballInfoBean> call= ApiClient.getTwitchTvApiClient(
				PlayBallRequest.GetPlayballInfoByPbIdInterface.class
				).getStreams(getMid(),pbId);
		returnResultData(call, callback);
	}
	/**
	 * Batch lookup by an array of ids. No caller identity is sent.
	 */
	public void getMemberListByMids(String[] mids,SportCallback<BasicMemberListBean> callback){
		Call<BasicMemberListBean> call= ApiClient.getTwitchTvApiClient(
				MemberRequest.GetMemberListByMidsInterface.class
				).getStreams(mids);
		returnResultData(call, callback);
	}
	/**
	 * pageNum and pageSize come before the mid and token in the interface call, unlike most
	 * member-scoped methods here.
	 */
	public void getJoinAppointballInfoOfPage(int pageNum, int pageSize,SportCallback<AppointballInfoListBean> callback){
		Call<AppointballInfoListBean> call= ApiClient
				.getTwitchTvApiClient(AppointBallRequest.GetJoinAppointballInfoOfPageInterface.class
				).getStreams(pageNum,pageSize,getMid(),getUserTokenString());
		returnResultData(call, callback);
	}
	/**
	 * Fetches one message by msgId. Unlike updateNotifyMessageStatus, it leaves the local read
	 * flag unchanged.
	 */
	public void getNotifyMessageByMsgId(String msgId,SportCallback<NotifyMessageBean> callback){
		Call<NotifyMessageBean> call= ApiClient.getTwitchTvApiClient(NotifyMessageRequest.GetNotifyMessageByMsgIdInterface.class
			).getStreams(getMid(),getUserTokenString(),msgId);
		returnResultData(call, callback);
	}
	/**
	 * n and offset are forwarded after the mid and token.
	 */
	public void getMemberFavoriteListOfPage(int n, int offset,SportCallback<PlayballInfoListBean> callback){
		Call<PlayballInfoListBean> call= ApiClient
				.getTwitchTvApiClient(PlayBallRequest.GetMemberFavoriteListOfPageInterface.class
				).getStreams(getMid(),getUserTokenString(),n,offset);
		returnResultData(call, callback);
	}	
	/**
	 * Same argument shape as getMemberFavoriteListOfPage, sent to
	 * GetMemberPariseListOfPageInterface.
	 */
	public void getMemberPariseListOfPage(int n, int offset,SportCallback<PlayballInfoListBean> callback){
		Call<PlayballInfoListBean> call= ApiClient
				.getTwitchTvApiClient(PlayBallRequest.GetMemberPariseListOfPageInterface.class
				).getStreams(getMid(),getUserTokenString(),n,offset);
		returnResultData(call, callback);
	}
	/**
	 * n and offset follow the mid and token, as in the other relation lists.
	 */
	public void getFollowingListOfPage(int n, int offset, SportCallback<RelationMemberListBean> callback){
		Call<RelationMemberListBean> call= ApiClient.getTwitchTvApiClient(MemberRelationRequest.GetFollowingListOfPageInterface.class
				).getStreams(getMid(),getUserTokenString(),n,offset);
		returnResultData(call, callback);
	}
	/**
	 * Mirrors getFollowingListOfPage but targets GetFollowerListOfPageInterface.
	 */
	public void getFollowerListOfPage(int n, int offset, SportCallback<RelationMemberListBean> callback){
		Call<RelationMemberListBean> call= ApiClient.getTwitchTvApiClient(MemberRelationRequest.GetFollowerListOfPageInterface.class
				).getStreams(getMid(),getUserTokenString(),n,offset);
		returnResultData(call, callback);
	}
	/**
	 * flag is a string chosen by the caller, and the constant BALL is always appended as the last
	 * argument, so this method only ever sends that value there.
	 */
	public void addOrCancelMemberFavorite(String pbId, String flag,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(PlayBallRequest.AddOrCancelMemberFavorite.class
				).getStreams(getMid(),getUserTokenString(),pbId,flag,"BALL");
		returnResultData(call, callback);
	}
	/**
	 * Takes the same string flag as addOrCancelMemberFavorite but sends no trailing constant.
	 */
	public void addOrCancelPlayballPraise(String pbId, String flag,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(PlayBallRequest.AddOrCancelPlayballPraise.class
				).getStreams(getMid(),getUserTokenString(),pbId,flag);
		returnResultData(call, callback);
	}		
	/**
	 * Pages through GetPlayballPariseListOfPageInterface for pbId, with the viewer's mid and token
	 * first.
	 */
	public void getPlayballPariseListOfPage(String pbId,int n, int offset,SportCallback<RelationMemberListBean> callback){
		Call<RelationMemberListBean> call= ApiClient.getTwitchTvApiClient(PlayBallRequest.GetPlayballPariseListOfPageInterface.class
				).getStreams(getMid(),getUserTokenString(),pbId,n,offset);
		returnResultData(call, callback);
	}
	/**
	 * Sends the current mid and token and hands the returned TokenBean to the callback. Nothing in
	 * this method stores the new token.
	 */
	public void refreshUserToke(SportCallback<TokenBean> callback){
		Call<TokenBean> call= ApiClient.getTwitchTvApiClient(SignInRequest.RefreshUserToke.class
				).getStreams(getMid(),getUserTokenString());
		returnResultData(call, callback);
	}
	/**
	 * Sends the uuid cached at construction and a fixed 1. No member data is included.
	 */
	public void refreshDeviceToke(SportCallback<TokenBean> callback){
		Call<TokenBean> call= ApiClient.getTwitchTvApiClient(SignInRequest.RefreshDeviceToke.class
				).getStreams(deviceUuid,1);
		returnResultData(call, callback);
	}
	/**
	 * Sends pbId with the current mid and token.
	 */
	public void deletePlayballInfoByMid(String pbId,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(PlayBallRequest.DeletePlayballInfoByMidInterface.class
				).getStreams(getMid(),getUserTokenString(),pbId);
		returnResultData(call, callback);
	}
	/**
	 * Forwards tid, reportReason and reportType after the mid and token.
	 */
	public void addReport(String tid,String reportReason, String reportType,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(ReportRequest.AddInterface.class
				).getStreams(getMid(),getUserTokenString(),tid,reportReason,reportType);
		returnResultData(call, callback);
	}
	/**
	 * addBlacklist and cancelBlacklist send identical arguments to different MemberRelationRequest
	 * interfaces.
	 */
	public void addBlacklist(String toMid, SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(MemberRelationRequest.AddBlacklistInterface.class
				).getStreams(getMid(),getUserTokenString(),toMid);
		returnResultData(call, callback);
	}
	public void cancelBlacklist(String toMid,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(MemberRelationRequest.CancelBlacklistInterface.class
				).getStreams(getMid(),getUserTokenString(),toMid);
		returnResultData(call, callback);
	}
	/**
	 * n and offset follow the mid and token.
	 */
	public void getBlackListOfPage( int n, int offset,SportCallback<RelationMemberListBean> callback){
		Call<RelationMemberListBean> call= ApiClient.getTwitchTvApiClient(MemberRelationRequest.GetBlackListOfPageInterface.class
				).getStreams(getMid(),getUserTokenString(),n,offset);
		returnResultData(call, callback);
	}
	/**
	 * n and offset come first, then the viewer's mid and token, then the target toMid.
	 */
	public void getAppointballListByMidOfPage(int n, int offset, String toMid,
			SportCallback<AppointballInfoListBean> callback) {
		Call<AppointballInfoListBean> cal= ApiClient.getTwitchTvApiClient(
				AppointBallRequest.GetAppointballListByMidOfPageInterface.class)
				.getStreams(n, offset, getMid(), getUserTokenString(), toMid);
		returnResultData(cal, callback);
	}
	/**
	 * Only the group id, as a long, is sent. The answer arrives in the GroupIsExistBean given to
	 * the callback.
	 */
	public void isExistGidOfAppointball(long groupId,SportCallback<GroupIsExistBean> callback){
		Call<GroupIsExistBean> call= ApiClient.getTwitchTvApiClient(AppointBallRequest.IsExistGidOfAppointballInterface.class
				).getStreams(groupId);
		returnResultData(call, callback);
	}
	/**
	 * pcId is a long, like replyPcid in addPlayballComment, and is sent after pbId.
	 */
	public void delete(String pbId,long pcId,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call=ApiClient.getTwitchTvApiClient(PlayBallCommentRequest.DeleteInterface.class
				).getStreams(getMid(),getUserTokenString(),pbId,pcId);
		returnResultData(call, callback);
	}
	/**
	 * Sends only openId and type, with no session values, so it does not depend on a signed-in
	 * member.
	 */
	public void getBasicMemberByOpenId(String openId,int type,SportCallback<MemberInfoBean> callback){
		Call<MemberInfoBean> call=ApiClient.getTwitchTvApiClient(MemberRequest.GetBasicMemberByOpenId.class
				).getStreams(openId,type);
		returnResultData(call, callback);
	}
	/**
	 * Sends the old number and code and the new number and code together in one request.
	 */
	public void rebindMobileNumber(String oldMobileNum, String oldCode,
			String mobile, String code, SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call=ApiClient.getTwitchTvApiClient(MemberRequest.RebindMobileNumberInterface.class
				).getStreams(getMid(),getUserTokenString(),oldMobileNum,oldCode,mobile,code);
		returnResultData(call, callback);
	}
	/**
	 * Coordinates go as strings with the viewer's mid but no token.
	 */
	public void getRecommendByMember(String latitude,String longitude,SportCallback<RecommendMemberListBean> callback){
		Call<RecommendMemberListBean> call=ApiClient.getTwitchTvApiClient(RecommendRequest.GetRecommendByMemberInterface.class
				).getStreams(getMid(),latitude,longitude);
		returnResultData(call, callback);
	}
	/**
	 * Overloads apply by argument list. The mid and token text parts go first, then figure and
	 * file2 to file9, then the four certificate image bodies, then 24 text fields wrapped by
	 * getPostBody in the same order as the parameters.
	 */
	public void apply(
			 RequestBody figure,
			 RequestBody file2,
			 RequestBody file3,
			 RequestBody file4,
			 RequestBody file5,
			 RequestBody file6,
			 RequestBody  file7,
			 RequestBody  file8,
			 RequestBody  file9,
			 RequestBody CredentialsOss,
			 RequestBody StudentCardOss,
			 RequestBody IdCardOssFront,
			 RequestBody IdCardOssBack,
			 String grade,
			 String realName,
			 String height,
			 String weight,
			 String birthday,
			 String profession,
			 String isStudent,
			 String idNumber,
			 String playPlace,
			 String placeLatitude,
			 String placeLongitude,
			 String playBallKinds,
			 String playYears,
			 String level,
			 String unitPrice,
			 String educational,
			 String school,
			 String profile,
			 String shortIntro,
			 String mobileNum,
			 String qqNum,
			 String weixinNum,
			 String urgentMobileNum,
			 String status,
			SportCallback<MemberPlayerBean> callback){
		Call<MemberPlayerBean> call= ApiClient.getTwitchTvApiClient(MemberPlayerRequest.ApplyInterface.class).getStreams(
			getPostBody(getMid()),
				getPostBody(getUserTokenString()),
				figure,
				file2,
				file3,
				file4,
				file5,
			 file6,
			 file7,
			 file8,
			 file9,
			 CredentialsOss,
			StudentCardOss,
			IdCardOssFront,
			IdCardOssBack,
			getPostBody(grade),
			getPostBody(realName),
			getPostBody(height),
			getPostBody(weight),
			getPostBody(birthday),
			getPostBody(profession),
			getPostBody(isStudent),
			getPostBody(idNumber),
			getPostBody(playPlace),
			getPostBody(placeLatitude),
			getPostBody(placeLongitude),
			getPostBody(playBallKinds),
			getPostBody(playYears),
			getPostBody(level),
			getPostBody(unitPrice),
			getPostBody(educational),
			getPostBody(school),
			getPostBody(profile),
			getPostBody(shortIntro),
			getPostBody(mobileNum),
			getPostBody(qqNum),
			getPostBody(weixinNum),
			getPostBody(urgentMobileNum),
			getPostBody(status)
		);
		returnResultData(call,callback);
	}
	/**
	 * cid is the only argument. No session values are sent.
	 */
	public void sportType(String cid,SportCallback<SportTypeListBean> callback){
		Call<SportTypeListBean> call= ApiClient.getTwitchTvApiClient(DictRequest.SportTypeListInterface.class
				).getStreams(cid);
		returnResultData(call, callback);
	}
	/**
	 * Uses TextUtils.isEmpty, so a null or empty mid skips the request entirely and the callback
	 * is never called.
	 */
	public void addUserPosition(String latitude, String longitude,String city,String address,SportCallback<BaseResultBean> callback){
		if(!TextUtils.isEmpty(getMid())){
			Call<BaseResultBean> call=ApiClient.getTwitchTvApiClient(MemberLocationRequest.AddUserPositionInterface.class
			).getStreams(latitude,longitude,city,address,getMid(),getUserTokenString());
			returnResultData(call,callback);
		}
	}
	/**
	 * All filters are strings forwarded positionally after n and offset. None is checked or
	 * defaulted here.
	 */
	public void getPlayerInfoListOfPage(int n, int offset,
			String latitude,
			String longitude,
			String city,
			String level,
			String limitDistance,
			String lovePlayBallType,
			String stuAuth,
			String sex,
			SportCallback<PlayerInfoListBean> callback){
		Call<PlayerInfoListBean> call= ApiClient.getTwitchTvApiClient(PlayerInfoRequest.GetPlayerInfoListOfPageInterface.class
				).getStreams(n,offset,latitude,longitude,city,level,limitDistance,lovePlayBallType,stuAuth,sex);
		returnResultData(call, callback);
	}
	/**
	 * The interface expects the text parts in a different order from this method's parameters, and
	 * the call below reorders them (realName, birthday, city, height, weight, playYears,
	 * playPlace, ...). A new field must therefore be placed correctly both in that call and in the
	 * five editPlayerInfoFor helpers, which pass all 18 text values by position.
	 */
	public void editPlayerInfo(RequestBody figure, RequestBody file2, RequestBody file3,
			RequestBody file4, RequestBody file5, RequestBody file6, RequestBody file7,
			RequestBody file8, RequestBody file9, String realName, String height, String weight,
			 String birthday, String city, String playPlace,
			 String placeLatitude, String placeLongitude, String playBallKinds, String playYears,
			 String profile, String vacation, String unitPrice, String playArea,
			String shortIntro,String providePlace,String provideDevice,
			String isAutoOrder,
		SportCallback<PlayerInfoBean> callback
	){

		// The 18 text values follow the mid, the token and the nine image slots. Each goes through
		// getPostBody, so empty strings become empty parts and nulls stay null.
		Call<PlayerInfoBean> call= ApiClient.getTwitchTvApiClient(MemberPlayerRequest.EditInterface.class
				).getStreams(getPostBody(getMid()),getPostBody(getUserTokenString()),figure,
				file2, file3,
				file4, file5, file6, file7,
				file8, file9, getPostBody(realName),
				getPostBody(birthday),
				 getPostBody(city),getPostBody(height),
				getPostBody(weight),getPostBody(playYears),
				getPostBody(playPlace), getPostBody(placeLatitude),getPostBody(placeLongitude),
				 getPostBody(playBallKinds), getPostBody(profile),
				getPostBody(vacation), getPostBody(unitPrice),
				getPostBody(playArea), getPostBody(shortIntro),
				getPostBody(providePlace), getPostBody(provideDevice), getPostBody(isAutoOrder)
				);
		returnResultData(call,callback);
	}

	/**
	 * Fills only playPlace, the two coordinates and playArea, which are text slots 6, 7, 8 and 14
	 * of editPlayerInfo's 18. The other text slots get empty strings, and all nine image slots get
	 * null.
	 */
	public void editPlayerInfoForArea(String playPlace,
									  String placeLatitude,
									  String placeLongitude,
									  String playArea,
									  SportCallback<PlayerInfoBean> callback){
		editPlayerInfo(null,null,null,null,null,null,null,
				null,null,"","","","","",playPlace,placeLatitude,
				placeLongitude,"","","","","",playArea,
				"","","","",callback

		);
	}
	/**
	 * unitPrice lands in text slot 13. For example, editPlayerInfoForPrice with 80 sends 80 as the
	 * unitPrice part, 17 empty text parts and nine null image slots.
	 */
	public void editPlayerInfoForPrice(String unitPrice,SportCallback<PlayerInfoBean> callback){
		editPlayerInfo(null,null,null,null,null,null,null,
				null,null,"","","","","","","","","","","","",unitPrice,
				"","","","","",callback

		);
	}
	/**
	 * vacation occupies text slot 12. The other 17 text slots are empty strings, and the images
	 * are null.
	 */
	public void editPlayerInfoForVacation(String vacation,
										  SportCallback<PlayerInfoBean> callback){
		editPlayerInfo(null,null,null,null,null,null,null,
				null,null,"","","","","","","","","","","",vacation,
				"","","","","","",callback

		);
	}
	/**
	 * providePlace and provideDevice fill slots 16 and 17, while isAutoOrder in slot 18 is sent as
	 * an empty string.
	 */
	public void editPlayerInfoForProvite(String providePlace,String provideDevice,
										  SportCallback<PlayerInfoBean> callback){
		editPlayerInfo(null,null,null,null,null,null,null,
				null,null,"","","","","","","","","","","","","",
				"","",providePlace,provideDevice,"",callback

		);
	}
	/**
	 * isAutoOrder fills the last text slot, 18, and every earlier text slot is an empty string.
	 */
	public void editPlayerInfoForIsAutoOrder(String isAutoOrder,
										  SportCallback<PlayerInfoBean> callback){
		editPlayerInfo(null,null,null,null,null,null,null,
				null,null,"","","","","","","","","","","","","",
				"","","","",isAutoOrder,callback

		);
	}
	/**
	 * Sends no session values, only n, offset and toMid.
	 */
	public void getPlayerReviewListOfPage(int n, int offset,String toMid,
			SportCallback<PlayerReviewListBean> callback
		){

		Call<PlayerReviewListBean> call= ApiClient.getTwitchTvApiClient(PlayerReviewRequest.GetPlayerReviewListOfPageInterface.class
				).getStreams(n,offset,toMid);
		returnResultData(call, callback);
	}
	/**
	 * Sends only toMid. getPlayerDatetimeListByMid below uses the current mid and token instead.
	 */
	public void getPlayerDatetimeList(String toMid,SportCallback<PlayerDatetimeMapBean> callback){

		Call<PlayerDatetimeMapBean> call= ApiClient.getTwitchTvApiClient(PlayerDatetimeRequest.GetPlayerDatetimeListInterface.class
				).getStreams(toMid);
		returnResultData(call, callback);
	}
	public void getPlayerDatetimeListByMid(SportCallback<PlayerDatetimeMapBean> callback){

		Call<PlayerDatetimeMapBean> call= ApiClient.getTwitchTvApiClient(PlayerDatetimeRequest.GetPlayerDatetimeListByMidInterface.class
				).getStreams(getMid(),getUserTokenString());
		returnResultData(call, callback);
	}
	/**
	 * The three isTime values are sent as booleans through getStream, whereas addOrCancel sends
	 * its isTime values as strings. Prices, dates and times are strings formatted by the caller.
	 */
	public void createOrder(String byMid,
							String mobile,
							String equipment,
							String playBall,
							String unitPrice,
							String totalPrice,
							String place,
							String appointDate,
							String longitude,
							String latitude,
							String address,
							String city,
							String beginTime,
						    String endTime,
							boolean isTime2PointFive,
							boolean isTime45Minute,
							boolean isTime0PointFive,
							SportCallback<MemberOrderBean> callback){
		Call<MemberOrderBean> call= ApiClient.getTwitchTvApiClient(MemberOrderRequest.CreateOrderInterface.class
				).getStream(getMid(),
				getUserTokenString(),byMid,mobile,equipment,playBall,unitPrice,totalPrice,place,appointDate,longitude,latitude,address,
				city,beginTime,endTime,isTime2PointFive,isTime45Minute,isTime0PointFive
		);
		returnResultData(call, callback);
	}
	/**
	 * Sends byMid, content, score, rid and orderCode after the mid and token; score is a string.
	 */
	public void addPlayerComment(String byMid,
								 String content,
								 String score,
								 String rid,
								 String orderCode,
								 SportCallback<PlayerReviewBean> callback){
		Call<PlayerReviewBean> call= ApiClient.getTwitchTvApiClient(PlayerReviewRequest.AddCommentInterface.class
				).getStreams(getMid(),getUserTokenString(),byMid,
				content,score,rid,orderCode);
		returnResultData(call, callback);
	}
	/**
	 * Fetches one order by its code through getStream.
	 */
	public void getMemberOrderByOrderCode(String orderCode,SportCallback<MemberOrderBean> callback){
		Call<MemberOrderBean> call= ApiClient.getTwitchTvApiClient(MemberOrderRequest.GetMemberOrderByOrderCodeInterface.class
				).getStream(getMid(),getUserTokenString(),orderCode);
		returnResultData(call, callback);
	}
	/**
	 * Uses a multipart form even though no files are attached. The mid, the token and all six
	 * values are wrapped with getPostBody, so the isTime flags travel as text parts.
	 */
	public void addOrCancel(String appointDate,
			String beginTime,
			String isTime2PointFive,
			String isTime45Minute,
			String isTime0PointFive,
			String status,
			SportCallback<PlayerDatetimeMapBean> callback){
		Call<PlayerDatetimeMapBean> call= ApiClient.getTwitchTvApiClient(PlayerDatetimeRequest.AddOrCancelInterface.class
				).getStreams(getPostBody(getMid()),getPostBody(getUserTokenString()),getPostBody(appointDate),
				getPostBody(beginTime),getPostBody(isTime2PointFive),
				getPostBody(isTime45Minute),getPostBody(isTime0PointFive),getPostBody(status));
		returnResultData(call, callback);
	}
	/**
	 * status is an int forwarded after n and offset.
	 */
	public void getMemberOrdersOfPage(int n, int offset,int status,SportCallback<MemberOrderListBean> callback){
		Call<MemberOrderListBean> call= ApiClient.getTwitchTvApiClient(MemberOrderRequest.GetMemberOrdersOfPageInterface.class
				).getStream(getMid(),getUserTokenString(),n,offset,status);
		returnResultData(call, callback);
	}
	/**
	 * status and refuseReason are strings forwarded as given. refuseReason is sent even when
	 * empty.
	 */
	public void playerConfirmOrder(String orderCode,String status,String refuseReason,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(MemberOrderRequest.PlayerConfirmOrderInterface.class
				).getStream(getMid(),getUserTokenString(),orderCode,status,refuseReason);
		returnResultData(call, callback);
	}
	/**
	 * Sends only the order code with the mid and token.
	 */
	public void deleteOrder(String orderCode,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(MemberOrderRequest.DeleteOrderInterface.class
				).getStream(getMid(),getUserTokenString(),orderCode);
		returnResultData(call, callback);
	}
	/**
	 * Same arguments as deleteOrder, sent to PrepayOfCheckInterface.
	 */
	public void prepayOfCheck(String orderCode,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(MemberOrderRequest.PrepayOfCheckInterface.class
				).getStream(getMid(),getUserTokenString(),orderCode);
		returnResultData(call, callback);
	}
	/**
	 * payTotal is sent as an int, so no fractional amount can be expressed through this method.
	 * payWay and subject are strings.
	 */
	public void addPayment(String orderCode,int payTotal,String payWay,String subject,SportCallback<OrderPaymentBean> callback){
		Call<OrderPaymentBean> call= ApiClient.getTwitchTvApiClient(OrderPaymentRequest.GetPlayballInfoListInterface.class
				).getStreams(getMid(),getUserTokenString(),orderCode,payTotal,payWay,subject);
		returnResultData(call, callback);
	}
	/**
	 * applyRefund and playerCancelOrder send the same four values to two different
	 * OrderRefundRequest interfaces.
	 */
	public void applyRefund(String orderCode,String reason,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(OrderRefundRequest.OrderRefundInterface.class
				).getStreams(getMid(),getUserTokenString(),orderCode,reason);
		returnResultData(call, callback);
	}
	public void playerCancelOrder(String orderCode,String reason,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(OrderRefundRequest.PlayerCancelOrderInterface.class
				).getStreams(getMid(),getUserTokenString(),orderCode,reason);
		returnResultData(call, callback);
	}
	/**
	 * Unlike playerCancelOrder, this goes to MemberOrderRequest with only the order code and no
	 * reason.
	 */
	public void cancelOrder(String orderCode,SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(MemberOrderRequest.CancelOrderInterface.class
				).getStream(getMid(),getUserTokenString(),orderCode);
		returnResultData(call, callback);
	}
	/**
	 * Sends only the mid and token.
	 */
	public void getPlayerCashAccounts(SportCallback<PlayerCashAccountBean> callback){
		Call<PlayerCashAccountBean> call= ApiClient.getTwitchTvApiClient(PlayerCashAccountRequest.GetPlayerCashAccountsInterface.class
				).getStreams(getMid(),getUserTokenString());
		returnResultData(call, callback);
	}
	/**
	 * cashType is an int here, while bindCashAccount and unBindCashAccount take it as a string.
	 */
	public void getPlayerCashOfPage(int n, int offset,int cashType,
							 SportCallback<PlayerCashListBean> callback){
		Call<PlayerCashListBean> call= ApiClient.getTwitchTvApiClient(PlayerCashRequest.GetPlayerCashOfPageInterface.class
				).getStreams(getMid(),getUserTokenString(),n,offset,cashType);
		returnResultData(call, callback);
	}
	/**
	 * Sends the account name, number and type as strings after the mid and token.
	 */
	public void bindCashAccount(String accountName,String accountNumber,String cashType,
										SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(PlayerCashAccountRequest.BindCashAccountInterface.class
				).getStreams(getMid(),getUserTokenString(),accountName,accountNumber,cashType);
		returnResultData(call, callback);
	}
	/**
	 * Only cashType identifies the account to unbind.
	 */
	public void unBindCashAccount(String cashType,
								SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(PlayerCashAccountRequest.UnBindCashAccountInterface.class
				).getStreams(getMid(),getUserTokenString(),cashType);
		returnResultData(call, callback);
	}
	/**
	 * No amount is passed; only the mid and token are sent.
	 */
	public void applyWithdrawCash(SportCallback<BaseResultBean> callback){
		Call<BaseResultBean> call= ApiClient.getTwitchTvApiClient(PlayerCashRequest.ApplyWithdrawCashInterface.class
				).getStreams(getMid(),getUserTokenString());
		returnResultData(call, callback);
	}
	/**
	 * The id string is the only argument. No session values are sent.
	 */
	public void getAreaListById(String id,SportCallback<AreaListBean> callback){
		Call<AreaListBean> call= ApiClient.getTwitchTvApiClient(DictRequest.GetAreaListByIdInterface.class
				).getStreams(id);
		returnResultData(call, callback);
	}
}
