/*
 * Stand-in for the host class com.huawei.u2000.umcommon.util.progressbactrl.U2kProgressBarMissMgr (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.umcommon.util.progressbactrl;

public class U2kProgressBarMissMgr {
}
