/*
 * Receives test progress messages, decodes each non-empty payload as an ASN.1
 * AsnTestMonitorCollectionRsp and forwards it to the one TestProgressUpdationListener set through
 * addListener. A null or empty payload is ignored, and a PerfException while decoding is logged
 * without calling the listener. After removeListener, messages are still decoded but go nowhere.
 */
package com.huawei.pms.monitorconfiguration.view.instance;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.pms_server_collector.AsnTestMonitorCollectionRsp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

public class TestProgressUpdationNtfnRecv extends AbstractLiteReceiver {

    private TestProgressUpdationListener m_testProListener = null;
    
    
    public void processMessage(MSGPacketExt packetExt) {
        DebugTracer.trace(1, getClass().getName(),
                "processMessage",
                "Entering the processMessage() - Command Code is "
                        + packetExt.getCmdCode());

        try {
            byte[] receivedData = packetExt.getData();
            if (null != receivedData && 0 != receivedData.length) {
                AsnTestMonitorCollectionRsp progressInfo = new AsnTestMonitorCollectionRsp();
                PerfCommunicateMgmt.getInstance().decodeAsn1Data(progressInfo,
                        receivedData);

                // The listener can be cleared from another thread by removeListener, so a null
                // check guards every delivery.
                if (null != m_testProListener) {
                    m_testProListener.onReceiveProgressData(progressInfo);
                }
            }
        } catch (PerfException ex) {
            DebugTracer.trace(1, getClass().getName(),
                    "processMessage", "PerfException in processMessage() - "
                            + ex.getErrorCode());
            DebugTracer.trace(ex);
        }

        DebugTracer.trace(1, getClass().getName(),
                "processMessage", "Exiting the processMessage()");

    }

    /**
     * Does nothing, so a timeout reported to this receiver neither informs the dialog nor ends the
     * test; TestTimeoutThread handles that case.
     */
    public void timeout(int i, Character c) {
        
    }

    /**
     * Replaces any earlier listener; only one dialog receives notifications at a time.
     */
    public void addListener(TestProgressUpdationListener m_testProListener) {
        this.m_testProListener = m_testProListener;
    }

    public void removeListener() {
        m_testProListener = null;
    }
}
