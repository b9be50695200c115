package com.huawei.pms.membermonitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorAnswers;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.view.MemberInstanceTablePanel;
import com.swimap.iview.commstyle.commini.MenuItem;
import com.swimap.iview.framework.Main;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C10: the members of a composite (multi-member path) instance in its member tab, and a member deleted. */
class CompositeMemberTabsTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
        MonitorAnswers.use("/monitor2/pmserver", "/monitor2/composite");
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void selectedInstanceShowsItsHopsAndOneIsDeleted() throws Exception {
        SvTable table = MonitorClient.openWindow();
        int lists = ClientHostFixture.requests(0x7F52).size();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(1, 1);
            return null;
        });
        JsonNode list = MonitorClient.nextRequest(0x7F52, lists);
        assertEquals(1, list.get("rowNumber").asInt());
        assertEquals(101, list.get("resType").asInt());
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
        assertEquals("10.0.0.3", ClientHostFixture.onEdt(() -> String.valueOf(members.getValueAt(1,
                members.getColumnModel().getColumnIndex("DST_IP_V4")))));

        // The user deletes the second hop from the member table's right-click menu and confirms.
        ClientHostFixture.onEdt(() -> {
            members.setRowSelectionInterval(1, 1);
            return null;
        });
        SwingUtilities.invokeLater(() -> members.dispatchEvent(new MouseEvent(members, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK, 10, members.getRowHeight() + 5, 1, true, MouseEvent.BUTTON3)));
        MenuItem delete = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (Window w : Window.getWindows()) {
                for (MenuItem item : ClientHostFixture.findAll(w, MenuItem.class)) {
                    if ("DeleteMemberInstancePopupMenu".equals(item.getID()) && item.isShowing()) {
                        return item;
                    }
                }
            }
            return null;
        }));
        int deletes = ClientHostFixture.requests(0xD30F).size();
        SwingUtilities.invokeLater(delete::doClick);
        assertEquals("DeleteConfirm", ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION));
        JsonNode request = MonitorClient.nextRequest(0xD30F, deletes);
        assertEquals("[7002]", request.get("instanceIdLst").toString());
        assertEquals(5, request.get("enResStyle").get("value").asInt());
        // The server's progress report counts the deleted hop as a success.
        ProgressDlg progress = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (ProgressDlg d : ClientHostFixture.findAll(Main.instance().getWindowManager().getJFrame(), ProgressDlg.class)) {
                for (JLabel l : ClientHostFixture.findAll(d, JLabel.class)) {
                    if (d.isShowing() && l.getText() != null && l.getText().contains("PROGRESS_SUCCESS_COUNT:1")) {
                        return d;
                    }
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
