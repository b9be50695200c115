package com.huawei.pms.historydata.model;

import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;

import java.util.HashMap;

import lombok.ToString;

/**
 * This class contains min/max/average values of one indicator. 
 */

@ToString
public class PerfMinMaxData
{

	private PerformanceValue minValue;

	private PerformanceValue maxValue;

	private PerformanceValue avgValue;

	private PerformanceValue latestValue;

	/**
	 * The units map is fetched once, when the instance is created.
	 */
	private HashMap<String, Integer> oUnitsMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();

	public void convertToKMG(String strIndiUnit)
	{
		setKMGValue(maxValue, strIndiUnit);

		setKMGValue(minValue, strIndiUnit);

		setKMGValue(avgValue, strIndiUnit);

		setKMGValue(latestValue, strIndiUnit);
	}

	private String setKMGValue(PerformanceValue value, String strIndiUnit)
	{
		String KMGConvert = null;
		// Null values, and values whose string does not parse as a number, are passed over and
		// give null.
		if (null != value && null != value.getDoubleValue())
		{
			// toString is used, so a value with a nonzero error code or an NA string is passed on
			// as "NA".
			KMGConvert = PerfIndicatorUnitHandler.getInstance().getDisplay(value.toString(),
					oUnitsMap.get(strIndiUnit));
		}
		return KMGConvert;
	}

	public PerformanceValue getMinValue() {
		return minValue;
	}

	/**
	 * @param minValue
	 *            - PerformanceValue to be assigned to PerfMinMaxData
	 */
	public void setMinValue(PerformanceValue minValue) {
		this.minValue = minValue;
	}

	public PerformanceValue getMaxValue() {
		return maxValue;
	}

	/**
	 * @param maxValue
	 *            - PerformanceValue to be assigned to PerfMinMaxData
	 */
	public void setMaxValue(PerformanceValue maxValue) {
		this.maxValue = maxValue;
	}

	public PerformanceValue getAvgValue() {
		return avgValue;
	}

	/**
	 * @param avgValue
	 *            - PerformanceValue to be assigned to PerfMinMaxData
	 */
	public void setAvgValue(PerformanceValue avgValue) {
		this.avgValue = avgValue;
	}

	public PerformanceValue getLatestValue() {
		return latestValue;
	}

	/**
	 * @param latestValue
	 *            - PerformanceValue to be assigned to PerfMinMaxData
	 */
	public void setLatestValue(PerformanceValue latestValue) {
		this.latestValue = latestValue;
	}

}
