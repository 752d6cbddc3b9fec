/*
 * Checks the states a booker sees for three orders on the same day: morning refused, afternoon
 * never confirmed and moved into the past, and evening confirmed and paid. The player's answers
 * come first, then the booker's notices, the list labels, the re-booking buttons of the refused
 * and lapsed orders, an early review request and a refused delete. The orders are told apart only
 * by the period words in their rows.
 */
package cn.galbezo.sports.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;
import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.partner.AppointmentActivity;
import cn.galbezo.sports.activity.partner.MyAppointmentActivity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.NotifyMessageListBean;
import cn.galbezo.sports.entity.response.bean.PlayerReviewBean;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;
import cn.galbezo.sports.request.RequestCentre;

public class OrderStatesTest extends BookingTestBase {

    /** The booker is told of the refusal and the confirmation; refused and lapsed orders offer a new booking; a paid order can't be reviewed before its time nor deleted. */
    @Test
    public void orderStates() throws Exception {
        MemberInfoBean player = player("13600000801", "陪练壬", "1", "BASK", "false", "100");
        MemberInfoBean booker = signUp("13600000802", "状态人");
        String date = day(1), past = day(-1);
        String refused = order(player, date, true, false, false);
        String lapsed = order(player, date, false, true, false);
        String paid = order(player, date, false, false, true);
        loginAs(player);
        Answer<BaseResultBean> refuse = new Answer<>(), confirm = new Answer<>();
        // Result "1" with a reason refuses the order; "0" with no reason confirms the evening one.
        RequestCentre.getInstance().playerConfirmOrder(refused, "1", "没空", refuse);
        RequestCentre.getInstance().playerConfirmOrder(paid, "0", "", confirm);
        // Both requests are sent before either is awaited, and both must succeed.
        assertTrue(refuse.await().getResult().isSuccess() && confirm.await().getResult().isSuccess());
        ApiServer.markPaid(paid);
        // Moving the unconfirmed order into the past turns it into a lapsed one.
        ApiServer.setOrderDate(lapsed, past);

        loginAs(booker);
        Answer<NotifyMessageListBean> notices = new Answer<>();
        RequestCentre.getInstance().getNotifyMessageList(notices);
        List<String> titles = new ArrayList<>();
        for (NotifyMessage notice : notices.await().getNotifyMessages()) titles.add(notice.getNotifyTitle());
        // The titles are printed in the failure message, so a missing notice shows what did
        // arrive.
        assertTrue(titles.toString(), titles.containsAll(Arrays.asList("预约被拒绝", "预约已确认")));
        MyAppointmentActivity mine = myOrders();
        waitShown(mine, "对方已拒绝");
        assertTrue(shownTexts(mine).contains("失效"));
        Activity order = open(mine, date.substring(5) + " 上午 ");
        waitShown(order, "对方已拒绝");
        click(order, "重新预约");
        assertTrue(next(order) instanceof AppointmentActivity);
        // The lapsed afternoon order now sits under yesterday's date.
        order = open(myOrders(), past.substring(5) + " 下午 ");
        waitShown(order, "已失效");
        // The button is clicked twice to show that it starts a new booking again after the first
        // one.
        for (int i = 0; i < 2; i++) {
            click(order, "重新预约");
            assertTrue(next(order) instanceof AppointmentActivity);
        }

        Answer<PlayerReviewBean> early = new Answer<>();
        // The paid order is still set for tomorrow, so the server turns the review down with this
        // message.
        RequestCentre.getInstance().addPlayerComment(player.getMemberInfo().getMid(), "很好", "5", "0", paid, early);
        assertEquals("陪练结束后才能评价", early.await().getResult().getErrorMsg());
        mine = myOrders();
        String night = date.substring(5) + " 晚上 ";
        waitShown(mine, night);
        swipeDelete(mine, night);
        // The dialog's right button confirms the delete; the server refuses it with a toast, and
        // the row stays in the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_right).performClick();
        waitFor(() -> "进行中的订单不能删除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withText(mine.getWindow().getDecorView(), night) == null);
    }
}
