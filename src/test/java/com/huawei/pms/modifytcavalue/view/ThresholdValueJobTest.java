/*
 * Drives the threshold dialog opened from the instance popup with rows 0 and 1 selected, under the
 * ClientRestScreens extension. The first test checks the 0x88cc read and the dialog's table, then
 * raises one high trigger and presses OK. It expects a 0x88cd request in which only the edited
 * instance carries thresholds and a backup template id, while the other carries a null list. The
 * second test enters a high clear above its trigger and expects a warning and no new 0x88cd
 * request. The third sorts by name both ways. Every Swing read and write goes through onEdt.
 */
package com.huawei.pms.modifytcavalue.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.ClientRestScreens;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** The threshold values of the selected instances, from the instance popup (0x88CC, 0x88CD). */
@ExtendWith(ClientRestScreens.class)
class ThresholdValueJobTest {
    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void changesTheHighTriggerOfOneOfTheSelectedInstances() throws Exception {
        PerfModifyTCAValueDialog dlg = open();
        JsonNode read = ClientRestScreens.last(0x88cc);
        // [0,1] matches the two rows selected in open.
        assertEquals("[0,1]", read.get("rowIDList").toString());
        assertEquals(1001, read.get("resTypeID").asInt());
        PerfExtendedTable table = ClientRestScreens.onEdt(() -> ClientRestScreens.find(dlg, PerfExtendedTable.class));
        assertEquals("R2 GE0/0/2", ClientRestScreens.onEdt(() -> table.getValueAt(1, 0)));
        assertEquals("60", ClientRestScreens.onEdt(() -> table.getValueAt(1, 1)));

        // Row 0, column 1 is the first instance's high trigger; 90 replaces the 80 that the backup
        // template below still holds.
        edit(table, 0, 1, "90");
        ClientRestScreens.click(dlg, "OKButton");
        // waitFor polls last until a 0x88cd request is recorded, since it may arrive after click
        // returns.
        JsonNode sent = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x88cd));
        JsonNode changed = sent.get("templateList").get(0);
        assertEquals(101, changed.get("intanceID").asInt());
        // The first threshold of the first indicator is the edited one; its clear value of 70 is
        // sent unchanged.
        JsonNode high = changed.get("templateInfo").get("tcaindiInfoList").get(0).get("thresholdInfoList").get(0);
        assertEquals("90", high.get("triggerValue").asText());
        assertEquals("70", high.get("clearValue").asText());
        // The template as it was is kept as a backup (0x7E22 answers its id) before the instances change.
        assertEquals("80", ClientRestScreens.last(0x7e22).get("tcaindiInfoList").get(0).get("thresholdInfoList").get(0)
                .get("triggerValue").asText());
        assertEquals(32, changed.get("templateInfo").get("backupTemplateIDForModify").asInt());
        JsonNode unchanged = sent.get("templateList").get(1);
        assertEquals(102, unchanged.get("intanceID").asInt());
        // Instance 102 was not edited, and its indicator list must be JSON null rather than carry
        // values.
        assertTrue(unchanged.get("templateInfo").get("tcaindiInfoList").isNull());

        ProgressDlg progress = ClientRestScreens.window(ProgressDlg.class);
        // A success count of 2 covers both selected instances, the unchanged one included.
        ClientRestScreens.waitFor(() -> ClientRestScreens.labels(progress).stream()
                .filter(l -> l != null && l.contains("PROGRESS_SUCCESS_COUNT:2")).findFirst().orElse(null));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void aHighClearAboveTheHighTriggerIsRefused() throws Exception {
        PerfModifyTCAValueDialog dlg = open();
        PerfExtendedTable table = ClientRestScreens.onEdt(() -> ClientRestScreens.find(dlg, PerfExtendedTable.class));
        // With the count taken before OK, the equality below shows the refused edit sent no 0x88cd
        // request.
        int sent = ClientRestScreens.requests(0x88cd).size();
        // Column 2 of row 0 takes a high clear of 95, above that row's high trigger, so the check
        // on OK refuses it.
        edit(table, 0, 2, "95");
        ClientRestScreens.click(dlg, "OKButton");
        assertEquals("HighTriggerValueShouldbeGreaterthanOrEqualtoHighClearValue",
                ClientRestScreens.answerOptionPane(JOptionPane.OK_OPTION));
        assertEquals(sent, ClientRestScreens.requests(0x88cd).size());
        // The dialog must still be showing after the warning is answered.
        assertTrue(ClientRestScreens.onEdt(() -> dlg.isShowing()));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void sortsTheInstancesByNameAscendingThenDescending() throws Exception {
        PerfModifyTCAValueDialog dlg = open();
        PerfExtendedTable table = ClientRestScreens.onEdt(() -> ClientRestScreens.find(dlg, PerfExtendedTable.class));
        // The first click sorts ascending and puts R1 first; the second reverses the order and
        // puts R2 first.
        clickHeader(table);
        assertEquals("R1 GE0/0/1", ClientRestScreens.onEdt(() -> table.getValueAt(0, 0)));
        clickHeader(table);
        assertEquals("R2 GE0/0/2", ClientRestScreens.onEdt(() -> table.getValueAt(0, 0)));
    }

    /** Clicks the header of the name column as the user does. */
    private static void clickHeader(PerfExtendedTable table) throws Exception {
        ClientRestScreens.onEdt(() -> {
            // Aims at the centre of column 0's header cell; for example, a rectangle at x 0 with
            // width 120 gives x 60.
            Rectangle r = table.getTableHeader().getHeaderRect(0);
            // A single left click (count 1) is dispatched straight to the header component.
            table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
            return null;
        });
    }

    /** Opens the threshold dialog for both instances of the monitor window's table from its popup. */
    private static PerfModifyTCAValueDialog open() throws Exception {
        SvTable instances = MonitorClient.openWindow();
        ClientRestScreens.onEdt(() -> {
            // Selects rows 0 and 1, the two instances the later requests report as 101 and 102.
            instances.setRowSelectionInterval(0, 1);
            return null;
        });
        // choosePopupItem clicks the item later on the event thread, so window must wait for the
        // dialog to appear.
        MonitorClient.choosePopupItem(instances, "ModifyTCAValuePopupMenu");
        return ClientRestScreens.window(PerfModifyTCAValueDialog.class);
    }

    /** Types the value into the threshold cell as the user does. */
    private static void edit(PerfExtendedTable table, int row, int column, String value) throws Exception {
        ClientRestScreens.onEdt(() -> {
            // The new text stays in the open cell editor; the tests press OK without stopping the
            // edit first.
            table.editCellAt(row, column);
            ((JTextComponent) table.getEditorComponent()).setText(value);
            return null;
        });
    }
}
