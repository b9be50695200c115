/*
 * Shows one LCBaseGranInfo per row as type name, granularity, life cycle days and a
 * dump-to-file-by-days flag, with the last two editable. Edits are written straight into the row
 * object. The life cycle dialog's Apply button is enabled when days change, or whenever the flag
 * is edited. getValueAt stores the current row in a field before reading it.
 */
package com.huawei.pms.datadump.datamodel;

import com.huawei.pms.datadump.util.FormatGranularity;
import com.huawei.pms.datadump.view.PerfLifeCycleConfigDlg;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

public class LifeCycleBaseGranTableModel extends SortableTableModel
{

    private static final long serialVersionUID = -5659392341746920579L;

    private LCBaseGranInfo m_LCBaseGranInfo;

    /**
     * Days before and after the latest edit, compared in setValueAt to decide whether to enable
     * Apply.
     */
    private int iPreValue, iCurValue;

    private PerfLifeCycleConfigDlg m_lifeCycleDlg;

    public LifeCycleBaseGranTableModel(String[] aColumnNames, final PerfLifeCycleConfigDlg a_lifeCycleDlg)
    {
        super(aColumnNames, 0);
        this.m_lifeCycleDlg = a_lifeCycleDlg;
    }

    @Override
    public Object getValueAt(int iRowIndex, int iColumnIndex)
    {
        int iRowCount = dataVector.size();

        // Rows past the end return null; unknown columns and instance types other than 0 to 2
        // return an empty string.
        if ((0 < iRowCount) && (iRowIndex < iRowCount))
        {
            Object aQueryDataObj = dataVector.get(iRowIndex);

            if (null == aQueryDataObj)
            {
                return null;
            }

            m_LCBaseGranInfo = (LCBaseGranInfo)aQueryDataObj;

            FormatGranularity granularityFormat = new FormatGranularity();
            switch (iColumnIndex)
            {
            case DumpConstants.DATATCATYPE_COLUMN_INDEX:
            {
                if (0 == m_LCBaseGranInfo.getInstanceType())
                {
                    return PerfResourceMgr.getInstance().getResString("DataMonitor");
                }
                else if (1 == m_LCBaseGranInfo.getInstanceType())
                {
                    return PerfResourceMgr.getInstance().getResString("TCADUMP");
                }
                else if (2 == m_LCBaseGranInfo.getInstanceType())
                {
                    return PerfResourceMgr.getInstance().getResString("TrendMonitor");
                }
                break;
            }
            case DumpConstants.GRAN_COLUMN_INDEX:
            {
                int tempInMin = 0;
                tempInMin = m_LCBaseGranInfo.getGranularity();
                String strGran = granularityFormat.formatGranularity(tempInMin);
                return strGran;
            }
            case DumpConstants.LIFCYCLEDAYS_COLUMN_INDEX:
                return m_LCBaseGranInfo.getLifeCycleDays();
            case DumpConstants.IS_DUMPTOFILE_COLUMN_INDEX:
                // A Boolean result makes getColumnClass report Boolean for column 3, which JTable
                // by default renders as a check box.
                return m_LCBaseGranInfo.isDumptoFileByDays();
            default:
            {
                break;
            }
            }
            return "";
        }

        return null;
    }

    /**
     * @see javax.swing.table.DefaultTableModel#getColumnClass(int)
     */
    @Override
    public Class<? extends Object> getColumnClass(int c)
    {
        // Takes each column's class from row 0, so an empty table reports Object for all columns;
        // getValueAt runs twice per call.
        return (null != this.getValueAt(0, c)) ? getValueAt(0, c).getClass() : Object.class;
    }

    /**
     * @see javax.swing.table.DefaultTableModel#isCellEditable(int, int)
     */
    @Override
    public boolean isCellEditable(int row, int col)
    {
        boolean isEditable = false;
        // Only life cycle days (column 2) and the by-days flag (column 3) are editable.
        if (col == DumpConstants.DATATCATYPE_COLUMN_INDEX)
            isEditable = false;
        else if (col == DumpConstants.GRAN_COLUMN_INDEX)
            isEditable = false;
        else if (col == DumpConstants.LIFCYCLEDAYS_COLUMN_INDEX)
            isEditable = true;
        else if (col == DumpConstants.IS_DUMPTOFILE_COLUMN_INDEX)
            isEditable = true;
        return isEditable;
    }

    /**
     * @see javax.swing.table.DefaultTableModel#setValueAt(java.lang.Object, int, int)
     */
    @Override
    public void setValueAt(Object value, int iRow, int iCol)
    {
        LCBaseGranInfo dataObject = (LCBaseGranInfo) (Object)dataVector.get(iRow);

        if (DumpConstants.LIFCYCLEDAYS_COLUMN_INDEX == iCol)
        {
            iPreValue = dataObject.getLifeCycleDays();
            // iCurValue starts at 0 so a cleared cell compares as 0: clearing 30 days stores 0 and
            // enables Apply, while clearing a row already at 0 changes nothing.
            iCurValue = 0;

            if (null == value)
            {
                dataObject.setLifeCycleDays(0);
            }
            else if (value.toString().trim().length() == 0)
            {
                dataObject.setLifeCycleDays(0);
            }
            else
            {
                // Non-empty input must be a String holding an integer, or the cast or parseInt
                // throws and the row keeps its old days.
                Integer ss = Integer.parseInt((String)value);
                dataObject.setLifeCycleDays(ss);
                iCurValue = ss;
            }

            if (iPreValue != iCurValue)
            {
                m_lifeCycleDlg.getApplyBtn().setEnabled(true);
            }

        }

        if (DumpConstants.IS_DUMPTOFILE_COLUMN_INDEX == iCol)
        {
            // A null value throws when unboxed for the setter; any flag edit enables Apply, even
            // when the value did not change.
            dataObject.setIsDumptoFileByDays((Boolean)value);

            m_lifeCycleDlg.getApplyBtn().setEnabled(true);

        }
    }
}
