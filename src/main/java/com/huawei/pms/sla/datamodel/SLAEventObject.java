package com.huawei.pms.sla.datamodel;

import com.huawei.pmsutility.sla.MibAttrListener;

import java.util.EventObject;

/**
 * An event between the SLA parameter components: its source component and the MIB attribute
 * listener whose value changed.
 */
public class SLAEventObject extends EventObject {
    private static final long serialVersionUID = -2911893170367781512L;

    private transient MibAttrListener mibAttrListener;

    public SLAEventObject(Object source) {
        super(source);
    }

    public MibAttrListener getMibAttrListener() {
        return mibAttrListener;
    }

    public void setMibAttrListener(MibAttrListener mibAttrListener) {
        this.mibAttrListener = mibAttrListener;
    }
}
