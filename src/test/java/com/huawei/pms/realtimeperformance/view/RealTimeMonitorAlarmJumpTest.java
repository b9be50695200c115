/*
 * Delivers an alarm payload through the web-socket handler. It then follows that alarm through the
 * resource lookup request, the session start request and the legend of the monitoring window. Both
 * request logs are counted before delivery, so only the requests this delivery causes are read.
 */
package com.huawei.pms.realtimeperformance.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.huawei.u2000.framework.websocket.messaging.WebSocketProxyImpl;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Real-time monitoring from an alarm (the web-socket request "alarmToRTP", as the host delivers it): the alarm's
 * resource is looked up (0x7FCE) and monitored by the alarm's indicator. Answers:
 * src/test/resources/rtp/alarm.
 */
class RealTimeMonitorAlarmJumpTest {
    @RegisterExtension
    static final RtpClient CLIENT = new RtpClient("/rtp/alarm");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void alarmJumpMonitorsTheAlarmsResource() throws Exception {
        int lookups = ClientHostFixture.requests(0x7fce).size();
        int starts = ClientHostFixture.requests(0x8b53).size();
        // The data field is itself a JSON string, so it is escaped twice: one alarm with fdn 7 and
        // moi naming indicator 101.
        String alarms = "{\"data\":\"[{\\\"fdn\\\":\\\"7\\\",\\\"moi\\\":\\\"Indicator ID=101\\\"}]\"}";
        // Delivered on the event thread, as the host does, while the test thread waits for the
        // requests.
        SwingUtilities.invokeLater(
                () -> WebSocketProxyImpl.getInstance().getMsgHandlerManager().deliver("alarmToRTP", alarms));
        JsonNode lookup = ClientHostFixture.request(0x7fce, lookups).get("resourceIndicatorList").get(0);
        assertEquals("7:101", lookup.get("strResId").asText() + ":" + lookup.get("indicatorId").asInt());
        JsonNode start = ClientHostFixture.request(0x8b53, starts);
        List<String> sent = RtpClient.started(start);
        // A start with any indicator other than 101 would make this list longer than one pair.
        assertEquals("[7:101]", sent.toString(), "the alarm's indicator only");
        RTPMonitorDetailsPanel panel = RtpClient.window(RTPMonitorDetailsPanel.class);
        // The window can open before the pushed value arrives, so the legend is polled until 12.5
        // appears.
        List<String> shown = ClientHostFixture.waitFor(() -> {
            List<String> rows = RtpClient.legendRows(panel);
            return rows.toString().contains("12.5") ? rows : null;
        });
        assertEquals("[Inbound rate(Mbit/s)=12.5]", shown.toString());
        // Closing the window leaves the shared client without it for the next test class.
        ClientHostFixture.close(panel);
    }
}
