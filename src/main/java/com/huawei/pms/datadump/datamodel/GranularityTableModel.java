/*
 * Shows one DumpTypeInfo per row as type name, granularity and dump type, and lets the user change
 * only the dump type. The dump type is shown and edited as a combo index. When dump-to-file is
 * unsupported, getValueAt and setValueAt translate between stored dump type 2 and combo index 1 in
 * opposite directions.
 */
package com.huawei.pms.datadump.datamodel;

import com.huawei.pms.datadump.util.FormatGranularity;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

public class GranularityTableModel extends SortableTableModel
{

    private static final long serialVersionUID = -6851576384815611072L;

    private DumpTypeInfo m_oinstanceObject = null;

    /**
     * Combo position that stands in for stored dump type 2 when dump-to-file is unsupported.
     */
    private static final int COMBOX_SECOND_INDEX = 1;

    private boolean isSupportDump2File = false;

    public GranularityTableModel(String[] aColumns, boolean supportDump2FileFlag)
    {
        super(aColumns, 0);
        isSupportDump2File = supportDump2FileFlag;
    }

    @Override
    public Object getValueAt(int iRowIndex, int iColumnIndex)
    {
        int iRowCount = dataVector.size();

        // Rows past the end return null; a known column returns from inside the switch, so only
        // unknown columns reach the trace and empty string below.
        if ((0 < iRowCount) && (iRowIndex < iRowCount))
        {
            Object aInstanceObj = dataVector.get(iRowIndex);

            if (null == aInstanceObj)
            {
                return null;
            }
            m_oinstanceObject = (DumpTypeInfo) aInstanceObj;
            FormatGranularity granularityFormat = new FormatGranularity();

            switch (iColumnIndex)
            {
                case DumpConstants.DATATCATYPE_COLUMN_INDEX:
                {
                    int instanceType = m_oinstanceObject.getInstanceType();
                    String strType = null;

                    // Instance types 0, 1 and 2 map to resource strings; any other type yields
                    // null.
                    if (0 == instanceType)
                    {
                        strType = PerfResourceMgr.getInstance().getResString("DataMonitor");
                    }
                    else if (1 == instanceType)
                    {
                        strType = PerfResourceMgr.getInstance().getResString("TCADUMP");
                    }
                    else if (2 == instanceType)
                    {
                        strType = PerfResourceMgr.getInstance().getResString("TrendMonitor");
                    }
                    return strType;
                }
                case DumpConstants.GRAN_COLUMN_INDEX:
                {
                    int tempInMin = 0;
                    tempInMin = m_oinstanceObject.getGranularity();
                    String strGran = "";
                    strGran = granularityFormat.formatGranularity(tempInMin);
                    return strGran;
                }
                case DumpConstants.LIFCYCLEDAYS_COLUMN_INDEX:
                {
                    // Dump type 0 is the value DumpTypeInfo.isNoDump treats as no dump.
                    int dumpType = m_oinstanceObject.getDumpType();
                    // without dump-to-file support, dump type 2 is shown as the second combo entry
                    if (!isSupportDump2File && 2 == dumpType)
                    {
                        dumpType = COMBOX_SECOND_INDEX;
                    }
                    return dumpType;
                }
                default:
                {
                }
            }
        }
        else
        {
            return null;
        }
        DebugTracer.trace(1, this.getClass().getName(), "GranularityTableModel getValueAt",
                "the iColumnIndex is invalid");

        return "";
    }

    @Override
    public boolean isCellEditable(int irow, int iCol)
    {
        // Only column 2, the dump type, is editable.
        return DumpConstants.LIFCYCLEDAYS_COLUMN_INDEX == iCol;
    }

    @Override
    public void setValueAt(Object Value, int iRow, int iCol)
    {
        // The row is fetched before the column check, so even calls for other columns need a row
        // index within the data.
        DumpTypeInfo dataObject = (DumpTypeInfo) (Object) dataVector.get(iRow);

        if (DumpConstants.LIFCYCLEDAYS_COLUMN_INDEX == iCol)
        {
            // Reverses the mapping in getValueAt: with dump-to-file unsupported, picking index 1
            // stores 2; otherwise the index is stored unchanged. The value must be an Integer, and
            // a null value throws when unboxed.
            if (!isSupportDump2File && COMBOX_SECOND_INDEX == (Integer) Value)
            {
                dataObject.setDumpType(2);
            }
            else
            {
                dataObject.setDumpType((Integer) Value);
            }
        }

    }
}
