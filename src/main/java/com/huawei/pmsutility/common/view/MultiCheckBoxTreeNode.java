/*
 * Tree node for a check-box object tree that keeps a tri-state icon in step with the node status.
 * The icon is built from the status and the node value's nodeIcon property when the node is
 * constructed and whenever its user object changes. setStatus maps each new status to a selected
 * flag and an icon state, and refreshProperties reapplies the user icon. The selectable and
 * searched flags are only stored here.
 */
package com.huawei.pmsutility.common.view;

import com.huawei.u2000.component.tree.GeneralMutableTreeNode;
import com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct;
import com.huawei.u2000.component.tree.ObjectTreeThridStateIcon;

import java.util.List;
import java.util.Map;

import javax.swing.Icon;

class MultiCheckBoxTreeNode extends GeneralMutableTreeNode
{
    private static final long serialVersionUID = 4212617377677878454L;
    
    private boolean isSearchedNode = false;
    
    private ObjectTreeThridStateIcon tridStateIcon;
    
    private boolean bSelectedEnable = true;
    
    private boolean isSelected = false;
    
    MultiCheckBoxTreeNode(GeneralObjectTreeNodeStruct nodeValue, List<GeneralObjectTreeNodeStruct> children,
        boolean isLazyLoad)
    {
        super(nodeValue, children, isLazyLoad);
        init(nodeValue);
    }
    
    protected GeneralMutableTreeNode createNode(GeneralObjectTreeNodeStruct nodeValue)
    {
        // Children built through createNode are also of this type and take this node's lazy-load
        // setting.
        return new MultiCheckBoxTreeNode(nodeValue, nodeValue.getChildren(), isLazyLoad());
    }
    
    private void init(GeneralObjectTreeNodeStruct oNodeValue)
    {
        // The status is narrowed to a byte; the nodeIcon property must be an Icon or null, or the
        // cast throws ClassCastException.
        tridStateIcon = new ObjectTreeThridStateIcon((byte) getStatus());
        tridStateIcon.setUserIcon((Icon) oNodeValue.get("nodeIcon"));
    }
    
    @Override
    public void setUserObject(Object userObject)
    {
        super.setUserObject(userObject);
        // The icon is rebuilt so it matches the new user object, which must be a
        // GeneralObjectTreeNodeStruct.
        tridStateIcon = new ObjectTreeThridStateIcon((byte) getStatus());
        tridStateIcon.setUserIcon((Icon) ((GeneralObjectTreeNodeStruct) userObject)
            .get("nodeIcon"));
    }
    
    @Override
    public void setStatus(int status)
    {
        super.setStatus(status);
        // Every status change goes through fireStateChanged, so an unsupported status throws only
        // after the super class has stored it.
        fireStateChanged();
    }
    
    public ObjectTreeThridStateIcon getStateIcon()
    {
        return tridStateIcon;
    }
    
    public void setSelectedEnable(boolean isSelectedEnable)
    {
        bSelectedEnable = isSelectedEnable;
    }
    
    public boolean isSelectedEnable()
    {
        return bSelectedEnable;
    }
    
    public boolean isSearchedNode()
    {
        return isSearchedNode;
    }
    
    public void setSearchedNode(boolean isSearchedNode)
    {
        this.isSearchedNode = isSearchedNode;
    }
    
    public boolean isSelected()
    {
        return isSelected;
    }
    
    // keeps the selection flag and the tri-state icon in step with the node status
    private void fireStateChanged()
    {
        // Status 1 clears the selected flag; statuses 2 and 3 both set it and differ only in the
        // icon state; any other value throws IllegalArgumentException.
        switch (getStatus())
        {
            case 1:
                isSelected = false;
                tridStateIcon.setState((byte) 1);
                break;
            case 2:
                isSelected = true;
                tridStateIcon.setState((byte) 2);
                break;
            case 3:
                isSelected = true;
                tridStateIcon.setState((byte) 3);
                break;
            default:
                throw new IllegalArgumentException("node status error, status = " + getStatus());
        }
    }
    
    @Override
    public void refreshProperties(Map<String, Object> properties)
    {
        super.refreshProperties(properties);
        // Only the user icon is refreshed; the icon's state is left as it was.
        tridStateIcon.setUserIcon((Icon) ((GeneralObjectTreeNodeStruct) userObject)
            .get("nodeIcon"));
    }
}
