/*
 * Serializable record of one resource's id, name and type. Equality and hashing depend on the id
 * alone, so a set or map keyed by ResInfo keeps one entry per resource id.
 */
package com.huawei.pms.monitorconfiguration.common;

import java.io.Serializable;
import java.util.Objects;

public class ResInfo implements Serializable {
    private static final long serialVersionUID = -6192004328788028009L;
    private String resourceId;
    private String resourceName;
    private int resType;

    /**
     * @param resID set resID
     */
    public void setResID(String resID) {
        this.resourceId = resID;
    }

    /**
     * @param resName set resourceName
     */
    public void setResName(String resName) {
        this.resourceName = resName;
    }

    @Override
    public boolean equals(Object arg) {
        if (null != arg) {
            if (arg instanceof ResInfo) {
                if (null == resourceId) {
                    return false;
                }

                return this.resourceId.equals(((ResInfo) arg).resourceId);
            }

            return false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(resourceId);
    }

    /**
     * @param resType set resType
     */
    public void setResType(int resType) {
        this.resType = resType;
    }

}
