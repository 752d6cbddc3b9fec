/*
 * Shows a bottom sheet with three wheels for choosing a day, hour and minute, and reports the
 * choice as a yyyy-MM-dd-HH-mm string. The caller supplies the day labels, a matching list of
 * years and an optional start time through setDates. This must happen before the dialog is first
 * shown, because onCreate reads them in setView. Changing listeners keep currentDate, currentHour
 * and currentMinute in step with the wheels, and the finish button hands these indexes to
 * commitTime.
 */
package cn.galbezo.sports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.widget.OnWheelChangedListener;
import cn.galbezo.sports.widget.OnWheelScrollListener;
import cn.galbezo.sports.widget.WheelView;
import cn.galbezo.sports.widget.adapters.ArrayWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompeteTimeDialog extends Dialog {
    private TextView textviewCancel;
    private TextView textviewFinish;
    private WheelView wheelDay;
    private WheelView wheelHour;
    private WheelView wheelMinute;
    /**
     * 日期
     */
    private ArrayWheelAdapter<String> dayAdapter;
    /**
     * 小时
     */
    private ArrayWheelAdapter<String> hourAdapter;
    /**
     * 分钟
     */
    private ArrayWheelAdapter<String> minAdapter;

    /**
     * 月份
     */
    private String[] months = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    /**
     * 小时
     */
    private String[] hours = {"1时", "2时", "3时", "4时", "5时", "6时", "7时", "8时", "9时", "10时", "11时", "12时", "13时", "14时", "15时", "16时", "17时", "18时", "19时", "20时", "21时", "22时", "23时", "24时"};
    /**
     * 分钟
     */
    private String[] minutes = {"0分", "1分", "2分", "3分", "4分", "5分", "6分", "7分", "8分", "9分",
            "10分", "11分", "12分", "13分", "14分", "15分", "16分", "17分", "18分", "19分",
            "20分", "21分", "22分", "23分", "24分", "25分", "26分", "27分", "28分", "29分", "30分",
            "31分", "32分", "33分", "34分", "35分", "36分", "37分", "38分", "39分",
            "40分", "41分", "42分", "43分", "44分", "45分", "46分", "47分", "48分", "49分",
            "50分", "51分", "52分", "53分", "54分", "55分", "56分", "57分", "58分", "59分"};

    /**
     * 位置
     */
    private int currentDate = 0;
    /**
     * Indexes into hours and minutes; hour index i shows hour i + 1, so index 6 is 7时.
     */
    private int currentHour = 0;
    private int currentMinute = 0;


    /**
     * Day labels from setDates; each entry must read like MM月dd日 so commitTime can parse it.
     */
    private String[] dates;
    private String[] initDates;
    /**
     * 选择日期
     */
    public interface OnChooseDateLinstener {
        void onChooseDate(String dateTime);
    }

    private OnChooseDateLinstener onChooseDateLinstener;
    /**
     * 日期
     */
    private List<String> dateList = new ArrayList<>();
    /**
     * years.get(i) is the year of dates[i]; both are read with the same index.
     */
    private List<Integer> years = new ArrayList<>();
    private int year;
    // 格式: yyyy-MM-dd-HH-mm
    private String time;

    public CompeteTimeDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_compete_time);
        textviewCancel = (TextView) findViewById(R.id.textview_cancel);
        textviewFinish = (TextView) findViewById(R.id.textview_finish);
        wheelDay = (WheelView) findViewById(R.id.wheel_day);
        wheelHour = (WheelView) findViewById(R.id.wheel_hour);
        wheelMinute = (WheelView) findViewById(R.id.wheel_minute);
        setShowLocation();
        setView();
        initEvent();

    }

    public void initEvent() {
        setChangeUpdate();
        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // One listener serves all three wheels; the wheel reference selects the adapter,
                // and once scrolling stops the adapter's current index is set to the settled item.
                ArrayWheelAdapter adapter = null;
                if (wheel == wheelHour) {
                    adapter = hourAdapter;
                } else if (wheel == wheelMinute) {
                    adapter = minAdapter;
                } else if (wheel == wheelDay) {
                    adapter = dayAdapter;
                }
                String currentText = (String) adapter.getItemText(wheel.getCurrentItem());

                wheel.setTextviewSize(currentText, adapter);
                adapter.setCurrentIndex(wheel.getCurrentItem());
            }
        };
        wheelHour.addScrollingListener(scrollListener);
        wheelMinute.addScrollingListener(scrollListener);
        wheelDay.addScrollingListener(scrollListener);

    }

    /**
     * Stores the references as given; call this before the dialog is shown, since setView runs
     * only once, from onCreate.
     */
    public void setDates(String[] dates, List<Integer> years, String time) {
        this.years = years;
        this.dates = dates;
        this.time = time;
    }

    public void setView() {
        if (dates != null && dates.length > 0) {
            // The day wheel always starts at the first label, even when a start time is given.
            currentDate = 0;
            dayAdapter = new ArrayWheelAdapter<String>(getContext(), dates);
            dayAdapter.setCurrentIndex(currentDate);
            wheelDay.setViewAdapter(dayAdapter);
            wheelDay.setVisibleItems(7);
            wheelDay.setCurrentItem(currentDate);
        }
        if (time != null) {
            String[] initTimes = time.split("-");
            // Only the HH and mm parts of time are used. "09" becomes index 8 ("9时"), "00" (what
            // "24时" comes back as) index 23, and minute "05" becomes index 5 ("5分").
            currentHour = (Integer.parseInt(initTimes[3]) + 23) % 24;
            currentMinute = Integer.parseInt(initTimes[4]);
        } else {
            // Without a start time the wheels open at 7时 (index 6) and 0分.
            currentHour = 6;
            currentMinute = 0;
        }

        hourAdapter = new ArrayWheelAdapter<String>(getContext(), hours);
        hourAdapter.setCurrentIndex(currentHour);
        wheelHour.setViewAdapter(hourAdapter);
        wheelHour.setVisibleItems(7);
        wheelHour.setCurrentItem(currentHour);

        minAdapter = new ArrayWheelAdapter<String>(getContext(), minutes);
        minAdapter.setCurrentIndex(currentMinute);
        wheelMinute.setViewAdapter(minAdapter);
        wheelMinute.setVisibleItems(7);
        wheelMinute.setCurrentItem(currentMinute);
    }

    public void setChangeUpdate() {
        // Each wheel's listener only records its current index; nothing is computed until finish
        // is pressed.
        wheelHour.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                currentHour = wheelHour.getCurrentItem();
            }
        });
        wheelMinute.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                currentMinute = wheelMinute.getCurrentItem();

            }
        });
        wheelDay.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                currentDate = wheelDay.getCurrentItem();
            }
        });

        View.OnClickListener textViewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish reports the time without closing the dialog; only cancel dismisses it.
                if (v.getId() == R.id.textview_finish) {
                    commitTime();
                } else if (v.getId() == R.id.textview_cancel) {
                    dismiss();
                }
            }
        };
        textviewCancel.setOnClickListener(textViewOnClickListener);
        textviewFinish.setOnClickListener(textViewOnClickListener);
    }

    public void commitTime() {

        // Joins the year, 年, the day label and the hour and minute labels. With hour index 8 (9时)
        // and minute index 5 (5分) the text ends in 9时5分, and the formatted output ends in -09-05.
        StringBuffer time = new StringBuffer();
        time.append(years.get(currentDate));
        time.append("年");
        time.append(dates[currentDate]);
        time.append(hours[currentHour]);
        time.append(minutes[currentMinute]);
        try {
            // SimpleDateFormat parses leniently by default, so hour 24 from 24时 rolls over to 00
            // on the following day.
            Date date = new SimpleDateFormat("yyyy年MM月dd日HH时mm分").parse(time.toString());
            String timeString = new SimpleDateFormat("yyyy-MM-dd-HH-mm").format(date);
            onChooseDateLinstener.onChooseDate(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setOnChooseDateLinstener(OnChooseDateLinstener onChooseDateLinstener) {
        this.onChooseDateLinstener = onChooseDateLinstener;
    }


    public void setShowLocation() {
        // The same bottom-sheet setup as the city picker: no decor padding, full width, wrapped
        // height, and a touch outside cancels.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.style_share_popupwindow);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Builds numbered labels starting at 1; for example getArray(3, "时") gives 1时, 2时, 3时.
     */
    public String[] getArray(int length, String suffix) {
        String[] strings = new String[length];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = i + 1 + suffix;
        }
        return strings;
    }

}
