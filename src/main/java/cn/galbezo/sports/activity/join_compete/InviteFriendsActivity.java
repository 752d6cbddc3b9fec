/*
 * Lets the user pick friends to invite to an appointment whose id arrives in the intent, then
 * sends the chosen member ids to the server. Friends are read from the local database for the
 * signed-in user, or fetched from the server when none are stored. A worker thread sorts them and
 * inserts letter header rows, and the UI thread then appends them to datalist and the adapter.
 * Tapping a row flips its isChoose flag and adds or removes a small avatar in the top horizontal
 * strip. The search box and the letter side bar only change what the adapter shows, while the
 * confirm button reads selections from datalist.
 */
package cn.galbezo.sports.activity.join_compete;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 邀请好友
 */

public class InviteFriendsActivity extends SportsBaseActivity{
    /**
     * Intent key for the id that becomes the first argument of addFriends. initConfigData stores
     * it in abId.
     */
    public static final String APPOINT_BALL_RARTICIPANT_ID = "AppointballParticipantID";  //传递过来的约球MID
    /**
     * Intent key for a serializable List of BasicMember. Friends whose mid matches an entry get a
     * disabled checkbox.
     */
    public static final String CHECKED_USER = "CheckedUser";
    private String abId;
    @InjectView(R.id.linearlayout_choose_user)  //顶部的选中的水平滚动layout
    LinearLayout linearlayoutChooseUser;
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
    private ChooseFriendsAdapter chooseFriendsAdapter;
    /**
     * Avatar side length (30dp) and left margin (12dp), in pixels, for icons added to the top
     * strip. Both are set in onCreate before any row can be tapped.
     */
    private int itemSize, marginSize;
    /**
     * Holds every row built so far, header rows included, in display order. Search results
     * reference these same entity objects, so a choice made while a filter is active is still seen
     * here by the confirm button.
     */
    private List<ChooseFriendEntity> datalist = new ArrayList<>();  //所有的联系人
    private SportApplication application;
    /**
     * Uses the same labels as the section headers built in RunnableGetFriends: "#" for keys not
     * starting with A–Z, then A to Z. getPositionByStringIndex matches a touched letter against
     * those header names.
     */
    public String[] textArray = {"#","A","B","C","D","E","F","G","H","I","J","K","L","M",
            "N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};  //index按钮上面的英文
    private int displayWidth;
    private List<BasicMember> checkedlist;  //待选列表中的灰色用户

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_invite_friend);
        // Reads the intent and screen width first, because later steps use abId, checkedlist and
        // displayWidth.
        initConfigData();
        createrViewByType();
        //初始化列表
        chooseFriendsAdapter = new ChooseFriendsAdapter(mContext);
        listviewUser.setAdapter(chooseFriendsAdapter);
        //联系人条目点击事件
        listviewUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChooseFriendEntity chooseFriendEntity = chooseFriendsAdapter.getItem(position);
                // Flips the flag first, then adds or removes the avatar according to the new
                // state, so the strip and the flag stay in step. notifyDataSetChanged then redraws
                // the checkbox from isChoose.
                chooseFriendEntity.isChoose = !chooseFriendEntity.isChoose; //更新ischoose标记
                if (chooseFriendEntity.isChoose) {  //添加或者移除选中的联系人图标
                    addChooseUserView(chooseFriendEntity.relationMember.getUserPhoto());
                } else {
                    removeChooseUserView(chooseFriendEntity.relationMember.getUserPhoto());
                }
                chooseFriendsAdapter.notifyDataSetChanged();
            }
        });
        //初始化右测分类条
        sidebarIndex.setTextView(toastText);
        sidebarIndex.setTextArray(textArray);
        sidebarIndex.setOnTouchingLetterChangedListener(
                new SideBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // Returns -1 when no header row matches, for example a letter with no
                        // friends, or any letter while a search result is shown, since that result
                        // has only the marker header. Adding the header view count turns the
                        // adapter index into a ListView position.
                        int position = chooseFriendsAdapter.getPositionByStringIndex(s);
                        if (position != -1) {
                            position += listviewUser.getHeaderViewsCount();
                            listviewUser.setSelection(position);
                        }
                    }
                });
        itemSize = DensityUtil.dip2px(mContext, 30);
        marginSize = DensityUtil.dip2px(mContext, 12);
        //监听输入框
        edittextSearchFriend.addTextChangedListener(new EditInputActionListener());
        //获取联系人
        getData();
    }

    /**
     * 初始化当前配置数据
     */
    public void initConfigData(){
        application = SportApplication.getInstance();
        abId = getIntentStringValue(APPOINT_BALL_RARTICIPANT_ID);
        // This may be null when the extra was not supplied, and isEnabled checks for that.
        checkedlist = (List<BasicMember>)getIntent().getSerializableExtra(CHECKED_USER);
        displayWidth = DensityUtil.getDisplayWidth(mContext);
    }

    /**
     * 设置标题和右侧按钮
     */
    public void createrViewByType(){
        setRightButtonLable("确定");
        setTitleName("邀请好友");
        setRightButtnListener(new RigthBtnListener());
    }

    /**
     * 说明： 当顶部图标的总宽度超过maxWidth时，将ScrollView的宽度固定为maxWidth，
     * 这需要指定ViewGroup的LayoutParams中的width值
     */
    public void setScrollViewWidth(int maxWidth) {
        if (maxWidth == 0) {
            return;
        }
        int scrollviewChooseUserWidth = DensityUtil.getViewMeasuredWidth(scrollviewChooseUser); //scrollviewChooseUser原始的宽度
        // The method only shrinks the strip. When the measured width is within maxWidth, the
        // layout params stay as they are.
        if (scrollviewChooseUserWidth > maxWidth) {//如果原始宽度大于最大长度，就指定成最大长度
            ViewGroup.LayoutParams layoutParams = scrollviewChooseUser.getLayoutParams();
            layoutParams.width = maxWidth;  //限制为允许的最大宽度
            scrollviewChooseUser.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取数据
     */
    public void getData() {
        Selector selector = Selector.from(RelationMember.class);
        // Runs on the calling UI thread and returns only rows whose mymid column equals the
        // signed-in user's mid.
        selector.where("mymid", "=", application.getUserMid());
        List<RelationMember> temp = DbHelper.getInstance(mContext).findAll(selector);
        // An empty or missing local result falls back to the server. Both paths hand the list to
        // RunnableGetFriends on a new thread, so sorting never runs in this method.
        if (temp == null || temp.size() == 0) {
            RequestCentre.getInstance(SportApplication.getInstance()).getFriendListOfPage(new SportCallback<RelationMemberListBean>() {
                @Override
                public void getCallbackData(RelationMemberListBean relationMemberListBean) {
                    // Nothing is shown when the response carries no member list.
                    if (relationMemberListBean.getRelationMembers() != null) {
                        List<RelationMember> temp = relationMemberListBean.getRelationMembers();
                        if (temp != null) {
                            RunnableGetFriends runnableGetFriends = new RunnableGetFriends(temp);
                            Thread thread = new Thread(runnableGetFriends);
                            thread.start();
                        }
                    }
                }
            });
        } else {
            RunnableGetFriends runnableGetFriends = new RunnableGetFriends(temp);
            Thread thread = new Thread(runnableGetFriends);
            thread.start();
        }
    }

    /**
     * Builds friend rows sorted by spell name, with one letter-header row inserted before each
     * group, and hands them to datalist and the adapter on the UI thread.
     */
    class RunnableGetFriends implements Runnable{
        private List<RelationMember> relationMemberList;

        RunnableGetFriends(List<RelationMember> relationMemberList){
            this.relationMemberList = relationMemberList;
        }

        @Override
        public void run() {
            // An empty list leaves datalist and the adapter unchanged.
            if (relationMemberList != null && relationMemberList.size() > 0){
                List<ChooseFriendEntity> chooseFriendEntityList = new ArrayList<ChooseFriendEntity>();
                chooseFriendEntityList.addAll(addOrderKeyToList(relationMemberList));
                // Example: keys ANNA, #, BOB, ALEX are ordered #, ALEX, ANNA, BOB. The loop below
                // turns that into header #, #, header A, ALEX, ANNA, header B, BOB.
                final List<ChooseFriendEntity> orderedList = orderList(chooseFriendEntityList);
                //按首字母在每组前插入索引条目
                String prev_section = "";
                for (int i = 0; i < orderedList.size(); i++) {
                    // A member without a spell name is keyed "#" by getOrderByKey.
                    String current_section = orderedList.get(i)
                            .getOrderByKey().substring(0, 1).toUpperCase(
                                    Locale.getDefault());
                    if(!current_section.matches("[A-Z]")){
                        current_section = "#";
                    }
                    if (prev_section.equals(current_section) == false) {
                        // A header row has dataType 0 and stores its letter as the nickname.
                        // getView displays that nickname, and getPositionByStringIndex matches
                        // against it.
                        ChooseFriendEntity chooseFriendEntity = new ChooseFriendEntity();
                        RelationMember relationMember = new RelationMember();
                        relationMember.setNickName(current_section);
                        chooseFriendEntity.relationMember = relationMember;
                        chooseFriendEntity.dataType = 0;
                        // Inserting at i shifts the current member to i + 1. The next iteration
                        // reaches that member with the same section, so no second header is added,
                        // and the growing size keeps the loop covering every member.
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
     * 将好友包装成可排序的条目（汉字根据拼音首字母排）
     */
    public List<ChooseFriendEntity> addOrderKeyToList(List<RelationMember> list) {
        // Each member becomes an unselected friend row with dataType 1.
        List<ChooseFriendEntity> newlist = new ArrayList<>();
        for (RelationMember relationMember : list) {
            ChooseFriendEntity chooseFriendEntity = new ChooseFriendEntity();
            chooseFriendEntity.relationMember = relationMember;
            chooseFriendEntity.isChoose = false;
            chooseFriendEntity.dataType = 1;
            newlist.add(chooseFriendEntity);
        }
        return newlist;
    }
    //集合按照排序key排序
    public <T extends OrderInterface> List<T> orderList(List<T> list) {
        // Keys starting with A–Z are sorted. All other keys keep their input order and are placed
        // first, which is why the "#" group leads the list.
        List<T> charList = new ArrayList<>();
        List<T> numberList = new ArrayList<>();
        //区分英文开头和特殊字符、数字开头
        for (T relationMember : list) {
            if (relationMember.getOrderByKey().substring(0, 1).matches("[A-Z]")) {
                charList.add(relationMember);
            } else {
                numberList.add(relationMember);
            }
        }
        // 对英文排序
        Collections.sort(charList, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                // Compares the upper-cased spell names by String.compareTo. Collections.sort is
                // stable, so equal keys keep their input order.
                return o1.getOrderByKey().compareTo(o2.getOrderByKey());
            }
        });
        numberList.addAll(charList);
        return numberList;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    class ChooseFriendEntity implements OrderInterface{
        boolean isChoose;  //是否选中
        int dataType;      //数据类型：0- 字母索引  1-好友
        RelationMember relationMember; //好友信息

        @Override
        public String getOrderByKey() {
            // Upper-cases so sorting and grouping ignore case. Header rows also carry a member, so
            // only a null member yields null. A missing or empty spell name gives "#".
            return relationMember != null ? (TextUtils.isEmpty(relationMember.getSpellName()) ? "#" : relationMember.getSpellName().toUpperCase()) : null;
        }
    }

    // EditText监听器
    class EditInputActionListener implements TextWatcher {
        List<ChooseFriendEntity> searchList = new ArrayList<ChooseFriendEntity>();
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable s) {
            // searchList is kept between calls and rebuilt from scratch on every change.
            searchList.clear();  //清空搜索结果集
            String searchString = edittextSearchFriend.getText().toString();
            // An empty box restores the full list, letter headers included.
            if ("".equals(searchString)) {
                searchList.addAll(datalist);
            } else {
                // A non-empty search shows one marker header followed by the matching friend rows.
                // The dataType check skips the header rows of datalist.
                ChooseFriendEntity markerEntity = new ChooseFriendEntity();
                markerEntity.dataType = 0;
                markerEntity.relationMember = new RelationMember();
                markerEntity.relationMember.setNickName("联系人");
                searchList.add(markerEntity);
                for (ChooseFriendEntity chooseFriendEntity : datalist) {
                    if (chooseFriendEntity.relationMember != null && chooseFriendEntity.dataType == 1) {
                        // Matching is a case-sensitive substring test, tried on the spell name,
                        // then the nickname, then the mobile number. The else-if chain adds a
                        // friend at most once even when several fields match. The stored spell
                        // name is compared, not the upper-cased sort key.
                        if (chooseFriendEntity.relationMember.getSpellName() != null
                                && chooseFriendEntity.relationMember.getSpellName().contains(searchString)) {
                            searchList.add(chooseFriendEntity);
                        } else if (chooseFriendEntity.relationMember.getNickName() != null
                                && chooseFriendEntity.relationMember.getNickName().contains(searchString)) {
                            searchList.add(chooseFriendEntity);
                        } else if (chooseFriendEntity.relationMember.getMobile() != null
                                && chooseFriendEntity.relationMember.getMobile().contains(searchString)) {
                            searchList.add(chooseFriendEntity);
                        }
                    }
                }
            }
            chooseFriendsAdapter.clearAllData();
            chooseFriendsAdapter.setAllData(searchList);
        }
    }

    interface OrderInterface{
        public String getOrderByKey();
    }

    class ChooseFriendsAdapter extends BaseListAdapter<ChooseFriendEntity>{
        /**
         * These values equal the dataType codes of ChooseFriendEntity, so a row's view type
         * follows its dataType.
         */
        final static int TYPE_MARK = 0;
        final static int TYPE_ITEM = 1;
        Activity mActivity;
        LayoutInflater layoutInflater;

        public ChooseFriendsAdapter(Activity context){
            super(context);
            mActivity = context;
            layoutInflater = LayoutInflater.from(mActivity);
        }
        @Override
        public int getItemViewType(int position) {
            ChooseFriendEntity item = getItem(position);
            return item.dataType == 0 ? TYPE_MARK : TYPE_ITEM;
        }
        @Override
        public int getViewTypeCount() {
            // With two view types, ListView hands getView only recycled views of the same kind. A
            // header view, whose holder has no checkbox or image, is therefore never reused for a
            // friend row.
            return 2;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ViewHolder viewHolder;
            // The holder is filled while the layout is inflated and kept in the view's tag. A
            // header holder fills only textviewUserName.
            if(convertView == null){
                viewHolder = new ViewHolder();
                if(type == TYPE_ITEM){
                    convertView = createrItemView(viewHolder);
                }else{
                    convertView = createrMarkView(viewHolder);
                }
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)convertView.getTag();
            }
            ChooseFriendEntity chooseFriendEntity = getItem(position);
            // Header rows show their letter or the search marker text here, and friend rows show
            // the nickname.
            viewHolder.textviewUserName.setText(chooseFriendEntity.relationMember.getNickName());
            if(type == TYPE_ITEM ){
                UserPhoto userPhoto = chooseFriendEntity.relationMember.getUserPhoto();
                viewHolder.checkboxChoose.setChecked(chooseFriendEntity.isChoose);
                // A friend without a UserPhoto keeps the row's image as it is.
                if (userPhoto != null) GlideHelper.loadCircleImage(InviteFriendsActivity.this.mContext, URLHelper.getPicUrl(userPhoto.getImgSmall()), viewHolder.imageviewHeadPortrait);
            }
            //待选列表中的已选择的用户置灰
            // Only friend rows have a checkbox. A recycled row is enabled again for a friend who
            // may be invited.
            if(type == TYPE_ITEM) {
                viewHolder.checkboxChoose.setEnabled(isEnabled(position));
            }
            return convertView;
        }

        //创建用户相关的视图：复选框/头像/用户名
        private View createrItemView(ViewHolder viewHolder){
            View convertView = layoutInflater.inflate(R.layout.item_choose_friends, null);
            viewHolder.checkboxChoose = (CheckBox)convertView.findViewById(R.id.checkbox_choose);
            viewHolder.imageviewHeadPortrait = (CircleImageView)convertView.findViewById(R.id.imageview_head_portrait);
            viewHolder.textviewUserName = (TextView)convertView.findViewById(R.id.textview_user_name);
            return convertView;
        }

        //创建标题相关的视图：标题图标
        private View createrMarkView(ViewHolder viewHolder){
            View convertView = layoutInflater.inflate(R.layout.item_mark, null);
            viewHolder.textviewUserName = (TextView)convertView.findViewById(R.id.row_title);
            return convertView;
        }
        public int getPositionByStringIndex(String s) {
            // Scans rows in display order and returns the first header whose upper-cased name
            // equals the letter. Friend rows are skipped.
            for(int i = 0, count = getCount(); i < count;i++){
                ChooseFriendEntity chooseFriendEntity = getItem(i);
                if (chooseFriendEntity.dataType != TYPE_ITEM){
                    if(chooseFriendEntity.relationMember.getNickName().toUpperCase().equals(s)){
                        return i;
                    }
                }
            }
            return -1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header rows are always enabled. A friend row is disabled when its mid equals the mid
            // of any member in checkedlist. ListView does not dispatch item clicks for positions
            // that are not enabled, so such friends cannot be toggled.
            boolean state = true;
            ChooseFriendEntity chooseFriendEntity = getItem(position);
            if (null != checkedlist && chooseFriendEntity.dataType != TYPE_MARK) {
                for(BasicMember member : checkedlist){
                    if(chooseFriendEntity.relationMember.getMid().equals(member.getMid())){
                        state = false;
                        break;
                    }
                }
            }
            return state;
        }

        class ViewHolder{
            CheckBox checkboxChoose;
            CircleImageView imageviewHeadPortrait;
            TextView textviewUserName;
        }
    }

    /**
     * 添加到顶部视图中
     * @param userPhoto
     */
    public void addChooseUserView(UserPhoto userPhoto){
        // A friend without a photo gets no icon, but the row is still marked chosen and will be
        // invited.
        if(userPhoto != null) {
            ImageView imageview = new ImageView(mContext);
            // The launcher icon is set first, and loadCircleImage then loads the photo into the
            // same view.
            imageview.setImageResource(R.mipmap.ic_launcher);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
            layoutParams.leftMargin = marginSize;
            GlideHelper.loadCircleImage(mContext, URLHelper.getPicUrl(userPhoto.getImgSmall()), imageview);
            // The UserPhoto is stored as the tag so checkUserViewExist can find this icon again
            // when the row is unchecked.
            imageview.setTag(userPhoto);
            linearlayoutChooseUser.addView(imageview, layoutParams);
        }
        // The cap is applied after every add. Example: with displayWidth 1080, integer division
        // gives 1080 / 6 * 5 = 900, so a strip measuring 960 pixels is fixed at 900 and scrolls.
        setScrollViewWidth(displayWidth / 6 * 5);
    }

    /**
     * 从顶部视图中去除
     * @param userPhoto
     */
    public void removeChooseUserView(UserPhoto userPhoto){
        // A row without a photo never added an icon, so there is nothing to remove.
        if(userPhoto != null) {
            if(checkUserViewExist(userPhoto) != null){
                View view = checkUserViewExist(userPhoto);
                linearlayoutChooseUser.removeView(view);
            }
        }
    }

    /**
     * 检查头像在顶部视图里面是否已经存在
     * @param userPhoto
     */
    public View checkUserViewExist(UserPhoto userPhoto){
        View view = null;
        for(int i = 0; i < linearlayoutChooseUser.getChildCount(); i++){
            view = linearlayoutChooseUser.getChildAt(i);
            // Compares the photo's hashCode with that of each child's tag, which addChooseUserView
            // set to a UserPhoto.
            if(userPhoto.hashCode() == view.getTag().hashCode()){
                break;
            }
        }
        return view;
    }

    /**
     * 邀请好友Request
     */
    public void inviteFriendsRequest(String[] addFriends){
        // Sends abId from the intent together with the chosen member ids.
        RequestCentre.getInstance(mContext).addFriends(abId, addFriends, new SportCallback<BaseResultBean>(){

            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                // On success a toast is shown and the screen closes. On failure the server's error
                // text is shown and the screen stays open. A response without a result object does
                // nothing.
                if(baseResultBean.getResult() != null){
                    if(baseResultBean.getResult().isSuccess()) {
                        ToastUtil.getInstance().showShort("邀请完成");
                        finish();
                    }else
                        ToastUtil.getInstance().showShort(baseResultBean.getResult().getErrorMsg());
                }
            }
        });
    }

    //确定邀请按钮点击事件
    class RigthBtnListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            List<String> midList = new ArrayList<>();
            // Reads from datalist, not from the adapter, so friends chosen under an earlier search
            // filter are included.
            for(ChooseFriendEntity chooseFriendEntity : datalist){
                if(chooseFriendEntity.dataType == 1 && chooseFriendEntity.isChoose && chooseFriendEntity.relationMember != null){
                    midList.add(chooseFriendEntity.relationMember.getMid());
                }
            }
            // Between 1 and 100 chosen friends are required. Outside that range only a toast is
            // shown and no request is sent.
            if (midList.size() < 1) {
                ToastUtil.getInstance().showShort("请选择好友");
            } else if (midList.size() > 100){
                ToastUtil.getInstance().showShort("邀请好友数量不能超过100");
            } else {
                inviteFriendsRequest(midList.toArray(new String[0]));
            }
        }
    }
}
