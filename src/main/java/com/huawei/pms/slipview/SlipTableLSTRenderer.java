/*
 * Renders a cell as a striped label inside a black-background panel, and shows the cell value only
 * when the row's monitor status is non-zero. The status is read from the column whose identifier
 * is "MONITOR_STATUS" and converted by MonitorTypeQuery.getStatusVal. If the table has no such
 * column, the status stays 0 and every cell shows "--".
 */
package com.huawei.pms.slipview;

import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pmsutility.common.PerfConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class SlipTableLSTRenderer extends DefaultTableCellRenderer
{
 
	private static final long serialVersionUID = 1943034765538370568L;

	public SlipTableLSTRenderer()
	{
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean bIsSelected, boolean hasFocus,
	        int row, int column)
	{
		
		// the label is wrapped in a panel so that the panel carries the tooltip
		JPanel oJPanel = new JPanel();
		oJPanel.setBackground(Color.BLACK);
		oJPanel.setLayout(new BorderLayout());
		
		JLabel oLabel = new JLabel();
		oLabel.setOpaque(true);
		oJPanel.add(oLabel);
				
		Color backGroundColor = null;
		if (!bIsSelected)
		{
			backGroundColor = ((row % 2) == 0) ? table.getBackground() : PerfConstants.WHITECOLOR;
		}
		else
		{
			backGroundColor = table.getSelectionBackground();
		}
		
		oLabel.setBackground(backGroundColor);
		
		Color oForeGroundColor = null;
		if (bIsSelected)
		{
			oForeGroundColor = Color.white;
		}
		else
		{
			oForeGroundColor = Color.black;
		}
		
		oLabel.setForeground(oForeGroundColor);
 
		int iStatusIndex = -1;
		try
		{
			// getColumnIndex matches the column identifier and throws IllegalArgumentException
			// when none matches, which the catch turns into "no status column".
			iStatusIndex = table.getColumnModel().getColumnIndex("MONITOR_STATUS");
		}
		catch (IllegalArgumentException e)
		{
			// no status column in this table, keep -1
		}
		int iStatus = 0;
		//判断status的index是否有效，如果有效，取出status值，再转换为int
		if (-1 != iStatusIndex)
		{
			// The status cell's text from the same row is converted to an int; a result of 0 hides
			// this cell's value.
			String strStatus = table.getValueAt(row, iStatusIndex).toString();
			iStatus = MonitorTypeQuery.getStatusVal(strStatus);
		}		
		//判断status的值如果是0或者value为空时，设置label值为“--”
		if(null != value && iStatus != 0){
			// The panel repeats the value as its tooltip, so long text cut off in the label can
			// still be read; for example, status 0 with value "x" shows "--" instead.
			oLabel.setText(value.toString());

			oJPanel.setToolTipText(value.toString());
		}
		else
		{
			oLabel.setText("--");

			oJPanel.setToolTipText("--");
		}
		
		return oJPanel;
	}
}
