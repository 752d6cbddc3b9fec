/*
 * Shows the user's "me" page, with a profile header, activity counts, a pending order badge and a
 * coach or withdraw row, and sends row taps to other screens. onAttach keeps the host activity,
 * and onCreate builds a detached toolbar that is handed to the host whenever the tab becomes
 * visible. onCreateView inflates the page and binds the fields. onResume and visibility changes
 * call refreshPage, which fills the header at once from the application's stored user and then
 * writes the counts when the statistics request calls back. memberInfo and memberPlayer are set
 * during refresh and read by the click handler, and counts is set in the callback and passed on to
 * the order screen.
 */
package cn.galbezo.sports.fragment.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.me.CompeteFollowListActivity;
import cn.galbezo.sports.activity.me.IdeaFollowListNewActivity;
import cn.galbezo.sports.activity.me.MyCollectActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.activity.me.MyJoinActivity;
import cn.galbezo.sports.activity.me.MyPraiseActivity;
import cn.galbezo.sports.activity.me.MySettingActivity;
import cn.galbezo.sports.activity.partner.ChoosePartnerTypeActivity;
import cn.galbezo.sports.activity.partner.MyAppointmentActivity;
import cn.galbezo.sports.activity.partner.PartnerSetActivity;
import cn.galbezo.sports.activity.partner.WithDrawActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.MemberEventStatisticsBean;
import cn.galbezo.sports.entity.response.domain.MemberEventStatistics;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.fragment.BaseFragment;
import cn.galbezo.sports.fragment.OnTitleChangeListener;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.CheckLoginUtil;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;

import com.emojicon.emoji.EmojiconTextView;

//我的主界面fragment
public class MainMeFragment extends BaseFragment {
    /**
     * The injected fields are bound in onCreateView and set back to null in onDestroyView, so code
     * that may run outside that window checks one of them before use.
     */
    @InjectView(R.id.imageview_head_portrait)
    ImageView imageviewHeadPortrait;
    @InjectView(R.id.textview_nickname)
    EmojiconTextView textviewNickname;
    @InjectView(R.id.textview_galbezo_id)
    TextView textviewGalbezoId;
    @InjectView(R.id.relativelayout_my_collect)
    RelativeLayout relativelayoutMyCollect;
    @InjectView(R.id.relativelayout_my_appreciate)
    RelativeLayout relativelayoutMyAppreciate;
    @InjectView(R.id.relativelayout_coach)
    RelativeLayout relativelayoutCoach;
    @InjectView(R.id.textView_collect_count)
    TextView textViewCollect_count;
    @InjectView(R.id.textVie_praise_count)
    TextView textViewPraiseCount;
    /**
     * The field is typed LinearLayout, so the view with this id in the page layout must be a
     * LinearLayout, or binding fails.
     */
    @InjectView(R.id.relativelayout_my_info)
    LinearLayout relativelayoutUserInfo;

    @InjectView(R.id.textVie_join_count)
    TextView textVieJoinCount;
    @InjectView(R.id.relativelayout_my_join)
    RelativeLayout relativelayoutMyJoin;

    @InjectView(R.id.textView_coach)
    TextView textViewCoach;
    @InjectView(R.id.textVie_attention_idea_count)
    TextView textVieAttentionIdeaCount;
    @InjectView(R.id.relativelayout_my_attention_idea)
    RelativeLayout relativelayoutMyAttentionIdea;
    @InjectView(R.id.textVie_attention_compete_count)
    TextView textVieAttentionCompeteCount;
    @InjectView(R.id.relativelayout_my_attention_compete)
    RelativeLayout relativelayoutMyAttentionCompete;

    @InjectView(R.id.textView_order_count)
    TextView textViewOrderCount;
    @InjectView(R.id.relativelayout_my_order)
    RelativeLayout relativelayoutMyOrder;

    @InjectView(R.id.textView_order_count_alert)
    TextView textViewOrderCountAlert;
    @InjectView(R.id.relativelayout_withdraw)
    RelativeLayout relativeLayoutWithdraw;
    @InjectView(R.id.imageview_coach)
    ImageView imageViewCoach;
    @InjectView(R.id.withdraw_lin1)
    ImageView withrawLine1;
    @InjectView(R.id.withdraw_lin2)
    ImageView withrawLine2;
    /**
     * Not injected: this badge view comes from outside through setMainMeTabTextView and may stay
     * null, so each use of it is null-checked.
     */
    TextView textViewMeCount;

    /**
     * Set in onAttach and used as the context for the toolbar, the settings screen, the login
     * check and two of the row screens.
     */
    private MainActivity mActivity;
    private OnTitleChangeListener onTitleChangeListener;
    /**
     * Inflated once in onCreate and passed to the title listener each time the tab becomes
     * visible.
     */
    private Toolbar toolbar;
    private View view;
    /**
     * Holds the latest order figures as "total,n1,n2,n3". It is null until the first statistics
     * callback, and it is passed as the "count" extra to the order screen.
     */
    private String counts;


    /**
     * Re-read on every refresh, and null when no user is stored, which puts the page in its
     * logged-out state.
     */
    private MemberInfo memberInfo;
    /**
     * Read again only when a user is present; its status decides both the coach row's look and
     * which screen a tap on that row opens.
     */
    private MemberPlayer memberPlayer;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts throw unless the host is a MainActivity that also implements
        // OnTitleChangeListener.
        if (activity != null) {
            mActivity = (MainActivity) activity;
            onTitleChangeListener = (OnTitleChangeListener) activity;
        }
    }

    /**
     * May be called before or after the views exist; the badge is updated on the next refresh.
     */
    public void setMainMeTabTextView(TextView textViewMeCount) {
        this.textViewMeCount = textViewMeCount;
    }

    @Override
    public String setFragmentTag() {
        return MainMeFragment.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach, so mActivity is already set when the title is inflated from it.
        initMeTitile();
    }

    //    我的标头
    public void initMeTitile() {
        // Inflated with no parent, the toolbar stays off screen until the host places it, and the
        // holder binds its two text views on construction.
        toolbar = (Toolbar) LayoutInflater.from(mActivity).inflate(R.layout.title_my_info, null);
        MainMeFragment.TitleViewHolder holder = new MainMeFragment.TitleViewHolder(toolbar);
        holder.textviewTitle.setVisibility(View.VISIBLE);
        holder.textviewTitle.setText("我");
        holder.textviewRigth.setText("设置");
        // The right-hand title text opens the settings screen; that tap goes through no login
        // check, unlike the row taps.
        holder.textviewRigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置界面
                Intent intent = new Intent(mActivity, MySettingActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After inject, every annotated field is bound; the returned view is attached to the
        // container by the framework.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me_main, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume means that changes made on the screens this page opens, such
        // as a new photo or a login, show up on return.
        refreshPage();
    }

    /**
     * The header is filled at once, and the counts arrive later on the request's callback, so the
     * counts can lag behind the header for a moment.
     */
    public void refreshPage() {
        setDateToView();
        RequestCentre.getInstance().getMemberEventCount(new SportCallback<MemberEventStatisticsBean>() {
            @Override
            public void getCallbackData(MemberEventStatisticsBean data) {
                // The callback can arrive after onDestroyView has nulled the views; checking
                // textVieJoinCount stands in for all of them, because inject and reset set the
                // fields together.
                if (data != null && textVieJoinCount != null) {
                    MemberEventStatistics statistics = data.getMemberEventStatistics();
                    if (statistics != null) {
                        // 设置会员统计
                        textVieJoinCount.setText(String.valueOf(statistics.getAppointballCount()));
                        textViewCollect_count.setText(String.valueOf(statistics.getFavoriteCount()).trim());
                        textViewPraiseCount.setText(String.valueOf(statistics.getPraiseCount()).trim());
                        textVieAttentionIdeaCount.setText(String.valueOf(statistics.getFollowingPlayballCount()));
                        textVieAttentionCompeteCount.setText(String.valueOf(statistics.getFollowingAppointballCount()));
                        int n1 = statistics.getOrderCount1();
                        int n2 = statistics.getOrderCount2();
                        int n3 = statistics.getOrderCount3();
                        int sum = statistics.getOrderTotal();
                        // Example: total 5 with n1=1, n2=0, n3=2 gives "5,1,0,2".
                        counts = sum + "," + n1 + "," + n2 + "," + n3;
//                        订场待确认次数
                        if ((n1 + n2 + n3) == 0) {
                            textViewOrderCount.setText(String.valueOf(sum));
                            textViewOrderCountAlert.setVisibility(View.GONE);
                            if (null != textViewMeCount)
                                textViewMeCount.setVisibility(View.GONE);
                            textViewOrderCount.setVisibility(View.VISIBLE);
                        } else {
                            int totoal = n1 + n2 + n3;
                            textViewOrderCountAlert.setText(String.valueOf(totoal));
                            textViewOrderCountAlert.setVisibility(View.VISIBLE);
                            textViewOrderCount.setVisibility(View.GONE);
                            if (null != textViewMeCount) {
                                textViewMeCount.setVisibility(View.VISIBLE);
                                textViewMeCount.setText(String.valueOf(totoal));
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the callback and setUserVisibleHint rely on.
        ButterKnife.reset(this);
    }

    /**
     * Fills the header and the coach row from the stored user. With no user it shows the logged-out
     * header and blank counts and returns early.
     */
    void setDateToView() {
// 用户信息
        SportApplication.getInstance().resetUserInfo();
        // The user is re-read from the application on every call, so a login or logout made
        // elsewhere is picked up here.
        memberInfo = SportApplication.getInstance().getUserInfo();
        if (memberInfo == null) {
            textviewNickname.setText("未登录");
            textviewGalbezoId.setText("");
            imageviewHeadPortrait.setImageResource(R.mipmap.icon_default_head_portrait);
            // Clears every count view so that no figures from a previous user stay on screen.
            for (TextView count : new TextView[]{textVieJoinCount, textViewCollect_count, textViewPraiseCount,
                    textVieAttentionIdeaCount, textVieAttentionCompeteCount, textViewOrderCount})
                count.setText("");
            textViewOrderCountAlert.setVisibility(View.GONE);
            if (null != textViewMeCount)
                textViewMeCount.setVisibility(View.GONE);
            return;
        }
        textviewGalbezoId.setText(memberInfo.getJuqiuID());
        textviewNickname.setText(memberInfo.getNickName());
        // With no photo, the header keeps whatever image it showed before.
        if (memberInfo.getUserPhoto() != null) {
            GlideHelper.loadCircleImage(getActivity(), URLHelper.getPicUrl(memberInfo.getUserPhoto().getImgSmall()), imageviewHeadPortrait);
        }
        memberPlayer = SportApplication.getInstance().getMemberPlayer();
        // Example: grade 2 with player status 0 shows the player icon, the withdraw row with its
        // two lines, and the second coach text. With a nonzero grade but no player record, or a
        // status other than 0, neither branch runs and the coach row keeps its previous look. A
        // grade other than 0, 1 or 2 with status 0 shows the withdraw row but leaves the coach
        // text unchanged.
        if (memberInfo.getGrade() != 0 && memberPlayer != null && memberPlayer.getStatus() == 0) {
            //        如果陪练申请是已同意的状态,显示提款
            imageViewCoach.setImageResource(R.mipmap.icon_player);
            relativeLayoutWithdraw.setVisibility(View.VISIBLE);
            withrawLine1.setVisibility(View.VISIBLE);
            withrawLine2.setVisibility(View.VISIBLE);
            if (memberInfo.getGrade() == 1) {
                if (memberPlayer.getStatus() == 0)
                    textViewCoach.setText("我是陪练");
            } else if (memberInfo.getGrade() == 2) {
                if (memberPlayer.getStatus() == 0)
                    textViewCoach.setText("我是私教");
            }
        } else if (memberInfo.getGrade() == 0) {
            //        如果memberInfo.getGrade==0,申请陪练
            imageViewCoach.setImageResource(R.mipmap.icon_apply);
            textViewCoach.setText(getText(R.string.string_apply_player));
            relativeLayoutWithdraw.setVisibility(View.GONE);
            withrawLine1.setVisibility(View.GONE);
            withrawLine2.setVisibility(View.GONE);
        }
    }

    //    标题栏视图
    static class TitleViewHolder {
        @InjectView(R.id.textview_title)
        TextView textviewTitle;
        @InjectView(R.id.textview_rigth)
        TextView textviewRigth;

        TitleViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * The listed ids match the rows wired in the injector; there, each row's debouncing listener
     * calls this method with the tapped view.
     */
    @OnClick({R.id.relativelayout_my_info
            , R.id.relativelayout_my_order
            , R.id.relativelayout_my_collect
            , R.id.relativelayout_my_appreciate
            , R.id.relativelayout_my_attention_idea
            , R.id.relativelayout_my_attention_compete
            , R.id.relativelayout_my_join
            , R.id.relativelayout_coach
            , R.id.relativelayout_withdraw
    })
//  跳转到对应的页面
    void gotoInfoActivity(View view) {
        // One handler serves all nine rows. The clicked view's id picks the target screen; a
        // visitor gets the login screen instead.
        if (CheckLoginUtil.checkUserLoginStatus(true, mActivity) == null) return;
        // The intent starts without a target, and each case sets the screen class and any extras
        // before it is started below.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.relativelayout_my_info:
                //跳转用户信息，通过mid做参数
                intent.setClass(getActivity(), MyInfoNewActivity.class);
                intent.putExtra("info_for_mid", memberInfo.getMid());
                break;
            case R.id.relativelayout_my_order:
                intent.setClass(getActivity(), MyAppointmentActivity.class);
                // counts is null if no statistics callback has completed yet.
                intent.putExtra("count", counts);
                break;
            case R.id.relativelayout_my_collect://收藏
                intent.setClass(getActivity(), MyCollectActivity.class);
                break;
            case R.id.relativelayout_my_appreciate://赞赏
                intent.setClass(getActivity(), MyPraiseActivity.class);
                break;
            case R.id.relativelayout_my_attention_idea://关注创意
                intent.setClass(mActivity, IdeaFollowListNewActivity.class);
                break;

            case R.id.relativelayout_my_attention_compete://我关注的赛事
                intent.setClass(mActivity, CompeteFollowListActivity.class);
                break;
            case R.id.relativelayout_my_join://我参加的活动
                intent.setClass(getActivity(), MyJoinActivity.class);
                break;
            case R.id.relativelayout_coach:
                // Uses the same status-0 test as setDateToView, so a tap on the coach row opens
                // the screen that matches the row's current look.
                if (memberPlayer != null && memberPlayer.getStatus() == 0) {
                    intent.setClass(getActivity(), PartnerSetActivity.class);
                } else {
                    intent.setClass(getActivity(), ChoosePartnerTypeActivity.class);
                }
                break;
            case R.id.relativelayout_withdraw:
                intent.setClass(getActivity(), WithDrawActivity.class);
                break;
            default:
                break;
        }
        // The intent is started from getActivity(), not mActivity.
        getActivity().startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only once onAttach has set the listener. Calls before attach are ignored, and the
        // page is refreshed only while its injected views exist.
        if (isVisibleToUser && onTitleChangeListener != null) {
            // The same toolbar instance is handed over on every visibility change, not a new one
            // each time.
            onTitleChangeListener.getChangeTitle(toolbar);
            if (textviewNickname != null)
                refreshPage();
        }
    }
}
