/*
 * Builds a single-selection tree from the group models passed in: a root node, one child node per
 * group and, under each, one node per indicator of that group. The dialog attaches its selection
 * listener, selects the first indicator and reads the selected indicator back through
 * getSelectedIndiInfo. Group models are kept as given and returned unchanged by
 * getSelectedIndicators. Each node carries its model as user object, which is how indicator nodes
 * are told apart from the root and group nodes.
 */
package com.huawei.pms.colorconfiguration.view;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreeModel;
import com.huawei.pms.modifytcavalue.model.PerfResIndiTreeNode;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationGroupModel;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationModel;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ColorConfigurationTreePanel extends JPanel
{
    private static final long serialVersionUID = -4380703356189620468L;

    /**
     * List given to the constructor; it must be non-null, since createIndicatorTree iterates over
     * it.
     */
    private List<ColorConfigurationGroupModel> selectedIndicatorInfoList = null;

    private PerfResourceMgr m_oResMgr;

    private JTree m_jTree = null;

    /**
     * Root of the tree; setFirstIndicatorSelected searches from here.
     */
    private PerfResIndiTreeNode m_oRootNode = null;

    public ColorConfigurationTreePanel(
            List<ColorConfigurationGroupModel> selectedIndicatorInfoList)
    {
        this.selectedIndicatorInfoList = selectedIndicatorInfoList;
        m_oResMgr = PerfResourceMgr.getInstance();
        jbInit();
        this.setName("ColorConfigurationTreePanel");
    }

    /*
     * Creates the tree panel.
     */
    private void jbInit()
    {
        createIndicatorTree();
    }

    /*
     * Returns the indicator which is selected in the tree.
     */
    public ColorConfigurationModel getSelectedIndiInfo()
    {
        // Returns null when nothing is selected or the selected node's user object isn't a
        // ColorConfigurationModel, as for the root and group nodes; the cast holds because every
        // node this panel creates is a PerfResIndiTreeNode.
        TreePath selectedPath = m_jTree.getSelectionPath();
        if (null != selectedPath)
        {
            PerfResIndiTreeNode selectedNode = (PerfResIndiTreeNode) selectedPath
                    .getLastPathComponent();
            if (selectedNode.getUserObject() instanceof ColorConfigurationModel)
            {
                return (ColorConfigurationModel) selectedNode.getUserObject();
            }
            else
            {
                return null;
            }
        }
        return null;
    }

    /**
     * Method returns the selected indicator group list
     * 
     * @return List<ColorConfigurationGroupModel>
     */
    public List<ColorConfigurationGroupModel> getSelectedIndicators()
    {
        // Returns the full list passed in, unfiltered by the tree selection, so Apply saves every
        // indicator.
        return selectedIndicatorInfoList;
    }

    /*
     * Creates the indicators tree.
     */
    private void createIndicatorTree()
    {
        // create the root node and ap it to the tree
        m_oRootNode = new PerfResIndiTreeNode(
                m_oResMgr.getResString("COLOR_CONFIGURATION_ROOT_NODE"));
        PerfResourceTypeTreeModel treeModel = new PerfResourceTypeTreeModel(
                m_oRootNode);
        m_jTree = new JTree(treeModel);
        // Groups are added in list order, so the tree order follows the list.
        Iterator<ColorConfigurationGroupModel> iterator = selectedIndicatorInfoList
                .iterator();
        while (iterator.hasNext())
        {
            ColorConfigurationGroupModel colorConfigurationGroupModel = iterator
                    .next();
            // add all the indicators of this group to their respective group
            // node
            addResIndiGrpNode(colorConfigurationGroupModel, m_oRootNode);
        }
        m_jTree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);
        m_jTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        // Expands the root so the group nodes show; a group opens when one of its indicators is
        // selected or the user opens it.
        m_jTree.expandPath(new TreePath(m_oRootNode));
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.getViewport().add(m_jTree);
        // Keeps mouse clicks on the tree from moving keyboard focus to it.
        m_jTree.setRequestFocusEnabled(false);
        this.setLayout(new GridBagLayout());
        this.add(
                scrollPane,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets(10, 0, 0, 0), 0, 0));
    }

    /*
     * Adds the Indicators into their respective groups
     */
    private void addResIndiGrpNode(
            ColorConfigurationGroupModel colorConfigurationGroupInfo,
            PerfResIndiTreeNode resNode)
    {
        // Create the group node for the indicator group
        PerfResIndiTreeNode oIndiGrpNode = createIndiGrpNode(colorConfigurationGroupInfo);
        // The group node is attached to the root before its indicator nodes are added under it.
        resNode.add(oIndiGrpNode);
        // Create the indicator node and add them to their respective groups
        addResIndicatorNode(colorConfigurationGroupInfo, oIndiGrpNode);
    }

    /*
     * Creates the indicator group nodes which will be used to hold the indi
     * nodes under them
     */
    private PerfResIndiTreeNode createIndiGrpNode(
            ColorConfigurationGroupModel colorConfigurationGroupInfo)
    {
        PerfResIndiTreeNode oResTreeNode = new PerfResIndiTreeNode(
                colorConfigurationGroupInfo, true, false, true);
        return oResTreeNode;
    }

    /*
     * Creates the indicator nodes and adds them to their respective group
     */
    private void addResIndicatorNode(
            ColorConfigurationGroupModel perfTCAIndiGroupInfo,
            PerfResIndiTreeNode indiGrpNode)
    {
        List<ColorConfigurationModel> indiInfoList = perfTCAIndiGroupInfo
                .getIndicatorList();
        // A group with a null or empty indicator list still appears, as a node with no children.
        if (null != indiInfoList && 0 < indiInfoList.size())
        {
            Iterator<ColorConfigurationModel> iterator = indiInfoList
                    .iterator();
            while (iterator.hasNext())
            {
                ColorConfigurationModel perfTCAIndicatortabledata = iterator
                        .next();
                PerfResIndiTreeNode oIndicatorNode = createIndiNode(perfTCAIndicatortabledata);
                // Add the indicator nodes to the respective groups
                indiGrpNode.add(oIndicatorNode);
            }
        }
    }

    /*
     * Creates the indicator node.
     */
    private PerfResIndiTreeNode createIndiNode(
            ColorConfigurationModel perfTCAIndicatortabledata)
    {
        PerfResIndiTreeNode oResTreeNode = new PerfResIndiTreeNode(
                perfTCAIndicatortabledata, true, true);
        return oResTreeNode;
    }

    /*
     * Find the first indicator and select it in the indi tree.
     */
    public void setFirstIndicatorSelected()
    {
        DefaultMutableTreeNode indiNode = null;
        // Breadth-first order visits the root, then all groups, then indicators group by group, so
        // the first indicator of the first group that has any is chosen. For groups G1 with none
        // and G2 with a and b, the order is root, G1, G2, a, and a is selected; with no indicators
        // at all the selection is left unchanged.
        Enumeration<?> e = m_oRootNode.breadthFirstEnumeration();
        while (e.hasMoreElements())
        {
            indiNode = (DefaultMutableTreeNode) e.nextElement();
            if (indiNode.getUserObject() instanceof ColorConfigurationModel)
            {
                TreePath nodePath = new TreePath(indiNode.getPath());
                // Setting the path fires any selection listener already attached, which is why the
                // dialog adds its listener before calling this method.
                m_jTree.setSelectionPath(nodePath);
                break;
            }
        }
    }

    public void addTreeListener(ColorConfigurationSelectionDlg.IndiCatorTreeListener selectionListener)
    {
        // The tree is built in the constructor, so the listener is normally attached here.
        if (null != this.m_jTree)
        {
            m_jTree.addTreeSelectionListener(selectionListener);
        }
    }
}
