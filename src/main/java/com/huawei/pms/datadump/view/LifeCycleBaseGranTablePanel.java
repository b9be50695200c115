/*
 * Shows base-granularity lifecycle settings in a four-column table whose third column is an
 * editable number of lifecycle days and whose fourth is a check box. The constructor stores the
 * dialog and the list, builds the table with its renderers and editors, loads rows reordered by
 * FormatGranularity.reorderList, then puts the table into a centred scroll pane. The days renderer
 * and editor both read the row's granularity text from column 1 to choose the allowed range. Text
 * ending with the "Sec" resource gets 1 to 10 and text ending with the "--" resource gets 1 to 3.
 * Other text gets 0 to Integer.MAX_VALUE, and an exact match with the "All" resource always gets
 * that full range. The editor pushes the typed text into the model on every key release.
 */
package com.huawei.pms.datadump.view;

import java.util.Vector;
import com.huawei.pms.common.util.PerfCheckBoxEditor;
import com.huawei.pms.common.util.PerfNumberTextField;
import com.huawei.pms.common.components.PerfJcheckBoxRenderer;
import com.huawei.pms.datadump.datamodel.LCBaseGranInfo;
import com.huawei.pms.datadump.datamodel.LifeCycleBaseGranTableModel;
import com.huawei.pms.datadump.util.FormatGranularity;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This class extends JPanel.
 * This class represents a panel to display Lifecycle Days panel
 * 
 */
public class LifeCycleBaseGranTablePanel extends JPanel
{
  private static final long serialVersionUID = 7677167403535481976L;

  /**
   * Passed to the table model when createTable builds it.
   */
  private PerfLifeCycleConfigDlg oLifeCycleDlg;

  /**
   * Resource keys for the tooltip text placed before and after each range, such as "1~10".
   */
  private static final String STR_KEY = "Valid_Range"; 
  private static final String STR_MESSAGE_KEY = "Valid_Range_message"; 

  /**
   * Header texts in model column order; column 1 must hold a String granularity because the
   * renderer and the editor cast it.
   */
  final String[] columnNames =
    { PerfResourceMgr.getInstance().getResString("DataTcaTypeCol"),
      PerfResourceMgr.getInstance().getResString("GranularityCol"),
      PerfResourceMgr.getInstance().getResString("LcDaysCol"),
      PerfResourceMgr.getInstance().getResString("DumpToFileCol"),
    };

  /**
   * Created eagerly so that jbInit can place the table into its viewport after createTable has
   * built it.
   */
  private JScrollPane oTableScrollPane1 = new JScrollPane();

  private JTable oBaseGranTable = null;
  private LifeCycleBaseGranTableModel oDiskSizeTableModel = null;
  
  /**
   * Transient, so it is null after deserialization until setTableDataList supplies a list.
   */
  private transient List<LCBaseGranInfo> tableDataList ;
  /**
   * Compares granularity text with the "All" resource using the default locale's collation rules
   * rather than String.equals.
   */
  private final transient Collator collator = Collator.getInstance();

  /**
   * LifeCycleBaseGranTablePanel.
   * 
   * @param lifeCycleDlg
   *            the lifecycle configuration dialog
   * @param tableDataList
   *            the base granularity details to display
   */
							
  public LifeCycleBaseGranTablePanel(PerfLifeCycleConfigDlg lifeCycleDlg, List<LCBaseGranInfo> tableDataList)
  {
    super();
    try
    {
      // The order matters: createTable builds the model and table that setDataToTable fills, and
      // jbInit needs the table to exist. A PerfException from jbInit is only traced, leaving the
      // table outside the scroll pane.
      this.oLifeCycleDlg = lifeCycleDlg;
      this.tableDataList = tableDataList;
      createTable();
      setDataToTable();
      jbInit();
    }
    catch (PerfException exception)
    {
      DebugTracer.trace(exception);
    }
  }

	/**
	 * Lays out the scroll pane holding the table.
	 * 
	 * @throws PerfException
	 */
                
  private void jbInit() throws PerfException
  {
    setLayout(new BorderLayout());
    add(oTableScrollPane1, "Center");
    oTableScrollPane1.getViewport().add(oBaseGranTable);
  }

	/**
	 * Creates the table with its column renderers and editors.
	 * 
	 */
                
  private void createTable()
  {
    DebugTracer.trace(1, getClass().getName(), "DataAdmin LifeCycleTabelPanel", "enter init");
    // jbInit sets a BorderLayout again, so the panel ends up with the later one.
    setLayout(new BorderLayout());
    oDiskSizeTableModel = new LifeCycleBaseGranTableModel(columnNames, oLifeCycleDlg);
    oBaseGranTable = new ExtendedTable(oDiskSizeTableModel);
    oBaseGranTable.setUI(new SwimapTableUI());
    oBaseGranTable.setName("LifeCycle_Base_Gran_Table");
    oDiskSizeTableModel.getRowCount();

    int width1 = 0;

    // Preferred widths are 60, 60, 70 and 100 pixels for columns 0 to 3.
    TableColumn col0 = oBaseGranTable.getColumnModel().getColumn(0);
    width1 = 60;
    col0.setPreferredWidth(width1);

    TableColumn oCol1 = oBaseGranTable.getColumnModel().getColumn(1);
    width1 = 60;
    oCol1.setPreferredWidth(width1);

    TableColumn oCol2 = oBaseGranTable.getColumnModel().getColumn(2);
    width1 = 70;
    oCol2.setPreferredWidth(width1);
    // Column 2 (lifecycle days) gets the range-aware number field for both display and editing.
    oCol2.setCellRenderer(new LifeCycleDaysTableCellRenderer());
    oCol2.setCellEditor(new LifeCycleDaysTableCellEditor());

    TableColumn oCol3 = oBaseGranTable.getColumnModel().getColumn(3);
    width1 = 100;
    oCol3.setPreferredWidth(width1);

    // Column 3 (dump to file) is shown and edited as a check box.
    oCol3.setCellRenderer(new PerfJcheckBoxRenderer());
    oCol3.setCellEditor(new PerfCheckBoxEditor());
    DebugTracer.trace(1, getClass().getName(),
        "DataAdmin LifeCycleTabelPanel", "exit init");
  }

  /**
   * Fills the table model with the reordered base granularity lifecycle details.
   */
  
  public void setDataToTable()
  {
	 // Rows are appended to the model's existing data vector, so calling this more than once
	 // duplicates them.
	 List<LCBaseGranInfo> lcBaseGranInfoList = FormatGranularity.reorderList(tableDataList);
     for(LCBaseGranInfo lcBaseGranInfo: lcBaseGranInfoList)
     {
       ((Vector) oDiskSizeTableModel.getDataVector()).add(lcBaseGranInfo);
     }
     // One change event after all rows are added, then a repaint.
     oDiskSizeTableModel.fireTableDataChanged();
     oBaseGranTable.repaint();
  }

  /**
   *Method to get table model class
   */
  public LifeCycleBaseGranTableModel getTableModel()
  {
    return oDiskSizeTableModel;
  }

  /**
   * Method to get granularity table object
   *
   */
  public JTable getGranTable()
  {
    return oBaseGranTable;
  }

	/**
	 * This class is a renderer class for Table Panel in Base Granularity Tab of
	 * LifeCycle Configure Panel.
	 */
  
  class LifeCycleDaysTableCellRenderer implements TableCellRenderer
  {

    /**
     * Holds only the last field built by getLCDaysValueColumnPanel; each paint creates a new one.
     */
    private PerfNumberTextField oValueTextField;
    private PerfResourceMgr oResMgrInstance = PerfResourceMgr.getInstance();

    public Component getTableCellRendererComponent(JTable oTable, Object oValue, boolean isSelected, boolean hasFocus,
        int iRowIndex, int iColIndex)
    {
      // The view row index is passed unconverted to the model to fetch the granularity text.
      String strGran = (String) oDiskSizeTableModel.getValueAt(iRowIndex, 1);

      return initColumnPanel(strGran, oValue);

    }

    /**
     * Creates the lifecycle days field with the valid range for the granularity.
     * 
     * @param strGran the granularity text of the row
     * @param oValue the lifecycle days value
     * @return the text field
     */
    private PerfNumberTextField initColumnPanel(String strGran, Object oValue)
    {
      // Starts from the full range, and each later matching check replaces the field, so the last
      // match wins. Example: text ending with the "--" resource yields a 1 to 3 field, unless it
      // also equals the "All" resource, which restores the full range.
      PerfNumberTextField oValuePanel = getLCDaysValueColumnPanel(oValue, 0, Integer.MAX_VALUE);
      oValuePanel.setToolTipText(PerfResourceMgr.getInstance().getResString(STR_KEY) + ": 1~2147483647"
          + PerfResourceMgr.getInstance().getResString(STR_MESSAGE_KEY));

      // A "Sec" match is exclusive: its 1 to 10 field skips all the checks in the else branch.
      if (strGran.endsWith(PerfResourceMgr.getInstance().getResString("Sec")))
      {
        oValuePanel = getLCDaysValueColumnPanel(oValue, 1, 10);
        oValuePanel.setToolTipText(PerfResourceMgr.getInstance().getResString(STR_KEY) + ": 1~10"
            + PerfResourceMgr.getInstance().getResString(STR_MESSAGE_KEY));
      }
      
      else
      {
    	  
        // This check and the 15, 30, "Hour" and "Day" checks each rebuild the same 0 to
        // Integer.MAX_VALUE field as the default, so for such text the result equals the default.
        if (strGran.startsWith(String.valueOf(5)) || strGran.startsWith(String.valueOf(10))
            || strGran.startsWith(String.valueOf(20)))
        {
          oValuePanel = getLCDaysValueColumnPanel(oValue, 0, Integer.MAX_VALUE);
          oValuePanel.setToolTipText(PerfResourceMgr.getInstance().getResString(STR_KEY) + ": 1~2147483647"
              + PerfResourceMgr.getInstance().getResString(STR_MESSAGE_KEY));
        }
    	  
        if (strGran.startsWith(String.valueOf(15)))
        {
          oValuePanel = getLCDaysValueColumnPanel(oValue, 0, Integer.MAX_VALUE);
          oValuePanel.setToolTipText(PerfResourceMgr.getInstance().getResString(STR_KEY) + ": 1~2147483647"
              + PerfResourceMgr.getInstance().getResString(STR_MESSAGE_KEY));
        }

        if (strGran.startsWith(String.valueOf(30)))
        {
          oValuePanel = getLCDaysValueColumnPanel(oValue, 0, Integer.MAX_VALUE);
          oValuePanel.setToolTipText(PerfResourceMgr.getInstance().getResString(STR_KEY) + ": 1~2147483647"
              + PerfResourceMgr.getInstance().getResString(STR_MESSAGE_KEY));
        }

        if (strGran.endsWith(oResMgrInstance.getResString("Hour")))
        {
          oValuePanel = getLCDaysValueColumnPanel(oValue, 0, Integer.MAX_VALUE);
          oValuePanel.setToolTipText(PerfResourceMgr.getInstance().getResString(STR_KEY) + ": 1~2147483647"
              + PerfResourceMgr.getInstance().getResString(STR_MESSAGE_KEY));
        }

        if (strGran.endsWith(oResMgrInstance.getResString("Day")))
        {
          oValuePanel = getLCDaysValueColumnPanel(oValue, 0, Integer.MAX_VALUE);
          oValuePanel.setToolTipText(PerfResourceMgr.getInstance().getResString(STR_KEY) + ": 1~2147483647"
              + PerfResourceMgr.getInstance().getResString(STR_MESSAGE_KEY));
        }

        // The suffix is looked up through the resource manager like the other unit names, not
        // compared as a literal "--".
        if (strGran.endsWith(oResMgrInstance.getResString("--")))
        {
          oValuePanel = getLCDaysValueColumnPanel(oValue, 1, 3);
          oValuePanel.setToolTipText(PerfResourceMgr.getInstance().getResString(STR_KEY) + ": 1~3"
              + PerfResourceMgr.getInstance().getResString(STR_MESSAGE_KEY));
        }
        
        // Equality here uses the collator, so this case is the only one in the else branch that
        // requires an exact match instead of a prefix or suffix.
        if(0 == collator.compare(strGran, PerfResourceMgr.getInstance().getResString("All")))
        {
        	oValuePanel = getLCDaysValueColumnPanel(oValue, 0, Integer.MAX_VALUE);
        	oValuePanel.setToolTipText(PerfResourceMgr.getInstance().getResString(STR_KEY)+ ": 1~2147483647" + PerfResourceMgr.getInstance().getResString(STR_MESSAGE_KEY));
        }
        
      }
      return oValuePanel;
    }

    /**
     * Creates a number field holding the value within the given range.
     * 
     * @param oValue the lifecycle days value
     * @param iLow the lowest allowed value
     * @param iHigh the highest allowed value
     * @return the text field
     */
    private PerfNumberTextField getLCDaysValueColumnPanel(Object oValue, int iLow, int iHigh)
    {
      // The field is placed in this panel, but the field itself is returned, not the panel.
      JPanel oValuePanel = new JPanel();
      oValueTextField = new PerfNumberTextField(iLow, iHigh, 10, 10);
      // oValue.toString is used, so a null cell value would throw here.
      oValueTextField.setText(oValue.toString());
      oValuePanel.setLayout(new BorderLayout());
      oValuePanel.add(oValueTextField, "Center");
      return oValueTextField;
    }

  }
	/**
	 * This inner class is a editor class for Table Panel in Base Granularity
	 * Tab of LifeCycle Configure Panel.
	 */

	class LifeCycleDaysTableCellEditor extends AbstractCellEditor implements TableCellEditor
	{

    private static final long serialVersionUID = -6998110706538166914L;
    private PerfResourceMgr oResMgrInstance = PerfResourceMgr.getInstance();
    private PerfNumberTextField oValuetextField;
    /**
     * The model column and view row are saved so that updateObject can write the typed text back
     * to the cell being edited.
     */
    private int iColIndex;
    private int iRowIndex;

    public Component getTableCellEditorComponent(JTable oTable, Object oValue, boolean isSelected, int iRow, int iCol)
		{
      // Only the column is converted to model order; the row is used as given.
      iColIndex = oTable.convertColumnIndexToModel(iCol);
      iRowIndex = iRow;
      // A new field is built for every edit session, so each one gets its own key listener.
      oValuetextField = getLCDaysValueColumnPanel(oValue, iRow);
      oValuetextField.setFocusable(true);
      // The focus requests put the caret in the field so that typing goes straight into it.
      oValuetextField.requestFocus();
      oValuetextField.grabFocus();
      return oValuetextField;
		}

		/**
     * Retuns the Day Panel Component.
     * 
     * @param value the lifecycle days value
     * @param rowIndex the row being edited
     * @return the text field
     */

		private PerfNumberTextField getLCDaysValueColumnPanel(Object value, int rowIndex)
		{
      JPanel valuePanel = new JPanel();

      // Uses the same column 1 lookup as the renderer to choose the range.
      String strGran = (String) oDiskSizeTableModel.getValueAt(rowIndex, 1);

      // Ranges match the renderer's: "Sec" gives 1 to 10 and "--" gives 1 to 3. Other text gets
      // the full range, and an "All" match rebuilds the full-range field even after a "--" match.
      if (strGran.endsWith(PerfResourceMgr.getInstance().getResString("Sec")))
      {
        oValuetextField = new PerfNumberTextField(1, 10, 10);
        oValuetextField.setToolTipText(PerfResourceMgr.getInstance().getResString(STR_KEY) + ": 1~10"
            + PerfResourceMgr.getInstance().getResString(STR_MESSAGE_KEY));
      }
      
      else
      {
        if (strGran.endsWith(oResMgrInstance.getResString("--")))
        {
          oValuetextField = new PerfNumberTextField(1, 3, 10);
          oValuetextField.setToolTipText(PerfResourceMgr.getInstance().getResString(STR_KEY) + ": 1~3"
              + PerfResourceMgr.getInstance().getResString(STR_MESSAGE_KEY));
        }

			else
			{
         initializeTextField();
				
			}
        if(0 == collator.compare(strGran, PerfResourceMgr.getInstance().getResString("All")))
        {
      	  initializeTextField();
        }
      }

      // The field starts with the cell's current value as text; a null value would throw.
      oValuetextField.setText(value.toString());
      valuePanel.setLayout(new BorderLayout());
      valuePanel.add(oValuetextField, "Center");

      // Because keyReleased fires after every key, the model receives partial input as it is
      // typed; for example, typing "12" writes "1" and then "12".
      oValuetextField.addKeyListener(new KeyListener()
      {

        public void keyTyped(KeyEvent arg0)
        {

        }

        public void keyPressed(KeyEvent arg0)
        {

        }

        public void keyReleased(KeyEvent arg0)
        {
          updateObject();

        }
      });
      valuePanel.setLayout(new BorderLayout());
      valuePanel.add(oValuetextField, "Center");
      return oValuetextField;
		}

	/**
	 * Creates the text field accepting the full non-negative integer range.
	 */
	private void initializeTextField() {
		// Assigns the shared oValuetextField, which getLCDaysValueColumnPanel then fills and
		// returns.
		oValuetextField = new PerfNumberTextField(0, Integer.MAX_VALUE, 10);
		oValuetextField.setToolTipText(PerfResourceMgr.getInstance().getResString(STR_KEY)+ ": 1~2147483647" + PerfResourceMgr.getInstance().getResString(STR_MESSAGE_KEY));
	}

		/*
     * Update the particular column's object values with user entered value
     */
		protected void updateObject()
    {
			// The value is the raw String from the field, written at the saved view row and model
			// column.
			Object value = getCellEditorValue();
      oDiskSizeTableModel.setValueAt(value, iRowIndex, iColIndex);
    }

    public Object getCellEditorValue()
    {
      // Returns the text as typed; this method does not check it against the range.
      return oValuetextField.getText();
    }
  }

  /**
   * Default serialization only: the transient list and collator are not written.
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
  public void setTableDataList(List<LCBaseGranInfo> tableDataList)
  {
    // Replaces the list without changing the rows already in the model; setDataToTable must be
    // called to show it.
    this.tableDataList = tableDataList;
  }
}
