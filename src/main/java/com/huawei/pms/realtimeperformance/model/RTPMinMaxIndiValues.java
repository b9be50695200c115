package com.huawei.pms.realtimeperformance.model;

import java.io.Serializable;

/**
 * Attributes to hold the Maximum value ,Minimum value and current value of indicator in a session
 * 
 *
 */
public class RTPMinMaxIndiValues implements Serializable {

	private static final long serialVersionUID = -1627071062631167890L;

	private Double m_CurrMax = null;
	/**
	 * "--" is shown until a display value is set.
	 */
	private String m_CurrMaxDisplayValue = "--";
	private Double m_PrevMax = null;
	private Double m_CurrMin = null;
	private String m_CurrMinDisplayValue = "--";
	private Double m_CurrAbsMax = null;
	private String m_CurrDisplayValue = "--";

	public Double getCurrMax() {
		return m_CurrMax;
	}

	/**
	 * The old max moves to prevMax before being overwritten. hasMaxChanged therefore compares the
	 * last two setCurrMax calls, and setting the same value twice makes it report false.
	 */
	public void setCurrMax(Double currMax) {
		setPrevMax(m_CurrMax);
		m_CurrMax = currMax;
	}

	public Double getPrevMax() {
		return m_PrevMax;
	}

	private void setPrevMax(Double prevMax) {
		m_PrevMax = prevMax;
	}

	public boolean hasMaxChanged() {
		return hasValueChanged(m_CurrMax, m_PrevMax);
	} // hasMaxChanged

	/**
	 * Two nulls count as unchanged. Double.equals treats NaN as equal to NaN and 0.0 as different
	 * from -0.0.
	 */
	private boolean hasValueChanged(Double currValue, Double prevValue) {
		boolean status = false;
		if (null == currValue) {
			status = (null != prevValue);
		} else {
			status = !currValue.equals(prevValue);
		}
		return status;
	} // hasValueChanged

	public boolean hasMagnitudeOfMaxChanged() {
		Double currAbs = (m_CurrMax == null) ? null : Math.abs(m_CurrMax);
		Double prevAbs = (m_PrevMax == null) ? null : Math.abs(m_PrevMax);
		return hasValueChanged(currAbs, prevAbs);
	} // hasMagnitudeOfMaxChanged

	/**
	 * Larger absolute value of min and max, using whichever is present. Example: min -8, max 5
	 * gives 8. The result is null only when both are null.
	 */
	private Double getCurrMaxMagnitude() {
		Double minAbs = (m_CurrMin == null) ? null : Math.abs(m_CurrMin);
		Double maxAbs = (m_CurrMax == null) ? null : Math.abs(m_CurrMax);
		Double max = null;

		if ((null != minAbs) && (null != maxAbs)) {
			max = Math.max(maxAbs, minAbs);
		} else if (null != maxAbs) {
			max = maxAbs;
		} else if (null != minAbs) {
			max = minAbs;
		}
		return max;
	} // getCurrMaxMagnitude

	public Double getCurrMin() {
		return m_CurrMin;
	}

	public void setCurrMin(Double currMin) {
		m_CurrMin = currMin;
	}

	/**
	 * Recomputed on every read, so it always reflects the current min and max.
	 */
	public Double getCurrAbsMax() {
		setCurrAbsMax();
		return m_CurrAbsMax;
	}

	private void setCurrAbsMax() {
		m_CurrAbsMax = getCurrMaxMagnitude();
	}

	public String getCurrMaxDisplayValue() {
		return m_CurrMaxDisplayValue;
	}

	public void setCurrMaxDisplayValue(String currMaxDisplayValue) {
		this.m_CurrMaxDisplayValue = currMaxDisplayValue;
	}

	public String getCurrMinDisplayValue() {
		return m_CurrMinDisplayValue;
	}

	public void setCurrMinDisplayValue(String currMinDisplayValue) {
		this.m_CurrMinDisplayValue = currMinDisplayValue;
	}

	public String getCurrentValue() {
		return m_CurrDisplayValue;
	}

	public void setCurrentValue(String currDisplayValue) {
		this.m_CurrDisplayValue = currDisplayValue;
	}
}
