/*
 * Mutable bean for one PMS resource: its logic id, resource id, type, name, and owning NE id and
 * name. Primitive fields start at 0 and strings at null. There is no equals or hashCode, so two
 * instances are equal only if they are the same object.
 */
package com.huawei.ncepms.logicaggregate.bean.model;

/**
 * PMS 资源表
 *
 */
public class PmsResource {
    private long logicId;
    private String resId;
    private int pmsResTypeId;
    private String resName;
    private long neId;
    private String neName;

    public long getLogicId() {
        return logicId;
    }

    public String getResId() {
        return resId;
    }

    public int getPmsResTypeId() {
        return pmsResTypeId;
    }

    public String getResName() {
        return resName;
    }

    public long getNeId() {
        return neId;
    }

    public String getNeName() {
        return neName;
    }

    public void setLogicId(long logicId) {
        this.logicId = logicId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setPmsResTypeId(int pmsResTypeId) {
        this.pmsResTypeId = pmsResTypeId;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setNeId(long neId) {
        this.neId = neId;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }
}
