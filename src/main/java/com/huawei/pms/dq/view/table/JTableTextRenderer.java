/*
 * Renders each table cell as a newly made label showing the value's text, or "--" when that text
 * parses as the integer -1, in a plain font chosen by the resource locale's country and sized like
 * the table's font.
 */
package com.huawei.pms.dq.view.table;

import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * JTableTextRenderer class is responsible for its parent class by Overriding
 * class method getTableCellRendererComponent
 * 
 */
public class JTableTextRenderer extends JLabel implements TableCellRenderer {
    private static final long serialVersionUID = -2136436276867670560L;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object val, boolean isSelected, boolean isFocus,
            int row, int column) {

        JLabel oLabel = new JLabel(val.toString());
        int i = -2;
        try {
            // Non-numeric text makes parseInt throw; the exception is traced and i keeps -2, so
            // the text is shown unchanged.
            i = Integer.parseInt(val.toString());
        } catch (NumberFormatException e) {
            DebugTracer.trace(e);
        }
        if (-1 == i) {
            oLabel.setText("--");

        }
        // A country code containing "CN" selects one font family; any other country selects the
        // other.
        if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
            oLabel.setFont( new Font("microsoft yahei", Font.PLAIN, table.getFont().getSize()));
        } else {
            oLabel.setFont( new Font("HuaweiSans", Font.PLAIN, table.getFont().getSize()));
        }
        return oLabel;
    }

}
