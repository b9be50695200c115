/*
 * Shows template indicators in a JTree under a root "All" node, with one child per indicator group
 * and one leaf per indicator. The list constructor runs a fixed order: it groups the list into an
 * insertion-ordered map, installs the root and renderer, builds nodes from the map, expands the
 * groups, attaches the mouse selection listener, marks nodes for indicators flagged selected, and
 * binds the space key. Marking a leaf also marks every ancestor and recomputes the
 * partial-selection interior colour up the path; the bPTNRes and bSelection flags together can
 * force those marks off instead. getSelectedIndicatorList walks the tree to rebuild
 * TemplateIndicatorInfo pairs from marked leaves and their group nodes.
 */
package com.huawei.pmsutility.common.view;

import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.BasicIndicatorNodeSelectionListener;
import com.huawei.pmsutility.monitortemplate.data.common.IndicatorNodeSelectionListener;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used to show indicator tree, with indicators grouped under their indicator groups.
 * 
 */
public class BasicIndicatorTree extends JTree
{

    private static final long serialVersionUID = 4589149150040451659L;

    private static final Logger LOGGER = LoggerFactory.getLogger(BasicIndicatorTree.class);

    /**
     * When true while bSelection is false, setIndiInfoNodeSelected and setParentSelected clear the
     * selected flag instead of setting it.
     */
    private boolean bPTNRes = false;

    /**
     * Root node of tree.
     */
    protected PerfCheckNode m_oRootNode = new PerfCheckNode();

    /**
     * Indicator node listener.
     */
    private transient IndicatorNodeSelectionListener m_oNodeListener;

    /**
     * bListenerAdded.
     */
    private boolean bListenerAdded = false;

    /**
     * Resource manager.
     */
    private transient PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * Passed to the selection listener; the tree's own selection model is set to single selection
     * by initTree whatever this holds.
     */
    private boolean bSingleSelection;

    /**
     * Read only in combination with bPTNRes; defaults to false.
     */
    private boolean bSelection;

    /**
     * List containing {@link TemplateIndicatorInfo} of original list
     */
    private List<TemplateIndicatorInfo> m_oIndiInfoList = new ArrayList<TemplateIndicatorInfo>(0);

    /** List containing {@link RTPIndicatorInfo}. */
    private List<RTPIndicatorInfo> rtpIndicatorInfoList;

    /**
     * Mapping of Group Indicator Info and List of Indicator Info
     */
    private Map<IndicatorGroupInfo, List<PerfIndicatorInfo>> m_oGrp_IndiList;

    /**
     * The renderer installed by initTree; the no-arg constructor creates a PerfCheckRenderer but
     * never installs it.
     */
    private TreeCellRenderer m_oRenderer;

    /**
     * Self-reference used by the deferred Runnable in both constructors.
     */
    private BasicIndicatorTree oIndiTree;

    private javax.swing.KeyStroke spaceKeyStroke;

    private Action spaceKeyAction;

    /**
     * Sets up only the renderer field and tooltip registration. No model root, listener or key
     * binding is created, so getSelectedIndicatorList walks only the default childless root and
     * returns an empty list.
     */
    public BasicIndicatorTree()
    {
        super();
        m_oRenderer = new PerfCheckRenderer();
        bSingleSelection = false;
        initMgrs();
        oIndiTree = this;
        // Tooltip registration is deferred to the event dispatch thread through invokeLater.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                ToolTipManager.sharedInstance().registerComponent(oIndiTree);
            }
        });
    }

    /**
     * The call order matters. populateIndicatorMap must run before populateTree, which reads the
     * map. initTree must also run first, because it replaces m_oRootNode that populateTree appends
     * to. setSelectionStatus needs the finished nodes, and a null oIndiList fails in the first
     * loop.
     */
    public BasicIndicatorTree(List<TemplateIndicatorInfo> oIndiList, TreeCellRenderer oRenderer, boolean bSingleSelection)
    {
        super();
        m_oRenderer = oRenderer;
        m_oIndiInfoList = oIndiList;
        this.bSingleSelection = bSingleSelection;
        initMgrs();
        populateIndicatorMap();
        initTree();

        populateTree();

        expandTree();

        initListener();

        // Auto select the indicators if they are present in the indicator list
        setSelectionStatus();
        oIndiTree = this;

        // The space-key action calls the listener that initListener has just created.
        defineSpaceKeyAction(this);
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                ToolTipManager.sharedInstance().registerComponent(oIndiTree);
            }
        });
    }

    /**
     * Initialize the indicator node listener.
     */
    protected final void initListener()
    {
        // Each call builds a new listener, but bListenerAdded lets only the first one be added as
        // a mouse listener. A later call replaces the field used by the space key, while mouse
        // clicks still go to the first listener.
        LOGGER.info("initListener enter");
        this.m_oNodeListener = new BasicIndicatorNodeSelectionListener(this, bSingleSelection);
        this.m_oNodeListener.setAutoSelectinOutBound(true);

        if (!this.bListenerAdded)
        {
            addMouseListener(this.m_oNodeListener);
            this.bListenerAdded = true;
        }
    }

    /**
     * Populate data of indicator Mapping to this tree.
     */
    protected final void populateTree()
    {
        // Appends to the current root, so calling it twice would add each group again. Groups
        // follow the map's insertion order. For example, [A/g1, B/g2, C/g1] gives g1 with A and C,
        // then g2 with B.
        LOGGER.info("populateTree enter");
        Set<Map.Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>>> entrySet = m_oGrp_IndiList.entrySet();

        Iterator<Map.Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>>> iterator = entrySet.iterator();

        Map.Entry<IndicatorGroupInfo, List<PerfIndicatorInfo>> mapEntry = null;

        IndicatorGroupInfo groupInfo = null;

        PerfCheckNode groupNode = null;

        PerfCheckNode indicatorNode = null;

        List<PerfIndicatorInfo> oIndiInfoList;

        while (iterator.hasNext())
        {
            mapEntry = iterator.next();

            groupInfo = mapEntry.getKey();

            groupNode = new PerfCheckNode(groupInfo);

            oIndiInfoList = mapEntry.getValue();

            for (PerfIndicatorInfo oIndiInfo : oIndiInfoList)
            {
                indicatorNode = new PerfCheckNode(oIndiInfo);
                // With asksAllowsChildren set in initTree, this makes indicator nodes render as
                // leaves while group nodes stay expandable even when empty.
                indicatorNode.setAllowsChildren(false);
                groupNode.add(indicatorNode);
            }
            m_oRootNode.add(groupNode);
        }
    }

    /**
     * Set selection status in tree node if this indicator is present in the list.
     */
    public final void setSelectionStatus()
    {
        // Only marks nodes for entries flagged selected; nodes for unselected entries are left as
        // they are.
        LOGGER.info("setSelectionStatus enter");
        for (TemplateIndicatorInfo tmplIndiInfo : m_oIndiInfoList)
        {
            if (tmplIndiInfo.isSelected())
            {
                setIndiInfoNodeSelected(tmplIndiInfo);
            }
        }
    }

    private void initMgrs()
    {
        LOGGER.info("initMgrs enter");
    }

    /**
     * Using <code>m_oIndiInfoList</code> to populate a Map. Which indicator belongs to which group.
     */
    protected final void populateIndicatorMap()
    {
        // Entries are merged into one list per group as decided by IndicatorGroupInfo's equals and
        // hashCode, and LinkedHashMap keeps groups in order of first appearance.
        LOGGER.info("populateIndicatorMap enter");
        m_oGrp_IndiList = new LinkedHashMap<IndicatorGroupInfo, List<PerfIndicatorInfo>>(0);

        // Get one Indicator Group at one time.
        IndicatorGroupInfo groupInfo = null;

        // Get the returning list of Indicator of a group.
        List<PerfIndicatorInfo> indicatorInfo = null;

        for (TemplateIndicatorInfo templateIndiInfo : m_oIndiInfoList)
        {
            // Get Group Info of a Indicator.
            groupInfo = templateIndiInfo.getIndicatorGrpInfo();
            // According to the Group Info, get the list of Indicator.
            indicatorInfo = m_oGrp_IndiList.computeIfAbsent(groupInfo, key -> new ArrayList<PerfIndicatorInfo>(0));
            // add the Indicator into list.
            indicatorInfo.add(templateIndiInfo.getIndicatorInfo());
        }
    }

    /**
     * Initialize tree.
     */
    protected final void initTree()
    {
        LOGGER.info("initTree enter");
        // The root label comes from the resource manager's "All" string. The cast holds because
        // the no-arg JTree constructor creates a DefaultTreeModel.
        m_oRootNode = new PerfCheckNode(m_oResMgr.getResString("All"));
        ((DefaultTreeModel) getModel()).setRoot(m_oRootNode);
        ((DefaultTreeModel) getModel()).setAsksAllowsChildren(true);
        setCellRenderer(m_oRenderer);
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        setShowsRootHandles(true);
    }

    /**
     * Get all selected indicator node, and then gets corresponding Pairs of Indicator Group and Indicator.
     * 
     * @return List of TemplateIndicatorInfo
     */
    public List<TemplateIndicatorInfo> getSelectedIndicatorList()
    {
        // Breadth-first order visits the root, then groups, then leaves group by group, so results
        // follow tree order. The parent cast holds because populateTree puts every indicator leaf
        // directly under a group node.
        LOGGER.info("getSelectedIndicatorList enter");
        List<TemplateIndicatorInfo> selectedIndiList = new ArrayList<TemplateIndicatorInfo>(5);

        TemplateIndicatorInfo templIndiInfo = null;

        IndicatorGroupInfo groupInfo = null;

        PerfIndicatorInfo indiInfo = null;

        Enumeration<?> enumNodeList = m_oRootNode.breadthFirstEnumeration();

        PerfCheckNode checkNode = null;

        PerfCheckNode groupNode = null;

        while (enumNodeList.hasMoreElements())
        {
            checkNode = (PerfCheckNode) enumNodeList.nextElement();
            if (checkNode.isSelected() && checkNode.getUserObject() instanceof PerfIndicatorInfo)
            {
                // Get this Indicator's Group Info.
                groupNode = (PerfCheckNode) checkNode.getParent();
                groupInfo = (IndicatorGroupInfo) groupNode.getUserObject();

                indiInfo = (PerfIndicatorInfo) checkNode.getUserObject();
                templIndiInfo = new TemplateIndicatorInfo(indiInfo, groupInfo);

                selectedIndiList.add(templIndiInfo);
            }
        }
        return selectedIndiList;
    }

    /**
     * Set the selection state of the node for TemplateIndicatorInfo and its parents
     * 
     * @param tmplIndiInfo
     */
    protected void setIndiInfoNodeSelected(TemplateIndicatorInfo tmplIndiInfo)
    {
        // Matches leaves by equals on PerfIndicatorInfo, so an indicator that sits under two
        // groups gets both leaves marked, each followed by its ancestors and colour update.
        LOGGER.info("setIndiInfoNodeSelected enter");
        final Enumeration<?> enumNodeList = m_oRootNode.breadthFirstEnumeration();

        PerfCheckNode checkNode = null;

        while (enumNodeList.hasMoreElements())
        {
            checkNode = (PerfCheckNode) enumNodeList.nextElement();
            if (checkNode.getUserObject() instanceof PerfIndicatorInfo && checkNode.getUserObject().equals(tmplIndiInfo.getIndicatorInfo()))
            {

                if (!bSelection && bPTNRes)
                {
                    checkNode.setSelected(false);
                }
                else
                {
                    checkNode.setSelected(true);
                }
                setParentSelected(checkNode);
                updateInteriorColor(checkNode);
            }
        }
    }

    /**
     * This method updates the color of interior of all parent nodes of child
     * 
     * @param node
     * 
     */
    private void updateInteriorColor(PerfCheckNode node)
    {
        // A leaf passes straight to its parent. A node with children gets the interior colour only
        // when some but not all children are selected: 2 of 3 gives true, while 0 or 3 of 3 gives
        // false. The check then repeats upward to the root.
        LOGGER.info("updateInteriorColor enter");
        if (node.getChildCount() > 0)
        {
            int count = getSelectedChildCount(node);
            if (count > 0 && count < node.getChildCount())
            {
                node.setInteriorColor(true);
            }
            else
            {
                node.setInteriorColor(false);
            }

            if (node.getParent() != null)
            {
                updateInteriorColor((PerfCheckNode) node.getParent());
            }
        }
        else
            updateInteriorColor((PerfCheckNode) node.getParent());
    }

    /**
     * This method returns selected children count of the parent
     * 
     * @param parent
     * @return int
     */
    private int getSelectedChildCount(PerfCheckNode parent)
    {
        // Counts direct children only, not deeper descendants.
        if (parent == null)
        {
            LOGGER.info("getSelectedChildCount parent is null");
            return 0;
        }
        int totalChildCount = 0;
        final int childCount = parent.getChildCount();
        TreeNode childNode = null;
        for (int index = 0; index < childCount; index++)
        {
            childNode = parent.getChildAt(index);
            if (((PerfCheckNode) childNode).isSelected())
            {
                totalChildCount++;
            }
        }
        return totalChildCount;
    }

    /**
     * Expand the all groups of Tree.
     */
    protected final void expandTree()
    {
        // Expands only first-level group paths; with no groups it logs and returns.
        int childCount = m_oRootNode.getChildCount();
        if (childCount == 0)
        {
            LOGGER.info("expandTree enter, childCount is zero");
            return;
        }

        DefaultMutableTreeNode treeNode = null;
        TreePath treePath = null;
        for (int index = 0; index < childCount; index++)
        {
            treeNode = (DefaultMutableTreeNode) m_oRootNode.getChildAt(index);
            treePath = new TreePath(treeNode.getPath());
            expandPath(treePath);
        }
    }

    /**
     * Set parent node selection status.
     * 
     * @param checkNode
     *            PerfCheckNode
     */
    protected void setParentSelected(PerfCheckNode checkNode)
    {
        // Recursively marks every ancestor up to the root, even when sibling leaves are unmarked;
        // updateInteriorColor is what shows the partial state.
        LOGGER.info("setParentSelected enter");
        PerfCheckNode parentNode = (PerfCheckNode) checkNode.getParent();
        if (parentNode != null)
        {
            if (!bSelection && bPTNRes)
            {
                parentNode.setSelected(false);
            }
            else
            {
                parentNode.setSelected(true);
            }
            setParentSelected(parentNode);
        }
    }

    /**
     * Return whether the node listener has been added to the tree.
     * 
     * @return boolean.
     * 
     */
    public boolean isApplyToallSelected()
    {
        // Returns the listener-registered flag set by initListener.
        return this.bListenerAdded;
    }

    public boolean isM_bSelection()
    {
        return bSelection;
    }

    public void setM_bSelection(boolean selection)
    {
        bSelection = selection;
    }

    private void defineSpaceKeyAction(final JTree tree)
    {
        // The action takes the tree from the event source; with no selected path the key does
        // nothing, and otherwise the path is passed with false as the second argument.
        LOGGER.info("defineSpaceKeyAction enter");
        spaceKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
        spaceKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 2128024272573751498L;

            @Override
            public void actionPerformed(ActionEvent oEvent)
            {
                JTree resourceTree = (JTree) oEvent.getSource();
                final TreePath path = resourceTree.getSelectionPath();
                if (path != null)
                {
                    m_oNodeListener.handleNodeSelection(path, false);
                }
            }

        };
        // WHEN_FOCUSED fires the action only while the tree itself has focus. The current
        // selection path is passed to the listener when one exists.
        tree.getInputMap(WHEN_FOCUSED).put(spaceKeyStroke, "spaceKeyPressed");
        tree.getActionMap().put("spaceKeyPressed", spaceKeyAction);
    }

    public boolean isbPTNRes()
    {
        return bPTNRes;
    }

    public void setbPTNRes(boolean bPTNRes)
    {
        this.bPTNRes = bPTNRes;
    }

    /**
     * Default serialization; the transient listener and resource manager are not re-created, so
     * both are null after readObject.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }

    public List<TemplateIndicatorInfo> getM_oIndiInfoList()
    {
        return m_oIndiInfoList;
    }

    /**
     * Replaces the list without rebuilding the tree; a later setSelectionStatus call walks the new
     * list against the existing nodes.
     */
    public void setM_oIndiInfoList(List<TemplateIndicatorInfo> m_oIndiInfoList)
    {
        this.m_oIndiInfoList = m_oIndiInfoList;
    }

    /**
     * Get {@link List} contains {@link RTPIndicatorInfo}
     * 
     * @return List containing RTPIndicatorInfo
     */
    public List<RTPIndicatorInfo> getRtpIndicatorInfoList()
    {
        return rtpIndicatorInfoList;
    }

    /**
     * Set {@link List} containing {@link RTPIndicatorInfo}
     * 
     * @param rtpIndicatorInfoList
     */
    public void setRtpIndicatorInfoList(List<RTPIndicatorInfo> rtpIndicatorInfoList)
    {
        // Only stored; within this class the getter is its sole reader.
        this.rtpIndicatorInfoList = rtpIndicatorInfoList;
    }

}
