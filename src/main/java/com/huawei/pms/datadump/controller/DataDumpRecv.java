/*
 * Receives asynchronous dump progress messages, decodes each non-empty payload into a progress
 * reply and hands it to the single registered DumpProgressListener.
 * DataDumpController.sendDataDumpRequest registers a receiver with the communication manager, and
 * addListener must be called before messages arrive.
 */
package com.huawei.pms.datadump.controller;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.datadump.AsnPMPromptDataProgressResp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

public class DataDumpRecv extends AbstractLiteReceiver {
    private PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();
    private DumpProgressListener dumpProgressListener;

    protected void processMessage(final MSGPacketExt a_PacketExt) {
        DebugTracer.trace(
                1,
                getClass().getName(),
                "processMessage",
                "enter processMessage");
        AsnPMPromptDataProgressResp l_ProgressInfo = null;
        try {
            byte[] l_ReceivedData = a_PacketExt.getData();
            // Null or empty payloads are skipped without notifying the listener.
            if (null != l_ReceivedData && 0 != l_ReceivedData.length) {
                l_ProgressInfo = new AsnPMPromptDataProgressResp();
                commMgmt.decodeAsn1Data(l_ProgressInfo, l_ReceivedData);
                dumpProgressListener.onReceiveProgressData(l_ProgressInfo);
            }
        } catch (PerfException ex) {
            DebugTracer.trace(
                    1,
                    this.getClass().getName(),
                    "processMessage",
                    "decode failed in message from server in processMessage");
        }
        DebugTracer.trace(
                1,
                this.getClass().getName(),
                "processMessage",
                "exit processMessage");
    }

    /**
     * Timeouts are ignored.
     */
    public void timeout(final int timeoutType, final Character msgKey) {
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void addListener(DumpProgressListener progressUpdateListener) {
        this.dumpProgressListener = progressUpdateListener;
    }
    
    public void removeListener() {
        this.dumpProgressListener = null;
    }
}
