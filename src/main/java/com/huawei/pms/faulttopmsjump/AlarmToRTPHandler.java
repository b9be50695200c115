/*
 * Handles a websocket request that jumps from selected alarms to real-time performance monitoring.
 * After an operation privilege check, AlarmJumpUtil parses the message into resource and indicator
 * pairs. getRTPReq resolves those pairs to resources and builds a JumpToPMSRTPMonitoringReq.
 * alarmToRTP passes that request to the RTP jump listener inside a one-element vector. The handler
 * keeps no state and sets no module flag. A missing privilege or an empty resource result shows an
 * error dialog, and no jump happens.
 */
package com.huawei.pms.faulttopmsjump;

import com.huawei.pms.common.util.JumpToPMSRTPMonitoringReq;
import com.huawei.pms.faulttopmsjump.model.ResIdIndiId;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.controller.RTPJumpListener;
import com.huawei.pmsutility.common.communicate.PDTListener;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.framework.websocket.messaging.IWebSocketReqMsgHandler;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Fault to real time performance jump handler
 *
 */
public class AlarmToRTPHandler
    implements
    IWebSocketReqMsgHandler {

  /**
   * {@inheritDoc}
   */
  @Override
  public void handleRequestMessage(final String message) {
    DebugTracer.trace(1, this.getClass().getName(), "handleRequestMessage",
        "Entering handleRequestMessage()");

    // Privilege 35667 gates this jump. Without it the message is never parsed and only the
    // NO_USER_PRIVILEGE dialog appears.
    if (PerfModule.getInstance().hasUserOperationPrivilege(35667)) {
      alarmToRTP(AlarmJumpUtil.getSelectedAlarms(message));
    } else {
      DebugTracer.trace(1, this.getClass().getName(),
          "AlarmToRTPHandler handleRequestMessage()",
          "No user privilege for real time performance operation");
      CommonUtility.showErrorMsgDlg(
          PerfResourceMgr.getInstance().getResString("NO_USER_PRIVILEGE"),
          -1);
    }

    DebugTracer.trace(1, this.getClass().getName(), "handleRequestMessage",
        "Exiting handleRequestMessage()");
  }

  /**
   * notify RTP listeners
   * 
   * @param oResIdIndiIDList resource and indicator ids of the selected alarms
   */
  private void alarmToRTP(final List<ResIdIndiId> oResIdIndiIDList) {
    DebugTracer.trace(1, this.getClass().getName(),
        "AlarmToRTPHandler alarmToRTP()", "Entering alarmToRTP()");
    // The singleton is cast through the raw PDTListener type so it accepts
    // JumpToPMSRTPMonitoringReq elements. It is fetched before the request is built, even when the
    // request turns out null.
    final PDTListener<JumpToPMSRTPMonitoringReq> oRTPListener =
        (PDTListener) RTPJumpListener.getInstance();

    final JumpToPMSRTPMonitoringReq oJumpToPMSRTPMonitoringReq = getRTPReq(oResIdIndiIDList);

    // Null means getRTPReq has already shown the failure dialog, so the listener is not called.
    if (null != oJumpToPMSRTPMonitoringReq) {
      final Vector<JumpToPMSRTPMonitoringReq> oVec = new Vector<JumpToPMSRTPMonitoringReq>();
      // handleInternalInfo takes a Vector, so the single request is wrapped as its only element.
      oVec.addElement(oJumpToPMSRTPMonitoringReq);
      oRTPListener.handleInternalInfo(oVec);
    }
    DebugTracer.trace(1, this.getClass().getName(),
        "AlarmToRTPHandler alarmToRTP()", "Exiting alarmToRTP()");
  }

  /**
   * get real time performance request
   * 
   * @param oResIdIndiIDList resource and indicator ids of the selected alarms
   * @return the request, or null if no resources were found
   */
  private JumpToPMSRTPMonitoringReq getRTPReq(final List<ResIdIndiId> oResIdIndiIDList) {
    DebugTracer.trace(1, this.getClass().getName(),
        "AlarmToRTPHandler getRTPReq()", "Entering getRTPReq()");
    JumpToPMSRTPMonitoringReq oReq = null;
    // An empty list comes from an empty message. It shows JUMP_TO_PMS_FAILED just like a lookup
    // that found nothing.
    if (null != oResIdIndiIDList && !oResIdIndiIDList.isEmpty()) {

      final ArrayList<StResource> oResList = AlarmJumpUtil.getResList(oResIdIndiIDList);
      // Null here means getResList caught a PerfException from the server lookup; empty means
      // nothing matched.
      if (null != oResList && !oResList.isEmpty()) {
        for (final StResource oRes : oResList) {
          DebugTracer.trace(1, this.getClass().getName(),
              "AlarmToRTPHandler getRTPReq()", ("Main type  " + oRes.getMainType()));
          DebugTracer.trace(1, this.getClass().getName(),
              "AlarmToRTPHandler getRTPReq()", ("Sub type  " + oRes.getSubType()));
          DebugTracer.trace(1, this.getClass().getName(),
              "AlarmToRTPHandler getRTPReq()", ("NE id  " + oRes.getNeID()));
          DebugTracer.trace(1, this.getClass().getName(),
              "AlarmToRTPHandler getRTPReq()", ("Res Name  " + oRes.getResName()));
        }
        DebugTracer.trace(1, this.getClass().getName(),
            "AlarmToRTPHandler getRTPReq()", ("no. of resources  " + oResList.size()));
        // Every resolved resource goes into one request, so all selected alarms are monitored
        // together.
        oReq = new JumpToPMSRTPMonitoringReq();
        oReq.setResourceList(oResList);
      } else {
        CommonUtility.showErrorMsgDlg(
            PerfResourceMgr.getInstance().getResString("JUMP_TO_PMS_FAILED"),
            -1);
        DebugTracer.trace(1, this.getClass().getName(),
            "AlarmToRTPHandler getRTPReq()", "no. of resources is 0 from fault ");
      }
      DebugTracer.trace(1, this.getClass().getName(),
          "AlarmToRTPHandler getRTPReq()", "Exiting getRTPReq()");
      return oReq;
    } else {
      CommonUtility.showErrorMsgDlg(
          PerfResourceMgr.getInstance().getResString("JUMP_TO_PMS_FAILED"),
          -1);
      // Returns without writing the exit trace that the other branch writes.
      return null;
    }
  }

}
