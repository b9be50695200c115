/*
 * Collects chosen column values from the selected rows of a Swing JTable as one map per row.
 * Column names are first resolved to model column indices, and each selected view row is converted
 * to its model row before values are read. Because of this, sorting or moving columns in the view
 * does not change which cells are read.
 */
package com.huawei.pms.slipview;

import com.swimap.iview.util.DebugTracer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.apache.commons.lang3.ArrayUtils;

public final class SlipViewUtilExt {
    /**
     * This is a pseudo column: requesting it adds the row's view index under this key instead of
     * reading a cell.
     */
    public static final String ROW_ID = "ROW_ID";

    private SlipViewUtilExt() {
    }

    public static List<Map<String, Object>> getSelectedColumnData(JTable instTable, List<String> columns) {
        TableColumnModel columnModel = instTable.getColumnModel();
        Map<String, Integer> columnIndexMap = new HashMap<>();
        boolean addRowId = false;
        for (String column : columns) {
            if (ROW_ID.equals(column)) {
                addRowId = true;
                continue;
            }
            try {
                // getColumnIndex throws IllegalArgumentException for an unknown identifier, so
                // such a column is logged and left out of every row map.
                int index = columnModel.getColumnIndex(column);
                columnIndexMap.put(column, instTable.convertColumnIndexToModel(index));
            } catch (IllegalArgumentException ex) {
                DebugTracer.trace(1, SlipViewUtil.class.getName(), "getSelectedColumnData ",
                        MessageFormat.format("Column Not Exist: {0}", column));
            }
        }
        DebugTracer.trace(MessageFormat.format("ColumnIndexMap size: {0}", columnIndexMap.size()));
        int[] selectRows = instTable.getSelectedRows();
        if (ArrayUtils.isEmpty(selectRows)) {
            DebugTracer.trace(1, SlipViewUtil.class.getName(), "getSelectedColumnData ",
                    "Selected Row empty");
            // When no row is selected, an empty list is returned.
            return Collections.emptyList();
        }
        List<Map<String, Object>> selectInfos = new ArrayList<>();
        TableModel svTableModel = instTable.getModel();
        for (int rowId : selectRows) {
            Map<String, Object> rowMap = new HashMap<>();
            int modelRow = instTable.convertRowIndexToModel(rowId);
            columnIndexMap.forEach((key, colInx) -> {
                Object value = svTableModel.getValueAt(modelRow, colInx);
                rowMap.put(key, value);
            });
            if (addRowId) {
                // The stored value is the view index rowId, not modelRow. For example, columns
                // ["NAME", "ROW_ID"] with view rows 2 and 5 selected give two maps, each holding
                // NAME and a ROW_ID of 2 or 5.
                rowMap.put(ROW_ID, rowId);
            }
            selectInfos.add(rowMap);
        }

        DebugTracer.trace(1, SlipViewUtil.class.getName(), "getSelectedColumnData",
                MessageFormat.format("select info list size: {0}", selectInfos.size()));

        return selectInfos;
    }

}
