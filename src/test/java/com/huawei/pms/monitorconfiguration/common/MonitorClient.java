package com.huawei.pms.monitorconfiguration.common;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.slipview.SlipPanel;
import com.swimap.iview.commstyle.commini.MenuItem;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import javax.swing.SwingUtilities;

/**
 * The running client for the monitor-configuration tests (the client-start fixture's), with the PM server stand-in
 * answering from src/test/resources/monitor/pmserver while they run.
 */
public final class MonitorClient {
    private static String previousData;

    private MonitorClient() {
    }

    /** Starts the client if needed and points the PM server stand-in at the monitor answers. */
    public static synchronized void open() throws Exception {
        previousData = System.getProperty("pms.server.data");
        ClientHostFixture.start();
        File data = new File(MonitorClient.class.getResource("/monitor/pmserver").toURI());
        System.setProperty("pms.server.data", data.getAbsolutePath());
    }

    /** Gives the host's topology and resource services the network of src/test/resources/monitor/network.json. */
    public static void useNetwork() throws Exception {
        System.setProperty("host.network", new File(MonitorClient.class.getResource("/monitor/network.json").toURI()).getAbsolutePath());
    }

    /** Points the PM server stand-in at the monitor answers with those of src/test/resources/monitor/{folder}s in their place (later ones win). */
    public static synchronized void answerWith(String... folders) throws Exception {
        Path merged = Files.createTempDirectory("monitor-answers");
        merged.toFile().deleteOnExit();
        List<String> parts = new java.util.ArrayList<String>(java.util.Arrays.asList(folders));
        parts.add(0, "pmserver");
        for (String part : parts) {
            for (File f : new File(MonitorClient.class.getResource("/monitor/" + part).toURI()).listFiles()) {
                Files.copy(f.toPath(), merged.resolve(f.getName()), StandardCopyOption.REPLACE_EXISTING);
                merged.resolve(f.getName()).toFile().deleteOnExit();
            }
        }
        System.setProperty("pms.server.data", merged.toString());
    }

    /** Gives the PM server stand-in back the answers it had before. */
    public static synchronized void close() throws Exception {
        if (previousData == null) {
            System.clearProperty("pms.server.data");
        } else {
            System.setProperty("pms.server.data", previousData);
        }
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

    /** The last request with the message id, waiting until one arrives after the given count. */
    public static JsonNode nextRequest(int cmd, int before) throws Exception {
        return ClientHostFixture.waitFor(() -> {
            List<JsonNode> list = ClientHostFixture.requests(cmd);
            return list.size() > before ? list.get(list.size() - 1) : null;
        });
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
