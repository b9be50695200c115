/*
 * Sends instance-diagnosis requests to a server process and turns the replies into results for the
 * UI, through one shared instance. Both operations follow the same steps. Each builds a request
 * from the resource type, row ids and view, using a newly allocated mission id. It then opens a
 * broadcast handle bound to a new InstanceDiagnoseReceiver, sends the request and reads back the
 * reply that receiver stored. The command code passed here decides which reply field the receiver
 * fills, so each code must stay paired with the getter read afterwards.
 */
package com.huawei.pms.instancediagnose.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pms.instancediagnose.DiagnoseAsnUtil;
import com.huawei.pms.instancediagnose.model.DiagnoseItem;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnGetConsistencyInfoReq;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnGetConsistencyInfoRsp;
import com.huawei.pmsutility.common.asngen.asninstanceconsistency.AsnRestoreInstInfoRsp;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.te.common.communication.TECommHandle;
import com.huawei.te.common.communication.TECommUtil;
import com.huawei.te.common.neproxy.TEProcID;
import com.huawei.u2000.umcommon.util.progressbactrl.U2kProgressBarMissMgr;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.text.MessageFormat;
import java.util.List;
import java.util.Map;

/**
 * Eagerly created singleton with no other state; the private constructor leaves getInstance as the
 * only way to obtain it.
 */
public final class DiagnoseController {
    private static final DiagnoseController INSTANCE = new DiagnoseController();

    private DiagnoseController() {
    }

    public static DiagnoseController getInstance() {
        return INSTANCE;
    }

    /**
     * 根据用户勾选的视图信息，查询存在异常的指标名称
     *
     */
    public Map<String, List<DiagnoseItem>> queryInstanceAbnormality(int resTypeId, List<Integer> insRowIdList,
            AsnSViewStruct viewStruct, boolean showProgress, boolean isRowId) throws PerfException {
        // Returns the map built by DiagnoseAsnUtil from the consistency-info reply, or throws
        // PerfException if the exchange raises IllegalArgumentException.
        final String methodName = "queryInstanceAbnormality";
        DebugTracer.trace(1, this.getClass().getName(), methodName, "enter");
        // The same mission id goes into the request and into the progress dialog, so both must use
        // this one value.
        int missionId = U2kProgressBarMissMgr.allocmissionID();
        AsnGetConsistencyInfoReq request = DiagnoseAsnUtil
                .createViewAbnormalityReq(missionId, resTypeId, insRowIdList, viewStruct, isRowId);
        DebugTracer.trace(1, this.getClass().getName(), methodName,
                MessageFormat.format("The request is  {0}, missionId: {1}", request, missionId));
        Map<String, List<DiagnoseItem>> resultMap;
        try {
            // 向指定的proc发送
            TEProcID procId = new TEProcID();
            // restoreInstanceAbnormality targets the same process id, so a change here belongs
            // there too.
            procId.setProcID('\u0bc2');
            // 54159 must match the code that InstanceDiagnoseReceiver.checkDataIntegrity tests
            // before filling the consistency-info field; with any other code that field stays the
            // empty object created with the receiver.
            int cmdCode = 54159;
            // 创建一个消息接收器
            InstanceDiagnoseReceiver respRecerver = new InstanceDiagnoseReceiver();
            // 创建通信句柄，并设置请求内容、接收器、请求发送目标、请求ID
            TECommHandle commHandle = TECommUtil
                    .getBroadcastComm_Request(request, respRecerver, procId, cmdCode);
            // A progress dialog is registered on the active frame under the mission id only when
            // showProgress is true; otherwise the exchange shows no progress.
            if (showProgress) {
                commHandle
                        .regProgressBarDlg(
                                FrameworkUtilities.getCurrentActiveFrame(), PerfResourceMgr.getInstance()
                                        .getResString("ViewInstanceDiagnosePopupMenu"), missionId, 0);
            }
            // 向服务器发送请求
            commHandle.send(new int[]{300});
            // The reply is read from the receiver right after send returns, from the field chosen
            // by the command code above.
            AsnGetConsistencyInfoRsp response = respRecerver.getAsnGetConsistencyInfoRsp();
            resultMap = DiagnoseAsnUtil.parseGetViewAbnormalityResp(response);
            DebugTracer.trace(1, this.getClass().getName(), methodName, response.toString());
        } catch (IllegalArgumentException e) {
            DebugTracer.trace(1, this.getClass().getName(), methodName, e.getMessage());
            throw new PerfException(e.getMessage());
        }
        DebugTracer.trace(1, this.getClass().getName(), methodName, "Exit");
        return resultMap;
    }

    /**
     * Asks the server to restore the selected instances. It reuses the query's request builder but
     * sends command code 54158 and always registers a progress dialog. The restore reply is handed
     * to DiagnoseAsnUtil, and nothing is returned.
     */
    public void restoreInstanceAbnormality(ResourceTypeInfo resTypeInfo, List<Integer> rowIdLst,
            AsnSViewStruct viewStruct, boolean isRowId) throws PerfException {
        final String methodName = "restoreInstanceAbnormality";
        DebugTracer.trace(1, this.getClass().getName(), methodName, "Enter");
        int missionId = U2kProgressBarMissMgr.allocmissionID();
        AsnGetConsistencyInfoReq request = DiagnoseAsnUtil
                .createViewAbnormalityReq(missionId, resTypeInfo.getResTypeID(), rowIdLst, viewStruct, isRowId);
        DebugTracer.trace(1, this.getClass().getName(), methodName,
                MessageFormat.format("The request is  {0}, missionId: {1}", request, missionId));
        // 向指定的proc发送
        TEProcID procId = new TEProcID();
        procId.setProcID('\u0bc2');
        // 创建一个消息接收器
        InstanceDiagnoseReceiver respRecerver = new InstanceDiagnoseReceiver();
        try {
            // 创建通信句柄，并设置请求内容、接收器、请求发送目标、请求ID
            TECommHandle commHandle = TECommUtil
                    .getBroadcastComm_Request(request, respRecerver, procId, 54158);
            commHandle.regProgressBarDlg(FrameworkUtilities.getCurrentActiveFrame(),
                    PerfResourceMgr.getInstance().getResString("RepairInstanceDiagnosePopupMenu"), missionId, 0);
            // 向服务器发送请求
            commHandle.send(new int[]{300});
            // The restore-info field is the one the receiver fills for command code 54158, the
            // code used when the handle was created.
            AsnRestoreInstInfoRsp response = respRecerver.getAsnRestoreInstInfoRsp();
            DiagnoseAsnUtil.dealWithAsnRestoreInstInfoRsp(response);
        } catch (IllegalArgumentException e) {
            DebugTracer.trace(2, this.getClass().getName(), methodName, e.getMessage());
            throw new PerfException(e.getMessage());
        }
        DebugTracer.trace(1, this.getClass().getName(), methodName, "Exit");
    }
}
