/*
 * Renders a monitor status string as a striped, opaque label with a status icon from
 * MonitorTypeQuery. getTableCellRendererComponent turns any non-String value, including null, into
 * the empty string. getLabelIcon then builds the label: the two V5V8 resource strings become the
 * "Abnormal" text with their own tooltip, and any other status is used as both text and tooltip. A
 * new label is created for every cell.
 */
package com.huawei.pms.slipview;

import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class SlipTableRenderer implements TableCellRenderer
{ 
	
	public SlipTableRenderer()
	{ 
         	
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) 
	{
		String strStatus;
		if(value != null && value instanceof String)
		{
			strStatus = (String) value;
		}else
		{
			strStatus = "";
		}
		
		JLabel oStatusLabel = getLabelIcon(strStatus);
		

		Color oBackGroundColor = null;
		
		if (!isSelected)
		{
			// Same striping as the other slip renderers: even rows use the table background, odd
			// rows use PerfConstants.WHITECOLOR.
			oBackGroundColor = ((row%2)==0)? table.getBackground() : PerfConstants.WHITECOLOR;
		}
		else		
		{
			oBackGroundColor = table.getSelectionBackground();
		}
		
		oStatusLabel.setBackground(oBackGroundColor);
		
		Color oForeGroundColor = null;	
		if (isSelected)
		{
			oForeGroundColor = Color.white;
		}
		else
		{
			oForeGroundColor = Color.black;
		}
		
		oStatusLabel.setForeground(oForeGroundColor);	
		
		return oStatusLabel; 
	}
	
	private JLabel getLabelIcon(String strMonitorStatus)
	{
		JLabel oLabel = new JLabel();
		oLabel.setOpaque(true);
		
		// The icon is looked up from the raw status string, before the V5V8 mapping below replaces
		// the label text.
		Icon statusIcon = MonitorTypeQuery.getStatusIcon(strMonitorStatus);
		oLabel.setIcon(statusIcon);		
		
		//If the monitor status is V5V8Abnormal or V5V8NotSupport,
		//set monitor status to "Abnormal" and add the tool tip information.
		String statusStr = strMonitorStatus;
		PerfResourceMgr resManager = PerfResourceMgr.getInstance();
		// The comparison is against resolved resource strings, so a status equal to the
		// V5V8NotSupport resource text, for example, gets the Abnormal text and the
		// V5V8NotSupportException tooltip.
		if(statusStr.equals(resManager.getResString("V5V8Abnormal")))
		{
			oLabel.setToolTipText(resManager.getResString("V5V8AbnormalException"));
			statusStr = resManager.getResString("Abnormal");
		}else if(statusStr.equals(resManager.getResString("V5V8NotSupport")))
		{			
			oLabel.setToolTipText(resManager.getResString("V5V8NotSupportException"));
			statusStr = resManager.getResString("Abnormal");
		}else{
			oLabel.setToolTipText(strMonitorStatus);
		}
		
		// The label text is statusStr itself; the tooltip keeps the raw status or
		// the exception text set above.
		oLabel.setText(statusStr);
		return oLabel;
	}	
}
