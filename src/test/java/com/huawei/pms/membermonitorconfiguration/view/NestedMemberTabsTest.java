/*
 * Checks that an instance's member tabs nest by type, whatever order the server lists the column
 * entries in. With the nested folder layered last, selecting instance row 1 must lead to a showing
 * tabbed pane with two tabs. The first tab is a Hop member panel, and the second is a Tunnel tab
 * holding its own tabbed pane of sub-type panels. The test builds one title=first-cell string per
 * panel and compares the whole list, so tab order and member placement are checked together.
 */
package com.huawei.pms.membermonitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.view.MemberInstanceTablePanel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JTabbedPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The member tabs of an instance whose type has a sub type with nested sub types. */
class NestedMemberTabsTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("/monitor2/pmserver", "/monitor2/composite",
            "/com/huawei/pms/membermonitorconfiguration/nested");

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void nestedTabsHoldTheirOwnMembersWhateverOrderTheColumnsComeIn() throws Exception {
        SvTable table = MonitorClient.openWindow();
        int lists = ClientHostFixture.requests(0x7F52).size();
        ClientHostFixture.selectRows(table, 1, 1);
        ClientHostFixture.nextRequest(0x7F52, lists);
        // The server lists the column entries as QoS-A, Hop, QoS-B.
        CompositeMemberInstanceTabbedPane tabs = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (CompositeMemberInstanceTabbedPane t : ClientHostFixture.findAll(PerfMonitorConfigFrame.getInstance(), CompositeMemberInstanceTabbedPane.class)) {
                if (t.isShowing() && t.getTabCount() == 2) {
                    return t;
                }
            }
            return null;
        }));
        List<String> shown = ClientHostFixture.onEdt(() -> {
            List<String> titles = new ArrayList<String>();
            // Tab 0 must be a member panel; the cast fails the test if a nested pane sits there
            // instead.
            titles.add(tabs.getTitleAt(0) + "=" + ((MemberInstanceTablePanel) tabs.getComponentAt(0)).getMemberInstanceTable().getValueAt(0, 0));
            JTabbedPane inner = (JTabbedPane) tabs.getComponentAt(1);
            for (int i = 0; i < inner.getTabCount(); i++) {
                // Each inner title is prefixed with the outer one, for example Tunnel/QoS-A=Path-1
                // QoS-A.
                titles.add(tabs.getTitleAt(1) + "/" + inner.getTitleAt(i) + "="
                        + ((MemberInstanceTablePanel) inner.getComponentAt(i)).getMemberInstanceTable().getValueAt(0, 0));
            }
            return titles;
        });
        // The expected order Hop, QoS-A, QoS-B differs from the server's QoS-A, Hop, QoS-B, which
        // shows the tabs do not follow the listing order.
        assertEquals("[Hop=Path-1 hop 1, Tunnel/QoS-A=Path-1 QoS-A, Tunnel/QoS-B=Path-1 QoS-B]", shown.toString());
    }
}
