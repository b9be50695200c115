package com.huawei.pms.common.resourcetree;

import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * This Class will handle the MouseEvent of the Tree when ever it occures
 * 
 */
public class GradeSubmapNodeSelectionListener extends MouseAdapter
{

    private JTree oTree = null;

    private TreeModel oModel;

    /**
     * @param tree
     */
    public GradeSubmapNodeSelectionListener(JTree tree)
    {
        // The model is captured once. The recursive helpers read children through it, and the root
        // is taken from it too.
        oTree = tree;
        oModel = tree.getModel();

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    @Override
    public void mouseReleased(MouseEvent e)
    {

        // get the coordinates of the mouse click
        int x = e.getX();
        int y = e.getY();
        // get the row index at the x,y location of the click
        int row = oTree.getRowForLocation(x, y);

        // get the row that was clicked on

        TreePath path = oTree.getPathForRow(row);

        handleSelectionQueue(path);

    }

    /**
     * @param selectedPath
     */
    private void handleSelectionQueue(TreePath selectedPath)
    {
        if (null != selectedPath)
        {

            // Every node in this tree must be a PerfCheckNode, or this cast throws.
            PerfCheckNode oNode = (PerfCheckNode) selectedPath.getLastPathComponent();

            // Clicks on disabled nodes change nothing.
            if (!oNode.isEnabled())
            {
                return;
            }

            // toggle the selection of the clicked node
            boolean isSelected = !oNode.isSelected();
            oNode.setSelected(isSelected);

            if (isSelected)
            {
                oTree.expandPath(selectedPath);
            }
            else
            {
                // The root is never collapsed on deselection.
                if (!oNode.isRoot())
                {
                    oTree.collapsePath(selectedPath);
                }
            }
            // Order matters. Descendants take the new state first, then the whole path is forced
            // to that state, and the partial pass runs last so it can override the forced
            // ancestors.
            handleSelectionForAll(oNode, isSelected);
            handleUpperSelectionPath(selectedPath, isSelected);
            handlePartialSelection(oNode, selectedPath, isSelected);

            ((DefaultTreeModel) oTree.getModel()).nodeChanged(oNode);

            oTree.revalidate();
            oTree.updateUI();

        }
    }

    /**
     * @param selectedPath
     * @param isSelected
     */
    private void handleUpperSelectionPath(TreePath selectedPath, boolean isSelected)
    {
        // Includes the root and the clicked node itself. Every node on the path takes the new
        // state and loses its partial marker, until handlePartialSelection recomputes the
        // ancestors.
        int i = selectedPath.getPathCount();
        for (int j = 0; j < i; j++)
        {
            PerfCheckNode oParentNode = (PerfCheckNode) selectedPath.getPathComponent(j);
            oParentNode.setSelected(isSelected);
            oParentNode.setInteriorColor(false);

        }
    }

    /**
     * This Method is used to iterate through the sub map tree node and assign
     * the color of the interior box
     * 
     * It will iterate the entire tree untill all the children of the selected
     * node is selected
     * 
     * @param node
     * @param isSelected
     */
    private void handleSelectionForAll(PerfCheckNode node, boolean isSelected)
    {

        int iChildCount = oModel.getChildCount(node);
        PerfCheckNode oRootNode = (PerfCheckNode) (oModel.getRoot());
        // The root's partial marker is cleared on every call, including each recursive one.
        oRootNode.setInteriorColor(false);
        for (int i = 0; i < iChildCount; i++)
        {
            PerfCheckNode oChild = (PerfCheckNode) oModel.getChild(node, i);
            oChild.setSelected(isSelected);
            oChild.setInteriorColor(false);
            if (0 < oModel.getChildCount(oChild))
            {
                handleSelectionForAll(oChild, isSelected);
            }

        }

    }

    /**
     * @param oSelectedNode
     * @param selectedPath
     * @param isSelected
     */
    private void handlePartialSelection(PerfCheckNode oSelectedNode, TreePath selectedPath, boolean isSelected)
    {
        if (oSelectedNode.isRoot())
        {
            return;
        }
        int iPathCount = selectedPath.getPathCount();
        boolean isLastNodePartial = false;
        if (iPathCount < 2)
        {
            return;
        }
        // Walks from the clicked node's parent up to the root. For the path root, A, B, leaf
        // (count 4), i visits B, A and then root.
        for (int i = iPathCount - 2; i >= 0; i--)
        {

            PerfCheckNode oParent = (PerfCheckNode) selectedPath.getPathComponent(i);

            // Once any level is partial, every higher ancestor is also shown partial and selected.
            if (isLastNodePartial)
            {
                oParent.setInteriorColor(true);
                oParent.setSelected(true);
            }
            else if (!isSameStatusOfAllChildNodes(oParent))
            {

                oParent.setInteriorColor(true);
                oParent.setSelected(true);
                isLastNodePartial = true;
            }
            // An unselected ancestor never keeps the partial marker.
            if (!oParent.isSelected())
            {
                oParent.setInteriorColor(false);
            }
            // When every child is fully selected, this clears a partial state set above.
            if (isAllChildeNodeSelected(oParent))
            {
                oParent.setSelected(true);
                oParent.setInteriorColor(false);
            }

        }

    }

    /**
     * This method is used to check whether all the sub child node is selected
     * or not
     * 
     * @param oNode
     * @return true if every child is fully selected
     */
    private boolean isAllChildeNodeSelected(PerfCheckNode oNode)
    {

        boolean isAllSelected = true;
        PerfCheckNode oChild;
        int iChildCount = oModel.getChildCount(oNode);
        for (int j = 0; j < iChildCount; j++)
        {
            oChild = (PerfCheckNode) oModel.getChild(oNode, j);
            // A child showing the partial marker does not count as fully selected.
            if (!oChild.isSelected() || oChild.isInteriorColor())
            {
                isAllSelected = false;
                break;
            }

        }
        return isAllSelected;
    }

    /**
     * This method is used to check the status of all the sub child node of the
     * given node.
     * 
     * @param oNode
     * @return true if all children have the same selection status
     */
    private boolean isSameStatusOfAllChildNodes(PerfCheckNode oNode)
    {
        PerfCheckNode oChild;
        int iChildCount = oModel.getChildCount(oNode);

        boolean isSameStatus = true;

        // Child 0 is read before the loop, so the node must have at least one child. Ancestors on
        // a clicked path always do.
        boolean isReferenceStatus = ((PerfCheckNode) oModel.getChild(oNode, 0)).isSelected();

        for (int j = 0; j < iChildCount; j++)
        {
            oChild = (PerfCheckNode) oModel.getChild(oNode, j);

            if (isReferenceStatus != oChild.isSelected() || oChild.isInteriorColor())
            {
                isSameStatus = false;
                break;
            }

        }
        return isSameStatus;
    }

}
