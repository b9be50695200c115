/*
 * Cloneable pair of a sequence number and a view id. The two int fields are independent and
 * unchecked: any value, including zero or negative, is stored as given.
 */
package com.huawei.pms.monitorconfiguration.common;

import com.swimap.iview.util.DebugTracer;

public class SliderViewStruct implements Cloneable {
    private int iSequence;

    private int iViewID;

    /**
     * @return iSequence
     */
    public int getISequence() {
        return iSequence;
    }

    /**
     * @param sequence set ISequence
     */
    public void setISequence(int sequence) {
        iSequence = sequence;
    }

    /**
     * @return iViewID
     */
    public int getIViewID() {
        return iViewID;
    }

    /**
     * @param viewID set iViewID
     */
    public void setIViewID(int viewID) {
        iViewID = viewID;
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            DebugTracer.trace(e);
        }

        return copy;
    }
}
