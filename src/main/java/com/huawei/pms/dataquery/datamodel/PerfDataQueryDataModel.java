package com.huawei.pms.dataquery.datamodel;

import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents the data model for the data query module
 * 
 */
public class PerfDataQueryDataModel 
{
    
	/**
	 * One shared model, created on the first getInstance call.
	 */
	private static PerfDataQueryDataModel instance;
	
	private HashMap<String,PerfQueryData> queryDataMap;
	
	private PerfDQTemplateInfo dqTemplateInfo;
	
	private boolean bIsMultipleResChartMode;
	
	private boolean isMinMaxGran = false;

	private PerfDataQueryDataModel() {
		// Keys are a resource ID followed by a time info string, for example "R1" + "DAY" gives
		// "R1DAY".
		queryDataMap = new HashMap<String,PerfQueryData>(6);
		bIsMultipleResChartMode = false;
	}

	public static PerfDataQueryDataModel getInstance() {
		if (null == instance) {
			instance = new PerfDataQueryDataModel();
		}
		return instance;
	}
	
	/**
	 * Keeps the current template and isMinMaxGran. Only the data and the multi-chart flag are
	 * reset.
	 */
	public void initModel()
	{
		queryDataMap.clear();
		bIsMultipleResChartMode = false;
	}
	
	/**
	 * stores the selected data query template in the data model
	 * @param aDQTemplateDetails - Data query template details
	 */
	public void storeCurrentDataQueryTemplate(PerfDQTemplateInfo aDQTemplateDetails) 
	{

		DebugTracer.trace(1,getClass().getName(), "storeCurrentDataQueryTemplate", "Entering - storeCurrentDataQueryTemplate");
		// With null input the previous template and both flags stay unchanged.
		if (null == aDQTemplateDetails) 
		{
			DebugTracer.trace(1,	getClass().getName(),	"storeCurrentDataQueryTemplate", "Invalid input - data query template details is null");
		} 
		else 
		{
			dqTemplateInfo = aDQTemplateDetails;
			// Reset before it is recomputed so a value derived from an earlier template does not
			// carry over.
			isMinMaxGran	= false;
			// show type 2 means multiple charts
			bIsMultipleResChartMode = (2 == dqTemplateInfo.getShowtype());
			// Min/max is on for a granularity of 60 or 1440, or for time bucket 6 in single-chart
			// mode.
			if (dqTemplateInfo.getGranularityPeriod().getValue() == 60 ||
					dqTemplateInfo.getGranularityPeriod().getValue() == 1440) {
				isMinMaxGran = true;
			} 
			if (!bIsMultipleResChartMode &&
					dqTemplateInfo.getTimeBucket() == 6) {
				isMinMaxGran = true;
			} 
		}
		
		DebugTracer.trace(1,	getClass().getName(),"storeCurrentDataQueryTemplate", "Exitinng - storeCurrentDataQueryTemplate");
	}
	
	/**
	 * getter method to get the current data query template 
	 * @return Current data query template
	 */
	public PerfDQTemplateInfo getCurrentDataQueryTemplate() 
	{
		
		DebugTracer.trace(1,getClass().getName(), "getCurrentDataQueryTemplate", "Entering - getCurrentDataQueryTemplate");
		
		if (null == dqTemplateInfo) 
		{
			DebugTracer.trace(1,getClass().getName(), "getCurrentDataQueryTemplate", "Current Data Query template is not set in data query data");
			
		}
		
		DebugTracer.trace(1,getClass().getName(), "getCurrentDataQueryTemplate", "Entering - getCurrentDataQueryTemplate");
		
		return dqTemplateInfo;
	}
	
	/**
	 * Clear the data map
	 */

	public void clearDataMap()
	{
		if(null != queryDataMap)
		{
			queryDataMap.clear();
		}
	}
	
	
	
	/**
	 * Method to add the query data into the model
	 * @param lstPerfQueryData -- List of Query data that needs to be added into the model
	 */
	public void addQueryData(List<PerfQueryData> lstPerfQueryData)
	{
		DebugTracer.trace(1,getClass().getName(), "addQueryData", "Entering - addQueryData");
		
		if(null == lstPerfQueryData)
		{
			DebugTracer.trace(1,getClass().getName(), "addQueryData", "Invalid Input - perf query data is null ");
			return;
		}
			
		// Carries the last resource ID across list entries. An entry with no perf data is stored
		// as an empty PerfQueryData under the previous entry's last resource ID plus its own time
		// info. For the first entry that is "" plus the time info. This put replaces any entry
		// already under that key.
		String strPerfResID	= "";
		PerfQueryData aPerfQueryData = null;
		int len = lstPerfQueryData.size();
		
		for (int i = 0; i < len; i++) 
		{	
			aPerfQueryData = lstPerfQueryData.get(i);
			
			//get the indicator list
			List<IndicatorConditionInfo> l_indicatorList = aPerfQueryData.getIndicatorList();
			
			//get the perf data list
			PerfQueryData l_queryData=null;
			List<PerformanceData> l_perfValueList=null;
			
			Iterator<PerformanceData> l_itrPerfData = aPerfQueryData.getPerfDataList().iterator();
			if (0 == aPerfQueryData.getPerfDataList().size()) {
				PerfQueryData l_perfData = new PerfQueryData();
				queryDataMap.put(strPerfResID + aPerfQueryData.getStrTimeInfo(), l_perfData);
			}

			while(l_itrPerfData.hasNext())
			{
				PerformanceData l_perfData = l_itrPerfData.next();
				
				//get the res ID for each record
				String l_resId = l_perfData.getResID();
				
				//get the existing query data if exists for the resource id already
				String key = l_resId+aPerfQueryData.getStrTimeInfo();
				// Records with the same resource ID and time info are appended to one entry. That
				// entry keeps the indicator list of the input that created it.
				if(queryDataMap.containsKey(key))
				{
					l_queryData = queryDataMap.get(key);
					l_perfValueList = l_queryData.getPerfDataList();
					l_perfValueList.add(l_perfData);
				}
				else
				{
					l_queryData = new PerfQueryData();
					l_perfValueList = new ArrayList<PerformanceData>(0);
					l_perfValueList.add(l_perfData);
					l_queryData.setIndicatorList(l_indicatorList);
					l_queryData.setPerfDataList(l_perfValueList);
					l_queryData.setStrTimeInfo(aPerfQueryData.getStrTimeInfo());
					String strKey = l_resId + aPerfQueryData.getStrTimeInfo();
					
					//store the new query data
					queryDataMap.put(strKey, l_queryData);
				}
				strPerfResID	= l_resId;
			}

			
			// Max and min records are attached only to keys already created by a perf data record.
			// Records for any other key are dropped.
			Iterator<PerformanceData> l_itrMaxPerfData = aPerfQueryData.getMaxPerfDataList().iterator();
			
			while(l_itrMaxPerfData.hasNext())
			{
				PerformanceData l_perfData = l_itrMaxPerfData.next();
				
				//get the res ID for each record
				String l_resId = l_perfData.getResID();
				
				//get the existing query data if exists for the resource id already
				String key = l_resId+aPerfQueryData.getStrTimeInfo();
				if(queryDataMap.containsKey(key))
				{
					l_queryData = queryDataMap.get(key);
					l_perfValueList = l_queryData.getMaxPerfDataList();
					l_perfValueList.add(l_perfData);
				}
			}
			
			Iterator<PerformanceData> l_itrMinPerfData = aPerfQueryData.getMinPerfDataList().iterator();
			
			while(l_itrMinPerfData.hasNext())
			{
				PerformanceData l_perfData = l_itrMinPerfData.next();
				
				//get the res ID for each record
				String l_resId = l_perfData.getResID();
				
				//get the existing query data if exists for the resource id already
				String key = l_resId+aPerfQueryData.getStrTimeInfo();
				if(queryDataMap.containsKey(key))
				{
					l_queryData = queryDataMap.get(key);
					l_perfValueList = l_queryData.getMinPerfDataList();
					l_perfValueList.add(l_perfData);
				}
			}
			
		}
		DebugTracer.trace(1,getClass().getName(), "addQueryData", "Exiting - addQueryData");
	}
	
	/**
	 * Get Query data based on the resource id
	 * @param aResID - Resource ID 
	 * @return	Query data
	 */
	public PerfQueryData getQueryData(String aResID)
	{
		DebugTracer.trace(1,getClass().getName(),"getQueryData", "Entering - getQueryData");

		// Lookup needs the exact stored key, including the time info suffix.
		PerfQueryData l_perfQueryData = queryDataMap.get(aResID);
		
		if(null == l_perfQueryData)
		{
			DebugTracer.trace(1,getClass().getName(), "getQueryData", "Query data is not available in data query data model for the resource id :"+aResID);
		}
		DebugTracer.trace(1,getClass().getName(), "getQueryData", "Entering - getQueryData");
		return l_perfQueryData;
	}
	
	/**
	 * Method to check whether the query data is collected or not for a particular resource ID 
	 * @param strResId	ResourceID
	 * @return	True - if data exists
	 * 			False - if data does not exists in the model
	 */
	public boolean doesDataExistForResource(String strResId)
	{
		
		// Tries the bare ID, then the DAY, WEEK, MONTH and YEAR suffixes. Data stored under any
		// other time info string is reported as missing.
		PerfQueryData l_perfQueryData = queryDataMap.get(strResId);
		
		if(null != l_perfQueryData)
		{
			return true;
		}
		
		l_perfQueryData = queryDataMap.get(strResId+"DAY");
		
		if(null != l_perfQueryData)
		{
			return true;
		}
		
		l_perfQueryData = queryDataMap.get(strResId+"WEEK");
		
		if(null != l_perfQueryData)
		{
			return true;
		}
		
		l_perfQueryData = queryDataMap.get(strResId+"MONTH");
		
		if(null != l_perfQueryData)
		{
			return true;
		}
		
		l_perfQueryData = queryDataMap.get(strResId+"YEAR");
		
		if(null != l_perfQueryData)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * To clear the data model
	 *  
	 */
	public void clearDataModel()
	{
		DebugTracer.trace(1,getClass().getName(), "clearDataModel", "Entering - clearDataModel");
		// Drops the template and the data but leaves the multi-chart and min/max flags as they
		// were.
		dqTemplateInfo = null;
				
		if( queryDataMap != null )
			queryDataMap.clear ();
		
		DebugTracer.trace(1,getClass().getName(), "clearDataModel", "Exiting - clearDataModel");
	}
	
	/**
	 * Getter method to get the query data map
	 * @return Query data map
	 */
	public HashMap<String, PerfQueryData> getQueryMap()
	{
		// Returns the live map, so changes made by callers change the model.
		return queryDataMap;
	}
	
	/**
	 * @param bVal the multiple resource chart mode to set
	 */
	public void setMultiResChartMode(boolean bVal)
	{
		bIsMultipleResChartMode = bVal;
	}
	
	/**
	 * Multiple chart mode request 
	 * @return true if multiple response charts are requested
	 */
	public boolean isMultipleResChartMode()
	{
		return bIsMultipleResChartMode;
	}

	/**
	 * @return the isMinMaxGran
	 */
	public boolean isMinMaxGran() {
		return isMinMaxGran;
	}

	/**
	 * @param isMinMaxGran the isMinMaxGran to set
	 */
	public void setMinMaxGran(boolean isMinMaxGran) {
		this.isMinMaxGran = isMinMaxGran;
	}
}
