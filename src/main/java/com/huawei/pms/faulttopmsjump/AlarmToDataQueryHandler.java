/*
 * Handles a websocket request that jumps from selected alarms to the data query view.
 * handleRequestMessage checks an operation privilege and turns the message into resource and
 * indicator pairs through AlarmJumpUtil. getDataQueryReq then resolves those pairs to resources
 * and wraps them in a JumpToDataQueryReq. alarmToDataQuery hands that request to the data query
 * jump listener while the perf module's outside-jump flag is set. A missing privilege or an empty
 * resource result ends in an error dialog instead of a jump.
 */
package com.huawei.pms.faulttopmsjump;

import com.huawei.pms.common.util.JumpToDataQueryReq;
import com.huawei.pms.dq.view.PerfDataQueryJumpListener;
import com.huawei.pms.faulttopmsjump.model.ResIdIndiId;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.framework.websocket.messaging.IWebSocketReqMsgHandler;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * fault jump to data query
 *
 */
public class AlarmToDataQueryHandler
    implements
    IWebSocketReqMsgHandler {
  /**
   * a reference to perf module
   */
  private PerfModule perfModule;

  /**
   * @param oPerfModule perf module used to flag the outside jump
   */
  public AlarmToDataQueryHandler(final PerfModule oPerfModule) {
    DebugTracer.trace(1, this.getClass().getName(),
        "AlarmToDataQueryHandler constructor", "Entering constructor");
    perfModule = oPerfModule;
    DebugTracer.trace(1, this.getClass().getName(),
        "AlarmToDataQueryHandler constructor", "Exiting constructor");
  }

  @Override
  public void handleRequestMessage(final String message) {
    DebugTracer.trace(1, this.getClass().getName(), "handleRequestMessage",
        "Entering handleRequestMessage()");
    // The privilege check uses the PerfModule singleton, not the perfModule field. Only a user
    // holding privilege 32537 reaches parsing, so an illegal message raises
    // IllegalArgumentException only for such users.
    if (PerfModule.getInstance().hasUserOperationPrivilege(32537)) {
      alarmToDataQuery(AlarmJumpUtil.getSelectedAlarms(message));
    } else {
      DebugTracer.trace(1, this.getClass().getName(),
          "AlarmToDataQueryHandler handleRequestMessage()",
          "No user privilege for Data query operation");
      CommonUtility.showErrorMsgDlg(
          PerfResourceMgr.getInstance().getResString("NO_USER_PRIVILEGE"),
          -1);
    }

    DebugTracer.trace(1, this.getClass().getName(), "handleRequestMessage",
        "Exiting handleRequestMessage()");
  }

  /**
   * notify data query listeners
   * 
   * @param oResIdIndiIDList resource and indicator ids of the selected alarms
   */
  private void alarmToDataQuery(final List<ResIdIndiId> oResIdIndiIDList) {
    DebugTracer.trace(1, this.getClass().getName(),
        "AlarmToDataQueryHandler alarmToDataQuery()", "Enter alarmToDataQuery()");

    final Vector<JumpToDataQueryReq> oReqVector = new Vector<JumpToDataQueryReq>();

    // Null when the list was empty or no resource was found. The error dialog has already been
    // shown in those cases, so nothing more happens here.
    final JumpToDataQueryReq oJumpToDataQueryReq = getDataQueryReq(oResIdIndiIDList);

    if (null != oJumpToDataQueryReq) {
      oReqVector.addElement(oJumpToDataQueryReq);
      // The flag is true only while handleInternalInfo runs and is set back to false right after.
      // Code that reads it during that call sees an outside jump, and code running later does not.
      perfModule.setBJumpToDataQueryFromOutside(true);
      PerfDataQueryJumpListener.getInstance().handleInternalInfo(oReqVector);
      perfModule.setBJumpToDataQueryFromOutside(false);
    }
    DebugTracer.trace(1, this.getClass().getName(),
        "AlarmToDataQueryHandler alarmToDataQuery()", "Exiting alarmToDataQuery()");
  }

  /**
   * get data query request
   * 
   * @param oResIdIndiIDList resource and indicator ids of the selected alarms
   * @return the request, or null if no resources were found
   */
  private JumpToDataQueryReq getDataQueryReq(final List<ResIdIndiId> oResIdIndiIDList) {
    DebugTracer.trace(1, this.getClass().getName(), "AlarmToDataQueryHandler getDataQueryReq()",
        "Entering getDataQueryReq()");
    JumpToDataQueryReq oDataQueryReq = null;

    // An empty list arrives here when the message was empty. It gets the same JUMP_TO_PMS_FAILED
    // dialog as a failed lookup.
    if (null != oResIdIndiIDList && !oResIdIndiIDList.isEmpty()) {
      final ArrayList<StResource> oResList = AlarmJumpUtil.getResList(oResIdIndiIDList);
      // oResList is null when the server lookup threw, and empty when it matched nothing. Both
      // cases show the failure dialog and return null.
      if (null != oResList && !oResList.isEmpty()) {
        DebugTracer.trace(
            1,
            this.getClass().getName(),
            "AlarmToDataQueryHandler getDataQueryReq()",
            ("no. of resources  " + oResList.size()));
        // This loop only traces each resource's types, NE id and name; the list is not filtered.
        for (final StResource oRes : oResList) {
          DebugTracer.trace(1, this.getClass().getName(),
              "AlarmToDataQueryHandler getDataQueryReq()", ("Main type  " + oRes.getMainType()));
          DebugTracer.trace(1, this.getClass().getName(),
              "AlarmToDataQueryHandler getDataQueryReq()", ("Sub type  " + oRes.getSubType()));
          DebugTracer.trace(1, this.getClass().getName(),
              "AlarmToDataQueryHandler getDataQueryReq()", ("NE id  " + oRes.getNeID()));
          DebugTracer.trace(1, this.getClass().getName(),
              "AlarmToDataQueryHandler getDataQueryReq()", ("Res Name  " + oRes.getResName()));
        }
        // The whole resource list goes into a single request, so one jump covers every selected
        // alarm.
        oDataQueryReq = new JumpToDataQueryReq();
        oDataQueryReq.setResourceList(oResList);
      } else {
        CommonUtility.showErrorMsgDlg(
            PerfResourceMgr.getInstance().getResString("JUMP_TO_PMS_FAILED"),
            -1);
        DebugTracer.trace(1, this.getClass().getName(),
            "AlarmToDataQueryHandler getDataQueryReq()", "no. of resources is null from fault ");
      }
      DebugTracer.trace(1, this.getClass().getName(),
          "AlarmToDataQueryHandler getDataQueryReq()", "Exiting getDataQueryReq()");
      return oDataQueryReq;
    } else {

      CommonUtility.showErrorMsgDlg(
          PerfResourceMgr.getInstance().getResString("JUMP_TO_PMS_FAILED"),
          -1);
      // This branch returns without writing the exit trace that the other branch writes.
      return null;
    }
  }
}
