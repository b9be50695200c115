package com.huawei.pms.realtimeperformance.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.util.IStResourceListContainer;
import com.huawei.pms.common.util.IStResourcePair;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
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
 * C15 from the link traffic comparison jump (event 11536403): the link's two ends are monitored in
 * one session, the inbound end by its inbound traffic (487) and the outbound end by its outbound
 * traffic (486). Answers: src/test/resources/rtp/link.
 */
class RealTimeMonitorLinkCompareTest {
    @BeforeAll
    static void start() throws Exception {
        RtpClient.open("/rtp/link");
    }

    @AfterAll
    static void restore() {
        RtpClient.close();
    }

    private static StResource port(int ne, int port) {
        StResource res = new StResource();
        res.setResID(String.valueOf(port));
        res.setResName("NE-" + ne + " port " + port);
        res.setNeID(ne);
        res.setMainType(1);
        res.setSubType(2);
        res.setTDTName("PTN");
        return res;
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void linkJumpMonitorsTheTrafficOfBothEnds() throws Exception {
        StResource in = port(7, 11);
        StResource out = port(8, 12);
        List<IStResourcePair> pairs = new ArrayList<IStResourcePair>();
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
        msg.data = new IStResourceListContainer() {
            public List<IStResourcePair> getStResourceList() {
                return pairs;
            }

            public String getGroupLabel() {
                return "Trunk NE-7 to NE-8";
            }
        };
        msg.sendModule = "framework";
        int starts = RtpClient.requests(0x8b53).size();
        SwingUtilities.invokeLater(() -> Main.instance().getModuleManager().sendEvent("pms", msg));

        JsonNode start = RtpClient.request(0x8b53, starts);
        List<String> sent = new ArrayList<String>();
        for (JsonNode res : start.get("asnResourceIndiInfo")) {
            for (JsonNode indicator : res.get("indiGrpInfolst").get(0).get("indiInfolst")) {
                sent.add(res.get("resourceInfo").get("resID").asText() + ":" + indicator.get("indiID").asInt());
            }
        }
        assertEquals("[11:487, 12:486]", sent.toString());
        RTPMonitorDetailsPanel panel = RtpClient.window(RTPMonitorDetailsPanel.class);
        List<String> shown = RtpClient.waitFor(() -> RtpClient.onEdt(() -> {
            JTable legend = RtpClient.find(panel, JTable.class);
            List<String> rows = new ArrayList<String>();
            for (int r = 0; legend != null && r < legend.getRowCount(); r++) {
                rows.add(legend.getValueAt(r, 2) + "=" + legend.getValueAt(r, 5));
            }
            return rows.size() == 2 && !rows.get(1).endsWith("--") ? rows : null;
        }));
        assertEquals("[NE-7 port 11-Inbound traffic(Mbit/s)=41.5, NE-8 port 12-Outbound traffic(Mbit/s)=39.75]",
                shown.toString());
        RtpClient.onEdt(() -> {
            panel.doDefaultCloseAction();
            return null;
        });
    }
}
