/*
 * Checks the slot rules of the booking screen against a coach who charges 80 per hour. Another
 * member first takes 14:00-15:00 tomorrow through a direct request, so the later booker meets a
 * taken hour, then changes date and books three free hours.
 */
package cn.galbezo.sports.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.partner.AppointmentActivity;
import cn.galbezo.sports.activity.partner.CreateOrderActivity;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.MemberOrderBean;
import cn.galbezo.sports.request.RequestCentre;

public class BookingRulesTest extends BookingTestBase {

    /**
     * The booking screen's time text: the date, then the chosen range.
     */
    static String time(AppointmentActivity booking) {
        return ((TextView) booking.findViewById(R.id.textView_time)).getText().toString();
    }

    /** Slots: only free, adjoining hours form a booking; a new date clears the choice and its price; the total is unit price times slots. */
    @Test
    public void slotChoosingAndPrice() throws Exception {
        MemberInfoBean coach = player("13600000701", "私教辛", "2", "TENN", "false", "80");
        signUp("13600000702", "先约者");
        Answer<MemberOrderBean> taken = new Answer<>();
        // Two hours at 80 each, sent as a total of 160, which the server keeps.
        RequestCentre.getInstance().createOrder(coach.getMemberInfo().getMid(), "13600000702", "自备", "TENN", "80",
                "160", "球场", day(1), "116.3", "39.9", "中关村", "北京", "14:00", "15:00", false, false, false, taken);
        assertEquals(160, taken.await().getMemberOrder().getTotalPrice());
        signUp("13600000703", "后约者");
        AppointmentActivity booking = bookingOf(profileOf("私教辛"), 1);
        click(booking, "11:00");
        // 09:00 does not adjoin 11:00, so the choice starts over at 09:00.
        click(booking, "09:00");
        assertTrue(time(booking), time(booking).endsWith(" 09:00"));
        click(booking, "10:00");
        // 14:00 is taken and does not adjoin 10:00, so the range stays 09:00-10:00.
        click(booking, "14:00");
        assertTrue(time(booking), time(booking).endsWith(" 09:00-10:00"));

        ((RecyclerView) booking.findViewById(R.id.pullableRecylerView)).getChildAt(2).performClick();
        // The third date is chosen, which clears the choice. The time text falls back to MM-dd and
        // a space: substring(5) drops the yyyy- part.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day(2).substring(5) + " ", time(booking));
        booking.findViewById(R.id.linearlayout_order).performClick();
        // Ordering with no slot is refused with a toast and starts no screen.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(booking).getNextStartedActivity());

        // On that date 14:00 is free; three adjoining hours at 80 give ¥240.
        click(booking, "14:00");
        click(booking, "15:00");
        click(booking, "16:00");
        booking.findViewById(R.id.linearlayout_order).performClick();
        CreateOrderActivity create = next(booking);
        assertTrue(shownTexts(create).contains("¥240"));
    }
}
