/*
 * Covers resuming and deleting instances from the instance table's popup menu on the shared
 * client. Resume sends the selected row number, shows a progress dialog, and the server's change
 * messages then rewrite cells in the table. A forced delete ticks the check box in the
 * confirmation, sends the forceDelete flag and reloads the table's rows. A delete whose answer
 * carries no response shows an error box; that test switches the server data and sets it back in
 * finally. Cells are read by column index looked up from the column names, so a reordered column
 * model does not break the checks.
 */
package com.huawei.pms.slipview;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import java.awt.Window;
import java.util.concurrent.TimeUnit;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Resume and delete instances from the instance table's right-click menu; the server's data-change
 * broadcast updates the row in the paged table.
 */
class InstanceResumeDeleteTest {
    /**
     * Static, so one running client serves all three tests.
     */
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("/monitor2/pmserver");

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void resumeShowsProgressAndTheServersChangesUpdateTheRows() throws Exception {
        SvTable table = MonitorClient.openWindow();
        // The status column is found by its identifier, not by a fixed index.
        int status = ClientHostFixture.onEdt(() -> table.getColumnModel().getColumnIndex("MONITOR_STATUS"));
        // Row 1 starts out Suspended in the server data, so resume has something to change.
        assertEquals("Suspended", ClientHostFixture.onEdt(() -> String.valueOf(table.getValueAt(1, status))));
        ClientHostFixture.selectRows(table, 1, 1);
        int before = ClientHostFixture.requests(0x7E36).size();
        MonitorClient.choosePopupItem(table, "ResumeMonitorPopupMenu");
        JsonNode request = ClientHostFixture.nextRequest(0x7E36, before);
        // Only the selected row 1 is sent, with resource type 101.
        assertEquals("[1]", request.get("rowNumList").toString());
        assertEquals(101, request.get("resType").asInt());
        // Waits until the progress dialog shows one success, that of the single selected row.
        DeleteProgressDlg progress = ClientHostFixture.waitForShownWithLabel(ClientHostFixture.desktop(), DeleteProgressDlg.class, "PROGRESS_SUCCESS_COUNT:1");
        // The server tells this window of its changed row, and every window of the type of another instance's change.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> "Running".equals(String.valueOf(table.getValueAt(1, status))) ? true : null));
        // The owner value of row 0 is changed by the server's broadcast for another instance, not
        // by the resume itself.
        int owner = ClientHostFixture.onEdt(() -> table.getColumnModel().getColumnIndex("VAR_COLUMN_1"));
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> "noc-team".equals(String.valueOf(table.getValueAt(0, owner))) ? true : null));
        ClientHostFixture.closeWith(progress, "CLOSE_BUTTON");
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void forcedDeleteIsSentAndTheTableReloads() throws Exception {
        SvTable table = MonitorClient.openWindow(2, 2);
        int before = ClientHostFixture.requests(0x7E32).size();
        MonitorClient.choosePopupItem(table, "DeletePopupMenu");
        // The user ticks force delete in the confirmation and answers yes.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            // Searches every showing window for an option pane holding a check box, the
            // force-delete option, and ticks it; it returns null until that pane appears.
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
        // Counted before Yes so the reload query can be told apart from earlier ones.
        int queries = ClientHostFixture.requests(0x7F21).size();
        ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION);
        JsonNode request = ClientHostFixture.nextRequest(0x7E32, before);
        assertEquals("[2]", request.get("rowNumList").toString());
        // forceDelete 1 shows the ticked box reached the request, which names row 2.
        assertEquals(1, request.get("forceDelete").asInt());
        DeleteProgressDlg progress = ClientHostFixture.waitForShownWithLabel(ClientHostFixture.desktop(), DeleteProgressDlg.class, "PROGRESS_SUCCESS_COUNT:1");
        // A new row query shows the table reloads after the delete.
        ClientHostFixture.nextRequest(0x7F21, queries);
        ClientHostFixture.closeWith(progress, "CLOSE_BUTTON");
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void aDeleteAcknowledgmentWithoutResponseShowsTheError() throws Exception {
        // Set before the window opens so this run's delete gets an answer without a response.
        MonitorClient.answerWith("/monitor2/pmserver", "/slipview/deletenoresponse");
        try {
            SvTable table = MonitorClient.openWindow(2, 2);
            int before = ClientHostFixture.requests(0x7E32).size();
            MonitorClient.choosePopupItem(table, "DeletePopupMenu");
            ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION);
            // Waiting for the delete request ensures the next box is the error, not the
            // confirmation.
            ClientHostFixture.nextRequest(0x7E32, before);
            // The error box follows the confirmation.
            ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION);
        } finally {
            // Runs even if a check fails, so later tests see the normal server data again.
            MonitorClient.answerWith("/monitor2/pmserver");
        }
    }
}
