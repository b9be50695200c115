package com.huawei.pms.topoviewmanagement.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorAnswers;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.swimap.iview.framework.Main;
import java.awt.Container;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C11: the topology view of Monitor Configuration: the user's resource types and the unmonitored resources. */
class TopologyViewTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
        MonitorAnswers.use("/monitor2/pmserver", "/monitor2/topo");
        System.setProperty("host.network", new File(TopologyViewTest.class.getResource("/monitor2/network.json").toURI()).getAbsolutePath());
        ClientHostFixture.onEdt(() -> {
            PerfModule.getInstance().monitorConfiguration();
            return null;
        });
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void userChoosesResourceTypesOfTheView() throws Exception {
        assertEquals(1, MonitorClient.nextRequest(0x88DC, 0).get("userId").asInt());
        PerfTopoViewResTypeButtonPanel types = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> first(PerfMonitorConfigFrame.getInstance(), PerfTopoViewResTypeButtonPanel.class)));
        AbstractButton more = ClientHostFixture.onEdt(() -> ClientHostFixture.findAll(types, AbstractButton.class).stream()
                .filter(b -> "...".equals(b.getText())).findFirst().orElse(null));
        SwingUtilities.invokeLater(more::doClick);
        PerfTopoViewResourceSelectDlg dialog = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> first(Main.instance().getWindowManager().getJFrame(), PerfTopoViewResourceSelectDlg.class)));
        // The user adds Board CPU from the resource-type tree to the chosen types and confirms.
        ClientHostFixture.onEdt(() -> {
            JTree tree = first(dialog, JTree.class);
            for (int r = 0; r < tree.getRowCount(); r++) {
                tree.expandRow(r);
            }
            for (int r = 0; r < tree.getRowCount(); r++) {
                if (String.valueOf(tree.getPathForRow(r).getLastPathComponent()).contains("Board CPU")) {
                    tree.setSelectionRow(r);
                }
            }
            return null;
        });
        press(dialog, "PMS_TOPOVIEW_OBJECTSELECT_PANEL_m_oSelectOneButton");
        int sets = ClientHostFixture.requests(0x88DD).size();
        press(dialog, "OKButton");
        JsonNode request = MonitorClient.nextRequest(0x88DD, sets);
        assertEquals(1, request.get("userId").asInt());
        assertEquals("[101, 102]", ids(request.get("resTypeIdList")).toString());
        assertEquals(true, request.get("resTypeIdList").get(0).get("defaultValue").asBoolean());
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.findAll(types, JLabel.class).stream()
                .anyMatch(l -> "Board CPU".equals(l.getText())) ? Boolean.TRUE : null));
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void unmonitoredResourcesOfTheTypeAreListed() throws Exception {
        JComboBox<?> monitorType = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JComboBox<?> c : ClientHostFixture.findAll(PerfMonitorConfigFrame.getInstance(), JComboBox.class)) {
                if ("com.huawei.pms.topoviewmanagement.view.PerfTopoViewMultiQueryPanel.comboMonitorType".equals(c.getName())) {
                    return c;
                }
            }
            return null;
        }));
        // The user picks the Beijing subnet in the topology tree and asks for its unmonitored resources.
        ClientHostFixture.onEdt(() -> {
            JTree topology = first(TopoViewTreePanel.getInstance(), JTree.class);
            for (int r = 0; r < topology.getRowCount(); r++) {
                topology.expandRow(r);
            }
            for (int r = 0; r < topology.getRowCount(); r++) {
                if (String.valueOf(topology.getPathForRow(r).getLastPathComponent()).contains("Beijing")) {
                    topology.setSelectionRow(r);
                }
            }
            return null;
        });
        int before = ClientHostFixture.requests(0x88C8).size();
        ClientHostFixture.onEdt(() -> {
            monitorType.setSelectedIndex(1);
            return null;
        });
        JsonNode request = MonitorClient.nextRequest(0x88C8, before);
        assertEquals(101, request.get("resTypeId").asInt());
        assertEquals("[1, 2]", new java.util.TreeSet<Integer>(ids(request.get("deviceList"))).toString());
        // The unmonitored resources of the answer fill the view's table.
        JTable resources = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (PerfTopoViewUnMonitorTablePanel t : ClientHostFixture.findAll(PerfMonitorConfigFrame.getInstance(), PerfTopoViewUnMonitorTablePanel.class)) {
                if (t.isShowing() && t.getRowCount() == 2) {
                    return t;
                }
            }
            return null;
        }));
        int name = ClientHostFixture.onEdt(() -> resources.getColumnModel().getColumnIndex("RES_NAME"));
        assertEquals("NE-1/GE-0/1/3", ClientHostFixture.onEdt(() -> String.valueOf(resources.getValueAt(0, name))));
        assertEquals("NE-2/GE-0/2/2", ClientHostFixture.onEdt(() -> String.valueOf(resources.getValueAt(1, name))));
    }

    private static java.util.List<Integer> ids(JsonNode list) {
        java.util.List<Integer> ids = new java.util.ArrayList<Integer>();
        for (JsonNode n : list) {
            ids.add(n.has("resTypeId") ? n.get("resTypeId").asInt() : n.get("neID").asInt());
        }
        return ids;
    }

    private static void press(Container root, String textOrName) throws Exception {
        AbstractButton button = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (AbstractButton b : ClientHostFixture.findAll(root, AbstractButton.class)) {
                if ((textOrName.equals(b.getText()) || textOrName.equals(b.getName())) && b.isShowing()) {
                    return b;
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(button::doClick);
    }

    private static <T> T first(Container root, Class<T> type) {
        List<T> all = ClientHostFixture.findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }
}
