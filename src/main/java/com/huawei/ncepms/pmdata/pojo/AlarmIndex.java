/*
 * Pairs a logic ID with an indicator ID as a value key: equals and hashCode both use exactly these
 * two ints, so two instances with the same pair collapse to one entry in a hash set or map, and
 * toString joins them with a hyphen, e.g. "12-7".
 */
package com.huawei.ncepms.pmdata.pojo;

public class AlarmIndex {
    private int logicId;

    private int indicatorId;

    @Override
    public String toString() {
        return logicId + "-" + indicatorId;
    }

    public int getLogicId() {
        return logicId;
    }

    public int getIndicatorId() {
        return indicatorId;
    }

    public void setLogicId(int logicId) {
        this.logicId = logicId;
    }

    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
    }

    public AlarmIndex(int logicId, int indicatorId) {
        super();
        this.logicId = logicId;
        this.indicatorId = indicatorId;
    }

    /**
     * The fields have setters, so changing either ID after the object is stored in a hash set or
     * map leaves it under its old hash and no longer findable.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AlarmIndex)) {
            return false;
        }
        final com.huawei.ncepms.pmdata.pojo.AlarmIndex other = (AlarmIndex)o;
        // The canEqual call lets a subclass that overrides it refuse equality in both directions,
        // which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        if (this.getLogicId() != other.getLogicId()) {
            return false;
        }
        if (this.getIndicatorId() != other.getIndicatorId()) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof com.huawei.ncepms.pmdata.pojo.AlarmIndex;
    }

    @Override
    public int hashCode() {
        // E.g. logicId 2 and indicatorId 3 give (1*59+2)*59+3 = 3602; int overflow just wraps,
        // which is harmless for hashing.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getLogicId();
        result = result * PRIME + this.getIndicatorId();
        return result;
    }
}
