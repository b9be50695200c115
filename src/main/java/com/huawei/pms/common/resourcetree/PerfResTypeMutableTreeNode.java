package com.huawei.pms.common.resourcetree;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * <p>This class extends the DefaultMutableTreeNode and is used to 
 * keep the resource type list</p>
 */
public class PerfResTypeMutableTreeNode extends DefaultMutableTreeNode {

    private static final long serialVersionUID = -5753390502352653968L;
    /**
     * <p>is visible</p>
     */
    protected boolean isVisible;
    
    /**
     * <p>public constructor</p>
     */
    public PerfResTypeMutableTreeNode() {
        this(null);
    }

    /**
     * <p>public constructor</p>
     */
    public PerfResTypeMutableTreeNode(Object userObject) {
        // New nodes allow children and start visible.
        this(userObject, true, true);
    }

    /**
     * <p>private constructor</p>
     */
    private PerfResTypeMutableTreeNode(Object userObject, boolean allowsChildren, boolean isVisible) {
        super(userObject, allowsChildren);
        this.isVisible = isVisible;
    }

    /**
     * <p>is visible</p>
     * @return boolean
     */
    public boolean isVisible() {
        return isVisible;
    }

    /**
     * <p>set the visibility</p>
     * @param isSubmaptype boolean
     */
    public void setVisible(boolean isSubmaptype) {
        isVisible = isSubmaptype;
    }
    
    /**
     *
     * <p>get the child at specified index</p>
     * @param index The index of the child
     * @return The child of this node in at specified index
     * 
     */ 
    public TreeNode getChildAt(int index) {
        // index counts only visible children. Example: with children A (visible), B (hidden) and C
        // (visible), index 1 returns C. Returns null instead of throwing when nothing matches.
        // Every child must be a PerfResTypeMutableTreeNode.
        if (children == null) {
            return null;
        }

        int visibleCount = 0;
        Enumeration<?> e = children.elements();
        while (e.hasMoreElements()) {
            PerfResTypeMutableTreeNode node = (PerfResTypeMutableTreeNode)e.nextElement();
            if (node.isVisible) {
                visibleCount++;
            }

            if (visibleCount - 1 == index) {
                return node;
            }
        }
        return null;
    }
    
    /**
     *
     * <p>number of childs this node contains</p>
     * @return The number of childs this node contains
     * 
     */
    public int getChildCount() {
        // Counts visible children only, matching getChildAt. DefaultMutableTreeNode.isLeaf uses
        // this count, so a node whose children are all hidden reports as a leaf.
        int count = 0;
        if (children != null) {
            Enumeration<?> e = children.elements();
            while (e.hasMoreElements()) {
                PerfResTypeMutableTreeNode node = (PerfResTypeMutableTreeNode)e.nextElement();
                if(node.isVisible()) {
                    count++;
                }
            }
        }
        return count;
    }

	/**
	 *
	 * <p>get the total number of childs that this node contains</p>
	 * @return The number of childs this node contains
	 * 
	 */
	public int getTotalChildCount() {
	    // Includes hidden children.
	    if (children == null)
	        return 0;
	    return children.size();
	}
}
