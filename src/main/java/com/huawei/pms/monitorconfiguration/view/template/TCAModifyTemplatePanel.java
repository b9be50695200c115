/*
 * Builds a panel with a four-column table of monitor templates (radio button, name, granularity,
 * view button) from which one template is picked for the configuration being modified.
 * Construction runs a fixed sequence: templates are fetched into m_templateDetails, rows are added
 * to the model with the current template's radio button pre-selected, and then the table, editors,
 * keyboard handling and component names are built around that model. m_selectedTempDetails holds
 * the chosen template. It is set while rows are loaded, refreshed by getSelectedTemplate and read
 * by getSelectedTemplateID. Tab steps down the rows and then hands focus to the parent dialog's OK
 * button.
 */
package com.huawei.pms.monitorconfiguration.view.template;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.monitorconfiguration.common.MonitorTemplateDetails;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.view.JButtonEditor;
import com.huawei.pms.monitorconfiguration.view.JTableButtonRenderer;
import com.huawei.pms.monitorconfiguration.view.ModifyMonitorConfigurationDlg;
import com.huawei.pms.monitorconfiguration.view.RadioButtonEditor;
import com.huawei.pms.monitorconfiguration.view.RadioButtonRenderer;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.IPerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.PerfTCATemplateViewDialog;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * This class is used to implement the view of GUI
 * for modify monitor TCA Template dialog.
 */
public class TCAModifyTemplatePanel extends JPanel {

	private static final long serialVersionUID = -5330046488935866574L;

	/**
	 * TCA table.
	 */
	private ExtendedTable m_TCATemplateTable = null;
	/**
	 * Template picked in the table. It is first set from the pre-selected row during loading and
	 * later replaced by each getSelectedTemplate call.
	 */
	protected transient MonitorTemplateDetails m_selectedTempDetails;

	/**
	 * Parent dialog.
	 */
	protected BaseInternalDialog m_modifyDlg;

	/**
	 * Selected template ID.
	 */
	private int m_selectedItem = -1;

	/**
	 * Resource ID.
	 */
	private int m_resTypeId;

	/**
	 * Resource Style.
	 */
	private int m_resStyleType;

	/**
	 * boolean value to check the dialog type whether FTTX or not.
	 */
	private boolean isFTTXRes = false;

	/**
	 * boolean value to check the dialog type whether NE Level or not.
	 */
	private boolean isNELevel = false;

	/**
	 * Backing model, created before the table so that populateTable can add rows before the
	 * ExtendedTable wraps it.
	 */
	private SortableTableModel m_monitorTemplateTableModel=null;

	private JScrollPane m_oTableScrollPane;

	/**
	 * Templates shown in the table, in the order their rows were added, so a load-time row index
	 * maps directly onto this list.
	 */
	private transient List<MonitorTemplateDetails> m_templateDetails;

	/**
	 * Locale-sensitive comparator for the default locale, used to match a table's name cell back
	 * to an entry in m_templateDetails.
	 */
	private final transient Collator m_collator = Collator.getInstance();

	/**
	 * Private constructor
	 */
	private TCAModifyTemplatePanel() {

		// With no arguments m_selectedItem stays -1, so setTableData pre-selects the first row
		// instead of a specific template ID.
		init();
	}

	/**
	 * Parameterized constructor
	 * 
	 * @param l_templateID -
	 *            template id
	 * @param aResTypeId -
	 *            Resource ID
	 * @param aResStyleType -
	 *            Style ID
	 * @param oParentDlg -
	 *            BaseInternalDialog
	 * @param isFTTX -
	 *            isFTTX
	 * @param isNELevl -
	 *            isNELevl
	 */
	public TCAModifyTemplatePanel(int l_templateID, int aResTypeId, int aResStyleType, BaseInternalDialog oParentDlg,
			boolean isFTTX, boolean isNELevl) {

		// These fields must be set before init runs, because populateTable and setTableData read
		// them while loading rows.
		m_selectedItem = l_templateID;
		m_resTypeId = aResTypeId;
		m_resStyleType = aResStyleType;
		m_modifyDlg = oParentDlg;
		isFTTXRes = isFTTX;
		isNELevel = isNELevl;

		init();
	}

	/**
	 * Intializes components
	 * 
	 */
	private void init() {
		DebugTracer.trace(1, getClass().getName(), "init", "ENTRY-init");
		// A new list on every init call, so a repeated load never carries over entries from an
		// earlier one.
		m_templateDetails = new ArrayList<MonitorTemplateDetails>();
		initDlg();
		createModel();
		// The model must be filled before createTable, and createTable must run before the next
		// two calls, which use m_TCATemplateTable and m_oTableScrollPane.
		this.populateTable();
		createTable();
		// This replaces the selection model installed in createTable, so the table ends up in
		// multiple-interval mode rather than the single-selection mode set there.
		setSelectionIntervalForTable();
		setComponentCodes();
		DebugTracer.trace(1, getClass().getName(), "init", "EXIT-init");
	}

	private void tabKeyAction() {
		// Tab moves the selection to the next row, and from the last row, or in an empty table,
		// moves focus to the OK button. The parent dialog must be a ModifyMonitorConfigurationDlg
		// for that cast to work.
		Action tabKeyAction = new AbstractAction() {
			private static final long serialVersionUID = -3189002896979413986L;

			public void actionPerformed(ActionEvent actionEvent) {

				int i = m_TCATemplateTable.getSelectedRow();

				// With no row selected, i is -1. In a 3-row table, -1 differs from 2, so rows 0 to
				// 0 are selected. In an empty table, i equals 0 - 1, so control goes to the OK
				// button.
				if (i != m_TCATemplateTable.getRowCount() - 1 && m_TCATemplateTable.getRowCount() != 0) {
					m_TCATemplateTable.setRowSelectionInterval(i + 1, i + 1);

				} else {

					((ModifyMonitorConfigurationDlg) m_modifyDlg).getOKButton().requestFocusInWindow();
				}
			}
		};
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
		// The key is bound for the table and any of its descendants, so Tab is also caught while a
		// cell editor inside the table has focus.
		m_TCATemplateTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "tabKeyAction");
		m_TCATemplateTable.getActionMap().put("tabKeyAction", tabKeyAction);
	}

	/**
	 * This is the method use to set component codes.
	 */
	private void setComponentCodes() {
		// Set component names
		m_TCATemplateTable.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_TCA_MODIFYTEMPLATE_PANEL_m_oMonitorTemplateTable"));
		m_oTableScrollPane.setName(PerfResourceMgr.getInstance().getResString(
				"PMS_TCA_MODIFYTEMPLATE_PANEL_m_oTableScrollPane"));
		setName(PerfResourceMgr.getInstance().getResString("PMS_TCA_MODIFYTEMPLATE_PANEL"));

	}

	/**
	 * This method is used to create the model.
	 */
	private void createModel() {

		// The empty first header is over the radio column. Indexes 0 to 3 here match the data
		// array built in setTableData and the column widths and editors set later.
		final String[] columnNames = { "",
				PerfResourceMgr.getInstance().getResString("TcaMonitorTemplateName"),
				PerfResourceMgr.getInstance().getResString("GranularityColumn"),
				PerfResourceMgr.getInstance().getResString("ViewColumn") };

		m_monitorTemplateTableModel=new CreateSortableTableModel(columnNames, 0);

	}

	/**
	 * Creating Sortable Table Model
	 * 
	 */
	static class CreateSortableTableModel extends SortableTableModel {

		private static final long serialVersionUID = 8440237316238738544L;

		CreateSortableTableModel(final Object[] columnNames, final int rowCount) {

			super(columnNames, rowCount);

		}

		/**
		 * This API returns a <code>boolean</code> value indicating whether a
		 * cell is editable or not.
		 * 
		 * @param row
		 *            -
		 *            <code>Int</code>
		 * @param column
		 *            -
		 *            <code>Int</code>
		 * @return - <code>boolean</code> value.
		 */
		public boolean isCellEditable(final int row, final int column) {
			// Only the radio column and the view-button column accept edits, so their editors
			// receive clicks, while the name and granularity cells stay read-only.
			return (column == 0 || column == 3);
		}
	}

	private void initDlg() {
		// GridLayout with default arguments gives one cell, so the scroll pane added in
		// createTable fills the whole panel.
		this.setLayout(new GridLayout());

	}

	private void createTable() {

		DebugTracer.trace(1, getClass().getName(), "createTable", "CreateTable-Entry");
		m_TCATemplateTable = new ExtendedTable(m_monitorTemplateTableModel);
		setRenderers();
		setSizeOnColumnAndRow();
		selectionMode();
		m_TCATemplateTable.setPreferredScrollableViewportSize(new Dimension(480, 336));
		// A header listener that shows the column name under the mouse as a tooltip, since header
		// resizing is turned off below.
		m_TCATemplateTable.getTableHeader().addMouseMotionListener(new TemplateTableListener());
		m_oTableScrollPane = new JScrollPane();
		m_oTableScrollPane.setViewportView(m_TCATemplateTable);
		m_oTableScrollPane.setSize(new Dimension(495, 400));

		this.add(m_oTableScrollPane);
		// Row highlighting is off, so the radio buttons are the visible sign of which template is
		// chosen.
		m_TCATemplateTable.setRowSelectionAllowed(false);

		m_TCATemplateTable.getTableHeader().setResizingAllowed(false);
		m_TCATemplateTable.getTableHeader().setReorderingAllowed(false);
		m_TCATemplateTable.setFocusable(true);
		m_TCATemplateTable.repaint();
		m_TCATemplateTable.updateUI();
		tabKeyAction();
		DebugTracer.trace(1, getClass().getName(), "createTable", "CreateTable-Exit");

	}

	private void populateTable() {
		DebugTracer.trace(1, getClass().getName(), "populateTable", "ENTRY-populateTable");
		IConfigurationMgmtController l_configMgmtController = ConfigurationMgmtControllerImpl.getInstance();
		// Starts empty, so a PerfException from the controller leaves no entries, and the lookup
		// below then falls through to fetching the single template by ID.
		List<MonitorTemplateDetails> m_allTemplateDetails = new ArrayList<MonitorTemplateDetails>(0);
		try{
			m_allTemplateDetails = l_configMgmtController
				.getTemplateDetails(1, m_resTypeId);
		}catch(PerfException e){
			DebugTracer.trace(e);
		}
		m_templateDetails.clear();
		m_templateDetails.addAll(m_allTemplateDetails);
		// If the current template ID is among the fetched templates, all of them are shown.
		// Otherwise the list is replaced by that one template alone.
		if(isTemplateIDPresent()){
			setTableData(m_templateDetails);
		}else{
			getMemberTemplateDetails();
			setTableData(m_templateDetails);
		}

		DebugTracer.trace(1, getClass().getName(), "populateTable", "EXIT-populateTable");

	}

	private void getMemberTemplateDetails() {
		// The fetched list is discarded first, so if the lookup below fails the table ends up with
		// no rows.
		m_templateDetails.clear();
		IPerfTCAMonitorTemplateController l_tempController = PerfTCAMonitorTemplateController.getInstance();
		TCATemplateDetails l_tcaDetails = null;
		try{
			// Looks the template up by the ID passed to the constructor and the resource style
			// type, then copies its ID, granularity and name into a new MonitorTemplateDetails.
			l_tcaDetails = l_tempController.getModifyViewTemplateDetails(m_selectedItem,
				m_resStyleType);
		}catch(PerfException e){
			DebugTracer.trace(e);
			return;
		}
		MonitorTemplateDetails l_tempDetail = new MonitorTemplateDetails();
		l_tempDetail.setTemplateID(l_tcaDetails.getTCATemplateID());
		l_tempDetail.setGranularity(l_tcaDetails.getGranularity());
		l_tempDetail.setM_templateName(l_tcaDetails.getTemplateName());
		m_templateDetails.add(l_tempDetail);
	}

	private boolean isTemplateIDPresent() {
		boolean isPresent = false;
		Iterator<MonitorTemplateDetails> itr = m_templateDetails.iterator();
		while (itr.hasNext()) {
			MonitorTemplateDetails oMonitorTemplateDetails = itr.next();
			if (m_selectedItem == oMonitorTemplateDetails.getTemplateID()) {
				isPresent = true;
				break;
			}
		}
		return isPresent;
	}

	/**
	 * This method sets the size to columns and rows in the table.
	 */
	protected void setSizeOnColumnAndRow() {
		DebugTracer.trace(1, getClass().getName(), "setSizeOnColumnAndRow", "ENTRY-setSizeOnColumnAndRow");
		// The 21-pixel rows and the width limits below assume the four columns created in
		// createModel, and getColumn throws if any is missing.
		m_TCATemplateTable.setRowHeight(21);
		TableColumn col0 = m_TCATemplateTable.getColumnModel().getColumn(0);
		TableColumn col1 = m_TCATemplateTable.getColumnModel().getColumn(1);
		TableColumn col2 = m_TCATemplateTable.getColumnModel().getColumn(2);
		TableColumn col3 = m_TCATemplateTable.getColumnModel().getColumn(3);
		col0.setMaxWidth(50);
		col1.setPreferredWidth(150);
		col2.setPreferredWidth(50);
		col3.setMaxWidth(75);

		DebugTracer.trace(1, getClass().getName(), "setSizeOnColumnAndRow", "EXIT-setSizeOnColumnAndRow");
	}

	/*
	 * This will set the renderers for modify tempate table.
	 */
	private void setRenderers() {

		// set the radio button renderer for the first column

		m_TCATemplateTable.getColumnModel().getColumn(0).setCellRenderer(new RadioButtonRenderer());
		// The radio column gets a matching renderer and editor so that the JRadioButton stored in
		// each cell is both drawn and clickable.
		RadioButtonEditor oRadioEditor = new RadioButtonEditor(new JCheckBox(), null);

		m_TCATemplateTable.getColumnModel().getColumn(0).setCellEditor(oRadioEditor);

		// set the button renderer for the button column.

		m_TCATemplateTable.getColumnModel().getColumn(3).setCellRenderer(new JTableButtonRenderer());
		// The editor receives this panel, so clicks in the view column can reach it.
		m_TCATemplateTable.getColumnModel().getColumn(3).setCellEditor(new JButtonEditor(new JCheckBox(), this));

	}

	
	/*
	 * This will set the selection mode for the table.
	 */
	private void selectionMode(){
		DebugTracer.trace(1, getClass().getName(), "selectionMode", "ENTRY-selectionMode");
		m_TCATemplateTable.getTableHeader().setReorderingAllowed(false);
		m_TCATemplateTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_TCATemplateTable.setRowSelectionAllowed(false);
		DebugTracer.trace(1, getClass().getName(), "selectionMode", "EXIT-selectionMode");

	}
	/*
	 * This will set the selection for interval in the table.
	 */
	private void setSelectionIntervalForTable(){
		DebugTracer.trace(1, getClass().getName(), "setSelectionIntervalForTable", "ENTRY-setSelectionIntervalForTable");
		// A new selection model, so any selection listeners on the previous model are not carried
		// over.
		DefaultListSelectionModel oTableRowSelection = new DefaultListSelectionModel();
		oTableRowSelection.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_TCATemplateTable.setSelectionModel(oTableRowSelection);
		m_TCATemplateTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		DebugTracer.trace(1, getClass().getName(), "setSelectionIntervalForTable", "EXIT-setSelectionIntervalForTable");
	}
	
	/*
	 * This will set table data for the model.
	 */
	private void setTableData(List<MonitorTemplateDetails> a_templateLst) {

		DebugTracer.trace(1, getClass().getName(), "setDataToTable", "ENTRY-setDataToTable");
		int l_templistSize = a_templateLst.size();
		try {

			Iterator<MonitorTemplateDetails> itr = a_templateLst.iterator();
			// One row of four cells per template, filled in list order, so counter is both the row
			// index and the index into m_templateDetails.
			Object[][] data = new Object[l_templistSize][4];
			int counter = 0;
			boolean set = false;

			// A local group makes the radio buttons in these rows mutually exclusive, so selecting
			// one clears the others.
			ButtonGroup bgroup = new ButtonGroup();
			// One "..." button instance is shared by every row's view cell.
			JButton l_button = new JButton("...");
			if (0 != l_templistSize) {

				while (itr.hasNext()) {

					MonitorTemplateDetails templateDetail = itr.next();
					JRadioButton l_jButton = new JRadioButton();
					bgroup.add(l_jButton);

					// The template ID is stored as the button's name so it can be compared with
					// m_selectedItem as a string below.
					l_jButton.setName("" + templateDetail.getTemplateID());

					// With no current template (ID -1), only the first row is selected and the set
					// flag stops any later row from taking that role. Otherwise, the row whose ID
					// matches becomes selected.
					if (false == set && m_selectedItem == -1) {
						l_jButton.setSelected(true);
						this.setSelectedTemplate(counter);
						set = true;
					} else {
						if (l_jButton.getName().equals("" + m_selectedItem)) {
							l_jButton.setSelected(true);
							this.setSelectedTemplate(counter);
						}
					}

					data[counter][0] = l_jButton;
					data[counter][1] = templateDetail.getTemplateName();
					// Granularity is shown as NA for transmission resource types
					try {
						// The resource type is taken from the node selected in the resource tree,
						// not from m_resTypeId.
						int l_ResTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
						ResourceTypeInfo m_ResourceTypeInfo = null;
						m_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(l_ResTypeID);
						// For a type ID in the inclusive range 30001 to 30033, or a type whose
						// name list contains any of the three listed tags, the template's own
						// granularity level is changed in place to show NA.
						if ((30001 <= l_ResTypeID && 30033 >= l_ResTypeID)
								|| (m_ResourceTypeInfo.getTdtNameList().contains("TRANSMIT"))
								|| (m_ResourceTypeInfo.getTdtNameList().contains("IP-PTN"))
								|| (m_ResourceTypeInfo.getTdtNameList().contains("TRANSMISSION"))) {
							templateDetail.getGranularityLevel().setStrGran("NA");
						}
					} catch (PerfException e) {
						DebugTracer.trace(1, this.getClass().getName(), "getValueAt", e
								.getMessage());
					}
					// A PerfException above leaves the granularity unchanged, and the row is still
					// added.
					data[counter][2] = templateDetail.getGranularityLevel();
					data[counter][3] = l_button;

					counter++;

				}
				// Rows are added in one call only after the loop ends, so an index exception
				// inside the loop adds none of them.
				m_monitorTemplateTableModel.addRows(data);
			}

		} catch (ArrayIndexOutOfBoundsException e) {
			DebugTracer.trace(e);

		}
		DebugTracer.trace(1, getClass().getName(), "setDataToTable", "EXIT-setDataToTable");
	}
	/**
	 * This API returns the selected template.
	 * 
	 * @return The object of MonitorTemplateDetails instance.
	 */
	public MonitorTemplateDetails getSelectedTemplate() {
		JRadioButton l_radioButton;
		int row = -1;
		// Reads through the table, so row indexes are view positions. The button group allows at
		// most one selected radio, and the code relies on one being selected, since row stays -1
		// otherwise.
		for (int i = 0; i < m_TCATemplateTable.getRowCount(); i++) {
			l_radioButton = (JRadioButton) m_TCATemplateTable.getValueAt(i, 0);
			if (l_radioButton.isSelected()) {
				row = i;
			}
		}
		// The name and granularity from the selected row are mapped back to full details by
		// getTemplateDetails.
		String l_tempName = m_TCATemplateTable.getValueAt(row, 1).toString();
		GranularityModel l_gran = (GranularityModel) m_TCATemplateTable.getValueAt(row, 2);

		m_selectedTempDetails = this.getTemplateDetails(l_tempName, l_gran);
		return m_selectedTempDetails;
	}
	/**
	 * This API sets the selected template to the model.
	 */
	private void setSelectedTemplate(int l_selectedRow) {
		// The index is a load-time row number, so this is valid only while rows are being built,
		// when table order matches list order.
		m_selectedTempDetails = m_templateDetails.get(l_selectedRow);
	}

	/**
	 * This API gets the template details for the selected template.
	 * 
	 * @param a_tempName -
	 *            Template Name
	 * @param a_gran -
	 *            Granularity of the template.
	 * @return - returns MonitorTemplateDetails object of the selected template.
	 */
	protected MonitorTemplateDetails getTemplateDetails(String a_tempName, GranularityModel a_gran) {
		Iterator<MonitorTemplateDetails> itr = m_templateDetails.iterator();
		// A new object is returned even when no name matches. It then holds only the given
		// granularity.
		MonitorTemplateDetails l_details = new MonitorTemplateDetails();
		while (itr.hasNext()) {
			MonitorTemplateDetails l_lstData = itr.next();
			// A name match uses the collator, so names the default locale treats as equal match,
			// and if several match, the last one wins.
			if (0 == m_collator.compare(l_lstData.getTemplateName(), a_tempName)) {
				l_details.setTemplateID(l_lstData.getTemplateID());
				l_details.setM_templateName(l_lstData.getTemplateName());
				// Granularity comes from the table cell, which may hold the NA value set in
				// setTableData, not from the stored template.
				l_details.setGranularity(a_gran);
			}
		}
		return l_details;
	}

	/**
	 * API to get the selected template ID.
	 * 
	 * @return Selected template ID.
	 */
	public int getSelectedTemplateID() {
		// Reflects the most recent of the load-time selection and the last getSelectedTemplate
		// call.
		return m_selectedTempDetails.getTemplateID();
	}

	/**
	 * This method takes the monitor template details and opens the view template
	 * dialog
	 * 
	 */
	protected void onViewButtonAction() {
		DebugTracer.trace(1, getClass().getName(), "callModifyMonitorTemp", "ENTRY-callModifyMonitorTemp");
		// Uses the table's selection-model row, not the radio column, so a row must be selected
		// for the lookups below to find a cell.
		int row = m_TCATemplateTable.getSelectedRow();
		String l_tempName = m_TCATemplateTable.getValueAt(row, 1).toString();
		GranularityModel l_gran = (GranularityModel) m_TCATemplateTable.getValueAt(row, 2);
		MonitorTemplateDetails l_tempDetails = this.getTemplateDetails(l_tempName, l_gran);

		try{
			// Builds the view dialog on the main frame with the looked-up template ID and the
			// parent dialog. A failure is only traced.
			new PerfTCATemplateViewDialog(PMSFrameworkUtil.getMainFrame(), l_tempDetails.getTemplateID(), false, m_modifyDlg);
		}catch(PerfException e){
			DebugTracer.trace(e);
		}
		DebugTracer.trace(1, getClass().getName(), "callModifyMonitorTemp", "EXIT-callModifyMonitorTemp");

	}

	/**
	 * gets number of template
	 * 
	 * @return template number
	 */

	public int getNumberofTemplate() {
		// Counts the model's rows, including the single-template case from
		// getMemberTemplateDetails.
		return m_monitorTemplateTableModel.getRowCount();
	}

	/**
	 * @return the m_TCATemplateTable
	 */
	public ExtendedTable getM_TCATemplateTable() {
		return m_TCATemplateTable;
	}

	/**
	 * @param m_TCATemplateTable
	 *            the m_TCATemplateTable to set
	 */
	public void setM_TCATemplateTable(ExtendedTable m_TCATemplateTable) {
		this.m_TCATemplateTable = m_TCATemplateTable;
	}

	/**
	 * To Handle Mouse Motion event on table header
	 * 
	 * 
	 */
	class TemplateTableListener extends MouseMotionAdapter {
		public void mouseMoved(final MouseEvent e) {
			int colNo = m_TCATemplateTable.getColumnModel().getColumnIndexAtX(e.getX());
			// getColumnIndexAtX returns -1 when the pointer is past the last column, and the
			// tooltip is left unchanged then.
			if (colNo > -1) {
				m_TCATemplateTable.getTableHeader().setToolTipText(m_TCATemplateTable.getColumnName(colNo));
			}
		}
	}

}
