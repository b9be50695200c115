/*
 * Stand-in for the host class com.huawei.core.util.TEErrorCode (client framework, not available here): result codes of broadcast operations.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.core.util;

public final class TEErrorCode {
    public static final int TE_RESULT_FAILED = 1;

    private TEErrorCode() {
    }
}
