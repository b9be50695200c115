package com.huawei.pms.templatemanagement;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.swimap.iview.framework.Main;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * The running client for the template screens' tests: started once (host Main under Xvfb) unless another test
 * started it, with the PM server stand-in answering from src/test/resources/templates/pmserver while they run.
 */
public final class TemplatesClient {
    private static String previousData;

    private TemplatesClient() {
    }

    public static synchronized void start() throws Exception {
        previousData = System.getProperty("pms.server.data");
        System.setProperty("pms.server.data",
                new File(TemplatesClient.class.getResource("/templates/pmserver").toURI()).getAbsolutePath());
        if (System.getProperty("pms.server.log") == null) {
            File log = File.createTempFile("pm-server-requests", ".jsonl");
            log.deleteOnExit();
            System.setProperty("pms.server.log", log.getAbsolutePath());
        }
        if (Main.instance() == null) {
            Main.main(new String[0]);
        }
        waitFor(() -> PerfMenuItemHandler.isInstanceExists() ? Boolean.TRUE : null);
    }

    /**
     * Points the PM server stand-in at the template answers with those of src/test/resources/templates/&lt;part&gt; laid
     * over them (the stand-in answers a message the same way for every resource type), or back at the plain ones.
     */
    public static void useData(String part) throws Exception {
        File base = new File(TemplatesClient.class.getResource("/templates/pmserver").toURI());
        if (part == null) {
            System.setProperty("pms.server.data", base.getAbsolutePath());
            return;
        }
        File folder = Files.createTempDirectory("templates-" + part).toFile();
        folder.deleteOnExit();
        for (File dir : new File[] {base, new File(TemplatesClient.class.getResource("/templates/" + part).toURI())}) {
            for (File f : dir.listFiles()) {
                Files.copy(f.toPath(), new File(folder, f.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                new File(folder, f.getName()).deleteOnExit();
            }
        }
        System.setProperty("pms.server.data", folder.getAbsolutePath());
    }

    /** Picks the resource type in the template window's resource type tree, as the user clicks it. */
    public static void selectResourceType(int resTypeId) throws Exception {
        com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel panel = find(com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel.class, null);
        javax.swing.JTree tree = waitFor(() -> onEdt(() -> all(panel, javax.swing.JTree.class).stream().findFirst().orElse(null)));
        onEdt(() -> {
            java.util.Enumeration<?> nodes = ((javax.swing.tree.DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
            while (nodes.hasMoreElements()) {
                javax.swing.tree.DefaultMutableTreeNode node = (javax.swing.tree.DefaultMutableTreeNode) nodes.nextElement();
                Object type = node.getUserObject();
                if (type instanceof com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes
                        && ((com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes) type).getMainType().getNodeTypeId() == resTypeId) {
                    tree.setSelectionPath(new javax.swing.tree.TreePath(node.getPath()));
                    return null;
                }
            }
            throw new AssertionError("no resource type " + resTypeId + " in the tree");
        });
    }

    /** Gives the data folder back to the client's other tests. */
    public static synchronized void stop() throws Exception {
        closeTemplateWindow();
        if (previousData == null) {
            System.clearProperty("pms.server.data");
        } else {
            System.setProperty("pms.server.data", previousData);
        }
    }

    /**
     * Opens the template window from the Performance menu and answers its template list, once the window has listed the
     * templates of its first resource type twice (on opening and on its first activation, which builds a new list).
     */
    public static JTable openTemplateWindow() throws Exception {
        int lists = count(0x7e20);
        SwingUtilities.invokeLater(() -> PerfMenuItemHandler.getInstance().monitorTemplateManagement());
        request(0x7e20, lists + 1);
        return waitFor(() -> {
            JTable table = find(JTable.class, "templateListTable");
            return onEdt(() -> table.isShowing() && table.getRowCount() == 2 ? table : null);
        });
    }

    /** Selects the rows of the template list as the user does, and waits until the first one is viewed. */
    public static void selectTemplates(JTable table, int from, int to) throws Exception {
        int views = count(0x7e28);
        onEdt(() -> {
            table.setRowSelectionInterval(from, to);
            return null;
        });
        request(0x7e28, views);
    }

    /** Closes the template window as its close button does. */
    public static void closeTemplateWindow() throws Exception {
        onEdt(() -> {
            for (javax.swing.JInternalFrame f : com.swimap.iview.framework.util.FrameworkUtilities.getWindowManager().getDesktopPane().getAllFrames()) {
                if (f instanceof com.huawei.pms.templatemanagement.view.CommonTemplateBaseFrame) {
                    ((com.huawei.pms.templatemanagement.view.CommonTemplateBaseFrame) f).closeWindow();
                }
            }
            return null;
        });
    }

    /** The requests with the message id that the PM server stand-in received, oldest first. */
    public static List<JsonNode> requests(int cmd) throws Exception {
        List<JsonNode> list = new ArrayList<JsonNode>();
        ObjectMapper mapper = new ObjectMapper();
        File log = new File(System.getProperty("pms.server.log"));
        if (log.isFile()) {
            for (String line : Files.readAllLines(log.toPath(), StandardCharsets.UTF_8)) {
                JsonNode n = mapper.readTree(line);
                if (n.get("cmd").asInt() == cmd) {
                    list.add(n.get("request"));
                }
            }
        }
        return list;
    }

    /** The number of requests with the message id so far. */
    public static int count(int cmd) throws Exception {
        return requests(cmd).size();
    }

    /** Waits for a request with the message id after the first {@code skip} ones and answers it. */
    public static JsonNode request(int cmd, int skip) throws Exception {
        return waitFor(() -> {
            List<JsonNode> list = requests(cmd);
            return list.size() > skip ? list.get(skip) : null;
        });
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

    /** Waits for a showing component of the type in any window whose name ends with the suffix (any name when null). */
    public static <T extends Component> T find(Class<T> type, String nameSuffix) throws Exception {
        return waitFor(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                T found = w.isShowing() ? find(w, type, nameSuffix) : null;
                if (found != null) {
                    return found;
                }
            }
            return null;
        }));
    }

    private static <T extends Component> T find(Container root, Class<T> type, String nameSuffix) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && c.isShowing() && (nameSuffix == null || String.valueOf(c.getName()).endsWith(nameSuffix))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, nameSuffix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the showing button whose name ends with the suffix or whose text it is, later on the event thread (it may open a modal box). */
    public static void click(String nameSuffix) throws Exception {
        AbstractButton button = waitFor(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                for (AbstractButton b : w.isShowing() ? all(w, AbstractButton.class) : new ArrayList<AbstractButton>()) {
                    if (b.isEnabled() && (String.valueOf(b.getName()).endsWith(nameSuffix) || nameSuffix.equals(b.getText()))) {
                        return b;
                    }
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Types the text as the user does: the field changes, then the key is released. */
    public static void type(javax.swing.text.JTextComponent field, String text) throws Exception {
        onEdt(() -> {
            field.setText(text);
            field.dispatchEvent(new java.awt.event.KeyEvent(field, java.awt.event.KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_A, 'a'));
            return null;
        });
    }

    /** Every showing component of the type inside the container, in order. */
    public static <T> List<T> all(Container c, Class<T> type) {
        List<T> list = new ArrayList<T>();
        for (Component x : c.getComponents()) {
            if (type.isInstance(x) && x.isShowing()) {
                list.add(type.cast(x));
            }
            if (x instanceof Container) {
                list.addAll(all((Container) x, type));
            }
        }
        return list;
    }

    /** Clicks the row of the tree at its check box, as the user does. */
    public static void clickRow(javax.swing.JTree tree, int row) throws Exception {
        onEdt(() -> {
            java.awt.Rectangle r = tree.getRowBounds(row);
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                tree.dispatchEvent(new MouseEvent(tree, id, System.currentTimeMillis(), 0, r.x + 6, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
            }
            return null;
        });
    }

    /** Waits for a message or confirmation box, answers it with the option and returns its message. */
    public static String answerOptionPane(int option) throws Exception {
        return waitFor(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w.isShowing() ? find(w, JOptionPane.class, null) : null;
                if (pane != null) {
                    String message = String.valueOf(pane.getMessage());
                    pane.setValue(option);
                    return message;
                }
            }
            return null;
        }));
    }
}
