/*
 * Extends the indicator configuration with a table from each resource to the indicator conditions
 * added for it, kept in insertion order. A lookup goes from getIndicatorInfo to
 * getIndicatorConditionInfo for the list, then to findIndicator to pick an entry by indicator id.
 */
package com.huawei.pmsutility.trend.model;

import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.IndicatorConfig;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class TrendIndicatorConfig extends IndicatorConfig
{
	/**
	 * Because this is a Hashtable, a null resource key or null list throws NullPointerException on
	 * get or put.
	 */
	protected Map<IResourceInfo, List<IndicatorConditionInfo>> resIndiMapTable = new Hashtable<IResourceInfo, List<IndicatorConditionInfo>>();

	public void addIndicatorInfo(IResourceInfo oResourceInfo, GranularityModel aGranModel, IndicatorConditionInfo oIndiInfo)
	{
		List<IndicatorConditionInfo> indiList = resIndiMapTable.get(oResourceInfo);
		// Creates and registers the list on first use, so later adds for the same resource append
		// to it; duplicate conditions are kept.
		if (null == indiList) {
			indiList = new ArrayList<IndicatorConditionInfo>();
			resIndiMapTable.put(oResourceInfo,indiList);
		}
		indiList.add(oIndiInfo);
	}

	public List<IndicatorConditionInfo> getIndicatorConditionInfo(IResourceInfo oResourceInfo, GranularityModel aGranModel)
	{
		List<IndicatorConditionInfo> indiList = resIndiMapTable.get(oResourceInfo);
		// This empty list is not stored in the table, so adding to it registers nothing; a found
		// list is the stored one.
		if (null == indiList) {
			indiList = new ArrayList<IndicatorConditionInfo>();
		}
		return indiList;
	}
	@Override
	public IndicatorConditionInfo getIndicatorInfo(IResourceInfo resourceInfo, int indiId, GranularityModel granModel)
	{
		IndicatorConditionInfo oIndicatorConditionInfo = null;
		List<IndicatorConditionInfo> indiList = getIndicatorConditionInfo(resourceInfo, granModel);
		oIndicatorConditionInfo = findIndicator(indiList,indiId);
		return oIndicatorConditionInfo;
	}
	
	protected IndicatorConditionInfo findIndicator(List<IndicatorConditionInfo> indiList,int indiId)
	{
		IndicatorConditionInfo oIndicatorConditionInfo = null;
		// Returns the first entry whose indicator id matches, or null when none matches or the
		// list is empty.
		for(IndicatorConditionInfo indi:indiList)
		{
			if (indiId == indi.getIndicator().getIndiID()) {
				oIndicatorConditionInfo = indi;
				break;
			}
		}
		return oIndicatorConditionInfo;
	}
}
