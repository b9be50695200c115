package com.huawei.pmsutility.common.resourcetree;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders the PerfCheckNode rows of a tree as check boxes that show the node's text, selection
 * and enabled state. Other rows, and all rows when check boxes are turned off, are plain labels.
 */
public class PerfCheckRenderer extends DefaultTreeCellRenderer {
    private static final long serialVersionUID = -8114925391712826322L;

    private final JCheckBox checkBox = new JCheckBox();

    private final boolean showCheckBox;

    public PerfCheckRenderer() {
        this(true);
    }

    public PerfCheckRenderer(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        checkBox.setOpaque(false);
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
            boolean leaf, int row, boolean hasFocus) {
        Component label = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        if (!showCheckBox || !(value instanceof PerfCheckNode)) {
            return label;
        }
        PerfCheckNode node = (PerfCheckNode) value;
        checkBox.setText(String.valueOf(node.getUserObject()));
        checkBox.setSelected(node.isSelected());
        checkBox.setEnabled(tree.isEnabled() && node.isEnabled());
        checkBox.setFont(tree.getFont());
        checkBox.setForeground(UIManager.getColor(sel ? "Tree.selectionForeground" : "Tree.textForeground"));
        return checkBox;
    }
}
