/*
 * Renders the indicator value cell of a TCA indicator table as a new opaque label on every call.
 * Rows the model reports as disabled for the current period support status show an empty disabled
 * label, and values of data types 1 and 4 lose everything from their first dot on. getTooltipText
 * separately builds a valid-range text from the row's unit and data type.
 */
package com.huawei.pms.monitortemplate.data.common;

import com.huawei.pms.common.util.INDICATOR_DTYPE;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.PerfTCAIndicatorTableModel;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/** 
 * This is the renderer class for Indicator value.
 *
 */
public class PerfIndicatorValueRenderer implements TableCellRenderer
{
    /**
     * Model column indexes: 12 holds the indicator unit and 16 the numeric data type code.
     */
    private static final int COL_INDICATOR_UNIT      = 12;
    private static final int COL_INDICATOR_DATA_TYPE = 16;

    /**
     * Bounds from the last getTooltipText call, overwritten on each call.
     */
    private String min;
    private String max;

    @Override
    public Component getTableCellRendererComponent( JTable table, Object val, boolean isSelected, boolean isFocus,
            int row, int column )
    {
        JLabel oLabel = new JLabel();
        oLabel.setOpaque( true );

        // Selected cells use the table's selection background with white text; the others use the
        // table foreground on white.
        if ( isSelected )
        {
            oLabel.setBackground( table.getSelectionBackground() );
            oLabel.setForeground( Color.white );
        }
        else
        {
            oLabel.setForeground( table.getForeground() );
            oLabel.setBackground( Color.white );
        }

        boolean bEnabled = true;

        if ( table.getModel() instanceof PerfTCAIndicatorTableModel )
        {
            PerfTCAIndicatorTableModel oTableModel = (PerfTCAIndicatorTableModel) table.getModel();
            bEnabled = oTableModel.isRowEnabledForCurrentPeriodSupportStatus( row );
        }

        // A disabled row returns before any text is set, so its value is never shown.
        if ( !bEnabled )
        {
            oLabel.setEnabled( bEnabled );
            return oLabel;
        }

        PerfTCAIndicatorTableModel model = (PerfTCAIndicatorTableModel) table.getModel();

        final int l_indiDataType = Integer.parseInt( model.getValueAt( row, COL_INDICATOR_DATA_TYPE ).toString() );

        switch ( l_indiDataType )
        {
            // The cut drops the fraction without rounding, so "40.9" shows as "40"; other types
            // keep the value as given, and a null value leaves the label empty.
            case 1:
            case 4:
            {
                String temp = (String) val;

                if ( null != val && -1 != temp.indexOf( '.' ) )
                {
                    int endIndex = temp.indexOf( '.' );
                    val = temp.substring( 0, endIndex );
                }
                break;
            }
        }
        if ( null != val )
        {
            oLabel.setText( val.toString() );
        }
        return oLabel;
    }

    // Builds the valid range tooltip for the indicator in the given row
    public String getTooltipText( JTable table, int row, int col )
    {
        String l_tooltip = "";
        PerfTCAIndicatorTableModel model = (PerfTCAIndicatorTableModel) table.getModel();
        final String indiUnit = model.getValueAt( row, COL_INDICATOR_UNIT ).toString();
        final int l_indiDataType = Integer.parseInt( model.getValueAt( row, COL_INDICATOR_DATA_TYPE ).toString() );

        min = INDICATOR_DTYPE.getMinValueBasedOnDataType( l_indiDataType, indiUnit );
        max = INDICATOR_DTYPE.getMaxValueBasedOnDataType( l_indiDataType, indiUnit );

        // The text is the Valid_Range string and a space, then min and max wrapped in the
        // RIGHTCLOSED and LEFTCLOSING strings and joined by HIPEN.
        l_tooltip = PerfResourceMgr.getInstance().getResString( "Valid_Range" ) + " "
                + PerfResourceMgr.getInstance().getResString( "RIGHTCLOSED" ) + min
                + PerfResourceMgr.getInstance().getResString( "HIPEN" ) + max
                + PerfResourceMgr.getInstance().getResString( "LEFTCLOSING" );
        
        return l_tooltip;
    }
}
