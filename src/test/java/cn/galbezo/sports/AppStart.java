package cn.galbezo.sports;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.galbezo.sports.activity.WelcomeActivity;

/**
 * The start command (README): launches the launcher activity against the API server replacement,
 * lets the splash finish and prints the screen it reaches.
 */
public class AppStart extends SportsTestBase {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Activity screen = next(splash);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : shownTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}
