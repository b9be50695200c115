package com.huawei.pms.common.multifilter.view;

import com.huawei.pms.common.multifilter.model.FilterCondition;

/**
 * 
 * The class is an callback for events while filter condition is added, changed or removed.
 *
 */
public interface IFilterConditionListner
{
	/**
	 * sequence is the row's component index in the listening panel.
	 */
	public void removeCondition(FilterCondition prevCond,int sequence);
	public void addCondition(FilterCondition prevCond,int seq);
	public void updateLogicalOprator();
}
