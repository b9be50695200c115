package com.huawei.pmsutility.dataquery.datamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO object to hold indicator selected per resource
 *
 *
 */
public class PerfDQIndicators
{
    /**
     * Logic type
     */
    private int iLogicType = 0;

    /**
     * Type of Resource
     */
    private PerfDQNameID m_ResType ;

    /**
     * List of Indicator Info
     */
    private List<PerfDQIndicatorInfo> m_IndicatorInfoList = new ArrayList<PerfDQIndicatorInfo>(0);

    /**
     * getter method for 'm_IndicatorInfoList'
     *
     * @return {@link #m_IndicatorInfoList}
     */
    public List<PerfDQIndicatorInfo> getIndicatorInfoList()
    {
        // Returns the live list, not a copy. It starts empty, but it is null if null was passed to
        // the setter.
        return m_IndicatorInfoList;
    }

    /**
     * setter method for 'm_IndicatorInfoList'
     *
     * @param oIndicator
     */
    public void setIndicatorInfoList(List<PerfDQIndicatorInfo> oIndicator)
    {
        // Stored by reference, so later changes to the caller's list show here.
        this.m_IndicatorInfoList = oIndicator;
    }

    /**
     * getter method for 'iLogicType'
     *
     * @return {@link #iLogicType}
     */
    public int getLogicType()
    {
        // 0 unless setLogicType has been called.
        return iLogicType;
    }

    /**
     * setter method for 'iLogicType'
     *
     * @param iLogicType
     */
    public void setLogicType(int iLogicType)
    {
        this.iLogicType = iLogicType;
    }

    /**
     * getter method for m_ResType
     *
     * @return {@link #m_ResType}
     */
    public PerfDQNameID getM_ResType()
    {
        return m_ResType;
    }

    /**
     * setter method for m_ResType
     *
     * @param mResType
     */
    public void setM_ResType(PerfDQNameID mResType)
    {
        this.m_ResType = mResType;
    }
}
