package com.huawei.pms.common.view;

import com.huawei.pms.monitortemplate.ptnindicatorfilter.common.DeviceTypeNodeSelectionListener;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.model.DeviceSeries;
import com.huawei.pms.monitortemplate.ptnindicatorfilter.model.DeviceTypeDetails;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The class acts as GUI widget for displaying Device Types
 */
public class DeviceTypeTree extends JTree implements TreeSelectionListener
{
    private static final long serialVersionUID = -776129364368270185L;

    /**
     * The TreeCellRenderer for rendering Nodes.
     */
    private transient TreeCellRenderer m_oRenderer;

    /**
     * The root node of the tree
     */
    private PerfCheckNode m_oRootNode;

    /**
     * Resource manager class for all the PMS constants.
     */
    private transient PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * boolean to check the Tree type
     */
    private boolean m_bSingleSelection;

    /**
     * Boolean identifier to check if mouse listener is added
     */
    private boolean m_bListenerAdded = false;

    /** The list of Device Type details for selection */
    private transient List<DeviceTypeDetails> m_DevTypeList;

    /**
     * The node selection listener
     */
    private transient DeviceTypeNodeSelectionListener m_oNodeListener;

    /** For space key press keystroke */
    private KeyStroke spaceKeyStroke;

    /** For space key press event */
    private Action spaceKeyAction;

    /**
     * @param aDevTypeList
     *            - list of Device Type data
     * @param oRenderer
     *            - TreeCellRenderer instance
     * @param bSingleSelection
     *            - boolean identifier to add single or mulltiple selection
     *            tree
     */
    public DeviceTypeTree(List<DeviceTypeDetails> aDevTypeList,
            TreeCellRenderer oRenderer, boolean bSingleSelection)
    {
        // The order matters: initTree reads the renderer and selection flag, populateTree and
        // setSelectionStatus read the device type list, and the listener must exist before the
        // mouse and space key hooks use it.
        this.m_bSingleSelection = bSingleSelection;
        this.m_oRenderer = oRenderer;
        initMgrs();
        this.m_DevTypeList = aDevTypeList;
        initTree();
        populateTree();
        expandTree();
        this.m_oNodeListener = new DeviceTypeNodeSelectionListener(this, m_bSingleSelection);
        addMouseListener();
        defineSpaceKeyAction(this);
        setSelectionStatus();
    }

    /**
     * To enable/disable node selection based on action
     * @param aIsEnable
     */
    public void enableSelection(boolean aIsEnable)
    {
        // Visits every node, the root included, so the root's selectability follows the same flag
        // as the leaves.
        final Enumeration<?> oNodeList = m_oRootNode.breadthFirstEnumeration();
        while (oNodeList.hasMoreElements())
        {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            m_oNodeListener.setSelectionStatus(oNode, aIsEnable);
        }
    }

    /**
     * To retrieve the user selected resource info nodes in the Resource Tree
     * @return DeviceTypeDetails list
     */
    public List<DeviceTypeDetails> getSelectedMonitorTmplIndicators()
    {
        // Returns an empty list, never null, when nothing is checked. Only nodes holding
        // DeviceTypeDetails are collected, so a checked root is skipped. Entries come out in
        // breadth-first tree order.
        final List<DeviceTypeDetails> oSelectedDevList = new ArrayList<DeviceTypeDetails>(0);
        DeviceTypeDetails oDevInfo;
        PerfCheckNode oNode;

        final Enumeration<?> oNodeList = m_oRootNode.breadthFirstEnumeration();

        while (oNodeList.hasMoreElements())
        {
            oNode = (PerfCheckNode) oNodeList.nextElement();
            if (oNode.isSelected())
            {
                if (oNode.getUserObject() instanceof DeviceTypeDetails)
                {
                    oDevInfo = (DeviceTypeDetails) oNode.getUserObject();
                    oSelectedDevList.add(oDevInfo);
                }
            }
        }

        return oSelectedDevList;
    }

    /**
     * Sets the selection status for the default Device Type Details
     */
    private void setSelectionStatus()
    {
        // Marks matching nodes for each entry. With an empty list nothing starts out checked.
        for (final DeviceTypeDetails devTypeInfo : m_DevTypeList)
        {

            setSelectionStatusForDataTmplIndi(devTypeInfo);
        }
    }

    /**
     * Sets the selection status for Data Templates Indicators
     * @param devTypeInfo
     *            - DeviceTypeDetails instance
     */
    private void setSelectionStatusForDataTmplIndi(DeviceTypeDetails devTypeInfo)
    {

        setIndiInfoNodeSelected(devTypeInfo);
    }

    /**
     * Uses equals on the series, so every node with an equal series is checked, not just the
     * first. Each checked node also checks all its ancestors.
     */
    private void setIndiInfoNodeSelected(DeviceTypeDetails devTypeInfo)
    {
        final Enumeration<?> oNodeList = m_oRootNode.breadthFirstEnumeration();
        PerfCheckNode oNode;
        while (oNodeList.hasMoreElements())
        {
            oNode = (PerfCheckNode) oNodeList.nextElement();
            if (oNode.getUserObject() instanceof DeviceSeries)
            {
                if (oNode.getUserObject().equals(devTypeInfo.getDevSeries()))
                {
                    oNode.setSelected(true);
                    setParentSelected(oNode);
                }
            }
        }
    }

    /**
     * To select the node in tree
     * @param oNode
     * @see PerfCheckNode
     */
    private void setParentSelected(PerfCheckNode oNode)
    {
        // Recursion climbs one level per call and stops at the root, whose parent is null.
        final PerfCheckNode oParentNode = (PerfCheckNode) oNode.getParent();
        if (null != oParentNode)
        {
            oParentNode.setSelected(true);
            setParentSelected(oParentNode);
        }

    }

    /**
     * Adds mouse listener to the JTree
     */
    private void addMouseListener()
    {
        if (!m_bListenerAdded)
        {
            addMouseListener(m_oNodeListener);
        }
    }

    /**
     * The JTree node selection listener.
     * @return DeviceTypeNodeSelectionListener instance
     */
    public DeviceTypeNodeSelectionListener getNodeListener()
    {
        return this.m_oNodeListener;
    }

    /**
     * To expand the JTree on first level
     */
    private void expandTree()
    {
        // With no device types the root has nothing to show, so expansion is skipped.
        if (0 == m_oRootNode.getChildCount())
        {
            return;
        }

        // Expands the root only, so just the first level becomes visible.
        final TreePath oPath = new TreePath(m_oRootNode.getPath());
        expandPath(oPath);
    }

    /**
     * Populates the tree
     */
    private void populateTree()
    {
        PerfCheckNode oDevNode = null;

        // Each device type becomes one direct child of the root, in list order.
        for (DeviceTypeDetails oDevInfo : m_DevTypeList)
        {
            oDevNode = new PerfCheckNode(oDevInfo);
            // Because initTree sets asksAllowsChildren, the model treats these nodes as leaves
            // from this flag rather than from their child count. They are drawn without expand
            // handles.
            oDevNode.setAllowsChildren(false);
            m_oRootNode.add(oDevNode);
        }
    }

    /**
     *Initializes the Tree
     */
    private void initTree()
    {
        // The root is replaced on the existing model. Leaf status then follows setAllowsChildren
        // on each node.
        m_oRootNode = new PerfCheckNode(m_oResMgr.getResString("All"));

        ((DefaultTreeModel) getModel()).setRoot(m_oRootNode);
        ((DefaultTreeModel) getModel()).setAsksAllowsChildren(true);

        setCellRenderer(m_oRenderer);
        // A node's checked state is kept in the node itself, apart from this JTree selection. The
        // JTree selection holds at most one path, which is what the space key acts on.
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        this.addTreeSelectionListener(this);
        setShowsRootHandles(true);
    }

    private void initMgrs()
    {

    }

    @Override
    public void valueChanged(TreeSelectionEvent e)
    {

    }

    private void defineSpaceKeyAction(final JTree tree)
    {
        // Space with no modifier keys.
        spaceKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);

        spaceKeyAction = new AbstractAction()
        {

            private static final long serialVersionUID = 1402124366795530889L;

            public void actionPerformed(ActionEvent oEvent)
            {
                JTree oResourceTree = (JTree) oEvent.getSource();
                // This is null when no row is selected, and that null is passed on unchanged.
                TreePath oPath = oResourceTree.getSelectionPath();
                m_oNodeListener.expandOrCollapsePath(oPath, false);
            }
        };
        // WHEN_FOCUSED fires the action only while this tree itself holds focus. The binding
        // lives on this tree's maps, so the event
        // source is this tree and the cast above holds.
        tree.getInputMap(JComponent.WHEN_FOCUSED).put(spaceKeyStroke,
                "spaceKeyPressed");
        tree.getActionMap().put("spaceKeyPressed", spaceKeyAction);
    }
}
