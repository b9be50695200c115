package com.huawei.pmsutility.dq.model;

import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Adds a third map, from each resource to its own indicator list, separate from the inherited type
 * and granularity maps.
 */
public class MultiResIndicatorConfig extends IndicatorConfig {

	private Map<IResourceInfo, List<IndicatorConditionInfo>> resIndicatorMapTable;

	/**
	 * @return the total number of indicators over all resources
	 */
	public int getNumberOfIndicatorsSelected() {
		// Counts every stored condition, duplicates included, whatever its selected flag.
		int total = 0;
		Set<Entry<IResourceInfo, List<IndicatorConditionInfo>>> resItems = resIndicatorMapTable
				.entrySet();
		for (Entry<IResourceInfo, List<IndicatorConditionInfo>> entry : resItems) {
			List<IndicatorConditionInfo> indiconlist = entry
					.getValue();
			total += indiconlist.size();
		}
		return total;
	}
	/**
	 * Initializes the per-resource indicator map.
	 */
	public MultiResIndicatorConfig(){
		super();
		resIndicatorMapTable = new Hashtable<IResourceInfo, List<IndicatorConditionInfo>>();
	}
	
	/**
	 * Adds an indicator for the given resource and stamps it with the resource's logic id.
	 * 
	 * @param resource
	 * @param indiInfo
	 */
	public void addIndicatorInfoForResource(IResourceInfo resource, IndicatorConditionInfo indiInfo){
		List<IndicatorConditionInfo> indicatorConditionInfoLst = resIndicatorMapTable
				.get(resource);
		// just add the indicator to the list of indicators
		if(null == indicatorConditionInfoLst){
			indicatorConditionInfoLst = new ArrayList<IndicatorConditionInfo>();
			resIndicatorMapTable.put(resource, indicatorConditionInfoLst);
		}
		
		// Changes the caller's condition, and with it its equals and hashCode. The condition
		// should not be inside a hashed collection at this point.
		indiInfo.setLogicId(resource.getLogicId());
		indicatorConditionInfoLst.add(indiInfo);
	}
	
	/**
	 * 
	 * @param resType
	 * @return the indicators of the given resource, or an empty list
	 */
	public List<IndicatorConditionInfo> getIndicatorConditionInfoForResource(IResourceInfo resType){
		// A missing resource gets a new detached list, and adding to that list stores nothing.
		List<IndicatorConditionInfo> indicatorConditionInfoLst = resIndicatorMapTable.get(resType);
		//if empty list is returned (default)
		if(null == indicatorConditionInfoLst){
			indicatorConditionInfoLst = new ArrayList<IndicatorConditionInfo>();
		}
		DebugTracer.trace(1, getClass().getName()
				, "exiting getIndicatorConditionInfoForResource",
				"resType:" + resType + " ---size of indicatorConditionInfoLst:"
						+ indicatorConditionInfoLst.size());
		return indicatorConditionInfoLst;
	}
}
