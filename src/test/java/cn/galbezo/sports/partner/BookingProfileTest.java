/*
 * Checks a partner's profile and review list. review() prepares a finished, reviewed order through
 * the app's requests and the test server. The profile test then follows, blacklists, reports and
 * shares through the more menu, waiting on each step's toast. The other two tests make a refresh
 * or a load-more fail under withoutServer and check that loaded reviews stay and no page is
 * skipped.
 */
package cn.galbezo.sports.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pulltorefresh.lib.PullToRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apiserver.ApiServer;
import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.partner.PlayerCommentActivity;
import cn.galbezo.sports.activity.partner.PlayerInfoActivity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.PlayerReviewBean;
import cn.galbezo.sports.request.RequestCentre;

public class BookingProfileTest extends BookingTestBase {

    /**
     * A waitFor condition that is met once the latest toast equals the text exactly.
     */
    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /** Opens the profile's more menu and taps an item of it. */
    static void menu(PlayerInfoActivity info, String item) throws Exception {
        // The more icon opens a dialog; the item is found by its text in the newest dialog's
        // window.
        info.findViewById(R.id.imageview_more).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.getWindow().getDecorView(), item);
    }

    /** The logged-in member's order with the partner, confirmed, paid, past and reviewed, through the app's requests. */
    static void review(MemberInfoBean player, MemberInfoBean booker, String text) throws Exception {
        // A night-only order for tomorrow, made by the member logged in on entry. confirm() then
        // logs in as the partner to accept it.
        String code = order(player, day(1), false, false, true);
        confirm(player, code);
        // Back to the booker, since the comment request is sent as the logged-in member.
        loginAs(booker);
        // Marked paid and dated yesterday on the server, so the order counts as past and may be
        // reviewed.
        ApiServer.markPaid(code);
        ApiServer.setOrderDate(code, day(-1));
        Answer<PlayerReviewBean> reviewed = new Answer<>();
        // Rates the order 5; a failed answer stops the test with an AssertionError.
        RequestCentre.getInstance().addPlayerComment(player.getMemberInfo().getMid(), text, "5", "0", code, reviewed);
        if (!reviewed.await().getResult().isSuccess()) throw new AssertionError("review refused");
    }

    /** A reviewed partner's profile opens from the list with its reviews; chat with the partner, follow (the profile reloads), blacklist, report, share. */
    @Test
    public void profileFollowBlacklistReportShare() throws Exception {
        MemberInfoBean player = player("13600000201", "陪练丙", "1", "TENN", "false", "120");
        // The reviewer is signed up for this only, before the viewing member.
        review(player, signUp("13600000203", "学员"), "很有耐心");
        signUp("13600000202", "看主页");
        final PlayerInfoActivity info = profileOf("陪练丙");
        waitShown(info, "很有耐心");
        assertTrue(shownTexts(info).contains("陪练详情"));
        info.findViewById(R.id.textView_chat).performClick();
        // The chat button starts a chat keyed by the partner's mid.
        assertEquals(player.getMemberInfo().getMid(), shadowOf(info).getNextStartedActivity().getStringExtra("conversation_id"));

        menu(info, "关注");
        waitFor(toast("已关注"));
        // Following reloads the profile: the fan count becomes 1, and the review must show again
        // after the reload.
        waitFor(() -> "1".equals(((TextView) info.findViewById(R.id.textview_fans_num)).getText().toString())
                && shownTexts(info).contains("很有耐心"));
        menu(info, "加入黑名单");
        waitFor(toast("已拉黑"));
        // The menu is reopened until it offers 取消黑名单, which shows the blacklist took effect. The
        // dialog left open is then used for the report.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                info.findViewById(R.id.imageview_more).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("取消黑名单");
            }
        });
        // 举报 opens a choice of reasons; 色情低俗 sends the report.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "色情低俗");
        waitFor(toast("已举报"));

        menu(info, "短信");
        // Sharing by 短信 starts an ACTION_SENDTO intent whose body holds the member's share link.
        Intent sms = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").contains("/member/share/"));
    }

    /** A partner's review list keeps its reviews when a refresh fails and a load-more follows. */
    @Test
    public void reviewsKeptAfterFailedRefresh() throws Exception {
        MemberInfoBean player = player("13600000204", "陪练评", "1", "TENN", "false", "120");
        review(player, signUp("13600000205", "评价人"), "准时认真");
        PlayerCommentActivity reviews = Robolectric.buildActivity(PlayerCommentActivity.class, new Intent()
                .putExtra(PlayerCommentActivity.PLAYER_MID, player.getMemberInfo().getMid())
                .putExtra(PlayerCommentActivity.STARTS, "5")).setup().get();
        waitShown(reviews, "准时认真");
        PullToRefreshLayout layout = (PullToRefreshLayout) reviews.findViewById(R.id.refresh_view);
        // With the server off the refresh fails; settle lets the failure be handled before the
        // server is back.
        withoutServer(() -> {
            layout.autoRefresh();
            settle(); // the refresh has failed
            return null;
        });
        loadMore(layout);
        assertTrue(shownTexts(reviews).contains("准时认真"));
    }

    /** A pull up at the end of the list: load more. */
    static void loadMore(PullToRefreshLayout layout) throws Exception {
        // Scrolls to the last row and lets the main looper run for a second, so the layout is at
        // the list's end before the drag.
        RecyclerView list = (RecyclerView) layout.getPullableView();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        // One drag, all events stamped with the same time: down at y 700, ten moves of 60 px up to
        // y 100, then release. That is a 600 px pull upward.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 700, 0));
        for (int i = 1; i <= 10; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 700 - 60 * i, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
        settle();
    }

    /** A load-more that fails asks for the same page again next time, so no review is skipped. */
    @Test
    public void reviewPageAskedAgainAfterFailedLoadMore() throws Exception {
        MemberInfoBean player = player("13600000206", "陪练多评", "1", "TENN", "false", "120");
        MemberInfoBean booker = signUp("13600000207", "常客");
        // Eleven reviews by the same booker, each through its own order.
        for (int i = 1; i <= 11; i++) review(player, booker, "第" + i + "次");
        PlayerCommentActivity reviews = Robolectric.buildActivity(PlayerCommentActivity.class, new Intent()
                .putExtra(PlayerCommentActivity.PLAYER_MID, player.getMemberInfo().getMid())
                .putExtra(PlayerCommentActivity.STARTS, "5")).setup().get();
        PullToRefreshLayout layout = (PullToRefreshLayout) reviews.findViewById(R.id.refresh_view);
        RecyclerView list = (RecyclerView) layout.getPullableView();
        waitFor(() -> !layout.isRefreshing());
        int firstPage = list.getAdapter().getItemCount();
        withoutServer(() -> {
            loadMore(layout);
            return null;
        });
        loadMore(layout);
        // If the failed load-more had advanced the page, the next request would skip a page;
        // exactly one more row means the same page was asked for again.
        assertEquals(firstPage + 1, list.getAdapter().getItemCount());
    }
}
