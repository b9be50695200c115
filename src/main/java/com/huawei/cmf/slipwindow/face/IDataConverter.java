package com.huawei.cmf.slipwindow.face;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;

/**
 * This Class is the a slipwindow's data interface class.
 * 
 */
public interface IDataConverter {
    /**
     * Turns a raw value into what the given column holds; the result type is up to the
     * implementation.
     */
    public Object convert(Object object, BasicTableColumn column);

    /**
     * Writes value for row rownum into the caller-held localData object.
     */
    public void setValueAt(Object value, int rownum, Object localData);
}
