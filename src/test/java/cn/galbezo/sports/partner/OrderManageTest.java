/*
 * Follows one booker's two orders through the player's and the booker's screens. The player,
 * priced at 100, gets a morning and an afternoon order for tomorrow: the morning one is accepted
 * on screen and then cancelled by the booker, and the afternoon one is confirmed by a request,
 * marked paid and then refunded. The steps depend on their order: the refund needs markPaid first,
 * and the swipe delete only succeeds once the morning order is cancelled.
 */
package cn.galbezo.sports.partner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import apiserver.ApiServer;
import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.partner.MyAppointmentActivity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.request.RequestCentre;

public class OrderManageTest extends BookingTestBase {

    /** The player confirms; the booker cancels one order, asks a refund of a paid one and deletes the cancelled one. */
    @Test
    public void confirmCancelRefundDelete() throws Exception {
        MemberInfoBean player = player("13600000401", "陪练戊", "1", "BASK", "false", "100");
        MemberInfoBean booker = signUp("13600000402", "订单甲");
        // substring(5) drops the "yyyy-" part of the date, and each period word is padded with
        // spaces to match a list row's text, for example "MM-dd 上午 ".
        String date = day(1), morning = date.substring(5) + " 上午 ", afternoon = date.substring(5) + " 下午 ";
        order(player, date, true, false, false);
        String paid = order(player, date, false, true, false);

        loginAs(player);
        MyAppointmentActivity mine = myOrders();
        // The three status labels must all be shown in the player's order list.
        assertTrue(shownTexts(mine).containsAll(Arrays.asList("待确认", "待开始", "待提现")));
        Activity order = open(mine, morning);
        click(order, "接受");
        // order is reassigned further down, so the lambda needs this final copy.
        final Activity confirming = order;
        waitFor(() -> shownTexts(confirming).contains("等待支付"));
        Answer<BaseResultBean> confirmed = new Answer<>();
        // Result "0" with an empty reason confirms the order; the refusal in OrderStatesTest sends
        // "1" with a reason.
        RequestCentre.getInstance().playerConfirmOrder(paid, "0", "", confirmed);
        confirmed.await();

        loginAs(booker);
        order = open(myOrders(), morning);
        waitShown(order, "取消");
        click(order, "取消");
        waitShown(order, "已取消");

        ApiServer.markPaid(paid);
        order = open(myOrders(), afternoon);
        click(order, "退款");
        // The dialog's right button confirms the refund request.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_right).performClick();
        final Activity refund = next(order);
        refund.findViewById(R.id.radioButton2).performClick();
        click(refund, "提交");
        waitFor(refund::isFinishing);
        // Robolectric does not return results between activities by itself, so the refund screen's
        // result is handed to the order screen by hand.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(refund).getResultCode(), shadowOf(refund).getResultIntent());
        waitShown(order, "退款申请中");

        mine = myOrders();
        waitShown(mine, morning);
        swipeDelete(mine, morning);
        // shows with false waits until the morning row has left the list.
        waitFor(shows(mine.getWindow().getDecorView(), morning, false));
    }
}
