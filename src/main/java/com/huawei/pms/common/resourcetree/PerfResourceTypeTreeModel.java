package com.huawei.pms.common.resourcetree;

import com.huawei.pmsutility.common.resourcetree.PerfTopoTreeNode;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * <p>TreeModel for managing java.swing.tree type</p>
 */

public class PerfResourceTypeTreeModel	extends
		DefaultTreeModel {

    private static final long serialVersionUID = -1668421818343082508L;
    /**
     * <p>Constructor</p>
     * @param treeNode Treenode for building this model
     */
    public PerfResourceTypeTreeModel(TreeNode treeNode) {
        this(treeNode, false);
    }
    
    /**
     * <p>Constructor</p>
     * @param treeNode Treenode for building this model
     * @param asksAllowsChildren ignored, the model is always created with false
     */
    public PerfResourceTypeTreeModel(TreeNode treeNode, boolean asksAllowsChildren) {
        // asksAllowsChildren is always false, so a node counts as a leaf from its own isLeaf. A
        // node whose children are all hidden therefore shows as a leaf.
        super(treeNode, false);
    }
    
    /**
     *
     * <p>get the child of the parent</p>
     * @param parent The parent node
     * @param index The index of the node
     * @return Object The child of this node in at specified index
     * 
     */
    public Object getChild(Object parent, int index) {
        // A null parent yields null. PerfResTypeMutableTreeNode parents are routed to their
        // visible-only getChildAt.
        if(null != parent) {
            if(parent instanceof PerfResTypeMutableTreeNode) {
            	return ((PerfResTypeMutableTreeNode)parent).getChildAt(index);
            } else if(parent instanceof PerfTopoTreeNode) {
            	return ((PerfTopoTreeNode)parent).getChildAt(index);
            } else {
            	return super.getChild(parent, index);
            }         
        }
        return null;
    }
    
    /**
     *
     * <p>get the number of childs associated with the parent</p>
     * @param parent The parent object 
     * @return The number of childs this node contains
     * 
     */
    public int getChildCount(Object parent) {
        // A null parent yields 0. For PerfResTypeMutableTreeNode this is the visible count, so it
        // agrees with getChild.
        if(null != parent) {
            if(parent instanceof PerfResTypeMutableTreeNode) {
                return  ((PerfResTypeMutableTreeNode)parent).getChildCount();
            }
            else {
                return super.getChildCount(parent);
            }            
        }
        return 0;
    }
}
