package com.huawei.pms.templatemanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.monitorconfiguration.view.InstanceCreateDialog;
import com.huawei.pms.monitorconfiguration.view.ScheduleTimePanel;
import com.huawei.pms.monitorconfiguration.view.SelectTemplatePanel;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JDesktopPane;
import javax.swing.JTable;
import javax.swing.JTree;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** C12: apply to instances, the selected template preselected in the instance create dialog that opens, and the instances created with it. */
class TemplateApplyJobTest {
    @BeforeAll
    static void start() throws Exception {
        TemplatesClient.start();
        TemplatesClient.useData("apply");
        System.setProperty("host.network", new File(TemplateApplyJobTest.class.getResource("/templates/network.json").toURI()).getAbsolutePath());
    }

    @AfterAll
    static void stop() throws Exception {
        System.clearProperty("host.network");
        TemplatesClient.stop();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void instancesAreCreatedWithTheSelectedTemplate() throws Exception {
        TemplatesClient.selectTemplates(TemplatesClient.openTemplateWindow(), 1, 1);
        TemplatesClient.click("PMS_BASEFRAME_BUTTONPANEL_m_ApplyButton");
        JDesktopPane desktop = TemplatesClient.find(JDesktopPane.class, null);
        InstanceCreateDialog dialog = TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> {
            List<InstanceCreateDialog> all = TemplatesClient.all(desktop, InstanceCreateDialog.class);
            return all.isEmpty() || TemplatesClient.all(all.get(0), JTree.class).isEmpty() ? null : all.get(0);
        }));

        int lists = TemplatesClient.count(0x7e90);
        TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> {
            JTree tree = TemplatesClient.all(dialog, JTree.class).get(0);
            for (int i = 0; i < tree.getRowCount(); i++) {
                tree.expandRow(i);
            }
            for (int i = 0; i < tree.getRowCount(); i++) {
                if (String.valueOf(tree.getPathForRow(i).getLastPathComponent()).contains("R-41")) {
                    tree.setSelectionRow(i);
                    return Boolean.TRUE;
                }
            }
            return null;
        }));
        assertEquals(41, TemplatesClient.request(0x7e90, lists).get("deviceIDLst").get(0).asInt(), "the resources of the NE picked are asked");
        JTable resources = TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> {
            JTable t = table(dialog, "resTable");
            return t != null && t.getRowCount() == 2 ? t : null;
        }));
        TemplatesClient.onEdt(() -> {
            resources.setRowSelectionInterval(0, 0);
            return null;
        });
        TemplatesClient.click("PMS_PDTRESOURCESELECTION_m_addOneButton");
        TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> table(dialog, "SelectedTable").getRowCount() == 1 ? Boolean.TRUE : null));

        TemplatesClient.click("PMS_INSTEANCECREATEDIALOG_nextButton");
        SelectTemplatePanel chosen = TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> {
            List<SelectTemplatePanel> all = TemplatesClient.all(dialog, SelectTemplatePanel.class);
            return all.isEmpty() || all.get(0).getSelectedTemplate() == null ? null : all.get(0);
        }));
        assertEquals("Uplink traffic", TemplatesClient.onEdt(() -> chosen.getSelectedTemplate().getTemplateName()), "the applied template is chosen");
        TemplatesClient.click("PMS_INSTEANCECREATEDIALOG_nextButton");
        TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> TemplatesClient.all(dialog, ScheduleTimePanel.class).isEmpty() ? null : Boolean.TRUE));

        int creates = TemplatesClient.count(0x7e30);
        TemplatesClient.click("PMS_INSTEANCECREATEDIALOG_nextButton");
        JsonNode create = TemplatesClient.request(0x7e30, creates);
        assertEquals("41-11", create.get("resourceInfoLst").get(0).get("resID").asText());
        assertEquals(12, create.get("tmplInfoList").get(0).get("tmplID").asInt(), "the instance is created with the applied template");
        TemplatesClient.click("PMS_INSTEANCECREATEDIALOG_m_finishButton");
        TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }

    private static JTable table(java.awt.Container root, String name) {
        for (JTable t : TemplatesClient.all(root, JTable.class)) {
            if (name.equals(t.getName())) {
                return t;
            }
        }
        return null;
    }
}
