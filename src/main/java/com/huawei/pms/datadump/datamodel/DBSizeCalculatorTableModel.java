/*
 * Backs a sortable table in which each row is an LCBaseGranInfo. The user edits collection count,
 * life cycle days and indicator count, and the last column shows a computed database size.
 * getValueAt stores the row in a field that getCellVaue then reads, so the two must run in that
 * order. Edits pass through setValueAt to setDumpInfo, which records the old and new value in
 * shared fields and asks the life cycle dialog's size calculator dialog to recompute when they
 * differ.
 */
package com.huawei.pms.datadump.datamodel;

import com.huawei.pms.datadump.util.FormatGranularity;
import com.huawei.pms.datadump.util.RequiredDBSpaceCalculator;
import com.huawei.pms.datadump.view.PerfLifeCycleConfigDlg;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.text.DecimalFormat;

public class DBSizeCalculatorTableModel extends SortableTableModel
{
    private static final long serialVersionUID = 1532214022656227896L;

    private LCBaseGranInfo oLCBaseGranInfo;

    /**
     * Old and new value of the last edited cell, set by setDumpInfo and compared in
     * updateRequiredDBSizeValue; an empty edit leaves iCurValue as the previous edit set it.
     */
    private int iPreValue, iCurValue;

    private DecimalFormat oFormater = null;

    private PerfLifeCycleConfigDlg mlifeCycleDlg;

    public DBSizeCalculatorTableModel(String[] columnNames, final PerfLifeCycleConfigDlg oLifeCycleDlg)
    {
        super(columnNames, 0);
        this.mlifeCycleDlg = oLifeCycleDlg;
        // The pattern keeps at most one fraction digit and drops a zero fraction, so 1536.75 shows
        // as "1536.8" under the default half-even rounding and 20.0 shows as "20".
        oFormater = new DecimalFormat("###.#");
    }

    @Override
    public Object getValueAt(int iRowIndex, int iColumnIndex)
    {
        int iRowCount = dataVector.size();

        Object oCellValue = null;

        // Rows at or past the end return null rather than throwing, which lets getColumnClass
        // probe row 0 of an empty table.
        if ((0 < iRowCount) && (iRowIndex < iRowCount))
        {
            Object oQueryDataObj = dataVector.get(iRowIndex);

            if (null == oQueryDataObj)
            {
                return null;
            }

            // Each stored row must be an LCBaseGranInfo; any other type fails this cast.
            oLCBaseGranInfo = (LCBaseGranInfo)oQueryDataObj;

            FormatGranularity oGranularityFormat = new FormatGranularity();
            RequiredDBSpaceCalculator oRequiredDBSpaceCalculator = RequiredDBSpaceCalculator.getInstance();
            oCellValue = getCellVaue(iColumnIndex, oGranularityFormat, oRequiredDBSpaceCalculator);

        }

        return oCellValue;
    }

    /**
     * Gets the cell value for the given column; the last column holds the required db size.
     * @param iColumnIndex
     * @param oGranularityFormat
     * @param oRequiredDBSpaceCalculator
     * @return
     */
    private Object getCellVaue(int iColumnIndex, FormatGranularity oGranularityFormat,
            RequiredDBSpaceCalculator oRequiredDBSpaceCalculator)
    {
        // Unknown column indexes fall through to the default case and return this empty string.
        Object cellValue = "";

        switch (iColumnIndex)
        {
        case DumpConstants.COLLECTION_COUNT_COLUMN_INDEX:
        {
            cellValue = oLCBaseGranInfo.getCollectionCount();
            break;
        }
        case DumpConstants.GRAN_COLUMN_INDEX:
        {
            // get granularity oLCBaseGranInfo
            int tempGranularityInMin = 0;
            tempGranularityInMin = oLCBaseGranInfo.getGranularity();

            String strGran = oGranularityFormat.formatGranularity(tempGranularityInMin);
            cellValue = strGran;
            break;
        }
        case DumpConstants.LIFCYCLEDAYS_COLUMN_INDEX:
        {
            cellValue = oLCBaseGranInfo.getLifeCycleDays();
            break;

        }
        case DumpConstants.INDICATOR_COUNT_COLUMN_INDEX:
        {
            cellValue = oLCBaseGranInfo.getIndicatorCount();
            break;

        }
        case DumpConstants.DB_SPACE_REQUIRED_COLUMN_INDEX:
        {
            int lifeCycleFor1Hour = 0;
            int lifeCycleFor1Day = 0;

            // Scans every row, not just the current one: the last row with granularity
            // DumpConstants.HOUR (60) supplies the hourly life cycle, and the last with
            // ONE_DAY_GRANULARITY (1440) supplies the daily one; each stays 0 when no such row
            // exists.
            for (Object obj : dataVector)
            {
                if (null != obj)
                {
                    LCBaseGranInfo baseGranInfo = (LCBaseGranInfo)obj;
                    int lifeCycle = baseGranInfo.getLifeCycleDays();
                    if (DumpConstants.HOUR == baseGranInfo.getGranularity())
                    {
                        lifeCycleFor1Hour = lifeCycle;
                    }
                    else if (DumpConstants.ONE_DAY_GRANULARITY == baseGranInfo.getGranularity())
                    {
                        lifeCycleFor1Day = lifeCycle;
                    }
                }
            }
            // The size for this row depends on those two life cycles and the calculator dialog,
            // and it comes back as a formatted String, so column 4 reports String as its class.
            cellValue = oFormater.format(oRequiredDBSpaceCalculator.getRequiredDBSize(oLCBaseGranInfo,
                    lifeCycleFor1Hour, lifeCycleFor1Day, mlifeCycleDlg.getDbSizeCalculatorDlg()));
            break;
        }

        default:
        {
            break;
        }

        }
        return cellValue;
    }

    /**
     * @see javax.swing.table.DefaultTableModel#getColumnClass(int)
     */
    @Override
    public Class<? extends Object> getColumnClass(int iCol)
    {
        // Column class comes from row 0's value, so the count, days and indicator columns report
        // Integer, granularity and size report String, and an empty table gives Object for every
        // column.
        return (null != getValueAt(0, iCol)) ? getValueAt(0, iCol).getClass() : Object.class;
    }

    /**
     * @see javax.swing.table.DefaultTableModel#isCellEditable(int, int)
     */
    @Override
    public boolean isCellEditable(int iRowIndex, int iColumnIndex)
    {
        // Collection count, life cycle days and indicator count are editable; granularity,
        // required size and unknown columns are not.
        boolean isEditable = false;

        switch (iColumnIndex)
        {
        case DumpConstants.COLLECTION_COUNT_COLUMN_INDEX:
        {
            isEditable = true;
            break;
        }
        case DumpConstants.GRAN_COLUMN_INDEX:
        {
            isEditable = false;
            break;
        }
        case DumpConstants.LIFCYCLEDAYS_COLUMN_INDEX:
        {
            isEditable = true;
            break;
        }
        case DumpConstants.INDICATOR_COUNT_COLUMN_INDEX:
        {
            isEditable = true;
            break;
        }
        case DumpConstants.DB_SPACE_REQUIRED_COLUMN_INDEX:
        {
            isEditable = false;
            break;
        }
        default:
        {
            isEditable = false;
            break;
        }

        }
        return isEditable;
    }

    /**
     * @see javax.swing.table.DefaultTableModel#setValueAt(java.lang.Object, int, int)
     */
    @Override
    public void setValueAt(Object oValue, int iRowIndex, int iColumnIndex)
    {
        // A row index outside the data throws from the vector's get before any column is checked.
        LCBaseGranInfo oDataObject = (LCBaseGranInfo) (Object)dataVector.get(iRowIndex);

        // A null or empty entry in the collection count column sets the collection count to 0
        // before dispatch.
        if (((null == oValue) || (oValue.toString().isEmpty()))
                && (DumpConstants.COLLECTION_COUNT_COLUMN_INDEX == iColumnIndex))
        {
            oDataObject.setCollectionCount(0);
        }
        // Because the count is zeroed first, setDumpInfo records 0 as the previous value for a
        // cleared count.
        setDumpInfo(oValue, iColumnIndex, oDataObject);
    }

    /**
     * Method for setting Dump Info
     * @param oValue
     * @param iColumnIndex
     * @param oDataObject
     */
    private void setDumpInfo(Object oValue, int iColumnIndex, LCBaseGranInfo oDataObject)
    {
        switch (iColumnIndex)
        {
        case DumpConstants.COLLECTION_COUNT_COLUMN_INDEX:
        {
            // For each editable column the old value is read before the setter runs, so the
            // comparison sees the value the edit replaced.
            iPreValue = oDataObject.getCollectionCount();

            if ((null != oValue) && (!(oValue.toString().isEmpty())))
            {
                // Integer.parseInt throws NumberFormatException on non-numeric text.
                Integer collectionCount = Integer.parseInt(oValue.toString());
                oDataObject.setCollectionCount(collectionCount);
                iCurValue = collectionCount;
            }
            // A null or empty value leaves the row unchanged here and iCurValue untouched, so
            // whether a recompute happens depends on the value the previous edit left in
            // iCurValue.
            updateRequiredDBSizeValue(iPreValue, iCurValue);

            break;
        }
        case DumpConstants.LIFCYCLEDAYS_COLUMN_INDEX:
        {

            iPreValue = oDataObject.getLifeCycleDays();

            if ((null != oValue) && (!(oValue.toString().isEmpty())))
            {
                Integer lifeCylceDays = Integer.parseInt(oValue.toString());
                oDataObject.setLifeCycleDays(lifeCylceDays);
                iCurValue = lifeCylceDays;
            }
            updateRequiredDBSizeValue(iPreValue, iCurValue);

            break;
        }
        case DumpConstants.INDICATOR_COUNT_COLUMN_INDEX:
        {
            iPreValue = oDataObject.getIndicatorCount();

            if ((null != oValue) && (!(oValue.toString().isEmpty())))
            {
                Integer indicatorCount = Integer.parseInt(oValue.toString());
                oDataObject.setIndicatorCount(indicatorCount);
                iCurValue = indicatorCount;
            }
            updateRequiredDBSizeValue(iPreValue, iCurValue);

            break;
        }
        case DumpConstants.DB_SPACE_REQUIRED_COLUMN_INDEX:
        {
            // Edits through the table never reach this case because isCellEditable returns false
            // for this column; a caller must pass a String, and no recompute is requested.
            iPreValue = oDataObject.getIndicatorCount();

            if ((null != oValue) && (!(oValue.toString().isEmpty())))
            {
                Double requiredDBSize = Double.parseDouble((String)oValue);
                oDataObject.setRequiredDBSize(requiredDBSize);
            }
            break;
        }

        default:
        {
            // Granularity and any index not handled above end here, which only logs a trace at
            // level 1 and changes nothing.
            DebugTracer.trace(1, this.getClass().getName(),
                    "setValueAt DBSizeCalculatorTableModel", "invalid column index");
        }

        }
    }

    private void updateRequiredDBSizeValue(int previousValue, int iCurrentValue)
    {

        // Reads the fields rather than its arguments; every call in this class passes those same
        // fields. A recompute runs only when the edit changed the value, for example 5 to 8 but
        // not 5 to 5.
        if (iPreValue != iCurValue)
        {
            mlifeCycleDlg.getDbSizeCalculatorDlg().updateRequiredDBSize();
        }

    }
}
