/*
 * Decodes a JSON-like jump message into an action name and a key/value map, then forwards a typed
 * request to the jump instance. The constructor runs every step on the shared field strNewUrl, and
 * each step trims it further. getActionDefiner must run before converUrlToObject, because the
 * split only works on the trimmed content. Calling getActionDefiner or setFormattedUrl again would
 * cut off more text.
 */
package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.mainmodule.PerfModuleUtil;
import com.swimap.iview.util.DebugTracer;

import java.util.HashMap;
import java.util.Map;

public class NMEMJumpURLHandler {

    /**
     * Starts as the raw message and is shortened in place by getActionDefiner and setFormattedUrl.
     */
    private String strNewUrl;

    /**
     * Filled by converUrlToObject and passed to each request constructor in sendJumpRequest.
     */
    private Map<String, String> oMap = null;

    public NMEMJumpURLHandler(String url) {

        strNewUrl = url;
        String strActionDefiner = getActionDefiner();
        converUrlToObject();
        sendJumpRequest(strActionDefiner);
    }

    public final String getActionDefiner() {
        // Drops a prefix by length alone; a message that is shorter than the prefix makes
        // substring throw.
        strNewUrl = strNewUrl.substring(MessageHeaderDefine.TRIMACCEPTSEQUENCE.length());
        int iLocationTracker = 0;
        // If no quote follows, charAt runs past the end and throws
        // StringIndexOutOfBoundsException.
        while (MessageHeaderDefine.URLACTIONDELIMITER != strNewUrl.charAt(iLocationTracker)) {
            ++iLocationTracker;
        }
        String strActionDefiner = strNewUrl.substring(0, iLocationTracker);
        setFormattedUrl(iLocationTracker);
        return strActionDefiner;
    }

    public void setFormattedUrl(int iLastLocationTracker) {
        // Counting from the quote that ends the action, this cuts a span as long as
        // CONTENTESCAPESEQUENCE and drops ENDTRIMESCAPESEQUENCE's length from the end. For action
        // "info", the quote is at index 4, so the result starts at 4 +
        // CONTENTESCAPESEQUENCE.length().
        strNewUrl = strNewUrl.substring(iLastLocationTracker + MessageHeaderDefine.CONTENTESCAPESEQUENCE.length(),
                strNewUrl.length()
                        - MessageHeaderDefine.ENDTRIMESCAPESEQUENCE.length());
    }

    /**
     * Each action is sent only if the matching privilege check passes; otherwise nothing happens
     * and nothing is logged. An unrecognised action is only traced.
     */
    public final void sendJumpRequest(String strActionDefiner) {
        if (strActionDefiner.equals(MessageHeaderDefine.CREATEACTION)) {
            if (PerfModuleUtil.isJumpPrivilegeExist(
                    PerfModule.getInstance().isPrivToCreateMonitorInstance())) {
                JumpToNMEMCreateInstanceReq createReq = new JumpToNMEMCreateInstanceReq(oMap);
                JumpFactory.getJumpInInstance().createInstance(createReq);
            }
        } else if (strActionDefiner.equals(MessageHeaderDefine.VIEWACTION)) {
            if (PerfModuleUtil.isJumpPrivilegeExist(
                    PerfModule.getInstance().isPrivToMonitorInstanceListQuery())) {
                JumpToNMEMMonitorConfigQueryReq viewReq = new JumpToNMEMMonitorConfigQueryReq(
                        oMap);
                JumpFactory.getJumpInInstance().viewInstance(viewReq);
            }
        } else if (strActionDefiner.equals(MessageHeaderDefine.RTPACTION)) {
            if (PerfModuleUtil.isJumpPrivilegeExist(PerfModule.getInstance().isPrivToRtp())) {
                JumpToNMEMRTPMonitoringReq rtpReq = new JumpToNMEMRTPMonitoringReq(oMap);
                JumpFactory.getJumpInInstance().realTimeQuery(rtpReq);
            }
        } else if (strActionDefiner.equals(MessageHeaderDefine.HISTORYDATAACTION)) {
            if (PerfModuleUtil
                    .isJumpPrivilegeExist(PerfModule.getInstance().isPrivToDataQuery())) {
                JumpToNMEMDataQueryReqExt dqReq = new JumpToNMEMDataQueryReqExt(oMap);
                JumpFactory.getJumpInInstance().dataQuery(dqReq);
            }
        } else {
            DebugTracer.trace("PMS Recieved Invalid action");
        }
    }

    /**
     * Builds a new map on each call. A field with no value delimiter is traced and skipped, parts
     * after the second piece are ignored, and a repeated key keeps its last value.
     */
    public final void converUrlToObject() {
        oMap = new HashMap<String, String>();
        String strParsedArray[] = strNewUrl.split(MessageHeaderDefine.URLFIELDDELIMITER);
        for (String strFields : strParsedArray) {
            String strValue[] = strFields.split(MessageHeaderDefine.URLVALUEDELIMITER);

            if (strValue.length > 1) {
                oMap.put(strValue[0], strValue[1]);
            } else {
                DebugTracer.trace("PMS Recieved invalid Url Request");
            }
        }
    }

}
