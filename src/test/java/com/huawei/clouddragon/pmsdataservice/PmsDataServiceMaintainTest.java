/*
 * Runs maintenance through the cron and maintain routes against real tables: dropping tables whose
 * life cycle has passed, rotating from a full data database to the next one, storing and reading
 * life-cycle configuration, and a prompt dump guarded by the age_running flag in SEQUENCE_FLAG.
 * One test calls MaintainAgingService directly for ratio-based aging. Tests seed tables and
 * PARTITION_POLICY rows with oldTable or SQL, fire the route, then poll with waitFor; the ones
 * that change shared policy restore it in finally blocks so later tests find PMDataDB_1 active.
 */
package com.huawei.clouddragon.pmsdataservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.ncepms.common.service.PmDataDbNameService;
import com.huawei.ncepms.datamaintain.service.MaintainAgingService;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Maintenance (cron/maintain: aging by life cycle, rotation of the data database) and the maintain routes (prompt dump, life-cycle
 * configuration), with the age_running lock they rest on.
 */
class PmsDataServiceMaintainTest {
    private static final DateTimeFormatter SQL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * A single ObjectMapper parses every reply body; element 1 of an app.call result is the body,
     * element 0 is the status.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    private static PmsDataServiceTestApp app;

    @BeforeAll
    static void start() throws Exception {
        app = PmsDataServiceTestApp.get();
        app.ensureTables();
    }

    @Test
    void autoMaintainDropsAgedTablesAndRotatesTheFullDatabase() throws Exception {
        // The table's data ended 40 days ago, which has to be old enough for the configured life
        // cycle to drop it.
        oldTable("PMS_11_15_R_10001");
        // Three node rows give the two data databases that the rotation expects.
        PmsDataServiceTestApp.update("PMSDB", "INSERT INTO PMS_HANDLE_INFO (NODE_NAME) VALUES ('n1'), ('n2'), ('n3')");
        // With a 1 percent threshold and a maximum size of 1, PMDataDB_1 counts as full, so
        // maintenance has to move on to PMDataDB_2.
        PmsDataServiceTestApp.update("PMSDB", "UPDATE PMS_DB_POLICY SET DB_PERCENT = 1, MAX_PMDATADB_SIZE = 1");
        try {
            assertEquals("200", app.call("POST", "/rest/pmsdataservice/cron/maintain", null)[0]);
            // Dropping happens after the route replies, so the check polls until the table is
            // gone.
            assertTrue(PmsDataServiceTestApp.waitFor(60, () -> !PmsDataServiceTestApp.exists("PMDataDB_1",
                "PMS_11_15_R_10001")));
            // The policy row is removed together with the table.
            assertTrue(rows("SELECT 1 FROM PMSDB.PARTITION_POLICY WHERE TABLE_NAME = 'PMS_11_15_R_10001'").isEmpty());
            // two data databases (three nodes): the full PMDataDB_1 hands over to PMDataDB_2, which holds new split tables
            assertTrue(PmsDataServiceTestApp.waitFor(60, () -> !rows("SELECT 1 FROM PMSDB.PMDATA_DB_PARTITION_POLICY "
                + "WHERE ACTIVE_DB_NAME = 'PMDataDB_2'").isEmpty()));
            // Backslashes escape the underscores, which LIKE would otherwise treat as
            // one-character wildcards.
            assertTrue(!rows("SELECT 1 FROM information_schema.TABLES WHERE TABLE_SCHEMA = 'PMDataDB_2' "
                + "AND TABLE_NAME LIKE 'PMS\\_11\\_15\\_R\\_%'").isEmpty());
        } finally {
            // Restores nodes and policy even when an assertion failed, because the other tests
            // expect PMDataDB_1 to be the active database.
            PmsDataServiceTestApp.update("PMSDB", "DELETE FROM PMS_HANDLE_INFO");
            PmsDataServiceTestApp.update("PMSDB",
                "UPDATE PMS_DB_POLICY SET DB_PERCENT = 80, MAX_PMDATADB_SIZE = 100000");
            PmsDataServiceTestApp.update("PMSDB",
                "UPDATE PMDATA_DB_PARTITION_POLICY SET ACTIVE_DB_NAME = 'PMDataDB_1'");
            // Reloads the active database name from the table just reset, so the service does not
            // keep PMDataDB_2 as the active database.
            PmDataDbNameService.getInstance().updatePmDataDbNameFromDb();
        }
    }

    @Test
    void lifeCycleConfigsRoundTrip() throws Exception {
        // Sets dbPercent to 70 with an empty dump path and one config for period 60 and typeInfo
        // 0, keeping data 45 days with a maximum dump proportion of 20.
        String set = "{\"dbPolicy\":{\"dbPercent\":70,\"dumpPath\":\"\"},\"lifeCycleConfigs\":"
            + "[{\"period\":60,\"typeInfo\":0,\"lifeCycleDays\":45,\"maxDumpProp\":20}]}";
        // An errorCode of 0 in the reply body marks success.
        assertEquals(0, JSON.readTree(app.call("POST", "/rest/pmsdataservice/maintain/setDefaultLifeCycleConfigs",
            set)[1]).get("errorCode").asInt());

        JsonNode conf = JSON.readTree(app.call("GET", "/rest/pmsdataservice/maintain/getDefaultLifeCycleConfigs",
            null)[1]).get("defaultLifeCycleConf");
        assertEquals(70, conf.get("dbPolicy").get("dbPercent").asInt());
        boolean found = false;
        // The list holds every config, so the loop picks out the one just set by period and
        // typeInfo.
        for (JsonNode config : conf.get("lifeCycleConfigs")) {
            if (config.get("period").asInt() == 60 && config.get("typeInfo").asInt() == 0) {
                assertEquals(45, config.get("lifeCycleDays").asInt());
                assertEquals(20, config.get("maxDumpProp").asInt());
                found = true;
            }
            // Period 15 entries also carry numberOfCollections and numberOfIndicators, which the
            // test pins at 4 and 12 for the seeded data.
            if (config.get("period").asInt() == 15) {
                assertEquals(4, config.get("numberOfCollections").asInt());
                assertEquals(12, config.get("numberOfIndicators").asInt());
            }
        }
        // Without this check the test would pass even if the period 60 config were missing.
        assertTrue(found);
    }

    @Test
    void promptDumpAgesChosenTablesAndHoldsTheAgingLock() throws Exception {
        oldTable("PMS_11_15_R_10002");
        // Asks for period 15 tables of typeInfo 0 with dumpType 1, up to the current UTC time.
        String dump = "{\"queryEndTime\":\"" + SQL_TIME.format(LocalDateTime.now(ZoneOffset.UTC)) + "\","
            + "\"dumpPeriodInfos\":[{\"period\":15,\"typeInfo\":0,\"dumpType\":1}]}";

        // while another aging holds the age_running flag, a prompt dump is refused
        PmsDataServiceTestApp.update("PMSDB", "INSERT INTO SEQUENCE_FLAG (FLAG) VALUES ('age_running')");
        // The start and status routes both answer with the same nonzero errorCode while the flag
        // row exists.
        assertEquals(956303909, errorCode(app.call("POST", "/rest/pmsdataservice/maintain/doPromptDumpTask", dump)));
        assertEquals(956303909, errorCode(app.call("GET", "/rest/pmsdataservice/maintain/getPromptDumpTaskStatus",
            null)));
        // The cancel route replies 200, and the table is still there, so nothing was aged while
        // the request was refused.
        assertEquals("200", app.call("GET", "/rest/pmsdataservice/maintain/cancelPromptDumpTask", null)[0]);
        assertTrue(PmsDataServiceTestApp.exists("PMDataDB_1", "PMS_11_15_R_10002"));

        // This start succeeds after the cancel, which the test relies on to clear the age_running
        // row inserted above.
        assertEquals(0, errorCode(app.call("POST", "/rest/pmsdataservice/maintain/doPromptDumpTask", dump)));
        assertTrue(PmsDataServiceTestApp.waitFor(60, () -> !PmsDataServiceTestApp.exists("PMDataDB_1",
            "PMS_11_15_R_10002")));
        // The flag row is gone once the dump has finished, so the lock does not outlive the task.
        assertTrue(PmsDataServiceTestApp.waitFor(30, () -> rows("SELECT 1 FROM PMSDB.SEQUENCE_FLAG "
            + "WHERE FLAG = 'age_running'").isEmpty()));
        JsonNode status = JSON.readTree(app.call("GET", "/rest/pmsdataservice/maintain/getPromptDumpTaskStatus",
            null)[1]);
        assertEquals(0, status.get("errorCode").asInt());
        // The counts come back as strings; one table was selected and that one table completed.
        assertEquals("1", status.get("totalRecordCount").asText());
        assertEquals("1", status.get("recordsSuccessCompleted").asText());
        // the open table of the same period is no aging candidate
        assertTrue(PmsDataServiceTestApp.exists("PMDataDB_1", "PMS_11_15_R_20000"));
    }

    @Test
    void ratioAgingDeletesNoMoreThanTheMaximumDumpProportion() throws Exception {
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        // A life cycle of 3650 days keeps age-based aging away from these tables, so only the
        // ratio can remove them.
        PmsDataServiceTestApp.update("PMSDB", "INSERT INTO PMS_LIFE_CYCLE_CONFIG (PERIOD, TYPE_INFO, LIFE_CYCLE_DAYS, "
            + "MAX_DUMP_PROP) VALUES (30, 0, 3650, 50)");
        try {
            // Each entry lists the table name, then its begin and end in days before now: 100 to
            // 95 and 70 to 60.
            for (String[] table : new String[][] {{"PMS_12_30_R_1", "100", "95"}, {"PMS_12_30_R_2", "70", "60"}}) {
                PmsDataServiceTestApp.update("PMDataDB_1", "CREATE TABLE " + table[0] + " (LOGIC_ID BIGINT)");
                PmsDataServiceTestApp.update("PMSDB", "INSERT INTO PARTITION_POLICY (TABLE_NAME, DB_NAME, "
                    + "INDICATOR_GRP_ID, PERIOD, TABLE_TYPE, BEGIN_TIME, END_TIME) VALUES ('" + table[0] + "', "
                    + "'PMDataDB_1', 12, 30, 1, '" + SQL_TIME.format(now.minusDays(Long.parseLong(table[1]))) + "', '"
                    + SQL_TIME.format(now.minusDays(Long.parseLong(table[2]))) + "')");
            }
            // 10 % of the 100 days since the oldest begin: only data that ended 90 days ago or earlier goes
            app.bean(MaintainAgingService.class).agingTablesByRatio(now, 10);

            assertFalse(PmsDataServiceTestApp.exists("PMDataDB_1", "PMS_12_30_R_1"));
            assertTrue(PmsDataServiceTestApp.exists("PMDataDB_1", "PMS_12_30_R_2"));
        } finally {
            // Removes the config, the policy rows and both tables whatever the outcome, so reruns
            // start clean.
            PmsDataServiceTestApp.update("PMSDB", "DELETE FROM PMS_LIFE_CYCLE_CONFIG WHERE PERIOD = 30");
            PmsDataServiceTestApp.update("PMSDB", "DELETE FROM PARTITION_POLICY WHERE INDICATOR_GRP_ID = 12");
            PmsDataServiceTestApp.update("PMDataDB_1", "DROP TABLE IF EXISTS PMS_12_30_R_1, PMS_12_30_R_2");
        }
    }

    /** A closed raw table of group 11 whose data ended 40 days ago. */
    private static void oldTable(String name) throws Exception {
        // Creates the table in PMDataDB_1 and a policy row for group 11 and period 15 that began
        // 50 days ago and ended 40 days ago.
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        PmsDataServiceTestApp.update("PMDataDB_1", "CREATE TABLE " + name + " (LOGIC_ID BIGINT)");
        PmsDataServiceTestApp.update("PMSDB", "INSERT INTO PARTITION_POLICY (TABLE_NAME, DB_NAME, INDICATOR_GRP_ID, "
            + "PERIOD, TABLE_TYPE, BEGIN_TIME, END_TIME) VALUES ('" + name + "', 'PMDataDB_1', 11, 15, 1, '"
            + SQL_TIME.format(now.minusDays(50)) + "', '" + SQL_TIME.format(now.minusDays(40)) + "')");
    }

    private static int errorCode(String[] response) throws Exception {
        // Reads errorCode from the body, element 1 of the app.call result.
        return JSON.readTree(response[1]).get("errorCode").asInt();
    }

    private static List<Map<String, Object>> rows(String sql) {
        // Wraps checked exceptions so the method can be called inside waitFor lambdas.
        try {
            return PmsDataServiceTestApp.query("PMSDB", sql);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
