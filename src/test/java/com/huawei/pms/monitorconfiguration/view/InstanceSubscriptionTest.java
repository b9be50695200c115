/*
 * Drives the running client through subscribing two instances. It opens the instance window with
 * rows 0 and 1 selected, picks the subscribe item from the right-click menu and confirms. It then
 * checks the 0xD38B request the server receives, and closes the progress dialog once it reports
 * both rows done.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Make the selected instances subscription instances from the right-click menu. */
class InstanceSubscriptionTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("modify");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void subscribeSendsTheSelectedRowsAndShowsProgress() throws Exception {
        SvTable table = MonitorClient.openWindow(0, 1);
        // Counting the earlier 0xD38B requests first makes nextRequest wait for a request past
        // this count, so it cannot match an older one.
        int changes = ClientHostFixture.requests(0xD38B).size();
        MonitorClient.choosePopupItem(table, "ModifyInstanceSubscribePopupMenu");
        assertEquals("MSG_FOR_MODIFY_TO_SUBSCRIP", ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION));
        JsonNode request = ClientHostFixture.nextRequest(0xD38B, changes);
        assertEquals(1, request.get("iOperationType").asInt());
        assertEquals("[0,1]", request.get("rowNumberLst").toString());
        assertEquals(101, request.get("resType").asInt());

        MonitorClient.closeProgress("PROGRESS_TOTAL_COUNT:2 PROGRESS_SUCCESS_COUNT:2");
    }
}
