/*
 * Renders each threshold cell as a new opaque JLabel with selection colours, alternating row
 * backgrounds and a focus border. The label shows the value text and a min-max tooltip taken from
 * the model's selected indicator, using the same range rules as the value editor.
 */
package com.huawei.pms.modifytcavalue.view;

import com.huawei.pms.modifytcavalue.model.PerfTCAChangeTableModel;
import com.huawei.pms.modifytcavalue.model.PerfTCAIndicatortabledata;
import com.huawei.pms.templatemanagement.common.CommonValueEditingUtil;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class PerfThresholdValueRenderer implements TableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object val, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel oLabel = new JLabel();
        oLabel.setOpaque(true);
        if (isSelected) {
            oLabel.setBackground(table.getSelectionBackground());
            oLabel.setForeground(Color.white);
        } else {
            oLabel.setForeground(table.getForeground());
            // Unselected even rows use the table background and odd rows use white; row 3, for
            // example, is white.
            if (row % 2 == 0) {
                oLabel.setBackground(table.getBackground());
            } else {
                oLabel.setBackground(Color.white);
            }
        }
        if (hasFocus) {
            oLabel.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        } else {
            oLabel.setBorder(null);
        }
        String min = "";
        String max = "";
        PerfTCAChangeTableModel model = (PerfTCAChangeTableModel) table.getModel();
        PerfTCAIndicatortabledata seleIndicator = model.getSelectedIndiCator();
        // With no selected indicator, both bounds stay empty and the tooltip is just "-".
        if (null != seleIndicator) {
            String indiUnit = seleIndicator.getOriIndiInfo().getIndiInfo().getIndiUnit();
            if (indiUnit.equals("%")) {
            	min = "0";
            	max = "100";
            } else {
                min = CommonValueEditingUtil.getMinValueBasedOnDataType(seleIndicator.getOriIndiInfo().getIndiInfo());
                max = CommonValueEditingUtil.getMaxValueBasedOnDataType(seleIndicator.getOriIndiInfo().getIndiInfo());            	
            }
        }
        // A null value leaves the label blank.
        if (null != val) {
            oLabel.setText(val.toString());
        }
        oLabel.setToolTipText(min + '-' + max);
        return oLabel;
    }

}
