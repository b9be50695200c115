/*
 * Opens the Monitor Configuration window against the default answers and checks what it asks for
 * and shows. The first test reads the latest 0x7F21 and 0x8660 requests and the first 0x7E56
 * request. It then expects 1000 rows, the first row's name, and a label reporting the total. The
 * second test switches to the client-start folder, where 0x8660 has no answer file, and runs one
 * statistics update directly. It expects the update to empty the statistics table, and restores
 * the default answers in finally.
 */
package com.huawei.pms.monitorconfiguration.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.resourcestatistics.controller.ResourceStatController;
import com.huawei.pms.mainmodule.ClientHostFixture;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JLabel;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The Monitor Configuration window from the Performance menu's command. */
class MonitorConfigWindowTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running();

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void windowShowsTreeTypeInstancesAndStatistics() throws Exception {
        SvTable table = MonitorClient.openWindow();

        // The instance table asks for the resource type chosen in the tree, one cache page at a time.
        JsonNode query = ClientHostFixture.waitFor(() -> last(ClientHostFixture.requests(0x7F21)));
        assertEquals(101, query.get("queryFlag").asInt());
        // 300 is the page size asked for, while the table below reports all 1000 rows.
        assertEquals(300, query.get("queryCommon").get("rowCount").asInt());
        assertEquals(101, ClientHostFixture.requests(0x7E56).get(0).get("resourceTypeId").asInt());
        assertEquals("101", ClientHostFixture.waitFor(() -> last(ClientHostFixture.requests(0x8660))).get("filterConditon").asText());

        assertEquals(1000, table.getRowCount());
        assertEquals("NE-1/GE-0/1/1", ClientHostFixture.onEdt(() -> String.valueOf(table.getValueAt(0, 0))));
        // Polls every label of the frame and returns the first text containing Total.
        String tip = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JLabel l : ClientHostFixture.findAll(PerfMonitorConfigFrame.getInstance(), JLabel.class)) {
                if (l.getText() != null && l.getText().contains("Total")) {
                    return l.getText();
                }
            }
            return null;
        }));
        assertTrue(tip.contains("Total: 1000"), tip);
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void statisticsWithoutAnAnswerStayEmpty() throws Exception {
        MonitorClient.openWindow();
        // Waits for the first statistics load, so the empty table below follows a non-empty one.
        JTable statistics = ClientHostFixture.first(ResourceStatController.getController().getTableView(), JTable.class);
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> statistics.getRowCount() > 0 ? Boolean.TRUE : null));
        // The server answers the statistics request (0x8660) with a bare success: no answer file.
        ClientHostFixture.answerWith("/client-start/pmserver");
        try {
            int asked = ClientHostFixture.count(0x8660);
            // As the window's worker does on each opening of the window.
            ResourceStatController.getController().updateResourceStatistics(1, false);
            // Exactly one new request means updateResourceStatistics has sent it by the time it
            // returns.
            assertEquals(asked + 1, ClientHostFixture.count(0x8660));
            assertEquals(0, (int) ClientHostFixture.onEdt(statistics::getRowCount), "the statistics are empty");
        } finally {
            // With no folders, only the default monitor answers are restored, dropping the
            // client-start ones.
            MonitorClient.answerWith();
        }
    }

    /**
     * Returns the last element, or null for an empty list, so waitFor keeps polling until a
     * request is recorded.
     */
    private static JsonNode last(List<JsonNode> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
