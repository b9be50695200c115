/*
 * Renders a save-all multi-Y-axis line chart with one XYDataset per indicator unit, held in the
 * shared oDatasetMap. initTimeSeriesData makes sure the map exists and calls addAbsoluteData.
 * addAbsoluteData groups the query data by unit, builds one TimeSeries per indicator in
 * createDataset, drops unselected units, and hands the map to the MultiYAxisGraphPanel. addChart
 * builds the chart from that map and sets up the legend. loadEmptyChart builds the same layout
 * with empty series labelled "--" before drawing. initGraphPanel must set oMainPanel before any
 * method that casts it to MultiYAxisGraphPanel.
 */
package com.huawei.pms.dq.view.graph.common;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pms.xchart.service.LineChartBuilder;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.MultiYAxisGraphPanel;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.DataQueryUtilExt;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.huawei.pmsutility.dq.model.TimeSeriesKey;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JPanel;

import org.knowm.xchart.internal.chartpart.Chart;

public class SaveAllMultiYAxisGraphPanel extends SaveAllSimpleGraphPanel {

    private static final long serialVersionUID = -843966973158801400L;

    public SaveAllMultiYAxisGraphPanel(IResourceInfo resInfo, IDataQueryDataModel dataQueryDataModel,
            CustomSettings customSetting,
            boolean isCompareDialog, boolean isGoToDialog) {
        super(resInfo, dataQueryDataModel, customSetting, isCompareDialog, isGoToDialog);
    }

    public SaveAllMultiYAxisGraphPanel(IResourceInfo resInfo, IDataQueryDataModel dataQueryDataModel,
            CustomSettings customSetting,
            boolean isCompareDialog, boolean isGoToDialog, boolean isPrefPanel) {
        super(resInfo, dataQueryDataModel, customSetting, isCompareDialog, isGoToDialog, isPrefPanel);
    }

    @Override
    public void addChart() {
        // Granularity comes from the template's custom settings for the current resource, not from
        // the panel's oCustomSettings.
        GranularityModel oGranularityModel = DataQueryUtil.getGranularityModel(oCurrResInfo,
                oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings());

        int iGran = oGranularityModel.getValue();
        // The chart is 1200x400 with default series colours, covers oStarttime to oEndtime, and is
        // titled with the "Time" resource string.
        oChart = (Chart) new LineChartBuilder().title(PerfResourceMgr.getInstance().getResString("Time"))
                .bound(1200, 400)
                .seriesColors(null).dataSet(oDatasetMap).timeRange(oStarttime, oEndtime).axisTickLabelsFontType(
                        "microsoft yahei")
                .isFromWebClient(false).granularity(iGran).createMultiYLineChart();
        oChart.getStyler().setPlotBorderVisible(true);

        oMainPanel.setChart(oChart);
        // A legend is only fetched when one of the two chart panels is still null.
        // resourceDataXYChartPanel is set just below, so later calls keep the legend once
        // oChartPanel is also set.
        if (null == oChartPanel || null == resourceDataXYChartPanel) {
            oLegendPanel = getIndicatorLegendPanel();
        }

        // Needs the builder to return an EnhancedXYChart, or the cast fails.
        resourceDataXYChartPanel = new ResourceDataXYChartPanel((EnhancedXYChart) oChart);
        oLegendPanel.getLegendInformation().setMaxMinGran(isMinMaxData());
    }

    @Override
    protected void initGraphPanel() {
        // Must be a MultiYAxisGraphPanel because the dataset methods cast oMainPanel to that type.
        oMainPanel = new MultiYAxisGraphPanel();
    }

    @Override
    protected void initTimeSeriesData() {
        // Coming this way, oDatasetMap is never null, so createDataset fills this HashMap instead
        // of making a TreeMap.
        if (null != oDatasetMap) {
            oDatasetMap.clear();
            ((MultiYAxisGraphPanel) oMainPanel).setDataset(oDatasetMap);
        } else {
            oDatasetMap = new HashMap<String, XYDataset>();
            ((MultiYAxisGraphPanel) oMainPanel).setDataset(oDatasetMap);
        }
        addAbsoluteData();
    }

    @Override
    public void addAbsoluteData() {
        findMaximumValue(oResourceIndicatorList);
        // update the unit
        Map<String, PerfQueryData> perfQueryDataMap = PerfGraphUtil.getIndiListForIndiUnit(oPerfQuerydata,
                null);
        oDatasetMap = createDataset(perfQueryDataMap);
        removeUnSelectedIndicatorUnits();
        ((MultiYAxisGraphPanel) oMainPanel).setDataset(oDatasetMap);
    }

    protected void removeUnSelectedIndicatorUnits() {

        // For any unit other than "All", only that unit's dataset is kept. With units "%" and "KB"
        // and "%" selected, the map ends as {"%": its dataset}. A selected unit with no dataset is
        // left mapped to null.
        if (Collator.getInstance().compare(strSelectedUnit, PerfResourceMgr.getInstance().getResString("All")) != 0) {
            // The dataset is read before clear so it survives the reset of the same map.
            XYDataset oDataset = oDatasetMap.get(strSelectedUnit);
            oDatasetMap.clear();
            oDatasetMap.put(strSelectedUnit, oDataset);
        }
    }

    @Override
    public JPanel getGraphPanel() {
        return oMainPanel;
    }

    /**
     * Builds one dataset per indicator unit from the query data.
     */
    private Map<String, XYDataset> createDataset(Map<String, PerfQueryData> oQueryDataMap) {

        // With no grouped data the caller gets null back.
        if (null == oQueryDataMap) {
            return null;
        }

        int iTotalIndis = 0;
        int iAllIndicator = 0;
        String indiUnit;

        int enableUnitFormat = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
        HashMap<String, Integer> oUnitMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
        // Series are added into the existing map when there is one, so a TreeMap (sorted by unit)
        // is only used when oDatasetMap was null.
        Map<String, XYDataset> oXYDatasetMap = null == oDatasetMap ? new TreeMap<String, XYDataset>() : oDatasetMap;
        boolean isUnitDisplaySelected = PMSUtil
                .isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());
        for (Map.Entry<String, PerfQueryData> entry : oQueryDataMap.entrySet()) {

            iTotalIndis = iAllIndicator;
            indiUnit = entry.getKey();
            PerfQueryData oPerfQueryData = entry.getValue();

            // Reuse the existing dataset for this unit, or create a new one
            XYDataset oDataset = getDataset(indiUnit);
            // A dataset already held for this unit is reused, so new series are appended after its
            // existing ones.
            if (null == oDataset) {
                oDataset = new XYDataset();
            }

            List<IndicatorConditionInfo> oIndicatorInfoList = oPerfQueryData.getIndicatorList();
            int indicatorInfoListSize = oIndicatorInfoList.size();
            // Only an initial capacity; the list still grows past ten indicators.
            int maxListSize = 10;
            List<TimeSeries> oSeriesArray = new ArrayList<TimeSeries>(maxListSize);
            // Series j matches indicator j. Each is pre-filled over the panel's time range using
            // the granularity and time bucket from oCustomSettings.
            for (int j = 0; j < indicatorInfoListSize; j++) {
                TimeSeries timeSeries = getTimeSeries(enableUnitFormat, oUnitMap, isUnitDisplaySelected,
                        oIndicatorInfoList, j);
                DataQueryTimeRage timeRange = new DataQueryTimeRage(oStarttime, oEndtime,
                        oCustomSettings.getGranularity(oCurrResInfo),
                        oCustomSettings.getiTimeBucket());
                DataQueryUtilExt.fillData(timeSeries, timeRange);
                oSeriesArray.add(timeSeries);
                iTotalIndis++;
            }
            List<PerformanceData> oPerformanceDataList = oPerfQueryData.getPerfDataList();
            for (PerformanceData oPerformanceData : oPerformanceDataList) {
                iTotalIndis = iAllIndicator;
                Calendar collectionTime = oPerformanceData.getCollectionTime();
                List<PerformanceValue> oPerformanceValueList = oPerformanceData.getPerValueList();
                // Values are matched by position: value j of each sample goes to series j. Each
                // sample's value list therefore needs at least as many entries as there are
                // indicators.
                for (int j = 0; j < indicatorInfoListSize; j++) {
                    addPerfValue(oIndicatorInfoList, oSeriesArray, collectionTime, oPerformanceValueList, j);
                    iTotalIndis++;
                }
            }
            addSeriesToDataSet(oDataset, oSeriesArray, oSeriesArray.size());
            // The unit's dataset is stored again, so reused and new datasets both end up in the
            // map.
            oXYDatasetMap.put(indiUnit, oDataset);
            iAllIndicator = iTotalIndis;
        }

        return oXYDatasetMap;
    }

    private void addPerfValue(List<IndicatorConditionInfo> oIndicatorInfoList, List<TimeSeries> oSeriesArray,
            Calendar collectionTime, List<PerformanceValue> oPerformanceValueList, int index) {
        Number perfValue = null;
        PerformanceValue oPerformanceValue = oPerformanceValueList.get(index);
        String strValue = oPerformanceValue.getStrPerfValue();
        int dataType = oIndicatorInfoList.get(index).getIndicator().getDataType();
        // A null string, either error sentinel, "N/A", "NA", "--" or an empty string all give a
        // null value, i.e. a gap.
        if (null != strValue) {
            if (DataQueryUtil.isAnErrorValue(strValue, -1.879048191E09)
                    || DataQueryUtil.isAnErrorValue(strValue, -1.879048192E09)
                    || "N/A".equals(strValue) || "NA".equals(strValue) || "--".equals(strValue)
                    || strValue.length() == 0) {
                perfValue = null;
            } else {
                perfValue = getValueByDataType(dataType, strValue);
            }
        }
        // Samples with no collection time are dropped. A null is only added when queryDateIndex
        // finds no point at that time, so a null never lands on an existing point.
        if (null != collectionTime) {
            if (null == perfValue) {
                if (oSeriesArray.get(index).queryDateIndex(collectionTime.getTime()) == -1) {
                    oSeriesArray.get(index).addOrUpdate(collectionTime.getTime(), null);
                }
            } else {
                oSeriesArray.get(index).addOrUpdate(collectionTime.getTime(), perfValue.doubleValue());
            }
        }
    }

    private TimeSeries getTimeSeries(int enableUnitFormat, Map<String, Integer> oUnitMap,
            boolean isUnitDisplaySelected, List<IndicatorConditionInfo> oIndicatorInfoList, int index) {
        // Initialization of Series

        IndicatorConditionInfo oPerfDQIndicatorInfo = oIndicatorInfoList.get(index);
        int indiId = oPerfDQIndicatorInfo.getIndicator().getIndiID();
        String strKey = PMSUtil.getKeyForIndiPerfData(indiId,
                oPerfDQIndicatorInfo.getIndicator().getIsFeatureSupported());

        // Summary values are looked up by a key built from the indicator id and its
        // feature-support flag.
        String avgValue = strIndiAvgValueMap.get(strKey);
        String maxValue = strIndiMaxValueMap.get(strKey);
        String minValue = strIndiMinValueMap.get(strKey);
        String currValue = oIndiCurrValueMap.get(strKey);
        // The four strings are converted with getDisplay only when unit formatting is on (>0), the
        // unit has a code in the units map, and the profile supports display units.
        if (enableUnitFormat > 0
                && null != oUnitMap.get(oPerfDQIndicatorInfo.getIndicator().getIndiUnit())
                && isUnitDisplaySelected) {
            maxValue = PerfIndicatorUnitHandler.getInstance().getDisplay(maxValue,
                    oUnitMap.get(oPerfDQIndicatorInfo.getIndicator().getIndiUnit()));
            minValue = PerfIndicatorUnitHandler.getInstance().getDisplay(minValue,
                    oUnitMap.get(oPerfDQIndicatorInfo.getIndicator().getIndiUnit()));
            avgValue = PerfIndicatorUnitHandler.getInstance().getDisplay(avgValue,
                    oUnitMap.get(oPerfDQIndicatorInfo.getIndicator().getIndiUnit()));
            currValue = PerfIndicatorUnitHandler.getInstance().getDisplay(currValue,
                    oUnitMap.get(oPerfDQIndicatorInfo.getIndicator().getIndiUnit()));
        }

        TimeSeriesKey simpleResTimeSeriesKey = PerfGraphUtil.getSimpleResTimeSeriesKey(oPerfDQIndicatorInfo, maxValue,
                minValue, avgValue, currValue, null, isMinMaxData());

        // The series name is the TimeSeriesKey text that joins the indicator with its max, min,
        // average and current values.
        return new TimeSeries(simpleResTimeSeriesKey.getValue());

    }

    private void addSeriesToDataSet(XYDataset oDataset, List<TimeSeries> seriesArrar, int indicatorInfoListSize) {
        // Adds the first indicatorInfoListSize series; createDataset passes the full list size.
        for (int i = 0; i < indicatorInfoListSize; i++) {
            oDataset.addSeries(seriesArrar.get(i));
        }
    }

    @Override
    public XYDataset getDataset(String indicatorUnit) {
        XYDataset oDataset = null;
        // Returns null both when no map exists yet and when the unit has no dataset.
        if (null != oDatasetMap) {
            oDataset = oDatasetMap.get(indicatorUnit);
        }
        return oDataset;
    }

    @Override
    public int getDatasetCount() {
        int oDatasetCount = 0;
        if (null != oDatasetMap) {
            oDatasetCount = oDatasetMap.size();
        }
        return oDatasetCount;
    }

    @Override
    public int getDataSetIndex(String indicatorUnit) {
        // The index is the unit's place in the map's iteration order: sorted for a TreeMap,
        // unspecified for a HashMap. With TreeMap keys "%" and "KB", "KB" gives 1; a missing unit
        // or map gives -1.
        if (null != oDatasetMap) {
            int i = 0;
            for (String strKey : oDatasetMap.keySet()) {

                if (strKey.equals(indicatorUnit)) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    @Override
    public void loadEmptyChart() {
        // Always starts a fresh HashMap that groups indicators by unit, each getting one empty
        // series.
        oDatasetMap = new HashMap<String, XYDataset>();
        String strIndicatorUnit;
        for (IndicatorConditionInfo oIndicator : oResourceIndicatorList) {
            strIndicatorUnit = oIndicator.getIndicator().getIndiUnit();
            if (!oDatasetMap.containsKey(strIndicatorUnit)) {
                oDatasetMap.put(strIndicatorUnit, new XYDataset());
            }
            int indiId = oIndicator.getIndicator().getIndiID();
            String strKey = PMSUtil.getKeyForIndiPerfData(indiId,
                    oIndicator.getIndicator().getIsFeatureSupported());
            String strAvgValue = strIndiAvgValueMap.get(strKey);
            String strMaxValue = strIndiMaxValueMap.get(strKey);
            String strMinValue = strIndiMinValueMap.get(strKey);
            String strCurrValue = null;
            // oIndiCurrValueMap may be null here, so the current value falls back to "--" like the
            // others.
            if (null != oIndiCurrValueMap) {
                strCurrValue = oIndiCurrValueMap.get(strKey);
            }
            if (null == strAvgValue) {
                strAvgValue = "--";
            }
            if (null == strMaxValue) {
                strMaxValue = "--";
            }
            if (null == strMinValue) {
                strMinValue = "--";
            }
            if (null == strCurrValue) {
                strCurrValue = "--";
            }
            TimeSeriesKey oSimpleResTimeSeriesKey = PerfGraphUtil.getSimpleResTimeSeriesKey(oIndicator, strMaxValue,
                    strMinValue, strAvgValue, strCurrValue, null, isMinMaxData());
            oDatasetMap.get(strIndicatorUnit).addSeries(new TimeSeries(oSimpleResTimeSeriesKey.getValue()));
        }
        addChart();
    }

    @Override
    protected void prepareGraph(int iGranValue) {
        DataQueryUtil.getGranularityModel(oCurrResInfo,
                oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings());
        // The existing oChart is only re-attached to the main panel; no chart is rebuilt here.
        oMainPanel.setChart(oChart);
    }
}
