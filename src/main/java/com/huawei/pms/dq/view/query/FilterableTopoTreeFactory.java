/*
 * Builds a checkbox tree of submaps and their devices from the shared SubmapDataModel, optionally
 * filtered by text, and tracks which devices the user checks. getFilteredTopoTree gathers the
 * devices allowed for the resource type, walks the sorted submap list and adds each device that
 * passes the filter under its submap node, creating that node and any missing ancestors on demand.
 * It pre-checks devices already in the caller's list and wires a fresh SubmapNodeSelectionListener
 * and space-key action to the new tree. getSelectedNodes, addListener and removeListener all use
 * that listener, so they need a tree built first. One instance is shared through getInstance and
 * cleared by setToNULL.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pms.common.resourcetree.SubmapNodeSelectionListener;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfSelectedNode;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.common.StNeDetailedInfo;
import com.huawei.pmsutility.dq.util.DataQueryBITSUtil;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.huawei.pmsutility.submaputility.datamodel.SubmapDataModel;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Factory class to retrieve the topology tree based on the filter string
 * <code>FilterableTopoTreeFactory</code>
 */
public class FilterableTopoTreeFactory implements IPMSObjectDeallocator {

	/**
	 * Created lazily by getInstance; setToNULL resets it so the next call builds a new one.
	 */
	private static FilterableTopoTreeFactory instance;

	private PerfResourceMgr oResMgr;

	private SubmapDataModel submapModel;

	/**
	 * Replaced on each getFilteredTopoTree call, after the previous one has removed its listeners.
	 */
	private SubmapNodeSelectionListener nodeSelListener;

	/**
	 * Devices the caller already chose; createDeviceNode checks every new device node against it.
	 */
	private ArrayList<StNeDetailedInfo> alStNeDetailedInfo;

	/**
	 * A fresh list per build, holding the nodes pre-checked from alStNeDetailedInfo; it is handed
	 * to the selection listener.
	 */
	private ArrayList<PerfSelectedNode> alSelectedNodes;

	private JTree subMapTree;

	private KeyStroke spaceKeyStroke;

	private Action spaceKeyAction;

	private FilterableTopoTreeFactory() {
		this.oResMgr = PerfResourceMgr.getInstance();
		this.submapModel = SubmapDataModel.getInstance();
	}

	/**
	 * The new instance is registered with PMSObjectDestructor only when it is first created.
	 */
	public static FilterableTopoTreeFactory getInstance() {
		if (null == instance) {
			instance = new FilterableTopoTreeFactory();
			PMSObjectDestructor.getInstance().addObjectToDestructor(instance);
		}
		return instance;
	}

	private static void setNull() {
		instance = null;
	}

	/**
	 * Accepts the filter string and returns the JTree instance
	 * 
	 * @param strFilterStr
	 * @return the filtered topology tree
	 */
	public JTree getFilteredTopoTree(String strFilterStr, ArrayList<StNeDetailedInfo> oStNeDetailedInfo,
			int iCurResTypeID, int iModuleId) {
		alStNeDetailedInfo = oStNeDetailedInfo;
		alSelectedNodes = new ArrayList<PerfSelectedNode>();
		boolean bFilterable = false;
		PerfCheckNode oDevNode;
		String strDevName;
		String strFilter = strFilterStr;
		// A null or blank filter turns filtering off; any non-null filter is still lowercased with
		// the UI locale.
		if (null != strFilter && !strFilter.trim().isEmpty()) {
			bFilterable = true;
		}
		if (null != strFilter) {
			strFilter = strFilter.toLowerCase(ResourceMng.getInstance().getLocale());
		}
		// Maps submap identifier to its tree node so each submap gets one node; the root is stored
		// first so submaps whose parent is the root submap attach to its node.
		HashMap<String, PerfCheckNode> mapSubMapNode = new HashMap<String, PerfCheckNode>(0);
		Map<String, Object> oMap = submapModel.getData();
		SubmapInfo oRootSubmap = submapModel.getRootSubMapInfo();
		PerfCheckNode oRootNode;
		if (null != oRootSubmap) {
			oRootNode = createSubmapNode(oRootSubmap);
			mapSubMapNode.put(oRootSubmap.getSubMapIdentifier(), oRootNode);
		} else {
			// Without a root submap a plain labelled node is the root, and submaps whose parent
			// cannot be found hang under it.
			oRootNode = new PerfCheckNode(oResMgr.getResString("PHYSICAL_SUBMAP_NAME"));
		}
		// Only devices of the allowed types are in this map, so ids of other devices are skipped
		// below.
		HashMap<Integer, StNeDetailedInfo> oDevInfoMap = getDeviceListFromTopo(iCurResTypeID, iModuleId);
		List<SubmapInfo> oSubmapInfoList = submapModel.getSubmapInfoList(oMap);
		if (0 < oSubmapInfoList.size()) {
			// Submaps are visited in SubmapInfo's natural order, which sets the order in which
			// their nodes are created.
			Collections.sort(oSubmapInfoList);
		}
		StNeDetailedInfo devInfo;
		for (SubmapInfo submapInfo : oSubmapInfoList) {

			if (!submapInfo.isValid()) {
				DebugTracer.trace("Invalid Submap Info Sunmap ID :" + submapInfo.getSubMapIdentifier()
						+ "Submap name :" + submapInfo.getSubMapName());
				continue;
			}
			int[] diviceIDList = submapInfo.getLstofDeviceIds().toArray();
			PerfCheckNode oSubmapNode = null;
			for (int i = 0; i < diviceIDList.length; i++) {
				devInfo = oDevInfoMap.get(diviceIDList[i]);
				if (null != devInfo) {
					if (bFilterable) {
						strDevName = devInfo.getNeName().toLowerCase(ResourceMng.getInstance().getLocale());
						String strDevIP = devInfo.getNEIP();
						if (!(strDevName.contains(strFilter))
								&& !((null != strDevIP) && (strDevIP.contains(strFilter)))) {
							continue;
						}
					}
					// Add Submap node only when at least one device has
					// to be added.
					if (null == oSubmapNode) {
						// getSubmapNode also builds any missing ancestors, so a submap shows up
						// only when it or one of its descendants has a device that passed the
						// filter.
						oSubmapNode = getSubmapNode(oMap, submapInfo, oRootNode, mapSubMapNode);
					}
					oDevNode = createDeviceNode(devInfo);
					oSubmapNode.add(oDevNode);
				}
			}
		}

		subMapTree = new JTree(oRootNode);
		if (null != nodeSelListener) {
			nodeSelListener.removeListener();
			nodeSelListener = null;
		}
		// Bound to the new tree and given alSelectedNodes so pre-checked devices start out
		// selected.
		nodeSelListener = new SubmapNodeSelectionListener(subMapTree);
		nodeSelListener.updateSelectedNodes(alSelectedNodes);
		subMapTree.addMouseListener(nodeSelListener);
		subMapTree.addTreeWillExpandListener(nodeSelListener);
		subMapTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		subMapTree.setCellRenderer(new PerfCheckRenderer());
		subMapTree.putClientProperty("JTree.lineStyle", "Angled");
		subMapTree.expandPath(new TreePath(oRootNode));
		// Row 0 is the root, so the space key has a selection path as soon as the tree appears.
		subMapTree.setSelectionRow(0);

		defineSpaceKeyAction(subMapTree);// space key toggles the selection
		// of the selected node.
		subMapTree.updateUI();
		oSubmapInfoList.clear();
		return subMapTree;
	}

	/**
	 * Needs an earlier getFilteredTopoTree call, which creates nodeSelListener.
	 */
	public void addListener(TopoSelectDialog topoObj) {
		nodeSelListener.addListener(topoObj);
	}

	private HashMap<Integer, StNeDetailedInfo> getDeviceListFromTopo(int curResTypeID, int moduleId) {
		List<DeviceInfo> devListFromSubMap = SubmapDataModel.getInstance().getODeviceInfoList();
		// Iterates a copy of the model's device list.
		List<DeviceInfo> devList = new ArrayList<DeviceInfo>(devListFromSubMap);
		HashMap<Integer, StNeDetailedInfo> neInfoList = new HashMap<Integer, StNeDetailedInfo>(16);
		// Type 0 takes every device; a type for which isBITSResourceType is true keeps only device
		// type 785; any other type keeps all devices except type 785.
		if (curResTypeID == 0) {
			for (DeviceInfo deviceInfo : devList) {
				addCurrentNEInfo(neInfoList, deviceInfo);
			}
		} else if (DataQueryBITSUtil.isBITSResourceType(curResTypeID)) {// collect
			// device info only for BITS devices
			for (DeviceInfo deviceInfo : devList) {
				if (785 == deviceInfo.getDeviceTypeID()) {
					addCurrentNEInfo(neInfoList, deviceInfo);
				}
			}
		} else // collect device info except BITS devices
		{
			for (DeviceInfo deviceInfo : devList) {
				if (785 == deviceInfo.getDeviceTypeID()) {
					continue;
				}
				addCurrentNEInfo(neInfoList, deviceInfo);
			}
		}
		return neInfoList;
	}

	private void addCurrentNEInfo(HashMap<Integer, StNeDetailedInfo> neInfoMap, DeviceInfo deviceInfo) {
		StNeDetailedInfo neInfo = new StNeDetailedInfo();
		neInfo.setNeId(deviceInfo.getDeviceID());
		neInfo.setNeName(deviceInfo.getDeviceName());
		neInfo.setNEIP(deviceInfo.getDeviceIP());
		neInfo.setDevTypeID(deviceInfo.getDeviceTypeID());
		// Keyed by device id, so a repeated id overwrites the earlier entry.
		neInfoMap.put(deviceInfo.getDeviceID(), neInfo);
	}

	private PerfCheckNode createDeviceNode(StNeDetailedInfo oDevInfo) {
		PerfCheckNode oDevNode = new PerfCheckNode(oDevInfo);
		// A pre-checked node is also recorded as a PerfSelectedNode so the listener starts with it
		// selected.
		if (checkIfDeviceNodeSelected(oDevInfo)) {
			oDevNode.setSelected(true);
			PerfSelectedNode perfSelNode = new PerfSelectedNode();
			perfSelNode.setAPerfChkNode(oDevNode);
			perfSelNode.setSelected(true);
			alSelectedNodes.add(perfSelNode);
		}

		return oDevNode;
	}

	/**
	 * A device counts as chosen only if id, device type and name all match one entry of
	 * alStNeDetailedInfo, which getFilteredTopoTree sets first.
	 */
	public boolean checkIfDeviceNodeSelected(StNeDetailedInfo oDevInfo) {
		boolean retValue = false;
		for (StNeDetailedInfo stDetInfo : alStNeDetailedInfo) {
			if ((stDetInfo.getNeId() == oDevInfo.getNeId()) && stDetInfo.getDevTypeID() == oDevInfo.getDevTypeID()
					&& stDetInfo.getNeName().equals(oDevInfo.getNeName())) {
				retValue = true;
				break;
			}
		}
		return retValue;
	}

	private PerfCheckNode createSubmapNode(SubmapInfo oSubmapInfo) {
		PerfCheckNode oSubmapNode = new PerfCheckNode(oSubmapInfo, true, false);
		return oSubmapNode;
	}

	/**
	 * Get the submap tree node based on the <code>SubmapInfo</code>
	 * 
	 * @param oMap
	 * @param oSubmapInfo
	 * @param rootNode
	 * @param mapSubMapNode
	 * @return the submap tree node
	 */
	private PerfCheckNode getSubmapNode(Map<String, Object> oMap, SubmapInfo oSubmapInfo, PerfCheckNode rootNode,
			HashMap<String, PerfCheckNode> mapSubMapNode) {
		// A null submap resolves to the root node.
		if (null == oSubmapInfo) {
			return rootNode;
		}

		PerfCheckNode oSubmapNode = mapSubMapNode.get(oSubmapInfo.getSubMapIdentifier());
		if (null != oSubmapNode) {
			return oSubmapNode;
		}
		// Create submap node if it doesn't exist.
		oSubmapNode = createSubmapNode(oSubmapInfo);
		mapSubMapNode.put(oSubmapInfo.getSubMapIdentifier(), oSubmapNode);

		// Get the parent node and parent node of parent node if parent node is
		// also not created yet.
		SubmapInfo oParentSubmap = submapModel.getSubmapInfoBySubmapId(oMap, oSubmapInfo.getParentSubMapID());
		PerfCheckNode oParentSubmapNode = null;
		if (null != oParentSubmap) {
			oParentSubmapNode = getSubmapNode(oMap, oParentSubmap, rootNode, mapSubMapNode);
		} else {
			oParentSubmapNode = rootNode;
		}
		oParentSubmapNode.add(oSubmapNode);

		return oSubmapNode;
	}

	public ArrayList<StNeDetailedInfo> getSelectedNodes() {
		ArrayList<StNeDetailedInfo> alStNeDetailedInfo = new ArrayList<StNeDetailedInfo>();

		// Keeps only device nodes, whose user object is an StNeDetailedInfo; checked submap nodes
		// are left out.
		ArrayList<PerfSelectedNode> alSelNodes = nodeSelListener.getSelNodes();
		Object userObj;
		PerfSelectedNode perfSelNodes;
		for (Iterator<PerfSelectedNode> iterator = alSelNodes.iterator(); iterator.hasNext();) {
			perfSelNodes = iterator.next();
			userObj = perfSelNodes.getAPerfChkNode().getUserObject();

			if (userObj instanceof StNeDetailedInfo) {
				alStNeDetailedInfo.add(((StNeDetailedInfo) userObj));
			}
		}

		return alStNeDetailedInfo;
	}

	/**
	 * Unbinds the space key and drops the tree; nodeSelListener is used directly, so a tree must
	 * have been built.
	 */
	public void removeListener() {
		nodeSelListener.removeListener();
		if (null != subMapTree) {
			subMapTree.getInputMap(JComponent.WHEN_FOCUSED).remove(spaceKeyStroke);
			subMapTree.getActionMap().remove("spaceKeyPressed");
			spaceKeyAction = null;
			spaceKeyStroke = null;
			subMapTree = null;
		}
	}

	public void setToNULL() {
		setNull();
	}

	private void defineSpaceKeyAction(JTree tree) {
		spaceKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
		spaceKeyAction = new AbstractAction() {
			/**
			 * Serial version UID.
			 */
			private static final long serialVersionUID = 3055216849422561471L;

			@Override
			public void actionPerformed(ActionEvent oEvent) {
				JTree oResourceTree = (JTree) oEvent.getSource();
				TreePath oPath = oResourceTree.getSelectionPath();
				// Passes the current selection path to the listener, which toggles that node.
				nodeSelListener.handleNodeSelection(oPath);
			}
		};
		// WHEN_FOCUSED makes space act only while the tree itself has focus.
		tree.getInputMap(JComponent.WHEN_FOCUSED).put(spaceKeyStroke, "spaceKeyPressed");
		tree.getActionMap().put("spaceKeyPressed", spaceKeyAction);
	}
}
