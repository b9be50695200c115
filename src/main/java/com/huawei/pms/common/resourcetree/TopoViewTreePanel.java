/*
 * Shows a topology tree of submaps and devices in a scroll pane as a single shared panel and turns
 * tree selections into device ID lists and resource-statistics updates. The tree comes from
 * TopoTreeFactory, and the first suitable submap is selected before the selection listener is
 * attached. Each later non-empty selection reloads the tabbed resource details for the chosen
 * resource type. When the module-object lookup finds nothing, it also gathers the device IDs under
 * the selected node into idList, records whether the root was picked and calls
 * updateResourceStatistics. The other methods read the current selection: the devices beneath it,
 * its submap, and its ancestor submap identifiers. setToNULL releases the tree and clears the
 * singleton, so the next getInstance builds a fresh panel.
 */
package com.huawei.pms.common.resourcetree;

import com.huawei.pms.common.multifilter.common.PerfMultiFilterObjectStore;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewMgmtButtonPanel;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewResMgmtTabbedPanel;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewResTypeButtonPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.PerfTopoTreeNode;
import com.huawei.pmsutility.common.util.LogUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class TopoViewTreePanel extends IResourceView implements IPMSObjectDeallocator{

    private static final long serialVersionUID = -7017102206694979398L;

    /**
     * Scroll pane holding the tree
     */
    private final JScrollPane m_treeScrollPane = new JScrollPane();

    /**
     * Tree
     */
    private JTree m_Topotree = null;

    /**
     * singleton instance.
     */
    private static TopoViewTreePanel m_oInstance;
    
    
	/**
	 * Device IDs collected by getNodeIdList for the current selection; it is cleared before each
	 * collection because getNodeIdList only appends, and getIdList hands out this same list
	 * object.
	 */
	private ArrayList<Integer> idList = new ArrayList<Integer>(1);
	
	/**
	 * Cleared on each handled selection in valueChanged; getIdAndName returns this same map
	 * object.
	 */
	private HashMap<Integer,String> idAndName = new HashMap<Integer,String>(1);

    /**
     * True when the last selection handled by valueChanged was a node with no parent;
     * initializeFrame reads it back through getInstance.
     */
    private boolean isRootSelected = false;

    /**
     * constructor.
     * 
     * @throws PerfException
     *             while initializing.
     */
    private TopoViewTreePanel() throws PerfException
    {
        // jbInit builds and installs the tree, so every method that reads m_Topotree depends on
        // this call having succeeded.
        jbInit();
        this.setName("TopoViewTreePanel");
    }

    /**
     * returns the singleton instance.
     * 
     * @return instance of TopoViewTreePanel
     * @throws PerfException
     *             while initializing.
     */
    public static TopoViewTreePanel getInstance() throws PerfException
    {
        // The first call builds the panel and registers it with PMSObjectDestructor, and setToNULL
        // removes it again; later calls return the same object until setToNULL clears m_oInstance.
        if (null == m_oInstance)
        {
            m_oInstance = new TopoViewTreePanel();
            PMSObjectDestructor.getInstance().addObjectToDestructor(m_oInstance);
        }
        return m_oInstance;
    }

    public boolean isRootSelected()
    {
        return isRootSelected;
    }

    public void setRootSelected(boolean isRootSelected)
    {
        this.isRootSelected = isRootSelected;
    }

    /**
     * initialize graphical components.
     * 
     * @throws PerfException
     *             while initializing.
     */
    private void jbInit() throws PerfException
    {
        LogUtility.logResponseValues("TopoViewTreePanel", "jbInit", "Entering");
        // The tree must exist before getFirstSubmapNode, which walks its model.
        m_Topotree = TopoTreeFactory.getInstance().createTopoTree();
        PerfTopoTreeNode firstSubmapNode = getFirstSubmapNode();
        // With no qualifying submap, the first displayed row is selected instead.
        if (null != firstSubmapNode)
        {
            // The initial selection is made before the listener is added at the end of this
            // method, so it does not trigger valueChanged.
            TreePath lselectNodePath = new TreePath(firstSubmapNode.getPath());
            m_Topotree.setSelectionPath(lselectNodePath);
            // setSelectionPath expands hidden ancestors by default, so getRowForPath yields a real
            // row to scroll to.
            m_Topotree.scrollRowToVisible(m_Topotree.getRowForPath(lselectNodePath));
        }
        else
        {
            m_Topotree.setSelectionRow(0);
        }
        m_Topotree.addTreeSelectionListener(this);
        this.m_treeScrollPane.getViewport().add(this.m_Topotree);
        // Mouse clicks do not pull focus to the tree; valueChanged asks for focus explicitly
        // instead.
        this.m_Topotree.setRequestFocusEnabled(false);
        this.m_treeScrollPane.setName("com.huawei.pms.common.resourcetree.TopoViewTreePanel.m_treeScrollPane");
        this.m_Topotree.setName("com.huawei.pms.common.resourcetree.TopoViewTreePanel.m_Topotree");
        this.setLayout(new GridBagLayout());
        // Grid cell (0,0) with weights 1.0 and fill BOTH lets the scroll pane take all of the
        // panel's space, below a 10-pixel top inset.
        this.add(m_treeScrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
        LogUtility.logResponseValues("TopoViewTreePanel", "jbInit", "Entering");
    }

    /**
     * (non-Javadoc)
     * 
     * @see javax.swing.event.TreeSelectionListener#valueChanged(javax.swing.event.TreeSelectionEvent)
     */
    @Override
    public void valueChanged(final TreeSelectionEvent aTreeSelectionEvent)
    {
        try
        {
        	// The selection is read from the tree rather than from the event; a cleared selection
        	// gives null and nothing is updated.
        	TreePath selectedPath = m_Topotree.getSelectionPath();
            if (null != selectedPath)
            {
                // Resource details are reloaded for every non-null selection, whether or not the
                // ID list is rebuilt below.
                int resType = PerfTopoViewResTypeButtonPanel.getInstance(0).getSelectedResTypeID();
                PerfTopoViewResMgmtTabbedPanel.getInstance().reLoadResDetailsForSubNodeChange(resType);
                DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) m_Topotree
                        .getLastSelectedPathComponent();
                // The ID list and statistics are refreshed only when this module lookup returns
                // null.
                final Object oInstanceDialog = PMSFrameworkUtil.getModuleObject(100);
                if (null == oInstanceDialog)
                {
                	// Both collections are emptied first, because getNodeIdList appends to idList
                	// and would otherwise mix in IDs from the previous selection.
                	idList.clear();
            		idAndName.clear();
                	getNodeIdList(treeNode);
                	boolean isRootNode = false;
                    // A node with no parent is the tree root; the flag stays stored so that
                    // initializeFrame can reuse it.
                    if ( null == treeNode.getParent() ) {
                        setRootSelected(true);
                        isRootNode = true;
                    } else {
                        setRootSelected(false);
                    }
                    // The 0 passed here is the same value getTreeType returns.
                    updateResourceStatistics(0, isRootNode);
                    m_Topotree.requestFocusInWindow();
                }
            }   
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "valueChanged",
                    "Exception occured during tree value changed");
            DebugTracer.trace(e);
        }
    }

    /**
     * If no node matches devInfo, the selection stays unchanged, but a refresh is still scheduled.
     */
    public void setSelectionTreeNode(final DeviceInfo devInfo)
    {
        DefaultMutableTreeNode selectnode = searchNode(devInfo);
        if (selectnode != null)
        {
        	TreePath lselectNodePath = new TreePath(selectnode.getPath());
            m_Topotree.setSelectionPath(lselectNodePath);
            m_Topotree.scrollRowToVisible(m_Topotree.getRowForPath(lselectNodePath));
        }
        refreshTree();
    }
    
    /**
     * Scans breadth-first, so the shallowest matching device node is returned; null if none
     * matches. devInfo, its name and its submap ID must be non-null.
     */
    public DefaultMutableTreeNode searchNode(DeviceInfo devInfo)
    {
        DefaultMutableTreeNode node = null;
        DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) m_Topotree.getModel().getRoot();
        Enumeration<?> e = rootNode.breadthFirstEnumeration();
        while (e.hasMoreElements())
        {
            node = (DefaultMutableTreeNode) e.nextElement();
            if (node.getUserObject() instanceof DeviceInfo)
            {
                DeviceInfo userObject = (DeviceInfo) node.getUserObject();
                // A match needs the same device ID, a case-sensitive equal name, and a submap ID
                // that is equal ignoring case.
                if (devInfo.getDeviceID() == userObject.getDeviceID()
                        && devInfo.getDeviceName().equals(userObject.getDeviceName())
                        && devInfo.getSubmapId().equalsIgnoreCase(userObject.getSubmapId()))
                {
                    return node;
                }
            }
        }
        return null;
    }

    public void refreshTree()
    {
        // Runs later on the Swing event thread; updateUI reinstalls the tree's UI delegate, which
        // recomputes row layout after node changes.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                DebugTracer.trace(1, getClass().getName(), "refreshTree",
                        "PMS Thread --> Entering Refreshing the topo tree ");
                m_Topotree.validate();
                m_Topotree.updateUI();
                DebugTracer.trace(1, getClass().getName(), "refreshTree",
                        "PMS Thread --> Exit Refreshing the topo tree thread");
            }
        });
    }

    /**
     * setDefaultSelected
     */
    public void setDefaultSelected()
    {
    }
    
    /**
     * Walks breadth-first and returns the shallowest submap-type node whose identifier is not the
     * literal "S102", or null. Every node is cast to PerfTopoTreeNode, so the model must hold only
     * that node type.
     */
    public PerfTopoTreeNode getFirstSubmapNode()
    {
    	PerfTopoTreeNode node = null;
        PerfTopoTreeNode rootNode = (PerfTopoTreeNode) m_Topotree.getModel().getRoot();
        Enumeration<?> e = rootNode.breadthFirstEnumeration();
        while (e.hasMoreElements())
        {
            node = (PerfTopoTreeNode) e.nextElement();
            if (node.getUserObject() instanceof SubmapInfo)
            {
                SubmapInfo userObject = (SubmapInfo) node.getUserObject();
                if(!userObject.getSubMapIdentifier().equals("S102") && node.isSubmaptype())
                    return node;
            }
        }
        return null;
    }

    /**
     * make the references to null
     */
    public void setToNULL()
    {
        // removeAll on a JTree removes its child AWT components, not model nodes; afterwards this
        // old instance no longer has a tree to use.
        if (null != m_Topotree)
        {
            m_Topotree.removeAll();
            m_Topotree = null;
        }
        // Deregistration has to happen before setNull, because setNull clears the m_oInstance
        // reference passed here.
        PMSObjectDestructor.getInstance().remove(m_oInstance);
        setNull();
    }

    /**
     * reset the singleton
     */
    private static void setNull()
    {
        if (null != m_oInstance)
        {
            // Removes the scroll pane from the panel before the singleton reference is dropped.
            m_oInstance.removeAll();
            m_oInstance = null;
        }
    }

    /**
     * No selection gives an empty list. A submap node gives every device in its subtree, and any
     * other node is assumed to hold a DeviceInfo and gives just that device.
     */
    public List<DeviceInfo> getDeviceListForSelectedSubmap()
    {
        List<DeviceInfo> submapDevList = new ArrayList<DeviceInfo>(0);
        TreePath selectedPath = m_Topotree.getSelectionPath();
        if (null != selectedPath)
        {
            PerfTopoTreeNode selectedNode = (PerfTopoTreeNode) selectedPath.getLastPathComponent();
            if (selectedNode.isSubmaptype())
            {
                getDeviceListBySunmapNode(selectedNode, submapDevList);
            }
            else
            {
                DeviceInfo devInfo = (DeviceInfo) selectedNode.getUserObject();
                submapDevList.add(devInfo);
            }
        }
        return submapDevList;
    }

    /**
     * Depth-first in child order: for submap A with device d1 and child submap B holding d2 and
     * d3, the list grows to [d1, d2, d3]. Non-submap children are assumed to hold DeviceInfo.
     */
    private void getDeviceListBySunmapNode(PerfTopoTreeNode selectedNode, List<DeviceInfo> submapDevList)
    {
        Enumeration<?> childE = selectedNode.children();
        while (childE.hasMoreElements())
        {
            PerfTopoTreeNode childNode = (PerfTopoTreeNode) childE.nextElement();
            if (!childNode.isSubmaptype())
            {
                DeviceInfo devInfo = (DeviceInfo) childNode.getUserObject();
                submapDevList.add(devInfo);
            }
            else
            {
                getDeviceListBySunmapNode(childNode, submapDevList);
            }
        }
    }

    /**
     * Callers must make sure a selection exists; otherwise selectedPath is null and the call
     * fails.
     */
    public PerfTopoTreeNode getSelectedNode()
    {
        TreePath selectedPath = m_Topotree.getSelectionPath();
        PerfTopoTreeNode selectedNode = (PerfTopoTreeNode) selectedPath.getLastPathComponent();
        return selectedNode;
    }

    /**
     * Returns the selected node if it is a submap, or else its direct parent on the selection
     * path; a selection is required.
     */
    public PerfTopoTreeNode getSubmapNodeForSelectedNode()
    {
        TreePath selectedPath = m_Topotree.getSelectionPath();
        PerfTopoTreeNode selectedNode = (PerfTopoTreeNode) selectedPath.getLastPathComponent();
        if (selectedNode.isSubmaptype())
        {
            return selectedNode;
        }
        else
        {
            TreePath parentPath = selectedPath.getParentPath();
            return (PerfTopoTreeNode) parentPath.getLastPathComponent();
        }
    }


    /**
     * Returns the text of the selected node's user object, which is a device's text when a device
     * is selected.
     */
    public String getSubmapName()
    {
        PerfTopoTreeNode selectedNode = getSelectedNode();
        return selectedNode.getUserObject().toString();
    }

    /**
     * Identifiers are listed from the selected node upward: selecting submap B under submap A
     * gives [B, A, …] up to the root.
     */
    public List<String> getSelectedSubmapList()
    {
        List<String> submapList = new ArrayList<String>();
        PerfTopoTreeNode selectedNode = getSelectedNode();
        populateSubmapList(selectedNode, submapList);
        return submapList;
    }

    /**
     * Recurses through getParent until the root's null parent ends the walk; nodes that are not
     * submaps add nothing.
     */
    private void populateSubmapList(PerfTopoTreeNode selectedNode, List<String> submapList)
    {
        if (null != selectedNode)
        {
            if (selectedNode.isSubmaptype())
            {
                SubmapInfo submapInfo = (SubmapInfo) selectedNode.getUserObject();
                if (null != submapInfo)
                {
                    submapList.add(submapInfo.getSubMapIdentifier());
                }
            }
            PerfTopoTreeNode parentNode = (PerfTopoTreeNode) selectedNode.getParent();
            populateSubmapList(parentNode, submapList);
        }
    }
    
    /**
     * A leaf device adds its own ID. A leaf submap adds every ID from its SubmapInfo device list,
     * not from tree children. For a non-leaf node, leaf children are handled the same way and
     * non-leaf children are recursed into. Duplicates are kept, and leaves holding other objects
     * add nothing. For example, submap S with leaf devices 5 and 7 gives [5, 7].
     */
    private void getNodeIdList(DefaultMutableTreeNode m_clickedNode){
    	if (null != m_clickedNode) {
    		if ( m_clickedNode.getChildCount() == 0 ) {
    			
    			if (m_clickedNode.getUserObject() instanceof DeviceInfo)
                {
                    DeviceInfo temp = (DeviceInfo) m_clickedNode.getUserObject();
                    idList.add(temp.getDeviceID());
                }
                else if (m_clickedNode.getUserObject() instanceof SubmapInfo)
                {
                    SubmapInfo temp = (SubmapInfo) m_clickedNode.getUserObject();
                    // The submap's device list must be non-null to be iterated.
                    List<DeviceInfo> listofDev = temp.getDeviceInfoList();
                    Iterator<DeviceInfo> itr = listofDev.iterator();
                    while (itr.hasNext())
                    {
                        DeviceInfo dev = itr.next();
                        idList.add(dev.getDeviceID());
                    }
                }
    		} else {
    			
    		// The clicked non-leaf node's own user object is never examined; only its descendants
    		// contribute IDs.
    		Enumeration<?> one = m_clickedNode.children();
    		while (one.hasMoreElements()){
    			final DefaultMutableTreeNode oDefaultMutableTreeNode = (DefaultMutableTreeNode) one.nextElement();
    			if ( oDefaultMutableTreeNode.getChildCount() == 0 ) {
    				
    		
    			if (oDefaultMutableTreeNode.getUserObject() instanceof DeviceInfo)
                {
                    DeviceInfo temp = (DeviceInfo) oDefaultMutableTreeNode.getUserObject();
                    idList.add(temp.getDeviceID());
                }
                else if (oDefaultMutableTreeNode.getUserObject() instanceof SubmapInfo)
                {
                    SubmapInfo temp = (SubmapInfo) oDefaultMutableTreeNode.getUserObject();
                    List<DeviceInfo> listofDev = temp.getDeviceInfoList();
                    Iterator<DeviceInfo> itr = listofDev.iterator();
                    while (itr.hasNext())
                    {
                        DeviceInfo dev = itr.next();
                        idList.add(dev.getDeviceID());
                    }
                }
    		} else {
    			 getNodeIdList(oDefaultMutableTreeNode);	
    		}
    		}
    		}

    	}

    }

    /**
     * Returns null when the button panel lookup throws PerfException.
     */
    public PerfResourceTypeTreeNode getSelectedResourceType()
    {
        PerfResourceTypeTreeNode selectedReSource = null;

        try
        {
            selectedReSource = PerfTopoViewResTypeButtonPanel.getInstance(0).getSelectedResourceType();
        }
        catch (PerfException exp)
        {
            DebugTracer.trace("Exception occured in getting the resource type in TopoViewTreePanel class");
            DebugTracer.trace(exp);
        }
        return selectedReSource;
    }

    /**
     * -1 marks a failed lookup.
     */
    public int getSelectedResourceTypeID()
    {
        int resTypeId = -1;
        try
        {
            resTypeId = PerfTopoViewResTypeButtonPanel.getInstance(0).getSelectedResTypeID();
        }
        catch (PerfException exp)
        {
            DebugTracer.trace("Exception occured in getting the resource type ID in TopoViewTreePanel class");
            DebugTracer.trace(exp);
        }
        return resTypeId;
    }

    /**
     * Unlike valueChanged, this does not check the module object or clear idAndName. With no
     * selection, treeNode is null and idList ends up empty.
     */
    @Override
    public void initializeFrame() throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), "initializeFrame", "Enter initializeFrame");
        reInitialize();
        DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) m_Topotree
              .getLastSelectedPathComponent();
    	idList.clear();
    	getNodeIdList(treeNode);
    	// Reuses the root flag recorded by the last handled selection instead of inspecting
    	// treeNode.
    	boolean isRootNode = getInstance().isRootSelected();
        updateResourceStatistics(0, isRootNode);
        DebugTracer.trace(1, this.getClass().getName(), "initializeFrame", "Exiting initializeFrame");
    }

    private void reInitialize() throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), "reInitialize", "Enter reInitialize");
        PerfMonitorConfigFrame oFrameInst = null;
        // The frame is rebuilt only when the active window ID is 3. Its components are cleared and
        // its panels re-added before the selected type is stored in the filter store and the
        // details are reloaded.
        if (3 == PerfModule.getInstance().getActiveWindowId())
        {
            oFrameInst = PerfMonitorConfigFrame.getInstance();
            oFrameInst.removeAllComponents();
            oFrameInst.reinitialize();
            PerfMonitorConfigFrame.getInstance().addQueryPanel(PerfTopoViewResTypeButtonPanel.getInstance(0));
            PerfMonitorConfigFrame.getInstance().addResultPanel(PerfTopoViewResMgmtTabbedPanel.getInstance());
            PerfMonitorConfigFrame.getInstance().addButtonPanel(PerfTopoViewMgmtButtonPanel.getInstance());
            int resType = PerfTopoViewResTypeButtonPanel.getInstance(0).getSelectedResTypeID();
            PerfMultiFilterObjectStore.getInstance().setSeletcedResType(resType);
            PerfTopoViewResMgmtTabbedPanel.getInstance().reLoadResourceDetails(resType);
            oFrameInst.updateUI();
            DebugTracer.trace(1, this.getClass().getName(), "reInitialize", "Exiting reInitialize");
        }
    }

    /**
     * Always 0, the same tree type that valueChanged and initializeFrame pass to
     * updateResourceStatistics.
     */
    public int getTreeType()
    {
        return 0;
    }

    /**
     * Returns the field itself, so callers see later clears and additions.
     */
    public ArrayList<Integer> getIdList() {
		return idList;
	}

    public HashMap<Integer,String> getIdAndName() {
		return idAndName;
	}

}
