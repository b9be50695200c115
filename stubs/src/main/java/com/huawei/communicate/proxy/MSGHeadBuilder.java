// Stand-in for the messaging host's header builder (com.huawei.communicate); not part of the product.
package com.huawei.communicate.proxy;

import com.huawei.communicate.core.MSGHead;

public final class MSGHeadBuilder {
    private MSGHeadBuilder() {
    }

    /**
     * The response goes back to the sender of the request, with the same command and sequence.
     */
    public static MSGHead convertToResoponseMSGHead(MSGHead request) {
        MSGHead head = new MSGHead();
        head.senderProcID = request.receiverProcID;
        head.senderProcHandle = request.receiverProcHandle;
        head.receiverProcID = request.senderProcID;
        head.receiverProcHandle = request.senderProcHandle;
        head.receiverModule = request.receiverModule;
        head.msgType = MSGHead.MSG_TYPE_RESPONSE;
        head.cmdCode = request.cmdCode;
        head.sequence = request.sequence;
        return head;
    }
}
