/*
 * Receives messages registered under code 32542 and decodes each non-empty payload into an
 * AsnModifyTemplateInstOperCompleted. It then hands the result to the one registered
 * IModifyTemplateListListner. addListener subscribes this receiver and stores the callback.
 * removeListener unsubscribes it and clears the callback, so a message that still arrives
 * afterwards is only traced. Decode failures are traced and swallowed, so processMessage never
 * throws a PerfException to the caller.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnModifyTemplateInstOperCompleted;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

public class ModifyTemplateListListner extends AbstractLiteReceiver {
   
    /**
     * Decodes a received modify template response and passes it to the listener
     */
    protected void processMessage(MSGPacketExt a_PacketExt) {
        DebugTracer.trace(1, getClass().getName(),
                "processMessage", "enter processMessage");
        byte[] l_ReceivedData = null;
        try {
            l_ReceivedData = a_PacketExt.getData();
            // A null or zero-length payload is skipped without any trace beyond the enter and exit
            // lines.
            if (null != l_ReceivedData && 0 != l_ReceivedData.length) {
            	// A new object is decoded for each message and replaces the previous one held in
            	// the field.
            	modifyTemplateNotificn = new AsnModifyTemplateInstOperCompleted();
                m_commMgmt.decodeAsn1Data(modifyTemplateNotificn, l_ReceivedData);
                if (null != m_ModifyNotifcnListener) {
                    m_ModifyNotifcnListener.processModifytemplateResponse(modifyTemplateNotificn);
                } else {
                DebugTracer
                        .trace(1, getClass().getName(),
                                "processMessage","Exception: After closing the listener notification has come");

                }
            }
        } catch (PerfException e) {
            DebugTracer
                    .trace(1, getClass().getName(),
                            "handleNotification",
                            "ASN Encoding failed for AsnModifyTemplateInstOperCompleted");
            DebugTracer.trace(e);
        }

        DebugTracer.trace(1, getClass().getName(),
                "processMessage", "exit processMessage");
    }

    /**
     * 
     * <p>Description: Method to add the ModifyTemplate Notification Listener</p>
     *
     * @param modifyListener
     */
    public void addListener(final IModifyTemplateListListner modifyListener) {
        // Registration happens before the callback is stored, so a message arriving in between
        // finds no listener and takes the trace-only branch. A second addListener replaces the
        // stored callback.
        PerfCommunicateMgmt.getInstance().addMessageListener(
                32542, this);
        m_ModifyNotifcnListener=modifyListener;
    }

    /**
     * 
     * <p>Description:Method to remove the ModifyTemplate Notification Listener</p>
     */
    public void removeListener() {
        PerfCommunicateMgmt.getInstance().removeMessageListener(
                32542, this);
        m_ModifyNotifcnListener = null;
    }
    private AsnModifyTemplateInstOperCompleted modifyTemplateNotificn;
    /**
     * Listener to ModifyTemplate Notification
     */
    private IModifyTemplateListListner m_ModifyNotifcnListener;
    /**
     * The same communication manager singleton is used both for decoding and for registering and
     * removing the receiver.
     */
    private PerfCommunicateMgmt m_commMgmt = PerfCommunicateMgmt.getInstance();
}
