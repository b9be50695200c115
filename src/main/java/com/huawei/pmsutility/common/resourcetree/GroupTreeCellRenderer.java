/*
 * Tree cell renderer for group trees. It keeps the default look but removes icons from folder
 * nodes and sets each group node's tooltip to the group's text.
 */
package com.huawei.pmsutility.common.resourcetree;

import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class GroupTreeCellRenderer extends DefaultTreeCellRenderer
{

    private static final long serialVersionUID = 308187905326853464L;

    public GroupTreeCellRenderer()
    {
    }

    @Override
    public Component getTreeCellRendererComponent(JTree aTree, Object aValue, boolean aSelected, boolean aExpanded, boolean aLeaf, int aRow, boolean aHasFocus)
    {
        // The superclass sets the text, selection colours and default icons first; the lines below
        // only override some of them.
        super.getTreeCellRendererComponent(aTree, aValue, aSelected, aExpanded, aLeaf, aRow, aHasFocus);

        // Every tree value must be a DefaultMutableTreeNode, or this cast throws
        // ClassCastException; user objects that are not GroupInfoModel keep the default rendering.
        DefaultMutableTreeNode l_node = (DefaultMutableTreeNode) aValue;
        Object l_userObject = l_node.getUserObject();
        GroupInfoModel node = null;
        if (l_userObject instanceof GroupInfoModel)
        {
            node = (GroupInfoModel) l_userObject;
            
            if (!aTree.isEnabled() && (node.getGroupType() == GroupType.FOLDER))
            {
                // Do not use the default disabled icon for folders.
                setDisabledIcon(null);
            }
            
            // Folders get no icon whether or not the tree is enabled, while other group types keep
            // the default icon set by the superclass.
            if(node.getGroupType() == GroupType.FOLDER)
            {
                setIcon(null);
            }           
            
            // set Tooltip to the node..
            setToolTipText(node.toString());
        }
        // The same component is returned for every cell and is reconfigured on each call.
        return this;
    }
}
