/*
 * Holds one indicator of a BITS chart as plain get/set pairs: its ID, name and unit, the colour
 * and checked state used by the legend, and its list of values.
 */
package com.huawei.pms.dataquery.bits;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * An indicator of a BITS chart: its ID, name and unit, its colour and selection in the legend,
 * and its values.
 */
public class PerfIndicatorInfo {
    private int m_indiID;

    private String m_indiName;

    private String m_indiUnit;

    private Color m_color;

    /**
     * False until setSelect is called.
     */
    private boolean select;

    /**
     * Starts as an empty list, so getPerValueList returns a list rather than null until
     * setPerValueList stores another one.
     */
    private List<PerformanceValue> perValueList = new ArrayList<PerformanceValue>();

    public int getM_indiID() {
        return m_indiID;
    }

    public void setM_indiID(int indiID) {
        this.m_indiID = indiID;
    }

    public String getM_indiName() {
        return m_indiName;
    }

    public void setM_indiName(String indiName) {
        this.m_indiName = indiName;
    }

    public String getM_indiUnit() {
        return m_indiUnit;
    }

    public void setM_indiUnit(String indiUnit) {
        this.m_indiUnit = indiUnit;
    }

    public Color getM_color() {
        return m_color;
    }

    public void setM_color(Color color) {
        this.m_color = color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<PerformanceValue> getPerValueList() {
        return perValueList;
    }

    public void setPerValueList(List<PerformanceValue> perValueList) {
        // Stores the given list itself, so later changes by the caller show here too.
        this.perValueList = perValueList;
    }
}
