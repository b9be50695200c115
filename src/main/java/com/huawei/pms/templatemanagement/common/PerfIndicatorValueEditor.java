/*
 * Edits a numeric indicator cell in a template table by creating a new PerfNumberTextField on
 * every edit, bounded by a range taken from the row's PerfIndicatorInfo in column 0.
 * getTableCellEditorComponent must run before getCellEditorValue or setFocus can do anything
 * useful; until then the field is null, so the value is an empty string and focus requests do
 * nothing. PerfIndicatorValueRenderer uses the same min/max rule, so the range tooltips of the
 * editor and the renderer match.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.common.util.PerfNumberTextField;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public strictfp class PerfIndicatorValueEditor extends AbstractCellEditor implements TableCellEditor
{

    /**
     * long version.
     */
    private static final long serialVersionUID = -3771821170991260292L;

    /**
     * Number text field .
     */
    private PerfNumberTextField m_PerfNumberTextField;

    /**
     * maximum length.
     */
    private int iMaxLength = 22;

    /**
     * Gets the cell editor value.
     * 
     * @return cell editor
     */
    @Override
    public Object getCellEditorValue()
    {
        // The field stays null until the first call to getTableCellEditorComponent, and an empty
        // string stands for no value until then.
        if( this.m_PerfNumberTextField == null )
        {
            return "";
        }
        return this.m_PerfNumberTextField.getValueText();
    }

    /**
     * Gets the table cell editor component.
     * 
     * @param oTable
     *            - Table
     * @param value
     *            - Value
     * @param isSelected
     *            - True if selected
     * @param row
     *            - Selection rows
     * @param col
     *            - Selection column
     * @return the table cell editor component
     */
    @Override
    public Component getTableCellEditorComponent( final JTable oTable, final Object value, final boolean isSelected,
            final int row, final int col )
    {
        // Makes the edited cell the table's only selection (toggle and extend are both false) and
        // scrolls the whole cell, spacing included, into view before the field is built.
        oTable.setEditingColumn( col );
        oTable.setEditingRow( row );
        oTable.changeSelection( row, col, false, false );
        oTable.scrollRectToVisible( oTable.getCellRect( row, col, true ) );

        // Column 0 of each row holds its PerfIndicatorInfo, and the cast requires the table to use
        // CommonTemplateTableModel.
        final CommonTemplateTableModel model = (CommonTemplateTableModel)oTable.getModel();
        final PerfIndicatorInfo info = (PerfIndicatorInfo)model.getValueAt( row, 0 );
        String min;
        String max;
        // Percentage indicators are bounded 0 to 100 whatever their data type, while other
        // indicators get bounds that CommonValueEditingUtil derives from the data type.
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

        // A null or empty cell value leaves the new field's text as its constructor set it.
        String val = null;
        if( null != value )
        {
            val = value.toString();
        }
        // The data type decides how the bound strings are parsed and what precision the field
        // gets. Type 0 parses integers with precision 0. Types 2 and 3 parse doubles, type 4
        // parses integers and type 5 parses floats, each with the indicator's precision. Any other
        // type uses the three-argument integer constructor. The integer branches need min and max
        // to be integer text, because Integer.parseInt rejects anything else.
        switch( info.getDataType() )
        {
        case 0:
            this.m_PerfNumberTextField = new PerfNumberTextField( Integer.parseInt( min ), Integer.parseInt( max ),
                this.iMaxLength, 0, info.getDataType() );
            if (null != val && !val.isEmpty())
            {
                this.m_PerfNumberTextField.setText( val );
            }
            break;
        case 2:
        case 3:
            this.m_PerfNumberTextField = new PerfNumberTextField( Double.parseDouble( min ),
                Double.parseDouble( max ), this.iMaxLength, info.getIndicatorPrecision(), info.getDataType() );
            if (null != val && !val.isEmpty())
            {
                this.m_PerfNumberTextField.setText( val );
            }
            break;
        case 4:
            this.m_PerfNumberTextField = new PerfNumberTextField( Integer.parseInt( min ), Integer.parseInt( max ),
                this.iMaxLength, info.getIndicatorPrecision(), info.getDataType() );
            if (null != val && !val.isEmpty())
            {
                this.m_PerfNumberTextField.setText( val );
            }
            break;
        case 5:
            this.m_PerfNumberTextField = new PerfNumberTextField( Float.parseFloat( min ), Float.parseFloat( max ),
                this.iMaxLength, info.getIndicatorPrecision(), info.getDataType() );
            if (null != val && !val.isEmpty())
            {
                this.m_PerfNumberTextField.setText( val );
            }
            break;
        default:
            this.m_PerfNumberTextField = new PerfNumberTextField( Integer.parseInt( min ), Integer.parseInt( max ),
                this.iMaxLength );
            if (null != val && !val.isEmpty())
            {
                this.m_PerfNumberTextField.setText( val );
            }
            break;
        }
        // Concatenating the char gives text such as 0-100 for a percentage indicator.
        this.m_PerfNumberTextField.setToolTipText( min + '-' + max );
        return this.m_PerfNumberTextField;
    }

    /**
     * Sets the focus to text field component.
     */
    public void setFocus()
    {
        // There is nothing to focus until an editor component has been built.
        if (this.m_PerfNumberTextField == null)
        {
            return;
        }
        this.m_PerfNumberTextField.setFocusable( true );
        this.m_PerfNumberTextField.requestFocus();
        this.m_PerfNumberTextField.grabFocus();
        this.m_PerfNumberTextField.grabFocus();
    }

}
