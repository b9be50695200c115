package com.huawei.pms.advancedsynchronization.controller;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pms.advancedsynchronization.model.PerfResSynchUtil;
import com.huawei.pms.advancedsynchronization.model.PerfSynchResourceInfo;
import com.huawei.pms.advancedsynchronization.model.SynchStatesEnum;
import com.huawei.pms.advancedsynchronization.view.IResourceSynchNotifyListener;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchError;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchResInfo;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchResResult;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchResResultList;
import com.huawei.pmsutility.common.asngen.advancedsynchres.AsnAdvSynchronizeNotfn;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * This class will get the resource synch notifications from the server and
 * update the result to GUI
 */
public class PerfResourceSynchReceiver extends AbstractLiteReceiver
{

    /**
     * Communication manager to decode the Asn message
     */
    private final PerfCommunicateMgmt mCommMgmt = PerfCommunicateMgmt.getInstance();

    /**
     * Listener to update the new data received to the GUI table
     */
    private IResourceSynchNotifyListener mResSynchListener;
    
    
    /**
     * releaseLockInfo store the lock information Release lock after Synch
     * resposne mesage
     */
    private LockOperationInfo releaseLockInfo = null;
    

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.dfw.communicate.AbstractLiteReceiver#processMessage(com.swimap
     * .iview.communicate.MSGPacketExt)
     */
    protected void processMessage(MSGPacketExt aPacketExt)
    {
        // Packets with any other command code are ignored without logging, and no listener call or
        // lock release happens for them.
        DebugTracer.trace(1, getClass().getName(), "processMessage", "Enter processMessage");

        // A PerfException from decoding is logged and dropped here, so one bad packet does not
        // stop later packets from being handled.
        try
        {
            if (54067 == aPacketExt.mheader.cmdCode
                    || 54068 == aPacketExt.mheader.cmdCode)
            {
                updateResourceSynchProgress(aPacketExt);
            }
        }
        catch (PerfException exp)
        {
            DebugTracer.trace(1, getClass().getName(), "processMessage",
                    "decode failed in message from server in processMessage");
            DebugTracer.trace(exp);
        }

        DebugTracer.trace(1, getClass().getName(), "processMessage", "exit processMessage");
    }

    /**
     * get the synchronize result from server and update the resource result to
     * GUI
     * 
     * @param packetExt
     *            synch notification response packet
     * @throws PerfException
     */
    private void updateResourceSynchProgress(MSGPacketExt packetExt) throws PerfException
    {
        DebugTracer.trace(1, getClass().getName(), "updateResourceSynchProgress",
                "Entering updateResourceSynchProgress");

        // Fetch the data part from the received packet
        byte[] receivedData = packetExt.getData();
        AsnAdvSynchronizeNotfn resSynchNotifyResp;

        // check for the data length
        if (null != receivedData && 0 != receivedData.length)
        {
            // decode the data bytes
            resSynchNotifyResp = new AsnAdvSynchronizeNotfn();
            // Decoding fills resSynchNotifyResp in place. A PerfException here goes straight to
            // processMessage, so neither the listener nor the lock release is reached for this
            // packet. An empty or missing payload skips all of this.
            mCommMgmt.decodeAsn1Data(resSynchNotifyResp, receivedData);

            // get the synchronize resource result list from the response
            List<PerfSynchResourceInfo> synchResList = getSynchResInfoFromAsnSynchResp(resSynchNotifyResp
                    .getSynchResInfoList());

            // update the GUI regarding the resource synchronization result
            if (null != mResSynchListener)
            {
                // The listener is updated before the lock check, so the view already shows the
                // finished entry when the lock is released. With no listener set, the lock is
                // never released, even at 100 progress.
                mResSynchListener.updateResourceSynchResult(synchResList);
                //If synchronize completed release the lock
                if (null != releaseLockInfo && !synchResList.isEmpty())
                {
                    // Only the last entry decides the release. With progresses [100, 40] the lock
                    // is kept, and with [40, 100] it is released. This relies on the list keeping
                    // the server order.
                    PerfSynchResourceInfo synchInfo = synchResList.get(synchResList.size()-1);
                    //If Progress 100 then release lock
                    if (100 == synchInfo.getSynchProgres())
                    {
                        // releaseLockInfo is not cleared afterwards, so a later packet whose last
                        // entry is again at 100 calls getOrReleaseLock with the same info.
                        LockOperationUtil.getOrReleaseLock(releaseLockInfo);
                    }
                }            
            }
        }
        
        DebugTracer.trace(1, getClass().getName(), "updateResourceSynchProgress",
                "Exiting updateResourceSynchProgress");
    }

    /**
     * This methods used to convert the synchronize response into the
     * synchronization result structure list
     * 
     * @param asnRespSynchResList
     *            synchronize notification response resource list
     * @return list of resources with synchronization result
     */
    private List<PerfSynchResourceInfo> getSynchResInfoFromAsnSynchResp(AsnAdvSynchResResultList asnRespSynchResList)
    {
        DebugTracer.trace(1, getClass().getName(), "getSynchResInfoFromAsnSynchResp",
                "Entering getSynchResInfoFromAsnSynchResp");

        // null or empty resource check
        if (null == asnRespSynchResList || asnRespSynchResList.isEmpty())
        {
            DebugTracer.trace(1, getClass().getName(), "getSynchResInfoFromAsnSynchResp",
                    "Null or empty resource list received from server on synchronize response");

            // An empty list rather than null, so callers may call isEmpty() or get() on the result
            // without a null check. This also applies to member lists.
            return new ArrayList<PerfSynchResourceInfo>();
        }

        PerfSynchResourceInfo synchResInfo = null;
        AsnAdvSynchResResult asnSynchResResult = null;
        AsnAdvSynchResInfo asnResInfo = null;
        StResource stResource = null;
        int iSize = asnRespSynchResList.size();

        List<PerfSynchResourceInfo> synchRespResInfoList = new ArrayList<PerfSynchResourceInfo>(iSize);

        // One PerfSynchResourceInfo is built for each ASN entry, in the same order. The caller
        // depends on this order when it checks the last entry.
        for (int i = 0; i < iSize; i++)
        {
            asnSynchResResult = asnRespSynchResList.get(i);
            synchResInfo = new PerfSynchResourceInfo();
            asnResInfo = asnSynchResResult.getResInfo();
            // get the request and resource type ID
            PerfResSynchUtil.getSynchResRequestIDFromAsn(synchResInfo, asnResInfo);
            synchResInfo.setResTypeID(asnResInfo.getResTypeID().intValue());
            stResource = new StResource();
            // if resource type id is not N/A, then the synchronization is
            // single resource
            if (0 != asnResInfo.getResTypeID().intValue())
            {
                // A non-zero type ID is also used as the task type, and the resource ID comes from
                // the ASN byte field.
                synchResInfo.setTaskTypeID(asnResInfo.getResTypeID().intValue());
                synchResInfo.setRequestID(asnResInfo.getRequestID().intValue());
                stResource.setResID(PMSUtil.bytesConvertString(asnResInfo.getResID()));
            }
            else
            {
                // Type ID 0 is recorded as task type 0 and synch type 1. The request ID text
                // becomes the resource ID, so the row is matched by request rather than by
                // resource.
                synchResInfo.setTaskTypeID(0);
                synchResInfo.setSynchType(1);

                String requestId = asnResInfo.getRequestID().toString();

                stResource.setResID(requestId);
            }

            // get the resource basic information from the asn response
            getResNameFromAsnResp(asnResInfo, stResource);
            // The parent is attached only after its name is filled, so the object passed on is
            // complete.
            synchResInfo.setParentRes(stResource);

            // get the synchronize progress
            PerfResSynchUtil.getSynchProgressValue(synchResInfo, asnSynchResResult);

            // get the synchronize result
            getSynchResultStates(synchResInfo, asnSynchResResult);

            // get the member details when the response contains members
            getResMemberDetails(synchResInfo, asnSynchResResult);

            synchRespResInfoList.add(synchResInfo);
        }
        DebugTracer.trace(1, getClass().getName(), "getSynchResInfoFromAsnSynchResp",
                "Exiting getSynchResInfoFromAsnSynchResp");

        return synchRespResInfoList;

    }

    /**
     * This methods used to get the resource member details of the memory
     * 
     * @param synchResInfo
     *            resource information
     * @param asnSynchResResult
     *            resource synch result
     */
    private void getResMemberDetails(PerfSynchResourceInfo synchResInfo, AsnAdvSynchResResult asnSynchResResult)
    {
        if (null != asnSynchResResult.getMemberReslist())
        {
            // The same conversion is applied recursively to members, so members may nest to any
            // depth. An absent member list leaves the detail unset, while an empty one sets an
            // empty list.
            List<PerfSynchResourceInfo> memberResInfoList = getSynchResInfoFromAsnSynchResp(asnSynchResResult
                    .getMemberReslist());

            synchResInfo.setMemberResDetailInfo(memberResInfoList);

        }
    }

    /**
     * This methods used to get the synch result of the method
     * 
     * @param synchResInfo
     *            resource information with plain information
     * @param asnSynchResResult
     *            resource synch result
     */
    private void getSynchResultStates(PerfSynchResourceInfo synchResInfo, AsnAdvSynchResResult asnSynchResResult)
    {
        // The result state is written only when the entry carries an error block. Otherwise the
        // PerfSynchResourceInfo keeps its initial result state.
        if (null != asnSynchResResult.getError())
        {
            // set the error information
            AsnAdvSynchError errorInfo = asnSynchResResult.getError();
            // The reason code goes into setSynchResult and the state into setEnSynchState. The
            // operation type comes from the result, not from the error block.
            synchResInfo.getSynchResult().setSynchResult(errorInfo.getSynchReason().intValue());
            synchResInfo.getSynchResult()
                    .setEnSynchState(SynchStatesEnum.forValue(errorInfo.getSynchResult().getValue()));
            synchResInfo.getSynchResult().setOperType(asnSynchResResult.getOperType().getValue());
           
        }
    }

    /**
     * This method used to get the resource name from the server response
     * 
     * @param asnResInfo
     *            asn resource information
     * @param stResource
     *            resource information
     */
    private void getResNameFromAsnResp(AsnAdvSynchResInfo asnResInfo, StResource stResource)
    {
        // get the resource
        if (null != asnResInfo.getResName())
        {
            // Without a name in the response, the StResource name keeps its default.
            stResource.setResName(PMSUtil.bytesConvertString(asnResInfo.getResName()));
        }
    }

    /**
     * This methods used to set the table update listener to update the
     * synchronization information to the GUI
     * 
     * @param resSynchListener
     *            resource synch listener
     */
    public void setResSynchResultListener(IResourceSynchNotifyListener resSynchListener)
    {
        // Passing null turns off view updates and, with them, the lock release in
        // updateResourceSynchProgress.
        this.mResSynchListener = resSynchListener;
    }

    /**
     * This method used to get the release lock information
     *
     * @return LockOperationInfo
     */
    public LockOperationInfo getReleaseLockInfo()
    {
        return releaseLockInfo;
    }

    /**
     * This method used to set the release lock information
     * 
     * @param releaseLockInfo
     *            lock information to release
     */
    public void setReleaseLockInfo(LockOperationInfo releaseLockInfo)
    {
        this.releaseLockInfo = releaseLockInfo;
    }

}
