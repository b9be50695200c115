package com.huawei.pms.monitorconfiguration.common;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.slipview.SlipPanel;
import com.swimap.iview.commstyle.commini.MenuItem;
import com.swimap.iview.framework.Main;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.SwingUtilities;

/**
 * The running client for the monitor-configuration tests: started once by the host Main (unless
 * another test started it already), with the PM server stand-in answering from
 * src/test/resources/monitor/pmserver and logging every request.
 */
public final class MonitorClient {
    private static String previousData;

    private MonitorClient() {
    }

    /** Starts the client if needed and points the PM server stand-in at the monitor answers. */
    public static synchronized void open() throws Exception {
        previousData = System.getProperty("pms.server.data");
        File data = new File(MonitorClient.class.getResource("/monitor/pmserver").toURI());
        System.setProperty("pms.server.data", data.getAbsolutePath());
        if (System.getProperty("pms.server.log") == null) {
            File log = File.createTempFile("monitor-requests", ".jsonl");
            log.deleteOnExit();
            System.setProperty("pms.server.log", log.getAbsolutePath());
        }
        if (Main.instance() == null) {
            Main.main(new String[0]);
        }
        waitFor(() -> PerfMenuItemHandler.isInstanceExists() ? Boolean.TRUE : null);
    }

    /** Gives the PM server stand-in back the answers it had before. */
    public static synchronized void close() {
        if (previousData == null) {
            System.clearProperty("pms.server.data");
        } else {
            System.setProperty("pms.server.data", previousData);
        }
    }

    /** The requests with the message id that the PM server stand-in received, oldest first. */
    public static List<JsonNode> requests(int cmd) throws Exception {
        List<JsonNode> list = new ArrayList<JsonNode>();
        ObjectMapper mapper = new ObjectMapper();
        for (String line : Files.readAllLines(new File(System.getProperty("pms.server.log")).toPath(),
                StandardCharsets.UTF_8)) {
            JsonNode n = mapper.readTree(line);
            if (n.get("cmd").asInt() == cmd) {
                list.add(n.get("request"));
            }
        }
        return list;
    }

    /** Polls until the condition answers non-null (at most 30 s). */
    public static <T> T waitFor(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            T value = condition.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Runs on the event thread and answers the result. */
    public static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> error = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    /** Opens Monitor Configuration by its menu command and answers its instance table once rows show. */
    public static SvTable openWindow() throws Exception {
        onEdt(() -> {
            PerfModule.getInstance().monitorConfiguration();
            return null;
        });
        SvTable table = waitFor(() -> onEdt(() -> {
            List<SvTable> tables = findAll(PerfMonitorConfigFrame.getInstance(), SvTable.class);
            return tables.isEmpty() || tables.get(0).getRowCount() == 0 ? null : tables.get(0);
        }));
        // Back to the first rows, as the user scrolls to the top.
        onEdt(() -> {
            ((SvTablePanel) SwingUtilities.getAncestorOfClass(SvTablePanel.class, table)).scrollTo(0);
            return null;
        });
        return waitFor(() -> onEdt(() -> "".equals(String.valueOf(table.getValueAt(0, 0))) ? null : table));
    }

    /** The last request with the message id, waiting until one arrives after the given count. */
    public static JsonNode nextRequest(int cmd, int before) throws Exception {
        return waitFor(() -> {
            List<JsonNode> list = requests(cmd);
            return list.size() > before ? list.get(list.size() - 1) : null;
        });
    }

    /** Waits for a message box, closes it with its default option and answers its message. */
    public static String answerMessage() throws Exception {
        return waitFor(() -> onEdt(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                List<javax.swing.JOptionPane> panes = w.isShowing() ? findAll(w, javax.swing.JOptionPane.class)
                        : new ArrayList<javax.swing.JOptionPane>();
                if (!panes.isEmpty()) {
                    String message = String.valueOf(panes.get(0).getMessage());
                    panes.get(0).setValue(javax.swing.JOptionPane.OK_OPTION);
                    return message;
                }
            }
            return null;
        }));
    }

    /** Chooses the item with the id in the instance table's right-click menu, as the user does. */
    public static void choosePopupItem(SvTable table, String id) throws Exception {
        javax.swing.JMenuItem item = onEdt(() -> {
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
}
