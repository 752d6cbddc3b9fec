/*
 * Shows a member's profile: a collapsing header with avatar, background image, nickname and follow
 * counts above a three-tab ViewPager, plus a transparent title bar that fades in as the visible
 * tab scrolls. onCreate sets the layout, reads the member id, builds the tab fragments and
 * adapter, and requests member info. The success callback fills the header, attaches the pager,
 * and uses the relation type to choose the bottom actions and the items of the more menu. Follow,
 * unfollow, block, unblock, a photo change and the edit broadcast each end by requesting the info
 * again. The photo change and the broadcast also set isRefresh, which changes what Back does. The
 * fragments report scrolling through onScroll, and onPageSelected passes the header's current
 * offset to the page that becomes visible.
 */
package cn.galbezo.sports.activity.me;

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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.home.OnShareSinaListener;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.ReportDialog;
import cn.galbezo.sports.entity.SharePopupWindowEntity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.fragment.me.BaseScrollFragment;
import cn.galbezo.sports.fragment.me.MyCompeteFragment;
import cn.galbezo.sports.fragment.me.MyIdeaFragment;
import cn.galbezo.sports.fragment.me.MyInfoFragment;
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

import com.bumptech.glide.Glide;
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
 * 用户主页
 */

public class MyInfoNewActivity extends BaseMeInfoActivity implements ViewPager.OnPageChangeListener, ScrollTabHolder, OnShareSinaListener {

    /**
     * Relation codes compared with getRelationType(). IS_ME hides the bottom bar. NOT_ATTENTION
     * shows the bar with both follow and message. BLICK_LIST hides the bar. FRIEND and ATTENTIONED
     * fall into initView's last branch, which shows the bar without the follow button.
     */
    public static final int IS_ME = 0;
    public static final int FRIEND = 1;
    public static final int ATTENTIONED = 2;
    public static final int BLICK_LIST = 3;
    public static final int NOT_ATTENTION = 4;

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
    @InjectView(R.id.indicator)
    TabPageIndicator indicator;
    @InjectView(R.id.framelayout_background)
    View framelayoutBackground;
    @InjectView(R.id.viewpager_info_type_content)
    ViewPager viewpagerInfoTypeContent;
    @InjectView(R.id.linearlayout_message)
    LinearLayout linearlayoutMessage;
    @InjectView(R.id.linearlayout_follow)
    LinearLayout linearlayoutFollow;
    @InjectView(R.id.linearlayout_action_bar)
    LinearLayout linearlayoutActionBar;
    @InjectView(R.id.under_line_indicator)
    UnderlinePageIndicator underLineIndicator;


    private MyInfoFragment myInfoFragment;
    private MyIdeaFragment myIdeaFragment;
    private MyCompeteFragment myCompeteFragment;
    private MemberInfo memberInfo;
    private boolean showInfoFlag = false;//是否显示用户的资料信息的判断
    /**
     * Member id taken from the INFO_FOR_MID extra; every reload and the block, unblock and report
     * actions use it.
     */
    private String mmid;
    public static final String INFO_FOR_MID = "info_for_mid";
    private TitleViewHolder titleViewHolder;
    /**
     * Full measured height of the header; it is also used as the header row's height when scroll
     * offsets are converted in getScrollY.
     */
    private int mHeaderHeight;
    /**
     * Farthest the header may slide up, and the scroll distance at which the title bar becomes
     * fully opaque.
     */
    private int minHeaderHeight;
    private PagerAdapter mAdapter;
    /**
     * Keyed 0 to 2 in tab order; the adapter serves these same instances, so each fragment is
     * created once here.
     */
    private SparseArrayCompat<BaseScrollFragment> fragmentList;
    private boolean isMe;
    //分享与举报
    private AuthInfo mAuthInfo;
    private SsoHandler mSsoHandler;
    //举报结果
    private String reportResult = "广告";
    private RefreshBroadcaseReceiver receiver;
    /**
     * Set after the profile was edited from this screen; makes Back restart the main screen
     * instead of only finishing.
     */
    private boolean isRefresh=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAllowTransparentStatus(true);

        // Every later line reads injected views, so this call must come before them.
        setTitleContentView(R.layout.activity_my_info_new);
        setTitleSuspend(true);
        showProgressView();
        mmid = getIntentStringValue(INFO_FOR_MID);
        mHeaderHeight = DensityUtil.getViewMeasuredHeight(framelayoutBackground);
        // Worked example: a 600px header, 40dp at density 3 (120px) and a 150px title bar give 600
        // - 120 - 150 = 330px of travel.
        minHeaderHeight = mHeaderHeight - DensityUtil.dip2px(mContext, 40) - DensityUtil.getViewMeasuredHeight(getTitleBar());
        //实例化分享信息
        mAuthInfo = new AuthInfo(SportApplication.getInstance(), "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // The index passed to each newInstance matches that fragment's key in fragmentList and its
        // tab position.
        myInfoFragment = (MyInfoFragment) MyInfoFragment.newInstance(0);
        myIdeaFragment = (MyIdeaFragment) MyIdeaFragment.newInstance(1);
        myCompeteFragment = (MyCompeteFragment) MyCompeteFragment.newInstance(2);
        fragmentList = new SparseArrayCompat<>();
        fragmentList.put(0, myInfoFragment);
        fragmentList.put(1, myIdeaFragment);
        fragmentList.put(2, myCompeteFragment);
        // The adapter is attached to the pager only in initView, so the pager stays empty until
        // the first successful response.
        mAdapter = new MyInfoNewActivity.PagerAdapter(getSupportFragmentManager(), fragmentList);
        underLineIndicator.setFades(false);
        initTitle();
        getYouFriendInfo(mmid);
        //当修改个人信息成功后刷新
        receiver = new RefreshBroadcaseReceiver();
        //动态注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        // The action must match the one broadcast after a successful profile edit; receiving it
        // reloads this profile.
        intentFilter.addAction("userinfo.edit.ok");
        registerReceiver(receiver, intentFilter);

    }

    @Override
    public int getHeaderHigth() {
        return mHeaderHeight;
    }

    /**
     * Called by the fragments as their content scrolls. Only the visible page moves the header, so
     * the preloaded off-screen pages don't move it.
     */
    @Override
    public void onScroll(ViewGroup view, int pagePosition) {
        if (viewpagerInfoTypeContent.getCurrentItem() == pagePosition) {
            float scrollY = getScrollY(view);
            // The header follows the scroll upward, clamped at -minHeaderHeight. With 330 as the
            // limit, a scroll of 500 stops at -330 and leaves 270px of a 600px header visible.
            ViewHelper.setTranslationY(framelayoutBackground, Math.max(-scrollY, -minHeaderHeight));
            // alpha reaches 1 when scrollY equals minHeaderHeight; for example, a scroll of 165
            // out of 330 gives 0.5. The checks below clamp alpha into 0..1.
            float alpha = scrollY / minHeaderHeight;
            if (alpha > 1.0F) {
                alpha = 1.0F;
            }
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            // Only a fully opaque bar switches to the plain icons and shows the divider; any lower
            // alpha keeps the circled icons over the image.
            if (alpha == 1.0F) {
                titleViewHolder.imageviewReturn.setImageResource(R.mipmap.icon_normal_back);
                titleViewHolder.imageviewMore.setImageResource(R.mipmap.icon_more);
                titleViewHolder.imageviewLine.setVisibility(View.VISIBLE);

            } else {
                titleViewHolder.imageviewReturn.setImageResource(R.mipmap.icon_return_circle);
                titleViewHolder.imageviewMore.setImageResource(R.mipmap.icon_share_circle);
                titleViewHolder.imageviewLine.setVisibility(View.GONE);

            }
            ViewHelper.setAlpha(titleViewHolder.textviewTitle, alpha);
            ViewHelper.setAlpha(titleViewHolder.imageviewBackground, alpha);
            ViewHelper.setAlpha(titleViewHolder.imageviewLine, alpha);

        }
    }


    /**
     * Converts a fragment's scroll state into a pixel offset from the top of its content.
     */
    public int getScrollY(ViewGroup view) {
        int scrollY = 0;

        if (view instanceof ListView) {
            View child = view.getChildAt(0);
            if (child != null) {
                int top = child.getTop();
                int topPos = ((ListView) view).getFirstVisiblePosition();
                // Assumes rows of equal height and a header row of mHeaderHeight at position 0.
                // For example, first visible row 3, row height 100 and top -20 give 20 + 300 + 600
                // = 920.
                int offset = topPos >= 1 ? mHeaderHeight : 0;
                scrollY = -top + (child.getHeight() * topPos) + offset;
            }
        } else if (view instanceof PullableRecyclerView) {
            PullableRecyclerView pullableRecyclerView = (PullableRecyclerView) view;
            int topPos = pullableRecyclerView.getFirstVisibleItemPosition();
            View child = pullableRecyclerView.getChildAt(0);
            if (child != null) {
                int top = child.getTop();
                // Unlike the ListView branch, mHeaderHeight is added even when the first visible
                // item is at position 0.
                scrollY = -top + (child.getHeight() * topPos) + mHeaderHeight;
            }
        } else {
            // Any other view is cast to ScrollView, so a fragment that passes another ViewGroup
            // type throws ClassCastException.
            scrollY = ((ScrollView) view).getScrollY();
        }
        return scrollY;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        SparseArrayCompat<BaseScrollFragment> scrollTabHolders = mAdapter.getScrollTabHolders();
        // valueAt uses the array index as the tab index; this holds because keys 0 to 2 were
        // inserted in order.
        ScrollerHolder currentHolder = scrollTabHolders.valueAt(position);
        // Passes how much of the header is still showing, height plus its negative translation
        // (600 + -330 = 270), so the new page can match the header's current position.
        currentHolder.adjustScroll((int) (framelayoutBackground.getHeight() + ViewHelper.getTranslationY(framelayoutBackground)));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the fragments built in onCreate by position. getCount comes from TITLES, so TITLES
     * and fragmentList must have the same length and order, or getItem returns null for a missing
     * key.
     */
    public static class PagerAdapter extends FragmentPagerAdapter {

        private final String[] TITLES = {"个人资料", "动态", "球局"};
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
            return mScrollTabHolders.get(position);
        }

        public SparseArrayCompat<BaseScrollFragment> getScrollTabHolders() {
            return mScrollTabHolders;
        }

    }


    /**
     * 得到用户信息
     *
     * @param mid
     */
    private void getYouFriendInfo(String mid) {
        // There is no failure branch: a response without member info leaves the progress view from
        // onCreate on screen.
        RequestCentre.getInstance().getMemberInfo(mid, new SportCallback<MemberInfoBean>() {
            @Override
            public void getCallbackData(MemberInfoBean memberInfoBean) {

                if (memberInfoBean.getMemberInfo() != null) {
                    memberInfo = memberInfoBean.getMemberInfo();
                    // checkInitView runs first, so showInfoFlag is already updated from the new
                    // relation type when it is passed to myInfoFragment.
                    checkInitView();
                    showContentView();
                    myInfoFragment.setMemberInfo(memberInfo, showInfoFlag);
                    myIdeaFragment.setMid(memberInfo.getMid());
                    myCompeteFragment.setMid(memberInfo.getMid());
                    titleViewHolder.textviewTitle.setText(memberInfo.getNickName());
                    // The more button gets its listener only here because doMore reads memberInfo;
                    // each reload replaces the listener.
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

    /**
     * 验证是否初始化界面
     */
    private void checkInitView() {
        if (memberInfo != null) {
            initView();
        }
    }

    /**
     * 初始化界面信息
     */
    private void initView() {
        textviewNickname.setText(memberInfo.getNickName());
        // Adding "" turns the counts into text; setText with a bare int would be read as a string
        // resource id.
        textviewAttentionNum.setText(memberInfo.getFollowingCount() + "");
        textviewFansNum.setText(memberInfo.getFollowerCount() + "");
        // Sex code "2" selects the female icon; any other value, including null, shows the male
        // icon.
        if ("2".equals(memberInfo.getSex())) {
            imageviewSex.setImageResource(R.mipmap.icon_sex_women);
        } else {
            imageviewSex.setImageResource(R.mipmap.icon_sex_man);
        }

        // initView runs on every successful reload, so this pager and indicator setup repeats each
        // time, including adding this activity as a page listener.
        viewpagerInfoTypeContent.setAdapter(mAdapter);
        // A limit of 2 keeps all three tab fragments alive, so switching tabs doesn't recreate
        // them.
        viewpagerInfoTypeContent.setOffscreenPageLimit(2);
        viewpagerInfoTypeContent.addOnPageChangeListener(this);
        indicator.setViewPager(viewpagerInfoTypeContent);
        underLineIndicator.setSelectedColor(getResources().getColor(R.color.orange_important));
        underLineIndicator.setViewPager(viewpagerInfoTypeContent);
        underLineIndicator.setCurrentItem(0);
        //加载头像
        if (memberInfo.getUserPhoto() != null) {
            GlideHelper.loadCircleImage(getApplicationContext(), URLHelper.getPicUrl(memberInfo.getUserPhoto().getImgMedium()), imageviewHeadPortrait);
        }
        if (memberInfo.getBgPhoto() != null) {
            GlideHelper.loadImage(getApplicationContext(), URLHelper.getPicUrl(memberInfo.getBgPhoto().getImgMedium()), imageviewBackground);
        } else {
            Glide.with(getApplicationContext())
                    .load(R.mipmap.background_header)
                    .centerCrop()
                    .crossFade()
                    .into(imageviewBackground);
        }
        //是否可以显示用户个人信息
        if (memberInfo.getRelationType() == IS_ME) {
            showInfoFlag = true;
            linearlayoutActionBar.setVisibility(View.GONE);
        } else if (memberInfo.getRelationType() == NOT_ATTENTION) {//是否显示底边栏
            showInfoFlag = false;
            linearlayoutActionBar.setVisibility(View.VISIBLE);
            linearlayoutFollow.setVisibility(View.VISIBLE);
            linearlayoutMessage.setVisibility(View.VISIBLE);
        } else if (memberInfo.getRelationType() == BLICK_LIST) {
            linearlayoutActionBar.setVisibility(View.GONE);
            showInfoFlag = false;
        } else {
            linearlayoutActionBar.setVisibility(View.VISIBLE);
            linearlayoutFollow.setVisibility(View.GONE);
            showInfoFlag = false;
        }
    }


    /**
     * 取消关注
     */
    public void cancelAttention(String mid) {
        // On success, reloads with mmid rather than the passed mid. A null result is ignored
        // without any message.
        RequestCentre.getInstance().cancelFollow(mid, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {

                if (baseResultBean.getResult() != null) {
                    if (!baseResultBean.getResult().isSuccess()) {
                        Toast.makeText(mContext, baseResultBean.getResult().getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        getYouFriendInfo(mmid);
                    }
                }
            }
        });
    }

    /**
     * 添加关注
     *
     * @param mid
     */
    public void addFollow(String mid) {
        // On success, reloads using the same id that was just followed; a failure shows the
        // server's error message.
        RequestCentre.getInstance().addFollow(mid, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (baseResultBean.getResult() != null) {
                    if (baseResultBean.getResult().isSuccess()) {
                        getYouFriendInfo(mid);
                    } else {
                        showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                    }
                }
            }
        });
    }


    /**
     * 添加到黑名单
     */
    public void addBlacklist() {
        RequestCentre.getInstance().addBlacklist(mmid, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                // As with follow, a null result does nothing.
                if (baseResultBean.getResult() == null) return;
                if (!baseResultBean.getResult().isSuccess()) {
                    showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                } else {
                    showShortToastMessage("已拉黑");
                    getYouFriendInfo(mmid);
                }
            }
        });
    }

    /**
     * 解除黑名单
     */
    public void cancelBlackList() {
        RequestCentre.getInstance().cancelBlacklist(mmid, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                // As with follow, a null result does nothing.
                if (baseResultBean.getResult() == null) return;
                if (!baseResultBean.getResult().isSuccess()) {
                    showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                } else {
                    showShortToastMessage("取消成功");
                    getYouFriendInfo(mmid);
                }
            }
        });
    }

    /**
     * 举报
     */
    public void doReport() {
        ReportDialog dialog = new ReportDialog(mContext, mmid, "1");
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isRefresh is set, all tracked activities are finished and MainActivity starts with
        // page extra 3; otherwise Back only finishes. Either way the key event is consumed.
        if (keyCode == event.KEYCODE_BACK ) {
            if (isRefresh) {
                ActivityCollect.finishAll();
                Intent intent=new Intent(mContext, MainActivity.class);
                intent.putExtra("page",3);
                startActivity(intent);

            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *  与该用户对话
     */
    @OnClick(R.id.linearlayout_message)
    public void chatWithFriend(){
        // Opens a single conversation keyed by the member's mid, which memberInfo must already
        // hold.
        Intent intent=new Intent();
        intent.setClass(mContext, ChatActivity.class);
        intent.putExtra("conversation_id",memberInfo.getMid());
        intent.putExtra("conversation_type", ConversationType.single.toString());
        startActivity(intent);
    }

    /**
     * 修改头像
     * @param view
     */
    @OnClick(R.id.imageview_head_portrait)
    void changeHeadPorTrait(View view) {
        Intent intent=new Intent(mContext,ChangePhotoActivity.class);
        //区分修改的是头像还是背景
        intent.putExtra("action",2);
        // isme tells the photo screen whether this is the user's own profile. Request code 2 is
        // what onActivityResult checks for an avatar change.
        intent.putExtra("isme",showInfoFlag);
        if(memberInfo.getUserPhoto()!=null){
            intent.putExtra("imgPath",memberInfo.getUserPhoto().getImgLarge());
        }
        startActivityForResult(intent,2);
    }

    /**
     * 关注好友
     * @param view
     */
    @OnClick(R.id.linearlayout_follow)
    void followFriend(View view) {
        // A null or empty mmid skips the request.
        if (mmid != null && !mmid.equals("")) {
            addFollow(mmid);
        }

    }

    /**
     * 修改背景
     * @param view
     */
    @OnClick(R.id.framelayout_background)
    void changeBackground(View view){
        Intent intent=new Intent(mContext,ChangePhotoActivity.class);
        //区分修改的是头像还是背景
        intent.putExtra("action",1);
        // Same as the avatar flow, but action 1 and request code 1 mark a background change.
        intent.putExtra("isme",showInfoFlag);
        if(memberInfo.getBgPhoto()!=null){
            intent.putExtra("imgPath",memberInfo.getBgPhoto().getImgLarge());
        }
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new background (1) or avatar (2) reloads the page and sets isRefresh.
        if((requestCode==1||requestCode==2)&&resultCode== RESULT_OK){
            getYouFriendInfo(mmid);
            isRefresh=true;
        }
        // Forwarded so that a Weibo login started from the share window can complete; mSsoHandler
        // is set in doMore or createrSinaSsoHandler.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(receiver);
    }

   /**
    * Handles the profile-edit action: reloads the info and sets isRefresh, just as a photo change
    * does.
    */
   class RefreshBroadcaseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            getYouFriendInfo(mmid);
            isRefresh=true;

        }
    }

    @Override
    public Toolbar setTitleBar() {
        // titleViewHolder is created here, so this must have run before initTitle or onScroll use
        // it.
        Toolbar toolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.title_transparent, null);
        titleViewHolder = new TitleViewHolder(toolbar);
        // Background, title and divider start transparent, matching alpha 0 in onScroll at the top
        // of the page.
        ViewHelper.setAlpha(titleViewHolder.imageviewBackground, 0);
        ViewHelper.setAlpha(titleViewHolder.textviewTitle, 0);
        ViewHelper.setAlpha(titleViewHolder.imageviewLine, 0);
        return toolbar;
    }

    public void initTitle() {
        titleViewHolder.imageviewReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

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
            // Binds the five title views against the inflated toolbar rather than the activity
            // layout.
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Builds the share payload from memberInfo, then adds menu items that depend on the relation
     * when the profile belongs to someone else.
     */
    private void doMore(View view) {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setAppName("运动汇");
        shareEntity.setShareDesc("你也快来加入吧，我们一起去约球！");
        shareEntity.setShareTitle(memberInfo.getNickName() + "已加入「运动汇」");
        shareEntity.setShareUrl("http://www.sportsapp.example/member/share/" + memberInfo.getMid());
        if (memberInfo.getUserPhoto() != null) {
            shareEntity.setShareImageUrl(URLHelper.getPicUrl(memberInfo.getUserPhoto().getImgOriginal()));
        }
        // The avatar view's drawing cache supplies the share bitmap, so it holds whatever image
        // the view currently shows.
        imageviewHeadPortrait.buildDrawingCache();
        Bitmap bitmap = imageviewHeadPortrait.getDrawingCache();
        shareEntity.setShareImageBitmap(bitmap);
        final ShareWindow shareWindow = new ShareWindow(mContext, shareEntity);
        // A new handler each time the menu opens replaces the one that onActivityResult forwards
        // results to.
        mSsoHandler = new SsoHandler(mContext, mAuthInfo);
        shareWindow.addWeiBoShare(mSsoHandler, shareEntity);
        // showInfoFlag is true only for IS_ME, so the user's own profile gets share items only.
        // Other profiles get follow for NOT_ATTENTION or unfollow for ATTENTIONED and FRIEND. They
        // then get unblock for BLICK_LIST or block otherwise, and the report item is always added.
        if (!showInfoFlag) {
            if (memberInfo.getRelationType() == NOT_ATTENTION) {//是否显示进行 关注 操作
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

    @Override
    public SsoHandler createrSinaSsoHandler() {
        // Also overwrites mSsoHandler, so the most recently created handler receives the activity
        // result.
        mSsoHandler = new SsoHandler(mContext, mAuthInfo);
        return mSsoHandler;
    }
}
