/*
 * Renders trend indicator values on a new opaque label for each cell. The label's colours depend
 * on selection and on whether the row is even or odd, and a focus border is added for the focused
 * cell. Text appears only when column 0 of the row holds true. getTooltipText builds the same 0.01
 * to 100.00 range text that the editor enforces.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.templatemanagement.view.trend.TrendIndicatorTableModel;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class TrendIndicatorValueRenderer implements TableCellRenderer
{

	@Override
	public Component getTableCellRendererComponent( final JTable table, final Object val, final boolean isSelected,
	    final boolean hasFocus, final int row, final int column )
	{
		// A new label is created on each call, so no colours, border or text carry over from one
		// cell to the next.
		final JLabel oLabel = new JLabel();
		oLabel.setOpaque( true );

		if( isSelected )
		{
			oLabel.setBackground( table.getSelectionBackground() );
			oLabel.setForeground( Color.white );
		}
		else
		{
			oLabel.setForeground( table.getForeground() );

			// Even rows use the table background and odd rows use white. For example, row 3 gives
			// 3 % 2 = 1, so it is drawn white.
			if( row % 2 == 0 )
			{
				oLabel.setBackground( table.getBackground() );
			}
			else
			{
				oLabel.setBackground( Color.white );
			}
		}
		if( hasFocus )
		{
			oLabel.setBorder( UIManager.getBorder( "Table.focusCellHighlightBorder" ) );
		}
		else
		{
			oLabel.setBorder( null );
		}

		// The table model must be a TrendIndicatorTableModel, and column 0 must hold a Boolean.
		// Another type throws ClassCastException, and a null value throws NullPointerException
		// when unboxed.
		final TrendIndicatorTableModel oModel = (TrendIndicatorTableModel)table.getModel();

		boolean bVal = false;

		bVal = ( (Boolean)oModel.getValueAt( row, 0 ) ).booleanValue();

		// When column 0 is false, the label stays blank whatever the value is.
		if( bVal && null != val )
		{
			oLabel.setText( val.toString() );
		}

		return oLabel;
	}

	/**
	 * Returns tool tip text of the range
	 * 
	 * @return String
	 */
	public String getTooltipText( final JTable table, final int row, final int col )
	{
		String l_tooltip = "";
		// The text is the same for every cell: the Valid_Range string, a space, then "0.01,
		// 100.00" placed between the RIGHTCLOSED and LEFTCLOSING strings.
		l_tooltip = PerfResourceMgr.getInstance().getResString( "Valid_Range" )
		    + " "
		    + PerfResourceMgr.getInstance().getResString( "RIGHTCLOSED" ) + "0.01" + ", " + "100.00"
		    + PerfResourceMgr.getInstance().getResString( "LEFTCLOSING" );
		return l_tooltip;
	}
}
