/*
 * Renders a table cell as a panel holding a small "..." button, and recolors that panel for each
 * cell from its selection, row parity and focus. The panel and button are built once in the
 * constructor and reused for every cell. Each call therefore sets the colors and the border in
 * both branches, so values from the previous cell never carry over.
 */
package com.huawei.pms.instancediagnose.view;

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
 * 表格单元格的按钮渲染器，在面板中显示一个"..."按钮
 *
 */
public class CommonJTableButtonRenderer extends JButton implements TableCellRenderer {
    private static final long serialVersionUID = 5464211321636979084L;

    /**
     * Background for selected cells, paired with a white foreground.
     */
    private static final Color GRAY_COLOR = new Color(0x4B, 0x6E, 0x91);

    /**
     * Preferred size of the "..." button, 25 by 15 pixels.
     */
    private static final Dimension PREFERRED_SIZE = new Dimension(25, 15);

    private JPanel panel;

    private JButton button;

    public CommonJTableButtonRenderer() {
        initComponents();
    }

    private void initComponents() {
        this.panel = new JPanel();
        this.button = new JButton("...");
        this.button.setPreferredSize(PREFERRED_SIZE);
        this.panel.add(button);
        this.setOpaque(true);

        this.panel.setName(PerfResourceMgr.getInstance().getResString("PMS_TABLEBUTTONRENDERER_panel"));
        this.button.setName(PerfResourceMgr.getInstance().getResString("PMS_TABLEBUTTONRENDERER_button"));
        this.button.setEnabled(true);
        this.panel.setEnabled(true);
    }

    /**
     * Returns the shared panel rather than this button, so the table paints the panel with its
     * embedded button. Unselected even rows take the table background and odd rows plain white;
     * for example, row 3 gives 3 % 2 = 1, so it is white.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
        int red = 255;
        int green = 255;
        int blue = 255;

        if (isSelected) {
            this.panel.setForeground(Color.white);
            this.panel.setBackground(GRAY_COLOR);
        } else {
            this.panel.setForeground(Color.black);
            if ((row % 2) == 0) {
                panel.setBackground(table.getBackground());
            } else {
                panel.setBackground(new Color(red, green, blue));
            }
        }

        // A focused cell gets the look-and-feel focus border, and the embedded button asks for
        // window focus; an unfocused cell has its border cleared.
        if (hasFocus) {
            this.panel.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            this.button.requestFocusInWindow();
        } else {
            this.panel.setBorder(null);
        }

        return panel;
    }
}
