/*
 * Renders the granularity column of the member table as text. Each call builds a panel holding one
 * opaque label and colours it by selection and row parity. It then parses the cell value as an
 * integer and shows the text returned by CustomerPeriodUtil.formatGranularity, repeated as the
 * panel's tooltip. No state is kept between calls.
 */
package com.huawei.pms.monitorconfiguration.view.member;

import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * this is the cell render for the GRANULARITY part.
 */
public class MemberTblGranCellRenderer implements TableCellRenderer
{


    /**
     * get the granularity time's format.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        JPanel oJPanel = new JPanel();
        oJPanel.setLayout(new BorderLayout());
        JLabel oJLabel = new JLabel();
        // A JLabel is not opaque by default, so this is needed for the background colour below to
        // be painted.
        oJLabel.setOpaque(true);
        oJPanel.add(oJLabel);
        Color backGroundColor;
        // Even unselected rows use the table's background and odd ones the white constant, giving
        // stripes. Selected rows use the selection background.
        if (!isSelected)
        {
            // for calculating back ground color based upon row
            if (row % 2 == 0)
            {
                backGroundColor = table.getBackground();
            } else
            {
                backGroundColor = PerfConstants.WHITECOLOR;
            }
        } else
        {
            // if selected - set the background to highlight(Selected) color
            backGroundColor = table.getSelectionBackground();
        }
        oJLabel.setBackground(backGroundColor);
        Color foreGroundColor;
        if (isSelected)
        {
            foreGroundColor = Color.white;
        } else
        {
            foreGroundColor = Color.black;
        }
        oJLabel.setForeground(foreGroundColor);
        // This is the value used when the cell is null or not an integer, since parse failures are
        // only traced. For example, "abc" leaves 9998, while "15" gives 15.
        int iGran = 9998;
        try
        {
            if (value != null)
            {
                iGran = Integer.parseInt(value.toString());
            }
        } catch (NumberFormatException e)
        {
            DebugTracer.trace(1, getClass().getName(),
                    "getTableCellRendererComponent",
                    "Exception While Parsing the Table data");
        }
        String strRetObj = formatGranBasedOnResType(iGran);
        oJLabel.setText(strRetObj);
        // The tooltip is set on the panel, not the label, and repeats the displayed text.
        oJPanel.setToolTipText(strRetObj);
        return oJPanel;
    }

    /**
     * formate the granularity of the table
     */
    private String formatGranBasedOnResType(int iGranularity)
    {
        // The integer is passed through unchanged, including the 9998 fallback, and the utility's
        // result is returned as is.
        String oRetObj = CustomerPeriodUtil.formatGranularity(iGranularity);
        return oRetObj;
    }
}
