/*
 * Shows a table of LCBaseGranInfo rows in a scrolled Swing panel, with four columns: type,
 * granularity, proportion and a dump-to-file checkbox. The constructor stores the dialog and the
 * row list, then calls createTable, setDataToTable and jbInit in that order. That order matters
 * because the last two both use the table and model that createTable builds. The proportion column
 * has its own renderer and editor, and the editor writes each keystroke's text straight into the
 * shared table model.
 */
package com.huawei.pms.datadump.view;

import java.util.Vector;
import com.huawei.pms.common.util.PerfCheckBoxEditor;
import com.huawei.pms.common.util.PerfNumberTextField;
import com.huawei.pms.common.components.PerfJcheckBoxRenderer;
import com.huawei.pms.datadump.datamodel.LCBaseGranInfo;
import com.huawei.pms.datadump.datamodel.LifeCycleDiskSizeTableModel;
import com.huawei.pms.datadump.util.FormatGranularity;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.imap12.util.InmIntegerTextField;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class LifeCycleDiskSizeProportionTablePanel extends JPanel
{
    private static final long serialVersionUID = -3375383757510837075L;

    /**
     * Header texts are fetched from the resource manager when the panel is built, and their order
     * must match the column index constants 0 to 3 below.
     */
    final String[] columnNames = new String[]{
           PerfResourceMgr.getInstance().getResString("DataTcaTypeCol"),
           PerfResourceMgr.getInstance().getResString("GranularityCol"),
           PerfResourceMgr.getInstance().getResString("ProportionCol"),
           PerfResourceMgr.getInstance().getResString("DumpToFileColBySize")};
    
    /**
     * Handed to the table model in createTable, so replacing it later through setPerfLifeConfigDlg
     * does not reach the model that was already built.
     */
    private PerfLifeCycleConfigDlg m_PerfLifeConfigDlg;
    private JScrollPane m_TableScrollPane1 = new JScrollPane();
    private JTable m_DiskSizeTable = null;
    private LifeCycleDiskSizeTableModel m_DiskSizeTableModel = null;

	/**
	 * Marked transient and restored only by defaultReadObject, so after deserialization this field
	 * is null rather than an empty list.
	 */
	private transient List<LCBaseGranInfo> tableDataList = new ArrayList<LCBaseGranInfo>(0);
    private PerfResourceMgr m_ResourceMgr = PerfResourceMgr.getInstance();
    /**
     * These are view indices passed to getColumnModel during creation, before the user can move
     * any columns.
     */
    private static final int DATATCATYPE_COLUMN_INDEX = 0;
    private static final int GRAN_COLUMN_INDEX = 1;
    private static final int PROPORTION_COLUMN_INDEX = 2;
    private static final int IS_DUMPTOFILE_COLUMN_INDEX = 3;

    public LifeCycleDiskSizeProportionTablePanel(
    		PerfLifeCycleConfigDlg lifeCycleDlg, 
    		List<LCBaseGranInfo> tableDataList)
    {
        // A PerfException is traced and swallowed, so the constructor still returns a panel even
        // if jbInit did not finish.
        try
        {
        	this.m_PerfLifeConfigDlg = lifeCycleDlg;
        	this.tableDataList = tableDataList;
			createTable();
            setDataToTable();
            jbInit();
        }
        catch(PerfException ex)
        {
            DebugTracer.trace(ex);
        }
    }

    private void jbInit()
    throws PerfException
    {
        setLayout(new BorderLayout());
        add(m_TableScrollPane1,"Center");
        m_TableScrollPane1.getViewport().add(m_DiskSizeTable);
    }
    
    /**
     * Builds the model from columnNames and the dialog, then sets preferred widths of 60, 60, 80
     * and 90 for the four columns.
     */
    private void createTable()    
    {
        DebugTracer.trace(1,getClass().getName(), "DataAdmin LifeCycleTabelPanel", "enter init");
        
        m_DiskSizeTableModel = new LifeCycleDiskSizeTableModel(columnNames,m_PerfLifeConfigDlg);
        m_DiskSizeTable = new ExtendedTable(m_DiskSizeTableModel);
        m_DiskSizeTable.setUI(new SwimapTableUI());
        m_DiskSizeTable.setName("LifeCycle_DiskSizeTable");
        TableColumn col = m_DiskSizeTable.getColumnModel().getColumn(DATATCATYPE_COLUMN_INDEX);
        col.setPreferredWidth(60);
        col =  m_DiskSizeTable.getColumnModel().getColumn(GRAN_COLUMN_INDEX);
        col.setPreferredWidth(60);
        col =  m_DiskSizeTable.getColumnModel().getColumn(PROPORTION_COLUMN_INDEX);
        col.setPreferredWidth(80);
        // The proportion column gets a custom renderer and editor, and the dump-to-file column
        // gets checkbox ones.
        ProportionTableCellRenderer propCellRenderer = new ProportionTableCellRenderer();
        col.setCellRenderer(propCellRenderer);
        ProportionTableCellEditor propTabelCellEditor = new ProportionTableCellEditor();
        col.setCellEditor(propTabelCellEditor);        
        
        col =  m_DiskSizeTable.getColumnModel().getColumn(IS_DUMPTOFILE_COLUMN_INDEX);
        col.setPreferredWidth(90);
        col.setCellRenderer(new PerfJcheckBoxRenderer());        
        col.setCellEditor(new PerfCheckBoxEditor());
        
        DebugTracer.trace(1, getClass().getName(), "DataAdmin LifeCycleTabelPanel", "exit init");
    }
    
    /**
	 * Set data to the ('DiskSize' - 'Proportion') table.
	 */
	public void setDataToTable()
	{
		//[1].Re-order the Proportion List.
		List<LCBaseGranInfo> tableDatas = FormatGranularity.reorderList(tableDataList);
		
		// Each LCBaseGranInfo object is appended directly as a row element of the model's data
		// vector, and nothing is cleared first, so calling this twice shows every row twice.
		for (LCBaseGranInfo proportionInfo : tableDatas)
		{
			((Vector) m_DiskSizeTableModel.getDataVector()).add(proportionInfo);
		}
		// Listeners are notified once, after all rows are added, so the table rereads its data in
		// a single pass.
		m_DiskSizeTableModel.fireTableDataChanged();
		m_DiskSizeTable.repaint();
	}
	
	public LifeCycleDiskSizeTableModel getTableModel()
    {
        return m_DiskSizeTableModel;
    }

    public JTable getDiskSizeTable()
    {
        return m_DiskSizeTable;
    }

    public void setPerfLifeConfigDlg(PerfLifeCycleConfigDlg perfLifeConfigDlg)
    {
        m_PerfLifeConfigDlg = perfLifeConfigDlg;
    }
	
	// start of class ProportionTableCellRenderer
	// This class provides the table cell renderer
	// for the 'Proportion' column in ('DiskSize' - 'Proportion') table.
	static class ProportionTableCellRenderer implements TableCellRenderer
	{
		private PerfNumberTextField m_valuetextField;

		/**
		 * A new text field is built for every cell paint, and value.toString() throws
		 * NullPointerException if a proportion cell holds null.
		 */
		public Component getTableCellRendererComponent(JTable aTable, Object value, boolean isSelected,
				boolean hasFocus, int rowIndex, int ColIndex)
		{    
			m_valuetextField = getProportionValueColumnPanel(value);
			return m_valuetextField;
		}

		private PerfNumberTextField getProportionValueColumnPanel(Object value)
		{
			JPanel valuePanel = new JPanel();
			m_valuetextField = new PerfNumberTextField(10.0f, 50.0f, 10, 10);
			m_valuetextField.setText(value.toString());
			valuePanel.setLayout(new BorderLayout());
			valuePanel.add(m_valuetextField, "Center");
			
			return m_valuetextField;
		}
	}
	// end of class ProportionTableCellRenderer
	
	// start of class ProportionTableCellEditor
	// This class provides the table cell editor
	// for the 'Proportion' column in ('DiskSize' - 'Proportion') table.
	class ProportionTableCellEditor extends AbstractCellEditor implements TableCellEditor
	{
		private static final long serialVersionUID = -1971516847445687714L;
		
		private InmIntegerTextField m_valtextField;
		/**
		 * The model column and the view row of the cell being edited, recorded when editing starts
		 * and used by updateObject.
		 */
		private int iColIndex;
		private int iRowIndex;

		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int ColIndex)
		{
			// The column is converted to a model index so that a moved column still writes to the
			// proportion field, while the row is stored exactly as JTable passed it.
			iColIndex = table.convertColumnIndexToModel(ColIndex);
			iRowIndex = row;
			m_valtextField = getProportionValueColumnPanel(value);
			return m_valtextField;
		}

		private InmIntegerTextField getProportionValueColumnPanel(Object a_value)
		{
			JPanel l_valuePanel = new JPanel();
			// Each time editing starts, a fresh field is created along with fresh mouse and key
			// listeners.
			m_valtextField = new InmIntegerTextField(10, 50);
			m_valtextField.setText(a_value.toString());
			m_valtextField.setToolTipText(m_ResourceMgr.getResString("INVALID_INPUT_ONE"));
			l_valuePanel.setLayout(new BorderLayout());
			l_valuePanel.add(m_valtextField, "Center");

			// Mouse motion listener
			m_valtextField.addMouseMotionListener(new MouseMotionAdapter()
			{
				public void mouseMoved(MouseEvent event)
				{
					m_valtextField.setToolTipText(m_ResourceMgr
							.getResString("INVALID_INPUT_ONE"));
				}
			});

			m_valtextField.addKeyListener(new KeyListener()
			{

				public void keyTyped(KeyEvent event)
				{

				}

				public void keyPressed(KeyEvent event)
				{

				}

				// Every key release pushes the field's current text into the model, so the model
				// sees partial values while typing instead of only when editing stops.
				public void keyReleased(KeyEvent event)
				{
					updateObject();
				}
			});

			l_valuePanel.setLayout(new BorderLayout());
			l_valuePanel.add(m_valtextField, "Center");

			return m_valtextField;
		}

		// apply the new value.
		protected void updateObject()
		{
			// The value is the raw String from the field, not a parsed number.
			Object value = this.getCellEditorValue();
			m_DiskSizeTableModel.setValueAt(value, iRowIndex, iColIndex);
		}

		public Object getCellEditorValue()
		{
			return m_valtextField.getText();
		}

	}
	// end of class ProportionTableCellEditor
	
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }

	/**
	 * Only replaces the stored list, so the table changes only when setDataToTable is called
	 * again.
	 */
	public void setTableDataList(List<LCBaseGranInfo> tableDataList)
	{
		this.tableDataList = tableDataList;
	}
}
