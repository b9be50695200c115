/*
 * Maps numeric PMS return codes to resource keys and resolves them to localized messages. The
 * static initializer fills one shared map when the class loads: a few fixed codes first, then each
 * key array numbered upward from its base code through initHashMap, then single minor-error codes.
 * getErrorMsg looks up the key for a code and resolves it through PerfResourceMgr; if no key is
 * mapped, it asks ErrorCodeReader instead. A message that is only the code's own digits is
 * replaced by the "undefinedErrorCode" message. Map keys are Long objects, so int constants are
 * cast to long before insertion to match the Long that getErrorMsg looks up.
 */
package com.huawei.pmsutility.common;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Error code constant definition file for PMS Error codes that correspond to the Error messages defined in the
 * resource file. Each return codes are associated with a key, which in turn is used to fetch the localized string from
 * the resource file.
 * 
 */
public abstract class PerfErrorCodes
{
    public static final int PMS_CREATION_MAX_ABILITY_WARN = 1074200745;
    public static final int PMS_CREATION_MAX_ABILITY_ERROR = 1074200746;
    public static final int PMS_CREATION_MAX_COLLECTOR_ABILITY_WARN = 1074200747;
    public static final int PMS_CREATION_MAX_COLLECTOR_ABILITY_ERROR = 1074200748;
    public static final int PARTIALLY_SUCCESS_ERRORCODE = 956303929;
    public static final int IPMS_SVR_SUCCESS = 0x00000000;
    public static final long SUCCESS = 0L;
    public static final long COLLECTOR_DOWN = 11;
    public static final long RTP_DEVICE_REMOVED = 35705;
    public static final long RTP_DEVICE_DELETED = 35706;
    public static final long RTP_RESOURCE_REMOVED = 65697;
    /**
     * Holds the same value as TOPN_NO_ROWS_READ_INT, once as a long and once as an int.
     */
    public static final long TOPN_NO_ROWS_READ = 956301577L;
    public static final long PMS_SVR_SCHEDULE_MGMT_ERROR_CODE_BASE = 187696384L;
    public static final long PMS_DB_UPDATE_FAILED = 187695367L;
    public static final long PMS_N0_SCHEDULE_FOUND = 187695376L;
    public static final long PMS_DB_INSERT_FAILED = 956301573L;
    public static final long PMS_SCHEDULE_NAME_IN_USE = 187696220L;
    public static final int PMS_NO_LINK_DETAILS = 956303899;
    public static final int PMS_INSTANCE_EXISTS = -1;
    public static final int PMS_CLIENT_NO_RESOURCES_AVAILABLE = 101;
    public static final int NO_TCA_TOPN_TEMPLATES = 956304191;
    public static final int TCA_TOPN_TEMPLATE_DELETED = 956304190;
    public static final int TOPN_NO_ROWS_READ_INT = 956301577;
    public static final int NOT_SUPPORTED = 956304172;
    public static final int PMS_NO_DATA_COLLECT = 1074200619;
    public static final int INVALID_DATA = 547356897;
    public static final int ASSOCIATED_TEMPLATE = 956302086;
    public static final int NOINDICATORSPRESENT = 956304177;
    public static final int PTN_MAX_INSTANCE_COUNT_REACHED = 1074200641;
    public static final int BULK_ERR_SFTP_CONNECTION = 1074200739;
    public static final int PMS_COLLECTOR_TYPE_NOT_CORRECT = 956304289;
    /**
     * These bases are used only by the static initializer; most of them are spaced 256 apart, and
     * each array's first key lands one above its base.
     */
    private static final long PMS_SVR_RETURN_CODE_BASE = 187695104L;
    private static final long PMS_SVR_INCREAMENT_VALUE = 256L;
    private static final long PMS_SVR_DB_ERROR_CODE_BASE = 187695360L;
    private static final long PMS_SVR_TMPL_MGMT_ERROR_CODE_BASE = 187695872L;
    private static final long PMS_SVR_INSTANCE_MGMT_ERROR_CODE_BASE = 187696128L;
    private static final long PMS_SVR_DATA_QUERY_ERROR_CODE_BASE = 187696896L;
    private static final long PMS_COLLECTOR_RETURN_CODE_BASE = 956303897L;

    // Minor error of Instance subscribe or modify (Custom)
    public static final int PMS_INSTANCE_UNSURPPORT_SUBSCRIBE_MODIFY = 1074200741;

    // Minor error of Instance set CustomPeriod (Custom)
    public static final int PMS_UNSUPPORTED_SET_CUSTOM_PERIOD = 1074200740;

    // Error keys, numbered upward from their base codes
    private static final String[] commonError =
    {
            "PMS_ASN_ENCODE_FAIL", "PMS_ASN_DECODE_FAIL", "PMS_SVR_FAILED", "PMS_MEM_ALLOC_FAILED",
            "PMS_RESFILE_READ_FAIL", "PMS_DEVICE_NOT_FOUND", "PMS_DB_DEVICES_ARE_NOT_FOUND",
            "PMS_INVALID_DATEFORMAT", "PMS_START_DATE_LESS_END_DATE", "PMS_END_DATE_LESS_CURR_DATE",
            "PMS_REQUEST_LISTENER_IS_NULL", "PMS_SYNC_MSG_RESP_FAILED", "PMS_INST_INFO_NOT_FOUND",
            "PMS_LOADED_DLL_FAILED", "PMS_DLL_SYMBOL_NOT_LOADED", "PMS_NULL_POINTER", "PMS_ELEMENT_NOT_FOUND_IN_MAP",
            "PMS_EMPTY_LIST", "PMS_SPLIT_TABLE_LOADING_FAILED", "PMS_DEVICE_NOT_ONLINE",
            "PMS_CLT_CREATE_FILE_DIR_FAILED", "PMS_DIR_INVALID", "PMS_SPACE_INSUFFICIENT",
            "PMS_MEDIUM_FILE_WRITE_FAILED", "PMS_MEDIUM_FILE_CREATE_FAILED", "PMS_MEDIUM_FILE_DELETE_FAILED",
            "PMS_LICENSE_LIMIT_REACHED","PMS_NO_LICENSE"

    };
    /**
     * A trailing comma inside an array initializer is legal Java and adds no extra element.
     */
    private static final String[] templateError = 
    {   "PMS_SVR_TMPL_IN_OPERATION", "PMS_EMPTY_TMPL_LIST",
        "PMS_DB_NO_SUCH_TEMPLATE", "PMS_DB_DUP_TEMPLATE_NAME", "PMS_GET_MAX_TMPL_ID_ERROR",
        "PMS_DB_TMPLATE_ISUSING", "PMS_GET_TEMPLATE_STYLE_ERROR", "PMS_TEMPLATE_ALREADY_DELETED",
            "PMS_TEMPLATE_NO_INDICATORS",
    };

    /**
     * With one entry, the only key is 187696128 + 1 = 187696129.
     */
    private static final String[] instanceError =
    {
        "PMS_GET_MAX_INSTANCE_ID_ERROR"
    };

    /**
     * Numbered from the public schedule base, giving codes 187696385 through 187696387.
     */
    private static final String[] schedulePolicyMgmtError =
    {
            "PMS_DUPLICATE_SCHEDULE_POLICY",
            "PMS_SCHEDULE_IS_IN_INST",
            "PMS_NO_ROW_IN_DB"
    };

    /**
     * Numbered from 187695360, so "PMS_DB_GET_CONN_FAILED" gets 187695361 and "PMS_DB_FAILURE"
     * gets 187695363.
     */
    private static final String[] dbErrorCodes =
    {
            "PMS_DB_GET_CONN_FAILED",
            "PMS_DB_SERVER_ERROR",
            "PMS_DB_FAILURE"
    };

    private static final String[] dataqueryerrorcode =
    {
            "PMS_GET_RES_LIST_ERROR",
            "PMS_INVALID_REQ_FROM_CLIENT",
            "PMS_NO_RES_FOR_RESTYPE_ID",
            "PMS_NO_DEV_FOR_RES_TYPE",
            "PMS_NO_RES_FOR_DEV_ID",
            "PMS_NO_RES_FOR_RES_ID",
            "PMS_DQ_TEMPLATE_ALREADY_DELETED",
    };

    /**
     * Numbered from the collector base 956303897, giving codes 956303898 through 956303901.
     */
    private static final String[] rtpsessionerrorcode =
    {
            "PMS_EMPTY_UPDATE_RTP_LIST",
            "PMS_NO_RTP_SESSION_FOUND",
            "SNMP_UPDATE_RTP_FAILED",
            "SNMP_UPDATE_RTP_PARTIAL_SUCCESS"
    };

    /**
     * Declared above the static block because static initializers run in textual order, so it is
     * already set when getErrorMsg first runs.
     */
    private static PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    /**
     * This null initializer runs before the static block below assigns the real map; moving the
     * block above this line would leave the map null.
     */
    private static Map<Object, Object> m_ErrorHashMap = null;

    /**
     * Placed at base PMS_COLLECTOR_TYPE_NOT_CORRECT - 1, so its single key lands exactly on
     * 956304289.
     */
    private static final String[] pmsCollectorerrorcode =
    {
            "PMS_COLLECTOR_TYPE_NOT_CORRECT"
    };

    /**
     * Requires m_ErrorHashMap to be created already, which holds because only the static block
     * calls it, after the map is built.
     */
    private static void initHashMap(String[] astrErrorCOdes, long aBaseCode) {

        int iSize = astrErrorCOdes.length;

        for ( int i=0; i < iSize; i++ ) {
            // Incrementing before the put makes the first key base + 1, e.g. "PMS_ASN_ENCODE_FAIL"
            // gets 187695104 + 1 = 187695105; aBaseCode is a local copy, so the constant is
            // unchanged.
            aBaseCode++;
            Object oKey = aBaseCode;
            // A later put for a code that is already mapped replaces the earlier key.
            m_ErrorHashMap.put ( oKey, astrErrorCOdes [ i ] );
        }
    }

    static {
        m_ErrorHashMap = new HashMap<Object, Object> ( ) ;

        // Autoboxing a long constant gives a Long key, the same type getErrorMsg builds for
        // lookup.
        Object oKey = SUCCESS;

        m_ErrorHashMap.put ( oKey,  "IPMS_SVR_SUCCESS" ) ;

        oKey = COLLECTOR_DOWN;

        m_ErrorHashMap.put ( oKey,  "COLLECTOR_DOWN" ) ;

        oKey = RTP_DEVICE_DELETED;

        m_ErrorHashMap.put ( oKey,  "RTP_DEVICE_DELETED" ) ;

        oKey = RTP_DEVICE_REMOVED;

        // The code RTP_DEVICE_REMOVED is mapped to the resource key "RTP_DEVICE_MIGRATED", so its
        // text comes from that entry.
        m_ErrorHashMap.put ( oKey,  "RTP_DEVICE_MIGRATED" ) ;

        oKey = RTP_RESOURCE_REMOVED;

        m_ErrorHashMap.put ( oKey,  "RTP_RESOURCE_REMOVED" ) ;

        initHashMap ( commonError, PMS_SVR_RETURN_CODE_BASE );
        initHashMap ( templateError, PMS_SVR_TMPL_MGMT_ERROR_CODE_BASE );
        initHashMap ( instanceError, PMS_SVR_INSTANCE_MGMT_ERROR_CODE_BASE );
        initHashMap ( schedulePolicyMgmtError, PMS_SVR_SCHEDULE_MGMT_ERROR_CODE_BASE );
        initHashMap ( dbErrorCodes, PMS_SVR_DB_ERROR_CODE_BASE );
        initHashMap ( dataqueryerrorcode, PMS_SVR_DATA_QUERY_ERROR_CODE_BASE );
        initHashMap(rtpsessionerrorcode, PMS_COLLECTOR_RETURN_CODE_BASE);
        initHashMap(pmsCollectorerrorcode, PMS_COLLECTOR_TYPE_NOT_CORRECT - 1L);

        // Minor error of Instance set CustomPeriod (Custom)
        oKey = (long) PMS_UNSUPPORTED_SET_CUSTOM_PERIOD;
        m_ErrorHashMap.put ( oKey,  "PMS_UNSUPPORTED_SET_CUSTOM_PERIOD" );

        // Minor error of Instance subscribe or modify (Custom)
        oKey = (long) PMS_INSTANCE_UNSURPPORT_SUBSCRIBE_MODIFY;
        m_ErrorHashMap.put ( oKey,  "PMS_INSTANCE_UNSURPPORT_SUBSCRIBE_MODIFY" );
        //Major& Minor error of Instance creation
        oKey = (long) PMS_CREATION_MAX_ABILITY_WARN;
        m_ErrorHashMap.put ( oKey,  "PMS_CREATION_MAX_ABILITY_WARN" );
        oKey = (long) PMS_CREATION_MAX_ABILITY_ERROR;
        m_ErrorHashMap.put ( oKey,  "PMS_CREATION_MAX_ABILITY_ERROR" );
        oKey = (long) PMS_CREATION_MAX_COLLECTOR_ABILITY_WARN;
        m_ErrorHashMap.put ( oKey,  "PMS_CREATION_MAX_COLLECTOR_ABILITY_WARN" );
        oKey = (long) PMS_CREATION_MAX_COLLECTOR_ABILITY_ERROR;
        m_ErrorHashMap.put ( oKey,  "PMS_CREATION_MAX_COLLECTOR_ABILITY_ERROR" );
    }

    
    /**
     * Method used to get error message for error codes
     * 
     * @param aErrorCode
     * @return String
     * 
     */
    public static String getErrorMsg(long aErrorCode)
    {
        Object oKey = aErrorCode;
        String strErrorKey = (String) m_ErrorHashMap.get(oKey);
        String l_errorMsg = null;
        // An empty key is handled like a missing one, so the code falls through to
        // ErrorCodeReader.
        if (strErrorKey == null || strErrorKey.length() == 0) {
            // ErrorCodeReader caches its answer and returns the code's decimal string when the
            // security module has no text for it.
            l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(aErrorCode));
        }
        else {
            l_errorMsg = resMgr.getResString(strErrorKey);
        }
        // Catches any message that is just the code repeated, whether from ErrorCodeReader or from
        // a resource entry. For example, an unmapped 956300000 with no security text comes back as
        // "956300000" and becomes the "undefinedErrorCode" message.
        if (null != l_errorMsg) {
            String errorCode = Long.valueOf(aErrorCode).toString();
            if (l_errorMsg.equalsIgnoreCase(errorCode)) {
                l_errorMsg = resMgr.getResString("undefinedErrorCode");
            }
        }
        return l_errorMsg;
    }

}
