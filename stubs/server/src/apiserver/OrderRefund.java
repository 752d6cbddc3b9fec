/*
 * Part of the replacement for the app's API server: module "orderRefund" (the booker asks for a
 * refund of a paid order; the player cancels an order, with a refund when it was paid).
 */
package apiserver;

public class OrderRefund {

    public static Object applyRefund(Req r) {
        Store.Member m = r.member();
        Store.Order o = MemberOrder.mine(r, m);
        if (!o.mid.equals(m.mid) || o.state != 2) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "该订单不能申请退款");
        }
        o.state = 5;
        o.refundReason = r.str("refundReason");
        Store.notice(o.playerMid, 4, "申请退款", m.nickName + "申请退款：" + o.refundReason, m.mid, m, null);
        return null;
    }

    public static Object playerCancelOrder(Req r) {
        Store.Member m = r.member();
        Store.Order o = MemberOrder.mine(r, m);
        if (!o.playerMid.equals(m.mid) || (o.state != 0 && o.state != 1 && o.state != 2)) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "该订单不能取消");
        }
        o.state = o.state == 2 ? 12 : 11;
        o.rejectReason = r.str("cancelReason");
        Store.notice(o.mid, 4, "预约被取消", m.nickName + "取消了你的预约：" + o.rejectReason, m.mid, m, null);
        return null;
    }
}
