package com.huawei.pms.common;

/**
 * Holds shared constants only. The public constructor just allows instances.
 */
public class PluginConstants 
{
	public PluginConstants()
	{
		// assign nothing.
	}
	
    public static final int HANDTIME = 60;
    public static final int TIMES = 300;
    
    //Performance management module ID.
    public static final int PERF_MODULE_ID = 3003;
    public static final int SERVER_PROCESS_ID = 3010;
    public static final int TEN_KB_INTERFACE = 31532;
    
	public static final int MONITORTMPL_MODULE_ID = 4;	
	public static final int LOWER_BOUND_LEN = 4;
	public static final int UPPER_BOUND_LEN = 6;
	public static final int LOWER_COEFFICIENT = 10;
	public static final int NORMAL_COEFFICIENT = 20;
	public static final int HIGH_COEFFICIENT = 30;
	/**
	 * Same value as THIRDPARTY_MODULE_ID (5), so code comparing module IDs cannot tell the two
	 * apart.
	 */
	public static final int MONITOR_CONF_MODULE_ID = 5;
    public static final int SUCCESS = 0;
	public static final int DEFPLUGIN_MODULE_ID = 2;
    public static final int THIRDPARTY_MODULE_ID = 5;
    public static final String columnKey = "RES_NAME";
    public static final String SUBMAP_KEY = "SUBMAP_NAME";

	public static final int TEMPLATENAME_LENGTH = 60;
	/**
	 * Same key string as IS_MONITORED, so either name reads the same property.
	 */
	public static final String IS_MONITOR_KEY = "IS_MONITOR";

	/** The Empty string */
	public static final String EMPTY_STRING = "";

	/** Interface active state Key */
	public static final String ACTIVE_STATE = "ACT_STATE";
	/** Network device status*/
	public static final String DEV_STATUS = "DEV_STATUS";
	/** Logic device status*/
	public static final String SERVICE_STATUS = "SERVICE_STATUS";
	/** The administrator status*/
	public static final String IF_ADMIN_STATUS = "IF_ADMIN_STATUS";
	/** The operation status*/		
	public static final String IF_OPERATOR_STATUS = "IF_OPERATOR_STATUS";
    /** Interface Class*/
    public static final String IF_CLASS="IF_CLASS";

	/** Monitor Indicator*/
	public static final String IS_MONITORED = "IS_MONITOR";

	/** Have not been monitored*/
	public static final String IS_MONITORED_NONE = "0";

	/** Has been monitored by data*/
	public static final String IS_MONITORED_DATA = "1";

	/** Has been monitored by tca*/
	public static final String IS_MONITORED_TCA = "2";

	/** Has been monitored by data and tca*/
	public static final String IS_MONITORED_BOTH = "3";

	/** Interface without service*/
	public static final String HAS_SERVICE_NO = "0";

	/** Interface with service*/
	public static final String HAS_SERVICE_YES = "1";

	/** All*/
	public static final String ALL = "-1";

	//Active state value
    public static final String ACTIVE_STATE_UP="Up";
    /**
     * The state values are compared as exact strings, so case matters.
     */
    public static final String ACTIVE_STATE_DOWN="Down";
    
	public static final String IF_CLASS_MAIN_SERVER="MainInterface";
    public static final String IF_CLASS_SUB_SERVER="SubInterface";
	
	/**
	 * Port modes are digit strings "1" to "4", with "4" for mixed mode. Compare them as strings,
	 * not ints.
	 */
	public static final String LAYER_1_PORT_MODE = "1";
	public static final String LAYER_2_PORT_MODE = "2";
	public static final String LAYER_3_PORT_MODE = "3";
	public static final String LAYER_MIX_PORT_MODE = "4";
	//Network resource parameters
	public static final String PORT_MODE = "PORT_MODE";
	public static final String SRC_DEV_NAME = "SRC_DEV_NAME";
	public static final String DEST_DEV_NAME = "DEST_DEV_NAME";
    public static final String SRC_NELIST = "SRC_NELIST";
    public static final String SNK_NELIST = "SNK_NELIST";
    public static final String SRC_NE_NAME = "SRC_NE_NAME";
    public static final String SNK_NE_NAME = "SNK_NE_NAME";
	/**
	 * The key is "SERVICE_NAME", not "L2EVPN_SERVICE_NAME".
	 */
	public static final String L2EVPN_SERVICE_NAME = "SERVICE_NAME";
	//The NE number criterion
	public static final int NE_SELECT_MAX_NUM = 10;
	//Semicolon separator
	public static final String SEMICOLON_SEPARATOR = ";";

    public static final String NE_EXCEED_LIMIT = "_NE_EXCEED_LIMIT";
	public static final String ONE_NE_AT_LEAST = "_ONE_NE_AT_LEAST";
	      
    public static final String SERVICE_NAME_CANNOT_BE_EMPTY = "SERVICE_NAME_CANNOT_BE_EMPTY";
    
    /**
     *  This class contains Valid Characters for Creating Template Name
     */
    public static class ValidChar
    {
    	/**
    	 * Template name Valid Characters
    	 */
    	public static final String VALID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789#@-[]():.{} ";
    	/**
    	 * Name to be displayed in the Tool Tip Text.
    	 */
    	public static final String VALID_CHARS_NAME = 
    								"{ A-Z , a-z , 0-9 , # , @ , - , [ , ] , ( , ) , : , . , { , } , _}";
    	
    	/**
    	 * Common Match String Valid Characters
    	 */
    	public static final String VALID_COMMON_CHARS = 
    								"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789#@-()[]:/._ ";    	
    	/**
    	 * Name to be displayed in the Tool Tip Text.
    	 */
    	public static final String VALID_RIGHTCOMMON_CHARS = 
    						"{ A-Z , a-z , 0-9 , # , @ , - , ( , ) , [ , ] , :  , / , . , _ }";
    }
}
