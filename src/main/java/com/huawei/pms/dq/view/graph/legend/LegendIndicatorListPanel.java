/*
 * Builds a scrollable legend panel that lists each graph indicator as two rows, a "name(unit)" row
 * and a statistics row (max, min, average or sum, latest), and passes those rows to a
 * LegendInformation component. Callers supply the statistic strings through setValues, keyed per
 * indicator, before calling setLegendInformation for a full build or refreshLegendInformation for
 * an update. Both methods copy each indicator, look up its statistics, optionally convert units,
 * put "--" in place of missing values and attach a time-series key. Rows use even numbers (0, 2,
 * 4, ...) so that each indicator's name row and value row sit side by side in the string array
 * given to the legend. setToNull tears down the scroll pane, the legend, the value maps and the
 * indicator maps, and leaves all of these fields null.
 */
package com.huawei.pms.dq.view.graph.legend;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.view.common.DataQueryBasePanel;
import com.huawei.pms.dq.view.graph.common.DataQueryGraphPanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleGraphPanel;
import com.huawei.pms.dq.view.graph.common.SaveAllSimpleGraphPanel;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.PerfGraphUtil;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.TimeSeriesKey;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * The LegendIndicatorListPanel 
 * This class draw the panel for indicators for graph
 * 
 */
public class LegendIndicatorListPanel extends JPanel
{
	
	private static final long serialVersionUID = 615798280194383851L;
	/**
	 * Legend component that shows the rows. It is created once in the constructor through the
	 * protected constructLegendInfoObject hook, and a subclass may return another type, such as
	 * MultiYAxisLegendInformation, which turns on grouping by unit.
	 */
	protected LegendInformation m_PerfDQLegendInformation = null;
	protected DataQueryGraphPanel m_graph = null;
	private JScrollPane legendScrollPane = null; 
	
	/**
	 * Maximum-value strings keyed by the string from PMSUtil.getKeyForIndiPerfData, built from the
	 * indicator ID and its feature flag. Together with the min, average and current maps it is
	 * replaced by reference in setValues and cleared in setToNull.
	 */
	private Map<String, String>m_IndiMaxValueMap = new HashMap<String, String>();
	
	private Map<String, String>m_IndiMinValueMap = new HashMap<String, String>();
	
	private Map<String, String>m_IndiAvgValueMap = new HashMap<String, String>();
	
	private Map<String, String> m_IndiCurrValueMap = new HashMap<String, String>();
	
	private JPanel m_panel = new JPanel();
	
	private PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	
	/**
	 * IDs of the indicators in the order they are displayed. A new list is created for each
	 * resource pass and handed to the legend.
	 */
	private ArrayList<Integer> indiInfoList = null;
	/**
	 * It holds all Indicators information like IndiName, IndiUnitType, IndiValue
	 */
	private HashMap<Integer, IndicatorConditionInfo> m_oIndiMap = new HashMap<Integer, IndicatorConditionInfo>(0);
	/**
	 * Maps the same even row numbers as m_oIndiMap to that indicator's composed statistics string.
	 */
	private HashMap<Integer, String> m_oIndi_ResName_Map = new HashMap<Integer, String>(0);


	
	/** 
	 * This Constructor used to draw the panel 
	 *@param aQueryDataModel
     *@param resInfo
 	 *
	 */
	public LegendIndicatorListPanel(IDataQueryDataModel aQueryDataModel, IResourceInfo resInfo)
	{
		this.setLayout(gridBagLayout1);

		
		// Field initializers have already run, so the field is still null here and the scroll pane
		// and legend are always built in this constructor.
		if(m_PerfDQLegendInformation == null)
		{
			legendScrollPane = new JScrollPane();

			m_PerfDQLegendInformation  = constructLegendInfoObject();
			
			legendScrollPane.getViewport().add(m_PerfDQLegendInformation);
			legendScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			legendScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
		}
		if(null != legendScrollPane)
		{
			legendScrollPane.setBackground(Color.WHITE);
			legendScrollPane.setForeground(Color.WHITE);
		}
		// Grid cell (1,1), spanning 8 columns and 4 rows with weights 8.0 and 10.0 and fill BOTH,
		// so the scroll pane takes up all the space this panel gets.
		this.add(legendScrollPane, new GridBagConstraints(1, 1, 8, 4, 8.0, 10.0
	            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	    updateComponentsDisp(false);
	    setComponentCodes();
	}

	protected LegendInformation constructLegendInfoObject() {
		LegendInformation legendInformation = new LegendInformation();
		return legendInformation;
	}
	
	  /**
	   * This method is used to set the component codes to the different
	   * component.
	   * 
	   *  
	   */
	  private void setComponentCodes()
	  {
	    // Gives the inner panel and this panel names taken from the resource bundle, so they can
	    // be found by name.
	    m_panel.setName(m_ResMgr.getResString("PMS_PERF_DATAQUERY_LEGEND_INDICATOR_LIST_PANEL_panel"));
	    this.setName(m_ResMgr.getResString("PMS_PERF_DATAQUERY_LEGEND_INDICATOR_LIST_PANEL"));
	  }
	   

	/**
	 * @param indicatorMap
	 * @param a_PerfDQLineBarGraph
	 * @param isMinMax
	 */
	public void setLegendInformation(
			Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorMap, DataQueryBasePanel a_PerfDQLineBarGraph, boolean isMinMax)
	{
		DebugTracer.trace(1, this.getClass().getName(), "setLegendInformation", "Entering the setLegendInformation()");
		// m_graph is replaced only by a DataQueryGraphPanel. For any other panel type it keeps the
		// previous value, which setToNull later empties.
		if (a_PerfDQLineBarGraph instanceof DataQueryGraphPanel)
		{
			m_graph = (DataQueryGraphPanel)a_PerfDQLineBarGraph;
		}
		// Both row maps are cleared so that rows from an earlier, longer indicator list do not
		// remain. refreshLegendInformation does not clear them.
		m_oIndi_ResName_Map.clear();
		m_oIndiMap.clear();
		// Unit conversion needs three things: the global switch is positive, the indicator's unit
		// has an entry in unitsMap, and the profile's unit setting allows display units.
		int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
		HashMap<String,Integer> unitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
		boolean isUnitDisplaySelected = PMSUtil.isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());
		if ((indicatorMap != null) && (indicatorMap.size() > 0) )
		{
			// Each resource's list is pushed to the legend in turn, and row numbers restart at 0
			// for each one. With several resources, a later resource overwrites an earlier one's
			// entries at the same row key, and the legend is left with the last list.
			Iterator resourceIdIterator = indicatorMap.values().iterator();
			while (resourceIdIterator.hasNext())
			{
				List<IndicatorConditionInfo> indicatorInfo = (List<IndicatorConditionInfo>)resourceIdIterator.next();
				// For a multi-Y-axis legend or a save-all panel, indicators are reordered so that
				// those sharing a unit are adjacent, sorted by unit.
				if(m_PerfDQLegendInformation instanceof MultiYAxisLegendInformation || a_PerfDQLineBarGraph instanceof SaveAllSimpleGraphPanel)
				{
					indicatorInfo = groupIndicatorOrderByIndiUnit(indicatorInfo);
				}
				// Two slots per indicator: index 2i holds the name row and 2i+1 holds the
				// statistics row. The size comes from the possibly regrouped list.
				String[] l_indiList = new String[indicatorInfo.size() * 2];
		   
				indiInfoList = new ArrayList<Integer>(0);
			
				Iterator<IndicatorConditionInfo> indiIterator = indicatorInfo.iterator();
				IndicatorConditionInfo oPerfIndicatorInfo = null;
				int count = 0;
				int iRowNo = 0;
		
				HashMap<String, String> indiNameDesc = new HashMap<String, String>();
				while(indiIterator.hasNext())
				{
					IndicatorConditionInfo o_PerfIndiInfo = indiIterator.next();
					// The time-series id below is set on the object returned by instanceCopy and
					// stored in m_oIndiMap, not on the caller's list element.
					oPerfIndicatorInfo = o_PerfIndiInfo.instanceCopy();
					// Keys are even: the third indicator gets row 4, and its name goes to
					// l_indiList[4] and its statistics to l_indiList[5], because count always
					// equals iRowNo at this point.
					m_oIndiMap.put(iRowNo, oPerfIndicatorInfo);
					String strKey = PMSUtil.getKeyForIndiPerfData(oPerfIndicatorInfo.getIndicator().getIndiID(), oPerfIndicatorInfo.getIndicator().getIsFeatureSupported());
						
					String strMaxValue = m_IndiMaxValueMap.get(strKey);
					String strMinValue = m_IndiMinValueMap.get(strKey);
					String strAvgValue = m_IndiAvgValueMap.get(strKey);
					String strCurrValue = m_IndiCurrValueMap.get(strKey);
					
					// Conversion runs before missing values become "--", so the placeholder is
					// never passed to getDisplay.
					if (enableUnitSwitch > 0 && null != unitsMap.get(oPerfIndicatorInfo.getIndicator().getIndiUnit()) && isUnitDisplaySelected)
					{
						strMaxValue = PerfIndicatorUnitHandler.getInstance().getDisplay(strMaxValue, unitsMap.get(oPerfIndicatorInfo.getIndicator().getIndiUnit()));
						strMinValue = PerfIndicatorUnitHandler.getInstance().getDisplay(strMinValue, unitsMap.get(oPerfIndicatorInfo.getIndicator().getIndiUnit()));
						strAvgValue = PerfIndicatorUnitHandler.getInstance().getDisplay(strAvgValue, unitsMap.get(oPerfIndicatorInfo.getIndicator().getIndiUnit()));
						strCurrValue = PerfIndicatorUnitHandler.getInstance().getDisplay(strCurrValue, unitsMap.get(oPerfIndicatorInfo.getIndicator().getIndiUnit()));
					}
					
					if (null == strMaxValue)
					{
						strMaxValue = "--";
					}
					if (null == strMinValue)
					{
						strMinValue = "--";
					}
					if (null == strAvgValue)
					{
						strAvgValue = "--";
					}
					if (null == strCurrValue)
					{
						strCurrValue = "--";
					}

					// For example, with max "12", min "3" and an empty avgString, the result is
					// "(MAX = 12 , MIN = 3 ) ".
					String strMinMaxValue = "(MAX = " + strMaxValue + " , MIN = " + strMinValue;
					
					String avgString = PerfGraphUtil.getAvgOrSumString(oPerfIndicatorInfo.getIndicator(), strAvgValue, isMinMax);
					String latestString = PerfGraphUtil.getLatestString(oPerfIndicatorInfo.getIndicator(), strCurrValue, isMinMax);
					
					// When avgString is empty the latest string is left out as well, even if it
					// has text.
					if(avgString.length() > 0)
						strMinMaxValue = strMinMaxValue + " , "+avgString+" , "+latestString+" )";
					else
						strMinMaxValue = strMinMaxValue + " ) ";

					m_oIndi_ResName_Map.put(iRowNo, strMinMaxValue);	
					iRowNo = iRowNo + 2;
					// This "name(unit)" text is both the displayed row and the key in
					// indiNameDesc. Two indicators with the same name and unit share one
					// description entry, and the later one wins.
					String indiInfo = oPerfIndicatorInfo.getIndicator().getIndiName() + "(" + oPerfIndicatorInfo.getIndicator().getIndiUnit()+")";
					String indiDesc = oPerfIndicatorInfo.getIndicator().getIndidescription() + "(" + oPerfIndicatorInfo.getIndicator().getIndiUnit()+")";
					indiInfoList.add(oPerfIndicatorInfo.getIndicator().getIndiID());
					// The key is built from the converted, "--"-substituted strings, so it carries
					// exactly what the legend displays.
					TimeSeriesKey timeSerieskey = PerfGraphUtil.getSimpleResTimeSeriesKey(oPerfIndicatorInfo, strMaxValue, strMinValue, strAvgValue, strCurrValue, null, isMinMax);
					oPerfIndicatorInfo.setTimeSeriesId(timeSerieskey);
					l_indiList[count] = indiInfo;
					count++;
					l_indiList[count] = strMinMaxValue;
					indiNameDesc.put(indiInfo, indiDesc);
					count++;
					
				}
				// Simple and save-all panels also pass the display mode from the template's custom
				// settings. Other panels use the one-argument form.
				if(a_PerfDQLineBarGraph instanceof DataQuerySimpleGraphPanel || a_PerfDQLineBarGraph instanceof SaveAllSimpleGraphPanel)
				{
					
					m_PerfDQLegendInformation.setLineorBarGraph(a_PerfDQLineBarGraph, a_PerfDQLineBarGraph.getDataQueryDataModel().getDataQueryTemplateInfo().getCustomSettings().getDisplayMode());
				}
				else
				{
					m_PerfDQLegendInformation.setLineorBarGraph(a_PerfDQLineBarGraph);
				}
				
				m_PerfDQLegendInformation.setIndiNameDesc(indiNameDesc);
				m_PerfDQLegendInformation.setIndiInfoList(indiInfoList);
				m_PerfDQLegendInformation.setRowIndiMap(m_oIndiMap);
				// setModel receives the row strings after the descriptions, IDs and row map have
				// been handed over.
				m_PerfDQLegendInformation.setModel(a_PerfDQLineBarGraph, l_indiList);
			}
		}
		DebugTracer.trace(1, this.getClass().getName(), "setLegendInformation", "Exiting the setLegendInformation()");
		
	}
	
	/**
	 * @param indicatorMap
	 * @param a_PerfDQLineBarGraph
	 * @param isMinMax
	 */
	public void refreshLegendInformation(Map<IResourceInfo, List<IndicatorConditionInfo>> indicatorMap, DataQueryBasePanel a_PerfDQLineBarGraph, boolean isMinMax)
	{
		// Mirrors setLegendInformation but leaves both row maps uncleared, builds no description
		// map and ends with refreshModel instead of setModel.
		if (a_PerfDQLineBarGraph instanceof DataQueryGraphPanel)
		{
			m_graph = (DataQueryGraphPanel) a_PerfDQLineBarGraph;
		}
		
		int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
		HashMap<String, Integer> unitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
		
		if ((indicatorMap != null) && (indicatorMap.size() > 0))
		{
			Iterator resourceIdIterator = indicatorMap.values().iterator();
			while (resourceIdIterator.hasNext())
			{
				List<IndicatorConditionInfo> indicatorInfo = (List<IndicatorConditionInfo>) resourceIdIterator.next();
				if(m_PerfDQLegendInformation instanceof MultiYAxisLegendInformation || a_PerfDQLineBarGraph instanceof SaveAllSimpleGraphPanel)
				{
					indicatorInfo = groupIndicatorOrderByIndiUnit(indicatorInfo);
				}
				String[] l_indiList = new String[indicatorInfo.size() * 2];
		   		indiInfoList = new ArrayList<Integer>(0);
			
				Iterator<IndicatorConditionInfo> indicatorIterator = indicatorInfo.iterator();
				IndicatorConditionInfo o_PerfIndicatorInfo = null;
				int count = 0;
				int iRowNo = 0;
				// Unlike setLegendInformation, the display-unit setting is read again for each
				// resource.
				boolean isUnitDisplaySelected = PMSUtil.isDisplayUnitSupported(ProfileSettings.getInstance().getUnitConversion());
				
				while (indicatorIterator.hasNext())
				{
					IndicatorConditionInfo o_PerfIndiInfo = indicatorIterator.next();
					o_PerfIndicatorInfo = o_PerfIndiInfo.instanceCopy();
					// Because the map is not cleared here, the entries for current rows are
					// overwritten, and entries at higher row numbers from an earlier, longer list
					// stay in place.
					m_oIndiMap.put(iRowNo, o_PerfIndicatorInfo);
					
					String strKey = PMSUtil.getKeyForIndiPerfData(o_PerfIndicatorInfo.getIndicator()
							.getIndiID(), o_PerfIndicatorInfo.getIndicator().getIsFeatureSupported());
					String maxValue = m_IndiMaxValueMap.get(strKey);
					String minValue = m_IndiMinValueMap.get(strKey);
					String avgValue = m_IndiAvgValueMap.get(strKey);
					String currValue = m_IndiCurrValueMap.get(strKey);
					
					if (enableUnitSwitch > 0 && null != unitsMap.get(o_PerfIndicatorInfo.getIndicator()
							.getIndiUnit()) && isUnitDisplaySelected)
					{
						maxValue = PerfIndicatorUnitHandler.getInstance().getDisplay(maxValue, unitsMap
								.get(o_PerfIndicatorInfo.getIndicator().getIndiUnit()));
						minValue = PerfIndicatorUnitHandler.getInstance().getDisplay(minValue, unitsMap
								.get(o_PerfIndicatorInfo.getIndicator().getIndiUnit()));
						avgValue = PerfIndicatorUnitHandler.getInstance().getDisplay(avgValue, unitsMap
								.get(o_PerfIndicatorInfo.getIndicator().getIndiUnit()));
						currValue = PerfIndicatorUnitHandler.getInstance().getDisplay(currValue, unitsMap
								.get(o_PerfIndicatorInfo.getIndicator().getIndiUnit()));
					}
					
					if (null == maxValue)
					{
						maxValue = "--";
					}
					
					if (null == minValue)
					{
						minValue = "--";
					}
					if (null == avgValue)
					{
						avgValue = "--";
					}
					if (null == currValue)
					{
						currValue = "--";
					}
					
					String strMinMaxValue = "(MAX = " + maxValue + " , MIN = " + minValue;
					
					String avgString = PerfGraphUtil.getAvgOrSumString(o_PerfIndicatorInfo.getIndicator(), avgValue, isMinMax);
					String latestString = PerfGraphUtil.getLatestString(o_PerfIndicatorInfo.getIndicator(), currValue, isMinMax);
					if(avgString.length() > 0)
						strMinMaxValue = strMinMaxValue + " , "+avgString+" , "+latestString+" )";
					else
						strMinMaxValue = strMinMaxValue + " ) ";
					
					m_oIndi_ResName_Map.put(iRowNo, strMinMaxValue);
					iRowNo = iRowNo + 2;
					String indiInfo = o_PerfIndicatorInfo.getIndicator().getIndiName() + "("
							+ o_PerfIndicatorInfo.getIndicator().getIndiUnit() + ")";
					indiInfoList.add(o_PerfIndicatorInfo.getIndicator().getIndiID());
					TimeSeriesKey timeSerieskey = PerfGraphUtil.getSimpleResTimeSeriesKey(o_PerfIndicatorInfo,
							maxValue, minValue, avgValue, currValue, null, isMinMax);
					o_PerfIndicatorInfo.setTimeSeriesId(timeSerieskey);
					l_indiList[count] = indiInfo;
					count++;
					l_indiList[count] = strMinMaxValue;
					count++;
				}
				
				if(a_PerfDQLineBarGraph instanceof DataQuerySimpleGraphPanel || a_PerfDQLineBarGraph instanceof SaveAllSimpleGraphPanel)
				{
					m_PerfDQLegendInformation.setLineorBarGraph(a_PerfDQLineBarGraph, a_PerfDQLineBarGraph.getDataQueryDataModel().getDataQueryTemplateInfo().getCustomSettings().getDisplayMode());
				}
				else
				{
					m_PerfDQLegendInformation.setLineorBarGraph(a_PerfDQLineBarGraph);
				}
				
				m_PerfDQLegendInformation.setIndiInfoList(indiInfoList);
				m_PerfDQLegendInformation.setRowIndiMap(m_oIndiMap);
				// refreshModel receives the new row strings. No name-description map is sent in
				// this path.
				m_PerfDQLegendInformation.refreshModel(a_PerfDQLineBarGraph, l_indiList);
			}
			
		}
	}
	

	/**
	 * Orders indicators by distinct unit in natural String order and keeps the original order
	 * within each unit. For example, units ["ms", "%", "ms"] give ["%", "ms"], so the "%"
	 * indicator comes first, followed by both "ms" indicators.
	 */
	private ArrayList<IndicatorConditionInfo> groupIndicatorOrderByIndiUnit(List<IndicatorConditionInfo> indicatorInfo) {
		
		ArrayList<String> indiUnitList = new ArrayList<String>();
		for(IndicatorConditionInfo conditionInfo : indicatorInfo)
		{
			PerfIndicatorInfo indiInfo = conditionInfo.getIndicator();

			// Indicators of data type 6 or 7 add no unit to the list. They stay in the result only
			// if some other indicator has the same unit, because the second loop matches on unit
			// alone.
			if(indiInfo.getDataType() == 7 || indiInfo.getDataType() == 6)
			{
				continue;
			}
			if(!indiUnitList.contains(conditionInfo.getIndicator().getIndiUnit()))
			{
				indiUnitList.add(conditionInfo.getIndicator().getIndiUnit());
			}
		}
		if(!indiUnitList.isEmpty())
		Collections.sort(indiUnitList);
		
		ArrayList<IndicatorConditionInfo> orderedList = new ArrayList<IndicatorConditionInfo>();

		for(String indiUnit : indiUnitList)
		{
			// Scans the full input once for each unit, giving units × indicators comparisons, and
			// keeps input order within each unit group.
			for(IndicatorConditionInfo conditionInfo : indicatorInfo)
			{
				if(indiUnit.equals(conditionInfo.getIndicator().getIndiUnit()))
				{
					orderedList.add(conditionInfo);
				}
			}
		}
		return orderedList;
	}

	public void setResourceId(String strResourceId)
	{
	
	}

	public void setResourceBasicInfo(IResourceInfo oResourceBasicInfo)
	{
		
	}

	
	/**
	 * @Description This method is used to set the values to the Indicator list.
	 *
	 */
	public void setValues(Map<String, String>l_IndiMaxValueMap,Map<String, String>l_IndiMinValueMap,Map<String, String>l_IndiAvgValueMap, Map<String, String> indiCurrValueMap)
	{
		// The caller's maps are stored by reference, not copied. Later changes the caller makes
		// show up at the next set or refresh, and setToNull clears the caller's maps.
		m_IndiMaxValueMap = l_IndiMaxValueMap;
		m_IndiMinValueMap = l_IndiMinValueMap;
		m_IndiAvgValueMap = l_IndiAvgValueMap;
		m_IndiCurrValueMap = indiCurrValueMap;
	}
	
	/**
	 * @return LegendInformation
	 *
	 */
	public LegendInformation getLegendInformation()
	{
		return m_PerfDQLegendInformation;
	}


	public final void updateComponentsDisp(boolean b)
	{

	}
	
	public void updateGraphBasedOnYAxis(double maximumVal,
			double minimumVal)
	{

	}
	
	public void setYAxisMaxValue(double iMaxIndiValue)
	{

	}

	/**
	 * This method will return the Indicator Map
	 * 
	 */
	public Map<Integer, IndicatorConditionInfo> getIndicatorMap()
	{
		// Returns the live map, not a copy. It is cleared by setLegendInformation and cleared and
		// nulled by setToNull.
		return m_oIndiMap;
	}

	public List<PerfIndicatorInfo> getSelectedIndicatorList()
	{
		DebugTracer.trace(1, this.getClass().getName(),"getSelectedIndicatorList","Entering getSelectedIndicatorList");
		List<PerfIndicatorInfo> perfIndicatorInfoList = null;
		if(null != m_PerfDQLegendInformation)
		{
			// Delegates to the legend. The method returns null only after setToNull has released
			// the legend.
			return m_PerfDQLegendInformation.getSelectedIndicatorList();
		}
		DebugTracer.trace(1, this.getClass().getName(),"getSelectedIndicatorList","Exiting getSelectedIndicatorList returning null");

		return perfIndicatorInfoList;
	}


	public void setToNull()
	{
		// The scroll pane's viewport is emptied before the legend is released, so the legend is no
		// longer attached when setToNull and removeAll run on it.
		clearLegendScrollPane();
		if(null != m_PerfDQLegendInformation)
		{
			m_PerfDQLegendInformation.setToNull();
			m_PerfDQLegendInformation.removeAll();
			m_PerfDQLegendInformation = null;
		}
		
		if(null != m_IndiMaxValueMap)
		{
			m_IndiMaxValueMap.clear();
			m_IndiMaxValueMap = null;
		}
		if(null != m_IndiMinValueMap)
		{
			m_IndiMinValueMap.clear();
			m_IndiMinValueMap = null;
		}
		if(null != m_IndiAvgValueMap)
		{
			m_IndiAvgValueMap.clear();
			m_IndiAvgValueMap = null;
		}
		if(null != m_IndiCurrValueMap)
		{
			m_IndiCurrValueMap.clear();
			m_IndiCurrValueMap = null;
		}
		if(null != m_graph)
		{
			// This also removes every child of the graph panel most recently passed in, which is
			// an object owned outside this panel.
			m_graph.removeAll();
			m_graph = null;
		}
		if(null != indiInfoList)
		{
			indiInfoList.clear();
			indiInfoList = null;
		}
		
		if(null != m_oIndiMap)
		{
			m_oIndiMap.clear();
			m_oIndiMap = null;
		}
		if(null != m_oIndi_ResName_Map)
		{
			m_oIndi_ResName_Map.clear();
			m_oIndi_ResName_Map = null;
		}
		
		this.invalidate();
		this.removeAll();
		this.removeAll();
	}


	/**
	 * Empties the viewport and drops the reference. The scroll pane stays a child of this panel
	 * until the removeAll calls at the end of setToNull.
	 */
	private void clearLegendScrollPane()
	{
		if(null != legendScrollPane)
		{
			legendScrollPane.getViewport().removeAll();
			legendScrollPane = null;
		}
	}

}
