package com.huawei.pmsutility.monitorconfiguration.common;

import java.io.Serializable;

/**
 * This class provides the filter name and its associated Perf DB values. The
 * filters are resource name and value used in UI filter dialog.
 */
public class PerfColFilterNameValue implements Serializable, Comparable<PerfColFilterNameValue> {
    /**
     * Field serialVersionUID.
     */
    private static final long serialVersionUID = -3420781856551211546L;

    /**
     * Name of the filter.
     */
    private String strName;

    /**
     * Variable holding the internal logic value saved in the database.
     */
    private int iValue;

    /**
     * This is the constructor of the class. This constructor will accept no
     * parameter. It initializes the name to empty and the value to 0.
     */
    public PerfColFilterNameValue() {
        // The default entry has an empty name and value 0.
        this("", 0);
    }

    /**
     * @param name name of the filter
     * @param logicValue value saved in the database
     */
    public PerfColFilterNameValue(String name, int logicValue) {
        this.strName = name;
        this.iValue = logicValue;
    }

    /**
     * gets the name of the filter.
     * 
     * @return returns the name
     */
    public String getName() {
        return this.strName;
    }

    /**
     * method to set the name of the filter.
     * 
     * @param operatorName name of the filter.
     */
    public void setName(String operatorName) {
        this.strName = operatorName;
    }

    /**
     * @return Returns the iValue.
     */
    public int getValue() {
        return this.iValue;
    }

    /**
     * @param operatorValue The iValue to set.
     */
    public void setValue(int operatorValue) {
        this.iValue = operatorValue;
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return this.strName;
    }
     /**
     * {@inheritDoc}
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(PerfColFilterNameValue obj) {
        // Ascending by database value, e.g. -1 before 0 before 3. The sign is right only while the
        // difference fits in an int. This ordering is consistent with equals, which also compares
        // values only.
        return (this.iValue - obj.iValue);
    }

    /**
     * {@inheritDoc}
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        }
        if (!(o instanceof PerfColFilterNameValue)) {
            return false;
        }
        PerfColFilterNameValue other = (PerfColFilterNameValue) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // Names are ignored, so two filters with the same value but different names are equal.
        if (this.iValue != other.iValue) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PerfColFilterNameValue;
    }

    /**
     * {@inheritDoc}
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Based on the value alone, matching equals. Example: value 3 gives 59+3 = 62.
        result = result * PRIME + this.iValue;
        return result;
    }
}
