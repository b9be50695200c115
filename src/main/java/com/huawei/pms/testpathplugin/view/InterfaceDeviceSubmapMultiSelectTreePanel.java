/*
 * Builds a Swing panel with a filter panel, an ascending/descending toggle, a multi-select tree of
 * submaps and devices, and a button that turns the current tree selection into a list of distinct
 * NE ids for the pagination panel to fetch resources for. The tree is built once from the submap
 * data model. Each device goes under the first submap found for its container, or for itself, and
 * missing parent submaps are created and linked through a cache keyed by submap identifier. Later
 * createTree calls re-sort, refresh and re-filter that same node structure, while filterTree and
 * filterOpr either restore the first tree model or apply a find condition. The static lsTreeNode
 * list holds one selection list shared by every instance of the class.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.pms.defaultplugin.model.DeviceSubmapFilterCriteria;
import com.huawei.pms.monitorconfiguration.common.StNEInfo;
import com.huawei.pms.testpathplugin.controller.InterfaceDeviceTreeSelectionListener;
import com.huawei.pms.testpathplugin.util.InterfaceDeviceUtil;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.huawei.pmsutility.submaputility.datamodel.TopoNeInfo;
import com.huawei.u2000.component.tree.AbstractObjectTree;
import com.huawei.u2000.component.tree.GeneralMutableTreeNode;
import com.huawei.u2000.component.tree.GeneralObjectTreeFindCondition;
import com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct;
import com.huawei.u2000.component.tree.IObjectTreeFilter;
import com.huawei.u2000.component.tree.ObjectTreeFactory;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Multi-select Device/subMap tree panel used for interface resource selection.
 */
public final class InterfaceDeviceSubmapMultiSelectTreePanel extends InterfaceDeviceTreePanel {
    private static final long serialVersionUID = -4688344228776210720L;
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceDeviceSubmapMultiSelectTreePanel.class);

    /**
     * Values kept in order; the toggle labels compare and set them through getOrder and setOrder.
     */
    public static final int ASC_ORDER = 1;
    public static final int DESC_ORDER = 2;

    /**
     * One-pixel empty border that puts back a sort label's look when the mouse leaves, in place of
     * the focus highlight shown on hover.
     */
    private static final Border DEFAULT_NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);

    private static ResourceMng iconResource = ResourceMng.getInstance();

    /**
     * Static, so one list is shared by all panels; clearList and setLsTreeNode can leave it null
     * until createTree or setTreeSelectionNodeList assigns it again.
     */
    private static List<TreeNode> lsTreeNode;

    private AbstractObjectTree oTree;

    /**
     * Logical root Node
     */
    private GeneralObjectTreeNodeStruct rootNode;
    /**
     * Transient, so default serialization skips it and a deserialized panel holds null here.
     */
    private transient SubmapDataModel submapModel;

    private JScrollPane scrollPane;
    private DeviceSubmapFilterCriteria filterCriteria;
    private InterfaceDeviceSubmapFilterPanel filterPanel;
    private InterfaceResourceSelectionPanel mainPanel;
    private InterfaceResourcePaginationPanel paginationPanel;
    /**
     * Maps a submap identifier to its tree node while the tree is built, so every device and child
     * submap of one submap attaches to a single node.
     */
    private Map<String, GeneralObjectTreeNodeStruct> hmSubMapCache = new HashMap<String, GeneralObjectTreeNodeStruct>();
    private JPanel addPanel;
    private JPanel ascDescPanel;
    /**
     * Starts at 1, equal to ASC_ORDER, which matches the ascending sort done when the tree is
     * first built.
     */
    private int order = 1;
    private TreePath treePathClickShiftUp;
    /**
     * True only during construction; createTree creates oTree and saves firstTreeModel only while
     * it is set, and initPanel clears it afterwards.
     */
    private boolean isInvokedFirst = true;
    private JPanel northPanel;
    private TreePath treePathClickShiftDown;
    /**
     * Model of the tree as first built; filterOpr puts it back when the filter covers everything.
     */
    private TreeModel firstTreeModel;
    /**
     * Set only by filterTree and applied by filterOpr when the criteria are not "all"; until
     * filterTree runs it stays null.
     */
    private GeneralObjectTreeFindCondition m_oFilter = null;

    /**
     * Constructor
     * 
     * @param selectionPanel
     * @param neInfoList
     * @param paginationPanel
     */
    public InterfaceDeviceSubmapMultiSelectTreePanel(InterfaceResourceSelectionPanel selectionPanel,
            List<TopoNeInfo> neInfoList, InterfaceResourcePaginationPanel paginationPanel) {
        // The criteria must hold the device list before initPanel, because createTree walks that
        // list through populateTreeForCreate.
        submapModel = SubmapDataModel.getInstance();
        mainPanel = selectionPanel;
        this.paginationPanel = paginationPanel;
        filterCriteria = new DeviceSubmapFilterCriteria();
        filterCriteria.setNEInfoList(neInfoList);
        initPanel();
    }

    /**
     * Clears the shared list of selected tree nodes.
     */
    public static void clearList() {
        // Calling this twice is harmless, since the second call finds the list already null and
        // does nothing.
        boolean isClearLsTreeNode = lsTreeNode != null;
        if (isClearLsTreeNode) {
            LOGGER.info("clear lsTreeNode");
            lsTreeNode.clear();
            lsTreeNode = null;
        }
    }

    /**
     * Initialize panel
     */
    private void initPanel() {
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel initPanel start");
        // createTree must run before the JScrollPane is made, since oTree is created there on the
        // first call and the scroll pane wraps it.
        createFilterPanel();
        createTree();
        createAddresourcePanel();
        createAscDescPanel();
        northPanel = new JPanel();
        northPanel.setLayout(new BorderLayout());
        scrollPane = new JScrollPane(oTree);
        northPanel.add(filterPanel, BorderLayout.WEST);
        northPanel.add(ascDescPanel, BorderLayout.CENTER);

        setLayout(new BorderLayout());
        add(northPanel, BorderLayout.NORTH);
        add(scrollPane, BorderLayout.CENTER);
        add(addPanel, BorderLayout.SOUTH);
        oTree.requestFocus();
        // Cleared after the first createTree, so later createTree calls reuse the existing oTree
        // instead of building a new one.
        isInvokedFirst = false;
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel initPanel end");
    }

    /**
     * Creates the panel holding the button that fetches resources for the selection.
     */
    private void createAddresourcePanel() {
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel createAddresourcePanel start");
        addPanel = new JPanel();
        addPanel.setLayout(new GridBagLayout());
        JButton addResButton;
        addResButton = new JButton();
        int width = 117;
        int height = 21;
        addResButton.setPreferredSize(new Dimension(width, height));
        addResButton.setText(InterfaceDeviceUtil.PERF_RESOURCE_MGR.getResString("GET_RESOURCES"));
        addResButton.setMnemonic('G');
        GridBagConstraints gridConstrants;
        gridConstrants = new GridBagConstraints();
        gridConstrants.gridx = 0;
        gridConstrants.gridy = 0;
        gridConstrants.weightx = 0;
        // A gridwidth of 0 (GridBagConstraints.REMAINDER) makes the button the last cell of its
        // row.
        gridConstrants.gridwidth = 0;
        int top = 5;
        gridConstrants.insets = new Insets(top, 0, 0, 0);
        gridConstrants.fill = GridBagConstraints.HORIZONTAL;
        gridConstrants.anchor = GridBagConstraints.LINE_END;
        addPanel.add(addResButton, gridConstrants);
        addResButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent arg0) {
                addResButtonActionPerformed();
            }
        });
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel createAddresourcePanel end");
    }

    /**
     * initialize ascending/descending sort panel
     */
    private void createAscDescPanel() {
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel createAscDescPanel");
        ascDescPanel = new JPanel();
        int width = 80;
        int height = 50;
        ascDescPanel.setMinimumSize(new Dimension(width, height));
        ascDescPanel.setLayout(new GridBagLayout());
        JLabel descButton = new JLabel();
        JLabel ascButton = new JLabel();
        descButton.setIcon(iconResource.getIconDirect("pms/descend.gif"));
        descButton.setToolTipText(InterfaceDeviceUtil.PERF_RESOURCE_MGR.getResString("DESC_RES"));

        ascButton.setIcon(iconResource.getIconDirect("pms/ascend.gif"));
        ascButton.setToolTipText(InterfaceDeviceUtil.PERF_RESOURCE_MGR.getResString("ASC_RES"));

        // Only the descending label is added at first, because order starts ascending; clicking a
        // label swaps it for the other, so one label shows at a time.
        ascDescPanel.add(descButton);
        // The first argument is the label that gets the listener, the second is the label shown
        // after a click, and the third is the order that click applies.
        buttonAddMouseListener(descButton, ascButton, DESC_ORDER);
        buttonAddMouseListener(ascButton, descButton, ASC_ORDER);
    }

    /**
     * Swaps the clicked label for the other one and re-sorts the tree in the given order.
     * 
     * @param descButton
     * @param ascButton
     * @param descOrder
     */
    private void buttonAddMouseListener(final JLabel descButton, final JLabel ascButton, final int descOrder) {
        descButton.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {

                // A click acts only when it changes the order. Example: with order 1, a click on
                // the descending label gives 1 != 2, so that label is replaced by the ascending
                // one, order becomes 2 and the tree is rebuilt; a second click on the same label
                // finds 2 == 2 and does nothing.
                if (getOrder() != descOrder) {
                    ascDescPanel.remove(descButton);
                    ascDescPanel.add(ascButton);
                    setOrder(descOrder);
                    toggleTree();
                }

            }

            @Override
            public void mouseEntered(MouseEvent e) {

                descButton.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));

            }

            @Override
            public void mouseExited(MouseEvent e) {
                descButton.setBorder(DEFAULT_NO_FOCUS_BORDER);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel buttonAddMouseListener mousePressed");

            }

            @Override
            public void mouseReleased(MouseEvent e) {
                LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel buttonAddMouseListener mouseReleased");
            }
        });
    }

    /**
     * method for sort the tree
     */
    public void toggleTree() {
        LOGGER.info("asc or desc and toggleTree");
        // rootNode is already set after construction, so createTree takes its re-sort and
        // re-filter branch.
        createTree();

    }

    /**
     * Prepare the tree with the physical submap as root node, or re-sort and
     * re-filter it when it already exists.
     */
    private void createTree() {
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel.createTree enter");

        // Once the tree exists, the same node structure is re-sorted in place and refreshed rather
        // than rebuilt from the submap model.
        if (rootNode != null) {

            if (order == ASC_ORDER) {
                InterfaceDeviceUtil.ascSortRecursively(rootNode);

            } else if (order == DESC_ORDER) {
                InterfaceDeviceUtil.descSortRecursively(rootNode);

            }

            // The tree is refreshed from rootNode after sorting so that it shows the new child
            // order before filtering.
            oTree.refresh(rootNode, new boolean[] {true});
            // This condition is built fresh from the current criteria for onlyFilterNotSelectNodes
            // and preserveSelection; it is separate from m_oFilter, which filterOpr uses.
            GeneralObjectTreeFindCondition filter = new GeneralObjectTreeFindCondition();

            filter.addConditon("submapName", filterCriteria.getSubMapName());
            filter.addConditon("name", filterCriteria.getDeviceName());

            oTree.onlyFilterNotSelectNodes(filter);

            List<TreeNode> selectedNodes = oTree.getSelectedNodes();

            InterfaceDeviceUtil.preserveSelection(selectedNodes, filter, oTree);
            // The filter counts as "all" when both names are null, or both equal "ALL" ignoring
            // case. Example: "all" and "ALL" give true, but null and "ALL" give false, because
            // neither clause holds.
            boolean isFilterAll = ((filterCriteria.getSubMapName() == null && filterCriteria.getDeviceName() == null)
                    || ("ALL".equalsIgnoreCase(filterCriteria.getSubMapName())
                            && "ALL".equalsIgnoreCase(filterCriteria.getDeviceName())));
            if (!isFilterAll) {

                filterOpr();
            } else {

                oTree.selectAll();
                oTree.expandAll();
            }
            // Selecting row 0 and then calling updateUI on the tree, scroll pane and panel redraws
            // them after the model changes.
            oTree.setSelectionRow(0);
            oTree.updateUI();
            scrollPane.updateUI();
            updateUI();
            return;
        }

        // The cache is cleared before building so that a new build creates all nodes afresh.
        hmSubMapCache.clear();
        SubmapInfo rootSubMapInfo = submapModel.getRootSubMapInfo();

        if (rootSubMapInfo != null) {

            rootNode = InterfaceDeviceUtil.createMultiTreeSubmapNode(rootSubMapInfo);
            rootNode.setValue(InterfaceDeviceUtil.PERF_RESOURCE_MGR.getResString("PHYSICAL_SUBMAP_NAME"));
        }

        // Caching the root under its identifier makes submaps whose parent is the root attach to
        // this node instead of getting a second root node.
        if ((rootSubMapInfo != null) && (rootSubMapInfo.getSubMapIdentifier() != null)) {
            hmSubMapCache.put(rootSubMapInfo.getSubMapIdentifier(), rootNode);
        }

        populateTreeForCreate();

        // A new build is always sorted ascending, which matches the starting value of order.
        InterfaceDeviceUtil.ascSortRecursively(rootNode);

        if (isInvokedFirst) {

            // The tree is created with an empty filter array.
            oTree = ObjectTreeFactory.createMultiSelectTree(rootNode, new IObjectTreeFilter[] {});
            firstTreeModel = oTree.getModel();
        }

        // A selection listener is added on every pass through this build branch, bound to this
        // panel.
        oTree.addTreeSelectionListener(new InterfaceDeviceTreeSelectionListener(this));

        // Starts the shared selection list from whatever the new tree has selected.
        lsTreeNode = oTree.getSelectedNodes();

        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel.createTree exit");

    }

    private void createFilterPanel() {
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel createFilterPanel enter");
        // The filter panel gets this panel and the same criteria object, so it can call back, for
        // example into filterTree.
        filterPanel = new InterfaceDeviceSubmapFilterPanel(this, filterCriteria);
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel createFilterPanel exit");
    }

    public void populateTreeForCreate() {
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel.populateTreeForCreate enter");

        // Puts every device from the criteria list into the tree under a submap node; devices for
        // which the model finds no submap are left out.
        Iterator<TopoNeInfo> devIterator = filterCriteria.getNEInfoList().iterator();
        TopoNeInfo devInfo = null;
        List<SubmapInfo> submapInfoList = null;
        Map<String, Object> objectMap = submapModel.getData();

        while (devIterator.hasNext()) {

            devInfo = devIterator.next();
            int containerId = devInfo.getContainerId();
            // A container id of -1 sends the lookup to the device's own id; any other value looks
            // up the container's submaps.
            int flag = -1;

            // devices inside a container are placed by the container's submap
            if (containerId != flag) {
                submapInfoList = submapModel.getSubmapInfoListByDevId(objectMap, containerId);

            } else {

                submapInfoList = submapModel.getSubmapInfoListByDevId(objectMap, devInfo.getNeId());

            }

            int submapCount = submapInfoList.size();

            // Only the first submap of the list is used, so a device listed in several submaps
            // appears once in the tree.
            if (submapCount > 0) {
                GeneralObjectTreeNodeStruct devNode = InterfaceDeviceUtil.createMultiTreeDeviceNode(devInfo);
                GeneralObjectTreeNodeStruct submapNode = getSubmapNodeForCreate(objectMap, submapInfoList.get(0));
                submapNode.addChild(devNode);
                // Links are set both ways, child under parent and parent on child, so code that
                // walks up or down the tree sees the same structure.
                devNode.setParent(submapNode);
            }

        }
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel.populateTreeForCreate exit");

    }

    private GeneralObjectTreeNodeStruct getSubmapNodeForCreate(Map<String, Object> objectMap, SubmapInfo submapInfo) {
        // A null submap or a blank identifier attaches the device to the root node.
        if (submapInfo == null) {
            return rootNode;
        }

        if ((submapInfo.getSubMapIdentifier() == null) || "".equalsIgnoreCase(submapInfo.getSubMapIdentifier().trim())) {
            String traceMsg = "adding to root node because submap id is empty or null";
            LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel.getSubmapNodeForCreate enter {}", traceMsg);

            return rootNode;
        }

        // A cached node is returned at once, so repeated submaps and shared parents are created
        // only once.
        GeneralObjectTreeNodeStruct submapNode = hmSubMapCache.get(submapInfo.getSubMapIdentifier());
        if (submapNode != null) {
            return submapNode;
        }

        submapNode = InterfaceDeviceUtil.createMultiTreeSubmapNode(submapInfo);
        // The node is cached before its parent is resolved, so a parent chain that comes back to
        // this identifier gets this node from the cache instead of recursing again.
        hmSubMapCache.put(submapInfo.getSubMapIdentifier(), submapNode);

        // Example: S3 with parent S2, whose parent is the root R. S3 is created and cached, S2 is
        // looked up and built by recursion, and R's identifier is already cached, so S2 goes under
        // rootNode and S3 under S2.
        SubmapInfo parentSubmap = submapModel.getSubmapInfoBySubmapId(objectMap, submapInfo.getParentSubMapID());
        GeneralObjectTreeNodeStruct parentSubmapNode = null;

        // A submap that names itself as parent, or whose parent the model cannot find, is attached
        // to the root node.
        if ((parentSubmap != null) && (!parentSubmap.getSubMapIdentifier().equals(submapInfo.getSubMapIdentifier()))) {

            parentSubmapNode = getSubmapNodeForCreate(objectMap, parentSubmap);
        } else {

            parentSubmapNode = rootNode;
        }

        parentSubmapNode.addChild(submapNode);
        submapNode.setParent(parentSubmapNode);

        return submapNode;
    }

    /**
     * Loads the resources of the selected devices, or shows a message when nothing is selected.
     */
    public void addResButtonActionPerformed() {
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel addResButtonActionPerformed enter");

        List<StNEInfo> neInfoList = null;
        // The selection is read outside the try block, so the finally step only covers the
        // branches inside it.
        neInfoList = getSelectedNodeInfo();
        try {

            // With no selection, the resource table is cleared and redrawn, paging is disabled and
            // a message is shown instead of a fetch.
            if ((neInfoList == null) || (neInfoList.isEmpty() == true)) {
                mainPanel.clearResourceInfo();
                mainPanel.updateTableUI();
                paginationPanel.disableComponent();
                InterfaceDeviceUtil.showMessage(this);
            } else {
                mainPanel.clearResourceInfo();
                InterfaceDeviceUtil.setPredefinedCursor();
                // Duplicate NE ids are removed before the ids are stored and passed on, together
                // with the main panel's filter condition, to the pagination panel.
                List<Integer> selectedNeIdList = getSelectedNEs(neInfoList);
                InterfaceDeviceUtil.setSelectedDevIdList(selectedNeIdList);
                paginationPanel.getResourceByDeviceList(selectedNeIdList, mainPanel.getFilterCondition());

            }
        } finally {
            // The cursor is reset in finally, so it goes back to default even if the fetch throws.
            InterfaceDeviceUtil.setDefaultCursor();
            LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel addResButtonActionPerformed exit");

        }
    }

    public List<Integer> getSelectedNEs(List<StNEInfo> listNeInfo) {
        List<Integer> selectedNEIDList = new ArrayList<Integer>();
        // distinct keeps the first occurrence in list order. Example: ids 5, 7, 5 give [5, 7].
        selectedNEIDList.addAll(listNeInfo.stream()
                .map(device -> device.getNeId())
                .distinct()
                .collect(Collectors.toList()));
        return selectedNEIDList;
    }

    @Override
    public List<StNEInfo> getSelectedNodeInfo() {
        LOGGER.info("getSelectedNodeInfo enter");
        // Turns the tree's selected node values into NE records through the recursive helper
        // below.
        return getSelectedNodeInfoRec(oTree.getSelectedValues());
    }

    public List<StNEInfo> getSelectedNodeInfoRec(List<GeneralObjectTreeNodeStruct> treeNodelist) {

        // A null list gives null rather than an empty list; the caller treats both as "nothing
        // selected".
        if (null == treeNodelist) {
            return null;
        }
        int iSize = treeNodelist.size();
        List<StNEInfo> neInfoList = new ArrayList<StNEInfo>();

        for (int i = 0; i < iSize; i++) {

            // A selected submap adds every device below it, found recursively through its children
            // whether or not they are selected, so a device can appear twice when it and its
            // submap are both selected; getSelectedNEs removes such duplicates.
            if (treeNodelist.get(i).getValue() instanceof SubmapInfo) {
                List<GeneralObjectTreeNodeStruct> subMapChildNodesList = treeNodelist.get(i).getChildren();
                List<StNEInfo> subMapDeviceList = getSelectedNodeInfoRec(subMapChildNodesList);
                neInfoList.addAll(subMapDeviceList);

            } else if (treeNodelist.get(i).getValue() instanceof TopoNeInfo) {
                TopoNeInfo topoNeInfo = (TopoNeInfo) treeNodelist.get(i).getValue();
                // A TopoNeInfo value is copied field by field into a new StNEInfo with id, IP,
                // name and container id.
                StNEInfo nodeNEInfo = new StNEInfo();
                nodeNEInfo.setNeId(topoNeInfo.getNeId());
                nodeNEInfo.setNEIP(topoNeInfo.getNEIP());
                nodeNEInfo.setNeName(topoNeInfo.getNeName());
                nodeNEInfo.setContainerID(topoNeInfo.getContainerId());

                neInfoList.add(nodeNEInfo);

            } else {
                // Any value that is neither a SubmapInfo nor a TopoNeInfo is cast to StNEInfo, so
                // other value types would throw ClassCastException here.
                StNEInfo nodeNEInfo = (StNEInfo) treeNodelist.get(i).getValue();
                neInfoList.add(nodeNEInfo);
            }
        }
        return neInfoList;
    }

    @Override
    public void filterTree() {

        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel filterTree startTime {}",
                System.currentTimeMillis());

        // The condition is stored in the field because filterOpr reads m_oFilter instead of taking
        // it as an argument.
        m_oFilter = new GeneralObjectTreeFindCondition();
        m_oFilter.addConditon("submapName", filterCriteria.getSubMapName());
        m_oFilter.addConditon("name", filterCriteria.getDeviceName());

        filterOpr();

        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel filterTree endTime {}",
                System.currentTimeMillis());

    }

    private void filterOpr() {
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel filterOpr enter");

        // The same "all" test as in createTree: both names null, or both "ALL" ignoring case.
        boolean isAll = ((filterCriteria.getSubMapName() == null && filterCriteria.getDeviceName() == null)
                || ("ALL".equalsIgnoreCase(filterCriteria.getSubMapName())
                        && "ALL".equalsIgnoreCase(filterCriteria.getDeviceName())));
        if (isAll) {

            oTree.removeAll();
            // Putting back the first model shows the whole tree again, and nodeStructureChanged
            // tells the model's listeners that everything under the root may have changed.
            oTree.setModel(firstTreeModel);
            TreeModel treeModel = oTree.getModel();
            Object root = oTree.getModel().getRoot();

            if ((treeModel instanceof DefaultTreeModel) && (root instanceof GeneralMutableTreeNode)) {
                ((DefaultTreeModel)treeModel).nodeStructureChanged((GeneralMutableTreeNode)root);
                // Selecting and expanding all happens only when the model is a DefaultTreeModel
                // with a GeneralMutableTreeNode root.
                oTree.selectAll();
                oTree.expandAll();

            }
        } else {

            oTree.filter(m_oFilter);
            oTree.removeAll();
        }

        // The row selection and UI updates are queued on the Swing event thread to run after the
        // current event has been handled, so they see the model and filter changes made above.
        SwingUtilities.invokeLater(() -> {
            oTree.setSelectionRow(0);

            oTree.updateUI();
            scrollPane.updateUI();
            updateUI();
        });
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel filterOpr exit");

    }

    @Override
    public void setFilterCriteria(DeviceSubmapFilterCriteria deviceSubmapFilterCriteria) {
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel setFilterCriteria run");
        // Only the reference is replaced; the tree is not re-filtered until filterTree or
        // createTree reads the new criteria.
        filterCriteria = deviceSubmapFilterCriteria;

    }

    @Override
    public void deviceSelectionChange() {
        // Does nothing except log for this panel.
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel deviceSelectionChange run");

    }

    @Override
    public void setResTypeID(int restypeId) {

        // Only logs, and only when the resource type id is 0; no other state changes.
        if (restypeId == 0) {
            LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel deviceSelectionChange run");
        }

    }

    @Override
    public void selectNodeForDevice(int deviceId) {
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel selectNodeForDevice run");
        // Passes the device id and this panel's tree on to the shared helper.
        InterfaceDeviceUtil.selectNodeForDevice(deviceId, oTree);

    }

    @Override
    public void setFocus() {
        // Only logs; focus is not moved.
        LOGGER.info("setFocus invoke");

    }

    public List<TreeNode> getTreeSelectionNodeList() {
        LOGGER.info("getTreeSelectionNodeList invoke");
        // Returns the shared static list itself, which can be null after clearList, so callers
        // must check for null.
        return lsTreeNode;

    }

    public void setTreeSelectionNodeList(List<TreeNode> treeNodeList) {
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel setTreeSelectionNodeList enter");
        // Starts a new shared list when it is null, for example after clearList. A
        // null argument leaves the shared list set to null.
        if (lsTreeNode == null) {
            lsTreeNode = new ArrayList<TreeNode>();
        }
        lsTreeNode.clear();
        if (treeNodeList == null) {
            setLsTreeNode();
        } else {
            // Null entries are skipped, so the shared list never holds null nodes.
            for (TreeNode tn : treeNodeList) {
                if (tn != null) {
                    lsTreeNode.add(tn);
                }
            }
        }
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel setTreeSelectionNodeList exit");
    }

    private static void setLsTreeNode() {
        LOGGER.info("setLsTreeNode to clear lsTreeNode");
        // Static, so this clears the list for every panel of the class.
        lsTreeNode = null;
    }

    public AbstractObjectTree getObjectTree() {
        LOGGER.info("getObjectTree invoke");
        return oTree;
    }

    public List<TreeNode> getObjectTreeSelectionNodeList() {
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel getObjectTreeSelectionNodeList Get the Tree data");
        // Reads the tree's current selection directly, unlike getTreeSelectionNodeList, which
        // returns the shared saved list.
        return oTree.getSelectedNodes();

    }

    /**
     * The parameter hides the static field of the same name, so only the argument is read; it must
     * not be null.
     */
    public void setObjectTreeSelectionNodeList(List<TreeNode> lsTreeNode) {

        // The current selection is cleared first, so the tree ends up selecting only the non-null
        // nodes given.
        for (TreeNode tn : oTree.getSelectedNodes()) {
            oTree.deselectNode(tn);
        }

        for (TreeNode tn : lsTreeNode) {
            if (null != tn) {
                oTree.addSelectionNode(tn);
            }

        }

    }

    @Override
    public JTree getTree() {
        return oTree;
    }

    /**
     * object Stream write
     * 
     * @param out
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        LOGGER.info("InterfaceDeviceSubmapMultiSelectTreePanel writeObjectwriteObject invoke");
        // Default serialization writes non-transient instance fields only; the static selection
        // list and the transient submapModel are not written.
        out.defaultWriteObject();
    }

    /**
     * object Stream read
     * 
     * @param in
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads back what writeObject wrote; submapModel stays null afterwards and is not looked
        // up again here.
        in.defaultReadObject();
    }

    public int getOrder() {
        return order;
    }

    /**
     * Stores the order only; toggleTree must run afterwards for the tree to be re-sorted, as
     * mouseClicked does.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    public TreePath getTreePathClickShiftUp() {
        return treePathClickShiftUp;
    }

    /**
     * Only stores the path; nothing in this panel reads it besides the getter.
     */
    public void setTreePathClickShiftUp(TreePath treePathClickShiftUp) {
        this.treePathClickShiftUp = treePathClickShiftUp;
    }

    public TreePath getTreePathClickShiftDown() {
        return treePathClickShiftDown;
    }

    /**
     * Only stores the path, like the shift-up path, for callers that read it through the getter.
     */
    public void setTreePathClickShiftDown(TreePath treePathClickShiftDown) {
        this.treePathClickShiftDown = treePathClickShiftDown;
    }

}
