/*
 * Drives the Monitor Configuration client through one popup-menu item and checks both the requests
 * that item sends and the values its window then shows. Request counts are taken before the click
 * so that later lookups read only requests caused by the click. The session request is split into
 * its resource ID and indicator IDs. The window's legends are then polled on the event thread
 * until the pushed values appear.
 */
package com.huawei.pms.realtimeperformance.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.LegendPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.RTPGraphPanel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Real-time monitoring from the instance popup of Monitor Configuration: Real-time Monitor asks for the instance's
 * resources (0x7E16), starts their session (0x8B53) and shows the pushed values. Answers: the
 * monitor window's (src/test/resources/monitor/pmserver) with those of src/test/resources/rtp/popup
 * laid over them.
 */
class RealTimeMonitorPopupTest {
    /**
     * The extension runs one client for the whole class, with the answers under /rtp/popup.
     */
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("/rtp/popup");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void popupStartsTheSessionOfTheInstancesResources() throws Exception {
        SvTable table = MonitorClient.openWindow(0, 0);
        // Counting the requests already recorded makes request(0x7e16, asked) return the first
        // query sent after the click, not one sent while the window opened.
        int asked = ClientHostFixture.requests(0x7e16).size();
        int starts = ClientHostFixture.requests(0x8b53).size();
        MonitorClient.choosePopupItem(table, "RealtimeMonitorPopupMenu");
        // The first resource query after the click must ask for resource type 101.
        assertEquals(101, ClientHostFixture.request(0x7e16, asked).get("resTypeID").asInt());
        JsonNode start = ClientHostFixture.request(0x8b53, starts);
        // Only the first resource entry and its first indicator group are checked; indicator IDs
        // are collected in request order.
        JsonNode resource = start.get("asnResourceIndiInfo").get(0);
        assertEquals("1001", resource.get("resourceInfo").get("resID").asText());
        List<Integer> indicators = new ArrayList<Integer>();
        for (JsonNode indicator : resource.get("indiGrpInfolst").get(0).get("indiInfolst")) {
            indicators.add(indicator.get("indiID").asInt());
        }
        assertEquals("[1001, 1002]", indicators.toString());
        RTPMonitorDetailsPanel panel = RtpClient.window(RTPMonitorDetailsPanel.class);
        // Legend values arrive asynchronously, so the read is repeated. A null result keeps
        // waitFor polling, and onEdt reads the Swing components on the event thread.
        List<String> shown = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<String> values = new ArrayList<String>();
            for (RTPGraphPanel graph : ClientHostFixture.findShowing(panel, RTPGraphPanel.class)) {
                JTable legend = ClientHostFixture.find(ClientHostFixture.find(graph, LegendPanel.class), JTable.class);
                // A graph may not have its legend table yet; the null check ends that graph's loop
                // instead of throwing.
                for (int r = 0; legend != null && r < legend.getRowCount(); r++) {
                    // Column 2 gives the indicator name and the last column the current value, so
                    // a row reads like "NE-1/GE-0/1/1: Inbound rate(bit/s)=812.5".
                    values.add(graph.getStResource().getResName() + ": " + legend.getValueAt(r, 2) + "="
                            + legend.getValueAt(r, legend.getColumnCount() - 1));
                }
            }
            // Until the inbound value 812.5 has arrived, the partial list is discarded and the
            // poll goes on.
            return values.toString().contains("812.5") ? values : null;
        }));
        assertEquals("[NE-1/GE-0/1/1: Inbound rate(bit/s)=812.5, NE-1/GE-0/1/1: Outbound rate(bit/s)=64.25]", shown.toString());
        // The window is closed so that it does not stay open on the shared client.
        ClientHostFixture.close(panel);
    }
}
