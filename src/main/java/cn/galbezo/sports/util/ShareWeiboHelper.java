/*
 * Token handling funnels through authorize, which stores a valid token in the application's
 * SharedPreferencesUtils and then hands it to an OnWeiboTokenListener, or reports AUTH_CANCEL or
 * AUTH_ERROR to it. getLocalWeiboToken reads that stored token back only while its session is
 * valid, and getUserWeiboToken uses it to skip authorization. createrNewWeibo chains that lookup
 * into sendMessage, while getWeiboUserInfo turns a token into a ShareUserEntity. loginToWeibo and
 * authorizeCallBack need an instance built with the Activity constructor, and the SSO result only
 * reaches the listener once authorizeCallBack has been given the activity result.
 */
package cn.galbezo.sports.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.entity.WeiboUserEntity;
import cn.galbezo.sportslibrary.entity.ShareEntity;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.sina.weibo.sdk.openapi.UsersAPI;

/**
 * 新浪微博：SSO授权登录，本地保存的token（SharedPreferences，键为Oauth2AccessToken），用户信息，发微博
 */
public class ShareWeiboHelper {
    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * The comma-separated permissions that AuthInfo requests when the user authorizes.
     */
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
    /**
     * Codes given to OnWeiboTokenListener.onFailure.
     */
    public static final int AUTH_CANCEL = 1, AUTH_ERROR = 2;

    /**
     * Only the Activity constructor makes one; loginToWeibo and authorizeCallBack use it.
     */
    private SsoHandler mSsoHandler;

    public interface OnWeiboTokenListener {
        void getWeiboToken(Oauth2AccessToken accessToken);

        /**
         * Receives AUTH_CANCEL or AUTH_ERROR from authorize.
         */
        void onFailure(int requestActivityCode);
    }

    /**
     * Answers getWeiboUserInfo, and is called only when the profile request succeeds.
     */
    public interface OnWeiboDataListener<T> {
        void getWeiboData(T data);
    }

    /**
     * Builds no SsoHandler, so only the methods that take one as an argument, or need none, can be
     * used.
     */
    public ShareWeiboHelper() {
    }

    public ShareWeiboHelper(Activity activity) {
        mSsoHandler = new SsoHandler(activity, new AuthInfo(activity, APP_KEY, REDIRECT_URL, SCOPE));
    }

    /**
     * 授权登录，token保存到本地
     */
    public void loginToWeibo(OnWeiboTokenListener listener) {
        // Unlike getUserWeiboToken, this asks for authorization even when a valid token is already
        // saved.
        authorize(mSsoHandler, listener);
    }

    /**
     * A valid local token is answered at once; otherwise ssoHandler authorizes first.
     */
    public void getUserWeiboToken(SsoHandler ssoHandler, OnWeiboTokenListener listener) {
        // An expired saved token reads as null here, so it leads to a fresh authorization.
        Oauth2AccessToken accessToken = getLocalWeiboToken();
        if (accessToken != null) {
            listener.getWeiboToken(accessToken);
        } else {
            authorize(ssoHandler, listener);
        }
    }

    private void authorize(SsoHandler ssoHandler, final OnWeiboTokenListener listener) {
        ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
                // A token whose session is not valid is neither stored nor passed on, and is
                // reported as AUTH_ERROR.
                if (accessToken.isSessionValid()) {
                    // The token is saved before the listener runs, so a listener calling
                    // getLocalWeiboToken already sees it.
                    getSharedPreferencesUtils().saveObjectToSharedPreferences(accessToken);
                    listener.getWeiboToken(accessToken);
                } else {
                    listener.onFailure(AUTH_ERROR);
                }
            }

            @Override
            public void onCancel() {
                listener.onFailure(AUTH_CANCEL);
            }

            @Override
            public void onWeiboException(WeiboException e) {
                // An SDK error is reported with the same code as a token that is not valid.
                e.printStackTrace();
                listener.onFailure(AUTH_ERROR);
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (mSsoHandler != null) {
            // The handler then runs the WeiboAuthListener set in authorize, and an instance
            // without a handler ignores the result.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * The saved token while it is valid, else null.
     */
    public Oauth2AccessToken getLocalWeiboToken() {
        Oauth2AccessToken accessToken = getSharedPreferencesUtils().readObjectToSharedPreferences(Oauth2AccessToken.class);
        return accessToken != null && accessToken.isSessionValid() ? accessToken : null;
    }

    public void clearLocalWeiboToken() {
        // With the token gone, the next getUserWeiboToken or createrNewWeibo authorizes again.
        getSharedPreferencesUtils().deleteObjectData(Oauth2AccessToken.class);
    }

    /**
     * The profile of the token's account, with its uid as open id; errors are only printed.
     */
    public void getWeiboUserInfo(final Oauth2AccessToken accessToken, final OnWeiboDataListener<ShareUserEntity> listener) {
        // The account is looked up by the token's own uid.
        new UsersAPI(SportApplication.getInstance(), APP_KEY, accessToken).show(accessToken.getUid(), new RequestListener() {
            @Override
            public void onComplete(String response) {
                // Gson maps the response JSON, while the open id set below comes from the token's
                // uid, not from the response.
                WeiboUserEntity weiboUserEntity = new Gson().fromJson(response, WeiboUserEntity.class);
                ShareUserEntity shareUserEntity = new ShareUserEntity(weiboUserEntity);
                shareUserEntity.setOpenId(accessToken.getUid());
                shareUserEntity.setUserNickName(weiboUserEntity.userNickName());
                listener.getWeiboData(shareUserEntity);
            }

            @Override
            public void onWeiboException(WeiboException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Posts the description followed by the URL, with the bitmap as the picture.
     */
    public void sendMessage(Oauth2AccessToken accessToken, ShareEntity message, RequestListener requestListener) {
        // Description and URL are joined with no separator, and the two nulls leave out latitude
        // and longitude.
        new StatusesAPI(SportApplication.getInstance(), APP_KEY, accessToken)
                .upload(message.getShareDesc() + message.getShareUrl(), message.getShareImageBitmap(), null, null, requestListener);
    }

    /**
     * 发微博：没有本地token时先授权；授权失败交给requestListener.onWeiboException
     */
    public void createrNewWeibo(SsoHandler ssoHandler, final ShareEntity message, final RequestListener requestListener) {
        // A valid saved token skips authorization, so the post is sent at once.
        getUserWeiboToken(ssoHandler, new OnWeiboTokenListener() {
            @Override
            public void getWeiboToken(Oauth2AccessToken accessToken) {
                sendMessage(accessToken, message, requestListener);
            }

            @Override
            public void onFailure(int requestActivityCode) {
                // The message carries the failure code, 1 for cancel and 2 for error.
                requestListener.onWeiboException(new WeiboException("weibo authorize failed: " + requestActivityCode));
            }
        });
    }

    private SharedPreferencesUtils getSharedPreferencesUtils() {
        return SportApplication.getInstance().getSharedPreferencesUtils();
    }
}
