/*
 * Static date helpers around SimpleDateFormat, each call creating its own formatter. Most use the
 * default locale, while getTime and getDate take the locale from the context's configuration.
 */
package com.beltevan.peixunku.tools;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化。服务器时间为unix秒
 */
public class DateFormat {

    /**
     * @param time unix秒
     */
    public static String getDateToString(long time, String pattern) {
        // Seconds are turned into milliseconds, so 1 becomes 1000.
        return new SimpleDateFormat(pattern).format(new Date(time * 1000));
    }

    /**
     * @return 毫秒，无法解析时为0
     */
    public static long getStringToDate(String time, String pattern) {
        try {
            // Returns epoch milliseconds, not the seconds that getDateToString takes.
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getTime(Context context, Date date, String pattern) {
        return new SimpleDateFormat(pattern, context.getResources().getConfiguration().locale).format(date);
    }

    /**
     * unix秒按pattern取整后的日期（如pattern只有年月日则为当天0点）
     */
    public static Date getDate(Context context, long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, context.getResources().getConfiguration().locale);
        Date date = new Date(time * 1000);
        try {
            // Formatting then parsing drops every field the pattern lacks, so with "yyyy-MM-dd"
            // the time of day is lost. If parsing fails, the exact date is returned instead.
            return format.parse(format.format(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static String GetLocalTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String GetLocalDayTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * @return date1晚于date2为1，早于为-1，相同或无法解析为0
     */
    public static int compare_date(String date1, String date2, String pattern1, String pattern2) {
        try {
            // Each string is parsed with its own pattern, so the two dates may be written in
            // different formats.
            long t1 = new SimpleDateFormat(pattern1).parse(date1).getTime();
            long t2 = new SimpleDateFormat(pattern2).parse(date2).getTime();
            return t1 > t2 ? 1 : (t1 < t2 ? -1 : 0);
        } catch (ParseException e) {
            return 0;
        }
    }
}
