package com.huawei.pms.monitorconfiguration.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.view.instance.InstanceTestDialog;
import com.swimap.iview.framework.Main;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Job C8: create an instance from the right-click menu (an NE of the topology in the default plugin, one of its
 * resources, a template, a schedule policy, then the progress the server pushes), and test it before creating.
 */
class CreateInstanceTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
        MonitorClient.useNetwork();
        MonitorClient.answerWith("create");
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void createSendsTheChosenResourceAndTemplateAndShowsProgress() throws Exception {
        InstanceCreateDialog dialog = toTimeStep();
        // The instance runs on the schedule policy "Weekend".
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (javax.swing.JCheckBox box : ClientHostFixture.findAll(dialog, javax.swing.JCheckBox.class)) {
                if ("PMS_SCHEDULETIMEPANEL_m_ShcheduleCheckBox".equals(box.getName()) && !box.isSelected()) {
                    box.doClick();
                }
            }
            JTable policies = table(dialog, "PMS_SCHEDULETABLEPANEL_m_ScheduleMgmtResultTable");
            if (policies.getRowCount() < 2) {
                return null;
            }
            policies.editCellAt(1, 0);
            ((JRadioButton) policies.getEditorComponent()).doClick();
            return true;
        }));
        int creates = ClientHostFixture.requests(0x7E30).size();
        press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        JsonNode create = MonitorClient.nextRequest(0x7E30, creates);
        assertChosen(create);
        assertEquals(12, create.get("scheduleId").asInt());
        assertEquals(8, ClientHostFixture.requests(0xD390).get(ClientHostFixture.requests(0xD390).size() - 1).get("templateId").asInt());

        String counts = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (JLabel l : ClientHostFixture.findAll(dialog, JLabel.class)) {
                if (l.getText() != null && l.getText().contains("PROGRESS_SUCCESS_COUNT:1")) {
                    return l.getText();
                }
            }
            return null;
        }));
        assertTrue(counts.contains("PROGRESS_TOTAL_COUNT:1"), counts);
        press(dialog, "PMS_INSTEANCECREATEDIALOG_m_finishButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void testBeforeCreateShowsWhatWasCollected() throws Exception {
        InstanceCreateDialog dialog = toTimeStep();
        int tests = ClientHostFixture.requests(0x7E45).size();
        int creates = ClientHostFixture.requests(0x7E30).size();
        press(dialog, "PMS_INSTEANCECREATEDIALOG_testButton");
        assertChosen(MonitorClient.nextRequest(0x7E45, tests));
        InstanceTestDialog result = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(desktop(), InstanceTestDialog.class)));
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
        press(result, "CLOSE_BUTTON");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> result.isShowing() ? null : Boolean.TRUE));
        assertEquals(creates, ClientHostFixture.requests(0x7E30).size());
        press(dialog, "PMS_INSTEANCECREATEDIALOG_m_cancelButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }

    /** The request holds the resource and the template the user chose. */
    private static void assertChosen(JsonNode request) {
        assertEquals(1, request.get("resourceInfoLst").size());
        assertEquals("1-201", request.get("resourceInfoLst").get(0).get("resID").asText());
        assertEquals(8, request.get("tmplInfoList").get(0).get("tmplID").asInt());
    }

    /** Opens the dialog, takes the first resource of NE-1 and the template "Interface 60min", and goes on to the time step. */
    static InstanceCreateDialog toTimeStep() throws Exception {
        InstanceCreateDialog dialog = openCreate();
        int lists = ClientHostFixture.requests(0x7E90).size();
        chooseNe(dialog, "NE-1");
        assertEquals("[1]", MonitorClient.nextRequest(0x7E90, lists).get("deviceIDLst").toString());
        JTable resources = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = table(dialog, "resTable");
            return t.getRowCount() == 2 ? t : null;
        }));
        ClientHostFixture.onEdt(() -> {
            resources.setRowSelectionInterval(0, 0);
            return null;
        });
        press(dialog, "PMS_PDTRESOURCESELECTION_m_addOneButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> table(dialog, "SelectedTable").getRowCount() == 1 ? true : null));

        press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        SelectTemplatePanel templates = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(dialog, SelectTemplatePanel.class)));
        ClientHostFixture.onEdt(() -> {
            JTable t = templates.getTemplateListTable();
            t.editCellAt(1, 0);
            ((JRadioButton) t.getEditorComponent()).doClick();
            return null;
        });
        press(dialog, "PMS_INSTEANCECREATEDIALOG_nextButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(dialog, ScheduleTimePanel.class)));
        return dialog;
    }

    static Container desktop() {
        return Main.instance().getWindowManager().getJFrame();
    }

    /** Chooses New in the instance table's right-click menu and waits for the dialog with its NE tree. */
    static InstanceCreateDialog openCreate() throws Exception {
        SvTable table = MonitorClient.openWindow();
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(0, 0);
            return null;
        });
        MonitorClient.choosePopupItem(table, "NewPopupMenu");
        return ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<InstanceCreateDialog> all = ClientHostFixture.findAll(desktop(), InstanceCreateDialog.class);
            return all.isEmpty() || ClientHostFixture.findAll(all.get(0), JTree.class).isEmpty() ? null : all.get(0);
        }));
    }

    /** Selects the NE with the name in the plugin's topology tree, as the user clicks it. */
    static void chooseNe(Container dialog, String name) throws Exception {
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTree tree = ClientHostFixture.findAll(dialog, JTree.class).get(0);
            for (int i = 0; i < tree.getRowCount(); i++) {
                tree.expandRow(i);
            }
            for (int i = 0; i < tree.getRowCount(); i++) {
                if (String.valueOf(tree.getPathForRow(i).getLastPathComponent()).contains("neName='" + name + "'")) {
                    tree.setSelectionRow(i);
                    return true;
                }
            }
            return null;
        }));
    }

    static JTable table(Container root, String name) {
        for (JTable t : ClientHostFixture.findAll(root, JTable.class)) {
            if (name.equals(t.getName())) {
                return t;
            }
        }
        return null;
    }

    /** Clicks the showing button with the name or the text. */
    static void press(Container root, String name) throws Exception {
        AbstractButton button = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (AbstractButton b : ClientHostFixture.findAll(root, AbstractButton.class)) {
                if ((name.equals(b.getName()) || name.equals(b.getText())) && b.isShowing() && b.isEnabled()) {
                    return b;
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(button::doClick);
    }
}
