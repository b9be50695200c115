/*
 * Exercises the history-data and threshold routes against procedures created in the test database,
 * and the check on a route parameter. The one-time setup starts the shared test application. It
 * then creates TEST_TRAFFIC with three rows and the procedure p_TestTraffic. That procedure counts
 * every row into its OUT parameter total, then runs a query assembled from the column list, filter
 * text and order/range text it is handed. The history test calls it directly, then again with the
 * COMM_CONFIG async flag switched on. The threshold test creates its own table and procedure.
 * Settings are restored once all tests have run.
 */
package com.huawei.u2020.perfreportwebsite.service;

import static com.huawei.u2020.perfreportwebsite.PerfReportTestApp.call;
import static com.huawei.u2020.perfreportwebsite.PerfReportTestApp.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.u2020.perfreportwebsite.PerfReportTestApp;
import com.huawei.u2020.perfreportwebsite.PerfReportTestApp.Response;

import java.io.IOException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * History data and thresholds over report procedures that a user writes in MariaDB (rows as the call's result set, where the vendor's
 * hand them in a cursor parameter), and the constraints on the routes' parameters.
 */
class ReportProcedureJobTest {
    private static final String HISTORY = "/perfreportwebsite/v1/historydata/datas";

    /**
     * The procedure name goes in as the type. The request asks for two columns ordered by TRAFFIC
     * descending, range 1 to 2, over a window of 3,600,000 ms. With TRAFFIC values 10, 20.5 and
     * 30, only the two largest rows should come back.
     */
    private static final String REQUEST = "{\"type\":\"p_TestTraffic\",\"startTime\":1700000000000,"
        + "\"endTime\":1700003600000,\"period\":300,\"commonData\":[\"NE_NAME\",\"TRAFFIC\"],"
        + "\"order\":{\"name\":\"TRAFFIC\",\"type\":\"desc\"},\"range\":{\"start\":1,\"end\":2}}";

    /**
     * Expected order is NE-3 then NE-2. TRAFFIC is a DOUBLE, so the stored 30 is printed as 30.0.
     */
    private static final String ROWS = "\"resultSet\":[{\"NE_NAME\":\"NE-3\",\"TRAFFIC\":30.0},"
        + "{\"NE_NAME\":\"NE-2\",\"TRAFFIC\":20.5}]";

    @BeforeAll
    static void start() throws Exception {
        PerfReportTestApp.start();
        // CREATE OR REPLACE lets the setup run again on a database that already holds these
        // objects. The procedure fills total before the paged query runs, so total stays 3 while
        // only 2 rows are returned.
        sql("CREATE OR REPLACE TABLE TEST_TRAFFIC (NE_NAME VARCHAR(64), TRAFFIC DOUBLE)",
            "INSERT INTO TEST_TRAFFIC VALUES ('NE-1', 10), ('NE-2', 20.5), ('NE-3', 30)",
            "CREATE OR REPLACE PROCEDURE p_TestTraffic(zoneOffset INT, startTime BIGINT, endTime BIGINT, period BIGINT,"
                + " cols TEXT, filterSql TEXT, orderRange TEXT, OUT total INT) BEGIN"
                + " SELECT COUNT(*) INTO total FROM TEST_TRAFFIC;"
                + " SET @q = CONCAT('SELECT ', cols, ' FROM TEST_TRAFFIC ', filterSql, ' ', orderRange);"
                + " PREPARE s FROM @q; EXECUTE s; DEALLOCATE PREPARE s; END");
    }

    @AfterAll
    static void restore() {
        PerfReportTestApp.restoreSettings();
    }

    @Test
    void historyDataGivesTheRowsOfTheTypesProcedureSyncAndThroughTheAsyncQueue() throws Exception {
        Response rsp = call("POST", HISTORY, REQUEST);
        assertEquals(200, rsp.status, rsp.body);
        assertTrue(rsp.body.contains(ROWS) && rsp.body.contains("\"total\":3"), rsp.body);

        // With the flag on, the same request answers 202 and queues the work. The finally block
        // switches the flag back off so later requests are answered synchronously.
        sql("UPDATE COMM_CONFIG SET FIELD_VALUE = 'true' WHERE CFG_KEY = 'nce.perf.report.async'");
        try {
            Response queued = call("POST", HISTORY, REQUEST);
            assertEquals(202, queued.status);
            Response[] done = new Response[1];
            PerfReportTestApp.waitFor(() -> {
                try {
                    // Each poll repeats the request carrying the iwebRequestKey header from the
                    // 202 answer. Polling stops at the first status other than 202, or after 20000
                    // ms. The lambda cannot throw IOException, hence the wrapping.
                    done[0] = call("POST", HISTORY, REQUEST, "iwebRequestKey", queued.header("iwebRequestKey"));
                    return done[0].status != 202;
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }, 20000);
            assertEquals(200, done[0].status);
            assertTrue(done[0].body.contains(ROWS) && done[0].body.contains("\"total\":3"), done[0].body);
        } finally {
            sql("UPDATE COMM_CONFIG SET FIELD_VALUE = 'false' WHERE CFG_KEY = 'nce.perf.report.async'");
        }
    }

    @Test
    void thresholdGivesOneEntryPerIndicatorOfEachRowOfTheProcedure() throws Exception {
        // The GET for RT1 is expected to read RT1_THRESHOLD. In each row, templdateId names the
        // template, compareLogic_CPU holds the comparison for the CPU indicator, and CPU holds its
        // limit.
        sql("CREATE OR REPLACE TABLE TEST_LIMITS (ID VARCHAR(8), LOGIC INT, CPU_LIMIT DOUBLE)",
            "INSERT INTO TEST_LIMITS VALUES ('T1', 1, 80), ('T2', 2, 95.5)",
            "CREATE OR REPLACE PROCEDURE RT1_THRESHOLD()"
                + " SELECT ID AS templdateId, LOGIC AS compareLogic_CPU, CPU_LIMIT AS CPU FROM TEST_LIMITS ORDER BY ID");

        Response rsp = call("GET", "/perfreportwebsite/v1/threshold/RT1", null);

        assertEquals(200, rsp.status, rsp.body);
        // The pattern expects one array entry per row, in ID order. T1 should carry compareLogic 1
        // and raiseValue "80.0"; T2 should carry 2 and "95.5". The limit comes back as text.
        assertTrue(rsp.body.matches("\\[\\{\"indicatorId\":\"CPU\",\"resourceTypeId\":\"RT1\",.*\"compareLogic\":1,.*"
            + "\"templdateId\":\"T1\",.*\"raiseValue\":\"80.0\".*\\},\\{.*\"compareLogic\":2,.*\"templdateId\":\"T2\","
            + ".*\"raiseValue\":\"95.5\".*\\}]"), rsp.body);
    }

    @Test
    void parameterThatBreaksItsConstraintIsABadRequest() throws Exception {
        // rt.router should break the pattern constraint on the path parameter, which gives 400
        // with a message containing "must match".
        Response rsp = call("GET", "/perfreportwebsite/v1/threshold/rt.router", null);

        assertEquals(400, rsp.status);
        assertTrue(rsp.body.contains("must match"), rsp.body);
    }
}
