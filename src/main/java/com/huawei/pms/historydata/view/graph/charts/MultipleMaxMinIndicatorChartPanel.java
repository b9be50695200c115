/*
 * Merges every indicator's samples into two date-sorted series, one of per-timestamp maxima and
 * one of minima, and stores them in the chart's series map under names taken from a running
 * counter. For each sample it uses the max or min value found for that collection time, falling
 * back to the sample's own value. TreeMaps keep the points ordered by time, and when indicators
 * share a timestamp the later indicator's value replaces the earlier one. The constructor runs
 * initPlot and buildSeries right after the parent has picked its indicators, and both leave the
 * panel alone while none exists.
 */
package com.huawei.pms.historydata.view.graph.charts;

import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.knowm.xchart.XYSeries;
import org.knowm.xchart.internal.Utils;
import org.knowm.xchart.internal.series.Series;

public class MultipleMaxMinIndicatorChartPanel extends MultipleIndicatorChartPanel {

    /**
     * Counter used as series names; each buildSeries call advances it by two, so the first call
     * names its series "0" and "1" and the next "2" and "3".
     */
    private int seriesCount = 0;

    /**
     * The construction of MultipleMaxMinIndicatorChartPanel.
     * Init the chart panel style.
     * @param data IndicatorDataValue.
     * @param timeRange DataQueryTimeRage.
     */
    public MultipleMaxMinIndicatorChartPanel(List<IndicatorDataValue> data, DataQueryTimeRage timeRange) {
        super(data, timeRange);
        initPlot();
        buildSeries();
    }

    private void addSeriesCount() {
        seriesCount++;
    }

    /**
     * Init the chart panel style.
     */
    protected void initPlot() {
        // Only an existing panel is styled; the parent's initStyle sets these colors again when a
        // chart is built.
        if (chartPanel != null) {
            chartPanel.getChart().getStyler().setChartBackgroundColor(Color.WHITE);
            chartPanel.getChart().getStyler().setPlotGridLinesColor(Color.GRAY);
        }
    }

    /**
     * Build series for max/min chart.
     */
    @Override
    protected void buildSeries() {
        List<XYSeries> seriesList = new ArrayList<>();
        TreeMap<Date, Double>  minDataSeries = new TreeMap<>();
        TreeMap<Date, Double>  maxDataSeries = new TreeMap<>();
        for (IndicatorDataValue eachindi : indiData) {
            if (chartPanel != null) {
                XYSeries xySeries = chartPanel.getChart().getSeriesMap().get(getTimeSeriesText(eachindi));
                if (xySeries != null) {
                    DebugTracer.trace("");
                }
            }
            int size = eachindi.getPerfValue().size();
            for (int index = 0; index < size; index++) {
                PerformanceValue perfValue = eachindi.getPerfValue().get(index);
                // The sample's own value is the fallback for both max and min when the matching
                // max or min value yields no number.
                Double val = getDataValueforGraph(perfValue);
                Double maxVal = val;
                Double minVal = val;
                PerformanceValue maxPerfValue = getMinMaxValueBasedonColletionTime(eachindi, perfValue, true);
                Calendar currColTime = perfValue.getCollectionTime();
                Double temp = getDataValueforGraph(maxPerfValue);
                if (null != temp) {
                    maxVal = temp;
                }
                // Keying by collection time makes a later put at the same time replace the earlier
                // point.
                maxDataSeries.put(currColTime.getTime(), maxVal);
                PerformanceValue minPerfValue = getMinMaxValueBasedonColletionTime(eachindi, perfValue, false);
                temp = getDataValueforGraph(minPerfValue);
                if (null != temp) {
                    minVal = temp;
                }
                minDataSeries.put(currColTime.getTime(), minVal);
            }

        }
        // The counter is advanced after each of the max and min series is built, so each gets its
        // own name.
        List<Date> xmaxData = new ArrayList<>(maxDataSeries.keySet());
        List<Double> ymaxData = new ArrayList<>(maxDataSeries.values());
        XYSeries maxYSeries = new XYSeries(Integer.toString(getSeriesCount()), Utils.getDoubleArrayFromDateList(xmaxData),
                Utils.getDoubleArrayFromNumberList(ymaxData), null, Series.DataType.Date);
        addSeriesCount();

        List<Date> xminData = new ArrayList<>(minDataSeries.keySet());
        List<Double> yminData = new ArrayList<>(minDataSeries.values());
        XYSeries minYSeries = new XYSeries(Integer.toString(getSeriesCount()),
                Utils.getDoubleArrayFromDateList(xminData),
                Utils.getDoubleArrayFromNumberList(yminData), null, Series.DataType.Date);

        seriesList.add(maxYSeries);
        seriesList.add(minYSeries);
        addSeriesCount();
        // Without a panel the series are still built and the counter still advances, but nothing
        // is stored.
        if (chartPanel != null) {
            Map<String, XYSeries> seriesMap = chartPanel.getChart().getSeriesMap();

            for (XYSeries i : seriesList) {
                // The counter names keep the two series distinct; a stored series with the same
                // name is replaced.
                seriesMap.put(i.getName(), i);
            }
        }

    }

    /**
     * Get series count.
     * @return series count
     */
    @Override
    public int getSeriesCount() {
        return seriesCount;
    }

    /**
     * Set series count.
     * @param seriesCount series count
     */
    @Override
    public void setSeriesCount(int seriesCount) {
        // Resetting the counter lets later builds reuse names, replacing the stored series that
        // carry them.
        this.seriesCount = seriesCount;
    }
}
