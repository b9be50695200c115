/*
 * Reads configuration values by name from the DM side and caches each success in a static map. The
 * first request for a name sends a synchronous message with the name encoded as bytes. When the
 * error code is 0, the value for that name is taken from the response, trimmed, stored and
 * returned. A send failure, a null or non-zero error code, or a null or empty name returns ""
 * without caching, so the next call asks again.
 */
package com.huawei.pmsutility.common.util;

import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.datadump.AsnGetPmsConfigReq;
import com.huawei.pmsutility.common.asngen.datadump.AsnGetPmsConfigResp;
import com.huawei.pmsutility.common.asngen.datadump.AsnPmsConfigInfo;
import com.huawei.pmsutility.common.asngen.datadump.AsnPmsConfigInfoList;
import com.huawei.pmsutility.common.asngen.datadump.AsnPmsConfigName;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * The class is used for getting the data retrieval related configuration
 */
public class UserCfgUtil {
    /**
     * Holds a value only after a response with error code 0, including "" when that response had
     * no value for the name. Entries are never removed.
     */
    private static Map<String, String> userCfgMap = new HashMap<String, String>();

    /**
     * Get the value of the data retrieval configuration
     * @param configName
     * @return config value 
     */
    public static String getUserCfgValue(String configName) {
        DebugTracer.trace(1, UserCfgUtil.class.getName(), "getUserCfgValue",
               "Get the config value for " + configName);
        
        if (null == configName || configName.isEmpty()) {
            DebugTracer.trace(1, UserCfgUtil.class.getName(), "getUserCfgValue", 
                    "Exit for the input config name is empty");
            return "";
        }
        
        // it has been got, just return it.
        if (userCfgMap.containsKey(configName)) {
            // A cached "" is returned as well, so a name that was missing from a successful
            // response is not requested again.
            return userCfgMap.get(configName);
        }

        
        // it has not been got, send req to DM server and save it to the map when it is responded by DM server
        AsnGetPmsConfigReq getPmsConfigReq = new AsnGetPmsConfigReq();
        AsnPmsConfigName asnPmsConfigName = new AsnPmsConfigName();
        asnPmsConfigName.setKeyName(PMSUtil.stringConvertBytes(configName));
        getPmsConfigReq.getKeylist().add(asnPmsConfigName);
        
        AsnGetPmsConfigResp getPmsConfigResp = new AsnGetPmsConfigResp();
        
        MSGHead msgHeadForEr = PerfCommunicateMgmt.getInstance().getMSGHead(54133,
                (char) 3010, (byte) 3);
        try {
            // Blocks until the response object is filled in or a PerfException is thrown. That
            // exception is traced and turned into "".
            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(msgHeadForEr, getPmsConfigReq, getPmsConfigResp);
        } catch (PerfException e1) {
            DebugTracer.trace(e1);
            return "";
        }
        
        BigInteger errorCode = getPmsConfigResp.getOperResult().getErrorCode();
        if ((null != errorCode) && (0 == errorCode.intValue())) {
            String configValue = "";
            AsnPmsConfigInfoList valueList = getPmsConfigResp.getKeyValuelist();
            // Takes the first entry whose key bytes convert back to the requested name and whose
            // value is not null. If no entry matches, configValue stays "".
            for (int i = 0; i < valueList.size(); i++) {
                AsnPmsConfigInfo configInfo = valueList.get(i);
                if (null != configInfo.getKeyName().getKeyName()
                        && configName.equals(PMSUtil.bytesConvertString(configInfo.getKeyName().getKeyName()))
                        && null != configInfo.getPmsConfigValue()) {
                    configValue = PMSUtil.bytesConvertString(configInfo.getPmsConfigValue()).trim();
                    break;
                }
            }
            
            // Stored even when empty, so a successful lookup is cached whatever it found.
            userCfgMap.put(configName, configValue);
            DebugTracer.trace(1, UserCfgUtil.class.getName(), "getUserCfgValue", 
                    "The config value for " + configName + " is " + configValue);
            
            return configValue;
        }
        
        // Reached for a null or non-zero error code. The trace prints the mapped error text along
        // with the request and response, and nothing is cached.
        DebugTracer.trace(1, UserCfgUtil.class.getName(), "getUserCfgValue", 
                "Error Code: " + (null == errorCode ? "null" : PerfErrorCodes.getErrorMsg(errorCode.intValue())) + ", Request: " + getPmsConfigReq
                + ", Response: " + getPmsConfigResp);
        
        return "";
    }
}
