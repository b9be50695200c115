/*
 * Shows the resources chosen for a performance data query as a tree inside a scroll pane, with an
 * Add button below it, and keeps a second check-box tree of every candidate resource for the Add
 * dialog to work on. The populate methods rebuild that check tree (m_oRootNode shown in
 * oResourceTree) from controller data, placing each device node under the submap nodes that
 * contain it, or under the root when it belongs to none. Pressing Add opens PerfDataQuerySelResDlg
 * on the check tree after re-checking the nodes already listed in the selected tree.
 * updateSelectedTree rebuilds the selected tree from a list of resource details, shows the
 * resource count in the titled border and passes the flattened resource list to the parent
 * dialog's indicator panel. A populate method must run before Add can open the dialog; while the
 * check tree's root has no children, Add only shows an information message.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pms.common.resourcetree.NodeSelectionListener;
import com.huawei.pms.common.view.ResSelePanel;
import com.huawei.pms.dataquery.controller.PerfDataQueryControllerImpl;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.PerfSelectedNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceBasicInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceDetails;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQResourceListByResourceType;
import com.huawei.pmsutility.dataquery.datamodel.PerfDeviceDetails;
import com.huawei.pmsutility.submaputility.common.DeviceSubmapTreeUtil;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class PerfDataQueryResourceSelePanel extends ResSelePanel {
    private static final long serialVersionUID = 1357940750153819587L;

    /**
     * Check-box tree of all candidate resources that is handed to the Add dialog; each populate
     * method replaces it with a new JTree, and refresh sets it to null.
     */
    private JTree oResourceTree;

    /**
     * Submap data model singleton, used to find which submaps hold a device and to build the
     * submap levels in both trees.
     */
    private transient SubmapDataModel oSubmapModel;

    /**
     * One-shot flag set by the Add button for simple dialogs: the next updateSelectedTree call
     * clears it and returns without rebuilding, so the selected tree keeps its current content.
     */
    private boolean bAddBtnClicked = false;

    private transient PerfDataQueryControllerImpl oPerfDataQueryController;

    /**
     * Count shown after the border title; setSelection raises it by one per checked resource, and
     * setTitle and clearSelectedInfo overwrite it.
     */
    private int iSelectedIndiCunt = 0;

    private JScrollPane oScrollPane = null;

    private PerfDataQueryFilterButtonPanel filterButtonPanel = null;

    /**
     * Resource style type; populateResourceTreebyResourceTypeId builds the simple device tree when
     * it is 1 and the detailed resource tree for any other value.
     */
    private int iResourceType;

    private transient PerfDQNameID perfDQNameId = null;

    private int resourceTypeID;

    private transient NodeSelectionListener oNodeSelectionListener = null;

    private TitledBorder oSelectResSelectionBorder = null;

    private boolean bEmpty = false;

    /**
     * Point of the last click on the detailed check tree; only the tree built in the non-simple
     * branch of populateResourceTreebyResourceTypeId records it.
     */
    private Point pointLastClicked;

    private JButton addButton = null;

    /**
     * Tree of the chosen resources shown in the scroll pane; null until updateSelectedTree first
     * builds it and again after clearSelectedInfo(false).
     */
    private JTree selectedResTree = null;

    private BaseInternalDialog parentDlg;

    private transient SpringLayout oLayout;

    /**
     * Root of selectedResTree, holding the root submap info; getSelectedResFromPanel returns an
     * empty list while it is null.
     */
    private DefaultMutableTreeNode selectedTreeRootNode = null;

    /**
     * Reference to this panel, passed to the Add dialog from inside the button handler.
     */
    private PerfDataQueryResourceSelePanel resSelPanel;

    /**
     * Dialog created on each Add click; null before the first click, which is why the count
     * updates below check it before use.
     */
    private PerfDataQuerySelResDlg resSelDlg = null;

    /**
     * List variable for storing the selected resource details used to restore the VPN tree selection.
     */
    private transient List<PerfDQResourceDetails> selectedVPNResource;

    /**
     * Recently selected nodes; reset whenever a resource tree gets its mouse listener.
     */
    private transient List<PerfSelectedNode> recentlySelNodes;

    /**
     * This is the parameterised constructor for PerfDataQueryResourceSelePanel.
     *
     * @param aParent parent of the dialog.
     * @param iResStyleType resource style type.
     * @param iResTypeId resource type id.
     */
    public PerfDataQueryResourceSelePanel(BaseInternalDialog aParent, int iResStyleType, int iResTypeId) {
        // The singletons are fetched before jbinit, and setComponentCodes runs after it because it
        // names the scroll pane and button that jbinit creates.
        super(iResStyleType, iResTypeId);
        resourceTypeID = iResTypeId;
        oSubmapModel = SubmapDataModel.getInstance();
        oPerfDataQueryController = PerfDataQueryControllerImpl.getInstance();
        parentDlg = aParent;
        resSelPanel = this;
        jbinit();
        setComponentCodes();
    }

    /**
     * This method sets the component code.
     */
    private void setComponentCodes() {
        // When either component is missing the method stops early, so the later names (including
        // the panel's own name) are not set.
        if (oScrollPane == null) {
            DebugTracer.trace("the oScrollPane is null.");
            return;
        }
        oScrollPane.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_RESOURCESELE_PANEL_scrollPane"));
        if (addButton == null) {
            DebugTracer.trace("the addButton is null.");
            return;
        }
        addButton.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_RESOURCESELE_PANEL_Add_resource_Button"));
        // Set only after both component names were applied successfully.
        setName(PerfResourceMgr.getInstance().getResString("PMS_PERF_DATAQUERY_RESOURCESELE_PANEL"));
    }

    /**
     * This method initializes the GUI components.
     */
    private void jbinit() {

        // selectedResTree is still null here, so the scroll pane starts with no view until
        // updateSelectedTree installs a tree.
        oScrollPane = new JScrollPane(selectedResTree);

        // The title is the resource string followed by the current count, which is 0 at
        // construction.
        oSelectResSelectionBorder = new TitledBorder(
                PerfResourceMgr.getInstance().getResString("DATA_QUERY_SELECTED_RESOURCE_TREE") + iSelectedIndiCunt);
        setBorder(oSelectResSelectionBorder);

        addButton = new JButton(PerfResourceMgr.getInstance().getResString("PTN_Add_Button"));
        addButton.setMnemonic('A');
        addButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                addButton_ActionPerformed();
            }
        });

        // setting the border.
        setBorder(oSelectResSelectionBorder);
        // SpringLayout places both components by the edge constraints that alignAddResButton and
        // alignResScrollPane add to oLayout.
        oLayout = new SpringLayout();
        setLayout(oLayout);
        alignAddResButton();
        alignResScrollPane();
    }

    /**
     * This method is the action performed when add button listener is invoked.
     */
    protected void addButton_ActionPerformed() {

        // For the VPN dialog the candidate resources are fetched again from the server for the
        // VPNs in its list before any dialog is opened.
        if (parentDlg instanceof PerfVPNDataQueryFilterDlg) {
            PerfVPNDataQueryFilterDlg perfVPNDataQueryFilterDlg = (PerfVPNDataQueryFilterDlg) parentDlg;
            DefaultListModel<PerfDQResourceBasicInfo> listModel = perfVPNDataQueryFilterDlg.getDefaultListModel();
            // With no VPN in the list there is nothing to fetch, so only a hint is shown and the
            // Add dialog is not opened.
            if (listModel.isEmpty()) {
                CommonUtility.showInformationDlg(PerfResourceMgr.getInstance().getResString("SELECT_VPN_ERROR"));
                return;
            }
            try {
                // The fetch and initialization must succeed before
                // updateResSelectDialogTreeSelection re-checks nodes, since it walks m_oRootNode
                // as it stands after them.
                perfVPNDataQueryFilterDlg.getResourceFromServer();
                perfVPNDataQueryFilterDlg.initializeSub();
                updateResSelectDialogTreeSelection();
                // Change of state of the filter buttons depending upon indicator/filter table addition or deletion.
                perfVPNDataQueryFilterDlg.changeFilterButtonStatus();
            } catch (PerfException e) {
                CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
                // On failure all resource panels of the VPN dialog are emptied and the method
                // stops, so no selection dialog opens with stale data.
                perfVPNDataQueryFilterDlg.setAllResourcePanelEmpty();
                return;
            }

        }
        // The dialog opens only when the check tree has at least one child below its root;
        // otherwise the user is told there are no resources of this type.
        if (null != m_oRootNode && m_oRootNode.getChildCount() > 0) {
            try {
                resSelDlg = new PerfDataQuerySelResDlg(parentDlg, resSelPanel, oResourceTree);
                // For the simple dialog the flag is set first, so the updateSelectedTree call made
                // at the end of setSimpleTreeNodeSelection is skipped and only the check boxes are
                // restored from the selected tree.
                if (parentDlg instanceof PerfSimpleDataQueryFilterDlg) {
                    bAddBtnClicked = true;
                    setSimpleTreeNodeSelection(getSelectedResFromPanel(), false);
                }
            } catch (PerfException e) {
                CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
                return;
            }
            // The dialog title carries the current selected count before it is shown.
            resSelDlg.setTitle(iSelectedIndiCunt);
            resSelDlg.setVisible(true);
        } else {
            CommonUtility.showInformationDlg(PerfResourceMgr.getInstance().getResString("PMS_NO_RES_FOR_RESTYPE"));
        }
    }

    /**
     * This method is used for setting the boundaries for the scroll pane.
     */
    private void alignResScrollPane() {

        // Scroll pane fills the panel with 4 px above, 8 px on each side, and its bottom 4 px
        // above the Add button's top edge.
        oLayout.putConstraint(SpringLayout.NORTH, oScrollPane, 4, SpringLayout.NORTH, this);
        oLayout.putConstraint(SpringLayout.SOUTH, oScrollPane, -4, SpringLayout.NORTH, addButton);
        oLayout.putConstraint(SpringLayout.EAST, oScrollPane, -8, SpringLayout.EAST, this);
        oLayout.putConstraint(SpringLayout.WEST, oScrollPane, 8, SpringLayout.WEST, this);

        add(oScrollPane);
    }

    /**
     * This method is used for setting the boundaries for the resource add button.
     */
    private void alignAddResButton() {
        // Button spans from 29 px to 8 px above the panel bottom, giving a height of 21 px; its
        // west edge is 130 px left of its east edge, which sits 8 px inside the panel's right
        // edge.
        oLayout.putConstraint(SpringLayout.SOUTH, addButton, -8, SpringLayout.SOUTH, this);
        oLayout.putConstraint(SpringLayout.NORTH, addButton, -29, SpringLayout.SOUTH, this);
        oLayout.putConstraint(SpringLayout.EAST, addButton, -8, SpringLayout.EAST, this);
        oLayout.putConstraint(SpringLayout.WEST, addButton, -130, SpringLayout.EAST, addButton);

        add(addButton);
    }

    /**
     * Reads the devices listed in the selected tree and checks the matching nodes of the check
     * tree, so the Add dialog opens with the current choice marked.
     */
    private void updateResSelectDialogTreeSelection() throws PerfException {
        List<PerfDQResourceDetails> l_resDlgCurrSelection = getSelectedResFromPanel();
        setVPNTreeNodeSelection(l_resDlgCurrSelection);
    }

    /**
     * This method is used for getting the resource details from the selected resource tree.
     *
     * @return List<PerfDQResourceDetails> list of resource details.
     */
    public List<PerfDQResourceDetails> getSelectedResFromPanel() {
        // Walks the top level of the selected tree: submap nodes are searched recursively, and
        // each device node becomes one details entry via getSelectedResourcesForDevice. A device
        // listed under two submaps therefore yields two entries.
        List<PerfDQResourceDetails> oResDetailsList = new ArrayList<PerfDQResourceDetails>(10);
        if (null == selectedTreeRootNode) {
            return oResDetailsList;
        }
        int iTotalChildCount = selectedTreeRootNode.getChildCount();
        DefaultMutableTreeNode oSelectedNode = null;
        PerfDQResourceDetails oResDetails = null;

        for (int iRowIndex = 0; iRowIndex < iTotalChildCount; iRowIndex++) {
            oSelectedNode = (DefaultMutableTreeNode) selectedTreeRootNode.getChildAt(iRowIndex);
            if (oSelectedNode.getUserObject() instanceof SubmapInfo) {
                getSelectedResOfSubMap(oSelectedNode, oResDetailsList);
            } else {
                oResDetails = getSelectedResourcesForDevice(oSelectedNode);
                oResDetailsList.add(oResDetails);
            }
        }

        return oResDetailsList;
    }

    /**
     * Depth-first over one submap node, appending an entry for every device node at any depth
     * below it to the caller's list.
     */
    private void getSelectedResOfSubMap(DefaultMutableTreeNode oSubMapNode,
            List<PerfDQResourceDetails> oResDetailsList) {
        int iChildCount = oSubMapNode.getChildCount();
        PerfDQResourceDetails oResDetails = null;
        for (int iChildIndex = 0; iChildIndex < iChildCount; iChildIndex++) {
            DefaultMutableTreeNode oChildNode = (DefaultMutableTreeNode) oSubMapNode.getChildAt(iChildIndex);

            if (oChildNode.getUserObject() instanceof SubmapInfo) {
                getSelectedResOfSubMap(oChildNode, oResDetailsList);
            } else {
                oResDetails = getSelectedResourcesForDevice(oChildNode);
                oResDetailsList.add(oResDetails);
            }
        }
    }

    @Override
    public void setTitle(int count, boolean isForAdd) {
        // With isForAdd the count goes to the open Add dialog's title; otherwise it is stored and
        // the panel border is rebuilt, e.g. a count of 3 shows the title string followed by 3.
        if (isForAdd) {
            resSelDlg.setTitle(count);
        } else {
            this.iSelectedIndiCunt = count;
            TitledBorder oSelectResSelectionBorder = new TitledBorder(PerfResourceMgr.getInstance().getResString(
                    "DATA_QUERY_SELECTED_RESOURCE_TREE")
                    + iSelectedIndiCunt);
            setBorder(oSelectResSelectionBorder);
        }
    }

    /**
     * This method builds resource tree and displays it in the Resource selection dialog.
     *
     * @param iResourceTypeId resource type id
     * @param iResourceType resources style type
     * @throws PerfException
     */
    public void populateResourceTreebyResourceTypeId(int iResourceTypeId, int iResourceType) throws PerfException {
        // Both ids are stored first so getResourceStyleType and getResTypeID report the values of
        // the tree being built.
        this.iResourceType = iResourceType;
        resourceTypeID = iResourceTypeId;
        oPerfDataQueryController = PerfDataQueryControllerImpl.getInstance();

        // Style type 1 builds the simple device tree; any other value loads full resource details
        // by type id.
        if (iResourceType == 1) {

            populateSimpleResourceTree(iResourceTypeId);
        } else {
            PerfDQResourceListByResourceType<PerfDQResourceDetails> oResourceListByResourceType = oPerfDataQueryController
                    .getResourcesByResourceTypeId(iResourceTypeId);

            SubmapInfo oSubMapInfo = oSubmapModel.getRootSubMapInfo();
            m_oRootNode = new PerfCheckNode(oSubMapInfo);

            oResourceTree = new JTree(m_oRootNode);
            // Records where the user last clicked, readable through getM_PointLastClicked.
            oResourceTree.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    pointLastClicked = e.getPoint();
                }

            });

            oResourceTree.setCellRenderer(new PerfCheckRenderer());
            // Single-selection mode; checking is driven by the NodeSelectionListener added next,
            // not by the selection model.
            oResourceTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            addMouseListenerToResourceTree();

            // A null result leaves only the root node, so Add will report that no resources exist.
            if (oResourceListByResourceType != null) {
                List<PerfDQResourceDetails> oResourceDetailsLst = oResourceListByResourceType.getResDetailsLst();
                for (PerfDQResourceDetails oResourceDetails : oResourceDetailsLst) {
                    addDeviceNode(oResourceDetails);
                }
            }
            // Repaint is queued on the event thread after all device nodes are attached.
            updateTreeUI();
        }
    }

    /**
     * This method get the details from StResoutce required for create the PerfDQResourceDetails Object.
     *
     * @param aStResource
     * @param aName
     * @return PerfDQResourceDetails
     */
    public PerfDQResourceDetails getPerfDQResourceDetails(StResource aStResource, String aName) {
        // Wraps one StResource into a details object with a single basic-info entry (its id and
        // name) and a device that carries only the given name; the device id keeps the
        // PerfDeviceDetails default.
        PerfDQResourceDetails l_PerfDQResourceDetails = new PerfDQResourceDetails();
        PerfDQResourceBasicInfo l_PerfDQResourceBasicInfo = new PerfDQResourceBasicInfo();
        ArrayList<PerfDQResourceBasicInfo> l_PerfDQResourceBasicInfoList = new ArrayList<PerfDQResourceBasicInfo>(0);

        l_PerfDQResourceBasicInfo.setResourceId(aStResource.getResID());
        l_PerfDQResourceBasicInfo.setResourceName(aStResource.getResName());
        l_PerfDQResourceBasicInfoList.add(l_PerfDQResourceBasicInfo);
        l_PerfDQResourceDetails.setResBasicInfoList(l_PerfDQResourceBasicInfoList);

        PerfDeviceDetails l_devdetails = new PerfDeviceDetails();
        l_devdetails.setDevName(aName);
        l_PerfDQResourceDetails.setDevice(l_devdetails);
        return l_PerfDQResourceDetails;
    }

    /**
     * This method populates the simple type resource tree.
     *
     * @param resourceTypeId resource type id
     * @throws PerfException
     */
    private void populateSimpleResourceTree(int resourceTypeId) throws PerfException {
        // The controller returns name/id pairs per device here instead of full resource details;
        // addsimpledevice builds a node for each.
        PerfDQResourceListByResourceType<PerfDQNameID> oResourceListByResourceType = oPerfDataQueryController
                .getDeviceListForSipmleResouce(resourceTypeId);

        SubmapInfo oSubMapInfo = oSubmapModel.getRootSubMapInfo();
        m_oRootNode = new PerfCheckNode(oSubMapInfo);

        // The tree model is set right after this to ask allowsChildren, so a device node created
        // with allowsChildren true shows as expandable even before it has children.
        oResourceTree = new JTree(m_oRootNode);
        ((DefaultTreeModel) oResourceTree.getModel()).setAsksAllowsChildren(true);

        oResourceTree.setCellRenderer(new PerfCheckRenderer());
        oResourceTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        oResourceTree.setShowsRootHandles(true);
        addMouseListenerToResourceTree();

        if (null != oResourceListByResourceType) {
            List<PerfDQNameID> oResourceDetailsLst = oResourceListByResourceType.getResDetailsLst();
            for (PerfDQNameID oResourceDetails : oResourceDetailsLst) {
                addsimpledevice(oResourceDetails);
            }
        }
        updateTreeUI();
    }

    /**
     * This method removes all children of the given simple device node.
     *
     * @param node PerfCheckNode
     * @param isSelected boolean
     */
    public void removeChildderenForSimpleDevice(PerfCheckNode node, boolean isSelected) {
        // The isSelected argument is not read; the node loses all its children and the repaint is
        // queued.
        node.removeAllChildren();
        updateTreeUI();
    }

    @Override
    protected void updateTreeUI() {
        // Both repaints run later on the event dispatch thread, so callers off that thread and
        // repeated calls within one event are handled in one queued pass.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                updateUI();
                oResourceTree.updateUI();
            }
        });
    }

    private void addMouseListenerToResourceTree() {
        // A new listener is bound to the tree just created, and the recently selected list is
        // reset with it; getNodeListener returns this latest listener.
        oNodeSelectionListener = new NodeSelectionListener(oResourceTree, this);
        recentlySelNodes = new ArrayList<PerfSelectedNode>(0);
        oResourceTree.addMouseListener(oNodeSelectionListener);
    }

    @Override
    public NodeSelectionListener getNodeListener() {
        return oNodeSelectionListener;
    }

    private void addDeviceNode(PerfDQResourceDetails oResourceDetails) {

        // Looks up every submap whose data lists this device id, using the model's current data
        // map.
        int iDevId = oResourceDetails.getDevice().getDevID();
        Map<String, Object> oMap = oSubmapModel.getData();
        List<SubmapInfo> oSubMapInfoList = oSubmapModel.getSubmapInfoListByDevId(oMap, iDevId);

        int iSubmapCount = 0;
        PerfCheckNode oSubMapNode;
        PerfCheckNode oDeviceNode = null;

        // A device in several submaps gets a separate node in each, because a tree node can have
        // only one parent; if getSubMapNode yields null for a submap, no node is added there.
        if (0 < oSubMapInfoList.size()) {
            iSubmapCount = oSubMapInfoList.size();
            oSubMapNode = null;
            for (int i = 0; i < iSubmapCount; i++) {
                oSubMapNode = getSubMapNode(oMap, oSubMapInfoList.get(i));
                if (null != oSubMapNode) {
                    oDeviceNode = getDeviceNode(oResourceDetails, false);
                    oSubMapNode.add(oDeviceNode);
                }
            }
        } else {
            // A device that belongs to no submap hangs directly under the root.
            oDeviceNode = getDeviceNode(oResourceDetails, false);
            m_oRootNode.add(oDeviceNode);
        }
    }

    private PerfCheckNode getDeviceNode(PerfDQResourceDetails oResourceDetails, boolean shouldNodeBeSelected) {

        // Device node's user object is a PerfResourceTypeTreeNode wrapping a PerfDQNameID of
        // device name and id; the selection code matches devices by that id.
        PerfCheckNode oDeviceNode = new PerfCheckNode();
        PerfDQNameID devicenode = new PerfDQNameID();
        devicenode.setM_Name(oResourceDetails.getDevice().getDevName());
        devicenode.setId(oResourceDetails.getDevice().getDevID());
        PerfResourceTypeTreeNode oPerfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        oPerfResourceTypeTreeNode.setTreeNodeName(devicenode);
        oDeviceNode.setUserObject(oPerfResourceTypeTreeNode);

        // Children are the device's resources, each added through addResourceNode with the given
        // selected flag; for the selected tree this is true.
        oDeviceNode.setAllowsChildren(true);
        List<PerfDQResourceBasicInfo> oResourceLst = oResourceDetails.getResBasicInfoList();
        for (PerfDQResourceBasicInfo oResourceBasicInfo : oResourceLst) {
            addResourceNode(oDeviceNode, oResourceBasicInfo, shouldNodeBeSelected);
        }
        return oDeviceNode;
    }

    /**
     * Function builds the sub map hierarchy under the selected resource tree root.
     *
     * @param oMap complete hash map containing the marked submaps.
     * @param oDevSubMapInfo Sub map info for which node needs to be created.
     * @return DefaultMutableTreeNode the sub map node, or the root node when no sub map is given
     */
    private DefaultMutableTreeNode getSubMapNodeForSelectedResTree(Map<String, Object> oMap,
            SubmapInfo oDevSubMapInfo) {
        // Returns the node for a submap in the selected tree, creating it and any missing
        // ancestors. Example: root R, submap A under R, B under A, and a device in B. B is not
        // found, so a B node is made and the method recurses for A; A is also new, and recursing
        // for R returns the root because its identifier matches. A is attached to the root and B
        // to A.
        DefaultMutableTreeNode oSubMapNode = null;
        SubmapInfo oSubMapInfo = null;
        if (null == oDevSubMapInfo) {
            return selectedTreeRootNode;
        }
        // The root itself stands for the root submap, matched by submap identifier.
        if (selectedTreeRootNode.getUserObject() instanceof SubmapInfo) {
            oSubMapInfo = (SubmapInfo) selectedTreeRootNode.getUserObject();
            if (oSubMapInfo.getSubMapIdentifier().equals(oDevSubMapInfo.getSubMapIdentifier())) {
                return selectedTreeRootNode;
            }
        }
        // An existing node for this submap is reused, so several devices of one submap share a
        // single parent node.
        oSubMapNode = DeviceSubmapTreeUtil
                .findSubmapNode(selectedTreeRootNode, oDevSubMapInfo.getSubMapIdentifier());
        if (null != oSubMapNode) {
            return oSubMapNode;
        }
        // The new node is first added to the root; adding it to its real parent below detaches it
        // from the root, since DefaultMutableTreeNode.add removes a child from its old parent.
        oSubMapNode = new PerfCheckNode();
        oSubMapNode.setUserObject(oDevSubMapInfo);
        selectedTreeRootNode.add(oSubMapNode);

        String strParentNodeSubMapId = oDevSubMapInfo.getParentSubMapID();
        SubmapInfo oParentSubMapInfo = oSubmapModel.getSubmapInfoBySubmapId(oMap, strParentNodeSubMapId);

        // When the parent submap cannot be found in the map, the recursion receives null and
        // returns the root, so the new node stays a direct child of the root.
        DefaultMutableTreeNode oParentNode = getSubMapNodeForSelectedResTree(oMap, oParentSubMapInfo);
        oParentNode.add(oSubMapNode);
        return oSubMapNode;
    }

    @Override
    public PerfCheckNode getRootNode() {
        return m_oRootNode;
    }

    /**
     * This method is used to create the tree for VPN-PORT resource.
     *
     * @param oResourceInfo PerfDQResourceInfo
     * @throws PerfException
     */
    public void populateResourceTreeForVPNResource(PerfDQResourceInfo oResourceInfo) throws PerfException {
        // The dialog's count is reset before the tree is replaced, since none of the new nodes is
        // checked yet.
        if (null != resSelDlg) {
            resSelDlg.updateSelectedResCount(0);
        }
        SubmapInfo oSubmapInfo = oSubmapModel.getRootSubMapInfo();
        m_oRootNode = new PerfCheckNode(oSubmapInfo);
        oResourceTree = new JTree(m_oRootNode);

        oResourceTree.setCellRenderer(new PerfCheckRenderer());
        oResourceTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        oResourceTree.setShowsRootHandles(true);
        addMouseListenerToResourceTree();

        List<PerfDQResourceDetails> oResourceDetailsList = null;
        PerfDQResourceDetails oResourceDetails = null;

        oResourceDetailsList = oResourceInfo.getResourceDetailsList();

        // Each entry is placed under its submaps through addDeviceNode, as in the detailed tree.
        for (int iResourceIndex = 0; iResourceIndex < oResourceDetailsList.size(); iResourceIndex++) {
            oResourceDetails = oResourceDetailsList.get(iResourceIndex);
            addDeviceNode(oResourceDetails);
        }
        updateTreeUI();
    }

    /**
     * This method will clear the selected information and empty the selected tree.
     */
    public void clearSelectedInfo(boolean isFromAdd) {

        // Unchecks the root's direct children and, for each checked one, its direct children;
        // nodes deeper below a submap are not visited here. The counter is zeroed whenever the
        // check tree exists.
        if (null != m_oRootNode) {
            iSelectedIndiCunt = 0;
            int iRowCount = m_oRootNode.getChildCount();

            PerfCheckNode oPerfCheckNode = null;
            for (int index = 0; index < iRowCount; index++) {
                oPerfCheckNode = (PerfCheckNode) m_oRootNode.getChildAt(index);
                if (oPerfCheckNode.isSelected()) {
                    oPerfCheckNode.setSelected(false);
                    Enumeration<?> l_nodeList = oPerfCheckNode.children();
                    PerfCheckNode chiperfCheckNode = null;

                    if (null != l_nodeList) {

                        while (l_nodeList.hasMoreElements()) {
                            chiperfCheckNode = ((PerfCheckNode) l_nodeList.nextElement());
                            if (chiperfCheckNode.isSelected()) {
                                chiperfCheckNode.setSelected(false);
                            }
                        }
                    }
                }
            }
            // Handling the condition when the root itself is checked
            if (m_oRootNode.isSelected()) {
                m_oRootNode.setSelected(false);
            }
        }

        // Not from the add operation: empty the selected tree as well
        if (!isFromAdd) {
            // Only a call that does not come from Add also discards the selected tree, empties the
            // viewport and resets the title to a count of 0.
            selectedResTree = null;
            selectedTreeRootNode = null;
            oScrollPane.getViewport().removeAll();
            oScrollPane.getViewport().add(selectedResTree);
            iSelectedIndiCunt = 0;
            oSelectResSelectionBorder = new TitledBorder(PerfResourceMgr.getInstance().getResString(
                    "DATA_QUERY_SELECTED_RESOURCE_TREE")
                    + iSelectedIndiCunt);
            setBorder(oSelectResSelectionBorder);
            updateUI();

            // The check-tree repaint is queued and skipped if refresh has set the tree to null by
            // then.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (null != oResourceTree) {
                        oResourceTree.updateUI();
                    }
                }
            });
        }
    }

    @Override
    public int getResourceStyleType() {
        return iResourceType;
    }

    public void setM_iResourceType(int resourceType) {
        this.iResourceType = resourceType;
    }

    /**
     * This method set the check box for the simple resource tree in the selection in the resource selection dialog.
     *
     * @param aResourceList List<PerfDQResourceDetails>
     * @param isCalledFromDlg boolean
     * @throws PerfException
     */
    public void setSimpleTreeNodeSelection(List<PerfDQResourceDetails> aResourceList, boolean isCalledFromDlg)
            throws PerfException {
        // A null list changes nothing. Otherwise every check is cleared, each device node whose id
        // matches an entry is checked together with its listed resources, and the selected tree is
        // rebuilt from the same list unless the Add flag makes updateSelectedTree return early.
        if (null == aResourceList) {
            return;
        }
        setSelectionForAllNode(m_oRootNode, false);

        int iResSize = aResourceList.size();
        PerfDQResourceDetails oResourceDetails = null;
        List<PerfDQResourceBasicInfo> oBasicResourceInfo = null;
        int iDevId = -1;

        for (int iResIndex = 0; iResIndex < iResSize; iResIndex++) {
            // A fresh breadth-first enumeration per entry, so every node of the tree is compared
            // with every entry; a device placed under two submaps is matched, and its resources
            // counted, twice.
            Enumeration<?> oNodeList = m_oRootNode.breadthFirstEnumeration();
            oResourceDetails = aResourceList.get(iResIndex);
            iDevId = oResourceDetails.getDevice().getDevID();

            while (oNodeList.hasMoreElements()) {
                PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
                // Only device nodes qualify: their tree node name is a PerfDQNameID, while
                // resource nodes hold PerfDQResourceBasicInfo.
                if ((oNode.getUserObject() instanceof PerfResourceTypeTreeNode)
                        && (((PerfResourceTypeTreeNode) oNode.getUserObject()).getTreeNodeName() instanceof PerfDQNameID)) {
                    PerfResourceTypeTreeNode oDevNodeUserObj = (PerfResourceTypeTreeNode) oNode.getUserObject();
                    PerfDQNameID oNameID = (PerfDQNameID) oDevNodeUserObj.getTreeNodeName();
                    if (iDevId == oNameID.getId()) {
                        // Called from the dialog, the device's resources are first added through
                        // addSimpleResource so setSelection has child nodes to match against.
                        if (isCalledFromDlg) {
                            addSimpleResource(oNode, false);
                        }
                        oBasicResourceInfo = oResourceDetails.getResBasicInfoList();
                        setSelection(oNode, oBasicResourceInfo);
                    }
                }
            }
        }

        // setting the tree for selected resource
        updateSelectedTree(aResourceList);
    }

    /**
     * This function sets the selected resource tree.
     *
     * @param aResourceList List<PerfDQResourceDetails>
     */
    public void setSectectedVPNResource(List<PerfDQResourceDetails> aResourceList) {
        // Stored for the no-argument setVPNTreeNodeSelection, which re-applies this list later.
        selectedVPNResource = aResourceList;
    }

    /**
     * This method is used to select the node of the tree.
     *
     * @throws PerfException
     */
    public void setVPNTreeNodeSelection(List<PerfDQResourceDetails> a_SelectedVPNResource) throws PerfException {
        // A null or empty choice unchecks the check tree but keeps the selected tree, because
        // clearSelectedInfo receives true.
        if (null == a_SelectedVPNResource) {
            clearSelectedInfo(true);
            return;
        }
        int iSize = a_SelectedVPNResource.size();
        if (0 == iSize) {
            clearSelectedInfo(true);
            return;
        }
        // Without a check tree there is nothing to mark.
        if (null == m_oRootNode) {
            return;
        }
        int iNodeCount = m_oRootNode.getChildCount();
        for (int i = 0; i < iNodeCount; i++) {
            PerfCheckNode node = (PerfCheckNode) m_oRootNode.getChildAt(i);
            // Submap children are searched recursively; other user-object types are ignored.
            if (node.getUserObject() instanceof SubmapInfo) {
                selectSubmapNodesForVPNTree(node, a_SelectedVPNResource);

            } else if (node.getUserObject() instanceof PerfResourceTypeTreeNode) {
                selectDeviceNodesForVPNTree(node, a_SelectedVPNResource);
            }
        }
    }

    private void selectSubmapNodesForVPNTree(PerfCheckNode oSubmapNode,
            List<PerfDQResourceDetails> a_SelectedVPNResource) {
        int iChildCount = oSubmapNode.getChildCount();
        PerfCheckNode oChildNode = null;
        for (int i = 0; i < iChildCount; i++) {
            oChildNode = (PerfCheckNode) oSubmapNode.getChildAt(i);
            if (oChildNode.getUserObject() instanceof SubmapInfo) {
                selectSubmapNodesForVPNTree(oChildNode, a_SelectedVPNResource);
            } else if (oChildNode.getUserObject() instanceof PerfResourceTypeTreeNode) {
                selectDeviceNodesForVPNTree(oChildNode, a_SelectedVPNResource);
            }
        }
    }

    private void selectDeviceNodesForVPNTree(PerfCheckNode oDeviceNode,
            List<PerfDQResourceDetails> oSelectedVPNResource) {
        // Checks the device node and its matching resources once for every entry with the same
        // device id, comparing the node's PerfDQNameID id with the entry's device id.
        int iSize = oSelectedVPNResource.size();
        PerfDQResourceDetails oResourceDetails = null;
        List<PerfDQResourceBasicInfo> oResourceList = null;
        PerfResourceTypeTreeNode oResourceTypeTreeNode = (PerfResourceTypeTreeNode) oDeviceNode.getUserObject();
        PerfDQNameID oNodeResourceInfo = (PerfDQNameID) oResourceTypeTreeNode.getTreeNodeName();
        for (int j = 0; j < iSize; j++) {
            oResourceDetails = oSelectedVPNResource.get(j);
            if (oNodeResourceInfo.getId() == oResourceDetails.getDevice().getDevID()) {
                setSelectionForNode(oDeviceNode, true);
                oResourceList = oResourceDetails.getResBasicInfoList();
                selectVPNNnode(oDeviceNode, oResourceList);
            }
        }
    }

    /**
     * This method is used to select the node of the tree.
     *
     * @throws PerfException
     */
    public void setVPNTreeNodeSelection() throws PerfException {
        // Re-applies the list stored by setSectectedVPNResource; nothing happens when none was
        // stored.
        if (null == selectedVPNResource) {
            return;
        }
        int iSize = selectedVPNResource.size();
        int iNodeCount = m_oRootNode.getChildCount();
        PerfDQResourceDetails l_ResourceDetails = null;
        List<PerfDQResourceBasicInfo> l_resourceList = null;
        PerfDQNameID l_NodeResourceInfo = null;
        for (int i = 0; i < iNodeCount; i++) {
            PerfCheckNode node = (PerfCheckNode) m_oRootNode.getChildAt(i);

            // Expects every direct child of the root to be a device node with a PerfDQNameID name;
            // submap levels are not descended here.
            PerfResourceTypeTreeNode oResourceTypeTreeNode = (PerfResourceTypeTreeNode) node.getUserObject();
            l_NodeResourceInfo = (PerfDQNameID) oResourceTypeTreeNode.getTreeNodeName();
            for (int j = 0; j < iSize; j++) {
                l_ResourceDetails = selectedVPNResource.get(j);
                if (l_NodeResourceInfo.getId() == l_ResourceDetails.getDevice().getDevID()) {
                    setSelectionForNode(node, true);
                    l_resourceList = l_ResourceDetails.getResBasicInfoList();
                    selectVPNNnode(node, l_resourceList);
                }
            }
        }

    }

    /**
     * Checks each resource child whose resource id equals an id in the list; the dialog is sent
     * the current counter value, which is not incremented in this method.
     */
    private void selectVPNNnode(PerfCheckNode node, List<PerfDQResourceBasicInfo> list) {
        Enumeration<?> l_nodeList = node.children();
        while (l_nodeList.hasMoreElements()) {
            PerfCheckNode perfCheckNode = ((PerfCheckNode) l_nodeList.nextElement());
            PerfResourceTypeTreeNode l_resTypeNode = (PerfResourceTypeTreeNode) perfCheckNode.getUserObject();
            PerfDQResourceBasicInfo nodeinfo = (PerfDQResourceBasicInfo) l_resTypeNode.getTreeNodeName();
            for (PerfDQResourceBasicInfo l_ResourceInfo : list) {
                if (nodeinfo.getResourceId().equals(l_ResourceInfo.getResourceId())) {
                    setSelectionForNode(perfCheckNode, true);
                    if (null != resSelDlg) {
                        resSelDlg.updateSelectedResCount(iSelectedIndiCunt);
                    }
                }
            }
        }
    }

    /**
     * This method sets selection corresponding to the resources of a node.
     *
     * @param node PerfCheckNode
     * @param basicResourceInfo List<PerfDQResourceBasicInfo>
     */
    private void setSelection(PerfCheckNode node, List<PerfDQResourceBasicInfo> basicResourceInfo) {

        // The device node is checked even when none of its children match.
        setSelectionForNode(node, true);
        PerfDQResourceBasicInfo l_NodeResourceInfo = null;
        PerfResourceTypeTreeNode l_resTypeNode = null;
        for (PerfDQResourceBasicInfo l_ResourceInfo : basicResourceInfo) {
            Enumeration<?> l_nodeList = node.children();

            while (l_nodeList.hasMoreElements()) {
                PerfCheckNode perfCheckNode = ((PerfCheckNode) l_nodeList.nextElement());
                l_resTypeNode = (PerfResourceTypeTreeNode) perfCheckNode.getUserObject();
                l_NodeResourceInfo = (PerfDQResourceBasicInfo) l_resTypeNode.getTreeNodeName();
                if (l_ResourceInfo.getResourceId().equals(l_NodeResourceInfo.getResourceId())) {
                    setSelectionForNode(perfCheckNode, true);
                    // One per matching child: a device with 3 resource nodes and a list naming 2
                    // of them adds 2; a resource id listed twice is counted twice.
                    this.iSelectedIndiCunt = this.iSelectedIndiCunt + 1;

                    if (null != resSelDlg) {
                        resSelDlg.updateSelectedResCount(iSelectedIndiCunt);
                    }
                }
            }
            // After each listed resource the device's parent chain is updated, so submap and root
            // check states follow their children.
            updateParentStaus((PerfCheckNode) node.getParent(), true);
        }
    }

    /**
     * This method removes all the nodes from resource tree.
     */
    void refresh() {
        // Drops the check tree and its root, so a later Add shows the no-resources message until a
        // populate method runs again.
        m_oRootNode = null;
        oResourceTree = null;
        oScrollPane.getViewport().add(selectedResTree);
        if (null != resSelDlg) {
            resSelDlg.updateSelectedResCount(0);
        }
        repaint();
    }

    /**
     * This method sets the boundary fot scroll pane and add button.
     */
    public void setScrollBoundForVPN() {
        // removeAll also removes each component's SpringLayout constraints, so both components are
        // aligned again before being re-added.
        removeAll();
        alignResScrollPane();
        alignAddResButton();
    }

    public PerfDQNameID getM_PerfDQNameId() {
        return perfDQNameId;
    }

    public void setM_PerfDQNameId(PerfDQNameID a_PerfDQNameId) {
        this.perfDQNameId = a_PerfDQNameId;
    }

    public void setM_filterButtonPanel(PerfDataQueryFilterButtonPanel buttonPanel) {
        filterButtonPanel = buttonPanel;
    }

    @Override
    public void chaneSaveButtonState() {

        // The save button is revealed only when a filter button panel is set and it is not in
        // create mode.
        if (null != filterButtonPanel && !filterButtonPanel.isCreate()) {
            filterButtonPanel.setVisibleForSaveButton(true);
        }
    }

    public boolean isEmpty() {
        return bEmpty;
    }

    public void setEmpty(boolean isEmpty) {
        this.bEmpty = isEmpty;
    }

    public JTree getM_oResourceTree() {
        return oResourceTree;
    }

    public JTree getM_SelectedResourceTree() {
        return selectedResTree;
    }

    public Point getM_PointLastClicked() {
        return this.pointLastClicked;
    }

    public void setM_PointLastClicked(Point pointLastClicked) {
        this.pointLastClicked = pointLastClicked;
    }

    /**
     * This method is used to notify the indicator panel about the selected resources to create the indicator tree.
     *
     * @param oSelectedResList list of selected resources
     */
    protected void notifyIndicatorPanel(List<PerfDQResourceDetails> oSelectedResList) {
        PerfDataQuerySelectIndiPanel oIndiPanel = null;
        // The indicator panel is taken from the simple dialog, or from the VPN dialog's currently
        // selected tab; for any other parent none is found and only a trace is written.
        if (parentDlg instanceof PerfSimpleDataQueryFilterDlg) {
            oIndiPanel = ((PerfSimpleDataQueryFilterDlg) parentDlg).getIndicatorPanel();
        }
        if (parentDlg instanceof PerfVPNDataQueryFilterDlg) {
            oIndiPanel = ((PerfVPNDataQueryFilterDlg) parentDlg).getIndiPanelForSelectdTab();
        }
        if (null == oIndiPanel) {
            DebugTracer.trace("Exception At PerfDataQueryResourceSelePanel.notifyIndicatorPanel Exception: "
                    + "Indicator panel is not created");
            return;
        }
        createIndicatorPanel(oSelectedResList, oIndiPanel);
    }

    /**
     * Same as the one-argument form, but a VPN dialog supplies the indicator panel of the given
     * tab instead of the selected one.
     */
    protected void notifyIndicatorPanel(List<PerfDQResourceDetails> oSelectedResList, int tabIndex) {
        PerfDataQuerySelectIndiPanel oIndiPanel = null;
        if (parentDlg instanceof PerfSimpleDataQueryFilterDlg) {
            oIndiPanel = ((PerfSimpleDataQueryFilterDlg) parentDlg).getIndicatorPanel();
        }
        if (parentDlg instanceof PerfVPNDataQueryFilterDlg) {
            oIndiPanel = ((PerfVPNDataQueryFilterDlg) parentDlg).getIndiPanelForSelectdTab(tabIndex);
        }
        if (null == oIndiPanel) {
            DebugTracer.trace("Exception At PerfDataQueryResourceSelePanel.notifyIndicatorPanel Exception: "
                    + "Indicator panel is not created");
            return;
        }
        createIndicatorPanel(oSelectedResList, oIndiPanel);
    }

    private void createIndicatorPanel(List<PerfDQResourceDetails> oSelectedResList,
            PerfDataQuerySelectIndiPanel oIndiPanel) {
        // Flattens the resources of all devices into one list; devices with 2 and 3 resources give
        // a list of 5, sent with this panel's resource type id.
        ArrayList<PerfDQResourceBasicInfo> oResList = new ArrayList<PerfDQResourceBasicInfo>(2);
        for (PerfDQResourceDetails oDevDetails : oSelectedResList) {
            oResList.addAll(oDevDetails.getResBasicInfoList());
        }
        oIndiPanel.resourceSelectionChanged(oResList, resourceTypeID);
    }

    /**
     * This method return the selected resource from the selected resource tree
     *
     * @return an object of StResource
     */
    public StResource getSelectedResource() {
        // Returns a resource only for a selected leaf node of the selected tree; no tree, no
        // selection or a node with children gives null.
        if (null == selectedResTree) {
            return null;
        }
        TreePath oPath = selectedResTree.getSelectionPath();
        PerfResourceTypeTreeNode oResNodeUserObj = null;
        StResource oStRes = null;
        if (null == oPath) {
            return null;
        }
        DefaultMutableTreeNode oSelectedNode = (DefaultMutableTreeNode) oPath.getLastPathComponent();
        if (0 != oSelectedNode.getChildCount()) {
            return null;
        }
        oResNodeUserObj = (PerfResourceTypeTreeNode) oSelectedNode.getUserObject();
        Object obj = oResNodeUserObj.getTreeNodeName();
        // A leaf whose tree node name is not an StResource also yields null.
        if (obj instanceof StResource) {
            oStRes = (StResource) obj;
        }

        return oStRes;
    }

    /**
     * This method builds the selected resource tree.
     */
    public void updateSelectedTree(List<PerfDQResourceDetails> aSelResDetails) {

        // A call right after Add on a simple dialog only clears the flag and leaves the tree,
        // title and indicator panel as they were.
        if (this.bAddBtnClicked) {
            this.bAddBtnClicked = false;
            return;
        }
        List<PerfDQResourceDetails> oSelectResourceDetailsList = null;

        // With no list given, the current selection is taken from getSelectedResources.
        if (null == aSelResDetails) {
            oSelectResourceDetailsList = getSelectedResources();
        } else {
            oSelectResourceDetailsList = aSelResDetails;
        }

        SubmapInfo oRootSubMapInfo = oSubmapModel.getRootSubMapInfo();
        // A new tree is built on each call; the root stays hidden when no device nodes are added
        // beneath it.
        selectedTreeRootNode = new DefaultMutableTreeNode(oRootSubMapInfo);
        selectedResTree = new JTree(selectedTreeRootNode);
        selectedResTree.setRootVisible(false);
        selectedResTree.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_RESOURCESELE_PANEL_selected_resource_tree"));
        selectedResTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        selectedResTree.setShowsRootHandles(true);
        DefaultMutableTreeNode oDeviceNode = null;
        DefaultMutableTreeNode oSubMapNode = null;
        int l_nodeCount = 0;
        Iterator<PerfDQResourceDetails> oSelectedResDetailListItr = oSelectResourceDetailsList.iterator();
        PerfDQResourceDetails oPerfDQResourceDetails = null;
        Map<String, Object> oMap = oSubmapModel.getData();
        while (oSelectedResDetailListItr.hasNext()) {
            oPerfDQResourceDetails = oSelectedResDetailListItr.next();
            PerfDeviceDetails l_devDetails = oPerfDQResourceDetails.getDevice();
            if (null != l_devDetails) {
                // Only entries with a device count, adding all their resources; the count is added
                // once per entry even when the device appears under several submaps, so a device
                // with 2 resources in 2 submaps shows 4 leaves but adds 2.
                l_nodeCount = l_nodeCount + oPerfDQResourceDetails.getResBasicInfoList().size();
                List<SubmapInfo> oSubMapInfoList = oPerfDQResourceDetails.getSubmapInfoList();
                int iSubmapCount = oSubMapInfoList.size();
                // Submaps come from the entry's own submap list; a device with none hangs under
                // the root, otherwise a separate copy is placed under every listed submap.
                if (0 == iSubmapCount) {
                    oDeviceNode = getDeviceNode(oPerfDQResourceDetails, true);

                    selectedTreeRootNode.add(oDeviceNode);
                } else {
                    for (int i = 0; i < iSubmapCount; i++) {
                        oDeviceNode = getDeviceNode(oPerfDQResourceDetails, true);
                        oSubMapNode = getSubMapNodeForSelectedResTree(oMap, oSubMapInfoList.get(i));
                        if (null != oSubMapNode) {
                            oSubMapNode.add(oDeviceNode);
                        }
                    }
                }

            }
        }
        // The root becomes visible only once it has at least one child.
        if (0 < selectedTreeRootNode.getChildCount()) {
            selectedResTree.setRootVisible(true);
        }
        selectedResTree.updateUI();

        // The indicator panel is told about the same list used for the tree before the viewport
        // swaps to the new tree and the title shows the count.
        notifyIndicatorPanel(oSelectResourceDetailsList);
        oScrollPane.getViewport().removeAll();
        oScrollPane.getViewport().add(selectedResTree);
        setTitle(l_nodeCount, false);
    }

    /**
     * This method builds the selected resource tree.
     */
    public void updateSelectedTree(List<PerfDQResourceDetails> aSelResDetails, int tabIndex) {

        // Same one-shot Add-flag handling as the one-argument form.
        if (this.bAddBtnClicked) {
            this.bAddBtnClicked = false;
            return;
        }
        List<PerfDQResourceDetails> oSelectedResDetailsList = null;

        if (null == aSelResDetails) {
            oSelectedResDetailsList = getSelectedResources();
        } else {
            oSelectedResDetailsList = aSelResDetails;
        }

        SubmapInfo oRootSubMapInfo = oSubmapModel.getRootSubMapInfo();
        selectedTreeRootNode = new DefaultMutableTreeNode(oRootSubMapInfo);
        selectedResTree = new JTree(selectedTreeRootNode);
        selectedResTree.setRootVisible(false);
        selectedResTree.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_PERF_DATAQUERY_RESOURCESELE_PANEL_selected_resource_tree"));
        selectedResTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
        selectedResTree.setShowsRootHandles(true);
        DefaultMutableTreeNode oDeviceNode = null;
        DefaultMutableTreeNode oSubMapNode = null;
        int l_nodeCount = 0;
        Iterator<PerfDQResourceDetails> oSelectedResDetailListItr = oSelectedResDetailsList.iterator();
        PerfDQResourceDetails l_perfDQResourceDetails = null;
        Map<String, Object> oMap = oSubmapModel.getData();
        while (oSelectedResDetailListItr.hasNext()) {
            l_perfDQResourceDetails = oSelectedResDetailListItr.next();
            PerfDeviceDetails l_devDetails = l_perfDQResourceDetails.getDevice();
            if (null != l_devDetails) {
                l_nodeCount = l_nodeCount + l_perfDQResourceDetails.getResBasicInfoList().size();
                // Unlike the one-argument form, submaps are looked up in the submap model by
                // device id rather than read from the entry.
                List<SubmapInfo> oSubMapInfoList = oSubmapModel.getSubmapInfoListByDevId(oMap,
                        l_devDetails.getDevID());
                int iSubmapCount = oSubMapInfoList.size();
                if (0 == iSubmapCount) {
                    oDeviceNode = getDeviceNode(l_perfDQResourceDetails, true);
                    selectedTreeRootNode.add(oDeviceNode);
                } else {
                    for (int i = 0; i < iSubmapCount; i++) {
                        oDeviceNode = getDeviceNode(l_perfDQResourceDetails, true);
                        oSubMapNode = getSubMapNodeForSelectedResTree(oMap, oSubMapInfoList.get(i));
                        if (null != oSubMapNode) {
                            oSubMapNode.add(oDeviceNode);
                            // The device is placed only under the first submap that yields a node,
                            // so each device appears once in this tree.
                            break;
                        }
                    }
                }
            }
        }
        if (0 < selectedTreeRootNode.getChildCount()) {
            selectedResTree.setRootVisible(true);
        }
        selectedResTree.updateUI();
        notifyIndicatorPanel(oSelectedResDetailsList, tabIndex);
        oScrollPane.getViewport().removeAll();
        oScrollPane.getViewport().add(selectedResTree);
        setTitle(l_nodeCount, false);
    }

    public int getM_iSelectedIndiCunt() {
        return iSelectedIndiCunt;
    }

    public PerfDataQuerySelResDlg getM_resSelDlg() {
        return resSelDlg;
    }

    public int getResTypeID() {
        return this.resourceTypeID;
    }

    /**
     * Default serialization of the non-transient fields.
     *
     * @param out - is an object of ObjectOutputStream
     * @throws IOException — Includes any I/O exceptions that may occur
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writes the non-transient fields; the submap model, controller, listener, layout and
        // lists are marked transient and are not written.
        out.defaultWriteObject();
    }

    /**
     * Default deserialization of the non-transient fields.
     *
     * @param in - is an object of ObjectInputStream
     * @throws IOException — Includes any I/O exceptions that may occur
     * @throws ClassNotFoundException — Class of a serialized object cannot be found
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // After reading, the transient fields are null, because this class's constructor does not
        // run during deserialization.
        in.defaultReadObject();
    }

}
