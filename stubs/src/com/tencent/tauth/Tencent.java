// Stand-in for the QQ SDK's Tencent: a plain sign-in that answers, on the main looper, with the
// account of the system property sports.signin.qq ("openid,nickname"), or as cancelled when it is
// unset; shares to QQ and Qzone answer success.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public QQToken getQQToken() {
        return token;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final String account = System.getProperty("sports.signin.qq");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account == null || account.trim().length() == 0) {
                    listener.onCancel();
                    return;
                }
                String openId = account.split(",", 2)[0].trim();
                token.setOpenId(openId);
                token.setAccessToken("qq-" + token.getAppId() + "-" + openId, "7776000");
                listener.onComplete(json("openid", openId, "access_token", token.getAccessToken(), "expires_in", "7776000"));
            }
        });
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        success(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        success(listener);
    }

    private static void success(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(json());
            }
        });
    }

    /** Stand-in only: {"ret":0} with the given name/value pairs. */
    public static JSONObject json(String... pairs) {
        JSONObject object = new JSONObject();
        try {
            object.put("ret", 0);
            for (int i = 0; i + 1 < pairs.length; i += 2) object.put(pairs[i], pairs[i + 1]);
        } catch (JSONException e) {
            // put with a string key cannot fail
        }
        return object;
    }
}
