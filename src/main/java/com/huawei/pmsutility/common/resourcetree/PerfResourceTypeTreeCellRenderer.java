package com.huawei.pmsutility.common.resourcetree;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * This class Renders the cell and sets the all properties and sets the color
 * according to current look and feel.
 * 
 */
public class PerfResourceTypeTreeCellRenderer extends DefaultTreeCellRenderer
{
    private static final long serialVersionUID = -5211551505686407955L;
    private boolean aui2LafFlag;
    
    public PerfResourceTypeTreeCellRenderer()
    {
        super();
        // Read once per renderer instance, so a later look-and-feel change is not reflected.
        aui2LafFlag = UIManager.getBoolean("global.aui2laf.enabled");
    }

    @Override
    public Component getTreeCellRendererComponent(JTree aTree, Object aValue, boolean aSelected, boolean aExpanded,
            boolean aLeaf, int aRow, boolean aHasFocus)
    {
        // Every tree value must be a DefaultMutableTreeNode, or this cast throws
        // ClassCastException.
        DefaultMutableTreeNode l_node = (DefaultMutableTreeNode) aValue;

        // No icon is shown. The text is the node's own toString.
        setIcon(null);
        setText(l_node.toString());

        if (aSelected)
        {
            // Opaque in both branches so the look-and-feel background is actually painted behind
            // the label.
            setOpaque(true);
            setBackground(UIManager.getColor("Tree.selectionBackground"));
            setForeground(UIManager.getColor("Tree.selectionForeground"));
        }

        else
        {
            setOpaque(true);
            setBackground(UIManager.getColor("Tree.textBackground"));
            setForeground(UIManager.getColor("Tree.textForeground"));
        }

        // Check if selected node is focused then it shows a focused border,
        // if not then removes the border
        if (aHasFocus)
        {
            if (aui2LafFlag)
                setBorder(BorderFactory
                        .createLineBorder(UIManager.getColor("com.swimap.iview.aui2laf.checkbox.selected.enabled.pressed.boxcolor")));
            else
                setBorder(BorderFactory.createLineBorder(Color.BLUE));
        }
        else
        {
            // Without this reset, a renderer reused for the next cell would keep the focus border.
            setBorder(null);
        }
        return this;
    }
}
