/*
 * Holds a resource type number and a query condition string as a plain mutable pair, which start
 * as 0 and null until set.
 */
package com.huawei.pms.realtimeperformance.common.data;

public class QueryTemplateDetails {
    private int resourceType;
    
    private String queryCondition;
    
    public int getResourceType() {
        return resourceType;
    }
    
    public String getQueryCondition() {
        return queryCondition;
    }
    
    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }
    
    public void setQueryCondition(String queryCondition) {
        this.queryCondition = queryCondition;
    }
}
