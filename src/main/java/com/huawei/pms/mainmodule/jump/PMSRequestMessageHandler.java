/*
 * Receives jump messages from the messaging framework. It reads the URL from the "body" parameter,
 * or from "Command" when the body is null or empty. URLs containing one of four path prefixes
 * become the matching typed request. Each is forwarded only if the user holds the privilege for
 * it. Any other text goes to NMEMJumpURLHandler, whose constructor does all the decoding and
 * dispatching.
 */
package com.huawei.pms.mainmodule.jump;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.mainmodule.PerfModuleUtil;
import com.huawei.u2000.framework.is.messaging.IJavaRequestMessageHandler;
import com.swimap.iview.framework.messaging.external.JavaRequestMessage;
import com.swimap.iview.util.DebugTracer;

public class PMSRequestMessageHandler implements IJavaRequestMessageHandler {
    public PMSRequestMessageHandler() {
    }

    public void handleRequestMessage(JavaRequestMessage request) {
        String url = request.getParameter("body");
        // If both parameters are missing, url stays null and the contains call below throws
        // NullPointerException.
        if (url == null || url.isEmpty()) {
            url = request.getParameter("Command");
        }

        String msg = "PMS Received Jump message:" + url;
        DebugTracer.trace(msg);

        // A substring match anywhere in the text, not a prefix check; the first matching branch
        // wins.
        if (url.contains("ui/pm/v2/createinstance/p?")) {
            if (PerfModuleUtil.isJumpPrivilegeExist(PerfModule.getInstance().isPrivToCreateMonitorInstance())) {
                JumpToNMEMCreateInstanceReq createReq = new JumpToNMEMCreateInstanceReq(url);
                JumpFactory.getJumpInInstance().createInstance(createReq);
            }
        } else if (url.contains("ui/pm/v2/viewmonitorconfig/p?")) {
            if (PerfModuleUtil.isJumpPrivilegeExist(PerfModule.getInstance()
                    .isPrivToMonitorInstanceListQuery())) {
                JumpToNMEMMonitorConfigQueryReq viewReq = new JumpToNMEMMonitorConfigQueryReq(url);
                JumpFactory.getJumpInInstance().viewInstance(viewReq);
            }
        } else if (url.contains("ui/pm/v2/historyperf/p?")) {
            if (PerfModuleUtil.isJumpPrivilegeExist(PerfModule.getInstance().isPrivToDataQuery())) {
                JumpToNMEMDataQueryReqExt dqReq = new JumpToNMEMDataQueryReqExt(url);
                JumpFactory.getJumpInInstance().dataQuery(dqReq);
            }
        } else if (url.contains("ui/pm/v2/realtimeperf/p?")) {
            if (PerfModuleUtil.isJumpPrivilegeExist(PerfModule.getInstance().isPrivToRtp())) {
                JumpToNMEMRTPMonitoringReq rtpReq = new JumpToNMEMRTPMonitoringReq(url);
                JumpFactory.getJumpInInstance().realTimeQuery(rtpReq);
            }

        } else {
            // The new object is not kept, because the constructor performs the whole jump.
            new NMEMJumpURLHandler(url);
        }

    }
}
