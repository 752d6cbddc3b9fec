/*
 * Robolectric tests drive login, registration, password reset and QQ, Weibo and WeChat sign-in
 * through the app's real activities and fragments, against an ApiServer that records the SMS codes
 * it sends and the queries it receives. Each test starts the app through its splash screen, opens
 * the login from a screen that needs a member, then types, clicks and waits on Callable conditions
 * until a fragment, toast, finished screen or IM login appears. Every typing or clicking helper
 * idles the main looper afterwards, so posted work runs before the next step. Tests share the
 * saved member, which member() reads, the IM client and the sign-in system properties;
 * clearSignIns resets state that would otherwise carry into the next test.
 */
package cn.galbezo.sports.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apiserver.ApiServer;
import cn.galbezo.sports.R;
import cn.galbezo.sports.SportsTestBase;
import cn.galbezo.sports.activity.ImageCropperActivity;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.WelcomeActivity;
import cn.galbezo.sports.activity.login_register.WebViewActivity;
import cn.galbezo.sports.activity.me.MySettingActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.login.view.activity.LoginMainActivity;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.util.CheckLoginUtil;
import cn.galbezo.sports.util.ShareWeixinHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.wxapi.WXEntryActivity;
import cn.jpush.im.android.api.JMessageClient;

public class LoginTest extends SportsTestBase {

    /**
     * Runs after each test. The three sign-in properties are set only by the third-party test and
     * would otherwise steer later sign-ins. The static dialog and helper fields would still hold
     * objects from the previous test's application.
     */
    @After
    public void clearSignIns() throws Exception {
        System.clearProperty("sports.signin.weibo");
        System.clearProperty("sports.signin.qq");
        System.clearProperty("sports.signin.weixin");
        // One application a process in the app; here each test has its own.
        LoadingDialog.alert = null;
        // The static field is cleared through reflection; passing null as the target to set works
        // because the field is static.
        java.lang.reflect.Field weixin = ShareWeixinHelper.class.getDeclaredField("shareWeixinHelper");
        weixin.setAccessible(true);
        weixin.set(null, null);
    }

    /**
     * Log in from a screen that needs a member, log out in the settings; the me tab and its
     * header then open the login, and logging in there shows the member on the me tab.
     */
    @Test
    public void logInLogOutLogInAgain() throws Exception {
        // The member is created on the server before the app starts, and its mid is kept so both
        // logins can be checked against it.
        String mid = signUp("13300000001", "登录甲").getMemberInfo().getMid();
        MainActivity main = startApp();
        LoginMainActivity login = openLogin(main);
        logIn(login, "13300000001", "123456");
        assertEquals(mid, member().getMid());
        // A successful login finishes only the login screen; the main screen it returned to stays
        // open.
        assertFalse(main.isFinishing());

        click(main, R.id.textview_tab_me);
        click(main, "设置");
        MySettingActivity settings = next(main);
        click(settings, R.id.textview_exit);
        // The exit asks for confirmation in a dialog, and its right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_right).performClick();
        assertTrue(settings.isFinishing());
        // Logging out clears both the saved member and the IM user.
        assertNull(member());
        assertNull(JMessageClient.getMyInfo());

        final MainActivity me = main;
        // The me tab refreshes asynchronously, so the test waits for its logged-out text before
        // going on.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownTexts(me).contains("未登录");
            }
        });
        click(main, R.id.textview_tab_me);
        // While logged out, the me tab itself starts a login. That screen is taken off the queue
        // and left unused, so the header click below gets a login of its own.
        loginFrom(main);
        click(main, R.id.relativelayout_my_info);
        logIn(loginFrom(main), "13300000001", "123456");
        assertEquals(mid, member().getMid());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownTexts(me).contains("登录甲");
            }
        });
        // After logging in from the header, the main pager is still on page 3, the page the me tab
        // selected.
        assertEquals(3, ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());
    }

    /** A new member registers with the SMS code the server logged and lands logged in on the main screen. */
    @Test
    public void registerWithSmsCode() throws Exception {
        MainActivity main = startApp();
        LoginMainActivity login = openLogin(main);
        click(login, R.id.instant_rigister);
        type(login, R.id.edittext_username, "13300000010");
        type(login, R.id.edittext_password, "abc123");
        // Next with a valid phone and password moves to the SMS code screen, which has the server
        // send a type "1" code.
        click(login, R.id.textview_next_btn);
        String code = smsCode(login, "13300000010", "1");
        type(login, R.id.edittext_sms_code, code);
        click(login, R.id.textview_next_btn);
        // The "edit" fragment is the material screen that fillMaterial completes.
        waitForFragment(login, "edit");

        fillMaterial(login, "注册丙");
        click(login, R.id.textview_next_btn);
        waitFor(finished(login));

        MemberInfo me = member();
        assertEquals("注册丙", me.getNickName());
        assertEquals("1", String.valueOf(me.getSex()));
        // Fetching the member's small avatar from the picture URL checks that the cropped upload
        // is stored and served as an image.
        java.net.HttpURLConnection picture = (java.net.HttpURLConnection) new java.net.URL(
                URLHelper.getPicUrl(me.getUserPhoto().getImgSmall())).openConnection();
        assertTrue(picture.getContentType().startsWith("image/"));
        assertFalse(main.isFinishing());
        click(main, R.id.textview_tab_me);
        assertTrue(shownTexts(main).contains("注册丙"));
        // Registration also logs the new member in to the IM.
        waitForIm(me.getMid());
    }

    /**
     * A forgotten password is reset with an SMS code, which with the new password is not in the
     * request's URL; the new password logs in.
     */
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        signUp("13300000020", "找回丁");
        LoginMainActivity login = openLogin(startApp());
        click(login, R.id.textview_forget_password);
        type(login, R.id.edittext_username, "13300000020");
        click(login, R.id.textview_next_btn);
        // Password reset codes are logged under type "2", not the registration type "1".
        type(login, R.id.edittext_sms_code, smsCode(login, "13300000020", "2"));
        click(login, R.id.textview_next_btn);
        waitForFragment(login, "newpass");
        type(login, R.id.edittext_password, "new654321");
        click(login, R.id.textview_next_btn);
        waitForFragment(login, "login");
        // lastQuery gives the query string of the last request to that path. It is passed as the
        // assert message so a failure shows it.
        String query = ApiServer.lastQuery("signIn/findBackPassword.json");
        assertFalse(query, query.contains("password=") || query.contains("code="));
        logIn(login, "13300000020", "new654321");
        assertEquals("找回丁", member().getNickName());
    }

    /**
     * An unknown QQ account is linked to a member's phone with an SMS code, an unknown Weibo
     * account registers a new member, a WeChat account is linked to that one; then each logs in at
     * once, to the IM too.
     */
    @Test
    public void thirdPartyAccountLinkedToPhone() throws Exception {
        String mid = signUp("13300000030", "三方戊").getMemberInfo().getMid();
        // Installing a package named as QQ in the shadow package manager lets the app see QQ as
        // installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // The value pairs an account id with a nickname; the Weibo step below shows that nickname
        // ending up as the member's.
        System.setProperty("sports.signin.qq", "qq30,QQ戊");
        MainActivity main = startApp();
        LoginMainActivity login = openLogin(main);
        click(login, R.id.imageview_login_qq);
        waitForFragment(login, "forget");
        type(login, R.id.edittext_username, "13300000030");
        // The code already logged for this phone, from signUp, is noted so that newCode waits for
        // the code this step sends and does not read the old one.
        String used = ApiServer.lastSmsCode("13300000030", "1");
        click(login, R.id.textview_next_btn);
        waitForFragment(login, "otherplatform");
        // An account that is not yet known is linked to an existing phone on the "otherplatform"
        // screen with that phone's new code.
        type(login, R.id.edittext_sms_code, newCode("13300000030", used));
        click(login, R.id.textview_next_btn);
        waitFor(finished(login));
        assertEquals(mid, member().getMid());

        System.setProperty("sports.signin.weibo", "wb31,微博己");
        login = openLogin(startApp());
        click(login, R.id.imageview_login_sina);
        waitForFragment(login, "forget");
        type(login, R.id.edittext_username, "13300000031");
        click(login, R.id.textview_next_btn);
        type(login, R.id.edittext_sms_code, smsCode(login, "13300000031", "1"));
        click(login, R.id.textview_next_btn);
        // A phone with no member yet needs a password, and the material screen after it registers
        // a new member.
        waitForFragment(login, "other_platform_password");
        type(login, R.id.edittext_password, "abc123");
        click(login, R.id.textview_next_btn);
        waitForFragment(login, "edit");
        // No nickname is typed, so the one from Weibo stays; the assert after login checks this.
        fillMaterial(login, null);
        click(login, R.id.textview_next_btn);
        waitFor(finished(login));
        assertEquals("微博己", member().getNickName());
        String weiboMid = member().getMid();

        System.setProperty("sports.signin.weixin", "wx32,微信庚");
        login = openLogin(startApp());
        click(login, R.id.imageview_login_weixin);
        // WeChat sign-in goes through WXEntryActivity, which must be started before the login
        // screen moves on.
        assertTrue(next(login) instanceof WXEntryActivity);
        waitForFragment(login, "forget");
        type(login, R.id.edittext_username, "13300000031");
        // The WeChat account is linked to the phone the Weibo step registered, so it shares that
        // member's mid.
        used = ApiServer.lastSmsCode("13300000031", "1");
        click(login, R.id.textview_next_btn);
        waitForFragment(login, "otherplatform");
        type(login, R.id.edittext_sms_code, newCode("13300000031", used));
        click(login, R.id.textview_next_btn);
        waitFor(finished(login));

        int[] icons = {R.id.imageview_login_qq, R.id.imageview_login_sina, R.id.imageview_login_weixin};
        // The mids expected from each icon in turn: QQ gives the first member, while Weibo and
        // WeChat both give the member Weibo created.
        String[] mids = {mid, weiboMid, weiboMid};
        for (int i = 0; i < icons.length; i++) {
            // Logging out of the IM first means waitForIm can only pass on a fresh IM login by
            // this platform.
            JMessageClient.logout();
            main = startApp();
            login = openLogin(main);
            click(login, icons[i]);
            // For WeChat, building the started WXEntryActivity is what completes the sign-in.
            if (icons[i] == R.id.imageview_login_weixin) next(login);
            // Linked accounts now log in at once: the login screen finishes with no phone or code
            // steps.
            waitFor(finished(login));
            assertFalse(main.isFinishing());
            assertEquals(mids[i], member().getMid());
            waitForIm(mids[i]);
        }
    }

    /** A login screen, once destroyed, no longer listens for the close-all broadcast. */
    @Test
    public void destroyedLoginStopsListening() throws Exception {
        Intent closeAll = new Intent(SportsBaseActivity.CloseAllActivityReceiver.class.getName());
        ActivityController<LoginMainActivity> login = Robolectric.buildActivity(LoginMainActivity.class).setup();
        // The count is taken while the screen is set up; destroying it must remove exactly one
        // receiver for the close-all intent.
        int listening = shadowOf(SportApplication.getInstance()).getReceiversForIntent(closeAll).size();
        login.pause().stop().destroy();
        assertEquals(listening - 1, shadowOf(SportApplication.getInstance()).getReceiversForIntent(closeAll).size());
    }

    /** The login screen opens the user agreement. */
    @Test
    public void agreementPageOpens() throws Exception {
        LoginMainActivity login = openLogin(startApp());
        click(login, R.id.textView_user_negotiate);
        WebViewActivity web = next(login);
        assertTrue(shownTexts(web).contains("用户协议"));
        // The web view's last loaded URL must be the agreement page.
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("agreement.html"));
    }

    /** The login checks: empty phone, empty password, phone format, then the server's messages. */
    @Test
    public void loginChecksAndServerMessages() throws Exception {
        signUp("13300000002", "登录乙");
        LoginMainActivity login = openLogin(startApp());
        // Each case holds a phone, a password and the toast expected. Empty phone, empty password
        // and a ten-digit phone are checked in that order; a wrong password and an unregistered
        // phone need the server's reply.
        String[][] cases = {{"", "123456", "手机号码不能为空"}, {"13300000002", "", "密码不能为空"},
                {"1330000000", "123456", "手机号码格式不对，请重新输入"}, {"13300000002", "654321", "密码错误"},
                {"13300000099", "123456", "该手机号未注册"}};
        for (String[] c : cases) {
            // The latest toast is reset for each case so a toast from the previous case cannot
            // meet this case's wait.
            ShadowToast.reset();
            type(login, R.id.edittext_username, c[0]);
            type(login, R.id.edittext_password, c[1]);
            // The click is performed without idling the looper, and the wait below runs until the
            // toast appears.
            login.findViewById(R.id.textview_login_btn).performClick();
            waitFor(toast(c[2]));
        }
        // Five characters keep the login button disabled and six enable it, so six is the shortest
        // password accepted.
        type(login, R.id.edittext_password, "12345");
        assertFalse(login.findViewById(R.id.textview_login_btn).isEnabled());
        type(login, R.id.edittext_password, "123456");
        assertTrue(login.findViewById(R.id.textview_login_btn).isEnabled());
        assertFalse(login.isFinishing());
        // None of the cases logged anyone in, and the login screen stays open.
        assertNull(member());
    }

    /**
     * Registration's phone and password checks and the SMS code steps: a short password keeps
     * Next off, a bad or taken phone is refused, a wrong code keeps the code screen; a forgotten
     * password for an unknown phone is refused.
     */
    @Test
    public void registerChecksAndSmsCodeSteps() throws Exception {
        signUp("13300000040", "规则庚");
        LoginMainActivity login = openLogin(startApp());
        click(login, R.id.instant_rigister);
        type(login, R.id.edittext_username, "1330000004");
        // Five characters keep Next disabled; the six-character password below enables it.
        type(login, R.id.edittext_password, "abc12");
        assertFalse(login.findViewById(R.id.textview_next_btn).isEnabled());
        type(login, R.id.edittext_password, "abc123");
        assertTrue(login.findViewById(R.id.textview_next_btn).isEnabled());
        click(login, R.id.textview_next_btn);
        // The phone format is checked locally, so its toast is there right after the click; the
        // taken phone below needs the server, so the test waits for it.
        assertEquals("手机号码格式不对，请重新输入", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edittext_username, "13300000040");
        click(login, R.id.textview_next_btn);
        waitFor(toast("该手机号已注册"));

        type(login, R.id.edittext_username, "13300000041");
        click(login, R.id.textview_next_btn);
        String code = smsCode(login, "13300000041", "1");
        // Whatever the real code is, the typed code differs from it.
        type(login, R.id.edittext_sms_code, code.equals("123456") ? "654321" : "123456");
        click(login, R.id.textview_next_btn);
        waitFor(toast("验证码错误或已过期"));
        // A wrong code leaves the SMS code fragment shown, and after it the real code moves on.
        assertEquals("smscode", shown(login).getTag());
        type(login, R.id.edittext_sms_code, code);
        click(login, R.id.textview_next_btn);
        waitForFragment(login, "edit");

        // A new app start gives a new login screen for the forgotten password flow.
        login = openLogin(startApp());
        click(login, R.id.textview_forget_password);
        type(login, R.id.edittext_username, "13300000042");
        click(login, R.id.textview_next_btn);
        waitFor(toast("用户未注册"));
        // The refusal keeps the forgotten password fragment shown.
        assertEquals("forget", shown(login).getTag());
    }

    // ---------------------------------------------------------------- helpers

    /** The app's start with no member logged in: the splash registers the device and finishes; then the main screen. */
    static MainActivity startApp() throws Exception {
        // The saved login is cleared first, so every start begins with no member.
        SportApplication.getInstance().cleanLoginInfo();
        final Activity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The splash is done only once it has finished and the device token it registered
                // is no longer empty.
                return splash.isFinishing() && !RequestCentre.getInstance().getDeviceTokenString().isEmpty();
            }
        });
        // The screens started so far (the splash's next one) are not shown here.
        while (shadowOf(splash).getNextStartedActivity() != null) ;
        // The main screen is built directly, not from the intent the splash queued.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A screen that needs a member: the messages tab's system notices row opens the login. */
    static LoginMainActivity openLogin(MainActivity main) throws Exception {
        click(main, R.id.textview_tab_message);
        click(main, "系统消息");
        // next returns the screen the main screen started last, which is the login.
        return next(main);
    }

    /** The login screen the activity started, passing over screens started before it (the splash's). */
    static LoginMainActivity loginFrom(final Activity from) throws Exception {
        // A one-element array lets the anonymous Callable hand the found intent back to this
        // method.
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll takes one queued intent, so intents for other screens are consumed and
                // dropped until one names LoginMainActivity.
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null && LoginMainActivity.class.getName().equals(started[0].getComponent().getClassName());
            }
        });
        // Building the login from the started intent gives it that intent's extras.
        return Robolectric.buildActivity(LoginMainActivity.class, started[0]).setup().get();
    }

    static void logIn(final LoginMainActivity login, String mobile, String password) throws Exception {
        type(login, R.id.edittext_username, mobile);
        type(login, R.id.edittext_password, password);
        click(login, R.id.textview_login_btn);
        // The login screen finishes only on success, so waiting for that is the sign that the
        // login worked.
        waitFor(finished(login));
    }

    /** The material screen: an avatar picked in the album and cropped, nickname, sex, city and a ball type. */
    static void fillMaterial(LoginMainActivity login, String nickName) throws Exception {
        click(login, R.id.textview_head_portrait);
        // The avatar dialog's album option starts a picker for a result, which answer below
        // replies to.
        click(ShadowDialog.getLatestDialog(), "相册");
        // A 200 by 200 PNG written to the app's files dir acts as the picked album image.
        java.io.File picture = new java.io.File(login.getFilesDir(), "me.png");
        java.io.FileOutputStream out = new java.io.FileOutputStream(picture);
        android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        answer(login, new Intent().setData(Uri.fromFile(picture)));
        // The crop request is peeked, not taken, so the second answer call can take it and reply
        // to it.
        Intent crop = shadowOf(login).peekNextStartedActivityForResult().intent;
        ImageCropperActivity cropper = Robolectric.buildActivity(ImageCropperActivity.class, crop).setup().get();
        click(cropper, "确定");
        // The cropper's result goes back to the login screen as the reply to the crop request.
        answer(login, shadowOf(cropper).getResultIntent());

        // With null, the nickname already in the field is kept.
        if (nickName != null) type(login, R.id.edittext_nickname, nickName);
        // The man option gives sex "1", which the registration test checks.
        click(login, R.id.radiogroup_man);
        click(login, R.id.textview_context_address);
        // The city dialog is closed with its finish button without choosing, so whatever it shows
        // at first is kept.
        ShadowDialog.getLatestDialog().findViewById(R.id.textview_finish).performClick();
        click(login, R.id.relativelayout_ball_type);
        Dialog balls = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) balls.findViewById(R.id.gridview_container);
        // The first ball type in the grid is selected before the dialog is closed.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        balls.findViewById(R.id.textview_finish).performClick();
    }

    /** Waits for the SMS code screen to have the server send a code, and reads it from the server's log. */
    static String smsCode(LoginMainActivity login, final String mobile, final String type) throws Exception {
        waitForFragment(login, "smscode");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The code is logged only after the server handles the request, so the test waits
                // until one is there.
                return ApiServer.lastSmsCode(mobile, type) != null;
            }
        });
        return ApiServer.lastSmsCode(mobile, type);
    }

    /** The SMS code sent after the one given (the server logs one code per mobile and type). */
    static String newCode(final String mobile, final String before) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only type "1" codes are compared, since the linking flows that call this send
                // that type.
                String code = ApiServer.lastSmsCode(mobile, "1");
                return code != null && !code.equals(before);
            }
        });
        return ApiServer.lastSmsCode(mobile, "1");
    }

    static void waitForFragment(final LoginMainActivity login, final String tag) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment must also be resumed, so that the views the next step types into or
                // clicks are attached and live.
                return shown(login) != null && tag.equals(shown(login).getTag()) && shown(login).isResumed();
            }
        });
    }

    /** The member is logged in to the IM replacement. */
    static void waitForIm(final String mid) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The IM user must exist and have the member's mid as its user name.
                return JMessageClient.getMyInfo() != null && mid.equals(JMessageClient.getMyInfo().getUserName());
            }
        });
    }

    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so a test resets toasts when an earlier one
                // could match.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    /** Answers the activity's last request for a result, as the started screen would. */
    static void answer(Activity activity, Intent data) {
        // This takes the oldest queued for-result request, and its intent is what receiveResult
        // uses to find the request code.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        // Idling delivers the result to the activity before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MemberInfo member() {
        // Gives the saved member, or null when logged out, as the asserts after logout rely on.
        return CheckLoginUtil.checkUserLoginStatus(false, null);
    }

    static Fragment shown(LoginMainActivity login) {
        // The login flow shows one fragment at a time in layout_content, and its tag names the
        // step.
        return login.getSupportFragmentManager().findFragmentById(R.id.layout_content);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Setting the text fires the screen's text watchers; idling runs the work they post, such
        // as enabling a button.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Dialog dialog, String text) {
        // The search starts at the dialog window's decor view.
        View view = find(dialog.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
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

    /**
     * Depth-first search in child order for the first shown TextView whose text matches exactly.
     */
    static View find(View view, String text) {
        // A view that is not shown, along with all its children, is skipped.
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
