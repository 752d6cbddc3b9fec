/*
 * Part of the replacement for the app's API server: module "appointball" (pick-up games: add with
 * picture and venue pictures, by id with its members, by day near a place, of followed members,
 * joined, of a member; each game gets a group id for its chat).
 */
package apiserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Appointball {

    /** 0 not joined, 1 member (the organiser too), 2 invited, 3 asked to join. */
    static int joinStatus(Store.Game g, String mid) {
        Integer s = g.status.get(mid);
        return g.mid.equals(mid) ? 1 : s == null ? 0 : s;
    }

    /** The organiser and the joined members. */
    static List<Store.Member> members(Store.Game g) {
        List<Store.Member> list = new ArrayList<Store.Member>();
        list.add(Store.members.get(g.mid));
        for (Map.Entry<String, Integer> e : g.status.entrySet()) {
            if (e.getValue() == 1) {
                list.add(Store.members.get(e.getKey()));
            }
        }
        return list;
    }

    /** AppointballInfo as the given member sees it. */
    static Map<String, Object> view(Store.Game g, String viewerMid) {
        int male = 0, female = 0;
        for (Store.Member m : members(g)) {
            male += "2".equals(m.sex) ? 0 : 1;
            female += "2".equals(m.sex) ? 1 : 0;
        }
        return Store.map("abId", g.abId, "title", g.title, "ballType", g.ballType, "appointBg", Store.pic(g.bg),
                "basicMember", Store.basic(Store.members.get(g.mid)), "beginTime", g.beginTime, "endTime", g.endTime,
                "placeName", g.placeName, "address", g.address, "latitude", g.lat, "longitude", g.lng,
                "consumeType", g.consumeType, "peopleCount", g.peopleCount, "maleCount", male, "femaleCount", female,
                "describe", g.describe, "placeImgs", Store.picList(g.placeImgs), "gid", g.gid,
                "joinStatus", joinStatus(g, viewerMid));
    }

    static String time(String s) {
        s = s == null ? "" : s.trim();
        if (s.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
            s += ":00";
        }
        if (Store.parse(s, "yyyy-MM-dd HH:mm:ss") == null) {
            throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "时间格式有误");
        }
        return s;
    }

    public static Object add(Req r) {
        Store.Member m = r.member();
        Store.Game g = new Store.Game();
        g.abId = String.valueOf(Store.next());
        g.mid = m.mid;
        g.title = r.need("title");
        g.beginTime = time(r.get("beginTime"));
        g.endTime = time(r.get("endTime"));
        if (g.endTime.compareTo(g.beginTime) <= 0) {
            throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "结束时间须晚于开始时间");
        }
        g.describe = r.str("describe");
        g.address = r.str("address");
        g.city = r.str("city");
        g.ballType = r.str("ballType");
        g.lat = r.number("latitude", 0);
        g.lng = r.number("longitude", 0);
        g.peopleCount = r.integer("peopleCount", 0);
        g.placeName = r.str("placeName");
        g.consumeType = r.str("consumeType");
        g.bg = Store.pic(r, "file");
        g.placeImgs = Store.pics(r, "placeImgs");
        g.gid = String.valueOf(1000000000L + Store.next()); // the chat group's id
        g.created = Store.now();
        Store.games.put(g.abId, g);
        return Store.map("appointballInfo", view(g, m.mid));
    }

    /** For each of the next "days" days from today ("yyyy-MM-dd"), up to pageSize games near the place. */
    public static Object initAppointballList(Req r) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < Math.max(1, r.integer("days", 7)); i++, day.add(Calendar.DATE, 1)) {
            String date = Store.format(day.getTime(), "yyyy-MM-dd");
            List<Map<String, Object>> list = near(r, date, "");
            map.put(date, list.subList(0, Math.min(list.size(), Math.max(0, r.integer("pageSize", 1)))));
        }
        return Store.map("appointballInfoMap", map);
    }

    /** The games of a day and ball type, nearest first. */
    static List<Map<String, Object>> near(Req r, String date, String ball) {
        final double lat = r.number("latitude", 0), lng = r.number("longitude", 0);
        List<Store.Game> list = new ArrayList<Store.Game>();
        for (Store.Game g : Store.games.values()) {
            if (g.beginTime.startsWith(date) && Store.matchBall(g.ballType, ball)) {
                list.add(g);
            }
        }
        Collections.sort(list, new Comparator<Store.Game>() {
            public int compare(Store.Game a, Store.Game b) {
                return Double.compare(Store.distance(lat, lng, a.lat, a.lng), Store.distance(lat, lng, b.lat, b.lng));
            }
        });
        return views(list, "");
    }

    static List<Map<String, Object>> views(List<Store.Game> list, String viewerMid) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Store.Game g : list) {
            out.add(view(g, viewerMid));
        }
        return out;
    }

    public static Object getAppointballInfoByAbid(Req r) {
        Store.Game g = Store.game(r.need("abId"));
        Store.Member viewer = Store.members.get(r.str("mid"));
        List<Object> members = new ArrayList<Object>();
        for (Store.Member m : members(g)) {
            members.add(Store.relationMember(m, viewer, Store.relation(viewer, m)));
        }
        return Store.map("appointballInfo", view(g, r.str("mid")), "relationMembers", members);
    }

    public static Object getAppointballInfoListOfPage(Req r) {
        return r.page(near(r, r.str("date"), r.str("ballType")), "appointballInfos");
    }

    interface Filter {
        boolean keep(Store.Game g);
    }

    static Object list(Req r, String viewerMid, Filter f) {
        List<Store.Game> list = new ArrayList<Store.Game>();
        for (Store.Game g : MemberRelation.newestFirst(Store.games.values())) {
            if (f.keep(g)) {
                list.add(g);
            }
        }
        return r.page(views(list, viewerMid), "appointballInfos");
    }

    public static Object getFollowingAppointballListOfPage(Req r) {
        final Store.Member m = r.member();
        return list(r, m.mid, new Filter() {
            public boolean keep(Store.Game g) {
                return m.following.contains(g.mid);
            }
        });
    }

    public static Object getJoinAppointballInfoOfPage(Req r) {
        final Store.Member m = r.member();
        return list(r, m.mid, new Filter() {
            public boolean keep(Store.Game g) {
                return joinStatus(g, m.mid) == 1;
            }
        });
    }

    /** The games a member organised or joined. */
    public static Object getAppointballListByMidOfPage(Req r) {
        final String toMid = r.need("toMid");
        return list(r, r.str("mid"), new Filter() {
            public boolean keep(Store.Game g) {
                return joinStatus(g, toMid) == 1;
            }
        });
    }

    public static Object isExistGidOfAppointball(Req r) {
        String gid = r.need("gid");
        boolean exist = false;
        for (Store.Game g : Store.games.values()) {
            exist |= g.gid.equals(gid);
        }
        return Store.map("isExist", exist);
    }
}
