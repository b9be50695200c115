/*
 * Edits the granularity cell of a template table: each edit builds a fresh combo box listing the
 * granularities supported by the row's template details, enabled only when the table model is
 * editable and the row's radio button is selected. Picking an item writes the granularity into the
 * template details and into column 2 of the table model, and losing focus stops editing of that
 * column so the value is committed. The table model is expected to hold a radio button in column 0
 * and template details in column 1.
 */
package com.huawei.pms.common.util;

import com.huawei.pms.monitorconfiguration.common.MonitorTemplateDetails;
import com.huawei.pms.monitorconfiguration.view.template.DataTemplateTableModel;
import com.huawei.pmsutility.customperiod.data.GranularityModel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Cell editor offering the supported granularities of a template row in a combo box
 * 
 *
 */
public class ComboBoxEditor extends DefaultCellEditor
{


    private static final long serialVersionUID = 1619300925734158991L;

    /**
     * Starts as the cell's value when editing begins and follows each selection;
     * getCellEditorValue returns it.
     */
    private GranularityModel currentValue;

    private JComboBox<GranularityModel> component;

    private JTable templateTable;

    private int rowSelected;

    private TableModel tableModel;

    public ComboBoxEditor(final String[] items)
    {
        super(new JComboBox<String>(items));
    }

    public ComboBoxEditor(final Vector<GranularityModel> items)
    {
        super(new JComboBox<GranularityModel>(items));
    }
    @Override
    public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected,
            final int row, final int column)
    {
    	// Only tables backed by DataTemplateTableModel get a new combo box; other tables receive
    	// whatever combo box an earlier edit built.
    	if(table.getModel() instanceof DataTemplateTableModel){
    		final DataTemplateTableModel oDataTemplateTableModel = (DataTemplateTableModel)table.getModel();

    		templateTable = table;

    		final JRadioButton radiobutton = (JRadioButton)oDataTemplateTableModel.getValueAt(row, 0);
    		final boolean flag = radiobutton.isSelected();

    		currentValue = (GranularityModel)value;

    		rowSelected = row;
    		tableModel = oDataTemplateTableModel;
    		initCombItems(table.getModel(), row);

    		// A read-only model always disables the combo box; an editable one enables it only for
    		// a row whose radio button is selected.
    		if (!oDataTemplateTableModel.isEditable())
    		{
    			component.setEnabled(false);
    		}
    		else
    			if (oDataTemplateTableModel.isEditable())
    			{
    				component.setEnabled(flag);
    			}
    	}
        return component;
    }

    /**
     * Creates the combo box with the granularities supported by the template in the given row
     * @param tableModel 
     * @param row 
     */
    private void initCombItems(final TableModel tableModel, final int row)
    {
        // A new combo box for each edit keeps listeners from piling up on a single instance.
        component = new JComboBox<GranularityModel>();

        final MonitorTemplateDetails valueAt = (MonitorTemplateDetails)tableModel.getValueAt(row, 1);
        final Vector<GranularityModel> supportedGranList = valueAt.getSupportedGranList();

        for (final GranularityModel item : supportedGranList)
        {
            component.addItem(item);
        }

        // Preselection happens before initListener adds the action listener, so it does not write
        // back into the model.
        component.setSelectedItem(valueAt.getGranularityLevel());

        initListener();
    }

    private void initListener()
    {
        final JComboBox<GranularityModel> comp = component;
        comp.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e)
            {
                currentValue = (GranularityModel)comp.getSelectedItem();
                // rowSelected and tableModel are the values saved when this edit began.
                final MonitorTemplateDetails valueAt = (MonitorTemplateDetails)tableModel.getValueAt(rowSelected, 1);
                valueAt.setGranularity(currentValue);
                tableModel.setValueAt(currentValue, rowSelected, 2);
            }
        });

        comp.addFocusListener(new FocusListener() {

            @Override
            public void focusLost(final FocusEvent arg0)
            {
                // Ends editing through column 2's editor when the combo box loses focus, so a
                // selection is kept without pressing Enter.
                templateTable.getColumnModel().getColumn(2).getCellEditor().stopCellEditing();
            }

            @Override
            public void focusGained(final FocusEvent arg0)
            {

            }
        });

    }

    @Override
    public Object getCellEditorValue()
    {
        return currentValue;
    }

}
