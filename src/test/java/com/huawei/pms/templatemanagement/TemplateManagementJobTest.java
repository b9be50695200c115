package com.huawei.pms.templatemanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.monitortemplate.view.common.PMSOperationInfoDlg;
import com.huawei.pms.templatemanagement.common.ModifyResponseDialog;
import com.huawei.pms.templatemanagement.view.CommonTemplateListPanel;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** C12: the monitor template window from the Performance menu lists, views, creates, modifies, copies, merges, sets as default and deletes the templates of a resource type. */
class TemplateManagementJobTest {
    @BeforeAll
    static void start() throws Exception {
        TemplatesClient.start();
    }

    @AfterEach
    void closeWindow() throws Exception {
        TemplatesClient.closeTemplateWindow();
    }

    @AfterAll
    static void stop() throws Exception {
        TemplatesClient.stop();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void templatesAreListedViewedAndDeleted() throws Exception {
        int lists = TemplatesClient.count(0x7e20);
        SwingUtilities.invokeLater(() -> PerfMenuItemHandler.getInstance().monitorTemplateManagement());

        JsonNode list = TemplatesClient.request(0x7e20, lists);
        assertEquals(101, list.get("resourceTypeID").asInt(), "the templates of the first resource type are asked");
        JTable templates = TemplatesClient.find(JTable.class, "templateListTable");
        TemplatesClient.waitFor(() -> templates.getRowCount() == 2 ? Boolean.TRUE : null);
        assertEquals("Default Interface", TemplatesClient.onEdt(() -> String.valueOf(templates.getValueAt(0, 0))));
        assertEquals("Uplink traffic", TemplatesClient.onEdt(() -> String.valueOf(templates.getValueAt(1, 0))));

        int views = TemplatesClient.count(0x7e28);
        TemplatesClient.onEdt(() -> {
            templates.setRowSelectionInterval(1, 1);
            return null;
        });
        assertEquals(12, TemplatesClient.request(0x7e28, views).get("templateID").asInt(), "the selected template is viewed");
        JTable indicators = TemplatesClient.find(JTable.class, "IndicatorTablePanel_m_IndicatorTable");
        TemplatesClient.waitFor(() -> indicators.getRowCount() == 1 ? Boolean.TRUE : null);
        assertEquals("Inbound rate(bit/s)", TemplatesClient.onEdt(() -> String.valueOf(indicators.getValueAt(0, 0))));

        int creates = TemplatesClient.count(0x7e22);
        TemplatesClient.click("PMS_BASEFRAME_BUTTONPANEL_m_NewButton");
        type(TemplatesClient.find(JTextComponent.class, "txtTemplateName"), "Downlink");
        TemplatesClient.click("ACommonTemplateDailog.butAddIndi");
        JTree tree = TemplatesClient.find(JTree.class, "IndicatorTree");
        TemplatesClient.waitFor(() -> tree.getRowCount() == 6 ? Boolean.TRUE : null);
        TemplatesClient.clickRow(tree, 2);
        AbstractButton confirm = TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> button("TableCustomizeDlg.confirm")));
        SwingUtilities.invokeLater(confirm::doClick);
        TemplatesClient.click("ACommonTemplateDailog.butOk");
        JsonNode create = TemplatesClient.request(0x7e22, creates);
        assertEquals("Downlink", create.get("templateName").asText());
        assertEquals(101, create.get("resTypeID").asInt());
        assertEquals(15, create.get("granularity").get("periodValue").asInt());
        assertEquals(1001, create.get("monitorIndiInfoList").get(0).get("indiInfo").get("indiID").asInt(), "the indicator picked in the tree");

        int modifies = TemplatesClient.count(0x7e24);
        int checks = TemplatesClient.count(0x7e88);
        TemplatesClient.onEdt(() -> {
            templates.setRowSelectionInterval(1, 1);
            return null;
        });
        TemplatesClient.click("PMS_BASEFRAME_BUTTONPANEL_m_ModifyButton");
        assertEquals(12, TemplatesClient.request(0x7e88, checks).get("templateID").asInt(), "the server is asked first whether it may change");
        type(TemplatesClient.find(JTextComponent.class, "txtTemplateName"), "Uplink2");
        TemplatesClient.click("ACommonTemplateDailog.butOk");
        assertEquals("MODIFY_CONFIRM_MSG", TemplatesClient.answerOptionPane(0));
        JsonNode modify = TemplatesClient.request(0x7e24, modifies);
        assertEquals(12, modify.get("templateID").asInt());
        assertEquals("Uplink2", modify.get("templateName").asText());
        ModifyResponseDialog result = TemplatesClient.find(ModifyResponseDialog.class, null);
        JList<?> instances = TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> first(result, JList.class)));
        assertTrue(TemplatesClient.onEdt(() -> String.valueOf(instances.getModel().getElementAt(0))).contains("NE1-GE0/0/1"),
                "the pushed result names the instances changed");
        TemplatesClient.onEdt(() -> {
            result.dispose();
            return null;
        });

        int deletes = TemplatesClient.count(0x7e26);
        TemplatesClient.click("PMS_BASEFRAME_BUTTONPANEL_m_DeleteButton");
        assertEquals("DELETE_TEMPLATES_CONFIRMATION_MSG", TemplatesClient.answerOptionPane(0));
        JsonNode delete = TemplatesClient.request(0x7e26, deletes);
        assertEquals(12, delete.get("templateIDList").get(0).asInt());
        assertEquals(1, delete.get("templateStyle").get("value").asInt());
        PMSOperationInfoDlg deleted = TemplatesClient.find(PMSOperationInfoDlg.class, null);
        JTable rows = TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> first(deleted, JTable.class)));
        assertTrue(TemplatesClient.onEdt(() -> String.valueOf(rows.getValueAt(0, 0))).contains("Uplink traffic"), "the result names the template");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void templatesAreCopiedMergedAndMadeDefault() throws Exception {
        int lists = TemplatesClient.count(0x7e20);
        SwingUtilities.invokeLater(() -> PerfMenuItemHandler.getInstance().monitorTemplateManagement());
        TemplatesClient.request(0x7e20, lists);
        JTable templates = TemplatesClient.find(JTable.class, "templateListTable");
        TemplatesClient.waitFor(() -> templates.getRowCount() == 2 ? Boolean.TRUE : null);
        select(templates, 1, 1);

        int creates = TemplatesClient.count(0x7e22);
        TemplatesClient.click("PMS_BASEFRAME_BUTTONPANEL_m_CopyButton");
        JTextComponent name = TemplatesClient.find(JTextComponent.class, "txtTemplateName");
        assertEquals("Uplink traffic", TemplatesClient.onEdt(name::getText), "the copy starts from the selected template");
        type(name, "Uplink copy");
        TemplatesClient.click("ACommonTemplateDailog.butOk");
        JsonNode copy = TemplatesClient.request(0x7e22, creates);
        assertEquals("Uplink copy", copy.get("templateName").asText());
        assertEquals(1001, copy.get("monitorIndiInfoList").get(0).get("indiInfo").get("indiID").asInt(), "with the indicators of the original");

        int views = TemplatesClient.count(0x7e28);
        select(templates, 0, 1);
        TemplatesClient.click("PMS_BASEFRAME_BUTTONPANEL_m_MergeButton");
        assertEquals("MERGE_TEMPLATE_CONFIRM", TemplatesClient.answerOptionPane(0));
        TemplatesClient.waitFor(() -> TemplatesClient.count(0x7e28) >= views + 3 ? Boolean.TRUE : null);
        List<Integer> merged = new java.util.ArrayList<Integer>();
        for (JsonNode view : TemplatesClient.requests(0x7e28).subList(views + 1, views + 3)) {
            merged.add(view.get("templateID").asInt());
        }
        assertEquals(java.util.Arrays.asList(11, 12), merged, "both templates are read to merge them");
        type(TemplatesClient.find(JTextComponent.class, "txtTemplateName"), "Merged");
        TemplatesClient.click("ACommonTemplateDailog.butOk");
        assertEquals("Merged", TemplatesClient.request(0x7e22, creates + 1).get("templateName").asText());

        int defaults = TemplatesClient.count(0xd311);
        int lookups = TemplatesClient.count(0xd312);
        select(templates, 1, 1);
        CommonTemplateListPanel list = TemplatesClient.find(CommonTemplateListPanel.class, null);
        SwingUtilities.invokeLater(list::setDefaultTemplateForService);
        assertEquals(101, TemplatesClient.request(0xd312, lookups).get("resTypeIDList").get(0).asInt(), "the default of the resource type is looked up");
        assertEquals("DEFAULT_TEMPLATE_OVERRIDE_CONFIRM_MSG", TemplatesClient.answerOptionPane(0), "another template is default already");
        JsonNode setDefault = TemplatesClient.request(0xd311, defaults);
        assertEquals(1, setDefault.get("requestType").asInt());
        assertEquals(12, setDefault.get("resTypeLevelDefTmplInfolist").get(0).get("tmplID").asInt());
        assertEquals(101, setDefault.get("resTypeLevelDefTmplInfolist").get(0).get("resTypeID").asInt());
    }

    private static void select(JTable table, int from, int to) throws Exception {
        TemplatesClient.onEdt(() -> {
            table.setRowSelectionInterval(from, to);
            return null;
        });
    }

    /** Types the text as the user does: the field changes, then the key is released. */
    private static void type(JTextComponent field, String text) throws Exception {
        TemplatesClient.onEdt(() -> {
            field.setText(text);
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
            return null;
        });
    }

    private static AbstractButton button(String name) {
        for (Window w : Window.getWindows()) {
            for (AbstractButton b : w.isShowing() ? all(w, AbstractButton.class) : new java.util.ArrayList<AbstractButton>()) {
                if (name.equals(b.getText())) {
                    return b;
                }
            }
        }
        return null;
    }

    private static <T> T first(Container c, Class<T> type) {
        List<T> list = all(c, type);
        return list.isEmpty() ? null : list.get(0);
    }

    private static <T> List<T> all(Container c, Class<T> type) {
        List<T> list = new java.util.ArrayList<T>();
        for (Component x : c.getComponents()) {
            if (type.isInstance(x) && x.isShowing()) {
                list.add(type.cast(x));
            }
            if (x instanceof Container) {
                list.addAll(all((Container) x, type));
            }
        }
        return list;
    }
}
