/*
 * Lists the current user's friends grouped by the first letter of their spell name, with a side
 * letter bar to jump to a group and a search box to filter. Tapping a friend opens a single chat
 * carrying the text passed in under SHARD_CONTENT. Friends are read from the local database by the
 * user's mid, or fetched from the server when none are stored. A worker thread orders them and
 * inserts section mark rows, then hands the result to the adapter on the UI thread. Members and
 * marks share one row type, told apart by dataType, and datalist keeps the full list while the
 * adapter may show only a search result.
 */
package cn.galbezo.sports.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.entity.response.domain.UserPhoto;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.ListOrderHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.SideBar;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.jpush.im.android.api.enums.ConversationType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/***
 * 选择间球好友，分享动态
 */
public class SelectGalbezoFriendActivity extends SportsBaseActivity {
    /**
     * Intent extra key read in initConfigData for the text handed on to the chat; while that text
     * is null, taps on friends do nothing.
     */
    public static final String SHARD_CONTENT = "extra_text";
    @InjectView(R.id.edittext_search_friend)
    EditText edittextSearchFriend;
    @InjectView(R.id.list_view)
    ListView listviewUser;
    @InjectView(R.id.toast_text)
    TextView toastText;
    @InjectView(R.id.sidebar_index)
    SideBar sidebarIndex;
    private SportApplication application;
    private String messageContent;

    private ChooseFriendsAdapter chooseFriendsAdapter;

    /**
     * Full ordered list of members plus section marks, appended on the UI thread when the worker
     * finishes; searching reads it but never changes it.
     */
    private List<ChooseFriendEntity> datalist = new ArrayList<>();

    /**
     * Letters for the side bar; each must equal the nick name of a mark row, with '#' for keys not
     * starting with A to Z, for getPositionByStringIndex to find it.
     */
    public String[] textArray = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_select_friend);
        initConfigData();
        setTitleName("选择好友");
        chooseFriendsAdapter = new ChooseFriendsAdapter(mContext);
        listviewUser.setAdapter(chooseFriendsAdapter);
        listviewUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The intent that started this activity is reused, so its extras, the shared text
                // among them, travel on to ChatActivity along with the conversation extras added
                // here.
                Intent intent = getIntent();
                ChooseFriendEntity chooseFriendEntity = chooseFriendsAdapter
                        .getItem(position);
                // Without shared text, or on a section mark row, a tap does nothing.
                if (messageContent != null && chooseFriendEntity.dataType == ChooseFriendsAdapter.TYPE_ITEM) {
                    intent.setClass(mContext, ChatActivity.class);
                    intent.putExtra("conversation_type",
                            ConversationType.single.toString());
                    intent.putExtra("conversation_id", chooseFriendEntity.relationMember.getMid());
                    intent.putExtra("conversation_send_content", messageContent);
                    startActivity(intent);
                }
            }
        });
        // The bar shows the touched letter in toastText.
        sidebarIndex.setTextView(toastText);
        sidebarIndex.setTextArray(textArray);
        sidebarIndex.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Returns -1 when no mark has that letter, for example a letter no friend starts
                // with, and then the list is not moved.
                int position = chooseFriendsAdapter.getPositionByStringIndex(s);
                if (position != -1) {
                    // List positions count header views while adapter positions do not, so the
                    // adapter index is shifted by the header count.
                    position = position + listviewUser.getHeaderViewsCount();
                    listviewUser.setSelection(position);
                }

            }
        });
        // Every edit refilters datalist into the adapter.
        edittextSearchFriend.addTextChangedListener(new EditInputActionListener());
        getData();
    }

    public void initConfigData() {
        application = SportApplication.getInstance();
        messageContent = getIntentStringValue(SHARD_CONTENT);
    }

    /**
     * Friends stored for the user's mid are used if there are any; otherwise the server is asked
     * and its members are used. Either way the ordering runs on a new thread. A reply without
     * members leaves the list empty.
     */
    public void getData() {
        Selector selector = Selector.from(RelationMember.class);
        selector.where("mymid", "=", application.getUserMid());
        List<RelationMember> temp = DbHelper.getInstance(mContext).findAll(
                selector);
        if (temp == null || temp.size() == 0) {
            RequestCentre.getInstance(SportApplication.getInstance()).getFriendListOfPage(
                    new SportCallback<RelationMemberListBean>() {
                        @Override
                        public void getCallbackData(RelationMemberListBean relationMemberListBean) {
                            if (relationMemberListBean.getRelationMembers() != null) {
                                List<RelationMember> list = relationMemberListBean
                                        .getRelationMembers();
                                if (list != null) {
                                    RunnableGetFriends runnableGetFriends = new RunnableGetFriends(list);
                                    new Thread(runnableGetFriends).start();
                                }
                            }
                        }
                    });
        } else {
            RunnableGetFriends runnableGetFriends = new RunnableGetFriends(temp);
            new Thread(runnableGetFriends).start();
        }

    }

    /**
     * Wraps each member as an item row, keeping input order; an empty input gives an empty list.
     */
    public List<ChooseFriendEntity> addOrderKeyToList(List<RelationMember> list) {
        List<ChooseFriendEntity> newlist = new ArrayList<>();
        for (RelationMember relationMember: list) {
            ChooseFriendEntity chooseFriendEntity = new ChooseFriendEntity();
            chooseFriendEntity.relationMember = relationMember;
            chooseFriendEntity.dataType = ChooseFriendsAdapter.TYPE_ITEM;
            newlist.add(chooseFriendEntity);
        }
        return newlist;
    }

    /**
     * Builds the grouped rows off the UI thread and publishes them through runOnUiThread; an empty
     * or null member list publishes nothing.
     */
    class RunnableGetFriends implements Runnable {

        private List<RelationMember> relationMemberList ;

        RunnableGetFriends(List<RelationMember> relationMemberList) {
            this.relationMemberList = relationMemberList;
        }

        @Override
        public void run() {
            if (relationMemberList != null && relationMemberList.size() > 0) {
                List<ChooseFriendEntity> chooseFriendEntityList = new ArrayList<>();
                chooseFriendEntityList.addAll(addOrderKeyToList(relationMemberList));
                // Declared final so the UI runnable below can read it.
                final List<ChooseFriendEntity> orderedList = ListOrderHelper.orderList(chooseFriendEntityList);
                // Starting from an empty string makes the first row always get a mark.
                String prev_section = "";
                for (int i = 0; i < orderedList.size(); i++) {
                    // A member's key always has at least one character, since an empty spell name
                    // becomes "#", so substring(0, 1) stays in range.
                    String current_section = orderedList.get(i)
                            .getOrderByKey().substring(0, 1).toUpperCase(
                                    Locale.getDefault());
                    // Any first character that is not A to Z after upper-casing, such as a digit,
                    // is grouped under '#'.
                    if (!current_section.matches("[A-Z]")) {
                        current_section = "#";
                    }
                    // Keys ANNA, ALEX, BEN: at i = 0 mark A is inserted and ANNA moves to 1; i = 1
                    // and i = 2 read ANNA and ALEX, both "A"; at i = 3 BEN gives "B", so mark B
                    // goes in at 3. Inserting at i pushes the member to i + 1, which the next pass
                    // reads, so marks are never read as members.
                    if (!prev_section.equals(current_section)) {
                        ChooseFriendEntity chooseFriendEntity = new ChooseFriendEntity();
                        RelationMember relationMember = new RelationMember();
                        // The mark's letter is stored as its nick name, which getView displays and
                        // getPositionByStringIndex compares.
                        relationMember.setNickName(current_section);
                        chooseFriendEntity.relationMember = relationMember;
                        chooseFriendEntity.dataType = ChooseFriendsAdapter.TYPE_MARK;
                        orderedList.add(i, chooseFriendEntity);
                        prev_section = current_section;
                    }
                }

                // datalist and the adapter are read on the UI thread, so they are filled there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        datalist.addAll(orderedList);
                        chooseFriendsAdapter.setAllData(datalist);
                    }
                });
            }
        }
    }

    /**
     * One row: a friend when dataType is TYPE_ITEM, or a section mark whose member exists only to
     * carry the letter.
     */
    static class ChooseFriendEntity implements ListOrderHelper.OrderInterface {
        RelationMember relationMember;
        int dataType;

        @Override
        public String getOrderByKey() {
            // Marks are added after ordering, so only members are ordered by this key. An entity
            // without a member yields a null key, and a member without a spell name "#".
            return relationMember != null ? (TextUtils.isEmpty(relationMember.getSpellName()) ? "#" : relationMember.getSpellName().toUpperCase()) : null;
        }
    }

    /**
     * Renders member and mark rows with separate layouts.
     */
    static class ChooseFriendsAdapter extends BaseListAdapter<ChooseFriendEntity> {
        static final int TYPE_MARK = 0;
        static final int TYPE_ITEM = 1;
        Activity mActivity;
        LayoutInflater layoutInflater;

        public ChooseFriendsAdapter(Activity activity) {
            super(activity);
            mActivity = activity;
            layoutInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getItemViewType(int position) {
            ChooseFriendEntity chooseFriendEntity = getItem(position);
            // Any dataType other than TYPE_MARK is drawn as a member row.
            return chooseFriendEntity.dataType == TYPE_MARK ? TYPE_MARK : TYPE_ITEM;
        }

        @Override
        public int getViewTypeCount() {
            // Must cover both values getItemViewType returns, so the list only passes back a
            // convertView inflated for the same row kind.
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final int itemType = getItemViewType(position);
            final ViewHolder viewHolder;
            // A new view gets the layout for its row kind, and its holder is kept in the tag for
            // reuse.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                if (itemType == TYPE_ITEM) {
                    convertView = createrItemView(viewHolder);
                } else {
                    convertView = createrMarkView(viewHolder);
                }
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ChooseFriendEntity chooseFriendEntity = getItem(position);
            // Both layouts fill textviewUserName, so mark rows show their letter and member rows
            // the nick name.
            viewHolder.textviewUserName.setText(chooseFriendEntity.relationMember.getNickName());
            if(itemType == TYPE_ITEM){
                // Only member rows have a portrait view to load into.
                UserPhoto userPhoto = chooseFriendEntity.relationMember.getUserPhoto();
                if (userPhoto != null) GlideHelper.loadCircleImage(mActivity,
                        URLHelper.getPicUrl(userPhoto.getImgSmall()),
                        viewHolder.imageviewHeadPortrait);
            }
            return convertView;
        }

        private View createrItemView(ViewHolder viewHolder) {
            View convertView;
            convertView = layoutInflater.inflate(R.layout.item_select_friend, null);
            viewHolder.imageviewHeadPortrait = (ImageView) convertView
                    .findViewById(R.id.imageview_head_portrait);
            viewHolder.textviewUserName = (TextView) convertView
                    .findViewById(R.id.textview_user_name);
            return convertView;
        }

        private View createrMarkView(ViewHolder viewHolder) {
            View convertView;
            convertView = layoutInflater.inflate(R.layout.item_mark, null);
            viewHolder.textviewUserName = (TextView) convertView
                    .findViewById(R.id.row_title);
            return convertView;
        }

        /**
         * Returns the index of the first mark whose upper-cased letter equals s, or -1 if none; a
         * search result holds no marks, so while one is shown every letter gives -1.
         */
        public int getPositionByStringIndex(String s) {
            int position = -1;
            for (int i = 0; i < getCount(); i++) {
                ChooseFriendEntity chooseFriendEntity = getItem(i);
                // section marks carry their letter as nick name
                if (chooseFriendEntity.dataType != TYPE_ITEM) {
                    if (chooseFriendEntity.relationMember.getNickName().toUpperCase().equals(s)) {
                        return i;
                    }
                }
            }
            return position;
        }

        static class ViewHolder {
            ImageView imageviewHeadPortrait;
            TextView textviewUserName;
        }
    }

    /**
     * Filters datalist by the search text after every edit and replaces the adapter's rows with
     * the result.
     */
    class EditInputActionListener implements TextWatcher {

        /**
         * Reused for each edit and cleared first, so it holds only the matches for the current
         * text.
         */
        List<ChooseFriendEntity> searchList = new ArrayList<>();

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            searchList.clear();
            String searchString = edittextSearchFriend.getText().toString();
            // Empty text restores the full list, marks included.
            if (!"".equals(searchString)) {
                // Only member rows are tested; each is added at most once because matching moves
                // on at the first of spell name, nick name or mobile that contains the text. The
                // test is case sensitive, so "zh" does not match the spell name "ZHANG", while
                // "138" matches any mobile containing it.
                for (ChooseFriendEntity chooseFriendEntity:datalist) {
                    if(chooseFriendEntity.relationMember != null
                            && chooseFriendEntity.dataType == ChooseFriendsAdapter.TYPE_ITEM){
                        if(chooseFriendEntity.relationMember.getSpellName() != null
                                && chooseFriendEntity.relationMember.getSpellName().contains(searchString)) {
                            searchList.add(chooseFriendEntity);
                            continue;
                        }
                        if(chooseFriendEntity.relationMember.getNickName() != null
                                && chooseFriendEntity.relationMember.getNickName().contains(searchString)) {
                            searchList.add(chooseFriendEntity);
                            continue;
                        }
                        if(chooseFriendEntity.relationMember.getMobile()!= null
                                && chooseFriendEntity.relationMember.getMobile().contains(searchString)) {
                            searchList.add(chooseFriendEntity);
                            continue;
                        }
                    }
                }
            } else {
                searchList.addAll(datalist);
            }
            // The adapter's rows are cleared and then set to this edit's matches.
            chooseFriendsAdapter.clearAllData();
            chooseFriendsAdapter.setAllData(searchList);
        }
    }
}
