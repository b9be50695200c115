/*
 * One MIB table's parameter group: a table id, which stays 0 until setSLAMibTableID is called, and
 * the list of its attribute descriptors.
 */
package com.huawei.pmsutility.sla.model;

import java.util.ArrayList;
import java.util.List;

public class SLAMibPara implements ISLAMibPara
{
    
    private static final long serialVersionUID = 1L;
    
    private int iMibTableID;
    
    private List<SLAMibParamAttr> oSlaMibParaAttrList = new ArrayList<SLAMibParamAttr>(10);
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int getMibTableId()
    {
        return iMibTableID;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int getNumberOfSLAParaAttribute()
    {
        return oSlaMibParaAttrList.size();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<SLAMibParamAttr> getSLAParaAttribute()
    {
        // Returns the stored list itself, so additions made through it change this group and its
        // count.
        return oSlaMibParaAttrList;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setSLAParaAttribute(List<SLAMibParamAttr> attribureList)
    { 
        // Keeps the given list object in place of the default empty one.
        this.oSlaMibParaAttrList = attribureList;
    }
     
    
    public void setSLAMibTableID(int iMibTableID)
    {
        this.iMibTableID = iMibTableID;
    }
}
