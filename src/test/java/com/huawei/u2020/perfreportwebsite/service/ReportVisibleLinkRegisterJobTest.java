/*
 * Covers the visible flag, the link-group query and report registration. The visible flag is set
 * by writing active.properties into the share folder. The test then waits for the watcher to
 * consume the file and update COMM_CONFIG. The link-group tests send filter, order and range JSON
 * and compare the exact result set. The registration tests read the JSON definition file written
 * to the share's out folder, or check that none was written.
 */
package com.huawei.u2020.perfreportwebsite.service;

import static com.huawei.u2020.perfreportwebsite.PerfReportTestApp.call;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.u2020.perfreportwebsite.PerfReportTestApp;
import com.huawei.u2020.perfreportwebsite.PerfReportTestApp.Response;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * POST /perfreportwebsite/v1/iwebreport/visible, /linkgroup/data and /report/register.
 */
class ReportVisibleLinkRegisterJobTest {
    private static final String VISIBLE = "/perfreportwebsite/v1/iwebreport/visible";

    @BeforeAll
    static void start() throws Exception {
        PerfReportTestApp.start();
    }

    @AfterAll
    static void restore() {
        PerfReportTestApp.restoreSettings();
    }

    @Test
    void visibleFlagFollowsTheActiveFileDroppedIntoTheShare() throws Exception {
        setActive("false");
        // The answer echoes the chunk indexes sent and adds isShow, taken from the active setting.
        assertEquals("{\"isShow\":false,\"chunkedColIndex\":3,\"chunkedRowIndex\":4}",
            call("POST", VISIBLE, "{\"chunkedColIndex\":3,\"chunkedRowIndex\":4}").body);

        setActive("true");
        assertEquals("{\"isShow\":true,\"chunkedColIndex\":3,\"chunkedRowIndex\":4}",
            call("POST", VISIBLE, "{\"chunkedColIndex\":3,\"chunkedRowIndex\":4}").body);
        // Resets the setting to false, leaving the shared configuration as the other tests expect.
        setActive("false");
    }

    /** Drops an active file as an operator does and waits until the watcher has taken it in. */
    static void setActive(String value) throws Exception {
        File file = new File(PerfReportTestApp.share("active"), "active.properties");
        FileUtils.writeStringToFile(file, "active=" + value + "\n", StandardCharsets.UTF_8);
        // The watcher removes the file once it has read it, so the file vanishing within 10000 ms
        // marks pickup. The COUNT then confirms that exactly one COMM_CONFIG row holds the new
        // value.
        PerfReportTestApp.waitFor(() -> !file.exists(), 10000);
        assertEquals(1, PerfReportTestApp.count("SELECT COUNT(*) FROM COMM_CONFIG WHERE CFG_KEY = "
            + "'nce.perf.report.active' AND FIELD_VALUE = '" + value + "'"));
    }

    @Test
    void linkGroupsAreFilteredOrderedAndPaged() throws Exception {
        // criteria refers to conditions by their id, here n, and each value is a quoted SQL
        // literal. Expected: only groups whose name starts with core, with g3 before g1 because
        // GROUP_ID is descending.
        Response rsp = call("POST", "/perfreportwebsite/v1/linkgroup/data", "{\"filter\":{\"criteria\":\"n\","
            + "\"condList\":[{\"id\":\"n\",\"name\":\"GROUP_NAME\",\"operator\":\"like\",\"value\":\"'core%'\"}]},"
            + "\"order\":{\"name\":\"GROUP_ID\",\"type\":\"desc\"},\"range\":{\"start\":1,\"end\":10}}");

        assertEquals("{\"resultSet\":[{\"GROUP_ID\":\"g3\",\"GROUP_NAME\":\"core backup\",\"CAFDN\":\"NE=1\","
            + "\"CZFDN\":\"NE=4\"},{\"GROUP_ID\":\"g1\",\"GROUP_NAME\":\"core links\",\"CAFDN\":\"NE=1\","
            + "\"CZFDN\":\"NE=2\"}]}", rsp.body);
    }

    @Test
    void linkGroupFilterKeepsConditionsWhoseIdsBeginAlike() throws Exception {
        // c1 is a prefix of c10. The single expected row, g3, is the only core group whose CZFDN
        // is NE=4, so it holds only if both conditions are applied under their own ids.
        Response rsp = call("POST", "/perfreportwebsite/v1/linkgroup/data", "{\"filter\":{\"criteria\":\"c1 and c10\","
            + "\"condList\":[{\"id\":\"c1\",\"name\":\"GROUP_NAME\",\"operator\":\"like\",\"value\":\"'core%'\"},"
            + "{\"id\":\"c10\",\"name\":\"CZFDN\",\"operator\":\"=\",\"value\":\"'NE=4'\"}]},"
            + "\"range\":{\"start\":1,\"end\":10}}");

        assertEquals("{\"resultSet\":[{\"GROUP_ID\":\"g3\",\"GROUP_NAME\":\"core backup\",\"CAFDN\":\"NE=1\","
            + "\"CZFDN\":\"NE=4\"}]}", rsp.body);
    }

    @Test
    void registeredReportIsWrittenAsAReportDefinitionFile() throws Exception {
        Response rsp = call("POST", "/perfreportwebsite/v1/report/register",
            "{\"reportName\":\"traffic\",\"groupId\":\"100\",\"indicatorRecords\":[\"I1001\",\"I1002\"]}");

        assertEquals("Report Register Success", rsp.body);
        // The file name is report_query_ followed by the reportName. Whitespace is stripped so the
        // checks do not depend on how the file is formatted.
        String define = FileUtils.readFileToString(new File(PerfReportTestApp.share("out"),
            "report_query_traffic.json"), StandardCharsets.UTF_8).replaceAll("\\s", "");
        // Each indicator becomes one report field with an empty formula, in the order the request
        // gave.
        assertTrue(define.contains("\"reportName\":\"traffic\",\"reportFields\":[{\"name\":\"I1001\",\"formula\":\"\"},"
            + "{\"name\":\"I1002\",\"formula\":\"\"}]"), define);
        assertTrue(define.contains("\"groupId\":\"100\",\"startTime\":\"@startTime\""), define);
    }

    @Test
    void reportWithoutIndicatorsIsRefused() throws Exception {
        Response rsp = call("POST", "/perfreportwebsite/v1/report/register",
            "{\"reportName\":\"empty\",\"groupId\":\"100\",\"indicatorRecords\":[]}");

        // An empty indicator list fails with 500, and no definition file is written for that
        // report name.
        assertEquals(500, rsp.status);
        assertTrue(rsp.body.contains("perfIndicators is null"), rsp.body);
        assertTrue(!new File(PerfReportTestApp.share("out"), "report_query_empty.json").exists());
    }
}
