/*
 * Holds one legend row: the checkbox state, the line colour, the indicator object shown as the
 * name and the holder of its maximum, minimum and current values.
 */
package com.huawei.pms.realtimeperformance.model;

import java.awt.Color;

/**
 * Used for representing a single row in the Legend Table.
 * 
 * 
 */
public class LegendTableEntry
{
    /**
     * Starts out true, but the constructor always overwrites it with the value it is given.
     */
    private boolean selected = true;
    private Color m_color = null;
    private Object m_value = null;
    private RTPMinMaxIndiValues m_MaxMinIndiVal = null;

    public LegendTableEntry(boolean isSelected, Color aColor, Object aValue,
            RTPMinMaxIndiValues aMaxMinVal)
    {
        selected = isSelected;
        m_color = aColor;
        m_value = aValue;
        m_MaxMinIndiVal = aMaxMinVal;

        // A missing holder becomes an empty RTPMinMaxIndiValues, so getMaxIndiVal never returns
        // null for a constructed entry and the table model can read display values through it
        // directly.
        if (m_MaxMinIndiVal == null)
        {
            m_MaxMinIndiVal = new RTPMinMaxIndiValues();
        }
    }

    public Color getColor()
    {
        return m_color;
    }

    public void setColor(Color ocolor)
    {
        m_color = ocolor;
    }

    public Object getValue()
    {
        return m_value;
    }

    /**
     * Despite the name, this returns the whole holder of maximum, minimum and current values.
     */
    public RTPMinMaxIndiValues getMaxIndiVal()
    {
        return m_MaxMinIndiVal;
    }

    /**
     * To know current checkbox selection
     * 
     * @return
     */
    public boolean isSelected()
    {
        return selected;
    }

    /**
     * To select check box
     * 
     * @param selected
     */
    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

}
