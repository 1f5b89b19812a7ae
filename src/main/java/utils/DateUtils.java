/*
 * Date helpers that parse yyyy-MM-dd strings and format them as a month-day, a weekday or a
 * relative label, using the device's default time zone and locale.
 */
package utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * 返回当前时间就刻钟
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * 展示星期几
     */
    public static String formatWeekday(Date date) {
        // Building a new SimpleDateFormat on each call avoids sharing one instance, which is not
        // thread-safe. EEEE gives the full weekday name in the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");
        return dateFormat.format(date);
    }

    public static String formatMonthDay(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
        return dateFormat.format(date);
    }

    // 相对时间：今日、明天、后天；其他日期使用 MM-dd(星期几) 格式
    // yyyy-MM-dd
    public static String formatRelativeDay(String dateString) {
        Date date = parseDate(dateString);

        String dateStr = formatMonthDay(date);
        TimeZone tz = Calendar.getInstance().getTimeZone();
        long offset = tz.getRawOffset();
        // Adding the raw offset before dividing by 86,400,000 ms turns both instants into local
        // day numbers, so their difference counts calendar days. The raw offset does not include
        // daylight saving.
        long nowDays = (System.currentTimeMillis() + offset) / (1000 * 60 * 60 * 24);
        long dateDays = (date.getTime() + offset) / (1000 * 60 * 60 * 24);

        // Example: a date string for tomorrow gives a difference of 1 and returns 明天(MM-dd). Past
        // dates, and dates three or more days ahead, fall to the default MM-dd(weekday) form.
        switch ((int) ((dateDays - nowDays))) {
            case 0:
                return "今日(" + dateStr + ")";
            case 1:
                return "明天(" + dateStr + ")";
            case 2:
                return "后天(" + dateStr + ")";
            default:
                return dateStr + "(" + DateUtils.formatWeekday(date) + ")";
        }
    }

    public static Date parseDate(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition position = new ParsePosition(0);
        // The ParsePosition overload returns null instead of throwing when the text does not
        // match, and it ignores any text after the date.
        Date result = dateFormat.parse(dateStr, position);
        return result;
    }
}
