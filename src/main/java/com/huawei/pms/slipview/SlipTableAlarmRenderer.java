/*
 * Renders an alarm level cell as a panel that holds either a checkbox with a colored icon and the
 * level name, or a "--" label. getTableCellRendererComponent works out the striped or selection
 * background and a white or black foreground and stores them in the two fields. getCellComponent
 * then builds the component from those fields, and setLabelData fills in the text, icon and
 * tooltip. Because the colors travel through instance fields, they must be set before
 * getCellComponent runs, and overrides of the protected methods inherit that order. A new panel
 * and component are created on every call.
 */
package com.huawei.pms.slipview;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class SlipTableAlarmRenderer extends DefaultTableCellRenderer
{
	private static final long serialVersionUID = 1159866654539344756L;
    /**
     * These fields hold the colors of the cell being rendered; getCellComponent reads them, so
     * they carry state from one call to the next.
     */
    protected Color oBackGroundColor;
	protected Color oForeGroundColor;

	public SlipTableAlarmRenderer()
	{
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
	        int row, int column)
	{

		JPanel oPanel = new JPanel();
		oPanel.setLayout(new BorderLayout());

		if (!isSelected)
		{
			// Unselected rows alternate: even indices get the table background and odd ones get
			// PerfConstants.WHITECOLOR, so row 3 is drawn in the white constant.
			oBackGroundColor = ((row % 2) == 0) ? table.getBackground() : PerfConstants.WHITECOLOR;
		}
		else
		{
			oBackGroundColor = table.getSelectionBackground();
		}

		int iSelect = -1;

		if (value instanceof CodeValue)
		{
			CodeValue oNewValue = (CodeValue) value;
			iSelect = oNewValue.getCode();
		}
		else
		{
			// Values that are not a CodeValue, including null, become -1; that code falls into the
			// default branches and shows "--".
			iSelect = -1;
		}

		if (isSelected)
		{
			oForeGroundColor = Color.white;
		}
		else
		{
			oForeGroundColor = Color.black;
		}
		
		JComponent oComp = getCellComponent(iSelect);
		
	    setLabelData(iSelect, oComp, oPanel);

		return oPanel;
	}

	/**
	 * Expects oComp to be a JCheckBox or JLabel as getCellComponent returns them: codes 1 to 4
	 * give a checkbox, any other code gives a label, which the cast below depends on.
	 */
	protected void setLabelData(int select, JComponent oComp, JPanel oPanel) {
		PerfResourceMgr resManager = PerfResourceMgr.getInstance();
	

		JCheckBox oChkBox = null; 
		JLabel oLabel = null;
		if (oComp instanceof JCheckBox) {
		   oChkBox = (JCheckBox) oComp; 
			// The icon color comes from PerfModule by level code, so each of the four levels gets
			// its own colored square next to the text.
			Color oAlarmColor = PerfModule.getInstance().getColor(select);
			ColorIcon oAlarmIcon = new ColorIcon(oAlarmColor);
			oChkBox.setIcon(oAlarmIcon);
		} else {
			oLabel = (JLabel) oComp;
		}
		
		oPanel.add(oComp);

		// For codes 1 to 4, the checkbox text and the panel tooltip use the same resource key;
		// code 2, for example, shows the "Major" string in both places.
		switch (select)
		{
			case 1:
				if (null != oChkBox) {
				    oChkBox.setText(resManager.getResString("Critical"));	
				}
				oPanel.setToolTipText(resManager.getResString("Critical"));
				break;

			case 2:
				if (null != oChkBox) {
				    oChkBox.setText(resManager.getResString("Major"));
				}
				oPanel.setToolTipText(resManager.getResString("Major"));
				break;

			case 3:
				if (null != oChkBox) {
				    oChkBox.setText(resManager.getResString("Minor"));
				}
				oPanel.setToolTipText(resManager.getResString("Minor"));
				break;

			case 4:
				if (null != oChkBox) {
				    oChkBox.setText(resManager.getResString("Warning"));
				}
				oPanel.setToolTipText(resManager.getResString("Warning"));
				break;

			// Reached only for codes outside 1 to 4, where oComp is a label; the label shows "--"
			// and the tooltip explains that no alarm is present.
			default: 
			{
				if (null != oLabel) {
					oLabel.setText("--");
				}
				oPanel.setToolTipText(resManager.getResString("NO_ALARMS_PRESENT"));
				break;
			}
		}
	}
	
	protected JComponent getCellComponent(int iLevel) {
		 
		JComponent oComp = null;
		switch (iLevel)
		{

			case 1:
			case 2:
			case 3:
			case 4:
			{
				JCheckBox oChkBox = new JCheckBox();
				oChkBox.setBackground(oBackGroundColor);
				oChkBox.setForeground(oForeGroundColor);
				// Opaque is needed because a non-opaque Swing component does not paint its
				// background, which would hide the stripe and selection colors.
				oChkBox.setOpaque(true);
				oChkBox.setHorizontalAlignment(SwingConstants.LEFT);
		    	oComp = oChkBox;
				break;
			}

			default: 
			{
				JLabel oLabel = new JLabel();
				oLabel.setBackground(oBackGroundColor);
				oLabel.setForeground(oForeGroundColor);
				oLabel.setOpaque(true);
				oLabel.setHorizontalAlignment(SwingConstants.LEFT);
				oComp = oLabel;
			    break;
			}
		}
		
		return oComp;
	}
	
}
