/*
 * Exercises three actions of the instance table's popup menu on the shared client. View fetches
 * the first row's details and shows its name in a dialog. Suspend sends the selected row numbers
 * and reports per-row results in a progress dialog. Real-time monitor, with the server data
 * switched to one that returns a sub-instance, starts monitoring the instance and that
 * sub-instance too. Each check finds the request of interest by counting the recorded requests of
 * its code beforehand.
 */
package com.huawei.pms.slipview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.ViewMonitorConfigDlg;
import com.huawei.pms.realtimeperformance.RtpClient;
import com.huawei.pms.realtimeperformance.view.RTPMonitorDetailsPanel;
import com.swimap.imap12.util.InmLengthLimitTextField;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** View, suspend and monitor in real time instances from the instance table's right-click menu. */
class InstancePopupActionsTest {
    /**
     * Started with no extra server data, so the defaults answer every request unless a test
     * switches them.
     */
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running();

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void viewShowsTheInstanceAndSuspendReportsProgress() throws Exception {
        SvTable table = MonitorClient.openWindow(0, 0);
        int views = ClientHostFixture.requests(0x7E33).size();
        MonitorClient.choosePopupItem(table, "ViewPopupMenu");
        ViewMonitorConfigDlg view = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), ViewMonitorConfigDlg.class);
        // The view request names the row by its number, 0, and the resource type, 101.
        JsonNode viewReq = ClientHostFixture.nextRequest(0x7E33, views);
        assertEquals(0, viewReq.get("rowNumber").asInt());
        assertEquals(101, viewReq.get("resType").asInt());
        // The title ends with the instance's name and the text field shows its description.
        assertTrue(view.getTitle().endsWith("NE-1/GE-0/1/1"), view.getTitle());
        assertEquals("NE-1 GE-0/1/1 traffic", ClientHostFixture.onEdt(() -> ClientHostFixture.first(view, InmLengthLimitTextField.class).getText()));
        ClientHostFixture.closeWith(view, "CLOSE_BUTTON");

        // Rows 0 and 1 are selected, so the suspend request lists both row numbers.
        ClientHostFixture.selectRows(table, 0, 1);
        int suspends = ClientHostFixture.requests(0x7E37).size();
        MonitorClient.choosePopupItem(table, "SuspendMonitorPopupMenu");
        JsonNode suspendReq = ClientHostFixture.nextRequest(0x7E37, suspends);
        assertEquals("[0,1]", suspendReq.get("rowNumList").toString());
        assertEquals(101, suspendReq.get("resType").asInt());
        // A progress dialog reports the suspend results, two successes and no failures.
        DeleteProgressDlg progress = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), DeleteProgressDlg.class);
        String counts = ClientHostFixture.waitForLabel(progress, "PROGRESS_SUCCESS_COUNT:2");
        assertTrue(counts.contains("PROGRESS_FAILURE_COUNT:0"), counts);
        ClientHostFixture.closeWith(progress, "CLOSE_BUTTON");
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void realTimeMonitorAlsoStartsTheSubInstancesTheServerReturns() throws Exception {
        // Switched before the window opens, so the monitor start sees the server's sub-instance
        // answer.
        MonitorClient.answerWith("/rtp/popup", "/slipview/subinstance");
        SvTable table = MonitorClient.openWindow(0, 0);
        int starts = ClientHostFixture.requests(0x8b53).size();
        MonitorClient.choosePopupItem(table, "RealtimeMonitorPopupMenu");
        // The second resource entry is the sub-instance "1001.1"; the first is the chosen
        // instance.
        JsonNode start = ClientHostFixture.request(0x8b53, starts).get("asnResourceIndiInfo");
        assertEquals("1001.1", start.get(1).get("resourceInfo").get("resID").asText(), start.toString());
        ClientHostFixture.close(RtpClient.window(RTPMonitorDetailsPanel.class));
        // With no arguments the default server data is set back, so later tests are not affected.
        MonitorClient.answerWith();
    }
}
