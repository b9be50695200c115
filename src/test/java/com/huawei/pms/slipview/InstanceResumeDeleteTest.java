package com.huawei.pms.slipview;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorAnswers;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.swimap.iview.framework.Main;
import java.awt.Container;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Job C10: resume and delete instances from the instance table's right-click menu; job C7: the server's data-change
 * broadcast updates the row in the paged table.
 */
class InstanceResumeDeleteTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
        MonitorAnswers.use("/monitor2/pmserver");
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void resumeShowsProgressAndTheServersChangesUpdateTheRows() throws Exception {
        SvTable table = MonitorClient.openWindow();
        int status = ClientHostFixture.onEdt(() -> table.getColumnModel().getColumnIndex("MONITOR_STATUS"));
        assertEquals("Suspended", ClientHostFixture.onEdt(() -> String.valueOf(table.getValueAt(1, status))));
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(1, 1);
            return null;
        });
        int before = ClientHostFixture.requests(0x7E36).size();
        MonitorClient.choosePopupItem(table, "ResumeMonitorPopupMenu");
        JsonNode request = MonitorClient.nextRequest(0x7E36, before);
        assertEquals("[1]", request.get("rowNumList").toString());
        assertEquals(101, request.get("resType").asInt());
        DeleteProgressDlg progress = waitForProgress("PROGRESS_SUCCESS_COUNT:1");
        // The server tells this window of its changed row, and every window of the type of another instance's change.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> "Running".equals(String.valueOf(table.getValueAt(1, status))) ? true : null));
        int owner = ClientHostFixture.onEdt(() -> table.getColumnModel().getColumnIndex("VAR_COLUMN_1"));
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> "noc-team".equals(String.valueOf(table.getValueAt(0, owner))) ? true : null));
        press(progress, "CLOSE_BUTTON");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> progress.isShowing() ? null : Boolean.TRUE));
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void forcedDeleteIsSentAndTheTableReloads() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(2, 2);
            return null;
        });
        int before = ClientHostFixture.requests(0x7E32).size();
        MonitorClient.choosePopupItem(table, "DeletePopupMenu");
        // The user ticks force delete in the confirmation and answers yes.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w.isShowing() ? ClientHostFixture.find(w, JOptionPane.class) : null;
                JCheckBox force = pane == null ? null : ClientHostFixture.find(pane, JCheckBox.class);
                if (force != null) {
                    force.setSelected(true);
                    return force;
                }
            }
            return null;
        }));
        int queries = ClientHostFixture.requests(0x7F21).size();
        ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION);
        JsonNode request = MonitorClient.nextRequest(0x7E32, before);
        assertEquals("[2]", request.get("rowNumList").toString());
        assertEquals(1, request.get("forceDelete").asInt());
        DeleteProgressDlg progress = waitForProgress("PROGRESS_SUCCESS_COUNT:1");
        MonitorClient.nextRequest(0x7F21, queries);
        press(progress, "CLOSE_BUTTON");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> progress.isShowing() ? null : Boolean.TRUE));
    }

    private static DeleteProgressDlg waitForProgress(String count) throws Exception {
        Container desktop = Main.instance().getWindowManager().getJFrame();
        return ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (DeleteProgressDlg d : ClientHostFixture.findAll(desktop, DeleteProgressDlg.class)) {
                for (JLabel l : ClientHostFixture.findAll(d, JLabel.class)) {
                    if (d.isShowing() && l.getText() != null && l.getText().contains(count)) {
                        return d;
                    }
                }
            }
            return null;
        }));
    }

    private static void press(Container dialog, String text) throws Exception {
        AbstractButton button = ClientHostFixture.onEdt(() -> {
            List<AbstractButton> all = ClientHostFixture.findAll(dialog, AbstractButton.class);
            return all.stream().filter(b -> text.equals(b.getText())).findFirst().orElse(null);
        });
        SwingUtilities.invokeLater(button::doClick);
    }
}
