/*
 * Part of the replacement for the app's API server: the two Weibo open-API paths that the app's
 * SignInRequest declares (2/users/show.json, 2/friendships/friends.json), for when the app's Weibo
 * host is pointed at this server. A user's name is the Weibo sign-in stand-in's account
 * (setting sports.signin.weibo, "openid,nickname") or the one a member bound; the friends are the
 * other Weibo accounts bound to members here.
 */
package apiserver;

import java.util.ArrayList;
import java.util.List;

public class Weibo {

    static Object user(String uid, String name) {
        return Store.map("id", uid, "uid", uid, "idstr", uid, "screen_name", name, "gender", "m");
    }

    public static Object usersShow(Req r) {
        String uid = r.need("uid"), name = "微博用户" + uid;
        String[] account = System.getProperty("sports.signin.weibo", "").split(",", 2);
        Store.Member m = Store.byOpenId("2", uid);
        if (account.length == 2 && account[0].equals(uid)) {
            name = account[1];
        } else if (m != null && !m.third.get("2")[1].isEmpty()) {
            name = m.third.get("2")[1];
        }
        return user(uid, name);
    }

    public static Object friendshipsFriends(Req r) {
        String uid = r.str("uid");
        List<Object> users = new ArrayList<Object>();
        for (Store.Member m : Store.members.values()) {
            String[] wb = m.third.get("2");
            if (wb != null && !wb[0].equals(uid)) {
                users.add(user(wb[0], Member.thirdName(wb)));
            }
        }
        int from = Math.min(users.size(), Math.max(0, r.integer("cursor", 0))), count = Math.max(1, r.integer("count", 50));
        int to = Math.min(users.size(), from + count);
        return Store.map("users", new ArrayList<Object>(users.subList(from, to)), "total_number", users.size(),
                "next_cursor", to < users.size() ? to : 0);
    }
}
