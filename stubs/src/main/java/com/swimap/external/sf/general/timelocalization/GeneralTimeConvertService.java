/*
 * Stand-in for the host class com.swimap.external.sf.general.timelocalization.GeneralTimeConvertService (client framework, not available here): converts times between local and GMT.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.external.sf.general.timelocalization;

import com.swimap.iview.util.format.TimeDateFormatUtil;
import java.util.Calendar;

public final class GeneralTimeConvertService {
    private GeneralTimeConvertService() {
    }

    public static void switch2GMTCalendar(Calendar cal) {
        TimeDateFormatUtil.switchGMTCalendar(cal);
    }

    public static void switch2LocalCalendar(Calendar cal) {
        TimeDateFormatUtil.switchLocalCalendar(cal);
    }
}
