/*
 * Shows a grid of time slots above a list of the orders booked into them, inside a scroll view
 * placed below a shared tab header. setOrderData builds the slot list from the signed-in member's
 * grade: hourly slots for grade 2 and three day periods for grade 1. It then sets each slot's
 * numeric state from the PlayerDateTime records and collects the records that carry an order into
 * orderList and playerDateTimeList. onCreateView hands templist to the grid adapter and the two
 * order lists to the order adapter, and it forwards the slots the user picks to
 * onCheckTimeListenter; upDateAdapter toggles chosen slots. Scrolling is reported to
 * scrollTabHolder, and adjustScroll moves this page to match a header offset.
 */
package cn.galbezo.sports.fragment.training;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.partner.PlayerOrderActivity;
import cn.galbezo.sports.adapter.OrderListAdapter;
import cn.galbezo.sports.adapter.TimeGridViewAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.TimeTempEntity;
import cn.galbezo.sports.entity.response.domain.BasicMemberOrder;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.PlayerDateTime;
import cn.galbezo.sports.view.MySelfListView;
import cn.galbezo.sports.view.TableView;
import cn.galbezo.sportslibrary.util.DateHelper;

import com.newsstand.MyScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 显示时间表及对应订单列表的页面
 */
public final class TimeTableFragment extends BaseTimeTableFragment implements MyScrollView.OnScrollChangedListener {
    private static final String KEY_CONTENT = "TimeTableFragment:Content";
    /**
     * Saved under KEY_CONTENT and restored in onCreate; nothing else here reads it.
     */
    private String mContent = "???";
    private MyScrollView scrollviewContent;
    private TimeGridViewAdapter adapter;
    private TableView gridView;
    private RelativeLayout relativeLayout;
    /**
     * Slot list given to the grid adapter. setOrderData appends to it, and the state setters below
     * change its entries by index or by matching time label.
     */
    private ArrayList<TimeTempEntity> templist = new ArrayList<TimeTempEntity>();
    private MySelfListView listView;
    private OrderListAdapter orderAdapter;
    /**
     * Orders found by setOrderData, kept in step with playerDateTimeList; both are handed to the
     * order adapter in onCreateView.
     */
    private List<BasicMemberOrder> orderList = new ArrayList<>();
    private RelativeLayout orderTitle;
    private MemberInfo memberInfo;
    private List<PlayerDateTime> playerDateTimeList = new ArrayList<>();

    /**
     * Stores the page position under "position" in the fragment's arguments.
     */
    public static TimeTableFragment newInstance(int position) {

        TimeTableFragment fragment = new TimeTableFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores mContent only when the saved state holds KEY_CONTENT; otherwise the initial
        // value stays.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getString(KEY_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_time_table, container, false);
        gridView = (TableView) v.findViewById(R.id.gridView);
        relativeLayout = (RelativeLayout) v.findViewById(R.id.linearlayout_content);
        scrollviewContent = (MyScrollView) v.findViewById(R.id.scrollview_content);
        listView = (MySelfListView) v.findViewById(R.id.listView_order);
        orderTitle = (RelativeLayout) v.findViewById(R.id.order_title);

        // Adds the header height to the top padding, so the first rows start below the shared
        // header.
        int scrollViewPadingTop = relativeLayout.getPaddingTop()
                + scrollTabHolder.getHeaderHigth();
        relativeLayout.setPadding(
                0,
                scrollViewPadingTop, 0, 0);
        scrollviewContent.setOnScrollChangedListener(this);

        adapter = new TimeGridViewAdapter(getActivity(), templist, null, false);
        gridView.setAdapter(adapter);

        orderAdapter = new OrderListAdapter(getActivity());
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PlayerOrderActivity.class);
                // Opens PlayerOrderActivity for the clicked order, passing its order code under
                // order_code.
                intent.putExtra("order_code", orderAdapter.getItem(position).getOrderCode());
                startActivity(intent);
            }
        });
        // Title visibility is decided once, from orderList as it stands when the view is created.
        if (orderList != null && orderList.size() > 0) {
            orderTitle.setVisibility(View.VISIBLE);
        } else {
            orderTitle.setVisibility(View.GONE);
        }
        orderAdapter.addAllDate(orderList, 1);
        orderAdapter.addPlayerDateTime(playerDateTimeList);

        adapter.setOnItemClickListener(new TimeGridViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(ArrayList<TimeTempEntity> chooseList) {
                // Passes the selection to the listener held by the base class; the grid itself
                // changes only when upDateAdapter is called.
                onCheckTimeListenter.onChooseTime(chooseList);

            }
        });

        return v;
    }

    /**
     * 判断当前时间所对应的开始时间
     * @param date 开始时间
     * @return 超时为true,否则为false
     */
    public boolean checkTime(String date) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        try {
            Date startTime=df.parse(date);
            Date date1 = new Date();

            // Only whole hours are compared: the slot's hour comes from the parsed time and the
            // current hour from DateHelper. With a current hour of 13, slots at 14:00 or earlier
            // give true (13 + 2 = 15 > 14) and 15:00 gives false, while an unparsable time falls
            // through to false.
            if (DateHelper.getHourForDate(date1)+2 > startTime.getHours()) {
                return true;
            } else {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * hasTitle gates every rule that turns a slot into state 8 through checkTime; without it,
     * slots keep their default of 10 or the order's status. Records are matched to slots by time
     * label, so slot strings must equal getBeginTime values and DateHelper's HH:mm output exactly.
     */
    public void setOrderData(ArrayList<PlayerDateTime> orderDatas, boolean hasTitle) {

        // The member's grade picks the slot layout. A grade other than 1 or 2 builds no slots, so
        // nothing is marked later, though records with orders are still collected in the grade-1
        // branch.
        memberInfo = SportApplication.getInstance().getUserInfo();
        ArrayList<String> defualTime = new ArrayList<>();
        if (2 == memberInfo.getGrade()) {
            String[] times = new String[]{
                    "08:00", "09:00", "10:00", "11:00", "12:00", "13:00",
                    "14:00", "15:00", "16:00", "17:00", "18:00", "19:00",
                    "20:00", "21:00", "22:00",
            };

            for (int i = 0; i < times.length; i++) {
                defualTime.add(times[i]);
            }
        } else if (1 == memberInfo.getGrade()) {
            // These three times serve only the checkTime test in the loop below; grade-1 slots are
            // labelled with the period names, and getTimeForPlayer maps those back to 08:00, 13:00
            // and 18:00.
            String[] times = new String[]{
                    "8:00", "13:00",
                    "18:00",
            };

            for (int i = 0; i < times.length; i++) {
                defualTime.add(times[i]);
            }
        }
        String[] timeQuantum = new String[]{
                "上午", "下午", "晚上",
        };

        // Every slot starts at 10, or at 8 when hasTitle is set and checkTime returns true for its
        // time.
        int defualState = 10;
        for (int i = 0; i < defualTime.size(); i++) {
            defualState = 10;
            if (hasTitle && checkTime(defualTime.get(i))) {
                defualState = 8;
            }
            if (2 == memberInfo.getGrade()) {
                templist.add(new TimeTempEntity(defualTime.get(i), defualState));
            } else {
                // timeQuantum has three entries, one for each grade-1 default time, so i stays in
                // range.
                templist.add(new TimeTempEntity(timeQuantum[i], defualState));
            }
        }

        // Second pass: each non-null record updates slot states and null entries are skipped.
        for (PlayerDateTime playerDateTime : orderDatas) {
            if (playerDateTime != null) {
                if (2 == memberInfo.getGrade()) {
                    // 有用户预约
                    if (playerDateTime.getBasicMemberOrder() != null) {
                        orderList.add(playerDateTime.getBasicMemberOrder());
                        playerDateTimeList.add(playerDateTime);

                        if (!TextUtils.isEmpty(playerDateTime.getBeginTime()) && !TextUtils.isEmpty(playerDateTime.getEndTime())) {

                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                            try {
                                Date dStart = sdf.parse(playerDateTime.getBeginTime());
                                Date dEnd = sdf.parse(playerDateTime.getEndTime());
                                // Whole hours between begin and end, truncated. The loop below
                                // runs from 0 to hour inclusive, so 09:00 to 11:00 gives 2 and
                                // marks 09:00, 10:00 and 11:00, while 09:00 to 10:30 gives 1 and
                                // marks 09:00 and 10:00.
                                long hour = (dEnd.getTime() - dStart.getTime()) / (60 * 60 * 1000);

                                // Reset for each order, so only later slots of the same order
                                // react to an earlier slot set to 8.
                                boolean isTip = false;
                                for (int ii = 0; ii <= hour; ii++) {
                                    String times = DateHelper.getDateString(new Date(dStart.getTime() + ii * 60 * 60 * 1000), "HH:mm");
                                    for (int j = 0; j < templist.size(); j++) {
                                        if (times.equals(templist.get(j).getTime())) {
                                            // The order status is written first; status 3 is then
                                            // replaced by 7 when checkOrderFinish holds, else by 6
                                            // when checkOrderOverDue holds, and otherwise stays 3.
                                            templist.get(j).setType(playerDateTime.getBasicMemberOrder().getOrderStatus());
                                            // 验证是否超时的订单
                                            if (3 == playerDateTime.getBasicMemberOrder().getOrderStatus()) {
                                                if (OrderListAdapter.checkOrderFinish(playerDateTime)) {
                                                    templist.get(j).setType(7);
                                                } else if (OrderListAdapter.checkOrderOverDue(playerDateTime, 0)) {
                                                    templist.get(j).setType(6);
                                                }
                                            }
                                            // 预约时间超2小时，不可预约
                                            if (hasTitle && (playerDateTime.getBasicMemberOrder().getOrderStatus() == 0 || playerDateTime.getBasicMemberOrder().getOrderStatus() == 1)) {
                                                // Slots are visited in rising hour order, so
                                                // checkTime flags the earlier hours. With current
                                                // hour 9 and an order from 09:00 to 11:00 in status
                                                // 0, 09:00 and 10:00 become 8 (11 > 9, 11 > 10).
                                                // 11:00 fails the test, and because isTip is set it
                                                // becomes 10.
                                                if (checkTime(templist.get(j).getTime())) {
                                                    templist.get(j).setType(8);
                                                    isTip = true;
                                                } else {
                                                    if (isTip) {
                                                        templist.get(j).setType(10);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else if (!TextUtils.isEmpty(playerDateTime.getBeginTime())) {
                            for (int j = 0; j < templist.size(); j++) {
                                if (playerDateTime.getBeginTime().equals(templist.get(j).getTime())) {
                                    templist.get(j).setType(playerDateTime.getBasicMemberOrder().getOrderStatus());
                                    // 验证是否超时的订单
                                    if (3 == playerDateTime.getBasicMemberOrder().getOrderStatus()) {
                                        if (OrderListAdapter.checkOrderFinish(playerDateTime)) {
                                            templist.get(j).setType(7);
                                        } else if (OrderListAdapter.checkOrderOverDue(playerDateTime, 0)) {
                                            templist.get(j).setType(6);
                                        }
                                    }
                                    // 预约时间超2小时，不可预约
                                    if (hasTitle && (playerDateTime.getBasicMemberOrder().getOrderStatus() == 0 || playerDateTime.getBasicMemberOrder().getOrderStatus() == 1)) {
                                        if (checkTime(templist.get(j).getTime())) {
                                            templist.get(j).setType(8);
                                        }
                                    }
                                }
                            }
                        }
// 空闲
                    } else {
                        // A record without an order marks its begin-time slot 9, or 8 when
                        // hasTitle is set and checkTime holds.
                        for (int j = 0; j < templist.size(); j++) {
                            if (playerDateTime.getBeginTime().equals(templist.get(j).getTime())) {
                                templist.get(j).setType(9);
// 验证是否超时
                                if (hasTitle && checkTime(templist.get(j).getTime())) {
                                    templist.get(j).setType(8);
                                }
                            }
                        }
                    }
                } else {
                    // Grade-1 path. It indexes slots 0 to 2 directly, so it needs the three period
                    // slots built above. The state is 9 (rest) without an order, as in the grade-2
                    // path, otherwise the order status.
                    int playerState = 9;
                    if (playerDateTime.getBasicMemberOrder() != null) {
                        orderList.add(playerDateTime.getBasicMemberOrder());
                        playerDateTimeList.add(playerDateTime);
                        // 有用户预约

                        playerState = playerDateTime.getBasicMemberOrder().getOrderStatus();
                    }
                    // Period labels this record touches; the loop below applies the remaining
                    // rules only to them.
                    List<String> timeInfo = new ArrayList<>();
                    if (playerDateTime.isMorning() && 1 == memberInfo.getGrade()) {
                        templist.get(0).setType(playerState);
                        timeInfo.add(templist.get(0).getTime());
                    }
                    if (playerDateTime.isAfternoon() && 1 == memberInfo.getGrade()) {
                        templist.get(1).setType(playerState);
                        timeInfo.add(templist.get(1).getTime());
                    }
                    if (playerDateTime.isNight() && 1 == memberInfo.getGrade()) {
                        templist.get(2).setType(playerState);
                        timeInfo.add(templist.get(2).getTime());
                    }
                    boolean isTip = false;
                    for (String itimeInfo : timeInfo) {
                        // For status 3 the finish and overdue checks choose 7 or 6, and 3 is
                        // written again otherwise, as in the grade-2 path.
                        if(playerState==3){
                            // 验证是否超时的订单
                            if (OrderListAdapter.checkOrderFinish(playerDateTime)) {
                                setPLayerTimeType(itimeInfo, 7);
                            } else if (OrderListAdapter.checkOrderOverDue(playerDateTime, 0)) {
                                setPLayerTimeType(itimeInfo, 6);
                            }else{
                                setPLayerTimeType(itimeInfo, 3);
                            }
                        }
                        // 空闲状态超2小时的
                        if (playerState == 9 && hasTitle && checkTime(getTimeForPlayer(itimeInfo))) {
                            setPLayerTimeType(itimeInfo, 8);

                        }
// 预约时间超2小时，不可预约
                        if (hasTitle && playerDateTime.getBasicMemberOrder() != null
                                && (playerDateTime.getBasicMemberOrder().getOrderStatus() == 0 ||
                                playerDateTime.getBasicMemberOrder().getOrderStatus() == 1)) {

                            // isTip works across the periods of one record as in the grade-2 path.
                            // A status-1 order over morning and afternoon with current hour 11
                            // gives 8 for 08:00 (13 > 8); 13:00 fails (13 > 13 is false), so the
                            // afternoon is set to 10.
                            if (checkTime(getTimeForPlayer(itimeInfo))) {
                                setPLayerTimeType(itimeInfo, 8);
                                isTip = true;
                            } else {
                                if (isTip) {
                                    setPLayerTimeType(itimeInfo, 10);
                                }
                            }
                        }
                    }

                }

            }
        }

    }

    /**
     * Maps a period label to its start time; any other string gives an empty result.
     */
    public String getTimeForPlayer(String str) {
        if ("上午".equals(str)) {
            return "08:00";
        } else if ("下午".equals(str)) {
            return "13:00";
        } else if ("晚上".equals(str)) {
            return "18:00";
        }
        return "";
    }

    /**
     * Sets the state of the slot at index 0, 1 or 2 for the matching period label and ignores any
     * other label; it relies on templist starting with the three grade-1 slots.
     */
    public void setPLayerTimeType(String timeInfo, int state) {
        if ("上午".equals(timeInfo)) {
            templist.get(0).setType(state);
        } else if ("下午".equals(timeInfo)) {
            templist.get(1).setType(state);
        } else if ("晚上".equals(timeInfo)) {
            templist.get(2).setType(state);
        }
    }

    /**
     * Toggles each chosen slot found by time label: a choice whose state is 9 sets the slot to 10,
     * and any other state sets it to 9. Choices with no matching label change nothing, and the
     * grid adapter is refreshed afterwards.
     */
    public void upDateAdapter(ArrayList<TimeTempEntity> chooseList) {

        for (TimeTempEntity time : chooseList) {
            for (TimeTempEntity timetemp : templist) {
                if (time.getTime().equals(timetemp.getTime())) {
                    if (time.getType() == 9) {
                        timetemp.setType(10);
                    } else {
                        timetemp.setType(9);
                    }
                }
            }
        }
        adapter.upDateAdapter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)

    {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CONTENT, mContent);
    }

    @Override
    public String setFragmentTag() {
        return TimeTableFragment.class.getSimpleName();
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        // Skips when the scroll view is gone, or when scrollHeight is 0 and this page has already
        // been scrolled, so that page keeps its position.
        if (scrollviewContent == null || (scrollHeight == 0 && scrollviewContent.getScrollY() > 0)) {
            return;
        }

        // Places the content at header height minus scrollHeight; for example, a header of 300 and
        // a scrollHeight of 120 put scrollY at 180.
        scrollviewContent.scrollTo(
                scrollviewContent.getScrollX(),
                scrollTabHolder.getHeaderHigth() - scrollHeight);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollTabHolder != null) {
            // Reports every scroll of the content to the holder together with mPosition.
            scrollTabHolder.onScroll(scrollviewContent, mPosition);
        }
    }

}
