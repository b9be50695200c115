/*
 * Builds a Swing panel that shows a tree of submaps with the devices under them. Devices come from
 * the list held in the filter criteria, narrowed by case-insensitive substring matches on device
 * and submap names. initPanel builds the panel once: the first createTree call creates the JTree,
 * the nodes and the listeners, and later calls to createTree (through toggleTree) only re-sort the
 * existing nodes in the chosen order. filterTree rebuilds the nodes from the current criteria. A
 * Ctrl+F search dialog selects nodes, and the selection listener forwards the selected device id
 * to the main panel or clears its resource view.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.defaultplugin.model.DeviceSubmapFilterCriteria;
import com.huawei.pms.defaultplugin.view.DefaultMutableTreeNodeReverseComparator;
import com.huawei.pms.defaultplugin.view.PMSDefaultMutableTreeNode;
import com.huawei.pms.monitorconfiguration.common.StNEInfo;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.submaputility.common.DeviceSubmapTreeUtil;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.huawei.pmsutility.submaputility.datamodel.TopoNeInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public final class InterfaceDeviceSubmapTreePanel extends InterfaceDeviceTreePanel {
    private static final long serialVersionUID = 8781764117315986826L;
    private JTree tree;
    private SubmapDataModel submapModel;
    /**
     * Root of every node this panel builds; it stays null until the first createTree call, and
     * that null is what tells createTree to build rather than re-sort.
     */
    private DefaultMutableTreeNode rootNode;
    private JScrollPane scrollPane;
    private PerfResourceMgr resMgr;
    /**
     * Supplies the device list and the optional name filters read by populateTree; it is replaced
     * only through setFilterCriteria.
     */
    private DeviceSubmapFilterCriteria filterCriteria;
    private InterfaceDeviceSubmapFilterPanel filterPanel;
    private InterfaceResourceSelectionPanel mainPanel;
    private JLabel ascenButton;
    private JPanel ascDescPanel;
    private JLabel descenButton;
    public static final int ASC_ORDER = 1;
    public static final int DESC_ORDER = 2;
    /**
     * Current sort order, starting ascending, which is also the order the initial build sorts in.
     */
    private int order = ASC_ORDER;
    /**
     * True only during construction, so that only the first createTree call creates a new JTree.
     */
    private boolean isInvokedFirst = true;
    /**
     * Border put back on a sort label when the mouse leaves, replacing the highlight border set on
     * hover.
     */
    private static final Border DEFAULT_NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);

    private static ResourceMng iconResource = ResourceMng.getInstance();
    private JPanel northPanel;

    /**
     * Comes from the same getInstance call as resMgr; both are used for resource strings.
     */
    private final PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    public InterfaceDeviceSubmapTreePanel(InterfaceResourceSelectionPanel oMainPanel, List<TopoNeInfo> oNEList) {
        super();

        resMgr = PerfResourceMgr.getInstance();
        submapModel = SubmapDataModel.getInstance();
        mainPanel = oMainPanel;
        filterCriteria = new DeviceSubmapFilterCriteria();

        // Must be set before initPanel, because the first createTree call runs populateTree, which
        // iterates this list.
        filterCriteria.setNEInfoList(oNEList);
        initPanel();
    }

    /**
     * Initializes the tree panel
     */
    private void initPanel() {
        // The filter panel is created first because it takes this panel and the shared criteria
        // object.
        createFilterPanel();
        createTree();
        // The scroll pane wraps the tree, so it must follow createTree; the first build path of
        // createTree never touches scrollPane, which is still null at that point.
        scrollPane = new JScrollPane(tree);
        createAscDescPanel();
        northPanel = new JPanel();
        northPanel.add(filterPanel);
        northPanel.add(ascDescPanel);
        setLayout(new BorderLayout());
        add(northPanel, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
        tree.requestFocus();
        setName(resMgr.getResString("PMS_TESTSUBMAPTREEPANEL"));

        // From here on, createTree calls reuse the existing JTree and go down its re-sort path.
        isInvokedFirst = false;
    }

    /**
     * Creates the submap - device tree, or re-sorts it in the current order
     * once it exists.
     */
    private void createTree() {
        // On later calls the same JTree is kept, so its listeners and renderer are not added
        // again.
        if (isInvokedFirst) {
            tree = new JTree();
        }
        // Once the nodes exist, only their order changes. Children are swapped directly on the
        // nodes, not through the tree model, so the updateUI calls below make the views lay out
        // the changed tree again.
        if (rootNode != null) {
            if (order == ASC_ORDER) {
                ascSortRecursively(rootNode);
            } else if (order == DESC_ORDER) {
                descSortRecursively(rootNode);
            }
            tree.expandPath(new TreePath(rootNode));
            // Selecting row 0 (the root) can fire the selection listener, which then clears the
            // main panel's resource info unless the root holds device info.
            tree.setSelectionRow(0);
            tree.updateUI();
            scrollPane.updateUI();
            updateUI();
            return;
        }
        // If the model has a root submap, it becomes the root node. Otherwise a plain node holding
        // the localized physical-submap name stands in as the root.
        SubmapInfo oRootSubmap = submapModel.getRootSubMapInfo();
        if (null != oRootSubmap) {
            rootNode = createSubmapNode(oRootSubmap);
        } else {
            rootNode = new DefaultMutableTreeNode(resMgr.getResString("PHYSICAL_SUBMAP_NAME"));
        }
        ((DefaultTreeModel) tree.getModel()).setRoot(rootNode);

        // Adds device nodes under their submap nodes; the listeners, the sort and the renderer
        // follow, and all of these run only in this first-build path.
        populateTree();
        addListenersToTree();

        ascSortRecursively(rootNode);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.setCellRenderer(new InterfaceSubmapDeviceTreeRenderer());
        tree.expandPath(new TreePath(rootNode));
        tree.setSelectionRow(0);
    }

    /**
     * @param node The node whose subtree is sorted ascending.
     */
    private void ascSortRecursively(DefaultMutableTreeNode node) {
        // Every child must be a PMSDefaultMutableTreeNode, or the cast in fetchNodeChildren fails.
        // That type's own ordering decides the result.
        List<PMSDefaultMutableTreeNode> toSortChildrens = fetchNodeChildren(node);
        Collections.sort(toSortChildrens);
        // Removing all children and re-adding them in sorted order is how the new order is
        // applied. Re-adding keeps each child's own subtree intact.
        node.removeAllChildren();
        for (PMSDefaultMutableTreeNode treeNode : toSortChildrens) {
            node.add(treeNode);
        }
        // After this level is sorted, the method descends only into children that have children,
        // so device leaves end the recursion.
        Enumeration<?> childrens = node.children();
        while (childrens.hasMoreElements()) {
            DefaultMutableTreeNode obj = (DefaultMutableTreeNode) childrens.nextElement();
            if (obj.children() != null && obj.children().hasMoreElements()) {
                ascSortRecursively(obj);
            }
        }
    }

    /**
     * @param node The node
     * @return list of PMSDefaultMutableTreeNodes
     */
    private List<PMSDefaultMutableTreeNode> fetchNodeChildren(DefaultMutableTreeNode node) {
        // The 40 is only the list's starting capacity; the list grows for nodes with more
        // children.
        List<PMSDefaultMutableTreeNode> treeN = new ArrayList<>(40);
        Enumeration<?> childs = node.children();
        while (childs.hasMoreElements()) {
            treeN.add((PMSDefaultMutableTreeNode) childs.nextElement());
        }
        return treeN;
    }

    /**
     * @param node The node whose subtree is sorted descending.
     */
    private void descSortRecursively(DefaultMutableTreeNode node) {
        /* sort the children first and then go down */
        List<PMSDefaultMutableTreeNode> toSortChildrens = this.fetchNodeChildren(node);
        /* this sorts the childrens */
        Collections.sort(toSortChildrens, new DefaultMutableTreeNodeReverseComparator());
        // The same rebuild as in ascSortRecursively, with the children in the order
        // DefaultMutableTreeNodeReverseComparator gives.
        node.removeAllChildren();
        for (PMSDefaultMutableTreeNode treeNode : toSortChildrens) {
            node.add(treeNode);
        }
        Enumeration<?> childrens = node.children();
        while (childrens.hasMoreElements()) {
            DefaultMutableTreeNode obj = (DefaultMutableTreeNode) childrens.nextElement();
            if (obj.children() != null && obj.children().hasMoreElements()) {
                descSortRecursively(obj);
            }
        }
    }

    /**
     * Creates the panel with the ascending / descending sort toggle.
     */
    private void createAscDescPanel() {
        // Only one of the two labels sits in the panel at a time. It shows the order a click would
        // switch to, so the descend label comes first while the order is ascending.
        ascDescPanel = new JPanel();
        ascDescPanel.setLayout(new GridBagLayout());

        descenButton = new JLabel();
        ascenButton = new JLabel();

        descenButton.setIcon(iconResource.getIconDirect("pms/descend.gif"));
        descenButton.setToolTipText(m_oResMgr.getResString("DESC_RES"));
        ascenButton.setIcon(iconResource.getIconDirect("pms/ascend.gif"));
        ascenButton.setToolTipText(m_oResMgr.getResString("ASC_RES"));

        ascDescPanel.add(descenButton);

        descenButton.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // The guard stops a repeat click from adding the ascend label twice. The labels
                // are swapped before the re-sort so the panel offers the way back.
                if (getOrder() != DESC_ORDER) {
                    ascDescPanel.remove(descenButton);
                    ascDescPanel.add(ascenButton);
                    setOrder(DESC_ORDER);
                    toggleTree();
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseReleased(MouseEvent e) {
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                // A hover highlight shows that the label can be clicked; mouseExited restores the
                // empty border.
                descenButton.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));

            }

            @Override
            public void mouseExited(MouseEvent e) {
                descenButton.setBorder(DEFAULT_NO_FOCUS_BORDER);

            }
        });

        ascenButton.addMouseListener(new MouseListener() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Mirrors the descend label: it swaps back and re-sorts ascending only when the
                // order is not already ascending.
                if (getOrder() != ASC_ORDER) {
                    ascDescPanel.remove(ascenButton);
                    ascDescPanel.add(descenButton);
                    setOrder(ASC_ORDER);
                    toggleTree();
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseReleased(MouseEvent e) {
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                ascenButton.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));

            }

            @Override
            public void mouseExited(MouseEvent e) {
                ascenButton.setBorder(DEFAULT_NO_FOCUS_BORDER);

            }
        });
    }

    /**
     * Rebuilds the tree view in the current sort order.
     */
    public void toggleTree() {
        // Because rootNode already exists whenever this runs after construction, createTree
        // re-sorts in the current order and does not rebuild.
        createTree();
    }

    /**
     * Creates the filter panel for the tree view.
     */
    private void createFilterPanel() {
        // The filter panel gets this panel and the same criteria object it filters by.
        filterPanel = new InterfaceDeviceSubmapFilterPanel(this, filterCriteria);
    }

    /**
     * Populates the tree with the submap and device information.
     */
    public void populateTree() {
        // Each device in the criteria's list is checked against the device-name filter, then
        // against each submap that holds it.
        Iterator<TopoNeInfo> devItr = filterCriteria.getNEInfoList().iterator();
        String strSubmapFilter = null;

        // A null submap name means no submap filter, so every submap of a matching device is kept.
        if (null != filterCriteria.getSubMapName()) {
            strSubmapFilter = filterCriteria.getSubMapName().toLowerCase(ResourceMng.getInstance().getLocale());
        }
        TopoNeInfo oDevInfo = null;
        List<SubmapInfo> oSubmapInfoList = null;
        Map<String, Object> oMap = submapModel.getData();

        while (devItr.hasNext()) {
            oDevInfo = devItr.next();
            if (null != filterCriteria.getDeviceName()) {
                // Matching is a case-insensitive substring test using the locale from ResourceMng.
                // For example, filter "rtr" matches device "CoreRTR-01".
                String strDevName = oDevInfo.getNeName().toLowerCase(ResourceMng.getInstance().getLocale());
                String strDevFilter = filterCriteria.getDeviceName().toLowerCase(ResourceMng.getInstance().getLocale());
                if (-1 == strDevName.indexOf(strDevFilter)) {
                    /* this device has to be ignored */
                    continue;
                }
            }

            /* we got the device to show */
            oSubmapInfoList = submapModel.getSubmapInfoListByDevId(oMap, oDevInfo.getNeId());
            int iSubmapCount = oSubmapInfoList.size();

            for (int i = 0; i < iSubmapCount; i++) {
                String strSubmapName = oSubmapInfoList.get(i).getSubMapName()
                        .toLowerCase(ResourceMng.getInstance().getLocale());
                // A device in several matching submaps gets a separate new node under each of
                // those submaps.
                if (null == strSubmapFilter || -1 != strSubmapName.indexOf(strSubmapFilter)) {
                    /* we got the filtered submap */
                    DefaultMutableTreeNode oDevNode = createDeviceNode(oDevInfo);
                    // Looks up the submap's node, or creates it and any missing parent nodes,
                    // before the device goes under it.
                    DefaultMutableTreeNode oSubmapNode = getSubmapNode(oMap, oSubmapInfoList.get(i));
                    oSubmapNode.add(oDevNode);
                }
            }
        }
    }

    /**
     * Finds the node of the submap, creating it and any missing parent submap
     * nodes when it is not in the tree yet.
     *
     * @param oMap the submap data
     * @param oSubmapInfo the submap, or null for the root node
     * @return the node of the submap
     */
    private DefaultMutableTreeNode getSubmapNode(Map<String, Object> oMap, SubmapInfo oSubmapInfo) {
        // A null submap stands for the top level, so the root node is returned without a search.
        if (null == oSubmapInfo) {
            /* no need to check again for rootnode */
            return rootNode;
        }
        // An existing node with the same submap identifier is reused, so a submap shared by
        // several devices appears once.
        DefaultMutableTreeNode oSubmapNode = DeviceSubmapTreeUtil.findSubmapNode(rootNode,
                oSubmapInfo.getSubMapIdentifier());
        if (null != oSubmapNode) {
            return oSubmapNode;
        }
        // create submap node and add the parent hierarchy of submaps and
        // rootnode.
        oSubmapNode = createSubmapNode(oSubmapInfo);
        // The parent submap is resolved recursively. For example, device in C, C's parent B, B's
        // parent A, A's parent not found: A is added under the root, B under A, C under B, and the
        // device goes under C.
        SubmapInfo oParentSubmap = submapModel.getSubmapInfoBySubmapId(oMap, oSubmapInfo.getParentSubMapID());
        DefaultMutableTreeNode oParentSubmapNode = null;
        if (null != oParentSubmap) {
            oParentSubmapNode = getSubmapNode(oMap, oParentSubmap);
        } else {
            oParentSubmapNode = rootNode;
        }
        // The new node is attached only after its parent chain exists, so the chain always ends at
        // rootNode.
        oParentSubmapNode.add(oSubmapNode);
        return oSubmapNode;
    }

    /**
     * Creates a device node to be added to the JTree
     *
     * @param oDevInfo The device information for the node.
     * @return the newly created tree node.
     */
    private DefaultMutableTreeNode createDeviceNode(TopoNeInfo oDevInfo) {
        // Device nodes pass 2 as the second argument, and createSubmapNode passes 1.
        PMSDefaultMutableTreeNode oDevNode = new PMSDefaultMutableTreeNode(oDevInfo, 2);

        return oDevNode;
    }

    /**
     * Creates a submap node to be added to the JTree
     *
     * @param oSubmapInfo The submap information for the node.
     * @return the newly created tree node.
     */
    private DefaultMutableTreeNode createSubmapNode(SubmapInfo oSubmapInfo) {
        PMSDefaultMutableTreeNode oSubmapNode = new PMSDefaultMutableTreeNode(oSubmapInfo,
                1);

        return oSubmapNode;
    }

    /**
     * Adds the ctrl+f key listener and the selection listener to the tree.
     */
    private void addListenersToTree() {

        // This is reached only in the first build, so each listener is registered once.
        tree.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Ctrl+F while the tree has focus opens the search dialog.
                if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_F) {
                    openSearch();
                }
            }
        });

        tree.addTreeSelectionListener(new TreeSelectionListener() {
            /*
             * (non-Javadoc)
             *
             * @see javax.swing.event.TreeSelectionListener#valueChanged(javax.swing.event.TreeSelectionEvent)
             */
            @Override
            public void valueChanged(TreeSelectionEvent event) {
                // A wait cursor covers the main panel's update, and the default cursor is restored
                // after it.
                PMSFrameworkUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                Object oUserObj = getSelectedNodeInfo();
                // Only a node holding device info loads resources for its id; a submap node or the
                // root clears the resource view.
                if (oUserObj instanceof StNEInfo) {
                    StNEInfo selDevice = (StNEInfo) oUserObj;
                    mainPanel.initResInfo(selDevice.getNeId());
                } else {
                    mainPanel.clearResourceInfo();
                }
                PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
            }
        });

    }

    /**
     * To handle the ctrl+f key and open the search dialog.
     */
    public void openSearch() {
        DebugTracer.trace(1, getClass().getName(), "handleCtrlF", "Entering handleCtrlF");

        // The dialog is subclassed inline so that its filter action can search this panel's tree.
        InterfaceSubmapDeviceFilterDlg oDialog = new InterfaceSubmapDeviceFilterDlg(filterCriteria, false) {
            private static final long serialVersionUID = 6072918708832597096L;

            @Override
            public void handleFilterAction(DeviceSubmapFilterCriteria oSearchCriteria) {
                // The dialog closes only when a node was selected. When nothing matches, or no
                // criteria were given, it stays open for another try.
                if (null != oSearchCriteria
                        && InterfaceDeviceSubmapTreePanel.this.selectNodeForCriteria(oSearchCriteria)) {
                    dispose();
                }
            }
        };

        String strTitle = PluginResourceMgr.getInstance().getResString("SearchDlgTitle");
        oDialog.setTitle(strTitle);
        oDialog.setVisible(true);
        DebugTracer.trace(1, getClass().getName(), "handleCtrlF", "Exiting handleCtrlF");
    }

    /**
     * Selects the node matching the search criteria.
     *
     * @param oSearchCriteria the search criteria
     * @return true if a matching node was selected
     */
    private boolean selectNodeForCriteria(DeviceSubmapFilterCriteria oSearchCriteria) {
        String strDevName = oSearchCriteria.getDeviceName();
        String strSubmapName = oSearchCriteria.getSubMapName();

        // With no device and no submap name there is nothing to search, so the root is selected
        // and false keeps the dialog open.
        if (null == strDevName && null == strSubmapName) {
            // neither specified.
            tree.setSelectionRow(0);
            return false;
        }
        DefaultMutableTreeNode oNodeToSelect = null;
        // Picks the DeviceSubmapTreeUtil lookup by which names were given: submap only, device
        // only, or both.
        if (null == strDevName) {
            // Only Submap specified
            oNodeToSelect = DeviceSubmapTreeUtil.getDeviceNodeInSubmap(rootNode, strSubmapName, null);
        } else if (null == strSubmapName) {
            // Only Device specified
            oNodeToSelect = DeviceSubmapTreeUtil.findDeviceNodeInSubmap(rootNode, strDevName);
        } else {
            // Both Device and Submap specified.
            oNodeToSelect = DeviceSubmapTreeUtil.getDeviceNodeInSubmap(rootNode, strSubmapName, strDevName);
        }
        // When a node is found, its path is selected and scrolled into view. Otherwise an error
        // message is shown and the current selection stays as it was.
        if (null != oNodeToSelect) {
            TreePath oPath = new TreePath(oNodeToSelect.getPath());
            tree.setSelectionPath(oPath);
            tree.scrollPathToVisible(oPath);
            return true;
        }
        // Error - node not found
        CommonUtility.showErrorMsgDlg(resMgr.getResString("NO_RESULTS_FOUND"), -1);
        // tree will display the same selected node.
        return false;
    }

    /**
     * @return the user object of the selected node, or null if none.
     */
    @Override
    public Object getSelectedNodeInfo() {
        // Returns null when nothing is selected or the selected item is not a
        // DefaultMutableTreeNode; otherwise it returns that node's user object.
        TreePath oTreePath = tree.getSelectionPath();
        if (null == oTreePath) {
            return null;
        }
        Object oSelNode = oTreePath.getLastPathComponent();

        if (!(oSelNode instanceof DefaultMutableTreeNode)) {
            return null;
        }
        return ((DefaultMutableTreeNode) oSelNode).getUserObject();
    }

    @Override
    public void filterTree() {
        // The whole tree is rebuilt from the current criteria under the same root. No sort runs
        // here, so children appear in the order populateTree adds them.
        rootNode.removeAllChildren();
        populateTree();
        // The view refresh is queued with invokeLater, so the Swing event thread runs it.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                DebugTracer.trace(1, getClass().getName(), "filterTree ",
                        "PMS Thread -->Enter - updating the tree thread");

                tree.expandPath(new TreePath(rootNode));
                tree.setSelectionRow(0);
                tree.updateUI();
                scrollPane.updateUI();
                updateUI();
                DebugTracer.trace(1, getClass().getName(), "filterTree ",
                        "PMS Thread -->Exit - updating the tree thread");
            }

        });
    }

    /**
     * @param oFilterCriteria - new filter Criteria.
     */
    @Override
    public void setFilterCriteria(DeviceSubmapFilterCriteria oFilterCriteria) {
        // The new criteria are used from the next populateTree call, such as the one in
        // filterTree.
        filterCriteria = oFilterCriteria;
    }

    @Override
    public void setResTypeID(int resTypeID) {
    }

    /**
     * Grab the focus of the tree to the tree.
     */
    @Override
    public void setFocus() {
        tree.grabFocus();
    }

    /**
     * @param oResourceList - Assumption : This list will not contain nulls.
     */
    public void selectNodeForResources(List<StResource> oResourceList) {
        // A null or empty list leaves the selection unchanged.
        if (null != oResourceList && !oResourceList.isEmpty()) {
            int iDeviceId = oResourceList.get(0).getNeID();
            int iResCount = oResourceList.size();
            boolean bMultipleDevices = false;

            // Scans from the second resource for a different device id. For example, ids 5, 5, 7
            // make it stop at index 2, so the root is selected; ids 5, 5 select device 5.
            for (int i = 1; i < iResCount; i++) {
                if (iDeviceId != oResourceList.get(i).getNeID()) {
                    bMultipleDevices = true;
                    break;
                }
            }
            if (bMultipleDevices) {
                // multiple devices selected
                tree.setSelectionRow(0);
                tree.scrollRowToVisible(0);
            } else {
                selectNodeForDevice(iDeviceId);
            }
        }
    }

    /**
     * @param iDeviceId the id of the device to select
     */
    @Override
    public void selectNodeForDevice(int iDeviceId) {
        // The tree is walked depth-first and the first node whose device id matches is selected. A
        // device shown under several submaps is therefore selected under whichever copy this walk
        // reaches first.
        Enumeration<?> oNodes = rootNode.depthFirstEnumeration();

        while (oNodes.hasMoreElements()) {
            DefaultMutableTreeNode oDeviceNode = (DefaultMutableTreeNode) oNodes.nextElement();
            // Only device-info nodes are compared; if no node matches, the selection is left
            // unchanged.
            if (oDeviceNode.getUserObject() instanceof StNEInfo) {
                if (iDeviceId == ((StNEInfo) oDeviceNode.getUserObject()).getNeId()) {
                    TreePath oPath = new TreePath(oDeviceNode.getPath());
                    tree.setSelectionPath(oPath);
                    tree.scrollPathToVisible(oPath);
                    return;
                }
            }
        }
    }

    @Override
    public void deviceSelectionChange() {
        // Works like the selection listener, but also records the selected device id with the
        // plugin controller and uses the two-argument initResInfo.
        PMSFrameworkUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        Object oUserObj = getSelectedNodeInfo();
        List<Integer> selectedNEIDList = new ArrayList<>();
        if (oUserObj instanceof StNEInfo) {
            StNEInfo l_selDevice = (StNEInfo) oUserObj;
            selectedNEIDList.add(l_selDevice.getNeId());
            // The id is recorded as a one-element list through the PluginControllerUtil singleton.
            PluginControllerUtil.getInstance().setSelectedDevIDList(selectedNEIDList);
            mainPanel.initResInfo(l_selDevice.getNeId(), null);
        } else {
            // Besides clearing the resource info, the table view is refreshed when no device is
            // selected.
            mainPanel.clearResourceInfo();
            mainPanel.updateTableUI();
        }
        PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
    }

    /**
     * @return the tree
     */
    @Override
    public JTree getTree() {
        return tree;
    }

    /**
     * @return the sort order
     */
    public int getOrder() {
        // Holds either ASC_ORDER or DESC_ORDER; createTree re-sorts only for these two values.
        return order;
    }

    /**
     * @param order - the sort order
     */
    public void setOrder(int order) {
        this.order = order;
    }
}
