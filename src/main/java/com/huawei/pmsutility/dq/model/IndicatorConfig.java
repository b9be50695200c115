package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.customperiod.data.GranularityModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/*
 * Stores the indicators associated with each resource type, and
 * the indicators associated with each resource instance per granularity.
 */
public class IndicatorConfig implements IIndicatorConfig{
	
	private int logicalOperationId = NOT_APPLICALBE;
	private Map<ResTypeInfo, List<IndicatorConditionInfo>> indicatorMapTable;
	private Map<IResourceInfo, Map<GranularityModel, List<IndicatorConditionInfo>>> resGranIndicatorMapTable;
	/**
	 * Initializes the indicator maps.
	 */
	public IndicatorConfig(){
		// Hashtable rejects null keys and values. Every add and set here throws
		// NullPointerException for a null resource type, resource, granularity or list. A lookup
		// with a null resource also throws, while a null granularity is tolerated on the read
		// path.
		indicatorMapTable = new Hashtable<ResTypeInfo, List<IndicatorConditionInfo>>();
		resGranIndicatorMapTable = new Hashtable<IResourceInfo, Map<GranularityModel, List<IndicatorConditionInfo>>>();
	}
	
	/**
	 * Appends without a duplicate check, unlike the per-granularity add, so the same condition can
	 * appear twice under one resource type.
	 */
	@Override
	public void addIndicatorInfo(ResTypeInfo resType, IndicatorConditionInfo indiInfo){
		List<IndicatorConditionInfo> indicatorConditionInfoLst = indicatorMapTable
				.get(resType);
		// just add the indicator to the list of indicators
		if(null == indicatorConditionInfoLst){
			indicatorConditionInfoLst = new ArrayList<IndicatorConditionInfo>();
			indicatorMapTable.put(resType, indicatorConditionInfoLst);
		}
		indicatorConditionInfoLst.add(indiInfo);
	}
	
	/*
	 * Returns list of indicators associated with the given resource type.
	 * If there are no indicators associated with it, an empty list is returned.
	 */
	@Override
	public List<IndicatorConditionInfo> getIndicatorConditionInfo(ResTypeInfo resType){
		// A present entry is returned live. A missing entry yields a new detached list, and adding
		// to that list registers nothing.
		List<IndicatorConditionInfo> indicatorConditionInfoLst = indicatorMapTable.get(resType);
		//if empty list is returned (default)
		if(null == indicatorConditionInfoLst){
			indicatorConditionInfoLst = new ArrayList<IndicatorConditionInfo>();
		}
		return indicatorConditionInfoLst;
	}

	@Override
	public int getLogicalOperation() {
		return logicalOperationId;
	}

	@Override
	public void setLogicalOperation(int logicalOperationId) {
		this.logicalOperationId = logicalOperationId;		
	}
	
	@Override
	public void setIndicatorConditionInfo(ResTypeInfo resType,
			List<IndicatorConditionInfo> indiLst) {
		indicatorMapTable.put(resType, indiLst);
	}
	
	/**
	 * Returns the live key view. Removing a key from it also removes that type's indicators.
	 */
	@Override
	public Set<ResTypeInfo> getResTypeLstOfIndicators() {
		return indicatorMapTable.keySet();
	}

	/**
	 * Associate an indicator to the given resource instance and granularity model.
	 */
	@Override
	public void addIndicatorInfo(IResourceInfo oResourceInfo, GranularityModel aGranModel, IndicatorConditionInfo oIndiInfo) {
		Map<GranularityModel, List<IndicatorConditionInfo>> lGranIndicatorMap = resGranIndicatorMapTable.get(oResourceInfo);
		if(null == lGranIndicatorMap){
			lGranIndicatorMap = new Hashtable<GranularityModel, List<IndicatorConditionInfo>>();
			resGranIndicatorMapTable.put(oResourceInfo, lGranIndicatorMap);
		}
		addIndicatorInfo(aGranModel, oIndiInfo, lGranIndicatorMap);
	}
	
	/*
	 * Get list of indicators for the given resource instance and granularity model.
	 */	
	@Override
	public List<IndicatorConditionInfo> getIndicatorConditionInfo(IResourceInfo oResourceInfo, GranularityModel aGranModel) {
		Map<GranularityModel, List<IndicatorConditionInfo>> lGranIndicatorMap = resGranIndicatorMapTable.get(oResourceInfo);
		if(null == lGranIndicatorMap){
			lGranIndicatorMap = new Hashtable<GranularityModel, List<IndicatorConditionInfo>>();
		}
		// Falls back to the resource type's list when the granularity is null, has no entry, or
		// holds an empty list. oResourceInfo must be non-null.
		List<IndicatorConditionInfo> indicatorConditionInfoLst = getIndicatorConditionInfo(aGranModel, lGranIndicatorMap);
		//fetch from resType by default
		if(CollectionUtils.isEmpty(indicatorConditionInfoLst)){
			indicatorConditionInfoLst = getIndicatorConditionInfo(oResourceInfo.getResTypeInfo());
		}
		return indicatorConditionInfoLst;
		
	}

	/*
	 * Set given indicators for given resource instance and granularity model.
	 */
	@Override
	public void setIndicatorConditionInfo(IResourceInfo oResourceInfo, GranularityModel aGranModel,
			List<IndicatorConditionInfo> indiLst) {
		// The resource's granularity map must already exist, created by an earlier
		// addIndicatorInfo for that resource. Otherwise the put fails on a null map.
		Map<GranularityModel, List<IndicatorConditionInfo>> lGranIndicatorMap = resGranIndicatorMapTable.get(oResourceInfo);
		setIndicatorConditionInfo(aGranModel, indiLst, lGranIndicatorMap);
	}
	
	private void addIndicatorInfo(GranularityModel aGranModel, IndicatorConditionInfo oIndiInfo, Map<GranularityModel, 
			List<IndicatorConditionInfo>> lGranIndicatorMap) {
		List<IndicatorConditionInfo> indicatorConditionInfoLst = lGranIndicatorMap.get(aGranModel);
		// just add the indicator to the list of indicators
		if(null == indicatorConditionInfoLst){
			indicatorConditionInfoLst = new ArrayList<IndicatorConditionInfo>();
			lGranIndicatorMap.put(aGranModel, indicatorConditionInfoLst);
		}
		// Duplicates are judged by IndicatorConditionInfo.equals. A second condition with the same
		// logic id and indicator is dropped, even if its value or operator differs.
		if (!indicatorConditionInfoLst.contains(oIndiInfo)) {
			indicatorConditionInfoLst.add(oIndiInfo);
		}
	}

	private List<IndicatorConditionInfo> getIndicatorConditionInfo(GranularityModel aGranModel, 
			Map<GranularityModel, List<IndicatorConditionInfo>> lGranIndicatorMap) {
		List<IndicatorConditionInfo> indicatorConditionInfoLst = null;
		if (null != aGranModel) {
			indicatorConditionInfoLst = lGranIndicatorMap.get(aGranModel);
		}
		if(null == indicatorConditionInfoLst){
			indicatorConditionInfoLst = new ArrayList<IndicatorConditionInfo>();
		}
		return indicatorConditionInfoLst;
	}

	private void setIndicatorConditionInfo(GranularityModel aGranModel,
			List<IndicatorConditionInfo> indiLst, Map<GranularityModel, 
			List<IndicatorConditionInfo>> lGranIndicatorMap) {
		lGranIndicatorMap.put(aGranModel, indiLst);
	}
	
	/*
	 * get specific indicator type for given resource instance and granularity model
	 */
	@Override
	public IndicatorConditionInfo getIndicatorInfo(IResourceInfo resourceInfo, int indiId,
			GranularityModel granModel) {
	
		IndicatorConditionInfo oIndicatorConditionInfo = null;
		List<IndicatorConditionInfo> indiList =  getIndicatorConditionInfo(resourceInfo,granModel);
		oIndicatorConditionInfo =findIndicator(indiList,indiId);
		return oIndicatorConditionInfo;
	}

	/*
	 * Find indicator from list of indicators
	 */
	protected IndicatorConditionInfo findIndicator(
			List<IndicatorConditionInfo> indiList, int indiId) {

		IndicatorConditionInfo oIndicatorConditionInfo = null;
		// iterate through the list
		for (IndicatorConditionInfo indi : indiList) {
			// Every listed condition needs a non-null indicator. The first match wins, and null
			// means no match.
			if (indiId == indi.getIndicator().getIndiID()) {
				oIndicatorConditionInfo = indi;
				break;
			}
		}
		return oIndicatorConditionInfo;
	}
	

	@Override
	public Map<IResourceInfo, Map<GranularityModel, List<IndicatorConditionInfo>>> getResGranIndicatorMapTable() {
		return resGranIndicatorMapTable;
	}

	@Override
	public void setToNull() {
		// The maps are emptied, not dropped, so anyone holding the result of
		// getResGranIndicatorMapTable sees it empty.
		if(null != indicatorMapTable){
			indicatorMapTable.clear();
		}			
		if(null != resGranIndicatorMapTable){
			resGranIndicatorMapTable.clear(); 
		}
	}
}
