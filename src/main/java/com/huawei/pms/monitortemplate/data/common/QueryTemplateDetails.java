/*
 * Mutable holder pairing an int resource type with a query condition string; nothing is validated,
 * and until set they are 0 and null.
 */
package com.huawei.pms.monitortemplate.data.common;

public  class QueryTemplateDetails{
	
	private int resourceType;
	private String queryCondition;
	
	
	public int getResourceType() {
		return resourceType;
	}
	public String getQueryCondition() {
		return queryCondition;
	}
	
	public void setResourceType(final int resourceType) {
		this.resourceType = resourceType;
	}
	public void setQueryCondition(final String queryCondition) {
		this.queryCondition = queryCondition;
	}
	
}
