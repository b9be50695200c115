package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData;
import com.huawei.pms.templatemanagement.data.filterdata.FilterComboNameValue;
import com.huawei.pms.templatemanagement.data.filterdata.FilterOperatorTypeValue;
import com.huawei.pms.templatemanagement.data.filterdata.FilterValue;
import com.huawei.pms.templatemanagement.view.ACommonTemplateDailog;
import com.huawei.pms.templatemanagement.view.PerfMultiFilterDailog;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.TableCellEditor;

/**
 * Class to edit the NE level filter data for an attribute.
 */
public class NELevelTemplateFilterEditor extends AbstractCellEditor implements TableCellEditor
{
    /**
     * long attribute.
     */
    private static final long serialVersionUID = -2046037883911748835L;

    /**
     * Resource text for the separator placed between conditions in the multi-value HTML summary.
     * It is read once, when the class loads.
     */
    private static final String OR_STRING = PerfResourceMgr.getInstance()
    .getResString("LOGIC_OPERATOR_OR");

    /**
     * JPanel containing the filter cell for table.
     */
    private JPanel filterCellPanel = new JPanel();

    /**
     * JComboBox containing the FilterOperatorTypeValues for the filter cell.
     */
    private JComboBox< FilterOperatorTypeValue > operatorTypeCombo = new JComboBox< FilterOperatorTypeValue >();

    /**
     * JComboBox containing the FilterComboNameValue list for the filter cell.
     */
    private JComboBox< FilterComboNameValue > filterComboBox = new JComboBox< FilterComboNameValue >();

    /**
     * JTextField containing the default filter value for a table filter cell.
     */
    private JTextField textField = PerfCommonUtil.getFilterAttributeSearchTextField();

    /**
     * JButton containing the filter cell button.
     */
    private JButton filterButton = new JButton();

    /**
     * JLabel containing the HTML formatted string containing attribute filter value information.
     */
    private JLabel filterConditionLabel = new JLabel();

    /**
     * table which contains this editor.
     */
    private JTable parentTable;

    /**
     * row number of the above table.
     */
    private int row;

    /**
     * this class instance itself, used to alter button action states.
     */
    private NELevelTemplateFilterEditor currCellEditor;

    /**
     * Main dialog window of the modification of Monitoring template.
     */
    private ACommonTemplateDailog baseDlg;

    /**
     * When this look-and-feel flag is set, the editor leaves panel backgrounds to the look and
     * feel and does not copy the table's colours.
     */
    private boolean aui2LafFlag =  UIManager.getBoolean( "global.aui2laf.enabled" );

    /**
     * this will confirm whether the currently edited filter details should be validated against the filter dialog return
     * value. If the flag is true, the filter data of the this cell editor has to be detected from filter container
     * dialog and updated.
     */
    private boolean isEditedfromFilterDialog;

    /** The mouse motion listener used for filter view. */
    private transient MouseMotionListener oMouseListener;

    /**
     * this is the AttributeFilterData instance loaded from the selected filterable attribute, which is passed through
     * value from table model.
     */
    private AttributeFilterData filterData;

    /**
     * ActionListener which detects the operation value changes.
     */
    private transient ActionListener operValueActionListener = new ActionListener()
    {
        @Override
        public void actionPerformed( final ActionEvent actionevent )
        {
            // An invalid operator/value pair resets the operator combo to its first item; see
            // validateInput.
            validateInput( NELevelTemplateFilterEditor.this.operatorTypeCombo );
        }
    };

    /**
     * ActionListener which detects the filter value changes.
     */
    private transient ActionListener valueActionListener = new ActionListener()
    {
        @Override
        public void actionPerformed( final ActionEvent actionevent )
        {
            // An invalid operator/value pair resets the value combo to its blank first entry; see
            // validateInput.
            validateInput( NELevelTemplateFilterEditor.this.filterComboBox );
        }
    };

    /**
     * this is an action listener associated with "..." button in filter editable cell.
     */
    private transient ActionListener buttonActionListener = new ActionListener()
    {
        @SuppressWarnings( "synthetic-access" )
        @Override
        public void actionPerformed( final ActionEvent actionevent )
        {
            // when the filter button is clicked, do the following actions,
            // 1. open the multi filter dialog with the existing data.
            // 2. changes the action state of the editor to stop to avoid
            // direct editing of the cell further.

            // building the filter list from current selection, if the default value list size is 0
            final List< FilterValue > selectedFilterValues = NELevelTemplateFilterEditor.this.filterData
            .getDefaultValueList();

            // A single condition typed into the cell but not yet committed is pushed into the
            // default value list, so the dialog starts with it. This is the same rule as the
            // empty-list branch of getCellEditorValue.
            int filterListSize = selectedFilterValues.size();
            final int fieldType = NELevelTemplateFilterEditor.this.filterData.getFieldType();
            final FilterOperatorTypeValue selectedOperatorType = (FilterOperatorTypeValue)NELevelTemplateFilterEditor.this.operatorTypeCombo
            .getSelectedItem();

            // Only an empty list is seeded. With one or more stored values, nothing is copied from
            // the cell widgets here.
            if( filterListSize == 0 )
            {
                // default value list size is zero, which means, at least a new row has to be added in the cell so that
                // user can start at least one value.
                final FilterValue filterValue = new FilterValue();

                if( fieldType == 1 )
                {
                    final String filterText = NELevelTemplateFilterEditor.this.textField.getText();
                    // Empty text adds nothing, so the dialog opens with an empty list.
                    if( !filterText.isEmpty() )
                    {
                        selectedFilterValues.add( filterValue );
                        filterValue.setAttrValue( filterText );
                        filterValue.setOperatorValue( selectedOperatorType.getOperatorValue() );
                    }
                }
                else if( fieldType == 2 )
                {
                    // Index 0 is the blank placeholder added by populateFilterComboValues and
                    // means "no value".
                    if( NELevelTemplateFilterEditor.this.filterComboBox.getSelectedIndex() != 0 )
                    {
                        final FilterComboNameValue selectedNameValue =
                            (FilterComboNameValue)NELevelTemplateFilterEditor.this.filterComboBox
                                .getSelectedItem();

                        selectedFilterValues.add( filterValue );
                        filterValue.setAttrValue( selectedNameValue.getValue() );
                        filterValue.setOperatorValue( selectedOperatorType.getOperatorValue() );
                    }
                }
            }

            final PerfMultiFilterDailog multiFilterDailog =
                new PerfMultiFilterDailog( NELevelTemplateFilterEditor.this.filterData,
                    NELevelTemplateFilterEditor.this.parentTable, NELevelTemplateFilterEditor.this.row, 1,
                    NELevelTemplateFilterEditor.this.baseDlg );

            // Recorded so that getCellEditorValue returns the data without copying the cell
            // widgets back into it.
            NELevelTemplateFilterEditor.this.isEditedfromFilterDialog = multiFilterDailog.isEdited();
            // Ending the edit makes the table fetch getCellEditorValue. The cell is rebuilt from
            // the list on the next edit.
            NELevelTemplateFilterEditor.this.currCellEditor.stopCellEditing();
        }

    };

    /**
     * Mouse move motion listener class.
     */
    static class MouseMoveMotionListener implements MouseMotionListener
    {

        /**
         * Oattribute filter control oTextfield.
         */
        JTextField oTextField = null;

        /*
         * (non-Javadoc)
         * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
         */
        @Override
        public void mouseMoved( final MouseEvent oEvent )
        {
            // The listener is only attached to the text field, so this cast holds. The tooltip
            // shows the full text even when the field is too narrow to show it.
            this.oTextField = (JTextField)oEvent.getComponent();
            // Empty text leaves the previous tooltip in place rather than clearing it.
            if( this.oTextField.getText().length() != 0 )
            {
                this.oTextField.setToolTipText( this.oTextField.getText() );
            }
        }

        /*
         * (non-Javadoc)
         * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
         */
        @Override
        public void mouseDragged( MouseEvent oEvent )
        {
            // Dragging updates the tooltip the same way as moving.
            this.oTextField = (JTextField)oEvent.getComponent();
            if( this.oTextField.getText().length() != 0 )
            {
                this.oTextField.setToolTipText( this.oTextField.getText() );
            }

        }
    }

    /**
     * constructor which initializes the struct components of the cell editor.
     * 
     * @param dlg
     *        - main template dialog.
     */
    public NELevelTemplateFilterEditor( final ACommonTemplateDailog dlg )
    {
        this.baseDlg = dlg;
        this.operatorTypeCombo.setPreferredSize( new Dimension( 100, 19 ) );
        // Minimum sizes stop GridBagLayout from collapsing the combos and the button when the cell
        // is narrow.
        this.operatorTypeCombo.setMinimumSize( new Dimension( 100, 19 ) );
        this.filterComboBox.setPreferredSize( new Dimension( 100, 19 ) );
        this.filterComboBox.setMinimumSize( new Dimension( 100, 19 ) );
        this.textField.setPreferredSize( new Dimension( 496, 19 ) );
        this.filterButton.setPreferredSize( new Dimension( 28, 15 ) );
        this.filterButton.setMinimumSize( new Dimension( 28, 15 ) );
        this.filterCellPanel.setLayout( new GridBagLayout() );
        this.filterButton.setText( "..." );
        // Listeners are attached once, here. getTableCellEditorComponent reuses the same widgets
        // on every edit, so adding listeners there would make them fire repeatedly.
        this.filterButton.addActionListener( this.buttonActionListener );

        // The anonymous listeners end editing through this field.
        this.currCellEditor = this;

        this.oMouseListener = new MouseMoveMotionListener();

        this.textField.addMouseMotionListener( this.oMouseListener );
        // Both combos fire action events while getTableCellEditorComponent refills them, so
        // validateInput also runs during that rebuild.
        this.filterComboBox.addActionListener( this.valueActionListener );
        this.operatorTypeCombo.addActionListener( this.operValueActionListener );
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object,
     * boolean, int, int)
     */
    @Override
    public Component getTableCellEditorComponent( final JTable table, final Object value, final boolean isSelected,
        final int rowIndex, final int column )
    {
        // The table and row are kept for the filter dialog. The value must be an
        // AttributeFilterData.
        this.parentTable = table;
        // Assigned before the combos are refilled, because their action events call validateInput,
        // which reads filterData.
        this.filterData = (AttributeFilterData)value;
        this.row = rowIndex;

        final List< FilterValue > selectedFilterValues = this.filterData.getDefaultValueList();

        // The same panel and widgets serve every edited cell, so the previous content is cleared
        // first.
        this.filterCellPanel.removeAll();
        this.operatorTypeCombo.removeAllItems();
        this.filterComboBox.removeAllItems();
        this.textField.setText( "" );
        // Adding the first operator selects it. That operator stays selected unless a stored value
        // matches one below.
        populateOperatorTypeComboBox( this.filterData.getOperatorTypeValueList() );

        final int filterListSize = selectedFilterValues.size();
        final int fieldType = this.filterData.getFieldType();
        int gridPosition = 0;

        // Zero or one condition is edited inline. Two or more are shown as a read-only summary and
        // can only be changed through the dialog.
        if( ( filterListSize == 1 ) || ( filterListSize == 0 ) )
        {
            // selected values count is lesser than or equal to one.
            FilterValue selectedValue = null;

            if( !selectedFilterValues.isEmpty() )
            {
                selectedValue = selectedFilterValues.get( 0 );
            }

            if( selectedValue != null )
            {
                // set the selected operation value to combo.
                final int totalItems = this.operatorTypeCombo.getItemCount();

                FilterOperatorTypeValue operatorValue;

                for( int count = 0; count < totalItems; count++ )
                {
                    operatorValue = this.operatorTypeCombo.getItemAt( count );
                    // Matched with == on the operator value. With no match, the first operator
                    // stays selected.
                    if( operatorValue.getOperatorValue() == selectedValue.getOperatorValue() )
                    {
                        this.operatorTypeCombo.setSelectedItem( operatorValue );
                        break;
                    }
                }
            }

            this.filterCellPanel.add( this.operatorTypeCombo, new GridBagConstraints( gridPosition, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 2, 2, 2, 2 ), 0, 0 ) );
            gridPosition++;

            // Field type 1 is edited as free text and type 2 as a choice from the name-value list.
            // Other types get only the operator combo.
            if( fieldType == 1 )
            {
                this.filterCellPanel.add( this.textField, new GridBagConstraints( gridPosition, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 2, 2, 2, 2 ), 0, 0 ) );

                if( selectedValue != null )
                {
                    this.textField.setText( selectedValue.getAttrValue() );
                }
            }
            else if( fieldType == 2 )
            {
                // Adds a blank first entry, then selects the entry matching the stored value, if
                // any.
                populateFilterComboValues();

                this.filterCellPanel.add( this.filterComboBox, new GridBagConstraints( gridPosition, 0, 1, 1, 1.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 2, 2, 2, 2 ), 0, 0 ) );
            }
        }
        else
        {
            // create a HTML filter string from the filter values.
            final StringBuffer filterString = new StringBuffer();
            String operatroTypeDisply;
            // For two conditions the label reads "op1 a  OR  op2 b", with the operators and the
            // separator coloured. OR is the resource text.
            filterString.append( "<HTML>" );
            String displayFilterValue;
            final int filterValueListSize = selectedFilterValues.size();
            FilterValue filterValue;
            final List< FilterOperatorTypeValue > operatorValueList = this.filterData.getOperatorTypeValueList();

            for( int count = 0; count < filterValueListSize; count++ )
            {
                filterValue = selectedFilterValues.get( count );

                if( fieldType == 1 )
                {
                    displayFilterValue = filterValue.getAttrValue();
                }
                else
                {
                    // Values are shown by their display name. A value with no matching name shows
                    // as empty.
                    displayFilterValue =
                            getDisplayValue( this.filterData.getComboNameValueList(), filterValue.getAttrValue() );
                }

                operatroTypeDisply = getDisplayOperatorValue( filterValue, operatorValueList );
                filterString.append( "<font color=\"4B0082\">" );
                filterString.append( operatroTypeDisply ).append( " " );
                filterString.append( "</font>" );
                filterString.append( displayFilterValue );

                // The separator goes between conditions only, never after the last one.
                if( count != ( filterValueListSize - 1 ) )
                {
                    filterString.append( "&nbsp &nbsp" );
                    filterString.append( "<font color=\"8B4513\">" + OR_STRING + "</font>" );
                    filterString.append( "&nbsp &nbsp" );
                }
            }

            filterString.append( "</HTML>" );
            this.filterConditionLabel.setText( filterString.toString() );

            this.filterCellPanel.add( this.filterConditionLabel, new GridBagConstraints( gridPosition, 0, 1, 1, 1.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 2, 2, 2, 2 ), 0, 0 ) );
        }

        // Advances past the last placed widget. The spacer lands in column 2 in inline mode (combo
        // 0, value 1) or in column 1 in summary mode, and the button always comes last.
        gridPosition++;

        // A new spacer is created on every call; removeAll above dropped the previous one.
        final JPanel emptyPanel = new JPanel();
        this.filterCellPanel.add( emptyPanel, new GridBagConstraints( gridPosition, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 2, 2, 2, 2 ), 0, 0 ) );
        gridPosition++;

        this.filterCellPanel.add( this.filterButton, new GridBagConstraints( gridPosition, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 2, 2, 2, 2 ), 0, 0 ) );

        // Panel colours follow the table's selection state unless the look-and-feel flag is on.
        if( isSelected )
        {
            if( !aui2LafFlag )
            {
                emptyPanel.setBackground( table.getSelectionBackground() );
                this.filterCellPanel.setBackground( table.getSelectionBackground() );
            }
        }
        else
        {
            if( !aui2LafFlag )
            {
                emptyPanel.setBackground( table.getBackground() );
                this.filterCellPanel.setBackground( table.getBackground() );
            }
        }

        // Opening a filter cell for editing enables the template dialog's Apply button.
        setApplyButtonStatus( true );

        return this.filterCellPanel;
    }

    /**
     * this will populate the filter combo values. if any value is selected, it will be selected in values combo.
     */
    private void populateFilterComboValues()
    {
        final List< FilterComboNameValue > filterComboValues = this.filterData.getComboNameValueList();

        FilterValue filterValue = null;

        if( !this.filterData.getDefaultValueList().isEmpty() )
        {
            filterValue = this.filterData.getDefaultValueList().get( 0 );
        }

        // The blank entry at index 0 stands for "no value". The button listener,
        // getCellEditorValue and validateInput's reset all rely on that index.
        this.filterComboBox.addItem( new FilterComboNameValue() );

        for( final FilterComboNameValue nameValue : filterComboValues )
        {
            this.filterComboBox.addItem( nameValue );

            // Matched ignoring case. With several matches the last one stays selected; with none,
            // the blank entry stays selected.
            if( ( filterValue != null ) && nameValue.getValue().equalsIgnoreCase( filterValue.getAttrValue() ) )
            {
                this.filterComboBox.setSelectedItem( nameValue );
            }
        }
    }

    /**
     * Populate the all the filter operator values into the combo list.
     * 
     * @param operatorTypeValueList
     *        - list of available operator values.
     */
    private void populateOperatorTypeComboBox( final List< FilterOperatorTypeValue > operatorTypeValueList )
    {
        for( final FilterOperatorTypeValue operTypeValue : operatorTypeValueList )
        {
            this.operatorTypeCombo.addItem( operTypeValue );
        }
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.CellEditor#getCellEditorValue()
     */
    @Override
    public Object getCellEditorValue()
    {
        // returning the filter data whenever asked by table
        // table model is furnished with the latest value which was populated with the updated Attribute filter data.

        final List< FilterValue > selectedFilterValues = this.filterData.getDefaultValueList();
        final int filterListSize = selectedFilterValues.size();
        final int fieldType = this.filterData.getFieldType();
        final FilterOperatorTypeValue selectedOperatorType = (FilterOperatorTypeValue)this.operatorTypeCombo
        .getSelectedItem();

        // Cell widgets are copied back only when the dialog did not edit the data. With two or
        // more conditions the list is returned unchanged, because the cell showed only a summary.
        if( !this.isEditedfromFilterDialog && ( filterListSize == 1 ) )
        {
            // can populate only one pair.
            final FilterValue filterValue = selectedFilterValues.get( 0 );
            // The selected operator replaces the stored one. For field types other than 1 and 2,
            // this is the only change.
            filterValue.setOperatorValue( selectedOperatorType.getOperatorValue() );

            if( fieldType == 1 )
            {
                final String filterText = this.textField.getText();
                selectedFilterValues.get( 0 ).setAttrValue( filterText );

                // Empty text removes the only condition instead of keeping an empty one.
                if( filterText.isEmpty() )
                {
                    selectedFilterValues.clear();

                }
            }
            else if( fieldType == 2 )
            {
                // Choosing the blank entry removes the only condition.
                if( this.filterComboBox.getSelectedIndex() == 0 )
                {
                    selectedFilterValues.clear();
                }
                else
                {
                    final FilterComboNameValue selectedNameValue =
                            (FilterComboNameValue)this.filterComboBox.getSelectedItem();
                    selectedFilterValues.get( 0 ).setAttrValue( selectedNameValue.getValue() );
                }
            }
        }
        else if( !this.isEditedfromFilterDialog && ( filterListSize == 0 ) )
        {
            // With no stored condition, one is added only if text or a non-blank entry was given;
            // otherwise the list stays empty.
            final FilterValue filterValue = new FilterValue();

            if( fieldType == 1 )
            {
                final String filterText = this.textField.getText();
                if( !filterText.isEmpty() )
                {
                    selectedFilterValues.add( filterValue );
                    filterValue.setAttrValue( filterText );
                    filterValue.setOperatorValue( selectedOperatorType.getOperatorValue() );
                }
            }
            else if( fieldType == 2 )
            {
                if( this.filterComboBox.getSelectedIndex() != 0 )
                {
                    final FilterComboNameValue selectedNameValue =
                            (FilterComboNameValue)this.filterComboBox.getSelectedItem();

                    selectedFilterValues.add( filterValue );
                    filterValue.setAttrValue( selectedNameValue.getValue() );
                    filterValue.setOperatorValue( selectedOperatorType.getOperatorValue() );
                }
            }
        }

        // Reset so the next edit copies the cell widgets again unless the dialog is used.
        this.isEditedfromFilterDialog = false;

        // asked to return the entire filter data object as the model of the attribute table consumes this object to
        // populate the filter in the table.
        return this.filterData;
    }

    /**
     * this is a helper function which returns the display value of the given operation value passed from default value
     * list.
     * 
     * @param filterValue
     *        - filter value.
     * @param operatorValueList
     *        - list of operator values.
     * @return display value.
     */
    private String getDisplayOperatorValue( final FilterValue filterValue,
        final List< FilterOperatorTypeValue > operatorValueList )
    {
        // With no matching operator this stays empty, and the summary shows only a space before
        // the value.
        String displayValue = "";

        for( final FilterOperatorTypeValue operatorType : operatorValueList )
        {
            if( operatorType.getOperatorValue() == filterValue.getOperatorValue() )
            {
                displayValue = operatorType.getOperatorName();
                break;
            }
        }

        return displayValue;
    }

    /**
     * this is a helper function which converts the actual filter value to its display value from the filter list.
     * 
     * @param comboNameValueList
     *        - name-value list.
     * @param comboValue
     *        - value to be mapped.
     * @return - corresponding display value.
     */
    private String getDisplayValue( final List< FilterComboNameValue > comboNameValueList, final String comboValue )
    {
        // Exact, case-sensitive match, unlike populateFilterComboValues. No match yields an empty
        // string.
        String displayValue = "";
        for( final FilterComboNameValue nameValuePair : comboNameValueList )
        {
            if( comboValue.equals( nameValuePair.getValue() ) )
            {
                displayValue = nameValuePair.getName();
                break;
            }
        }
        return displayValue;
    }

    /**
     * Sets the status of the editor's apply button.
     * 
     * @param status
     *        enabled or not.
     */
    public void setApplyButtonStatus( final boolean status )
    {
        // With no dialog the call does nothing, so the editor also works without a template
        // dialog.
        if( null != this.baseDlg )
        {
            this.baseDlg.setApplyButtonEnabled( status );
        }
    }

    /**
     * validate the input value and display pop up dialog.
     * 
     * @param combo
     *        - combo box with input.
     */
    private void validateInput( final JComboBox< ? > combo )
    {
        // Only value-list fields are checked; text fields accept any operator.
        final int fieldType = this.filterData.getFieldType();

        if( fieldType == 2 )
        {
            final FilterOperatorTypeValue selectedOperatorType =
                    (FilterOperatorTypeValue)this.operatorTypeCombo.getSelectedItem();
            final FilterComboNameValue selectedNameValue = (FilterComboNameValue)this.filterComboBox.getSelectedItem();
            // Either combo may be empty while it is being refilled, so the check is skipped then.
            if( ( null == selectedNameValue ) || ( null == selectedOperatorType ) )
            {
                return;
            }

            // Operator value 2 with the value "10" is rejected. The error names both, and the
            // combo that fired goes back to index 0: the first operator, or the blank value entry.
            if( ( selectedOperatorType.getOperatorValue() == 2 )
                    && ("10".equals(selectedNameValue.getValue())) )
            {
                final Object[] arrObjPattern =
                    { selectedOperatorType.getOperatorName(), selectedNameValue.getName() };
                CommonUtility.showErrorMsgDlg( PMSFrameworkUtil.getMainFrame(), MessageFormat.format( PerfResourceMgr
                    .getInstance().getResString( "INVALID_FILTER_PROMPT" ), arrObjPattern ) );
                combo.setSelectedIndex( 0 );
            }
        }
    }

	/**
	 * Default serialization only. The transient listener fields are not re-created on read.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException{
		out.defaultWriteObject();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
		in.defaultReadObject();
	}
}
