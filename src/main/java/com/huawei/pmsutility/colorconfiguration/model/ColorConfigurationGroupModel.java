package com.huawei.pmsutility.colorconfiguration.model;

import java.util.ArrayList;

/**
 * The Color Configuration group wrapper
 * 
 */
public class ColorConfigurationGroupModel
{

    private int indicatorGroupID;

    private String indicatorGroupName;

    /**
     * Stays null until the first addIndicator call, so a group with no indicators returns null
     * from getIndicatorList, not an empty list.
     */
    private ArrayList<ColorConfigurationModel> indicatorList = null;

    /**
     * Adds the indicator.
     * 
     * @param indicator
     *            the indicator
     */
    public void addIndicator(final ColorConfigurationModel indicator)
    {
        if(null == indicatorList)
        {
            indicatorList = new ArrayList<ColorConfigurationModel>(0);
        }
        // Null and duplicate indicators are accepted, and insertion order is kept.
        indicatorList.add(indicator);
    }

    @Override
    public String toString()
    {
        // Combo boxes and lists show this name; it is null until setIndicatorGroupName is called.
        return indicatorGroupName;
    }

    /**
     * Gets the indicator group id.
     * 
     * @return the indicatorGroupID
     */
    public int getIndicatorGroupID()
    {
        return indicatorGroupID;
    }

    /**
     * Gets the indicator group name.
     * 
     * @return the indicatorGroupName
     */
    public String getIndicatorGroupName()
    {
        return indicatorGroupName;
    }

    /**
     * Gets the indicator list.
     * 
     * @return the indicatorList
     */
    public ArrayList<ColorConfigurationModel> getIndicatorList()
    {
        // Returns the live list, so changes made by the caller also change this group.
        return indicatorList;
    }

    /**
     * Sets the indicator group id.
     * 
     * @param indicatorGroupID
     *            the indicatorGroupID to set
     */
    public void setIndicatorGroupID(final int indicatorGroupID)
    {
        this.indicatorGroupID = indicatorGroupID;
    }

    /**
     * Sets the indicator group name.
     * 
     * @param indicatorGroupName
     *            the indicatorGroupName to set
     */
    public void setIndicatorGroupName(final String indicatorGroupName)
    {
        this.indicatorGroupName = indicatorGroupName;
    }
}
