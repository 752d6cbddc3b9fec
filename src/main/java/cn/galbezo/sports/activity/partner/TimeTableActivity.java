/*
 * Shows a schedule as one pager page per date returned by the server, with a collapsing header and
 * a panel that applies an action to selected time slots. onCreate builds seven TimeTableFragments
 * and loads the date map; only when that succeeds are titles sorted, the adapter and tab indicator
 * attached and click handlers registered. Fragments report selections through onChooseTime, which
 * fills chooseList, the period flags and beginTime. The set button sends them with resetTimeTable;
 * the close button, or returning to the page of the choice, clears them.
 */
package cn.galbezo.sports.activity.partner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.TimeTempEntity;
import cn.galbezo.sports.entity.response.bean.PlayerDatetimeMapBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.PlayerDateTime;
import cn.galbezo.sports.fragment.me.BaseScrollFragment;
import cn.galbezo.sports.fragment.training.BaseTimeTableFragment;
import cn.galbezo.sports.fragment.training.TimeTableFragment;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;

import com.newsstand.ScrollTabHolder;
import com.newsstand.ScrollerHolder;
import com.nineoldandroids.view.ViewHelper;
import com.viewpagerindicator.TabPageIndicatorTimeTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class TimeTableActivity extends SportsBaseActivity implements ViewPager.OnPageChangeListener, ScrollTabHolder, BaseTimeTableFragment.OnCheckTimeListener {
    public static final int ORDER_TIME = 1;
    public static final int REST_TIME = 0;
    ViewPager viewPager;
    LinearLayout linearlayoutTitle;
    LinearLayout linearlayoutSet;
    TextView textViewSet;
    TextView textViewTime;
    ImageView imageViewClose;
    GoogleMusicAdapter adapter;
    private int mHeaderHeight;
    private int minHeaderHeight;
    /**
     * Holds seven nulls until the server map arrives, then the map's sorted keys, which name both
     * the pages and the date sent by addOrCancel.
     */
    private String[] titles = new String[7];
    private Map<String, List<PlayerDateTime>> hashMap;
    /**
     * Pages 0 to 6 keyed by position; shared with the adapter, and the fragment of the current
     * item is the one redrawn after a selection change.
     */
    SparseArrayCompat<BaseScrollFragment> fragmentList;
    private TextView textViewPlayerAlert;
    /**
     * Slots currently selected on page clickPosition; this same list object is handed to
     * resetTimeTable and to the fragments.
     */
    ArrayList<TimeTempEntity> chooseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_time_table);
        setTitleName("时间表");
        showProgressView();
        viewPager = (ViewPager) findViewById(R.id.pager);
        linearlayoutTitle = (LinearLayout) findViewById(R.id.linearlayout_title);
        linearlayoutSet = (LinearLayout) findViewById(R.id.linearlayout_set);
        textViewSet = (TextView) findViewById(R.id.textView_set);
        textViewTime = (TextView) findViewById(R.id.textView_time);
        imageViewClose = (ImageView) findViewById(R.id.imageView_close);
        textViewPlayerAlert = (TextView) findViewById(R.id.textView_player_alert);
        memberInfo = SportApplication.getInstance().getUserInfo();
        // Members with grade 2 do not see the player alert text.
        if (2 == memberInfo.getGrade())
            textViewPlayerAlert.setVisibility(View.GONE);
        fragmentList = new SparseArrayCompat<BaseScrollFragment>();
        for (int i = 0; i < 7; i++) {
            fragmentList.put(i, TimeTableFragment.newInstance(i));
        }
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(this);

        // Measured once here; getHeaderHigth and getScrollY reuse this value.
        mHeaderHeight = DensityUtil.getViewMeasuredHeight(linearlayoutTitle);
        // The header may move up by at most 80 dp, converted to pixels for the current density.
        minHeaderHeight = DensityUtil.dip2px(mContext, 80);
        // The pager stays empty and the progress view shown until this request succeeds with a
        // non-null map.
        initDateView();
    }

    public void initEvent() {
        textViewSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetTimeTable(chooseList);
            }
        });
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearlayoutSet.setVisibility(View.GONE);
                chooseList.clear();
                // Clearing chooseList and passing it to the current fragment makes that page
                // redraw with no selection; the fields below return to their initial values.
                TimeTableFragment currentFragment = (TimeTableFragment) fragmentList.get(viewPager.getCurrentItem());
                currentFragment.upDateAdapter(chooseList);
                clickPosition = -1;
                beginTime = "";
                morning = "false";
                afternoon = "false";
                night = "false";
            }
        });

    }

    public void resetTimeTable(final ArrayList<TimeTempEntity> list) {
        LoadingDialog.show(mContext, "");
        // Action flag from the first selected slot: type 9 sends "1", type 10 sends "0", any other
        // type or an empty list sends "-1".
        String flag = "-1";
        if (list != null && list.size() > 0) {
            if (list.get(0).getType() == 9) {
                flag = "1";
            } else if (list.get(0).getType() == 10) {
                flag = "0";
            }
        }
        int position = viewPager.getCurrentItem();
        // beginTime ends each slot with a space: "上午 下午 " becomes "上午|下午|" and the last character
        // is cut, giving "上午|下午". The date sent is the title of the page now shown.
        RequestCentre.getInstance(mContext).addOrCancel(titles[position], beginTime.replace(" ", "|").substring(0, beginTime.length() - 1), morning, afternoon, night, flag, new SportCallback<PlayerDatetimeMapBean>() {
            @Override
            public void getCallbackData(PlayerDatetimeMapBean baseResultBean) {
                // Only on success is the page redrawn with the sent selection and the panel
                // closed; the loading dialog is dismissed either way once a result arrives.
                if (baseResultBean.getResult().isSuccess()) {
                    TimeTableFragment currentFragment = (TimeTableFragment) fragmentList.get(viewPager.getCurrentItem());
                    currentFragment.upDateAdapter(list);
                    linearlayoutSet.setVisibility(View.GONE);
                }
                LoadingDialog.dissmis();
            }
        });

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        SparseArrayCompat<BaseScrollFragment> scrollTabHolders = adapter.getScrollTabHolders();
        // valueAt works as a position index because keys 0 to 6 were inserted in order.
        ScrollerHolder currentHolder = scrollTabHolders.valueAt(position);
        // Passes the visible header height, since the translation is zero or negative: a 300 px
        // header moved up by 80 px gives 220.
        currentHolder.adjustScroll((int) (linearlayoutTitle.getHeight() + ViewHelper.getTranslationY(linearlayoutTitle)));
        // Returning to the page where slots were chosen drops that choice; the panel closes on
        // every page change.
        if (clickPosition == position) {
            chooseList.clear();
            TimeTableFragment currentFragment = (TimeTableFragment) fragmentList.get(viewPager.getCurrentItem());
            currentFragment.upDateAdapter(chooseList);
            clickPosition = -1;
            beginTime = "";
            morning = "false";
            afternoon = "false";
            night = "false";
        }
        linearlayoutSet.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getHeaderHigth() {
        return mHeaderHeight;
    }

    @Override
    public void onScroll(ViewGroup view, int pagePosition) {
        // Only the visible page moves the header. Example with a 240 px limit: scrollY 50 gives
        // -50, scrollY 500 gives -240.
        if (viewPager.getCurrentItem() == pagePosition) {
            float scrollY = getScrollY(view);
            ViewHelper.setTranslationY(linearlayoutTitle, Math.max(-scrollY, -minHeaderHeight));
        }
    }


    class GoogleMusicAdapter extends FragmentPagerAdapter {
        public SparseArrayCompat<BaseScrollFragment> mScrollTabHolders;

        public GoogleMusicAdapter(FragmentManager fm, SparseArrayCompat<BaseScrollFragment> scrollTabHolders) {
            super(fm);
            mScrollTabHolders = scrollTabHolders;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for this position after loading that date's slots into
            // it.
            TimeTableFragment fragment = (TimeTableFragment) fragmentList.get(position);

            ArrayList<PlayerDateTime> list = (ArrayList<PlayerDateTime>) hashMap.get(titles[position]);
            boolean checkTime = false;
            // Both dates are parsed from yyyy-MM-dd strings, so only the day counts: checkTime is
            // true for today and earlier dates.
            Date todayDate = DateHelper.getDateForString(DateHelper.getTodayForString("yyyy-MM-dd"), "yyyy-MM-dd");
            Date currentDate = DateHelper.getDateForString(titles[position], "yyyy-MM-dd");
            if (currentDate.getTime() <= todayDate.getTime()) {
                checkTime = true;
            }
            fragment.setOrderData(list, checkTime);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside titles even for a position beyond its length.
            return titles[position % titles.length].toUpperCase();
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        public SparseArrayCompat<BaseScrollFragment> getScrollTabHolders() {
            return mScrollTabHolders;
        }
    }

    /**
     * Estimates how far a page has scrolled. For a ListView with top -20, first visible row 3, row
     * height 100 and header 300, the result is 20 + 300 + 300 = 620; the header counts only once
     * the first row has left the top. Any other page is read as a ScrollView, and an empty page
     * gives 0.
     */
    public int getScrollY(ViewGroup view) {
        View c = view.getChildAt(0);

        if (c != null) {
            int top = c.getTop();
            int headerHeight = 0;

            if (view instanceof ListView) {

                int firstVisiblePosition = ((ListView) view).getFirstVisiblePosition();
                if (firstVisiblePosition >= 1) {
                    headerHeight = mHeaderHeight;
                }

                return -top + firstVisiblePosition * c.getHeight() + headerHeight;
            }
            return ((ScrollView) view).getScrollY();
        }
        return 0;
    }


    /**
     * Chosen slots as shown in textViewTime, each followed by a space; reset to empty by the close
     * button and by returning to clickPosition's page.
     */
    String beginTime = "";
    /**
     * Page where the current selection was made, or -1 when there is none.
     */
    int clickPosition = -1;
    String morning = "false";
    String afternoon = "false";
    String night = "false";
    MemberInfo memberInfo;

    @Override
    public void onChooseTime(List<TimeTempEntity> time) {
        // A null or empty selection only hides the panel and forgets the page; chooseList and
        // beginTime keep their previous contents.
        if (time != null && time.size() > 0) {
            clickPosition = viewPager.getCurrentItem();
            chooseList.clear();
            chooseList.addAll(time);
            linearlayoutSet.setVisibility(View.VISIBLE);
            if (time.get(0).getType() == 9) {
                textViewSet.setText(getText(R.string.string_cancel_rest));
            } else if (time.get(0).getType() == 10) {
                textViewSet.setText(getText(R.string.string_set_rest));
            }
            // The period flags reflect only the current selection
            morning = "false";
            afternoon = "false";
            night = "false";
            StringBuffer stringBuffer = new StringBuffer();
            // Example: slots 上午 and 晚上 give beginTime "上午 晚上 ", morning and night "true",
            // afternoon "false".
            for (TimeTempEntity entity : time) {
                stringBuffer.append(entity.getTime());
                stringBuffer.append(" ");
                if ("上午".equals(entity.getTime())) {
                    morning = "true";
                }
                if ("下午".equals(entity.getTime())) {
                    afternoon = "true";
                }
                if ("晚上".equals(entity.getTime())) {
                    night = "true";
                }
            }
            beginTime = stringBuffer.toString();
            textViewTime.setText(beginTime);
        } else {
            clickPosition = -1;
            linearlayoutSet.setVisibility(View.GONE);
        }
    }

    private void initDateView() {
        RequestCentre.getInstance(mContext).getPlayerDatetimeListByMid(new SportCallback<PlayerDatetimeMapBean>() {
            @Override
            public void getCallbackData(PlayerDatetimeMapBean playerDateTimeMapBean) {
                if (playerDateTimeMapBean.getResult().isSuccess()) {
                    hashMap = playerDateTimeMapBean.getPlayerDatetimeMap();
                    if (hashMap != null) {
                        // Since these keys are parsed as yyyy-MM-dd elsewhere, sorting them as
                        // strings orders the pages by date.
                        titles = hashMap.keySet().toArray(new String[]{});
                        Arrays.sort(titles);
                        // The adapter, indicator and button handlers are set up only here, once
                        // titles holds the real dates.
                        adapter = new GoogleMusicAdapter(getSupportFragmentManager(), fragmentList);
                        viewPager.setAdapter(adapter);
                        TabPageIndicatorTimeTable indicator = (TabPageIndicatorTimeTable) findViewById(R.id.indicator);
                        indicator.setViewPager(viewPager);
                        initEvent();
                        showContentView();
                    }
                }
            }
        });
    }


}
