package com.huawei.pms.monitortemplate.ptnindicatorfilter.model;

/**
 * Device series entry; equality and hashing use only the series name, so two series with different
 * IDs or selection flags but the same name compare equal.
 */
public class DeviceSeries {
    /**
     * Serious name.
     */
    private String devSeriesName;
    /**
     * Serious ID.
     */
    private int iDevSeriesID;
    /**
     * Select the property
     */
    private boolean selected;
    /**
     * @return If current device series has selected
     */
    public boolean isSelected() {
        return selected;
    }
    
    /**
     * To get the series name.
     * @return The Name about serious.
     */
    public String getDevSeriesName() {
        return devSeriesName;
    }
    
    @Override
    public String toString() {
        return devSeriesName;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof DeviceSeries))
            return false;
        DeviceSeries other = (DeviceSeries) o;
        // canEqual lets a subclass refuse equality, which keeps equals symmetric across the
        // hierarchy.
        if (!other.canEqual((Object) this))
            return false;
        Object this$devSeriesName = getDevSeriesName();
        Object other$devSeriesName = other.getDevSeriesName();
        // Two null names count as equal.
        if (this$devSeriesName == null ? other$devSeriesName != null : !this$devSeriesName.equals(other$devSeriesName))
            return false;
        return true;
    }
    
    protected boolean canEqual(Object other) {
        return other instanceof DeviceSeries;
    }
    
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $devSeriesName = getDevSeriesName();
        // A null name contributes 43, giving 1 * 59 + 43 = 102; otherwise the result is 59 plus
        // the name's hash.
        result = result * PRIME + ($devSeriesName == null ? 43 : $devSeriesName.hashCode());
        return result;
    }
    /**
     * Get the ID.
     * @return int
     */
    public int getIDevSeriesID() {
        return iDevSeriesID;
    }
    /**
     * Set the select property.
     * @param selected The select property.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    
    /**
     * Set the serious name.
     * @param devSeriesName The serious name.
     */
    public void setDevSeriesName(String devSeriesName) {
        this.devSeriesName = devSeriesName;
    }
    /**
     * Set the serious ID.
     * @param iDevSeriesID The property about the ID.
     */
    public void setIDevSeriesID(int iDevSeriesID) {
        this.iDevSeriesID = iDevSeriesID;
    }
}
