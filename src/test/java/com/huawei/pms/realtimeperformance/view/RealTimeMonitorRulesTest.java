/*
 * Each test starts its own session through startSession, checks one rule on the start request it
 * caused or on the live window, and then closes that window. The start request is passed back
 * through a list argument, because startSession already returns the window. Counts of recorded
 * requests are taken before each action, so that only the requests it caused are read.
 */
package com.huawei.pms.realtimeperformance.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.swimap.iview.framework.util.FrameworkUtilities;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The rules real-time monitoring rests on: at most 20 indicators a resource, refresh periods from 5 s
 * to 1 min for a PTN port, and a closed window stops its session. The server of
 * src/test/resources/rtp/rules offers 22 indicators, all enabled by default.
 */
class RealTimeMonitorRulesTest {
    /**
     * One client for the class, answered from /rtp/rules.
     */
    @RegisterExtension
    static final RtpClient CLIENT = new RtpClient("/rtp/rules");

    /** Starts a session by the jump and answers its start request, the live window and its start. */
    private static RTPMonitorDetailsPanel startSession(List<JsonNode> start) throws Exception {
        // Taken before the jump so that the start request read below is the one this jump caused.
        int starts = ClientHostFixture.requests(0x8b53).size();
        RealTimeMonitorJobTest.jumpToRealTimeMonitoring();
        // The start request is added to the caller's list, and the live window is returned.
        start.add(ClientHostFixture.request(0x8b53, starts));
        return RtpClient.window(RTPMonitorDetailsPanel.class);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void onlyTheFirstTwentyIndicatorsAreMonitored() throws Exception {
        List<JsonNode> start = new ArrayList<JsonNode>();
        RTPMonitorDetailsPanel panel = startSession(start);
        // The indicator list of the first group of the first resource in the start request.
        JsonNode indicators = start.get(0).get("asnResourceIndiInfo").get(0).get("indiGrpInfolst").get(0).get("indiInfolst");
        // Of the 22 indicators offered, only the first twenty are requested, in order: IDs 201 to
        // 220.
        assertEquals(20, indicators.size());
        assertEquals(201, indicators.get(0).get("indiID").asInt());
        assertEquals(220, indicators.get(19).get("indiID").asInt());
        ClientHostFixture.close(panel);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void refreshPeriodRunsFromFiveSecondsToOneMinute() throws Exception {
        List<JsonNode> start = new ArrayList<JsonNode>();
        RTPMonitorDetailsPanel panel = startSession(start);
        // A new session starts with a period of 10.
        assertEquals(10, start.get(0).get("period").asInt());
        @SuppressWarnings("unchecked")
        JComboBox<Object> periods = ClientHostFixture.onEdt(() -> {
            for (JComboBox<?> c : ClientHostFixture.findShowing(panel, JComboBox.class)) {
                if ("PMS_RTP_BUTTON_PANEL_m_oGranularityTextField".equals(c.getName())) {
                    return (JComboBox<Object>) c;
                }
            }
            return null;
        });
        List<String> offered = ClientHostFixture.onEdt(() -> {
            List<String> codes = new ArrayList<String>();
            for (int i = 0; i < periods.getItemCount(); i++) {
                // Each item is a CodeValue whose code is the period sent to the server, so index 0
                // gives 5 and the last gives 60.
                codes.add(String.valueOf(((com.huawei.pmsutility.common.util.CodeValue) periods.getItemAt(i)).getCode()));
            }
            return codes;
        });
        assertEquals("[5, 10, 20, 30, 40, 50, 60]", offered.toString());

        int updates = ClientHostFixture.requests(0xd342).size();
        // Choosing index 0 raises a question dialog. Answering YES lets the update with period 5
        // go out for the same session.
        SwingUtilities.invokeLater(() -> periods.setSelectedIndex(0));
        ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION);
        JsonNode update = ClientHostFixture.request(0xd342, updates);
        assertEquals(5, update.get("period").asInt());
        assertEquals(start.get(0).get("requestID").asInt(), update.get("sessionID").asInt());
        ClientHostFixture.close(panel);
    }

    /** A jump to a port monitored already and to a port of another type starts a session for the second. */
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aJumpOverTwoTypesStartsTheTypeNotMonitoredYet() throws Exception {
        List<JsonNode> start = new ArrayList<JsonNode>();
        RTPMonitorDetailsPanel first = startSession(start);
        // Two descriptions of port 7 on NE 7. The second gets resource type 2002, so the two
        // differ only in type.
        StResource monitored = RtpClient.port(7, 7);
        StResource other = RtpClient.port(7, 7);
        other.setResTypeID(2002);
        int starts = ClientHostFixture.requests(0x8b53).size();
        RtpClient.jump(monitored, other);
        JsonNode second = ClientHostFixture.request(0x8b53, starts);
        // The new start carries one resource: the port already being monitored is not started
        // again.
        assertEquals(1, second.get("asnResourceIndiInfo").size());
        // The second window is whichever showing RTPMonitorDetailsPanel on the desktop is not
        // first. It is closed before first.
        ClientHostFixture.close(ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (RTPMonitorDetailsPanel p : ClientHostFixture.findShowing(
                    FrameworkUtilities.getWindowManager().getDesktopPane(), RTPMonitorDetailsPanel.class)) {
                if (p != first) {
                    return p;
                }
            }
            return null;
        })));
        ClientHostFixture.close(first);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void closingTheWindowStopsItsSession() throws Exception {
        List<JsonNode> start = new ArrayList<JsonNode>();
        RTPMonitorDetailsPanel panel = startSession(start);
        // Stop requests are counted before the close, so the read below gets the stop sent for
        // this window.
        int stops = ClientHostFixture.requests(0xd341).size();
        ClientHostFixture.close(panel);
        JsonNode stop = ClientHostFixture.request(0xd341, stops);
        // The stop must list only this session, for example "[42]" when the start's requestID is
        // 42.
        assertEquals("[" + start.get(0).get("requestID").asInt() + "]", stop.get("sessionIDlst").toString());
    }
}
