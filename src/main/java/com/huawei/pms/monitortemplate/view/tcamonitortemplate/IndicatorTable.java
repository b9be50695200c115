package com.huawei.pms.monitortemplate.view.tcamonitortemplate;

import com.huawei.pms.common.components.PerfJcheckBoxRenderer;
import com.huawei.pms.common.view.PerfAlarmComboBox;
import com.huawei.pms.common.view.PerfComboBoxRenderer;
import com.huawei.pms.common.view.PerfTableModelRenderer;
import com.huawei.pms.monitortemplate.data.common.PerfIndicatorValueEditor;
import com.huawei.pms.monitortemplate.data.common.PerfIndicatorValueRenderer;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

// This Class handles the work relating to the Indicator Table View
class IndicatorTable  extends ExtendedTable
{
	// private member variables declaration
	private static final int COL_INDICATORNAME = 0;
	
	/**
	 * These indexes must follow the column order of PerfTCAIndicatorTableModel. Columns 0 and 1
	 * are also used by literal index in this class.
	 */
	private static final int COL_INDICATORGROUP = 1;
	
	private static final int COL_ISHIGHMONITOR = 2;
	
	private static final int COL_HIGHTRIGGER = 3;
	
	private static final int COL_HIGHCLEAR = 4;
	
	private static final int COLUMN_HIGHALARMLEVEL = 5;
	
	private static final int COL_ISLOWMONITOR = 6;
	
	private static final int COL_LOWTRIGGER = 7;
	
	private static final int COL_LOWCLEAR = 8;
	
	private static final int COLUMN_LOWALARMLEVEL = 9;

    // default column width for indicator names
    private static final int INDICATOR_NAME_COL_WIDTH = 220;

    private static final long serialVersionUID = 1763240168475443791L;

	// private member variables declaration
	private PerfAlarmComboBox m_HighAlarmComboBox;
	
	private  PerfAlarmComboBox m_LowAlarmComboBox;
	
	// Private variable declaration for IndicatorValueEditor
	
	private PerfIndicatorValueEditor m_HighTriggerPerfIndicatorValueEditor;
	
	private PerfIndicatorValueEditor m_HighClearPerfIndicatorValueEditor;
	
	private PerfIndicatorValueEditor m_LowTriggerPerfIndicatorValueEditor;
	
	private PerfIndicatorValueEditor m_LowClearPerfIndicatorValueEditor;
	
	private PerfTCAIndicatorTableModel m_oIndicatorTableModel;
	
	/*
	* @description this is the constructor of <CODE>IndicatorTable<CODE>
	* creates an object of this class and initializes it and configures it
	* @param a_IndiTableModel - PerfTCAIndicatorTableModel
	*                             table model of the indicatot table
	*/ 
	public IndicatorTable(final PerfTCAIndicatorTableModel a_IndiTableModel)
	{
		// The model must expose at least ten columns (indexes 0 to 9), or the getColumn calls
		// below throw. getToolTipText also reads model columns 13 and 14.
		super (a_IndiTableModel);
		
		//jbinitialize the indicator table
		jbinitialize();
		
		// The model is stored before setcolumnRenderers and addModelListener run, because both of
		// them use m_oIndicatorTableModel. jbinitialize must run first as well, because the alarm
		// combo boxes have to exist before setcolumnRenderers wraps them in DefaultCellEditor.
		m_oIndicatorTableModel = a_IndiTableModel;
		// Set the column width, row height
		setColumnRowsize();
		
		//set the column renderers
		setcolumnRenderers();
		
		//setRowSelectionAllowed to true
		setRowSelectionAllowed(true);
		
		//add the model listener for indicator table
		addModelListener();
		// Set multiple interval selection mode
		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		
		setScrolls(true);
		
		//set autoscroll for indicatortable
		setAutoscrolls(true);
		// Reordering of Indicator table is not allowed
		getTableHeader().setReorderingAllowed(false);
		
		setName("Indicator_Table");

	}// End of Constructor
	/**
	 * @description This function is used to add the tablemodel listeners
	 */
	private void addModelListener()
	{   
	    //add the validation event listener to table
		m_oIndicatorTableModel.addValidationEventListener(this);
	}

	/*
	* @description this function is used to initialize the indicator table
	* view. Gets invoked from the constructor. Creates and names the
	* high and low alarm level combo boxes.
	*/
	public final void jbinitialize()
	{	//DebugTracer.trace trace method used in jbinitialize
		DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Enter jbinit");
		
		m_HighAlarmComboBox = new PerfAlarmComboBox();
		
		m_LowAlarmComboBox = new PerfAlarmComboBox();
		// The names identify each combo box, and the table is named in the constructor.
		m_HighAlarmComboBox.setName("IndicatorTable_HighAlarm");
	    m_LowAlarmComboBox.setName("IndicatorTable_LowAlarm");
	    DebugTracer.trace(1, this.getClass().getName(), "jbinit", "Exit jbinit");
	}// End of jbinitialize()

	/*
	* @description SetColumnRowsize is used to set the column width and the 
	* row height
	*/
	public final void setColumnRowsize()
	{
		//DebugTracer.trace trace method used
		DebugTracer.trace(1, this.getClass().getName(), "setColumnRowsize", "Enter setColumnRowsize");
		
		// Set the width of the 0,1 columns
	    getColumnModel().getColumn(0).setPreferredWidth(100);
	    getColumnModel().getColumn(1).setPreferredWidth(100);
		
		// columns checkbox 120
	    getColumnModel().getColumn(COL_ISHIGHMONITOR).setPreferredWidth(120);
	    getColumnModel().getColumn(COLUMN_HIGHALARMLEVEL).setPreferredWidth(120);
		// The checkbox and alarm-level columns get 120. The trigger and clear columns keep the
		// column model's default width.
		getColumnModel().getColumn(COL_ISLOWMONITOR).setPreferredWidth(120);
		getColumnModel().getColumn(COLUMN_LOWALARMLEVEL).setPreferredWidth(120);

		
		// set rowheight to 21
	    setRowHeight(21);

		DebugTracer.trace(1, this.getClass().getName(), "setColumnRowsize", "Exit setColumnRowsize");
	}
	
	/*
	* @description The Setcolumnrenderers is used to create the cell renderers and
	* editors and set them for the particular columns
	*/
	public final void setcolumnRenderers()
	{
	    //DebugTracer.trace trace method used
		DebugTracer.trace(1, this.getClass().getName(), "setcolumnRenderers", "Enter setcolumnRenderers");
		// The item list comes from a separate combo box that is not the editor. Both alarm-level
		// renderers share this one vector.
		Vector<String> oItemVec=new PerfAlarmComboBox().getItems();

		// Column is having Checkbox for Is High 
	    final TableColumn col_isHighMonitor = getColumnModel().getColumn(COL_ISHIGHMONITOR);
		
		col_isHighMonitor.setCellRenderer(new PerfJcheckBoxRenderer());
		
		// The checkbox columns use the table's default Boolean editor, so a click toggles the
		// value.
		col_isHighMonitor.setCellEditor(getDefaultEditor(Boolean.class));
		
		// set the column header and cell renderers for the Indicator name 
        final TableColumn oIndiName = getColumnModel().getColumn(0);
        oIndiName.setCellRenderer(new PerfTableModelRenderer());
        oIndiName.setResizable(true);
        // This runs after setColumnRowsize, so it replaces the width of 100 set there. The name
        // column ends at 220 and the group column stays at 100.
        oIndiName.setPreferredWidth(INDICATOR_NAME_COL_WIDTH);
        
        // set the column header and cell renderers for the attribute group
        final TableColumn oIndiGrp = getColumnModel().getColumn(1);
        oIndiGrp.setCellRenderer(new PerfTableModelRenderer());
		
		// Column is having Checkbox for Is low        	
      final TableColumn col_isLowMonitor = getColumnModel().getColumn(COL_ISLOWMONITOR);
        
      col_isLowMonitor.setCellRenderer(new PerfJcheckBoxRenderer());
        
      col_isLowMonitor.setCellEditor(getDefaultEditor(Boolean.class));
        
      // Set Combo Box for Low alarm level 
      getColumnModel().getColumn(COLUMN_LOWALARMLEVEL)
		              .setCellEditor(new DefaultCellEditor(m_LowAlarmComboBox));
      getColumnModel().getColumn(COLUMN_LOWALARMLEVEL)
      .setCellRenderer(new PerfComboBoxRenderer(oItemVec));
      
      // Set Combo Box for High alarm level 
      getColumnModel().getColumn(COLUMN_HIGHALARMLEVEL)
		              .setCellEditor(new DefaultCellEditor(m_HighAlarmComboBox));
      getColumnModel().getColumn(COLUMN_HIGHALARMLEVEL)
      .setCellRenderer(new PerfComboBoxRenderer(oItemVec));
      
      // Create and Set value editors for the trigger and clear columns
      m_HighTriggerPerfIndicatorValueEditor = new PerfIndicatorValueEditor
                                            (this, m_oIndicatorTableModel);
      
      // Each trigger and clear column gets its own editor instance. The getters below return these
      // same instances.
      m_HighClearPerfIndicatorValueEditor = new PerfIndicatorValueEditor
                                            (this, m_oIndicatorTableModel);
      
      m_LowTriggerPerfIndicatorValueEditor = new PerfIndicatorValueEditor
                                           (this, m_oIndicatorTableModel);
      
      m_LowClearPerfIndicatorValueEditor = new PerfIndicatorValueEditor
                                           (this, m_oIndicatorTableModel);

      
      getColumnModel().getColumn(COL_HIGHTRIGGER)
      .setCellEditor(m_HighTriggerPerfIndicatorValueEditor);
      getColumnModel().getColumn(COL_HIGHTRIGGER)
                         .setCellRenderer(new PerfIndicatorValueRenderer());
      
      getColumnModel().getColumn(COL_HIGHCLEAR)
      .setCellEditor(m_HighClearPerfIndicatorValueEditor);
      getColumnModel().getColumn(COL_HIGHCLEAR)
                        .setCellRenderer(new PerfIndicatorValueRenderer());
      
      getColumnModel().getColumn(COL_LOWTRIGGER)
      .setCellEditor(m_LowTriggerPerfIndicatorValueEditor);
      getColumnModel().getColumn(COL_LOWTRIGGER)
                       .setCellRenderer(new PerfIndicatorValueRenderer());
      
      getColumnModel().getColumn(COL_LOWCLEAR)
      .setCellEditor(m_LowClearPerfIndicatorValueEditor);
      getColumnModel().getColumn(COL_LOWCLEAR)
                       .setCellRenderer(new PerfIndicatorValueRenderer());

		DebugTracer.trace(1, this.getClass().getName(), "setcolumnRenderers", "Exit setcolumnRenderers");
	}
	

    /**
     * For giving the focus to the indicator table cell editor.
     * The given column is decremented by one before use.
     * @param iRow - int
     * @param iColumn - int
     */
    
	public void setFocus(final int iRow, final int iColumn)
	{  // Start the edit mode
	    int iCol = iColumn;
		// Callers pass a column number one higher than the table index. For example, passing 4
		// edits and focuses column 3 (COL_HIGHTRIGGER).
		iCol--;
		// With both flags false, only this cell is selected and any earlier multi-row selection is
		// replaced.
		this.changeSelection(iRow, iCol, false, false);
		this.editCellAt(iRow, iCol);
        // The cast only holds for columns 3, 4, 7 and 8 after the decrement, because only those
        // columns have a PerfIndicatorValueEditor. editCellAt runs first so the editor is active
        // before it is asked for focus.
        final PerfIndicatorValueEditor lPerfIndicatorValueEditor = (PerfIndicatorValueEditor)getColumnModel().getColumn(iCol).getCellEditor();
		lPerfIndicatorValueEditor. setFocus();
	}
    
	/**
	 * This function is used to generate the tooltip dynamically for 
	 * the columns 0,1,3,4,7 and 8
	 * @param evt - MouseEvent
	 * @return returns the tooltip of the indicator table
	 */
	@Override
	public String getToolTipText(final MouseEvent evt) 
	{
		String toolTip = null;
		final int col = columnAtPoint(evt.getPoint());
		final int row = rowAtPoint(evt.getPoint());
		
		
		if (col == 0) 
		{
			// Model column 13 holds the tooltip text for the indicator name.
			toolTip = getModel().getValueAt(row, 13).toString();
		} 
		else if (col == 1) 
		{
			// Model column 14 holds the tooltip text for the indicator group.
			toolTip = getModel().getValueAt(row, 14).toString();
		}
		else if (col == COL_HIGHTRIGGER || col == COL_HIGHCLEAR || col == COL_LOWTRIGGER || col ==COL_LOWCLEAR)
		{
		    PerfIndicatorValueRenderer lPerfIndicatorValueRenderer = new PerfIndicatorValueRenderer();   
		    // A new renderer is made for each tooltip request to build the text for the cell under
		    // the mouse.
		    toolTip = lPerfIndicatorValueRenderer.getTooltipText(IndicatorTable.this,row,col);
		}
		else {
			// Returning null means the checkbox and alarm-level columns (2, 5, 6, 9) show no
			// tooltip.
			toolTip = null;
		}
		return toolTip;
	}

    /**
     * These getters return the editors created in setcolumnRenderers. The constructor always calls
     * that method, so they are set once the table is built.
     */
    public PerfIndicatorValueEditor getM_HighTriggerPerfIndicatorValueEditor() {
        return m_HighTriggerPerfIndicatorValueEditor;
    }

    public PerfIndicatorValueEditor getM_HighClearPerfIndicatorValueEditor() {
        return m_HighClearPerfIndicatorValueEditor;
    }

    public PerfIndicatorValueEditor getM_LowTriggerPerfIndicatorValueEditor() {
        return m_LowTriggerPerfIndicatorValueEditor;
    }

    public PerfIndicatorValueEditor getM_LowClearPerfIndicatorValueEditor() {
        return m_LowClearPerfIndicatorValueEditor;
    }
}
