package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.customperiod.data.GranularityModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Indicators are kept at two levels: per resource type, and per resource instance and granularity.
 * IndicatorConfig falls back from the second level to the first when an instance has none.
 */
public interface IIndicatorConfig {

	/*
	 * Logical operation (AND OR) value meaning no operation applies.
	 */
	public static final int NOT_APPLICALBE = 0;

	/**
	 * IndicatorConfig starts with NOT_APPLICALBE, which is zero.
	 */
	public int getLogicalOperation();

	public void setLogicalOperation(int logicalOperationId);

	/*
	 * Associate an indicator to the given resource type.
	 */
	public void addIndicatorInfo(ResTypeInfo resType, IndicatorConditionInfo indiInfo);

	/*
	 * Get list of indicators for the given resource type.
	 */
	public List<IndicatorConditionInfo> getIndicatorConditionInfo(ResTypeInfo resType);

	/*
	 * Set given indicators for given resource type.
	 */
	public void setIndicatorConditionInfo(ResTypeInfo resType, List<IndicatorConditionInfo> indiLst);

	/*
	 * Get the resource types list (as keys) for which indicators have been set.
	 */
	public Set<ResTypeInfo> getResTypeLstOfIndicators();

	/*
	 * Add Indicator info for resource instance and granularity model
	 */
	public void addIndicatorInfo(IResourceInfo oResourceInfo, GranularityModel aGranModel,
			IndicatorConditionInfo oIndiInfo);

	/*
	 * Get Indicator info for resource instance and granularity model
	 */
	public List<IndicatorConditionInfo> getIndicatorConditionInfo(IResourceInfo oResourceInfo,
			GranularityModel aGranModel);

	/*
	 * get specific indicator type for given resource instance and granularity model
	 */
	public IndicatorConditionInfo getIndicatorInfo(IResourceInfo resourceInfo, int indicatorTypeId,
			GranularityModel granularityModel);

	/*
	 * set Indicator info for resource instance and granularity model
	 */
	public void setIndicatorConditionInfo(IResourceInfo oResourceInfo, GranularityModel aGranModel,
			List<IndicatorConditionInfo> indiLst);

	/**
	 * Get Granularity Indicator Map Hash Table
	 */
	public Map<IResourceInfo, Map<GranularityModel, List<IndicatorConditionInfo>>> getResGranIndicatorMapTable();

	/**
	 * In IndicatorConfig this empties both maps but keeps them, so the object is still usable
	 * afterwards.
	 */
	public void setToNull();

}
