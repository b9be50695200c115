/*
 * Holds shared SQL keyword and format fragments, HTTP request constants, and two lookup maps from
 * names to filter names. The format strings take String.format-style arguments. The maps are
 * filled once in the static initializer when the class loads, and the two getters then hand them
 * out.
 */
package com.huawei.u2020.perfreportwebsite.report.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * The constant defination class for reporting module
 * 
 * 
 * 
 */
public final class ReportConstants
{
     /**
      * The constructor is private and the class is final, so no instance can be made and every
      * member is used statically.
      */
     private ReportConstants()
     {
        
     }

    // sql keywords
    public static final String SELECT = "SELECT";

    public static final String FROM = "FROM";

    public static final String OR = "OR";

    public static final String AND = "AND";

    /**
     * None of the keywords above carry surrounding spaces, so joining them needs this separator.
     */
    public static final String SPACE = " ";

    public static final String STAR = "*";

    public static final String COMMA = ",";

    public static final String LEFT_PARENTHESIS = "(";

    public static final String RIGHT_PARENTHESIS = ")";

    public static final String RIGHT_BACKTES = "]";

    public static final String LEFT_BACKTES = "[";

    public static final String LEFT = "LEFT";

    public static final String VARCHAR = "varchar";

    public static final String CUSTOMIZE_VAR_PREFIX = "@";

    public static final String DESC = "DESC";

    // http constants
    /**
     * 
     * Content-type of the http request.
     * 
     */
    public static final String HTTP_CONTEXT_TYPE_JSON = "application/json;charset=UTF-8";

    /**
     * 
     * Content-Accept of the http request.
     * 
     */
    public static final String HTTP_ACCEPT_TYPE = "application/json";

    /**
     * 
     * url of get topo info.
     * 
     */
    public static final String GET_TOPO_INFO_URL = "\"/rest/topology/v3/nodes\"";

    public static final int GET_TOPO_LIMIT_COUNT = 200;

    public static final int HTTP_OK = 200;

    /**
     * 
     * temp table name of the hisdata table.
     * 
     */
    public static final String TEMP_TABLE_NAME = "#HisAvgData";

    /**
     * The arguments are a column name and a type, e.g. String.format(TEMP_TABLE_COLUMN_TYPE, "C1",
     * "float") gives " C1 float null".
     */
    public static final String TEMP_TABLE_COLUMN_TYPE = " %s %s null";

    /**
     * The first argument is the table. The second follows INSERT_TIME after only a space, so
     * further columns must bring their own leading comma.
     */
    public static final String TEMP_TABLE_INSERT_TEMPLATE = "insert into %s select LOGIC_ID,COLLECT_TIME,INSERT_TIME %s";

    /**
     * With the column in both placeholders, "C1","C1" gives ",case when C1>=0 then C1 else null
     * end", so negative values become null. The leading comma lets several of these be appended
     * after a fixed column list.
     */
    public static final String TEMP_TABLE_QUERY_TEMPLATE = ",case when %s>=0 then %s else null end";

    /**
     * The first argument is the column list and the second is the table; no WHERE clause is added.
     */
    public static final String SELECT_TEMP_TABLE = "select %s from %s";

    /**
     * Holds only the table name and column definitions, with no CREATE keyword. The second
     * placeholder takes the extra columns after the three fixed ones.
     */
    public static final String CREATE_TEMP_TABLE = "%s(LOGIC_ID INTEGER null,COLLECT_TIME DATETIME null,INSERT_TIME DATETIME null,%s)";

    public static final String COMMON_CUSTOMIZING_PROCEDURE = "COMMON_CUSTOMIZING";

    public static final String AUTH_TMP_PROCEDURE = "AUTH_CUSTOMIZING";

    private static final String COMM_GROUP_FILTER = "COMM_GROUP_FILTER";

    private static final String CMCC_FILTER_MAP_STR = "CMCC_FILTER_MAP";

    /**
     * Every value in this map is COMM_GROUP_FILTER. HashMap lookups are case-sensitive, so a key
     * must match exactly.
     */
    private static final Map<String, String> GROUP_FILTER_MAP = new HashMap<String, String>();

    private static final Map<String, String> CMCC_FILTER_MAP;
    

    
    /**
     * Runs once at class load and puts 27 entries in the first map and 13 in the second. The
     * second map is created here because its field has no initializer.
     */
    static
    {
        GROUP_FILTER_MAP.put("RPTP_PORT", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_BAC", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_SDBAC", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_HBAC", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_Domainuserdetail", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_ETE_RECT", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_PATHGROUP", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_PS", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_NDSI_BW", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_IFSPEED_HIS", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_LS", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_LSIPR", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_ETEUDPJ_NEW", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_VPN", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_STVPN", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_PWE3TJ", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_VPLSTJ", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_DNS", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_FTP", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_HTTP", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_DHCP", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_BRAS_DUS", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_SHU_DynamicTunnelStatDS", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_MTN_CTN_INFO", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_SHU_L3vpnPerfStatRptDS", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("RPTP_VLLPW", COMM_GROUP_FILTER);
        GROUP_FILTER_MAP.put("VPLSPW", COMM_GROUP_FILTER);

        CMCC_FILTER_MAP = new HashMap<String, String>();
        CMCC_FILTER_MAP.put("p_MobileICMPDS", CMCC_FILTER_MAP_STR);
        CMCC_FILTER_MAP.put("p_MobileICMPHourlyDS", CMCC_FILTER_MAP_STR);
        CMCC_FILTER_MAP.put("p_MobileJitterDS", CMCC_FILTER_MAP_STR);
        CMCC_FILTER_MAP.put("p_MobileJitterHourlyDS", CMCC_FILTER_MAP_STR);
        CMCC_FILTER_MAP.put("p_DeviceMobileDS", CMCC_FILTER_MAP_STR);
        CMCC_FILTER_MAP.put("p_DmsPerfIPBearTraffic", CMCC_FILTER_MAP_STR);
        CMCC_FILTER_MAP.put("p_DmsPerfIPBearInfDetail", CMCC_FILTER_MAP_STR);
        CMCC_FILTER_MAP.put("p_DmsPerfIPBearInfTraffic", CMCC_FILTER_MAP_STR);
        CMCC_FILTER_MAP.put("p_DmsPerfIPBearLinkDetail", CMCC_FILTER_MAP_STR);
        CMCC_FILTER_MAP.put("p_DeviceDS", CMCC_FILTER_MAP_STR);
        CMCC_FILTER_MAP.put("p_DmsPerfBizTraffic", CMCC_FILTER_MAP_STR);
        CMCC_FILTER_MAP.put("p_IPBearWholeNetInfFlow", CMCC_FILTER_MAP_STR);
        CMCC_FILTER_MAP.put("p_DmsPerfReportTraffic", CMCC_FILTER_MAP_STR);

    }

    /**
     * Returns the static map itself, not a copy, so a put or remove by any caller is seen by every
     * later caller. A name not in the map gives null from get.
     */
    public static Map<String, String> getGroupFilterMap()
    {
        return GROUP_FILTER_MAP;
    }

    /**
     * Shares the live map in the same way as getGroupFilterMap. Every key maps to the value of
     * CMCC_FILTER_MAP_STR.
     */
    public static Map<String, String> getCMCCFilterMap()
    {
        return CMCC_FILTER_MAP;
    }

    
    
}
