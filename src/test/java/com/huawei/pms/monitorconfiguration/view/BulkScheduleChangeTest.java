/*
 * Opens the bulk schedule-policy dialog from the right-click menu with rows 0 and 1 and chooses
 * the policy at index 1. It presses OK and checks the policy id, rows and resource type in the
 * request sent, then the progress counts. Unlike the template tests, no confirmation prompt is
 * answered before the request is awaited.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.bulkmodify.PerfBulkModifySchedulePolicy;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Bulk modify, giving the selected instances a schedule policy from the right-click menu. */
class BulkScheduleChangeTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("modify");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void bulkScheduleSendsTheChosenPolicyForTheSelectedRows() throws Exception {
        PerfBulkModifySchedulePolicy dialog = MonitorClient.openDialog(0, 1, "BulkModifySchedulePolicyPopupMenu", PerfBulkModifySchedulePolicy.class);
        MonitorClient.chooseSchedulePolicy(dialog, 1);
        // Counted before OK so that nextRequest returns only the request the press triggers.
        int changes = ClientHostFixture.requests(0x816F).size();
        ClientHostFixture.press(dialog, "OKButton");
        JsonNode request = ClientHostFixture.nextRequest(0x816F, changes);
        // Choosing index 1 above must produce policy id 12 in the request; the same index gives 12
        // in the create test too.
        assertEquals(12, request.get("ischeduleId").asInt());
        assertEquals("[0,1]", request.get("rowNumberLst").toString());
        assertEquals(101, request.get("resType").asInt());

        // Both rows must be reported, and both as successes.
        MonitorClient.closeProgress("PROGRESS_TOTAL_COUNT:2 PROGRESS_SUCCESS_COUNT:2");
    }
}
