/*
 * Stand-in for the host class com.huawei.imap12.utility.InmUtilResourceManager (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.huawei.imap12.utility;

public class InmUtilResourceManager {
}
