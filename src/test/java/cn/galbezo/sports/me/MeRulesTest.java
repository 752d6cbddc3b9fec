/*
 * Checks rules of the me tab in Robolectric tests: paged post lists, password change, feedback,
 * phone change and third-party binding. Each test signs up fresh members, drives screens by
 * clicking shown texts through the MeBase helpers, and judges the outcome by toasts, list row
 * counts, whether an activity is finishing, or a later sign-in. pull, rows and loadMore fake drag
 * gestures on a PullToRefreshLayout whose pullable view is a RecyclerView.
 */
package cn.galbezo.sports.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.PlayballInfoBean;
import cn.galbezo.sports.request.RequestCentre;
import com.pulltorefresh.lib.PullToRefreshLayout;

public class MeRulesTest extends MeBase {

    /** Pulls the layout by dy pixels (down > 0 refreshes, up < 0 loads more) and lets go. */
    static void pull(View layout, float dy) throws Exception {
        // Advancing the main looper by one second first lets delayed tasks posted earlier run
        // before the gesture starts.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        // Ten moves split the drag evenly. With dy 600 the finger goes to 360, 420 and on to 900;
        // with dy -600 it goes to 240 and down to -300. Every event carries the same time t.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        waitFor(() -> true);
    }

    static int rows(PullToRefreshLayout layout) {
        return ((RecyclerView) layout.getPullableView()).getAdapter().getItemCount();
    }

    /** Scrolls the list to its end and pulls up. */
    static void loadMore(PullToRefreshLayout layout) throws Exception {
        RecyclerView list = (RecyclerView) layout.getPullableView();
        // Scrolling to the last item and waiting until the list can't scroll further down puts it
        // at its end, where an upward pull asks for more rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.canScrollVertically(1));
        pull(layout, -600);
    }

    /** Refresh and load-more of the followed posts and of a member's posts page on, without repeats. */
    @Test
    public void postListsPageOnward() throws Exception {
        MemberInfoBean b = signUp("13800002001", "多帖");
        // Member b writes twelve posts, two more than the ten rows each list shows first, so one
        // load-more must bring exactly two.
        for (int i = 1; i <= 12; i++) {
            String text = "帖子" + i;
            MeBase.<PlayballInfoBean>answer(cb -> RequestCentre.getInstance().addPlayballInfo("39.98", "116.31", "中关村", "北京",
                    text, null, null, null, null, null, null, null, null, null, cb));
        }
        signUp("13800002002", "看帖");
        MeBase.<BaseResultBean>answer(cb -> RequestCentre.getInstance().addFollow(b.getMemberInfo().getMid(), cb));
        Activity followed = next(click(meTab(), "关注的帖子"));
        PullToRefreshLayout layout = (PullToRefreshLayout) followed.findViewById(R.id.refresh_view);
        waitFor(() -> rows(layout) == 10);
        // A refresh must keep ten rows rather than append a repeat of the first page.
        pull(layout, 600);
        waitFor(() -> !layout.isRefreshing());
        assertEquals(10, rows(layout));
        loadMore(layout);
        waitFor(() -> rows(layout) == 12);

        followed.findViewById(R.id.imageview_display_pic).performClick();
        MyInfoNewActivity page = next(followed);
        click(page, "动态");
        // The refresh layout is looked up inside the pager's second child, which the test treats
        // as the posts tab.
        PullToRefreshLayout posts = (PullToRefreshLayout) ((android.view.ViewGroup) page.findViewById(R.id.viewpager_info_type_content))
                .getChildAt(1).findViewById(R.id.refresh_view);
        waitFor(() -> rows(posts) == 10);
        loadMore(posts);
        waitFor(() -> rows(posts) == 12);
    }

    /** The password change refuses equal, unmatched, too short or too long passwords and a wrong old one; 20 characters pass. */
    @Test
    public void passwordRules() throws Exception {
        signUp("13800002101", "改密甲");
        Activity safe = next(click(SettingsTest.settings(meTab()), "隐私与安全"));
        safe.findViewById(R.id.linearLayout_changePwd).performClick();
        Activity change = next(safe);
        // Each row holds the old password, the new one, its repeat and the expected toast. The
        // third and fourth rows use 5 and 21 characters, just outside the 6 to 20 range. The last
        // row gives 654321 as the old password, while the later successful change shows the signup
        // password is 123456.
        String[][] cases = {
                {"123456", "123456", "123456", "新旧密码一致，请重新设置"},
                {"123456", "abcdef", "abcdeg", "两次新密码输入不一致，请重新设置"},
                {"123456", "abcde", "abcde", "密码范围6-20位"},
                {"123456", "abcdefghij0123456789x", "abcdefghij0123456789x", "密码范围6-20位"},
                {"654321", "abcdef", "abcdef", "原密码错误"}};
        for (String[] c : cases) {
            SettingsTest.type(change, R.id.editText_old_pwd, c[0]);
            SettingsTest.type(change, R.id.editText_new_pwd, c[1]);
            SettingsTest.type(change, R.id.editText_reset_pwd, c[2]);
            click(change, "提交");
            waitFor(() -> c[3].equals(ShadowToast.getTextOfLatestToast()));
            // Clearing the toast keeps the next case's wait from matching one left from this case,
            // which matters because the third and fourth cases expect the same text.
            ShadowToast.reset();
        }
        // After every refusal the screen stays open; a 20-character password then passes, and the
        // screen finishing marks success.
        assertFalse(change.isFinishing());
        SettingsTest.type(change, R.id.editText_old_pwd, "123456");
        SettingsTest.type(change, R.id.editText_new_pwd, "abcdefghij0123456789");
        SettingsTest.type(change, R.id.editText_reset_pwd, "abcdefghij0123456789");
        click(change, "提交");
        waitFor(change::isFinishing);
        assertTrue(SettingsTest.signIn("13800002101", "abcdefghij0123456789").getResult().isSuccess());
    }

    /** Feedback needs content, and a phone, e-mail or QQ given must look right; nothing is sent otherwise. */
    @Test
    public void feedbackChecks() throws Exception {
        signUp("13800002201", "反馈乙");
        Activity back = next(click(SettingsTest.settings(meTab()), "意见反馈"));
        int before = SettingsTest.feedbacks().size();
        // The columns are content, phone, e-mail, QQ and the expected toast. Each row fails one
        // check: empty content, a seven-digit phone, an e-mail without a domain and a four-digit
        // QQ number.
        String[][] cases = {
                {"", "", "", "", "写点内容吧"},
                {"内容", "1380000", "", "", "请输入正确的手机号"},
                {"内容", "", "fan@", "", "请输入正确的邮箱号"},
                {"内容", "", "", "1234", "请输入正确的QQ号码"}};
        for (String[] c : cases) {
            SettingsTest.type(back, R.id.editText_content, c[0]);
            SettingsTest.type(back, R.id.edittext_phone, c[1]);
            SettingsTest.type(back, R.id.edittext_email, c[2]);
            SettingsTest.type(back, R.id.edittext_qq, c[3]);
            click(back, "提交");
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(back.isFinishing());
        // An unchanged feedback count shows that no refused case was stored.
        assertEquals(before, SettingsTest.feedbacks().size());
    }

    /** A wrong SMS code stops the phone change on either screen; a number already registered is refused. */
    @Test
    public void phoneChangeRefusals() throws Exception {
        // The first member exists only to own the number that the second, signed-in member later
        // tries to move to.
        signUp("13800002301", "已注册");
        signUp("13800002302", "换号乙");
        Activity safe = next(click(SettingsTest.settings(meTab()), "隐私与安全"));
        safe.findViewById(R.id.linearLayout_bing_phone).performClick();
        Activity old = next(safe);
        old.findViewById(R.id.button_getcode).performClick();
        waitFor(() -> ApiServer.lastSmsCode("13800002302", "3") != null);
        String code = ApiServer.lastSmsCode("13800002302", "3");
        // Any code other than the issued one is wrong: 000000 is typed unless that was the issued
        // code, and then 111111 is typed.
        SettingsTest.type(old, R.id.editText_sms_code, code.equals("000000") ? "111111" : "000000");
        click(old, "下一步");
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        SettingsTest.type(old, R.id.editText_sms_code, code);
        click(old, "下一步");
        Activity fresh = next(old);
        SettingsTest.type(fresh, R.id.editText_phone, "13800002301");
        fresh.findViewById(R.id.button_getcode).performClick();
        waitFor(() -> ApiServer.lastSmsCode("13800002301", "3") != null);
        String taken = ApiServer.lastSmsCode("13800002301", "3");
        // The taken number is refused first for a wrong code and then, with its real code, because
        // it is already registered.
        SettingsTest.type(fresh, R.id.editText_sms_code, taken.equals("000000") ? "111111" : "000000");
        click(fresh, "下一步");
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        SettingsTest.type(fresh, R.id.editText_sms_code, taken);
        click(fresh, "下一步");
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the member signed in, and the old number still signs in with its
        // password.
        assertNotNull(SportApplication.getInstance().getUserInfo());
        assertTrue(SettingsTest.signIn("13800002302", "123456").getResult().isSuccess());
    }

    /** A QQ account bound to one member is refused to another, whose screen stays unbound. */
    @Test
    public void thirdPartyTakenIsRefused() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers a package under QQ's package name with the shadow package manager, so the app
        // can find it installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // After binding, the state shows the text after the comma. The property is cleared in
        // finally so it does not leak into later tests.
        System.setProperty("sports.signin.qq", "qq62,QQ乙");
        try {
            signUp("13800002401", "先绑");
            Activity bind = next(click(SettingsTest.settings(meTab()), "绑定账号"));
            waitFor(() -> "未绑定".equals(SettingsTest.text(bind, R.id.textview_qqstate)));
            click(bind, "QQ");
            waitFor(() -> "QQ乙".equals(SettingsTest.text(bind, R.id.textview_qqstate)));
            signUp("13800002402", "后绑");
            Activity other = next(click(SettingsTest.settings(meTab()), "绑定账号"));
            waitFor(() -> "未绑定".equals(SettingsTest.text(other, R.id.textview_qqstate)));
            // The second member tries the same QQ account and must get the already-bound toast
            // while its state stays unbound.
            click(other, "QQ");
            waitFor(() -> "该账号已绑定其他会员".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("未绑定", SettingsTest.text(other, R.id.textview_qqstate));
        } finally {
            System.clearProperty("sports.signin.qq");
        }
    }
}
