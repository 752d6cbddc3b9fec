/*
 * Start-up tests that drive the splash, guide and main screens under Robolectric against the local
 * API server the base class starts. The first test runs the splash twice in one app process. On
 * the first run it reaches the guide and fills the area table and the stored compete date. signUp
 * then registers a member, and on the second run the splash extends that member's token before the
 * main screen opens. The second test drives the guide directly, once as it is and once with the
 * MAIN_FLAG extra set to false.
 */
package cn.galbezo.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.Callable;

import cn.galbezo.sports.activity.LeadPageActivity;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.WelcomeActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.domain.Area;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;
import cn.galbezo.sports.util.CheckLoginUtil;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;

public class StartTest extends SportsTestBase {

    /**
     * A first run syncs the areas and opens the guide; a later run extends a member's token and
     * opens the main screen.
     */
    @Test
    public void launchOpensGuideThenMain() throws Exception {
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // next waits for the splash to start an activity and then builds that activity; on a first
        // run that activity is the guide.
        assertTrue(next(splash) instanceof LeadPageActivity);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The area sync answers on another thread, so the test polls the database until at
                // least one Area row is stored.
                List<?> areas = SportApplication.getInstance().getDbHelper().findAll(Selector.from(Area.class));
                return areas != null && !areas.isEmpty();
            }
        });
        // A stored length above two rules out an empty or very short value under the compete date
        // key.
        assertTrue(SportApplication.getInstance().getSharedPreferencesUtils().readSharedPreferences("date_compete").length() > 2);

        // The expiry taken right after sign-up is the baseline that the second splash run has to
        // beat.
        final long expiry = signUp("13100000001", "启动").getMemberToken().getExpiryTime();
        Activity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This passes only once the splash has stored a token whose expiry is later than
                // the baseline.
                return CheckLoginUtil.getToken("use_token").getExpiryTime() > expiry;
            }
        });
        MainActivity main = next(again);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewpager_main)).getAdapter().getCount());
    }

    /** The guide's last page opens the main screen; from About it only closes. */
    @Test
    public void guideLastPageOpensMain() throws Exception {
        LeadPageActivity guide = Robolectric.buildActivity(LeadPageActivity.class).setup().get();
        lastGuidePage(guide).performClick();
        assertTrue(next(guide) instanceof MainActivity);
        assertTrue(guide.isFinishing());

        // With MAIN_FLAG false the guide acts as the intro opened from About: the same tap must
        // finish it without starting another screen.
        LeadPageActivity intro = Robolectric.buildActivity(LeadPageActivity.class,
                new android.content.Intent().putExtra(LeadPageActivity.MAIN_FLAG, false)).setup().get();
        lastGuidePage(intro).performClick();
        // getNextStartedActivity gives null when nothing was started, which shows that no main
        // screen was opened.
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertTrue(intro.isFinishing());
    }
}
