/*
 * Stand-in for the host class com.huawei.u2000.component.tree.IObjectTreeFilter (client framework, not available here): decides which nodes an object tree shows.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.tree;

public interface IObjectTreeFilter {
    boolean accept(GeneralObjectTreeNodeStruct node);
}
