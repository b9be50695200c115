/*
 * Publishes messages to MQ routes of the shared test application and checks what follows in the
 * database and at the fault service. Each test builds a message with publishData, posts it, then
 * polls with waitFor, because storage, the KPI copy and alarm handling happen after the route
 * replies. The alarm test reads the raise request captured by the application, takes its moi and
 * sends a manual clear carrying that value, so the two messages have to refer to the same object.
 */
package com.huawei.clouddragon.pmsdataservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * MQ PMS_HistoryPerformanceData stored as raw rows, and the background work on them (their KPI columns copied to the KPI table; a
 * threshold crossing raises an alarm at the fault service, a manual clear from MQ FMService_Forward_Alarm removes it).
 */
class PmsDataServiceMqTest {
    private static final DateTimeFormatter SQL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static PmsDataServiceTestApp app;

    @BeforeAll
    static void start() throws Exception {
        app = PmsDataServiceTestApp.get();
        app.ensureTables();
    }

    @Test
    void publishedPerformanceDataBecomesRowsAndKpis() throws Exception {
        // later than the KPI cache reset, which skips older data
        ZonedDateTime time = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES).plusMinutes(2);
        // Resource port3 with instance type 1 maps to logic id 1003 in the stored row.
        publishData("port3", 1, time, "{\"101\":\"12.5\",\"102\":\"30\",\"103\":\"7\"}");

        String stored = "SELECT NE_ID, PARTITION_ID, C101, C102, C103 FROM PMDataDB_1.PMS_11_15_R_20000 "
            + "WHERE LOGIC_ID = 1003 AND COLLECT_TIME = '" + SQL_TIME.format(time) + "'";
        assertTrue(PmsDataServiceTestApp.waitFor(90, () -> !rows(stored).isEmpty()));
        Map<String, Object> row = rows(stored).get(0);
        // NE 7 from the message is stored with partition id 7.
        assertEquals(7, ((Number) row.get("PARTITION_ID")).intValue());
        assertEquals(12.5, ((Number) row.get("C101")).doubleValue(), 1e-9);
        assertEquals(30.0, ((Number) row.get("C102")).doubleValue(), 1e-9);
        assertEquals(7.0, ((Number) row.get("C103")).doubleValue(), 1e-9);
        // Only the KPI columns are copied to this table, keyed by the same logic id and collect
        // time.
        String kpi = "SELECT C101 FROM PMSDB.PMS_500_KPI_DATA WHERE LOGIC_ID = 1003 AND COLLECT_TIME = '"
            + SQL_TIME.format(time) + "'";
        // The KPI copy is made separately from storing the raw row, so it is awaited on its own.
        assertTrue(PmsDataServiceTestApp.waitFor(30, () -> !rows(kpi).isEmpty()));
        assertEquals(12.5, ((Number) rows(kpi).get(0).get("C101")).doubleValue(), 1e-9);
    }

    @Test
    void indicatorOutsideTheGroupIsSkippedAndTheRestStored() throws Exception {
        // Three days back, 7 minutes past the hour, a time that does not clash with rows written
        // by the other tests.
        ZonedDateTime time = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS).minusDays(3).plusMinutes(7);
        // Indicator 999 is not part of group 11, so it has to be skipped without losing indicator
        // 101.
        publishData("port3", 1, time, "{\"101\":\"44\",\"999\":\"1\"}");

        String stored = "SELECT C101 FROM PMDataDB_1.PMS_11_15_R_20000 WHERE LOGIC_ID = 1003 AND COLLECT_TIME = '"
            + SQL_TIME.format(time) + "'";
        assertTrue(PmsDataServiceTestApp.waitFor(90, () -> !rows(stored).isEmpty()));
        assertEquals(44.0, ((Number) rows(stored).get(0).get("C101")).doubleValue(), 1e-9);
    }

    @Test
    void thresholdCrossingRaisesAlarmAndManualClearRemovesIt() throws Exception {
        // Two days back on the hour; resource port1 with instance type 2 maps to logic id 1001,
        // and the value 95 is expected to cross its threshold.
        ZonedDateTime time = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS).minusDays(2);
        publishData("port1", 2, time, "{\"101\":\"95\"}");

        // The raise request reaches the fault service asynchronously, so the test polls the
        // captured requests.
        assertTrue(PmsDataServiceTestApp.waitFor(90, () -> raise() != null));
        String raise = raise();
        assertTrue(raise.contains("\"alarmId\":\"4100\""), raise);
        assertTrue(raise.contains("\"nativeMoDn\":\"port1\""), raise);
        // The open threshold alarm is also recorded per logic id and indicator.
        String tca = "SELECT ALARM_LEVEL FROM PMDataDB_1.PMS_TCA_ALARM_20000 "
            + "WHERE LOGIC_ID = 1001 AND INDICATOR_ID = 101";
        assertTrue(PmsDataServiceTestApp.waitFor(30, () -> !rows(tca).isEmpty()));
        String status = "SELECT ALARM_STATUS FROM PMSDB.PMS_SV_500_MONINST WHERE LOGIC_ID = 1001";
        // The status column moves to 2 after the raise and to 8 after the clear; the test only
        // compares these values.
        assertTrue(PmsDataServiceTestApp.waitFor(30, () -> alarmStatus(status) == 2));

        // The clear has to carry the same moi the raise used, so the value is taken from the
        // captured request body.
        Matcher moi = Pattern.compile("\"moi\":\"([^\"]*)\"").matcher(raise);
        assertTrue(moi.find());
        // Category 2 with clearType 3 makes this a manual clear for the same alarm id and resource
        // as the raise.
        String clear = "[{\"alarmId\":4100,\"category\":2,\"clearType\":3,\"originSystem\":\"100\",\"nativeMoDn\":"
            + "\"port1\",\"moi\":\"" + moi.group(1) + "\"}]";
        assertEquals("200", app.call("POST", "/mq/FMService_Forward_Alarm", clear)[0]);
        // After the clear, the threshold alarm row is removed and the status changes.
        assertTrue(PmsDataServiceTestApp.waitFor(60, () -> rows(tca).isEmpty()));
        assertTrue(PmsDataServiceTestApp.waitFor(30, () -> alarmStatus(status) == 8));
    }

    private static void publishData(String resId, int instType, ZonedDateTime time, String values) throws Exception {
        // collectTime is epoch milliseconds, and NE 7 keeps the data in partition 7.
        String data = "{\"collectTime\":" + time.toInstant().toEpochMilli() + ",\"neID\":7,\"period\":900,"
            + "\"indiGroupID\":11,\"resID\":\"" + resId + "\",\"instType\":" + instType + ",\"indiValue\":" + values
            + "}";
        // The record is embedded as a string inside the jsonString array, so its quotes are
        // escaped as \".
        String message = "[{\"resspecId\":500,\"jsonString\":[\"" + data.replace("\"", "\\\"") + "\"]}]";
        assertEquals("200", app.call("POST", "/mq/PMS_HistoryPerformanceData", message)[0]);
    }

    private static String raise() {
        // Returns the first captured request containing category 1, or null while none has
        // arrived, which waitFor treats as not yet.
        return PmsDataServiceTestApp.alarmRequests().stream().filter(body -> body.contains("\"category\":1")).findFirst().orElse(null);
    }

    private static int alarmStatus(String sql) {
        List<Map<String, Object>> result = rows(sql);
        // Returns -1 when no row exists yet, so waitFor keeps polling instead of failing on an
        // empty result.
        return result.isEmpty() ? -1 : ((Number) result.get(0).get("ALARM_STATUS")).intValue();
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
