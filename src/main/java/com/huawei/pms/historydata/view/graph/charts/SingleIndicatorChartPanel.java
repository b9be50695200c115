/*
 * Builds a single-indicator line chart. The constructor scales the indicator's min/max for KMG
 * display when enabled, then createChart creates the XY chart, fills its series map with the value
 * series and any threshold series, installs KMG tick labels, and styles fonts, markers and axes.
 * The value series is stored under its time-series text, and later styling looks it up by that
 * same key, so the two must agree. Axis ranges are first derived from the stored series and then
 * overridden in turn by dynamic-axis, percentage, negative-value and data-type rules, with the
 * last writer winning.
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
import com.huawei.pmsutility.common.constants.IndicatorConstants;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.dataquery.common.HistoryDataTimeUtil;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.knowm.xchart.XYChartBuilder;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.internal.series.Series;
import org.knowm.xchart.style.Styler;
import org.knowm.xchart.style.XYStyler;
import org.knowm.xchart.style.markers.Circle;
import org.knowm.xchart.style.markers.SeriesMarkers;

/*
 * Chart Panel for creating chart for single indicator
 */
public class SingleIndicatorChartPanel extends IndicatorChartPanel {
    /**
     * Applied last, in initStyle, so it replaces the size 3 set earlier by initSeriesStyle.
     */
    private static final int MARKER_SIZE = 4;

    /**
     * Its values, thresholds, min/max and unit drive every step; its min/max may be converted in
     * place by convertToKMG.
     */
    protected IndicatorDataValue indiData;
    protected DataQueryTimeRage timeRange;
    /**
     * Created in createChart and null before that.
     */
    protected ResourceDataXYChartPanel chartPanel;

    public SingleIndicatorChartPanel(IndicatorDataValue indiData, DataQueryTimeRage timeRange) {
        this.indiData = indiData;
        this.timeRange = timeRange;
        // Conversion runs before createChart, so the min/max read during axis setup is already
        // converted.
        this.convertToKMG();
        createChart();
    }

    @Override
    protected final void createChart() {
        XYChartBuilder lineChartBuilder = new XYChartBuilder().title(getGraphTitle(indiData))
                .yAxisTitle(indiData.getIndicatorInfo().getIndiUnit());
        EnhancedXYChart lineChart = new EnhancedXYChart(lineChartBuilder);
        chartPanel = new ResourceDataXYChartPanel(lineChart);

        // Series must be in the map before styling, because initStyle computes the axis ranges
        // from them.
        buildSeries();
        setYAxisTickLabelsMapForKMG(lineChart);
        initStyle();
    }

    @Override
    protected void buildSeries() {
        List<XYSeries> seriesList = new ArrayList<>();
        // Only the series named "0" is treated as the value series below; the rest are threshold
        // series.
        seriesList.add(doFetchSeries(indiData, timeRange, true, false));

        int thresholdSize = indiData.getThresholdInfo().length;
        List<XYSeries> thresholdSeries = fetchThresholdData(indiData, thresholdSize, timeRange);

        // A null or empty threshold list adds nothing.
        if (thresholdSeries != null && thresholdSeries.size() > 0) {
            seriesList.addAll(fetchThresholdData(indiData, thresholdSize, timeRange));
        }

        Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();
        for (XYSeries series : seriesList) {
            // Colour and marker set here stay on threshold series; the value series is replaced by
            // a new object just below and gets its look from initSeriesStyle instead.
            series.setLineColor(Color.BLACK);
            series.setMarker(SeriesMarkers.CIRCLE);
            String seriesName;
            if ("0".equals(series.getName())) {
                // The key and name become the time-series text, which initSeriesStyle uses to find
                // this series again.
                seriesName = getTimeSeriesText(indiData);
                series = new XYSeries(seriesName, series.getXData(), series.getYData(), null, Series.DataType.Date);
            } else {
                // Threshold series are keyed by the current series count and hidden from the
                // legend.
                seriesName = Integer.toString(getSeriesCount());
                series.setShowInLegend(false);
            }
            seriesMap.put(seriesName, series);
        }
    }

    protected void initStyle() {
        initSeriesStyle();
        initxyAxisStyle();
        XYStyler styler = chartPanel.getChart().getStyler();
        int size = 12;
        // A locale country containing "CN" picks one font; any other locale uses the other, both
        // at size 12.
        if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
            styler.setChartTitleFont(new Font("microsoft yahei", Font.PLAIN, size));
        } else {
            styler.setChartTitleFont(new Font("HuaweiSans", Font.PLAIN, size));
        }
        styler.setLegendPosition(Styler.LegendPosition.OutsideS);
        styler.setChartBackgroundColor(Color.WHITE);
        styler.setMarkerSize(MARKER_SIZE);
    }

    // KMG
    private void setYAxisTickLabelsMapForKMG(EnhancedXYChart lineChart) {
        // Tick labels are replaced only when the indicator supports KMG, unit display is on, and a
        // min/max with a max value exists; the scale is then built from the current maximum and
        // applied to y axis 0.
        boolean isKMGSupported = HistoryDataCommonUtil.isIndicatorSupportKMG(indiData.getIndicatorInfo());
        boolean isUnitDisplaySelected = PMSUtil
                .isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());
        PerfMinMaxData minMax = indiData.getMinMax();
        boolean minMaxNoNull = minMax != null && minMax.getMaxValue() != null;
        if (isKMGSupported && minMaxNoNull && isUnitDisplaySelected) {
            PerformanceValue curMax = indiData.getCurMax();
            if (curMax != null && curMax.getDoubleValue() != null) {
                lineChart.setCustomYAxisTickLabelsMap(PerfIndicatorUnitHandler.getInstance()
                        .createScaleWithKMG(curMax.getDoubleValue(), indiData.getIndicatorInfo().getIndiUnit()), 0);
            }
        }
    }

    private void initxyAxisStyle() {
        XYStyler styler = chartPanel.getChart().getStyler();
        int size = 12;
        if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
            styler.setAxisTitleFont(new Font("microsoft yahei", Font.PLAIN, size));
            styler.setAxisTickLabelsFont(new Font("microsoft yahei", Font.PLAIN, size));
        } else {
            styler.setAxisTitleFont(new Font("HuaweiSans", Font.PLAIN, size));
            styler.setAxisTickLabelsFont(new Font("HuaweiSans", Font.PLAIN, size));
        }
        styler.setAxisTicksLineVisible(false);
        styler.setAxisTicksMarksVisible(true);

        initAxisStyleX(styler);
        initAxisStyleY(styler);
    }

    private void initAxisStyleX(XYStyler styler) {
        styler.setDatePattern(getDateFormatBasedOnStartEndTime());
        styler.setXAxisLabelAlignment(Styler.TextAlignment.Centre);
        styler.setXAxisLabelAlignmentVertical(Styler.TextAlignment.Centre);

        styler.setPlotGridLinesColor(Color.GRAY);
        styler.setPlotGridLinesVisible(true);

        Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();
        // Bounds narrow to the smallest start and the largest end across all stored series,
        // thresholds included.
        double minX = Double.MAX_VALUE;
        double maxX = Double.MIN_VALUE;
        for (XYSeries series : seriesMap.values()) {
            minX = Math.min(minX, series.getXMin());
            maxX = Math.max(maxX, series.getXMax());
        }
        styler.setXAxisMin(minX);
        styler.setXAxisMax(maxX);
    }

    private void initAxisStyleY(XYStyler styler) {
        // 设置轴最小/最大值
        if (indiData.getCurMax() == null) {
            styler.setYAxisMax(70.0);
        } else {
            styler.setYAxisMax(indiData.getCurMax().getDoubleValue());
        }
        if (indiData.getCurMin() == null) {
            styler.setYAxisMin(0.0);
        } else {
            styler.setYAxisMin(indiData.getCurMin().getDoubleValue());
        }

        Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();
        double minY = Double.MAX_VALUE;
        // Starting at the two extremes lets the first series set both bounds.
        double maxY = -Double.MAX_VALUE;

        // find the min y value and max y value from all series
        for (XYSeries series : seriesMap.values()) {
            minY = Math.min(minY, series.getYMin());
            maxY = Math.max(maxY, series.getYMax());
        }

        styler.setYAxisMin(minY);
        styler.setYAxisMax(maxY);

        // handler y axis
        IDispalySettings displaySettings = ProfileSettings.getInstance().getDisplaySettings();
        String strUnit = indiData.getIndicatorInfo().getIndiUnit();
        // Dynamic handling runs first, then non-dynamic handling, and each may overwrite bounds
        // set earlier.
        handlerIsDynamicAxisY(styler, displaySettings, strUnit);
        handlderNdynamicAxisY(styler, displaySettings, strUnit, minY, maxY);

        // Data type 12 fixes the axis to start at 0 and end at the expanded max value, or at 1.0
        // when there is no max or it is 0; this overrides both handlers above.
        if (indiData.getIndicatorInfo().getDataType() == 12) {
            double max = 1.0;
            if (indiData.getMinMax() != null && indiData.getMinMax().getMaxValue() != null) {
                max = indiData.getMinMax().getMaxValue().getDoubleValue() * IndicatorConstants.MAX_EXPANSION_FACTOR;
                if (max == 0) {
                    max = 1.0;
                }
            }
            styler.setYAxisMin(0.0);
            styler.setYAxisMax(max);
        }

        // Handle the case where yaxis max equal min
        IndicatorChartPanelUtil.handlerYaxisMaxEqualsMin(styler, chartPanel);
    }

    /**
     * With a dynamic axis and a unit that allows negatives, pads by 10: a range 20..50 has min >=
     * 0, so max becomes 60, and an all-negative range gets its min set to max minus 10. In every
     * other case, including null settings, the minimum is forced to 0.
     */
    private void handlerIsDynamicAxisY(XYStyler styler, IDispalySettings displaySettings, String strUnit) {
        if (displaySettings != null && displaySettings.isDynamicYAxis()
                && IndicatorChartPanelUtil.isSupportDisplayedNegativeValues(strUnit)) {
            double offSet = 10.0;
            if (chartPanel.getChart().getStyler()
                    .getYAxisMax() < 0.0) {
                styler.setYAxisMin(
                        chartPanel.getChart().getStyler().getYAxisMax() - offSet);
            }
            if (chartPanel.getChart().getStyler()
                    .getYAxisMin() >= 0.0) {
                styler.setYAxisMax(
                        chartPanel.getChart().getStyler().getYAxisMax() + offSet);
            }
        } else {
            styler.setYAxisMin(0.0);
        }
    }

    /**
     * Applies only when settings exist and the axis is not dynamic: a "%" unit gets 0..104, and a
     * unit allowing negatives gets the series range padded by 10, so -3..40 becomes -13..50; if
     * both match, the padding wins because it runs second.
     */
    private void handlderNdynamicAxisY(XYStyler styler, IDispalySettings displaySettings, String strUnit, double minY,
                                       double maxY) {
        double axisMaxnewY = 104.0;
        if (displaySettings != null && !displaySettings.isDynamicYAxis()) {
            if ("%".equals(strUnit)) {
                styler.setYAxisMin(0.0);
                styler.setYAxisMax(axisMaxnewY);
            }
            if (IndicatorChartPanelUtil.isSupportDisplayedNegativeValues(strUnit)) {
                double offsetY = 10.0;
                styler.setYAxisMin(minY - offsetY);
                styler.setYAxisMax(maxY + offsetY);
            }
        }
    }

    protected void initSeriesStyle() {
        Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();
        // Found by the key buildSeries gave the value series; that entry must be present.
        XYSeries performanceValueSeries = seriesMap.get(getTimeSeriesText(indiData));
        performanceValueSeries.setLineColor(ProfileSettings.getInstance().getFirstIndicatorColor());
        // With thresholds shown and more than one series, the value line is drawn 3 wide and any
        // entries under "0" and "1" get 1-wide lines in the same colour; otherwise the value line
        // is 2 wide.
        if (ProfileSettings.getInstance().isShowThreshold() && seriesMap.size() > 1) {
            performanceValueSeries.setMarker(new Circle());
            performanceValueSeries.setLineStyle(new BasicStroke(3.0f));

            XYSeries upperThresholdSeries = seriesMap.get("0");
            if (null != upperThresholdSeries) {
                upperThresholdSeries.setLineStyle(new BasicStroke(1.0f));
                upperThresholdSeries.setMarker(new Circle());
                upperThresholdSeries.setLineColor(ProfileSettings.getInstance().getFirstIndicatorColor());
            }
            XYSeries lowerThresholdSeries = seriesMap.get("1");
            if (null != lowerThresholdSeries) {
                lowerThresholdSeries.setLineStyle(new BasicStroke(1.0f));
                lowerThresholdSeries.setMarker(new Circle());
                lowerThresholdSeries.setLineColor(ProfileSettings.getInstance().getFirstIndicatorColor());
            }
        } else {
            performanceValueSeries.setMarker(new Circle());
            performanceValueSeries.setLineStyle(new BasicStroke(2.0f));

        }
        // Overwritten later by MARKER_SIZE in initStyle.
        chartPanel.getChart().getStyler().setMarkerSize(3);
    }

    /**
     * Picks a date pattern from the day span: 0 or 1 day gives "HH:mm", 10 gives "MM-dd HH:mm ",
     * and 30 gives "dd MMM". Negative spans and spans over 62 fall to "MMM yyyy", and a null range
     * returns null.
     */
    protected String getDateFormatBasedOnStartEndTime() {

        if (null != timeRange) {
            Calendar startTime = timeRange.getStartTime();
            Calendar endTime = timeRange.getEndTime();
            int days = HistoryDataTimeUtil.getDaysBetween(startTime, endTime);
            if (days >= 0 && days <= 1) {
                return "HH:mm";
            } else if (days >= 2 && days <= 15) {
                return "MM-dd HH:mm ";
            } else if (days > 15 && days <= 62) {
                return "dd MMM";
            } else {
                return "MMM yyyy";
            }
        }
        return null;
    }

    // KMG
    @Override
    protected final void convertToKMG() {
        // Converts the min/max object in place using the indicator unit, under the same three
        // conditions that setYAxisTickLabelsMapForKMG checks.
        boolean isKMGSupported = HistoryDataCommonUtil.isIndicatorSupportKMG(indiData.getIndicatorInfo());
        boolean isUnitDisplaySelected = PMSUtil
                .isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());
        if (isKMGSupported && null != indiData.getMinMax() && null != indiData.getMinMax().getMaxValue()
                && isUnitDisplaySelected) {
            indiData.getMinMax().convertToKMG(indiData.getIndicatorInfo().getIndiUnit());
        }
    }

    public ResourceDataXYChartPanel getChartPanel() {
        return chartPanel;
    }
}
