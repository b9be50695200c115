/*
 * Key that pairs a period with a typeInfo code, set through the constructor or the setters. Both
 * fields take part in equals and hashCode, so the key works in hash maps. Unlike MaintainKey, it
 * has no indicator or table-type fields.
 */
package com.huawei.ncepms.datamaintain.model;

public class PromptDumpKey {
    private int period;
    private int typeInfo;

    public int getPeriod() {
        return period;
    }

    public int getTypeInfo() {
        return typeInfo;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setTypeInfo(int typeInfo) {
        this.typeInfo = typeInfo;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PromptDumpKey)) {
            return false;
        }
        final PromptDumpKey otherKey = (PromptDumpKey) other;
        // Asking the other key's canEqual keeps equality symmetric if a subclass narrows canEqual.
        if (!otherKey.canEqual(this)) {
            return false;
        }
        if (this.getPeriod() != otherKey.getPeriod()) {
            return false;
        }
        if (this.getTypeInfo() != otherKey.getTypeInfo()) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PromptDumpKey;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // For example, period 15 and typeInfo 2 give 1*59+15=74, then 74*59+2=4368.
        result = result * PRIME + this.getPeriod();
        result = result * PRIME + this.getTypeInfo();
        return result;
    }

    public PromptDumpKey(int period, int typeInfo) {
        this.period = period;
        this.typeInfo = typeInfo;
    }
}
