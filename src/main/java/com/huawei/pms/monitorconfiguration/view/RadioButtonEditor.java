package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Objects;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

/**
 * radio button editor - used to edit the radiobuttons in the table cell - JTable
 * 
 */
public class RadioButtonEditor extends DefaultCellEditor implements ItemListener
{
    private static final long serialVersionUID = -630200729424210446L;

    // editing components
    private JRadioButton button;

    // parent panel, registered as action listener on the edited button if it is one
    private JPanel parentPanel;

    /**
     * Constructor.
     * 
     * @param checkBox
     * @param parentPanel
     */
    public RadioButtonEditor(final JCheckBox checkBox, final JPanel parentPanel)
    {
        super(checkBox);
        this.parentPanel = parentPanel;
    }

    /*******************************************************************************************************************
     * method overrides the parent method
     ******************************************************************************************************************/
    /**
     * overriden methods
     */
    @Override
    public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected,
        final int row, final int column)
    {
        // A null cell value gives no editor component.
        if (null == value)
        {
            return null;
        }

        // The cell value must itself be a JRadioButton. The value object is the editor component,
        // so editing acts on the model's own button.
        button = (JRadioButton) value;
        // Added each time editing starts and removed again in getCellEditorValue.
        button.addItemListener(this);
        // The parent panel receives the button's action events only if it implements
        // ActionListener.
        if (parentPanel instanceof ActionListener)
        {
            button.removeActionListener((ActionListener) parentPanel);
            button.addActionListener((ActionListener) parentPanel);
        }
        button.setName(PerfResourceMgr.getInstance().getResString("RADIOBUTTONEDITOR_Button"));

        return (Component) value;
    }

    /****************************************************************************************************************
     * if the user update a cell's value in the table within a cell editing session , it will remove the cell editing
     * mode value and the used itemStateListener
     * overriden methods
     ****************************************************************************************************************/
    @Override
    public Object getCellEditorValue()
    {
        // Throws NullPointerException with this class name if no editing session has set the
        // button.
        Objects.requireNonNull(button, "button is null in " + this.getClass().getName());
        // removes the itemStateListener
        if (button != null)
        {
            // Detaches this editor so that later state changes of the button no longer stop
            // editing.
            button.removeItemListener(this);
        }

        return button;
    }

    /*******************************************************************************************************************
     * this method of the click action performed when the user tries to update the cell data
     ******************************************************************************************************************/

    /**
     * overriden methods
     */
    @Override
    public void itemStateChanged(final ItemEvent e)
    {
        // Any selection change ends editing at once, so a single click commits the cell.
        super.fireEditingStopped();
    }

    /**
     * @return the button
     */
    public JRadioButton getButton()
    {
        return button;
    }

    /**
     * @param button the button to set
     */
    public void setButton(JRadioButton button)
    {
        this.button = button;
    }
}
