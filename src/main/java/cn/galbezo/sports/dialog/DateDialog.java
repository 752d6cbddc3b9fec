/*
 * Shows a dialog docked at the bottom with three wheels for year, month and day, and reports the
 * choice through OnChooseDateLinstener as a yyyy-MM-dd string. onCreate binds the views and places
 * the window, then setView fills the wheels from the initial date and setListener wires them. The
 * selection lives in the shared index fields currentYear, currentMonth and currentDay, which point
 * into the years, months and days arrays. A year change rebuilds the months and then the days, and
 * a month change rebuilds the days. In today's year the months stop at today's month, and in
 * today's month the days stop at today.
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
import cn.galbezo.sportslibrary.util.DateHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDialog extends Dialog{

	private TextView textviewFinish,textviewCancel;
	private WheelView wheelYear,wheelMonth,wheelDay;
	/**
	 * These are indexes into years, months and days, not the values themselves, and the finish
	 * handler uses them directly.
	 */
	private int currentYear = 0, currentMonth = 0,currentDay=0;
	private String[] years, months, days;
	/**
	 * These defaults are overwritten from the selected entries before the finish handler uses
	 * them.
	 */
	private String yearString = "1950年", monthString = "1月",dayString="1日";
	private SimpleDateFormat simpleDateFormat ;
	/**
	 * Holds today's date split as [year, month, day], each still zero-padded by the yyyy-MM-dd
	 * pattern (a month reads "03"), so every numeric comparison goes through Integer.parseInt.
	 */
	private String[] currentDays;
	private String currentTime;
	private ArrayWheelAdapter<String> yearAdapter ,monthAdapter,dayAdapter;
	private OnChooseDateLinstener onChooseDateLinstener;
	private String[] initTimes;
	private String initTime;
	
	public DateDialog(Context context,String initTime) {
		super(context, R.style.dialog);
		// The full twelve-month list is used only by setView to find the initial month;
		// updateMonth then replaces it.
		months = new String[] { "1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月",
				"9月", "10月", "11月", "12月" };
		 simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		 currentTime = simpleDateFormat.format(new Date());
		 currentDays =currentTime.split("-");
		 this.initTime = initTime;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_date);
		textviewCancel=(TextView)findViewById(R.id.textview_cancel);
		textviewFinish=(TextView)findViewById(R.id.textview_finish);
		wheelYear=(WheelView)findViewById(R.id.wheel_year);
		wheelMonth=(WheelView)findViewById(R.id.wheel_month);
		wheelDay=(WheelView)findViewById(R.id.wheel_day);
		setShowLocation();
		setView();
		setListener();
	}

	public void setListener() {
		// 滚动监听
		OnWheelScrollListener wheelScrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
			}
			// One listener instance serves all three wheels, so it matches the wheel by identity
			// to find its adapter, then hands over the text and index of the item the wheel
			// settled on.
			public void onScrollingFinished(WheelView wheel) {
				ArrayWheelAdapter adapter = null;
				if (wheel == wheelYear) {
					adapter = yearAdapter;
				} else if (wheel == wheelMonth) {
					adapter = monthAdapter;
				} else if (wheel == wheelDay) {
					adapter = dayAdapter;
				}
				String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
				wheel.setTextviewSize(currentText, adapter);
				adapter.setCurrentIndex(wheel.getCurrentItem());
			}
		};

		wheelYear.addScrollingListener(wheelScrollListener);
		wheelMonth.addScrollingListener(wheelScrollListener);
		wheelDay.addScrollingListener(wheelScrollListener);

		// 选中项变化监听
		wheelYear.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Months are rebuilt before days because updateDay reads the month wheel, and a
				// year change can shorten the month list or change how many days a month has.
				currentYear = wheelYear.getCurrentItem();
				updateMonth();
				updateDay(false);
				return;
			}

		});

		wheelMonth.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			    updateDay(false);
			}
		});

		wheelDay.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Records all three indexes so that the finish handler reads the selection the
				// user can see.
				currentYear = wheelYear.getCurrentItem();
				currentMonth = wheelMonth.getCurrentItem();
				currentDay = wheelDay.getCurrentItem();
			}
		});

		textviewFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: indexes that pick "3月" and "7日" give monthInt 3 and dayInt 7, which are
				// padded to "03" and "07". A value of 10 or more keeps its suffix, such as "11月",
				// and the replace calls in the callback strip it.
				yearString=years[currentYear];
				monthString  =months[currentMonth];
				dayString=days[currentDay];
				int yearInt  = Integer.parseInt(yearString.replace("年", ""));
				int monthInt  = Integer.parseInt(monthString.replace("月", ""));
				int dayInt  = Integer.parseInt(dayString.replace("日", ""));
				if (monthInt<10) {
					monthString ="0"+monthInt;
				}
				if (dayInt<10) {
					dayString ="0"+dayInt;
				}
				// The callback is invoked without a null check, so setOnChooseDateLinstener must
				// be called before the user can press finish.
				onChooseDateLinstener.onChooseDate(yearInt+"-"+ monthString.replace("月","")+"-"+dayString.replace("日",""));
				dismiss();
			}
		});
		
		textviewCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	// 更新月份
	void updateMonth() {
		currentYear = wheelYear.getCurrentItem();
		// In today's year the month list runs only up to today's month: currentDays[1] "03" parses
		// to 3 and gives "1月" to "3月". Other years get all 12 months.
		if (years[currentYear].equals( currentDays[0]+"年")) {
			months = getArray(Integer.parseInt(currentDays[1]), "月");
		}else {
			months = getArray(12, "月");
		}
		// The clamp keeps the old month index valid when the list shrinks; index 10 with only
		// three months becomes 2.
		if (currentMonth > months.length - 1) {
			currentMonth = months.length - 1;
		}
		monthAdapter = new ArrayWheelAdapter<String>(getContext(),months);
		monthAdapter.setCurrentIndex(currentMonth);
		wheelMonth.setViewAdapter(monthAdapter);
		wheelMonth.setVisibleItems(7);
		wheelMonth.setCurrentItem(currentMonth);
	}

	
	public void setView() {

		// A null or empty initial date falls back to today.
		if (initTime==null||initTime.length()<=0) {
			initTime =currentTime;
		}
		initTimes =initTime.split("-");
		years = DateHelper.getYears(1950,  Integer.parseInt(currentDays[0]), "年");
		
		//去除0
		for (int i = 0; i < initTimes.length; i++) {
			// Drops the leading zero so each part matches the unpadded labels: "05" becomes "5",
			// which matches "5月". Values of 10 or more are left unchanged.
			if (Integer.parseInt(initTimes[i])<10) {
				initTimes[i]  =initTimes[i].replace("0","");
			}
		}
		
		
		//判断显示条目
		for (int i = 0; i < years.length; i++) {
			if (years[i].equals(initTimes[0]+"年")) {
				currentYear = i;
				break;
			}
		}
		
		yearAdapter = new ArrayWheelAdapter<String>(getContext(), years);
		yearAdapter.setCurrentIndex(currentYear);
		wheelYear.setViewAdapter(yearAdapter);
		wheelYear.setVisibleItems(7);
		wheelYear.setCurrentItem(currentYear);

		 
		// Searches the twelve-month list set up in the constructor; if the year is today's,
		// updateMonth clamps the result.
		for (int i = 0; i < months.length; i++) {
			if (months[i].equals(initTimes[1]+"月")) {
				currentMonth = i;
				break;
			}
		}
		updateMonth();
		// Passing true lets updateDay select the initial day instead of keeping the old index.
		updateDay(true);
	}

	/**
	 * 更新日期
	 * @param hasInit 是否按初始日期选中
	 */
	public void updateDay(boolean hasInit) {
		// Reads the wheels rather than the fields, so it is correct after either wheel has
		// changed.
		currentYear = wheelYear.getCurrentItem();
		currentMonth = wheelMonth.getCurrentItem();
		String currentMonthString= months[currentMonth];
		int year =Integer.parseInt(years[currentYear].replace("年", ""));
		int month = Integer.parseInt(currentMonthString.replace("月", ""));
		// In today's month the days stop at today: day "07" gives "1日" to "7日". Any other month
		// gets its labels from DateHelper.getDays.
		if (year==Integer.parseInt(currentDays[0])&&month==Integer.parseInt(currentDays[1])) {
			days = getArray(Integer.parseInt(currentDays[2]), "日");
		}else {
			days = DateHelper.getDays(year, month, "日");
		}
		if (hasInit) {
			for (int j = 0;j < days.length; j ++) {
				if (days[j].equals(initTimes[2] + "日")) {
					currentDay = j;
					break;
				}
			}
		}
		// The clamp covers a move to a shorter month, and the case where no initial day matched
		// and the old index is too large.
		if (currentDay > days.length - 1) {
			currentDay = days.length - 1;
		}
		dayAdapter = new ArrayWheelAdapter<String>(this.getContext(),days);
		dayAdapter.setCurrentIndex(currentDay);
		wheelDay.setViewAdapter(dayAdapter);
		wheelDay.setVisibleItems(7);
		wheelDay.setCurrentItem(currentDay);
	}
	
	//设置显示位置为底部
	public void setShowLocation() {
		// Makes the window full width at the bottom with no decor padding and applies the popup
		// animation; it runs after setContentView in onCreate.
		Window window = getWindow();
		window.getDecorView().setPadding(0, 0,0 , 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.style_share_popupwindow);
		this.setCanceledOnTouchOutside(true);
	}
	
	/**
	 * 获取字符串数组
	 * 
	 * @param max 数组长度
	 * @param str 每项的后缀
	 * @return 从1开始编号并带后缀的数组
	 */
	public String[] getArray(int max, String str) {
		// getArray(3, "月") returns {"1月","2月","3月"}. A max of 0 gives an empty array, and a
		// negative max throws NegativeArraySizeException.
		String[] dateStr = new String[max];
		for (int i = 0; i < dateStr.length; i++) {
			dateStr[i] = i + 1 + str;
		}
		return dateStr;
	}
	
	public void setOnChooseDateLinstener(OnChooseDateLinstener onChooseDateLinstener) {
		this.onChooseDateLinstener = onChooseDateLinstener;
	}

	
	public interface OnChooseDateLinstener {
		public void onChooseDate(String chooseDate);
	}
}
