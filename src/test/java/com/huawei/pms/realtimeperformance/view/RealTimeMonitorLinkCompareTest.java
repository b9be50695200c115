/*
 * Builds the link-comparison event by hand from one inbound/outbound port pair and a group label,
 * and sends it on the event thread. It then checks the start request's resource:indicator pairs
 * and the legend of the monitoring window. The start log is counted just before sending, so only
 * this jump's start is read.
 */
package com.huawei.pms.realtimeperformance.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.util.IStResourceListContainer;
import com.huawei.pms.common.util.IStResourcePair;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Real-time monitoring from the link traffic comparison jump (event 11536403): the link's two ends are monitored in
 * one session, the inbound end by its inbound traffic (487) and the outbound end by its outbound
 * traffic (486). Answers: src/test/resources/rtp/link.
 */
class RealTimeMonitorLinkCompareTest {
    @RegisterExtension
    static final RtpClient CLIENT = new RtpClient("/rtp/link");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void linkJumpMonitorsTheTrafficOfBothEnds() throws Exception {
        // Port 11 on NE 7 is the inbound end and port 12 on NE 8 the outbound end; their resource
        // IDs 11 and 12 lead the pairs checked below.
        StResource in = RtpClient.port(7, 11);
        StResource out = RtpClient.port(8, 12);
        List<IStResourcePair> pairs = new ArrayList<IStResourcePair>();
        // One pair whose two getters return the ports above.
        pairs.add(new IStResourcePair() {
            public StResource getInboundInterface() {
                return in;
            }

            public StResource getOutboundInterface() {
                return out;
            }
        });
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = 11536403;
        // The event data gives the pair list and the label of the group.
        msg.data = new IStResourceListContainer() {
            public List<IStResourcePair> getStResourceList() {
                return pairs;
            }

            public String getGroupLabel() {
                return "Trunk NE-7 to NE-8";
            }
        };
        msg.sendModule = "framework";
        int starts = ClientHostFixture.requests(0x8b53).size();
        // Sent on the event thread, like RtpClient.jump, leaving the test thread to wait for the
        // start request.
        SwingUtilities.invokeLater(() -> Main.instance().getModuleManager().sendEvent("pms", msg));

        JsonNode start = ClientHostFixture.request(0x8b53, starts);
        List<String> sent = RtpClient.started(start);
        // The inbound end comes first with 487, then the outbound end with 486, all in one
        // session.
        assertEquals("[11:487, 12:486]", sent.toString());
        RTPMonitorDetailsPanel panel = RtpClient.window(RTPMonitorDetailsPanel.class);
        List<String> shown = ClientHostFixture.waitFor(() -> {
            List<String> rows = RtpClient.legendRows(panel);
            // Waits until both rows exist and the second no longer ends in --, so both ends show a
            // value.
            return rows.size() == 2 && !rows.get(1).endsWith("--") ? rows : null;
        });
        // Each legend row is named by the port's resource name and its indicator.
        assertEquals("[NE-7 port 11-Inbound traffic(Mbit/s)=41.5, NE-8 port 12-Outbound traffic(Mbit/s)=39.75]",
                shown.toString());
        // Closing the window leaves the shared client without it for later test classes.
        ClientHostFixture.close(panel);
    }
}
