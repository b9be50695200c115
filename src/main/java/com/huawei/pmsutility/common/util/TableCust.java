/*
 * Extends TableCustomizer for one table and also attaches a CustomiseSettingPane as a mouse
 * listener on that table's header.
 */
package com.huawei.pmsutility.common.util;

import com.huawei.u2000.component.table.customize.TableCustomizer;

import javax.swing.JTable;

public class TableCust extends TableCustomizer
{
    private CustomiseSettingPane listener;

    public TableCust(JTable table, String filePath)
    {
        super(table, filePath);
        listener = new CustomiseSettingPane(table,filePath);
        table.getTableHeader().addMouseListener(listener);
    }
}
