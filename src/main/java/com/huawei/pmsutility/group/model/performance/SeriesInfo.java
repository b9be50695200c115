package com.huawei.pmsutility.group.model.performance;

import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.awt.Color;

/**
 * Use this class to encapsulate the details of a series.
 * 
 * 
 */
public class SeriesInfo {

    /**
     * resourceInfo
     */
    private ResourceInfo resourceInfo;

    /**
     * indicatorInfo
     */
    private PerfIndicatorInfo indicatorInfo;

    /**
     * seriesId
     */
    private String seriesId;

    /**
     * seriesTitle
     */
    private String seriesTitle;
    
    /**
     * The color stays null until set; nothing here assigns a default.
     */
    private Color color;

    /**
     * @return the seriesId
     */
    public final String getSeriesId()
    {
        // When an indicator is set, the id is rebuilt from it on every call and overwrites any
        // value given to setSeriesId. For example, name "Delay" with unit "ms" gives "Delay(ms)";
        // with a null or empty unit the id is just the name.
        if(null != indicatorInfo)
        {
            if(null != indicatorInfo.getIndiUnit() && !indicatorInfo.getIndiUnit().isEmpty())
                seriesId = indicatorInfo.getIndiName() + "(" + indicatorInfo.getIndiUnit() + ")";
            else
                seriesId = indicatorInfo.getIndiName();
        }
        
        return seriesId;
    }

    /**
     * @param seriesId
     *            the seriesId to set
     */
    public final void setSeriesId(final String seriesId)
    {
        // This value lasts only while no indicator is set.
        this.seriesId = seriesId;
    }

    /**
     * 
     * @return seriesTitle
     */
    public final String getSeriesTitle()
    {
        if(null != indicatorInfo)
        {
            // As with the id, the indicator name overwrites any title that was set.
            seriesTitle = indicatorInfo.getIndiName();
        }
        
        return seriesTitle;
    }

    /**
     * @param seriesTitle
     *            the seriesTitle to set
     */
    public final void setSeriesTitle(final String seriesTitle)
    {
        this.seriesTitle = seriesTitle;
    }

    /**
     * @return the resourceInfo
     */
    public ResourceInfo getResourceInfo()
    {
        return resourceInfo;
    }

    /**
     * @param resourceInfo
     *            the resourceInfo to set
     */
    public void setResourceInfo(ResourceInfo resourceInfo)
    {
        this.resourceInfo = resourceInfo;
    }

    /**
     * @param indicatorInfo
     *            the indicatorInfo to set
     */
    public void setIndicatorInfo(PerfIndicatorInfo indicatorInfo)
    {
        this.indicatorInfo = indicatorInfo;
    }

    /**
     * @return the indicatorInfo
     */
    public PerfIndicatorInfo getIndicatorInfo()
    {
        return indicatorInfo;
    }

    /**
     * @param color the color to set
     */
    public void setColor(Color color)
    {
        this.color = color;
    }

    /**
     * @return the color
     */
    public Color getColor()
    {
        return color;
    }

}
