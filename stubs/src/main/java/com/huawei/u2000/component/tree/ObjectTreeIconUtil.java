/*
 * Stand-in for the host class com.huawei.u2000.component.tree.ObjectTreeIconUtil (client framework, not available here).
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.tree;

import javax.swing.Icon;
import javax.swing.UIManager;

public final class ObjectTreeIconUtil {
    private ObjectTreeIconUtil() {
    }

    public static Icon getCollapsedIcon() {
        return UIManager.getIcon("Tree.collapsedIcon");
    }

    public static Icon getExpandedIcon() {
        return UIManager.getIcon("Tree.expandedIcon");
    }
}
