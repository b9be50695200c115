/*
 * Supplies table cell values to the slip-window table. For a row of ASN values it converts the
 * entry at the column's model index plus 3 from bytes to a string; for any other value it casts to
 * a List and returns the element at the model index.
 */
package com.huawei.pms.monitorconfiguration.common;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;
import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.pmsutility.common.util.PMSUtil;

import java.util.List;

public class TestDataConverter implements IDataConverter {
    public Object convert(Object value, BasicTableColumn column) {
        Object obj = "";

        if (value instanceof AsnRowData) {
            obj = getValueAt(column.getModelIndex(), (AsnRowData) value);
        } else {
            // Any value that is not AsnRowData must be a List long enough for the column index, or
            // the cast or get throws.
            obj = ((List<?>) value).get(column.getModelIndex());
        }

        return obj;
    }

    public void setValueAt(Object newValue, int rowIndex, Object columnIndex) {
    }

    private Object getValueAt(int index, AsnRowData rowData) {
        // An empty row yields an empty string instead of an indexed read.
        if (rowData.size() <= 0) {
            return "";
        }

        Object oRetObj = null;
        // Column index 0 reads row element 3 and index 2 reads element 5.
        int iRealRow = index + 3;
        AsnValue value = rowData.get(iRealRow);

        oRetObj = PMSUtil.bytesConvertString(value.getSval());

        return oRetObj;
    }
}
