package com.huawei.pmsutility.common;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.external.sm.adapter.message.EmfSecurityInterface;
import com.swimap.iview.framework.Main;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * This class retrieves the error description for a given error code from the
 * security module and caches the results
 * 
 */
public final class ErrorCodeReader
{

    /**
     * Created on first use inside the synchronized getInstance; there is one reader per class
     * loader.
     */
    private static ErrorCodeReader oInstance = null;

    /**
     * Entries are never removed, so every distinct code looked up stays cached for the life of the
     * instance.
     */
    private Map<BigInteger, String> errorDescMap = new HashMap<BigInteger, String>();

    private EmfSecurityInterface securityInterface = null;

    private ErrorCodeReader()
    {
        // If the lookup fails, the failure is only traced and securityInterface stays null;
        // getErrorDesc then returns the code's decimal string.
        try
        {
            securityInterface = (EmfSecurityInterface) Main.instance().getModuleManager()
                    .getLocalReference("com.swimap.adapter.message.sm");
        }
        catch(Exception ex)
        {
            DebugTracer.trace(1, "ErrorCodeReader", "getLocalModule()", new StringBuffer(
                    "module does not exist, moduleName=").append("com.swimap.adapter.message.sm").toString());
        }
        catch(Error error)
        {
            // Errors are caught as well as exceptions, so construction still finishes when the
            // module cannot be loaded.
            DebugTracer.trace(1, "ErrorCodeReader", "getLocalModule()", new StringBuffer(
                    "Get module failed, catch an error, moduleName=").append("com.swimap.adapter.message.sm")
                    .toString());
            DebugTracer.trace(error);
        }
    }

    /**
     * @return oInstance - The instance of this class
     */
    public static synchronized ErrorCodeReader getInstance()
    {
        if(oInstance == null)
        {
            oInstance = new ErrorCodeReader();
        }

        return oInstance;
    }

    /**
     * This method returns the error description for the given error code
     * 
     * @param oErrorCode
     *            : Error code for which you need the error description
     * @return strErrorDesc : returns the error description for the corresponding error code
     */
    public String getErrorDesc(BigInteger oErrorCode)
    {
        if(oErrorCode == null)
        {
            return null;
        }
        // A cached null counts as a miss, so a code cached as null is looked up again on every
        // call.
        String result = errorDescMap.get(oErrorCode);
        if (null != result) {
            return result;
        }

        // SV_OPERATE_FALIED
        if(oErrorCode.longValue() == 1074200576L)
        {
            // This code is resolved from the local resource file instead of the security module.
            String errMsg = PerfResourceMgr.getInstance().getResString("SV_OPERATE_FALIED");
            errorDescMap.put(oErrorCode, errMsg);
            return errMsg;
        }

        String retValue = null;
        // For example, code 42 with no description comes back as "42"; PerfErrorCodes.getErrorMsg
        // detects this to show its undefined-code text.
        String strErrorInfo = null == securityInterface ? null : securityInterface.getErrorInfo(oErrorCode.toString());
        
        if (null == strErrorInfo) {
            retValue = oErrorCode.toString();
        }
        else {
            retValue = strErrorInfo;
        }

        // The fallback is cached too, so the module is not asked about this code again, even if it
        // later has a description.
        errorDescMap.put(oErrorCode, retValue);
        return retValue;
    }
}
