/*
 * Part of the replacement for the app's API server: module "memberOrder" (booking a partner or
 * coach: create, by code, lists by tab, player's confirm or refusal, cancel, delete, the check
 * before paying). An order's state is kept in the booker's codes (0 to confirm, 1 to pay, 2 paid,
 * 4 reviewed, 5 refund asked, 6 refunded, 9 cancelled, 10 refused, 11/12 cancelled by the player);
 * each side is answered in its own codes, and unpaid orders lapse when their time comes (8).
 */
package apiserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemberOrder {

    static final double COMMISSION_RATE = 0.1;
    static final String[] PERIODS = {"上午", "下午", "晚上"}, PERIOD_START = {"08:00", "13:00", "18:00"},
            PERIOD_END = {"13:00", "18:00", "23:00"};

    static Date at(String date, String time) {
        return Store.parse(date + " " + time, "yyyy-MM-dd HH:mm");
    }

    /** The booked time's start: the begin hour, or the first half-day's start. */
    static Date start(Store.Order o) {
        for (int i = 0; i < 3; i++) {
            if (o.beginTime.isEmpty() && period(o, i)) return at(o.date, PERIOD_START[i]);
        }
        return at(o.date, o.beginTime.isEmpty() ? "00:00" : o.beginTime);
    }

    /** Finished one hour after the last booked hour, or at the end of the last half-day. */
    static boolean finished(Store.Order o) {
        Date end = null;
        if (!o.beginTime.isEmpty()) {
            end = new Date(at(o.date, o.endTime.isEmpty() ? o.beginTime : o.endTime).getTime() + 3600 * 1000L);
        }
        for (int i = 0; i < 3; i++) {
            if (end == null && period(o, 2 - i)) end = at(o.date, PERIOD_END[2 - i]);
        }
        return end != null && end.before(new Date());
    }

    static boolean period(Store.Order o, int i) {
        return i == 0 ? o.morning : i == 1 ? o.afternoon : o.night;
    }

    static boolean lapsed(Store.Order o) {
        return (o.state == 0 || o.state == 1) && !start(o).after(new Date());
    }

    /** Whether the order holds its time (waiting, paid or reviewed). */
    static boolean holds(Store.Order o) {
        return o.state == 2 || o.state == 4 || ((o.state == 0 || o.state == 1) && !lapsed(o));
    }

    /** The booked slots: the hours of a coach's order, the half-days of a partner's. */
    static Set<String> slots(Store.Order o) {
        Set<String> out = new LinkedHashSet<String>();
        if (!o.beginTime.isEmpty()) {
            int from = Integer.parseInt(o.beginTime.substring(0, 2));
            int to = o.endTime.isEmpty() ? from : Integer.parseInt(o.endTime.substring(0, 2));
            for (int h = from; h <= to; h++) out.add((h < 10 ? "0" : "") + h + ":00");
        }
        for (int i = 0; i < 3; i++) {
            if (period(o, i)) out.add(PERIODS[i]);
        }
        return out;
    }

    static int bookerCode(Store.Order o) {
        return lapsed(o) ? 8 : o.state;
    }

    static int playerCode(Store.Order o) {
        switch (o.state) {
            case 0: case 1: return o.state;
            case 10: return 2;
            case 2: case 4: return o.withdrawn ? 5 : 3;
            default: return 4;
        }
    }

    static boolean isPlayerSide(Store.Order o, Store.Member viewer) {
        return viewer.mid.equals(o.playerMid);
    }

    static Map<String, Object> datetime(Store.Order o) {
        return Store.map("beginDate", o.date, "beginTime", o.beginTime, "endTime", o.endTime, "morning", o.morning,
                "afternoon", o.afternoon, "night", o.night);
    }

    /** BasicMemberOrder: the booker's side carries the player (simplePlayer), the player's side the booker. */
    static Map<String, Object> basicView(Store.Order o, boolean playerSide) {
        return Store.map("orderStatus", playerSide ? playerCode(o) : bookerCode(o), "address", o.address, "mId", o.mid,
                "orderCode", o.code, "place", o.place, "totalPrice", o.totalPrice, "createOrderTime", o.created,
                "playerDatetime", datetime(o), "basicMember", Store.basic(Store.members.get(o.mid)),
                "simplePlayer", playerSide ? null : Store.simplePlayer(Store.members.get(o.playerMid)));
    }

    static int commission(Store.Order o) {
        return (int) Math.round(o.totalPrice * COMMISSION_RATE);
    }

    /** MemberOrder as the booker or the player sees it. */
    static Map<String, Object> view(Store.Order o, Store.Member viewer) {
        boolean playerSide = isPlayerSide(o, viewer);
        Store.Member player = Store.members.get(o.playerMid);
        Object playerMobile = player.player == null ? null : player.player.get("mobileNum");
        Map<String, Object> out = basicView(o, playerSide);
        out.remove("mId");
        out.putAll(Store.map("id", o.code, "city", o.city, "byMobileNum", playerMobile == null ? player.mobile : playerMobile,
                "count", slots(o).size(), "equipment", o.equipment, "mobileNum", o.mobile, "playBall", o.playBall,
                "playerType", o.playerType, "refundReason", o.refundReason, "remarks", o.rejectReason,
                "longitude", o.lng, "latitude", o.lat, "unitPrice", o.unitPrice, "commission", commission(o),
                "commissionRate", COMMISSION_RATE, "playerReview", o.review == null ? null : PlayerReview.view(o.review),
                "orderPayment", o.paymentAdded ? Store.map("orderCode", o.code, "payTotal", o.payTotal,
                        "payWay", o.payWay, "subject", o.subject) : null));
        return out;
    }

    /**
     * The member's orders for a tab, newest first: an approved partner sees the orders made to
     * them, anyone else the orders they made. flag 0 all, 1 to confirm (partner) or to pay
     * (booker), 2 paid and not yet played, 3 played: to withdraw (partner) or to review (booker).
     */
    static List<Store.Order> list(Store.Member m, int flag) {
        boolean playerSide = m.player != null && Integer.valueOf(0).equals(m.player.get("status"));
        List<Store.Order> out = new ArrayList<Store.Order>();
        for (Store.Order o : MemberRelation.newestFirst(Store.orders.values())) {
            if (!(playerSide ? o.playerMid : o.mid).equals(m.mid) || o.deletedBy.contains(m.mid)) continue;
            boolean paid = o.state == 2 || (playerSide && o.state == 4);
            if (flag == 0 || (flag == 1 && !lapsed(o) && o.state == (playerSide ? 0 : 1))
                    || (flag == 2 && paid && !finished(o))
                    || (flag == 3 && paid && finished(o) && !(playerSide && o.withdrawn))) {
                out.add(o);
            }
        }
        return out;
    }

    public static Object createOrder(Req r) {
        Store.Member m = r.member();
        Store.Member player = Store.member(r.need("byMid"));
        if (player.player == null || !Integer.valueOf(0).equals(player.player.get("status"))) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "对方不是陪练或私教");
        }
        if (player == m) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "不能预约自己");
        }
        if (Boolean.TRUE.equals(player.player.get("vacation"))) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "对方正在休假");
        }
        Store.Order o = new Store.Order();
        o.code = Store.format(new Date(), "yyyyMMdd") + Store.next();
        o.mid = m.mid;
        o.playerMid = player.mid;
        o.date = r.need("appointDate");
        if (Store.parse(o.date, "yyyy-MM-dd") == null) {
            throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "预约日期有误");
        }
        o.playerType = player.grade;
        if (player.grade == 2) {
            o.beginTime = r.str("beginTime");
            o.endTime = r.str("endTime");
            if (!o.beginTime.matches("\\d{2}:00") || !(o.endTime.isEmpty() || o.endTime.matches("\\d{2}:00"))
                    || (!o.endTime.isEmpty() && o.endTime.compareTo(o.beginTime) < 0)) {
                throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "请选择预约时间");
            }
        } else {
            o.morning = "true".equals(r.str("morning"));
            o.afternoon = "true".equals(r.str("afternoon"));
            o.night = "true".equals(r.str("night"));
            if (!o.morning && !o.afternoon && !o.night) {
                throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "请选择预约时间");
            }
        }
        if (!start(o).after(new Date())) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "预约时间已过");
        }
        Set<String> busy = PlayerDatetime.busy(player, o.date);
        for (String slot : slots(o)) {
            if (busy.contains(slot)) {
                throw new ApiServer.Fail(ApiServer.REFUSED, "该时段已被预约或休息");
            }
        }
        o.unitPrice = ((Number) player.player.get("unitPrice")).intValue();
        o.totalPrice = o.unitPrice * slots(o).size();
        o.mobile = r.given("mobile") == null ? m.mobile : r.str("mobile");
        o.equipment = r.str("equipment");
        o.playBall = r.str("playBall");
        o.place = r.str("place");
        o.address = r.str("address");
        o.city = r.str("city");
        o.lat = r.number("latitude", 0);
        o.lng = r.number("longitude", 0);
        o.created = Store.now();
        o.state = Boolean.TRUE.equals(player.player.get("autoOrder")) ? 1 : 0;
        Store.orders.put(o.code, o);
        Store.notice(player.mid, 4, "新的预约", m.nickName + "预约了你 " + o.date, m.mid, m, null);
        if (o.state == 1) {
            Store.notice(m.mid, 4, "预约已确认", player.nickName + "已确认你的预约，请尽快支付", player.mid, player, null);
        }
        return Store.map("memberOrder", view(o, m));
    }

    /** The order if the member is its booker or player. */
    static Store.Order mine(Req r, Store.Member m) {
        Store.Order o = Store.order(r.need("orderCode"));
        if (!o.mid.equals(m.mid) && !o.playerMid.equals(m.mid)) {
            throw new ApiServer.Fail(ApiServer.NOT_FOUND, "订单不存在");
        }
        return o;
    }

    public static Object getMemberOrderByOrderCode(Req r) {
        Store.Member m = r.member();
        return Store.map("memberOrder", view(mine(r, m), m));
    }

    public static Object getMemberOrdersOfPage(Req r) {
        Store.Member m = r.member();
        List<Object> list = new ArrayList<Object>();
        for (Store.Order o : list(m, r.integer("flag", 0))) {
            list.add(basicView(o, isPlayerSide(o, m)));
        }
        return r.page(list, "basicMemberOrders");
    }

    public static Object deleteOrder(Req r) {
        Store.Member m = r.member();
        Store.Order o = mine(r, m);
        if (holds(o) && !finished(o) || o.state == 5 || o.state == 12) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "进行中的订单不能删除");
        }
        o.deletedBy.add(m.mid);
        return null;
    }

    /** The player's answer: flag "0" confirms, "1" refuses with rejectReason. */
    public static Object playerConfirmOrder(Req r) {
        Store.Member m = r.member();
        Store.Order o = mine(r, m);
        if (!isPlayerSide(o, m) || o.state != 0 || lapsed(o)) {
            throw new ApiServer.Fail(ApiServer.REFUSED, lapsed(o) ? "订单已失效" : "该订单不能确认");
        }
        if ("1".equals(r.str("flag"))) {
            o.state = 10;
            o.rejectReason = r.str("rejectReason");
            Store.notice(o.mid, 4, "预约被拒绝", m.nickName + "拒绝了你的预约 " + o.rejectReason, m.mid, m, null);
        } else {
            o.state = 1;
            Store.notice(o.mid, 4, "预约已确认", m.nickName + "已确认你的预约，请尽快支付", m.mid, m, null);
        }
        return null;
    }

    public static Object prepayOfCheck(Req r) {
        Store.Member m = r.member();
        checkPayable(mine(r, m), m);
        return null;
    }

    static void checkPayable(Store.Order o, Store.Member m) {
        if (!o.mid.equals(m.mid)) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "只能支付自己的订单");
        }
        if (lapsed(o)) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "订单已失效");
        }
        if (o.state != 1) {
            throw new ApiServer.Fail(ApiServer.REFUSED, o.state == 0 ? "等待对方确认" : "该订单不需要支付");
        }
    }

    /** The booker cancels an order that is not paid yet. */
    public static Object cancelOrder(Req r) {
        Store.Member m = r.member();
        Store.Order o = mine(r, m);
        if (!o.mid.equals(m.mid) || (o.state != 0 && o.state != 1)) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "该订单不能取消");
        }
        o.state = 9;
        Store.notice(o.playerMid, 4, "预约已取消", m.nickName + "取消了预约 " + o.date, m.mid, m, null);
        return null;
    }

    /** The payment service's notice: an order to pay becomes paid. */
    static void paid(String orderCode) {
        Store.Order o = Store.order(orderCode);
        if (o.state == 1) {
            o.state = 2;
            o.paymentAdded = true;
            Store.Member m = Store.members.get(o.mid);
            Store.notice(o.playerMid, 4, "订单已支付", m.nickName + "已支付订单 " + o.code, m.mid, m, null);
        }
    }
}
