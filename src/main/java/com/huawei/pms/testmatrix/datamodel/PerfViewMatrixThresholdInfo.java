package com.huawei.pms.testmatrix.datamodel;

import java.awt.Color;

/**
 * A threshold level and the color used to show it. The value starts at 0.0 and the color at null
 * until set, and no range is enforced.
 */
public class PerfViewMatrixThresholdInfo {
    private double thresholdValue;

    private Color thresholdColor;

    /**
     * @return the thresholdValue
     */
    public double getThresholdValue() {
        return thresholdValue;
    }

    /**
     * @return the thresholdColor
     */
    public Color getThresholdColor() {
        return thresholdColor;
    }

    /**
     * @param thresholdValue
     *            the thresholdValue to set
     */
    public void setThresholdValue(double thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    /**
     * @param thresholdColor
     *            the thresholdColor to set
     */
    public void setThresholdColor(Color thresholdColor) {
        this.thresholdColor = thresholdColor;
    }

}
