/*
 * Part of the replacement for the app's API server: module "playball" (posts with pictures: feed
 * by page with city and ball type, by id, by member, of followed members; add, delete; praise and
 * favourite toggles and their lists). Praises notify the author.
 */
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Playball {

    /** PlayballInfo as the given member sees it (praise and favourite flags). */
    static Map<String, Object> view(Store.Post p, String viewerMid) {
        return Store.map("pbId", p.pbId, "basicMember", Store.basic(Store.members.get(p.mid)), "describe", p.describe,
                "juqiuPictures", Store.picList(p.pics), "creatDate", p.created, "praiseCount", p.praises.size(),
                "favoriteCount", p.favorites.size(), "commentCount", p.comments.size(),
                "praise", p.praises.contains(viewerMid), "favorite", p.favorites.contains(viewerMid));
    }

    interface Filter {
        boolean keep(Store.Post p);
    }

    /** Newest first, without posts of members the viewer blacklisted, one page under "playballInfos". */
    static Object list(Req r, Store.Member viewer, Filter f) {
        String viewerMid = viewer == null ? r.str("mid") : viewer.mid;
        Store.Member seen = Store.members.get(viewerMid);
        List<Object> list = new ArrayList<Object>();
        for (Store.Post p : MemberRelation.newestFirst(Store.posts.values())) {
            if (f.keep(p) && (seen == null || !seen.blacklist.contains(p.mid))) {
                list.add(view(p, viewerMid));
            }
        }
        return r.page(list, "playballInfos");
    }

    public static Object add(Req r) {
        Store.Member m = r.member();
        Store.Post p = new Store.Post();
        p.pbId = String.valueOf(Store.next());
        p.mid = m.mid;
        p.describe = r.str("describe");
        p.address = r.str("address");
        p.city = r.str("city");
        p.lat = r.str("latitude");
        p.lng = r.str("longitude");
        p.pics = Store.pics(r, "files");
        Collections.reverse(p.pics); // the app sends its pictures last first
        if (p.describe.isEmpty() && p.pics.isEmpty()) {
            throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "内容不能为空");
        }
        p.created = Store.now();
        Store.posts.put(p.pbId, p);
        return Store.map("playBallInfo", view(p, m.mid));
    }

    public static Object deletePlayballInfoByMid(Req r) {
        Store.Member m = r.member();
        Store.Post p = Store.post(r.need("pbId"));
        if (!p.mid.equals(m.mid)) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "只能删除自己的动态");
        }
        Store.posts.remove(p.pbId);
        return null;
    }

    /** The feed: city and ball type (the author's favourite balls) filter it when given. */
    public static Object getPlayballInfoListOfPage(final Req r) {
        final String city = r.str("city"), ball = r.str("ballType");
        return list(r, null, new Filter() {
            public boolean keep(Store.Post p) {
                return Store.matchText(p.city, city) && Store.matchBall(Store.members.get(p.mid).loveBalls, ball);
            }
        });
    }

    public static Object getPlayballInfoByPbId(Req r) {
        return Store.map("playBallInfo", view(Store.post(r.need("pbId")), r.str("mid")));
    }

    public static Object getPlayballInfoListByMidOfPage(Req r) {
        final String toMid = r.need("toMid");
        return list(r, r.viewer("mid", "memberToken"), new Filter() {
            public boolean keep(Store.Post p) {
                return p.mid.equals(toMid);
            }
        });
    }

    public static Object getFollowingPlayballInfoListOfPage(Req r) {
        final Store.Member m = r.member();
        return list(r, m, new Filter() {
            public boolean keep(Store.Post p) {
                return m.following.contains(p.mid);
            }
        });
    }

    /** flag "1" adds, "0" cancels. */
    public static Object addOrCancelMemberFavorite(Req r) {
        Store.Member m = r.member();
        Store.Post p = Store.post(r.need("pbId"));
        if ("1".equals(r.str("flag"))) {
            p.favorites.add(m.mid);
        } else {
            p.favorites.remove(m.mid);
        }
        return null;
    }

    public static Object addOrCancelPlayballPraise(Req r) {
        Store.Member m = r.member();
        Store.Post p = Store.post(r.need("pbId"));
        if (!"1".equals(r.str("flag"))) {
            p.praises.remove(m.mid);
        } else if (p.praises.add(m.mid)) {
            Store.notice(p.mid, 104, "赞", m.nickName + "赞了你的动态", p.pbId, m, p.pics.isEmpty() ? null : p.pics.get(0));
        }
        return null;
    }

    public static Object getMemberPariseListOfPage(Req r) {
        final Store.Member m = r.member();
        return list(r, m, new Filter() {
            public boolean keep(Store.Post p) {
                return p.praises.contains(m.mid);
            }
        });
    }

    public static Object getMemberFavoriteListOfPage(Req r) {
        final Store.Member m = r.member();
        return list(r, m, new Filter() {
            public boolean keep(Store.Post p) {
                return p.favorites.contains(m.mid);
            }
        });
    }

    /** The members who praised a post, latest first. */
    public static Object getPlayballPariseListOfPage(Req r) {
        Store.Post p = Store.post(r.need("pbId"));
        return r.page(Store.relationMembers(MemberRelation.members(MemberRelation.newestFirst(p.praises)),
                r.viewer("mid", "memberToken")), "relationMembers");
    }
}
