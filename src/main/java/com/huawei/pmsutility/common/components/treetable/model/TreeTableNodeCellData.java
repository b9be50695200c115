/*
 * A cell value for the tree column of a tree table: besides the value kept by TreeTableCellData,
 * it holds a link to its TreeTableNode and the icon file names for the closed, opened and leaf
 * states, exposed as plain get and set pairs with no logic between them.
 */
package com.huawei.pmsutility.common.components.treetable.model;

public class TreeTableNodeCellData extends TreeTableCellData {

    /**
     * Set true here and again in the constructor, and no member of this class changes it, so
     * isTreeNode returns true unless a subclass writes this protected field.
     */
    protected boolean bIsTreeNode = true; // default is tree node cell data

    private TreeTableNode m_attachedTreeNode = null;

    private String strNodeClosedIcon = "plus.gif";

    private String strNodeOpenedIcon = "minus.gif";

    private String strNodeLeafIcon = "leaf.gif";

    /**
     * Passes null to the one-argument constructor, so the cell value starts as null and the
     * inherited toString gives an empty string.
     */
    public TreeTableNodeCellData() {
        this(null);
    }

    public TreeTableNodeCellData(Object cellDataValue) {
        super(cellDataValue);
        this.bIsTreeNode = true;
    }

    public boolean isTreeNode() {
        return this.bIsTreeNode;
    }

    public TreeTableNode getAttachedTreeNode() {
        return m_attachedTreeNode;
    }

    public void setAttachedTreeNode(TreeTableNode attachedTreeNode) {
        this.m_attachedTreeNode = attachedTreeNode;
    }

    public String getNodeClosedIcon() {
        return strNodeClosedIcon;
    }

    public void setNodeClosedIcon(String nodeClosedIcon) {
        this.strNodeClosedIcon = nodeClosedIcon;
    }

    public String getNodeOpenedIcon() {
        return strNodeOpenedIcon;
    }

    public void setNodeOpenedIcon(String nodeOpenedIcon) {
        this.strNodeOpenedIcon = nodeOpenedIcon;
    }

    public String getNodeLeafIcon() {
        return strNodeLeafIcon;
    }

    public void setNodeLeafIcon(String leafNodeIcon) {
        strNodeLeafIcon = leafNodeIcon;
    }
}
