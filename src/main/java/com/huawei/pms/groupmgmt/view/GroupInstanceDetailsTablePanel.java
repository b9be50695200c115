/*
 * Shows the instances of the group selected in the group tree, filtered by the resource type
 * chosen in the shared multi-query panel, inside one lazily built singleton Swing panel that wraps
 * an instance list panel. Each load or refresh first calls createGroupInfoModel, which reads the
 * tree selection and, as a side effect, updates m_resTypeId and m_ResStyleId. The result is then
 * compared with oldResTypeID and oldGroupID to decide whether a new filter condition must be
 * pushed to the shared filter store, the query panel and the list panel. nullify tears down the
 * list panel and the query panel so that the next getInstance builds everything again.
 */
package com.huawei.pms.groupmgmt.view;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.pms.common.multifilter.common.PerfMultiFilterObjectStore;
import com.huawei.pms.groupmgmt.view.slipview.InstanceListPanel;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupInstanceInfo;
import com.huawei.pmsutility.group.model.GroupType;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public final class GroupInstanceDetailsTablePanel extends JPanel
{
	private static final long serialVersionUID = 2148532689960791745L;
	/**
	 * Singleton holder, created on first getInstance and cleared by nullify.
	 */
	private static GroupInstanceDetailsTablePanel instance = null;
	private PerfGroupMgmtMultiQueryPanel m_GrpMgmtViewQueryPanel;
	private InstanceListPanel instanceListPanel;
	/**
	 * Resource type last read from the query panel, with -1 meaning none is selected;
	 * createGroupInfoModel and jInit both overwrite it.
	 */
	private int m_resTypeId = -1;
	/**
	 * Resource style for m_resTypeId; createGroupInfoModel turns -1 into 1, but jInit may leave it
	 * at -1 when the server lookup fails.
	 */
	private int m_ResStyleId = -1;
	/**
	 * Together with oldGroupID, this records the selection as of the last loadGroupInstanceList
	 * call that had a selected group, so a repeated load with the same selection skips rebuilding
	 * the filter.
	 */
	private int oldResTypeID = -1;
	private long oldGroupID = -1;
	/**
	 * Only stored and returned through its getter and setter here; nothing in this class reads it.
	 */
	private int selectedIndex = -1;
	
	/**
	 * The help key is registered before the layout is built. A PerfException from loading is only
	 * traced, so the panel can exist without a list panel, which is why most methods null-check
	 * instanceListPanel.
	 */
	private GroupInstanceDetailsTablePanel()
	{
		initHelpMgr();
		try
		{
			loadGroupInstancePanel();
		}
		catch (PerfException ex)
		{
			DebugTracer.trace(ex);
		}

	}

	public static final GroupInstanceDetailsTablePanel getInstance()
	{
		if (instance == null)
			instance = new GroupInstanceDetailsTablePanel();
		return instance;
	}

	/**
	 * Child panels are torn down through setToNull before the static reference is dropped.
	 */
	public static void nullify()
	{
		if (null != instance)
		{
			instance.setToNull();
			instance = null;
		}
	}

	/**
	 * Rebuilds the filter when the resource type or group changed, or when no group is selected.
	 * For example, with an old type 5 and group 10 and a new type 5 and group 11, the group id
	 * differs, so a default filter for type 5 is stored and applied. With an unchanged type and
	 * group, only the query panel's data model is refreshed.
	 */
	public void loadGroupInstanceList() throws PerfException
	{		
		GroupInfoModel groupInfoModel = createGroupInfoModel();
		
		//If user selects a new group or resource type
		if ((m_resTypeId != oldResTypeID) || null == groupInfoModel
				|| (groupInfoModel.getGroupId() != oldGroupID))
		{			
			TopoViewMonitorFilterCondition l_filterObj = new TopoViewMonitorFilterCondition(
					m_resTypeId, false);
			// These default filter settings match the fallback in updateInstanceInfo.
			l_filterObj.setGranularity(0);
			l_filterObj.setMonitorType(2);
			l_filterObj.setConditionStr(m_resTypeId);
			// The filter is stored in the shared store under this resource type before the query
			// panel's model is updated for that type.
			PerfMultiFilterObjectStore.getInstance().updateMonitorFilterConditionByResTypeID(l_filterObj);
			m_GrpMgmtViewQueryPanel.updateDataModel(m_resTypeId);

			// With no selected group, the list panel and the Add button are left untouched, and
			// the old ids are not updated, so the next call takes this branch again.
			if (null != groupInfoModel && null != instanceListPanel)
			{
				instanceListPanel.reRegisterComponents(m_resTypeId,
						m_resTypeId);
				PerfMultiFilterObjectStore.getInstance().updateMonitorFilterConditionByResTypeID(l_filterObj);
				updateInstanceInfo(l_filterObj);
				// The Add button is enabled only for groups whose type is GROUP; every other group
				// type disables it.
				if (groupInfoModel.getGroupType().equals(GroupType.GROUP))
				{
					GroupInstanceButtonPanel.getInstance()
							.setAddButtonEnabled(true);
				}
				else
				{
					GroupInstanceButtonPanel.getInstance()
							.setAddButtonEnabled(false);
				}
			}
		}
		else
		{
			m_GrpMgmtViewQueryPanel.updateDataModel(m_resTypeId);
		}
		// The old ids are recorded only when a group is selected, so they always describe a real
		// group.
		if(null != groupInfoModel)
		{
			oldResTypeID = m_resTypeId;
			oldGroupID = groupInfoModel.getGroupId();
		}

	}
	
	/**
	 * Acts only when the resource type and group are unchanged since the last load, and it reuses
	 * the query panel's current filter instead of building a default one. A group must be
	 * selected, because getGroupId is called on the model without a null check.
	 */
	public void refreshGroupInstanceList() throws PerfException
	{
		GroupInfoModel groupInfoModel = createGroupInfoModel();
		
		if ((m_resTypeId == oldResTypeID) && (groupInfoModel.getGroupId() == oldGroupID))
		{
			m_GrpMgmtViewQueryPanel.updateDataModel(m_resTypeId);			
			// The current filter is read after the first model update, so it reflects that update.
			TopoViewMonitorFilterCondition l_filterObj = m_GrpMgmtViewQueryPanel.getCurrentFilterCondition();
			PerfMultiFilterObjectStore.getInstance().updateMonitorFilterConditionByResTypeID(l_filterObj);
			m_GrpMgmtViewQueryPanel.updateDataModel(m_resTypeId);

			PerfMultiFilterObjectStore.getInstance().updateMonitorFilterConditionByResTypeID(l_filterObj);
			m_GrpMgmtViewQueryPanel.updateDataModel(m_resTypeId);

			if (null != instanceListPanel)
			{
				instanceListPanel.reRegisterComponents(m_resTypeId,
						m_resTypeId);
				PerfMultiFilterObjectStore.getInstance().updateMonitorFilterConditionByResTypeID(l_filterObj);
				updateInstanceInfo(l_filterObj);
				if (groupInfoModel.getGroupType().equals(GroupType.GROUP))
				{
					GroupInstanceButtonPanel.getInstance()
							.setAddButtonEnabled(true);
				}
				else
				{
					GroupInstanceButtonPanel.getInstance()
							.setAddButtonEnabled(false);
				}
			}
		}
	}
	
	/**
	 * Returns the tree's selected group, which may be null, and refreshes m_resTypeId and
	 * m_ResStyleId. If the server lookup throws, m_ResStyleId keeps its previous value. If the
	 * lookup finds no info, it returns -1, which the check below turns into 1.
	 */
	private GroupInfoModel createGroupInfoModel()
	{
		
		GroupInfoModel groupInfoModel = GroupViewTreePanel.getInstance(
				2).getSelectedGroupModel();
		
		m_resTypeId = m_GrpMgmtViewQueryPanel.getSelectedResTypeID();
		try
		{
			if (-1 == m_resTypeId)
			{
				// When no resource is present in the group
				m_ResStyleId = 1;
			}
			else
			{
				m_ResStyleId = getResStyleFromServer(m_resTypeId);
			}
		}
		catch (PerfException perExp)
		{
			DebugTracer.trace(perExp);
		}
		if (m_ResStyleId == -1)
		{
			m_ResStyleId = 1;
		}
		return groupInfoModel;
	}
	
	/**
	 * The group id is narrowed to int before being passed to the list panel.
	 */
	public void loadInstanceDataByGrpID()
	{
		GroupInfoModel groupInfoModel = GroupViewTreePanel.getInstance(
				2).getSelectedGroupModel();

		if (null != groupInfoModel && null != instanceListPanel)
		{
			instanceListPanel.loadData((int) groupInfoModel.getGroupId());
		}
	}

	/**
	 * Looks up the resource type's style through the common controller. Any PerfException is
	 * rethrown as a new one carrying only the message, and -1 is returned when no type info
	 * exists.
	 */
	public int getResStyleFromServer(int aResTypeId) throws PerfException
	{
		DebugTracer
				.trace(1, getClass().getName(), "getResStyleFromServer",
				"Entering getResStyleFromServer");

		ResourceTypeInfo l_resTypeInfo = null;
		try
		{
			l_resTypeInfo = PerfCommonController.getInstance()
					.getResourceTypeInfo(aResTypeId);
		}
		catch (PerfException perExp)
		{
			throw new PerfException(perExp.getMessage());
		}
		if (null != l_resTypeInfo)
		{
			DebugTracer.trace(1, getClass().getName(),
					"getResStyleFromServer", "Exiting getResStyleFromServer");
			int l_resStyle = l_resTypeInfo.getResStyleType();
			return l_resStyle;
		}
		DebugTracer.trace(1, getClass().getName(),
				"getResStyleFromServer", "Exiting getResStyleFromServer");
		return -1;
	}

	public void loadGroupInstancePanel() throws PerfException
	{
		jInit();
		DebugTracer.trace(1, "GroupInstanceDetailsTablePanel", "loadGroupInstancePanel",
				"Enter-loadGroupInstancePanel");
	}

	/**
	 * Unlike createGroupInfoModel, a failed style lookup here leaves m_ResStyleId at -1 with no
	 * fallback to 1, so the list panel can be built with style -1.
	 */
	private void jInit() throws PerfException
	{
		m_GrpMgmtViewQueryPanel = PerfGroupMgmtMultiQueryPanel.getInstance();
		m_resTypeId = m_GrpMgmtViewQueryPanel.getSelectedResTypeID();
		try
		{
			if (-1 == m_resTypeId)
			{
				// When no resource is present in the group
				m_ResStyleId = 1;
			}
			else
			{
				m_ResStyleId = getResStyleFromServer(m_resTypeId);
			}
		}
		catch (PerfException perExp)
		{
			DebugTracer.trace(perExp);
			m_ResStyleId = -1;
		}

		setLayout(new GridBagLayout());

		// The list panel is built only once and kept if jInit runs again.
		if (null == instanceListPanel)
		{
			instanceListPanel = new InstanceListPanel(m_resTypeId,
					m_ResStyleId);
		}

		// The list panel fills its cell in both directions, with 10-pixel left and right insets.
		add(instanceListPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.LAST_LINE_START, GridBagConstraints.BOTH, new Insets(
						0, 10, 0, 10), 0, 0));

		// The group-management help key is bound to this panel, while initHelpMgr binds a
		// different resource to the root pane.
		HelpManager.getInstance().enableHelpKey(this,
				PerfHelpFileResourceMgr.getInstance()
						.getHelpResource("HELP_GRP_MGMT"));
	}

	/**
	 * Sets All instances to null
	 */

	public void setToNull()
	{
		/* Sets instanceListPanel to null */
		if (null != instanceListPanel)
		{
			// Each child is torn down before its reference is dropped, and the null checks make
			// repeated calls harmless.
			instanceListPanel.setToNull();
			instanceListPanel = null;
		}

		/* Sets PerfGroupMgmtMultiQueryPanel to null */
		if (null != m_GrpMgmtViewQueryPanel)
		{
			m_GrpMgmtViewQueryPanel.setToNULL();
			m_GrpMgmtViewQueryPanel = null;
		}
	}

	public List<GroupInstanceInfo> getSelectedInstances()
	{
		return instanceListPanel.getSelectedInstances();
	}

	public void setFirstRowSelected()
	{
		if(instanceListPanel != null)
		{
			instanceListPanel.setFirstRow();
		}
	}
	
	public void setRemoveButtonStatus()
	{
		if(instanceListPanel != null)
		{
			instanceListPanel.setRemoveButtonStatus();
		}
	}

	public void initHelpMgr()
	{
		// Enable the help key on the root pane
		HelpManager.getInstance().enableHelpKey(getRootPane(),
				PerfHelpFileResourceMgr.getInstance()
						.getHelpResource("HELP_GRP_CREATE_GROUP"));
	}

	public void refreshTableData()
	{
		instanceListPanel.refreshTableData();
	}
	
	public void updateGroupPanel()
	{
		if(instanceListPanel != null)
		{
			instanceListPanel.updateSvPanel();
		}
	}
	
	/**
	 * A null filter is replaced by the same default that loadGroupInstanceList builds. The
	 * resource type is set on the query panel at once, but the filter condition is applied later
	 * on the event dispatch thread, so a caller reading the query panel's filter right after this
	 * returns may still see the old one.
	 */
	public void updateInstanceInfo(TopoViewMonitorFilterCondition l_filterObj)
	{
		DebugTracer.trace(1, getClass().getName(),
				"updateInstanceInfo ", "Entering updateInstanceInfo");
		if (null == l_filterObj)
		{
			l_filterObj = new TopoViewMonitorFilterCondition(m_resTypeId, false);
			l_filterObj.setGranularity(0);
			l_filterObj.setMonitorType(2);
			l_filterObj.setConditionStr(m_resTypeId);
		}
		m_GrpMgmtViewQueryPanel.setResourceTypeId(m_resTypeId);
		// The anonymous Runnable needs a final local copy of the parameter to capture it.
		final	TopoViewMonitorFilterCondition filter = l_filterObj;
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				m_GrpMgmtViewQueryPanel.setFilterCondition(filter);
			}
		});
		DebugTracer.trace(1, getClass().getName(),
				"updateInstanceInfo ", "Exiting updateInstanceInfo");
	}
	
	/**
	 * This is a no-op once the query panel has been torn down, and failures are only traced.
	 */
	public void updateFilterPanelCombo(List<PerfResourceTypeTreeNode> listResInfo, boolean isAdd)
	{
		if (null != m_GrpMgmtViewQueryPanel)
		{
			try
			{
				m_GrpMgmtViewQueryPanel.updateResourceTypeComboForGroup(
						listResInfo, isAdd);
			}
			catch (PerfException exp)
			{
				DebugTracer.trace(exp);
			}
		}
	}
	
	public void validateTableByResType(List<BasicTableColumn> listBasicTableColumn, int resType)
	{
		if(null != instanceListPanel)
		{
			instanceListPanel.validateSlipTable(listBasicTableColumn, resType);
		}
	}
	
	/**
	 * Returns null when the list panel was never built or has been torn down.
	 */
	public SvTable getTableSv()
	{
		if(null == instanceListPanel)
		{
			return null;
		}
		return instanceListPanel.getInstanceTable();
	}
	
	public void setTableSv()
	{
		instanceListPanel.setFirstRow();
	}

	/**
	 * To Check what is the current instance.
	 * 
	 * @param resTypeID
	 * @param igroupID
	 * @return
	 */
	public boolean isSameByResTypeandGroupID(int resTypeID, int igroupID) 
	{
		// The comparison uses m_resTypeId as last cached, without re-reading the query panel, and
		// the int group id is widened to compare with the model's long id.
		GroupInfoModel groupInfoModel = GroupViewTreePanel.getInstance(2).getSelectedGroupModel();
		if(resTypeID == m_resTypeId && igroupID == groupInfoModel.getGroupId())			
		{
			return true;
		} 
		return false;
	}

	/** 
	 * @return the selectedIndex
	 */
	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	/** 
	 * @param selectedIndex the selectedIndex to set
	 */
	public void setSelectedIndex(int selectedIndex)
	{
		this.selectedIndex = selectedIndex;
	}		
}
