/*
 * Lazily created singleton listener that turns a jump request into a real-time performance
 * monitoring session. handleInternalInfo moves itself onto the Swing event dispatch thread and
 * checks the server. It then fills in resource type data and takes a type ID from the first
 * resource. It rejects unsupported types before RTPManager starts the session. A PerfException at
 * any step ends the jump with an error dialog.
 */
package com.huawei.pms.realtimeperformance.controller;

import com.huawei.pms.common.util.JumpToPMSRTPMonitoringReq;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PDTListener;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

public class RTPJumpListener implements PDTListener<JumpToPMSRTPMonitoringReq> {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static RTPJumpListener m_rtpJumpListener = null;
    /**
     * Holds the first resource's type ID from the latest jump. A jump with a null or empty list
     * keeps the earlier value, and setResTypeIDVal can overwrite it.
     */
    private int iResTypeID;
    private int parentResID = -1;
    private List<StResource> m_resourceList;
    private boolean isJumpFromMember = false;

    public static RTPJumpListener getInstance() {
        if (null == m_rtpJumpListener) {
            m_rtpJumpListener = new RTPJumpListener();
        }
        return m_rtpJumpListener;
    }

    /**
     * Only the first request in aVec is read, so the list must hold at least one.
     */
    public void handleInternalInfo(List<JumpToPMSRTPMonitoringReq> aVec) {
        // The session opens Swing windows, so the jump is handled on the event dispatch thread, as
        // MonitorConfigJumpListener hands on its jumps.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> handleInternalInfo(aVec));
            return;
        }
        DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo",
                "Enter handleInternalInfo");
        JumpToPMSRTPMonitoringReq jumpToPMSRTPMonitoringReq = null;
        try {
            // The server is checked before any resource work. If the check fails, the user sees
            // its message and nothing else runs.
            PerfHandShakeManager.getInstance().verifyServerStatus();
        } catch (PerfException e1) {
            CommonUtility.showErrorMsgDlg(e1.getMessage(), -1);
            return;
        }
        jumpToPMSRTPMonitoringReq = aVec.get(0);
        ArrayList<StResource> oStResourceList = jumpToPMSRTPMonitoringReq.getResourceList();
        DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo():",
                "Printing Resource Count " + (null == oStResourceList ? 0 : oStResourceList.size()));

        try {
            // This runs before the type lookups below, which read each resource's main type, sub
            // type and TDT name.
            PerfCommonController.getInstance().updateResTypeNTDTName(oStResourceList);
            // The log runs later on a pool thread, while startRTPSession takes the resources out of
            // this list, so the log gets its own copy.
            CommonUtility.logJumpResDetails(null == oStResourceList ? null : new ArrayList<StResource>(oStResourceList),
                    "RTP JUMP DATA");
            StResource oRes = null;
            if (null != oStResourceList && !oStResourceList.isEmpty()) {
                oRes = oStResourceList.get(0);
                // The session's type ID comes only from the first resource. The other resources
                // just get their own main type ID stored.
                iResTypeID = PerfCommonController.getInstance().getResTypeIDFromMainTypeSubTypeAndTDTName(oRes);
            }

            if (null != oStResourceList && !oStResourceList.isEmpty()) {
                checkIfAnyResDoesNtSupportRTP(oStResourceList);
            }
            if (null != oRes) {
                // Throws before startRTPSession when the first resource's type is rejected, so no
                // session opens.
                enableRTPbyResourceTypeID(iResTypeID, oRes);
            }
            if (null != oStResourceList) {
                for (StResource oResource : oStResourceList) {
                    DebugTracer.trace(1, this.getClass().getName(), "RTPJumpData",
                            "ResourceID=" + (oResource.getResID()));
                }

                // Start the RTP session once the resource type check has passed
                RTPManager.getInstance().startRTPSession(iResTypeID, oStResourceList);
            }

        } catch (PerfException e) {
            // The exception message serves as a resource key for the dialog text, which is shown
            // over the main frame with the exception's error code.
            DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo", e.getMessage());
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
            return;
        }
        DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo",
                "Exit handleInternalInfo");
    }

    /**
     * Looks up each resource's type ID from its main type, sub type, TDT name, NE ID and resource
     * ID, and stores it as the resource's main type ID. Nothing here rejects a resource, but a
     * lookup PerfException stops the loop and propagates.
     */
    private void checkIfAnyResDoesNtSupportRTP(final List<StResource> oStResourceList) throws PerfException {
        if (null != oStResourceList) {
            StResource oTempStRes;
            int iTempResType;
            for (final Iterator<StResource> oIter = oStResourceList.iterator(); oIter.hasNext(); ) {
                oTempStRes = oIter.next();
                iTempResType = PerfCommonController.getInstance().getResTypeIDFromMainTypeSubTypeAndTDTName(
                        oTempStRes.getMainType(), oTempStRes.getSubType(), oTempStRes.getTDTName(),
                        oTempStRes.getNeID(), oTempStRes.getResID());
                oTempStRes.setMainResTypeID(iTempResType);
            }

        }
    }

    /**
     * IDs 1030 and 1031 are always rejected. 77002 and 77003 pass only when the TDT name is PTN,
     * TRANSMISSION or TRANSMIT, ignoring case, so a null name fails. Any other ID passes.
     */
    private void enableRTPbyResourceTypeID(int aResTypeId, StResource aRes) throws PerfException {
        // Check which resources support RTP and which dont support
        if (1030 == aResTypeId || 1031 == aResTypeId) {
            throw new PerfException("NO_RES_SUPPORT_REAL_TIME_MONITORING");
        } else if (77002 == aResTypeId
                || 77003 == aResTypeId) {
            String strTdtName = aRes.getTDTName();
            if ("PTN".equalsIgnoreCase(strTdtName)
                    || "TRANSMISSION".equalsIgnoreCase(strTdtName)
                    || "TRANSMIT".equalsIgnoreCase(strTdtName)) {
                DebugTracer.trace(" RTP is supported for the selected resource ");
            } else {
                throw new PerfException("NO_RES_SUPPORT_REAL_TIME_MONITORING");
            }
        }
    }

    public int getResTypeIDVal() {
        return iResTypeID;
    }

    public void setResTypeIDVal(int iresTypeID) {
        iResTypeID = iresTypeID;

    }

    public List<StResource> getResourceList() {
        return m_resourceList;
    }

    public void setResourceList(List<StResource> resourceList) {
        m_resourceList = resourceList;
    }

    public boolean isJumpFromMemberInstance() {
        return isJumpFromMember;
    }

    public void setJumpFromMemberInstance(boolean isJumpFromMember) {
        this.isJumpFromMember = isJumpFromMember;
    }

    public int getParentResID() {
        return parentResID;
    }

    public void setParentResID(int parentResID) {
        this.parentResID = parentResID;
    }
}
