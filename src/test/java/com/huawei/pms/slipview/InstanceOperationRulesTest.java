/*
 * Checks three rules of the instance table's popup actions, each against the shared running client
 * and its server data. The error-record days box accepts only a number from 1 to 7 and sends
 * nothing while its entry is empty or out of range. Deleting all rows first shows a warning, and
 * answering No sends no delete. Saving with all rows selected sends no row list, only the total
 * count, and writes to a file in a temporary folder. Each test counts the recorded requests of a
 * code before the action and compares or waits past that count.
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
import java.io.File;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.junit.jupiter.api.io.TempDir;

/** The rules of the instance operations: the days of error records, deleting every row, saving every row. */
class InstanceOperationRulesTest {
    /**
     * Static, so one temporary folder, created once for the class, holds the saved file.
     */
    @TempDir
    static File folder;

    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("/monitor2/pmserver");

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void errorRecordDaysAreOneDigitFromOneToSeven() throws Exception {
        SvTable table = MonitorClient.openWindow();
        MonitorClient.choosePopupItem(table, "SaveErrorRecordPopupMenu");
        SaveErrorRecordDialog days = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), SaveErrorRecordDialog.class);
        JTextField field = ClientHostFixture.onEdt(() -> ClientHostFixture.first(days, JTextField.class));
        // Counted before OK, so the check below proves neither entry reached the server.
        int asked = ClientHostFixture.requests(0xD382).size();
        ClientHostFixture.press(days, "OKButton");
        // OK on the empty entry shows the empty-days message.
        assertEquals("ERRORRECORD.SAVE_ERROR_DAYS_ISEMPTY", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        ClientHostFixture.onEdt(() -> {
            // 8 is above the allowed 1 to 7, so OK shows the number message instead.
            field.setText("8");
            return null;
        });
        ClientHostFixture.press(days, "OKButton");
        assertEquals("ERRORRECORD.SAVE_ERROR_DAYS_ISNUMBER", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        // The wrong entry is cleared and nothing is asked of the server.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> field.getText().isEmpty() ? Boolean.TRUE : null));
        assertEquals(asked, ClientHostFixture.requests(0xD382).size());
        // Closed with Cancel so the open box does not carry over into later tests.
        ClientHostFixture.closeWith(days, "CancelButton");
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void deletingEveryRowIsWarnedOfFirst() throws Exception {
        SvTable table = MonitorClient.openWindow();
        // Selects from row 0 to the last row, which is every row of the table.
        ClientHostFixture.selectRows(table, 0, table.getRowCount() - 1);
        int deletes = ClientHostFixture.requests(0x7E32).size();
        MonitorClient.choosePopupItem(table, "DeletePopupMenu");
        // The warning comes before any delete; answering No ends the action.
        String warning = ClientHostFixture.answerOptionPane(JOptionPane.NO_OPTION);
        assertTrue(warning.startsWith("DELETE_ALL_INSTANCE_WARNING"), warning);
        // Runs an empty task on the event thread so that work queued by the No answer is done
        // before the count is read.
        ClientHostFixture.onEdt(() -> null);
        assertEquals(deletes, ClientHostFixture.requests(0x7E32).size());
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void savingEverySelectedRowSavesThemAll() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.selectRows(table, 0, table.getRowCount() - 1);
        int saves = ClientHostFixture.requests(0x88D9).size();
        MonitorClient.choosePopupItem(table, "SaveSelectedItemPopupMenu");
        ClientHostFixture.approveFile(new File(folder, "all.csv"));
        JsonNode request = ClientHostFixture.nextRequest(0x88D9, saves);
        // With every row chosen the request carries no row list, only the total, 3, which is every
        // row in the server data.
        assertTrue(request.get("queryCommon").get("rowList").isNull(), request.toString());
        assertEquals(3, request.get("queryCommon").get("totalCount").asInt());
        PerfSaveInstanceInfoProgressDlg progress = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), PerfSaveInstanceInfoProgressDlg.class);
        // The save progress dialog is closed so it does not cover windows in later tests.
        ClientHostFixture.closeWith(progress, "CLOSE_BUTTON");
    }
}
