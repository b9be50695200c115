/*
 * Holds the color table in a scroll pane and gives the dialog three operations on it: replace the
 * rows, commit the pending edit and redraw, and release the model. The column headers come from
 * resources in the order color, low value, high value, matching the table's use of model columns 1
 * and 2 for the value editors. The dialog reference is handed to both model and table so that
 * edits can report back to it.
 */
package com.huawei.pms.colorconfiguration.view;

import java.util.Vector;
import com.huawei.pms.colorconfiguration.model.ColorConfigurationTableModel;
import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationRowModel;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * ColorConfigurationTablePanel class handles the ColorConfigurationTable and
 * the components of the ColorConfigurationTable
 * 
 */
public class ColorConfigurationTablePanel extends JPanel
{

    private static final long serialVersionUID = -1926535466738755763L;

    private PerfResourceMgr m_ResMgr = null;

    private ColorConfigurationTableModel tableModel = null;

    private ColorConfigurationTable table = null;

    private ColorConfigurationSelectionDlg colorCfgDlg = null;

    /**
     * Creates instance for ColorConfigurationTablePanel
     * 
     */
    public ColorConfigurationTablePanel(ColorConfigurationSelectionDlg colorCfgDlg)
    {
        this.colorCfgDlg = colorCfgDlg;
        m_ResMgr = PerfResourceMgr.getInstance();
        jbInit();
    }

    /**
     * Intializes the components of ColorConfigurationTablePanel
     * 
     */
    private void jbInit()
    {
        String[] tableColumnHeader = getTableColumn();
        tableModel = new ColorConfigurationTableModel(tableColumnHeader,
                colorCfgDlg);
        table = new ColorConfigurationTable(tableModel, colorCfgDlg);
        JScrollPane tableScrollPane = new JScrollPane(table);
        tableScrollPane.setName("PMS_ScrollPane");
        this.setLayout(new BorderLayout());
        this.add(tableScrollPane, BorderLayout.CENTER);
    }

    /*
     * Fetches the table column names COLOR,LOW VALUE,HIGH VALUE from the
     * resource bundle
     * 
     * @return tableColumn
     */
    private String[] getTableColumn()
    {
        String[] tableColumn = { m_ResMgr.getResString("COLOR"),
                m_ResMgr.getResString("LOW_VALUE"),
                m_ResMgr.getResString("HIGH_VALUE") };
        return tableColumn;
    }

    /**
     * Replaces the rows of the table with the given data
     * 
     * @param data
     */
    public void addRows(List<ColorConfigurationRowModel> data)
    {
        if (null != tableModel)
        {
            // Clears and refills the model's data vector in place, then fires a full data change
            // so the view redraws; an empty list leaves an empty table.
            tableModel.getDataVector().clear();
            ((Vector) tableModel.getDataVector()).addAll(data);
            tableModel.fireTableDataChanged();
        }
    }

    public void nullify()
    {
        if (null != tableModel)
        {
            // Drops the model and the dialog reference once the dialog closes.
            tableModel.nullify();
            tableModel = null;
        }
        colorCfgDlg = null;
    }

    public void refreshTable()
    {
        if (null != table)
        {
            // Stops editing so a value still in the editor reaches the model before the table is
            // redrawn.
            table.stopEditing();
            tableModel.fireTableDataChanged();
        }

    }
}
