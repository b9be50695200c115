/*
 * Shows dump type entries in a three-column Swing table, where the third column lets the user pick
 * a dump action for each row from a combo box that stores an Integer index. The constructor stores
 * the supplied list and the dump-to-file flag, then builds the table and fills it. The flag must
 * be set before init because both the model and the combo item set depend on it. Rows are loaded
 * with negative-granularity entries first, in reversed order, followed by the rest in their
 * original order. Each combo change writes the chosen index back into the table and recomputes
 * whether the dialog's dump button is enabled.
 */
package com.huawei.pms.datadump.view;

import java.util.Vector;
import com.huawei.pms.datadump.datamodel.DumpTypeInfo;
import com.huawei.pms.datadump.datamodel.GranularityTableModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Table panel class.
 * 
 */
public class GranularityTablePanel extends JPanel
{
  /**
   * Model column indexes used to size the columns and to attach the combo editor and renderer; the
   * COMBOX_COLUMN cells hold Integer indexes into the active combo item array.
   */
  public static final int TCADATA_COLUMN = 0;
  public static final int GRANULARITY_COLUMN = 1;
  public static final int COMBOX_COLUMN = 2;

  private static final long serialVersionUID = 1474542753698514001L;
  private JScrollPane tableScrollPane;
  /**
   * Header texts, in the same order as the column index constants above.
   */
  private String[] columnNames =
    { PerfResourceMgr.getInstance().getResString("GranularityTablePanel.DataTCAtype"),
      PerfResourceMgr.getInstance().getResString("GranularityTablePanel.GranularityCol"),
      PerfResourceMgr.getInstance().getResString("GranularityTablePanel.Dumptype")
    };
  
  private JTable granularityTable; // Granularity table
  private GranularityTableModel m_TableModel;
  private PerfResourceMgr m_PerfResourceMgr = PerfResourceMgr.getInstance();
  /**
   * Combo items used when dump to file is supported. The stored cell value is an index into this
   * array, and index 0 (no dump) is the value setDumpDataButtonStatus treats as "nothing chosen".
   */
  private final String[] m_ComboItems =
    { m_PerfResourceMgr.getResString("GranularityTablePanel.NoDump"),
      m_PerfResourceMgr.getResString("GranularityTablePanel.DumpToFile"),
      m_PerfResourceMgr.getResString("GranularityTablePanel.Delete") };
  
  /**
   * Two-item variant: here index 1 means delete, while in the three-item array index 1 means dump
   * to file, so a stored index only has meaning together with isSupportDump2File.
   */
  private final String[] comboItemsWithoutDump2File =
    { m_PerfResourceMgr.getResString("GranularityTablePanel.NoDump"),
      m_PerfResourceMgr.getResString("GranularityTablePanel.Delete") };
  /**
   * Transient, so default serialization skips it and it is null after deserialization until
   * setTableDataList is called; the constructor replaces this initial empty list.
   */
  private transient List<DumpTypeInfo> tableDataList = new ArrayList<DumpTypeInfo>(10);
  private int noOfRows = 0;
  /**
   * Read by init when the model is built and again every time a renderer or editor creates its
   * combo box.
   */
  private boolean isSupportDump2File = false;

  /**
   * Table panel Constructor.
   */
  public GranularityTablePanel(List<DumpTypeInfo> tableData, boolean supportDump2FileFlag)
  {
    super();
    try
    {
      // The fields must be assigned before init, which passes isSupportDump2File to the model; if
      // init or setTableData throws PerfException, it is only traced and the panel may be left
      // partly built.
      tableDataList = tableData;
      this.isSupportDump2File = supportDump2FileFlag;
      init();
      setTableData();
    }
    catch (PerfException e)
    {
      DebugTracer.trace(e);
    }
  }

  /**
   * Table that starts editing the cell as soon as it is selected.
   */
  
  static class InitExtendedTable extends ExtendedTable
  {
    private static final long serialVersionUID = 1L;

    InitExtendedTable(SortableTableModel dm)
    {
      super(dm);
    }

    /**
     * Changes the selection and moves the focus into the editor of the selected cell.
     */
    
    public void changeSelection(int row, int column, boolean toggle, boolean extend)
    {
      // editCellAt returns true only when editing actually started, so focus moves into the editor
      // only for editable cells; this lets a single click on the combo column open its combo at
      // once.
      super.changeSelection(row, column, toggle, extend);
      // Start editing the selected cell and give its editor the focus
      if (editCellAt(row, column))
      {
        Component editor = getEditorComponent();
        editor.requestFocusInWindow();
      }
    }
  }

	/**
	 * Initialising Table component.
	 */
                
  public final void init() throws PerfException
  {
    DebugTracer.trace(1, getClass().getName(), "DataAdmin GranularityTablePanel", "enter init");
    // The model receives the flag so that it matches the combo item array chosen by the renderer
    // and editor.
    m_TableModel = new GranularityTableModel(columnNames, isSupportDump2File);
    granularityTable = new InitExtendedTable(m_TableModel);
    granularityTable.setUI(new SwimapTableUI());
    
    // All three columns get the same 70-pixel preferred width; the table still spreads them over
    // the available space.
    int width = 70;
    granularityTable.getColumnModel().getColumn(TCADATA_COLUMN).setPreferredWidth(width);
    granularityTable.getColumnModel().getColumn(GRANULARITY_COLUMN).setPreferredWidth(width);
    granularityTable.getColumnModel().getColumn(COMBOX_COLUMN).setPreferredWidth(width);
    granularityTable.setRowHeight(21);
    // Only the combo column gets the custom editor and renderer; the other columns use the table's
    // defaults.
    TableColumn col = granularityTable.getColumnModel().getColumn(COMBOX_COLUMN);
    GranTableCellEditor granTableCellEditor = new GranTableCellEditor();
    col.setCellEditor(granTableCellEditor);
    GranTableCellRenderer granTableCellRenderer = new GranTableCellRenderer();
    col.setCellRenderer(granTableCellRenderer);
    
    tableScrollPane = new JScrollPane(granularityTable);
    tableScrollPane.setPreferredSize(new Dimension(600, 205));
    setLayout(new GridBagLayout());

    // Weights of 1.0 with BOTH fill make the scroll pane take all the panel's space, with a
    // 2-pixel left and 10-pixel bottom inset.
    add(tableScrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH, new Insets(0, 2, 10, 0), 0, 0));
                
    // Must run after the scroll pane and table exist, since it names both of them.
    setComponentCodes();
    DebugTracer.trace(1, getClass().getName(), "DataAdmin GranularityTablePanel", "exit init");
  }

  /**
   * Sets the ComponentCodes attribute of the GranularityTablePanel object
   */
  private void setComponentCodes()
  {
    tableScrollPane.setName(PerfResourceMgr.getInstance().getResString("PMS_GRANULARITY_TABLEPANEL_tableScrollPane"));
    granularityTable.setName(PerfResourceMgr.getInstance().getResString("PMS_GRANULARITY_TABLEPANEL_granularityTable"));
    this.setName(PerfResourceMgr.getInstance().getResString("PMS_GRANULARITY_TABLEPANEL"));
  }

  /**
   * Provides the Granularity table module.
   * 
   * @return the table module.
   */
  public GranularityTableModel getGranularityTableModel()
  {
    return m_TableModel;
  }

  /**
   * Fetches all the rows to be display and displays in table.
   */
  
  public final void setTableData()
  {
    DebugTracer.trace(1, getClass().getName(), "DataAdmin GranularityTablePanel",
        "enter updateTableData");

    // Negative granularities come first in reverse order, followed by the others
    List<DumpTypeInfo> tableDatas = reorderList(tableDataList);
    // Rows are appended to the model's existing data vector, so calling this twice shows every
    // entry twice; a null tableDataList makes reorderList throw.
    noOfRows = tableDatas.size();
    for (int i = 0; i < noOfRows; i++)
    {
      DumpTypeInfo dumpTypeInfo = tableDatas.get(i);
      ((Vector) m_TableModel.getDataVector()).add(dumpTypeInfo);
      // A full data-changed event is fired after each appended row, not once at the end.
      m_TableModel.fireTableDataChanged();
    } // end of for
    granularityTable.repaint();
    DebugTracer.trace(1, getClass().getName(), "DataAdmin GranularityTablePanel",
        "exit updateTableData");
  } // end of setTableData method

  /**
 * Returns the reordered list of table granularities
 */
  private List<DumpTypeInfo> reorderList(List<DumpTypeInfo> tableDataList) {
	    // Splits by sign and keeps the input list unchanged; zero counts as non-negative. Example:
	    // granularities [-1, 300, -5, 60] give neg [-1, -5], reversed to [-5, -1], then [300, 60]
	    // is appended, giving [-5, -1, 300, 60].
	    List<DumpTypeInfo> negDumpList = new ArrayList<DumpTypeInfo>(10);
	    List<DumpTypeInfo> posDumpList = new ArrayList<DumpTypeInfo>(10);
	    Iterator<DumpTypeInfo> itr = tableDataList.iterator();
	    while (itr.hasNext())
	    {
	      DumpTypeInfo dumpInfo = itr.next();
	      if (dumpInfo.getGranularity() < 0)
	      {
	        negDumpList.add(dumpInfo);
	      }
	      else
	      {
	        posDumpList.add(dumpInfo);
	      }
	    }
	    Collections.reverse(negDumpList);
	    negDumpList.addAll(posDumpList);
		return negDumpList;
 }
  
/**
   * Method setDumpDataButtonStatus.
   * Enables/disables the status of Dump Data button according to combo selection
   */
  void setDumpDataButtonStatus()
  {
    // Scans rows in order: the first row with a non-zero index enables the button according to the
    // privilege flag and stops the scan; the button is disabled only if every row is 0. Example:
    // [0, 0, 2] reaches row 2 and enables it; [0, 0] hits i == size - 1 with 0 and disables it.
    // With zero rows the button is left as it is.
    int size = m_TableModel.getRowCount();
    for (int i = 0; i < size; i++)
    {
      Object obj = granularityTable.getValueAt(i, 2);
      int selectedIndex = ((Integer) obj).intValue();
      if (selectedIndex == 0)
      {
        if (i == size - 1)
          DumpPMDataDialog.getDumpDataButton().setEnabled(false); 
      }
      else
      {
        DumpPMDataDialog.getDumpDataButton().setEnabled(DumpPMDataDialog.bhasDumpDataPriv);
        break;
      }
    }
  }

  public List<DumpTypeInfo> getTableDataList()
  {
    return tableDataList;
  }

  public void nullifyTableList()
  {
    // After this, setTableData or reorderList would throw, until setTableDataList supplies a list
    // again.
    tableDataList = null;
  }
  
  public void nullifyTableModel()
  {
    // Clears the rows before dropping the references; afterwards every method that uses the model,
    // the table or the scroll pane throws NullPointerException.
    m_TableModel.getDataVector().removeAllElements();
    m_TableModel = null;
    granularityTable = null;
    tableScrollPane = null;
  }
  
	  /**
	   * This class is Table Cell Render Used in Dump Panel
	   */
	  class GranTableCellRenderer implements TableCellRenderer
	  {
	    /**
	     * Holds only the most recently created combo, because a new combo is built for every
	     * painted cell.
	     */
	    private JComboBox<String> m_DumpTypeCombo;

	    /**
	     * Returns the cell renderer for the column in granularity table
	     */
	    public Component getTableCellRendererComponent(JTable aTable, Object value, boolean isSelected,
	        boolean hasFocus, int rowIndex, int ColIndex)
	    {
	    	if (isSupportDump2File)
	    	{
	    		m_DumpTypeCombo = new JComboBox<String>(m_ComboItems);
	    	}
	    	else
	    	{
	    		m_DumpTypeCombo = new JComboBox<String>(comboItemsWithoutDump2File);  
	    	}
	    	// The value must be an Integer within the active array; JComboBox.setSelectedIndex
	    	// throws IllegalArgumentException for an index at or beyond the item count, such as 2
	    	// with the two-item array.
	    	m_DumpTypeCombo.setSelectedIndex(((Integer) value).intValue());
	        return m_DumpTypeCombo;
	    }
	  }

	  /**
	   * This class is Table Cell Editor Used in Dump Panel
	   */
	  class GranTableCellEditor extends AbstractCellEditor implements TableCellEditor
	  {
	    private static final long serialVersionUID = 6666515831266862374L;
	    
	    private JComboBox<String> m_DumpTypeComboBox;

	    /*
	     * Creates a combo box as the editor component.
	     */
	    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int ColIndex)
	    {
	      // A fresh combo is built for each edit, so each combo carries exactly one listener.
	      getDumpTypeComboBox(value);
	      return m_DumpTypeComboBox;

	    }

	    /*
	     * Creates the combo box for the given value and writes its selection back to the table.
	     */
	    private void getDumpTypeComboBox(Object value)
	    {
	    	if (isSupportDump2File)
	    	{
	    		m_DumpTypeComboBox = new JComboBox<String>(m_ComboItems);
	    	}
	    	else
	    	{
	    		m_DumpTypeComboBox = new JComboBox<String>(comboItemsWithoutDump2File);
	    	}
	      m_DumpTypeComboBox.setSelectedIndex(((Integer) value).intValue());
	      // Writes through to the table only while DumpPMDataDialog.isCompleted is true; otherwise
	      // the choice reaches the table only via getCellEditorValue when editing stops.
	      m_DumpTypeComboBox.addActionListener(new ActionListener()
	      {
	        public void actionPerformed(ActionEvent arg0)
	        {
	          if (DumpPMDataDialog.isCompleted)
	          {
	            // Uses the table's selected row and column rather than the cell passed to the
	            // editor; the two agree because InitExtendedTable starts editing on selection.
	            granularityTable.setValueAt(m_DumpTypeComboBox.getSelectedIndex(), granularityTable.getSelectedRow(),
	                granularityTable.getSelectedColumn());
	            setDumpDataButtonStatus();
	          }
	        }
	      });
	    }

	    /**
	     * The index is autoboxed to an Integer, the same type the renderer and
	     * setDumpDataButtonStatus cast the cell value to.
	     */
	    public Object getCellEditorValue()
	    {
	      return m_DumpTypeComboBox.getSelectedIndex();
	    }
	  }

  /**
   * Default serialization only: transient tableDataList is not written and comes back null.
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.defaultWriteObject();
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
  }

  /**
	 * @param tableDataList the tableDataList to set
	 */
  public void setTableDataList(List<DumpTypeInfo> tableDataList)
  {
    // Replaces the list without touching the rows already in the model; setTableData must be
    // called to show the new list.
    this.tableDataList = tableDataList;
  }
}
