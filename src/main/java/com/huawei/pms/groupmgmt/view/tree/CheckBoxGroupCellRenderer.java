package com.huawei.pms.groupmgmt.view.tree;

import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * 
 * This class is responsible for checkbox group cell rendering.
 */
public class CheckBoxGroupCellRenderer extends DefaultTreeCellRenderer
{
    private static final long serialVersionUID = 2900425761325012441L;

    private JLabel leafRenderer = new JLabel();

    private int dlgType;
    private CheckBoxGroupTreeFactory chkBoxGrpTreeFact;
    private int leafNodeType;

    public CheckBoxGroupCellRenderer(CheckBoxGroupTreeFactory chkBoxGrpTreeFact,
            int leafNodeType)
    {
        this.chkBoxGrpTreeFact = chkBoxGrpTreeFact;
        this.leafNodeType = leafNodeType;
    }

    /**
     * get the rendered graph on the jtree.
     */
    @Override
    public Component getTreeCellRendererComponent(JTree aTree, Object aValue,
            boolean aSelected, boolean aExpanded, boolean aLeaf, int aRow,
            boolean aHasFocus)
    {
        Component returnValue = null;
        // Runs on every paint, whatever node is being drawn.
        leafRenderer.setBackground(null);
        GroupInfoModel node = null;
        if (aValue != null && aValue instanceof DefaultMutableTreeNode)
        {
            Object userObject = ((DefaultMutableTreeNode) aValue)
                    .getUserObject();
            if (userObject instanceof GroupInfoModel)
            {
                node = (GroupInfoModel) userObject;
                if (GroupType.GROUP.equals(node.getGroupType()))
                {
                    // Icons are fields of this one shared renderer, so each branch must set them
                    // or the previous cell's icons carry over.
                    setLeafIcon(UIManager.getIcon("Tree.leafIcon"));
                    setOpenIcon(UIManager.getIcon("Tree.openIcon"));
                    setClosedIcon(UIManager.getIcon("Tree.closedIcon"));
                }
                else
                {
                    setIcon(null);
                    setClosedIcon(null);
                    setOpenIcon(null);
                    setLeafIcon(null);
                }

                // Must follow the icon setup, because the superclass picks the icon from these
                // fields.
                returnValue = super.getTreeCellRendererComponent(aTree,
                        aValue, aSelected, aExpanded, aLeaf, aRow, aHasFocus);
                // If the link is already added then disable that row in tree: when leafNodeType
                // is 1, a group already marked selected is drawn disabled, as is every group while
                // the tree is disabled. Set after the superclass, which sets the enabled state.
                if (1 == leafNodeType
                        && GroupType.GROUP.equals(node.getGroupType()))
                {
                    setEnabled(aTree.isEnabled() && !node.isSelected());
                }
                setToolTipText(node.toString());
            }

        }
        aTree.repaint();
        // Null for any value that is not a DefaultMutableTreeNode holding a GroupInfoModel.
        return returnValue;
    }

    public int getDlgType()
    {
        return dlgType;
    }

    public void setDlgType(int dlgType)
    {
        this.dlgType = dlgType;
    }
}
