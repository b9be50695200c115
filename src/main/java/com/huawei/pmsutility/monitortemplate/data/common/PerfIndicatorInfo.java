/*
 * Carries one indicator's server-side description through getters and setters, and instanceCopy
 * builds a field-by-field duplicate. Equality, hash and ordering all rest on indiID alone, so two
 * objects with the same ID but different names, units or selection states match in sets and maps
 * and sort side by side. toString is the display form, adding the unit when one is present.
 */
package com.huawei.pmsutility.monitortemplate.data.common;

import java.io.Serializable;

/**
 * An indicator of a resource type as the server describes it: ID, name, unit, description, its
 * group, data type, rate or count, threshold type, precision and whether the NE and the period
 * support it. Identity is the indicator ID; lists show the name with the unit.
 */
public class PerfIndicatorInfo implements Serializable, Comparable<PerfIndicatorInfo> {
    private static final long serialVersionUID = -1474409146331935870L;

    private int indiID;

    private String indiName;

    private String indiUnit;

    private String indidescription;

    private int indiGrpId;

    private String indiGrpName;

    private int dataType;

    private int rateOrCount;

    private int thresholdType;

    private int indicatorPrecision;

    private int isFeatureSupported;

    private int periodSupportStatus;

    private String indiGroupDescription;

    /**
     * This is UI selection state and is not part of equality, so toggling it never moves the
     * object within a hash set.
     */
    private boolean isSelected;

    private boolean isAreaChartSelected;

    private boolean RTPEnabled;

    /**
     * instanceCopy hands this same object to the copy, so the two indicators share it.
     */
    private PerfMinMaxData minMaxData;

    public int getIndiID() {
        return indiID;
    }

    public void setIndiID(int indiID) {
        this.indiID = indiID;
    }

    public String getIndiName() {
        return indiName;
    }

    public void setIndiName(String indiName) {
        this.indiName = indiName;
    }

    public String getIndiUnit() {
        return indiUnit;
    }

    public void setIndiUnit(String indiUnit) {
        this.indiUnit = indiUnit;
    }

    public String getIndidescription() {
        return indidescription;
    }

    public void setIndidescription(String indidescription) {
        this.indidescription = indidescription;
    }

    public int getIndiGrpId() {
        return indiGrpId;
    }

    public void setIndiGrpId(int indiGrpId) {
        this.indiGrpId = indiGrpId;
    }

    public String getIndiGrpName() {
        return indiGrpName;
    }

    public void setIndiGrpName(String indiGrpName) {
        this.indiGrpName = indiGrpName;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getRateOrCount() {
        return rateOrCount;
    }

    public void setRateOrCount(int rateOrCount) {
        this.rateOrCount = rateOrCount;
    }

    public int getThresholdType() {
        return thresholdType;
    }

    public void setThresholdType(int thresholdType) {
        this.thresholdType = thresholdType;
    }

    public int getIndicatorPrecision() {
        return indicatorPrecision;
    }

    public void setIndicatorPrecision(int indicatorPrecision) {
        this.indicatorPrecision = indicatorPrecision;
    }

    public int getIsFeatureSupported() {
        return isFeatureSupported;
    }

    public void setIsFeatureSupported(int isFeatureSupported) {
        this.isFeatureSupported = isFeatureSupported;
    }

    public int getPeriodSupportStatus() {
        return periodSupportStatus;
    }

    public void setPeriodSupportStatus(int periodSupportStatus) {
        this.periodSupportStatus = periodSupportStatus;
    }

    public String getIndiGroupDescription() {
        return indiGroupDescription;
    }

    public void setIndiGroupDescription(String indiGroupDescription) {
        this.indiGroupDescription = indiGroupDescription;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean getIsAreaChartSelected() {
        return isAreaChartSelected;
    }

    public void setIsAreaChartSelected(boolean isAreaChartSelected) {
        this.isAreaChartSelected = isAreaChartSelected;
    }

    public boolean isRTPEnabled() {
        return RTPEnabled;
    }

    public void setRTPEnabled(boolean rtpEnabled) {
        this.RTPEnabled = rtpEnabled;
    }

    public PerfMinMaxData getMinMaxData() {
        return minMaxData;
    }

    public void setMinMaxData(PerfMinMaxData minMaxData) {
        this.minMaxData = minMaxData;
    }

    /**
     * @return a new indicator with the same values
     */
    public PerfIndicatorInfo instanceCopy() {
        // Every instance field is copied. Strings and minMaxData are shared references, so
        // changing minMaxData through the copy also changes the original. A field added to the
        // class must be added here as well, or copies will lose it.
        PerfIndicatorInfo copy = new PerfIndicatorInfo();
        copy.setIndiID(indiID);
        copy.setIndiName(indiName);
        copy.setIndiUnit(indiUnit);
        copy.setIndidescription(indidescription);
        copy.setIndiGrpId(indiGrpId);
        copy.setIndiGrpName(indiGrpName);
        copy.setIndiGroupDescription(indiGroupDescription);
        copy.setDataType(dataType);
        copy.setRateOrCount(rateOrCount);
        copy.setThresholdType(thresholdType);
        copy.setIndicatorPrecision(indicatorPrecision);
        copy.setIsFeatureSupported(isFeatureSupported);
        copy.setPeriodSupportStatus(periodSupportStatus);
        copy.setIsSelected(isSelected);
        copy.setIsAreaChartSelected(isAreaChartSelected);
        copy.setRTPEnabled(RTPEnabled);
        copy.setMinMaxData(minMaxData);
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        // Only indiID is compared. A null argument fails instanceof and gives false, and a
        // subclass instance with the same ID counts as equal.
        return obj instanceof PerfIndicatorInfo && ((PerfIndicatorInfo) obj).indiID == indiID;
    }

    @Override
    public int hashCode() {
        // The ID itself is the hash, which keeps it consistent with equals, since both read only
        // the ID.
        return indiID;
    }

    /**
     * Indicators are ordered by ID.
     */
    @Override
    public int compareTo(PerfIndicatorInfo other) {
        // Integer.compare avoids the overflow that subtracting IDs could hit near the int limits.
        // The ordering agrees with equals because both use only the ID, and a null argument throws
        // NullPointerException.
        return Integer.compare(indiID, other.indiID);
    }

    /**
     * @return the name, followed by the unit in parentheses when there is one
     */
    @Override
    public String toString() {
        // A null or empty unit gives the bare name. A name of "CPU usage" with unit "%" gives "CPU
        // usage(%)" with no space. With a unit present, a null name prints as the text null.
        if (null == indiUnit || indiUnit.isEmpty()) {
            return indiName;
        }
        return indiName + "(" + indiUnit + ")";
    }
}
