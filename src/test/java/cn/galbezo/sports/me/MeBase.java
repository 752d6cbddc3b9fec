/*
 * Gives the me-tab tests shared helpers on top of SportsTestBase. answer turns a callback request
 * into a returned value, and meTab opens the main screen on its me tab. click, clickInDialog and
 * find locate a shown view by its exact text and click it. The search runs depth first in child
 * order, so the first match wins, and each click ends with waitFor so later steps see what it
 * caused.
 */
package cn.galbezo.sports.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

import cn.galbezo.sports.R;
import cn.galbezo.sports.SportsTestBase;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.request.SportCallback;

/** Helpers of the me tab's tests: wait for one request's answer, click a view by its text. */
public abstract class MeBase extends SportsTestBase {

    /** Sends one request through RequestCentre and returns its answer. */
    @SuppressWarnings("unchecked")
    static <T> T answer(Consumer<SportCallback<T>> send) throws Exception {
        // A one-slot array lets the anonymous callback store the answer; the wait ends only on a
        // non-null value, so a null answer never ends it.
        final Object[] box = new Object[1];
        send.accept(new SportCallback<T>() {
            @Override
            public void getCallbackData(T data) {
                box[0] = data;
            }
        });
        waitFor(() -> box[0] != null);
        return (T) box[0];
    }

    /** The main screen on its me tab. */
    static MainActivity meTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.textview_tab_me).performClick();
        waitFor(() -> true);
        return main;
    }

    /** Clicks the shown view with this text, or its nearest clickable parent. */
    static void click(View root, String text) throws Exception {
        final View[] found = new View[1];
        try {
            // The assignment inside the condition keeps the latest search, so found[0] holds the
            // match once the wait succeeds; a timeout's AssertionError is replaced by one naming
            // the missing text.
            waitFor(() -> (found[0] = find(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no view shows " + text);
        }
        View v = found[0];
        // Climbs to the first clickable ancestor, but a row inside an AdapterView is clicked with
        // performItemClick at its position, because the list, not the row, delivers item clicks.
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                waitFor(() -> true);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        waitFor(() -> true);
    }

    static Activity click(Activity activity, String text) throws Exception {
        click(activity.getWindow().getDecorView(), text);
        return activity;
    }

    static void clickInDialog(String text) throws Exception {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), text);
    }

    static View find(View view, String text) {
        // A hidden view is skipped with its whole subtree, and only the full text matches, so a
        // partial text finds nothing.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text shown after the label (a row's count or value). */
    static String after(Activity activity, String label) {
        java.util.List<String> texts = shownTexts(activity);
        // The label must be shown and not last; if it is absent, indexOf gives -1 and the first
        // shown text comes back.
        return texts.get(texts.indexOf(label) + 1);
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
