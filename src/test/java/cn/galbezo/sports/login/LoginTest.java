package cn.galbezo.sports.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apiserver.ApiServer;
import cn.galbezo.sports.R;
import cn.galbezo.sports.SportsTestBase;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.WelcomeActivity;
import cn.galbezo.sports.activity.login_register.WebViewActivity;
import cn.galbezo.sports.activity.me.MySettingActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.login.view.activity.LoginMainActivity;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.util.CheckLoginUtil;

public class LoginTest extends SportsTestBase {

    @After
    public void clearSignIns() {
        System.clearProperty("sports.signin.weibo");
        System.clearProperty("sports.signin.qq");
        System.clearProperty("sports.signin.weixin");
        LoadingDialog.alert = null; // its window belongs to this test's application
    }

    /** L1: log in from a screen that needs a member, log out in the settings, log in again. */
    @Test
    public void logInLogOutLogInAgain() throws Exception {
        String mid = signUp("13300000001", "登录甲").getMemberInfo().getMid();
        MainActivity main = startApp();
        LoginMainActivity login = openLogin(main);
        logIn(login, "13300000001", "123456");
        assertEquals(mid, member().getMid());
        assertFalse(main.isFinishing());

        click(main, R.id.textview_tab_me);
        click(main, "设置");
        MySettingActivity settings = next(main);
        click(settings, R.id.textview_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_right).performClick();
        assertTrue(settings.isFinishing());
        assertNull(member());

        logIn(openLogin(main), "13300000001", "123456");
        assertEquals(mid, member().getMid());
    }

    /** L5: the login screen opens the user agreement. */
    @Test
    public void agreementPageOpens() throws Exception {
        LoginMainActivity login = openLogin(startApp());
        click(login, R.id.textView_user_negotiate);
        WebViewActivity web = next(login);
        assertTrue(shownTexts(web).contains("用户协议"));
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("agreement.html"));
    }

    /** The login checks: empty phone, empty password, phone format, then the server's messages. */
    @Test
    public void loginChecksAndServerMessages() throws Exception {
        signUp("13300000002", "登录乙");
        LoginMainActivity login = openLogin(startApp());
        String[][] cases = {{"", "123456", "手机号码不能为空"}, {"13300000002", "", "密码不能为空"},
                {"1330000000", "123456", "手机号码格式不对，请重新输入"}, {"13300000002", "654321", "密码错误"},
                {"13300000099", "123456", "该手机号未注册"}};
        for (final String[] c : cases) {
            ShadowToast.reset();
            type(login, R.id.edittext_username, c[0]);
            type(login, R.id.edittext_password, c[1]);
            login.findViewById(R.id.textview_login_btn).performClick();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return c[2].equals(ShadowToast.getTextOfLatestToast());
                }
            });
        }
        assertFalse(login.isFinishing());
        assertNull(member());
    }

    // ---------------------------------------------------------------- helpers

    /** The app's start with no member logged in: the splash registers the device; then the main screen. */
    static MainActivity startApp() throws Exception {
        SportApplication.getInstance().cleanLoginInfo();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !RequestCentre.getInstance().getDeviceTokenString().isEmpty();
            }
        });
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A screen that needs a member: the messages tab's system notices row opens the login. */
    static LoginMainActivity openLogin(MainActivity main) throws Exception {
        click(main, R.id.textview_tab_message);
        click(main, "系统消息");
        return next(main);
    }

    static void logIn(final LoginMainActivity login, String mobile, String password) throws Exception {
        type(login, R.id.edittext_username, mobile);
        type(login, R.id.edittext_password, password);
        click(login, R.id.textview_login_btn);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    static MemberInfo member() {
        return CheckLoginUtil.checkUserLoginStatus(false, null);
    }

    static Fragment shown(LoginMainActivity login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.layout_content);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view with this text, or the nearest clickable parent. */
    static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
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
}
