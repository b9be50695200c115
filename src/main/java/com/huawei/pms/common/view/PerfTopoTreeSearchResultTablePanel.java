package com.huawei.pms.common.view;

import java.util.Vector;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * 
 * This class will show the details of all matching network elements
 * 
 */
public class PerfTopoTreeSearchResultTablePanel extends JPanel
{
    /**
     * The serial version UID
     */
    private static final long serialVersionUID = 8107137995002074996L;
        
    /**
     * The extended table which holds the details view data
     */
    private ExtendedTable m_DetailTable;
    
    /**
     * Table model for the details table
     */
    private SortableTableModel m_TableModel;
    
    /**
     * Column names for the table
     */
    private String m_ColNames[];
    
    /**
     * Scroll pane of details table
     */
    private JScrollPane m_DetailTableScrollPane;
    /**
     * The owning dialog. Table clicks call its setEnableFindNext, so it must be set before any
     * click arrives.
     */
    PerfTopoTreeSearchDialog parentDlg = null;
    
    
    
    /**
     * Constructor 
     * 
     * @param arrColNames Column names
     * @param perfTopoTreeSearchDialog the owning search dialog
     */
    public PerfTopoTreeSearchResultTablePanel(String[] arrColNames, PerfTopoTreeSearchDialog perfTopoTreeSearchDialog) 
    {
        parentDlg = perfTopoTreeSearchDialog;
        jbInit(arrColNames);
    }
    
    
    /**
     * Adds the components to detail panel and creates scrollable component
     * 
     */
    private void jbInit(String []arrColNames) 
    {
        // Setting the layout
    	setLayout(new java.awt.GridLayout(0,1));
        
        // setting the column names
        m_ColNames = arrColNames;
        
        // initializing the table and table scroll pane
        initTable();
        // The scroll pane wraps m_DetailTable, so initTable must run first.
        initDetailTableScrollPane();
        // adding the scroll pane
        addComponents();
    }
    
    /**
     * Sets the table cell renderer 
     */
    public void setTableRenderer()
	{
		// One shared renderer serves every column. This runs in initTable and again from the
		// dialog, each time replacing the renderer on the first m_ColNames.length columns.
		LinkTableCellRender rendere = new LinkTableCellRender();
		for (int i = 0; i < m_ColNames.length; i++) 
		{
			m_DetailTable.getColumnModel().getColumn(i).setCellRenderer(rendere);
		}
	}

    
    /**
     * Initializes the table and table model
     */
    private void initTable()
    {
				
    	// getting the table model and populating that with values
        m_TableModel = new TopoSearchTableModel(m_ColNames);
        
        m_DetailTable = new ExtendedTable(m_TableModel);
        m_DetailTable.setName("Topo_Tree_Sear_result_table");
        m_DetailTable.setRowHeight(21);
        m_DetailTable.setFocusable(true);
        m_DetailTable.setRowSelectionAllowed(true);
        m_DetailTable.getTableHeader().setReorderingAllowed(false);
        // The SINGLE_SELECTION call that follows replaces this mode; only the last setting
        // applies.
        m_DetailTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        
        //Restricting the table to single row selection
        m_DetailTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        //calling method to set the sorting order for the columns
        for(int i = 0; i < m_ColNames.length; i++)
        {
            m_DetailTable.setColumnSortable(i, true);
        }
        //Setting the default sorting to 1 click
        m_DetailTable.setSortableClickCount(1);
        
        m_DetailTable.addMouseListener(new MouseAdapter()
        {
        	public void mouseClicked(MouseEvent event)
        	{
        		// A double-click selects the row's device in the tree; any other click only
        		// updates the Find Next state.
        		if(2 == event.getClickCount())
        		{
	              DeviceInfo selecteddevIno =  getSelectedDeviceInfo();
	              //set selection of tree node
	              try
	              {
	            	  TopoViewTreePanel.getInstance().setSelectionTreeNode(selecteddevIno);
		              parentDlg.setEnableFindNext();
	              }
	              catch(PerfException exp)
	              {
	            	  DebugTracer.trace(exp);
	              }
        		}
        		else
        		{
        			parentDlg.setEnableFindNext();
        		}
	         }
        });
        setTableRenderer();
        m_DetailTable.setShowHorizontalLines(true);
    }
    
  
    
    /**
     * Initializes the scroll pane for the details panel table
     */
    private void initDetailTableScrollPane() 
    {
    	// creating the scroll pane and setting its properties
        m_DetailTableScrollPane = new JScrollPane(m_DetailTable);
        m_DetailTableScrollPane.setName("PMS_ScrollPane");
        m_DetailTableScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    }
    
    
    /**
     * Adds the scrolled pane for the table
     */
    private void addComponents() 
    {
    	add(m_DetailTableScrollPane);
    }
    
    /**
     * This method update the detail table scroll pane
     */
    public void updateUI()
    {
        super.updateUI();
        SwingUtilities.invokeLater(new Runnable()
                { 
                public void run() {
                        if (m_DetailTable == null || m_DetailTableScrollPane == null)
                        {
                            return;
                        }
                        DebugTracer.trace(1, this.getClass().getName(), "updateUI ", "PMS Thread --> Enter updating the detail table scroll pane thread");
                        PerfTopoTreeSearchResultTablePanel.this.validate();
                        m_DetailTable.repaint();
                        m_DetailTableScrollPane.repaint();
                        DebugTracer.trace(1, this.getClass().getName(), "updateUI ", "PMS Thread --> Exit updating the detail table scroll pane thread");
                    }
                });
    }
    
    public void updateTable(DeviceInfo devInfo)
    {
    	// The row is the DeviceInfo object itself, added straight to the data vector.
    	// getSelectedDeviceInfo casts it back, so every row must be a DeviceInfo, and refreshTable
    	// makes the new row visible.
    	((Vector) m_TableModel.getDataVector()).add(devInfo);
        refreshTable();
    }
    
    public void tableRowSelection(int row,int coloumn)
    {
    	m_DetailTable.getSelectionModel().setSelectionInterval(row, row);
        refreshTable();
    }
    
    /**
     * Update the details table.
     */
    private void refreshTable()
    {
	    // Runs later on the event thread, so the view shows changes only after queued events have
	    // run.
	    SwingUtilities.invokeLater(new Runnable() 
	    {
	        public void run() 
	        {
	        	m_DetailTable.updateUI();
	        }
	    });
    }

    /**
     * Clears the table and refresh.
     */
    public void clearTable()
    {
    	// Clears the selection and empties the data vector directly; refreshTable then updates the view.
    	m_DetailTable.clearSelection();
    	m_TableModel.getDataVector().clear();
    	refreshTable();
    }
    
    /**
     * Moves the table selection to the next row
     */
    public void moveNextSelection() 
    {       
    	int selectedRow =  m_DetailTable.getSelectedRow();
    	int totalSize =  m_TableModel.getDataVector().size();
    	//Select the next item in the table
    	if(totalSize-1 > selectedRow)
    	{
        	selectedRow = selectedRow+1;
        	m_DetailTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
        }
    }
    
    /**
     * @return selected DeviceInfo object 
     */
    public DeviceInfo getSelectedDeviceInfo() 
    {
    	int seletecRow = m_DetailTable.getSelectedRow();
    	DeviceInfo devInfo = (DeviceInfo) (Object)m_TableModel.getDataVector().get(seletecRow);
    	return devInfo;
    }
   
    
    
    /**
     * @return the number of rows in the table.
     */
    public int getTableRowCount()
    {
    	// Counts the rows in the model's data vector.
    	return m_TableModel.getDataVector().size();
    	
    }


	public int getSelectedIndex() 
	{
		// The table's selected row index, or -1 when nothing is selected.
		return   m_DetailTable.getSelectedRow();
	}
}
