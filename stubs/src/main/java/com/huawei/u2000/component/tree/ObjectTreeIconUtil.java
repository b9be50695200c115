/*
 * Stand-in for the host class com.huawei.u2000.component.tree.ObjectTreeIconUtil (client framework, not available).
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.tree;

public class ObjectTreeIconUtil {
}
