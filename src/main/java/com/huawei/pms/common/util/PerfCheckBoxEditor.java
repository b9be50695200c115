/*
 * Edits Boolean table cells with a centred, borderless check box whose ticked state follows the
 * cell value and whose colours follow the selection and the row's parity.
 */
package com.huawei.pms.common.util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * <b>Check_Box_Editor Class is to set the property for default cell editor.</b>
 * 
 */

public class PerfCheckBoxEditor extends DefaultCellEditor
{

    private static final long serialVersionUID = 2001780576729038646L;

    /**
     * Field initialisers run after the super call, so getComponent already returns the check box
     * passed to the constructor, and this field refers to that same box.
     */
    private JCheckBox m_oCheckBox = (JCheckBox) getComponent();

    /**
     * Constructor PerfCheckBoxEditor - centers the check box and removes its border.
     */
    public PerfCheckBoxEditor()
    {
        super(new JCheckBox());
        m_oCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        m_oCheckBox.setBorder(null);
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.DefaultCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object, boolean,
     * int, int)
     */
    @Override
    public Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected, final int row, final int column)
    {
        // A null cell gets no editor component.
        if (null == value)
        {
            return null;
        }

        // The value is cast to Boolean, so a non-Boolean cell value throws ClassCastException.
        if ((Boolean) value)
        {
            m_oCheckBox.setSelected(true);
        }
        else
        {
            m_oCheckBox.setSelected(false);
        }
        if (isSelected)
        {
            m_oCheckBox.setForeground(Color.black);
            m_oCheckBox.setBackground(table.getSelectionBackground());
        }
        else
        {
            m_oCheckBox.setForeground(table.getForeground());

            // Unselected rows are striped: even rows such as 0 and 2 take the table background,
            // and odd rows such as 3 are white.
            if (row % 2 == 0)
            {
                m_oCheckBox.setBackground(table.getBackground());
            }
            else
            {
                m_oCheckBox.setBackground(Color.white);
            }
        }

        return m_oCheckBox;
    }

}
