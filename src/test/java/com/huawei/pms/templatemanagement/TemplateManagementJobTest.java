/*
 * Drives the monitor template window end to end against the template client's server data. Two
 * long tests chain operations on a list of two templates, Default Interface and Uplink traffic,
 * which the requests identify as 11 and 12. The first test lists, views, creates, modifies and
 * deletes; the second copies, merges and sets a default. Each operation is checked through the
 * request it sends and the dialog or answer that follows. Shorter tests cover sorting by the
 * header, reactivating the window and reading the auto task flag. The window is closed after each
 * test.
 */
package com.huawei.pms.templatemanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.monitortemplate.view.common.PMSOperationInfoDlg;
import com.huawei.pms.templatemanagement.common.ModifyResponseDialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** The monitor template window from the Performance menu lists, views, creates, modifies, copies, merges, sets as default and deletes the templates of a resource type. */
@ExtendWith(TemplatesClient.class)
class TemplateManagementJobTest {
    @AfterEach
    void closeWindow() throws Exception {
        // Closing after each test lets the next test open the window again, through the menu or
        // openTemplateWindow.
        TemplatesClient.closeTemplateWindow();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void templatesAreListedViewedAndDeleted() throws Exception {
        int lists = ClientHostFixture.count(0x7e20);
        // Queued with invokeLater, so the test thread goes on to wait for the list request while
        // the window opens.
        SwingUtilities.invokeLater(() -> PerfMenuItemHandler.getInstance().monitorTemplateManagement());

        JsonNode list = ClientHostFixture.request(0x7e20, lists);
        assertEquals(101, list.get("resourceTypeID").asInt(), "the templates of the first resource type are asked");
        JTable templates = ClientHostFixture.named("templateListTable", JTable.class);
        // The table fills later, so waitFor polls until both templates are listed.
        ClientHostFixture.waitFor(() -> templates.getRowCount() == 2 ? Boolean.TRUE : null);
        assertEquals("Default Interface", ClientHostFixture.onEdt(() -> String.valueOf(templates.getValueAt(0, 0))));
        assertEquals("Uplink traffic", ClientHostFixture.onEdt(() -> String.valueOf(templates.getValueAt(1, 0))));

        int views = ClientHostFixture.count(0x7e28);
        ClientHostFixture.onEdt(() -> {
            // Selecting row 1 on its own is what must send the view request for template 12. No
            // button is pressed.
            templates.setRowSelectionInterval(1, 1);
            return null;
        });
        assertEquals(12, ClientHostFixture.request(0x7e28, views).get("templateID").asInt(), "the selected template is viewed");
        JTable indicators = ClientHostFixture.named("IndicatorTablePanel_m_IndicatorTable", JTable.class);
        ClientHostFixture.waitFor(() -> indicators.getRowCount() == 1 ? Boolean.TRUE : null);
        assertEquals("Inbound rate(bit/s)", ClientHostFixture.onEdt(() -> String.valueOf(indicators.getValueAt(0, 0))));

        int creates = ClientHostFixture.count(0x7e22);
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_NewButton");
        TemplatesClient.type(ClientHostFixture.named("txtTemplateName", JTextComponent.class), "Downlink");
        ClientHostFixture.click("ACommonTemplateDailog.butAddIndi");
        JTree tree = ClientHostFixture.named("IndicatorTree", JTree.class);
        // The indicator tree must show six rows. Clicking row 2 picks the indicator whose ID,
        // 1001, the create request must carry.
        ClientHostFixture.waitFor(() -> tree.getRowCount() == 6 ? Boolean.TRUE : null);
        TemplatesClient.clickRow(tree, 2);
        // The confirm button is found by its text in any showing window, not by name like the
        // other controls. The click is queued on the event thread.
        AbstractButton confirm = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> button("TableCustomizeDlg.confirm")));
        SwingUtilities.invokeLater(confirm::doClick);
        ClientHostFixture.click("ACommonTemplateDailog.butOk");
        JsonNode create = ClientHostFixture.request(0x7e22, creates);
        assertEquals("Downlink", create.get("templateName").asText());
        assertEquals(101, create.get("resTypeID").asInt());
        // The request carries a period of 15, a value this test never enters.
        assertEquals(15, create.get("granularity").get("periodValue").asInt());
        assertEquals(1001, create.get("monitorIndiInfoList").get(0).get("indiInfo").get("indiID").asInt(), "the indicator picked in the tree");

        int modifies = ClientHostFixture.count(0x7e24);
        // Both counts are taken before Modify. The check request must come as soon as Modify is
        // pressed, and the modify request only after the confirmation is accepted.
        int checks = ClientHostFixture.count(0x7e88);
        ClientHostFixture.onEdt(() -> {
            templates.setRowSelectionInterval(1, 1);
            return null;
        });
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_ModifyButton");
        assertEquals(12, ClientHostFixture.request(0x7e88, checks).get("templateID").asInt(), "the server is asked first whether it may change");
        TemplatesClient.type(ClientHostFixture.named("txtTemplateName", JTextComponent.class), "Uplink2");
        ClientHostFixture.click("ACommonTemplateDailog.butOk");
        // Answering 0, the first option, accepts the confirmation. Only after that is the modify
        // request read.
        assertEquals("MODIFY_CONFIRM_MSG", ClientHostFixture.answerOptionPane(0));
        JsonNode modify = ClientHostFixture.request(0x7e24, modifies);
        assertEquals(12, modify.get("templateID").asInt());
        assertEquals("Uplink2", modify.get("templateName").asText());
        // After the modify, a result dialog lists the changed instances. It is disposed on the
        // event thread before the delete step starts.
        ModifyResponseDialog result = ClientHostFixture.shown(ModifyResponseDialog.class);
        JList<?> instances = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(result, JList.class)));
        assertTrue(ClientHostFixture.onEdt(() -> String.valueOf(instances.getModel().getElementAt(0))).contains("NE1-GE0/0/1"),
                "the pushed result names the instances changed");
        ClientHostFixture.onEdt(() -> {
            result.dispose();
            return null;
        });

        int deletes = ClientHostFixture.count(0x7e26);
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_DeleteButton");
        // The delete acts on row 1, which is still selected, so it must name template 12. Option 0
        // accepts its confirmation.
        assertEquals("DELETE_TEMPLATES_CONFIRMATION_MSG", ClientHostFixture.answerOptionPane(0));
        JsonNode delete = ClientHostFixture.request(0x7e26, deletes);
        assertEquals(12, delete.get("templateIDList").get(0).asInt());
        assertEquals(1, delete.get("templateStyle").get("value").asInt());
        PMSOperationInfoDlg deleted = ClientHostFixture.shown(PMSOperationInfoDlg.class);
        JTable rows = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.find(deleted, JTable.class)));
        assertTrue(ClientHostFixture.onEdt(() -> String.valueOf(rows.getValueAt(0, 0))).contains("Uplink traffic"), "the result names the template");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void templatesAreCopiedMergedAndMadeDefault() throws Exception {
        int lists = ClientHostFixture.count(0x7e20);
        SwingUtilities.invokeLater(() -> PerfMenuItemHandler.getInstance().monitorTemplateManagement());
        ClientHostFixture.request(0x7e20, lists);
        JTable templates = ClientHostFixture.named("templateListTable", JTable.class);
        ClientHostFixture.waitFor(() -> templates.getRowCount() == 2 ? Boolean.TRUE : null);
        // Only row 1 is selected, so Copy starts from Uplink traffic.
        select(templates, 1, 1);

        int creates = ClientHostFixture.count(0x7e22);
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_CopyButton");
        JTextComponent name = ClientHostFixture.named("txtTemplateName", JTextComponent.class);
        assertEquals("Uplink traffic", ClientHostFixture.onEdt(name::getText), "the copy starts from the selected template");
        TemplatesClient.type(name, "Uplink copy");
        ClientHostFixture.click("ACommonTemplateDailog.butOk");
        JsonNode copy = ClientHostFixture.request(0x7e22, creates);
        assertEquals("Uplink copy", copy.get("templateName").asText());
        assertEquals(1001, copy.get("monitorIndiInfoList").get(0).get("indiInfo").get("indiID").asInt(), "with the indicators of the original");

        int views = ClientHostFixture.count(0x7e28);
        select(templates, 0, 1);
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_MergeButton");
        assertEquals("MERGE_TEMPLATE_CONFIRM", ClientHostFixture.answerOptionPane(0));
        // Selecting rows 0 and 1 also sends view requests. The wait therefore asks for three
        // requests after the baseline. The two checked are at offsets 1 and 2 (views + 1 and views
        // + 2), and they must read templates 11 then 12.
        ClientHostFixture.waitFor(() -> ClientHostFixture.count(0x7e28) >= views + 3 ? Boolean.TRUE : null);
        List<Integer> merged = new java.util.ArrayList<Integer>();
        for (JsonNode view : ClientHostFixture.requests(0x7e28).subList(views + 1, views + 3)) {
            merged.add(view.get("templateID").asInt());
        }
        assertEquals(java.util.Arrays.asList(11, 12), merged, "both templates are read to merge them");
        TemplatesClient.type(ClientHostFixture.named("txtTemplateName", JTextComponent.class), "Merged");
        ClientHostFixture.click("ACommonTemplateDailog.butOk");
        // The copy already took the request at index creates, so the merge's create request is the
        // one at creates + 1.
        assertEquals("Merged", ClientHostFixture.request(0x7e22, creates + 1).get("templateName").asText());

        int defaults = ClientHostFixture.count(0xd311);
        int lookups = ClientHostFixture.count(0xd312);
        // The user picks the second template and chooses Set Default in its right-click menu.
        select(templates, 1, 1);
        // The press lands inside row 1, at x 10 and y one row height plus 5 pixels.
        ClientHostFixture.rightClick(templates, MouseEvent.MOUSE_PRESSED, 10, templates.getRowHeight() + 5);
        ClientHostFixture.chooseMenuItem("SetDefaultTemplate1");
        assertEquals(101, ClientHostFixture.request(0xd312, lookups).get("resTypeIDList").get(0).asInt(), "the default of the resource type is looked up");
        assertEquals("DEFAULT_TEMPLATE_OVERRIDE_CONFIRM_MSG", ClientHostFixture.answerOptionPane(0), "another template is default already");
        JsonNode setDefault = ClientHostFixture.request(0xd311, defaults);
        assertEquals(1, setDefault.get("requestType").asInt());
        assertEquals(12, setDefault.get("resTypeLevelDefTmplInfolist").get(0).get("tmplID").asInt());
        assertEquals(101, setDefault.get("resTypeLevelDefTmplInfolist").get(0).get("resTypeID").asInt());
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void templatesAreSortedByNameAscendingThenDescending() throws Exception {
        JTable templates = TemplatesClient.openTemplateWindow();
        // Each click at the middle of column 0's header changes the sort. The first click is
        // ascending and puts Default Interface on top; the second is descending and puts Uplink
        // traffic there.
        for (String first : new String[] {"Default Interface", "Uplink traffic"}) {
            ClientHostFixture.onEdt(() -> {
                Rectangle r = templates.getTableHeader().getHeaderRect(0);
                templates.getTableHeader().dispatchEvent(new MouseEvent(templates.getTableHeader(), MouseEvent.MOUSE_CLICKED,
                        System.currentTimeMillis(), 0, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
                return null;
            });
            assertEquals(first, ClientHostFixture.onEdt(() -> String.valueOf(templates.getValueAt(0, 0))));
        }
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void windowActivatedAgainKeepsTheListAndItsSelection() throws Exception {
        JTable templates = TemplatesClient.openTemplateWindow();
        TemplatesClient.selectTemplates(templates, 1, 1);
        int lists = ClientHostFixture.count(0x7e20);
        com.huawei.pms.templatemanagement.view.CommonTemplateBaseFrame frame = ClientHostFixture.shown(com.huawei.pms.templatemanagement.view.CommonTemplateBaseFrame.class);
        // The user clicks another window, then the template window again.
        ClientHostFixture.onEdt(() -> {
            // Deselecting and then reselecting the internal frame sets off its deactivation and
            // activation, as clicking another window would.
            frame.setSelected(false);
            frame.setSelected(true);
            return null;
        });
        // Three empty runs on the event thread let events queued by the activation be handled
        // before the checks. A fetch of the list would then show up as a new request.
        for (int i = 0; i < 3; i++) {
            ClientHostFixture.onEdt(() -> null);
        }
        assertEquals(lists, ClientHostFixture.count(0x7e20), "the list is not fetched again");
        // Checks in one call on the event thread that the table is still showing and that row 1 is
        // still selected.
        assertEquals("true 1", ClientHostFixture.onEdt(() -> templates.isShowing() + " " + templates.getSelectedRow()), "the chosen template stays selected");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void selectedTemplateReadsBackItsAutoTaskFlag() throws Exception {
        TemplatesClient.selectTemplates(TemplatesClient.openTemplateWindow(), 1, 1);
        com.huawei.pms.templatemanagement.view.CommonTemplateListPanel panel = ClientHostFixture.shown(com.huawei.pms.templatemanagement.view.CommonTemplateListPanel.class);
        // The cast unboxes the result so that assertEquals compares ints. 0 is the flag the server
        // data gives for the template in row 1.
        assertEquals(0, (int) ClientHostFixture.onEdt(() -> panel.getSelectedTemplate().isAuto()), "the server listed it as no auto task");
    }

    /**
     * Runs on the event thread. from and to are inclusive row indexes.
     */
    private static void select(JTable table, int from, int to) throws Exception {
        ClientHostFixture.onEdt(() -> {
            table.setRowSelectionInterval(from, to);
            return null;
        });
    }

    /**
     * Searches only showing windows and matches a button by its text, not its name. Returning null
     * tells waitFor to keep polling. Its caller runs it inside onEdt.
     */
    private static AbstractButton button(String name) {
        for (Window w : Window.getWindows()) {
            for (AbstractButton b : w.isShowing() ? ClientHostFixture.findShowing(w, AbstractButton.class) : new java.util.ArrayList<AbstractButton>()) {
                if (name.equals(b.getText())) {
                    return b;
                }
            }
        }
        return null;
    }
}
