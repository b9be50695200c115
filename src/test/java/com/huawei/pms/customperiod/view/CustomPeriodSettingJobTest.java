/*
 * Opens Custom Period Setting through PerfModule and checks the two period fields filled from the
 * host's answer. It then edits them, confirms the dialogs that follow, and reads the last 0xee
 * request the host recorded. Start and stop wrap all tests in one shared client host.
 */
package com.huawei.pms.customperiod.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfModule;
import com.swimap.iview.framework.util.FrameworkUtilities;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Custom Period Setting shows the periods of the server's 0x7FEF answer and sends the changed ones with 0x00EE. */
class CustomPeriodSettingJobTest {
    @BeforeAll
    static void start() throws Exception {
        ClientHostFixture.start();
    }

    @AfterAll
    static void stop() {
        ClientHostFixture.stop();
    }

    @Test
    void readsThePeriodsAndSendsTheChangedOnes() throws Exception {
        // The action is queued with invokeLater rather than run with onEdt, so the test thread
        // stays free to poll for the dialog while the event thread opens it.
        SwingUtilities.invokeLater(() -> PerfModule.getInstance().customPeriodSetting());
        CustomPeriodSettingDlg dlg = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(FrameworkUtilities.getWindowManager().getDesktopPane(), CustomPeriodSettingDlg.class)));
        List<JTextField> fields = ClientHostFixture.onEdt(() -> ClientHostFixture.findAll(dlg, JTextField.class));
        // 30 and 120 are the values of periods 1 and 2 in the host's answer, in field order.
        assertEquals("30", fields.get(0).getText());
        assertEquals("120", fields.get(1).getText());

        ClientHostFixture.onEdt(() -> {
            fields.get(0).setText("45");
            fields.get(1).setText("240");
            return null;
        });
        JButton ok = ClientHostFixture.onEdt(() -> {
            for (JButton b : ClientHostFixture.findAll(dlg, JButton.class)) {
                if ("OKButton".equals(b.getText())) {
                    return b;
                }
            }
            return null;
        });
        // The click is queued because it raises modal panes, which would block a call that waits
        // for the event thread. The panes are then answered from the test thread in the order they
        // appear: two YES, then OK.
        SwingUtilities.invokeLater(ok::doClick);
        ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION);
        ClientHostFixture.answerOptionPane(JOptionPane.YES_OPTION);
        ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION);

        // The newest 0xee request is taken. waitFor keeps polling while the lambda returns null,
        // that is, until one has been sent.
        JsonNode request = ClientHostFixture.waitFor(() -> {
            List<JsonNode> sent = ClientHostFixture.requests(0xee);
            return sent.isEmpty() ? null : sent.get(sent.size() - 1);
        });
        List<String> periods = new ArrayList<String>();
        for (JsonNode p : request.get("periodList")) {
            periods.add(p.get("iPeriodId").asInt() + ":" + p.get("iOldPeriodValue").asInt() + "->" + p.get("iNewPeriodValue").asInt());
        }
        // Each entry is id:old->new, so both the original and the edited values must reach the
        // request.
        assertEquals(java.util.Arrays.asList("1:30->45", "2:120->240"), periods);
    }
}
