package cn.galbezo.sports.partner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.swipemenulistview.SwipeMenuListView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import cn.galbezo.sports.R;
import cn.galbezo.sports.SportsTestBase;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.activity.partner.AppointmentActivity;
import cn.galbezo.sports.activity.partner.MyAppointmentActivity;
import cn.galbezo.sports.activity.partner.PlayerInfoActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.MemberOrderBean;
import cn.galbezo.sports.entity.response.bean.MemberPlayerBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;

/**
 * Helpers of the booking tests: members, partners made through the app's requests, clicks by text.
 * A tall screen, so that lists show every partner and order the tests of this JVM made.
 */
@Config(qualifiers = "h6000dp")
public abstract class BookingTestBase extends SportsTestBase {

    /** The loading overlay is one static view; one left showing by an earlier test belongs to a window manager gone since. */
    @Before
    public void newLoadingOverlay() {
        LoadingDialog.alert = null;
    }

    /** Logs the member in as the login screens do. */
    static void loginAs(MemberInfoBean bean) {
        UserLoginController.getInstance().saveUseInfo(bean);
        SportApplication.getInstance().cleanUserInfo();
    }

    /** A new member who applies as partner (grade "1") or coach ("2"), approved by the server at the login that follows. */
    static MemberInfoBean player(String mobile, String name, String grade, String ball, String student, String price)
            throws Exception {
        MemberInfoBean bean = signUp(mobile, name);
        Answer<MemberPlayerBean> answer = new Answer<>();
        RequestCentre.getInstance().apply(null, null, null, null, null, null, null, null, null, null, null, null, null,
                grade, name, "180", "70", "1990-01-01", "教练", student, "110101199001011234", "中关村体育场",
                "39.984", "116.317", ball, "5", "一级", price, "本科", "体育大学", "简介", "擅长" + ball, mobile, "", "",
                "", "0", answer);
        if (!answer.await().getResult().isSuccess()) throw new AssertionError("apply failed");
        Answer<MemberInfoBean> login = new Answer<>();
        RequestCentre.getInstance().apply(RequestCentre.getInstance().getDeviceTokenString(), mobile, "123456", login);
        return login.await();
    }

    /** An answer of the server to one of the app's requests. */
    static class Answer<T> extends SportCallback<T> {
        T value;

        @Override
        public void getCallbackData(T data) {
            value = data;
        }

        T await() throws Exception {
            waitFor(() -> value != null);
            return value;
        }
    }

    static String day(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** An order of the logged-in member for a partner's half-days, made through the app's request; its code. */
    static String order(MemberInfoBean player, String date, boolean morning, boolean afternoon, boolean night)
            throws Exception {
        Answer<MemberOrderBean> answer = new Answer<>();
        RequestCentre.getInstance().createOrder(player.getMemberInfo().getMid(), "13600009999", "自备", "BASK", "100",
                "100", "中关村体育场", date, "116.317", "39.984", "中关村", "北京", "", "", morning, afternoon, night, answer);
        return answer.await().getMemberOrder().getOrderCode();
    }

    /** The partner, logged in, confirms the order through the app's request. */
    static void confirm(MemberInfoBean player, String code) throws Exception {
        loginAs(player);
        Answer<BaseResultBean> confirmed = new Answer<>();
        RequestCentre.getInstance().playerConfirmOrder(code, "0", "", confirmed);
        confirmed.await();
    }

    /** The main screen, with the screens the splashes of sign-ups started dropped. */
    static MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }

    /** My orders, opened from the me tab's order row. */
    static MyAppointmentActivity myOrders() throws Exception {
        MainActivity main = mainScreen();
        main.findViewById(R.id.textview_tab_me).performClick();
        main.findViewById(R.id.relativelayout_my_order).performClick();
        return next(main);
    }

    /** Opens an order from the list by its time text. */
    static Activity open(MyAppointmentActivity mine, String time) throws Exception {
        click(mine, time);
        return next(mine);
    }

    /** Taps the delete button of the swipe menu of the order row showing the text. */
    static void swipeDelete(Activity list, String text) {
        View row = withText(list.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof SwipeMenuListView)) row = (View) row.getParent();
        ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The profile of a listed partner or coach, opened from the training tab. */
    static PlayerInfoActivity profileOf(String name) throws Exception {
        MainActivity main = mainScreen();
        main.findViewById(R.id.textview_tab_training).performClick();
        // Only in the training tab: the other tabs stay alive beside it and may show the name too.
        for (android.support.v4.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof cn.galbezo.sports.fragment.training.AccompanyingTrainingFragment) click(tab.getView(), name);
        }
        return next(main);
    }

    /** The booking screen of the profile, with the n-th date of its week chosen. */
    static AppointmentActivity bookingOf(final PlayerInfoActivity info, final int day) throws Exception {
        waitFor(() -> shownTexts(info).contains("陪练详情") || shownTexts(info).contains("私教详情"));
        info.findViewById(R.id.linearlayout_order).performClick();
        final AppointmentActivity booking = next(info);
        final RecyclerView dates = (RecyclerView) booking.findViewById(R.id.pullableRecylerView);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dates.getAdapter() != null && dates.getAdapter().getItemCount() == 7 && dates.getChildCount() > day;
            }
        });
        dates.getChildAt(day).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return booking;
    }

    /** The shown view with exactly this text, or null. */
    static View withText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits for a view with the text and clicks it (or its clickable parent). */
    static void click(Activity activity, String text) throws Exception {
        click(activity.getWindow().getDecorView(), text);
    }

    static void click(final View root, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withText(root, text) != null;
            }
        });
        View v = withText(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown inside a view. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root == null || !root.isShown()) return out;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    static Callable<Boolean> shows(final View root, final String text, final boolean shown) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root).contains(text) == shown;
            }
        };
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) if (cls.isInstance(f)) return (T) f;
        throw new AssertionError(cls + " not added");
    }

    static void waitShown(final Activity activity, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownTexts(activity).contains(text);
            }
        });
    }
}
