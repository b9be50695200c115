package com.huawei.pmsutility.common.constants;

/**
 * HelpConstants includes all helpid needed for PMS utility
 *
 */
public class HelpConstants
{

	// Help image path
	public static final String HELP_IMAGE_PATH = "/com/huawei/u2000/framework/help/help.gif";

	/**
     * It associates with the help constants for title help
     */
	public static final String HELP = "help";
	
	/**
	 * Resource keys whose text HelpDialogManager reads in order LINE1 to LINE4 and joins with
	 * newlines. Each key string is the same as its constant name.
	 */
	public static final String SHOW_MIN_MAX_VALUE_HELP_LINE1 = "SHOW_MIN_MAX_VALUE_HELP_LINE1";
	public static final String SHOW_MIN_MAX_VALUE_HELP_LINE2 = "SHOW_MIN_MAX_VALUE_HELP_LINE2";
	public static final String SHOW_MIN_MAX_VALUE_HELP_LINE3 = "SHOW_MIN_MAX_VALUE_HELP_LINE3";
	public static final String SHOW_MIN_MAX_VALUE_HELP_LINE4 = "SHOW_MIN_MAX_VALUE_HELP_LINE4";

}
