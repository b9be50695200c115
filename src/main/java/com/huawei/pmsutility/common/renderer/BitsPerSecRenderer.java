/*
 * Renders a table cell by removing commas from the value, passing the result through
 * PMSUtil.getValueBasedOnUnit and showing that text, with the unconverted value as the tooltip.
 * Colours follow the same selection and alternating-row scheme as the other renderers in this
 * package.
 */
package com.huawei.pmsutility.common.renderer;

import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

public class BitsPerSecRenderer extends DefaultTableCellRenderer implements IIndicatorCellRenderer {

	private static final long serialVersionUID = 7456432165360802093L;

	@SuppressWarnings("restriction")
	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {

		setHorizontalAlignment(SwingConstants.LEFT);
		setHorizontalTextPosition(SwingConstants.LEFT);


		if (isSelected) {
            setForeground(Color.white);
			setBackground(new Color(75, 110, 145));
        } else {
            setForeground(Color.black);
            // Unselected rows alternate: even rows take the table background and odd rows are
            // white.
            if (row % 2 == 0) {
                setBackground(table.getBackground());
            } else {
                setBackground(Color.white);
            }
        }

		if (hasFocus) {
            setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        } else {
            setBorder(noFocusBorder);
        }
		if (null != value) {
			String convalue = "--";
            try
            {
                // For example "1,024" becomes "1024" before conversion. If the conversion throws
                // IllegalArgumentException (which includes NumberFormatException), convalue keeps
                // this comma-free string, so the "--" default appears only if this line itself
                // fails.
                convalue = value.toString().replaceAll(",", "");
                convalue = PMSUtil.getValueBasedOnUnit(convalue, true);
            }
			catch(IllegalArgumentException e)
			{
				DebugTracer.trace(value.toString()+" Not a Number");

			}
            setText(convalue);
			// The tooltip keeps the original value, commas included.
			setToolTipText(value.toString());
		} else {
            setText(null);
            setToolTipText(null);
        }
			 return this;

	}

}
