/*
 * Turns mouse releases and tree selection events on a checkbox JTree into selection changes that
 * spread through the tree. A click at or left of the checkbox edge toggles the node, while a label
 * click or a selection event only ever selects it. handleSelection first records the previous
 * state of the affected leaves into a list the owner can supply. checkParentAndChildNodes then
 * sets descendants and nearby ancestors, and each update is mirrored into the node's resource type
 * objects. Finally the panel is told, the row is expanded or collapsed and the tree is redrawn.
 */
package com.huawei.pmsutility.common.resourcetree;

import com.huawei.pmsutility.common.util.CommonUtility;
import com.swimap.iview.util.DebugTracer;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class PerfTreeNodeSelectionListener extends MouseAdapter implements TreeSelectionListener
{
    /**
     * Width in pixels taken as the checkbox part of each row, read once from the preferred size of
     * a fresh JCheckBox. mouseReleased compares the click x against the row start plus this width.
     */
    int checkBoxArea = new JCheckBox().getPreferredSize().width;

    private JTree tree;

    /**
     * Previous-state records gathered before each change. Nothing in this class clears it, so
     * entries build up across clicks until the owner reads or replaces the list. Setting it to
     * null through setListToFillSelNodes turns recording off.
     */
    private List<PerfSelectedNode> recentlySelNodeList = new ArrayList<PerfSelectedNode>(3);

    /**
     * Optional callback target; when it is null, the panel notifications in handleSelection are
     * skipped.
     */
    private ResourceTreeSelection aComPanel;

    public PerfTreeNodeSelectionListener(JTree tree, ResourceTreeSelection aComPanel)
    {
        this.tree = tree;
        this.aComPanel = aComPanel;
    }

    @Override
    public void valueChanged(TreeSelectionEvent e)
    {
        TreePath path = e.getPath();
        if (path == null) 
        {
            return;
        }
        // Selection events use label semantics, so they can select a node but never clear its
        // checkbox.
        handleTreeLabelSelection(path);
    }
    
    @Override
    public void mouseReleased(MouseEvent me)
    {
        int x = me.getX();
        int y = me.getY();
        
        // Only the primary button changes selection; right and middle clicks are ignored.
        if(me.getButton()!=MouseEvent.BUTTON1)
        {
            return;
        }

        TreePath path = tree.getPathForLocation(x, y);

        if (path == null) 
        {
            //There was no row at that location.
            return;    
        }

        // Example: the row bounds start at x 40 and checkBoxArea is 21. A release at x 62 is past
        // 61 and counts as a label click, while x 55 falls in the checkbox and toggles the node.
        Rectangle pathBounds = tree.getPathBounds(path);
        //If x location is beyond the checkBox, the label was clicked
        if (pathBounds!=null && x > pathBounds.x + checkBoxArea)
        {
            handleTreeLabelSelection(path);
        }
        else
        if(pathBounds == null)
        {
            DebugTracer.trace("the pathBounds is null.");
        }
        else
        {
            // The click is at or left of the checkbox edge, so the current state is flipped.
            handleNodeSelection(path);
        }
    }
    
    /**
     * Records the current state of each descendant leaf. Nodes with one or more children are
     * descended into instead, and are not recorded themselves.
     */
    private void addSelectedNodes(PerfCheckNode aNode)
    {
        // Children are cast to PerfCheckNode, so every node in the subtree must be one.
        Enumeration<PerfCheckNode> l_chkNode = (Enumeration) aNode.children();
        PerfSelectedNode l_selNode = null;
        PerfCheckNode aCheckNode = null;
        while (l_chkNode.hasMoreElements())
        {
            aCheckNode = l_chkNode.nextElement();
            // Any node with children is descended into, so every descendant leaf is visited.
            if (aCheckNode.getChildCount() > 0)
            {
                addSelectedNodes(aCheckNode);
            }
            else
            {
                //Otherwise we can check the selection status of leaf node.
                l_selNode = new PerfSelectedNode();
                l_selNode.setAPerfChkNode(aCheckNode);
                l_selNode.setSelected(aCheckNode.isSelected());
                recentlySelNodeList.add(l_selNode);
            }
        }
        //Method ends
    }
    
    /**
     * Chooses how far the change spreads by the kind of node, checking root first so a root is
     * handled as a root even with no children. The root updates the whole tree. A leaf updates
     * itself, its parent and its grandparent. An inner node updates every descendant and then only
     * its direct parent.
     */
    public void checkParentAndChildNodes(PerfCheckNode aNode, boolean aIsSelected)
    {
        if(aNode.isRoot())
        {
            //check or uncheck root then it selects all children node
            setSelectionForAllNode(aNode, aIsSelected);
        }
        else
        if(aNode.isLeaf())
        {
            //this is leaf node
            setSelectionForNode(aNode, aIsSelected, true);
            //what about its parent or ancestor node.
            checkSelectionForChildNode(aNode, aIsSelected);
        }
        else
        if(0<aNode.getChildCount())
        {
            //this node is parent node
            setSelectionForAllChilds(aNode, aIsSelected);
            //what about its parent or ancestor node.
            checkSelectionForParentNode(aNode, aIsSelected);
        }
        //Method Ends
    }
    
    /**
     * Marks the root and then, through setSelectionForAllChilds, every descendant at any depth,
     * with sub types included each time.
     */
    private void setSelectionForAllNode(PerfCheckNode aRootNode, boolean isSelected)
    {
        PerfCheckNode l_parent = null;
        setSelectionForNode(aRootNode, isSelected, true);
        Enumeration<PerfCheckNode> l_nodeList = (Enumeration) aRootNode.children();
        while(l_nodeList.hasMoreElements())
        {
            l_parent = l_nodeList.nextElement();
            setSelectionForAllChilds(l_parent, isSelected);
        }
    }
    /**
     * Recursively marks the node and every descendant with the same state, with downward sub type
     * updates on.
     */
    private void setSelectionForAllChilds(PerfCheckNode aParentNode, boolean isSelected)
    {
        PerfCheckNode l_parent = aParentNode;
        setSelectionForNode(l_parent, isSelected, true);
        Enumeration<PerfCheckNode> l_nodeList = (Enumeration) l_parent.children();
        while (l_nodeList.hasMoreElements())
        {
            l_parent = l_nodeList.nextElement();
            setSelectionForNode(l_parent, isSelected, true);
            if (l_parent.getChildCount() > 0)
            {
                setSelectionForAllChilds(l_parent, isSelected);
            }
        }
        // Method Ends
    }

    /**
     * Sets the checkbox state and mirrors it into the main type node of the user object. With
     * isDownWarsSel true, the main type of each sub type is set as well. Ancestor updates pass
     * false, so a parent's own sub types keep their state. The user object must be a
     * PerfResourceMainTypeAndSubTypes with a non-null sub type list.
     */
    private void setSelectionForNode(PerfCheckNode aNode, boolean isSelected, boolean isDownWarsSel)
    {
        aNode.setSelected(isSelected);
        PerfResourceMainTypeAndSubTypes l_mainAndSubtypes = (PerfResourceMainTypeAndSubTypes) aNode.getUserObject();
        PerfResourceTypeTreeNode l_resTypeNode = l_mainAndSubtypes.getMainType();
        if (null != l_resTypeNode)
        {
            l_resTypeNode.setSelected(isSelected);
        }

        if (l_mainAndSubtypes.getSubTypes().size() > 0 && isDownWarsSel)
        {
            Iterator<PerfResourceMainTypeAndSubTypes> m_subNodes = l_mainAndSubtypes.getSubTypes().iterator();
            PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubTypes = null;
            PerfResourceTypeTreeNode perfResTypeSubNde = null;
            while (m_subNodes.hasNext())
            {
                perfResourceMainTypeAndSubTypes = m_subNodes.next();
                perfResTypeSubNde = perfResourceMainTypeAndSubTypes.getMainType();
                perfResTypeSubNde.setSelected(isSelected);
            }
        }
    }
    
    /**
     * Updates only the direct parent of aNode. Selecting selects the parent at once, and
     * deselecting clears the parent only when no other sibling is still selected. Example: with
     * siblings A (aNode), B unselected and C selected, the loop reaches C, sets l_same to false
     * and breaks, so the parent stays selected. When aNode is the only child, l_same ends true and
     * the parent is cleared.
     */
    private void checkSelectionForParentNode(PerfCheckNode aNode, boolean aIsSelected)
    {
        PerfCheckNode l_root = (PerfCheckNode) aNode.getParent();
        if (null != l_root)
        {
            if (aIsSelected == false)
            {
                Enumeration<PerfCheckNode> l_sibilings = (Enumeration) l_root.children();
                PerfCheckNode l_child = null;
                boolean l_same = false;
                while (l_sibilings.hasMoreElements())
                {
                    l_child = l_sibilings.nextElement();
                    if (aNode == l_child)
                    {
                        l_same = true;
                        continue;
                    }
                    if (aIsSelected == l_child.isSelected())
                    {
                        l_same = true;
                        continue;
                    }
                    l_same = false;
                    break;
                }
                if (l_same)
                {
                    setSelectionForNode(l_root, aIsSelected, false);
                }
            }
            else
            {
                setSelectionForNode(l_root, aIsSelected, false);
            }
        }
        //Method Ends
    }

    /**
     * Applies the same sibling rule to a leaf's parent, then repeats it one level higher.
     */
    private void checkSelectionForChildNode(PerfCheckNode aNode, boolean aIsSelected)
    {
        PerfCheckNode l_parent = (PerfCheckNode) aNode.getParent();
        if (null != l_parent)
        {
            if (aIsSelected == false)
            {
                Enumeration<PerfCheckNode> l_sibilings = (Enumeration) l_parent.children();
                PerfCheckNode l_child = null;
                boolean l_same = false;
                while (l_sibilings.hasMoreElements())
                {
                    l_child = l_sibilings.nextElement();
                    if (aNode == l_child)
                    {
                        l_same = true;
                        continue;
                    }
                    if (aIsSelected == l_child.isSelected())
                    {
                        l_same = true;
                        continue;
                    }
                    l_same = false;
                    break;
                }
                if (l_same)
                {
                    setSelectionForNode(l_parent, aIsSelected, false);
                }
            }
            else
            {
                setSelectionForNode(l_parent, aIsSelected, false);
            }

            // Passes the parent's resulting state, not aIsSelected. A parent kept selected by
            // another sibling therefore checks the grandparent in selecting mode.
            checkSelectionForParentNode(l_parent, l_parent.isSelected());
        }
    }

    public void handleTreeLabelSelection(TreePath path)
    {
        if (path != null)
        {
            PerfCheckNode node = (PerfCheckNode) path.getLastPathComponent();
            // The net result is always true: an unselected node becomes selected and a selected
            // node stays selected, so a label click never deselects.
            boolean isSelected = !node.isSelected();
            if (isSelected == false)
            {
                //clicking the label of a selected node keeps it selected
                isSelected = node.isSelected();
            }
            handleSelection(path, isSelected);
        }
    }

    /**
     * Flips the current state; unlike a label click, this can deselect.
     */
    public void handleNodeSelection(TreePath path)
    {
        if (path != null)
        {
            PerfCheckNode node = (PerfCheckNode) path.getLastPathComponent();
            boolean isSelected = !(node.isSelected());
            handleSelection(path, isSelected);
        }
    }
    
    /**
     * Order matters: previous states are recorded before checkParentAndChildNodes changes them, so
     * the list holds the values from before this change. For an inner node, the panel gets
     * setSelectedNode and the records cover its descendant leaves, not the node itself. A leaf
     * records only itself.
     */
    public void handleSelection(TreePath path, boolean isSelected)
    {

        PerfCheckNode node = (PerfCheckNode) path.getLastPathComponent();
        if (null != recentlySelNodeList)
        {
            PerfSelectedNode l_selNode = null;
            //record the previous selection state of the affected node(s)
            if (0 < node.getChildCount())
            {
                if (aComPanel != null)
                {
                    aComPanel.setSelectedNode(node);
                }
                addSelectedNodes(node);
            }
            else
            {
                l_selNode = new PerfSelectedNode();
                l_selNode.setAPerfChkNode(node);
                l_selNode.setSelected(node.isSelected());
                recentlySelNodeList.add(l_selNode);
            }
        }
        checkParentAndChildNodes(node, isSelected);

        PerfResourceMainTypeAndSubTypes l_mainTypeAndsubtypes = (PerfResourceMainTypeAndSubTypes) node.getUserObject();
        // getMainType is dereferenced without a check, so the node's user object must carry a main
        // type.
        int resId = l_mainTypeAndsubtypes.getMainType().getNodeTypeId();

        if(aComPanel!=null)
        {
            // The panel gets the main type ID only when CommonUtility reports that the node type
            // supports instances.
            boolean toEnable = CommonUtility.isNodeSupportsInstance(l_mainTypeAndsubtypes.getMainTypeNode());
            if(toEnable)
            {
                aComPanel.addComponentOnNodeChange(resId);
            }
        }

        // Selected rows are expanded. Deselected rows are collapsed, except the root, which stays
        // open.
        if(isSelected) 
        {
            tree.expandPath(path);
        }
        else
        {   
            if(node.isRoot() == false)
            {
                tree.collapsePath(path);
            }
        }

        ((DefaultTreeModel) tree.getModel()).nodeChanged(node);
        // nodeChanged above marks only this node as changed; revalidate, repaint and updateUI
        // redraw the rest of the tree, including ancestors and descendants whose state changed.
        tree.revalidate();
        tree.repaint();
        tree.updateUI();
    }

    /**
     * Stores the caller's list itself, so later records are added to the caller's object. Passing
     * null stops recording.
     */
    public void setListToFillSelNodes(List<PerfSelectedNode> aNodeList)
    {
        this.recentlySelNodeList = aNodeList;
    }

    /**
     * Returns the live list, not a copy, so later clicks keep adding to what the caller holds.
     */
    public List<PerfSelectedNode> getSelNodes()
    {
        return this.recentlySelNodeList;
    }
}
