/*
 * Drives the create wizard and checks what the client sends and shows. toTimeStep and openCreate
 * are shared with the other create tests: they open the dialog, choose NE-1's first resource and
 * the second template, and stop on the schedule step. The first test creates and waits for the
 * pushed progress. The second runs a test and checks the result row without any create being sent.
 * The last test checks that a progress report that arrives before the request id blocks until the
 * id is set, then updates the bar.
 */
package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.instance.InstanceTestDialog;
import com.huawei.pms.monitorconfiguration.view.instance.TestProgressDialog;
import com.huawei.pms.monitorconfiguration.view.instance.TestProgressUpdationNtfnRecv;
import com.huawei.pmsutility.common.asngen.pms_server_collector.AsnTestMonitorCollectionRsp;
import java.awt.Container;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTree;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Create an instance from the right-click menu (an NE of the topology in the default plugin, one of its
 * resources, a template, a schedule policy, then the progress the server pushes), and test it before creating.
 */
class CreateInstanceTest {
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.runningOnNetwork("create");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void createSendsTheChosenResourceAndTemplateAndShowsProgress() throws Exception {
        InstanceCreateDialog dialog = toTimeStep();
        // The instance runs on the schedule policy "Weekend".
        MonitorClient.chooseSchedulePolicy(dialog, 1);
        // Counted before Next, so nextRequest returns the create request this press sends.
        int creates = ClientHostFixture.requests(0x7E30).size();
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        JsonNode create = ClientHostFixture.nextRequest(0x7E30, creates);
        assertChosen(create);
        assertEquals(12, create.get("scheduleId").asInt());
        // Takes the last request recorded under 0xD390 and checks it carries template 8, the one
        // chosen in toTimeStep.
        assertEquals(8, ClientHostFixture.requests(0xD390).get(ClientHostFixture.requests(0xD390).size() - 1).get("templateId").asInt());

        // waitForLabel returns the text of the label that contains the success count; the total is
        // checked on that same text.
        String counts = ClientHostFixture.waitForLabel(dialog, "PROGRESS_SUCCESS_COUNT:1");
        assertTrue(counts.contains("PROGRESS_TOTAL_COUNT:1"), counts);
        ClientHostFixture.closeWith(dialog, "PMS_INSTEANCECREATEDIALOG_m_finishButton");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void testBeforeCreateShowsWhatWasCollected() throws Exception {
        InstanceCreateDialog dialog = toTimeStep();
        // Both counts are taken before Test; the create count is compared again after the result
        // dialog closes, to show that testing sends no create.
        int tests = ClientHostFixture.requests(0x7E45).size();
        int creates = ClientHostFixture.requests(0x7E30).size();
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_testButton");
        assertChosen(ClientHostFixture.nextRequest(0x7E45, tests));
        InstanceTestDialog result = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), InstanceTestDialog.class);
        // Reads every column of the first row of the result table on the EDT.
        List<String> row = ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.findAll(result, JTable.class).get(0);
            List<String> cells = new ArrayList<String>();
            for (int c = 0; c < t.getColumnCount(); c++) {
                cells.add(String.valueOf(t.getValueAt(0, c)));
            }
            return cells;
        });
        // Each indicator that delivered a value shows as collected.
        assertEquals("[NE-1/GE-0/2/1, Success, --, Success, Success]", row.toString());
        ClientHostFixture.closeWith(result, "CLOSE_BUTTON");
        assertEquals(creates, ClientHostFixture.requests(0x7E30).size());
        ClientHostFixture.closeWith(dialog, "PMS_INSTEANCECREATEDIALOG_m_cancelButton");
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void testProgressThatComesBeforeTheRequestIdWaitsForIt() throws Exception {
        TestProgressDialog progress = ClientHostFixture.onEdt(() -> new TestProgressDialog(null, new TestProgressUpdationNtfnRecv(), 201));
        // The report carries listener id 82, progress 40, and zero result and error code.
        AsnTestMonitorCollectionRsp report = new AsnTestMonitorCollectionRsp();
        report.setListenerID(BigInteger.valueOf(82));
        report.setProgress(BigInteger.valueOf(40));
        report.setResult(BigInteger.ZERO);
        report.getPmTestData().setResName("NE-1/GE-0/2/1".getBytes(StandardCharsets.UTF_8));
        report.getPmTestData().getTestResult().setErrorCode(BigInteger.ZERO);
        AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
        // The report is delivered on its own thread because the call is expected to block; any
        // throwable is kept so the test thread can assert on it.
        Thread receiver = new Thread(() -> {
            try {
                progress.onReceiveProgressData(report);
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        receiver.start();
        // Waits until the receiver is blocked in WAITING or has already ended; true and null fit
        // waitFor, which retries on null.
        ClientHostFixture.waitFor(() -> receiver.getState() == Thread.State.WAITING || !receiver.isAlive() ? true : null);
        // The server's answer to the test request arrives after the report.
        progress.startProgress();
        // 82 matches the report's listener id, which lets the blocked receiver go on.
        progress.setRequstId(82);
        // The join has a 10-second cap, so a receiver that never wakes fails the isAlive check
        // instead of hanging the test.
        receiver.join(10000);
        assertEquals(null, failure.get());
        assertTrue(!receiver.isAlive());
        JProgressBar bar = ClientHostFixture.onEdt(() -> ClientHostFixture.first(progress, JProgressBar.class));
        // The bar is polled on the EDT until it shows 40, the progress in the report.
        assertEquals(40, (int) ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> bar.getValue() == 40 ? 40 : null)));
        ClientHostFixture.onEdt(() -> {
            // Disposed on the EDT, since the dialog was built there.
            progress.dispose();
            return null;
        });
    }

    /** The request holds the resource and the template the user chose. */
    private static void assertChosen(JsonNode request) {
        // Exactly one resource, "1-201", and template 8 as the first entry.
        assertEquals(1, request.get("resourceInfoLst").size());
        assertEquals("1-201", request.get("resourceInfoLst").get(0).get("resID").asText());
        assertEquals(8, request.get("tmplInfoList").get(0).get("tmplID").asInt());
    }

    /** Opens the dialog, takes the first resource of NE-1 and the template "Interface 60min", and goes on to the time step. */
    static InstanceCreateDialog toTimeStep() throws Exception {
        InstanceCreateDialog dialog = openCreate();
        // Counted before NE-1 is chosen, so the list request that the choice triggers can be told
        // apart from earlier ones.
        int lists = ClientHostFixture.requests(0x7E90).size();
        chooseNe(dialog, "NE-1");
        // Choosing NE-1 must ask for resources of device 1 only.
        assertEquals("[1]", ClientHostFixture.nextRequest(0x7E90, lists).get("deviceIDLst").toString());
        JTable resources = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.named(dialog, JTable.class, "resTable");
            // Returns the table only once both resource rows have loaded, so the selection below
            // has rows to act on.
            return t.getRowCount() == 2 ? t : null;
        }));
        // Selects row 0 only; the wait after the add expects one selected row.
        ClientHostFixture.selectRows(resources, 0, 0);
        ClientHostFixture.press(dialog, "PMS_PDTRESOURCESELECTION_m_addOneButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.named(dialog, JTable.class, "SelectedTable").getRowCount() == 1 ? true : null));

        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        SelectTemplatePanel templates = ClientHostFixture.waitForShown(dialog, SelectTemplatePanel.class);
        ClientHostFixture.onEdt(() -> {
            // Clicks the radio editor of row 1, "Interface 60min", which the create and bulk tests
            // expect as template 8.
            JTable t = templates.getTemplateListTable();
            t.editCellAt(1, 0);
            ((JRadioButton) t.getEditorComponent()).doClick();
            return null;
        });
        ClientHostFixture.press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        // Returns only once the schedule step is showing, so callers can set dates or a policy
        // right away.
        ClientHostFixture.waitForShown(dialog, ScheduleTimePanel.class);
        return dialog;
    }

    /** Chooses New in the instance table's right-click menu and waits for the dialog with its NE tree. */
    static InstanceCreateDialog openCreate() throws Exception {
        InstanceCreateDialog dialog = MonitorClient.openDialog(0, 0, "NewPopupMenu", InstanceCreateDialog.class);
        // A non-null first JTree means the NE tree has been built.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.first(dialog, JTree.class)));
        return dialog;
    }

    /** Selects the NE with the name in the plugin's topology tree, as the user clicks it. */
    static void chooseNe(Container dialog, String name) throws Exception {
        // selectTreeRow is retried until it finds a row matching the neName filter; the filter is
        // built from the name, so the name must not contain a quote.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.selectTreeRow(ClientHostFixture.findAll(dialog, JTree.class).get(0), "neName='" + name + "'") ? true : null));
    }
}
