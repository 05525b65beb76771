package com.ellaria.gechuan.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Booking times as the screens show them: "今天 14:30", "明天 09:00", "后天 18:10", later days as
 * "6月18日 14:30"; 0 stands for a ride now.
 */
public class TimeFormatter {
    private static final String[] DAYS = {"今天", "明天", "后天"};

    public static String format(long millis) {
        if (millis <= 0) {
            return "现在";
        }
        return formatDay(millis) + " " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return format(millis);
    }

    public static String formatDateTime(long millis) {
        return format(millis);
    }

    /** "今天", "明天", "后天", or the date for other days. */
    public static String formatDay(long millis) {
        int offset = (int) Math.round((midnight(millis) - midnight(System.currentTimeMillis())) / 86400000d);
        return offset >= 0 && offset < DAYS.length ? DAYS[offset] : new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(millis));
    }

    /** 45 gives "45分钟", 90 gives "1小时30分钟", 120 gives "2小时". */
    public static String formatMinutes(long minutes) {
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
    }

    private static long midnight(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
