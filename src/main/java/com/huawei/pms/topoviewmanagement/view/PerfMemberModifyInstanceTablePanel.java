package com.huawei.pms.topoviewmanagement.view;

import java.util.Vector;
import com.huawei.pms.topoviewmanagement.model.PerfMemberInstanceTableModel;
import com.huawei.pms.topoviewmanagement.model.PerfMonitorInstanceInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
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
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * This panel is responsible for displaying the member instances table in the
 * member instance configuration dialog.It holds an extended table to display
 * member instance details.
 */
public class PerfMemberModifyInstanceTablePanel extends JPanel
{
    
    private static final long serialVersionUID = 1L;

    private ExtendedTable m_DetailTable;

    private SortableTableModel m_TableModel;

    private String[] m_Columns;

    private JScrollPane m_DetailTableScrollPane;

    private AttributeCellEditor instanceNameEditor = null;
    
    private AttributeCellEditor remarkEditor = null;
    
    /**
     * Constructor for this class.
     * 
     * @params columns - table columns.
     * @validate
     */
    public PerfMemberModifyInstanceTablePanel(String[] columns)
    {
        super();
        // The array is cloned so that later changes to the caller's array do not shift the column
        // keys used in setTableRenderer().
        this.m_Columns = columns.clone();
        jbInit();
    }

    /**
     * This method would be responsible for creating the UI components
     * 
     * @validate
     */
    private void jbInit()
    {
        // GridLayout(0, 1) is a single column, so the one scroll pane fills the whole panel.
        setLayout(new GridLayout(0, 1));
        initTable();
        initDetailTableScrollPane();        
        addComponents();
    }

    /**
     * This method is used for getting the length for different column of
     * tables.When the cursor is in different column, the length will be changed
     * 
     */
    public void setTableRenderer()
    {
    	
        // The editors are kept in fields so that updateModel() can stop them. INSTANCE_NAME allows
        // 300 characters and every other column 100. All the other columns share one editor
        // instance.
        instanceNameEditor =new AttributeCellEditor(300);
        remarkEditor = new AttributeCellEditor(100);
        
        for (int i = 0; i < m_Columns.length; i++)
        {
            
            // Index i in m_Columns is used as the view column index. This holds only because
            // header reordering is disabled in initTable().
            if (m_Columns[i].equals("INSTANCE_NAME"))
            {
                m_DetailTable.getColumnModel().getColumn(i).setCellRenderer(new AttributeCellRenderer(300));
                m_DetailTable.getColumnModel().getColumn(i).setCellEditor(instanceNameEditor);
            }
            else
            {
                m_DetailTable.getColumnModel().getColumn(i).setCellRenderer(new AttributeCellRenderer(100));
                m_DetailTable.getColumnModel().getColumn(i).setCellEditor(remarkEditor);
            }
        }
    }

    /**
     * This method is used for initializing table.
     * 
     * @validate
     */
    private void initTable()
    {
        m_TableModel = new PerfMemberInstanceTableModel(m_Columns);
        m_DetailTable = new ExtendedTable(m_TableModel);
        m_DetailTable.setName("PerfModifyInstanceTablePanel");
        m_DetailTable.setRowHeight(21);
        m_DetailTable.setFocusable(true);
        m_DetailTable.setRowSelectionAllowed(true);
        m_DetailTable.getTableHeader().setReorderingAllowed(false);

        TableColumnModel colModel = m_DetailTable.getColumnModel();
        TableHeaderRenderer headerRenderer = new TableHeaderRenderer();
        for (int i = 0; i < colModel.getColumnCount(); i++)
        {
            TableColumn col = colModel.getColumn(i);
            col.setHeaderRenderer(headerRenderer);
        }

        // The second call replaces the first, so only one row can be selected at a time.
        m_DetailTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        m_DetailTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // A single header click sorts the table.
        m_DetailTable.setSortableClickCount(1);
        // This must run after m_DetailTable is created, because it sets renderers and editors on
        // its column model.
        setTableRenderer();
        m_DetailTable.setShowHorizontalLines(true);

    }

    /**
     * This method creates and set the property for the ScrollPane of the
     * jtable.
     * 
     * @validate
     */
    private void initDetailTableScrollPane()
    {
        m_DetailTableScrollPane = new JScrollPane(m_DetailTable);
        m_DetailTableScrollPane.setName("PMS_ScrollPane");
        m_DetailTableScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    }

    /**
     * This method is meant for adding the components to the panel.
     * 
     * @validate
     */
    private void addComponents()
    {
        add(m_DetailTableScrollPane);
    }

    /**
     * This method is used for refreshing the table.
     * 
     * @validate
     */
    public void refreshTable()
    {
        // Callers change the data vector directly and then call this so the table is redrawn from
        // it.
        m_DetailTable.updateUI();
    }

    /**
     * This method is used for updating the cell editor to table ,when the
     * editor is render to text field, then we set its value to table.
     * 
     * @validate
     */
    public void updateModel()
    {
        if(null != instanceNameEditor)
        {
            // fireEditingStopped() makes the table store the editor's text into the model. If no
            // cell is being edited, the table is not listening and nothing happens.
            instanceNameEditor.stopEditing();
        }
        
        if(null != remarkEditor)
        {
            remarkEditor.stopEditing();
        }
        
    }

    /**
     * Clear the table
     * 
     * @validate
     */
    public void clearTable()
    {
        m_TableModel.getDataVector().clear();
        refreshTable();
    }

    /**
     * Returns the number of rows in the table data vector
     * 
     * @return int
     * @validate
     */
    public int getTableRowCount()
    {
        return m_TableModel.getDataVector().size();
    }

    /**
     * Returns the selected index in the table
     * 
     * @return int
     * @validate
     */
    public int getSelectedIndex()
    {
        return m_DetailTable.getSelectedRow();
    }

    /**
     * Load the MO details in this table.
     * 
     * @param modifyInstanceDtlsList, MO details to be loaded in this table.
     * @validate
     */
    public void loadTableData(List<PerfMonitorInstanceInfo> modifyInstanceDtlsList)
    {
        // Rows are replaced, not appended. An empty list leaves the table empty.
        m_TableModel.getDataVector().clear();
        ((Vector) m_TableModel.getDataVector()).addAll(modifyInstanceDtlsList);
        refreshTable();
    }
    /**
     * Returns a copy of the instance details currently held in the table.
     * 
     * @return list of instance details
     * @validate
     */
    public List<PerfMonitorInstanceInfo> getUpdatedDataFromtable()
    {
        
        // The result is a new list, so callers may add or remove entries without touching the
        // table. The elements themselves are the same objects held by the table.
        List<PerfMonitorInstanceInfo> instanceDetailsList = new ArrayList<PerfMonitorInstanceInfo>(0);        
        instanceDetailsList.addAll((Vector) m_TableModel.getDataVector());
        
        return instanceDetailsList;
    }
    /**
     * This inner class is used to display the cells as text fields in the table.
     */
    static class AttributeCellRenderer extends DefaultTableCellRenderer
    {
        private static final long serialVersionUID = 5706440268251727786L;

        /**
         * One text field per renderer serves every cell of its columns, so its text is set again
         * on every call.
         */
        CharInputTextField textField = null;

        /**
         * Constructor
         */
        public AttributeCellRenderer(int maxLength)
        {
            super();
            textField = new CharInputTextField(0,maxLength,"*`~#$?<>';\"");
            textField.setLanguageRelative(true);
        }

        /**
         * This method is used for getting the Component of the text field.
         * 
         * @params table, jtable.
         * @params value, value of the column.
         * @params bSelected, whether the cell is selected or not.
         * @params bHasFocus, whether the cell has focus or not.
         * @params row, selected row.
         * @params column, selected column.
         * @return component, return value is a component not string.
         * @validate
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean bSelected, boolean bHasFocus,
                int row, int column)
        {
            if (bSelected)
            {
                textField.setForeground(table.getSelectionForeground());
                textField.setBackground(table.getSelectionBackground());
                textField.setFocusable(true);
                textField.grabFocus();
            }
            else
            {
                textField.setForeground(table.getForeground());
                textField.setBackground(table.getBackground());
            }

            // A null cell value shows as empty text.
            if (value == null)
            {
                textField.setText("");
                textField.setToolTipText(null);
            }
            else
            {
                textField.setText(value.toString());
                textField.setToolTipText(value.toString());
            }
           
            return textField;
        }
    }

    /**
     * This is Inner class is used to display user friendly names in the table
     * header.
     */
    
    static class TableHeaderRenderer extends DefaultTableCellRenderer
    {
		private static final long serialVersionUID = 8658661953053531548L;

		/**
         * This method is used for displaying the column name in the table
         * header.
         * 
         * @params table, jtable.
         * @params value, value of the column.
         * @params isSelected, whether the cell is selected or not.
         * @params hasFocus, whether the cell has focus or not.
         * @params row, selected row.
         * @params column, selected column.
         * @return component, return value is a component not string.
         * @validate
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column)
        {
            if (table != null)
            {
                JTableHeader header = table.getTableHeader();
                if (header != null)
                {
                    setForeground(header.getForeground());
                    setBackground(header.getBackground());
                    setFont(header.getFont());
                }
            }
            // user friendly column name
            value = PerfResourceMgr.getInstance().getResString(value.toString());
            // If the resource lookup returns null, the header shows blank.
            setText((value == null) ? "" : value.toString());
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setHorizontalAlignment(SwingConstants.CENTER);
            return this;
        }

    }
    
    /**
     * This inner class is used to edit the cells in the table.
     * Specifically to display and edit the text fields.
     */
    
    class AttributeCellEditor extends AbstractCellEditor implements TableCellEditor
    {
		private static final long serialVersionUID = 308279541140114369L;
        CharInputTextField textField = null;
        
        /**
         * The maxLength passed in limits the text length the field allows, as with the renderer:
         * 300 for INSTANCE_NAME and 100 for the rest.
         */
        public AttributeCellEditor(int maxLength)
        {
            super();
            textField = new CharInputTextField(0,maxLength,"");
            textField.setLanguageRelative(true);
        }

        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
        {
            if (isSelected)
            {
                setForeground(table.getSelectionForeground());
                setBackground(table.getSelectionBackground());
                textField.setFocusable(true);
                textField.grabFocus();
            }
            else
            {
                setForeground(table.getForeground());
                setBackground(table.getBackground());
            }

            if (value == null)
            {
                textField.setText("");
            }
            else
            {
                textField.setText(value.toString());
                textField.setToolTipText(value.toString());
            }
            
            return textField;
        }
        @Override
        public Object getCellEditorValue()
        {
            // Whatever the cell held before, the value handed back to the table is always the
            // field's text as a String.
            return textField.getText();            
        }
        
        /**
         * This exposes fireEditingStopped() to the panel. Without it, a cell still being edited
         * when OK is pressed would keep its typed text out of the model.
         */
        protected void stopEditing()
        {
            super.fireEditingStopped();
        }
    }
}
