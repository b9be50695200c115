package com.huawei.pms.logicalagg.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.pms.groupmgmt.view.tree.GroupTree;
import com.huawei.pms.mainmodule.ClientRestScreens;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** C20: a logical aggregation made of the instances of a group, from the group instance popup (0x88E4, 0x88CF). */
class LogicalAggregationJobTest {
    @BeforeEach
    void start() throws Exception {
        ClientRestScreens.useData();
    }

    @AfterEach
    void restore() throws Exception {
        ClientRestScreens.restoreData();
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void createsALogicalAggregationOfTheSelectedInstances() throws Exception {
        CreateNewLogicalResource dlg = open();
        ClientRestScreens.onEdt(() -> {
            ClientRestScreens.find(dlg, JTextField.class).setText("Backbone sum");
            JTree groups = tree(dlg);
            for (int i = 0; i < groups.getRowCount(); i++) {
                groups.expandRow(i);
            }
            for (int i = 0; i < groups.getRowCount(); i++) {
                Object user = ((DefaultMutableTreeNode) groups.getPathForRow(i).getLastPathComponent()).getUserObject();
                if (user instanceof GroupInfoModel && "Backbone routers".equals(((GroupInfoModel) user).getGroupName())) {
                    groups.setSelectionRow(i);
                }
            }
            for (JTable t : tables(dlg)) {
                if (t.getRowCount() == 1 && t.getModel().getValueAt(0, 0) instanceof JRadioButton) {
                    ((JRadioButton) t.getModel().getValueAt(0, 0)).setSelected(true);
                }
            }
            return null;
        });
        ClientRestScreens.click(dlg, "OKButton");
        JsonNode created = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x88cf)).get("logicAggResInst");
        assertEquals("Backbone sum", created.get("strResName").asText());
        assertEquals(1001, created.get("resTypeID").asInt());
        assertEquals(31, created.get("templateID").asInt());
        assertEquals(101, created.get("lstOfMemberInstID").get(0).get("instID").asInt());
        assertEquals(102, created.get("lstOfMemberInstID").get(1).get("instID").asInt());
        assertEquals(7, created.get("lstOfGroupInfo").get(0).get("groupId").asInt());
        assertEquals("LOGAGG.SUCCESS", ClientRestScreens.answerOptionPane(JOptionPane.OK_OPTION));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void aNameWithACommandCharacterIsRefused() throws Exception {
        CreateNewLogicalResource dlg = open();
        int sent = ClientRestScreens.requests(0x88cf).size();
        ClientRestScreens.onEdt(() -> {
            ClientRestScreens.find(dlg, JTextField.class).setText("Backbone|sum");
            return null;
        });
        ClientRestScreens.click(dlg, "OKButton");
        assertTrue(ClientRestScreens.answerOptionPane(JOptionPane.OK_OPTION).startsWith("RESOURCE_NAME_CONSTAIN_INVALID_CHARACTORS"));
        assertEquals(sent, ClientRestScreens.requests(0x88cf).size());
        assertTrue(ClientRestScreens.onEdt(() -> dlg.isShowing()));
    }

    /** Shows the instances of the group and chooses a new logical aggregation in their popup. */
    private static CreateNewLogicalResource open() throws Exception {
        GroupTree tree = ClientRestScreens.groupTree("Backbone routers");
        BasicTable table = ClientRestScreens.groupInstances(tree, "Backbone routers", 2);
        assertEquals("R1 GE0/0/1", ClientRestScreens.onEdt(() -> table.getValueAt(0, 1)));
        ClientRestScreens.popup(table, "newLogicalGroupPopupMenu");
        return ClientRestScreens.window(CreateNewLogicalResource.class);
    }

    private static java.util.List<JTable> tables(Container c) {
        java.util.List<JTable> list = new java.util.ArrayList<JTable>();
        for (Component child : c.getComponents()) {
            if (child instanceof JTable) {
                list.add((JTable) child);
            } else if (child instanceof Container) {
                list.addAll(tables((Container) child));
            }
        }
        return list;
    }

    /** The group tree of the dialog's group tab. */
    private static JTree tree(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JTree) {
                return (JTree) child;
            }
            if (child instanceof Container) {
                JTree found = tree((Container) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
