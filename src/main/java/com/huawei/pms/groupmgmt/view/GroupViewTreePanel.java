/*
 * Keeps one group-tree panel per display type in a static map, creating each on demand in
 * getInstance and registering it with PMSObjectDestructor. Construction takes the tree from
 * GroupTreeFactory, attaches selection, key and mouse listeners and an editable cell editor, and
 * places the tree in a scroll pane. Selection changes are deferred to the event queue. There,
 * onNodeValueChange refreshes the group panels for display type 2, rebuilds groupIdList from the
 * leaves under the selected node, records whether the root is selected and passes that flag to
 * updateResourceStatistics. setToNULL detaches the listeners and drops both the instance map and
 * the factory's state.
 */
package com.huawei.pms.groupmgmt.view;

import com.huawei.pms.common.resourcetree.IResourceView;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.groupmgmt.view.tree.EntryEditor;
import com.huawei.pms.groupmgmt.view.tree.GroupTree;
import com.huawei.pms.groupmgmt.view.tree.GroupTreeKeyListener;
import com.huawei.pms.groupmgmt.view.tree.GroupTreeMouseAdapter;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.GroupTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupType;
import com.swimap.imap12.util.InmLengthLimitTextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

public final class GroupViewTreePanel extends IResourceView
{
	private static final long serialVersionUID = -3130120211879182717L;
	/**
	 * Keyed by display type. It is null until the first getInstance call and again after cleanUp
	 * or setToNULL, so getInstanceMap can return null.
	 */
	private static Map<Integer, GroupViewTreePanel> instanceMap;

	private final JScrollPane m_treeScrollPane;

	/**
	 * Set from GroupTreeFactory in jbInit and set to null by setToNULL; the null checks in
	 * getInstance, loadInstanceListForGroup and reInitialize cover that state.
	 */
	private GroupTree tree;

	private transient GroupTreeMouseAdapter groupTreeMouseAdapter;
	private boolean ifOperationCancelled;

	private EntryEditor entryEditor;

	private InmLengthLimitTextField field;

	/**
	 * Cache of the last selected node's user object, so getSelectedGroupModel returns the previous
	 * value when nothing is selected.
	 */
	private GroupInfoModel selectedGroupInfoModel;

	private transient GroupTreeKeyListener groupTreeKeyListener;

	/**
	 * Assigned by getInstance only after the constructor returns, so it is still 0 while jbInit
	 * runs.
	 */
	private int treeDisplayType;

	/**
	 * Leaf group ids under the current selection. getGroupIdList(node) only appends to it, and the
	 * getter returns this same list object.
	 */
	private ArrayList<Long> groupIdList = new ArrayList<Long>(1);

	private boolean isRootSelected = false;

	private GroupViewTreePanel()
	{
		// Must exist before jbInit, because jbInit adds the tree to this pane's viewport; an
		// exception from jbInit is only traced and leaves a partly built panel.
		m_treeScrollPane = new JScrollPane();

		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			DebugTracer.trace(4, "GroupViewTreePanel",
					"jbInit", ex.getMessage());
		}
	}

	public static Map<Integer, GroupViewTreePanel> getInstanceMap()
	{

		return instanceMap;
	}

	/**
	 * Example: the first call with 2 creates the map and a panel for 2; a later call with 5 finds
	 * no entry and adds a second panel; calling with 2 again returns the stored one. Every call
	 * re-enables an existing tree.
	 */
	public static GroupViewTreePanel getInstance(int displayType)
	{
		GroupViewTreePanel instance = null;

		if (null == instanceMap)
		{
			instanceMap = new HashMap<Integer, GroupViewTreePanel>(1);
			instance = new GroupViewTreePanel();
			PMSObjectDestructor.getInstance().addObjectToDestructor(instance);
			instance.treeDisplayType = displayType;
			instanceMap.put(displayType, instance);
		}
		else
		{
			instance = instanceMap.get(displayType);
			if (null == instance)
			{
				instance = new GroupViewTreePanel();
				PMSObjectDestructor.getInstance().addObjectToDestructor(
						instance);
				instance.treeDisplayType = displayType;
				instanceMap.put(displayType, instance);
			}
		}
		if (instance.tree != null)
		{
			instance.tree.setEnabled(true);
		}
		return instance;
	}

	public static GroupViewTreePanel getInstance()
	{
		return getInstance(2);
	}

	/**
	 * Only forgets the panels: unlike setToNULL it removes no listeners, and the next getInstance
	 * builds new panels.
	 */
	public static void cleanUp()
	{
		if (null != instanceMap)
		{
			instanceMap.clear();
			instanceMap = null;
		}
	}

	private static void setInstanceMapNull()
	{
		if (null != instanceMap)
		{
			instanceMap.clear();
			instanceMap = null;
		}
	}

	public boolean isRootSelected()
	{
		return isRootSelected;
	}

	public void setRootSelected(boolean isRootSelected)
	{
		this.isRootSelected = isRootSelected;
	}

	private void jbInit() throws PerfException
	{
		// The default selection is applied before this panel registers as a selection listener, so
		// valueChanged never sees it; the selection-path check below hands it to the action
		// listener instead.
		DebugTracer.trace(1,
				"GroupViewTreePanel", "jbInit", "Enter-jbInit");
		// get group tree from group tree factory
		GroupTreeFactory.getInstance().clearTree();
		tree = GroupTreeFactory.getInstance().getGroupTree();
		GroupTreeFactory.getInstance().setdefaultSelection();

		tree.addTreeSelectionListener(this);
		// set selection model.
		tree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		// The same key listener is also added to the editor's text field, so keys pressed while a
		// node name is being edited reach it as well.
		groupTreeKeyListener = new GroupTreeKeyListener(tree, this);
		tree.addKeyListener(groupTreeKeyListener);
		groupTreeMouseAdapter = new GroupTreeMouseAdapter();
		tree.addMouseListener(groupTreeMouseAdapter);

		if (null != tree.getSelectionPath())
		{
			groupTreeMouseAdapter.getaGroupTreeActionListener()
					.setSelectedGroupNode(
							(DefaultMutableTreeNode) tree.getSelectionPath()
									.getLastPathComponent());
			updateResourceStatistic();
		}

		tree.setEditable(true);
		field = new InmLengthLimitTextField(50);
		// Equal minimum, maximum and preferred sizes fix the editor field at 150 by 21 pixels.
		final int width = 150;
		final int height = 21;
		field.setMinimumSize(new Dimension(width, height));
		field.setMaximumSize(new Dimension(width, height));
		field.setPreferredSize(new Dimension(width, height));
		field.addKeyListener(groupTreeKeyListener);
		entryEditor = new EntryEditor(field, tree, groupTreeMouseAdapter
				.getaGroupTreeActionListener(), true);
		tree.setCellEditor(entryEditor);
		tree.setCellRenderer(new GroupTreeCellRenderer());
		m_treeScrollPane.getViewport().add(tree);
		this.setLayout(new GridBagLayout());
		this.add(m_treeScrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(10, 0, 0, 0), 0, 0));
		DebugTracer.trace(1, "GroupViewTreePanel",
				"jbInit", "Exit-jbInit");
	}

	@Override
	public void valueChanged(final TreeSelectionEvent event)
	{
		// invokeLater runs the handler after the current event has been processed, and the handler
		// reads the tree's selection at that time rather than the event's path.
		javax.swing.SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				onNodeValueChange();
			}
		});
	}

	private void onNodeValueChange()
	{
		if (2 == treeDisplayType)
		{
			loadInstanceListForGroup();
		}

		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) tree
				.getLastSelectedPathComponent();

		// When the framework returns a module object for 100, the id list and root flag stay as
		// they are, but the action listener still receives the new node, which may be null.
		Object oInstanceDialog = PMSFrameworkUtil
				.getModuleObject(100);

		if (null == oInstanceDialog)
		{
			// Cleared first because getGroupIdList only appends.
			groupIdList.clear();
			if (null != treeNode)
			{
				getGroupIdList(treeNode);
				boolean isRootNode = false;
				// A node without a parent is the root; initializeFrame reads this flag back.
				if (null == treeNode.getParent())
				{
					setRootSelected(true);
					isRootNode = true;
				}
				else
				{
					setRootSelected(false);
				}
				updateResourceStatistics(
						2, isRootNode);
			}
		}
		groupTreeMouseAdapter.getaGroupTreeActionListener()
				.setSelectedGroupNode(treeNode);

	}

	public void loadInstanceListForGroup()
	{
		if (tree != null)
		{
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) tree
					.getLastSelectedPathComponent();
			// Assumes every user object is a GroupInfoModel. The resource-type combo is refreshed
			// for every group id except -100, and the add button is enabled only for
			// GroupType.GROUP nodes.
			if (null != treeNode)
			{
				selectedGroupInfoModel = (GroupInfoModel) treeNode
						.getUserObject();
				if (selectedGroupInfoModel.getGroupId() != -100L)
				{
					PerfGroupMgmtMultiQueryPanel.getInstance()
							.updateResourceTypeComboByGrpID();
				}
				if (selectedGroupInfoModel.getGroupType().equals(
						GroupType.GROUP))
				{
					GroupInstanceButtonPanel.getInstance().setAddButtonEnabled(
							true);
				}
				else
				{
					GroupInstanceButtonPanel.getInstance().setAddButtonEnabled(
							false);
				}
			}
		}
	}

	public GroupTreeMouseAdapter getGroupTreeMouseAdapter()
	{
		return groupTreeMouseAdapter;
	}

	public boolean isOperationCancelled()
	{
		return ifOperationCancelled;
	}

	public void setOperationCancelled(boolean isOperationCancelled)
	{
		ifOperationCancelled = isOperationCancelled;
	}

	public GroupInfoModel getSelectedGroupModel()
	{
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) tree
				.getLastSelectedPathComponent();
		// With no selection the cached model is returned unchanged, which may be null.
		if (null != treeNode)
		{
			selectedGroupInfoModel = (GroupInfoModel) treeNode.getUserObject();
		}
		return selectedGroupInfoModel;
	}

	/**
	 * Returns the tree of the GroupViewTreePanel.
	 * 
	 * @return the tree of the GroupViewTreePanel.
	 */
	public GroupTree getGroupTree()
	{
		return tree;
	}

	public void setNodeAddedRuleFalse(boolean nodeAdded)
	{
		entryEditor.setNodeAdded(false);
	}

	@Override
	public void setDefaultSelected()
	{
	}

	/**
	 * Collects the group ids of the leaf nodes below the given node into
	 * groupIdList.
	 * 
	 * @param treeNode
	 */
	private void getGroupIdList(DefaultMutableTreeNode treeNode)
	{
		if (null != treeNode)
		{
			// A childless start node contributes its own id. Otherwise only leaves are added,
			// depth first in child order, and inner nodes never are. Example: a root with child A
			// (leaves a1, a2) and leaf B yields [a1, a2, B].
			if (treeNode.getChildCount() == 0)
			{
				GroupInfoModel oGroupInfoModel = (GroupInfoModel) treeNode
						.getUserObject();
				groupIdList.add(Long.valueOf(oGroupInfoModel.getGroupId()));
			}
			else
			{
				Enumeration<?> childList = treeNode.children();
				while (childList.hasMoreElements())
				{
					DefaultMutableTreeNode oDefaultMutableTreeNode = (DefaultMutableTreeNode) childList
							.nextElement();
					if (oDefaultMutableTreeNode.getChildCount() == 0)
					{
						GroupInfoModel oGroupInfoModel = (GroupInfoModel) oDefaultMutableTreeNode
								.getUserObject();
						groupIdList.add(Long.valueOf(oGroupInfoModel
								.getGroupId()));
					}
					else
					{
						getGroupIdList(oDefaultMutableTreeNode);
					}
				}
			}
		}
	}

	private void updateResourceStatistic()
	{
		// Appends without clearing; jbInit calls it while the list is still empty.
		DefaultMutableTreeNode oDefaultMutableTreeNode = groupTreeMouseAdapter
				.getaGroupTreeActionListener().getSelectedGroupNode();
		getGroupIdList(oDefaultMutableTreeNode);
	}

	public void setToNULL()
	{
		if (null != tree)
		{
			tree.removeMouseListener(groupTreeMouseAdapter);
			tree.removeKeyListener(groupTreeKeyListener);
		}
		// Clears the map shared by every display type and nullifies the factory, so the next
		// getInstance for any type builds a new panel and tree.
		setInstanceMapNull();
		GroupTreeFactory.nullify();
		tree = null;
	}

	/**
	 * 
	 * Purpose: Selected Resource Type Node return
	 * 
	 * @return : PerfResourceTypeTreeNode
	 */
	@Override
	public PerfResourceTypeTreeNode getSelectedResourceType()
	{
		PerfResourceTypeTreeNode selectedReSource = null;
		try
		{
			// Any exception is traced and null is returned.
			selectedReSource = PerfGroupMgmtMultiQueryPanel.getInstance()
					.getSelectedResourceType();
		}
		catch (Exception exp)
		{
			DebugTracer.trace("Exception occured in getting the resource type in ResourceTypeViewFactory class");
			DebugTracer.trace(exp);
		}
		return selectedReSource;
	}

	/**
	 * 
	 * Selected Resource Type ID to return
	 * 
	 * @return the selected resource type id, or -1 on failure
	 */
	@Override
	public int getSelectedResourceTypeID()
	{
		int resTypeId = -1;
		try
		{
			resTypeId = PerfGroupMgmtMultiQueryPanel.getInstance()
					.getSelectedResTypeID();
		}
		catch (Exception exp)
		{
			DebugTracer.trace("Exception occured in getting the resource type in GroupViewTreePanel class");
			DebugTracer.trace(exp);
		}
		return resTypeId;
	}

	/**
	 * 
	 * Purpose : This method is for Re-Initializing the group management frame
	 * data
	 * 
	 * @throws PerfException
	 */
	@Override
	public void initializeFrame() throws PerfException
	{
		DebugTracer.trace(1, this.getClass()
				.getName(), "initializeFrame", "Enter initializeFrame");
		reInitialize();
		// Enable the resource type button again
		PerfResourceTypeTreePanel.getInstance().setEnableResTypeBtn(true);

		// Enable the help key
		HelpManager.getInstance().enableHelpKey(this,
				PerfHelpFileResourceMgr.getInstance().getHelpResource(
						"HELP_GRP_MGMT"));
		// Runs after the frame rebuild and after the button and help key are enabled. It reads the
		// root flag of the type-2 panel, which is another instance when this panel has a different
		// display type.
		final boolean isRootNode = GroupViewTreePanel.getInstance(
				2).isRootSelected();

		updateResourceStatistics(2,
				isRootNode);
		DebugTracer.trace(1, this.getClass()
				.getName(), "initializeFrame", "Exiting initializeFrame");

	}

	/**
	 * Re-initialize PerfMonitor ConfigurationFrame
	 * 
	 * @throws PerfException
	 */

	private void reInitialize() throws PerfException
	{
		DebugTracer.trace(1, this.getClass()
				.getName(), "reInitialize", "Enter reInitialize");
		PerfMonitorConfigFrame oFrameInst = null;
		// Does nothing unless the active window id is 3. Otherwise it empties the frame, then
		// re-adds the query, result and button panels before refreshing the combo and the UI.
		if (3 == PerfModule.getInstance()
				.getActiveWindowId())
		{
			oFrameInst = PerfMonitorConfigFrame.getInstance();
			oFrameInst.removeAllComponents();
			oFrameInst.reinitialize();

			PerfMonitorConfigFrame.getInstance().addQueryPanel(
					PerfGroupMgmtMultiQueryPanel.getInstance());
			PerfMonitorConfigFrame.getInstance().addResultPanel(
					GroupInstanceDetailsTablePanel.getInstance());
			PerfMonitorConfigFrame.getInstance().addButtonPanel(
					GroupInstanceButtonPanel.getInstance());

			PerfGroupMgmtMultiQueryPanel.getInstance()
					.updateResourceTypeComboByGrpID();

			// Expand only when the tree is visible
			if (tree != null && tree.isVisible() && tree.getRowCount() > 0)
			{
				tree.expandRow(0);
			}
			oFrameInst.updateUI();
			DebugTracer.trace(1, this.getClass()
					.getName(), "reInitialize", "Exiting reInitialize");
		}
	}

	@Override
	public int getTreeType()
	{
		// Returns 2 for every instance, whatever its treeDisplayType.
		return 2;
	}

	public EntryEditor getEntryEditor()
	{
		return entryEditor;
	}

	public ArrayList<Long> getGroupIdList()
	{
		return groupIdList;
	}

}
