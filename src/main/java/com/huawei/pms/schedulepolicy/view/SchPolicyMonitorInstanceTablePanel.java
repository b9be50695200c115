/*
 * Shows, in a sliding table, the monitor instances that belong to one schedule policy, and lets
 * the user cancel or change their schedules from a popup menu. The constructor connects a
 * MonitorDataQuery to the shared message server and builds the table through initSlipTablePanel.
 * It leaves the filter combo and query button disabled until updateQueryButtonStatus(true) is
 * called. initialQueryTableDatas then loads rows for a schedule id, using the conditions in the
 * filter combo. Cancel and change both start from createHashMapData, which reads the selected rows
 * into models and stores their indexes in m_RowIDList. A cancel registers this panel as a progress
 * listener and opens a ProgressDlg; updateProgressValues feeds that dialog until the operation
 * ends, then removes the listener and reloads the table.
 */
package com.huawei.pms.schedulepolicy.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonFilterCondition;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableScrollPane;
import com.huawei.cmf.slipwindow.extension.ExDefaultSortSupportable;
import com.huawei.cmf.slipwindow.extension.ExTipInfoPanel;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.slip.SvTable;
import com.huawei.cmf.slipwindow.slip.SvTableModel;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.cmf.slipwindow.slip.SvTablePanelFactory;
import com.huawei.pms.common.util.PerfPopupMenu;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.schedulepolicy.controller.ChangeAndCaneclScheduleController;
import com.huawei.pms.schedulepolicy.data.SchDataConverter;
import com.huawei.pms.schedulepolicy.data.SchDataMonitorModel;
import com.huawei.pms.slipview.FilterConditionDialog;
import com.huawei.pms.slipview.MonitorDataQuery;
import com.huawei.pms.slipview.MonitorFilterCondition;
import com.huawei.pms.slipview.SlipTableSelectedAll;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.swimap.iview.commstyle.commandmng.CommandManager;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * SchPolicyMonitorInstanceTablePanel Class
 */
public class SchPolicyMonitorInstanceTablePanel extends JPanel implements
		ICommandProcessor, InstanceProgressListener {
	private static final long serialVersionUID = -590003321958061731L;
	private JPanel jPlUp = new JPanel();
	private GridBagLayout gridBagLayout1 = new GridBagLayout();
	private JComboBox<MonitorFilterCondition> m_filterComBox = new JComboBox<MonitorFilterCondition>();
	private JButton jBtnQuery = new JButton();
	private JPanel middlePanel = new JPanel();
	private SvTablePanel m_svTablePane = null;
	private JPanel jPDown = new JPanel();
	private transient IDataQuery queryInterface = null;
	private boolean m_bPopupBtnClicked = false;
	private ExTipInfoPanel jpTip = null;
	private transient PerfCommunicateMgmt msgServer = null; // Message Server
	private transient SchDataConverter dataCoverter = new SchDataConverter(); // Schedule Data
	private transient ExDefaultSortSupportable sortSupportable = new ExDefaultSortSupportable();
	private ArrayList<ColumnNameInfo> columnInfo;
	private JPopupMenu m_popuMenu;
	private SvTable m_svTable;
	/**
	 * Stays -1 until initialQueryTableDatas stores a schedule id; the filter combo's action
	 * listener and changeSchedule reuse this value.
	 */
	private int m_ScheduleID = -1;
	private BasicTableScrollPane m_scrollPanel;
	/**
	 * While true, setPopupMenuItemStatus disables the second popup item (change) whatever the
	 * user's privileges; setChangeStatus(false) is the only way shown to lift this.
	 */
	private boolean changeStatus = true;
	private transient PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();
	/**
	 * Filled by createHashMapData from the table's current selection and then passed to the cancel
	 * controller or ChangeScheduleDlg, so it must be rebuilt before each operation.
	 */
	private int[] m_RowIDList = null; 
	private SchedulePolicyDlg m_ParentDlg;
	/**
	 * Together with progressDlg, exists only for the duration of one cancel operation;
	 * updateProgressValues closes and releases them once the operation finishes.
	 */
	private InstanceProgressRecv progressRecv = null;
	private ProgressDlg progressDlg = null;

	/**
	 * Schedule Policy MontiorInstanceTablePanel Construct
	 * 
	 * @param aDlg
	 *            : Schedule Polcy UI
	 */
	public SchPolicyMonitorInstanceTablePanel(SchedulePolicyDlg aDlg) {
		// Exceptions thrown during construction are only traced, so a failure in any step below
		// leaves a partly built panel rather than failing the caller.
		try {
			this.m_ParentDlg = aDlg;

			setLayout(gridBagLayout1);
			initUpPanel();
			this.add(this.jPlUp, new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
					GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
					new Insets(10, 10, 10, 0), 0, 0));

			// The message server and query interface have to be set before initSlipTablePanel,
			// because that method creates the table panel from queryInterface and registers it
			// with msgServer.
			msgServer = PerfCommunicateMgmt.getInstance();
			this.queryInterface = new MonitorDataQuery(32545);
			((MonitorDataQuery) queryInterface).setService(msgServer);
			((MonitorDataQuery) queryInterface).setQyeryType(1);
			this.initSlipTablePanel(1);
			// Has to run after initSlipTablePanel, because it binds the key to m_svTable, which
			// that method creates.
			tabkeyAction();

			this.middlePanel.setLayout(new BorderLayout());
			this.middlePanel.setBorder(new EmptyBorder(0, 12, 0, 12));

			this.add(m_svTablePane, new GridBagConstraints(0, 1, 0, 0, 1.0,
					1.0, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH,
					new Insets(42, 10, 10, 10), 0, 0));

			// initSlipTablePanel enabled the query button; it is disabled again here so that
			// neither control is active before updateQueryButtonStatus is called.
			this.jBtnQuery.setEnabled(false);
			this.m_filterComBox.setEnabled(false);
			addAllListener();

			// Runs last because it names the popup menu, scroll pane and table, which all have to
			// exist by now.
			setComponentCodes();// Method is call to Set Component Code

		} catch (Exception ex) {
			DebugTracer.trace(ex);
		}

	}

	/**
	 * Tab key handler
	 */
	private void tabkeyAction(){
		// Tab moves the selection down one row; from the last row, or in an empty table, focus
		// goes to the dialog's New button instead. With 5 rows and row 2 selected, row 3 becomes
		// selected, while on row 4 the focus leaves the table. With no selection (-1) in a
		// non-empty table, row 0 is selected.
		Action tabKeyAction = new AbstractAction() {

			private static final long serialVersionUID = 5393301544681976454L;

			public void actionPerformed(ActionEvent actionEvent) {
				int i = m_svTable.getSelectedRow();
				if (i != m_svTable.getRowCount() - 1 && m_svTable.getRowCount() != 0) {
					m_svTable.setRowSelectionInterval(i + 1, i + 1);
				} else {
					SchedulePolicyDlg.setNewButtonFocused();
				}
			}
		};
		KeyStroke stroke=KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
		// Bound through the ancestor-of-focused map so that Tab is caught while any child of the
		// table has focus, in place of the default focus traversal.
		m_svTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "tabKeyAction");
		m_svTable.getActionMap().put("tabKeyAction", tabKeyAction);
	}
	/**
	 * Gives each component a name taken from resource keys, so that the components can be
	 * identified by name at runtime.
	 */
	private void setComponentCodes() {
		this.m_filterComBox
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_MONITORINSTANCE_TABLE_PANEL_filterComBox"));
		this.m_popuMenu
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_MONITORINSTANCE_TABLE_PANEL_popuMenu"));
		this.m_scrollPanel
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_MONITORINSTANCE_TABLE_PANEL_scrollPanel"));

		this.m_svTable
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_MONITORINSTANCE_TABLE_PANEL_svTable"));

		this.m_svTablePane
				.setName(PerfResourceMgr
						.getInstance()
						.getResString(
								"PMS_SCHEDULEPOLICY_MONITORINSTANCE_TABLE_PANEL_svTablePane"));
		this.jPlUp.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_SCHEDULEPOLICY_MONITORINSTANCE_TABLE_PANEL_jPlUp"));
		this.jPDown.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_SCHEDULEPOLICY_MONITORINSTANCE_TABLE_PANEL_jPDown"));

		this.jBtnQuery.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_SCHEDULEPOLICY_MONITORINSTANCE_TABLE_PANEL_jBtnQuery"));

		this.middlePanel.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_SCHEDULEPOLICY_MONITORINSTANCE_TABLE_PANEL_middlePanel"));
		this.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_SCHEDULEPOLICY_MONITORINSTANCE_TABLE_PANEL"));

	}/* end setComponentCodes() */

	/**
	 * Returns PerfCommunicateMgmt Reference
	 * 
	 * @return PerfCommunicateMgmt Reference
	 */
	public PerfCommunicateMgmt getMsgServer() {
		return msgServer;
	}

	/**
	 * Add Listener to the componets
	 */
	private void addAllListener() {
		this.m_filterComBox.addKeyListener(new KeyAdapter() {
			public void keyReleased(final KeyEvent e) {
				defaultField_keyReleased(e);
			}
		});
		// Each selection or edit in the filter combo immediately re-queries with the last schedule
		// id, so before any query has run the query flag is -1.
		this.m_filterComBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				initialQueryTableDatas(m_ScheduleID);

			}
		});
		this.jBtnQuery.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jQuery_actionPerformed(e);
			}
		});

	}/* end addAllListener() */

	/**
	 * Key Listener method
	 * 
	 * @param e
	 *            : Key event instance
	 */
	private void defaultField_keyReleased(KeyEvent e) {
		// Enter in the filter combo acts like a click on the query button, but only while that
		// button is enabled.
		if ((e.getKeyCode() == KeyEvent.VK_ENTER) && this.jBtnQuery.isEnabled()) {
			this.jBtnQuery.doClick();
		}
	}/* end defaultField_keyReleased() */

	/**
	 * ActionListener for query button
	 * 
	 * @param e
	 */
	private void jQuery_actionPerformed(ActionEvent e) {

		// The query button does not run a query itself; it opens the filter dialog with this panel
		// as owner.
		new FilterConditionDialog(this,m_ResMgr.getResString("SchPolicyMonitorInstanceTablePanel.SetFilter"));
	}

	/**
	 * Queries the monitor instances of the given schedule policy and refreshes the table
	 * 
	 * @param scheduleId
	 */
	public void initialQueryTableDatas(int scheduleId) {
		this.m_ScheduleID = scheduleId;
		MonitorDataQuery monitorDataQuery = (MonitorDataQuery) this.queryInterface;
		// The schedule id becomes the query flag, and the command code switches from 32545, set at
		// construction, to 32546 for every later load.
		monitorDataQuery.setQueryFlag(scheduleId);
		monitorDataQuery.setCommandCode(32546);
		List<AsnTableCommonFilterCondition> filterConditionList = null;
		filterConditionList = MonitorInstanceCommonUtil
				.getQueryConditionList(m_filterComBox);
		monitorDataQuery.setFilterList(filterConditionList);
		// refreshTableData runs the query through the MonitorDataQuery configured above, so flag,
		// command code and filter list must all be set before this call.
		m_svTablePane.refreshTableData();
	}/* end initialQueryTableDatas() */

	/**
	 * It initialize the Query field and Query Button
	 */
	private void initUpPanel() {

		this.jPlUp.setLayout(this.gridBagLayout1);
		// Equal minimum, maximum and preferred sizes fix the button at 84 by 21 pixels.
		this.jBtnQuery.setMaximumSize(new Dimension(84, 21));
		this.jBtnQuery.setMinimumSize(new Dimension(84, 21));
		this.jBtnQuery.setPreferredSize(new Dimension(84, 21));
		this.jBtnQuery.setMargin(new Insets(0, 0, 0, 0));
		this.jBtnQuery.setText(m_ResMgr.getResString("FilterOptionButton"));
		this.jBtnQuery.setMnemonic('L');// "(L)"
		this.m_filterComBox.setMinimumSize(new Dimension(600, 21));
		this.m_filterComBox.setPreferredSize(new Dimension(600, 21));
		// The button and the combo share grid cell (0,0), both anchored to the bottom-right. The
		// combo's 100-pixel right inset leaves room for the 84-pixel button plus its 10-pixel
		// right inset.
		this.jPlUp.add(jBtnQuery, new GridBagConstraints(0, 0, 0, 0, 1.0, 1.0,
				GridBagConstraints.LAST_LINE_END, GridBagConstraints.NONE,
				new Insets(0, 0, 10, 10), 0, 0));
		this.jPlUp.add(m_filterComBox, new GridBagConstraints(0, 0, 0, 0, 1.0,
				1.0, GridBagConstraints.LAST_LINE_END, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 10, 100), 0, 0));

		jPlUp.setPreferredSize(new Dimension(780, 31));

	}/* end initUpPanel() */

	/**
	 * Method initSlipTablePanel.
	 * 
	 * @param iSelectType
	 */
	public final void initSlipTablePanel(int iSelectType) {
		// Releases any table panel from an earlier call first, so that calling this again replaces
		// the table instead of stacking a second registered panel.
		clear();
		MonitorFilterCondition m_filterObj = new MonitorFilterCondition();
		m_filterObj.setConditionStr();
		setFilterCondition(m_filterObj);
		columnInfo = this.constructColumns(iSelectType);
		List<BasicTableColumn> tableColumns = getColumns(columnInfo);
		m_svTablePane = SvTablePanelFactory
				.getSvTablePanel(tableColumns, queryInterface);
		m_svTablePane.setDataConverter(dataCoverter); // Sets the Data converter
		// The sequence is the sum of two random values in 0..99999, so it falls between 0 and
		// 199998.
		m_svTablePane.setISequence(new SecureRandom()
				.nextInt(100000) + new SecureRandom().nextInt(100000));
		// Gives the query object a back reference to the panel whose rows it loads; queryInterface
		// and m_svTablePane refer to each other from here on.
		queryInterface.setSvTablePanel(m_svTablePane); // Pass the Table panel
														// instance

		jpTip = m_svTablePane.getTipInfoPanel();

		// Selections
		m_svTable = (SvTable) m_svTablePane.getTable();// Gets the SvTable
		SlipTableSelectedAll l_isSelectAll = new SlipTableSelectedAll(
				FrameworkUtilities.getMainFrame(), m_svTable);
		m_svTable.setTableSelectAll(l_isSelectAll);
		m_svTable.setSortSupportable(sortSupportable);
		m_svTable.addKeyListener(new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				if (e.isControlDown()
						&& (e.getKeyCode() == KeyEvent.VK_A)) {
					// Ctrl+A in the table calls handleCtrlF(false), which currently has no effect.
					handleCtrlF(false);
				}
			}
		});

		final PopupMenuOperation l_popOpr = PopupMenuOperation.getInstance();
		l_popOpr.setSvPanel(m_svTablePane); // Sets the Table Panel instance
		// The popup must be built before addPopupKeyListener and the mouse listener, because both
		// show m_popuMenu.
		initializePopUpMenu(); // Method to initialize the popup menu
		this.addPopupKeyListener();
		m_svTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showPopupOnMouseReleased(e);// mouse event Object reference
			}

		});
		m_scrollPanel = m_svTablePane.getScrollPane();
		// Registers the table panel with the message server; clear() later releases it with
		// release(18).
		m_svTablePane.register(msgServer);
		this.jBtnQuery.setEnabled(true);

	}/* end initSlipTablePanel() */

	/**
	 * Add PopUp method
	 */
	private void addPopupKeyListener() {
		KeyStroke oPopUpKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0);
		m_svTable.registerKeyboardAction(getPopUpListener(), oPopUpKeyStroke, WHEN_FOCUSED);
	}/* end addPopupKeyListener() */

	/**
	 * PopUp Listener method
	 * 
	 * @return
	 */
	private ActionListener getPopUpListener() {
		// The context-menu key builds a synthetic right-button MouseEvent at (0,0). The popup flag
		// stays set only for this call, so that clickRow 0 (0 divided by the row height) does not
		// replace the existing selection. When no rows are selected, no popup appears.
		return new ActionListener() {

			public void actionPerformed(ActionEvent actionEvent) {
				final MouseEvent oEvent = new MouseEvent(m_svTable,
						0, 0, InputEvent.BUTTON3_MASK, 0, 0,
						1, true);
				m_bPopupBtnClicked = true;
				if (0 != m_svTable.getSelectedRowCount()) {
					showPopupOnMouseReleased(oEvent);
				}
				m_bPopupBtnClicked = false;
			}
		};
	}/* end getPopUpListener() */

	/**
	 * This function returns the reference of ArrayList which contain the
	 * BasicTableColumn descirption
	 * 
	 * @param columns
	 * @return
	 */
	private ArrayList<BasicTableColumn> getColumns(ArrayList<ColumnNameInfo> columns) {
		// A null column list produces an empty list and no columns.
		DebugTracer
				.trace(
						1,
						this.getClass().getName(),
						"getColumns ",
						"Entering getColumns");

		ArrayList<BasicTableColumn> arraylist = new ArrayList<BasicTableColumn>(
				0);

		BasicTableColumn column = null;

		int size = 0;
		if (null != columns) {
			size = columns.size();
		}

		for (int i = 0; i < size; i++) {
			column = getColumn(columns.get(i));
			arraylist.add(column);
		}
		DebugTracer.trace(1, this.getClass().getName(),
				"getColumns ", "Exiting getColumns");
		return arraylist;

	}

	/**
	 * Method to construct the columns
	 * 
	 * @param iSelectType
	 * @return
	 */
	private ArrayList<ColumnNameInfo> constructColumns(int iSelectType) {

		ArrayList<ColumnNameInfo> l_nameValueList = new ArrayList<ColumnNameInfo>(
				0);
		// Each of these keys becomes a column identifier, and its localized resource string
		// becomes the header. createHashMapData finds columns by these raw keys, so renaming one
		// here breaks that lookup.
		String[] cols = { "RES_NAME", "TMPL_TYPE", "MONITOR_TMPL_NAME","PERIOD_MINUTES",
				"MONITOR_STATUS", "SCH_START_TIME", "SCH_END_TIME" };
		ColumnNameInfo col;
		for (int i = 0; i < cols.length; i++) {
			col = new ColumnNameInfo();
			col.setSequenceID(i);
			col.setColumnName(cols[i]);
			col.setColumnValue(PerfResourceMgr.getInstance().getResString(
					cols[i]));
			col.setiColumnWidth(150);
			// The sequence ids run from 0 to 6, while the sliding view indexes run from 1 to 7.
			col.setSlidingViewIndex(i + 1);
			col.setIsAlwayHidden(false);
			col.setiShowHide(true);
			l_nameValueList.add(col);
		}

		return l_nameValueList;
	}

	/**
	 * Builds one read-only, resizable column whose identifier is the raw key and whose header is
	 * the localized name.
	 */
	private BasicTableColumn getColumn(ColumnNameInfo nameList) {
		final String name = nameList.getColumnValue(); // get the column name
		final int width = nameList.getiColumnWidth(); // get the width of the
														// column
		final BasicTableColumn column = new BasicTableColumn(name, width, true,
				true);
		column.setPreferredWidth(width);

		column.setIdentifier(nameList.getColumnName());

		column.setiSequenceId(nameList.getSequenceID());
		column.setEditable(false);

		column.setVisible(nameList.isiShowHide());
		column.setIsAlwaysHidden(nameList.getIsAlwayHidden());
		column.setSilidingViewIndex(nameList.getSlidingViewIndex());
		column.setColumnStyle(nameList.getColumnStyle());

		column.setAddToModel(Boolean.TRUE);
		column.setFieldType(nameList.getColumnType());
		column.setResizable(true);
		column.setHeaderValue(nameList.getColumnValue());
		// The template type, start time and end time columns stay in the model but are hidden, so
		// only four of the seven columns are shown. The comparisons use the localized header
		// strings and ignore case.
		if (name.equalsIgnoreCase(PerfResourceMgr.getInstance().getResString(
				"SCH_START_TIME"))) {
			column.setAddToModel(Boolean.TRUE);
			column.setVisible(Boolean.FALSE);
		}

		if (name.equalsIgnoreCase(PerfResourceMgr.getInstance().getResString(
				"SCH_END_TIME"))) {
			column.setAddToModel(Boolean.TRUE);
			column.setVisible(Boolean.FALSE);
		}

		if (name.equalsIgnoreCase(PerfResourceMgr.getInstance().getResString(
				"TMPL_TYPE"))) {
			column.setAddToModel(Boolean.TRUE);
			column.setVisible(Boolean.FALSE);
		}

		return column;
	}

	/**
	 * Method returns the reference of SlipView Table
	 * 
	 * @return m_svtablepanel reference
	 */
	public SvTablePanel getSvTablePanel() {
		return m_svTablePane;
	}/* end getSvTablePanel() */

	/**
	 * Clear all the registered objects and take care of Object
	 */
	public void clear() {
		// Table data is cleared and the panel released only when a panel exists, so this is
		// harmless on a first call from initSlipTablePanel.
		if (null != this.m_svTablePane) {
			this.m_svTablePane.clearTableData();
			this.m_svTablePane.release(18);

		}
		this.jBtnQuery.setEnabled(false);
		this.middlePanel.removeAll();
		this.middlePanel.repaint();
		this.middlePanel.validate();

		// jpTip is removed only when jPDown holds more than four components.
		if (this.jPDown.getComponentCount() > 4) {
			this.jPDown.remove(jpTip);
		}
		this.jPDown.repaint();
		this.jPDown.validate();

	}

	/**
	 * Method to set the Filter condition
	 * 
	 * @param aFilterObj
	 */
	public void setFilterCondition(MonitorFilterCondition aFilterObj) {
		DebugTracer
				.trace(
						1,
						this.getClass().getName(),
						"setFilterCondition ",
						"Entering setFilterCondition");
		MonitorInstanceCommonUtil.getInstance().setFilterCondition(
				m_filterComBox, aFilterObj);

		DebugTracer.trace(1, this.getClass().getName(),
				"setFilterCondition ", "Exiting setFilterCondition");

	}/* end setFilterCondition() */

	/**
	 * Insert the row in the table
	 * 
	 * @param aRowData
	 */
	public void insertTableData(Vector<?> aRowData) {

		// A null vector is ignored. Otherwise the rows are appended to the table's model, which is
		// cast to SvTableModel.
		if (null != aRowData) {
			final SvTableModel tableModel = (SvTableModel) m_svTablePane
					.getTable().getModel();
			tableModel.addRows(aRowData);
		}
	}/* insertTableData() */

	/**
	 * This method initializePopUpMenu
	 */
	public void initializePopUpMenu() {
		DebugTracer.trace(1, this.getClass().getName(),
				"initializePopUpMenu", "Entering initializePopUpMenu");

		// Load the command
		CommandManager.getInstance().loadSecurityCommands(
				"conf/pms/schmonitorconfigcommand", "system");
		PerfPopupMenu oPopupMenu = new PerfPopupMenu();
		m_popuMenu = oPopupMenu.getPopupMenu("conf/pms/schpolicypopup",
				"SchInstanceManagement");

		// When the popup cannot be built, the failure is only traced; m_popuMenu then stays null
		// and the later show() calls depend on it.
		if (m_popuMenu != null) {
			CommandManager.getInstance()
					.addJPopupMenu(m_popuMenu, this);
		} else {
			DebugTracer.trace(1, this.getClass()
					.getName(), "initializePopUpMenu", "Error");
		}
		DebugTracer.trace(1, this.getClass().getName(),
				"initializePopUpMenu", "Exiting initializePopUpMenu");

	}/* end initializePopUpMenu() */

	/**
	 * Shows the popup menu on right mouse press as well as on the
	 * context menu key
	 * 
	 * @param mouseEvent
	 *            : Mouse Event reference
	 */

	private void showPopupOnMouseReleased(MouseEvent mouseEvent) {
		DebugTracer
				.trace(
						1,
						this.getClass().getName(),
						"showPopupOnMouseReleased",
						"Entering the showPopupOnMouseReleased()");

		// Only events with the right-button modifier open the menu; every other event only
		// produces the trace lines.
		if ((mouseEvent.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
			if (mouseEvent.getSource() == m_svTable) {
				// Select the clicked row unless it is already selected
				int clickRow = mouseEvent.getY() / m_svTable.getRowHeight();

				if (!m_svTable.isRowSelected(clickRow) && !m_bPopupBtnClicked) {
					m_svTable.setRowSelectionInterval(clickRow, clickRow);
				}
			} else if (mouseEvent.getSource() == m_svTablePane) {
				// Currently no row is selected.
				m_svTable.getSelectionModel().clearSelection();
			}
			double mouseClickXLocation;
			double mouseClickYLocation;
			double panelWidth;
			double panelHeight;
			double popupWidth;
			double popupHeight;
			mouseClickXLocation = mouseEvent.getX();
			mouseClickYLocation = mouseEvent.getY();
			panelWidth = m_svTablePane.getWidth();
			panelHeight = m_svTablePane.getHeight();

			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					m_popuMenu.setVisible(true);
				}
			});

			popupWidth = m_popuMenu.getPreferredSize().getWidth();
			popupHeight = m_popuMenu.getPreferredSize().getHeight();
			// Moves the popup left or up by its own size when it would cross the panel's right or
			// bottom edge. With an 800-pixel-wide panel and a 150-pixel menu, a click at x 700 is
			// past 650, so the menu is placed at x 550.
			if (mouseClickXLocation > panelWidth - popupWidth) {
				mouseClickXLocation -= popupWidth;
			}
			if (mouseClickYLocation > panelHeight - popupHeight) {
				mouseClickYLocation -= popupHeight;
			}

			if (mouseEvent.getSource() == m_scrollPanel) {
				m_popuMenu.show(m_scrollPanel, (int) mouseClickXLocation,
						(int) mouseClickYLocation);
			} else {
				m_popuMenu.show(m_svTable, (int) mouseClickXLocation,
						(int) mouseClickYLocation);
			}

			// Item states are set after show(), on every opening, so they follow the current
			// privileges and changeStatus.
			setPopupMenuItemStatus(); // it will set icon status
		}

		DebugTracer
				.trace(
						1,
						this.getClass().getName(),
						"showPopupOnMouseReleased",
						"Exiting the showPopupOnMouseReleased()");

	}

	/**
	 * Set Status of Popup Menu Item
	 */
	private void setPopupMenuItemStatus() {
		DebugTracer.trace(1, this.getClass().getName(),
				"setPopupMenuStatus", "Entering the setPopupMenuStatus()");

		if (null == m_popuMenu) {
			DebugTracer.trace(1, this.getClass().getName(),
			 											"setPopupMenuStatus",
			 											"Exiting setPopupMenuStatus popup is null ");
			return;
		}
		boolean l_visible;
		Component l_CancelInstance = null;
		Component l_ChangeInstance = null;		
		// Takes the first two components of the popup menu as cancel and change, in that order, so
		// reordering the menu configuration changes which item each rule applies to.
		l_CancelInstance = m_popuMenu.getComponent(0);
		l_ChangeInstance = m_popuMenu.getComponent(1);

		l_visible = true;
		setMenuItemStatus(l_CancelInstance, l_visible);
		setMenuItemStatus(l_ChangeInstance, l_visible);

		// Both items start enabled; the user loses both without privilege 32305, and loses change
		// alone while changeStatus is true. Only with the privilege and changeStatus false are
		// both items enabled.
		if (!(PerfModule.getInstance()
				.hasUserOperationPrivilege(32305))) {
			// i.e. if user has no operation privilege, disable both menu items
			l_visible = false;
			setMenuItemStatus(l_CancelInstance, l_visible);
			setMenuItemStatus(l_ChangeInstance, l_visible);
		}

		// disable change instance item
		if (changeStatus) {
			l_visible = false;
			setMenuItemStatus(l_ChangeInstance, l_visible);
		}

		DebugTracer.trace(1, this.getClass().getName(),
				"setPopupMenuStatus", "Exiting the setPopupMenuStatus()");

	}/* end setPopupMenuItemStatus() */

	/**
	 * Set enabled state of Menu Item
	 * 
	 * @param oItem
	 *            : Menu Item instance
	 * @param status
	 *            : boolean status
	 */
	private void setMenuItemStatus(Component oItem, boolean status) {
		if (null != oItem) {
			oItem.setEnabled(status);
		}
	}/* end setMenuItemStatus() */

	/**
	 * Called on Ctrl+A in the table; does nothing
	 */
	public void handleCtrlF(boolean ctrlFPressed) {
	}/* end handleCtrlF() */

	/*
	 * Creates HashMap data when cancel or change schedule policy
	 */
	private HashMap<Integer, SchDataMonitorModel> createHashMapData()
			throws PerfException {
		HashMap<Integer, SchDataMonitorModel> l_selectedDataMap = null;
		try {
			SchDataMonitorModel l_SchDataMonitorModel = null;
			String l_resName = null;
			String l_startTime = null;
			String l_endTime = null;			
			String l_granularity = null;

			// Each column is found by its raw key identifier in the view's column model and turned
			// into a model index. Looking up an identifier that the column model does not hold
			// makes JTable's getColumnIndex throw IllegalArgumentException.
			final int l_resourceColumnIndex = m_svTablePane.getTable()
					.convertColumnIndexToModel(m_svTablePane
					.getTable()
					.getColumnModel()
					.getColumnIndex("RES_NAME"));
			final int l_granularityColumnIndex = m_svTablePane.getTable()
					.convertColumnIndexToModel(m_svTablePane
					.getTable()
					.getColumnModel()
					.getColumnIndex("PERIOD_MINUTES"));
			final int l_startTimeColumnIndex = m_svTablePane.getTable()
					.convertColumnIndexToModel(m_svTablePane
					.getTable()
					.getColumnModel()
					.getColumnIndex("SCH_START_TIME"));
			final int l_endTimeColumnIndex = m_svTablePane.getTable()
					.convertColumnIndexToModel(m_svTablePane
					.getTable()
					.getColumnModel()
					.getColumnIndex("SCH_END_TIME"));			
			
			// Saving the selection in the field is a side effect that cancelSchedule and
			// changeSchedule depend on, since they pass m_RowIDList on.
			m_RowIDList = m_svTable.getSelectedRows();
			// With no rows selected the method returns null instead of an empty map, and both
			// callers check for that.
			if (m_RowIDList.length > 0) {
				l_selectedDataMap = new HashMap<Integer, SchDataMonitorModel>(0);
				for (int i = 0; i < m_RowIDList.length; i++) {
					l_SchDataMonitorModel = new SchDataMonitorModel();
					l_resName = m_svTablePane.getTable().getModel()
							.getValueAt(m_RowIDList[i], l_resourceColumnIndex)
							.toString();
					l_granularity = m_svTablePane.getTable().getModel()
							.getValueAt(m_RowIDList[i],	l_granularityColumnIndex)
							.toString();
					l_startTime = m_svTablePane.getTable().getModel()
							.getValueAt(m_RowIDList[i], l_startTimeColumnIndex)
							.toString();
					l_endTime = m_svTablePane.getTable().getModel()
							.getValueAt(m_RowIDList[i], l_endTimeColumnIndex)
							.toString();
					
					l_SchDataMonitorModel.setResourceName(l_resName);
					l_SchDataMonitorModel.setStartTime(dateString2Calendar(l_startTime));
					l_SchDataMonitorModel.setEndTime(dateString2Calendar(l_endTime));
					l_SchDataMonitorModel.setGran(l_granularity);

					// Map keys are the selected row indexes. Each value holds the resource name,
					// the granularity text and the start and end times parsed into Calendars.
					l_selectedDataMap.put(m_RowIDList[i],l_SchDataMonitorModel);	
				}
			}
		} catch (ParseException ex) {
			DebugTracer.trace(ex.toString());
			DebugTracer
					.trace(
							1,
							this.getClass().getName(),
							"createHashMapData",
							"Exiting the createHashMapData()");
			// A start or end time that cannot be parsed aborts the whole map, wrapped in a
			// PerfException, so no operation starts for a partial selection.
			throw new PerfException("create hash map data error, caused by "
					+ ex.getMessage());
		}
		return l_selectedDataMap;
	}/* end createHashMapData() */

	/**
	 * Cancel schedule task
	 * 
	 * @throws PerfException
	 */
	public void cancelSchedule() throws PerfException {
		final HashMap<Integer, SchDataMonitorModel> l_selectedDataMap = createHashMapData();
		if (null != l_selectedDataMap && !l_selectedDataMap.isEmpty()) {
			final SliderViewStruct l_vieStruct = MonitorInstanceCommonUtil
					.getViewStruct(m_svTablePane);

			// The controller is a shared singleton; it is given the current table panel before
			// each call so that it acts on this table.
			ChangeAndCaneclScheduleController.getInstance().setM_svTablePane(m_svTablePane);
			// The progress receiver and dialog have to exist before the controller call, because
			// progress notifications can arrive for this listener once the request is sent.
			progressRecv = new InstanceProgressRecv();
			progressRecv.addListener(this);
			progressDlg=new ProgressDlg();
			progressDlg.initDlg(PerfResourceMgr
					.getInstance()
					.getResString("CancelSchedule_Dialog"));

			try {
				ChangeAndCaneclScheduleController.getInstance()
						.cancelSchedulePolicy(m_RowIDList, l_vieStruct, progressRecv);

				progressDlg.setVisible(true);
			} catch (PerfException exp) {
				// When the request fails, the error is shown, the dialog is disposed and the
				// progress listener is unregistered, so that no later notification reaches a
				// dialog that no longer exists.
				CommonUtility.showErrorMsgDlg(
						PMSFrameworkUtil.getMainFrame(), exp.getMessage(),
						exp.getErrorCode());
				DebugTracer.trace(exp);
				progressDlg.dispose();
				
				this.removeListener();

				return;
			}
		} // end if
	}/* end cancelSchedule() */

	/**
	 * Change schedule
	 * 
	 * @throws PerfException
	 */
	public void changeSchedule() throws PerfException {
		final HashMap<Integer,SchDataMonitorModel> l_selectedDataMap = createHashMapData();
		if (null != l_selectedDataMap && !l_selectedDataMap.isEmpty()) {
			final SliderViewStruct l_vieStruct = MonitorInstanceCommonUtil
					.getViewStruct(m_svTablePane);
			ChangeAndCaneclScheduleController.getInstance().setM_svTablePane(m_svTablePane);

			// Change does not track progress here: it opens ChangeScheduleDlg with the selected
			// rows, their models and the current schedule id.
			new ChangeScheduleDlg(l_vieStruct, m_RowIDList, m_ResMgr
					.getResString("ChangeSchedulePolicy"), l_selectedDataMap,
					this.m_ScheduleID);

		}
	}/* end changeSchedule() */

	/**
	 * Cnvert Date String to Calendar object
	 * 
	 * @param s
	 *            : Date String
	 * @return : Calendar object
	 * @throws ParseException
	 *             : Exxception occurs when parsing Date String
	 */
	public Calendar dateString2Calendar(String s) throws ParseException {

		// The pattern comes from CommonUtility's configured date format, and a new formatter is
		// built on every call. The returned Calendar uses the default time zone and locale.
		String format = CommonUtility.getDateFromat();
		DateFormat df = new SimpleDateFormat(format);
		Calendar cal = Calendar.getInstance();
		// If s does not match the configured format, the failure is traced and rethrown.
		try {
			Date today = df.parse(s);
			cal.setTime(today);
		} catch (ParseException e) {

			DebugTracer.trace(e);
			throw e;
		} // #sec end catch
		return cal;
	}/* end dateString2Calendar() */

	// this will release all resources related to this page
	public void releaseRes() {
		// Releases the table panel, empties the column descriptions and removes all child
		// components; the panel is not meant to be reused afterwards.
		clear();
		if (null != columnInfo) {
			columnInfo.clear();
		}

		removeAll();
		return;
	}

	/**
	 * Enables or disables the filter combo and the query button together.
	 */
	public void updateQueryButtonStatus(boolean bIsEnable) {
		this.jBtnQuery.setEnabled(bIsEnable);
		this.m_filterComBox.setEnabled(bIsEnable);

	}

	public SchedulePolicyDlg getSchedulePolicyDlg(){

		return this.m_ParentDlg;
	}
	
	
	/**
	 * Link responses need no handling in this panel.
	 */
	@Override
	public void onReceiveLinkResp(AsnGetVpnMemberInfoResp asnGetVpnMemberInfoResp) {
		
	}
	
	@Override
	public void onReceiveProgressData(
			AsnInstanceProgressNotification progressNotification) {
		DebugTracer
				.trace(
						1,
						this.getClass().getName(),
						"onReceiveProgressData",
						"Entering onReceiveProgressData");
		updateProgressValues(progressNotification);
		DebugTracer
				.trace(
						1,
						this.getClass().getName(),
						"onReceiveProgressData",
						"Exiting onReceiveProgressData");
	}


	/**
	 * While operResult is false, the notification's progress value drives the dialog, and reaching
	 * 100 ends the operation. When operResult is true, the operation ends at once and the receiver
	 * is dropped as well. Either ending closes the dialog and reloads the table.
	 */
	private void updateProgressValues(AsnInstanceProgressNotification a_ProgressNotification) {
		final int l_ProgressVal = a_ProgressNotification.getProgress()
				.intValue();
		boolean bOpresult = a_ProgressNotification.isOperResult();
		if (!bOpresult) {
			progressDlg.setProgressValue(l_ProgressVal);
			if (100 == l_ProgressVal) {
				// The per-instance rows below receive this value, so the notification that reaches
				// 100 marks its rows as final, just like a notification with operResult true.
				bOpresult=true;
				progressDlg.closeBtn();			
				removeListener();
				m_svTablePane.refreshTableData();
				
			}
		}
		else{
			removeListener();
			progressDlg.closeBtn();	
			progressRecv.removeListener();
			progressRecv = null;
			m_svTablePane.refreshTableData();
		}
		final AsnInstanceProgressInfoList oAsnInstanceProgressInfoList = a_ProgressNotification
				.getInstanceIDresIDList();
		AsnInstanceProgressInfo l_asnMonitorConfOpResult = null;
		String strResourceName = "";

		for (final Iterator<AsnInstanceProgressInfo> itr = oAsnInstanceProgressInfoList
				.iterator(); itr.hasNext();) {
			l_asnMonitorConfOpResult = itr.next();
			strResourceName = PMSUtil
					.bytesConvertString(l_asnMonitorConfOpResult
							.getResourceName());
			String l_errorMsg = "";
			final int errorcode = l_asnMonitorConfOpResult.getErrorResult()
					.getErrorCode().intValue();

			// Error codes 0 and 956303929 are both shown as the localized "Success" text; any
			// other code is looked up in ErrorCodeReader for its description.
			if (0 == errorcode
					|| 956303929 == errorcode) {
				l_errorMsg = PerfResourceMgr.getInstance().getResString(
						"Success");
			} else {
				// get the error description corresponding to error code

				l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
						l_asnMonitorConfOpResult.getErrorResult()
								.getErrorCode());
			}
			// The same message is passed for both text fields of the progress row, together with
			// the numeric code.
			final PerfProgressTableData progressData = new PerfProgressTableData(
					strResourceName, l_errorMsg, l_errorMsg, errorcode);
			progressDlg.updateProgressTable(progressData,bOpresult);
			
		}
		DebugTracer
				.trace(
						1,
						this.getClass().getName(),
						"onReceiveProgressData",
						"Exiting onReceiveProgressData");
	}
	
	/**
	 * Saved resource info needs no handling in this panel.
	 */
	@Override
	public void onReceiveSaveResourceInfo(AsnTableCommonQueryResp queryResp) {

	}
	
	private void removeListener(){
		try {
			// Unregisters progressRecv for code 33135. A failure here is only traced, so the
			// callers carry on closing the dialog.
			ConfigurationMgmtControllerImpl.getInstance().removeListener(progressRecv,33135);
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
	}
	
	/**
	 * Both hooks use default serialization only. The transient fields (message server, query
	 * interface, converter, sorter, resource manager) come back null after reading, because field
	 * initializers do not run during deserialization.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}

	
	private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException {
		in.defaultReadObject();
	}

	/**
	 * Set the status of change instance button
	 * @param changeStatus
	 */
	public void setChangeStatus(boolean changeStatus) {
		// Only records the flag; it takes effect the next time the popup opens and
		// setPopupMenuItemStatus runs.
		this.changeStatus = changeStatus;
	}
}
