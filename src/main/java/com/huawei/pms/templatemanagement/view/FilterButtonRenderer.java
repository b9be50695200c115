/*
 * Renders a table cell as a panel holding one icon button, whose enabled state and colours follow
 * whether the table is enabled and whether the cell is selected. One panel and one button are
 * reused for every cell, so each call with a table resets their state.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class FilterButtonRenderer extends JButton implements TableCellRenderer {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = -4234911516828138091L;
    private JPanel panel;
    private JButton button;
    /**
     * Read once at construction; when true, the renderer leaves panel backgrounds to the look and
     * feel and changes only foreground and enabled state.
     */
    private boolean aui2LafFlag = UIManager.getBoolean("global.aui2laf.enabled");

    public FilterButtonRenderer() {
        panel = new JPanel();
        button = new JButton();
        // resource the delete icon
        button.setIcon(ResourceMng.getInstance().getIconDirect("pms/cancel.gif"));
        // A fixed 30 by 15 preferred size keeps the button small inside the cell's panel.
        button.setPreferredSize(new Dimension(30, 15));
        panel.add(button);
        panel.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_TABLEBUTTONRENDERER_panel"));
        button.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_TABLEBUTTONRENDERER_button"));

    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value,
            final boolean isSelected, final boolean hasFocus, final int row, final int column) {

        // With a null table nothing is changed and the panel keeps whatever state the previous
        // call left.
        if (table != null) {
            if (table.isEnabled()) {
                {
                    panel.setForeground(Color.white);
                    if (!aui2LafFlag) {
                        panel.setBackground(new Color(75, 110, 145));
                    }
                    // Set enabled for edit mode
                    button.setEnabled(true);
                    panel.setEnabled(true);

                }
            } else {

                panel.setForeground(Color.black);

                if (!aui2LafFlag) {
                    panel.setBackground(table.getBackground());
                }
                // Set enabled for display mode
                button.setEnabled(false);
                panel.setEnabled(false);

            }
            // With the flag off, a selected cell takes the table's selection background,
            // replacing the colour set in either branch above.
            if (!aui2LafFlag && isSelected) {
                panel.setBackground(table.getSelectionBackground());
            }
        }
        // The panel, not this JButton, is what the table paints.
        return panel;
    }
}
