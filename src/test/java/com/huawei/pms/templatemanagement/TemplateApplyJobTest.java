/*
 * Walks the flow of applying a template. With the apply data and a network description set up once
 * for the class, the test selects the second template and presses Apply. It then steps the
 * instance create dialog through picking an NE in the tree, adding one resource, seeing the
 * template preselected, passing the schedule page and creating the instance. Each step polls the
 * event thread through waitFor until the component it needs is showing. Each server request is
 * read after counting the requests of its code before the action.
 */
package com.huawei.pms.templatemanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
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
import org.junit.jupiter.api.extension.ExtendWith;

/** Apply to instances, the selected template preselected in the instance create dialog that opens, and the instances created with it. */
@ExtendWith(TemplatesClient.class)
class TemplateApplyJobTest {
    @BeforeAll
    static void start() throws Exception {
        TemplatesClient.useData("apply");
        // The system property carries the absolute path of the network description. Going through
        // toURI decodes escaped characters in the resource URL before the URL becomes a File path.
        System.setProperty("host.network", new File(TemplateApplyJobTest.class.getResource("/templates/network.json").toURI()).getAbsolutePath());
    }

    @AfterAll
    static void stop() throws Exception {
        // Cleared after the class, so the property does not reach later test classes in the same
        // JVM.
        System.clearProperty("host.network");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void instancesAreCreatedWithTheSelectedTemplate() throws Exception {
        TemplatesClient.selectTemplates(TemplatesClient.openTemplateWindow(), 1, 1);
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_ApplyButton");
        JDesktopPane desktop = ClientHostFixture.shown(JDesktopPane.class);
        // The dialog only counts as ready once it shows a tree. Returning null keeps waitFor
        // polling.
        InstanceCreateDialog dialog = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<InstanceCreateDialog> all = ClientHostFixture.findShowing(desktop, InstanceCreateDialog.class);
            return all.isEmpty() || ClientHostFixture.findShowing(all.get(0), JTree.class).isEmpty() ? null : all.get(0);
        }));

        int lists = ClientHostFixture.count(0x7e90);
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTree tree = ClientHostFixture.findShowing(dialog, JTree.class).get(0);
            // All rows are expanded in a first pass, because expanding changes getRowCount. The
            // second pass searches the visible rows for the node whose text contains R-41.
            // Returning null retries while the tree is still loading.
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
        // Selecting R-41 must request the resources of device 41, which is the first entry of
        // deviceIDLst.
        assertEquals(41, ClientHostFixture.request(0x7e90, lists).get("deviceIDLst").get(0).asInt(), "the resources of the NE picked are asked");
        JTable resources = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = table(dialog, "resTable");
            // Two resource rows must be listed for that NE before the first one is picked.
            return t != null && t.getRowCount() == 2 ? t : null;
        }));
        ClientHostFixture.onEdt(() -> {
            resources.setRowSelectionInterval(0, 0);
            return null;
        });
        ClientHostFixture.click("PMS_PDTRESOURCESELECTION_m_addOneButton");
        // Waits until the added resource shows as the single row of SelectedTable.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> table(dialog, "SelectedTable").getRowCount() == 1 ? Boolean.TRUE : null));

        ClientHostFixture.click("PMS_INSTEANCECREATEDIALOG_nextButton");
        SelectTemplatePanel chosen = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<SelectTemplatePanel> all = ClientHostFixture.findShowing(dialog, SelectTemplatePanel.class);
            return all.isEmpty() || all.get(0).getSelectedTemplate() == null ? null : all.get(0);
        }));
        assertEquals("Uplink traffic", ClientHostFixture.onEdt(() -> chosen.getSelectedTemplate().getTemplateName()), "the applied template is chosen");
        ClientHostFixture.click("PMS_INSTEANCECREATEDIALOG_nextButton");
        // This step only waits for the schedule page; nothing on it is changed.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(dialog, ScheduleTimePanel.class).isEmpty() ? null : Boolean.TRUE));

        int creates = ClientHostFixture.count(0x7e30);
        ClientHostFixture.click("PMS_INSTEANCECREATEDIALOG_nextButton");
        // The create request is the one sent when Next leaves the schedule page, so its count is
        // taken just before that click.
        JsonNode create = ClientHostFixture.request(0x7e30, creates);
        assertEquals("41-11", create.get("resourceInfoLst").get(0).get("resID").asText());
        assertEquals(12, create.get("tmplInfoList").get(0).get("tmplID").asInt(), "the instance is created with the applied template");
        ClientHostFixture.click("PMS_INSTEANCECREATEDIALOG_m_finishButton");
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> dialog.isShowing() ? null : Boolean.TRUE));
    }

    /**
     * Returns the first showing table with exactly this name, or null. Callers treat null as not
     * ready yet. Every caller runs it inside onEdt.
     */
    private static JTable table(java.awt.Container root, String name) {
        for (JTable t : ClientHostFixture.findShowing(root, JTable.class)) {
            if (name.equals(t.getName())) {
                return t;
            }
        }
        return null;
    }
}
