/*
 * Extends IRTPPlugin with session-level management: adjusting a session's granularity parameters,
 * restarting sessions after a daylight-saving change, and reporting resource counts and window
 * capacity, including the capacity the server supports.
 */
package com.huawei.pms.realtimeperformance.controller;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;

import java.util.List;

public interface IRTPManager extends IRTPPlugin
{
    public void updateSessionParameters(RTPSessionInfo session, boolean includeCount, int iGran);
    
    public void restartRTPSessionAfterDST(int iSessionType, List<StResource> res);
    
    public int getRTPResourceCount();
    
    public double getRTPWindowCapacity(List<StResource> resources);
    
    public double getCapModifiGranularity(int iSessionType, int iGran);
    
    public boolean isSupportMoreRTP();
    
    public int getSupportRTPNumber();
    
    public int getSupportRTPCapacityFromServer();
}
