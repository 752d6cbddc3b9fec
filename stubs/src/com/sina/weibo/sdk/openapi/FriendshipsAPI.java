// Stand-in for the Weibo SDK's FriendshipsAPI: the friends of the account of the system property
// sports.signin.weibo, from sports.signin.weibo.friends ("uid:name;uid:name"; unset: none), a page
// at a time. The cursor is the position of the page's first friend, from 1 (0 reads as 1);
// next_cursor is the position after the page, or 0 after the last friend.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendshipsAPI extends AbsOpenAPI {
    public FriendshipsAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(context, appKey, accessToken);
    }

    public void friends(String uid, int count, int cursor, boolean trimStatus, RequestListener listener) {
        String account = System.getProperty("sports.signin.weibo");
        String page = null;
        if (account != null && account.split(",", 2)[0].trim().equals(uid)) {
            String setting = System.getProperty("sports.signin.weibo.friends", "").trim();
            String[] friends = setting.length() == 0 ? new String[0] : setting.split(";");
            int start = Math.max(cursor, 1) - 1, end = Math.min(friends.length, start + count);
            try {
                JSONArray users = new JSONArray();
                for (int i = start; i < end; i++) {
                    String[] friend = friends[i].split(":", 2);
                    String name = friend.length > 1 ? friend[1].trim() : "";
                    users.put(new JSONObject().put("id", friend[0].trim()).put("idstr", friend[0].trim())
                            .put("screen_name", name).put("name", name));
                }
                page = new JSONObject().put("users", users).put("total_number", friends.length)
                        .put("next_cursor", end < friends.length ? end + 1 : 0).toString();
            } catch (JSONException e) {
                // put with a string key cannot fail
            }
        }
        answer(listener, page);
    }
}
