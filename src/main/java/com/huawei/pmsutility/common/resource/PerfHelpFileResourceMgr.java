/*
 * Holds string keys for help resources and resolves them through one ResourceBundle. The bundle
 * comes from "pms/pmshelp.properties", read through ConfigurationInfo.getResBundleFromJar. The
 * instance is created lazily on the first getInstance call, and that call loads the bundle. After
 * that, getHelpResource returns the bundle's value for a key, or the key itself when there is no
 * bundle or the lookup throws.
 */
package com.huawei.pmsutility.common.resource;

import com.huawei.pmsutility.common.configuration.ConfigurationInfo;

import java.io.File;
import java.util.ResourceBundle;

public class PerfHelpFileResourceMgr {
	/**
	 * Each constant's value is the key looked up in pmshelp.properties. Most values equal the
	 * constant's name, but some do not.
	 */
	public static final String TCA_TEMPLATE_MANAGEMENT_QUERY_HELP = "TCA_TEMPLATE_MANAGEMENT_QUERY_HELP";
	public static final String TCA_CREATE_TEMPLATE_HELP = "TCA_CREATE_TEMPLATE_HELP";
	public static final String TCA_MODIFY_TEMPLATE_HELP = "TCA_MODIFY_TEMPLATE_HELP";
	public static final String TCA_VIEW_TEMPLATE_HELP = "TCA_VIEW_TEMPLATE_HELP";

	public static final String DATA_TEMPLATE_MANAGEMENT_QUERY_HELP = "DATA_TEMPLATE_MANAGEMENT_QUERY_HELP";
	public static final String DATA_CREATE_TEMPLATE_HELP = "DATA_CREATE_TEMPLATE_HELP";
	public static final String DATA_MODIFY_TEMPLATE_HELP = "DATA_MODIFY_TEMPLATE_HELP";
	public static final String DATA_VIEW_TEMPLATE_HELP = "DATA_VIEW_TEMPLATE_HELP";

	public static final String CREATE_SCHEDULE_POLICY = "CREATE_SCHEDULE_POLICY";
	public static final String MODIFY_SCHEDULE_POLICY = "MODIFY_SCHEDULE_POLICY";
	public static final String QUERY_SCHEDULE_POLICY = "QUERY_SCHEDULE_POLICY";

	public static final String DATA_QUERY = "DATA_QUERY";
	public static final String DATA_QUERY_COMPARE_TIME = "DATA_QUERY_COMPARE_TIME";
	public static final String DATA_QUERY_MAIN = "DATA_QUERY_MAIN";

	public static final String INSTANCE_MGMT = "INSTANCE_MGMT";
	public static final String SET_RES_TYPE_HELP = "SET_RES_TYPE_HELP";
	public static final String QUERY_INSTANCE_MGMT = "QUERY_INSTANCE_MGMT";
	public static final String CREATE_GENERAL_INST = "CREATE_GENERAL_INST";
	public static final String CREATE_LINK_INST = "CREATE_LINK_INST";
	public static final String CREATE_VPN_INST = "CREATE_VPN_INST";
	public static final String CREATE_TWAMP_INST = "CREATE_TWAMP_INST";
	public static final String CREATE_NELEVEL_INST = "CREATE_NELEVEL_INST";
	public static final String MODIFY_INST = "MODIFY_INST";
	public static final String VIEW_INST = "VIEW_INST";

	/**
	 * This value differs from the constant name, so the bundle lookup uses this string rather than
	 * "VIEW_TEMPLATE".
	 */
	public static final String VIEW_TEMPLATE = "r_query_data_monitor_template";
	public static final String HELP_GRP_MGMT = "HELP_GRP_MGMT";

	/**
	 * Both here and in the next constant, the value differs from the constant name. Callers must
	 * pass the constant, not its name.
	 */
	public static final String MANUAL_DUMPING = "MANUAL_DATA_DUMP";
	public static final String DUMP_DB_CALCULATOR = "r_dump_per_auto";
	public static final String LIFECYCLE_DATA_DUMP = "LIFECYCLE_DATA_DUMP";
	public static final String VIEW_CURRENT_DATA = "VIEW_CURRENT_DATA";
	public static final String CUSTOM_PERIOD_SETTINGS = "CUSTOM_PERIOD_SETTINGS";
	public static final String CONFIGURE_SINGLE_RESOURCE_RTP = "CONFIGURE_SINGLE_RESOURCE_RTP";
	public static final String CONFIGURE_MULTIPLE_RESOURCE_RTP = "CONFIGURE_MULTIPLE_RESOURCE_RTP";

	public static final String DATA_TEMPLATE_MANAGEMANT_HELP = "DATA_TEMPLATE_MANAGEMANT_HELP";
	public static final String TCA_TEMPLATE_MANAGEMANT_HELP = "TCA_TEMPLATE_MANAGEMANT_HELP";

	public static final String RTP_HELP = "RTP_HELP";

	public static final String PROFILE_SETTING_DIALOG_HELP = "Profile_Setting_Dialog_Help";
	public static final String DQ_TEMPLATE_MGMT_HELP = "Dq_Template_Mgmt_Help";
	public static final String QUERY_DIALOG_HELP = "Query_Dialog_Help";

	public static final String ADD_INSTANCE_TO_GROUP_HELP = "ADD_INSTANCE_TO_GROUP_HELP";
	public static final String HELP_GRP_SUM_DATA = "HELP_GRP_SUM_DATA";
	public static final String HELP_GRP_AVG_DATA = "HELP_GRP_AVG_DATA";
	public static final String HELP_GRP_MIN_DATA = "HELP_GRP_MIN_DATA";
	public static final String HELP_GRP_MAX_DATA = "HELP_GRP_MAX_DATA";
	public static final String HELP_GRP_CREATE_GROUP = "HELP_GRP_CREATE_GROUP";

	public static final String Create_Template_Mgmt_Help = "Create_Template_Mgmt_Help";
	public static final String COMPARE_RTP_RESOURCE = "COMPARE_RTP_RESOURCE";
	public static final String QUERY_DATA_ADVANCED = "QUERY_DATA_ADVANCED";
	public static final String QUERY_DATA_SETTING = "QUERY_DATA_SETTING";

	public static final String THIRD_PARTY_LINK = "THIRD_PARTY_LINK";
	/**
	 * The value "MAIN_INSTANCE_MGMT" is the key used for this constant, not
	 * "MONITOR_INSTANCE_MGMT".
	 */
	public static final String MONITOR_INSTANCE_MGMT = "MAIN_INSTANCE_MGMT";
	public static final String SUBNET_DEFAULT_TEMPALTE = "SUBNET_DEFAULT_TEMPALTE";
	public static final String HISTORY_DATA_QUERY_PROFILESETTINGS = "HISTORY_DATA_QUERY_PROFILESETTINGS";

	public static final String RTP_DATA_QUERY_PROFILESETTINGS = "RTP_DATA_QUERY_PROFILESETTINGS";

	public static final String TOPO_VIEW = "TOPO_VIEW";
	public static final String TOPOVIEW_RESOURCETREE_SEARCHDLG = "TOPOVIEW_RESOURCETREE_SEARCHDLG";
	public static final String NEW_DATA_QUERY = "NEW_DATA_QUERY";
	public static final String Color_Configuration = "Color_Configuration";
	public static final String KPI_Configuration = "KPI_Configuration";
	public static final String Table_Customization = "Table_Customization";
	/**
	 * Another constant whose lookup key differs from its name.
	 */
	public static final String MULTIPLE_FILTER = "r_query_monitor_instance_general";

	public static final String SELF_DEFINE_ATTRIBUTE = "SELF_DEFINE_ATTRIBUTE";
	public static final String MODIFY_THRESOLD = "MODIFY_THRESOLD";
	public static final String MODIFY_SCHEDULE = "MODIFY_SCHEDULE";
	public static final String UPDATE_RESOURCES = "UPDATE_RESOURCES";
	public static final String NEW_AGGREGATION = "NEW_AGGREGATION";
	public static final String ADD_EXISTING_AGGREGATION = "ADD_EXISTING_AGGREGATION";
	public static final String VIEW_AGGREGATION = "VIEW_AGGREGATION";
	public static final String MODIFY_SLA = "MODIFY_SLA";
	public static final String CREATE_LINK = "CREATE_LINK";
	public static final String Performance_Monitoring_Management = "Performance_Monitoring_Management";
	public static final String Performance_Schedule_Policy_management = "Performance_Schedule_Policy_management";
	public static final String Browse_Historical_Performance_Data_Template_New_Add = "Browse_Historical_Performance_Data_Template_New_Add";
	public static final String FILTER_SCHEDULE_POLICY = "FILTER_SCHEDULE_POLICY";

	public static final String DQ_TEMPLATE_DIALOG_HELP = "DQ_TEMPLATE_DIALOG_HELP";
	public static final String NE_LEVEL_SYNCH_FRAME = "NE_LEVEL_SYNCH_FRAME";
	public static final String NE_LEVEL_SYNCH_MEMBER_DETAIL = "NE_LEVEL_SYNCH_MEMBER_DETAIL";
	public static final String NE_LEVEL_CUSTOM_SYNCH = "NE_LEVEL_CUSTOM_SYNCH";

	/**
	 * Set once in the constructor. It may be null, and getResString then returns every key
	 * unchanged.
	 */
	private ResourceBundle res;
	/**
	 * Stays null until the first getInstance call creates the instance.
	 */
	private static PerfHelpFileResourceMgr singleInstance = null;
	
	private PerfHelpFileResourceMgr(){
		// File.separatorChar makes the path "pms\pmshelp.properties" on Windows and
		// "pms/pmshelp.properties" elsewhere.
		String l_fileName = "pms"
                + File.separatorChar + "pmshelp.properties";
		res = ConfigurationInfo.getInstance().getResBundleFromJar(l_fileName);
	}
	
	public static PerfHelpFileResourceMgr getInstance(){
		// Each call after the first returns the same instance, so the bundle is loaded only once.
		if (null ==singleInstance)
		{
			singleInstance = new PerfHelpFileResourceMgr();
		}
		return singleInstance;
	}
	
	public String getHelpResource(String key) {
		// For example, getHelpResource("DATA_QUERY") returns the entry's value if
		// pmshelp.properties defines it, and "DATA_QUERY" otherwise.
		return getResString(key, res);
	}

	private String getResString(String key, ResourceBundle localResBundle) {
		// A missing bundle does not cause an error; the key itself becomes the result.
		if (null == localResBundle)
		{
			return key;
		}
        String ret;
        try
        {
            // ResourceBundle.getString throws MissingResourceException for an absent key,
            // NullPointerException for a null key, and ClassCastException for a non-string value.
            ret = localResBundle.getString(key);
        }
        catch (Exception ex)
        {
            // Every lookup failure is caught and falls back to the key, so callers always get a
            // string back.
            ret = key;
        } 
        return ret;
	}
}
