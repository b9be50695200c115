/*
 * A mutable bean for one row of a colour-band table. The no-argument constructor leaves every
 * field at its default, and no setter checks its input, so nothing keeps lowValue at or below
 * highValue or level in any range; callers that need these rules must check them.
 */
package com.huawei.pmsutility.colorconfiguration.model;

import java.awt.Color;
import java.io.Serializable;

/**
 * One colour band of a KPI: its level, its low and high bound (in percent) and its colour.
 */
public class ColorConfigurationRowModel implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID lets serialized rows stay readable across builds as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -6608152196213335497L;

    private int level;

    private int lowValue;

    private int highValue;

    /**
     * Null until the three-argument constructor or setSelectedColor gives it a value.
     */
    private Color selectedColor;

    public ColorConfigurationRowModel() {
    }

    /**
     * Level is not an argument here, so it stays 0 until setLevel is called.
     */
    public ColorConfigurationRowModel(int lowValue, int highValue, Color selectedColor) {
        this.lowValue = lowValue;
        this.highValue = highValue;
        this.selectedColor = selectedColor;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLowValue() {
        return lowValue;
    }

    public void setLowValue(int lowValue) {
        this.lowValue = lowValue;
    }

    public int getHighValue() {
        return highValue;
    }

    public void setHighValue(int highValue) {
        this.highValue = highValue;
    }

    public Color getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(Color selectedColor) {
        this.selectedColor = selectedColor;
    }
}
