/*
 * Checks the resource-tree and indicator-group-detail routes against the data the shared test
 * application serves. Every assertion compares the exact JSON body, so field order and null
 * support_period values both count. One test sets the OSS_LANG system property to zh_CN to get
 * localized property labels, and clears it afterwards.
 */
package com.huawei.u2020.perfreportwebsite.service;

import static com.huawei.u2020.perfreportwebsite.PerfReportTestApp.call;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.u2020.perfreportwebsite.PerfReportTestApp;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * GET /perfreportwebsite/v1/report/getPmsResource and /getPmsResourceDetails.
 */
class ReportResourceJobTest {
    private static final String RESOURCE = "/perfreportwebsite/v1/report/getPmsResource?parentId=";

    private static final String DETAILS = "/perfreportwebsite/v1/report/getPmsResourceDetails?indicatorGrpId=";

    @BeforeAll
    static void start() throws Exception {
        PerfReportTestApp.start();
    }

    @AfterAll
    static void restore() {
        PerfReportTestApp.restoreSettings();
    }

    @Test
    void resourceTreeAndGroupDetails() throws Exception {
        // root yields the single top type 10. Parent 11 yields types 100 and 101, whose
        // support_period is a JSON array carried as a string; that is why the escaping is doubled.
        assertEquals("[{\"res_type_id\":\"10\",\"res_type_label\":\"IP Network\",\"support_period\":null}]",
            call("GET", RESOURCE + "root", null).body);
        assertEquals("[{\"res_type_id\":\"100\",\"res_type_label\":\"Interface Traffic\",\"support_period\":"
            + "\"[\\\"5m\\\",\\\"m\\\",\\\"h\\\",\\\"d\\\",\\\"w\\\",\\\"M\\\",\\\"y\\\",\\\"freeSelect\\\"]\"},"
            + "{\"res_type_id\":\"101\",\"res_type_label\":\"CPU\",\"support_period\":"
            + "\"[\\\"5m\\\",\\\"m\\\",\\\"h\\\",\\\"d\\\",\\\"w\\\",\\\"M\\\",\\\"y\\\",\\\"freeSelect\\\"]\"}]",
            call("GET", RESOURCE + "11", null).body);

        // Group 100's details list its properties and its indicators as id and label pairs.
        // Properties come in IF_NAME, NE_NAME order.
        assertEquals("{\"res_type_id\":\"100\",\"res_type_label\":\"Interface Traffic\","
            + "\"properties\":[{\"id\":\"IF_NAME\",\"label\":\"Interface\"},{\"id\":\"NE_NAME\",\"label\":\"NE Name\"}],"
            + "\"indicators\":[{\"id\":\"I1001\",\"label\":\"Inbound Rate\"},{\"id\":\"I1002\",\"label\":\"Outbound Rate\"}]}",
            call("GET", DETAILS + "100", null).body);
    }

    @Test
    void typeWithoutChildrenOrGroupsListsMembersAndBoardsThenMemberGroups() throws Exception {
        // Type 12 is expected to list member type 13 first, then board 500. Asking for 13 then
        // gives its indicator group 102.
        assertEquals("[{\"res_type_id\":\"13\",\"res_type_label\":\"BTS\",\"support_period\":null},"
            + "{\"res_type_id\":\"500\",\"res_type_label\":\"Board A\",\"support_period\":null}]",
            call("GET", RESOURCE + "12", null).body);
        assertEquals("[{\"res_type_id\":\"102\",\"res_type_label\":\"BTS KPI\",\"support_period\":"
            + "\"[\\\"5m\\\",\\\"m\\\",\\\"h\\\",\\\"d\\\",\\\"w\\\",\\\"M\\\",\\\"y\\\",\\\"freeSelect\\\"]\"}]",
            call("GET", RESOURCE + "13", null).body);
    }

    @Test
    void propertyLabelsAreChineseWhenTheSystemLanguageIs() throws Exception {
        // The application is already running, so this relies on the language being read when the
        // request is made. The finally block clears the property so the English assertions in
        // other tests still hold.
        System.setProperty("OSS_LANG", "zh_CN");
        try {
            String body = call("GET", DETAILS + "100", null).body;
            assertEquals(true, body.contains("{\"id\":\"NE_NAME\",\"label\":\"网元名称\"}"), body);
        } finally {
            System.clearProperty("OSS_LANG");
        }
    }
}
