/*
 * Checks two parts of the topology view: choosing the user's resource types and listing the
 * unmonitored resources of a subnet. start sets host.network to a bundled network file and opens
 * Monitor Configuration once, before both tests, so both run against the same frame and the
 * requests it has already sent. Each test reads requests by code: the count taken before an action
 * is passed to nextRequest so only later requests are checked. ids pulls numeric ids out of a
 * request list. Components are fetched on the event thread and waited for with waitFor, which
 * keeps polling while its supplier returns null.
 */
package com.huawei.pms.topoviewmanagement.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The topology view of Monitor Configuration: the user's resource types and the unmonitored resources. */
class TopologyViewTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("/monitor2/pmserver", "/monitor2/topo");

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("host.network", new File(TopologyViewTest.class.getResource("/monitor2/network.json").toURI()).getAbsolutePath());
        ClientHostFixture.onEdt(() -> {
            PerfModule.getInstance().monitorConfiguration();
            return null;
        });
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void userChoosesResourceTypesOfTheView() throws Exception {
        // Index 0 checks the first request of this code, sent when the module opened, and expects
        // it for user 1.
        assertEquals(1, ClientHostFixture.nextRequest(0x88DC, 0).get("userId").asInt());
        // The button panel appears only after the frame has loaded, so it is waited for rather
        // than looked up once.
        PerfTopoViewResTypeButtonPanel types = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.first(PerfMonitorConfigFrame.getInstance(), PerfTopoViewResTypeButtonPanel.class)));
        ClientHostFixture.press(types, "...");
        PerfTopoViewResourceSelectDlg dialog = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), PerfTopoViewResourceSelectDlg.class);
        // The user adds Board CPU from the resource-type tree to the chosen types and confirms.
        ClientHostFixture.onEdt(() -> ClientHostFixture.selectTreeRow(ClientHostFixture.first(dialog, JTree.class), "Board CPU"));
        // The select-one button moves the highlighted tree row into the chosen types; the count is
        // taken after it so only the request sent by OK is checked.
        ClientHostFixture.press(dialog, "PMS_TOPOVIEW_OBJECTSELECT_PANEL_m_oSelectOneButton");
        int sets = ClientHostFixture.requests(0x88DD).size();
        ClientHostFixture.press(dialog, "OKButton");
        JsonNode request = ClientHostFixture.nextRequest(0x88DD, sets);
        assertEquals(1, request.get("userId").asInt());
        // The request lists both type ids in this order, read by ids from resTypeId, and its first
        // entry is flagged as the default.
        assertEquals("[101, 102]", ids(request.get("resTypeIdList")).toString());
        assertEquals(true, request.get("resTypeIdList").get(0).get("defaultValue").asBoolean());
        // The new type counts as added only once a label with its name shows in the button panel.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.findAll(types, JLabel.class).stream()
                .anyMatch(l -> "Board CPU".equals(l.getText())) ? Boolean.TRUE : null));
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void unmonitoredResourcesOfTheTypeAreListed() throws Exception {
        JComboBox<?> monitorType = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.named(PerfMonitorConfigFrame.getInstance(),
                JComboBox.class, "com.huawei.pms.topoviewmanagement.view.PerfTopoViewMultiQueryPanel.comboMonitorType")));
        // The user picks the Beijing subnet in the topology tree and asks for its unmonitored resources.
        ClientHostFixture.onEdt(() -> ClientHostFixture.selectTreeRow(ClientHostFixture.first(TopoViewTreePanel.getInstance(), JTree.class), "Beijing"));
        // Taken after the subnet is selected, so the request checked is the one the combo box
        // change sends.
        int before = ClientHostFixture.requests(0x88C8).size();
        ClientHostFixture.onEdt(() -> {
            monitorType.setSelectedIndex(1);
            return null;
        });
        JsonNode request = ClientHostFixture.nextRequest(0x88C8, before);
        assertEquals(101, request.get("resTypeId").asInt());
        // A TreeSet makes the check ignore order and duplicates; these entries have no resTypeId,
        // so ids reads neID.
        assertEquals("[1, 2]", new java.util.TreeSet<Integer>(ids(request.get("deviceList"))).toString());
        // The unmonitored resources of the answer fill the view's table.
        JTable resources = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            // Only a showing table panel with both answered rows is accepted, so a panel that is
            // hidden or still empty keeps the wait going.
            for (PerfTopoViewUnMonitorTablePanel t : ClientHostFixture.findAll(PerfMonitorConfigFrame.getInstance(), PerfTopoViewUnMonitorTablePanel.class)) {
                if (t.isShowing() && t.getRowCount() == 2) {
                    return t;
                }
            }
            return null;
        }));
        // The column is found by its identifier in the column model, so the test holds whatever
        // the column order.
        int name = ClientHostFixture.onEdt(() -> resources.getColumnModel().getColumnIndex("RES_NAME"));
        assertEquals("NE-1/GE-0/1/3", ClientHostFixture.onEdt(() -> String.valueOf(resources.getValueAt(0, name))));
        assertEquals("NE-2/GE-0/2/2", ClientHostFixture.onEdt(() -> String.valueOf(resources.getValueAt(1, name))));
    }

    private static java.util.List<Integer> ids(JsonNode list) {
        java.util.List<Integer> ids = new java.util.ArrayList<Integer>();
        // Each entry gives resTypeId when present and neID otherwise, so one helper reads both
        // resource-type lists and device lists.
        for (JsonNode n : list) {
            ids.add(n.has("resTypeId") ? n.get("resTypeId").asInt() : n.get("neID").asInt());
        }
        return ids;
    }
}
