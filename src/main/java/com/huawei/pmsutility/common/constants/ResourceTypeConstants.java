package com.huawei.pmsutility.common.constants;

/**
 * contants for resource type and subtype
 * 
 */
public class ResourceTypeConstants
{
	/** main type for thirdparty link */
	public static final int THIRDPARTY_LINK_MAIN_TYPE = 111111;
	/** sub type for IP link*/
	public static final int THIRDPARTY_IP_LINK_SUB_TYPE = 1;
}
