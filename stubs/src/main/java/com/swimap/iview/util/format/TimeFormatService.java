/*
 * Stand-in for the host class com.swimap.iview.util.format.TimeFormatService (client framework, not available here): the user's date-time pattern.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.util.format;

public final class TimeFormatService {
    private TimeFormatService() {
    }

    public static String getSimpleFormatPattern() {
        return TimeDateFormatUtil.getCurDateFormatPair().getName() + " " + TimeDateFormatUtil.getCurTimeFormatPair().getName();
    }
}
