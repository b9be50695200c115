package com.huawei.pms.historydata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JComboBox;
import javax.swing.JTable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.knowm.xchart.XYSeries;

/** C16: Data Query from the Performance menu, its query dialog, and the result window's graph and table. */
class DataQueryJobTest {
    @BeforeAll
    static void start() throws Exception {
        DataQueryClient.start();
    }

    @AfterAll
    static void stop() {
        DataQueryClient.stop();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void queryByResourceShowsTheServersDataAsGraphAndTable() throws Exception {
        int mark = DataQueryClient.mark();
        DataQueryClient.command(() -> {
            PerfMenuItemHandler.getInstance().dataQuery();
            return null;
        });
        DataQueryClient.type("ResourceNamePanel_m_ResNameTextField", "NE-A");
        DataQueryClient.click("DataQueryResConfigBasePanel_m_QueryButton");
        JTable available = DataQueryClient.named("Available_RESOURCE_TABLE", JTable.class);
        DataQueryClient.waitFor(() -> available.getRowCount() == 2 ? Boolean.TRUE : null);
        DataQueryClient.onEdt(() -> {
            available.setRowSelectionInterval(0, 1);
            return null;
        });
        DataQueryClient.click("PMS_LINKRESOURCESELECTIONPANEL_m_addOneButton");
        JTable selected = DataQueryClient.named("PMS_LINKRESOURCESELECTIONPANEL_m_resTable", JTable.class);
        DataQueryClient.waitFor(() -> selected.getRowCount() == 2 ? Boolean.TRUE : null);
        DataQueryClient.click("QueryDialog_m_OKButton");

        HistoryDataBaseFrame frame = DataQueryClient.shown(HistoryDataBaseFrame.class);
        assertEquals("NE-A", DataQueryClient.requests(mark, 0x7fd7).get(0).get("strSearchString").asText());
        JsonNode query = DataQueryClient.waitFor(() -> {
            List<JsonNode> sent = DataQueryClient.requests(mark, 0x7f19);
            return sent.isEmpty() ? null : sent.get(0).get("dataQueryTemplate");
        });
        assertEquals(2, query.get("timeBucket").get("value").asInt(), "the default range is the recent day");
        JsonNode common = query.get("dqCommonList").get(0);
        assertEquals(101, common.get("resourceList").get(0).get("logicId").asInt());
        assertEquals(1001, common.get("indicatorList").get(0).get("indicatorInfo").get("indiID").asInt());

        List<String> graphs = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            List<String> values = new ArrayList<String>();
            for (ResourceDataXYChartPanel p : DataQueryClient.all(frame, ResourceDataXYChartPanel.class)) {
                for (XYSeries s : p.getChart().getSeriesMap().values()) {
                    values.add(Arrays.toString(Arrays.stream(s.getYData()).filter(v -> !Double.isNaN(v)).toArray()));
                }
            }
            return values.size() == 2 ? values : null;
        }));
        assertEquals(Arrays.asList("[41.5, 57.0]", "[12.25, 18.75]"), graphs);

        JComboBox<?> mode = DataQueryClient.named("com.huawei.pms.historydata.view.HistoryDataQueryPanel.comboResMode", JComboBox.class);
        DataQueryClient.onEdt(() -> {
            mode.setSelectedIndex(1);
            return null;
        });
        JTable table = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            List<JTable> tables = DataQueryClient.all(frame, JTable.class);
            return tables.isEmpty() || tables.get(0).getRowCount() != 2 ? null : tables.get(0);
        }));
        List<String> row = DataQueryClient.onEdt(() -> {
            List<String> cells = new ArrayList<String>();
            for (int c = 0; c < table.getColumnCount(); c++) {
                cells.add(table.getColumnName(c) + "=" + table.getValueAt(1, c));
            }
            return cells;
        });
        assertTrue(row.contains("RES_NAME=NE-A:GE0/0/1"), row.toString());
        assertTrue(row.contains("Inbound Utilization(%)=57"), row.toString());
        assertTrue(row.contains("Outbound Utilization(%)=18.75"), row.toString());
        DataQueryClient.onEdt(() -> {
            frame.dispose();
            return null;
        });
    }
}
