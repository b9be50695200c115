/*
 * Opens the single-graph result for two ports in the topn scenario and checks the 0xd388 top-N
 * request built from the display settings. It then reads the title and plotted values of each
 * graph, waiting until both are loaded, and checks that the graphs follow the server's order.
 */
package com.huawei.pms.dq.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.dq.view.graph.common.MultipleYAxisGraphPanel;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JLabel;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.knowm.xchart.XYSeries;

/** The single-graph result of two resources and one indicator, ordered by the server's top-N list. */
class DataQueryTopNJobTest {
    @RegisterExtension
    static final DataQueryClient CLIENT = new DataQueryClient("topn");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void resourcesFollowTheServersTopNOrder() throws Exception {
        // The mark is taken before opening, because the top-N request is sent while the result
        // opens.
        int mark = ClientHostFixture.mark();
        // The first window reads the user's display settings (single graph, one indicator); the next one shows them.
        HistoryDataBaseFrame frame = DataQueryClient.jumpTwice(DataQueryClient.ports(2));
        JsonNode topN = ClientHostFixture.waitFor(() -> {
            List<JsonNode> sent = ClientHostFixture.requests(mark, 0xd388);
            return sent.isEmpty() ? null : sent.get(0);
        });
        assertEquals(1001, topN.get("indiID").asInt(), "the one indicator of the display settings");
        assertEquals(15, topN.get("granularity").asInt());
        assertEquals("[{\"logicID\":101},{\"logicID\":102}]", topN.get("logicIDList").toString());

        List<String> graphs = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<String> shown = new ArrayList<String>();
            for (MultipleYAxisGraphPanel g : ClientHostFixture.findShowing(frame, MultipleYAxisGraphPanel.class)) {
                // The first label of a graph is its title; an empty title counts as still loading.
                String title = ClientHostFixture.findShowing(g, JLabel.class).stream().findFirst().map(JLabel::getText).orElse("");
                if (!title.startsWith("NE-A:")) {
                    return null; // still loading
                }
                // The resource name is the title up to its first space.
                StringBuilder values = new StringBuilder(title.substring(0, title.indexOf(' ')));
                for (ResourceDataXYChartPanel p : ClientHostFixture.findShowing(g, ResourceDataXYChartPanel.class)) {
                    for (XYSeries series : p.getChart().getSeriesMap().values()) {
                        // NaN points are dropped, so only values the answer contained are
                        // compared.
                        values.append(' ').append(Arrays.toString(Arrays.stream(series.getYData()).filter(v -> !Double.isNaN(v)).toArray()));
                    }
                }
                shown.add(values.toString());
            }
            // The list is accepted only when there are two graphs and the second shows values
            // beyond its name. Until then null keeps waitFor polling.
            return shown.size() == 2 && !shown.get(1).equals(shown.get(1).trim().split(" ")[0]) ? shown : null;
        }));
        // GE0/0/2 is shown first even though its logic id, 102, is listed second in the request.
        assertEquals("NE-A:GE0/0/2", graphs.get(0).split(" ")[0], "the server's first resource comes first");
        // The two series of the second graph hold the answer's values for the one indicator.
        assertEquals("NE-A:GE0/0/1 [41.5, 57.0] [12.25, 18.75]", graphs.get(1), "the values of the server's answer");
        ClientHostFixture.dispose(frame);
    }
}
