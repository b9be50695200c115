package com.huawei.pms.common.multifilter.model;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.swimap.iview.util.DebugTracer;

import java.io.Serializable;

/**
 * 
 * Filter condition class that holds the filter conditions.
 * 
 */
public class FilterCondition implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Logical operator used to hold filter condition operator
	 */
	private MultiFilterOperator logicalOperator;

	/**
	 * Equality operator holds the filter equality condition
	 */
	private MultiFilterOperator equalityOprator;

	/**
	 * Column value used to set and compare the filter based on column value.
	 */
	private ColumnNameInfo columnName;

	/**
	 * -1 means unset. Neither this field nor displayValue is compared in equals or hashCode, so
	 * two conditions that differ only in them are equal.
	 */
	private int aResTypeId = -1;

	public void setaResTypeId(int aResTypeId)
	{
		this.aResTypeId = aResTypeId;
	}

	/**
	 * Column choice type value
	 */
	private Object value;

	/**
	 * Used only for the text built by toString. An unset value is appended as the text "null".
	 */
	private String displayValue;

	/**
	 * 
	 * <p>
	 * Builds a readable description of this condition.
	 * 
	 * @return String
	 * 
	 */
	public String toString()
	{
		StringBuffer condition = new StringBuffer();

		// Without both a column and a logical operator, the condition renders as "All". Example:
		// AND, a column labelled X, contains and display value 5 give " && X = 5 ".
		if (columnName != null && logicalOperator != null)
		{
			String strLogOpr = logicalOperator.getOperatorName();

			// Operators are matched by their localized names, not by operatorValue. Any name other
			// than the AND string renders as " || ".
			if (strLogOpr.equals(PerfResourceMgr.getInstance().getResString("LOGIC_OPERATOR_AND")))
			{
				condition.append(" && ");
			}
			else
			{
				condition.append(" || ");
			}

			String key = columnName.toString();

			// The label is resolved in two steps. PmsResAttrManager maps the column's text to a
			// key, and PerfResourceMgr then looks that key up.
			String columnKey = PmsResAttrManager.getInstance().getResString(key);

			condition.append(PerfResourceMgr.getInstance().getResString(columnKey));
			condition.append(' ');


			// Without an equality operator, the text stops after the column label and its trailing
			// space.
			if (equalityOprator == null)
			{
				DebugTracer.trace("equalityOprator is null");
				return condition.toString();
			}

			String strOpeName = equalityOprator.getOperatorName();

			if (strOpeName.equals(PerfResourceMgr.getInstance().getResString("EQUAL_OPERATOR_CONTAINS")))
			{
				condition.append("=");
			}
			else if (strOpeName.equals(PerfResourceMgr.getInstance().getResString("EQUAL_OPERATOR_NOTCONTAINS")))
			{
				condition.append("!=");
			}
			else
			{
				// Operators other than contains and not-contains are shown by their name as is.
				condition.append(strOpeName);
			}
			condition.append(' ');

			condition.append(displayValue);
			condition.append(' ');
		}
		else
		{
			condition.append("All");
		}

		return condition.toString();
	}

	/**
	 * hash code method
	 */
	public int hashCode()
	{
		// This hashes the same four fields that equals compares, so equal conditions hash alike. A
		// null field contributes 0.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((columnName == null) ? 0 : columnName.hashCode());
		result = prime * result + ((equalityOprator == null) ? 0 : equalityOprator.hashCode());
		result = prime * result + ((logicalOperator == null) ? 0 : logicalOperator.hashCode());
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	/**
	 * equals method
	 */
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This uses instanceof rather than an exact class check, so a subclass instance can equal
		// a FilterCondition with the same four fields.
		if (!(obj instanceof FilterCondition))
			return false;

		FilterCondition other = (FilterCondition) obj;
		if (columnName == null)
		{
			if (other.columnName != null)
				return false;
		}
		else if (!columnName.equals(other.columnName))
			return false;
		if (equalityOprator == null)
		{
			if (other.equalityOprator != null)
				return false;
		}
		else if (!equalityOprator.equals(other.equalityOprator))
			return false;
		if (logicalOperator == null)
		{
			if (other.logicalOperator != null)
				return false;
		}
		else if (!logicalOperator.equals(other.logicalOperator))
			return false;
		if (value == null)
		{
			if (other.value != null)
				return false;
		}
		else if (!value.equals(other.value))
			return false;
		return true;
	}

	/**
	 * 
	 * <p>
	 * This will be used to get logical operator.
	 * 
	 * @return - MultiFilterOperator
	 */
	public MultiFilterOperator getLogicalOperator()
	{
		return logicalOperator;
	}

	/**
	 * 
	 * <p>
	 * This will be used to set logical operator.
	 * 
	 * @param logicalOperator
	 *            - MultiFilterOperator
	 */
	public void setLogicalOperator(MultiFilterOperator logicalOperator)
	{
		this.logicalOperator = logicalOperator;
	}

	/**
	 * 
	 * <p>
	 * This will be used to get equality operator.
	 * 
	 * @return - MultiFilterOperator
	 */
	public MultiFilterOperator getEqualityOprator()
	{
		return equalityOprator;
	}

	/**
	 * 
	 * <p>
	 * This will be used to set equality operator.
	 * 
	 * @param equalityOprator
	 *            - MultiFilterOperator
	 */
	public void setEqualityOprator(MultiFilterOperator equalityOprator)
	{
		this.equalityOprator = equalityOprator;
	}

	/**
	 * 
	 * <p>
	 * This will be used to get column name.
	 * 
	 * @return - ColumnNameInfo
	 */
	public ColumnNameInfo getColumnName()
	{
		return columnName;
	}

	/**
	 * 
	 * <p>
	 * This will be used to set column name.
	 * 
	 * @param columnName
	 *            - ColumnNameInfo
	 */
	public void setColumnName(ColumnNameInfo columnName)
	{
		this.columnName = columnName;
	}

	/**
	 * 
	 * <p>
	 * Returns column value.
	 * 
	 * @return Column value
	 */
	public Object getValue()
	{
		return value;
	}

	/**
	 * 
	 * <p>
	 * Set column value.
	 * 
	 * @param value
	 *            - Object
	 */
	public void setValue(Object value)
	{
		this.value = value;
	}

	/**
	 * 
	 * <p>
	 * Set display value of choice type.
	 * 
	 * @param displayValue
	 *            - String
	 */
	public void setDisplayValue(String displayValue)
	{
		this.displayValue = displayValue;
	}
}
