/*
 * Pays for an evening order through the pay screen with Billing.testPaid set, then tells the
 * server the order is paid. It moves the booked date into the past and submits a four-star review
 * with text from the order screen. It checks that the review shows on the order, on the player's
 * profile and in the profile's review list.
 */
package cn.galbezo.sports.partner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import billing.Billing;
import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.partner.PayActivity;
import cn.galbezo.sports.activity.partner.PlayerInfoActivity;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;

public class OrderReviewTest extends BookingTestBase {

    /** With a test-only "paid" and the booked time past, the booker reviews the order; the review shows on the profile. */
    @Test
    public void reviewFinishedOrder() throws Exception {
        MemberInfoBean player = player("13600000601", "陪练庚", "1", "BASK", "false", "100");
        MemberInfoBean booker = signUp("13600000602", "评价人");
        // false, false, true books only the evening, one half-day at 100, hence the ¥100 the pay
        // screen must show.
        String code = order(player, day(1), false, false, true);
        confirm(player, code);

        loginAs(booker);
        Activity order = open(myOrders(), day(1).substring(5) + " 晚上 ");
        click(order, "立即支付");
        PayActivity pay = next(order);
        waitShown(pay, "¥100");
        // testPaid is static; the finally block clears it even if the payment fails, so later
        // tests see normal billing.
        Billing.testPaid = true;
        try {
            click(pay, "确认支付");
            waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
            // The server is told of the payment as the payment service would tell it; the screen's
            // success alone is not what the later steps check.
            ApiServer.markPaid(code);
            // After success the pay screen opens the order again, and that screen is used from
            // here on.
            order = next(pay);
        } finally {
            Billing.testPaid = false;
        }
        waitShown(order, "已支付");
        ApiServer.setOrderDate(code, day(-1));

        order = open(myOrders(), day(-1).substring(5) + " 晚上 ");
        click(order, "立即评价");
        Activity comment = next(order);
        ((RatingBar) comment.findViewById(R.id.room_ratingbar)).setRating(4);
        ((EditText) comment.findViewById(R.id.editText_content)).setText("准时耐心");
        click(comment, "提交评价");
        waitFor(comment::isFinishing);
        // Robolectric does not deliver the result on its own, so the review screen's result is
        // passed to the order screen, which then shows it as reviewed.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        waitShown(order, "已评价");

        PlayerInfoActivity info = profileOf("陪练庚");
        waitShown(info, "准时耐心");
        // The link counts one review, the one just written.
        click(info, "1条评论");
        Activity reviews = next(info);
        waitShown(reviews, "准时耐心");
    }
}
