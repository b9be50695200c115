/*
 * Swing table model that keeps every row as one element of a Vector and describes columns with a
 * list of BasicTableColumn. Rows enter through addRows or setLocalData as a List or Object[] whose
 * elements each become one row, and every change fires the matching table event so a JTable
 * repaints. getValueAt fetches the row with getRow and hands it to getDisplayValue, which uses the
 * IDataConverter when one is set and otherwise reads the column position from a List or Object[]
 * row. Edits reach the row only through the converter.
 */
package com.huawei.cmf.slipwindow.basic;

import com.huawei.cmf.slipwindow.face.IDataConverter;
import com.huawei.cmf.slipwindow.face.ITableModel;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * All user TableModel inherits this class. Must create data model to work with BasicTable. 
 *
 */
public class BasicTableModel extends AbstractTableModel implements ITableModel
{
    /**
     * Serial version ID
     */
    private static final long serialVersionUID = -728226708279633238L;

    /**
     * The model data, each row is stored as List or Object[] class.
     */ 
    private Vector<Object> localData = new Vector<Object>(); 
    
    /**
     * Table Column descriptions
     */
    private List<BasicTableColumn> mAllColumns = null;
    
    /**
     * The specific data converter.
     */
    private transient IDataConverter dataConverter;
    
    /**
     * Default Constructor
     */
    protected BasicTableModel()
    {
        super();
    }
    
    /**
     * Constructor which receives the table columns.
     * @param columnInfo
     */
    protected BasicTableModel(List<BasicTableColumn> columnInfo)
    {
        super();
        // The list reference is stored as given, so later changes to it show up in getColumnCount,
        // getColumnName and isCellEditable.
        mAllColumns = columnInfo;
    }
    
    /**
     * @see com.huawei.cmf.slipwindow.face.ITableModel#addRows(java.lang.Object)
     */
    @Override
    public void addRows(Object rows)
    {
        // Null is rejected before any state changes; the type checks below accept only a List or
        // an Object[], whose elements each become one row.
        if (null == rows)
        {
            throw new IllegalArgumentException("parameter is null");
        }
        else
        {
            // The old count is taken before appending so the event covers exactly the new rows:
            // with 3 rows and 2 added, rows 3 to 4 are reported as inserted.
            int rotCnt = getRowCount();
            if (rows instanceof List)
            {
                @SuppressWarnings("unchecked")
                List<Object> listData = (List<Object>)rows;
                localData.addAll(listData);
                fireTableRowsInserted(rotCnt, getRowCount() - 1);
            }
            else if (rows instanceof Object[])
            {
                Object[] objData = (Object[]) rows;
                localData.addAll(Arrays.asList(objData));
                fireTableRowsInserted(rotCnt, getRowCount() - 1);
            }
            else
            {
                // Any other type throws without touching the stored rows.
                throw new IllegalArgumentException("not support parameter");
            }
        }
        
    }
    
    /**
     * @see com.huawei.cmf.slipwindow.face.ITableModel#deleteRows(int[])
     */
    public void deleteRows(int [] nIndice)
    {
        // A null or empty array does nothing, and negative indices are skipped rather than
        // reported.
        if ((null != nIndice) && (0 != nIndice.length))
        {
            for (int i = 0; i < nIndice.length; i++)
            {
                int iDelRow = nIndice[i];
                if (iDelRow >= 0)
                {
                    // Indices are applied in array order against the shrinking Vector: rows
                    // A,B,C,D with indices {1,2} remove B, leaving A,C,D, then remove position 2,
                    // which is now D, leaving A,C.
                    deleteSingleRow(iDelRow);
                }
            }
        }
    }
    
    /**
     * Delete the single row.
     * 
     * @param iDelRow 
     *      <p> index of row to delete.
     */
    protected void deleteSingleRow(int iDelRow)
    {
        // An index at or past the row count throws, and deletions already done by deleteRows for
        // earlier indices stay done.
        if (iDelRow >= 0 && iDelRow < getRowCount())
        {
            localData.remove(iDelRow);
            fireTableRowsDeleted(iDelRow, iDelRow);
        }
        else
        {
            throw new ArrayIndexOutOfBoundsException(" delete row >= max row : "  + iDelRow + ">=" + localData.size());
        }
    }
    
    /**
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    @Override
    public int getColumnCount()
    {
        int iColumns = 0;
        if (null != mAllColumns)
        {
            for (int i = 0; i < mAllColumns.size(); i++)
            {
                BasicTableColumn column = mAllColumns.get(i);
                // Only visible columns count: four columns with one hidden give 3.
                if (column.isVisible())
                {
                    iColumns++;
                }
            }
        }
        return iColumns;
    }
    
    /**
     * @see com.huawei.cmf.slipwindow.face.ITableModel#getColumnInfo()
     */
    @Override
    public List<BasicTableColumn> getColumnInfo()
    {
        return mAllColumns;
    }

    /**
     * Setting api method for protected class member
     * @param columnInfo
     *      setting the table column description.
     */
    protected void setColumnInfo(List<BasicTableColumn> columnInfo)
    {
        this.mAllColumns = columnInfo;
    }
    
    /**
     * Get current column name according to column index
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    public String getColumnName(int nColIndex)
    {
        if (null != mAllColumns)
        {
            // The lookup runs over the full column list, hidden columns included, and List.get
            // throws for an index outside it.
            Object column = mAllColumns.get(nColIndex);
            if (column instanceof BasicTableColumn)
            {
                String name = ((BasicTableColumn)column).getHeaderValue().toString();
                return name;
            }
        }
        // Without column descriptions, AbstractTableModel supplies its spreadsheet-style names A,
        // B, C and so on.
        return super.getColumnName(nColIndex);
    }
    
    /**
     * @see com.huawei.cmf.slipwindow.face.ITableModel#getDataConverter()
     */
    @Override
    public IDataConverter getDataConverter()
    {
        return dataConverter;
    }

    /**
     * @see com.huawei.cmf.slipwindow.face.ITableModel#setDataConverter(com.huawei.cmf.slipwindow.face.IDataConverter)
     */
    @Override
    public void setDataConverter(IDataConverter iCoverter)
    {
        this.dataConverter = iCoverter;
    }
    
    /**
     * Get the display strinng.
     */
    protected Object getDisplayValue(Object row, int iColumn)
    {
        // if current data row is null.
        Object obj = "";
        // A null row shows as an empty string in every column.
        if (null == row)
        {
            return obj;
        }
        
        // A converter takes precedence over the row type and receives the column description at
        // the same index.
        if (null != dataConverter)
        {
            obj = dataConverter.convert(row,mAllColumns.get(iColumn));
        }
        else if (row instanceof List<?>)
        {
            obj = ((List<?>)row).get(iColumn).toString();
        }
        else if (row instanceof Object[])
        {
            obj = ((Object[]) row)[iColumn].toString();
        }
        else
        {
            // Without a converter, a row that is neither a List nor an Object[] cannot be
            // displayed.
            throw new IllegalArgumentException("row data is not List or Object[]");
        }
        
        return obj;
    }
    
    /**
     * @see com.huawei.cmf.slipwindow.face.ITableModel#getLocalData()
     */
    @Override
    public Vector<Object> getLocalData()
    {
        return localData;
    }
    
    /**
     * @see com.huawei.cmf.slipwindow.face.ITableModel#setLocalData(java.lang.Object)
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setLocalData(Object data)
    {
        // The old rows are cleared first, so an unsupported type leaves the model empty and fires
        // no event.
        localData.removeAllElements();
        if (null == data)
        {
            fireTableDataChanged();
        }
        else if (data instanceof List<?>)
        {
            List<Object> listData = (List<Object>)data;
            localData.addAll(listData);
            // A full data-changed event is fired instead of an insert event because all rows are
            // replaced.
            fireTableDataChanged();
        }
        else if (data instanceof Object[])
        {
            Object[] objData = (Object[])data;
            localData.addAll(Arrays.asList(objData));
            fireTableDataChanged();
        }
        else
        {
            throw new IllegalArgumentException("not support parameter");
        }
    }
    
    /**
     * Get the row data. 
     */
    @Override
    public Object getRow(int rowIndex)
    {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to
        // getRowCount() - 1.
        return localData.elementAt(rowIndex);
    }
    
    /**
     * @see javax.swing.table.TableModel#getRowCount()
     */
    @Override
    public int getRowCount()
    {
        return localData.size();
    }
    
    /**
     * Show the cell's string representation.
     * @param nRowIndex
     *      row index to show.
     * @param nColIndex
     *      column index to show.
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    @Override
    public Object getValueAt(int nRowIndex, int nColIndex)
    {
        Object row = getRow(nRowIndex);
        return getDisplayValue(row, nColIndex);
    }
    
    @Override
    public void setValueAt(Object value, int tableRow, int col)
    {
        Object row = getRow(tableRow);
        // Without a converter the edited value is dropped; with one, the converter writes into the
        // row object and no model event is fired here.
        if (dataConverter != null)
        {
            
            dataConverter.setValueAt(row, col, value);
            
        }
    }
    
    @Override
    public boolean isCellEditable(int nRowIndex, int nColIndex)
    {
        // Cells stay read-only when no column descriptions are set.
        boolean isEdit = false;
        if (null != mAllColumns)
        {
            Object column = mAllColumns.get(nColIndex);
            if (column instanceof BasicTableColumn)
            {
                isEdit = ((BasicTableColumn)column).isEditable();
            }
        }
        return isEdit;
    }
    
    /**
     * @see com.huawei.cmf.slipwindow.face.ITableModel#updateRow(int, java.lang.Object)
     */
    @Override
    public void updateRow(int iUpdateRow, Object row)
    {
        // Vector.set throws for an out-of-range index, in which case no update event fires.
        localData.set(iUpdateRow, row);
        fireTableRowsUpdated(iUpdateRow, iUpdateRow);
    }    
    
    /**
     * Get the total row for Tooltip.
     * Override the API in sub class.
     * @return
     *      return current rows.
     */
    public int getITotalRowForToolTip()
    {
        // By default this equals getRowCount.
        return localData.size();
    }
}
