package com.huawei.pmsutility.monitortemplate.common;

/**
 * 
 * 
 * PerfIndicatorSelectionListener
 * 
 */
public interface PerfIndicatorSelectionListener
{
	/**
	 * notifyEvent
	 * 
	 * @param oEvent
	 *            PerfIndicatorSelectionEvent
	 */
	void notifyEvent(PerfIndicatorSelectionEvent oEvent);
}
