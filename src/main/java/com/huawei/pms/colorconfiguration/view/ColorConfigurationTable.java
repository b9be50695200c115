package com.huawei.pms.colorconfiguration.view;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;

import javax.swing.JComboBox;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * This table is used to allow the end user to modify the color ranges for each
 * indicator. This table is the extension of ExtendedTable
 * 
 */
public class ColorConfigurationTable extends ExtendedTable
{

    private static final long serialVersionUID = -2043969653191089222L;

    private ExtendedTable table = null;

    private ColorConfigurationValueEditor tableEditor = null;
    private transient PropertyChangeListener proprtyListner;

    /**
     * ColorConfigurationTable display the list of colors that has been assigned
     * for their range
     * 
     * @param model
     * @param colorCfgDlg
     * 
     */

    public ColorConfigurationTable(SortableTableModel model,
            final ColorConfigurationSelectionDlg colorCfgDlg)
    {
        super(model);
        // Kept as a named reference for the property listener and setTableRenderer.
        this.table = this;
        PerfResourceMgr.getInstance();
        this.setName("ColorConfigurationTable");
        this.setRowHeight(21);
        this.setFocusable(true);
        this.getTableHeader().setReorderingAllowed(false);
        int selectMode = ListSelectionModel.SINGLE_INTERVAL_SELECTION;
        this.getSelectionModel().setSelectionMode(selectMode);
        // The later call wins, so only one row can be selected at a time.
        this.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);
        // Runs after super(model) so the columns created from the model are there to receive
        // renderers and editors.
        ColorConfigurationTable.this.setTableRenderer();
        this.setShowHorizontalLines(true);
        proprtyListner = new PropertyChangeListener()
        {
            @Override
            public void propertyChange(PropertyChangeEvent e)
            {
                // JTable fires "tableCellEditor" when an editor is installed or removed.
                // isEditing() is true only for the install, so starting an edit marks the data
                // modified even if no value changes.
                if ("tableCellEditor".equals(e.getPropertyName()))
                {
                    if (table.isEditing())
                    {
                        if (null != colorCfgDlg)
                        {
                            colorCfgDlg.setTableDataModified(true);
                        }
                    }
                }
            }
        };
        this.addPropertyChangeListener(proprtyListner);
    }

    /**
     * Set the column renderers and editors: the low and high value columns
     * share one value editor, the color column uses a combo box editor
     */
    private void setTableRenderer()
    {
        DebugTracer.trace(1, this.getClass().getName(),
                "setTableRenderer", "Enter setTableRenderer");
        // One editor instance serves both value columns, which lets stopEditing end an edit in
        // either; the color column's combo editor is not stopped by it.
        tableEditor = new ColorConfigurationValueEditor();
        Enumeration<TableColumn> tableColumnsItr = table.getColumnModel()
                .getColumns();
        while (tableColumnsItr.hasMoreElements())
        {
            TableColumn column = tableColumnsItr.nextElement();
            // Model indexes 1 and 2 are LOW_VALUE and HIGH_VALUE in the header order built by
            // ColorConfigurationTablePanel. Every other column gets the color renderer and editor.
            if (column.getModelIndex() == 1 || column.getModelIndex() == 2)
            {
                column.setCellRenderer(new ColorConfigurationValueRenderer());
                column.setCellEditor(tableEditor);
            }
            else
            {
                column.setCellRenderer(new KPIColorRenderer());
                column.setCellEditor(new ColorConfigurationEditor(
                        new JComboBox<>()));
            }
        }
        DebugTracer.trace(1, this.getClass().getName(),
                "setcolumnRenderers", "Exit setcolumnRenderers");
    }

    /**
     * Sets the editor in table to be stopped
     */
    public void stopEditing()
    {
        tableEditor.stopCellEditing();
    }

}
