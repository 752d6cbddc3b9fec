package cn.galbezo.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import cn.galbezo.sports.activity.WelcomeActivity;
import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.IMHelper;
import cn.galbezo.sportslibrary.util.CharsetUtils;

/**
 * Starts the API server replacement on this machine and points the app at it; helpers to follow
 * the app from screen to screen while its answers arrive on other threads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SportsTestBase.FreshProcessApplication.class)
public abstract class SportsTestBase {
    /**
     * Each test is a new start of the app: the app's process-wide singletons, which would
     * otherwise keep the previous test's application, are dropped before it is created.
     */
    public static class FreshProcessApplication extends SportApplication {
        @Override
        public void onCreate() {
            String[][] singletons = {{"cn.galbezo.sportslibrary.util.SharedPreferencesUtils", "sharedPreferencesUtils"},
                    {"cn.galbezo.sportslibrary.util.LocationHelper", "locationHelper"},
                    {"cn.galbezo.sports.util.DbHelper", "dbHelper"}, {"cn.galbezo.sports.util.DbHelper", "daoConfig"},
                    {"cn.galbezo.sports.util.ToastUtil", "instance"},
                    {"cn.galbezo.sports.util.RecordVoiceHelper", "recordVoiceHelper"},
                    {"cn.galbezo.sports.util.ShareSinaHelper", "shareSinaHelper"},
                    {"cn.galbezo.sports.util.ShareWeixinHelper", "shareWeixinHelper"},
                    {"cn.galbezo.sports.util.ShareQQHelper", "shareQQHelper"},
                    {"cn.galbezo.sports.dialog.ReloginDialog", "reloginDialog"},
                    {"cn.galbezo.sports.dialog.LoadingDialog", "alert"},
                    {"cn.galbezo.sports.activity.login_register.UserLoginController", "userLoginController"},
                    {"cn.galbezo.sports.request.RequestCentre", "requestCentre"}};
            try {
                for (String[] singleton : singletons) {
                    java.lang.reflect.Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                    field.setAccessible(true);
                    field.set(null, null);
                }
                enableClicks();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        if (port == 0) {
            port = ApiServer.start(0).getAddress().getPort();
        }
        System.setProperty("sports.api.root", "http://127.0.0.1:" + port + "/");
        System.setProperty("sports.location", "39.983,116.316,北京市,北京市,海淀区,北京市海淀区中关村大街1号");
    }

    /**
     * A new member, registered through the app's requests with the SMS code from the server's log
     * and logged in (member data, token and IM) as the login screens do. The password is "123456".
     */
    public static MemberInfoBean signUp(final String mobile, String nickName) throws Exception {
        return signUp(mobile, nickName, "BASK");
    }

    /** A new member as above, with these ball types ("" for none). */
    public static MemberInfoBean signUp(final String mobile, String nickName, String loveBalls) throws Exception {
        final Activity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return splash.isFinishing() && !RequestCentre.getInstance().getDeviceTokenString().isEmpty();
            }
        });
        // The screen the splash opened (the guide or the main screen) is not shown here.
        shadowOf(splash).getNextStartedActivity();
        final Object[] answer = new Object[1];
        RequestCentre.getInstance().getSmsCode(mobile, "1", new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean data) {
                answer[0] = data;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        answer[0] = null;
        RequestCentre.getInstance().register(mobile, nickName, CharsetUtils.getStringBy32vBitMD5("123456"), "1", loveBalls,
                "北京", "", ApiServer.lastSmsCode(mobile, "1"), null, null, null, null, null, new SportCallback<MemberInfoBean>() {
                    @Override
                    public void getCallbackData(MemberInfoBean data) {
                        answer[0] = data;
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        MemberInfoBean bean = (MemberInfoBean) answer[0];
        UserLoginController.getInstance().saveUseInfo(bean);
        final boolean[] imDone = new boolean[1];
        IMHelper.loginToIMWithRegister(bean.getMemberInfo().getMid(), bean.getPushAccount().getPushPassWord(),
                new android.os.Handler() {
                    @Override
                    public void handleMessage(android.os.Message msg) {
                        imDone[0] = true;
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return imDone[0];
            }
        });
        SportApplication.getInstance().cleanUserInfo();
        return bean;
    }

    /** The app from its start: the splash, on a first run the guide to its last page, then the main screen. */
    public static cn.galbezo.sports.activity.MainActivity launchApp() throws Exception {
        Activity screen = next(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        if (screen instanceof cn.galbezo.sports.activity.LeadPageActivity) {
            lastGuidePage(screen).performClick();
            screen = next(screen);
        }
        return (cn.galbezo.sports.activity.MainActivity) screen;
    }

    /** The guide's last page, the only one that takes a tap. */
    public static View lastGuidePage(Activity guide) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) return pager.getChildAt(i);
        }
        throw new AssertionError("last page not shown");
    }

    /**
     * ButterKnife's click debouncing is switched on again by a message posted to the clicked view,
     * which a view taken off its window before it runs, or a test ending first, leaves unrun.
     */
    static void enableClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field debouncing = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        debouncing.setAccessible(true);
        debouncing.set(null, true);
    }

    /** A test ends settled, so that no late answer lands in the next test's app. */
    @After
    public void endSettled() throws Exception {
        settle();
    }

    /** Waits until each request sent is answered and the answer has run on the main thread. */
    public static void settle() throws Exception {
        waitFor(() -> {
            if (requestsInFlight()) return false;
            shadowOf(Looper.getMainLooper()).idle();
            return !requestsInFlight();
        });
    }

    /** An OkHttp call is being sent, answered, or handing its answer to the main thread. */
    private static boolean requestsInFlight() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals("com.squareup.okhttp.Call$AsyncCall")) return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            enableClicks();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** The logged-in member's friends, stored on the device as the address book stores them. */
    public static void storeFriends(MemberInfoBean me) throws Exception {
        final List<RelationMember> friends = new ArrayList<>();
        RequestCentre.getInstance().getFriendListOfPage(new SportCallback<RelationMemberListBean>() {
            @Override
            public void getCallbackData(RelationMemberListBean data) {
                friends.addAll(data.getRelationMembers());
            }
        });
        waitFor(() -> !friends.isEmpty());
        for (RelationMember m : friends) m.setMymid(me.getMemberInfo().getMid());
        DbHelper.getInstance(SportApplication.getInstance()).saveAll(friends);
    }

    /** Runs the step while the server can't be reached, and returns what it gives. */
    public static <T> T withoutServer(Callable<T> step) throws Exception {
        String root = System.getProperty("sports.api.root");
        System.setProperty("sports.api.root", "http://127.0.0.1:1/");
        try {
            return step.call();
        } finally {
            System.setProperty("sports.api.root", root);
        }
    }

    /** Stores on the device one more friend of the logged-in member, sent without a spell name or photo. */
    public static void storeBareFriend(MemberInfoBean me, String nickName) {
        RelationMember bare = new RelationMember();
        bare.setMid("bare-" + nickName);
        bare.setNickName(nickName);
        bare.setSpellName("");
        bare.setMymid(me.getMemberInfo().getMid());
        DbHelper.getInstance(SportApplication.getInstance()).saveAll(java.util.Collections.singletonList(bare));
    }

    /**
     * Creates the screen and checks that its friend list, sorted on another thread, stays empty
     * until the main thread runs; once it does, the friends show.
     */
    public static void friendListFilledOnMainThread(Class<? extends Activity> screen, Intent intent, String... friends) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).create();
        ListView list = (ListView) controller.get().findViewById(R.id.list_view);
        Thread.sleep(300);
        assertEquals(0, list.getAdapter().getCount());
        controller.start().resume().visible();
        waitFor(() -> shownTexts(controller.get()).containsAll(Arrays.asList(friends)));
    }

    /** Waits for the activity to start another one, and starts it as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(final Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertNotNull(started[0].getComponent());
        Class<T> cls = (Class<T>) Class.forName(started[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts a person sees on the activity's screen. */
    public static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
