/*
 * Stand-in for the host class com.swimap.iview.util.format.TimeDateFormatUtil (client framework, not available here): the user's date and time formats; this host's user has the ISO formats.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util.format;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimeDateFormatUtil {
    private static final ValueNamePair DATE_FORMAT = new ValueNamePair(0, "yyyy-MM-dd");

    private static final ValueNamePair TIME_FORMAT = new ValueNamePair(0, "HH:mm:ss");

    private TimeDateFormatUtil() {
    }

    public static ValueNamePair getCurDateFormatPair() {
        return DATE_FORMAT;
    }

    public static ValueNamePair getCurTimeFormatPair() {
        return TIME_FORMAT;
    }

    public static int getCurDateFormat() {
        return DATE_FORMAT.getValue();
    }

    public static int getCurTimeFormat() {
        return TIME_FORMAT.getValue();
    }

    public static boolean isAM_PMEnable() {
        return TIME_FORMAT.getName().contains("a");
    }

    public static String getCurAmFormatSymbol() {
        return new java.text.DateFormatSymbols().getAmPmStrings()[0];
    }

    public static String getCurPmFormatSymbol() {
        return new java.text.DateFormatSymbols().getAmPmStrings()[1];
    }

    public static String getFormatDate(Calendar cal) {
        return format(cal, DATE_FORMAT.getName());
    }

    /** The date in the format; a non-empty separator replaces the format's '-'. */
    public static String getFormatDate(Calendar cal, String separator, int format) {
        String pattern = DATE_FORMAT.getName();
        if (separator != null && !separator.isEmpty()) {
            pattern = pattern.replace("-", separator);
        }
        return format(cal, pattern);
    }

    public static String getFormatTime(Calendar cal, String separator, String am, String pm, int format) {
        String pattern = TIME_FORMAT.getName();
        if (separator != null && !separator.isEmpty()) {
            pattern = pattern.replace(":", separator);
        }
        return format(cal, pattern);
    }

    public static String getFormatDateTime(Calendar cal) {
        return format(cal, DATE_FORMAT.getName() + " " + TIME_FORMAT.getName());
    }

    /** The UTC time in milliseconds as local date and time. */
    public static String convertFromUTC(long utcMillis) {
        return new SimpleDateFormat(DATE_FORMAT.getName() + " " + TIME_FORMAT.getName()).format(new Date(utcMillis));
    }

    /** Shifts the calendar so that its fields read the GMT time of the instant they read locally. */
    public static void switchGMTCalendar(Calendar cal) {
        if (cal != null) {
            cal.add(Calendar.MILLISECOND, -TimeZone.getDefault().getOffset(cal.getTimeInMillis()));
        }
    }

    /** The inverse of switchGMTCalendar. */
    public static void switchLocalCalendar(Calendar cal) {
        if (cal != null) {
            cal.add(Calendar.MILLISECOND, TimeZone.getDefault().getOffset(cal.getTimeInMillis()));
        }
    }

    private static String format(Calendar cal, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(cal.getTimeZone());
        return f.format(cal.getTime());
    }
}
