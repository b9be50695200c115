/*
 * Builds a Swing tree of submaps with each device placed beneath every submap it belongs to, and
 * drives a resource-selection panel from the selected device. The constructor stores the device
 * list in a filter-criteria object, then initPanel builds the tree once through createTree, which
 * fills it via populateTreeForCreate, reuses submap nodes through hmSubMapCache and sorts
 * ascending. filterTree later empties the root and refills it through populateTree, which applies
 * device-name and submap-name substring filters and finds submap nodes by searching the live tree
 * instead of the cache. The ascending/descending labels set the order field and call toggleTree,
 * which only re-sorts the existing nodes. Each selection change, whether from the user, the Ctrl+F
 * search dialog or selectNodeForResources, pushes the selected device's id to the main panel or
 * clears it.
 */
package com.huawei.pms.defaultplugin.view;

import com.huawei.pms.common.util.PluginControllerUtil;
import com.huawei.pms.defaultplugin.model.DeviceSubmapFilterCriteria;
import com.huawei.pms.monitorconfiguration.common.StNEInfo;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.view.PDTSubmapDeviceTreeRenderer;
import com.huawei.pmsutility.submaputility.common.DeviceSubmapTreeUtil;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.huawei.pmsutility.submaputility.datamodel.TopoNeInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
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

/**
 * This is a the subclass of the DeviceTreePanel which creates the Device Dynamic tree.
 */
@SuppressWarnings("deprecation")
public final class PDTDeviceSubmapTreePanel extends DeviceTreePanel {
    /**
     * Values of the order field; createTree and filterTree pick ascSortRecursively or
     * descSortRecursively from them.
     */
    public static final int ASC_ORDER = 1;
	public static final int DESC_ORDER = 2;

	/**
     * This is the field set for static serialVersionUID.
     */
    private static final long serialVersionUID = 4783888064911695968L;

    /**
     * instance variable for Device tree.
     */
    private JTree m_oTree;

    /**
     * instance variable for the submap data model.
     */
    private transient SubmapDataModel m_oSubmapModel;

    /**
     * instance variable for the root node of the tree.
     */
    private DefaultMutableTreeNode m_oRootNode;

    /**
     * instance variable to be added to the scroll pane.
     */
    private JScrollPane m_oScrollPane;

    /**
     * instance variable for the resource type id.
     */
    private int iResTypeID = -1;

    /**
     * instance variable to Cache SubMap information.
     */
    private Map<String, DefaultMutableTreeNode> hmSubMapCache;

    /**
     * instance variable that holds the data model to be displayed on the filter criteria.
     */
    private DeviceSubmapFilterCriteria m_oFilterCriteria;

    /**
     * instance variable that holds the filter Panel.
     */
    private PDTDeviceSubmapFilterPanel m_oFilterPanel;

    /**
     * resource manager for the panel strings.
     */
    private transient final PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * One-pixel empty border that the sort labels get back when the mouse leaves, replacing the
     * highlight border set on mouse entry.
     */
    private static final Border DEFAULT_NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);

    /**
     * Shared icon source for the ascending and descending sort labels.
     */
    private static ResourceMng iconResource = ResourceMng
            .getInstance();

    /**
     * reference to main panel.
     */
    private PDTResourceSelectionPanel m_oMainPanel;
    
    /**
     * createTree creates the JTree only while this is true; initPanel clears it after the first
     * build, so later createTree calls keep the same JTree, its listeners and the scroll pane that
     * wraps it.
     */
    private boolean isInvokedFirst = true;
	
	private JLabel ascButton;

	private JPanel ascDescPanel;

	private JLabel descButton;

	/**
	 * Starts ascending, which matches the sort createTree applies on the first build and the
	 * descending label shown first.
	 */
	private int order = ASC_ORDER;

	private JPanel northPanel;

    /**
     * Creates the panel.
     * 
     * @param oMainPanel
     *            to which updation on selection of a node should be done.
     * @param oListDevices
     *            list of device objects which should come in the tree
     */
    public PDTDeviceSubmapTreePanel(PDTResourceSelectionPanel oMainPanel,
            List<TopoNeInfo> oListDevices) {

        // Maps a submap identifier to its tree node; filled only by createTree and
        // getSubmapNodeForCreate during the first build, never by populateTree.
        hmSubMapCache = new HashMap<String, DefaultMutableTreeNode>();
        m_oSubmapModel = SubmapDataModel.getInstance();        

        m_oMainPanel = oMainPanel;
        m_oFilterCriteria = new DeviceSubmapFilterCriteria();
        // Both populate methods iterate this list, so it is the full set of devices the tree can
        // ever show until setFilterCriteria replaces the criteria object.
        m_oFilterCriteria.setNEInfoList(oListDevices);

        initPanel();
    }

    /**
     * This method will initialize the panel.
     */
    private void initPanel() {
        // creates the filter Panel
        createFilterPanel();

        // creates the tree for the first time
        createTree();

        northPanel = new JPanel();
        northPanel.setLayout(new GridBagLayout());
        // The scroll pane wraps the JTree made in createTree, so createTree must run before this
        // line.
        m_oScrollPane = new JScrollPane(m_oTree);
        createAscDescPanel();
        
        // The sort panel and the filter panel are both placed at grid cell 0,0 spanning the
        // remainder; the sort panel stays at its preferred size at the line end with a 10-pixel
        // right inset, while the filter panel fills horizontally with a 20-pixel right inset.
        northPanel.add(ascDescPanel, new GridBagConstraints(0, 0,GridBagConstraints.REMAINDER,
    			GridBagConstraints.REMAINDER, 1.0, 1.0,GridBagConstraints.LINE_END,
    			GridBagConstraints.NONE, new Insets(0, 0, 5, 10),
    			0, 0));
        northPanel.add(m_oFilterPanel, new GridBagConstraints(0, 0,
    			GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER, 1.0, 1.0,
    			GridBagConstraints.LINE_END, GridBagConstraints.HORIZONTAL, new Insets(
    					0, 0, 5, 20), 0, 0));
        
        setLayout(new BorderLayout());
        add(northPanel, BorderLayout.NORTH);
        add(m_oScrollPane, BorderLayout.CENTER);

        // Set the focus to tree
        m_oTree.requestFocus();
        // From here on createTree neither replaces the JTree nor reloads data; it only re-sorts
        // and refreshes.
        isInvokedFirst = false;
    }

    /**
     * This method will create and inilialise the tree object.
     */
    private void createTree() {
        if(isInvokedFirst){
        	m_oTree = new JTree();
        }
        // Any call after the first build takes this branch: the current children are re-sorted by
        // order and the view refreshed, with no data reloaded. If order holds neither constant, no
        // sort runs and only the refresh happens.
        if (m_oRootNode != null) {
        	if(order == ASC_ORDER){
        		ascSortRecursively(m_oRootNode);
        	} else if(order == DESC_ORDER){
        		descSortRecursively(m_oRootNode);
        	}
        	
            updateTree();
            return;
        }

        // First build: the root node wraps the model's root submap when there is one, otherwise it
        // is a plain node labelled with the physical-submap resource string.
        SubmapInfo oRootSubmap = m_oSubmapModel.getRootSubMapInfo();
        
        if (null != oRootSubmap) {
            m_oRootNode = createSubmapNode(oRootSubmap);
        } else {
            m_oRootNode = new DefaultMutableTreeNode(m_oResMgr
                    .getResString("PHYSICAL_SUBMAP_NAME"));
        }

        ((DefaultTreeModel)m_oTree.getModel()).setRoot(m_oRootNode);
        
        // Registering the root submap's identifier lets getSubmapNodeForCreate return this same
        // node for it, so its child submaps attach to the root instead of to a duplicate.
        if (null != oRootSubmap && null != oRootSubmap.getSubMapIdentifier()) {
            hmSubMapCache.put(oRootSubmap.getSubMapIdentifier(), m_oRootNode);
        }

        // Runs only on the first build, because later calls return at the early branch above;
        // listeners are therefore added exactly once.
        populateTreeForCreate();
        addListenersToTree();
		ascSortRecursively(m_oRootNode);
        m_oTree.getSelectionModel().setSelectionMode(
                TreeSelectionModel.SINGLE_TREE_SELECTION);
        m_oTree.setCellRenderer(new PDTSubmapDeviceTreeRenderer());
        
        updateTree();
    }
    
    /**
     * to update the Tree.
     */
    private void updateTree() {
        // Deferred to the event dispatch thread. Selecting row 0 selects the root, and when that
        // changes the selection it goes through the selection listener and so through
        // deviceSelectionChange.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                m_oTree.expandPath(new TreePath(m_oRootNode));
                m_oTree.setSelectionRow(0);
                m_oTree.updateUI();
                m_oScrollPane.updateUI();
                updateUI();
            }
        });
    }

    /**
     * creates the filter Panel.
     */
    private void createFilterPanel() {
        m_oFilterPanel = new PDTDeviceSubmapFilterPanel(this, m_oFilterCriteria);
    }

    /**
     * to populate the tree.
     */
    public void populateTree() {
        // Refills the emptied root from the current criteria, skipping devices whose name does not
        // contain the device filter and device/submap pairs that fail the submap filter.
        DebugTracer.trace(1,this.getClass().getName(),"populateTree","Entering populateTree");
        Iterator<TopoNeInfo> devItr = m_oFilterCriteria.getNEInfoList()
                .iterator();
        String strSubmapFilter = null;
        String strSubmapName = null;

        // A null submap name means no submap filter, so every submap returned for a kept device is
        // used.
        if (null != m_oFilterCriteria.getSubMapName()) {
            strSubmapFilter = m_oFilterCriteria.getSubMapName();
        }
        
        TopoNeInfo oDevInfo = null;
        List<SubmapInfo> oSubmapInfoList = null;
        DefaultMutableTreeNode oSubmapNode;
        DefaultMutableTreeNode oDevNode;
        SubmapInfo objSubmapInfo = null;
        int iSubmapCount;
        Map<String, Object> oMap = m_oSubmapModel.getData();
        Map<String, SubmapInfo> oSubMapIdInfoMap = null;
        int containerId;
        while (devItr.hasNext()) {
            oDevInfo = devItr.next();

            // A container id of -1 means submaps are looked up by the device's own NE id; any
            // other value makes the device appear under the submaps of its container.
            containerId = oDevInfo.getContainerId();
            
            if (null != m_oFilterCriteria.getDeviceName()) {
                final String strDevName = oDevInfo.getNeName();
                final String strDevFilter = m_oFilterCriteria.getDeviceName();

                // Case-sensitive substring test: filter "NE1" keeps "NE10" and "NE1-a" but not
                // "ne1". A rejected device is skipped for all its submaps.
                if (-1 == strDevName.indexOf(strDevFilter)) {
                    continue;
                }
            }

            if (containerId != -1) {
                oSubmapInfoList = m_oSubmapModel.getSubmapInfoListByDevId(oMap,
                        containerId);
            } else {
                oSubmapInfoList = m_oSubmapModel.getSubmapInfoListByDevId(oMap,
                        oDevInfo.getNeId());
            }
            
            iSubmapCount = oSubmapInfoList.size();
            // Re-read for each device; if the entry is missing or not a Map, oSubMapIdInfoMap
            // keeps its previous value, which is null until a Map has been found.
            final Object obj = oMap.get("SUBMAP_INFO");
            if(obj instanceof Map<?,?>){
                //可以转化为指定类型
	            oSubMapIdInfoMap = (Map<String, SubmapInfo>)oMap.get("SUBMAP_INFO");
	        }
            for (int i = 0; i < iSubmapCount; ++i) {
                objSubmapInfo = oSubmapInfoList.get(i);
                strSubmapName = oSubmapInfoList.get(i)
                        .getSubMapName();

                // Submaps whose parent is not "S102" pass if their own name or an ancestor's name
                // below "S102" contains the filter. Example with filter "East": device in "Site3",
                // parent "East Region", whose parent is "S102"; "Site3" fails, the walk moves to
                // "East Region", which matches, and the device is added under "Site3". Submaps
                // directly under "S102" only test their own name in the branch below.
                if (null != strSubmapFilter
                        && !oSubmapInfoList.get(i).getParentSubMapID().equals(
                                "S102")) {
                    SubmapInfo tempSubmapInfo = objSubmapInfo;
                    boolean isExists = checkSubmapNameExists(strSubmapName,
                            strSubmapFilter);
                    
                    // walk up the parent submaps until one matches the filter
                    while (!isExists
                            && !tempSubmapInfo.getParentSubMapID().equals(
                                    "S102")) {
                        if (null != tempSubmapInfo.getParentSubMapID()) {
                        	// Without the SUBMAP_INFO map no ancestor can be looked up, so the
                        	// walk ends unmatched and the device is skipped for this submap.
                        	if(oSubMapIdInfoMap == null){
                                break;
                            }
                            tempSubmapInfo = oSubMapIdInfoMap.get(tempSubmapInfo
                                    .getParentSubMapID());
                       
                        }
                        // A parent id with no entry in SUBMAP_INFO ends the walk unmatched.
                        if (null == tempSubmapInfo) {
                            break;
                        }
                        strSubmapName = tempSubmapInfo.getSubMapName();
                        isExists = checkSubmapNameExists(strSubmapName,
                                strSubmapFilter);
                    }
                    // Only this submap is skipped; the device's other submaps are still tested.
                    if (!isExists) {
                        continue;
                    }
                } else if (null != strSubmapFilter
                        && -1 == strSubmapName.indexOf(strSubmapFilter)) {
                    continue;
                }

                // A new device node is made per kept submap, so a device belonging to several
                // submaps appears once under each.
                oDevNode = createDeviceNode(oDevInfo);
                // Uses the tree search rather than hmSubMapCache: after filterTree's
                // removeAllChildren, the cached nodes other than the root are no longer attached
                // under the root.
                oSubmapNode = getSubmapNode(oMap, objSubmapInfo);  
                
                
                oSubmapNode.add(oDevNode);
            }
        }
        DebugTracer.trace(1,this.getClass().getName(),"populateTree","Entering populateTree");

    }

    /**
     * @param strSubmapName
     *            specifies the name of the submap.
     * @param strSubmapFilter
     *            specifies the filter string.
     * @return boolean whether the submap has the filter string or not.
     */
    private boolean checkSubmapNameExists(String strSubmapName,
            String strSubmapFilter) {
        // Returns false when the filter is null; otherwise a case-sensitive substring match of the
        // filter in the submap name.
        return (null != strSubmapFilter && -1 != (strSubmapName
                .indexOf(strSubmapFilter)));
    }
    
    /**
     * Sort submap and devices ascending order under the selected submap
     * 
     * @param oNode
     */
    private void ascSortRecursively(final DefaultMutableTreeNode oNode) {
        // Only PMSDefaultMutableTreeNode children are collected, and since all children are
        // removed and only those are re-added, children of any other node type drop out of the
        // tree. Order comes from the nodes' natural ordering; Collections.sort keeps equal nodes
        // in their current order.
        final List<PMSDefaultMutableTreeNode> toSortChildrens = fetchNodeChildren(oNode);
        Collections.sort(toSortChildrens);
        oNode.removeAllChildren();
        for (final PMSDefaultMutableTreeNode treeNode : toSortChildrens) {
            oNode.add(treeNode);
        }
        // Recurses into each child that has children, so every submap level is sorted while leaf
        // device nodes are left alone.
        final Enumeration<?> oEnumChilds = oNode.children();
        while (oEnumChilds.hasMoreElements()) {
            final Object obj = oEnumChilds.nextElement();
            DefaultMutableTreeNode oChilds = null;
            
            if(obj instanceof DefaultMutableTreeNode) {
                oChilds = (DefaultMutableTreeNode)obj;
    		}
            if (oChilds != null && oChilds.children() != null
                    && oChilds.children().hasMoreElements()) {
                ascSortRecursively(oChilds);
            }
        }
    }

    /**
     * @param oNode
     *            the parent node.
     * @return the direct children of the node that are PMSDefaultMutableTreeNode instances
     */
    private List<PMSDefaultMutableTreeNode> fetchNodeChildren(final DefaultMutableTreeNode oNode) {
        final List<PMSDefaultMutableTreeNode> treeN = new ArrayList<PMSDefaultMutableTreeNode>(40);
        for (final Enumeration<?> oEnumChilds = oNode.children(); oEnumChilds.hasMoreElements();) {
            final Object obj = oEnumChilds.nextElement();
            PMSDefaultMutableTreeNode oChilds = null;
            
            // Children that are not PMSDefaultMutableTreeNode are left out of the returned list.
            if(obj instanceof PMSDefaultMutableTreeNode) {
                oChilds = (PMSDefaultMutableTreeNode)obj;
    		}
            if(oChilds != null)
            	treeN.add(oChilds);
        }
        return treeN;

    }


	/**
     * Sort submap and devices descending order under the selected submap
     * 
     * @param oMutableNode
     */
    private void descSortRecursively(final DefaultMutableTreeNode oMutableNode) {
    	// Same steps as ascSortRecursively, but ordered with
    	// DefaultMutableTreeNodeReverseComparator; non-PMS children are dropped in the same way.
    	final List<PMSDefaultMutableTreeNode> toSortChildrens = fetchNodeChildren(oMutableNode);
        Collections.sort(toSortChildrens, new DefaultMutableTreeNodeReverseComparator());
        oMutableNode.removeAllChildren();
        for (final PMSDefaultMutableTreeNode treeNode : toSortChildrens) {
        	oMutableNode.add(treeNode);
        }
       final Enumeration<?> oEnumChilds = oMutableNode.children();
        while (oEnumChilds.hasMoreElements()) {
            final Object obj = oEnumChilds.nextElement();
            DefaultMutableTreeNode oChilds = null;
            
            if(obj instanceof DefaultMutableTreeNode) {
                oChilds = (DefaultMutableTreeNode)obj;
    		}
            if (oChilds != null && oChilds.children() != null
		            && oChilds.children().hasMoreElements()) {
                descSortRecursively(oChilds);
            }
        }
    }

    /**
     * creates the tree from the submap and device information.
     */
    public void populateTreeForCreate() {
        // Unlike populateTree, no filter is applied: every device is placed under every submap
        // returned for it. Called only during the first build.
        DebugTracer.trace(1,this.getClass().getName(),"populateTreeForCreate","Entering populateTreeForCreate");

        Iterator<TopoNeInfo> devItr = m_oFilterCriteria.getNEInfoList()
                .iterator();

        TopoNeInfo oDevInfo = null;
        List<SubmapInfo> oSubmapInfoList = null;
        DefaultMutableTreeNode oSubmapNode;
        DefaultMutableTreeNode oDevNode;

        Map<String, Object> oMap = m_oSubmapModel.getData();
        int containerId;
        while (devItr.hasNext()) {
            oDevInfo = devItr.next();
            containerId = oDevInfo.getContainerId();
                  

            // Same container rule as in populateTree: a container id other than -1 takes the
            // container's submaps.
            if (containerId != -1) {
                oSubmapInfoList = m_oSubmapModel.getSubmapInfoListByDevId(oMap,
                        containerId);
            } else {
                oSubmapInfoList = m_oSubmapModel.getSubmapInfoListByDevId(oMap,
                        oDevInfo.getNeId());
            }

            final int iSubmapCount = oSubmapInfoList.size();
            
            for (int i = 0; i < iSubmapCount; ++i) {

                oDevNode = createDeviceNode(oDevInfo);
                // Submap nodes come from hmSubMapCache, so two devices in the same submap share
                // one node.
                oSubmapNode = getSubmapNodeForCreate(oMap, oSubmapInfoList
                        .get(i));

                oSubmapNode.add(oDevNode);
            }
        }
        DebugTracer.trace(1,this.getClass().getName(),"populateTreeForCreate","Exiting populateTreeForCreate");

    }

    /**
     * @param oMap
     *            contains the map object.
     * @param oSubmapInfo
     *            specifies the submap info.
     * @return TreeNode
     */
    private DefaultMutableTreeNode getSubmapNode(Map<String, Object> oMap,
            SubmapInfo oSubmapInfo) {
        // A null submap, or one with a null or whitespace-only identifier, places the device
        // directly under the root.
        if (null == oSubmapInfo) {
            return m_oRootNode;
        }

        if (null == oSubmapInfo.getSubMapIdentifier()
                || "".equalsIgnoreCase(oSubmapInfo.getSubMapIdentifier()
                        .trim())) {
            DebugTracer
                    .trace(
                            1,
                            this.getClass().getName(),
                            "getSubmapNode",
                            "adding to root node because submap id is empty or null");
            return m_oRootNode;
        }

        // check if submap exists in tree
        DefaultMutableTreeNode oSubmapNode = DeviceSubmapTreeUtil
                .findSubmapNode(m_oRootNode, oSubmapInfo.getSubMapIdentifier());

        if (null != oSubmapNode) {
            return oSubmapNode;
        }

        // submap not present in tree
        oSubmapNode = createSubmapNode(oSubmapInfo);
        SubmapInfo oParentSubmap = m_oSubmapModel.getSubmapInfoBySubmapId(oMap,
                oSubmapInfo.getParentSubMapID());

        DefaultMutableTreeNode oParentSubmapNode = null;

        // if parent exists
        if ((null != oParentSubmap)
                && !oParentSubmap.getSubMapIdentifier().equals(
                        oSubmapInfo.getSubMapIdentifier())) {

            oParentSubmapNode = getSubmapNode(oMap, oParentSubmap);
        } else { // parent does not exists

            oParentSubmapNode = m_oRootNode;
        }
        oParentSubmapNode.add(oSubmapNode);

        return oSubmapNode;
    }

    /**
     * @param oMap
     *            contains the map object.
     * @param oSubmapInfo
     *            specifies the submap info.
     * @return TreeNode
     */
    private DefaultMutableTreeNode getSubmapNodeForCreate(Map<String, Object> oMap,
            SubmapInfo oSubmapInfo) {
        if (null == oSubmapInfo) {
            return m_oRootNode;
        }

        if (null == oSubmapInfo.getSubMapIdentifier()
                || "".equalsIgnoreCase(oSubmapInfo.getSubMapIdentifier()
                        .trim())) {
            DebugTracer
                    .trace(
                            1,
                            this.getClass().getName(),
                            "getSubmapNode",
                            "adding to root node because submap id is empty or null");
            return m_oRootNode;
        }

        // check if submap exists in cache
        DefaultMutableTreeNode oSubmapNode = hmSubMapCache.get(oSubmapInfo
                .getSubMapIdentifier());

        if (null != oSubmapNode) {
            return oSubmapNode;
        }

        // submap not present in cache
        oSubmapNode = createSubmapNode(oSubmapInfo);
        // The node is cached before its parent is resolved, so any later request for this
        // identifier, even during that recursion, returns this node instead of creating another.
        hmSubMapCache.put(oSubmapInfo.getSubMapIdentifier(), oSubmapNode);
        SubmapInfo oParentSubmap = m_oSubmapModel.getSubmapInfoBySubmapId(oMap,
                oSubmapInfo.getParentSubMapID());

        DefaultMutableTreeNode oParentSubmapNode = null;

        // if parent exists
        if ((null != oParentSubmap)
                && !oParentSubmap.getSubMapIdentifier().equals(
                        oSubmapInfo.getSubMapIdentifier())) {
            oParentSubmapNode = getSubmapNodeForCreate(oMap, oParentSubmap);
        } else { // parent does not exists
            oParentSubmapNode = m_oRootNode;
        }

        oParentSubmapNode.add(oSubmapNode);
        return oSubmapNode;
    }

    /**
     * @param oDevInfo
     * @return DefaultMutableTreeNode
     */
    private DefaultMutableTreeNode createDeviceNode(TopoNeInfo oDevInfo) {
        // Device nodes are PMSDefaultMutableTreeNode instances, so the sort methods keep and
        // reorder them.
        return (DefaultMutableTreeNode) new PMSDefaultMutableTreeNode(oDevInfo, 2);
    }

    /**
     * @param oSubMapInfo
     * @return DefaultMutableTreeNode
     */
    private DefaultMutableTreeNode createSubmapNode(SubmapInfo oSubMapInfo) {
        // Submap nodes are PMSDefaultMutableTreeNode instances as well, so the sort methods keep
        // them and recurse into them.
        return (DefaultMutableTreeNode) new PMSDefaultMutableTreeNode(oSubMapInfo, 1);
    }

    /**
     * for Keyboard functionality.
     */
    private void addListenersToTree() {
        m_oTree.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Ctrl+F while the tree has focus opens the search dialog.
                if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_F) {
                    openSearch();
                }
            }
        });

        // Every selection change, including the row-0 selection made by updateTree and filterTree,
        // reloads or clears the main panel.
        m_oTree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                deviceSelectionChange();
            }

        });
    }

    /**
     * to be executed when the device selection is changed.
     */
    public void deviceSelectionChange() {
    	
    	PMSFrameworkUtil.setCursor(
                Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
        Object oUserObj = getSelectedNodeInfo();
        StNEInfo l_selDevice;
        List<Integer> selectedNEIDList = new ArrayList<Integer>();

        // Only a node whose user object is an StNEInfo loads resources; its id is sent as a
        // one-element list both to the plugin controller and to the main panel. A submap, the
        // root, or no selection clears the resource table instead.
        if (oUserObj instanceof StNEInfo) {
            l_selDevice = (StNEInfo) oUserObj;
            selectedNEIDList.add(l_selDevice.getNeId());
            PluginControllerUtil.getInstance().setSelectedDevIDList(selectedNEIDList);
            m_oMainPanel.initResInfo(selectedNEIDList, null);
        } else {
            m_oMainPanel.clearResourceInfo();
            m_oMainPanel.updateTableUI();
        }
        
        PMSFrameworkUtil.setCursor(
                Cursor.getDefaultCursor());

    }

    /**
     * open the search dialog for Selecting particular Device.
     */
    public void openSearch() {
        DebugTracer.trace(1,this.getClass().getName(),"handleCtrlF","Entering handleCtrlF ");
        PDTSubmapDeviceFilterDlg oDialog = new PDTSubmapDeviceFilterDlg(
                m_oFilterCriteria) {
            /**
             * This is the field set for static serialVersionUID.
             */
            private static final long serialVersionUID = 618654015118129337L;

            public void handleFilterAction(
                    DeviceSubmapFilterCriteria oDeviceSearchCriteria) {
                // The dialog closes only when a matching node was selected; a null criteria or a
                // failed search leaves it open.
                if (null == oDeviceSearchCriteria) {
                    return;
                }
                if (selectNodeForCriteria(oDeviceSearchCriteria))
                {
                    dispose();
                }
            }
        };
        String strTitle = PluginResourceMgr.getInstance().getResString
		 (PluginResourceMgr.getInstance().getResString("SearchDlgTitle"));
        oDialog.setVisible(true);
        oDialog.setTitle(strTitle);

        DebugTracer.trace(1,this.getClass().getName(),"handleCtrlF","Exiting handleCtrlF ");
    }

    /**
     * Selects the tree node matching the search criteria.
     */
    private boolean selectNodeForCriteria(
            DeviceSubmapFilterCriteria oDeviceSearchCriteria) {
        // Returns true only when a node was selected. With neither name set, the root is selected
        // and false is returned; with only a submap name, the search is by submap alone; with only
        // a device name, the device is searched across all submaps; with both, the device is
        // searched within the named submap.
        String strDevName = oDeviceSearchCriteria.getDeviceName();
        String strSubmapName = oDeviceSearchCriteria.getSubMapName();
        DefaultMutableTreeNode oNodeToSelect = null;
        if (null == strDevName && null == strSubmapName) {
            // if neither device name nor submap name is specified
            m_oTree.setSelectionRow(0);
            return false;
        } else if (null == strDevName) {
            oNodeToSelect = DeviceSubmapTreeUtil.getDeviceNodeInSubmap(
                    m_oRootNode, strSubmapName, null);
        } else if (null == strSubmapName) {
            oNodeToSelect = DeviceSubmapTreeUtil.findDeviceNodeInSubmap(
                    m_oRootNode, strDevName);
        } else {
            oNodeToSelect = DeviceSubmapTreeUtil.getDeviceNodeInSubmap(
                    m_oRootNode, strSubmapName, strDevName);
        }

        // A found node is selected and scrolled into view, which triggers deviceSelectionChange;
        // otherwise a no-results error dialog is shown.
        if (null != oNodeToSelect) {
            final TreePath oPath = new TreePath(oNodeToSelect.getPath());
            m_oTree.setSelectionPath(oPath);
            m_oTree.scrollPathToVisible(oPath);
            return true;
        } else {
            CommonUtility
                    .showErrorMsgDlg(m_oResMgr.getResString("NO_RESULTS_FOUND"),-1);
            return false;
        }
    }

    /**
     * @return the user object of the selected node, or null
     */
    public Object getSelectedNodeInfo() {
        // obtain the selected node
        TreePath oTreePath = m_oTree.getSelectionPath();
        // Returns null when nothing is selected or the selected component is not a
        // DefaultMutableTreeNode.
        if (null == oTreePath) {
            return null;
        }
        Object oSelNode = oTreePath.getLastPathComponent();
        if (!(oSelNode instanceof DefaultMutableTreeNode)) {
            return null;
        }
        return ((DefaultMutableTreeNode) oSelNode).getUserObject();
    }

    /**
     * to filter the tree after reseting the device objects.
     * 
     */
    public void filterTree() {
        // Rebuilds from the current criteria, then sorts on the calling thread before the refresh
        // is queued; any order other than DESC_ORDER sorts ascending here. hmSubMapCache is not
        // updated.
        m_oRootNode.removeAllChildren();
        populateTree();
        if(order == DESC_ORDER){
        	descSortRecursively(m_oRootNode);
        } else {
        	ascSortRecursively(m_oRootNode);
        }

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {

                DebugTracer.trace(1,this.getClass().getName(),"filterTree","PMS Thread -->Entering updating tree thread");

                m_oTree.expandPath(new TreePath(m_oRootNode));
                m_oTree.setSelectionRow(0);
                m_oTree.updateUI();
                m_oScrollPane.updateUI();
                // Unlike updateTree, this refresh also redraws the main panel's table.
                m_oMainPanel.updateTableUI();
                updateUI();

                DebugTracer.trace(1,this.getClass().getName(),"filterTree","PMS Thread -->Exiting updating tree thread");
            }
        });

    }

    /**
     * @param oFilterCriteria
     *            to hold filter criteria
     **/
    public void setFilterCriteria(DeviceSubmapFilterCriteria oFilterCriteria) {
        // The next filterTree call reads both the device list and the filters from this object.
        m_oFilterCriteria = oFilterCriteria;
    }

    /**
     * sets the focus to tree.
     */
    public void setFocus() {
        m_oTree.grabFocus();
    }

    /**
     * @param iResTypeID
     *            specifies the m_iResTypeID to set
     */
    public void setResTypeID(int iResTypeID) {
        this.iResTypeID = iResTypeID;
    }

    /**
     * @param oResLst
     *            contains the List object.
     */
    public void selectNodeForResources(List<StResource> oResLst) {

        // A null or empty list leaves the selection unchanged.
        if (null == oResLst || oResLst.isEmpty()) {
            return;
        }

        // Example: resources on NE ids 5, 5, 5 select device 5; ids 5 and 7 select the root row
        // instead.
        int iDeviceId = oResLst.get(0).getNeID(), iResCount = oResLst.size();

        // Checking reosurce contain multiple Resource objects
        boolean bMultipleDevices = false;
        // Starts at 1 because each id is compared with the first resource's id.
        for (int i = 1; i < iResCount; i++) {
            if (iDeviceId != oResLst.get(i).getNeID()) {
                bMultipleDevices = true;
                break;
            }
        }

        if (bMultipleDevices) {
            m_oTree.setSelectionRow(0);
            m_oTree.scrollRowToVisible(0);
        } else {
            selectNodeForDevice(iDeviceId);
        }
    }

    /**
     * @param iDeviceId
     *            specifies the device id.
     */
    public void selectNodeForDevice(int iDeviceId) {

        // The first match in depth-first order wins, so a device listed under several submaps is
        // selected under only one of them; with no match the selection is left unchanged.
        Enumeration<?> oNodes = m_oRootNode.depthFirstEnumeration();
        DefaultMutableTreeNode oDeviceNode = null;

        while (oNodes.hasMoreElements()) {
            final Object obj = oNodes.nextElement();
            if(obj instanceof  DefaultMutableTreeNode) {
                oDeviceNode = (DefaultMutableTreeNode)obj;
    		}
            if (oDeviceNode != null && oDeviceNode.getUserObject() instanceof StNEInfo
                    && iDeviceId == ((StNEInfo) oDeviceNode.getUserObject())
                            .getNeId()) {
                final TreePath oPath = new TreePath(oDeviceNode.getPath());
                m_oTree.setSelectionPath(oPath);
                m_oTree.scrollPathToVisible(oPath);
                return;
            }
        }
    }
    private void createAscDescPanel() {
		
    	// Only one label is shown at a time: the descending label at first, because order starts
    	// ascending. Clicking it swaps in the other label, stores the new order and re-sorts the
    	// tree.
    	ascDescPanel =  new JPanel();
    	ascDescPanel.setLayout(new GridBagLayout());
    	
    	descButton = new JLabel();       		
    	ascButton = new JLabel();
    	
    	descButton.setIcon(iconResource.getIconDirect("pms/descend.gif"));
    	descButton.setToolTipText(m_oResMgr.getResString("DESC_RES"));
    	
    	ascButton.setIcon(iconResource.getIconDirect("pms/ascend.gif"));
    	ascDescPanel.add(descButton);
    	ascButton.setToolTipText(m_oResMgr.getResString("ASC_RES"));
    	descButton.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent oMouseEvent) {
				// A click while already descending does nothing.
				if(getOrder() == DESC_ORDER)
					return;
				else {
				ascDescPanel.add(ascButton);
				ascDescPanel.remove(descButton);
				setOrder(DESC_ORDER);
				// Re-sorts the existing nodes; data and filters are not reloaded.
				toggleTree();
								     	
				}				

			}

			public void mouseEntered(MouseEvent e) {
				descButton.setBorder(UIManager
						.getBorder("Table.focusCellHighlightBorder"));
			}

			public void mouseExited(MouseEvent e) {
				descButton.setBorder(DEFAULT_NO_FOCUS_BORDER);
			}

			public void mousePressed(MouseEvent oMouseEvent) {}

			public void mouseReleased(MouseEvent oMouseEvent) {}
		});

    	ascButton.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				// A click while already ascending does nothing.
				if(getOrder() == ASC_ORDER)
					return;
				else {
					ascDescPanel.add(descButton);					
					ascDescPanel.remove(ascButton);
					
					setOrder(ASC_ORDER);
		        	toggleTree();
			        	
				}
			}

			public void mouseEntered(MouseEvent e) {
				ascButton.setBorder(UIManager
						.getBorder("Table.focusCellHighlightBorder"));
				
			}

			public void mouseExited(MouseEvent e) {
				ascButton.setBorder(DEFAULT_NO_FOCUS_BORDER);				
			}

			public void mousePressed(MouseEvent evnt) {}

			public void mouseReleased(MouseEvent evnt) {}
		});
    	
    }
	/**
	 * Re-sorts the existing tree in the current order and refreshes it.
	 */
	public void toggleTree() {
		// Once the root exists, createTree only re-sorts by the current order and refreshes the
		// view.
		createTree();
	}
	/**
	 * @return JTree
	 */
	public JTree getTree() {
		return m_oTree;
	}
	
	/**
     * 
     * @param out ObjectOutputStream
     * @throws IOException if any IO error occurs
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
    	// Writes the non-transient fields with the default mechanism.
    	out.defaultWriteObject();
    }
    
	/**
     * 
     * Sets the state of the serializable class
     * @param in ObjectInputStream
     * @throws IOException if any IO error occurs
     * @throws ClassNotFoundException if class is not found
     */
    private void readObject(ObjectInputStream in)
				         throws IOException, ClassNotFoundException {
    	// Reads the fields with the default mechanism; nothing else is restored here.
    	in.defaultReadObject();
    	
    }

	/**
	 * The sort labels read this to ignore a click on the order already in use.
	 */
	public int getOrder() {
		return order;
	}

	/**
	 * Setting the order does not re-sort by itself; toggleTree or filterTree must follow. Any int
	 * is accepted: createTree skips sorting for values other than the two constants, while
	 * filterTree sorts them ascending.
	 */
	public void setOrder(int order) {
		this.order = order;
	}
}
