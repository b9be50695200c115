package com.huawei.pms.common.view;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Draws the items of a combo box as the default renderer does, with the item's text as tool tip,
 * so that texts cut off by the box's width can still be read.
 *
 * @param <T> type of the items
 */
public class PerfComboBoxRender<T> implements ListCellRenderer<T> {
    private final DefaultListCellRenderer renderer = new DefaultListCellRenderer();

    @Override
    public Component getListCellRendererComponent(JList<? extends T> list, T value, int index, boolean isSelected,
            boolean cellHasFocus) {
        renderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        renderer.setToolTipText(null == value ? null : value.toString());
        return renderer;
    }
}
