package com.huawei.pms.realtimeperformance.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.util.JumpToPMSRTPMonitoringReq;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.huawei.pms.realtimeperformance.view.compare.RTPCompareDialog;
import com.huawei.pms.realtimeperformance.view.compare.RTPCompareResultDialog;
import com.huawei.pms.realtimeperformance.view.monitorpanel.RTPGoToResourceDlg;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.LegendPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.RTPGraphPanel;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.huawei.pms.realtimeperformance.view.monitorpanel.table.DataResultTablePanel;
import com.swimap.iview.util.FileChooser;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import org.junit.jupiter.api.io.TempDir;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * C15, the live window's own actions on a session of three ports of NE 7 (two a page): modify the
 * indicators of one port (0xD342), go to the port of another page, save graph and table to files,
 * print, compare ports. Answers: src/test/resources/rtp/window.
 */
class RealTimeMonitorWindowTest {
    private RTPMonitorDetailsPanel panel;

    private JsonNode start;

    @BeforeAll
    static void open() throws Exception {
        RtpClient.open("/rtp/window");
    }

    @AfterAll
    static void restore() {
        RtpClient.close();
    }

    /** Jumps to real-time monitoring of ports 7, 8 and 9 (all indicators on by default) and waits for their values. */
    @BeforeEach
    void startSession() throws Exception {
        System.setProperty("pms.server.data", folder("/rtp/window"));
        int starts = RtpClient.requests(0x8b53).size();
        jump(7, 9);
        start = RtpClient.request(0x8b53, starts);
        panel = RtpClient.window(RTPMonitorDetailsPanel.class);
        RtpClient.waitFor(() -> shown().contains("NE-7 port 7: Inbound rate(Mbit/s)=12.5") ? Boolean.TRUE : null);
    }

    /** Sends the host's jump event to real-time monitoring for the ports of NE 7 in the range, as another module does. */
    static void jump(int first, int last) {
        ArrayList<StResource> list = new ArrayList<StResource>();
        for (int port = first; port <= last; port++) {
            StResource res = new StResource();
            res.setResID(String.valueOf(port));
            res.setResName("NE-7 port " + port);
            res.setNeID(7);
            res.setMainType(1);
            res.setSubType(2);
            res.setTDTName("PTN");
            list.add(res);
        }
        JumpToPMSRTPMonitoringReq req = new JumpToPMSRTPMonitoringReq();
        req.setResourceList(list);
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = 35667;
        msg.data = req;
        msg.sendModule = "framework";
        SwingUtilities.invokeLater(() -> Main.instance().getModuleManager().sendEvent("pms", msg));
    }

    @AfterEach
    void stopSession() throws Exception {
        RtpClient.onEdt(() -> {
            panel.doDefaultCloseAction();
            return null;
        });
    }

    static String folder(String name) throws Exception {
        return new File(RealTimeMonitorWindowTest.class.getResource(name).toURI()).getAbsolutePath();
    }

    /** Each shown port with the current value of each indicator of its legend. */
    private List<String> shown() throws Exception {
        return RtpClient.onEdt(() -> {
            List<String> values = new ArrayList<String>();
            for (RTPGraphPanel graph : RtpClient.findAll(panel, RTPGraphPanel.class)) {
                JTable legend = RtpClient.find(RtpClient.find(graph, LegendPanel.class), JTable.class);
                for (int r = 0; legend != null && r < legend.getRowCount(); r++) {
                    values.add(graph.getStResource().getResName() + ": " + legend.getValueAt(r, 2) + "="
                            + legend.getValueAt(r, legend.getColumnCount() - 1));
                }
            }
            return values;
        });
    }

    /** The first showing button in the container whose name or tool tip is the text of the key. */
    static AbstractButton button(Container root, String key) throws Exception {
        String text = PerfResourceMgr.getInstance().getResString(key);
        return RtpClient.waitFor(() -> RtpClient.onEdt(() -> {
            for (AbstractButton b : RtpClient.findAll(root, AbstractButton.class)) {
                if (text.equals(b.getName()) || text.equals(b.getToolTipText()) || text.equals(b.getText())) {
                    return b;
                }
            }
            return null;
        }));
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void modifyingTheIndicatorsOfAPortUpdatesTheSession() throws Exception {
        LegendPanel legend = RtpClient.onEdt(() -> RtpClient.find(panel, LegendPanel.class));
        SwingUtilities.invokeLater(button(legend, "MODIFY_INDI")::doClick);
        RTPIndiSelectionDlg dlg = RtpClient.window(RTPIndiSelectionDlg.class);
        RtpClient.onEdt(() -> {
            JTree tree = RtpClient.find(dlg, JTree.class);
            for (int row = 0; row < tree.getRowCount(); row++) {
                if (String.valueOf(tree.getPathForRow(row).getLastPathComponent()).contains("Outbound")) {
                    Rectangle r = tree.getRowBounds(row);
                    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                            InputEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
                }
            }
            return null;
        });
        int updates = RtpClient.requests(0xd342).size();
        SwingUtilities.invokeLater(button(dlg, "OKButton")::doClick);
        JsonNode update = RtpClient.request(0xd342, updates);
        assertEquals(start.get("requestID").asInt(), update.get("sessionID").asInt());
        List<String> sent = new ArrayList<String>();
        for (JsonNode res : update.get("oAsnResIndiInfo")) {
            for (JsonNode indicator : res.get("indiGroupList").get(0).get("indiConfList")) {
                sent.add(res.get("resourceInfo").get("resID").get("strFDN").asText() + ":" + indicator.get("indicatorId").asInt());
            }
        }
        assertEquals("[8:101, 8:102, 9:101, 9:102, 7:101]", sent.toString());
        List<String> now = RtpClient.waitFor(() -> {
            List<String> values = shown();
            return values.contains("NE-7 port 7: Inbound rate(Mbit/s)=13.5") ? values : null;
        });
        assertEquals("[NE-7 port 7: Inbound rate(Mbit/s)=13.5, NE-7 port 8: Inbound rate(Mbit/s)=22.5, "
                + "NE-7 port 8: Outbound rate(Mbit/s)=4.5]", now.toString());
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void goToShowsThePageOfTheChosenPort() throws Exception {
        SwingUtilities.invokeLater(button(panel, "PMS_PERF_DATAQUERY_NAVIGATION_PANEL_goToBtn")::doClick);
        RTPGoToResourceDlg dlg = RtpClient.window(RTPGoToResourceDlg.class);
        RtpClient.onEdt(() -> {
            JTable ports = RtpClient.find(dlg, JTable.class);
            for (int r = 0; r < ports.getRowCount(); r++) {
                if (String.valueOf(ports.getValueAt(r, 0)).contains("port 9")) {
                    ports.setRowSelectionInterval(r, r);
                }
            }
            return null;
        });
        SwingUtilities.invokeLater(button(dlg, "PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_okBtn")::doClick);
        List<String> now = RtpClient.waitFor(() -> {
            List<String> values = shown();
            return values.toString().contains("port 9") ? values : null;
        });
        assertEquals("[NE-7 port 9: Inbound rate(Mbit/s)=32.5, NE-7 port 9: Outbound rate(Mbit/s)=5.25]", now.toString());
    }

    /** Answers the open save dialog with the file and type, as the user types a name and presses Save. */
    private static void saveAs(File file, FileFilter type) throws Exception {
        JFileChooser chooser = RtpClient.waitFor(() -> RtpClient.onEdt(() -> {
            for (Window w : Window.getWindows()) {
                JFileChooser c = w.isShowing() ? RtpClient.find(w, JFileChooser.class) : null;
                if (c != null) {
                    return c;
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(() -> {
            chooser.setFileFilter(type);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    private void showTable() throws Exception {
        RtpClient.onEdt(() -> {
            for (JComboBox<?> c : RtpClient.findAll(panel, JComboBox.class)) {
                if ("PMS_PERF_DATAQUERY_QUERY_PANEL_modeCmbox".equals(c.getName())) {
                    c.setSelectedIndex(2);
                }
            }
            return null;
        });
        RtpClient.waitFor(() -> RtpClient.onEdt(() -> RtpClient.find(panel, DataResultTablePanel.class)));
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void saveWritesTheGraphAndTheTableToFiles(@TempDir Path dir) throws Exception {
        SwingUtilities.invokeLater(button(panel, "PMS_RTP_BUTTON_PANEL_m_oSaveBtn")::doClick);
        saveAs(dir.resolve("graph").toFile(), FileChooser.CSV_FILECHOOSERFILTER);
        assertTrue(RtpClient.answerOptionPane(JOptionPane.NO_OPTION).contains(dir.toString()));
        String shownPage = "[RealTimeData - NE-7 port 7, COLLECTION_TIME,Inbound rate(Mbit/s),Outbound rate(Mbit/s), "
                + "2026-12-17 01:00:00,12.5,3.75, , RealTimeData - NE-7 port 8, "
                + "COLLECTION_TIME,Inbound rate(Mbit/s),Outbound rate(Mbit/s), 2026-12-17 01:00:00,22.5,4.5, ]";
        assertEquals(shownPage, Files.readAllLines(dir.resolve("graph.csv"), StandardCharsets.UTF_8).toString());

        showTable();
        SwingUtilities.invokeLater(button(panel, "PMS_RTP_BUTTON_PANEL_m_oSaveBtn")::doClick);
        saveAs(dir.resolve("table").toFile(), FileChooser.CSV_FILECHOOSERFILTER);
        assertTrue(RtpClient.answerOptionPane(JOptionPane.NO_OPTION).contains(dir.toString()));
        assertEquals(shownPage, Files.readAllLines(dir.resolve("table.csv"), StandardCharsets.UTF_8).toString());
    }

    /**
     * Graph and table go to the JDK's printer job; this machine has no printer, so the JDK's print
     * dialog says so and nothing is printed.
     */
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void printHandsTheGraphAndTheTableToThePrinterJob() throws Exception {
        SwingUtilities.invokeLater(button(panel, "PMS_RTP_BUTTON_PANEL_m_oPrintBtn")::doClick);
        assertEquals("No print service found.", RtpClient.answerOptionPane(JOptionPane.OK_OPTION));
        showTable();
        SwingUtilities.invokeLater(button(panel, "PMS_RTP_BUTTON_PANEL_m_oPrintBtn")::doClick);
        assertEquals("No print service found.", RtpClient.answerOptionPane(JOptionPane.OK_OPTION));
    }

    /**
     * Compare from port 7's legend: port 8 is added to the ports to compare, and the compare window
     * monitors both in one new session (answers from then on: src/test/resources/rtp/compare).
     */
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void compareMonitorsTheChosenPortsInANewSession() throws Exception {
        LegendPanel legend = RtpClient.onEdt(() -> RtpClient.find(panel, LegendPanel.class));
        SwingUtilities.invokeLater(button(legend, "COMPARE_BUTTON")::doClick);
        RTPCompareDialog dlg = RtpClient.window(RTPCompareDialog.class);
        RtpClient.waitFor(() -> RtpClient.onEdt(() -> {
            JTable available = RtpClient.find(dlg, JTable.class);
            for (int r = 0; available != null && r < available.getRowCount(); r++) {
                if ("NE-7 port 8".equals(String.valueOf(available.getValueAt(r, 0)))) {
                    available.setRowSelectionInterval(r, r);
                    return Boolean.TRUE;
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(button(dlg, "PMS_LINKRESOURCESELECTIONPANEL_m_addOneButton")::doClick);
        SwingUtilities.invokeLater(button(dlg, "DQ_NEXT")::doClick);
        AbstractButton ok = button(dlg, "OKButton");
        System.setProperty("pms.server.data", folder("/rtp/compare"));
        int starts = RtpClient.requests(0x8b53).size();
        SwingUtilities.invokeLater(ok::doClick);
        JsonNode compared = RtpClient.request(0x8b53, starts);
        List<String> sent = new ArrayList<String>();
        for (JsonNode res : compared.get("asnResourceIndiInfo")) {
            for (JsonNode indicator : res.get("indiGrpInfolst").get(0).get("indiInfolst")) {
                sent.add(res.get("resourceInfo").get("resID").asText() + ":" + indicator.get("indiID").asInt());
            }
        }
        assertEquals("[7:101, 7:102, 8:101, 8:102]", sent.toString());

        RTPCompareResultDialog result = RtpClient.window(RTPCompareResultDialog.class);
        List<String> values = RtpClient.waitFor(() -> RtpClient.onEdt(() -> {
            JTable table = RtpClient.find(result, JTable.class);
            List<String> rows = new ArrayList<String>();
            for (int r = 0; table != null && r < table.getRowCount(); r++) {
                rows.add(table.getValueAt(r, 2) + "=" + table.getValueAt(r, 5));
            }
            return rows.size() == 4 && !rows.get(0).endsWith("--") ? rows : null;
        }));
        assertEquals("[NE-7 port 7-Inbound rate(Mbit/s)=12.5, NE-7 port 7-Outbound rate(Mbit/s)=3.75, "
                + "NE-7 port 8-Inbound rate(Mbit/s)=22.5, NE-7 port 8-Outbound rate(Mbit/s)=4.5]", values.toString());

        RtpClient.onEdt(() -> {
            result.doDefaultCloseAction();
            return null;
        });
    }

    /** The rules the window's actions rest on, with the session of ports 7 to 9 open. */
    @Nested
    class Rules {
        @Test
        @Timeout(value = 120, unit = TimeUnit.SECONDS)
        void modifyingNeedsOneIndicatorAtLeast() throws Exception {
            LegendPanel legend = RtpClient.onEdt(() -> RtpClient.find(panel, LegendPanel.class));
            SwingUtilities.invokeLater(button(legend, "MODIFY_INDI")::doClick);
            RTPIndiSelectionDlg dlg = RtpClient.window(RTPIndiSelectionDlg.class);
            RtpClient.onEdt(() -> {
                JTree tree = RtpClient.find(dlg, JTree.class);
                Rectangle r = tree.getRowBounds(1);
                tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                        InputEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
                return null;
            });
            int updates = RtpClient.requests(0xd342).size();
            SwingUtilities.invokeLater(button(dlg, "OKButton")::doClick);
            assertEquals("SelectAtleastOneIndicator", RtpClient.answerOptionPane(JOptionPane.OK_OPTION));
            SwingUtilities.invokeLater(button(dlg, "CancelButton")::doClick);
            RtpClient.waitFor(() -> RtpClient.onEdt(() -> dlg.isShowing() ? null : Boolean.TRUE));
            assertEquals(updates, RtpClient.requests(0xd342).size());
        }

        @Test
        @Timeout(value = 120, unit = TimeUnit.SECONDS)
        void comparingNeedsTwoPorts() throws Exception {
            LegendPanel legend = RtpClient.onEdt(() -> RtpClient.find(panel, LegendPanel.class));
            SwingUtilities.invokeLater(button(legend, "COMPARE_BUTTON")::doClick);
            RTPCompareDialog dlg = RtpClient.window(RTPCompareDialog.class);
            SwingUtilities.invokeLater(button(dlg, "DQ_NEXT")::doClick);
            assertEquals("ATLEAST_TWO_RES_TO_SELECT", RtpClient.answerOptionPane(JOptionPane.OK_OPTION));
            // Still the choice of ports: its Next button shows and no OK button does.
            List<String> buttons = RtpClient.onEdt(() -> {
                List<String> texts = new ArrayList<String>();
                for (JButton b : RtpClient.findAll(dlg, JButton.class)) {
                    if (!b.getText().isEmpty()) {
                        texts.add(b.getText());
                    }
                }
                dlg.cancelBtnActionPerformed();
                return texts;
            });
            assertEquals("[DQ_NEXT, CancelButton]", buttons.toString());
        }

        /**
         * At most 30 ports are monitored at once over all windows: with 3 monitored, a jump to 31
         * more lets the user pick 27 of them (answers: src/test/resources/rtp/limits).
         */
        @Test
        @Timeout(value = 120, unit = TimeUnit.SECONDS)
        void thirtyPortsAtMostAreMonitored() throws Exception {
            System.setProperty("pms.server.data", folder("/rtp/limits"));
            int starts = RtpClient.requests(0x8b53).size();
            jump(10, 40);
            RTPResourceSelection choice = RtpClient.window(RTPResourceSelection.class);
            JTable ports = RtpClient.onEdt(() -> RtpClient.find(choice, JTable.class));
            assertEquals(31, (int) RtpClient.onEdt(ports::getRowCount));
            SwingUtilities.invokeLater(() -> {
                for (int r = 0; r < 28; r++) {
                    ports.setValueAt(Boolean.TRUE, r, 0);
                }
            });
            assertEquals("EXCEED_LIMIT_FOR_RTP_OPR", RtpClient.answerOptionPane(JOptionPane.OK_OPTION));
            SwingUtilities.invokeLater(button(choice, "OK_BUTTON")::doClick);
            JsonNode started = RtpClient.request(0x8b53, starts);
            assertEquals(27, started.get("asnResourceIndiInfo").size());
            RTPMonitorDetailsPanel second = RtpClient.waitFor(() -> RtpClient.onEdt(() -> {
                for (RTPMonitorDetailsPanel p : RtpClient.findAll(
                        com.swimap.iview.framework.util.FrameworkUtilities.getWindowManager().getDesktopPane(),
                        RTPMonitorDetailsPanel.class)) {
                    if (p != panel) {
                        return p;
                    }
                }
                return null;
            }));
            RtpClient.onEdt(() -> {
                second.doDefaultCloseAction();
                return null;
            });
        }
    }
}
