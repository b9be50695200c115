/*
 * Holds a flag saying whether dynamic thresholds are supported, plus an integer indicator list;
 * both are plain fields with no check between them.
 */
package com.huawei.pmsutility.dq.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether a query result supports dynamic thresholds, and for which indicators.
 */
public class DynamicThresholdParam {
    private boolean supportDynamicTCA;

    private List<Integer> indicatorList = new ArrayList<Integer>();

    public boolean isSupportDynamicTCA() {
        return supportDynamicTCA;
    }

    public void setSupportDynamicTCA(boolean supportDynamicTCA) {
        this.supportDynamicTCA = supportDynamicTCA;
    }

    public List<Integer> getIndicatorList() {
        return indicatorList;
    }

    /**
     * The list is stored by reference and may replace the empty default with null, while the
     * getter returns the held list itself.
     */
    public void setIndicatorList(List<Integer> indicatorList) {
        this.indicatorList = indicatorList;
    }
}
