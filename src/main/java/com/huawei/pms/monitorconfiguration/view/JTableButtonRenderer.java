/*
 * Renders a table cell as a small "..." button inside a panel, and returns that panel rather than
 * the renderer itself. One panel and button pair is reused for every cell, so each call resets
 * colors, enabled state and border. Rows are striped when not selected. The button is enabled only
 * when a TCATemplateTableModel or DataTemplateTableModel is editable and the privilege flag is
 * true.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.monitorconfiguration.view.template.DataTemplateTableModel;
import com.huawei.pms.monitorconfiguration.view.template.TCATemplateTableModel;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * This is the class which will handle the renderer for the button component in
 * the jtable
 * 
 */
public class JTableButtonRenderer extends JButton implements TableCellRenderer {
    private static final long serialVersionUID = 8919220394159744471L;
    /**
     * Shared by every cell this renderer paints, so any state not reset in
     * getTableCellRendererComponent carries over from the previously painted cell.
     */
    protected JPanel panel;
    protected JButton button;
    /**
     * Defaults to true for the no-arg constructor; when the table model is editable it decides
     * whether the button is enabled.
     */
    protected boolean hasprivilage = true;

    public JTableButtonRenderer() {
        this.panel = new JPanel();
        this.button = new JButton("...");
        this.button.setPreferredSize(new Dimension(30, 15));

        this.panel.add(button);
        setOpaque(true);

        panel.setName(PerfResourceMgr.getInstance().getResString("PMS_TABLEBUTTONRENDERER_panel"));
        button.setName(PerfResourceMgr.getInstance().getResString("PMS_TABLEBUTTONRENDERER_button"));

    }

    public JTableButtonRenderer(boolean privFlag) {
        this.panel = new JPanel();
        this.button = new JButton("...");
        this.button.setPreferredSize(new Dimension(30, 15));

        this.panel.add(button);
        this.hasprivilage = privFlag;
        setOpaque(true);

        panel.setName(PerfResourceMgr.getInstance().getResString("PMS_TABLEBUTTONRENDERER_panel"));
        button.setName(PerfResourceMgr.getInstance().getResString("PMS_TABLEBUTTONRENDERER_button"));
        // Only this constructor applies the flag to the button up front; the no-arg constructor
        // leaves the button enabled until a render call changes it.
        button.setEnabled(privFlag);

    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {

        // Selected rows get fixed white-on-blue colors. Unselected rows alternate: even rows take
        // the table's own background and odd rows are white (row 3 → white).
        if (isSelected) {
            panel.setForeground(Color.white);
            panel.setBackground(new Color(75, 110, 145));

        } else {

            panel.setForeground(Color.black);
            if (row % 2 == 0)
                panel.setBackground(table.getBackground());
            else
                panel.setBackground(Color.white);
        }

        // A non-editable model disables the button whatever the privilege. An editable one enables
        // it only when hasprivilage is true. Component 0 is the button added in the constructor.
        // For other model types the enabled state is left as it was.
        if (table.getModel() instanceof TCATemplateTableModel) {
            TCATemplateTableModel l_TCATemplateTableModel = (TCATemplateTableModel) table.getModel();

            if (!l_TCATemplateTableModel.isEditable()) {
                panel.getComponent(0).setEnabled(false);
                panel.setEnabled(false);
            } else if (l_TCATemplateTableModel.isEditable()) {
                panel.getComponent(0).setEnabled(hasprivilage);
                panel.setEnabled(hasprivilage);
            }

        }

        if (table.getModel() instanceof DataTemplateTableModel) {
            DataTemplateTableModel l_DataTemplateTableModel = (DataTemplateTableModel) table.getModel();
            if (!l_DataTemplateTableModel.isEditable()) {
                panel.getComponent(0).setEnabled(false);
                panel.setEnabled(false);
            } else if (l_DataTemplateTableModel.isEditable()) {
                panel.getComponent(0).setEnabled(hasprivilage);
                panel.setEnabled(hasprivilage);
            }
        }

        // A focused cell gets the look-and-feel focus border and its button requests focus. The
        // border is cleared otherwise because the panel is shared with unfocused cells.
        if (hasFocus) {
            this.panel.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            button.requestFocusInWindow();

        } else {
            this.panel.setBorder(null);
        }

        return panel;
    }
}
