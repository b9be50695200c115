/*
 * Stand-in for the host class com.huawei.te.common.communication.TECommUtil (client framework, not available here): creates broadcast requests.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.te.common.communication;

import com.huawei.te.common.neproxy.TEProcID;
import net.commustru.fstru.FStruct;

public final class TECommUtil {
    private TECommUtil() {
    }

    public static TECommHandle getBroadcastComm_Request(FStruct request, TEResponseReceiver receiver, TEProcID procId,
            int cmdCode) {
        return new TECommHandle(request, receiver, procId, cmdCode);
    }
}
