/*
 * Checks what a player's paid order offers while it runs and once it is over. The current hour
 * picks a single half-day, and two orders for that half-day are booked ahead, confirmed and marked
 * paid. Their dates are then moved to today and to yesterday. Today's order must lead to the
 * service chat, and yesterday's to the withdraw screen.
 */
package cn.galbezo.sports.partner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

import java.util.Calendar;

import apiserver.ApiServer;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.activity.partner.WithDrawActivity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.request.RequestCentre;

public class OrderPlayerSideTest extends BookingTestBase {

    /** The player of a paid order contacts the service while its time runs and withdraws once it is over. */
    @Test
    public void runningOrderContactsServiceFinishedOneWithdraws() throws Exception {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // From 23:00 to 08:00 no half-day runs: then only the finished order is looked at.
        boolean runs = hour >= 8 && hour < 23;
        // For example, at 14:00 runs and afternoon are true, so the period is " 下午 "; at 02:00
        // runs is false and morning is used only for the finished order.
        boolean morning = hour < 13 || !runs, afternoon = runs && hour >= 13 && hour < 18, night = runs && hour >= 18;
        String period = morning ? " 上午 " : afternoon ? " 下午 " : " 晚上 ";
        MemberInfoBean player = player("13600000901", "陪练癸", "1", "BASK", "false", "100");
        signUp("13600000902", "进行人");
        // Both orders are booked for future days and are moved with setOrderDate only after they
        // are confirmed and paid.
        String running = order(player, day(1), morning, afternoon, night);
        String done = order(player, day(2), morning, afternoon, night);
        loginAs(player);
        // The orders are confirmed as the player before the server marks each one paid.
        for (String code : new String[]{running, done}) {
            Answer<BaseResultBean> confirmed = new Answer<>();
            RequestCentre.getInstance().playerConfirmOrder(code, "0", "", confirmed);
            confirmed.await();
            ApiServer.markPaid(code);
        }
        ApiServer.setOrderDate(running, day(0));
        ApiServer.setOrderDate(done, day(-1));

        Activity order;
        // Today's order is within its half-day only while runs holds, so only then is the running
        // order's service button checked.
        if (runs) {
            order = open(myOrders(), day(0).substring(5) + period);
            click(order, "联系客服");
            // The click must start ChatActivity, read from the component of the next started
            // intent.
            assertEquals(ChatActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        }
        order = open(myOrders(), day(-1).substring(5) + period);
        click(order, "提现");
        assertEquals(WithDrawActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }
}
