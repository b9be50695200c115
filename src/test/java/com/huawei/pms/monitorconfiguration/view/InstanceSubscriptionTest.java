package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import java.util.concurrent.TimeUnit;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C9: make the selected instances subscription instances from the right-click menu. */
class InstanceSubscriptionTest {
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
    void subscribeSendsTheSelectedRowsAndShowsProgress() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 1);
            return null;
        });
        int changes = ClientHostFixture.requests(0xD38B).size();
        MonitorClient.choosePopupItem(table, "ModifyInstanceSubscribePopupMenu");
        assertEquals("MSG_FOR_MODIFY_TO_SUBSCRIP", ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION));
        JsonNode request = MonitorClient.nextRequest(0xD38B, changes);
        assertEquals(1, request.get("iOperationType").asInt());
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
