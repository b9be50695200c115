/*
 * Calls the static helpers of HistoryDataTimeUtil and DataQueryUtilExt with calendars counted back
 * from now, under the DataQueryClient extension. The tests cover four rules: which custom ranges
 * are valid, which granularity a range's length gets, which range the settings' time bucket
 * chooses, and what the default compare period is.
 */
package com.huawei.pmsutility.dataquery.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import java.util.Calendar;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The rules of the data query's time range: the checks of a custom range and the granularity it chooses. */
// Raw-data mode, which drops the granularity, is a user setting read from the server.
@ExtendWith(DataQueryClient.class)
class HistoryDataTimeRulesTest {
    /**
     * Gives a calendar that many days before now at the current time of day; a negative count lies
     * in the future, as daysAgo(-1) does below.
     */
    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c;
    }

    @Test
    void aRangeMustLieInThePastAndStartBeforeItsEnd() throws PerfException {
        assertTrue(HistoryDataTimeUtil.validateQueryTime(daysAgo(2), daysAgo(1)));
        assertTrue(HistoryDataTimeUtil.validateQueryTime(daysAgo(1), daysAgo(1)), "an empty range passes");
        // A start after the end fails with NEWDQ.STARTGREATTHENEND.
        assertEquals("NEWDQ.STARTGREATTHENEND",
                assertThrows(PerfException.class, () -> HistoryDataTimeUtil.validateQueryTime(daysAgo(1), daysAgo(2))).getMessage());
        // A past start with a future end fails on the end.
        assertEquals("NEWDQ.ENDTIMEGRETCURRTIME",
                assertThrows(PerfException.class, () -> HistoryDataTimeUtil.validateQueryTime(daysAgo(1), daysAgo(-1))).getMessage());
        // Both start and end lie in the future, and the start is reported, so the future-start
        // check runs before the future-end check.
        assertEquals("NEWDQ.STARTTIMEGRETCURRTIME",
                assertThrows(PerfException.class, () -> HistoryDataTimeUtil.validateQueryTime(daysAgo(-1), daysAgo(-2))).getMessage());
        // A null start returns false instead of throwing.
        assertFalse(HistoryDataTimeUtil.validateQueryTime(null, daysAgo(1)), "a missing end is no range");
    }

    @Test
    void aLongerRangeIsQueriedAtACoarserGranularity() {
        // Granularity is in minutes, as 43200 reading as a 30-day month shows, so 60 is an hour
        // and 1440 a day. Six days gives null, 20 days gives hours and 40 days gives days.
        assertNull(HistoryDataTimeUtil.getTimeRangeBasedOnCustomTime(daysAgo(6), daysAgo(0)).getGranularity(),
                "up to six days the resource's own granularity is used");
        assertEquals(60, HistoryDataTimeUtil.getTimeRangeBasedOnCustomTime(daysAgo(20), daysAgo(0)).getGranularity().getValue());
        assertEquals(1440, HistoryDataTimeUtil.getTimeRangeBasedOnCustomTime(daysAgo(40), daysAgo(0)).getGranularity().getValue());
    }

    @Test
    void aThirtyDayGranularityReadsAsOneMonth() {
        assertEquals("1 Month", DataQueryUtilExt.formatGranularity(43200));
    }

    @Test
    void theQuerySettingsChooseTheRange() {
        CustomSettings custom = new CustomSettings();
        // Bucket 0 takes the custom start and end as given; ten days falls in the hourly band, as
        // 20 days does above.
        custom.setTimeBucket(0);
        custom.setStartTime(daysAgo(10));
        custom.setEndTime(daysAgo(0));
        DataQueryTimeRage range = HistoryDataTimeUtil.getTimeRangeFromCustomSettings(custom);
        assertEquals(custom.getStartTime().getTimeInMillis(), range.getStartTime().getTimeInMillis());
        assertEquals(60, range.getGranularity().getValue());

        CustomSettings week = new CustomSettings();
        // Bucket 3 needs no start or end: the helper fills in a range seven days long and keeps
        // bucket 3.
        week.setTimeBucket(3);
        DataQueryTimeRage recent = HistoryDataTimeUtil.getTimeRangeFromCustomSettings(week);
        assertEquals(3, recent.getTimeBucket());
        assertEquals(7, HistoryDataTimeUtil.getDaysBetween(recent.getStartTime(), recent.getEndTime()));
    }

    @Test
    void theDefaultComparePeriodIsAsLongAsTheSession() {
        DataQueryTimeRage session = new DataQueryTimeRage();
        session.setStartTime(daysAgo(2));
        // The session runs two hours, from two days ago.
        Calendar end = (Calendar) session.getStartTime().clone();
        end.add(Calendar.HOUR_OF_DAY, 2);
        session.setEndTime(end);
        DataQueryTimeRage compare = HistoryDataTimeUtil.getDefaultCompareTime(session);
        // The compare period ends exactly where the session starts.
        assertEquals(session.getStartTime().getTimeInMillis(), compare.getEndTime().getTimeInMillis());
        assertEquals(2 * 3600000L, compare.getEndTime().getTimeInMillis() - compare.getStartTime().getTimeInMillis(),
                "the two hours before a two-hour session");
    }
}
