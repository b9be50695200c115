package com.huawei.pms.dq.view.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.huawei.pms.dq.view.graph.common.MultipleYAxisGraphPanel;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.mainmodule.ClientHostFixture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JLabel;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;

/** Going to the page of a resource in the single-graph result (two graphs a page). */
class DataQueryGoToResourceJobTest {
    @RegisterExtension
    static final DataQueryClient CLIENT = new DataQueryClient("paging");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theChosenResourcesPageIsShown() throws Exception {
        HistoryDataBaseFrame frame = DataQueryClient.jumpTwice(DataQueryClient.ports(3));
        assertEquals("[NE-A:GE0/0/1, NE-A:GE0/0/2]", ClientHostFixture.waitFor(() -> titles(frame, 2)).toString(), "the first page");
        ClientHostFixture.click("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_goToBtn");
        GoToResourceDialog goTo = ClientHostFixture.shown(GoToResourceDialog.class);
        JTable resources = ClientHostFixture.findShowing(goTo, JTable.class).get(0);
        List<String> rows = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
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
        ClientHostFixture.onEdt(() -> {
            resources.setRowSelectionInterval(2, 2);
            return null;
        });
        ClientHostFixture.click("PMS_PERF_DATAQUERY_GOTO_RESOURCE_DIALOG_okBtn");
        assertEquals("[NE-A:GE0/0/3]", ClientHostFixture.waitFor(() -> {
            List<String> shown = titles(frame, 1);
            return shown != null && shown.get(0).equals("NE-A:GE0/0/3") ? shown : null;
        }).toString(), "the second page");
        ClientHostFixture.dispose(frame);
    }

    private static List<String> titles(HistoryDataBaseFrame frame, int count) throws Exception {
        return ClientHostFixture.onEdt(() -> {
            List<String> list = new ArrayList<String>();
            for (MultipleYAxisGraphPanel g : ClientHostFixture.findShowing(frame, MultipleYAxisGraphPanel.class)) {
                String title = ClientHostFixture.findShowing(g, JLabel.class).stream().findFirst().map(JLabel::getText).orElse("");
                if (!title.startsWith("NE-A:")) {
                    return null; // still loading
                }
                list.add(title.substring(0, title.indexOf(' ')));
            }
            return list.size() == count ? list : null;
        });
    }
}
