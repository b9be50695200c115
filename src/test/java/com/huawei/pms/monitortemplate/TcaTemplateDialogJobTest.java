package com.huawei.pms.monitortemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.view.DeviceTypeTree;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.view.TemplateIndicatorFilterDialog;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.PerfTCATemplateViewDialog;
import com.huawei.pms.templatemanagement.TemplatesClient;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import java.util.concurrent.TimeUnit;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** C13: the TCA template view that the instance screens open shows a template's thresholds; the indicator filter lists the devices. */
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

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void indicatorFilterOfThePickerListsTheDevices() throws Exception {
        SwingUtilities.invokeLater(() -> PerfMenuItemHandler.getInstance().monitorTemplateManagement());
        TemplatesClient.find(JTable.class, "templateListTable");
        TemplatesClient.click("PMS_BASEFRAME_BUTTONPANEL_m_NewButton");
        TemplatesClient.click("ACommonTemplateDailog.butAddIndi");
        int filters = TemplatesClient.count(0x7fc0);
        TemplatesClient.click("FilterOptionButton");
        JsonNode filter = TemplatesClient.request(0x7fc0, filters);
        assertEquals(101, filter.get("restypeid").asInt());
        assertEquals(-1, filter.get("listType").asInt(), "the devices are asked first");
        TemplateIndicatorFilterDialog dialog = TemplatesClient.find(TemplateIndicatorFilterDialog.class, null);
        JTree devices = TemplatesClient.find(DeviceTypeTree.class, null);
        TemplatesClient.waitFor(() -> TemplatesClient.onEdt(() -> devices.getRowCount() == 3 ? Boolean.TRUE : null));
        assertEquals("NE-Edge-1", TemplatesClient.onEdt(() -> String.valueOf(devices.getPathForRow(1).getLastPathComponent())));
        assertEquals("NE-Core-1", TemplatesClient.onEdt(() -> String.valueOf(devices.getPathForRow(2).getLastPathComponent())));
        TemplatesClient.click("CLOSE_BUTTON");
        TemplatesClient.waitFor(() -> dialog.isShowing() ? null : Boolean.TRUE);
        TemplatesClient.click("TableCustomizeDlg.cancle");
        TemplatesClient.click("ACommonTemplateDailog.butCancel");
    }
}
