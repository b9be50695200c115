package com.huawei.pmsutility.common.resourcetree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node holding check-box style flags: selected, enabled, indicator selected, populated and
 * interior color.
 */
public class PerfCheckNode extends DefaultMutableTreeNode
{
    private static final long serialVersionUID = -2051152718415753998L;
    protected boolean bIsEnabled = true;
    protected boolean bIsSelected;
    private boolean indicatorSelected = false;
    /**
     * Only a flag; nothing in this class adds or removes children when it changes.
     */
    private boolean isPopulated = false;
    
    private boolean interiorColor;

    public PerfCheckNode()
    {
        // this(null) resolves to the Object constructor, which gives a node that allows children
        // and is unselected.
        this(null);
    }

    public PerfCheckNode(Object userObject)
    {
        this(userObject, true, false);
    }

    /**
     * Only selection is set here. Enabled always starts true, and the other flags start false.
     */
    public PerfCheckNode(Object userObject, boolean allowsChildren, boolean isSelected)
    {
        super(userObject, allowsChildren);
        bIsSelected = isSelected;
    }

    public boolean isSelected()
    {
        return bIsSelected;
    }

    public void setSelected(boolean isSelected)
    {
        bIsSelected = isSelected;
    }

    public boolean isEnabled()
    {
        return bIsEnabled;
    }

    public void setEnabled(boolean isEnabled)
    {
        bIsEnabled = isEnabled;
    }
    
    /**
     * @return populated status.
     */
    public boolean isPopulated()
    {
        return isPopulated;
    }

    /**
     * This method is used to set the populated status of the node
     */
    public void setPopulated(boolean isPopulated)
    {
        this.isPopulated = isPopulated;
    }

    /**
     * This method is used for to know whether node is selected or not
     */
    public boolean isIndicatorSelected()
    {
        return indicatorSelected;
    }

    /**
     * This method is used to set node is selected or not
     */
    public void setIndicatorSelected(boolean indicatorSelected)
    {
        this.indicatorSelected = indicatorSelected;
    }

    public boolean isInteriorColor()
    {
        return interiorColor;
    }

    public void setInteriorColor(boolean interiorColor)
    {
        this.interiorColor = interiorColor;
    }   
}
