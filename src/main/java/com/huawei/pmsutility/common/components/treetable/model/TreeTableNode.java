package com.huawei.pmsutility.common.components.treetable.model;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node that allows children unless told otherwise, and prints an empty string for a null user
 * object.
 */
public class TreeTableNode extends DefaultMutableTreeNode {
    private static final long serialVersionUID = -2289093993675960963L;

    public TreeTableNode() {
        this((Object) null);
    }

    public TreeTableNode(Object oNodeObject) {
        this(oNodeObject, true);
    }

    public TreeTableNode(Object oNodeObject, boolean isAllowsChild) {
        super(oNodeObject, isAllowsChild);
    }

    /**
     * sort the node
     * 
     * @param oComparator
     *            the comparator object
     * @param isRecursive
     *            whether the children are sorted too
     */
    public void sortNode(SortTableComparator oComparator, boolean isRecursive) {
        /**
         * If no children, no sorting required.
         */
        if (children == null) {
            // children stays null until a first child is added, so a leaf returns here.
            return;
        }

        // Sort each child.
        if (isRecursive == true) {
            // Each child's subtree is sorted first. Every child list is ordered only against its
            // siblings.
            Iterator<?> i = children.iterator();
            while (i.hasNext()) {
                TreeTableNode child = (TreeTableNode) i.next();
                child.sortNode(oComparator, isRecursive);
            }
        }
        // Collections.sort is stable, so nodes that compare equal keep their current relative
        // order.
        Collections.sort(children, oComparator);
    }

    /**
     * sort the node
     * 
     * @param oComparator
     *            the comparator object
     */
    public void sortNode(SortTableComparator oComparator) {
        // The one-argument form always sorts the whole subtree.
        this.sortNode(oComparator, true);
    }

    @Override
    public String toString() {
        if (userObject == null) {
            return "";
        }

        return userObject.toString();
    }
}
