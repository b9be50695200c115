/*
 * Runs the bulk-modify dialog against the client that the CLIENT extension prepares. The test
 * opens the dialog from the right-click menu with rows 0 and 1, picks "Interface 60min" and
 * presses OK. It answers two confirmation prompts in order, then checks the request sent and the
 * progress counts shown.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.bulkmodify.BulkModifyMonitorConfigurationDlg;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Bulk modify, Modify with several instances selected gives them all the chosen template. */
class BulkModifyTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("modify", "bulk");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void bulkModifySendsTheChosenTemplateForTheSelectedRows() throws Exception {
        BulkModifyMonitorConfigurationDlg dialog = MonitorClient.openDialog(0, 1, "ModifyPopupMenu", BulkModifyMonitorConfigurationDlg.class);
        MonitorClient.chooseTemplate(dialog, "Interface 60min");
        // The number of requests already recorded under this code is taken before OK is pressed,
        // so nextRequest waits for the one sent after it and skips any earlier ones.
        int changes = ClientHostFixture.requests(0x7F2C).size();
        ClientHostFixture.press(dialog, "OK_Button");
        // answerOptionPane returns the message of the prompt it answered; both prompts must be
        // answered Yes, and in this order, before the request goes out.
        assertEquals("MODIFY_TEMPLATES_CONFIRMATION_MSG", ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION));
        assertEquals("MODIFY_TEMPLATES_CONFIRMATION_MSG_2", ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION));
        JsonNode request = ClientHostFixture.nextRequest(0x7F2C, changes);
        assertEquals(8, request.get("templId").asInt());
        // rowNumberLst is compared as JSON text, so both rows and their order must match.
        assertEquals("[0,1]", request.get("rowNumberLst").toString());

        MonitorClient.closeProgress("PROGRESS_TOTAL_COUNT:2 PROGRESS_SUCCESS_COUNT:2");
    }
}
