/*
 * Builds the topology-view resource management panel: a query panel on top and a center panel
 * whose content depends on the resource style fetched from the server and on the monitor type
 * chosen in the query panel. One instance is created lazily by getInstance and registered with the
 * destructor, and setToNull tears down its children and clears that instance. For monitored
 * resources, loadPanel looks up the style and either places the slip panel directly (styles 1, 2,
 * 3, 8) or builds a vertical split pane with the slip table above and a member instance panel
 * below (styles 4, 5, 7). A table selection listener rebuilds that lower panel through
 * reloadTable. For unmonitored resources the unmonitor panel fills the center instead, and
 * isInitializeEvent is raised around programmatic loads and exposed through isInitializeEvent().
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.pms.common.multifilter.common.PerfMultiFilterObjectStore;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.membermonitorconfiguration.view.MemberInstanceInfoPanel;
import com.huawei.pms.monitorconfiguration.view.MemberInstanceTablePanel;
import com.huawei.pms.monitorconfiguration.view.MonitorConfigJumpListener;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.topoviewmanagement.model.TopoViewMonitorFilterCondition;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.multifilter.common.FilterConstants;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfTopoTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class handles the loading of the queryComboPanel, Table panel and also
 * the central panel
 * 
 */

public class PerfResourceMgmtTopoViewPanel extends JPanel implements IPMSObjectDeallocator
{
	private static final long serialVersionUID = -9013092179596794669L;

	/**
	 * Holds whichever content is current; it is cleared with removeAll before each rebuild, so
	 * only the latest panel is shown.
	 */
	private final JPanel m_CenterPanel = new JPanel();
	/**
	 * -1 means no resource type is chosen; getResStyleFromServer returns -1 for it without calling
	 * the server.
	 */
	private int m_ResTypeId = -1;
	/**
	 * Style reported by the server for m_ResTypeId; loadPanel replaces -1 with 1, and the value
	 * picks the layout in initSlipPanelBasedonResStyle and updateCentralPanel.
	 */
	private int m_ResStyleId = -1;
	private SlipPanel m_SlipPanel = null;
	private JSplitPane m_SplitPane = null;
	/**
	 * Row last selected in the slip table, recorded each time reloadTable rebuilds the member
	 * panel.
	 */
	private int m_LastSelectedRow;
	/**
	 * Bottom half of the split pane; it is replaced by a fresh instance on every reloadTable call.
	 */
	private MemberInstanceInfoPanel m_MembertInstancePanel = null;
	/**
	 * Shared listener instance, so addSlectionChangedListenerToTable can remove it before adding
	 * and keep one registration per table.
	 */
	private transient PerfTopoViewListListener m_TopoViewListListener = null;
	private static PerfResourceMgmtTopoViewPanel m_TopoViewPanelInstance = null;
	private boolean isInitializeEvent;
	/**
	 * Set alongside m_ResTypeId by the load paths; resetOldResId moves it to -2.
	 */
	private int m_OldResTypeId;
	private PerfTopoViewMultiQueryPanel m_TopoViewQueryPanel = null;
	private PerfTopoViewUnMonitorResPanel unMonitorPanel = null;
	/**
	 * Tree node captured after a monitored load finishes; cleared by setToNull.
	 */
	private PerfTopoTreeNode selTopoNode = null;

	/**
	 * Constructor
	 */
	private PerfResourceMgmtTopoViewPanel()
	{
		// GridBagLayout lets the query panel span the width while the center panel takes all
		// remaining height.
		this.setLayout(new GridBagLayout());
		
		m_ResTypeId = -1;
		m_TopoViewListListener = new PerfTopoViewListListener();
		// The query panel is a shared instance; this panel reads the monitor type and filter
		// condition from it.
		m_TopoViewQueryPanel = PerfTopoViewMultiQueryPanel.getInstance();
		m_CenterPanel.setLayout(new BorderLayout());

		addComponent();
	}

	/**
	 * Lazily creates the single instance and registers it with PMSObjectDestructor; setToNull
	 * removes it from there again.
	 */
	public static PerfResourceMgmtTopoViewPanel getInstance()
	{
		if (null == m_TopoViewPanelInstance)
		{
			m_TopoViewPanelInstance = new PerfResourceMgmtTopoViewPanel();
			PMSObjectDestructor.getInstance().addObjectToDestructor(m_TopoViewPanelInstance);
		}
		return m_TopoViewPanelInstance;
	}

	/**
	 * Clearing the static reference makes the next getInstance call build a new panel.
	 */
	private static void setNull()
	{
		m_TopoViewPanelInstance = null;
	}
	
	/**
	 * Does nothing when no instance exists, so it never creates one as a side effect.
	 */
	public static void setVisibleBubble(boolean isVisible)
	{
		if (null != m_TopoViewPanelInstance)
		{
			m_TopoViewPanelInstance.setVisibleUnMonitorBubble(isVisible);
		}
	}

	private void addComponent()
	{
		// Row 0 has weighty 0.0, keeping the query panel at its preferred height; row 1 has
		// weighty 1.0 and absorbs all extra space.
		this.add(m_TopoViewQueryPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.PAGE_START,
		        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		this.add(m_CenterPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.PAGE_START,
		        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	public void loadPanel(int aResTypeId, TopoViewMonitorFilterCondition oFilterCondition) throws PerfException
	{
		// Looks up the style for the type, rebuilds the center panel for that style, then applies
		// the filter and, for split-pane styles, queues a member panel reload.
		DebugTracer.trace(1, this.getClass().getName(), "loadPanel ", "Entering loadPanel");
		HelpManager.getInstance().enableHelpKey(this.getRootPane(), PerfHelpFileResourceMgr.getInstance().getHelpResource("TOPO_VIEW"));
		m_ResTypeId = aResTypeId;
		m_OldResTypeId = aResTypeId;
		String err = "";
		int l_oldID = -1;
		m_ResStyleId = -1;
		try
		{
			m_ResStyleId = getResStyleFromServer(m_ResTypeId);
			l_oldID = m_ResStyleId;
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
			err = e.getMessage();
		}

		// A failed lookup and an unknown type both leave -1 here and fall back to style 1, the
		// slip-panel layout.
		if (m_ResStyleId == -1)
		{
			m_ResStyleId = 1;
			l_oldID = 1;
		}

		// Module id 0 is the same id that setToNull releases with SlipPanel.setNullBYModuleID(0).
		m_SlipPanel = SlipPanel.getInstance(0);
		m_CenterPanel.removeAll();
		m_CenterPanel.setLayout(new BorderLayout());
		// The flag stays raised while the center content is built and is readable through
		// isInitializeEvent().
		isInitializeEvent = true;
		initSlipPanelBasedonResStyle();

		isInitializeEvent = false;

		// When arriving from monitor configuration, the filter update and table reload are skipped
		// and the slip panel is filled from the jump resource list instead.
		if (PerfModule.getInstance().isJumpToMonitorConfig())
		{
			getDataForSpecificMonitorInstances();
			return;
		}

		isInitializeEvent = true;
		updateInstanceInfo(oFilterCondition);
		isInitializeEvent = false;
		
		// updateInstanceInfo queued its filter update first, and the event queue runs tasks in
		// order, so the filter is applied before this reload rebuilds the member panel.
		if (null != m_SplitPane 
				&& (5 == m_ResStyleId 
					|| 4 == m_ResStyleId || 7 == m_ResStyleId))
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					DebugTracer.trace(1, getClass().getName(), "loadPanel", 
							"PMS Thread --> Enter reload the table thread"); 

					PerfResourceMgmtTopoViewPanel.this.reloadTable(m_SplitPane);

					DebugTracer.trace(1, getClass().getName(), "loadPanel", 
							"PMS Thread --> Exit reload the table thread"); 
				}
			});
		}

		if (-1 == l_oldID)
		{
			throw new PerfException(err);
		}
		DebugTracer.trace(1, this.getClass().getName(), "loadPanel ", "Exiting loadPanel");
	}

	/**
	 * This method will load the panel for the current resource type ID
	 * 
	 * @param oFilterCondition
	 * @throws PerfException
	 */
	public void loadPanel(TopoViewMonitorFilterCondition oFilterCondition) throws PerfException
	{
		// Reuses the type id stored by the last load.
		loadPanel(m_ResTypeId, oFilterCondition);
	}

	public void loadPanel(int aResTypeId) throws PerfException
	{
		HelpManager.getInstance().enableHelpKey(this.getRootPane(), PerfHelpFileResourceMgr.getInstance().getHelpResource("TOPO_VIEW"));
		// The monitor type combo is refreshed for the current type before it is read, so the
		// branch below follows that refreshed value.
		m_TopoViewQueryPanel.updateMonitorTyeComboByResType();

		int imonitorType = m_TopoViewQueryPanel.getMonitorType();
		if (FilterConstants.MONITOR_TYPE.MONITOR.ordinal() == imonitorType)
		{
			updateMonitorPanel(aResTypeId);
			updateBtnPanelStatusBy(true);
		}
		else
		{
			updateUnMonitorPanel(aResTypeId);
		}
	}

	private void updateUnMonitorPanel(int aResTypeId) throws PerfException
	{
		// The unmonitor panel is fetched and linked to the query panel only once, on first use.
		if (null == unMonitorPanel)
		{
			unMonitorPanel = PerfTopoViewUnMonitorResPanel.getInstance();
			unMonitorPanel.setMultiFilterPanel(m_TopoViewQueryPanel);
		}

		// The true flag marks the condition as unmonitored; the same granularity and monitor type
		// values are used by the monitored path.
		TopoViewMonitorFilterCondition l_filterObj = new TopoViewMonitorFilterCondition(aResTypeId, true);
		l_filterObj.setGranularity(0);
		l_filterObj.setMonitorType(2);
		l_filterObj.setConditionStr(aResTypeId);

		// The condition is stored before the panel is initialised and refreshed with it, so both
		// see the same filter.
		PerfMultiFilterObjectStore.getInstance().updateUnMonitorFilterConditionByResTypeID(l_filterObj);
		unMonitorPanel.initUnMonitorPanel(aResTypeId, l_filterObj);
		unMonitorPanel.refreshTableData(l_filterObj);

		// Nothing is removed here; updateMonitorTypePanel clears the center panel before calling
		// loadPanel.
		m_CenterPanel.add(unMonitorPanel, BorderLayout.CENTER);
		m_CenterPanel.validate();
		m_CenterPanel.updateUI();
	}

	private void updateMonitorPanel(int aResTypeId)
	{
		try
		{
			// A -1 type id skips the whole update and leaves the panel unchanged.
			if (aResTypeId != -1)
			{
				m_OldResTypeId = aResTypeId;
				m_ResTypeId = aResTypeId;

				TopoViewMonitorFilterCondition l_filterObj = new TopoViewMonitorFilterCondition(m_ResTypeId, false);
				l_filterObj.setGranularity(0);
				l_filterObj.setMonitorType(2);
				l_filterObj.setConditionStr(m_ResTypeId);
				PerfMultiFilterObjectStore.getInstance().updateMonitorFilterConditionByResTypeID(l_filterObj);
				
				m_TopoViewQueryPanel.updateDataModel(aResTypeId);
				loadPanel(aResTypeId, l_filterObj);
				selTopoNode = TopoViewTreePanel.getInstance().getSelectedNode();
			}
		}
		catch (Exception e)
		{
			// loadPanel raises isInitializeEvent before steps that can fail, so the flag is
			// lowered here to keep a failure from leaving it set.
			isInitializeEvent = false;
			DebugTracer.trace(e);
		}
	}
	
	public void updateMonitorTypePanel(int resType, int monitorType) throws PerfException
	{
		// Both branches start from an empty center panel; the monitored branch re-adds content
		// through updateCentralPanel.
		m_CenterPanel.removeAll();
		if (FilterConstants.MONITOR_TYPE.MONITOR.ordinal() == monitorType)
		{
			setVisibleUnMonitorBubble(false);
			updateBtnPanelStatusBy(true);
			loadPanel(resType);
			updateCentralPanel();
		}
		else
		{
			updateBtnPanelStatusBy(false);
			loadPanel(resType);
			m_CenterPanel.add(unMonitorPanel, BorderLayout.CENTER);
		}
		this.updateUI();
	}
	
	private void setVisibleUnMonitorBubble(boolean isVisible)
	{
		if (null != unMonitorPanel)
		{
			unMonitorPanel.displayBubbleMessage(isVisible);
		}
	}
	
	public void updateBtnPanelStatusBy(boolean isEnable)
	{
		// true shows auto refresh and save and hides quick create; false does the reverse.
		PerfTopoViewMgmtButtonPanel.getInstance().setAutoRefreshCheckBoxStatus(isEnable);
		PerfTopoViewMgmtButtonPanel.getInstance().setVisibleAutoRefreshChkBox(isEnable);
		PerfTopoViewMgmtButtonPanel.getInstance().setVisibleQuickCreateBtn(!isEnable);
		PerfTopoViewMgmtButtonPanel.getInstance().setVisibleSaveButtonBtn(isEnable);
	}

	private void updateCentralPanel()
	{
		// Same style grouping as initSlipPanelBasedonResStyle, but existing components are
		// re-added without being initialised again.
		switch (m_ResStyleId)
		{
			// Cases 1, 2 and 3 fall through to 8 and share one action.
			case 1:

			case 2:

			case 3:

			case 8:
				m_CenterPanel.add(m_SlipPanel, BorderLayout.CENTER);
				break;

			case 4:

			case 5:

			case 7:
				m_CenterPanel.add(m_SplitPane, BorderLayout.CENTER);
				break;

			default:
				DebugTracer.trace("Default case statement encountered in loadpanel in ");
				break;
		}
		m_CenterPanel.validate();
		m_CenterPanel.updateUI();
	}

	public void reLoadPanel() throws PerfException
	{
		loadPanel(m_ResTypeId);
	}

	/**
	 * This method will set the panel based on the style of the resource type
	 * selected
	 * 
	 */
	private void initSlipPanelBasedonResStyle()
	{
		// Styles 1, 2, 3 and 8 show the slip table alone; 4, 5 and 7 use the split pane; any other
		// value leaves the center panel empty.
		switch (m_ResStyleId)
		{
			case 1:

			case 2:

			case 3:

			case 8:
			{
				m_SlipPanel.initSlipTablePanel(m_ResTypeId, m_ResStyleId);
				// Fixed preferred size for the single-table layout; the split layout uses 818 by
				// 300 instead.
				m_SlipPanel.setPreferredSize(new Dimension(818, 516));
				m_CenterPanel.add(m_SlipPanel, BorderLayout.CENTER);
				break;
			}
			case 4:
			case 5:
			case 7:
			{
				handleMultimemberPath();
				m_CenterPanel.add(m_SplitPane, BorderLayout.CENTER);
				break;
			}
			default:
				DebugTracer.trace("Default case statement encountered in loadpanel in ");
				break;
		}
	}

	/**
	 * This method will call the slip table with the multiple member and table
	 * handling page
	 */
	private void handleMultimemberPath()
	{
		// createTopoViewSplitPane also creates the member panel, so the slip table must be
		// initialised first.
		m_SlipPanel.initSlipTablePanel(m_ResTypeId, m_ResStyleId);
		m_SplitPane = createTopoViewSplitPane();
		m_CenterPanel.add(m_SplitPane, BorderLayout.CENTER);

		// The divider is placed after layout, when the center panel has its real height; a height
		// of 600 gives a divider at 300.
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				int iDevLoc = (m_CenterPanel.getHeight() / 2);
				m_SplitPane.setDividerLocation(iDevLoc);
			}
		});

		BasicTable m_oSvTable = m_SlipPanel.getSvTablePanel().getTable();
		// Without a table there is nothing to select or listen to, so the listener is not
		// attached.
		if (null == m_oSvTable)
		{
			return;
		}

		// Select the first row by default
		if (m_oSvTable.getRowCount() != 0)
		{
			// Only a non-empty table gets row 0 selected; an empty table is left unselected.
			m_oSvTable.getSelectionModel().setSelectionInterval(0, 0);
		}
		addSlectionChangedListenerToTable(m_oSvTable, m_SplitPane);

	}

	/**
	 * This method can be used to refresh the data shown in the slip table
	 *
	 */
	public void refreshSlipTable()
	{
		try
		{
			// The monitor type combo is refreshed before it is read so the right table is
			// refreshed; any failure is traced and shown in an error dialog.
			m_TopoViewQueryPanel.updateMonitorTyeComboByResType();
			
			int imonitorType = m_TopoViewQueryPanel.getMonitorType();
			if (FilterConstants.MONITOR_TYPE.MONITOR.ordinal() == imonitorType)
			{
				if (null != m_SlipPanel)
				{
					m_SlipPanel.refreshTableData();
				}
			}
			else if (null != unMonitorPanel)
			{
				unMonitorPanel.manualRefreshUnmonitortable(m_TopoViewQueryPanel.getCurrentFilterCondition());
			}
		}
		catch (Exception exp)
		{
			DebugTracer.trace(exp);
			CommonUtility.showErrorMsgDlg(this, exp.getMessage());
		}
	}
	
	/**
	 * This method will display the result for the corresponding instances of the resource.
	 */
	private void getDataForSpecificMonitorInstances()
	{
		// Feeds the slip panel the resource list held by the monitor config jump listener.
		SlipPanel.getInstance(0).getJumpData(MonitorConfigJumpListener.getInstance().getM_ResourceList());
	}

	public void setToNull()
	{
		// The listener reference is cleared only when a slip panel existed.
		if (null != m_SlipPanel)
		{
			m_SlipPanel.removeAll();
			SlipPanel.setNullBYModuleID(0);
			m_SlipPanel = null;
			m_TopoViewListListener = null;
		}
		
		if (null != unMonitorPanel)
		{
			unMonitorPanel.setToNull();
			unMonitorPanel = null;
		}
		
		if (null != m_TopoViewQueryPanel)
		{
			m_TopoViewQueryPanel.setToNULL();
			m_TopoViewQueryPanel = null;
		}
		
		selTopoNode = null;
		
		// The instance leaves the destructor before the static reference is cleared, so the
		// destructor no longer holds it.
		PMSObjectDestructor.getInstance().remove(m_TopoViewPanelInstance);
		setNull();
		m_MembertInstancePanel = null;
	}

	/**
	 * This method will return the Resource style for the resource type from the
	 * server
	 * 
	 * @param aResTypeId
	 * @return the resource style, or -1 if it is not found
	 * @throws PerfException
	 */
	public int getResStyleFromServer(int aResTypeId) throws PerfException
	{
		DebugTracer.trace(1, this.getClass().getName(), "getResStyleFromServer", "Entering getResStyleFromServer");

		// Any failure of the lookup is rethrown as a new PerfException carrying only its message;
		// a null result gives -1.
		if (aResTypeId != -1)
		{
			ResourceTypeInfo l_resTypeInfo = null;

			try
			{
				l_resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(aResTypeId);
			}
			catch (PerfException e)
			{
				throw new PerfException(e.getMessage());
			}

			if (null != l_resTypeInfo)
			{
				DebugTracer.trace(1, this.getClass().getName(), "getResStyleFromServer",
				        "Exiting getResStyleFromServer");
				return l_resTypeInfo.getResStyleType();
			}

			DebugTracer.trace(1, this.getClass().getName(), "getResStyleFromServer",
			        "Exiting getResStyleFromServer");
		}

		return -1;
	}

	/**
	 * This is used to update the information of the monitored instances in the
	 * instances combo and also the instance selected along with the combo.
	 * 
	 */
	public void updateInstanceInfo(TopoViewMonitorFilterCondition l_filterObj)
	{
		DebugTracer.trace(1, this.getClass().getName(), "updateInstanceInfo ", 
				"Entering updateInstanceInfo");

		// A null filter is replaced by the default condition for the current type, with the same
		// values updateMonitorPanel uses.
		if (null == l_filterObj)
		{
			l_filterObj = new TopoViewMonitorFilterCondition(m_ResTypeId, false);
			l_filterObj.setGranularity(0);
			l_filterObj.setMonitorType(2);
			l_filterObj.setConditionStr(m_ResTypeId);
		}

		m_TopoViewQueryPanel.setResourceTypeId(m_ResTypeId);

		final TopoViewMonitorFilterCondition filter = l_filterObj;
		// The filter is applied later on the event thread, with isInitializeEvent set while it is.
		// The null check covers setToNull clearing the query panel before this runs.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if (null != m_TopoViewQueryPanel)
				{
					isInitializeEvent = true;
					m_TopoViewQueryPanel.setFilterCondition(filter);
					isInitializeEvent = false;
				}
			}
		});
		
		DebugTracer.trace(1, this.getClass().getName(), "updateInstanceInfo ", 
				"Exiting updateInstanceInfo");
	}

	/**
	 * Adds a listener to the table that listens to the selection event.
	 * 
	 * @param svTable
	 * @param splitPane
	 */
	private void addSlectionChangedListenerToTable(BasicTable svTable, JSplitPane splitPane)
	{

		// Removing before adding keeps the listener from being registered twice when the same
		// table is reused.
		svTable.getSelectionModel().removeListSelectionListener(m_TopoViewListListener);
		svTable.getSelectionModel().addListSelectionListener(m_TopoViewListListener);
	}

	class PerfTopoViewListListener implements ListSelectionListener
	{

		public void valueChanged(ListSelectionEvent e)
		{
			// Ignores intermediate events while a selection is still changing, so a drag triggers
			// one reload.
			if (e.getValueIsAdjusting())
			{
				return;
			}

			// Style 3 is included although it has no split pane; reloadTable() then does nothing
			// unless a split pane remains set.
			if (m_ResStyleId == 5
			        || m_ResStyleId == 3
			        || m_ResStyleId == 4
			        || m_ResStyleId == 7)
			{
				// Runs directly on the event thread, otherwise queues the reload there, since
				// Swing components are changed.
				if (SwingUtilities.isEventDispatchThread())
				{
					PerfResourceMgmtTopoViewPanel.this.reloadTable();
				}
				else
				{
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							DebugTracer.trace(1, getClass().getName(), "valueChanged", 
									"PMS Thread --> Enter reload the table thread"); 

							PerfResourceMgmtTopoViewPanel.this.reloadTable();

							DebugTracer.trace(1, getClass().getName(), "valueChanged", 
									"PMS Thread --> Exit reload the table thread"); 
						}
					});
				}
			}
		}
	}


	/**
	 * Rebuilds the member instance panel shown below the slip table, keeping
	 * the selected tabs.
	 * 
	 * @param splitPane
	 */
	public void reloadTable(JSplitPane splitPane)
	{
		// Works on m_SplitPane; the old member panel is taken out before a new one replaces it.
		m_SplitPane.remove(m_MembertInstancePanel);
		m_LastSelectedRow = m_SlipPanel.getSvTablePanel().getTable().getSelectedRow();

		// Both indexes stay 0 when there is no previous panel or selected tab.
		int tab = 0;
		int mainTab = 0;
		if (null != m_MembertInstancePanel && null != m_MembertInstancePanel.getM_oTabbedPane() && null != m_MembertInstancePanel.getM_oTabbedPane().getSelectedComponent())
		{
			mainTab = m_MembertInstancePanel.getSelectedTab();
			// A table panel selected at the outer level is restored by its outer index; otherwise
			// the selected component is cast to a nested JTabbedPane and its own index is kept.
			// For example, outer tab 1 holding a nested pane showing index 2 restores outer 1 and
			// nested 2.
			if (m_MembertInstancePanel.getM_oTabbedPane().getSelectedComponent() instanceof MemberInstanceTablePanel)
			{
				tab = m_MembertInstancePanel.getM_oTabbedPane().getSelectedIndex();
			}
			else
			{
				tab = ((JTabbedPane) (m_MembertInstancePanel.getM_oTabbedPane().getSelectedComponent()))
				        .getSelectedIndex();
			}
		}
		m_MembertInstancePanel = new MemberInstanceInfoPanel(m_SlipPanel, m_ResTypeId);
		m_MembertInstancePanel.setSelectedTab(mainTab);

		if (null != m_MembertInstancePanel.getM_oTabbedPane() && null != m_MembertInstancePanel.getM_oTabbedPane().getSelectedComponent()
		        && m_MembertInstancePanel.getM_oTabbedPane().getTabCount() > 0)
		{
			if (m_MembertInstancePanel.getM_oTabbedPane().getSelectedComponent() instanceof MemberInstanceTablePanel)
			{
				m_MembertInstancePanel.getM_oTabbedPane().setSelectedIndex(mainTab);
			}
			else
			{
				((JTabbedPane) (m_MembertInstancePanel.getM_oTabbedPane().getSelectedComponent())).setSelectedIndex(tab);
			}
		}

		m_SlipPanel.setPreferredSize(new Dimension(818, 300));
		if (null != m_MembertInstancePanel)
		{
			m_SplitPane.setBottomComponent(m_MembertInstancePanel);
		}

		int iDevLoc = 0;
		// Without a parent the divider goes to 0; with a parent 500 high it goes to 250.
		if (null != m_SplitPane.getParent())
		{
			iDevLoc = (m_SplitPane.getParent().getHeight() / 2);
		}
		m_SplitPane.setDividerLocation(iDevLoc);
	}

	/**
	 * Reloads the member instance panel and, if it has no tabs, refreshes the
	 * slip table and selects its first row.
	 */
	public void reloadTableAfterUpdate()
	{
		reloadTable();
		// With no tabs, the table is refreshed and row 0 selected, which fires the selection
		// listener and rebuilds the member panel again for that row.
		if (0 >= m_MembertInstancePanel.getTabCount())
		{
			m_SlipPanel.getSvTablePanel().refreshTableData();
			BasicTable oSlipTable = m_SlipPanel.getSvTablePanel().getTable();

			if (null != oSlipTable)
			{
				if ((0 < oSlipTable.getRowCount()))
				{
					oSlipTable.getSelectionModel().setSelectionInterval(0, 0);
				}
			}
		}
	}

	/**
	 * This method will reload the table when a split pane exists.
	 */
	public void reloadTable()
	{
		if (null != m_SplitPane)
		{
			reloadTable(m_SplitPane);
		}
	}

	/**
	 * This is used to create the split pane for the table and the Page
	 * 
	 * @return the created split pane
	 */
	public JSplitPane createTopoViewSplitPane()
	{
		// Also replaces m_MembertInstancePanel as a side effect, starting it on tab 0.
		JSplitPane m_oSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		m_oSplitPane.setTopComponent(m_SlipPanel);

		m_SlipPanel.setPreferredSize(new Dimension(818, 300));
		m_MembertInstancePanel = new MemberInstanceInfoPanel(m_SlipPanel, m_ResTypeId);
		m_MembertInstancePanel.setSelectedTab(0);
		m_oSplitPane.setBottomComponent(m_MembertInstancePanel);
		m_oSplitPane.setOneTouchExpandable(true);

		int iDevLoc = 0;
		// A pane created here has no parent yet, so the divider starts at 0 until
		// handleMultimemberPath moves it.
		if (null != m_oSplitPane.getParent())
		{
			iDevLoc = (m_oSplitPane.getParent().getHeight() / 2);
		}
		m_oSplitPane.setDividerLocation(iDevLoc);

		return m_oSplitPane;
	}

	/**
	 * Tells whether it is a initialize event
	 * 
	 * @return boolean
	 */
	public boolean isInitializeEvent()
	{
		return isInitializeEvent;
	}

	public JSplitPane getSplitPane()
	{
		return m_SplitPane;
	}

	public void setSplitPane(JSplitPane splitPane)
	{
		this.m_SplitPane = splitPane;
	}

	public int getLastSelectedRow()
	{
		return m_LastSelectedRow;
	}

	public void setM_lastSelectedRow(int selectedRow)
	{
		m_LastSelectedRow = selectedRow;
	}

	public void resetOldResId()
	{
		// Puts the stored old id at -2, distinct from the -1 that marks no resource type.
		m_OldResTypeId = -2;
	}

	public int getResTypeId()
	{
		return m_ResTypeId;
	}

	public PerfTopoViewMultiQueryPanel getTopoViewQueryPanel()
	{
		return m_TopoViewQueryPanel;
	}

	public void setTopoViewQueryPanel(PerfTopoViewMultiQueryPanel topoViewQueryPanel)
	{
		m_TopoViewQueryPanel = topoViewQueryPanel;
	}


	public void reLoadResDetailsForSubNodeChange(int resTypeID)
	{
		// The unmonitor flag follows the current combo choice, while the type id is the one stored
		// by the last load.
		int imonitorType = m_TopoViewQueryPanel.getMonitorType();
		boolean isUnMonitorTye = FilterConstants.MONITOR_TYPE.UNMONITOR.ordinal() == imonitorType;
		
		TopoViewMonitorFilterCondition l_filterObj = new TopoViewMonitorFilterCondition(m_ResTypeId, isUnMonitorTye);
		l_filterObj.setGranularity(0);
		l_filterObj.setMonitorType(2);
		l_filterObj.setConditionStr(m_ResTypeId);
		// Unlike updateInstanceInfo, the condition is applied at once and without raising
		// isInitializeEvent.
		m_TopoViewQueryPanel.setFilterCondition(l_filterObj);
	}

	public void setToNULL()
	{
		// Alias of setToNull with the same teardown.
		setToNull();
	}
	
	public void validateTableByResType(List<BasicTableColumn> listBasicTableColumn, int resType)
	{
		// Does nothing once setToNull has cleared the slip panel.
		if (null != m_SlipPanel)
		{
			m_SlipPanel.validateSlipTable(listBasicTableColumn, resType);
		}
	}
}
