/*
 * Runs extra steps after a real-time monitoring session is created for certain resource types.
 * process calls doAfterRTPCreated on each constant whose resType equals the given type; the two
 * constants here, for types 7200 and 7202, both delegate to handleIpfpm. That method starts a
 * named timer that resends the session's start request every 540000 ms, which is 9 minutes. The
 * timer stops when the session is no longer in the data model or when the session's main panel
 * closes.
 */
package com.huawei.pms.realtimeperformance.controller;

import com.huawei.pms.realtimeperformance.event.IRTPPanelListener;
import com.huawei.pms.realtimeperformance.model.RTPDataModel;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnRTPRequest;
import com.huawei.pmsutility.common.asngen.realtimeperformance.AsnStartRTPResponse;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.Timer;
import java.util.TimerTask;

public enum RTPSpecialProcessEnum {

    /**
     * Special process for unicast resources
     */
    IPFPM_UNICAST(7200) {
        @Override
        void doAfterRTPCreated(RTPSessionInfo session) {
            handleIpfpm(this, session);
        }
    },
    /**
     * Special process for multicast resources
     */
    IPFPM_MULTICAST(7202) {
        @Override
        void doAfterRTPCreated(RTPSessionInfo session) {
            handleIpfpm(this, session);
        }
    };

    private final int resType;

    RTPSpecialProcessEnum(int resType) {
        this.resType = resType;
    }

    /**
     * Processing after creating a real-time monitoring task.
     *
     * @param resType         resource type
     * @param session
     */
    public static void process(int resType, RTPSessionInfo session) {
        // A type that matches no constant is ignored.
        for (RTPSpecialProcessEnum process : RTPSpecialProcessEnum.values()) {
            if (process.getResType() == resType) {
                process.doAfterRTPCreated(session);
            }
        }
    }

    abstract void doAfterRTPCreated(RTPSessionInfo session);

    public int getResType() {
        return resType;
    }

    private static void handleIpfpm(RTPSpecialProcessEnum processEnum, RTPSessionInfo session) {
        // 9mins per request
        final long REQUSET_INTERVAL = 540000L;
        // The thread name combines the class name, the constant name and the session id; for
        // example, session 42 under IPFPM_UNICAST ends in -IPFPM_UNICAST-42.
        final Timer timer = new Timer("Timer-" + RTPSpecialProcessEnum.class.getName() + "-" + processEnum.name() + "-" + session.getSessionId());
        // The first run comes one interval after scheduling, not immediately; java.util.Timer runs
        // all of its tasks on a single background thread.
        timer.schedule(new TimerTask() {
            public void run() {
                // Looks the session up again on each run instead of using the captured one, so a
                // session removed from the data model cancels the timer.
                RTPSessionInfo oSession = RTPDataModel.getInstance().getSessionInfo(session.getSessionId());

                if (oSession != null) {
                    try {
                        AsnRTPRequest oAsnRTPRequest = new AsnRTPRequest();
                        RTPSessionAttributes oAttributes = oSession.getSessionAttributes();
                        // The request is rebuilt on every run, so it reflects the session's
                        // attributes at that moment.
                        oAsnRTPRequest.setRequestID(BigInteger.valueOf(oSession.getSessionId()));
                        oAsnRTPRequest.setPeriod(BigInteger.valueOf(oSession.getSessionAttributes().getModularity()));
                        oAsnRTPRequest.setAsnResourceIndiInfo(
                                RTPCommUtil.createAsnResourceIndicatorList(oAttributes.getResourceTypeId(), oAttributes.getResourceList()));
                        AsnStartRTPResponse oAsnStartRTPResponse = new AsnStartRTPResponse();
                        DebugTracer.trace(getClass().getName() + ".send handle shake msg to ipfpm flows ");
                        // A synchronous send to the DM side; it blocks the timer thread until it
                        // returns.
                        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                                PerfCommunicateMgmt.getInstance().getMSGHead(11537102, '\u0bc2', (byte) 5), oAsnRTPRequest, oAsnStartRTPResponse);

                    } catch (PerfException e) {
                        // A failed send is only logged, so the timer keeps its schedule and tries
                        // again one interval later.
                        DebugTracer.trace(getClass().getName() + ".send handle shake msg to ipfpm flows failed. Exception. " + e.getMessage());
                    }
                } else {
                    timer.cancel();
                }
            }
        }, REQUSET_INTERVAL, REQUSET_INTERVAL);

        // Closing the main panel for this resource type also cancels the timer, even when the
        // session is still in the data model.
        session.getMainPanel(processEnum.getResType(), false).addPanelListener(new IRTPPanelListener() {

            @Override
            public void onClose() {
                timer.cancel();
            }
        });
    }
}
