/*
 * Shows one row per conflicting NE so the user can choose, for each, whether to keep its old TCA
 * template or take the new one. Rows are filled from the list passed to the constructor, each
 * starting with the old template ticked and the new one unticked. Columns 1 and 3 are the only
 * editable cells and share one TCASelectionRenderer, whose model listener unticks the other box
 * when one is ticked. The dialog then reads the user's choice from the model through
 * ifConflictResolved, findOldTemplateList and isNewTemplateChecked.
 */
package com.huawei.pms.neglobalthreshold.view;

import com.huawei.pms.common.view.PerfTableModelRenderer;
import com.huawei.pms.neglobalthreshold.common.TCASelectionRenderer;
import com.huawei.pms.neglobalthreshold.common.TemplateNameNEName;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.lookandfeel.SwimapTableUI;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class NEGlobalThresholdTablePanel extends JPanel 
{
    
	/**
	 * The same 470 by 300 area that the conflict dialog reserves for this panel.
	 */
	private static final int PANEL_WIDTH = 470;
	private static final int PANEL_HEIGHT = 300;
    
    private static final long serialVersionUID = -7805651670112727016L;
    /**
     * Model column indexes; columns 1 and 3 hold Boolean checkboxes, and TCASelectionRenderer
     * hard-codes the same 1 and 3.
     */
    private static final int NE_NAME_COLUMN = 0;
    private static final int OLD_TEMPLATE_CHECKBOX_COLUMN = 1;
    private static final int OLD_TEMPLATE_NAME = 2;
    private static final int NEW_TEMPLATE_NAME_COLUMN = 3;
    private static final int NEW_TEMPLATE_NAME = 4;
    
    /**
     * Transient, so default serialization skips it; it is read only while the rows are first
     * built.
     */
    private  final transient List <TemplateNameNEName> neAndTemplateList;
    /**
     * Shown in the new template column of every row.
     */
    private String m_strSelectedTemplateName; 
    /**
     * the SortableTabelModel class to set the Table data.
     *
     */
    static class Sortable extends SortableTableModel 
    { 
        private static final long serialVersionUID = 7703293550487236155L;

        Sortable(Object[] columnNames, int rowCount)
        {
            super(columnNames, rowCount);
        }

        // only the two checkbox columns are editable
        public boolean isCellEditable(int r, int c)
        {
            if (OLD_TEMPLATE_CHECKBOX_COLUMN == c)
            {
                return true;
            }
            else
            {
                if(c == NEW_TEMPLATE_NAME_COLUMN)
                {
                    return true; 
                }
                else if(c == NE_NAME_COLUMN)
                {
                    return false;
                }
                else if(c== NEW_TEMPLATE_NAME)
                {
                 	return false;
                }
                // Reached for column 2 and for any index outside 0 to 4.
                return false;
            }
        }
    }
    private SortableTableModel m_ThresholdTableModel;
    private JTable m_ThresholdTable;
    private JScrollPane m_oTableScrollPane ;
    
    public NEGlobalThresholdTablePanel(List <TemplateNameNEName> aNEAndtemplateInfo ,String strNewTemplateName) 
    {
    	// Both fields must be set before jbInit, because populateTableRows reads them while
    	// building the rows.
    	neAndTemplateList = aNEAndtemplateInfo;
    	m_strSelectedTemplateName = strNewTemplateName;
        jbInit();
    }

    private void jbInit() 
    {
        // Order matters: createTable makes the model and columns that setTableProperties then
        // looks up by index.
        createTable();
        setTableProperties();
        setSelectionMode();
    }

    private void createTable()
    {
        DebugTracer.trace(1,this.getClass().getName(),"createTable","enter init");
        
        String columnNames[] = {PerfResourceMgr.getInstance().getResString("NE Name"), "  ", PerfResourceMgr.getInstance().getResString("Old TCA Template"), "  ", 
                				" New TCA Template "};    
        
        // Starts with zero rows; addRows adds them.
        m_ThresholdTableModel = new NEGlobalThresholdTablePanel.Sortable(columnNames, 0);
        
        m_ThresholdTable = new ExtendedTable(m_ThresholdTableModel);
        m_ThresholdTable.setUI(new SwimapTableUI());
        m_ThresholdTable.setShowVerticalLines(false);
        m_ThresholdTable.setShowHorizontalLines(true);
        // Rows are added before the renderer is created in setTableProperties, so the renderer's
        // listener sees none of these inserts.
        populateTableRows();
        m_oTableScrollPane = new JScrollPane();
        m_oTableScrollPane.setViewportView(m_ThresholdTable);
        setLayout(new XYLayout());
        add(m_oTableScrollPane, new XYConstraints(0, 0, PANEL_WIDTH, PANEL_HEIGHT));
    }

    /**
     * Returns false as soon as one row has neither checkbox ticked, else true; an empty table
     * gives true. Example: rows (old ticked, new unticked) and (both unticked) return false on the
     * second row.
     */
    public boolean ifConflictResolved()
    {	
    	int numOfRows = m_ThresholdTableModel.getRowCount();
    	boolean isOldTemplateSelected = true;
    	boolean isNewTemplateSelected = true;
    	
    	for(int rowIndex = 0; rowIndex < numOfRows; ++rowIndex)
    	{
    		// The cast relies on each checkbox cell holding a Boolean, as addRows and the renderer
    		// listener store.
    		isOldTemplateSelected = ((Boolean)m_ThresholdTableModel.getValueAt(rowIndex, OLD_TEMPLATE_CHECKBOX_COLUMN)).booleanValue();
    	
    		isNewTemplateSelected = ((Boolean)m_ThresholdTableModel.getValueAt(rowIndex, NEW_TEMPLATE_NAME_COLUMN)).booleanValue();
    		
    		if((!isOldTemplateSelected) && (!isNewTemplateSelected))
    		{
    			return false;
    		}
    	}
    	return true;
    }
    
    /**
     * Collects the old template name from column 2 of each row whose old checkbox is ticked, in
     * row order; a name repeats if several rows share that template.
     */
    public ArrayList<String> findOldTemplateList()
    {
    	int counter = 0;
    	String oldTemplateName = null;
    	ArrayList<String> templateNameList = new ArrayList<String>();
    	for(;counter < m_ThresholdTableModel.getRowCount(); ++counter)
    	{
    		if(((Boolean)m_ThresholdTableModel.getValueAt(counter, OLD_TEMPLATE_CHECKBOX_COLUMN)).booleanValue())
    		{
    			oldTemplateName = (String)m_ThresholdTableModel.getValueAt(counter, OLD_TEMPLATE_NAME);
  
    			templateNameList.add(oldTemplateName);
    				
    		}
    	}
    	
    	return templateNameList;
    }
    
    /**
     * True if any row has the new template ticked; false when none is ticked or the table is
     * empty.
     */
    public boolean isNewTemplateChecked()
    {

    	for(int counter = 0; counter < m_ThresholdTableModel.getRowCount(); ++counter)
    	{
    		if(((Boolean)m_ThresholdTableModel.getValueAt(counter, NEW_TEMPLATE_NAME_COLUMN)).booleanValue())
    		{
    			return true;
    		}
    	}
    	
    	return false;
    }
    private void populateTableRows()
    {
        DebugTracer.trace(1,this.getClass().getName(),"populateTableRows of the Table","enter populateTableRows");
        
        addRows(neAndTemplateList);
        
        DebugTracer.trace(1,this.getClass().getName(),"populateTableRows of the Table","Exiting populateTableRows");
    }
    
    private void addRows(List <TemplateNameNEName> aTableRows)
    {
        // Clearing first means a second call replaces the rows rather than appending to them.
        m_ThresholdTableModel.getDataVector().clear();
      
    	int numOfRows = aTableRows.size();
        // One array is refilled for each row; all five slots are overwritten before each addRow.
        Object [] data = new Object[5];
        TemplateNameNEName templateAndNEName = null;
        for(int i = 0; i < numOfRows; i++)
        {	
        	templateAndNEName = aTableRows.get(i);
        	data[NE_NAME_COLUMN] = templateAndNEName.getStrNEName();
        	
        	
        	// Each row starts resolved with its old template kept, so ifConflictResolved holds
        	// until the user leaves both boxes of a row unticked.
        	data[OLD_TEMPLATE_CHECKBOX_COLUMN]  = Boolean.TRUE; 
        	
        	data[OLD_TEMPLATE_NAME]  = templateAndNEName.getOldTemplateName();
        	
        	data[NEW_TEMPLATE_NAME_COLUMN]  = Boolean.FALSE;
        	
        	data[NEW_TEMPLATE_NAME]  = m_strSelectedTemplateName;
        	
        	
            m_ThresholdTableModel.addRow(data);
        }
    }
    
    
    
    /**
     * this method sets the Table properties .
     */
    private void setTableProperties()
    {
        m_ThresholdTable.setRowHeight(21);
        TableColumn col0 = m_ThresholdTable.getColumnModel().getColumn(0);
        col0.setPreferredWidth(24);
        col0.setMaxWidth(200);
        col0.setMinWidth(150);
        col0.setCellRenderer(new PerfTableModelRenderer());

        TableColumn col1 = m_ThresholdTable.getColumnModel().getColumn(1);
        col1.setPreferredWidth(233);
        col1.setMaxWidth(40);
        col1.setMinWidth(24);
        // Both checkbox columns share one renderer, so its model listener runs once per tick.
        TCASelectionRenderer oSelRenderer = new TCASelectionRenderer(m_ThresholdTableModel);
        col1.setCellRenderer(oSelRenderer);
        
        TableColumn col2 = m_ThresholdTable.getColumnModel().getColumn(OLD_TEMPLATE_NAME);
        col2.setPreferredWidth(233);
        col2.setMaxWidth(250);
        col2.setMinWidth(100);
        col2.setCellRenderer(new PerfTableModelRenderer());
        
        TableColumn col3 = m_ThresholdTable.getColumnModel().getColumn(3);
        col3.setPreferredWidth(233);
        col3.setMaxWidth(40);
        col3.setMinWidth(24);
        col3.setCellRenderer(oSelRenderer);

        TableColumn col4 = m_ThresholdTable.getColumnModel().getColumn(NEW_TEMPLATE_NAME);
        col4.setPreferredWidth(233);
        col4.setMaxWidth(250);
        col4.setMinWidth(100);
        col4.setCellRenderer(new PerfTableModelRenderer());
    }


    private void setSelectionMode()
    {
       // Setting tableheader as not reordering allowed
        m_ThresholdTable.getTableHeader().setReorderingAllowed(false);
        
        // With reordering off, the columns stay in the order set up by createTable and
        // setTableProperties.
        m_ThresholdTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * writes an object
     * 
     * @param out
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Default serialization writes the non-transient fields; the transient NE list is not
        // written.
        out.defaultWriteObject();

    }

    /**
     * Reads an Object.
     * 
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

    }
}
