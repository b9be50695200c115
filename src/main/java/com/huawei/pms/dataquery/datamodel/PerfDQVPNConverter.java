/*
 * Turns one slip window row into the value shown in one column. convert takes the element at the
 * column's model index straight from a Vector or ArrayList row, but sends an AsnRowData row to
 * getValueAt, which decodes a byte string. Any other input shows as an empty string.
 */
package com.huawei.pms.dataquery.datamodel;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.pmsutility.common.util.PMSUtil;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Converts the row data of the slip window into the displayed values.
 */
public class PerfDQVPNConverter implements IDataConverter
{

   
    public Object convert(Object value, BasicTableColumn column)
    {
        Object obj = "";
        if (value instanceof AsnRowData)
        {
            obj = this.getValueAt(column.getModelIndex(), (AsnRowData)value);
        }
        else if(value instanceof Vector)
        {
        	obj = ((Vector<?>)value).elementAt(column.getModelIndex());
        }
        else if(value instanceof ArrayList)
        {
        	obj = ((ArrayList<?>)value).get(column.getModelIndex());
        }

        return obj;
    }

    /**{@inheritDoc}*/
    public void setValueAt(Object value, int index, Object otherValue)
    {
    }

    private Object getValueAt(int index, AsnRowData rowData)
    {

        // An empty row and a null cell both show as "-".
        if (rowData.size() <= 0)
        {
            return "-";
        }

        Object oRetObj = null;

        int iRealRow = index;

        AsnValue value = rowData.get(iRealRow);
        if (null == value)
        {
            return "-";
        }

        // only the third column is converted; others yield null
        switch (iRealRow)
        {
            case 2:
                // A cell with no byte string shows "_", which keeps it apart from the "-" used for
                // an empty row or a null cell.
                oRetObj = null == value.getSval() ? "_" : PMSUtil.bytesConvertString(value.getSval());
                break;
            default:
                break;
        }

        return oRetObj;
    }

}
