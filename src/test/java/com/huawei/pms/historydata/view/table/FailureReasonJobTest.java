/*
 * Runs a jump to one port with the client extension built with "failure", checks the 101 query
 * that was sent, then opens the failure reasons of result row 1. The reason column is the table's
 * last column; editing a cell in it shows a button, and clicking that opens FailureReasonDailog,
 * whose table lists each indicator with its reason.
 */
package com.huawei.pms.historydata.view.table;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.mainmodule.ClientHostFixture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JButton;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;

/** The failure reasons of a result row, shown from the table of the result window. */
class FailureReasonJobTest {
    /**
     * Registered as a static field so the extension can be constructed with the "failure"
     * argument.
     */
    @RegisterExtension
    static final DataQueryClient CLIENT = new DataQueryClient("failure");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theReasonsOfTheRowsMissingValuesAreShown() throws Exception {
        int mark = ClientHostFixture.mark();
        DataQueryClient.jump(DataQueryClient.port(1));
        HistoryDataBaseFrame frame = ClientHostFixture.shown(HistoryDataBaseFrame.class);
        assertEquals(101, ClientHostFixture.requests(mark, 0x7f19).get(0).get("dataQueryTemplate").get("dqCommonList").get(0)
                .get("resourceList").get(0).get("logicId").asInt());
        JTable table = DataQueryClient.showTable(frame);
        String header = ClientHostFixture.onEdt(() -> table.getColumnName(table.getColumnCount() - 1));
        assertEquals("NEWDQ.FAILUREREASON", header, "the display settings show the failure reasons");
        JButton more = ClientHostFixture.onEdt(() -> {
            // Model row 1 is converted to its view index, as editCellAt takes a view row.
            int row = table.convertRowIndexToView(1);
            // Editing the reason cell shows its editor, whose button is then found within the
            // table.
            table.editCellAt(row, table.getColumnCount() - 1);
            return ClientHostFixture.findShowing(table, JButton.class).get(0);
        });
        // The button is clicked through the fixture, outside the onEdt block that found it.
        ClientHostFixture.click(more);
        FailureReasonDailog reasons = ClientHostFixture.shown(FailureReasonDailog.class);
        // The dialog's table may still be empty when it appears; null keeps waitFor asking until
        // it has rows.
        List<String> rows = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.findShowing(reasons, JTable.class).get(0);
            List<String> cells = new ArrayList<String>();
            for (int r = 0; r < t.getRowCount(); r++) {
                // Each row is written "indicator=reason" from columns 0 and 1.
                cells.add(t.getValueAt(r, 0) + "=" + t.getValueAt(r, 1));
            }
            return cells.isEmpty() ? null : cells;
        }));
        assertEquals("[Inbound Utilization(%)=0, Outbound Utilization(%)=V8NotGetValue]", rows.toString(),
                "the error code of the server's answer: the value could not be read from the device");
        // Both the reasons dialog and the frame are disposed.
        ClientHostFixture.dispose(reasons, frame);
    }
}
