/*
 * Opens the modify dialog on a running client, chooses the template "Interface errors 15min" and
 * presses OK, then follows the conflict check request (0x7FC8), the conflict dialog and the modify
 * request (0x7E31). The first test records the size of each request log before OK, so the requests
 * it reads start after anything earlier tests left there. The second swaps the server's answers to
 * an error reply and restores them in a finally block, so later tests get the normal answers back.
 * The third ticks the chosen template's column and reads back the other tick.
 */
package com.huawei.pms.neglobalthreshold.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.ModifyMonitorConfigurationDlg;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Modifying an instance of a type with NE-level thresholds to a TCA template that conflicts with the NE's
 * template opens the conflict dialog; keeping the NE's template sends that one.
 */
class TcaConflictTest {
    /**
     * One client for the whole class, registered with the answer set named modify; every test
     * closes the dialogs it opened so the next one starts from the desktop alone.
     */
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("modify");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void keepingTheConflictingTemplateSendsIt() throws Exception {
        ModifyMonitorConfigurationDlg dialog = MonitorClient.openDialog(0, 0, "ModifyPopupMenu", ModifyMonitorConfigurationDlg.class);
        MonitorClient.chooseTemplate(dialog, "Interface errors 15min");
        // Both counts mark where this test's requests begin in their logs, so a check or modify
        // sent by an earlier test is not read as this one's.
        int checks = ClientHostFixture.requests(0x7FC8).size();
        int modifies = ClientHostFixture.requests(0x7E31).size();
        ClientHostFixture.press(dialog, "OK_Button");
        // One template/NE pair is expected in the check: the chosen template 9 on NE 5001.
        JsonNode check = ClientHostFixture.nextRequest(0x7FC8, checks).get("templateIDneIDList").get(0);
        assertEquals(9, check.get("templateID").asInt());
        assertEquals(5001, check.get("neID").asInt());

        TCATemplateConflictResolutionDlg conflict = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), TCATemplateConflictResolutionDlg.class);
        // Row 0 is read through the table model on the event thread, each column as a string.
        List<String> row = ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.findAll(conflict, JTable.class).get(0);
            List<String> cells = new ArrayList<String>();
            for (int c = 0; c < t.getModel().getColumnCount(); c++) {
                cells.add(String.valueOf(t.getModel().getValueAt(0, c)));
            }
            return cells;
        });
        // The NE's current template (column 2) is ticked in column 1, and the chosen template
        // (column 4) is unticked in column 3.
        assertEquals("[NE-1, true, Interface 15min, false, Interface errors 15min]", row.toString());
        // No modify has been sent yet: the request waits for the conflict dialog's OK.
        assertEquals(modifies, ClientHostFixture.requests(0x7E31).size());
        ClientHostFixture.press(conflict, "OK");
        // Template 7, not the checked 9: with the default ticks kept, the NE's template is sent.
        assertEquals(7, ClientHostFixture.nextRequest(0x7E31, modifies).get("templateId").asInt());
        assertEquals("InstModifySuccess", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        ClientHostFixture.waitClosed(dialog);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aConflictCheckTheServerFailsOffersNoConflicts() throws Exception {
        // The server answers the check with an error; the finally block puts the normal answers
        // back even if an assertion fails.
        MonitorClient.answerWith("modify", "conflict-error");
        try {
            ModifyMonitorConfigurationDlg dialog = MonitorClient.openDialog(0, 0, "ModifyPopupMenu", ModifyMonitorConfigurationDlg.class);
            MonitorClient.chooseTemplate(dialog, "Interface errors 15min");
            // One mark covers both logs, so the check and the modify are counted from the same
            // point.
            int mark = ClientHostFixture.mark();
            ClientHostFixture.press(dialog, "OK_Button");
            // Returns null until a check request after the mark has been seen, then TRUE.
            ClientHostFixture.waitFor(() -> ClientHostFixture.requests(mark, 0x7FC8).isEmpty() ? null : Boolean.TRUE);
            // The check's reply carries an error code with a list: no conflict dialog offers that list.
            assertEquals(0, (int) ClientHostFixture.onEdt(
                    () -> ClientHostFixture.findShowing(ClientHostFixture.desktop(), TCATemplateConflictResolutionDlg.class).size()));
            // A failed check sends no modify, and the modify dialog stays open, so Cancel closes
            // it.
            assertEquals(0, ClientHostFixture.requests(mark, 0x7E31).size());
            ClientHostFixture.closeWith(dialog, "CANCEL_Button");
        } finally {
            MonitorClient.answerWith("modify");
        }
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void tickingTheNewTemplateClearsTheOldOne() throws Exception {
        ModifyMonitorConfigurationDlg dialog = MonitorClient.openDialog(0, 0, "ModifyPopupMenu", ModifyMonitorConfigurationDlg.class);
        MonitorClient.chooseTemplate(dialog, "Interface errors 15min");
        ClientHostFixture.press(dialog, "OK_Button");
        TCATemplateConflictResolutionDlg conflict = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), TCATemplateConflictResolutionDlg.class);
        // The user ticks the new template, and the table is painted again.
        String ticks = ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.findAll(conflict, JTable.class).get(0);
            // Column 3 is the chosen template's tick; the test sets it through the model, as a
            // click in that cell would.
            t.getModel().setValueAt(Boolean.TRUE, 0, 3);
            t.paintImmediately(t.getBounds());
            return t.getModel().getValueAt(0, 1) + " " + t.getModel().getValueAt(0, 3);
        });
        // Ticking the new template (column 3 true) clears the NE's template (column 1 false).
        assertEquals("false true", ticks);
        // Both dialogs are closed, so no modify or other request is checked here.
        ClientHostFixture.closeWith(conflict, "OK");
        ClientHostFixture.closeWith(dialog, "CANCEL_Button");
    }
}
