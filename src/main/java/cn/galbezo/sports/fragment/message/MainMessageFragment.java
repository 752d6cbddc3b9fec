/*
 * Builds the message tab: a header of four notice rows with unread badges, over the logged-in
 * member's chat conversations sorted newest first. The root view and title bar are built once in
 * onCreate and handed out again by onCreateView and setUserVisibleHint. refreshPage is the one
 * place that reads the local database. It runs on create, on resume, when the tab becomes visible,
 * after a delete and whenever the RefreshMessageDataReceiver broadcast arrives. Each refresh turns
 * every stored conversation into a Row, sorts the rows and swaps the adapter's list.
 */
package cn.galbezo.sports.fragment.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.message.AddNewFriendActivity;
import cn.galbezo.sports.activity.message.AddressBookActivity;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.activity.message.CreateGroupActivity;
import cn.galbezo.sports.activity.message.InteractionMessageActivity;
import cn.galbezo.sports.activity.message.InvitedActivity;
import cn.galbezo.sports.activity.message.SystemMessageActivity;
import cn.galbezo.sports.activity.message.receiver.RefreshMessageDataReceiver;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.ListButtomDialog;
import cn.galbezo.sports.entity.localdata.SportMessage;
import cn.galbezo.sports.entity.localdata.SportMessageConversation;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;
import cn.galbezo.sports.fragment.BaseFragment;
import cn.galbezo.sports.fragment.OnTitleChangeListener;
import cn.galbezo.sports.util.CheckLoginUtil;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.window.ChatAddWindow;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 消息标签页：系统消息、互动消息、邀请、通讯录四行（带未读数），下面是当前会员的会话列表，最新的在前。
 */
public class MainMessageFragment extends BaseFragment {

    /**
     * Notice rows: label, icon, screen, and the notifyType range [from, to) whose unread notices
     * the row counts, the same ranges the screens select.
     */
    private static final int[] NOTICE_LABELS = {R.string.message_system, R.string.message_interaction,
            R.string.message_invited, R.string.message_address_book};
    /**
     * NOTICE_ICONS, NOTICE_SCREENS and NOTICE_TYPES are read by the same index as NOTICE_LABELS,
     * so the four arrays must keep the same length and order.
     */
    private static final int[] NOTICE_ICONS = {R.mipmap.ic_launcher, R.mipmap.icon_normal_praise,
            R.mipmap.icon_invite_friend, R.mipmap.icon_my_follow};
    private static final Class[] NOTICE_SCREENS = {SystemMessageActivity.class, InteractionMessageActivity.class,
            InvitedActivity.class, AddressBookActivity.class};
    /**
     * A notice counts for row i when NOTICE_TYPES[i][0] <= notifyType < NOTICE_TYPES[i][1]. For
     * example, type 100 counts under the second row, not the first.
     */
    private static final int[][] NOTICE_TYPES = {{1, 100}, {100, 200}, {202, 300}, {300, 400}};

    /**
     * Kept from onAttach because onCreate builds every view with it, before the fragment has a
     * view of its own.
     */
    private Activity mActivity;
    /**
     * Stays null when the host activity does not implement OnTitleChangeListener. Then the title
     * bar is never handed over, and setUserVisibleHint does not refresh.
     */
    private OnTitleChangeListener onTitleChangeListener;
    private Toolbar toolbar;
    private View rootView;
    /**
     * Filled by createNoticeRows in the order of NOTICE_LABELS, and read by refreshPage with the
     * same index.
     */
    private TextView[] noticeBadges = new TextView[NOTICE_LABELS.length];
    private ConversationAdapter conversationAdapter;
    private ChatAddWindow chatAddWindow;
    /**
     * Registered in onCreate and unregistered in onDestroy, so a refresh can arrive at any time in
     * between, even while no view is on screen.
     */
    private RefreshMessageDataReceiver refreshMessageDataReceiver;

    @Override
    public String setFragmentTag() {
        return MainMessageFragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        if (activity instanceof OnTitleChangeListener) {
            onTitleChangeListener = (OnTitleChangeListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createTitle();
        // Inflated with no parent and kept for the fragment's whole life; onCreateView returns
        // this same view every time.
        rootView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_message_main, null);
        ListView listView = (ListView) rootView.findViewById(R.id.listview_message_conversation);
        // Added before setAdapter, which older ListView versions require for header views.
        listView.addHeaderView(createNoticeRows());
        conversationAdapter = new ConversationAdapter();
        listView.setAdapter(conversationAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the header, whose item data is null, so only Row items open a
                // chat. The notice rows handle their own clicks.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof Row) {
                    SportMessageConversation conversation = ((Row) item).conversation;
                    Intent intent = new Intent(mActivity, ChatActivity.class);
                    intent.putExtra(ChatActivity.CONVERSATION_ID, conversation.getTargetId());
                    intent.putExtra(ChatActivity.CONVERSATION_TYPE, conversation.getConversationType());
                    startActivity(intent);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // A long press on the header returns false, so the press is not consumed.
                if (!(item instanceof Row)) return false;
                showDeleteDialog(((Row) item).conversation);
                return true;
            }
        });
        refreshMessageDataReceiver = new RefreshMessageDataReceiver(new RefreshMessageDataReceiver.RefreshMessageListener() {
            @Override
            public void refreshAction() {
                refreshPage();
            }
        });
        mActivity.registerReceiver(refreshMessageDataReceiver, new IntentFilter(RefreshMessageDataReceiver.FLAG));
        // The first read happens here, once the adapter is set, so the list has data before the
        // first onResume.
        refreshPage();
    }

    /**
     * 标题栏："消息"，右边的"+"弹出发起群聊、添加好友
     */
    private void createTitle() {
        toolbar = (Toolbar) LayoutInflater.from(mActivity).inflate(R.layout.title_message_main, null);
        ((TextView) toolbar.findViewById(R.id.textview_title)).setText(R.string.message_title);
        final ImageView add = (ImageView) toolbar.findViewById(R.id.imageview_rigth);
        add.setImageResource(R.mipmap.icon_normal_add1);
        chatAddWindow = new ChatAddWindow(mActivity);
        chatAddWindow.setOnSelectItemListener(new ChatAddWindow.OnSelectItemListener() {
            @Override
            public void onSelectItem(String type) {
                // A null login result stops the action, so nothing opens for a logged-out user.
                if (CheckLoginUtil.checkUserLoginStatus(true, mActivity) == null) return;
                // The choice is matched by its label text: the create-group label opens
                // CreateGroupActivity, and any other text opens AddNewFriendActivity.
                startActivity(new Intent(mActivity, mActivity.getString(R.string.message_create_group).equals(type)
                        ? CreateGroupActivity.class : AddNewFriendActivity.class));
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item list is rebuilt on every tap, each item resolving its label from
                // resources at that moment.
                List<HashMap<String, Object>> items = new ArrayList<>();
                items.add(addItem(R.mipmap.icon_chat_group, R.string.message_create_group));
                items.add(addItem(R.mipmap.icon_add_people, R.string.message_add_friend));
                chatAddWindow.showPopupWindow(add, items);
            }
        });
    }

    private HashMap<String, Object> addItem(int icon, int text) {
        HashMap<String, Object> item = new HashMap<>();
        // Each popup item maps "image" to the icon resource id and "text" to the resolved label
        // string.
        item.put("image", icon);
        item.put("text", mActivity.getString(text));
        return item;
    }

    private View createNoticeRows() {
        LinearLayout header = new LinearLayout(mActivity);
        header.setOrientation(LinearLayout.VERTICAL);
        // Each row reuses the conversation layout, with its message and time views hidden, leaving
        // the icon, title and badge.
        for (int i = 0; i < NOTICE_LABELS.length; i++) {
            // Copied into a final local so the click listener below can capture it.
            final Class screen = NOTICE_SCREENS[i];
            View row = LayoutInflater.from(mActivity).inflate(R.layout.item_message_conversation, header, false);
            ((ImageView) row.findViewById(R.id.imageview_conversation_icon)).setImageResource(NOTICE_ICONS[i]);
            ((TextView) row.findViewById(R.id.textview_conversation_title)).setText(NOTICE_LABELS[i]);
            row.findViewById(R.id.textview_conversation_message).setVisibility(View.GONE);
            row.findViewById(R.id.textview_conversation_time).setVisibility(View.GONE);
            noticeBadges[i] = (TextView) row.findViewById(R.id.textview_conversation_badge);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A screen opens only when the login check returns non-null; otherwise the tap
                    // opens nothing.
                    if (CheckLoginUtil.checkUserLoginStatus(true, mActivity) != null) {
                        startActivity(new Intent(mActivity, screen));
                    }
                }
            });
            header.addView(row);
        }
        return header;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the kept rootView is detached from its previous
        // container before it is returned again. Without this, attaching it would throw
        // IllegalStateException.
        if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a chat or a notice screen changes the unread counts.
        refreshPage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab is shown, its toolbar is given to the host activity and the page is reread.
        if (isVisibleToUser && onTitleChangeListener != null) {
            onTitleChangeListener.getChangeTitle(toolbar);
            refreshPage();
        }
    }

    /**
     * Rereads the notice counts and the conversations of the logged-in member; none when logged out.
     */
    public void refreshPage() {
        // setUserVisibleHint can run before onCreate has built the adapter and badges; then this
        // returns without reading anything.
        if (conversationAdapter == null) return;
        String mid = SportApplication.getInstance().getUserMid();
        DbHelper dbHelper = DbHelper.getInstance(SportApplication.getInstance());
        for (int i = 0; i < noticeBadges.length; i++) {
            int count = 0;
            // An empty mid reads nothing, so every badge is set to 0 and hidden.
            if (!"".equals(mid)) {
                List<NotifyMessage> unread = dbHelper.findAll(Selector.from(NotifyMessage.class)
                        .where("mid", "=", mid).and("isRead", "=", false)
                        .and("notifyType", ">=", NOTICE_TYPES[i][0]).and("notifyType", "<", NOTICE_TYPES[i][1]));
                // A null result counts as 0. Only the size is used, although every matching unread
                // notice is loaded.
                count = unread == null ? 0 : unread.size();
            }
            setBadge(noticeBadges[i], count);
        }
        // Stays empty when logged out, so the next notifyDataSetChanged clears the list.
        List<Row> rows = new ArrayList<>();
        if (!"".equals(mid)) {
            List<SportMessageConversation> list = dbHelper.findAll(Selector.from(SportMessageConversation.class).where("mid", "=", mid));
            if (list != null) {
                for (SportMessageConversation conversation : list) {
                    rows.add(new Row(conversation));
                }
            }
        }
        Collections.sort(rows, new Comparator<Row>() {
            @Override
            public int compare(Row a, Row b) {
                // Sorts by time, descending: a row at 1500 comes before one at 1000, and rows with
                // time 0 (no edit time and no message) end up last. Comparing instead of
                // subtracting keeps large gaps between long values from overflowing an int.
                return a.time == b.time ? 0 : (a.time > b.time ? -1 : 1);
            }
        });
        // The adapter's list is replaced whole rather than edited, then redrawn.
        conversationAdapter.rows = rows;
        conversationAdapter.notifyDataSetChanged();
    }

    private static void setBadge(TextView badge, int count) {
        // Counts above 99 show "99+", so 150 shows as "99+". Counts from 1 to 99 show the number,
        // and 0 hides the badge.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 长按删除会话：本地会话行及其消息
     */
    private void showDeleteDialog(final SportMessageConversation conversation) {
        List<String> items = new ArrayList<>();
        items.add(mActivity.getString(R.string.message_delete));
        final ListButtomDialog dialog = new ListButtomDialog(mActivity, items);
        dialog.show();
        dialog.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog has a single item, so any click deletes. The conversation's messages
                // are cleared first, then the conversation row is deleted through the
                // conversation's own DbHelper.
                conversation.clearMessage();
                conversation.getDbHelper().deleteData(conversation);
                dialog.dismiss();
                refreshPage();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        mActivity.unregisterReceiver(refreshMessageDataReceiver);
        super.onDestroy();
    }

    /**
     * One conversation as the list shows it, read once per refresh.
     */
    private class Row {
        final SportMessageConversation conversation;
        final String title;
        final String text;
        final int unread;
        final long time;

        /**
         * Reads every displayed value once, so getView does no database or date work while
         * scrolling.
         */
        Row(SportMessageConversation conversation) {
            this.conversation = conversation;
            String name = conversation.getTitle();
            // A null or empty title falls back to the target id.
            title = name == null || "".equals(name) ? conversation.getTargetId() : name;
            unread = conversation.getUnReadMsgCnt();
            // A missing edit time, or one that DateHelper parses to null, counts as 0.
            Date edit = conversation.getEditTime() == null ? null : DateHelper.getDateForString(conversation.getEditTime(), null);
            long latestTime = edit == null ? 0 : edit.getTime();
            SportMessage latest = conversation.getLatestSportMessage();
            if (latest == null) {
                text = "";
            } else {
                // time is the later of the edit time and the latest message's createTime. For
                // example, an edit time of 1000 and a message at 1500 give 1500.
                latestTime = Math.max(latestTime, latest.getCreateTime());
                // Text messages show their own text, image messages show the picture label, and
                // any other content type shows the voice label.
                ContentType type = latest.getContentType();
                text = type == ContentType.text ? ((TextContent) latest.getMessageContent()).getText()
                        : mActivity.getString(type == ContentType.image ? R.string.message_picture : R.string.message_voice);
            }
            time = latestTime;
        }
    }

    class ConversationAdapter extends BaseAdapter {
        /**
         * Starts empty, so getCount is 0 until refreshPage assigns the first list.
         */
        List<Row> rows = new ArrayList<>();

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position; rows carry no stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused. Every field below, the icon included, is set on each
            // call, so nothing from an earlier row stays.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_message_conversation, parent, false);
            }
            Row row = rows.get(position);
            ImageView icon = (ImageView) convertView.findViewById(R.id.imageview_conversation_icon);
            ((TextView) convertView.findViewById(R.id.textview_conversation_title)).setText(row.title);
            ((TextView) convertView.findViewById(R.id.textview_conversation_message)).setText(row.text);
            ((TextView) convertView.findViewById(R.id.textview_conversation_time)).setText(
                    row.time > 0 ? DateHelper.refreshUpdatedAtValue(row.time) : "");
            setBadge((TextView) convertView.findViewById(R.id.textview_conversation_badge), row.unread);
            // Group conversations get the group icon. Otherwise the target is read as MemberInfo
            // and supplies a circular small photo, and the default head picture is used when there
            // is no target or no photo.
            Object target = row.conversation.getTarget();
            if (ConversationType.group.toString().equals(row.conversation.getConversationType())) {
                icon.setImageResource(R.mipmap.icon_group_chat);
            } else if (target != null && ((MemberInfo) target).getUserPhoto() != null) {
                GlideHelper.loadCircleImage(mActivity, URLHelper.getPicUrl(((MemberInfo) target).getUserPhoto().getImgSmall()), icon);
            } else {
                icon.setImageResource(R.mipmap.icon_default_head_portrait);
            }
            return convertView;
        }
    }
}
