package com.huawei.pms.linkplugin.view;

import com.swimap.iview.templates.extendedtable.SortableTableModel;

/**
 * <p>
 * TableModel class for table provided for Device Selection panel.
 * </p>
 */
public class DeviceTableModel extends SortableTableModel
{

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 2502644928165361825L;

    /*Table Cell editablity- Enable/Disable*/
    private boolean[] isColumnEditAble;
    
    /**
     * public constructor of <code>DeviceTableModel</code>
     * @param columnNames		Array of columnNames to be set
     */
    public DeviceTableModel(final Object[] columnNames)
    {
        super(columnNames, 0);
        // There is one flag per column, all starting false, so no cell is editable until
        // setColumnEditable enables its column.
        isColumnEditAble = new boolean[columnNames.length];
        for (int i = 0; i < isColumnEditAble.length; i++)
        {
            isColumnEditAble[i] = false;
        }
    }

    //@see javax.swing.table.DefaultTableModel.isCellEditable
    public boolean isCellEditable(final int row, final int column)
    {
        // Editability is decided per column and the row is ignored. A column index outside the
        // array sized at construction throws ArrayIndexOutOfBoundsException.
        return isColumnEditAble[column];
    }

    /**
     * setColumnEditable.
     * @param column	Column index for which editable/non-editable value should be set
     * @param isEditable		Editable/non-editable value to be see
     */
    public void setColumnEditable(final int column, final boolean isEditable)
    {
        isColumnEditAble[column] = isEditable;
    }
}
