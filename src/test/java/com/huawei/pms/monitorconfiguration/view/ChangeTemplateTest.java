package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.template.PerfModifyInstanceTemplateDlg;
import java.util.concurrent.TimeUnit;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C9: change the template of the selected instances from the right-click menu; the server's progress shows per instance. */
class ChangeTemplateTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
        MonitorClient.answerWith("modify");
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void changeTemplateSendsTheChosenTemplateForTheSelectedRows() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 1);
            return null;
        });
        MonitorClient.choosePopupItem(table, "ModifyInstanceTemplatePopupMenu");
        PerfModifyInstanceTemplateDlg dialog = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(CreateInstanceTest.desktop(), PerfModifyInstanceTemplateDlg.class)));
        // Only the templates of the instances' period are offered; the user picks the other one.
        String offered = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.findAll(dialog, JTable.class).get(0);
            StringBuilder names = new StringBuilder();
            for (int r = 0; r < t.getRowCount(); r++) {
                names.append(t.getValueAt(r, 1)).append(';');
                if ("Interface errors 15min".equals(String.valueOf(t.getValueAt(r, 1)))) {
                    t.editCellAt(r, 0);
                    ((JRadioButton) t.getEditorComponent()).doClick();
                }
            }
            return t.getRowCount() == 0 ? null : names.toString();
        }));
        assertEquals("Interface 15min;Interface errors 15min;", offered);
        int changes = ClientHostFixture.requests(0x7F2C).size();
        CreateInstanceTest.press(dialog, "OKButton");
        assertEquals("BULK_INSTANCEMODIFY_CONFIRMATION", ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION));
        assertEquals("BULK_INSTANCEMODIFY_RECONFIRMATION", ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION));
        JsonNode request = MonitorClient.nextRequest(0x7F2C, changes);
        assertEquals(9, request.get("templId").asInt());
        assertEquals("[0,1]", request.get("rowNumberLst").toString());
        assertEquals(101, request.get("resType").asInt());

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
