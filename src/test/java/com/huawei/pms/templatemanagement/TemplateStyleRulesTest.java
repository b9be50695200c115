package com.huawei.pms.templatemanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateSaveAsDialog;
import java.util.concurrent.TimeUnit;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The rules of the Save As dialog and of the create dialogs of other styles: a copy needs a name of its own, a member template needs indicators, picked indicators narrow the periods. */
class TemplateStyleRulesTest {
    @BeforeAll
    static void start() throws Exception {
        TemplatesClient.start();
    }

    @BeforeEach
    void openWindow() throws Exception {
        TemplatesClient.openTemplateWindow();
    }

    @AfterEach
    void closeWindow() throws Exception {
        TemplatesClient.useData(null);
        TemplatesClient.closeTemplateWindow();
    }

    @AfterAll
    static void stop() throws Exception {
        TemplatesClient.stop();
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void saveAsUnderTheSameNameIsRefused() throws Exception {
        TemplatesClient.selectTemplates(TemplatesClient.find(JTable.class, "templateListTable"), 1, 1);
        TemplatesClient.click("PMS_BASEFRAME_BUTTONPANEL_m_ModifyButton");
        TemplatesClient.click("ACommonTemplateDailog.butSaveAs");
        CommonTemplateSaveAsDialog saveAs = TemplatesClient.find(CommonTemplateSaveAsDialog.class, null);
        int creates = TemplatesClient.count(0x7e22);
        TemplatesClient.type(TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> TemplatesClient.all(saveAs, JTextComponent.class).get(0))), "UPLINK Traffic");
        TemplatesClient.click("PerfTCASaveAsDlg_m_OkButton");
        assertEquals("TemplateNameSame", TemplatesClient.answerOptionPane(0), "the name differs from the original's in letter case only");
        Thread.sleep(500);
        assertEquals(creates, TemplatesClient.count(0x7e22), "nothing is sent");
        assertEquals(Boolean.TRUE, TemplatesClient.onEdt(saveAs::isShowing), "the dialog stays for another name");
        TemplatesClient.click("PerfTCASaveAsDlg_m_oCancelButton");
        TemplatesClient.click("ACommonTemplateDailog.butCancel");
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void memberTemplatesWithoutIndicatorsAreRefused() throws Exception {
        int creates = TemplatesClient.count(0x7e22);
        TemplatesClient.useData("multimember");
        assertEquals("SelectAtleastOneIndicator", createWithoutIndicators(104), "a multi-member template");
        TemplatesClient.useData("device");
        assertEquals("SELECT_ONE_INDICATOR_FOR_ACCESS", createWithoutIndicators(105), "a device-series template");
        Thread.sleep(500);
        assertEquals(creates, TemplatesClient.count(0x7e22), "nothing is sent");
    }

    private static String createWithoutIndicators(int resTypeId) throws Exception {
        int lists = TemplatesClient.count(0x7e20);
        TemplatesClient.selectResourceType(resTypeId);
        TemplatesClient.request(0x7e20, lists);
        TemplatesClient.click("PMS_BASEFRAME_BUTTONPANEL_m_NewButton");
        TemplatesClient.type(TemplatesClient.find(JTextComponent.class, "txtTemplateName"), "Empty");
        TemplatesClient.click("ACommonTemplateDailog.butOk");
        String message = TemplatesClient.answerOptionPane(0);
        TemplatesClient.click("ACommonTemplateDailog.butCancel");
        JDesktopPane desktop = TemplatesClient.find(JDesktopPane.class, null);
        TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> TemplatesClient.all(desktop, ACommonTemplateDailog.class).isEmpty() ? Boolean.TRUE : null));
        return message;
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void pickedIndicatorsNarrowThePeriods() throws Exception {
        TemplatesClient.click("PMS_BASEFRAME_BUTTONPANEL_m_NewButton");
        JComboBox<?> periods = TemplatesClient.find(JComboBox.class, "comboGranularity");
        assertEquals(2, (int) TemplatesClient.onEdt(periods::getItemCount), "15 min and 1 hour for the type");
        TemplatesClient.click("ACommonTemplateDailog.butAddIndi");
        JTree tree = TemplatesClient.find(JTree.class, "IndicatorTree");
        TemplatesClient.waitFor(() -> tree.getRowCount() == 6 ? Boolean.TRUE : null);
        TemplatesClient.clickRow(tree, 5);
        TemplatesClient.click("TableCustomizeDlg.confirm");
        TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> periods.getItemCount() == 1 ? Boolean.TRUE : null));
        assertEquals("15 Min", TemplatesClient.onEdt(() -> String.valueOf(periods.getItemAt(0))), "the error group is collected every 15 min only");
        TemplatesClient.click("ACommonTemplateDailog.butCancel");
    }
}
