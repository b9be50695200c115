/*
 * Holds one verification rule string tied to a MIB table id. Two rules are equal when their table
 * ids match and their rule strings are equal and non-null. Hashing uses the table id alone.
 */
package com.huawei.pmsutility.sla.model;

public class MibAttrVerifyRule implements IMibAttrVerifyRule
{
    
    private static final long serialVersionUID = -8391000305487231151L;
    
    private int iMibTableId;
    
    private String strRule;
    
    public MibAttrVerifyRule() {
		super();
	}

    /**
     * {@inheritDoc}
     */
	@Override
    public int getMibTableId()
    {
        return iMibTableId;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
    public void setMibTableId(int iTableId)
    {
        iMibTableId = iTableId;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
    public String getRule()
    {
        return strRule;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
    public void setRule(String strRule)
    {
        this.strRule = strRule;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
    public String toString()
    {
        // Returns null when no rule has been set.
        return strRule;
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
    public int hashCode()
    {
		// Equal rules share a table id, so hashing on it alone stays consistent with equals; all
		// rules of one table land in the same bucket.
		return iMibTableId;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
	public boolean equals(Object arg)
    {
        boolean isEqual = false;
        if (null != arg && arg instanceof MibAttrVerifyRule)
        {
            MibAttrVerifyRule oMibAttrVerifyRule = (MibAttrVerifyRule)arg;
            
            String strRuleValue = oMibAttrVerifyRule.getRule();
            
            // A null rule on the other object never matches by value.
            if (oMibAttrVerifyRule.getMibTableId() == iMibTableId && null != strRuleValue
                    && strRuleValue.equals(strRule))
            {
                isEqual = true;
            }
            else
            {
                // Falls back to Object identity, so rules with null strings are equal only to
                // themselves.
                isEqual = super.equals(arg);
            }
        }
        else
        {
            isEqual = false;
        }
        
        return isEqual;
    }
}
