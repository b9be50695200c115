package com.huawei.pmsutility.monitortemplate.common;

import com.huawei.pmsutility.common.PerfException;

/**
 * 
 * Interface Class for all the operations that are common between Perf and Data.
 * 
 */
public interface IIndicatorSelectionListener
{
	/**
	 * notifyEvent
	 * 
	 * @param oEvent
	 *            IndicatorSelectionEvent
	 * @throws PerfException - 
	 *             when error occurred in notify event
	 */
	void notifyEvent(IndicatorSelectionEvent oEvent) throws PerfException;
}
