package com.huawei.pms.topoviewmanagement.view;

import java.util.Vector;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.pms.topoviewmanagement.model.PerfInstanceTableModel;
import com.huawei.pms.topoviewmanagement.model.PerfMonitorInstanceInfo;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.templates.textfield.CharInputTextField;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

public class PerfModifyInstanceTablePanel extends JPanel
{
    private static final long serialVersionUID = 1L;

    

    /**
     * Instance details table.
     */
    private ExtendedTable m_DetailTable;
    
    /**
     * Table model.
     */
    private SortableTableModel m_TableModel;

    /**
     *  Array of columns.
     */
    private BasicTableColumn m_Columns[];
    
    /**
     * Scroll pane for instance details table.
     */
    private JScrollPane m_DetailTableScrollPane;
    
    private AttributeCellEditor instanceNameEditor = null;
    private AttributeCellEditor remarkEditor = null;
 
    /**
     * Perf Instance Details Table Panel Constructor.
     * 
     * @param aColumns
     *            Array containing Perf Table columns.
     */
    public PerfModifyInstanceTablePanel(BasicTableColumn[] aColumns)
    {
         
        // The array is copied, so replacing entries in the caller's array later does not change
        // this panel's columns. The column objects themselves are shared.
        m_Columns = 
                aColumns.clone();
        
        jbInit();
    }

    private void jbInit()
    {

        // One column with any number of rows, so the single scroll pane fills the whole panel.
        setLayout(new GridLayout(0, 1));

        initTable();
        initDetailTableScrollPane();
        addComponents();
    }

    public void setTableRenderer()
    {
    	// The editors are kept in fields so updateModel() can end their edits later. Instance
    	// names need 1 to 300 characters; remarks allow 0 to 100 and reject the listed characters.
    	instanceNameEditor = new AttributeCellEditor(1,300);
        remarkEditor = new AttributeCellEditor(0,100,"!@[]\\\"\',");
        LinkTableCellRender rendere = new LinkTableCellRender();
        for(int i = 0;i<m_Columns.length;i++){
        	if(m_Columns[i].isModify())
        	{
        		if(m_Columns[i].getIdentifier().equals("INSTANCE_NAME"))
        		{
        			m_DetailTable.getColumnModel().getColumn(i).setCellRenderer(new AttributeCellRenderer(1,300));
        			m_DetailTable.getColumnModel().getColumn(i).setCellEditor(instanceNameEditor);
        		}
        		else{
        			// The two-argument constructor sets the minimum length to 0, so this renderer
        			// matches the remark editor's limits.
        			m_DetailTable.getColumnModel().getColumn(i).setCellRenderer(new AttributeCellRenderer(100,"!@[]\\\"\',"));
        	        m_DetailTable.getColumnModel().getColumn(i).setCellEditor(remarkEditor);
        		}
        	}
        	else{
        		// Read-only columns share one link renderer; editable ones get a renderer per
        		// column.
        		m_DetailTable.getColumnModel().getColumn(i).setCellRenderer(rendere);
        	}
        }
    }
    /**
     * Instance details table initialization.
     */
    private void initTable()
    {
        m_TableModel = new PerfInstanceTableModel(m_Columns);
        m_DetailTable = new ExtendedTable(m_TableModel);
        m_DetailTable.setName("PerfModifyInstanceTablePanel");
        m_DetailTable.setRowHeight(21);
        m_DetailTable.setFocusable(true);
        m_DetailTable.setRowSelectionAllowed(true);
        m_DetailTable.getTableHeader().setReorderingAllowed(false);        
        m_DetailTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        // Only the later call decides the mode, so at most one row can be selected.
        m_DetailTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);       
        for (int i = 0; i < m_Columns.length; i++)
        {
        	// Editable columns cannot be sorted. Read-only columns sort on a single header click.
        	if (m_Columns[i].isModify())
                m_DetailTable.setColumnSortable(i, false);
        	else
        		m_DetailTable.setColumnSortable(i, true);
        }       

        // Sort on a single click of the column header
        m_DetailTable.setSortableClickCount(1);   
        
        // Columns are addressed by view index here, so column i must still be m_Columns[i];
        // disabling header reordering above keeps that true.
        setTableRenderer();
        // Make grid lines visible.
        m_DetailTable.setShowHorizontalLines(true);
    }
    
    /**
     * Instance details table scroll pane initialization.
     */
    private void initDetailTableScrollPane()
    {
        
        m_DetailTableScrollPane = new JScrollPane(m_DetailTable);
        m_DetailTableScrollPane.setName("PMS_ScrollPane");
        m_DetailTableScrollPane.setVerticalScrollBarPolicy(JScrollPane.
                VERTICAL_SCROLLBAR_AS_NEEDED);
       
    	
    }
  
    /**
     * Adding components(Instance Details Scroll pane) to panel.
     */
    private void addComponents()
    {
        add(m_DetailTableScrollPane);
        

    }
    
    public void refreshTable(){
    	m_DetailTable.updateUI();
    }
    
    /**
     * Call this before getUpdatedDataFromtable() so an open edit in the instance name or remark
     * column reaches the returned rows.
     */
    public void updateModel(){
        if(null!=instanceNameEditor){
        	instanceNameEditor.stopEditing();
        }
        if(null!=remarkEditor){
        	remarkEditor.stopEditing();
        }   
    }
    /**
     * Clearing Table model data.
     */
    public void clearTable(){
    	// The backing rows are changed in place, so the table is redrawn afterwards.
    	m_TableModel.getDataVector().clear();
        refreshTable();
    }

    /**
     * Returns the number of records in the table.
     * 
     * @return an int specifying the number of records.
     */
    public int getTableRowCount()
    {
        return m_TableModel.getDataVector().size();
    }
    public int getSelectedIndex(){
    	return m_DetailTable.getSelectedRow();
    }
     
    /**
     * Load passed data List to instance details Table.
     * 
     * @param modifyInstanceDtlsList
     *            List of data to be load in table.
     */
    public void loadTableData(List<PerfMonitorInstanceInfo> modifyInstanceDtlsList)
    {
    	m_TableModel.getDataVector().clear();
    	// Old rows are dropped first. An empty list leaves the table empty, and a null list throws
    	// before anything is added.
    	((Vector) m_TableModel.getDataVector()).addAll(modifyInstanceDtlsList);
    	refreshTable();
    }

    /**
     * Returns a copy of the rows currently held in the table.
     * 
     * @return List Updated data list.
     */
    public List<PerfMonitorInstanceInfo> getUpdatedDataFromtable()
    {
        // The list is new, so adding or removing entries leaves the table alone. The row objects
        // are the ones the table still holds.
        List<PerfMonitorInstanceInfo> instanceDetailsList = new ArrayList<PerfMonitorInstanceInfo>(0);
        instanceDetailsList.addAll((Vector) m_TableModel.getDataVector());
        return instanceDetailsList;
    }

    /**
     * Renders a cell through a length and character restricted text field.
     */
    static class AttributeCellRenderer extends DefaultTableCellRenderer 
    {
	    private static final long serialVersionUID = -8564224095864360030L;
      /**
        * The textfield to use as rendering component
        */
        CharInputTextField textField = null;

        
        /**
         * The minimum length is 0 here, so an empty value is accepted.
         */
        public AttributeCellRenderer(final int maxLength, final String invalid)
        {
        	this(0,maxLength,invalid);
        }
        
        public AttributeCellRenderer(final int minlength,final int maxLength)
        {
        	super();        	
	        // No characters are rejected by this field.
	        textField = new CharInputTextField(minlength, maxLength, "");
	        textField.setLanguageRelative(true);	
        }
        
        public AttributeCellRenderer(final int minlength,final int maxLength,final String invalid)
        {
	        super();        	
	        textField = new CharInputTextField(minlength, maxLength, invalid);
	        textField.setLanguageRelative(true);	
        }
        /**
         * Return the shared TextField instance for rendering.
         *
         * @param oTable     JTable
         * @param oValue     value to assign to textfield
         * @param isSelected is selected
         * @param hasFocus   has focus
         * @param iRow       row of the cell to render
         * @param iColumn    column of the cell to render
         * @return Component
         */
        public Component getTableCellRendererComponent(JTable oTable,            Object oValue,
                                                       boolean  isSelected,
                                                       boolean  hasFocus,
                                                       int      iRow,
                                                       int      iColumn)
                      
        {
            if (isSelected)
            {
                textField.setForeground(oTable.getSelectionForeground());
                textField.setBackground(oTable.getSelectionBackground());               
                textField.setFocusable(true);
                textField.grabFocus();
          
            }
            else
            {
                textField.setForeground(oTable.getForeground());
               textField.setBackground(oTable.getBackground());                
            }

            if (null == oValue)
            {
                textField.setText("");
                textField.setToolTipText(null);
               
            }
            else
            {
                textField.setText(oValue.toString());
                textField.setToolTipText(oValue.toString());               
            }
            // The same text field is returned for every cell this renderer paints, so its text is
            // reset on each call.
            return textField;
        }
    }
 class   AttributeCellEditor extends AbstractCellEditor implements TableCellEditor
 {
		  
		private static final long serialVersionUID = 8494802740630065846L;
		/**
        * The textfield to use as editing component
        */
        CharInputTextField textField = null;


        
        /**
         * The minimum length is 0, so an empty value is accepted.
         */
        public AttributeCellEditor(final int maxLength)
        {
        	this(0,maxLength);
        }
        
        public AttributeCellEditor(final int minlength,final int maxLength)
        {
	        super();        	
	        textField = new CharInputTextField(minlength, maxLength, "");
	        textField.setLanguageRelative(true);	
        }
        
        public AttributeCellEditor(final int minlength,final int maxLength,final String invalid)
        {
	        super();        	
	        textField = new CharInputTextField(minlength, maxLength, invalid);
	        textField.setLanguageRelative(true);	
        }
        /**
         * Return TextField instance as an editor.
         *
         * The foreground and background colours are applied to the
         * enclosing panel.
         *
         * @param oTable    JTable
         * @param oValue    value to assign to textfield
         * @param bSelected is selected
         * @param iRow      row of the cell to render
         * @param iColumn   column of the cell to render
         * @return Component for text editing
         */
        public Component getTableCellEditorComponent(JTable oTable,
                                                     Object oValue,
                                                     boolean bSelected,
                                                     int iRow, int iColumn)
        {
            // With no colour methods of its own, this class uses those of the enclosing panel.
            if (bSelected)
            {
                setForeground(oTable.getSelectionForeground());
                setBackground(oTable.getSelectionBackground());
                textField.setFocusable(true);
                textField.grabFocus();
            }
            else
            {
                setForeground(oTable.getForeground());
                setBackground(oTable.getBackground());
            }

            if (null == oValue)
            {
            	textField.setText("");
                
            }
            else
            {
                textField.setText(oValue.toString());
                textField.setToolTipText(oValue.toString());
            }
            return textField;
        }

        public Object getCellEditorValue()
        {            
            // The model always receives the edited value as a String, whatever type the cell held
            // before.
            return textField.getText();             

        }
        /**
         * Ending the edit makes the JTable fetch getCellEditorValue() and write it back into the
         * model, so text still being typed is committed.
         */
        protected void stopEditing() {
            super.fireEditingStopped();
        }
    }
 
}
