/*
 * Plain mutable holder that pairs a check node with a flag telling whether that resource type is
 * selected.
 */
package com.huawei.pmsutility.common.resourcetree;

public class PerfSelectedNode
{
    private PerfCheckNode aPerfChkNode;
	/*if aPerfChkNode(Resource type) is selected or not*/
    private boolean bIsSelected;
    
    /**
     * The accessor names keep the field's leading a, as in getAPerfChkNode.
     */
    public PerfCheckNode getAPerfChkNode()
    {
        return aPerfChkNode;
    }
    
    public void setAPerfChkNode(PerfCheckNode perfChkNode)
    {
        aPerfChkNode = perfChkNode;
    }
    
    public boolean isSelected()
    {
        return bIsSelected;
    }
    
    public void setSelected(boolean isSelected)
    {
        bIsSelected = isSelected;
    }
}
