/*
 * Shows the resource types of a quick-create model as a single-selection check tree, and shows the
 * chosen type's template selection panel in a RightPanel. The constructor looks up each type id in
 * the model and builds one child node for each type found, under a made-up root whose type id is
 * -1, then wraps the tree in a scroll pane. When a node is selected, the inner listener builds
 * that type's panel or reuses it from mapResTypeToSelectPanel. notifyTemplateSelection sets the
 * selected node's indicator, and getResTypeTemplateMap reads back the template chosen on every
 * panel built so far. Call setListener before setSelectedRestype, or the first selection never
 * reaches the right panel.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pms.monitorconfiguration.datamodel.QuickCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.view.DefaulteSelectTemplatePanel;
import com.huawei.pms.templatemanagement.view.ICommonTemplateViewPanel;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ResTypeTreePanel extends JPanel implements ICommonTemplateViewPanel {

    private static final long serialVersionUID = -2918286373539914640L;

    /**
     * Wrappers for the top-level resource types. getResourceTypes replaces this list with the one
     * from getResMainTypeSubTypes, and clearObjects empties it.
     */
    private List<PerfResourceMainTypeAndSubTypes> resMainTypesSubTypes = new ArrayList<PerfResourceMainTypeAndSubTypes>(
            3);

    private JTree resTypeTree;

    private PerfCheckNode rootNode;

    /**
     * Type id to preselect, taken from the model's type that has no default template. A value of
     * -1 means none, and setSelectedRestype then falls back to the first leaf.
     */
    private int defaultResTypeId = -1;

    /**
     * Transient, so it is null after deserialization. The field is kept so that clearObjects can
     * remove the same listener instance that was added.
     */
    private transient TreeSelectionListener treeSlectionListner;

    private List<ResourceTypeInfo> resTypeInfoLst;

    /**
     * Target of the selection listener. While this is null, tree selections change nothing on the
     * right.
     */
    private RightPanel rightPanel;

    /**
     * Template panels cached by resource type id, filled lazily the first time each type is
     * selected. Its keys decide which types getResTypeTemplateMap reports.
     */
    private HashMap<Integer, DefaulteSelectTemplatePanel> mapResTypeToSelectPanel = new HashMap<Integer, DefaulteSelectTemplatePanel>();

    private QuickCreateModel createModel = null;

    public ResTypeTreePanel(QuickCreateModel createModel) {

        this.createModel = createModel;
        // This must run before getResourceTypes, which builds the nodes from resTypeInfoLst.
        // createModel is used here without a check, so it must not be null.
        resTypeInfoLst = getResourceTypeInfoList(createModel.getResTypes());
        setLayout(new GridBagLayout());
        getResourceTypes();
        initializeResTypeToSelect();
        // resTypeTree exists only after getResourceTypes, so the listener has to be attached last.
        treeSlectionListner = new ResTypeTreeListner(this);
        resTypeTree.addTreeSelectionListener(treeSlectionListner);
    }

    private void initializeResTypeToSelect() {

        if (null != createModel) {
            defaultResTypeId = createModel.getResTypeWithoutDefTempl();
        }
    }

    public void setSelectedRestype() {
        if (-1 != defaultResTypeId) {
            // Breadth-first order means the shallowest node carrying the default id is the one
            // selected.
            @SuppressWarnings("unchecked")
            Enumeration<PerfCheckNode> oNodeList = (Enumeration) rootNode.breadthFirstEnumeration();
            while (oNodeList.hasMoreElements()) {
                PerfCheckNode oNode = oNodeList.nextElement();
                if (oNode.getUserObject() instanceof PerfResourceMainTypeAndSubTypes && !oNode.equals(rootNode)) {
                    PerfResourceMainTypeAndSubTypes resNode = (PerfResourceMainTypeAndSubTypes) oNode.getUserObject();
                    if (resNode.getMainTypeNode().getNodeTypeId() == defaultResTypeId) {
                        // In single-selection mode this replaces any current selection and fires
                        // the listener, which shows that type's panel when a RightPanel is set.
                        resTypeTree.setSelectionPath(new TreePath(oNode.getPath()));
                        break;
                    }
                }
            }
        }
        // Fallback for when no default id is set or no node carries it. The listener ignores a
        // node whose id is -1, such as the root, so selecting one shows no panel.
        if (resTypeTree.getSelectionPath() == null) {
            TreePath path = new TreePath(rootNode.getFirstLeaf().getPath());
            resTypeTree.expandPath(path);
            resTypeTree.setSelectionPath(path);
        }

    }

    private void getResourceTypes() {
        resMainTypesSubTypes = getResMainTypeSubTypes();
        // The root wrapper gets type id -1. That value marks it as a non-type node both for the
        // listener and for addMainTypeAndSubTypes.
        PerfResourceMainTypeAndSubTypes l_mainTypeAndsubtypes = new PerfResourceMainTypeAndSubTypes();
        PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        l_PerfResourceTypeTreeNode.setNodeId(1);
        l_PerfResourceTypeTreeNode.setNodeIndex(1);
        l_PerfResourceTypeTreeNode.setNodeType(1);
        l_PerfResourceTypeTreeNode.setNodeTypeId(-1);
        l_PerfResourceTypeTreeNode.setParentNodeId(-1);
        l_PerfResourceTypeTreeNode.setTreeNodeName(PerfCommonController.getInstance().getRootNode());
        l_PerfResourceTypeTreeNode.setDisPlayProperty(7);
        l_mainTypeAndsubtypes.setMainType(l_PerfResourceTypeTreeNode);

        rootNode = new PerfCheckNode(l_mainTypeAndsubtypes, true, true);
        resTypeTree = new JTree(rootNode);
        resTypeTree.setName("com.huawei.pms.monitorconfiguration.view.resTypetree");
        resTypeTree.setPreferredSize(new Dimension(100, 200));
        resTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        // Single selection keeps exactly one type's panel on the right at a time.
        resTypeTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        resTypeTree.putClientProperty("JTree.lineStyle", "Angled");

        PerfResourceMainTypeAndSubTypes l_mainTypeAndSubTypes = null;

        Iterator<PerfResourceMainTypeAndSubTypes> l_itrResTypeList = resMainTypesSubTypes.iterator();
        while (l_itrResTypeList.hasNext()) {
            l_mainTypeAndSubTypes = l_itrResTypeList.next();
            // selectNode sets the indicator before the check node is built, so types that already
            // have a default template show it from the start. The null parent makes
            // addNodeToParent attach the node under rootNode.
            selectNode(l_mainTypeAndSubTypes);
            addMainTypeAndSubTypes(l_mainTypeAndSubTypes, null);
        }
        resTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        // Nodes were added straight onto rootNode after the JTree was created, so updateUI makes
        // the tree redraw with them.
        resTypeTree.updateUI();

        JScrollPane pane = new JScrollPane();
        pane.setViewportView(resTypeTree);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // Fill BOTH with nonzero weights lets the scroll pane grow with this panel.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.5;
        add(pane, gridBagConstraints);
    }

    private void selectNode(PerfResourceMainTypeAndSubTypes l_mainTypeAndSubTypes) {
        if (null != createModel) {
            // Example: if the model's default template id for this type is 12, the indicator is
            // set; 0 or a negative id leaves it unset.
            int resTypeId = l_mainTypeAndSubTypes.getMainTypeNode().getNodeTypeId();
            int defaultTemplateId = createModel.getDefaultTemplate(resTypeId);
            if (defaultTemplateId > 0) {
                l_mainTypeAndSubTypes.getMainType().setIndicatorSelected(true);
            }
        }

    }

    /**
     * Builds one flat wrapper per looked-up type. Each wrapper gets that type's id and name and
     * display property 7, and no subtypes are set on it. Returns an empty list when resTypeInfoLst
     * is null.
     */
    private List<PerfResourceMainTypeAndSubTypes> getResMainTypeSubTypes() {
        List<PerfResourceMainTypeAndSubTypes> listResourceMainTypeAndSubTypes = new ArrayList<PerfResourceMainTypeAndSubTypes>();

        if (null != resTypeInfoLst) {
            PerfResourceMainTypeAndSubTypes l_mainTypeAndsubtypes;

            PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode;

            for (ResourceTypeInfo resTypeInfo : resTypeInfoLst) {

                l_mainTypeAndsubtypes = new PerfResourceMainTypeAndSubTypes();
                l_PerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();

                l_PerfResourceTypeTreeNode.setNodeId(1);
                l_PerfResourceTypeTreeNode.setNodeIndex(1);
                l_PerfResourceTypeTreeNode.setNodeType(1);
                l_PerfResourceTypeTreeNode.setNodeTypeId(resTypeInfo.getResTypeID());
                l_PerfResourceTypeTreeNode.setParentNodeId(-1);
                l_PerfResourceTypeTreeNode.setTreeNodeName(resTypeInfo.getResTypeName());
                l_PerfResourceTypeTreeNode.setDisPlayProperty(7);
                l_mainTypeAndsubtypes.setMainType(l_PerfResourceTypeTreeNode);
                listResourceMainTypeAndSubTypes.add(l_mainTypeAndsubtypes);
            }
        }

        return listResourceMainTypeAndSubTypes;
    }

    /**
     * Recursively turns a wrapper and its subtype tree into PerfCheckNodes, then hangs the result
     * under parentNode, or under the root when parentNode is null.
     */
    private void addMainTypeAndSubTypes(PerfResourceMainTypeAndSubTypes mainTypeAndSubTypes, PerfCheckNode parentNode) {

        PerfResourceTypeTreeNode oMainType = mainTypeAndSubTypes.getMainType();
        PerfCheckNode oMainTypeNode = new PerfCheckNode(mainTypeAndSubTypes, true, oMainType.isSelected());
        PerfResourceMainTypeAndSubTypes oSubType = null;
        PerfCheckNode oSubTypeNode = null;
        List<PerfResourceMainTypeAndSubTypes> oListSubTypes = mainTypeAndSubTypes.getSubTypes();
        if (null != oListSubTypes) {
            if (0 < oListSubTypes.size()) {
                Iterator<PerfResourceMainTypeAndSubTypes> oItrMainAndSubTypeList = mainTypeAndSubTypes.getSubTypes()
                        .iterator();
                PerfResourceTypeTreeNode oMainNode = null;
                List<PerfResourceMainTypeAndSubTypes> oSubTypeList = null;
                Iterator<PerfResourceMainTypeAndSubTypes> oItrSubTypeList = null;
                while (oItrMainAndSubTypeList.hasNext()) {

                    oSubType = oItrMainAndSubTypeList.next();

                    oMainNode = oSubType.getMainType();

                    /* If the node as visible property, then add to tree view */
                    if (CommonUtility.isNodeToBeAdded(-1, oMainNode.getDisPlayProperty())) {
                        oSubTypeNode = new PerfCheckNode(oSubType, true, oMainNode.isSelected());
                        boolean flag = ((null == oSubType.getSubTypes()) || oSubType.getSubTypes().isEmpty());
                        // A subtype with id -1 and no children of its own is left out of the tree.
                        if (flag && -1 == oMainNode.getNodeTypeId()) {
                            continue;
                        }
                        oMainTypeNode.add(oSubTypeNode);

                    }
                    // Children of the subtype are built by recursive calls that attach them under
                    // oSubTypeNode, so the node depth follows the data.
                    oSubTypeList = oSubType.getSubTypes();
                    if (null != oSubTypeList) {
                        oItrSubTypeList = oSubTypeList.iterator();
                        PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubTypes = null;
                        while (oItrSubTypeList.hasNext()) {
                            perfResourceMainTypeAndSubTypes = oItrSubTypeList.next();
                            addMainTypeAndSubTypes(perfResourceMainTypeAndSubTypes, oSubTypeNode);
                        }
                    }

                }
            } else {

                DebugTracer.trace(1, "ResTypeTreePanel", "addMainTypeAndSubTypes",
                        "Input subtype list for the maintype: " + oMainType.getTreeNodeName() + " is empty");

                // With an empty subtype list, a wrapper with id -1 is dropped entirely, while a
                // real type falls through and is still added. A null list is only traced, and the
                // node is still added.
                if (mainTypeAndSubTypes.getMainType().getNodeTypeId() == -1) {
                    return;
                }
            }
        } else {
            DebugTracer.trace(1, "ResTypeTreePanel", "addMainTypeAndSubTypes",
                    "Input subtype list for the maintype: " + oMainType.getTreeNodeName() + " is null");

        }

        addNodeToParent(mainTypeAndSubTypes, parentNode, oMainTypeNode);
    }

    private void addNodeToParent(PerfResourceMainTypeAndSubTypes aMainTypeAndSubTypes, PerfCheckNode parentNode,
            PerfCheckNode l_mainTypeNode) {

        if (null == parentNode) {
            // Top-level nodes that own subtypes start unchecked. Other nodes keep the check state
            // taken from isSelected.
            if (aMainTypeAndSubTypes.getSubTypes().size() != 0) {
                l_mainTypeNode.setSelected(false);
            }
            rootNode.add(l_mainTypeNode);
        } else {
            parentNode.add(l_mainTypeNode);
        }
    }

    /**
     * Detaching the listener means later selections no longer touch the right panel. The panel
     * cache is not cleared.
     */
    public void clearObjects() {
        if (null != this.resMainTypesSubTypes) {
            resMainTypesSubTypes.clear();
        }
        if (null != resTypeTree) {
            resTypeTree.removeTreeSelectionListener(treeSlectionListner);
        }
    }

    public void setListener(RightPanel rightPanel) {
        this.rightPanel = rightPanel;

    }

    private List<ResourceTypeInfo> getResourceTypeInfoList(List<Integer> resTypeIds) {

        List<ResourceTypeInfo> resTypeInfoLst = new ArrayList<ResourceTypeInfo>();
        // Ids with no ResourceTypeInfo are skipped, so the tree can show fewer types than the
        // model lists. resTypeIds must not be null.
        for (Integer integer : resTypeIds) {
            ResourceTypeInfo resTypeInfo = PMSUtil.getResourceTypeInfo(integer);
            if (null != resTypeInfo) {
                resTypeInfoLst.add(resTypeInfo);
            }

        }

        return resTypeInfoLst;

    }

    /**
     * Sets or clears the indicator of the node selected now: templateId 12 sets it, while 0 or -1
     * clears it. Nothing changes when no node is selected.
     */
    public void notifyTemplateSelection(int templateId) {

        if (null != resTypeTree) {
            TreePath path = resTypeTree.getSelectionPath();
            if (null != path) {
                PerfCheckNode node = (PerfCheckNode) path.getLastPathComponent();
                PerfResourceMainTypeAndSubTypes resNode = (PerfResourceMainTypeAndSubTypes) node.getUserObject();
                if (templateId > 0) {
                    resNode.getMainTypeNode().setIndicatorSelected(true);
                } else {
                    resNode.getMainTypeNode().setIndicatorSelected(false);
                }
                // The repaint makes the indicator change show at once.
                resTypeTree.updateUI();
            }

        }

    }

    /**
     * Reports only types whose panel has been built, that is, types selected at least once.
     * Example: with panels cached for types 5 and 7, template 12 chosen on 5 and none on 7, the
     * result is {5=12, 7=-1}.
     */
    public HashMap<Integer, Integer> getResTypeTemplateMap() {
        HashMap<Integer, Integer> resTypeTemplateMap = new HashMap<Integer, Integer>();

        HashMap<Integer, DefaulteSelectTemplatePanel> map = mapResTypeToSelectPanel;

        Set<Map.Entry<Integer, DefaulteSelectTemplatePanel>> entrySet = map.entrySet();

        for (Map.Entry<Integer, DefaulteSelectTemplatePanel> entry : entrySet) {
            int resType = entry.getKey();
            DefaulteSelectTemplatePanel panel = entry.getValue();
            CommonTemplateListDetail template = panel.getSelectedTemplate();
            if (null != template) {
                resTypeTemplateMap.put(resType, template.getTemplateID());
            } else {
                resTypeTemplateMap.put(resType, -1);
            }
        }
        return resTypeTemplateMap;
    }

    /**
     * Plain default serialization. The transient listener is not written, so it is null after
     * readObject.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

    /**
     * Returns the cache itself, so callers see and can change the same map the listener fills.
     */
    public HashMap<Integer, DefaulteSelectTemplatePanel> getMapResTypeToSelectPanel() {
        return mapResTypeToSelectPanel;
    }

    class ResTypeTreeListner implements TreeSelectionListener {

        private ResTypeTreePanel resTypeTreePanel;

        @Override
        public void valueChanged(TreeSelectionEvent e) {
            // Ignores any node whose id is -1. Otherwise it reuses the cached panel for the type,
            // or builds one that starts on the model's default template, then shows it on the
            // right. A type with no ResourceTypeInfo gives a null panel, which leaves the right
            // side empty.
            TreePath path = e.getPath();
            if (null != path) {
                if (null != rightPanel) {
                    PerfCheckNode node = (PerfCheckNode) path.getLastPathComponent();
                    PerfResourceMainTypeAndSubTypes resNode = (PerfResourceMainTypeAndSubTypes) node.getUserObject();
                    int resTypeId = resNode.getMainTypeNode().getNodeTypeId();
                    if (resTypeId != -1) {
                        int templateId = createModel.getDefaultTemplate(resTypeId);
                        DefaulteSelectTemplatePanel panel = mapResTypeToSelectPanel.get(resTypeId);
                        if (null == panel) {
                            panel = pupulateTemplatePanel(resTypeId, templateId);
                        }
                        rightPanel.replacePanel(panel);
                    }

                }

            }
        }

        /**
         * Creates the template selection panel for the resource type and caches it.
         */
        private DefaulteSelectTemplatePanel pupulateTemplatePanel(int resTypeId, int templateId) {
            // When no info exists, null is returned and nothing is cached, so the lookup runs
            // again on the next selection of that type.
            ResourceTypeInfo resTypeInfo = PMSUtil.getResourceTypeInfo(resTypeId);
            DefaulteSelectTemplatePanel panel = null;
            if (null != resTypeInfo) {

                panel = new DefaulteSelectTemplatePanel(resTypeInfo, templateId);
                panel.setLeftpanel(resTypeTreePanel);
                mapResTypeToSelectPanel.put(resTypeId, panel);

            }

            return panel;

        }

        public ResTypeTreeListner(ResTypeTreePanel resTypeTreePanel) {
            this.resTypeTreePanel = resTypeTreePanel;
        }

    }

}
