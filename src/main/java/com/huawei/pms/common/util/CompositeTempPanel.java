/*
 * Builds a Swing panel for composite monitoring templates, with a resource-type tree on the left
 * and, on the right, the indicator panel of whichever child resource type is chosen. initialize
 * turns a ResourceTypeInfo into a PerfResourceMainTypeAndSubTypes hierarchy through makeTree and
 * addNodesToTree, then mirrors it into PerfCheckNode tree nodes with constructTree. When
 * operationType is 0 it also builds one panel per sub type into panelMap up front; in the other
 * modes addComponentOnNodeChange builds panels on demand, using resTypeTemplateIdMap to load a
 * stored template. panelMap and m_selectedResTypeIds are the shared state: the aggregate methods
 * walk the selected ids and delegate to each panel cast to IResTabListener. initialize must run
 * before any tree or panel method, since the tree, root node and scroll pane only exist after it.
 */
package com.huawei.pms.common.util;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.monitortemplate.common.TemplateUtilityExt;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.PerfMonitoringTemplateDetails;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateIndicatorInfo;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateResModel;
import com.huawei.pms.monitortemplate.view.common.DataTabbedPane;
import com.huawei.pms.monitortemplate.view.common.IResTabListener;
import com.huawei.pms.monitortemplate.view.common.LinkTabPanel;
import com.huawei.pms.monitortemplate.view.common.SimpleTabPanel;
import com.huawei.pms.monitortemplate.view.datamonitortemplate.DataMonitorPanelFactory;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.PerfTCAIndicatorTableModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.PerfSelectedNode;
import com.huawei.pmsutility.common.resourcetree.PerfTreeNodeSelectionListener;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTreeSelection;
import com.huawei.pmsutility.common.resourcetree.ResourceTreeSelectionListener;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Because it also implements IResTabListener, callers can treat the whole composite like a single
 * resource-type panel, and each such call fans out to the child panels held in panelMap.
 */
public class CompositeTempPanel extends JPanel
        implements ResourceTreeSelection, IResTabListener, PerfIndicatorSelectionListener {

    private static final long serialVersionUID = 1865969937125710487L;
    /**
     * Holds the node last passed to setSelectedNode. treeWillExpand and treeWillCollapse veto one
     * event for it when it has children, then clear it.
     */
    private PerfCheckNode m_SelectedNode = null;
    /**
     * Maps a resource sub type id to its child panel. The aggregate methods cast each value to
     * IResTabListener, so values must come from addPanel. The lazy handlers can store a null value
     * when addPanel throws.
     */
    protected Map<Integer, JComponent> panelMap = new HashMap<>(3);
    /**
     * Type id of the ResourceTypeInfo given to initialize. It is stamped as the parent id on TCA
     * models that are built from stored templates.
     */
    protected int parentResourceTypeId;
    protected ResourceTypeInfo resTypeInfo;

    private JPanel m_resTypeTreePanel;

    /**
     * Shows one child panel at a time. Each switch clears it with removeAll before adding the next
     * panel, so panels never stack.
     */
    private JPanel rightSidePanel;
    private JScrollPane m_IndiScrollPane = new JScrollPane();
    private JTree m_resTypeTree;

    // To hold main resource types and its sub resource types
    private List<PerfResourceMainTypeAndSubTypes> m_resMainTypesSubTypes = new ArrayList<>(3);

    /**
     * Reused result list. getNewlySelectedIds and getInitialSelectedIds clear it, refill it and
     * return it directly, so a caller holding the returned list sees later refills. updateMap,
     * onOKButton, updateDataModel, validateParam and the background fill all iterate it.
     */
    private ArrayList<Integer> m_selectedResTypeIds = new ArrayList<>(10);
    /**
     * Root of the displayed tree. Its user object is a PerfResourceMainTypeAndSubTypes wrapping
     * the node from createPerfResourceTypeTreeNode; createDataTemplResModel reads the parent type
     * id from it.
     */
    private PerfCheckNode m_rootNode;
    /**
     * Mouse listener on the tree that records clicked nodes into m_recentlySelNodes. The space-key
     * action routes to its handleNodeSelection as well.
     */
    private transient PerfTreeNodeSelectionListener m_nodeSelListener;
    private ResourceTreeSelectionListener resourceTreeSelectionListener;
    /**
     * Created fresh on each initialize and handed to m_nodeSelListener, which fills it.
     */
    private transient ArrayList<PerfSelectedNode> m_recentlySelNodes;
    /**
     * Set to -1 in the constructor and passed to CommonUtility.isNodeToBeAdded to decide whether a
     * sub type gets a tree node.
     */
    private int m_moduleID;
    private JScrollPane m_selectResTypeTreePane;
    /**
     * Set by makeTree. m_root is the model root node, and m_rootMainTypeNode wraps it; the direct
     * children of m_rootMainTypeNode become m_resMainTypesSubTypes.
     */
    private PerfResourceTypeTreeNode m_root;
    private PerfResourceMainTypeAndSubTypes m_rootMainTypeNode;
    /**
     * Source of getResType. It is set only through setDataTemplateResModel, which must be called
     * before getResType.
     */
    private transient TemplateResModel m_oDataTemplateResModel;
    /**
     * Node id counter for addNodesToTree. It is static and only ever incremented, so ids keep
     * rising across calls and across instances instead of restarting at 1.
     */
    private static int i = 0;
    /**
     * Type id of the first node matched in setSelectedNodes, and -1 until then.
     * getInitialSelectedIds leaves it out because setSelectedNodes has already shown or built its
     * panel.
     */
    private int selNode = -1;

    // Keeps track of the template id per resource type while creating / modifying the template
    private Map<Integer, Integer> resTypeTemplateIdMap;
    /**
     * A value of 0 picks the data-monitor controllers and DataTemplateResModel. A value of 1 picks
     * the TCA controllers and TCATemplateResModel. getTemplateResModel returns null for any other
     * value.
     */
    private int dialogType;
    /**
     * A value of 0 builds every panel in initialize. Values 1 and 2 build panels in
     * addComponentOnNodeChange: 1 falls back to an empty-selection model, and 2 builds only from a
     * stored template. A value of 2 also prunes unmatched nodes in setSelectedNodes.
     */
    private int operationType;
    /**
     * Set once by setUpdateStatus. populateOtherIndicator checks it before every step, so setting
     * it ends the background fill at the next step.
     */
    private boolean isUpdationComplete = false;

    /**
     * Only lays out empty containers here; the tree, its nodes and the panels are created by
     * initialize.
     */
    public CompositeTempPanel(int dialogType, int operationType) {
        resTypeTemplateIdMap = new HashMap<>();
        this.dialogType = dialogType;
        this.operationType = operationType;
        m_moduleID = -1;
        jbinit();
    }

    private void jbinit() {
        // X_AXIS places children left to right in the order they are added: initialize adds the
        // tree scroll pane first and rightSidePanel second.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setSize(250, 360);

        // to set the size and border for panel
        TitledBorder l_selectRestypeBorder = new TitledBorder(
                PerfResourceMgr.getInstance().getResString("ResourceType_to_Display"));
        setBorder(l_selectRestypeBorder);
        m_resTypeTreePanel = new JPanel();
        m_resTypeTreePanel.setLayout(new BorderLayout());
        m_resTypeTreePanel.setPreferredSize(new Dimension(100, 100));

        rightSidePanel = new JPanel();
        rightSidePanel.setLayout(new BorderLayout());
        rightSidePanel.setPreferredSize(new Dimension(100, 100));

    }

    /**
     * initialize method will initialize all the necessary nodes,components and renderer tree instance.
     * 
     * @param resourceTypeInfo
     */
    public JPanel initialize(ResourceTypeInfo resourceTypeInfo) throws PerfException {
        // Resets the selection list, type list, model roots and template-id map so initialize can
        // run again on the same instance. panelMap is left as it is.
        resTypeInfo = resourceTypeInfo;
        m_selectedResTypeIds.clear();
        m_resMainTypesSubTypes.clear();
        m_root = null;
        m_rootMainTypeNode = null;
        resTypeTemplateIdMap.clear();

        // Recorded before any model is built, because getTCATemplateResModel(TCATemplateDetails)
        // stamps this value onto models.
        parentResourceTypeId = resourceTypeInfo.getResTypeID();

        PerfResourceMainTypeAndSubTypes l_mainTypeAndsubtypes = new PerfResourceMainTypeAndSubTypes();
        // This root node is built separately from the one makeTree builds at getTreeNodes, so the
        // tree root and m_root are two distinct objects with the same field values.
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = createPerfResourceTypeTreeNode(resourceTypeInfo);
        // For resource style 7 this panel joins the singleton indicator-selection handler, so
        // notifyEvent receives indicator selection changes. Each such initialize call registers it
        // again.
        if (resourceTypeInfo.getResStyleType() == 7) {
            PerfIndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(this);
        }
        l_mainTypeAndsubtypes.setMainType(l_PerfResourceTypeTreeNode);
        m_rootNode = new PerfCheckNode(l_mainTypeAndsubtypes, true, true);
        // makeTree also sets m_root and m_rootMainTypeNode. This must run before constructTree,
        // which iterates the list assigned here.
        m_resMainTypesSubTypes = getTreeNodes(resourceTypeInfo);

        constructTree();

        // The JTree is created on m_rootNode after constructTree has attached every child, so the
        // tree model sees the full hierarchy at once.
        m_resTypeTree = new JTree(m_rootNode);
        m_resTypeTree.setShowsRootHandles(true);
        m_resTypeTree.setSize(100, 225);
        if (operationType == 2) {
            m_resTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        } else {
            m_resTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        }
        // Single selection means each setSelectionPath call replaces any earlier highlight, so
        // exactly one node shows as current.
        m_resTypeTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        m_resTypeTree.putClientProperty("JTree.lineStyle", "Angled");
        // The listener is given the tree and this panel, and it writes each handled node into the
        // list set on it below.
        m_nodeSelListener = new PerfTreeNodeSelectionListener(m_resTypeTree, this);
        m_recentlySelNodes = new ArrayList<>(10);
        m_nodeSelListener.setListToFillSelNodes(m_recentlySelNodes);
        m_resTypeTree.addMouseListener(m_nodeSelListener);
        // Must follow the JTree creation above, because the key binding is registered on
        // m_resTypeTree.
        reisterKeyListener();
        // constructPanels fills panelMap before initDefaultSelection reads it at the second
        // operationType check.
        if (operationType == 0) {
            constructPanels(resourceTypeInfo, dialogType);
        }
        m_selectResTypeTreePane = new JScrollPane();
        m_selectResTypeTreePane.setPreferredSize(new Dimension(150, 100));
        m_selectResTypeTreePane.setViewportView(m_resTypeTree);
        add(m_selectResTypeTreePane);
        // Only in mode 0 does the right side start with a panel. In the other modes it stays empty
        // until a node is chosen.
        if (operationType == 0) {
            JComponent jcom = initDefaultSelection();
            rightSidePanel.add(jcom);
        }
        add(rightSidePanel);
        // When the factory reports a filter, the first leaf is not selected here.
        // initResourceTypeSelection can later select the child id the factory remembers.
        if (!DataMonitorPanelFactory.getInstance().isFiltered()) {
            setFirstNodeSelected();
        }
        m_resTypeTree.updateUI();
        // Runs last because it names m_resTypeTree and m_selectResTypeTreePane, which exist only
        // after the steps above; calling it earlier would throw NullPointerException.
        setComponentCodes();
        return this;
    }

    /**
     * Creates the perf resource type tree node.
     * 
     * @param resTypeInfo the res type info
     * 
     * @return the perf resource type tree node
     */
    private PerfResourceTypeTreeNode createPerfResourceTypeTreeNode(ResourceTypeInfo resTypeInfo) {
        // The root always gets node id 1 and parent id -1. makeTree passes parent id 1 for the
        // first level, so first-level nodes point at this root. Display property 7 is the same
        // value getTreeNodeInfo gives every child.
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        l_PerfResourceTypeTreeNode.setNodeId(1);
        l_PerfResourceTypeTreeNode.setNodeIndex(1);
        l_PerfResourceTypeTreeNode.setNodeType(1);
        l_PerfResourceTypeTreeNode.setNodeTypeId(resTypeInfo.getResTypeID());
        l_PerfResourceTypeTreeNode.setParentNodeId(-1);
        l_PerfResourceTypeTreeNode.setTreeNodeName(resTypeInfo.getResTypeName());
        l_PerfResourceTypeTreeNode.setDisPlayProperty(7);
        return l_PerfResourceTypeTreeNode;
    }

    /**
     * Returns the selected type id, or -1 when the tree is not built or the leaf's user object is
     * another type.
     */
    private int setFirstNodeSelected() {
        int resType = -1;
        if (null != m_resTypeTree) {
            // getFirstLeaf walks down first children. With no sub types the root itself is the
            // leaf, so the root is selected and the parent type id is returned.
            PerfCheckNode oChildNode = (PerfCheckNode)((DefaultMutableTreeNode)m_resTypeTree.getModel().getRoot()).getFirstLeaf();
            if (oChildNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes) {
                PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes)oChildNode.getUserObject();
                resType = perfMain.getMainType().getNodeTypeId();
                TreePath path = new TreePath(oChildNode.getPath());
                m_resTypeTree.setSelectionPath(path);

            }
        }
        return resType;
    }

    /**
     * Picks the panel shown first in mode 0. Breadth-first order means the shallowest node with a
     * panel wins, so a top-level sub type beats a QoS member below it. When no node has a panel,
     * an empty JPanel is returned.
     */
    private JComponent initDefaultSelection() {
        Enumeration<?> oNodeList = m_rootNode.breadthFirstEnumeration();
        JComponent jcom = new JPanel();
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode)oNodeList.nextElement();
            if (!(oNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes)) {
                continue;
            }
            PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes)oNode.getUserObject();
            // setParentSelected marks every ancestor of the chosen node as selected, so the
            // checked path down to it is visible in the tree.
            if (panelMap.containsKey(perfMain.getMainType().getNodeTypeId())) {
                jcom = panelMap.get(perfMain.getMainType().getNodeTypeId());
                setParentSelected(oNode);
                break;
            }
        }
        return jcom;
    }

    /**
     * Sets the component codes.
     */
    private void setComponentCodes() {
        m_resTypeTreePanel.setName("CompositeTempPanel_m_resTypeTreePanel");
        rightSidePanel.setName("CompositeTempPanel_m_IndicatorPanel");
        m_IndiScrollPane.setName("CompositeTempPanel_m_IndiScrollPane");
        m_resTypeTree.setName("CompositeTempPanel_m_resTypeTree");
        m_selectResTypeTreePane.setName("CompositeTempPanel_m_selectResTypeTreePane");
        setName("CompositeTempPanel");
    }

    /**
     * Builds panels for every top-level sub type. For a sub type with QoS members, the members'
     * panels are built before its own panel.
     */
    protected void constructPanels(ResourceTypeInfo resourceTypeInfo, int dialogType) throws PerfException {
        ResSubTypeInfo oResSubTypeInfo = null;
        int resListSize = resourceTypeInfo.getResSubTypeInfoList().size();

        // This loop variable shadows the static field i; the node id counter is untouched here.
        for (int i = 0; i < resListSize; i++) {
            oResSubTypeInfo = resourceTypeInfo.getResSubTypeInfoList().get(i);

            if (CommonUtility.hasQosSubMembers(oResSubTypeInfo)) {
                int subResListSize = oResSubTypeInfo.getResSubTypeInfoList().size();
                ResSubTypeInfo oSubResSubTypeInfo = null;

                for (int j = 0; j < subResListSize; j++) {
                    oSubResSubTypeInfo = oResSubTypeInfo.getResSubTypeInfoList().get(j);
                    JComponent jCom = addTemplateResModelToTreePane(resourceTypeInfo, oSubResSubTypeInfo, dialogType);
                    // The containsKey checks keep the first panel per type id. For a duplicated
                    // id, addTemplateResModelToTreePane still runs and queries the controllers,
                    // but its panel is discarded.
                    if (!panelMap.containsKey(oSubResSubTypeInfo.getSubTypeId())) {
                        panelMap.put(oSubResSubTypeInfo.getSubTypeId(), jCom);
                    }
                }
            }
            JComponent jCom = addTemplateResModelToTreePane(resourceTypeInfo, oResSubTypeInfo, dialogType);
            if (!panelMap.containsKey(oResSubTypeInfo.getSubTypeId())) {
                panelMap.put(oResSubTypeInfo.getSubTypeId(), jCom);
            }
        }
    }

    /**
     * Fetches the indicator model for one sub type, fills in type, name and parent details, and
     * wraps it with addPanel. A PerfException from any controller propagates up to constructPanels
     * and initialize.
     */
    protected JComponent addTemplateResModelToTreePane(ResourceTypeInfo resourceTypeInfo,
            ResSubTypeInfo oResSubTypeInfo, int dialogType) throws PerfException {
        TemplateResModel oTemplateResModel = null;

        // With dialogType 0 the data controller is queried by parent and sub type. With any other
        // value the TCA controller is queried by sub type alone.
        if (dialogType == 0) {
            oTemplateResModel = PerfCommonController.getInstance().getIndicatorListforResourceType(
                    resourceTypeInfo.getResTypeID(), oResSubTypeInfo.getSubTypeId());

            // For the child id the factory remembers, the factory applies its indicator filter to
            // this model. The cast relies on the data controller returning a DataTemplateResModel.
            if (oResSubTypeInfo.getSubTypeId() == DataMonitorPanelFactory.getInstance().getCompositeChildResID()) {
                DataMonitorPanelFactory.getInstance()
                        .setFilteredIndicatorsToModel((DataTemplateResModel)oTemplateResModel);
            }
        } else {
            oTemplateResModel = PerfTCAMonitorTemplateController.getInstance()
                    .getIndicatorListforTCAResourceType(oResSubTypeInfo.getSubTypeId());
        }
        // The style is set first to the sub type id and then replaced by the looked-up style type,
        // which is the value addPanel reads.
        oTemplateResModel.setResStyle(oResSubTypeInfo.getSubTypeId());
        oTemplateResModel.setResTypeName(oResSubTypeInfo.getSubTypeName());
        oTemplateResModel.setResType(oResSubTypeInfo.getSubTypeId());
        oTemplateResModel.setParentResTypeId(resourceTypeInfo.getResTypeID());
        oTemplateResModel.setParentResStyleId(resourceTypeInfo.getResStyleType());
        ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance()
                .getResourceTypeInfo(oResSubTypeInfo.getSubTypeId());
        oTemplateResModel.setResStyle(oResourceTypeInfo.getResStyleType());
        return addPanel(oTemplateResModel);

    }

    /**
     * Style 1 gets a DataTabbedPane when the model is a DataTemplateResModel that supports trends
     * and the module has trends enabled, and a SimpleTabPanel otherwise. Any other style gets a
     * LinkTabPanel.
     */
    public JComponent addPanel(TemplateResModel oTemplateResModel) throws PerfException {
        JComponent oComponent = null;
        if (1 == oTemplateResModel.getResStyle()) {
            if (oTemplateResModel instanceof DataTemplateResModel && oTemplateResModel.isSupportTrend()
                    && PerfModule.getInstance().isTrendEnabled()) {
                oComponent = new DataTabbedPane(oTemplateResModel, null);
            } else {
                oComponent = new SimpleTabPanel(oTemplateResModel, null);
            }
        } else {
            oComponent = new LinkTabPanel(oTemplateResModel);
        }

        return oComponent;
    }

    /**
     * Each top-level entry becomes a direct child of m_rootNode, because a null parent sends
     * addMainTypeAndSubTypes to attach it to the root.
     */
    public void constructTree() {
        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeList = m_resMainTypesSubTypes.iterator();
        while (l_itrResTypeList.hasNext()) {
            PerfResourceMainTypeAndSubTypes l_mainTypeAndSubTypes = l_itrResTypeList.next();
            addMainTypeAndSubTypes(l_mainTypeAndSubTypes, null);
        }
    }

    public PerfResourceTypeTreeNode getRootNodeUserObj() {
        return (PerfResourceTypeTreeNode)m_rootNode.getUserObject();
    }

    /**
     * Creates one check node for the entry and a child node for each sub type that
     * CommonUtility.isNodeToBeAdded accepts for m_moduleID. Deeper levels are added by recursion
     * with that child passed as aMainNode, so each recursive call attaches its node under the
     * given parent instead of the root.
     */
    private void addMainTypeAndSubTypes(PerfResourceMainTypeAndSubTypes oMainTypeAndSubTypes,
            PerfCheckNode aMainNode) {
        DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                "Entry-addMainTypeAndSubTypes()");
        PerfResourceTypeTreeNode oMainType = oMainTypeAndSubTypes.getMainType();
        // The check state of each node starts from the isSelected flag of its
        // PerfResourceTypeTreeNode.
        PerfCheckNode l_mainTypeNode = new PerfCheckNode(oMainTypeAndSubTypes, true, oMainType.isSelected());
        PerfResourceMainTypeAndSubTypes l_subType = null;
        PerfCheckNode l_subTypeNode = null;

        List<PerfResourceMainTypeAndSubTypes> l_listSubTypes = oMainTypeAndSubTypes.getSubTypes();
        if (null != l_listSubTypes) {
            if (0 < l_listSubTypes.size()) {
                Iterator<PerfResourceMainTypeAndSubTypes> subTypesItr = oMainTypeAndSubTypes.getSubTypes().iterator();
                PerfResourceTypeTreeNode l_mainNode = null;
                List<PerfResourceMainTypeAndSubTypes> l_subTypeList;
                Iterator<PerfResourceMainTypeAndSubTypes> l_itrSubTypeList = null;

                while (subTypesItr.hasNext()) {
                    l_subType = subTypesItr.next();
                    l_mainNode = l_subType.getMainType();
                    if (CommonUtility.isNodeToBeAdded(m_moduleID, l_mainNode.getDisPlayProperty())) {
                        l_subTypeNode = new PerfCheckNode(l_subType, true, l_mainNode.isSelected());
                        l_mainTypeNode.add(l_subTypeNode);
                    }
                    l_subTypeList = l_subType.getSubTypes();
                    if (null != l_subTypeList) {
                        l_itrSubTypeList = l_subTypeList.iterator();
                        PerfResourceMainTypeAndSubTypes l_perfResourceMainTypeAndSubTypes = null;
                        while (l_itrSubTypeList.hasNext()) {
                            l_perfResourceMainTypeAndSubTypes = l_itrSubTypeList.next();
                            addMainTypeAndSubTypes(l_perfResourceMainTypeAndSubTypes, l_subTypeNode);
                        }
                    }
                }
            } else {
                DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                        "Input subtype list for the maintype: " + oMainType.getTreeNodeName() + " is empty");
                // A childless entry whose type id is -1 is dropped entirely: returning here means
                // it is never attached to any parent.
                if(oMainTypeAndSubTypes.getMainType().getNodeTypeId() == -1) {
                    return;
                }
            }
        } else {
            DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                    "Input subtype list for the maintype: " + oMainType.getTreeNodeName() + " is null");
        }

        // Top-level entries go under m_rootNode and nested ones under the node passed in.
        if (null == aMainNode) {
            // getSelectedChildCount yields 0 here, so every top-level entry with a non-empty sub
            // type list is unchecked before it is attached. Only childless top-level entries keep
            // their own isSelected state.
            if (getSelectedChildCount(l_mainTypeNode) == 0 && oMainTypeAndSubTypes.getSubTypes().size() != 0) {
                l_mainTypeNode.setSelected(false);
            }
            m_rootNode.add(l_mainTypeNode);
        } else {
            aMainNode.add(l_mainTypeNode);
        }
        DebugTracer.trace(1, "PerfResourceTypeSettingDlg", "addMainTypeAndSubTypes",
                "Exit-addMainTypeAndSubTypes()");
    }

    private int getSelectedChildCount(PerfCheckNode l_mainTypeNode) {
        int selNode = 0;

        return selNode;
    }

    /**
     * Rebuilds m_selectedResTypeIds from the isSelected flags of the model hierarchy, in
     * depth-first order with each id kept once. For example, with top-level A selected, its child
     * A1 selected with display property 7, and B unselected, the result is [A, A1].
     */
    public List<Integer> getNewlySelectedIds() {

        m_selectedResTypeIds.clear();
        Iterator<PerfResourceMainTypeAndSubTypes> oItrResTypeItr = m_resMainTypesSubTypes.iterator();
        while (oItrResTypeItr.hasNext()) {
            PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes = oItrResTypeItr.next();
            PerfResourceTypeTreeNode oMainType = oPerfResourceMainTypeAndSubTypes.getMainType();
            // At the top level a selected type counts whatever its display property is. Deeper
            // levels below also require a display property other than 0.
            if (oMainType.isSelected() && !m_selectedResTypeIds.contains(oMainType.getNodeTypeId())) {
                m_selectedResTypeIds.add(oMainType.getNodeTypeId());
            }
            List<PerfResourceMainTypeAndSubTypes> oSubtypes = oPerfResourceMainTypeAndSubTypes.getSubTypes();
            if (null != oSubtypes) {
                Iterator<PerfResourceMainTypeAndSubTypes> oSubTypesItr = oSubtypes.iterator();
                PerfResourceTypeTreeNode l_mainNode = null;
                List<PerfResourceMainTypeAndSubTypes> oSubTypeList;
                while (oSubTypesItr.hasNext()) {
                    PerfResourceMainTypeAndSubTypes perfResourceTypeTreeNode = oSubTypesItr.next();
                    l_mainNode = perfResourceTypeTreeNode.getMainType();
                    if (l_mainNode.isSelected() && 0 != l_mainNode.getDisPlayProperty()) {
                        Integer l_nodetypeId = l_mainNode.getNodeTypeId();
                        if (!m_selectedResTypeIds.contains(l_nodetypeId)) {
                            m_selectedResTypeIds.add(l_nodetypeId);
                        }
                    }

                    oSubTypeList = perfResourceTypeTreeNode.getSubTypes();
                    if (null != oSubTypeList) {
                        getSelectedIdsFromSubNodes(oSubTypeList);
                    }
                }
            }

        }

        return m_selectedResTypeIds;
    }

    /**
     * Runs the same walk as getNewlySelectedIds, but into a fresh list that later calls do not
     * touch.
     */
    public List<Integer> getSelectedResTypes() {
        ArrayList<Integer> selectedResTypeIds = new ArrayList<>(10);
        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeItr = m_resMainTypesSubTypes.iterator();
        while (l_itrResTypeItr.hasNext()) {
            PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubTypes = l_itrResTypeItr.next();
            PerfResourceTypeTreeNode l_mainType = perfResourceMainTypeAndSubTypes.getMainType();
            // The top level and the levels walked by getSelectedIdsFromSubNodes test
            // isIndicatorSelected, while the second level at the next check tests isSelected.
            if (l_mainType.isIndicatorSelected() && !selectedResTypeIds.contains(l_mainType.getNodeTypeId())) {
                selectedResTypeIds.add(l_mainType.getNodeTypeId());
            }
            List<PerfResourceMainTypeAndSubTypes> l_subtypes = perfResourceMainTypeAndSubTypes.getSubTypes();

            if (null != l_subtypes) {
                Iterator<PerfResourceMainTypeAndSubTypes> l_subTypesItr = l_subtypes.iterator();
                PerfResourceTypeTreeNode l_mainNode = null;
                List<PerfResourceMainTypeAndSubTypes> l_subTypeList;
                while (l_subTypesItr.hasNext()) {
                    PerfResourceMainTypeAndSubTypes perfResourceTypeTreeNode = l_subTypesItr.next();
                    l_mainNode = perfResourceTypeTreeNode.getMainType();
                    if (l_mainNode.isSelected() && 0 != l_mainNode.getDisPlayProperty()) {
                        Integer l_nodetypeId = l_mainNode.getNodeTypeId();
                        if (!selectedResTypeIds.contains(l_nodetypeId)) {
                            selectedResTypeIds.add(l_nodetypeId);
                        }
                    }

                    l_subTypeList = perfResourceTypeTreeNode.getSubTypes();
                    if (null != l_subTypeList) {
                        getSelectedIdsFromSubNodes(l_subTypeList, selectedResTypeIds);
                    }
                }
            }

        }
        return selectedResTypeIds;
    }

    /**
     * Recursive step for getSelectedResTypes. It adds each node whose indicator flag is set and
     * whose display property is not 0 into the list passed in, then descends.
     */
    private void getSelectedIdsFromSubNodes(List<PerfResourceMainTypeAndSubTypes> aSubtypeList,
            ArrayList<Integer> selectedResTypeIds) {
        Iterator<PerfResourceMainTypeAndSubTypes> l_subTypesItr = aSubtypeList.iterator();
        PerfResourceMainTypeAndSubTypes l_perfResourceMainTypeAndSubTypes = null;
        PerfResourceTypeTreeNode l_perfNode = null;
        List<PerfResourceMainTypeAndSubTypes> l_nodeList = null;

        while (l_subTypesItr.hasNext()) {
            l_perfResourceMainTypeAndSubTypes = l_subTypesItr.next();
            l_perfNode = l_perfResourceMainTypeAndSubTypes.getMainType();
            if (l_perfNode.isIndicatorSelected() && (l_perfNode.getDisPlayProperty() != 0)) {
                Integer l_nodeTypeId = l_perfNode.getNodeTypeId();
                if (!selectedResTypeIds.contains(l_nodeTypeId)) {
                    selectedResTypeIds.add(l_nodeTypeId);
                }
            }

            l_nodeList = l_perfResourceMainTypeAndSubTypes.getSubTypes();
            if (null != l_nodeList) {
                getSelectedIdsFromSubNodes(l_nodeList, selectedResTypeIds);
            }
        }
    }

    /**
     * Recursive step for getNewlySelectedIds. It tests isSelected instead of isIndicatorSelected
     * and writes into the shared m_selectedResTypeIds.
     */
    private void getSelectedIdsFromSubNodes(List<PerfResourceMainTypeAndSubTypes> aSubtypeList) {
        Iterator<PerfResourceMainTypeAndSubTypes> l_subTypesItr = aSubtypeList.iterator();
        PerfResourceMainTypeAndSubTypes l_perfResourceMainTypeAndSubTypes = null;
        PerfResourceTypeTreeNode l_perfNode = null;
        List<PerfResourceMainTypeAndSubTypes> l_nodeList = null;

        while (l_subTypesItr.hasNext()) {
            l_perfResourceMainTypeAndSubTypes = l_subTypesItr.next();
            l_perfNode = l_perfResourceMainTypeAndSubTypes.getMainType();
            if (l_perfNode.isSelected() && (l_perfNode.getDisPlayProperty() != 0)) {
                Integer l_nodeTypeId = l_perfNode.getNodeTypeId();
                if (!m_selectedResTypeIds.contains(l_nodeTypeId)) {
                    m_selectedResTypeIds.add(l_nodeTypeId);
                }
            }

            l_nodeList = l_perfResourceMainTypeAndSubTypes.getSubTypes();
            if (null != l_nodeList) {
                getSelectedIdsFromSubNodes(l_nodeList);
            }
        }
    }

    /**
     * After this, m_resMainTypesSubTypes is null, so initialize, constructTree and every method
     * that iterates the type list throw NullPointerException.
     */
    public void dropResourceTypeSetting() {
        m_resMainTypesSubTypes.clear();
        m_resMainTypesSubTypes = null;
        // Container.removeAll removes AWT child components of the JTree, not nodes of its model.
        m_resTypeTree.removeAll();
        if (null != m_selectedResTypeIds) {
            m_selectedResTypeIds.clear();
        }
    }

    /**
     * If the stored node has children, this one collapse is vetoed and the node is cleared, so the
     * next collapse proceeds.
     */
    public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
        if (null != m_SelectedNode) {
            if (0 < m_SelectedNode.getChildCount()) {
                m_SelectedNode = null;
                throw new ExpandVetoException(event);
            }
        }
    }

    /**
     * Works the same way as treeWillCollapse: one expand is vetoed for a stored node with
     * children, then it is cleared.
     */
    public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
        if (null != m_SelectedNode) {
            if (0 < m_SelectedNode.getChildCount()) {
                m_SelectedNode = null;
                throw new ExpandVetoException(event);
            }
        }
    }

    public void setSelectedNode(PerfCheckNode node) {
        m_SelectedNode = node;
    }

    private void reisterKeyListener() {
        KeyStroke oKeySroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
        // WHEN_FOCUSED makes the space key act only while the tree itself has focus, and routes
        // to the same handler as mouse clicks.
        m_resTypeTree.registerKeyboardAction(getKeyActionListener(), oKeySroke, JComponent.WHEN_FOCUSED);
    }

    private ActionListener getKeyActionListener() {
        return new ActionListener() {

            public void actionPerformed(ActionEvent oEvent) {
                // The cast holds because this action is registered only on m_resTypeTree. With
                // nothing selected, the path passed on is null.
                JTree l_resTRee = (JTree)oEvent.getSource();
                TreePath l_path = l_resTRee.getSelectionPath();
                m_nodeSelListener.handleNodeSelection(l_path);
            }
        };
    }

    /**
     * A later put for the same type id replaces the earlier template id. The handlers read this
     * map only when a type has no panel yet, so entries must be added before that type is first
     * chosen.
     */
    public void addResTypeIdTemplateIDMap(int resTypeId, int templateId) {
        resTypeTemplateIdMap.put(resTypeId, templateId);
    }

    /**
     * Walks the tree breadth-first. Every node whose type id is in selNodeTypeIds is checked,
     * flagged as selected and indicator-selected, and has its ancestors selected. The first match
     * becomes selNode and its panel is shown. With operationType 2, unmatched non-root nodes are
     * collected and removed only after the walk, so the enumeration is not disturbed.
     */
    public void setSelectedNodes(List<Integer> selNodeTypeIds, int dialogType, int operationType) {
        boolean isFirst = false;
        ArrayList<PerfCheckNode> nodesToRemove = new ArrayList<>();
        Enumeration<?> oNodeList = m_rootNode.breadthFirstEnumeration();
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode)oNodeList.nextElement();
            if (oNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes) {

                PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes)oNode.getUserObject();

                // Matching is on the node type id. For example, with ids [20, 30], the first of
                // the two met in breadth-first order is shown.
                if (selNodeTypeIds.contains(perfMain.getMainType().getNodeTypeId())) {

                    // isFirst limits panel display to the first match; later matches are only
                    // checked.
                    if (!isFirst) {
                        selNode = perfMain.getMainType().getNodeTypeId();

                        /*
                         * when the user switches to different page & comes back again, Tree will be selected with
                         * first selected resource of the view template. so panel corresponding to that selected
                         * resource has to be set.
                         */
                        JComponent selectedComponent = this.panelMap.get(selNode);
                        // A missing panel is built and shown by addComponentOnNodeChange, and the
                        // tree selection is moved so the highlight matches the panel.
                        if (null == selectedComponent) {
                            addComponentOnNodeChange(selNode);
                            oNode.setSelected(true);
                            perfMain.getMainType().setSelected(true);
                            setParentSelected(oNode);
                            TreePath path = new TreePath(oNode.getPath());
                            m_resTypeTree.setSelectionPath(path);

                            m_resTypeTree.updateUI();
                        } else {
                            // When a panel already exists, only the right side is swapped. The
                            // tree selection and the resource listener are left untouched.
                            rightSidePanel.removeAll();
                            rightSidePanel.add(selectedComponent);
                        }

                        isFirst = true;
                    }

                    oNode.setSelected(true);
                    perfMain.getMainType().setIndicatorSelected(true);
                    perfMain.getMainType().setSelected(true);
                    setParentSelected(oNode);

                } else {
                    // Pruning happens only in mode 2, and the root is never collected.
                    if (operationType == 2) {
                        if (!oNode.isRoot()) {
                            nodesToRemove.add(oNode);
                        }
                    }
                }

            }
        }
        // Removing a node also removes its subtree from the tree.
        for (PerfCheckNode node : nodesToRemove) {
            node.removeFromParent();
        }
        m_resTypeTree.updateUI();
    }

    /**
     * Climbs toward the root, checking each ancestor and setting its isSelected flag, until
     * getParent returns null. Every ancestor's user object must be a
     * PerfResourceMainTypeAndSubTypes for the cast to hold.
     */
    private void setParentSelected(PerfCheckNode oNode) {
        PerfCheckNode oParentNode = (PerfCheckNode)oNode.getParent();
        if (null != oParentNode) {
            oParentNode.setSelected(true);
            PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes)oParentNode.getUserObject();
            perfMain.getMainType().setSelected(true);
            setParentSelected(oParentNode);
        }
    }

    private List<PerfResourceMainTypeAndSubTypes> getTreeNodes(ResourceTypeInfo resourceTypeInfo) {
        List<PerfResourceMainTypeAndSubTypes> l_listMainTypeAndSubTypeList = makeTree(resourceTypeInfo);
        return l_listMainTypeAndSubTypeList;
    }

    /**
     * Node id and node index both take aNodeId. The type id and name come from the sub type, and
     * the display property is the same 7 used for the root.
     */
    public PerfResourceTypeTreeNode getTreeNodeInfo(ResSubTypeInfo l_ResSubTypeInfo, int aNodeId, int aParNodeId) {
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        l_PerfResourceTypeTreeNode.setNodeId(aNodeId);
        l_PerfResourceTypeTreeNode.setNodeIndex(aNodeId);
        l_PerfResourceTypeTreeNode.setNodeType(1);
        l_PerfResourceTypeTreeNode.setNodeTypeId(l_ResSubTypeInfo.getSubTypeId());
        l_PerfResourceTypeTreeNode.setParentNodeId(aParNodeId);
        l_PerfResourceTypeTreeNode.setTreeNodeName(l_ResSubTypeInfo.getSubTypeName());
        l_PerfResourceTypeTreeNode.setDisPlayProperty(7);
        return l_PerfResourceTypeTreeNode;
    }

    /**
     * Resets m_root and m_rootMainTypeNode on each call and returns the direct children of the new
     * model root, which become the tree's top level.
     */
    private List<PerfResourceMainTypeAndSubTypes> makeTree(ResourceTypeInfo resourceTypeInfo) {
        int iPrevCount;
        List<ResSubTypeInfo> l_ResSubTypeInfoList = resourceTypeInfo.getResSubTypeInfoList();
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = createPerfResourceTypeTreeNode(resourceTypeInfo);

        m_root = l_PerfResourceTypeTreeNode;
        m_rootMainTypeNode = new PerfResourceMainTypeAndSubTypes();
        m_rootMainTypeNode.setMainType(m_root);
        iPrevCount = 0;
        // k starts at 1, so the first pass passes parent id 1, which is the root node id set in
        // createPerfResourceTypeTreeNode.
        int k = 1;
        // The loop stops when the list is empty or when a pass leaves its size unchanged.
        while (0 < l_ResSubTypeInfoList.size()) {
            iPrevCount = l_ResSubTypeInfoList.size();
            addNodesToTree(l_ResSubTypeInfoList, m_rootMainTypeNode, k++);
            if (iPrevCount == l_ResSubTypeInfoList.size()) {
                break;
            }
        }
        List<PerfResourceMainTypeAndSubTypes> l_listMainTypeAndSubTypeList = m_rootMainTypeNode.getListSubTypeNodes();
        return l_listMainTypeAndSubTypeList;

    }

    /**
     * Attaches every entry of aResSubTypeList as a child of the first childless node reached. If
     * oNodeTree already has children, the call descends into each one instead. An entry with QoS
     * sub-members triggers a recursive call on that entry's own node, so the members land under
     * that entry only. Example with i at 0 and aParId 1, for [A
     * with members A1, A2]: A gets id 1 and parent 1; A1 gets id 2 and A2 id 3, both under A with
     * parent id 1.
     */
    private int addNodesToTree(List<ResSubTypeInfo> aResSubTypeList, PerfResourceMainTypeAndSubTypes oNodeTree,
            int aParId) {
        // 100 signals an empty input list. The descent loop below passes it straight up, so no
        // further siblings are visited.
        if (0 == aResSubTypeList.size())
            return 100;
        // A node that already has children is not given the list; the list is pushed down into
        // each existing child instead.
        if (!oNodeTree.getListSubTypeNodes().isEmpty()) {
            Iterator<PerfResourceMainTypeAndSubTypes> itr1 = oNodeTree.getListSubTypeNodes().iterator();
            while (itr1.hasNext()) {
                PerfResourceMainTypeAndSubTypes tempTerrNode = itr1.next();
                int nErrCode = addNodesToTree(aResSubTypeList, tempTerrNode, aParId);
                if (100 == nErrCode)
                    return nErrCode;
            }
        } else {
            Iterator<ResSubTypeInfo> itr2 = aResSubTypeList.iterator();
            while (itr2.hasNext()) {
                ResSubTypeInfo l_ResSubTypeInfo = itr2.next();
                // The static counter is incremented before use, so ids start at 1 only on the
                // first use of the class.
                i = i + 1;
                PerfResourceTypeTreeNode oPerfResourceTypeTreeNode = getTreeNodeInfo(l_ResSubTypeInfo, i, aParId);
                PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes = new PerfResourceMainTypeAndSubTypes();
                oPerfResourceMainTypeAndSubTypes.setMainTypeNode(oPerfResourceTypeTreeNode);
                oNodeTree.getListSubTypeNodes().add(oPerfResourceMainTypeAndSubTypes);
                if (CommonUtility.hasQosSubMembers(l_ResSubTypeInfo)) {
                    addNodesToTree(l_ResSubTypeInfo.getResSubTypeInfoList(), oPerfResourceMainTypeAndSubTypes, i);
                }
            }
        }
        return 0;
    }

    /**
     * updateMap first builds panels for selected ids that lack one. Null panel values are skipped.
     * Keys come from each panel's getResType, so when two panels report the same type only one
     * entry survives. A PerfException from one panel is traced, and that panel is left out.
     */
    public HashMap<Integer, List<TemplateIndicatorInfo>> getSelectedIndicatorList() {
        HashMap<Integer, List<TemplateIndicatorInfo>> oIndicatorMap = new HashMap<>(10);

        updateMap();

        panelMap.values().forEach(value -> Optional.ofNullable(value).ifPresent(val -> {
            try {
                IResTabListener resTabListener = (IResTabListener)val;
                List<TemplateIndicatorInfo> tmpindiInfo = resTabListener.getSelectedIndicatorListForResType();
                oIndicatorMap.put(resTabListener.getResType(), tmpindiInfo);
            } catch (PerfException e) {
                DebugTracer.trace(e);
            }
        }));

        return oIndicatorMap;
    }

    /**
     * Merges every panel's granularity map into one. When two panels share a key, HashMap
     * iteration order decides which value survives.
     */
    public HashMap<Integer, GranularityModel> getGranularitiesSelected() {
        HashMap<Integer, GranularityModel> oresTypeGranMap = new HashMap<Integer, GranularityModel>(10);
        panelMap.values().forEach(val -> {
            IResTabListener resTabListener = (IResTabListener)val;
            Map<Integer, GranularityModel> granInfo = resTabListener.getGranularitiesSelected();
            oresTypeGranMap.putAll(granInfo);
        });
        return oresTypeGranMap;
    }

    /**
     * Flattens the per-type lists from getSelectedIndicatorList. The order follows HashMap
     * iteration, not the selection order.
     */
    public List<TemplateIndicatorInfo> getSelectedIndicatorListForResType() {
        List<TemplateIndicatorInfo> selectedIndiInfoList = new ArrayList<>();
        HashMap<Integer, List<TemplateIndicatorInfo>> map = getSelectedIndicatorList();
        Set<Map.Entry<Integer, List<TemplateIndicatorInfo>>> templateIndiInfoSet = map.entrySet();
        Iterator<Map.Entry<Integer, List<TemplateIndicatorInfo>>> itr = templateIndiInfoSet.iterator();
        List<TemplateIndicatorInfo> info = null;
        while (itr.hasNext()) {
            Map.Entry<Integer, List<TemplateIndicatorInfo>> entry = itr.next();
            info = entry.getValue();
            selectedIndiInfoList.addAll(info);
        }
        return selectedIndiInfoList;
    }

    /**
     * Requires setDataTemplateResModel to have been called; otherwise the field is null.
     */
    public int getResType() {
        return m_oDataTemplateResModel.getResType();
    }

    public void setDataTemplateResModel(DataTemplateResModel dataTemplateResModel) {
        m_oDataTemplateResModel = dataTemplateResModel;
    }

    /**
     * Does not call updateMap first, so selected ids without a panel are skipped rather than
     * built.
     */
    public void updateDataModel() {
        for (int i = 0; i < m_selectedResTypeIds.size(); i++) {
            int resId = m_selectedResTypeIds.get(i);
            IResTabListener resTabListener = (IResTabListener)panelMap.get(resId);
            if (null != resTabListener) {
                resTabListener.updateDataModel();
            }
        }
    }

    /**
     * Relies on updateMap to have created a panel for every selected id, and on each panel
     * returning at least one simple component, whose first entry is taken.
     */
    public List<SimpleTabPanel> getSimpleResComponent() {
        updateMap();
        List<SimpleTabPanel> simpleTabPanelList = new ArrayList<>(3);
        for (int i = 0; i < m_selectedResTypeIds.size(); i++) {
            int resId = m_selectedResTypeIds.get(i);
            simpleTabPanelList.add(((IResTabListener)panelMap.get(resId)).getSimpleResComponent().get(0));
        }
        return simpleTabPanelList;
    }

    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel() {
        HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> oResTypeSlaDataModel = new HashMap<>();
        return oResTypeSlaDataModel;
    }

    /**
     * An existing panel is shown at once. Otherwise mode 2 shows a panel only when a template id
     * is mapped, and mode 1 builds one from the mapped template or a fresh model. Mode 0 builds
     * nothing here because initialize already built every panel.
     */
    public void addComponentOnNodeChange(int resTypeId) {
        // This local shadows the field, but getPanelMap returns the field itself, so the handlers'
        // puts are seen here unless a subclass overrides getPanelMap.
        Map<Integer, JComponent> panelMap = getPanelMap();
        if (panelMap.containsKey(resTypeId)) {
            updateComponent(resTypeId, panelMap);
        } else {
            if (operationType == 2) {
                handleViewTemplate(resTypeId);
            } else if (operationType == 1) {
                // Type 90122 gets no panel in mode 1, and the right side keeps whatever it showed
                // before.
                if (resTypeId != 90122) {
                    handleModifyTemplate(resTypeId);
                    updateComponent(resTypeId, panelMap);
                }
            }
        }
        // The factory's remembered child id is updated for every type except 60011 and 90122.
        if (resTypeId != 60011 && resTypeId != 90122) {
            DataMonitorPanelFactory.getInstance().setCompositeChildResID(resTypeId);
        }
    }

    /*
     * This will handle the modify template scenario
     */

    private void handleModifyTemplate(int resTypeId) {
        // Uses the mapped template when one exists, and otherwise an empty-selection model for the
        // type. The resulting panel is stored even when addPanel threw and returned nothing.
        Integer tempId = resTypeTemplateIdMap.get(resTypeId);
        TemplateResModel dataTemplateResModel = null;
        if (null != tempId) {
            dataTemplateResModel = getTemplateResModel(resTypeId, tempId);
        } else {
            dataTemplateResModel = getTemplateResModel(resTypeId);
        }
        JComponent jCom = null;
        try {
            jCom = addPanel(dataTemplateResModel);
        } catch (PerfException perfEx) {
            DebugTracer.trace(perfEx);
        }
        // The panel is stored under the requested type id. A null entry here is skipped later by
        // updateComponent and the null checks in the aggregate methods.
        panelMap.put(resTypeId, jCom);
    }

    /*
     * This will handle the view template scenario
     */

    private void handleViewTemplate(int resTypeId) {
        // Builds a panel only from a stored template, never from a blank model.
        Integer tempId = resTypeTemplateIdMap.get(resTypeId);
        if (null != tempId) {
            TemplateResModel dataTemplateResModel = getTemplateResModel(resTypeId, tempId);
            JComponent jCom = null;
            try {
                jCom = addPanel(dataTemplateResModel);
            } catch (PerfException perfEx) {
                DebugTracer.trace(perfEx);
            }
            panelMap.put(resTypeId, jCom);
            updateComponent(resTypeId, panelMap);
        } else {
            // With no stored template the right side is cleared, so no panel from an earlier node
            // stays visible.
            rightSidePanel.removeAll();
            updateUI();
        }
    }

    /**
     * Loads the stored template for the type and turns it into a model. The result is null when
     * the template cannot be loaded or dialogType is neither 0 nor 1.
     */
    private TemplateResModel getTemplateResModel(int resTypeId, int tempId) {
        TemplateResModel resModel = null;
        if (0 == dialogType) {
            PerfMonitoringTemplateDetails template = getDataTemplate(resTypeId, tempId);
            if (null != template) {
                resModel = getDataTemplateResModel(template);
            }
        } else if (1 == dialogType) {
            // A missing TCA template ends here with null, before any model work.
            TCATemplateDetails tcaTemplate = getTCATemplate(resTypeId, tempId);
            if (tcaTemplate == null) {
                DebugTracer.trace("the tcaTemplate is null.");
                return null;
            }
            resModel = getTCATemplateResModel(tcaTemplate);
            // The full indicator list is fetched a second time so the model records the type's
            // total indicator count, not just the selected count.
            List<TemplateIndicatorInfo> allIndicators = getTCATempIndicators(resTypeId);
            resModel.setTotalNoOfIndicators(allIndicators.size());
        }

        return resModel;
    }

    /*
     * Used when no template id is associated with the resource type.
     */

    private TemplateResModel getTemplateResModel(int resTypeId) {
        TemplateResModel resModel = null;
        if (0 == dialogType) {
            resModel = getDataTemplateResModel(resTypeId);
        } else if (1 == dialogType) {
            resModel = getTCATemplateResModel(resTypeId);
        }
        return resModel;
    }

    /**
     * Builds a TCA model for the type with nothing preselected.
     */
    private TemplateResModel getTCATemplateResModel(int resTypeId) {
        List<TCATemplateIndicatorInfo> selectedIndiLst = new ArrayList<TCATemplateIndicatorInfo>();
        TCATemplateResModel oTemplateResModel = createTCATemplateResModel(resTypeId, selectedIndiLst);
        return oTemplateResModel;
    }

    /**
     * Builds a TCA model from a stored template, preselecting the indicators the template holds.
     */
    protected TemplateResModel getTCATemplateResModel(TCATemplateDetails template) {
        int resTypeId = template.getResTypeID();
        ArrayList<TCATemplateIndicatorInfo> selectedIndiLst = template.getTCATempIndiInfoList();
        TCATemplateResModel oTemplateResModel = createTCATemplateResModel(resTypeId, selectedIndiLst);
        // Overrides the parent id that createTCATemplateResModel set to the type's own id with the
        // id of the type passed to initialize.
        oTemplateResModel.setParentResTypeId(parentResourceTypeId);
        return oTemplateResModel;
    }

    /**
     * Merges the type's full indicator list with the given selection according to operationType,
     * then adds the type name and id.
     */
    protected TCATemplateResModel createTCATemplateResModel(int resTypeId,
            List<TCATemplateIndicatorInfo> selectedIndiLst) {
        List<TemplateIndicatorInfo> allIndicators = getTCATempIndicators(resTypeId);

        TCATemplateResModel oTemplateResModel = new TCATemplateResModel();

        // The selection is converted to generic indicator info first, so it can be compared
        // against the full list.
        List<TemplateIndicatorInfo> oTemplateIndicatorLst = TemplateUtilityExt.updateTCATemplateSelection(allIndicators,
                TemplateUtilityExt.convertTCAToTemplate(selectedIndiLst), operationType);

        oTemplateResModel.setIndicatorGrpLst(oTemplateIndicatorLst);

        ResourceTypeInfo oResourceType = getResourceType(resTypeId);
        // When the type info is missing, a blank model is returned and the merged indicator list
        // is discarded.
        if (oResourceType == null) {
            DebugTracer.trace("the oResourceType is null.");
            return new TCATemplateResModel();
        }
        oTemplateResModel.setResTypeName(oResourceType.getResTypeName());
        oTemplateResModel.setResType(oResourceType.getResTypeID());
        oTemplateResModel.setParentResTypeId(oResourceType.getResTypeID());
        oTemplateResModel.setOperationType(operationType);
        return oTemplateResModel;
    }

    /**
     * Shows the panel stored for the type and notifies the registered resource listener. A missing
     * or null entry changes nothing and sends no notification.
     */
    private void updateComponent(int resTypeId, Map<Integer, JComponent> panelMap) {
        JComponent jcom = panelMap.get(resTypeId);
        if (null != jcom) {
            rightSidePanel.removeAll();
            rightSidePanel.add(jcom);

            // Resets the tree pane to width 150 and gives the shown panel a preferred width of
            // 400, so the panel takes the larger share of the row.
            m_selectResTypeTreePane.setPreferredSize(new Dimension(150, 100));
            jcom.setPreferredSize(new Dimension(400, 100));
            notifyResourceSelection();

            rightSidePanel.updateUI();
        }
    }

    /**
     * Returns an empty list instead of throwing when the controller fails; the failure is only
     * traced.
     */
    protected List<TemplateIndicatorInfo> getDataTempIndicators(int resTypeId) {
        List<TemplateIndicatorInfo> allIndicatorLst = new ArrayList<>();
        try {
            allIndicatorLst = PerfDataMonitorTemplateMgmtController.getInstance()
                    .getIndicatorListforResourceType(resTypeId).getIndicatorGrpLst();
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        return allIndicatorLst;
    }

    /**
     * Same fallback as getDataTempIndicators: a PerfException yields an empty list.
     */
    protected List<TemplateIndicatorInfo> getTCATempIndicators(int resTypeId) {
        List<TemplateIndicatorInfo> allIndicatorLst = new ArrayList<>();
        try {
            TCATemplateResModel oModel = PerfTCAMonitorTemplateController.getInstance()
                    .getIndicatorListforTCAResourceType(resTypeId);
            allIndicatorLst = oModel.getIndicatorGrpLst();
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        return allIndicatorLst;
    }

    /**
     * Returns null on failure, and every caller here checks for null before using the result.
     */
    private ResourceTypeInfo getResourceType(int resTypeId) {
        ResourceTypeInfo oResourceType = null;
        try {
            oResourceType = PerfCommonController.getInstance().getResourceTypeInfo(resTypeId);
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        return oResourceType;
    }

    private DataTemplateResModel getDataTemplateResModel(int resTypeId) {
        List<TemplateIndicatorInfo> selectedIndiList = new ArrayList<>();
        DataTemplateResModel oDataTemplateResModel = createDataTemplResModel(resTypeId, selectedIndiList);
        return oDataTemplateResModel;
    }

    /**
     * Returns null when the type info cannot be loaded. Otherwise it merges the full indicator
     * list with the given selection and fills in style, type, name and operation type.
     */
    protected DataTemplateResModel createDataTemplResModel(int resTypeId,
            List<TemplateIndicatorInfo> selectedIndiList) {
        DataTemplateResModel oDataTemplateResModel = null;
        ResourceTypeInfo oResourceType = getResourceType(resTypeId);
        if (null != oResourceType) {
            List<TemplateIndicatorInfo> allIndicatorLst = getDataTempIndicators(resTypeId);
            List<TemplateIndicatorInfo> oIndiList = TemplateUtilityExt.updateDataTemplateSelection(operationType,
                    allIndicatorLst, selectedIndiList);
            oDataTemplateResModel = new DataTemplateResModel();
            oDataTemplateResModel.setIndicatorGrpLst(oIndiList);
            oDataTemplateResModel.setResStyle(oResourceType.getResStyleType());
            // The parent type id comes from the tree root, which is the type passed to initialize.
            oDataTemplateResModel.setParentResTypeId(
                    ((PerfResourceMainTypeAndSubTypes)this.m_rootNode.getUserObject()).getMainType().getNodeTypeId());
            // A failed parent lookup is traced, and the model is still returned without a parent
            // style.
            try {
                ResourceTypeInfo parentResourceTypeInfo = PerfCommonController.getInstance()
                        .getResourceTypeInfo(((PerfResourceMainTypeAndSubTypes)this.m_rootNode.getUserObject())
                                .getMainType().getNodeTypeId());
                oDataTemplateResModel.setParentResStyleId(parentResourceTypeInfo.getResStyleType());
            } catch (PerfException e) {
                DebugTracer.trace(e);
            }
            oDataTemplateResModel.setOperationType(operationType);
            oDataTemplateResModel.setResTypeName(oResourceType.getResTypeName());
            oDataTemplateResModel.setResType(oResourceType.getResTypeID());
        }
        return oDataTemplateResModel;
    }

    /**
     * Converts the template's stored indicators into the selection list, then builds the model for
     * the template's own type id.
     */
    protected DataTemplateResModel getDataTemplateResModel(PerfMonitoringTemplateDetails oMemberTemplate) {
        List<TemplateIndicatorInfo> selectedIndiList = TemplateUtil
                .convertDataToTemplate(oMemberTemplate.getTemplateIndicatorInfo());
        DataTemplateResModel oDataTemplateResModel = null;
        int resTypeId = oMemberTemplate.getResTypeID();
        oDataTemplateResModel = createDataTemplResModel(resTypeId, selectedIndiList);
        return oDataTemplateResModel;
    }

    /**
     * Loads a stored TCA template using the style of its resource type. Any failure is traced and
     * gives null.
     */
    private TCATemplateDetails getTCATemplate(int resTypeId, int iTemplateid) {
        TCATemplateDetails template = null;
        try {
            ResourceTypeInfo resourceType = getResourceType(resTypeId);
            // A missing type is turned into a PerfException so it follows the same
            // trace-and-return-null path as controller failures.
            if (resourceType == null) {
                DebugTracer.trace("the resourceType is null.");
                throw new PerfException("resourceType is null");
            }
            template = PerfTCAMonitorTemplateController.getInstance()
                    .getModifyViewTemplateDetails(iTemplateid, resourceType.getResStyleType());
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        return template;
    }

    private PerfMonitoringTemplateDetails getDataTemplate(int resTypeId, int iTemplateid) {
        PerfMonitoringTemplateDetails template = null;
        return template;
    }

    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType() {
        return null;
    }

    /**
     * updateMap runs first, so each selected id has a panel entry before the OK action is
     * forwarded. Null entries are skipped.
     */
    public void onOKButton() {
        updateMap();
        for (int i = 0; i < m_selectedResTypeIds.size(); i++) {
            int resId = m_selectedResTypeIds.get(i);
            IResTabListener resTabListener = (IResTabListener)panelMap.get(resId);
            if (null != resTabListener) {
                resTabListener.onOKButton();
            }
        }
    }

    /**
     * Builds panels through handleModifyTemplate for selected ids that lack one, whatever the
     * operationType. An id whose stored value is null is rebuilt on each call.
     */
    private void updateMap() {

        for (int i = 0; i < m_selectedResTypeIds.size(); i++) {
            int resId = m_selectedResTypeIds.get(i);
            IResTabListener resTabListener = (IResTabListener)panelMap.get(resId);
            if (null == resTabListener) {
                handleModifyTemplate(resId);
            }
        }
    }

    /**
     * Returns the first result with a non-zero error code, otherwise the last panel's result, and
     * null when no ids are selected. No updateMap runs here, so every selected id must already
     * have a panel.
     */
    public ErrorResponseStructure validateParam() {

        ErrorResponseStructure validateParam = null;
        for (int i = 0; i < m_selectedResTypeIds.size(); i++) {
            int resId = m_selectedResTypeIds.get(i);
            validateParam = ((IResTabListener)panelMap.get(resId)).validateParam();
            if (0 != validateParam.getErrorCode()) {
                break;
            }
        }
        return validateParam;
    }

    public PerfTreeNodeSelectionListener getNodeSelectionListener() {
        return m_nodeSelListener;
    }

    public void setNodeSelectionListener(PerfTreeNodeSelectionListener selListener) {
        m_nodeSelListener = selListener;
    }

    /**
     * Holds a single listener; a later registration replaces the earlier one.
     */
    public void registerResourceSelectionListener(ResourceTreeSelectionListener resourceTreeSelectionListener) {
        this.resourceTreeSelectionListener = resourceTreeSelectionListener;
    }

    public void notifyResourceSelection() {
        if (resourceTreeSelectionListener != null) {
            resourceTreeSelectionListener.notifyResourceNodeSelected();
        }
    }

    /**
     * Collects the top-level type ids regardless of selection flags, leaving out selNode, into the
     * shared list. For example, with top-level types [10, 20, 30] and selNode 20, the result is
     * [10, 30].
     */
    public List<Integer> getInitialSelectedIds() {
        m_selectedResTypeIds.clear();
        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeItr = m_resMainTypesSubTypes.iterator();
        while (l_itrResTypeItr.hasNext()) {
            PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubTypes = l_itrResTypeItr.next();
            PerfResourceTypeTreeNode l_mainType = perfResourceMainTypeAndSubTypes.getMainType();
            int nodeTypeID = l_mainType.getNodeTypeId();
            if (!m_selectedResTypeIds.contains(nodeTypeID) && nodeTypeID != selNode) {
                m_selectedResTypeIds.add(nodeTypeID);
            }
        }
        return m_selectedResTypeIds;
    }

    /**
     * Nothing here sets the flag back to false, so after this call the background fill does no
     * further work on this instance.
     */
    public void setUpdateStatus() {
        isUpdationComplete = true;
    }

    /**
     * The worker thread touches no Swing state itself. Each step runs on the event thread through
     * invokeAndWait: first the selected list is refilled, then one missing panel is built per
     * step, so the UI can process events between panels.
     */
    public void populateOtherIndicatorsInBackground() {
        final SwingWorker<Object, Object> worker = new SwingWorker<Object, Object>() {

            @Override
            protected Object doInBackground() throws Exception {
                // invokeAndWait must not be called on the event thread. doInBackground runs on a
                // worker thread, which is why it can be used here.
                SwingUtilities.invokeAndWait(() -> getInitialSelectedIds());
                for (int j = 0; ; j++) {
                    final int index = j;
                    // A single-element array lets the event-thread lambda hand its result back,
                    // since a lambda can only capture effectively final locals.
                    final boolean[] more = new boolean[1];
                    SwingUtilities.invokeAndWait(() -> more[0] = populateOtherIndicator(index));
                    if (!more[0]) {
                        break;
                    }
                }
                return null;
            }
        };
        // The worker is started from the event thread through PopulateOtherIndicatorsRun.
        SwingUtilities.invokeLater(new PopulateOtherIndicatorsRun(worker));
    }

    /**
     * Returns false past the end of the list or once setUpdateStatus has run. For example, with
     * three selected ids the loop ends at j = 3.
     */
    private boolean populateOtherIndicator(int j) {
        if (isUpdationComplete || j >= m_selectedResTypeIds.size()) {
            return false;
        }
        int resId = m_selectedResTypeIds.get(j);
        IResTabListener resTabListener = (IResTabListener)panelMap.get(resId);
        if (null == resTabListener) {
            handleModifyTemplate(resId);
        }
        return true;
    }

    /**
     * Runnable that starts the worker and traces its start and end.
     */
    static class PopulateOtherIndicatorsRun implements Runnable {

        SwingWorker<Object, Object> worker;

        PopulateOtherIndicatorsRun(SwingWorker<Object, Object> worker) {
            this.worker = worker;
        }

        @Override
        public void run() {
            DebugTracer.trace(1, getClass().getName(), "search action ",
                    "PMS Thread --> Enter populateOtherIndicatorsInBackground thread ");
            // execute only schedules the worker and returns at once, so the exit trace below is
            // written before the background work finishes.
            worker.execute();
            DebugTracer.trace(1, getClass().getName(), "search action ",
                    "PMS Thread --> Exit populateOtherIndicatorsInBackground thread ");
        }

    }

    /**
     * Examines only direct children of the root and updates at most one: the first whose type id
     * equals the event's resource id. A PerfTCAIndicatorTableModel source copies its
     * isIndiSelected state into the node. A PerfCheckNode source sets the node from whether that
     * type's panel has selected rows. The tree is refreshed in every case.
     */
    public void notifyEvent(PerfIndicatorSelectionEvent eventObj) {
        if (null != m_rootNode) {
            int childCount = m_rootNode.getChildCount();
            int selectedIds = eventObj.getSelectedResId();
            for (int index = 0; index < childCount; index++) {
                PerfCheckNode oChildNode = (PerfCheckNode)m_rootNode.getChildAt(index);
                if (oChildNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes) {
                    PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes)oChildNode
                            .getUserObject();
                    // In this branch the node's check state, isSelected and isIndicatorSelected
                    // all follow the table model's state, and the loop ends either way.
                    if (eventObj.getSource() instanceof PerfTCAIndicatorTableModel
                            && perfMain.getMainType().getNodeTypeId() == selectedIds) {
                        PerfTCAIndicatorTableModel modelOne = (PerfTCAIndicatorTableModel)eventObj.getSource();
                        if (modelOne.isIndiSelected()) {
                            oChildNode.setSelected(true);
                            perfMain.getMainType().setSelected(true);
                            perfMain.getMainType().setIndicatorSelected(true);
                            break;
                        }

                        oChildNode.setSelected(false);
                        perfMain.getMainType().setSelected(false);
                        perfMain.getMainType().setIndicatorSelected(false);
                        break;

                    } else if (eventObj.getSource() instanceof PerfCheckNode
                            && isAnyNodeSelected(perfMain.getMainType().getNodeTypeId())
                            && perfMain.getMainType().getNodeTypeId() == selectedIds) {
                        // Reached when the type's panel has at least one selected row.
                        oChildNode.setSelected(true);
                        perfMain.getMainType().setSelected(true);
                        perfMain.getMainType().setIndicatorSelected(true);
                        break;

                    } else if (eventObj.getSource() instanceof PerfCheckNode
                            && !isAnyNodeSelected(perfMain.getMainType().getNodeTypeId())
                            && perfMain.getMainType().getNodeTypeId() == selectedIds) {
                        oChildNode.setSelected(false);
                        perfMain.getMainType().setSelected(false);
                        perfMain.getMainType().setIndicatorSelected(false);
                        break;
                    }

                }

            }

            m_resTypeTree.updateUI();
            m_resTypeTreePanel.updateUI();
        }
    }

    /**
     * True only when the type has a panel whose first simple component is a SimpleTabPanel with a
     * selection count above 0. A missing panel gives false.
     */
    private boolean isAnyNodeSelected(int selectResId) {
        boolean isAnyNodeSelected = false;
        int count = 0;
        IResTabListener ref = (IResTabListener)panelMap.get(selectResId);
        JComponent jcomp = null;
        if (null != ref && ref.getSimpleResComponent().size() > 0 ) {
            jcomp = (JComponent)ref.getSimpleResComponent().get(0);
        }
        if(jcomp instanceof SimpleTabPanel) {
            count = ((SimpleTabPanel)jcomp).getSelectionCount();
        }
        if (count > 0) {
            isAnyNodeSelected = true;
        }
        return isAnyNodeSelected;
    }

    /**
     * Selects the direct root child whose type id matches the child id the factory remembers.
     */
    public void initResourceTypeSelection() {
        boolean doesSelected = false;
        if (null != m_rootNode) {
            int childCount = m_rootNode.getChildCount();
            for (int index = 0; index < childCount; index++) {
                PerfCheckNode oChildNode = (PerfCheckNode)m_rootNode.getChildAt(index);
                if (oChildNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes) {
                    PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes)oChildNode
                            .getUserObject();
                    if (perfMain.getMainType().getNodeTypeId() == DataMonitorPanelFactory.getInstance()
                            .getCompositeChildResID()) {
                        TreePath path = new TreePath(oChildNode.getPath());
                        m_resTypeTree.setSelectionPath(path);
                        doesSelected = true;
                        break;
                    }

                }

            }
        }

        // Without a match, the first leaf is selected and its id, which can be -1, is stored back
        // in the factory.
        if (!doesSelected) {
            int resTypeSelected = setFirstNodeSelected();
            DataMonitorPanelFactory.getInstance().setCompositeChildResID(resTypeSelected);
        }
    }

    @Override
    public void updateData() {

    }

    @Override
    public Map<Integer, Boolean> getIndicatorGrpSelection() {
        return null;
    }

    public PerfCheckNode getM_SelectedNode() {
        return m_SelectedNode;
    }

    public void setM_SelectedNode(PerfCheckNode m_SelectedNode) {
        this.m_SelectedNode = m_SelectedNode;
    }

    public Map<Integer, JComponent> getPanelMap() {
        return panelMap;
    }

    public void setPanelMap(Map<Integer, JComponent> panelMap) {
        this.panelMap = panelMap;
    }

    public ResourceTypeInfo getResTypeInfo() {
        return resTypeInfo;
    }

    public void setResTypeInfo(ResourceTypeInfo resTypeInfo) {
        this.resTypeInfo = resTypeInfo;
    }

}
