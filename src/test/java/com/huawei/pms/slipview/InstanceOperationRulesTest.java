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
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** The rules of the instance operations: the days of error records, deleting every row, saving every row. */
class InstanceOperationRulesTest {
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
    void errorRecordDaysAreOneDigitFromOneToSeven() throws Exception {
        SvTable table = MonitorClient.openWindow();
        MonitorClient.choosePopupItem(table, "SaveErrorRecordPopupMenu");
        SaveErrorRecordDialog days = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> first(desktop(), SaveErrorRecordDialog.class)));
        JTextField field = ClientHostFixture.onEdt(() -> first(days, JTextField.class));
        int asked = ClientHostFixture.requests(0xD382).size();
        press(days, "OKButton");
        assertEquals("ERRORRECORD.SAVE_ERROR_DAYS_ISEMPTY", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        ClientHostFixture.onEdt(() -> {
            field.setText("8");
            return null;
        });
        press(days, "OKButton");
        assertEquals("ERRORRECORD.SAVE_ERROR_DAYS_ISNUMBER", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        // The wrong entry is cleared and nothing is asked of the server.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> field.getText().isEmpty() ? Boolean.TRUE : null));
        assertEquals(asked, ClientHostFixture.requests(0xD382).size());
        press(days, "CancelButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> days.isShowing() ? null : Boolean.TRUE));
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void deletingEveryRowIsWarnedOfFirst() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, table.getRowCount() - 1);
            return null;
        });
        int deletes = ClientHostFixture.requests(0x7E32).size();
        MonitorClient.choosePopupItem(table, "DeletePopupMenu");
        String warning = ClientHostFixture.answerOptionPane(JOptionPane.NO_OPTION);
        assertTrue(warning.startsWith("DELETE_ALL_INSTANCE_WARNING"), warning);
        ClientHostFixture.onEdt(() -> null);
        assertEquals(deletes, ClientHostFixture.requests(0x7E32).size());
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void savingEverySelectedRowSavesThemAll() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, table.getRowCount() - 1);
            return null;
        });
        int saves = ClientHostFixture.requests(0x88D9).size();
        MonitorClient.choosePopupItem(table, "SaveSelectedItemPopupMenu");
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
            chooser.setSelectedFile(new File(folder, "all.csv"));
            chooser.approveSelection();
        });
        JsonNode request = MonitorClient.nextRequest(0x88D9, saves);
        assertTrue(request.get("queryCommon").get("rowList").isNull(), request.toString());
        assertEquals(3, request.get("queryCommon").get("totalCount").asInt());
        PerfSaveInstanceInfoProgressDlg progress = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> first(desktop(), PerfSaveInstanceInfoProgressDlg.class)));
        press(progress, "CLOSE_BUTTON");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> progress.isShowing() ? null : Boolean.TRUE));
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
