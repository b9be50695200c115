/*
 * Holds a resource type ID together with a flag marking it as KPI.
 */
package com.huawei.ncepms.pmdata.pojo;

/**
 * 资源类型
 */
public class ResTypeVal {
    private int resTypeId;

    private boolean isKpi;

    public int getResTypeId() {
        return resTypeId;
    }

    public boolean isKpi() {
        return isKpi;
    }

    public void setResTypeId(int resTypeId) {
        this.resTypeId = resTypeId;
    }

    /**
     * Because the accessors are isKpi and setKpi, bean tools see this property as kpi.
     */
    public void setKpi(boolean kpi) {
        isKpi = kpi;
    }

    public ResTypeVal(int resTypeId, boolean isKpi) {
        this.resTypeId = resTypeId;
        this.isKpi = isKpi;
    }

    /**
     * Leaves the type ID 0 and the flag false.
     */
    public ResTypeVal() {

    }
}
