/*
 * Part of the replacement for the app's API server: module "playerInfo" (approved partners and
 * coaches by page: grade, city, ball type, student, sex; nearest first).
 */
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class PlayerInfo {

    public static Object getPlayerInfoListOfPage(Req r) {
        final double lat = r.number("latitude", 0), lng = r.number("longitude", 0);
        String grade = r.str("grade"), city = r.str("city"), ball = r.str("ballType"), student = r.str("isStudent"),
                sex = r.str("sex");
        List<Store.Member> list = new ArrayList<Store.Member>();
        for (Store.Member m : Store.members.values()) {
            Map<String, Object> p = m.player;
            if (p != null && Integer.valueOf(0).equals(p.get("status"))
                    && (grade.isEmpty() || grade.equals(String.valueOf(m.grade)))
                    && (Store.matchText(m.city, city) || Store.matchText(m.locCity, city))
                    && Store.matchBall((String) p.get("playBallKinds"), ball)
                    && (student.isEmpty() || student.equals(String.valueOf(p.get("student"))))
                    && (sex.isEmpty() || sex.equals(m.sex))) {
                list.add(m);
            }
        }
        Collections.sort(list, new Comparator<Store.Member>() {
            public int compare(Store.Member a, Store.Member b) {
                int c = Double.compare(away(a), away(b));
                return c != 0 ? c : Integer.parseInt(b.mid) - Integer.parseInt(a.mid); // then the newest first
            }

            double away(Store.Member m) {
                String[] place = Store.playerPlace(m);
                double plat = Double.parseDouble(place[0]), plng = Double.parseDouble(place[1]);
                return plat == 0 && plng == 0 ? Double.MAX_VALUE : Store.distance(lat, lng, plat, plng);
            }
        });
        List<Object> out = new ArrayList<Object>();
        for (Store.Member m : list) {
            out.add(Store.simplePlayer(m));
        }
        return r.page(out, "simplePlayers");
    }
}
