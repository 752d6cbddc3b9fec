/*
 * Tests messaging rules by driving real screens under Robolectric against the test server:
 * blacklists that refuse a follow, the address book's rows and search, live chat delivery and
 * voice-recording limits, and system notices. Each test signs up its own members, sets up
 * relations through server calls with api(...), then logs in as the member whose screens it opens,
 * so relations are always in place before the viewer logs in. Screen helpers are statically
 * imported from ChatTest, FriendsTest and NoticesTest; waiting, settling and activity stepping
 * come from SportsTestBase.
 */
package cn.galbezo.sports.message;

import static cn.galbezo.sports.message.ChatTest.rows;
import static cn.galbezo.sports.message.ChatTest.tap;
import static cn.galbezo.sports.message.FriendsTest.clickText;
import static cn.galbezo.sports.message.FriendsTest.follow;
import static cn.galbezo.sports.message.FriendsTest.loginAs;
import static cn.galbezo.sports.message.FriendsTest.messagesTab;
import static cn.galbezo.sports.message.FriendsTest.shows;
import static cn.galbezo.sports.message.NoticesTest.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.galbezo.sports.R;
import cn.galbezo.sports.SportsTestBase;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.WelcomeActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.activity.message.AddressBookActivity;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.activity.message.SearchFriendActivity;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.util.IMHelper;
import cn.galbezo.sports.util.MemberInfoPond;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;

public class RulesTest extends SportsTestBase {

    /** Follow refused by one's blacklist; the address book's letter rows open nothing; its keyboard search finds what was typed. */
    @Test
    public void friendRules() throws Exception {
        MemberInfoBean b = signUp("13900000591", "规则乙");
        MemberInfoBean c = signUp("13900000592", "规则丙");
        MemberInfoBean a = signUp("13900000593", "规则甲");
        // b blacklists a through a direct server call; this is what later makes a's follow of b
        // fail.
        api(b, "memberRelation/addBlacklist.json", "toMid", a.getMemberInfo().getMid());
        // This follow runs as whichever member is logged in at this point, before loginAs switches
        // to c. Together with c's follow of a below, it sets up the relation through which 规则丙 is
        // listed in a's address book.
        follow(c.getMemberInfo().getMid());
        loginAs(c);
        follow(a.getMemberInfo().getMid());
        loginAs(a);
        // The search screen is built directly with a logged in. Setting the text alone sets off
        // the search, since nothing else is pressed before the wait.
        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edittext_search_friend)).setText("规则乙");
        // The search's answer, alone in the list, replaces the members shown before it.
        waitFor(() -> shownTexts(search).contains("规则乙") && search.findViewById(R.id.imageView_relation) != null);
        // Tapping the relation icon of the found row asks to follow b. The server refuses because
        // of b's blacklist, and the refusal is seen only as the toast the next wait matches
        // exactly.
        search.findViewById(R.id.imageView_relation).performClick();
        waitFor(() -> "对方已将你拉黑".equals(ShadowToast.getTextOfLatestToast()));

        // Back on the messages tab of the main screen, the address book is opened through its 通讯录
        // entry.
        MainActivity main = messagesTab();
        clickText(main, "通讯录");
        AddressBookActivity book = next(main);
        waitFor(() -> shows(book, "规则丙"));
        ListView list = (ListView) book.findViewById(R.id.list_view);
        // The first child past the list headers is taken as a letter (section) row, which sits
        // above the contact rows.
        View letter = list.getChildAt(list.getHeaderViewsCount());
        while (shadowOf(book).getNextStartedActivity() != null) ;
        // The empty loop just above drained every activity start queued so far, so the assertNull
        // after this click sees only what the letter row starts: nothing.
        letter.performClick();
        assertNull(shadowOf(book).getNextStartedActivity());
        clickText(book, "规则丙");
        // A contact row, unlike a letter row, opens the member's profile screen.
        assertEquals(MyInfoNewActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());

        // The search bar of the address book opens a search screen of its own, returned by next().
        tap(book, R.id.linearLayout_search);
        Activity find = next(book);
        EditText box = (EditText) find.findViewById(R.id.edittext_search_friend);
        box.setText("丙");
        // Here the IME send action is what runs the search. Exactly one row is expected: the
        // contact 规则丙.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(1, ((ListView) find.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(true, shows(find, "规则丙"));
    }

    /** A message arriving in an open chat shows once; a voice under a second, or slid off, is not sent. */
    @Test
    public void chatRules() throws Exception {
        // b is the viewer with the chat open; a is the sender, driven only through the IM SDK.
        MemberInfoBean a = signUp("13900000594", "对话甲");
        MemberInfoBean b = signUp("13900000595", "对话乙");
        loginAs(b);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra(ChatActivity.CONVERSATION_ID, a.getMemberInfo().getMid())
                .putExtra(ChatActivity.CONVERSATION_TYPE, "single")).setup().get();
        waitFor(() -> shows(chat, "对话甲"));
        // Single-element arrays let the anonymous handlers set values that the waiting lambdas
        // read, because captured locals must be effectively final.
        final boolean[] done = new boolean[1];
        // The nesting orders three steps. The IM login as a completes before a sends 你在哪 to b.
        // Only after sending is the IM session switched back to b, whose open chat must show the
        // message. done turns true at the end of that chain.
        IMHelper.loginToIM(a.getMemberInfo().getMid(), a.getPushAccount().getPushPassWord(), false, new android.os.Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                Conversation conversation = Conversation.createSingleConversation(b.getMemberInfo().getMid());
                JMessageClient.sendMessage(conversation.createSendMessage(new TextContent("你在哪")));
                IMHelper.loginToIM(b.getMemberInfo().getMid(), b.getPushAccount().getPushPassWord(), false, new android.os.Handler() {
                    @Override
                    public void handleMessage(android.os.Message msg) {
                        done[0] = true;
                    }
                });
            }
        });
        waitFor(() -> done[0] && shows(chat, "你在哪"));
        final int[] told = new int[1];
        // Asks the member-info cache for a once and counts how many times its listener is
        // answered.
        MemberInfoPond.getMemberInfo(a.getMemberInfo().getMid(), new MemberInfoPond.GetMemberInfoListenter() {
            @Override
            public void getMemberInfo(BasicMember member) {
                told[0]++;
            }
        });
        waitFor(() -> told[0] > 0);
        settle(); // each answer has come
        // One answer after settle, which lets any later answers arrive, shows the listener is
        // called once per request.
        assertEquals(1, told[0]);
        // The chat's row count before the voice attempts; neither attempt may add a row.
        int shown = rows(chat);

        // Switches the input bar from text to hold-to-talk.
        tap(chat, R.id.checkbox_voice_text_choose);
        // Every source Robolectric's media player is given reports a 3000 ms duration and no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        View talk = chat.findViewById(R.id.textview_record_voice);
        // Press and release with no time between: the recording is under a second and is rejected
        // with the 录音时间太短 toast.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Holding for 1200 ms passes the one-second minimum, so in this attempt only the slide
        // decides.
        Thread.sleep(1200);
        // Moving to y -400, far above the button, slides off it; releasing there cancels the
        // recording instead of sending it.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, -400, 0));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, -400, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, rows(chat));
    }

    /** A tapped system notice opens its own target, the last one too; a refused invitation does not join. */
    @Test
    public void noticeRules() throws Exception {
        MemberInfoBean b = signUp("13900000596", "提醒乙");
        MemberInfoBean a = signUp("13900000597", "提醒甲");
        // a's approved partner application gives one notice. The invitation and b's follow below
        // give two more, which is the count of 3 the wait after login expects.
        NoticesTest.applyAsPartner(a);
        // b creates a four-person basketball appointment. Its abId is read from the JSON answer
        // for the invitation and for the final join check.
        String abId = api(b, "appointball/add.json", "title", "夜跑", "beginTime", "2030-07-01 19:00", "endTime", "2030-07-01 20:00",
                "ballType", "BASK", "peopleCount", "4").getAsJsonObject("appointballInfo").get("abId").getAsString();
        api(b, "appointballParticipant/add.json", "abId", abId, "inviteMids", a.getMemberInfo().getMid());
        api(b, "memberRelation/addFollow.json", "toMid", a.getMemberInfo().getMid());
        loginAs(a);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        waitFor(() -> NoticesTest.unread(a.getMemberInfo().getMid()) == 3);
        MainActivity main = messagesTab();
        clickText(main, "系统消息");
        Activity system = next(main);
        // Tapping the approval notice must open a's own profile: the started intent names
        // MyInfoNewActivity and carries a's mid as info_for_mid.
        clickText(system, "你的陪练申请已通过");
        Intent opened = shadowOf(system).getNextStartedActivity();
        assertEquals(MyInfoNewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(a.getMemberInfo().getMid(), opened.getStringExtra("info_for_mid"));

        // The 邀请 entry is on the same main screen, reached without closing the system notice list.
        clickText(main, "邀请");
        Activity invited = next(main);
        waitFor(() -> shows(invited, "夜跑"));
        FriendsTest.click(invited.findViewById(R.id.button_deny));
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // joinStatus 0 after the refusal means a has not joined the appointment.
        assertEquals(0, api(a, "appointball/getAppointballInfoByAbid.json", "abId", abId).getAsJsonObject("appointballInfo").get("joinStatus").getAsInt());
        // Of the three unread notices, one is left once the system notice and the invitation have
        // been opened.
        assertEquals(1, NoticesTest.unread(a.getMemberInfo().getMid()));
    }
}
