/*
 * Drives the monitor window's group tree and the dialogs it opens by firing mouse events at Swing
 * listeners and clicking menu items on the event thread. It then checks the JSON request of each
 * operation and the panes or progress dialog that follow. popup and check fake right and left
 * mouse releases on a named tree node, edit commits text typed into the node editor, and names
 * lists the group names of the visible rows. Steps run in order: a popup item opens an editor or
 * confirm pane that the next call waits for. Lookups that follow a server answer go through
 * waitFor, which retries until its supplier returns non-null.
 */
package com.huawei.pms.groupmgmt.view.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.groupmgmt.view.InstanceGroupSelectionDialog;
import com.huawei.pms.groupmgmt.view.graph.GroupPerfDialog;
import com.huawei.pms.groupmgmt.view.graph.legend.GraphLegendInfo;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.ClientRestScreens;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.swimap.iview.framework.util.FrameworkUtilities;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * The group tree of the monitor window (0x80FB) and its popup: create (0x80F8), rename (0x80F9), delete (0x80FA);
 * instances added to a group from the instance popup (0x80FC); instances removed from a group from the group instance
 * popup (0x80FD); the summed performance of a group as a graph from the group window's query button (0x81BF).
 */
@ExtendWith(ClientRestScreens.class)
class GroupJobTest {
    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void createsRenamesAndDeletesGroupsFromTheTreePopup() throws Exception {
        // Opens the tree once the node shows; the tree request must be sent as user 1.
        GroupTree tree = ClientRestScreens.groupTree("Backbone routers");
        assertEquals(1, ClientRestScreens.last(0x80fb).get("userId").asInt());

        // Creating a group under Core opens an editor for the new node, which edit fills and
        // commits.
        popup(tree, "Core", "CREATE_GROUP");
        edit(tree, "Edge routers");
        JsonNode created = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x80f8));
        assertEquals("Edge routers", created.get("groupInfo").get("groupName").asText());
        // The new group is sent with group type value 1 and parent id 5.
        assertEquals(1, created.get("groupInfo").get("enumGroupType").get("value").asInt());
        assertEquals(5, created.get("groupInfo").get("parent").get("groupId").asInt());
        assertTrue(ClientRestScreens.onEdt(() -> names(tree)).contains("Edge routers"));

        // Renames the existing group, id 7; this name is gone by the end of the test.
        popup(tree, "Backbone routers", "RENAME_NODE");
        edit(tree, "Core routers");
        JsonNode renamed = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x80f9));
        assertEquals(7, renamed.get("groupInfo").get("groupId").asInt());
        assertEquals("Core routers", renamed.get("groupInfo").get("groupName").asText());

        popup(tree, "Edge routers", "DELETE_NODE");
        // The delete asks for a confirmation first; YES lets the request go out.
        ClientRestScreens.answerOptionPane(JOptionPane.YES_OPTION);
        JsonNode deleted = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x80fa));
        assertEquals(9, deleted.get("groupInfos").get(0).get("groupId").asInt());
        // After the server answers, an information pane reports the deletion and must be closed
        // with OK.
        assertEquals("GROUP_DELETED", ClientRestScreens.answerOptionPane(JOptionPane.OK_OPTION));
        // Tree updates follow the answer, so this polls until the deleted name drops out.
        ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> names(tree).contains("Edge routers") ? null : Boolean.TRUE));
        // The rename stuck: the old name is gone from the tree.
        assertFalse(ClientRestScreens.onEdt(() -> names(tree)).contains("Backbone routers"));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void addsTheSelectedInstancesToAGroupFromTheInstancePopup() throws Exception {
        // Both monitor rows are selected, so both instances go into one request.
        InstanceGroupSelectionDialog dlg = openAddToGroup();
        check(dlg, "Backbone routers");
        ClientRestScreens.click(dlg, "OK_Button");
        JsonNode added = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x80fc));
        assertEquals(7, added.get("groupInfos").get(0).get("groupId").asInt());
        // Only the checked group is sent, even though the tree shows others.
        assertEquals(1, added.get("groupInfos").size());
        // Instances come in table row order, 101 then 102.
        JsonNode first = added.get("instanceLst").get(0);
        assertEquals(101, first.get("instanceId").asInt());
        assertEquals(5101, first.get("logicId").asInt());
        assertEquals(1001, first.get("resTypeId").asInt());
        assertEquals(102, added.get("instanceLst").get(1).get("instanceId").asInt());
        // The progress dialog reports the server's count; polling waits for a label showing 2
        // successes, one for each instance sent.
        ProgressDlg progress = ClientRestScreens.window(ProgressDlg.class);
        ClientRestScreens.waitFor(() -> ClientRestScreens.labels(progress).stream()
                .filter(l -> l != null && l.contains("PROGRESS_SUCCESS_COUNT:2")).findFirst().orElse(null));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void onlyAGroupCanTakeInstances() throws Exception {
        InstanceGroupSelectionDialog dlg = openAddToGroup();
        // Core is checked, and the OK button must stay disabled for it.
        check(dlg, "Core");
        assertFalse(ClientRestScreens.onEdt(() -> dlg.getOkButtonComponent().isEnabled()));
        ClientRestScreens.click(dlg, "CANCEL_Button");
        // Cancel closes the dialog; this waits until it is no longer showing.
        ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> dlg.isShowing() ? null : Boolean.TRUE));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void removesTheSelectedInstancesFromTheGroupOnceConfirmed() throws Exception {
        // The groupremove answers serve the removal.
        ClientHostFixture.answerWith("/clientrest/pmserver", "/clientrest/groupremove");
        GroupTree tree = ClientRestScreens.groupTree("Backbone routers");
        // Waits for the group's instance table with its 2 rows before the popup is used.
        BasicTable table = ClientRestScreens.groupInstances(tree, "Backbone routers", 2);
        ClientRestScreens.popup(table, "RemoveInstancePopupMenu");
        // Removal asks first; the pane's text is returned and YES confirms.
        assertEquals("GROUP_INSTANCE_REMOVAL_CONFIRM", ClientRestScreens.answerOptionPane(JOptionPane.YES_OPTION));
        JsonNode removed = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x80fd));
        assertEquals(7, removed.get("groupInfo").get("groupId").asInt());
        // The request carries the group together with its parent id 5.
        assertEquals(5, removed.get("groupInfo").get("parent").get("groupId").asInt());
        assertEquals(101, removed.get("instanceLst").get(0).get("instanceId").asInt());
        assertEquals(5101, removed.get("instanceLst").get(0).get("logicId").asInt());
        assertEquals(102, removed.get("instanceLst").get(1).get("instanceId").asInt());
        // Both rows are removed in a single request.
        assertEquals(2, removed.get("instanceLst").size());
        ProgressDlg progress = ClientRestScreens.window(ProgressDlg.class);
        ClientRestScreens.waitFor(() -> ClientRestScreens.labels(progress).stream()
                .filter(l -> l != null && l.contains("PROGRESS_SUCCESS_COUNT:2")).findFirst().orElse(null));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void showsTheSummedPerformanceOfTheGroupAsAGraph() throws Exception {
        ClientHostFixture.answerWith("/clientrest/pmserver", "/clientrest/groupgraph");
        GroupTree tree = ClientRestScreens.groupTree("Backbone routers");
        ClientRestScreens.groupInstances(tree, "Backbone routers", 2);
        // The query button sits in the main frame, not in the group tree.
        ClientRestScreens.click(FrameworkUtilities.getWindowManager().getJFrame(), "BrowseQueryBtn");
        GroupPerfDialog graph = ClientRestScreens.window(GroupPerfDialog.class);
        JsonNode asked = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x81bf));
        assertEquals(7, asked.get("groupInfo").get("groupId").asInt());
        assertEquals(5, asked.get("groupInfo").get("parent").get("groupId").asInt());
        assertEquals(1001, asked.get("resTypeId").asInt());
        // The graph's title ends with the group's name.
        assertTrue(ClientRestScreens.onEdt(() -> graph.getTitle()).endsWith(" Backbone routers"));
        // Legends fill in after the data arrives, so this polls every legend until its third
        // column names the indicator Input errors.
        ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> {
            for (GraphLegendInfo legend : ClientRestScreens.findAll(graph, GraphLegendInfo.class)) {
                for (int row = 0; row < legend.getRowCount(); row++) {
                    if (String.valueOf(legend.getModel().getValueAt(row, 2)).contains("Input errors")) {
                        return legend;
                    }
                }
            }
            return null;
        }));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void savesTheGroupGraphUnderTheFileNameTyped(@TempDir File folder) throws Exception {
        ClientHostFixture.answerWith("/clientrest/pmserver", "/clientrest/groupgraph");
        GroupTree tree = ClientRestScreens.groupTree("Backbone routers");
        ClientRestScreens.groupInstances(tree, "Backbone routers", 2);
        ClientRestScreens.click(FrameworkUtilities.getWindowManager().getJFrame(), "BrowseQueryBtn");
        GroupPerfDialog graph = ClientRestScreens.window(GroupPerfDialog.class);
        // Save As opens a file chooser; approveFile picks graph.csv in the test's temporary
        // folder.
        ClientRestScreens.click(graph, "SaveAsButton");
        ClientHostFixture.approveFile(new File(folder, "graph.csv"));
        // Answers the pane that follows the save with NO.
        ClientRestScreens.answerOptionPane(JOptionPane.NO_OPTION);
        // The file must hold data under exactly the typed name; the second check shows that no
        // extra .csv was added to a name that already ends in .csv.
        assertTrue(new File(folder, "graph.csv").length() > 0);
        assertFalse(new File(folder, "graph.csv.csv").exists());
    }

    /** Selects both instances of the monitor window's table and chooses Add to Group in their popup. */
    private static InstanceGroupSelectionDialog openAddToGroup() throws Exception {
        SvTable instances = MonitorClient.openWindow();
        ClientRestScreens.onEdt(() -> {
            // Needs at least two rows in the monitor table, or setRowSelectionInterval throws.
            instances.setRowSelectionInterval(0, 1);
            return null;
        });
        MonitorClient.choosePopupItem(instances, "AddToGroupPopupMenu");
        return ClientRestScreens.window(InstanceGroupSelectionDialog.class);
    }

    /** Clicks the check box of the node with the name in the dialog's group tree. */
    private static void check(InstanceGroupSelectionDialog dlg, String node) throws Exception {
        // The dialog fills its tree later, so the lookup is retried until a GroupTree is found.
        GroupTree groups = ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> ClientRestScreens.find(dlg, GroupTree.class)));
        ClientRestScreens.onEdt(() -> {
            // getPathBounds returns null for a node that is not visible, and the next line then
            // fails.
            Rectangle r = groups.getPathBounds(ClientRestScreens.groupPath(groups, node));
            // A plain left release 5 pixels into the row at half its height, where the node's
            // check box is clicked.
            MouseEvent e = new MouseEvent(groups, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
                    r.x + 5, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1);
            // Listeners are called directly instead of dispatching the event, so only the tree's
            // own mouse listeners see it.
            for (java.awt.event.MouseListener l : groups.getMouseListeners()) {
                l.mouseReleased(e);
            }
            return null;
        });
    }

    /** Right-clicks the node with the name and clicks the item of the popup that opens. */
    private static void popup(GroupTree tree, String node, String item) throws Exception {
        ClientRestScreens.onEdt(() -> {
            Rectangle r = tree.getPathBounds(ClientRestScreens.groupPath(tree, node));
            // The release is flagged as a popup trigger with button 3, which the tree's listener
            // takes for a right click.
            MouseEvent e = new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
                    r.x + 5, r.y + r.height / 2, 1, true, MouseEvent.BUTTON3);
            for (java.awt.event.MouseListener l : tree.getMouseListeners()) {
                l.mouseReleased(e);
            }
            return null;
        });
        // The popup may open in its own window, so every window's popup menus are searched for an
        // item with exactly this text.
        JMenuItem menuItem = ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> {
            for (Window w : Window.getWindows()) {
                for (JPopupMenu p : ClientRestScreens.findAll(w, JPopupMenu.class)) {
                    for (Component c : p.getComponents()) {
                        if (c instanceof JMenuItem && item.equals(((JMenuItem) c).getText())) {
                            return (JMenuItem) c;
                        }
                    }
                }
            }
            return null;
        }));
        // Posted because the chosen action may open a modal pane; the popup is hidden first so it
        // does not stay open over the pane.
        SwingUtilities.invokeLater(() -> {
            ((JPopupMenu) menuItem.getParent()).setVisible(false);
            menuItem.doClick();
        });
    }

    /** Types the name into the node editor the action opened and ends the editing. */
    private static void edit(GroupTree tree, String name) throws Exception {
        // Waits until the tree is editing and its text editor exists, since the editor opens only
        // after the action runs.
        JTextComponent editor = ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(
                () -> tree.isEditing() ? ClientRestScreens.find(tree, JTextComponent.class) : null));
        ClientRestScreens.onEdt(() -> {
            editor.setText(name);
            // stopEditing commits the text through the cell editor, which sends the create or
            // rename request.
            tree.stopEditing();
            return null;
        });
    }

    /**
     * Reads the tree model, so callers run it on the event thread.
     */
    static List<String> names(GroupTree tree) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < tree.getRowCount(); i++) {
            // Every row is taken to be a DefaultMutableTreeNode; other node classes would throw
            // ClassCastException.
            Object user = ((DefaultMutableTreeNode) tree.getPathForRow(i).getLastPathComponent()).getUserObject();
            // Rows whose user object is no GroupInfoModel are skipped, so the list holds group
            // names only.
            if (user instanceof GroupInfoModel) {
                names.add(((GroupInfoModel) user).getGroupName());
            }
        }
        return names;
    }
}
