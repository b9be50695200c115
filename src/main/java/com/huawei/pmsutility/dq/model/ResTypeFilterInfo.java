package com.huawei.pmsutility.dq.model;

import java.util.List;

/**
 * Holds the list of resource types used for filtering.
 */
public class ResTypeFilterInfo
{
    /**
     * List of ResTypeInfo objects.
     */
    private List<ResTypeInfo> resTypeInfoLst;

    /**
     * Gets the resource type information list.
     * 
     * @return List of ResTypeInfo objects.
     */
    public List<ResTypeInfo> getResTypeInfoLst()
    {
        return resTypeInfoLst;
    }

    /**
     * Sets the resource type information list.
     * 
     * @param resTypeInfoLst
     *            List of ResTypeInfo objects.
     */
    public void setResTypeInfoLst(List<ResTypeInfo> resTypeInfoLst)
    {
        // The caller's list is stored as passed, not copied, so later changes to it show through
        // the getter.
        this.resTypeInfoLst = resTypeInfoLst;
    }

}
