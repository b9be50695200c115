package com.huawei.pmsutility.dq.model;

import com.huawei.pmsutility.customperiod.data.GranularityModel;

/**
 * A resource of a data query request with one of its granularities, and the position of that
 * pair in the request.
 */
public class ResGrnMap {
    private IResourceInfo resInfo;

    private GranularityModel granularity;

    private int inputIndex;

    public IResourceInfo getResInfo() {
        return resInfo;
    }

    public void setResInfo(IResourceInfo resInfo) {
        this.resInfo = resInfo;
    }

    public GranularityModel getGranularity() {
        return granularity;
    }

    public void setGranularity(GranularityModel granularity) {
        this.granularity = granularity;
    }

    public int getInputIndex() {
        return inputIndex;
    }

    public void setInputIndex(int inputIndex) {
        this.inputIndex = inputIndex;
    }
}
