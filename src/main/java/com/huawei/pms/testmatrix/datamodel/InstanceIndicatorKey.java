/*
 * Composite map key made of an indicator and an instance id. equals and hashCode both depend on
 * exactly these two fields, so two keys built separately with the same values find the same map
 * entry.
 */
package com.huawei.pms.testmatrix.datamodel;

import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

/**
 * Key combining an indicator and an instance id, used by
 * {@link IndicatorThresholdDataModel}.
 */
public class InstanceIndicatorKey {
    private PerfIndicatorInfo indiInfo;

    private int instanceId;

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InstanceIndicatorKey)) {
            return false;
        }
        final InstanceIndicatorKey other = (InstanceIndicatorKey) o;
        // The symmetric canEqual check lets a subclass that overrides canEqual refuse equality
        // with a plain key, keeping equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$indiInfo = this.getIndiInfo();
        final Object other$indiInfo = other.getIndiInfo();
        // Two null indicators count as equal. Otherwise the result rests on PerfIndicatorInfo's
        // own equals.
        if (this$indiInfo == null ? other$indiInfo != null : !this$indiInfo.equals(other$indiInfo)) {
            return false;
        }
        if (this.getInstanceId() != other.getInstanceId()) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof InstanceIndicatorKey;
    }

    @Override
    public int hashCode() {
        // Worked example: with indiInfo null and instanceId 7, the result is (1*59+43)*59+7, which
        // is 102*59+7 = 6025.
        final int PRIME = 59;
        int result = 1;
        final Object $indiInfo = this.getIndiInfo();
        result = result * PRIME + ($indiInfo == null ? 43 : $indiInfo.hashCode());
        result = result * PRIME + this.getInstanceId();
        return result;
    }

    /**
     * @return the indiInfo
     */
    public PerfIndicatorInfo getIndiInfo() {
        return indiInfo;
    }

    /**
     * @return the instanceId
     */
    public int getInstanceId() {
        return instanceId;
    }

    /**
     * @param indiInfo
     *            the indiInfo to set
     */
    public void setIndiInfo(PerfIndicatorInfo indiInfo) {
        // A key already stored in a hash map should not have indiInfo or instanceId changed,
        // because its hash would no longer match the bucket it sits in.
        this.indiInfo = indiInfo;
    }

    /**
     * @param instanceId
     *            the instanceId to set
     */
    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

}
