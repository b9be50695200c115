/*
 * Keeps a sliding window of row data behind a Swing table. The row count reported to the table
 * (iTotalRow) can be larger than the rows actually held. The held rows sit in a buffer whose
 * element 0 is model row iStartRow. getRow turns a model index into a buffer offset and returns
 * null outside the window, so a long logical list can be shown while only a slice is loaded.
 * changeLocalData loads a new slice at a given offset, addRows appends after the slice and grows
 * the total, and deletes and updates adjust the buffer in place. setRowCount also copies the total
 * into the tooltip count.
 */
package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.basic.BasicTableModel;
import com.huawei.cmf.slipwindow.face.IFilterSupportable;
import com.huawei.cmf.slipwindow.util.SvLog;

import java.util.List;
import java.util.Vector;

import javax.swing.JTable;

/**
 * <table>
 * <tr>
 * <td>
 * <p>
 * Description: implement a table model for slip view data display logic <br>
 * </p>
 * </td>
 * </tr>
 * </table>
 * 
 */
public class SvTableModel extends BasicTableModel implements IFilterSupportable {
    private static final long serialVersionUID = 3538921425504982979L;

    /**
     * Holds only the loaded slice, and its offset i is model row iStartRow + i.
     */
    private final transient SvTableDataBuffer bufferData = new SvTableDataBuffer();

    /**
     * Model index of the first buffered row, subtracted from model indices to get buffer offsets.
     */
    private int iStartRow = 0;

    /**
     * Logical row count returned by getRowCount; it can exceed the buffer size because unloaded
     * rows are still counted.
     */
    private int iTotalRow = 0;

    /**
     * setRowCount overwrites this with the total, but a caller can set a different value
     * afterwards.
     */
    private int iTotalRowForToolTip = 0;

    /**
     * @param tableColumns
     *            column information
     */
    public SvTableModel(List<BasicTableColumn> tableColumns) {
        this(tableColumns, false);
    }

    /**
     * @param columnInfo
     *            the column information
     * @param isInstanceView
     *            flag for instance view
     */
    protected SvTableModel(List<BasicTableColumn> columnInfo, boolean isInstanceView) {
        super(columnInfo);

        bufferData.setInstanceView(isInstanceView);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void addRows(Object rows) {
        if (null == rows) {
            SvLog.error("param is null");
        }

        // Taken before adding, because addRowData grows the buffer; for example start 100 with 50
        // buffered rows gives an insert event starting at 150.
        int iAddStart = iStartRow + getBufferSize();

        if (rows instanceof List) {

            List listData = (List) rows;

            for (int i = 0; i < listData.size(); i++) {
                // A return of 0 means the buffer accepted the row, and only then is the logical
                // count raised.
                int isuccess = bufferData.addRowData(listData.get(i));

                if (0 == isuccess) {
                    setRowCount(getRowCount() + 1);
                }
            }

            fireTableRowsInserted(iAddStart, getRowCount() - 1);
        } else if (rows instanceof Object[]) {

            Object[] objData = (Object[]) rows;

            int iAdded = 0;
            for (int i = 0; i < objData.length; i++) {
                if (0 == bufferData.addRowData(objData[i])) {
                    iAdded++;
                }
            }

            // For arrays, only elements the buffer accepts (return 0) are counted.
            setRowCount(getRowCount() + iAdded);

            fireTableRowsInserted(iAddStart, getRowCount() - 1);
        } else {
            // Only List and Object[] inputs are handled; anything else throws.
            throw new IllegalArgumentException("not support parameter");
        }
    }

    /**
     * @param iStart
     *            offset
     * @param data
     *            local data
     */
    protected void changeLocalData(int iStart, Object data) {
        // A start equal to the row count is allowed and gives an empty window at the end; a larger
        // start throws.
        if ((iStart > getRowCount()) && (getRowCount() >= 0)) {
            throw new ArrayIndexOutOfBoundsException("exceed max row range :" + iStart + " >=" + getRowCount());
        }

        // The window is reset before loading, so null or empty input leaves an empty window at
        // iStart. The total row count is not changed and no event is fired here; the caller does
        // that.
        setStartRow(iStart);
        setBufferSize(0);

        if (null == data) {
            return;
        }

        // --------------for list data----------------------------
        if (data instanceof List) {

            @SuppressWarnings("rawtypes")
            List listData = (List) data;

            if (listData.isEmpty()) {
                return;
            }

            for (Object rowData : listData) {
                bufferData.addRowData(rowData);
            }
        }
        // --------------------- for single object data--------------------------------------
        else if (data instanceof Object[]) {

            Object[] objData = (Object[]) data;
            if (0 == objData.length) {
                return;
            }
            for (Object rowData : objData) {
                bufferData.addRowData(rowData);
            }
        } else {
            throw new IllegalArgumentException("not support parameter");
        }
    }

    /**
     * clear data and fire event
     */
    protected void clear() {
        // Resets to an empty window at offset 0 and asks the table to redraw everything.
        bufferData.clear();
        setStartRow(0);
        setRowCount(0);
        fireTableDataChanged();
    }

    /**
     * delete data
     * 
     * @param nIndice
     *            the serial number of the index
     */
    @Override
    public void deleteRows(int[] nIndice) {
        if ((null == nIndice) || (0 == nIndice.length)) {
            return;
        }

        int startIndex = 0;
        // startIndex always ends up equal to i, so each call to deleteMultiRows handles exactly
        // one index and passes 0 as the last argument.
        for (int i = 0; i < nIndice.length; i++) {
            deleteMultiRows(nIndice, startIndex, i);
            startIndex = i + 1;
        }

        fireTableRowsDeleted(nIndice[nIndice.length - 1], nIndice[0]);
        // The total drops by the number of indices given, negative ones included.
        setRowCount(iTotalRow - nIndice.length);
    }

    /**
     * @param nIndice
     *            the serial number of the index
     * @param startIndex
     *            startIndex
     * @param lastIndex
     *            lastIndex
     */
    public void deleteMultiRows(int[] nIndice, int startIndex, int lastIndex) {
        // Indices at or past the total throw, and negative ones are skipped. An index before the
        // window shifts iStartRow down by one, because the buffered rows move up. One inside the
        // window is removed from the buffer, and one after the window changes nothing here.
        if (nIndice[startIndex] >= iTotalRow) {
            throw new ArrayIndexOutOfBoundsException(" delete row >= max row : " + nIndice[startIndex] + ">="
                    + iTotalRow);
        } else if (nIndice[lastIndex] < 0) {
            return;
        } else if (nIndice[lastIndex] < iStartRow) {
            iStartRow--;
        } else if ((nIndice[lastIndex] >= iStartRow) && (nIndice[startIndex] < iStartRow + getBufferSize())) {
            bufferData.deleteRow(nIndice[startIndex] - iStartRow, nIndice[lastIndex] - iStartRow, lastIndex - startIndex);
        }
    }

    /**
     * @param nIndice
     *            the serial number of the index
     * @param startIndex
     *            startIndex
     * @param lastIndex
     *            lastIndex
     */
    protected void deleteSingleRow(int[] nIndice, int startIndex, int lastIndex) {
        // delete one row at once, refresh the table same times
        for (int i = startIndex; i <= lastIndex; i++) {
            // Applies the same per-index rules as deleteMultiRows, but fires one deletion event
            // for each row.
            int iDelRow = nIndice[i];

            if (iDelRow < 0) {
                continue;
            }

            if (iDelRow >= iTotalRow) {
                throw new ArrayIndexOutOfBoundsException(" delete row >= max row : " + iDelRow + ">=" + iTotalRow);
            } else if (iDelRow < iStartRow) {
                iStartRow--;
            } else if ((iDelRow >= iStartRow) && (iDelRow < iStartRow + getBufferSize())) {
                bufferData.deleteRow(iDelRow - iStartRow);
            }

            fireTableRowsDeleted(iDelRow, iDelRow);
        }
    }

    @Override
    public void filter(Object obj, JTable table) {

    }

    /**
     * @return the bufferSize
     */
    protected int getBufferSize() {
        // Number of rows currently loaded, not the logical total.
        return bufferData.getSize();
    }

    /**
     * Sets the buffer size and clears the row map.
     * 
     * @param iSize
     *            the bufferSize to set
     */
    protected void setBufferSize(int iSize) {
        bufferData.setSize(iSize);
        // Resizing invalidates the buffer's row map, so the map is cleared together with the size.
        bufferData.clearRowMap();
    }

    @Override
    public Vector<Object> getLocalData() {
        // Copies the buffered rows in buffer order, without the rows outside the window.
        Vector<Object> vctData = new Vector<Object>();
        for (int i = 0; i < getBufferSize(); i++) {
            vctData.add(bufferData.getRowData(i));
        }
        return vctData;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setLocalData(Object data) {
        Vector<Object> vctData = (Vector<Object>) data;
        int dataSize = vctData.size();

        // An empty vector leaves the buffer as it was, and a non-empty one replaces it; iStartRow
        // and the total are not touched.
        if (0 < dataSize) {

            bufferData.clear();

            for (Object eachData : vctData) {
                bufferData.addRowData(eachData);
            }
        }
    }

    /**
     * @see com.huawei.cmf.slipwindow.basic.BasicTableModel#getRow(int)
     */
    @Override
    public Object getRow(int rowIndex) {
        // For example, with start 200, row 205 maps to offset 5, while row 150 maps to -45 and
        // returns null.
        int iRealIndex = rowIndex - iStartRow;

        return ((iRealIndex < 0) || (iRealIndex >= getBufferSize())) ? null : bufferData.getRowData(iRealIndex);
    }

    /**
     * @see com.huawei.cmf.slipwindow.basic.BasicTableModel#getRowCount()
     */
    @Override
    public int getRowCount() {
        return iTotalRow;
    }

    /**
     * @param iTotal
     *            total row
     */
    public void setRowCount(int iTotal) {
        iTotalRow = iTotal;
        // Keeps the tooltip count in step with every total change.
        setITotalRowForToolTip(iTotalRow);
    }

    /**
     * @return the iStartRow
     */
    protected int getStartRow() {
        return iStartRow;
    }

    /**
     * @param iStart
     *            the iStart to set
     */
    protected void setStartRow(int iStart) {
        iStartRow = iStart;
    }

    @Override
    public void updateRow(int iUpdateRow, Object row) {
        // Updates to rows outside the loaded window are ignored and fire no event.
        if ((iUpdateRow >= iStartRow) && (iUpdateRow < iStartRow + getBufferSize())) {
            bufferData.updateRowData(iUpdateRow - iStartRow, row);
            fireTableRowsUpdated(iUpdateRow, iUpdateRow);
        }
    }

    /**
     * @param instanceID
     *            instance id
     * @return row number
     */
    public int getRowIDByInstID(int instanceID) {
        int rowID = -1;
        // The buffer returns a local offset, or a negative value when the id is absent; for
        // example offset 3 with start 200 gives row 203, and absence gives -1.
        int rowNo = bufferData.getRowIDByInstID(instanceID);
        if (rowNo > -1) {
            rowID = rowNo + iStartRow;
        }

        return rowID;
    }

    /**
     * @return the iTotalRowForToolTip
     */
    @Override
    public int getITotalRowForToolTip() {
        return iTotalRowForToolTip;
    }

    /**
     * @param iTotalRowForToolTip
     *            the iTotalRowForToolTip to set
     */
    public void setITotalRowForToolTip(int iTotalRowForToolTip) {
        this.iTotalRowForToolTip = iTotalRowForToolTip;
    }
}
