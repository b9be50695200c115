/*
 * Builds a single-selection tree of resource types, their indicator groups and the indicators in
 * each group from the list passed to the constructor, and lets a caller select an indicator or
 * read one back. The constructor stores the list, builds the tree inside a scroll pane, and then
 * selects the first indicator found in breadth-first order. Three levels hang under a root whose
 * label is a resource string: one node per resource info, one per group and one per indicator. The
 * selection helpers walk the same root node breadth-first and compare user objects. Listeners
 * added through addTreeListener come after the constructor, so they miss the first selection.
 */
package com.huawei.pms.modifytcavalue.view;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreeModel;
import com.huawei.pms.modifytcavalue.model.PerfResIndiTreeNode;
import com.huawei.pms.modifytcavalue.model.PerfTCAChangeResIndiInfo;
import com.huawei.pms.modifytcavalue.model.PerfTCAIndiGroupInfo;
import com.huawei.pms.modifytcavalue.model.PerfTCAIndicatortabledata;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class PerfTCAChangeIndiTreePanel extends JPanel {

    private static final long serialVersionUID = -2650924059382881450L;

    /**
     * This field is transient, so the default serialization below does not write it, and it is
     * null in a deserialized instance.
     */
    private transient final List<PerfTCAChangeResIndiInfo> resTypeIndiInfoList;

    private PerfResourceMgr m_oResMgr;

    private JTree m_jTree = null;

    private PerfResIndiTreeNode m_oRootNode = null;

    public PerfTCAChangeIndiTreePanel(List<PerfTCAChangeResIndiInfo> resTypeIndiInfoList) {
        super();
        this.resTypeIndiInfoList = resTypeIndiInfoList;
        m_oResMgr = PerfResourceMgr.getInstance();
        // The tree must exist before setFirstIndicatorSelected runs, because that method walks
        // m_oRootNode and selects on m_jTree.
        jbInit();
        setName("TopoViewTreePanel");
    }

    private void jbInit() {
        createIndicatorTree();
        setFirstIndicatorSelected();
    }

    private void createIndicatorTree() {
        // The root carries only a label string, not an info object, so it never matches the
        // instanceof checks in the selection helpers.
        m_oRootNode = new PerfResIndiTreeNode(m_oResMgr.getResString("INSTANCE_RESOURCE_INDICATOR"));
        PerfResourceTypeTreeModel treeModel = new PerfResourceTypeTreeModel(m_oRootNode);
        m_jTree = new JTree(treeModel);
        // Resource nodes appear in list order, and each gets its groups and indicators before the
        // next resource is added.
        for (PerfTCAChangeResIndiInfo perfTCAChangeResIndiInfo : resTypeIndiInfoList) {
            PerfResIndiTreeNode oResNode = getResourceTypeNode(perfTCAChangeResIndiInfo, m_oRootNode);
            addResIndiGrpNode(perfTCAChangeResIndiInfo, oResNode);
        }
        m_jTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        m_jTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        // Expanding the root makes the resource nodes visible when the tree is first shown.
        m_jTree.expandPath(new TreePath(m_oRootNode));
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.getViewport().add(m_jTree);
        // A mouse click on the tree does not request keyboard focus.
        m_jTree.setRequestFocusEnabled(false);
        this.setLayout(new GridBagLayout());
        // The scroll pane fills the panel in both directions with weight 1.0 and a 10-pixel top
        // inset.
        this.add(scrollPane,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
    }

    /**
     * A null entry creates no node and returns the root itself. Otherwise a new resource node is
     * appended under the root and returned, so that groups can be added beneath it.
     */
    private PerfResIndiTreeNode getResourceTypeNode(PerfTCAChangeResIndiInfo perfTCAChangeResIndiInfo,
            PerfResIndiTreeNode rootNode) {
        if (null == perfTCAChangeResIndiInfo) {
            return rootNode;
        }
        PerfResIndiTreeNode oResTreeNode = createResTreeNode(perfTCAChangeResIndiInfo);
        rootNode.add(oResTreeNode);
        return oResTreeNode;
    }

    private PerfResIndiTreeNode createResTreeNode(PerfTCAChangeResIndiInfo perfTCAChangeResIndiInfo) {
        PerfResIndiTreeNode oResTreeNode = new PerfResIndiTreeNode(perfTCAChangeResIndiInfo, false, true);
        return oResTreeNode;
    }

    /**
     * Groups are added in list order, and each is filled with its indicators right away. A null or
     * empty group list leaves the resource node childless.
     */
    private void addResIndiGrpNode(PerfTCAChangeResIndiInfo perfTCAChangeResIndiInfo, PerfResIndiTreeNode resNode) {
        List<PerfTCAIndiGroupInfo> indiGrpInfoList = perfTCAChangeResIndiInfo.getIndiGrpInfoList();
        if (null != indiGrpInfoList && 0 < indiGrpInfoList.size()) {
            for (PerfTCAIndiGroupInfo indiGrpInfo : indiGrpInfoList) {
                PerfResIndiTreeNode oIndiGrpNode = createIndiGrpNode(indiGrpInfo);
                resNode.add(oIndiGrpNode);
                addResIndicatorNode(indiGrpInfo, oIndiGrpNode);
            }
        }
    }

    /**
     * A null or empty indicator list leaves the group node childless. Only these indicator nodes
     * carry PerfTCAIndicatortabledata user objects.
     */
    private void addResIndicatorNode(PerfTCAIndiGroupInfo perfTCAIndiGroupInfo, PerfResIndiTreeNode indiGrpNode) {
        List<PerfTCAIndicatortabledata> indiInfoList = perfTCAIndiGroupInfo.getIndiInfoList();
        if (null != indiInfoList && 0 < indiInfoList.size()) {
            for (PerfTCAIndicatortabledata perfTCAIndicatortabledata : indiInfoList) {
                PerfResIndiTreeNode oIndicatorNode = createIndiNode(perfTCAIndicatortabledata);
                indiGrpNode.add(oIndicatorNode);
            }
        }
    }

    private PerfResIndiTreeNode createIndiNode(PerfTCAIndicatortabledata perfTCAIndicatortabledata) {
        PerfResIndiTreeNode oResTreeNode = new PerfResIndiTreeNode(perfTCAIndicatortabledata, true, true);
        return oResTreeNode;
    }

    private PerfResIndiTreeNode createIndiGrpNode(PerfTCAIndiGroupInfo perfTCAIndiGroupInfo) {
        PerfResIndiTreeNode oResTreeNode = new PerfResIndiTreeNode(perfTCAIndiGroupInfo, false, true);
        return oResTreeNode;
    }

    /**
     * The tree is built in the constructor, so the null check only matters if this is called
     * during construction.
     */
    public void addTreeListener(PerfModifyTCAValueDialog.IndiCatorTreeListener selectionListener) {
        if (null != m_jTree) {
            m_jTree.addTreeSelectionListener(selectionListener);
        }
    }

    /**
     * Indicators all sit at depth three, so breadth-first order reaches the first child of the
     * first non-empty group, taking resources and then groups in order. For example, resource A
     * with an empty group and resource B with a group holding X selects X. If there is no
     * indicator, the selection is left unchanged.
     */
    public void setFirstIndicatorSelected() {
        DefaultMutableTreeNode indiNode = null;
        for (Enumeration<?> e = m_oRootNode.breadthFirstEnumeration(); e.hasMoreElements();) {
            indiNode = (DefaultMutableTreeNode) e.nextElement();
            if (indiNode.getUserObject() instanceof PerfTCAIndicatortabledata) {
                TreePath nodePath = new TreePath(indiNode.getPath());
                m_jTree.setSelectionPath(nodePath);
                break;
            }
        }
    }

    /**
     * This returns null when nothing is selected or when the selection is the root, a resource or
     * a group node. The cast holds because every node in this tree is a PerfResIndiTreeNode.
     */
    public PerfTCAIndicatortabledata getSelectedIndiInfo() {
        TreePath selectedPath = m_jTree.getSelectionPath();
        if (null == selectedPath) {
            return null;
        }
        PerfResIndiTreeNode selectedNode = (PerfResIndiTreeNode) selectedPath.getLastPathComponent();
        if (selectedNode.getUserObject() instanceof PerfTCAIndicatortabledata) {
            return (PerfTCAIndicatortabledata) selectedNode.getUserObject();
        }
        return null;
    }

    /**
     * Matching uses equals on the user object, and the first match in breadth-first order is
     * selected. A null argument or no match leaves the current selection as it is.
     */
    public void selectIndiNode(PerfTCAIndicatortabledata preSeleIndiInfo) {
        if (null != preSeleIndiInfo) {
            DefaultMutableTreeNode indiNode = null;
            for (Enumeration<?> e = m_oRootNode.breadthFirstEnumeration(); e.hasMoreElements();) {
                indiNode = (DefaultMutableTreeNode) e.nextElement();
                if (indiNode.getUserObject() instanceof PerfTCAIndicatortabledata) {
                    PerfTCAIndicatortabledata indiNodeInfo = (PerfTCAIndicatortabledata) indiNode.getUserObject();
                    if (preSeleIndiInfo.equals(indiNodeInfo)) {
                        TreePath nodePath = new TreePath(indiNode.getPath());
                        m_jTree.setSelectionPath(nodePath);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Only non-transient fields are written, so the indicator list is not serialized.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
}
