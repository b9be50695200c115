package com.huawei.pmsutility.common.constants;

/**
 *
 * Constants used in performance configuration
 *
 */
public class PerfAttrConstants
{
	/**
	 * VRF_NAME_KEY
	 */
	public static final String VRF_NAME_KEY = "VRF_NAME";
	
	/**
	 * DST_VRF_NAME_KEY
	 */
	public static final String DST_VRF_NAME_KEY = "DestVrfName";
	
	/**
	 * SRC_IP_LIST_KEY
	 */
	public static final String SRC_IP_LIST_KEY = "SRC_IP_LIST";
	
	/**
	 * DST_IP_LIST_KEY
	 */
	public static final String DST_IP_LIST_KEY = "DST_IP_LIST";
	
	/**
	 * DESTINATION_NE_ID_KEY
	 */
	public static final String DESTINATION_NE_ID_KEY = "DESTINATION_NE_ID";
}
