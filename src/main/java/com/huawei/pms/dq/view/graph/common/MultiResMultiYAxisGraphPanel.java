/*
 * Plots the performance data of several resources on one chart, with one Y axis per indicator
 * unit, as a line or a bar chart. For each resource it queries the data, works out the max, min,
 * average and current value of every indicator under the key "logicId_indiId", and builds one
 * TimeSeries per indicator. The series are grouped by unit, each group becomes one XYDataset, and
 * the chart and legend are built from those datasets. Each reload clears the shared maps first,
 * rebuilds the indicator lists, adds every resource, then rebuilds the datasets. Choosing a unit
 * in the unit filter narrows the relative indicator map and redraws with the same steps.
 */
package com.huawei.pms.dq.view.graph.common;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.graph.compare.CompareDialog;
import com.huawei.pms.dq.view.graph.legend.LegendIndicatorListPanel;
import com.huawei.pms.dq.view.graph.legend.LegendInformation;
import com.huawei.pms.dq.view.graph.legend.MultiResLegendIndicatorListPanel;
import com.huawei.pms.dq.view.graph.legend.MultiResMultiYAxisLegendIndicatorListPanel;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pms.xchart.service.BarChartBuilder;
import com.huawei.pms.xchart.service.LineChartBuilder;
import com.huawei.pms.xchart.xchart.EnhancedXYChart;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.GraphPanel;
import com.huawei.pmsutility.common.view.MultiYAxisGraphPanel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.MultiResIndicatorConfig;
import com.huawei.pmsutility.dq.model.TimeSeriesKey;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.awt.Color;
import java.math.BigDecimal;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.internal.chartpart.Chart;

public class MultiResMultiYAxisGraphPanel extends MultipleYAxisGraphPanel
{
    private static final long serialVersionUID = -644034517219873422L;
    
    private static final Logger LOGGER = OssLogFactory.getLog(MultiResMultiYAxisGraphPanel.class);
    
    /**
     * Maximum value text per "logicId_indiId" key, for the legend, or "--" when the indicator had
     * no valid sample; initializeGraphData replaces it with a new map on each reload.
     */
    private HashMap<String, String> oIndiMultiMaxValueMap = new HashMap<String, String>();
    
    /**
     * Minimum value text per "logicId_indiId" key, filled by findMaximumValue the same way as the
     * maximum map.
     */
    private HashMap<String, String> oIndiMultiMinValueMap = new HashMap<String, String>();
    
    /**
     * Average value text per "logicId_indiId" key, rounded to two decimals, or "--" when no sample
     * was valid.
     */
    private HashMap<String, String> oIndiMultiAvgValueMap = new HashMap<String, String>();
    
    /**
     * Largest magnitude per "logicId_indiId" key: for samples 5, -8 and 3 it holds 8.0, because a
     * negative minimum is flipped before it is compared with the maximum.
     */
    private HashMap<String, Double> oIndiMultiRltvMaxValueMap = new HashMap<String, Double>();
    
    /**
     * True for each "logicId_indiId" key whose unit is not "%"; only these indicators count toward
     * the positive and negative maxima of a resource.
     */
    private HashMap<String, Boolean> oNeedMultiRationMap = new HashMap<String, Boolean>(0);
    
    /**
     * Latest valid value text per "logicId_indiId" key; it stays null until initializeGraphData
     * runs, so addData must not be called before that.
     */
    private HashMap<String, String> oIndiMultiCurrValueMap;
    
    /**
     * Time series of all resources, grouped by indicator unit.
     */
    private Map<String, ArrayList<TimeSeries>> oTimeSerisMap = null;
    
    /**
     * Widest resource name length found by the last calculateWidth call, in characters.
     */
    private int iMaxWidth = 0;
    
    /**
     * Dialog passed to checkIndicatorsMonitored when the line chart is built in compare mode.
     */
    protected CompareDialog parentDialog;

    /**
     * Only passes its arguments on to the parent; the data and chart are built later by
     * createGraph or createDataSet.
     */
    public MultiResMultiYAxisGraphPanel(IResourceInfo oResInfo, IDataQueryDataModel oDataQueryDataModel,
            boolean isCompareDialog, boolean isGoToDialog)
    {
        super(oResInfo, oDataQueryDataModel, null, isCompareDialog, isGoToDialog);
        
    }
    
    /**
     * Builds the chart from oDatasetMap, so the datasets must be current before this runs;
     * refreshGraph calls it after updateDataSet.
     */
    @Override
    protected void addChart()
    {
        int iGran = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getGranularity(oCurrResInfo).getValue();
        int iDisplayMode = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getDisplayMode();
        String timeTitleStr = PerfResourceMgr.getInstance().getResString("Time");
        generateChart(iGran, iDisplayMode, timeTitleStr);
        oMainPanel.setChart(oChart);
        oChart.getStyler().setPlotBorderVisible(true);
        
        // The legend panel is built only when one of the two chart panels is still missing, so a
        // later redraw keeps the existing legend.
        if(oChartPanel == null || resourceDataXYChartPanel == null)
        {
            oLegendPanel = getIndicatorLegendPanel();
        }
        
        // display mode 0 is the line chart
        if (iDisplayMode == 0)
        {
            resourceDataXYChartPanel = new ResourceDataXYChartPanel((EnhancedXYChart) oChart);
            resourceDataXYChartPanel.addMouseListener(new PopUpMenuClickListener());
            resourceDataXYChartPanel.initSelectionZoom();
        }
        else
        {
            oChartPanel = new XChartPanel(oChart);
            oChartPanel.addMouseListener(new PopUpMenuClickListener());
        }
        
        // Tells the legend whether the data is min/max data, which picks the columns it shows.
        oLegendPanel.getLegendInformation().setMaxMinGran(isMinMaxData());
    }
    
    /**
     * @param iGran
     * @param iDisplayMode 0 for a line chart, 1 for a bar chart
     * @param timeTitleStr
     */
    private void generateChart(int iGran, int iDisplayMode, String timeTitleStr)
    {
        // A display mode other than 0 or 1 builds no new chart, so oChart stays whatever was built
        // before.
        if (iDisplayMode == 0)
        {
            generateLineChart(iGran, timeTitleStr);
        }
        else if (iDisplayMode == 1)
        {
            generateBarChart(timeTitleStr);
        }
        
        // On the first call oChartPanel is null, so the legend panel is built here as well; later
        // calls only replace the chart panel.
        oMainPanel.setChart(oChart);
        if (oChartPanel == null)
        {
            oChartPanel = new XChartPanel(oChart);
            oLegendPanel = getIndicatorLegendPanel();
        }
        else
            oChartPanel = new XChartPanel(oChart);
        oChartPanel.addMouseListener(new PopUpMenuClickListener());
    }
    
    /**
     * Compare mode draws an 800 by 500 chart that knows whether negative values are present;
     * otherwise the chart is 1200 by 400 with no series colours set. Both span the range
     * oStarttime to oEndtime, which the resources' data widened.
     */
    private void generateLineChart(int iGran, String timeTitleStr)
    {
        if (isCompareDialog)
        {
            // Run before the chart is built, on the same oDatasetMap the chart will plot.
            checkIndicatorsMonitored(parentDialog, oDatasetMap);
            LOGGER.debug("parentDialog is {}", Objects.hashCode(parentDialog));
            oChart = (Chart) new LineChartBuilder().title(timeTitleStr).bound(800, 500).dataSet(oDatasetMap)
                    .timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei")
                    .negativeValuePresent(bIsNegativeValuePresent).onlyPercentageData(false).granularity(iGran)
                    .createMultiYLineChart();
        }
        else
        {
            oChart = (Chart) new LineChartBuilder().title(timeTitleStr).bound(1200, 400).seriesColors(null).dataSet(oDatasetMap)
                    .timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei")
                    .isFromWebClient(false).granularity(iGran)
                    .createMultiYLineChart();
        }
    }
    
    /**
     * Same size split as the line chart; outside compare mode the bar chart is always built with
     * negative values allowed and percentage-only data set.
     */
    private void generateBarChart(String timeTitleStr)
    {
        if (isCompareDialog)
        {
            oChart = (Chart) new BarChartBuilder().title(timeTitleStr).bound(800, 500)
                    .seriesColors(null).dataSet(oDatasetMap).timeRange(oStarttime, oEndtime)
                    .axisTickLabelsFontType("microsoft yahei")
                    .negativeValuePresent(bIsNegativeValuePresent).onlyPercentageData(false).createMultiYBarChart();
        }
        else
        {
            oChart = (Chart) new BarChartBuilder().title(timeTitleStr).bound(1200, 400).seriesColors(null).dataSet(oDatasetMap)
                    .timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei")
                    .negativeValuePresent(true).onlyPercentageData(true).isGroupPerformanceGraph(false)
                    .createMultiYBarChart();
        }
    }
    
    /**
     * load the existing data for multiple Y axis
     */
    @Override
    protected void initTimeSeriesData()
    {
        this.addAbsoluteData();
    }
    
    /**
     * Clears the graph data first, then the indicator lists, because addData reads both.
     * updateDataSet must follow the loop over all resources, since every resource adds its series
     * into the shared per-unit lists.
     */
    @Override
    public void addAbsoluteData()
    {
        initializeGraphData();
        initializeIndicators();
        for (IResourceInfo oRes : oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo())
        {
            addData(oRes);
        }
        updateDataSet();
        initGraphTitle();
        removeUnSelectedIndicatorUnits();
        ((MultiYAxisGraphPanel) oMainPanel).setDataset(oDatasetMap);
    }
    
    /**
     * Returns null when no dataset has been built yet or when the unit has no dataset.
     */
    @Override
    public XYDataset getDataset(String indicatorUnit)
    {
        XYDataset oDataset = null;
        
        if (null != oDatasetMap)
            oDataset = oDatasetMap.get(indicatorUnit);
        
        return oDataset;
    }
    
    /**
     * creates a dataset for each indicator unit.
     */
    private void updateDataSet()
    {
        // Rebuilt from scratch, so each unit gets one dataset holding the series of all resources;
        // a unit with no series is dropped.
        oDatasetMap.clear();
        for (Map.Entry<String, ArrayList<TimeSeries>> entry : oTimeSerisMap.entrySet())
        {
            ArrayList<TimeSeries> val = entry.getValue();
            XYDataset dataset = new XYDataset();
            for (TimeSeries series : val)
            {
                dataset.addSeries(series);
            }
            oDatasetMap.put(entry.getKey(), dataset);
        }
        
    }
    
    /**
     * 
     * Method to add data to Time series.
     * 
     */
    public void addData(IResourceInfo resource)
    {
        // A map created here is a TreeMap, so units are kept in sorted order; initializeGraphData
        // sets it up as a HashMap instead.
        if (oTimeSerisMap == null)
            oTimeSerisMap = new TreeMap<String, ArrayList<TimeSeries>>();
        // Values are converted to display units only when the profile's unit conversion allows it;
        // this flag is one of three conditions checked below.
        boolean isDisplayUnit = PMSUtil.isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());
        m_strResourceId = resource.getResourceIdentifier();
        iResLogicId = resource.getLogicId();
        
        strTimeStamp = DataQueryUtil.getTimeStamp(oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings()
                .getTimeBucket());
        // Resource id, logic id, time stamp and granularity are written to shared fields, so after
        // the loop in addAbsoluteData they hold the last resource's values.
        m_strGran = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getGranularity(resource).getStrGran();
        
        PerfQueryData oPerfQueryData = null;
        
        // A timeout is detected by comparing the localized exception message with the localized
        // "RequestTimedOut" string. It sets timeOutOccured instead of logging. Any failure leaves
        // oPerfQueryData null.
        try
        {
            oPerfQueryData = oDataQueryDataModel.getQueryData(resource, oDataQueryDataModel.getDataQueryTemplateInfo()
                    .getCustomSettings());
        }
        catch (PerfException e)
        {
            if (Collator.getInstance().compare(e.getLocalizedMessage(),
                    PerfResourceMgr.getInstance().getResString("RequestTimedOut")) == 0)
                timeOutOccured = true;
            else
                LOGGER.error("Query data failed.", e);
        }
        // With no data, from a failed or empty query, the resource is removed from
        // indicatorRelativeMap, so the legend and unit list leave it out.
        if (oPerfQueryData != null)
        {
            oPerfQuerydata = oPerfQueryData;
            Calendar newStartTime = PerfGraphUtil.getStartTime(oPerfQueryData.getPerfDataList());
            Calendar newEndTime = PerfGraphUtil.getEndTime(oPerfQueryData.getPerfDataList());
            // The plotted time range only grows: the earliest start and latest end over all
            // resources are kept.
            if (null != newStartTime && null != newEndTime)
            {
                checkTimeValues(newStartTime, newEndTime);
            }
            // A resource with no entry in the relative map gets an empty list, so it adds no
            // series but still has its statistics worked out.
            oResourceIndicatorList = indicatorRelativeMap.get(resource);
            if (null == oResourceIndicatorList)
            {
                oResourceIndicatorList = new ArrayList();
            }
            // Must run before the series are named, because the names embed the max, min and
            // average values it stores.
            findMaximumValue(resource);
            IndicatorConditionInfo oPerfIndicatorInfo = null;
            List<PerformanceData> oResourcePerfDataList = oPerfQueryData.getPerfDataList();
            ArrayList<TimeSeries> timeSeriesList = null;
            
            TimeSeries timeSeries = null;
            
            int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
            HashMap<String, Integer> unitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
            
            // The indicator list, completeTimeSeries and each sample's value list are matched by
            // position: the i-th value belongs to the i-th indicator and the i-th series.
            final int iSize = oResourceIndicatorList.size();
            ArrayList<TimeSeries> completeTimeSeries = new ArrayList<TimeSeries>(iSize);
            for (int i = 0; i < iSize; ++i)
            {
                oPerfIndicatorInfo = oResourceIndicatorList.get(i);
                
                String unit = oPerfIndicatorInfo.getIndicator().getIndiUnit();
                int indicatorId = oPerfIndicatorInfo.getIndicator().getIndiID();
                // Series of the same unit from all resources go into one shared list, so they end
                // up in one dataset and on one Y axis.
                if (!oTimeSerisMap.containsKey(unit))
                {
                    timeSeriesList = new ArrayList<TimeSeries>(0);
                    oTimeSerisMap.put(unit, timeSeriesList);
                }
                else
                    timeSeriesList = oTimeSerisMap.get(unit);
                
                oPerfIndicatorInfo.setLogicId(resource.getLogicId());
                
                // Keys join logic id and indicator id, for example logic id 12 and indicator 3
                // give "12_3".
                String strAvgValue = oIndiMultiAvgValueMap.get(resource.getLogicId() + "_" + indicatorId);
                String strMaxValue = oIndiMultiMaxValueMap.get(resource.getLogicId() + "_" + indicatorId);
                String strMinValue = oIndiMultiMinValueMap.get(resource.getLogicId() + "_" + indicatorId);
                String strCurValue = oIndiMultiCurrValueMap.get(resource.getLogicId() + "_" + indicatorId);
                
                // Convert the values to the display unit of the indicator.
                if (enableUnitSwitch > 0 && null != unitsMap.get(oPerfIndicatorInfo.getIndicator().getIndiUnit()) && isDisplayUnit)
                {
                    // Each statistic is converted with the unit code looked up for the indicator's
                    // unit.
                    strMaxValue = PerfIndicatorUnitHandler.getInstance().getDisplay(strMaxValue,
                            unitsMap.get(oPerfIndicatorInfo.getIndicator().getIndiUnit()));
                    strMinValue = PerfIndicatorUnitHandler.getInstance().getDisplay(strMinValue,
                            unitsMap.get(oPerfIndicatorInfo.getIndicator().getIndiUnit()));
                    strAvgValue = PerfIndicatorUnitHandler.getInstance().getDisplay(strAvgValue,
                            unitsMap.get(oPerfIndicatorInfo.getIndicator().getIndiUnit()));
                    strCurValue = PerfIndicatorUnitHandler.getInstance().getDisplay(strCurValue,
                            unitsMap.get(oPerfIndicatorInfo.getIndicator().getIndiUnit()));
                }
                // The key names the series, and the key's value is the label shown for it; both
                // come from the resource name and the statistics.
                TimeSeriesKey oMultiResTimeSeriesKey = PerfGraphUtil.getMultiResTimeSeriesKey(resource.getResourceName(),
                        oPerfIndicatorInfo, strMaxValue, strMinValue, strAvgValue, strCurValue, isMinMaxData());
                
                timeSeries = new TimeSeries(oMultiResTimeSeriesKey.getKey());
                
                timeSeries.setSeriesLabelKey(oMultiResTimeSeriesKey.getValue());
                timeSeriesList.add(timeSeries);
                completeTimeSeries.add(timeSeries);
            }
            
            Iterator<String> oPerfValueIterator = null;
            List<String> oFirstResourceVaList = null;
            Iterator<IndicatorConditionInfo> oIndicatorIterator = null;
            Iterator<TimeSeries> oTimeSeriesIterator = null;
            String perfValue;
            // Each sample is a collection time with one value per indicator; each value is written
            // into the series at the same position.
            for (PerformanceData oPerformanceData : oResourcePerfDataList)
            {
                oFirstResourceVaList = DataQueryUtil.getPerformanceValueList(oPerformanceData);
                // The raw value list is passed through updatePerfDataValue with the indicator list
                // before it is paired with the series.
                oFirstResourceVaList = updatePerfDataValue(oFirstResourceVaList, oResourceIndicatorList);
                oPerfValueIterator = oFirstResourceVaList.iterator();
                oIndicatorIterator = oResourceIndicatorList.iterator();
                oTimeSeriesIterator = completeTimeSeries.iterator();
                IndicatorConditionInfo oPerfDQIndicatorInfo = null;
                perfValue = null;
                Number oPerfValue = null;
                TimeSeries oTimeSeries = null;
                // Stops at the shortest of the three sequences, so extra values or indicators are
                // ignored.
                while (oIndicatorIterator.hasNext() && oTimeSeriesIterator.hasNext() && oPerfValueIterator.hasNext())
                {
                    oPerfValue = null;
                    oTimeSeries = oTimeSeriesIterator.next();
                    perfValue = oPerfValueIterator.next();
                    oPerfDQIndicatorInfo = oIndicatorIterator.next();
                    oPerfValue = checkPerfValue(oPerfDQIndicatorInfo, perfValue);
                    // An unusable value becomes null here and is recorded as a gap.
                    updateTimeSeries(oPerformanceData, oPerfValue, oTimeSeries);
                }
            }
        }
        else
            indicatorRelativeMap.remove(resource);
    }
    
    /**
     * Keeps the earliest start and the latest end: with a range 10:00 to 11:00 and new data 09:30
     * to 10:30, the range becomes 09:30 to 11:00.
     */
    private void checkTimeValues(Calendar newStartTime, Calendar newEndTime)
    {
        if (oStarttime == null)
        {
            oStarttime = newStartTime;
        }
        else if (oStarttime.compareTo(newStartTime) > 0)
        {
            oStarttime = newStartTime;
        }
        if (oEndtime == null)
        {
            oEndtime = newEndTime;
        }
        else if (null != newEndTime && oEndtime.compareTo(newEndTime) < 0)
        {
            oEndtime = newEndTime;
        }
    }
    
    /**
     * @param oPerfDQIndicatorInfo
     * @param strPerfValue
     * @return the numeric value, or null for error and missing values
     */
    private Number checkPerfValue(IndicatorConditionInfo oPerfDQIndicatorInfo, String strPerfValue)
    {
        Number oPerfNumValue = null;
        if (null != strPerfValue)
        {
            // A value equal to either of the two constants, or "NA", counts as missing.
            if (DataQueryUtil.isAnErrorValue(strPerfValue, -1.879048191E09)
                    || DataQueryUtil.isAnErrorValue(strPerfValue, -1.879048192E09) || strPerfValue.equals("NA"))
            {
                oPerfNumValue = null;
            }
            else if (!strPerfValue.equals("--") && !strPerfValue.equals(""))
            {
                // "--" and the empty string also stay null; any other text is parsed according to
                // the indicator's data type.
                oPerfNumValue = getValueByDataType(oPerfDQIndicatorInfo.getIndicator().getDataType(), strPerfValue);
            }
        }
        
        return oPerfNumValue;
    }
    
    /**
     * @param l_PerformanceData
     * @param l_perfValue
     * @param l_timeSeries
     */
    private void updateTimeSeries(final PerformanceData l_PerformanceData, final Number l_perfValue,
            final TimeSeries l_timeSeries)
    {
        // A missing value adds a null point only when that time is not in the series yet, so it
        // never overwrites a real value. A real value replaces whatever is stored for that time.
        if (null == l_perfValue)
        {
            if (!(l_timeSeries.getxDate().contains(l_PerformanceData.getCollectionTime().getTime())))
                l_timeSeries.addOrUpdate(l_PerformanceData.getCollectionTime().getTime(), null);
        }
        else
        {
            l_timeSeries.addOrUpdate(l_PerformanceData.getCollectionTime().getTime(), l_perfValue.doubleValue());
        }
    }
    
    /**
     * Each call returns a new legend panel; callers keep it in oLegendPanel.
     */
    @Override
    public LegendIndicatorListPanel getIndicatorLegendPanel()
    {
        return new MultiResMultiYAxisLegendIndicatorListPanel(oDataQueryDataModel);
    }
    
    /**
     * Uses the same load sequence as addAbsoluteData: clear, rebuild indicators, add each
     * resource, rebuild datasets, set the title, drop unselected units.
     */
    @Override
    public void createDataSet()
    {
        initializeGraphData();
        initializeIndicators();
        for (IResourceInfo res : oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo())
        {
            addData(res);
        }
        
        updateDataSet();
        initGraphTitle();
        removeUnSelectedIndicatorUnits();
        ((MultiYAxisGraphPanel) oMainPanel).setDataset(oDatasetMap);
        
    }
    
    /**
     * loadGraphNUnit runs before setLegendMaps, so the legend receives the statistics maps already
     * filled by the data load.
     */
    @Override
    public void createGraph()
    {
        initComponents();
        
        loadGraphNUnit();
        
        initLayout();
        setLegendMaps();
        
        if(oLegendPanel instanceof MultiResLegendIndicatorListPanel)
        {
            ((MultiResLegendIndicatorListPanel)oLegendPanel).setLegendInformation(indicatorRelativeMap, this, isMinMaxData());
        }
        updateLegendTableOnChange();
        updateUIComponents();
        initGranularityComboBox();
    }
    
    /**
     * Applies the legend colours of the indicators to the graph.
     */
    private void updateLegendTableOnChange()
    {
        LegendInformation legendTable = oLegendPanel.getLegendInformation();
        Map<Integer, IndicatorConditionInfo> hmIndiMap = oLegendPanel.getIndicatorMap();
        final GraphPanel graphPanel = (GraphPanel) getGraphPanel();
        final int resId = getResourceId();
        if (null != hmIndiMap)
        {
            for (Map.Entry<Integer, IndicatorConditionInfo> entry : hmIndiMap.entrySet())
            {
                IndicatorConditionInfo indiInfo = entry.getValue();
                // An indicator with logic id 0 is given the current resource's id, so its colour
                // is looked up under that resource.
                if (0 == indiInfo.getLogicId())
                {
                    indiInfo.setLogicId(resId);
                }
                // The legend colour is chosen by indicator id, feature support flag and logic id,
                // and is then applied to the plotted series.
                Color currentColor = legendTable.getColor(indiInfo.getIndicator().getIndiID(), indiInfo.getIndicator()
                        .getIsFeatureSupported(), indiInfo.getLogicId());
                graphPanel.setColour(indiInfo, currentColor);
            }
        }
    }
    
    /**
     * Set resource-indicator map
     * Initialize Resource indicator information.
     */
    private void initializeIndicators()
    {
        // The indicator config is cast to MultiResIndicatorConfig, which gives each resource its
        // own indicator list.
        MultiResIndicatorConfig indcatorConfig = (MultiResIndicatorConfig)
        		oDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig();
        indicatorAbsoluteMap = new HashMap();
        indicatorRelativeMap = new HashMap();
        for (IResourceInfo res : 
        	oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo())
        {
            ArrayList<IndicatorConditionInfo> indicatorListInfo = new ArrayList<IndicatorConditionInfo>();
            indicatorListInfo.addAll(indcatorConfig.getIndicatorConditionInfoForResource(res));
            // Each resource gets its own new list, so later edits to the list do not change the
            // config's list.
            indicatorAbsoluteMap.put(res, indicatorListInfo);
        }
        // The relative map is a copy, so removing a resource from it (when its query fails)
        // leaves the absolute one intact.
        indicatorRelativeMap = new HashMap(indicatorAbsoluteMap);
    }
    
    /**
     * Builds a label such as "A, B, C - (start -- end)", with the current resource first and the
     * others in configuration order; with no time range yet the label is empty.
     */
    @Override
    protected void initGraphTitle()
    {
        StringBuilder strResourceInfo = new StringBuilder();
        if (null != oStarttime && null != oEndtime)
        {
            strResourceInfo.append(oCurrResInfo.getResourceName());
            for (IResourceInfo res : 
            	oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo())
            {
                // The current resource is skipped here because its name is already at the front.
                if (!res.equals(oCurrResInfo))
                {
                    strResourceInfo.append(", ");
                    strResourceInfo.append(res.getResourceName());
                }
            }
            strResourceInfo.append(" - (");
            strResourceInfo.append(PerfGraphUtil.getTimeFormatted(oStarttime));
            strResourceInfo.append(" -- ");
            strResourceInfo.append(PerfGraphUtil.getTimeFormatted(oEndtime));
            strResourceInfo.append(")");
        }
        oLblLabel.setText(strResourceInfo.toString());
        oLblLabel.setToolTipText(strResourceInfo.toString());
    }
    
    /**
     * Resets all data for a reload. The series and dataset maps are cleared in place, and the
     * statistics maps are replaced with new instances. The maximum starts at 1.0 again.
     */
    private void initializeGraphData()
    {
        // The time series map is cleared, not replaced, when it exists, so the map type chosen
        // when it was first made is kept.
        if (null != oTimeSerisMap)
            oTimeSerisMap.clear();
        else
            oTimeSerisMap = new HashMap<String, ArrayList<TimeSeries>>();
        if (null != oDatasetMap)
            oDatasetMap.clear();
        else
            oDatasetMap = new TreeMap<String, XYDataset>();
        // The main panel and its single dataset are created only once, on the first call; later
        // calls only empty that dataset.
        if (null != oDataset)
            oDataset.removeAllSeries();
        else
        {
            oDataset = new XYDataset();
            oMainPanel = new MultiYAxisGraphPanel();
            oMainPanel.setDataset(oDataset);
        }
        ((MultiYAxisGraphPanel) oMainPanel).setDataset(oDatasetMap);
        // Because these maps are new objects, setLegendMaps must run after each reload so the
        // legend gets them.
        m_hashMapPlottedData = new HashMap();
        iIndicatorMaxValue = 1.0;
        // Maps
        oNeedMultiRationMap = new HashMap(0);
        oIndiMultiMaxValueMap = new HashMap(0);
        oIndiMultiMinValueMap = new HashMap(0);
        oIndiMultiAvgValueMap = new HashMap(0);
        oIndiMultiCurrValueMap = new HashMap(10);
        oIndiMultiRltvMaxValueMap = new HashMap(0);
    }
    
    /**
     * method used to fetch the indicator from the selected Unit of indicator from ComboBox and do
     * the required Actions Assigns all the indicators belonging to the indicator Unit to the
     * indicator List
     * 
     * @param aIndiUnit -
     *            Selected Indicator Unit
     */
    @Override
    protected void setSelectedIndiInfo(String aIndiUnit)
    {
        // "All" is matched against the localized resource string, and the full indicator lists are
        // restored by copying the absolute map.
        if (Collator.getInstance().compare(aIndiUnit, PerfResourceMgr.getInstance().getResString("All")) == 0)
        {
            // When All is selected. Original indicator List for the resource will be
            // used.
            isIndiUnitSelected = false;
            // "All" restores a full copy of the absolute map, so later removals of failed
            // resources do not change the saved lists.
            indicatorRelativeMap = new HashMap(indicatorAbsoluteMap);
        }
        else
        {
            // For one unit, every resource keeps only the indicators of that unit, and a resource
            // without any gets an empty list.
            indicatorRelativeMap = new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();
            MultiResIndicatorConfig indcatorConfig =
                    (MultiResIndicatorConfig) oDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig();
            // Set Relative Indicator List.
            for (IResourceInfo res : 
            	oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo())
            {
                List<IndicatorConditionInfo> indicatorListInfo =
                        indcatorConfig.getIndicatorConditionInfoForResource(res);
                ArrayList<IndicatorConditionInfo> relativeIndicators = new ArrayList<IndicatorConditionInfo>();
                for (IndicatorConditionInfo indicator : indicatorListInfo)
                {
                    if (indicator.getIndicator().getIndiUnit().equals(aIndiUnit))
                    {
                        // The logic id is set on the indicator objects from the config, so it
                        // stays set after the filter changes.
                        indicator.setLogicId(res.getLogicId());
                        relativeIndicators.add(indicator);
                    }
                }
                indicatorRelativeMap.put(res, relativeIndicators);
            }
            isIndiUnitSelected = true;
        }
        // The narrowed map stays in effect for later refreshes, because refreshGraph does not
        // rebuild the indicator lists.
        refreshGraph();
    }
    
    @Override
    public void refreshGraph()
    {
        // Unlike createDataSet it skips initializeIndicators, so the unit filter chosen in
        // setSelectedIndiInfo survives the reload.
        initializeGraphData();
        for (IResourceInfo res : 
        	oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo())
        {
            addData(res);
        }
        updateDataSet();
        
        if(oMainPanel instanceof MultiYAxisGraphPanel)
        	((MultiYAxisGraphPanel) oMainPanel).setDataset(oDatasetMap);
        // The chart is rebuilt after the datasets are set, and the legend maps are passed on only
        // after that.
        addChart();
        setLegendMaps();
        
        if (oLegendPanel instanceof MultiResLegendIndicatorListPanel)
        {
            ((MultiResLegendIndicatorListPanel)oLegendPanel).setLegendInformation(indicatorRelativeMap, this, isMinMaxData());
        }
        updateLegendTableOnChange();
        updateUIComponents();
    }

    /**
     * Works out, for one resource, the max, min, average and largest magnitude of each indicator,
     * and the maxima of positive and negative values across its non-percentage indicators. It
     * reads oPerfQuerydata and oResourceIndicatorList, so addData must set both first.
     */
    protected void findMaximumValue(IResourceInfo resource)
    {
        String strNegValue;
        double dlNegValue;
        // These maxima are reset on each call, so they describe only the resource being processed.
        dlPositiveMaximumValue = 0;
        dlNegativeMaximumValue = 0;
        double indiMaxValue;
        List<PerformanceData> resourcePerfDataList = oPerfQuerydata.getPerfDataList();
        List<String> perValueList = null;
        int indiSize = oResourceIndicatorList.size();
        IndicatorConditionInfo indicatorConditionInfo = null;
        PerfIndicatorInfo perfIndicatorInfo = null;
        String strIndiValue;
        Double dlValue;
        List<Double> indiList = new ArrayList<Double>();
        int indiSl = 0;
        // For each indicator, every sample is scanned and the value at the indicator's position is
        // read; a sample with fewer values counts as empty.
        for (indiSl = 0; indiSl < indiSize; ++indiSl)
        {
           indiMaxValue = 0;
            double indiMinValue = 0;
            String strMaxValue = "--";
            String strMinValue = "--";
            String strAvgValue = "--";
            double indiTotalValue = 0;
            boolean needRatio = false;
            boolean isFirstValue = true;
            boolean isNoCleection = true;
            indicatorConditionInfo = oResourceIndicatorList.get(indiSl);
            perfIndicatorInfo = indicatorConditionInfo.getIndicator();
            // Check if real value is taken into account.
            if (!perfIndicatorInfo.getIndiUnit().equals("%"))
            {
                // Only indicators whose unit is not "%" are counted in the positive and negative
                // maxima.
                needRatio = true;
            }
            for (PerformanceData performanceData : resourcePerfDataList)
            {
                boolean isNegativeValue = false;
                perValueList = DataQueryUtil.getPerformanceValueList(performanceData);
                perValueList = updatePerfDataValue(perValueList, oResourceIndicatorList);
                strIndiValue = "";
                if (indiSl < perValueList.size())
                {
                    strIndiValue = String.valueOf(perValueList.get(indiSl));
                }
                // A leading minus marks the value as negative; its magnitude is then parsed from
                // the text after the sign.
                if (strIndiValue.startsWith("-"))
                {
                    isNegativeValue = true;
                }
                // Values that fail validation are skipped, so they do not change the statistics or
                // the average.
                if (indiValueValidation(strIndiValue))
                {
                    isNoCleection = false;
                    dlValue = Double.valueOf(strIndiValue);
                    // Adding the value of each data for an indicator to calculate avg
                    // value
                    indiTotalValue += dlValue;
                    indiList.add(dlValue);
                    // The first valid value sets both the max and the min, so an indicator with
                    // only negative values does not keep a maximum of 0.
                    if (isFirstValue)
                    {
                        indiMaxValue = dlValue;
                        indiMinValue = dlValue;
                        strMaxValue = strIndiValue;
                        strMinValue = strIndiValue;
                        isFirstValue = false;
                    }
                    // Finding out the negative values
                    if (isNegativeValue)
                    {
                        // For -8 the magnitude 8.0 is compared with the negative maximum.
                        strNegValue = strIndiValue.substring(1);
                        dlNegValue = Double.valueOf(strNegValue);
                        if (dlNegativeMaximumValue <= dlNegValue && needRatio)
                        {
                            dlNegativeMaximumValue = dlNegValue;
                        }
                    }
                    // Finding out the positive values.
                    else if (dlPositiveMaximumValue <= dlValue && needRatio)
                    {
                        dlPositiveMaximumValue = dlValue;
                    }
                    // The "<=" and ">=" checks mean that ties take the text of the later sample.
                    if (indiMaxValue <= dlValue)
                    {
                        indiMaxValue = dlValue;
                        strMaxValue = strIndiValue;
                    }
                    if (indiMinValue >= dlValue)
                    {
                        indiMinValue = dlValue;
                        strMinValue = strIndiValue;
                    }
                }
            }
            // indiList holds only this indicator's valid values, because it is cleared after each
            // indicator.
            Double indiAvgVal = getIndicatorAvgVal(perfIndicatorInfo, indiList);
            if (!isNoCleection)
            {
                // The average is rounded half up to two decimals, for example 2.345 becomes
                // "2.35".
                strAvgValue = String.valueOf(indiAvgVal);
                BigDecimal bdAvgValue = new BigDecimal(strAvgValue);
                bdAvgValue = bdAvgValue.setScale(2, BigDecimal.ROUND_HALF_UP);
                strAvgValue = String.valueOf(bdAvgValue.toString());
                // A negative minimum is flipped, so the stored relative max is the largest
                // magnitude: with max 5 and min -8 it becomes 8.
                if (0.0 > indiMinValue)
                {
                    indiMinValue = -1.0 * indiMinValue;
                }
                if (indiMaxValue <= indiMinValue)
                {
                    indiMaxValue = indiMinValue;
                }
            }
            // With no valid sample both bounds are "--", and the average is also shown as "--".
            if ("--".equals(strMaxValue) && "--".equals(strMinValue))
            {
                strAvgValue = "--";
            }
            oIndiMultiMaxValueMap.put(resource.getLogicId() + "_" + perfIndicatorInfo.getIndiID(), strMaxValue);
            oIndiMultiMinValueMap.put(resource.getLogicId() + "_" + perfIndicatorInfo.getIndiID(), strMinValue);
            oIndiMultiAvgValueMap.put(resource.getLogicId() + "_" + perfIndicatorInfo.getIndiID(), strAvgValue);
            indiList.clear();
            oIndiMultiRltvMaxValueMap.put(resource.getLogicId() + "_" + perfIndicatorInfo.getIndiID(), indiMaxValue);
            oNeedMultiRationMap.put(resource.getLogicId() + "_" + perfIndicatorInfo.getIndiID(), needRatio);
            // The overall maximum grows only upward, rounded up to a whole number: 7.2 gives 8.0,
            // and it never drops below its starting value of 1.0.
            if (indiMaxValue > iIndicatorMaxValue)
            {
                iIndicatorMaxValue = Math.ceil(indiMaxValue);
            }
        }
        // The positive maximum is raised to the negative maximum, so it covers the largest
        // magnitude either way.
        if (dlPositiveMaximumValue <= dlNegativeMaximumValue)
        {
            dlPositiveMaximumValue = dlNegativeMaximumValue;
        }
        // Negative values count as present only if a non-percentage indicator of this resource had
        // one.
        bIsNegativeValuePresent = (dlNegativeMaximumValue > 0);
        // The current values are worked out from the same query data right after the statistics.
        updateCurrentValues(String.valueOf(resource.getLogicId()), oResourceIndicatorList, oPerfQuerydata);
    }
    
    /**
     * @param resId
     * @param indicatorList
     * @param m_oPerfQueryData
     */
    private void updateCurrentValues(String resId, List<IndicatorConditionInfo> indicatorList, PerfQueryData m_oPerfQueryData)
    {
        List<PerformanceData> oResourcePerfDataList = m_oPerfQueryData.getPerfDataList();
        PerformanceData oPerformanceData = null;
        // Only the sample returned by getLatestPerfValue is used; with none, every indicator gets
        // "--".
        oPerformanceData = DataQueryUtil.getLatestPerfValue(oResourcePerfDataList);
        List<String> perValueList = null;
        if (oPerformanceData != null)
        {
            perValueList = DataQueryUtil.getPerformanceValueList(oPerformanceData);
            // The value list is matched with oResourceIndicatorList, while the loop below walks
            // the indicatorList argument; findMaximumValue passes the same list for both.
            perValueList = updatePerfDataValue(perValueList, oResourceIndicatorList);
        }
        String strLastValue = "--";
        // Current Statistics
        String strValue = "--";
        final int indiSize = indicatorList.size();
        IndicatorConditionInfo l_PerfDQIndicatorInfo = null;
        PerfIndicatorInfo l_PerfIndicatorInfo = null;
        for (int indiSl = 0; indiSl < indiSize; ++indiSl)
        {
            // Each indicator starts at "--" and keeps it unless its value passes every check.
            strLastValue = "--";
            strValue = "--";
            l_PerfDQIndicatorInfo = indicatorList.get(indiSl);
            l_PerfIndicatorInfo = l_PerfDQIndicatorInfo.getIndicator();
            // Positions beyond the end of the value list keep "--".
            if (null != perValueList && indiSl < perValueList.size())
            {
                strValue = perValueList.get(indiSl);
                // If the value is an error value or the number is very small, the value
                // stays --.
                if (null != strValue && !strValue.equalsIgnoreCase("null")
                        && !DataQueryUtil.isAnErrorValue(strValue, -1.879048191E09)
                        && !DataQueryUtil.isAnErrorValue(strValue, -1.879048192E09) && !strValue.equals("N/A")
                        && !strValue.equals("NA") && !strValue.equals("--")
                        && strValue.length() != 0 && !(Double.parseDouble(strValue) <= -1.879048191E09))
                {
                    strLastValue = strValue;
                }
                
            }
            // Stored under the same "logicId_indiId" form as the other statistics, so the legend
            // can match them.
            oIndiMultiCurrValueMap.put(resId + "_" + l_PerfIndicatorInfo.getIndiID(), strLastValue);
        }
    }
    
    /**
     * Accepts a value only if it matches neither constant, is not "N/A", "NA", "--", empty or
     * "null", and parses to a number above the first constant.
     */
    private boolean indiValueValidation(String strIndiValue)
    {
        return (!DataQueryUtil.isAnErrorValue(strIndiValue, -1.879048191E09)
                && !DataQueryUtil.isAnErrorValue(strIndiValue, -1.879048192E09) && null != strIndiValue
                && !strIndiValue.equals("N/A") && !strIndiValue.equals("NA")
                && !strIndiValue.equals("--") && strIndiValue.length() != 0
                && !strIndiValue.equalsIgnoreCase("null") && !(Double.valueOf(strIndiValue) <= -1.879048191E09));
    }
    
    /**
     * Only the multi-resource legend receives the four value maps; other legend types keep their
     * own data.
     */
    @Override
    protected void setLegendMaps()
    {
        if( oLegendPanel instanceof MultiResLegendIndicatorListPanel )
        {
            ((MultiResLegendIndicatorListPanel)oLegendPanel).setMultiResValues(oIndiMultiMaxValueMap, 
                    oIndiMultiMinValueMap, oIndiMultiAvgValueMap, oIndiMultiCurrValueMap);
        }
    }
    
    /**
     * Collects the distinct units of the indicators still shown; after a single unit is chosen
     * this is just that unit, or empty if no resource has it.
     */
    @Override
    protected HashSet<String> prepareIndiUnitList()
    {
        HashSet<String> indiUnitSet = new HashSet<String>();
        for (List<IndicatorConditionInfo> indicators : indicatorRelativeMap.values())
        {
            for (IndicatorConditionInfo conditionInfo : indicators)
            {
                indiUnitSet.add(conditionInfo.getIndicator().getIndiUnit());
            }
        }
        return indiUnitSet;
    }

    /**
     * Returns the longest resource name plus the longest indicator name, counted in characters.
     */
    @Override
    public int calculateWidth()
    {
        iMaxWidth = 0;
        HashMap<String, ArrayList<IndicatorConditionInfo>> hmIndiMap;
        Set<Map.Entry<String, ArrayList<IndicatorConditionInfo>>> indiSet;
        int maxIndiWidth = 0;
        for (IResourceInfo res : 
        	oDataQueryDataModel.getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo())
        {
            String resourceName = res.getResourceName();
            int resLen = resourceName.length();
            // For example, names "RouterA" and "SW1" give 7.
            this.iMaxWidth = resLen > this.iMaxWidth ? resLen : this.iMaxWidth; 
            // The indicator names come from the data model's map, not the filtered relative map,
            // so every configured indicator counts.
            hmIndiMap = oDataQueryDataModel.getIndicatorMap();
            if (null != hmIndiMap)
            {
                ArrayList<IndicatorConditionInfo> indiList;
                indiSet = hmIndiMap.entrySet();
                int indiWidth = 0;
                if (null != indiSet)
                {
                    for (Map.Entry<String, ArrayList<IndicatorConditionInfo>> entry : indiSet)
                    {
                        indiList = hmIndiMap.get(entry.getKey());
                        for (IndicatorConditionInfo indi : indiList)
                        {
                            indiWidth = indi.getIndicator().getIndiName().length();
                            maxIndiWidth = indiWidth > maxIndiWidth ? indiWidth : maxIndiWidth;
                        }
                    }
                }
            }
        }
        // With a 7-character resource name and a 9-character indicator name the result is 16.
        return this.iMaxWidth + maxIndiWidth;
    }
}
