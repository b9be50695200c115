package com.huawei.pms.testmatrix.datamodel;

import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

/**
 * User choices for one indicator: granularity, the indicator itself, and low and high thresholds,
 * each with a color. This is a plain holder with no validation. Fields stay 0 or null until set,
 * and nothing here checks that the low threshold is below the high one.
 */
public class ConfigSettingsDataModel {

    private int selectedGranularity;

    private PerfViewMatrixThresholdInfo lowThresholdValue;

    private PerfViewMatrixThresholdInfo highThresholdValue;

    private PerfIndicatorInfo selectedIndicator;

    /**
     * @return the selectedGranularity
     */
    public int getSelectedGranularity() {
        return selectedGranularity;
    }

    /**
     * @return the lowThresholdValue
     */
    public PerfViewMatrixThresholdInfo getLowThresholdValue() {
        return lowThresholdValue;
    }

    /**
     * @return the highThresholdValue
     */
    public PerfViewMatrixThresholdInfo getHighThresholdValue() {
        return highThresholdValue;
    }

    /**
     * @return the selectedIndicator
     */
    public PerfIndicatorInfo getSelectedIndicator() {
        return selectedIndicator;
    }

    /**
     * @param selectedGranularity
     *            the selectedGranularity to set
     */
    public void setSelectedGranularity(int selectedGranularity) {
        this.selectedGranularity = selectedGranularity;
    }

    /**
     * @param lowThresholdValue
     *            the lowThresholdValue to set
     */
    public void setLowThresholdValue(PerfViewMatrixThresholdInfo lowThresholdValue) {
        this.lowThresholdValue = lowThresholdValue;
    }

    /**
     * @param highThresholdValue
     *            the highThresholdValue to set
     */
    public void setHighThresholdValue(PerfViewMatrixThresholdInfo highThresholdValue) {
        this.highThresholdValue = highThresholdValue;
    }

    /**
     * @param selectedIndicator
     *            the selectedIndicator to set
     */
    public void setSelectedIndicator(PerfIndicatorInfo selectedIndicator) {
        this.selectedIndicator = selectedIndicator;
    }

}
