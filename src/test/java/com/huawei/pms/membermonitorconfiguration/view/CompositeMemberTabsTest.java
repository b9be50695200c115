/*
 * Runs the monitor window against the composite answer folders and checks the member tab of a
 * selected composite instance. Selecting instance row 1 must send a 0x7F52 request for that row
 * with resType 101. The test then polls for a showing member panel with two rows and reads its
 * cells. The first test deletes the second hop from the right-click menu, confirms, and checks the
 * 0xD30F request and the success count. The second test layers in a folder whose first hop has no
 * attributes and restores the class folders afterwards. Request counts are taken before each user
 * action, so nextRequest waits only for requests sent after it.
 */
package com.huawei.pms.membermonitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.view.MemberInstanceTablePanel;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import java.awt.event.MouseEvent;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The members of a composite (multi-member path) instance in its member tab, and a member deleted. */
class CompositeMemberTabsTest {
    /**
     * Before the tests this opens the client and layers these folders over the default monitor
     * answers. After the tests it closes the client.
     */
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("/monitor2/pmserver", "/monitor2/composite");

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void selectedInstanceShowsItsHopsAndOneIsDeleted() throws Exception {
        SvTable table = MonitorClient.openWindow();
        // With the count taken before the selection, nextRequest waits for a request sent by the
        // selection and not for one sent while the window opened.
        int lists = ClientHostFixture.requests(0x7F52).size();
        ClientHostFixture.selectRows(table, 1, 1);
        JsonNode list = ClientHostFixture.nextRequest(0x7F52, lists);
        assertEquals(1, list.get("rowNumber").asInt());
        assertEquals(101, list.get("resType").asInt());
        // Polled because the members arrive after the selection request. Only a showing panel
        // whose table holds exactly two rows is returned.
        MemberInstanceTablePanel hops = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (MemberInstanceTablePanel p : ClientHostFixture.findAll(PerfMonitorConfigFrame.getInstance(), MemberInstanceTablePanel.class)) {
                if (p.isShowing() && p.getMemberInstanceTable().getRowCount() == 2) {
                    return p;
                }
            }
            return null;
        }));
        ExtendedTable members = ClientHostFixture.onEdt(hops::getMemberInstanceTable);
        assertEquals("Hop", ClientHostFixture.onEdt(hops::getName));
        assertEquals("Path-1 hop 2", ClientHostFixture.onEdt(() -> String.valueOf(members.getValueAt(1, 0))));
        // The destination column is looked up by its identifier DST_IP_V4 rather than by position.
        assertEquals("10.0.0.3", ClientHostFixture.onEdt(() -> String.valueOf(members.getValueAt(1,
                members.getColumnModel().getColumnIndex("DST_IP_V4")))));

        // The user deletes the second hop from the member table's right-click menu and confirms.
        ClientHostFixture.selectRows(members, 1, 1);
        int deletes = ClientHostFixture.requests(0xD30F).size();
        // y = rowHeight + 5 lands inside row 1, the hop just selected. For example, with rows 20
        // pixels high, y is 25, within row 1's span of 20 to 39.
        ClientHostFixture.rightClick(members, MouseEvent.MOUSE_CLICKED, 10, members.getRowHeight() + 5);
        ClientHostFixture.chooseMenuItem("DeleteMemberInstancePopupMenu");
        assertEquals("DeleteConfirm", ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION));
        JsonNode request = ClientHostFixture.nextRequest(0xD30F, deletes);
        // The request must list the single id 7002 as a JSON array.
        assertEquals("[7002]", request.get("instanceIdLst").toString());
        assertEquals(5, request.get("enResStyle").get("value").asInt());
        // The server's progress report counts the deleted hop as a success.
        ProgressDlg progress = ClientHostFixture.waitForShownWithLabel(ClientHostFixture.desktop(), ProgressDlg.class, "PROGRESS_SUCCESS_COUNT:1");
        ClientHostFixture.closeWith(progress, "CLOSE_BUTTON");
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void hopsShowWhenTheFirstHasNoAttributes() throws Exception {
        // Replaces the class's folders; composite-barehop comes last, so its answers win over the
        // composite ones.
        MonitorClient.answerWith("/monitor2/pmserver", "/monitor2/composite", "/monitor2/composite-barehop");
        try {
            SvTable table = MonitorClient.openWindow();
            int lists = ClientHostFixture.requests(0x7F52).size();
            // Clearing the selection first means selecting row 1 starts from no selection,
            // whatever an earlier test left behind.
            ClientHostFixture.onEdt(() -> {
                table.clearSelection();
                return null;
            });
            ClientHostFixture.selectRows(table, 1, 1);
            ClientHostFixture.nextRequest(0x7F52, lists);
            ExtendedTable members = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
                for (MemberInstanceTablePanel p : ClientHostFixture.findAll(PerfMonitorConfigFrame.getInstance(), MemberInstanceTablePanel.class)) {
                    ExtendedTable t = p.getMemberInstanceTable();
                    if (p.isShowing() && t.getRowCount() == 2
                            && "10.0.0.9".equals(String.valueOf(t.getValueAt(1, t.getColumnModel().getColumnIndex("DST_IP_V4"))))) {
                        return t;
                    }
                }
                return null;
            }));
            // The hop without attributes must show an empty string for its destination, not the
            // text "null" that String.valueOf gives a null cell.
            assertEquals("", ClientHostFixture.onEdt(() -> String.valueOf(members.getValueAt(0,
                    members.getColumnModel().getColumnIndex("DST_IP_V4")))));
        } finally {
            // Runs even when an assertion fails, so later tests again see only the class's own
            // folders.
            MonitorClient.answerWith("/monitor2/pmserver", "/monitor2/composite");
        }
    }
}
