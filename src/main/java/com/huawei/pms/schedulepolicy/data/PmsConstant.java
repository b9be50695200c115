/*
 * Holds compile-time int and String constants in groups: query kinds, two process IDs, a handshake
 * command code, response codes, wizard step indexes, popup menu keys, view kinds, resource and
 * error codes, and instance kinds. As static final primitives and strings they are inlined into
 * the classes that read them, so a changed value only takes effect once those classes are
 * recompiled.
 */
package com.huawei.pms.schedulepolicy.data;

public class PmsConstant
{

	///////////////////////////////////////Query Frame CLI Messages////////////////////////////////////////////////////
	public static final int iQueryFrame = 0;
	public static final int QUERY_DEV = 1;
	public static final int iQueryCard = 2;
	public static final int iQueryVpn = 3;
	public static final int iQueryCes = 4;

	public static final int SERVER_PROCID = 223;
	public static final int CLIENT_PROCID = 224;
	
	public static final int CMD_HANDSHAKE				= 14356;
	
	
	/**
	 * Zero means success and one means failure; ALREADY_EXISTS is a separate code outside that
	 * pair.
	 */
	public static final int SUCCESS_RESPONSE = 0;
	public static final int FAILURE_RESPONSE = 1;
	public static final int ALREADY_EXISTS = 956303889;
	
	/**
	 * Step indexes run 0 to 5 in wizard order, while DEFECT_SELECT (-1) and the values 100 and 101
	 * sit outside that range.
	 */
	public static final int WIZARD_SELECT_RESOURCE				= 0;
	public static final int WIZARD_POST_SELECT_RESOURCE			= 1;
	public static final int WIZARD_SELECT_TEMPLATE				= 2;
	public static final int WIZARD_SLA_PARAMETERS = 3;
	public static final int WIZARD_CONFIG_TIMEINFO = 4;
	public static final int WIZARD_DISPLAY_PROCESS = 5;
	public static final int DEFECT_SELECT = -1;
	public static final int WIZARD_SELECT_VPN_LINKS = 100;	
	public static final int TWAMP_SELECT_RESOURCE_SPOKE = 101;
	
	public static final String MENUNAME = "MemberInstanceManagement";
	public static final String MEMBERINSTANCEPOPUPMENU				= "memberinstpopup";
	public static final String MONITORPOPUPCMD					= "memberinstcommand";
	
	/**
	 * Values repeat across groups (0 is also SUCCESS_RESPONSE and PMS_INSTANCE), so a bare int
	 * cannot tell which group it came from.
	 */
	public static final int TOPO_VIEW      = 0;
	public static final int RESOURCE_VIEW  = 1; 
	public static final int GROUP_VIEW     = 2; 
	
	

	public static final int SLA_ERROR_CONSTANT = 1111110003;

	public static final int TWAMP_RESTYPE = 7500;

	public static final int SLA_ERRORCODE = 1107296333;

	public static final int PMS_INSTANCE = 0;

	public static final int COLLECTOR_INSTANCE = 1;
}
