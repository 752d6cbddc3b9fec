/*
 * Checks the training tab of the main screen. Partners (grade 1) and coaches (grade 2) made by
 * player() appear in separate child fragments. The partner list hides and shows rows under its
 * ball, job and sex filters, the content-type switch moves the pager, and the map screen fills its
 * cards. A second test removes every location source to see the coach grid stop refreshing and ask
 * for the location setting. All views are found through BookingTestBase helpers by their shown
 * text.
 */
package cn.galbezo.sports.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.partner.PlayerMapActivity;
import cn.galbezo.sports.fragment.training.AccompanyingTrainingFragment;
import cn.galbezo.sports.fragment.training.PlayerListFragment;
import cn.galbezo.sports.fragment.training.TeachListFragment;
import com.pulltorefresh.lib.PullToRefreshLayout;

public class BookingBrowseTest extends BookingTestBase {

    /** Picks a row of the filter popup that is showing. */
    static void pick(String label) throws Exception {
        // Reads the list of the latest popup window the application has shown, so it must run
        // right after a filter header is clicked. Every row whose item equals the label is
        // clicked, with a null view and that row's position.
        ListView lv = (ListView) org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.gridview_container);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (label.equals(lv.getAdapter().getItem(i))) lv.performItemClick(null, i, 0);
        }
    }

    /** The training tab lists partners, coaches in a grid and on a map, filtered by ball, job and sex. */
    @Test
    public void browsePartnersAndCoaches() throws Exception {
        // 陪练甲 is a basketball partner marked as a student; 私教乙 is a football coach who is not.
        // These attributes are what the filters below hide and show.
        player("13600000101", "陪练甲", "1", "BASK", "true", "100");
        player("13600000102", "私教乙", "2", "FOOT", "false", "200");
        signUp("13600000103", "找陪练");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.textview_tab_training).performClick();
        Fragment training = fragment(main.getSupportFragmentManager(), AccompanyingTrainingFragment.class);
        View list = fragment(training.getChildFragmentManager(), PlayerListFragment.class).getView();
        View grid = fragment(training.getChildFragmentManager(), TeachListFragment.class).getView();
        waitFor(shows(list, "陪练甲", true));
        waitFor(shows(grid, "私教乙", true));
        // Each person appears only in the fragment for their grade.
        assertFalse(texts(list).contains("私教乙"));
        assertFalse(texts(grid).contains("陪练甲"));

        // For each header, the first choice excludes 陪练甲 and the second matches it. For example,
        // 足球 hides the basketball partner and 篮球 brings it back, so the list must hide and then
        // show the name each time.
        String[][] filters = {{"足球", "篮球"}, {"社会人士", "学生"}, {"女", "男"}};
        int[] headers = {R.id.linearlayout_ball_type, R.id.linearlayout_job, R.id.linearlayout_sex};
        for (int i = 0; i < 3; i++) {
            list.findViewById(headers[i]).performClick();
            pick(filters[i][0]);
            waitFor(shows(list, "陪练甲", false));
            list.findViewById(headers[i]).performClick();
            pick(filters[i][1]);
            waitFor(shows(list, "陪练甲", true));
        }
        // The content-type checkbox moves the content pager from page 0 to page 1.
        main.findViewById(R.id.checkbox_home_content_type).performClick();
        assertEquals(1, ((ViewPager) training.getView().findViewById(R.id.viewpager_content)).getCurrentItem());

        click(main, "地图");
        PlayerMapActivity map = next(main);
        final ViewPager cards = (ViewPager) map.findViewById(R.id.viewpage_detial);
        // Waits until the map's card pager holds at least one card and is on screen.
        waitFor(() -> cards.getAdapter().getCount() > 0 && cards.isShown());
    }

    /** Without a location fix the coach grid asks for the location setting and stops its pull indicator. */
    @Test
    public void coachGridWithoutLocation() throws Exception {
        // clearProperty returns the previous value; the finally block puts it back so later tests
        // keep their location fix.
        String fix = System.clearProperty("sports.location");
        try {
            signUp("13600000104", "无定位");
            // no fix kept either, as on a device whose location has been off since the app started
            cn.galbezo.sports.application.SportApplication.getInstance().getSharedPreferencesUtils().saveSharedPreferences("BDLocation", "");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.textview_tab_training).performClick();
            Fragment training = fragment(main.getSupportFragmentManager(), AccompanyingTrainingFragment.class);
            View grid = fragment(training.getChildFragmentManager(), TeachListFragment.class).getView();
            PullToRefreshLayout layout = (PullToRefreshLayout) grid.findViewById(R.id.refresh_view);
            // With no location, the grid's refresh must end by itself.
            waitFor(() -> !layout.isRefreshing());
            // The latest dialog is the prompt asking for the location permission.
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请打开定位权限"));
        } finally {
            System.setProperty("sports.location", fix);
        }
    }
}
