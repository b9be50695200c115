/*
 * Backs a sortable table of resource statistics with five localized column headers. updateModel
 * rebuilds the rows from a list of StatisticsData, storing the data object itself in column 0
 * beside formatted copies of its counts. getValueAt and ResourceStatisticsComparator both read
 * only that column-0 object, so every row must keep its StatisticsData there for display and
 * sorting to work.
 */
package com.huawei.pms.common.resourcestatistics.view;

import com.huawei.pms.common.resourcestatistics.model.StatisticsData;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class ResourceStatTableModel extends SortableTableModel
{

    private static final long serialVersionUID = -3286524852933904530L;

    /**
     * Formats equivalent record counts with exactly one fractional digit and at least one integer
     * digit, e.g. 2.56 becomes "2.6" and 0.04 becomes "0.0".
     */
    private static DecimalFormat equRecordCount = new DecimalFormat("0.0");
    
    /**
     * The header order fixes the column indexes that getValueAt and the comparator switch on: 0 is
     * the resource type object and 1 to 4 are the counts, in this order.
     */
    private static final String [] RES_STAT_COLUMN_NAMES = { PerfResourceMgr
            .getInstance().getResString("RESOURCE_TYPE_NAME"), 
            PerfResourceMgr.getInstance().getResString("RESOURCE_COUNT"),
            PerfResourceMgr.getInstance().getResString("EQUIVALENT_RECORD_COUNT"),
            PerfResourceMgr.getInstance().getResString("SUBSCRIBED_INSTANCE_COUNT"),
            PerfResourceMgr.getInstance().getResString("SUBSCRIBED_EQUIVALENT_RECORD_COUNT")};
    

    public ResourceStatTableModel()
    {
        super(RES_STAT_COLUMN_NAMES, 0);
    }
    
    @Override
    public void setValueAt(final Object val, final int row, final int col) 
    {
        super.setValueAt(val, row, col);
    }
    
    /**
     * updating resource statistics model
     *
     * @param queryStatisticsData
     */
    public void updateModel(final List<StatisticsData> queryStatisticsData) 
    {
        // Existing rows are dropped first, so an empty list leaves an empty table; a null list
        // fails in the loop below.
        dataVector.clear();
  
        for (StatisticsData sat : queryStatisticsData) 
        {
            @SuppressWarnings({ "rawtypes", "unchecked" })
            Vector<Object> row = new Vector();
            
            row.add(sat);
            row.add(sat.getInstanceCount());
            row.add(equRecordCount.format(sat.getCollectorEqRecordCount()));
            row.add(sat.getSubscribeCount());
            row.add(equRecordCount.format(sat.getEquRecordCount()));
            
            addRow(row);
        }
        // Tells listeners that the whole data set changed once the rebuild is complete.
        this.fireTableDataChanged();
    }
    
    /*
     * (non-Javadoc)
     *
     * @see
     * com.swimap.iview.templates.extendedtable.SortableTableModel#sortByColumn
     * (int, boolean)
     */
    @Override
    public void sortByColumn(int col, boolean isAsc) 
    {
        // -1 means no sort column
        if (col == -1)
        {
            return;
        }
        
        ResourceStatisticsComparator oComparator = new ResourceStatisticsComparator(col, isAsc);
        
        Collections.sort(dataVector, oComparator);
    }
    
    /** 
     * Returns the value of the given column, read from the row's StatisticsData.
     */
    @Override
    public Object getValueAt(int row, int col) 
    {
        // Only column 0 is read from the stored row, and cells 1 to 4 come from that object's
        // getters on every call rather than from the copies made in updateModel.
        Object value = super.getValueAt(row, 0);
        if (value instanceof StatisticsData) 
        {
            StatisticsData data = (StatisticsData) value;
            switch (col) 
            {
                case 0 :
                    return data;

                case 1 :
                    return data.getInstanceCount();
                    
                case 2 :
                    return equRecordCount.format(data.getCollectorEqRecordCount());
                    
                case 3 :
                    return data.getSubscribeCount();
                    
                case 4 :
                    return equRecordCount.format(data.getEquRecordCount());
                    
                default : 
                    // Unknown column indexes, and rows without a StatisticsData in column 0,
                    // display as an empty string.
                    return "";
            }
        }
        return "";
    }
}
