/*
 * Tests the create and Save As flows end to end, checking the JSON of the 0x7e22 message that each
 * OK sends. Each test opens the template window itself. Data folders are laid over the plain
 * answers to give the resource type its link, multi-member or device style. A test counts 0x7e22
 * messages first and then reads the next one with request. createWithMember serves the two member
 * styles, and saveFirstTemplateAs serves the two Save As tests. The after-each hook restores the
 * plain answers and closes the window.
 */
package com.huawei.pms.templatemanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.indiselection.view.CommonIndicatorSelectionDialog;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateLinkCreateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateSaveAsDialog;
import com.huawei.pms.templatemanagement.view.Y1731IndiConfPanel;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** The create dialogs that the resource type's style picks (link, multi-member, device series) and the Save As dialog. */
@ExtendWith(TemplatesClient.class)
class TemplateStylesJobTest {
    @AfterEach
    void closeWindow() throws Exception {
        TemplatesClient.useData(null);
        TemplatesClient.closeTemplateWindow();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void linkTemplateIsCreated() throws Exception {
        TemplatesClient.openTemplateWindow();
        TemplatesClient.useData("link");
        // Counted before type 103 is picked, so the request read next is that type's list and not
        // an earlier one.
        int lists = ClientHostFixture.count(0x7e20);
        TemplatesClient.selectResourceType(103);
        assertEquals(103, ClientHostFixture.request(0x7e20, lists).get("resourceTypeID").asInt(), "the templates of the link type are listed");
        int creates = ClientHostFixture.count(0x7e22);
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_NewButton");
        // Waiting for this class confirms that the link data makes New open the link dialog.
        CommonTemplateLinkCreateDailog dialog = ClientHostFixture.shown(CommonTemplateLinkCreateDailog.class);
        TemplatesClient.type(ClientHostFixture.named("txtTemplateName", JTextComponent.class), "Link load");
        ClientHostFixture.click("ACommonTemplateDailog.butAddIndi");
        JTree tree = ClientHostFixture.named("IndicatorTree", JTree.class);
        ClientHostFixture.waitFor(() -> tree.getRowCount() == 6 ? Boolean.TRUE : null);
        // Row 3 is the indicator that the table shows as Outbound rate(bit/s) and that the request
        // later carries as ID 1002.
        TemplatesClient.clickRow(tree, 3);
        ClientHostFixture.click("TableCustomizeDlg.confirm");
        // Polls until the dialog's first table holds exactly the one picked row.
        JTable indicators = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<JTable> tables = ClientHostFixture.findShowing(dialog, JTable.class);
            return tables.isEmpty() || tables.get(0).getRowCount() != 1 ? null : tables.get(0);
        }));
        assertEquals("Outbound rate(bit/s)", ClientHostFixture.onEdt(() -> String.valueOf(indicators.getValueAt(0, 0))), "the link dialog lists the picked indicator");
        JTabbedPane tabs = ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(dialog, JTabbedPane.class).get(0));
        assertEquals(2, (int) ClientHostFixture.onEdt(tabs::getTabCount), "the picked indicator's test path brings the SLA tab");
        ClientHostFixture.onEdt(() -> {
            // Tab 1 is the SLA tab, which holds the PacketSize field.
            tabs.setSelectedIndex(1);
            return null;
        });
        // type also fires a key release, so the dialog's key listeners see the new text.
        TemplatesClient.type(ClientHostFixture.named("PacketSize", JTextComponent.class), "512");
        ClientHostFixture.click("ACommonTemplateDailog.butOk");
        JsonNode create = ClientHostFixture.request(0x7e22, creates);
        assertEquals("Link load", create.get("templateName").asText());
        assertEquals(103, create.get("resTypeID").asInt());
        // In these tests the style value is 2 for a link template, 4 for multi-member and 7 for a
        // device series.
        assertEquals(2, create.get("templateStyle").get("value").asInt(), "a link template");
        assertEquals(1002, create.get("monitorIndiInfoList").get(0).get("indiInfo").get("indiID").asInt());
        JsonNode sla = create.get("slaParaLst").get(0);
        assertEquals(1, sla.get("testPathTypeId").asInt());
        // Name and value are joined into one string, so a failure shows both.
        assertEquals("PacketSize=512", sla.get("slaParaLst").get(0).get("attributeName").asText() + "=" + sla.get("slaParaLst").get(0).get("attributeValue").asText(),
                "with the SLA parameter as typed");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void roleSharingAnAttributeTakesTheOptionChosenForIt() throws Exception {
        TemplatesClient.openTemplateWindow();
        // useData takes only one overlay, so the three folders are set here directly, with the
        // plain answers first.
        ClientHostFixture.answerWith("/templates/pmserver", "/templates/link", "/templates/y1731");
        TemplatesClient.selectResourceType(1045);
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_NewButton");
        CommonTemplateLinkCreateDailog dialog = ClientHostFixture.shown(CommonTemplateLinkCreateDailog.class);
        TemplatesClient.type(ClientHostFixture.named("txtTemplateName", JTextComponent.class), "PW delay");
        // Both roles have the attribute Direction, so one combo stands for both; the user picks its second option.
        List<JComboBox> combos = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            // Polls until the Y1731 panel exists, then collects its combos.
            List<Y1731IndiConfPanel> panels = ClientHostFixture.findAll(dialog, Y1731IndiConfPanel.class);
            return panels.isEmpty() ? null : ClientHostFixture.findAll(panels.get(0), JComboBox.class);
        }));
        assertEquals(1, combos.size());
        ClientHostFixture.onEdt(() -> {
            // Index 1 is the combo's second option.
            combos.get(0).setSelectedIndex(1);
            return null;
        });
        ClientHostFixture.click("ACommonTemplateDailog.butAddIndi");
        JTree tree = ClientHostFixture.named("IndicatorTree", JTree.class);
        ClientHostFixture.waitFor(() -> tree.getRowCount() == 6 ? Boolean.TRUE : null);
        TemplatesClient.clickRow(tree, 3);
        ClientHostFixture.click("TableCustomizeDlg.confirm");
        // Counted just before OK, after all the picking, so the request read next is the one OK
        // sends.
        int creates = ClientHostFixture.count(0x7e22);
        ClientHostFixture.click("ACommonTemplateDailog.butOk");
        JsonNode roles = ClientHostFixture.request(0x7e22, creates).get("attributeOfY1731Lst");
        // The one combo must set the option for both roles, 11 and 12. Joining both pairs into one
        // string shows which role differs on failure.
        assertEquals("11=Backward 12=Backward", roles.get(0).get("indicatorRoleID").asInt() + "=" + roles.get(0).get("userConfigAttributeLst").get(0).get("attributeOption").asText()
                + " " + roles.get(1).get("indicatorRoleID").asInt() + "=" + roles.get(1).get("userConfigAttributeLst").get(0).get("attributeOption").asText());
        TemplatesClient.selectResourceType(101);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void multiMemberTemplateIsCreated() throws Exception {
        JsonNode create = createWithMember("multimember", 104, "Group load");
        assertEquals(4, create.get("templateStyle").get("value").asInt(), "a multi-member template");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void deviceTemplateIsCreated() throws Exception {
        JsonNode create = createWithMember("device", 105, "Series load");
        assertEquals(7, create.get("templateStyle").get("value").asInt(), "a device-series template");
    }

    /** Creates a template of the resource type with the member type's first indicator picked in the indicator picker; answers the request sent. */
    private static JsonNode createWithMember(String data, int resTypeId, String name) throws Exception {
        // Each call opens its own window, because the test class has no before-each hook.
        TemplatesClient.openTemplateWindow();
        TemplatesClient.useData(data);
        int lists = ClientHostFixture.count(0x7e20);
        TemplatesClient.selectResourceType(resTypeId);
        assertEquals(resTypeId, ClientHostFixture.request(0x7e20, lists).get("resourceTypeID").asInt(), "the templates of the type are listed");
        int creates = ClientHostFixture.count(0x7e22);
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_NewButton");
        ACommonTemplateDailog dialog = ClientHostFixture.shown(ACommonTemplateDailog.class);
        TemplatesClient.type(ClientHostFixture.named("txtTemplateName", JTextComponent.class), name);
        ClientHostFixture.click("ACommonTemplateDailog.butAddIndi");
        // The picker's first tree lists the member types; it needs two rows before row 1 can be
        // clicked.
        CommonIndicatorSelectionDialog picker = ClientHostFixture.shown(CommonIndicatorSelectionDialog.class);
        JTree members = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(picker, JTree.class).get(0)));
        ClientHostFixture.waitFor(() -> members.getRowCount() == 2 ? Boolean.TRUE : null);
        TemplatesClient.clickRow(members, 1);
        JTree tree = ClientHostFixture.named("IndicatorTree", JTree.class);
        ClientHostFixture.waitFor(() -> tree.getRowCount() == 6 ? Boolean.TRUE : null);
        // Row 2 of the member type's indicator tree is the one the request carries as ID 1001.
        TemplatesClient.clickRow(tree, 2);
        ClientHostFixture.click("CommonIndicatorSelectionDialog.butOk");
        // Polls until the create dialog's first tree has two rows, row 1 being the picked member
        // type.
        JTree chosen = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTree t = ClientHostFixture.findShowing(dialog, JTree.class).get(0);
            return t.getRowCount() == 2 ? t : null;
        }));
        assertEquals("Interface", ClientHostFixture.onEdt(() -> String.valueOf(chosen.getPathForRow(1).getLastPathComponent())),
                "the dialog shows the member type whose indicators were picked");
        ClientHostFixture.click("ACommonTemplateDailog.butOk");
        JsonNode create = ClientHostFixture.request(0x7e22, creates);
        assertEquals(name, create.get("templateName").asText());
        assertEquals(resTypeId, create.get("resTypeID").asInt());
        JsonNode member = create.get("monitorTmplMemberList").get(0);
        // A single member entry with type 101 is expected.
        assertEquals(101, member.get("resTypeID").asInt(), "one member template for the member type");
        assertEquals(1001, member.get("monitorIndiInfoList").get(0).get("indiInfo").get("indiID").asInt(), "with the picked indicator");
        return create;
    }

    /** Opens the first template for modify, presses Save As and types the new name. */
    private static CommonTemplateSaveAsDialog saveFirstTemplateAs(String name) throws Exception {
        // openTemplateWindow returns the template list; row 1 is selected and viewed before Modify
        // is pressed.
        TemplatesClient.selectTemplates(TemplatesClient.openTemplateWindow(), 1, 1);
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_ModifyButton");
        ClientHostFixture.click("ACommonTemplateDailog.butSaveAs");
        CommonTemplateSaveAsDialog saveAs = ClientHostFixture.shown(CommonTemplateSaveAsDialog.class);
        TemplatesClient.type(ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(saveAs, JTextComponent.class).get(0))), name);
        return saveAs;
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void templateIsSavedAs() throws Exception {
        int creates = ClientHostFixture.count(0x7e22);
        CommonTemplateSaveAsDialog saveAs = saveFirstTemplateAs("Uplink hourly");
        // The first combo showing in Save As is the period choice.
        JComboBox<?> granularity = ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(saveAs, JComboBox.class).get(0));
        // Count and selected item are joined into one string: 2 periods, with 15 Min selected.
        assertEquals("2 15 Min", ClientHostFixture.onEdt(() -> granularity.getItemCount() + " " + granularity.getSelectedItem()),
                "the type's periods are offered, the template's own chosen");
        ClientHostFixture.onEdt(() -> {
            // Index 1 is the second period, which the request then carries as periodValue 60.
            granularity.setSelectedIndex(1);
            return null;
        });
        ClientHostFixture.click("PerfTCASaveAsDlg_m_OkButton");
        JsonNode create = ClientHostFixture.request(0x7e22, creates);
        assertEquals("Uplink hourly", create.get("templateName").asText());
        assertEquals(60, create.get("granularity").get("periodValue").asInt(), "with the period chosen");
        assertEquals(1001, create.get("monitorIndiInfoList").get(0).get("indiInfo").get("indiID").asInt(), "and the indicators of the template");
        // The success message is answered only after the request has been read.
        assertEquals("TEMPLATE_SAVED_SUCCESSFULLY", ClientHostFixture.answerOptionPane(0));
        // Save As leaves the modify dialog open, so it is cancelled here.
        ClientHostFixture.click("ACommonTemplateDailog.butCancel");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void saveAsRefusedForAScaledThresholdIsSavedOnRetry() throws Exception {
        TemplatesClient.useData("saveas");
        int creates = ClientHostFixture.count(0x7e22);
        CommonTemplateSaveAsDialog saveAs = saveFirstTemplateAs("Uplink hourly");
        JComboBox<?> granularity = ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(saveAs, JComboBox.class).get(0));
        ClientHostFixture.onEdt(() -> {
            granularity.setSelectedIndex(1);
            // The hourly period and the dialog's first check box are set together on the event
            // thread before OK.
            ClientHostFixture.findShowing(saveAs, JCheckBox.class).get(0).setSelected(true);
            return null;
        });
        ClientHostFixture.click("PerfTCASaveAsDlg_m_OkButton");
        assertEquals("INVALID_INDICATOR_VALUES", ClientHostFixture.answerOptionPane(0), "20000 a quarter hour is past the limit by the hour");
        ClientHostFixture.onEdt(() -> {
            // Going back to index 0 turns the refused combination into one that is accepted.
            granularity.setSelectedIndex(0);
            return null;
        });
        ClientHostFixture.click("PerfTCASaveAsDlg_m_OkButton");
        // Because creates was counted before the refused attempt, this reads the first create
        // since then.
        assertEquals("Uplink hourly", ClientHostFixture.request(0x7e22, creates).get("templateName").asText(), "the same name is taken on the retry");
        assertEquals("TEMPLATE_SAVED_SUCCESSFULLY", ClientHostFixture.answerOptionPane(0));
        ClientHostFixture.click("ACommonTemplateDailog.butCancel");
    }

}
