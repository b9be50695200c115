/*
 * Shows a titled, scrollable table of ThirdPartyResInfo rows whose title and second column read as
 * devices or as interfaces, chosen by the constructor flag. The constructor builds the model from
 * the given list, then the ExtendedTable around it, then names the components. The model's data
 * vector holds the ThirdPartyResInfo objects themselves, and a selection listener copies the
 * table's row highlighting into each object's selected flag. addRow rejects a row whose name and
 * IP both match an existing one, and removeSelectedRows drops the highlighted rows. setDeletedRows
 * must run before getDeletedRows returns anything.
 */
package com.huawei.pms.testpathplugin.view;

import com.huawei.pms.testpathplugin.model.ThirdPartyResInfo;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class TPResourceTablePanel extends JPanel
{
	private static final long serialVersionUID = -7676320811642057321L;

	private JPanel m_MainPanel;

	private SortableTableModel m_oResourceTableModel = null;

	private JTable m_oResourceTable = null;

	private JScrollPane m_oTableScrollPane;

	/**
	 * Column positions used by setTableProperties; they match cases 0, 1 and 2 in
	 * InitTableModel.getValueAt.
	 */
	private int selectionColIndex = 0;
	private int resourceNameColIndex = 1;
	private int ipColIndex = 2;
	/**
	 * Chooses the resource keys for both the border title and the second column header.
	 */
	private boolean isDevice = false;

	/**
	 * Excluded from Java serialization; replaced by setDeletedRows.
	 */
	private transient List<ThirdPartyResInfo> deletedThirdPartyResInfo = new ArrayList<ThirdPartyResInfo>();

	public TPResourceTablePanel(List<ThirdPartyResInfo> oResList, boolean isDevice)
	{
		// Must be set before jbinit, which reads it for the title and column names.
		this.isDevice = isDevice;
		jbinit(oResList);
		// Runs after jbinit because it names m_MainPanel and m_oResourceTable, which jbinit
		// creates.
		setComponentCodes();
	}

	private void setComponentCodes()
	{
		if (m_oResourceTable == null)
		{
			DebugTracer.trace("the m_oResourceTable is null.");
			return;
		}
		m_MainPanel.setName("PMS_TPResourceTablePanel_m_MainPanel");
		m_oResourceTable.setName("PMS_TPResourceTablePanel_m_ResourceTable");
	}

	private void jbinit(List<ThirdPartyResInfo> oResList)
	{
		DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Enter jbinit");

		String panelTitle = isDevice ? PluginResourceMgr.getInstance().getResString(
		    "DEVICE_TITLE") : PluginResourceMgr.getInstance().getResString(
		    "INTERFACE_TITLE");

		setBorder(BorderFactory.createTitledBorder(panelTitle));

		m_MainPanel = new JPanel(new XYLayout());

		// The model must exist before initializeTable, which builds the table around
		// m_oResourceTableModel.
		populateTableModel(oResList);

		initializeTable();

		setLayout(new XYLayout());

		add(m_MainPanel);

		setBounds(0, 0, 450, 300);
		DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Exit jbinit");
	}

	/**
	 * Treats each data vector entry as a whole ThirdPartyResInfo rather than as a row vector of
	 * cells, mapping columns 0 to 2 onto its fields; only column 0 accepts edits.
	 */
	static class InitTableModel extends SortableTableModel
	{

		private static final long serialVersionUID = -245966274570139309L;

		public InitTableModel(String[] strColumnNamesArr, int rowCount)
		{
			super(strColumnNamesArr, rowCount);
		}

		public boolean isCellEditable(int rowIndex, int columnIndex)
		{
			if (0 == columnIndex)
			{
				return true;
			}
			return false;
		}

		public Object getValueAt(int iRowIndex, int iColumnIndex)
		{
			// A row index past the end yields null instead of throwing; with 3 rows, row 5 returns
			// null.
			int iRowCount = dataVector.size();

			if (0 < iRowCount && iRowIndex < iRowCount)
			{
				Object aInstanceObj = dataVector.get(iRowIndex);
				if (aInstanceObj == null)
				{
					return null;
				}
				ThirdPartyResInfo l_oInstanceObject = (ThirdPartyResInfo)aInstanceObj;
				switch (iColumnIndex)
				{
				// Selection
				case 0:
					// A Boolean, drawn by InitCellRender as a checkbox.
					return l_oInstanceObject.isItemSelected();

				// Device/interface name
				case 1:
					return l_oInstanceObject.getDevItfName();

				// IP
				case 2:
					return l_oInstanceObject.getDevItfIP();
				// Any column beyond 2 shows an empty string.
				default:
					return "";
				}
			}
			else
			{
				return null;
			}
		}

		/**
		 * Edits to column 0 are only traced and leave the object unchanged; the selected flag is
		 * set by the table's selection listener instead.
		 */
		public void setValueAt(Object rowData, int iRowIndex, int iColumnIndex)
		{
			Object aInstanceObj = dataVector.get(iRowIndex);
			if (aInstanceObj == null)
			{
				return;
			}
			switch (iColumnIndex)
			{
			case 0:
			{
				if (rowData instanceof Boolean)
				{
					DebugTracer.trace(" rowData is instance of Boolean");
				}
			}
				break;
			}
		}
	}

	/**
	 * This method will populate the table model with data into Table
	 */
	private void populateTableModel(List<ThirdPartyResInfo> oResList)
	{
		DebugTracer.trace(1, this.getClass().getName(),
		    "populateTableModel of the Table", "Enter populateTableModel");

		String secondColumn = isDevice ? PluginResourceMgr.getInstance().getResString(
		    "DEVICE") : PluginResourceMgr.getInstance().getResString("INTERFACE");

		String[] strColumnNamesArr = { " ", // Selection.
		    // 0
		    secondColumn, // 1
		    PluginResourceMgr.getInstance().getResString("IP") };

		m_oResourceTableModel = new InitTableModel(strColumnNamesArr, 0);

		// oResList must not be null; an empty list gives an empty table.
		int iSize = oResList.size();

		@SuppressWarnings("unchecked")
		Vector<ThirdPartyResInfo> oTableData = new Vector();
		ThirdPartyResInfo oRowData = null;

		for (int i = 0; i < iSize; i++)
		{
			oRowData = oResList.get(i);
			oTableData.add(oRowData);
		}

		m_oResourceTableModel.addRows(oTableData);
		DebugTracer.trace(1, this.getClass().getName(),
		    "populateTableModel of the Table", "Exit populateTableModel");
	}

	/**
	 * This method will create a table with the header
	 */
	private void initializeTable()
	{
		DebugTracer.trace(1, this.getClass().getName(), "initializeTables",
		    "Enter initializeTable");
		m_oResourceTable = new ExtendedTable(m_oResourceTableModel);

		setTableProperties();
		// Shows the name of the column under the pointer as the header tooltip; getColumnIndexAtX
		// returns -1 past the last column, and that case is skipped.
		m_oResourceTable.getTableHeader().addMouseMotionListener(
		    new MouseMotionAdapter() {
			    public void mouseMoved(MouseEvent ex)
			    {
				    int oColNum = m_oResourceTable.getColumnModel().getColumnIndexAtX(
				        ex.getX());
				    if (oColNum > -1)
				    {
					    m_oResourceTable.getTableHeader().setToolTipText(
					        m_oResourceTable.getColumnName(oColNum));
				    }
			    }
		    });
		m_oTableScrollPane = new JScrollPane(m_oResourceTable);
		m_MainPanel.add(m_oTableScrollPane, new XYConstraints(20, 0, 420, 177));
		DebugTracer.trace(1, this.getClass().getName(), "initializeTables",
		    "Exit initializeTable");
	}

	private void setTableProperties()
	{
		m_oResourceTable.setUI(new SwimapTableUI());
		m_oResourceTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

		m_oResourceTable.getTableHeader().setReorderingAllowed(false);

		m_oResourceTable.getSelectionModel().setSelectionMode(
		    ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_oResourceTable.getSelectionModel().addListSelectionListener(
		    new ListSelectionListener() {

			    public void valueChanged(ListSelectionEvent event)
			    {
				    // On every selection change, each row's flag is recomputed: indexOf finds the
				    // object's position in the data vector, and the table reports whether that row
				    // is selected.
				    for (Object obj : m_oResourceTableModel.getDataVector())
				    {
					    ThirdPartyResInfo l_oInstanceObject = (ThirdPartyResInfo)obj;
					    l_oInstanceObject.setItemSelected(
					    m_oResourceTable.isRowSelected(m_oResourceTableModel
					        .getDataVector().indexOf(l_oInstanceObject)));
				    }
			    }
		    });
		m_oResourceTable.setRowHeight(21);
		// Set the Height of each row

		TableColumn oSelectionCol = m_oResourceTable.getColumnModel().getColumn(
		    selectionColIndex);
		// Zero minimum, maximum and current width hide the checkbox column, so selection is shown
		// only through row highlighting.
		oSelectionCol.setWidth(0);
		oSelectionCol.setMinWidth(0);
		oSelectionCol.setMaxWidth(0);
		oSelectionCol.setCellEditor(new DefaultCellEditor(new JCheckBox()));
		oSelectionCol.setCellRenderer(new InitCellRender());

		TableColumn oResNameCol = m_oResourceTable.getColumnModel().getColumn(
		    resourceNameColIndex); // Device/interface name
		oResNameCol.setPreferredWidth(50);

		TableColumn oIPCol = m_oResourceTable.getColumnModel().getColumn(
		    ipColIndex); // IP
		oIPCol.setPreferredWidth(50);
	}

	/**
	 * Builds a new checkbox on each call and ticks it when the cell value is true; the cast
	 * expects the Boolean values of column 0.
	 */
	static class InitCellRender implements TableCellRenderer
	{
		public Component getTableCellRendererComponent(JTable table, Object oValue,
		    boolean isSelected, boolean hasFocus, int row, int column)
		{
			boolean bMarked = ((Boolean)oValue).booleanValue();

			JCheckBox oRendererComponent = new JCheckBox();

			if (bMarked == true)
			{
				oRendererComponent.setSelected(true);
			}
			return oRendererComponent;
		}
	}

	/**
	 * Returns true and appends tpd only when no existing row has both the same IP and the same
	 * name; e.g. the same IP with a different name is added.
	 */
	public boolean addRow(ThirdPartyResInfo tpd)
	{
		Vector<?> dataModel = m_oResourceTableModel.getDataVector();
		Iterator<?> itr = dataModel.iterator();
		boolean isDuplicate = false;
		while (itr.hasNext())
		{
			Object obj = itr.next();
			if (!(obj instanceof ThirdPartyResInfo))
			{
				continue;
			}
			ThirdPartyResInfo tableItem = (ThirdPartyResInfo)obj;
			if (tpd.getDevItfIP().equals(tableItem.getDevItfIP())
			    && tpd.getDevItfName().equals(tableItem.getDevItfName()))
			{
				isDuplicate = true;
				break;
			}
		}
		if (!isDuplicate)
		{
			((Vector) m_oResourceTableModel.getDataVector()).add(tpd);
			m_oResourceTableModel.fireTableDataChanged();
			// After an add the model has at least one row, so the first row becomes selected and
			// the selection listener marks it.
			if (m_oResourceTableModel.getRowCount() > 0)
				m_oResourceTable.setRowSelectionInterval(0, 0);
			m_oResourceTable.validate();
			m_oResourceTable.repaint();
		}
		return !isDuplicate;
	}

	public void removeSelectedRows()
	{
		int[] arrSelectedRows = m_oResourceTable.getSelectedRows();
		int iSize = arrSelectedRows.length;
		Vector<?> tableModel = m_oResourceTableModel.getDataVector();

		// Removes from the highest selected index down so that earlier removals do not shift later
		// ones; with rows {1, 3} selected, removing 1 first would move the old row 3 to index 2.
		for (int i = iSize - 1; i >= 0; i--)
		{
			tableModel.remove(arrSelectedRows[i]);
		}

		m_oResourceTableModel.fireTableDataChanged();
		// If any rows remain, the first one is reselected, and the listener sets its flag.
		if (m_oResourceTableModel.getRowCount() > 0)
			m_oResourceTable.setRowSelectionInterval(0, 0);
		m_oResourceTable.validate();
		m_oResourceTable.repaint();
	}

	@SuppressWarnings("unchecked")
	public List<ThirdPartyResInfo> getAllRows()
	{
		return (Vector) m_oResourceTableModel.getDataVector();
	}

	public List<ThirdPartyResInfo> getDeletedRows()
	{
		// Empty until setDeletedRows has been called.
		return this.deletedThirdPartyResInfo;
	}

	/**
	 * Replaces the list with the rows whose selected flag is true, that is, those highlighted at
	 * the last selection change.
	 */
	public void setDeletedRows()
	{
		deletedThirdPartyResInfo = new ArrayList<ThirdPartyResInfo>();
		for (int i = 0; i < m_oResourceTableModel.getDataVector().size(); i++)
		{
			ThirdPartyResInfo resInfo = (ThirdPartyResInfo) (Object)m_oResourceTableModel
			    .getDataVector().get(i);
			if (resInfo.isItemSelected() == true)
			{

				this.deletedThirdPartyResInfo.add(resInfo);
			}
		}
	}

}
