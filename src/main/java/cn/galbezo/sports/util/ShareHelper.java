/*
 * Sends login and share requests, chosen by SHARE_TYPE, to the Weibo, QQ and Weixin helpers, and
 * turns login results into a ShareUserEntity passed to UserInfoCallback. A Weibo login parses and
 * saves the token, then fetches the profile through ApiClient. A QQ login chains two
 * QQShareListener objects: the LOGIN_QQ completion asks for user info with a GET_QQ_INFO listener,
 * which maps the JSON with Gson. For friend lists, WeiboFriendListener stores its token in the
 * static mAccessToken, and getFriendWithPage reads that field.
 */
package cn.galbezo.sports.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.QQUserEntity;
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.entity.WeiBoFriendsEntity;
import cn.galbezo.sports.entity.WeiboUserEntity;
import cn.galbezo.sports.request.ApiClient;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.request.mods.SignInRequest;
import cn.galbezo.sportslibrary.entity.ShareEntity;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Routes login and share requests to the QQ, Weixin and Weibo helpers. Every getInstance call
 * builds a new object for the given activity. The QQ and Weibo helpers use the activity of their
 * latest call.
 */
public class ShareHelper {
    /**
     * Passed to every helper call; QQShareListener, an inner class, also reads it.
     */
    private Activity context;

    public enum SHARE_TYPE {
        sina,
        weixin,
        weixinzone,
        qq,
        qzone
    }

    public interface UserInfoCallback {
        void getOtherPlatformUserInfo(ShareUserEntity shareUserEntity);
    }

    public interface UserFriendInfoCallback {
        void getOtherPlatformUserFriendsInfo(WeiBoFriendsEntity weiBoFriendsEntity);
    }

    private ShareHelper(Activity context) {
        this.context = context;
    }

    public static synchronized ShareHelper getInstance(Activity context) {
        return new ShareHelper(context);
    }

    /**
     * Only sina, qq and weixin start a login; the other types fall through and do nothing.
     */
    public void bindOtherPlatform(SHARE_TYPE shareType, final UserInfoCallback callback) {
        switch (shareType) {
            case sina:
                ShareSinaHelper.getInstance(context).authorize(new WeiboLoginListener(context, callback));
                break;
            case qq:
                ShareQQHelper.getInstance(context).loginTencent(new QQShareListener(ShareQQHelper.LOGIN_QQ, callback));
                break;
            case weixin:
                ShareWeixinHelper.getInstance(context).loginToWeixin(callback);
                break;
        }
    }

    /**
     * The sina case does nothing. weixin passes 0 and weixinzone passes 1 to the Weixin helper.
     */
    public void shareMessage(SHARE_TYPE shareType, ShareEntity shareEntity) {
        switch (shareType) {
            case sina:
                break;
            case qq:
                ShareQQHelper.getInstance(context).shareToQQ(shareEntity, new QQShareListener(ShareQQHelper.SHARE_QQ_FRIENDS));
                break;
            case weixin:
                ShareWeixinHelper.getInstance(context).shareMessage(0, shareEntity);
                break;
            case qzone:
                ShareQQHelper.getInstance(context).shareToQzone(shareEntity, new QQShareListener(ShareQQHelper.SHARE_QQ_ZONE));
                break;
            case weixinzone:
                ShareWeixinHelper.getInstance(context).shareMessage(1, shareEntity);
                break;
        }
    }

    /**
     * Static, so it is shared by all ShareHelper objects. Only WeiboFriendListener.onComplete
     * assigns it.
     */
    static Oauth2AccessToken mAccessToken;

    /**
     * Does nothing while mAccessToken is null. number and next_course are passed through with a
     * fixed 1, and the parsed result goes straight to callback.
     */
    public static void getFriendWithPage(int number, int next_course, final UserFriendInfoCallback callback) {
        if (mAccessToken != null) {
            ApiClient.getData(ApiClient.getApiClient(SignInRequest.GetWeiBoFriendInfo.class, URLHelper.getBaseURLEntity().getConnectorURL()).getStreams(mAccessToken.getToken(), mAccessToken.getUid(), number, next_course, 1), new SportCallback<WeiBoFriendsEntity>() {
                @Override
                public void getCallbackData(WeiBoFriendsEntity weiBoFriendsEntity) {
                    callback.getOtherPlatformUserFriendsInfo(weiBoFriendsEntity);
                }
            });
        }
    }

    public static class WeiboLoginListener implements WeiboAuthListener {
        private UserInfoCallback callback;

        public WeiboLoginListener(Context context, UserInfoCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onComplete(Bundle values) {
            // This local shadows the static mAccessToken, so a Weibo login leaves the field used
            // by getFriendWithPage unchanged.
            final Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            String message = "";
            if (mAccessToken.isSessionValid()) {
                SharedPreferencesUtils sharedPreferencesUtils = SportApplication.getInstance().getSharedPreferencesUtils();
                // The token is persisted before the profile request, whether or not that request
                // succeeds.
                sharedPreferencesUtils.saveObjectToSharedPreferences(mAccessToken);
                ApiClient.getData(ApiClient.getApiClient(SignInRequest.GetWeiBoInfo.class, URLHelper.getBaseURLEntity().getConnectorURL()).getStreams(mAccessToken.getToken(), mAccessToken.getUid()), new SportCallback<WeiboUserEntity>() {
                    @Override
                    public void getCallbackData(WeiboUserEntity callbackData) {
                        ShareUserEntity shareUserEntity = new ShareUserEntity(callbackData);
                        // The open id comes from the token's uid and not from the profile
                        // response.
                        shareUserEntity.setOpenId(mAccessToken.getUid());
                        shareUserEntity.setUserNickName(callbackData.userNickName());
                        callback.getOtherPlatformUserInfo(shareUserEntity);
                    }
                });

            } else {
                // With an invalid session the result is only logged, and callback is never called.
                // message is non-empty only when the bundle carries a code.
                String code = values.getString("code");
                if (!TextUtils.isEmpty(code)) {
                    message = "failed" + "\n" + "Obtained a code";
                }
                Log.e("", "message －－－－》" + message);
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWeiboException(WeiboException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a page size of 50 and a cursor of 0, so each authorization loads only the first page.
     */
    public static class WeiboFriendListener implements WeiboAuthListener {
        private UserFriendInfoCallback callback;
        private int num = 50;
        private int next_course = 0;
        private Context context;

        public WeiboFriendListener(Context context, UserFriendInfoCallback callback) {
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void onComplete(Bundle values) {
            SharedPreferencesUtils.getInstance(context);
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // The result of the first getInstance call is dropped; this second call gives the
            // instance used for saving.
            SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(context);
            sharedPreferencesUtils.saveObjectToSharedPreferences(mAccessToken);

            // The token has already been saved and stored in the static field at this point, even
            // if it is invalid; the friend request runs only for a valid one.
            if (mAccessToken.isSessionValid()) {
                getFriendWithPage(num, next_course, callback);
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWeiboException(WeiboException e) {
            e.printStackTrace();
        }
    }

    class WeiBoShareListener implements RequestListener {
        @Override
        public void onComplete(String response) {
            Log.e("", "onComplete -------->" + response);
        }

        @Override
        public void onWeiboException(WeiboException e) {
            e.printStackTrace();
        }
    }

    /**
     * flag decides what a completion means. callback is set only by the two-argument constructor
     * and is used only in the GET_QQ_INFO branch.
     */
    public class QQShareListener implements IUiListener {
        int flag;
        UserInfoCallback callback;

        public QQShareListener(int flag) {
            this.flag = flag;
        }

        public QQShareListener(int flag, UserInfoCallback callback) {
            this.flag = flag;
            this.callback = callback;
        }

        @Override
        public void onComplete(Object o) {
            JSONObject jsonObject = (JSONObject) o;
            switch (flag) {
                case ShareQQHelper.LOGIN_QQ:
                    // Passes the same callback forward, so the user info arrives in a second
                    // onComplete with GET_QQ_INFO.
                    ShareQQHelper.getInstance(context).getUserInfo(new QQShareListener(ShareQQHelper.GET_QQ_INFO, callback));
                    break;
                case ShareQQHelper.GET_QQ_INFO:

                    Gson gson = new Gson();
                    QQUserEntity userEntity = gson.fromJson(jsonObject.toString(), QQUserEntity.class);
                    ShareUserEntity shareUserEntity = new ShareUserEntity(userEntity);
                    // The open id is read from the QQ helper's current token, not from the JSON.
                    shareUserEntity.setOpenId(ShareQQHelper.getInstance(context).getOpenId());

                    callback.getOtherPlatformUserInfo(shareUserEntity);
                    break;
                case ShareQQHelper.SHARE_QQ_FRIENDS:

                    break;
                case ShareQQHelper.SHARE_QQ_ZONE:

                    break;
            }
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }
}
