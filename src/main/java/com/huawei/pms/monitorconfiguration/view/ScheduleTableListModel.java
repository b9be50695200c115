package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.common.util.SchedulePolicyUtil;
import com.huawei.pms.schedulepolicy.data.SchePolicyDataModel;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * The Class ScheduleTableListModel extends SortableTableModel to provide policy info.
 */
public class ScheduleTableListModel extends SortableTableModel
{
    /** Unique Serial id */
    private static final long serialVersionUID = 5382843937677213457L;

    /** Column size for table */
    private static final int COLUMN_SIZE = 5;
    
    private static final int COLUMN_TWO = 2;
    
    private static final int COLUMN_FOUR = 4;

    /** Store the selected Row */
    private int selectedRow = -1;
    
    private boolean m_IsScheduleSelectEnable = false;

    /** Groups the radio buttons so only one can be selected */
    private ButtonGroup bgroup = new ButtonGroup();

    /**
     * Constructs the model object.
     * @param lColumnNames
     *            used for creating headers in the table.
     */
    public ScheduleTableListModel(final String[] lColumnNames)
    {
        // The table starts with zero rows; rows come only from addSchedulePolicyDetails.
        super(lColumnNames, 0);
    }

    /**
     * This method is used to add the Rows to Schedule Policy Table
     * 
     * @param tableData - details of Schedule Policy Data
     * @param select - To select the Schedule Policy
     */
    public void addSchedulePolicyDetails(final SchePolicyDataModel[] tableData, boolean select)
    {
        DebugTracer.trace(1, getClass().getName(), "addSchedulePolicyDetails to the Table",
                "enter addSchedulePolicyDetails");

        if (null == tableData)
        {
            return;
        }

        // The null check above means a null array adds no rows.
        Object[][] data = new Object[tableData.length][COLUMN_SIZE];

        for (int i = 0; i < tableData.length; i++)
        {
            JRadioButton readioButton = new JRadioButton();
            readioButton.setSelected(select);
            // Every row's button joins the one shared group, so at most one row is selected. If
            // select is true, ButtonGroup keeps only the first selected button added while the
            // group has no selection; the later ones are deselected.
            bgroup.add(readioButton);
            data[i][0] = readioButton;
            data[i][1] = tableData[i].getScheduleName();
            data[i][COLUMN_TWO] = SchedulePolicyUtil.getPolicyDayDetails(tableData[i]);
            // The third column index is never filled and stays null.
            data[i][COLUMN_FOUR] = tableData[i].getScheduleID();
        }
        addRows(data);
        DebugTracer.trace(1, getClass().getName(), "addSchedulePolicyDetails to the Table",
                "exit addSchedulePolicyDetails");
    }

    /**
     * This Method is overridden to track the Table Data changes
     * 
     * @param val value to set
     * @param iRow Row number
     * @param iCol Column Number
     */
    @Override
    public void setValueAt(final Object val, final int iRow, final int iCol)
    {
        try
        {
            super.setValueAt(val, iRow, iCol);
        }
        catch (final ArrayIndexOutOfBoundsException ex)
        {
            DebugTracer.trace(1, getClass().getName(), "Exception Occured", ex.getMessage());
        }

        // Column zero holds the row's radio button. When the stored button is not yet selected, it
        // is selected here and its row is recorded.
        if (iCol == 0)
        {
            JRadioButton l_radioButton = (JRadioButton)val;

            if (!l_radioButton.isSelected())
            {
                final JRadioButton l_button = (JRadioButton)getValueAt(iRow, 0);
                l_button.setSelected(true);
                selectedRow = iRow;

                // The whole table is refreshed, not one cell, so the button the group has just
                // deselected in another row is repainted too.
                fireTableDataChanged();
            }
        }
    }

    /**
     * This method is used to clear the button selection
     */
    public void clearButtonSelection()
    {
        if (null != bgroup)
        {
            bgroup.clearSelection();
        }
    }

    /**
     * This method gets selected schedule Policy
     * @return schedule policy id
     */
    public int getSelectedSchedulePolicy()
    {
        boolean l_IsSelected = false;

        // The last selected row wins. If no button is selected, selectedRow keeps its earlier
        // value.
        for (int counter = 0; counter < getRowCount(); counter++)
        {
            l_IsSelected = ((JRadioButton)getValueAt(counter, 0)).isSelected();

            if (l_IsSelected)
            {
                selectedRow = counter;
            }
        }
        // Column four holds the schedule ID that addSchedulePolicyDetails stored.
        return (Integer)getValueAt(selectedRow, COLUMN_FOUR);
    }

    /**
     * @return the m_IsScheduleSelectEnable
     */
    public boolean isM_IsScheduleSelectEnable()
    {
        return m_IsScheduleSelectEnable;
    }

    /**
     * @param mIsScheduleSelectEnable the m_IsScheduleSelectEnable to set
     */
    public void setM_IsScheduleSelectEnable(boolean mIsScheduleSelectEnable)
    {
        this.m_IsScheduleSelectEnable = mIsScheduleSelectEnable;
    }
}
