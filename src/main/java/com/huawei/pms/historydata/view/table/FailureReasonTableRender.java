/*
 * Draws a table cell as a "..." button on a panel colored like the table's rows: selected or
 * focused cells use a fixed blue with a white foreground, and other rows alternate between the
 * table background and white. One button is reused for every cell, while a new panel is made on
 * each call.
 */
package com.huawei.pms.historydata.view.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * <p>Description: Failure reason Table Render</p>
 */

public class FailureReasonTableRender implements TableCellRenderer 
{

    JButton buton;

    public FailureReasonTableRender() 
    {
        buton = new JButton("...");
    }

    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int col) 
    {
        JPanel panel = new JPanel();

        //建议弹出失败原因列表的按钮的大小
        buton.setPreferredSize(new Dimension(30, 15));
        // 设置背景色
        panel.setBackground(table.getBackground());
        if(isSelected)
        {
            // 选中时前景色
            panel.setForeground(Color.white);
            // 选中时背景色
            panel.setBackground(new Color(75,110,145));
        }
        else
        {
            // 初始化时前景色
            panel.setForeground(Color.black);

            // 设置交替隔行颜色
            if (0 == row % 2)
            {
                panel.setBackground(table.getBackground());
            }
            else
            {
                panel.setBackground(Color.white);
            }            
        }
        // Focus is checked after selection, so a focused cell takes the focus colors and border
        // whatever its selection state; an unselected row 2 without focus keeps the table
        // background.
        if (hasFocus) 
        {
            // 获得焦点时前景色
            panel.setForeground(Color.white);
            // 获得焦点时背景色
            panel.setBackground(new Color(75,110,145));
            panel.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            buton.requestFocusInWindow();
        }
        else
        {
            panel.setBorder(null);
        }
        panel.add(buton);
        return panel;
    }

}
