/*
 * Drives the data sync of the shared application and observes its effects through count and the
 * share folder. The sync task route runs FRAME_TASK rows that were made due by setting
 * NEXT_EXEC_TIME to 0; the tests then wait for the resulting changes to TOPO_TSNODE,
 * SYNC_ERROR_LOG and the task row. Topology change messages go in over the MQ route, and a
 * customer request file in the share folder turns into a report definition that ReportDefineLoader
 * reads back. Tests that expect work switch the service active through
 * ReportVisibleLinkRegisterJobTest.setActive and set it back to "false" in finally, which
 * inactiveServiceRunsNoTask relies on.
 */
package com.huawei.u2020.perfreportwebsite.service;

import static com.huawei.u2020.perfreportwebsite.PerfReportTestApp.REMOTE;
import static com.huawei.u2020.perfreportwebsite.PerfReportTestApp.call;
import static com.huawei.u2020.perfreportwebsite.PerfReportTestApp.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.u2020.perfreportwebsite.PerfReportTestApp;
import com.huawei.u2020.perfreportwebsite.report.business.ReportDefineLoader;
import com.huawei.u2020.perfreportwebsite.report.model.ReportDefine;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * POST /perfreportwebsite/v1/iwebDataSyncTask and what DataSyncManager starts: the topology MQ consumer and the
 * folder watchers; ReportDefineLoader.
 */
class DataSyncJobTest {
    private static final String SYNC = "/perfreportwebsite/v1/iwebDataSyncTask";

    /**
     * WHERE condition that picks the topology sync task's row.
     */
    private static final String TOPO_TASK = "NAME = 'topo.data.sync.task.name' AND TYPE = 'topo.data.sync.task.type'";

    @BeforeAll
    static void start() throws Exception {
        PerfReportTestApp.start();
    }

    @AfterAll
    static void restore() {
        PerfReportTestApp.restoreSettings();
    }

    @Test
    void syncTaskCopiesTheTopologyAndDropsNodesNoLongerThere() throws Exception {
        ReportVisibleLinkRegisterJobTest.setActive("true");
        try {
            // Node 999 stands for a node the topology no longer has, and NEXT_EXEC_TIME 0 makes
            // the task due now.
            PerfReportTestApp.sql("DELETE FROM TOPO_TSNODE", "INSERT INTO TOPO_TSNODE (OBJ_ID, LABEL) VALUES (999, 'gone')",
                "UPDATE FRAME_TASK SET NEXT_EXEC_TIME = 0 WHERE " + TOPO_TASK);
            // A single page of two nodes marked hasNext false; R2 has no parentId.
            REMOTE.put("GET /rest/topology/v3/nodes", "{\"dataList\":[{\"objId\":201,\"label\":\"R1\",\"ipAddr\":"
                + "\"10.1.1.1\",\"parentId\":1},{\"objId\":202,\"label\":\"R2\",\"ipAddr\":\"10.1.1.2\"}],\"hasNext\":false}");

            assertEquals(200, call("POST", SYNC, null).status);

            // The run counts as done when the task row shows EXEC_CODE '0' with a LAST_EXEC_TIME
            // and the table holds exactly the two fetched nodes.
            PerfReportTestApp.waitFor(() -> count("SELECT COUNT(*) FROM FRAME_TASK WHERE EXEC_CODE = '0' AND "
                + "LAST_EXEC_TIME IS NOT NULL AND " + TOPO_TASK) == 1 && count("SELECT COUNT(*) FROM TOPO_TSNODE") == 2, 20000);
            // ipAddr and parentId are stored in IP_ADDR and PARENT_ID.
            assertEquals(1, count("SELECT COUNT(*) FROM TOPO_TSNODE WHERE OBJ_ID = 201 AND LABEL = 'R1' AND "
                + "IP_ADDR = '10.1.1.1' AND PARENT_ID = 1"));
            assertEquals(0, count("SELECT COUNT(*) FROM TOPO_TSNODE WHERE OBJ_ID = 999"));
            // After the run the task's next time lies in the future, so it is not run again at
            // once.
            assertEquals(1, count("SELECT COUNT(*) FROM FRAME_TASK WHERE NEXT_EXEC_TIME > "
                + System.currentTimeMillis() + " AND " + TOPO_TASK));
        } finally {
            ReportVisibleLinkRegisterJobTest.setActive("false");
        }
    }

    @Test
    void redoTaskFetchesTheNodesOfTheErrorLogAgain() throws Exception {
        ReportVisibleLinkRegisterJobTest.setActive("true");
        try {
            // The error row names node 401 in KEY_JSON, and the redo task of the same name is made
            // due.
            PerfReportTestApp.sql("DELETE FROM SYNC_ERROR_LOG", "INSERT INTO SYNC_ERROR_LOG (TASK_NAME, LOGIC_ID, "
                + "COMPONENT_TYPE, RETRY_COUNT, TIME_STAMP, KEY_JSON) VALUES ('topo.data.sync.task.name', '401.', '', 1, "
                + "1, '{\"objId\":401}')", "UPDATE FRAME_TASK SET NEXT_EXEC_TIME = 0 WHERE NAME = "
                + "'topo.data.sync.task.name' AND TYPE = 'topo.data.sync.redo'");
            REMOTE.put("GET /rest/topology/v3/nodes", "{\"dataList\":[{\"objId\":401,\"label\":\"R4\"}],"
                + "\"hasNext\":false}");

            assertEquals(200, call("POST", SYNC, null).status);

            // Done once the error row is gone and node 401 has been stored with its label.
            PerfReportTestApp.waitFor(() -> count("SELECT COUNT(*) FROM SYNC_ERROR_LOG") == 0
                && count("SELECT COUNT(*) FROM TOPO_TSNODE WHERE OBJ_ID = 401 AND LABEL = 'R4'") == 1, 20000);
            // The last topology request must carry the conditions parameter, checked in its
            // percent-encoded form.
            assertTrue(REMOTE.get("?/rest/topology/v3/nodes").contains("conditions=%5B%7B%22logOp%22%3A%22or%22"),
                REMOTE.get("?/rest/topology/v3/nodes"));
        } finally {
            ReportVisibleLinkRegisterJobTest.setActive("false");
        }
    }

    @Test
    void inactiveServiceRunsNoTask() throws Exception {
        // LAST_EXEC_TIME is reset to NULL so that any run would show.
        PerfReportTestApp.sql("UPDATE FRAME_TASK SET NEXT_EXEC_TIME = 0, LAST_EXEC_TIME = NULL WHERE " + TOPO_TASK);

        assertEquals(200, call("POST", SYNC, null).status);

        // Checked right after the answer, with no wait: the due task is still untouched.
        assertEquals(1, count("SELECT COUNT(*) FROM FRAME_TASK WHERE NEXT_EXEC_TIME = 0 AND LAST_EXEC_TIME IS NULL AND "
            + TOPO_TASK));
    }

    @Test
    void topologyMessagesAddAndDeleteNodes() throws Exception {
        ReportVisibleLinkRegisterJobTest.setActive("true");
        try {
            // changeData is itself a JSON array held in a string, so its quotes are escaped twice
            // in the Java source; the message carries "[{\"objId\":301,...}]".
            PerfReportTestApp.publish("Topo_object_change_event_topic", "{\"body\":{\"updateType\":\"add\","
                + "\"changeData\":\"[{\\\"objId\\\":301,\\\"label\\\":\\\"R3\\\"}]\"}}");
            // The message is consumed asynchronously, hence the wait of up to 25 seconds.
            PerfReportTestApp.waitFor(() -> count("SELECT COUNT(*) FROM TOPO_TSNODE WHERE OBJ_ID = 301") == 1, 25000);

            // The delete message carries only the objId.
            PerfReportTestApp.publish("Topo_object_change_event_topic", "{\"body\":{\"updateType\":\"delete\","
                + "\"changeData\":\"[{\\\"objId\\\":301}]\"}}");
            PerfReportTestApp.waitFor(() -> count("SELECT COUNT(*) FROM TOPO_TSNODE WHERE OBJ_ID = 301") == 0, 25000);
        } finally {
            ReportVisibleLinkRegisterJobTest.setActive("false");
        }
    }

    @Test
    void customerRequestFileBecomesAReportDefinitionThatTheLoaderReads() throws Exception {
        File request = new File(PerfReportTestApp.share("customer"), "req-1.json");
        File define = new File(PerfReportTestApp.share("out"), "report_query_cpu.json");
        // reportName "cpu" gives the output file name report_query_cpu.json checked below.
        FileUtils.writeStringToFile(request, "{\"reportName\":\"cpu\",\"indicatorKeys\":[\"I1001\",\"NE_NAME\"],"
            + "\"indicatorGroups\":[{\"groupId\":\"100\",\"perfGroupId\":\"100\"}],\"periods\":[\"5\"]}",
            StandardCharsets.UTF_8);
        // Done when the definition appears in share/out and the request file has been removed.
        PerfReportTestApp.waitFor(() -> define.exists() && !request.exists(), 10000);

        ReportDefineLoader loader = PerfReportTestApp.bean(ReportDefineLoader.class);
        // Refreshed explicitly so that the new file is loaded before the lookup.
        loader.refreshReportDefine();
        ReportDefine report = loader.getReportDefine("cpu");
        // Report fields keep the order of indicatorKeys.
        assertEquals("I1001", report.getReportFields().get(0).getName());
        assertEquals("NE_NAME", report.getReportFields().get(1).getName());
        assertEquals("100", report.getReportDs().get(0).getPerfDataDefine().getGroupId());
        // The written file is pretty-printed, hence " : " between key and value.
        assertTrue(FileUtils.readFileToString(define, StandardCharsets.UTF_8).contains("\"reportName\" : \"cpu\""));
    }
}
