/*
 * Builds an invite list of Weibo friends or phone contacts and matches it against the server's
 * members. onCreate sets up the Weibo SSO handler and then calls initView, initData and initEvent
 * in that order; initData picks the source from the MATCH_TYPE extra, where 1 is Weibo and the
 * default, and 2 is contacts. Both sources fill listContact and the numbers array. getFriend sends
 * numbers to RequestCentre.matchMember, appends to listMain the flagged matches followed by the
 * unmatched local entries, and then refreshes the adapter. In Weibo mode, scrolling to the footer
 * requests the next page through ShareHelper, which delivers it to userInfoCallback again, and
 * footRequestStart allows only one page request at a time.
 */
package cn.galbezo.sports.activity.message;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.adapter.AddFriendAdapter;
import cn.galbezo.sports.entity.WeiBoFriendsEntity;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.ShareHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;
import cn.galbezo.sportslibrary.view.ProgressView;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddFriendActivity extends SportsBaseActivity {

    /**
     * Wraps listMain, so every change to listMain must be followed by notifyDataSetChanged, as
     * getFriend does.
     */
    private AddFriendAdapter adapter;
    //数据
    List<RelationMember> listData = new ArrayList<>();
    /**
     * 比赛类型,微博好友或通讯录好友
     */
    private int typeFlag;
    //比赛类型默认微博
    public  static final String MATCH_TYPE="match_type";

    /**
     * 微博下次拉取新一页好友列表的游标
     */
    private int next_course = 0;
    /**
     * 微博好友总数
     */
    private int totalNum;
    /**
     * Filled by the generated view injector; the footer sits at position listMain.size(), which
     * the scroll and click handlers rely on.
     */
    @InjectView(R.id.listView_can_invite)
    ListView             listView;
    /**
     * 没有数据显示控件
     */
    @InjectView(R.id.relativeLayout_nothing)
    RelativeLayout       relativeLayoutNothing;
    /**
     * 是否为下拉加载标志
     */
    private boolean isAdd = false;
    /**
     * 用于存储需要搜索的通讯录联系人名单
     */
    private List<RelationMember> listContact = new ArrayList<>();
    /**
     * 列表显示的数据
     */
    private List<RelationMember> listMain = new ArrayList<>();
    /**
     * Footer label for the load state; it is created in createFootView, which initView calls
     * before any data arrives.
     */
    private TextView footTextView;
    private ProgressView footProgress;
    /**
     * Set when a Weibo page is requested on scroll and cleared only after a successful getFriend,
     * so repeated idle scroll events do not send duplicate requests.
     */
    private boolean footRequestStart = false;//下拉标志
    //微博所需
    private SsoHandler mSsoHandler;
    /**
     * Holds the app key, the redirect URL and the requested scopes that the SSO handler uses for
     * Weibo authorization.
     */
    private AuthInfo mAuthInfo;
    private ShareHelper shareHelper;
    private AddFriendAdapter headAdapter;
    /**
     * The signed-in member read from preferences; in the contacts match its mobile keeps the
     * user's own number from being flagged.
     */
    private MemberInfo memberInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The SSO handler must exist before initView hands it to the adapter, and initView must
        // run before initData because both loading paths change the footer and the list views.
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_add_friend);
        mAuthInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mSsoHandler = new SsoHandler(mContext, mAuthInfo);
        shareHelper = ShareHelper.getInstance(mContext);
        memberInfo = SharedPreferencesUtils.getInstance(mContext).readObjectToSharedPreferences(MemberInfo.class);
        initView();
        initData();
        initEvent();
    }

    public View createFootView() {
        // Inflated without a parent; the label stays hidden until a Weibo page loads, and the
        // footer view is disabled.
        View footView = LayoutInflater.from(mContext).inflate(
                R.layout.item_foot_view, null);
        footTextView = (TextView) footView.findViewById(R.id.textview_refresh);
        footProgress = (ProgressView) footView
                .findViewById(R.id.progress_refresh);
        footTextView.setVisibility(View.GONE);
        footView.setEnabled(false);
        return footView;
    }

    public void initData() {
        // A missing extra falls back to 1, so the Weibo flow is the default; any value other than
        // 1 or 2 loads nothing.
        typeFlag = getIntent().getIntExtra(MATCH_TYPE, 1);
        switch (typeFlag) {
            case 1://微博好友
                setTitleName("添加微博好友");
                // The listener is given userInfoCallback, the path by which the friend page
                // arrives here once onActivityResult completes authorization.
                mSsoHandler.authorize(new ShareHelper.WeiboFriendListener(mContext, userInfoCallback));
                break;
            case 2://手机通讯录
                setTitleName("添加通讯录好友");
                getContact();
                break;
        }
    }

    public void initView() {
        adapter = new AddFriendAdapter(mContext, listMain);
        adapter.setSsoHandler(mSsoHandler);
        listView.setAdapter(adapter);
        listView.addFooterView(createFootView());
        listView.setDividerHeight(DensityUtil.dip2px(mContext, 0.5f));
    }

    /**
     * 获取微博好友,通讯录好友的匹配情况
     */
    public void getFriend() {
        // numbers is set only by getContact or userInfoCallback; before either runs it is null and
        // no request is made.
        if (numbers != null) {
            RequestCentre.getInstance(mContext).matchMember(typeFlag, numbers, new SportCallback<RelationMemberListBean>() {
                @Override
                public void getCallbackData(RelationMemberListBean data) {
                    // A null body or a failed result leaves the list, the footer and
                    // footRequestStart unchanged.
                    if (data != null && data.getResult().isSuccess()) {
                        List<RelationMember> tempList = new ArrayList<>();
                        listData = data.getRelationMembers();
                        if (listData != null && listData.size() > 0) {
                            // Each server member i is compared with every remaining local entry j,
                            // by mobile for contacts and by Weibo uid for Weibo.
                            for (int i = 0; i < listData.size(); i++) {
                                for (int j = 0; j < listContact.size(); j++) {
                                    if (typeFlag == 2) {
                                        if (listContact.get(j).getMobile().equals(listData.get(i).getMobile())) {

                                            // Relation type 4 on someone else's number flags the
                                            // member with isNotAttention and keeps it; any other
                                            // match goes to tempList and is dropped from display,
                                            // so a contact matched as type 4 is shown flagged,
                                            // while one matched with another type disappears.
                                            if (listData.get(i).getRelationType() == 4 && !listData.get(i).getMobile().equals(memberInfo.getMobile())) {
                                                listData.get(i).setIsNotAttention(true);
                                            } else {
                                                tempList.add(listData.get(i));
                                            }
                                            // Removing the matched local entry keeps it from being
                                            // appended again below as an unmatched invitee.
                                            listContact.remove(listContact.get(j));
                                        }
                                    } else if (typeFlag == 1) {
                                        if (listContact.get(j).getWeiboUid().equals(listData.get(i).getWeiboUid())) {
                                            if (listData.get(i).getRelationType() == 4) {
                                                listData.get(i).setIsNotAttention(true);
                                                // Copies the nickname from the Weibo page onto the
                                                // server record that will be shown.
                                                listData.get(i).setWeiBoNikeName(listContact.get(j).getWeiBoNikeName());
                                            } else {
                                                tempList.add(listData.get(i));
                                            }
                                            listContact.remove(listContact.get(j));
                                        }
                                    }


                                }


                            }
                        }
                        // After tempList is removed, listData holds only the flagged members,
                        // which are appended first.
                        if (tempList != null && tempList.size() > 0) {
                            listData.removeAll(tempList);
                        }
                        if (listData != null && listData.size() > 0) {
                            listMain.addAll(listData);
                        }

                        // Local entries with no server match follow; in Weibo mode listMain grows
                        // page by page because listContact is reset for each page.
                        if (listContact != null) {
                            listMain.addAll(listContact);
                        }
                        adapter.notifyDataSetChanged();
                        footRequestStart = false;
                        // The footer text depends on whether this page produced any flagged
                        // members, not on whether Weibo has more pages.
                        if (listData != null && listData.size() > 0) {
                            footTextView.setText(" 加载更多");
                        } else {
                            footTextView.setText("加载完成");
                        }

                        footProgress.setVisibility(View.GONE);

                    }

                }
            });
        }

    }

    /**
     * 需要与服务器匹配的手机号码或微博ID
     */
    String[] numbers;

    /**
     * 获取通讯录好友,将与服务器匹配情况合并,并显示listView
     */
    void getContact() {
        //首先  设置 上传通讯录所需数据并存入List 通讯录信息获取
        String[] PHONES_PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
        // Reads every phone row from the contacts provider; PHONES_NUMBER_INDEX selects the NUMBER
        // column of this projection.
        ContentResolver resolver = mContext.getContentResolver();

        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PHONES_PROJECTION, null, null, null);

        // The set collapses numbers that normalize to the same string, so each number yields one
        // entry.
        Set<String> set = new HashSet<>();
        String phoneNumber;
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                //得到手机号码
                phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                //当手机号码为空或者为空字段 跳过当前循环
                if (TextUtils.isEmpty(phoneNumber))
                    continue;
                // Strips +86, any remaining plus sign and spaces, so "+86 138 0000 0000" becomes
                // "13800000000"; other separators such as dashes are kept.
                phoneNumber = phoneNumber.replace("+86", "");
                phoneNumber = phoneNumber.replace("+", "");
                phoneNumber = phoneNumber.replace(" ", "");
                set.add(phoneNumber);
            }
            // The list is built only when the query returned a cursor; a null cursor leaves the
            // screen as it was initialized.
            phoneCursor.close();
            RelationMember member;
            for (String temp : set) {
                member = new RelationMember();
                // Runs one lookup query per distinct number to fill in the display name.
                member.setNickName(getNameFromNumber(temp));
                member.setMobile(temp);
                listContact.add(member);
            }
            // numbers mirrors listContact in the same order and is what matchMember receives.
            if (listContact != null && listContact.size() > 0) {
                numbers = new String[listContact.size()];
                for (int i = 0; i < listContact.size(); i++) {
                    numbers[i] = listContact.get(i).getMobile();
                }
                getFriend();
                listView.setVisibility(View.VISIBLE);
                relativeLayoutNothing.setVisibility(View.GONE);
            } else {
                // With no usable numbers, the empty-state layout replaces the list.
                footTextView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                relativeLayoutNothing.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Position of NUMBER in PHONES_PROJECTION; it must change if that array is reordered.
     */
    private static final int PHONES_NUMBER_INDEX = 1;

    String getNameFromNumber(String number) {
        String name = "";
        // PhoneLookup matches by phone number, so the normalized form from getContact is looked
        // up; index 2 of this projection is DISPLAY_NAME, and the name stays empty when nothing
        // matches.
        Cursor cur = getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, number), new String[]{
                ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.NUMBER,
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.TYPE,
                ContactsContract.PhoneLookup.LABEL
        }, null, null, null);
        if (cur.getCount() != 0 && cur.getCount() > 0) {
            cur.moveToFirst();
            name = cur.getString(2);
        }
        cur.close();
        return name;
    }

    /**
     * 获取信息后的回调
     */
    public ShareHelper.UserFriendInfoCallback userInfoCallback = new ShareHelper.UserFriendInfoCallback() {
        // Called for each Weibo page; a null entity is ignored, while a page without a user list
        // switches to the empty-state layout.
        @Override
        public void getOtherPlatformUserFriendsInfo(WeiBoFriendsEntity entity) {
            if (entity != null) {
                if (entity.getUsers() != null) {
                    numbers = new String[entity.getUsers().size()];
                    // The total and the next cursor drive paging in the scroll listener; a next
                    // cursor of 0 stops further requests.
                    totalNum = entity.getTotal_number();
                    next_course = entity.getNext_cursor();
                    // Only this page's users are matched, so earlier pages already in listMain are
                    // not sent again.
                    listContact.clear();
                    for (int i = 0; i < numbers.length; i++) {
                        numbers[i] = entity.getUsers().get(i).getId();
                        RelationMember member = new RelationMember();
                        member.setAvatar_large(entity.getUsers().get(i).getAvatar_large());
                        member.setWeiBoNikeName(entity.getUsers().get(i).userNickName());
                        member.setWeiboUid(entity.getUsers().get(i).getId());
                        member.setIsNotAttention(false);
                        listContact.add(member);
                    }
                    // The list is made visible now and filled in when the match callback runs.
                    getFriend();
                    footTextView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    relativeLayoutNothing.setVisibility(View.GONE);
                } else {
                    footTextView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    relativeLayoutNothing.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    /**
     * 获取奥其他授权的回调监听
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the SSO handler so that the Weibo authorization started in
        // initData can complete.
        super.onActivityResult(requestCode, resultCode, data);
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 事件设置
     */
    void initEvent() {
        //滚动条变化事件
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //如果滚动条停止滚动
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Loads only in Weibo mode, with no request pending, and when the last visible
                    // position equals listMain.size(), which is the footer's position.
                    if (!footRequestStart && typeFlag == 1 && view.getLastVisiblePosition() == listMain.size()) {
                        footRequestStart = true;
                        if (footTextView != null) {
                            // 1.设置foot view的内容
                            footProgress.setVisibility(View.VISIBLE);
                            footTextView.setVisibility(View.VISIBLE);
                            footTextView.setText("正在加载");
                        }
                        int lastVisibleIndex = view.getLastVisiblePosition();// 获取当前屏幕最后一个Item的索引
                        if (lastVisibleIndex == listMain.size()) {

                            if (next_course != 0) {
                                // Requests at most 50 users from the cursor: with totalNum 120 and
                                // next_course 50, 70 remain and 50 are fetched; with totalNum 80,
                                // 30 remain and all 30 are fetched.
                                if ((totalNum - next_course) > 50) {
                                    isAdd = true;
                                    ShareHelper.getFriendWithPage(50, next_course, userInfoCallback);
                                } else {
                                    ShareHelper.getFriendWithPage(totalNum - next_course, next_course, userInfoCallback);
                                }

                            } else {
                                // At cursor 0 footRequestStart stays true, so later scrolls send
                                // no further requests.
                                showShortToastMessage("没有数据");
                                footTextView.setVisibility(View.VISIBLE);
                                footProgress.setVisibility(View.GONE);
                                footTextView.setText("加载完成");
                            }

                        }

                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }


        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions at or beyond listMain.size() belong to the footer; only flagged
                // members open their profile, with getMid() passed as info_for_mid.
                if (i < listMain.size() && listMain.get(i).isNotAttention()) {
                    Intent intent = new Intent(mContext, MyInfoNewActivity.class);
                    intent.putExtra("info_for_mid", listMain.get(i).getMid());
                    startActivity(intent);
                }

            }
        });

    }




}
