/*
 * Drives a check-box tree of PerfCheckNode items. A mouse release on a row toggles that node,
 * updates a list of PerfSelectedNode entries for the affected leaf-level nodes, pushes the new
 * state down to descendants and up to parent levels, then expands or collapses the path, redraws
 * and notifies the one registered TopoSelectDialog. Clicking a node with children also stores it
 * in selectedNode; the next treeWillExpand or treeWillCollapse call is then vetoed once, which
 * clears it. Callers can replace or read the list directly, and updateSelectedNodes merges entries
 * and re-derives parent states from them.
 */
package com.huawei.pms.common.resourcetree;

import com.huawei.pms.dq.view.query.TopoSelectDialog;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfSelectedNode;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

/**
 * This class handles the the mouse selection event done on the submap Tree.<br>The node selection is
 * verified and changed accordingly.<br>
 */
public class SubmapNodeSelectionListener extends MouseAdapter implements TreeWillExpandListener
{
    /**
     * When a caller sets this to null, handleNodeSelection skips all list upkeep but still updates
     * the tree.
     */
    private ArrayList<PerfSelectedNode> selectedNodes = new ArrayList<PerfSelectedNode>();
    /**
     * Set only when a node with children is clicked; read and cleared by the will-expand and
     * will-collapse callbacks.
     */
    private PerfCheckNode selectedNode = null;

      private JTree m_oTree;
    /**
     * Single notification target: addListener replaces any previous one, and removeListener clears
     * it.
     */
    private TopoSelectDialog listenerObj = null;
    
    /**
     * Constructor<br>
     * 
     * @param oTree
     */
    public SubmapNodeSelectionListener(JTree oTree)
    {
        m_oTree = oTree;
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        int x = e.getX();
        int y = e.getY();
        // A click outside any row gives row -1, for which getPathForRow returns null, so
        // handleNodeSelection does nothing.
        int row = m_oTree.getRowForLocation(x, y);
        TreePath path = m_oTree.getPathForRow(row);
        handleNodeSelection(path);
    }

    /**
     * Toggles the selection of the node at the given path and updates the related nodes.
     * 
     * @param oTreePath
     *            TreePath
     */   
    
    public void handleNodeSelection(TreePath oTreePath)
    {
        if (oTreePath != null)
        {
            // Every node in the tree must be a PerfCheckNode, or this cast throws.
            PerfCheckNode oLastNode = (PerfCheckNode)oTreePath.getLastPathComponent();

            // Disabled nodes are ignored completely, with no toggle, list change, redraw or
            // notification.
            if (!(oLastNode.isEnabled()))
            {
                return;
            }

            // isSelected holds the state after the toggle. The node keeps its old state until
            // checkParentAndChildNodes runs, so the leaf entry built below records the pre-toggle
            // value.
            boolean isSelected = !(oLastNode.isSelected());
            
            if(selectedNodes!=null)
            {
                PerfSelectedNode leafSelNode=null;
                // For a node with children, the list is updated from each descendant's own current
                // state, not from isSelected. A leaf is added when it becomes selected and
                // removed, matched by node, when it is cleared.
                if(oLastNode.getChildCount()>0)
                {
                    selectedNode=oLastNode;
                    addSelectedNodes(oLastNode);
                }
                else
                {
                    leafSelNode = new PerfSelectedNode();
                    leafSelNode.setAPerfChkNode(oLastNode);
                    leafSelNode.setSelected(oLastNode.isSelected());
                    if(isSelected)
                    {
                        selectedNodes.add(leafSelNode);
                    }
                    else
                    {
                        removeNode(leafSelNode);
                    }
                }
                
            }
            // Update the selection of the parent and child nodes
            checkParentAndChildNodes(oLastNode, isSelected);

            // Selecting expands the clicked path; clearing collapses it except at the root, so the
            // root's children stay visible.
            if (isSelected)
            {
                m_oTree.expandPath(oTreePath);
            }
            else
            {
                if (!oLastNode.isRoot())
                {
                    m_oTree.collapsePath(oTreePath);
                }
            }

            ((DefaultTreeModel)m_oTree.getModel()).nodeChanged(oLastNode);
            m_oTree.revalidate();
            m_oTree.repaint();
            m_oTree.updateUI();
            
            // Notification comes after all state changes and the redraw, so the listener sees the
            // final selection.
            notifySelectionEvent();
        }
    }
    
    /**
     * Method notifySelectionEvent
     * Method will be called to notify the listeners 
     */
    private void notifySelectionEvent(){
        if(null != listenerObj){
            listenerObj.notifyOnEvent();
        }
    }
    
    private void removeNode(PerfSelectedNode leafSelNode) {
        Iterator<PerfSelectedNode> iterator=selectedNodes.iterator();
        while(iterator.hasNext()){
            PerfSelectedNode selNode=iterator.next();
            // Matches the wrapped node with equals and removes only the first match; duplicate
            // entries for one node stay in the list.
            if(selNode.getAPerfChkNode().equals(leafSelNode.getAPerfChkNode())){
                iterator.remove();
                break;
            }
        }
    }

    private void addSelectedNodes(PerfCheckNode aNode) {
        Enumeration<?> oEnumChkNode = aNode.children();
        PerfSelectedNode oSelNode = null;

        while (oEnumChkNode.hasMoreElements())
        {
            PerfCheckNode perfCheckNode = ((PerfCheckNode)oEnumChkNode.nextElement());
            // A child with more than one child is recursed into; a child with zero or one child is
            // recorded itself. A recorded child is added when unselected and removed when
            // selected: with A selected and B unselected, A's entry is removed and an entry for B
            // is added.
            if(perfCheckNode.getChildCount()>1)
            {
                addSelectedNodes(perfCheckNode);
            }
            else
            {
                oSelNode = new PerfSelectedNode();
                oSelNode.setAPerfChkNode(perfCheckNode);
                oSelNode.setSelected(perfCheckNode.isSelected());
                if(!perfCheckNode.isSelected())
                {
                    selectedNodes.add(oSelNode);
                }
                else
                {
                    removeNode(oSelNode);
                }
            }
        }
    }

    /**
     * Initiates selection for parent and child nodes
     * 
     * @param oNode
     *            PerfCheckNode
     * @param isNodeSelected
     *            boolean
     */
    public void checkParentAndChildNodes(PerfCheckNode oNode, boolean isNodeSelected)
    {
        // Three cases: the root sets the whole tree; a leaf sets itself, then its parent and
        // grandparent; an inner node sets its subtree, then its parent only.
        if (oNode.isRoot())
        {
            setSelectionForAllNode(oNode, isNodeSelected);
        }
        else if (oNode.isLeaf())
        {
            setSelectionForNode(oNode, isNodeSelected);
            checkSelectionForChildNode(oNode, isNodeSelected);
        }
        else if (0 < oNode.getChildCount())
        {
            setSelectionForAllChilds(oNode, isNodeSelected);
            checkSelectionForParentNode(oNode, isNodeSelected);
        }
    }

    /**
     * Sets Selection for all nodes
     * 
     * @param oPerfCheckRootNode
     *            PerfCheckNode
     * @param isSelected
     *            boolean
     */
    private void setSelectionForAllNode(PerfCheckNode oPerfCheckRootNode, boolean isSelected)
    {
        setSelectionForNode(oPerfCheckRootNode, isSelected);

        Enumeration<?> oEnumPerfNodes = oPerfCheckRootNode.children();

        while (oEnumPerfNodes.hasMoreElements())
        {
            PerfCheckNode oPerfCheckNode = (PerfCheckNode)oEnumPerfNodes.nextElement();
            setSelectionForAllChilds(oPerfCheckNode, isSelected);
        }
    }

    /**
     * Sets Selection for the given node and all of its children recursively.
     * 
     * @param aParentNode
     *            PerfCheckNode
     * @param isNodeSelected
     *            boolean
     */
    private void setSelectionForAllChilds(PerfCheckNode aParentNode, boolean isNodeSelected)
    {
        setSelectionForNode(aParentNode, isNodeSelected);
        Enumeration<?> l_nodeList = aParentNode.children();

        while (l_nodeList.hasMoreElements())
        {
            PerfCheckNode perfCheckNode = (PerfCheckNode)l_nodeList.nextElement();
            // A child with children is set here and set again as the parent in the recursive call;
            // either way every descendant ends in the same state.
            setSelectionForNode(perfCheckNode, isNodeSelected);

            if (0 < perfCheckNode.getChildCount())
            {
                setSelectionForAllChilds(perfCheckNode, isNodeSelected);
            }
        }
    }

    private void setSelectionForNode(PerfCheckNode oNode, boolean isNodeSelected)
    {
        oNode.setSelected(isNodeSelected);
    }

    /**
     * Checks parent node states according to the childs selection
     * 
     * @param oNodeToBeChecked
     *            PerfCheckNode
     * @param aIsSelected
     *            boolean
     */
    private void checkSelectionForParentNode(PerfCheckNode oNodeToBeChecked, boolean aIsSelected)
    {
        PerfCheckNode parentRoot = (PerfCheckNode)oNodeToBeChecked.getParent();

        if (null != parentRoot)
        {
            // Selecting a child always selects the parent. Clearing a child clears the parent only
            // if every other sibling is also cleared: clearing X while sibling Y is still selected
            // leaves the parent selected. Only one level is updated.
            if (!aIsSelected)
            {
                Enumeration<?> perfSibilings = parentRoot.children();
                boolean isGivenNodeSame = false;

                while (perfSibilings.hasMoreElements())
                {
                    PerfCheckNode perfCheckNode = ((PerfCheckNode)perfSibilings.nextElement());

                    if (oNodeToBeChecked == perfCheckNode)
                    {
                        isGivenNodeSame = true;
                    }
                    else if (aIsSelected != perfCheckNode.isSelected())
                    {
                        isGivenNodeSame = false;
                        break;
                    }
                    else
                    {
                        isGivenNodeSame = true;
                    }
                }
                if (isGivenNodeSame)
                {
                    setSelectionForNode(parentRoot, aIsSelected);
                }

            }
            else
            {
                setSelectionForNode(parentRoot, aIsSelected);

            }
        }
    }

    /**
     * Updates the parent selection according to the given child node and its siblings
     * 
     * @param aNode
     *            PerfCheckNode
     * @param aIsSelected
     *            boolean
     */
    private void checkSelectionForChildNode(PerfCheckNode aNode, boolean aIsSelected)
    {
        PerfCheckNode oParentNode = (PerfCheckNode)aNode.getParent();

        if (null != oParentNode)
        {

            // The same sibling rule as in checkSelectionForParentNode, applied to the leaf's
            // parent.
            if (!aIsSelected)
            {
                Enumeration<?> oSibilingsNodes = oParentNode.children();
                boolean l_same = false;

                while (oSibilingsNodes.hasMoreElements())
                {
                    PerfCheckNode perfCheckNode = (PerfCheckNode)oSibilingsNodes.nextElement();

                    if (aNode == perfCheckNode)
                    {
                        l_same = true;
                    }
                    else if (aIsSelected != perfCheckNode.isSelected())
                    {
                        l_same = false;
                        break;
                    }
                    else
                    {
                        l_same = true;
                    }
                }
                if (l_same)
                {
                    setSelectionForNode(oParentNode, aIsSelected);
                }
            }
            else
            {
                setSelectionForNode(oParentNode, aIsSelected);

            }

            // Propagate the selection state to the grandparent
            checkSelectionForParentNode(oParentNode, oParentNode.isSelected());
        }
    }
    
    /**
     * @param aNodeList Arraylist type
     * This method sets the selected nodes list
     */
    public void setSelectedNodeDetailsList(ArrayList<PerfSelectedNode> aNodeList){
        // Stores the caller's list itself, so later clicks modify that list.
        this.selectedNodes=aNodeList;
    }
    
    /**
     * @return the selectedNodes
     */
    public ArrayList<PerfSelectedNode> getSelNodes() {
        // Returns the live list, not a copy.
        return selectedNodes;
    }

    @Override
    public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException
    {
        // A one-shot veto: the first expand or collapse after a click on a node with children is
        // refused and the marker cleared, so the following one proceeds.
        if(null!=selectedNode && 0<selectedNode.getChildCount()){
            selectedNode=null;
            throw new ExpandVetoException(event);
        }
    }

    @Override
    public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException
    {
        // The same one-shot veto as treeWillCollapse; whichever callback comes first consumes the
        // marker.
        if(null!=selectedNode && 0<selectedNode.getChildCount()){
            selectedNode=null;
            throw new ExpandVetoException(event);
        }
    }
    
     /**
     * Method addListener
     * Method to add listener obj from the search dialog
     * @param topoObj
     */
    public void addListener(TopoSelectDialog topoObj){
        this.listenerObj = topoObj;
    }
    
    /**
     * Method removeListener
     * Method to remove listener set
     */
    public void removeListener(){
        this.listenerObj = null;
    }
    
    /**
     * Method updateSelectedNodes
     * Submap selection is updated
     * @param alSelectedNodes
     */
    public void updateSelectedNodes(ArrayList<PerfSelectedNode> alSelectedNodes){
        // Entries are appended without a duplicate check, and selectedNodes must be non-null here.
        // Node states are not changed; each node's current state is only used to re-derive its
        // parent and grandparent, as for a leaf click.
        selectedNodes.addAll(alSelectedNodes);
        Iterator<PerfSelectedNode> iterator = alSelectedNodes.iterator();        
        while(iterator.hasNext()){
            PerfSelectedNode perfSelectedNode = iterator.next();
            PerfCheckNode perfCheckNode = perfSelectedNode.getAPerfChkNode();
            checkSelectionForChildNode(perfCheckNode, perfCheckNode.isSelected());
        }
    }
    
    
}
