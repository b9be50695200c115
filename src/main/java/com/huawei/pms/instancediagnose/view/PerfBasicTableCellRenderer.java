/*
 * Renders each cell as a new opaque label showing the value's text, colored by selection and row
 * parity. A fresh JLabel is created on every call instead of reusing the renderer itself, so no
 * text or color carries over between cells.
 */
package com.huawei.pms.instancediagnose.view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PerfBasicTableCellRenderer extends DefaultTableCellRenderer {
    private static final long serialVersionUID = 4842626207718066334L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object val, boolean isSelected, boolean hasFocus,
        int row, int column) {
        JLabel oLabel = new JLabel();

        int red = 255;
        int green = 255;
        int blue = 255;

        // A null value leaves the label empty instead of showing the text "null".
        if (val != null) {
            oLabel.setText(val.toString());
        }
        // Without this, the JLabel would not paint the backgrounds set below.
        oLabel.setOpaque(true);
        if (isSelected) {
            oLabel.setBackground(table.getSelectionBackground());
            oLabel.setForeground(Color.white);

        } else {
            oLabel.setForeground(table.getForeground());
            // Even rows use the table background and odd rows white; for example, row 4 gives 4 %
            // 2 = 0 and takes the table background.
            if ((row % 2) == 0) {
                oLabel.setBackground(table.getBackground());
            } else {
                oLabel.setBackground(new Color(red, green, blue));
            }
        }

        boolean bEnabled = true;
        oLabel.setEnabled(bEnabled);

        return oLabel;
    }
}
