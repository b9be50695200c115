package com.huawei.pms.common.multifilter.view;

import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;

/**
 * 
 * Query panel used by the multi filter dialog.
 */
public interface IPerfMultiQueryPanel
{
	/**
	 * 
	 * <p>
	 * Updates the data model for the given id.
	 * 
	 * @param mmlId
	 *            - int
	 */
	public void updateDataModel(int mmlId);

	public void setResourceTypeId(int aResoureceTypeId);

	public void setFilterCondition(TopoViewMonitorFilterCondition condition);

	public TopoViewMonitorFilterCondition getCurrentFilterCondition();

	public void setEnableFilterBtn(boolean flag);

	public void setToNULL();

}
