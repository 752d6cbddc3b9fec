/*
 * Checks a payment that does not complete. The booker's order covers tomorrow's morning and
 * afternoon, two half-days at 100, so the pay screen must show ¥200. After paying by WeChat, the
 * screen reports the order as unpaid. The server still gives the order status 1, and its detail
 * page shows no paid amount.
 */
package cn.galbezo.sports.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.partner.PayActivity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.MemberOrderBean;
import cn.galbezo.sports.entity.response.domain.MemberOrder;
import cn.galbezo.sports.request.RequestCentre;

public class OrderPayTest extends BookingTestBase {

    /** The booker pays a confirmed order; the stand-in answers unpaid, that is shown, and the order stays to pay, with no paid amount. */
    @Test
    public void payShowsUnpaid() throws Exception {
        MemberInfoBean player = player("13600000501", "陪练己", "1", "BASK", "false", "100");
        MemberInfoBean booker = signUp("13600000502", "付款人");
        // true, true, false books the morning and the afternoon, which is why the row reads " 上午
        // 下午 " and the price doubles.
        String date = day(1), code = order(player, date, true, true, false);
        // The player's confirmation comes first, since only a confirmed order offers immediate
        // payment.
        confirm(player, code);

        loginAs(booker);
        Activity order = open(myOrders(), date.substring(5) + " 上午 下午 ");
        click(order, "立即支付");
        PayActivity pay = next(order);
        waitShown(pay, "¥200");
        pay.findViewById(R.id.radioButton_pay_weixin).performClick();
        click(pay, "确认支付");
        waitShown(pay, "未支付：支付没有完成，订单仍待支付");

        Answer<MemberOrderBean> fresh = new Answer<>();
        RequestCentre.getInstance().getMemberOrderByOrderCode(code, fresh);
        MemberOrder memberOrder = fresh.await().getMemberOrder();
        // Status 1 is the value the test expects for an order that is still waiting for payment.
        assertEquals(1, memberOrder.getOrderStatus());
        Activity again = open(myOrders(), date.substring(5) + " 上午 下午 ");
        waitShown(again, "订单编号：" + code);
        // The paid-amount line must be absent, since no payment went through.
        assertNull(withText(again.getWindow().getDecorView(), "实付款：¥200"));
    }
}
