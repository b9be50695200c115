/*
 * Drives the KPI column setup from a table's column settings dialog through to its saved requests.
 * A settings dialog for a one-column table of resource type 101 is opened on the event thread. The
 * test then opens the KPI selection, checks an indicator, edits and saves its colour levels, and
 * confirms both dialogs. Before each click it counts the requests with the expected message id.
 * ClientHostFixture.request can then wait for the request that this click sends, and it skips the
 * ones already logged.
 */
package com.huawei.pms.indiselection;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.pms.colorconfiguration.view.ColorConfigurationSelectionDlg;
import com.huawei.pms.indiselection.view.KPIIndicatorSelection;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.slipview.tablecustom.ColumnInfo;
import com.huawei.pms.slipview.tablecustom.SettingDialog;
import com.huawei.pms.slipview.tablecustom.TableColumnInfo;
import com.huawei.pms.templatemanagement.TemplatesClient;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;

/** From the column settings of an instance table, the KPI columns are chosen (0x88B9) and their colour levels read and saved (0x88E0, 0x88E1). */
@ExtendWith(TemplatesClient.class)
class KpiIndicatorJobTest {
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void kpiColumnsAndTheirColoursAreConfigured() throws Exception {
        // invokeLater leaves the test thread free to drive the dialog while setVisible runs. A
        // checked failure is wrapped because the Runnable cannot throw it.
        SwingUtilities.invokeLater(() -> {
            try {
                BasicTableColumn name = new BasicTableColumn("INSTANCE_NAME", 100, true, true);
                JTable table = new JTable();
                table.addColumn(name);
                List<ColumnInfo> visible = new ArrayList<ColumnInfo>();
                visible.add(new ColumnInfo("instances", "INSTANCE_NAME", 100, name));
                List<BasicTableColumn> all = new ArrayList<BasicTableColumn>();
                all.add(name);
                // The visible-column list and the list of all columns each hold only the name
                // column, so the dialog starts with a single column.
                SettingDialog settings = new SettingDialog(PMSFrameworkUtil.getMainFrame(), new TableColumnInfo(table, visible, all));
                // Resource type 101 is the value that the 0x88E2 request must carry as resTypeID.
                settings.setResourceInfo(PerfCommonController.getInstance().getResourceTypeInfo(101));
                settings.setVisible(true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The count is taken before the click, so request(0x88e2, kpiLists) returns the request
        // this click sends and not an earlier one.
        int kpiLists = ClientHostFixture.count(0x88e2);
        ClientHostFixture.click("TableCustomizeDlg.config");
        KPIIndicatorSelection kpi = ClientHostFixture.shown(KPIIndicatorSelection.class);
        assertEquals(101, ClientHostFixture.request(0x88e2, kpiLists).get("resTypeID").asInt(), "the KPI indicators of the table's resource type are asked");
        JTree tree = ClientHostFixture.named("IndicatorTree", JTree.class);
        // The test polls until the tree shows six rows, which means the indicator answer has been
        // loaded. Row 5 would not exist before then.
        ClientHostFixture.waitFor(() -> tree.getRowCount() == 6 ? Boolean.TRUE : null);
        // Row 5, the last of the six, is the indicator whose id 2001 the colour and KPI requests
        // must carry.
        TemplatesClient.clickRow(tree, 5);
        int reads = ClientHostFixture.count(0x88e0);
        ClientHostFixture.click("butColorConfig");
        JsonNode read = ClientHostFixture.request(0x88e0, reads);
        assertEquals(2001, read.get("kpiIndiLst").get(0).asInt(), "the colours of the checked percentage indicator are read");
        assertEquals(101, read.get("resTypeId").asInt());
        ColorConfigurationSelectionDlg colours = ClientHostFixture.shown(ColorConfigurationSelectionDlg.class);
        JTable levels = ClientHostFixture.named("ColorConfigurationTable", JTable.class);
        // Three colour levels are expected. Column 2 of row 0 holds the upper end of the first
        // level.
        ClientHostFixture.waitFor(() -> levels.getRowCount() == 3 ? Boolean.TRUE : null);
        assertEquals("30", ClientHostFixture.onEdt(() -> String.valueOf(levels.getValueAt(0, 2))), "the first level ends at 30 %");
        // A first level that would end above the second is refused, and the first level keeps its end.
        CompletableFuture<Void> tooHigh = CompletableFuture.runAsync(() -> {
            try {
                // The edit runs on a separate thread because the refusal opens a message box, and
                // onEdt does not return until that box is answered. The test thread stays free to
                // answer it.
                ClientHostFixture.onEdt(() -> {
                    levels.setValueAt(80, 0, 2);
                    return null;
                });
            } catch (Exception e) {
                // The checked failure is carried out of runAsync as a CompletionException, so
                // tooHigh.get reports it.
                throw new CompletionException(e);
            }
        });
        assertEquals("ENTER_MORETHAN_NEXT_HIGHVALUE", ClientHostFixture.answerOptionPane(JOptionPane.OK_OPTION));
        // Waiting for the edit to finish after the box is answered makes sure the cell is read
        // only once the refused change has been handled.
        tooHigh.get(30, TimeUnit.SECONDS);
        assertEquals("30", ClientHostFixture.onEdt(() -> String.valueOf(levels.getValueAt(0, 2))));
        ClientHostFixture.onEdt(() -> {
            // The test expects no box for 40, so this edit can run directly through onEdt.
            levels.setValueAt(40, 0, 2);
            return null;
        });
        int saves = ClientHostFixture.count(0x88e1);
        // click matches this name suffix among the enabled buttons of any showing window. Here it
        // saves the colour levels, which sends 0x88E1.
        ClientHostFixture.click("TableCustomizeDlg.confirm");
        JsonNode save = ClientHostFixture.request(0x88e1, saves);
        JsonNode bands = save.get("kpiIndiLst").get(0);
        assertEquals(2001, bands.get("indiId").asInt());
        assertEquals("40", bands.get("colorCfg").get(0).get("highValue").asText(), "the changed level is saved");
        // Level boundaries stay contiguous: the first level's highValue of 40 becomes the second
        // level's lowValue of 40.
        assertEquals("40", bands.get("colorCfg").get(1).get("lowValue").asText(), "the next level starts where it ends");
        // The test waits for the colour dialog to close so that the next click reaches the KPI
        // selection dialog.
        ClientHostFixture.waitFor(() -> colours.isShowing() ? null : Boolean.TRUE);

        int configures = ClientHostFixture.count(0x88b9);
        ClientHostFixture.click("KPIIndicatorSelection.butOk");
        // The KPI dialog must be gone before the next confirm click, so that the click lands on
        // the settings dialog, which sends 0x88B9.
        ClientHostFixture.waitFor(() -> kpi.isShowing() ? null : Boolean.TRUE);
        ClientHostFixture.click("TableCustomizeDlg.confirm");
        JsonNode configure = ClientHostFixture.request(0x88b9, configures);
        assertEquals(101, configure.get("resourceTypeId").asInt());
        assertEquals(2001, configure.get("kpiIndiIdList").get(0).asInt(), "the checked indicator becomes a KPI column");
        // Only one indicator was checked, so the list must hold exactly that one id.
        assertEquals(1, configure.get("kpiIndiIdList").size());
    }
}
