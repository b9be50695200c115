/*
 * Maps numeric server return codes to resource keys and turns a code into a localized message. The
 * static initializer fills one shared map once, at class load. It puts 0 first, then numbers each
 * key array consecutively from one above its group base. getErrorMsg only reads that map and
 * resolves the key through the resource manager, falling back to a generic key for unknown codes.
 */
package com.huawei.pms.common;

import com.huawei.pmsutility.common.util.PluginResourceMgr;

import java.util.HashMap;
import java.util.Map;

/**
 * This class maps the error codes returned from the Server to the resource
 * keys of their error messages.
 */
public final class PluginErrorCodes
{
    public static final int IPMS_SVR_SUCCESS = 0;
    
    public static final long SUCCESS = 0L;
    
    /** Resource Manager */
    private static final PluginResourceMgr RES_MGR = PluginResourceMgr.getInstance();
    
    /*
     * Base error codes of the server; each error group starts at a multiple
     * of the increment value above the return code base.
     */
    private static final long PMS_SVR_RETURN_CODE_BASE = 0xb300000;
    
    /**
     * Groups sit 0x100 apart: common at the base, database at +0x100, template at +0x300, instance
     * at +0x400 and schedule at +0x500, so a group can hold up to 256 keys before reaching the
     * next group's codes.
     */
    private static final long PMS_SVR_INCREAMENT_VALUE = 0x100;
    
    /* Database error codes */
    private static final long PMS_SVR_DB_ERROR_CODE_BASE = PMS_SVR_RETURN_CODE_BASE
            + PMS_SVR_INCREAMENT_VALUE;
    
    /* Template Management Errors */
    private static final long PMS_SVR_TMPL_MGMT_ERROR_CODE_BASE = PMS_SVR_RETURN_CODE_BASE
            + PMS_SVR_INCREAMENT_VALUE * 3;
    
    /* Instance Management Errors */
    private static final long PMS_SVR_INSTANCE_MGMT_ERROR_CODE_BASE = PMS_SVR_RETURN_CODE_BASE
            + PMS_SVR_INCREAMENT_VALUE * 4;
    
    /* Schedule policy Management Errors */
    private static final long PMS_SVR_SCHEDULE_MGMT_ERROR_CODE_BASE = PMS_SVR_RETURN_CODE_BASE
            + PMS_SVR_INCREAMENT_VALUE * 5;
    
    /**
     * The collector key is placed at exactly this value, because the initializer passes it minus
     * one as the base.
     */
    public static final int PMS_COLLECTOR_TYPE_NOT_CORRECT = 956304289;
    
    /**
     * Position decides the code: the key at index i gets base+i+1, so PMS_ASN_DECODE_FAIL is
     * 0xb300002, and reordering shifts every code after it.
     */
    private static final String[] COMMON_ERROR = { "PMS_ASN_ENCODE_FAIL", "PMS_ASN_DECODE_FAIL",
            "PMS_SVR_FAILED", "PMS_MEM_ALLOC_FAILED", };
    
    /**
     * PMS_DB_DUP_TEMPLATE_NAME is fourth, so its code is 0xb300000+0x300+4 = 0xb300304.
     */
    private static final String[] TEMPLATE_ERROR = { "PMS_SVR_TMPL_IN_OPERATION",
            "PMS_EMPTY_TMPL_LIST", "PMS_DB_NO_SUCH_TEMPLATE", "PMS_DB_DUP_TEMPLATE_NAME",
            "PMS_GET_MAX_TMPL_ID_ERROR", "PMS_DB_TMPLATE_ISUSING", "PMS_GET_TEMPLATE_STYLE_ERROR",
            "PMS_TEMPLATE_ALREADY_DELETED" };
    
    private static final String[] INSTANCE_ERROR = { "PMS_GET_MAX_INSTANCE_ID_ERROR" };
    
    private static final String[] SCHEDULE_POLICY_ERROR = { "PMS_DUPLICATE_SCHEDULE_POLICY",
            "PMS_SCHEDULE_IS_IN_INST", "PMS_NO_ROW_IN_DB" };
    
    private static final String[] DB_ERROR_CODES = { "PMS_DB_GET_CONN_FAILED", "PMS_DB_SERVER_ERROR",
            "PMS_DB_FAILURE", };
    
    /**
     * Keys are boxed Long values, so lookups must box a long; an Integer key with the same number
     * would not match.
     */
    private static Map<Object, Object> errorHashMap = null;
    
    private static final String[] PMS_COLLECTOR_ERROR_CODE = new String[]{"PMS_COLLECTOR_TYPE_NOT_CORRECT"};
    
    /** Private constructor */
    private PluginErrorCodes()
    {
        // assign nothing.
    }
    static
    {
        errorHashMap = new HashMap<Object, Object>();
        // Boxing 0L gives a Long key, matching the long that getErrorMsg boxes for a success code.
        Object oKey = 0L;
        
        errorHashMap.put(oKey, "IPMS_SVR_SUCCESS");
        
        initHashMap(COMMON_ERROR, PMS_SVR_RETURN_CODE_BASE);
        initHashMap(TEMPLATE_ERROR, PMS_SVR_TMPL_MGMT_ERROR_CODE_BASE);
        initHashMap(INSTANCE_ERROR, PMS_SVR_INSTANCE_MGMT_ERROR_CODE_BASE);
        initHashMap(SCHEDULE_POLICY_ERROR, PMS_SVR_SCHEDULE_MGMT_ERROR_CODE_BASE);
        initHashMap(DB_ERROR_CODES, PMS_SVR_DB_ERROR_CODE_BASE);
        // Subtracting one lets the single key land on the constant itself after the increment in
        // initHashMap.
        initHashMap(PMS_COLLECTOR_ERROR_CODE, PMS_COLLECTOR_TYPE_NOT_CORRECT - 1L);
    }
    
    private static void initHashMap(String[] astrErrorCodes, long aBaseCode)
    {
        long tempCode = aBaseCode;
        
        for (String astrErrorCode : astrErrorCodes)
        {
            // Incrementing before the put leaves each base itself unmapped; the first key takes
            // base+1.
            tempCode++;
            errorHashMap.put(tempCode, astrErrorCode);
        }
    }
    
    /**
     * This method is used to get error string
     * 
     * @param aErrorCode error code
     * @return strErrorMsg error message
     */
    public static String getErrorMsg(long aErrorCode)
    {
        // Boxed to Long to match the keys stored by initHashMap.
        Object oKey = aErrorCode;
        
        String strErrorKey = (String)errorHashMap.get(oKey);
        // A code that is absent from the map yields null here and is reported with the
        // undefinedErrorCode message.
        if (strErrorKey == null || strErrorKey.length() == 0)
        {
            return RES_MGR.getResString("undefinedErrorCode");
        }
        return RES_MGR.getResString(strErrorKey);
    }
}
