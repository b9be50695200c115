package com.huawei.pms.historydata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.u2000.framework.websocket.messaging.WebSocketProxyImpl;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JTree;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** C16: Data Query of the resources of alarms, as the fault module's web-socket jump (alarmToDataQuery) asks. */
class AlarmToDataQueryJobTest {
    @BeforeAll
    static void start() throws Exception {
        DataQueryClient.start();
    }

    @AfterAll
    static void stop() {
        DataQueryClient.stop();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theAlarmsResourcesAreQueried() throws Exception {
        int mark = DataQueryClient.mark();
        String alarms = "{\"data\":\"[{\\\"fdn\\\":\\\"NE-A/GE0/0/1\\\",\\\"moi\\\":\\\"Indicator ID=1001\\\"}]\"}";
        assertTrue(DataQueryClient.onEdt(() -> WebSocketProxyImpl.getInstance().getMsgHandlerManager().deliver("alarmToDataQuery", alarms)));
        HistoryDataBaseFrame frame = DataQueryClient.shown(HistoryDataBaseFrame.class);
        JsonNode asked = DataQueryClient.requests(mark, 0x7fce).get(0).get("resourceIndicatorList").get(0);
        assertEquals("NE-A/GE0/0/1", asked.get("strResId").asText());
        assertEquals(1001, asked.get("indicatorId").asInt(), "the alarm's indicator");
        JsonNode query = DataQueryClient.waitFor(() -> {
            List<JsonNode> sent = DataQueryClient.requests(mark, 0x7f19);
            return sent.isEmpty() ? null : sent.get(0).get("dataQueryTemplate");
        });
        assertEquals(101, query.get("dqCommonList").get(0).get("resourceList").get(0).get("logicId").asInt());
        JTree resources = DataQueryClient.named("com.huawei.pms.historydata.view.HistoryDataResourceListPanel.resourceTree", JTree.class);
        String tree = DataQueryClient.onEdt(() -> {
            StringBuilder rows = new StringBuilder();
            for (int r = 0; r < resources.getRowCount(); r++) {
                rows.append(resources.getPathForRow(r).getLastPathComponent()).append(';');
            }
            return rows.toString();
        });
        assertEquals("NEWDQ.HISTORYDATA;NE-A:GE0/0/1(15 Min);", tree, "the alarm's resource at its first granularity");
        ResourceDataXYChartPanel graph = DataQueryClient.shown(ResourceDataXYChartPanel.class);
        String values = DataQueryClient.onEdt(() -> Arrays.toString(Arrays.stream(
                graph.getChart().getSeriesMap().values().iterator().next().getYData()).filter(v -> !Double.isNaN(v)).toArray()));
        assertEquals("[41.5, 57.0]", values);
        DataQueryClient.onEdt(() -> {
            frame.dispose();
            return null;
        });
    }
}
