package com.huawei.pms.topoviewmanagement.view.subnetdefaulttmpl;

import com.huawei.pms.templatemanagement.common.CommonTemplateListTableModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.view.CommonTemplateListModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.ExtendedTable;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Lists the templates of one resource type in a single-selection table, showing name, granularity,
 * predefined flag and auto table title, with the other model columns hidden.
 */
public class PerfDeatilTemplateTablePanel extends JPanel
{
	private static final long		serialVersionUID				= 3322628923423483396L;

	/**
	 * This is for table column of template name
	 */
	private static final int		MONITOR_TEMPLATENAME_COLUMN		= 0;
	
	/**
	 * This is for table column of granularity
	 */
	private static final int		GRANULARITY_COLUMN				= 1;

	/**
	 * This is for table column of predefined in system
	 */
	private static final int		PREDEFINED_IN_SYSTEM			= 2;
	
	/**
	 * This is for table column of autotabletitile
	 */
	private static final int		AUTO_TABLE_TITLE_COLUMN			= 5;


	/**
	 * This is the column names for the datamodel.
	 */
	private final String[]			oColumnNames					= new String[]
																	{
			PerfResourceMgr.getInstance().getResString("TEMPLATE_NAME"),
			PerfResourceMgr.getInstance().getResString("GranularityColumn"),
			PerfResourceMgr.getInstance().getResString("Predefined_in_System"),
			PerfResourceMgr.getInstance().getResString("TCA_MONITOR_TEMPLATE_ID"),
			PerfResourceMgr.getInstance().getResString("TCA_MONITOR_TEMPLATE_STYLE"),
			PerfResourceMgr.getInstance().getResString("AUTO_TABLE_TITLE"),
			PerfResourceMgr.getInstance().getResString("TEMPLATE_TYPE"),
			PerfResourceMgr.getInstance().getResString("MONITOR_TEMPLATE_TYPE"),
			PerfResourceMgr.getInstance().getResString("DEFUALT_STATUS")																

																	};

	private JScrollPane				tableScrollPane;

	private ExtendedTable			templateListTable;

	private CommonTemplateListTableModel			tableModel;
	
	private CommonTemplateListModel 	listOfTemplateModel;

	private ResourceTypeInfo resourceTypeInfo = null;
	/**
	 * Creates the panel with the template table for the given resource type.
	 * 
	 * @param resourceTypeInfo
	 *            resource type whose templates are listed in the table
	 * 
	 */
	public PerfDeatilTemplateTablePanel(ResourceTypeInfo resourceTypeInfo) throws PerfException
	{
		this.resourceTypeInfo = resourceTypeInfo;
		// The template model is built first because populateTemplateDetails reads from it.
		listOfTemplateModel = new CommonTemplateListModel(this.resourceTypeInfo);
		// Creates the table model and table, which initTable and populateTemplateDetails both use,
		// so this must run first.
		initialize();
		initTable();
		populateTemplateDetails();
	}

	/**
	 * Populates the table with the template details from the template list model,
	 * skipping templates of type 3.
	 */
	public final void populateTemplateDetails()
	{
		// Existing rows are cleared so repeated calls do not add duplicates; if the list is null
		// the table stays empty.
		tableModel.getDataVector().clear();
		if (null != listOfTemplateModel.getTmplDetailsList())
		{
			for (CommonTemplateListDetail templateDetails : listOfTemplateModel.getTmplDetailsList())
			{
				// Templates of type 3 are never listed.
				if (templateDetails.getTemplateType() != 3)
				{
					tableModel.addTemplate(templateDetails);
				}
			}
		}
		// Rows were changed through the data vector directly, so the table is refreshed
		// explicitly.
		templateListTable.updateUI();
	}

	/**
	 * Sets the shape and properties of the table.
	 */
	private void initTable()
	{
		// Sizes and renderers are set while every column is still in the column model, so the
		// index constants match the positions in oColumnNames.
		setColumnSize();

		templateListTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		// The last call decides the mode: at most one row can be selected.
		templateListTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		setColumnSortable();
		templateListTable.setRowHeight(21);
		setCellRenderer();
		templateListTable.getTableHeader().setReorderingAllowed(false);
		templateListTable.setShowHorizontalLines(true);
		
		// Columns are hidden by name, so the names in oColumnNames must be unique.
		templateListTable.hideColumn(oColumnNames[3]);// template id column	
		templateListTable.hideColumn(oColumnNames[4]);//template style		
		templateListTable.hideColumn(oColumnNames[6]);//template type		
		templateListTable.hideColumn(oColumnNames[7]);//monitor temp type
		templateListTable.hideColumn(oColumnNames[8]);//defaultStatus
	}

	private void setCellRenderer()
	{
		LinkTableCellRender cellRendererLink = new LinkTableCellRender();
		TableColumnModel columnModel = templateListTable.getColumnModel();
		columnModel.getColumn(MONITOR_TEMPLATENAME_COLUMN).setCellRenderer(cellRendererLink);
		columnModel.getColumn(GRANULARITY_COLUMN).setCellRenderer(cellRendererLink);
		columnModel.getColumn(PREDEFINED_IN_SYSTEM).setCellRenderer(cellRendererLink);
		columnModel.getColumn(AUTO_TABLE_TITLE_COLUMN).setCellRenderer(cellRendererLink);
	}

	/**
	 * Sets the column sortable
	 */
	private void setColumnSortable()
	{
		// Only the first three columns can be sorted.
		templateListTable.setColumnSortable(MONITOR_TEMPLATENAME_COLUMN, true);
		templateListTable.setColumnSortable(GRANULARITY_COLUMN, true);
		templateListTable.setColumnSortable(PREDEFINED_IN_SYSTEM, true);
		// A single header click sorts the column.
		templateListTable.setSortableClickCount(1);
	}

	/**
	 * Sets the Column Size.
	 */
	private void setColumnSize()
	{
		TableColumn column = templateListTable.getColumnModel().getColumn(MONITOR_TEMPLATENAME_COLUMN);
		column.setPreferredWidth(300);

		column = templateListTable.getColumnModel().getColumn(GRANULARITY_COLUMN);
		column.setPreferredWidth(150);

		column = templateListTable.getColumnModel().getColumn(PREDEFINED_IN_SYSTEM);
		column.setPreferredWidth(200);
		
		column = templateListTable.getColumnModel().getColumn(AUTO_TABLE_TITLE_COLUMN);
		column.setPreferredWidth(200);

	}

	private void initialize()
	{
		tableScrollPane = new JScrollPane();
		// Starts with zero rows; rows are added by populateTemplateDetails.
		tableModel = new CommonTemplateListTableModel(oColumnNames, 0);
		templateListTable = new ExtendedTable(tableModel);
		tableScrollPane.setViewportView(templateListTable);
		tableScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		setLayout(new BorderLayout());
		add(tableScrollPane, BorderLayout.CENTER);
	}

	/**
	 * If the cell was selected, it must be only one template in template list.
	 * In this case, return the selected template to caller.
	 * @return selected template
	 */
	public CommonTemplateListDetail getSelectedTemplate()
	{
		// -1 means no row is selected; then null is returned.
		if (-1 != templateListTable.getSelectedRow())
		{
			return tableModel.getSelectedTemplate(templateListTable.getSelectedRow());
		}
		return null;
	}

	/**
	 * If one or more cells were selected, return the selected template to
	 * caller.
	 * @return list of selected templates 
	 */
	public List<CommonTemplateListDetail> getSelectedTemplates()
	{
		// Never returns null: with no selection the list is empty, and with single selection it
		// holds at most one template.
		int[] arrRows = templateListTable.getSelectedRows();
		int iSelectedRow = arrRows.length;
		List<CommonTemplateListDetail> listOfTemplates = new ArrayList<CommonTemplateListDetail>(iSelectedRow);
		for (int index = 0; index < iSelectedRow; index++)
		{
			listOfTemplates.add(tableModel.getSelectedTemplate(arrRows[index]));
		}
		return listOfTemplates;
	}
}
