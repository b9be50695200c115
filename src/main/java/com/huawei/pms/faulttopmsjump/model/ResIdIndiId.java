/*
 * Holds one resource ID and indicator ID pair that ResourceInfoController reads when building its
 * request. It also parses an indicator ID out of a location string. getIndiId looks for several
 * label spellings in a fixed order, then returns the trimmed text after the first '=' that follows
 * the label.
 */
package com.huawei.pms.faulttopmsjump.model;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

public class ResIdIndiId 
{
    private String m_IndicatorId = null;
    private String m_ResourceId = null;

    /**
     * To get IndiId from location parameter
     * @param astrLocationParam location parameter
     * @return IndiId
     */
    public static String getIndiId(String astrLocationParam)
    {

        String[] locationStringArray = null;
        String indiNameAndId = null;
        // The first two labels tried come from the resource bundle; the rest are literals.
        String strIndiID = PerfResourceMgr.getInstance().getResString("INDI_ID_EN");

        // The first spelling found wins, so a label earlier in this chain takes precedence over a
        // later one that also occurs in the string.
        int iIndex = astrLocationParam.indexOf(strIndiID);

        if(-1 == iIndex)
        {
            strIndiID = PerfResourceMgr.getInstance().getResString("INDI_ID_WID_SPACE_EN");
            iIndex = astrLocationParam.indexOf(strIndiID);
        }

        if(-1 == iIndex)
        {
            strIndiID = "指标ID";
            iIndex = astrLocationParam.indexOf(strIndiID);
        }

        if(-1 == iIndex)
        {
            strIndiID = "指标 ID";
            iIndex = astrLocationParam.indexOf(strIndiID);
        }

        if(-1==iIndex)
        {
            iIndex = astrLocationParam.indexOf("Indicator ID");
        }

        if(-1==iIndex)
        {
            iIndex = astrLocationParam.indexOf("IndicatorID");
        }

        // None of the six label spellings was found.
        if(-1==iIndex)
        {
            return null;
        }

        // Cuts off everything before the label, so an '=' that appears earlier in the string
        // cannot be picked up.
        astrLocationParam = astrLocationParam.substring(iIndex);

        try 
        {
            // Takes the text between the first and second '=' after the label; "Indicator ID =
            // 1234" gives "1234". With no '=', or only a trailing one, split gives a single
            // element, element 1 throws, and the catch returns null.
            locationStringArray = astrLocationParam.split("=");            
            DebugTracer.trace(1, "ResIdIndiId", "Indicator = Indicator Id = " +  locationStringArray[1], "");
            indiNameAndId = locationStringArray[1];
            return indiNameAndId.trim();
        } 
        catch(ArrayIndexOutOfBoundsException ex) 
        {
            DebugTracer.trace(ex);
            return null;
        }

    }

    /**
     * get m_IndicatorId
     * @return m_IndicatorId  
     */
    public String getIndicatorId() 
    {
        return m_IndicatorId;
    }

    /**
     * set m_IndicatorId.
     * @param indicatorId the indicatorId.
     */
    public void setIndicatorId(String indicatorId)
    {
        this.m_IndicatorId = indicatorId;
    }

    /**
     * get m_ResourceId.
     * @return m_ResourceId.
     */
    public String getResourceId()
    {
        return m_ResourceId;
    }

    /**
     * set m_ResourceId.
     * @param resourceId the resourceId.
     */
    public void setResourceId(String resourceId)
    {
        this.m_ResourceId = resourceId;
    }

}
