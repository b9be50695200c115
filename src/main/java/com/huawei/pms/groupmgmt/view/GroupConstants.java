package com.huawei.pms.groupmgmt.view;

/**
 * This class holds the constants related to Group UI. 
 * 
 * 
 */
public abstract class GroupConstants {
	
	/**
	 * Same strings CreateGroupDialog uses as action commands and label keys.
	 */
	public static final int DLG_WIDTH = 350;
    public static final int DLG_HEIGHT = 350;

    public static final String OK_ACTION = "OK_Button";
    public static final String CANCEL_ACTION = "CANCEL_Button";
}
