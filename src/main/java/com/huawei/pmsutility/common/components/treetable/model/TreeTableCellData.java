package com.huawei.pmsutility.common.components.treetable.model;

/**
 * Wraps one cell value. toString gives an empty string instead of "null" when no value is set.
 */
public class TreeTableCellData {

    protected Object cellDataValue; // store table cell data value

    public TreeTableCellData() {
        this.cellDataValue = null;
    }

    @Override
    public String toString() {
        String oStrValue = "";
        if (null != this.cellDataValue) {
            oStrValue = this.cellDataValue.toString();
        }
        return oStrValue;
    }

    /**
     * 
     * @param cellDataValue
     *            table cell data value
     */
    public TreeTableCellData(Object cellDataValue) {
        this.cellDataValue = cellDataValue;
    }

    /**
     * 
     * @return cellDataValue table cell data value
     */
    public Object getCellDataValue() {
        return cellDataValue;
    }

    /**
     * 
     * @param cellDataValue
     *            table cell data value
     */
    public void setCellDataValue(Object cellDataValue) {
        this.cellDataValue = cellDataValue;
    }
}
