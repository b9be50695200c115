/*
 * Drives the schedule-policy dialog end to end through ClientRestScreens. Each test opens the
 * dialog by queuing PerfModule's scheduledPolicy call, waits for the window, then clicks, types
 * and answers boxes, and checks both the JSON requests the client sent and the rows its tables
 * show. Swing components are read or changed only inside onEdt. Each wait is a supplier that
 * returns null until the expected state appears. Tests count the recorded requests of a code
 * before an action and look only past that count afterwards, so requests from earlier steps or
 * tests are not mistaken for new ones.
 */
package com.huawei.pms.schedulepolicy.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.ClientRestScreens;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.schedulepolicy.data.SchedulePolicyTableModel;
import com.swimap.iview.templates.datechooser.DateChooser;
import java.awt.Container;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** The schedule policies of the menu: listed (0x7E05), created (0x7E02), deleted (0x7E04), instances moved to another (0x7E31). */
@ExtendWith(ClientRestScreens.class)
class SchedulePolicyJobTest {
    /**
     * The server data lists two policies, Office hours then Weekend, and Office hours carries
     * schedule ID 11; the assertions below rest on that order and ID.
     */
    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void listsCreatesAndDeletesPolicies() throws Exception {
        // Queued with invokeLater rather than run through onEdt, so the test thread is left free
        // to wait for the window the call opens.
        SwingUtilities.invokeLater(() -> PerfModule.getInstance().scheduledPolicy());
        SchedulePolicyDlg dlg = ClientRestScreens.window(SchedulePolicyDlg.class);
        JTable table = ClientRestScreens.onEdt(() -> policyTable(dlg));
        // The list request must already be recorded once the dialog and its table are found.
        assertTrue(ClientRestScreens.last(0x7e05) != null);
        assertEquals(2, ClientRestScreens.onEdt(() -> table.getRowCount()));
        assertEquals("Office hours", ClientRestScreens.onEdt(() -> table.getValueAt(0, 0)));
        assertEquals("Weekend", ClientRestScreens.onEdt(() -> table.getValueAt(1, 0)));

        ClientRestScreens.click(dlg, "SchedulePolicyDlg.New");
        SchPolicyCreateModifyDialog create = ClientRestScreens.window(SchPolicyCreateModifyDialog.class);
        ClientRestScreens.onEdt(() -> {
            ClientRestScreens.find(create, JTextField.class).setText("Night");
            // The first two date choosers are the start and end of the first time segment; 1:30
            // and 5:00 go to the server as "01:30" and "05:00".
            List<DateChooser> times = ClientRestScreens.findAll(create, DateChooser.class);
            times.get(0).setCalendar(time(1, 30));
            times.get(1).setCalendar(time(5, 0));
            return null;
        });
        ClientRestScreens.click(create, "OK_BUTTON");
        // The create request is sent only after OK is handled, so it is polled for rather than
        // read at once.
        JsonNode created = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x7e02));
        assertEquals("Night", created.get("policyName").asText());
        assertEquals("01:30", created.get("timeSegments").get(0).get("startTime").asText());
        assertEquals("05:00", created.get("timeSegments").get(0).get("endTime").asText());
        // The new row appears only after the create is answered, so the count is polled until it
        // goes from 2 to 3, with Night added last at row 2.
        ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> table.getRowCount() == 3 ? Boolean.TRUE : null));
        assertEquals("Night", ClientRestScreens.onEdt(() -> table.getValueAt(2, 0)));

        // Row 0 is Office hours, the policy that Delete removes below.
        ClientRestScreens.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            return null;
        });
        ClientRestScreens.click(dlg, "SchedulePolicyDlg.Delete");
        // Delete asks for confirmation first; without a Yes no delete request is sent.
        ClientRestScreens.answerOptionPane(JOptionPane.YES_OPTION);
        JsonNode deleted = ClientRestScreens.waitFor(() -> ClientRestScreens.last(0x7e04));
        // The request names Office hours by its schedule ID, 11.
        assertEquals(11, deleted.get("scheduleIDs").get(0).asInt());
        // Once Office hours is gone the table drops back to 2 rows and Weekend moves up to row 0.
        ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> table.getRowCount() == 2 ? Boolean.TRUE : null));
        assertEquals("Weekend", ClientRestScreens.onEdt(() -> table.getValueAt(0, 0)));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void selectingAPolicyListsItsOwnInstances() throws Exception {
        // Counted before the dialog opens, so the query it sends when it opens can be told apart
        // from the one the selection sends.
        int opened = ClientRestScreens.requests(0x7f22).size();
        SwingUtilities.invokeLater(() -> PerfModule.getInstance().scheduledPolicy());
        SchedulePolicyDlg dlg = ClientRestScreens.window(SchedulePolicyDlg.class);
        JTable table = ClientRestScreens.onEdt(() -> policyTable(dlg));
        // The wait gives the count just after the opening query, for example 4 if three were
        // recorded before, so nextRequest below looks only at later requests.
        int sent = ClientRestScreens.waitFor(() -> {
            int n = ClientRestScreens.requests(0x7f22).size();
            return n > opened ? n : null;
        });
        // A click selects the row on press, before its release arms m_sendQuery.
        ClientHostFixture.selectRows(table, 1, 1);
        // The query sent for the selected Weekend row carries 12, the same value the move tests
        // send as Weekend's scheduleId.
        JsonNode query = ClientHostFixture.nextRequest(0x7f22, sent);
        assertEquals(12, query.get("queryFlag").asInt());
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void movesTheSelectedInstancesToAnotherPolicy() throws Exception {
        int sent = changeBothInstancesToTheWeekendPolicy();
        // Waits until exactly two new move requests are recorded, one per instance, and keeps only
        // those two.
        List<JsonNode> changed = ClientRestScreens.waitFor(() -> {
            List<JsonNode> all = ClientRestScreens.requests(0x7e31);
            return all.size() == sent + 2 ? all.subList(sent, all.size()) : null;
        });
        // The rows go to the server last first, each with the chosen policy.
        assertEquals(1, changed.get(0).get("id").asInt());
        assertEquals(0, changed.get(1).get("id").asInt());
        assertEquals(12, changed.get(0).get("scheduleId").asInt());
        assertEquals(12, changed.get(1).get("scheduleId").asInt());
        // The progress dialog reports the outcome; its labels are polled until the success count
        // reaches 2.
        ProgressDlg progress = ClientRestScreens.window(ProgressDlg.class);
        ClientRestScreens.waitFor(() -> ClientRestScreens.labels(progress).stream()
                .filter(l -> l != null && l.contains("PROGRESS_SUCCESS_COUNT:2")).findFirst().orElse(null));
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void aWeeklyPolicyRefusesInstancesThatMissItsWeekdays() throws Exception {
        // The second instance runs Monday to Wednesday only; the weekend policy's days never fall in it.
        ClientHostFixture.answerWith("/clientrest/pmserver", "/schedulepolicy/weekdays");
        // The weekdays data is set up before the helper opens the dialog, so the listed instances
        // come from it.
        int sent = changeBothInstancesToTheWeekendPolicy();
        ProgressDlg progress = ClientRestScreens.window(ProgressDlg.class);
        ClientRestScreens.waitFor(() -> ClientRestScreens.labels(progress).stream()
                .filter(l -> l != null && l.contains("PROGRESS_FAILURE_COUNT:1")).findFirst().orElse(null));
        // Only instance 0 is sent; instance 1, which would have gone first, is refused without a
        // request, giving the failure count of 1 and one new request in all.
        assertEquals(0, ClientHostFixture.nextRequest(0x7e31, sent).get("id").asInt());
        assertEquals(sent + 1, ClientRestScreens.requests(0x7e31).size());
    }

    /** Moves both listed instances to the policy "Weekend" (Change Schedule, OK); gives the count of 0x7E31 requests before. */
    private static int changeBothInstancesToTheWeekendPolicy() throws Exception {
        SwingUtilities.invokeLater(() -> PerfModule.getInstance().scheduledPolicy());
        SchedulePolicyDlg dlg = ClientRestScreens.window(SchedulePolicyDlg.class);
        // The instance table is found as the BasicTable with two rows, and polled for, because the
        // rows can arrive after the dialog shows.
        BasicTable instances = ClientRestScreens.waitFor(() -> ClientRestScreens.onEdt(() -> {
            for (BasicTable t : ClientRestScreens.findAll(dlg, BasicTable.class)) {
                if (t.getRowCount() == 2) {
                    return t;
                }
            }
            return null;
        }));
        // Counted before the popup action, so callers wait only for the move requests that come
        // after it.
        int sent = ClientRestScreens.requests(0x7e31).size();
        ClientRestScreens.popup(instances, "ChangeSchedulePopupMenu");
        ChangeScheduleDlg change = ClientRestScreens.window(ChangeScheduleDlg.class);
        ClientRestScreens.onEdt(() -> {
            JTable policies = policyTable(change);
            // Selects the row whose first column is Weekend; if no row matches, none is selected.
            for (int r = 0; r < policies.getRowCount(); r++) {
                if ("Weekend".equals(policies.getValueAt(r, 0))) {
                    policies.setRowSelectionInterval(r, r);
                }
            }
            return null;
        });
        ClientRestScreens.click(change, "OKButton");
        return sent;
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void overlappingTimeSegmentsAreRefused() throws Exception {
        SwingUtilities.invokeLater(() -> PerfModule.getInstance().scheduledPolicy());
        SchedulePolicyDlg dlg = ClientRestScreens.window(SchedulePolicyDlg.class);
        int sent = ClientRestScreens.requests(0x7e02).size();
        ClientRestScreens.click(dlg, "SchedulePolicyDlg.New");
        SchPolicyCreateModifyDialog create = ClientRestScreens.window(SchPolicyCreateModifyDialog.class);
        ClientRestScreens.onEdt(() -> {
            ClientRestScreens.find(create, JTextField.class).setText("Shifts");
            List<DateChooser> times = ClientRestScreens.findAll(create, DateChooser.class);
            // 01:00 to 05:00 and 04:00 to 06:00 share 04:00 to 05:00, so the two segments overlap.
            times.get(0).setCalendar(time(1, 0));
            times.get(1).setCalendar(time(5, 0));
            times.get(2).setCalendar(time(4, 0));
            times.get(3).setCalendar(time(6, 0));
            return null;
        });
        ClientRestScreens.click(create, "OK_BUTTON");
        // OK is refused with a message containing "OverLap"; no create request goes out and the
        // dialog stays open for the user to correct the times.
        assertTrue(ClientRestScreens.answerOptionPane(JOptionPane.OK_OPTION).contains("OverLap"));
        assertEquals(sent, ClientRestScreens.requests(0x7e02).size());
        assertTrue(ClientRestScreens.onEdt(() -> create.isShowing()));
    }

    /**
     * Chosen by model type, not by position, so the same search works in both the policy dialog
     * and the change dialog; gives null if no table has that model.
     */
    static JTable policyTable(Container dlg) {
        for (JTable t : ClientRestScreens.findAll(dlg, JTable.class)) {
            if (t.getModel() instanceof SchedulePolicyTableModel) {
                return t;
            }
        }
        return null;
    }

    /**
     * Only hour, minute and second are set, so the date and the milliseconds stay those of the
     * current moment; time(1, 30) gives today at 01:30:00.
     */
    static Calendar time(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return c;
    }
}
