package com.huawei.pms.realtimeperformance.view.monitorpanel.graph;

import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer to show mouse over description for the legend table.
 * In case there is no scope for showing complete information inside cell,
 * and is instead truncated, we display complete information through tool tip.
 */
public class MinMaxTooltipRenderer extends DefaultTableCellRenderer 
{
    /**
     * serial versionUID. 
     **/
	private static final long serialVersionUID = 7733778436150246463L;

	/**
	 * get table cell render components with mouse over description for the legend table 
	 * 
	 * @param table table instance 
	 * @param value value
	 * @param isSelected item selection info
	 * @param hasFocus focus info 
	 * @param row row info 
	 * @param column column info 
	 * @return component component 
	 * 
	 **/
    @Override
    public Component getTableCellRendererComponent(JTable table,Object value, 
    		boolean isSelected, boolean hasFocus, int row, int column) 
    {
        // The super call sets the text and colors from the value; the tooltip is added on top of
        // that.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        String indidesc = "" ;//indicator description
        // Column 2 must hold an RTPIndicatorInfo, or the cast fails.
        RTPIndicatorInfo oIndiInfo=(RTPIndicatorInfo)table.getValueAt(row,2);
        indidesc=indidesc+oIndiInfo.getIndiName()+" ";
        // For a name "Rx" with max 90 and min 10, the tooltip reads "Rx (Max Vaule -90)(Min Vaule
        // -10)".
        indidesc=indidesc+"(Max Vaule -"+table
        		.getValueAt(row,3)+")"; 
        indidesc=indidesc+"(Min Vaule -"+table
        		.getValueAt(row,4)+")";
        // The tooltip is reset on every call because one renderer instance serves all rows.
        this.setToolTipText(indidesc);
        this.setHorizontalAlignment(JLabel.LEADING);
        return this;
    }
}
