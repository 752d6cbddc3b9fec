/*
 * Exercises a member's page as another member sees it. In memberPageTest, B adds a post and a
 * game, then A signs up, keeps the post, and reaches B's page through the avatar in the favourites
 * list. On that page the follow, SMS share, report, chat and blacklist actions are each checked,
 * on screen or on the server, one after another. moreOnMemberWithoutPhoto nulls the server store's
 * static defaultAvatar by reflection, opens a page directly by intent, and puts the field back in
 * finally.
 */
package cn.galbezo.sports.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.activity.message.AddNewFriendActivity;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.AppointballInfoBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.bean.PlayballInfoBean;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;
import cn.galbezo.sports.request.RequestCentre;

public class MemberPageTest extends MeBase {
    /** From a kept post's avatar, B's page shows info, posts and games; A follows, blacklists, reports, chats, shares. */
    @Test
    public void memberPageActions() throws Exception {
        MemberInfoBean b = signUp("13800000201", "乙方");
        // B's member id; the follow, share, chat and blacklist checks all compare against it.
        String mid = b.getMemberInfo().getMid();
        PlayballInfoBean post = answer(cb -> RequestCentre.getInstance().addPlayballInfo("39.98", "116.31", "中关村", "北京",
                "球场见", null, null, null, null, null, null, null, null, null, cb));
        // The game title 周六篮球局 is what the 球局 tab is later expected to show.
        MeBase.<AppointballInfoBean>answer(cb -> RequestCentre.getInstance().addAppointBall("中关村", "北京", "来打球", "周六篮球局",
                "BASK", "2030-01-01 10:00", "2030-01-01 12:00", "39.98", "116.31", "10", "体育馆", "1",
                null, null, null, null, null, null, null, null, null, null, cb));
        // The return value is unused; from this point the test acts as the second member.
        signUp("13800000202", "甲方");
        MeBase.<BaseResultBean>answer(cb -> RequestCentre.getInstance().addOrCancelMemberFavorite(post.getPlayBallInfo().getPbId(), "1", cb));
        Activity collect = next(click(meTab(), "我的收藏"));
        // The avatar view exists only once the list has drawn a row, so the click below has to
        // wait for it.
        waitFor(() -> collect.findViewById(R.id.imageview_display_pic) != null);
        collect.findViewById(R.id.imageview_display_pic).performClick();
        MyInfoNewActivity page = next(collect);
        // Waiting for 北京 holds the checks back until the page has drawn the member's details.
        waitFor(() -> shownTexts(page).contains("北京"));
        assertTrue(shownTexts(page).contains("乙方"));
        click(page, "动态");
        waitFor(() -> shownTexts(page).contains("球场见"));
        click(page, "球局");
        waitFor(() -> shownTexts(page).contains("周六篮球局"));

        // After the follow succeeds the follow button is hidden, and the first entry on page 1
        // (size 10) of the server's following list must be B.
        page.findViewById(R.id.linearlayout_follow).performClick();
        waitFor(() -> !page.findViewById(R.id.linearlayout_follow).isShown());
        RelationMemberListBean follows = answer(cb -> RequestCentre.getInstance().getFollowingListOfPage(1, 10, cb));
        assertEquals(mid, follows.getRelationMembers().get(0).getMid());

        // The more menu holds the share, report and blacklist items, so it is opened again before
        // each of them.
        page.getTitleBar().findViewById(R.id.imageview_more).performClick();
        clickInDialog("短信");
        Intent sms = shadowOf(page).getNextStartedActivity();
        // Robolectric records started activities instead of running them; the SMS intent's body
        // must end with B's member id.
        assertTrue(sms.getStringExtra("sms_body").endsWith(mid));

        page.getTitleBar().findViewById(R.id.imageview_more).performClick();
        // 举报 opens a second dialog of reasons, and picking one sends the report.
        clickInDialog("举报");
        clickInDialog("色情低俗");
        waitFor(() -> "已举报".equals(ShadowToast.getTextOfLatestToast()));

        // The message button starts ChatActivity with B's member id as conversation_id.
        page.findViewById(R.id.linearlayout_message).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(mid, chat.getStringExtra("conversation_id"));

        page.getTitleBar().findViewById(R.id.imageview_more).performClick();
        clickInDialog("加入黑名单");
        waitFor(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        RelationMemberListBean black = answer(cb -> RequestCentre.getInstance().getBlackListOfPage(1, 10, cb));
        assertEquals(mid, black.getRelationMembers().get(0).getMid());
        // Once B is blacklisted the page's action bar is hidden, and the same menu then offers
        // 取消黑名单.
        waitFor(() -> !page.findViewById(R.id.linearlayout_action_bar).isShown());
        page.getTitleBar().findViewById(R.id.imageview_more).performClick();
        clickInDialog("取消黑名单");
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // Removing B from the blacklist leaves the page open.
        assertFalse(page.isFinishing());
    }

    /** With no profile photo, the more button on a member's page opens the share window, and 添加好友 opens. */
    @Test
    public void moreOnMemberWithoutPhoto() throws Exception {
        // defaultAvatar is static, so it is read and written with a null receiver. Its old value
        // is kept so that finally can restore it for later tests.
        java.lang.reflect.Field avatar = Class.forName("apiserver.Store").getDeclaredField("defaultAvatar");
        avatar.setAccessible(true);
        Object kept = avatar.get(null);
        // With the field null, the members signed up below get no default photo.
        avatar.set(null, null);
        try {
            String mid = signUp("13800000211", "无头像").getMemberInfo().getMid();
            // The second sign-up makes another member current, and that member views the first
            // member's page.
            signUp("13800000212", "看主页");
            // The page is built straight from an intent; info_for_mid names the member whose page
            // is shown.
            MyInfoNewActivity page = Robolectric.buildActivity(MyInfoNewActivity.class,
                    new Intent().putExtra("info_for_mid", mid)).setup().get();
            waitFor(() -> shownTexts(page).contains("无头像"));
            page.getTitleBar().findViewById(R.id.imageview_more).performClick();
            // No assertion follows. These steps only have to run without throwing for members
            // without a photo.
            clickInDialog("举报");
            // The member now logged in has no photo either.
            Robolectric.buildActivity(AddNewFriendActivity.class).setup();
        } finally {
            // Restoring in finally keeps the static field intact even when a step above throws.
            avatar.set(null, kept);
        }
    }
}
