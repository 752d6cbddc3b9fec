/*
 * Part of the replacement for the app's API server: module "playerReview" (a player's reviews by
 * page; the booker's review of a paid order once its time is over, which marks the order reviewed).
 */
package apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayerReview {

    static Map<String, Object> view(Store.Review v) {
        return Store.map("id", v.id, "basicMember", Store.basic(Store.members.get(v.mid)), "creatDate", v.created,
                "rid", v.id, "cContent", v.content, "stars", v.stars);
    }

    public static Object getPlayerReviewListOfPage(Req r) {
        String mid = r.need("mid");
        List<Object> list = new ArrayList<Object>();
        for (Store.Review v : MemberRelation.newestFirst(Store.reviews)) {
            if (v.playerMid.equals(mid)) {
                list.add(view(v));
            }
        }
        return r.page(list, "playerReviews");
    }

    /** addReview.json: bymid is the player, starts the stars (1 to 5). */
    public static Object addReview(Req r) {
        Store.Member m = r.member();
        Store.Order o = Store.order(r.need("orderCode"));
        if (!o.mid.equals(m.mid) || !o.playerMid.equals(r.str("bymid").isEmpty() ? o.playerMid : r.str("bymid"))) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "只能评价自己的订单");
        }
        if (o.state != 2 || !MemberOrder.finished(o)) {
            throw new ApiServer.Fail(ApiServer.REFUSED, o.state == 4 ? "该订单已评价" : "陪练结束后才能评价");
        }
        Store.Review v = new Store.Review();
        v.id = Store.next();
        v.orderCode = o.code;
        v.playerMid = o.playerMid;
        v.mid = m.mid;
        v.content = r.str("content");
        v.stars = Math.max(1, Math.min(5, (int) Math.round(r.number("starts", 5))));
        v.created = Store.now();
        Store.reviews.add(v);
        o.review = v;
        o.state = 4;
        Store.notice(o.playerMid, 4, "新的评价", m.nickName + "评价了你：" + v.content, m.mid, m, null);
        return Store.map("playerReview", view(v));
    }
}
