// Stand-in for the Weibo SDK's StatusesAPI: a post with a picture is accepted and answered as the new status.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusesAPI extends AbsOpenAPI {
    public StatusesAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(context, appKey, accessToken);
    }

    public void upload(String content, Bitmap bitmap, String lat, String lon, RequestListener listener) {
        String status = null;
        try {
            status = new JSONObject().put("id", System.currentTimeMillis()).put("text", content)
                    .put("uid", accessToken != null ? accessToken.getUid() : null).toString();
        } catch (JSONException e) {
            // put with a string key cannot fail
        }
        answer(listener, status);
    }
}
