/*
 * Lists the monitor templates of the resource type chosen in the tree in a sortable six-column
 * table, and drives the New, Modify, View, Delete and Apply actions from a context menu and key
 * bindings. The panel is a lazily built singleton that registers itself with PMSObjectDestructor.
 * Full result sets arrive through addTemplateDetails, which replaces every row. Single changes
 * come through insertRows, updateRows and deleteRows. Those three queue updateTemplateDetails on
 * the Swing event thread with the codes 0, 3 and 2. Menu item enablement is recomputed from user
 * privileges, the selected tree node and the table selection whenever the selection changes, a
 * menu opens or an action starts.
 */
package com.huawei.pms.monitortemplate.view.tcamonitortemplate;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PMSGlobalObjMgr;
import com.huawei.pms.common.util.PerfPopupMenu;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.PerfTableModelRenderer;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.DeleteInstanceEvent;
import com.huawei.pms.monitortemplate.controller.TCATemplateListener;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.data.common.PerfBaseFrameButtonPanel;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateComparator;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pms.monitortemplate.view.common.PMSOperationInfoDlg;
import com.huawei.pms.monitortemplate.view.datamonitortemplate.PerfDataMonitorTemplateTablePanel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.swimap.iview.commstyle.commandmng.CommandManager;
import com.swimap.iview.commstyle.commandmng.ICommandProcessor;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.OptionPane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * Passed as the command processor when each popup menu is registered with CommandManager, and
 * handed to PMSObjectDestructor as a deallocatable object.
 */
public class TCAMonitorResultPanel extends JPanel implements ICommandProcessor,
		IPMSObjectDeallocator {

	private static final long serialVersionUID = 8793743890206453793L;
	/**
	 * These are model column indices. Columns 3 and 4 are removed from the view in initTable but
	 * stay in the model. Code that reads IDs or styles must therefore use model getValueAt with
	 * these constants, not view column lookups.
	 */
	private static final int TCA_TEMPLATE_ID_COLUMN = 3;
	private static final int TCA_TEMPLATE_STYLE_COLUMN = 4;
	private static final int MONITOR_TEMPLATENAME_COLUMN = 0;
	private static final int GRANULARITY_COLUMN = 1;
	private static final int PREDEFINED_IN_SYSTEM = 2;
	/**
	 * Model index 5. After the two hidden columns are removed it is view column 3.
	 */
	private static final int AUTOTASK_COKUMN = 5;
	/**
	 * When a modify or view dialog fails with this error code, every selected template ID is
	 * removed from the table through deleteRow.
	 */
	private static final int DELETE_TEMPLATE_FAIL = 956302088;

	/**
	 * Cleared by setNull through clearResultPanel or setToNULL, so the next getInstance call
	 * builds a new panel.
	 */
	private static TCAMonitorResultPanel m_TemplateMgmtResPanel;
	/**
	 * Shared by all callers through the static accessors. It is reset to empty by the constructor
	 * and replaced by addTemplateDetails. updateTemplateDetails with code 0 appends to it, and
	 * getSelectedTemplateDetails searches it. Rows removed from the table by code 2 or by
	 * deleteRow are not taken out of this list.
	 */
	private static ArrayList<TCATemplateDetails> templateDetailsList;
	private final transient PerfResourceMgr m_ResMgr = PerfResourceMgr
			.getInstance();
	/**
	 * The constructor sets PRIMARY strength, so SYSTEM_DEFINE comparisons ignore differences of
	 * case and accents.
	 */
	private final transient Collator m_collator = Collator.getInstance();
	private PerfBaseFrameButtonPanel m_PerfButtonPanel;
	/**
	 * Every panel in this list gets setButtonState and updateInfoStatus on each selection change,
	 * in insertion order.
	 */
	private List<PerfBaseFrameButtonPanel> m_oTableSelectionListenerList;
	/**
	 * Set to true only while the context-menu key handler runs. During that time
	 * showPopupOnMouseReleased keeps the current selection instead of selecting the synthetic
	 * click row.
	 */
	private boolean m_bPopupBtnClicked = false;
	/**
	 * Rebuilt by initializePopUpMenu on every mouse press in the table or the scroll pane, so
	 * state set on an older instance is lost.
	 */
	private JPopupMenu m_Popup;
	private SortableTableModel m_TemplateMgmtResultTableModel;
	private ExtendedTable m_TemplateMgmtResultTable;
	private JScrollPane m_TableScrollPane;
	/**
	 * Caches the last fetched resource type, so refreshTableColumns asks the controller again only
	 * when the type ID changes.
	 */
	private ResourceTypeInfo m_ResourceTypeInfo = null;
	private TCATemplateListener m_receiver;
	private transient PerfCommunicateMgmt m_oPerfCommMngr;

	/**
	 * The order of these steps matters. initTable creates the table and scroll pane that the key,
	 * mouse and popup setup use. initializePopUpMenu must run before setComponentCodes, which
	 * names m_Popup. The GridLayout set here is replaced by the GridBagLayout in initTable.
	 */
	private TCAMonitorResultPanel() {
		setLayout(new GridLayout());
		setDetalilsList();
		m_oTableSelectionListenerList = new ArrayList<PerfBaseFrameButtonPanel>(
				0);
		m_collator.setStrength(Collator.PRIMARY);
		initTable();
		initKeyActionForTable();
		addMouseListener();
		initializePopUpMenu();
		setComponentCodes();
		intializeTableUpdater();
	}

	private static void setDetalilsList() {

		templateDetailsList = new ArrayList<TCATemplateDetails>(0);
	}

	/**
	 * Synchronized lazy creation. Each newly built instance is added to PMSObjectDestructor once,
	 * when it is created.
	 */
	public static synchronized TCAMonitorResultPanel getInstance() {
		if (null == m_TemplateMgmtResPanel) {
			m_TemplateMgmtResPanel = new TCAMonitorResultPanel();
			PMSObjectDestructor.getInstance().addObjectToDestructor(
					m_TemplateMgmtResPanel);
		}
		return m_TemplateMgmtResPanel;
	}

	public static ArrayList<TCATemplateDetails> getTemplateDetails() {
		return templateDetailsList;
	}

	/**
	 * Stores the given reference as is, so later changes the caller makes to that list show up
	 * here.
	 */
	public static void setTemplateDetails(
			final ArrayList<TCATemplateDetails> tempDetails) {
		templateDetailsList = tempDetails;
	}

	/**
	 * Only the static reference is cleared. The panel object and its message listener
	 * registrations are not touched here.
	 */
	private static void setNull() {
		m_TemplateMgmtResPanel = null;
	}

	/**
	 * One TCATemplateListener is registered for three message codes on the shared communication
	 * manager. All three routes end in this panel.
	 */
	private void intializeTableUpdater() {
		m_receiver = new TCATemplateListener(this);
		m_oPerfCommMngr = PerfCommunicateMgmt.getInstance();
		m_oPerfCommMngr.addMessageListener(32295, m_receiver);
		m_oPerfCommMngr.addMessageListener(32291, m_receiver);
		m_oPerfCommMngr.addMessageListener(32293, m_receiver);
	}

	private void setComponentCodes() {
		m_Popup.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_TCA_MONITORRESULT_PANEL_m_Popup"));
		m_TableScrollPane.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_TCA_MONITORRESULT_PANEL_m_TableScrollPane"));
		m_TemplateMgmtResultTable
				.setName(PerfResourceMgr.getInstance().getResString(
						"PMS_TCA_MONITORRESULT_PANEL_m_TemplateMgmtResultTable"));

		setName(PerfResourceMgr.getInstance().getResString(
				"PMS_TCA_MONITORRESULT_PANEL"));

	}

	/**
	 * Both bindings apply only while the table itself has focus.
	 */
	private void initKeyActionForTable() {
		KeyStroke oDelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
		m_TemplateMgmtResultTable.registerKeyboardAction(deleteListener(),
				oDelKeyStroke, JComponent.WHEN_FOCUSED);

		KeyStroke oPopUpKeyStroke = KeyStroke.getKeyStroke(
				KeyEvent.VK_CONTEXT_MENU, 0);
		m_TemplateMgmtResultTable.registerKeyboardAction(getPopUpListener(),
				oPopUpKeyStroke, JComponent.WHEN_FOCUSED);
	}

	/**
	 * Builds a right-button MouseEvent at (0,0) with the popup-trigger flag set, so the menu opens
	 * at the table's top-left corner, subject to the boundary shift. The flag stays true for the
	 * duration of the call, so the current multi-row selection is kept.
	 */
	private ActionListener getPopUpListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				MouseEvent oEvent = new MouseEvent(m_TemplateMgmtResultTable,
						0, 0L, InputEvent.BUTTON3_MASK,
						0, 0, 1, true);
				m_bPopupBtnClicked = true;
				showPopupOnMouseReleased(oEvent);
				m_bPopupBtnClicked = false;
			}
		};
	}

	/**
	 * The Delete key does nothing when any selected row is system defined. It checks the
	 * predefined column text against SYSTEM_DEFINE with the collator. Otherwise it runs the same
	 * flow as the Delete menu item, confirmation included.
	 */
	private ActionListener deleteListener() {
		return new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				if (0 < m_TemplateMgmtResultTable.getSelectedRowCount()) {
					boolean flag = false;
					final int[] ids = m_TemplateMgmtResultTable
							.getSelectedRows();
					for (int i = 0; i < ids.length; i++) {
						// The view row index from getSelectedRows is used directly as an index
						// into the model's data vector, as it is everywhere in this class.
						Vector<?> data = (Vector<?>) m_TemplateMgmtResultTableModel
								.getDataVector().get(ids[i]);
						if (0 == m_collator.compare(
								m_ResMgr.getResString("SYSTEM_DEFINE"),
								data.elementAt(PREDEFINED_IN_SYSTEM))) {
							flag = true;
							break;
						}
					}
					if (!flag) {
						deletePopupMenuAction();
					}
				}
			}
		};
	}

	/**
	 * The last panel added also becomes the Tab target used when the selection is on the last row.
	 */
	public void addListeners(PerfBaseFrameButtonPanel oButtonPanel) {
		m_oTableSelectionListenerList.add(oButtonPanel);
		m_PerfButtonPanel = oButtonPanel;
	}

	/**
	 * Only list membership changes. m_PerfButtonPanel keeps its reference even when that panel is
	 * removed.
	 */
	public void removeListeners(PerfBaseFrameButtonPanel oButtonPanel) {
		m_oTableSelectionListenerList.remove(oButtonPanel);
	}

	/**
	 * Prepares the table for a tree node but adds no rows itself. Without privilege 32289 it only
	 * disables the query button and leaves the table as it is. A node that does not support
	 * instances clears the table. A failed server check shows an error and leaves rows and columns
	 * unchanged. Otherwise it refreshes menu and button state, empties the table and adjusts the
	 * Granularity column.
	 */
	public void refreshTable(
			PerfResourceTypeTreeNode aPerfResourceTypeTreeNode) {

		PMSGlobalObjMgr globalObjMgr = PMSGlobalObjMgr.getInstance();

		if (!(PerfModule.getInstance().hasUserOperationPrivilege(32289))) {
			globalObjMgr.getTCAMonitorFrame().getTemplateMgmtQueryPanel()
					.setQueryButtonState(false);
			return;
		}

		boolean isEnable = CommonUtility
				.isNodeSupportsInstance(aPerfResourceTypeTreeNode);

		if (!isEnable) {
			globalObjMgr.getTCAMonitorFrame().getTemplateMgmtQueryPanel()
					.setQueryButtonState(false);
			m_TemplateMgmtResultTableModel.getDataVector().clear();
			m_TemplateMgmtResultTableModel.fireTableDataChanged();
			globalObjMgr.getTCAMonitorFrame().getM_ButtonPanel()
					.setButtonState();

			return;
		}

		globalObjMgr.getTCAMonitorFrame().getTemplateMgmtQueryPanel()
				.setQueryButtonState(true);

		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();
		} catch (PerfException e1) {
			CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager()
					.getDesktopPane().getComponent(0), PerfResourceMgr
					.getInstance().getResString(e1.getMessage()),
					e1.getErrorCode());
			return;
		}

		setPopupMenuItemStatus();
		globalObjMgr.getTCAMonitorFrame().getM_ButtonPanel().setButtonState();
		m_TemplateMgmtResultTableModel.getDataVector().clear();
		m_TemplateMgmtResultTableModel.fireTableDataChanged();
		// refreshTableColumns runs before the -1 check below, so it is also called with -1 for
		// such a node.
		int iSelectedResTypeId = -1;
		{
			iSelectedResTypeId = aPerfResourceTypeTreeNode.getNodeTypeId();
			refreshTableColumns(iSelectedResTypeId);
		}

		if (iSelectedResTypeId == -1) {
			globalObjMgr.getTCAMonitorFrame().getTemplateMgmtQueryPanel()
					.setQueryButtonState(false);
			m_TemplateMgmtResultTableModel.getDataVector().clear();
			m_TemplateMgmtResultTableModel.fireTableDataChanged();
			return;
		}

	}

	/**
	 * Shows or hides the Granularity column by resource type. If the type information cannot be
	 * fetched, an error is shown and the column keeps its current visibility. Example: type 30010
	 * lies inside 30001..30033, so the column is hidden. Type 40000 whose TDT name list contains
	 * "IP-PTN" is also hidden. Type 40000 with none of the three names shows it.
	 */
	private void refreshTableColumns(int iSelectedResTypeId) {

		if (null == m_ResourceTypeInfo
				|| m_ResourceTypeInfo.getResTypeID() != iSelectedResTypeId) {
			try {
				m_ResourceTypeInfo = PerfCommonController.getInstance()
						.getResourceTypeInfo(iSelectedResTypeId);
			} catch (PerfException e) {
				CommonUtility.showErrorMsgDlg(FrameworkUtilities
						.getWindowManager().getDesktopPane()
						.getComponent(0), e
						.getMessage(), e.getErrorCode());
				DebugTracer.trace(1, this.getClass()
						.getName(), "getIndicatorPanel", e.getMessage());
				return;
			}
		}

		/*
		 * Hiding Granularity column based on resource type
		 */
		if ((((30001 <= iSelectedResTypeId) && (30033 >= iSelectedResTypeId))
				|| m_ResourceTypeInfo.getTdtNameList().contains("TRANSMIT")
				|| m_ResourceTypeInfo.getTdtNameList().contains("IP-PTN")
				|| m_ResourceTypeInfo.getTdtNameList().contains("TRANSMISSION"))) {
			try {
				// Failures from hideColumn are traced and ignored, so the column may stay visible.
				m_TemplateMgmtResultTable.hideColumn(PerfResourceMgr
						.getInstance().getResString("GranularityColumn"));
			} catch (Exception ex) {
				DebugTracer.trace("Exception at TCAMonitorResultPanel.refreshTableColumns "
						+ ex.getMessage());
			}
		} else {
			m_TemplateMgmtResultTable.showColumn(PerfResourceMgr.getInstance()
					.getResString("GranularityColumn"));
		}

	}

	/**
	 * Replaces all rows with the given list and makes that list the shared static list, without
	 * copying it. An empty list only clears the model. Otherwise one six-value row is built per
	 * template: name, granularity, a predefined text for codes 1, 0 or 2, ID, style, and an
	 * auto-task text. Afterwards the first row is selected and the view is scrolled to the top.
	 * Example: code 2 with isAutoTask 0 yields AUTO_TEMPL and NOT_AUTO_TASK texts.
	 */
	public void addTemplateDetails(final ArrayList<TCATemplateDetails> templateList) {

		DebugTracer.trace(1, this.getClass().getName(),
				"Template Mgmt NotificationReceiver",
				"enter addTemplateDetails()");
		// The old list is emptied before the reference is swapped, so holders of the previous list
		// also see it empty.
		templateDetailsList.clear();
		setTemplateDetails(templateList);
		if (templateList.isEmpty()) {
			m_TemplateMgmtResultTableModel.getDataVector().removeAllElements();
			m_TemplateMgmtResultTableModel.fireTableDataChanged();
			return;
		}
		// Builds rows while holding the model's monitor, the same lock the insert branch of
		// updateTemplateDetails takes.
		synchronized (m_TemplateMgmtResultTableModel) {
			if (getRowCount() > 0) {
				m_TemplateMgmtResultTableModel.getDataVector()
						.removeAllElements();
			}
			Iterator<TCATemplateDetails> itr = templateList.iterator();
			Object[][] data = new Object[templateList.size()][6];
			int counter = 0;
			if (!templateList.isEmpty()) {
				TCATemplateDetails templateDetails;
				while (itr.hasNext()) {
					templateDetails = itr.next();
					data[counter][0] = templateDetails.getTemplateName();
					data[counter][GRANULARITY_COLUMN] = templateDetails
							.getGranularity();
					// A system-defined code other than 0, 1 or 2 leaves this cell null.
					if (templateDetails.isSystemDefined() == 1) {
						data[counter][PREDEFINED_IN_SYSTEM] = PerfResourceMgr
								.getInstance().getResString(
										"SYSTEM_DEFINE");
					}
					if (templateDetails.isSystemDefined() == 0) {
						data[counter][PREDEFINED_IN_SYSTEM] = PerfResourceMgr
								.getInstance().getResString(
										"CUSTOM_DEFINE");
					}
					if (templateDetails.isSystemDefined() == 2) {
						data[counter][PREDEFINED_IN_SYSTEM] = PerfResourceMgr
								.getInstance().getResString("AUTO_TEMPL");
					}
					data[counter][TCA_TEMPLATE_ID_COLUMN] =
							templateDetails.getTCATemplateID();
					data[counter][TCA_TEMPLATE_STYLE_COLUMN] = templateDetails
							.getStyle();
					// Only the value 1 counts as an automatic task. Any other value shows
					// NOT_AUTO_TASK.
					if (1 != templateDetails.isAutoTask()) {
						data[counter][AUTOTASK_COKUMN] = PerfResourceMgr
								.getInstance()
								.getResString("NOT_AUTO_TASK");
					} else {
						data[counter][AUTOTASK_COKUMN] = PerfResourceMgr
								.getInstance().getResString("IS_AUTO_TASK");
					}
					counter++;
				}
				m_TemplateMgmtResultTableModel.addRows(data);
				m_TemplateMgmtResultTable.setRowSelectionInterval(0, 0);
			}
		}
		getScrollPane().getVerticalScrollBar().setValue(0);
		DebugTracer.trace(1, this.getClass().getName(),
				"TemplateMgmtResultPanel", "exit addTemplateDetails()");
	}

	/**
	 * Applies one change notification by code. 0 inserts a row and appends to the static list. 1
	 * renames, regranulates and updates the auto-task text, but only in a currently selected
	 * matching row. 3 updates name and granularity in any matching row. 2 removes the matching
	 * row. Matching is by the hidden template ID column. An unmatched ID changes nothing, although
	 * codes 1 and 3 still fire a data-changed event.
	 */
	public void updateTemplateDetails(TCATemplateDetails a_TempDetails,
			int notificationType) {

		DebugTracer.trace(1, this.getClass().getName(),
				"Template Mgmt NotificationReceiver",
				"enter updateTemplateDetails()");

		// The presence check guards only the insert, so a repeated code 0 for an ID already shown
		// adds no duplicate. Codes 1, 2 and 3 run whether or not the ID is present.
		if (!isTemplatePresent(a_TempDetails)) {
			if (notificationType == 0) {
				synchronized (m_TemplateMgmtResultTableModel) {
					TCATemplateDetails temp = a_TempDetails;
					getTemplateDetails().add(temp);
					Object[] tableData = new Object[6];
					tableData[0] = a_TempDetails.getTemplateName();
					tableData[GRANULARITY_COLUMN] = a_TempDetails
							.getGranularity();
					if (a_TempDetails.isSystemDefined() == 1) {
						tableData[PREDEFINED_IN_SYSTEM] = PerfResourceMgr
								.getInstance().getResString(
										"SYSTEM_DEFINE");
					}
					if (a_TempDetails.isSystemDefined() == 0) {
						tableData[PREDEFINED_IN_SYSTEM] = PerfResourceMgr
								.getInstance().getResString(
										"CUSTOM_DEFINE");
					}
					if (a_TempDetails.isSystemDefined() == 2) {
						tableData[PREDEFINED_IN_SYSTEM] = PerfResourceMgr
								.getInstance().getResString("AUTO_TEMPL");
					}
					tableData[TCA_TEMPLATE_ID_COLUMN] =
					a_TempDetails.getTCATemplateID();
					tableData[TCA_TEMPLATE_STYLE_COLUMN] = a_TempDetails
							.getStyle();
					if (1 != a_TempDetails.isAutoTask()) {
						tableData[AUTOTASK_COKUMN] = PerfResourceMgr
								.getInstance()
								.getResString("NOT_AUTO_TASK");
					} else {
						tableData[AUTOTASK_COKUMN] = PerfResourceMgr
								.getInstance().getResString("IS_AUTO_TASK");
					}
					m_TemplateMgmtResultTableModel.addRow(tableData);
					m_TemplateMgmtResultTableModel.fireTableDataChanged();
				}
			}
		}
		// Only selected rows are searched. A template that is shown but not selected keeps its old
		// values under code 1.
		if (notificationType == 1) {
			int index = -1;
			int[] arrSelectedIndex = getTemplateTable().getSelectedRows();

			for (int i = 0; i < arrSelectedIndex.length; i++) {
				int templateID = (Integer) getTemplateTableModel().getValueAt(
						arrSelectedIndex[i], TCA_TEMPLATE_ID_COLUMN);
				if (templateID == a_TempDetails.getTCATemplateID()) {
					index = arrSelectedIndex[i];
					break;
				}
			}

			if (index != -1) {
				getTemplateTableModel().setValueAt(
						a_TempDetails.getTemplateName(), index,
						MONITOR_TEMPLATENAME_COLUMN);
				getTemplateTableModel().setValueAt(
						a_TempDetails.getGranularity(), index,
						GRANULARITY_COLUMN);
				if (1 != a_TempDetails.isAutoTask()) {
					getTemplateTableModel().setValueAt(
							PerfResourceMgr.getInstance().getResString(
									"NOT_AUTO_TASK"), index, AUTOTASK_COKUMN);
				} else {
					getTemplateTableModel().setValueAt(
							PerfResourceMgr.getInstance().getResString(
									"IS_AUTO_TASK"), index, AUTOTASK_COKUMN);
				}
			}
			getTemplateTableModel().fireTableDataChanged();
		}
		if (notificationType == 3) {
			int index = -1;
			int rowCount = getTemplateTable().getRowCount();

			for (int i = 0; i < rowCount; i++) {
				int templateID = (Integer) getTemplateTableModel().getValueAt(
						i, TCA_TEMPLATE_ID_COLUMN);
				if (templateID == a_TempDetails.getTCATemplateID()) {
					index = i;
					break;
				}
			}

			if (index != -1) {
				getTemplateTableModel().setValueAt(
						a_TempDetails.getTemplateName(), index,
						MONITOR_TEMPLATENAME_COLUMN);
				getTemplateTableModel().setValueAt(
						a_TempDetails.getGranularity(), index,
						GRANULARITY_COLUMN);
			}
			getTemplateTableModel().fireTableDataChanged();
		}
		// Code 2 removes the table row only. The static details list keeps the entry.
		if (notificationType == 2) {
			int index = -1;
			int rowCount = getTemplateTable().getRowCount();
			for (int i = 0; i < rowCount; i++) {
				int templateID = (Integer) getTemplateTableModel().getValueAt(
						i, TCA_TEMPLATE_ID_COLUMN);
				if (templateID == a_TempDetails.getTCATemplateID()) {
					index = i;
					break;
				}
			}

			if (index != -1) {
				getTemplateTableModel().removeRow(index);
				getTemplateTableModel().fireTableDataChanged();
			}
			return;
		}

	}

	/**
	 * Builds the table model, the view and the scroll pane. Afterwards the visible columns are
	 * name, granularity, predefined and auto task, while the ID and style stay reachable through
	 * the model. The view indices 0 to 2 used by the size, sort and renderer setup equal their
	 * model indices, because the removed columns come after them.
	 */
	private void initTable() {

		DebugTracer.trace(1, this.getClass().getName(),
				"TemplateManagement TemplateMgmtResultPanel", "enter initTable");

		final String[] l_ColumnNames = {
				PerfResourceMgr.getInstance().getResString(
						"TCA_MONITOR_TEMPLATE_NAME"),
				PerfResourceMgr.getInstance()
						.getResString("GranularityColumn"),
				PerfResourceMgr.getInstance().getResString(
						"Predefined_in_System"),
				PerfResourceMgr.getInstance().getResString(
						"TCA_MONITOR_TEMPLATE_ID"),
				PerfResourceMgr.getInstance().getResString(
						"TCA_MONITOR_TEMPLATE_STYLE"),
				PerfResourceMgr.getInstance().getResString("AUTO_TABLE_TITLE") };

		m_TemplateMgmtResultTableModel = new Sortable(l_ColumnNames, 0);
		m_TemplateMgmtResultTableModel.clear();
		m_TemplateMgmtResultTable = new ExtendedTable(
				m_TemplateMgmtResultTableModel);
		// the template ID and style columns stay in the model but are not shown
		m_TemplateMgmtResultTable.removeColumn(m_TemplateMgmtResultTable
				.getColumnModel().getColumn(TCA_TEMPLATE_STYLE_COLUMN));
		m_TemplateMgmtResultTable.removeColumn(m_TemplateMgmtResultTable
				.getColumnModel().getColumn(TCA_TEMPLATE_ID_COLUMN));

		setColumnSize();
		m_TemplateMgmtResultTable.getSelectionModel().setSelectionMode(
				ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		setColumnSortable();
		m_TemplateMgmtResultTable.setRowHeight(21);
		setCellRenderer();
		m_TemplateMgmtResultTable.getTableHeader().setReorderingAllowed(false);
		m_TemplateMgmtResultTable.getSelectionModel().addListSelectionListener(
				new TableListSelectionListener());
		tabKeyAction();

		m_TableScrollPane = new JScrollPane(m_TemplateMgmtResultTable);
		m_TableScrollPane
				.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		m_TableScrollPane.setPreferredSize(new Dimension(780, 518));
		setLayout(new GridBagLayout());

		// The grid cell starts at x=1, y=0 and spans 8 by 3, filling both ways with full weight.
		// The 10-pixel side insets and the -5 internal height pad slightly shrink the table area.
		add(m_TableScrollPane, new GridBagConstraints(1, 0, 8, 3,

		1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,

		new Insets(2, 10, 2, 10), 0, -5));

		DebugTracer.trace(1, this.getClass().getName(),
				"TemplateManagement TemplateMgmtResultPanel", "exit initTable");
	}

	/**
	 * Tab moves the selection down one row. On the last row, or when the table is empty, focus
	 * goes to m_PerfButtonPanel. With no selection, getSelectedRow gives -1, so row 0 is selected.
	 * Example: with 3 rows, row 1 becomes row 2, and row 2 moves focus to the button panel.
	 */
	private void tabKeyAction() {
		Action tabKeyActn = new AbstractAction() {
			private static final long serialVersionUID = -1218982800865354803L;

			public void actionPerformed(ActionEvent actionEvent) {
				int i = m_TemplateMgmtResultTable.getSelectedRow();
				if (i != m_TemplateMgmtResultTable.getRowCount() - 1
						&& m_TemplateMgmtResultTable.getRowCount() != 0) {
					m_TemplateMgmtResultTable
							.setRowSelectionInterval(i + 1, i + 1);
				} else {
					m_PerfButtonPanel.grabFocus();
				}

			}
		};
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
		// Bound in the ancestor-of-focused map under "tabKeyActn", which replaces any Tab binding
		// the table has in that map.
		m_TemplateMgmtResultTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(stroke, "tabKeyActn");
		m_TemplateMgmtResultTable.getActionMap().put("tabKeyActn", tabKeyActn);
	}

	private void setColumnSize() {
		TableColumn col = m_TemplateMgmtResultTable.getColumnModel().getColumn(
				MONITOR_TEMPLATENAME_COLUMN);
		col.setPreferredWidth(300);

		TableColumn col1 = m_TemplateMgmtResultTable.getColumnModel().getColumn(
				GRANULARITY_COLUMN);
		col1.setPreferredWidth(200);

		TableColumn col2 = m_TemplateMgmtResultTable.getColumnModel().getColumn(
				PREDEFINED_IN_SYSTEM);
		col2.setPreferredWidth(250);
	}

	/**
	 * Only the three visible data columns sort, and one header click is enough.
	 */
	private void setColumnSortable() {
		m_TemplateMgmtResultTable.setColumnSortable(
				MONITOR_TEMPLATENAME_COLUMN, true);
		m_TemplateMgmtResultTable.setColumnSortable(GRANULARITY_COLUMN, true);
		m_TemplateMgmtResultTable
				.setColumnSortable(PREDEFINED_IN_SYSTEM, true);
		m_TemplateMgmtResultTable.setSortableClickCount(1);
	}

	/**
	 * One renderer instance is shared by the name, granularity and predefined columns. The
	 * auto-task column keeps the table's default renderer.
	 */
	private void setCellRenderer() {
		PerfTableModelRenderer renderer = new PerfTableModelRenderer();
		m_TemplateMgmtResultTable.getColumnModel()
				.getColumn(MONITOR_TEMPLATENAME_COLUMN)
				.setCellRenderer(renderer);
		m_TemplateMgmtResultTable.getColumnModel().getColumn(GRANULARITY_COLUMN)
				.setCellRenderer(renderer);
		m_TemplateMgmtResultTable.getColumnModel()
				.getColumn(PREDEFINED_IN_SYSTEM).setCellRenderer(renderer);
	}

	/**
	 * A press in the table or in the empty scroll pane area rebuilds the popup and then shows it,
	 * but only for the right button. The key listener added here has empty callbacks. The header
	 * motion listener keeps the header tooltip set to the column under the pointer.
	 */
	private void addMouseListener() {

		DebugTracer.trace(1, this.getClass().getName(),
				"Template Mgmt Result Panel", "enter addMouseListener()");

		m_TemplateMgmtResultTable.addMouseListener(new MouseAdapter() {

			/** {@inheritDoc} */
			@Override
			public void mousePressed(MouseEvent e) {
				initializePopUpMenu();
				showPopupOnMouseReleased(e);
			}
		});

		m_TemplateMgmtResultTable.addKeyListener(new MouseListener());

		m_TableScrollPane.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
			}

			public void mousePressed(MouseEvent e) {
				initializePopUpMenu();
				showPopupOnMouseReleased(e);
			}
		});

		// ToolTip for Resultpanel Tableheader.
		m_TemplateMgmtResultTable.getTableHeader().addMouseMotionListener(
				new ResultTableMouseMotionListener());

		DebugTracer.trace(1, this.getClass().getName(),
				"Template Mgmt Result Panel", "exit initTable");
	}

	/**
	 * The server check runs first. On failure the create dialog is not built, and the error text
	 * is looked up as a resource key and shown over the first desktop component.
	 */
	public void newPopupMenuAction() {
		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();
			PerfTCATemplateBaseDialog oCreateDlg = new PerfTCATemplateCreateDialog(
					FrameworkUtilities.getMainFrame());
			oCreateDlg.setVisible(true);
		} catch (PerfException e) {

			CommonUtility.showErrorMsgDlg(FrameworkUtilities
					.getWindowManager().getDesktopPane().getComponent(
							0), PerfResourceMgr
					.getInstance().getResString(e.getMessage()), e
					.getErrorCode());
		}
	}

	/**
	 * Continues only when popup item 1, the Modify item, is enabled after the state refresh, which
	 * means exactly one selected row that is not system defined. Then the server is checked and
	 * the controller is asked whether the first template can be modified. A controller exception
	 * aborts when the user setting ENABLE_MODIFY_TEMPLATE is "0". With any other value, including
	 * a missing one, the user is asked to confirm, and only a Yes answer continues.
	 */
	public void modifyPopupMenuAction() {
		setPopupMenuItemStatus();
		if (m_Popup.getComponent(1).isEnabled()) {

			final int[] templateIDs = getSelectedTemplateIDs();

			try {
				// If the server check fails, an error is shown and the modify flow stops.
				PerfHandShakeManager.getInstance().verifyServerStatus();
			} catch (PerfException e1) {
				CommonUtility.showErrorMsgDlg(FrameworkUtilities
						.getWindowManager().getDesktopPane().getComponent(
								0), PerfResourceMgr
						.getInstance().getResString(e1.getMessage()), e1
						.getErrorCode());
				return;
			}

			boolean isModifyPossible = true;
			try {
				isModifyPossible = PerfTCAMonitorTemplateController.getInstance()
						.checkIfModifyPossible(templateIDs[0]);
			} catch (PerfException performanceMgmtException) {
				if (String.valueOf(0).equals(
						UserCfgUtil
								.getUserCfgValue("ENABLE_MODIFY_TEMPLATE"))) {
					CommonUtility.showErrorMsgDlg(PMSFrameworkUtil
							.getMainFrame(), performanceMgmtException
							.getMessage());
					isModifyPossible = false;
				} else {
					int result = CommonUtility.showConfirmMsgDlg(
							PerfDataMonitorTemplateTablePanel.getInstance(),
							performanceMgmtException.getMessage());

					if (result != JOptionPane.YES_OPTION) {
						isModifyPossible = false;
					}
				}
			}
			if (!isModifyPossible) {
				DebugTracer.trace(1, this.getClass()
						.getName(), "modifyDataMonitorTemplate",
						"Exit modifyDataMonitorTemplate()");
				return;
			}

			PerfTCATemplateModifyDialog perfTCATemplateModifyDialog;

			try {
				// The selected row index is read again here to pass the system-defined flag of the
				// first selected row to the dialog.
				final int[] arrId = m_TemplateMgmtResultTable.getSelectedRows();

				perfTCATemplateModifyDialog = new PerfTCATemplateModifyDialog(
						PMSFrameworkUtil.getMainFrame(), templateIDs[0],
						isSystemDefined(arrId[0]));

				perfTCATemplateModifyDialog.setVisible(true);
			} catch (PerfException e) {

				CommonUtility.showErrorMsgDlg(FrameworkUtilities
						.getWindowManager().getDesktopPane().getComponent(
								0), PerfResourceMgr
						.getInstance().getResString(e.getMessage()), e
						.getErrorCode());
				DebugTracer.trace(e);

				if (DELETE_TEMPLATE_FAIL == e.getErrorCode()) {
					for (int templateID : templateIDs) {
						deleteRow(templateID);
					}
				}
			}
		}
	}

	/**
	 * Unlike modify and delete, this does not check the menu state. It opens the view dialog for
	 * the first selected template after the server check.
	 */
	public void viewPopupMenuAction() {
		final int[] l_TemplateIDs = getSelectedTemplateIDs();

		try {
			PerfHandShakeManager.getInstance().verifyServerStatus();
			// in case of multiple selection the first one is taken
			new PerfTCATemplateViewDialog(
					FrameworkUtilities.getMainFrame(), l_TemplateIDs[0],
					true, null);
		} catch (PerfException e) {
			CommonUtility.showErrorMsgDlg(FrameworkUtilities
					.getWindowManager().getDesktopPane().getComponent(
							0), PerfResourceMgr
					.getInstance().getResString(e.getMessage()), e
					.getErrorCode());
			if (DELETE_TEMPLATE_FAIL == e.getErrorCode()) {
				for (int i = 0; i < l_TemplateIDs.length; i++) {
					deleteRow(l_TemplateIDs[i]);
				}
			}
		}
	}

	/**
	 * Continues only when popup item 3, the Delete item, is enabled, which needs at least one
	 * selected row, none system defined. The user must confirm, and a return of 1 or -1 ends the
	 * flow. The server returns one event for each template it could not delete. IDs without an
	 * event count as deleted, and their rows are removed. A summary dialog lists every ID with
	 * "Success" or the described error code.
	 */
	public void deletePopupMenuAction() {
		setPopupMenuItemStatus();
		if (m_Popup.getComponent(3).isEnabled()) {
			int[] arrID = m_TemplateMgmtResPanel.getSelectedTemplateIDs();
			if (0 == arrID.length) {
				return;
			}

			int iConfirm = OptionPane
					.showConfirmDialog(
							this,
							m_ResMgr
									.getResString("DELETE_TEMPLATES_CONFIRMATION_MSG"),
							m_ResMgr.getResString("CONFIRMATION_DIALOG_TITLE"),
							0);
			if (1 == iConfirm
					|| -1 == iConfirm) {
				return;
			}

			// Names are captured before any deletion, because deleteRow removes rows and
			// getTCAMonitorName returns null for rows already gone.
			Map<Integer, String> tempIdNameMap = new HashMap<Integer, String>();
			for (int i = 0; i < arrID.length; i++) {
				tempIdNameMap.put(arrID[i], getTCAMonitorName(arrID[i]));
			}
			DeleteInstanceEvent[] arrDeleteInstanceInfo = null;
			try {
				// checks whether the server is running
				PerfHandShakeManager.getInstance().verifyServerStatus();
				arrDeleteInstanceInfo = PerfTCAMonitorTemplateController
						.getInstance().deleteTemplate(arrID, 32295);
			} catch (PerfException e) {
				CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
						.getResString(e.getMessage()), e.getErrorCode());
			}

			if (null != arrDeleteInstanceInfo) {
				String[] arrDetailTableCol = new String[] {
						m_ResMgr.getResString("TCA_MONITOR_TEMPLATE_NAME"),
						m_ResMgr.getResString("Reason") };
				PMSOperationInfoDlg oOperInfoDlg = new PMSOperationInfoDlg(
						(InternalFrame) FrameworkUtilities.getWindowManager()
								.getActiveWindow(),
						m_ResMgr.getResString("DELETE_OPERATION_DETAILS"),
						arrDetailTableCol);
				PerfProgressTableData progressData = null;
				int iSize = arrDeleteInstanceInfo.length;
				String strInstanceName = null;
				int iErrorCode = -1;
				for (int i = 0; i < arrID.length; i++) {
					progressData = new PerfProgressTableData();
					strInstanceName = getTCAMonitorName(arrID[i]);
					if (null == strInstanceName) {
						strInstanceName = tempIdNameMap.get(arrID[i]);
					}
					progressData.setResName(strInstanceName);
					int l_id = arrID[i];

					boolean isSucess = true;
					// Scans every returned event for this ID. If several match, the last event's
					// error code is reported. Example: with IDs {5, 7} and a single event for 7,
					// row 5 is removed as Success, and row 7 stays with the description of its
					// code.
					for (int j = 0; j < iSize; j++) {
						if (l_id == arrDeleteInstanceInfo[j]
								.getMonitorInstanceIdntifier()) {

							iErrorCode = arrDeleteInstanceInfo[j].getErrorCode();
							isSucess = false;
						}

					}

					if (isSucess) {
						deleteRow(l_id);
						progressData.setResult(PerfResourceMgr.getInstance()
								.getResString("Success"));
					} else {
						String l_errorMsg = ErrorCodeReader.getInstance()
								.getErrorDesc(
										BigInteger.valueOf(iErrorCode));

						progressData.setErrorCode(iErrorCode);
						progressData.setResult(l_errorMsg);
					}
					oOperInfoDlg.addDetailRow(progressData);
				}

				oOperInfoDlg.repaint();
				oOperInfoDlg.setVisible(true);
			}

		}
	}

	/**
	 * Linear scan of the hidden ID column (model index 3). It returns the name of the first row
	 * with that ID, or null when none matches.
	 */
	public String getTCAMonitorName(int iTCAMonitorId) {
		int iRowCount = m_TemplateMgmtResultTable.getRowCount();
		int iId = -1;

		for (int index = 0; index < iRowCount; index++) {
			iId = (Integer) m_TemplateMgmtResultTableModel
					.getValueAt(index, 3);
			if (iId == iTCAMonitorId) {
				return (String) m_TemplateMgmtResultTableModel.getValueAt(
						index, MONITOR_TEMPLATENAME_COLUMN);
			}
		}
		return null;
	}

	/**
	 * Removes only the first row carrying the ID. Afterwards row 0 is selected whenever any rows
	 * remain, even when no row matched, so the previous selection is always replaced.
	 */
	private void deleteRow(int iTCAMonitorId) {
		int iRowCount = getTemplateTable().getRowCount();

		int iId = -1;

		for (int index = 0; index < iRowCount; index++) {
			iId = (Integer) m_TemplateMgmtResultTableModel
					.getValueAt(index, 3);
			if (iId == iTCAMonitorId) {

				m_TemplateMgmtResultTableModel.removeRow(index);
				// added to repaint the table
				m_TemplateMgmtResultTable.updateUI();

				break;
			}
		}

		// set an initial selected row
		if (0 != m_TemplateMgmtResultTable.getRowCount()) {
			m_TemplateMgmtResultTable.setRowSelectionInterval(0, 0);
		}

	}

	public void applyToPopupMenuAction() {
	}

	public ExtendedTable getTemplateTable() {
		return m_TemplateMgmtResultTable;
	}

	public JScrollPane getScrollPane() {
		return m_TableScrollPane;
	}

	private SortableTableModel getTemplateTableModel() {
		return m_TemplateMgmtResultTableModel;
	}

	/**
	 * This is the view's row count, which addTemplateDetails uses to decide whether old rows must
	 * be cleared.
	 */
	public int getRowCount() {
		return m_TemplateMgmtResultTable.getRowCount();
	}

	/**
	 * Runs at construction and again on every mouse press, loading the security commands and
	 * building a new popup from configuration each time. A null popup produces an error message.
	 * m_Popup is then null, and setPopupMenuItemStatus returns early.
	 */
	private void initializePopUpMenu() {
		DebugTracer.trace(1, this.getClass().getName(),
				"Template Mgmt Result Panel", "enter initializePopUpMenu()");

		CommandManager.getInstance().loadSecurityCommands(
				"conf/pms/templatecommand",
				"system");

		PerfPopupMenu popupMenu = new PerfPopupMenu();
		m_Popup = popupMenu.getPopupMenu("conf/pms/templatepopup",
				"TemplateManagement");
		if (m_Popup != null) {
			CommandManager.getInstance().addJPopupMenu(m_Popup, this);
		} else {
			CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance()
					.getResString("TaskMgmtPopUpMenu"));
		}

		DebugTracer.trace(1, this.getClass().getName(),
				"DataAdmin LifeCycleTabelPanel", "exit initializePopUpMenu()");
	}

	/**
	 * Needs at least one selected row, because index 0 is read unconditionally. It returns the
	 * static-list entry whose ID matches the first selected row, or null when the list holds no
	 * such entry.
	 */
	public TCATemplateDetails getSelectedTemplateDetails() {
		DebugTracer.trace(1, this.getClass().getName(),
				"TemplateResultPanel", "Entering getSelectedTemplateDetails");
		int[] selectedIndex = getTemplateTable().getSelectedRows();
		int templateID = (Integer) getTemplateTableModel().getValueAt(
				selectedIndex[0], TCA_TEMPLATE_ID_COLUMN);
		for (TCATemplateDetails temp : templateDetailsList) {
			if (temp.getTCATemplateID() == templateID) {
				return temp;
			}
		}
		DebugTracer.trace(1, this.getClass().getName(),
				"TemplateResultPanel", "Exiting getSelectedTemplateDetails");
		return null;
	}

	/**
	 * Get the selected Template Style details
	 * 
	 * @returns TCA Monitor Template StyleID
	 */
	public int getSelectedTemplateStyleDetails() {
		// Reads the hidden style column (model index 4) of the first selected row. Any exception,
		// such as no selection, is traced, and -1 is returned.
		DebugTracer.trace(1, this.getClass().getName(),
				"TemplateResultPanel", "Entering getSelectedTemplateDetails");
		int with = 4;
		int[] selectedIndex = getTemplateTable().getSelectedRows();

		int templateID = -1;
		try {
			templateID = (Integer) getTemplateTableModel().getValueAt(
					selectedIndex[0], with);
		} catch (Exception ex) {
			DebugTracer.trace(ex);
		}
		DebugTracer.trace(1, this.getClass().getName(),
				"TemplateResultPanel", "Exiting getSelectedTemplateDetails");
		return templateID;

	}

	/**
	 * Method to get selected TCA Monitor Template Identifiers.
	 * 
	 * @return IDs of selected TCA Monitor Template
	 */
	public int[] getSelectedTemplateIDs() {
		// An empty selection yields an empty array. Entries follow the order of getSelectedRows.
		final int[] arrSelectedIndex = getTemplateTable().getSelectedRows();
		final int iSize = arrSelectedIndex.length;
		final int[] arrIDs = new int[iSize];
		for (int index = 0; index < iSize; index++) {
			arrIDs[index] = (Integer) getTemplateTableModel().getValueAt(
					arrSelectedIndex[index], TCA_TEMPLATE_ID_COLUMN);
		}
		return arrIDs;
	}

	/**
	 * Performs the same lookup as getTemplateId: the hidden ID of a model row, which must hold an
	 * Integer there.
	 */
	public int getTemplateID(int RowID) {

		int TempIDs = (Integer) getTemplateTableModel().getValueAt(RowID,
				TCA_TEMPLATE_ID_COLUMN);
		return TempIDs;

	}

	/**
	 * Casts the stored granularity to GranularityModel for the first row with the given ID. It
	 * returns null when no row matches.
	 */
	public GranularityModel getTemplateGranularity(int id) {
		int iRowCount = m_TemplateMgmtResultTableModel.getRowCount();
		int iTmplId = -1;
		GranularityModel strTmplGranularity = null;
		for (int index = 0; index < iRowCount; index++) {

			iTmplId = (Integer) m_TemplateMgmtResultTableModel.getValueAt(index,
					TCA_TEMPLATE_ID_COLUMN);

			if (id == iTmplId) {
				strTmplGranularity = (GranularityModel) m_TemplateMgmtResultTableModel
						.getValueAt(index,
								GRANULARITY_COLUMN);
				break;
			}
		}
		return strTmplGranularity;
	}

	public void reactivateTemplateMgmt() {
		m_TemplateMgmtResultTable.repaint();
	}

	/**
	 * Compares the row's predefined-column text with the SYSTEM_DEFINE resource string using the
	 * primary-strength collator.
	 */
	public boolean isSystemDefined(final int row) {
		String isSysDefined = (String) m_TemplateMgmtResultTableModel
				.getValueAt(row, PREDEFINED_IN_SYSTEM);
		return 0 == m_collator.compare(m_ResMgr.getResString("SYSTEM_DEFINE"),
				isSysDefined);
	}

	/**
	 * Acts only on right-button events. A table click picks the row at y / rowHeight. Example:
	 * y=50 with row height 21 gives row 2, which becomes the sole selection unless it is already
	 * selected. A click on the scroll pane clears the selection. Coordinates near the panel's
	 * right or bottom edge are moved back by the popup's size. Example: x=750, panel width 800 and
	 * popup width 120 gives 750 > 680, so x becomes 630.
	 */
	private void showPopupOnMouseReleased(MouseEvent mouseEvent) {
		DebugTracer.trace(1, this.getClass().getName(),
				"showPopupOnMouseReleased",
				"Entering the showPopupOnMouseReleased()");
		if (0 != (mouseEvent.getModifiers() & InputEvent.BUTTON3_MASK)) {
			if (mouseEvent.getSource() == m_TemplateMgmtResultTable) {
				int clickRow = mouseEvent.getY()
						/ m_TemplateMgmtResultTable.getRowHeight();

				if (!m_TemplateMgmtResultTable.isRowSelected(clickRow)
						&& !m_bPopupBtnClicked) {
					m_TemplateMgmtResultTable.setRowSelectionInterval(clickRow,
							clickRow);
				}
			} else if (mouseEvent.getSource() == m_TableScrollPane) {
				// clear any current selection
				m_TemplateMgmtResultTable.getSelectionModel().clearSelection();
			}

			double mouseClickXLocation = mouseEvent.getX();
			double mouseClickYLocation = mouseEvent.getY();
			double panelWidth = getWidth();
			double panelHeight = getHeight();
			double popupWidth = m_Popup.getWidth();
			double popupHeight = m_Popup.getHeight();

			// If mouse click location is near to panel boundary
			if (mouseClickXLocation > panelWidth - popupWidth) {
				mouseClickXLocation = mouseClickXLocation - popupWidth;
			}
			if (mouseClickYLocation > panelHeight - popupHeight) {
				mouseClickYLocation = mouseClickYLocation - popupHeight;
			}

			if (mouseEvent.getSource() == m_TableScrollPane) {
				m_Popup.show(m_TableScrollPane, (int) mouseClickXLocation,
						(int) mouseClickYLocation);
				// For the scroll pane the popup is also made visible again on a later event-queue
				// pass, after the current press has been handled.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						m_Popup.setVisible(true);
					}
				});
			} else {
				m_Popup.show(m_TemplateMgmtResultTable,
						(int) mouseClickXLocation, (int) mouseClickYLocation);
				m_Popup.setVisible(true);
			}
			// Item state is refreshed after the popup is shown, so it reflects any selection
			// change made just above.
			setPopupMenuItemStatus();
		}
		DebugTracer.trace(1, this.getClass().getName(),
				"showPopupOnMouseReleased",
				"Exiting the showPopupOnMouseReleased()");
	}

	/**
	 * Takes the New, Modify, View, Delete and Apply items from popup indexes 0, 1, 2, 3 and 5. If
	 * reading the tree selection fails, the items are left untouched. A missing node or type -1
	 * disables all five. Otherwise each item follows its privilege and selection rule, and the two
	 * node type ranges at the end disable all five, overriding those rules.
	 */
	public void setPopupMenuItemStatus() {
		DebugTracer.trace(1, this.getClass().getName(),
				"setPopupMenuStatus", "Entering the setPopupMenuStatus()");
		if (null == m_Popup) {

			DebugTracer.trace(1, this.getClass()
					.getName(), "setPopupMenuStatus",
					"Exiting setPopupMenuStatus popup is null ");
			return;
		}

		Component newTemplate = m_Popup
				.getComponent(0);
		Component modifyTemplate = m_Popup
				.getComponent(1);
		Component viewTemplate = m_Popup
				.getComponent(2);
		Component deleteTemplate = m_Popup
				.getComponent(3);
		Component applyToTemplate = m_Popup
				.getComponent(5);

		PerfResourceTypeTreeNode l_SelectedNode = null;
		try {
			l_SelectedNode = PerfResourceTypeTreePanel.getInstance()
					.getTheSelectedNode();
		} catch (PerfException e) {

			DebugTracer.trace(1, this.getClass()
					.getName(), "setPopupMenuStatus", e.getMessage());
			return;
		}

		if ((null == l_SelectedNode)
				|| (l_SelectedNode.getNodeTypeId() == -1)) {

			DebugTracer.trace(1, this.getClass()
					.getName(), "Parent node is selected",
					"Exiting setPopupMenuStatus popup is null ");
			setMenuItemStatus(applyToTemplate, false);
			setMenuItemStatus(newTemplate, false);
			setMenuItemStatus(modifyTemplate, false);
			setMenuItemStatus(viewTemplate, false);
			setMenuItemStatus(deleteTemplate, false);

		} else {
			final int l_iRowCount = m_TemplateMgmtResultTable
					.getSelectedRowCount();

			// The setters called below recompute every item anyway. For zero selected rows they
			// give the same result, except that New also turns off when its privilege is missing.
			if (0 >= l_iRowCount) {
				// if no row is selected
				newTemplate.setEnabled(true);
				modifyTemplate.setEnabled(false);
				viewTemplate.setEnabled(false);
				deleteTemplate.setEnabled(false);
				applyToTemplate.setEnabled(false);
			}

			final int iSelectedRow = m_TemplateMgmtResultTable
					.getSelectedRowCount();
			setNewItemStatus(newTemplate);
			setModifyItemStatus(modifyTemplate, iSelectedRow);
			setViewItemStatus(viewTemplate, iSelectedRow);
			setDeleteItemStatus(deleteTemplate, iSelectedRow);

			setApplyItemStatus(applyToTemplate, iSelectedRow);
			if ((l_SelectedNode.getNodeTypeId() >= 2048)
					&& (l_SelectedNode.getNodeTypeId() <= 2053)) {
				// when SBUS Board is selected all are disabled.
				newTemplate.setEnabled(false);
				modifyTemplate.setEnabled(false);
				viewTemplate.setEnabled(false);
				deleteTemplate.setEnabled(false);
				applyToTemplate.setEnabled(false);
			}
			if ((l_SelectedNode.getNodeTypeId() >= 95002)
					&& (l_SelectedNode.getNodeTypeId() <= 95006)) {
				// when eNodeB Board is selected all are disabled.
				newTemplate.setEnabled(false);
				modifyTemplate.setEnabled(false);
				viewTemplate.setEnabled(false);
				deleteTemplate.setEnabled(false);
				applyToTemplate.setEnabled(false);
			}

			DebugTracer.trace(1, this.getClass()
					.getName(), "setPopupMenuStatus",
					"Exiting the setPopupMenuStatus()");
		}
	}

	/**
	 * Enabled only with privilege 32295, at least one selected row and no system-defined row among
	 * them. Example: three rows selected with the second system defined disables Delete.
	 */
	private void setDeleteItemStatus(Component oDeleteMenu, int iSelectedRow) {
		if (PerfModule.getInstance().hasUserOperationPrivilege(32295)
				&& 0 < iSelectedRow) {
			final int[] arrId = m_TemplateMgmtResultTable.getSelectedRows();
			final int iLength = arrId.length;
			for (int index = 0; index < iLength; index++) {
				if (isSystemDefined(arrId[index])) {
					oDeleteMenu.setEnabled(false);
					return;
				}
			}
			oDeleteMenu.setEnabled(true);
		} else {
			oDeleteMenu.setEnabled(false);
		}
	}

	/**
	 * Enabled only with privilege 32297 and exactly one selected row. Multi-row selections disable
	 * View.
	 */
	private void setViewItemStatus(Component oViewMenu, int iSelectedRow) {
		if (PerfModule.getInstance().hasUserOperationPrivilege(
				32297)
				&& 1 == iSelectedRow) {
			oViewMenu.setEnabled(true);
		} else {
			oViewMenu.setEnabled(false);
		}
	}

	/**
	 * Needs the create-instance privilege and exactly one selected row. For resource type 90122
	 * the item is also turned off when that row's auto-task text equals IS_AUTO_TASK, ignoring
	 * case. If the tree or controller lookup throws, the exception is traced and the item stays
	 * enabled.
	 */
	private void setApplyItemStatus(Component applyToMenu, int selectedRow) {

		if (PerfModule.getInstance().isPrivToCreateMonitorInstance()
				&& selectedRow == 1) {
			applyToMenu.setEnabled(true);
			PerfResourceTypeTreeNode perfResourceTypeTreeNode;
			try {
				perfResourceTypeTreeNode = PerfResourceTypeTreePanel.getInstance()
						.getTheSelectedNode();
				int nodeTypeId = perfResourceTypeTreeNode.getNodeTypeId();
				ResourceTypeInfo resourceTypeInfo = PerfCommonController
						.getInstance().getResourceTypeInfo(nodeTypeId);
				if (resourceTypeInfo.getResTypeID() == 90122) {
					int rowCount = getTemplateTable().getSelectedRow();
					String autoFlag = getTemplateTableModel().getValueAt(
							rowCount, AUTOTASK_COKUMN)
							.toString();
					if (autoFlag.equalsIgnoreCase(PerfResourceMgr.getInstance()
							.getResString("IS_AUTO_TASK"))) {
						applyToMenu.setEnabled(false);

					} else {
						applyToMenu.setEnabled(true);
					}
				}
			} catch (PerfException ex) {
				DebugTracer.trace(ex);

			}
		} else {
			applyToMenu.setEnabled(false);
		}
	}

	/**
	 * Depends only on privilege 32291. Selection plays no part.
	 */
	private void setNewItemStatus(Component oNewMenu) {
		if (PerfModule.getInstance().hasUserOperationPrivilege(
				32291)) {
			oNewMenu.setEnabled(true);
		} else {
			oNewMenu.setEnabled(false);
		}
	}

	/**
	 * Enabled only with privilege 32293, exactly one selected row, and that row not system
	 * defined, so the loop checks a single row.
	 */
	private void setModifyItemStatus(Component oModifyMenu, int iSelectedRow) {
		if (PerfModule.getInstance().hasUserOperationPrivilege(
				32293)
				&& 1 == iSelectedRow) {
			final int[] arrId = m_TemplateMgmtResultTable.getSelectedRows();
			final int iLength = arrId.length;
			for (int index = 0; index < iLength; index++) {
				if (isSystemDefined(arrId[index])) {
					oModifyMenu.setEnabled(false);
					return;
				}
			}
			oModifyMenu.setEnabled(true);
		} else {
			oModifyMenu.setEnabled(false);
		}
	}

	public int getTemplateId(int RowID) {

		final int TempIDs = (Integer) getTemplateTableModel().getValueAt(RowID,
				TCA_TEMPLATE_ID_COLUMN);
		return TempIDs;
	}

	/**
	 * This method is used to check whether any of the selected templates is
	 * system defined.
	 * 
	 * @param selectedIndices
	 *            row indexes of the template table
	 * @return true, if at least one selected template is system defined
	 *         otherwise false
	 */
	public boolean checkIfDeletePossible(final int[] selectedIndices) {
		// An empty index array returns false.
		boolean result = false;
		for (int index : selectedIndices) {
			// check if the template is system defined
			if (isSystemDefined(index)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Unlike the direct setEnabled calls elsewhere, this skips a null item.
	 */
	private void setMenuItemStatus(Component oItem, boolean status) {
		if (null != oItem) {
			oItem.setEnabled(status);
		}
	}

	// handle Double click event
	public void onDoubleClickedTemplateRow() {

	}

	// Workspace related callback
	public void clearResultPanel() {
		setNull();
	}

	/**
	 * currentRow must be a valid row, because setRowSelectionInterval is given it unchecked.
	 */
	public void setSelection(int currentRow) {
		m_TemplateMgmtResultTable.setRowSelectionInterval(currentRow,
				currentRow);
		m_TemplateMgmtResultTable.repaint();
	}

	/**
	 * The resource type is read on the calling thread before the update is queued. On the event
	 * thread only items of that type are inserted with code 0. Example: with type 5 selected,
	 * items of types 5 and 6 insert only the first. validate and repaint run at once, before the
	 * queued update.
	 */
	public void insertRows(final List<TCATemplateDetails> itemsToUpdate) {
		final int iresTypeId = getResourceType();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				DebugTracer.trace(1, this.getClass()
						.getName(), "insertRows ",
						"PMS Thread --> Enter updating the template details  thread");
				for (TCATemplateDetails itemValue : itemsToUpdate) {
					if (itemValue.getResTypeID() == iresTypeId) {
						updateTemplateDetails(itemValue,
								0);
					}

				}
				DebugTracer.trace(1, this.getClass()
						.getName(), "insertRows ",
						"PMS Thread --> Exit updating the template details  thread");
			}
		});
		validate();
		repaint();
	}

	/**
	 * Same filtering as insertRows, but code 3 updates name and granularity in any matching row
	 * instead of inserting.
	 */
	public void updateRows(final List<TCATemplateDetails> itemsToUpdate) {

		final int iresTypeId = getResourceType();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				DebugTracer.trace(1, this.getClass()
						.getName(), "updateRows ",
						"PMS Thread --> Enter updating the template details  thread");
				for (TCATemplateDetails itemValue : itemsToUpdate) {
					if (itemValue.getResTypeID() == iresTypeId) {
						updateTemplateDetails(itemValue,
								3);
					}

				}
				DebugTracer.trace(1, this.getClass()
						.getName(), "updateRows ",
						"PMS Thread --> Exit updating the template details  thread");
			}
		});
		validate();
		repaint();

	}

	/**
	 * No resource-type filter is applied here. Each item's ID is removed with code 2 if it is
	 * present in the table.
	 */
	public void deleteRows(final List<TCATemplateDetails> idsToDel) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				DebugTracer.trace(1, this.getClass().getName(),	"deleteRows ",
						"PMS Thread --> Enter updating the template details  thread");
				for (TCATemplateDetails itemValue : idsToDel) {
					updateTemplateDetails(itemValue,
							2);

				}
				DebugTracer.trace(1, this.getClass().getName(), "deleteRows ",
						"PMS Thread --> Exit updating the template details  thread");

			}
		});
		validate();
		repaint();
	}

	/**
	 * Returns -1 when the tree lookup throws. insertRows and updateRows then apply only items
	 * whose type ID is -1.
	 */
	private int getResourceType() {
		int iresTypeId = -1;
		try {
			iresTypeId = PerfResourceTypeTreePanel.getInstance()
					.getSelectedNodeResourceTypeId();
		} catch (PerfException ex) {

			DebugTracer.trace(1, this.getClass()
					.getName(), "TemplateMgmtQueryPanel",
					"Exiting queryButton_actionPerform");
		}
		return iresTypeId;
	}

	public void setToNULL() {
		setNull();

	}

	/**
	 * Linear scan of the hidden ID column over all model rows. It stops at the first match.
	 */
	private boolean isTemplatePresent(TCATemplateDetails a_TempDetails) {
		boolean isTemplatePresent = false;
		int rowCount = m_TemplateMgmtResultTableModel.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			int templateID = (Integer) getTemplateTableModel().getValueAt(i,
					TCA_TEMPLATE_ID_COLUMN);
			if (templateID == a_TempDetails.getTCATemplateID()) {
				isTemplatePresent = true;
				break;
			}
		}
		return isTemplatePresent;
	}

	/**
	 * Only non-transient fields are written. The communication manager, resource manager and
	 * collator are not part of the serialized state.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();

	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();

	}

	public ExtendedTable getM_TemplateMgmtResultTable() {
		return m_TemplateMgmtResultTable;
	}

	/**
	 * Only the field changes. Listeners, key bindings and the scroll pane built in initTable stay
	 * attached to the previous table.
	 */
	public void setM_TemplateMgmtResultTable(ExtendedTable m_TemplateMgmtResultTable) {
		this.m_TemplateMgmtResultTable = m_TemplateMgmtResultTable;
	}

	// ToolTip for Resultpanel Tableheader.
	class ResultTableMouseMotionListener extends MouseMotionAdapter {

		/**
		 * The column under the header x position is found through the column model, so the tooltip
		 * shows visible column names only. Positions past the last column give -1 and keep the old
		 * tooltip.
		 */
		public void mouseMoved(final MouseEvent ex) {
			int oColNum = m_TemplateMgmtResultTable.getColumnModel()
					.getColumnIndexAtX(ex.getX());

			if (oColNum > -1) {
				m_TemplateMgmtResultTable.getTableHeader()
						.setToolTipText(
								m_TemplateMgmtResultTable.getColumnName(oColNum));
			}

		}
	}

	/**
	 * Runs on every selection event, including intermediate ones during a drag, for each
	 * registered button panel and then the popup items.
	 */
	class TableListSelectionListener implements ListSelectionListener {

		public void valueChanged(ListSelectionEvent e) {

			int iSize = m_oTableSelectionListenerList.size();
			PerfBaseFrameButtonPanel oButtonPanel = null;
			for (int index = 0; index < iSize; index++) {
				oButtonPanel = m_oTableSelectionListenerList
						.get(index);
				oButtonPanel.setButtonState();
				oButtonPanel.updateInfoStatus();
			}
			setPopupMenuItemStatus();
		}
	}

	/**
	 * All three callbacks are empty, so adding this listener changes no key handling.
	 */
	static class MouseListener implements KeyListener {
		public void keyPressed(KeyEvent e) {
		}

		/**
		 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
		 */
		public void keyReleased(KeyEvent e) {

		}

		public void keyTyped(KeyEvent e) {

		}
	}

	/**
	 * Read-only model whose sortByColumn reorders the underlying data vector in place with
	 * TCATemplateComparator, using the clicked column and the ascending flag.
	 */
	static class Sortable extends SortableTableModel {
		private static final long serialVersionUID = 1052639937999466336L;

		Sortable(final Object[] columnNames, final int rowCount) {
			super(columnNames, rowCount);
		}

		public boolean isCellEditable(int r, int c) {
			return false;
		}

		@Override
		public void sortByColumn(int int0, boolean boolean1) {

			TCATemplateComparator oComparator = new TCATemplateComparator(
					int0, boolean1);
			// Column index -1 returns without sorting.
			int returnFlag = -1;
			if (returnFlag == int0) {
				return;
			}
			dataVector.sort(oComparator);
		}
	}

}
