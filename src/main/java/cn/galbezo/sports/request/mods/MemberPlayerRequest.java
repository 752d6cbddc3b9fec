/*
 * Declares the Retrofit service interfaces for the memberplayer module: one multipart POST that
 * applies to become a player and one that edits a player's profile. Each nested interface holds a
 * constant relative path and one getStreams method, which Retrofit turns into a Call that does
 * nothing until the caller executes or enqueues it. Every text field and every image travels as
 * its own RequestBody part, so the caller builds each body with its media type before making the
 * call.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.bean.MemberPlayerBean;
import cn.galbezo.sports.entity.response.bean.PlayerInfoBean;

import com.squareup.okhttp.RequestBody;

import retrofit.Call;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

/**
 * Serves only as a namespace for the nested interfaces and has no instance members.
 */
public class MemberPlayerRequest {

    /**
     * Package-private compile-time constant, so each path built from it is itself a constant
     * expression that an annotation may take; changing it moves every endpoint in this class.
     */
    static final String moduleName = "memberplayer";


    /**
     * 申请成为运动员
     */
    public interface ApplyInterface {
        /**
         * Resolves to "memberplayer/apply.json"; interface fields are implicitly public static
         * final, and with no leading slash Retrofit resolves the path against its base URL.
         */
        String method = moduleName + "/apply.json";

        @POST(method)
        @Multipart
        Call<MemberPlayerBean> getStreams(
                @Part("mid") RequestBody mid,
                @Part("memberToken") RequestBody memberToken,
                @Part("lifePhoto\"; filename=\"image1.png ") RequestBody lifePhoto1,
                @Part("lifePhoto\"; filename=\"image2.png ") RequestBody lifePhoto2,
                @Part("lifePhoto\"; filename=\"image3.png ") RequestBody lifePhoto3,
                @Part("lifePhoto\"; filename=\"image4.png ") RequestBody lifePhoto4,
                @Part("lifePhoto\"; filename=\"image5.png ") RequestBody lifePhoto5,
                @Part("lifePhoto\"; filename=\"image6.png ") RequestBody lifePhoto6,
                @Part("lifePhoto\"; filename=\"image7.png ") RequestBody lifePhoto7,
                @Part("lifePhoto\"; filename=\"image8.png ") RequestBody lifePhoto8,
                @Part("lifePhoto\"; filename=\"image9.png ") RequestBody lifePhoto9,
                @Part("credentialsImg\"; filename=\"image10.png ") RequestBody credentialsImg,
                @Part("studentCardImg\"; filename=\"image11.png ") RequestBody studentCardImg,
                @Part("identityCardImg\"; filename=\"imag12.png ") RequestBody identityCardImg12,
                @Part("identityCardImg\"; filename=\"image13.png ") RequestBody identityCardImg13,
                @Part("grade") RequestBody grade,
                @Part("realName") RequestBody realName,
                @Part("height") RequestBody height,
                @Part("weight") RequestBody weight,
                @Part("birthday") RequestBody birthday,
                @Part("profession") RequestBody profession,
                @Part("isStudent") RequestBody isStudent,
                @Part("idNumber") RequestBody idNumber,
                @Part("playPlace") RequestBody playPlace,
                @Part("placeLatitude") RequestBody placeLatitude,
                @Part("placeLongitude") RequestBody placeLongitude,
                @Part("playBallKinds") RequestBody playBallKinds,
                @Part("playYears") RequestBody playYears,
                @Part("level") RequestBody level,
                @Part("unitPrice") RequestBody unitPrice,
                @Part("educational") RequestBody educational,
                @Part("school") RequestBody school,
                @Part("profile") RequestBody profile,
                @Part("shortIntro") RequestBody shortIntro,
                @Part("mobileNum") RequestBody mobileNum,
                @Part("qqNum") RequestBody qqNum,
                @Part("weixinNum") RequestBody weixinNum,
                @Part("urgentMobileNum") RequestBody urgentMobileNum,
                @Part("status") RequestBody status
        );
    }
    /**
     * 编辑运动员资料
     */
    public interface EditInterface {
        /**
         * Resolves to "memberplayer/edit.json"; the reply is parsed as PlayerInfoBean rather than
         * the MemberPlayerBean of the apply call.
         */
        String method = moduleName + "/edit.json";

        /**
         * Uses the same lifePhoto filename trick as the apply call but sends no credential,
         * student card or ID card images. Every parameter has the type RequestBody, so the
         * compiler cannot catch two swapped arguments, for example height and weight.
         */
        @POST(method)
        @Multipart
        Call<PlayerInfoBean> getStreams(
                @Part("mid") RequestBody mid,
                @Part("memberToken") RequestBody memberToken,
                @Part("lifePhoto\"; filename=\"image1.png ") RequestBody lifePhoto1,
                @Part("lifePhoto\"; filename=\"image2.png ") RequestBody lifePhoto2,
                @Part("lifePhoto\"; filename=\"image3.png ") RequestBody lifePhoto3,
                @Part("lifePhoto\"; filename=\"image4.png ") RequestBody lifePhoto4,
                @Part("lifePhoto\"; filename=\"image5.png ") RequestBody lifePhoto5,
                @Part("lifePhoto\"; filename=\"image6.png ") RequestBody lifePhoto6,
                @Part("lifePhoto\"; filename=\"image7.png ") RequestBody lifePhoto7,
                @Part("lifePhoto\"; filename=\"image8.png ") RequestBody lifePhoto8,
                @Part("lifePhoto\"; filename=\"image9.png ") RequestBody lifePhoto9,
                @Part("realName") RequestBody realName,
                @Part("birthday") RequestBody birthday,
                @Part("city") RequestBody city,
                @Part("height") RequestBody height,
                @Part("weight") RequestBody weight,
                @Part("playYears") RequestBody playYears,
                @Part("playPlace") RequestBody playPlace,
                @Part("placeLatitude") RequestBody placeLatitude,
                @Part("placeLongitude") RequestBody placeLongitude,
                @Part("playBallKinds") RequestBody playBallKinds,
                @Part("profile") RequestBody profile,
                @Part("vacation") RequestBody vacation,
                @Part("unitPrice") RequestBody unitPrice,
                @Part("playArea") RequestBody playArea,
                @Part("shortIntro") RequestBody shortIntro,
                @Part("providePlace") RequestBody providePlace,
                @Part("provideDevice") RequestBody provideDevice,
                @Part("isAutoOrder") RequestBody isAutoOrder
        );
    }


}
