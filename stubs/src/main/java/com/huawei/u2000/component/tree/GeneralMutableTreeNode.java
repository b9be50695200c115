/*
 * Stand-in for the host class com.huawei.u2000.component.tree.GeneralMutableTreeNode (client framework, not available here): a tree node holding a GeneralObjectTreeNodeStruct, with a check status (1 unchecked, 2 checked, 3 partly checked).
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.tree;

import java.util.List;
import java.util.Map;
import javax.swing.tree.DefaultMutableTreeNode;

public class GeneralMutableTreeNode extends DefaultMutableTreeNode {
    private static final long serialVersionUID = 1L;

    private final boolean lazyLoad;

    private int status = 1;

    private boolean childrenLoaded;

    /** A lazy node gets its child nodes only when loadChildren is called. */
    public GeneralMutableTreeNode(GeneralObjectTreeNodeStruct struct, List<GeneralObjectTreeNodeStruct> children,
            boolean lazyLoad) {
        super(struct);
        this.lazyLoad = lazyLoad;
        if (!lazyLoad && children != null) {
            loadChildren(children, true);
        }
    }

    protected GeneralMutableTreeNode createNode(GeneralObjectTreeNodeStruct data) {
        return new GeneralMutableTreeNode(data, data.getChildren(), lazyLoad);
    }

    /** Replaces the child nodes by nodes of the data. */
    public void loadChildren(List<GeneralObjectTreeNodeStruct> children, boolean loaded) {
        removeAllChildren();
        for (GeneralObjectTreeNodeStruct c : children) {
            add(createNode(c));
        }
        childrenLoaded = loaded;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNodeType() {
        return ((GeneralObjectTreeNodeStruct) getUserObject()).getNodeType();
    }

    public boolean isLazyLoad() {
        return lazyLoad;
    }

    public boolean isChildrenLoaded() {
        return childrenLoaded;
    }

    /** Sets the properties on the node's data. */
    public void refreshProperties(Map<String, Object> properties) {
        GeneralObjectTreeNodeStruct data = (GeneralObjectTreeNodeStruct) getUserObject();
        for (Map.Entry<String, Object> p : properties.entrySet()) {
            data.set(p.getKey(), p.getValue());
        }
    }
}
