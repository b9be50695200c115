package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.bulkmodify.BulkModifyMonitorConfigurationDlg;
import java.util.concurrent.TimeUnit;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C9: bulk modify, Modify with several instances selected gives them all the chosen template. */
class BulkModifyTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
        MonitorClient.answerWith("modify", "bulk");
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void bulkModifySendsTheChosenTemplateForTheSelectedRows() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 1);
            return null;
        });
        MonitorClient.choosePopupItem(table, "ModifyPopupMenu");
        BulkModifyMonitorConfigurationDlg dialog = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(CreateInstanceTest.desktop(), BulkModifyMonitorConfigurationDlg.class)));
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.findAll(dialog, JTable.class).get(0);
            for (int r = 0; r < t.getRowCount(); r++) {
                for (int c = 1; c < t.getColumnCount(); c++) {
                    if ("Interface 60min".equals(String.valueOf(t.getValueAt(r, c)))) {
                        t.editCellAt(r, 0);
                        ((JRadioButton) t.getEditorComponent()).doClick();
                        return true;
                    }
                }
            }
            return null;
        }));
        int changes = ClientHostFixture.requests(0x7F2C).size();
        CreateInstanceTest.press(dialog, "OK_Button");
        assertEquals("MODIFY_TEMPLATES_CONFIRMATION_MSG", ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION));
        assertEquals("MODIFY_TEMPLATES_CONFIRMATION_MSG_2", ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION));
        JsonNode request = MonitorClient.nextRequest(0x7F2C, changes);
        assertEquals(8, request.get("templId").asInt());
        assertEquals("[0,1]", request.get("rowNumberLst").toString());

        ProgressDlg progress = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(CreateInstanceTest.desktop(), ProgressDlg.class)));
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JLabel l : ClientHostFixture.findAll(progress, JLabel.class)) {
                if (l.getText() != null && l.getText().contains("PROGRESS_TOTAL_COUNT:2 PROGRESS_SUCCESS_COUNT:2")) {
                    return true;
                }
            }
            return null;
        }));
        CreateInstanceTest.press(progress, "CLOSE_BUTTON");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> progress.isShowing() ? null : Boolean.TRUE));
    }
}
