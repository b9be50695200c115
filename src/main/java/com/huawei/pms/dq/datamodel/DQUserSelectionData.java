package com.huawei.pms.dq.datamodel;

/**
 * DQUserSelectionData.java
 *
 */
public class DQUserSelectionData {

    boolean isAreaChartChanged = false;

    boolean isIndiUnitChanged = false;

    private int areaChartIndex = 0;

    private String selIndiUnit = "";

    /**
     * @param areaChartIndex the areaChartIndex to set
     */
    public void setAreaChartIndex(int areaChartIndex) {
        // Any call marks the area chart as changed, even when the same index is set again.
        setAreaChartChanged(true);
        this.areaChartIndex = areaChartIndex;
    }

    /**
     * @param selIndiUnit the selIndiUnit to set
     */
    public void setSelIndiUnit(String selIndiUnit) {
        // Marks the unit as changed only when it differs ignoring case. For example, "kbit/s" to
        // "KBIT/S" is not a change.
        setIndiUnitChanged(!this.selIndiUnit.equalsIgnoreCase(selIndiUnit));
        this.selIndiUnit = selIndiUnit;
    }

    /**
     * @return the isAreaChartChanged
     */
    public boolean isAreaChartChanged() {
        return isAreaChartChanged;
    }

    /**
     * @param isAreaChartChanged the isAreaChartChanged to set
     */
    private void setAreaChartChanged(boolean isAreaChartChanged) {
        this.isAreaChartChanged = isAreaChartChanged;
    }

    /**
     * @return the isIndiUnitChanged
     */
    public boolean isIndiUnitChanged() {
        return isIndiUnitChanged;
    }

    /**
     * @param isIndiUnitChanged the isIndiUnitChanged to set
     */
    private void setIndiUnitChanged(boolean isIndiUnitChanged) {
        this.isIndiUnitChanged = isIndiUnitChanged;
    }

    /**
     * clear data
     */
    public void clear() {
        // Only the values are reset. The changed flags keep their last state.
        areaChartIndex = 0;
        selIndiUnit = "";
    }

    /**
     * @return the areaChartIndex
     */
    public int getAreaChartIndex() {
        return areaChartIndex;
    }

    /**
     * @return the selIndiUnit
     */
    public String getSelIndiUnit() {
        return selIndiUnit;
    }

}
