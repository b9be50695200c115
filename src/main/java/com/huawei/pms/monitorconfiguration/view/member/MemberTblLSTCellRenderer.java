package com.huawei.pms.monitorconfiguration.view.member;

import com.huawei.pmsutility.common.PerfConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * This class will parse the value of last col and will make the changes to the
 * cell display This class will make changes to model table displays
 */
public class MemberTblLSTCellRenderer implements TableCellRenderer
{

    /**
     * Only stored by the constructor and returned by the getter; rendering never reads it.
     */
    private int svTableModuleId = 0;

    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column)
    {
        JPanel oPanel = new JPanel();        
        oPanel.setLayout(new BorderLayout());
        JLabel oLabel = new JLabel();
        // The label must be opaque, or its background colour would not be painted.
        oLabel.setOpaque(true); // assign the total label usage
        oPanel.add(oLabel);
        
        Color backGroundColor;
       
        // Even rows use the table background, odd rows WHITECOLOR, and selected rows the selection
        // background. Text is white when selected and black otherwise.
        if (!isSelected)
        {
            //for calculating back ground color based upon row
            if (row % 2 == 0)
            {
                backGroundColor = table.getBackground();
            }
            else
            {
                backGroundColor = PerfConstants.WHITECOLOR;
            }
        }
        else
        {          
            // if selected - set the background to highlight(Selected) color
            backGroundColor = table.getSelectionBackground();
        }
        
        oLabel.setBackground(backGroundColor);
        
        Color foreGroundColor;
        
        if (isSelected)
        {
            foreGroundColor = Color.white;
        }
        else
        {
            foreGroundColor = Color.black;
        }
        
        oLabel.setForeground(foreGroundColor);
        
        // A null value leaves the label empty and sets no tooltip.
        if (null != value)
        {
            // An empty string is shown as "--". Other values, including non-strings, are shown
            // with toString.
            if (value instanceof String && value.equals(""))
            {
                value = "--";
            }
            oLabel.setText(value.toString());
            oPanel.setToolTipText(value.toString());
        }
        return oPanel;
    }

    public MemberTblLSTCellRenderer(int svTableModuleId)
    {
        this.svTableModuleId = svTableModuleId;
    }

    public int getSvTableModuleId()
    {
        return svTableModuleId;
    }

}
