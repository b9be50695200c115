package com.huawei.pms.common.resourcetree;

import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

/**
 * Factory class for creating Single Checkboxed-Tri State Type of Topology
 * Submap TreeNode; For a Submap clicking on the CheckBox will cause selection
 * and deselection of submap and child devices. Symbol are used to represent the
 * state of the Submap
 * 
 */
public class TopoSubMapTreeFactory
{

	/**
	 * Instance of this class
	 */
	private static TopoSubMapTreeFactory	oInstance		= null;

	/**
	 * SubmapUtility data model
	 */
	private SubmapDataModel			oSubmapModel	= SubmapDataModel.getInstance();

	/**
	 * Resource manager instance
	 */
	private PerfResourceMgr					oResMgr			= PerfResourceMgr.getInstance();

	/**
	 * Single Checkboxed Submap tree
	 */
	private JTree							oTopoSubmapTree	= loadTopoTree();

	/**
	 * Field initializers run in declaration order, so oSubmapModel and oResMgr are set before
	 * loadTopoTree reads them. Declaring the tree field above them would give loadTopoTree a null
	 * model.
	 */
	private TopoSubMapTreeFactory()
	{}

	public static TopoSubMapTreeFactory getInstance( )
	{
		if (null == oInstance)
		{
			oInstance = new TopoSubMapTreeFactory();
		}
		return oInstance;
	}

	private static void setNull( )
	{
		oInstance = null;
	}

	/**
	 * get the ids of all the devices corresponding to only valid submaps
	 * 
	 */
	public IntArrayList getSelectedDevices( )
	{
		IntArrayList intArrayList = new IntArrayList();
		PerfCheckNode rootNode = (PerfCheckNode) oTopoSubmapTree.getModel()
						.getRoot();

		// The root's own devices count only when it is selected and not interior-colored. Devices
		// of selected descendants are collected below either way.
		if (rootNode.isSelected() && ! rootNode.isInteriorColor())
		{
			SubmapInfo oPhysicalRoot = (SubmapInfo) rootNode.getUserObject();
			intArrayList.addAll(oPhysicalRoot.getLstofDeviceIds().toArray());
		}
		IntArrayList intArrayListFromChild = getSelectedDevicesOfChildNodes(rootNode);
		intArrayList.addAll(intArrayListFromChild.toArray());

		return intArrayList;
	}

	/**
	 * get the ids of all the devices corresponding to only valid submaps
	 * present as a child
	 * 
	 */
	private IntArrayList getSelectedDevicesOfChildNodes(
					final PerfCheckNode oParentNode )
	{
		SubmapInfo oSubmap;
		PerfCheckNode oChild;
		IntArrayList oIntArrayList = new IntArrayList();

		final Enumeration< ? > oChildEnum = oParentNode.children();
		while (oChildEnum.hasMoreElements())
		{
			oChild = (PerfCheckNode) oChildEnum.nextElement();
			// A selected leaf adds its devices without the interior-color check that inner nodes
			// need.
			if (oChild.isLeaf() && oChild.isSelected())
			{
				oSubmap = (SubmapInfo) oChild.getUserObject();
				oIntArrayList.addAll(oSubmap.getLstofDeviceIds().toArray());
			}
			else
			{
				if (oChild.isSelected() && ! oChild.isInteriorColor())
				{
					oSubmap = (SubmapInfo) oChild.getUserObject();
					oIntArrayList.addAll(oSubmap.getLstofDeviceIds().toArray());
				}
				// Descent continues under unselected or interior-colored nodes, because a selected
				// submap may sit deeper. Nothing removes duplicates, so an id found in two submaps
				// appears twice.
				oIntArrayList.addAll(getSelectedDevicesOfChildNodes(oChild).toArray());
			}
		}
		return oIntArrayList;
	}

	/**
	 * Get the Single Checkboxed Submap tree
	 * 
	 * @return the oTopoSubmapTree
	 */
	public JTree getTopoTree( )
	{
		return oTopoSubmapTree;
	}

	/**
	 * Initialize and load the device tree
	 */
	public void init( )
	{
		oSubmapModel = SubmapDataModel.getInstance();
		// This replaces the tree, so a JTree taken earlier from getTopoTree keeps showing the old
		// data.
		oTopoSubmapTree = loadTopoTree();
	}

	/**
	 * Load the Topology Submap tree
	 * 
	 * @return the loaded tree
	 */
	@SuppressWarnings ("unchecked")
	private JTree loadTopoTree( )
	{
		PerfCheckNode oRootNode;
		final Map<String, Object> oMap = oSubmapModel.getData();
		final SubmapInfo oRootSubmap = oSubmapModel.getSubmapInfoBySubmapId(
						oMap, "S102");
		if (null != oRootSubmap)
		{
			oRootNode = createSubmapNode(oRootSubmap);
			if (null != oRootSubmap.getLstOfChildSubmapIds()
							&& ! oRootSubmap.getLstOfChildSubmapIds().isEmpty())
			{
				for (final Iterator< ? > oChildIterator = oRootSubmap
								.getLstOfChildSubmapIds().iterator(); oChildIterator
								.hasNext();)
				{
					addNode(oMap, (String) oChildIterator.next(), oRootNode);
				}
			}
		}
		else
		{
			// Without the S102 submap the tree is a single named root with no submaps.
			oRootNode = new PerfCheckNode(oResMgr
							.getResString("PHYSICAL_SUBMAP_NAME"), true, false);
		}
		oTopoSubmapTree = new JTree(oRootNode);
		oTopoSubmapTree.getSelectionModel().setSelectionMode(
						TreeSelectionModel.SINGLE_TREE_SELECTION);
		oTopoSubmapTree.setCellRenderer(new PerfCheckRenderer(false));
		oTopoSubmapTree.putClientProperty("JTree.lineStyle", "Angled");
		oTopoSubmapTree.expandPath(new TreePath(oRootNode));

		final GradeSubmapNodeSelectionListener listener = new GradeSubmapNodeSelectionListener(
						oTopoSubmapTree);
		oTopoSubmapTree.addMouseListener(listener);
		// Row 0 is the root, so the root starts out selected.
		oTopoSubmapTree.setSelectionRow(0);
		oTopoSubmapTree.updateUI();
		return oTopoSubmapTree;
	}

	/**
	 * Add a submap as node to the tree, which loads the device list to the
	 * submap
	 * 
	 * @param oMap
	 * @param strChildNodeId
	 * @param oRootNode
	 */
	private void addNode( final Map<String, Object> oMap,
					final String strChildNodeId, final PerfCheckNode oRootNode )
	{
		PerfCheckNode oSubmapNode;
		// An id missing from the map is skipped together with all its children. Child ids are
		// expected to form a tree; an id listed under two parents gets a node under each.
		final SubmapInfo oSubMap = oSubmapModel.getSubmapInfoBySubmapId(oMap,
						strChildNodeId);
		if (null != oSubMap)
		{
			oSubmapNode = createSubmapNode(oSubMap);
			oRootNode.add(oSubmapNode);
			if (null != oSubMap.getLstOfChildSubmapIds()
							&& ! oSubMap.getLstOfChildSubmapIds().isEmpty())
			{
				for (final Iterator<String> oChildIterator = oSubMap
								.getLstOfChildSubmapIds().iterator(); oChildIterator
								.hasNext();)
				{
					addNode(oMap, oChildIterator.next(), oSubmapNode);
				}
			}
		}
	}

	/**
	 * Create a Single Checkboxed Submap node
	 * 
	 * @param oSubmapInfo
	 * @return
	 */
	private PerfCheckNode createSubmapNode( final SubmapInfo oSubmapInfo )
	{
		final PerfCheckNode oSubmapNode = new PerfCheckNode(oSubmapInfo, true,
						true);
		return oSubmapNode;

	}

	/**
	 * Set all the class instances and the class to null
	 */
	public void setToNull( )
	{

		if (null != oSubmapModel)
		{
			// This also clears the shared submap model. Afterwards this instance holds no tree, so
			// callers must take a new one from getInstance.
			oSubmapModel.setToNULL();
			oSubmapModel = null;
		}

		if (null != oTopoSubmapTree)
		{
			oTopoSubmapTree.removeAll();
			oTopoSubmapTree = null;
		}

		setNull();
	}
}
