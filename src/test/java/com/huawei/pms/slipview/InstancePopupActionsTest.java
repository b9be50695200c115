package com.huawei.pms.slipview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.ViewMonitorConfigDlg;
import com.swimap.iview.framework.Main;
import com.swimap.imap12.util.InmLengthLimitTextField;
import java.awt.Container;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C10: view and suspend instances from the instance table's right-click menu. */
class InstancePopupActionsTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void viewShowsTheInstanceAndSuspendReportsProgress() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            return null;
        });
        int views = ClientHostFixture.requests(0x7E33).size();
        MonitorClient.choosePopupItem(table, "ViewPopupMenu");
        ViewMonitorConfigDlg view = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> first(desktop(), ViewMonitorConfigDlg.class)));
        JsonNode viewReq = MonitorClient.nextRequest(0x7E33, views);
        assertEquals(0, viewReq.get("rowNumber").asInt());
        assertEquals(101, viewReq.get("resType").asInt());
        assertTrue(view.getTitle().endsWith("NE-1/GE-0/1/1"), view.getTitle());
        assertEquals("NE-1 GE-0/1/1 traffic", ClientHostFixture.onEdt(() -> first(view, InmLengthLimitTextField.class).getText()));
        press(view, "CLOSE_BUTTON");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> view.isShowing() ? null : Boolean.TRUE));

        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 1);
            return null;
        });
        int suspends = ClientHostFixture.requests(0x7E37).size();
        MonitorClient.choosePopupItem(table, "SuspendMonitorPopupMenu");
        JsonNode suspendReq = MonitorClient.nextRequest(0x7E37, suspends);
        assertEquals("[0,1]", suspendReq.get("rowNumList").toString());
        assertEquals(101, suspendReq.get("resType").asInt());
        DeleteProgressDlg progress = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> first(desktop(), DeleteProgressDlg.class)));
        String counts = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JLabel l : ClientHostFixture.findAll(progress, JLabel.class)) {
                if (l.getText() != null && l.getText().contains("PROGRESS_SUCCESS_COUNT:2")) {
                    return l.getText();
                }
            }
            return null;
        }));
        assertTrue(counts.contains("PROGRESS_FAILURE_COUNT:0"), counts);
        press(progress, "CLOSE_BUTTON");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> progress.isShowing() ? null : Boolean.TRUE));
    }

    private static Container desktop() {
        return Main.instance().getWindowManager().getJFrame();
    }

    private static <T> T first(Container root, Class<T> type) {
        List<T> all = ClientHostFixture.findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    private static void press(Container dialog, String text) throws Exception {
        AbstractButton button = ClientHostFixture.onEdt(() -> {
            for (AbstractButton b : ClientHostFixture.findAll(dialog, AbstractButton.class)) {
                if (text.equals(b.getText())) {
                    return b;
                }
            }
            return null;
        });
        SwingUtilities.invokeLater(button::doClick);
    }
}
