// Stand-in for the Weibo SDK's SsoHandler: a plain sign-in that answers, on the main looper, with
// the account of the system property sports.signin.weibo ("uid,nickname"), or as cancelled when it
// is unset. Nothing comes back through onActivityResult, so authorizeCallBack has nothing to do.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public void authorize(final WeiboAuthListener listener) {
        final String account = System.getProperty("sports.signin.weibo");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account == null || account.trim().length() == 0) {
                    listener.onCancel();
                    return;
                }
                String uid = account.split(",", 2)[0].trim();
                Bundle values = new Bundle();
                values.putString("uid", uid);
                values.putString("access_token", "weibo-" + authInfo.getAppKey() + "-" + uid);
                values.putString("refresh_token", "weibo-refresh-" + uid);
                values.putString("expires_in", "2592000");
                listener.onComplete(values);
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
