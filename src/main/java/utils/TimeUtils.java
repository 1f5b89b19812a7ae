package utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the device's time zone.
     */
    public static String formatTime(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(new Date(millis));
    }
}
