/*
 * Tests the validation rules of the Save As dialog, the backup dialog, the multi-member and
 * device-series create dialogs, and the filter comparison. Before each test the template window
 * opens with its served template list. After each test the served data goes back to the plain
 * answers, because some tests lay an extra data folder over them, and the window closes. Request
 * counts of 0x7e22 taken before an action show that a refusal sent nothing. The filter test builds
 * its objects directly and needs no window.
 */
package com.huawei.pms.templatemanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateSaveAsDialog;
import java.util.concurrent.TimeUnit;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** The rules of the Save As dialog and of the create dialogs of other styles: a copy needs a name of its own, a member template needs indicators, picked indicators narrow the periods. */
@ExtendWith(TemplatesClient.class)
class TemplateStyleRulesTest {
    @BeforeEach
    void openWindow() throws Exception {
        TemplatesClient.openTemplateWindow();
    }

    @AfterEach
    void closeWindow() throws Exception {
        // Reset first, because the member test leaves the device data laid over the answers.
        TemplatesClient.useData(null);
        TemplatesClient.closeTemplateWindow();
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void saveAsUnderTheSameNameIsRefused() throws Exception {
        // Selecting row 1 also waits for the 0x7e28 message, so Modify acts on a template that has
        // been loaded.
        TemplatesClient.selectTemplates(ClientHostFixture.named("templateListTable", JTable.class), 1, 1);
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_ModifyButton");
        ClientHostFixture.click("ACommonTemplateDailog.butSaveAs");
        CommonTemplateSaveAsDialog saveAs = ClientHostFixture.shown(CommonTemplateSaveAsDialog.class);
        int creates = ClientHostFixture.count(0x7e22);
        // The name field is the first text component showing in the Save As dialog, and it may
        // take a moment to appear.
        TemplatesClient.type(ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(saveAs, JTextComponent.class).get(0))), "UPLINK Traffic");
        ClientHostFixture.click("PerfTCASaveAsDlg_m_OkButton");
        assertEquals("TemplateNameSame", ClientHostFixture.answerOptionPane(0), "the name differs from the original's in letter case only");
        Thread.sleep(500);
        assertEquals(creates, ClientHostFixture.count(0x7e22), "nothing is sent");
        // After the refusal the dialog stays open, so both dialogs have to be cancelled below,
        // innermost first.
        assertEquals(Boolean.TRUE, ClientHostFixture.onEdt(saveAs::isShowing), "the dialog stays for another name");
        ClientHostFixture.click("PerfTCASaveAsDlg_m_oCancelButton");
        ClientHostFixture.click("ACommonTemplateDailog.butCancel");
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void memberTemplatesWithoutIndicatorsAreRefused() throws Exception {
        int creates = ClientHostFixture.count(0x7e22);
        // The data overlay is switched before the resource type is picked, so the list and dialog
        // of each type come from its own folder.
        TemplatesClient.useData("multimember");
        assertEquals("SelectAtleastOneIndicator", createWithoutIndicators(104), "a multi-member template");
        TemplatesClient.useData("device");
        assertEquals("SELECT_ONE_INDICATOR_FOR_ACCESS", createWithoutIndicators(105), "a device-series template");
        Thread.sleep(500);
        assertEquals(creates, ClientHostFixture.count(0x7e22), "nothing is sent");
    }

    private static String createWithoutIndicators(int resTypeId) throws Exception {
        // Counted before the type is picked, so the request call waits for this type's list before
        // New is pressed.
        int lists = ClientHostFixture.count(0x7e20);
        TemplatesClient.selectResourceType(resTypeId);
        ClientHostFixture.request(0x7e20, lists);
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_NewButton");
        TemplatesClient.type(ClientHostFixture.named("txtTemplateName", JTextComponent.class), "Empty");
        ClientHostFixture.click("ACommonTemplateDailog.butOk");
        String message = ClientHostFixture.answerOptionPane(0);
        ClientHostFixture.click("ACommonTemplateDailog.butCancel");
        // Waits until no create dialog is showing, so the next call's New click cannot land on the
        // dialog just cancelled.
        JDesktopPane desktop = ClientHostFixture.shown(JDesktopPane.class);
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(desktop, ACommonTemplateDailog.class).isEmpty() ? Boolean.TRUE : null));
        return message;
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void backupRefusedForAnEmptyNameKeepsTheTemplateName() throws Exception {
        // The model and dialog are built here directly rather than reached through the window; the
        // dialog is shown from the event thread.
        com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel model = new com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel();
        model.setTemplateName("Uplink traffic");
        javax.swing.SwingUtilities.invokeLater(() -> new com.huawei.pms.templatemanagement.view.BackUpTemplateCreateDialog(model, null, "Uplink traffic").setVisible(true));
        // OK is pressed with nothing typed into the name field.
        ClientHostFixture.click("PerfTCASaveAsDlg_m_OkButton");
        assertEquals("Name_is_Empty", ClientHostFixture.answerOptionPane(0));
        // The refusal must leave the model's name as it was set above.
        assertEquals("Uplink traffic", ClientHostFixture.onEdt(model::getTemplateName), "the refused name leaves the template as it was");
        ClientHostFixture.click("PerfTCASaveAsDlg_m_oCancelButton");
    }

    /**
     * A plain object test: no client, dialog or timeout.
     */
    @Test
    void operatorChangedOnAFilterIsAChange() {
        com.huawei.pms.templatemanagement.data.filterdata.FilterValue value = new com.huawei.pms.templatemanagement.data.filterdata.FilterValue();
        value.setOperatorValue(1);
        value.setAttrValue("GE0/0/1");
        com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData filter = new com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData();
        filter.setDefaultValueList(new java.util.ArrayList<>());
        filter.getDefaultValueList().add(value);
        java.util.List<com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData> filters = new java.util.ArrayList<>();
        filters.add(filter);
        com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo edited = new com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo(null, filters, null);
        // The copy is taken while the operator is 1. Only the operator then changes to 2, and the
        // attribute value stays GE0/0/1.
        com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo original = edited.getNewclone();
        value.setOperatorValue(2);
        // filterNotChanged must report a change even though the attribute value matches.
        assertEquals(false, edited.filterNotChanged(original), "the same value under another operator");
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void pickedIndicatorsNarrowThePeriods() throws Exception {
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_NewButton");
        JComboBox<?> periods = ClientHostFixture.named("comboGranularity", JComboBox.class);
        // Before any indicator is picked, the period combo lists both of the type's periods.
        assertEquals(2, (int) ClientHostFixture.onEdt(periods::getItemCount), "15 min and 1 hour for the type");
        ClientHostFixture.click("ACommonTemplateDailog.butAddIndi");
        JTree tree = ClientHostFixture.named("IndicatorTree", JTree.class);
        ClientHostFixture.waitFor(() -> tree.getRowCount() == 6 ? Boolean.TRUE : null);
        // Row 5 is the last of the six tree rows.
        TemplatesClient.clickRow(tree, 5);
        ClientHostFixture.click("TableCustomizeDlg.confirm");
        // Polls on the event thread until picking the indicator has cut the combo down to a single
        // period.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> periods.getItemCount() == 1 ? Boolean.TRUE : null));
        assertEquals("15 Min", ClientHostFixture.onEdt(() -> String.valueOf(periods.getItemAt(0))), "the error group is collected every 15 min only");
        ClientHostFixture.click("ACommonTemplateDailog.butCancel");
    }
}
