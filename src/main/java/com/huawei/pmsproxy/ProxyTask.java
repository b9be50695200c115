/*
 * Maps incoming commands to handlers. Each public method carries a TaskDes with taskmgrID 1,
 * cmdForServer 1 and its own command code, and ProxyModuleActivator.load registers the class with
 * the dispatcher. When a command arrives, its method builds a new handler object and passes it the
 * request struct, the response struct to fill and the task, through executeTaskWithTime. The class
 * keeps no fields, so any reply content comes from the handler classes.
 */
package com.huawei.pmsproxy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountReqList;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevSwitchAccountRspList;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevicePropertiesLst;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPOverQxReq;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnSNMPOverQxRsp;
import com.huawei.pmsproxy.asn.AsnDevDisconnectReq;
import com.huawei.pmsproxy.asn.AsnDevDisconnectRsp;
import com.huawei.pmsproxy.asn.AsnFileTransferReq;
import com.huawei.pmsproxy.asn.AsnFileTransferRsp;
import com.huawei.pmsproxy.task.DevSwitchAccountTask;
import com.huawei.pmsproxy.task.GatewaySwitchInfoTask;
import com.huawei.pmsproxy.task.HFTPTask;
import com.huawei.pmsproxy.task.NEDisconnectTask;
import com.huawei.pmsproxy.task.SNMPTask;

/**
 * This class defines tasks which can be dispatched to TaskDispatcherMgr.<br/>
 * Each public method in this class annotated with TaskDes takes a request struct,
 * a response struct and the task, and defines a task for processing that request.
 * 本类定义的任务将注册到TaskDispatcherMgr用于处理
 */
public class ProxyTask
{
    
    /**
     * SNMP over QX
     */
    @TaskDes(taskmgrID = 1, cmdCode = 0xD381, cmdForServer = 1)
    public void SNMPTask(final QAsnSNMPOverQxReq asnReq, final QAsnSNMPOverQxRsp asnRsp, final Task task)
    {
        // A new SNMPTask per command keeps concurrent SNMP requests from sharing a handler
        // instance.
        SNMPTask snmpTask = new SNMPTask();
        snmpTask.executeTaskWithTime(asnReq, asnRsp, task);
    }
    
    /**
     * 文件传输
     */
    @TaskDes(taskmgrID = 1, cmdCode = 0xD385, cmdForServer = 1)
    public void HFTPTask(final AsnFileTransferReq asnReq, final AsnFileTransferRsp asnRsp, final Task task)
    {
        // The handler fills asnRsp, whose errorResponse is already a non-null AsnErrorResponse
        // from the struct's field initializer.
        HFTPTask hftpTask = new HFTPTask();
        hftpTask.executeTaskWithTime(asnReq, asnRsp, task);
    }
    
    /**
     * 交换板账号处理
     */
    @TaskDes(taskmgrID = 1, cmdCode = 0xABCC, cmdForServer = 1)
    public void DevSwitchAccountTask(
            final QAsnDevSwitchAccountReqList asnReq, final QAsnDevSwitchAccountRspList asnRsp, final Task task)
    {
        // Request and response are both list types, and one executeTaskWithTime call handles them.
        DevSwitchAccountTask devSwitchAccountTask = new DevSwitchAccountTask();
        devSwitchAccountTask.executeTaskWithTime(asnReq, asnRsp, task);
    }
    
    /**
     * 删除交换板账号
     * @param asnReq  NE IP List
     * @param asnRsp int32(-2,0,1,2...)
     */
    @TaskDes(taskmgrID = 1, cmdCode = 0xD387, cmdForServer = 1)
    public void GatewaySwitchInfoTask(
            final QAsnDevicePropertiesLst asnReq, final QAsnErrInfoReturn asnRsp, final Task task)
    {
        // The reply is a single QAsnErrInfoReturn, not a list per device.
        GatewaySwitchInfoTask gatewaySwitchInfoTask = new GatewaySwitchInfoTask();
        gatewaySwitchInfoTask.executeTaskWithTime(asnReq, asnRsp, task);
    }
    
    /**
     * NE下线
     */
    @TaskDes(taskmgrID = 1, cmdCode = 0xD386, cmdForServer = 1)
    public void NEDisconnectTask(
            final AsnDevDisconnectReq asnReq, final AsnDevDisconnectRsp asnRsp, final Task task)
    {
        // The handler fills AsnDevDisconnectRsp, whose success and failed ID lists are optional
        // and stay null until set.
        NEDisconnectTask neConnectMgrTask = new NEDisconnectTask();
        neConnectMgrTask.executeTaskWithTime(asnReq, asnRsp, task);
    }
}
