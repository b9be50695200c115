package com.huawei.pms.templatemanagement.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Performance table model renderer class.
 * 
 */
public class PerfTableModelRenderer implements TableCellRenderer
{

    /**
     * Enable the cell.
     */
    private  boolean enabled = true;

    /**
     * Constructor to initialize the Renderer.
     */
    public PerfTableModelRenderer( final boolean enable )
    {
        this.enabled = enable;
    }

    /**
     * Constructor to initialize the Renderer.
     */
    public PerfTableModelRenderer(  )
    {
        // The no-argument constructor sets enabled to false, overriding the field's initial true.
        this.enabled =false;

    }


    /**
     * Gets the table cell renderer component.
     * @param table  Table model
     * @param val  value of the rows
     * @param isSelected  true /false.
     * @param hasFocus  true /false.
     * @param row   Table row
     * @param column  Table column.
     * @return the table cell renderer component
     */
    @Override
    public Component getTableCellRendererComponent( final JTable table, Object val, final boolean isSelected,
        final boolean hasFocus, final int row, final int column )
    {
        final JLabel oLabel = new JLabel();
        oLabel.setOpaque( true );
        if( isSelected )
        {
            oLabel.setBackground( table.getSelectionBackground() );
            oLabel.setForeground( Color.white );
            oLabel.setEnabled( true );
        }
        else
        {
            oLabel.setEnabled( this.enabled );
            oLabel.setForeground( table.getForeground() );
            // Unselected rows alternate colours: even rows take the table background, odd rows are
            // white.
            if( ( row % 2 ) == 0 )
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

        // Only for CommonTemplateTableModel: column 5 shows blank when column 3 of the same row is
        // null.
        if( table.getModel() instanceof CommonTemplateTableModel )
        {
            // clear the filter value when the corresponding main filter is not set.
            if( ( 5 == column ) && ( null == table.getModel().getValueAt( row, 3 ) ) )
            {
                val = "";
            }
            // Column 8 shows blank when column 6 of the same row is null.
            if( ( 8 == column ) && ( null == table.getModel().getValueAt( row, 6 ) ) )
            {
                val = "";
            }

        }
        if( null != val )
        {
            oLabel.setText( val.toString() );
        }
        // The tooltip repeats the full text, so clipped values can still be read.
        oLabel.setToolTipText( oLabel.getText() );
        return oLabel;

    }

    /**
     * Checks if is enabled.
     * 
     * @return true, if is enabled
     */
    public boolean isEnabled()
    {
        return this.enabled;
    }

    /**
     * Sets the enabled.
     * 
     * @param enabled
     *            the new enabled
     */
    public void setEnabled( final boolean enabled )
    {
        this.enabled = enabled;
    }
}
