/*
 * Part of the replacement for the app's API server: module "member" (member info with relation
 * and counts, event counts, profile edit with avatar and background, third-party binding, members
 * by mids, phone number change).
 */
package apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Member {

    /** The city as the app sends it ("广东 深圳|广东深圳"): the display part is kept. */
    static String cityText(String city) {
        int i = city.indexOf('|');
        return i < 0 ? city : city.substring(0, i);
    }

    /** Known account: logs it in; unknown: success without memberInfo. */
    public static Object getBasicMemberByOpenId(Req r) {
        Store.Member m = Store.byOpenId(r.need("thirdPartyType"), r.need("openId"));
        return m == null ? null : SignIn.login(m);
    }

    public static Object bindThirdParty2(Req r) {
        Store.Member m = r.member();
        String type = r.need("thirdPartyType"), openId = r.need("openId");
        Store.Member other = Store.byOpenId(type, openId);
        if (other != null && other != m) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "该账号已绑定其他会员");
        }
        m.third.put(type, new String[]{openId, r.str("thirdNickName")});
        return null;
    }

    public static Object unbindThirdParty(Req r) {
        Store.Member m = r.member();
        if (m.third.remove(r.need("thirdPartyType")) == null) {
            throw new ApiServer.Fail(ApiServer.NOT_FOUND, "未绑定该账号");
        }
        return null;
    }

    /** A part that is sent (even empty) replaces the field; a part left out leaves it. */
    public static Object edit(Req r) {
        Store.Member m = r.member();
        if (r.get("nickName") != null) m.nickName = r.str("nickName");
        if (r.get("realName") != null) m.realName = r.str("realName");
        if (r.get("birthday") != null) m.birthday = r.str("birthday");
        if (r.get("loveBalls") != null) m.loveBalls = r.str("loveBalls");
        if (r.get("city") != null) m.city = cityText(r.str("city"));
        if (r.get("profession") != null) m.profession = r.str("profession");
        Store.Pic photo = Store.pic(r, "file"), bg = Store.pic(r, "bgFile");
        if (photo != null) m.photo = photo;
        if (bg != null) m.bg = bg;
        return Store.map("memberInfo", Store.info(m, m), "memberPlayer", Store.player(m));
    }

    public static Object getMemberEventCount(Req r) {
        Store.Member m = r.member();
        int posts = 0, followingPosts = 0, favorites = 0, praises = 0, comments = 0, games = 0, followingGames = 0;
        for (Store.Post p : Store.posts.values()) {
            posts += p.mid.equals(m.mid) ? 1 : 0;
            followingPosts += m.following.contains(p.mid) ? 1 : 0;
            favorites += p.favorites.contains(m.mid) ? 1 : 0;
            praises += p.praises.contains(m.mid) ? 1 : 0;
            comments += p.mid.equals(m.mid) ? p.comments.size() : 0;
        }
        for (Store.Game g : Store.games.values()) {
            games += g.mid.equals(m.mid) || Integer.valueOf(1).equals(g.status.get(m.mid)) ? 1 : 0;
            followingGames += m.following.contains(g.mid) ? 1 : 0;
        }
        String[] wx = m.third.get("1"), wb = m.third.get("2"), qq = m.third.get("3");
        Map<String, Object> s = Store.map("mId", m.mid, "orderTotal", MemberOrder.list(m, 0).size(),
                "orderCount1", MemberOrder.list(m, 1).size(), "orderCount2", MemberOrder.list(m, 2).size(),
                "orderCount3", MemberOrder.list(m, 3).size(), "followingPlayballCount", String.valueOf(followingPosts),
                "followingAppointballCount", String.valueOf(followingGames), "playballCount", posts,
                "appointballCount", games, "favoriteCount", favorites, "followingCount", m.following.size(),
                "followerCount", Store.followerCount(m), "commentCount", comments, "praiseCount", praises,
                "weixinName", thirdName(wx), "weiboName", thirdName(wb), "qqName", thirdName(qq));
        return Store.map("memberEventStatistics", s);
    }

    static String thirdName(String[] t) {
        return t == null ? "" : t[1].isEmpty() ? t[0] : t[1];
    }

    /** The target's info (relation to the viewer, counts) and partner record; the viewer's own without a target. */
    public static Object getMemberInfo(Req r) {
        Store.Member viewer = r.viewer("currentMid", "memberToken");
        String target = r.given("targetMid");
        Store.Member m = target == null ? viewer : Store.member(target);
        if (m == null) {
            throw new ApiServer.Fail(ApiServer.BAD_TOKEN, "登录已失效，请重新登录");
        }
        return Store.map("memberInfo", Store.info(m, viewer), "memberPlayer", Store.player(m));
    }

    public static Object getMemberListByMids(Req r) {
        List<Object> list = new ArrayList<Object>();
        for (String mid : r.all("mids")) {
            for (String one : mid.split(",")) {
                Store.Member m = Store.members.get(one.trim());
                if (m != null) {
                    list.add(Store.basic(m));
                }
            }
        }
        return Store.map("members", list);
    }

    public static Object rebindMobileNumber(Req r) {
        Store.Member m = r.member();
        String oldMobile = r.need("oldMobileNum"), newMobile = r.need("newMobileNum");
        if (!oldMobile.equals(m.mobile)) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "原手机号不正确");
        }
        SignIn.checkMobile(newMobile);
        if (Store.byMobile(newMobile) != null) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "该手机号已注册");
        }
        Store.checkSms(oldMobile, "3", r.str("oldCode"), false);
        Store.checkSms(newMobile, "3", r.str("newCode"), false);
        Store.checkSms(oldMobile, "3", r.str("oldCode"), true);
        Store.checkSms(newMobile, "3", r.str("newCode"), true);
        m.mobile = newMobile;
        return null;
    }
}
