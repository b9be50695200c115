/*
 * Covers two paths on the instance table, each started from the monitor window. The filter dialog
 * builds a condition from a chosen column and a typed value and sends it in a query, and the
 * frame's combo box then shows the condition. Unticking a column in the header menu saves every
 * column's show or hide flag to the server; the view is then built again from the columns the
 * server returns and queries its rows. Each step counts the recorded requests of a code first and
 * then waits for the next one past that count.
 */
package com.huawei.pms.slipview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.multifilter.view.FilterOption;
import com.huawei.pms.common.multifilter.view.PerfMultiFilterDailog;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import java.awt.event.MouseEvent;
import java.util.concurrent.TimeUnit;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.table.JTableHeader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.Extension;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The instance table's filter and its column settings. */
class InstanceFilterColumnsTest {
    /**
     * Static, so one running client serves both tests.
     */
    @RegisterExtension
    static final Extension CLIENT = MonitorClient.running("/monitor2/pmserver");

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void filterAsksForTheRowsMatchingTheCondition() throws Exception {
        MonitorClient.openWindow();
        ClientHostFixture.press(PerfMonitorConfigFrame.getInstance(), "FilterOptionButton");
        PerfMultiFilterDailog dialog = ClientHostFixture.waitForShown(ClientHostFixture.desktop(), PerfMultiFilterDailog.class);
        // Both the column and the value are set on the event thread, as Swing components require.
        ClientHostFixture.onEdt(() -> {
            FilterOption option = ClientHostFixture.first(dialog, FilterOption.class);
            @SuppressWarnings("unchecked")
            JComboBox<ColumnNameInfo> column = (JComboBox<ColumnNameInfo>) ClientHostFixture.findAll(option, JComboBox.class).get(0);
            // The column is picked by its column name, not by its position in the list; if no item
            // matches, the selection stays as it was.
            for (int i = 0; i < column.getItemCount(); i++) {
                if ("RES_NAME".equals(column.getItemAt(i).getColumnName())) {
                    column.setSelectedIndex(i);
                }
            }
            ClientHostFixture.first(option, JTextField.class).setText("NE-2");
            return null;
        });
        int before = ClientHostFixture.requests(0x7F21).size();
        ClientHostFixture.press(dialog, "MULTIFILTER_DIALOG_Filter");
        JsonNode query = ClientHostFixture.nextRequest(0x7F21, before);
        // Only the first condition is checked, since only one filter row was filled in.
        JsonNode condition = query.get("filterLst").get(0);
        assertEquals("RES_NAME", condition.get("fieldItem").get("name").asText());
        assertEquals("NE-2", condition.get("valueLst").get(0).get("sval").asText());
        // The query carries 101, the same value the other instance tests send as resType and
        // resourceTypeId.
        assertEquals(101, query.get("queryFlag").asInt());
        // The first combo box of the frame shows the applied filter, so its text must include the
        // typed value.
        String shown = ClientHostFixture.onEdt(() -> String.valueOf(ClientHostFixture.first(PerfMonitorConfigFrame.getInstance(), JComboBox.class).getSelectedItem()));
        assertTrue(shown.contains("NE-2"), shown);
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void hiddenColumnIsSavedAndTheViewReloads() throws Exception {
        SvTable table = MonitorClient.openWindow();
        JTableHeader header = ClientHostFixture.onEdt(table::getTableHeader);
        // The header menu is raised on the mouse release at (20, 5), inside the header's first
        // columns.
        ClientHostFixture.rightClick(header, MouseEvent.MOUSE_RELEASED, 20, 5);
        // The user unticks the template column in the header's menu.
        int before = ClientHostFixture.requests(0x88DB).size();
        int columns = ClientHostFixture.requests(0x7E56).size();
        int queries = ClientHostFixture.requests(0x7F21).size();
        // The menu item is found from the desktop because the popup shows in its own window, not
        // inside the header.
        ClientHostFixture.press(ClientHostFixture.desktop(), "MONITOR_TMPL_NAME");
        JsonNode request = ClientHostFixture.nextRequest(0x88DB, before);
        JsonNode hidden = column(request, "MONITOR_TMPL_NAME");
        // isShowHide is 0 for the column now hidden and 1 for a column left shown, and the whole
        // column list is sent with resource type 101.
        assertEquals(0, hidden.get("isShowHide").asInt());
        assertEquals(101, request.get("resourceTypeId").asInt());
        assertEquals(1, column(request, "MONITOR_STATUS").get("isShowHide").asInt());
        // The view is built again from the columns the server holds for the user, and asks for its rows.
        ClientHostFixture.waitFor(() -> ClientHostFixture.requests(0x7E56).stream().skip(columns)
                .anyMatch(r -> r.get("resourceTypeId").asInt() == 101) ? Boolean.TRUE : null);
        // A new row query after the reload shows the view asked for its rows again.
        ClientHostFixture.nextRequest(0x7F21, queries);
    }

    /**
     * Throws AssertionError, so a missing column fails the test with its name instead of a
     * NullPointerException.
     */
    private static JsonNode column(JsonNode request, String name) {
        for (JsonNode c : request.get("columnNameInfoList")) {
            if (name.equals(c.get("columnName").asText())) {
                return c;
            }
        }
        throw new AssertionError("no column " + name);
    }
}
