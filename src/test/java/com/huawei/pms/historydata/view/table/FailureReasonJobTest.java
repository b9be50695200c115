package com.huawei.pms.historydata.view.table;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** C16: the failure reasons of a result row, shown from the table of the result window. */
class FailureReasonJobTest {
    @BeforeAll
    static void start() throws Exception {
        DataQueryClient.start("failure");
    }

    @AfterAll
    static void stop() {
        DataQueryClient.stop();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theReasonsOfTheRowsMissingValuesAreShown() throws Exception {
        int mark = DataQueryClient.mark();
        StResource resource = new StResource();
        resource.setResID("NE-A/GE0/0/1");
        resource.setResName("NE-A:GE0/0/1");
        resource.setResTypeID(5);
        resource.setMainResTypeID(5);
        resource.setNeID(11);
        JumpToDataQueryReq jump = new JumpToDataQueryReq();
        jump.getResourceList().add(resource);
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = 32537;
        msg.data = jump;
        msg.sendModule = "framework";
        DataQueryClient.onEdt(() -> Main.instance().getModuleManager().sendEvent("pms", msg));
        HistoryDataBaseFrame frame = DataQueryClient.shown(HistoryDataBaseFrame.class);
        assertEquals(101, DataQueryClient.requests(mark, 0x7f19).get(0).get("dataQueryTemplate").get("dqCommonList").get(0)
                .get("resourceList").get(0).get("logicId").asInt());
        JComboBox<?> mode = DataQueryClient.named("com.huawei.pms.historydata.view.HistoryDataQueryPanel.comboResMode", JComboBox.class);
        DataQueryClient.onEdt(() -> {
            mode.setSelectedIndex(1);
            return null;
        });
        JTable table = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            List<JTable> tables = DataQueryClient.all(frame, JTable.class);
            return tables.isEmpty() || tables.get(0).getRowCount() != 2 ? null : tables.get(0);
        }));
        String header = DataQueryClient.onEdt(() -> table.getColumnName(table.getColumnCount() - 1));
        assertEquals("NEWDQ.FAILUREREASON", header, "the display settings show the failure reasons");
        JButton more = DataQueryClient.onEdt(() -> {
            int row = table.convertRowIndexToView(1);
            table.editCellAt(row, table.getColumnCount() - 1);
            return DataQueryClient.all(table, JButton.class).get(0);
        });
        DataQueryClient.click(more);
        FailureReasonDailog reasons = DataQueryClient.shown(FailureReasonDailog.class);
        List<String> rows = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            JTable t = DataQueryClient.all(reasons, JTable.class).get(0);
            List<String> cells = new ArrayList<String>();
            for (int r = 0; r < t.getRowCount(); r++) {
                cells.add(t.getValueAt(r, 0) + "=" + t.getValueAt(r, 1));
            }
            return cells.isEmpty() ? null : cells;
        }));
        assertEquals("[Inbound Utilization(%)=0, Outbound Utilization(%)=V8NotGetValue]", rows.toString(),
                "the error code of the server's answer: the value could not be read from the device");
        DataQueryClient.onEdt(() -> {
            reasons.dispose();
            frame.dispose();
            return null;
        });
    }
}
