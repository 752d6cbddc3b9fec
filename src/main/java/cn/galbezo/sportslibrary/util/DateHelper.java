/*
 * Static date helpers built on SimpleDateFormat, Calendar and millisecond arithmetic. Strings are
 * parsed with a caller pattern or DATE_FORMAT, field getters read a Calendar set to the date in
 * the default time zone, and the compareDate family reduces two dates to an absolute millisecond
 * gap divided by the fixed unit constants. The rest produces display text: relative update labels,
 * weekday names, and label arrays for year and day pickers.
 */
package cn.galbezo.sportslibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {
	
	public static final long ONE_SECOND = 1000;
	public static final long ONE_MINUTE = 60 * ONE_SECOND;
	public static final long ONE_HOUR = 60 * ONE_MINUTE;
	public static final long ONE_DAY = 24 * ONE_HOUR;
	/**
	 * Month and year are fixed 30- and 365-day spans, so counts built on them ignore real month
	 * lengths and leap days.
	 */
	public static final long ONE_MONTH = 30 * ONE_DAY;
	public static final long ONE_YEAR = 365 * ONE_DAY;
	
	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    
    /**
     * 根据String得到Date对象
     * @param stringData
     * @param patten
     * @return
     */
    public static Date getDateForString(String stringData ,String patten) {
        // A null or empty pattern falls back to DATE_FORMAT.
        if (patten == null || patten.equals("")) {
            patten = DATE_FORMAT;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(patten);
        Date resultData = null;
        try {
            resultData = sdf.parse(stringData);
        } catch (ParseException e1) {
            // A parse failure is only printed, so the method then returns null.
            e1.printStackTrace();
        }
        return resultData;
    }
    
    /**
     * 根据long得到Date对象
     * @param longData
     * @return
     */
    public static Date getDateForLong(long longData) {
        return new Date(longData);
    }
    
    /**
     * 通过date获取天
     * @param date
     * @return
     */
    public static int getDayForDate(Date date){
       
        return createCalendarByDate(date).get(Calendar.DAY_OF_MONTH);
    }
    
    /**
     * 通过date获取月
     * @param date
     * @return
     */
    public static int getMonthForDate(Date date){
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        return createCalendarByDate(date).get(Calendar.MONTH)+1;
    }

    /**
     * 通过date获取小时
     * @param date
     * @return
     */
    public static int getHourForDate(Date date){
        return createCalendarByDate(date).get(Calendar.HOUR_OF_DAY);
    }
    /**
     * 通过date获取分钟
     * @param date
     * @return
     */
    public static int getMinuteForDate(Date date){
        return createCalendarByDate(date).get(Calendar.MINUTE);
    }

    /**
     * 通过date获取年
     * @param date
     * @return
     */
    public static int getYearForDate(Date date){
       
        return createCalendarByDate(date).get(Calendar.YEAR);
    }
    
    private static Calendar createCalendarByDate(Date date){
        
        // getInstance uses the default time zone and locale, so every getter below reports
        // local-time fields.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 刷新 修改时间戳文本
     * @param updatedAt
     */
    public static String refreshUpdatedAtValue(long updatedAt) {
        long now = System.currentTimeMillis();

        long span = now - updatedAt;
        StringBuffer updateAtValue = new StringBuffer();

        String content = "";

        // An unknown time (-1) or a time in the future yields an empty string.
        if (updatedAt == -1 || span < 0) {

        }else{
            if (span < DateHelper.ONE_MINUTE) {
                updateAtValue.append("刚刚");
            } else if (span < DateHelper.ONE_HOUR) {
                // Spans are truncated by integer division: a span of 90 minutes is 5,400,000 ms,
                // falls in the hour branch, and 5,400,000 / 3,600,000 = 1 gives the one-hour
                // label.
                updateAtValue.append(formatDateString(span / DateHelper.ONE_MINUTE, "分钟"));
            } else if (span < DateHelper.ONE_DAY) {
                updateAtValue.append(formatDateString(span / DateHelper.ONE_HOUR, "小时"));
            } else if (span < DateHelper.ONE_YEAR) {
                // Past a day the label turns absolute: month-day within a year, year-month-day
                // beyond, with no zero padding.
                updateAtValue.append(dateString(updatedAt, "-", false));
            } else {
                updateAtValue.append(dateString(updatedAt, "-", true));
            }

            content = updateAtValue.toString();
        }

        return content;
    }

    private static String formatDateString(long date, String unitString) {
        StringBuffer stringBuffer = new StringBuffer();

        // A count of 1 is spelled with the Chinese numeral; other counts are written as digits,
        // e.g. 5 and "分钟" give "5分钟前".
        if (date == 1) {
            stringBuffer.append("一");
        } else {
            stringBuffer.append(date);
        }

        stringBuffer.append(unitString);
        stringBuffer.append("前");
        return stringBuffer.toString();
    }

    private static String dateString(long date, String separatorDay, boolean yearShow) {
        StringBuffer updateAtValue = new StringBuffer();

        Date newDate = getDateForLong(date);

        if (yearShow) {
            updateAtValue.append(getYearForDate(newDate));
            updateAtValue.append(separatorDay);
        }

        updateAtValue.append(getMonthForDate(newDate));
        updateAtValue.append(separatorDay);
        updateAtValue.append(getDayForDate(newDate));
        return updateAtValue.toString();
    }
    
    /**
     * 检测date日期对象是否过期
     * @param curDate 需要对比的date
     * @return 过期true，未过期false
     */
    public static boolean checkDataExpired(Date curDate){
        //判断是否过期
        Date nowDate = new Date();
        // Strictly after: a date equal to the current millisecond still counts as not expired.
        if (nowDate.after(curDate)) {//已经过期
           return true;
        }else{
           return false; 
        }
    }
    
    /**
     * 检测long型日期是否过期
     * @param dataLong
     * @return
     */
    public static boolean checkDataExpired(long dataLong){
        return checkDataExpired(new Date(dataLong));
    }
    
    /**
     * 获取日期字符串 yyyy-MM-dd HH:mm:ss
     * @param date
     * @return
     */
    public static String getDateString(Date date) {
        return getDateString(date, "yyyy-MM-dd HH:mm:ss");
    }
    
    /**
     * 按指定格式获取日期字符串
     * @param date
     * @return
     */
    public static String getDateString(Date date, String formatString) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(date);
    }
    
    /**
     * 日期对比
     * @param date1
     * @param date2
     * @param type : 0:天数，1:月数，2:年数，3:秒数
     * @return
     */
    public static int compareDate(Date date1,Date date2,int type) {
        int deff = 0;
        // The gap is always non-negative, and the cast truncates, e.g. 47 hours with type 0 gives
        // 1 day; an unknown type returns 0.
        long deffLong = compareDate(date1, date2);
        switch (type) {
            case 0:
                deff = (int)(deffLong / ONE_DAY);
                break;
            case 1:
                deff = (int)(deffLong / ONE_MONTH);
                break;
            case 2:
                deff = (int)(deffLong / ONE_YEAR);
                break;
            case 3:
                deff = (int)(deffLong / ONE_SECOND);
                break;

            default:
                break;
        }
        return deff;
    }
    
    public static long compareDate(Date date1,Date date2) {
    	long longDate1 = date1.getTime();
    	long longDate2 = date2.getTime();
    	
    	long deff=0;
    	
    	// Subtracting the smaller from the larger makes the result independent of argument order.
    	if (longDate1>=longDate2) {
			deff = longDate1-longDate2;
		}else{
			deff = longDate2-longDate1;
		}
    	return deff;
    }
    
    public static int compareDate(String date1,String date2,int type) {
        return compareDate(date1, date2, "yyyy-MM-dd HH:mm:ss", type);
    }
    
    public static int compareDate(String date1,String date2,String patten,int type) {
        // Both strings share one pattern; a string that fails to parse becomes null, and
        // compareDate(Date,Date) then throws NullPointerException when it calls getTime.
        return compareDate(getDateForString(date1, patten), getDateForString(date2, patten), type);
    }
    
    /**
     * 比较date与当前时间
     * @param date
     * @return
     */
    public static int compareDateToToday(Date date,int type) {
        // Because the gap is absolute, past and future dates the same distance from now give the
        // same count.
        return compareDate(new Date(), date, type);
    }
    
    /**
     * 比较date与当前时间
     * @param date
     * @param type    0:天数，1:月数，2:年数，3:秒数
     * @return
     */
    public static int compareDateToToday(String date,int type) {
        return compareDateToToday(date, "yyyy-MM-dd HH:mm:ss", type);
    }
    
    /**
     * 比较date与当前时间
     * @param date
     * @return
     */
    public static int compareDateToToday(String date,String patten,int type) {
        return compareDateToToday(getDateForString(date, patten), type);
    }
    
    /**
     * 获取今天的日期
     * @param formatString
     * @return
     */
    public static String getTodayForString(String formatString) {
        Date data = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(new Date());
    }
    
    /**
     * 获取今天的日期 yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String getTodayForString() {
        return getTodayForString("yyyy-MM-dd HH:mm:ss");
    }
    

    /**
     * 将日期字符串转成星期
     * @param strDate
     * @return
     */
    public static String getWeekByDateStr(String strDate){
        // Fixed character positions require a yyyy-MM-dd prefix; a shorter string throws
        // StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
        int strY = Integer.parseInt(strDate.substring(0, 4));
        int strM = Integer.parseInt(strDate.substring(5, 7));
        int strD = Integer.parseInt(strDate.substring(8, 10));

        String strWeek = "";

        // Only the date fields are replaced, so the calendar keeps the current time of day, which
        // does not affect the weekday.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, strY);
        // Calendar months are zero-based, hence the subtraction.
        cal.set(Calendar.MONTH, strM - 1);
        cal.set(Calendar.DAY_OF_MONTH, strD);

        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                strWeek = "周日";
                break;
            case Calendar.MONDAY:
                strWeek = "周一";
                break;
            case Calendar.TUESDAY:
                strWeek = "周二";
                break;
            case Calendar.WEDNESDAY:
                strWeek = "周三";
                break;
            case Calendar.THURSDAY:
                strWeek = "周四";
                break;
            case Calendar.FRIDAY:
                strWeek = "周五";
                break;
            case Calendar.SATURDAY:
                strWeek = "周六";
                break;
        }
        return strWeek;
    }

    /**
     * 获取指定范围内的年
     * @param start
     * @param end
     * @param extra
     * @return
     */
    public static String[] getYears(int start,int end,String extra) {
        String[] years = null;
        // The range is inclusive and needs start below end; start 5, end 7, extra "年" gives "5年",
        // "6年", "7年", while start equal to end returns null rather than one entry.
        if (start<end) {
            years = new String[end-start+1];
            for (int i = 0; i < years.length; i++) {
                years[i] = (start+i)+extra;
            }
        }
        return years;
    }

    /**
     * 获取指定年月的日
     * @param year
     * @param month
     * @param extra
     * @return
     */
    public static String[] getDays(int year,int month,String extra) {

        //该月天数
        int count = 0;

        //计算闰年下的二月
        switch (month) {
            case 1:
                count = 31;
                break;
            case 2:
                // Gregorian leap years get 29 February days.
                if ((year%4 == 0 && year%100 != 0) || year%400 == 0) {
                    count = 29;
                }else {
                    count = 28;
                }
                break;
            case 3:
                count = 31;
                break;
            case 4:
                count = 30;
                break;
            case 5:
                count = 31;
                break;
            case 6:
                count = 30;
                break;
            case 7:
                count = 31;
                break;
            case 8:
                count = 31;
                break;
            case 9:
                count = 30;
                break;
            case 10:
                count = 31;
                break;
            case 11:
                count = 30;
                break;
            case 12:
                count = 31;
                break;
        }

        // A month outside 1 to 12 leaves count at 0 and returns an empty array; otherwise labels
        // run from 1 to count with extra appended.
        String[] days = new String[count];
        for (int i = 0; i < days.length; i++) {
            days[i] = (i+1)+extra;
        }
        return days;
    }
}
