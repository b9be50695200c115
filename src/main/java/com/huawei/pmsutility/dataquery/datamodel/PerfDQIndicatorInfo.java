package com.huawei.pmsutility.dataquery.datamodel;

import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

/**
 * DTO object to hold DQ indicator selected per resource
 * 
 * 
 */
public class PerfDQIndicatorInfo 
{
	/**
	 * Indicator object
	 */
	private PerfIndicatorInfo m_oIndicator;

	/**
	 * Operator
	 */
	private int iOperator ;
	
	/**
	 * Lower value
	 */
	private String strLoValue;
	
	/**
	 * Flag to check if this indicator is seleted.
	 */
	private boolean ifSelected = true;
	
	/**
	 * getter method for 'm_oIndicator'
	 * 
	 * @return {@link #m_oIndicator}
	 */
	public PerfIndicatorInfo getIndicator() 
	{
		return m_oIndicator;
	}
	
	/**
	 * setter method for 'm_oIndicator'
	 * 
	 * @param oIndicator
	 */
	public void setIndicator(PerfIndicatorInfo oIndicator) 
	{
		this.m_oIndicator = oIndicator;
	}
	
	/**
	 * getter method for 'iOperator'
	 * 
	 * @return {@link #iOperator}
	 */
	public int getOperator()
	{
		return iOperator;
	}
	
	/**
	 * setter method for 'iOperator'
	 * 
	 * @param iOperator
	 */
	public void setOperator(int iOperator)
	{
		this.iOperator = iOperator;
	}
	
	/**
	 * getter method for 'strLoValue'
	 * 
	 * @return {@link #strLoValue}
	 */
	public String getValue()
	{
		// Null until setValue is called, since the field has no default.
		return strLoValue;
	}
	
	/**
	 * setter method for 'strLoValue'
	 * 
	 * @param strLoValue
	 */
	public void setValue(String strLoValue)
	{
		this.strLoValue = strLoValue;
	}
	
	
	/**
	 * getter method for 'ifSelected'
	 * @return {@link #ifSelected}
	 */
	public boolean isSelected() 
	{
		// Defaults to true, so a new instance counts as selected until setSelected(false) is
		// called.
		return ifSelected;
	}

	/**
	 * setter method for 'ifSelected'
	 * @param ifSelcted
	 */
	public void setSelected(boolean ifSelcted) 
	{
		this.ifSelected = ifSelcted;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object arg0) 
	{
		// Without an indicator this instance equals nothing, not even itself.
		if (m_oIndicator ==null)
		{
			return false;
		}
		boolean bReturn = false;
		// Only the indicator decides equality; operator, value and the selection flag are not
		// compared.
		if (arg0 instanceof PerfDQIndicatorInfo)
		{
			if (m_oIndicator != null)
			{
			    PerfDQIndicatorInfo oPerfDQIndicatorInfoObj = (PerfDQIndicatorInfo)arg0;
				bReturn = m_oIndicator.equals(oPerfDQIndicatorInfoObj.getIndicator());
			}
		}
		return bReturn;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() 
	{
        final int prime = 31;
        int result = 1;
        // Only the indicator, as in equals.
        result = prime * result + ((m_oIndicator == null) ? 0 : m_oIndicator.hashCode());
        return result;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Shows only the indicator ID, or a fixed text when no indicator is set.
		String strReturn = "m_oIndicator is null"; 
		if (m_oIndicator != null)
		{
			strReturn = String.valueOf(m_oIndicator.getIndiID());
		}
		return strReturn;
	}
}
