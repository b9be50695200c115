/*
 * Carries the outcome of one group operation as a group key paired with an error response
 * structure. Both fields start null and are set only through the plain setters.
 */
package com.huawei.pmsutility.group.model;

import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;

public class GroupCommonOprResp {

    private GroupKey groupKey;

    private ErrorResponseStructure errorResponseStructure;

    public GroupKey getGroupKey() {
        return groupKey;
    }

    public ErrorResponseStructure getErrorResponseStructure() {
        return errorResponseStructure;
    }

    public void setGroupKey(GroupKey groupKey) {
        this.groupKey = groupKey;
    }

    public void setErrorResponseStructure(ErrorResponseStructure errorResponseStructure) {
        this.errorResponseStructure = errorResponseStructure;
    }

}
