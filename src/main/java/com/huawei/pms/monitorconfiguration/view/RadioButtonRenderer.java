/*
 * Renders table cells whose values are radio buttons by handing back the value object itself as
 * the painted component, centred in the cell. When the model is a SelectTemplateListModel, each
 * button's enabled state follows that model's isTemplateSelectEnable flag, so the whole column
 * greys out together.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.monitorconfiguration.view.template.SelectTemplateListModel;

import java.awt.Component;

import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Radio button renderer class - used to display radio button instead of simple text
 * 
 */
public class RadioButtonRenderer extends DefaultTableCellRenderer
{
    /** serial version UID */
    private static final long serialVersionUID = -5040852850087937077L;

    /**
     * This method takes table model , row id , columnId to which radio button should be rendered
     */
    @Override
    public Component getTableCellRendererComponent(final JTable table, Object value, final boolean isSelected,
        final boolean hasFocus, final int row, final int column)
    {
        // A null cell value yields null, so nothing is painted for that cell.
        if (null == value)
        {
            return null;
        }
        // The default label setup still runs, but its returned component is ignored.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        if (value instanceof JRadioButton)
        {
            JRadioButton l_button = (JRadioButton) value;
            l_button.setHorizontalAlignment(SwingConstants.CENTER);
        }

        if ((table.getModel() instanceof SelectTemplateListModel) && (value instanceof JRadioButton))
        {
            SelectTemplateListModel templateTableModel =

            (SelectTemplateListModel) table.getModel();

            // This is applied again on every paint, so a change to the model flag shows on the
            // next repaint.
            if (templateTableModel.isTemplateSelectEnable())
            {
                JRadioButton l_button = (JRadioButton) value;
                l_button.setEnabled(true);
            }
            else
            {
                JRadioButton l_button = (JRadioButton) value;
                l_button.setEnabled(false);
            }
        }

        // The cell value itself is what gets painted, carrying the alignment and enabled state set
        // above.
        return (Component) value;
    }

}
