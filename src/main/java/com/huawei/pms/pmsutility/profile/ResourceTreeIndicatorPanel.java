/*
 * Builds a Swing panel with a checkable tree of resource types on the left and, on the right, an
 * indicator selection panel for the resource type the user picks. initialize fills the tree from
 * the shared PerfCommonController under a synthetic root. Each node change goes through
 * addComponentOnNodeChange, which builds and caches indicator models per type in resIndiMap on
 * first use, first saves the checks from the outgoing panel into resIndi and the cached models,
 * and then swaps in the new panel. Indicator selection events arrive through notifyEvent, adjust
 * the indicator trees and are passed on to the parent interface. Dialog-level calls such as
 * validateParam, onOKButton and getSelectedIndicatorList go to the panelMap component for each id
 * that getNewlySelectedIds left in m_selectedResTypeIds.
 */
package com.huawei.pms.pmsutility.profile;

import com.huawei.pms.common.util.CompositeTempPanel;
import com.huawei.pms.dq.view.profile.MultiIndicatorPanel;
import com.huawei.pms.dq.view.profile.SimpleIndicatorPanel;
import com.huawei.pms.monitortemplate.view.common.IResTabListener;
import com.huawei.pms.monitortemplate.view.common.LinkTabPanel;
import com.huawei.pms.monitortemplate.view.common.SimpleTabPanel;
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
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.IndicatorUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.monitortemplate.common.IIndicatorSelectionListener;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.IndicatorSelectionHandler;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.huawei.pmsutility.profile.IProfileInterface;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.external.sm.adapter.message.EmfSecurityInterface;
import com.swimap.iview.corbahelpers.ModuleInterfaceOperations;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.BaseModule;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Acts as both the resource type tree panel and an indicator selection listener;
 * createDisplayPanel registers it with IndicatorSelectionHandler when it builds a single indicator
 * panel.
 */
public class ResourceTreeIndicatorPanel extends CompositeTempPanel
        implements IIndicatorSelectionListener {

    private static final long serialVersionUID = 865516787121223106L;
    /**
     * Held only for callers through setSelectedNode and getSelectedNode; no other method here
     * reads it.
     */
    private PerfCheckNode selectedNode = null;
    private JPanel m_oResTreePanel;
    /**
     * Right-hand component in grid column 1, replaced on every node change;
     * checkSelIndicatorsAndUpdateMapModel inspects its first child to find the outgoing indicator
     * panel.
     */
    private JPanel m_IndiScrollPane = new JPanel();
    private JTree m_resTypeTree;
    /**
     * Replaced in initialize by the controller's list; constructTree builds the visible nodes from
     * it, and getNewlySelectedIds reads the selection flags on these model objects rather than on
     * the tree nodes.
     */
    private List<PerfResourceMainTypeAndSubTypes> m_resMainTypesSubTypes = new ArrayList<PerfResourceMainTypeAndSubTypes>(3);
    /**
     * Node type ids of the selected resource types, with no duplicates; getNewlySelectedIds
     * rebuilds it, and every fan-out method from getSelectedIndicatorList to validateParam
     * iterates it.
     */
    private List<Integer> m_selectedResTypeIds = new ArrayList<Integer>(10);
    private PerfCheckNode m_rootNode;
    /**
     * Node ids, as opposed to node type ids; it is cleared only in jbinit and initialize, so ids
     * persist across calls of getNewlySelectedIds.
     */
    private List<Integer> m_newlySelectedIds = new ArrayList<Integer>(10);

    private transient PerfTreeNodeSelectionListener m_nodeSelListener;

    /**
     * Handed to m_nodeSelListener in initialize so that the listener can fill it with the nodes it
     * handles.
     */
    private transient List<PerfSelectedNode> m_recentlySelNodes;

    /**
     * Set to -1 in the constructor and passed to CommonUtility.isNodeToBeAdded as the module id
     * for the display filter.
     */
    private int iModuleID;
    private JScrollPane m_selectResTypeTreePane;
    /**
     * Keyed by resource type id; this class only reads it (in initialize, setSelectedNodes and the
     * fan-out methods), and each value is cast to IResTabListener or has its first child taken, so
     * entries must fit those uses.
     */
    private Map<Integer, JComponent> panelMap = new HashMap<Integer, JComponent>(3);
    /**
     * Cache of indicator models: the outer key is the id given to addComponentOnNodeChange, and
     * the inner key is that same id for styles 1, 2, 3 and 6, or each sub type id for styles 4, 5
     * and 7. Being transient, it is null after default deserialization, because field initializers
     * do not run then.
     */
    private transient Map<Integer, Map<Integer, DataTemplateResModel>> resIndiMap = new HashMap<Integer, Map<Integer, DataTemplateResModel>>(3);
    /**
     * Indicators checked on the panels that were swapped out, keyed by currResTypeId for a single
     * panel or by each sub panel's getResType for a multi panel.
     */
    private Map<Integer, List<TemplateIndicatorInfo>> resIndi = new HashMap<Integer, List<TemplateIndicatorInfo>>();

    private transient PerfCommonController m_perfCommonController = PerfCommonController.getInstance();
    /**
     * Starts at 0, which resetAllIndicatorMonitorStatus treats as "no previous type", so the first
     * node change clears no flags.
     */
    private int currResTypeId;
    /**
     * Most recent single indicator panel from createDisplayPanel; it is kept when a multi-style
     * type is shown later, and getIndicatorTreeList reads only this panel.
     */
    private SimpleIndicatorPanel oSimpleTabPanel = null;
    /**
     * Becomes true once any checked indicator is matched in a cached model; only
     * setProfileIndicatorChanged sets it back.
     */
    private boolean profileIndiChanged;
    /**
     * Stays 0 when the module lookup in initUserId fails; it is passed to every profile settings
     * query.
     */
    private int userId;
    private transient IProfileInterface parent;

    /**
     * Sets up only the user id, border and layout; initialize must run before any method that uses
     * m_rootNode, m_resTypeTree or m_selectResTypeTreePane.
     */
    public ResourceTreeIndicatorPanel(int dialogType, int operationType,
                                      IProfileInterface obj) {
        super(dialogType, operationType);
        this.parent = obj;
        iModuleID = -1;
        // Runs before jbinit so that userId is known before any data model is built.
        initUserId();
        jbinit();
    }

    /**
     * Reaches the user id through the framework's module manager; only ModuleManagementException
     * is caught, leaving userId at 0, so a failed cast would leave the constructor as a
     * ClassCastException.
     */
    private void initUserId() {
        userId = 0;
        ModuleInterfaceOperations miop = null;

        try {
            miop = Main.instance().getModuleManager()
                    .getReference("pms",
                            "com.huawei.pms.mainmodule.PerfModule");
            BaseModule baseModule = (BaseModule) miop;
            EmfSecurityInterface secInterface = (EmfSecurityInterface) baseModule
                    .getLocalReference("com.swimap.adapter.message.sm");
            userId = secInterface.getUserID();
            DebugTracer.trace("User id received successfully");

        } catch (ModuleManagementException ex) {
            DebugTracer.trace(ex);
        }
    }

    private void jbinit() {
        // The GridBagLayout set next holds the tree in column 0 and the indicator panel in column
        // 1, as placed by initialize and addComponentOnNodeChange.
        m_newlySelectedIds.clear();
        this.setLayout(new GridBagLayout());
        TitledBorder l_selectRestypeBorder =
                new TitledBorder(PerfResourceMgr.getInstance().getResString("ResourceType_to_Display"));
        this.setBorder(l_selectRestypeBorder);
        m_oResTreePanel = new JPanel();
        m_oResTreePanel.setLayout(new BorderLayout());

        m_oResTreePanel.setPreferredSize(new Dimension(100, 100));

    }

    /**
     * Reloads the resource types, rebuilds the tree under a new root, wires mouse and space-key
     * selection, marks the first type that has a panel in panelMap, and lays out the columns; it
     * returns this so calls can be chained.
     */
    public ResourceTreeIndicatorPanel initialize(boolean isCreate, int dialogType, int operationType) throws PerfException {
        m_selectedResTypeIds.clear();
        m_newlySelectedIds.clear();
        // The list is cleared and then replaced by the controller's list, so the tree below always
        // reflects a fresh fetch.
        m_resMainTypesSubTypes.clear();
        m_resMainTypesSubTypes = m_perfCommonController.getResourceTypes();

        PerfResourceMainTypeAndSubTypes l_mainTypeAndsubtypes = new PerfResourceMainTypeAndSubTypes();
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        // The synthetic root gets node id 1, node type id -1 and parent id -1; its user object is
        // a PerfResourceMainTypeAndSubTypes like every other node, which lets setParentSelected
        // cast it.
        l_PerfResourceTypeTreeNode.setNodeId(1);
        l_PerfResourceTypeTreeNode.setNodeIndex(1);
        l_PerfResourceTypeTreeNode.setNodeType(1);
        l_PerfResourceTypeTreeNode.setNodeTypeId(-1);
        l_PerfResourceTypeTreeNode.setParentNodeId(-1);
        l_PerfResourceTypeTreeNode.setTreeNodeName(
                m_perfCommonController.getRootNode());
        l_PerfResourceTypeTreeNode.setDisPlayProperty(7);
        l_mainTypeAndsubtypes.setMainType(l_PerfResourceTypeTreeNode);
        m_rootNode = new PerfCheckNode(l_mainTypeAndsubtypes, true, true);

        // Must run after m_rootNode is assigned, because addMainTypeAndSubTypes attaches top-level
        // nodes directly to m_rootNode.
        this.constructTree();
        m_resTypeTree = new JTree(m_rootNode);
        m_resTypeTree.setSize(150, 100);
        m_resTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        // Single selection lets the space key handler act on the one path that getSelectionPath
        // returns.
        m_resTypeTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        m_resTypeTree.putClientProperty("JTree.lineStyle", "Angled");

        // Mouse clicks and the space key both go through this one listener; reisterKeyListener
        // needs it and m_resTypeTree to exist already.
        m_nodeSelListener = new PerfTreeNodeSelectionListener(m_resTypeTree, this);
        m_recentlySelNodes = new ArrayList<PerfSelectedNode>(10);
        m_nodeSelListener.setListToFillSelNodes(m_recentlySelNodes);
        m_resTypeTree.addMouseListener(m_nodeSelListener);
        reisterKeyListener();

        m_selectResTypeTreePane = new JScrollPane();
        m_selectResTypeTreePane.setPreferredSize(new Dimension(150, 100));
        m_selectResTypeTreePane.setViewportView(m_resTypeTree);
        m_resTypeTree.updateUI();

        // Breadth-first order means the match closest to the root wins; the root (type id -1) is
        // also tested. The first match and its ancestors are checked, and the loop then stops.
        Enumeration<?> oNodeList = m_rootNode.breadthFirstEnumeration();
        JComponent jcom = null;
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            if (!(oNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes)) {
                continue;
            }
            PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes) oNode.getUserObject();
            if (!panelMap.containsKey(perfMain.getMainType().getNodeTypeId())) {
                continue;
            }
            jcom = panelMap.get(perfMain.getMainType().getNodeTypeId());
            oNode.setSelected(true);
            perfMain.getMainType().setSelected(true);
            setParentSelected(oNode);
            // For dialog type 0 the right column shows the matched component's first child rather
            // than the component itself.
            if (0 == dialogType) {
                JPanel cmp = (JPanel) jcom.getComponent(0);
                m_IndiScrollPane = cmp;
            }
            break;
        }

        // Tree and indicator column both have weight 0.5, so extra space is split evenly until a
        // node change gives column 1 weight 1.0.
        add(m_selectResTypeTreePane,
                new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 0, 0));
        // For dialog type 0 a component is always added, even with no panelMap match, in which
        // case it is the empty JPanel from the field initializer; for other types nothing is added
        // without a match.
        if (isCreate) {
            if (0 == dialogType) {
                add(m_IndiScrollPane,
                        new GridBagConstraints(1, 0, 1, 1, 0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 0, 0));
            } else if (null != jcom) {
                add(jcom, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3), 0, 0));
            }
        }

        // Runs last because it names m_resTypeTree and m_selectResTypeTreePane, which exist only
        // at this point.
        this.setComponentCode();
        return this;
    }

    /**
     * Loads the indicator model for one sub type, labels it with the sub type's name and id, flags
     * indicators found in the user's profile list as monitored, and stores it under the sub type
     * id; a repeated sub type id overwrites the earlier model.
     */
    private void addTemplateResModelToVPNTabbedPane(
            ResourceTypeInfo oResTypeInfo,
            ResSubTypeInfo oResSubTypeInfo,
            Map<Integer, DataTemplateResModel> aModelMap) throws PerfException {

        DataTemplateResModel oDataTemplateResModel =
                PerfCommonController.getInstance().getIndicatorListforResourceType(
                        oResTypeInfo.getResTypeID(),
                        oResSubTypeInfo.getSubTypeId());
        // The later setResStyle call overwrites this one, so the stored style is the style type
        // the controller reports for the sub type itself.
        oDataTemplateResModel.setResStyle(oResSubTypeInfo.getSubTypeId());
        oDataTemplateResModel.setResTypeName(oResSubTypeInfo.getSubTypeName());
        oDataTemplateResModel.setResType(oResSubTypeInfo.getSubTypeId());
        ResourceTypeInfo oResourceTypeInfo =  PerfCommonController.getInstance().getResourceTypeInfo(oResSubTypeInfo.getSubTypeId());
        oDataTemplateResModel.setResStyle(oResourceTypeInfo.getResStyleType());
        List<TemplateIndicatorInfo> profileSetIndiList =  PerfCommonController.getInstance().getProfileSettingsIndiListByResId(userId, 0, oResSubTypeInfo.getSubTypeId());
        for(TemplateIndicatorInfo tempInfo : oDataTemplateResModel.getIndicatorGrpLst()){
            // contains relies on TemplateIndicatorInfo.equals, and each matching entry must be a
            // DataTemplateIndicatorInfo for the cast.
            if(profileSetIndiList.contains(tempInfo)){
               ((DataTemplateIndicatorInfo) tempInfo).setMonitor(true);
            }
        }
        aModelMap.put(oResSubTypeInfo.getSubTypeId(), oDataTemplateResModel);
}

    /**
     * Builds the models for one resource type and caches them in resIndiMap under aResId; the
     * style type decides the layout of the inner map, and styles not listed store nothing.
     */
    private void constructDataModel(int aResId) throws PerfException {
        DataTemplateResModel oDataTemplateResModel = null;
        Map<Integer, DataTemplateResModel> modelMap = null;
        ResourceTypeInfo resourceTypeInfo =
                PerfCommonController.getInstance().getResourceTypeInfo(aResId);
        int i = 0;
        int j = 0;
        int resListSize = resourceTypeInfo.getResSubTypeInfoList().size();
        int resStyle = resourceTypeInfo.getResStyleType();
        switch (resStyle) {
        // Styles 1 and 6 keep the model's own name and type and store it under aResId itself.
        case 1:
        case 6:

            oDataTemplateResModel =
                    PerfCommonController.getInstance().getIndicatorListforResourceType(aResId, aResId);
            modelMap = new HashMap<Integer, DataTemplateResModel>();
            modelMap.put(aResId, oDataTemplateResModel);
            List<TemplateIndicatorInfo> profileSetIndiList1 =  PerfCommonController.getInstance().getProfileSettingsIndiListByResId(userId, 0, aResId);
            for(TemplateIndicatorInfo tempInfo : oDataTemplateResModel.getIndicatorGrpLst()){
                if(profileSetIndiList1.contains(tempInfo)){
                   ((DataTemplateIndicatorInfo) tempInfo).setMonitor(true);
                }
            }
            resIndiMap.put(aResId, modelMap);

            break;

        // Styles 2 and 3 relabel the model with the parent type's name and id; the profile list is
        // applied only when it is non-null and non-empty.
        case 2:
        case 3:
            oDataTemplateResModel =
                    PerfCommonController.getInstance().getIndicatorListforResourceType(aResId, aResId);
            oDataTemplateResModel.setResTypeName(
                    resourceTypeInfo.getResTypeName());
            oDataTemplateResModel.setResType(resourceTypeInfo.getResTypeID());
            modelMap = new HashMap<Integer, DataTemplateResModel>();
            modelMap.put(aResId, oDataTemplateResModel);
                        List<TemplateIndicatorInfo> profileSetIndiList =  PerfCommonController.getInstance().getProfileSettingsIndiListByResId(userId, 0, aResId);
                        if(null != profileSetIndiList && profileSetIndiList.size() > 0){
                        for(TemplateIndicatorInfo tempInfo : oDataTemplateResModel.getIndicatorGrpLst()){
                            if(profileSetIndiList.contains(tempInfo)){
                               ((DataTemplateIndicatorInfo) tempInfo).setMonitor(true);
                            }
                        }
                        }
            resIndiMap.put(aResId, modelMap);
            break;

        // Styles 4, 5 and 7 get one model per sub type. Sub types with QoS sub members are
        // flattened one level, so the nested sub types, not their parent, become keys; for
        // example, sub types A and B with QoS children B1 and B2 give keys A, B1 and B2.
        case 4:
        case 5:
        case 7:
            modelMap = new HashMap<Integer, DataTemplateResModel>();
            ResSubTypeInfo oResSubTypeInfo = null;
            ResSubTypeInfo oQoSResSubTypeInfo = null;

            for (i = 0; i < resListSize; i++) {
                oResSubTypeInfo = resourceTypeInfo.getResSubTypeInfoList().get(i);

                if (CommonUtility.hasQosSubMembers(oResSubTypeInfo)) {
                    int subResListSize = oResSubTypeInfo.getResSubTypeInfoList().size();
                    for (j = 0; j < subResListSize; j++) {
                        oQoSResSubTypeInfo =
                                oResSubTypeInfo.getResSubTypeInfoList().get(j);
                        addTemplateResModelToVPNTabbedPane(
                                resourceTypeInfo, oQoSResSubTypeInfo, modelMap);
                    }
                } else {
                    addTemplateResModelToVPNTabbedPane(
                            resourceTypeInfo, oResSubTypeInfo, modelMap);
                }
            }

            resIndiMap.put(aResId, modelMap);

            break;

        default:
            break;
        }
    }

    @Override
    public JComponent addPanel(TemplateResModel oTemplateResModel) {
        JComponent oComponent = null;
        try {
            if (1 ==
                oTemplateResModel.getResStyle()) {
                oComponent = new SimpleIndicatorPanel(oTemplateResModel);
            } else {
                oComponent = new LinkTabPanel(oTemplateResModel);
            }
        } catch (PerfException perfExc) {
            DebugTracer.trace(perfExc);
        }
        return oComponent;
    }

    /**
     * Passing null as the parent node makes each top-level type attach to m_rootNode.
     */
    public void constructTree() {
        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeList =
            m_resMainTypesSubTypes.iterator();
        PerfResourceMainTypeAndSubTypes l_mainTypeAndSubTypes;
        while (l_itrResTypeList.hasNext()) {
            l_mainTypeAndSubTypes = l_itrResTypeList.next();
            addMainTypeAndSubTypes(l_mainTypeAndSubTypes, null);
        }

    }

    /**
     * Builds the node for one type, adds its direct sub types that pass the display filter,
     * recurses into their children, and finally attaches the finished node to aMainNode, or to
     * m_rootNode at the top level. Example with every sub type passing the filter: for top-level A
     * with sub types B (type id -1, no children) and C (child D), B is dropped, C is added under
     * A, D is attached under C, and A is unchecked and added to the root.
     */
    private void addMainTypeAndSubTypes(
            PerfResourceMainTypeAndSubTypes aMainTypeAndSubTypes,
            PerfCheckNode aMainNode) {
        DebugTracer.trace(1, "PerfResourceTypeSettingDlg",
                          "addMainTypeAndSubTypes",
                          "Entry-addMainTypeAndSubTypes()");
        PerfResourceTypeTreeNode oMainType = aMainTypeAndSubTypes.getMainType();
        // The check state of the new node starts from the model's own selected flag.
        PerfCheckNode oMainTypeNodes = new PerfCheckNode(aMainTypeAndSubTypes, true, oMainType.isSelected());
        PerfResourceMainTypeAndSubTypes l_subType = null;
        PerfCheckNode l_subTypeNode = null;

        List<PerfResourceMainTypeAndSubTypes> l_listSubTypes =
            aMainTypeAndSubTypes.getSubTypes();
        if (null != l_listSubTypes) {

            if (0 < l_listSubTypes.size()) {

                Iterator<PerfResourceMainTypeAndSubTypes> subTypesItr = aMainTypeAndSubTypes.getSubTypes().iterator();
                PerfResourceTypeTreeNode l_mainNode = null;
                List<PerfResourceMainTypeAndSubTypes> oSubTypeList = null;
                Iterator<PerfResourceMainTypeAndSubTypes> oItrSubTypeList = null;
                while (subTypesItr.hasNext()) {
                    l_subType = subTypesItr.next();
                    l_mainNode = l_subType.getMainType();
                    // Defaults to the main type's node and changes only when the filter accepts
                    // the sub type.
                    l_subTypeNode = oMainTypeNodes;
                    if (CommonUtility.isNodeToBeAdded(iModuleID,
                                                      l_mainNode.getDisPlayProperty())) {
                        l_subTypeNode = new PerfCheckNode(l_subType, true, l_mainNode.isSelected());

                        // skip container nodes that have no children
                        if (-1 == l_mainNode.getNodeTypeId() &&
                            (null == l_subType.getSubTypes() || l_subType.getSubTypes().isEmpty())) {
                            continue;
                        }
                        oMainTypeNodes.add(l_subTypeNode);
                    }

                    // This recursion also runs for sub types the display filter rejected. Their
                    // children then attach to the main type's node.
                    oSubTypeList = l_subType.getSubTypes();
                    if (null != oSubTypeList) {
                        oItrSubTypeList = oSubTypeList.iterator();

                        PerfResourceMainTypeAndSubTypes l_perfResourceMainTypeAndSubTypes = null;
                        while (oItrSubTypeList.hasNext()) {
                            l_perfResourceMainTypeAndSubTypes =
                            oItrSubTypeList.next();
                            addMainTypeAndSubTypes(l_perfResourceMainTypeAndSubTypes, l_subTypeNode);
                        }
                    }
                }
            } else {
                DebugTracer.trace(1,
                                  "PerfResourceTypeSettingDlg",
                                  "addMainTypeAndSubTypes",
                                  "Input subtype list for the maintype: " +
                                  oMainType.getTreeNodeName() + " is empty");

                // A container entry with type id -1 and an empty sub type list is dropped
                // entirely; with a null list it is still attached.
                if (aMainTypeAndSubTypes.getMainType().getNodeTypeId() == -1)
                    return;
            }
        } else {
            DebugTracer.trace(1,
                              "PerfResourceTypeSettingDlg",
                              "addMainTypeAndSubTypes",
                              "Input subtype list for the maintype: " +
                              oMainType.getTreeNodeName() + " is null");
        }

        // Only top-level nodes that have sub types are forced unchecked; nested nodes keep the
        // flag copied from their model.
        if (null == aMainNode) {
            if (null != aMainTypeAndSubTypes.getSubTypes() && aMainTypeAndSubTypes.getSubTypes().size() != 0)
                oMainTypeNodes.setSelected(false);
            m_rootNode.add(oMainTypeNodes);
        } else {
            aMainNode.add(oMainTypeNodes);
        }
        DebugTracer.trace(1, "PerfResourceTypeSettingDlg",
                          "addMainTypeAndSubTypes",
                          "Exit-addMainTypeAndSubTypes()");
    }


    /**
     * @return : the resource type id of the selected nodes
     */
    public List<Integer> getNewlySelectedIds() {
        // Only the type id list is cleared; ids from earlier calls stay in m_newlySelectedIds. The
        // returned list is the field itself, so its contents change with the next call.
        m_selectedResTypeIds.clear();
        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeItr =
            m_resMainTypesSubTypes.iterator();
        while (l_itrResTypeItr.hasNext()) {
            PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubTypes =
                l_itrResTypeItr.next();
            PerfResourceTypeTreeNode l_mainType = perfResourceMainTypeAndSubTypes.getMainType();
            // Top-level entries count when selected, whatever their display property; deeper
            // levels also need a display property other than 0.
            if (l_mainType.isSelected()) {
                m_newlySelectedIds.add(l_mainType.getNodeId());
                // The contains check keeps each type id once, even when several nodes share it.
                // For example, nodes 10 and 11 both of type 3 add both node ids but put 3 in the
                // list only once.
                if (!m_selectedResTypeIds.contains(l_mainType.getNodeTypeId()))
                    m_selectedResTypeIds.add(l_mainType.getNodeTypeId());

            }
            List<PerfResourceMainTypeAndSubTypes> l_subtypes =
                perfResourceMainTypeAndSubTypes.getSubTypes();
            if (null != l_subtypes) {

                Iterator<PerfResourceMainTypeAndSubTypes> l_subTypesItr = l_subtypes.iterator();
                PerfResourceTypeTreeNode l_mainNode = null;
                List<PerfResourceMainTypeAndSubTypes> l_subTypeList = null;
                while (l_subTypesItr.hasNext()) {
                    PerfResourceMainTypeAndSubTypes perfResourceTypeTreeNode =
                        l_subTypesItr.next();
                    l_mainNode = perfResourceTypeTreeNode.getMainType();
                    if (l_mainNode.isSelected() &&
                        0 != l_mainNode.getDisPlayProperty()) {
                        Integer l_nodeId = l_mainNode.getNodeId();
                        Integer l_nodetypeId = l_mainNode.getNodeTypeId();
                        if (!m_newlySelectedIds.contains(l_nodeId)) {
                            m_newlySelectedIds.add(l_nodeId);
                        }
                        if (!m_selectedResTypeIds.contains(l_nodetypeId))
                            m_selectedResTypeIds.add(l_nodetypeId);

                    }
                    l_subTypeList = perfResourceTypeTreeNode.getSubTypes();
                    if (null != l_subTypeList) {
                        // Descends regardless of whether this sub type is selected, so a selected
                        // grandchild is found under an unselected parent.
                        getSelectedIdsFromSubNodes(l_subTypeList);
                    }
                }

            }
        }
        return m_selectedResTypeIds;
    }

    /**
     * Depth-first walk that applies the same rule as getNewlySelectedIds at every depth: selected
     * and display property not 0 adds the node id and type id once each.
     */
    private void getSelectedIdsFromSubNodes(
            List<PerfResourceMainTypeAndSubTypes> aSubtypeList) {
        Iterator<PerfResourceMainTypeAndSubTypes> l_subTypesItr = aSubtypeList.iterator();
        PerfResourceMainTypeAndSubTypes l_perfResourceMainTypeAndSubTypes = null;
        PerfResourceTypeTreeNode l_perfNode = null;
        List<PerfResourceMainTypeAndSubTypes> l_nodeList = null;
        while (l_subTypesItr.hasNext()) {
            l_perfResourceMainTypeAndSubTypes = l_subTypesItr.next();
            l_perfNode = l_perfResourceMainTypeAndSubTypes.getMainType();
            if (l_perfNode.isSelected() &&
                0 != l_perfNode.getDisPlayProperty()) {
                Integer l_nodeId = l_perfNode.getNodeId();
                Integer l_nodeTypeId = l_perfNode.getNodeTypeId();
                if (!m_newlySelectedIds.contains(l_nodeId)) {
                    m_newlySelectedIds.add(l_nodeId);
                }
                if (!m_selectedResTypeIds.contains(l_nodeTypeId))
                    m_selectedResTypeIds.add(l_nodeTypeId);
            }

            l_nodeList = l_perfResourceMainTypeAndSubTypes.getSubTypes();
            if (null != l_nodeList) {
                getSelectedIdsFromSubNodes(l_nodeList);
            }
        }

    }

    public void setSelectedNode(PerfCheckNode node){
       selectedNode = node;
    }
    
    /**
     * Clears the monitor flag of every indicator in every cached model of prevResId, so that
     * checkSelIndicatorsAndUpdateMapModel can set the flags again from the panel; 0 stands for "no
     * type shown yet".
     */
    private void resetAllIndicatorMonitorStatus(int prevResId) {  
        if(prevResId != 0){
            for (Map.Entry<Integer, Map<Integer, DataTemplateResModel>> oModel : resIndiMap.entrySet()) { 
                // Integer.equals with the autoboxed int compares by value.
                if(oModel.getKey().equals(prevResId)){
                    for (Map.Entry<Integer, DataTemplateResModel> model: oModel.getValue().entrySet()) {
                        for (TemplateIndicatorInfo grpInfo : model.getValue().getIndicatorGrpLst()) {  
                            ((DataTemplateIndicatorInfo) grpInfo).setMonitor(false);   
                        }
                    }
                  }
            }
       }
    }


    /**
     * Order matters here: checkSelIndicatorsAndUpdateMapModel reads the panel still on screen and
     * the old currResTypeId, so it saves the previous type's checked indicators before the panel
     * and currResTypeId are replaced. If constructDataModel fails, the current panel and
     * currResTypeId are kept.
     */
    public void addComponentOnNodeChange(int aResId) {

        // Models are built only on the first visit to a type; if building fails a message is shown
        // and the method returns before anything else changes.
        if (!resIndiMap.containsKey(aResId)) {
            try {
                constructDataModel(aResId);
            } catch (PerfException e) {
                DebugTracer.trace(1, "addComponentOnNodeChange", "addComponentOnNodeChange", e.toString());
                CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()));
                return;
            }
        }

        Map<Integer, DataTemplateResModel> modelMap = resIndiMap.get(aResId);
        checkSelIndicatorsAndUpdateMapModel();
        try {
            // Only the first child of the built panel (the tree panel or the multi panel) is moved
            // into a fresh BorderLayout wrapper; adding it to the wrapper removes it from its old
            // Swing parent.
            JPanel panel = createDisplayPanel(aResId, modelMap);
            JPanel cmp = new JPanel();
            cmp.setLayout(new BorderLayout());
            cmp.add(panel.getComponent(0), BorderLayout.CENTER);
            this.remove(m_IndiScrollPane);
            this.updateUI();
            m_IndiScrollPane = cmp;
            // Weight 1.0 here, against the tree's 0.5, gives the indicator side most of the extra
            // width from this point on.
            m_IndiScrollPane.setPreferredSize(new Dimension(400, 100));
            m_IndiScrollPane.updateUI();
            add(m_IndiScrollPane,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(3, 3, 3, 3),
                            0, 0));
            m_IndiScrollPane.updateUI();
            this.updateUI();
        } catch (PerfException e) {
            DebugTracer.trace(1, "addComponentOnNodeChange", "addComponentOnNodeChange", e.toString());
            CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()));
        }
        currResTypeId = aResId;
    }

    /**
     * Saves what the outgoing panel shows: it clears the monitor flags of currResTypeId, then sets
     * the flag for each indicator in the cached model that is checked on the panel, and records
     * the checked lists in resIndi. The first child of m_IndiScrollPane must be a
     * SimpleIndicatorPanel or a MultiIndicatorPanel, or the cast below fails.
     */
    public void checkSelIndicatorsAndUpdateMapModel() {
        resetAllIndicatorMonitorStatus(currResTypeId);
        int cmpCnt = m_IndiScrollPane.getComponentCount();
        // An empty container, as before the first node change, leaves the flags cleared and
        // records nothing.
        if (cmpCnt > 0) {
            Map<Integer, DataTemplateResModel> tempDataResModelMap = resIndiMap.get(currResTypeId);
            DataTemplateResModel tempDataResModel;
            Component comp = m_IndiScrollPane.getComponent(0);
            if (comp instanceof SimpleIndicatorPanel) {
                List<TemplateIndicatorInfo> arrTem = ((SimpleIndicatorPanel) comp).getSelectedIndicatorsFromTree();
                // For a single panel the list is stored under the current resource type id.
                resIndi.put(currResTypeId, arrTem);

                // The cached map is read only when something is checked, so an empty selection
                // needs no model lookup.
                if (!arrTem.isEmpty()) { 
                    tempDataResModel = tempDataResModelMap.get(currResTypeId);
                    for (TemplateIndicatorInfo tempInfo : tempDataResModel.getIndicatorGrpLst()) {
                        if (arrTem.contains(tempInfo)) {                            
                            ((DataTemplateIndicatorInfo) tempInfo).setMonitor(true);
                            // Set whenever a checked indicator is found in the model, whether or
                            // not it was already monitored before.
                            setProfileIndicatorChanged(true);
                        }
                    }      
                }
            } else {
                // Multi panels are searched to two levels: direct SimpleIndicatorPanel children,
                // and SimpleIndicatorPanel children of nested MultiIndicatorPanels; deeper nesting
                // is not examined.
                MultiIndicatorPanel multiPanel = (MultiIndicatorPanel) comp;
                for (Component indiPanel : multiPanel.getComponents()) {
                    if (indiPanel instanceof SimpleIndicatorPanel) {
                        List<TemplateIndicatorInfo> arrTem = ((SimpleIndicatorPanel) indiPanel).getSelectedIndicatorsFromTree();
                        resIndi.put(((SimpleIndicatorPanel) indiPanel).getResType(), arrTem);
                                      
                        if (!arrTem.isEmpty()) { 
                            // The sub panel's name must be its sub type id in decimal, matching
                            // the inner keys of resIndiMap; otherwise Integer.valueOf throws
                            // NumberFormatException.
                            tempDataResModel = tempDataResModelMap.get(Integer.valueOf(indiPanel.getName()));
                            for (TemplateIndicatorInfo tempInfo : tempDataResModel.getIndicatorGrpLst()) {
                                if (arrTem.contains(tempInfo)) {                            
                                    ((DataTemplateIndicatorInfo) tempInfo).setMonitor(true);
                                    setProfileIndicatorChanged(true);
                                }
                            }      
                        }

                    } else if (indiPanel instanceof MultiIndicatorPanel) {
                        MultiIndicatorPanel multiIndiPanel = (MultiIndicatorPanel) indiPanel;
                        for (Component subIndiPanel : multiIndiPanel.getComponents()) {
                            if (subIndiPanel instanceof SimpleIndicatorPanel) {
                                List<TemplateIndicatorInfo> arrTem = ((SimpleIndicatorPanel) subIndiPanel).getSelectedIndicatorsFromTree();
                                resIndi.put(((SimpleIndicatorPanel) subIndiPanel).getResType(), arrTem);
                                                      
                                                if (!arrTem.isEmpty()) { 
                                                    tempDataResModel = tempDataResModelMap.get(Integer.valueOf(subIndiPanel.getName()));
                                                    for (TemplateIndicatorInfo tempInfo : tempDataResModel.getIndicatorGrpLst()) {
                                                        if (arrTem.contains(tempInfo)) {                            
                                                            ((DataTemplateIndicatorInfo) tempInfo).setMonitor(true);
                                                            setProfileIndicatorChanged(true);
                                                        }
                                                    }      
                                                }
                            }
                        }
                    }

                }
            }
        }

    }

    public void setProfileIndicatorChanged(boolean profileIndiChange) {
        this.profileIndiChanged = profileIndiChange;
    }
    

    /**
     * Builds a new GridBagLayout panel whose first child is the indicator view for the style type;
     * addComponentOnNodeChange uses only that child. Styles not listed return an empty panel.
     */
    private JPanel createDisplayPanel(int aResId,
            Map<Integer, DataTemplateResModel> modelMap)
            throws PerfException {
        JPanel oPanel = new JPanel();
        oPanel.setLayout(new GridBagLayout());
        DataTemplateResModel oDataTemplateResModel = null;
        ResourceTypeInfo resourceTypeInfo =
                PerfCommonController.getInstance().getResourceTypeInfo(aResId);
        int resStyle = resourceTypeInfo.getResStyleType();
        switch (resStyle) {
        case 1:
        case 2:
        case 3:
        case 6:
            // The model under aResId exists here because constructDataModel stores styles 1, 2, 3
            // and 6 under that same key.
            oDataTemplateResModel = modelMap.get(aResId);
            oSimpleTabPanel = new SimpleIndicatorPanel(oDataTemplateResModel);
            // Runs on every single-panel build, so this panel is registered with the handler again
            // each time.
            IndicatorSelectionHandler.getInstance().addIndicatorSelectionListerner(this);
            // The name is the resource id in decimal, the same form
            // checkSelIndicatorsAndUpdateMapModel parses from sub panel names.
            oSimpleTabPanel.setName(Integer.toString(aResId));
            oSimpleTabPanel.setPreferredSize(new Dimension(400, 400));
            // Only the tree panel of the SimpleIndicatorPanel is placed; the panel object itself
            // stays reachable through oSimpleTabPanel.
            oPanel.add(oSimpleTabPanel.getTreePanel(),
                    new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5,
                    GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    new Insets(3, 3, 3, 3), 0, 0));

            break;

        case 4:
        case 5:
        case 7:
            MultiIndicatorPanel oVPNTabbedPane =
                new MultiIndicatorPanel();
            MultiIndicatorPanel oQoSTabbedPane = null;

            oVPNTabbedPane.setBounds(10, 20, 602, 245);
            ResSubTypeInfo oResSubTypeInfo = null;
            ResSubTypeInfo oQoSResSubTypeInfo = null;
            for (int i = 0;
                                    i < resourceTypeInfo.getResSubTypeInfoList().size();
                                    i++) {
                oResSubTypeInfo =
                        resourceTypeInfo.getResSubTypeInfoList().get(i);

                // A sub type with QoS sub members becomes its own tab group holding one tab per
                // nested sub type, matching the flattened keys that constructDataModel stored.
                if (CommonUtility.hasQosSubMembers(oResSubTypeInfo)) {
                    oQoSTabbedPane = new MultiIndicatorPanel();
                    oQoSTabbedPane.setBounds(10, 20, 400, 150);
                    for (int j = 0;
                                                    j < oResSubTypeInfo.getResSubTypeInfoList().size();
                                                    j++) {
                        oQoSResSubTypeInfo =
                                oResSubTypeInfo.getResSubTypeInfoList().get(j);
                        oQoSTabbedPane.addTabPanel(modelMap.get(oQoSResSubTypeInfo.getSubTypeId()),
                                oQoSResSubTypeInfo.getSubTypeId());
                    }
                    oVPNTabbedPane.add(oQoSTabbedPane,
                            new GridBagConstraints(0, 0, 1, 1, 0.5,
                            0.5,
                            GridBagConstraints.CENTER,
                            GridBagConstraints.BOTH,
                            new Insets(3, 3, 3,
                            3), 0, 0));
                    String strTabName =
                            CommonUtility.getNameForResourceSubType(oResSubTypeInfo);

                    oVPNTabbedPane.addMultiTabbedPane(strTabName, oQoSTabbedPane);

                } else {
                    // A plain sub type becomes one tab, looked up by its sub type id.
                    oVPNTabbedPane.addTabPanel(modelMap.get(oResSubTypeInfo.getSubTypeId()),
                            oResSubTypeInfo.getSubTypeId());
                }
            }
            oPanel.add(oVPNTabbedPane,
                    new GridBagConstraints(0, 0, 1, 1, 0.5, 0.5,
                    GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH,
                    new Insets(3, 3, 3, 3), 0, 0));

            break;
        default:
            break;
        }
        return oPanel;
    }


    private void reisterKeyListener() {
        // Key code 32 is KeyEvent.VK_SPACE, with no modifiers. It fires only while the tree itself
        // has focus.
        KeyStroke oKeySroke = KeyStroke.getKeyStroke(32, 0);
        m_resTypeTree.registerKeyboardAction(getKeyActionListener(),
                                             oKeySroke,
                                             JComponent.WHEN_FOCUSED);
    }

    /**
     * The space key passes the tree's current selection path to the same handler that mouse clicks
     * use; the path is null when nothing is selected.
     */
    private ActionListener getKeyActionListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent oEvent) {
                JTree l_resTRee = (JTree) oEvent.getSource();
                TreePath l_path = l_resTRee.getSelectionPath();
                m_nodeSelListener.handleNodeSelection(l_path);
            }
        };
    }

    /**
     * Checks every node whose type id is in selNodeTypeIds, together with its ancestors, and adds
     * the panel of only the first match in breadth-first order; components are added without
     * constraints, so GridBagLayout places them with default constraints.
     */
    public void setSelectedNodes(List<Integer> selNodeTypeIds, int dialogType) {
        boolean isFirst = false;
        Enumeration<?> oNodeList = m_rootNode.breadthFirstEnumeration();
        JComponent jcom;
        while (oNodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            if (!(oNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes)) {
                continue;
            }
            PerfResourceMainTypeAndSubTypes perfMain = (PerfResourceMainTypeAndSubTypes) oNode.getUserObject();
            if (selNodeTypeIds.contains(perfMain.getMainType().getNodeTypeId())) {
                if (!isFirst) {
                    jcom = panelMap.get(perfMain.getMainType().getNodeTypeId());
                    // As in initialize, dialog type 0 shows the component's first child and other
                    // dialog types show the component itself.
                    if (0 == dialogType) {
                        JPanel cmp = (JPanel) jcom.getComponent(0);
                        m_IndiScrollPane = cmp;
                        m_IndiScrollPane.updateUI();
                        add(m_IndiScrollPane);
                    } else {
                        add(jcom);
                    }
                    isFirst = true;
                }
                oNode.setSelected(true);              
                perfMain.getMainType().setSelected(true);
                setParentSelected(oNode);
            }
        }
    }

    /**
     * Climbs to the root, checking each ancestor node and its model flag; the root is checked too,
     * since its parent is null only after it has been processed.
     */
    private void setParentSelected(PerfCheckNode oNode) {
        PerfCheckNode oParentNode = (PerfCheckNode) oNode.getParent();
        if (null != oParentNode) {
            oParentNode.setSelected(true);
            PerfResourceMainTypeAndSubTypes perfMain =
                (PerfResourceMainTypeAndSubTypes) oParentNode.getUserObject();
            perfMain.getMainType().setSelected(true);

            setParentSelected(oParentNode);
        }

    }

    /**
     * sets the resource tree node information
     * @param  l_ResSubTypeInfo
     * @param  aNodeId
     * @param  aParNodeId
     * @return the tree node built from the sub type information
     */
    public PerfResourceTypeTreeNode getTreeNodeInfo(
            ResSubTypeInfo l_ResSubTypeInfo, int aNodeId, int aParNodeId) {
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode =
            new PerfResourceTypeTreeNode();
        // Node index equals node id, the type id comes from the sub type id, and the display
        // property is fixed at 7, the same value the synthetic root in initialize gets.
        l_PerfResourceTypeTreeNode.setNodeId(aNodeId);
        l_PerfResourceTypeTreeNode.setNodeIndex(aNodeId);
        l_PerfResourceTypeTreeNode.setNodeType(1);
        l_PerfResourceTypeTreeNode.setNodeTypeId(l_ResSubTypeInfo.
                getSubTypeId());
        l_PerfResourceTypeTreeNode.setParentNodeId(aParNodeId);
        l_PerfResourceTypeTreeNode.setTreeNodeName(l_ResSubTypeInfo.
                getSubTypeName());
        l_PerfResourceTypeTreeNode.setDisPlayProperty(7);
        return l_PerfResourceTypeTreeNode;
    }

    /**
     * Collects the checked indicators of each selected type from its panelMap component; the map
     * key is the component's getResType, not necessarily the id used to look it up. A
     * PerfException skips that type, and getNewlySelectedIds must have filled m_selectedResTypeIds
     * beforehand.
     */
    public HashMap<Integer, List<TemplateIndicatorInfo>> getSelectedIndicatorList() {
        HashMap<Integer, List<TemplateIndicatorInfo>> oIndicatorMap =
            new HashMap<Integer, List<TemplateIndicatorInfo>>(10);
        IResTabListener resTabListener = null;
        int size = m_selectedResTypeIds.size();
        int resId = 0;
        for (int i = 0; i < size; i++) {
            resId = m_selectedResTypeIds.get(i);
            resTabListener = (IResTabListener) panelMap.get(Integer.valueOf(resId));
            try {

                List<TemplateIndicatorInfo> tmpindiInfo =
                    resTabListener.getSelectedIndicatorListForResType();
                oIndicatorMap.put(Integer.valueOf(resTabListener.getResType()),
                                  tmpindiInfo);
            } catch (PerfException e) {
                DebugTracer.trace(e);

            }
          }
        return oIndicatorMap;
    }

    /**
     * Flattens the map from getSelectedIndicatorList into one list; the order follows HashMap
     * iteration, which is unspecified.
     */
    public List<TemplateIndicatorInfo> getSelectedIndicatorListForResType() {
        List<TemplateIndicatorInfo> selectedIndiInfoList =
            new ArrayList<TemplateIndicatorInfo>();
        HashMap<Integer, List<TemplateIndicatorInfo>> map =
            getSelectedIndicatorList();
        Set<Map.Entry<Integer, List<TemplateIndicatorInfo>>> templateIndiInfoSet =
            map.entrySet();
        Iterator<Map.Entry<Integer, List<TemplateIndicatorInfo>>> itr =
            templateIndiInfoSet.iterator();
        List<TemplateIndicatorInfo> info = null;
        while (itr.hasNext()) {
            Map.Entry<Integer, List<TemplateIndicatorInfo>> entry =
                itr.next();
            info = entry.getValue();
            selectedIndiInfoList.addAll(info);
        }
        return selectedIndiInfoList;

    }

    /**
     * Forwards to the panel of each selected type in m_selectedResTypeIds order.
     */
    public void updateDataModel() {
        int resId = 0;
        for (int i = 0; i < m_selectedResTypeIds.size(); i++) {
            resId = m_selectedResTypeIds.get(i);
            ((IResTabListener) panelMap.get(Integer.valueOf(resId))).updateDataModel();
        }
    }

    public List<SimpleTabPanel> getSimpleResComponent() {
        List<SimpleTabPanel> simpleTabPanelList =
            new ArrayList<SimpleTabPanel>(3);
        int resId = 0;
        for (int i = 0; i < m_selectedResTypeIds.size(); i++) {
            resId = m_selectedResTypeIds.get(i);
            // Takes only the first SimpleTabPanel each selected panel reports.
            simpleTabPanelList.add(((IResTabListener) panelMap.get(Integer.valueOf(resId))).getSimpleResComponent().get(0));
        }
        return simpleTabPanelList;
    }

    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel() {
        HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> oResTypeSlaDataModel =
            new HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>>();
        IResTabListener resTabListener = null;
        int resId = 0;
        for (int i = 0; i < m_selectedResTypeIds.size(); i++) {
            resId = m_selectedResTypeIds.get(i);
            resTabListener = (IResTabListener) panelMap.get(Integer.valueOf(resId));
            // Keyed by each panel's getResType, like getSelectedIndicatorList.
            oResTypeSlaDataModel.put(resTabListener.getResType(), resTabListener.getSlaDataModelForResType());
        }
        return oResTypeSlaDataModel;
    }

    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType() {
        // Returns null; the per-type SLA data is gathered by getSlaMibDataModel from the panels
        // instead.
        return null;
    }

    public void onOKButton() {
        int resId = 0;
        for (int i = 0; i < m_selectedResTypeIds.size(); i++) {
            resId = m_selectedResTypeIds.get(i);
            ((IResTabListener) panelMap.get(Integer.valueOf(resId))).onOKButton();
        }
    }

    /**
     * Stops at the first panel reporting a non-zero error code and returns its result; otherwise
     * the last panel's result is returned, or null when no type is selected.
     */
    public ErrorResponseStructure validateParam() {
        int resId = 0;
        ErrorResponseStructure validateParam = null;
        for (int i = 0; i < m_selectedResTypeIds.size(); i++) {
            resId = m_selectedResTypeIds.get(i);
            validateParam = ((IResTabListener) panelMap.get(Integer.valueOf(resId))).validateParam();
            if (0 != validateParam.getErrorCode()) {
                break;
            }
        }
        return validateParam;
    }

    /**
     * Returns the live map, so entries callers add here are the panels that the fan-out methods
     * use.
     */
    public Map<Integer, JComponent> getPanelMap() {
        return panelMap;
    }

    public Map<Integer, Map<Integer, DataTemplateResModel>> getResIndiMap() {
        return resIndiMap;
    }

    public void setResIndiMap(Map<Integer, Map<Integer, DataTemplateResModel>> aResIndiMap) {
        // Replaces the model cache; later first visits build into and read from the given map, so
        // it must not be null.
        resIndiMap = aResIndiMap;
    }

    private void setComponentCode() 
{
        // Fixed names are assigned once; the m_IndiScrollPane replacements made by later node
        // changes do not receive this name.
        this.m_IndiScrollPane.setName("ResourceTreeIndicatorPanel_m_IndiScrollPane");
        this.m_resTypeTree.setName("ResourceTreeIndicatorPanel_m_resTypeTree");
        this.m_selectResTypeTreePane.setName("ResourceTreeIndicatorPanel_m_selectResTypeTreePane");
    }


	public void notifyEvent(IndicatorSelectionEvent oEventObj) {

		// The event source must be a PerfCheckNode from an indicator tree; a null event or null
		// source is ignored.
		if (oEventObj != null && null != oEventObj.getSource()) {
			IndicatorSelectionEvent oSelectionEvent = oEventObj;
			PerfCheckNode oSelectedNode = (PerfCheckNode) oSelectionEvent
					.getSource();
			// false means unchecking is handled too, not just checking; afterwards the parent is
			// notified with a null event.
			enableIndicatorTreesForSelectedNode(oSelectedNode, false);
			this.updateUI();
			parent.notifyEvent(null);
		} else
			return;

	}

    /**
     * Acts only for indicator groups that IndicatorUtil.isPtnTransIndiGrp accepts. On a check,
     * every indicator tree is re-enabled and told about the period support status. On an uncheck,
     * the same happens only when no tree still has monitored indicators selected for that status.
     * Example: when a group is unchecked and the second of two trees still has one such indicator,
     * nothing changes.
     */
    public void enableIndicatorTreesForSelectedNode(PerfCheckNode oSelectedNode,
            boolean doIgnoreUnselect) {
        boolean bIsSelected = oSelectedNode.isSelected();

        if (doIgnoreUnselect && !bIsSelected) {
            return; // This call is by unselect handylist so ignore not
                    // selected
        // nodes
        }
        IndicatorGroupInfo oIndicatorInfo = getIndicatorGroupInfo(oSelectedNode);
        if (null == oIndicatorInfo) {
            return; // ignore this selection as it is not indicatorgroup and
                    // neither PerfIndicatorInfo or All
        }

        if (IndicatorUtil.isPtnTransIndiGrp(oIndicatorInfo.getIndicatorGrpId())) {
            int iCurrentPeriodSupportStatus = oIndicatorInfo.getPeriodSupportStatus();
            List<IndicatorTree> oIndicatorTreeList = getIndicatorTreeList();
            int iTabCount = oIndicatorTreeList.size();
            IndicatorTree oTree = null;
            boolean bFound = false;
            // The search runs only for an uncheck; for a check, bFound stays false, so every tree
            // is updated.
            for (int i = 0; i < iTabCount; i++) {
                if (!bIsSelected) { // While removing selection of a PTN or ATM
                                    // node
                    // If all other nodes on all the tabs of Mibpara monitoring
                    // are already unselected in
                    // the pool ( Unselected not due to current period, maybe
                    // due
                    // to NodeAllocation)
                    // Then no need to enable all other nodes in the pool on any
                    // tab
                    oTree = oIndicatorTreeList.get(i);
                    List<DataTemplateIndicatorInfo> oSelectedIndicators = oTree.getSelectedMonitorTmplIndicators(iCurrentPeriodSupportStatus);
                    if (null != oSelectedIndicators && 0 < oSelectedIndicators.size()) {
                        bFound = true;
                        break;
                    }
                }
            }
            if (!bFound) {
                for (int i = 0; i < iTabCount; i++) {
                    // A failure on one tree is traced and the loop goes on to the next tree.
                    try {
                    oTree = oIndicatorTreeList.get(i);
                    oTree.enableIndicatorsWithPeriodSupportStatus();
                        oTree.handleRMONAndSDHIndicatorSelection(
                            iCurrentPeriodSupportStatus,
                            bIsSelected, null);
                    } catch (Exception e) {
                        DebugTracer.trace(e);
                    }
                }

            }

        }
    }

    /**
     * Finds the indicator group behind a node in three cases: a group node itself, an indicator
     * leaf (through its parent group), or a localized "All" node (through its first child). Any
     * other node yields null.
     */
    private IndicatorGroupInfo getIndicatorGroupInfo(
            PerfCheckNode oSelectedNode) {
        IndicatorGroupInfo oIndicatorInfo = null;
        if (oSelectedNode.getUserObject() instanceof IndicatorGroupInfo) {
            oIndicatorInfo = (IndicatorGroupInfo) oSelectedNode.getUserObject();
        } else if (oSelectedNode.getUserObject() instanceof PerfIndicatorInfo) {
            PerfCheckNode oIndiGrpNode = (PerfCheckNode) oSelectedNode.getParent();
            if (!(oIndiGrpNode.getUserObject() instanceof IndicatorGroupInfo)) {
                return null; // Not a valid indicator context
            } else if (!oSelectedNode.isSelected()) {
                Enumeration<?> oChildNodes = oIndiGrpNode.breadthFirstEnumeration();
                while (oChildNodes.hasMoreElements()) {
                    PerfCheckNode oChildNode = (PerfCheckNode) oChildNodes.nextElement();
                    if (oChildNode.isSelected()) {
                        return null; // ignore as at least one node is to be
                                     // selected
                    }
                }
            }
            oIndicatorInfo = (IndicatorGroupInfo) oIndiGrpNode.getUserObject();
        } else if (oSelectedNode.getUserObject() instanceof String &&
                   0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("All"),
                                                       oSelectedNode.getUserObject()) &&
                   0 < oSelectedNode.getChildCount()) {

            PerfCheckNode oIndiGrpNode = (PerfCheckNode) oSelectedNode.getChildAt(0);
            if (oIndiGrpNode.getUserObject() instanceof IndicatorGroupInfo) {
                oIndicatorInfo = (IndicatorGroupInfo) oIndiGrpNode.getUserObject();
            }
        }
        return oIndicatorInfo;
    }

    /**
     * Looks only at oSimpleTabPanel, the last single panel built, and returns an empty list when
     * none exists yet; trees whose getIndicatorTree is null are left out.
     */
    private List<IndicatorTree> getIndicatorTreeList() {
        List<IndicatorTree> oTreeList = new ArrayList<IndicatorTree>();
        IResTabListener mainPanelComponent = oSimpleTabPanel;
        if (null != mainPanelComponent) {
            List<SimpleTabPanel> simpleResComponent = mainPanelComponent.getSimpleResComponent();
            Iterator<SimpleTabPanel> iterator = simpleResComponent.iterator();
            SimpleTabPanel simpleTabPanel;
            IndicatorTree indicatorTree;
            while (iterator.hasNext()) {
                simpleTabPanel = iterator.next();
                indicatorTree = simpleTabPanel.getIndicatorTree();
                if (null != indicatorTree) {
                    oTreeList.add(indicatorTree);
                }
            }
        }
        return oTreeList;
    }
    
    //Generating Self Selected node information for preference
    public PerfCheckNode getSelectedNode(){
        return selectedNode;
    }

    /**
     * Default serialization only: transient fields such as resIndiMap, parent and
     * m_perfCommonController are not written, and after reading they are null because field
     * initializers do not run on deserialization.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject(); 
    }
     
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
       
    }

    /**
     * Returns the live map filled by checkSelIndicatorsAndUpdateMapModel; it holds only panels
     * that have been swapped out, not the one currently on screen.
     */
    public Map<Integer, List<TemplateIndicatorInfo>> getResIndi() {
        return resIndi;
    }

    public void setResIndi(Map<Integer, List<TemplateIndicatorInfo>> resIndi) {
        this.resIndi = resIndi;
    }
    
    public boolean isProfileIndiChanged() {
        return profileIndiChanged;
    }

}
