// Stand-in for the Weibo SDK's AbsOpenAPI: an open API call made with a token, answered on the main
// looper; a missing or expired token is answered with a WeiboException.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public abstract class AbsOpenAPI {
    protected final Context context;
    protected final String appKey;
    protected final Oauth2AccessToken accessToken;

    public AbsOpenAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.context = context;
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    /** Answers with the response, or with an error when it is null or the token is not valid. */
    void answer(final RequestListener listener, final String response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (accessToken == null || !accessToken.isSessionValid()) {
                    listener.onWeiboException(new WeiboException("auth failed: no valid access token"));
                } else if (response == null) {
                    listener.onWeiboException(new WeiboException("User does not exists!"));
                } else {
                    listener.onComplete(response);
                }
            }
        });
    }
}
