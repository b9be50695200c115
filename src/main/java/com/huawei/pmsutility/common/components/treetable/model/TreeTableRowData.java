/*
 * Holds one row of a tree table: an array of cell data, a user object and an integer node type.
 * Rows are ordered by node type alone, while equals and hashCode cover all three fields, so two
 * rows can compare as 0 without being equal. The cell array is copied on every read and write, but
 * the cell objects inside it are shared.
 */
package com.huawei.pmsutility.common.components.treetable.model;

import java.util.Arrays;

public class TreeTableRowData implements Comparable<Object> {

    // store cell data
    private TreeTableCellData[] oColumnData;

    // store user object
    private Object oUserObject;

    // store node type, default -1
    private int iNodeType = -1;

    public int getNodeType() {
        return iNodeType;
    }

    public TreeTableCellData[] getoColumnData() {
        // A null array reads as an empty one. The clone stops callers from replacing slots in the
        // stored array, though the cells themselves are not copied.
        return oColumnData == null ? new TreeTableCellData[0] : oColumnData.clone();
    }

    public void setoColumnData(TreeTableCellData[] oColumnData) {
        // A null argument is stored as an empty array, so after any call to this setter the field
        // is never null; before the first call it is null.
        this.oColumnData = oColumnData == null ? new TreeTableCellData[0] : oColumnData.clone();
    }

    public void setNodeType(int nodeType) {
        this.iNodeType = nodeType;
    }

    /**
     * get the cell data from the cell data field by column index
     * 
     * @param colIndex
     *            column index
     * @return TreeTableCellData cell data
     */
    public TreeTableCellData getColumnData(int colIndex) {
        // Returns null both when no array was ever set and when the slot is empty; an index
        // outside the array still throws ArrayIndexOutOfBoundsException.
        if ((oColumnData == null) || (oColumnData[colIndex]) == null) {
            return null;
        } else {
            return oColumnData[colIndex];
        }
    }

    /**
     * compare this row with parameter o row
     * 
     * @param o
     *            the parameter row
     * @return int compare result
     */
    @Override
    public int compareTo(Object o) {
        // Anything that is not a row compares as equal. For node types 2 and 5 the result is 2 - 5
        // = -3, so lower node types sort first.
        if (!(o instanceof TreeTableRowData)) {
            return 0;
        }
        TreeTableRowData oData = (TreeTableRowData) o;
        if (this.getNodeType() == oData.getNodeType()) {
            return 0;
        }
        return (this.getNodeType() - oData.getNodeType());
    }

    /**
     * get user object of the node
     * 
     * @return Object user object
     */
    public Object getUserObject() {
        return oUserObject;
    }

    /**
     * set user object of the node
     * 
     * @param userObject
     *            user object
     */
    public void setUserObject(Object userObject) {
        this.oUserObject = userObject;
    }

    @Override
    public String toString() {
        String cellDataValue = "";
        // Only a String value in the first cell is shown; any other value type, a missing first
        // cell or an empty array gives an empty string.
        if ((oColumnData == null) || (oColumnData.length == 0) || (oColumnData[0]) == null) {
            return "";
        } else {
            TreeTableCellData firstNode = oColumnData[0];
            Object dataValue = firstNode.getCellDataValue();

            if (dataValue instanceof String) {
                cellDataValue = String.valueOf(dataValue);
            }
        }
        return cellDataValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TreeTableRowData)) {
            return false;
        }
        TreeTableRowData other = (TreeTableRowData) o;
        // Asking the other object through canEqual lets a subclass that overrides canEqual refuse
        // to equal a plain row, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Cells are compared one by one with their own equals; TreeTableCellData itself does not
        // override equals, so plain cells match only when they are the same instance.
        if (!Arrays.deepEquals(this.getoColumnData(), other.getoColumnData())) {
            return false;
        }
        if (this.oUserObject == null ? other.oUserObject != null : !this.oUserObject.equals(other.oUserObject)) {
            return false;
        }
        return this.iNodeType == other.iNodeType;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TreeTableRowData;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals checks, using 43 for a null user object, so
        // equal rows get equal hashes.
        final int prime = 59;
        int result = 1;
        result = result * prime + Arrays.deepHashCode(this.getoColumnData());
        result = result * prime + (this.oUserObject == null ? 43 : this.oUserObject.hashCode());
        result = result * prime + this.iNodeType;
        return result;
    }
}
