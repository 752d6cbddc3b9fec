/*
 * Shows one ball appointment fetched from the server by the id in the starting intent, and lets
 * the viewer join, answer an invitation, open the group chat, invite friends, share or report it.
 * onCreate sends the fetch at once. Its callback stores appointballInfo, basicMember, members and
 * groupId, sets isMy and hasExpired, fills the views and picks the bottom buttons through the
 * setRightBtnWith* methods. Click handlers read those shared fields later, so doMore and
 * showAddress rely on the callback having run. applyCompete and invitedAgreeOrRefuse change status
 * and swap the buttons after their own server replies.
 */
package cn.galbezo.sports.activity.join_compete;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.activity.message.ChatActivity;
import cn.galbezo.sports.activity.message.ShowPositionActivity;
import cn.galbezo.sports.adapter.CompeletMemberAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.dialog.ReportDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.CompeteRecordEntity;
import cn.galbezo.sports.entity.SharePopupWindowEntity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.AppointballInfoBean;
import cn.galbezo.sports.entity.response.domain.AppointballInfo;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.JuQiuPicture;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.MySelfListView;
import cn.galbezo.sports.window.ShareWindow;
import cn.galbezo.sportslibrary.entity.ShareEntity;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.jpush.im.android.api.enums.ConversationType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.emojicon.emoji.EmojiconTextView;
import com.newsstand.MyScrollView;
import com.nineoldandroids.view.ViewHelper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Uses the base activity's setTitleContentView, setTitleSuspend, getTitleBar, mContext and toast
 * helper throughout. The injected fields below are package-private so the generated injector in
 * this package can assign them.
 */
public class CompeteDetailActivity extends SportsBaseActivity{

    //两次申请加入之间的最短间隔（毫秒）
    public static final long APPLY_TIME_RESTRICTION = 1000 * 60 * 10;

    /**
     * Assigned by CompeteDetailActivity$$ViewInjector, which fails if any of these ids is missing
     * from the layout. That injector's reset sets them back to null.
     */
    @InjectView(R.id.imageview_compete_pic)
    ImageView imageviewCompetePic;
    @InjectView(R.id.textview_compete_title)
    EmojiconTextView textviewCompeteTitle;
    @InjectView(R.id.textview_compete_time)
    TextView textviewCompeteTime;
    @InjectView(R.id.textview_member_man)
    TextView textviewMemberMan;
    @InjectView(R.id.textview_member_weman)
    TextView textviewMemberWeman;
    @InjectView(R.id.textview_describe)
    EmojiconTextView textviewDescribe;
    @InjectView(R.id.imageview_user_head)
    ImageView imageviewUserHead;
    @InjectView(R.id.textview_nickname)
    EmojiconTextView textviewNickname;
    @InjectView(R.id.linearlayout_user_info)
    LinearLayout linearlayoutUserInfo;
    @InjectView(R.id.textview_people_num)
    TextView textviewPeopleNum;
    @InjectView(R.id.textview_people_total_num)
    TextView textviewPeopleTotalNum;
    @InjectView(R.id.linearlayout_member_info)
    LinearLayout linearlayoutMemberInfo;
    @InjectView(R.id.listView_member)
    MySelfListView listViewMember;
    @InjectView(R.id.textview_add_compete)
    TextView textviewAddCompete;
    @InjectView(R.id.imageView_status)
    ImageView imageViewStatus;
    @InjectView(R.id.linearlayout_address)
    LinearLayout linearlayoutAddress;
    @InjectView(R.id.textview_address)
    TextView textviewAddress;
    @InjectView(R.id.scrollview_content)
    MyScrollView scrollviewContent;
    @InjectView(R.id.linearlayout_show_all_describe)
    LinearLayout linearlayoutShowAllDescribe;
    @InjectView(R.id.textview_show_all_describe)
    TextView textviewShowAllDescribe;
    @InjectView(R.id.imageview_show_all_describe)
    ImageView imageviewShowAllDescribe;
    @InjectView(R.id.imageView_center_line)
    ImageView imageViewCenterLine;
    @InjectView(R.id.imageView_apply)
    ImageView imageViewApply;
    @InjectView(R.id.textview_venue_name)
    TextView textviewVenueName;
    @InjectView(R.id.textview_venue_cost)
    TextView textviewVenueCost;
    @InjectView(R.id.linearlayout_action_images)
    LinearLayout linearlayoutActionImages;
    @InjectView(R.id.imageview_compete_status)
    ImageView imageviewCompeteStatus;
    @InjectView(R.id.relativelayout_left)
    RelativeLayout relativelayoutLeft;
    @InjectView(R.id.relativelayout_right)
    RelativeLayout relativelayoutRight;
    @InjectView(R.id.linearlayout_button_group)
    LinearLayout linearlayoutButtonGroup;
    @InjectView(R.id.imageview_left_icon)
    ImageView imageviewLeftIcon;
    @InjectView(R.id.textview_left_lable)
    TextView textviewLeftLable;

    /**
     * Weibo app credentials, built once in onCreate. Each doMore call wraps them in a new
     * SsoHandler.
     */
    private AuthInfo mAuthInfo;
    /**
     * Holds the handler from the latest doMore so onActivityResult can forward the authorization
     * result to it. It is null until the share window has been opened once.
     */
    SsoHandler mSsoHandler;

    /**
     * True while the description is expanded. showAllDescribe flips it and then picks the label,
     * line limit, image visibility and arrow direction from the new value.
     */
    private boolean linearlayoutShowAllDescribeStatus = false;

    /**
     * Created in setTitleBar from the inflated toolbar. initTitle dereferences it, so setTitleBar
     * has to run first.
     */
    private TitleViewHolder titleViewHolder;
    private int viewHeight;
    /**
     * Holds the title bar views. The constructor fills them through the generated TitleViewHolder
     * injector from whatever view it is given, here the toolbar.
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


    /**
     * The organizer, taken from the loaded appointment. It is null until the fetch returns, and
     * the user-info click does nothing while it is null.
     */
    private BasicMember basicMember;
    /**
     * The loaded appointment. It stays null until getCompeteDate's callback, and also when the
     * reply carries none; in that case the callback skips all view setup.
     */
    private AppointballInfo appointballInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The injected views are used right after this call, so the content layout must be in
        // place and bound before any of the view access that follows it.
        setTitleContentView(R.layout.activity_compete_detail);
        setTitleSuspend(true);
        scrollviewContent.smoothScrollTo(0, 0);
        imageviewCompetePic.setFocusable(true);
        // Weibo credentials: an app key, a redirect page and the permission scopes requested. They
        // are kept for the SsoHandler that doMore creates.
        mAuthInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // dbid is the appointment id used by the fetch, the apply request and its throttle record,
        // the invite screens and the member screen.
        dbid = getIntentStringValue(AB_ID);
        // The result comes back through a callback, so the fields it sets keep their defaults
        // until then: status 0, isMy false, hasExpired false.
        getCompeteDate(dbid);

        // The adapter receives the members later in the fetch callback, which hands it at most the
        // first four entries of members in their original order.
        adapter = new CompeletMemberAdapter(mContext, 0);
        listViewMember.setAdapter(adapter);

        linearlayoutUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap until the organizer is known.
                if (basicMember == null) return;
                Intent intent = new Intent(mContext, MyInfoNewActivity.class);
                intent.putExtra("info_for_mid", basicMember.getMid());
                startActivity(intent);
            }
        });

        listViewMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A member (status 1) or the organizer opens a profile. Because the adapter holds
                // the first entries of members in order, position indexes members directly.
                if (status == 1 || isMy) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, MyInfoNewActivity.class);
                    intent.putExtra("info_for_mid", members.get(position).getMid());
                    startActivity(intent);
                } else if (hasApplyCompete) {
                    SimpleDialog dialog = new SimpleDialog(mContext);
                    dialog.setTitle("加入后才可以看小伙伴的资料哦！");
                    dialog.setRightText("立即加入");
                    dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(int clickTag) {
                            switch (clickTag) {
                                case 2:
                                    applyCompete((View) null);
                                    break;
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
        // When the screen is opened with the invite flag set, the invite prompt appears
        // immediately with no friends preselected.
        boolean isInvite = getIntent().getBooleanExtra(ISINVITE, false);
        if (isInvite) {
            inviteFriends(dbid, null);
        }
    }

    /**
     * Asks whether to invite friends; on click tag 2 it opens InviteFriendsActivity with the
     * appointment id and the preselected list. It reuses this activity's own intent, so that
     * intent's existing extras travel along and setClass retargets the same intent object.
     */
    public void inviteFriends(final String abID, final List<BasicMember> list) {
        SimpleDialog alert = new SimpleDialog(mContext);
        alert.setTitle("发布球局成功，是否邀请好友");
        alert.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int clickTag) {
                switch (clickTag) {
                    case 2:
                        Intent intent = getIntent();
                        intent.setClass(mContext, InviteFriendsActivity.class);
                        intent.putExtra("AppointballParticipantID", abID);
                        intent.putExtra("CheckedUser", (Serializable) list);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        // The prompt can only be closed through its buttons, not by touching outside it.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * 右上角pop消息
     */
    private ShareWindow shareWindow;
    /**
     * Backs listViewMember. addFriend passes the adapter's current data to the invite screen as
     * the already-checked users.
     */
    private CompeletMemberAdapter adapter;
    /**
     * Inflates the transparent toolbar and keeps its views in titleViewHolder. The background
     * image and the divider line start at alpha 0, so the bar starts fully see-through.
     */
    @Override
    public Toolbar setTitleBar() {
        Toolbar toolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.title_transparent, null);
        titleViewHolder = new TitleViewHolder(toolbar);
        ViewHelper.setAlpha(titleViewHolder.imageviewBackground, 0);
        ViewHelper.setAlpha(titleViewHolder.imageviewLine, 0);
        return toolbar;
    }

    /**
     * Full member list from the last fetch. Handlers check it for null and for emptiness, and the
     * member screen receives it whole while the list view shows only four.
     */
    List<RelationMember> members;

    /**
     * Called from the fetch callback, not from onCreate, so the more button can reach doMore only
     * after appointballInfo has been set.
     */
    public void initTitle() {
        titleViewHolder.textviewTitle.setText("球局详情");

        titleViewHolder.imageviewReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleViewHolder.imageviewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doMore();
            }
        });
    }

    /**
     * Builds the share popup from the loaded appointment; appointballInfo is dereferenced without
     * checks, and the background picture may be missing.
     */
    private void doMore() {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareTitle(appointballInfo.getBasicMember().getNickName() + "发起约球" + appointballInfo.getTitle());
        shareEntity.setAppName("聚球");
        shareEntity.setShareDesc(appointballInfo.getDescribe());
        // The share link is built from the appointment id.
        shareEntity.setShareUrl("http://www.sports.example/appointball/share/" + appointballInfo.getAbId());
        if (appointballInfo.getAppointBg() != null)
            shareEntity.setShareImageUrl(URLHelper.getPicUrl(appointballInfo.getAppointBg().getImgOriginal()));
        // The shared bitmap is whatever imageviewCompetePic is drawing at the moment the popup
        // opens.
        imageviewCompetePic.buildDrawingCache();
        Bitmap bitmap = imageviewCompetePic.getDrawingCache();
        shareEntity.setShareImageBitmap(bitmap);
        shareWindow = new ShareWindow(mContext, shareEntity);
        // A new handler is made each time the popup opens and stored in the field, so
        // onActivityResult forwards to the handler behind the current Weibo authorization.
        mSsoHandler = new SsoHandler(mContext, mAuthInfo);
        shareWindow.addWeiBoShare(mSsoHandler, shareEntity);
        // The invite item is offered only to the organizer and only while hasExpired is false.
        if (isMy && !hasExpired) {
            shareWindow.addOtherItem(new SharePopupWindowEntity(R.mipmap.icon_invite_friend, "邀请好友",
                    SharePopupWindowEntity.OTHER_ITEM,
                    new InviteFriendsOnClickListener()));
        }
        // The report item opens the report dialog and then closes the popup.
        shareWindow.addOtherItem(new SharePopupWindowEntity(R.mipmap.icon_report, "举报", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReport();
                shareWindow.dismiss();
            }
        }));

        shareWindow.show();
    }

    /**
     * Sends a join request for dbid unless the current user applied within APPLY_TIME_RESTRICTION,
     * which is 600000 ms, ten minutes. The check uses the request time saved in the local
     * CompeteRecordEntity table for this appointment and user. view may be null; when given, it is
     * disabled until the reply arrives.
     */
    public void applyCompete(final View view) {
        final DbHelper dbHelper = DbHelper.getInstance(mContext);
        Selector selector = Selector.from(CompeteRecordEntity.class);
        selector.where("abId", "=", dbid)
                .and("mid", "=", SportApplication.getInstance().getUserMid());
        final CompeteRecordEntity competeRecordEntity = dbHelper.findFirst(selector);
        // Example: a request saved at 10:00 and checked at 10:04 gives a gap of 240000 ms, below
        // 600000, so only the toast appears and nothing is sent. At 10:11 the gap is 660000 ms and
        // the request goes out.
        if (competeRecordEntity != null && (new Date().getTime() - DateHelper.getDateForString(competeRecordEntity.getRequestTime(), null).getTime()) < APPLY_TIME_RESTRICTION) {
            showShortToastMessage("申请太频繁了，等会儿再来吧");
            return;
        }

        if (view != null) view.setEnabled(false);

        // The loading dialog is closed at the end of the callback on every reply, whether it
        // succeeds, fails or has no result.
        LoadingDialog.show("请求中...");
        RequestCentre.getInstance().applyJoin("", "", dbid, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (view != null) view.setEnabled(true);
                // A reply without a result object changes nothing apart from re-enabling the view
                // and closing the dialog.
                if (baseResultBean.getResult() != null) {
                    if (baseResultBean.getResult().isSuccess()) {
                        // On success the old record is replaced by one stamped with the current
                        // time, so the next throttle check measures from this request.
                        CompeteRecordEntity newEntity = new CompeteRecordEntity();
                        newEntity.setMid(SportApplication.getInstance().getUserMid());
                        newEntity.setAbId(dbid);
                        newEntity.setRequestTime(DateHelper.getDateString(new Date()));
                        dbHelper.deleteData(competeRecordEntity);
                        dbHelper.save(newEntity);

                        // Switches the right button to the pending look by hand and sets status 3,
                        // matching what setRightBtnWithWaiting shows after a reload.
                        imageViewStatus.setVisibility(View.GONE);
                        textviewAddCompete.setText("申请正在审核中...");
                        imageViewApply.setVisibility(View.VISIBLE);
                        status = 3;

                    } else {
                        // A failure reported by the server only shows the server's message; status
                        // and the buttons stay as they were.
                        showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                    }
                }
                LoadingDialog.dissmis(true);
            }
        });
    }

    private int constant;
    /**
     * Bound through the generated injector with a debounced click. 100 lines serves as the
     * expanded limit and 2 lines as the collapsed one; the place images are shown only while
     * expanded.
     */
    @OnClick(R.id.linearlayout_show_all_describe)
    void showAllDescribe() {
        linearlayoutShowAllDescribeStatus = !linearlayoutShowAllDescribeStatus;

        if (linearlayoutShowAllDescribeStatus) {
            textviewShowAllDescribe.setText("隐藏详情");
            textviewDescribe.setMaxLines(100);
            linearlayoutActionImages.setVisibility(View.VISIBLE);
            // The arrow turns from 0 to 180 degrees on expand and back from 180 to 0 on collapse,
            // so its end angle always matches the state.
            rotateAnimation(imageviewShowAllDescribe, 0, 180);
        } else {
            textviewShowAllDescribe.setText("显示详情");
            textviewDescribe.setMaxLines(2);
            linearlayoutActionImages.setVisibility(View.GONE);
            rotateAnimation(imageviewShowAllDescribe, 180, 0);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Sets the toolbar background back to transparent every time the screen starts or becomes
        // visible again.
        getTitleBar().getBackground().setAlpha(0);
    }

    /**
     * Bound through the generated injector. It passes the appointment's latitude and longitude,
     * read from appointballInfo as set by the fetch, to the map screen.
     */
    @OnClick(R.id.linearlayout_address)
    void showAddress() {
        Intent intent = new Intent(mContext, ShowPositionActivity.class);
        intent.putExtra("result_lat", appointballInfo.getLatitude());
        intent.putExtra("result_lng", appointballInfo.getLongitude());
        startActivity(intent);
    }

    /**
     * Intent extra keys. AB_ID carries the appointment id read in onCreate and is also passed to
     * CompeteMemberActivity.
     */
    public static final String AB_ID = "ab_id";
    public static final String CURRENT_STATUS = "current_status";
    public static final String ISINVITE = "isInvite";
    public static final String ISMY = "ismy";
    private String dbid;
    /**
     * Chat group id taken from the appointment's gid in the fetch callback, and read by intoGroup.
     */
    private String groupId;
    /**
     * Opens the group chat for groupId. It reuses this activity's intent, so the extras this
     * screen was started with are carried into the chat screen too.
     */
    void intoGroup(View view) {
        Intent intent = getIntent();
        intent.setClass(mContext, ChatActivity.class);
        intent.putExtra("conversation_id", groupId);
        intent.putExtra("conversation_type", ConversationType.group.toString());
        startActivity(intent);
    }

    /**
     * Rotates the view around its own centre from one angle to the other in 100 ms. setFillAfter
     * keeps the end angle, so the arrow stays turned until the next call turns it back.
     */
    public void rotateAnimation(View view, final float from, final float to) {
        RotateAnimation rotateAnimation = new RotateAnimation(from , to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(100);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Loads the appointment for abid and builds the whole screen in the callback. If the reply
     * holds no appointment, nothing on the screen changes.
     */
    private void getCompeteDate(String abid) {

        RequestCentre.getInstance().getAppointballInfoByAbid(abid, new SportCallback<AppointballInfoBean>() {
            @Override
            public void getCallbackData(AppointballInfoBean appointballInfoBean) {
                appointballInfo = appointballInfoBean.getAppointballInfo();
                if (appointballInfo != null) {
                    basicMember = appointballInfo.getBasicMember();
                    groupId = appointballInfo.getGid();

                    // isMy is true only when the organizer's mid equals the logged-in user's mid.
                    // It picks the organizer layout below.
                    if (basicMember != null && basicMember.getMid().equals(SportApplication.getInstance().getUserMid()))
                        isMy = true;
                    else isMy = false;

                    // Wires the title buttons only now, when the data doMore needs is present.
                    initTitle();

                    JuQiuPicture pic = appointballInfo.getAppointBg();

                    if (pic != null)
                        GlideHelper.loadImage(mContext, URLHelper.getPicUrl(pic.getImgLarge()), imageviewCompetePic);
                    textviewAddress.setText(appointballInfo.getAddress());

                    textviewCompeteTitle.setText(appointballInfo.getTitle());
                    if (basicMember != null) {
                        textviewNickname.setText(basicMember.getNickName());
                        if (basicMember.getUserPhoto() != null)
                            GlideHelper.loadCircleImage(mContext, URLHelper.getPicUrl(basicMember.getUserPhoto().getImgMedium()), imageviewUserHead);
                    }

                    Date beginDate = DateHelper.getDateForString(appointballInfo.getBeginTime(), null);
                    Date endDate = DateHelper.getDateForString(appointballInfo.getEndTime(), null);
                    // Expiry is checked against the begin time, not the end time.
                    hasExpired = DateHelper.checkDataExpired(beginDate);
                    // Both ends are formatted as month, day, hour and minute and then joined with
                    // a dash.
                    String begin = DateHelper.getDateString(beginDate, "MM月dd日 HH:mm");
                    String end = DateHelper.getDateString(endDate, "MM月dd日 HH:mm");
                    textviewCompeteTime.setText(begin + " - " + end);
                    textviewMemberMan.setText(String.valueOf(appointballInfo.getMaleCount()));
                    textviewMemberWeman.setText(String.valueOf(appointballInfo.getFemaleCount()));
                    textviewVenueName.setText(appointballInfo.getPlaceName());

                    textviewVenueCost.setText(appointballInfo.getConsumeType());
                    String describe = appointballInfo.getDescribe();

                    textviewDescribe.setText(describe);

                    List<JuQiuPicture> placeImgs = appointballInfo.getPlaceImgs();
                    // Each place image gets its own full-width ImageView in
                    // linearlayoutActionImages, a layout that stays hidden until the description
                    // is expanded.
                    if (placeImgs != null && placeImgs.size() > 0) {
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        for (JuQiuPicture placeImg : placeImgs) {
                            ImageView imageView = new ImageView(mContext);
                            linearlayoutActionImages.addView(imageView, params);
                            // The cast holds because LinearLayout.addView converts the given
                            // params into LinearLayout.LayoutParams, which extend
                            // MarginLayoutParams. The 5 dp bottom margin keeps the stacked images
                            // apart.
                            ViewGroup.MarginLayoutParams imageLayout = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                            imageLayout.bottomMargin = DensityUtil.dip2px(mContext, 5);
                            imageView.requestLayout();
                            // Glide caches both the source image and the resized result on disk,
                            // and shows the fallback icon if loading fails.
                            Glide.with(mContext)
                                    .load(URLHelper.getPicUrl(placeImg.getImgMedium()))
                                    .fitCenter()
                                    .crossFade()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .error(R.mipmap.icon_loading_img_idea)
                                    .into(imageView);
                        }
                    }
                    // The expand control is shown when the description runs past two lines or when
                    // there are place images to reveal; otherwise it is hidden.
                    if (textviewDescribe.getLineCount() > 2 || (placeImgs != null && placeImgs.size() > 0)) {
                        textviewDescribe.setMaxLines(2);
                        linearlayoutShowAllDescribe.setVisibility(View.VISIBLE);
                    } else {
                        linearlayoutShowAllDescribe.setVisibility(View.GONE);
                    }

                    // The appointment counts as full when joined males plus females reach the
                    // capacity. Example: 6 + 4 = 10 against a capacity of 10 shows the full icon
                    // and the texts "10人/" and "10人".
                    int allPeopleCount = appointballInfo.getMaleCount() + appointballInfo.getFemaleCount();
                    if (allPeopleCount >= appointballInfo.getPeopleCount()) {
                        imageviewCompeteStatus.setImageResource(R.mipmap.icon_full_people);
                    } else {
                        imageviewCompeteStatus.setImageResource(R.mipmap.icon_registration);
                    }

                    textviewPeopleNum.setText(allPeopleCount + "人/");
                    textviewPeopleTotalNum.setText(appointballInfo.getPeopleCount() + "人");

                    members = appointballInfoBean.getRelationMembers();

                    // With 7 members, subList(0, 4) is passed to the adapter; a list of 4 or fewer
                    // is passed whole.
                    if (members != null) {
                        if (members.size() <= 4)
                            adapter.setAllData(members);
                        else adapter.setAllData(members.subList(0, 4));
                    }

                    linearlayoutMemberInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            if ((members == null || members.size() <= 0) && hasApplyCompete && !isMy) {
                                SimpleDialog dialog = new SimpleDialog(mContext);
                                dialog.setTitle("快来加入吧");
                                dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(int clickTag) {
                                        switch (clickTag) {
                                            case 2:
                                                applyCompete(v);
                                                break;
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        }
                    });

                    // Organizer layout: the invite button on the left, chat on the right, and the
                    // member area opens the full member list with no status check.
                    if (isMy) {
                        imageViewCenterLine.setVisibility(View.VISIBLE);
                        relativelayoutLeft.setVisibility(View.VISIBLE);
                        linearlayoutMemberInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, CompeteMemberActivity.class);
                                intent.putExtra("list_data", (Serializable) members);
                                intent.putExtra(AB_ID, dbid);
                                startActivity(intent);
                            }
                        });
                        relativelayoutLeft.setOnClickListener(new InviteFriendsOnClickListener());
                        setRightBtnWithChatGroup();
                    } else {
                        // Only non-organizers take status from the server. For the organizer,
                        // status keeps whatever value it had before.
                        status = appointballInfo.getJoinStatus();
                        imageViewCenterLine.setVisibility(View.GONE);
                        relativelayoutLeft.setVisibility(View.GONE);
                        // 0 未加入，1 成员，2 被邀请，3 审核中
                        switch (status) {
                            case 2:
                                setRightBtnWithAllow();
                                break;
                            case 1:
                                setRightBtnWithChatGroup();
                                break;
                            case 0:
                                setRightBtnWithApply();
                                break;
                            case 3:
                                setRightBtnWithWaiting();
                                break;
                            default:
                                break;
                        }

                        // A member (status 1) opens the member list, and a viewer who has not
                        // joined (status 0) gets one of two join prompts depending on whether
                        // anyone has joined yet. Statuses 2 and 3 do nothing here.
                        linearlayoutMemberInfo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                if (members != null && members.size() > 0) {
                                    if (status == 1) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, CompeteMemberActivity.class);
                                        intent.putExtra("list_data", (Serializable) members);
                                        intent.putExtra(AB_ID, dbid);
                                        startActivity(intent);
                                    } else if (status == 0) {
                                        SimpleDialog dialog = new SimpleDialog(mContext);
                                        dialog.setTitle("加入后才可以看小伙伴的资料哦！");
                                        dialog.setRightText("立即加入");
                                        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                                            @Override
                                            public void onClick(int clickTag) {
                                                switch (clickTag) {
                                                    case 2:
                                                        applyCompete(v);
                                                        break;
                                                }
                                            }
                                        });
                                        dialog.show();
                                    }
                                } else if (status == 0) {
                                    SimpleDialog dialog = new SimpleDialog(mContext);
                                    dialog.setTitle("快来加入吧");
                                    dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                                        @Override
                                        public void onClick(int clickTag) {
                                            switch (clickTag) {
                                                case 2:
                                                    applyCompete(v);
                                                    break;
                                            }
                                        }
                                    });
                                    dialog.show();
                                }
                            }
                        });
                    }

                    // Past appointments show the end icon. A member keeps only the chat button;
                    // everyone else loses the whole button group, including an organizer whose
                    // status is not 1.
                    if (hasExpired) {
                        imageviewCompeteStatus.setImageResource(R.mipmap.icon_end);
                        if (status == 1) {
                            relativelayoutLeft.setVisibility(View.GONE);
                            imageViewCenterLine.setVisibility(View.GONE);
                            setRightBtnWithChatGroup();
                        } else {
                            linearlayoutButtonGroup.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Set by the fetch for non-organizers, set to 3 by applyCompete, and set to 0 or 1 by
     * invitedAgreeOrRefuse. The member-area, list-item and expiry logic read it.
     */
    private int status;

    private final int INVITE_CLICK = 8;
    private final int EDIT_CLICK = 9;
    private final int DELETE_CLICK = 10;
    private final int Report = 11;

    /**
     * Set in the fetch callback. Besides the layout choice, it gates the invite item in doMore and
     * the list-item profile access.
     */
    boolean isMy = false;

    private String reportResult = "广告";

    boolean hasApplyCompete = true;

    /**
     * Set from the begin time in the fetch callback. It hides the invite item in doMore and
     * triggers the end-state buttons.
     */
    boolean hasExpired = false;

    /**
     * The right button opens the group chat. Each setRightBtnWith* call replaces the right
     * button's listener, so the most recent call decides what a tap does.
     */
    void setRightBtnWithChatGroup() {
        textviewAddCompete.setText("进入讨论组");
        imageViewStatus.setImageResource(R.mipmap.icon_chat_group);
        imageViewStatus.setVisibility(View.VISIBLE);
        relativelayoutRight.setVisibility(View.VISIBLE);
        imageViewApply.setVisibility(View.GONE);
        relativelayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoGroup(v);
            }
        });
    }

    /**
     * The right button sends a join request through applyCompete, subject to its ten-minute
     * throttle.
     */
    void setRightBtnWithApply() {
        textviewAddCompete.setText("申请加入");
        imageViewStatus.setImageResource(R.mipmap.icon_add_people);
        imageViewStatus.setVisibility(View.VISIBLE);
        relativelayoutRight.setVisibility(View.VISIBLE);
        imageViewApply.setVisibility(View.GONE);
        relativelayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCompete(v);
            }
        });
    }

    /**
     * The pending state stays clickable and applies again on tap, so the throttle in applyCompete
     * is what limits repeated requests.
     */
    void setRightBtnWithWaiting() {
        textviewAddCompete.setText("申请正在审核中...");
        imageViewStatus.setVisibility(View.GONE);
        relativelayoutRight.setVisibility(View.VISIBLE);
        imageViewApply.setVisibility(View.VISIBLE);
        relativelayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCompete(v);
            }
        });
    }

    /**
     * Invited viewer: the left button refuses and the right button agrees, both through
     * invitedAgreeOrRefuse with the matching flag.
     */
    void setRightBtnWithAllow() {
        textviewAddCompete.setText("同意");
        textviewLeftLable.setText("拒绝");
        imageViewStatus.setVisibility(View.GONE);
        imageviewLeftIcon.setVisibility(View.GONE);
        imageViewCenterLine.setVisibility(View.VISIBLE);
        relativelayoutRight.setVisibility(View.VISIBLE);
        relativelayoutLeft.setVisibility(View.VISIBLE);
        imageViewApply.setVisibility(View.GONE);
        relativelayoutLeft.setOnClickListener(new AllowClickListener(AllowClickListener.REFUSE));
        relativelayoutRight.setOnClickListener(new AllowClickListener(AllowClickListener.AGREE));
    }

    /**
     * Carries AGREE (0) or REFUSE (1) as the flag sent to the server together with dbid.
     */
    class AllowClickListener implements View.OnClickListener {
        public static final int AGREE = 0;
        public static final int REFUSE = 1;
        private int flag;

        AllowClickListener(int flag) {
            this.flag = flag;
        }

        @Override
        public void onClick(View v) {
            invitedAgreeOrRefuse(v, dbid, flag);
        }
    }

    /**
     * Disables the tapped button until the reply arrives. On success it hides the left button and
     * the divider, then moves both status and the appointment's join status to 0 with the Apply
     * button, or to 1 with the chat button. On failure it shows the server's message and changes
     * nothing else.
     */
    public void invitedAgreeOrRefuse(final View view, String abID, final int flag) {
        view.setEnabled(false);
        RequestCentre.getInstance(mContext).invitedAgreeOrRefuse(abID, flag, new SportCallback<BaseResultBean>() {

            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                view.setEnabled(true);
                if (baseResultBean.getResult() != null) {
                    if (!baseResultBean.getResult().isSuccess()) {
                        showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                    } else {
                        relativelayoutLeft.setVisibility(View.GONE);
                        imageViewCenterLine.setVisibility(View.GONE);
                        if (flag == AllowClickListener.REFUSE) {
                            appointballInfo.setJoinStatus(0);
                            status = 0;
                            setRightBtnWithApply();
                        } else {
                            appointballInfo.setJoinStatus(1);
                            status = 1;
                            setRightBtnWithChatGroup();
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the report dialog for this appointment's id, which is read from appointballInfo.
     */
    public void doReport() {
        ReportDialog dialog = new ReportDialog(mContext, appointballInfo.getAbId(), "3");
        dialog.show();
    }

    /**
     * Shared by the organizer's left button and the invite item in the share popup.
     */
    class InviteFriendsOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            addFriend(dbid);
        }
    }

    /**
     * Opens the invite screen for abId, passing the members the adapter currently holds as users
     * that are already checked.
     */
    public void addFriend(String abId) {
        Intent intent = new Intent();
        intent.setClass(mContext, InviteFriendsActivity.class);
        intent.putExtra("AppointballParticipantID", abId);
        intent.putExtra("CheckedUser", (Serializable) adapter.getAllData());
        startActivity(intent);
    }

    /**
     * Opens AddCompeteActivity without any extras.
     */
    public void editCompeteDetial() {
        Intent intent = new Intent();
        intent.setClass(mContext, AddCompeteActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SSO 授权回调
        super.onActivityResult(requestCode, resultCode, data);
        // The handler exists only after doMore has run; until then, results go only to the
        // superclass.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
