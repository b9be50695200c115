/*
 * Builds a Swing panel showing a tree of resource types and keeps one panel per module id in a
 * static cache. On construction the panel fetches the selected resource types from the provider
 * and walks them recursively. It attaches a node only when its type is selected and, below the top
 * level, when the module filter accepts it. Selection events record the clicked node and its type,
 * and toggle the OK button of the resource type selection dialog. Callers can select a default
 * node or a node by resource type id, then read the selected type back.
 */
package com.huawei.pms.realtimeperformance.view.query;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeProvider;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class RTPResTypeTreePanel extends JPanel implements TreeSelectionListener
{
    /**
     * Used both as the initial capacity of the listener list and as the zero that sizes and child
     * counts are compared against.
     */
    private static final int constEMPTY = 0;

    /**
     * Static, so every panel in the cache adds to the same listener list; only cleanUp empties it.
     */
    private static final List<Object> m_oListenerList = new ArrayList<Object>(constEMPTY);

    /**
     * serial version UID
     */
    private static final long serialVersionUID = -7488757272996707547L;

    /**
     * Cache of panels keyed by module id; getModuleSpecificInstance fills it and dropResourceTree
     * or the clear methods remove entries.
     */
    private static Map<Integer, RTPResTypeTreePanel> m_moduleSpecInstances = new HashMap<Integer, RTPResTypeTreePanel>(
            10);

    /**
     * Panel for module id -1, cached apart from the map so that clearing the map alone does not
     * reset it.
     */
    private static RTPResTypeTreePanel m_oInstance = null;

    private final JScrollPane m_treeScrollPane = new JScrollPane();

    /**
     * Transient, so after deserialization this field is null even though it is final.
     */
    private final transient PerfCommonController m_perfCommonController = PerfCommonController.getInstance();

    // Resource type tree created
    protected JTree m_resourceTypeTree = new JTree();

    /**
     * Type of the node last recorded by valueChanged or setNodeSelection; null until then.
     */
    private PerfResourceTypeTreeNode m_selectedNode = null;

    /**
     * Tree node last recorded as clicked; when null, setDefaultSelected picks a default instead of
     * restoring this node.
     */
    private DefaultMutableTreeNode m_clickedNode = null;

    /**
     * Root of the tree model; its user object is replaced in constructTree with the controller's
     * root node.
     */
    private DefaultMutableTreeNode rootNode = null;

    private PerfResourceTypeTreeNode m_rootNodeUserObj;

    /**
     * Module id passed to the node filter while building the tree, and the key of this panel in
     * the cache.
     */
    private int iModuleId = -1;

    private List<PerfResourceMainTypeAndSubTypes> listResourceTypes = new ArrayList<PerfResourceMainTypeAndSubTypes>(10);

    /**
     * Private so that panels are made only through the cache methods; the whole tree is built
     * here, so a PerfException from loading aborts construction.
     */
    private RTPResTypeTreePanel(int moduleID) throws PerfException
    {
        this.iModuleId = moduleID;
        jbInit();
    }

    /**
     * Lazily creates the module -1 panel through the per-module cache, so the same object is also
     * stored in the map under key -1.
     */
    public static RTPResTypeTreePanel getInstance() throws PerfException
    {
        if (null == m_oInstance)
        {
            m_oInstance = getModuleSpecificInstance(-1);
        }
        return m_oInstance;
    }

    /**
     * Returns the cached panel for the module, building and caching one on the first call; a
     * constructor failure leaves nothing cached for that id.
     */
    public static RTPResTypeTreePanel getModuleSpecificInstance(int moduleID) throws PerfException
    {
        RTPResTypeTreePanel l_resTypePanel = m_moduleSpecInstances.get(moduleID);
        if (null == l_resTypePanel)
        {
            l_resTypePanel = new RTPResTypeTreePanel(moduleID);
            m_moduleSpecInstances.put(moduleID, l_resTypePanel);
        }
        return l_resTypePanel;
    }

    /**
     * clearResTreeInstance.
     */
    public static void clearResTreeInstance()
    {
        m_moduleSpecInstances.clear();
    }

    /**
     * This method performs cleanup.
     */
    public static void cleanUp()
    {
        if (null != m_oInstance)
        {
            if (null != m_oListenerList)
            {
                m_oListenerList.clear();
            }

            if (null != m_moduleSpecInstances)
            {
                m_moduleSpecInstances.clear();
            }

            m_oInstance.removeAll();
            m_oInstance = null;
        }

    }

    /**
     * getTreeInstaces
     * 
     * @return Map
     */
    public static Map<Integer, RTPResTypeTreePanel> getTreeInstaces()
    {
        return m_moduleSpecInstances;
    }

    /**
     * addListener
     * 
     * @param oListener Object
     */
    public void addListener(final Object oListener)
    {
        m_oListenerList.add(oListener);
    }

    /**
     * dropResourceTree()
     * 
     */
    public void dropResourceTree()
    {
        this.m_resourceTypeTree.removeAll();

        if (m_moduleSpecInstances.containsKey(this.iModuleId))
        {
            m_moduleSpecInstances.remove(this.iModuleId);
        }
    }

    /**
     * This method initializes the panel.
     * 
     * @throws PerfException
     */
    private void jbInit() throws PerfException
    {
        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "jbInit", "Enter-jbInit()");

        // Placeholder root object; constructTree replaces the root's user object with the
        // controller's root node.
        m_rootNodeUserObj = new PerfResourceTypeTreeNode();

        final PerfResourceMainTypeAndSubTypes l_mainAndSub = new PerfResourceMainTypeAndSubTypes();
        l_mainAndSub.setMainType(m_rootNodeUserObj);

        // Build the root node and load the resource type nodes below it
        rootNode = new DefaultMutableTreeNode(l_mainAndSub);

        constructTree();

        // Routes every programmatic selection, including resetFocus, through validateNodeChange; a
        // rejected path leaves the current selection unchanged.
        m_resourceTypeTree = new JTree(rootNode)
        {
            private static final long serialVersionUID = 1L;

            @Override
            public void setSelectionPath(TreePath path)
            {
                // SetSelectionPath always verify the changes
                final boolean bValidated = RTPResTypeTreePanel.this.validateNodeChange(path);
                if (bValidated)
                {
                    super.setSelectionPath(path);
                }
            }
        };

        // Tooltip registration is queued to run later on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // Add tree to ToolTipManager(To support Tooltip)
                ToolTipManager.sharedInstance().registerComponent(m_resourceTypeTree);
            }
        });

        // Single selection keeps valueChanged and the recorded node in step with one path at a
        // time.
        m_resourceTypeTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        m_resourceTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());

        // registering for tree selection events
        m_resourceTypeTree.addTreeSelectionListener(this);

        m_treeScrollPane.getViewport().add(m_resourceTypeTree);

        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Two fixed-size fillers sit above the scroll pane in the vertical box to leave a margin
        // over the tree.
        Dimension l_minSize1 = new Dimension(50, 10);
        Dimension l_prefSize1 = new Dimension(50, 10);
        Dimension l_maxSize1 = new Dimension(50, 10);
        add(new Box.Filler(l_minSize1, l_prefSize1, l_maxSize1));

        Dimension l_minSize2 = new Dimension(50, 10);
        Dimension l_prefSize2 = new Dimension(5, 10);
        Dimension l_maxSize2 = new Dimension(5, 10);
        add(new Box.Filler(l_minSize2, l_prefSize2, l_maxSize2));

        add(m_treeScrollPane);

        m_resourceTypeTree.updateUI();

        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "jinit", "Exit-jbInit()");
    }

    /**
     * This method constructs the Main type Trees data
     * 
     * @throws PerfException
     */
    private void constructTree() throws PerfException
    {
        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "constructMainTypeSubTypeTree",
                "Entry-constructMainTypeSubTypeTree()");

        Calendar l_calendar = Calendar.getInstance();
        DebugTracer.trace("Getting ResourceTypes start : " + l_calendar.getTime() + "M :"
                + l_calendar.get(Calendar.MILLISECOND));

        listResourceTypes = PerfResourceTypeProvider.getInstance().getSelectedResourceTypes();
        rootNode.setUserObject(m_perfCommonController.getRootNode());

        DebugTracer.trace("Getting ResourceTypes end : " + l_calendar.getTime() + "M :"
                + l_calendar.get(Calendar.MILLISECOND));

        addNodesToTree(listResourceTypes);

        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "constructMainTypeSubTypeTree",
                "Exit-constructMainTypeSubTypeTree()");
    }

    /**
     * This method validates the node change; every change is accepted.
     * 
     * @param oNewPath
     * @return boolean
     */
    protected boolean validateNodeChange(final TreePath oNewPath)
    {

        boolean bRetVal = true;

        return bRetVal;
    }

    /**
     * This method adds the resource type nodes to the tree.
     * 
     * @param alistResourceTypes
     *            List
     * @throws PerfException if the list is null or empty
     */
    private void addNodesToTree(final List<PerfResourceMainTypeAndSubTypes> alistResourceTypes) throws PerfException
    {
        PerfResourceMainTypeAndSubTypes l_mainTypeAndSubTypes = null;
        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeList = null;

        // Fails before any node is added, so a panel is never built with an empty tree.
        if (null == alistResourceTypes || constEMPTY == alistResourceTypes.size())
        {
            DebugTracer.trace(1, "PerfResourceTypeTreePanel", "constructMainTypeSubTypeTree",
                    "Resource Type Not Found");
            throw new PerfException(PerfResourceMgr.getInstance().getResString("Resource Type Not Found"));
        }
        l_itrResTypeList = alistResourceTypes.iterator();

        while (l_itrResTypeList.hasNext())
        {
            l_mainTypeAndSubTypes = l_itrResTypeList.next();
            addMainTypeAndSubTypes(l_mainTypeAndSubTypes, null);
        }
    }

    /**
     * This method adds the child nodes to the main type.
     * 
     * @param aMainTypeAndSubTypes
     * @param amainTypeNode
     */
    private void addMainTypeAndSubTypes(final PerfResourceMainTypeAndSubTypes aMainTypeAndSubTypes,
            final DefaultMutableTreeNode amainTypeNode)
    {
        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "addMainTypeAndSubTypes",
                "Entry-addMainTypeAndSubTypes()");

        List<PerfResourceMainTypeAndSubTypes> l_listSubTypes = null;
        PerfResourceTypeTreeNode l_mainType = null;
        PerfResourceTypeTreeNode l_mainNode = null;
        Iterator<PerfResourceMainTypeAndSubTypes> subTypesItr = null;
        PerfResourceMainTypeAndSubTypes l_subType = null;
        DefaultMutableTreeNode l_mainTypeNode = null;
        DefaultMutableTreeNode l_subTypeNode = null;
        List<PerfResourceMainTypeAndSubTypes> l_subTypeList = null;
        // Create main type node to which subnodes gets added
        l_mainType = aMainTypeAndSubTypes.getMainType();
        if (l_mainType.isSelected())
        {
            l_mainTypeNode = new DefaultMutableTreeNode(aMainTypeAndSubTypes);
            // Get the subtypes
            l_listSubTypes = aMainTypeAndSubTypes.getSubTypes();
            if (null != l_listSubTypes)
            {
                // Check for sub types now
                if (l_listSubTypes.size() > 0)
                {
                    subTypesItr = aMainTypeAndSubTypes.getSubTypes().iterator();
                    while (subTypesItr.hasNext())
                    {
                        l_subType = subTypesItr.next();
                        // Reset on each pass so a rejected subtype cannot reuse the previous
                        // subtype's node as the parent for recursion.
                        l_subTypeNode = null;
                        l_mainNode = l_subType.getMainType();
                        if (l_mainNode.isSelected())
                        {
                            if (CommonUtility.isNodeToBeAdded(this.iModuleId, l_mainNode.getDisPlayProperty()))
                            {
                                l_subTypeNode = new DefaultMutableTreeNode(l_subType);
                                l_mainTypeNode.add(l_subTypeNode);
                            }
                        }
                        // Deeper levels are processed only when this subtype was added, and
                        // they attach to its node.
                        l_subTypeList = l_subType.getSubTypes();
                        // Recursively check for more subTypes
                        if (null != l_subTypeNode)
                        {
                            checkForSubTypes(l_subTypeList, l_subTypeNode);
                        }
                    }
                }
                else
                { // Trace the message; a main type with node type id -1 is not added
                    DebugTracer.trace(1, "PerfResourceTypeTreePanel", "addMainTypeAndSubTypes",
                            "Input subtype list for the maintype: " + l_mainType.getTreeNodeName() + " is empty");
                    // Checked only when the subtype list is empty; such a type with node type id
                    // -1 is dropped, while any other leaf type goes on to be attached.
                    if (aMainTypeAndSubTypes.getMainType().getNodeTypeId() == -1)
                    {
                        return;
                    }
                }
            }
            else
            {
                DebugTracer.trace(1, "PerfResourceTypeTreePanel", "addMainTypeAndSubTypes",
                        "Input subtype list for the maintype: " + l_mainType.getTreeNodeName() + " is null");
            }

            // Called for every selected type that reaches here, including those with a null
            // subtype list; the attach decision is made there.
            addMainNodeToRootNode(amainTypeNode, aMainTypeAndSubTypes, l_mainTypeNode);
        }
        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "addMainTypeAndSubTypes",
                "Exit-addMainTypeAndSubTypes()");
    }

    /**
     * Attaches the new node to rootNode when no parent is given, otherwise to that parent. The
     * node is attached only if its type has no subtypes at all or at least one of them produced a
     * child node.
     */
    private void addMainNodeToRootNode(final DefaultMutableTreeNode amainTypeNode,
            final PerfResourceMainTypeAndSubTypes aMainTypeAndSubTypes,
            final DefaultMutableTreeNode amainNode)
    {
        if (null == amainTypeNode)
        {
            if ((null == aMainTypeAndSubTypes.getSubTypes()) || (aMainTypeAndSubTypes.getSubTypes().size() == 0)
                    || (amainNode.getChildCount() > 0))
            {
                rootNode.add(amainNode);
            }
        }
        else
        {
            if ((null == aMainTypeAndSubTypes.getSubTypes()) || (aMainTypeAndSubTypes.getSubTypes().size() == 0)
                    || (amainNode.getChildCount() > 0))
            {
                amainTypeNode.add(amainNode);
            }
        }
    }

    /**
     * This method checks for the subtypes.
     * 
     * @param aSubTypeList
     * @param typeNode
     */
    private void checkForSubTypes(final List<PerfResourceMainTypeAndSubTypes> aSubTypeList,
            final DefaultMutableTreeNode typeNode)
    {
        if (null != aSubTypeList)
        {
            final Iterator<PerfResourceMainTypeAndSubTypes> subTypesIterator = aSubTypeList.iterator();
            PerfResourceMainTypeAndSubTypes typeAndSubTypes = null;
            while (subTypesIterator.hasNext())
            {
                typeAndSubTypes = subTypesIterator.next();
                addMainTypeAndSubTypes(typeAndSubTypes, typeNode);
            }
        }
    }

    /**
     * This value changed method is used to get the selected node information.
     * 
     * @param aTreeSelectionEvent
     *            TreeSelectionEvent
     */
    public void valueChanged(final TreeSelectionEvent aTreeSelectionEvent)
    {
        final TreePath l_clickedPath = aTreeSelectionEvent.getPath();
        PerfResourceMainTypeAndSubTypes l_mainAndSubtypes = null;

        if ((null == l_clickedPath) || (0 == m_resourceTypeTree.getSelectionCount()))
        {
            return;
        }
        else
        {
            m_clickedNode = (DefaultMutableTreeNode) l_clickedPath.getLastPathComponent();
            // The cast assumes every node's user object is a PerfResourceMainTypeAndSubTypes.
            l_mainAndSubtypes = (PerfResourceMainTypeAndSubTypes) m_clickedNode.getUserObject();
            m_selectedNode = l_mainAndSubtypes.getMainType();

            boolean isEnable = CommonUtility.isNodeSupportsInstance(m_selectedNode);

            if ((m_clickedNode.getChildCount() != 0) && !isEnable)
            {
                RTPResourceTypeSelectDlg.getInstance().setOkButtonVisible(false);
            }
            else
            {
                RTPResourceTypeSelectDlg.getInstance().setOkButtonVisible(true);
            }
        }

    }

    /**
     * getSelectedNodeResourceTypeId
     * 
     * @return int
     */
    public int getSelectedNodeResourceTypeId()
    {
        return m_selectedNode.getNodeTypeId();
    }

    /**
     * @return PerfResourceTypeTreeNode
     */
    public PerfResourceTypeTreeNode getTheSelectedNode()
    {
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = null;
        l_PerfResourceTypeTreeNode = this.m_selectedNode;
        return l_PerfResourceTypeTreeNode;
    }

    /**
     * This method selects the default node.
     */
    public void setDefaultSelected()
    {
        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setDefaultSelected",
                "Entry-setDefaultSelected()");

        DefaultMutableTreeNode l_firstChildNode = null;
        try
        {
            l_firstChildNode = (DefaultMutableTreeNode) rootNode.getFirstChild();
            if (null == m_clickedNode)
            {
                // First child is a leaf, so it is selected directly.
                if (constEMPTY == l_firstChildNode.getChildCount())
                {
                    resetFocus(l_firstChildNode);
                }
                else
                {
                    l_firstChildNode = (DefaultMutableTreeNode) l_firstChildNode.getFirstChild();
                    if (constEMPTY == l_firstChildNode.getChildCount())
                    {
                        resetFocus(l_firstChildNode);
                    }
                    else
                    {
                        // Third level reached; the node is selected here whether or not it has
                        // children.
                        l_firstChildNode = (DefaultMutableTreeNode) l_firstChildNode.getFirstChild();
                    }
                    resetFocus(l_firstChildNode);
                }
                setNodeSelection(l_firstChildNode);
            }
            else
            {
                setNodeSelection(m_clickedNode);
            }
            m_resourceTypeTree.updateUI();
        }
        catch (Exception e)
        {
            DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setDefaultSelected", e
                    .getMessage());
        }

        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setDefaultSelected",
                "Exit-setDefaultSelected()");
    }

    /**
     * resetFocus
     * 
     * @param aNode DefaultMutableTreeNode
     */
    private void resetFocus(final DefaultMutableTreeNode aNode)
    {
        final TreePath l_newlyAddedNodePath = new TreePath(aNode.getPath());
        m_resourceTypeTree.setSelectionPath(l_newlyAddedNodePath);
        m_resourceTypeTree.scrollRowToVisible(m_resourceTypeTree
                .getRowForPath(l_newlyAddedNodePath));
    }

    /**
     * setNodeSelection
     * 
     * @param firstChildNode DefaultMutableTreeNode
     */
    private void setNodeSelection(final DefaultMutableTreeNode firstChildNode)
    {
        final TreePath l_clickedPath = m_resourceTypeTree.getSelectionPath();
        PerfResourceMainTypeAndSubTypes l_mainAndSubtypes = null;

        if ((null == l_clickedPath) || (constEMPTY == m_resourceTypeTree.getSelectionCount()))
        {
            DebugTracer.trace("There are no nodes in task tree.");
        }
        else
        {
            m_clickedNode = firstChildNode;
            l_mainAndSubtypes = (PerfResourceMainTypeAndSubTypes) m_clickedNode.getUserObject();
            m_selectedNode = l_mainAndSubtypes.getMainType();
        }
    }

    /**
     * setSelectedNode
     * 
     * @param node DefaultMutableTreeNode
     */
    public void setSelectedNode(final DefaultMutableTreeNode node)
    {
        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setSelectedNode",
                "Exit-setSelecteNode()");
        resetFocus(node);
        m_resourceTypeTree.updateUI();
        setNodeSelection(node);
        DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setSelectedNode",
                "Exit-setSelecteNode()");
    }

    /**
     * This method sets teh resource type tree node selection based on the Resource Type ID passed.
     * 
     * @param resTypeID
     */
    public void setTheNodeSelectionByResourceTypeID(final int resTypeID)
    {
        DebugTracer.trace(1, "PerfResourceTypeTreePanel",
                "setTheNodeSelectionByResourceTypeID", "Enter-setTheNodeSelectionByResourceTypeID()");

        final DefaultMutableTreeNode l_TreeNode = getResourceTypeNode(rootNode, resTypeID);

        if (null == l_TreeNode)
        {
            return;
        }
        else
        {
            setSelectedNode(l_TreeNode);
            DebugTracer.trace(1, "PerfResourceTypeTreePanel",
                    "setTheNodeSelectionByResourceTypeID", "The node is selected for the given resource type");
        }
    }

    /**
     * This method gets the resource type node from the tree based on the resource id passed.
     * 
     * @param rootNode
     * @param iResTypeId
     * @return the matching node, or null if none is found
     */
    private DefaultMutableTreeNode getResourceTypeNode(DefaultMutableTreeNode rootNode, int iResTypeId)
    {
        if (null == rootNode)
        {
            return null;
        }
        int iChildCount = -1;
        DefaultMutableTreeNode oChildNode = null;
        DefaultMutableTreeNode oResourceTypeNode = null;

        PerfResourceMainTypeAndSubTypes l_mainAndSubTypes = (PerfResourceMainTypeAndSubTypes) rootNode.getUserObject();

        if (iResTypeId == l_mainAndSubTypes.getMainType().getNodeTypeId())
        {
            return rootNode;
        }

        iChildCount = rootNode.getChildCount();
        for (int i = 0; i < iChildCount; i++)
        {
            oChildNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);

            oResourceTypeNode = getResourceTypeNode(oChildNode, iResTypeId);
            if (null != oResourceTypeNode)
            {
                return oResourceTypeNode;
            }
        }
        return null;
    }

    /**
     * @return listResourceTypes.
     */
    public List<PerfResourceMainTypeAndSubTypes> getResourceTypesList()
    {
        return listResourceTypes;
    }

    /**
     * @param aResourceTypes
     *            to set listResourceTypes.
     */
    public void setResourceTypesList(List<PerfResourceMainTypeAndSubTypes> aResourceTypes)
    {
        listResourceTypes = aResourceTypes;
    }

    /**
     * clearClickedNode
     */
    public void clearClickedNode()
    {
        m_clickedNode = null;
    }

    /**
     * Uses default serialization; the static caches and the transient controller are not written.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }
}
