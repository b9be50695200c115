package com.huawei.pms.advancedsynchronization.model;

import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * This class will implements the table model for the synch status table
 */
public class PerfResSynchTableModel extends SortableTableModel
{

    /**
     * serial version id
     */
    private static final long serialVersionUID = -2278625906123473634L;

    /**
     * Constructor will initialize the table cell default value
     * 
     * @param aColumns
     *            table column names
     */
    public PerfResSynchTableModel(String[] aColumns)
    {
        // The table starts with no rows, and rows are added through addDataToTable.
        super(aColumns, 0);
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.AbstractTableModel#getValueAt(int, int)
     */
    public Object getValueAt(int iRowIndex, int iColumnIndex)
    {
        PerfSynchResourceInfo synchResInfo = getResourceInfoByRowIndex(iRowIndex);

        // Out-of-range rows and entries of another type show an empty string in every column.
        Object cellValue = "";
        if (null == synchResInfo)
        {
            return cellValue;
        }
        switch (iColumnIndex)
        {
        // Columns 0, 1 and 3 share one helper. Column 2, column 8 and any other index fall to the
        // default case, log a trace and show an empty string.
        case 0:
        case 1:
        case 3:
            cellValue = getResInfoAndSynchProgress(iColumnIndex, synchResInfo);
            break;

        case 4:
            cellValue = getSynchTime(synchResInfo.getStartTime());
            break;

        case 5:
            cellValue = getSynchTime(synchResInfo.getEndtime());
            break;

        case 6:
            // The state and reason text is computed again on every call, so it follows changes to
            // the result without a separate refresh of the stored value.
            cellValue = synchResInfo.getSynchResult().computeSynchState();
            break;

        case 7:
            cellValue = synchResInfo.getSynchResult().computeSynchReason();
            break;

        default:
            DebugTracer.trace("Invalid column index " + iColumnIndex);
        }
        return cellValue;
    }

    /**
     * This methods will return the date and time in the correct formatted
     * state,which will displayed in the table
     * 
     * @param sychTime
     *            synchronization initiation or completed time
     * @return synchronization time
     */
    private Object getSynchTime(Calendar sychTime)
    {
        Object cellValue = "";
        if (null != sychTime)
        {
            cellValue = TimeDateFormatUtil.getFormatDateTime(sychTime);
        }
        return cellValue;
    }

    /**
     * This methods return the resource information and its synchronization
     * progress
     * 
     * @param iColumnIndex
     *            column index
     * @param synchResInfo
     *            resource synchronization information
     * @return resource information
     */
    private Object getResInfoAndSynchProgress(int iColumnIndex, PerfSynchResourceInfo synchResInfo)
    {
        Object cellValue = "";
        switch (iColumnIndex)
        {
        case 0:

            int resTypeID = synchResInfo.getResTypeID();
            // An unknown resource type ID leaves the cell empty.
            ResourceTypeInfo resTypeInfo = PMSUtil.getResourceTypeInfo(resTypeID);
            if (null != resTypeInfo)
            {
                cellValue = resTypeInfo.getResTypeName();
            }
            break;

        case 1:
            cellValue = synchResInfo.getParentRes();
            break;

        case 3:
            cellValue = synchResInfo.getSynchProgres();
            break;

        default:
            DebugTracer.trace("Invalid column index " + iColumnIndex);
        }
        return cellValue;
    }

    /**
     * This methods returns the resource information based on the row index
     * 
     * @param iRowIndex
     *            row index
     * @return resource information
     */
    @SuppressWarnings("unchecked")
    public PerfSynchResourceInfo getResourceInfoByRowIndex(int iRowIndex)
    {
        int iRowCount = dataVector.size();

        // check the row range
        if (0 >= iRowCount || !(iRowIndex < iRowCount))
        {
            return null;
        }

        PerfSynchResourceInfo synchResourceInfo = null;
        // get the object from the data vector
        Object aInstanceObj = dataVector.get(iRowIndex);

        // If null return null
        if (null == aInstanceObj)
        {
            return null;
        }

        // A non-null entry of another type gives null, the same as an empty slot.
        if ((aInstanceObj instanceof PerfSynchResourceInfo))
        {
            synchResourceInfo = (PerfSynchResourceInfo) aInstanceObj;
        }

        return synchResourceInfo;
    }

    /**
     * This method adds the resource information list to the table
     * 
     * @param synchResInfoList
     *            resource synch informationList
     * @return List of valid resources to synchronize
     */
    @SuppressWarnings("unchecked")
    public synchronized List<PerfSynchResourceInfo> addDataToTable(List<PerfSynchResourceInfo> synchResInfoList)
    {

        if (null == synchResInfoList || synchResInfoList.isEmpty())
        {
            DebugTracer.trace(1, getClass().getName(), "addDataToTable",
                    "Null value or empty list resource list received");
            // Null or empty input returns null, not an empty list, so callers must check for null.
            return null;
        }

        List<PerfSynchResourceInfo> newResInfoList = new ArrayList<PerfSynchResourceInfo>();
        PerfSynchResourceInfo existResInfo = null;

        for (PerfSynchResourceInfo perfSynchResourceInfo : synchResInfoList)
        {
            // indexOf matches through PerfSynchResourceInfo.equals, so any incoming object that
            // compares equal to a row counts as that row.
            int iExistIndex = dataVector.indexOf(perfSynchResourceInfo);

            // if the resource is already not existing in the table then add it
            if (-1 == iExistIndex)
            {
                // No table event is fired here.
                ((Vector) dataVector).add(perfSynchResourceInfo);
                newResInfoList.add(perfSynchResourceInfo);
                
               
            }
            else
            {
                // If the resource is existing then get the resource
                existResInfo = (PerfSynchResourceInfo) (Object) dataVector.get(iExistIndex);

                //If the top level resource is in waiting, running and cancelling 
                //then dont add again for resynch
                if (isResCanReSynchronize(existResInfo))
                {
                    //Reset the default states
                    existResInfo.setDefaultResourceState();
                    // Both the table's object and the incoming one are reset. The incoming object
                    // is returned while the table keeps its own, so later progress reaches the row
                    // only through updateResSynchProgressInfo.
                    perfSynchResourceInfo.setDefaultResourceState();
                    newResInfoList.add(perfSynchResourceInfo);
                }
                else
                {
                    // Rows that are waiting, running or cancelling are left out of the returned
                    // list, so they are not started twice.
                    DebugTracer.trace("synchronization for the give resource is already going on ");
                }

            }
        }

        return newResInfoList;

    }

    /**
     * This methods indicates that the resource can be able to re synchronize or
     * not
     * 
     * @param existResInfo
     *            resource information
     * @return true if resource can be resynchronize otherwise false
     */
    private boolean isResCanReSynchronize(PerfSynchResourceInfo existResInfo)
    {
        boolean canResSynch = true;

        SynchStatesEnum synchStatus = existResInfo.getSynchResult().getEnSynchState();
        // Only these three states block a resynch. Every other state allows it.
        if (SynchStatesEnum.SYNCHRUNNING == synchStatus || SynchStatesEnum.SYNCHWAITING == synchStatus
                || SynchStatesEnum.SYNCHCANCELLING == synchStatus)
        {
            canResSynch = false;
        }
        return canResSynch;
    }

    /**
     * This method get the synch resource list and compare with table resource
     * list if it is equal then update the synch details
     * 
     * @param synchResList
     *            received synch resource list
     * 
     */
    public void updateResSynchProgressInfo(List<PerfSynchResourceInfo> synchResList)
    {
        synchronized (this)
        {
            PerfSynchResourceInfo tableSynchResInfo = null;

            // check the resource is present in the table
            for (PerfSynchResourceInfo perfSynchResInfo : synchResList)
            {
                // Only rows already in the table are updated. Unknown entries are just traced.
                int iExistIndex = dataVector.indexOf(perfSynchResInfo);

                if (-1 != iExistIndex)
                {
                    tableSynchResInfo = (PerfSynchResourceInfo) (Object) dataVector.get(iExistIndex);

                    // The path is the resource name with "/" and ":" replaced, so "a/b:c" becomes
                    // "a_b_c".
                    String strFilepath = tableSynchResInfo.getParentRes().getResName();
                    
                    // Replace / to _
                    strFilepath = strFilepath.replaceAll("/", "_");

                    // Replace : to _
                    strFilepath = strFilepath.replaceAll(":", "_");

                    tableSynchResInfo.updateResSynchProgressInfo(perfSynchResInfo, strFilepath);
                   
                    // With auto removal on, a row is dropped as soon as its update reports
                    // success.
                    if (isAutoRemove && tableSynchResInfo.isSynchronizeSuccess())
                    {
                        dataVector.remove(iExistIndex);
                        fireTableRowsDeleted(iExistIndex, iExistIndex);
                    }
                    else
                    {
                        fireTableRowsUpdated(iExistIndex, iExistIndex);
                    }
                }
                else
                {
                    String resName = perfSynchResInfo.getParentRes().getResName();
                    String resID = perfSynchResInfo.getParentRes().getResID();
                    DebugTracer.trace(1, "Resource is not found Table ", "Resource Info :", "Res Name :" + resName
                            + "Res ID : " + resID);
                }
            }
        }
    }

    /**
     * This field indicate the state of Automatic removal of success resources
     * from table
     */
    private boolean isAutoRemove;

    /**
     * This method used to set the automatic removal of success resources from
     * the synchronization table
     * 
     * @param isAutoRemove
     *            true remove the success one
     */
    @SuppressWarnings("unchecked")
    public void autoRemoveSuccessRes(boolean isAutoRemove)
    {
        // Turning this on removes rows that already succeeded. Turning it off does not bring
        // removed rows back.
        this.isAutoRemove = isAutoRemove;

        // If any success state exist then remove success state
        if (this.isAutoRemove)
        {
            removePreviousSccessRes();
        }
    }

    /**
     * This method used to remove the previous success state resources
     */
    @SuppressWarnings({ "unchecked" })
    private void removePreviousSccessRes()
    {
        synchronized (this)
        {
            int iSize = dataVector.size();

            // Matches are collected first and removed afterwards, so indices do not shift while
            // the loop still walks by index. removeAll drops every equal entry.
            Vector<PerfSynchResourceInfo> localVec = new Vector<PerfSynchResourceInfo>();

            for (int i = 0; i < iSize; i++)
            {
                PerfSynchResourceInfo resInfo = (PerfSynchResourceInfo) (Object) dataVector.get(i);
                boolean isSuccess = resInfo.isSynchronizeSuccess();

                if (isSuccess)
                {

                    localVec.add(resInfo);

                }
            }

            dataVector.removeAll(localVec);
        }

        // The event is fired after the lock is released.
        this.fireTableDataChanged();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.swimap.iview.templates.extendedtable.SortableTableModel#sortByColumn
     * (int, boolean)
     */
    public void sortByColumn(int iColumnIndex, boolean isAscending)
    {
        // The base sort runs first, then sortColumn, so a subclass override of sortColumn decides
        // the final order.
        super.sortByColumn(iColumnIndex, isAscending);
        sortColumn(iColumnIndex, isAscending);
    }

    /**
     * This method used to sort the given column in ascending or decending order
     * 
     * @param icolumnIndex
     *            column index
     * @param isAscending
     *            sorting state
     */
    @SuppressWarnings("unchecked")
    public void sortColumn(int icolumnIndex, boolean isAscending)
    {
        PerfSynchResTableComparator comparator = new PerfSynchResTableComparator(icolumnIndex, isAscending);

        // Sort the data vector based on the column
        Collections.sort((Vector) dataVector, comparator);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.swimap.iview.templates.extendedtable.SortableTableModel
     * #isCellEditable(int, int)
     */
    @Override
    public boolean isCellEditable(int iRowIndex, int iColIndex)
    {
        boolean isEditable = false;

        // Column 8 is always editable. Column 2 is editable only for finished rows of resource
        // style type 7.
        if (8 == iColIndex)
        {
            isEditable = true;
        }

        PerfSynchResourceInfo synchResInfo = getResourceInfoByRowIndex(iRowIndex);

        if (2 == iColIndex
                && null != synchResInfo
                && 7 == synchResInfo.getResStyleTypeID()
                && synchResInfo.isSynchProcessFinished())
        {
            isEditable = true;
        }

        return isEditable;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.swimap.iview.templates.extendedtable.SortableTableModel#setValueAt
     * (java.lang.Object, int, int)
     */
    public void setValueAt(Object arg0, int arg1, int arg2)
    {
    }

    /**
     * This method used to set the table to null
     */
    @SuppressWarnings("unchecked")
    public void setToNull()
    {
        // No table event is fired, and this does not lock on the model as the other mutating
        // methods do.
        dataVector.clear();
    }
}
