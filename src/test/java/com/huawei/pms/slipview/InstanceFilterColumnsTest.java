package com.huawei.pms.slipview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.multifilter.view.FilterOption;
import com.huawei.pms.common.multifilter.view.PerfMultiFilterDailog;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.monitorconfiguration.common.MonitorAnswers;
import com.huawei.pms.monitorconfiguration.common.MonitorClient;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.swimap.iview.framework.Main;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job C7: the instance table's filter and its column settings. */
class InstanceFilterColumnsTest {
    @BeforeAll
    static void start() throws Exception {
        MonitorClient.open();
        MonitorAnswers.use("/monitor2/pmserver");
    }

    @AfterAll
    static void stop() throws Exception {
        MonitorClient.close();
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void filterAsksForTheRowsMatchingTheCondition() throws Exception {
        MonitorClient.openWindow();
        press(PerfMonitorConfigFrame.getInstance(), "FilterOptionButton");
        PerfMultiFilterDailog dialog = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> first(desktop(), PerfMultiFilterDailog.class)));
        ClientHostFixture.onEdt(() -> {
            FilterOption option = first(dialog, FilterOption.class);
            @SuppressWarnings("unchecked")
            JComboBox<ColumnNameInfo> column = (JComboBox<ColumnNameInfo>) ClientHostFixture.findAll(option, JComboBox.class).get(0);
            for (int i = 0; i < column.getItemCount(); i++) {
                if ("RES_NAME".equals(column.getItemAt(i).getColumnName())) {
                    column.setSelectedIndex(i);
                }
            }
            first(option, JTextField.class).setText("NE-2");
            return null;
        });
        int before = ClientHostFixture.requests(0x7F21).size();
        press(dialog, "MULTIFILTER_DIALOG_Filter");
        JsonNode query = MonitorClient.nextRequest(0x7F21, before);
        JsonNode condition = query.get("filterLst").get(0);
        assertEquals("RES_NAME", condition.get("fieldItem").get("name").asText());
        assertEquals("NE-2", condition.get("valueLst").get(0).get("sval").asText());
        assertEquals(101, query.get("queryFlag").asInt());
        String shown = ClientHostFixture.onEdt(() -> String.valueOf(first(PerfMonitorConfigFrame.getInstance(), JComboBox.class).getSelectedItem()));
        assertTrue(shown.contains("NE-2"), shown);
    }

    @Test
    @Timeout(value = 90, unit = TimeUnit.SECONDS)
    void hiddenColumnIsSavedAndTheViewReloads() throws Exception {
        SvTable table = MonitorClient.openWindow();
        JTableHeader header = ClientHostFixture.onEdt(table::getTableHeader);
        SwingUtilities.invokeLater(() -> header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED,
                System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK, 20, 5, 1, true, MouseEvent.BUTTON3)));
        // The user unticks the template column in the header's menu.
        int before = ClientHostFixture.requests(0x88DB).size();
        int columns = ClientHostFixture.requests(0x7E56).size();
        int queries = ClientHostFixture.requests(0x7F21).size();
        press(desktop(), "MONITOR_TMPL_NAME");
        JsonNode request = MonitorClient.nextRequest(0x88DB, before);
        JsonNode hidden = column(request, "MONITOR_TMPL_NAME");
        assertEquals(0, hidden.get("isShowHide").asInt());
        assertEquals(101, request.get("resourceTypeId").asInt());
        assertEquals(1, column(request, "MONITOR_STATUS").get("isShowHide").asInt());
        // The view is built again from the columns the server holds for the user, and asks for its rows.
        ClientHostFixture.waitFor(() -> ClientHostFixture.requests(0x7E56).stream().skip(columns)
                .anyMatch(r -> r.get("resourceTypeId").asInt() == 101) ? Boolean.TRUE : null);
        MonitorClient.nextRequest(0x7F21, queries);
    }

    private static JsonNode column(JsonNode request, String name) {
        for (JsonNode c : request.get("columnNameInfoList")) {
            if (name.equals(c.get("columnName").asText())) {
                return c;
            }
        }
        throw new AssertionError("no column " + name);
    }

    private static Container desktop() {
        return Main.instance().getWindowManager().getJFrame();
    }

    private static <T> T first(Container root, Class<T> type) {
        List<T> all = ClientHostFixture.findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    private static void press(Container root, String text) throws Exception {
        AbstractButton button = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            for (AbstractButton b : ClientHostFixture.findAll(root, AbstractButton.class)) {
                if (text.equals(b.getText()) && b.isShowing()) {
                    return b;
                }
            }
            return null;
        }));
        SwingUtilities.invokeLater(button::doClick);
    }
}
