/*
 * Stand-in for the host class com.huawei.u2000.component.tree.ObjectTreeFactory (client framework, not available here).
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.tree;

public final class ObjectTreeFactory {
    private ObjectTreeFactory() {
    }

    public static AbstractObjectTree createMultiSelectTree(GeneralObjectTreeNodeStruct root, IObjectTreeFilter[] filters) {
        return new AbstractObjectTree(root, filters);
    }
}
