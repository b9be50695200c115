package com.huawei.pms.mainmodule;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.swimap.iview.framework.Main;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Starts the client once per test run the way its README command does (host Main over Xvfb), with the
 * PM server stand-in answering from src/test/resources/client-start/pmserver and logging the requests.
 */
public final class ClientHostFixture {
    private static String previousData;

    private ClientHostFixture() {
    }

    /**
     * Points the PM server stand-in at this part's data, with the answers of the given test-resource folders laid over
     * it as {@link #answerWith(String...)} does, and starts the client unless it runs already.
     */
    public static synchronized void start(String... answers) throws Exception {
        if (System.getProperty("pms.server.log") == null) {
            File log = File.createTempFile("pm-server-requests", ".jsonl");
            log.deleteOnExit();
            System.setProperty("pms.server.log", log.getAbsolutePath());
        }
        previousData = System.getProperty("pms.server.data");
        List<String> folders = new ArrayList<String>(java.util.Arrays.asList(answers));
        folders.add(0, "/client-start/pmserver");
        answerWith(folders.toArray(new String[0]));
        if (Main.instance() == null) {
            Main.main(new String[0]);
        }
        waitFor(() -> PerfMenuItemHandler.isInstanceExists() && !requests(0xd363).isEmpty() ? Boolean.TRUE : null);
    }

    /** Gives the PM server stand-in back the data folder it had before start. */
    public static synchronized void stop() {
        if (previousData == null) {
            System.clearProperty("pms.server.data");
        } else {
            System.setProperty("pms.server.data", previousData);
        }
    }

    /**
     * Points the PM server stand-in at the answers of the given test-resource folders (such as "/monitor/pmserver"),
     * laid over each other in one temporary folder: a later folder's file replaces an earlier one's.
     */
    public static synchronized void answerWith(String... folders) throws Exception {
        File merged = Files.createTempDirectory("pm-answers").toFile();
        merged.deleteOnExit();
        for (String folder : folders) {
            for (File f : new File(ClientHostFixture.class.getResource(folder).toURI()).listFiles()) {
                File copy = new File(merged, f.getName());
                Files.copy(f.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                copy.deleteOnExit();
            }
        }
        System.setProperty("pms.server.data", merged.getAbsolutePath());
    }

    /** The number of requests logged so far; {@link #requests(int, int)} counts from such a mark. */
    public static int mark() throws IOException {
        return Files.readAllLines(new File(System.getProperty("pms.server.log")).toPath(), StandardCharsets.UTF_8).size();
    }

    /** The requests with the message id logged after the mark, oldest first. */
    public static List<JsonNode> requests(int mark, int cmd) throws IOException {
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

    /** The number of requests with the message id so far. */
    public static int count(int cmd) throws IOException {
        return requests(cmd).size();
    }

    /** Waits for the request with the message id that follows the first {@code skip} of them. */
    public static JsonNode request(int cmd, int skip) throws Exception {
        return waitFor(() -> {
            List<JsonNode> sent = requests(cmd);
            return sent.size() > skip ? sent.get(skip) : null;
        });
    }

    /** Every showing component of the type inside the container, in order. */
    public static <T> List<T> findShowing(Container root, Class<T> type) {
        List<T> list = new ArrayList<T>();
        for (T c : findAll(root, type)) {
            if (((Component) c).isShowing()) {
                list.add(c);
            }
        }
        return list;
    }

    /** Waits for the first showing component of the type in any window. */
    public static <T> T shown(Class<T> type) throws Exception {
        return named(null, type);
    }

    /** Waits for the first showing component of the type whose name ends with the suffix (any name when null), in any window. */
    public static <T> T named(String nameSuffix, Class<T> type) throws Exception {
        return waitFor(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                for (T c : w.isShowing() ? findShowing(w, type) : new ArrayList<T>()) {
                    if (nameSuffix == null || String.valueOf(((Component) c).getName()).endsWith(nameSuffix)) {
                        return c;
                    }
                }
            }
            return null;
        }));
    }

    /** The first showing button inside the container with the text, or null. */
    public static AbstractButton button(Container root, String text) {
        for (AbstractButton b : findShowing(root, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        return null;
    }

    /** Clicks the button later on the event thread (it may open a modal box). */
    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Waits for the showing enabled button whose name ends with the suffix or whose text it is, and clicks it as {@link #click(AbstractButton)}. */
    public static void click(String nameSuffix) throws Exception {
        click(waitFor(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                for (AbstractButton b : w.isShowing() ? findShowing(w, AbstractButton.class) : new ArrayList<AbstractButton>()) {
                    if (b.isEnabled() && (String.valueOf(b.getName()).endsWith(nameSuffix) || nameSuffix.equals(b.getText()))) {
                        return b;
                    }
                }
            }
            return null;
        })));
    }

    /** Disposes of the internal windows on the event thread. */
    public static void dispose(JInternalFrame... windows) throws Exception {
        onEdt(() -> {
            for (JInternalFrame w : windows) {
                w.dispose();
            }
            return null;
        });
    }

    /** Closes the internal window on the event thread as its close button does. */
    public static void close(JInternalFrame window) throws Exception {
        onEdt(() -> {
            window.doDefaultCloseAction();
            return null;
        });
    }

    /** The requests with the message id that the PM server stand-in received, oldest first. */
    public static List<JsonNode> requests(int cmd) throws IOException {
        return requests(0, cmd);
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

    public static JMenu performanceMenu() throws Exception {
        return onEdt(() -> {
            JMenuBar bar = Main.instance().getWindowManager().getJFrame().getJMenuBar();
            for (Component c : bar.getComponents()) {
                if ("performanceMenu".equals(c.getName())) {
                    return (JMenu) c;
                }
            }
            return null;
        });
    }

    /** The first showing component of the type inside the container, depth first. */
    public static <T> T find(Container root, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && c.isShowing()) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every component of the type inside the container (shown or in a hidden tab), in order. */
    public static <T> List<T> findAll(Container root, Class<T> type) {
        List<T> list = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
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

    public static String text(JComponent c) {
        return c instanceof javax.swing.text.JTextComponent ? ((javax.swing.text.JTextComponent) c).getText() : null;
    }

    /** The host's main window, which holds the modules' windows and dialogs. */
    public static Container desktop() {
        return Main.instance().getWindowManager().getJFrame();
    }

    /** The first component of the type inside the container (shown or in a hidden tab), or null. */
    public static <T> T first(Container root, Class<T> type) {
        List<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    /** The first component of the type with the name inside the container (shown or in a hidden tab), or null. */
    public static <T> T named(Container root, Class<T> type, String name) {
        for (T c : findAll(root, type)) {
            if (name.equals(((Component) c).getName())) {
                return c;
            }
        }
        return null;
    }

    /** Waits for a showing component of the type inside the container and answers it. */
    public static <T> T waitForShown(Container root, Class<T> type) throws Exception {
        return waitFor(() -> onEdt(() -> find(root, type)));
    }

    /** Waits for a showing window that holds a showing component of the type and answers that component. */
    public static <T> T waitForWindowWith(Class<T> type) throws Exception {
        return waitFor(() -> onEdt(() -> java.util.Arrays.stream(Window.getWindows()).filter(Window::isShowing)
                .map(w -> find(w, type)).filter(java.util.Objects::nonNull).findFirst().orElse(null)));
    }

    /** Waits for a label inside the container whose text holds the part, and answers that text. */
    public static String waitForLabel(Container root, String part) throws Exception {
        return waitFor(() -> onEdt(() -> labelWith(root, part)));
    }

    /** Waits for a showing component of the type inside the container with a label whose text holds the part. */
    public static <T extends Container> T waitForShownWithLabel(Container root, Class<T> type, String part) throws Exception {
        return waitFor(() -> onEdt(() -> {
            for (T c : findAll(root, type)) {
                if (c.isShowing() && labelWith(c, part) != null) {
                    return c;
                }
            }
            return null;
        }));
    }

    private static String labelWith(Container root, String part) {
        for (javax.swing.JLabel l : findAll(root, javax.swing.JLabel.class)) {
            if (l.getText() != null && l.getText().contains(part)) {
                return l.getText();
            }
        }
        return null;
    }

    /** Waits until the window or dialog no longer shows. */
    public static void waitClosed(Component window) throws Exception {
        waitFor(() -> onEdt(() -> window.isShowing() ? null : Boolean.TRUE));
    }

    /** Selects the rows from first to last of the table on the event thread. */
    public static void selectRows(javax.swing.JTable table, int first, int last) throws Exception {
        onEdt(() -> {
            table.setRowSelectionInterval(first, last);
            return null;
        });
    }

    /** Waits for the showing, enabled button with the name or the text inside the container and clicks it, as the user does. */
    public static void press(Container root, String nameOrText) throws Exception {
        javax.swing.AbstractButton button = waitFor(() -> onEdt(() -> {
            for (javax.swing.AbstractButton b : findAll(root, javax.swing.AbstractButton.class)) {
                if ((nameOrText.equals(b.getName()) || nameOrText.equals(b.getText())) && b.isShowing() && b.isEnabled()) {
                    return b;
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Right-clicks the component at the point (the mouse event of the id, such as MOUSE_CLICKED), as the user does. */
    public static void rightClick(Component c, int id, int x, int y) {
        SwingUtilities.invokeLater(() -> c.dispatchEvent(new java.awt.event.MouseEvent(c, id, System.currentTimeMillis(),
                java.awt.event.InputEvent.BUTTON3_DOWN_MASK, x, y, 1, true, java.awt.event.MouseEvent.BUTTON3)));
    }

    /** Waits for the showing menu item with the id in any window (such as a popup menu that shows) and clicks it. */
    public static void chooseMenuItem(String id) throws Exception {
        com.swimap.iview.commstyle.commini.MenuItem item = waitFor(() -> onEdt(() -> {
            for (Window w : Window.getWindows()) {
                for (com.swimap.iview.commstyle.commini.MenuItem i : findAll(w, com.swimap.iview.commstyle.commini.MenuItem.class)) {
                    if (id.equals(i.getID()) && i.isShowing()) {
                        return i;
                    }
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(item::doClick);
    }

    /** The last request with the message id, waiting until one arrives after the mark (the count of requests(cmd) taken before). */
    public static JsonNode nextRequest(int cmd, int mark) throws Exception {
        return waitFor(() -> {
            List<JsonNode> list = requests(cmd);
            return list.size() > mark ? list.get(list.size() - 1) : null;
        });
    }

    /** Waits for a showing file chooser and approves the file in it, as the user does. */
    public static void approveFile(File file) throws Exception {
        javax.swing.JFileChooser chooser = waitForWindowWith(javax.swing.JFileChooser.class);
        SwingUtilities.invokeLater(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /** On the event thread: expands every row of the tree and selects the (last) row whose text holds the part; answers whether one does. */
    public static boolean selectTreeRow(javax.swing.JTree tree, String part) {
        for (int i = 0; i < tree.getRowCount(); i++) {
            tree.expandRow(i);
        }
        boolean found = false;
        for (int i = 0; i < tree.getRowCount(); i++) {
            if (String.valueOf(tree.getPathForRow(i).getLastPathComponent()).contains(part)) {
                tree.setSelectionRow(i);
                found = true;
            }
        }
        return found;
    }

    /** Presses the named button of the dialog and waits until the dialog no longer shows. */
    public static void closeWith(Container dialog, String button) throws Exception {
        press(dialog, button);
        waitClosed(dialog);
    }
}
