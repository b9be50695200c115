package com.huawei.pms.monitorconfiguration.common;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.slipview.SlipPanel;
import com.swimap.iview.commstyle.commini.MenuItem;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * The running client for the monitor-configuration tests (the client-start fixture's), with the PM server stand-in
 * answering from src/test/resources/monitor/pmserver while they run.
 */
public final class MonitorClient {
    private MonitorClient() {
    }

    /** Starts the client if needed and points the PM server stand-in at the monitor answers. */
    public static synchronized void open() throws Exception {
        ClientHostFixture.start();
        File data = new File(MonitorClient.class.getResource("/monitor/pmserver").toURI());
        System.setProperty("pms.server.data", data.getAbsolutePath());
    }

    /** Gives the host's topology and resource services the network of src/test/resources/monitor/network.json. */
    public static void useNetwork() throws Exception {
        System.setProperty("host.network", new File(MonitorClient.class.getResource("/monitor/network.json").toURI()).getAbsolutePath());
    }

    /**
     * Points the PM server stand-in at the monitor answers with those of the given test-resource folders in their place
     * (later ones win): a name such as "modify" stands for src/test/resources/monitor/modify, a path such as
     * "/monitor2/pmserver" for that folder.
     */
    public static void answerWith(String... folders) throws Exception {
        String[] all = new String[folders.length + 1];
        all[0] = "/monitor/pmserver";
        for (int i = 0; i < folders.length; i++) {
            all[i + 1] = folders[i].startsWith("/") ? folders[i] : "/monitor/" + folders[i];
        }
        ClientHostFixture.answerWith(all);
    }

    /**
     * The standard setup of a monitor test class, as a static {@code @RegisterExtension} field: before its tests
     * {@link #open()} and, if folders are given, {@link #answerWith(String...)} them; after them {@link #close()}.
     */
    public static Extension running(String... answerFolders) {
        return new Setup(false, answerFolders);
    }

    /** The standard setup, with the host's services on the network of {@link #useNetwork()}. */
    public static Extension runningOnNetwork(String... answerFolders) {
        return new Setup(true, answerFolders);
    }

    private static final class Setup implements BeforeAllCallback, AfterAllCallback {
        private final boolean network;
        private final String[] folders;

        Setup(boolean network, String[] folders) {
            this.network = network;
            this.folders = folders;
        }

        @Override
        public void beforeAll(ExtensionContext context) throws Exception {
            open();
            if (network) {
                useNetwork();
            }
            if (folders.length > 0) {
                answerWith(folders);
            }
        }

        @Override
        public void afterAll(ExtensionContext context) throws Exception {
            close();
        }
    }

    /** Gives the PM server stand-in back the answers it had before. */
    public static void close() throws Exception {
        ClientHostFixture.stop();
    }

    /** Opens Monitor Configuration by its menu command and answers its instance table once rows show. */
    public static SvTable openWindow() throws Exception {
        ClientHostFixture.onEdt(() -> {
            PerfModule.getInstance().monitorConfiguration();
            return null;
        });
        SvTable table = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<SvTable> tables = ClientHostFixture.findAll(PerfMonitorConfigFrame.getInstance(), SvTable.class);
            return tables.isEmpty() || tables.get(0).getRowCount() == 0 ? null : tables.get(0);
        }));
        // Back to the first rows, as the user scrolls to the top.
        ClientHostFixture.onEdt(() -> {
            ((SvTablePanel) SwingUtilities.getAncestorOfClass(SvTablePanel.class, table)).scrollTo(0);
            return null;
        });
        return ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> "".equals(String.valueOf(table.getValueAt(0, 0))) ? null : table));
    }

    /** Opens the window and selects the instance table's rows from first to last. */
    public static SvTable openWindow(int first, int last) throws Exception {
        SvTable table = openWindow();
        ClientHostFixture.selectRows(table, first, last);
        return table;
    }

    /** The last request with the message id, waiting until one arrives after the given count. */
    public static JsonNode nextRequest(int cmd, int before) throws Exception {
        return ClientHostFixture.nextRequest(cmd, before);
    }

    /**
     * Opens the window, selects the instance table's rows from first to last, chooses the item with the id in its
     * right-click menu and answers the dialog of the type that shows.
     */
    public static <T> T openDialog(int first, int last, String id, Class<T> type) throws Exception {
        choosePopupItem(openWindow(first, last), id);
        return ClientHostFixture.waitForShown(ClientHostFixture.desktop(), type);
    }

    /** Waits for the template in a column after the first of the dialog's first table and clicks its row's radio button. */
    public static void chooseTemplate(Container dialog, String name) throws Exception {
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.findAll(dialog, JTable.class).get(0);
            for (int r = 0; r < t.getRowCount(); r++) {
                for (int c = 1; c < t.getColumnCount(); c++) {
                    if (name.equals(String.valueOf(t.getValueAt(r, c)))) {
                        t.editCellAt(r, 0);
                        ((JRadioButton) t.getEditorComponent()).doClick();
                        return true;
                    }
                }
            }
            return null;
        }));
    }

    /** Ticks the schedule check box of the dialog and, once its policies are listed, chooses the one in the row. */
    public static void chooseSchedulePolicy(Container dialog, int row) throws Exception {
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JCheckBox box : ClientHostFixture.findAll(dialog, JCheckBox.class)) {
                if ("PMS_SCHEDULETIMEPANEL_m_ShcheduleCheckBox".equals(box.getName()) && !box.isSelected()) {
                    box.doClick();
                }
            }
            JTable policies = ClientHostFixture.named(dialog, JTable.class, "PMS_SCHEDULETABLEPANEL_m_ScheduleMgmtResultTable");
            if (policies.getRowCount() <= row) {
                return null;
            }
            policies.editCellAt(row, 0);
            ((JRadioButton) policies.getEditorComponent()).doClick();
            return true;
        }));
    }

    /** Adds the one link that the link selection panel inside the container lists to its chosen links. */
    public static void addListedLink(Container root) throws Exception {
        JTable links = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.named(root, JTable.class, "PMS_LINKRESOURCESELECTIONPANEL_m_resTable");
            return t != null && t.getRowCount() == 1 ? t : null;
        }));
        ClientHostFixture.selectRows(links, 0, 0);
        ClientHostFixture.press(root, "PMS_LINKRESOURCESELECTIONPANEL_m_addOneButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.named(root, JTable.class,
                "PMS_LINKRESOURCESELECTIONPANEL_m_selectedTable").getRowCount() == 1 ? true : null));
    }

    /** Waits for the progress dialog of a bulk change to show the counts, then closes it. */
    public static void closeProgress(String counts) throws Exception {
        ProgressDlg progress = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), ProgressDlg.class);
        ClientHostFixture.waitForLabel(progress, counts);
        ClientHostFixture.closeWith(progress, "CLOSE_BUTTON");
    }

    /** Chooses the item with the id in the instance table's right-click menu, as the user does. */
    public static void choosePopupItem(SvTable table, String id) throws Exception {
        javax.swing.JMenuItem item = ClientHostFixture.onEdt(() -> {
            SlipPanel panel = (SlipPanel) SwingUtilities.getAncestorOfClass(SlipPanel.class, table);
            return menuItem(panel.getPopupMenu(), id);
        });
        if (item == null) {
            throw new AssertionError("no popup item " + id);
        }
        SwingUtilities.invokeLater(item::doClick);
    }

    private static javax.swing.JMenuItem menuItem(java.awt.Container menu, String id) {
        Component[] items = menu instanceof javax.swing.JMenu ? ((javax.swing.JMenu) menu).getMenuComponents()
                : menu.getComponents();
        for (Component c : items) {
            if (c instanceof MenuItem && id.equals(((MenuItem) c).getID())) {
                return (MenuItem) c;
            }
            if (c instanceof javax.swing.JMenu) {
                javax.swing.JMenuItem found = menuItem((javax.swing.JMenu) c, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
