package com.huawei.cmf.slipwindow.face;

/**
 * Implemented by tables that replace the default select-all behaviour.
 */
public interface ITableSelectAll {
	/**
	 * use custom method to select all data row rather than default select mode.
	 */
	public boolean customSelectAll();
}
