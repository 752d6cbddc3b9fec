/*
 * Part of the replacement for the app's API server: module "playerDatetime" (a partner's or
 * coach's week from today: the booked slots with their orders and the rest slots; setting and
 * cancelling rest slots).
 */
package apiserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayerDatetime {

    static final int DAYS = 7;

    /** The slots of a day that can't be booked: held by orders or set to rest. */
    static Set<String> busy(Store.Member player, String date) {
        Set<String> out = new LinkedHashSet<String>();
        for (Store.Order o : Store.orders.values()) {
            if (o.playerMid.equals(player.mid) && o.date.equals(date) && MemberOrder.holds(o)) {
                out.addAll(MemberOrder.slots(o));
            }
        }
        Set<String> rest = player.rest.get(date);
        if (rest != null) {
            out.addAll(rest);
        }
        return out;
    }

    /** Date ("yyyy-MM-dd") to PlayerDateTime entries: one per order (with its order, in the player's codes) and the rest slots. */
    static Object week(Store.Member player) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++, day.add(Calendar.DATE, 1)) {
            String date = Store.format(day.getTime(), "yyyy-MM-dd");
            List<Object> list = new ArrayList<Object>();
            for (Store.Order o : Store.orders.values()) {
                if (o.playerMid.equals(player.mid) && o.date.equals(date) && MemberOrder.holds(o)) {
                    Map<String, Object> entry = MemberOrder.datetime(o);
                    entry.put("basicMemberOrder", MemberOrder.basicView(o, true));
                    list.add(entry);
                }
            }
            Set<String> rest = player.rest.get(date);
            if (rest != null && player.grade == 2) {
                for (String hour : rest) {
                    list.add(Store.map("beginDate", date, "beginTime", hour, "endTime", "", "morning", false,
                            "afternoon", false, "night", false));
                }
            } else if (rest != null && !rest.isEmpty()) {
                list.add(Store.map("beginDate", date, "beginTime", "", "endTime", "", "morning", rest.contains("上午"),
                        "afternoon", rest.contains("下午"), "night", rest.contains("晚上")));
            }
            map.put(date, list);
        }
        return Store.map("playerDatetimeMap", map);
    }

    public static Object getPlayerDatetimeList(Req r) {
        return week(Store.member(r.need("mid")));
    }

    public static Object getPlayerDatetimeListByMid(Req r) {
        return week(r.member());
    }

    /** flag "0" sets the slots in beginTime ("09:00|10:00" or "上午|下午") to rest, "1" frees them. */
    public static Object addOrCancel(Req r) {
        Store.Member m = r.member();
        if (m.player == null) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "你还不是陪练或私教");
        }
        String date = r.need("appointDate");
        Set<String> slots = new LinkedHashSet<String>();
        for (String s : r.str("beginTime").split("\\|")) {
            if (!s.trim().isEmpty()) slots.add(s.trim().matches("\\d:00") ? "0" + s.trim() : s.trim());
        }
        String[] flags = {"morning", "afternoon", "night"};
        for (int i = 0; i < 3; i++) {
            if ("true".equals(r.str(flags[i]))) slots.add(MemberOrder.PERIODS[i]);
        }
        if (slots.isEmpty()) {
            throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "请选择时间");
        }
        Set<String> rest = m.rest.get(date);
        if (rest == null) {
            m.rest.put(date, rest = new LinkedHashSet<String>());
        }
        String flag = r.need("flag");
        if ("0".equals(flag)) {
            Set<String> busy = busy(m, date);
            busy.removeAll(rest);
            for (String s : slots) {
                if (busy.contains(s)) {
                    throw new ApiServer.Fail(ApiServer.REFUSED, "该时段已有预约");
                }
            }
            rest.addAll(slots);
        } else if ("1".equals(flag)) {
            rest.removeAll(slots);
        } else {
            throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "参数有误 flag");
        }
        return week(m);
    }
}
