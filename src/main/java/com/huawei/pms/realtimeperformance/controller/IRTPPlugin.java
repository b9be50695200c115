package com.huawei.pms.realtimeperformance.controller;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorGroup;
import com.huawei.pms.realtimeperformance.model.RTPRequestData;
import com.huawei.pms.realtimeperformance.model.RTPSession;

import java.util.List;

/**
 * Real-time monitoring as the popup menus, the jumps and other modules start and stop it.
 */
public interface IRTPPlugin {
    void startRTPSession(int iResourceTypeId, List<StResource> oResourceList);

    void stopSession(int iSessionId);

    void stopAllSessions();

    /**
     * Suspends (0) or resumes (1) a session.
     */
    void changeOperationState(int iSessionId, int iOperState);

    RTPSession getNewRTPSession(RTPRequestData reqData, List<RTPIndicatorGroup> oIndiList);

    List<RTPIndicatorGroup> getRTPIndicatorList(List<StResource> resourceList);

    RTPSession refreshRTPSession(RTPSession oSession, List<StResource> resourceList, List<RTPIndicatorGroup> indiList);

    RTPSession getExistingRTPSession(List<StResource> resourceList);
}
