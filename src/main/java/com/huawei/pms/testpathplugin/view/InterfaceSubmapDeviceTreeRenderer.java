/*
 * Renders every tree node as a plain label showing the node's text, with no icon, in the
 * look-and-feel's selection or normal tree colors, and gives it the same text as its tooltip.
 */
package com.huawei.pms.testpathplugin.view;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class InterfaceSubmapDeviceTreeRenderer extends DefaultTreeCellRenderer
{

    private static final long serialVersionUID = -3684829214378853652L;
    /**
     * One label is reused for every cell, so each call resets icon, text, colors and tooltip to
     * avoid carrying values over from the previous cell.
     */
    private JLabel m_nodeLabel = new JLabel();

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
            int row, boolean hasFocus)
    {
        // Any value that is not a DefaultMutableTreeNode fails this cast.
        DefaultMutableTreeNode l_node = (DefaultMutableTreeNode) value;
        m_nodeLabel.setIcon(null);
        m_nodeLabel.setText(l_node.toString());
        if (sel)
        {
            m_nodeLabel.setOpaque(true);
            m_nodeLabel.setBackground(UIManager.getColor("Tree.selectionBackground"));
            m_nodeLabel.setForeground(UIManager.getColor("Tree.selectionForeground"));
        }
        else
        {
            m_nodeLabel.setOpaque(true);
            m_nodeLabel.setBackground(UIManager.getColor("Tree.textBackground"));
            m_nodeLabel.setForeground(UIManager.getColor("Tree.textForeground"));
        }

        m_nodeLabel.setToolTipText(l_node.toString());
        return m_nodeLabel;
    }
}
