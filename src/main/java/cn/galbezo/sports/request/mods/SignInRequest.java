/*
 * Declares the Retrofit interfaces used for account access: sign-in, mobile and SMS code checks,
 * password recovery, registration, binding a third-party account to a mobile, and token refresh,
 * all under the signIn module path. The same file also declares calls to the WeiXin and Weibo open
 * APIs that look up a third-party token, profile or friend list. The module calls share one prefix
 * constant. The third-party calls use their own literal paths, so they only work on a Retrofit
 * instance built with that service's base URL. Several calls share the mobile, code and smsType
 * parameters, which tie the SMS steps to registration, binding and recovery.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.WeiBoFriendsEntity;
import cn.galbezo.sports.entity.WeiXinLoginEntity;
import cn.galbezo.sports.entity.WeiXinUserEntity;
import cn.galbezo.sports.entity.WeiboUserEntity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.TokenBean;

import com.squareup.okhttp.RequestBody;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;

public class SignInRequest {
    /**
     * Prefix used by every module path constant below; the WeiXin and Weibo interfaces do not use
     * it.
     */
    static final String moduleName = "signIn";

    public interface SignInInterface {
        public static final String method = moduleName + "/signIn.json";

        /**
         * Form-encoded POST keeps the password out of the URL; the id and the mobile are both
         * sent, and the server decides which one it uses.
         */
        @FormUrlEncoded
        @POST(method)
        Call<MemberInfoBean> getStreams(@Field("juqiuId") String juqiuId,
                                        @Field("mobile") String mobile,
                                        @Field("password") String password);
    }

    public interface VerifyMobileInterface {
        public static final String method = moduleName + "/verifyMobile.json";

        /**
         * Takes only the mobile, and returns just the base result, so any outcome must be read
         * from that bean.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(@Query("mobile") String mobile);
    }

    public interface GetSmsCodeInterface {
        public static final String method = moduleName + "/getSmsCode.json";

        /**
         * The smsType value is sent both here and when the code is verified, so callers should
         * pass the same type to both calls.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(@Query("mobile") String mobile,
                                        @Query("deviceUuid") String deviceUuid,
                                        @Query("deviceToken") String deviceToken,
                                        @Query("smsType") String smsType);
    }

    /**
     * Uses GET, so the code is sent in the query string; it returns only a base result and no
     * member data.
     */
    public interface VerifySmsCodeInterface {
        public static final String method = moduleName + "/verifySmsCode.json";

        @GET(method)
        Call<BaseResultBean> getStreams(@Query("mobile") String mobile,
                                        @Query("code") String code,
                                        @Query("smsType") String smsType);
    }

    public interface FindBackPasswordInterface {
        public static final String method = moduleName + "/findBackPassword.json";

        /**
         * Sends the mobile, the code and the new password as form fields in one POST, so the code
         * is checked again on this request.
         */
        @FormUrlEncoded
        @POST(method)
        Call<BaseResultBean> getStreams(@Field("mobile") String mobile,
                                        @Field("code") String code,
                                        @Field("password") String password);
    }

    /**
     * The file part's name smuggles a quote and a filename into its Content-Disposition header, so
     * every upload is labelled image.png whatever its real format; the third-party fields let one
     * call both register and link an outside account.
     */
    public interface Register {
        public static final String method = moduleName + "/register.json";

        // The avatar image is sent as a file part named "file"
        @Multipart
        @POST(method)
        Call<MemberInfoBean> getStreams(@Part("mobile") RequestBody mobile,
                                        @Part("nickName") RequestBody nickName,
                                        @Part("password") RequestBody password,
                                        @Part("sex") RequestBody sex,
                                        @Part("loveBalls") RequestBody loveBalls,
                                        @Part("appType") RequestBody appType,
                                        @Part("city") RequestBody city,
                                        @Part("profession") RequestBody profession,
                                        @Part("code") RequestBody code,
                                        @Part("file\"; filename=\"image.png") RequestBody body,
                                        @Part("thirdPartyType") RequestBody thirdPartyType,
                                        @Part("openId") RequestBody openId,
                                        @Part("unionId") RequestBody unionId,
                                        @Part("thirdNickName") RequestBody thirdNickName);
    }

    public interface BindThirdPartyWithMobile {
        public static final String method = moduleName + "/bindThirdPartyWithMobile.json";

        /**
         * Returns a full member bean, so a successful bind yields the same data as a sign-in.
         */
        @GET(method)
        Call<MemberInfoBean> getStreams(@Query("mobile") String mobile,
                                        @Query("thirdPartyType") String thirdPartyType,
                                        @Query("openId") String openId,
                                        @Query("unionId") String unionId,
                                        @Query("thirdNickName") String thirdNickName,
                                        @Query("code") String code);
    }

    /**
     * Shares refreshToken.json with the next interface; this form sends a device id and an int app
     * type, for a device that has no member session.
     */
    public interface RefreshDeviceToke{
        public static final String method = moduleName+"/refreshToken.json";
        @GET(method)
        Call<TokenBean> getStreams(@Query("deviceUuid") String deviceUuid,
                                   @Query("appType") int appType);
    }
    /**
     * Same path as the device form, but it sends member credentials instead; the server tells the
     * two apart only by which query keys are present.
     */
    public interface RefreshUserToke{
        public static final String method = moduleName+"/refreshToken.json";
        @GET(method)
        Call<TokenBean> getStreams(@Query("mid") String mid,
                                   @Query("memberToken") String memberToken);
    }


    public interface GetWeiXinToken {
        /**
         * The leading slash makes Retrofit resolve this path against the host root of its base
         * URL, so it must be built with the WeiXin API host. Here an authorization code and the
         * app id, secret and grant type are exchanged for a token entity.
         */
        @GET("/sns/oauth2/access_token")
        Call<WeiXinLoginEntity> getStreams(@Query("appid") String appid,
                                           @Query("secret") String secret,
                                           @Query("code") String code,
                                           @Query("grant_type") String grantType);
    }

    public interface GetWeiXiInfo {
        /**
         * Takes the access token and open id returned by the token call, so it can only run after
         * that call has completed.
         */
        @GET("/sns/userinfo")
        Call<WeiXinUserEntity> getStreams(@Query("access_token") String access_token,
                                          @Query("openid") String openid);
    }

    public interface GetWeiBoInfo {
        /**
         * Without a leading slash this path resolves under the base URL's own path, unlike the
         * WeiXin paths above.
         */
        @GET("2/users/show.json")
        Call<WeiboUserEntity> getStreams(@Query("access_token") String access_token,
                                         @Query("uid") String uid);
    }

    public interface GetWeiBoFriendInfo {
        /**
         * Count, cursor and trim_status are ints and so are always sent; paging through friends
         * means calling again with the next cursor.
         */
        @GET("2/friendships/friends.json")
        Call<WeiBoFriendsEntity> getStreams(@Query("access_token") String access_token,
                                            @Query("uid") String uid,
                                            @Query("count") int count,
                                            @Query("cursor") int cursor,
                                            @Query("trim_status") int trim_status);
    }
}
