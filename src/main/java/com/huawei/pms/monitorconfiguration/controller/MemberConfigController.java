/*
 * Asks the server synchronously whether a set of selected instance rows share status, trend,
 * granularity and deletion properties, and returns the answers as a CheckSameStatus. The request
 * carries the current user, the resource type, the slider view's sequence and ID, and the selected
 * row numbers. A single lazily created instance is registered with PMSObjectDestructor. That
 * destructor can call setToNULL, which drops the static reference and the communication manager so
 * the next getInstance builds a fresh instance.
 */
package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.CheckSameStatus;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnCheckInstStatusReq;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnCheckInstStatusResp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.List;

/**
 * controller class to check member configuration task.
 * 
 */
public class MemberConfigController implements IPMSObjectDeallocator
{

    /**
     * The shared instance is created under the class lock in getInstance and cleared by setNull.
     */
    private static MemberConfigController m_oInstance;

    protected PerfCommunicateMgmt m_commMgmt;

    /**
     * Captured once in the constructor; checkSelectedRowStatus reads the user ID afresh instead of
     * using this field.
     */
    protected int m_iUserId = 0;

    /**
     * constructor to intialize the object.
     */
    public MemberConfigController()
    {
        m_commMgmt = PerfCommunicateMgmt.getInstance();
        m_iUserId = PerfModule.getUserId();
    }

    /**
     * To get MemberConfigController object.
     * 
     * @return MemberConfigController
     */
    public synchronized static MemberConfigController getInstance()
    {
        if (null == m_oInstance)
        {
            m_oInstance = new MemberConfigController();
            // Registration happens only on creation, so each instance is handed to the destructor
            // once.
            PMSObjectDestructor.getInstance().addObjectToDestructor(m_oInstance);
        }
        return m_oInstance;
    }

    /**
     * To set null to Controller.
     */
    private synchronized static void setNull()
    {
        m_oInstance = null;
    }

    /**
     * To check the select status for resource in configured instance.
     */
    public CheckSameStatus checkSelectedRowStatus(int resTypeID, List<Integer> selectedInstanceId, SliderViewStruct view)
            throws PerfException
    {
        DebugTracer.trace(1, getClass().getName(), "checkSelectedRowStatus",
                "Entering checkSelectedRowStatus");

        AsnCheckInstStatusReq l_asnStatusReq = new AsnCheckInstStatusReq();

        l_asnStatusReq.setUserID(BigInteger.valueOf(PerfModule.getUserId()));
        l_asnStatusReq.setResType(BigInteger.valueOf(resTypeID));

        AsnSViewStruct l_asnViewStruct = new AsnSViewStruct();

        l_asnViewStruct.setSequence(BigInteger.valueOf(view.getISequence()));
        l_asnViewStruct.setViewId(BigInteger.valueOf(view.getIViewID()));

        l_asnStatusReq.setSlViewInfo(l_asnViewStruct);

        AsnPMSIntList l_asnList = new AsnPMSIntList();
        // A null selection sends an empty row list rather than failing.
        if(null != selectedInstanceId)
        for (int i = 0; i < selectedInstanceId.size(); i++)
        {
            l_asnList.add(BigInteger.valueOf(selectedInstanceId.get(i)));
        }

        l_asnStatusReq.setRowNumberLst(l_asnList);

        AsnCheckInstStatusResp l_asnStatusResq = new AsnCheckInstStatusResp();
        try{
        // Blocks until the response is decoded into l_asnStatusResq or a PerfException is thrown.
        // A failure is traced together with the request and rethrown unchanged.
        m_commMgmt.sendSynMsgToDm(m_commMgmt.getMSGHead('\ud318',
                '\u0bc2', (byte) 5), l_asnStatusReq,
                l_asnStatusResq);
        }catch(PerfException e){
            DebugTracer.trace(1, getClass().getName(), "getResourceDetailInfo", "sendSynMsgToDm command failed");
            DebugTracer.trace(1, getClass().getName(), "checkSelectedRowStatus", "Request " + l_asnStatusReq.toString() );
            DebugTracer.trace(e.toString());
            throw  e;
        }

        // A non-zero error code becomes a PerfException that carries that code, so callers never
        // get a CheckSameStatus from a failed check.
        if (0 != l_asnStatusResq.getResponse().getErrorCode().intValue())
        {
            throw new PerfException(l_asnStatusResq.getResponse().getErrorCode().intValue(), null);
        }

        DebugTracer.trace("Selected Instance Status Received from Server : " + l_asnStatusResq.toString());

        CheckSameStatus status = new CheckSameStatus();
        status.setSameStatus(l_asnStatusResq.isSameStatus());
        status.setSameTrendStatus(l_asnStatusResq.isTrendSameStatus());
        status.setCanDel(l_asnStatusResq.isCanDeleteStatus());
        status.setSameGranularity(l_asnStatusResq.isSameGran());
        status.setTrendStatus(l_asnStatusResq.isTrendStatus());
        status.setBulkModifySupports(l_asnStatusResq.isBulkModifySupported());
        status.setModTCASupports(l_asnStatusResq.isModifyTCAValue());
        DebugTracer.trace(1, getClass().getName(), "checkSelectedRowStatus",
                "Exiting checkSelectedRowStatus");
        return status;
    }

    /**
     * To clear the object.
     */
    public void setToNULL()
    {
        // After this call, a caller still holding this object has a null m_commMgmt, so
        // checkSelectedRowStatus on it cannot send. New callers get a fresh instance from
        // getInstance.
        setNull();

        m_commMgmt = null;
    }


    /**
     * to get the user ID
     * @return user ID
     */
    public int geUserId(){
        // Returns the ID cached at construction, which differs from PerfModule.getUserId() if that
        // value changes later.
        return m_iUserId;
    }
}
