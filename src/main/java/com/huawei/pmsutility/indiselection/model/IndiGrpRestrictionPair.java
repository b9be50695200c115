package com.huawei.pmsutility.indiselection.model;

/**
 * Mutable pair of two indicator group IDs. Object's equals and hashCode are not overridden, so two
 * pairs with the same IDs are still distinct in sets and in list lookups.
 */
public class IndiGrpRestrictionPair {
    /**
     * Group ID.
     */
    private int indiGrpFirst;
    /**
     * Second Group ID.
     */
    private int indiGrpSecond;

    /**
     * Constructor for IndiGrpRestrictionPair class.
     * 
     * @param indiGrpFirst
     *            the IndiGrpFirst to set
     * @param indiGrpSecond
     *            the IndiGrpSecond to set
     */
    public IndiGrpRestrictionPair(int indiGrpFirst, int indiGrpSecond) {
        this.indiGrpFirst = indiGrpFirst;
        this.indiGrpSecond = indiGrpSecond;
    }

    /**
     * @return the indiGrpFirst
     */
    public int getIndiGrpFirst() {
        return indiGrpFirst;
    }

    /**
     * @return the indiGrpSecond
     */
    public int getIndiGrpSecond() {
        return indiGrpSecond;
    }

    /**
     * @param indiGrpFirst
     *            the indiGrpFirst to set
     */
    public void setIndiGrpFirst(int indiGrpFirst) {
        this.indiGrpFirst = indiGrpFirst;
    }

    /**
     * @param indiGrpSecond
     *            the indiGrpSecond to set
     */
    public void setIndiGrpSecond(int indiGrpSecond) {
        this.indiGrpSecond = indiGrpSecond;
    }
}
