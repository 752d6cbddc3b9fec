/*
 * Checks the conversation list of the messages tab. A chat received while another member was
 * logged in shows as a row with its sender, latest text and unread badge; opening it clears the
 * badge, a long press deletes it, and the fixed rows open their screens. The row helper turns one
 * adapter row into a title|message|badge string, so a whole row state compares as one value. Chat
 * helpers come from ChatTest, and login and view helpers from FriendsTest.
 */
package cn.galbezo.sports.message;

import static cn.galbezo.sports.message.ChatTest.send;
import static cn.galbezo.sports.message.ChatTest.dialogText;
import static cn.galbezo.sports.message.FriendsTest.clickText;
import static cn.galbezo.sports.message.FriendsTest.loginAs;
import static cn.galbezo.sports.message.FriendsTest.messagesTab;
import static cn.galbezo.sports.message.FriendsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.galbezo.sports.R;
import cn.galbezo.sports.SportsTestBase;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.message.AddressBookActivity;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.activity.message.InteractionMessageActivity;
import cn.galbezo.sports.activity.message.InvitedActivity;
import cn.galbezo.sports.activity.message.SystemMessageActivity;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;

public class MessagesTabTest extends SportsTestBase {

    /** The conversation rows of the messages tab: title, latest message, badge shown or "". */
    static String row(MainActivity main, int index) {
        ListView list = (ListView) main.findViewById(R.id.listview_message_conversation);
        // The index counts conversations only; adding the header count makes index 0 the first
        // conversation row. getView with no view to reuse builds a fresh row on every call. For
        // example, title 会话乙, message 周六打球 and a visible badge reading 2 give "会话乙|周六打球|2", while
        // a hidden badge leaves the last part empty.
        View row = list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
        TextView badge = (TextView) row.findViewById(R.id.textview_conversation_badge);
        return ((TextView) row.findViewById(R.id.textview_conversation_title)).getText() + "|"
                + ((TextView) row.findViewById(R.id.textview_conversation_message)).getText() + "|"
                + (badge.getVisibility() == View.VISIBLE ? badge.getText() : "");
    }

    /** A received message shows with its sender, text and unread count; opening reads it; a long press deletes it; the rows lead to the notices and the address book. */
    @Test
    public void conversationsAndWays() throws Exception {
        MemberInfoBean a = signUp("13900000551", "会话甲");
        MemberInfoBean b = signUp("13900000552", "会话乙");
        // The chat screen opens before loginAs(a), with A's mid as the conversation, so the
        // messages are sent to A by whoever is logged in then; the row later expects 会话乙 as its
        // title.
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra(ChatActivity.CONVERSATION_ID, a.getMemberInfo().getMid())
                .putExtra(ChatActivity.CONVERSATION_TYPE, "single")).setup();
        ChatActivity chatB = screen.get();
        waitFor(() -> shows(chatB, "会话甲"));
        send(chatB, "在吗");
        send(chatB, "周六打球");
        // The chat screen is torn down before the login changes.
        screen.pause().stop().destroy();

        loginAs(a);
        MainActivity main = messagesTab();
        // Two messages give a badge of 2, with the later one shown as the latest message.
        waitFor(() -> row(main, 0).equals("会话乙|周六打球|2"));
        clickText(main, "会话乙");
        ChatActivity chat = next(main);
        waitFor(() -> shows(chat, "在吗"));
        // Once the chat has been opened, reloading the pages must show the same row with no badge.
        main.refreshPages();
        assertEquals("会话乙|周六打球|", row(main, 0));

        ListView list = (ListView) main.findViewById(R.id.listview_message_conversation);
        // Position 1 is passed as both position and id to the long-click listener, as the list
        // would report that row.
        View first = list.getAdapter().getView(1, null, list);
        list.getOnItemLongClickListener().onItemLongClick(list, first, 1, 1);
        dialogText("删除会话");
        assertEquals(1, list.getAdapter().getCount());
        // The count holds after a reload, so the deletion is not only in the adapter.
        main.refreshPages();
        assertEquals(1, list.getAdapter().getCount());

        // The two arrays pair by index: each row text must start the screen at the same index,
        // read from the next started activity.
        Class<?>[] screens = {SystemMessageActivity.class, InteractionMessageActivity.class, InvitedActivity.class, AddressBookActivity.class};
        String[] rows = {"系统消息", "互动消息", "邀请", "通讯录"};
        for (int i = 0; i < rows.length; i++) {
            clickText(main, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
