package com.huawei.pms.slipview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.view.PerfSaveInstanceInfoProgressDlg;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorAnswers;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.SaveErrorRecordDialog;
import com.swimap.iview.framework.Main;
import com.swimap.iview.util.SaveFileChooser;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** Job C10: save the information of the selected instances, and the error records of automatic creation, to files. */
class InstanceSaveRecordsTest {
    @TempDir
    static File folder;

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
    void selectedInstancesAreSavedToTheChosenFile() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            table.addRowSelectionInterval(2, 2);
            return null;
        });
        int before = ClientHostFixture.requests(0x88D9).size();
        MonitorClient.choosePopupItem(table, "SaveSelectedItemPopupMenu");
        File file = choose("instances.csv", "instances.csv");
        JsonNode request = MonitorClient.nextRequest(0x88D9, before);
        assertEquals("[0,2]", request.get("queryCommon").get("rowList").toString());
        assertEquals(101, request.get("queryFlag").asInt());
        String saved = ClientHostFixture.waitFor(() -> file.length() > 0 && read(file).contains("NE-2/GE-0/2/1") ? read(file) : null);
        assertTrue(saved.contains("NE-1/GE-0/1/1"), saved);
        assertTrue(!saved.contains("NE-1/GE-0/1/2"), saved);
        PerfSaveInstanceInfoProgressDlg progress = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (PerfSaveInstanceInfoProgressDlg d : ClientHostFixture.findAll(desktop(), PerfSaveInstanceInfoProgressDlg.class)) {
                for (JLabel l : ClientHostFixture.findAll(d, JLabel.class)) {
                    if (l.getText() != null && l.getText().contains("SAVING_FINISHED") && l.getText().contains(file.getName())) {
                        return d;
                    }
                }
            }
            return null;
        }));
        press(progress, "CLOSE_BUTTON");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> progress.isShowing() ? null : Boolean.TRUE));
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void errorRecordsOfTheChosenDaysAreSaved() throws Exception {
        SvTable table = MonitorClient.openWindow();
        MonitorClient.choosePopupItem(table, "SaveErrorRecordPopupMenu");
        SaveErrorRecordDialog days = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> first(desktop(), SaveErrorRecordDialog.class)));
        ClientHostFixture.onEdt(() -> {
            first(days, JTextField.class).setText("3");
            return null;
        });
        int before = ClientHostFixture.requests(0xD382).size();
        press(days, "OKButton");
        File file = choose("errors", "errors.csv");
        JsonNode request = MonitorClient.nextRequest(0xD382, before);
        assertEquals(3, request.get("saveDays").asInt());
        assertEquals(101, request.get("resTypeId").asInt());
        String saved = ClientHostFixture.waitFor(() -> file.length() > 0 && read(file).contains("NE-3/GE-0/3/1") ? read(file) : null);
        assertTrue(saved.contains("Inbound rate,Outbound rate"), saved);
        // The user is offered the folder of the file, and declines.
        String offer = ClientHostFixture.answerOptionPane(JOptionPane.NO_OPTION);
        assertTrue(offer.contains("FILE_SUCCESSFULLY_SAVED_PATH" + folder), offer);
    }

    /** Waits for the save dialog and approves the file name in the test's folder, as the user does. */
    private static File choose(String name, String saved) throws Exception {
        SaveFileChooser chooser = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (Window w : Window.getWindows()) {
                SaveFileChooser c = w.isShowing() ? ClientHostFixture.find(w, SaveFileChooser.class) : null;
                if (c != null) {
                    return c;
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(() -> {
            chooser.setSelectedFile(new File(folder, name));
            chooser.approveSelection();
        });
        return new File(folder, saved);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static Container desktop() {
        return Main.instance().getWindowManager().getJFrame();
    }

    private static <T> T first(Container root, Class<T> type) {
        List<T> all = ClientHostFixture.findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    private static void press(Container root, String text) throws Exception {
        AbstractButton button = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (AbstractButton b : ClientHostFixture.findAll(root, AbstractButton.class)) {
                if (text.equals(b.getText()) && b.isShowing()) {
                    return b;
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(button::doClick);
    }
}
