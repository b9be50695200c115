/*
 * Checks that the split route adds the next raw partition table once the last split is old. The
 * test ages the stored split time by two hours, triggers the route, and waits until one more raw
 * table for indicator group 11 and period 15 is recorded and the split flag is gone. It then
 * checks the new table's name, that the table exists in PMDataDB_1, and that its time range
 * follows on from the previous table's.
 */
package com.huawei.clouddragon.pmsdataservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * POST /rest/pmsdataservice/cron/splittable creates the next partition tables.
 */
class PmsDataServiceSplitTableTest {
    /**
     * The test relies on name order matching creation order, so the last row is taken as the
     * newest table and the one before it as its predecessor.
     */
    private static final String RAW_TABLES =
        "SELECT TABLE_NAME, BEGIN_TIME, END_TIME FROM PARTITION_POLICY WHERE INDICATOR_GRP_ID = 11 AND PERIOD = 15 "
            + "AND TABLE_TYPE = 1 ORDER BY TABLE_NAME";

    @Test
    void splitCreatesNextTablesOnceTheLastSplitIsOld() throws Exception {
        PmsDataServiceTestApp app = PmsDataServiceTestApp.get();
        app.ensureTables();
        assertTrue(PmsDataServiceTestApp.exists("PMDataDB_1", "PMS_11_15_R_20000"));
        // The expected suffix is 20000 plus this count: with one raw table (suffix 20000) before
        // the split, the new one must be PMS_11_15_R_20001.
        int before = PmsDataServiceTestApp.query("PMSDB", RAW_TABLES).size();

        // Moves every stored split time two hours back, so the split sees its last run as old
        // enough to create the next table.
        PmsDataServiceTestApp.update("PMSDB", "UPDATE LAST_SPLIT_TIME SET SPLIT_TIME = SPLIT_TIME - INTERVAL 2 HOUR");
        assertEquals("200", app.call("POST", "/rest/pmsdataservice/cron/splittable", null)[0]);
        // count() gives -1 on a query error, which never equals before + 1, so a failing query
        // only keeps the poll going until the 60 s run out.
        assertTrue(PmsDataServiceTestApp.waitFor(60, () -> count() == before + 1 && PmsDataServiceTestApp.splitDone()));

        List<Map<String, Object>> tables = PmsDataServiceTestApp.query("PMSDB", RAW_TABLES);
        Map<String, Object> newest = tables.get(tables.size() - 1);
        Map<String, Object> previous = tables.get(tables.size() - 2);
        String name = (String) newest.get("TABLE_NAME");
        assertEquals("PMS_11_15_R_" + (20000 + before), name);
        assertTrue(PmsDataServiceTestApp.exists("PMDataDB_1", name));
        // the new table takes over at the next period boundary plus 15 minutes
        LocalDateTime begin = ((Timestamp) newest.get("BEGIN_TIME")).toLocalDateTime();
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        assertEquals(0, begin.getMinute() % 15);
        // Example: at 10:07 UTC the window runs from 10:21 to 10:38, and a begin of 10:30 passes
        // both checks.
        assertTrue(begin.isAfter(now.plusMinutes(14)) && begin.isBefore(now.plusMinutes(31)), begin.toString());
        assertEquals(begin, ((Timestamp) previous.get("END_TIME")).toLocalDateTime());
    }

    /**
     * Returns -1 instead of throwing, because the waitFor lambda, a BooleanSupplier, cannot throw
     * the checked SQLException.
     */
    private static int count() {
        try {
            return PmsDataServiceTestApp.query("PMSDB", RAW_TABLES).size();
        } catch (Exception e) {
            return -1;
        }
    }
}
