/*
 * Tests two template-management windows through the TemplatesClient extension: the TCA template
 * view dialog, and the indicator filter reached from a new template's indicator picker. The view
 * test builds the dialog on its own thread and checks the 0x7e29 request and the threshold table.
 * The filter tests share openIndicatorFilter, whose returned count locates the device request and,
 * in the card test, the request OK sends after it. Tests that switch server data reset it to null
 * in finally.
 */
package com.huawei.pms.monitortemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.view.DeviceTypeTree;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.view.PTNCardTablePanel;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.view.TemplateIndicatorFilterDialog;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.PerfTCATemplateViewDialog;
import com.huawei.pms.templatemanagement.TemplatesClient;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** The TCA template view that the instance screens open shows a template's thresholds; the indicator filter lists the devices. */
@ExtendWith(TemplatesClient.class)
class TcaTemplateDialogJobTest {
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void tcaTemplateIsViewed() throws Exception {
        SwingUtilities.invokeLater(() -> PerfMenuItemHandler.getInstance().monitorTemplateManagement());
        ClientHostFixture.named("templateListTable", JTable.class);
        // Taken before the dialog exists, so request(0x7e29, views) waits for the one the dialog
        // sends.
        int views = ClientHostFixture.count(0x7e29);
        // As the TCA template tab of an instance does on its view button; the dialog is modal.
        new Thread(() -> {
            try {
                new PerfTCATemplateViewDialog(PMSFrameworkUtil.getMainFrame(), 21, false, null);
            } catch (Exception e) {
                // A failure is only printed; the test then fails through its waits or its timeout.
                e.printStackTrace();
            }
        }).start();
        JsonNode view = ClientHostFixture.request(0x7e29, views);
        assertEquals(21, view.get("templateID").asInt());
        assertEquals(1, view.get("templateStyle").get("value").asInt(), "the style of the resource type selected in the tree");
        PerfTCATemplateViewDialog dialog = ClientHostFixture.shown(PerfTCATemplateViewDialog.class);
        JTextComponent name = ClientHostFixture.named("m_templateNameTextField", JTextComponent.class);
        assertEquals("Error alarms", ClientHostFixture.onEdt(name::getText));
        JTable thresholds = ClientHostFixture.named("m_IndicatorTableInterface", JTable.class);
        // The table fills after the reply arrives, so the test waits for its single row before
        // reading cells.
        ClientHostFixture.waitFor(() -> thresholds.getRowCount() == 1 ? Boolean.TRUE : null);
        assertEquals("Error ratio(%)", ClientHostFixture.onEdt(() -> String.valueOf(thresholds.getValueAt(0, 0))));
        assertEquals("60.0", ClientHostFixture.onEdt(() -> String.valueOf(thresholds.getValueAt(0, 3))), "the trigger value of the threshold");
        assertEquals("50.0", ClientHostFixture.onEdt(() -> String.valueOf(thresholds.getValueAt(0, 4))), "its clear value");
        ClientHostFixture.click("CLOSE_BUTTON");
        // Waits for the dialog to hide, which also lets the constructor thread return.
        ClientHostFixture.waitFor(() -> dialog.isShowing() ? null : Boolean.TRUE);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void indicatorFilterOfThePickerListsTheDevices() throws Exception {
        int filters = openIndicatorFilter();
        JsonNode filter = ClientHostFixture.request(0x7fc0, filters);
        assertEquals(101, filter.get("restypeid").asInt());
        // The card test's later request carries listType 1, so this field tells the two requests
        // apart.
        assertEquals(-1, filter.get("listType").asInt(), "the devices are asked first");
        TemplateIndicatorFilterDialog dialog = ClientHostFixture.shown(TemplateIndicatorFilterDialog.class);
        JTree devices = ClientHostFixture.shown(DeviceTypeTree.class);
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> devices.getRowCount() == 3 ? Boolean.TRUE : null));
        assertEquals("NE-Edge-1", ClientHostFixture.onEdt(() -> String.valueOf(devices.getPathForRow(1).getLastPathComponent())));
        assertEquals("NE-Core-1", ClientHostFixture.onEdt(() -> String.valueOf(devices.getPathForRow(2).getLastPathComponent())));
        ClientHostFixture.click("CLOSE_BUTTON");
        ClientHostFixture.waitFor(() -> dialog.isShowing() ? null : Boolean.TRUE);
        // Cancels the picker and then the template dialog, so the windows this test opened are
        // gone before the next test.
        ClientHostFixture.click("TableCustomizeDlg.cancle");
        ClientHostFixture.click("ACommonTemplateDailog.butCancel");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void indicatorFilterClosesWhenTheServerRefusesTheFilter() throws Exception {
        openIndicatorFilter();
        TemplateIndicatorFilterDialog dialog = ClientHostFixture.shown(TemplateIndicatorFilterDialog.class);
        JTree devices = ClientHostFixture.shown(DeviceTypeTree.class);
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> devices.getRowCount() == 3 ? Boolean.TRUE : null));
        // Switched only after the device tree has loaded, so the device request still gets the
        // normal answers and only the OK request meets the failing data.
        TemplatesClient.useData("filterfail");
        try {
            // The user ticks the first device and presses OK; the server answers the filter with an error.
            ClientHostFixture.onEdt(() -> {
                // Row 1 is the first device. The release event is placed at the centre of its
                // bounds, x plus half the width and y plus half the height, and dispatched on the
                // event thread.
                Rectangle r = devices.getRowBounds(1);
                devices.dispatchEvent(new MouseEvent(devices, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
                        r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
                return null;
            });
            ClientHostFixture.click(ClientHostFixture.onEdt(() -> ClientHostFixture.button(dialog, "OKButton")));
            // After the error is answered the filter dialog must close by itself; waitClosed runs
            // into the timeout if it stays.
            assertEquals("NO_FILTER_DATA", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
            ClientHostFixture.waitClosed(dialog);
        } finally {
            // null brings back the default data, even when an assertion above has failed.
            TemplatesClient.useData(null);
        }
        ClientHostFixture.click("TableCustomizeDlg.cancle");
        ClientHostFixture.click("ACommonTemplateDailog.butCancel");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void indicatorFilterOfAPtnTypeFiltersByTheTickedCard() throws Exception {
        // Set before the picker opens, so every filter request in this test, the first included,
        // is answered from this data.
        TemplatesClient.useData("ptnfilter");
        try {
            int filters = openIndicatorFilter();
            TemplateIndicatorFilterDialog dialog = ClientHostFixture.shown(TemplateIndicatorFilterDialog.class);
            // The user chooses card type, ticks the second card and presses OK.
            JRadioButton byCard = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(dialog, JRadioButton.class)
                    .stream().filter(b -> "CARDTYPE".equals(b.getActionCommand())).findFirst().orElse(null)));
            ClientHostFixture.click(byCard);
            JTable cards = ClientHostFixture.onEdt(() -> ClientHostFixture.find(dialog, PTNCardTablePanel.class).getCardTable());
            // Polls until row 1's first cell is editable, taken as the sign that the card list has
            // loaded.
            ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> cards.isCellEditable(1, 0) ? Boolean.TRUE : null));
            ClientHostFixture.onEdt(() -> {
                // Column 0 holds the tick box; row 1 is the second card, whose type 502 the
                // request must carry.
                cards.setValueAt(Boolean.TRUE, 1, 0);
                return null;
            });
            ClientHostFixture.click(ClientHostFixture.onEdt(() -> ClientHostFixture.button(dialog, "OKButton")));
            // filters + 1 skips the device request sent on opening, so this is the request that OK
            // sends.
            JsonNode filter = ClientHostFixture.request(0x7fc0, filters + 1);
            assertEquals(1, filter.get("listType").asInt(), "the cards are filtered");
            assertEquals("[502]", String.valueOf(filter.get("typeIdList")));
            ClientHostFixture.waitClosed(dialog);
        } finally {
            TemplatesClient.useData(null);
        }
        ClientHostFixture.click("TableCustomizeDlg.cancle");
        ClientHostFixture.click("ACommonTemplateDailog.butCancel");
    }

    /**
     * Opens template management, starts a new template, opens its indicator picker and presses the filter button.
     * Returns the number of filter requests (0x7fc0) sent before that press.
     */
    private static int openIndicatorFilter() throws Exception {
        SwingUtilities.invokeLater(() -> PerfMenuItemHandler.getInstance().monitorTemplateManagement());
        ClientHostFixture.named("templateListTable", JTable.class);
        ClientHostFixture.click("PMS_BASEFRAME_BUTTONPANEL_m_NewButton");
        ClientHostFixture.click("ACommonTemplateDailog.butAddIndi");
        // Counted after the picker opens and before the filter button, so the returned count
        // points at the first request the filter dialog sends.
        int filters = ClientHostFixture.count(0x7fc0);
        ClientHostFixture.click("FilterOptionButton");
        return filters;
    }
}
