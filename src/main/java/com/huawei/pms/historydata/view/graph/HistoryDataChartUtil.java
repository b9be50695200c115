/*
 * Splits one resource's indicator data values into per-chart lists, and builds chart panels for
 * one or several indicators. getGroupedIndiCatorData decides the lists. When profile settings ask
 * for grouping, it fetches the configured indicator groups for the resource type, and the private
 * helpers find a value's group, consume it and look up each member's value. Otherwise each value
 * gets its own list. The getChart and getMinMaxChart overloads each build one chart object from
 * the data and time range and return its ResourceDataXYChartPanel.
 */
package com.huawei.pms.historydata.view.graph;

import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.xchart.xchart.ResourceDataXYChartPanel;
import com.huawei.pms.historydata.view.graph.charts.IndicatorChartPanel;
import com.huawei.pms.historydata.view.graph.charts.MultipleIndicatorChartPanel;
import com.huawei.pms.historydata.view.graph.charts.MultipleMaxMinIndicatorChartPanel;
import com.huawei.pms.historydata.view.graph.charts.MultipleMinMaxSeparateIndicatorChartPanel;
import com.huawei.pms.historydata.view.graph.charts.SingleIndicatorChartPanel;
import com.huawei.pms.historydata.view.graph.charts.SingleMaxMinIndicatorChartPanel;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.util.ArrayList;
import java.util.List;

public class  HistoryDataChartUtil
{
	
  /**
   * Lists come out in the order their first indicator appears in data. For example, take values A,
   * B, C and one configured group [A, C]. A finds the group, which is removed and yields [A, C]. B
   * has no group and yields [B]. C's group is gone and C is already returned, so it is skipped,
   * giving [[A, C], [B]].
   */
  public static List<List<IndicatorDataValue>>  getGroupedIndiCatorData(List<IndicatorDataValue> data,DataQueryResourceInfo resInfo)
  {
		List<List<IndicatorDataValue>>  dataToReturn= new ArrayList<List<IndicatorDataValue>>();
		// Starts empty rather than null, so if no group reader instance is returned the grouping
		// branch still runs with no groups and each value becomes its own list.
		List<List<PerfIndicatorInfo>> groupData= new ArrayList<List<PerfIndicatorInfo>>();
	  if(ProfileSettings.getInstance().isNeedtoGroup())
	  {
			IndicatorGroupSettingReader inst=  IndicatorGroupSettingReader.getInstance();
			if(null!= inst)
			{
				groupData= inst.getGroupIndicators(resInfo.getResTypeInfo().getResourceTypeId());
			}
	  }
	  else
	  {
		  groupData= null;
	  }
		if(null!= groupData)
		{
			for(IndicatorDataValue eachIndiData: data)
			{
				List<PerfIndicatorInfo> eachGroup= getGroupIfExitInGroup(eachIndiData,groupData);
				if(null!= eachGroup)
				{
					// Removing the group before building it stops later members from finding it
					// again; those members then fall through to the duplicate check below.
					removeAddedGroup(eachGroup,groupData);
					List<IndicatorDataValue> eachGroupData= new ArrayList<IndicatorDataValue>();
					for(PerfIndicatorInfo ini: eachGroup)
					{
						// Members are looked up by indicator ID in the whole input, so a
						// configured member with no value in data is left out of the list.
						IndicatorDataValue dataValue=getDataBasedOnIndicatorId(ini.getIndiID(),data);
						if(null!= dataValue)
						{
							// Only values placed through a group get the resource name and ID
							// here; single-value lists keep what they already carry.
							dataValue.setResourceName(resInfo.getResName());
							dataValue.setResID(resInfo.getResID());
							eachGroupData.add(dataValue);
						}
					}
					dataToReturn.add(eachGroupData);
				}
				else
				{
					//如果该指标已存在于某条曲线组内，则不再添加
					List<IndicatorDataValue> eachGroupData= new ArrayList<IndicatorDataValue>();
					eachGroupData.add(eachIndiData);
					if(!isExistInList(dataToReturn,eachIndiData.getIndicatorInfo().getIndiID()))
						dataToReturn.add(eachGroupData);
				}
			}
		}
		else
		{
			// No grouping: one single-value list per input value, in input order, repeats
			// included.
			for(IndicatorDataValue eachIndiData: data)
			{
				List<IndicatorDataValue> eachGroupData= new ArrayList<IndicatorDataValue>();
				eachGroupData.add(eachIndiData);
				dataToReturn.add(eachGroupData);
			}
		}
		return dataToReturn;
  }
  
	private static IndicatorDataValue  getDataBasedOnIndicatorId(int indiID,List<IndicatorDataValue> data)
	{
	  for(IndicatorDataValue singleData: data)
	  {
			if(singleData.getIndicatorInfo().getIndiID()== indiID)
			{
				return singleData;
			}
	  }
	  return null;
	}
	
    private static boolean isExistInList(List<List<IndicatorDataValue>> dataToReturn,int inidiId) {
		for (int i = 0, size=dataToReturn.size(); i < size; i++) {
			List<IndicatorDataValue> inidGroup = dataToReturn.get(i);
			for (IndicatorDataValue each : inidGroup) {
				if(inidiId == each.getIndicatorInfo().getIndiID()){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The break leaves only the innermost loop, so every group is scanned and index ends at the
	 * last group sharing any indicator with eachGroup. That group is removed; nothing happens when
	 * none shares one.
	 */
	private static  void removeAddedGroup(List<PerfIndicatorInfo> eachGroup,List<List<PerfIndicatorInfo>> groupData)
	{
		int index=-1;
		for(int i=0,size=groupData.size();i<size;i++) {
		    List<PerfIndicatorInfo> inidGroup=groupData.get(i);
			for(PerfIndicatorInfo indi: inidGroup) {
				for (PerfIndicatorInfo gIndi : eachGroup) {
					if(indi.equals(gIndi)	) {
						index= i;
						break;
					}
				}
			}
		}
		if(-1!= index) {
			groupData.remove(index);
		}
		
	}
	
	/**
	 * Matches by equals on the indicator info and returns the first group containing it, or null.
	 */
	private static List<PerfIndicatorInfo>  getGroupIfExitInGroup(IndicatorDataValue eachIndiData,List<List<PerfIndicatorInfo>> groupData)
	{
	 	for(int i=0,size=groupData.size();i<size;i++) {
			List<PerfIndicatorInfo> inidGroup= groupData.get(i);
			for(PerfIndicatorInfo indi: inidGroup) {
				if(eachIndiData.getIndicatorInfo().equals(indi))	{
					return inidGroup;
				}
			}
		}
		return null;
	}
  
	public static  ResourceDataXYChartPanel  getChart(IndicatorDataValue indiData,DataQueryTimeRage timeRange)
	{
		SingleIndicatorChartPanel  chart= 
			                           new SingleIndicatorChartPanel(indiData,timeRange);
		return chart.getChartPanel();	
	}
	
	public static  ResourceDataXYChartPanel  getMinMaxChart(IndicatorDataValue indiData,DataQueryTimeRage timeRange)
	{
		SingleMaxMinIndicatorChartPanel  chart = new SingleMaxMinIndicatorChartPanel(indiData,timeRange);
		return chart.getChartPanel();	
        }
	
	public static ResourceDataXYChartPanel getChart(List<IndicatorDataValue> indiData,DataQueryTimeRage timeRange)
	{
		MultipleIndicatorChartPanel  chart= 
			                            new MultipleIndicatorChartPanel(indiData,timeRange);
		return chart.getChartPanel();	
	}
	
	public static ResourceDataXYChartPanel getMinMaxChart(List<IndicatorDataValue> indiData,DataQueryTimeRage timeRange)
	{
		IndicatorChartPanel  chart=null;
		// When min/max aggregation data exists, the panel that keeps min and max separate is used;
		// otherwise the combined max/min panel is used.
		if(DataQueryUtil.doesMinMixDataAggregationExist())
		{ 
		     chart=new MultipleMinMaxSeparateIndicatorChartPanel(indiData,timeRange);
		     return ((MultipleMinMaxSeparateIndicatorChartPanel)chart).getChartPanel();	
		}
		else
		{
				chart = new MultipleMaxMinIndicatorChartPanel(indiData,timeRange);
				return ((MultipleMaxMinIndicatorChartPanel)chart).getChartPanel();	
		}
        }
}
