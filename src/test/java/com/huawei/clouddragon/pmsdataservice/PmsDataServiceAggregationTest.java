/*
 * Drives the aggregation and history-cleanup routes of a shared test application against real
 * tables, then checks the rows they write: hourly averages, maxima and sums built from raw rows 15
 * minutes apart, peak tables, history bookkeeping, removal of aged history, and logic aggregation
 * over member ids. Formula parsing is also exercised directly. Each test seeds rows with insertRaw
 * or plain SQL, fires a route through app.call and then polls with PmsDataServiceTestApp.waitFor,
 * because the results can appear after the route has replied.
 */
package com.huawei.clouddragon.pmsdataservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.ncepms.logicaggregate.formula.FormulaParseUtils;
import com.huawei.ncepms.logicaggregate.formula.arithmetic.AggArithmeticFormula;
import com.huawei.ncepms.utils.TimeUtils;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Time aggregation, history cleanup and logic aggregation through their routes. The test data is
 * on NE 7, i.e. data partition 7, which the shard index 7 of 24 covers.
 */
class PmsDataServiceAggregationTest {
    /**
     * Formats without a zone, so each time is written as the local fields of the ZonedDateTime it
     * is given; the tests pass UTC times throughout.
     */
    private static final DateTimeFormatter SQL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * Raw table for indicator group 11 in the first data database; insertRaw writes to it, and the
     * logic aggregation results are read back from it.
     */
    private static final String RAW = "PMDataDB_1.PMS_11_15_R_20000";

    private static PmsDataServiceTestApp app;

    @BeforeAll
    static void start() throws Exception {
        // One application instance is shared by all test classes; ensureTables is called before
        // any test seeds rows.
        app = PmsDataServiceTestApp.get();
        app.ensureTables();
    }

    @Test
    void hourlyAggregationOfRawRows() throws Exception {
        // The window is the last full hour [from, to) ending at the current UTC hour boundary,
        // e.g. 09:00 to 10:00 when it is 10:23.
        ZonedDateTime to = TimeUtils.getUtcCurrentTimeOnHour();
        ZonedDateTime from = to.minusHours(1);
        double[][] values = {{10, 5, 1}, {20, 9, 2}, {30, 7, 3}, {40, 1, 4}};
        for (int i = 0; i < values.length; i++) {
            // Four slots at from+0, +15, +30 and +45 minutes. The assertions below expect 25 for
            // C101, the mean of 10, 20, 30 and 40; 9 for C102, the largest of 5, 9, 7 and 1; and
            // 10 for C103, the sum of 1 through 4.
            insertRaw(1003, from.plusMinutes(15L * i), values[i][0], values[i][1], values[i][2]);
        }
        // the first slot of the next hour is outside the window [from, to)
        insertRaw(1003, to, 1000, 1000, 1000);

        // Index 7 of total 24 selects the shard holding partition 7, where every row from
        // insertRaw lands; element 0 of the reply is the HTTP status.
        assertEquals("200", app.call("POST", "/rest/pmsdataservice/corn/startaggregation?index=7&total=24", null)[0]);
        String hourly = "SELECT C101, C102, C103 FROM PMDataDB_1.PMS_11_60_A_20000 WHERE LOGIC_ID = 1003 "
            + "AND COLLECT_TIME = '" + SQL_TIME.format(from) + "'";
        // The hourly row can be written after the route replies, so the check polls until it shows
        // up.
        assertTrue(PmsDataServiceTestApp.waitFor(60, () -> !rows(hourly).isEmpty()));
        Map<String, Object> row = rows(hourly).get(0);
        assertEquals(25.0, ((Number) row.get("C101")).doubleValue(), 1e-9);
        assertEquals(9.0, ((Number) row.get("C102")).doubleValue(), 1e-9);
        assertEquals(10.0, ((Number) row.get("C103")).doubleValue(), 1e-9);
        // the peak tables hold each indicator's extreme value and when it was collected
        String peak = "SELECT C101, C101_T FROM PMDataDB_1.PMS_11_60_MIN_20000 WHERE LOGIC_ID = 1003 "
            + "AND COLLECT_TIME = '" + SQL_TIME.format(from) + "'";
        // The minimum of C101 is 10, inserted at the first slot, so its time column has to equal
        // from.
        assertTrue(PmsDataServiceTestApp.waitFor(30, () -> !rows(peak).isEmpty()));
        assertEquals(10.0, ((Number) rows(peak).get(0).get("C101")).doubleValue(), 1e-9);
        // The time column comes back as a timestamp whose text can carry fractional seconds, so
        // only the first 19 characters, yyyy-MM-dd HH:mm:ss, are compared.
        assertEquals(SQL_TIME.format(from), rows(peak).get(0).get("C101_T").toString().substring(0, 19));
        // Exactly one history row for this group, shard and target hour records the run against
        // the end of the window.
        assertEquals(1, rows("SELECT 1 FROM PMSDB.PMS_TIME_AGG_HISTORY WHERE INDICATOR_GRP_ID = 11 AND TASK_INDEX = 7 "
            + "AND TASK_TOTAL = 24 AND TO_GRANULARITY = 60 AND TO_AGG_TIME = '" + SQL_TIME.format(to) + "'").size());
    }

    @Test
    void cleanHistoryRemovesOnlyAgedRows() throws Exception {
        ZonedDateTime now = TimeUtils.getUtcCurrentTime();
        // Both time columns get the same aged value, and task 0 of 1 keeps the row apart from the
        // shard used by the other tests.
        String timeAgg = "INSERT INTO PMS_TIME_AGG_HISTORY (RES_TYPE_ID, INDICATOR_GRP_ID, FROM_GRANULARITY, "
            + "TO_GRANULARITY, FROM_AGG_TIME, TO_AGG_TIME, TASK_INDEX, TASK_TOTAL) "
            + "VALUES (500, 99, 15, 60, '%s', '%s', 0, 1)";
        // time aggregation history lives 7200 minutes, logic aggregation history the agedMinute of its config
        for (long minutes : new long[] {7210, 7190}) {
            String time = SQL_TIME.format(now.minusMinutes(minutes));
            // 7210 minutes lies past the 7200-minute lifetime and 7190 lies inside it, so exactly
            // one of the two rows qualifies for removal.
            PmsDataServiceTestApp.update("PMSDB", String.format(timeAgg, time, time));
        }
        // These two ages straddle the configured lifetime of logic aggregation history: the
        // 10090-minute row has to go and the 10070-minute row has to stay.
        for (long minutes : new long[] {10090, 10070}) {
            PmsDataServiceTestApp.update("PMSDB", "INSERT INTO PMS_LOGIC_AGG_HISTORY (RES_TYPE_ID, LOGIC_ID, NE_ID, "
                + "GRANULARITY, COLLECT_TIME) VALUES (500, 9999, 7, 15, '" + SQL_TIME.format(now.minusMinutes(minutes))
                + "')");
        }

        assertEquals("200", app.call("POST", "/rest/pmsdataservice/corn/timeaggregation/cleanhistory", null)[0]);
        assertEquals("200", app.call("POST", "/rest/pmsdataservice/corn/logicaggregation/cleanhistory", null)[0]);

        // One row left per table shows the cleanup removed only the aged entry.
        assertEquals(1, rows("SELECT 1 FROM PMSDB.PMS_TIME_AGG_HISTORY WHERE INDICATOR_GRP_ID = 99").size());
        assertEquals(1, rows("SELECT 1 FROM PMSDB.PMS_LOGIC_AGG_HISTORY WHERE LOGIC_ID = 9999").size());
        // Proves that the survivor is the younger row, not just any single row.
        assertEquals(1, rows("SELECT 1 FROM PMSDB.PMS_TIME_AGG_HISTORY WHERE INDICATOR_GRP_ID = 99 AND TO_AGG_TIME > '"
            + SQL_TIME.format(now.minusMinutes(7200)) + "'").size());
    }

    @Test
    void logicAggregationAppliesFormulasToMembers() throws Exception {
        // the task collects at the latest 15-minute boundary at least 15 minutes ago, and one slot before it
        ZonedDateTime now = TimeUtils.getUtcCurrentTime().withSecond(0).withNano(0);
        // Example: at 10:37, 37 % 15 = 7, so 22 minutes are subtracted and slot = 10:15; at 10:45
        // the remainder is 0 and slot = 10:30.
        ZonedDateTime slot = now.minusMinutes(15 + now.getMinute() % 15);
        // Seeds the collected slot, the one before it and the one after it for both members, so
        // any of these windows finds data.
        for (ZonedDateTime time : new ZonedDateTime[] {slot, slot.minusMinutes(15), slot.plusMinutes(15)}) {
            insertRaw(1001, time, 10, 3, 1);
            insertRaw(1002, time, 20, 8, 1);
        }

        // Logic id 2001 in the results stands for the aggregate over members 1001 and 1002.
        assertEquals("200", app.call("POST", "/rest/pmsdataservice/corn/logicaggregation?index=7&total=24", null)[0]);
        String aggregate = "SELECT C101, C102, C103 FROM " + RAW + " WHERE LOGIC_ID = 2001";
        // At least two rows are awaited, one for the slot and one for the slot before it.
        assertTrue(PmsDataServiceTestApp.waitFor(60, () -> rows(aggregate).size() >= 2));
        for (Map<String, Object> row : rows(aggregate)) {
            // From the seeded values, 30 is 10 + 20 summed over the two members, and 5.5 is the
            // mean of 3 and 8.
            assertEquals(30.0, ((Number) row.get("C101")).doubleValue(), 1e-9);
            assertEquals(5.5, ((Number) row.get("C102")).doubleValue(), 1e-9);
        }
        // Each processed slot also leaves a history row for logic id 2001.
        assertTrue(rows("SELECT 1 FROM PMSDB.PMS_LOGIC_AGG_HISTORY WHERE LOGIC_ID = 2001").size() >= 2);
    }

    @Test
    void formulaConstantsAreBracedOnceEach() throws Exception {
        // a constant used twice, and a constant that is part of a longer one, in the formulas of logic aggregation
        AggArithmeticFormula twice = (AggArithmeticFormula) FormulaParseUtils.parseFormula("sum({101})*8+avg({102})*8");
        // Operands are numbered by order of appearance ({101} becomes [1], {102} becomes [2]), and
        // each 8 is braced once, not twice.
        assertEquals("[1]*{8}+[2]*{8}", twice.getInFixExpression());
        AggArithmeticFormula nested = (AggArithmeticFormula) FormulaParseUtils.parseFormula("sum({101})*10+1");
        // The 10 is braced as a whole and the trailing 1 separately, rather than the 1 inside 10
        // being wrapped a second time.
        assertEquals("[1]*{10}+{1}", nested.getInFixExpression());
    }

    private static void insertRaw(long logicId, ZonedDateTime time, double c101, double c102, double c103)
        throws Exception {
        // NE 7 and partition 7 are fixed so that every seeded row falls in the shard that index 7
        // of 24 covers; the doubles are appended through their string form, e.g. 10.0.
        PmsDataServiceTestApp.update("PMSDB", "INSERT INTO " + RAW + " (LOGIC_ID, NE_ID, COLLECT_TIME, INSERT_TIME, "
            + "IS_VALID, PARTITION_ID, C101, C102, C103) VALUES (" + logicId + ", 7, '" + SQL_TIME.format(time)
            + "', NOW(), 1, 7, " + c101 + ", " + c102 + ", " + c103 + ")");
    }

    /**
     * Turns checked exceptions into IllegalStateException so the method can be called inside the
     * lambdas passed to waitFor.
     */
    private static List<Map<String, Object>> rows(String sql) {
        try {
            return PmsDataServiceTestApp.query("PMSDB", sql);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
