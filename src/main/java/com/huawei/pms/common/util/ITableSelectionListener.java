package com.huawei.pms.common.util;

/**
 * Implemented by listeners registered through ITableSelectionNotifer, to update button states as
 * the table selection changes.
 */
public interface ITableSelectionListener
{
	/**
	 * To toggle Between Modify,Add and Delete Button Based on Selection
	 * Criterion.
	 * 
	 * @param addthShold
	 */
	void toggleButtonState(boolean addthShold);

	/**
	 * To Enable Modify Button based on Selection Criterion.
	 */
	void modifyButtonState();

	/**
	 * To Enable Add Button,Disable Modify and Delete Button based on Selection
	 * Criterion.
	 */
	void setButtonState();
}
