/*
 * Draws two indicators from a list on one time-based xChart. The constructor picks an area
 * indicator and a line indicator from profile indexes and assigns their colors. createChart then
 * builds a fresh panel, and buildSeries copies the two indicators' data, plus threshold series for
 * any indicator drawn as a plain line, into the chart's series map under fixed names. initStyle
 * looks those names up to set colors, markers, axes and tick labels, so series must be built after
 * the panel exists and before styling. The chosen indicators, colors and time range are fixed at
 * construction and shared by every later step.
 */
package com.huawei.pms.historydata.view.graph.charts;

import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.common.IndicatorChartPanelUtil;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.PerfMinMaxData;
import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.dataquery.common.HistoryDataTimeUtil;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.knowm.xchart.XYChartBuilder;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;
import org.knowm.xchart.style.XYStyler;
import org.knowm.xchart.style.markers.Circle;
import org.knowm.xchart.style.markers.None;

public class MultipleIndicatorChartPanel extends IndicatorChartPanel {
    // history graph data model
    protected List<IndicatorDataValue> indiData;

    /**
     * the chartPanel drew by xChart
     */
    protected ResourceDataXYChartPanel chartPanel;

    /**
     * first indicator data color
     */
    protected Color firstIndiColor;

    /**
     * second indicator data color
     */
    protected Color secIndiColor;

    /**
     * the second area indicator choiced by end users
     */
    private IndicatorDataValue areaIndi;

    /**
     * the first line indicator choiced by end users
     */
    private IndicatorDataValue lineIndi;

    /**
     * Query time range: it picks the x-axis date pattern and is passed to every series fetch; a
     * null range yields a null date pattern.
     */
    private DataQueryTimeRage timeRange;

    /**
     * the construction of MultipleIndicatorChartPanel,get model an time range input and create chart panel
     *
     * @param data history graph data model
     * @param timeRange time range of query
     */
    public MultipleIndicatorChartPanel(List<IndicatorDataValue> data, DataQueryTimeRage timeRange) {
        this.timeRange = timeRange;
        indiData = data;
        convertToKMG();
        // A profile index of -1 means unset, and then the area indicator defaults to entry 0 and
        // the line indicator to entry 1, so the list needs at least two entries in that case; a
        // configured index outside the list makes get throw IndexOutOfBoundsException.
        if (-1 != ProfileSettings.getInstance().getAreaIndicatorIndex()) {
            areaIndi = indiData.get(ProfileSettings.getInstance().getAreaIndicatorIndex());
        } else {
            areaIndi = indiData.get(0);
        }

        if (-1 != ProfileSettings.getInstance().getLineIndicatorIndex()) {
            lineIndi = indiData.get(ProfileSettings.getInstance().getLineIndicatorIndex());
        } else {
            lineIndi = indiData.get(1);
        }

        // The line is drawn in firstIndiColor and the area in secIndiColor; when the area index is
        // unset or 0 the profile's first color goes to the area and its second to the line, and
        // for any other area index they swap, e.g. area index 2 gives the line the first color and
        // the area the second.
        if (-1 != ProfileSettings.getInstance().getAreaIndicatorIndex()) {
            if (0 == ProfileSettings.getInstance().getAreaIndicatorIndex()) {
                secIndiColor = ProfileSettings.getInstance().getFirstIndicatorColor();
                firstIndiColor = ProfileSettings.getInstance().getSecondIndicatorColor();
            } else {
                firstIndiColor = ProfileSettings.getInstance().getFirstIndicatorColor();
                secIndiColor = ProfileSettings.getInstance().getSecondIndicatorColor();
            }
        } else {
            secIndiColor = ProfileSettings.getInstance().getFirstIndicatorColor();
            firstIndiColor = ProfileSettings.getInstance().getSecondIndicatorColor();
        }
    }

    /**
     * Create xChart based on builded series data
     */
    @Override
    protected void createChart() {
        // Each call makes a new chart and panel titled after the line indicator; buildSeries must
        // follow because it writes into this panel's series map, and initStyle must follow that
        // because it looks series up by name.
        XYChartBuilder chartBuilder = new XYChartBuilder().title(getGraphTitle(lineIndi));
        EnhancedXYChart enhancedXYChart = new EnhancedXYChart(chartBuilder);
        chartPanel = new ResourceDataXYChartPanel(enhancedXYChart);
        buildSeries();
        initStyle();
    }

    /**
     * Plot the common style of xChart include chart background color,grid lines color,tick scale.
     */
    protected void initStyle() {
        chartPanel.getChart().getStyler().setChartBackgroundColor(Color.WHITE);
        chartPanel.getChart().getStyler().setPlotGridLinesColor(Color.GRAY);
        // The line and area styles fetch the series buildSeries stored, so if either series is
        // absent here the setters throw NullPointerException.
        initLineStyle();
        initAreaStyle();
        initXAxisStyle();
        initYaxisStyle();
        // Tick labels are set after the axis bounds and use the largest y over all series.
        setYAxisTickLabelsMap();
        int markerSize = 3;
        chartPanel.getChart().getStyler().setMarkerSize(markerSize);

        chartPanel.getChart().getStyler().setLegendPosition(Styler.LegendPosition.OutsideS);
        chartPanel.getChart().getStyler().setDefaultSeriesRenderStyle(XYSeries.XYSeriesRenderStyle.Line);

    }
    /**
     * Set the custom Y-Axis tick labels.
     */

    private void setYAxisTickLabelsMap () {
        Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();
        // Min starts at the largest double and max at its negative so the first series replaces
        // both; with no series maxY stays negative and no custom labels are set.
        double minY = Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        for (XYSeries series : seriesMap.values()) {
            minY = Math.min(minY, series.getYMin());
            maxY = Math.max(maxY, series.getYMax());
        }
        // The unit and KMG support are taken from the line indicator only.
        String strUnit = lineIndi.getIndicatorInfo().getIndiUnit();
        boolean isKMGSupported = PerfIndicatorUnitHandler.getInstance().isIndicatorUnitSupportKMG(strUnit);
        boolean isUnitDisplaySelected = PMSUtil.
                isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());
        // Custom labels need a KMG-capable unit, a unit-conversion setting that allows showing
        // units, and some positive value; e.g. data whose maximum is 0 keeps the default labels.
        if (isKMGSupported && (maxY > 0) && isUnitDisplaySelected) {
            chartPanel.getChart().setCustomYAxisTickLabelsMap(PerfIndicatorUnitHandler.getInstance().
                    createScaleWithKMG(maxY, strUnit), 0);
        }
    }

    /**
     * Plot the line style of xChart include line color,marker,line thickness,
     * if support display indicator's threshold ,plot the line style of indicator's threshold.
     */
    protected void initLineStyle() {
        Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();
        // Found under the line indicator's time-series text, the same key buildSeries stored it
        // under.
        XYSeries lineSeries = seriesMap.get(getTimeSeriesText(lineIndi));
        lineSeries.setLineColor(firstIndiColor);
        lineSeries.setMarker(new Circle());

        // set threshold for Line
        if (ProfileSettings.getInstance().isShowThreshold() && 0 != lineIndi.getThresholdInfo().length) {
            lineSeries.setLineStyle(new BasicStroke(3f));
            XYSeries lineUpperSeries = seriesMap.get("MAX_LINE_THRESHOLD");
            if (null != lineUpperSeries) {
                lineUpperSeries.setMarker(new Circle());
                lineUpperSeries.setLineColor(firstIndiColor);
            }
            XYSeries lineLowerSeries = seriesMap.get("MIN_LINE_THRESHOLD");
            if (null != lineLowerSeries) {
                lineLowerSeries.setMarker(new Circle());
                lineLowerSeries.setLineColor(firstIndiColor);
            }
        }
    }

    /**
     * Plot the area or line style of xChart include fill color,marker,line thickness,
     * if support display indicator's threshold ,plot the area or line style of indicator's threshold.
     */
    protected void initAreaStyle() {
        Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();

        // Only an explicitly configured area index gives a filled area without markers; when
        // unset, the default area indicator (entry 0) is drawn as a plain line with its own
        // thresholds, like the line indicator but 2 thick.
        if (isHasArea()) {
            XYSeries areaSeries = seriesMap.get(getTimeSeriesText(areaIndi));
            areaSeries.setXYSeriesRenderStyle(XYSeries.XYSeriesRenderStyle.Area);
            areaSeries.setFillColor(secIndiColor);
            areaSeries.setMarker(new None());
        } else {
            XYSeries lineSeries = seriesMap.get(getTimeSeriesText(areaIndi));
            lineSeries.setLineColor(secIndiColor);
            lineSeries.setMarker(new None());

            // set threshold for Line
            if (ProfileSettings.getInstance().isShowThreshold() && 0 != areaIndi.getThresholdInfo().length) {
                lineSeries.setLineStyle(new BasicStroke(2f));
                XYSeries lineUpperSeries = seriesMap.get("MAX_AREA_THRESHOLD");
                if (null != lineUpperSeries) {
                    lineUpperSeries.setLineStyle(new BasicStroke(2f));
                    lineUpperSeries.setMarker(new Circle());
                    lineUpperSeries.setLineColor(secIndiColor);
                }
                XYSeries lineLowerSeries = seriesMap.get("MIN_AREA_THRESHOLD");
                if (null != lineLowerSeries) {
                    lineLowerSeries.setLineStyle(new BasicStroke(2f));
                    lineLowerSeries.setMarker(new Circle());
                    lineLowerSeries.setLineColor(secIndiColor);
                }
            }
        }
    }

    /**
     * Plot the style of x axis include tick label font,x axis alignment,x axis scale date format,
     * x Axis maximizing and minimizing.
     */
    protected void initXAxisStyle() {
        // set XAxis style
        chartPanel.getChart().getStyler().setXAxisLabelAlignment(Styler.TextAlignment.Centre);
        int fontSize = 15;

        // A locale whose country contains "CN" gets one font family and every other locale
        // another, both at size 15.
        if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
            chartPanel.getChart().getStyler()
            .setAxisTickLabelsFont(
                    new Font("microsoft yahei", Font.PLAIN, fontSize));
        } else {
            chartPanel.getChart().getStyler()
            .setAxisTickLabelsFont(
                    new Font("HuaweiSans", Font.PLAIN, fontSize));
        }

        // calculate the date format based on history query time range
        String dateFormat =
                getDateFormatBasedOnStartEndTime();
        // A null time range gives a null pattern here.
        chartPanel.getChart().getStyler().setDatePattern(dateFormat);

        Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();
        double minX = Double.MAX_VALUE;
        double maxX = Double.MIN_VALUE;
        // The x range spans the earliest and latest points over all series so both indicators fit.
        for (XYSeries series : seriesMap.values()) {
            minX = Math.min(minX, series.getXMin());
            maxX = Math.max(maxX, series.getXMax());
        }
        chartPanel.getChart().getStyler().setXAxisMin(minX);
        chartPanel.getChart().getStyler().setXAxisMax(maxX);
    }

    /**
     * Plot the style of y axis include unit,maximizing and minimizing.
     */
    protected void initYaxisStyle() {
        // The Y axis title comes from the line indicator.
        String strUnit = lineIndi.getIndicatorInfo().getIndiUnit();

        chartPanel.getChart().setYAxisTitle(strUnit);
        XYStyler styler = chartPanel.getChart().getStyler();
        if (null != lineIndi.getCurMax()) {
            styler.setYAxisMax(lineIndi.getCurMax().getDoubleValue());
        }

        Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();
        double minY = Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        // The y range spans every series, not just the line indicator.
        for (XYSeries series : seriesMap.values()) {
            minY = Math.min(minY, series.getYMin());
            maxY = Math.max(maxY, series.getYMax());
        }
        chartPanel.getChart().getStyler().setYAxisMin(minY);
        chartPanel.getChart().getStyler().setYAxisMax(maxY);

        // make the default min y axis for each indicator
        double offset = 1.0;
        // With a dynamic y axis and a unit that allows negatives, a range starting at or above
        // zero gets its maximum raised by 1, e.g. 0..50 becomes 0..51; when either condition fails
        // the minimum is pinned to 0.
        if (ProfileSettings.getInstance().getDisplaySettings().isDynamicYAxis() &&
                IndicatorChartPanelUtil.isSupportDisplayedNegativeValues(strUnit)) {
            if (chartPanel.getChart().getStyler().getYAxisMax() < 0) {
                styler.setYAxisMin(chartPanel.getChart().getStyler().getYAxisMax() - offset);
            }
            if (chartPanel.getChart().getStyler().getYAxisMin() >= 0) {
                styler.setYAxisMax(chartPanel.getChart().getStyler().getYAxisMax() + offset);
            }
        } else {
            styler.setYAxisMin(0.0);
        }

        double yaxMax = 104;
        double offsetY = 10;
        // With a fixed y axis, percent units show 0 to 104 and units allowing negatives get 10 of
        // padding on each side, e.g. -20..80 becomes -30..90; both override the bounds set above.
        if (ProfileSettings.getInstance().getDisplaySettings() != null) {
            if (!ProfileSettings.getInstance().getDisplaySettings().isDynamicYAxis()) {
                if ("%".equals(strUnit)) {
                    chartPanel.getChart().getStyler().setYAxisMin(0.0);
                    chartPanel.getChart().getStyler().setYAxisMax(yaxMax);
                } else if (IndicatorChartPanelUtil.isSupportDisplayedNegativeValues(strUnit)) {
                    chartPanel.getChart().getStyler().setYAxisMin(minY - offsetY);
                    chartPanel.getChart().getStyler().setYAxisMax(maxY + offsetY);
                }
            }
        }
        // Runs last so it sees the final bounds.
        IndicatorChartPanelUtil.handlerYaxisMaxEqualsMin(styler, chartPanel);
    }

    /**
     * Get the date format based on query start/end time.
     *
     * @return the latest display format
     */
    protected String getDateFormatBasedOnStartEndTime() {
        if (null != timeRange) {
            Calendar startTime = timeRange.getStartTime();
            Calendar endTime = timeRange.getEndTime();
            int days = HistoryDataTimeUtil.getDaysBetween(startTime, endTime);
            // The day span picks the pattern: 0–1 days shows time only, 2–15 days month-day and
            // time, 16–62 days day and month name, and anything longer or negative month and year;
            // e.g. 10 days gives "MM-dd HH:mm ".
            if (days >= 0 && days <= 1) {
                return "HH:mm";
            }
            if (days >= 2 && days <= 15) {
                return "MM-dd HH:mm ";
            }
            if (days > 15 && days <= 62) {
                return "dd MMM";
            }
            return "MMM yyyy";
        }
        return null;
    }

    public ResourceDataXYChartPanel getChartPanel() {
        // Builds a new chart on every call, so series and styling follow the current profile; the
        // returned panel replaces the stored one.
        createChart();
        return chartPanel;
    }

    /**
     * build all the series data for different type of xChart information
     */
    @Override
    protected void buildSeries() {
        // Walks from the last indicator to the first. Only the area indicator and the line
        // indicator are stored; any other indicator is skipped.
        for (int i = indiData.size() - 1; i >= 0; i--) {
            IndicatorDataValue indi = indiData.get(i);
            // The area indicator is matched by indicator ID and tested first, so an entry sharing
            // the area's ID is never treated as the line; the line is matched by reference to the
            // chosen list entry, and every other entry adds nothing.
            boolean isArea = (indi.getIndicatorInfo().getIndiID() == areaIndi.getIndicatorInfo().getIndiID());
            // 判断指标是否有阈值配置，配置阈值的数量
            int thresholdSize = indi.getThresholdInfo().length;
            Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();

            if (isArea) {
                if (isHasArea()) {
                    // A filled area gets no threshold series; only indicators drawn as lines get
                    // theirs.
                    XYSeries series = doFetchSeries(indi, timeRange, false, true);
                    addSeriesToSeriesMap(seriesMap, series, getTimeSeriesText(areaIndi));
                } else {
                    XYSeries series = doFetchSeries(indi, timeRange, false, false);
                    addSeriesToSeriesMap(seriesMap, series, getTimeSeriesText(areaIndi));
                    // A null list means no thresholds; element 0 is stored as the upper threshold
                    // and element 1, if present, as the lower one, under the names the style
                    // methods look up.
                    List<XYSeries> thresholdSeriesList = fetchThresholdData(indi, thresholdSize, timeRange);
                    if (thresholdSeriesList != null) {
                        addSeriesToSeriesMap(seriesMap, thresholdSeriesList.get(0), "MAX_AREA_THRESHOLD");
                        if (thresholdSeriesList.size() > 1) {
                            addSeriesToSeriesMap(seriesMap, thresholdSeriesList.get(1), "MIN_AREA_THRESHOLD");
                        }
                    }
                }
            } else if (indi == lineIndi) {
                XYSeries series = doFetchSeries(indi, timeRange, false, false);
                addSeriesToSeriesMap(seriesMap, series, getTimeSeriesText(lineIndi));
                List<XYSeries> thresholdSeriesList = fetchThresholdData(indi, thresholdSize, timeRange);
                if (thresholdSeriesList != null) {
                    addSeriesToSeriesMap(seriesMap, thresholdSeriesList.get(0), "MAX_LINE_THRESHOLD");
                    if (thresholdSeriesList.size() > 1) {
                        addSeriesToSeriesMap(seriesMap, thresholdSeriesList.get(1), "MIN_LINE_THRESHOLD");
                    }
                }

            }

        }

    }

    /**
     * Add one series data to the sesries data map.
     *
     * @param seriesMap seriesMap
     * @param series the series want to add to seriesmap
     * @param name the name of series in seriesmap
     */
    private void addSeriesToSeriesMap(Map<String, XYSeries> seriesMap, XYSeries series, String name) {
        // Rebuilds the series under the given name with date x-values and no error bars; put
        // replaces any series already stored under that name, keeping one entry per name.
        XYSeries newSeries = new XYSeries(name, series.getXData(), series.getYData(),
                null, Series.DataType.Date);
        seriesMap.put(name, newSeries);

    }

    /**
     * Convert the indicator values according KMG input displayed units.
     */
    @Override
    final protected void convertToKMG() {
        // A null list or fewer than two indicators leaves every value untouched.
        if (null == indiData || indiData.size() <= 1) {
            return;
        }
        boolean isUnitDisplaySelected = PMSUtil.
                isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());
        for (IndicatorDataValue eachIndi : indiData) {
            // KMG support and unit are read from the first indicator on every pass, so when that
            // indicator or the profile rules KMG out the loop stops on its first pass.
            boolean isKMG = HistoryDataCommonUtil.isIndicatorSupportKMG(
                indiData.get(0).getIndicatorInfo());

                    if (isKMG && isUnitDisplaySelected) {
                PerfMinMaxData minMax = eachIndi.getMinMax();
                PerformanceValue maxValue = minMax.getMaxValue();
                if (null != maxValue && null != maxValue.getRealDoubleValue()) {

                    HistoryDataCommonUtil.getValueBasedOnUnit(
                        maxValue.toString(), indiData.get(0).getIndicatorInfo().getIndiUnit());
                }

                PerformanceValue minValue = minMax.getMinValue();
                if (null != minValue && null != minValue.getRealDoubleValue()) {
                    HistoryDataCommonUtil.getValueBasedOnUnit(
                        minValue.toString(), indiData.get(0).getIndicatorInfo().getIndiUnit());

                }

                PerformanceValue avgValue = minMax.getAvgValue();
                if (null != avgValue && null != avgValue.getRealDoubleValue()) {
                    HistoryDataCommonUtil.getValueBasedOnUnit(
                        avgValue.toString(), indiData.get(0).getIndicatorInfo().getIndiUnit());

                }
                PerformanceValue latestValue = minMax.getLatestValue();
                if (null != latestValue && null != latestValue.getRealDoubleValue()) {
                    HistoryDataCommonUtil.getValueBasedOnUnit(
                        latestValue.toString(), indiData.get(0).getIndicatorInfo().getIndiUnit());
                }
            } else {
                break;
            }
        }
    }

    private boolean isHasArea() {
        // True only when the profile sets an area index; index 0 counts as set.
        if (ProfileSettings.getInstance().getAreaIndicatorIndex() != -1) {
            return true;
        }
        return false;

    }
}
