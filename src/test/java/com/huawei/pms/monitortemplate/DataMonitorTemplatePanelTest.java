/*
 * Checks what the data-monitor panel factory reports after one indicator is ticked in a new
 * template dialog. Both tests share openWithInboundRateTicked, which opens template management,
 * builds and shows the create dialog, and ticks indicator 1001 in its tree. They then read the
 * factory singleton on the event thread and cancel the dialog.
 */
package com.huawei.pms.monitortemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.monitortemplate.view.datamonitortemplate.DataMonitorPanelFactory;
import com.huawei.pms.monitortemplate.view.datamonitortemplate.PerfMonitorTemplateCreateDialog;
import com.huawei.pms.templatemanagement.TemplatesClient;
import com.huawei.pmsutility.common.view.IndicatorTree;
import java.util.concurrent.TimeUnit;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** The data-monitor template create dialog's panel gives the indicators ticked in its tree. */
@ExtendWith(TemplatesClient.class)
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class DataMonitorTemplatePanelTest {
    @Test
    void selectedIndicatorListHoldsTheTickedIndicatorByResourceType() throws Exception {
        PerfMonitorTemplateCreateDialog dialog = openWithInboundRateTicked();
        // The selected list prints as a map from resource type to its ticked indicators, so type
        // 101 maps to a one-item list.
        assertEquals("{101=[Inbound rate(bit/s)]}", ClientHostFixture.onEdt(() -> String.valueOf(DataMonitorPanelFactory.getInstance().getSelectedIndicatorList())));
        ClientHostFixture.closeWith(dialog, "PerfMonitorTemplateCreateDialog_m_cancelButton");
    }

    @Test
    void selectedIndicatorsFromTreeAreTheTickedOnes() throws Exception {
        PerfMonitorTemplateCreateDialog dialog = openWithInboundRateTicked();
        assertEquals("[Inbound rate(bit/s)]", ClientHostFixture.onEdt(() -> String.valueOf(DataMonitorPanelFactory.getInstance().getSelectedIndicatorsFromTree())));
        ClientHostFixture.closeWith(dialog, "PerfMonitorTemplateCreateDialog_m_cancelButton");
    }

    /** Opens the template window and a new data-monitor template of its first resource type (101), and ticks Inbound rate (1001). */
    private static PerfMonitorTemplateCreateDialog openWithInboundRateTicked() throws Exception {
        // invokeLater keeps the test thread free while the handler opens its window; looking up
        // the template table by name then waits for that window.
        SwingUtilities.invokeLater(() -> PerfMenuItemHandler.getInstance().monitorTemplateManagement());
        ClientHostFixture.named("templateListTable", JTable.class);
        // The dialog is built on the event thread but shown later from the queue, so the test
        // thread can go on to find its indicator tree.
        PerfMonitorTemplateCreateDialog dialog = ClientHostFixture.onEdt(PerfMonitorTemplateCreateDialog::new);
        SwingUtilities.invokeLater(() -> dialog.setVisible(true));
        IndicatorTree tree = ClientHostFixture.shown(IndicatorTree.class);
        ClientHostFixture.onEdt(() -> {
            tree.setSelected(1001, true);
            return null;
        });
        return dialog;
    }
}
