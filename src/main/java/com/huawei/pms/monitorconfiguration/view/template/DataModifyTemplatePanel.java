/*
 * Lists the monitoring templates of one resource type in a table and lets the user pick one by
 * radio button or open a read-only view of a row. The constructor runs init, which queries the
 * templates from CommonTemplateController and may filter them. init then loads rows of radio
 * button, template detail, granularity and a "..." button into the model, and only then builds the
 * table with its renderers, editors and Tab binding. The chosen template is read back from the
 * radio buttons, not from the table's row selection. The panel registers itself as a template list
 * listener, so delete notifications remove rows here until removeListener is called.
 */
package com.huawei.pms.monitorconfiguration.view.template;

import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.view.JButtonEditor;
import com.huawei.pms.monitorconfiguration.view.JTableButtonRenderer;
import com.huawei.pms.monitorconfiguration.view.ModifyMonitorConfigurationDlg;
import com.huawei.pms.monitorconfiguration.view.RadioButtonEditor;
import com.huawei.pms.monitorconfiguration.view.RadioButtonRenderer;
import com.huawei.pms.monitortemplate.data.common.QueryTemplateDetails;
import com.huawei.pms.templatemanagement.common.CommonTemplateListListner;
import com.huawei.pms.templatemanagement.common.ITemplateListListner;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.CommonTemplateFactory;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class DataModifyTemplatePanel extends JPanel implements ITemplateListListner
{
	private static final long serialVersionUID = -3395912285388130720L;

	/**
	 * Null until createTable runs inside init; every method that touches the table relies on init
	 * having finished.
	 */
	private ExtendedTable m_oMonitorTemplateTable = null;

	private JScrollPane m_oTableScrollPane;

	/**
	 * Built by createModel before setDataToTable adds rows to it and before createTable wraps it
	 * in the table.
	 */
	protected SortableTableModel m_monitorTemplateTableModel = null;

	/**
	 * Template id to pre-select; -1 means the first row is selected. setDataToTable also uses it
	 * to look up the current template's type.
	 */
	protected int m_selectedItem = -1;

	protected String m_granString;

	protected ResourceTypeInfo lResTypeInfo;

	/**
	 * Holds the query result from populateTemplates; it stays null if the query fails, and
	 * setDataToTable then adds no rows.
	 */
	private transient List<CommonTemplateListDetail> listFormServer;

	/**
	 * The Tab action casts this to ModifyMonitorConfigurationDlg to reach its OK button, so it
	 * must be of that type.
	 */
	private BaseInternalDialog m_dataMonitorDlg;

	/**
	 * Only when true is the server list passed through MonitorInstanceCommonUtil.filterTemplates.
	 */
	private boolean isFTTXRes = false;

	private boolean isNELevel = false;
	
	private CommonTemplateListListner templateSeverListListner;
	
	private boolean doesModifyAllowable = true;
	/**
	 * Stores the pre-selected id, resource type, dialog and flags first, because init reads all of
	 * them while building the table.
	 */
	public DataModifyTemplatePanel(int l_templateID, ResourceTypeInfo lResTypeInfo, BaseInternalDialog dlg, boolean isFTTX, boolean isNELevl)
	{
		m_selectedItem = l_templateID;
		this.lResTypeInfo = lResTypeInfo;
		this.isFTTXRes = isFTTX;
		this.isNELevel = isNELevl;
		m_dataMonitorDlg = dlg;
		init();
		addTemplateListListner();
	}
	
	private void addTemplateListListner(){
		this.templateSeverListListner = new CommonTemplateListListner();
		// From here the listener holds a reference to this panel until removeListener is called.
		this.templateSeverListListner.addListner(this);
	}

	/**
	 * @Description:This method initializes the dialog.
	 * @See:
	 */
	private void init()
	{
		DebugTracer.trace(1, this.getClass().getName(), "init", "ENTRY-init");
		initDlg();
		// The order matters: the model must exist before rows are added, the rows must be fetched
		// before they are added, and the table must exist before its selection model and names are
		// set.
		createModel();
		populateTemplates();
		setDataToTable(listFormServer);
		createTable();
		// Runs after createTable, so its multiple-interval selection model replaces the
		// single-selection mode set in selectionMode.
		setSelectionIntervalForTable();
		setComponentCodes();
		DebugTracer.trace(1, this.getClass().getName(), "init", "EXIT-init");
	}

	/**
	 * Description: Sets the component names.
	 */
	private void setComponentCodes()
	{
		m_oMonitorTemplateTable.setName(PerfResourceMgr.getInstance().getResString("PMS_DATAMODIFYTEMPLATE_PANEL_m_oMonitorTemplateTable"));
		m_oTableScrollPane.setName(PerfResourceMgr.getInstance().getResString("PMS_DATAMODIFYTEMPLATE_PANEL_m_oTableScrollPane"));
		setName(PerfResourceMgr.getInstance().getResString("PMS_DATAMODIFYTEMPLATE_PANEL"));
	}

	private void createModel()
	{
		String[] columnNames = { "", PerfResourceMgr.getInstance().getResString("DataMonitorTemplateName"), PerfResourceMgr.getInstance().getResString("GranularityColumn"),PerfResourceMgr.getInstance().getResString("ViewColumn")};
		// The starting row count is 0, so rows come only from addRows. The header order must match
		// the COL_ constants: an empty header for the radio column, then name, granularity and
		// view.
		m_monitorTemplateTableModel = new CreateDataTemplateTableModel(columnNames, 0);
	}

	/**
	 * Replaces the parent's isCellEditable without calling it, so only the radio and view columns
	 * can be edited and the parent's editable flag has no effect here.
	 */
	static class CreateDataTemplateTableModel extends DataTemplateTableModel
	{
		private static final long serialVersionUID = 1390140301927047055L;

		/**
		 * @param columns
		 * @param rowCount
		 */
		CreateDataTemplateTableModel(String[] columns, int rowCount)
		{
			super(columns, rowCount);
		}

		@Override
		public boolean isCellEditable(int row, int column)
		{
			if (column == COL_TEMPNAME)
			{
				return false;
			}
			if(column==COL_GRANULARITY)
			{
				 return false;
			}
			
			return true;
		}
	}

	/**
	 * @Description:
	 * @See:
	 */
	private void initDlg()
	{
		this.setLayout(new XYLayout());
	}

	/**
	 * @Description: This method creates the template table
	 * @See:
	 */
	private void createTable()
	{
		DebugTracer.trace(1, this.getClass().getName(), "createTable", "CreateTable-Entry");
		m_oMonitorTemplateTable = new ExtendedTable(m_monitorTemplateTableModel);
		setRenderers();
		setSizeOnColumnAndRow();
		selectionMode();
		m_oMonitorTemplateTable.setPreferredScrollableViewportSize(new Dimension(565, 250));
		m_oMonitorTemplateTable.getTableHeader().addMouseMotionListener(new TemplateTableListener());
		m_oTableScrollPane = new JScrollPane();
		m_oTableScrollPane.setViewportView(m_oMonitorTemplateTable);
		m_oTableScrollPane.setSize(new Dimension(495, 250));
		add(m_oTableScrollPane);
		
		// This turns off row highlighting only; the selection model still tracks a row, which the
		// Tab action and onViewButtonAction read.
		m_oMonitorTemplateTable.setRowSelectionAllowed(false);
		m_oMonitorTemplateTable.getTableHeader().setResizingAllowed(true);
		m_oMonitorTemplateTable.getTableHeader().setReorderingAllowed(false);
		m_oMonitorTemplateTable.setFocusable(true);
		tabKeyAction();
		DebugTracer.trace(1, this.getClass().getName(), "createTable", "CreateTable-Exit");
	}

	/**
	 * Tab moves to the next row; on the last row it moves focus to the OK button.
	 */
	private void tabKeyAction()
	{
		Action tabKeyForDataAction = new AbstractAction()
		{
			private static final long serialVersionUID = -6628542726838553053L;

			public void actionPerformed(ActionEvent actionEvent)
			{
				// With 3 rows and row 0 selected, Tab selects row 1; on row 2, or when the table
				// is empty, focus moves to the OK button. With no selection i is -1, so Tab
				// selects row 0.
				int i = m_oMonitorTemplateTable.getSelectedRow();
				if (i != m_oMonitorTemplateTable.getRowCount() - 1 && m_oMonitorTemplateTable.getRowCount() != 0)
				{
					m_oMonitorTemplateTable.setRowSelectionInterval(i + 1, i + 1);
				}
				else
				{
					((ModifyMonitorConfigurationDlg) m_dataMonitorDlg).getOKButton().requestFocusInWindow();
				}
			}
		};
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
		// Bound in the table's own map for this condition, so this action takes precedence over
		// the default cell-to-cell Tab movement while the table or one of its editors has focus.
		m_oMonitorTemplateTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "tabKeyActionForData");
		m_oMonitorTemplateTable.getActionMap().put("tabKeyActionForData", tabKeyForDataAction);
	}

	/**
	 * Description: Populates the templates of the resource type from the server.
	 */
	private void populateTemplates()
	{
		DebugTracer.trace(1, this.getClass().getName(), "populateTable", "ENTRY-populateTable");
		try
		{
			QueryTemplateDetails query = new QueryTemplateDetails();
            query.setResourceType(this.lResTypeInfo.getResTypeID());
            // An empty condition leaves the query restricted only by the resource type id.
            query.setQueryCondition("");
			CommonTemplateController controller = new CommonTemplateController();
			listFormServer = controller.getTemplateListByResTypeId(query);
			if(isFTTXRes){
				// The NE-level flag is passed negated to the filter.
				listFormServer = MonitorInstanceCommonUtil.filterTemplates(listFormServer, !isNELevel,this.lResTypeInfo.getResTypeID());
			}
		}
		catch (PerfException e)
		{
			// On failure only a message dialog is shown; listFormServer keeps its earlier value,
			// so the table starts empty.
			CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
		}
		DebugTracer.trace(1, this.getClass().getName(), "populateTable", "EXIT-populateTable");

	}

	/**
	 * @Description:set column width and row height
	 * @See:
	 */
	protected void setSizeOnColumnAndRow()
	{
		DebugTracer.trace(1, this.getClass().getName(), "setSizeOnColumnAndRow", "ENTRY-setSizeOnColumnAndRow");
		m_oMonitorTemplateTable.setRowHeight(21);
		
		// The columns are taken by position 0 to 3, which must match the column list built in
		// createModel.
		TableColumn col0 = m_oMonitorTemplateTable.getColumnModel().getColumn(0);
		TableColumn col1 = m_oMonitorTemplateTable.getColumnModel().getColumn(1);
		TableColumn col2 = m_oMonitorTemplateTable.getColumnModel().getColumn(2);
		TableColumn col3 = m_oMonitorTemplateTable.getColumnModel().getColumn(3);
		
		col0.setMaxWidth(50);
		col1.setPreferredWidth(150);
		col2.setPreferredWidth(50);
		col3.setMaxWidth(75);
		
		DebugTracer.trace(1, this.getClass().getName(), "setSizeOnColumnAndRow", "EXIT-setSizeOnColumnAndRow");
	}

	/**
	 * @Description: Sets the Table Cell renderers
	 * @See:
	 */
	private void setRenderers()
	{
		m_oMonitorTemplateTable.getColumnModel().getColumn(DataTemplateTableModel.COL_SELECT).setCellRenderer(new RadioButtonRenderer());
		// The radio editor and the button editor receive this panel, which gives them access to
		// its public methods.
		RadioButtonEditor oRadioEditor = new RadioButtonEditor(new JCheckBox(), this);
		m_oMonitorTemplateTable.getColumnModel().getColumn(DataTemplateTableModel.COL_SELECT).setCellEditor(oRadioEditor);
		m_oMonitorTemplateTable.getColumnModel().getColumn(DataTemplateTableModel.COL_TEMPNAME).setCellRenderer(new LinkTableCellRender());
		m_oMonitorTemplateTable.getColumnModel().getColumn(DataTemplateTableModel.COL_GRANULARITY).setCellRenderer(new LinkTableCellRender());
		m_oMonitorTemplateTable.getColumnModel().getColumn(DataTemplateTableModel.COL_VIEW).setCellRenderer(new JTableButtonRenderer());
		m_oMonitorTemplateTable.getColumnModel().getColumn(DataTemplateTableModel.COL_VIEW).setCellEditor(new JButtonEditor(new JCheckBox(), this));

	}

	/**
	 * DESCRPTION: FUNCTION TO SET THE SELECTION MODE SELECTION MODE ASSOCIATED WITH THE TABLE MODEL CALL SEQUENCE: NONE
	 */
	private void selectionMode()
	{
		DebugTracer.trace(1, this.getClass().getName(), "selectionMode", "ENTRY-selectionMode");
		m_oMonitorTemplateTable.getTableHeader().setReorderingAllowed(false);
		// Superseded later in init by setSelectionIntervalForTable, which installs a new
		// multiple-interval model.
		m_oMonitorTemplateTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_oMonitorTemplateTable.setRowSelectionAllowed(false);
		DebugTracer.trace(1, this.getClass().getName(), "selectionMode", "EXIT-selectionMode");
	}

	/**
	 * @Description : FUNCTION TO SET THE SELECTION MODE ASSOCIATED WITH THE TABLE
	 * @See:
	 */
	private void setSelectionIntervalForTable()
	{
		DebugTracer.trace(1, this.getClass().getName(), "setSelectionIntervalForTable", "ENTRY-setSelectionIntervalForTable");
		DefaultListSelectionModel oTableRowSelection = new DefaultListSelectionModel();
		oTableRowSelection.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_oMonitorTemplateTable.setSelectionModel(oTableRowSelection);
		m_oMonitorTemplateTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		DebugTracer.trace(1, this.getClass().getName(), "setSelectionIntervalForTable", "EXIT-setSelectionIntervalForTable");
	}

	/**
	 * @Description : FUNCTION TO SET THE DATA TO THE TABLE MODEL
	 * @See:
	 */
	protected void setDataToTable(List<CommonTemplateListDetail> list)
	{
		DebugTracer.trace(1, this.getClass().getName(), "setDataToTable", "ENTRY-setDataToTable");
		// A null list leaves the model with no rows, and getNumberofTemplate then returns 0.
		if (null == list)
		{
			return;
		}
		if(PMSUtil.isNeedIdentifyTemplateType(this.lResTypeInfo)){
			try
			{
				
				// Looks up the template identified by m_selectedItem to learn its type. The loop
				// below removes entries from the passed list itself, which is listFormServer.
				CommonTemplateCreateModel tempalteDetails = new CommonTemplateController().getMonitoringTemplateByTemplateID(m_selectedItem, this.lResTypeInfo.getResStyleType()); 
				int instanceType = tempalteDetails.getTemplateType();
				Iterator<CommonTemplateListDetail> listIterator = list.iterator();
				// Keep only templates of type 1 when the current one is of type 1, otherwise drop them
				while(listIterator.hasNext()){
					CommonTemplateListDetail tempCommonTempleDetail = listIterator.next();
					if(instanceType == 1){
						if(instanceType != tempCommonTempleDetail.getTemplateType()){
							listIterator.remove();
						}
					}else{
						if(tempCommonTempleDetail.getTemplateType() == 1){
							listIterator.remove();
						}
					}
				}
			}
			catch (PerfException e1)
			{
				// If the lookup fails, the error is only traced and the list is shown unfiltered.
				DebugTracer.trace(e1);
			}
		}
		// The size is taken after filtering, so the data array has exactly one slot per remaining
		// template.
		int l_templistSize = list.size();
		try
		{
			Iterator<CommonTemplateListDetail> itr = list.iterator();
			CommonTemplateListDetail templateDetails = null;
			Object data[][] = new Object[l_templistSize][4];
			int counter = 0;
			JRadioButton l_jButton1 = null;
			boolean set = false;
			// One group for all rows' radio buttons, so selecting one deselects the others.
			ButtonGroup bgroup = new ButtonGroup();
			if (0 != l_templistSize)
			{
				while (itr.hasNext())
				{
					templateDetails = itr.next();
					
						l_jButton1 = new JRadioButton();
						bgroup.add(l_jButton1);
						// The button name stores the template id as text; it is compared with
						// m_selectedItem below.
						l_jButton1.setName("" + templateDetails.getTemplateID());

						// With m_selectedItem -1 only the first row is selected. With id 42 the
						// row whose button is named "42" is selected. If no row matches, no button
						// is selected and getSelectedTemplate returns null.
						if (!set && m_selectedItem == -1)
						{
							l_jButton1.setSelected(true);
							set = true;
						}
						else if (l_jButton1.getName().equals("" + m_selectedItem))
						{
							l_jButton1.setSelected(true);
						}						

						data[counter][0] = l_jButton1;
						data[counter][1] = templateDetails;
						if (null == data[counter][2])
						{
							data[counter][2] = templateDetails.getGranularity();
						}
						JButton l_button = new JButton("...");
						// Each "..." button is named after its template id, giving every view
						// button its own name.
						l_button.setName("Name" + templateDetails.getTemplateID());
						l_button.setBounds(0, 0, 50, 20);
						data[counter][3] = l_button;
						counter++;	
								
				}
					// All rows go to the model in one addRows call once the array is full.
					m_monitorTemplateTableModel.addRows(data);
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			DebugTracer.trace(e);
		}
		DebugTracer.trace(1, this.getClass().getName(), "setDataToTable", "EXIT-setDataToTable");
	}

	/**
	 * Returns the last row whose radio button is selected. With none selected, null is returned.
	 */
	public CommonTemplateListDetail getSelectedTemplate()
	{
		int row = -1;

		// Keeps the last row whose radio button is selected; the shared ButtonGroup normally
		// leaves at most one.
		for (int i = 0; i < m_oMonitorTemplateTable.getRowCount(); i++)
		{
			// Column 0 must hold a JRadioButton in every row, otherwise this cast fails.
			JRadioButton radioButton = (JRadioButton) m_oMonitorTemplateTable.getValueAt(i, 0);
			if (radioButton.isSelected())
			{
				row = i;
			}

		}
		if (-1 == row)
		{
			return null;
		}
		return (CommonTemplateListDetail) m_oMonitorTemplateTable.getValueAt(row, 1);

	}

	/**
	 * DESCRIPTION: METHOD TO OPEN THE VIEW DIALOG OF THE TEMPLATE WHEN the user selects the view button
	 */
	public void onViewButtonAction()
	{
		DebugTracer.trace(1, this.getClass().getName(), "callModifyMonitorTemp", "ENTRY-callModifyMonitorTemp");
		int row = -1;
		// Uses the table's selected row, which is the clicked row, not the radio choice.
		row = m_oMonitorTemplateTable.getSelectedRow();
		if (-1 != row)
		{
			CommonTemplateListDetail monitorTempDetails = (CommonTemplateListDetail)m_oMonitorTemplateTable.getValueAt(row, DataTemplateTableModel.COL_TEMPNAME);
			if (null != monitorTempDetails)
			{
				JRadioButton readioButton = (JRadioButton) m_oMonitorTemplateTable.getValueAt(row, DataTemplateTableModel.COL_SELECT);
				// Viewing a row also makes it the chosen template when its radio button is
				// enabled.
				if (readioButton.isEnabled())
				{
					readioButton.setSelected(true);
				}
				CommonTemplateFactory factory = new CommonTemplateFactory(lResTypeInfo);
				// The factory may return null, in which case nothing is shown.
				ACommonTemplateDailog viewDialog = factory.getViewDailog(monitorTempDetails.getTemplateID());
				if (null != viewDialog)
				{
					viewDialog.setVisible(true);
				}
			}
		}
		DebugTracer.trace(1, this.getClass().getName(), "callModifyMonitorTemp", "EXIT-callModifyMonitorTemp");
	}

	/**
	 * Check whether templates is there or not
	 * 
	 * @return
	 */
	public int getNumberofTemplate()
	{

		// Counts rows left after filtering and deletions; 0 means there is no template to choose.
		return m_monitorTemplateTableModel.getRowCount();
	}

	/**
	 * A class that adds listener for table.
	 */
	class TemplateTableListener extends MouseMotionAdapter
	{
		@Override
		public void mouseMoved(MouseEvent e)
		{
			// getColumnIndexAtX returns -1 when the pointer is past the last column, so the
			// tooltip is left as it is.
			int colNo = m_oMonitorTemplateTable.getColumnModel().getColumnIndexAtX(e.getX());
			if (colNo > -1)
			{
				m_oMonitorTemplateTable.getTableHeader().setToolTipText(m_oMonitorTemplateTable.getColumnName(colNo));
			}
		}
	}

	@Override
	public void templateCreateNofitication(List<CommonTemplateListDetail> templateList) {
		// nothing to do
		
	}
	@Override
	public void templateDeleteNotification(List<CommonTemplateListDetail> idsToDel) {
		if (null != idsToDel)
		{
			int delRow;
			boolean doesSelectedRowdeleted = false;
			for(CommonTemplateListDetail templateDetails :idsToDel ) {
				// The selected row is read again before each deletion because earlier removals
				// shift row indexes.
				int selectedRow = ((DataTemplateTableModel)m_monitorTemplateTableModel).getSelectedRow();
				delRow = ((DataTemplateTableModel)m_monitorTemplateTableModel).deleteTemplate(templateDetails);
				if (delRow == selectedRow && (!doesSelectedRowdeleted)) {
					doesSelectedRowdeleted = true;
				}
			}
			if (doesSelectedRowdeleted) {
				((DataTemplateTableModel)m_monitorTemplateTableModel).setLastRowSelected();
			}
		}
		
	}
	@Override
	public void templateModifyNofitication(List<CommonTemplateListDetail> templateList) {
		// nothing to do
		
	}
	
	/**
	 * Unregisters this panel from the listener it registered with in the constructor; after this,
	 * delete notifications no longer reach it.
	 */
	public void removeListener(){
		this.templateSeverListListner.removeListner(this);
	}
	
	public ExtendedTable getM_oMonitorTemplateTable() {
		return m_oMonitorTemplateTable;
	}
	
	/**
	 * Later calls such as getSelectedTemplate and onViewButtonAction read from the table given
	 * here.
	 */
	public void setM_oMonitorTemplateTable(ExtendedTable m_oMonitorTemplateTable) {
		this.m_oMonitorTemplateTable = m_oMonitorTemplateTable;
	}

}
