/*
 * Drives the running monitor client through the save actions of the instance table. The tests
 * cover saving the selected rows, saving all rows after a cancelled save, saving error records for
 * a number of days, and a save whose dialog cannot be built. A test opens the window, picks a
 * popup item, and approves a file in the shared temporary folder through choose. It then checks
 * the recorded server request and, where a file is written, what the file holds. Where a request
 * is checked, the count for its code is read before the action, so the request examined is one
 * that action sent.
 */
package com.huawei.pms.slipview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.view.PerfSaveInstanceInfoProgressDlg;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.SaveErrorRecordDialog;
import com.huawei.pmsutility.common.resourcetree.PerfCommonDataModel;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

/** Save the information of the selected instances, and the error records of automatic creation, to files. */
class InstanceSaveRecordsTest {
    /**
     * Static so that one temporary folder serves every test and the choose helper. Each test
     * writes its own file name (instances.csv, every.csv, errors.csv), so the files do not
     * collide.
     */
    @TempDir
    static File folder;

    /**
     * Starts the client against the server data at this path for the whole class. The last test
     * switches to other data and switches back at its end.
     */
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("/monitor2/pmserver");

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void selectedInstancesAreSavedToTheChosenFile() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            // Rows 0 and 2 are selected and row 1 is skipped. The request must therefore carry
            // exactly [0,2], and the file must hold NE-1/GE-0/1/1 but not NE-1/GE-0/1/2.
            table.setRowSelectionInterval(0, 0);
            table.addRowSelectionInterval(2, 2);
            return null;
        });
        // Counted before the popup choice, so nextRequest examines only a request that this save
        // sends.
        int before = ClientHostFixture.requests(0x88D9).size();
        MonitorClient.choosePopupItem(table, "SaveSelectedItemPopupMenu");
        File file = choose("instances.csv", "instances.csv");
        JsonNode request = ClientHostFixture.nextRequest(0x88D9, before);
        assertEquals("[0,2]", request.get("queryCommon").get("rowList").toString());
        assertEquals(101, request.get("queryFlag").asInt());
        // The file may still be growing while the save runs. The poll therefore waits until the
        // row of the last selected instance, NE-2/GE-0/2/1, appears before it takes the whole
        // text.
        String saved = ClientHostFixture.waitFor(() -> file.length() > 0 && read(file).contains("NE-2/GE-0/2/1") ? read(file) : null);
        assertTrue(saved.contains("NE-1/GE-0/1/1"), saved);
        assertTrue(!saved.contains("NE-1/GE-0/1/2"), saved);
        // Only the progress dialog whose label reports the finished state for this file's name is
        // accepted. Other progress dialogs on the desktop are passed over, and returning null
        // keeps waitFor polling.
        PerfSaveInstanceInfoProgressDlg progress = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (PerfSaveInstanceInfoProgressDlg d : ClientHostFixture.findAll(ClientHostFixture.desktop(), PerfSaveInstanceInfoProgressDlg.class)) {
                for (JLabel l : ClientHostFixture.findAll(d, JLabel.class)) {
                    if (l.getText() != null && l.getText().contains("SAVING_FINISHED") && l.getText().contains(file.getName())) {
                        return d;
                    }
                }
            }
            return null;
        }));
        ClientHostFixture.closeWith(progress, "CLOSE_BUTTON");
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void saveAllAfterACancelledSaveSelectedSavesEveryRow() throws Exception {
        SvTable table = MonitorClient.openWindow(0, 0);
        MonitorClient.choosePopupItem(table, "SaveSelectedItemPopupMenu");
        // The first save is cancelled in the file chooser through invokeLater, which keeps the
        // cancel on the event thread. The test waits for the chooser to close before starting the
        // next action.
        JFileChooser cancelled = ClientHostFixture.waitForWindowWith(JFileChooser.class);
        SwingUtilities.invokeLater(cancelled::cancelSelection);
        ClientHostFixture.waitClosed(cancelled);
        int before = ClientHostFixture.requests(0x88D9).size();
        MonitorClient.choosePopupItem(table, "SaveAllPopupMenu");
        choose("every.csv", "every.csv");
        JsonNode request = ClientHostFixture.nextRequest(0x88D9, before);
        // A null row list, unlike the [0,2] sent for a selection, is what save all must send, so
        // the cancelled selection left nothing behind.
        assertTrue(request.get("queryCommon").get("rowList").isNull(), request.toString());
        PerfSaveInstanceInfoProgressDlg progress = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), PerfSaveInstanceInfoProgressDlg.class);
        // The progress dialog is titled with the popup item's key, which tells it apart from a
        // save of the selection.
        assertEquals("SaveAllPopupMenu", progress.getTitle());
        ClientHostFixture.closeWith(progress, "CLOSE_BUTTON");
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void errorRecordsOfTheChosenDaysAreSaved() throws Exception {
        SvTable table = MonitorClient.openWindow();
        MonitorClient.choosePopupItem(table, "SaveErrorRecordPopupMenu");
        SaveErrorRecordDialog days = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), SaveErrorRecordDialog.class);
        ClientHostFixture.onEdt(() -> {
            // The days field gets 3, which must arrive in the request as saveDays.
            ClientHostFixture.first(days, JTextField.class).setText("3");
            return null;
        });
        int before = ClientHostFixture.requests(0xD382).size();
        ClientHostFixture.press(days, "OKButton");
        // The name approved is errors while the file checked is errors.csv, so the test expects
        // the extension to be added to the chosen name.
        File file = choose("errors", "errors.csv");
        JsonNode request = ClientHostFixture.nextRequest(0xD382, before);
        assertEquals(3, request.get("saveDays").asInt());
        assertEquals(101, request.get("resTypeId").asInt());
        String saved = ClientHostFixture.waitFor(() -> file.length() > 0 && read(file).contains("NE-3/GE-0/3/1") ? read(file) : null);
        // The file must hold the indicator header as well as the NE-3/GE-0/3/1 row waited for
        // above.
        assertTrue(saved.contains("Inbound rate,Outbound rate"), saved);
        // The user is offered the folder of the file, and declines.
        String offer = ClientHostFixture.answerOptionPane(JOptionPane.NO_OPTION);
        assertTrue(offer.contains("FILE_SUCCESSFULLY_SAVED_PATH" + folder), offer);
    }

    /** Runs first here (JUnit's order), so no save has run before it. */
    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void firstSaveWhoseDialogCannotBeBuiltShowsTheError() throws Exception {
        SvTable table = MonitorClient.openWindow();
        // From here on the server answers from the typefailed data. The shared data model is
        // emptied on the event thread, so the save starts without what opening the window loaded.
        MonitorClient.answerWith("/monitor2/pmserver", "/slipview/typefailed");
        ClientHostFixture.onEdt(() -> {
            PerfCommonDataModel.clear();
            return null;
        });
        MonitorClient.choosePopupItem(table, "SaveAllPopupMenu");
        // The option pane that appears must carry the text 5 once trimmed. Answering OK dismisses
        // it.
        assertEquals("5", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION).trim());
        // Restores the class's server data so that later tests are not affected.
        MonitorClient.answerWith("/monitor2/pmserver");
    }

    /** Waits for the save dialog and approves the file name in the test's folder, as the user does. */
    private static File choose(String name, String saved) throws Exception {
        // The expected file is returned separately because the approved name and the written name
        // can differ, as with errors and errors.csv.
        ClientHostFixture.approveFile(new File(folder, name));
        return new File(folder, saved);
    }

    /**
     * Reads the whole file as UTF-8. Callers call this repeatedly while the save may still be
     * writing.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
