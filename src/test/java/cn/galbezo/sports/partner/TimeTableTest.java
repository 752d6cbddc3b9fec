/*
 * Sets and cancels a rest slot in the partner's time table, and checks it both on the screen and
 * on the server. tomorrow() opens the table from the settings each time it is called, so a second
 * call shows reloaded data rather than views already on screen. status() and setBar() read a slot
 * and drive the bar that appears once a slot is clicked. restEntries() fetches the week from the
 * server and picks tomorrow's list.
 */
package cn.galbezo.sports.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.partner.PartnerSetActivity;
import cn.galbezo.sports.activity.partner.TimeTableActivity;
import cn.galbezo.sports.entity.response.bean.PlayerDatetimeMapBean;
import cn.galbezo.sports.entity.response.domain.PlayerDateTime;
import cn.galbezo.sports.fragment.training.TimeTableFragment;
import cn.galbezo.sports.request.RequestCentre;

public class TimeTableTest extends PartnerApplyTestBase {

    /** The time table opened from the settings, on tomorrow's page; its slot cells. */
    static ViewGroup tomorrow(PartnerSetActivity set) throws Exception {
        // Each call starts a new TimeTableActivity from the settings.
        set.findViewById(R.id.linearlayout_time_table).performClick();
        TimeTableActivity table = next(set);
        ViewPager pager = (ViewPager) table.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null);
        // Page 1 is tomorrow. Jumping there without smooth scrolling, then settling, gives its
        // fragment a view to search.
        pager.setCurrentItem(1, false);
        waitFor(() -> true);
        // Pages are told apart by their position argument, not by their order in the fragment
        // manager.
        for (Fragment f : table.getSupportFragmentManager().getFragments()) {
            if (f instanceof TimeTableFragment && f.getArguments().getInt("position") == 1) {
                return (ViewGroup) f.getView().findViewById(R.id.gridView);
            }
        }
        throw new AssertionError("no page for tomorrow");
    }

    static String status(ViewGroup slots, int i) {
        TextView status = (TextView) slots.getChildAt(i).findViewById(R.id.textView_status);
        // A hidden status counts as an empty slot, whatever text it still holds.
        return status.getVisibility() == View.VISIBLE ? status.getText().toString() : "";
    }

    static void setBar(ViewGroup slots, String action) throws Exception {
        View bar = slots.getRootView().findViewById(R.id.textView_set);
        // The bar's label names the action a click will take, so checking it first proves the
        // slot's state before acting.
        assertEquals(action, ((TextView) bar).getText().toString());
        bar.performClick();
        // The test knows the click was handled once the bar is hidden.
        waitFor(() -> slots.getRootView().findViewById(R.id.linearlayout_set).getVisibility() == View.GONE);
    }

    /** A partner sets tomorrow morning to rest, sees it again after a reload, and cancels it. */
    @Test
    public void setAndCancelRest() throws Exception {
        PartnerSetActivity set = PartnerSetTest.openSettings("13700000721");
        ViewGroup slots = tomorrow(set);
        // Tomorrow has three slots; index 0 is the morning this test uses.
        assertEquals(3, slots.getChildCount());
        slots.getChildAt(0).performClick();
        setBar(slots, "设为休息");
        assertEquals("休息", status(slots, 0));
        // The server now holds exactly one entry for tomorrow.
        assertEquals(1, restEntries().size());

        // Reopened so that the rest status has to come from the reload.
        ViewGroup again = tomorrow(set);
        assertEquals("休息", status(again, 0));
        assertEquals("", status(again, 1));
        again.getChildAt(0).performClick();
        setBar(again, "取消休息");
        assertEquals("", status(again, 0));
        assertTrue(restEntries().isEmpty());
    }

    /** Tomorrow's entries on the server. */
    static List<PlayerDateTime> restEntries() throws Exception {
        PlayerDatetimeMapBean week = answer(cb -> RequestCentre.getInstance().getPlayerDatetimeListByMid(cb));
        // The keys are sorted as strings and the second is taken as tomorrow, to match page 1 of
        // the pager.
        List<String> dates = new ArrayList<>(week.getPlayerDatetimeMap().keySet());
        java.util.Collections.sort(dates);
        Map<String, List<PlayerDateTime>> map = week.getPlayerDatetimeMap();
        return map.get(dates.get(1));
    }
}
