/*
 * Shows a modal, read-only view of one monitor instance chosen in a table, with a Previous/Next
 * pair that steps through the table's rows without closing. The constructor takes the table panel
 * and resource type, then runs jbInit. jbInit creates the upper name panel, the tabs, the buttons
 * and their listeners in a fixed order. The resource style type decides which tabs exist:
 * template, SLA parameters, time information and group information. populateTemplate loads the
 * MonitorInstanceModel for the selected row, and the other populate methods read from that shared
 * model. On each Previous/Next click, populateViewDialog reloads the same tabs for the new row and
 * keeps the chosen tab when it still exists.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.DateRangeModel;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.view.instance.PerfInstanceDetailsTablePanel;
import com.huawei.pms.monitorconfiguration.view.slapara.SLAParamPanel;
import com.huawei.pms.monitorconfiguration.view.slapara.SLATabPanel;
import com.huawei.pms.monitorconfiguration.view.template.ViewMonitorTemplatePanel;
import com.huawei.pms.schedulepolicy.controller.SchPolicyMgmtController;
import com.huawei.pms.schedulepolicy.data.SchePolicyDataModel;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.imap12.util.InmLengthLimitTextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * This class display the dialog for view monitor configuration
 *
 */
public class ViewMonitorConfigDlg extends BaseInternalDialog {
	private static final long serialVersionUID = 6810249692995866596L;
	/**
	 * Static, so every dialog instance shares it; it holds the close button of the most recently
	 * built dialog and is null until one has been built.
	 */
	private static JButton m_oCloseButton;
	private final BasicTable m_oViewTable;
	private final SvTablePanel m_SvTablePanel;
	private transient final Collator m_collator = Collator.getInstance();
	/**
	 * Row of the view table shown now; the navigation buttons keep it between 0 and the last row.
	 */
	private int mCurrentRowIndex;
	private JButton m_oPreviousButton;
	private transient MonitorInstanceModel m_oMonitorInstanceModel;
	private JButton m_oNextButton;
	private static PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

	private JTabbedPane m_oTabbedPane;
	private JPanel m_oMainPanel;
	private JLabel m_oInstNameLbl;
	private JTextField m_instNameField;
	private ViewMonitorTemplatePanel m_viewMonitorTemplatePanel;
	private TimeInfoPanel m_timeInfoPanel;
	private SLAParamPanel m_slaParamPanel;
	/**
	 * Template identifier from the loaded model; the template tab is only created when it is
	 * positive.
	 */
	private int mtemplateId;
	private GroupManagementPanel m_oGroupMgmtPanel;
	/**
	 * Tab selected before a Previous/Next reload, restored afterwards when still in range.
	 */
	private int selectedTabIndex;
	private ResourceTypeInfo l_ResourceTypeInfo = null;

	/**
	 * Constructor for view monitor configuration
	 * 
	 * @param a_SvTablePanel
	 * @param resTypeInfo
	 * @throws PerfException
	 */
	public ViewMonitorConfigDlg(final SvTablePanel a_SvTablePanel, ResourceTypeInfo resTypeInfo) throws PerfException {
		super(false);
		l_ResourceTypeInfo = resTypeInfo;
		setModal(true);
		PMSFrameworkUtil.setParentWindow(this);
		HelpManager.getInstance().enableHelpKey(getRootPane(),
				PerfHelpFileResourceMgr.getInstance().getHelpResource("VIEW_INST"));
		// The dialog sets this collator to PRIMARY strength but never reads it.
		m_collator.setStrength(Collator.PRIMARY);
		m_SvTablePanel = a_SvTablePanel;
		m_oViewTable = m_SvTablePanel.getTable();
		// Starts at the row selected in the table, so navigation continues from the user's current
		// choice.
		mCurrentRowIndex = m_oViewTable.getSelectedRow();
		try {
			jbInit();
		} catch (final PerfException e) {
			DebugTracer.trace(e);
			closeButtonactionPerform();
			throw e;
		}
		setVisible(true);
	}

	/**
	 * set focus to close button
	 */
	public static void setCloseBtnFocused() {
		// Relies on the static close button, so a dialog must have been built first or this call
		// fails on null.
		m_oCloseButton.requestFocusInWindow();
	}

	/**
	 * This method is used for the initialising of the components of this
	 * dialog.
	 * 
	 * @throws PerfException
	 */
	private void jbInit() throws PerfException {
		initDlg();
		initComponents();
		addComponents();
		addButtonListener();
		addDialogActionListener();
		setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
		updateButtonStatus();
		setDialogTitle();
		setComponentCodes();
		// Reports success on the status bar only after every earlier step has completed without
		// throwing.
		PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32307, PerfConstants.SUCCESS_MESSAGE);
	}

	/**
	 * To set the names of the elements:
	 */
	private void setComponentCodes() {
		m_oCloseButton.setName(m_oResMgr.getResString("PMS_VIEWMONITORCONFIGDLG_m_oCloseBtn"));
		m_oNextButton.setName(m_oResMgr.getResString("PMS_VIEWMONITORCONFIGDLG_m_oNextBtn"));
		m_oPreviousButton.setName(m_oResMgr.getResString("PMS_VIEWMONITORCONFIGDLG_m_oPreviousBtn"));
		m_oTabbedPane.setName(m_oResMgr.getResString("PMS_VIEWMONITORCONFIGDLG_m_oTabbedPane"));
		m_SvTablePanel.setName(m_oResMgr.getResString("PMS_VIEWMONITORCONFIGDLG_m_SvTablePanel"));

		if (null != m_viewMonitorTemplatePanel) {
			m_viewMonitorTemplatePanel
					.setName(m_oResMgr.getResString("PMS_VIEWMONITORCONFIGDLG_m_viewMonitorTemplatePanel"));
		}
		m_oViewTable.setName(m_oResMgr.getResString("PMS_VIEWMONITORCONFIGDLG_m_ViewTable"));
		if (null != m_oGroupMgmtPanel) {
			m_oGroupMgmtPanel.setName(m_oResMgr.getResString("Group Management"));
		}
		setName(m_oResMgr.getResString("PMS_VIEWMONITORCONFIGDLG"));
	}

	private void addComponents() {

		// Row 1 holds the tab pane across both columns. Row 0 shares the name panel (west) and the
		// Previous button (east) in column 0, and the -80 right inset pulls Previous toward Next
		// in column 1. Row 2 right-aligns Close.
		getContentPane().add(m_oTabbedPane, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 12, 0, 10), 0, 0));
		getContentPane().add(m_oMainPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(6, 12, 10, 0), 0, 0));
		getContentPane().add(m_oPreviousButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(6, 12, 10, -80), 0, 0));
		getContentPane().add(m_oNextButton, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(6, 0, 10, 12), 0, 0));
		getContentPane().add(m_oCloseButton, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 12, 5, 12), 0, 0));

	}

	/**
	 * @throws PerfException
	 * 
	 */
	private void initComponents() throws PerfException {
		initUpperPanel();
		initTabbedPane();
		populateInstanceName();
		initButtons();
	}

	private void initUpperPanel() {
		m_oMainPanel = new JPanel();
		m_oInstNameLbl = new JLabel();
		m_oMainPanel.setPreferredSize(new Dimension(400, 21));
		m_oMainPanel.setMinimumSize(new Dimension(400, 21));
		// The field is disabled below, so the instance name is shown but cannot be edited.
		m_instNameField = new InmLengthLimitTextField(300);
		m_oInstNameLbl.setText(PerfResourceMgr.getInstance().getResString("MONITOR_INSTANCE_NAME") + ":");
		m_oMainPanel.setLayout(new BoxLayout(m_oMainPanel, BoxLayout.X_AXIS));
		m_instNameField.setEnabled(false);
		m_oMainPanel.add(m_oInstNameLbl);
		m_oMainPanel.add(Box.createRigidArea(new Dimension(30, 21)));
		m_oMainPanel.add(m_instNameField);
	}

	/**
	 * Turns off the default-button flag on each SLA sub-tab; every component in the SLA tab pane
	 * is cast to SLATabPanel.
	 */
	private void setDefualtButtonstatus() {
		if (null != m_slaParamPanel) {
			final JTabbedPane oTab = m_slaParamPanel.getM_TabbedPane();
			if (null == oTab) {
				return;
			}
			final int iSize = oTab.getTabCount();
			for (int i = 0; i < iSize; i++) {
				final SLATabPanel oSLATabPanel = (SLATabPanel) m_slaParamPanel.getM_TabbedPane().getComponentAt(i);
				oSLATabPanel.setM_setDefaultButton(false);
			}
		}
	}

	/**
	 * The tab pane is built only once. Later rows reuse it through populateViewDialog.
	 */
	private void initTabbedPane() throws PerfException {
		if (m_oTabbedPane == null) {
			m_oTabbedPane = new JTabbedPane();
			m_oTabbedPane.setPreferredSize(new Dimension(657, 432));
			m_oTabbedPane.setMinimumSize(new Dimension(657, 432));
			// Styles 1, 4, 5 and 7 get template, time and group tabs; styles 2 and 8 also get an
			// SLA tab between template and time. Any other style leaves the tab pane empty.
			switch (l_ResourceTypeInfo.getResStyleType()) {
				case 1:
				case 4:
				case 5:
				case 7:
					addTemplatePanel();
					addTimeInfoPanel();
					addGroupMgmtPanel();
					break;
				case 2:
				case 8:
					addTemplatePanel();
					// The SLA panel is only constructed here, so reloads for other rows reuse this
					// instance.
					m_slaParamPanel = new SLAParamPanel(l_ResourceTypeInfo.getResTypeID());
					createSLAPanel();
					addTimeInfoPanel();
					addGroupMgmtPanel();
					break;
			}
		}
	}

	/**
	 * On the first build populateTemplate finds no template panel yet, so the panel is created and
	 * filled here; on later reloads populateTemplate refreshes the existing one.
	 */
	private void addTemplatePanel() throws PerfException {
		populateTemplate();
		if (mtemplateId > 0) {
			m_viewMonitorTemplatePanel = new ViewMonitorTemplatePanel(l_ResourceTypeInfo, mtemplateId, null);
			m_viewMonitorTemplatePanel.populateTemplate(mtemplateId);
			m_oTabbedPane.addTab(m_oResMgr.getResString("MONITOR_TEMPLATE_TAB"), null, m_viewMonitorTemplatePanel,
					m_oResMgr.getResString("MONITOR_TEMPLATE_TAB"));
		}
	}

	/**
	 * Falls back to resource type -1 when the tree lookup fails, and passes the current template
	 * as a one-element list.
	 */
	private void createSLAPanel() {
		int iResTypeId = -1;
		try {
			iResTypeId = PerfResourceTypeTreePanel.getInstance().getSelectedNodeResourceTypeId();
		} catch (PerfException e) {
			DebugTracer.trace(1, getClass().getName(), "createSLAPanel", "Exception" + e);
		}

		final ArrayList<Integer> oSelectedTempList = new ArrayList<Integer>(1);
		oSelectedTempList.add(Integer.valueOf(mtemplateId));
		m_slaParamPanel.createViewSLAPanel(iResTypeId, m_SvTablePanel, oSelectedTempList, false);
		// With no test-id entries the SLA tab is neither added nor removed, so it keeps its
		// current state.
		if (null == m_slaParamPanel.getTestIdModelMap() || 0 == m_slaParamPanel.getTestIdModelMap().size()) {
			return;
		}
		m_slaParamPanel.removeDisabledTab();
		if (m_slaParamPanel.isNeedToShowSlATab()) {
			addSLAPanel();
			setDefualtButtonstatus();
			m_slaParamPanel.updateUI();
		} else {
			if (m_oTabbedPane == null) {
				DebugTracer.trace("the m_oTabbedPane is null.");
				return;
			}
			m_oTabbedPane.remove(m_slaParamPanel);
		}
	}

	private void addSLAPanel() {
		if (m_oTabbedPane == null) {
			DebugTracer.trace("the m_oTabbedPane is null.");
			return;
		}
		// indexOfComponent gives -1 when the SLA panel is not yet a tab.
		final int indexOfSLAPanel = m_oTabbedPane.indexOfComponent(m_slaParamPanel);
		final String strTabName = m_oResMgr.getResString("Sla_Parameters");
		// When the panel is already a tab, insertTab removes it and puts it back at the same
		// index.
		if (indexOfSLAPanel > 0) {
			m_oTabbedPane.insertTab(strTabName, null, m_slaParamPanel, strTabName, indexOfSLAPanel);
		} else if (1 == m_oTabbedPane.getTabCount()) {
			m_oTabbedPane.add(m_slaParamPanel, strTabName);
		} else {
			// Otherwise it goes in at index 1, right after the first tab. For example, with
			// [Template, Time, Group] the result is [Template, SLA, Time, Group].
			m_oTabbedPane.insertTab(strTabName, null, m_slaParamPanel, strTabName, 1);
		}
	}

	private void addTimeInfoPanel() {
		// Style 7 has no time information tab; populateSchedule then skips its panel updates
		// because m_timeInfoPanel stays null.
		if (7 != l_ResourceTypeInfo.getResStyleType()) {
			m_timeInfoPanel = new TimeInfoPanel(l_ResourceTypeInfo);
			m_oTabbedPane.addTab(m_oResMgr.getResString("TIME_INFORMATION_TAB"), null, m_timeInfoPanel,
					m_oResMgr.getResString("TIME_INFORMATION_TAB"));
			// Needs m_oMonitorInstanceModel, so populateTemplate must have run before.
			populateSchedule();
			m_timeInfoPanel.setName(m_oResMgr.getResString("PMS_VIEWMONITORCONFIGDLG_m_timeInfoPanel"));
		}
	}

	/**
	 * method used to add group management panel
	 */
	private void addGroupMgmtPanel() {
		try {
			// The old group panel is taken off the tab pane before a new one is made, so repeated
			// reloads do not leave several group tabs.
			if (m_oGroupMgmtPanel != null && m_oTabbedPane != null) {
				m_oTabbedPane.remove(m_oGroupMgmtPanel);
			}
			m_oGroupMgmtPanel = new GroupManagementPanel(10, this, -1);
			populateGroup();
		} catch (final PerfException pe) {
			// A failure here is only traced, so the dialog still opens or reloads without a new
			// group tab.
			DebugTracer.trace(pe);
		}
	}

	private void populateTemplate() throws PerfException {
		final ConfigurationMgmtControllerImpl l_ConfigurationMgmtControllerImpl = (ConfigurationMgmtControllerImpl) ConfigurationMgmtControllerImpl
				.getInstance();

		// Loads the instance for the row selected in the table panel; every other populate method
		// reads this model.
		m_oMonitorInstanceModel = l_ConfigurationMgmtControllerImpl.getViewInstanceInfo(m_SvTablePanel);
		mtemplateId = m_oMonitorInstanceModel.getTemplateIdntfier();
		if (null != m_viewMonitorTemplatePanel) {
			m_viewMonitorTemplatePanel.populateTemplate(mtemplateId);
		}
	}

	/**
	 * This method is used to populate the instance name which has been
	 * selected.
	 */
	public void populateInstanceName() {
		// Requires m_oMonitorInstanceModel to be loaded already, which only populateTemplate does.
		m_instNameField.setText(m_oMonitorInstanceModel.getInstanceName());
		m_instNameField.setToolTipText(m_oMonitorInstanceModel.getInstanceName());
	}

	private void populateSchedule() {
		SchPolicyMgmtController oSchPolicyMgmtController = null;
		SchePolicyDataModel[] oSchedulePolicyList = null;
		oSchPolicyMgmtController = SchPolicyMgmtController.getInstance();
		try {
			// The policy list is fetched only when the user holds this operation privilege;
			// otherwise, or on a failed fetch, the time panel receives null.
			if (PerfModule.getInstance().hasUserOperationPrivilege(32261)) {
				oSchedulePolicyList = oSchPolicyMgmtController.getSchedulePolicyList();
			} else {
				oSchedulePolicyList = null;
			}
		} catch (final PerfException e) {
			DebugTracer.trace(e);
		}

		final DateRangeModel oDateRangeModel = new DateRangeModel();
		oDateRangeModel.setStartDate(m_oMonitorInstanceModel.getStartDate());
		oDateRangeModel.setEndDate(m_oMonitorInstanceModel.getEndDate());
		final Calendar oStartDate = m_oMonitorInstanceModel.getStartDate();
		final Calendar oEndDate = m_oMonitorInstanceModel.getEndDate();
		final int izoneOffset = m_oMonitorInstanceModel.getZoneOffset();
		// The date range and schedule are handed to the time panel in this order, with the table
		// filled before the scroll pane is added.
		if (null != m_timeInfoPanel) {
			m_timeInfoPanel.setDateRangeModel(oDateRangeModel);
			m_timeInfoPanel.setScheduleIdentifier(m_oMonitorInstanceModel.getScheduleID());
			m_timeInfoPanel.populateScheduledPolicyCheckBox();
			m_timeInfoPanel.setSchePolicyDataModel(oSchedulePolicyList);
			m_timeInfoPanel.setTimePeriod(oStartDate, oEndDate, izoneOffset);
			m_timeInfoPanel.populateScheduleTable();
			m_timeInfoPanel.addScrollPane();
		}
	}

	/**
	 * method used to populate group tab
	 */
	private void populateGroup() {
		// A copy of the selected groups goes to the panel, so the panel gets its own list instead
		// of the model's.
		if (null != m_oMonitorInstanceModel.getSelectedGroupList()) {
			final List<GroupInfoModel> selectedGroupList = new ArrayList<GroupInfoModel>(
					m_oMonitorInstanceModel.getSelectedGroupList());
			m_oGroupMgmtPanel.setSelectedGroups(selectedGroupList);
			m_oGroupMgmtPanel.updateSelectedNodes(10);
			m_oGroupMgmtPanel.getgTree().setEnabled(true);
		}
		final String strMonitorType = getSelectedMonitorType();
		// The group tab is appended only when the row's monitor type is known and does not start
		// with the TCAMonitor resource text; a null type or a TCA type removes it.
		if (null != strMonitorType && !strMonitorType.startsWith(m_oResMgr.getResString("TCAMonitor"))) {
			m_oTabbedPane.add(m_oGroupMgmtPanel, m_oResMgr.getResString("Group_Information"));
		} else {
			m_oTabbedPane.remove(m_oGroupMgmtPanel);
		}
	}

	private void initButtons() {
		initPreviousBtn();
		initNextBtn();
		initCloseBtn();
	}

	private void initCloseBtn() {
		setCloseButton();
		PMSUtil.resizeButtons(m_oCloseButton);
	}

	/**
	 * Replaces the shared static button, so setCloseBtnFocused always targets the newest dialog's
	 * button.
	 */
	private static void setCloseButton() {
		m_oCloseButton = new JButton(m_oResMgr.getResString("CLOSE_BUTTON"));
	}

	private void initNextBtn() {
		m_oNextButton = new JButton(m_oResMgr.getResString("NEXT_BUTTON_TEXT"));
		PMSUtil.resizeButtons(m_oNextButton);
		m_oNextButton.setMnemonic('N');
		m_oNextButton.setMargin(new Insets(0, 0, 0, 0));
	}

	private void initPreviousBtn() {
		m_oPreviousButton = new JButton(m_oResMgr.getResString("PREVIOUS_BUTTON_TEXT"));
		PMSUtil.resizeButtons(m_oPreviousButton);
		m_oPreviousButton.setMnemonic('p');
		m_oPreviousButton.setMargin(new Insets(0, 0, 0, 0));
	}

	private void addButtonListener() {

		ActionListener prevButtonListener = null;

		prevButtonListener = new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				prevButtonactionPerform();
			}
		};
		m_oPreviousButton.addActionListener(prevButtonListener);

		ActionListener nextButtonListener = null;
		nextButtonListener = new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				nextButtonactionPerform();
			}
		};
		m_oNextButton.addActionListener(nextButtonListener);

		ActionListener closeButtonListener = null;

		closeButtonListener = new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				closeButtonactionPerform();
			}
		};
		m_oCloseButton.addActionListener(closeButtonListener);
	}

	private void closeButtonactionPerform() {
		setVisible(false);
		dispose();
	}

	/**
	 * Moving the table selection first keeps the underlying table in step with the dialog. Buttons
	 * and title change before the reload, so after a failure the error is shown and the index
	 * stays moved, but the details table is not reloaded.
	 */
	private void prevButtonactionPerform() {
		mCurrentRowIndex--;
		m_oViewTable.setRowSelectionInterval(mCurrentRowIndex, mCurrentRowIndex);
		updateButtonStatus();
		setDialogTitle();
		try {
			DebugTracer.trace("Populating view dialog");
			populateViewDialog();
			SlipPanel.getInstance(1).updateButtonPnlStatus();
		} catch (final PerfException perfExp) {
			PerfCommonUtil.showErrorMsgDlg(this, perfExp.getMessage());
			DebugTracer.trace(perfExp);
			return;
		}
		PerfInstanceDetailsTablePanel.getInstance().reloadTable();
	}

	/**
	 * Same sequence as Previous, one row forward; here the details table is reached through
	 * PMSGlobalObjMgr instead of its getInstance.
	 */
	private void nextButtonactionPerform() {
		mCurrentRowIndex++;
		m_oViewTable.setRowSelectionInterval(mCurrentRowIndex, mCurrentRowIndex);
		updateButtonStatus();
		setDialogTitle();
		try {
			populateViewDialog();
			SlipPanel.getInstance(1).updateButtonPnlStatus();
		} catch (final PerfException e) {
			PerfCommonUtil.showErrorMsgDlg(this, e.getMessage());
			DebugTracer.trace(e);
			return;
		}
		PMSGlobalObjMgr.getInstance().getPerfInstanceDetailsTablePanel().reloadTable();
	}

	/**
	 * This method reinitialises the dialog every time the next or previous
	 * button is clicked.
	 * 
	 * @throws PerfException
	 */
	private void populateViewDialog() throws PerfException {
		if (m_oTabbedPane != null) {
			selectedTabIndex = m_oTabbedPane.getSelectedIndex();
		}
		switch (l_ResourceTypeInfo.getResStyleType()) {
			case 1:
			case 4:
			case 5:
				populateTemplate();
				populateInstanceName();
				populateSchedule();
				addGroupMgmtPanel();
				break;
			case 2:
			case 8:
				populateTemplate();
				populateInstanceName();
				createSLAPanel();
				populateSchedule();
				addGroupMgmtPanel();
				break;
			// Style 7 follows the same steps as styles 1, 4 and 5, plus a trace.
			case 7:
				DebugTracer.trace(1, getClass().getName(), "populateViewDialog", "inside device series");
				populateTemplate();
				populateInstanceName();
				populateSchedule();
				addGroupMgmtPanel();
				break;
		}
		if (m_oTabbedPane != null && selectedTabIndex < m_oTabbedPane.getTabCount()) {
			m_oTabbedPane.setSelectedIndex(selectedTabIndex);
		}
	}

	/**
	 * This method initialises the dialog.
	 */
	private void initDlg() {
		setLayout(new GridBagLayout());
		// The starting size also becomes the minimum, so the dialog can grow but not shrink below
		// 688 by 583.
		setSize(688, 583);
		setTitle(m_oResMgr.getResString("ViewMonitoringDialogTitle"));
		setResizable(true);
		setMinimumSize(getSize());
	}

	/**
	 * Disables Previous at row 0 and Next at the last row, so clicks cannot move past either end;
	 * with a single row both are disabled.
	 */
	private void updateButtonStatus() {
		if (mCurrentRowIndex == 0) {
			m_oPreviousButton.setEnabled(false);
		} else {
			m_oPreviousButton.setEnabled(true);
		}
		if (mCurrentRowIndex == m_oViewTable.getRowCount() - 1) {
			m_oNextButton.setEnabled(false);
		} else {
			m_oNextButton.setEnabled(true);
		}
	}

	private String getSelectedMonitorType() {
		// Finds the column by its identifier; TableColumnModel.getColumnIndex throws
		// IllegalArgumentException when no column has that identifier.
		int l_colIndex = m_oViewTable.getColumnModel().getColumnIndex("TMPL_TYPE");
		final Object obj = m_oViewTable.getValueAt(mCurrentRowIndex, l_colIndex);
		String monitorTypeStr = null;
		// Returns the trimmed cell text, or null for an empty cell, which makes populateGroup
		// remove the group tab.
		if (obj != null) {
			monitorTypeStr = obj.toString().trim();
		}
		return monitorTypeStr;
	}

	private void setDialogTitle() {
		// The title becomes the base title, " - " and the row's RES_NAME value; a null cell shows
		// as "null".
		int l_colIndex = m_oViewTable.getColumnModel().getColumnIndex("RES_NAME");
		setTitle(m_oResMgr.getResString("ViewMonitoringDialogTitle") + " - "
				+ (m_oViewTable.getValueAt(mCurrentRowIndex, l_colIndex)));
	}

	private void addDialogActionListener() {
		final Action escapeKeyAction = new AbstractAction() {
			private static final long serialVersionUID = 221422162313170402L;

			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				closeButtonactionPerform();
			}
		};

		final KeyStroke stroke = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);
		// Escape is bound in both input maps so it closes the dialog whether focus is inside the
		// root pane or elsewhere in the window.
		rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
		rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
	}
}
