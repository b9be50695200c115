/*
 * Before each test a fresh session on ports 7, 8 and 9 of NE 7 is started, and afterwards its
 * window is closed, so no test sees another test's window. Clicks run on the event thread through
 * invokeLater, and their effects are awaited with waitFor, which keeps polling while a check
 * returns null. Helpers read the shown legend values, find buttons by the resource text of a key,
 * and fill in the open save dialog. jump and button are also used by the preferences test. The
 * nested Rules tests run inside the same per-test session.
 */
package com.huawei.pms.realtimeperformance.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.huawei.pms.realtimeperformance.view.compare.RTPCompareDialog;
import com.huawei.pms.realtimeperformance.view.compare.RTPCompareResultDialog;
import com.huawei.pms.realtimeperformance.view.monitorpanel.RTPGoToResourceDlg;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.LegendPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.RTPGraphPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.table.DataResultTablePanel;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.profile.ProfileDialog;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.util.FileChooser;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

/**
 * The live window's own actions on a session of three ports of NE 7 (two a page): modify the
 * indicators of one port (0xD342), go to the port of another page, save graph and table to files,
 * print, compare ports. Answers: src/test/resources/rtp/window.
 */
class RealTimeMonitorWindowTest {
    /**
     * One client for the class, answered from /rtp/window.
     */
    @RegisterExtension
    static final RtpClient CLIENT = new RtpClient("/rtp/window");

    /**
     * Set by startSession before each test and read by the helpers and tests.
     */
    private RTPMonitorDetailsPanel panel;

    private JsonNode start;

    /** Jumps to real-time monitoring of ports 7, 8 and 9 (all indicators on by default) and waits for their values. */
    @BeforeEach
    void startSession() throws Exception {
        // Resets the answers, because some tests switch them to /rtp/profile, /rtp/compare or
        // /rtp/limits.
        ClientHostFixture.answerWith("/rtp/window");
        int starts = ClientHostFixture.requests(0x8b53).size();
        jump(7, 9);
        start = ClientHostFixture.request(0x8b53, starts);
        panel = RtpClient.window(RTPMonitorDetailsPanel.class);
        // Waits until port 7's inbound value is shown, so each test starts with live values on the
        // first page.
        ClientHostFixture.waitFor(() -> shown().contains("NE-7 port 7: Inbound rate(Mbit/s)=12.5") ? Boolean.TRUE : null);
    }

    /** Sends the host's jump event to real-time monitoring for the ports of NE 7 in the range, as another module does. */
    static void jump(int first, int last) {
        // One entry per port in the range: jump(7, 9) makes 3 ports, with port 7 at index 0.
        StResource[] ports = new StResource[last - first + 1];
        for (int port = first; port <= last; port++) {
            ports[port - first] = RtpClient.port(7, port);
        }
        RtpClient.jump(ports);
    }

    @AfterEach
    void stopSession() throws Exception {
        ClientHostFixture.close(panel);
    }

    /** Each shown port with the current value of each indicator of its legend. */
    private List<String> shown() throws Exception {
        // Only showing graphs are read, which means the current page: ports 7 and 8, since a page
        // holds two.
        return ClientHostFixture.onEdt(() -> {
            List<String> values = new ArrayList<String>();
            for (RTPGraphPanel graph : ClientHostFixture.findShowing(panel, RTPGraphPanel.class)) {
                JTable legend = ClientHostFixture.find(ClientHostFixture.find(graph, LegendPanel.class), JTable.class);
                // A graph without a legend table yet adds no rows instead of throwing.
                for (int r = 0; legend != null && r < legend.getRowCount(); r++) {
                    values.add(graph.getStResource().getResName() + ": " + legend.getValueAt(r, 2) + "="
                            + legend.getValueAt(r, legend.getColumnCount() - 1));
                }
            }
            return values;
        });
    }

    /** Clicks the button of the key in the legend of the first port and waits for the window that it opens. */
    private <T> T fromLegend(String key, Class<T> type) throws Exception {
        // The first LegendPanel found in the window is taken as port 7's.
        LegendPanel legend = ClientHostFixture.onEdt(() -> ClientHostFixture.find(panel, LegendPanel.class));
        SwingUtilities.invokeLater(button(legend, key)::doClick);
        return RtpClient.window(type);
    }

    /** The first showing button in the container whose name or tool tip is the text of the key. */
    static AbstractButton button(Container root, String key) throws Exception {
        // The key is turned into its display text. A button matches when its name, tool tip or
        // label equals that text.
        String text = PerfResourceMgr.getInstance().getResString(key);
        // Polled because the button may not be showing yet, for example while its dialog is still
        // opening.
        return ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (AbstractButton b : ClientHostFixture.findShowing(root, AbstractButton.class)) {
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
        RTPIndiSelectionDlg dlg = fromLegend("MODIFY_INDI", RTPIndiSelectionDlg.class);
        ClientHostFixture.onEdt(() -> {
            JTree tree = ClientHostFixture.find(dlg, JTree.class);
            for (int row = 0; row < tree.getRowCount(); row++) {
                // Presses each tree row whose label contains "Outbound". The update below then
                // carries port 7 with indicator 101 only.
                if (String.valueOf(tree.getPathForRow(row).getLastPathComponent()).contains("Outbound")) {
                    RtpClient.pressRow(tree, row);
                }
            }
            return null;
        });
        // Counted before OK, so the update read below is the one OK sends.
        int updates = ClientHostFixture.requests(0xd342).size();
        SwingUtilities.invokeLater(button(dlg, "OKButton")::doClick);
        JsonNode update = ClientHostFixture.request(0xd342, updates);
        assertEquals(start.get("requestID").asInt(), update.get("sessionID").asInt());
        List<String> sent = new ArrayList<String>();
        // Flattens the update into resourceFDN:indicator pairs. Ports 8 and 9 keep both
        // indicators, and port 7 comes last with 101 alone.
        for (JsonNode res : update.get("oAsnResIndiInfo")) {
            for (JsonNode indicator : res.get("indiGroupList").get(0).get("indiConfList")) {
                sent.add(res.get("resourceInfo").get("resID").get("strFDN").asText() + ":" + indicator.get("indicatorId").asInt());
            }
        }
        assertEquals("[8:101, 8:102, 9:101, 9:102, 7:101]", sent.toString());
        // Polled until port 7 shows its new value 13.5; by then its Outbound row is gone from the
        // legend.
        List<String> now = ClientHostFixture.waitFor(() -> {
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
        ClientHostFixture.onEdt(() -> {
            JTable ports = ClientHostFixture.find(dlg, JTable.class);
            for (int r = 0; r < ports.getRowCount(); r++) {
                // Selects the row whose first column contains "port 9"; if several rows matched,
                // the last one would stay selected.
                if (String.valueOf(ports.getValueAt(r, 0)).contains("port 9")) {
                    ports.setRowSelectionInterval(r, r);
                }
            }
            return null;
        });
        SwingUtilities.invokeLater(button(dlg, "PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_okBtn")::doClick);
        // Port 9 sits alone on the second page, so only its two rows remain shown.
        List<String> now = ClientHostFixture.waitFor(() -> {
            List<String> values = shown();
            return values.toString().contains("port 9") ? values : null;
        });
        assertEquals("[NE-7 port 9: Inbound rate(Mbit/s)=32.5, NE-7 port 9: Outbound rate(Mbit/s)=5.25]", now.toString());
    }

    /** One click on a column's header of the go-to dialog sorts its ports ascending by that column. */
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void goToSortsThePortsAscending() throws Exception {
        SwingUtilities.invokeLater(button(panel, "PMS_PERF_DATAQUERY_NAVIGATION_PANEL_goToBtn")::doClick);
        RTPGoToResourceDlg dlg = RtpClient.window(RTPGoToResourceDlg.class);
        JTable ports = ClientHostFixture.onEdt(() -> ClientHostFixture.find(dlg, JTable.class));
        List<String> sorted = new ArrayList<String>();
        // Clicks the header of column 1 and then column 0, reading the rows after each click. Both
        // give the same order, because the column 1 values 1, 1, 2 rise together with the port
        // names.
        for (int column : new int[] {1, 0}) {
            sorted.add(ClientHostFixture.onEdt(() -> {
                java.awt.Rectangle r = ports.getTableHeader().getHeaderRect(column);
                // A single click 5 px inside the header cell. dispatchEvent runs synchronously
                // inside onEdt, so the sort is done before the rows are read.
                ports.getTableHeader().dispatchEvent(new java.awt.event.MouseEvent(ports.getTableHeader(),
                        java.awt.event.MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, r.x + 5, r.y + 5, 1, false,
                        java.awt.event.MouseEvent.BUTTON1));
                List<String> rows = new ArrayList<String>();
                for (int row = 0; row < ports.getRowCount(); row++) {
                    rows.add(ports.getValueAt(row, 0) + "|" + ports.getValueAt(row, 1));
                }
                return rows.toString();
            }));
        }
        // Closes the dialog before the assertion, so that it is not left open if the assertion
        // fails.
        SwingUtilities.invokeLater(button(dlg, "PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_cancelBtn")::doClick);
        assertEquals("[[NE-7 port 7|1, NE-7 port 8|1, NE-7 port 9|2], [NE-7 port 7|1, NE-7 port 8|1, NE-7 port 9|2]]",
                sorted.toString());
    }

    /** Answers the open save dialog with the file and type, as the user types a name and presses Save. */
    private static void saveAs(File file, FileFilter type) throws Exception {
        // Every showing window is searched for a JFileChooser, polling until the save dialog
        // appears.
        JFileChooser chooser = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (Window w : Window.getWindows()) {
                JFileChooser c = w.isShowing() ? ClientHostFixture.find(w, JFileChooser.class) : null;
                if (c != null) {
                    return c;
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(() -> {
            // The filter is set before the file because a new filter can clear a selected file it
            // does not accept. approveSelection acts as the Save button.
            chooser.setFileFilter(type);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    private void showTable() throws Exception {
        ClientHostFixture.onEdt(() -> {
            for (JComboBox<?> c : ClientHostFixture.findShowing(panel, JComboBox.class)) {
                if ("PMS_PERF_DATAQUERY_QUERY_PANEL_modeCmbox".equals(c.getName())) {
                    // Index 2 of the mode box is the table view. The wait below returns once a
                    // DataResultTablePanel is present.
                    c.setSelectedIndex(2);
                }
            }
            return null;
        });
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(panel, DataResultTablePanel.class)));
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void saveWritesTheGraphAndTheTableToFiles(@TempDir Path dir) throws Exception {
        SwingUtilities.invokeLater(button(panel, "PMS_RTP_BUTTON_PANEL_m_oSaveBtn")::doClick);
        // The name has no extension; the CSV filter leads to graph.csv, which is read below.
        saveAs(dir.resolve("graph").toFile(), FileChooser.CSV_FILECHOOSERFILTER);
        // The message that follows the save names the target folder, and NO is the answer given to
        // it.
        assertTrue(ClientHostFixture.answerOptionPane(JOptionPane.NO_OPTION).contains(dir.toString()));
        // For each shown port the file holds a title line, a header, one data row and an empty
        // line. Only ports 7 and 8 appear, because they are the ones shown.
        String shownPage = "[RealTimeData - NE-7 port 7, COLLECTION_TIME,Inbound rate(Mbit/s),Outbound rate(Mbit/s), "
                + "2026-12-17 01:00:00,12.5,3.75, , RealTimeData - NE-7 port 8, "
                + "COLLECTION_TIME,Inbound rate(Mbit/s),Outbound rate(Mbit/s), 2026-12-17 01:00:00,22.5,4.5, ]";
        assertEquals(shownPage, Files.readAllLines(dir.resolve("graph.csv"), StandardCharsets.UTF_8).toString());

        showTable();
        SwingUtilities.invokeLater(button(panel, "PMS_RTP_BUTTON_PANEL_m_oSaveBtn")::doClick);
        saveAs(dir.resolve("table").toFile(), FileChooser.CSV_FILECHOOSERFILTER);
        assertTrue(ClientHostFixture.answerOptionPane(JOptionPane.NO_OPTION).contains(dir.toString()));
        // The table view must save the same content as the graph view.
        assertEquals(shownPage, Files.readAllLines(dir.resolve("table.csv"), StandardCharsets.UTF_8).toString());
    }

    /**
     * Graph and table go to the JDK's printer job; this machine has no printer, so the JDK's print
     * dialog says so for the graph, and the table view is printed into a PostScript file (setting
     * pms.print.file): a page for the table of each shown port.
     */
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void printHandsTheGraphAndTheTableToThePrinterJob(@TempDir Path dir) throws Exception {
        SwingUtilities.invokeLater(button(panel, "PMS_RTP_BUTTON_PANEL_m_oPrintBtn")::doClick);
        // In graph mode the print ends in this message, which is answered with OK.
        assertEquals("No print service found.", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        showTable();
        File printed = dir.resolve("table.ps").toFile();
        // The property is set only around the table print and cleared in finally, so other prints
        // are not redirected.
        System.setProperty(PrintSupportor.PRINT_FILE_PROPERTY, printed.getPath());
        try {
            SwingUtilities.invokeLater(button(panel, "PMS_RTP_BUTTON_PANEL_m_oPrintBtn")::doClick);
            String text = ClientHostFixture.waitFor(() -> {
                // The file may exist before it is complete, so it is polled until it holds %%EOF.
                // ISO_8859_1 maps every byte, so no byte of the output can fail decoding.
                String s = printed.isFile() ? new String(Files.readAllBytes(printed.toPath()), StandardCharsets.ISO_8859_1) : "";
                return s.contains("%%EOF") ? s : null;
            });
            // A split with limit -1 keeps empty trailing pieces, so the number of pieces minus one
            // counts the showpage operators: 2 occurrences give 3 pieces, and 3 - 1 = 2.
            assertEquals(2, text.split("\nshowpage", -1).length - 1, "a page for each of the two shown ports' tables");
        } finally {
            System.clearProperty(PrintSupportor.PRINT_FILE_PROPERTY);
        }
    }

    /**
     * Compare from port 7's legend, after the display settings were saved with OK (no colour chosen, so the
     * background button's Swing default colour is stored and copied with the session): port 8 is added to the
     * ports to compare, and the compare window monitors both in one new session, stopped when it closes
     * (0xD341) (the settings' resource tree from src/test/resources/rtp/profile; answers from then on:
     * src/test/resources/rtp/compare).
     */
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void compareMonitorsTheChosenPortsInANewSession() throws Exception {
        // Both the profile answers and the window answers are served while the settings are saved.
        ClientHostFixture.answerWith("/rtp/profile", "/rtp/window");
        int saves = ClientHostFixture.requests(0x81bc).size();
        SwingUtilities.invokeLater(button(panel, "PMS_RTP_PREFERENCE_BTN")::doClick);
        ProfileDialog profile = RtpClient.window(ProfileDialog.class);
        SwingUtilities.invokeLater(button(profile, "ProfileDialog_m_okButton")::doClick);
        // Waits for the save request and for the dialog to close before Compare is opened from the
        // legend.
        ClientHostFixture.request(0x81bc, saves);
        ClientHostFixture.waitClosed(profile);
        RTPCompareDialog dlg = fromLegend("COMPARE_BUTTON", RTPCompareDialog.class);
        // The list of available ports fills asynchronously, so it is polled until the row for port
        // 8 exists and is selected.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable available = ClientHostFixture.find(dlg, JTable.class);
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
        // Looked up after Next, so the wait ends only once the OK step is showing. The answers are
        // then switched, so the compare start is answered from /rtp/compare.
        AbstractButton ok = button(dlg, "OKButton");
        ClientHostFixture.answerWith("/rtp/compare");
        int starts = ClientHostFixture.requests(0x8b53).size();
        SwingUtilities.invokeLater(ok::doClick);
        JsonNode compared = ClientHostFixture.request(0x8b53, starts);
        // The start request becomes resourceFDN:indicator pairs: both indicators for each of ports
        // 7 and 8.
        List<String> sent = RtpClient.started(compared);
        assertEquals("[7:101, 7:102, 8:101, 8:102]", sent.toString());

        RTPCompareResultDialog result = RtpClient.window(RTPCompareResultDialog.class);
        // Polled until all four legend rows are present and none still ends in "--", which would
        // mean its value has not arrived.
        List<String> values = ClientHostFixture.waitFor(() -> {
            List<String> rows = RtpClient.legendRows(result);
            return rows.size() == 4 && rows.stream().noneMatch(row -> row.endsWith("--")) ? rows : null;
        });
        assertEquals("[NE-7 port 7-Inbound rate(Mbit/s)=12.5, NE-7 port 7-Outbound rate(Mbit/s)=3.75, "
                + "NE-7 port 8-Inbound rate(Mbit/s)=22.5, NE-7 port 8-Outbound rate(Mbit/s)=4.5]", values.toString());

        // Counted before the close, so the stop read below is the one the compare window sends.
        int stops = ClientHostFixture.requests(0xd341).size();
        ClientHostFixture.close(result);
        JsonNode stop = ClientHostFixture.request(0xd341, stops);
        assertEquals("[" + compared.get("requestID").asInt() + "]", stop.get("sessionIDlst").toString(), "closing stops its session");
    }

    /** The rules the window's actions rest on, with the session of ports 7 to 9 open. */
    @Nested
    class Rules {
        @Test
        @Timeout(value = 120, unit = TimeUnit.SECONDS)
        void modifyingNeedsOneIndicatorAtLeast() throws Exception {
            RTPIndiSelectionDlg dlg = fromLegend("MODIFY_INDI", RTPIndiSelectionDlg.class);
            ClientHostFixture.onEdt(() -> {
                // Pressing tree row 1 leaves no indicator chosen, so OK is refused with the
                // message below.
                RtpClient.pressRow(ClientHostFixture.find(dlg, JTree.class), 1);
                return null;
            });
            int updates = ClientHostFixture.requests(0xd342).size();
            SwingUtilities.invokeLater(button(dlg, "OKButton")::doClick);
            assertEquals("SelectAtleastOneIndicator", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
            SwingUtilities.invokeLater(button(dlg, "CancelButton")::doClick);
            // Waits for the dialog to hide after Cancel; then no update must have been sent.
            ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dlg.isShowing() ? null : Boolean.TRUE));
            assertEquals(updates, ClientHostFixture.requests(0xd342).size());
        }

        @Test
        @Timeout(value = 120, unit = TimeUnit.SECONDS)
        void comparingNeedsTwoPorts() throws Exception {
            RTPCompareDialog dlg = fromLegend("COMPARE_BUTTON", RTPCompareDialog.class);
            // Next with no port added gives the warning below.
            SwingUtilities.invokeLater(button(dlg, "DQ_NEXT")::doClick);
            assertEquals("ATLEAST_TWO_RES_TO_SELECT", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
            // Still the choice of ports: its Next button shows and no OK button does.
            List<String> buttons = ClientHostFixture.onEdt(() -> {
                List<String> texts = new ArrayList<String>();
                for (JButton b : ClientHostFixture.findShowing(dlg, JButton.class)) {
                    // Buttons without text are left out of the list.
                    if (!b.getText().isEmpty()) {
                        texts.add(b.getText());
                    }
                }
                // After the buttons are read, the dialog is cancelled directly on the event
                // thread.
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
            ClientHostFixture.answerWith("/rtp/limits");
            int starts = ClientHostFixture.requests(0x8b53).size();
            // A jump to 31 more ports, 10 to 40, while the per-test session already monitors 3.
            jump(10, 40);
            RTPResourceSelection choice = RtpClient.window(RTPResourceSelection.class);
            JTable ports = ClientHostFixture.onEdt(() -> ClientHostFixture.find(choice, JTable.class));
            assertEquals(31, (int) ClientHostFixture.onEdt(ports::getRowCount));
            SwingUtilities.invokeLater(() -> {
                // Ticks 28 rows. The 28th would bring the total to 31, one over the limit of 30,
                // so the warning is shown and 27 rows stay chosen.
                for (int r = 0; r < 28; r++) {
                    ports.setValueAt(Boolean.TRUE, r, 0);
                }
            });
            assertEquals("EXCEED_LIMIT_FOR_RTP_OPR", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
            SwingUtilities.invokeLater(button(choice, "OK_BUTTON")::doClick);
            JsonNode started = ClientHostFixture.request(0x8b53, starts);
            // 27 ports are started, which is 30 minus the 3 already monitored.
            assertEquals(27, started.get("asnResourceIndiInfo").size());
            // The new window is whichever showing RTPMonitorDetailsPanel on the desktop is not the
            // per-test window; it is closed here, and the per-test window is closed after the
            // test.
            RTPMonitorDetailsPanel second = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
                for (RTPMonitorDetailsPanel p : ClientHostFixture.findShowing(
                        com.swimap.iview.framework.util.FrameworkUtilities.getWindowManager().getDesktopPane(),
                        RTPMonitorDetailsPanel.class)) {
                    if (p != panel) {
                        return p;
                    }
                }
                return null;
            }));
            ClientHostFixture.close(second);
        }
    }
}
