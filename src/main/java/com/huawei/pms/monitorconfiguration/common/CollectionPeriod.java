/*
 * Holds a collection window as a start and an end Calendar, each read and written through its own
 * getter and setter, with no check on their order or on null; clone gives a copy whose fields
 * refer to the same Calendar objects.
 */
package com.huawei.pms.monitorconfiguration.common;

import com.swimap.iview.util.DebugTracer;

import java.util.Calendar;

public class CollectionPeriod implements Cloneable {

    private Calendar oCollectionStartDate;

    private Calendar oCollectionEndDate;

    /**
     * @return the oCollectionStartDate
     */
    public Calendar getStartDate() {
        return oCollectionStartDate;
    }

    /**
     * @param oStartDate the oCollectionStartDate to set
     */
    public void setStartDate(Calendar oStartDate) {
        this.oCollectionStartDate = oStartDate;
    }

    /**
     * @return the oCollectionEndDate
     */
    public Calendar getEndDate() {
        return oCollectionEndDate;
    }

    /**
     * @param oEndDate the oCollectionEndDate to set
     */
    public void setEndDate(Calendar oEndDate) {
        this.oCollectionEndDate = oEndDate;
    }

    /**
     * @see java.lang.Object#clone()
     * @return
     */
    public Object clone() {
        // Stays null if Object.clone throws, so callers receive null in that case.
        Object clone = null;

        try {
            // Object.clone copies the fields shallowly, so mutating a Calendar reached through the
            // copy also changes it here.
            clone = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            DebugTracer.trace(cloneNotSupportedException);
        }

        return clone;
    }

}
