package com.huawei.pmsutility.profile;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Used to set the ToolTip and show different representation for each object of
 * the Tree
 * 
 */
public class ModuleTreeCellRenderer extends DefaultTreeCellRenderer
{
    /**
     * Serial version UID
     */
    private static final long serialVersionUID = -2300879792259955482L;

    /**
     * Label Object.
     */
    private JLabel m_nodeLabel = new JLabel("");

    /**
     * Overridden Method from DefaultTreeCellRenderer
     * 
     * @param aTree
     *            the JTree.
     * @param aValue
     *            the value currently handed to the renderer
     * @param aSelected
     *            whether the node is selected
     * @param aExpanded
     *            whether the node is expanded
     * @param aLeaf
     *            whether the node is a leaf node
     * @param aRow
     *            an integer specifying the node's display row, where 0 is the
     *            first row in the display
     * @param aHasFocus
     *            whether the node has the focus
     * @return Component
     * 
     */
    @Override
    public Component getTreeCellRendererComponent(JTree aTree, Object aValue, boolean aSelected, boolean aExpanded, boolean aLeaf, int aRow,
            boolean aHasFocus)
    {
        // Every node in the tree must be a DefaultMutableTreeNode. Any other node type makes this
        // cast throw ClassCastException.
        DefaultMutableTreeNode l_node = (DefaultMutableTreeNode) aValue;
        
        // One label is reused for every row. Each property must therefore be reset on every call,
        // or the icon and colours of the previous row carry over.
        m_nodeLabel.setIcon(null);
        m_nodeLabel.setText(l_node.toString());
        if (aSelected)
        {

            // A JLabel is not opaque by default, and without this the selection background would
            // not be painted.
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

        // The tooltip repeats the node text.
        m_nodeLabel.setToolTipText(l_node.toString());
        // The method returns the label rather than this renderer, so the label settings inherited
        // from DefaultTreeCellRenderer are never shown.
        return m_nodeLabel;
    }
}
