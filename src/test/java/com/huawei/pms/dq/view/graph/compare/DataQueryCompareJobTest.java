package com.huawei.pms.dq.view.graph.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.dq.view.graph.common.MultipleYAxisGraphPanel;
import com.huawei.pms.dq.view.graph.legend.MultiResCompareResultDlg;
import com.huawei.pms.dq.view.graph.legend.MultiYAxisLegendInformation;
import com.huawei.pms.historydata.DataQueryClient;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.historydata.view.HistoryDataSingleResultBasePanel;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.common.view.PMSIconButton;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.InternalLocalMsg;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.knowm.xchart.XYSeries;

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
        HistoryDataBaseFrame frame = singleGraphFrame();
        MultipleYAxisGraphPanel graph = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            List<MultipleYAxisGraphPanel> graphs = DataQueryClient.all(frame, MultipleYAxisGraphPanel.class);
            return graphs.isEmpty() || !DataQueryClient.all(graphs.get(0), JLabel.class).get(0).getText().startsWith("NE-A:")
                    ? null : graphs.get(0);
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
                String title = DataQueryClient.all(g, JLabel.class).get(0).getText();
                if (!title.startsWith("NE-A:")) {
                    return null; // still loading
                }
                StringBuilder values = new StringBuilder(title.substring(0, 24));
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

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void anotherResourceIsShownBesideTheResult() throws Exception {
        HistoryDataBaseFrame frame = singleGraphFrame();
        MultipleYAxisGraphPanel graph = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            List<MultipleYAxisGraphPanel> graphs = DataQueryClient.all(frame, MultipleYAxisGraphPanel.class);
            return graphs.isEmpty() || !DataQueryClient.all(graphs.get(0), JLabel.class).get(0).getText().startsWith("NE-A:")
                    ? null : graphs.get(0);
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
        DataQueryClient.click(DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> button(compare, "DQ_ADD_RESOURCE"))));
        DataQueryClient.type("ResourceNamePanel_m_ResNameTextField", "NE-A");
        DataQueryClient.click("DataQueryResConfigBasePanel_m_QueryButton");
        JTable available = DataQueryClient.named("Available_RESOURCE_TABLE", JTable.class);
        DataQueryClient.waitFor(() -> available.getRowCount() > 0 ? Boolean.TRUE : null);
        DataQueryClient.onEdt(() -> {
            available.setRowSelectionInterval(0, 0);
            return null;
        });
        DataQueryClient.click("PMS_LINKRESOURCESELECTIONPANEL_m_addOneButton");
        JTable chosen = DataQueryClient.named("PMS_LINKRESOURCESELECTIONPANEL_m_resTable", JTable.class);
        DataQueryClient.waitFor(() -> chosen.getRowCount() == 1 ? Boolean.TRUE : null);
        DataQueryClient.click("QueryDialog_m_OKButton");
        DataQueryClient.click(DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> button(compare, "DQ_NEXT"))));
        // The user checks an indicator of the first resource and applies it to all.
        IndicatorTree tree = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            List<IndicatorTree> trees = DataQueryClient.all(compare, IndicatorTree.class);
            return trees.isEmpty() || trees.get(trees.size() - 1).getRowCount() < 3 ? null : trees.get(trees.size() - 1);
        }));
        DataQueryClient.onEdt(() -> {
            for (int row = 0; row < tree.getRowCount(); row++) {
                Object node = ((DefaultMutableTreeNode) tree.getPathForRow(row).getLastPathComponent()).getUserObject();
                if (String.valueOf(node).startsWith("Inbound Utilization")) {
                    Rectangle r = tree.getRowBounds(row);
                    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                            r.x + 5, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
                }
            }
            return null;
        });
        DataQueryClient.click(DataQueryClient.onEdt(() -> button(compare, "APPLY_ALL_RESOURCES")));
        DataQueryClient.click(DataQueryClient.onEdt(() -> button(compare, "OKButton")));
        MultiResCompareResultDlg result = DataQueryClient.shown(MultiResCompareResultDlg.class);
        Set<Integer> queried = new TreeSet<Integer>();
        for (JsonNode sent : DataQueryClient.requests(mark, 0x7f19)) {
            for (JsonNode common : sent.get("dataQueryTemplate").get("dqCommonList")) {
                assertEquals(1001, common.get("indicatorList").get(0).get("indicatorInfo").get("indiID").asInt(), "the checked indicator");
                for (JsonNode r : common.get("resourceList")) {
                    queried.add(r.get("logicId").asInt());
                }
            }
        }
        assertEquals("[101, 102]", queried.toString(), "both resources are queried");
        List<String> legend = DataQueryClient.waitFor(() -> DataQueryClient.onEdt(() -> {
            List<String> rows = new ArrayList<String>();
            for (MultiYAxisLegendInformation t : DataQueryClient.all(result, MultiYAxisLegendInformation.class)) {
                for (int r = 0; r < t.getRowCount(); r++) {
                    rows.add(String.valueOf(t.getValueAt(r, 2)));
                }
            }
            return rows.size() == 4 ? rows : null;
        }));
        assertEquals("NE-A:GE0/0/2-Inbound Utilization(%)", legend.get(0));
        assertEquals("NE-A:GE0/0/1-Inbound Utilization(%)", legend.get(2));
        assertEquals("(MAX =57 , MIN =41.5 , AVG = 49.25, LATEST = 57)", legend.get(3), "from the values of the server's answer");
        DataQueryClient.click(DataQueryClient.onEdt(() -> button(result, "CLOSE_BUTTON")));
        DataQueryClient.onEdt(() -> {
            frame.dispose();
            return null;
        });
    }

    /** The result window of both resources, in the single-graph view of the user's display settings. */
    private static HistoryDataBaseFrame singleGraphFrame() throws Exception {
        JumpToDataQueryReq jump = new JumpToDataQueryReq();
        jump.getResourceList().add(resource("NE-A/GE0/0/1", "NE-A:GE0/0/1"));
        jump.getResourceList().add(resource("NE-A/GE0/0/2", "NE-A:GE0/0/2"));
        InternalLocalMsg msg = new InternalLocalMsg();
        msg.ID = 32537;
        msg.data = jump;
        msg.sendModule = "framework";
        HistoryDataBaseFrame frame = null;
        // The first window reads the user's display settings (single graph); the next one shows them.
        while (frame == null) {
            DataQueryClient.onEdt(() -> Main.instance().getModuleManager().sendEvent("pms", msg));
            HistoryDataBaseFrame shown = DataQueryClient.shown(HistoryDataBaseFrame.class);
            if (DataQueryClient.onEdt(() -> DataQueryClient.all(shown, HistoryDataSingleResultBasePanel.class).isEmpty())) {
                DataQueryClient.onEdt(() -> {
                    shown.dispose();
                    return null;
                });
                DataQueryClient.waitFor(() -> shown.isShowing() ? null : Boolean.TRUE);
            } else {
                frame = shown;
            }
        }
        return frame;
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
