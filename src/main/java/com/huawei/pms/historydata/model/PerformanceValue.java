package com.huawei.pms.historydata.model;

import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pmsutility.common.util.CommonUtility;

import java.util.Calendar;

import lombok.EqualsAndHashCode;

/**
 * PerformanceValue holds the performance data for one collection time.
 * 
 */
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class PerformanceValue 
{	
	/**
	 * Equality and hash use the collection time only. Changing the time of a value already held in
	 * a hashed collection breaks its lookup.
	 */
	@EqualsAndHashCode.Include
	private Calendar oCollectionTime;

	private String strPerfValue;

	private int iErrorCode;

	private String strUnit;

	private boolean isThreshHoldCrossed = false;

	private String strTooltipText = ""; 

	private String strRealValue;
	
	private Calendar minMaxValueTime = null;

	private int indicatorDataType;

	public Calendar getCollectionTime() {
		return oCollectionTime;
	}

	/**
	 * @param collectionTime - Collection Time to be assigned to Performance Value
	 */
	public void setCollectionTime(Calendar collectionTime) {
		this.oCollectionTime = collectionTime;
	}

	public int getIerrorCode() {
		return iErrorCode;
	}

	/**
	 * @param ierrorCode - Error Code to be assigned to Performance Value
	 */
	public void setIerrorCode(int ierrorCode) {
		this.iErrorCode = ierrorCode;
	}

	public String getUnit() {
		return strUnit;
	}

	/**
	 * @param unit - Indicator Unit to be assigned to Performance Value
	 */
	public void setUnit(String unit) {
		this.strUnit = unit;
	}

	/**
	 * Returns null when the string is unset or not numeric. The error code is not considered.
	 */
	public Double getDoubleValue()
	{
		Double val = null;
		try
		{
			if(null != getStrPerfValue())
				val = Double.parseDouble(getStrPerfValue());
		}
		catch (NumberFormatException nfe)
		{
			val = null;
		}
		return val;
	}

	@Override
	public String toString()
	{
		// The checks run in this order: an unset, empty or "--" string gives "--"; then a zero
		// error code with a non-NA string gives the raw string; anything else gives "NA". For
		// example, "12.5" with error code 3 gives "NA".
		if(null == strPerfValue || strPerfValue.isEmpty() || "--".equals(strPerfValue))
			return "--";
		else if(0 == iErrorCode && !HistoryDataCommonUtil.isNAValue(strPerfValue))
				return strPerfValue;
		else
			return "NA";
	}

	public String getTooltipText() {
		return strTooltipText;
	}

	/**
	 * @param tooltipText - Tooltip Text to be assigned to Performance Value
	 */
	public void setTooltipText(String tooltipText) {
		this.strTooltipText = tooltipText;
	}

	public String getRealValue() {
		return strRealValue;
	}

	/**
	 * @param realValue - strPerfValue after denominator calculation
	 */
	public void setRealValue(String realValue) {
		this.strRealValue = realValue;
	}

	/**
	 * Follows the same parsing rules as getDoubleValue, but reads the real value.
	 */
	public Double getRealDoubleValue()
	{
		Double val = null;
		try
		{
			if(null != getRealValue())
				val = Double.parseDouble(getRealValue());
		}
		catch (NumberFormatException nfe)
		{
			val = null;
		}
		return val;
	}
	
	public String getMinMaxValueTimeStr() {
		return CommonUtility.getStringTime(getMinMaxValueTime());
	}

	public void setStrPerfValue(String strPerfValue) {
		this.strPerfValue = strPerfValue;
	}

	public String getStrPerfValue() {
		return strPerfValue;
	}

	/**
	 * @return the isThreshHoldCrossed
	 */
	public boolean isThreshHoldCrossed() {
		return isThreshHoldCrossed;
	}

	/**
	 * @param isThreshHoldCrossed the isThreshHoldCrossed to set
	 */
	public void setThreshHoldCrossed(boolean isThreshHoldCrossed) {
		this.isThreshHoldCrossed = isThreshHoldCrossed;
	}
	
	/**
	 * @return the minMaxValueTime
	 */
	public Calendar getMinMaxValueTime() {
		return minMaxValueTime;
	}

	/**
	 * @param minMaxValueTime the minMaxValueTime to set
	 */
	public void setMinMaxValueTime(Calendar minMaxValueTime) {
		this.minMaxValueTime = minMaxValueTime;
	}
	
	/**
	 * @return the indicatorDataType
	 */
	public int getIndicatorDataType() {
		return indicatorDataType;
	}

	/**
	 * @param indicatorDataType the indicatorDataType to set
	 */
	public void setIndicatorDataType(int indicatorDataType) {
		this.indicatorDataType = indicatorDataType;
	}
	
}
