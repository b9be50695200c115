/*
 * A Swing tree node that carries two flags, whether it is an indicator and whether it is visible,
 * and hides invisible children from any tree model that reads it. getChildCount and getChildAt
 * both walk the stored children in order and skip nodes whose visible flag is false, so index i
 * means the i-th visible child. Every child must be a PerfResIndiTreeNode, because both methods
 * cast each child to this type.
 */
package com.huawei.pms.modifytcavalue.model;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * 界面显示的资源树拓扑
 * 
 * <p>
 * 在DefaultMutableTreeNode基础上增加是否为指标、是否可见两个属性，只统计和返回可见的子节点
 * </p>
 * 
 * 
 */
public class PerfResIndiTreeNode extends DefaultMutableTreeNode
{
    private static final long serialVersionUID = -6176418476849448948L;
    
    public PerfResIndiTreeNode()
    {
        this(null);
    }
    
    public PerfResIndiTreeNode(Object userObject)
    {
        // Defaults to a node that allows children, is not an indicator and is visible.
        this(userObject, true, false, true);
    }
    
    public PerfResIndiTreeNode(Object userObject, boolean isIndicator, boolean isVisible)
    {
        this(userObject, true, isIndicator, isVisible);
    }
    
    public PerfResIndiTreeNode(Object userObject, boolean allowsChildren, boolean isIndicator, boolean isVisible)
    {
        super(userObject, allowsChildren);
        this.isIndicator = isIndicator;
        this.isVisible = isVisible;
    }
    
    /**
     * 返回自己是否是一个指标
     * 
     * @return the isIndicator
     */
    public boolean isIndicator()
    {
        return isIndicator;
    }
    
    /**
     * 设置自己是否是一个指标
     * 
     * @param isIndicator the isIndicator to set
     */
    public void setIndicator(boolean isIndicator)
    {
        this.isIndicator = isIndicator;
    }
    
    /**
     * @return the isVisible
     */
    public boolean isVisible()
    {
        return isVisible;
    }
    
    /**
     * @param isVisible the isVisible to set
     */
    public void setVisible(boolean isVisible)
    {
        this.isVisible = isVisible;
    }
    
    @Override
    public TreeNode getChildAt(int index)
    {
        if (children == null)
        {
            return null;
        }
        
        // x counts visible children seen so far, so x - 1 is the visible index of the latest
        // visible node; with children [A visible, B hidden, C visible] and index 1, A gives x = 1,
        // B leaves x at 1 with no match, and C gives x = 2 and is returned.
        int x = 0;
        Enumeration<?> e = children.elements();
        while (e.hasMoreElements())
        {
            PerfResIndiTreeNode node = (PerfResIndiTreeNode)e.nextElement();
            if (node.isVisible())
            {
                x++;
            }

            if ((x - 1) == index)
            {
                return node;
            }
        }
        
        // An index past the last visible child gives null here instead of an exception.
        return null;
    }
    
    
    @Override
    public int getChildCount()
    {
        int x = 0;
        if (children != null)
        {
            Enumeration<?> e = children.elements();
            while (e.hasMoreElements())
            {
                PerfResIndiTreeNode node = (PerfResIndiTreeNode)e.nextElement();
                if (node.isVisible())
                {
                    x++;
                }
            }
        }
        
        return x;
    }
    
    private boolean isIndicator;
    
    private boolean isVisible;
    
}
