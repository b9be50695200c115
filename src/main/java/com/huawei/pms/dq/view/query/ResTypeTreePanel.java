package com.huawei.pms.dq.view.query;

import com.huawei.pms.monitortemplate.data.common.TemplateMgmtQueryPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeProvider;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResTypeNodeSelectionListener;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Panel that shows the resource type tree for one module and reports each selection to a
 * ResTypeNodeSelectionListener as a PMSEvent that enables or disables the caller's OK action.
 */
public class ResTypeTreePanel extends JPanel implements TreeSelectionListener {
	private static final long serialVersionUID = -8929982550389894517L;

	/** The scroll pane. */
	private final JScrollPane m_treeScrollPane = new JScrollPane();
	/** The common controller. */
	private transient final PerfCommonController m_perfCommonController = PerfCommonController.getInstance();

	/**
	 * Any object can be added, but notifyListenersToSetFocus only acts on TemplateMgmtQueryPanel
	 * entries.
	 */
	private final List<Object> m_oListenerList = new ArrayList<Object>(0);

	/** The Tree component. */
	protected JTree m_resourceTypeTree = new JTree();

	// Selected resource type tree node (list of main node details selected).
	private PerfResourceTypeTreeNode m_selectedNode = null;

	private DefaultMutableTreeNode m_clickedNode = null;

	private DefaultMutableTreeNode m_rootNode = null;

	private ResTypeNodeSelectionListener oResTypeNodeSelectionListener = null;

	private PerfResourceTypeTreeNode m_rootNodeUserObj;

	private int iModuleId = -1;

	private Map<Integer, ResTypeTreePanel> m_moduleSpecInstances = new HashMap<Integer, ResTypeTreePanel>(10);

	private List<PerfResourceMainTypeAndSubTypes> m_listResourceTypes = new ArrayList<PerfResourceMainTypeAndSubTypes>(10);

	private static final int constEMPTY = 0;

	private boolean isTopoTextEmpty = true;

	public ResTypeTreePanel(int moduleID, ResTypeNodeSelectionListener listner, boolean isTopoTextEmpty) throws PerfException {
		this.iModuleId = moduleID;
		// The listener and the topo flag must be set before jbInit. jbInit filters nodes by
		// isTopoTextEmpty and selects a default node, which fires valueChanged, and valueChanged
		// calls the listener.
		setResTypeSelDlg(listner);
		this.isTopoTextEmpty = isTopoTextEmpty;
		jbInit();
	}

	public void addListener(Object oListener) {
		m_oListenerList.add(oListener);
	}

	/**
	 * This method notifies all the listeners so that they can make a call to their respective panels 
	 * set focus on the node
	 */
	protected void notifyListenersToSetFocus() {
		int l_iSize = m_oListenerList.size();
		for (int i = 0; i < l_iSize; i++) {
			Object oListener = m_oListenerList.get(i);
			if (oListener instanceof TemplateMgmtQueryPanel) {
				((TemplateMgmtQueryPanel) oListener).setFocus();
			}
		}
	}

	/**
	 * JTree.removeAll removes child AWT components of the tree, not nodes of its model.
	 */
	public void dropResourceTree() {
		// Remove tree from resource selection dialog and listeners from listeners list.
		m_resourceTypeTree.removeAll();
		if (m_moduleSpecInstances.containsKey(iModuleId)) {
			m_moduleSpecInstances.remove(iModuleId);
		}
	}

	/**
	 * Builds the resource type tree and lays out the panel.
	 * 
	 * @throws PerfException 
	 */
	private void jbInit() throws PerfException {
		DebugTracer.trace(1, "PerfResourceTypeTreePanel", "jbInit", "Enter-jbInit()");
		m_rootNodeUserObj = new PerfResourceTypeTreeNode();

		// Create main types data structure.
		PerfResourceMainTypeAndSubTypes oMainAndSub = new PerfResourceMainTypeAndSubTypes();
		// Placeholder only. constructTree replaces the root's user object before the tree is
		// shown.
		oMainAndSub.setMainType(m_rootNodeUserObj);

		m_rootNode = new DefaultMutableTreeNode(oMainAndSub);
		// The nodes are built before the JTree is created, so the tree starts with the filled
		// root.
		constructTree();

		// Every programmatic selection, including the default one, goes through
		// validateNodeChange. A vetoed path leaves the selection unchanged.
		m_resourceTypeTree = new JTree(m_rootNode) {
			private static final long serialVersionUID = 1L;

			/**
			 * Overriding the method to prevent node selection if the node change is not valid
			 */
			public void setSelectionPath(TreePath oPath) {
				if (validateNodeChange(oPath))
					super.setSelectionPath(oPath);
			};
		};

		// Registration runs later on the event thread and reads the field at that time, after it
		// has been replaced below.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ToolTipManager.sharedInstance().registerComponent(m_resourceTypeTree);
			}
		});

		// Set the properties of resource type tree.
		m_resourceTypeTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		m_resourceTypeTree.setCellRenderer(new PerfResourceTypeTreeCellRenderer());
		// Registered before setDefaultSelected, so the default selection already notifies the
		// selection listener.
		m_resourceTypeTree.addTreeSelectionListener(this);
		m_treeScrollPane.getViewport().add(m_resourceTypeTree);
		//Create a filler with the specified minimum, preferred, and maximum sizes.
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		//Add some vertical space.
		Dimension l_minSize1 = new Dimension(50, 10);
		Dimension l_prefSize1 = new Dimension(50, 10);
		Dimension l_maxSize1 = new Dimension(50, 10);
		this.add(new Box.Filler(l_minSize1, l_prefSize1, l_maxSize1));

		//Add some vertical space.
		Dimension l_minSize2 = new Dimension(50, 10);
		Dimension l_prefSize2 = new Dimension(5, 10);
		Dimension l_maxSize2 = new Dimension(5, 10);
		this.add(new Box.Filler(l_minSize2, l_prefSize2, l_maxSize2));

		this.add(m_treeScrollPane);
		//Select default node.
		setDefaultSelected();
		m_resourceTypeTree.updateUI();
		setComponentCodes();
		DebugTracer.trace(1, "PerfResourceTypeTreePanel", "jinit", "Exit-jbInit()");
	}

	private void setComponentCodes() {
		m_resourceTypeTree.setName("ResTypeTreePanel_m_resourceTypeTree");
		m_treeScrollPane.setName("ResTypeTreePanel_m_treeScrollPane");
		this.setName("ResTypeTreePanel");
	}

	/**
	 * Hook for subclasses to veto a selection. Here every path is accepted.
	 */
	protected boolean validateNodeChange(TreePath oNewPath) {
		boolean bRetVal = true;

		return bRetVal;
	}

	/**
	 * Loads the resource types for the current module and adds them below the root node.
	 * @throws PerfException 
	 */
	private void constructTree() throws PerfException {
		DebugTracer.trace(1, "PerfResourceTypeTreePanel", "constructMainTypeSubTypeTree",
				"Entry-constructMainTypeSubTypeTree()");

		// Trace resource loading time

		Calendar l_calendar = Calendar.getInstance();
		DebugTracer.trace("Getting ResourceTypes start : " + l_calendar.getTime() + "M :"
				+ l_calendar.get(Calendar.MILLISECOND));

		// Module 1 loads its types from the controller by module id. Every other id uses the
		// provider's selected types.
		switch(iModuleId) {

		case 1:
			m_listResourceTypes = PerfCommonController.getInstance().getResourceTypes(iModuleId);
			break;
		default:
			m_listResourceTypes = PerfResourceTypeProvider.getInstance().getSelectedResourceTypes();
			break;
		}

		// Set the root node details as user object for root node
		m_rootNode.setUserObject(m_perfCommonController.getRootNode());

		// Create and add the main type sub types nodes to the tree.
		l_calendar = Calendar.getInstance();
		DebugTracer.trace("Getting ResourceTypes end : " + l_calendar.getTime() + "M :"
				+ l_calendar.get(Calendar.MILLISECOND));
		// A null or empty list leaves the root childless. setDefaultSelected then fails on
		// getFirstChild, logs it, and selects nothing.
		if (null != m_listResourceTypes && !m_listResourceTypes.isEmpty()) {
			addNode(m_rootNode, m_listResourceTypes);
		}

		DebugTracer.trace(1, "PerfResourceTypeTreePanel", "constructMainTypeSubTypeTree",
				"Exit-constructMainTypeSubTypeTree()");

	}

	/**
	 * @param parent
	 * @param resourceTypesLst
	 */
	private void addNode(DefaultMutableTreeNode parent, List<PerfResourceMainTypeAndSubTypes> resourceTypesLst) {
		// Builds the tree recursively. A group is kept only if at least one descendant survives
		// filtering, so empty groups are pruned at every level. A leaf is kept only if its type id
		// is not -1, the display property passes isNodeToBeAdded(2, ...), and either the topo text
		// is empty or the type is not composite.
		for (PerfResourceMainTypeAndSubTypes node : resourceTypesLst) {
			PerfResourceTypeTreeNode mainType = node.getMainType();
			DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(node);
			final List<PerfResourceMainTypeAndSubTypes> listSubTypeNodes = node.getListSubTypeNodes();
			if (null != listSubTypeNodes && !listSubTypeNodes.isEmpty()) {
				addNode(treeNode, listSubTypeNodes);
				if (constEMPTY != treeNode.getChildCount()) {
					parent.add(treeNode);
				}
			} else {
				if (-1 != mainType.getNodeTypeId()
						&& CommonUtility.isNodeToBeAdded(2,
								mainType.getDisPlayProperty()) && (isTopoTextEmpty || !isCompositeResource(mainType.getNodeTypeId())) ) {
					parent.add(treeNode);
				}
			}
		}
	}

	/**
	 * Style type 5 counts as composite. An unknown type or a failed lookup counts as
	 * non-composite, so that leaf stays in the tree.
	 */
	private boolean isCompositeResource(int resTypeId) {
		try {
			ResourceTypeInfo resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resTypeId);
			if (null == resTypeInfo) {
				return false;
			}
			return (resTypeInfo.getResStyleType() == 5);
		} catch (PerfException e) {
			DebugTracer.trace(1, "ResTypeTreePanel", "isCompositeResource", e.getMessage());
		}
		return false;
	}

	/**
	 * For the value change in the resource tree. 
	 */
	public void valueChanged(TreeSelectionEvent aTreeSelectionEvent) {
		// Get the selected path from event.
		TreePath l_clickedPath = aTreeSelectionEvent.getPath();

		// A deselection event, or one leaving the selection empty, sends no notification.
		if ((null == l_clickedPath) || (constEMPTY == m_resourceTypeTree.getSelectionCount())) {
			return;
		}

		// Get the list of main and sub types of clicked node.
		m_clickedNode = (DefaultMutableTreeNode) l_clickedPath.getLastPathComponent();
		PerfResourceMainTypeAndSubTypes l_mainAndSubtypes = (PerfResourceMainTypeAndSubTypes) m_clickedNode
		.getUserObject();

		// Get the clicked node (Main type node).
		m_selectedNode = l_mainAndSubtypes.getMainType();

		boolean isEnable = CommonUtility.isNodeSupportsInstance(m_selectedNode);
		int nodeType = m_selectedNode.getNodeType();
		// In module 2 a node of type 2 is treated as not supporting instances, so it can only
		// enable OK when it is a leaf.
		if(nodeType==2 &&
				iModuleId==2){
			isEnable=false;
		}
		PMSEvent oPMSEvent = null ;
		// A branch without instance support reports FALSE with type id 0. Every leaf reports TRUE
		// with its own type id, whatever isEnable is.
		if (0 != m_clickedNode.getChildCount() && !isEnable) {
			// This is main node and it should not be allowed to select, 
			// if select then disable the OK button.
			oPMSEvent = new PMSEvent(0,0, Boolean.FALSE);	
			oResTypeNodeSelectionListener.notifyResNodeSelected(oPMSEvent);
		} else {
			// This is last node and so allow it to be selected, 
			// if select then enable the OK button.		
			oPMSEvent = new PMSEvent(0,m_selectedNode.getNodeTypeId(), Boolean.TRUE);	
			oResTypeNodeSelectionListener.notifyResNodeSelected(oPMSEvent);
		}
	}

	/**
	 * Throws NullPointerException while no node has been selected.
	 */
	public int getSelectedNodeResourceTypeId() {
		return m_selectedNode.getNodeTypeId();
	}

	/**
	 * Returns the selected PerfResourceTypeTreeNode
	 * @return
	 */
	public PerfResourceTypeTreeNode getTheSelectedNode() {
		PerfResourceTypeTreeNode l_PerfResourceTypeTreeNode = null;
		l_PerfResourceTypeTreeNode = m_selectedNode;
		return l_PerfResourceTypeTreeNode;
	}
	/**
	 * This method sets the first leaf node as default selected.
	 */
	public void setDefaultSelected() {
		DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setDefaultSelected",
				"Entry-setDefaultSelected()");
		try
		{
			// Get the first node as default node
			DefaultMutableTreeNode l_firstChildNode = (DefaultMutableTreeNode) m_rootNode.getFirstChild();
			while (constEMPTY != l_firstChildNode.getChildCount()) {
				l_firstChildNode = (DefaultMutableTreeNode) l_firstChildNode.getFirstChild();
			}
			// Set the first node as default node
			if (constEMPTY == l_firstChildNode.getChildCount()) {
				resetFocus(l_firstChildNode);
			}
			// Reads back the selection set by resetFocus. If validateNodeChange rejected it,
			// m_selectedNode keeps its previous value.
			setNodeSelection(l_firstChildNode);
		}
		catch (Exception e) {
			DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setDefaultSelected", e.getMessage());
		}
		DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setDefaultSelected",
				"Exit-setDefaultSelected()");
	}

	/**
	 * @param aNode
	 */
	private void resetFocus(DefaultMutableTreeNode aNode) {
		// Select the node and scroll it into view.
		TreePath l_newlyAddedNodePath = new TreePath(aNode.getPath());
		// Goes through the overridden setSelectionPath and, when accepted, fires valueChanged.
		m_resourceTypeTree.setSelectionPath(l_newlyAddedNodePath);
		m_resourceTypeTree.scrollRowToVisible(m_resourceTypeTree.getRowForPath(l_newlyAddedNodePath));
	}

	/**
	 * @param l_firstChildNode
	 */
	private void setNodeSelection(DefaultMutableTreeNode l_firstChildNode) {
		// Get the selected path from the tree.
		TreePath l_clickedPath = m_resourceTypeTree.getSelectionPath();

		// With no current selection, the previously selected node stays in effect.
		if ((null == l_clickedPath) || (constEMPTY == m_resourceTypeTree.getSelectionCount())) {
			DebugTracer.trace("There are no nodes in task tree.");
			return;
		}

		// Get the list of main and sub types of clicked node.
		m_clickedNode = l_firstChildNode;
		PerfResourceMainTypeAndSubTypes l_mainAndSubtypes = (PerfResourceMainTypeAndSubTypes) m_clickedNode
		.getUserObject();

		// Get the clicked node (Main type node).
		m_selectedNode = l_mainAndSubtypes.getMainType();
	}

	/**
	 * This method sets the selected node
	 */
	public void setSelectedNode(DefaultMutableTreeNode aNode) {
		DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setSelectedNode",
		"Exit-setSelecteNode()");
		resetFocus(aNode);
		m_resourceTypeTree.updateUI();
		setNodeSelection(aNode);
		DebugTracer.trace(1, "PerfResourceTypeTreePanel", "setSelectedNode",
		"Exit-setSelecteNode()");
	}
	/**
	 * This method sets the node for the specified resource type id
	 */

	public void setTheNodeSelectionByResourceTypeID(int aResTypeID) {
		DebugTracer.trace(1, "PerfResourceTypeTreePanel",
				"setTheNodeSelectionByResourceTypeID", "Enter-setTheNodeSelectionByResourceTypeID()");

		DefaultMutableTreeNode l_TreeNode = getResourceTypeNode(m_rootNode, aResTypeID);
		if (null != l_TreeNode) {
			setSelectedNode(l_TreeNode);
			DebugTracer.trace(1, "PerfResourceTypeTreePanel",
					"setTheNodeSelectionByResourceTypeID", "The node is selected for the given resource type");
			return;
		}

	}

	/**
	 * This method returns the node object based on the resource type id passed
	 * @param oRootNode
	 * @param iResourceTypeId
	 * @return resource type node.
	 */
	private DefaultMutableTreeNode getResourceTypeNode(DefaultMutableTreeNode oRootNode, int iResourceTypeId) {
		if (null == oRootNode){
			return null;
		}

		PerfResourceMainTypeAndSubTypes oMainAndSubTypes = (PerfResourceMainTypeAndSubTypes) oRootNode.getUserObject();

		// Check whether the current node is the node details corresponding to the resource type id.
		if (iResourceTypeId == oMainAndSubTypes.getMainType().getNodeTypeId()) {
			return oRootNode;
		}

		// Otherwise check for the resource type details for child of the could node.
		int iChildCount = oRootNode.getChildCount();
		DefaultMutableTreeNode oChildNode = null;
		DefaultMutableTreeNode oResTypeNode = null;
		for (int i = 0; i < iChildCount; i++) {
			oChildNode = (DefaultMutableTreeNode) oRootNode.getChildAt(i);
			oResTypeNode = getResourceTypeNode(oChildNode, iResourceTypeId);
			if (null != oResTypeNode) {
				return oResTypeNode;
			}
		}

		return null;

	}

	public void cleanUp() {
		if (null != m_oListenerList) {
			m_oListenerList.clear();
		}
		if (null != m_moduleSpecInstances) {
			m_moduleSpecInstances.clear();
		}
		// Removes the scroll pane from this panel. The tree keeps this panel as its selection
		// listener.
		this.removeAll();
	}

	public List<PerfResourceMainTypeAndSubTypes> getlistResourceTypes() {
		return m_listResourceTypes;
	}

	public void setlistResourceTypes(List<PerfResourceMainTypeAndSubTypes> resourceTypes) {
		this.m_listResourceTypes = resourceTypes;
	}

	public void clearClickedNode() {
		this.m_clickedNode = null;
	}

	private void setResTypeSelDlg(ResTypeNodeSelectionListener listener) {
		this.oResTypeNodeSelectionListener = listener;

	}
	/**
	 * This method provide the serialization mechanism
	 * @param out
	 * @throws IOException
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}

	/**
	 * This method provides the de-serialization mechanism
	 * @param in
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Transient fields such as m_perfCommonController are not restored by default
		// deserialization and stay null.
		in.defaultReadObject();
	}
}
