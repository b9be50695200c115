/*
 * Stand-in for the host class com.huawei.dfw.util.RuntimeCmdInvoker (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.huawei.dfw.util;

public class RuntimeCmdInvoker {
}
