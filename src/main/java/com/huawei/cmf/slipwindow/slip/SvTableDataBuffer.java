package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnRowData;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This buffer keeps rows by index, 0 to size - 1, plus a reverse map from instance ID to row
 * index; IDs of 0 or less are never indexed.
 */
public class SvTableDataBuffer {

    /**
     * Row data by row index.
     */
    private Map<Integer, Object> dataMap = new HashMap<Integer, Object>();

    /**
     * Row index by instance ID.
     */
    private Map<Integer, Integer> rowMap = new HashMap<Integer, Integer>();

    private int iSize = 0;

    private boolean isInstanceView = false;

    /**
     * 
     * @param rowData
     */
    protected int addRowData(Object rowData) {
        // In instance view a row whose instance ID is already buffered is rejected with -1. An ID
        // of 0 or less never matches, so that row is always added.
        if (isInstanceView) {

            // check whether the instance ID already exists at the grid or not
            // if instance id already exists do nothing
            int instanceID = getInstanceIDFromdatadata(rowData);

            int rowID = getRowIDByInstID(instanceID);

            if (rowID > -1) {
                return -1;
            } else {
                // add data to map.
                return addlocaleRowData(rowData);
            }
        } else {

            // add data to map.
            return addlocaleRowData(rowData);
        }

    }

    /**
     * 
     * @param rowData
     * @return
     */
    private int addlocaleRowData(Object rowData) {
        // add data to map.
        dataMap.put(getSize(), rowData);

        // add data to rowDataMap
        updateRowMap(rowData, getSize());

        // change the iSize
        iSize++;

        // The row is stored at index size, then size grows by one; an accepted row always returns
        // 0.
        return 0;
    }

    protected void clear() {
        // Clear the iSize
        iSize = 0;

        // Clear the data
        dataMap.clear();
        rowMap.clear();
    }

    /**
     * Row data stays, but lookups by instance ID return -1 until rows are re-indexed.
     */
    protected void clearRowMap() {
        rowMap.clear();
    }

    /**
     * 
     * @param iDelRow
     */
    protected void deleteRow(int iDelRow) {

        // With size 5, deleting row 2 copies 3 to 2 and 4 to 3, and index 4 gets the entry at 5
        // (null when absent); size becomes 4.
        int iTotal = iSize;

        for (int i = iDelRow; i < iTotal; i++) {
            dataMap.put(i, dataMap.get(i + 1));
        }

        iSize--;

        // Indices have shifted, so the whole instance map is rebuilt.
        updateRowMap();
    }

    /**
     * 
     * @param startIndex
     * @param lastIndex
     * @param noOfRows
     */

    protected void deleteRow(int startIndex, int lastIndex, int noOfRows) {
        int iTotal = iSize;

        for (int i = lastIndex; i < iTotal; i++) {
            dataMap.put(i, dataMap.get(startIndex + 1));
            startIndex++;
        }

        // Size shrinks by noOfRows + 1; noOfRows 2 removes three rows from the count.
        iSize = iSize - (noOfRows + 1);

        updateRowMap();
    }

    /**
     * Rebuild the instance ID to row index map from the data map.
     */
    private void updateRowMap() {
        // The map is rebuilt from the keys in dataMap below the current size; keys at or beyond
        // the current size are skipped.
        rowMap.clear();
        Object key = null;
        Object value = null;
        Set<Map.Entry<Integer, Object>> entrySet = dataMap.entrySet();
        Iterator<Map.Entry<Integer, Object>> itr = entrySet.iterator();
        while (itr.hasNext()) {
            Map.Entry<Integer, Object> entry = itr.next();
            key = entry.getKey();
            value = entry.getValue();
            int rowID = ((Integer) key).intValue();
            if (rowID < iSize) {
                updateRowMap(value, rowID);
            }
        }
    }

    /**
     * 
     * @param index
     */
    protected Object getRowData(int index) {
        return dataMap.get(index);
    }

    protected int getSize() {
        return iSize;
    }

    /**
     * 
     * @param iTotal
     */
    protected void setSize(int iTotal) {
        // Only the count changes; no stored rows are added or removed.
        iSize = iTotal;
    }

    /**
     * 
     * @param index
     * @param rowData
     */
    protected void updateRowData(int index, Object rowData) {
        int oldInstanceID = getInstanceIDFromdatadata(dataMap.get(index));
        if (getRowIDByInstID(oldInstanceID) == index) {
            rowMap.remove(oldInstanceID);
        }
        dataMap.put(index, rowData);
        updateRowMap(rowData, index);
    }

    /**
     * 
     * @param rowData
     * @param rowID
     */
    private void updateRowMap(Object rowData, int rowID) {
        int instanceID = getInstanceIDFromdatadata(rowData);
        // Only positive instance IDs are indexed; a later row with the same ID replaces the
        // earlier mapping.
        if (instanceID > 0) {
            if (rowMap.containsKey(instanceID)) {
                rowMap.remove(instanceID);
            }
            rowMap.put(instanceID, rowID);
        }

    }

    /**
     * 
     * @param rowData
     * @return
     */
    private int getInstanceIDFromdatadata(Object rowData) {
        int instanceID = 0;

        if (rowData instanceof AsnRowData) {
            AsnRowData data = (AsnRowData) rowData;

            if (!data.isEmpty()) {
                // The ID is the first value of an AsnRowData row; any other object, an empty row,
                // a null value or a null ival all give 0.
                AsnValue value = data.get(0);
                if (null != value) {
                    // The first value of the row holds the instance ID
                    instanceID = (null != value.getIval()) ? value.getIval().intValue() : 0;
                }
            }
        }

        return instanceID;
    }

    /**
     * 
     * @param instanceID
     * @return
     */
    protected int getRowIDByInstID(int instanceID) {
        int rowID = -1;
        // Non-positive IDs always return -1.
        if (instanceID > 0) {
            Integer irowID = rowMap.get(instanceID);
            rowID = (null != irowID) ? irowID.intValue() : -1;
        }
        return rowID;
    }

    /**
     * 
     * @return
     */
    public boolean isInstanceView() {
        return isInstanceView;
    }

    /**
     * 
     * @param isIntanceView
     */
    public void setInstanceView(boolean isIntanceView) {
        this.isInstanceView = isIntanceView;
    }

}
