package com.huawei.pms.realtimeperformance;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.util.JumpToPMSRTPMonitoringReq;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.swimap.iview.framework.util.FrameworkUtilities;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * The running client for the tests of real-time monitoring, current data and diagnose (the client-start fixture's),
 * with the PM server stand-in answering from a folder under src/test/resources/rtp while a test class runs:
 * {@code @RegisterExtension static final RtpClient CLIENT = new RtpClient(folder)}.
 */
public final class RtpClient implements BeforeAllCallback, AfterAllCallback {
    private final String folder;

    public RtpClient(String folder) {
        this.folder = folder;
    }

    /** Starts the client if needed and points the PM server stand-in at the answers of the folder. */
    @Override
    public void beforeAll(ExtensionContext context) throws Exception {
        ClientHostFixture.start();
        ClientHostFixture.answerWith(folder);
        // Message boxes and dialogs that earlier tests left open are closed, as a user would before starting.
        ClientHostFixture.onEdt(() -> {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w.isShowing() ? ClientHostFixture.find(w, JOptionPane.class) : null;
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
    @Override
    public void afterAll(ExtensionContext context) {
        ClientHostFixture.stop();
    }

    /** Waits for the window of the type on the desktop. */
    public static <T> T window(Class<T> type) throws Exception {
        return ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(FrameworkUtilities.getWindowManager().getDesktopPane(), type)));
    }

    /** The port of the NE (its resource id the port's number), as another module hands it to real-time monitoring. */
    public static StResource port(int ne, int port) {
        StResource res = new StResource();
        res.setResID(String.valueOf(port));
        res.setResName("NE-" + ne + " port " + port);
        res.setNeID(ne);
        res.setMainType(1);
        res.setSubType(2);
        res.setTDTName("PTN");
        return res;
    }

    /** Sends the host's jump event to real-time monitoring of the resources (35667), as another module does. */
    public static void jump(StResource... resources) {
        JumpToPMSRTPMonitoringReq req = new JumpToPMSRTPMonitoringReq();
        req.setResourceList(new ArrayList<StResource>(Arrays.asList(resources)));
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = 35667;
        msg.data = req;
        msg.sendModule = "framework";
        SwingUtilities.invokeLater(() -> Main.instance().getModuleManager().sendEvent("pms", msg));
    }

    /** The resource:indicator pairs that a session start request (0x8B53) asks for, in order. */
    public static List<String> started(JsonNode start) {
        List<String> sent = new ArrayList<String>();
        for (JsonNode res : start.get("asnResourceIndiInfo")) {
            for (JsonNode indicator : res.get("indiGrpInfolst").get(0).get("indiInfolst")) {
                sent.add(res.get("resourceInfo").get("resID").asText() + ":" + indicator.get("indiID").asInt());
            }
        }
        return sent;
    }

    /** Each row of the first table in the container as its indicator=its current value (columns 2 and 5). */
    public static List<String> legendRows(Container root) throws Exception {
        return ClientHostFixture.onEdt(() -> {
            JTable legend = ClientHostFixture.find(root, JTable.class);
            List<String> rows = new ArrayList<String>();
            for (int r = 0; legend != null && r < legend.getRowCount(); r++) {
                rows.add(legend.getValueAt(r, 2) + "=" + legend.getValueAt(r, 5));
            }
            return rows;
        });
    }

    /** Presses the mouse on the row of the tree, as the user ticks it. */
    public static void pressRow(JTree tree, int row) {
        Rectangle r = tree.getRowBounds(row);
        tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
    }

    // RealTimeMonitorPopupTest, which another change reworks now, still calls these; they hand on to the fixture.

    public static List<JsonNode> requests(int cmd) throws Exception {
        return ClientHostFixture.requests(cmd);
    }

    public static JsonNode request(int cmd, int before) throws Exception {
        return ClientHostFixture.request(cmd, before);
    }

    public static <T> T waitFor(Callable<T> condition) throws Exception {
        return ClientHostFixture.waitFor(condition);
    }

    public static <T> T onEdt(Callable<T> task) throws Exception {
        return ClientHostFixture.onEdt(task);
    }

    public static <T> T find(Container root, Class<T> type) {
        return ClientHostFixture.find(root, type);
    }

    public static <T> List<T> findAll(Container root, Class<T> type) {
        return ClientHostFixture.findShowing(root, type);
    }
}
