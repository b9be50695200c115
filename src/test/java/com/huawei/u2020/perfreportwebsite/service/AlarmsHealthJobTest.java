package com.huawei.u2020.perfreportwebsite.service;

import static com.huawei.u2020.perfreportwebsite.PerfReportTestApp.REMOTE;
import static com.huawei.u2020.perfreportwebsite.PerfReportTestApp.call;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.u2020.perfreportwebsite.PerfReportTestApp;
import com.huawei.u2020.perfreportwebsite.PerfReportTestApp.Response;

import java.net.ServerSocket;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * GET /perfreportwebsite/v1/alarms/getAlarmsByCsn, /getalarmhelpid, /isPerformanceAlarm and /healthcheck.
 */
class AlarmsHealthJobTest {
    private static final String ALARMS = "/perfreportwebsite/v1/alarms/";

    private static final String FAULT = "/rest/fault/v1/current-alarms";

    @BeforeAll
    static void start() throws Exception {
        PerfReportTestApp.start();
    }

    @AfterAll
    static void restore() {
        PerfReportTestApp.restoreSettings();
    }

    @Test
    void alarmsRoutesAndHealthCheck() throws Exception {
        REMOTE.put("GET " + FAULT, "[{\"csn\":11,\"alarmId\":\"4097\",\"alarmName\":\"TCA\",\"severity\":2,"
            + "\"meDn\":\"NE=1\",\"unknownField\":1}]");
        Response alarms = call("GET", ALARMS + "getAlarmsByCsn?csns=11,12", null);
        assertEquals(200, alarms.status);
        // The list "11,12" reaches the fault service as repeated csns parameters, each followed by
        // "&".
        assertEquals("csns=11&csns=12&", REMOTE.get("?" + FAULT));
        assertEquals(true, alarms.body.startsWith("[{\"csn\":11,\"alarmId\":\"4097\",\"alarmName\":\"TCA\""),
            alarms.body);

        // With the alarm group id given here, the help id is built from the alarm id; the next
        // test shows another group getting "no_need_help".
        assertEquals("{\"helpid\":\"alarm_alm_4097\"}", call("GET", ALARMS + "getalarmhelpid?alarmId=4097&lang=en"
            + "&alarmGroupId=268382464&nativeMeDn=&meDn=NE%3D1&reasonId=1&alarmOrEvent=1", null).body);
        // Answers true for this pair; with 4121 in the list, the next test expects false.
        assertEquals("true", call("GET", ALARMS + "isPerformanceAlarm?alarmIdList=4097,4230", null).body);

        assertEquals(200, call("GET", "/perfreportwebsite/v1/healthcheck", null).status);
    }

    @Test
    void alarmOfAnotherGroupNeedsNoHelpAndMixedIdsAreNoPerformanceAlarms() throws Exception {
        assertEquals("{\"helpid\":\"no_need_help\"}", call("GET", ALARMS + "getalarmhelpid?alarmId=4097&lang=en"
            + "&alarmGroupId=1&nativeMeDn=&meDn=&reasonId=1&alarmOrEvent=1", null).body);
        assertEquals("false", call("GET", ALARMS + "isPerformanceAlarm?alarmIdList=4097,4121", null).body);
    }

    @Test
    void unreachableFaultServiceGivesNoAlarms() throws Exception {
        int closedPort;
        // Opening and then closing a server socket on port 0 yields a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("bsp.rest.base", "http://127.0.0.1:" + closedPort);
        try {
            Response alarms = call("GET", ALARMS + "getAlarmsByCsn?csns=11", null);
            assertEquals(200, alarms.status);
            // An unreachable fault service still gives 200, with an empty body rather than an
            // error.
            assertEquals("", alarms.body);
        } finally {
            System.clearProperty("bsp.rest.base");
        }
    }
}
