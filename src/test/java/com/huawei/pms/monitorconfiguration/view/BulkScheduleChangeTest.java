package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.bulkmodify.PerfBulkModifySchedulePolicy;
import java.util.concurrent.TimeUnit;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C9: bulk modify, giving the selected instances a schedule policy from the right-click menu. */
class BulkScheduleChangeTest {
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
    void bulkScheduleSendsTheChosenPolicyForTheSelectedRows() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 1);
            return null;
        });
        MonitorClient.choosePopupItem(table, "BulkModifySchedulePolicyPopupMenu");
        PerfBulkModifySchedulePolicy dialog = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(CreateInstanceTest.desktop(), PerfBulkModifySchedulePolicy.class)));
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JCheckBox box : ClientHostFixture.findAll(dialog, JCheckBox.class)) {
                if ("PMS_SCHEDULETIMEPANEL_m_ShcheduleCheckBox".equals(box.getName())) {
                    box.doClick();
                }
            }
            JTable policies = CreateInstanceTest.table(dialog, "PMS_SCHEDULETABLEPANEL_m_ScheduleMgmtResultTable");
            if (policies.getRowCount() < 2) {
                return null;
            }
            policies.editCellAt(1, 0);
            ((JRadioButton) policies.getEditorComponent()).doClick();
            return true;
        }));
        int changes = ClientHostFixture.requests(0x816F).size();
        CreateInstanceTest.press(dialog, "OKButton");
        JsonNode request = MonitorClient.nextRequest(0x816F, changes);
        assertEquals(12, request.get("ischeduleId").asInt());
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
