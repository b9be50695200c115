/*
 * Drives the logical aggregation screens through the monitor window's group tab for the group
 * "Backbone routers". Each test opens a popup item on the group's instance rows or on its
 * aggregation row. It then waits, through ClientRestScreens.last, for the request with the
 * expected message id and checks its fields, or reads the result from a progress dialog's labels.
 * aggregation lays extra answer folders over the two base folders to get the suspended and speed
 * variants. The helpers tables and tree search the component hierarchy depth first, including
 * components that are not showing.
 */
package com.huawei.pms.logicalagg.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.groupmgmt.view.tree.GroupTree;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.ClientRestScreens;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** Logical aggregations of the instances of a group, from the group instance popup (0x88E4, 0x88CF, 0x88CE, 0x88D4), and
 * view, suspend, resume and delete of one (0x88D3, 0x88D1, 0x88D2, 0x88D0). */
@ExtendWith(ClientRestScreens.class)
class LogicalAggregationJobTest {
    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void createsALogicalAggregationOfTheSelectedInstances() throws Exception {
        CreateNewLogicalResource dlg = open();
        ClientRestScreens.onEdt(() -> {
            ClientRestScreens.find(dlg, JTextField.class).setText("Backbone sum");
            // getRowCount only counts visible rows, so every row is expanded first. The count is
            // read again on each pass, so children that have just appeared are expanded too.
            JTree groups = tree(dlg);
            for (int i = 0; i < groups.getRowCount(); i++) {
                groups.expandRow(i);
            }
            for (int i = 0; i < groups.getRowCount(); i++) {
                Object user = ((DefaultMutableTreeNode) groups.getPathForRow(i).getLastPathComponent()).getUserObject();
                // If several rows match, the last one ends up selected. The group's id is then
                // sent as groupId 7.
                if (user instanceof GroupInfoModel && "Backbone routers".equals(((GroupInfoModel) user).getGroupName())) {
                    groups.setSelectionRow(i);
                }
            }
            for (JTable t : tables(dlg)) {
                // Selects the radio button in any one-row table whose first cell holds one, by
                // setting it in the model rather than clicking it.
                if (t.getRowCount() == 1 && t.getModel().getValueAt(0, 0) instanceof JRadioButton) {
                    ((JRadioButton) t.getModel().getValueAt(0, 0)).setSelected(true);
                }
            }
            return null;
        });
        ClientRestScreens.click(dlg, "OKButton");
        // waitFor polls until a 0x88CF request has been logged, then takes its logicAggResInst
        // part.
        JsonNode created = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x88cf)).get("logicAggResInst");
        assertEquals("Backbone sum", created.get("strResName").asText());
        assertEquals(1001, created.get("resTypeID").asInt());
        assertEquals(31, created.get("templateID").asInt());
        // The member ids must be 101 and 102 in this order, one for each of the group's two
        // instances.
        assertEquals(101, created.get("lstOfMemberInstID").get(0).get("instID").asInt());
        assertEquals(102, created.get("lstOfMemberInstID").get(1).get("instID").asInt());
        assertEquals(7, created.get("lstOfGroupInfo").get(0).get("groupId").asInt());
        assertEquals("LOGAGG.SUCCESS", ClientRestScreens.answerOptionPane(JOptionPane.OK_OPTION));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void aNameWithACommandCharacterIsRefused() throws Exception {
        CreateNewLogicalResource dlg = open();
        // The count is taken before the OK click, so an unchanged count at the end proves that no
        // create request was sent.
        int sent = ClientRestScreens.requests(0x88cf).size();
        ClientRestScreens.onEdt(() -> {
            ClientRestScreens.find(dlg, JTextField.class).setText("Backbone|sum");
            return null;
        });
        ClientRestScreens.click(dlg, "OKButton");
        assertTrue(ClientRestScreens.answerOptionPane(JOptionPane.OK_OPTION).startsWith("RESOURCE_NAME_CONSTAIN_INVALID_CHARACTORS"));
        assertEquals(sent, ClientRestScreens.requests(0x88cf).size());
        // The dialog stays open after the refusal so the name can be corrected.
        assertTrue(ClientRestScreens.onEdt(() -> dlg.isShowing()));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void addsTheSelectedInstancesToAnExistingLogicalAggregation() throws Exception {
        BasicTable table = instances();
        ClientRestScreens.popup(table, "existLogicalGroupPopupMenu");
        AddToExistingLogicalResource dlg = ClientRestScreens.window(AddToExistingLogicalResource.class);
        JsonNode listed = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x88ce));
        assertEquals(1001, listed.get("resTypeID").asInt());
        assertEquals(15, listed.get("granularity").asInt());
        // Waits until some table shows "Backbone sum" in row 0, which means the list answer has
        // been loaded. Only then is OK clicked.
        ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> {
            for (JTable t : tables(dlg)) {
                for (int c = 0; c < t.getColumnCount(); c++) {
                    if ("Backbone sum".equals(String.valueOf(t.getValueAt(0, c)))) {
                        return t;
                    }
                }
            }
            return null;
        }));
        ClientRestScreens.click(dlg, "OKButton");
        JsonNode added = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x88d4));
        // parentInstID must be 501, the instance id of the existing aggregation.
        assertEquals(501, added.get("parentInstID").asInt());
        assertEquals(1001, added.get("resTypeID").asInt());
        assertEquals(101, added.get("lstOfMemberInstID").get(0).get("instID").asInt());
        assertEquals(102, added.get("lstOfMemberInstID").get(1).get("instID").asInt());
        ProgressDlg progress = ClientRestScreens.window(ProgressDlg.class);
        // The progress label must report a success count of 2, which matches the two members sent.
        ClientRestScreens.waitFor(() -> ClientRestScreens.labels(progress).stream()
                .filter(l -> l != null && l.contains("PROGRESS_SUCCESS_COUNT:2")).findFirst().orElse(null));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void viewsTheMembersOfALogicalAggregation() throws Exception {
        ClientRestScreens.popup(aggregation(), "ViewLogicalResourcePopupMenu");
        ViewLogicalResource dlg = ClientRestScreens.window(ViewLogicalResource.class);
        checkSent(0x88d3);
        // Waits for a two-row table whose second row shows "R2 GE0/0/2" in column 1, the second
        // member of the aggregation.
        ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> {
            for (JTable t : tables(dlg)) {
                if (t.getRowCount() == 2 && "R2 GE0/0/2".equals(String.valueOf(t.getValueAt(1, 1)))) {
                    return t;
                }
            }
            return null;
        }));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void sortsTheMembersByTheClickedColumn() throws Exception {
        ClientRestScreens.popup(aggregation(), "ViewLogicalResourcePopupMenu");
        ViewLogicalResource dlg = ClientRestScreens.window(ViewLogicalResource.class);
        JTable members = ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> {
            for (JTable t : tables(dlg)) {
                if (t.getRowCount() == 2 && "R1 GE0/0/1".equals(String.valueOf(t.getValueAt(0, 1)))) {
                    return t;
                }
            }
            return null;
        }));
        // The first click sorts the name column one way, the second the other way.
        List<Object> firstRows = new ArrayList<Object>();
        // Each pass dispatches a click at the centre of header cell 1, so the header resolves the
        // point to that column. It then records the value in column 1 of the first row.
        for (int click = 0; click < 2; click++) {
            firstRows.add(ClientRestScreens.onEdt(() -> {
                Rectangle r = members.getTableHeader().getHeaderRect(1);
                members.getTableHeader().dispatchEvent(new MouseEvent(members.getTableHeader(), MouseEvent.MOUSE_CLICKED,
                        System.currentTimeMillis(), 0, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
                return members.getValueAt(0, 1);
            }));
        }
        // There are two distinct names, so sorting them in opposite directions must put different
        // names in the first row.
        assertNotEquals(firstRows.get(0), firstRows.get(1));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void sortsTheMembersBySpeedWithAnEmptyCell() throws Exception {
        // The speed answer folder is laid over the base ones, giving three members, one of them
        // without a speed.
        ClientRestScreens.popup(aggregation("/clientrest/logicalaggspeed"), "ViewLogicalResourcePopupMenu");
        ViewLogicalResource dlg = ClientRestScreens.window(ViewLogicalResource.class);
        JTable members = ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> {
            for (JTable t : tables(dlg)) {
                if (t.getRowCount() == 3) {
                    return t;
                }
            }
            return null;
        }));
        // The first click on the speed heading sorts ascending; the member with no speed comes first.
        List<Object> speeds = ClientRestScreens.onEdt(() -> {
            // getColumnIndex looks the column up by its identifier and returns a view index, which
            // getHeaderRect and getValueAt both expect.
            int c = members.getColumnModel().getColumnIndex("IF_SPEED");
            Rectangle r = members.getTableHeader().getHeaderRect(c);
            members.getTableHeader().dispatchEvent(new MouseEvent(members.getTableHeader(), MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
            return Arrays.asList(members.getValueAt(0, c), members.getValueAt(1, c), members.getValueAt(2, c));
        });
        // Numeric order is required: 20 before 100. Text order would put "100" before "20". The
        // empty "--" cell sorts first.
        assertEquals("[--, 20, 100]", speeds.toString());
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void suspendsALogicalAggregation() throws Exception {
        ClientRestScreens.popup(aggregation(), "SuspendLogicalResourcePopupMenu");
        checkSent(0x88d1);
        ProgressDlg progress = ClientRestScreens.window(ProgressDlg.class);
        ClientRestScreens.waitFor(() -> ClientRestScreens.labels(progress).stream()
                .filter(l -> l != null && l.contains("PROGRESS_SUCCESS_COUNT:1")).findFirst().orElse(null));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void resumesASuspendedLogicalAggregation() throws Exception {
        // The suspended answer folder is laid over the base ones before the resume item is chosen.
        ClientRestScreens.popup(aggregation("/clientrest/logicalaggsuspended"), "ResumeLogicalResourcePopupMenu");
        checkSent(0x88d2);
        ProgressDlg progress = ClientRestScreens.window(ProgressDlg.class);
        ClientRestScreens.waitFor(() -> ClientRestScreens.labels(progress).stream()
                .filter(l -> l != null && l.contains("PROGRESS_SUCCESS_COUNT:1")).findFirst().orElse(null));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void deletesALogicalAggregationOnceConfirmed() throws Exception {
        ClientRestScreens.popup(aggregation(), "DeleteLogicalResourcePopupMenu");
        // The delete request 0x88D0 is only expected after the confirmation box has been answered
        // with YES.
        assertEquals("DeleteConfirm", ClientRestScreens.answerOptionPane(JOptionPane.YES_OPTION));
        checkSent(0x88d0);
        ProgressDlg progress = ClientRestScreens.window(ProgressDlg.class);
        ClientRestScreens.waitFor(() -> ClientRestScreens.labels(progress).stream()
                .filter(l -> l != null && l.contains("PROGRESS_SUCCESS_COUNT:1")).findFirst().orElse(null));
    }

    /** The one logical aggregation of the group (running, or as the further answer folders have it), shown in the monitor window's group tab. */
    private static BasicTable aggregation(String... more) throws Exception {
        // The base folders come first and the extra ones after, so a file in an extra folder
        // replaces a file with the same name.
        List<String> folders = new ArrayList<String>(Arrays.asList("/clientrest/pmserver", "/clientrest/logicalagg"));
        folders.addAll(Arrays.asList(more));
        ClientHostFixture.answerWith(folders.toArray(new String[0]));
        GroupTree tree = ClientRestScreens.groupTree("Backbone routers");
        BasicTable table = ClientRestScreens.groupInstances(tree, "Backbone routers", 1);
        // The aggregation's name must be in column 1 of row 0, which confirms that the intended
        // answers were loaded.
        assertEquals("Backbone sum", ClientRestScreens.onEdt(() -> table.getValueAt(0, 1)));
        return table;
    }

    /** The request names the selected row of the group's view, the group and the resource type. */
    private static void checkSent(int cmd) throws Exception {
        JsonNode sent = ClientRestScreens.waitFor(() -> ClientRestScreens.last(cmd));
        // The only row number sent must be 0, the row the popup was opened on.
        assertEquals(0, sent.get("lstOfSvRowNum").get(0).asInt());
        assertEquals(1, sent.get("lstOfSvRowNum").size());
        assertEquals(1001, sent.get("resTypeID").asInt());
        assertEquals(7, sent.get("groupInfo").get("groupId").asInt());
    }

    /** Shows the instances of the group and chooses a new logical aggregation in their popup. */
    private static CreateNewLogicalResource open() throws Exception {
        ClientRestScreens.popup(instances(), "newLogicalGroupPopupMenu");
        return ClientRestScreens.window(CreateNewLogicalResource.class);
    }

    /** The two instances of the group, shown in the monitor window's group tab. */
    private static BasicTable instances() throws Exception {
        GroupTree tree = ClientRestScreens.groupTree("Backbone routers");
        BasicTable table = ClientRestScreens.groupInstances(tree, "Backbone routers", 2);
        assertEquals("R1 GE0/0/1", ClientRestScreens.onEdt(() -> table.getValueAt(0, 1)));
        return table;
    }

    /**
     * Collects every JTable in the container depth first, whether showing or not. The search does
     * not look inside a table that has already been found.
     */
    private static List<JTable> tables(Container c) {
        List<JTable> list = new ArrayList<JTable>();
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
        // Returns the first JTree found depth first, or null if the container holds none.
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
