/*
 * Renders the alarm column of the member table. The cell value is read as an integer, and the
 * colours are chosen from the selection state and the row parity. Those colours go into inherited
 * fields rather than being applied here, and they are set before the inherited helpers build the
 * cell component and fill a fresh panel, which is returned.
 */
package com.huawei.pms.monitorconfiguration.view.member;

import com.huawei.pms.slipview.SlipTableAlarmRenderer;
import com.huawei.pmsutility.common.PerfConstants;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * cell render for alarm part
 */
public class MemberTblAlarmCellRenderer extends SlipTableAlarmRenderer
{

    private static final long serialVersionUID = -2099832195010420170L;

    public MemberTblAlarmCellRenderer(int svTableModuleId)
    {
    }

    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column)
    {
        // it print alarm
        JPanel oPanel = new JPanel();
        oPanel.setLayout(new BorderLayout());
        int iSelect = -1;
        try
        {
            // Null is treated as "0", so an empty cell becomes 0. Text that is not an integer,
            // such as "abc", is traced and falls back to -1.
            if (value == null)
            {
                value = "0";
            }
            iSelect = Integer.parseInt(value.toString());
        } catch (NumberFormatException e)
        {
            DebugTracer.trace(1, getClass().getName(),
                    "getTableCellRendererComponent",
                    "Exception While Parsing the Table data");
            iSelect = -1;
        }

        // Unselected cells alternate by row: even rows such as 0 and 2 take the table's
        // background, and odd rows take the white constant. Selected cells use the table's
        // selection background.
        if (!isSelected)
        {
            // for calculating back ground color based upon row
            if (row % 2 == 0)
            {
                oBackGroundColor = table.getBackground();
            } else
            {
                oBackGroundColor = PerfConstants.WHITECOLOR;
            }
        } else
        {
            // if selected - set the background to highlight(Selected) color
            oBackGroundColor = table.getSelectionBackground();
        }
        // Text is white on selected rows and black otherwise.
        if (isSelected)
        {
            oForeGroundColor = Color.white;
        } else
        {
            oForeGroundColor = Color.black;
        }
        // The parsed value, including the 0 and -1 fallbacks, is passed both to getCellComponent
        // and, with the panel, to setLabelData. The panel is what the table paints.
        JComponent oComp = getCellComponent(iSelect);

        setLabelData(iSelect, oComp, oPanel);

        return oPanel;
    }

}
