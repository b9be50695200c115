package com.huawei.pmsutility.dq.model;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.pmsutility.common.util.PMSUtil;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JRadioButton;

/**
 * Class to create the DataConvertor.
 */
public class ResourceDataConverter implements IDataConverter
{
    /**
     * This method is implemented to convert table data to Object.
     */
    public Object convert(Object value, BasicTableColumn column)
    {
        // Any other row type yields an empty string.
        Object obj = "";
        if (value instanceof AsnRowData)
        {
            obj = getValueAt(column.getModelIndex(), (AsnRowData) value);
        }
        else if (value instanceof Vector)
        {
            // The column index must be within the row's size, or the access throws.
            obj = ((Vector<?>) value).elementAt(column.getModelIndex());
        }
        else if (value instanceof ArrayList)
        {
            obj = ((ArrayList<?>) value).get(column.getModelIndex());
        }
        return obj;
    }

    /**
     * @param index Index of the column.
     * @param rowData Row data container.
     * @return a radio button for boolean values, otherwise the string or
     *         integer value, or "-" if there is none.
     */
    private Object getValueAt(int index, AsnRowData rowData)
    {
        // An empty row gives "-" for every column.
        if (rowData.size() <= 0)
        {
            return "-";
        }
        Object oRetObj = null;
        int iRealRow = index;
        // For a non-empty row, the index is not checked against the size.
        AsnValue value = rowData.get(iRealRow);
        if (null == value)
        {
            return "-";
        }
        if (value.isBval())
        {
            // Each call creates a new radio button for a boolean cell.
            return new JRadioButton();
        }
        else
        {
            oRetObj = "-";
            // A string value wins over an integer value. If neither is set, the result is "-".
            if (null != value.getSval())
            {
                oRetObj = PMSUtil.bytesConvertString(value.getSval());
            }
            else if (null != value.getIval())
            {
                oRetObj = value.getIval();
            }
        }
        return oRetObj;
    }

    /**
     * Values are not editable; this method does nothing.
     * 
     * @param value Value
     * @param row Row Index
     * @param column Column
     * 
     */
    public void setValueAt(Object value, int row, Object column)
    {

    }
}
