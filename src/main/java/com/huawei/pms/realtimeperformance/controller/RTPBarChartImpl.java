/*
 * Builds and updates an XChart category (bar) chart for real-time indicator monitoring through the
 * CommonService overrides. createRTPXChart must run first: it creates the chart, gives each unit
 * key its own Y axis group with one bar series per time series, and fixes the Y range at 0–1.
 * updateXChart then replaces series data in the chart held by chartPanel. The other overrides show
 * or hide series, rescale a Y axis group, restyle the plot or relabel series, reading the shared
 * xyChart field.
 */
package com.huawei.pms.realtimeperformance.controller;

import com.huawei.pms.realtimeperformance.common.CommonService;
import com.huawei.pms.realtimeperformance.model.IndicatorResourceMapInfo;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.RTPGraphPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.RTPMultiResGraphPanel;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.knowm.xchart.CategoryChart;
import org.knowm.xchart.CategoryChartBuilder;
import org.knowm.xchart.CategorySeries;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.style.CategoryStyler;
import org.knowm.xchart.style.Styler;
import org.knowm.xchart.style.markers.SeriesMarkers;

public class RTPBarChartImpl extends CommonService<CategoryStyler, CategorySeries> {
    private CategoryChart xyChart;

    /**
     * Creates an untitled 1023x680 chart with "HH:mm:ss" dates, tooltips and a white background.
     * Axis fonts depend on whether the locale's country contains "CN". The chart is stored in
     * xyChart and also returned.
     */
    private Chart<CategoryStyler, CategorySeries> createBlankChart() {
        xyChart = new CategoryChartBuilder()
                .width(1023).height(680).title("").build();
        CategoryStyler styler = xyChart.getStyler();
        styler.setDatePattern("HH:mm:ss");
        int size = 12;
        if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
            styler.setAxisTitleFont(new Font("microsoft yahei", 0, size));
            styler.setAxisTickLabelsFont(new Font("microsoft yahei", 0, size));
        } else {
            styler.setAxisTitleFont(new Font("HuaweiSans", 0, size));
            styler.setAxisTickLabelsFont(new Font("HuaweiSans", 0, size));
        }
        xyChart.setXAxisTitle("Time");
        styler.setToolTipsEnabled(true);
        styler.setChartBackgroundColor(Color.WHITE);
        return xyChart;
    }

    @Override
    public void createRTPXChart(int period, Map<String, XYDataset> unitToIndicator) {
        chart = createBlankChart();
        CategoryStyler styler = xyChart.getStyler();

        styler.setLegendVisible(false);
        styler.setPlotGridLinesStroke(new BasicStroke(0.001f));
        // This fixed 0.0–1.0 range lasts only until updateXChart receives a series with dates,
        // which clears it so the axis scales to real values.
        styler.setYAxisMin(0.00);
        styler.setYAxisMax(1.00);
        styler.setChartTitleVisible(false);
        styler.setToolTipType(Styler.ToolTipType.yLabels);
        styler.setYAxisDecimalPattern("0.0");
        // Overlapped bars in a category are drawn over one another, not side by side, and a fill
        // of 0.05 gives them 5% of the category width.
        styler.setOverlapped(true);
        double availableSpaceFill = 0.05;
        styler.setAvailableSpaceFill(availableSpaceFill);
        styler.setXAxisLabelRotation(90);
        Calendar cal = getInitChartCalendar();
        // This is a one-element array because the lambda can capture only effectively final
        // locals, yet the group index must grow with each entry. Three units give groups 0, 1 and
        // 2.
        int[] groupid = {0};
        unitToIndicator.entrySet().stream().forEach(entry -> {
            XYDataset dataset = unitToIndicator.get(entry.getKey());
            List<TimeSeries> series = dataset.getXTimeseriesList();
            xyChart.setYAxisGroupTitle(groupid[0], entry.getKey());
            styler.setYAxisGroupPosition(groupid[0], Styler.YAxisPosition.Right);
            // Each series is first seeded with dateTicketNum points built from the initial
            // calendar time. Its key must be an RTPIndicatorInfo or the color cast fails.
            for (TimeSeries timeSeries : series) {
                timeSeries.addAllData(timeSeries.getInitDate(cal.getTime(), dateTicketNum),
                        timeSeries.getRandomData(dateTicketNum));
                CategorySeries categorySeries = xyChart.addSeries(timeSeries.getSeriesName(),
                        timeSeries.getxDate(), timeSeries.getyData());
                categorySeries.setFillColor(((RTPIndicatorInfo) timeSeries.getKey()).getOColor());
                categorySeries.setYAxisGroup(groupid[0]);
                categorySeries.setMarker(SeriesMarkers.NONE);
                // Each call replaces the whole tick label map, so the labels built from the last
                // series added stay in effect.
                xyChart.setCustomXAxisTickLabelsMap(customXAxisTickLabelsMap(categorySeries));
            }
            groupid[0]++;

        });
        // The loop put every group on the right, so moving group 0 gives the first unit the left
        // axis while groups 1 and 2 stay right.
        styler.setYAxisGroupPosition(0, Styler.YAxisPosition.Left);
    }


    /**
     * Maps each Date x value to its "HH:mm:ss" text, so a point at 14:03:07 gets the label
     * "14:03:07". Non-Date values get no label, and an empty series gives an empty map.
     */
    private Map<Object, Object> customXAxisTickLabelsMap(CategorySeries series) {
        Collection<?> xDateTmp = series.getXData();
        List<Date> xData = new ArrayList<>();
        for (Object o : xDateTmp) {
            if (o instanceof java.util.Date) {
                xData.add((Date) o);
            }
        }
        Map<Object, Object> customTickLabelsMap = new HashMap<>(xData.size());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        for (Date d : xData) {
            String label = sdf.format(d);
            customTickLabelsMap.put(d, label);
        }
        return customTickLabelsMap;
    }

    @Override
    public void updateXChart(TimeSeries series) {
        // The chart is re-read from chartPanel on each update. A series name missing from that
        // chart makes the call do nothing.
        xyChart = (CategoryChart) chartPanel.getChart();
        CategorySeries categorySeries = xyChart.getSeriesMap().get(series.getSeriesName());
        if (categorySeries == null) {
            return;
        }

        // This is true only while the axis still has the 1.0 maximum from creation and the update
        // has data. Clearing the maximum sets it to null, so later calls skip this step unless the
        // maximum is set to 1.0 again.
        boolean maxFlag = xyChart.getStyler().getYAxisMax() != null
                && xyChart.getStyler().getYAxisMax().doubleValue() == 1.0
                && series.getxDate().size() != 0;
        if (maxFlag) {
            xyChart.getStyler().setYAxisMax(null);
            xyChart.getStyler().setYAxisMin(null);
        }
        categorySeries.setFillColor(((RTPIndicatorInfo) series.getKey()).getOColor());
        // An empty update only refreshes the color and repaints, so the old bars and labels
        // remain.
        if (series.getxDate().size() != 0) {

            xyChart.updateCategorySeries(series.getSeriesName(), series.getxDate(), series.getyData(), null);
            xyChart.setCustomXAxisTickLabelsMap(customXAxisTickLabelsMap(categorySeries));
            xyChart.getStyler().setXAxisMaxLabelCount(dateTicketNum);
        }
        chartPanel.revalidate();
        chartPanel.repaint();
    }

    @Override
    public void enableSeriesByUnit(String seriesName, boolean visible) {
        xyChart.getSeriesMap().get(seriesName).setEnabled(visible);
        chartPanel.revalidate();
        chartPanel.repaint();
    }

    @Override
    public void updateXChartByIndiSelect(String seriesName, boolean isSelected) {
        Map<String, CategorySeries> seriesMap = xyChart.getSeriesMap();
        CategorySeries selectSeries = seriesMap.get(seriesName);
        int yAxisGroup = selectSeries.getYAxisGroup();
        double yMax = selectSeries.getYMax();
        double yMin = selectSeries.getYMin();
        for (CategorySeries series : seriesMap.values()) {
            if (series.getYAxisGroup() == yAxisGroup) {
                yMax = Math.max(yMax, series.getYMax());
                yMin = Math.min(yMin, series.getYMin());
            }
        }
        // Clamping at zero puts the zero line on the axis: all-positive data starts at 0 and
        // all-negative data ends at 0.
        yMin = Math.min(yMin, 0.00);
        yMax = Math.max(yMax, 0.00);
        xyChart.getSeriesMap().get(seriesName).setEnabled(isSelected);
        xyChart.getStyler().setYAxisMax(yAxisGroup, yMax);
        xyChart.getStyler().setYAxisMin(yAxisGroup, yMin);

    }


    @Override
    public void updateDisplayOfGraph(Color color, boolean isShowGrid) {
        xyChart.getStyler().setPlotGridLinesVisible(isShowGrid);
        xyChart.getStyler().setPlotGridLinesStroke(new BasicStroke(0.2f));
        xyChart.getStyler().setPlotBackgroundColor(color);
        chartPanel.revalidate();
        chartPanel.repaint();
    }

    @Override
    protected void updateXChartLabel(Component component) {
        if (component instanceof RTPMultiResGraphPanel) {
            RTPMultiResGraphPanel rtpMultiResGraphPanel = (RTPMultiResGraphPanel) component;
            rtpMultiResGraphPanel.setChartTitle();

            CategoryChart xyChart = (CategoryChart) rtpMultiResGraphPanel.getChart();
            List<IndicatorResourceMapInfo> multiResIndicator = ((RTPMultiResGraphPanel) component).getMultiResIndicator();
            StringBuilder tmpSeriesKey;
            for (IndicatorResourceMapInfo mapInfo : multiResIndicator) {
                tmpSeriesKey = new StringBuilder("default-");
                tmpSeriesKey.append(mapInfo.getResourceInfo().getResID()).append("-").append(mapInfo.getIndiID());
                String newSeriesName = mapInfo.toString();
                CategorySeries xySeries = xyChart.getSeriesMap().get(tmpSeriesKey.toString());
                xySeries.setLabel(newSeriesName);
            }
        } else {
            RTPGraphPanel rtpGraphPanel = (RTPGraphPanel) component;
            rtpGraphPanel.setChartTitle();

            CategoryChart xyChart = (CategoryChart) rtpGraphPanel.getChart();
            StringBuilder tmpSeriesKey;
            for (RTPIndicatorInfo mapInfo : rtpGraphPanel.getListRTPIndicatorInfo()) {
                tmpSeriesKey = new StringBuilder("default-");
                tmpSeriesKey.append(rtpGraphPanel.getStResource().getResID()).append("-").append(mapInfo.getIndiID());
                String newSeriesName = mapInfo.toString();
                CategorySeries xySeries = xyChart.getSeriesMap().get(tmpSeriesKey.toString());
                xySeries.setLabel(newSeriesName);
            }
        }
    }


}
