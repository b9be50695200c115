package com.huawei.pmsutility.monitortemplate.common;

/**
 * 
 * Interface Class for all the operations that are common between Perf and Data.
 * 
 * 
 */
public interface IPerfIndicatorSelectionHandler
{
	/**
	 * addIndicatorSelectionListerner - to add PerfIndicatorSelectionListener
	 * notifications
	 * 
	 * @param oIIndicatorSelection
	 *            PerfIndicatorSelectionListener
	 */
	void addIndicatorSelectionListerner(PerfIndicatorSelectionListener oIIndicatorSelection);

}
