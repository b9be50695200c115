/*
 * Table model in which each row is one DataQueryDataForGUIModel and every cell is computed on
 * demand in getValueAt. Column 0 returns the row object itself, column 1 its collection time as
 * text, column 2 the interval of its first performance value, and each later column the
 * performance value at index column - 3, replaced by "NA" or "--" for error markers and missing
 * entries. Sorting reorders the row vector with a comparator built from the column and direction.
 * setToNull clears the rows and releases the last row read.
 */
package com.huawei.pms.dq.view.table;

import com.huawei.pms.dataquery.controller.PerfDataDataQueryTableComparator;
import com.huawei.pms.dq.datamodel.DataQueryDataForGUIModel;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.util.Collections;
import java.util.List;

/**This class is used to display MTIE information in the model.
 *
 */
public class MTIEDataQueryTableModel extends SortableTableModel {
	private static final long serialVersionUID = -6964638108281364118L;

	/**
	 * Row read by the most recent getValueAt call; setToNull releases it.
	 */
	private DataQueryDataForGUIModel m_DataForGUIModel = null;
	private int iColumnCount;

	/**
     * @param aColumnNames
     */
    public MTIEDataQueryTableModel(Object[] aColumnNames)
    {
        super( aColumnNames, 0 );
        // One less than the number of column names passed in.
        iColumnCount = aColumnNames.length - 1 ;
    }

	/**
	 * @return the iColumnCount
	 */
	public int getiColumnCount() {

		return iColumnCount;
	}

	@Override
	public Object getValueAt( int iRowIndex, int iColumnIndex )
	{
		// Invalid row index
		int iRowCounts = dataVector.size();
		// An empty model or a row past the end yields null instead of throwing.
		if( 0 >= iRowCounts || iRowIndex >= iRowCounts ){
			return null;
		}

		Object oQueryDataObj = dataVector.get(iRowIndex);
		if(null == oQueryDataObj)
		{
			return null;
		}

		// Rows must be DataQueryDataForGUIModel objects; any other row type makes this cast throw
		// ClassCastException.
		m_DataForGUIModel = (DataQueryDataForGUIModel)oQueryDataObj;

		if( iColumnIndex == 0 )
		{
			return m_DataForGUIModel;
		}

		if( iColumnIndex == 1 )  //Time
		{
			String strTime = CommonUtility.getStringTime( m_DataForGUIModel.getCollectionTime() );
			return strTime ;
		}

		List<PerformanceValue> oPerformanceValueLst = m_DataForGUIModel.getPerformanceData().getPerValueList();

		if( iColumnIndex == 2 )  //Interval
		{
			// Interval comes from the first performance value; a row without values shows "--".
			if( oPerformanceValueLst.isEmpty() )
			{
				return "--";
			}
			// The index is always 0 here, so the interval comes from the first value.
			PerformanceValue valStr = oPerformanceValueLst.get( iColumnIndex - 2 );
			return valStr.getInterval();
		}
		else if( iColumnIndex > 1 )
		{
			// Column 5 reads value 2, but only when the list has at least 3 entries; otherwise the
			// cell shows "--".
			if( (0 != oPerformanceValueLst.size()) && (iColumnIndex - 3) < oPerformanceValueLst.size())
			{
				PerformanceValue valStr = oPerformanceValueLst.get( iColumnIndex - 3 );
				// Error marker values for "not applicable" and "missing" data
				if(DataQueryUtil.isAnErrorValue(valStr.getStrPerfValue(),-1.879048191E09)){

					return  "NA" ;
				}else if(DataQueryUtil.isAnErrorValue(valStr.getStrPerfValue(),-1.879048192E09)){

					return  "--" ;
				}else{

					return valStr;
				}
			}else{

				return "--";
			}
		}
		else {
			// Reached only for a negative column index.
			return "" ;
		}
	}

    @Override
    public void sortByColumn( int iColIndex, boolean isAscending )
    {
    	// The superclass sort runs first, then the row vector is sorted again with the comparator;
    	// a failure in that second sort is only traced.
    	super.sortByColumn( iColIndex, isAscending );
        try
        {
        sort( iColIndex, isAscending );
        }
        catch( Exception oExcep )
        {
        	DebugTracer.trace(oExcep);
        }
    }

    /**This method is used to sort the data.
     * @param iColIndex
     * @param isAscending
     */
    public void sort(int iColIndex, boolean isAscending)
    {
    	PerfDataDataQueryTableComparator oTableComparator = new  PerfDataDataQueryTableComparator(iColIndex,isAscending);
		Collections.sort(dataVector,oTableComparator);
    }

    /**This method clears the details of this model.
     *
     */
    public void setToNull()
    {
    	// Clears the rows first, then clears and releases the cached row.
    	super.clear();
    	if( null != m_DataForGUIModel )
    	{
    		m_DataForGUIModel.setToNull();
    		m_DataForGUIModel = null;
    	}
    }
}
