package com.huawei.pms.membermonitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorAnswers;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.slipview.DeleteProgressDlg;
import com.swimap.iview.commstyle.commini.MenuItem;
import com.swimap.iview.framework.Main;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C10: the member instances of an NE-level instance, in one tab per member type under the instance table. */
class MemberInstanceTabsTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
        MonitorAnswers.use("/monitor2/pmserver", "/monitor2/nelevel");
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void selectedInstanceShowsItsMembersWhichCanBeSuspended() throws Exception {
        SvTable table = MonitorClient.openWindow();
        int types = ClientHostFixture.requests(0xD31B).size();
        int members = ClientHostFixture.requests(0xD31C).size();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(1, 1);
            return null;
        });
        assertEquals(5002, MonitorClient.nextRequest(0xD31B, types).get("parentInstID").asInt());
        JsonNode query = MonitorClient.nextRequest(0xD31C, members);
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
            return all.isEmpty() || all.get(0).getRowCount() != 2 ? null : all.get(0);
        }));
        int name = ClientHostFixture.onEdt(() -> memberTable.getColumnModel().getColumnIndex("RES_NAME"));
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> "NE-1/GE-0/1/1.200".equals(String.valueOf(memberTable.getValueAt(1, name))) ? true : null));

        // The user suspends the second member from the member table's right-click menu.
        ClientHostFixture.onEdt(() -> {
            memberTable.setRowSelectionInterval(1, 1);
            return null;
        });
        int suspends = ClientHostFixture.requests(0x7E37).size();
        SwingUtilities.invokeLater(() -> memberTable.dispatchEvent(new MouseEvent(memberTable, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK, 10, memberTable.getRowHeight() + 5, 1, true, MouseEvent.BUTTON3)));
        MenuItem suspend = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (Window w : Window.getWindows()) {
                for (MenuItem item : ClientHostFixture.findAll(w, MenuItem.class)) {
                    if ("SuspendMonitorPopupMenu".equals(item.getID()) && item.isShowing()) {
                        return item;
                    }
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(suspend::doClick);
        JsonNode request = MonitorClient.nextRequest(0x7E37, suspends);
        assertEquals(201, request.get("resType").asInt());
        assertEquals("[1]", request.get("rowNumList").toString());
        DeleteProgressDlg progress = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (DeleteProgressDlg d : ClientHostFixture.findAll(Main.instance().getWindowManager().getJFrame(), DeleteProgressDlg.class)) {
                if (d.isShowing() && ClientHostFixture.findAll(d, JLabel.class).stream()
                        .anyMatch(l -> l.getText() != null && l.getText().contains("PROGRESS_SUCCESS_COUNT"))) {
                    return d;
                }
            }
            return null;
        }));
        AbstractButton close = ClientHostFixture.onEdt(() -> ClientHostFixture.findAll(progress, AbstractButton.class).stream()
                .filter(b -> "CLOSE_BUTTON".equals(b.getText())).findFirst().orElse(null));
        SwingUtilities.invokeLater(close::doClick);
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> progress.isShowing() ? null : Boolean.TRUE));
    }
}
