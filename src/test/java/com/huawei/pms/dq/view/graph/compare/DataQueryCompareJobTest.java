/*
 * Exercises the compare button of a graph in the single-graph result. The tests cover comparing
 * with the period before, adding another resource, removing a resource after going back, building
 * a resource comparison where one resource lacks granularities, and sizing a custom comparison
 * period. The UI tests share three helpers: singleGraphFrame reopens the result until it is in
 * single-graph view, firstGraph waits until the first graph shows a resource, and compare clicks
 * that graph's compare button and returns the dialog. Requests are checked by taking a mark before
 * an action and reading the JSON requests recorded after it, so earlier traffic does not count.
 */
package com.huawei.pms.dq.view.graph.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.dq.datamodel.DataQueryDataModel;
import com.huawei.pms.dq.view.graph.common.MultipleYAxisGraphPanel;
import com.huawei.pms.dq.view.graph.legend.MultiResCompareResultDlg;
import com.huawei.pms.dq.view.graph.legend.MultiYAxisLegendInformation;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.historydata.view.HistoryDataSingleResultBasePanel;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.pmsutility.common.view.PMSIconButton;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.FeatureType;
import com.huawei.pmsutility.dq.model.IndicatorConfig;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.dq.model.ResourceConfig;
import com.huawei.pmsutility.dq.model.ResourceInfo;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import javax.swing.JLabel;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.RegisterExtension;
import org.knowm.xchart.XYSeries;

/** Comparing a resource's graph with another period, from the single-graph result. */
class DataQueryCompareJobTest {
    /**
     * Shared by all tests, built with the answers named topn. In these answers, resource 102 is
     * titled NE-A:GE0/0/2 and 101 NE-A:GE0/0/1.
     */
    @RegisterExtension
    static final DataQueryClient CLIENT = new DataQueryClient("topn");

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void anotherPeriodIsQueriedAndShownBesideTheResult() throws Exception {
        HistoryDataBaseFrame frame = singleGraphFrame();
        MultipleYAxisGraphPanel graph = firstGraph(frame);
        // The mark is taken before the dialog opens, so both the shown period's request and the
        // compared period's request fall after it.
        int mark = ClientHostFixture.mark();
        CompareDialog compare = compare(graph);
        ClientHostFixture.click(ClientHostFixture.onEdt(() -> ClientHostFixture.button(compare, "DQ_COMPARE_TIME")));
        ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.button(compare, "OKButton")));
        ClientHostFixture.click(ClientHostFixture.onEdt(() -> ClientHostFixture.button(compare, "OKButton")));
        CompareTimeResultDlg result = ClientHostFixture.shown(CompareTimeResultDlg.class);
        // Waits for at least two requests of this kind. The first carries the shown period's
        // template and the second the compared one.
        List<JsonNode> sent = ClientHostFixture.waitFor(() -> {
            List<JsonNode> list = ClientHostFixture.requests(mark, 0x7f19);
            return list.size() < 2 ? null : list;
        });
        JsonNode shown = sent.get(0).get("dataQueryTemplate");
        JsonNode compared = sent.get(1).get("dataQueryTemplate");
        // Times are compared in whole seconds, so the compared period must end in the same second
        // that the shown one starts.
        assertEquals(shown.get("startTime").asLong() / 1000, compared.get("endTime").asLong() / 1000, "the period before the shown one");
        // 86400000 ms is 24 hours, the length of the recent-day period, which the compared period
        // must keep.
        assertEquals(86400000L, compared.get("endTime").asLong() - compared.get("startTime").asLong(), "of the same length (recent day)");
        // The compared query asks for the same resource as the graph, 102.
        assertEquals(102, compared.get("dqCommonList").get(0).get("resourceList").get(0).get("logicId").asInt(), "of the graph's resource");
        List<String> graphs = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<String> list = new ArrayList<String>();
            // Each showing graph gives one line: its title prefix followed by each series' values.
            // A graph whose title is not yet a resource title makes the whole poll answer null.
            for (MultipleYAxisGraphPanel g : ClientHostFixture.findShowing(result, MultipleYAxisGraphPanel.class)) {
                String title = ClientHostFixture.findShowing(g, JLabel.class).stream().findFirst().map(JLabel::getText).orElse("");
                if (!title.startsWith("NE-A:")) {
                    return null; // still loading
                }
                // 'NE-A:GE0/0/2 (' is 14 characters and a yyyy-MM-dd day is 10 more, so the
                // 24-character cut keeps the resource and the period's start day.
                StringBuilder values = new StringBuilder(title.substring(0, 24));
                for (ResourceDataXYChartPanel p : ClientHostFixture.findShowing(g, ResourceDataXYChartPanel.class)) {
                    for (XYSeries series : p.getChart().getSeriesMap().values()) {
                        // NaN points are filtered out, so only real values appear, for example '
                        // [41.5, 57.0]'.
                        values.append(' ').append(Arrays.toString(Arrays.stream(series.getYData()).filter(v -> !Double.isNaN(v)).toArray()));
                    }
                }
                list.add(values.toString());
            }
            // The second graph must hold at least one value list, which shows that the compared
            // period's data has arrived and not just its frame.
            return list.size() == 2 && list.get(1).contains("[") ? list : null;
        }));
        // The expected day is formatted in the default time zone from the compared start time.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(compared.get("startTime").asLong()));
        assertTrue(graphs.get(1).startsWith("NE-A:GE0/0/2 (" + day + " ["), graphs.toString());
        // Each bracket is one series' values, in the order of the chart's series map.
        assertTrue(graphs.get(1).endsWith(" [41.5, 57.0] [12.25, 18.75]"), "the compared period's graph holds the server's answer: " + graphs);
        ClientHostFixture.click(ClientHostFixture.onEdt(() -> ClientHostFixture.button(result, "CLOSE_BUTTON")));
        ClientHostFixture.dispose(frame);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void anotherResourceIsShownBesideTheResult() throws Exception {
        HistoryDataBaseFrame frame = singleGraphFrame();
        MultipleYAxisGraphPanel graph = firstGraph(frame);
        // Marked before the compare dialog opens, so every query it sends is read below.
        int mark = ClientHostFixture.mark();
        CompareDialog compare = compare(graph);
        ClientHostFixture.click(ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.button(compare, "DQ_ADD_RESOURCE"))));
        // The resource added here appears as 101 in the requests checked below.
        DataQueryClient.chooseResources(0, 0);
        ClientHostFixture.click("QueryDialog_m_OKButton");
        ClientHostFixture.click(ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> ClientHostFixture.button(compare, "DQ_NEXT"))));
        // The user checks an indicator of the first resource and applies it to all.
        DataQueryClient.checkIndicator(compare, "Inbound Utilization");
        ClientHostFixture.click(ClientHostFixture.onEdt(() -> ClientHostFixture.button(compare, "APPLY_ALL_RESOURCES")));
        ClientHostFixture.click(ClientHostFixture.onEdt(() -> ClientHostFixture.button(compare, "OKButton")));
        MultiResCompareResultDlg result = ClientHostFixture.shown(MultiResCompareResultDlg.class);
        // A sorted set, so the ids compare as a fixed string whatever the request order or
        // repeats.
        Set<Integer> queried = new TreeSet<Integer>();
        for (JsonNode sent : ClientHostFixture.requests(mark, 0x7f19)) {
            for (JsonNode common : sent.get("dataQueryTemplate").get("dqCommonList")) {
                // Every common entry must carry the checked indicator 1001 first, which shows that
                // apply-to-all copied it to each resource.
                assertEquals(1001, common.get("indicatorList").get(0).get("indicatorInfo").get("indiID").asInt(), "the checked indicator");
                for (JsonNode r : common.get("resourceList")) {
                    queried.add(r.get("logicId").asInt());
                }
            }
        }
        assertEquals("[101, 102]", queried.toString(), "both resources are queried");
        // Column 2 of every legend row is gathered until four rows are present. Rows 0 and 2 are
        // series names, and row 3 is the statistics line of the second.
        List<String> legend = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<String> rows = new ArrayList<String>();
            for (MultiYAxisLegendInformation t : ClientHostFixture.findShowing(result, MultiYAxisLegendInformation.class)) {
                for (int r = 0; r < t.getRowCount(); r++) {
                    rows.add(String.valueOf(t.getValueAt(r, 2)));
                }
            }
            return rows.size() == 4 ? rows : null;
        }));
        assertEquals("NE-A:GE0/0/2-Inbound Utilization(%)", legend.get(0));
        assertEquals("NE-A:GE0/0/1-Inbound Utilization(%)", legend.get(2));
        // Worked from the values 41.5 and 57: max 57, min 41.5, average (41.5 + 57) / 2 = 49.25,
        // and latest 57.
        assertEquals("(MAX =57 , MIN =41.5 , AVG = 49.25, LATEST = 57)", legend.get(3), "from the values of the server's answer");
        ClientHostFixture.click(ClientHostFixture.onEdt(() -> ClientHostFixture.button(result, "CLOSE_BUTTON")));
        ClientHostFixture.dispose(frame);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aResourceRemovedAfterGoingBackIsNotCompared() throws Exception {
        HistoryDataBaseFrame frame = singleGraphFrame();
        CompareDialog compare = compare(firstGraph(frame));
        ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/topn", "/dataquery/compare");
        ClientHostFixture.press(compare, "DQ_ADD_RESOURCE");
        // After this choice, going back shows three rows: the graph's own resource and the added
        // ones.
        DataQueryClient.chooseResources(0, 1);
        ClientHostFixture.click("QueryDialog_m_OKButton");
        ClientHostFixture.press(compare, "DQ_NEXT");
        ClientHostFixture.press(compare, "DQ_PREVIOUS");
        // Back on the resources, the user removes the third one (NE-A:GE0/0/3) and goes on.
        JTable reses = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            JTable t = ClientHostFixture.find(compare, JTable.class);
            return t != null && t.getRowCount() == 3 ? t : null;
        }));
        // NE-A:GE0/0/3 is found by its first cell and accepted in either row 1 or row 2; row 1 is
        // used if it holds that name, otherwise row 2.
        int row = ClientHostFixture.onEdt(() -> "NE-A:GE0/0/3".equals(reses.getValueAt(1, 0)) ? 1 : 2);
        ClientHostFixture.selectRows(reses, row, row);
        ClientHostFixture.press(compare, "deleteButton");
        ClientHostFixture.press(compare, "DQ_NEXT");
        DataQueryClient.checkIndicator(compare, "Inbound Utilization");
        ClientHostFixture.press(compare, "APPLY_ALL_RESOURCES");
        // Marked only now, so only the requests of the final comparison are read and the earlier
        // steps' requests are ignored.
        int mark = ClientHostFixture.mark();
        ClientHostFixture.press(compare, "OKButton");
        MultiResCompareResultDlg result = ClientHostFixture.shown(MultiResCompareResultDlg.class);
        Set<Integer> queried = new TreeSet<Integer>();
        for (JsonNode sent : ClientHostFixture.requests(mark, 0x7f19)) {
            for (JsonNode common : sent.get("dataQueryTemplate").get("dqCommonList")) {
                common.get("resourceList").forEach(r -> queried.add(r.get("logicId").asInt()));
            }
        }
        // The removed resource's id must be absent, leaving only 101 and 102.
        assertEquals("[101, 102]", queried.toString(), "only the resources left are queried");
        ClientHostFixture.closeWith(result, "CLOSE_BUTTON");
        ClientHostFixture.dispose(frame);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void twoResourcesAreComparedWhenTheServerHasNoGranularitiesForOne() throws Exception {
        // The server's granularity answer names 101 but not 109, and neither has indicators yet.
        DataQueryTemplateInfo template = new DataQueryTemplateInfo();
        template.setCustomSettings(new CustomSettings());
        template.setIndicatorConfig(new IndicatorConfig());
        template.setResourceConfig(new ResourceConfig());
        // Two resources, 101 and 109, each with an empty resource type and no indicators.
        ResourceInfo[] reses = {new ResourceInfo(), new ResourceInfo()};
        for (int i = 0; i < 2; i++) {
            reses[i].setLogicId(i == 0 ? 101 : 109);
            reses[i].setResTypeInfo(new ResTypeInfo());
            template.getResourceConfig().addResource(reses[i]);
        }
        int mark = ClientHostFixture.mark();
        // Building the dialog on the event thread sends the requests checked below. It is disposed
        // at once, because only what it stored and sent is checked.
        ClientHostFixture.onEdt(() -> new CompareResourceResultDlg(new DataQueryDataModel(template))).dispose();
        // The dialog stores 101's first granularity, 15, in the template's custom settings.
        assertEquals(15, template.getCustomSettings().getGranularity(reses[0]).getValue(), "the first granularity of 101");
        // findValues collects every granularity in the resource list of the indicator request.
        // Only 101's two, period 1 with value 15 and period 2 with value 60, appear, so 109 adds
        // none.
        assertEquals("[{\"periodId\":1,\"periodValue\":15}, {\"periodId\":2,\"periodValue\":60}]",
                ClientHostFixture.requests(mark, 0x8157).get(0).get("resInfoList").findValues("granularity").toString(),
                "the indicators of 101 are asked for at each of its granularities");
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aCustomPeriodIsComparedWithAPeriodOfTheSameLength() throws Exception {
        // The shown custom period runs from 30 November 10:00 to 1 December 14:00, 28 hours.
        Calendar shownStart = new GregorianCalendar(2026, Calendar.NOVEMBER, 30, 10, 0);
        Calendar shownEnd = new GregorianCalendar(2026, Calendar.DECEMBER, 1, 14, 0);
        // getEndDate keeps the shown period's length. From 10:00 to 14:00 the next day is 28
        // hours, so a chosen start at 08:00 ends at 12:00 the next day.
        Calendar end = ClientHostFixture.onEdt(() -> {
            CompareDialog compare = new CompareDialog(FeatureType.DATAQUERY.ordinal());
            CustomSettings settings = new CustomSettings();
            settings.setTimeBucket(0);
            compare.setCustomSettings(settings);
            Calendar e = compare.getEndDate(new GregorianCalendar(2026, Calendar.OCTOBER, 5, 8, 0), shownStart, shownEnd);
            // Disposed on the event thread before returning, so the dialog does not outlive the
            // computation.
            compare.dispose();
            return e;
        });
        assertEquals(new GregorianCalendar(2026, Calendar.OCTOBER, 6, 12, 0).getTime(), end.getTime(), "28 hours after the chosen start");
    }

    /** The result window of both resources, in the single-graph view of the user's display settings. */
    private static HistoryDataBaseFrame singleGraphFrame() throws Exception {
        // Repeats a jump until the shown frame holds a single-result panel. A frame without one is
        // disposed, and the loop waits until it is hidden so the next shown() call does not return
        // it again. The number of rounds is bounded only by the test's timeout.
        HistoryDataBaseFrame frame = null;
        // The first window reads the user's display settings (single graph); the next one shows them.
        while (frame == null) {
            DataQueryClient.jump(DataQueryClient.ports(2));
            HistoryDataBaseFrame shown = ClientHostFixture.shown(HistoryDataBaseFrame.class);
            if (ClientHostFixture.onEdt(() -> ClientHostFixture.findShowing(shown, HistoryDataSingleResultBasePanel.class).isEmpty())) {
                ClientHostFixture.dispose(shown);
                ClientHostFixture.waitFor(() -> shown.isShowing() ? null : Boolean.TRUE);
            } else {
                frame = shown;
            }
        }
        return frame;
    }

    /** The first graph of the window, once it shows its resource. */
    private static MultipleYAxisGraphPanel firstGraph(HistoryDataBaseFrame frame) throws Exception {
        // Answers null while no graph is showing or while the first graph's first label is not yet
        // a resource title.
        return ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<MultipleYAxisGraphPanel> graphs = ClientHostFixture.findShowing(frame, MultipleYAxisGraphPanel.class);
            return graphs.isEmpty() || !ClientHostFixture.findShowing(graphs.get(0), JLabel.class).get(0).getText().startsWith("NE-A:")
                    ? null : graphs.get(0);
        }));
    }

    /** The compare dialog of the graph's compare button. */
    private static CompareDialog compare(MultipleYAxisGraphPanel graph) throws Exception {
        // Clicks the first icon button of the graph whose tooltip is COMPARE_BUTTON, then waits
        // for the compare dialog it opens.
        ClientHostFixture.click(ClientHostFixture.onEdt(() -> {
            for (PMSIconButton b : ClientHostFixture.findShowing(graph, PMSIconButton.class)) {
                if ("COMPARE_BUTTON".equals(b.getToolTipText())) {
                    return b;
                }
            }
            return null;
        }));
        return ClientHostFixture.shown(CompareDialog.class);
    }
}
