/*
 * Shows a member's player profile: a collapsing header with photos, counts, rating and price above
 * a three-page ViewPager backed by PlayerInfoFragment, MyIdeaFragment and MyCompeteFragment.
 * onCreate builds the fragments and adapter, then requests member info. The callback fills the tab
 * titles, binds the header through initView and passes the data to each fragment. Fragments report
 * scrolling through onScroll, which slides the header up and fades in the toolbar, and
 * onPageSelected tells the new page how much header is still visible. Successful follow, blacklist
 * and photo-edit actions and the edit broadcast each reload the member info.
 */
package cn.galbezo.sports.activity.partner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.me.ChangePhotoActivity;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.ReportDialog;
import cn.galbezo.sports.entity.SharePopupWindowEntity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.fragment.me.BaseScrollFragment;
import cn.galbezo.sports.fragment.me.MyCompeteFragment;
import cn.galbezo.sports.fragment.me.MyIdeaFragment;
import cn.galbezo.sports.fragment.training.PlayerInfoFragment;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.ActivityCollect;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.CircleImageView;
import cn.galbezo.sports.window.ShareWindow;
import cn.galbezo.sportslibrary.entity.ShareEntity;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.jpush.im.android.api.enums.ConversationType;

import com.emojicon.emoji.EmojiconTextView;
import com.newsstand.ScrollTabHolder;
import com.newsstand.ScrollerHolder;
import com.nineoldandroids.view.ViewHelper;
import com.pulltorefresh.lib.PullableRecyclerView;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * Implements ViewPager.OnPageChangeListener so page changes can resync scroll, and ScrollTabHolder
 * so the hosted fragments can report their scroll position and read the header height.
 */
public class PlayerInfoActivity extends BaseOrderActivity implements ViewPager.OnPageChangeListener, ScrollTabHolder {

    /**
     * Intent extra key whose value is read in onCreate into mmid, the member id used for every
     * load and action.
     */
    public static final String INFO_FOR_MID = "info_for_mid";
    /**
     * Relation codes compared with memberInfo.getRelationType(): IS_ME hides actions in initView,
     * and doMore uses the others to choose the follow and blacklist menu items.
     */
    public static final int IS_ME = 0;
    public static final int FRIEND = 1;
    public static final int ATTENTIONED = 2;
    public static final int BLICK_LIST = 3;
    public static final int NOT_ATTENTION = 4;


    /**
     * Measured height of the header frame. getHeaderHigth returns it to the fragments, and
     * getScrollY uses it as the height of the first list row.
     */
    private int mHeaderHeight;
    /**
     * How far the header may slide up before it stops, and the scroll distance at which the
     * toolbar reaches full opacity.
     */
    private int minHeaderHeight;


    @InjectView(R.id.imageview_background)
    ImageView imageviewBackground;
    @InjectView(R.id.imageview_head_portrait)
    CircleImageView imageviewHeadPortrait;
    @InjectView(R.id.textview_nickname)
    EmojiconTextView textviewNickname;
    @InjectView(R.id.imageview_sex)
    ImageView imageviewSex;
    @InjectView(R.id.linearlayout_nickname)
    LinearLayout linearlayoutNickname;
    @InjectView(R.id.textview_attention_num)
    TextView textviewAttentionNum;
    @InjectView(R.id.textview_fans_num)
    TextView textviewFansNum;
    @InjectView(R.id.linearLayout)
    LinearLayout linearLayout;

    @InjectView(R.id.framelayout_background)
    View framelayoutBackground;
    @InjectView(R.id.viewpager_info_type_content)
    ViewPager viewpagerInfoTypeContent;
    @InjectView(R.id.under_line_indicator)
    UnderlinePageIndicator underLineIndicator;
    @InjectView(R.id.imageview_student)
    ImageView imageviewStudent;
    @InjectView(R.id.room_ratingbar)
    RatingBar roomRatingbar;
    @InjectView(R.id.textView_chat)
    TextView textViewChat;
    @InjectView(R.id.textView_price)
    TextView textViewPrice;
    @InjectView(R.id.linearlayout_order)
    LinearLayout linearlayoutOrder;
    @InjectView(R.id.linearlayout_action_bar)
    LinearLayout linearlayoutActionBar;
    @InjectView(R.id.textView_shortinfo)
    TextView textViewShortInfo;

    /**
     * Created in doMore for Weibo sharing and kept here so onActivityResult can forward the
     * authorization result to it.
     */
    private SsoHandler mSsoHandler;

    @InjectView(R.id.imageView_tag)
    ImageView imageViewTag;

    @InjectView(R.id.indicator)
    TabPageIndicator indicator;

    /**
     * Set true by initView when the profile is the current user's own. It is passed to the info
     * fragment and ChangePhotoActivity, and it suppresses the follow, blacklist and report items
     * in doMore.
     */
    private boolean showInfoFlag = false;

    private TitleViewHolder titleViewHolder;
    private PagerAdapter mAdapter;
    private SparseArrayCompat<BaseScrollFragment> fragmentList;
    private PlayerInfoFragment myInfoFragment;
    private MyIdeaFragment myIdeaFragment;
    private MyCompeteFragment myCompeteFragment;
    private MemberInfo memberInfo;
    private MemberPlayer memberPlayer;
    private RefreshBroadcaseReceiver receiver;
    private AuthInfo mAuthInfo;
    /**
     * Becomes true after a successful photo edit or an edit broadcast; onKeyDown then rebuilds the
     * main screen instead of just finishing.
     */
    private boolean isRefresh = false;
    private String mmid;
    /**
     * Its length fixes the pager at three pages. The entries are written only in the load
     * callback, so titles are empty until member info arrives.
     */
    private final String[] TITLES = new String[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setAllowTransparentStatus(true);
        setTitleContentView(R.layout.activity_player_info);
        setTitleSuspend(true);
        // The title bar starts fully transparent; onScroll and the alpha settings in setTitleBar
        // make it visible as the header scrolls away.
        getTitleBar().getBackground().setAlpha(0);
        // The progress view stays up until the load callback calls showContentView.
        showProgressView();

        mmid = getIntentStringValue(INFO_FOR_MID);

        mHeaderHeight = DensityUtil.getViewMeasuredHeight(framelayoutBackground);
        framelayoutBackground.setFocusable(true);
        framelayoutBackground.setFocusableInTouchMode(true);
        framelayoutBackground.requestFocus();
        framelayoutBackground.requestFocusFromTouch();

        // Leaves a strip of 40dp plus the title bar height visible when collapsed. Example: header
        // 600px, 40dp at density 3 gives 120px, title bar 150px, so minHeaderHeight = 600 − 120 −
        // 150 = 330.
        minHeaderHeight = mHeaderHeight - DensityUtil.dip2px(mContext, 40) - DensityUtil.getViewMeasuredHeight(getTitleBar());
        mAuthInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // The indices passed to newInstance match the keys used below and the TITLES slots, so
        // page n shows fragment n under TITLES[n].
        myInfoFragment = (PlayerInfoFragment) PlayerInfoFragment.newInstance(0);
        myIdeaFragment = (MyIdeaFragment) MyIdeaFragment.newInstance(1);
        myCompeteFragment = (MyCompeteFragment) MyCompeteFragment.newInstance(2);

        fragmentList = new SparseArrayCompat<>();
        fragmentList.put(0, myInfoFragment);
        fragmentList.put(1, myIdeaFragment);
        fragmentList.put(2, myCompeteFragment);
        // The adapter keeps this same SparseArrayCompat, so onPageSelected and getItem see the
        // fragments created here.
        mAdapter = new PagerAdapter(getSupportFragmentManager(), fragmentList);
        underLineIndicator.setFades(false);
        // initTitle uses titleViewHolder, which setTitleBar creates when the title bar is built,
        // so the title bar must already exist at this point.
        initTitle();
        // The load is asynchronous; the pager gets its adapter only in initView, after the
        // response arrives.
        getYouFriendInfo(mmid);
        receiver = new RefreshBroadcaseReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("userinfo.edit.ok");
        // Any "userinfo.edit.ok" broadcast reloads the profile through RefreshBroadcaseReceiver;
        // onDestroy removes the registration.
        registerReceiver(receiver, filter);
    }


    @Override
    public int getHeaderHigth() {
        return mHeaderHeight;
    }

    @Override
    public void onScroll(ViewGroup view, int pagePosition) {
        if (viewpagerInfoTypeContent.getCurrentItem() == pagePosition) {
            float scrollY = getScrollY(view);
            ViewHelper.setTranslationY(framelayoutBackground, Math.max(-scrollY, -minHeaderHeight));
            float alpha = scrollY / minHeaderHeight;
            if (alpha > 1) {
                alpha = 1;
            }
            if (alpha < 0) {
                alpha = 0;
            }
            // The icons switch only at full opacity, so over a partly faded bar the circled return
            // and share icons remain.
            if (alpha == 1) {
                titleViewHolder.imageviewReturn.setImageResource(R.mipmap.icon_normal_back);
                titleViewHolder.imageviewMore.setImageResource(R.mipmap.icon_more);
            } else {
                titleViewHolder.imageviewReturn.setImageResource(R.mipmap.icon_return_circle);
                titleViewHolder.imageviewMore.setImageResource(R.mipmap.icon_share_circle);
            }
            ViewHelper.setAlpha(titleViewHolder.imageviewBackground, alpha);
            ViewHelper.setAlpha(titleViewHolder.textviewTitle, alpha);
            ViewHelper.setAlpha(titleViewHolder.imageviewLine, alpha);
        }
    }

    /**
     * Turns a list's position into a pixel offset, treating the first row as header-sized and
     * every other row as the height of the first visible child. ListView example: header 600,
     * first visible position 2, child top −20, height 100 gives top = −620 and i = 620 + 200 =
     * 820. At position 0 with top −40 it is simply 40.
     */
    public int getScrollY(ViewGroup view) {
        int i = 0;
        if (view instanceof ListView) {
            View child = view.getChildAt(0);
            if (child != null) {
                int top = child.getTop();
                int firstVisiblePosition = ((ListView) view).getFirstVisiblePosition();
                if (firstVisiblePosition >= 1) {
                    top -= mHeaderHeight;
                }
                i = -top + firstVisiblePosition * child.getHeight();

            }
        } else if (view instanceof PullableRecyclerView) {
            // Unlike the ListView branch, this branch subtracts mHeaderHeight whatever the first
            // visible position is. Example: position 3, top −10, height 80 gives 610 + 240 = 850.
            PullableRecyclerView recyclerView = (PullableRecyclerView) view;
            int firstVisiblePosition = recyclerView.getFirstVisibleItemPosition();
            View child = recyclerView.getChildAt(0);
            if (child != null) {
                int top = child.getTop();
                top -= mHeaderHeight;
                i = -top + firstVisiblePosition * child.getHeight();
            }

        } else {
            // Any view that is neither a ListView nor a PullableRecyclerView is cast to
            // ScrollView, and its own scroll offset is used.
            ScrollView scrollView = (ScrollView) view;
            i = scrollView.getScrollY();
        }
        return i;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        SparseArrayCompat<BaseScrollFragment> holders = mAdapter.getScrollTabHolders();
        ScrollerHolder currentHolder = holders.valueAt(position);
        currentHolder.adjustScroll((int) (framelayoutBackground.getHeight() + ViewHelper.getTranslationY(framelayoutBackground)));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Fetches the member and rebuilds the screen from the response; each reload after an action
     * goes through here. Nothing changes when the response holds no MemberInfo.
     */
    private void getYouFriendInfo(String mid) {
        RequestCentre.getInstance().getMemberInfo(mid, new SportCallback<MemberInfoBean>() {
            @Override
            public void getCallbackData(MemberInfoBean memberInfoBean) {
                if (memberInfoBean.getMemberInfo() != null) {
                    memberInfo = memberInfoBean.getMemberInfo();
                    memberPlayer = memberInfoBean.getMemberPlayer();
                    // The first tab title depends on grade: 2 and 1 each have their own text, and
                    // any other grade leaves TITLES[0] as it was.
                    if (memberInfo.getGrade() == 2) {
                        TITLES[0] = "私教详情";
                    } else if (memberInfo.getGrade() == 1) {
                        TITLES[0] = "陪练详情";
                    }
                    TITLES[1] = "动态";
                    TITLES[2] = "约球";
                    // initView runs before setUserInfo, so showInfoFlag has already been updated
                    // for an own profile when it is handed to the fragment.
                    checkInitView();
                    showContentView();
                    myInfoFragment.setUserInfo(memberInfo, memberPlayer, showInfoFlag);
                    myIdeaFragment.setMid(memberInfo.getMid());
                    myCompeteFragment.setMid(memberInfo.getMid());
                    titleViewHolder.textviewTitle.setText(memberInfo.getRealName());
                    // The more button gets its handler only after data loads, because doMore reads
                    // memberInfo. Each reload replaces the previous listener.
                    titleViewHolder.imageviewMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doMore(v);
                        }
                    });
                }
            }
        });
    }

    private void checkInitView() {
        // Both parts of the response must be present, since initView reads memberInfo and
        // memberPlayer.
        if (memberInfo != null && memberPlayer != null) {
            initView();
        }
    }


    /**
     * Runs on every successful reload, re-binding the header and re-attaching the pager and both
     * indicators to the same adapter.
     */
    private void initView() {


        textviewNickname.setText(memberInfo.getRealName());
        textviewAttentionNum.setText("" + memberInfo.getFollowingCount());
        textviewFansNum.setText("" + memberInfo.getFollowerCount());

        if ("2".equals(memberInfo.getSex())) {
            imageviewSex.setImageResource(R.mipmap.icon_sex_women);
        } else {
            imageviewSex.setImageResource(R.mipmap.icon_sex_man);
        }
        // The review score arrives as a string and is parsed here, so a non-numeric value throws
        // NumberFormatException.
        roomRatingbar.setRating(Float.parseFloat(memberPlayer.getReviewsPoint()));

        viewpagerInfoTypeContent.setAdapter(mAdapter);
        // A limit of 2 keeps all three pages alive, so each fragment keeps its scroll state while
        // other pages are shown.
        viewpagerInfoTypeContent.setOffscreenPageLimit(2);
        viewpagerInfoTypeContent.addOnPageChangeListener(this);
        indicator.setViewPager(viewpagerInfoTypeContent);

        underLineIndicator.setSelectedColor(getResources().getColor(R.color.orange_important));
        underLineIndicator.setViewPager(viewpagerInfoTypeContent);
        underLineIndicator.setCurrentItem(0);

        if (memberInfo.getUserPhoto() != null) {
            GlideHelper.loadCircleImage(mContext, URLHelper.getPicUrl(memberInfo.getUserPhoto().getImgMedium()), imageviewHeadPortrait);
        }

        if (memberInfo.getBgPhoto() != null) {
            GlideHelper.loadImage(mContext, URLHelper.getPicUrl(memberInfo.getBgPhoto().getImgMedium()), imageviewBackground);
        }

        // Grade 1 shows a per-four-hours price and builds the skills line from playBallKinds split
        // on '|'. For example, "1|3" gives the prefix followed by two names from LoveBallsConfig,
        // each with a trailing space. Other grades show a per-hour price and the short intro, or a
        // default line when the intro is empty.
        if (memberInfo.getGrade() == 1) {
            imageViewTag.setImageResource(R.mipmap.icon_player_tag);
            textViewPrice.setText(memberPlayer.getUnitPrice() + "元／4小时");
            StringBuffer hobby = new StringBuffer();
            hobby.append("擅长");
            String[] balls = memberPlayer.getPlayBallKinds().split("\\|");
            for (String ball : balls) {
                hobby.append(LoveBallsConfig.getLoveBallName(ball) + " ");
            }
            textViewShortInfo.setText(hobby.toString());
        } else {
            imageViewTag.setImageResource(R.mipmap.icon_teach_tag);
            textViewPrice.setText(memberPlayer.getUnitPrice() + "元/小时");
            if (!TextUtils.isEmpty(memberPlayer.getShortIntro())) {
                textViewShortInfo.setText(memberPlayer.getShortIntro());
            } else {
                textViewShortInfo.setText("聚球生活，如此简单");
            }
        }


        // showInfoFlag is only ever set to true here, never reset, and the action bar is hidden on
        // one's own profile.
        if (memberInfo.getRelationType() == IS_ME) {
            showInfoFlag = true;
            linearlayoutActionBar.setVisibility(View.GONE);
        }

        // The chat and order bar is also hidden whenever the logged-in user's grade is not 0.
        if (SportApplication.getInstance().getUserInfo().getGrade() != 0) {
            linearlayoutActionBar.setVisibility(View.GONE);
        }

    }




    /**
     * On success it reloads using mmid rather than friendId, so the screen always refreshes the
     * displayed member. A failure shows the server's error message.
     */
    public void cancelAttention(final String friendId) {
        RequestCentre.getInstance().cancelFollow(friendId, new SportCallback<BaseResultBean>() {

            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (baseResultBean.getResult() != null) {
                    if (!baseResultBean.getResult().isSuccess()) {
                        Toast.makeText(mContext, baseResultBean.getResult().getErrorMsg(), 0).show();
                    } else {
                        getYouFriendInfo(mmid);
                    }
                }
            }
        });
    }

    /**
     * Reloads with the mid passed in. doMore passes mmid, so the displayed member is refreshed.
     */
    public void addFollow(final String mid) {
        RequestCentre.getInstance().addFollow(mid, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (baseResultBean.getResult() != null) {
                    if (baseResultBean.getResult().isSuccess()) {
                        getYouFriendInfo(mid);
                        showShortToastMessage("已关注");
                    } else {
                        showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * Blacklists the displayed member (mmid). On success it shows a confirmation and reloads, so
     * relationType and the menu update.
     */
    public void addBlacklist() {
        RequestCentre.getInstance().addBlacklist(mmid, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (!baseResultBean.getResult().isSuccess()) {
                    showShortToastMessage( baseResultBean.getResult().getErrorMsg());
                } else {
                    showShortToastMessage("已拉黑");
                    getYouFriendInfo(mmid);
                }

            }
        });
    }

    /**
     * Reverses addBlacklist for mmid and reloads on success.
     */
    public void cancelBlackList() {
        RequestCentre.getInstance().cancelBlacklist(mmid, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (!baseResultBean.getResult().isSuccess()) {
                    showShortToastMessage( baseResultBean.getResult().getErrorMsg());
                } else {
                    showShortToastMessage("取消成功");
                    getYouFriendInfo(mmid);
                }
            }
        });
    }

    public void doReport() {
        // Reports the displayed member; the fixed "1" is passed through to ReportDialog unchanged.
        ReportDialog dialog = new ReportDialog(mContext, mmid, "1");
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After an edit (isRefresh), back closes every collected activity and opens MainActivity
        // with page 3, so the main screen is built afresh. Otherwise back just finishes this
        // screen. The key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isRefresh) {
                ActivityCollect.finishAll();
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("page", 3);
                startActivity(intent);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.textView_chat, R.id.linearlayout_order})
    void followFriend(View view) {
        switch (view.getId()) {
            case R.id.textView_chat:
                Intent intent = new Intent();
                intent.setClass(mContext, ChatActivity.class);
                intent.putExtra("conversation_id", memberInfo.getMid());
                intent.putExtra("conversation_type", ConversationType.single.toString());
                startActivity(intent);
                break;
            case R.id.linearlayout_order:
                Intent intent2 = new Intent();
                intent2.setClass(mContext, AppointmentActivity.class);
                intent2.putExtra("player_id", memberInfo.getMid());
                startActivity(intent2);
                break;
        }

    }

    @OnClick(R.id.imageview_head_portrait)
    void changeHeadPorTrait(View view) {
        Intent intent = new Intent(mContext, ChangePhotoActivity.class);
        intent.putExtra("action", 2);
        intent.putExtra("isme", showInfoFlag);
        if (memberInfo.getUserPhoto() != null) {
            intent.putExtra("imgPath", memberInfo.getUserPhoto().getImgLarge());
        }
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.framelayout_background)
    void changeBackground(View view) {
        Intent intent = new Intent(mContext, ChangePhotoActivity.class);
        intent.putExtra("action", 1);
        intent.putExtra("isme", showInfoFlag);
        if (memberInfo.getBgPhoto() != null) {
            intent.putExtra("imgPath", memberInfo.getBgPhoto().getImgLarge());
        }
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getYouFriendInfo(mmid);
            isRefresh = true;
        }
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate.
        unregisterReceiver(receiver);
    }

    /**
     * Serves the shared fragment list to the pager, with page titles and a count taken from
     * TITLES.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        private SparseArrayCompat<BaseScrollFragment> mScrollTabHolders;

        public PagerAdapter(FragmentManager fm, SparseArrayCompat fragmentList) {
            super(fm);
            mScrollTabHolders = fragmentList;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Reads the activity's fragmentList field, which is the same object held in
            // mScrollTabHolders.
            return fragmentList.get(position);
        }

        public SparseArrayCompat<BaseScrollFragment> getScrollTabHolders() {
            return mScrollTabHolders;
        }
    }

    /**
     * Holds the toolbar views injected from the inflated title layout. onScroll fades and swaps
     * them.
     */
    static class TitleViewHolder {

        @InjectView(R.id.textview_title)
        EmojiconTextView textviewTitle;
        @InjectView(R.id.imageview_more)
        ImageView imageviewMore;
        @InjectView(R.id.imageview_return)
        ImageView imageviewReturn;
        @InjectView(R.id.imageview_background)
        ImageView imageviewBackground;
        @InjectView(R.id.imageview_line)
        ImageView imageviewLine;

        TitleViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public Toolbar setTitleBar() {
        Toolbar toolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.title_transparent, null);
        titleViewHolder = new TitleViewHolder(toolbar);
        ViewHelper.setAlpha(titleViewHolder.imageviewBackground, 0);
        ViewHelper.setAlpha(titleViewHolder.textviewTitle, 0);
        ViewHelper.setAlpha(titleViewHolder.imageviewLine, 0);
        return toolbar;
    }

    /**
     * The return arrow only finishes the activity, unlike the back key, which also checks
     * isRefresh.
     */
    public void initTitle() {
        titleViewHolder.imageviewReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Builds the share payload from memberInfo and shows the share window. For another member's
     * profile it adds relation items: follow when NOT_ATTENTION, unfollow when ATTENTIONED or
     * FRIEND, remove from blacklist when BLICK_LIST and blacklist otherwise, plus report. Each
     * item runs its action and then dismisses the window.
     */
    private void doMore(View view) {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setAppName("聚球");
        shareEntity.setShareDesc("你也快来加入吧，我们一起去约球！");
        shareEntity.setShareTitle(memberInfo.getNickName() + "已加入「聚球」");
        shareEntity.setShareUrl("http://www.sportsapp.example/member/share/" + memberInfo.getMid());
        if (memberInfo.getUserPhoto() != null) {
            shareEntity.setShareImageUrl(URLHelper.getPicUrl(memberInfo.getUserPhoto().getImgOriginal()));
        }
        // The bitmap is taken from the head portrait's drawing cache, so it is whatever image the
        // view currently shows.
        imageviewHeadPortrait.buildDrawingCache();
        Bitmap bitmap = imageviewHeadPortrait.getDrawingCache();
        shareEntity.setShareImageBitmap(bitmap);
        final ShareWindow shareWindow = new ShareWindow(mContext, shareEntity);
        // Stored in the field so onActivityResult can pass the SSO authorization result back to
        // it.
        mSsoHandler = new SsoHandler(mContext, mAuthInfo);
        shareWindow.addWeiBoShare(mSsoHandler, shareEntity);
        if (!showInfoFlag) {
            if (memberInfo.getRelationType() == NOT_ATTENTION) {
                shareWindow.addOtherItem(new SharePopupWindowEntity(R.mipmap.icon_attention, "关注", SharePopupWindowEntity.OTHER_ITEM, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addFollow(mmid);
                        shareWindow.dismiss();

                    }
                }));
            } else if (memberInfo.getRelationType() == ATTENTIONED || memberInfo.getRelationType() == FRIEND) {
                shareWindow.addOtherItem(new SharePopupWindowEntity(R.mipmap.icon_cancel_attention, "取消关注", SharePopupWindowEntity.OTHER_ITEM, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelAttention(mmid);
                        shareWindow.dismiss();
                    }
                }));
            }
            if (memberInfo.getRelationType() == BLICK_LIST) {
                shareWindow.addOtherItem(new SharePopupWindowEntity(R.mipmap.icon_set_black_list, "取消黑名单", SharePopupWindowEntity.OTHER_ITEM, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        cancelBlackList();
                        shareWindow.dismiss();
                    }
                }));
            } else {
                shareWindow.addOtherItem(new SharePopupWindowEntity(R.mipmap.icon_set_black_list, getString(R.string.string_set_black_list), SharePopupWindowEntity.OTHER_ITEM, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addBlacklist();
                        shareWindow.dismiss();
                    }
                }));
            }
            shareWindow.addOtherItem(new SharePopupWindowEntity(R.mipmap.icon_report, getString(R.string.string_report), SharePopupWindowEntity.OTHER_ITEM, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doReport();
                    shareWindow.dismiss();
                }
            }));
        }
        shareWindow.show();
    }

    class RefreshBroadcaseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getYouFriendInfo(mmid);
            isRefresh = true;
        }
    }
}
