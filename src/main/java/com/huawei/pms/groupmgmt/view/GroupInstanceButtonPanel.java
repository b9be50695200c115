/*
 * Builds the single shared Swing button row of the group performance view: an auto refresh check
 * box, a query-mode combo with its query button, add, remove, refresh and save buttons, a test
 * matrix button, and a slot for a tip panel, all laid out in one GridBag row. Clicks are handed on
 * to PopupMenuOperation, GroupInstanceDetailsTablePanel, TCAThreadExecutor, or a GroupPerfDialog
 * built from the combo choice, the selected group and a resource type. Other panels switch
 * controls on and off through public setters; the add, remove and query setters also require
 * privilege flags read once when the panel is built. getInstance builds the panel on first use,
 * and nullify detaches listeners and components and clears the static reference, so the next
 * getInstance builds a fresh panel. selectedResType and matrixResTypeID are set from outside and
 * read when the query or matrix button fires.
 */
package com.huawei.pms.groupmgmt.view;

import com.huawei.cmf.slipwindow.extension.ExTipInfoPanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.groupmgmt.view.graph.GroupPerfDialog;
import com.huawei.pms.groupmgmt.view.slipview.PerfSaveInstGrpPopupMenu;
import com.huawei.pms.groupmgmt.view.slipview.PopupMenuOperation;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.TCAThreadExecutor;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.group.model.GroupQueryType;
import com.huawei.pmsutility.group.model.GroupResourceType;
import com.huawei.pmsutility.group.model.performance.GraphType;
import com.huawei.pmsutility.group.model.performance.GroupQueryInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * This is the panel containing the add,remove,sum performance button
 */
public final class GroupInstanceButtonPanel extends JPanel
{
	private static final long serialVersionUID = 582025100575385064L;

	/**
	 * Shared panel; null before the first getInstance call and again after nullify has run.
	 */
	private static GroupInstanceButtonPanel instance;

	/**
	 * Inner GridBag row that holds every control; initButtonPanel places it in the CENTER of this
	 * BorderLayout panel.
	 */
	private JPanel tempButtonPanel = new JPanel();

	private JLabel operationLbl;

	private JButton queryButton;

	private JButton testMatrixButton;

	/**
	 * Resource type used by the query button; if it is still null at query time,
	 * queryActionPerformed fills it from PerfGroupMgmtMultiQueryPanel and keeps it for later
	 * queries.
	 */
	private PerfResourceTypeTreeNode selectedResType = null;

	/**
	 * Listeners are kept in fields so setToNull can detach these exact instances; the refresh,
	 * save and auto refresh listeners are anonymous and not stored.
	 */
	private transient ActionListener addButtonActionListener;

	private transient ActionListener removeButtonActionListener;

	private transient ActionListener queryButtonActionListener;

	private transient ActionListener testMatrixButtonActionListener;

	/**
	 * Column 0 of the row, filled by addSlipViewTip with the tip panel.
	 */
	private JPanel countPanel = new JPanel();

	private PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

	/** Selects the query mode (sum, average, minimum, maximum) */
	private JComboBox<GroupQueryType> queryModeCombo;

	/** boolean to check for operation privilege */
	private boolean addUsrRights;
	/**
	 * Like addUsrRights, read once in initButtonPanel; a privilege that changes later is only seen
	 * by a panel built afterwards.
	 */
	private boolean removeUsrRights;
	private boolean queryUsrRights;

	private JButton addButton;

	private JButton removeButton;

	private JButton refreshButton;

	private JButton saveButton;

	private JCheckBox autoRefresh;

	/**
	 * Resource type id handed to viewTestMatrixFromGroup; stays -1 until setMatrixResTypeID is
	 * called.
	 */
	private int matrixResTypeID = -1;

	/**
	 * Private, so a panel can only be obtained through getInstance.
	 */
	private GroupInstanceButtonPanel()
	{
		initializePanel();
	}

	/**
	 * Returns the single instance, creating it when needed.
	 */
	public static final GroupInstanceButtonPanel getInstance()
	{
		// The first call, or the first call after nullify, builds the whole panel, including the
		// privilege lookups and listener wiring.
		if (instance == null)
		{
			instance = new GroupInstanceButtonPanel();
		}

		return instance;
	}

	/**
	 * to be called before exiting pms group module
	 */
	public static void nullify()
	{
		// Does nothing when no panel exists; otherwise setToNull releases the components and ends
		// by clearing the static reference.
		if (null != instance)
		{
			instance.setToNull();
		}
	}

	/**
	 * This method sets the instance as a null.
	 */
	private static void setNull()
	{
		instance = null;
	}

	/**
	 * This method construct the i/p panel . Calls all initializing methods
	 */
	private void initializePanel()
	{
		// initButtonPanel must run before addAllListener, because the listeners are attached to
		// buttons that initButtonPanel creates.
		setLayout(new BorderLayout());

		initButtonPanel();

		addAllListener();
		setComponentCodes();
	}

	/**
	 * Method to set component codes
	 */
	private void setComponentCodes()
	{
	}

	/**
	 * Initialize button panel.
	 */
	private void initButtonPanel()
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"initButtonPanel ", "Entering initButtonPanel");

		// The box starts unticked, so the TCA status checker is only started by this panel once
		// the user ticks it.
		autoRefresh = new JCheckBox(resMgr.getResString("AUTO_REFRESH"));
		autoRefresh.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_120);
		autoRefresh.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_120);
		autoRefresh.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_120);
		autoRefresh.setName("PMS_GROUP_AUTO_REFRESH_CHECKBOX");

		operationLbl = new JLabel(PerfResourceMgr.getInstance().getResString("QueryMode"));

		queryModeCombo = new JComboBox<GroupQueryType>();

		queryModeCombo.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		queryModeCombo.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		queryModeCombo.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
		queryModeCombo.setName("PMS_GROUP_PERF_OPERATION_TYPE_COMBO");

		// Runs after the combo exists; the first item added, the sum query, becomes the initial
		// selection of the empty combo.
		intializeQueryTypeComboItems();

		queryButton = new JButton();

		queryButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		queryButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		queryButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);

		queryButton.setMnemonic('Q');
		queryButton.setText(PerfResourceMgr.getInstance().getResString("BrowseQueryBtn"));
		queryButton.setName(resMgr.getResString("PMS_GROUP_MGMT_SUM_PERF_DATA_BTN"));

		testMatrixButton = new JButton();
		testMatrixButton.setMaximumSize(new Dimension(120, 21));
		testMatrixButton.setMinimumSize(new Dimension(120, 21));
		testMatrixButton.setPreferredSize(new Dimension(120, 21));
		testMatrixButton.setMnemonic('T');
		testMatrixButton.setText(PerfResourceMgr.getInstance().getResString("MatrixBtn"));
		// The matrix, add and remove buttons start disabled and wait for their setters; refresh
		// and save start enabled.
		testMatrixButton.setEnabled(false);
		testMatrixButton.setName(resMgr.getResString("PMS_GROUP_MGMT_MATRIX_BTN"));

		addButton = new JButton();

		addButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		addButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		addButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);

		addButton.setMnemonic('A');
		addButton.setText(PerfResourceMgr.getInstance().getResString("AddButton"));
		addButton.setEnabled(false);
		addButton.setName(resMgr.getResString("PMS_GROUP_MGMT_ADD_NEW_GROUP_BTN"));

		removeButton = new JButton();

		removeButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		removeButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		removeButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);

		removeButton.setMnemonic('R');
		removeButton.setText(PerfResourceMgr.getInstance().getResString("RemoveButton"));
		removeButton.setEnabled(false);
		removeButton.setName(resMgr.getResString("PMS_GROUP_MGMT_REMOVE_GROUP_BTN"));

		refreshButton = new JButton();

		refreshButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		refreshButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		refreshButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);

		refreshButton.setMnemonic('F');
		refreshButton.setText(PerfResourceMgr.getInstance()
				.getResString("REFRESH_TOPOVIEW_INSTNACE"));
		refreshButton.setEnabled(true);
		refreshButton.setName(resMgr.getResString("PMS_GROUP_MGMT_REFRESH_GROUP_BTN"));

		saveButton = new JButton();
		saveButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		saveButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		saveButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);

		saveButton.setMnemonic('S');
		saveButton.setText(PerfResourceMgr.getInstance().getResString("SAVE_TOPOVIEW_INSTNACE"));
		saveButton.setEnabled(true);
		saveButton.setName(resMgr.getResString("PMS_GROUP_MGMT_SAVE_GROUP_BTN"));
		saveButton.setIcon(ResourceMng.getInstance().getIconDirect("pms/uparrow.gif"));
		saveButton.setHorizontalTextPosition(SwingConstants.LEFT);
		tempButtonPanel.setLayout(new GridBagLayout());

		// The three privilege codes are looked up here once and cached in fields that
		// setAddButtonEnabled, setRemoveButtonEnabled and changeSumAvgButtonStatus combine with
		// the caller's request.
		PerfModule perfModule = PerfModule.getInstance();

		/*add user on the basis of privilege*/
		addUsrRights = perfModule.hasUserOperationPrivilege(33020);

		/*remove user on the basis of privilege*/
		removeUsrRights = perfModule.hasUserOperationPrivilege(33021);

		/*query user on the basis of privilege*/
		queryUsrRights = perfModule.hasUserOperationPrivilege(33216);

		// Row layout by gridx: 0 tip slot, 1 auto refresh, 4 label, 5 combo, 6 query, 7 add, 8
		// remove, 9 refresh, 10 save, 11 matrix; columns 2 and 3 hold nothing.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(10, 10, 10, 0);
		tempButtonPanel.add(countPanel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// Only this cell has a weight, so any spare width goes to the auto refresh column and the
		// cells from column 4 onward stay grouped at the right.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.anchor = GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(10, 15, 10, 0);
		tempButtonPanel.add(autoRefresh, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		gridBagConstraints.insets = new Insets(10, 0, 10, 0);
		tempButtonPanel.add(operationLbl, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		gridBagConstraints.insets = new Insets(10, 2, 10, 0);
		tempButtonPanel.add(queryModeCombo, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		gridBagConstraints.insets = new Insets(10, 5, 10, 0);
		tempButtonPanel.add(queryButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		gridBagConstraints.insets = new Insets(10, 20, 10, 0);
		tempButtonPanel.add(addButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		gridBagConstraints.insets = new Insets(10, 10, 10, 0);
		tempButtonPanel.add(removeButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		gridBagConstraints.insets = new Insets(10, 10, 10, 0);
		tempButtonPanel.add(refreshButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 10;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		tempButtonPanel.add(saveButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 11;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		tempButtonPanel.add(testMatrixButton, gridBagConstraints);
		add(tempButtonPanel, BorderLayout.CENTER);

		DebugTracer.trace(1, this.getClass().getName(),
				"initButtonPanel ", "Exiting initButtonPanel");
	}

	/**
	 * Initialize the QueryType combo items 
	 */
	private void intializeQueryTypeComboItems()
	{
		// Each entry pairs a GraphType, which queryActionPerformed puts into the query and
		// getDialogTitle maps to a header, with the label the combo shows.
		GroupQueryType sumQuery = new GroupQueryType(GraphType.SUM_PERF_DATA,
				PerfResourceMgr.getInstance().getResString("GroupSumPerformanceButton"));

		GroupQueryType avgQuery = new GroupQueryType(GraphType.AVG_PERF_DATA,
				PerfResourceMgr.getInstance().getResString("GroupAvgPerformanceButton"));

		GroupQueryType minQuery = new GroupQueryType(GraphType.MIN_PERF_DATA,
				PerfResourceMgr.getInstance().getResString("GroupMinPerformanceButton"));

		GroupQueryType maxQuery = new GroupQueryType(GraphType.MAX_PERF_DATA,
				PerfResourceMgr.getInstance().getResString("GroupMaxPerformanceButton"));

		queryModeCombo.addItem(sumQuery);
		queryModeCombo.addItem(avgQuery);
		queryModeCombo.addItem(minQuery);
		queryModeCombo.addItem(maxQuery);
	}

	/**
	 * Clears countPanel first, so repeated calls keep only the newest tip panel, then calls
	 * updateUI on this panel.
	 */
	public void addSlipViewTip(ExTipInfoPanel tipPanel)
	{
		countPanel.removeAll();
		countPanel.setLayout(new BorderLayout());
		countPanel.add(tipPanel);
		updateUI();
	}

	/**
	 * Event when user click on remove button
	 */
	public void removeButtonActionPerformed()
	{
		PopupMenuOperation.getInstance().removeInstancesFromGroup();
	}

	/**
	 * A method to add instances in the group
	 */
	public void addButtonActionPerformed()
	{
		PopupMenuOperation.getInstance().addInstanceToGroup();
	}

	/**
	 * Acts only while the box is ticked: true starts the TCA status checker and false stops it;
	 * with the box unticked the call leaves the checker as it is.
	 */
	public void setAutoRefreshCheckBox(boolean isEnable)
	{
		if (autoRefresh.isSelected())
		{
			if (isEnable)
				TCAThreadExecutor.getInstance(2)
						.activateTCAStatusChecker();
			else
				TCAThreadExecutor.getInstance(2)
						.deActivateTCAStatusChecker();
		}
	}

	/**
	 * To add action listeners for the panel
	 */
	private void addAllListener()
	{
		DebugTracer.trace(1, this.getClass().getName(),
				"addAllListener ", "Entering addAllListener");

		// Each button handler only forwards to a method of this class, so the behaviour lives in
		// those methods.
		addButtonActionListener = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				addButtonActionPerformed();
			}
		};

		addButton.addActionListener(addButtonActionListener);

		removeButtonActionListener = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				removeButtonActionPerformed();
			}
		};

		removeButton.addActionListener(removeButtonActionListener);

		queryButtonActionListener = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				queryActionPerformed();
			}
		};
		queryButton.addActionListener(queryButtonActionListener);

		// The button is disabled at once and the table refresh is queued with invokeLater, so the
		// refresh runs after this event returns and the button is enabled again only after
		// refreshTableData returns.
		refreshButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				refreshButton.setEnabled(false);
				SwingUtilities.invokeLater(new Runnable()
				{
					@Override
					public void run()
					{
						GroupInstanceDetailsTablePanel.getInstance().refreshTableData();
						refreshButton.setEnabled(true);
					}

				});

			}
		});
		saveButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				saveGroupInstaceData();

			}
		});
		// Toggling the box starts or stops the checker through autoRefreshAction.
		autoRefresh.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				autoRefreshAction();

			}
		});
		testMatrixButtonActionListener = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				testMatrixActionPerformed();

			}
		};
		testMatrixButton.addActionListener(testMatrixButtonActionListener);

		DebugTracer.trace(1, this.getClass().getName(),
				"addItemListener ", "Exiting addItemListener");

	}

	/**
	 * Starts or stops the TCA status checker according to the auto refresh check box.
	 */
	protected void autoRefreshAction()
	{
		// Called after the check box toggles, so isSelected already gives the new state.
		if (autoRefresh.isSelected())
		{
			TCAThreadExecutor.getInstance(2)
					.activateTCAStatusChecker();
		}
		else
			TCAThreadExecutor.getInstance(2)
					.deActivateTCAStatusChecker();
	}

	/**
	 * Shows a new save popup menu at a position relative to the save button and builds a fresh
	 * menu on each click.
	 */
	protected void saveGroupInstaceData()
	{
		int iXLocation = -1;
		JPopupMenu oPopupMenu = new PerfSaveInstGrpPopupMenu();

		// Example: with the button at y 10 and height 21, yloc is 20, the rounded sum is 41 and y
		// becomes -49, so the menu opens above the button.
		double yloc = saveButton.getLocation().getY() + 10;
		int height = saveButton.getSize().height;

		int y = Long.valueOf(Math.round(yloc + height)).intValue() - 90;
		// Integer division shifts the menu left by 20 pixels for each pair of menu components;
		// with 4 components x is 20 - 40 = -20, and with 3 it is 20 - 20 = 0.
		iXLocation = 20 - ((oPopupMenu.getComponentCount() / 2) * 20);

		saveButton.add(oPopupMenu);
		oPopupMenu.show(saveButton, iXLocation, y);
	}

	/**
	 * Opens the group performance dialog for the selected query mode
	 */
	private void queryActionPerformed()
	{
		// The query takes the graph type from the combo, the group selected in GroupViewTreePanel,
		// and the resource type held in selectedResType.
		GroupQueryType grpQueryType = (GroupQueryType) queryModeCombo.getSelectedItem();
		GroupInfoModel groupInfoModel = GroupViewTreePanel.getInstance(2).getSelectedGroupModel();

		// Once filled here, the value stays for later queries until setSelectedResType replaces
		// it; setting it to null makes the next query look it up again.
		if (null == selectedResType)
		{
			selectedResType = PerfGroupMgmtMultiQueryPanel.getInstance().getSelectedResourceType();
		}

		// Copies id, name and key indicator flag from the tree node into the GroupResourceType
		// that the dialog query carries.
		GroupResourceType resType = new GroupResourceType();
		resType.setResourceTypeId(selectedResType.getNodeTypeId());
		resType.setResourceTypeName(selectedResType.getTreeNodeName().toString());
		resType.setHasKeyIndicators(selectedResType.isHasKeyIndicator());

		GroupQueryInfo queryInfo = new GroupQueryInfo();
		queryInfo.setGraphType(grpQueryType.getGraphType());
		queryInfo.setGroupInfoModel(groupInfoModel);
		queryInfo.setResourceType(resType);

		// Title is the header for the graph type, a space, then the group name; for an unmatched
		// graph type the header is empty and the title starts with the space.
		String dialogTitle = new StringBuilder()
		.append(getDialogTitle(grpQueryType.getGraphType())).append(" ")
				.append(groupInfoModel.getGroupName()).toString();

		GroupPerfDialog groupAvgPerfDialog = new GroupPerfDialog(dialogTitle, queryInfo);
		// If init throws PerfException, the dialog is disposed without being shown, and the error
		// is shown over the first component of the desktop pane.
		try
		{
			groupAvgPerfDialog.init();
			groupAvgPerfDialog.setVisible(true);
		}
		catch (PerfException e1)
		{
			DebugTracer.trace(e1);
			groupAvgPerfDialog.dispose();
			CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane()
					.getComponent(0), e1.getMessage(), e1.getErrorCode());
		}
	}

	private void testMatrixActionPerformed()
	{
		try
		{
			// Uses whatever id setMatrixResTypeID last stored, or -1 if it was never set; a
			// PerfException is shown in an error dialog over this panel.
			PopupMenuOperation.getInstance().viewTestMatrixFromGroup(matrixResTypeID);
		}
		catch (PerfException e)
		{
			DebugTracer.trace(e);
			PerfCommonUtil.showErrorMsgDlg(this, e.getMessage());
		}
	}

	/**
	 * To change the status of add button based on whether the nodes are present in the registry table
	 * or not.
	 * 
	 * @param isEnable
	 */
	public void setAddButtonEnabled(boolean isEnable)
	{
		// The button is enabled only when both the request and the cached privilege are true; for
		// example, isEnable true with addUsrRights false leaves it disabled.
		addButton.setEnabled(isEnable & addUsrRights);
	}

	/**
	 * To change the status of remove button based on whether the nodes are present in the group or
	 * not.
	 * 
	 * @param isEnable
	 */
	public void setRemoveButtonEnabled(boolean isEnable)
	{
		// Same rule as the add button, using the remove privilege.
		removeButton.setEnabled(isEnable & removeUsrRights);
	}

	/**
	 * Unlike add and remove, the matrix button follows the request alone, without a privilege
	 * check.
	 */
	public void setMatrixButtonEnabled(boolean isEnable)
	{
		testMatrixButton.setEnabled(isEnable);
	}

	/**
	 * To change the status of all the comp in bottom panel based on whether the nodes are present in the
	 * group or not.
	 * 
	 * @param isEnable
	 */
	public void changeSumAvgButtonStatus(boolean isEnable)
	{
		if (null != queryModeCombo)
		{
			// The combo and the query button both follow isEnable combined with the cached query
			// privilege, so a user without it never gets an enabled query.
			queryModeCombo.setEnabled(isEnable & queryUsrRights);
		}

		if (null != queryModeCombo)
		{
			queryButton.setEnabled(isEnable & queryUsrRights);
		}
	}

	/**
	 * Returns dialog title based in query type
	 * 
	 * @param graphType
	 * @return the dialog title
	 */
	private String getDialogTitle(final GraphType graphType)
	{
		// Maps each of the four graph types in the combo to its localized dialog header; any other
		// value yields an empty string.
		String dialogTitle = "";

		switch (graphType)
		{
		case SUM_PERF_DATA:
			dialogTitle = resMgr.getResString("GROUP_SUM_PERF_DATA_DIALOG_HEADER");
			break;

		case AVG_PERF_DATA:
			dialogTitle = resMgr.getResString("GROUP_AVG_PERF_DATA_DIALOG_HEADER");
			break;

		case MIN_PERF_DATA:
			dialogTitle = resMgr.getResString("GROUP_MIN_PERF_DATA_DIALOG_HEADER");
			break;

		case MAX_PERF_DATA:
			dialogTitle = resMgr.getResString("GROUP_MAX_PERF_DATA_DIALOG_HEADER");
			break;

		default:
			dialogTitle = "";
		}
		return dialogTitle;
	}

	/**
	 * The save button follows the request alone, with no privilege check.
	 */
	public void setEnableSaveBtn(boolean isEnable)
	{
		if (null != saveButton)
		{

			saveButton.setEnabled(isEnable);
		}
	}

	/**
	 * Releases the components and nullifies the instance.
	 */
	public void setToNull()
	{
		// Each stored button loses its stored listener, children and native peer and is then set
		// to null; afterwards the old object's control fields are null, so callers should get a
		// new panel through getInstance instead of keeping the old reference.
		if (null != addButton)
		{
			addButton.removeActionListener(addButtonActionListener);
			addButton.removeAll();
			addButton.removeNotify();
			addButton = null;
		}

		if (null != removeButton)
		{
			removeButton.removeActionListener(removeButtonActionListener);
			removeButton.removeAll();
			removeButton.removeNotify();
			removeButton = null;
		}

		if (null != queryButton)
		{
			queryButton.removeActionListener(queryButtonActionListener);
			queryButton.removeAll();
			queryButton.removeNotify();
			queryButton = null;
		}

		if (null != testMatrixButton)
		{
			testMatrixButton.removeActionListener(testMatrixButtonActionListener);
			testMatrixButton.removeAll();
			testMatrixButton.removeNotify();
			testMatrixButton = null;
		}

		if (null != queryModeCombo)
		{
			queryModeCombo.removeAllItems();
			queryModeCombo.removeAll();
			queryModeCombo.removeNotify();
			queryModeCombo = null;
		}

		if (null != operationLbl)
		{
			operationLbl.removeAll();
			operationLbl.removeNotify();
			operationLbl = null;
		}

		if (null != countPanel)
		{
			remove(countPanel);
			countPanel.removeAll();
			countPanel.removeNotify();
			countPanel = null;

		}

		// Also clears the PopupMenuOperation instance that the add, remove and matrix handlers
		// delegate to.
		PopupMenuOperation.nullify();

		addButtonActionListener = null;

		removeButtonActionListener = null;

		queryButtonActionListener = null;

		testMatrixButtonActionListener = null;

		// Removes the inner row from this panel, taking all remaining controls with it.
		removeAll();

		// The static reference is cleared last, so the next getInstance builds a complete new
		// panel.
		setNull();

	}

	/**
	 * @return the selectedResType
	 */
	public PerfResourceTypeTreeNode getSelectedResType()
	{
		return selectedResType;
	}

	/**
	 * @param selectedResType
	 *        the selectedResType to set
	 */
	public void setSelectedResType(final PerfResourceTypeTreeNode selectedResType)
	{
		this.selectedResType = selectedResType;
	}

	public int getMatrixResTypeID()
	{
		return matrixResTypeID;
	}

	/**
	 * Read by the matrix button handler when it fires, so set this before enabling that button.
	 */
	public void setMatrixResTypeID(final int matrixResTypeID)
	{
		this.matrixResTypeID = matrixResTypeID;
	}

}
