package com.huawei.pms.common.resourcetree;

import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.CommonController;
import com.huawei.pmsutility.common.resourcetree.PerfTopoTreeNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.PDTSubmapDeviceTreeRenderer;
import com.huawei.pmsutility.submaputility.common.DeviceSubmapTreeUtil;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * TopoTreeFactory class responsible for creation topology submap tree
 * 
 */
public class TopoTreeFactory implements IPMSObjectDeallocator
{
	/**
	 * current instance of the Topology tree factory.
	 */
	private static TopoTreeFactory oInstance;
	private PerfResourceMgr		oResMgr;
	private SubmapDataModel		oSubmapModel;

	/**
	 * List of the supported ne list for the user.
	 */
	private Set<DeviceInfo>		oSupportedNeList	= new HashSet<DeviceInfo>(
															50);

	private JTree				oJTree				= null;

	private boolean bTreeViewType = true;

	private TopoTreeFactory()
	{
		oResMgr = PerfResourceMgr.getInstance();
		oSubmapModel = SubmapDataModel.getInstance();
	}

	public static TopoTreeFactory getInstance( )
	{
		if (null == oInstance)
		{
			oInstance = new TopoTreeFactory();
			// After setToNULL, the next getInstance creates a new instance and registers it again.
			PMSObjectDestructor.getInstance()
							.addObjectToDestructor(oInstance);
		}
		return oInstance;
	}

	private static void setNull( )
	{
		if (null != oInstance)
		{
			oInstance = null;
		}
	}

	/**
	 * Creates the topology submap tree; devices are added to the child
	 * submaps later on the event dispatch thread.
	 * 
	 * @return the topology tree
	 * @throws PerfException
	 */
	@SuppressWarnings ("unchecked")
	public JTree createTopoTree( ) throws PerfException
	{
		final Map<String, Object> subMapData = oSubmapModel.getData();
		oSupportedNeList = getPMSAndUserSupportedNe((List<DeviceInfo>) subMapData
						.get("DEV_INFO"));

		final HashMap<SubmapInfo, PerfTopoTreeNode> oMap = new HashMap<SubmapInfo, PerfTopoTreeNode>();
		final String strTreeViewType = oResMgr
						.getResString("TOPO_TREE_CUSTOM_VIEW");

		try
		{
			// Only "0" gives true. Any other integer gives false, and a missing or non-numeric
			// value gives true. Device nodes read this flag, so it must be set before any are
			// created, including by the deferred pass.
			bTreeViewType = Integer.parseInt(strTreeViewType) == 0;
		}
		catch (Exception exp)
		{
			DebugTracer.trace(exp);
			bTreeViewType = true;
		}
		final Map<String, SubmapInfo> oSubMapIdInfoMap = (Map<String, SubmapInfo>) subMapData
						.get("SUBMAP_INFO");
		final SubmapInfo oRootSubmap = oSubMapIdInfoMap
						.get("S102");
		PerfTopoTreeNode oRootNode;
		if (null != oRootSubmap)
		{
			oRootNode = createSubmapNode(oRootSubmap);
		}
		else
		{
			oRootNode = new PerfTopoTreeNode(oResMgr
							.getResString("PHYSICAL_SUBMAP_NAME"));
		}
		final PerfResourceTypeTreeModel oTreeModel = new PerfResourceTypeTreeModel(
						oRootNode);

		oJTree = new JTree(oTreeModel);
		final List<SubmapInfo> oSubMpaInfoList = oSubmapModel.getSubmapInfoList(subMapData);
		if (0 < oSubMpaInfoList.size())
		{
			// Submaps are inserted in this order, so siblings follow SubmapInfo's natural order.
			// The exception is a parent first reached through one of its children, which is
			// inserted at that point.
			Collections.sort(oSubMpaInfoList);
		}
		for (final SubmapInfo oSubmap : oSubMpaInfoList)
		{
			// Only submap nodes are built here and their devices come from TopoDevLoadingThread.
			// The root is left out because it is already the tree's root node.
			if (! oSubmap.getSubMapIdentifier()
							.equalsIgnoreCase("S102"))
			{
				final PerfTopoTreeNode oSubmapNode = getSubmapNode(subMapData, 	oSubmap, oRootNode);
				oMap.put(oSubmap, oSubmapNode);
			}
		}
		// Root devices are added now and child-submap devices later, so in every submap node the
		// child submaps come before the devices.
		addDeviceToSubmapNode(oSubmapModel
						.getSubmapInfoBySubmapId("S102"), 
						oRootNode);
		final Runnable oTh = new TopoDevLoadingThread(oMap);
		// The task runs later on the event dispatch thread, so the returned tree first shows only
		// submaps and root devices.
		SwingUtilities.invokeLater(oTh);

		oJTree.getSelectionModel().setSelectionMode(
						TreeSelectionModel.SINGLE_TREE_SELECTION);
		oJTree.setCellRenderer(new PDTSubmapDeviceTreeRenderer());
		oJTree.expandPath(new TreePath(oRootNode));

		return oJTree;
	}

	/**
	 * Thread Class for performing the different activities during building the
	 * topology tree.
	 */
	private class TopoDevLoadingThread implements Runnable
	{
		private HashMap<SubmapInfo, PerfTopoTreeNode>	oMap;

		public TopoDevLoadingThread( final HashMap<SubmapInfo, PerfTopoTreeNode> oMap )
		{
			this.oMap = oMap;

		}

		public void run( )
		{
			PerfTopoTreeNode node = null;
			PerfTopoTreeNode rootNode = (PerfTopoTreeNode) oJTree
							.getModel().getRoot();
			// Finds the first submap node other than S102 in breadth-first order. If there is
			// none, node is left at the last node visited.
			final Enumeration< ? > e = rootNode.breadthFirstEnumeration();
			while (e.hasMoreElements())
			{
				node = (PerfTopoTreeNode) e.nextElement();
				if (! (node.getUserObject() instanceof SubmapInfo))
				{
					continue;
				}
				final SubmapInfo userObject = (SubmapInfo) node.getUserObject();
				if ((! userObject.getSubMapIdentifier().equals(
								"S102"))
								&& (node.isSubmaptype()))
				{
					break;
				}
			}
			// HashMap order is unspecified, so submaps receive their devices in no fixed order.
			for (final Map.Entry<SubmapInfo, PerfTopoTreeNode> submapTreeNodeEntry : oMap
							.entrySet())
			{
				final PerfTopoTreeNode oSubmapNode = submapTreeNodeEntry
								.getValue();
				addDeviceToSubmapNode(submapTreeNodeEntry.getKey(), oSubmapNode);
				if ((node != null) && (((Object) node).equals(oSubmapNode)))
				{
					// Once that first non-root submap has its devices, slip panel 0 is refreshed
					// unless its popup menu is open.
					SwingUtilities.invokeLater(new Runnable()
					{
						
						@Override
						public void run()
						{
							final SlipPanel	physicalTopoSlipPanel = SlipPanel.getInstance(0);
							if(!physicalTopoSlipPanel.getPopupMenu().isVisible())
		                    {
								physicalTopoSlipPanel.refreshTableData();
		                    }
						}
					});
				}

			}
			// Devices were added to the nodes directly rather than through the tree model, so this
			// queued updateUI redraws the tree after all of them.
			SwingUtilities.invokeLater(new Runnable()
			{

				public void run( )
				{
					oJTree.updateUI();
				}
			});

		}
	}

	/**
	 * Returns the devices of the given list that are supported for the
	 * current user.
	 * 
	 * @param topoDevicelist
	 * @return set object of DeviceInfo
	 * @throws PerfException
	 */
	private Set<DeviceInfo> getPMSAndUserSupportedNe(final List<DeviceInfo> topoDevicelist)
					throws PerfException
	{
		final Set<DeviceInfo> supportedNeLis = CommonController.getInstance()
						.getUserSupportedNEs(topoDevicelist,
										CommonUtility.getUserId());
		return supportedNeLis;
	}

	/**
	 * This method takes the submapinfo object and the subma node and add the
	 * devices to the node as child. we don't need to add any child nodes to the
	 * submap because child submaps are already added.
	 * 
	 * @param submapInfo
	 * @param submapNode
	 */
	private void addDeviceToSubmapNode(final SubmapInfo submapInfo,
					final PerfTopoTreeNode submapNode)
	{
		if (null != submapInfo)
		{
			final List<DeviceInfo> submapDevList = submapInfo.getDeviceInfoList();
			// Sorts the list returned by getDeviceInfoList in place. Only devices in
			// oSupportedNeList get a node, and calling this twice for one node adds them twice.
			Collections.sort(submapDevList);
			for (final DeviceInfo devInfo : submapDevList)
			{
				if (oSupportedNeList.contains(devInfo))
				{
					final PerfTopoTreeNode oDevNode = createDeviceNode(devInfo);
					submapNode.add(oDevNode);
				}
			}
		}
	}

	/**
	 * Creation of the topo tree node.
	 * 
	 * @param oDevInfo
	 * @return
	 */
	public PerfTopoTreeNode createDeviceNode( final DeviceInfo oDevInfo )
	{
		final PerfTopoTreeNode oDevNode = new PerfTopoTreeNode(oDevInfo, false, bTreeViewType);
		return oDevNode;

	}

	/**
	 * Returns the submap node for the given submap. If the node does not exist
	 * yet, it is created under the node of its parent submap, creating the
	 * parent nodes as needed.
	 * 
	 * @param oMap
	 *            submap data.
	 * @param oSubmapInfo
	 *            currrent submap object.
	 * @param rootNode
	 *            root submap node.
	 * @return tree node for submap.
	 */
	private PerfTopoTreeNode getSubmapNode(final Map<String, Object> oMap,
					SubmapInfo oSubmapInfo, final PerfTopoTreeNode rootNode)
	{
		PerfTopoTreeNode oParentSubmapNode;
		PerfTopoTreeNode oSubmapNode = null;

		if (null == oSubmapInfo)
		{
			return rootNode;
		}

		// An existing node is returned, so each submap gets one node even when it was already
		// created as another submap's parent.
		DefaultMutableTreeNode oSubMapNode = 
			DeviceSubmapTreeUtil.findSubmapNode(rootNode, 
						oSubmapInfo.getSubMapIdentifier());
		if (null != oSubMapNode)
		{
			return ((PerfTopoTreeNode) oSubMapNode);
		}

		final SubmapInfo oParentSubmap = oSubmapModel
						.getSubmapInfoBySubmapId(oMap, oSubmapInfo
										.getParentSubMapID());

		if (null != oParentSubmap)
		{
			oParentSubmapNode = getSubmapNode(oMap, oParentSubmap, rootNode);
		}
		else
		{
			// A submap whose parent id is unknown is attached directly under the root.
			oParentSubmapNode = rootNode;
		}

		oSubmapNode = createSubmapNode(oSubmapInfo);
		oParentSubmapNode.add(oSubmapNode);
		return oSubmapNode;
	}

	/**
	 * Set all the class instances and the class to null
	 */
	public void setToNULL( )
	{
		if (null != oSupportedNeList)
		{
			oSupportedNeList.clear();
			oSupportedNeList = null;
		}

		if (null != oSubmapModel)
		{
			// The shared submap model is only dereferenced here, not cleared.
			oSubmapModel = null;
		}

		if (null != oJTree)
		{
			oJTree.removeAll();
			oJTree = null;
		}

		setNull();
	}

	private PerfTopoTreeNode createSubmapNode( final SubmapInfo oSubmapInfo )
	{
		final PerfTopoTreeNode oSubmapNode = new PerfTopoTreeNode(oSubmapInfo, true, true);
		return oSubmapNode;
	}
}
