/*
 * Turns mouse presses on an indicator tree into check toggles, cascades the new state to every
 * descendant, then notifies the shared selection handler and repaints. Checking is capped at 20
 * indicators by two separate tests: one counts the tree's selected indicator list, the other
 * counts the selected flags in its indicator info list. Going over either limit shows a message
 * and leaves every state unchanged. The tree, the single-selection flag and the expand-icon flag
 * come from the parent class and are shared by these methods.
 */
package com.huawei.pmsutility.monitortemplate.data.common;

import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.view.BasicIndicatorTree;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 
 * BasicIndicatorNodeSelectionListener
 *
 */
public class BasicIndicatorNodeSelectionListener extends IndicatorNodeSelectionListener
{
    /**
     * constructor
     * 
     * @param oTree
     *            JTree
     * @param bSingleSelection
     *            boolean
     */
    public BasicIndicatorNodeSelectionListener(JTree oTree, boolean bSingleSelection)
    {
        super(oTree, bSingleSelection);
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        // Reset on each press so that an earlier expand-icon click does not carry over.
        bExpandIconClicked = false;
        int x = e.getX();
        int y = e.getY();
        int row = oTree.getRowForLocation(x, y);
        // A negative row means no row is under the point. The press is then treated as an
        // expand-icon click and retried further right, for example x=10 is retried at x=35. If
        // that still misses, the press is ignored.
        if (0 > row)
        {
            bExpandIconClicked = true;
            // click was on the expand icon, look up the row just right of it
            x = x + 25;
            row = oTree.getRowForLocation(x, y);
        }

        if (0 > row)
        {
            return;
        }
        TreePath path = oTree.getPathForRow(row);
        handleNodeSelection(path, bExpandIconClicked);
    }

    @Override
    public void handleNodeSelection(TreePath path, boolean isExpandClicked)
    {
        PerfCheckNode oNode = null;
        // A null path skips the enabled check and still sends an event with a null source. A
        // disabled node ends handling before any state changes.
        if (null != path)
        {
            oNode = (PerfCheckNode) path.getLastPathComponent();
            if (!oNode.isEnabled())
            {
                return;
            }
        }
        bExpandIconClicked = isExpandClicked;
        // Check states are updated before listeners are notified, so listeners see the new state.
        expandOrCollapsePath(path);
        try
        {
            ((IndicatorSelectionHandler) IndicatorSelectionHandler.getInstance()).notifyEvent(
                    new IndicatorSelectionEvent(IndicatorSelectionEvent.INDICATOR_SELECT_EVENT, oNode));
        }
        catch (PerfException e1)
        {
            // A listener failure is only traced; the tree update and repaint below still run.
            DebugTracer.trace(e1);
        }
        if (oTree instanceof IndicatorTree)
        {
            ((IndicatorTree) oTree).valueChanged(null);
        }
        // The repaint is queued on the Swing event thread to run after the current event finishes.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                oTree.repaint();
            }
        });
    }

    /**
     * expandOrCollapsePath
     * 
     */
    @Override
    public void expandOrCollapsePath(TreePath selectedPath)
    {
        boolean isSelected = false;
        // Nothing changes when there is no path or when the press was on the expand icon.
        if (selectedPath != null && !bExpandIconClicked)
        {
            PerfCheckNode selectedNode = (PerfCheckNode) selectedPath.getLastPathComponent();

            // In single-selection mode, only nodes with no user object or with a
            // TemplateIndicatorInfo can be toggled.
            if (selectedNode.getUserObject() != null
                    && !(selectedNode.getUserObject() instanceof TemplateIndicatorInfo)
                    && bSingleSelection)
            {
                return;
            }
            if (this.bSingleSelection)
            {
                // Checking an unchecked node in single-selection mode first clears all other
                // selections; unchecking leaves other nodes alone.
                if (!selectedNode.isSelected())
                    deSelectAllNodes();
            }

            // The new state is the opposite of the current one. Only checking is limited, so
            // unchecking always goes through.
            isSelected = !selectedNode.isSelected();
            // stop when the selection would exceed the indicator limit
            if (isSelected && (!validateForExceedSelection(selectedNode) || !isCanAddIndicatorAfterSearch(selectedNode)))
            {
                return;
            }
            setSelectionStatus(selectedNode, isSelected);
            PerfCheckNode perfCheckNode;
            // Every descendant reached by the breadth-first walk gets the same new state.
            for (Enumeration<?> nodeList = selectedNode.breadthFirstEnumeration(); nodeList.hasMoreElements();)
            {
                perfCheckNode = (PerfCheckNode) nodeList.nextElement();
                setSelectionStatus(perfCheckNode, isSelected);
            }

            updateParentNodeSelection(selectedNode);

        }
    }

    /**
     * validateForExceedSelection
     * @param oSelectedNode 
     * @return boolean
     */
    private boolean validateForExceedSelection(PerfCheckNode oSelectedNode)
    {
        // The limit applies only when the node's last leaf holds an RTPIndicatorInfo and the tree
        // is a BasicIndicatorTree; otherwise the check passes.
        if (oSelectedNode.getLastLeaf().getUserObject() instanceof RTPIndicatorInfo
                && oTree instanceof BasicIndicatorTree)
        {
            int iCurrentlySelectedIndiCount = ((BasicIndicatorTree) oTree).getSelectedIndicatorList().size();
            int iNowSelected = this.getIndicatorNodeCount(oSelectedNode);
            if (oSelectedNode.isLeaf())
            {
                iNowSelected = 1;
            }
            // Example: with 19 already selected, a group holding 2 indicator leaves gives 21 and
            // is rejected, while a single leaf gives 20 and is allowed.
            if (20 < (iCurrentlySelectedIndiCount + iNowSelected))
            {
                showMsg();
                return false;
            }
        }
        return true;
    }

    private boolean isCanAddIndicatorAfterSearch(PerfCheckNode selectedNode)
    {
        // Unlike the test above, this count comes from the info list's selected flags. For a tree
        // that is not a BasicIndicatorTree that count is 0, so only the new nodes are weighed
        // against 20.
        if (selectedNode.getLastLeaf().getUserObject() instanceof RTPIndicatorInfo)
        {
            int currentSelectedIndicatorCount = getCurrentSelectedIndicatorCount();
            int nowSelected = this.getIndicatorNodeCount(selectedNode);
            if (selectedNode.isLeaf())
            {
                nowSelected = 1;
            }
            int totalSelected = currentSelectedIndicatorCount + nowSelected;
            if (totalSelected > 20)
            {
                showMsg();
                return false;
            }
        }
        return true;
    }

    /**
     * get current selected indicator count
     * <br>include indicator in indicator list that is not in right but selected
     * 
     * @return current selected indicator count
     */
    private int getCurrentSelectedIndicatorCount()
    {
        int count = 0;
        if (oTree instanceof BasicIndicatorTree)
        {
            BasicIndicatorTree basicIndicatorTree = (BasicIndicatorTree) oTree;
            List<RTPIndicatorInfo> indicatorInfoList = basicIndicatorTree.getRtpIndicatorInfoList();
            // A null or empty list counts as 0.
            if (CollectionUtils.isEmpty(indicatorInfoList))
            {
                return count;
            }
            for (RTPIndicatorInfo indicatorInfo : indicatorInfoList)
            {
                if (indicatorInfo.isSelected())
                {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * showMsg
     * 
     */
    private void showMsg()
    {
        // "A maximum of 20 indicators can be configured"
        CommonUtility.showInformationDlg(oResMgr.getResString("NOT_EXCEED_20_INDICATORS"));
    }

    /**
     * getIndicatorNodeCount
     * 
     * @param oParentNode
     *            PerfCheckNode
     * @return int
     */
    private int getIndicatorNodeCount(PerfCheckNode oParentNode)
    {
        if (null == oParentNode)
        {
            return 0;
        }
        int iTotalIndiChildCount = 0;
        // The node counts itself when it holds an RTPIndicatorInfo. Leaf children holding one add
        // 1 each, and non-leaf children are counted recursively. For example, a group with two
        // indicator leaves and a subgroup of three gives 5.
        if (oParentNode.getUserObject() instanceof RTPIndicatorInfo)
        {
            iTotalIndiChildCount = iTotalIndiChildCount + 1;
        }
        int iChildIndiCount = oParentNode.getChildCount();
        TreeNode oChildNode = null;
        for (int i = 0; i < iChildIndiCount; i++)
        {
            oChildNode = oParentNode.getChildAt(i);
            // Children that are not PerfCheckNode are skipped, together with their subtrees.
            if (oChildNode instanceof PerfCheckNode)
            {
                if (oChildNode.isLeaf())
                {
                    if (((PerfCheckNode) oChildNode).getUserObject() instanceof RTPIndicatorInfo)
                    {
                        // node has value in it,so increment count
                        iTotalIndiChildCount = iTotalIndiChildCount + 1;
                    }
                }
                else
                {
                    iTotalIndiChildCount = iTotalIndiChildCount + getIndicatorNodeCount((PerfCheckNode) oChildNode);
                }
            }
        }
        return iTotalIndiChildCount;
    }

    /**
     * setSelectionStatus
     * 
     * @param oNode
     *            PerfCheckNode
     * @param bSelected
     *            boolean
     */
    @Override
    protected void setSelectionStatus(PerfCheckNode oNode, boolean bSelected)
    {
        // Keeps the node flag and the indicator info's own selected flag in step; the info flag is
        // what getCurrentSelectedIndicatorCount reads on list entries.
        oNode.setSelected(bSelected);
        if (oNode.getUserObject() instanceof RTPIndicatorInfo)
        {
            ((RTPIndicatorInfo) oNode.getUserObject()).setSelected(bSelected);
        }
    }

}
