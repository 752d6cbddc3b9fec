/*
 * Walks the settings screens opened from the me tab: cache, update check and logout, third-party
 * bindings, push switches, password and phone changes, job preferences, feedback and the about
 * screen. Small helpers open screens and read or type into views by id. signIn and pushSetting
 * call RequestCentre directly so that results are checked on the server, not only on screen. The
 * third-party sign-ins follow sports.signin.* system properties that a test sets and clearSignIns
 * removes after each test. The feedback check reads the server store's static list by reflection.
 */
package cn.galbezo.sports.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.LeadPageActivity;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.login_register.WebViewActivity;
import cn.galbezo.sports.activity.me.PreferenceSettingActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.MemberPushSettingBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.view.ShSwitchView;

public class SettingsTest extends MeBase {

    /**
     * System properties last for the whole JVM, so clearing them after each test stops one test's
     * bindings from leaking into the next.
     */
    @After
    public void clearSignIns() {
        System.clearProperty("sports.signin.weibo");
        System.clearProperty("sports.signin.qq");
        System.clearProperty("sports.signin.weixin");
    }

    /** The settings screen, from the me tab's title bar. */
    static Activity settings(MainActivity main) throws Exception {
        // Clicks 设置 on the main screen and returns the activity that click starts.
        return next(click(main, "设置"));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The login answer for this mobile and password. */
    static MemberInfoBean signIn(String mobile, String password) throws Exception {
        // The login call is sent with the device token read from RequestCentre.
        return answer(cb -> RequestCentre.getInstance().signIn(RequestCentre.getInstance().getDeviceTokenString(), mobile, password, cb));
    }

    /** The cache is cleared, the update check answers, logout leaves the me tab logged out. */
    @Test
    public void clearCacheCheckUpdateLogOut() throws Exception {
        signUp("13800000501", "设置甲");
        MainActivity main = meTab();
        Activity settings = settings(main);
        click(settings, "清除缓存");
        clickInDialog("确定");
        // After clearing, the size label reads 0.0M.
        assertEquals("0.0M", text(settings, R.id.textView_ram));
        click(settings, "检查更新");
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        // 退出登录 must be confirmed with 退出; the settings screen then finishes and no user info
        // remains.
        click(settings, "退出登录");
        clickInDialog("退出");
        assertTrue(settings.isFinishing());
        assertNull(SportApplication.getInstance().getUserInfo());
        // Switching back to the me tab redraws it as logged out, without the old nickname.
        main.findViewById(R.id.textview_tab_me).performClick();
        waitFor(() -> shownTexts(main).contains("未登录"));
        assertFalse(shownTexts(main).contains("设置甲"));
    }

    /** QQ, Weibo and WeChat accounts are bound through the sign-in stand-ins, then QQ is unbound. */
    @Test
    public void thirdPartyBindAndUnbind() throws Exception {
        signUp("13800000601", "绑定甲");
        // Registering a package under the QQ client's name lets the app find it through the
        // package manager.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // Each property is an open id and a nickname separated by a comma. The nickname is what
        // the bind screen shows once the account is bound, and the open id is what the server is
        // queried with below.
        System.setProperty("sports.signin.qq", "qq61,QQ甲");
        System.setProperty("sports.signin.weibo", "wb61,微博甲");
        System.setProperty("sports.signin.weixin", "wx61,微信甲");
        Activity settings = settings(meTab());
        Activity bind = next(click(settings, "绑定账号"));
        // 未绑定 shows that the screen loaded with nothing bound yet.
        waitFor(() -> "未绑定".equals(text(bind, R.id.textview_qqstate)));
        click(bind, "QQ");
        waitFor(() -> "QQ甲".equals(text(bind, R.id.textview_qqstate)));
        click(bind, "新浪微博");
        waitFor(() -> "微博甲".equals(text(bind, R.id.textview_sinastate)));
        // Unlike QQ and Weibo, binding WeChat starts another activity, which next takes.
        click(bind, "微信");
        next(bind);
        waitFor(() -> "微信甲".equals(text(bind, R.id.textview_weixinstate)));

        // Tapping a bound account asks whether to unbind it, and 确定 confirms.
        click(bind, "QQ");
        clickInDialog("确定");
        waitFor(() -> "未绑定".equals(text(bind, R.id.textview_qqstate)));
        assertEquals("解除成功", ShadowToast.getTextOfLatestToast());
        // After the unbind, the QQ open id finds no member, while the Weibo and WeChat ids still
        // find this member.
        MemberInfoBean byQq = answer(cb -> RequestCentre.getInstance().getBasicMemberByOpenId("qq61", 3, cb));
        assertNull(byQq.getMemberInfo());
        MemberInfoBean byWeibo = answer(cb -> RequestCentre.getInstance().getBasicMemberByOpenId("wb61", 2, cb));
        assertEquals("绑定甲", byWeibo.getMemberInfo().getNickName());
        MemberInfoBean byWeixin = answer(cb -> RequestCentre.getInstance().getBasicMemberByOpenId("wx61", 1, cb));
        assertEquals("绑定甲", byWeixin.getMemberInfo().getNickName());
    }

    /**
     * Reads the push settings straight from the server.
     */
    static cn.galbezo.sports.entity.response.domain.MemberPushSetting pushSetting() throws Exception {
        return MeBase.<MemberPushSettingBean>answer(cb -> RequestCentre.getInstance().getMemberPushSetting(cb)).getMemberPushSetting();
    }

    /** Push switches are saved on the server and read back on a new visit. */
    @Test
    public void pushSwitchesSavedAndReadBack() throws Exception {
        signUp("13800000701", "推送开关甲");
        Activity settings = settings(meTab());
        Activity inform = next(click(settings, "消息提醒"));
        ShSwitchView comment = (ShSwitchView) inform.findViewById(R.id.switch_commented);
        // The comment switch starts on and the shield-all switch starts off.
        waitFor(comment::isOn);
        assertFalse(((ShSwitchView) inform.findViewById(R.id.switch_shield_all)).isOn());
        comment.performClick();
        // Turning comments off must reach the server; tapping shield-all then makes the server's
        // getIsAllowPush return true.
        waitFor(() -> !pushSetting().getCommentSwitch());
        inform.findViewById(R.id.switch_shield_all).performClick();
        waitFor(() -> pushSetting().getIsAllowPush());

        // A second visit reads back the saved state: shield-all on, comments off, and praise still
        // on but disabled.
        Activity again = next(click(settings, "消息提醒"));
        waitFor(() -> ((ShSwitchView) again.findViewById(R.id.switch_shield_all)).isOn());
        assertFalse(((ShSwitchView) again.findViewById(R.id.switch_commented)).isOn());
        assertTrue(((ShSwitchView) again.findViewById(R.id.switch_prised)).isOn());
        assertFalse(again.findViewById(R.id.switch_prised).isEnabled());
    }

    /**
     * The password is changed, the member logged out, the old password refused and the new one
     * taken; the passwords were not in the request's URL.
     */
    @Test
    public void passwordChanged() throws Exception {
        signUp("13800000801", "密码甲");
        Activity safe = next(click(settings(meTab()), "隐私与安全"));
        safe.findViewById(R.id.linearLayout_changePwd).performClick();
        Activity change = next(safe);
        // 123456 is the password signUp sets, as the sign-in in phoneChanged shows.
        type(change, R.id.editText_old_pwd, "123456");
        type(change, R.id.editText_new_pwd, "abcdef");
        type(change, R.id.editText_reset_pwd, "abcdef");
        click(change, "提交");
        // A successful change finishes the screen and starts MainActivity with the member logged
        // out.
        waitFor(change::isFinishing);
        assertTrue(next(change) instanceof MainActivity);
        assertNull(SportApplication.getInstance().getUserInfo());
        // The query string of the last changePassword request must contain no Pwd= parameter.
        assertFalse(ApiServer.lastQuery("memberOperate/changePassword.json").contains("Pwd="));
        // The old password is now refused with 密码错误, and the new one is accepted.
        assertEquals("密码错误", signIn("13800000801", "123456").getResult().getErrorMsg());
        assertTrue(signIn("13800000801", "abcdef").getResult().isSuccess());
    }

    /** The phone number is changed with the old number's and the new number's SMS codes. */
    @Test
    public void phoneChanged() throws Exception {
        signUp("13800000901", "换号甲");
        Activity safe = next(click(settings(meTab()), "隐私与安全"));
        safe.findViewById(R.id.linearLayout_bing_phone).performClick();
        Activity old = next(safe);
        // The old number is masked. For 13800000901 the four digits after 138 are hidden, giving
        // 138****0901 after the +86 prefix.
        assertEquals("+86 138****0901", text(old, R.id.textView_phone));
        old.findViewById(R.id.button_getcode).performClick();
        // The test waits until the server has a code for this number, then types that code.
        waitFor(() -> ApiServer.lastSmsCode("13800000901", "3") != null);
        type(old, R.id.editText_sms_code, ApiServer.lastSmsCode("13800000901", "3"));
        click(old, "下一步");
        Activity fresh = next(old);
        // The second screen takes the new number and its own code.
        type(fresh, R.id.editText_phone, "13800000902");
        fresh.findViewById(R.id.button_getcode).performClick();
        waitFor(() -> ApiServer.lastSmsCode("13800000902", "3") != null);
        type(fresh, R.id.editText_sms_code, ApiServer.lastSmsCode("13800000902", "3"));
        click(fresh, "下一步");
        waitFor(() -> "手机号更换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The change logs the member out and keeps the password, so 123456 works with the new
        // number and fails with the old one.
        assertNull(SportApplication.getInstance().getUserInfo());
        assertTrue(signIn("13800000902", "123456").getResult().isSuccess());
        assertFalse(signIn("13800000901", "123456").getResult().isSuccess());
    }

    /** The job and ball preferences are saved for the member and shown again. */
    @Test
    public void preferencesSaved() throws Exception {
        signUp("13800001001", "偏好甲");
        Activity settings = settings(meTab());
        PreferenceSettingActivity prefs = next(click(settings, "偏好设置"));
        // The focus callback is fired by hand, and idle then runs the posted work, before the job
        // table's children are read.
        prefs.onWindowFocusChanged(true);
        idle();
        android.view.ViewGroup jobs = (android.view.ViewGroup) prefs.findViewById(R.id.tableview_job);
        // The third job (index 2) is chosen. getJobType then gives check_style_job_type_3,
        // numbered from 1 and ending in a comma.
        jobs.getChildAt(2).findViewById(R.id.imageview_item).performClick();
        click(prefs, "保存");
        assertEquals("check_style_job_type_3,", PreferenceSettingActivity.getJobType());
        // A second visit must show the third job selected and the first one not selected.
        PreferenceSettingActivity again = next(click(settings, "偏好设置"));
        again.onWindowFocusChanged(true);
        idle();
        android.view.ViewGroup shown = (android.view.ViewGroup) again.findViewById(R.id.tableview_job);
        assertTrue(shown.getChildAt(2).findViewById(R.id.imageview_item).isSelected());
        assertFalse(shown.getChildAt(0).findViewById(R.id.imageview_item).isSelected());
    }

    /** The feedback the server keeps, latest last. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> feedbacks() throws Exception {
        // feedbacks is a static List in the server's Store, read by reflection with a null
        // receiver. The cast to List<Map> is unchecked, which is why the warning is suppressed.
        java.lang.reflect.Field f = Class.forName("apiserver.Store").getDeclaredField("feedbacks");
        f.setAccessible(true);
        return (List<Map<String, Object>>) f.get(null);
    }

    /** Feedback reaches the server with the phone and the e-mail in their places. */
    @Test
    public void feedbackSent() throws Exception {
        signUp("13800001101", "反馈甲");
        Activity back = next(click(settings(meTab()), "意见反馈"));
        type(back, R.id.editText_content, "希望增加羽毛球");
        type(back, R.id.edittext_phone, "13800001109");
        type(back, R.id.edittext_email, "fan@example.com");
        type(back, R.id.edittext_qq, "123456");
        click(back, "提交");
        waitFor(back::isFinishing);
        // The last entry is the newest feedback, and each field must sit under its own key: phone
        // under mobile, e-mail under email, plus qq.
        Map<String, Object> last = feedbacks().get(feedbacks().size() - 1);
        assertEquals("希望增加羽毛球", last.get("content"));
        assertEquals("13800001109", last.get("mobile"));
        assertEquals("fan@example.com", last.get("email"));
        assertEquals("123456", last.get("qq"));
    }

    /** About shows the version, opens the guide and the user agreement; rating with no store app keeps it up. */
    @Test
    public void aboutShowsVersionGuideAndAgreement() throws Exception {
        signUp("13800001201", "关于甲");
        Activity about = next(click(settings(meTab()), "关于聚球"));
        // The version label shows the application's version name and must not be empty.
        assertEquals(SportApplication.getInstance().getVersionName(), text(about, R.id.textView_versions));
        assertFalse(text(about, R.id.textView_versions).isEmpty());
        click(about, "功能介绍");
        assertTrue(next(about) instanceof LeadPageActivity);
        click(about, "《用户协议》");
        WebViewActivity agreement = next(about);
        assertTrue(shownTexts(agreement).contains("用户协议"));
        // With checkActivities(true), starting an activity that nothing resolves throws. 去评分 with
        // no store app must handle that and leave the about screen open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(about, "去评分");
        assertFalse(about.isFinishing());
    }
}
