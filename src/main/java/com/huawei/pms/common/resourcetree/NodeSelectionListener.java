/*
 * Turns mouse clicks on a checkbox resource tree into selection changes on PerfCheckNode items and
 * keeps ancestors and descendants consistent with the clicked node. A click resolves to a tree
 * path. expandOrCollapsePath then toggles that node, picks a propagation rule by node kind (root,
 * leaf, submap or other interior node), and the panel title is refreshed afterwards. Leaves whose
 * resource type name is a PerfDQNameID get their resources loaded through ResSelePanel before
 * selection is applied. The m_bKeyEvent flag, set from outside, turns setSelectionForNode into a
 * no-op, while the bulk helpers still change selection directly.
 */
package com.huawei.pms.common.resourcetree;

import com.huawei.pms.common.view.ResSelePanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class NodeSelectionListener extends MouseAdapter
{
    /**
     * Tree whose model receives nodeChanged notifications and whose paths are expanded as nodes
     * are selected.
     */
    private JTree tree;

    /**
     * May be null; every path that loads resources, changes the save button or updates the title
     * checks it first.
     */
    private ResSelePanel m_oResourceSelePanel;

    /**
     * When true, setSelectionForNode leaves nodes unchanged, while the other helpers here set
     * selection regardless.
     */
    private boolean m_bKeyEvent = false;

    public NodeSelectionListener(JTree tree, ResSelePanel aResourcePanel)
    {
        this.tree = tree;
        m_oResourceSelePanel = aResourcePanel;
    }

    @Override
    public void mouseClicked(MouseEvent aME)
    {
        // get the coordinates of the mouse click
        int x = aME.getX();
        int y = aME.getY();
        // get the row index at the x,y location of the click
        int row = tree.getRowForLocation(x - 3, y);
        // get the row that was clicked on

        TreePath path = tree.getPathForRow(row);

        expandOrCollapsePath(path);
        tree.repaint();
        // Selection changed so the count text field should also get changed
        if (null != m_oResourceSelePanel)
        {
            // Runs after every click, including clicks that hit no row.
            m_oResourceSelePanel.updateTitle();
        }
    }

    public void setKeyEvent(boolean aKeyEvent)
    {
        m_bKeyEvent = aKeyEvent;
    }

    /**
     * This method process the selection of the tree nodes
     * 
     * @param aSelectedPath
     */
    public void expandOrCollapsePath(TreePath aSelectedPath)
    {
        // The new state is read before any helper runs, e.g. an unselected node yields isSelected
        // true; a null path changes nothing.
        PerfResourceTypeTreeNode l_oTreeSelectedNode = null;

        if (aSelectedPath != null)
        {

            PerfCheckNode l_oSelectedNode = (PerfCheckNode) aSelectedPath
                    .getLastPathComponent();

            // toggle the selection of the clicked node
            boolean isSelected = !l_oSelectedNode.isSelected();

            // Root: resource leaves under submap children are loaded or selected first, then every
            // node in the tree takes the new state.
            if (l_oSelectedNode.isRoot())
            {
                updateStatusOnSubMapNodeClick(l_oSelectedNode, isSelected);

                setSelectionForAllNode(l_oSelectedNode, isSelected);
            }
            else
            {
                // resource
                if (l_oSelectedNode.isLeaf())
                {
                    if (null != m_oResourceSelePanel)
                    {

                        // Loads resources under the leaf and expands it when its name is a
                        // PerfDQNameID; the returned user object decides which branch follows.
                        l_oTreeSelectedNode = addNode(aSelectedPath,
                                l_oSelectedNode, true);

                        if (!(l_oTreeSelectedNode.getTreeNodeName() instanceof PerfDQNameID))
                        {

                            // Plain resource leaf: the node, its parent chain and then the save
                            // button state are updated.
                            setSelectionForNode(l_oSelectedNode, isSelected);
                            checkSelectionForChildNode(l_oSelectedNode,
                                    isSelected);
                            m_oResourceSelePanel.chaneSaveButtonState();
                        }
                        else
                        {
                            setSelectionForNode(l_oSelectedNode, isSelected);
                            checkSelectionForParentNode(
                                    (PerfCheckNode) l_oSelectedNode.getParent(),
                                    isSelected);
                        }

                    }
                    else
                    {
                        // Without a panel no resources are loaded and only this node changes;
                        // ancestors keep their state.
                        setSelectionForNode(l_oSelectedNode, isSelected);
                    }

                }
                else
                {
                    // Click on sub map
                    if (l_oSelectedNode.getUserObject() instanceof SubmapInfo)
                    {
                        // Submap node: the early return skips the nodeChanged call below, and
                        // mouseClicked's repaint refreshes the view.
                        boolean bAdded = updateStatusOnSubMapNodeClick(
                                l_oSelectedNode, isSelected);

                        if (bAdded)
                        {
                            // added. expand the path
                            PMSFrameworkUtil.setCursor(Cursor
                                    .getPredefinedCursor(Cursor.WAIT_CURSOR));
                            tree.expandPath(new TreePath(l_oSelectedNode
                                    .getPath()));
                            PMSFrameworkUtil.setCursor(Cursor
                                    .getDefaultCursor());
                        }
                        return;
                    }

                    // Other interior node: its whole subtree, itself included, takes the new
                    // state, ancestors follow, and a selection also expands it under a wait
                    // cursor.
                    if (0 < l_oSelectedNode.getChildCount())
                    {
                        setSelectionForAllChilds(l_oSelectedNode, isSelected);
                        checkSelectionForParentNode(
                                (PerfCheckNode) l_oSelectedNode.getParent(),
                                isSelected);

                        if (isSelected)
                        {
                            PMSFrameworkUtil.setCursor(Cursor
                                    .getPredefinedCursor(Cursor.WAIT_CURSOR));
                            tree.expandPath(new TreePath(l_oSelectedNode
                                    .getPath()));
                            PMSFrameworkUtil.setCursor(Cursor
                                    .getDefaultCursor());

                        }

                    }

                }
            }
            ((DefaultTreeModel) tree.getModel()).nodeChanged(l_oSelectedNode);

            if (aSelectedPath.getPathCount() == 0)
            {
                tree.revalidate();
                tree.repaint();
            }
        }
    }

    /**
     * When node is clicked, will select all the resource nodes under it.
     * this method does not change the selection status of the node itself 
     * @param aSelectedNode
     * @param isSelected
     * @return true if resources were added under the node
     */
    private boolean updateStatusOnSubMapNodeClick(
            PerfCheckNode aSelectedNode, boolean isSelected)
    {
        // Becomes true once any resource leaf is loaded through the panel, which makes the clicked
        // node expand before selection spreads.
        boolean bAdded = false;

        PerfCheckNode l_oClickedNode = aSelectedNode;

        // get the enumeration
        PerfCheckNode l_oNode;

        // Depth-first order visits the clicked node last; only childless resource-type nodes whose
        // parent holds a SubmapInfo are handled.
        Enumeration<?> l_oNodeList = l_oClickedNode.depthFirstEnumeration();
        TreePath l_oSeleTreePath;
        while (l_oNodeList.hasMoreElements())
        {
            l_oNode = (PerfCheckNode) l_oNodeList.nextElement();

            // Select resource nodes when the sub map node is clicked
            if ((0 == l_oNode.getChildCount())

            && (l_oNode.getUserObject() instanceof PerfResourceTypeTreeNode)
                    && (((PerfCheckNode) l_oNode.getParent()).getUserObject() instanceof SubmapInfo))
            {

                // style type 1: resources are loaded under the node
                if (null != m_oResourceSelePanel
                        && 1 == (m_oResourceSelePanel
                                .getResourceStyleType()))
                {

                    // Style type 1 loads the leaf's resources through addNode with the path of its
                    // submap parent, without expanding it.
                    l_oSeleTreePath = new TreePath(
                            ((DefaultMutableTreeNode) l_oNode.getParent())
                                    .getPath());

                    addNode(l_oSeleTreePath, l_oNode, false);

                    bAdded = true;
                }
                else
                {
                    setSelectionForNode(l_oNode, isSelected);
                }

            }
        }
        if (bAdded)
        {
            // added
            tree.expandPath(new TreePath(aSelectedNode.getPath()));
            // setSelectionForAllChilds also sets the clicked node, since breadth-first enumeration
            // includes the start node, and the parent check then updates the ancestors.
            setSelectionForAllChilds(aSelectedNode, isSelected);
             checkSelectionForParentNode(
             (PerfCheckNode) aSelectedNode.getParent(), isSelected);
        }
        else
        {
            setSelectionForAllChilds(aSelectedNode, isSelected);
            checkSelectionForParentNode(
                    (PerfCheckNode) aSelectedNode.getParent(), isSelected);
        }

        return bAdded;

    }

    /**
     * Casts the node's user object to PerfResourceTypeTreeNode. When its name is a PerfDQNameID,
     * the panel adds simple resources under it, passing the inverse of the node's current
     * selection, and aPath is optionally expanded under a wait cursor. Callers reach this only
     * with a non-null panel, and a PerfException is traced while the user object is still
     * returned.
     */
    private PerfResourceTypeTreeNode addNode(TreePath aPath,
            PerfCheckNode aNode, boolean bExpanded)
    {

        PerfResourceTypeTreeNode l_oResourceTypeNode = null;

        // Load the leaf node when it is expand
        l_oResourceTypeNode = (PerfResourceTypeTreeNode) aNode.getUserObject();
        if (l_oResourceTypeNode.getTreeNodeName() instanceof PerfDQNameID)
        {
            try
            {

                m_oResourceSelePanel.addSimpleResource(aNode,
                        !aNode.isSelected());

                if (bExpanded)
                {

                    PMSFrameworkUtil.setCursor(Cursor
                            .getPredefinedCursor(Cursor.WAIT_CURSOR));
                    tree.expandPath(aPath);
                    PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
                }

            }
            catch (PerfException e1)
            {
                DebugTracer.trace(e1);
            }
        }
        return l_oResourceTypeNode;
    }

    /**
     * Set selection for all PerfCheckNode
     * 
     * @param aRootNode
     * @param isSelected
     */
    private void setSelectionForAllNode(PerfCheckNode aRootNode,
            boolean isSelected)
    {
        // The root goes through setSelectionForNode, which honours m_bKeyEvent, while its
        // descendants are set directly.
        setSelectionForNode(aRootNode, isSelected);
        // get the enumeration
        Enumeration<?> l_nodeList = aRootNode.children();
        // iterate through the enumeration
        PerfCheckNode perfCheckNode;
        while (l_nodeList.hasMoreElements())
        {
            // get the node
            perfCheckNode = (PerfCheckNode) l_nodeList.nextElement();

            // Process all node in a tree
            setSelectionForAllChilds(perfCheckNode, isSelected);
        }
    }

    /**
     * Set selection for all PerfCheckNode
     * 
     * @param aParentNode
     * @param isSelected
     */
    public void setSelectionForAllChilds(PerfCheckNode aParentNode,
            boolean isSelected)
    {
        PerfCheckNode oNode;
        // Breadth-first enumeration starts with aParentNode itself. Only the PerfCheckNode flag
        // changes, not the user object, and m_bKeyEvent is not checked.
        Enumeration<?> oNodeList = aParentNode.breadthFirstEnumeration();
        while (oNodeList.hasMoreElements())
        {
            oNode = (PerfCheckNode) oNodeList.nextElement();
            oNode.setSelected(isSelected);
        }
    }

    /**
     * Set selection for single PerfCheckNode
     * 
     * @param aNode
     * @param isSelected
     */
    private void setSelectionForNode(PerfCheckNode aNode, boolean isSelected)
    {
        // The check node is set, and so is the user object's flag unless it is a SubmapInfo or
        // null; any other user object type fails the cast.
        if (!m_bKeyEvent)
        {
            aNode.setSelected(isSelected);
            if (aNode.getUserObject() instanceof SubmapInfo)
            {
                return;
            }
            PerfResourceTypeTreeNode l_resTypeNode = (PerfResourceTypeTreeNode) aNode
                    .getUserObject();
            if (null != l_resTypeNode)
            {
                l_resTypeNode.setSelected(isSelected);
            }
        }
    }

    /**
     * For single PerfCheckNode n, its parent's selection status will be changed
     * when it's selection status is changed to "true"
     * 
     * @param aNode
     */
    private void checkSelectionForParentNode(PerfCheckNode aNode,
            boolean aIsSelected)
    {

        // Recursion ends above the root, whose parent is null.
        if (null != aNode)
        {
            if (aIsSelected)
            {
                // Selecting marks every ancestor up to the root, e.g. selecting a leaf under A
                // under the root selects A and the root.
                setSelectionForNode(aNode, aIsSelected);
                checkSelectionForParentNode(
                        (PerfCheckNode) aNode.getParent(), aIsSelected);
            }
            else
            {
                // Deselecting stops at the first ancestor that still has a selected child.
                // Otherwise that ancestor is cleared, with its user object untouched, and the
                // check moves one level up.
                Enumeration<?> l_oChildList = aNode.children();

                PerfCheckNode perfCheckNode;
                while (l_oChildList.hasMoreElements())
                {
                    perfCheckNode = (PerfCheckNode) l_oChildList
                            .nextElement();
                    if (perfCheckNode.isSelected())
                    {
                        return;
                    }
                }

                aNode.setSelected(aIsSelected);

                checkSelectionForParentNode((PerfCheckNode) aNode.getParent(),
                        aIsSelected);
            }
        }
    }

    /**
     * Sets the selection status of the node; its parent takes the same status
     * when selected, or when deselected and all siblings are deselected too.
     * The remaining ancestors are then updated by
     * checkSelectionForParentNode().
     * 
     * @param aNode
     */
    private void checkSelectionForChildNode(PerfCheckNode aNode,
            boolean aIsSelected)
    {
        boolean l_same;

        // The node is set directly, even while m_bKeyEvent is true.
        aNode.setSelected(aIsSelected);

        PerfCheckNode l_parent = (PerfCheckNode) aNode.getParent();

        if (null != l_parent)
        {
            if (!aIsSelected)
            {

                // The parent takes the status only when all siblings share it

                Enumeration<?> l_sibilings = l_parent.children();
                // The parent follows only if no sibling is still selected. Example: with siblings
                // A (selected), B and C, deselecting B meets A first, sets l_same false and
                // breaks, so the parent keeps its state. A lone child leaves l_same true.
                l_same = false;

                PerfCheckNode perfCheckNode;
                while (l_sibilings.hasMoreElements())
                {
                    perfCheckNode = (PerfCheckNode) l_sibilings
                            .nextElement();
                    if (aNode.equals(perfCheckNode))
                    {
                        l_same = true;
                    }
                    else if (aIsSelected == perfCheckNode.isSelected())
                    {
                        l_same = true;
                    }
                    else
                    {
                        l_same = false;
                        break;
                    }
                }

                if (l_same)
                {
                    setSelectionForNode(l_parent, aIsSelected);
                }
            }
            else
            {
                setSelectionForNode(l_parent, aIsSelected);
            }

            // Runs in both cases, re-checking the parent's own children and continuing toward the
            // root.
            checkSelectionForParentNode(l_parent, aIsSelected);
        }
    }

    /**
     * Check all the parent and child node of the NODE n and set the node status
     * to be aIsSelected
     * 
     * @param aNode
     */
    public void checkParentAndChildNodes(PerfCheckNode aNode,
            boolean aIsSelected)
    {
        // Applies a given state without toggling or loading resources. The root sets the whole
        // tree, and a leaf updates itself and its ancestors. An interior node sets its subtree and
        // then passes itself to checkSelectionForParentNode, which on deselect finds its children
        // cleared and clears the ancestors in turn.
        if (aNode.isRoot())
        {
            setSelectionForAllNode(aNode, aIsSelected);
        }
        else
        {
            if (aNode.isLeaf())
            {
                setSelectionForNode(aNode, aIsSelected);
                checkSelectionForChildNode(aNode, aIsSelected);
            }
            else
            {
                if (0 < aNode.getChildCount())
                {
                    setSelectionForAllChilds(aNode, aIsSelected);
                    checkSelectionForParentNode(aNode, aIsSelected);
                }
            }
        }
    }
}
