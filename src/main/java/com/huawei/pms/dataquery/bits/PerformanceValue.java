package com.huawei.pms.dataquery.bits;

/**
 * One value of an indicator of a BITS chart: the value text, its interval and its error code.
 */
public class PerformanceValue {
    private String strPerfValue;

    private String interval;

    private int ierrorCode;

    public String getStrPerfValue() {
        return strPerfValue;
    }

    public void setStrPerfValue(String strPerfValue) {
        this.strPerfValue = strPerfValue;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public int getIerrorCode() {
        return ierrorCode;
    }

    public void setIerrorCode(int ierrorCode) {
        this.ierrorCode = ierrorCode;
    }
}
