/*
 * Holds the string and numeric constants shared by the jump handlers. The anchored URL_* regular
 * expressions are the URL list returned by PMSNMEMParseUtil.getURLList. The *_START_WITH prefixes
 * and the key names drive the query-string parsing in PMSNMEMParseUtil. The last group of
 * constants drives the position-based trimming and splitting in NMEMJumpURLHandler.
 */
package com.huawei.pms.mainmodule.jump;

public final class MessageHeaderDefine {

    /**
     * Each of these four patterns captures ne_id, main_type and sub_type as groups 1 to 3, allows
     * a leading sign only on sub_type, and requires tdt_name and fdn to follow in that order.
     */
    public static final String URL_RTP = "^ui/pm/v2/realtimeperf/p\\?ne_id=([\\d]+)&main_type=([\\d]+)&sub_type=([+-]?[\\d]+)&tdt_name=.*&fdn=.*";
    public static final String URL_HISTORY_DATA = "^ui/pm/v2/historyperf/p\\?ne_id=([\\d]+)&main_type=([\\d]+)&sub_type=([+-]?[\\d]+)&tdt_name=.*&fdn=.*";
    public static final String URL_VIEW_INSTANCE = "^ui/pm/v2/viewmonitorconfig/p\\?ne_id=([\\d]+)&main_type=([\\d]+)&sub_type=([+-]?[\\d]+)&tdt_name=.*&fdn=.*";
    public static final String URL_CREATE = "^ui/pm/v2/createinstance/p\\?ne_id=([\\d]+)&main_type=([\\d]+)&sub_type=([+-]?[\\d]+)&tdt_name=.*&fdn=.*";
    /**
     * The braced tokens in this template are the same text as the *_PLACE_HOLDER constants below.
     */
    public static final String URLHEADER_JUMPTO_RESOURCE_DETAILS = "ui/cfg/v2/nes/{ne_id}/viewresource/p?&main_type={main_type_id}&sub_type={sub_type_id}&fdn={fdn}";

    public static final String URL_HEADER = "^ui/pm/v2/instances/view/.*";
    public static final String NE_ID_PLACE_HOLDER = "{ne_id}";
    public static final String MAIN_TYPE_PLACE_HOLDER = "{main_type_id}";
    public static final String SUB_TYPE_PLACE_HOLDER = "{sub_type_id}";
    public static final String FDN_PLACE_HOLDER = "{fdn}";

    public static final String NE_ID = "ne_id";
    public static final String MAIN_TYPE = "main_type";
    public static final String SUB_TYPE = "sub_type";
    public static final String FDN = "fdn";
    public static final String TDT_NAME = "tdt_name";

    public static final String URL_DELIMETER = "&";
    /**
     * FDN lists use a double comma, so a single comma stays inside one FDN: "a,b,,c" yields "a,b"
     * and "c".
     */
    public static final String FDN_DELIMETER = ",,";
    public static final String KEY_VALUE_DELIMETER = "=";
    /**
     * Compared against the result of String.indexOf, which returns -1 when the character is
     * absent.
     */
    public static final int DELIMETER_INDEX_NOT_FOUND = -1;

    public static final String URL_REALTIMEPERF_START_WITH = "ui/pm/v2/realtimeperf/p?";
    public static final String URL_HISTORYPERF_START_WITH = "ui/pm/v2/historyperf/p?";
    public static final String URL_VIEWMONITORCONFIG_START_WITH = "ui/pm/v2/viewmonitorconfig/p?";
    public static final String URL_CREATEINSTANCE_START_WITH = "ui/pm/v2/createinstance/p?";

    /**
     * PMSNMEMParseUtil.getIntValue returns this value for any unparsable or missing key, including
     * ne_id and sub_type, not only main_type.
     */
    public static final int DEFAULT_MAIN_TYPE_ID = -1;

    public static final String CREATEACTION = "create";
    public static final String VIEWACTION = "info";
    public static final String RTPACTION = "realtimepm";
    public static final String HISTORYDATAACTION = "historypm";
    /**
     * These two are regular expressions passed to String.split, so their backslashes are escaped
     * once for Java and once for the regex engine.
     */
    public static final String URLFIELDDELIMITER = "\\\\\",\\\\\"";
    public static final String URLVALUEDELIMITER = "\\\\\":\\\\\"";
    /**
     * NMEMJumpURLHandler ends the action name at the first occurrence of this character.
     */
    public static final char URLACTIONDELIMITER = '"';
    /**
     * Only the lengths of this and the two sequences below are used, to cut fixed-size spans off
     * the message, so their text is never compared with the input.
     */
    public static final String TRIMACCEPTSEQUENCE = "[{\"accept\":\"";
    public static final String CONTENTESCAPESEQUENCE = "},{\"content\":\"[{\\\\\"";
    public static final String ENDTRIMESCAPESEQUENCE = "\\\"}]\"}]";
}
