/*
 * Checks that selecting an NE-level instance queries its member types and members and shows them
 * in one tab. Selecting row 1 must send a 0xD31B request with parentInstID 5002 and a 0xD31C query
 * with queryFlag 201 and secondaryQueryFlag 5002. The test then polls for a showing tabbed pane
 * with one tab whose member table holds two rows. It suspends the second member from the
 * right-click menu, checks the 0x7E37 request, and closes the progress dialog.
 */
package com.huawei.pms.membermonitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.slipview.DeleteProgressDlg;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The member instances of an NE-level instance, in one tab per member type under the instance table. */
class MemberInstanceTabsTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("/monitor2/pmserver", "/monitor2/nelevel");

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void selectedInstanceShowsItsMembersWhichCanBeSuspended() throws Exception {
        SvTable table = MonitorClient.openWindow();
        // Both counts are taken before the selection, so each nextRequest waits for a request sent
        // by it.
        int types = ClientHostFixture.requests(0xD31B).size();
        int members = ClientHostFixture.requests(0xD31C).size();
        ClientHostFixture.selectRows(table, 1, 1);
        assertEquals(5002, ClientHostFixture.nextRequest(0xD31B, types).get("parentInstID").asInt());
        JsonNode query = ClientHostFixture.nextRequest(0xD31C, members);
        assertEquals(201, query.get("queryFlag").asInt());
        assertEquals(5002, query.get("secondaryQueryFlag").asInt());
        NELevelMemberInstanceTabbedPane tabs = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (NELevelMemberInstanceTabbedPane t : ClientHostFixture.findAll(PerfMonitorConfigFrame.getInstance(), NELevelMemberInstanceTabbedPane.class)) {
                if (t.isShowing() && t.getTabCount() == 1) {
                    return t;
                }
            }
            return null;
        }));
        assertEquals("NE Level", ClientHostFixture.onEdt(() -> tabs.getTitleAt(0)));
        SvTable memberTable = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<SvTable> all = ClientHostFixture.findAll(tabs, SvTable.class);
            // Returns null until the first member table inside the tabs exists and holds two rows,
            // which keeps waitFor polling.
            return all.isEmpty() || all.get(0).getRowCount() != 2 ? null : all.get(0);
        }));
        int name = ClientHostFixture.onEdt(() -> memberTable.getColumnModel().getColumnIndex("RES_NAME"));
        // Polls on the second row's name as well, returning true once it reads NE-1/GE-0/1/1.200.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> "NE-1/GE-0/1/1.200".equals(String.valueOf(memberTable.getValueAt(1, name))) ? true : null));

        // The user suspends the second member from the member table's right-click menu.
        ClientHostFixture.selectRows(memberTable, 1, 1);
        int suspends = ClientHostFixture.requests(0x7E37).size();
        // y = rowHeight + 5 falls inside row 1, the member just selected.
        ClientHostFixture.rightClick(memberTable, MouseEvent.MOUSE_CLICKED, 10, memberTable.getRowHeight() + 5);
        ClientHostFixture.chooseMenuItem("SuspendMonitorPopupMenu");
        JsonNode request = ClientHostFixture.nextRequest(0x7E37, suspends);
        assertEquals(201, request.get("resType").asInt());
        // rowNumList must hold only row 1, serialized as a JSON array.
        assertEquals("[1]", request.get("rowNumList").toString());
        // Any label containing PROGRESS_SUCCESS_COUNT matches; the count itself is not checked
        // here.
        DeleteProgressDlg progress = ClientHostFixture.waitForShownWithLabel(ClientHostFixture.desktop(), DeleteProgressDlg.class, "PROGRESS_SUCCESS_COUNT");
        ClientHostFixture.closeWith(progress, "CLOSE_BUTTON");
    }
}
