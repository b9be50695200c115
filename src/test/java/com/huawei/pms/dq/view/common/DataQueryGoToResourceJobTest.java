package com.huawei.pms.dq.view.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.dq.view.graph.common.MultipleYAxisGraphPanel;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JLabel;
import javax.swing.JTable;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** C16: going to the page of a resource in the single-graph result (two graphs a page). */
class DataQueryGoToResourceJobTest {
    @BeforeAll
    static void start() throws Exception {
        DataQueryClient.start("paging");
    }

    @AfterAll
    static void stop() {
        DataQueryClient.stop();
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theChosenResourcesPageIsShown() throws Exception {
        JumpToDataQueryReq jump = new JumpToDataQueryReq();
        for (int i = 1; i <= 3; i++) {
            StResource r = new StResource();
            r.setResID("NE-A/GE0/0/" + i);
            r.setResName("NE-A:GE0/0/" + i);
            r.setResTypeID(5);
            r.setMainResTypeID(5);
            r.setNeID(11);
            r.setTDTName("");
            jump.getResourceList().add(r);
        }
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = 32537;
        msg.data = jump;
        msg.sendModule = "framework";
        DataQueryClient.onEdt(() -> Main.instance().getModuleManager().sendEvent("pms", msg));
        // The first window reads the user's display settings (single graph); the next one shows them.
        HistoryDataBaseFrame first = DataQueryClient.shown(HistoryDataBaseFrame.class);
        DataQueryClient.onEdt(() -> {
            first.dispose();
            return null;
        });
        DataQueryClient.onEdt(() -> Main.instance().getModuleManager().sendEvent("pms", msg));
        HistoryDataBaseFrame frame = DataQueryClient.waitFor(() -> {
            HistoryDataBaseFrame shown = DataQueryClient.shown(HistoryDataBaseFrame.class);
            return shown == first ? null : shown;
        });
        assertEquals("[NE-A:GE0/0/1, NE-A:GE0/0/2]", DataQueryClient.waitFor(() -> titles(frame, 2)).toString(), "the first page");
        DataQueryClient.click("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_goToBtn");
        GoToResourceDialog goTo = DataQueryClient.shown(GoToResourceDialog.class);
        JTable resources = DataQueryClient.all(goTo, JTable.class).get(0);
        List<String> rows = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            List<String> list = new ArrayList<String>();
            for (int r = 0; r < resources.getRowCount(); r++) {
                StringBuilder cells = new StringBuilder();
                for (int c = 0; c < resources.getColumnCount(); c++) {
                    cells.append(c == 0 ? "" : "|").append(resources.getValueAt(r, c));
                }
                list.add(cells.toString());
            }
            return list.size() == 3 ? list : null;
        }));
        assertEquals("[NE-A:GE0/0/1|to core 1|1, NE-A:GE0/0/2|to core 2|1, NE-A:GE0/0/3|to edge|2]", rows.toString(),
                "each resource with the interface description of the server's answer and its page");
        DataQueryClient.onEdt(() -> {
            resources.setRowSelectionInterval(2, 2);
            return null;
        });
        DataQueryClient.click("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_okBtn");
        assertEquals("[NE-A:GE0/0/3]", DataQueryClient.waitFor(() -> {
            List<String> shown = titles(frame, 1);
            return shown != null && shown.get(0).equals("NE-A:GE0/0/3") ? shown : null;
        }).toString(), "the second page");
        DataQueryClient.onEdt(() -> {
            frame.dispose();
            return null;
        });
    }

    private static List<String> titles(HistoryDataBaseFrame frame, int count) throws Exception {
        return DataQueryClient.onEdt(() -> {
            List<String> list = new ArrayList<String>();
            for (MultipleYAxisGraphPanel g : DataQueryClient.all(frame, MultipleYAxisGraphPanel.class)) {
                String title = DataQueryClient.all(g, JLabel.class).get(0).getText();
                if (!title.startsWith("NE-A:")) {
                    return null; // still loading
                }
                list.add(title.substring(0, title.indexOf(' ')));
            }
            return list.size() == count ? list : null;
        });
    }
}
