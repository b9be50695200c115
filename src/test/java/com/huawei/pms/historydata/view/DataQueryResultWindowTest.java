/*
 * Each case builds a result frame, either through query(), which goes through the query dialog, or
 * through a jump to ports, then reads the requests sent after a mark, the table or the saved
 * files. The cases cover the granularity sent and shown, Save All with a resource selected in the
 * tree, sorting by the granularity column, and a threshold answer that is not monitored. A case
 * that swaps server answers restores the plain pmserver set in finally.
 */
package com.huawei.pms.historydata.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JTable;
import javax.swing.JTree;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/**
 * The result window of two ports queried from the query dialog, whose granularities the server answers as 15
 * and 60 min (0x8159): each port is shown once, at the first of its granularities.
 */
@ExtendWith(DataQueryClient.class)
class DataQueryResultWindowTest {
    /**
     * Only the Save All case writes here, and its count of two files depends on that.
     */
    @TempDir
    static File folder;

    /**
     * Chooses resources 0 and 1 in the dialog, confirms with OK, and returns the result frame once
     * it is shown.
     */
    private static HistoryDataBaseFrame query() throws Exception {
        DataQueryClient.openQueryDialog();
        DataQueryClient.chooseResources(0, 1);
        ClientHostFixture.click("QueryDialog_m_OKButton");
        return ClientHostFixture.shown(HistoryDataBaseFrame.class);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theDataIsQueriedAndShownAtTheAnsweredGranularity() throws Exception {
        int mark = ClientHostFixture.mark();
        HistoryDataBaseFrame frame = query();
        JsonNode sent = ClientHostFixture.waitFor(() -> {
            List<JsonNode> queries = ClientHostFixture.requests(mark, 0x7f19);
            // The granularity of the first 0x7f19 query; null keeps waitFor asking until that
            // query is sent.
            return queries.isEmpty() ? null : queries.get(0).get("dataQueryTemplate").get("granularity");
        });
        // Of the answered 15 and 60, the first one is what the query carries.
        assertEquals(15, sent.get("periodValue").asInt(), sent.toString());
        JTable table = DataQueryClient.showTable(frame);
        List<String> row = ClientHostFixture.onEdt(() -> {
            List<String> cells = new ArrayList<String>();
            for (int c = 0; c < table.getColumnCount(); c++) {
                // Row 0's cells as strings, so the granularity label can be found in any column.
                cells.add(String.valueOf(table.getValueAt(0, c)));
            }
            return cells;
        });
        assertTrue(row.contains("15 Min"), row.toString());
        ClientHostFixture.dispose(frame);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void saveAllSavesEachPortOnce() throws Exception {
        HistoryDataBaseFrame frame = query();
        JTree tree = ClientHostFixture.named("HistoryDataResourceListPanel.resourceTree", JTree.class);
        // The tree fills after the frame appears, so selection of "GE0/0/2" is retried on the
        // event thread until selectTreeRow reports success.
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.selectTreeRow(tree, "GE0/0/2") ? Boolean.TRUE : null));
        // The mark comes after the tree selection, so only Save All's requests are counted below.
        int mark = ClientHostFixture.mark();
        DataQueryClient.saveAll(new File(folder, "ports"));
        // Waits for the first 0xd36f request whose operationType is 1; only then are the queries
        // read.
        ClientHostFixture.waitFor(() -> {
            for (JsonNode log : ClientHostFixture.requests(mark, 0xd36f)) {
                if (log.get("operationType").asInt() == 1) {
                    return Boolean.TRUE;
                }
            }
            return null;
        });
        List<Integer> queried = new ArrayList<Integer>();
        for (JsonNode q : ClientHostFixture.requests(mark, 0x7f19)) {
            queried.add(q.get("dataQueryTemplate").get("dqCommonList").get(0).get("resourceList").get(0).get("logicId").asInt());
        }
        // Even with GE0/0/2 selected, each port is queried once, 101 then 102.
        assertEquals(Arrays.asList(101, 102), queried);
        assertEquals(2, folder.listFiles().length, Arrays.toString(folder.list()));
        ClientHostFixture.dispose(frame);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void sortingTheGranularityColumnKeepsRowsOfOneGranularityInOrder() throws Exception {
        DataQueryClient.jump(DataQueryClient.ports(1));
        HistoryDataBaseFrame frame = ClientHostFixture.shown(HistoryDataBaseFrame.class);
        JTable table = DataQueryClient.showTable(frame);
        // Column 1 of model rows 0 and 1, read before sorting.
        String times = ClientHostFixture.onEdt(() -> table.getModel().getValueAt(0, 1) + "," + table.getModel().getValueAt(1, 1));
        String sorted = ClientHostFixture.onEdt(() -> {
            ((SortableTableModel) table.getModel()).sortByColumn(2, true);
            return table.getModel().getValueAt(0, 1) + "," + table.getModel().getValueAt(1, 1);
        });
        assertEquals(times, sorted, "both rows are at 15 Min");
        ClientHostFixture.dispose(frame);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aThresholdThatIsNotMonitoredMarksNoValue() throws Exception {
        ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/threshold");
        try {
            DataQueryClient.jump(DataQueryClient.ports(1));
            HistoryDataBaseFrame frame = ClientHostFixture.shown(HistoryDataBaseFrame.class);
            JTable table = DataQueryClient.showTable(frame);
            // The column is found by its header and row 1's cell is cast to PerformanceValue, so
            // the threshold flag can be read.
            PerformanceValue inbound = ClientHostFixture.onEdt(() -> (PerformanceValue) table.getValueAt(1,
                    table.getColumnModel().getColumnIndex("Inbound Utilization(%)")));
            // The threshold answer is not monitored, so the value is not marked as crossing it.
            assertFalse(inbound.isThreshHoldCrossed(), inbound + " over the unmonitored threshold of 10");
            ClientHostFixture.dispose(frame);
        } finally {
            ClientHostFixture.answerWith("/dataquery/pmserver");
        }
    }
}
