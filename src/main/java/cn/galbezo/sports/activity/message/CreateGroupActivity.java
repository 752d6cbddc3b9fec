/*
 * Lets the user pick friends from a searchable list with letter sections, then either creates a
 * new chat group from them or adds them to an existing group. Which of the two it does depends on
 * whether a group id came in the intent. onCreate wires up the list, side index and search box,
 * then getData loads friends from the local database or the server. RunnableGetFriends sorts them
 * and inserts letter header rows on a worker thread, and hands the result to datalist and the
 * adapter on the main thread. Tapping a row flips the isChoose flag on its entry and adds or
 * removes an avatar in the top strip. The confirm button gathers the chosen member ids and calls
 * JMessageClient, then opens the chat or updates the stored group.
 */
package cn.galbezo.sports.activity.message;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.localdata.SportGroupInfo;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.entity.response.domain.UserPhoto;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.CircleImageView;
import cn.galbezo.sports.view.SideBar;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CreateGroupActivity extends SportsBaseActivity {

    @InjectView(R.id.linearlayout_choose_user)
    LinearLayout linearlayoutChooseUser;//选中好友头像显示布局

    @InjectView(R.id.scrollview_choose_user)
    HorizontalScrollView scrollviewChooseUser;

    @InjectView(R.id.edittext_search_friend)
    EditText edittextSearchFriend;

    @InjectView(R.id.list_view)
    ListView listviewUser;

    @InjectView(R.id.toast_text)
    TextView toastText;

    @InjectView(R.id.sidebar_index)
    SideBar sidebarIndex;

    /**
     * Intent extra keys. GROUP_ID carries a long id, and when it is absent the value is read as
     * -1, which selects create mode. CHECK_MEMBER carries a serializable list of BasicMember whose
     * rows are shown but cannot be checked.
     */
    public static final String GROUP_ID = "group_id";
    public static final String CHECK_MEMBER = "check_member";

    private SportApplication application;
    private long groupId;

    private ChooseFriendsAdapter chooseFriendsAdapter;
    /**
     * The full sorted list, with header rows. While a search is active the adapter may show a
     * filtered subset, but both lists hold the same entry objects, so a choice made during a
     * search is still there after the search is cleared.
     */
    private List<ChooseFriendEntity> datalist = new ArrayList<ChooseFriendEntity>();

    /**
     * Avatar side length and left margin in pixels, set in onCreate from 30 dp and 12 dp.
     */
    private int itemSize;
    private int marginSize;

    /**
     * Read once in initConfigData and used to cap the avatar strip at five sixths of the screen.
     */
    private int displayWidth;

    /**
     * Existing members whose rows are disabled. It may be null, in which case every friend row can
     * be checked.
     */
    private List<BasicMember> checklist;//需要判断是否被选中的列表

    private RunnableGetFriends runnableGetFriends;

    /**
     * Letters offered by the side bar. A letter only jumps the list if it equals the nick name of
     * a header row, and header rows hold "#" or an upper-case letter.
     */
    public  String[] textArray = { "#", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_invite_friend);
        // This must run before createrViewByType, because the title chosen there depends on
        // groupId.
        initConfigData();//读取配置数据
        createrViewByType();//初始化各种控件及布局
        chooseFriendsAdapter = new ChooseFriendsAdapter(mContext);
        // The adapter must exist before getData starts the worker, because the worker posts its
        // result into this adapter.
        listviewUser.setAdapter(chooseFriendsAdapter);
        listviewUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChooseFriendEntity chooseFriendEntity = chooseFriendsAdapter.getItem(position);
                // The flag lives on the shared entry object, so getView and the confirm button
                // both read the new state from it.
                chooseFriendEntity.isChoose = !chooseFriendEntity.isChoose;
                if (chooseFriendEntity.isChoose) {
                    addChooseUserView(chooseFriendEntity.relationMember.getUserPhoto());
                } else {
                    removeChooseUserView(chooseFriendEntity.relationMember.getUserPhoto());
                }
                chooseFriendsAdapter.notifyDataSetChanged();

            }
        });
        sidebarIndex.setTextView(toastText);
        sidebarIndex.setTextArray(textArray);
        sidebarIndex.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String str) {
                // 该字母首次出现的位置
                int position = chooseFriendsAdapter.getPositionByStringIndex(str);
                // The result is -1 when no header row has that letter, for example when no
                // friend's key starts with it, or while a search filter is showing, because
                // filtered lists hold no header rows.
                if (position != -1) {
                    // ListView positions count header views too, so the adapter index is shifted
                    // by their number.
                    position = position + listviewUser
                            .getHeaderViewsCount();
                    listviewUser.setSelection(position);
                }
            }

        });
       itemSize = DensityUtil.dip2px(mContext,30);
       marginSize = DensityUtil.dip2px(mContext,12);
        edittextSearchFriend.addTextChangedListener(new EditInputActionListener());//文字输入时监听
        getData();
    }

    public void initConfigData(){
        application = SportApplication.getInstance();
        Intent intent = getIntent();
        // The value -1 means no group was passed, and the screen creates a new group instead of
        // adding to one.
        groupId = intent.getLongExtra(GROUP_ID, -1);
        displayWidth = DensityUtil.getDisplayWidth(mContext);
        checklist = (List<BasicMember>) getIntent().getSerializableExtra(CHECK_MEMBER);
    }

    public void addItemToGroup(long groupId,List<String> midlist,BasicCallback basicCallback){
        JMessageClient.addGroupMembers(groupId, midlist, basicCallback);
    }

    public void createrViewByType(){
        // The create-mode and add-mode titles differ. The right button is the same in both modes.
        if (groupId == -1) {
            setTitleName("创建群组");
        } else {
            setTitleName("添加好友");
        }
        setRightButtonLable("确定");
        setRightButtnListener(new RigthBtnListener());
    }

    public void setScrollViewWidth(int maxWidth){
        if(maxWidth !=0) {
            // The strip is only narrowed once its measured width passes the cap, so while it is
            // short it keeps its wrap width. For example, with a 1080 px display the cap is 5 ×
            // (1080 / 6) = 900 px. On a screen where 30 dp is 90 px and 12 dp is 36 px, each
            // avatar takes 126 px, so the cap applies from the eighth avatar on (1008 px).
            int scrollviewChooseUserWidth = DensityUtil.getViewMeasuredWidth(scrollviewChooseUser);
            if (scrollviewChooseUserWidth > maxWidth) {
                ViewGroup.LayoutParams layoutParams = scrollviewChooseUser.getLayoutParams();
                layoutParams.width = maxWidth;
                scrollviewChooseUser.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 从数据库读取好友数据
     */
    public void getData(){
        // Only relations stored for the logged-in user, matched on the mymid column, are read.
        Selector selector = Selector.from(RelationMember.class);
        selector.where("mymid", "=", application.getUserMid());
        List<RelationMember> temp = DbHelper.getInstance(mContext).findAll(selector);
        // The server is only asked when the local table has no rows for this user. Either way,
        // sorting happens on a new thread.
        if (temp == null || temp.size() == 0) {
            //如果本地没找到再从服务器取数据
            RequestCentre.getInstance(SportApplication.getInstance())
                    .getFriendListOfPage(new SportCallback<RelationMemberListBean>() {
                        @Override
                        public void getCallbackData(RelationMemberListBean result) {
                            // If the response has no member list, nothing is shown and the list
                            // stays empty.
                            if (result.getRelationMembers() != null) {
                                List<RelationMember> list = result.getRelationMembers();
                                if (list != null) {
                                        RunnableGetFriends runnableGetFriends = new RunnableGetFriends(list);
                                        new Thread(runnableGetFriends).start();
                                }
                            }
                        }
                    });
        }else{
            RunnableGetFriends runnableGetFriends = new RunnableGetFriends(temp);
            new Thread(runnableGetFriends).start();
        }
    }

    /**
     * 将RelationMember列表依照ChooseFriendEntity对象包裹，并将是否选择设置为false
     * @param list
     * @return
     */
    public List<ChooseFriendEntity> addOrderKeyToList(List<RelationMember> list){
        List<ChooseFriendEntity> newlist = new ArrayList<>();
        for (RelationMember relationMember : list) {
            ChooseFriendEntity chooseFriendEntity = new ChooseFriendEntity();
            chooseFriendEntity.relationMember = relationMember;
            chooseFriendEntity.isChoose = false;
            // A dataType of 1 equals TYPE_ITEM, marking a real friend row. Header rows use 0.
            chooseFriendEntity.dataType = 1;
            newlist.add(chooseFriendEntity);
        }
        return newlist;
    }

    /**
     * 将字符串"数字和A，B,C"分别放到两个List通过后放到一起
     * @param list
     * @param <T>
     * @return
     */
    public <T extends OrderInterface> List<T> orderList(List<T> list){
        // Keys whose first character is A to Z are sorted. All other keys, which includes "#" for
        // a missing spell name, stay in their input order and go first. For example, BOB, 7UP,
        // ANNA and AMY come out as 7UP, AMY, ANNA, BOB.
        List<T> charList = new ArrayList<>();
        List<T> numberList = new ArrayList<>();
        for (T relationMember : list) {
            if (relationMember.getOrderByKey().substring(0, 1).matches("[A-Z]")) {
                charList.add(relationMember);
            }else{
                numberList.add(relationMember);
            }
        }
        Collections.sort(charList, new Comparator<T>() {
            @Override
            public int compare(T lhs, T rhs) {
                // This is a plain String comparison of the upper-cased keys, so ties keep no
                // particular meaning beyond their character codes.
                return lhs.getOrderByKey().compareTo(rhs.getOrderByKey());
            }
        });
        numberList.addAll(charList);
        return numberList;
    }

    /************************************************************************************************************
     ********************************************* Override methods ********************************************
     ***********************************************************************************************************/
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /************************************************************************************************************
     ********************************************* Event methods ***********************************************
     ***********************************************************************************************************/
    /**********************************************************************************************
     *                                        Public Event methods
     **********************************************************************************************/


    /**
     * 添加选中好友头像（UserPhoto包含了好友头像信息）
     * @param userPhoto
     */
    public void addChooseUserView(UserPhoto userPhoto){
        // A null photo adds no avatar, but the width cap below is still checked.
        if (userPhoto != null) {
            CircleImageView imageview = new CircleImageView(mContext);
            imageview.setImageResource(R.mipmap.ic_launcher);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
            layoutParams.leftMargin = marginSize;
            // The launcher icon set above stays visible until Glide finishes loading the small
            // photo. The tag keeps the photo so that removeChooseUserView can find this view
            // later.
            GlideHelper.loadCircleImage(mContext, URLHelper.getPicUrl(userPhoto.getImgSmall()), imageview);
            imageview.setTag(userPhoto);
            linearlayoutChooseUser.addView(imageview, layoutParams);
        }
        setScrollViewWidth(5 * (displayWidth / 6));
    }

    /**
     * 移除已选中好友头像
     * @param userPhoto
     */
    public void removeChooseUserView(UserPhoto userPhoto){
        if (userPhoto != null) {
            // The lookup runs twice: once as the test and once to get the view.
            if (checkUserViewExist(userPhoto) != null) {
                View view = checkUserViewExist(userPhoto);
                linearlayoutChooseUser.removeView(view);
            }
        }
    }

    /**
     * 查找好友头像
     * @param userPhoto
     * @return
     */
    public View checkUserViewExist(UserPhoto userPhoto){
        View view = null;
        for (int i = 0; i < linearlayoutChooseUser.getChildCount(); i++) {
            view = linearlayoutChooseUser.getChildAt(i);
            // A child matches when its tag has the same hashCode as the given photo, so whether
            // two photos match depends on how UserPhoto defines hashCode.
            if(userPhoto.hashCode() == view.getTag().hashCode()){break;}
        }
        return view;
    }

    interface OrderInterface{
        String getOrderByKey();//排序关键字，根据这个对"A","B","C"与一般字符进行区分处理
    }

    /**********************************************************************************************
     *                                        Chooser create view class
     **********************************************************************************************/
    /**
     * 创建好友列表的头像和昵称
     */
    class ChooseFriendsAdapter extends BaseListAdapter<ChooseFriendEntity> {
        /**
         * These values equal the dataType stored on each entry, so getItemViewType can map one to
         * the other directly.
         */
        final static int TYPE_MARK = 0, TYPE_ITEM = 1;
        Activity mActivity;
        LayoutInflater layoutInflater;

        public ChooseFriendsAdapter(Activity activity) {
            super(activity);
            mActivity = activity;
            layoutInflater = LayoutInflater.from(activity);
        }

        @Override
        public int getItemViewType(int position) {
            // Entries with dataType 0 are section headers. Any other value is drawn as a friend
            // row.
            return getItem(position).dataType==0?TYPE_MARK:TYPE_ITEM;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types let ListView hand back only a recycled view of the same layout, so
            // the ViewHolder cast in getView always matches that layout.
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int itemType = getItemViewType(position);
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                if (itemType == TYPE_ITEM) {
                    // Friend rows fill all three holder fields. Header rows fill only the title
                    // text, so a header holder has a null checkbox and image.
                    convertView = createrItemView(viewHolder);
                }else{
                    convertView = createrMarkView(viewHolder);
                }
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ChooseFriendEntity chooseFriendEntity = getItem(position);
            // For a header row, this name is its section letter, which was set as the nick name
            // when the headers were built.
            viewHolder.textviewUserName.setText(chooseFriendEntity.relationMember.getNickName());
            if (itemType == TYPE_ITEM) {
                UserPhoto userPhoto = chooseFriendEntity.relationMember.getUserPhoto();
                viewHolder.checkboxChoose.setChecked(chooseFriendEntity.isChoose);
                // Without a photo, a recycled row keeps whatever image it last showed.
                if (userPhoto != null) GlideHelper.loadCircleImage(CreateGroupActivity.this.mContext, URLHelper.getPicUrl(userPhoto.getImgSmall()), viewHolder.imageviewHeadPortrait);
            }
            // Only friend rows have a checkbox. A recycled row is enabled again for a friend who
            // may be picked.
            if(itemType == TYPE_ITEM)viewHolder.checkboxChoose.setEnabled(isEnabled(position));
            return convertView;
        }

        private View createrItemView(ViewHolder viewHolder){
            View convertView = layoutInflater.inflate(R.layout.item_choose_friends, null);
            viewHolder.checkboxChoose = (CheckBox) convertView.findViewById(R.id.checkbox_choose);
            viewHolder.imageviewHeadPortrait = (CircleImageView) convertView.findViewById(R.id.imageview_head_portrait);
            viewHolder.textviewUserName = (TextView) convertView.findViewById(R.id.textview_user_name);
            return convertView;
        }

        private View createrMarkView(ViewHolder viewHolder){
            View convertView = layoutInflater.inflate(R.layout.item_mark, null);
            viewHolder.textviewUserName = (TextView) convertView.findViewById(R.id.row_title);
            return convertView;
        }

        public int getPositionByStringIndex(String str) {
            for (int i = 0; i < getCount(); i++) {
                ChooseFriendEntity chooseFriendEntity = getItem(i);
                // Only header rows are compared. Their nick name is already "#" or an upper-case
                // letter, so the letter from the side bar matches exactly.
                if (chooseFriendEntity.dataType != TYPE_ITEM && chooseFriendEntity.relationMember.getNickName().toUpperCase().equals(str)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public boolean isEnabled(int position) {
            ChooseFriendEntity chooseFriendEntity = getItem(position);
            // Header rows always stay enabled. A friend row is disabled if its mid equals the mid
            // of any member in checklist.
            if(checklist != null && chooseFriendEntity.dataType!=TYPE_MARK) {
                for (BasicMember member : checklist) {
                    if (chooseFriendEntity.relationMember.getMid().equals(member.getMid())) {
                        return false;
                    }
                }
            }
            return true;
        }

        class ViewHolder{
            CheckBox checkboxChoose;
            TextView textviewUserName;
            CircleImageView imageviewHeadPortrait;
        }
    }

    /**
     * 顺序存放选择好友的信息
     */
    static class ChooseFriendEntity implements OrderInterface{
        RelationMember relationMember;
        int dataType;
        boolean isChoose;

        @Override
        public String getOrderByKey() {
            // Upper-cased pinyin spell name, or "#" without one; null for an entry without a
            // member.
            return relationMember!=null?(TextUtils.isEmpty(relationMember.getSpellName())?"#":relationMember.getSpellName().toUpperCase()):null;
        }
    }

    /**
     * 开启线程读取好友信息
     */
    class RunnableGetFriends implements Runnable{

        private List<RelationMember> relationMemberList;

        RunnableGetFriends(List<RelationMember> list){
            relationMemberList = list;
        }

        /**
         * Builds the sorted list off the main thread, then hands it to datalist and the adapter on
         * the main thread.
         */
        @Override
        public void run() {
            // An empty or null list leaves datalist and the adapter untouched.
            if (relationMemberList != null && relationMemberList.size() > 0) {
                List<ChooseFriendEntity> chooselist = new ArrayList<>();
                chooselist.addAll(addOrderKeyToList(relationMemberList));
                final List<ChooseFriendEntity> orderedList = orderList(chooselist);
                String prev_section = "";
                for(int i=0;i<orderedList.size();i++){
                    // After orderList, every key starts with "#" or a character from A to Z, and
                    // non-letter characters are folded into "#".
                    String current_section = orderedList.get(i).getOrderByKey().substring(0, 1).toUpperCase(Locale.getDefault());
                    if(!current_section.matches("[A-Z]")){
                        current_section = "#";
                    }
                    // A header is added each time the section changes. For example, 7UP, AMY, ANNA
                    // and BOB become #, 7UP, A, AMY, ANNA, B, BOB.
                    if(!prev_section.equals(current_section)){
                        ChooseFriendEntity chooseFriendEntity = new ChooseFriendEntity();
                        RelationMember relationMember = new RelationMember();
                        relationMember.setNickName(current_section);
                        chooseFriendEntity.relationMember = relationMember;
                        chooseFriendEntity.dataType = 0;
                        // The insert shifts the current entry to i + 1. The next pass then sees
                        // that entry again with prev_section already set, so no second header is
                        // added.
                        orderedList.add(i,chooseFriendEntity);
                        prev_section = current_section;
                    }
                }
                // datalist and the adapter are read on the main thread, so they are filled there.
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

    /**********************************************************************************************
     *                                        Listener
     **********************************************************************************************/
    class RigthBtnListener implements View.OnClickListener{
        @Override
        public void onClick(final View view) {
            List<String> midList = new ArrayList<>();
            // Only checked friend rows count, so header rows never add a mid, even if their flag
            // was flipped.
            for (ChooseFriendEntity chooseFriendEntity : datalist) {
                if (chooseFriendEntity.dataType == ChooseFriendsAdapter.TYPE_ITEM &&chooseFriendEntity.isChoose && chooseFriendEntity.relationMember != null) {
                    midList.add(chooseFriendEntity.relationMember.getMid());
                }
            }
            // At least one and at most 100 friends must be chosen before any request is sent.
            if(midList.size()<1) {
                ToastUtil.getInstance().showShort("请选择好友");
            }else if (midList.size()>100) {
                ToastUtil.getInstance().showShort("邀请好友数量不能超过100");
            }else{
                // The button stays disabled until a callback reports back, so repeated taps cannot
                // send the request again.
                view.setEnabled(false);
                if (groupId == -1) {
                    // The group is created with a fixed name and an empty description. The chosen
                    // members are added only after creation reports status 0.
                    JMessageClient.createGroup("群聊", "", new CreateGroupCallback() {
                        @Override
                        public void gotResult(int status, String desc, final long id) {
                            if (status == 0) {
                                // The id handed back for the new group is the one the members are
                                // added to, and the chat is opened for that id.
                                addItemToGroup(id, midList, new BasicCallback() {
                                    @Override
                                    public void gotResult(int status, String desc) {
                                        view.setEnabled(true);
                                        if (status == 0) {
                                            String groupId = String.valueOf(id);
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, ChatActivity.class);
                                            // ChatActivity receives the group id as a string,
                                            // together with the group conversation type.
                                            intent.putExtra("conversation_id", groupId);
                                            intent.putExtra("conversation_type", ConversationType.group.toString());
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            ToastUtil.getInstance().showShort("群聊创建失败");
                                            checkUserLogin(status);
                                        }
                                    }
                                });
                            } else {
                                view.setEnabled(true);
                                ToastUtil.getInstance().showShort("群聊创建失败");
                                checkUserLogin(status);
                            }
                        }

                        void checkUserLogin(int status) {
                            // Only these two status codes log the user out and close the screen.
                            // Other failures just show the toast.
                            if (status == 871300 || status == 800012) {
                                UserLoginController.getInstance().loginOut();
                                finish();
                            }
                        }
                    });
                } else {
                    addItemToGroup(groupId, midList, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            // A failed add is shown and the screen stays, with the button usable
                            // again. On success the locally stored group gets the chosen members
                            // appended, and an open group info screen is told to reload.
                            if (i != 0) {
                                view.setEnabled(true);
                                ToastUtil.getInstance().showShort("添加好友失败");
                                return;
                            }
                            Selector selector = Selector.from(SportGroupInfo.class);
                            selector.where("groupID", "=", groupId);
                            // The stored group row for this id is read back so the chosen members
                            // can be appended to its member list.
                            SportGroupInfo group = (SportGroupInfo) DbHelper.getInstance(mContext).findFirst(selector);
                            List<BasicMember> nowGroupMemberList = group.getGroupMemberInfoList();
                            for (ChooseFriendEntity chooseFriendEntity : datalist) {
                                if (chooseFriendEntity.dataType == ChooseFriendsAdapter.TYPE_ITEM && chooseFriendEntity.isChoose && chooseFriendEntity.relationMember != null) {
                                    // Each chosen RelationMember is stored as a BasicMember in the
                                    // group's member list.
                                    nowGroupMemberList.add(chooseFriendEntity.relationMember);
                                }
                            }
                            group.setGroupMemberInfos(nowGroupMemberList);
                            //添加新成员
                            DbHelper.getInstance(mContext).updateData(group);
                            // This refresh only happens when another screen has left its static
                            // instance set.
                            if (GroupChatInfoActivity.instance != null) {
                                GroupChatInfoActivity.instance.getGroupInfo();
                            }
                            finish();
                        }
                    });
                }
            }
        }
    }

    /**
     * 搜索框输入字符监听器
     */
    class EditInputActionListener implements TextWatcher {
        /**
         * A single list is reused for every keystroke and cleared at the start of each change.
         */
        List<ChooseFriendEntity> searchList = new ArrayList<>();
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            searchList.clear();
            String searchString = edittextSearchFriend.getText().toString();
            // A non-empty query keeps only friend rows and drops header rows. An empty query puts
            // back the full datalist, headers included.
            if(!"".equals(searchString)) {
                for (ChooseFriendEntity chooseFriendEntity : datalist) {
                    if (chooseFriendEntity.relationMember != null && chooseFriendEntity.dataType == ChooseFriendsAdapter.TYPE_ITEM) {
                        // Matching is a case-sensitive substring test, tried on spell name, then
                        // nick name, then mobile. The first field that matches adds the row once
                        // and skips the rest.
                        if (chooseFriendEntity.relationMember.getSpellName() != null && chooseFriendEntity.relationMember.getSpellName().contains(searchString)) {
                            searchList.add(chooseFriendEntity);
                            continue;
                        } else if (chooseFriendEntity.relationMember.getNickName() != null && chooseFriendEntity.relationMember.getNickName().contains(searchString)) {
                            searchList.add(chooseFriendEntity);
                            continue;
                        } else if (chooseFriendEntity.relationMember.getMobile() != null && chooseFriendEntity.relationMember.getMobile().contains(searchString)) {
                            searchList.add(chooseFriendEntity);
                            continue;
                        }
                    }
                }
            }else{
                searchList.addAll(datalist);
            }
            // The filtered list replaces what the adapter shows. datalist itself is never changed
            // by a search.
            chooseFriendsAdapter.clearAllData();
            chooseFriendsAdapter.setAllData(searchList);
        }
    }
}
