/*
 * Shows a template's attribute filters in a three-column table: attribute name, filter condition
 * and a clear button. The constructor takes the filter list from CompositeNELevelTemplateInfo,
 * builds the model and ExtendedTable, installs renderers and editors, sizes the columns and then
 * adds one row per filter. Row i always shows list element i, which the tooltip listener and
 * getRowFilterData rely on. A checkbox that is never shown drives the table's enabled state and
 * the template's filter-option flag.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.monitorconfiguration.view.JButtonEditor;
import com.huawei.pms.templatemanagement.common.FilterAttributesTableModel;
import com.huawei.pms.templatemanagement.common.NELevelTemplateFilterCellRenderer;
import com.huawei.pms.templatemanagement.common.NELevelTemplateFilterEditor;
import com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class NELevelFilterConditionTablePanel extends JPanel
{
	private static final long serialVersionUID = 3969139402734601049L;
	/**
	 * Column indexes; the clear-button column is used as the literal 2.
	 */
	private static final int ATTRIBUTE_NAME_COL = 0;

    private static final int FILTER_CONDITION_COL = 1;


    /**
     * The same list the template info holds; rows are added in its order.
     */
    private List<AttributeFilterData> attributeFilterList;

    private ExtendedTable filterAttributesTable;
    
    private FilterAttributesTableModel filterAttributeTableModel;
    
    private int viewType;
    
    /**
     * Headers come from resource strings; the third heads the clear-button column.
     */
    private String[] columnNames ;
    
    private JScrollPane teplateListScrollPane;
    
    private JCheckBox selectAttributeFilterChkBox;
    
    private CompositeNELevelTemplateInfo neLevelTemplateInfo;
    
    /**
     * Passed to the clear-button editor and the filter-condition editor.
     */
    private ACommonTemplateDailog baseDlg;
    
    /**
     * Runs enableFilterTable on each checkbox change, including the setSelected(true) call in the
     * constructor. Transient, so defaultWriteObject leaves it out.
     */
    private transient ItemListener selectCheckBoxListener = new ItemListener()
    {
        @Override
        public void itemStateChanged(ItemEvent arg0)
        {
        	enableFilterTable ();
        }
    };
    
    /**
     * Sets the table-wide tooltip from the cell under the mouse: column 0 shows the filter's
     * tooltip info, column 1 shows its text in an HTML paragraph 500 pixels wide so long
     * conditions wrap, and any other column clears it.
     */
    private transient MouseMotionAdapter mouseMotionListener = new MouseMotionAdapter()
    {
        @Override
        public void mouseMoved(MouseEvent e)
        {
            Point oPoint = e.getPoint();
            int FIRST_COLUMN = 0;
            
            int iRow = filterAttributesTable.rowAtPoint(oPoint);
            int iColumn = filterAttributesTable.columnAtPoint(oPoint);
            
            if ( FIRST_COLUMN == iColumn)
            {
                String strToolTipInfo = attributeFilterList.get(iRow).getToolTipInfo();

                filterAttributesTable.setToolTipText(strToolTipInfo);
            }
            else if( FILTER_CONDITION_COL == iColumn)
            {
                // An empty condition clears the tooltip instead of showing an empty one.
                if (!attributeFilterList.get(iRow).toString().isEmpty ())
                {
                    filterAttributesTable.setToolTipText ("<html><p width=\"500\">"+ attributeFilterList.get(iRow).toString () + "</p></html>");
                }
                else
                {
                    filterAttributesTable.setToolTipText (null);
                }
            }
            else
            {
                filterAttributesTable.setToolTipText (null);
            }
        }
    }; 
    
    /**
     * The listener is attached before setSelected(true), so that call changes the state, fires
     * enableFilterTable and marks the filter option as selected on the template info. View type 2
     * hides the clear-button column. Only the scroll pane is added to the panel; the checkbox is
     * hidden.
     */
    public NELevelFilterConditionTablePanel(CompositeNELevelTemplateInfo neLevelTemplateInfo,int viewType, final ACommonTemplateDailog dlg)
    {
        this.neLevelTemplateInfo = neLevelTemplateInfo;
        attributeFilterList = neLevelTemplateInfo.getFilterList ();
        teplateListScrollPane = new JScrollPane ();
        selectAttributeFilterChkBox = new JCheckBox();
        baseDlg = dlg;

        selectAttributeFilterChkBox.addItemListener(selectCheckBoxListener);
        
        this.viewType = viewType;
        
        setLayout (new GridBagLayout ());
        initializeTable ();
        setColumnRenderers ();
        setColumnRowsize ();
        populateRows ();
        
        if(2 == this.viewType)
        {                          //reset btn
            filterAttributesTable.hideColumn (2);
        }
        
        selectAttributeFilterChkBox.setText(PerfResourceMgr.getInstance().getResString("SELECT_ATTRIBUTE_FILTER"));
        selectAttributeFilterChkBox.setSelected(true);
        
        // The scroll pane fills its grid cell with weight 1 in both directions and 5 pixel insets,
        // so the table grows with the panel.
        add (teplateListScrollPane, new GridBagConstraints (0, 0, 1, 1, 1.0, 1.0  ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (5, 5, 5, 5), 0, 0));
        selectAttributeFilterChkBox.setVisible(false);
        
	}

    /**
     * Single selection, and the header doesn't allow column reordering, so the fixed column
     * indexes used by renderers and the tooltip listener keep matching the columns on screen. Rows
     * are added later by populateRows.
     */
    private void initializeTable()
    {
        String ATTRIBUTE_NAME = PerfResourceMgr.getInstance().getResString("ATTRIBUTE_NAME");
        String FILTER_CONDITION = PerfResourceMgr.getInstance().getResString("FILTER_CONDITION");
        columnNames =new String[]{ATTRIBUTE_NAME,FILTER_CONDITION, PerfResourceMgr.getInstance().getResString("clear")};
        filterAttributeTableModel = new FilterAttributesTableModel(columnNames,viewType);
        filterAttributesTable = new ExtendedTable ( filterAttributeTableModel);
        filterAttributesTable.setShowHorizontalLines (true);
        
        filterAttributesTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        filterAttributesTable.setAutoscrolls (false);
        filterAttributesTable.getTableHeader ().setReorderingAllowed (false);
        filterAttributesTable.getSelectionModel ().setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
        filterAttributesTable.addMouseMotionListener (mouseMotionListener);
        // Scrolls the top-left cell into view.
        filterAttributesTable.scrollRectToVisible(filterAttributesTable.getCellRect(0, 0, false));  
        teplateListScrollPane.setViewportView (filterAttributesTable);
        filterAttributesTable.updateUI ();
    }
    
    private void setColumnRenderers()
    {
    	
    	DebugTracer.trace (1, getClass().getName(), "setcolumnRenderers", "Enter setcolumnRenderers");
        //attribute name column
        TableColumn attributeName = filterAttributesTable.getColumnModel ().getColumn (ATTRIBUTE_NAME_COL);
        attributeName.setResizable(true);
        //filter condition column
        TableColumn filterConditionCol = filterAttributesTable.getColumnModel ().getColumn (FILTER_CONDITION_COL);
        
        //Adding Button for clearing filter condition
        TableColumn input = filterAttributesTable.getColumnModel ().getColumn(2);
        // Column 2 gets a button editor and renderer; the editor receives this panel and the
        // dialog.
        input.setCellEditor(new JButtonEditor(new JCheckBox(),this,true, baseDlg));
        input.setCellRenderer(new FilterButtonRenderer());
        
        // The condition column gets a renderer built from the view type and an editor built from
        // the dialog.
        NELevelTemplateFilterCellRenderer filterRenderer = new NELevelTemplateFilterCellRenderer(viewType);
        filterConditionCol.setCellRenderer (filterRenderer);
        NELevelTemplateFilterEditor filterEditor = new NELevelTemplateFilterEditor (baseDlg);
        filterConditionCol.setCellEditor (filterEditor);
        filterConditionCol.setResizable(true);
    }
    
    private void setColumnRowsize()
    {
    	
    	DebugTracer.trace (1, getClass().getName(), "setColumnRowsize", "Enter setColumnRowsize");
        // With AUTO_RESIZE_ALL_COLUMNS these preferred widths, 200 and 650, are only starting
        // sizes; the table resizes all columns to fit its width.
        filterAttributesTable.getColumnModel ().getColumn (ATTRIBUTE_NAME_COL).setPreferredWidth (200);
        filterAttributesTable.getColumnModel ().getColumn (FILTER_CONDITION_COL).setPreferredWidth (650);
        filterAttributesTable.setRowHeight (21);
    }
    
    private void populateRows()
    {
    	
        // Each row holds the field name, the AttributeFilterData object itself for the condition
        // renderer and editor, and an empty placeholder for the button column.
        for (AttributeFilterData filterData : attributeFilterList)
        {
            Vector<Object> rowData = new Vector <Object>(2);
            rowData.add (filterData.getFieldName ());
            rowData.add (filterData);
            rowData.add("");   //--- adding empty string in table model vector as a variable for button
            filterAttributeTableModel.getDataVector().add (rowData);
        }
    }
    
    public synchronized JTable getFilterAttributesTable()
    {
    	
        return filterAttributesTable;
    }

    /**
     * Sends the checkbox state to the template info, the table model, this panel and the table,
     * then repaints.
     */
    private void enableFilterTable ()
    {
        boolean isSelected = selectAttributeFilterChkBox.isSelected();;
        neLevelTemplateInfo.setFilterOptionSelected (isSelected);
        filterAttributeTableModel.setCheckBoxSelected (isSelected);
        this.setEnabled(isSelected);
        filterAttributesTable.setEnabled(isSelected);
        this.repaint();
        this.updateUI();
    }
    
    public void stopCellEditing()
    {
    	
        // Ends any active cell edit by delegating to ExtendedTable.
        filterAttributesTable.stopCellEdit();
    }
    
    public AttributeFilterData getRowFilterData(int row)
    {
        // The row index equals the list index because rows were added in list order; an index
        // outside the list throws IndexOutOfBoundsException.
        return attributeFilterList.get(row);
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Default serialization only; the transient listeners are not written.
        out.defaultWriteObject();
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }

}
