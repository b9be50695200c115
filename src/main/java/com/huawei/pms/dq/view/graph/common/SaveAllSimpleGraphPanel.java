/*
 * Shows one resource's indicators as a line chart on a panel, with all series held in a single
 * XYDataset. Each constructor runs a similar sequence: set up the graph panel, narrow the
 * indicator list to the unit chosen in the main frame, fill the dataset, then build the graph and
 * pass the legend its value maps. Because the dataset is shared, unit lookups always return it and
 * index 0. Max/min series for one indicator are added or removed through createGraph(resId,
 * indiID, doRemove), and repaints are queued on the Swing event thread.
 */
package com.huawei.pms.dq.view.graph.common;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.DataQueryMainFrame;
import com.huawei.pms.dq.view.graph.legend.LegendIndicatorListPanel;
import com.huawei.pms.dq.view.graph.legend.MultiYAxisLegendIndicatorListPanel;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pms.xchart.service.LineChartBuilder;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.TimeSeriesKey;

import java.text.Collator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SaveAllSimpleGraphPanel extends DataQueryGraphPanel {

  private static final long serialVersionUID = 7190792944070082269L;
  private final Logger LOGGER = LoggerFactory.getLogger(SaveAllSimpleGraphPanel.class);

  /**
   * The constructor
   * 
   * @param resInfo
   * @param dataQueryDataModel
   * @param customSetting
   * @param isCompareDialog
   * @param isGoToDialog
   */
  public SaveAllSimpleGraphPanel(final IResourceInfo resInfo,
      final IDataQueryDataModel dataQueryDataModel, CustomSettings customSetting,
      final boolean isCompareDialog, final boolean isGoToDialog) {
    super(resInfo, dataQueryDataModel, customSetting, isCompareDialog, isGoToDialog);
    createDisplay();
  }

  /**
   * Runs initDisplay, which fills data through iniDataSet, while the other constructor runs
   * createDisplay, which uses createDataSet.
   */
  public SaveAllSimpleGraphPanel(final IResourceInfo resInfo,
      final IDataQueryDataModel dataQueryDataModel, CustomSettings customSetting,
      final boolean isCompareDialog, final boolean isGoToDialog, final boolean isPrefPanel) {
    super(resInfo, dataQueryDataModel, customSetting, isCompareDialog, isGoToDialog);
    initDisplay();
  }

  /**
   * The order matters: initResourceIndicatorList sets the indicator list and the
   * isIndiUnitSelected flag that the dataset step relies on, and createGraph needs the filled data
   * and legend maps.
   */
  public final void initDisplay() {
    initGraphPanel();
    initResourceIndicatorList();
    iniDataSet();
    createGraph();
  }

  @Override
  public void addChart() {
    // The granularity comes from the current resource and the template's custom settings, and it
    // goes to the builder along with the query's start and end times.
    GranularityModel oGranularityModel =
        DataQueryUtil.getGranularityModel(this.oCurrResInfo,
            this.oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings());
    int iGran = oGranularityModel.getValue();

    this.oChart = new LineChartBuilder()
    		.title(PerfResourceMgr.getInstance().getResString("Time"))
    		.bound(1200,   400)
    		.dataSet(this.oDataset)
    		.timeRange(this.oStarttime, this.oEndtime)
    		.granularity(iGran)
    		.axisTickLabelsFontType("microsoft yahei")
    		.negativeValuePresent(true)
    		.onlyPercentageData(true)
    		.isGroupPerformanceGraph(false)
    		.build();
    
    this.oChart.getStyler().setPlotBorderVisible(true);
    this.oMainPanel.setChart(this.oChart);

    // The legend panel is created only while one of the chart panels is still null, which is true
    // on the first call because resourceDataXYChartPanel is only assigned below. Later rebuilds
    // keep the same legend instance.
    if ((null == this.oChartPanel) || (null == this.resourceDataXYChartPanel)) {
      this.oLegendPanel = getIndicatorLegendPanel();
    }

    // The cast assumes the builder returns an EnhancedXYChart; any other chart type would throw
    // ClassCastException here.
    this.resourceDataXYChartPanel = new ResourceDataXYChartPanel((EnhancedXYChart) this.oChart);
    // This copies the min/max flag into the legend, so its columns match the series keys built
    // with the same flag.
    this.oLegendPanel.getLegendInformation().setMaxMinGran(isMinMaxData());

  }

  protected void setTheChartYAxisLabel() {
    if ((null != this.oChart) && (this.isIndiUnitSelected)) {
      LOGGER.debug("this method is going to do something");
    }
  }

  /**
   * The method to create the display
   */
  @Override
  public final void createDisplay() {
    initGraphPanel();
    initResourceIndicatorList();
    createDataSet();
    createGraph();
  }

  @Override
  public void refreshGraph() {
    // The reload runs only when the query returned a non-null, non-empty perf data list.
    if ((this.oPerfQuerydata != null) && (null != this.oPerfQuerydata.getPerfDataList())
        && (0 != this.oPerfQuerydata.getPerfDataList().size())) {
      loadGraphNUnit();
      final Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorMap =
          new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();
      indicatorMap.put(this.oCurrResInfo, this.oResourceIndicatorList);
    }
  }

  @Override
  public LegendIndicatorListPanel getIndicatorLegendPanel() {
    if (this.oDataQueryDataModel.getDataQueryTemplateInfo().isMultipleYAxis()) {
      return new MultiYAxisLegendIndicatorListPanel(this.oDataQueryDataModel, this.oCurrResInfo);
    } else {
      return new LegendIndicatorListPanel(this.oDataQueryDataModel, this.oCurrResInfo);
    }
  }

  @Override
  protected void initTimeSeriesData() {
    // An existing dataset is cleared and reused rather than replaced, so the main panel is bound
    // to the same object either way.
    if (this.oDataset != null) {
      this.oDataset.removeAllSeries();
      this.oMainPanel.setDataset(this.oDataset);
    } else {
      this.oDataset = new XYDataset();
      this.oMainPanel.setDataset(this.oDataset);
    }
    // isIndiUnitSelected is true only when a specific unit, not "All", was picked; that case plots
    // absolute values and every other case plots relative ones.
    if (this.isIndiUnitSelected) {
      addAbsoluteData();
    } else {
      addRelativeData();
    }
  }

  @Override
  public void createGraph() {
    // A null or empty perf data list skips the legend setup and goes to setNoDataAvailable, which
    // does nothing in this class.
    if ((this.oPerfQuerydata != null) && (null != this.oPerfQuerydata.getPerfDataList())
        && (0 != this.oPerfQuerydata.getPerfDataList().size())) {
      loadGraphNUnit();
      final Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorMap =
          new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();
      indicatorMap.put(this.oCurrResInfo, this.oResourceIndicatorList);
      // The value maps must reach the legend before setLegendInformation is called with the
      // single-entry map for the current resource.
      setLegendMaps();
      this.oLegendPanel.setLegendInformation(indicatorMap, this, isMinMaxData());
    } else {
      this.setNoDataAvailable();
    }
  }

  public void setNoDataAvailable() {
  }

  public void resetSeriesName() {
    // The title is cleared only when a chart has been marked available, which avoids touching a
    // null chart.
    if (bIsChartAvailable) {
      oChart.setTitle("");
    }
  }

  @Override
  public XYDataset getDataset(final String indicatorUnit) {
    return oDataset;
  }

  @Override
  public int getDatasetCount() {
    // The result is 0 or 1, because this panel never holds more than one dataset.
    int iDatasetCount = 0;
    if (null != this.oDataset) {
      iDatasetCount = 1;
    }
    return iDatasetCount;
  }

  @Override
  public int getDataSetIndex(final String strIndicatorUnit) {
    // Every unit maps to the single shared dataset, so the index is always 0.
    return 0;
  }

  @Override
  public void loadEmptyChart() {
    // A new empty dataset replaces the old one. Each indicator gets one series with no points,
    // whose name carries the indicator's max, min, average and current values so the legend can
    // show them.
    this.oDataset = new XYDataset();
    for (final IndicatorConditionInfo oIndicator : this.oResourceIndicatorList) {
      final int indiId = oIndicator.getIndicator().getIndiID();
      // The same key built from the indicator id and feature-support flag indexes every value map.
      // A key missing from a map yields null, and the current value also stays null when that map
      // is absent.
      final String strKey =
          PMSUtil.getKeyForIndiPerfData(indiId, oIndicator.getIndicator().getIsFeatureSupported());
      final String avgValue = this.strIndiAvgValueMap.get(strKey);
      final String maxValue = this.strIndiMaxValueMap.get(strKey);
      final String minValue = this.strIndiMinValueMap.get(strKey);
      String currValue = null;
      if (null != this.oIndiCurrValueMap) {
        currValue = this.oIndiCurrValueMap.get(strKey);
      }
      final TimeSeriesKey stimeSeriesKey =
          PerfGraphUtil.getSimpleResTimeSeriesKey(oIndicator, maxValue, minValue, avgValue,
              currValue, null, isMinMaxData());
      TimeSeries oToolTip =
          new TimeSeries(stimeSeriesKey.toString());
      oDataset.addSeries(oToolTip);
    }

    // addChart builds the chart from the dataset just filled.
    addChart();
  }

  @Override
  public void hideCompareOptions() {
  }

  @Override
  public void setSelectedUnit(final String selectedUnit) {
  }

  @Override
  protected void setLegendMaps() {
    this.oLegendPanel.setValues(this.strIndiMaxValueMap, this.strIndiMinValueMap,
        this.strIndiAvgValueMap, this.oIndiCurrValueMap);
  }

  @Override
  void setComponentCodes() {
  }

  /**
   * Adds or removes the max/min data of one indicator on the graph and repaints it.
   * 
   * @param resId - The resource id
   * @param indiID - The indicator whose data is added or removed
   * @param doRemove - true to remove the max/min series, false to add the data
   */
  @Override
  public void createGraph(final String resId, final int indiID, final boolean doRemove) {
    // doRemove true drops the indicator's max/min series; false loads its data through
    // addAbsoluteData(int).
    if(!doRemove){
      addAbsoluteData(indiID);
    }else{
      removeDataForMaxMin(indiID);
    }
    if ((this.oPerfQuerydata != null) && (null != this.oPerfQuerydata.getPerfDataList())
        && (0 != this.oPerfQuerydata.getPerfDataList().size())) {
      // The repaint is deferred to the event dispatch thread and only happens when query data
      // exists. Removal paths also queue their own repaint in removeDataForMaxMin.
      SwingUtilities.invokeLater(new Runnable() {

        @Override
        public void run() {
          SaveAllSimpleGraphPanel.this.oMainPanel.repaint();
          SaveAllSimpleGraphPanel.this.oMainPanel.setVisible(true);
        }
      });
    } 
  }
  
  protected void removeDataForMaxMin(final int indiId){
    // Nothing happens when indiId is not in the current indicator list.
    IndicatorConditionInfo oMaxMinIndicator = getIndicator(this.oResourceIndicatorList, indiId);
    if (oMaxMinIndicator != null) {
      // The unit argument is ignored by getDataset, so this is always the shared dataset.
      XYDataset oDataset = getDataset(oMaxMinIndicator.getIndicator().getIndiUnit());
      if (oDataset != null) {
        // The Max and Min series are looked up by keys built with a "0" value, and each is removed
        // only if found, so removing twice is harmless.
        TimeSeries tempSeries =
            oDataset.getSeries(PerfGraphUtil.getMaxMinTimeSeriesKey(oMaxMinIndicator,
                "Max", "0").getKey());
        if (tempSeries != null) {
          oDataset.removeSeries(tempSeries);  
        }
        tempSeries =
            oDataset.getSeries(PerfGraphUtil.getMaxMinTimeSeriesKey(oMaxMinIndicator,
                "Min", "0").getKey());
        if (tempSeries != null) {
          oDataset.removeSeries(tempSeries);  
        }
        SwingUtilities.invokeLater(new Runnable() {

          @Override
          public void run() {
            SaveAllSimpleGraphPanel.this.oMainPanel.repaint();
            SaveAllSimpleGraphPanel.this.oMainPanel.setVisible(true);
          }
       });
       }
    }
  }

  protected void addAbsoluteData(int indiId) {
    if (this.oPerfQuerydata != null) {
      // Nothing is loaded when no query data is present.
      getPerfValuesListForIndi(oResourceIndicatorList, indiId);
    }
  }

  protected void initResourceIndicatorList() {
    final DataQueryMainFrame mainPanelData = DataQueryMainFrame.getInstance();

    // Both values are read from the main frame for the current resource; when the unit is
    // unchanged, the list and flag keep their existing values.
    final boolean isUnitChanged = mainPanelData.isIndiUnitChanged(this.oCurrResInfo);
    final String changedUnit = mainPanelData.getSelectedIndiUnit(this.oCurrResInfo);

    if (isUnitChanged) {
      // Collator compares against the localized "All" string by the default locale's rules. Any
      // other unit narrows the indicator list to that unit.
      if (Collator.getInstance().compare(changedUnit,
          PerfResourceMgr.getInstance().getResString("All")) != 0) {
        this.isIndiUnitSelected = true;
        this.oResourceIndicatorList = getIndicatorList(changedUnit);
      }
    }

  }

  @Override
  public void refreshLegendPanel() {
  }

}
