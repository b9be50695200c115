package com.huawei.pms.common.util;

/**
 * This is an interface class has abstract methods to notify the selection
 * between tables.
 */
public interface ITableSelectionNotifer
{
	/**
	 * to add listener.
	 * 
	 * @param listener listener
	 */
	void addListener(final ITableSelectionListener listener);

	/**
	 * to remove listener.
	 * 
	 * @param listener listener
	 */
	void removeListener(final ITableSelectionListener listener);
}
