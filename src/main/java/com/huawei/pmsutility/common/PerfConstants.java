/*
 * Holds the shared constants of the performance-monitoring code: resource type and indicator ids,
 * status and mode codes, table column keys, UI sizes, file paths and localized labels, plus a few
 * helpers that build lists, calendars and copies from them. Most fields are compile-time
 * constants, which the compiler copies into each caller. The localized strings, TIMEOUTPERIOD, the
 * path prefixes, isStandAlone and the two lists are instead computed once, in source order, when
 * the class is first initialized, through PerfResourceMgr and AdaptiveUtil. The helper methods
 * either copy private arrays, build fresh lists, or replace the mutable static fields m_granVec
 * and m_NonSLAResIDList on each call.
 */
package com.huawei.pmsutility.common;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.framework.adaptive.AdaptiveUtil;
import com.huawei.u2000.framework.enums.NodeDeployTypeEnum;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Declared abstract with only static members, so it acts as a namespace rather than something to
 * instantiate. Reading a field whose initializer is a constant expression does not initialize the
 * class, because the value is compiled into the caller. Touching any other static member does
 * initialize it, and then every resource lookup and static block below runs once in source order.
 * If one of those throws, the class fails with ExceptionInInitializerError and later uses get
 * NoClassDefFoundError.
 */
public abstract class PerfConstants
{

    public static final int           CHECK_MONITOR_INSTANCE_LIMIT          =  54160;

    /**
     * Each of these five strings equals its own field name, so the text can serve as a key.
     * Renaming the field leaves the key text unchanged, while editing the text changes the key
     * that callers look up.
     */
    public static final String        PMS_CREATION_MAX_ABILITY_WARN         =  "PMS_CREATION_MAX_ABILITY_WARN";
    
    public static final String        PMS_CREATION_MAX_ABILITY_ERROR        =  "PMS_CREATION_MAX_ABILITY_ERROR";

    public static final String        PMS_CREATION_MAX_COLLECTOR_ABILITY_WARN = "PMS_CREATION_MAX_COLLECTOR_ABILITY_WARN";

    public static final String        PMS_CREATION_MAX_COLLECTOR_ABILITY_ERROR    = "PMS_CREATION_MAX_COLLECTOR_ABILITY_ERROR";

    public static final String        CREATE_INSTANCE_EXCEEDS_LIMIT_CONFIRM     = "CREATE_INSTANCE_EXCEEDS_LIMIT_CONFIRM";

    /**
     * NE and subnet names both allow up to 128 characters, while TEMPLATENAME_LENGTH further down
     * allows 256 for template names.
     */
    public static final int NE_NAME_MAX_LENGTH = 128;

    public static final int SUBNET_NAME_MAX_LENGTH = 128;

	/**
	 * A one-character regex class. A pattern built from it finds a match in any text containing
	 * one of ` ! $ & * | ; < >. For example "a;b" matches at index 1, while "a-b" has no match.
	 * Inside the brackets | and * are literal characters, not operators.
	 */
	public static final String TEMPLATE_NAME_REGEX = "[`!$&*|;<>]";

    public static final int INDICATOR_GROUP_ETH_PORT_RMON_FEC        = 30258;

    public static final int BT_MEAS_DEFAULT_TEMPLATE_ID = 907251;

    public static final String MONITOR_STATUS_LABEL        = "Monitoring_Status";

    /**
     * The monitor states use the codes 0 to 6, 10 and 12, which are distinct but not contiguous,
     * so 7, 8, 9 and 11 are free in this group. MONITOR_ALL is -1, outside every state, so it
     * never collides with a real state value.
     */
    public static final int     MONITOR_ALL                                             = -1;

    public static final int     MONITOR_RUNNING                                         = 1;

    public static final int     MONITOR_SUSPENDED                                       = 2;

    public static final int     MONITOR_TERMINATED                                      = 3;

    public static final int     MONITOR_NOT_STARTED                                     = 0;

    public static final int     MONITOR_PART_RUN                                        = 4;

    public static final int     MONITOR_DELETED                                         = 5;

    public static final int     MONITOR_UNKNOWN                                         = 10;

    public static final int     MONITOR_ABNORMAL                                        = 6;

    public static final int     MONITOR_EXPORT_FAILED                                    = 12;

    /**
     * NORMAL_MODE and PTN_MODE are 1 and 2. These equal unrelated codes such as MONITOR_RUNNING
     * and MONITOR_SUSPENDED, so a bare int does not tell which group it came from.
     */
    public static final int     NORMAL_MODE                                             = 1;

    public static final int     PTN_MODE                                                = 2;

    public static final int     MAXNVALUE_FOR_TOPN                                      = 10;

    public static final int     LINK_RESTYPE_ID                                         = 1030;

    public static final int     L2_LINK_RESTYPE_ID                                      = 1031;

    public static final int     TWAMP_RESTYPE_ID                                        = 7500;

    public static final int     SUBBOARD_RESTYPE_ID                                     = 30001;

    public static final int     ODU_BOARD_RESTYPE_ID                                    = 30033;

    public static final int     PTN_RTN_TUNNEL_RESTYPE_ID                               = 30004;

    public static final int     TRANSMIT_TUNNEL_RESTYPE_ID                              = 40005;

    public static final int     MSTP_ETHERNET_TRAIL_RESTYPE_ID                          = 71001;

    public static final int     WDMTRAIL_RESTYPE_ID                                     = 71002;

    public static final int     SECTION_RESTYPE_ID                                      = 258003;

    /**
     * The group id and indicator id share 802, and the VC pair below shares 803. Because equal
     * compile-time constants clash, a switch cannot list two of them as separate case labels
     * without a duplicate-label compile error.
     */
    public static final int     INDICATOR_VPLS_AC_USAGE_GRP_ID                          = 802;

    public static final int     INDICATOR_VPLS_AC_USAGE_ID                              = 802;

    public static final int     INDICATOR_VPLS_VC_USAGE_ID                              = 803;

    public static final int     INDICATOR_VPLS_VC_USAGE_GRP_ID                          = 803;

    // to define the max and min value for percentage text field
    public static final double  PER_MIN_VAL                                             = 0;

    /**
     * PER_MIN_VAL and PER_MAX_VAL are doubles. PER_INT_MIN_VAL and PER_INT_MAX_VAL near the end of
     * the class hold the same 0 and 100 as ints.
     */
    public static final double  PER_MAX_VAL                                             = 100;

    // to set the command string for the filter button on type list panel
    public static final String  filterBtnCommand                                        = "FILTER";

    // to set the command string for the create button on type list panel
    public static final String  createTmplBtnCommand                                    = "NEW_TMPL";

    // to set the TEXTFIELD_WIDTH, LABEL_WIDTH and TEXTFIELD_HEIGHT
    public static final int     TEXTFIELD_WIDTH                                         = 180;

    public static final int     LABEL_WIDTH                                             = 220;

    public static final int     TEXTFIELD_HEIGHT                                        = 22;

    // to set the start_codinate_value
    public static final int     START_CODINATE_VALUE                                    = 50;

    // to set the FIELD_GAP , MINIMUM_GAP,BOARDER_GAP,LABEL_START_VAL and
    // PER_MAX_LEN
    public static final int     FIELD_GAP                                               = 25;

    public static final int     BOARDER_GAP                                             = 75;

    public static final int     MINIMUM_GAP                                             = 5;

    public static final int     LABEL_START_VAL                                         = 0;

    public static final int     PER_MAX_LEN                                             = 10;

    /**
     * 1043 is one of the fourteen ids in the non-SLA resource type lists built further down.
     */
    public static final int VPLS_VC_RESOURCE_TYPE_ID                = 1043;

    public static final int UNIVERSAL_RESOURCE_TYPE_ID = 1005;

    /**
     * Numerically this is UNIVERSAL_RESOURCE_TYPE_ID (1005) plus 690000. The same offset links
     * other PTN6900-named ids to plain ones, such as 1036 to 691036, 1045 to 691045 and 1044 to
     * 691044.
     */
    public static final int PTN6900_UNIVERSAL_RESOURCE_TYPE_ID = 691005;

    public static final int VPLS_INTERFACE_RES_TYPE                 = 79001;

    public static final int         STATIC_LSP_RESTYPE_ID           = 1035;

    public static final int TE_TUNNEL_RESTYPE_ID                    = 1036;     // T2000 tunnel resource type id

    /**
     * Equals TE_TUNNEL_RESTYPE_ID (1036) plus 690000, the same pairing seen with the universal and
     * PWE3_PW ids.
     */
    public static final int PTN6900_DYNAMIC_TUNNEL_RESTYPE_ID       = 691036;   // PTN6900 Dynamic Tunnel type

    /**
     * Pairs with STATIC_LSP_RESTYPE_ID (1035) by the same 690000 offset.
     * MPLSTPOAMPERFORMANCE691035 further down only mentions this number in its name; its value is
     * 7401.
     */
    public static final int STATIC_RESTYPE_ID                       = 691035;   // PTN6900 Static Tunnel type

    public static final int UDP_RESTYPE_ID                          = 1013;

    public static final int UDP_JITTER_RESTYPE_ID           = 1014;

    public static final int UDP_JITTER_IPV6_RESTYPE_ID      = 2003;
    
    public static final int ICMP_RESTYPE_ID                 = 1016;

    public static final int ICMP_IPV6_RESTYPE_ID            = 1028;

    public static final int ICMP_JITTER_RESTYPE_ID          = 1017;

    public static final int SNMP_RESTYPE_ID                         = 1021;

    public static final int TCP_RESTYPE_ID                          = 1015;

    public static final int SORT_BY_DESCENDING                      = 9;

    public static final int VIRTUAL_LINK_RESTYPE_ID                 = 1050;

    public static final int HAAP_RESTYPE_ID                         = 7300;

    public static final int IGP_LINK_RESTYPE_ID    = 1051;

    // Property File name to be used
    public static final String LOCAL                                                    = "locale";

    public static final String PMS                                                      = "pms";

    public static final String CONF                                                     = "conf";

    public static final String ERRORCODE                                                = "errorcode";

    /**
     * TDT names are matched by exact text. NPMS_SUPPORTED_TDTS and getNPMSSupportTDT hold these
     * values, and List.contains compares with String.equals, so "router" or "IP_PTN" would not
     * match "Router" or "IP-PTN".
     */
    public static final String     ROUTER_TDT_NAME                                      = "Router";

    public static final String     SWITCH_TDT_NAME                                      = "Switch";

    public static final String     TE_SPAN_MODULE_ID                                    = "teSpanModule";

    public static final String     PTN_TDT                                              = "PTN";

    public static final String     TRANSMIT_TDT                                         = "TRANSMIT";

    public static final String     TRANSMISSION_TDT                                     = "TRANSMISSION";

    public static final String     BITS_TDT_NAME                                        = "BITS";

    public static final String     IP_PTN_TDT                                           = "IP-PTN";

    public static final String     VMF_TDT                                              = "VMF";

    public static final String     V8PTN_TDT                                            = "V8PTN";

    public static final String     ACCESS_TDT_NAME                                      = "ACCESS";

    public static final String     V8TRANS_TDT                                          = "V8TRANS";

    public static final String     E2EL3VPN_TDT                                         = "E2E_L3VPN";

    public static final String     RESOURCE_TYPE_NAME                                   = "RESOURCE_TYPE_NAME";

    /**
     * Unlike the upper-case underscore keys around it, this is display text containing a space.
     */
    public static final String     DEST_ADDR_NAME                                       = "Destination Address";

    public static final int        DEST_ATTR_ID_FOR_ICMP                                = 22;

    /**
     * This constant is used to append with double value,which gives the
     * percentage symbol
     */
    public static final String CONSTPERCENTAGE                      = "%";

    /**
     * Operation codes: create 0, modify 1, view 2. The same 0/1/2 pattern recurs in CONSTCREATE,
     * MODIFY, CREATE, CONSTMODIFY and CONSTVIEW, so these names are equal by value.
     */
    public static final int CREATECONST                             = 0;

    public static final int MODIFYCONST                             = 1;

    public static final int VIEWCONST                               = 2;

    public static final int DELETECONST                             = 2;

    public static final int PREDEFINED_IN_SYSTEM                    = 2;

    /**
     * Read once during class initialization: the resource text for key TimeOutPeriod is parsed
     * with Integer.parseInt. "30" gives 30, while "30s", " 30" or null throws
     * NumberFormatException, which aborts initialization of the whole class.
     */
    public static final int TIMEOUTPERIOD = Integer.parseInt(PerfResourceMgr.getInstance().getResString("TimeOutPeriod"));

    public static final int DYNAMIC_TUNNEL_RESTYPE_ID              = 77002;

    public static final int STATIC_TUNNEL_RESTYPE_ID               = 77003;

    public static final  int   CONSTPARENTNODE                      = -1;

    public static final  int   PMS_TABLE_HEIGHT                     = 21;

    // This will be the Failure status for Client Server Communication
    public static final int        FAILURE                                              = -1;

    public static final int FAILED_CONNECT_SERVER                   = 8;

    /**
     * 24*60*60*1000 = 86,400,000, computed in int arithmetic and well below Integer.MAX_VALUE
     * (2,147,483,647).
     */
    public static final int        DAYINMILSECONDS                                      = (24*60*60*1000);  

    /**
     * 60*1000 = 60,000, evaluated as an int and then widened to long.
     */
    public static final long       MINUTEINMILSECONDS                                   = (60*1000);

    /**
     * 7 × 86,400,000 = 604,800,000 still fits in an int, so the int multiplication is exact before
     * the result widens to long.
     */
    public static final long WEEKINMILSECONDS                       = (7*DAYINMILSECONDS);

    /**
     * The 30L literal forces long arithmetic: 30 × 86,400,000 = 2,592,000,000. That exceeds
     * Integer.MAX_VALUE and would wrap to -1,702,967,296 if both operands were int.
     */
    public static final long MONTHINMILSECONDS                      = ((30L*DAYINMILSECONDS));

    public static final int GRAN_COLUMN                             = 2;

    /**
     * The RGB components 75, 110, 145 lie in Color's 0 to 255 range. Color has no setters, so
     * callers cannot alter this shared instance.
     */
    public static final Color TABLE_SELECT_BACKGROUND_COLOR         = new Color(75,110,145);

    public static final int DOUBLE_ROW                              = 2;

    /**
     * Text keys for two trend states. TREND_RUNNING and TREND_SUSPENDED further down hold the int
     * codes 1 and 0 for the same two names.
     */
    public static final String TREND_RUNNING_STR                    = "TREND_RUNNING";

    public static final String TREND_SUSPENDED_STR                  = "TREND_SUSPENDED";

    public static final int ZERO                =0;

    public static final int TWO                 =2;
    
    public static final int THREE               =3;
    
    public static final int         HUNDRED                                              = 100;
    
    public static final int         TWOHUNDRED                                           = 200;
    
    /**
     * Window identifiers run from 0 to 3: TCA template management 0, template instance management
     * 1, data query 2, monitor configuration 3. Each is distinct, so one int can record which
     * window is active.
     */
    public static final int        TEMPLATE_INSTANCE_MGMT_WINDOW_IS_ACTIVE              = 1;
    
    public static final int        TCATEMPLATE_MGMT_WINDOW_IS_ACTIVE                    = 0;
    
    /**
     * 0xFFFF is 65,535, the largest unsigned 16-bit value.
     */
    public static final int        INDICATOR_MAX_VALUE                                  = 0xFFFF;

    public static final int DATA_QUERY_WINDOW_IS_ACTIVE             = 2;

    public static final int MONITOR_CONFIG_WINDOW_IS_ACTIVE         = 3;

    public static final int        TOPO_VIEW_MODULE_ID                                  = 9;
    
    /**
     * Another create/modify pair, 0 and 1, equal to CREATECONST and MODIFYCONST above.
     */
    public static final int        CONSTCREATE                                          = 0;
    
    public static final int        MODIFY                                               = 1;
    
    /**
     * Template names run from 1 to 256 characters by these bounds. RESOURCE_NAME_LENGTH and
     * TEMPLATE_NAME_FIELD are separate 60-character figures.
     */
    public static final int        TEMPLATENAME_MIN_LENGTH                              = 1;
    
    public static final int        TEMPLATENAME_LENGTH                                  = 256;
    
    public static final int        RESOURCE_NAME_LENGTH                                 = 60;
    
    public static final int TEMPLATE_NAME_FIELD                     = 60;

    public static final int DATA_QUERY_RES_NAME_LENGTH              = 200;

    /**
     * A listener comparing ActionEvent.getActionCommand() with these must match case exactly, for
     * example "OK" but not "Ok".
     */
    public static final String     OK_ACTION_COMMAND                                    = "OK";

    public static final String     CANCEL_ACTION_COMMAND                                = "CANCEL";

    public static final String     CLEAR_ACTION_COMMAND                                 = "CLEAR";

    public static final String     SCENARIO_ACTION_COMMAND                              = "SCENARIO";

    public static final String     INDI_UNIT_ACTION_COMMAND                             = "INDI_UNIT";

    public static final  int   YAXIS                   = 76;

    /**
     * Same "%" text as CONSTPERCENTAGE.
     */
    public static final String     PERCENTAGE                                           = "%";

    /**
     * getStartTime and getEndTime build their calendars from MAX_YEAR (2037) and MIN_YEAR (1980).
     */
    public static final int        MAX_YEAR                                             = 2037;

    public static final int        MIN_YEAR                                             = 1980;

    /*The Select button */
    public static final  String        SELECT_BUTTON                                        = "...";

    /**
     * Numbered prefixes for three time segments. RANGE holds "--", the same text as NO_COLLECTION
     * and LAYER_UNKNOWN_PORT_MODE_VALUE.
     */
    public static final  String        TIME_SEGMENT1                                        = "1:";

    public static final  String        TIME_SEGMENT2                                        = "2:";
    
    public static final  String        TIME_SEGMENT3                                        = "3:";
    
    public static final  String        RANGE                                                = "--";
    
    /**
     * OK_BUTTON "OK" equals OK_ACTION_COMMAND. CANCEL_BUTTON "Cancel" differs in case from
     * CANCEL_ACTION_COMMAND "CANCEL", so the two Cancel strings are not equal.
     */
    public static final  String        OK_BUTTON                                            = "OK";
    
    public static final  String        CANCEL_BUTTON                                        = "Cancel";
    
    /** Unique indentifier  for creation operation*/
    public static final int        CREATE                                               = 0;
    
    /** Unique indentifier  for modifying a function */
    public static final int        CONSTMODIFY                                          = 1;
    
    /** Unique indentifier  for viewing a function */
    public static final int        CONSTVIEW                                            = 2;
    
    /* Unique indentifier for all the granularities */
    public static final int        GRANALL                                              = 0;
    
    /* Granularity in seconds for 10 to 20 seconds*/
    public static final int TENSECONDVALUE          = -10;

    /**
     * Second granularities are stored as the negative of their second count, while the minute
     * granularities below are positive minute counts. The sign therefore gives the unit: -15 is 15
     * seconds, while FIFTEENMINVALUE 15 is 15 minutes. Zero belongs to GRANALL.
     */
    public static final int ELEVENSECONDVALUE       = -11;

    public static final int TWELVESECONDVALUE       = -12;

    public static final int THIRTEENSECONDVALUE      = -13;

    public static final int FORTEENSECONDVALUE      = -14;

    public static final int FIFTEENSECONDVALUE      = -15;

    public static final int SIXTEENSECONDVALUE      = -16;

    public static final int SEVENTEENSECONDVALUE    = -17;

    public static final int EIGHTTEENSECONDVALUE    = -18;

    public static final int NINETEENSECONDVALUE     = -19;

    public static final int TWENTYSECONDVALUE       = -20;

    /*Minute value in minutes for 5 Minutes 10 Minutes ,15 Minutes,30 Minutes,1 Hour, 1 Day*/
    public static final int         FIVEMINVALUE                                         = 5;    
    
    public static final int        TENMINVALUE                                          = 10;
    
    public static final int        FIFTEENMINVALUE                                      = 15;
    
    public static final int        TWENTYMINVALUE                                            = 20;
    
    public static final int        THIRTYMINVALUE                                       = 30;
    
    public static final int        ONEHOURVALUE                                         = 60;
    
    /**
     * 1440 is 24 × 60 minutes, and WEEKLYVALUE 10080 is 7 × 1440.
     */
    public static final int DAILYVALUE                              = 1440;

    public static final int WEEKLYVALUE                             = 10080;
    
    /*Minute value for 5 Minutes 10 Minutes ,15 Minutes,30 Minutes,1 Hour, 1 Day in the string format*/
    
    public static final String TENSEC               = PerfResourceMgr.getInstance().getResString("10Second");

    /**
     * Each localized label is fetched from PerfResourceMgr once, during class initialization, and
     * is fixed afterwards. getGranularity instead fetches the 5Min to 1Day labels anew on every
     * call.
     */
    public static final String ELEVENSEC            = PerfResourceMgr.getInstance().getResString("11Second");

    public static final String TWELVESEC            = PerfResourceMgr.getInstance().getResString("12Second");

    public static final String THIRTEENSEC          = PerfResourceMgr.getInstance().getResString("13Second");

    public static final String FORTEENSEC           = PerfResourceMgr.getInstance().getResString("14Second");

    public static final String FIFTEENSEC           = PerfResourceMgr.getInstance().getResString("15Second");   
    
    public static final String SIXTEENSEC           = PerfResourceMgr.getInstance().getResString("16Second");
    
    public static final String SEVENTEENSEC         = PerfResourceMgr.getInstance().getResString("17Second");
    
    public static final String EIGHTTEENSEC        = PerfResourceMgr.getInstance().getResString("18Second");

    public static final String NINETEENSEC          = PerfResourceMgr.getInstance().getResString("19Second");

    public static final String TWENTYSEC           = PerfResourceMgr.getInstance().getResString("20Second");

    public static final String FIVEMIN              = PerfResourceMgr.getInstance().getResString("5Min");

    public static final String TENMIN               = PerfResourceMgr.getInstance().getResString("10Min");

    public static final String FIFTEENMIN           = PerfResourceMgr.getInstance().getResString("15Min");

    public static final String THIRTYMIN             = PerfResourceMgr.getInstance().getResString("30Min");

    public static final String ONEHOUR              = PerfResourceMgr.getInstance().getResString("1Hour");

    public static final String DAILY                = PerfResourceMgr.getInstance().getResString("1Day");

    public static final String WEEKLY               = PerfResourceMgr.getInstance().getResString("1Week");

    public static final String MONTHLY              = PerfResourceMgr.getInstance().getResString("1Month");
    
    /**
     * Localized label for the resource key ACT_STATE, the same text that ACT_STATE_COLUMN uses as
     * a column key.
     */
    public static final String ACTIVE_STATUS         = PerfResourceMgr.getInstance().getResString("ACT_STATE");
    
    /* Monitor Template are of two type Data Monitor Template and TCA Monitor template */
    
    /* The Data Monitor Template Type */
    
    public static final int        DATAMONITOR                                          = 0;
    
    /* The TCA Monitor Template Type */
    
    public static final int        TCAMONITOR                                           = 1;
    
    /**
     * TYPEALL takes the next value, 2, after the template types DATAMONITOR (0) and TCAMONITOR
     * (1).
     */
    public static final int TYPEALL                                 = 2;
    
    /**Path and command for the menu*/
    
    public static final String     PMS_MENU                                             = "mainMenu";

    public static final String     PMS_PRIVATE                                          = "performanceMenu";

    /**
     * Relative paths written with forward slashes. Handed to java.io.File, they resolve against
     * the process working directory.
     */
    public static final String     PMS_MENU_DIR                                         = "conf/pms/menu";

    public static final String     PMS_COMMANDS_DIR                                     = "conf/pms/commands";
    
    public static final  String    SYSTEM                                               = "system";
    
    /**
     * Schedule period codes 0, 1, 2 for daily, weekly and monthly.
     */
    public static final int        DAILYSCPO                                            = 0;
    
    public static final int        WEEKSCPO                                             = 1;
    
    public static final int        MONTHLYSCPO                                          = 2;
    
    /**path type for the trend of the path */
    
    public static final int        SIMPLE                                               = 1;
    
    /**
     * The path type codes run from SIMPLE 1 to TESTPATH 8 with no gaps, and none of them is 0.
     */
    public static final int        SIMPLEPATH                                           = 2;
    
    public static final int        SIMPLEMEMBERPATH                                     = 3;
    
    public static final int        MULTIMEMBERPATH                                      = 4;
    
    public static final int        COMPOSITE                                            = 5;
    
    public static final int        COMPOSITEPATH                                        = 6;
    
    public static final int        DEVICE_SERIES                                        = 7;
    
    public static final int        TESTPATH                                             = 8;

    /** Specifies the PM Configuration(Monitor Configuration) Module ID . */
    public static final byte        MONITOR_CONF_MODULE_ID                              = 5;    

    // Specifies the Performance Processor Id
    public static final int SERVER_PROCESS_ID                       =3010;

    // Specifies the Config Info Task Manager Id
    public static final byte        CONFIG_INFO_TASK_MANAGER_ID                         = 2;

    // the data template types
    public static final int DATA_TEMPLATE                      = 0;
    
    // the indicator not supported
    public static final int        INDICATORS_NOT_SUPPORTED                            = 956304172;
    
    //Constants for Data Dump. 
    public static final int PM_DATA_DUMP_CMD_CODE                   = 0x7D01;
    
    public static final int DQ_CREATE_TMPL          = 0;
   
    public static final int DQ_ADD_RES_TMPL            = 2;
    
    public static final int PERF_GRADING_TASK_MGR_ID                    = 14;
   
    public static final int PERF_GRADING                                = 0x02;

    /**
     * 1440, the same figure as DAILYVALUE, the minutes in a day.
     */
    public static final int GRADE_GRAN_TYPE_DAILY                      = 1440;
    
    /** Specifies the Data Configuration Module ID. */
    public static final byte DATA_CONF_MODULE_ID                    = 3;


    // the PM Instance is not modified
    public static final int INSTANCE_NOT_MODIFIED                   = 956302598;
    
    public static final int PM_INDI_NOTSUPPORT_V5V8                 = 1074200737;
   
    public static final int INSTANCE_MODIFICATION_FAILED          = 956304173;

    /** While modifying if the instance is not available in DB*/
    public static final int INSTANCE_DELETED_WITH_MISMATCH_TEMPLATE_MODIFICATION    = 956303896;
    
    /**Specifies the Special Events Module ID */
    public static final byte SPECIAL_EVENT_MODULE_ID                   = 4; 
    
    // Request type for device and daughter card information
    public static final int        GET_DEVICEANDCARD_INFO_REQ                          = 0;
    
    // Request type for Selected Resources
    public static final int        GET_FILTERED_INDICATORS_REQ                         = 1;
    
    //Thread Sleep Time
    public static final int        HANDTIME                                             = 25000;
    
    public static final int        TIMES                                                = 300;
    
    /**
     * With DEFAULT_INSTANCE_COUNT_FOR_NEGLOBAL (2000) and MIN_POSSIBLE_INSTANCE_FOR_NEGLOBAL (50),
     * the NE-global minimum, default and maximum are 50, 2000 and 2000.
     */
    public static final  int     MAX_POSSIBLE_INSTANCE_FOR_NEGLOBAL                  = 2000;

    /*Holds the default instance count*/
    public static final int DEFAULT_INSTANCE_COUNT_FOR_NEGLOBAL              = 2000;

    /** Represents the data monitoring template */
    public static final int DATA_MONITOR_TEMPLATE = 1;

    // Constant added to fix monitor slidtableid for query window
    public static final int  QUERY_MONITOR_SLIDTABLE_ID = 5;
    
    // Object type ID
    public static final int  OBJECT_TYPE_ID = 201;

    /**This id to be supplied during locking operations*/
    public static final int SUBOBJECT_TYPE_ID = 0x0B;
    
    // Object ID
    public static final String OBJECT_ID = "1";
    
    // Iview ID for getting resource list by resource type id
    public static final int GET_RESOURCELIST_BY_RESOURCETYPEID = 32311;

    /** Get Interface Description IViewId From ResInfo */
    public static final int GET_INTERFACE_DESC_FROM_RESINFO = 32717;

    /** Jump ID  from performance to NE Manager */
    public static final int JUMP_MESSAGE_ID_TO_NEMGR = 35668;
    
    /** The TCA Template Type */
    public static final int TCA_TEMPLATE = 1;

    /** Specifies the PM Data Handler Module ID. */
    public static final byte DATA_HANDLE_MODULE_ID = 3;

    /**
     * A constant expression, so code testing it is compiled with true in place. A change to false
     * reaches only classes recompiled afterwards.
     */
    public static final boolean  TIME_ZONE_ENABLED							= true;

   /** define empty string*/
    public static final String EMPTY_STRING = "";

    /** Define the Success in a operation*/
    public static final int SUCCESS = 0;
    
    /** Define the Failure in a operation*/
    public static final int FAIL    = 1;
    
    /** Create data Template String*/
    public static final String CREATE_DATA_TEMPLATE = "create";
    
    /** Modify data Template String*/
    public static final String MODIFY_DATA_TEMPLATE = "Modify";

    /** Delete data Template String*/
    public static final String DELETE_DATA_TEMPLATE = "Delete";

    public static final String APPLYTO_DATA_TEMPLATE = "ApplyTo";

    /* Columns of Simple Instance list table*/
    public static final int COL_SELECT = 0;
    /**
     * Together with COL_SELECT 0 these give indexes 0 to 3 for select, template name, granularity
     * and view.
     */
    public static final int COL_TEMPNAME = 1;
    public static final int COL_GRANULARITY  = 2;
    public static final int COL_VIEW = 3;

    /** Specify the minimum and maximum year for schedule collection*/
    public static final int MIN_YEAR_NEW = 1979;
    public static final int MIN_YEAR_OLD = 1981;
    public static final int MAX_YEAR_NEW = 2037;

    /** Specify the minimum and maximum month for schedule collection*/
    public static final int MIN_MONTH = 11;
    public static final int MAX_MONTH = 11;

    /** Specify the minimum and maximum date for schedule collection*/
    public static final int MIN_DATE = 30;
    public static final int MAX_DATE = 30;

    /** Specify the minimum time for schedule collection*/
    public static final int MIN_TIME = 0;

    /** Specify the minimum and maximum hour for schedule collection*/
    public static final int MAX_HOUR = 23;

    /** Specify the minimum and maximum minute for schedule collection*/
    public static final int MAX_MINUTE = 59;

    /** Specify the minimum and maximum second for schedule collection*/
    public static final int MAX_SEC = 59;


    /** Specify the default schedule collection value */
    public static final int NO_SCHEDULE = 0;

    /** Specify the default initial size */
    public static final int INITIAL_CAPACITY = 10;
    

    /** Specify the recent days value */
    public static final String RECENT_1_HOUR = "RECENT_1_HOUR_TIME";
    /**
     * These are text keys, not durations. RECENT_2_WEEK and RECENT_3_WEEK hold the same text as
     * BIWEEK_CHART and TRIWEEK_CHART, so those pairs compare equal.
     */
    public static final String RECENT_12_HOUR = "RECENT_12_HOUR_TIME";
    public static final String RECENT_1_DAY = "RECENT_1_DAY_TIME";
    public static final String RECENT_1_WEEK = "RECENT_1_WEEK_TIME";
    public static final String RECENT_2_WEEK = "BIWEEK_CHART";
    public static final String RECENT_3_WEEK = "TRIWEEK_CHART";
    public static final String RECENT_1_MONTH = "RECENT_1_MONTH_TIME";
    public static final String RECENT_1_YEAR = "RECENT_1_YEAR_TIME";
    public static final String RECENT_CUSTOM_DEFINE = "RECENT_CUSTOM_DEFINE_TIME";
    
    /** Specify the compare operators used in Query Structure*/
    public final static String EQUALS           = "=";
    /**
     * LESSTHANEQUALS "<=" equals LESSER_THAN_OR_EQUAL_TO_SYMBOL. The matching ">=" exists only as
     * GREATER_THAN_OR_EQUAL_TO_SYMBOL, outside this group.
     */
    public final static String LESSTHAN         = "<";
    public final static String GREATERTHAN      = ">";
    public final static String LESSTHANEQUALS   = "<=";
    
    /** Operator value in int which is need by Performance Modules*/
    public static final int  NOOPERATION         = 0;
    
    /** Specify the different compare formatters used in HistoryDataChart*/
    public static final String HH_MM = "HH:mm";
    /**
     * The patterns use SimpleDateFormat letters: HH is the 0 to 23 hour, mm the minute, dd the
     * day, MM the month number, MMM the short month name and yyyy the year. MM_DD_HH_MM ends with
     * a space, which appears at the end of every string it formats.
     */
    public static final String MM_DD_HH_MM = "MM-dd HH:mm ";
    public static final String DD_MMM = "dd MMM";
    public static final String MMM_YYYY = "MMM yyyy";
    
    /** Specify the resource Type */
    public static final int SIMPLE_RESOURCE_TYPE = 1;
    public static final int LINK_RESOURCE_TYPE   = 2;
    public static final int VPN_RESOURCE_TYPE    = 5;
    
    /** Specify the Resource attribute */
    public static final String RES_ID 			= "RES_ID";
    /**
     * Key texts do not always match the field names: RES_TYPE holds "DEV_TYPE", so a text search
     * for "RES_TYPE" in stored keys finds nothing from this constant.
     */
    public static final String RES_NAME 		= "RES_NAME";
    public static final String MEMBER_RES_NAME 	= "MEMBER_RES_NAME";
    public static final String RES_TYPE 		= "DEV_TYPE"; 
     
    
    
    /** Specify the monitor template association regions*/
    public static final String Third_Party = "3rd-Party";

    public static final String TMPL_TYPE = "TMPL_TYPE";

    public static final String MONITOR_TMPL_NAME = "MONITOR_TMPL_NAME";

    public static final String PERIOD_MINUTES = "PERIOD_MINUTES";

    /** Specify the Instances region */
    public static final String MONITOR_STATUS = "MONITOR_STATUS";
    /**
     * MONITOR_TREND_STATUS holds "TREND_STATUS". TREND_STATUS_COLUMN_KEY adds the _M suffix also
     * used by MEMBER_ALARM_STATUS_COL and the other member columns.
     */
    public static final String MONITOR_TREND_STATUS = "TREND_STATUS";
    public static final String TREND_STATUS_COLUMN_KEY = "TREND_STATUS_M";
    public static final String MONITOR_INST_ID = "MONITOR_INST_ID";
    public static final String ALARM_STATUS = "ALARM_STATUS";
    public static final String SCH_START_TIME = "SCH_START_TIME";
    public static final String SCH_END_TIME = "SCH_END_TIME";
    public static final String IS_AUTOMATIC_TASK = "IS_AUTOMATIC_TASK";
    public static final String IS_DLM_AUTO_INST = "IS_DLM_AUTO_INST";
    public static final String CREATE_TIME = "CREATE_TIME";
    public static final String LATEST_START_TIME = "LATEST_START_TIME";
    public static final String IS_NE_LEVEL = "IS_NE_LEVEL";
    public static final String IS_AGG_INST = "IS_AGG_INST";
    public static final String TDT_NAME = "TDT_NAME";
    public static final String IS_NPMS_INSTANCE="IS_NPMS_INSTANCE";
    public static final String NPMS_INSTANCE_DEFAULT_VALUE="Analyzer";
    /**
     * Field name and value differ: the key text is "IS_SUBSCRIP_INSTANCE".
     */
    public static final String IS_SUBSCRIBE_INSTANCE = "IS_SUBSCRIP_INSTANCE";

    /**
     * Origin texts compare case-sensitively, so "snmpauto" does not equal SNMP_AUTO.
     */
    public static final String NORMAL = "Normal";

    public static final String SNMP_AUTO = "SNMPAuto";

    public static final String DLM = "DLM";

    
    /** Specify the  Resource Column id's used in Resource Table*/
    public static final String RES_TYPE_ID													= "RES_TYPE_ID";
    public static final String IS_MEMBER													= "IS_MEMBER";
    /**
     * RESOURE carries "RES_NAME", the same text as RES_NAME and RS_NAME_COL_ID, so the three are
     * equal strings.
     */
    public static final String RESOURE 														= "RES_NAME";
    
    /*Column Identifier for Alarm Dialog*/
    public static final String ALARM_LEVEL 			= "ALARM_LEVEL";   
    /**
     * Several alarm column names hold different texts: TRIGGER_LEVEL is "IS_HIGH", PERIOD is
     * "GRANULARITY", BEGIN_TIME is "RAISED_TIME" and STOP_TIME is "CLEARED_TIME".
     */
    public static final String TRIGGER_LEVEL		= "IS_HIGH";  
    public static final String PERIOD 				= "GRANULARITY"; 
    public static final String INDICATOR_GRP 		= "INDICATOR_GRP_NAME";                
    public static final String INDICATOR_NAME 		= "INDICATOR_NAME";                  
    public static final String BEGIN_TIME 			= "RAISED_TIME";  
    public static final String STOP_TIME  			= "CLEARED_TIME";    
    public static final String TRIGGER_VALUE		= "TRIGGER_VALUE";   
    public static final String CLEAR_VALUE 			= "CLEAR_VALUE";
    
    /*Task Manager ID for LLD task */
    public static final int PMS_TASK_ID = 18;
    
    /* define - forward slash*/
    /** define any string constants here */
    public static final String FORWARD_SLASH = "/";
    public static final  String UNDERSCORE = "_";
    
    public static final int        TEST_FINISH                                            = 1;
    
    
    // Start-- NPMS export Constants
    public static final String MONDAY       = "1";
    /**
     * Weekday codes run from "1" for Monday to "7" for Sunday. java.util.Calendar numbers days
     * differently (SUNDAY 1, MONDAY 2), so these cannot go to Calendar.set unchanged. getDay is
     * zero-based, so code "1" maps to getDay(0).
     */
    public static final String TUESDAY      = "2";
    public static final String WEDNESDAY    = "3";
    public static final String THURSDAY     = "4";
    public static final String FRIDAY       = "5";
    public static final String SATURDAY     = "6";
    public static final String SUNDAY       = "7";
    /**
     * A blank final that the static block below assigns exactly once. Java requires that
     * assignment to happen before class initialization completes.
     */
    public static final List<String> NPMS_SUPPORTED_TDTS;

    static
    {
        // The 19 names are added to a local list first and published only after the last add, so
        // the field never holds a partly filled list. Literal entries such as "IP Common", "CMF"
        // and "E2E_SC" repeat the text of IP_DOMAIN_TDT_NAME, CMF_TDT_NAME and COMP_TDT_NAME, so
        // renaming one text means editing both places.
        List<String> npmsSupportTDTList = new ArrayList<String>();
        npmsSupportTDTList.add(ROUTER_TDT_NAME);
        npmsSupportTDTList.add(SWITCH_TDT_NAME);
        npmsSupportTDTList.add(ACCESS_TDT_NAME);
        npmsSupportTDTList.add("IP Common"); 
        npmsSupportTDTList.add("CMF"); 
        npmsSupportTDTList.add("E2E_SC");
        npmsSupportTDTList.add("RouterPTN6900");//AR/CX
        npmsSupportTDTList.add("VMFPTN6900");//VM
        npmsSupportTDTList.add("E2E_PTN6900");//CX/CX
        npmsSupportTDTList.add("VSM");//Security domain
        npmsSupportTDTList.add("OAM");
        npmsSupportTDTList.add(IP_PTN_TDT);
        npmsSupportTDTList.add(TRANSMIT_TDT);
        npmsSupportTDTList.add(TRANSMISSION_TDT);
        npmsSupportTDTList.add(BITS_TDT_NAME);
        npmsSupportTDTList.add(VMF_TDT);
        npmsSupportTDTList.add(V8PTN_TDT);
        npmsSupportTDTList.add(V8TRANS_TDT);
 		npmsSupportTDTList.add(E2EL3VPN_TDT);
        // Collections.unmodifiableList returns a read-only view, so add or remove through
        // NPMS_SUPPORTED_TDTS throws UnsupportedOperationException. The local list is referenced
        // nowhere else, so the view's contents stay fixed.
        NPMS_SUPPORTED_TDTS = Collections.unmodifiableList(npmsSupportTDTList);
    }

    // localized week day names, Monday first
    private static final String[] WEEKLYDAYS =
    {
        PerfResourceMgr.getInstance().getResString("WEEK_MONDAY"),
        PerfResourceMgr.getInstance().getResString("WEEK_TUESDAY"),
        PerfResourceMgr.getInstance().getResString("WEEK_WEDNESDAY"),
        PerfResourceMgr.getInstance().getResString("WEEK_THURSDAY"),
        PerfResourceMgr.getInstance().getResString("WEEK_FRIDAY"),
        PerfResourceMgr.getInstance().getResString("WEEK_SATURDAY"),
        PerfResourceMgr.getInstance().getResString("WEEK_SUNDAY")
    };
        
    // End-- NPMS export Constants

    public static final int COL_COLLECTOR_NAME = 0;
    /**
     * With COL_COLLECTOR_NAME 0 these give collector table indexes 0 to 4.
     */
    public static final int COL_COLLECTOR_TYPE = 1;
    public static final int COL_NO_OF_COLLECTIONS = 2;
    public static final int COL_NO_OF_DEVICES = 3;
    public static final int COL_STATUS = 4;

    /**
     * Collector RUNNING is 0 and NOT_RUNNING is 1, the reverse of MONITOR_RUNNING (1) and
     * MONITOR_NOT_STARTED (0), so values from the two groups are not comparable.
     */
    public static  final int RUNNING = 0;
    public static final int NOT_RUNNING = 1;

    /**
     * Collector kinds 1 to 4. PROTOCOL_BULK further down also holds 2, the value of COLL_BULK.
     */
    public static final int COLL_SNMP=1;
    public static final int COLL_BULK=2;
    public static final int COLL_PTN=3;
    public static final int COLL_TRANS=4;

    public static final int  EMPTY=0;

    public static final int COL_DEVICE_NAME = 0;
    public static final int COL_DEVICE_IP = 1;

    public static final int COL_INDI_NAME = 0;
    public static final int COL_FAILURE_REASON = 1;

    /**
     * Default file names come from localized resources at class initialization, so their text
     * depends on the resources loaded at that moment.
     */
    public static  final String DATA_QUERY_SAVE_FILE_NAME = PerfResourceMgr.getInstance().getResString("NewPMDataQueryResult");

    public static  final String INSTANCE_CREATION_SAVE_FILE_NAME = PerfResourceMgr.getInstance().getResString("InstanceCreationResult");

    public static final String TREND_QUERY_SAVE_FILE_NAME = PerfResourceMgr.getInstance().getResString("NewPMTrendQueryResult");

    public static final String GROUPMGMT_SAVE_FILE_NAME = PerfResourceMgr.getInstance().getResString("NewGroupPerformanceResult");

    public static final String GRADING_SAVE_FILE_NAME = PerfResourceMgr.getInstance().getResString("NewPMGradingResult");

    //Save RTP Query 
    public static final String RTP_SAVE_FILE_NAME = PerfResourceMgr.getInstance().getResString("NewPMRTPResult");
    
    public static final String DATA_QUERY_TOPN_QUERY_NAME = PerfResourceMgr.getInstance().getResString("NewPMTOPNFaultyResult");

    /**
     * Built at class initialization from the user.dir system property, the JVM working directory
     * at start. With user.dir "/opt/app" on a Unix-like system the prefix is
     * "/opt/app/style/users/admin/". It ends with a separator, so a file name can be appended
     * directly.
     */
    public static final String TABLE_CUST_ABS_PATH_PREFIX   = System.getProperty("user.dir").concat(File.separator)
                                                                    .concat("style").concat(File.separator).concat("users")
                                                                    .concat(File.separator).concat("admin").concat(File.separator);

    /**
     * Built with File.separator, so it gives "conf/pms/" on Unix-like systems and "conf\pms\" on
     * Windows. PMS_FOLDER further down always holds the backslash form.
     */
    public static final String TABLE_CUST_REL_PATH_PREFIX   = "conf".concat(File.separator).concat("pms").concat(File.separator);

    public static final String TABLE_CUST_PREFIX            = "TableCustomize_";

    /**
     * The concatenation gives "TableCustomize_DQ_".
     */
    public static final String TABLE_CUST_DQ_PREFIX         = TABLE_CUST_PREFIX.concat("DQ_");

    public static final int    MAX_LENGTH_FILE_NAME  = 240;

    /**
     * Icon paths are relative, use forward slashes and share the "pms/" folder prefix.
     */
    public static final String UPNE = "pms/ic_deselect.gif";
    
    public static final String DOWNNE = "pms/ic_select.gif";
 
    public static final String PREVIOUSALL = "pms/previousall.gif";
    
    public static final String PREVIOUS = "pms/previous.gif";

    public static final String NEXT = "pms/next.gif";
    
    public static final String NEXTALL = "pms/nextall.gif";

    public static final String IC_PREVIOUS = "pms/ic_prev.gif";

    public static final String IC_NEXT = "pms/ic_next.gif";

    public static final String CANCEL_ICON = "pms/cancel.gif";
    
    /**
     * Declared as Object although it holds a String, so it needs a cast wherever a String is
     * required. equals on it still compares the text "DESTINATION_NE_ID".
     */
    public static final  Object DESTINATION_NE_ID = "DESTINATION_NE_ID";

    public static final String DESTINATION_IP  = "DST_IP_V4";

    public static final String DESTINATION_IP_V6  = "DST_IP_V6";
    
    public static final String RES_SOURCE_IP = "SRC_IP_V4";

    public static final String RES_SOURCE_IP_V6 = "SRC_IP_V6";
    
    public static final String SLA_SOURCE_IP = "SRC_IP";    

    public static final String RES_DEV_IP = "DEV_IP";
    
    public static final String QUERY_CONDITION_SCRDEVID = "@DEVID";

    public static final String QUERY_CONDITION_DEST_NEID = "@DESTINATION_NE_ID";

    public static final String QUERY_CONDITION_SRC_INTERFACE_NAME  = "@SRC_INTERFACE_NAME";
    
    public static final String QUERY_CONDITION_DEST_INTERFACE_NAME  = "@DEST_INTERFACE_NAME";
    
    public static final String QUERY_CONDITION_ATTRID   ="@";

    public static final String LINKPLUGINNAME = "LinkPlugin";
 
    public static final int TENINDICATORS = 10;
    
	 public static final int ANCP_CONNECTION_RES_TYPE = 1202;
	
	public static final int MAXLENGTH = 22;
    
    public static final int DEFAULTCOLUMNSIZE = 150;
    
    /**
     * 300000 equals 5 × MINUTEINMILSECONDS. The lowercase l suffix makes the literal a long.
     */
    public static final long TIMEOUT = 300000l;

   // Not to be localized Start
    
    public static final String NQAC_TRAP_PROBLE_FAILURE                     = "80";
    
    public static final String NQAC_TRAP_TEST_FAILURE                       = "40";
    
    public static final String NQAC_TRAP_TEST_COMPLETE                      = "20";
    
    public static final String NQAC_TRAP_TEST_OVERTHRESHOLD                 = "10";
    
    public static final String NQAC_TRAP_TEST_JITTEROWDOVERTHRESHOLDSD      = "08";

    public static final String NQAC_TRAP_TEST_JITTEROWDOVERTHRESHOLDDS      = "04";
    
    // Not to be localized End
	
	public static final int VPLS_TRAP_ENABLE_ATTRIBUTE_ID     =599;

    public static final String DEVICE_NAME = "DEVICE_NAME";

    public static final String DEV_NAME = "DEV_NAME";

    public static final String DEVICE_IP =  "DEVICE_IP";

    public static final String SUBMAP_NAME = "SUBMAP_NAME";

    /**
     * Threshold type codes 0 to 3: high only, low only, both, neither.
     */
    public static final int HIGH_THRESHOLD_TYPE = 0;

    public static final int LOW_THRESHOLD_TYPE  = 1;

    public static final int HIGHLOW_THRESHOLD_TYPE  = 2;

    public static final int NOHIGH_NOLOW_THRESHOLD_TYPE  = 3;
    
	/**
	 * COLL_NOT_RUNNING -1, ZERO_COLLECTIONS 0 and the display text NO_COLLECTION "--" are three
	 * separate values around collection state.
	 */
	public static final int COLL_NOT_RUNNING = -1;
   
	public static final int ZERO_COLLECTIONS = 0;
   
	public static final String NO_COLLECTION = "--";
    /**
     * Stored as a double; the int literal converts exactly. NA_INDICATOR_ERROR_STRING_VALUE is not
     * what Double.toString produces, which is "-1.879048191E9". Comparing a double with that
     * string therefore needs the value formatted as a whole number first.
     */
    public static final double NA_INDICATOR_ERROR_VALUE = -1879048191;
    public static final String NA_INDICATOR_ERROR_STRING_VALUE = "-1879048191";
    public static final String NEGATIVE_INDICATOR_SIGN = "-";
    /**
     * Differs from NA_INDICATOR_ERROR_VALUE by exactly one. Both share the text prefix
     * "-187904819", which INVALID_INDICATOR_VALUE_PATTERN also begins with.
     */
    public static final double OID_OPERATION_FAILURE_ERROR_VALUE = -1879048192;
    


    public static final String INDICATOR_ID = "INDICATOR_ID";

    /**For Physical Topo Map ID*/
    public static final  String PHYSICAL_SUBMAP_ID="S102";

    /*For VPN Resource Type*/
    public static final String VPN_MEMEBER = "_VPN_MEMBER";

    public static final int DATAQUERYNOOFCOLLECTION=100;

    public static final String SUCCESS_MESSAGE = PerfResourceMgr.getInstance().getResString("Success");

    public static final String PARTIAL_SUCCESS_MESSAGE = PerfResourceMgr.getInstance().getResString("PartiallySuccess");

    public static final String FAILURE_MESSAGE = PerfResourceMgr.getInstance().getResString("Failed");

    public static final String OPERATION_NAME_SUFFIX= "_OPERATION_NAME";

    /**
     * " : " with spaces, unlike COlON ":". DEVICE_NAME_SEPERATOR holds the same " : " text.
     */
    public static final String SEPARATOR_COLON=" : ";

    public static final int INDIGRP_PERIOD_SUPPORTED_STATUS = 0x04;
    
    /**
     * Lowercase hex pairs joined by hyphens. Text comparison is case-sensitive, so "01-00-5E"
     * would not match this value with equals or startsWith.
     */
    public static final String IS_MULTCAST_ADDRESS = "01-00-5e";
    
    /**
     * 1032 is one of the ids in the non-SLA resource type lists built further down.
     */
    public static final int BGP_VPN_RESOURCE_TYPE_ID = 1032;

    public static final String CMF_STRING = "CMF";

    public static final String TOS_STRING = "DSCP";

    public static final String VRF_STRING = "VRF";

   /**
    * 0x145D is 5213.
    */
   public static final int INDICATOR_GROUP_ID_NOT_SUPPORTED = 0x145D;
   
    public static final String RES_NAME_LABEL = PerfResourceMgr.getInstance().getResString("KEY_RES_NAME");
    public static final String DEVICE_IP_LABEL = PerfResourceMgr.getInstance().getResString("KEY_DEVICE_IP");
    public static final String INTERFACE_IP_LABEL = PerfResourceMgr.getInstance().getResString("KEY_INTERFACE_IP");

    public static final int DISPLAY_PROPERTY = 7;
    
    // Used for dqwindow kpi temaplate and tca template 
    public static final  int  ONE_GRAPH_ONE_RESOURCE                       =   1;
    
    public static final  int  ONE_GRAPH_MULTI_RESOURCE                     =   2;
    
    // Used for Modify only Granularity Option 
    public static final int CONSTMODIFYFORALL = 3;

    /** Column Identifier for Instance (Monitor ) Management Dialog*/
    public static final String MEMBER_ALARM_STATUS_COL =  "ALARM_STATUS_M";
    /**
     * The member columns add "_M" to the instance column names, for example ALARM_STATUS becomes
     * ALARM_STATUS_M.
     */
    public static final String MEMBER_CREATE_TIME_COL =  "CREATE_TIME_M";
    public static final String MEMBER_LATEST_START_TIME_COL = "LATEST_START_TIME_M";
    public static final int VPLS_NODE_TYPE_ID = 1033;

	public static final int GRADE_REL_INDEX=1;
	public static final int GRADE_ABS_INDEX=0;
	
    public static final String DAILY_CHART = "DAILY_CHART";
    public static final String WEEKLY_CHART = "WEEKLY_CHART";
    public static final String MONTHLY_CHART = "MONTHLY_CHART";
    public static final String YEARLY_CHART = "YEARLY_CHART";
    public static final String BIWEEK_CHART = "BIWEEK_CHART";
    public static final String TRIWEEK_CHART = "TRIWEEK_CHART";

    /* Chart type ID's */
    public static final String LINE_CHART = "LINE_CHART";
    public static final String BAR_CHART = "BAR_CHART";
    public static final String TABLE = "TABLE";

    public static final String LOGIC_ID = "LOGIC_ID";
    public static final String RESTYPE_ID = "RESTYPE_ID";

    public static final String COL_COMPOSITE_SELECT = "COMPOSITE_SELECT";
    
    public static final int INDICATOR_GROUP_ETH_PORT_RMON = 30014;
    
    public static final int INDICATOR_GROUP_ETH_PORT_RMON_MS = 30242;
    
    
    /**
     * 0x08 is 8.
     */
    public static final int COUNTER_INDICATOR = 0x08;
    
    
    public static final int SETTINGS_ROOT_ID = 10;
    
    //Constants for RTP
    
    public static final int DQ_PROFILE_MODULE_ID = 0;
      
    public static final int RTP_PROFILE_MODULE_ID = 1;
    
    /**
     * RTP and data-query comparisons both cap the resource count at 10.
     */
    public static final int RTP_COMPARE_MAX_RES_COUNT = 10;
        
    public static final int DQ_COMPARE_MAX_RES_COUNT = 10;
    
    public static final int MAX_IND_SELECTION = 20;
        
    public static final int DQ_MAX_IND_SELECTION = 10;
    
    
    /* For Grade indicator present flag */
    public static final String GRADE_IND_PRESENT = "1";

    /*For grade attribute */
    public static final String GRADE_ATTR = "IS_GRADE";

    /**
     * 10 is the same code as java.awt.event.KeyEvent.VK_ENTER, which equals the value of the
     * newline character.
     */
    public static final int ENTER_KEY_CODE_VALUE = 10;
    
    public static final int MAX_RESTYP_FOR_TEMPLATE = 5;
    
    public static final int MAX_RES_COUNT_FOR_JUMP = 500;

    public static final int DQ_RECENT_TMPL_LIST_SIZE = 10;
    
    public static final int MAX_GROUPNAME_CHARACTERS = 50;	
    
    /* this is the code which is intended to set the view option in the treenodes in treepanel*/
    
    public static final String  NE_NAME = "NE_NAME";
    
    public static final  int   VIEW                    = 10;
    
    // Link resouce name's prefix for jump AlarmMaps
    public static final String LINK_RESNAME_PREFIX_FOR_FAULT_JUMP = "OS=1,PROC=3010";
    
    /**
     * Same text as LINK_RESNAME_PREFIX_FOR_FAULT_JUMP plus a trailing comma. Appending "X" gives
     * "OS=1,PROC=3010,X" here but "OS=1,PROC=3010X" with the fault-jump prefix. The 3010 in both
     * texts matches SERVER_PROCESS_ID.
     */
    public static final String LINK_RESNAME_PREFIX_FOR_ALARM_JUMP = "OS=1,PROC=3010,";
  
    public static final int PWE3_CES_RES				= 78001;

    public static final int L3VPN_PE_LINK               = 1044;
	
	public static final int DYNAMIC_TUNNEL_MAIN_TYPE 	= 7340567;

    public static final int L3VPN_PE_LINK_MAIN_TYPE 	= 7340557;

    public static final int L3VPN_CE_LINK_MAIN_TYPE 	= 7340559;
    
    public static final int LINK_SUB_TYPE = 1;

	  /**
	   * Same 1045 as ROUTER_AND_SWITCH_PW_ID. It is also in the non-SLA lists.
	   */
	  public static final int PWE3_PW				= 1045;

    /**
     * 1045 + 690000, the PWE3_PW value with the PTN6900 offset.
     */
    public static final int PTN6900_PWE3_PW       = 691045;

	  public static final int PWE3_QOS			= 1105;
    
    
	public static final int PWE3_ATM_PW			= 40006;
    public static final int VPLS_PW             = 40007;
	public static final int PWE3_CES_PW			= 40008;

    public static final int PTN_ATM_PW			= 30005;
    public static final int PTN_CES_PW			= 30006;
    public static final int PTN_IPLINK_PW       = 30050;

	//new indicator groupid for tdm based pw
	public static final int TDM_INDI_GRP_ID = 80356;

    public final static int LEAF_NODE_CHECK_BOX         = 1;
    public final static int LEAF_NODE_NONE         = 0;
    public final static String IS_IN_GROUP          ="IS_IN_GROUP";

    /** Column Identifier for NE List Table*/
    public static final int DISPLAY = 11;

    public static final int TREE_DISPLAY_ADD = 0;
    
    public static final int TREE_DISPLAY_INSTANCE = 2;
    
	/**
	 * Same value, 70001, as RES_TYPE_ID_MICROWAVELINK near the end of the class.
	 */
	public static final int MICRO_WAVE_LINK = 70001;
	
	/* tranmission l2 link sub type */
	 public static final int TRANS_L2_LINK                   = 80001;
	 
	 // the max row count in a page.
	 public static final int RESOURCE_PAGE_ROW_COUNT = 500;

	/**Y1731 Resource Type and Performance Indicator Group ID Range**/
    public static final int Y1731_START = 2048;
	/**
	 * With Y1731_START (2048) this spans 2048 to 2053, six values if both ends count.
	 */
	public static final int Y1731_END = 2053;
	
	/**
	 * Same text as the "E2E_SC" literal in both NPMS TDT lists.
	 */
	public static final  String COMP_TDT_NAME = "E2E_SC";

	public static final String INSTANCE_NAME = "INSTANCE_NAME";
	
	public static final String VAR_COLUMN_1		= "VAR_COLUMN_1";    
	
	public static final int INSTANCE_COUNT_LIMIT	= 10000;
	
	// invalid indicator data value
	public static final String INVALID_VALUE		= "-1.#IND00";

	/**
	 * Instance names run from 1 to 300 characters by these bounds.
	 */
	public static final int INSTANCE_NAME_MAX_LEN = 300;

	public static final int INSTANCE_NAME_MIN_LEN = 1;
	
	/**
	 * Numeric input type codes 1 to 5. The NEGATIVE variants 4 and 5 mirror INTEGER 1 and FLOAT 2.
	 */
	public final static int    TYPE_INTEGER 	  			= 1;

    public final static int    TYPE_FLOAT                   = 2;

    public final static int    TYPE_DOUBLE 	  	        = 3;

	public final static int    TYPE_INTEGER_NEGATIVE 	  	= 4;

	public final static int    TYPE_FLOAT_NEGATIVE 	  	    = 5;
    
    
    // For SDH and PDH Enhancement
    public static final int BITS_RESOURCE_START= 95002;
    public static final int BITS_RESOURCE_END  = 95006;
    /**
     * TIE and NTP reuse the range ends, 95006 and 95002. With MTIE 95005, FREQ 95004 and TDEV
     * 95003 below, the five BITS ids fill 95002 to 95006 with one value each.
     */
    public static final int BITS_RESOURCE_TIE  = BITS_RESOURCE_END;
    public static final int BITS_RESOURCE_NTP  = BITS_RESOURCE_START;
    public static final int BITS_DEVICE_TYPEID = 785;

    public static final String ACT_STATE_COLUMN				= "ACT_STATE";
    //Constants added for SDH PDH Integration
    public static final String IF_CLASS                     = "IF_CLASS";
    public static final String IF_CLASS_MAIN_SERVER         = "MainInterface";
    public static final String IF_CLASS_SUB_SERVER          = "SubInterface";
    /**
     * 3010 is also the value of SERVER_PROCESS_ID; the two names share a number.
     */
    public static final int    L3VPN_CE_LINK                = 3010;
    
    /**
     * 1044 + 690000. PTN6900_CE_LINK below is 3010 + 690000 = 693010, pairing with L3VPN_CE_LINK.
     */
    public static final int    PTN6900_PE_LINK              = 691044;
	//AR PE
    public static final int    PTN6900_CE_LINK              = 693010;
	// AR CE
	
	/* define NA_String*/
    public static final String NA_String = "NA";
    
    public static final int BITS_RESOURCE_MTIE = 95005;

    public static final int BITS_RESOURCE_FREQ = 95004;
    
    public static final int BITS_RESOURCE_TDEV = 95003;

    /**Access Resource Type Id **/
    public static final int ACCESS_RES_TYPE = 90122;   
    //access slot position begin from 1
    public static final int ONE = 1;
    
    
    /**This is added for the indicator property Dialog**/
    public static final int SECURITY_NE_RES_TYPE = 60011;
    /**
     * The same -1 as MINUS_ONE, NOROLE, NO_ROLE and NO_RESOURCETYPE.
     */
    public static final int MINUSONE = -1;
    
    //added for Precomputed MA-ME BFD
    public static final String DEVICE_NAME_SEPERATOR=" : ";
    //added for MA-ME creation duplication check
    public static final int INSTANCE_CREATE_LIMIT= 20000;
    // add for testpath member reselect
    public static final String ROW_COLUMN_DELIMITER  = "_";
    /**
     * Combo indexes 0, 1, 2 for resource name, device IP and interface IP, in the same order as
     * RES_NAME_LABEL, DEVICE_IP_LABEL and INTERFACE_IP_LABEL.
     */
    public static final int CMB_RES_NAME = 0;
    public static final int CMB_DEVICE_IP =1;
    public static final int CMB_INTERFACE_IP = 2;
    
    public static final int RATE_OR_COUNT_0 = 0;
    public static final int RATE_OR_COUNT_1 = 1;
    public static final int RATE_OR_COUNT_8 = 8;
    public static final int RATE_OR_COUNT_16 = 16;
    public static final int MAC_PATH_RESTYPE_ID= 1018;

	public static final int PBB_TE_TUNNEL_PATH_RESTYPE_ID= 1019;

	public static final int MULTICAST_PATH_RESTYPE_ID= 1020;
	
	public static final int DNS_PATH_RESTYPE_ID= 1023;

	public static final int HTTP_PATH_RESTYPE_ID= 1024;	
	
	public static final int DHCP_PATH_RESTYPE_ID= 1025;
	
	public static final int VPLS_MAC_PATH_RESTYPE_ID= 1039;
	
	public static final int LSPIP_JITTER_PATH_RESTYPE_ID = 1041;
	
	public static final int LSPTE_PING_PATH_RESTYPE_ID = 1042;
	
	public static final int LSPIP_PING_PATH_RESTYPE_ID= 1046;
	
	public static final int LSPTE_JITTER_PATH_RESTYPE_ID= 1047;

    public static final int PWE3_PATH_RESTYPE_ID                =    1026;

    public static final int FTP_RESTYPE_ID                          = 1022;


	public static final int DLG_WIDTH = 300;
	public static final int DLG_HEIGHT = 175;
	
	/**
	 * View ids 0 to 2, each with one of the three _ICON paths below.
	 */
	public static final int PHYSICAL_TOPO_VIEW = 0;
	public static final int RESOURCE_TYPE_VIEW = 1;
	public static final int LOGICAL_GROUP_VIEW = 2;
	
	public static final String PHYSICAL_TOPO_VIEW_ICON = "pms/Navigator_Topo.gif";
	public static final String RESOURCE_TYPE_VIEW_ICON = "pms/Navigator_ResType.gif";
	public static final String LOGICAL_GROUP_VIEW_ICON = "pms/Navigator_Group.gif";
	 public static final String ALARM_TYPE           = "ALARM_INST_TYPE";
	public static final String MEMBER_GRANULARITY_COL =  "GRANULARITY_M";
    public static final int ETHERNET_INTERFACE_RES_TYPE = 2004;

    public static final int UNIVERSAL_RPR_RESOURCE_TYPE_ID = 1006;

	/** ODN Resource Fields **/
    public static final  String SERVICE_STATUS = "SERVICE_STATUS";
    public static final  String PORT_MODE = "PORT_MODE";
    
    public static final int DASH_GRANULARITY = 9998;
    /*PWE3多段伪线资源*/
	public static final int PWE3_ATM = 78000;
    /**
     * With PWE3_ATM and PWE3_CES_RES, the PWE3 ids fill 78000 to 78004, and all five are in the
     * non-SLA lists.
     */
    public static final int PWE3_ETH = 78002;
    public static final int PWE3_IP = 78003;
    public static final int PWE3_IWF = 78004;



    /**
     * Each component is 254, one below the 255 maximum, so this color is not equal to Color.WHITE
     * under equals.
     */
    public static final Color WHITECOLOR = new Color(254, 254, 254);
    /**
     * These message keys spell out an order for the four threshold values: high trigger above high
     * clear, high clear above low clear, low clear above low trigger, and high trigger above low
     * trigger. For example 90, 80, 20, 10 satisfies all four, while a high clear of 95 breaks the
     * first.
     */
    public static final String HighTriggerValueGreaterC = "HighTriggerValueShouldbeGreaterthanHighClearValue";
    public static final String HighTriggerValueGreaterL = "HighTriggerValueShouldbeGreaterthanLowTriggerValue";
    public static final String HighClearValueGreaterL = "HighClearValueShouldbeGreaterThanLowClearValue";
    public static final String LowClearValueGreaterT = "LowClearValueShouldbeGreaterthanLowTriggerValue";
    public static final String EntertheHighTriggerValue = "EntertheHighTriggerValue";
    public static final String EntertheHighClearValue = "EntertheHighClearValue";
    public static final String SelectHighAlarmlevel = "SelectHighAlarmlevel";


    /** The below is used for invalid set criteria.*/
    public static final String INVALID_CHARS            = "*`~#$?<>\';\"" ;
    /**
     * Each of these strings is a set of single characters. After escapes this one holds ` ~ ! # $
     * % ^ ? < > ' ; and the double quote.
     */
    public static final String INVALID_CHARS_WITH_ASTERISK = "`~!#$%^?<>\';\"";
    /**
     * After escapes: ! @ [ ] backslash, double quote, single quote and comma. The template-name
     * set on the next line adds ^ * and (.
     */
    public static final String INVALID_CHARS_NAME            = "!@[]\\\"\',";
    public static final String INVALID_CHARS_TEMPLATENAME            = "!@[]\\\"\',^*(";
    public static final String INVALID_CHARS_IP_FIELD   = "`~!@#$%^*?<>;+-_=':\"/(){}[]&,/|";
	public static final String INVALID_CHARS_SEARCH = "`~@#$%^?<>;';\"";
	public static final String INVALID_CHARS_SEARCH_FILTER = "`~@#$%^<>;+';\"";
	/**
	 * Just two characters, the single quote and the double quote.
	 */
	public static final String INVALID_CHARS_SQL_INJECT = "'\"";
    /** Specify the PM Constants */
    public static final String Granularity = "Granularity";

    public static final String IMAPTDT = "IMAP_TDT";
    
    public static final String E2E_PTN6900 = "E2E_PTN6900";
    //CX/CX ifImage data
    public static final String VMF_PTN6900 = "VMFPTN6900";
    //VM ifImage data
    
    public static final int MAX_KPI_INIDCATORS = 8;

	/**
	 * java.awt.Dimension exposes public width and height fields, so these shared instances can be
	 * changed by any caller, and every later user sees the change. U2K_BUTTON_SIZE and
	 * U2K_BUTTON_SIZE_80 are separate objects: equal under equals but not under ==.
	 */
	public static final Dimension U2K_BUTTON_SIZE = new Dimension(80, 21);
    public static final Dimension U2K_BUTTON_SIZE_50 = new Dimension(50, 21);
	public static final Dimension U2K_BUTTON_SIZE_80 = new Dimension(80, 21);
	public static final Dimension U2K_BUTTON_SIZE_70 = new Dimension(70, 21);
    public static final Dimension U2K_BUTTON_SIZE_90 = new Dimension(90, 21);
	public static final Dimension U2K_BUTTON_SIZE_100 = new Dimension(100, 21);
	public static final Dimension U2K_BUTTON_SIZE_120 = new Dimension(120, 21);
	public static final Dimension U2K_BUTTON_SIZE_160 = new Dimension(160, 21);
	public static final Dimension U2K_BUTTON_SIZE_200	= new Dimension(200, 21);
	/**
	 * The only square size, 25 by 25; every other button size here is 21 high.
	 */
	public static final Dimension U2K_BUTTON_SIZE_25	 = new Dimension(25, 25);


  
    public final static String BITSPER_SEC   		 	  = "bit/s";
    public static final int SAVE_AS = 0;
    public static final int COVER = 1;
    public static final int CANCEL = 2;
    public static final String EXCPETION_GET_RES_INFO = "Exception while getting resource info";
    public static final String IP_DOMAIN_TDT_NAME = "IP Common";
    public static final String CMF_TDT_NAME = "CMF";

    /**
     * These texts equal entries of the NPMS lists. PTN6900 holds "PTN 6900" with a space, which
     * differs from the space-free text in the other names.
     */
    public static final String RouterPTN6900 = "RouterPTN6900";//AR/CX
    public static final String VMFPTN6900 = "VMFPTN6900";//VM
    public static final String E2EPTN6900 = "E2E_PTN6900";//CX/CX
    public static final String OAM = "OAM";
    public static final String SecurityNE = "VSM";//Security domain
	public static final String PTN6900 = "PTN 6900";

    /**
     * The export progress report limit defaults to 200 with a minimum of 100.
     * MAX_NO_OF_EXPORT_PROGRESS_REPORT_LIMIT is its key text.
     */
    public static final  int NUMBER_OF_EXPORT_PROGRESS_REPORT_LIMIT_DEAFULT = 200;
    public static final  int NUMBER_OF_EXPORT_PROGRESS_REPORT_LIMIT_MIN = 100;
    public static final  String MAX_NO_OF_EXPORT_PROGRESS_REPORT_LIMIT= "MAX_NO_OF_EXPORT_PROGRESS_REPORT_LIMIT";
    public static final String MAX = "Max";
    public static final String MIN = "Min";
    
    //new dataquery
    
 
    public static final int DQ_MAX_RES_SELECTION = 500;
    public static final String RS_NAME_COL_ID = "RES_NAME";
    
    public static final int INDEX_INDICATOR = 0;

    public static final int INDEX_TREND = 1;
    
    public static final int COMMONTEMPLATETYPE = 2;
   
    /** Trend Running Status */
    public static final int TREND_RUNNING = 1;
    
    /**
     * With TREND_RUNNING 1, trend states are running 1, suspended 0 and none -1. TREND_RUNNING_STR
     * and TREND_SUSPENDED_STR are the text keys of the first two.
     */
    public static final int TREND_SUSPENDED = 0;
    
    public static final int TREND_NONE = -1;
    
    /** Available Indicator Group ID */
    public static final int GROUP_ID_BASIC_TRAFFIC = 27;

    /** Available InBound Indicator ID */
    public static final int INDICATOR_ID_IN_BOUND = 486;

    /** Available OutBound Indicator ID */
    public static final int INDICATOR_ID_OUT_BOUND = 487;
    
    
    /** Available Indicator Group ID */
	public static final int PTN6900_GROUP_ID_BASIC_TRAFFIC = 690027;
    
    /** Available InBound Indicator ID */
	public static final int PTN6900_INDICATOR_ID_IN_BOUND = 690486;
    
    /** Available OutBound Indicator ID */
    public static final int PTN6900_INDICATOR_ID_OUT_BOUND = 690487;
    
    /** Command for data query toolbar buttons */
    public static final String QUERY_ACTION_COMMANAD = "Query_Command";
    
    public static final String SAVEAS_ACTION_COMMANAD = "SAVEAS";

    public static final String QUERY_BY_TEMPL_ACTION_COMMANAD = "QueryByTempl_Command";

    public static final String SAVE_ACTION_COMMANAD = "Save_Command";

    /**
     * 500, the same figure as DQ_MAX_RES_SELECTION, MAX_RES_COUNT_FOR_JUMP and
     * RESOURCE_PAGE_ROW_COUNT.
     */
    public static final int DATA_QUERY_MAXIMUM_RESOURCE     = 500;
   //end of data for new dataquery
   
    public static final  byte SLIDING_VIEW_TASK_MGR_ID		= 	18;
    public static final int          PQM_TEST_MATRIX_TASK_MGR_ID     = 17;
   
    public static final  int    COLUMN_STYLE_ATTRIB			=	2; 

    /**
    * For All Router Node ID. 
    */
    public static final int ROUTER_NODE_ID = 142001;
    
    public static final int COLUMN_STYLE_KPI				=	3;
	
	 /**
     * NE image path.
     */
    public static final String NE_IMAGE_PATH = "pms/NEImage/";
    
    public static final int INSTANCE_MANAGEMENT_TREE_TYPE=-1;
    
    /**
     *  Constant id for ThirdParty device in  tdt_device_details.xml
     */
    public static final int THIRDPARTYDEVICEID_9999=9999;
    public static final int THIRDPARTYDEVICEID_256=256;
    
    /**
     * Upper-case "GRANULARITY" is a different string from Granularity and RES_ATTR_GRANULARITY,
     * which both hold "Granularity". equals tells them apart; equalsIgnoreCase does not.
     */
    public static final String GRANULARITY="GRANULARITY";
    
    
    public static final String DEV_SUBMAP = "DEV_SUBMAP";
    
	public static final int MAXIMUM_MULTIFILTER_CONDITION=20;

    /**
     * Wildcard filter texts: "*" for plain text, four stars for IPv4 and six for IPv6. The star
     * counts equal IPV4_MAX_PARTS and IPV6_MAX_PARTS.
     */
    public static final String TEXT_FILTER_VALUE_ALL = "*";

	public static final String IP_FILTER_VALUE_ALL = "*.*.*.*";
	
	public static final String IPV6_FILTER_VALUE_ALL = "*.*.*.*.*.*";

    public static final  int MINUS_ONE = -1;
    	
    public static final int ALL_DEV_STATUS = -1;
    
    public static final int SECURITY_NODE_ID = 23004;
    
    //the ipfpm and client performance both use 7200
    public static final int IPFPM_RES_TYPE_ID = 7200;
    //TDM RESOURCE
    public static final int TDM_PW_RES_TYPE_ID                      =692031;

	//PRP RESOURCE
    public static final int UNIVERSAL_PRP_RES_TYPE_ID 				= 691006;
    
    
    
    public static final int MULTICAST_IPFPM_RES_TYPE_ID = 7202;
	public static final int HVPLS_RES_TYPE_ID=79004;
    //OAM Y1731 res type 
    public static final int OAM_Y1731_RES_TYPE_ID = 7201;

    public static final int ACCESS_PNM_CM_RES_TYPE_ID = 90159;

    //HFC resource: CCAP
    public static final int ACCESS_PMS_CM_RES_TYPE_ID = 90160;
    public static final int ACCESS_PNM_CM_TERMINAL_RESTYPE_ID =90174;

    //saveAS.
    public static final int BY = 0;
    /**
     * Size unit indexes 0 to 3. Only KB, MB and GB have a label constant; index 0 has none.
     */
    public static final int KB = 1;
    public static final int MB = 2;
    public static final int GB = 3;
    public static final String STR_KB = "K";
    public static final String STR_MB = "M";
    public static final String STR_GB = "G";

    //Device type info
    public static final String IF_SPEED = "IF_SPEED";
    /**
     * Differs from IF_SPEED only in case and underscore, so the two keys never compare equal.
     */
    public static final String IfSpeed = "IfSpeed";
    /**
     * Localized state labels, read once at class initialization.
     */
    public static final String UP = PerfResourceMgr.getInstance().getResString("FILTER_IFSTATE_UP");
    public static final String DOWN = PerfResourceMgr.getInstance().getResString("FILTER_IFSTATE_DOWN");
    public static final String UNKNOWN = PerfResourceMgr.getInstance().getResString("UNKNOWN");
    public static final String DEVUP = PerfResourceMgr.getInstance().getResString("FILTER_ADMINSTATE_UP");
    public static final String DEVDOWN = PerfResourceMgr.getInstance().getResString("FILTER_ADMINSTATE_DOWN");
    public static final String DEV_STATUS = "DEV_STATUS";
    public static final String IF_ADMIN_STATUS = "IF_ADMIN_STATUS";
    public static final String IF_OPERATOR_STATUS = "IF_OPERATOR_STATUS";
    /**
     * Interface operator states use 3 for up and -3 for down, with OPERATOR_DOWN_VALUE -1
     * separate. Device status uses 1 for up and 6 for down.
     */
    public static final int IF_OPERATOR_UP_VALUE = 3;
    public static final int IF_OPERATOR_DOWN_VALUE = -3;
    public static final int OPERATOR_DOWN_VALUE = -1;
    public static final int DEV_STATUS_DOWN_VALUE = 6;
    public static final int DEV_STATUS_UP_VALUE = 1;
    /**
     * Remarks run from 0 to 100 characters (empty allowed) and column names from 1 to 100.
     */
    public static final int RAMARKS_NAME_MAX_LEN = 100;
    public static final int RAMARKS_NAME_MIN_LEN = 0;

    public static final int COLUMN_NAME_MIN_LEN = 1;
    public static final int COLUMN_NAME_MAX_LEN = 100;
    public static final String UNMONITORRESOURCEPOPUPCOMMAND = "unmonitorresourcepopupCommand";
    public static final String UNMONITORRESOURCEPOPUP = "unmonitorresourcepopup";

    /**
     * Template origin codes: user defined 0, system defined 1, and three automatically generated
     * kinds, 2 to 4.
     */
    public static final int SYSTEM_DEFINED_TMPL = 1;
    public static final int USER_DEFINED_TMPL  = 0;
    public static final int PMS_AUTO_GENERATED_TMPL= 2;
    public static final int AGG_AUTO_GENERATED_TMPL = 3;
    public static final int  MISARA_AUTO_GENERATED_TMPL= 4;
    public static final int MAX_BANDWIDTH_UTIL_ID = 17021;
    public static final int INBOUND_BANDWIDTH_UTIL_ID = 24;
    public static final int OUTBOUND_BANDWIDTH_UTIL_ID = 25;
   
    
    /**
     * A fully qualified class name kept as text, so the compiler does not check it. Renaming or
     * moving that class does not update this string.
     */
    public final static String PMS_MAIN_MODULE = "com.huawei.pms.mainmodule.PerfModule";
    

	public static final int NORMALINSTANCE = 0;
	public static final int NPMSINSTANCE = 1;
   
  
    	/**
    	 * Per-category instance limits come as minimum, default and maximum, each default within
    	 * its range. PTN 50/20000/20000, interface 1000/20000/20000, test path 1000/10000/10000.
    	 * Normal 1000/5000/10000, composite 50/200/500, user group 100/1000/2000. Link
    	 * 1000/10000/10000, NE global 50/2000/2000.
    	 */
    	public static final int MAX_POSSIBLE_INSTANCE_FOR_PTN                           = 20000;

    public static final int MAX_POSSIBLE_INSTANCE_FOR_INTERFACE	    = 20000;

        public static final int MAX_POSSIBLE_INSTANCE_FOR_TESTPATH						 = 10000;

       public static final int MAX_INSTANCE_FOR_NORMAL							 = 10000;

    public static final int MAX_POSSIBLE_INSTANCE_FOR_COMPOSITE						= 500;

    public static final int MAX_POSSIBLE_INSTANCE_FOR_USERGROUP						= 2000;

     public static final int MAX_POSSIBLE_INSTANCE_FOR_LINK                             = 10000;

      public static final int MAX_SUPPORTED_INSTANCE_PW_TUNNEL                             = 5000;

    public static final int MIN_POSSIBLE_INSTANCE_FOR_PTN                           = 50;

    public static final int MIN_POSSIBLE_INSTANCE_FOR_INTERFACE		= 1000;

    public static final int MIN_POSSIBLE_INSTANCE_FOR_TESTPATH						 = 1000;

    public static final int MIN_POSSIBLE_INSTANCE_FOR_NORMAL						 = 1000;
    
    /**
     * Export result codes follow SUCCESS 0 and FAIL 1, with 2 added for partial success.
     */
    public static final int NPMS_EXPORT_STATUS_SUCCESS = 0;
    
    public static final int  NPMS_EXPORT_STATUS_FAIL = 1;
    
    public static final int  NPMS_EXPORT_STATUS_PARTIAL_SUCCESS = 2;
    
    public static final int MIN_POSSIBLE_INSTANCE_FOR_COMPOSITE						= 50;

    public static final int MIN_POSSIBLE_INSTANCE_FOR_USERGROUP						= 100;

    public static final int MIN_POSSIBLE_INSTANCE_FOR_NEGLOBAL							 = 50;

    public static final int MIN_POSSIBLE_INSTANCE_FOR_LINK							 = 1000;
    
    public static final int DEFAULT_INSTANCE_COUNT_FOR_PTN      					= 20000;

    public static final int DEFAULT_INSTANCE_COUNT_FOR_INTERFACE					= 20000;

    public static final int DEFAULT_INSTANCE_COUNT_FOR_TESTPATH     				= 10000;

    public static final int DEFAULT_INSTANCE_COUNT_FOR_NORMAL						= 5000;

    public static final int DEFAULT_INSTANCE_COUNT_FOR_USERGROUP	= 1000;

    public static final int DEFAULT_INSTANCE_COUNT_FOR_COMPOSITE					= 200;

    public static final int DEFAULT_INSTANCE_COUNT_FOR_LINK     					= 10000;
    
    /**
     * Customizable columns range from 10 to 25, with a default of 20 inside that range.
     */
    public static final int DEFAULT_CUSTOMIZE_COLUMN_COUNT 						= 20;
    
    public static final int MAX_CUSTOMIZE_COLUMN_COUNT 						 = 25;
    
    public static final int MIN_CUSTOMIZE_COLUMN_COUNT 						 = 10;


    public static final String   WELCOME_BUTTON                                      = "conf/ext_2500_pms/dynamicwelcomebutton";

    public static final String   LOGIC                                      = "LOGIC";

    /**
     * Localized "All" and "None" unit labels, read at class initialization.
     */
    public static final String   ALL_INDI_UNIT		= PerfResourceMgr.getInstance().getResString("All");

    public static final String   NO_UNIT		= PerfResourceMgr.getInstance().getResString("None");

    public static final int DATAQUERY_MEND_REASON_ERROR_CODE = 956304205;

    /*Used for indicateing the monitor template instance is NE Global or neither */
 	public static final String    NE_GLOBAL_INSTANCE = "1";

    /*To set the default value of granularity in the test path properties*/  
    public static final int GRANULARITY_NA = 0;      

    public static final String NEW_LINE = "\n";
    // -- ToolBarButton Action Command
	public static final String DEVICE_FILTER_BUTTON_ACTIONCOMMAND	= "DEVICEFILTER";
	public static final String APPLY_BUTTON_ACTIONCOMMAND			= "APPLY";
	public static final String COMMAND_DELETE 						= "DELETE";
	public static final String COMMAND_ADD							= "ADD";
	public static final String ADVANCED_CONF					    = "ADVANCED";
	public static final String RESTYPE_COMBOBOX_ACTIONCOMMAND       = "COMBOBOXACTION";
	public static final String RESTYPE_OPENDLG_ACTIONCOMMAND       = "OPENDLGACTION";

	public static final String LINK_SPEED = "LINK_SPEED";
	
	public static final int MAX_LIMIT_RESTYPE_BUTTON = 5;	
	/**
	 * The config numbers 4, 2 and 1 are distinct bits, and 7 is their bitwise OR. So 7 &
	 * RESTYPE_CONFIG_NO gives 2 (present), while 5 & RESTYPE_CONFIG_NO gives 0 (absent).
	 */
	public static final int DEFAULT_SUPPORT_VIEWS = 7;
	public static final int TOPO_CONFIG_NO = 4;
	public static final int RESTYPE_CONFIG_NO = 2;
	public static final int GROUP_CONFIG_NO = 1;
	
	public static final int DEFAULT_TEMPLATE_NOT_SET	= 956301351;	

	/* When PDH instance created twice for the same resource  */
	public static final int PMS_INSTANCE_ALREADY_EXISTS  =    956302595;

	/**
	 * The key is "IPDomianTopoModule" exactly as spelled, and any lookup must use that text.
	 */
	public static final String IPDOMAINMODULE = "IPDomianTopoModule";
	
	public static final int NUMBER_OF_TELNET_SESSION_DEFAULT = 10;
	
	/**
	 * The delete progress report limit defaults to 1000 within a range of 100 to 5000.
	 */
	public static final int NUMBER_OF_DELETE_PROGRESS_REPORT_LIMIT_DEAFULT = 1000;
	public static final int NUMBER_OF_DELETE_PROGRESS_REPORT_LIMIT_MIN = 100; 
	public static final int NUMBER_OF_DELETE_PROGRESS_REPORT_LIMIT_MAX = 5000;
	
    public static final int USER_GROUP_RESTYPE_ID = 2020;
    
    public static final String IP_SPEED = PerfResourceMgr.getInstance().getResString("IP_SPEED");
    

	/**
	 * Same 90122 as ACCESS_RES_TYPE.
	 */
	public static final int ACCESS_TYPE_ID = 90122;
	/**
	 * Composite PE-CE link limits: minimum 500, default and maximum 5000. Device series has a
	 * minimum of 20 and a default of 200, with no maximum constant here.
	 */
	public static final int MAX_INSTANCE_FOR_COMPOSITE_PECELINK = 5000;	
	public static final int DEFAULT_INSTANCE_COUNT_FOR_COMPOSITE_PECELINK = 5000;	
	public static final int DEFAULT_INSTANCE_COUNT_FOR_DEVICESERIES  = 200;
	public static final int MIN_INSTANCE_FOR_COMPOSITE_PECELINK = 500;
	public static final int MIN_INSTANCE_FOR_DEVICESERIES = 20;
	
	/**
	 * Port modes are the texts "1" to "4", with "-1" for unknown, shown as "--". Comparisons need
	 * the string form, since the int 1 never equals "1".
	 */
	public static final String LAYER_1_PORT_MODE = "1";
	public static final String LAYER_2_PORT_MODE = "2";
	public static final String LAYER_3_PORT_MODE = "3";
    public static final String LAYER_MIX_PORT_MODE = "4";

    public static final String PORT_ROLE_1 = "1";
    public static final String PORT_ROLE_2 = "2";
    public static final String PORT_ROLE_VALUE_ONE = "PORT_ROLE_1";
    public static final String PORT_ROLE_VALUE_TWO = "PORT_ROLE_2";
	public static final String LAYER_UNKNOWN_PORT_MODE = "-1";
	public static final String LAYER_UNKNOWN_PORT_MODE_VALUE = "--";
	public static final String HAS_SERVICE_YES = "1";
    /**
     * IF_ALL is -1 and FILTER_ALL is -2, so a test for -1 does not match FILTER_ALL.
     */
    public static final int	IF_ALL = -1;
	public static final int FILTER_ALL = -2;
    
    
    /**
     * Same 71002 as WDMTRAIL_RESTYPE_ID.
     */
    public static final int    WDMTRAIL         		      = 71002;   
    public static final int STRING_TYPE_INDICATOR			   = 7;
	public static final int TIME_TYPE_INDICATOR				= 6;
	public static final int COMM_OBJECT_NULL				= 3;
	/**
	 * 6 is ISDATA (2) | ISTCA (4). ISDATAANDTCA 1 shares no bit with either.
	 */
	public static final int ISDATAORRMONTCA			= 6;
	public static final int ISDATAANDTCA			= 1;
	public static final int ISDATA					= 2;
	public static final int ISTCA					= 4;
	public static final int ISDEVICESERIES    = 0X01;
	
	public static final int NOROLE      		= -1;
	public static final int PROTOCOL_BULK = 2;
   
    public static final int    JUMP_MESSAGE_ID_QUICK_CREATE              =	35080;
    public static final int    QUICK_CREATE_CMD_CODE               =55555;

    public static final int NO_ROLE = -1;

    public static final int NO_RESOURCETYPE = -1;	

    /**
     * Declared as char, the unsigned 16-bit type. 0x88EB is 35051 and widens to that int when
     * compared with an int.
     */
    public static final char CMD_RES_SPECIFIC_SLA_PARAM_MODIFY = 0x88EB;

    //Added for BMP migration
    public static final String TREE_NODE_CHANGED = "TREE";

    public static final int AUTOTEMPLATEID_FOR_BKTEMPLATE = 5;

    //Error Code for CIL Client
    public static final int CLIENT_ERROR_CODE = -1;

    public static final String VALUEMODE_TDT_KEY = "VALUEMODE_TDT_KEY";


    /*Device Series*/
    public static final int GET_DEVICE_SERIES_MEMBER_RESTYPE_ID = 0xD31B;
    /**
     * With GET_DEVICE_SERIES_MEMBER_RESTYPE_ID (0xD31B = 54043), these codes are 54044 and 54045.
     * They follow GET_VALID_INTERFACE_LIST_FOR_TESTPATH (54042) in sequence.
     */
    public static final int SV_DEVICE_SERIES_MEMBER_INFO = 0xD31C;
    public static final int GET_INDIRGROUPLIST_BY_RESTYPE_LIST =	0xD31D;
    
    /*Additional Slip Panel Setup Information*/
    
    public static final int NORMAL_SLIP_PANEL_TYPE  = 1;
	public static final int MEMBER_SLIP_PANEL_TYPE  = 2;

	public static final String PTN_ALL				= "10";

    public static final int NOT_CONTAINS = 2;
	public static final int STRING_TYPE = 1;
    public static final int COMBO_TYPE = 2;
    /**
     * 0x7F24 is 32548.
     */
    public static final int VIEW_TCA_ALARM_PREVILEGE = 0x7F24;
   
    public static final String PMS_PROCESS_NAME = "PMSDm";
    
    public static final int TESTPATH_COUNT = 350;
  
	public static final int GET_SLA_PAR_THREAD_COUNT = 10;

	/**
	 * A unique sentinel. Object.equals is identity and no other instance equals it, so only obj ==
	 * END_OBJ or equals on it recognizes this marker.
	 */
	public static final Object END_OBJ = new Object();

	public static final int THREAD_POOL_SIZE = 25;
    
    //SA Changes
    public static final String VALUEMODE_DEVICETYPE_KEY				= "VALUEMODE_DEVICETYPE_KEY";
    /**
     * RAW_DATA_ENABLE and MXU_SUPPORTED_ENABLE hold "1", the value paired with these key texts.
     */
    public static final String RAW_DATAMODE_ENABLED                  = "RAW_DATAMODE_ENABLED";
    public static final String RAW_DATA_NO_SAMPLES                  = "RAW_DATA_NO_SAMPLES";
    public static final String INVENTORY_ATTRIBUTE_SUPPORTED_RESTYPE = "INVENTORY_ATTRIBUTE_SUPPORTED_RESTYPE";
    public static final int GET_VALID_INTERFACE_LIST_FOR_TESTPATH    = 54042;
    public static final String MXU_SUPPORTED = "MXU_SUPPORTED";
    public static final String RAW_DATA_ENABLE ="1";
    public static final String MXU_SUPPORTED_ENABLE ="1";
    /**
     * Raw-data sample counts range from 100 to 8000, with a default of 1440.
     */
    public static final int MAX_SAMPLE_FOR_RAW_DATA				= 8000;
	public static final int MIN_SAMPLE_FOR_RAW_DATA				= 100;
	public static final int DEFAULT_SAMPLE_FOR_RAW_DATA         = 1440;
	public static final boolean DEFAULT_TOP_N_AND_GRADING_SUPPORTED = false;
	/**
	 * This one holds the flag value "1". DUMMY_DATAMODE_ENABLED holds the key text
	 * "DUMMY_DATA_MODE_ENABLED", so the two names differ by one underscore yet carry different
	 * kinds of value.
	 */
	public static final String DUMMY_DATA_MODE_ENABLED          = "1";
	public static final String DUMMY_DATAMODE_ENABLED ="DUMMY_DATA_MODE_ENABLED";
	public static final int MAXSIZE_FILTERCOMBOBOX_ITEM_COUNT = 10;
	
	
	//ODF Changes For Granularity Filter
	public static final int RMON_TYPE_PERIOD = 6;
	public static final int SDH_TYPE_PERIOD = 3;
	
	//popup menu
	public static final String NEWPOPUPMENU = "NewPopupMenu";
	public static final String SAVEINSTANCEMENU = "savereourceInstance";
	public static final String ADD_LOGICAL_GROUP_MENU = "addToLogicalGroupPopupMenu";
	
	//constant of default template table
	public final static  int MONITOR_TEMPLATENAME_COLUMN_DEFAULT_TEMPLATE = 1;
	/**
	 * Default template table columns: select 0, template name 1, granularity 2, type 3.
	 * TEMPLTYPE_COL_POS repeats 3.
	 */
	public final static  int GRANULARITY_COLUMN_DEFAULT_TEMPLATE = 2;
	public final static int	MONITOR_TEMPLATE_TYPE = 3;
	public final static int SELECT_TEMPLATE = 0;
	public final static  int     TEMPLTYPE_COL_POS      = 3;
	
	//Performance KPI Changes
	public static final String PMS_FOLDER = "conf\\pms\\";
	/**
	 * PMS_FOLDER above uses fixed backslashes, while LOCALE ends with a forward slash. With
	 * FILE_EXT, a name X becomes "conf\pms\X.xml".
	 */
	public static final String FILE_EXT = ".xml";
	public static final String U2000_TABLE = "U2000_Table";
	public static final String LOCALE = "locale/";
	public static final int FIRSTROW_OF_TABLE = 0;

	public static final String COMMA = ",";

	public static final String FULL_STOP = ".";
	public static final int PRIME = 31;
	public static final int INITIAL_LISTED_NES = 0;

	/**
	 * Page cut-off checks: 5000 for resources, 1500 for links.
	 */
	public static final int RES_PER_PAGE_CUT_OFF_CHK = 5000;
	public static final int LINK_RES_PER_PAGE_CUT_OFF_CHK  = 1500;
	public static final int SLEEP_FOR_ASYNC_RESPONSE = 1000;

	public static final String HANDSHAKE_PERIOD = "HANDSHAKE_PERIOD";
	
	public static final String MAX_INSTANCE_SELECT="MAX_INSTANCE_SELECT";
	
	public static final String MAX_INSTANCE_SELECT_LIMIT="MAX_INSTANCE_SELECT_LIMIT";

	public static final String GREATER_THAN_OR_EQUAL_TO_SYMBOL=">=";
	
	public static final String LESSER_THAN_OR_EQUAL_TO_SYMBOL="<=";
	
	/**
	 * SINGLE_QUOTE "'" is one of the two characters in INVALID_CHARS_SQL_INJECT.
	 */
	public static final String SINGLE_SPACE=" ";
	
	public static final String DOUBLE_SPACE="  ";
	
	public static final String SINGLE_QUOTE="'";
	
	public static final int PARTAIL_SELECTED = 2;
	
	public static final String NO_OF_REQUESTS_FOR_PARTIAL_SUCCESS = "NO_OF_REQUESTS_FOR_PARTIAL_SUCCESS";
	
	public static final int DEFAULT_NO_OF_REQUESTS_FOR_PARTIAL_SUCCESS = 500;

	public static final String CHINESE_FONTS_TYPE		= "microsoft yahei";

	public static final String HUAWEISANS_FONTS_TYPE		= "HuaweiSans";
	
	//for dump
	public static final String MENU_DATA_QUERY = "Data Query";				
	/**
	 * Menu names are fixed English text rather than resource lookups, so they do not change with
	 * the loaded language.
	 */
	public static final int ALL_FILTER_VALUE = -1;					
	public static final String MENU_PERF_MONI_TEMPLATE = "Perfermance Monitor Template";
	public static final String MENU_MONITOR_CONFIG = "Monitor Configuration";			
	public static final String MENU_SCH_POLICY = "Scheduled Policy";				
	public static final String MENU_MANUAL_DUMP = "Manual Dump Performance Data"; 	
	public static final String MENU_AUTO_DUMP = "Automatic Dump Setting";
	public static final String MENU_CUSTOM_PERIOD = "Custom Period Setting";

	public static final String MENU_EXPORT_NPMS = "ExportToNPMS";
	public static final String MENU_SYNC_NPMS = "SynchronizeToNPMS";
	public static final String MENU_ROLLBACK_NPMS = "RollbackFromNPMS"; 

	public static final int DEFAULT_SELECTION_COUNT = 200;
	public static final String SYNC_TASK = "SynchTask";
	public static final int TASK_TYPE = 1;
	public static final int DEFAULT_SYNCH  = 0;

	//added for export create instance log file.
	public static final String TAB_STRING = "\t";
	public static final int INDEX_START_FROM_ZERO_DIFFERENCE = 1;
	public static final String DELETE_INSTANCE_LOG_FILE_NAME = "PMSDeleteOperationResult";
	
	//added for delete instance
	public static final String CLIENT_LOG_PATH = new StringBuilder().append("var").append(File.separator).append("log").append(File.separator).toString();
	
	/**
	 * Starts with a dot, so DELETE_INSTANCE_LOG_FILE_NAME plus this gives
	 * "PMSDeleteOperationResult.txt". CLIENT_LOG_PATH is "var" and "log" joined by File.separator
	 * and ending with one. On Unix-like systems the full name is
	 * var/log/PMSDeleteOperationResult.txt, relative to the working directory.
	 */
	public static final String LOG_FILE_TYPE = ".txt";
	public static final String COlON = ":"; 
	
	public static final int MIN_SELECTION_COUNT = 80;
	
	public static final byte PMSDM_RTP_TASK_MANAGER_ID = 23;
	
	//DE Changes
	public static final int MAX_SLIP_VIEW_REFRESH_INTERVAL_MINS = 1440;
    /**
     * The refresh interval ranges from 5 to 1440 minutes, with a default of 120. 1440 is one day,
     * as in DAILYVALUE.
     */
    public static final int MIN_SLIP_VIEW_REFRESH_INTERVAL_MINS = 5;
    public static final int DEFAULT_SLIP_VIEW_REFRESH_INTERVAL_MINS = 120;
    public static final String SLIDING_VIEW_REFRESH_INTERVAL = "SLIDING_VIEW_REFRESH_INTERVAL";
    
    public static final String IS_MTN_IRAN_FEATURE_SUPPORTED = "IS_MTN_IRAN_FEATURE_SUPPORTED";
    
    //added for NPMS
    public static final String IS_MTN_IRAN_MODIFY_FEATURE_SUPPORTED = "IS_MTN_IRAN_MODIFY_FEATURE_SUPPORTED";

	public static final int MTNFEATUREDEFAULT=0;
	public static final int MTNFEATUREMODIFYDEFAULT = 0;
	public static final String INVALID_INDICATOR_VALUE_PATTERN = "-187904819*";
	
	public static final int LINK_FILTER_THREADPOOL_SIZE = 2;
	
	
	/**
	 * "UTF-8" is a charset every Java platform must support, usable with Charset.forName or
	 * String.getBytes(String). UTF_8_ENCODING holds the same text.
	 */
	public static final String DEFAULT_ENCODING              = "UTF-8";
    public static final int ENCODING_INDEX = 1;
	public static final String FTP_USER_NAME = "username";
	public static final String FTP_FILE_NAME = "filename";
	public static final String LOCREGCFGXMLFILENAME = "regionconfig/locregcfg";

    public static final String UTF_8_ENCODING = "UTF-8";

    /**
     * Private, so callers never see this array itself; getUTF_8_BOM_PREFIX hands out a copy.
     */
    private static final  byte[] UTF_8_BOM_PREFIX = new byte[] {(byte)0xEF, (byte)0xBB, (byte)0xBF};
	
	//added for NPMS
	public static final int NPMS_CONFIG_NO = 1;
	/**
	 * NPMS 1, trend 2, access-only 4 are distinct bits, so 3 combines the first two.
	 */
	public static final int TREND_CONFIG_NO = 2;
	public static final int ONLYACCESS_CONFIG_NO =4;
	
	public static final String DEV_INFO = "DEV_INFO";
	public static final String SUBMAP_INFO = "SUBMAP_INFO";
	
	public static final int TOPO_IVIEW_ID = 101;
	
	/**
	 * 0x1001, 0x1018, 0x1069 and 0x1086 are 4097, 4120, 4201 and 4230.
	 */
	public static final int ALARMID1 = 0x1001;
	
	public static final int ALARMID2 = 0x1018;

	public static final int ALARMID3 = 0x1069;

	public static final int ALARMID4 = 0x1086;
	
	/**
	 * A regex for a literal dot: "a.b.c".split(ESCAPEDOTSEQUENCE) gives three parts. split(".")
	 * gives an empty array, because an unescaped dot matches every character and the trailing
	 * empty strings are dropped.
	 */
	public static final String ESCAPEDOTSEQUENCE = "\\.";
	/**
	 * With String.format, 12345.0 becomes "1.2E+04": one digit after the point, an upper-case E
	 * and a signed two-digit exponent.
	 */
	public static final String EXPONENTIALFORMAT = "%1.1E";
	public static final int TEN = 10;

    /**
     * "12:00 AM" is midnight in 12-hour notation, as SimpleDateFormat pattern "hh:mm a" prints it
     * in an English locale.
     */
    public static final String AM_12 = "12:00 AM";

	/**
	 * Indicator group ids 7400 to 7403, the four cases in isRoleSupported. The numbers inside the
	 * names are not their values.
	 */
	public static final int MPLSTPOAMPERFORMANCE691035 = 7401;
	public static final int MPLSTPOAMPERFORMANCE1045 = 7402;
	public static final int MPLSTPOAMPERFORMANCE691045 = 7403;
	public static final int MPLSTPOAMPERFORMANCE1035 = 7400;

	public static final int PTN_RTN_RES_TYPE_ID                =    30080;

    public static final int RTP_COMPARE_DLG_ID = 1;

    public static final String RTP_COMP_SEL_RES_MSG = "RTP_COMP_SEL_RES_MSG";

    public static final int LOGIC_ID_COL = 3;

    public static final int RESTYPE_ID_COL = 4;
    /*Route-Switch PW */
    public static final int ROUTER_AND_SWITCH_PW_ID = 1045;

    //AC link res Id
    public static final int ACLINK_RES_ID	= 	1078;

	//for alarm dump
	public static final int RESCREATED = 8;
	/**
	 * Alarm dump result codes: created 8, deleted 9, updated 10, no change 11, plus
	 * SUCCESS_NO_CHANGE 13. Each has a text key of similar name.
	 */
	public static final int RESDELETED = 9;
	public static final int RESUPDATED = 10;
	public static final int RESNOCHANGE = 11;
	public static final String CRTSUCCSTR = "CRTSUCCSTR";
	public static final String DELSUCCSTR = "DELSUCCSTR";
	public static final String UPDTSUCCSTR = "UPDTSUCCSTR";
	public static final String NOCHNGSTR = "NOCHNGSTR";
	public static final int SUCCESS_NO_CHANGE = 13;
	public static final String NO_RES_AVLBL = "NO_RES_AVLBL";

	/**
	 * 0x011 is hexadecimal 17; a zero after 0x does not make it octal.
	 */
	public static final int HAAPAGGREGATE = 0x011;
	
	public static final int DEF_GRANULARITY = 10;
	//New Dataquery 

	public static final int FILTER_DLG_HGHT = 140;
	public final static int RES_TYPE_ID_MICROWAVELINK    = 70001;
    /**
     * A double, so multiplying an int count by it keeps the fraction: 3 × 0.5 gives 1.5.
     */
    public final static double TIME_TAKEN_PER_LINK = 0.5;
    /**
     * Display mode codes 0 to 2 for line, bar and table, reached as
     * PerfConstants.DisPlayMode.LINE_MODE and so on.
     */
    public static class DisPlayMode
    {
        public static final int LINE_MODE = 0;
        public static final int BAR_MODE = 1;
        public static final int TABLE_MODE = 2;
    }

    /**
     * Pairs of an allowed-character set and a readable listing of it. VALID_COMMON_CHARS allows
     * letters, digits, # @ - ( ) [ ] : / . space and underscore, and VALID_RIGHTCOMMON_CHARS lists
     * those. CHARS_ALLOWED is letters, digits and underscore, and VALID_CHARS_ALLOWED lists those.
     * Editing one string of a pair leaves its partner unchanged.
     */
    public static class ValidChar
    {
        public static final String VALID_COMMON_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789#@-()[]:/. _";
        public static final String VALID_RIGHTCOMMON_CHARS = "{ A-Z , a-z , 0-9 , # , @ , - , ( , ) , [ , ] , :  , / , . , _  }";
        public static final String CHARS_ALLOWED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_";
        public static final String VALID_CHARS_ALLOWED = "{ A-Z , a-z , 0-9, _  }";
    }

    /**
     * DISPLAY_SAVE_UNIT 3 is ONLY_DISPLAY_UNIT (1) | ONLY_SAVE_UNIT (2), so a bitwise test for
     * either flag also matches 3.
     */
    public static final int ONLY_DISPLAY_UNIT= 1;
    public static final int ONLY_SAVE_UNIT = 2;
    public static final int DISPLAY_SAVE_UNIT= 3;
    
    /*Added for Fault Tolerance MBGP*/
    
    public static final int TMPL_CREATE_ADD = 1;
    public static final int TMPL_CREATE_MODIFY = 2;

    public static final int NMEM_INDEPENDENT_COLL_DEPLOY = 2;

    public static final String BODY_TAG = "body";
    public static final String MEPID = "MEP ID";
    
    /**
     * Each constant overrides toString with a resource lookup made on every call, so printing a
     * ValueMode shows localized text. name() and valueOf still use RATE_VALUE, DIFF_VALUE and
     * ACC_VALUE, and valueOf on the localized text throws IllegalArgumentException.
     */
    public static enum ValueMode
	{
		RATE_VALUE
		{
			public String toString()
			{
				// Not cached: each call returns whatever PerfResourceMgr supplies at that moment.
				return PerfResourceMgr.getInstance().getResString("RATE_VALUE");
			}
		},
		DIFF_VALUE
		{
			public String toString()
			{
				return PerfResourceMgr.getInstance().getResString("DIFF_VALUE");
			}
		},
		ACC_VALUE
		{
			public String toString()
			{
				return PerfResourceMgr.getInstance().getResString("ACC_VALUE");
			}
		}
	}

	
	/**
	 * <br>DSTOperations </br>
	 * Localisation of standard delivered DST window
	 */
	public static enum DSTOperations
	{
		/**
		 * fromString maps text to these constants by their exact names, so renaming one changes
		 * which input maps to it. noValue is the fallback result.
		 */
		startMonth,startDay,startTime,startDayOfWeek,
		endMonth,endDay,endTime,endDayOfWeek,
		dstSavings,
		noValue;
		/**
		 * Return's Instance of this enumeration for specified string value
		 * @param strValue - String value to obtain enumeration instance
		 * @return - Instance of enumeration
		 */
		public static DSTOperations fromString( String strValue )
		{
			// Text becomes a constant through the enum's valueOf, which is case-sensitive.
			// "startMonth" gives startMonth, but "StartMonth", "" or null give noValue. The null
			// check avoids the NullPointerException valueOf would raise, and both catches turn any
			// Exception into noValue rather than propagating it.
			try
			{
				return (null != strValue ) ? valueOf(strValue) : noValue;
			}
			catch( java.lang.IllegalArgumentException ie )
			{
				return noValue;
			}
			catch(Exception ex)
			{	
				return noValue;	
			}		
		}

	}

	/**
	 * Evaluated once at class initialization by asking AdaptiveUtil for the deploy type. == is the
	 * usual test for enum constants, since each constant has one instance.
	 */
	public static final boolean isStandAlone = AdaptiveUtil.getServerDeployType() == NodeDeployTypeEnum.STAND_ALONE;
	
	/**
	 * added for capture exception for instance export as log file
	 */
	public static final String EXPORTFAILED = PerfResourceMgr.getInstance().getResString("Exception");

//For ITNBI Task Manager
    public static final String LOCALHOST  = "127.0.0.1";

	//added for export all cmd
	public static final int SAVE_OPR_CMD = 1;
	public static final int PRINT_OPR_CMD = 2;
	public static final int QUERY_OPR_CMD = 3;
    
    public static final int TWAMP_UI_PANEL_FOR_HUB = 1;
    public static final int TWAMP_UI_PANEL_FOR_SPOKE = 2;


    public static final int MAXWIDTHFORCOL = 9999;

	/**
	 * A format string: String.format(DIROPENWINDOWSCOMMAND, "C:\data\x.txt") yields cmd.exe /C
	 * start "Open file" "C:\data\x.txt". The first quoted text fills the title argument that start
	 * takes before a quoted target.
	 */
	public static final String DIROPENWINDOWSCOMMAND = "cmd.exe /C start \"Open file\" \"%s\""; 
    
	/**
	 * Constants. Added to remove the repititive string.
	 */
	public static final String INTERFACE_IPV4 = "IF_IP_IPV4";

	/**
	 *  Constants added for Telmetry filter values
	 */

	public static final String MIBPARA_QUEUE_BE = "BE";
	/**
	 * Standard DiffServ class names, one for each _Value constant below.
	 */
	public static final String MIBPARA_QUEUE_AF11 = "AF11";
	public static final String MIBPARA_QUEUE_AF12 ="AF12";
	public static final String MIBPARA_QUEUE_AF13 ="AF13";
	public static final String MIBPARA_QUEUE_AF21 ="AF21";
	public static final String MIBPARA_QUEUE_AF22 ="AF22";
	public static final String MIBPARA_QUEUE_AF23 ="AF23";
	public static final String MIBPARA_QUEUE_AF31 ="AF31";
	public static final String MIBPARA_QUEUE_AF32 ="AF32";
	public static final String MIBPARA_QUEUE_AF33 ="AF33";
	public static final String MIBPARA_QUEUE_AF41 ="AF41";
	public static final String MIBPARA_QUEUE_AF42 ="AF42";
	public static final String MIBPARA_QUEUE_AF43 ="AF43";
	public static final String MIBPARA_QUEUE_EF ="EF";
	public static final String MIBPARA_QUEUE_CS1 ="CS1";
	public static final String MIBPARA_QUEUE_CS2  ="CS2";
	public static final String MIBPARA_QUEUE_CS3 ="CS3";
	public static final String MIBPARA_QUEUE_CS4 ="CS4";
	public static final String MIBPARA_QUEUE_CS5 ="CS5";
	public static final String MIBPARA_QUEUE_CS6 ="CS6";
	public static final String MIBPARA_QUEUE_CS7 ="CS7";

	/**
	 * Each value is the DSCP code point of the named class multiplied by 4, that is shifted left
	 * two bits into the upper six bits of the ToS byte. AF11 has code point 10, giving 40; EF has
	 * 46, giving 184; CS7 has 56, giving 224; BE is 0.
	 */
	public static final int MIBPARA_QUEUE_BE_Value = 0;
	public static final int MIBPARA_QUEUE_AF11_Value =40;
	public static final int MIBPARA_QUEUE_AF12_Value =48;
	public static final int MIBPARA_QUEUE_AF13_Value =56;
	public static final int MIBPARA_QUEUE_AF21_Value =72;
	public static final int MIBPARA_QUEUE_AF22_Value =80;
	public static final int MIBPARA_QUEUE_AF23_Value =88;
	public static final int MIBPARA_QUEUE_AF31_Value =104;
	public static final int MIBPARA_QUEUE_AF32_Value =112;
	public static final int MIBPARA_QUEUE_AF33_Value =120;
	public static final int MIBPARA_QUEUE_AF41_Value =136;
	public static final int MIBPARA_QUEUE_AF42_Value =144;
	public static final int MIBPARA_QUEUE_AF43_Value =152;
	public static final int MIBPARA_QUEUE_EF_Value =184;
	public static final int MIBPARA_QUEUE_CS1_Value =32;
	public static final int MIBPARA_QUEUE_CS2_Value =64;
	public static final int MIBPARA_QUEUE_CS3_Value =96;
	public static final int MIBPARA_QUEUE_CS4_Value =128;
	public static final int MIBPARA_QUEUE_CS5_Value =160;
	public static final int MIBPARA_QUEUE_CS6_Value =192;
	public static final int MIBPARA_QUEUE_CS7_Value =224;

	/**
	 *  Constants added for Telemetry Count Limits
	 */


	public static final String MAX_LIMIT_RANGE_INT = ": 1~2147483647";
	/**
	 * Range suffixes, each beginning with ": ". The 2147483647 in MAX_LIMIT_RANGE_INT above is
	 * Integer.MAX_VALUE.
	 */
	public static final String MAX_LIMIT_RANGE_10 = ": 1~10";
	public static final String MAX_LIMIT_RANGE_3 = ": 1~3";

	/**
	 * 255 is the largest value of one dotted IPv4 part.
	 */
	public static final int IP_MAX_VALUE = 255;
	public static final int IPV4_MAX_PARTS = 4;
	public static final int IPV6_MAX_PARTS = 6;
	/**
	 * Holds the double-quote character, written with an escape.
	 */
	public static final char SLASH_COMMA = '\"';
	/**
	 * A regex for one or more hex digits or dots. Under matches(), "0A.1f" passes, "0x1" fails
	 * because of the x, and "" fails because + needs at least one character.
	 */
	public static final String HEX_CHAR = "[0-9a-fA-F.]+";
	public static final String HYPEN  = " - ";
	public static final String OPEN_SQR_BRACEKET = "[";
	public static final String CLOSE_SQR_BRACEKET = "]";
	public static final String OPEN_BRACE = "(";
	public static final String CLOSE_BRACE = ")";
	// MAC address 
	public static final String REMOTE_ADDR_TYPE = "REMOTE_ADDR_TYPE";
	public static final String MAC = "MAC";
	
	public static final String CRITICAL_OPR_IMG = "common/imap12/images/crisisconfirm.png";
	
	/**
	 * Replacing OPENTAG and CLOSETAG with the two entity texts turns "<b>" into "&lt;b&gt;", which
	 * HTML shows as literal angle brackets rather than a tag.
	 */
	public static final String OPENTAG      = "<";

	public static final String CLOSETAG     = ">";

	public static final String NORMALIZEDOPENTAG = "&lt;";

	public static final String NORMALIZEDCLOSETAG = "&gt;";

	/**
	 * The int form of the 0 and 100 percentage bounds that PER_MIN_VAL and PER_MAX_VAL hold as
	 * doubles.
	 */
	public static final int PER_INT_MIN_VAL                    = 0;
    
    public static final int PER_INT_MAX_VAL                    = 100;

	public static final int MAX_FRACTION_DIGIT                 = 6;
	
	public static final int  ACCESS_ETHERNET_PORT 				= 90002;
	
	public static final String PORT_RATE_COL_KEY = "PortSpeed";
	 
	public static final String PM_FOLDER = "pm";
	
	// Access
	public static final String ACCESS_EXT_ATTR_FILE = "AccessExtAttributes" ;
	
	//PortType
	public static final String ADSL_PORT_PORTTYPE = "90033_PortType";
	
	//VlanType
	public static final String VLAN_VLANTYPE = "90056_VlanType" ;
	//Attribute
	public static final String VLAN_ATTRIBUTE = "90056_Attribute" ;
	//Protocol
	public static final String PRA_VOIP_PROTOCOL = "90057_Protocol" ;
	// iConfigState
	public static final String PRA_CONFIGSTATE = "90057_iConfigState" ;
	// iLayerFlag
	public static final String PRA_LAYERFLAG = "90057_iLayerFlag" ;
	// iPriorityFlag
	public static final String PSTN_PRIORITYFLAG = "90107_iPriorityFlag" ;
//	iConfigState
	public static final String PSTN_CONFIGSTATE = "90107_iConfigState" ;
	// iLayerFlag
	public static final String BRA_LAYERFLAG = "90013_iLayerFlag" ;
	// iPriorityFlag
	public static final String BRA_PRIORITYFLAG = "90013_iPriorityFlag" ;
	// iConfigState
	public static final String BRA_CONFIGSTATE = "90013_iConfigState" ;
	//SrvPortInterfaceType
	public static final String SERVICEPORT_SRVPORT = "90065_SrvPortInterfaceType" ;
	//MultiSrvType
	public static final String SERVICEPORT_SRVTYPE = "90065_MultiSrvType" ;
	// GPON downstream FEC
	public static final String GPON_UNI_PORT_FEC = "90045_DnFecEn" ;
	//ont autofind  for GPONPORT table
	public static final String GPON_AUTO_FIND = "90045_AutofindOntEn" ;
	//ont autofind  for EPONPORT table
	public static final String EPON_AUTO_FIND = "90072_AutofindOntEn" ;
	
	// GPON ONU Vendor ID
	public static final String GPON_ONU_VENDOR = "90046_VendorID" ;
	
	/**
	 * Unlike the access attribute keys around it, such as "90045_PortMode", this key has no
	 * resource type number prefix.
	 */
	public static final String ACCESS_RUNSTATUS = "RunStatus" ;
	
	// Port mode of service port
	public static final String ACCESS_PORTMODE = "90045_PortMode" ;
	
	// EPON ONU Vendor ID
	public static final String EPON_ONU_VENDOR = "90070_VendorID" ;
	
	//Access Work Mode
	public static final String ETH_AGGR_WORKMODE = "90121_WorkMode" ;
	
	//Access Aggregation Mode
	public static final String ETH_AGGR_AGGRMODE = "90121_AggrMode" ;
	
	//Access Port Status
	public static final String ETH_PORT_PORTSTATUS = "90002_PortStatus" ;
	
	//Access Port Type
	public static final String ETH_PORT_PORTTYPE = "90002_PortType" ;
	
	//Access Ethernet Duplex
	public static final String ETH_PORT_ETHDUPLEX = "90002_EthDuplex" ;
	
	//GPON NNI Link Status
	public static final String GPON_NNI_LINKSTATUS = "90080_GPONNNILinkStatus" ;
	
	//Access Iptv Prgm ProgramHostFun
	public static final String IGMP_PRGM_HOSTFUN = "90054_ProgramHostFun" ;
	
	//Access Iptv Prgm ProgramPrejoin
	public static final String IGMP_PRGM_PREJOIN = "90054_ProgramPrejoin" ;
	
	//Access Iptv Prgm ProgramLogAttr
	public static final String IGMP_PRGM_LOGATTR = "90054_ProgramLogAttr" ;
	
	//Access Iptv Prgm ProgramPgmUnsolicit
	public static final String IGMP_PRGM_PGMUNSOLICIT = "90054_ProgramUnsolicited" ;
	
	//Access Iptv Prgm ProgramGrade
	public static final String IGMP_PRGM_GRADE = "90054_ProgramGrade" ;
	
	//Access IGMP VLAN VERSION
	public static final String IGMP_VLAN_VERSION = "90063_IgmpVlanIgmpVer" ;
	
	//Access IGMP VLAN mode
	public static final String IGMP_VLAN_IGMPMODE = "90063_IgmpVlanIgmpMode" ;
	
	//Access IGMP VLAN match mode
	public static final String IGMP_VLAN_MATCHMODE = "90063_IgmpVlanMatchMode" ;
	
	//Access IGMP USER mode
	public static final String IGMP_USR_MODE = "90064_UserMode" ;
	
	//Access IGMP USER leave
	public static final String IGMP_USR_LEAVE = "90064_IgmpQuickLeave" ;
	
	//Access IGMP USER auth
	public static final String IGMP_USR_AUTH = "90064_UserAuthority" ;
	
	public static final int EMPTY_CODE = -99;


    // This constant is used to mask the unKnown type in Pa trend chart display.
    public static final String UNKNOWN_FILTER = PerfResourceMgr.getInstance().getResString("UNKNOWN_FILTER");
    public static final int GPON_ONU_RES_TYPE_ID =  90046;
    public static final int EPON_ONU_RES_TYPE_ID =  90070;
    //Used as a global resource type in T2000 cilmanager to perform operations on all resources in a node
    public static final int ROUTER_AND_SWITCH_MA_ME_NE_ID = 7100;
	public static final int ACCESS_EPON_WIFI =  90164;
    public static final int ACCESS_GPON_WIFI =  90163;
	public static final int ARRAY_INDEX =  1;
	public static final int OUTBOUND_INTERFACE_ATTR_ID = 1520;

	//Added to disable the buttons while Instance is being exported
	public static final String EXPORTING_INSTANCE = "Exporting";
	
	public static final String MAX_INSTANCE_SELECT_FOR_MODIFY="MAX_INSTANCE_SELECT_FOR_MODIFY";
	
    /**
     * Modify-template selection: default 200 within a maximum of 5000.
     * MAX_INSTANCE_SELECT_FOR_MODIFY is the matching key text.
     */
    public static final int DEFAULT_SELECTION_COUNT_MODIFY_TMPL = 200;
	public static final int DEFAULT_MAX_SELECTION_MODIFY_TMPL = 5000;
	
	/**
	 * "1" is the value paired with the key ENABLE_CREATEINSTANCE_RESULT_EXPORT.
	 */
	public static final String EXPORT_CREATION_INSTANCE_ENABLE = "1";
	public static final String ENABLE_CREATEINSTANCE_RESULT_EXPORT="ENABLE_CREATEINSTANCE_RESULT_EXPORT";
	
	/**
	 * Eight localized headers, fetched once at class initialization in this order: resource name,
	 * indicator name, granularity, max value and its time, min value and its time, average. The
	 * array is private and reaches callers only as a copy from getSHOW_ONLY_MIN_MAX_HEAD.
	 */
	private static final String[] SHOW_ONLY_MIN_MAX_HEAD =
    {
        PerfResourceMgr.getInstance().getResString("PerfDataQueryTablePanel.ResourceName"),
        PerfResourceMgr.getInstance().getResString("PerfDataQueryTablePanel.IndicatorName"),
        PerfResourceMgr.getInstance().getResString("NEWDQ.GRAN"),
        PerfResourceMgr.getInstance().getResString("PerfDataQueryTablePanel.MaxValue"),
        PerfResourceMgr.getInstance().getResString("PerfDataQueryTablePanel.MaxValueTime"),
        PerfResourceMgr.getInstance().getResString("PerfDataQueryTablePanel.MinValue"),
        PerfResourceMgr.getInstance().getResString("PerfDataQueryTablePanel.MinValueTime"),
        PerfResourceMgr.getInstance().getResString("PerfDataQueryTablePanel.AvgValue")
    };

    //ADC lock mechanism
    public static final int    LOCK_OPERATE_CREATE     = 1;
    /**
     * With LOCK_OPERATE_CREATE 1, the lock operations are create 1, delete 2, modify 3, view 4,
     * export 5, save 6 and sync 7. IS_SERVER_LOCKED -1 lies outside that range.
     */
    public static final int     LOCK_OPERATE_DELETE     = 2;
    public static final int     LOCK_OPERATE_MODIFY     = 3;
    public static final int     LOCK_OPERATE_VIEW       = 4;
    public static final int     LOCK_OPERATE_EXPORT     = 5;
    public static final int     LOCK_OPERATE_SAVE       = 6;
    public static final int     LOCK_OPERATE_SYNC       = 7;
    public static final int          IS_SERVER_LOCKED        = -1;

    //Dataquery save results
    public static final int DQ_TABLE_RESULT_BASIC_COLUMN_NUM = 4;
    /**
     * Data-query columns: resource name 0, collection time 1, granularity 2. The result table has
     * 4 basic columns, one more than the 3 of the saved form.
     */
    public static final int DQ_TABLE_SAVE_RESULT_BASIC_COLUMN_NUM = 3;
    public static final int DQ_TABLE_REOURCE_NAME_COLUMN_INDEX = 0;
    public static final int DQ_TABLE_COLLECTION_TIME_COLUMN_INDEX = 1;
    public static final int DQ_TABLE_GRANULARITY_COLUMN_INDEX = 2;
    /**
     * Held as text, not a number. 9007199254740991 is larger than any int but fits in a long, so
     * Long.parseLong reads it while Integer.parseInt throws NumberFormatException.
     */
    public static final String maxValueForFloat                = "9007199254740991" ;        //as of now supports MAX value for float not for Double

    public static final int    SINGLE_FILE_NUM              = 0;
    public static final int    MULTI_FILE_NUM              = 1;

    public static final int NEWDQ_LINE_CHART_MODE_NUM = 1;
    public static final int NEWDQ_TABLEMODE_NUM = 0;

    //IP path Indicator maximum value decide this is Flag or not. If it's larger 1, will judge as flag. If it's large 256, will replce with --.
    public static final int MAX_INDICATOR_FEATURE_SUPPORT_FLAG = 1;
    public static final int MIN_INDICATOR_FEATURE_SUPPORT_FLAG = 2;
    /**
     * 0x0C is 12, one above SUBOBJECT_TYPE_ID 0x0B (11).
     */
    public static final int IP_SUBOBJECT_TYPE_ID = 0x0C;
	
	/**
	 * 0x4A68 is 19048.
	 */
	public static final int HAAP_TRAFFIC_THRESHOLD_INDICATOR_ID    = 0x4A68;
	public static final String HAAP_TRAFFIC_THRESHOLD_INDICATOR_UNIT = "HAAP_TRAFFIC_THRESHOLD_INDICATOR_UNIT";
	public static final int INDICATOR_VALUE_INDEX = -1;
	
	public static final int IGP_LINK = 160123;
	
public static final int EVPN_LINK_RES_TYPE_ID                  =    7015;	  //Points to the EVPN Link Resource type
     public static final String MBGP_L3VPN                                  = "MBGPL3VPN";
    /**
     * Null until getGranularity first runs. Each call replaces it with a new Vector, so it holds
     * only the latest list.
     */
    private static Vector<String> m_granVec = null;
    /**
     * Null until getNonSLAResTypeID first runs. Each call overwrites it with a freshly built list.
     */
    private static List<Integer> m_NonSLAResIDList = null;
    /**
     * Filled once by the static block that follows. Static initializers run in source order, so
     * the list exists before the block adds to it. getNonSLAResTypeID returns a separately built
     * list with the same contents.
     */
    private static final List<Integer> NON_SLA_RES_ID_LIST = new ArrayList<Integer>();

    // resource types that are not SLA resource types
    static
    {
        // Fourteen ids in fixed order; 1034 and 691043 are literals with no named constant. A
        // contains check finds 1045 (PWE3_PW) but not 1036 (TE_TUNNEL_RESTYPE_ID).
        NON_SLA_RES_ID_LIST.add(STATIC_TUNNEL_RESTYPE_ID);
        NON_SLA_RES_ID_LIST.add(DYNAMIC_TUNNEL_RESTYPE_ID);
        NON_SLA_RES_ID_LIST.add(VPLS_NODE_TYPE_ID);
        NON_SLA_RES_ID_LIST.add(VPLS_VC_RESOURCE_TYPE_ID);
        NON_SLA_RES_ID_LIST.add(BGP_VPN_RESOURCE_TYPE_ID);
        NON_SLA_RES_ID_LIST.add(1034);
        NON_SLA_RES_ID_LIST.add(PWE3_PW);
        NON_SLA_RES_ID_LIST.add(PWE3_ATM);
        NON_SLA_RES_ID_LIST.add(PWE3_CES_RES);
        NON_SLA_RES_ID_LIST.add(PWE3_ETH);
        NON_SLA_RES_ID_LIST.add(PWE3_IP);
        NON_SLA_RES_ID_LIST.add(PWE3_IWF);
        NON_SLA_RES_ID_LIST.add(691043);
        NON_SLA_RES_ID_LIST.add(PTN6900_PWE3_PW);
    }

    /**
     * Boxed Integer constants, not compile-time constants, so they cannot be switch case labels.
     * Two Integer objects compared with == are compared by identity; equals or intValue compares
     * their numbers. 90045 is also the prefix of the "90045_..." access attribute keys.
     */
    public static final Integer GPON_UNI_PORT = 90045;
    public static final Integer GPON_ONT_OPTICAL = 90130;
	public static final String TRANS_MULTI_FDN_HISTORYDATA_QUERY = "TRANS_MULTI_FDN_HISTORYDATA_QUERY";
	public static final String RES_ATTR_GRANULARITY = "Granularity";
    public static final int RESIZE_INTERVAL = 1000;
    
    //BIKE-DE Changes
    public static final String PMS_INSTANCE_UNSURPPORT_SUBSCRIBE_MODIFY = "PMS_INSTANCE_UNSURPPORT_SUBSCRIBE_MODIFY";

    /**
     * The default of 100000 for the key BATCH_INSTANCE_ID_NUM on the next line.
     */
    public static final int DEFAULT_BATCH_INSTANCE_ID_NUM = 100000;
    public static final String BATCH_INSTANCE_ID_NUM = "BATCH_INSTANCE_ID_NUM";

    public static final int GET_LOGIC_ID_BY_RES_MAX_NUM=50000;
    //double version&Load balance
    public static final int VENEER_HEALTH_TYPE_ID=90004;

	public static final int ROUTE_VENEER_TYPE_ID=1004;

    public static final int PTN_VENEER_TYPE_ID=30025;

	public static final int SERVICE_PORT_RES_TYPE_ID = 90065;

    public static final int IGMP_USER_RES_TYPE_ID = 90064;

        /**
	* The number of threads to keep in the pool, even if they are idle.
	*/
	public static final int CORE_POOL_SIZE = 1;
	/**
	* The maximum number of threads to allow in the pool.
	*/
	public static final int MAX_POOL_SIZE = 1;
	
	/**
	* Define PM_SUBSCRIBE_INSTANCE.
	*/
	public static final int SUBSCRIBE_INSTANCE = 1;
	
	/**
	* TimeOunt of Blocking Queue.
	*/
	public static final long KEEP_ALIVE_TIME = 0;
	
	/**
	* Waiting List Capacitity of Blocking Queue.
	*/
	public static final int BLOCKING_DEQUE_CAPACITY = 1;
	
	/**
	* non subscribe instance.
	*/
	public static final int NON_SUBSCRIBE_INSTANCE = 0;

    //ACC Changes

    public static final String PORT_ROLE = "PORT_ROLE";
    // root restypeid is set to -1.
	public static final int ROOT_RESTYPE_ID = -1;
    
	public static final String ENABLE_VIEW_HISTORY_DATA = "ENABLE_VIEW_HISTORY_DATA";
	
	/**
	 * 20000, the same figure as MAX_POSSIBLE_INSTANCE_FOR_PTN and INSTANCE_CREATE_LIMIT.
	 */
	public static final int MAX_INSTANCE_SELECT_FOR_SUSPEND_RESUME = 20000;

    /**
     * Returns the localized name of the week day at the given index (0 is Monday).
     */
    public static String getDay(int iDayIndex)
    {
        // Reads the array filled at class initialization. Only 0 to 6 are valid, and any other
        // index throws ArrayIndexOutOfBoundsException. A weekday code "1" to "7" therefore needs
        // one subtracted first: "7" becomes getDay(6), Sunday.
        return WEEKLYDAYS[iDayIndex];
    }

    /**
     * Returns a new Calendar on each call, in the default time zone and locale, set to 1 January
     * of MIN_YEAR (1980) at 00:00:00.
     */
    public static Calendar getStartTime()
    {
        Calendar startTime = Calendar.getInstance();
        // The six-argument set leaves MILLISECOND untouched, so the result keeps the millisecond
        // of the moment getInstance ran. Two calls can therefore differ by up to 999 ms.
        startTime.set(MIN_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
        return startTime;
    }

    /**
     * A new Calendar on each call, set to 29 December of MAX_YEAR (2037) at 00:00:00 local time.
     * As in getStartTime, the millisecond field keeps its current value.
     */
    public static Calendar getEndTime()
    {
        Calendar endTime = Calendar.getInstance();
        endTime.set(MAX_YEAR, Calendar.DECEMBER, 29, 0, 0, 0);
        return endTime;
    }

    /**
     * Builds a new mutable list on every call with the same fourteen ids, in the same order, as
     * NON_SLA_RES_ID_LIST, stores it in m_NonSLAResIDList and returns it. Changes a caller makes
     * to the returned list show in that field until the next call replaces it.
     */
    public static List<Integer> getNonSLAResTypeID()
    {
        m_NonSLAResIDList = new ArrayList<Integer>();
        m_NonSLAResIDList.add(STATIC_TUNNEL_RESTYPE_ID);
        m_NonSLAResIDList.add(DYNAMIC_TUNNEL_RESTYPE_ID);
        m_NonSLAResIDList.add(VPLS_NODE_TYPE_ID);
        m_NonSLAResIDList.add(VPLS_VC_RESOURCE_TYPE_ID);
        m_NonSLAResIDList.add(BGP_VPN_RESOURCE_TYPE_ID);
        m_NonSLAResIDList.add(1034);
        m_NonSLAResIDList.add(PWE3_PW);
        m_NonSLAResIDList.add(PWE3_ATM);
        m_NonSLAResIDList.add(PWE3_CES_RES);
        m_NonSLAResIDList.add(PWE3_ETH);
        m_NonSLAResIDList.add(PWE3_IP);
        m_NonSLAResIDList.add(PWE3_IWF);
        m_NonSLAResIDList.add(691043);
        m_NonSLAResIDList.add(PTN6900_PWE3_PW);
        return m_NonSLAResIDList;
    }

    /**
     * Returns a fresh mutable list of 17 names on each call. Unlike NPMS_SUPPORTED_TDTS it lacks
     * V8TRANS and E2E_L3VPN, so checks against the two lists give different answers for those
     * names.
     */
    public static List<String> getNPMSSupportTDT()
    {
        List<String> npmsSupportTDTList = new ArrayList<String>();
        npmsSupportTDTList.add(ROUTER_TDT_NAME);
        npmsSupportTDTList.add(SWITCH_TDT_NAME);
        npmsSupportTDTList.add(ACCESS_TDT_NAME);
        npmsSupportTDTList.add("IP Common");
        npmsSupportTDTList.add("CMF");
        npmsSupportTDTList.add("E2E_SC");
        npmsSupportTDTList.add("RouterPTN6900");
        npmsSupportTDTList.add("VMFPTN6900");
        npmsSupportTDTList.add("E2E_PTN6900");
        npmsSupportTDTList.add("VSM");
        npmsSupportTDTList.add("OAM");
        npmsSupportTDTList.add(IP_PTN_TDT);
        npmsSupportTDTList.add(TRANSMIT_TDT);
        npmsSupportTDTList.add(TRANSMISSION_TDT);
        npmsSupportTDTList.add(BITS_TDT_NAME);
        npmsSupportTDTList.add(VMF_TDT);
        npmsSupportTDTList.add(V8PTN_TDT);
        return npmsSupportTDTList;
    }

    public static byte[] getUTF_8_BOM_PREFIX()
    {
        // clone makes a new three-byte array on each call, so writes by a caller never reach the
        // private array.
        return UTF_8_BOM_PREFIX.clone();
    }

    public static String[] getSHOW_ONLY_MIN_MAX_HEAD()
    {
        // A shallow copy: the array is new, while its eight String elements are shared, and String
        // is immutable.
        return SHOW_ONLY_MIN_MAX_HEAD.clone();
    }

    /**
     * Builds a new Vector from fresh resource lookups, with six labels in order: 5Min, 10Min,
     * 15Min, 30Min, 1Hour, 1Day. It stores the Vector in m_granVec and returns it. The initial
     * capacity of 1 grows as elements are added.
     */
    public static Vector<String> getGranularity()
    {
        m_granVec = new Vector<String>(1);
        m_granVec.addElement(PerfResourceMgr.getInstance().getResString("5Min"));
        m_granVec.addElement(PerfResourceMgr.getInstance().getResString("10Min"));
        m_granVec.addElement(PerfResourceMgr.getInstance().getResString("15Min"));
        m_granVec.addElement(PerfResourceMgr.getInstance().getResString("30Min"));
        m_granVec.addElement(PerfResourceMgr.getInstance().getResString("1Hour"));
        m_granVec.addElement(PerfResourceMgr.getInstance().getResString("1Day"));
        return m_granVec;
    }

    // MPLS-TP OAM performance indicator groups do not support roles
    public static boolean isRoleSupported(int indicatorGroupID)
    {
        // Only the four ids 7400 to 7403 give false; any other id, including 0 or a negative,
        // gives true. For example 7401 returns false and 7200 returns true.
        boolean isRoleSupported = true;
        switch (indicatorGroupID)
        {
            case MPLSTPOAMPERFORMANCE1035:
            case MPLSTPOAMPERFORMANCE691035:
            case MPLSTPOAMPERFORMANCE1045:
            case MPLSTPOAMPERFORMANCE691045:
                isRoleSupported = false;
                break;
            default:
                isRoleSupported = true;
                break;
        }
        return isRoleSupported;
    }

    public static List<String> getTWAMPSupportedColumns()
    {
        // Builds a new one-element list holding INTERFACE_IPV4 ("IF_IP_IPV4") on each call, so one
        // caller's additions never reach another.
        List<String> oTWAMPSupportedColumnsList = new ArrayList<String>();
        oTWAMPSupportedColumnsList.add(INTERFACE_IPV4);
        return oTWAMPSupportedColumnsList;
    }

	/**
	 * Two plain enum constants with no fields or methods. Their ordinals follow declaration order,
	 * RTP_MAX 0 and KPI_MAX 1, so reordering them changes any stored ordinal.
	 */
	public static enum FEATURE_ID_FOR_ERORR
	{
	  RTP_MAX,
	  KPI_MAX
	}
}
