package com.huawei.u2020.perfreportwebsite.service;

import static com.huawei.u2020.perfreportwebsite.PerfReportTestApp.REMOTE;
import static com.huawei.u2020.perfreportwebsite.PerfReportTestApp.call;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.u2020.perfreportwebsite.PerfReportTestApp;
import com.huawei.u2020.perfreportwebsite.PerfReportTestApp.Response;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * POST /perfreportwebsite/v1/filter/datas and /historydata/datas.
 */
class HistoryDataJobTest {
    private static final String FILTER = "/perfreportwebsite/v1/filter/datas";

    private static final String HISTORY = "/perfreportwebsite/v1/historydata/datas";

    @BeforeAll
    static void start() throws Exception {
        PerfReportTestApp.start();
    }

    @AfterAll
    static void restore() {
        PerfReportTestApp.restoreSettings();
    }

    @Test
    void filterDataOfCompositeGroupIsDistinctFilteredOrderedAndPaged() throws Exception {
        // The filter keeps rows with NE_ID = 1, orders them by PORT_NAME descending and asks for
        // range 1 to 1.
        Response rsp = call("POST", FILTER, "{\"type\":\"RPTP_PORT\",\"commonData\":[\"NE_NAME\",\"PORT_NAME\"],"
            + "\"filter\":{\"criteria\":\"c1\",\"condList\":[{\"id\":\"c1\",\"name\":\"NE_ID\",\"operator\":\"=\","
            + "\"value\":\"1\"}]},\"order\":{\"name\":\"PORT_NAME\",\"type\":\"desc\"},\"range\":{\"start\":1,\"end\":1}}");

        assertEquals(200, rsp.status, rsp.body);
        // Only the first row after the descending order comes back, while total counts both
        // matching rows.
        assertTrue(rsp.body.contains("\"resultSet\":[{\"NE_NAME\":\"NE-1\",\"PORT_NAME\":\"GE0/0/2\"}]"), rsp.body);
        assertTrue(rsp.body.contains("\"total\":2"), rsp.body);
    }

    @Test
    void filterDataOfOperatorSourceKeepsOnlyTheUsersNes() throws Exception {
        REMOTE.put("POST /rest/plat/manageso/msg/getManageSO/user", "{\"iteID\":5}");
        REMOTE.put("POST /rest/plat/manageso/msg/getIterNextSOIDs", "[\"NE=1\",\"NE=3\"]");

        Response rsp = call("POST", FILTER, "{\"type\":\"p_DeviceDS\",\"commonData\":[\"NE_ID\",\"CPU\"],"
            + "\"order\":{\"name\":\"NE_ID\",\"type\":\"asc\"},\"range\":{\"start\":1,\"end\":10}}", "userId", "7");

        assertEquals(200, rsp.status, rsp.body);
        // Only the rows of NE=1 and NE=3 remain, ascending by NE_ID.
        assertTrue(rsp.body.contains("[{\"NE_ID\":1,\"CPU\":10.0},{\"NE_ID\":3,\"CPU\":30.0}]"), rsp.body);
    }

    @Test
    void filterDataRefusesAColumnThatIsNoName() throws Exception {
        // A column that carries SQL words after the name must be refused with 500.
        Response rsp = call("POST", FILTER, "{\"type\":\"RPTP_PORT\",\"commonData\":[\"NE_NAME from x\"],"
            + "\"range\":{\"start\":1,\"end\":10}}");

        assertEquals(500, rsp.status);
        assertTrue(rsp.body.contains("column not right"), rsp.body);
    }

    @Test
    void historyDataCallsTheReportProcedureOfItsType() throws Exception {
        // the vendor database's report procedures are not in this code: the call of a missing one is an error
        Response rsp = call("POST", HISTORY, "{\"type\":\"p_TrafficReport\",\"startTime\":1700000000000,"
            + "\"endTime\":1700003600000,\"period\":300,\"commonData\":[\"NE_ID\"],\"range\":{\"start\":1,\"end\":10}}");

        assertEquals(500, rsp.status);
        assertTrue(rsp.body.contains("getHistoryData error"), rsp.body);
    }

    @Test
    void historyDataRunsThroughTheAsyncQueue() throws Exception {
        // Async mode is reset to 'false' in finally, so other tests get direct answers.
        PerfReportTestApp.sql("UPDATE COMM_CONFIG SET FIELD_VALUE = 'true' WHERE CFG_KEY = 'nce.perf.report.async'");
        try {
            String request = "{\"type\":\"p_DmsPerfBizTraffic\",\"startTime\":1700000000000,\"endTime\":1700003600000,"
                + "\"period\":300,\"commonData\":[\"NE_ID\"],\"range\":{\"start\":1,\"end\":10}}";
            Response queued = call("POST", HISTORY, request);
            // 202 means the request was queued; the iwebRequestKey header names the queued task.
            assertEquals(202, queued.status);
            String key = queued.header("iwebRequestKey");
            assertNotNull(key);

            // A one-element array carries the last answer out of the lambda, since a lambda can
            // only use effectively final locals.
            Response[] done = new Response[1];
            PerfReportTestApp.waitFor(() -> {
                try {
                    // Each poll resends the same request with the key until the answer is no
                    // longer 202.
                    done[0] = call("POST", HISTORY, request, "iwebRequestKey", key);
                    return done[0].status != 202;
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }, 20000);
            // the stored procedures are not in this database: the finished task answers an empty result
            assertEquals(200, done[0].status);
            assertTrue(done[0].body.contains("\"resultSet\":[]"), done[0].body);

            // A key that names no task gives 509.
            assertEquals(509, call("POST", HISTORY, request, "iwebRequestKey", "no-such-key").status);
        } finally {
            PerfReportTestApp.sql("UPDATE COMM_CONFIG SET FIELD_VALUE = 'false' WHERE CFG_KEY = 'nce.perf.report.async'");
        }
    }
}
