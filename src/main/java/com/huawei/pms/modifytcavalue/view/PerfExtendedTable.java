/*
 * Provides a Swing table for editing threshold values per resource row. The constructor installs a
 * single-selection model and then picks a renderer and editor for each column by matching its
 * header text against localized resource strings. The four threshold columns share one
 * PerfThresholdValueEditor, the resource-name column gets only a renderer, and every other column
 * gets alarm combo boxes. A flag set through isChangeSelection makes the inner selection model
 * hand focus back to that editor instead of selecting. The updatModel methods end table editing
 * only after the shared editor agrees to stop.
 */
package com.huawei.pms.modifytcavalue.view;

import com.huawei.pms.common.view.PerfAlarmComboBox;
import com.huawei.pms.common.view.PerfComboBoxRenderer;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class PerfExtendedTable extends ExtendedTable 
{
    
    private static final long serialVersionUID = 9132003964248926988L;

    /**
     * Alias of this, so the anonymous header listener can reach the table.
     */
    private ExtendedTable table = null;
    
    private PerfResourceMgr m_ResMgr = null;
    
    private boolean isChnageSelection = false;
    
    private PerfThresholdValueEditor tableEditor = null;
    
    /**
     * Key whose localized string identifies the resource-name column; the constructor always
     * replaces this default.
     */
    private String resAlishName = "RES_NAME"; 

    public PerfExtendedTable(SortableTableModel model,String resAlisName) 
    {
        super(model);
        table = this;
        this.resAlishName = resAlisName;
        m_ResMgr = PerfResourceMgr.getInstance();
        setName("PerfModifyInstanceTablePanel");
        setRowHeight(21);
        setFocusable(true);
        getTableHeader().setReorderingAllowed(false);
        // The custom model must be installed before setting the mode; the second call wins, so the
        // effective mode is SINGLE_SELECTION.
        setSelectionModel(new TableSelectionModel());
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       // Binds renderers only to the columns present in the model at construction time.
       setTableRenderer();
       this.setShowHorizontalLines(true);
    }
    

    private void setTableRenderer() 
    {

        DebugTracer.trace(1, this.getClass().getName(), "setTableRenderer", "Enter setTableRenderer");

        getTableHeader().addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent evt) {
                // getColumnIndexAtX returns -1 past the last column, so no tooltip is set there.
                int oColNum = table.getColumnModel().getColumnIndexAtX(evt.getX());
                if (oColNum > -1)
                    table.getTableHeader().setToolTipText(table.getColumnName(oColNum));
            }
        });
        tableEditor = new PerfThresholdValueEditor();
        Enumeration<TableColumn> tableColumnsItr = table.getColumnModel().getColumns();
        while (tableColumnsItr.hasMoreElements()) 
        {
            TableColumn column = tableColumnsItr.nextElement();
            // For example, a header equal to the localized "Highclear" string falls to the second
            // branch and gets the threshold renderer plus the shared editor.
            if(column.getHeaderValue().toString().equals(PmsResAttrManager.getInstance().getResString(resAlishName)))
            {
                column.setCellRenderer(new PerfTCAChangeResNameTableRenderer());
            }else if(column.getHeaderValue().toString().equals(m_ResMgr.getResString("Hightrigger"))
                    ||column.getHeaderValue().toString().equals(m_ResMgr.getResString("Highclear"))
                    ||column.getHeaderValue().toString().equals(m_ResMgr.getResString("Lowtrigger"))
                    ||column.getHeaderValue().toString().equals(m_ResMgr.getResString("Lowclear")))
            {
                column.setCellRenderer(new PerfThresholdValueRenderer());
                // One editor instance serves all four threshold columns, which lets updatModel and
                // TableSelectionModel work through the single tableEditor field.
                column.setCellEditor(tableEditor);
            }else
            {
                // Any header not matched above, including unexpected ones, gets an alarm combo
                // renderer and editor.
                column.setCellRenderer(new PerfComboBoxRenderer(
                        new PerfAlarmComboBox().getItems()));
                column.setCellEditor(new  DefaultCellEditor(new PerfAlarmComboBox()));
            }
        }

        DebugTracer.trace(1, this.getClass().getName(), "setcolumnRenderers", "Exit setcolumnRenderers");
    }
    
    /**
     * Calls the superclass directly, skipping the override below, so no combo editing is started.
     */
    public   void changeSelectiontoInvalidCell(int row, int column, boolean toggle, boolean extend)
    {
        super.changeSelection(row, column, toggle, extend);
    }
    class TableSelectionModel  extends  DefaultListSelectionModel 
    {
        
        private static final long serialVersionUID = -7548996352408405736L;
        /**
         * While the flag is true, a new row is never selected and focus is returned to the
         * threshold editor.
         */
        public void setSelectionInterval(int index0, int index1) {
            if(!isChnageSelection)
            {
                super.setSelectionInterval(index0, index1);
            }else
            {
                tableEditor.setFocus();
            }
        }
    }
    
    public void isChangeSelection(boolean ischange)
    {
        this.isChnageSelection=ischange;
    }
    
    public boolean updatModel()
    {
        boolean isSuccess = true;
        if(null != tableEditor)
        {
            // If the editor refuses to stop, table editing is left running and false is returned.
            isSuccess = tableEditor.stopCellEditing();
            if(isSuccess)
            {
                stopCellEdit();
                tableEditor.fireEditingStoped();
            }
        }
        return isSuccess;
        
    }
    
    public boolean updatModel(String mode)
    {
        boolean isSuccess = true;
        if(null != tableEditor)
        {
            // stop editing according to mode
            if(null != mode)
            {
                if("OK".equals(mode))
                {
                    isSuccess = tableEditor.stopCellEditingForOkAction();
                }
                else if("TREE".equals(mode))
                {
                    isSuccess = tableEditor.stopCellEditing();
                }
            }
            if(isSuccess)
            {
                stopCellEdit();
                tableEditor.fireEditingStoped();
            }
        }
        return isSuccess;
    }
    
    public void changeSelection(int row, int column, boolean toggle,
            boolean extend)
    {
        // The column index is a view index; the renderer is read before the selection moves.
        TableCellRenderer renderer = getColumnModel().getColumn(column)
        .getCellRenderer();

        super.changeSelection(row, column, toggle, extend);
        if (renderer instanceof  PerfComboBoxRenderer) 
        {
            // editCellAt returns false for non-editable cells, and then no focus is requested.
            if(editCellAt(row, column))
            {
                Component editor = getEditorComponent();
                editor.requestFocusInWindow();
            }
        }
    }
}
