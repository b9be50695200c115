package com.huawei.pms.templatemanagement;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import java.util.concurrent.TimeUnit;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The rules the template create dialog checks before it sends anything: the name's characters, the threshold values and that indicators are chosen. */
class TemplateRulesTest {
    private JTable indicators;

    @BeforeAll
    static void start() throws Exception {
        TemplatesClient.start();
    }

    @AfterAll
    static void stop() throws Exception {
        TemplatesClient.stop();
    }

    /** Opens the create dialog with the percentage indicator picked. */
    @BeforeEach
    void openCreateDialog() throws Exception {
        SwingUtilities.invokeLater(() -> PerfMenuItemHandler.getInstance().monitorTemplateManagement());
        TemplatesClient.find(JTable.class, "templateListTable");
        TemplatesClient.click("PMS_BASEFRAME_BUTTONPANEL_m_NewButton");
        TemplatesClient.click("ACommonTemplateDailog.butAddIndi");
        JTree tree = TemplatesClient.find(JTree.class, "IndicatorTree");
        TemplatesClient.waitFor(() -> tree.getRowCount() == 6 ? Boolean.TRUE : null);
        TemplatesClient.clickRow(tree, 5);
        TemplatesClient.click("TableCustomizeDlg.confirm");
        indicators = TemplatesClient.waitFor(() -> {
            JTable t = TemplatesClient.find(JTable.class, "IndicatorTablePanel_m_IndicatorTable");
            return t.getRowCount() == 1 ? t : null;
        });
    }

    @AfterEach
    void closeCreateDialog() throws Exception {
        TemplatesClient.click("ACommonTemplateDailog.butCancel");
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void nameWithAShellCharacterIsRefused() throws Exception {
        int creates = TemplatesClient.count(0x7e22);
        JTextComponent name = TemplatesClient.find(JTextComponent.class, "txtTemplateName");
        TemplatesClient.onEdt(() -> {
            name.setText("Errors|all");
            return null;
        });
        TemplatesClient.click("ACommonTemplateDailog.butOk");
        assertEquals("TEMPLATE_NAME_ERROR", TemplatesClient.answerOptionPane(0));
        Thread.sleep(500);
        assertEquals(creates, TemplatesClient.count(0x7e22), "nothing is sent");
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void thresholdsOutOfRangeOrBelowTheirClearValueAreRefused() throws Exception {
        set(2, Boolean.TRUE);
        set(3, "120");
        assertEquals("THRESHOLD_VALUE_OUT_OF_RANGE", TemplatesClient.answerOptionPane(0), "a percentage stays within 0..100");
        set(3, "50");
        set(4, "60");
        assertEquals("HighTriggerValueShouldbeGreaterthanOrEqualtoHighClearValue", TemplatesClient.answerOptionPane(0));
        assertEquals("null", TemplatesClient.onEdt(() -> String.valueOf(indicators.getValueAt(0, 4))), "the refused value is taken back");
    }

    @Test
    @Timeout(value = 60, unit = TimeUnit.SECONDS)
    void templateWithoutIndicatorsIsRefused() throws Exception {
        int creates = TemplatesClient.count(0x7e22);
        TemplatesClient.onEdt(() -> {
            indicators.setRowSelectionInterval(0, 0);
            return null;
        });
        TemplatesClient.click("ACommonTemplateDailog.butDeleteIndi");
        TemplatesClient.waitFor(() -> indicators.getRowCount() == 0 ? Boolean.TRUE : null);
        JTextComponent name = TemplatesClient.find(JTextComponent.class, "txtTemplateName");
        TemplatesClient.onEdt(() -> {
            name.setText("No indicators");
            return null;
        });
        TemplatesClient.click("ACommonTemplateDailog.butOk");
        assertEquals("SelectAtleastOneIndicator", TemplatesClient.answerOptionPane(0));
        Thread.sleep(500);
        assertEquals(creates, TemplatesClient.count(0x7e22), "nothing is sent");
    }

    private void set(int column, Object value) throws Exception {
        TemplatesClient.onEdt(() -> {
            indicators.setValueAt(value, 0, column);
            return null;
        });
    }
}
