/*
 * Receives server notifications for custom-period operations and decodes each non-empty payload as
 * an AsnErrorResponse. Each decoded response goes to the single CustomPeriodNotificnListener
 * attached at that moment. A listener is set with addListener and cleared with removeListener.
 * Messages that arrive with no listener attached, or that fail to decode, are only traced.
 */
package com.huawei.pms.customperiod.controller;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

public class CustomPeriodNotifcnRecv extends AbstractLiteReceiver {

    /**
     * Holds the most recently decoded notification; a fresh object is created for each message.
     */
    private AsnErrorResponse aCustomPeriodNotificn;

    private CustomPeriodNotificnListener m_NotifcnListener;
    
    private PerfCommunicateMgmt m_commMgmt;
    
    public CustomPeriodNotifcnRecv(){
        m_commMgmt = PerfCommunicateMgmt.getInstance();
    }

    /**
     * To process the notification message from server.
     * <p>
     * 
     * @param message
     *                The MSGPacketExt message.
     */

    protected void processMessage(MSGPacketExt message) {

        DebugTracer.trace(1, this.getClass()
                .getName(), "processMessage", "enter processMessage");
        byte[] oReceivedData;
        try {
            oReceivedData = message.getData();
            // Null or empty payloads are skipped with no decoding and no notification.
            if (null != oReceivedData && 0 != oReceivedData.length) {
                aCustomPeriodNotificn = new AsnErrorResponse();
                m_commMgmt.decodeAsn1Data(aCustomPeriodNotificn, oReceivedData);
                
                // The listener is read at delivery time, so once removeListener has run, later
                // notifications are only traced.
                if (null != m_NotifcnListener) {
                    m_NotifcnListener.onReceiveResourceInfoResp(aCustomPeriodNotificn);
                }
                else
                {
                    DebugTracer.trace(
                            1,
                            this.getClass().getName(),
                            "processMessage",
                            "Exception: After closing the listener notification has come");
                }
            }
        } catch (PerfException e) {
            // A decode failure is traced without the exception's details, and the listener is not
            // called.
            DebugTracer
                    .trace(
                            1,
                            this.getClass().getName(),
                            "processMessage",
                            "decode failed in message from server in processMessage");
        }
        DebugTracer.trace(1, this.getClass()
                .getName(), "processMessage", "exit processMessage");
    }

    public void timeout(int iTimeoutId, Character oTimeoutType) {
        
    }
    
    public void addListener(CustomPeriodNotificnListener progressUpdateListener)
    {
        // Only one listener is held; a second call replaces the first.
        m_NotifcnListener = progressUpdateListener;
    }
    
    public void removeListener()
    {
        m_NotifcnListener = null;
    }

}
