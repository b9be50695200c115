package com.huawei.pms.common.util;

import java.io.Serializable;

/**
 * A granularity as the server lists it: the period type (ID) and the period value in minutes.
 */
public class StGranularity implements Serializable {
    private static final long serialVersionUID = 8127352981046371175L;

    private int granType;

    private int granValue;

    public int getGranType() {
        return granType;
    }

    public void setGranType(int granType) {
        this.granType = granType;
    }

    public int getGranValue() {
        return granValue;
    }

    public void setGranValue(int granValue) {
        this.granValue = granValue;
    }
}
