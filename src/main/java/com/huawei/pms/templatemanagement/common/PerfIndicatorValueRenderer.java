/*
 * Renders an indicator value cell as a new opaque JLabel on each call, colouring it by selection
 * and row parity and showing the allowed value range as its tooltip. The range follows the same
 * rule as PerfIndicatorValueEditor: 0 to 100 for a % unit, otherwise bounds from
 * CommonValueEditingUtil.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Perf Indicator value Renderer class.
 */
public class PerfIndicatorValueRenderer implements TableCellRenderer
{
    /**
     * Gets the table cell renderer component.
     * 
     * @param table
     *            - Table model
     * @param val
     *            - Table row value.
     * @param isSelected
     *            - true /false.
     * @param hasFocus
     *            - true /false.
     * @param row
     *            - Table row
     * @param column
     *            - Table column.
     * @return the table cell renderer component
     */
    @Override
    public Component getTableCellRendererComponent( final JTable table, final Object val, final boolean isSelected,
            final boolean hasFocus, final int row, final int column )
    {
        // A null table yields no component instead of reaching the colour lookups below.
        if( null == table )
        {
            return null;
        }
        final JLabel oLabel = new JLabel();
        oLabel.setOpaque( true );

        if( isSelected )
        {
            // set the selection background color
            oLabel.setBackground( table.getSelectionBackground() );
            oLabel.setForeground( Color.white );
        }
        else
        {

            oLabel.setForeground( table.getForeground() );

            // Unselected rows alternate colours: even rows such as 0 and 2 take the table
            // background, and odd rows such as 1 and 3 are white.
            if( ( row % 2 ) == 0 )
            {

                oLabel.setBackground( table.getBackground() );
            }
            else
            {
                oLabel.setBackground( Color.white );

            }
        }
        // Only the focused cell gets the look-and-feel focus highlight border, and every other
        // cell has none.
        if( hasFocus )
        {
            oLabel.setBorder( UIManager.getBorder( "Table.focusCellHighlightBorder" ) );
        }
        else
        {
            oLabel.setBorder( null );
        }

        // As in the editor, column 0 must hold the row's PerfIndicatorInfo and the model must be a
        // CommonTemplateTableModel.
        final CommonTemplateTableModel model = (CommonTemplateTableModel)table.getModel();
        final PerfIndicatorInfo info = (PerfIndicatorInfo)model.getValueAt( row, 0 );

        String min;
        String max;
        if( info.getIndiUnit().equals( "%" ) )
        {
            min = "0";
            max = "100";
        }
        else
        {
            min = CommonValueEditingUtil.getMinValueBasedOnDataType( info );
            max = CommonValueEditingUtil.getMaxValueBasedOnDataType( info );

        }

        // A null value leaves the label text empty, but the range tooltip is still set.
        if( null != val )
        {
            oLabel.setText( val.toString() );
        }
        oLabel.setToolTipText( min + '-' + max );
        return oLabel;

    }

}
