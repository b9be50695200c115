package com.huawei.pms.common.multifilter.model;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.io.Serializable;

/**
 * 
 * Operator class that holds the operator parameters.
 * 
 */
public class MultiFilterOperator implements Serializable
{
	private static final long serialVersionUID = -6577701762187677636L;

	private String operatorName;

	private int operatorValue;

	public MultiFilterOperator()
	{
		// The default is the contains operator with value 0.
		this(PerfResourceMgr.getInstance().getResString("EQUAL_OPERATOR_CONTAINS"), 0);
	}

	public MultiFilterOperator(String name, int logicValue)
	{
		this.operatorName = name;
		this.operatorValue = logicValue;
	}

	public String toString()
	{
		return operatorName;
	}

	/**
	 * Only operatorValue decides equality, and the name is ignored. For example, the OR and
	 * contains operators that FilterPanel creates both have value 0, so they are equal.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o == this)
			return true;
		if (!(o instanceof MultiFilterOperator))
			return false;
		MultiFilterOperator other = (MultiFilterOperator) o;
		// Asking other.canEqual(this) lets a subclass refuse equality in both directions.
		if (!other.canEqual(this))
			return false;
		if (this.getOperatorValue() != other.getOperatorValue())
			return false;
		return true;
	}

	protected boolean canEqual(Object other)
	{
		return other instanceof MultiFilterOperator;
	}

	public int hashCode()
	{
		int PRIME = 59;
		int result = 1;
		// This uses operatorValue alone, matching equals. Value 2 hashes to 59 + 2 = 61.
		result = result * PRIME + this.getOperatorValue();
		return result;
	}

	/**
	 * 
	 * <p>
	 * This will be used to get operator name.
	 * 
	 * @return String
	 * 
	 */
	public String getOperatorName()
	{
		return operatorName;
	}

	/**
	 * 
	 * <p>
	 * This will be used to get operator value.
	 * 
	 * @return int
	 * 
	 */
	public int getOperatorValue()
	{
		return operatorValue;
	}

	/**
	 * 
	 * <p>
	 * set the operator name
	 * 
	 * @param operatorName
	 *            - operator name
	 * 
	 */
	public void setOperatorName(String operatorName)
	{
		this.operatorName = operatorName;
	}

	/**
	 * 
	 * <p>
	 * set the operator value
	 * 
	 * @param operatorValue
	 *            - operator value
	 * 
	 */
	public void setOperatorValue(int operatorValue)
	{
		this.operatorValue = operatorValue;
	}
}
