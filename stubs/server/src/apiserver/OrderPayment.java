/*
 * Part of the replacement for the app's API server: module "orderPayment" (records the payment the
 * booker starts; the order becomes paid, and shows its payment, only when the payment service
 * reports it, see ApiServer.markPaid).
 */
package apiserver;

public class OrderPayment {

    public static Object addPayment(Req r) {
        Store.Member m = r.member();
        Store.Order o = MemberOrder.mine(r, m);
        MemberOrder.checkPayable(o, m);
        if (r.integer("payTotal", -1) != o.totalPrice) {
            throw new ApiServer.Fail(ApiServer.BAD_REQUEST, "支付金额与订单不符");
        }
        o.payTotal = o.totalPrice;
        o.payWay = r.need("payWay");
        o.subject = r.str("subject");
        return Store.map("orderPayment", Store.map("orderCode", o.code, "payTotal", o.payTotal, "payWay", o.payWay,
                "subject", o.subject));
    }
}
