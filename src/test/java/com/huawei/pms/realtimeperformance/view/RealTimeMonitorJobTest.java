/*
 * Runs on the shared client with the answers in /rtp. The first test jumps to one port and ticks
 * indicators in the selection dialog. It then follows the session through start, pushed values,
 * suspend, resume and stop, all matched by the session ID from the start request. The second
 * switches to answer folders where one of two ports fails and restores /rtp in a finally block.
 * RealTimeMonitorGroupFailureTest also calls the static helpers jumpToRealTimeMonitoring and
 * button.
 */
package com.huawei.pms.realtimeperformance.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.DataResultGraphPanel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYSeries;

/**
 * A jump to real-time monitoring (event 35667) lets the user choose the indicators, starts the
 * session (0x8B53) and shows the values the server pushes (QAsnRTPDataRpt) in the live window's table
 * and graph; suspend, resume and stop reach the server. Answers: src/test/resources/rtp.
 */
class RealTimeMonitorJobTest {
    @RegisterExtension
    static final RtpClient CLIENT = new RtpClient("/rtp");

    /** Sends the host's jump event for one port of NE 7, as another module does. */
    static void jumpToRealTimeMonitoring() {
        // Resource ID 7 on NE 7, which the start request below is checked to carry.
        StResource res = new StResource();
        res.setResID("7");
        res.setResName("NE-7 port 1");
        res.setNeID(7);
        res.setMainType(1);
        res.setSubType(2);
        res.setTDTName("PTN");
        RtpClient.jump(res);
    }

    /**
     * Looks only at showing buttons on the event thread and returns the first whose name matches,
     * or null.
     */
    static JButton button(java.awt.Container root, String name) throws Exception {
        return ClientHostFixture.onEdt(() -> {
            for (JButton b : ClientHostFixture.findShowing(root, JButton.class)) {
                if (name.equals(b.getName())) {
                    return b;
                }
            }
            return null;
        });
    }

    /** The current values column of the live table, one per indicator row. */
    static List<String> currentValues(RTPMonitorDetailsPanel panel) throws Exception {
        return ClientHostFixture.onEdt(() -> {
            List<String> values = new ArrayList<String>();
            JTable table = ClientHostFixture.find(panel, JTable.class);
            // No table yields an empty list; otherwise each row gives column 2 (the indicator) and
            // the last column (the current value).
            for (int r = 0; table != null && r < table.getRowCount(); r++) {
                values.add(table.getValueAt(r, 2) + "=" + table.getValueAt(r, table.getColumnCount() - 1));
            }
            return values;
        });
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void jumpStartsTheSessionAndShowsThePushedValues() throws Exception {
        // Starts after this index are this test's, whatever earlier tests sent.
        int starts = ClientHostFixture.requests(0x8b53).size();
        jumpToRealTimeMonitoring();

        SelectRTPAttributesDlg dlg = RtpClient.window(SelectRTPAttributesDlg.class);
        ClientHostFixture.onEdt(() -> {
            // Row 1 of the second showing tree; this tick is what makes the start request carry
            // indicators 101 and 102.
            RtpClient.pressRow(ClientHostFixture.findShowing(dlg, JTree.class).get(1), 1);
            return null;
        });
        JButton ok = button(dlg, "PMS_RTP_CONFIGURATION_DLG_m_oOkBtn");
        // Clicked on the event thread so the test thread can go on to wait for the start request.
        SwingUtilities.invokeLater(ok::doClick);

        JsonNode start = ClientHostFixture.request(0x8b53, starts);
        // The session starts with period 10 and one resource, 7.
        assertEquals(10, start.get("period").asInt());
        JsonNode resource = start.get("asnResourceIndiInfo").get(0);
        assertEquals("7", resource.get("resourceInfo").get("resID").asText());
        List<Integer> chosen = new ArrayList<Integer>();
        for (JsonNode indicator : resource.get("indiGrpInfolst").get(0).get("indiInfolst")) {
            chosen.add(indicator.get("indiID").asInt());
        }
        // The indicators are compared in the order the request lists them.
        assertEquals("[101, 102]", chosen.toString());

        RTPMonitorDetailsPanel panel = RtpClient.window(RTPMonitorDetailsPanel.class);
        List<String> shown = ClientHostFixture.waitFor(() -> {
            List<String> values = currentValues(panel);
            // Waits for the first value only, then compares the whole column, so 3.75 must already
            // be shown alongside it.
            return values.contains("Inbound rate(Mbit/s)=12.5") ? values : null;
        });
        assertEquals("[Inbound rate(Mbit/s)=12.5, Outbound rate(Mbit/s)=3.75]", shown.toString());
        // The graph takes the pushed values on the event thread after the table.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<Double> ys = new ArrayList<Double>();
            XYChart chart = (XYChart) ClientHostFixture.find(panel, XChartPanel.class).getChart();
            for (XYSeries s : chart.getSeriesMap().values()) {
                for (double y : s.getYData()) {
                    ys.add(y);
                }
            }
            return ys.contains(12.5) && ys.contains(3.75) ? ys : null;
        }));

        // The start request's requestID is the session ID that suspend, resume and stop must echo.
        int sessionId = start.get("requestID").asInt();
        SwingUtilities.invokeLater(button(panel, "PMS_RTP_BUTTON_PANEL_m_oSuspendBtn")::doClick);
        // Reads the first request at index 0 of the 0xD343 log, the one the suspend button sends.
        assertEquals(sessionId, ClientHostFixture.request(0xd343, 0).get("sessionID").asInt());
        SwingUtilities.invokeLater(button(panel, "PMS_RTP_BUTTON_PANEL_m_oResumeBtn")::doClick);
        assertEquals(sessionId, ClientHostFixture.request(0xd344, 0).get("sessionID").asInt());

        // Counted before closing, because closing the window is what sends the stop (0xD341).
        int stops = ClientHostFixture.requests(0xd341).size();
        ClientHostFixture.close(panel);
        assertEquals(sessionId, ClientHostFixture.request(0xd341, stops).get("sessionIDlst").get(0).asInt());
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aPageOfTwoPortsReportsTheStatusOfTheFailedPort() throws Exception {
        // The server starts ports 7 and 8 of NE 7 but reports port 8 (the lower graph of the page) failed.
        ClientHostFixture.answerWith("/rtp/window", "/rtp/partfail");
        int starts = ClientHostFixture.requests(0x8b53).size();
        RtpClient.jump(RtpClient.port(7, 7), RtpClient.port(7, 8));
        ClientHostFixture.request(0x8b53, starts);
        RTPMonitorDetailsPanel panel = RtpClient.window(RTPMonitorDetailsPanel.class);
        try {
            DataResultGraphPanel page = ClientHostFixture.waitForShown(panel, DataResultGraphPanel.class);
            // The page's current status after the partial failure is expected to be 5.
            assertEquals(5L, (long) ClientHostFixture.onEdt(page::getCurrentStatus));
        } finally {
            ClientHostFixture.close(panel);
            ClientHostFixture.answerWith("/rtp");
        }
    }
}
