package com.huawei.pms.common.components;

import com.huawei.pms.monitortemplate.view.tcamonitortemplate.PerfTCAIndicatorTableModel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * This is the component responsible to render the JCheckBox in Table
 * 
 * PerfJcheckBoxRenderer
 *
 */
public class PerfJcheckBoxRenderer extends JCheckBox implements
        TableCellRenderer
{
    private static final long serialVersionUID = -7395187628925043791L;

    /**
     * whether the check box is rendered disabled (view only)
     */
    private boolean isViewMode=false;
    /**
     * Constructor
     */
    public PerfJcheckBoxRenderer()
    {
        this.setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**
     * Constructor with mode
     */
    public PerfJcheckBoxRenderer(boolean isViewMode)
    {
        this();
        this.isViewMode = isViewMode;
    }

    /**
     * Method to check if the row is selected otherwise behaves as a renderer
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        boolean bEnabled = true;
        // For PerfTCAIndicatorTableModel, the enabled state comes from whether the next column
        // (column + 1) is editable. View mode is ignored for that model.
        if(table.getModel() instanceof PerfTCAIndicatorTableModel)
        {
            bEnabled = table.getModel().isCellEditable(row, column + 1);
        }
        else if (isViewMode)
        {
            bEnabled = false;
        }
        this.setEnabled(bEnabled);
        // The value must be a non-null Boolean. Null fails on unboxing, and other types fail the
        // cast.
        this.setSelected((Boolean) value);

        if (isSelected)
        {
            this.setBackground(table.getSelectionBackground());
            this.setForeground(Color.black);
        }
        else
        {
            this.setForeground(table.getForeground());

            // Unselected rows alternate: even rows use the table background and odd rows use
            // white.
            if (row % 2 == 0)
            {
                this.setBackground(table.getBackground());
            }
            else
            {
                this.setBackground(Color.white);
            }
        }
        
        // A focused cell is drawn white on black text, overriding the selection colours.
        if (hasFocus)
        {
            this.setForeground(Color.black);
            this.setBackground(Color.white);
        }
        // The same component is returned for every cell, so each call must reset every property it
        // relies on.
        return this;
    }
    
    /**
     * @return the isViewMode
     */
    public boolean isViewMode()
    {
        return isViewMode;
    }
    
    /**
     * @param isViewMode the isViewMode to set
     */
    public void setViewMode(boolean isViewMode)
    {
        // This affects later rendering only, and has no effect for PerfTCAIndicatorTableModel.
        this.isViewMode = isViewMode;
    }
}
