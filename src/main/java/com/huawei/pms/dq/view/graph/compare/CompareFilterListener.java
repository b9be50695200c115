/*
 * Callback that receives the filter confirmed in the compare filter dialog.
 */
package com.huawei.pms.dq.view.graph.compare;

import com.huawei.pms.dq.datamodel.DataQueryResourceFilter;

public interface CompareFilterListener {
	
	public void onFilterSelection(DataQueryResourceFilter filter);

}
