/*
 * Builds and maintains an XChart XY line chart for real-time indicator monitoring by overriding
 * the chart hooks of CommonService. createRTPXChart must run first: it creates the chart, stores
 * it both in xyChart and in the inherited chart field, gives each unit key of the input map its
 * own Y-axis group, and seeds each time series with initial timestamps and random values. Later
 * calls look series up by name in the chart's series map. updateXChart replaces a series' data and
 * relabels the time axis, the selection methods toggle series and rescale axis groups, and
 * updateXChartLabel renames the series on a graph panel's chart. Methods that touch chartPanel
 * revalidate and repaint it so the Swing view shows the change.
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYChartBuilder;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.internal.chartpart.Chart;
import org.knowm.xchart.style.Styler;
import org.knowm.xchart.style.XYStyler;
import org.knowm.xchart.style.markers.SeriesMarkers;

public class RTPLineChartImpl extends CommonService<XYStyler, XYSeries> {

	/**
	 * Set by createBlankChart. Every method except getChart dereferences it, so createRTPXChart
	 * has to run before any of them.
	 */
	private XYChart xyChart;

	public XYChart getChart() {
		return xyChart;
	}

	/**
	 * Builds a 1023 by 680 chart with HH:mm:ss date ticks, a white background and tooltips, stores
	 * it in xyChart and also returns it.
	 */
	private Chart<XYStyler, XYSeries> createBlankChart(final String title) {
		xyChart = new XYChartBuilder().title(title).width(1023).height(680).build();
		xyChart.getStyler().setDatePattern("HH:mm:ss");
		int fontSize = 12;
		// A locale whose country code contains CN gets a different font family; both branches use
		// plain 12-point text for axis titles and tick labels.
		if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
			xyChart.getStyler().setAxisTitleFont(new Font("microsoft yahei", Font.PLAIN, fontSize));
			xyChart.getStyler().setAxisTickLabelsFont(new Font("microsoft yahei", Font.PLAIN, fontSize));
		} else {
			xyChart.getStyler().setAxisTitleFont(new Font("HuaweiSans", Font.PLAIN, fontSize));
			xyChart.getStyler().setAxisTickLabelsFont(new Font("HuaweiSans", Font.PLAIN, fontSize));
		}
		xyChart.setXAxisTitle("Time");
		xyChart.getStyler().setToolTipsEnabled(true);
		xyChart.getStyler().setChartBackgroundColor(Color.WHITE);
		return xyChart;
	}

	/**
	 * Creates the chart for a new monitoring view. Axis groups are numbered in the map's iteration
	 * order: the first key iterated gets group 0, the second group 1, and so on.
	 */
	@Override
	public void createRTPXChart(final int currPeriod, final Map<String, XYDataset> unitToIndicator) {
		chart = createBlankChart("");
		xyChart.getStyler().setLegendVisible(false);
		xyChart.getStyler().setPlotGridLinesStroke(new BasicStroke(0.001f));
		// The Y range starts fixed at 0.0 to 1.0; updateXChart clears both bounds once a series
		// reports a nonzero maximum.
		xyChart.getStyler().setYAxisMax(1.0);
		xyChart.getStyler().setYAxisMin(0.0);
		xyChart.getStyler().setToolTipsAlwaysVisible(Boolean.FALSE);
		xyChart.getStyler().setChartTitleVisible(false);
		xyChart.getStyler().setYAxisDecimalPattern("0.0");
		xyChart.getStyler().setToolTipType(Styler.ToolTipType.yLabels);
		Calendar cal = getInitChartCalendar();
		// A one-element array lets the lambda below increment the group counter, because captured
		// locals must be effectively final.
		int[] groupid = { 0 };
		unitToIndicator.entrySet().stream().forEach(entry -> {
			XYDataset dataset = unitToIndicator.get(entry.getKey());
			final List<TimeSeries> series = dataset.getXTimeseriesList();
			// Each unit key becomes the title of its own Y-axis group, and the group is placed on
			// the right.
			xyChart.setYAxisGroupTitle(groupid[0], entry.getKey());
			xyChart.getStyler().setYAxisGroupPosition(groupid[0], Styler.YAxisPosition.Right);
			for (final TimeSeries timeSeries : series) {
				// Fills the series with dateTicketNum points starting at the calendar's time, with
				// random Y values, so each series already has data when it is added to the chart.
				timeSeries.addAllData(timeSeries.getInitDate(cal.getTime(), dateTicketNum),
						timeSeries.getRandomData(dateTicketNum));
				final XYSeries xySeries = xyChart.addSeries(timeSeries.getSeriesName(), timeSeries.getxDate(),
						timeSeries.getyData());
				xySeries.setYAxisGroup(groupid[0]);
				xySeries.setMarker(SeriesMarkers.NONE);
				// Each call replaces the previous label map, so the labels that remain are those
				// built from the last series added.
				xyChart.setCustomXAxisTickLabelsMap(customXAxisTickLabelsMap(xySeries));
			}
			groupid[0]++;
		});
		xyChart.getStyler().setXAxisLabelRotation(90);
		// Moves group 0, the first unit iterated, back to the left, so the first axis is drawn on
		// the left and every other axis on the right.
		xyChart.getStyler().setYAxisGroupPosition(0, Styler.YAxisPosition.Left);

	}

	/**
	 * Maps each X value, an epoch time in milliseconds held as a double, to its HH:mm:ss text in
	 * the default time zone. For example, 3661000.0 becomes 01:01:01 when the zone is UTC. The
	 * Double itself is the map key.
	 */
	private Map<Object, Object> customXAxisTickLabelsMap(final XYSeries series) {
		double[] xData = series.getXData();
		final Map<Object, Object> customTickLabelsMap = new HashMap<>(xData.length);
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		for (double d : xData) {
			Date date2 = new Date((long) d);
			String label = sdf.format(date2);
			customTickLabelsMap.put(d, label);
		}
		return customTickLabelsMap;
	}

	/**
	 * The series name must already exist in the chart, as added by createRTPXChart.
	 */
	@Override
	public void updateXChart(TimeSeries series) {
		final XYSeries xySeries = xyChart.getSeriesMap().get(series.getSeriesName());
		// The first time a series has a nonzero maximum while the axis is still at its initial
		// 0-to-1 range, both bounds are cleared so the chart autoscales. After that the maximum is
		// null and this branch no longer runs.
		if (xyChart.getStyler().getYAxisMax() != null && xyChart.getStyler().getYAxisMax() == 1
				&& series.getMaxY() != 0.0) {
			xyChart.getStyler().setYAxisMax(null);
			xyChart.getStyler().setYAxisMin(null);
		}
		// The series key must be an RTPIndicatorInfo; its colour is applied again on every update.
		xySeries.setLineColor(((RTPIndicatorInfo) series.getKey()).getOColor());
		// An update with no timestamps leaves the data and tick labels unchanged but still
		// repaints.
		if (series.getxDate().size() != 0) {
			xyChart.updateXYSeries(series.getSeriesName(), series.getxDate(), series.getyData(), null);
			xyChart.setCustomXAxisTickLabelsMap(customXAxisTickLabelsMap(xySeries));
			xyChart.getStyler().setXAxisMaxLabelCount(dateTicketNum);
		}
		chartPanel.revalidate();
		chartPanel.repaint();
	}

	/**
	 * Toggles one series and sets its axis group's range to the overall max and min of all series
	 * in that group, including the toggled one whether or not it is enabled. For example, series
	 * ranging 2 to 5 and 1 to 8 in one group give an axis from 1 to 8.
	 */
	@Override
	public void updateXChartByIndiSelect(String seriesName, boolean isSelected) {
		Map<String, XYSeries> seriesMap = xyChart.getSeriesMap();
		XYSeries selectSeries = seriesMap.get(seriesName);
		int yAxisGroup = selectSeries.getYAxisGroup();
		double yMax = selectSeries.getYMax();
		double yMin = selectSeries.getYMin();
		for (XYSeries series : seriesMap.values()) {
			if (series.getYAxisGroup() == yAxisGroup) {
				yMax = Math.max(yMax, series.getYMax());
				yMin = Math.min(yMin, series.getYMin());
			}
		}
		xyChart.getSeriesMap().get(seriesName).setEnabled(isSelected);
		xyChart.getStyler().setYAxisMax(yAxisGroup, yMax);
		xyChart.getStyler().setYAxisMin(yAxisGroup, yMin);
	}

	/**
	 * Shows or hides a series without changing any axis range.
	 */
	@Override
	public void enableSeriesByUnit(String seriesName, boolean visible) {
		xyChart.getSeriesMap().get(seriesName).setEnabled(visible);
		chartPanel.revalidate();
		chartPanel.repaint();
	}

	/**
	 * Every call sets the grid stroke to 0.2, replacing the 0.001 stroke set at creation.
	 */
	@Override
	public void updateDisplayOfGraph(Color color, boolean isShowGrid) {
		xyChart.getStyler().setPlotGridLinesVisible(isShowGrid);
		xyChart.getStyler().setPlotGridLinesStroke(new BasicStroke(0.2f));
		xyChart.getStyler().setPlotBackgroundColor(color);
		chartPanel.revalidate();
		chartPanel.repaint();
	}

	/**
	 * Relabels the series of the panel's own chart, not xyChart. Series are looked up by the key
	 * "default-<resource id>-<indicator id>", and each one gets the toString of a copy of its
	 * indicator info with setRTPKey(true) applied.
	 */
	@Override
	protected void updateXChartLabel(Component component) {
		StringBuilder tmpSeriesKey = new StringBuilder();
		// Multi-resource panels take the resource id from each mapping. Any other component is
		// cast to RTPGraphPanel and uses the panel's single resource for every indicator.
		if (component instanceof RTPMultiResGraphPanel) {
			RTPMultiResGraphPanel rtpMultiResGraphPanel = (RTPMultiResGraphPanel) component;
			rtpMultiResGraphPanel.setChartTitle();
			XYChart xyPanelChart = (XYChart) rtpMultiResGraphPanel.getChart();
			List<IndicatorResourceMapInfo> multiResIndicator = ((RTPMultiResGraphPanel) component)
					.getMultiResIndicator();
			for (IndicatorResourceMapInfo mapInfo : multiResIndicator) {
				RTPIndicatorInfo indicatorInfo = mapInfo.instanceCopy();
				indicatorInfo.setRTPKey(true);
				// For example, resource id 12 and indicator id 34 give the key default-12-34.
				tmpSeriesKey.append("default-")
						.append(mapInfo.getResourceInfo().getResID()).append('-')
						.append(mapInfo.getIndiID());
				String newSeriesName = indicatorInfo.toString();
				XYSeries xySeries = xyPanelChart.getSeriesMap().get(tmpSeriesKey.toString());
				xySeries.setLabel(newSeriesName);
				// Resets the builder so that the next key does not append to this one.
				tmpSeriesKey.setLength(0);
			}
		} else {
			RTPGraphPanel rtpGraphPanel = (RTPGraphPanel) component;
			rtpGraphPanel.setChartTitle();
			XYChart xyPanelChart = (XYChart) rtpGraphPanel.getChart();
			for (RTPIndicatorInfo mapInfo : rtpGraphPanel.getListRTPIndicatorInfo()) {
				RTPIndicatorInfo rtpIndicatorInfo = mapInfo.instanceCopy();
				rtpIndicatorInfo.setRTPKey(true);
				tmpSeriesKey.append("default-")
						.append(rtpGraphPanel.getStResource().getResID()).append('-')
						.append(mapInfo.getIndiID());
				String newSeriesName = rtpIndicatorInfo.toString();
				XYSeries xySeries = xyPanelChart.getSeriesMap().get(tmpSeriesKey.toString());
				xySeries.setLabel(newSeriesName);
				tmpSeriesKey.setLength(0);
			}
		}
	}
}
