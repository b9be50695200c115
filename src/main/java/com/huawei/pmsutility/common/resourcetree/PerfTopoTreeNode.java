/*
 * Swing tree node whose children can be hidden. Each node carries a visibility flag and a
 * submap-type flag, and getChildCount and getChildAt count only visible children, so a tree model
 * built on these nodes shows just those while hidden ones stay in the underlying list. Every child
 * must be a PerfTopoTreeNode for the casts to succeed.
 */
package com.huawei.pmsutility.common.resourcetree;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class PerfTopoTreeNode extends DefaultMutableTreeNode
{
    private static final long serialVersionUID = 5147280122561379288L;
    private boolean isSubmaptype;
    private boolean isVisible;

    public PerfTopoTreeNode()
    {
        this(null);
    }
    
    public PerfTopoTreeNode(Object userObject)
    {
        // Defaults: the node allows children, is not a submap type and is visible.
        this(userObject, true, false, true);
    }
    
    public PerfTopoTreeNode(Object userObject, boolean isSubmapType, boolean isVisible)
    {
        this(userObject, true, isSubmapType, isVisible);
    }
    
    public PerfTopoTreeNode(Object userObject, boolean allowsChildren,boolean isSubmapType, boolean isVisible)
    {
        super(userObject, allowsChildren);
        isSubmaptype = isSubmapType;
        this.isVisible = isVisible;
    }
    
    // only visible children are counted when resolving the index
    @Override
    public TreeNode getChildAt(int index)
    {
        if(children == null)
            return null;
        int visibleCount = 0;
        for(Enumeration<?> e=children.elements();e.hasMoreElements();)
        {
        PerfTopoTreeNode node =(PerfTopoTreeNode) e.nextElement();
            if(node.isVisible)
                visibleCount = visibleCount +1;
            // Maps a visible position to the real child: with children A visible, B hidden and C
            // visible, index 1 returns C. An index past the visible ones returns null instead of
            // throwing.
            if(visibleCount-1 == index)
                return node;
        }
        return null;
        
    }
    
    @Override
    public int getChildCount()
    {
        int count=0;
        if(children != null)
        {
            // A null child list counts as zero children.
            for(Enumeration<?> e=children.elements();e.hasMoreElements();)
            {
                PerfTopoTreeNode node =(PerfTopoTreeNode) e.nextElement();
                if(node.isVisible())
                    count++;
            }
        }
        return count;
    }

    public boolean isSubmaptype()
    {
        return isSubmaptype;
    }

    public boolean isVisible()
    {
        return isVisible;
    }

    
    public void setSubmaptype(boolean isSubmaptype)
    {
        this.isSubmaptype = isSubmaptype;
    }

    
    public void setVisible(boolean isVisible)
    {
        // Only the flag changes here; no tree model event is fired.
        this.isVisible = isVisible;
    }
}
