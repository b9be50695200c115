package com.huawei.pms.historydata;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.swimap.iview.framework.Main;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The running client for the data query tests: started once by the host Main (or the one already
 * running), with the PM server stand-in answering from src/test/resources/dataquery/pmserver while
 * a test class runs and logging every request.
 */
public final class DataQueryClient {
    private static String previousData;

    private DataQueryClient() {
    }

    public static synchronized void start() throws Exception {
        start(null);
    }

    /**
     * Starts as {@link #start()}, with the answers of src/test/resources/dataquery/&lt;overlay&gt; in place of
     * the same files of the common answers (copied together into a temporary folder).
     */
    public static synchronized void start(String overlay) throws Exception {
        if (System.getProperty("pms.server.log") == null) {
            File log = File.createTempFile("pm-server-requests", ".jsonl");
            log.deleteOnExit();
            System.setProperty("pms.server.log", log.getAbsolutePath());
        }
        previousData = System.getProperty("pms.server.data");
        File data = new File(DataQueryClient.class.getResource("/dataquery/pmserver").toURI());
        if (overlay != null) {
            File merged = Files.createTempDirectory("dataquery-" + overlay).toFile();
            merged.deleteOnExit();
            for (File folder : new File[] {data, new File(DataQueryClient.class.getResource("/dataquery/" + overlay).toURI())}) {
                for (File f : folder.listFiles()) {
                    Files.copy(f.toPath(), new File(merged, f.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    new File(merged, f.getName()).deleteOnExit();
                }
            }
            data = merged;
        }
        System.setProperty("pms.server.data", data.getAbsolutePath());
        if (!PerfMenuItemHandler.isInstanceExists()) {
            Main.main(new String[0]);
        }
        waitFor(() -> PerfMenuItemHandler.isInstanceExists() ? Boolean.TRUE : null);
    }

    public static synchronized void stop() {
        if (previousData == null) {
            System.clearProperty("pms.server.data");
        } else {
            System.setProperty("pms.server.data", previousData);
        }
    }

    /** The number of requests logged so far; {@link #requests} counts from such a mark. */
    public static int mark() throws Exception {
        return Files.readAllLines(new File(System.getProperty("pms.server.log")).toPath(), StandardCharsets.UTF_8).size();
    }

    /** The requests with the message id logged after the mark, oldest first. */
    public static List<JsonNode> requests(int mark, int cmd) throws Exception {
        List<String> lines = Files.readAllLines(new File(System.getProperty("pms.server.log")).toPath(), StandardCharsets.UTF_8);
        List<JsonNode> list = new ArrayList<JsonNode>();
        ObjectMapper mapper = new ObjectMapper();
        for (String line : lines.subList(mark, lines.size())) {
            JsonNode n = mapper.readTree(line);
            if (n.get("cmd").asInt() == cmd) {
                list.add(n.get("request"));
            }
        }
        return list;
    }

    /** Runs the command method of the Performance menu on its own thread, as its modal dialog blocks. */
    public static void command(Callable<Object> method) {
        Thread t = new Thread(() -> {
            try {
                method.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "menu command");
        t.setDaemon(true);
        t.start();
    }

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

    /** Waits for the showing component with the name, in any window. */
    public static <T> T named(String name, Class<T> type) throws Exception {
        return waitFor(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                Component c = w.isShowing() ? byName(w, name) : null;
                if (type.isInstance(c)) {
                    return type.cast(c);
                }
            }
            return null;
        }));
    }

    /** Waits for the first showing component of the type, in any window. */
    public static <T> T shown(Class<T> type) throws Exception {
        return waitFor(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                T c = w.isShowing() ? first(w, type) : null;
                if (c != null) {
                    return c;
                }
            }
            return null;
        }));
    }

    public static <T> List<T> all(Container root, Class<T> type) {
        List<T> list = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && c.isShowing()) {
                list.add(type.cast(c));
            }
            if (c instanceof Container) {
                list.addAll(all((Container) c, type));
            }
        }
        return list;
    }

    /** Waits for a message or confirmation box, answers it with the option and returns its message. */
    public static String answer(int option) throws Exception {
        return waitFor(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                javax.swing.JOptionPane pane = w.isShowing() ? first(w, javax.swing.JOptionPane.class) : null;
                if (pane != null) {
                    pane.setValue(option);
                    return String.valueOf(pane.getMessage());
                }
            }
            return null;
        }));
    }

    public static void click(AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
    }

    public static void click(String name) throws Exception {
        AbstractButton b = named(name, AbstractButton.class);
        SwingUtilities.invokeLater(b::doClick);
    }

    public static void type(String name, String text) throws Exception {
        JTextField f = named(name, JTextField.class);
        onEdt(() -> {
            f.setText(text);
            return null;
        });
    }

    private static <T> T first(Container root, Class<T> type) {
        List<T> list = all(root, type);
        return list.isEmpty() ? null : list.get(0);
    }

    private static Component byName(Container root, String name) {
        for (Component c : root.getComponents()) {
            if (name.equals(c.getName()) && c.isShowing()) {
                return c;
            }
            if (c instanceof Container) {
                Component found = byName((Container) c, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
