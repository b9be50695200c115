/*
 * Three checks against the one shared running service. The health route must answer 200. Start-up
 * must create the first mend reason and TCA alarm tables in PMDataDB_1, record the TCA table's
 * policy row once, and register the split and maintain cron jobs. A change of the active data
 * database in PMSDB must reach PmDataDbNameService within about two minutes. The last test
 * restores PMDataDB_1 in a finally block, so tests that run after it still use the default data
 * database.
 */
package com.huawei.clouddragon.pmsdataservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.bsp.cron.api.client.CronClient;
import com.huawei.ncepms.common.service.PmDataDbNameService;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The health check and the start-up work (cron registrations, the first TCA and mend reason tables; the
 * scheduled synchronisation of the split-table state).
 */
class PmsDataServiceStartTest {
    private static PmsDataServiceTestApp app;

    @BeforeAll
    static void start() throws Exception {
        app = PmsDataServiceTestApp.get();
    }

    @Test
    void healthCheckAnswers() throws Exception {
        assertEquals("200", app.call("GET", "/rest/pmsdataservice/v1/healthcheck", null)[0]);
    }

    @Test
    void startRegistersCronJobsAndCreatesFirstTables() throws Exception {
        // Polls for up to 60 s because start-up tables may not exist yet when the test begins; the
        // TCA table and its policy row are then checked without waiting.
        assertTrue(PmsDataServiceTestApp.waitFor(60,
            () -> PmsDataServiceTestApp.exists("PMDataDB_1", "PMS_MEND_REASON_20000")));
        assertTrue(PmsDataServiceTestApp.exists("PMDataDB_1", "PMS_TCA_ALARM_20000"));
        assertEquals(1, PmsDataServiceTestApp.query("PMSDB",
            "SELECT * FROM TCA_PARTITION_POLICY WHERE TABLE_NAME = 'PMS_TCA_ALARM_20000' AND DB_NAME = 'PMDataDB_1'")
            .size());
        // Reads CronClient's private static JOBS map by reflection and polls its keys for both job
        // names for up to 30 s.
        Field jobs = CronClient.class.getDeclaredField("JOBS");
        jobs.setAccessible(true);
        Map<?, ?> registered = (Map<?, ?>) jobs.get(null);
        assertTrue(PmsDataServiceTestApp.waitFor(30,
            () -> registered.containsKey("PMDataService-JobSplitTable")
                && registered.containsKey("PMDataService-JobMaintainTable")));
    }

    @Test
    void scheduledSyncFollowsTheActiveDataDatabase() throws Exception {
        PmDataDbNameService names = PmDataDbNameService.getInstance();
        try {
            PmsDataServiceTestApp.update("PMSDB",
                "UPDATE PMDATA_DB_PARTITION_POLICY SET ACTIVE_DB_NAME = 'PMDataDB_2'");
            // the synchronizer runs at every full minute, and checks the database once no new split is seen
            assertTrue(PmsDataServiceTestApp.waitFor(130, () -> "PMDataDB_2".equals(names.getCurrentDataDbName())));
        } finally {
            PmsDataServiceTestApp.update("PMSDB",
                "UPDATE PMDATA_DB_PARTITION_POLICY SET ACTIVE_DB_NAME = 'PMDataDB_1'");
            // Reloads the name from the database at once rather than waiting for the next
            // scheduled sync, so the assertion after the block already sees PMDataDB_1.
            names.updatePmDataDbNameFromDb();
        }
        assertEquals("PMDataDB_1", names.getCurrentDataDbName());
    }
}
