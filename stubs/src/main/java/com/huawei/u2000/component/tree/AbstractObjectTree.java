/*
 * Stand-in for the host class com.huawei.u2000.component.tree.AbstractObjectTree (client framework, not available here): a tree of GeneralObjectTreeNodeStruct data whose nodes are checked by a click.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.tree;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class AbstractObjectTree extends JTree {
    private static final long serialVersionUID = 1L;

    private final IObjectTreeFilter[] filters;

    private GeneralObjectTreeFindCondition shown;

    private boolean onlyUnselected;

    AbstractObjectTree(GeneralObjectTreeNodeStruct root, IObjectTreeFilter[] filters) {
        this.filters = filters.clone();
        refresh(root, new boolean[] {true});
        setCellRenderer(new DefaultTreeCellRenderer() {
            private static final long serialVersionUID = 1L;

            @Override
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                    boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                GeneralMutableTreeNode node = (GeneralMutableTreeNode) value;
                ObjectTreeThridStateIcon icon = new ObjectTreeThridStateIcon((byte) node.getStatus());
                Object nodeIcon = ((GeneralObjectTreeNodeStruct) node.getUserObject()).get("nodeIcon");
                icon.setUserIcon(nodeIcon instanceof Icon ? (Icon) nodeIcon : getIcon());
                setIcon(icon);
                return this;
            }
        });
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                TreePath path = getPathForLocation(e.getX(), e.getY());
                if (path != null && isSelectable()) {
                    GeneralMutableTreeNode node = (GeneralMutableTreeNode) path.getLastPathComponent();
                    if (node.getStatus() == 2) {
                        deselectNode(node);
                    } else {
                        addSelectionNode(node);
                    }
                }
            }
        });
    }

    /** Rebuilds the tree from the root data; flags[0] expands it. */
    public void refresh(GeneralObjectTreeNodeStruct root, boolean[] flags) {
        setModel(new DefaultTreeModel(build(root)));
        if (flags.length > 0 && flags[0]) {
            expandAll();
        }
    }

    private GeneralMutableTreeNode build(GeneralObjectTreeNodeStruct data) {
        GeneralMutableTreeNode node = new GeneralMutableTreeNode(data, null, true);
        for (GeneralObjectTreeNodeStruct c : data.getChildren()) {
            if (accepted(c)) {
                node.add(build(c));
            }
        }
        return node;
    }

    private boolean accepted(GeneralObjectTreeNodeStruct data) {
        for (IObjectTreeFilter f : filters) {
            if (!f.accept(data)) {
                return false;
            }
        }
        if (shown == null || !data.getChildren().isEmpty()) {
            return true;
        }
        boolean hit = shown.matches(data);
        data.setFindTargetNode(hit);
        return hit;
    }

    public boolean isSelectable() {
        return isEnabled();
    }

    public void addSelectionNode(TreeNode node) {
        mark((GeneralMutableTreeNode) node, 2);
    }

    public void deselectNode(TreeNode node) {
        mark((GeneralMutableTreeNode) node, 1);
    }

    private void mark(GeneralMutableTreeNode node, int status) {
        @SuppressWarnings("unchecked")
        Enumeration<TreeNode> all = node.breadthFirstEnumeration();
        while (all.hasMoreElements()) {
            ((GeneralMutableTreeNode) all.nextElement()).setStatus(status);
        }
        for (TreeNode p = node.getParent(); p != null; p = p.getParent()) {
            GeneralMutableTreeNode parent = (GeneralMutableTreeNode) p;
            int checked = 0;
            boolean partial = false;
            for (int i = 0; i < parent.getChildCount(); i++) {
                int s = ((GeneralMutableTreeNode) parent.getChildAt(i)).getStatus();
                checked += s == 2 ? 1 : 0;
                partial |= s == 3;
            }
            parent.setStatus(checked == parent.getChildCount() ? 2 : (checked > 0 || partial ? 3 : 1));
        }
        repaint();
    }

    public void selectAll() {
        addSelectionNode((TreeNode) getModel().getRoot());
    }

    public void expandAll() {
        for (int i = 0; i < getRowCount(); i++) {
            expandRow(i);
        }
    }

    /** The checked nodes (without children whose parent is checked too). */
    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> list = new ArrayList<TreeNode>();
        collect((GeneralMutableTreeNode) getModel().getRoot(), list);
        return list;
    }

    private static void collect(GeneralMutableTreeNode node, List<TreeNode> list) {
        if (node.getStatus() == 2) {
            list.add(node);
            return;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            collect((GeneralMutableTreeNode) node.getChildAt(i), list);
        }
    }

    public List<GeneralObjectTreeNodeStruct> getSelectedValues() {
        List<GeneralObjectTreeNodeStruct> list = new ArrayList<GeneralObjectTreeNodeStruct>();
        for (TreeNode n : getSelectedNodes()) {
            list.add((GeneralObjectTreeNodeStruct) ((GeneralMutableTreeNode) n).getUserObject());
        }
        return list;
    }

    /** The data of every checked node, children of checked nodes included. */
    public List<GeneralObjectTreeNodeStruct> getSelectedValuesEx() {
        List<GeneralObjectTreeNodeStruct> list = new ArrayList<GeneralObjectTreeNodeStruct>();
        @SuppressWarnings("unchecked")
        Enumeration<TreeNode> all = ((GeneralMutableTreeNode) getModel().getRoot()).breadthFirstEnumeration();
        while (all.hasMoreElements()) {
            GeneralMutableTreeNode n = (GeneralMutableTreeNode) all.nextElement();
            if (n.getStatus() == 2) {
                list.add((GeneralObjectTreeNodeStruct) n.getUserObject());
            }
        }
        return list;
    }

    public List<GeneralMutableTreeNode> findAllNodes(GeneralObjectTreeFindCondition condition, boolean first) {
        List<GeneralMutableTreeNode> list = new ArrayList<GeneralMutableTreeNode>();
        @SuppressWarnings("unchecked")
        Enumeration<TreeNode> all = ((GeneralMutableTreeNode) getModel().getRoot()).breadthFirstEnumeration();
        while (all.hasMoreElements()) {
            GeneralMutableTreeNode n = (GeneralMutableTreeNode) all.nextElement();
            if (condition.matches((GeneralObjectTreeNodeStruct) n.getUserObject())) {
                list.add(n);
                if (first) {
                    break;
                }
            }
        }
        return list;
    }

    /** Shows only the leaves that meet the condition, keeping the checks. */
    public void filter(GeneralObjectTreeFindCondition condition) {
        List<GeneralObjectTreeNodeStruct> checked = getSelectedValuesEx();
        shown = condition;
        onlyUnselected = false;
        rebuild(checked);
    }

    /** Like filter, but checked leaves stay shown whatever the condition. */
    public void onlyFilterNotSelectNodes(GeneralObjectTreeFindCondition condition) {
        List<GeneralObjectTreeNodeStruct> checked = getSelectedValuesEx();
        shown = condition;
        onlyUnselected = true;
        rebuild(checked);
    }

    private void rebuild(List<GeneralObjectTreeNodeStruct> checked) {
        GeneralMutableTreeNode root = (GeneralMutableTreeNode) getModel().getRoot();
        GeneralObjectTreeNodeStruct data = (GeneralObjectTreeNodeStruct) root.getUserObject();
        GeneralObjectTreeFindCondition cond = shown;
        if (onlyUnselected) {
            for (GeneralObjectTreeNodeStruct c : checked) {
                c.setFindTargetNode(true);
            }
        }
        setModel(new DefaultTreeModel(build(data)));
        shown = cond;
        @SuppressWarnings("unchecked")
        Enumeration<TreeNode> all = ((GeneralMutableTreeNode) getModel().getRoot()).breadthFirstEnumeration();
        while (all.hasMoreElements()) {
            GeneralMutableTreeNode n = (GeneralMutableTreeNode) all.nextElement();
            if (checked.contains(n.getUserObject())) {
                addSelectionNode(n);
            }
        }
        expandAll();
    }

    /** Sets the given properties (such as "nodeIcon") on the data of each node. */
    public void refreshTreeNode(Map<TreeNode, Map<String, Object>> properties) {
        for (Map.Entry<TreeNode, Map<String, Object>> e : properties.entrySet()) {
            ((GeneralMutableTreeNode) e.getKey()).refreshProperties(e.getValue());
            ((DefaultTreeModel) getModel()).nodeChanged(e.getKey());
        }
    }
}
