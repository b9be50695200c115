/*
 * Supplies the cell values for a monitor-template table that puts a granularity column at position
 * 1, which moves the kind, ID and auto-task columns one place to the right of the parent model's
 * layout. Each row of dataVector is read as a PerfMonitoringTemplateDetails, and the column number
 * picks what to return: the name, the granularity text, a localized kind label, the template ID or
 * a localized auto-task label. Sorting starts in the parent's sortByColumn, which calls the
 * sortColumn override here, so rows are ordered by the granularity-aware comparator.
 */
package com.huawei.pms.monitortemplate.data.datamonitortemplate;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;

import java.util.Collections;

/**
 * Table model for monitor templates with a granularity column.
 * 
 *
 */
public class DataMonitorTemplateWithGranularitySupportTableModel extends DataMonitorTemplateTableModel
{

    private static final long serialVersionUID = -7480335431789502245L;

    public DataMonitorTemplateWithGranularitySupportTableModel(String[] columnNames)
    {
        super(columnNames);
    }

    /**
     * Returns the value of the cell at <code>iColumnIndex</code> and
     * <code>iRowIndex</code>.
     * 
     * @param iRowIndex the row of the cell to be queried
     * @param iColumnIndex the column of the cell to be queried
     * @return the value of the cell at <code>iColumnIndex</code> and
     *         <code>iRowIndex</code>.
     * @see DataMonitorTemplateWithGranularitySupportTableModel#isCellEditable
     * @see DefaultTableModel#getColumnName
     */

    @Override
    public Object getValueAt(int iRowIndex, int iColumnIndex)
    {

        // An empty table, or an index at or past the row count, gives null instead of a cell
        // value.
        int iRowCount = dataVector.size();
        
        if (0 < iRowCount && iRowIndex < iRowCount)
        {

            Object aInstanceObj = dataVector.get(iRowIndex);
            
            if (aInstanceObj == null)
            {
                return null;
            }

            // The row is cast without a check, so a row of any other type throws
            // ClassCastException.
            PerfMonitoringTemplateDetails l_oInstanceObject = (PerfMonitoringTemplateDetails)aInstanceObj;

            switch (iColumnIndex)
            {
                case 0:
                    return l_oInstanceObject.getTemplateName();

                case 1:
                    GranularityModel gm = l_oInstanceObject.getGranularity();
                    if(gm == null)
                    {
                        // A template with no granularity shows the fixed text NA, which is not
                        // looked up as a resource.
                        return "NA";
                    }
                    return gm.getStrGran();
                
                case 2:

                    // A code of 1 gives the System label, 2 gives the auto-template label, and any
                    // other value, for example 0, gives the Custom label.
                    if (l_oInstanceObject.isSystemDefined() == 1)
                    {

                        return PerfResourceMgr.getInstance()
                            .getResString("System");
                    }
                    if (l_oInstanceObject.isSystemDefined() == 2)
                    {
                        return PerfResourceMgr.getInstance()
                            .getResString("AUTO_TEMPL");
                    }

                    return PerfResourceMgr.getInstance()
                        .getResString("Custom");                    

                case 3:

                    return l_oInstanceObject.getTemplateID();

                // Column 4 has no case and falls through to the empty string. Only an auto-task
                // code of 1 shows the auto label, so 0 or 2 both show the not-auto label.
                case 5:

                    if (1 != l_oInstanceObject.isAutoTask())
                    {
                        return PerfResourceMgr.getInstance().getResString("NOT_AUTO_TASK");
                    }
                    return PerfResourceMgr.getInstance().getResString("IS_AUTO_TASK");

                default:
                    return "";
            }
        }

        return null;
    }


    /**
     * Uses the granularity-aware comparator because its column numbers match this layout, with the
     * name at 0 and the kind at 2. Collections.sort is stable, so rows that compare as equal keep
     * their current order.
     */
    @Override
    public void sortColumn(int iSelectedColumn, boolean isAscnding)
    {
        DataMonitorTemplateComparator odataMonitorComparator =
            new DataMonitorTemplateWithGranularityComparator(iSelectedColumn, isAscnding);
        Collections.sort(dataVector, odataMonitorComparator);
    }
    
}
