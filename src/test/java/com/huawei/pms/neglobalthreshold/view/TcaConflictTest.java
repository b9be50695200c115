package com.huawei.pms.neglobalthreshold.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.ModifyMonitorConfigurationDlg;
import com.swimap.iview.framework.Main;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Job C9: modifying an instance of a type with NE-level thresholds to a TCA template that conflicts with the NE's
 * template opens the conflict dialog; keeping the NE's template sends that one.
 */
class TcaConflictTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
        MonitorClient.answerWith("modify");
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void keepingTheConflictingTemplateSendsIt() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            return null;
        });
        MonitorClient.choosePopupItem(table, "ModifyPopupMenu");
        ModifyMonitorConfigurationDlg dialog = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(Main.instance().getWindowManager().getJFrame(), ModifyMonitorConfigurationDlg.class)));
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.findAll(dialog, JTable.class).get(0);
            for (int r = 0; r < t.getRowCount(); r++) {
                for (int c = 1; c < t.getColumnCount(); c++) {
                    if ("Interface errors 15min".equals(String.valueOf(t.getValueAt(r, c)))) {
                        t.editCellAt(r, 0);
                        ((JRadioButton) t.getEditorComponent()).doClick();
                        return true;
                    }
                }
            }
            return null;
        }));
        int checks = ClientHostFixture.requests(0x7FC8).size();
        int modifies = ClientHostFixture.requests(0x7E31).size();
        press(dialog, "OK_Button");
        JsonNode check = MonitorClient.nextRequest(0x7FC8, checks).get("templateIDneIDList").get(0);
        assertEquals(9, check.get("templateID").asInt());
        assertEquals(5001, check.get("neID").asInt());

        TCATemplateConflictResolutionDlg conflict = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(
                () -> ClientHostFixture.find(Main.instance().getWindowManager().getJFrame(), TCATemplateConflictResolutionDlg.class)));
        List<String> row = ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.findAll(conflict, JTable.class).get(0);
            List<String> cells = new ArrayList<String>();
            for (int c = 0; c < t.getModel().getColumnCount(); c++) {
                cells.add(String.valueOf(t.getModel().getValueAt(0, c)));
            }
            return cells;
        });
        assertEquals("[NE-1, true, Interface 15min, false, Interface errors 15min]", row.toString());
        assertEquals(modifies, ClientHostFixture.requests(0x7E31).size());
        press(conflict, "OK");
        assertEquals(7, MonitorClient.nextRequest(0x7E31, modifies).get("templateId").asInt());
        assertEquals("InstModifySuccess", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }

    private static void press(java.awt.Container root, String text) throws Exception {
        AbstractButton button = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (AbstractButton b : ClientHostFixture.findAll(root, AbstractButton.class)) {
                if (text.equals(b.getText()) && b.isShowing()) {
                    return b;
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(button::doClick);
    }
}
