/*
 * Runs the export and then the synchronise in one test. Each job is started on the event thread
 * and confirmed with Yes. Its request is then read back, and its result message and its dialog's
 * labels are checked before Close. The export dialog is closed before the synchronise starts.
 */
package com.huawei.pms.npms.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.mainmodule.ClientRestScreens;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** Export to NPMS (0x88F0) and synchronise to NPMS (0x88F5) from the menu, with the server's progress shown. */
@ExtendWith(ClientRestScreens.class)
class NpmsJobTest {
    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void exportsAndSynchronisesWithProgress() throws Exception {
        SwingUtilities.invokeLater(() -> PerfModule.getInstance().exportToNPMS());
        ClientRestScreens.answerOptionPane(JOptionPane.YES_OPTION);
        // Polls until an export request has been recorded, then checks it carries user ID 1.
        JsonNode export = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x88f0));
        assertEquals(1, export.get("userID").asInt());
        // The result is the partial-success message; the dialog then reports 5 instances exported
        // and 1 failed.
        assertEquals("PROGRESS_PARTSUCCESS_COUNT", ClientRestScreens.answerOptionPane(JOptionPane.OK_OPTION));
        ExportToNPMSDialog exportDlg = ClientRestScreens.window(ExportToNPMSDialog.class);
        assertTrue(ClientRestScreens.labels(exportDlg).contains("TotalInst 5, Exported 5."));
        assertTrue(ClientRestScreens.labels(exportDlg).contains("FAILED_COUNT:1"));
        ClientRestScreens.click(exportDlg, "CLOSE_BUTTON");

        SwingUtilities.invokeLater(() -> PerfModule.getInstance().synchronizeToNPMS());
        ClientRestScreens.answerOptionPane(JOptionPane.YES_OPTION);
        SynchToNPMSDialog synchDlg = ClientRestScreens.window(SynchToNPMSDialog.class);
        ClientRestScreens.onEdt(() -> {
            // Exactly the radio button labelled SynchAllInstance ends up selected and every other
            // one is cleared, so the request reflects only that choice.
            for (JRadioButton b : ClientRestScreens.findAll(synchDlg, JRadioButton.class)) {
                b.setSelected("SynchAllInstance".equals(b.getText()));
            }
            return null;
        });
        ClientRestScreens.click(synchDlg, "SYNCHRONIZE_BUTTON");
        JsonNode synch = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x88f5));
        // The synchronise-all choice is sent as synchType value 1.
        assertEquals(1, synch.get("synchType").get("value").asInt());
        assertEquals("Operation_Success", ClientRestScreens.answerOptionPane(JOptionPane.OK_OPTION));
        // The labels are read after the result message is answered, once the job's totals are
        // shown.
        assertTrue(ClientRestScreens.labels(synchDlg).contains("TotalInst 3, Synchronized 3."));
        ClientRestScreens.click(synchDlg, "CLOSE_BUTTON");
    }
}
