/*
 * Books a coach end to end. Two adjoining slots on the date after today form the range
 * 09:00-10:00, the order form prices them, and submitting opens the order's screen with the total
 * and without 接受.
 */
package cn.galbezo.sports.partner;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.partner.AppointmentActivity;
import cn.galbezo.sports.activity.partner.CreateOrderActivity;
import cn.galbezo.sports.activity.partner.PlayerOrderActivity;

public class BookingOrderTest extends BookingTestBase {

    /** A member books two hours of a coach for tomorrow; the order is created and shown. */
    @Test
    public void bookTwoSlotsCreateAndShowOrder() throws Exception {
        player("13600000301", "私教丁", "2", "BASK", "false", "150");
        signUp("13600000302", "约私教");
        AppointmentActivity booking = bookingOf(profileOf("私教丁"), 1);
        click(booking, "09:00");
        click(booking, "10:00");
        String time = ((TextView) booking.findViewById(R.id.textView_time)).getText().toString();
        assertTrue(time, time.endsWith("09:00-10:00"));
        booking.findViewById(R.id.linearlayout_order).performClick();
        CreateOrderActivity create = next(booking);
        // 150 per hour for two slots gives ¥300.
        assertTrue(shownTexts(create).contains("¥300"));
        click(create, "提交订单");
        Activity order = next(create);
        // Submitting leads straight to the order's own screen.
        assertTrue(order.toString(), order instanceof PlayerOrderActivity);
        waitShown(order, "私教丁");
        List<String> shown = shownTexts(order);
        // The booker's view of the new order shows the total, formatted as ¥ 300元, and no 接受 text.
        assertTrue(shown.toString(), shown.contains("¥ 300元") && !shown.contains("接受"));
    }
}
