// Stand-in for the QQ SDK's UserInfo: the signed-in account's profile (nickname from the system
// property sports.signin.qq), answered on the main looper; without a valid sign-in, an error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final String account = System.getProperty("sports.signin.qq");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || !token.isSessionValid() || account == null
                        || !account.split(",", 2)[0].trim().equals(token.getOpenId())) {
                    listener.onError(new UiError(100030, "not signed in", null));
                    return;
                }
                String nickname = account.contains(",") ? account.split(",", 2)[1].trim() : "";
                listener.onComplete(Tencent.json("msg", "", "nickname", nickname));
            }
        });
    }
}
