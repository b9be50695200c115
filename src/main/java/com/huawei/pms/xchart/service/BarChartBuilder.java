/*
 * Builds XChart bar charts from time-series datasets: chained setters store settings in
 * package-visible fields, and a build method reads them. build draws one dataset on a single y
 * axis, styles it and picks y-axis bounds. It then hands off to the base class for axis titles,
 * time bounds and unit formatters. createMultiYBarChart instead draws each entry of a unit-keyed
 * dataset map on its own y-axis group. Both leave only the first ten series that carry data
 * enabled. The setters must run before the build method they feed, because each build method
 * throws a NullPointerException when its dataset field is null.
 */
package com.huawei.pms.xchart.service;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.Color;
import java.awt.Font;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.knowm.xchart.CategoryChart;
import org.knowm.xchart.CategoryChartBuilder;
import org.knowm.xchart.CategorySeries;
import org.knowm.xchart.style.CategoryStyler;
import org.knowm.xchart.style.Styler;

/**
 *
 * Bar chart Builder
 *
 *
 */
public class BarChartBuilder extends BaseChartBuilder {
    private static final Logger LOGGER = OssLogFactory.getLog(BarChartBuilder.class);

    /**
     * Rotation in degrees applied to x-axis labels, so time labels stand upright.
     */
    private static final int VERTICAL = 90;

    /**
     * The fixed y-axis bounds (-104, 0 and 104) are used only when the display settings turn the
     * dynamic y axis off.
     */
    private static final double UPPER_BOUNDARY_104 = 104;

    private static final double LOWER_BOUNDARY_104 = -104;

    private static final double LOWER_BOUNDARY_0 = 0;

    String title;

    int width;

    int height;

    /**
     * Per-unit colour lists keyed like datasetMap; read only by createMultiYBarChart, and only
     * when isFromWebClient is set.
     */
    Map<String, List<Color>> seriesColors;

    /**
     * Optional time window; each null end leaves that x-axis bound unset and no date pattern is
     * derived from a window with a null end.
     */
    Calendar startTime;

    Calendar endTime;

    /**
     * Single dataset drawn by build.
     */
    XYDataset dataSet;

    /**
     * Unit-keyed datasets drawn by createMultiYBarChart; each entry becomes one y-axis group in
     * map iteration order, so the first key gets the left axis.
     */
    Map<String, XYDataset> datasetMap;

    String axisTickLabelsFontType;

    /**
     * When true, a fixed y axis spans 0 to 104 whatever negativeValuePresent says.
     */
    boolean onlyPercentageData;

    /**
     * With onlyPercentageData false and a fixed y axis, lowers the floor from 0 to -104.
     */
    boolean negativeValuePresent;

    boolean isGroupPerformanceGraph;

    /**
     * In createMultiYBarChart, turns on the legend, the per-unit colours and an extra pass that
     * picks the first ten series with data.
     */
    boolean isFromWebClient;

    public BarChartBuilder title(String title) {
        this.title = title;
        return this;
    }

    public BarChartBuilder bound(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public BarChartBuilder timeRange(Calendar startTime, Calendar endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        return this;
    }

    public BarChartBuilder seriesColors(Map<String, List<Color>> seriesColors) {
        LOGGER.info("seriesColors", seriesColors);
        this.seriesColors = seriesColors;
        return this;
    }

    public BarChartBuilder axisTickLabelsFontType(String axisTickLabelsFontType) {
        this.axisTickLabelsFontType = axisTickLabelsFontType;
        return this;
    }

    public BarChartBuilder dataSet(Map<String, XYDataset> datasetMap) {
        this.datasetMap = datasetMap;
        return this;
    }

    public BarChartBuilder dataSet(XYDataset dataSet) {
        this.dataSet = dataSet;
        return this;
    }

    public BarChartBuilder onlyPercentageData(boolean onlyPercentageData) {
        this.onlyPercentageData = onlyPercentageData;
        return this;
    }

    public BarChartBuilder negativeValuePresent(boolean negativeValuePresent) {
        LOGGER.info("negativeValuePresent", negativeValuePresent);
        this.negativeValuePresent = negativeValuePresent;
        return this;
    }

    public BarChartBuilder isGroupPerformanceGraph(boolean isGroupPerformanceGraph) {
        this.isGroupPerformanceGraph = isGroupPerformanceGraph;
        return this;
    }

    public BarChartBuilder isFromWebClient(boolean isFromWebClient) {
        this.isFromWebClient = isFromWebClient;
        return this;
    }

    @SuppressWarnings("unchecked")
    public CategoryChart build() {
        // The x-axis title passed here is replaced by "Time" in initBarChartStyle.
        CategoryChart barChart = new CategoryChartBuilder().width(width).height(height).xAxisTitle(title).build();
        // Fails fast with a message naming this class when dataSet(XYDataset) was not called.
        Objects.requireNonNull(this.dataSet, "dataSet is null in " + this.getClass().getName());
        for (TimeSeries series : this.dataSet.getXTimeseriesList()) {
            CategorySeries categorySeries =
                barChart.addSeries(series.getSeriesName(), series.getxDate(), series.getyData());
            // Series without their own colour get a palette colour later, because
            // initBarChartStyle fills in only null line colours.
            if (series.getColor() != null) {
                categorySeries.setLineColor(series.getColor());
            }
        }
        // Styling must follow adding the series, since it colours them, enables them and sizes the
        // y axis from the series already present.
        initBarChartStyle(barChart, this.onlyPercentageData, this.negativeValuePresent);
        // Runs after initBarChartStyle, so the near-zero range check in the base class sees the
        // bounds chosen there.
        checkUnitMapExtract(dataSet, startTime, endTime, barChart);
        @SuppressWarnings("rawtypes")
        CategoryStyler styler = barChart.getStyler();
        styler.setXAxisLabelRotation(VERTICAL);
        return barChart;
    }

    private static void initBarChartStyle(CategoryChart barChart, boolean ifAllPercentageIndi,
        boolean isNegativeValPresent) {
        int fontSize = 12;
        @SuppressWarnings("rawtypes")
        CategoryStyler styler = barChart.getStyler();
        // A locale whose country contains CN gets a font with Chinese glyphs; every other locale
        // gets the other bold font.
        if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
            styler.setAxisTitleFont(new Font("microsoft yahei", Font.BOLD, fontSize));
            styler.setAxisTickLabelsFont(new Font("microsoft yahei", Font.BOLD, fontSize));
        } else {
            styler.setAxisTitleFont(new Font("HuaweiSans", Font.BOLD, fontSize));
            styler.setAxisTickLabelsFont(new Font("HuaweiSans", Font.BOLD, fontSize));
        }
        styler.setChartBackgroundColor(Color.WHITE);
        styler.setPlotBackgroundColor(Color.WHITE);
        styler.setXAxisLabelAlignment(Styler.TextAlignment.Centre);
        styler.setPlotGridLinesColor(Color.LIGHT_GRAY);
        styler.setAxisTickLabelsColor(Color.BLACK);
        styler.setPlotGridLinesVisible(true);
        styler.setLegendVisible(false);
        barChart.getStyler().setAxisTickMarkLength(3);
        styler.setXAxisMaxLabelCount(25);
        styler.setYAxisTicksVisible(true);
        barChart.setXAxisTitle("Time");
        styler.setToolTipsEnabled(false);
        styler.setOverlapped(true);
        // Bars fill a tenth of their category slot, and with overlap on, all series in a category
        // share that slot.
        styler.setAvailableSpaceFill(0.1);
        int count = 0;
        for (CategorySeries series : barChart.getSeriesMap().values()) {
            if (series.getLineColor() == null) {
                // The palette index steps by two and wraps at the palette length: with ten
                // colours, series 0 to 5 get colours 0, 2, 4, 6, 8, 0.
                series.setLineColor(ChartColor.EXTENDED_COLOR_LIST[count * 2 % ChartColor.EXTENDED_COLOR_LIST.length]);
            }
            // The fill copies the line colour, so each bar is one solid colour.
            series.setFillColor(series.getLineColor());
            count++;
        }
        // Runs after colouring and disables every series except the first ten holding data.
        selectFirst10ValidBarIndicators(barChart.getSeriesMap().values());
        setYBarAxisMinMaxValue(barChart, ifAllPercentageIndi, isNegativeValPresent);
    }

    @SuppressWarnings("unchecked")
    private static void setYBarAxisMinMaxValue(CategoryChart chart, boolean ifAllPercentageIndi,
        boolean isNegativeValPresent) {
        // Starts the y axis at 0 with the largest series maximum as its top; the display-settings
        // check below may replace both.
        double maxValue = getMaxValueOfCategorySeries(chart.getSeriesMap());
        @SuppressWarnings("rawtypes")
        CategoryStyler styler = chart.getStyler();
        styler.setYAxisMin(LOWER_BOUNDARY_0);
        styler.setYAxisMax(maxValue);
        // Null display settings, or the dynamic y axis switched on, keep the data-driven range.
        // Otherwise every branch sets the top to 104, and only a chart that is not percentage-only
        // and has negative values drops the floor to -104.
        if (null != ProfileSettings.getInstance().getDisplaySettings()
            && !ProfileSettings.getInstance().getDisplaySettings().isDynamicYAxis()) {
            if (!ifAllPercentageIndi) {
                if (!isNegativeValPresent) {
                    styler.setYAxisMin(LOWER_BOUNDARY_0);
                    styler.setYAxisMax(UPPER_BOUNDARY_104);
                } else {
                    styler.setYAxisMin(LOWER_BOUNDARY_104);
                    styler.setYAxisMax(UPPER_BOUNDARY_104);
                }
            } else {
                styler.setYAxisMin(LOWER_BOUNDARY_0);
                styler.setYAxisMax(UPPER_BOUNDARY_104);
            }
        }
    }

    /**
     * Walks the series in map order. A series is enabled only if it has at least one non-null y
     * value and fewer than ten have been enabled so far; all others are disabled, overriding any
     * earlier flag. Example: A is empty and B to L hold data, so A is off, B to K (ten series) are
     * on, and L is off.
     */
    private static void selectFirst10ValidBarIndicators(Collection<CategorySeries> seriesList) {
        int numWithData = 0;
        for (CategorySeries series : seriesList) {
            if (numWithData < NUM_10) {
                if ((series instanceof CategorySeries)) {
                    Collection<? extends Number> yData = series.getYData();
                    boolean dataExists = false;
                    for (Number data : yData) {
                        if (null != data) {
                            dataExists = true;
                            break;
                        }
                    }
                    if (dataExists) {
                        series.setEnabled(true);
                        numWithData++;
                    } else {
                        series.setEnabled(false);
                    }
                }
            } else {
                series.setEnabled(false);
            }
        }
    }

    private static double getMaxValueOfCategorySeries(Map<String, CategorySeries> seriesMap) {
        // With no series the loop never runs and the result is Double.MIN_VALUE, the smallest
        // positive double rather than a negative number.
        double max = Double.MIN_VALUE;
        for (CategorySeries series : seriesMap.values()) {
            max = Math.max(max, series.getYMax());
        }
        return max;
    }

    @SuppressWarnings("unchecked")
    public CategoryChart createMultiYBarChart() {
        // Repeats most of the initBarChartStyle settings, but with plain fonts and a legend
        // controlled by isFromWebClient. It does not call that method, so no chart-wide y range is
        // derived from the data here.
        CategoryChart chart =
            new CategoryChartBuilder().width(width).height(this.height).title(StringUtils.EMPTY).build();
        @SuppressWarnings("rawtypes")
        CategoryStyler styler = chart.getStyler();
        int fontSize = 12;
        if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
            styler.setAxisTitleFont(new Font("microsoft yahei", Font.PLAIN, fontSize));
            styler.setAxisTickLabelsFont(new Font("microsoft yahei", Font.PLAIN, fontSize));
        } else {
            styler.setAxisTitleFont(new Font("HuaweiSans", Font.PLAIN, fontSize));
            styler.setAxisTickLabelsFont(new Font("HuaweiSans", Font.PLAIN, fontSize));
        }
        styler.setChartBackgroundColor(Color.WHITE);
        styler.setPlotBackgroundColor(Color.WHITE);
        styler.setXAxisLabelAlignment(Styler.TextAlignment.Centre);
        styler.setPlotGridLinesColor(Color.LIGHT_GRAY);
        styler.setAxisTickLabelsColor(Color.BLACK);
        styler.setPlotGridLinesVisible(true);
        styler.setLegendVisible(this.isFromWebClient);
        chart.getStyler().setAxisTickMarkLength(3);
        styler.setXAxisMaxLabelCount(25);
        styler.setYAxisTicksVisible(true);
        chart.setXAxisTitle("Time");
        styler.setToolTipsEnabled(false);
        styler.setOverlapped(true);
        styler.setAvailableSpaceFill(0.1);
        // The x bounds are epoch milliseconds, and each end is set only when it was given.
        if (this.startTime != null) {
            chart.getStyler().setXAxisMin((double)startTime.getTime().getTime());
        }
        if (this.endTime != null) {
            chart.getStyler().setXAxisMax((double)endTime.getTime().getTime());
        }
        String dateFormate = computeDateFormate(startTime, endTime);
        // A pattern is set only when both times exist, because computeDateFormate returns empty
        // when either is null.
        if (StringUtils.isNotEmpty(dateFormate)) {
            chart.getStyler().setDatePattern(dateFormate);
        }
        styler.setXAxisLabelRotation(VERTICAL);
        // groupNo counts units, one y-axis group each. seriesCount counts series across all units
        // so that palette colours keep advancing between groups, while count restarts for each
        // unit to index that unit's colour list.
        int groupNo = 0;
        int seriesCount = 0;
        Objects.requireNonNull(this.datasetMap, "datasetMap is null in " + this.getClass().getName());
        for (Map.Entry<String, XYDataset> unit : this.datasetMap.entrySet()) {
            List<Color> colors = null;
            if (this.seriesColors != null) {
                colors = this.seriesColors.get(unit.getKey());
            }
            // Only the first group's axis goes on the left; every later group's axis goes on the
            // right.
            Styler.YAxisPosition position = Styler.YAxisPosition.Right;
            if (groupNo == 0) {
                position = Styler.YAxisPosition.Left;
            }
            chart.getStyler().setYAxisGroupPosition(groupNo, position);
            // A unit key of "All" gets an empty axis title.
            final String groupLabel = "All".equals(unit.getKey()) ? StringUtils.EMPTY : unit.getKey();
            chart.setYAxisGroupTitle(groupNo, groupLabel);
            // Runs before this unit's series are added, so it sees only earlier groups; the call
            // after the loop covers every series.
            if (this.isFromWebClient) {
                selectFirst10ValidBarIndicators(chart.getSeriesMap().values());
            }
            // Fixes 0 to 104 only for the group keyed "%" (compared ignoring case), and only when
            // the dynamic y axis is off.
            if(ProfileSettings.getInstance().getDisplaySettings() != null &&
                !ProfileSettings.getInstance().getDisplaySettings().isDynamicYAxis() &&
                "%".equalsIgnoreCase(unit.getKey())){
                chart.getStyler().setYAxisMin(groupNo,LOWER_BOUNDARY_0);
                chart.getStyler().setYAxisMax(groupNo,UPPER_BOUNDARY_104);
            }
            int count = 0;
            XYDataset dataset = unit.getValue();
            for (TimeSeries series : dataset.getXTimeseriesList()) {
                CategorySeries tmp =
                    chart.addSeries(series.getSeriesName(), series.getxDate(), series.getyData());
                // The dataset's own enabled flag, which the ten-series selection after the loop
                // can override.
                tmp.setEnabled(series.isEnable());
                tmp.setYAxisGroup(groupNo);
                // Web-client colours are taken from the unit's list by position, so that list
                // needs at least as many entries as the unit has series; this branch sets the
                // marker colour instead of the fill.
                if (this.isFromWebClient && colors != null) {
                    tmp.setLineColor(colors.get(count));
                    tmp.setMarkerColor(colors.get(count));
                } else {
                    int colorIdx = seriesCount * 2 % ChartColor.EXTENDED_COLOR_LIST.length;
                    tmp.setLineColor(ChartColor.EXTENDED_COLOR_LIST[colorIdx]);
                    tmp.setFillColor(ChartColor.EXTENDED_COLOR_LIST[colorIdx]);
                }
                seriesCount++;
                count++;
            }
            groupNo++;
        }
        selectFirst10ValidBarIndicators(chart.getSeriesMap().values());
        return chart;
    }
}
