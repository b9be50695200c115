/*
 * Stand-in for the host class com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct (client framework, not available here): the data of an object-tree node: a name, a value, named properties and children.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeneralObjectTreeNodeStruct implements Cloneable {
    private final Map<String, Object> properties = new HashMap<String, Object>();

    private final List<GeneralObjectTreeNodeStruct> children = new ArrayList<GeneralObjectTreeNodeStruct>();

    private GeneralObjectTreeNodeStruct parent;

    private String name;

    private Object value;

    private boolean allChildrenLoaded = true;

    private boolean findTargetNode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object get(String key) {
        return properties.get(key);
    }

    public void set(String key, Object value) {
        properties.put(key, value);
    }

    public void set(String key, int value) {
        properties.put(key, value);
    }

    /** The "nodeType" property, -1 when unset. */
    public int getNodeType() {
        Object t = properties.get("nodeType");
        return t == null ? -1 : Integer.parseInt(t.toString());
    }

    public List<GeneralObjectTreeNodeStruct> getChildren() {
        return children;
    }

    public int getChildCount() {
        return children.size();
    }

    public void addChild(GeneralObjectTreeNodeStruct child) {
        children.add(child);
    }

    public void removeChild(GeneralObjectTreeNodeStruct child) {
        children.remove(child);
    }

    public GeneralObjectTreeNodeStruct getParent() {
        return parent;
    }

    public void setParent(GeneralObjectTreeNodeStruct parent) {
        this.parent = parent;
    }

    public void removeFromParent() {
        if (parent != null) {
            parent.removeChild(this);
            parent = null;
        }
    }

    public boolean isAllChildrenLoaded() {
        return allChildrenLoaded;
    }

    public void setAllChildrenLoaded(boolean loaded) {
        this.allChildrenLoaded = loaded;
    }

    /** Whether a search marked this node as one it looks for. */
    public boolean isFindTargetNode() {
        return findTargetNode;
    }

    void setFindTargetNode(boolean target) {
        this.findTargetNode = target;
    }

    /** A copy of the node and its subtree; the values are shared. */
    @Override
    public Object clone() {
        GeneralObjectTreeNodeStruct copy = new GeneralObjectTreeNodeStruct();
        copy.properties.putAll(properties);
        copy.name = name;
        copy.value = value;
        copy.allChildrenLoaded = allChildrenLoaded;
        copy.findTargetNode = findTargetNode;
        for (GeneralObjectTreeNodeStruct c : children) {
            GeneralObjectTreeNodeStruct child = (GeneralObjectTreeNodeStruct) c.clone();
            child.parent = copy;
            copy.children.add(child);
        }
        return copy;
    }

    @Override
    public String toString() {
        return name != null ? name : String.valueOf(value);
    }
}
