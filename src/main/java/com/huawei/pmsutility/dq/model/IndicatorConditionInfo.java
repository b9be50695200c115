package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.awt.Color;

/**
 * One indicator condition of a query. Equality is the logic id plus the indicator, and also the
 * indicator's feature-support value when the MTN feature is on.
 */
public class IndicatorConditionInfo {
	private PerfIndicatorInfo indicator;
	private int operator;
	private TimeSeriesKey timeSeriesId;
	private int logicId;
	private String value;
	private boolean selected = true;
	private Color color;

	@Override
	public String toString() {
		// Shows only the indicator id, so two conditions on the same indicator print alike.
		return (indicator == null) ? "indicator is null" : String
				.valueOf(indicator.getIndiID());
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + logicId;
		result = prime * result
				+ ((indicator == null) ? 0 : indicator.hashCode());
		// Keep in step with equals. The feature-support value counts only while
		// PMSUtil.isMTNFeatureSupported() is true, so both methods must read the same flag.
		if (null != indicator && PMSUtil.isMTNFeatureSupported()) {
			result = prime * result + indicator.getIsFeatureSupported();
		}
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		boolean isEqual = false;

		if (this == obj) {
			isEqual = true;
		} else if (obj == null) {
			isEqual = false;
		}
		// Color, operator, value, timeSeriesId and the selected flag are left out of equality.
		if (!(obj instanceof IndicatorConditionInfo)) {
			isEqual = false;
		} else if (logicId != ((IndicatorConditionInfo) obj).logicId) {
			isEqual = false;
		} else if (indicator == null) {
			isEqual = ((IndicatorConditionInfo) obj).indicator == null;
		} else if (!indicator.equals(((IndicatorConditionInfo) obj).indicator)) {
			isEqual = false;
		} else {
			if (PMSUtil.isMTNFeatureSupported()) {
				isEqual = this.indicator.getIsFeatureSupported() == ((IndicatorConditionInfo) obj).indicator
						.getIsFeatureSupported();
			}else{
				isEqual = true;
			}
		}
		return isEqual;
	}
	
	/**
	 * @return a shallow copy of this condition
	 */
	public IndicatorConditionInfo instanceCopy() {
		// The copy shares the indicator, color and TimeSeriesKey objects with this one. A change
		// made inside one of those objects is seen by both conditions.
		IndicatorConditionInfo copy = new IndicatorConditionInfo();
		copy.setIndicator(this.indicator);
		copy.setLogicId(this.logicId);
		copy.setColor(this.color);
		copy.setOperator(this.operator);
		copy.setSelected(this.selected);
		copy.setTimeSeriesId(this.timeSeriesId);
		copy.setValue(this.value);
		return copy;
	}

	/**
	 * @return the indicator
	 */
	public PerfIndicatorInfo getIndicator() {
		return indicator;
	}

	/**
	 * @return the operator
	 */
	public int getOperator() {
		return operator;
	}

	/**
	 * @return the timeSeriesId
	 */
	public TimeSeriesKey getTimeSeriesId() {
		return timeSeriesId;
	}

	/**
	 * @return the logicId
	 */
	public int getLogicId() {
		return logicId;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @return whether the indicator is selected
	 */
	public boolean isSelected() {

		return selected;

	}

	/**
	 * @return the color
	 */
	public Color getColor() {
		return color;
	}

	/**
	 * 
	 * @param oIndicator
	 *            the indicator to set
	 */
	public void setIndicator(PerfIndicatorInfo oIndicator) {
		this.indicator = oIndicator;
	}

	/**
	 * 
	 * @param oOperator
	 *            the operator to set
	 */
	public void setOperator(int oOperator) {
		this.operator = oOperator;
	}

	/**
	 * 
	 * @param oTimeSeriesId
	 *            the timeSeriesId to set
	 */
	public void setTimeSeriesId(TimeSeriesKey oTimeSeriesId) {
		this.timeSeriesId = oTimeSeriesId;
	}

	/**
	 * 
	 * @param ilogicId
	 *            the logicId to set
	 */
	public void setLogicId(int ilogicId) {
		this.logicId = ilogicId;
	}

	/**
	 * 
	 * @param strValue
	 *            the value to set
	 */
	public void setValue(String strValue) {
		this.value = strValue;
	}

	/**
	 * 
	 * @param selected
	 *            the selected state to set
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * 
	 * @param oColor
	 *            the color to set
	 */
	public void setColor(Color oColor) {
		this.color = oColor;
	}
}
