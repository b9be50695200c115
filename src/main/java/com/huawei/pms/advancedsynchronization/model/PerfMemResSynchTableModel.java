package com.huawei.pms.advancedsynchronization.model;

import java.util.Vector;
import java.util.Collections;

/**
 * This class will customize the table model of Advanced resource synchronization
 */
public class PerfMemResSynchTableModel extends PerfResSynchTableModel
{

    /**
     * serial version id
     */
    private static final long serialVersionUID = 5616493075606942054L;

    /**
     * maximum records that can be stored
     */
    private final int maxRecords;
    
    /**
     * 
     * Constructor will initializing the table table header
     * 
     * @param tableColumnHeader
     *            table column header of synch table
     */
    public PerfMemResSynchTableModel(String[] tableColumnHeader)
    {
        // maxRecords is read once here, so a later change to the setting does not affect a model
        // that already exists.
        super(tableColumnHeader);
        
        //Fetch the maximum allowed synchronization in record
        maxRecords = PerfResSynchUtil.getMaxAllowedValue("MAX_RESOURCE_SYNCHRONIZE");
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.pms.advancedsynchronization.model.PerfResSynchTableModel#isCellEditable(int, int)
     */
    public boolean isCellEditable(int iRowIndex, int iColIndex)
    {
        boolean isEditable = false;

        if (8 == iColIndex)
        {
            isEditable = true;
        }

        //get resource information based on the row
        PerfSynchResourceInfo synchResInfo = getResourceInfoByRowIndex(iRowIndex);

        //Resource style type 7 with finished synchronization is editable in column 2
        if (2 == iColIndex
                && null != synchResInfo
                && 7 == synchResInfo.getResStyleTypeID()
                && synchResInfo.isSynchProcessFinished())
        {
            isEditable = true;
        }

        // Column 7 is always editable here, in addition to the parent's rules for columns 2 and 8.
        if (7 == iColIndex)
        {
            isEditable = true;
        }

        return isEditable;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.pms.advancedsynchronization.model.PerfResSynchTableModel#sortColumn(int, boolean)
     */
    public void sortColumn(int colIndex, boolean isAscnding)
    {
        PerfSynchResTableComparator comparator;
        
        // If the table holds one row beyond the maximum records, keep that last row at the end
        if (maxRecords == dataVector.size() - 1 )
        {
        	// With maxRecords 100 and 101 rows, only rows 0 to 99 are sorted and row 100 stays
        	// last. Any other row count sorts every row.
        	comparator = new PerfSynchResTableComparator(colIndex, isAscnding);

            PerfSynchResourceInfo data = (PerfSynchResourceInfo) (Object) dataVector.get(dataVector.size() - 1);
            
            dataVector.remove(dataVector.size() - 1);
            //Sort based on resource table column index
            Collections.sort((Vector) dataVector, comparator);

            ((Vector) dataVector).add(data);
        }
        else
        {
        	comparator = new PerfSynchResTableComparator(colIndex, isAscnding);
            
        	//Sort based on resource table column index
            Collections.sort((Vector) dataVector, comparator);
       	
        }

    }

}
