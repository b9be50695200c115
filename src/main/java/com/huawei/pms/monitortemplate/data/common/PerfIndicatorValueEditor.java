/*
 * Edits numeric indicator values in a TCA indicator table. Each time editing starts,
 * getTableCellEditorComponent reads the row's unit, data type and precision from the model, builds
 * a new integer or bounded-decimal text field limited to that type's min-max range, and records
 * the row and column. When editing stops, the listener registered in the constructor validates
 * that row through the table model. On a PerfException it queues work on the event thread to show
 * the error, blank the cell and reopen the editor there.
 */
package com.huawei.pms.monitortemplate.data.common;

import com.huawei.pms.common.util.INDICATOR_DTYPE;
import com.huawei.pms.common.view.PerfBoundedDoubleNumberTextField;
import com.huawei.pms.common.view.PerfIntegerTextField;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.PerfTCAIndicatorTableModel;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.TCAIndicatorTablePanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.textfield.BoundedDoubleNumberTextField;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

/**
 * Entry point for Editor for Indicator value edition.
 * 
 */
public class PerfIndicatorValueEditor extends AbstractCellEditor implements TableCellEditor
{
    private static final long             serialVersionUID          = 7050280135495253842L;
    /**
     * Model column indexes read for each row: 12 holds the indicator unit and 18 the display
     * precision, while the data type is read from column 16.
     */
    private static final int              COL_INDICATOR_UNIT        = 12;
    private static final int              COL_INDICATOR_PRECISION   = 18;

    /**
     * Created anew on every getTableCellEditorComponent call, so getCellEditorValue and setFocus
     * depend on an edit having started first.
     */
    private JTextField                    m_PerfNumberTextField;
    private String                        min;
    private String                        max;
    private JTable                        m_oTable;
    private PerfTCAIndicatorTableModel    m_oTableModel;
    /**
     * Row and column passed to the last getTableCellEditorComponent call, before its column shift;
     * the stop listener validates this cell.
     */
    private int                           m_iRow;
    private int                           m_iColumn;

    /**
     * Constructor
     * 
     * @param JTable
     *            , Table useful for updating the selection
     * @param PerfTCAIndicatorTableModel
     *            , Table model object
     */
    public PerfIndicatorValueEditor( final JTable oTable, final PerfTCAIndicatorTableModel oTableModel )
    {
        this.m_oTable = oTable;
        this.m_oTableModel = oTableModel;

        this.addCellEditorListener( new CellEditorListener()
        {

            @Override
            public void editingCanceled( ChangeEvent e )
            {
            }

            @Override
            public void editingStopped( ChangeEvent e )
            {

                // Validation runs only for edits the user finished: it is skipped while the
                // model's manual-edit flag is set and for the panel's MANUAL_EDIT_EVENT.
                if ( !(m_oTableModel.isManualEdit() || e == TCAIndicatorTablePanel.MANUAL_EDIT_EVENT))
                {
                    // Copied to locals because the runnable below runs later, and a later editor
                    // request overwrites m_iRow and m_iColumn.
                    final int iRow = m_iRow;
                    final int iColumn = m_iColumn;

                    try
                    {
                        // validateRow reports a bad value by throwing PerfException; any other
                        // exception is only traced and leaves the table as it is.
                        m_oTableModel.validateRow( iRow, iColumn );
                        m_oTable.clearSelection();
                        m_oTable.requestFocus();
                        m_oTable.changeSelection( iRow, iColumn, false, false );
                    }
                    catch ( final PerfException oPE )
                    {
                        // The dialog and the re-edit are queued on the event thread, so they run
                        // after the current stop event has finished.
                        SwingUtilities.invokeLater( new Runnable()
                        {
                            public void run()
                            {

                                DebugTracer
                                        .trace( 1, this.getClass().getName(), "editingStopped ",
                                                "PMS Thread --> Enter clearing the table model thread" );

                                CommonUtility.showErrorMsgDlg( oPE.getMessage(), -1 );
                                m_oTable.getSelectionModel().setSelectionInterval( iRow, iRow );
                                // The rejected value is blanked and editing reopens on the same
                                // cell; manual edit is held true around editCellAt so any
                                // editingStopped fired meanwhile skips validation.
                                m_oTable.setValueAt( "", iRow, iColumn );
                                m_oTableModel.setManualEdit( true );
                                m_oTable.editCellAt( iRow, iColumn );
                                m_oTableModel.setManualEdit( false );

                                m_oTableModel.setORowColumn();
                                DebugTracer
                                        .trace( 1, this.getClass().getName(), "editingStopped ",
                                                "PMS Thread -->  Exit clearing the table model thread" );
                            }
                        } );

                    }
                    catch ( Exception e1 )
                    {
                        DebugTracer.trace( e1 );
                    }
                }
            }
        } );
    }

    /**
     * This API is to get the cell editor value.
     * 
     * @return Object: Returns the Text value in the TextField
     */
    @Override
    public strictfp Object getCellEditorValue()
    {
        return m_PerfNumberTextField.getText();
    }

    /**
     * This API is to get the Text value editor for a cell clicked.
     * 
     * @param aTable
     *            [in] : Table.
     * @param aValue
     *            [in] :The text value
     * @param isSelected
     *            [in] :Whether the cell is selected
     * @param row
     *            [in] :Row Number
     * @param col
     *            [in] :Column Number
     * @return Component: The Cell Component.
     */
    @Override
    public strictfp Component getTableCellEditorComponent( final JTable aTable, final Object aValue, final boolean isSelected,
                                                           final int row, int col )
    {
        // The unshifted column is kept for validation, while the editing column, selection, scroll
        // target and value read all use col + 1; a request for column 2 edits and shows column 3
        // but validates column 2.
        this.m_iColumn = col;
        // the editors start at column 1
        col++;

        aTable.setEditingColumn( col );
        aTable.setEditingRow( row );
        aTable.changeSelection( row, col, false, false );
        aTable.scrollRectToVisible( aTable.getCellRect( row, col, true ) );

        this.m_iRow = row;
        int precision = 0;
        PerfTCAIndicatorTableModel l_PerfTCAIndicatorTableModel = (PerfTCAIndicatorTableModel) aTable.getModel();
        final String indiUnit = l_PerfTCAIndicatorTableModel.getValueAt( row, COL_INDICATOR_UNIT ).toString();
        // Column 16 must hold a numeric data type code, or parseInt throws NumberFormatException
        // here.
        final int l_indiDataType = Integer.parseInt( l_PerfTCAIndicatorTableModel.getValueAt(
                row, 16 ).toString() );
        // Precision stays 0 when column 18 is null, and -1 is also mapped to 0, so 2 gives two
        // decimals while -1 or no value gives none.
        if ( l_PerfTCAIndicatorTableModel.getValueAt( row, COL_INDICATOR_PRECISION ) != null )
        {
            precision = Integer.parseInt( l_PerfTCAIndicatorTableModel.getValueAt(
                    row, COL_INDICATOR_PRECISION ).toString() );
        }
        if ( precision == -1 )
        {
            precision = 0;
        }
        // Bounds come back as strings; the integer branch parses them with Integer.parseInt and
        // the decimal branch with Double.parseDouble.
        min = INDICATOR_DTYPE.getMinValueBasedOnDataType( l_indiDataType, indiUnit );
        max = INDICATOR_DTYPE.getMaxValueBasedOnDataType( l_indiDataType, indiUnit );
        String val = (String) l_PerfTCAIndicatorTableModel.getValueAt( row, col );
        switch ( l_indiDataType )
        {
            // Types 1 and 4 get an integer field and the value is cut at its first dot without
            // rounding, so "12.75" becomes "12" and ".5" becomes an empty string.
            case 1:
            case 4:
            {
                m_PerfNumberTextField = new PerfIntegerTextField( Integer.parseInt( min ), Integer.parseInt( max ) );

                if ( null != val && -1 != val.indexOf( '.' ) )
                {
                    int endIndex = val.indexOf( '.' );
                    val = val.substring( 0, endIndex );
                }
                break;
            }
            default:
            {
                // Every other type gets a decimal field with a single [min, max] range row, the
                // row's precision applied and its focus tooltip switched off.
                double[][] rangeDef = new double[1][2];
                rangeDef[ 0 ][ 0 ] = Double.parseDouble( min );
                rangeDef[ 0 ][ 1 ] = Double.parseDouble( max );
                m_PerfNumberTextField = new PerfBoundedDoubleNumberTextField( rangeDef );
                ( (BoundedDoubleNumberTextField) m_PerfNumberTextField ).setPrecision( precision );
                ( (BoundedDoubleNumberTextField) m_PerfNumberTextField ).ignoreTooltipOnFocus();
                break;
            }
        }
        if ( null != val )
        {
            m_PerfNumberTextField.setText( val );
        }
        final String minStingValue = String.valueOf( min );
        final String maxStingValue = String.valueOf( max );
        m_PerfNumberTextField.setToolTipText( minStingValue + PerfResourceMgr.getInstance().getResString( "HIPEN" ) //$NON-NLS-1$
                + maxStingValue );
        // This selection uses the table given to the constructor, not aTable.
        m_oTable.changeSelection( row, col, false, false );
        return m_PerfNumberTextField;
    }

    /**
     * This API is to set the focus.
     * 
     * @return void
     */
    public strictfp void setFocus()
    {
        // Makes the field from the last editor request focusable before asking for focus.
        m_PerfNumberTextField.setFocusable( true );
        m_PerfNumberTextField.requestFocus();
        m_PerfNumberTextField.grabFocus();
    }
}
