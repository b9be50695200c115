/*
 * Stand-in for the host class com.huawei.te.common.communication.TECommHandle (client framework, not available here): one broadcast request and its receiver.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.te.common.communication;

import com.huawei.dfw.proxy.PmServer;
import java.awt.Component;
import com.huawei.te.common.neproxy.TEProcID;
import net.commustru.fstru.FStruct;

public class TECommHandle {
    private final FStruct request;

    private final TEResponseReceiver receiver;

    private final TEProcID procId;

    private final int cmdCode;

    private String progressTitle;

    TECommHandle(FStruct request, TEResponseReceiver receiver, TEProcID procId, int cmdCode) {
        this.request = request;
        this.receiver = receiver;
        this.procId = procId;
        this.cmdCode = cmdCode;
    }

    /** Names the operation whose progress the handle reports while it runs. */
    public void regProgressBarDlg(Component parent, String title, int missionId, int style) {
        this.progressTitle = title + " (mission " + missionId + ")";
    }

    /** Sends the request and hands each answer to the receiver before returning. */
    public void send(int[] timeout) {
        if (progressTitle != null) {
            System.out.println("[te] " + progressTitle);
        }
        PmServer server = PmServer.getInstance();
        receiver.receive(new TEResponseReceiver.ResponseIterator(cmdCode,
                server.answer(cmdCode, procId.getProcID(), 0, request)));
    }
}
