package com.huawei.pms.monitortemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.PerfTCATemplateViewDialog;
import com.huawei.pms.templatemanagement.TemplatesClient;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import java.util.concurrent.TimeUnit;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** C13: the TCA template view that the instance screens open shows a template's thresholds. */
class TcaTemplateDialogJobTest {
    @BeforeAll
    static void start() throws Exception {
        TemplatesClient.start();
    }

    @AfterAll
    static void stop() throws Exception {
        TemplatesClient.stop();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void tcaTemplateIsViewed() throws Exception {
        SwingUtilities.invokeLater(() -> PerfMenuItemHandler.getInstance().monitorTemplateManagement());
        TemplatesClient.find(JTable.class, "templateListTable");
        int views = TemplatesClient.count(0x7e29);
        // As the TCA template tab of an instance does on its view button; the dialog is modal.
        new Thread(() -> {
            try {
                new PerfTCATemplateViewDialog(PMSFrameworkUtil.getMainFrame(), 21, false, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        JsonNode view = TemplatesClient.request(0x7e29, views);
        assertEquals(21, view.get("templateID").asInt());
        assertEquals(1, view.get("templateStyle").get("value").asInt(), "the style of the resource type selected in the tree");
        PerfTCATemplateViewDialog dialog = TemplatesClient.find(PerfTCATemplateViewDialog.class, null);
        JTextComponent name = TemplatesClient.find(JTextComponent.class, "m_templateNameTextField");
        assertEquals("Error alarms", TemplatesClient.onEdt(name::getText));
        JTable thresholds = TemplatesClient.find(JTable.class, "m_IndicatorTableInterface");
        TemplatesClient.waitFor(() -> thresholds.getRowCount() == 1 ? Boolean.TRUE : null);
        assertEquals("Error ratio(%)", TemplatesClient.onEdt(() -> String.valueOf(thresholds.getValueAt(0, 0))));
        assertEquals("60.0", TemplatesClient.onEdt(() -> String.valueOf(thresholds.getValueAt(0, 3))), "the trigger value of the threshold");
        assertEquals("50.0", TemplatesClient.onEdt(() -> String.valueOf(thresholds.getValueAt(0, 4))), "its clear value");
        TemplatesClient.click("CLOSE_BUTTON");
        TemplatesClient.waitFor(() -> dialog.isShowing() ? null : Boolean.TRUE);
    }
}
