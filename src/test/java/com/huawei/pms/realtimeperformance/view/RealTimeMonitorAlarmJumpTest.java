package com.huawei.pms.realtimeperformance.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.huawei.u2000.framework.websocket.messaging.WebSocketProxyImpl;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * C15 from an alarm (the web-socket request "alarmToRTP", as the host delivers it): the alarm's
 * resource is looked up (0x7FCE) and monitored by the alarm's indicator. Answers:
 * src/test/resources/rtp/alarm.
 */
class RealTimeMonitorAlarmJumpTest {
    @BeforeAll
    static void start() throws Exception {
        RtpClient.open("/rtp/alarm");
    }

    @AfterAll
    static void restore() {
        RtpClient.close();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void alarmJumpMonitorsTheAlarmsResource() throws Exception {
        int lookups = RtpClient.requests(0x7fce).size();
        int starts = RtpClient.requests(0x8b53).size();
        String alarms = "{\"data\":\"[{\\\"fdn\\\":\\\"7\\\",\\\"moi\\\":\\\"Indicator ID=101\\\"}]\"}";
        SwingUtilities.invokeLater(
                () -> WebSocketProxyImpl.getInstance().getMsgHandlerManager().deliver("alarmToRTP", alarms));
        JsonNode lookup = RtpClient.request(0x7fce, lookups).get("resourceIndicatorList").get(0);
        assertEquals("7:101", lookup.get("strResId").asText() + ":" + lookup.get("indicatorId").asInt());
        JsonNode start = RtpClient.request(0x8b53, starts);
        List<String> sent = new ArrayList<String>();
        for (JsonNode res : start.get("asnResourceIndiInfo")) {
            for (JsonNode indicator : res.get("indiGrpInfolst").get(0).get("indiInfolst")) {
                sent.add(res.get("resourceInfo").get("resID").asText() + ":" + indicator.get("indiID").asInt());
            }
        }
        assertEquals("[7:101]", sent.toString(), "the alarm's indicator only");
        RTPMonitorDetailsPanel panel = RtpClient.window(RTPMonitorDetailsPanel.class);
        List<String> shown = RtpClient.waitFor(() -> RtpClient.onEdt(() -> {
            JTable legend = RtpClient.find(panel, JTable.class);
            List<String> rows = new ArrayList<String>();
            for (int r = 0; legend != null && r < legend.getRowCount(); r++) {
                rows.add(legend.getValueAt(r, 2) + "=" + legend.getValueAt(r, 5));
            }
            return rows.toString().contains("12.5") ? rows : null;
        }));
        assertEquals("[Inbound rate(Mbit/s)=12.5]", shown.toString());
        RtpClient.onEdt(() -> {
            panel.doDefaultCloseAction();
            return null;
        });
    }
}
