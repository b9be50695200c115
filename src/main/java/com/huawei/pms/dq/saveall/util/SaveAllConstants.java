/*
 * Result codes returned by FileInfoGetter and checked by SaveAllController.
 */
package com.huawei.pms.dq.saveall.util;

public class SaveAllConstants {
	public static final int FILE_SELECTED			= 0;
	public static final int FILE_ALLRESDY_EXIST			= 1;
	public static final int FILE_SELECTION_CANCELED	= -1;
}
