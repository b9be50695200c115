/*
 * Mutable key that identifies a group of maintained tables by indicator group id, period and table
 * type, for use in hash maps such as the one MaintainTableInfoService returns. equals and hashCode
 * use the same three fields. typeInfo is stored but never compared, so two keys that differ only
 * in typeInfo are equal. All fields are settable, so changing a key after it is put in a map
 * changes its hash, and the map can no longer find it.
 */
package com.huawei.ncepms.datamaintain.model;

import com.huawei.ncepms.splittable.constants.TableType;

public class MaintainKey {
    private long indicatorGrpId;
    private int period;
    private TableType tableType;

    public long getIndicatorGrpId() {
        return indicatorGrpId;
    }

    public int getPeriod() {
        return period;
    }

    public TableType getTableType() {
        return tableType;
    }

    public int getTypeInfo() {
        return typeInfo;
    }

    public void setIndicatorGrpId(long indicatorGrpId) {
        this.indicatorGrpId = indicatorGrpId;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setTableType(TableType tableType) {
        this.tableType = tableType;
    }

    public void setTypeInfo(int typeInfo) {
        this.typeInfo = typeInfo;
    }

    private int typeInfo;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MaintainKey)) {
            return false;
        }
        MaintainKey other = (MaintainKey) obj;
        // Asking the other object's canEqual keeps equality symmetric if a subclass narrows
        // canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        if (this.getIndicatorGrpId() != other.getIndicatorGrpId()) {
            return false;
        }
        if (this.getPeriod() != other.getPeriod()) {
            return false;
        }
        Object thisTableType = this.getTableType();
        Object otherTableType = other.getTableType();
        if (thisTableType == null ? otherTableType != null : !thisTableType.equals(otherTableType)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object obj) {
        return obj instanceof MaintainKey;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long grpId = this.getIndicatorGrpId();
        // Folds the 64-bit id into an int by XORing its high and low halves. For example, id 5,
        // period 15 and a null table type give 1*59+5=64, then 64*59+15=3791, then
        // 3791*59+43=223712.
        result = result * PRIME + (int) (grpId >>> 32 ^ grpId);
        result = result * PRIME + this.getPeriod();
        Object type = this.getTableType();
        result = result * PRIME + (type == null ? 43 : type.hashCode());
        return result;
    }
}
