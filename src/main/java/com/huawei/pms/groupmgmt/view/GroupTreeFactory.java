/*
 * Builds a Swing tree of groups from the group controller's hierarchy and caches it in a
 * singleton, remembering a default node to select. getGroupTree builds the model once through
 * getTreeNodes, which copies the top-level groups and then recurses through addChildToNode. On a
 * factory's first build, the default node is the first node in depth-first order, below the top
 * level, whose type is GROUP, or else the root. nullify, clearTree and setToNULL only drop the
 * singleton reference, so a later getInstance starts a new factory that builds a new tree.
 */
package com.huawei.pms.groupmgmt.view;

import com.huawei.pms.groupmgmt.controller.GroupControllerImpl;
import com.huawei.pms.groupmgmt.controller.IGroupController;
import com.huawei.pms.groupmgmt.view.tree.GroupTree;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public final class GroupTreeFactory
{
	private static GroupTreeFactory instance;

	private GroupTree groupTree = null;

	private IGroupController m_groupController = null;

	/**
	 * Default node chosen during a build and used by setdefaultSelection.
	 */
	private DefaultMutableTreeNode defaultSelectedNode;

	/**
	 * Once set, this flag stays true for the factory's life, so a default node is chosen only on
	 * its first build.
	 */
	private boolean isDefaultSelectedNodeGot;

	private GroupTreeFactory()
	{
		m_groupController = GroupControllerImpl.getInstance();

	}

	/**
	 * 
	 * @return instance
	 */

	public static GroupTreeFactory getInstance()
	{
		if (null == instance)
		{
			instance = new GroupTreeFactory();
		}
		return instance;
	}

	public static void nullify()
	{
		setNull();
	}

	private static void setNull()
	{
		if (instance != null)
			instance = null;
	}

	/**
	 * 
	 * @return groupTree 
	 */

	public GroupTree getGroupTree() throws PerfException
	{
		// The tree is built once per factory; later changes in the hierarchy appear only after the
		// factory is dropped and recreated.
		if (null == groupTree)
		{
			DefaultMutableTreeNode rootNode = getTreeNodes();
			DefaultTreeModel aTreeModel = new DefaultTreeModel(rootNode);
			groupTree = new GroupTree(aTreeModel);
		}
		return groupTree;

	}

	/**
	 * Does nothing until a tree is built and a default node has been chosen.
	 */
	public void setdefaultSelection()
	{
		if ((null != defaultSelectedNode) && (groupTree != null))
		{
			TreePath path = new TreePath(defaultSelectedNode.getPath());
			groupTree.setSelectionPath(path);
		}

	}

	/**
	 * 
	 * @return rootNode
	 */

	public DefaultMutableTreeNode getTreeNodes() throws PerfException
	{
		// Returns a new root built from the controller's hierarchy. The root model and each
		// top-level child list must be non-null, because they are used without checks.
		DefaultMutableTreeNode childNode = null;
		GroupInfoModel root = null;
		root = m_groupController.getGroupTree();
		List<GroupInfoModel> childNodes = root.getChildNodes();
		int groupListLen = childNodes.size();
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(root);
		for (int i = 0; i < groupListLen; i++)
		{
			GroupInfoModel groupNodeInfo = childNodes.get(i);
			childNode = new DefaultMutableTreeNode(groupNodeInfo);
			rootNode.add(childNode);
			List<GroupInfoModel> childGrpInfoList = groupNodeInfo
					.getChildNodes();
			// Null or empty child lists are skipped, so leaf groups get no recursion.
			if (null != childGrpInfoList && !childGrpInfoList.isEmpty())
			{
				addChildToNode(childGrpInfoList, childNode);
			}

		}
		// Runs after the whole hierarchy is walked, so the root is chosen only when no GROUP node
		// turned up below the top level.
		if (!isDefaultSelectedNodeGot)
		{
			defaultSelectedNode = rootNode;
			isDefaultSelectedNodeGot = true;
		}
		return rootNode;
	}

	private void addChildToNode(List<GroupInfoModel> childGrpInfoList,
			DefaultMutableTreeNode parentNode)
	{
		int groupListLen = childGrpInfoList.size();
		DefaultMutableTreeNode subChildNode = null;
		for (int i = 0; i < groupListLen; i++)
		{
			GroupInfoModel groupNodeInfo = childGrpInfoList.get(i);
			subChildNode = new DefaultMutableTreeNode(groupNodeInfo);
			// Nodes are checked before their children, in pre-order. For example, with children A
			// of type GROUP and B of another type under a top-level node, A is chosen, and later
			// GROUP nodes never replace it.
			if (groupNodeInfo.getGroupType().equals(GroupType.GROUP)
					&& !isDefaultSelectedNodeGot)
			{
				defaultSelectedNode = subChildNode;
				isDefaultSelectedNodeGot = true;
			}
			parentNode.add(subChildNode);
			List<GroupInfoModel> subChildGroupList = groupNodeInfo
					.getChildNodes();
			if (null != subChildGroupList
					&& !subChildGroupList
							.isEmpty())
			{
				addChildToNode(subChildGroupList, subChildNode);
			}
		}

	}

	public void clearTree()
	{
		// Only the static reference is dropped, so this instance and its cached tree remain usable
		// by anyone still holding them.
		setNull();
	}

	public void setToNULL()
	{
		setNull();
	}

}
