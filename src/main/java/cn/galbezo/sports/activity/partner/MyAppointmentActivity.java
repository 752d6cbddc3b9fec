/*
 * Shows the member's orders in four tabs, each an OrderListFragment given order type 0 to 3 and
 * hosted in a pager at the same position. Selecting a radio button moves the pager to that
 * position and restyles the tab row so only the chosen tab is highlighted. Badge counts for three
 * of the tabs are fetched from the server on create and on every resume. A successful reply
 * replaces the locally cached count row, and a failed request falls back to that cached row.
 * Returning from another screen with RESULT_OK refreshes the visible list and the counts.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.MemberEventStatisticsBean;
import cn.galbezo.sports.entity.response.domain.MemberEventStatistics;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.fragment.training.OrderListFragment;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.view.MainContentFragment;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.galbezo.sportslibrary.view.MultilayerRadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约
 */
public class MyAppointmentActivity extends SportsBaseActivity {

    @InjectView(R.id.textview_badge_all)
    TextView textviewBadgeAll;
    @InjectView(R.id.radiobutton_all)
    RadioButton radiobuttonAll;
    @InjectView(R.id.linearlayout_all)
    LinearLayout linearlayoutAll;
    @InjectView(R.id.textview_badge_unconfirmed)
    TextView textviewBadgeUnconfirmed;
    @InjectView(R.id.radiobutton_unconfirmed)
    RadioButton radiobuttonUnconfirmed;
    @InjectView(R.id.linearlayout_unconfirmed)
    LinearLayout linearlayoutUnconfirmed;
    @InjectView(R.id.textview_badge_unPlay)
    TextView textviewBadgeUnPlay;
    @InjectView(R.id.radiobutton_unPlay)
    RadioButton radiobuttonUnPlay;
    @InjectView(R.id.linearlayout_unPlay)
    LinearLayout linearlayoutUnPlay;
    @InjectView(R.id.textview_badge_withdraw)
    TextView textviewBadgeWithdraw;
    @InjectView(R.id.radiobutton_withdraw)
    RadioButton radiobuttonWithdraw;
    @InjectView(R.id.linearlayout_withdraw)
    LinearLayout linearlayoutWithdraw;
    @InjectView(R.id.radiogroup_main)
    MultilayerRadioGroup radiogroupMain;
    @InjectView(R.id.viewpager_content)
    MainContentFragment viewpagerContent;

    /**
     * Kept so onActivityResult can find the fragment currently shown.
     */
    MainAdapter adapter;
    /**
     * List order is the pager order and must match the positions used in the tab switch below.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private OrderListFragment fragment1;
    private OrderListFragment fragment2;
    private OrderListFragment fragment3;
    private OrderListFragment fragment4;
    public static final String COUNT = "count";

    /**
     * Points at the most recently created screen. It is set in onCreate and cleared in onDestroy
     * when it still points at this screen.
     */
    public static MyAppointmentActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_my_appointment);
        setTitleName(getString(R.string.string_my_order));
        instance = this;
        getOrderCount();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getOrderCount();
    }

    @Override
    protected void onDestroy() {
        // A newer screen may already have replaced the pointer; clearing it only when it still
        // points here keeps that newer screen reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void initEvent() {
        fragment1 = new OrderListFragment();
        fragment1.setMemberOrderType(0);//表示查询所有
        fragment2 = new OrderListFragment();
        fragment3 = new OrderListFragment();
        fragment4 = new OrderListFragment();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);

        adapter = new MainAdapter(getSupportFragmentManager(), fragmentList);
        viewpagerContent.setAdapter(adapter);

        // Types 1, 2 and 3 go to positions 1, 2 and 3, so a tab's page and its order type share
        // one index.
        fragment2.setMemberOrderType(1);
        fragment3.setMemberOrderType(2);
        fragment4.setMemberOrderType(3);

        MemberInfo memberInfo = SportApplication.getInstance().getUserInfo();
        // Grade 0 only relabels two tabs; their page positions and order types stay the same.
        if (memberInfo.getGrade() == 0) {
            radiobuttonUnconfirmed.setText("待支付");
            radiobuttonWithdraw.setText("待评价");
        }

        radiogroupMain.setOnCheckedChangeListener(new MultilayerRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultilayerRadioGroup group, int checkedId) {
                // Every tab is reset first, then the chosen one is highlighted, so a previous
                // selection never stays marked. Example: checking radiobutton_unPlay moves to page
                // 2 and highlights linearlayoutUnPlay. An id that matches no case leaves all tabs
                // plain and the page unchanged.
                resetTitle();
                switch (checkedId) {
                    case R.id.radiobutton_all:
                        viewpagerContent.setCurrentItem(0);
                        setSelectTitle(linearlayoutAll, radiobuttonAll);
                        break;
                    case R.id.radiobutton_unconfirmed:
                        viewpagerContent.setCurrentItem(1);
                        setSelectTitle(linearlayoutUnconfirmed, radiobuttonUnconfirmed);
                        break;
                    case R.id.radiobutton_unPlay:
                        viewpagerContent.setCurrentItem(2);
                        setSelectTitle(linearlayoutUnPlay, radiobuttonUnPlay);
                        break;
                    case R.id.radiobutton_withdraw:
                        viewpagerContent.setCurrentItem(3);
                        setSelectTitle(linearlayoutWithdraw, radiobuttonWithdraw);
                        break;
                }
            }
        });
    }

    public void getOrderCount() {
        RequestCentre.getInstance().getMemberEventCount(new SportCallback<MemberEventStatisticsBean>() {
            @Override
            public void onFailure() {
                // The fallback only shows badges whose cached count is above zero. It never hides
                // one, so a badge already visible keeps its text.
                super.onFailure();
                // 请求失败时显示本地缓存的数量
                Selector selector = Selector.from(MemberEventStatistics.class);
                // The success path clears the table before saving, so the first row here is the
                // last count this screen stored, whichever user it was stored for.
                MemberEventStatistics eventStatistics = DbHelper.getInstance(mContext).findFirst(selector);
                if (eventStatistics != null) {
                    if (eventStatistics.getOrderCount1() > 0) {
                        textviewBadgeUnconfirmed.setText("" + eventStatistics.getOrderCount1());
                        textviewBadgeUnconfirmed.setVisibility(View.VISIBLE);
                    }

                    if (eventStatistics.getOrderCount2() > 0) {
                        textviewBadgeUnPlay.setText("" + eventStatistics.getOrderCount2());
                        textviewBadgeUnPlay.setVisibility(View.VISIBLE);
                    }

                    if (eventStatistics.getOrderCount3() > 0) {
                        textviewBadgeWithdraw.setText("" + eventStatistics.getOrderCount3());
                        textviewBadgeWithdraw.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void getCallbackData(MemberEventStatisticsBean data) {
                // A reply marked unsuccessful only shows its error message. The cache and the
                // badges stay as they were.
                if (data.getResult().isSuccess()) {
                    MemberEventStatistics eventStatistics = data.getMemberEventStatistics();
                    // Deleting before saving leaves a single cached row. That row is tagged with
                    // the current user's mid before it is written.
                    DbHelper.getInstance(mContext).deleteAll(MemberEventStatistics.class);
                    eventStatistics.setmId(SportApplication.getInstance().getUserMid());
                    DbHelper.getInstance(mContext).save(eventStatistics);
                    // A badge is set and shown only for counts above zero. A zero count hides
                    // that badge.
                    if (eventStatistics.getOrderCount1() > 0) {
                        textviewBadgeUnconfirmed.setText("" + eventStatistics.getOrderCount1());
                        textviewBadgeUnconfirmed.setVisibility(View.VISIBLE);
                    } else {
                        textviewBadgeUnconfirmed.setVisibility(View.GONE);
                    }

                    if (eventStatistics.getOrderCount2() > 0) {
                        textviewBadgeUnPlay.setText("" + eventStatistics.getOrderCount2());
                        textviewBadgeUnPlay.setVisibility(View.VISIBLE);
                    } else {
                        textviewBadgeUnPlay.setVisibility(View.GONE);
                    }

                    if (eventStatistics.getOrderCount3() > 0) {
                        textviewBadgeWithdraw.setText("" + eventStatistics.getOrderCount3());
                        textviewBadgeWithdraw.setVisibility(View.VISIBLE);
                    } else {
                        textviewBadgeWithdraw.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.getInstance().showShort(data.getResult().getErrorMsg());
                }
            }
        });
    }

    /**
     * Restores the unselected look, a white background and black text, on all four tabs.
     */
    public void resetTitle() {
        linearlayoutAll.setBackgroundColor(getResources().getColor(R.color.color_white));
        linearlayoutUnconfirmed.setBackgroundColor(getResources().getColor(R.color.color_white));
        linearlayoutUnPlay.setBackgroundColor(getResources().getColor(R.color.color_white));
        linearlayoutWithdraw.setBackgroundColor(getResources().getColor(R.color.color_white));

        radiobuttonAll.setTextColor(getResources().getColor(R.color.color_black));
        radiobuttonUnconfirmed.setTextColor(getResources().getColor(R.color.color_black));
        radiobuttonUnPlay.setTextColor(getResources().getColor(R.color.color_black));
        radiobuttonWithdraw.setTextColor(getResources().getColor(R.color.color_black));
    }

    /**
     * Marks one tab as selected with a light gray background and orange text. It relies on
     * resetTitle having cleared the others first.
     */
    public void setSelectTitle(LinearLayout linearLayout, RadioButton radioButton) {
        linearLayout.setBackgroundColor(getResources().getColor(R.color.color_gray_f1));
        radioButton.setTextColor(getResources().getColor(R.color.orange_important));
    }

    /**
     * Serves the fragments from the list the activity passed in, keeping that same list object, so
     * getCount and each position follow fragmentList.
     */
    class MainAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> list;

        public MainAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            list = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only RESULT_OK triggers the refresh.
        if(resultCode == RESULT_OK){
            // The cast holds because the adapter only serves OrderListFragment instances.
            OrderListFragment fragment = (OrderListFragment) adapter.instantiateItem(viewpagerContent, viewpagerContent.getCurrentItem());
            fragment.autoRefresh();
            // Counts are fetched again because the returning screen may have changed order states.
            getOrderCount();
        }
    }
}
