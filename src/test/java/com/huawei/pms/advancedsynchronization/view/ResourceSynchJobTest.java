/*
 * Drives the resource synchronisation window through its screens, with the server's answers chosen
 * per test through ClientHostFixture. Each test opens the monitor window, selects instances and
 * picks the synchronise popup item. It then reads the request bodies the client sent under each
 * message code, and polls the frame's table on the event thread. synchronise() returns the frame's
 * table once a 0xD33D request has been seen. waitForSuccess() and waitForApplied() poll row 0
 * until the server's notification is fully applied. Each test closes the frame itself.
 */
package com.huawei.pms.advancedsynchronization.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.advancedsynchronization.model.PerfResSynchTableModel;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.ClientRestScreens;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * The selected instances synchronised from the instance popup (0xD33D) and the server's notification (0xD333);
 * a running synchronisation cancelled from the window (0xD334); the members the server reported for a resource.
 */
@ExtendWith(ClientRestScreens.class)
class ResourceSynchJobTest {
    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void synchronisesTheSelectedInstancesAndAgainFromTheWindow() throws Exception {
        SvTable instances = MonitorClient.openWindow();
        ClientRestScreens.onEdt(() -> {
            // onEdt takes a value-returning call, so the lambda returns null after selecting
            // instance rows 0 and 1.
            instances.setRowSelectionInterval(0, 1);
            return null;
        });
        // Counts the 0xD33D requests already recorded, so only a request sent after this point
        // makes the list grow.
        int before = ClientRestScreens.requests(0xd33d).size();
        MonitorClient.choosePopupItem(instances, "SynResourcePopupMenu");
        PerfResourceSynchFrame frame = ClientRestScreens.window(PerfResourceSynchFrame.class);
        // The lambda yields null until a new request has been recorded, and waitFor keeps polling
        // until it gets a non-null value.
        JsonNode sent = ClientRestScreens.waitFor(() -> ClientRestScreens.requests(0xd33d).size() > before ? ClientRestScreens.last(0xd33d) : null);
        // rowNumList lists the two selected instance rows. This first request has no taskID, while
        // the repeat from the window carries the server's 61.
        assertEquals("[0,1]", sent.get("rowNumList").toString());
        assertEquals(1001, sent.get("resType").asInt());
        assertEquals(1, sent.get("userID").asInt());
        assertTrue(sent.get("taskID").isNull());
        PerfResSynchExtendedTable table = ClientRestScreens.onEdt(() -> ClientRestScreens.find(frame, PerfResSynchExtendedTable.class));
        // Column 1 holds the task name, checked here without waiting for any notification.
        assertTrue(String.valueOf(ClientRestScreens.onEdt(() -> table.getValueAt(0, 1))).startsWith("SynchTask"));
        // The server's notification (0xD333) for the task id it answered finishes the row.
        waitForSuccess(table);
        assertEquals("100", String.valueOf(ClientRestScreens.onEdt(() -> table.getValueAt(0, 3))));

        // Synchronising the finished row again names the server's task.
        ClientRestScreens.click(frame, "SYNCHRONIZE_BUTTON");
        // Waits for exactly before + 2 requests, the popup's and the button's.
        List<JsonNode> again = ClientRestScreens.waitFor(() -> {
            List<JsonNode> list = ClientRestScreens.requests(0xd33d);
            return list.size() == before + 2 ? list : null;
        });
        // Example: with before = 4, the popup's request is index 4 and the button's is index 5,
        // whose taskID must be 61.
        assertEquals(61, again.get(before + 1).get("taskID").asInt());
        waitForSuccess(table);
        // Closing the window tells the server to drop the task's reports (0xD33B).
        assertTrue(ClientRestScreens.onEdt(() -> frame.closeWindow()));
        // The 0xD33B body is the list of task ids, here only 61.
        assertEquals("[61]", ClientRestScreens.last(0xd33b).toString());
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void nothingIsSynchronisedWithoutASelectedInstance() throws Exception {
        SvTable instances = MonitorClient.openWindow();
        ClientRestScreens.onEdt(() -> {
            instances.clearSelection();
            return null;
        });
        int sent = ClientRestScreens.requests(0xd33d).size();
        MonitorClient.choosePopupItem(instances, "SynResourcePopupMenu");
        // With nothing selected, the dialog shows the message key NO_RESOURCE_SELECTED_FOR_SYNCH
        // and is answered with OK.
        assertEquals("NO_RESOURCE_SELECTED_FOR_SYNCH", ClientRestScreens.answerOptionPane(JOptionPane.OK_OPTION));
        // The count is unchanged, so no synchronise request went out for an empty selection.
        assertEquals(sent, ClientRestScreens.requests(0xd33d).size());
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void cancelsARunningSynchronisation() throws Exception {
        // The server reports no progress, so the task keeps running until the user cancels it.
        ClientHostFixture.answerWith("/clientrest/pmserver", "/clientrest/synchrunning");
        PerfResSynchExtendedTable table = synchronise();
        // Selects row 0 alone, so CANCEL_BUTTON acts on task 61.
        ClientHostFixture.selectRows(table, 0, 0);
        PerfResourceSynchFrame frame = ClientRestScreens.window(PerfResourceSynchFrame.class);
        ClientRestScreens.click(frame, "CANCEL_BUTTON");
        JsonNode cancelled = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0xd334));
        assertEquals("[61]", cancelled.toString());
        // The state in column 6 turns to SYNCH_CANCELLING after the cancel request, so the test
        // polls for it instead of reading it once.
        ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(
                () -> "SYNCH_CANCELLING".equals(table.getValueAt(0, 6)) ? Boolean.TRUE : null));
        assertTrue(ClientRestScreens.onEdt(() -> frame.closeWindow()));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void showsTheMembersTheServerReportedForAResource() throws Exception {
        ClientHostFixture.answerWith("/clientrest/pmserver", "/clientrest/synchmembers");
        PerfResSynchExtendedTable table = synchronise();
        // A finished row with members gets operation type 0.
        waitForApplied(table, 0);
        ClientRestScreens.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            return null;
        });
        PerfResourceSynchFrame frame = ClientRestScreens.window(PerfResourceSynchFrame.class);
        // Opens the member dialog for row 0, which is selected only after waitForApplied, so the
        // dialog sees the notification's members.
        ClientRestScreens.click(frame, "SYNCHDETAILS_BUTTON");
        PerfNeMemberResourceDetailDlg members = ClientRestScreens.window(PerfNeMemberResourceDetailDlg.class);
        PerfMemResSynchExtendedTable rows = ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(
                () -> ClientRestScreens.find(members, PerfMemResSynchExtendedTable.class)));
        // The synchmembers answer yields two member rows, one created and one failed, matching the
        // counts in the status label.
        assertEquals(2, ClientRestScreens.onEdt(() -> rows.getRowCount()).intValue());
        assertTrue(ClientRestScreens.labels(members).contains(
                "MEMBER_DETAILS_STATUS : MEMBER_CREATED 1, MEMBER_DELETED 0, MEMBER_UPDATED 0, MEMBER_FAILED 1"));
        ClientRestScreens.onEdt(() -> {
            // The member dialog is disposed on the event thread before the frame is closed.
            members.dispose();
            return null;
        });
        assertTrue(ClientRestScreens.onEdt(() -> frame.closeWindow()));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void showsTheStateUnderTheStateHeadingAndTheReasonUnderTheResultHeading() throws Exception {
        PerfResSynchExtendedTable table = synchronise();
        waitForSuccess(table);
        // Column 6 is headed SYNCH_STATE and holds values such as Success or SYNCH_CANCELLING;
        // column 7 is headed SYNCH_RESULT.
        assertEquals("SYNCH_STATE", ClientRestScreens.onEdt(() -> table.getColumnName(6)));
        assertEquals("SYNCH_RESULT", ClientRestScreens.onEdt(() -> table.getColumnName(7)));
        PerfResourceSynchFrame frame = ClientRestScreens.window(PerfResourceSynchFrame.class);
        assertTrue(ClientRestScreens.onEdt(() -> frame.closeWindow()));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void aFinishedRowRemovedByAutoRemoveLeavesNoSelectionBehind() throws Exception {
        // The server reports success 3 s after the request, once auto removal is on and the row selected.
        ClientHostFixture.answerWith("/clientrest/pmserver", "/clientrest/synchautoremove");
        PerfResSynchExtendedTable table = synchronise();
        PerfResourceSynchFrame frame = ClientRestScreens.window(PerfResourceSynchFrame.class);
        ClientRestScreens.click(frame, "AUTO_REMOVE_FINISHED_SYNCH");
        // The row is selected before the delayed success removes it, so the test checks that
        // removing a selected row leaves no selection.
        ClientHostFixture.selectRows(table, 0, 0);
        ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> table.getRowCount() == 0 ? Boolean.TRUE : null));
        // Read while the frame is still open and asserted after it is closed, so a failed
        // assertion still leaves the window closed.
        int selected = ClientRestScreens.onEdt(() -> table.getSelectedRowCount());
        assertTrue(ClientRestScreens.onEdt(() -> frame.closeWindow()));
        assertEquals(0, selected);
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void selectsEveryRowThatOneNotificationUpdates() throws Exception {
        ClientHostFixture.answerWith("/clientrest/pmserver", "/clientrest/synchrunning");
        PerfResSynchExtendedTable table = synchronise();
        // A second task (62); the server then reports both tasks finished in one notification.
        ClientHostFixture.answerWith("/clientrest/pmserver", "/clientrest/synchtwo");
        synchronise();
        PerfResourceSynchFrame frame = ClientRestScreens.window(PerfResourceSynchFrame.class);
        try {
            // Both rows must end up selected by the one notification; the finally block closes the
            // frame even when this wait times out.
            ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> table.getSelectedRowCount() == 2 ? Boolean.TRUE : null));
        } finally {
            assertTrue(ClientRestScreens.onEdt(() -> frame.closeWindow()));
        }
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void sortsTheTasksByNameAscending() throws Exception {
        ClientHostFixture.answerWith("/clientrest/pmserver", "/clientrest/synchrunning");
        PerfResSynchExtendedTable table = synchronise();
        ClientHostFixture.answerWith("/clientrest/pmserver", "/clientrest/synchtwo");
        synchronise();
        PerfResourceSynchFrame frame = ClientRestScreens.window(PerfResourceSynchFrame.class);
        String[] names = ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> {
            // Waits until there are two rows and row 1 reads Success. It then sorts by column 1
            // ascending and reads both names in the same event-thread call, so no update can land
            // between sorting and reading.
            if (table.getRowCount() < 2 || !"Success".equals(table.getValueAt(1, 6))) {
                return null;
            }
            table.getSortableTableModel().sortByColumn(1, true);
            return new String[] {String.valueOf(table.getValueAt(0, 1)), String.valueOf(table.getValueAt(1, 1))};
        }));
        assertTrue(ClientRestScreens.onEdt(() -> frame.closeWindow()));
        // compareTo below zero means row 0's name sorts before row 1's.
        assertTrue(names[0].compareTo(names[1]) < 0, names[0] + " before " + names[1]);
    }

    /** Synchronises both instances of the monitor window from their popup and answers the window's table. */
    private static PerfResSynchExtendedTable synchronise() throws Exception {
        SvTable instances = MonitorClient.openWindow();
        ClientRestScreens.onEdt(() -> {
            instances.setRowSelectionInterval(0, 1);
            return null;
        });
        MonitorClient.choosePopupItem(instances, "SynResourcePopupMenu");
        PerfResourceSynchFrame frame = ClientRestScreens.window(PerfResourceSynchFrame.class);
        ClientRestScreens.waitFor(() -> ClientRestScreens.last(0xd33d));
        // Polls until the frame holds its table and returns that table.
        return ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(
                () -> ClientRestScreens.find(frame, PerfResSynchExtendedTable.class)));
    }

    private static void waitForSuccess(PerfResSynchExtendedTable table) throws Exception {
        // Success in column 6 alone is not enough, because the rest of the notification may still
        // be applying; waitForApplied waits for the operation type set last.
        ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> "Success".equals(table.getValueAt(0, 6)) ? Boolean.TRUE : null));
        // A finished row without members gets operation type 13.
        waitForApplied(table, 13);
    }

    /**
     * Waits until row 0 has the operation type. The notification thread sets it last, after the progress, the members
     * and the selection, so a click after this sees the whole notification.
     */
    private static void waitForApplied(PerfResSynchExtendedTable table, int operType) throws Exception {
        // Reads the operation type from the synch result of row 0's resource info in the sortable
        // model; the row-count check keeps the lookup off an empty table.
        ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> table.getRowCount() > 0
                && operType == ((PerfResSynchTableModel) table.getSortableTableModel()).getResourceInfoByRowIndex(0)
                        .getSynchResult().getOperType() ? Boolean.TRUE : null));
    }
}
