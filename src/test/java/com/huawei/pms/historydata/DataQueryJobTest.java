/*
 * Drives the data query client through its query dialog, a jump and the result navigation, and
 * checks what it sends and what it shows. The first case takes a request mark, queries two
 * resources from the dialog, and checks the search, the query template and the series and table
 * values of the result frame. The second swaps in a failing server answer and reads the error box
 * that a jump raises. The third stores a 15 min template in the shared data model, moves the
 * navigation's period box to week and back to day, and reads the granularity back.
 */
package com.huawei.pms.historydata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.pms.dataquery.datamodel.PerfDataQueryDataModel;
import com.huawei.pms.dataquery.view.PerfDataQueryNavigationPanel;
import com.huawei.pms.historydata.view.HistoryDataBaseFrame;
import com.huawei.pms.mainmodule.ClientHostFixture;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JComboBox;
import javax.swing.JTable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.extension.ExtendWith;
import org.knowm.xchart.XYSeries;

/** Data Query from the Performance menu, its query dialog, and the result window's graph and table. */
@ExtendWith(DataQueryClient.class)
class DataQueryJobTest {
    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void queryByResourceShowsTheServersDataAsGraphAndTable() throws Exception {
        // The mark is taken before the dialog opens, so requests(mark, ...) only returns requests
        // that this query triggered.
        int mark = ClientHostFixture.mark();
        DataQueryClient.openQueryDialog();
        // Resources 0 and 1 are chosen; the template checks below read only the first resource of
        // the first dqCommonList entry, logicId 101.
        DataQueryClient.chooseResources(0, 1);
        ClientHostFixture.click("QueryDialog_m_OKButton");

        HistoryDataBaseFrame frame = ClientHostFixture.shown(HistoryDataBaseFrame.class);
        // The first 0x7fd7 request carries the typed search string, read from its strSearchString
        // field.
        assertEquals("NE-A", ClientHostFixture.requests(mark, 0x7fd7).get(0).get("strSearchString").asText());
        // The query request can arrive after the frame is shown, so the supplier returns null
        // until a 0x7f19 request exists and waitFor keeps asking.
        JsonNode query = ClientHostFixture.waitFor(() -> {
            List<JsonNode> sent = ClientHostFixture.requests(mark, 0x7f19);
            return sent.isEmpty() ? null : sent.get(0).get("dataQueryTemplate");
        });
        assertEquals(2, query.get("timeBucket").get("value").asInt(), "the default range is the recent day");
        JsonNode common = query.get("dqCommonList").get(0);
        assertEquals(101, common.get("resourceList").get(0).get("logicId").asInt());
        assertEquals(1001, common.get("indicatorList").get(0).get("indicatorInfo").get("indiID").asInt());

        // Charts fill in after the frame appears; onEdt reads the Swing components on the event
        // thread, and waitFor repeats until exactly two series are found.
        List<String> graphs = ClientHostFixture.waitFor(() -> ClientHostFixture.onEdt(() -> {
            List<String> values = new ArrayList<String>();
            for (ResourceDataXYChartPanel p : ClientHostFixture.findShowing(frame, ResourceDataXYChartPanel.class)) {
                for (XYSeries s : p.getChart().getSeriesMap().values()) {
                    // NaN points are dropped before printing, so a series holding 41.5, NaN and
                    // 57.0 would read "[41.5, 57.0]".
                    values.add(Arrays.toString(Arrays.stream(s.getYData()).filter(v -> !Double.isNaN(v)).toArray()));
                }
            }
            return values.size() == 2 ? values : null;
        }));
        // One list entry per series, in the order the chart panels and their series maps give
        // them.
        assertEquals(Arrays.asList("[41.5, 57.0]", "[12.25, 18.75]"), graphs);

        JTable table = DataQueryClient.showTable(frame);
        List<String> row = ClientHostFixture.onEdt(() -> {
            List<String> cells = new ArrayList<String>();
            for (int c = 0; c < table.getColumnCount(); c++) {
                // Row 1 is the second row; each cell is written as "header=value", so the checks
                // below match by column name whatever the column order.
                cells.add(table.getColumnName(c) + "=" + table.getValueAt(1, c));
            }
            return cells;
        });
        assertTrue(row.contains("RES_NAME=NE-A:GE0/0/1"), row.toString());
        // The graph holds 57.0 for this point, while the table cell prints as 57.
        assertTrue(row.contains("Inbound Utilization(%)=57"), row.toString());
        assertTrue(row.contains("Outbound Utilization(%)=18.75"), row.toString());
        // The frame is disposed so it is not found by the shown lookups of later cases.
        ClientHostFixture.dispose(frame);
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void aFailedIndicatorRequestOfAJumpIsShownAsAnError() throws Exception {
        // Server answers are swapped for the indifailed set, and the finally block restores the
        // plain pmserver answers for later cases.
        ClientHostFixture.answerWith("/dataquery/pmserver", "/dataquery/indifailed");
        try {
            // The jump runs on its own thread, as the error box blocks the event thread's caller.
            Thread jump = new Thread(() -> {
                try {
                    DataQueryClient.jump(DataQueryClient.port(1));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }, "jump");
            // As a daemon, a jump thread still blocked on the box cannot keep the JVM alive.
            jump.setDaemon(true);
            jump.start();
            // answerOptionPane(0) answers the shown box with option 0, and its returned text is
            // compared with the connection error.
            assertEquals("Failedtoconnecttotheserver", ClientHostFixture.answerOptionPane(0),
                    "the indicators of the port (0x8157) could not be read");
        } finally {
            ClientHostFixture.answerWith("/dataquery/pmserver");
        }
    }

    @Test
    @Timeout(value = 120, unit = TimeUnit.SECONDS)
    void theDayOfTheResultNavigationIsAtTheQuerysGranularityAfterAWeek() throws Exception {
        // The query's granularity: value 15, type 1, labelled "15 Min".
        GranularityModel quarter = new GranularityModel();
        quarter.setValue(15);
        quarter.setType(1);
        quarter.setStrGran("15 Min");
        PerfDQTemplateInfo template = new PerfDQTemplateInfo();
        template.setGranularityPeriod(quarter);
        // As the filter dialog's OK hands the query to the result navigation.
        PerfDataQueryDataModel.getInstance().storeCurrentDataQueryTemplate(template);
        // The navigation panel is a singleton, fetched on the event thread.
        PerfDataQueryNavigationPanel navigation = ClientHostFixture.onEdt(PerfDataQueryNavigationPanel::getInstance);
        navigation.setInitialGranularity(quarter);
        // The period box (day, week, month, year) follows the display mode box.
        JComboBox<?> period = ClientHostFixture.findAll(navigation, JComboBox.class).get(1);
        ClientHostFixture.onEdt(() -> {
            // Selecting week (index 1) and then day (index 0) re-runs the day selection; the check
            // below expects the stored template's 15 min to come back rather than a daily
            // granularity.
            period.setSelectedIndex(1);
            period.setSelectedIndex(0);
            return null;
        });
        // The granularity is read from the data model's current template, which the period box
        // change rewrites.
        GranularityModel day = PerfDataQueryDataModel.getInstance().getCurrentDataQueryTemplate().getGranularityPeriod();
        assertEquals(15, day.getValue(), "the last day is queried at 15 min again, not daily");
    }
}
