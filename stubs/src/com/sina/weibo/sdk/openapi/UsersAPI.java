// Stand-in for the Weibo SDK's UsersAPI: a user's profile, known only for the account of the
// system property sports.signin.weibo ("uid,nickname").
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI extends AbsOpenAPI {
    public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(context, appKey, accessToken);
    }

    /** The profile of the user with this uid; unknown users are answered with a WeiboException. */
    public void show(String uid, RequestListener listener) {
        String account = System.getProperty("sports.signin.weibo");
        String user = null;
        if (account != null && account.split(",", 2)[0].trim().equals(uid)) {
            String nickname = account.contains(",") ? account.split(",", 2)[1].trim() : "";
            try {
                user = new JSONObject().put("id", uid).put("idstr", uid)
                        .put("screen_name", nickname).put("name", nickname).toString();
            } catch (JSONException e) {
                // put with a string key cannot fail
            }
        }
        answer(listener, user);
    }
}
