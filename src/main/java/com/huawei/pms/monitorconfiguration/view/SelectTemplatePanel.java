/*
 * Builds a Swing panel that lists one resource type's monitor templates in a table, with a
 * radio-button selection column, a detail-button column and a Create button, and lets callers read
 * back the chosen template. Each constructor runs initTemplate, which looks up the resource type,
 * builds a CommonTemplateListModel with this panel as its view, lays out the components and
 * registers the model with a CommonTemplateListListner; a populate method then fills the
 * SelectTemplateListModel. addToTable, deleteFromTable and updateTable are the
 * ICommonTemplateListBasePanel callbacks that add, remove and refresh rows later. Panels for a
 * single template type get a select checkbox that turns row selection on or off; for resource type
 * 7500 it also locks the sibling TCA or data panel reached through PTNResSelectTemplatePanel.
 * validateData must succeed before getSelectedTemplates returns a chosen template.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.view.template.PTNResSelectTemplatePanel;
import com.huawei.pms.monitorconfiguration.view.template.SelectTemplateListModel;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.templatemanagement.common.CommonTemplateListListner;
import com.huawei.pms.templatemanagement.common.ICommonTemplateListBasePanel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateFactory;
import com.huawei.pms.templatemanagement.view.CommonTemplateListModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * This class creates a panel containing all the monitor templates registered
 * in the system. User is required to select a template
 */
public class SelectTemplatePanel extends JPanel implements ICommonTemplateListBasePanel {
	/**
	 * Column indexes shared by oColumnNames, the table model and the column model: 0 radio
	 * selection, 1 template name, 2 granularity, 3 detail button.
	 */
	private static final int MONITOR_TEMPLATENAME_COLUMN =1;

	private static final int GRANULARITY_COLUMN = 2;

	private static final int MONITOR_TEMPLATE_DETAIL = 3;

	private static final int SELECT_TEMPLATE = 0;

	/**
	 * Unique Serial Version ID
	 */
	private static final long serialVersionUID = 5443285536351977586L;

	/**
	 * Column names to be displayed in the table
	 */
	private final String[] oColumnNames = { "", PerfResourceMgr.getInstance().getResString("TEMPLATE_NAME"),
			PerfResourceMgr.getInstance().getResString("GranularityColumn"),
			PerfResourceMgr.getInstance().getResString("TemplateDetails") };

	/**
	 * Parent panel holding the sibling TCA and data panels; only the five-argument constructor
	 * sets it, and selectCheckBoxActionPerformed() reaches through it when restypeId is 7500.
	 */
	PTNResSelectTemplatePanel ptnResSelectTemplatePanel = null;

	/**
	 * Button used to create new templates
	 */
	private JButton butCreateNew;

	/**
	 * Table to show the contents
	 */
	private ExtendedTable templateListTable;

	/**
	 * Scrool pane used to scrool the Template table.
	 */
	private JScrollPane teplateListScrollPane;

	/**
	 * Model which holds the monitor template data for the resource type id.
	 */
	private CommonTemplateListModel serverListModel;

	/**
	 * Information about the resource type the templates belong to.
	 */
	private ResourceTypeInfo resTypeInfo;

	/**
	 * Resource type id from the constructor; 90122 turns off the auto template option in the
	 * create and modify dialogs, and 7500 couples this panel with its sibling panel.
	 */
	private int restypeId;
	/**
	 * Panel listner for the Template list.
	 */
	private CommonTemplateListListner templateSeverListListner;

	/**
	 * Model for template table. This model gives a unified view of all data
	 * required to be displayed in template table.
	 */
	private SelectTemplateListModel tableModel;

	/**
	 * True if the resource type is an access resource type.
	 */
	private boolean isFTTX;

	/**
	 * for FTTx, display General or Service type (ONT/ONU/ONT_Board)templates.
	 */
	private boolean isGenral;

	/**
	 * default selected template id
	 */
	private int defaultTempalte = -1;

	/**
	 * Null before the first validateData(); a call that passes the row check but finds no
	 * selection leaves a fresh empty CommonTemplateListDetail here.
	 */
	private CommonTemplateListDetail m_selectedTemplates;

	/**
	 * Action listener of the create new button
	 */
	private transient ActionListener createNewActionListner;

	/**
	 * Template Type.
	 */
	private int templateType = 2;

	/**
	 * checkbox for mo configuration tab
	 */
	private JCheckBox m_SelectCheckBox = null;

	/**
	 * Constructor
	 */
	public SelectTemplatePanel(int mIResTypeId, int mTmplId, boolean isGenral) {
		// Uses the field default 2 (all types), so no select checkbox is built and
		// populateTemplateDetails lists every template except type 3.
		initTemplate(mIResTypeId, mTmplId, isGenral, templateType);
		populateTemplateDetails();
	}

	public SelectTemplatePanel(int mIResTypeId, int mTmplId, boolean isGenral, int _templateType) {
		initTemplate(mIResTypeId, mTmplId, isGenral, _templateType);
		// For resource style types 4 and 5 a data request (0) is widened to 2 for filtering only;
		// initTemplate already ran with 0, so the column title and data checkbox still follow type
		// 0, and the list keeps types 2 and 0.
		if ((resTypeInfo.getResStyleType() == 4 ||
				resTypeInfo.getResStyleType() == 5) && _templateType == 0) {
			_templateType = 2;
		}
		populatePTNResTemplateDetails(_templateType);
		// Sets the checkbox from the default template id if one was given, otherwise from the row
		// count and the checkbox's current state.
		selectCheckBoxActionPerformed(true);
	}

	/**
	 * Constructor for LDP//PTNRes Constructor for PTN_RESOURCE contains the TCA
	 * templates and Data Templates.
	 */
	public SelectTemplatePanel(int mIResTypeId, int mTmplId, boolean isGenral, int iTemplateType,
			PTNResSelectTemplatePanel ptnResSelectTemplatePanel) {
		initTemplate(mIResTypeId, mTmplId, isGenral, iTemplateType);
		if ((resTypeInfo.getResStyleType() == 4 ||
				resTypeInfo.getResStyleType() == 5) && iTemplateType == 0) {
			iTemplateType = 2;
		}
		// Stored before populating so later checkbox clicks on a 7500 panel can reach the sibling
		// panels through it.
		this.ptnResSelectTemplatePanel = ptnResSelectTemplatePanel;
		populatePTNResTemplateDetails(iTemplateType);
		selectCheckBoxActionPerformed(true);
	}

	/**
	 * Copies the arguments into fields and derives isFTTX from the resource type id. If the
	 * resource type lookup throws PerfException, the trace is logged and resTypeInfo and
	 * serverListModel stay null, so populateTemplateDetails later only logs.
	 */
	private void initTemplate(int mIResTypeId, int mTmplId, boolean isGenral, int _templateType) {
		restypeId = mIResTypeId;
		defaultTempalte = mTmplId;
		isFTTX = MonitorInstanceCommonUtil.isAccessResourceType(mIResTypeId);
		templateType = _templateType;
		this.isGenral = isGenral;
		try {
			this.resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(mIResTypeId);
			this.serverListModel = new CommonTemplateListModel(resTypeInfo);
			// Hands this panel to the model as its view, which is how the table callbacks below
			// are reached.
			this.serverListModel.setView(this);
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}
		// Runs after the fields are set, because the column title, layout and Create button state
		// read templateType, isFTTX and isGenral.
		initcomponents();
		addTemplateListListner();

	}

	/**
	 * based on the resource type set the create button status
	 */
	private void setCreateButtonStatus() {
		// for access resources only the general view allows creating templates
		if (isFTTX && !isGenral) {
			butCreateNew.setEnabled(false);
		} else {
			butCreateNew.setEnabled(true);
		}
	}

	/**
	 * Registers the Server list listner Updates the serverListModel model.
	 */
	private void addTemplateListListner() {
		// A new listener per panel; setToNull removes serverListModel from it again.
		templateSeverListListner = new CommonTemplateListListner();
		templateSeverListListner.addListner(serverListModel);
	}

	/**
	 * Initialise all the components
	 */
	private void initcomponents() {
		// 1: TCA template, 0: data monitor template
		if (templateType == 1)
			oColumnNames[MONITOR_TEMPLATENAME_COLUMN] = PerfResourceMgr.getInstance().getResString(
					"TcaMonitorTemplateName");
		else if (templateType == 0)
			oColumnNames[MONITOR_TEMPLATENAME_COLUMN] = PerfResourceMgr.getInstance().getResString(
					"DataMonitorTemplateName");
		// The column title change above must precede initTemplateListTable, which hands
		// oColumnNames to SelectTemplateListModel; type 2 keeps the generic title. The button is
		// built now so either layout method can place it.
		initNewCreateButton();
		setLayout(new GridBagLayout());
		initTemplateListTable();

		// Type 2 gets a label with the Create button on the same row and a separator, but no
		// checkbox; types 0 and 1 get a checkbox above the table and the button below it.
		if (templateType == 2) {
			createAllTypeComponents();
		} else {
			createOtherComponents();
		}
	}

	/**
	 * Creates the select checkbox and the create button for a single template
	 * type.
	 */
	private void createOtherComponents() {
		// Grid rows used by the panel: 0 checkbox or label, 1 separator, 2 table, 3 Create button;
		// every full-width cell spans three columns.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(4, 10, 0, 10);

		// A TCA panel starts with the checkbox unchecked, while a data panel starts checked.
		if (templateType == 1) {
			m_SelectCheckBox = new JCheckBox();
			m_SelectCheckBox.setName("PMS_SELECT_TCA_CHECKBOX");
			m_SelectCheckBox.setMnemonic('T');
			String tcaText = PerfResourceMgr.getInstance().getResString("Select_TCA_Monitor_Template");
			// With the analyzer deployed, a bracketed tip is appended to the TCA checkbox text.
			if (PerfModule.getInstance().isDeployAnalyzer()) {
				tcaText = tcaText
						+ " ("
						+ PerfResourceMgr.getInstance().getResString("Select_TCA_Monitor_Template.Tips")
						+ ")";
			}
			m_SelectCheckBox.setText(tcaText);
		} else {
			m_SelectCheckBox = new JCheckBox();
			m_SelectCheckBox.setName("PMS_SELECT_DATA_CHECKBOX");
			m_SelectCheckBox.setText(PerfResourceMgr.getInstance().getResString("Select_Data_Monitor_Template"));
			m_SelectCheckBox.setSelected(true);
		}

		// Each click runs selectCheckBoxActionPerformed(), which enables or disables selection
		// here and, for resource type 7500, in the sibling panel.
		m_SelectCheckBox.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent arg0) {
				selectCheckBoxActionPerformed();
			}
		});
		add(m_SelectCheckBox, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		gridBagConstraints.insets = new Insets(10, 10, 4, 10);
		add(butCreateNew, gridBagConstraints);

	}

	/**
	 * Lays out the all-types header: a label spanning three columns in row 0, the Create button
	 * right-aligned in column 2 of the same row, and a separator in row 1 above the table.
	 */
	private void createAllTypeComponents() {
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(10, 10, 4, 10);
		add(new JLabel(PerfResourceMgr.getInstance().getResString("DQ_SELECT_TEMPLATE_DIALOG")), gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.LINE_END;
		gridBagConstraints.insets = new Insets(10, 10, 4, 10);
		add(butCreateNew, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		add(new JSeparator(), gridBagConstraints);
	}

	/**
	 * Initialise the monitor template table.
	 */
	private void initTemplateListTable() {
		// The table takes row 2 and all spare space through its weights; ipadx 359 and ipady 227
		// add that many pixels to its minimum size.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.ipadx = 359;
		gridBagConstraints.ipady = 227;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(4, 10, 0, 10);
		teplateListScrollPane = new JScrollPane();
		add(teplateListScrollPane, gridBagConstraints);

		tableModel = new SelectTemplateListModel(oColumnNames);
		templateListTable = new ExtendedTable(tableModel);
		// Widths and renderers are set before the table is placed in the scroll pane; both address
		// columns through the index constants.
		setColumnSize();
		setCellRenderer();

		for (int i = 0; i < oColumnNames.length; i++) {
			// Only the name (1) and granularity (2) columns sort; the radio and detail columns do
			// not.
			templateListTable.setColumnSortable(i, i == 1 || i == 2);
		}
		// A single header click sorts the column.
		templateListTable.setSortableClickCount(1);
		templateListTable.setRowSelectionAllowed(true);
		templateListTable.getTableHeader().setResizingAllowed(true);
		templateListTable.getTableHeader().setReorderingAllowed(false);
		templateListTable.setFocusable(true);
		teplateListScrollPane.setViewportView(templateListTable);
	}

	/**
	 * Initialises the new create Button
	 */
	private void initNewCreateButton() {
		butCreateNew = new JButton(PerfResourceMgr.getInstance().getResString("Create"));
		butCreateNew.setMnemonic('C');
		boolean hasPrivToCreateTmpl = PerfModule.getInstance().hasUserOperationPrivilege(32290);
		butCreateNew.setEnabled(hasPrivToCreateTmpl);

		// Kept in a field so setToNull can remove this same instance.
		createNewActionListner = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				createNewActionPerform();
			}
		};
		butCreateNew.addActionListener(createNewActionListner);
		// Privilege 32290 gates the button; setCreateButtonStatus can then keep it on or turn it
		// off, so without that privilege the button stays disabled.
		if (hasPrivToCreateTmpl)
			setCreateButtonStatus();
	}

	/**
	 * Opens the create dialog from CommonTemplateFactory, shows it and disposes of it afterwards;
	 * a null dialog does nothing. For resource types that need a template type, the dialog header
	 * is preset to this panel's type, and the dialog is never limited to aggregation templates.
	 */
	private void createNewActionPerform() {
		ACommonTemplateDailog createDialog = new CommonTemplateFactory(resTypeInfo)
				.getCreateDailog(null);
		if (null != createDialog) {
			// auto template is not offered for resource type 90122
			createDialog.enableAutoTemplate(restypeId != 90122);
			// In case of OSS, if there is no template of selected type in the
			// list, naturally it should appear with "New".
			if (PMSUtil.isNeedIdentifyTemplateType(resTypeInfo)) {
				// Example: a TCA panel (1) presets the header to 1, while an all-types panel (2)
				// presets it to 0, a data template.
				int tmpTemplateType = templateType;

				// all template types: create a data monitor template
				if (tmpTemplateType == 2) {
					tmpTemplateType = 0;
				}
				createDialog.getHeaderPanel().setSelectTemplateType(tmpTemplateType);
			}
			createDialog.setAsOnlyAggreGationTmpl(false);
			createDialog.setVisible(true);
			createDialog.dispose();
		}
	}

	/**
	 * Installs the radio renderer and editor in column 0, with this panel given to the editor, the
	 * link renderer on the name and granularity columns, and a detail-button renderer and editor
	 * in column 3. The button flag is true when the user holds at least one of privileges 32290,
	 * 32292 and 32296, and false only when all three are missing.
	 */
	private void setCellRenderer() {
		LinkTableCellRender renderer = new LinkTableCellRender();
		templateListTable.getColumnModel().getColumn(SELECT_TEMPLATE).setCellRenderer(new RadioButtonRenderer());
		RadioButtonEditor oRadioEditor = new RadioButtonEditor(new JCheckBox(), this);
		templateListTable.getColumnModel().getColumn(SELECT_TEMPLATE).setCellEditor(oRadioEditor);

		templateListTable.getColumnModel().getColumn(MONITOR_TEMPLATENAME_COLUMN).setCellRenderer(renderer);
		templateListTable.getColumnModel().getColumn(GRANULARITY_COLUMN).setCellRenderer(renderer);

		boolean createPrivFalg = PerfModule.getInstance().hasUserOperationPrivilege(32290);
		boolean modPrivFalg = PerfModule.getInstance().hasUserOperationPrivilege(32292);
		boolean viewPrivFalg = PerfModule.getInstance().hasUserOperationPrivilege(32296);
		boolean privFlag = false;
		if (!modPrivFalg && !viewPrivFalg && !createPrivFalg)
			privFlag = false;
		else
			privFlag = true;

		templateListTable.getColumnModel().getColumn(MONITOR_TEMPLATE_DETAIL)
				.setCellRenderer(new JTableButtonRenderer(privFlag));
		templateListTable.getColumnModel().getColumn(MONITOR_TEMPLATE_DETAIL)
				.setCellEditor(new JButtonEditor(new JCheckBox(), this, privFlag));
	}

	/**
	 * sets the size of the component
	 */
	private void setColumnSize() {
		// Preferred widths in pixels: name 260, granularity 80, detail 100; the radio column is
		// kept between 24 and 40.
		TableColumn col = templateListTable.getColumnModel().getColumn(MONITOR_TEMPLATENAME_COLUMN);
		col.setPreferredWidth(260);

		col = templateListTable.getColumnModel().getColumn(GRANULARITY_COLUMN);
		col.setPreferredWidth(80);

		col = templateListTable.getColumnModel().getColumn(MONITOR_TEMPLATE_DETAIL);
		col.setPreferredWidth(100);

		col = templateListTable.getColumnModel().getColumn(SELECT_TEMPLATE);
		col.setPreferredWidth(24);
		col.setMaxWidth(40);
		col.setMinWidth(24);

		templateListTable.setRowHeight(21);
	}

	/**
	 * Removes the registered listeners so the panel can be garbage collected.
	 */
	public void setToNull() {
		// Undoes addTemplateListListner and the Create button registration; afterwards clicking
		// Create no longer opens a dialog.
		templateSeverListListner.removeListner(serverListModel);
		butCreateNew.removeActionListener(createNewActionListner);
		createNewActionListner = null;
	}

	/**
	 * Returns only what validateData() stored; the table is not read here, so call validateData()
	 * first.
	 */
	public CommonTemplateListDetail getSelectedTemplates() {
		return m_selectedTemplates;
	}

	/**
	 * 
	 * @return validity of the data
	 */
	public boolean validateData() {

		// Checks in order: an empty table shows the no-template error, then a missing selection
		// shows a warning; only when both pass is the template stored. Because
		// getSelectedTemplate() also returns null for an existing but unchecked checkbox, an
		// unchecked panel fails with the warning.
		int iRowCount = templateListTable.getRowCount();

		if (0 == iRowCount) {
			CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString("NO_TEMPLTE_EXIST"));
			return false;
		}

		m_selectedTemplates = new CommonTemplateListDetail();

		CommonTemplateListDetail selectedTemplate = getSelectedTemplate();
		if (null == selectedTemplate) {
			PerfCommonUtil.showWarningMsgDlg(this,
					PerfResourceMgr.getInstance().getResString("Choose_one_template"));

			return false;
		}

		m_selectedTemplates = selectedTemplate;
		return true;
	}

	/**
	 * Looks up the template marked in the table model and returns the element of serverListModel's
	 * list that equals it. Returns null when a checkbox exists and is unchecked, when nothing is
	 * marked, or when no list element matches; all-types panels skip the checkbox test.
	 */
	public CommonTemplateListDetail getSelectedTemplate() {
		if (null != m_SelectCheckBox && !m_SelectCheckBox.isSelected())
			return null;

		CommonTemplateListDetail selectedTemplate = tableModel.getSelectedTemplate();
		Iterator<CommonTemplateListDetail> templateListIterator = serverListModel.getTmplDetailsList().iterator();
		while (templateListIterator.hasNext()) {
			CommonTemplateListDetail template = templateListIterator.next();
			if (template.equals(selectedTemplate))
				return template;
		}

		return null;
	}

	/**
	 * Callback for added templates. For resource types that need a template type, the whole batch
	 * is judged by its first element: an all-types panel skips batches starting with type 1, other
	 * panels skip batches of another type. Access resource types add rows only in the general
	 * view.
	 */
	@Override
	public void addToTable(List<CommonTemplateListDetail> templateList) {
		if (null != templateList && 0 != templateList.size()) {
			if (PMSUtil.isNeedIdentifyTemplateType(resTypeInfo)) {
				if (templateType == 2) {
					if (templateList.get(0).getTemplateType() == 1)
						return;
				} else {
					if (templateType != templateList.get(0).getTemplateType())
						return;
				}
			}
			Iterator<CommonTemplateListDetail> templateListIterator = templateList.iterator();
			while (templateListIterator.hasNext()) {
				CommonTemplateListDetail templateDetails = templateListIterator.next();
				if (null != templateDetails && (isFTTX == false || isGenral)) {
					tableModel.addTemplate(templateDetails, true);
				}
				// Runs once per template in the batch, whether or not it was added: the checkbox
				// is enabled and checked, selection switched on, then the sibling sync runs.
				if (m_SelectCheckBox != null) {
					m_SelectCheckBox.setEnabled(true);

					if (m_SelectCheckBox.isSelected() == false) {
						m_SelectCheckBox.setSelected(true);
						tableModel.setTemplateSelectEnable(true);
						templateListTable.setEnabled(true);
					}

					selectCheckBoxActionPerformed();
				}
			}
		}

		// Every radio button is cleared and only the last row is marked, so the newest template
		// becomes the selection; with three rows, row 2 ends up marked.
		for (int index = 0; index < tableModel.getRowCount(); index++) {
			JRadioButton l_button1 = (JRadioButton) tableModel.getValueAt(index, 0);
			l_button1.setSelected(false);
		}
		if (tableModel.getRowCount() > 0) {
			JRadioButton l_button = (JRadioButton) tableModel.getValueAt(tableModel.getRowCount() - 1, 0);

			l_button.setSelected(true);
		}

		// One full refresh after all changes repaints the new rows and radio states.
		tableModel.fireTableDataChanged();
	}

	/**
	 * Callback for removed templates; a null list is ignored. Example: deleting B then D from rows
	 * A, B, C, D while B is selected flags the first deletion, and after the loop C, now the last
	 * row, is selected.
	 */
	@Override
	public void deleteFromTable(List<CommonTemplateListDetail> idsToDel) {
		if (null != idsToDel) {
			// booln to store if the current selected row is deleted
			boolean doesSelectedRowdeleted = false;

			Iterator<CommonTemplateListDetail> templateListIterator = idsToDel.iterator();
			while (templateListIterator.hasNext()) {
				CommonTemplateListDetail templateDetails = templateListIterator.next();
				// Read before each deletion, so the returned row index is compared against the
				// position the selection has at that moment.
				int selectedRow = tableModel.getSelectedRow();
				int delRow = tableModel.deleteTemplate(templateDetails);
				if (delRow == selectedRow && !doesSelectedRowdeleted)
					doesSelectedRowdeleted = true;
			}

			if (doesSelectedRowdeleted)
				tableModel.setLastRowSelected();
		}
	}

	/**
	 * Refills the table for the all-types panel: clears the rows, takes the general or service
	 * list for access resource types or the full list otherwise, copies everything but type 3 into
	 * a new list, and hands it to setDataToTable. The rows are cleared even when serverListModel
	 * is null.
	 */
	@Override
	public final void populateTemplateDetails() {
		List<CommonTemplateListDetail> filtertedList = null;
		tableModel.getDataVector().clear();
		if (null == serverListModel) {
			DebugTracer.trace(1, this.getClass().getName(), "populateTemplateDetails",
					"serverListModel is NULL");
			return;
		}
		if (isFTTX) {
			// filered the templates (add flag)
			filtertedList = serverListModel.getFilteredTemplateList(isGenral);
		} else {
			filtertedList = serverListModel.getTmplDetailsList();
		}
		if (null != filtertedList) {
			Iterator<CommonTemplateListDetail> itr = filtertedList.iterator();
			CommonTemplateListDetail templateDetail = null;
			List<CommonTemplateListDetail> filteredTemplateList = new ArrayList<CommonTemplateListDetail>(0);
			while (itr.hasNext()) {
				templateDetail = itr.next();
				// template type 3 is left out of the list
				if (templateDetail.getTemplateType() != 3)
					filteredTemplateList.add(templateDetail);
			}

			filtertedList = filteredTemplateList;
			setDataToTable(filtertedList);
		}
	}

	/**
	 * Sets templateType and refills the table for one type. A TCA panel (1) keeps only type 1
	 * templates; any other type keeps its own type plus data templates (0), so type 2 keeps types
	 * 2 and 0. Rows are pruned through the iterator, so the returned list object itself is
	 * changed.
	 */
	public final void populatePTNResTemplateDetails(int tmpTemplateType) {
		templateType = tmpTemplateType;

		List<CommonTemplateListDetail> filtertedList = null;
		tableModel.getDataVector().clear();
		if (null != serverListModel) {
			if (isFTTX) {
				// filered the templates (add flag)
				filtertedList = serverListModel.getFilteredTemplateList(isGenral);
			} else {
				filtertedList = serverListModel.getTmplDetailsList();
			}

			Iterator<CommonTemplateListDetail> listIterator = filtertedList.iterator();
			while (listIterator.hasNext()) {
				CommonTemplateListDetail tempCommonTempleDetail = listIterator.next();
				// LDP also display all origianl OR Data templates.
				if (templateType == 1) {
					// show the TCA templates.
					if (templateType != tempCommonTempleDetail.getTemplateType()) {
						listIterator.remove();
					}
				} else {
					// keep the templates of the current type and the data
					// templates.
					if (templateType != tempCommonTempleDetail.getTemplateType()
							&& tempCommonTempleDetail.getTemplateType() != 0) {
						listIterator.remove();
					}
				}
			}
			setDataToTable(filtertedList);
		} else {

			DebugTracer.trace(1, this.getClass().getName(), "populatePTNResTemplateDetails",
					"serverListModel is NULL");
		}
	}

	/**
	 * Adds each template with its initial selected flag: with no default id (-1) only the first
	 * row is flagged, otherwise each row whose id equals defaultTempalte. Example: default id 17
	 * over ids 5, 17, 9 flags only the second row.
	 */
	private void setDataToTable(List<CommonTemplateListDetail> filtertedList) {
		int i = 0;
		Iterator<CommonTemplateListDetail> itr = filtertedList.iterator();
		while (itr.hasNext()) {
			CommonTemplateListDetail templateDetails = itr.next();
			if (defaultTempalte == -1) {
				tableModel.addTemplate(templateDetails, (i == 0));
			} else {
				tableModel.addTemplate(templateDetails, (templateDetails.getTemplateID() == defaultTempalte));
			}
			i++;
		}

		// An empty result disables and unchecks the checkbox when this panel has one.
		if (0 >= tableModel.getRowCount()) {
			if (null != m_SelectCheckBox) {
				// if there is none length,uncheck the checkbox
				m_SelectCheckBox.setEnabled(false);
				m_SelectCheckBox.setSelected(false);
			}
		}

		// if defaultTempalte==-1,set defualt select first row
		if (defaultTempalte == -1) {
			// With no default id, the first row also becomes the table's selected row.
			templateListTable.getSelectionModel().setSelectionInterval(0, 0);
		}
	}

	/**
	 * Passes each changed template to the table model, then updateUI() redraws the table.
	 */
	@Override
	public void updateTable(List<CommonTemplateListDetail> templateList) {
		Iterator<CommonTemplateListDetail> templateListIterator = templateList.iterator();
		while (templateListIterator.hasNext()) {
			CommonTemplateListDetail template = templateListIterator.next();
			tableModel.updateTable(template);
		}

		templateListTable.updateUI();
	}

	/**
	 * Reads the template object held in the name column of the selected row and opens its view
	 * dialog; nothing happens when no row is selected or the cell holds no template.
	 */
	public void onViewButtonAction() {
		int row = templateListTable.getSelectedRow();

		if (-1 != row) {
			CommonTemplateListDetail monitorTempDetails = (CommonTemplateListDetail) templateListTable.getValueAt(row,
					MONITOR_TEMPLATENAME_COLUMN);
			if (null != monitorTempDetails) {
				ACommonTemplateDailog viewDialog = new CommonTemplateFactory(resTypeInfo)
						.getViewDailog(monitorTempDetails.getTemplateID());
				if (null != viewDialog) {
					viewDialog.setVisible(true);
					viewDialog.dispose();
				}
			}

		}
	}

	/**
	 * Marks the row's template as selected in the model, asks the controller whether it can be
	 * modified, and opens the modify dialog with !isModifyPossible as its last argument. If the
	 * check throws, isModifyPossible stays false, so true is passed.
	 */
	public void onModifyButtonAction() {
		int row = templateListTable.getSelectedRow();
		boolean isModifyPossible = false;

		if (-1 != row) {
			CommonTemplateListDetail monitorTempDetails = (CommonTemplateListDetail) templateListTable.getValueAt(row,
					MONITOR_TEMPLATENAME_COLUMN);
			if (null != monitorTempDetails) {
				tableModel.setSelectedTemplate(monitorTempDetails.getTemplateID());
				try {
					isModifyPossible = PerfTCAMonitorTemplateController.getInstance().checkIfModifyPossible(
							monitorTempDetails.getTemplateID());
				} catch (PerfException e) {
					DebugTracer.trace(e);
				}
				ACommonTemplateDailog modifyDialog = new CommonTemplateFactory(resTypeInfo)
						.getModifyDailog(monitorTempDetails.getTemplateID(), monitorTempDetails.isSystemDefined(),
								!isModifyPossible);
				if (null != modifyDialog) {
					modifyDialog.enableAutoTemplate(restypeId != 90122);
					modifyDialog.setVisible(true);
					modifyDialog.dispose();
				}
			}

		}
	}

	public void setCreateBtnText(String btnText) {
		this.butCreateNew.setText(btnText);
	}

	/**
	 * Picks the mnemonic from the current button text: T for the create TCA text, D for the create
	 * data text; any other text keeps the earlier mnemonic, C by default.
	 */
	public void setShortCutKey() {
		if (butCreateNew.getText().equals(PerfResourceMgr.getInstance().getResString("CREATE_TCA_TEMPLATE")))
			butCreateNew.setMnemonic('T');
		else if (butCreateNew.getText().equals(PerfResourceMgr.getInstance().getResString("CREATE_DATA_TEMPLATE")))
			butCreateNew.setMnemonic('D');
	}

	public JTable getTemplateListTable() {
		return templateListTable;
	}

	/**
	 * Syncs the table with the checkbox of a single-type panel. No rows disables and unchecks the
	 * checkbox. Checking enables selection here and, for 7500, disables the sibling's selection,
	 * table, Create button and checkbox. Unchecking disables selection here and, for 7500,
	 * re-enables the sibling's Create button and enables its checkbox only when the sibling has
	 * rows.
	 */
	public void selectCheckBoxActionPerformed() {
		boolean isSelectd = m_SelectCheckBox.isSelected();
		JCheckBox checkBox = null;
		// add selected row
		if (tableModel.getRowCount() <= 0) {
			m_SelectCheckBox.setEnabled(false);
			m_SelectCheckBox.setSelected(false);
		} else {
			// for selecting template when creating TCA.
			if (1 == templateType) {
				if (true == isSelectd) {
					tableModel.setTemplateSelectEnable(true);
					tableModel.fireTableDataChanged();
					templateListTable.setEnabled(true);
					// selecting a TCA template disables the data template panel
					if (7500 == restypeId) {
						ptnResSelectTemplatePanel.getM_dataPanel().getTableModel().setTemplateSelectEnable(false);
						ptnResSelectTemplatePanel.getM_dataPanel().getTableModel().fireTableDataChanged();
						ptnResSelectTemplatePanel.getM_dataPanel().getTemplateListTable().setEnabled(false);
						ptnResSelectTemplatePanel.getM_dataPanel().getButCreateNew().setEnabled(false);

						checkBox = ptnResSelectTemplatePanel.getM_dataPanel().getM_SelectCheckBox();
						checkBox.setEnabled(false);
					}
				} else {
					tableModel.setTemplateSelectEnable(false);
					tableModel.fireTableDataChanged();
					templateListTable.setEnabled(false);
					if (7500 == restypeId) {
						if (ptnResSelectTemplatePanel.getM_dataPanel().getTableModel().getRowCount() <= 0) {
							// there is no template.
							ptnResSelectTemplatePanel.getM_dataPanel().getM_SelectCheckBox().setEnabled(false);

						} else {
							// there have template, but it isn't selected.
							ptnResSelectTemplatePanel.getM_dataPanel().getM_SelectCheckBox().setEnabled(true);
						}
						ptnResSelectTemplatePanel.getM_dataPanel().getButCreateNew().setEnabled(true);
					}
				}

			} else {
				// Any type other than 1 takes this branch, so the panel acts as the data side
				// toward the TCA sibling.
				if (true == isSelectd) {
					tableModel.setTemplateSelectEnable(true);
					tableModel.fireTableDataChanged();
					templateListTable.setEnabled(true);

					// selecting a data template disables the TCA template panel
					if (7500 == restypeId) {
						ptnResSelectTemplatePanel.getM_tcaPanel().getTableModel().setTemplateSelectEnable(false);
						ptnResSelectTemplatePanel.getM_tcaPanel().getTableModel().fireTableDataChanged();
						ptnResSelectTemplatePanel.getM_tcaPanel().getTemplateListTable().setEnabled(false);
						ptnResSelectTemplatePanel.getM_tcaPanel().getButCreateNew().setEnabled(false);

						checkBox = ptnResSelectTemplatePanel.getM_tcaPanel().getM_SelectCheckBox();
						checkBox.setEnabled(false);
					}
				} else {
					tableModel.setTemplateSelectEnable(false);
					tableModel.fireTableDataChanged();
					templateListTable.setEnabled(false);

					if (7500 == restypeId) {
						if (ptnResSelectTemplatePanel.getM_tcaPanel().getTableModel().getRowCount() <= 0) {
							// there is no template.
							ptnResSelectTemplatePanel.getM_tcaPanel().getM_SelectCheckBox().setEnabled(false);

						} else {
							// there have template, but it isn't selected.
							ptnResSelectTemplatePanel.getM_tcaPanel().getM_SelectCheckBox().setEnabled(true);
						}
						ptnResSelectTemplatePanel.getM_tcaPanel().getButCreateNew().setEnabled(true);
					}
				}
			}
		}
	}

	/**
	 * The type-specific constructors call this once after populating. With a default template id,
	 * the checkbox follows whether any radio button is marked: marked enables and checks it, none
	 * unchecks it and disables selection. Otherwise an empty table disables and unchecks it, and
	 * for a 7500 TCA panel also disables Create; with rows the table follows the current checkbox
	 * state.
	 */
	public final void selectCheckBoxActionPerformed(boolean isApply) {

		if (defaultTempalte != -1) {
			// template modify,checkbox is required to set status as per
			// templateid passed
			boolean ifToBeSelected = checkToBeSelected();
			if (ifToBeSelected) {
				// Set the Selection Status
				m_SelectCheckBox.setEnabled(true);
				m_SelectCheckBox.setSelected(true);
			} else {
				m_SelectCheckBox.setSelected(false);
				// disable the templateSelectEnabled
				tableModel.setTemplateSelectEnable(false);
			}
		} else {
			boolean bIsSelectd = m_SelectCheckBox.isSelected();
			// if the row count is <=0 then the checkbox should be unchecked and
			// should not be
			// enabled
			if (tableModel.getRowCount() <= 0) {
				m_SelectCheckBox.setEnabled(false);
				m_SelectCheckBox.setSelected(false);
				if (1 == templateType && 7500 == restypeId) {
					butCreateNew.setEnabled(false);
				}
				return;
			}

			if (true == bIsSelectd) {
				// when checkbox is clicked the template is selected
				tableModel.setTemplateSelectEnable(true);
				tableModel.fireTableDataChanged();
				templateListTable.setEnabled(true);
			} else {
				tableModel.setTemplateSelectEnable(false);
				tableModel.fireTableDataChanged();
				templateListTable.setEnabled(false);
				// For 7500 an unchecked box also disables itself and the Create button.
				if (7500 == restypeId) {
					m_SelectCheckBox.setEnabled(false);
					butCreateNew.setEnabled(false);
				}
			}
		}
	}

	public boolean ischeckBoxSelected() {
		// Panels of type 2 have no checkbox, so they report false.
		if (null != m_SelectCheckBox)
			return m_SelectCheckBox.isSelected();
		return false;
	}

	/**
	 * Method to check if template is marked for check template selected.
	 * 
	 * @return true if a template row is selected
	 */
	public boolean checkToBeSelected() {
		// Scans the raw row vectors for a selected JRadioButton in column 0 and stops at the first
		// one; rows with another first cell are skipped, and an empty or missing model gives
		// false.
		boolean toBeSelected = false;
		if (null != tableModel) {
			Vector<?> templateRows = tableModel.getDataVector();
			if (null != templateRows) {
				Iterator<?> ir = templateRows.iterator();
				while (ir.hasNext()) {
					Vector<?> singleRow = (Vector<?>) ir.next();
					if (null != singleRow && (singleRow.get(0) instanceof JRadioButton)) {
						JRadioButton button = (JRadioButton) singleRow.get(0);
						if (null != button && button.isSelected()) {
							toBeSelected = button.isSelected();
							break;
						}
					}
				}
			}
		}
		return toBeSelected;
	}

	public void setCheckBoxState() {
		if (null != m_SelectCheckBox) {
			// doClick() toggles the box and fires its action listener, so
			// selectCheckBoxActionPerformed() runs as for a user click.
			m_SelectCheckBox.doClick();
		}
	}

	/**
	 * Replaces the default implementation for the custom Serialisation.
	 * 
	 * @param out
	 * @throws IOException
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}

	/**
	 * Replaces the default implementation for the custom Serialisation.
	 * 
	 * @param in
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject(ObjectInputStream in) throws IOException, java.lang.ClassNotFoundException {
		// Default reading only; the transient createNewActionListner comes back null.
		in.defaultReadObject();
	}

	/**
	 * Exposed so callers can enable or disable this panel's Create button.
	 */
	public JButton getButCreateNew() {
		return butCreateNew;
	}

	public SelectTemplateListModel getTableModel() {
		return tableModel;
	}

	public JCheckBox getM_SelectCheckBox() {
		return m_SelectCheckBox;
	}

}
