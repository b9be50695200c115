/*
 * Renders a table cell as a small "..." button centred in a panel. The panel and button are built
 * once in the constructor and returned for every cell, so each call restyles them before handing
 * them back. The panel takes the table's selection or normal colours, and both the panel and the
 * button follow the table's enabled state.
 */
package com.huawei.pms.common.renderer;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * 
 * This JtableButton Renderer.. <br>
 */

public class SchPolicyJTableButtonRenderer extends JButton implements TableCellRenderer
{
    private static final long serialVersionUID = -8032413718749366203L;
    protected JPanel panel = new JPanel();
    protected JButton button = new JButton("...");
    
    public SchPolicyJTableButtonRenderer()
    {
        // The button is fixed at 30 by 15 pixels so it fits inside a row, and the panel's default
        // flow layout centres it.
        button.setPreferredSize(new Dimension(30,15));
        panel.add(button);
        setOpaque(true);
        panel.setName(PerfResourceMgr.getInstance().getResString("PMS_TABLEBUTTONRENDERER_panel"));
        button.setName(PerfResourceMgr.getInstance().getResString("PMS_TABLEBUTTONRENDERER_button"));
    }

    /**
     * Render method...Returns the panel holding the button
     * @param table
     *            objData
     *            isSelected
     *            hasFocus
     *            row
     *            column
     * @return Component
     */
    @Override
    public java.awt.Component getTableCellRendererComponent(JTable table, Object objData, boolean isSelected, boolean hasFocus, int row, int column)
    {
        if (isSelected)
        {
            panel.setForeground(table.getSelectionForeground());
            panel.setBackground(table.getSelectionBackground());
        }
        else
        {
            panel.setForeground(table.getForeground());
            panel.setBackground(table.getBackground());
        }
        // The enabled state is set on every call because one button is shared by all cells.
        // Without this, a state left over from an earlier table state would persist.
        if(table.isEnabled() == false)
        {
        	button.setEnabled(false);
        	panel.setEnabled(false);
        }
        else if(table.isEnabled() == true)
        {
        	button.setEnabled(true);
        	panel.setEnabled(true);
        }
       return panel;
    }
}
