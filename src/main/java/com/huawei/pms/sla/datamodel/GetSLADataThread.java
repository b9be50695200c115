/*
 * Runnable worker that takes SLA request batches from a shared blocking queue, sends each one
 * synchronously through PerfCommunicateMgmt, and stores the reply in the SLACommonUtil map under
 * the batch's key list. Items are handled one at a time in queue order. The command code is
 * static, so one value set through setCommandCode serves every worker. The loop ends on the end
 * marker or an interrupt.
 */
package com.huawei.pms.sla.datamodel;

import com.huawei.pms.sla.util.SLACommonUtil;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetSLAMibParaRespLst;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.swimap.iview.util.DebugTracer;

import java.util.concurrent.LinkedBlockingQueue;

public class GetSLADataThread implements Runnable {

    private PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();

    /**
     * Static, so every instance sends the same command; it stays 0 until setCommandCode is called.
     */
    private static int commandCode;
    /**
     * Shared with whoever enqueues requests; it must not be null when run starts.
     */
    LinkedBlockingQueue<Object> queue = null;

    public GetSLADataThread(LinkedBlockingQueue<Object> queue) {
        this.queue = queue;
    }

    public static void setCommandCode(int comCode) {
        commandCode = comCode;
    }

    // Processes queued SLA requests until the end marker object is taken from the queue or the
    // thread is interrupted
    public void run() {
        SLACommonUtil slaComObj;
        String traceMsg;
        AsnGetSLAMibParaRespLst asnResponseList = null;
        for (;;) {
            try {
                // Blocks until an item arrives. The exact PerfConstants.END_OBJ instance ends the
                // loop, and so does an interrupt while waiting (handled below).
                Object obj = queue.take();

                if (obj == PerfConstants.END_OBJ) {
                    break;
                }

                SLADataThreadModel slaDataThreadModel = (SLADataThreadModel) obj;

                // A fresh list per request, so one reply is never merged into another's entries.
                asnResponseList = new AsnGetSLAMibParaRespLst();

                commMgmt.sendSynMsgToDm(commMgmt.getMSGHead(commandCode, '\u0bc2', (byte) 5),
                        slaDataThreadModel.getSlaMibParaReq(), asnResponseList);

                slaComObj = SLACommonUtil.getInstance();
                // Concatenating with "" traces a null key list as "null" instead of throwing.
                traceMsg = "" + slaDataThreadModel.getKeyList();

                DebugTracer.trace(1, getClass().getName(), "KeyList send is :", traceMsg);
                // Runs only after sendSynMsgToDm returns normally, so a failed request adds
                // nothing to the map.
                slaComObj.addSLADetailsToSLAMap(slaDataThreadModel.getKeyList(), asnResponseList);

            } catch (PerfException | InterruptedException e) {

                // A PerfException drops only the current request; the loop goes on with the next
                // item.
                DebugTracer.trace(1, getClass().getName(), "run", "sendSynMsgToDm command failed");
                DebugTracer.trace(e.toString());
                if (e instanceof InterruptedException) {
                    // Restores the interrupt flag that take() cleared, so code further up the
                    // stack can still see it.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
    }

}
