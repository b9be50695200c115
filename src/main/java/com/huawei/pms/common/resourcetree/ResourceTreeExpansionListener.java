/*
 * Fills a leaf of the resource tree with simple resources when that leaf is expanded. The expanded
 * node goes to the selection panel, which adds resources below it with the node's current check
 * state, and then the path is expanded again. Collapsing does nothing.
 */
package com.huawei.pms.common.resourcetree;

import com.huawei.pms.common.view.ResSelePanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQNameID;
import com.swimap.iview.util.DebugTracer;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreePath;

/**
 * ResourceTreeExpansionListener
 */
public class ResourceTreeExpansionListener implements TreeExpansionListener {

	private JTree tree;

	private ResSelePanel resourceSelePanel;

	/**
	 * Constructor to initialize the tree
	 * 
	 * @param tree
	 *            JTree
	 * @param oResourcePanel
	 *            panel that adds the simple resources
	 */
	public ResourceTreeExpansionListener(JTree tree,
			ResSelePanel oResourcePanel) {
		super();
		this.tree = tree;
		this.resourceSelePanel = oResourcePanel;
	}

	public void treeCollapsed(TreeExpansionEvent treeexpansionevent) {
	}

	public void treeExpanded(TreeExpansionEvent treeexpansionevent) {
		TreePath oSelectedPath = treeexpansionevent.getPath();
		if (null != oSelectedPath) {
			PerfCheckNode oSelectedNode = (PerfCheckNode) oSelectedPath
					.getLastPathComponent();
			// Inner nodes are skipped; only a node expanded while still a leaf is filled.
			if (oSelectedNode.isLeaf()) {
				addNode(oSelectedPath, oSelectedNode, true);
			}
		}
	}

	private PerfResourceTypeTreeNode addNode(TreePath path, PerfCheckNode node,
			boolean bExpanded) {
		PerfResourceTypeTreeNode userObject = null;
		// The user object must be a PerfResourceTypeTreeNode, or this cast throws
		// ClassCastException.
		userObject = (PerfResourceTypeTreeNode) node.getUserObject();
		if (userObject.getTreeNodeName() instanceof PerfDQNameID) {
			// simple resources are only added below nodes named by a PerfDQNameID
			try {
				resourceSelePanel.addSimpleResource(node, node.isSelected());
				if (bExpanded) {
					// Expands the path again after the panel has added children so that they are
					// shown; on a PerfException the error is traced and the path is not expanded
					// again.
					tree.expandPath(path);
				}
			} catch (PerfException e1) {
				DebugTracer.trace(e1);
			}
		}
		// Returns the user object whether or not resources were added.
		return userObject;
	}

}
