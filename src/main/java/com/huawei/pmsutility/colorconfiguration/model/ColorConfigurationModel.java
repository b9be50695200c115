package com.huawei.pmsutility.colorconfiguration.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The Color Configuration model object
 * 
 */
public class ColorConfigurationModel
{

    /**
     * The JSON key is "indicatorID", not the field name; the setter carries the same annotation so
     * reading and writing both use it.
     */
    @JsonProperty("indicatorID")
    private int indicatorId;

    private String indicatorName;

    /**
     * Starts as three null rows.
     */
    private ColorConfigurationRowModel[] rowsValues = new ColorConfigurationRowModel[3];
    
    /**
     * @return a copy of the rows values
     */
    public ColorConfigurationRowModel[] getRowsValues()
    {
        // Copies only the array, so the row objects themselves are still shared with the caller.
        return rowsValues.clone();
    }

    /**
     * sets the rows values
     * 
     * @param rowsValues
     */
    public void setRowsValues(final ColorConfigurationRowModel[] rowsValues)
    {
        // A null argument throws NullPointerException here.
        this.rowsValues = rowsValues.clone();
    }
    
    @Override
    public String toString()
    {
        return indicatorName;
    }

    /**
     * Gets the indicator id.
     * 
     * @return the indicatorId
     */
    public int getIndicatorId()
    {
        return indicatorId;
    }

    /**
     * Sets the indicator id.
     * 
     * @param indicatorId
     *            the indicatorId to set
     */
    @JsonProperty("indicatorID")
    public void setIndicatorId(final int indicatorId)
    {
        this.indicatorId = indicatorId;
    }

    /**
     * Gets the indicator name.
     * 
     * @return the indicatorName
     */
    public String getIndicatorName()
    {
        return indicatorName;
    }

    /**
     * Sets the indicator name.
     * 
     * @param indicatorName
     *            the indicatorName to set
     */
    public void setIndicatorName(final String indicatorName)
    {
        this.indicatorName = indicatorName;
    }

}
