package com.huawei.pms.realtimeperformance;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.util.FrameworkUtilities;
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
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The running client for the tests of real-time monitoring, current data and diagnose: started once
 * by the host Main (unless another test started it), with the PM server stand-in answering from a
 * folder under src/test/resources/rtp and logging every request.
 */
public final class RtpClient {
    private static String previousData;

    private RtpClient() {
    }

    /** Starts the client if needed and points the PM server stand-in at the answers of the folder. */
    public static synchronized void open(String folder) throws Exception {
        previousData = System.getProperty("pms.server.data");
        System.setProperty("pms.server.data", new File(RtpClient.class.getResource(folder).toURI()).getAbsolutePath());
        if (System.getProperty("pms.server.log") == null) {
            File log = File.createTempFile("rtp-requests", ".jsonl");
            log.deleteOnExit();
            System.setProperty("pms.server.log", log.getAbsolutePath());
        }
        if (Main.instance() == null) {
            Main.main(new String[0]);
        }
        waitFor(() -> PerfMenuItemHandler.isInstanceExists() ? Boolean.TRUE : null);
        // Message boxes and dialogs that earlier tests left open are closed, as a user would before starting.
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w.isShowing() ? find(w, JOptionPane.class) : null;
                if (pane != null) {
                    pane.setValue(JOptionPane.CLOSED_OPTION);
                }
            }
            for (javax.swing.JInternalFrame frame : FrameworkUtilities.getWindowManager().getDesktopPane().getAllFrames()) {
                if (frame instanceof com.swimap.iview.framework.windowmanagement.InternalDialog) {
                    frame.dispose();
                }
            }
            return null;
        });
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

    /** Waits for the request with the message id that follows the given count of them. */
    public static JsonNode request(int cmd, int before) throws Exception {
        return waitFor(() -> {
            List<JsonNode> sent = requests(cmd);
            return sent.size() > before ? sent.get(before) : null;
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

    /** Waits for the window of the type on the desktop. */
    public static <T> T window(Class<T> type) throws Exception {
        return waitFor(() -> onEdt(() -> find(FrameworkUtilities.getWindowManager().getDesktopPane(), type)));
    }

    /** The first showing component of the type inside the container, depth first. */
    public static <T> T find(Container root, Class<T> type) {
        List<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Every showing component of the type inside the container, in order. */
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

    /** Waits for a message or confirmation box, answers it with the option and returns its message. */
    public static String answerOptionPane(int option) throws Exception {
        return waitFor(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w.isShowing() ? find(w, JOptionPane.class) : null;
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
