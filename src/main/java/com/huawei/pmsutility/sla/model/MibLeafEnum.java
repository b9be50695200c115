/*
 * Extends SLAPara with an attribute name. toString returns that name, or an empty string when none
 * is set, so it never yields null.
 */
package com.huawei.pmsutility.sla.model;

public class MibLeafEnum extends SLAPara
{
    
    private static final long serialVersionUID = 1L;
    
    private String m_strAttrName;
    
    public String getAttrName()
    {
        return m_strAttrName;
    }
    
    public void setAttrName(String strAttrName)
    {
        m_strAttrName = strAttrName;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        String strAttrName = getAttrName();
        
        if(null != strAttrName)
        {
            return strAttrName;
        }
        else
        {
            return "";
        }
    }
}
