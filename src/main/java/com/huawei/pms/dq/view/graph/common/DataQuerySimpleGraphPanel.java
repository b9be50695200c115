/*
 * Draws the performance indicators of one resource as a line chart (display mode 0) or a bar chart
 * (display mode 1) using the XChart builders. In a compare dialog the chart is smaller and uses
 * the caller's negative-value flag. createGraph drives the first display: if the resource instance
 * exists and the query returned rows, it loads and lays out the graph, fills the legend for this
 * single resource and copies legend colours onto the graph; otherwise it shows the no-data view.
 * The refresh methods repeat the legend steps, and createGraph(resId, indiID, doRemove) adds or
 * removes one indicator's max and min series. All of them share the inherited oDataset, oChart,
 * oChartPanel and oLegendPanel.
 */
package com.huawei.pms.dq.view.graph.common;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.graph.legend.BITSLegendIndicatorListPanel;
import com.huawei.pms.dq.view.graph.legend.LegendIndicatorListPanel;
import com.huawei.pms.dq.view.graph.legend.LegendInformation;
import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pms.xchart.model.XYDataset;
import com.huawei.pms.xchart.service.BarChartBuilder;
import com.huawei.pms.xchart.service.LineChartBuilder;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.GraphPanel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.TimeSeriesKey;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.knowm.xchart.CategoryChart;
import org.knowm.xchart.CategorySeries;
import org.knowm.xchart.XChartPanel;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYSeries;
import org.knowm.xchart.internal.chartpart.Chart;

/**
 * Simple line or bar graph panel for a single resource.
 */
public class DataQuerySimpleGraphPanel extends DataQueryGraphPanel{
	protected static final int SCALE = 2;

	private static final long serialVersionUID = -2491621439993860200L;

    private JSeparator l_belowResSep = new JSeparator(SwingConstants.HORIZONTAL);
    /**
     * Holds the constructor flag; addChart uses it to choose the 800x500 compare layout over the
     * 1200x400 one, and createGraph passes it to the no-data view.
     */
    protected boolean isCompareDialog = false;
    /**
     * This constructor will create Display 
     */
    public DataQuerySimpleGraphPanel(
            final IResourceInfo p_oCurrResInfo,
            final IDataQueryDataModel p_oDataQueryDataModel,
            final CustomSettings p_oCustomSetting, final boolean isCompareDialog,boolean isDrilldown) {
        super(p_oCurrResInfo, p_oDataQueryDataModel, p_oCustomSetting, isCompareDialog, isDrilldown);
        this.isCompareDialog = isCompareDialog;
        // The flag is stored before createDisplay, so anything the build reads sees the caller's
        // value.
        createDisplay();
    }

    @Override
    protected void addChart(){
        // Only modes 0 and 1 build a chart; any other mode keeps whatever oChart already holds
        // when it is handed to the main panel below.
        int iDisplayMode = oDataQueryDataModel.getDataQueryTemplateInfo().getCustomSettings().getDisplayMode();
        if(iDisplayMode == 0){
            if(isCompareDialog){
                // Only the first series is checked: if it has no y values, an error dialog is
                // shown and no chart or chart panel is created.
                if(oDataset.getXTimeseriesList().get(0).getyData().size() == 0){//To check whether data is present for that indicator
                    CommonUtility.showErrorMsgDlg(null,PerfResourceMgr.getInstance().getResString("SELECT_INDI_MONITORED"));
                    return;
                }
                oChart = (Chart<?, ?>)new LineChartBuilder().title(PerfResourceMgr.getInstance().getResString("Time"))
                        .bound(800, 500).dataSet(oDataset)
                        .timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei")
                        .negativeValuePresent(bIsNegativeValuePresent).onlyPercentageData(false).build();
            }else{
                // The main view always passes true for negative values and percentage-only data,
                // whatever bIsNegativeValuePresent holds, and marks the chart as not a group
                // graph.
                oChart = (Chart<?, ?>)new LineChartBuilder().title(PerfResourceMgr.getInstance().getResString("Time"))
                        .bound(1200, 400).dataSet(oDataset)
                        .timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei")
                        .negativeValuePresent(true).onlyPercentageData(true).isGroupPerformanceGraph(false).build();
            }
        }else if(iDisplayMode == 1){
            if(isCompareDialog){
                oChart = (Chart<?, ?>)new BarChartBuilder().title(PerfResourceMgr.getInstance().getResString("Time"))
                        .bound(800, 500).dataSet(oDataset)
                        .timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei")
                        .negativeValuePresent(bIsNegativeValuePresent).onlyPercentageData(false).build();
            }else{
                oChart = (Chart<?, ?>)new BarChartBuilder().title(PerfResourceMgr.getInstance().getResString("Time"))
                        .bound(1200, 400).dataSet(oDataset)
                        .timeRange(oStarttime, oEndtime).axisTickLabelsFontType("microsoft yahei")
                        .negativeValuePresent(true).onlyPercentageData(true).isGroupPerformanceGraph(false).build();
            }
        }
        // The y-axis title is set before the chart goes to the main panel and into a new
        // XChartPanel.
        setTheChartYAxisLabel();
        oMainPanel.setChart(oChart);
        // Every rebuilt chart gets a new XChartPanel, but the legend panel is created only the
        // first time, so later rebuilds keep its state.
        if(null == oChartPanel){
            oChartPanel = new XChartPanel<>((Chart)oChart);
            oLegendPanel = getIndicatorLegendPanel();
        }else{
            oChartPanel = new XChartPanel<>((Chart)oChart);
        }
        // After every rebuild the legend is told whether the data carries max/min values.
        oLegendPanel.getLegendInformation().setMaxMinGran(isMinMaxData());
    }
    
    
    
    /**
     * Method to set the title for the y-axis
     */
    protected void setTheChartYAxisLabel() {

        // Without a selected unit, the chart keeps whatever y-axis title it already has.
        if(null != oChart && isIndiUnitSelected){
            oChart.setYAxisTitle(strSelectedUnit);    
        }
        
    }


	@Override
	public void refreshGraph() {
		// With no rows, nothing is refreshed and the chart and legend keep their current contents.
		if ((null != oPerfQuerydata) && (null != oPerfQuerydata.getPerfDataList())
				&& (0 != oPerfQuerydata.getPerfDataList().size())) {
			loadGraphNUnit();
			
    		// The legend always receives a map whose only key is the current resource.
    		Map<IResourceInfo,List<IndicatorConditionInfo>> indicatorMap 
    			= new HashMap<IResourceInfo,List<IndicatorConditionInfo>>();
    		indicatorMap.put(oCurrResInfo, oResourceIndicatorList);
    		// The legend values are set before the legend information is rebuilt, and colours are
    		// copied to the graph only afterwards, so the graph picks up the newly assigned
    		// colours.
    		setLegendMaps();
    		oLegendPanel.setLegendInformation(indicatorMap, this, isMinMaxData());
    		updateLegendTableOnChange();
            updateUIComponents();
		} 
	}

    @Override
    public void refreshLegendPanel() {
        
        if ((null != oPerfQuerydata) && (null != oPerfQuerydata.getPerfDataList())
                && (0 != oPerfQuerydata.getPerfDataList().size())) {
            // Unlike refreshGraph, this reloads the graph and refreshes, rather than replaces, the
            // legend information.
            reloadGraph();
            Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorMap = new HashMap<IResourceInfo, List<IndicatorConditionInfo>>();
            indicatorMap.put(oCurrResInfo, oResourceIndicatorList);
            setLegendMaps();
            oLegendPanel.refreshLegendInformation(indicatorMap, this, isMinMaxData());
            updateLegendTableOnChange();
            updateUIComponents();

        }

    }
    
	/**
	 * Apply the legend colours to the indicators of the graph
	 */
	private void updateLegendTableOnChange(){
		
		LegendInformation legendTable = oLegendPanel.getLegendInformation();
		Map<Integer,IndicatorConditionInfo> hmIndiMap = oLegendPanel.getIndicatorMap();		
		GraphPanel graphPanel = (GraphPanel)getGraphPanel();
		int resLogidId = getResourceId();
		// If the legend returns a null indicator map, no colours are applied.
		if(null != hmIndiMap){
		
			for (Map.Entry<Integer, IndicatorConditionInfo> entry : hmIndiMap.entrySet()) {
				IndicatorConditionInfo indiInfo = entry.getValue();			
				// An indicator with logic ID 0 is given the resource ID before its colour is
				// looked up by indicator ID, feature flag and logic ID. This changes the
				// IndicatorConditionInfo held in the legend map in place.
				if(0 == indiInfo.getLogicId()){
					indiInfo.setLogicId(resLogidId);
				}
				Color currentColor = legendTable.getColor(indiInfo.getIndicator().getIndiID(), indiInfo.getIndicator().getIsFeatureSupported(),indiInfo.getLogicId());
				graphPanel.setColour(indiInfo,currentColor);
			}
		
		}
		
	}

	@Override
	public LegendIndicatorListPanel getIndicatorLegendPanel() {
		
        // Each call builds a new legend panel; addChart calls this only when it first creates the
        // chart panel.
        int curResTypeID =oCurrResInfo.getResTypeInfo().getResourceTypeId();
        // BITS resource types use the BITS legend
        if((95002 == curResTypeID)
                 || (95006 == curResTypeID)){
            return new BITSLegendIndicatorListPanel(oDataQueryDataModel, oCurrResInfo);
        }else{
            return new LegendIndicatorListPanel(oDataQueryDataModel, oCurrResInfo);
        }
		
	}
	
	/**
	 * Create New Time series data while refreshing the graph
	 */
    @Override
    protected void initTimeSeriesData() {

        // An existing dataset is emptied and reused, so the main panel and the dataset map keep
        // referring to the same object; otherwise a new dataset and map are created.
        if (oDataset != null) {
            oDataset.removeAllSeries();
            oMainPanel.setDataset((oDataset));
            oDatasetMap.clear();
        } else {

            oDataset = new XYDataset();
            oDatasetMap = new HashMap<String, XYDataset>();
            oMainPanel.setDataset(oDataset);                
        }
        // After this the dataset map holds exactly one entry, keyed by the selected unit or by
        // "default", pointing at the single dataset.
        if(isIndiUnitSelected){
            addAbsoluteData();
            oDatasetMap.put(strSelectedUnit, oDataset);
        }else{
            addRelativeData();
            oDatasetMap.put("default", oDataset);
        }

    }
	
	@Override
	public void createGraph() {
		initComponents();
		// A missing resource instance shows the no-data view with the second flag true; a query
		// with no rows passes false.
		boolean isInsranceExist = isInstanceExisByResID(oCurrResInfo);
		if(!isInsranceExist){
            setNoDataAvailable(isCompareDialog, !isInsranceExist);
		}else if ((null != oPerfQuerydata) && (null != oPerfQuerydata.getPerfDataList())
				&& (0 != oPerfQuerydata.getPerfDataList().size())) {

		    loadGraphNUnit();
		    initLayout();	  
		    Map<IResourceInfo,List<IndicatorConditionInfo>> indicatorMap 
		    	= new HashMap<IResourceInfo,List<IndicatorConditionInfo>>();
		    // With the MTN feature on and non-aggregated data, max/min feature indicators are
		    // removed from oResourceIndicatorList before the legend is built, so the legend does
		    // not list them.
		    if(PMSUtil.isMTNFeatureSupported() && !DataQueryUtil.isAggregatedData(oCustomSettings)){
		        updateIndicatorMapforMTNfeature();
            }
		    indicatorMap.put(oCurrResInfo, oResourceIndicatorList);
		    setLegendMaps();
		    oLegendPanel.setLegendInformation(indicatorMap, this, isMinMaxData());		    
		    updateLegendTableOnChange()	;    
		    updateUIComponents();
		    // The granularity combo box is initialised last, and only on the path where data
		    // exists.
		    initGranularityComboBox();
		} else {
			setNoDataAvailable(isCompareDialog, false);	
		}
        
	}

    /**
     * This method is to upadate the indicatorMap for MTN feature if indicatorInfo is an MaxMin or Detailed MaxMin feature
     */
    private void updateIndicatorMapforMTNfeature() {

        // Removal goes through the iterator so the list can shrink while it is walked; the removal
        // permanently edits the shared indicator list used by later refreshes.
        Iterator<IndicatorConditionInfo> itrindicatorinfo = oResourceIndicatorList.iterator();
        while (itrindicatorinfo.hasNext()) {
            IndicatorConditionInfo indicatorInfo = itrindicatorinfo.next();
            if (PMSUtil.isMaxMinSpecialFeature(indicatorInfo.getIndicator().getIsFeatureSupported())) {
                itrindicatorinfo.remove();
            }
        }

    }
	

	@Override
	protected void setLegendMaps() {
		
		// Passes the four per-indicator value maps, keyed by the indicator performance key, on to
		// the legend.
		oLegendPanel.setValues(strIndiMaxValueMap,strIndiMinValueMap,strIndiAvgValueMap,oIndiCurrValueMap);
		
	}

    @Override
    protected void setComponentCodes() {
        l_belowResSep.setName(PerfResourceMgr.getInstance().
                getResString("PMS_PERF_DATAQUERY_LINE_GRAPH_PANEL_belowResSep"));
        setName(PerfResourceMgr.getInstance().
                getResString("PMS_PERF_DATAQUERY_LINE_GRAPH_PANEL"));

    }

    public void resetSeriesName() {
        // The title is cleared only when a chart is marked available.
        if (bIsChartAvailable) {
            oChart.setTitle("");
        }
    }

    /**
     * This method is to return the XYDataset
     */
    @Override
    public XYDataset getDataset(String indicatorUnit) {
        // Every unit maps to the one dataset this panel keeps.
        return oDataset;
    }
    
    /**
     * This method is to return the count of datasets
     */
    @Override
    public int getDatasetCount() {
        
        // Returns 1 once initTimeSeriesData or loadEmptyChart has created a dataset, and 0 before
        // that.
        int datasetCount = 0;
        if(null != oDataset){
            datasetCount = 1;
        }
        return datasetCount;
        
    }
    /**
     * This method is to return the index of the dataset, which is always the first one
     */
    @Override
    public int getDataSetIndex(String indicatorUnit) {
        
        return 0;
    }
    
    @Override
    public void loadEmptyChart(){
        
        // A fresh dataset replaces the current one. It holds one empty series per indicator, whose
        // name carries that indicator's max, min, average and current values, so the chart still
        // lists every indicator without any data points.
        oDataset = new XYDataset();
        String strKey;
        String avgValue = null;
        String maxValue = null;
        String minValue = null;
        String currValue = null;
        for(IndicatorConditionInfo indicator:oResourceIndicatorList){
        int indiId = indicator.getIndicator().getIndiID();
            strKey = PMSUtil.getKeyForIndiPerfData(indiId,indicator.getIndicator().getIsFeatureSupported());
            avgValue = strIndiAvgValueMap.get(strKey);
            maxValue = strIndiMaxValueMap.get(strKey);
            minValue = strIndiMinValueMap.get(strKey);
            // Without a current-value map, every series key gets a null current value.
            if(null!=oIndiCurrValueMap){
                currValue = oIndiCurrValueMap.get(strKey);
            }
            TimeSeriesKey simpleResTimeSeriesKey = PerfGraphUtil.getSimpleResTimeSeriesKey(
                    indicator, maxValue, minValue, avgValue, currValue, null, isMinMaxData()); 
            oDataset.addSeries(new TimeSeries(simpleResTimeSeriesKey.toString()));
        }
        addChart();
    }
    /**
     * Adds or removes the max and min series of an indicator
     */
   @Override
   public void createGraph(String resId, int indiID,boolean doRemove){
       // The unit selection decides between absolute and relative max/min series when adding;
       // removal goes through removeDataForMaxMin either way.
       if (!isIndiUnitSelected) {
         if (!doRemove){
            addRelativeData(indiID);
         }else{
             removeDataForMaxMin();
           } 
       }else{
           if(!doRemove){
               addAbsoluteData(indiID);
           }else{
               removeDataForMaxMin();
           }
       }
       // The repaint is queued on the Swing event thread, and only when the query has rows.
       if ((null != oPerfQuerydata) && (null != oPerfQuerydata.getPerfDataList())
                && (0 != oPerfQuerydata.getPerfDataList().size())) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    oMainPanel.repaint();
                    oMainPanel.setVisible(true);
                }
            });
           }   
   }
   
    /**
     * This function adds the relative time series data to the timeSeries Data Array.
     */
    private void addRelativeData(int indiID) {
        if (oPerfQuerydata != null) {

            // The max and min series are labelled with the extreme values of oMaxPerfList and
            // oMinPerfList, which are read after getPerfValuesListForIndi runs for this indicator.
            IndicatorConditionInfo maxMinIndicator = getIndicator(oResourceIndicatorList, indiID);
            getPerfValuesListForIndi(oResourceIndicatorList, indiID);

            // An indicator ID that is not in oResourceIndicatorList adds nothing.
            if (maxMinIndicator != null) {

                TimeSeriesKey timeSeriesKey = PerfGraphUtil
                        .getMaxMinTimeSeriesKey(maxMinIndicator, "Max", getMaxValue(oMaxPerfList));

                TimeSeries maxSeries = new TimeSeries(timeSeriesKey.getValue());
                maxSeries.setColor(PerfGraphUtil.getMAX_COLOR());
                oDataset.addSeries(maxSeries);
                populateTimeSeriesForAggrData(oMaxPerfList,oPerfQuerydata.getMaxPerfDataList(),maxSeries);
                // Each series goes into the dataset and also straight into the live chart, so it
                // appears without a rebuild; the max series is always added before the min series.
                addSeries(oChartPanel.getChart(), maxSeries);               
                
                // Add minimum timeseries
                TimeSeriesKey seriesKey = PerfGraphUtil.getMaxMinTimeSeriesKey(maxMinIndicator, "Min",
                        getMinValue(oMinPerfList));
                TimeSeries minSeries = new TimeSeries(seriesKey.getValue());
                minSeries.setColor(PerfGraphUtil.getMIN_COLOR());
                oDataset.addSeries(minSeries);
                populateTimeSeriesForAggrData(oMinPerfList,oPerfQuerydata.getMinPerfDataList(),minSeries);
                addSeries(oChartPanel.getChart(), minSeries);              
            }
        }
    }

    /**
     * Add series(min or max).
     */
    private void addSeries(Chart<?, ?> chart, TimeSeries series) {

        // XY and category charts each need their own addSeries call; any other chart type is
        // traced and gets no series.
        if (chart instanceof XYChart) {
            XYSeries xySeries = ((XYChart) chart).addSeries(series.getSeriesName(), series.getxDate(), series.getyData());
            if (series.getColor() != null) {
                xySeries.setLineColor(series.getColor());
            }
        } else if (chart instanceof CategoryChart) {
            CategorySeries catSeries = ((CategoryChart) chart).addSeries(series.getSeriesName(), series.getxDate(), series.getyData());
            if (series.getColor() != null) {
                catSeries.setLineColor(series.getColor());
            }
        } else {
            DebugTracer.trace("unknow chart type.");
        }

    }
    
    /**
     * This function adds the absolute time series data to the timeSeries Data Array.
     */
    private void addAbsoluteData(int indiId) {

        if (oPerfQuerydata != null) {

            IndicatorConditionInfo maxMinIndicator = getIndicator(oResourceIndicatorList, indiId);
            getPerfValuesListForIndi(oResourceIndicatorList, indiId);

            if (maxMinIndicator != null) {

                // Adding maximum TimeSeries
                TimeSeriesKey timeSeriesKey = PerfGraphUtil.getSimpleResTimeSeriesKey(maxMinIndicator, null, null, null,
                        null, "Max", isMinMaxData());

                TimeSeries maxSeries = new TimeSeries(timeSeriesKey.getValue());
                maxSeries.setColor(PerfGraphUtil.getMAX_COLOR());
                oDataset.addSeries(maxSeries);
                populateTimeSeriesForAggrData(oMaxPerfList,oPerfQuerydata.getMaxPerfDataList(),maxSeries);
                addSeries(oChartPanel.getChart(), maxSeries);               
                
                // Add minimum timeseries
                timeSeriesKey = PerfGraphUtil.getSimpleResTimeSeriesKey(maxMinIndicator, null, null, null, null, "Min", isMinMaxData());
                TimeSeries minSeries = new TimeSeries(timeSeriesKey.getValue());
                minSeries.setColor(PerfGraphUtil.getMIN_COLOR());
                oDataset.addSeries(minSeries);
                populateTimeSeriesForAggrData(oMinPerfList,oPerfQuerydata.getMinPerfDataList(),minSeries);
                addSeries(oChartPanel.getChart(), minSeries);               
               
                
            }
        }
    }
    /**
     * Returns the entry with the smallest numeric value, keeping its original text. Null entries
     * are skipped, unparsable ones are traced and skipped, and an empty or all-invalid list yields
     * "". Example: ["5", "x", "3.5"] returns "3.5".
     */
    private String getMinValue(List<String> minPerfList) {
        String strMinvalue = "";
        if (minPerfList.size() != 0) {
            for (String strValue : minPerfList) {
                try {
                    if (null != strValue && Double.parseDouble(strValue) < (strMinvalue.isEmpty()
                            ? Double.POSITIVE_INFINITY : Double.parseDouble(strMinvalue))) {
                        strMinvalue = strValue;
                    }
                } catch (Exception e) {
                    DebugTracer.trace(e);
                }
            }
        }

        return strMinvalue;

    }
    /**
     * Works like getMinValue but for the largest value: ["2", null, "10"] returns "10". Ties keep
     * the first entry, because only a strictly greater value replaces it.
     */
    private String  getMaxValue(List<String> maxPerfList) {
        String strMaxvalue = "";
        if (maxPerfList.size() != 0) {
            for (String strValue : maxPerfList) {
                try {
                    if (null != strValue && Double.parseDouble(strValue) > (strMaxvalue.isEmpty()
                            ? Double.NEGATIVE_INFINITY : Double.parseDouble(strMaxvalue))) {
                        strMaxvalue = strValue;
                    }
                } catch (Exception e) {
                    DebugTracer.trace(e);
                }
            }
        }
        return strMaxvalue;

    }

    public int calculateWidth() {
        return 0;
    }

    /**
     * Calculates indicator value for the list of data points passed as parameter
     * It handles both rates/counters and min max by this method
     * 
     * @param perfIndicatorInfo the perfIndicatorInfo
     * @param indiList - the list of data points
     * @return A Double value indicating the indicator value
     */
    protected Double getIndicatorAvgVal(final PerfIndicatorInfo perfIndicatorInfo, final List<Double> indiList) {
        // For a rate/counter type 1 on max/min data, the non-null values are summed; otherwise
        // each is divided by the non-null count before adding, which gives the mean. For example,
        // [2.0, null, 4.0] gives 6.0 in the first case and 3.0 in the second. An empty or all-null
        // list returns 0.0.
        Double indiAvgValue = 0.0;

        if (perfIndicatorInfo.getRateOrCount() == 1 && isMinMaxData()) {
            for (Double eachValue : indiList) {
                if (eachValue != null) {
                    indiAvgValue = indiAvgValue + eachValue;
                }
            }
        } else {
            // Counting only non-null entries first avoids dividing by zero and keeps nulls from
            // pulling the mean down.
            int count = (int) indiList.stream().filter(Objects::nonNull).count();
            if (count != 0) {
                for (Double eachValue : indiList) {
                    if (eachValue != null) {
                        indiAvgValue = indiAvgValue + (eachValue / count);
                    }
                }
            }
        }
        return indiAvgValue;
    }
}
