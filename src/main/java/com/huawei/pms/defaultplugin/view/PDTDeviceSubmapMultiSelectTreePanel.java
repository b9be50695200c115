/*
 * Shows network devices in a checkbox tree, grouped under their submap hierarchy, and passes the
 * checked devices on for a resource query. The constructor keeps the given root structure and
 * filter criteria, then builds the filter panel, the tree, the "get resources" button and the sort
 * toggle. populateTreeForCreate adds devices into that root structure, hanging each under its
 * first submap and creating missing ancestor submaps through a cache. A sort click sets the order
 * and calls toggleTree, which reruns createTree under a modal waiting dialog: it re-sorts the
 * shared structure, refreshes the tree, reapplies filtering and re-checks the previously checked
 * devices by device id. The button gathers checked devices, expanding checked submaps into their
 * descendants, and hands the distinct ids to the main panel, the controller utility and the
 * pagination panel.
 */
package com.huawei.pms.defaultplugin.view;

import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.defaultplugin.controller.PDTDeviceTreeSelectionListener;
import com.huawei.pms.defaultplugin.model.DeviceSubmapFilterCriteria;
import com.huawei.pms.monitorconfiguration.common.StNEInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.CheckBoxTree;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.huawei.pmsutility.submaputility.datamodel.TopoNeInfo;
import com.huawei.u2000.component.impl.WaitingDialog;
import com.huawei.u2000.component.resource.ComponentResource;
import com.huawei.u2000.component.tree.GeneralMutableTreeNode;
import com.huawei.u2000.component.tree.GeneralObjectTreeFindCondition;
import com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class PDTDeviceSubmapMultiSelectTreePanel extends DeviceTreePanel {
    /**
     * Values for the order field. createTree re-sorts the node structure recursively only for
     * these two values; any other value leaves the current child order as it is.
     */
    public static final int ASC_ORDER = 1;
    public static final int DESC_ORDER = 2;

    private static final long serialVersionUID = 4441870501496451143L;

    /**
     * Shared icon source for the ascending and descending sort labels.
     */
    private static ResourceMng iconResource = ResourceMng.getInstance();

    /**
     * Resource-string lookup for the button text and the tooltips.
     */
    private final transient PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();

    private final transient PerfResourceMgr resMgr = PerfResourceMgr.getInstance();


    /**
     * Constructed only inside createTree, and only while isInvokedFirst is true. clearList sets it
     * back to null.
     */
    private CheckBoxTree oTree;

    /**
     * Root structure shared by the tree, the sort methods and populateTreeForCreate. Sorting
     * reorders its child lists in place.
     */
    private GeneralObjectTreeNodeStruct oRootNode;

    private transient SubmapDataModel oSubmapModel;

    private JScrollPane oScrollPane;

    private DeviceSubmapFilterCriteria oFilterCriteria;

    private PDTDeviceSubmapFilterPanel oFilterPanel;

    private final PDTResourceSelectionPanel oMainPanel ;

    private final PerfResourcePaginationPanel paginationPanel;

    /**
     * Maps a submap identifier to its single node, so many devices or child submaps that name the
     * same submap all attach to one node. Nothing in this class clears it.
     */
    private final Map<String, GeneralObjectTreeNodeStruct> hmSubMapCache = new HashMap<>();

    private JPanel addPanel;

    private JPanel ascDescPanel;

    /**
     * Starts ascending, which matches the ascending sort that createTree applies when it first
     * builds the tree.
     */
    private int order = ASC_ORDER;

    /**
     * Shift-click anchor paths. Nothing in this class uses them apart from their accessors.
     */
    private TreePath treePathClickShiftUp;

    /**
     * True only while initPanel runs, so createTree constructs the CheckBoxTree during
     * construction and later calls reuse it.
     */
    private boolean isInvokedFirst = true;

    private TreePath treePathClickShiftDown;

    /**
     * Snapshot of the selected nodes, taken when the selection listener is attached.
     */
    private List<TreeNode> lsTreeNode;

    /**
     * Built by filterTree and applied by filterOpr. Until filterTree runs, filterOpr passes null
     * to the tree.
     */
    private GeneralObjectTreeFindCondition oFilter;


    /**
     * The device list goes into the criteria for populateTreeForCreate to iterate. The given root
     * node becomes the tree's root before initPanel builds the components.
     */
    public PDTDeviceSubmapMultiSelectTreePanel(final PDTResourceSelectionPanel oMainPanel, final List<TopoNeInfo> oNEList,
                                               final PerfResourcePaginationPanel paginationPanel, GeneralObjectTreeNodeStruct treeRootNode) {
        oSubmapModel = SubmapDataModel.getInstance();
        this.oMainPanel = oMainPanel;
        this.paginationPanel = paginationPanel;
        oFilterCriteria = new DeviceSubmapFilterCriteria();
        oFilterCriteria.setNEInfoList(oNEList);

        oRootNode = treeRootNode;
        initPanel();
    }

    /**
     * The order of calls matters: the tree must exist before the scroll pane wraps it, and the
     * filter and sort panels must exist before they are added to the north panel.
     */
    private void initPanel() {
        final JPanel northPanel;
        createFilterPanel();
        createTree();
        createAddresourcePanel();
        createAscDescPanel();
        northPanel = new JPanel();
        northPanel.setLayout(new GridBagLayout());
        oScrollPane = new JScrollPane(oTree);
        // Both north components use cell 0,0 with remainder width and height, anchored at the line
        // end. The sort icons keep their own size, while the filter panel stretches horizontally.
        northPanel.add(ascDescPanel, new GridBagConstraints(0, 0, 0, 0, 1, 1, GridBagConstraints.LINE_END,
                GridBagConstraints.NONE, new Insets(0, 0, 5, 10), 0, 0));
        northPanel.add(oFilterPanel, new GridBagConstraints(0, 0, 0, 0, 1, 1, GridBagConstraints.LINE_END,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 20), 0, 0));

        setLayout(new BorderLayout());
        add(northPanel, BorderLayout.NORTH);
        add(oScrollPane, BorderLayout.CENTER);
        add(addPanel, BorderLayout.SOUTH);
        oTree.requestFocus();
        // From here on, createTree takes the refresh path instead of constructing a new tree.
        isInvokedFirst = false;
    }


    /**
     * The button has a G mnemonic, and a click simply delegates to addResButtonActionPerformed.
     */
    private void createAddresourcePanel() {
        addPanel = new JPanel();

        addPanel.setLayout(new GridBagLayout());
        final JButton oAddResButton = new JButton();
        oAddResButton.setText(oResMgr.getResString("GET_RESOURCES"));
        oAddResButton.setMnemonic(KeyEvent.VK_G);
        GridBagConstraints gridConstrants = new GridBagConstraints();
        gridConstrants.gridx = 0;
        gridConstrants.gridy = 0;
        gridConstrants.weightx = 0;
        gridConstrants.gridwidth = 0;
        gridConstrants.insets = new Insets(5, 0, 0, 0);
        gridConstrants.fill = GridBagConstraints.HORIZONTAL;
        gridConstrants.anchor = GridBagConstraints.FIRST_LINE_END;
        addPanel.add(oAddResButton, gridConstrants);
        oAddResButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                addResButtonActionPerformed();
            }
        });

    }

    /**
     * Only one label is in the panel at any time. The descend label shows first because the order
     * starts ascending, and each click swaps in the other label.
     */
    private void createAscDescPanel() {
        ascDescPanel = new JPanel();
        ascDescPanel.setMinimumSize(new Dimension(80, 50));
        ascDescPanel.setLayout(new GridBagLayout());
        JLabel oDescButton = new JLabel();
        JLabel oAscButton = new JLabel();

        oDescButton.setIcon(iconResource.getIconDirect("pms/descend.gif"));
        oDescButton.setToolTipText(oResMgr.getResString("DESC_RES"));

        oAscButton.setIcon(iconResource.getIconDirect("pms/ascend.gif"));
        oAscButton.setToolTipText(oResMgr.getResString("ASC_RES"));

        ascDescPanel.add(oDescButton);


        oDescButton.addMouseListener(new MouseListener() {

            @Override
            public void mouseReleased(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
                // Hover feedback: the focus border appears on enter and is replaced by a
                // same-width empty border on exit, so the icon does not shift.
                oDescButton.setBorder(new EmptyBorder(1, 1, 1, 1));
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                oDescButton.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                // The guard avoids a rebuild when the order is already descending. The order must
                // be set before toggleTree so that createTree sorts in the new direction.
                if (getOrder() != DESC_ORDER) {
                    ascDescPanel.remove(oDescButton);
                    ascDescPanel.add(oAscButton);
                    setOrder(DESC_ORDER);
                    toggleTree();
                }
            }

        });

        oAscButton.addMouseListener(new MouseListener() {

            @Override
            public void mouseReleased(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
                oAscButton.setBorder(new EmptyBorder(1, 1, 1, 1));
            }

            @Override
            public void mouseEntered(MouseEvent e) {
                oAscButton.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                // Mirrors the descend handler: it swaps the labels back and rebuilds in ascending
                // order.
                if (getOrder() != ASC_ORDER) {
                    ascDescPanel.remove(oAscButton);
                    ascDescPanel.add(oDescButton);
                    setOrder(ASC_ORDER);
                    toggleTree();
                }
            }

        });

    }

    /**
     * Sorts this node's children in place with the ascending comparator, then recurses only into
     * children that have a non-empty child list.
     */
    private void ascSortRecursively(GeneralObjectTreeNodeStruct node) {
        Collections.sort(node.getChildren(), new PMSGeneralObjectTreeAscComparator());
        List<GeneralObjectTreeNodeStruct> childrens = node.getChildren();
        for (Iterator<GeneralObjectTreeNodeStruct> iter = childrens.iterator(); iter.hasNext(); ) {
            GeneralObjectTreeNodeStruct obj = iter.next();
            if (obj.getChildren() != null && !obj.getChildren().isEmpty()) {
                ascSortRecursively(obj);
            }
        }
    }

    /**
     * Like the ascending sort, but uses the reverse comparator and returns at once when the node
     * has a null or empty child list.
     */
    private void descSortRecursively(GeneralObjectTreeNodeStruct node) {
        List<GeneralObjectTreeNodeStruct> childrens = node.getChildren();
        if (childrens != null && !childrens.isEmpty()) {
            Collections.sort(node.getChildren(), new TreeNodeStructReverseComparator());
            for (Iterator<GeneralObjectTreeNodeStruct> iter = childrens.iterator(); iter.hasNext(); ) {
                GeneralObjectTreeNodeStruct obj = iter.next();
                if (obj.getChildren() != null && !obj.getChildren().isEmpty()) {
                    descSortRecursively(obj);
                }
            }
        }
    }


    /**
     * Runs createTree inside a waiting-dialog processor. The dialog is application-modal, so other
     * windows are blocked while the rebuild runs.
     */
    public void toggleTree() {
        WaitingDialog.Processor processor = new WaitingDialog.Processor() {
            @Override
            public Object execute(WaitingDialog dlg) {
                createTree();
                return null;
            }
        };

        WaitingDialog dlg = new WaitingDialog(FrameworkUtilities.getMainFrame(), processor,
                ComponentResource.getString("waitingDlg.Query"), true);

        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setLocationRelativeTo(getRootPane());
        dlg.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        dlg.setVisible(true);
    }

    private void createTree() {
        DebugTracer.trace(1, this.getClass().getName(), "createTree", "enter");
        // Refresh path. It re-sorts by the current order and redraws from the root. It then
        // filters by the criteria's submap and device names, reads the current selection and
        // re-checks the matching devices. filterOpr applies oFilter, not this local filter.
        if (oRootNode != null && oTree != null) {//Tree exists. Re-sort and refresh the existing tree.
            if (order == ASC_ORDER) {
                ascSortRecursively(oRootNode);
            } else if (order == DESC_ORDER) {
                descSortRecursively(oRootNode);
            }
            oTree.refresh(oRootNode, new boolean[]{true});
            GeneralObjectTreeFindCondition filter = new GeneralObjectTreeFindCondition();
            filter.addConditon("submapName", oFilterCriteria.getSubMapName());
            filter.addConditon("name", oFilterCriteria.getDeviceName());
            oTree.onlyFilterNotSelectNodes(filter);
            List<TreeNode> treeNodes = oTree.getSelectedNodes();
            preserveSelection(treeNodes, filter);
            filterOpr();
            oTree.setSelectionRow(0);
            oTree.updateUI();
            oScrollPane.updateUI();
            updateUI();
            // The early return keeps a second selection listener from being added on each rebuild.
            return;
        } else if (oRootNode != null) {//Tree Initialization
            // Initial path: it always sorts ascending. After construction, with no tree, nothing
            // is built.
            ascSortRecursively(oRootNode);
            if (isInvokedFirst) {
                oTree = new CheckBoxTree(oRootNode);
            }
        }
        // Reached only on the initial path, and only when a tree exists; a null root leaves oTree
        // null.
        if (oTree != null) {
            oTree.addTreeSelectionListener(new PDTDeviceTreeSelectionListener(this));
            lsTreeNode = oTree.getSelectedNodes();
        }
        DebugTracer.trace(1, this.getClass().getName(), "createTree", "exit");
    }


    /**
     * For each node that matches the filter, skips submaps (nodeType 1) and compares its devID
     * with each selected node's devID. A match adds the node to the selection and collapses its
     * path. The loop stops once every selected entry has been matched. Each matching device node
     * needs a numeric devID; a missing nodeType or devID makes toString throw.
     */
    private void preserveSelection(List<TreeNode> oTreenodes, GeneralObjectTreeFindCondition filter) {
        List<GeneralMutableTreeNode> gmtnLst = oTree.findAllNodes(filter, false);
        int iSize = oTreenodes.size();
        for (GeneralMutableTreeNode oGeneralObject : gmtnLst) {
            int iNodeType = Integer.parseInt(((GeneralObjectTreeNodeStruct) oGeneralObject.getUserObject())
                    .get("nodeType").toString());
            // submap nodes carry no device id
            if (1 == iNodeType) {
                continue;
            }
            int iCurDevID = Integer.parseInt(((GeneralObjectTreeNodeStruct) oGeneralObject.getUserObject())
                    .get("devID").toString());
            for (TreeNode oTreeNode : oTreenodes) {
                Object oSelDevID = ((GeneralObjectTreeNodeStruct) ((GeneralMutableTreeNode) oTreeNode)
                        .getUserObject()).get("devID");
                // selected submap nodes carry no device id
                if (null == oSelDevID) {
                    continue;
                }
                int iSelDevID = Integer.parseInt(oSelDevID.toString());
                if (iCurDevID == iSelDevID) {
                    oGeneralObject.getIndex(oGeneralObject);
                    oTree.addSelectionNode(oGeneralObject);
                    TreePath tp = new TreePath(oGeneralObject.getPath());
                    oTree.collapsePath(tp);
                    // Example: 3 selected nodes, one of them a submap. The count starts at 3 and
                    // can fall only to 1, because the submap never matches, so the outer loop
                    // visits every found node.
                    iSize--;
                    break;
                }
            }
            if (0 == iSize) {
                break;
            }
        }
    }


    private void createFilterPanel() {
        // The filter panel receives this panel and the same criteria object that this panel reads.
        oFilterPanel = new PDTDeviceSubmapFilterPanel(this, oFilterCriteria);
    }


    /**
     * Populate the tree with the devices, each placed under its submap node
     */
    public void populateTreeForCreate() {
        DebugTracer.trace(1, this.getClass().getName(), "populateTree",
                "Entering populateTree");
        // Each device is placed by a submap lookup. A container id other than -1 is used in place
        // of the device's own id, so a device with container id 7 goes under the submaps found for
        // id 7.
        Iterator<TopoNeInfo> oDevItr = oFilterCriteria.getNEInfoList().iterator();
        TopoNeInfo oDevInfo;
        List<SubmapInfo> oSubmapInfoList = null;
        Map<String, Object> oMap = oSubmapModel.getData();
        GeneralObjectTreeNodeStruct oDevNode;
        GeneralObjectTreeNodeStruct oSubmapNode;
        while (oDevItr.hasNext()) {
            oDevInfo = oDevItr.next();
            int iContainerId = oDevInfo.getContainerId();
            if (iContainerId != -1) {
                oSubmapInfoList = oSubmapModel.getSubmapInfoListByDevId(oMap, iContainerId);
            } else {
                oSubmapInfoList = oSubmapModel.getSubmapInfoListByDevId(oMap, oDevInfo.getNeId());
            }
            // Devices with no submap are left out of the tree. When several submaps are found,
            // only the first is used. The lookup must return a non-null list.
            int iSubmapCount = oSubmapInfoList.size();
            if (iSubmapCount > 0) {
                oDevNode = createMultiTreeDeviceNode(oDevInfo);
                oSubmapNode = getSubmapNodeForCreate(oMap, oSubmapInfoList.get(0));
                oSubmapNode.addChild(oDevNode);
                oDevNode.setParent(oSubmapNode);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "populateTree",
                "Exiting populateTree");
    }


    /**
     * Get the Submap Node. If already there use it. If not create new
     *
     * @return oSubmapNode
     */
    private GeneralObjectTreeNodeStruct getSubmapNodeForCreate(
            final Map<String, Object> oMap, final SubmapInfo oSubmapInfo) {
        // A null submap, or one with a blank identifier, puts the device directly under the root.
        if (null == oSubmapInfo) {
            return oRootNode;
        }
        if (oSubmapInfo.getSubMapIdentifier() == null
                || "".equalsIgnoreCase(oSubmapInfo.getSubMapIdentifier().trim())) {
            DebugTracer.trace(1, this.getClass().getName(), "getSubmapNode",
                    "adding to root node because submap id is empty or null");
            return oRootNode;
        } else {
            GeneralObjectTreeNodeStruct oSubmapNode = hmSubMapCache.get(oSubmapInfo.getSubMapIdentifier());
            if (null != oSubmapNode) {
                return oSubmapNode;
            }
            // Example: S3's parent is S2, S2's parent is S1, and S1's parent is not found. Then S1
            // goes under the root, S2 under S1 and S3 under S2, and each is cached.
            oSubmapNode = createMultiTreeSubmapNode(oSubmapInfo);
            // Caching before resolving the parent ends the recursion even if parent links loop.
            // For A→B→A, the second visit to A returns the cached node.
            hmSubMapCache.put(oSubmapInfo.getSubMapIdentifier(), oSubmapNode);
            SubmapInfo oParentSubmap = oSubmapModel.getSubmapInfoBySubmapId(oMap,
                    oSubmapInfo.getParentSubMapID());
            GeneralObjectTreeNodeStruct oParentSubmapNode = null;
            if (null != oParentSubmap
                    && !oParentSubmap.getSubMapIdentifier().equals(oSubmapInfo.getSubMapIdentifier())) {
                oParentSubmapNode = getSubmapNodeForCreate(oMap, oParentSubmap);
            } else {
                oParentSubmapNode = oRootNode;
            }
            oParentSubmapNode.addChild(oSubmapNode);
            oSubmapNode.setParent(oParentSubmapNode);
            return oSubmapNode;
        }

    }


    /**
     * Device nodes are type 2 and carry devID and name. The filter, preserveSelection and
     * selectNodeForDevice look these keys up.
     */
    private GeneralObjectTreeNodeStruct createMultiTreeDeviceNode(TopoNeInfo oDevInfo) {
        GeneralObjectTreeNodeStruct oMultiTreesubnode = new GeneralObjectTreeNodeStruct();
        oMultiTreesubnode.setValue(oDevInfo);
        oMultiTreesubnode.setName(oDevInfo.getNeName());
        oMultiTreesubnode.set("nodeType", 2);
        oMultiTreesubnode.set("devID", oDevInfo.getNeId());
        oMultiTreesubnode.set("name", oDevInfo.getNeName());
        return oMultiTreesubnode;
    }

    /**
     * Submap nodes are type 1 and carry submapName but no devID, which preserveSelection relies
     * on.
     */
    private GeneralObjectTreeNodeStruct createMultiTreeSubmapNode(SubmapInfo oSubmapInfo) {
        GeneralObjectTreeNodeStruct multiTreeSubNode = new GeneralObjectTreeNodeStruct();
        multiTreeSubNode.setValue(oSubmapInfo);
        multiTreeSubNode.setName(oSubmapInfo.getSubMapName());
        multiTreeSubNode.set("nodeType", 1);
        multiTreeSubNode.set("submapName", oSubmapInfo.getSubMapName());
        return multiTreeSubNode;
    }


    public void addResButtonActionPerformed() {
        List<StNEInfo> listNEInfo = null;
        listNEInfo = getSelectedNodeInfo();
        try {
            // With a selection, it clears old results and shows a wait cursor. It then sends the
            // distinct device ids to the main panel, the controller utility and the pagination
            // panel, with the main panel's filter condition.
            if (null != listNEInfo && !listNEInfo.isEmpty()) {
                oMainPanel.clearResourceInfo();
                PMSFrameworkUtil.setCursor(Cursor
                        .getPredefinedCursor(Cursor.WAIT_CURSOR));
                List<Integer> selectedNEIDList = getSelectedNEs(listNEInfo);
                oMainPanel.addSelectedNE(selectedNEIDList);
                PluginControllerUtil.getInstance().setSelectedDevIDList(selectedNEIDList);
                paginationPanel.getResourceByDeviceList(selectedNEIDList, oMainPanel
                        .getFilterCondition());
            } else {
                // Empty or null selection: it clears the table, disables paging and tells the user
                // to pick a device.
                oMainPanel.clearResourceInfo();
                oMainPanel.updateTableUI();
                paginationPanel.disableComponent();
                CommonUtility.showMessage(this, resMgr.getResString("PLEASE_SELECT_ATLEAST_ONE_DEVICE"), JOptionPane.INFORMATION_MESSAGE);
            }
        } finally {
            // Restores the default cursor on both paths, even if a call above throws.
            PMSFrameworkUtil.setCursor(Cursor.getDefaultCursor());
        }

    }


    /**
     * Keeps each id once, in order of first appearance: [5, 3, 5] gives [5, 3]. Repeats arise when
     * a device is checked and also lies inside a checked submap.
     */
    public List<Integer> getSelectedNEs(List<StNEInfo> neInfoList) {
        List<Integer> allNeIdList = new ArrayList<>(neInfoList.size());
        neInfoList.forEach(neInfo -> allNeIdList.add(neInfo.getNeId()));
        return allNeIdList.stream().distinct().collect(Collectors.toList());
    }


    /**
     * Get All the Selected Devices
     *
     * @return List<StNEInfo>
     */
    @Override
    public List<StNEInfo> getSelectedNodeInfo() {
        return getSelectedNodeInfoRec(oTree.getSelectedValues());
    }

    /**
     * A submap value contributes every device beneath it through its children, whether or not
     * those children are checked. Any other value is taken as device info. A null list returns
     * null instead of an empty list.
     */
    public List<StNEInfo> getSelectedNodeInfoRec(List<GeneralObjectTreeNodeStruct> treeNodelist) {
        if (null == treeNodelist) {
            return null;
        }
        List<StNEInfo> neInfoList = new ArrayList<>();
        for (GeneralObjectTreeNodeStruct generalObjectTreeNodeStruct : treeNodelist) {
            if (generalObjectTreeNodeStruct.getValue() instanceof SubmapInfo) {
                List<GeneralObjectTreeNodeStruct> subMapChildNodesList = generalObjectTreeNodeStruct.getChildren();
                List<StNEInfo> subMapDeviceList = getSelectedNodeInfoRec(subMapChildNodesList);
                neInfoList.addAll(subMapDeviceList);
                continue;
            }
            StNEInfo nodeNEInfo = (StNEInfo) generalObjectTreeNodeStruct.getValue();
            neInfoList.add(nodeNEInfo);
        }
        return neInfoList;
    }

    @Override
    public void filterTree() {
        // Stores the condition in oFilter, so later rebuilds through createTree reapply the same
        // filter.
        oFilter = new GeneralObjectTreeFindCondition();
        oFilter.addConditon("submapName", oFilterCriteria.getSubMapName());
        oFilter.addConditon("name", oFilterCriteria.getDeviceName());
        filterOpr();
    }

    private void filterOpr() {
        // Exceptions from filtering are only traced, and the UI refresh below still runs.
        try {
            oTree.filter(oFilter);
            oTree.removeAll();

        } catch (Exception e) {
            DebugTracer.trace(e);
        }

        // The repaint is queued on the event dispatch thread. Inside run, this is the Runnable, so
        // the trace logs the anonymous class's name.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DebugTracer.trace(1, this.getClass().getName(), "filterTree",
                        "PMS Thread --> Entering updating tree thread");
                oTree.setSelectionRow(0);
                oTree.updateUI();
                oScrollPane.updateUI();
                updateUI();
                DebugTracer.trace(1, this.getClass().getName(), "filterTree",
                        "PMS Thread --> Exiting updating tree thread");
            }
        });

    }


    @Override
    public void setFilterCriteria(DeviceSubmapFilterCriteria filterCriteria) {
        // Replaces the criteria object, so later filterTree and createTree calls read the new
        // names.
        oFilterCriteria = filterCriteria;
    }

    @Override
    public void deviceSelectionChange() {
    }

    @Override
    public void setResTypeID(int resTypeID) {
    }

    /**
     * Adds every node whose devID equals the given id to the selection, and keeps what was already
     * selected.
     */
    @Override
    public void selectNodeForDevice(int deviceId) {
        GeneralObjectTreeFindCondition filter = new GeneralObjectTreeFindCondition();
        filter.addConditon("devID", deviceId);
        List<GeneralMutableTreeNode> nodeList = oTree.findAllNodes(filter, false);
        for (GeneralMutableTreeNode obj : nodeList) {
            oTree.addSelectionNode(obj);
        }
    }

    @Override
    public void setFocus() {
    }


    public TreePath getClickShiftUpTreePath() {
        return treePathClickShiftUp;
    }

    public void setClickShiftUpTreePath(final TreePath tp) {
        treePathClickShiftUp = tp;
    }

    public TreePath getClickShiftDownTreePath() {
        return treePathClickShiftDown;
    }

    public void setClickShiftDownTreePath(final TreePath tp) {
        treePathClickShiftDown = tp;
    }

    public List<TreeNode> getTreeSelectionNodeList() {
        return lsTreeNode;
    }

    /**
     * Empties the list passed in, in place. Nothing is stored, and lsTreeNode is left unchanged.
     */
    public void setTreeSelectionNodeList(final List<TreeNode> treeNode) {
        if (null != treeNode) {
            treeNode.clear();
        }
    }


    public CheckBoxTree getObjectTree() {
        return oTree;
    }


    /**
     * Read straight from the tree on each call, unlike the snapshot in lsTreeNode.
     */
    public List<TreeNode> getObjectTreeSelectionNodeList() {
        return oTree.getSelectedNodes();
    }

    /**
     * Deselects every currently selected node, then selects each non-null node from the given
     * list.
     */
    public void setObjectTreeSelectionNodeList(final List<TreeNode> treeNode) {
        for (TreeNode tn : oTree.getSelectedNodes()) {
            oTree.deselectNode(tn);
        }
        for (TreeNode tn : treeNode) {
            if (null != tn) {
                oTree.addSelectionNode(tn);
            }
        }
    }

    /**
     * Meant for when the panel is discarded. Afterwards getTree returns null, and most methods
     * dereference oTree.
     */
    public void clearList() {
        if (null != lsTreeNode) {
            lsTreeNode.clear();
            lsTreeNode = null;
        }
        oTree.clearAll();
        oTree = null;
        oRootNode = null;
        oSubmapModel = null;
        if (oScrollPane != null) {
            oScrollPane.removeAll();
            oScrollPane = null;
        }
    }

    @Override
    public JTree getTree() {
        return oTree;
    }

    /**
     * Default serialization only: transient fields, including both resource managers and the
     * submap model, are null after reading.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

    public int getOrder() {
        return order;
    }

    /**
     * Setting the order alone does not re-sort; toggleTree must run to apply it.
     */
    public void setOrder(int order) {
        this.order = order;
    }

}
