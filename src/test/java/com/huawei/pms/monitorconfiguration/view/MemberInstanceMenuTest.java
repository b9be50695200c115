/*
 * Checks the right-click menu on the member table of a composite instance, on a client host
 * started with an extra server path. Both tests go through rightClickFirstMember, which selects an
 * instance row, waits for its member panel to show two members and right-clicks the first. The
 * class-level start installs one set of canned answers. The suspend test swaps in a set with a
 * failing member suspend and restores the standard set in finally, so the other test sees the
 * shared answers whichever order JUnit runs them in.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.swimap.iview.commstyle.commini.MenuItem;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The right-click menu of a composite instance's members, with NPMS deployed (0x88EF mode 1 at the start). */
class MemberInstanceMenuTest {
    @BeforeAll
    static void start() throws Exception {
        ClientHostFixture.start("/npms/pmserver");
        // The second instance is an NPMS instance in the Exporting status.
        MonitorClient.answerWith("/npms/pmserver", "/monitor2/pmserver", "/monitor2/composite", "npms-exporting");
    }

    @AfterAll
    static void stop() throws Exception {
        // Runs once after both tests, so they share one client and the answers set in start.
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void membersOfAnExportingNpmsInstanceHaveNoHistory() throws Exception {
        rightClickFirstMember(1);
        // Searches every window, since the popup menu can live in its own window. waitFor retries
        // while the lambda returns null, and onEdt runs the search on the event thread.
        MenuItem history = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (Window w : Window.getWindows()) {
                for (MenuItem i : ClientHostFixture.findAll(w, MenuItem.class)) {
                    if ("ViewHisDataPopupMenu".equals(i.getID()) && i.isShowing()) {
                        return i;
                    }
                }
            }
            return null;
        }));
        // Row 1 is the instance in the exporting status, so the history item is present but must
        // be disabled.
        assertFalse(ClientHostFixture.onEdt(history::isEnabled));
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void aMemberSuspendThatCannotBeSentShowsTheErrorAndClosesTheProgress() throws Exception {
        MonitorClient.answerWith("/npms/pmserver", "/monitor2/pmserver", "/monitor2/composite", "npms-exporting", "/slipview/membersuspendfailed");
        try {
            rightClickFirstMember(0);
            ClientHostFixture.chooseMenuItem("SuspendMonitorPopupMenu");
            ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION);
            // Waits until no progress dialog is showing on the desktop; if one stayed open, the
            // test would end on its 90-second timeout.
            ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(ClientHostFixture.desktop(), ProgressDlg.class).isEmpty() ? true : null));
        } finally {
            // Puts back the class's answer set so that the failing suspend does not carry over
            // into the other test.
            MonitorClient.answerWith("/npms/pmserver", "/monitor2/pmserver", "/monitor2/composite", "npms-exporting");
        }
    }

    /** Selects the instance table's row and right-clicks the first of its two members. */
    private static void rightClickFirstMember(int row) throws Exception {
        ClientHostFixture.selectRows(MonitorClient.openWindow(), row, row);
        ExtendedTable members = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (MemberInstanceTablePanel p : ClientHostFixture.findAll(PerfMonitorConfigFrame.getInstance(), MemberInstanceTablePanel.class)) {
                // Requiring exactly two rows makes the wait last until the selected instance's
                // members have loaded, not just until the panel appears.
                if (p.isShowing() && p.getMemberInstanceTable().getRowCount() == 2) {
                    return p.getMemberInstanceTable();
                }
            }
            return null;
        }));
        ClientHostFixture.selectRows(members, 0, 0);
        ClientHostFixture.rightClick(members, MouseEvent.MOUSE_CLICKED, 10, 5);
    }
}
