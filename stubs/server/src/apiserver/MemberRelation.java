/*
 * Part of the replacement for the app's API server: module "memberRelation" (follow, unfollow,
 * blacklist, friends, following, followers, search, matching contacts or Weibo friends).
 */
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MemberRelation {

    static List<Store.Member> members(Iterable<String> mids) {
        List<Store.Member> list = new ArrayList<Store.Member>();
        for (String mid : mids) {
            if (Store.members.containsKey(mid)) {
                list.add(Store.members.get(mid));
            }
        }
        return list;
    }

    /** Friends: members who follow each other with this one. */
    public static Object getFriendListOfAll(Req r) {
        Store.Member m = r.member();
        List<Store.Member> list = new ArrayList<Store.Member>();
        for (Store.Member o : members(m.following)) {
            if (o.following.contains(m.mid) && !m.blacklist.contains(o.mid)) {
                list.add(o);
            }
        }
        return Store.map("relationMembers", Store.relationMembers(list, m));
    }

    public static Object addFollow(Req r) {
        Store.Member m = r.member(), to = Store.member(r.need("toMid"));
        if (to == m) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "不能关注自己");
        }
        if (to.blacklist.contains(m.mid)) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "对方已将你拉黑");
        }
        m.blacklist.remove(to.mid);
        if (m.following.add(to.mid)) {
            Store.notice(to.mid, 301, "新的关注", m.nickName + "关注了你", m.mid, m, null);
        }
        return null;
    }

    public static Object cancelFollow(Req r) {
        r.member().following.remove(r.need("toMid"));
        return null;
    }

    public static Object addBlacklist(Req r) {
        Store.Member m = r.member(), to = Store.member(r.need("toMid"));
        m.following.remove(to.mid);
        to.following.remove(m.mid);
        m.blacklist.add(to.mid);
        return null;
    }

    public static Object cancelBlacklist(Req r) {
        r.member().blacklist.remove(r.need("toMid"));
        return null;
    }

    static <T> List<T> newestFirst(Iterable<T> items) {
        List<T> list = new ArrayList<T>();
        for (T t : items) {
            list.add(t);
        }
        Collections.reverse(list);
        return list;
    }

    public static Object getFollowingListOfPage(Req r) {
        Store.Member m = r.member();
        return r.page(Store.relationMembers(members(newestFirst(m.following)), m), "relationMembers");
    }

    /** Followers: relationType 2 when followed back, else 1. */
    public static Object getFollowerListOfPage(Req r) {
        Store.Member m = r.member();
        List<Object> list = new ArrayList<Object>();
        for (Store.Member o : newestFirst(Store.members.values())) {
            if (o.following.contains(m.mid)) {
                list.add(Store.relationMember(o, m, m.following.contains(o.mid) ? 2 : 1));
            }
        }
        return r.page(list, "relationMembers");
    }

    public static Object getBlackListOfPage(Req r) {
        Store.Member m = r.member();
        return r.page(Store.relationMembers(members(newestFirst(m.blacklist)), m), "relationMembers");
    }

    /** Members whose nickname holds the key word, or whose mobile or ID is it. */
    public static Object searchMember(Req r) {
        Store.Member m = r.member();
        String key = r.str("keyWord");
        List<Store.Member> list = new ArrayList<Store.Member>();
        for (Store.Member o : Store.members.values()) {
            if (o != m && !key.isEmpty() && ((o.nickName != null && o.nickName.contains(key))
                    || key.equals(o.mobile) || key.equals(o.juqiuID))) {
                list.add(o);
            }
        }
        return r.page(Store.relationMembers(list, m), "relationMembers");
    }

    /** type 1: Weibo user ids; type 2: mobiles from the address book. */
    public static Object matchMember(Req r) {
        Store.Member m = r.member();
        List<String> values = new ArrayList<String>();
        for (String v : r.all("values")) {
            for (String one : v.split(",")) {
                values.add(one.replaceAll("[\\s-]", ""));
            }
        }
        boolean weibo = r.integer("type", 2) == 1;
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Store.Member o : Store.members.values()) {
            String[] wb = o.third.get("2");
            if (weibo ? wb != null && values.contains(wb[0]) : values.contains(o.mobile)) {
                list.add(Store.relationMember(o, m, o == m ? 4 : Store.relation(m, o)));
            }
        }
        return Store.map("relationMembers", list);
    }
}
