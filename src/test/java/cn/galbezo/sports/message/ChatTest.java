/*
 * Runs single chats and group chats between members made with signUp, with each new screen taken
 * from the one before through next. befriend has the current member and each other member follow
 * one another, switching members with loginAs and ending back on the first. The single chat sends
 * four kinds of message, which the other side then reads, clears and blacklists. The group tests
 * create groups from the plus menu, rename them, add and lose members, and compare the info screen
 * with the SportGroupInfo rows DbHelper stores and the member names JMessageClient holds.
 */
package cn.galbezo.sports.message;

import static cn.galbezo.sports.message.FriendsTest.clickText;
import static cn.galbezo.sports.message.FriendsTest.follow;
import static cn.galbezo.sports.message.FriendsTest.loginAs;
import static cn.galbezo.sports.message.FriendsTest.messagesTab;
import static cn.galbezo.sports.message.FriendsTest.relation;
import static cn.galbezo.sports.message.FriendsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.galbezo.sports.R;
import cn.galbezo.sports.SportsTestBase;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.PictureSingleActivity;
import cn.galbezo.sports.activity.message.AddressBookActivity;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.activity.message.CreateGroupActivity;
import cn.galbezo.sports.activity.message.GroupChatInfoActivity;
import cn.galbezo.sports.activity.message.receiver.RefreshMessageDataReceiver;
import cn.galbezo.sports.entity.localdata.ConversationHelper;
import cn.galbezo.sports.entity.localdata.SportGroupInfo;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.galbezo.sports.view.TableView;
import cn.jpush.im.android.api.JMessageClient;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;

public class ChatTest extends SportsTestBase {

    static void send(ChatActivity chat, String text) throws Exception {
        ((EditText) chat.findViewById(R.id.edittext_message_text)).setText(text);
        tap(chat, R.id.textview_send_msg);
    }

    /** Clicks a view once it shows and lets the click's posted work run, as between two taps of a person. */
    static void tap(Activity activity, int id) throws Exception {
        waitFor(() -> activity.findViewById(id).isShown());
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(ChatActivity chat) {
        // Counts the messages in the chat's adapter, not the rows laid out on screen.
        return chat.mChatAdapter.getCount();
    }

    /** Taps an entry of the latest dialog's list or a text of it. */
    static void dialogText(String text) throws Exception {
        waitFor(() -> FriendsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        FriendsTest.click(FriendsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** A chats with B (text, emoji, picture, voice); B sees it in the messages tab, clears it and blacklists A. */
    @Test
    public void chatClearAndBlacklist() throws Exception {
        MemberInfoBean b = signUp("13900000531", "聊天乙");
        MemberInfoBean a = signUp("13900000532", "聊天甲");
        // befriend ends logged in as A, so the address book below is A's.
        befriend(a, b);
        MainActivity main = messagesTab();
        clickText(main, "通讯录");
        AddressBookActivity book = next(main);
        waitFor(() -> shows(book, "聊天乙"));
        clickText(book, "聊天乙");
        Activity page = next(book);
        waitFor(() -> shows(page, "聊天乙"));
        // The message button on B's page opens the chat with B.
        tap(page, R.id.linearlayout_message);
        ChatActivity chat = next(page);
        waitFor(() -> shows(chat, "聊天乙"));
        send(chat, "你好乙");

        tap(chat, R.id.checkbox_smile);
        GridView emojis = (GridView) chat.findViewById(R.id.gridview_container);
        // Clicking the first emoji cell puts that emoji's text into the input box; it is read back
        // so B's screen can be checked for it.
        emojis.performItemClick(emojis.getAdapter().getView(0, null, emojis), 0, 0);
        String emoji = ((EditText) chat.findViewById(R.id.edittext_message_text)).getText().toString();
        assertTrue(emoji.length() > 0);
        tap(chat, R.id.textview_send_msg);

        // A 4 by 4 PNG in the files dir is the picked picture; try-with-resources closes the
        // stream before the chat reads the file.
        File picture = new File(chat.getFilesDir(), "ball.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(chat, R.id.checkbox_add_file);
        tap(chat, R.id.imageview_pic);
        dialogText("相册");
        // The album intent was started for a result; answering it with RESULT_IMAGE_PATH sends the
        // picture.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("RESULT_IMAGE_PATH", picture.getPath()));

        tap(chat, R.id.checkbox_voice_text_choose);
        // Every source reports a duration of 3000 ms with no preparation delay, so B later sees
        // the voice as 3''.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        View talk = chat.findViewById(R.id.textview_record_voice);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The press lasts 1200 ms of real time between the down and up events.
        Thread.sleep(1200);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Text, emoji, picture and voice make four messages.
        assertEquals(4, rows(chat));

        // As B the conversation is seen from the other side, and its latest message, the voice,
        // shows as [语音].
        loginAs(b);
        MainActivity mainB = messagesTab();
        waitFor(() -> shows(mainB, "聊天甲") && shows(mainB, "[语音]"));
        clickText(mainB, "聊天甲");
        ChatActivity chatB = next(mainB);
        waitFor(() -> rows(chatB) == 4 && shows(chatB, "你好乙") && shows(chatB, emoji) && shows(chatB, "3''"));
        ViewGroup messages = (ViewGroup) chatB.findViewById(R.id.listview_chat_message);
        // Every visible picture view is clicked, and that opens PictureSingleActivity.
        for (int i = 0; i < messages.getChildCount(); i++) {
            View shown = messages.getChildAt(i).findViewById(R.id.imageView_msg_picture);
            if (shown.getVisibility() == View.VISIBLE) shown.performClick();
        }
        assertEquals(PictureSingleActivity.class, next(chatB).getClass());
        // The title bar's right button opens the menu holding 清空消息 and 拉黑.
        tap(chatB, R.id.layout_rigth);
        dialogText("清空消息");
        dialogText("确定");
        assertEquals(0, rows(chatB));
        tap(chatB, R.id.layout_rigth);
        dialogText("拉黑");
        waitFor(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        // After the blacklist, relation reports 3 for 聊天甲.
        assertEquals(3, relation("聊天甲"));
    }

    /**
     * The friend list of a new group is drawn on the main thread, so the friends stored on the
     * device, sorted into sections on another thread, reach it only when the main thread runs;
     * one sent without a spell name or photo shows too.
     */
    @Test
    public void groupFriendListFilledOnMainThread() throws Exception {
        MemberInfoBean b = signUp("13900000544", "存群乙");
        MemberInfoBean a = signUp("13900000545", "存群甲");
        befriend(a, b);
        storeFriends(a);
        storeBareFriend(a, "无拼音");
        // The new-group screen, started with an empty intent, must list both the real friend and
        // the bare one.
        friendListFilledOnMainThread(CreateGroupActivity.class, new Intent(), "存群乙", "无拼音");
    }

    /**
     * The add screen of a group: a search shows a friend who may be added in the row of a member,
     * with its checkbox usable; adding after leaving the group on another phone fails, which the
     * screen says while the stored group stays as it was.
     */
    @Test
    public void addToGroupScreen() throws Exception {
        MemberInfoBean zed = signUp("13900000546", "Zed群员");
        MemberInfoBean ben = signUp("13900000547", "Ben群友");
        MemberInfoBean a = signUp("13900000548", "建群甲");
        // A befriends both members so that either can be picked for the group.
        befriend(a, zed, ben);
        MainActivity main = messagesTab();
        // Entry 0 of the plus menu opens the new-group screen.
        FriendsTest.plusMenu(main, 0);
        Activity create = next(main);
        waitFor(() -> shows(create, "Zed群员"));
        clickText(create, "Zed群员");
        tap(create, R.id.layout_rigth);
        ChatActivity chat = next(create);
        // The chat's conversation id is the group id, parsed as a long for the stored lookup and
        // for JMessageClient.
        long id = Long.parseLong(chat.getIntent().getStringExtra(ChatActivity.CONVERSATION_ID));
        // storedMembers returns null until a SportGroupInfo row for the group has been saved.
        waitFor(() -> storedMembers(chat, id) != null);
        tap(chat, R.id.layout_rigth);
        GroupChatInfoActivity info = next(chat);
        TableView heads = (TableView) info.findViewById(R.id.gridview_head_portrait);
        // Child 2 of the heads table is the icon that opens the add screen.
        waitFor(() -> heads.getChildCount() == 3);
        ((ViewGroup) heads.getChildAt(2)).findViewById(R.id.imageview_icon).performClick();
        Activity more = next(info);
        ListView friends = (ListView) more.findViewById(R.id.list_view);
        waitFor(() -> shows(more, "Ben群友"));
        // Zed is already a member, so its checkbox is disabled.
        assertFalse(checkbox(friends, "Zed群员").isEnabled());
        ((EditText) more.findViewById(R.id.edittext_search_friend)).setText("Ben");
        // Searching for Ben filters Zed out of the list.
        waitFor(() -> !shows(more, "Zed群员"));
        assertTrue(checkbox(friends, "Ben群友").isEnabled());

        clickText(more, "Ben群友");
        // The removal comes after Ben is chosen and before the confirm tap, so only the add
        // request meets the changed group.
        JMessageClient.group(id).getMemberNames().remove(a.getMemberInfo().getMid()); // A leaves on another phone
        tap(more, R.id.layout_rigth);
        assertEquals("添加好友失败", ShadowToast.getTextOfLatestToast());
        assertFalse(more.isFinishing());
        // The screen stays open, and the stored member list still does not contain Ben.
        assertFalse(storedMembers(more, id).contains("Ben群友"));
    }

    /** The logged-in member and each of the others follow one another; the member stays logged in. */
    static void befriend(MemberInfoBean me, MemberInfoBean... others) throws Exception {
        // The first loop runs as me, following each other member; the second logs in as each of
        // them to follow me back.
        for (MemberInfoBean other : others) follow(other.getMemberInfo().getMid());
        for (MemberInfoBean other : others) {
            loginAs(other);
            follow(me.getMemberInfo().getMid());
        }
        // Logging back in as me leaves the caller with the member it started with.
        loginAs(me);
    }

    static String storedMembers(Activity activity, long id) {
        // findFirst yields null when no row matches, and storedMembers passes that null on.
        SportGroupInfo stored = DbHelper.getInstance(activity).findFirst(Selector.from(SportGroupInfo.class).where("groupID", "=", id));
        return stored == null ? null : stored.getGroupMemberInfos();
    }

    static View checkbox(ListView list, String name) {
        // The checkbox is looked up in the parent of the view that shows the name, which is the
        // same list row.
        return ((View) FriendsTest.find(list, name).getParent()).findViewById(R.id.checkbox_choose);
    }

    /**
     * A creates a group with B (确定 with nobody chosen asks for a friend and stays usable),
     * renames it, adds C; after B left, the group info shows the group as last fetched; A clears
     * its messages and leaves it.
     */
    @Test
    public void groupCreateRenameAddClearLeave() throws Exception {
        MemberInfoBean b = signUp("13900000541", "群乙");
        MemberInfoBean c = signUp("13900000542", "群丙");
        MemberInfoBean a = signUp("13900000543", "群甲");
        befriend(a, b, c);
        MainActivity main = messagesTab();
        FriendsTest.plusMenu(main, 0);
        Activity create = next(main);
        waitFor(() -> shows(create, "群乙"));
        // 确定 with nobody picked gives the 请选择好友 toast and leaves the button enabled.
        tap(create, R.id.layout_rigth);
        assertEquals("请选择好友", ShadowToast.getTextOfLatestToast());
        assertTrue(create.findViewById(R.id.layout_rigth).isEnabled());
        clickText(create, "群乙");
        tap(create, R.id.layout_rigth);
        ChatActivity chat = next(create);
        waitFor(() -> shows(chat, "群聊"));
        long id = Long.parseLong(chat.getIntent().getStringExtra(ChatActivity.CONVERSATION_ID));
        send(chat, "大家好");
        // the info screen shows the group as stored on this device, once its members are fetched
        waitFor(() -> {
            SportGroupInfo stored = DbHelper.getInstance(chat).findFirst(Selector.from(SportGroupInfo.class).where("groupID", "=", id));
            // A stored row alone is not enough; its member list must be filled as well.
            return stored != null && stored.getGroupMemberInfoList() != null;
        });
        tap(chat, R.id.layout_rigth);
        GroupChatInfoActivity info = next(chat);
        waitFor(() -> shows(info, "群乙") && shows(info, "群甲"));
        // 群名称 must appear exactly once on the info screen.
        assertEquals(1, java.util.Collections.frequency(shownTexts(info), "群名称"));
        tap(info, R.id.relativelayout_group_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editName)).setText("周末球队");
        dialogText("确定");
        // The new name must reach the group that JMessageClient holds.
        waitFor(() -> "周末球队".equals(JMessageClient.group(id).getGroupName()));
        // After the broadcast, refreshPages is called again on each check until the first row
        // starts with the new name and the last text, joined by |.
        RefreshMessageDataReceiver.sendReceiver(info);
        waitFor(() -> {
            main.refreshPages();
            return MessagesTabTest.row(main, 0).startsWith("周末球队|大家好");
        });

        View add = info.findViewById(R.id.gridview_head_portrait);
        waitFor(() -> ((TableView) add).getChildCount() == 3);
        ((ViewGroup) ((TableView) add).getChildAt(2)).findViewById(R.id.imageview_icon).performClick();
        Activity more = next(info);
        waitFor(() -> shows(more, "群丙"));
        clickText(more, "群丙");
        tap(more, R.id.layout_rigth);
        // C's member id must join the group's member names.
        waitFor(() -> JMessageClient.group(id).getMemberNames().contains(c.getMemberInfo().getMid()));

        JMessageClient.group(id).getMemberNames().remove(b.getMemberInfo().getMid()); // B leaves on B's phone
        // Reopening the group loads it again. Several rows may exist for the group, so one row
        // listing 群丙 without 群乙 is enough.
        clickText(main, "周末球队");
        ChatActivity again = next(main);
        waitFor(() -> {
            List<SportGroupInfo> saved = DbHelper.getInstance(again).findAll(Selector.from(SportGroupInfo.class).where("groupID", "=", id));
            return saved.stream().map(SportGroupInfo::getGroupMemberInfos).anyMatch(m -> m.contains("群丙") && !m.contains("群乙"));
        });
        tap(again, R.id.layout_rigth);
        GroupChatInfoActivity fetched = next(again);
        // The info screen shows the group as last fetched.
        assertTrue(shows(fetched, "群丙") && !shows(fetched, "群乙"));

        // Clearing from the info screen empties the open chat and the conversation's latest
        // message.
        tap(fetched, R.id.relativeLayout_clear_all_message);
        assertEquals(0, rows(again));
        assertEquals(null, ConversationHelper.getInstance().getSportMessageConversation(String.valueOf(id)).getLatestSportMessage());
        // Leaving finishes the info screen, removes A from the group and drops the local
        // conversation.
        tap(fetched, R.id.button_exit_group);
        waitFor(() -> fetched.isFinishing());
        assertTrue(!JMessageClient.group(id).getMemberNames().contains(a.getMemberInfo().getMid()));
        assertEquals(null, ConversationHelper.getInstance().getSportMessageConversation(String.valueOf(id)));
    }
}
