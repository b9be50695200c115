package com.huawei.pmsutility.monitortemplate.common;

/**
 * 
 * Interface Class for all the operations that are common between Perf and Data.
 * 
 */
public interface IIndicatorSelectionHandler
{
	/**
	 * addIndicatorSelectionListerner - to add IIndicatorSelectionListener
	 * notifications
	 * 
	 * @param oIIndicatorSelection
	 *            IIndicatorSelectionListener
	 */
	void addIndicatorSelectionListerner(IIndicatorSelectionListener oIIndicatorSelection);

	/**
	 * removeIndicatorSelectionListerner - to remove IIndicatorSelectionListener
	 * notifications
	 * 
	 * @param oIIndicatorSelection
	 *            IIndicatorSelectionListener
	 */
	void removeIndicatorSelectionListerner(IIndicatorSelectionListener oIIndicatorSelection);

	/**
	 * removeAllListener - to remove all IIndicatorSelectionListener
	 */
	void removeAllListener();

}
