package com.huawei.pms.testmatrix.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * The colours of the threshold colour combo boxes of the test matrix settings and the swatch
 * renderer of their lists.
 */
public class TestMatrixColorComboRendererEditor {
    /**
     * A threshold colour of the combo box.
     */
    public class ColorExt extends Color {
        private static final long serialVersionUID = -7301185440209451604L;

        public ColorExt(int rgb) {
            super(rgb);
        }
    }

    /**
     * Shows a colour of the list as a swatch 20 pixels high, with no text.
     */
    public static class ColorCellRenderer implements ListCellRenderer<Object> {
        private static final Dimension PREF_SIZE = new Dimension(0, 20);

        private final DefaultListCellRenderer renderer = new DefaultListCellRenderer();

        @Override
        public Component getListCellRendererComponent(JList<? extends Object> list, Object value, int index,
                boolean isSelected, boolean hasFocus) {
            JLabel label = (JLabel) renderer.getListCellRendererComponent(list, value, index, isSelected, hasFocus);
            if (value instanceof Color) {
                label.setBackground((Color) value);
            }
            label.setText("");
            label.setPreferredSize(PREF_SIZE);
            return label;
        }
    }
}
