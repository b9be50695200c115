/*
 * Builds a time-series chart that plots the indicators of several resources against one shared y
 * axis. createDataSet and refreshGraph first reset the dataset and the per-indicator statistic
 * maps. They then call addData for each configured resource in turn, which queries that resource's
 * performance data, widens the shown time window and runs findMaximumValue to fill max, min,
 * average and current strings keyed "logicId_indiID". addData then turns each row of values into
 * points on one TimeSeries per indicator. The statistic maps reach the legend through
 * setLegendMaps, and legend colours are pushed back onto the graph; choosing an indicator unit
 * narrows indicatorRelativeMap to that unit and rebuilds everything.
 */
package com.huawei.pms.dq.view.graph.common;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.graph.legend.LegendIndicatorListPanel;
import com.huawei.pms.dq.view.graph.legend.LegendInformation;
import com.huawei.pms.dq.view.graph.legend.MultiResLegendIndicatorListPanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.GraphPanel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.MultiResIndicatorConfig;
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

/**
 * Graph panel to display indicators of multiple
 * resources on a common yaxis
 *
 */
public class MultiResSimpleGraphPanel extends DataQuerySimpleGraphPanel {

    private static final long serialVersionUID = 1891883375791379488L;

    /**
     * Formatted maximum per "logicId_indiID" key, written by findMaximumValue and read by addData
     * for series names and by the legend through setLegendMaps.
     */
    private HashMap<String,String> oIndiMultiMaxValMap = new HashMap<String,String>();
    
    /**
     * Formatted minimum per "logicId_indiID" key, filled and read the same way as the maximum map.
     */
    private HashMap<String,String> oIndiMultiMinValMap = new HashMap<String,String>();
    
    /**
     * Average per "logicId_indiID" key, rounded to two decimals, or "--" when the indicator had no
     * valid value.
     */
    private HashMap<String,String> oIndiMultiAvgValMap = new HashMap<String,String>();
    
    /**
     * Per-key magnitude maximum as a double: the larger of the highest value and the absolute
     * lowest value.
     */
    private HashMap<String,Double> oIndiMultiRltvMaxValMap = new HashMap<String,Double>();
    
    /**
     * Created only in initializeGraphData and filled by updateCurrentValues with the latest valid
     * value per key, or "--".
     */
    private HashMap<String,String> oIndiMultiCurrValMap;
    
    /**
     * Per-key flag telling updatePerfValue whether to scale values to percent; it is true for
     * every unit except "%".
     */
    private HashMap<String,Boolean> oNeedMultiRationMap = new HashMap<String,Boolean>(0);
        
    /**
     * Running key for m_hashMapPlottedData that keeps counting across resources and restarts at 0
     * on every rebuild.
     */
    private int iTimeSeriesIndex = 0;
    
    /**
     * constructor
     */
    public MultiResSimpleGraphPanel(IResourceInfo oCurrResInfo,
            IDataQueryDataModel oDataQueryTempInfo,
            boolean isCompareDialog, boolean bIsGoToDialog) {
        super(oCurrResInfo, oDataQueryTempInfo,
                null, isCompareDialog, bIsGoToDialog);
    }

    /**
     * Get the indicator legend panel.
     * 
     */
    @Override
    public LegendIndicatorListPanel getIndicatorLegendPanel() {
        // Each call creates a new legend panel bound to the current data model.
        return new MultiResLegendIndicatorListPanel(oDataQueryDataModel);
    }

    /**
     * Order matters: the dataset and statistic maps must be reset before the indicator maps are
     * built, and those maps must exist before addData reads indicatorRelativeMap for a resource.
     */
    @Override
    public void createDataSet() {
        // Initialize graph data
        initializeGraphData();
        //Initialize the indicator maps
        initializeIndicators();

        // Resources are processed in configuration order, so their series join the dataset in that
        // order.
        Iterator<IResourceInfo> resIterator = oDataQueryDataModel.getDataQueryTemplateInfo()
                .getResourceConfig().getAllResourceInfo().iterator();
        while (resIterator.hasNext()) {
            IResourceInfo res = resIterator.next();
            addData(res);
        }

        // The title is built last because addData widens oStarttime and oEndtime while it
        // processes each resource.
        initGraphTitle();
    }

    @Override
    public void createGraph() {
        // The statistic maps are handed to the legend before setLegendInformation, and colours are
        // applied only after the legend has its information.
        initComponents();
        loadGraphNUnit();
        initLayout();
        setLegendMaps();
        // Only the multi-resource legend panel receives the relative indicator map; other legend
        // panel types skip this step.
        if(oLegendPanel instanceof MultiResLegendIndicatorListPanel) { 
            ((MultiResLegendIndicatorListPanel)oLegendPanel).setLegendInformation(
                    indicatorRelativeMap,this, isMinMaxData());
        }
        updateLegendTableOnChange();
        updateUIComponents();
        initGranularityComboBox();
    }

    /**
     * On legend color change update the graph also.
     */
    private void updateLegendTableOnChange() {
        LegendInformation legendTable = oLegendPanel.getLegendInformation();
        Map<Integer, IndicatorConditionInfo> hmIndiMap = oLegendPanel.getIndicatorMap();
        GraphPanel graphPanel = (GraphPanel)getGraphPanel();
        
        // Used below as a fallback logic id for indicators that do not carry one yet.
        int resLogicId = getResourceId();

        // A null indicator map means nothing needs recolouring.
        if (null != hmIndiMap) {
            for (Map.Entry<Integer, IndicatorConditionInfo> entry : hmIndiMap.entrySet()) {
                IndicatorConditionInfo indiInfo = entry.getValue();
                // A logic id of 0 is treated as unassigned and is replaced with the current
                // resource's id before the colour lookup.
                if (0==indiInfo.getLogicId()) {
                    indiInfo.setLogicId(resLogicId);
                }
                // Colours are looked up by indicator id, feature flag and logic id, so the same
                // indicator on two resources can be drawn in different colours.
                Color currentColor = legendTable.getColor(indiInfo.getIndicator().getIndiID(), indiInfo.getIndicator().getIsFeatureSupported(), indiInfo.getLogicId());
                graphPanel.setColour(indiInfo, currentColor);
            }
        }
    }
      
    /**
     * Builds the indicator list of each resource.
     */
    private void initializeIndicators() {

        // Initializing the indicator configuration
        MultiResIndicatorConfig indcatorConfig = (MultiResIndicatorConfig)oDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig();
        
        // Indicator map initialization
        indicatorAbsoluteMap = new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();
        
        indicatorRelativeMap = new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();
        
        Iterator<IResourceInfo> resIterator = oDataQueryDataModel.getDataQueryTemplateInfo()
                .getResourceConfig().getAllResourceInfo().iterator();
        while (resIterator.hasNext()) {
            IResourceInfo res = resIterator.next();
            
            ArrayList<IndicatorConditionInfo> indicatorListInfo = new ArrayList<IndicatorConditionInfo>();

            // Each resource gets a new list holding the indicators configured for it.
            indicatorListInfo.addAll(indcatorConfig.getIndicatorConditionInfoForResource(res));
            indicatorAbsoluteMap.put(res, indicatorListInfo);
        }
        // The relative map is made the same object as the absolute map; updatePerfValue tests this
        // identity to know that every unit is shown and percent scaling applies.
        indicatorRelativeMap = indicatorAbsoluteMap;

    }
    
    /**
     * Initializes the graph panel title
     */
    @Override
    protected void initGraphTitle() {
        // For current resource A and others B and C, the result is "A, B, C - (start -- end)"; if
        // either time is null, the label is set to an empty string.
        StringBuilder strResourceInfo = new StringBuilder();

        // Append Resource Information to the title
        if ((null != oStarttime) && (null != oEndtime)) {
            strResourceInfo.append(oCurrResInfo.getResourceName());
            Iterator<IResourceInfo> resIterator = oDataQueryDataModel.getDataQueryTemplateInfo()
                    .getResourceConfig().getAllResourceInfo().iterator();
            while (resIterator.hasNext()) {
                IResourceInfo res = resIterator.next();
                // The current resource is already listed first, so it is skipped here to avoid
                // naming it twice.
                if (!res.equals(oCurrResInfo)) {
                    strResourceInfo.append(", ");
                    strResourceInfo.append(res.getResourceName());
                }
            }
            strResourceInfo.append(" - ");
            strResourceInfo.append("(");
            strResourceInfo.append(PerfGraphUtil.getTimeFormatted(oStarttime));
            strResourceInfo.append(" -- ");
            strResourceInfo.append(PerfGraphUtil.getTimeFormatted(oEndtime));
            strResourceInfo.append(")");
        }
        oLblLabel.setText(strResourceInfo.toString());
    }

    /**
     * Initializes a new data set
     */
    private void initializeGraphData() {

        // An existing dataset is emptied rather than replaced, so the main panel keeps the dataset
        // object it was given; only the first call creates one and attaches it.
        if(oDataset != null){
            oDataset.removeAllSeries();
        }else{
            oDataset = new XYDataset();
            oMainPanel.setDataset(oDataset);
        }
        // The y-axis range starts at 0 to 1 and only grows in findMaximumValue, so a graph whose
        // values are all zero still has a non-empty range.
        iIndicatorMaxValue = 1;
        iIndicatorMinValue = 0;
        // All statistic maps are new instances here, so setLegendMaps must run again after any
        // rebuild to hand the legend the fresh maps.
        iTimeSeriesIndex = 0;
        m_hashMapPlottedData = new HashMap<Integer, TimeSeries>();
        oNeedMultiRationMap = new HashMap<String,Boolean>(0);
        oIndiMultiMaxValMap = new HashMap<String,String>(0);
        oIndiMultiMinValMap = new HashMap<String,String>(0);
        oIndiMultiAvgValMap = new HashMap<String,String>(0);
        oIndiMultiRltvMaxValMap = new HashMap<String,Double>(0);
        oIndiMultiCurrValMap = new HashMap<String,String>(0);
    }
    
    /**
     * Set selectedindiunit.
     * 
     */
    @Override
    protected void setSelectedIndiInfo(String aIndiUnit) {

        // The unit text is compared with the localized "All" string using the default-locale
        // Collator; a match means every unit is shown.
        if (Collator.getInstance().compare(aIndiUnit, PerfResourceMgr.getInstance()
                .getResString("All")) == 0) {
            isIndiUnitSelected = false;
            // Restoring the shared object turns percent scaling back on for non-"%" indicators.
            indicatorRelativeMap = indicatorAbsoluteMap;
        } else {
            // A new map breaks the identity with the absolute map, so updatePerfValue plots raw
            // values while a single unit is selected.
            indicatorRelativeMap = new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();
            MultiResIndicatorConfig indcatorConfig = (MultiResIndicatorConfig)oDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig();
            
            Iterator<IResourceInfo> iReslistIterator = oDataQueryDataModel
                    .getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo()
                    .iterator();
            while (iReslistIterator.hasNext()) {
                IResourceInfo res = iReslistIterator.next();
                addIndicatorToRelativeMap(res, aIndiUnit, indcatorConfig);                
            }
            isIndiUnitSelected = true;
        }
        // refreshGraph rebuilds the data from the new relative map and recomputes
        // iIndicatorMinValue and iIndicatorMaxValue, which are used just below.
        refreshGraph();
        
        // Only when a single unit is selected is the legend's y axis set to the computed range.
        if (isIndiUnitSelected) {
            oLegendPanel.setYAxisMaxValue(iIndicatorMaxValue);
            oLegendPanel.updateGraphBasedOnYAxis(iIndicatorMinValue, iIndicatorMaxValue);
        }
    }
    
    /**
     * Unit match uses exact String.equals, unlike the Collator check for "All"; a resource with no
     * matching indicators still gets an empty list, so later lookups for it return an empty list,
     * not null.
     */
    public void addIndicatorToRelativeMap(IResourceInfo res, String aIndiUnit, MultiResIndicatorConfig indcatorConfig) {
        // Traverse and add the selected indicator items to the list
        List<IndicatorConditionInfo> indicatorListInfo = indcatorConfig.getIndicatorConditionInfoForResource(res);

        // Create a local list of indicator info for one indicator unit
        ArrayList<IndicatorConditionInfo> relativeIndicators = new ArrayList<IndicatorConditionInfo>();

        // For each selected indicator item add the indicator information to
        // indicator list
        Iterator<IndicatorConditionInfo> iterator = indicatorListInfo.iterator();
        while (iterator.hasNext()) {
            IndicatorConditionInfo indicator = iterator.next();

            if (indicator.getIndicator().getIndiUnit().equals(aIndiUnit)) {
                // Each matched indicator is stamped with this resource's logic id, and its colour
                // is looked up by that id.
                indicator.setLogicId(res.getLogicId());
                relativeIndicators.add(indicator);
            }
        }

        // Add the List of indicators to the Map
        indicatorRelativeMap.put(res, relativeIndicators);
    }
    
    
    /**
     * Prepare graph data from specified. resource
     * 
     * @param resource
     *            IResourceInfo
     */
    
    protected void addData(IResourceInfo resource) {

        // Supply the query parameters and get the query result
        m_strResourceId = resource.getResourceIdentifier();
        // These inherited fields are overwritten for each resource, so after a full rebuild they
        // hold the values of the last resource processed.
        iResLogicId = resource.getLogicId();
        strTimeStamp = DataQueryUtil.getTimeStamp(oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getTimeBucket()); 
        m_strGran = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getGranularity(resource)
                .getStrGran();

        PerfQueryData oPerfQueryData = null;
        // Only a PerfException whose message matches the localized "RequestTimedOut" text sets
        // timeOutOccured; any such failure leaves the data null, and the resource then adds no
        // series.
        try{
            oPerfQueryData = oDataQueryDataModel.getQueryData(
                    resource, oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings());
        }catch(PerfException e) {
            if (Collator.getInstance().compare(e.getLocalizedMessage(), PerfResourceMgr.getInstance()
                    .getResString("RequestTimedOut")) == 0){ 
                timeOutOccured = true;
            }
        }
        
        // With no data, nothing is added and iTimeSeriesIndex does not advance.
        if (null != oPerfQueryData) {

            // Stored in the inherited field because findMaximumValue and the code after it read
            // oPerfQuerydata instead of taking it as a parameter.
            oPerfQuerydata = oPerfQueryData;

            // Update the start and end times
            updateTimes(oPerfQueryData);

            // Get the List of indicators for the resource
            oResourceIndicatorList = indicatorRelativeMap.get(resource);

            // Calculate the Maximum Value across the indicators
            findMaximumValue(resource);

            // Declare variables used for plotting
            IndicatorConditionInfo oPerfIndiInfo = null;
            
            List<PerformanceData> resourcePerfDataList = oPerfQueryData.getPerfDataList();

            //Create a new time series object for each indicator
            TimeSeries timeSeries = null;
            // Series position i matches position i in oResourceIndicatorList and in each row of
            // values.
            timeSeriesList = new ArrayList<TimeSeries>(0);

            //Get the unit format settings
            int enableUnitSwitch        = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
            HashMap <String,Integer> unitsMap    = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
            
            String strMaxValue = "--";
            
            String strMinValue = "--";
            
            String strAvgValue = "--";
            
            String strCurValue = "--";
            
            for (int i = 0; i < oResourceIndicatorList.size(); i++) {
                oPerfIndiInfo = oResourceIndicatorList.get(i);
                
                // The logic id stamped here is what updateLegendTableOnChange later uses to look
                // up this series' colour.
                oPerfIndiInfo.setLogicId(resource.getLogicId());
                
                // Keys use the format findMaximumValue writes: logic id 7 with indicator id "1001"
                // gives "7_1001".
                strAvgValue = oIndiMultiAvgValMap.get(resource.getLogicId()+"_"+oPerfIndiInfo.getIndicator().getIndiID());
                
                strMaxValue = oIndiMultiMaxValMap.get(resource.getLogicId()+"_"+oPerfIndiInfo.getIndicator().getIndiID());
                
                strMinValue = oIndiMultiMinValMap.get(resource.getLogicId()+"_"+oPerfIndiInfo.getIndicator().getIndiID());
                
                strCurValue = oIndiMultiCurrValMap.get(resource.getLogicId()+"_"+oPerfIndiInfo.getIndicator().getIndiID());
                
                // Values are converted for display only when the global unit-format switch is
                // above 0 and the indicator's unit has an entry in unitsMap.
                if ((enableUnitSwitch > 0) && (null != (unitsMap.get(oPerfIndiInfo.getIndicator().getIndiUnit()))))
                {
                        strMaxValue = PerfIndicatorUnitHandler.getInstance().getDisplay(strMaxValue,unitsMap.get(oPerfIndiInfo.getIndicator().getIndiUnit()));
                        strMinValue = PerfIndicatorUnitHandler.getInstance().getDisplay(strMinValue,unitsMap.get(oPerfIndiInfo.getIndicator().getIndiUnit()));
                        strAvgValue = PerfIndicatorUnitHandler.getInstance().getDisplay(strAvgValue,unitsMap.get(oPerfIndiInfo.getIndicator().getIndiUnit()));
                        strCurValue = PerfIndicatorUnitHandler.getInstance().getDisplay(strCurValue,unitsMap.get(oPerfIndiInfo.getIndicator().getIndiUnit()));
                }
                // The series name carries the resource name and the statistic strings, so it
                // changes whenever the data changes.
                String timeSeriesName = PerfGraphUtil.getMultiResTimeSeriesKey(resource.getResourceName(), oPerfIndiInfo,
                                                                    strMaxValue,strMinValue, strAvgValue, strCurValue,isMinMaxData()).toString();
                
                timeSeries = new TimeSeries(timeSeriesName);
                
                timeSeriesList.add(i, timeSeries);

            }

            // Add the data to all the timeseries objects by traversing the
            // collected data for the resource
            Iterator<PerformanceData> perfDataIterator = resourcePerfDataList.iterator();
            PerformanceData oPerformanceData = null;
            Iterator<String> perfValueIterator = null;
            IndicatorConditionInfo oPerfDQIndicatorInfo = null;
            Iterator<IndicatorConditionInfo> indicatorIterator = null;
            Iterator<TimeSeries> timeSeriesIterator = null;
            List<String> firstResourceVaList = null;
            // Each PerformanceData row holds one collection time; its values are matched to
            // indicators by position.
            while (perfDataIterator.hasNext()) {

                // Get the row of indicator values collected for the selected
                // time stamp
                oPerformanceData = perfDataIterator.next();

                // Get the values for one time stamp
                firstResourceVaList = DataQueryUtil.getPerformanceValueList(oPerformanceData);
                //Get the values for one time stamp and the required indicators
                firstResourceVaList = updatePerfDataValue(firstResourceVaList,oResourceIndicatorList);
                
                if(PerfModule.getInstance().isBJumpToDataQueryFromMonitorConfig())
                {
                	//Multi Resource Indicator Filtering
                    firstResourceVaList = updatePerfDataValue(firstResourceVaList,oResourceIndicatorList);
                }
                
                // Set the iterators
                perfValueIterator = firstResourceVaList.iterator();
                indicatorIterator = oResourceIndicatorList.iterator();
                timeSeriesIterator = timeSeriesList.iterator();

                // Declare variables used in processing
                PerfIndicatorInfo oPerfIndicatorInfo = null;
                String perfValue = null;
                Number oPerfValue = null;
                TimeSeries oTimeSeries = null;

                // Process through the data till
                // there are values of indicator & value for each indicator
                while ((indicatorIterator.hasNext()) && (timeSeriesIterator.hasNext())&& perfValueIterator.hasNext()) {
                    oPerfValue = null;
                    oTimeSeries = timeSeriesIterator.next();
                    perfValue = perfValueIterator.next();

                    oPerfDQIndicatorInfo = indicatorIterator.next();
                    oPerfIndicatorInfo = oPerfDQIndicatorInfo.getIndicator();
                    
                    // The unboxing always finds a key because findMaximumValue stored a flag for
                    // every indicator in this same list and resource.
                    boolean needRation = oNeedMultiRationMap.get(resource.getLogicId()+"_"+oPerfIndicatorInfo.getIndiID());

                    // Gives null for error or placeholder strings; updateTimeSeries then records a
                    // gap point at that time.
                    oPerfValue = updatePerfValue(oPerfIndicatorInfo, perfValue,needRation);

                    //Update the time series 
                    updateTimeSeries(oPerformanceData, oPerfValue, oTimeSeries);
                }
            }

            // Add all the individual time series objects to the main dataset
            for (int index = 0; index < timeSeriesList.size(); index++) {
                oDataset.addSeries(timeSeriesList.get(index));
                //Add the Data collected to a hash map
                m_hashMapPlottedData.put(iTimeSeriesIndex++, timeSeriesList.get(index));
                
            } 
        }
    }
    
    /**
     * A null value adds a gap point only when the time is not yet present, so a gap never
     * overwrites a real value; a real value is added or replaces the existing one.
     */
    private void updateTimeSeries(PerformanceData l_PerformanceData,
            Number l_perfValue, TimeSeries l_timeSeries) {
        if (null == l_perfValue) {
            if (!l_timeSeries.getxDate().contains(
                    l_PerformanceData.getCollectionTime().getTime())) {
                l_timeSeries.addOrUpdate(l_PerformanceData.getCollectionTime()
                        .getTime(), null);
            }
        } else {
            l_timeSeries.addOrUpdate(
                    l_PerformanceData.getCollectionTime().getTime(),
                    l_perfValue.doubleValue());
        }
    }

    /**
     * Rejects the two error sentinels, "NA", "--" and empty strings, then parses the rest by data
     * type. With every unit shown and a non-"%" unit, the value is scaled to a percent of the
     * resource's largest magnitude: with a maximum of 250, a value of 50 becomes 20.0. A zero
     * maximum skips the scaling.
     */
    private Number updatePerfValue(PerfIndicatorInfo oPerfIndicatorInfo,
            String strPerfValue, boolean needRation) {

        Number oPerfValue = null;

        if (strPerfValue != null) {

            // Check for the invalid number in the retrieved string
            if ((!DataQueryUtil.isAnErrorValue(strPerfValue,
                    -1.879048191E09)
                    && (!DataQueryUtil.isAnErrorValue(strPerfValue,
                            -1.879048192E09)) && (!strPerfValue
                    .equals("NA")))
                    && (!strPerfValue.equals("--"))
                    && (!strPerfValue.equals(""))) {

                oPerfValue = getValueByDataType(
                        oPerfIndicatorInfo.getDataType(), strPerfValue);
                
                if( indicatorRelativeMap == indicatorAbsoluteMap && needRation) {
                    if( 0 != dlPositiveMaximumValue && null != oPerfValue) {
                        oPerfValue = oPerfValue.doubleValue() / dlPositiveMaximumValue * 100.0;
                    }
                }
            } else {
                oPerfValue = null;
            }
        } else {
            // Add null value
            oPerfValue = null;
        }
        return (oPerfValue);
    }
    
    /**
     * Update the start and end times - since there could be a gap in the start
     * and the end times
     * 
     * @param oPerfQueryData
     *            query data
     */
    private void updateTimes(PerfQueryData oPerfQueryData) {

        // The window only widens across resources: it keeps the earliest start and the latest end.
        // A null new time is ignored once a value is set.
        Calendar newStartTime = PerfGraphUtil.getStartTime(oPerfQueryData.getPerfDataList());
        Calendar newEndTime = PerfGraphUtil.getEndTime(oPerfQueryData.getPerfDataList());

        // Update the start time
        if (oStarttime == null) {
            oStarttime = newStartTime;
        } else if ((null != newStartTime) && (oStarttime.compareTo(newStartTime) > 0)) {
            oStarttime = newStartTime;
        }

        // Update the end time
        if (oEndtime == null) {
            oEndtime = newEndTime;
        } else if ((null != newEndTime) && (oEndtime.compareTo(newEndTime) < 0)) {
            oEndtime = newEndTime;
        }
    }

    /**
     * Update the chart with indicator values for specified. resource.
     * 
     */
    @Override
    public void refreshGraph() {

        // Initialize graph data
        initializeGraphData();

        // Prepare graph data for each resource in the specified resource list
        // and add the resource to graph data
        Iterator<IResourceInfo> iReslistIterator = oDataQueryDataModel
                .getDataQueryTemplateInfo().getResourceConfig().getAllResourceInfo().iterator();
        while (iReslistIterator.hasNext()) {
            IResourceInfo oResource = iReslistIterator.next();
            addData(oResource);
        }
        
        loadGraphNUnit();
        setLegendMaps();
        if(oLegendPanel instanceof MultiResLegendIndicatorListPanel) { 
            ((MultiResLegendIndicatorListPanel)oLegendPanel).setLegendInformation(
                    indicatorRelativeMap,this, isMinMaxData());
        }
        updateLegendTableOnChange();
        updateUIComponents();
        
    }

    /**
     * Find and set the positive maximum value, negative maximum value, flag for negative value which are plotted on graph.
     * @param resource current Resource Info
     */
    protected void findMaximumValue(IResourceInfo resource) {

        // Called once per resource from addData. For each indicator it scans every row at that
        // indicator's position and tracks the first, highest and lowest valid values, their total
        // and a list of them for the average. Only non-"%" indicators feed dlPositiveMaximumValue,
        // the highest non-negative value, and dlNegativeMaximumValue, the largest magnitude among
        // negative values.
        double indiMaxValue = 0;
        double indiMinValue = 0;
        
        //initialize the double max and min values
        dlPositiveMaximumValue = 0;
        dlNegativeMaximumValue = 0;
        List<PerformanceData> oResourcePerfDataList = oPerfQuerydata.getPerfDataList();
        String strIndiValue = "";
        List<String> perValueLst = null;
        int indicatorListSize = oResourceIndicatorList.size();
        IndicatorConditionInfo perfDQIndicatorInfo = null;
        boolean isFirstValue = true;
        PerfIndicatorInfo oPerfIndicatorInfo = null;
        String strMaxValue = "--";
        String strMinValue = "--";
        String strAvgValue = "--";
        
        double dIndiTotalValue = 0;
        boolean isNegativeValue = false;
        boolean isNoCleection = true;
        List<Double> indiList = new ArrayList<Double>();
        for (int indicatorSl=0; indicatorSl<indicatorListSize; indicatorSl++) {
            
            indiMaxValue = 0;
            indiMinValue = 0;
            strMaxValue = "--";
            strMinValue = "--";
            strAvgValue = "--";
            dIndiTotalValue = 0;
            
            boolean needRatio = false; 
            isFirstValue = true;
            isNoCleection = true;
            perfDQIndicatorInfo = oResourceIndicatorList.get(indicatorSl);
            oPerfIndicatorInfo = perfDQIndicatorInfo.getIndicator();
            
         // Dont consider Percentage units
            if( !oPerfIndicatorInfo.getIndiUnit().equals("%") ) {
                needRatio = true;
            }
            
            
            for (PerformanceData performanceData : oResourcePerfDataList) {
                
                isNegativeValue = false;

                perValueLst = DataQueryUtil.getPerformanceValueList(performanceData);
                
                perValueLst = updatePerfDataValue(perValueLst, oResourceIndicatorList);
                
                strIndiValue = "";
                // A row shorter than the indicator's position yields an empty string, which fails
                // validation.
                if (indicatorSl < perValueLst.size()) {
                    strIndiValue = String.valueOf(perValueLst.get(indicatorSl));
                }
                
                // A value counts as negative by its leading '-' character, checked on the raw
                // string.
                if (strIndiValue.length() > 0 && !"null".equalsIgnoreCase(strIndiValue) 
                        &&  "-".equals(String.valueOf(strIndiValue.charAt(0)))) {
                    isNegativeValue = true;
                } 
                
                if (indiValueValidation(strIndiValue)) {
                    
                   isNoCleection = false;
                    
                    // get the double value of the indicator 
                    Double dlValue = Double.valueOf(strIndiValue);
                    
                    dIndiTotalValue = dIndiTotalValue + dlValue ;
                    
                    indiList.add(dlValue);
                    //Set both max and min value of indicator value to first value if yes.
                    if (isFirstValue) {
                        indiMaxValue = dlValue;
                        indiMinValue = dlValue;
                        
                        strMaxValue = strIndiValue;
                        strMinValue = strIndiValue;
                        isFirstValue = false;
                    }
                    
                    //Check for negative value present or not.
                    if (isNegativeValue) {
                        //Calculate the negative maximum Value
                        String strNegValue = strIndiValue.substring(1);
                        Double dlNegValue = Double.valueOf(strNegValue);
                        if( dlNegativeMaximumValue <= dlNegValue && needRatio) {
                            dlNegativeMaximumValue = dlNegValue;
                        }
                    } else {
                        //Calculate the positive Maximum Value
                        if( dlPositiveMaximumValue <= dlValue && needRatio) {
                            dlPositiveMaximumValue = dlValue;
                        }
                    }
                    
                    // The <= and >= comparisons let a later equal value replace the stored string,
                    // so "5" followed by "5.0" shows "5.0".
                    if (indiMaxValue <= dlValue ) {
                        indiMaxValue  = dlValue;
                        strMaxValue   = strIndiValue;
                    }
                    if (indiMinValue >= dlValue ) {
                        indiMinValue = dlValue;
                        strMinValue = strIndiValue;
                    }
                }
            }
                        
            // Set the Average value.
            Double indiAvgVal = getIndicatorAvgVal(oPerfIndicatorInfo,indiList);
            
            if (!isNoCleection) {
                
                strAvgValue = String.valueOf(indiAvgVal);
                
                BigDecimal bdAvgValue = new BigDecimal(strAvgValue);

                // Half-up rounding to two decimals: 3.14159 becomes "3.14" and 2.5 becomes "2.50",
                // since toPlainString keeps the scale.
                bdAvgValue = bdAvgValue.setScale(2, BigDecimal.ROUND_HALF_UP);
                
                strAvgValue = bdAvgValue.toPlainString();
                
                // The minimum becomes a magnitude so the maximum below is the largest absolute
                // value: a range of -8 to 5 gives 8.
                if (0 > indiMinValue) {
                    indiMinValue = indiMinValue * -1;
                }
                if (indiMaxValue <= indiMinValue) {
                    indiMaxValue = indiMinValue;
                }
            }
            
            // With no valid value at all, max and min stay "--", and the average is forced back to
            // "--" to match.
            if( "--".equals(strMaxValue) && "--".equals(strMinValue) ) {
                strAvgValue = "--";
            }
            
            oIndiMultiMaxValMap.put(resource.getLogicId()+"_"+oPerfIndicatorInfo.getIndiID(), strMaxValue);
                
            oIndiMultiMinValMap.put(resource.getLogicId()+"_"+oPerfIndicatorInfo.getIndiID(), strMinValue);
            
            oIndiMultiAvgValMap.put(resource.getLogicId()+"_"+oPerfIndicatorInfo.getIndiID(), strAvgValue);
            
            // The shared list is emptied so the next indicator's average does not include these
            // values.
            indiList.clear();
                
            oIndiMultiRltvMaxValMap.put(resource.getLogicId()+"_"+oPerfIndicatorInfo.getIndiID(), indiMaxValue);
            
            oNeedMultiRationMap.put(resource.getLogicId()+"_"+oPerfIndicatorInfo.getIndiID(), needRatio);
            
            // Calculate the overall indicator max indicator
            if( indiMaxValue > iIndicatorMaxValue) { 
                // The axis maximum only grows and is rounded up: 7.2 becomes 8.0.
                iIndicatorMaxValue = Math.ceil(indiMaxValue);  
            }
                 
            // Calculate the overall indicator min value
            if( indiMinValue < iIndicatorMinValue ) {
                iIndicatorMinValue = Math.floor(indiMinValue);
            }
                
        }
      //Calculate Maximum value for Negative as well as and Positive
        if (dlPositiveMaximumValue  <= dlNegativeMaximumValue) {
            dlPositiveMaximumValue  = dlNegativeMaximumValue;
        }
        //Set negative value present flag
        bIsNegativeValuePresent = (dlNegativeMaximumValue > 0.0d);
        //Update current values
        updateCurrentValues(String.valueOf(resource.getLogicId()), oResourceIndicatorList, oPerfQuerydata);
    }

    /**
     * Takes the latest row from DataQueryUtil.getLatestPerfValue and stores, for each indicator
     * position, that value if it is valid, otherwise "--". Keys are resId + "_" + indicator id,
     * and resId is the logic id as text, so they match the keys of the other statistic maps.
     */
    private void updateCurrentValues(String resId,List<IndicatorConditionInfo> indicatorList,
            PerfQueryData m_oPerfQueryData) {
        List<PerformanceData> ResourcePerfDataList = m_oPerfQueryData.getPerfDataList(); 
        PerformanceData l_PerformanceData = null;
        l_PerformanceData = DataQueryUtil.getLatestPerfValue(ResourcePerfDataList);
        List <String>perfValueList = null;
        // With no latest row, every indicator gets "--".
        if(l_PerformanceData != null) {
            perfValueList = DataQueryUtil.getPerformanceValueList(l_PerformanceData);
            perfValueList = updatePerfDataValue(perfValueList,oResourceIndicatorList);
        }
        String strLastValue = "--";
        String value = "--";
        int indiSize = indicatorList.size();
        IndicatorConditionInfo l_PerfDQIndicatorInfo = null;
        PerfIndicatorInfo l_PerfIndicatorInfo = null;
        for (int indiSl=0; indiSl<indiSize; indiSl++) {
            strLastValue = "--";
            value = "--";
            l_PerfDQIndicatorInfo = indicatorList.get(indiSl);
            l_PerfIndicatorInfo = l_PerfDQIndicatorInfo.getIndicator();
            if(perfValueList != null && indiSl<perfValueList.size()) {                
                value = perfValueList.get(indiSl);
                // The null test comes first so the later equals calls cannot fail, and parseDouble
                // runs last, after the known placeholders are excluded.
                if ((null != value)&&
                        (!DataQueryUtil.isAnErrorValue(value, -1.879048191E09))&&
                        (!DataQueryUtil.isAnErrorValue(value, -1.879048192E09))&&
                        (!value.equals("N/A"))&&
                                (!value.equals("NA"))&&
                                        (!value.equals("--"))&&
                                        (value.length() != 0)&&
                                        (!(Double.parseDouble(value)<=-1.879048191E09))
                        ) {
                    strLastValue = value;                    
                }
            }
            oIndiMultiCurrValMap.put(resId+"_"+l_PerfIndicatorInfo.getIndiID(), strLastValue);
        }
    }

    private boolean indiValueValidation(String indiValue) {
        // Returns true only for strings that are not an error sentinel or placeholder and that
        // parse to a Double above the first sentinel; Double.valueOf runs last, so it only sees
        // strings that passed the other checks.
        return !DataQueryUtil.isAnErrorValue(indiValue, -1.879048191E09) && !DataQueryUtil.isAnErrorValue(indiValue, -1.879048192E09) 
        && indiValue != null && !indiValue.equals("N/A") && !indiValue.equals("NA") && !indiValue.equals("--") 
        && indiValue.length() != 0 && !indiValue.equalsIgnoreCase("null") && !(Double.valueOf(indiValue)<=-1.879048191E09);
    }
    
    /**
     * The map references themselves are passed to the legend, which is why this must run again
     * after initializeGraphData replaces the maps.
     */
    @Override
    protected void setLegendMaps() {
        // Other legend panel types receive no statistics.
        if ((oLegendPanel) instanceof MultiResLegendIndicatorListPanel) {
            ((MultiResLegendIndicatorListPanel) oLegendPanel).setMultiResValues(oIndiMultiMaxValMap, oIndiMultiMinValMap,
                    oIndiMultiAvgValMap, oIndiMultiCurrValMap);
        }
    }
    
    @Override
    protected HashSet<String> prepareIndiUnitList() {
        // Gives the distinct units in the current relative map: two resources with "%" indicators
        // yield one "%" entry, and HashSet gives no fixed order.
        HashSet<String> indiUnitSet = new HashSet<String>();

        Iterator<List<IndicatorConditionInfo>> iterator2 = indicatorRelativeMap.values().iterator();
        while (iterator2.hasNext()) {
            List<IndicatorConditionInfo> list = iterator2.next();
            Iterator<IndicatorConditionInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                IndicatorConditionInfo conditionInfo = iterator.next();
                indiUnitSet.add(conditionInfo.getIndicator().getIndiUnit());
            }
        }
        return indiUnitSet;
    }
}
