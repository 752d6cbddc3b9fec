/*
 * Declares Retrofit endpoints under member for looking up a member by third-party openId, binding
 * and unbinding third-party accounts, editing the profile with avatar and background uploads,
 * reading event statistics and member info, batch lookup by mids and rebinding the mobile number.
 * Most calls are GETs with query parameters; the profile edit is a multipart POST. Each interface
 * is independent and shares only the moduleName prefix.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.BasicMemberListBean;
import cn.galbezo.sports.entity.response.bean.MemberEventStatisticsBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;

import com.squareup.okhttp.RequestBody;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;

public class MemberRequest {

    static final String moduleName = "member";


    /**
     * 通过第三方openId获得用户基本信息
     */
    public interface GetBasicMemberByOpenId {
        String method = moduleName + "/getBasicMemberByOpenId.json";

        /**
         * Sends no mid or token, and thirdPartyType is an int here while the bind and unbind calls
         * take it as a String.
         */
        @GET(method)
        Call<MemberInfoBean> getStreams(
                @Query("openId") String openId,
                @Query("thirdPartyType") int thirdPartyType
        );
    }


    /**
     * 绑定第三方
     */
    public interface bindThirdPartyInterface {
        String method = moduleName + "/bindThirdParty2.json";

        /**
         * The method is named getStream, not getStreams as elsewhere, so callers must use that
         * exact name.
         */
        @GET(method)
        Call<BaseResultBean> getStream(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("thirdPartyType") String thirdPartyType,
                @Query("openId") String openId,
                @Query("unionId") String unionId,
                @Query("thirdNickName") String thirdNickName

        );
    }
    /**
     * 编辑用户个人资料
     */
    public interface EditInterface {
        String method = moduleName + "/edit.json";

        /**
         * file and bgFile both claim filename image1.png but carry different part names, so the
         * server tells them apart by name; passing null for either leaves that image out.
         */
        @POST(method)
        @Multipart
        Call<MemberInfoBean> getStreams(
                @Part("mid") RequestBody mid,
                @Part("memberToken") RequestBody memberToken,
                @Part("birthday") RequestBody birthday,
                @Part("realName") RequestBody realName,
                @Part("nickName") RequestBody nickName,
                @Part("loveBalls") RequestBody loveBalls,
                @Part("city") RequestBody city,
                @Part("profession") RequestBody profession,
                @Part("email") RequestBody email,
                @Part("file\"; filename=\"image1.png ") RequestBody file,
                @Part("bgFile\"; filename=\"image1.png ") RequestBody bgFile
        );
    }
    /**
     * 获得用户运动数据统计
     */
    public interface GetMemberEventCountInterface {
        String method = moduleName + "/getMemberEventCount.json";

        /**
         * Needs only the caller's mid and token; no target member is given.
         */
        @GET(method)
        Call<MemberEventStatisticsBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken
        );
    }
    /**
     * 获得用户信息
     */
    public interface GetMemberInfoInterface {
        String method = moduleName + "/getMemberInfo.json";

        /**
         * The caller's id is sent under the query name currentMid even though the Java parameter
         * is called mid; targetMid picks the member being viewed.
         */
        @GET(method)
        Call<MemberInfoBean> getStreams(
                @Query("currentMid") String mid,
                @Query("memberToken") String memberToken,
                @Query("targetMid") String targetMid
        );
    }
    /**
     * 解绑第三方
     */
    public interface UnbindThirdPartyInterface {
        String method = moduleName + "/unbindThirdParty.json";

        /**
         * Takes the same thirdPartyType and openId pair as the bind call, minus unionId and
         * nickname.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("thirdPartyType") String thirdPartyType,
                @Query("openId") String openId
        );
    }
    /**
     * 通过多个mid获得用户
     */
    public interface GetMemberListByMidsInterface {
        String method = moduleName + "/getMemberListByMids.json";

        /**
         * Needs no token; the array expands to one mids query parameter per element, so three ids
         * give mids=a&mids=b&mids=c.
         */
        @GET(method)
        Call<BasicMemberListBean> getStreams(
                @Query("mids") String[] mids
        );
    }

    /**
     * 重新绑定手机号
     */
    public interface RebindMobileNumberInterface {
        String method = moduleName + "/rebindMobileNumber.json";

        /**
         * Both the old and the new number are checked with their own codes in one request; all six
         * values are Strings, so leading zeros in numbers or codes are kept.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("oldMobileNum") String oldMobileNum,
                @Query("oldCode") String oldCode,
                @Query("newMobileNum") String newMobileNum,
                @Query("newCode") String newCode
        );
    }
}
