package com.huawei.pms.dq.view.graph.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.dq.view.graph.common.MultipleYAxisGraphPanel;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.view.PMSIconButton;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import javax.swing.JLabel;
import org.knowm.xchart.XYSeries;
import java.awt.Container;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** C16: comparing a resource's graph with another period, from the single-graph result. */
class DataQueryCompareJobTest {
    @BeforeAll
    static void start() throws Exception {
        DataQueryClient.start("topn");
    }

    @AfterAll
    static void stop() {
        DataQueryClient.stop();
    }

    private static StResource resource(String id, String name) {
        StResource r = new StResource();
        r.setResID(id);
        r.setResName(name);
        r.setResTypeID(5);
        r.setMainResTypeID(5);
        r.setNeID(11);
        r.setTDTName("");
        return r;
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void anotherPeriodIsQueriedAndShownBesideTheResult() throws Exception {
        JumpToDataQueryReq jump = new JumpToDataQueryReq();
        jump.getResourceList().add(resource("NE-A/GE0/0/1", "NE-A:GE0/0/1"));
        jump.getResourceList().add(resource("NE-A/GE0/0/2", "NE-A:GE0/0/2"));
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
        MultipleYAxisGraphPanel graph = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            List<MultipleYAxisGraphPanel> graphs = DataQueryClient.all(frame, MultipleYAxisGraphPanel.class);
            return graphs.isEmpty() ? null : graphs.get(0);
        }));
        int mark = DataQueryClient.mark();
        DataQueryClient.click(DataQueryClient.onEdt(() -> {
            for (PMSIconButton b : DataQueryClient.all(graph, PMSIconButton.class)) {
                if ("COMPARE_BUTTON".equals(b.getToolTipText())) {
                    return b;
                }
            }
            return null;
        }));
        CompareDialog compare = DataQueryClient.shown(CompareDialog.class);
        DataQueryClient.click(DataQueryClient.onEdt(() -> button(compare, "DQ_COMPARE_TIME")));
        DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> button(compare, "OKButton")));
        DataQueryClient.click(DataQueryClient.onEdt(() -> button(compare, "OKButton")));
        CompareTimeResultDlg result = DataQueryClient.shown(CompareTimeResultDlg.class);
        List<JsonNode> sent = DataQueryClient.waitFor(() -> {
            List<JsonNode> list = DataQueryClient.requests(mark, 0x7f19);
            return list.size() < 2 ? null : list;
        });
        JsonNode shown = sent.get(0).get("dataQueryTemplate");
        JsonNode compared = sent.get(1).get("dataQueryTemplate");
        assertEquals(shown.get("startTime").asLong() / 1000, compared.get("endTime").asLong() / 1000, "the period before the shown one");
        assertEquals(86400000L, compared.get("endTime").asLong() - compared.get("startTime").asLong(), "of the same length (recent day)");
        assertEquals(102, compared.get("dqCommonList").get(0).get("resourceList").get(0).get("logicId").asInt(), "of the graph's resource");
        List<String> graphs = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            List<String> list = new ArrayList<String>();
            for (MultipleYAxisGraphPanel g : DataQueryClient.all(result, MultipleYAxisGraphPanel.class)) {
                StringBuilder values = new StringBuilder(DataQueryClient.all(g, JLabel.class).get(0).getText().substring(0, 24));
                for (ResourceDataXYChartPanel p : DataQueryClient.all(g, ResourceDataXYChartPanel.class)) {
                    for (XYSeries series : p.getChart().getSeriesMap().values()) {
                        values.append(' ').append(Arrays.toString(Arrays.stream(series.getYData()).filter(v -> !Double.isNaN(v)).toArray()));
                    }
                }
                list.add(values.toString());
            }
            return list.size() == 2 && list.get(1).contains("[") ? list : null;
        }));
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(compared.get("startTime").asLong()));
        assertTrue(graphs.get(1).startsWith("NE-A:GE0/0/2 (" + day + " ["), graphs.toString());
        assertTrue(graphs.get(1).endsWith(" 57.0] [12.25, 12.25, 18.75]"), "the compared period's graph holds the server's answer: " + graphs);
        DataQueryClient.click(DataQueryClient.onEdt(() -> button(result, "CLOSE_BUTTON")));
        DataQueryClient.onEdt(() -> {
            frame.dispose();
            return null;
        });
    }

    private static AbstractButton button(Container root, String text) {
        for (AbstractButton b : DataQueryClient.all(root, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        return null;
    }
}
