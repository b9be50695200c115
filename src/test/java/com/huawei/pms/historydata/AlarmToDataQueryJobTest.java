/*
 * Delivers a web-socket alarmToDataQuery message and follows what the client does with it. It
 * sends a request for the alarm's resource and indicator, then a data query template. The result
 * window then shows the resource in its tree and plots its values. Each step is read after the
 * mark, and steps whose result comes later are polled.
 */
package com.huawei.pms.historydata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.u2000.framework.websocket.messaging.WebSocketProxyImpl;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JTree;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** Data Query of the resources of alarms, as the fault module's web-socket jump (alarmToDataQuery) asks. */
@ExtendWith(DataQueryClient.class)
class AlarmToDataQueryJobTest {
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theAlarmsResourcesAreQueried() throws Exception {
        int mark = ClientHostFixture.mark();
        // The data field is itself a JSON array in a string, holding one alarm with an fdn and a
        // moi naming indicator 1001.
        String alarms = "{\"data\":\"[{\\\"fdn\\\":\\\"NE-A/GE0/0/1\\\",\\\"moi\\\":\\\"Indicator ID=1001\\\"}]\"}";
        // deliver must return true, taken as the message having been handled; it runs on the event
        // thread, where the jump opens its window.
        assertTrue(ClientHostFixture.onEdt(() -> WebSocketProxyImpl.getInstance().getMsgHandlerManager().deliver("alarmToDataQuery", alarms)));
        HistoryDataBaseFrame frame = ClientHostFixture.shown(HistoryDataBaseFrame.class);
        // The fdn becomes the resource id and the number after ID= becomes the indicator id.
        JsonNode asked = ClientHostFixture.requests(mark, 0x7fce).get(0).get("resourceIndicatorList").get(0);
        assertEquals("NE-A/GE0/0/1", asked.get("strResId").asText());
        assertEquals(1001, asked.get("indicatorId").asInt(), "the alarm's indicator");
        // The template request follows the first request's answer, so this polls until it is sent.
        JsonNode query = ClientHostFixture.waitFor(() -> {
            List<JsonNode> sent = ClientHostFixture.requests(mark, 0x7f19);
            return sent.isEmpty() ? null : sent.get(0).get("dataQueryTemplate");
        });
        // The logic id 101 is read from the first resource of the first common entry.
        assertEquals(101, query.get("dqCommonList").get(0).get("resourceList").get(0).get("logicId").asInt());
        JTree resources = ClientHostFixture.named("com.huawei.pms.historydata.view.HistoryDataResourceListPanel.resourceTree", JTree.class);
        // Each row label is followed by a semicolon, so the expected string ends with one.
        String tree = ClientHostFixture.onEdt(() -> {
            StringBuilder rows = new StringBuilder();
            for (int r = 0; r < resources.getRowCount(); r++) {
                rows.append(resources.getPathForRow(r).getLastPathComponent()).append(';');
            }
            return rows.toString();
        });
        assertEquals("NEWDQ.HISTORYDATA;NE-A:GE0/0/1(15 Min);", tree, "the alarm's resource at its first granularity");
        ResourceDataXYChartPanel graph = ClientHostFixture.shown(ResourceDataXYChartPanel.class);
        // Only the first series is read; NaN points are dropped, so only the plotted values 41.5
        // and 57.0 remain.
        String values = ClientHostFixture.onEdt(() -> Arrays.toString(Arrays.stream(
                graph.getChart().getSeriesMap().values().iterator().next().getYData()).filter(v -> !Double.isNaN(v)).toArray()));
        assertEquals("[41.5, 57.0]", values);
        ClientHostFixture.dispose(frame);
    }
}
