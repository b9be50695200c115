/*
 * Turns mouse releases on a JTree of PerfCheckNode items into checkbox-style selection of devices,
 * series and their children. A release looks up the row under the pointer and toggles that node
 * and its whole subtree through expandOrCollapsePath. It then walks up to the root so each
 * ancestor shows whether any child is selected. Selection is written both to the tree node and to
 * any DeviceTypeDetails or DeviceSeries user object. Unless setAllowNodeSelection(true) has been
 * called, every release ends by clearing all nodes.
 */
package com.huawei.pms.monitortemplate.ptnindicatorfilter.common;

import com.huawei.pms.monitortemplate.ptnindicatorfilter.model.DeviceSeries;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.model.DeviceTypeDetails;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * This listener is used to select device node/family/series on mouse release.
 * Each node will have user object as device node/family/series/card node,
 * hence according to the user object the selection is set on the node, propagated
 * to all its children and reflected on its parents.
 **/
public class DeviceTypeNodeSelectionListener extends MouseAdapter {

    private JTree                      m_oTree;
    /**
     * True means the release is taken as an expand-icon click, and the selection toggle is
     * skipped.
     */
    private boolean                    m_bExpandIconClicked = true;
    private boolean                    m_bSingleSelection   = false;
    /**
     * Defaults to false, so without setAllowNodeSelection(true) each release ends by clearing
     * every selection.
     */
    private boolean                    m_isAllowSelection;

    public DeviceTypeNodeSelectionListener(final JTree oTree,
                                           final boolean bSingleSelection) {
        m_oTree = oTree;
        this.m_bSingleSelection = bSingleSelection;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        m_bExpandIconClicked = false;
        int x = e.getX();
        int y = e.getY();
        int row = m_oTree.getRowForLocation(x, y);
        // No row at the click point: treat it as a click on the expand icon left of the node
        if (0 > row) {
            m_bExpandIconClicked = true;
            // The second lookup tries a point 25 pixels to the right. Because the flag is now
            // true, the path found here is never toggled.
            x += 25;
            row = m_oTree.getRowForLocation(x, y);
        }
        TreePath path = m_oTree.getPathForRow(row);
        expandOrCollapsePath(path, m_bExpandIconClicked);
        disableSelection(path);
        m_oTree.repaint();

    }

    private void disableSelection(final TreePath oSelectedPath) {
        // This uses only the allow flag; the path argument is ignored.
        if (!m_isAllowSelection) {
            deSelectAllNodes();
        }

    }

    /**
     * @param aisAllow whether node selection is allowed
     */
    public void setAllowNodeSelection(final boolean aisAllow) {
        this.m_isAllowSelection = aisAllow;
    }

    /**
     * The selection is toggled rather than the path being expanded. A null path or a true flag
     * makes this call do nothing.
     */
    public void expandOrCollapsePath(final TreePath oSelectedPath,
                                     final boolean isExpandClicked) {
        boolean bSelected = false;
        m_bExpandIconClicked = isExpandClicked;
        if (null != oSelectedPath && !m_bExpandIconClicked) {
            PerfCheckNode oSelectedNode = (PerfCheckNode) oSelectedPath.getLastPathComponent();
            if (null != oSelectedNode.getUserObject()
                && !(oSelectedNode.getUserObject() instanceof DeviceTypeDetails)) {
                // In single-selection mode, only nodes with no user object or a DeviceTypeDetails
                // user object can be selected.
                if (m_bSingleSelection) {
                    return;
                }
            }
            if (m_bSingleSelection && !oSelectedNode.isSelected()) {
                // Clearing first keeps at most one selected branch. Deselecting an already
                // selected node skips this step.
                deSelectAllNodes();
            }
            bSelected = !oSelectedNode.isSelected();
            setSelectionStatus(oSelectedNode, bSelected);
            @SuppressWarnings("rawtypes")
            Enumeration oNodeList = oSelectedNode.breadthFirstEnumeration();
            while (oNodeList.hasMoreElements()) {
                PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
                setSelectionStatus(oNode, bSelected);
            }
            updateParentNodeSelection(oSelectedNode);
            m_oTree.repaint();
        }
    }

    public void setSelectionStatus(PerfCheckNode oNode, boolean bSelected) {
        oNode.setSelected(bSelected);
        // Each node's user object is kept in step with it, so callers can read selection from
        // DeviceTypeDetails or DeviceSeries.
        if (oNode.getUserObject() instanceof DeviceTypeDetails) {
            ((DeviceTypeDetails) oNode.getUserObject()).setSelected(bSelected);
        }
        if (oNode.getUserObject() instanceof DeviceSeries) {
            ((DeviceSeries) oNode.getUserObject()).setSelected(bSelected);
        }
    }

    public void deSelectAllNodes() {
        Enumeration<?> oNodeList = ((PerfCheckNode) m_oTree.getModel().getRoot()).breadthFirstEnumeration();
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            setSelectionStatus(oNode, false);
        }
    }

    /**
     * Recurses up to the root. A selected node always selects its parent. Otherwise the parent
     * stays selected only if some child still is. Example: with children A and B both selected,
     * deselecting A first clears the parent, then B sets it back.
     */
    private void updateParentNodeSelection(final PerfCheckNode oSelectedNode) {
        boolean bSelected = oSelectedNode.isSelected();
        PerfCheckNode oParentNode = (PerfCheckNode) oSelectedNode.getParent();
        if (null != oParentNode) {
            if (!bSelected) {
                setSelectionStatus(oParentNode, false);
                int iChildCount = oParentNode.getChildCount();
                for (int index = 0; index < iChildCount; index++) {
                    PerfCheckNode oChildNode = (PerfCheckNode) oParentNode.getChildAt(index);
                    if (oChildNode.isSelected()) {
                        setSelectionStatus(oParentNode, true);
                        break;
                    }
                }
            } else {
                setSelectionStatus(oParentNode, true);
            }
            updateParentNodeSelection(oParentNode);
        }
    }
}
