package com.huawei.pms.realtimeperformance.view.compare;

import com.huawei.pms.realtimeperformance.model.RTPResourceFilter;

/**
 * The Filter selection listener for the RTP Compare Base and Add resource panels.
 * Both the base and add panels are notified  onFilterSelection() event when there is
 * change in the filter selection of one of the panels.
 */
public interface RTPCompareFilterListener {
	/**
	 * Called on both the base and add panels when either one changes its filter.
	 */
	void onFilterSelection(RTPResourceFilter resFilter);
}
