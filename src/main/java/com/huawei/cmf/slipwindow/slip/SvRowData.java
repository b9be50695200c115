package com.huawei.cmf.slipwindow.slip;

/**
 * This is an helper class to interchange Row information between receiver and
 * the table model. This class just contains the number and the <code>Object
 * </code> to be passed between the classes.
 * 
 */
public class SvRowData implements Comparable<SvRowData> {

    /**
     * Row index in the local cache of the {@link SvTableModel}.
     */
    private int    iRow  = -1;

    private Object rowData;

    /**
     * Constructor
     * 
     * @param iRow row index
     * @param data row <code>Object</code>
     */
    public SvRowData(int iRow, Object data) {
        this.iRow = iRow;
        this.rowData = data;
    }

    /**
     * This method has to return the Row index to the receiver.
     * 
     * @return Integer the row number
     */
    public int getNumber() {
        return iRow;
    }

    /**
     * This Function returns the object present in the given row
     * 
     * @return Object corresponding to the Row index
     */
    public Object getObject() {
        return rowData;
    }

    @Override
    public int compareTo(SvRowData obj) {
        // Subtraction can overflow when the indexes are far apart, such as Integer.MIN_VALUE and
        // 1. The receiver only builds rows with indexes of 0 or more, and for those it is exact.
        return iRow - obj.iRow;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this){
            return true;
        }
        if (!(o instanceof SvRowData)){
            return false;
        }
        SvRowData other = (SvRowData) o;
        // Equality and hash use only the row index; the row object is ignored, so two entries for
        // the same row are equal.
        if (!other.canEqual((Object) this)){
            return false;
        }
        if (this.iRow != other.iRow){
            return false;
        }
        return true;
    }

    /**
     * A subclass can override canEqual so it stays unequal to plain SvRowData.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SvRowData;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Example: row 5 gives 59 + 5 = 64.
        result = result * PRIME + this.iRow;
        return result;
    }

}
