/*
 * Stand-in for the host class com.huawei.u2000.umcommon.util.progressbactrl.U2kProgressBarMissMgr (client framework, not available here): numbers the missions that report progress.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.umcommon.util.progressbactrl;

import java.util.concurrent.atomic.AtomicInteger;

public final class U2kProgressBarMissMgr {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private U2kProgressBarMissMgr() {
    }

    public static int allocmissionID() {
        return NEXT.incrementAndGet();
    }
}
