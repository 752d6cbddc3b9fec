/*
 * Builds Weibo SDK login and share objects. getInstance rebuilds the auth info and SSO handler
 * whenever a different activity is passed, so authorize and authorizeCallBack act through the
 * handler of the latest activity. The activity result of a login must reach authorizeCallBack on
 * that same instance. Static builders turn a ShareEntity into a WeiboMessage or WeiboMultiMessage,
 * and sendMessage posts a status with an image through StatusesAPI.
 */
package cn.galbezo.sports.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.galbezo.sportslibrary.entity.ShareEntity;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.VoiceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;

/**
 * Singleton holding the Weibo auth info and SSO handler, bound to the activity most recently passed in.
 */
public class ShareSinaHelper {
    private static ShareSinaHelper shareSinaHelper;
    private  Activity context;
    private AuthInfo mAuthInfo;

    /**
     * Base host; the two paths below are relative to it.
     */
    public static final String WEIBO_HOST_URL = "https://api.weibo.com/";
    public static final String GET_WEIBO_USER_INFO = "2/users/show.json";
    public static final String GET_WEIBO_USER_FRIEND_INFO = "2/friendships/friends.json";

    /** 微博 Web 授权类，提供登录等功能  */
    SsoHandler mSsoHandler;

    private ShareSinaHelper(Activity context){
        this.context= context;
        mAuthInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // Built once per instance, so authorize calls use the activity this instance was created for.
        mSsoHandler = new SsoHandler(context, mAuthInfo);
    }

    public static synchronized ShareSinaHelper getInstance(Activity context) {
        // Compares activities by reference. A different activity replaces the whole instance, so
        // after that a result passed to authorizeCallBack reaches the new handler, not the one
        // that began authorize.
        if (shareSinaHelper == null || shareSinaHelper.context != context) {
            shareSinaHelper = new ShareSinaHelper(context);
        }
        return shareSinaHelper;
    }

    public static void sendMessage(Activity context, Oauth2AccessToken mAccessToken,ShareEntity message, RequestListener requestListener){
          StatusesAPI mStatusesAPI = new StatusesAPI(context, "YOUR_WEIBO_APP_KEY", mAccessToken);
            // The status text is the description with the URL appended and no separator, so "Ran
            // 5km " plus "u" posts "Ran 5km u".
            mStatusesAPI.upload(message.getShareDesc()+message.getShareUrl(), message.getShareImageBitmap() , null, null, requestListener);
    }

    public static String buildTransaction(final String type) {
        // A null type gives only the current millis; otherwise the type is prefixed, for example
        // "text" followed by the millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /** 根据微博提供的api文档实例化相应的message */
    public static WeiboMessage createWeiboMessage(ShareEntity shareEntity) {
        WeiboMessage weiboMessage = new WeiboMessage();
        // Each later non-null check overwrites mediaObject, so a URL wins over an image and an
        // image over text. With both a description and a URL set, only the webpage object is sent.
        if(shareEntity.getShareDesc()!=null&&!"".equals(shareEntity.getShareDesc())){
            weiboMessage.mediaObject = getTextObj(shareEntity.getShareDesc());
        }
        if(shareEntity.getShareImageBitmap()!=null){
            weiboMessage.mediaObject = getImageObj(shareEntity.getShareImageBitmap());
        }
        if(shareEntity.getShareUrl()!=null){
            weiboMessage.mediaObject = getWebpageObj(shareEntity);
        }
        return weiboMessage;
    }
    /**
     * Unlike createWeiboMessage, text, image and webpage go into separate slots, so all three can
     * be set together. An empty description is skipped, but the URL is only null-checked.
     */
    public static WeiboMultiMessage createWeiboMultiMessage(ShareEntity shareEntity) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if(shareEntity.getShareDesc()!=null&&!"".equals(shareEntity.getShareDesc())){
            weiboMessage.textObject = getTextObj(shareEntity.getShareDesc());
        }
        if(shareEntity.getShareImageBitmap()!=null){
            weiboMessage.imageObject = getImageObj(shareEntity.getShareImageBitmap());
        }
        if(shareEntity.getShareUrl()!=null){
            weiboMessage.mediaObject = getWebpageObj(shareEntity);
        }
        return weiboMessage;
    }
    private static TextObject getTextObj(String textString) {
        TextObject textObject = new TextObject();
        textObject.text = textString;
        return textObject;
    }

    private static ImageObject getImageObj(Bitmap  imageBitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(imageBitmap);
        return imageObject;
    }

    /**
     * Each call gets a fresh GUID as its identifier. The thumbnail uses the bitmap but is set only
     * when the image URL is non-null, and defaultText is the app name.
     */
    private static WebpageObject getWebpageObj(ShareEntity multiMessage) {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = com.sina.weibo.sdk.utils.Utility.generateGUID();
        mediaObject.title = multiMessage.getShareTitle();
        mediaObject.description = multiMessage.getShareDesc();

        // 设置缩略图
        if (multiMessage.getShareImageUrl() != null) {
            mediaObject.setThumbImage(multiMessage.getShareImageBitmap());
        }
        mediaObject.actionUrl = multiMessage.getShareUrl();
        mediaObject.defaultText = multiMessage.getAppName();
        return mediaObject;
    }

    /**
     * Fills a music object from BaseMultiMessage with fixed data URLs, duration 10 and a fixed
     * default text; the video and voice builders below follow the same pattern.
     */
    private static MusicObject getMusicObj(BaseMultiMessage multiMessage) {
        // 创建媒体消息
        MusicObject musicObject = new MusicObject();
        musicObject.identify = com.sina.weibo.sdk.utils.Utility.generateGUID();
        musicObject.title = multiMessage.getTitleString() ;
        musicObject.description = multiMessage.getDescriptionString();

        // 设置缩略图
        musicObject.setThumbImage(multiMessage.getMultiImage());
        musicObject.actionUrl = multiMessage.getMultiUrl() ;
        musicObject.dataUrl = "www.weibo.com";
        musicObject.dataHdUrl = "www.weibo.com";
        musicObject.duration = 10;
        musicObject.defaultText = "Music 默认文案";
        return musicObject;
    }

    private static VideoObject getVideoObj(BaseMultiMessage multiMessage) {
        VideoObject videoObject = new VideoObject();
        videoObject.identify = com.sina.weibo.sdk.utils.Utility.generateGUID();
        videoObject.title = multiMessage.getTitleString() ;
        videoObject.description = multiMessage.getDescriptionString();

        // 设置缩略图
        videoObject.setThumbImage(multiMessage.getMultiImage());
        videoObject.actionUrl = multiMessage.getMultiUrl() ;
        videoObject.dataUrl = "www.weibo.com";
        videoObject.dataHdUrl = "www.weibo.com";
        videoObject.duration = 10;
        videoObject.defaultText = "Vedio 默认文案";
        return videoObject;
    }

    private static VoiceObject getVoiceObj(BaseMultiMessage multiMessage) {
        VoiceObject voiceObject = new VoiceObject();
        voiceObject.identify = com.sina.weibo.sdk.utils.Utility.generateGUID();
        voiceObject.title = multiMessage.getTitleString();
        voiceObject.description = multiMessage.getDescriptionString();

        // 设置缩略图
        voiceObject.setThumbImage(multiMessage.getMultiImage());
        voiceObject.actionUrl = multiMessage.getMultiUrl();
        voiceObject.dataUrl = "www.weibo.com";
        voiceObject.dataHdUrl = "www.weibo.com";
        voiceObject.duration = 10;
        voiceObject.defaultText = "Voice 默认文案";
        return voiceObject;
    }

    /**
     * Uses the SsoHandler built with this instance's activity.
     */
    public void authorize(WeiboAuthListener weiboAuthListener){
        mSsoHandler.authorize(weiboAuthListener);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data){

        // Forwards the activity result to the handler that started authorization, guarded against
        // a null handler.
        if(mSsoHandler!=null){
            mSsoHandler.authorizeCallBack(requestCode,resultCode,data);
        }
    }
}
