package com.huawei.pms.mainmodule;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.pms.groupmgmt.view.tree.GroupTree;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.swimap.iview.commstyle.commini.MenuItem;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalDialog;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import org.junit.jupiter.api.extension.AfterEachCallback;
import org.junit.jupiter.api.extension.BeforeEachCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * The client-rest screens' tests: the PM server stand-in answers from src/test/resources/clientrest/pmserver while
 * a test runs; windows and buttons are found on the running client's desktop. A test class registers it with
 * {@code @ExtendWith(ClientRestScreens.class)}: {@link #useData()} before each test, {@link #restoreData()} after it.
 */
public final class ClientRestScreens implements BeforeEachCallback, AfterEachCallback {
    private static String startData;

    @Override
    public void beforeEach(ExtensionContext context) throws Exception {
        useData();
    }

    @Override
    public void afterEach(ExtensionContext context) throws Exception {
        restoreData();
    }

    public static void useData() throws Exception {
        start();
        closeMonitorWindow();
        startData = System.getProperty("pms.server.data");
        System.setProperty("pms.server.data",
                new File(ClientRestScreens.class.getResource("/clientrest/pmserver").toURI()).getAbsolutePath());
    }

    /** Closes the dialogs and the monitor window the test left open and gives the start's answers back. */
    public static void restoreData() throws Exception {
        if (startData == null) {
            System.clearProperty("pms.server.data");
        } else {
            System.setProperty("pms.server.data", startData);
        }
        onEdt(() -> {
            for (JInternalFrame f : FrameworkUtilities.getWindowManager().getDesktopPane().getAllFrames()) {
                if (f instanceof InternalDialog) {
                    f.doDefaultCloseAction();
                }
            }
            return null;
        });
        closeMonitorWindow();
    }

    /** Closes the monitor window, so that it opens again on the answers of the test that opens it next. */
    private static void closeMonitorWindow() throws Exception {
        onEdt(() -> {
            GroupTree groups = tree(FrameworkUtilities.getWindowManager().getJFrame());
            for (Component c = groups; c != null && c.getParent() != null; c = c.getParent()) {
                if (c.getParent() instanceof JTabbedPane) {
                    ((JTabbedPane) c.getParent()).setSelectedIndex(0);
                }
            }
            for (JInternalFrame f : FrameworkUtilities.getWindowManager().getDesktopPane().getAllFrames()) {
                if (f instanceof PerfMonitorConfigFrame) {
                    f.doDefaultCloseAction();
                }
            }
            return null;
        });
        waitFor(() -> onEdt(() -> {
            for (JInternalFrame f : FrameworkUtilities.getWindowManager().getDesktopPane().getAllFrames()) {
                if (f instanceof PerfMonitorConfigFrame) {
                    return null;
                }
            }
            return Boolean.TRUE;
        }));
        // The window tears down its views after it has closed; the next open must come after that.
        Field frame = PerfMonitorConfigFrame.class.getDeclaredField("m_PerfMonitorConfigFrame");
        frame.setAccessible(true);
        waitFor(() -> onEdt(() -> frame.get(null) == null ? Boolean.TRUE : null));
        Thread.sleep(500);
    }

    /** The client as the client-start fixture starts it; the helpers below are that fixture's. */
    private static void start() throws Exception {
        ClientHostFixture.start();
    }

    public static List<JsonNode> requests(int cmd) throws Exception {
        return ClientHostFixture.requests(cmd);
    }

    public static <T> T waitFor(Callable<T> condition) throws Exception {
        return ClientHostFixture.waitFor(condition);
    }

    public static <T> T onEdt(Callable<T> task) throws Exception {
        return ClientHostFixture.onEdt(task);
    }

    /** The first showing component of the type inside the container. */
    public static <T> T find(Container root, Class<T> type) {
        List<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every showing component of the type inside the container, depth first. */
    public static <T> List<T> findAll(Container root, Class<T> type) {
        List<T> list = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && c.isShowing()) {
                list.add(type.cast(c));
            }
            if (c instanceof Container) {
                list.addAll(findAll((Container) c, type));
            }
        }
        return list;
    }

    public static String answerOptionPane(int option) throws Exception {
        return ClientHostFixture.answerOptionPane(option);
    }

    /** The last request with the message id that the stand-in received, or null. */
    public static JsonNode last(int cmd) throws Exception {
        List<JsonNode> sent = requests(cmd);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /** Waits for the showing window of the type on the desktop. */
    public static <T> T window(Class<T> type) throws Exception {
        return waitFor(() -> onEdt(
                () -> find(FrameworkUtilities.getWindowManager().getDesktopPane(), type)));
    }

    /** Waits for the enabled button with the text and clicks it later on the event thread. */
    public static void click(Container root, String text) throws Exception {
        AbstractButton button = waitFor(() -> onEdt(() -> {
            for (AbstractButton b : findAll(root, AbstractButton.class)) {
                if (text.equals(b.getText()) && b.isEnabled()) {
                    return b;
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(button::doClick);
    }

    /** The texts of the showing labels. */
    public static List<String> labels(Container root) throws Exception {
        return onEdt(() -> {
            List<String> texts = new ArrayList<String>();
            for (JLabel l : findAll(root, JLabel.class)) {
                texts.add(l.getText());
            }
            return texts;
        });
    }

    /** Opens the monitor window from the menu command, shows its group tab and waits for the group in the tree. */
    public static GroupTree groupTree(String group) throws Exception {
        SwingUtilities.invokeLater(() -> PerfModule.getInstance().monitorConfiguration());
        GroupTree tree = waitFor(() -> onEdt(() -> groupTab(
                FrameworkUtilities.getWindowManager().getJFrame())));
        waitFor(() -> onEdt(() -> {
            for (int i = 0; i < tree.getRowCount(); i++) {
                tree.expandRow(i);
            }
            try {
                return groupPath(tree, group);
            } catch (AssertionError e) {
                return null;
            }
        }));
        return tree;
    }

    public static TreePath groupPath(GroupTree tree, String name) {
        for (int i = 0; i < tree.getRowCount(); i++) {
            TreePath p = tree.getPathForRow(i);
            Object user = ((DefaultMutableTreeNode) p.getLastPathComponent()).getUserObject();
            if (user instanceof GroupInfoModel && name.equals(((GroupInfoModel) user).getGroupName())) {
                return p;
            }
        }
        throw new AssertionError(name + " is not in the tree");
    }

    /** Selects the tabs that hold the group tree of the main window and answers the tree once it shows. */
    static GroupTree groupTab(Container root) {
        GroupTree tree = tree(root);
        if (tree == null) {
            return null;
        }
        for (Component c = tree; c.getParent() != null; c = c.getParent()) {
            if (c.getParent() instanceof JTabbedPane) {
                ((JTabbedPane) c.getParent()).setSelectedComponent(c);
            }
        }
        return tree.isShowing() ? tree : null;
    }

    private static GroupTree tree(Component c) {
        if (c instanceof GroupTree) {
            return (GroupTree) c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                GroupTree tree = tree(child);
                if (tree != null) {
                    return tree;
                }
            }
        }
        return null;
    }

    /** Selects the group in the tree and waits for its instance table to show the rows. */
    public static BasicTable groupInstances(GroupTree tree, String group, int rows) throws Exception {
        onEdt(() -> {
            tree.clearSelection();
            tree.setSelectionPath(groupPath(tree, group));
            return null;
        });
        return waitFor(() -> onEdt(() -> {
            for (BasicTable t : findAll(FrameworkUtilities.getWindowManager().getJFrame(), BasicTable.class)) {
                if (t.getRowCount() == rows) {
                    return t;
                }
            }
            return null;
        }));
    }

    /** Selects every row, right-clicks the table and clicks the popup item with the command id. */
    public static void popup(JTable table, String id) throws Exception {
        onEdt(() -> {
            table.setRowSelectionInterval(0, table.getRowCount() - 1);
            Rectangle r = table.getCellRect(0, 0, true);
            MouseEvent e = new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON3_DOWN_MASK, r.x + 2, r.y + 2, 1, true, MouseEvent.BUTTON3);
            for (MouseListener l : table.getMouseListeners()) {
                l.mousePressed(e);
            }
            return null;
        });
        MenuItem item = waitFor(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                for (JPopupMenu p : findAll(w, JPopupMenu.class)) {
                    MenuItem found = item(p, id);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(() -> {
            for (Window w : Window.getWindows()) {
                for (JPopupMenu p : findAll(w, JPopupMenu.class)) {
                    p.setVisible(false);
                }
            }
            item.doClick();
        });
    }

    private static MenuItem item(JPopupMenu popup, String id) {
        for (Component c : popup.getComponents()) {
            if (c instanceof MenuItem && id.equals(((MenuItem) c).getID())) {
                return (MenuItem) c;
            }
            if (c instanceof JMenu) {
                MenuItem found = item(((JMenu) c).getPopupMenu(), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
