/*
 * Checks the threshold route when a resource type has no threshold procedure, and when its
 * procedure cannot hand back a cursor. Both tests are skipped unless the JDBC driver class loaded
 * by name is on the classpath.
 */
package com.huawei.u2020.perfreportwebsite.service;

import static com.huawei.u2020.perfreportwebsite.PerfReportTestApp.call;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.u2020.perfreportwebsite.PerfReportTestApp;
import com.huawei.u2020.perfreportwebsite.PerfReportTestApp.Response;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * GET /perfreportwebsite/v1/threshold/{resTypeId}, over the JDBC driver that the code loads by name (a stand-in
 * handing on to MariaDB); the threshold procedures themselves are not in this code.
 */
class ThresholdJobTest {
    private static final String THRESHOLD = "/perfreportwebsite/v1/threshold/";

    @BeforeAll
    static void start() throws Exception {
        PerfReportTestApp.start();
    }

    @AfterAll
    static void restore() {
        PerfReportTestApp.restoreSettings();
    }

    @Test
    void typeWithoutThresholdProcedureHasNoThresholds() throws Exception {
        assumeDriver();
        Response rsp = call("GET", THRESHOLD + "R11", null);

        assertEquals(200, rsp.status, rsp.body);
        // R11 has no R11_THRESHOLD procedure, which is expected to give an empty array rather than
        // an error.
        assertEquals("[]", rsp.body);
    }

    @Test
    void procedureThatCannotHandBackACursorIsAnError() throws Exception {
        assumeDriver();
        // R12_THRESHOLD only sets an INT OUT parameter, so no cursor can be read. The route then
        // answers 500 with "getThreshold error".
        PerfReportTestApp.sql("CREATE OR REPLACE PROCEDURE R12_THRESHOLD(OUT thresholds INT) SET thresholds = 0");
        Response rsp = call("GET", THRESHOLD + "R12", null);

        assertEquals(500, rsp.status);
        assertTrue(rsp.body.contains("getThreshold error"), rsp.body);
    }

    /**
     * The class is loaded only to test that it is there. When it is missing, the assumption marks
     * the test as skipped rather than failed.
     */
    private static void assumeDriver() {
        boolean present = true;
        try {
            Class.forName("com.huawei.gauss.jdbc.ZenithDriver");
        } catch (ClassNotFoundException e) {
            present = false;
        }
        Assumptions.assumeTrue(present, "JDBC driver stand-in com.huawei.gauss.jdbc.ZenithDriver not there");
    }
}
