/*
 * Declares the client-side contract for working with real-time performance sessions: a handshake
 * that returns an int, starting, updating and stopping sessions by id, refreshing a session with
 * empty data for a given time, and fetching indicator groups and external attributes per resource
 * type. It extends IPMSObjectDeallocator and also requires cleanUp. The calls that can fail
 * declare PerfException.
 */
package com.huawei.pms.realtimeperformance.controller;

import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.realtimeperformance.model.RTPHandShakeTimeSlice;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorGroup;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;

import java.util.List;

public interface IRTPCommController extends IPMSObjectDeallocator
{
    public int doHandShake(final RTPHandShakeTimeSlice handShakeTimeSlice);
    
    public void startRTP(RTPSessionInfo session) throws PerfException;
    
    public void stopAllRTPSessions();
    
    public void stopRTPSession(int iSessionId);
    
    public void updateRTPSession(int iSessionId, RTPSessionAttributes sessionAttr) throws PerfException;
    
    public void refreshSessionWithEmptyData(RTPSessionInfo session, long lTime);
    
    public List<RTPIndicatorGroup> getIndicatorListForResType(int iResTypeId) throws PerfException;
    
    public void populateIndicatorListForResources(int iResTypeId, List<RTPSessionResource> resources) throws PerfException;
    
    public void cleanUp();
    
    public void changeOperationState(int iResTypeId, int iOperState);
    
    public List<StExtAttrParam> getExternalAttributes(int iResTypeId);
}
