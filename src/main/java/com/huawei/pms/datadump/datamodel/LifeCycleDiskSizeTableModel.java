/*
 * Shows one LCBaseGranInfo per row as type name, granularity, dumped proportion and a
 * dump-to-file-by-size flag, with the last two editable. It mirrors the life cycle days table, but
 * uses column index 2 for the proportion instead of days and the by-size flag instead of by-days.
 * Edits go straight into the row object. They enable the dialog's Apply button when the proportion
 * changes or the flag is edited.
 */
package com.huawei.pms.datadump.datamodel;

import com.huawei.pms.datadump.util.FormatGranularity;
import com.huawei.pms.datadump.view.PerfLifeCycleConfigDlg;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

public class LifeCycleDiskSizeTableModel extends SortableTableModel
{
    private static final long serialVersionUID = -2282659096718433896L;

    private PerfLifeCycleConfigDlg m_LifeCycleDlg;

    private LCBaseGranInfo m_ProportionInfo = null;

    /**
     * Proportion before and after the latest edit, compared in setValueAt.
     */
    private int iPreValue, iCurValue;

    public LifeCycleDiskSizeTableModel(String[] aColumnNames, final PerfLifeCycleConfigDlg a_lifeCycleDlg)
    {
        super(aColumnNames, 0);
        this.m_LifeCycleDlg = a_lifeCycleDlg;
    }

    /**
     * @see com.swimap.iview.templates.extendedtable.SortableTableModel#getValueAt(int, int)
     */
    @Override
    public Object getValueAt(int iRowIndex, int iColumnIndex)
    {
        int iRowCount = dataVector.size();

        // Rows past the end return null; unknown columns and instance types outside 0 to 2 return
        // an empty string.
        if ((0 < iRowCount) && (iRowIndex < iRowCount))
        {
            Object aQueryDataObj = dataVector.get(iRowIndex);

            if (null == aQueryDataObj)
            {
                return null;
            }

            m_ProportionInfo = (LCBaseGranInfo)aQueryDataObj;

            FormatGranularity granularityFormat = new FormatGranularity();
            switch (iColumnIndex)
            {
            case DumpConstants.DATATCATYPE_COLUMN_INDEX:
            {
                if (0 == m_ProportionInfo.getInstanceType())
                {
                    return PerfResourceMgr.getInstance().getResString("DataMonitor");
                }
                else if (1 == m_ProportionInfo.getInstanceType())
                {
                    return PerfResourceMgr.getInstance().getResString("TCADUMP");
                }
                else if (2 == m_ProportionInfo.getInstanceType())
                {
                    return PerfResourceMgr.getInstance().getResString("TrendMonitor");
                }
                break;
            }
            case DumpConstants.GRAN_COLUMN_INDEX:
            {
                int tempInMin = 0;
                tempInMin = m_ProportionInfo.getGranularity();
                String strGran = granularityFormat.formatGranularity(tempInMin);
                return strGran;
            }
            case DumpConstants.PROPOTIONDUMPED_COLUMN_INDEX:
                // An Integer here makes column 2 report Integer from getColumnClass; a cleared
                // proportion reads back as -1.
                return m_ProportionInfo.getProportion();
            case DumpConstants.IS_DUMPTOFILE_COLUMN_INDEX:
                return m_ProportionInfo.isDumptoFileBySize();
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
        // Column classes come from row 0: Integer for the proportion, Boolean for the flag and
        // String for granularity. An empty table gives Object for every column.
        return (null != this.getValueAt(0, c)) ? getValueAt(0, c).getClass() : Object.class;
    }

    /**
     * @see javax.swing.table.DefaultTableModel#isCellEditable(int, int)
     */
    @Override
    public boolean isCellEditable(int row, int col)
    {
        // Only the proportion (column 2) and the by-size flag (column 3) are editable.
        boolean isEditable = false;
        if (col == DumpConstants.DATATCATYPE_COLUMN_INDEX)
            isEditable = false;
        else if (col == DumpConstants.GRAN_COLUMN_INDEX)
            isEditable = false;
        else if (col == DumpConstants.PROPOTIONDUMPED_COLUMN_INDEX)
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

        if (DumpConstants.PROPOTIONDUMPED_COLUMN_INDEX == iCol)
        {
            iPreValue = dataObject.getProportion();
            // -1 marks an empty proportion both in the row and in this comparison: clearing 40
            // stores -1 and enables Apply, while clearing a row already at -1 does not.
            iCurValue = -1;
            if (null == value)
            {
                dataObject.setProportion(-1);
            }
            else if (value.toString().trim().length() == 0)
            {
                dataObject.setProportion(-1);
            }
            else
            {
                // Non-empty input must be a String holding an integer, or the cast or parseInt
                // throws and the row keeps its old proportion.
                Integer ss = Integer.parseInt((String)value);
                dataObject.setProportion(ss);
                iCurValue = ss;
            }

            if (iPreValue != iCurValue)
            {
                m_LifeCycleDlg.getApplyBtn().setEnabled(true);
            }

        }

        if (DumpConstants.IS_DUMPTOFILE_COLUMN_INDEX == iCol)
        {
            // Any flag edit enables Apply without comparing old and new values; a null value
            // throws when unboxed.
            dataObject.setIsDumptoFileBySize((Boolean)value);
            m_LifeCycleDlg.getApplyBtn().setEnabled(true);
        }
    }

}
