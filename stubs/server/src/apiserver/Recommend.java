/*
 * Part of the replacement for the app's API server: module "recommend" (the feed's cards: type 1
 * members to follow, 2 a followed member's new contact, 3 members of the same city, 4 of the same
 * profession; and upcoming games of followed members).
 */
package apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Recommend {

    static Map<String, Object> choose(Store.Member m, boolean chosen) {
        Map<String, Object> out = Store.basic(m);
        out.put("isChoose", chosen);
        return out;
    }

    static void card(List<Object> cards, String type, String key, List<Map<String, Object>> members, int min) {
        if (members.size() >= min) {
            cards.add(Store.map("type", type, "key", key, "basicMembers", members));
        }
    }

    public static Object getRecommendByMember(Req r) {
        Store.Member v = Store.members.get(r.str("mid"));
        List<Store.Member> candidates = new ArrayList<Store.Member>();
        for (Store.Member m : MemberRelation.newestFirst(Store.members.values())) {
            if (v == null || (m != v && !v.following.contains(m.mid) && !v.blacklist.contains(m.mid))) {
                candidates.add(m);
            }
        }
        List<Object> cards = new ArrayList<Object>();
        List<Map<String, Object>> system = new ArrayList<Map<String, Object>>(), friend = new ArrayList<Map<String, Object>>(),
                city = new ArrayList<Map<String, Object>>(), job = new ArrayList<Map<String, Object>>();
        for (Store.Member m : candidates) {
            if (system.size() < 3) {
                system.add(choose(m, false));
            }
            if (v != null && city.size() < 3 && !v.city.isEmpty() && v.city.equals(m.city)) {
                city.add(choose(m, false));
            }
            if (v != null && job.size() < 3 && !v.profession.isEmpty() && v.profession.equals(m.profession)) {
                job.add(choose(m, false));
            }
            if (v != null && friend.isEmpty()) {
                for (Store.Member a : MemberRelation.members(v.following)) {
                    if (friend.isEmpty() && a.following.contains(m.mid)) {
                        friend.add(choose(a, true));
                        friend.add(choose(m, false));
                    }
                }
            }
        }
        card(cards, "1", "为你推荐好友", system, 1);
        card(cards, "2", "", friend, 2);
        card(cards, "3", v == null ? "" : v.city + "的球友", city, 1);
        card(cards, "4", v == null ? "" : v.profession, job, 1);
        List<Object> games = new ArrayList<Object>();
        String now = Store.now();
        for (Store.Game g : MemberRelation.newestFirst(Store.games.values())) {
            if (v != null && games.size() < 2 && v.following.contains(g.mid) && g.beginTime.compareTo(now) > 0
                    && Appointball.joinStatus(g, v.mid) == 0) {
                games.add(Appointball.view(g, v.mid));
            }
        }
        return Store.map("recommendMembers", cards, "recomendAppointballs", games);
    }
}
