/*
 * Table model that shows and edits the thresholds of one selected indicator across many resource
 * rows. Column 0 holds the resource name, and columns 1 to 6 hold the high and low trigger, clear
 * and alarm-level values. Each row in dataVector is a PerfResourceTableData holding per-group
 * lists of PerfTCAIndicatortabledata. getValueAt and setValueAt find the row, look up the
 * resource's own entry equal to selectedIndicator, and read or write its updated configuration.
 * Reading a cell can add a reset copy of the selected indicator to a resource that lacks one,
 * while writes only reach an existing entry, so setSelectedIndiCator must come first and a row's
 * cells are normally read before they are edited.
 */
package com.huawei.pms.modifytcavalue.model;

import java.util.Vector;
import com.huawei.pms.modifytcavalue.view.PerfExtendedTable;
import com.huawei.pms.modifytcavalue.view.PerfThresholdTableComparator;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.Collections;
import java.util.List;

public class PerfTCAChangeTableModel extends SortableTableModel
{
    
    private static final long serialVersionUID = 3716794712077962739L;
    /**
     * Column layout: 1 to 3 are the high threshold's trigger, clear and alarm level, and 4 to 6
     * are the same for the low threshold; getColumnValue, setThresholdValue and isCellEditable all
     * switch or range-check on these values.
     */
    private static final int COL_HIGHTRIGGER = 1;
    
    private static final int COL_HIGHCLEAR = 2;
    
    private static final int COL_HIGHALARMLEVEL = 3;
    
    private static final int COL_LOWTRIGGER = 4;
    
    private static final int COL_LOWCLEAR = 5;
    
    private static final int COL_LOWALARMLEVEL = 6;
    
    protected boolean isValidationSuccess = true;
    
    /**
     * Indicator whose thresholds every row displays; while null, threshold columns read as empty
     * strings, setValueAt ignores input and isCellEditable returns false.
     */
    private PerfTCAIndicatortabledata selectedIndicator = null;
    
    /**
     * Table that owns this model; changeSelection and isChangeSelection dereference it, so
     * setParentTable must run before either is called.
     */
    private PerfExtendedTable parentTable = null;
    
    /**
     * When false, every trigger or clear edit in setThresholdValue also passes the same value to
     * the opposite default setter.
     */
    private boolean isPTN = false;
    
    public PerfTCAChangeTableModel(String[] aColumns)
    {
        super(aColumns, 0);
    }
    
    /**
     * Returns an empty string for a missing row and the resource name for column 0; other columns
     * come from the resource's entry for the selected indicator, which may be created on this
     * read.
     */
    @Override
    public Object getValueAt(final int iRowIndex, final int iColumnIndex)
    {
        PerfResourceTableData resIndiInfo = getResourceObject(iRowIndex);
        
        String cellValue = "";
        if (null != resIndiInfo)
        {
            if (0 == iColumnIndex)
            {
                cellValue = resIndiInfo.getResourInfo().getResName();
            }
            else
            {
                cellValue = getColumnValueFromIndiInfo(resIndiInfo, iColumnIndex);
            }
        }
        
        return cellValue;
    }
    
    /**
     * Returns null when the table is empty, the index is at or past the row count, or the stored
     * element is null or not a PerfResourceTableData; callers treat null as no row.
     */
    private PerfResourceTableData getResourceObject(final int iRowIndex)
    {
        int iRowCount = dataVector.size();
        if (0 < iRowCount && iRowIndex < iRowCount)
        {
            PerfResourceTableData resIndiInfo = null;
            Object aInstanceObj = dataVector.get(iRowIndex);
            if (null == aInstanceObj)
            {
                return null;
            }
            if (aInstanceObj instanceof PerfResourceTableData)
            {
                resIndiInfo = (PerfResourceTableData)aInstanceObj;
                return resIndiInfo;
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Looks up the list for the selected indicator's group on this resource and reads that
     * resource's own entry, so each row shows its own edits rather than those of selectedIndicator
     * itself.
     */
    private String getColumnValueFromIndiInfo(final PerfResourceTableData resIndiInfo, final int columnIndex)
    {
        String strValue = "";
        if (null == selectedIndicator)
        {
            return strValue;
        }
        List<PerfTCAIndicatortabledata> indicatorList =
            resIndiInfo.getIndicatorListByIndiGrpID(selectedIndicator.getOriIndiInfo().getIndiInfo().getIndiGrpId());
        if (null != indicatorList)
        {
            // indexOf matches through PerfTCAIndicatortabledata.equals, which compares only the
            // original configuration, so the entry found is the resource's object, not necessarily
            // selectedIndicator.
            int index = indicatorList.indexOf(selectedIndicator);
            if (-1 != index)
            {
                PerfTCAIndicatortabledata indiInfo = indicatorList.get(index);
                strValue = getColumnValue(indiInfo, columnIndex);
            }
            else
            {
                // No entry for this indicator yet: a copy with thresholds reinitialised is added
                // to the existing list, so later reads and setValueAt find the same object.
                PerfTCAIndicatortabledata indicatorInfoCopy = selectedIndicator.instanceCopy();
                indicatorInfoCopy.reInitAllThresholdValue();
                indicatorList.add(indicatorInfoCopy);
                strValue = getColumnValue(indicatorInfoCopy, columnIndex);
            }
        }
        else
        {
            // No list for the group yet: the reset copy is handed to putIndicatorListByIndiGrpID
            // so the resource starts tracking it.
            PerfTCAIndicatortabledata indicatorInfoCopy = selectedIndicator.instanceCopy();
            indicatorInfoCopy.reInitAllThresholdValue();
            resIndiInfo.putIndicatorListByIndiGrpID(indicatorInfoCopy);
            strValue = getColumnValue(indicatorInfoCopy, columnIndex);
        }
        return strValue;
    }
    
    /**
     * Columns 1 to 3 read getThreshold(true) and 4 to 6 read getThreshold(false); a null
     * configuration, a missing threshold or any other column, including 0, gives an empty string.
     */
    private String getColumnValue(final PerfTCAIndicatortabledata indiInfo, final int columnIndex)
    {
        String cellValue = "";
        CommonIndicatorConfiguration updatedIndiInfo = indiInfo.getUpdatedIndiInfo();
        if (null != updatedIndiInfo)
        {
            ThresholdInfo thresholdInfo = null;
            switch (columnIndex)
            {
                case COL_HIGHTRIGGER:
                    thresholdInfo = updatedIndiInfo.getThreshold(true);
                    cellValue = null != thresholdInfo ? thresholdInfo.getTriggerValue() : "";
                    break;
                case COL_HIGHCLEAR:
                    thresholdInfo = updatedIndiInfo.getThreshold(true);
                    cellValue = null != thresholdInfo ? thresholdInfo.getClearValue() : "";
                    break;
                case COL_HIGHALARMLEVEL:
                    thresholdInfo = updatedIndiInfo.getThreshold(true);
                    cellValue = null != thresholdInfo ? thresholdInfo.getAlarmLevel() : "";
                    break;
                case COL_LOWTRIGGER:
                    thresholdInfo = updatedIndiInfo.getThreshold(false);
                    cellValue = null != thresholdInfo ? thresholdInfo.getTriggerValue() : "";
                    break;
                case COL_LOWCLEAR:
                    thresholdInfo = updatedIndiInfo.getThreshold(false);
                    cellValue = null != thresholdInfo ? thresholdInfo.getClearValue() : "";
                    break;
                case COL_LOWALARMLEVEL:
                    thresholdInfo = updatedIndiInfo.getThreshold(false);
                    cellValue = null != thresholdInfo ? thresholdInfo.getAlarmLevel() : "";
                    break;
                default:
                    break;
            }
        }
        
        return cellValue;
    }
    
    /**
     * Does nothing when nothing is selected or the row is not a resource, and stores null input as
     * an empty string; the cell-updated event fires even if setColumnValues found no entry to
     * change.
     */
    @Override
    public void setValueAt(final Object oValue, final int iRowIndex, final int iColumnIndex)
    {
        PerfResourceTableData resIndiInfo = getResourceObject(iRowIndex);
        if ((null == selectedIndicator) || (null == resIndiInfo))
        {
            return;
        }
        String strValue = "";
        if (null != oValue)
        {
            strValue = oValue.toString();
        }
        setColumnValues(resIndiInfo, strValue, iRowIndex, iColumnIndex);
        fireTableCellUpdated(iRowIndex, iColumnIndex);
    }
    
    /**
     * Writes only into an entry already present in the resource's group list, which the first
     * getValueAt on that row normally creates, then sets changed from isInidicatorValueUpdated so
     * the flag can turn false again as well as true.
     */
    private void setColumnValues(final PerfResourceTableData resIndiInfo, final String strValue, final int rowIndex,
        final int columnIndex)
    {
        List<PerfTCAIndicatortabledata> indicatorList =
            resIndiInfo.getIndicatorListByIndiGrpID(selectedIndicator.getOriIndiInfo().getIndiInfo().getIndiGrpId());
        if (null != indicatorList)
        {
            int index = indicatorList.indexOf(selectedIndicator);
            if (-1 != index)
            {
                PerfTCAIndicatortabledata indiInfo = indicatorList.get(index);
                setThresholdValue(indiInfo.getUpdatedIndiInfo(), strValue, columnIndex);
                indiInfo.setChanged(indiInfo.isInidicatorValueUpdated());
            }
        }
    }
    
    /**
     * Applies one column's text to the high or low threshold of the configuration. Example: column
     * 2 with "70" and isPTN false sets the high clear value and also calls
     * setDefaultTriggerValue("70"); with isPTN true only the clear value is set. Alarm-level
     * columns never touch the defaults, and a null configuration or a column outside 1 to 6 does
     * nothing.
     */
    public void setThresholdValue(final CommonIndicatorConfiguration updatedIndiInfo, final String strValue,
        final int columnIndex)
    {
        if (null != updatedIndiInfo)
        {
            ThresholdInfo thresholdInfo = null;
            switch (columnIndex)
            {
                case COL_HIGHTRIGGER:
                    thresholdInfo = updatedIndiInfo.getThreshold(true);
                    if (null != thresholdInfo)
                    {
                        thresholdInfo.setTriggerValue(strValue);
                        if (!isPTN)
                        {
                            thresholdInfo.setDefaultClearValue(strValue);
                        }
                    }
                    else
                    {
                        // No high threshold exists yet, so one is built, marked monitored, given
                        // the edited field and attached; its other fields stay as the constructor
                        // left them.
                        thresholdInfo = new ThresholdInfo(true);
                        thresholdInfo.setMonitor(true);
                        thresholdInfo.setTriggerValue(strValue);
                        if (!isPTN)
                        {
                            thresholdInfo.setDefaultClearValue(strValue);
                        }
                        updatedIndiInfo.setThreshold(thresholdInfo, true);
                    }
                    break;
                case COL_HIGHCLEAR:
                    thresholdInfo = updatedIndiInfo.getThreshold(true);
                    if (null != thresholdInfo)
                    {
                        thresholdInfo.setClearValue(strValue);
                        if (!isPTN)
                        {
                            thresholdInfo.setDefaultTriggerValue(strValue);
                        }
                    }
                    else
                    {
                        thresholdInfo = new ThresholdInfo(true);
                        thresholdInfo.setMonitor(true);
                        thresholdInfo.setClearValue(strValue);
                        if (!isPTN)
                        {
                            thresholdInfo.setDefaultTriggerValue(strValue);
                        }
                        updatedIndiInfo.setThreshold(thresholdInfo, true);
                    }
                    break;
                case COL_HIGHALARMLEVEL:
                    thresholdInfo = updatedIndiInfo.getThreshold(true);
                    if (null != thresholdInfo)
                    {
                        thresholdInfo.setAlarmLevel(strValue);
                    }
                    else
                    {
                        thresholdInfo = new ThresholdInfo(true);
                        thresholdInfo.setMonitor(true);
                        thresholdInfo.setAlarmLevel(strValue);
                        updatedIndiInfo.setThreshold(thresholdInfo, true);
                    }
                    break;
                case COL_LOWTRIGGER:
                    thresholdInfo = updatedIndiInfo.getThreshold(false);
                    if (null != thresholdInfo)
                    {
                        thresholdInfo.setTriggerValue(strValue);
                        if (!isPTN)
                        {
                            thresholdInfo.setDefaultClearValue(strValue);
                        }
                    }
                    else
                    {
                        thresholdInfo = new ThresholdInfo(false);
                        thresholdInfo.setMonitor(true);
                        thresholdInfo.setTriggerValue(strValue);
                        if (!isPTN)
                        {
                            thresholdInfo.setDefaultClearValue(strValue);
                        }
                        updatedIndiInfo.setThreshold(thresholdInfo, false);
                    }
                    break;
                case COL_LOWCLEAR:
                    thresholdInfo = updatedIndiInfo.getThreshold(false);
                    if (null != thresholdInfo)
                    {
                        thresholdInfo.setClearValue(strValue);
                        if (!isPTN)
                        {
                            thresholdInfo.setDefaultTriggerValue(strValue);
                        }
                    }
                    else
                    {
                        thresholdInfo = new ThresholdInfo(false);
                        thresholdInfo.setMonitor(true);
                        thresholdInfo.setClearValue(strValue);
                        if (!isPTN)
                        {
                            thresholdInfo.setDefaultTriggerValue(strValue);
                        }
                        updatedIndiInfo.setThreshold(thresholdInfo, false);
                    }
                    break;
                case COL_LOWALARMLEVEL:
                    thresholdInfo = updatedIndiInfo.getThreshold(false);
                    if (null != thresholdInfo)
                    {
                        thresholdInfo.setAlarmLevel(strValue);
                    }
                    else
                    {
                        thresholdInfo = new ThresholdInfo(false);
                        thresholdInfo.setMonitor(true);
                        thresholdInfo.setAlarmLevel(strValue);
                        updatedIndiInfo.setThreshold(thresholdInfo, false);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Returns an instanceCopy of the row's updated configuration for the selected indicator, so
     * callers can inspect a candidate without altering the model. It returns null when the row is
     * missing or nothing is selected. Unlike getValueAt, a resource lacking the entry gets a
     * freshly reset copy that is not stored on it.
     */
    public CommonIndicatorConfiguration getUpdatedIndicatorInfoCopy(final int rowIndex, final int colIndex)
    {
        PerfResourceTableData resIndiInfo = getResourceObject(rowIndex);
        if (null != resIndiInfo)
        {
            PerfTCAIndicatortabledata indiInfo = null;
            CommonIndicatorConfiguration updatedIndiInfo = null;
            if (null != selectedIndicator)
            {
                List<PerfTCAIndicatortabledata> indicatorList = resIndiInfo.getIndicatorListByIndiGrpID(selectedIndicator
                    .getOriIndiInfo().getIndiInfo().getIndiGrpId());
                if (null != indicatorList)
                {
                    int index = indicatorList.indexOf(selectedIndicator);
                    if (-1 != index)
                    {
                        indiInfo = indicatorList.get(index);
                        if (null != indiInfo)
                        {
                            updatedIndiInfo = indiInfo.getUpdatedIndiInfo().instanceCopy();
                        }
                    }
                    else
                    {
                        PerfTCAIndicatortabledata indicatorInfoCopy = selectedIndicator.instanceCopy();
                        indicatorInfoCopy.reInitAllThresholdValue();
                        updatedIndiInfo = indicatorInfoCopy.getUpdatedIndiInfo().instanceCopy();
                    }
                }
                else
                {
                    PerfTCAIndicatortabledata indicatorInfoCopy = selectedIndicator.instanceCopy();
                    indicatorInfoCopy.reInitAllThresholdValue();
                    updatedIndiInfo = indicatorInfoCopy.getUpdatedIndiInfo().instanceCopy();
                }
            }
            return updatedIndiInfo;
        }
        return null;
    }
    
    /**
     * Column 0 is never editable. High columns 1 to 3 are locked unless the threshold type is 0 or
     * 2, and low columns 4 to 6 are locked unless it is 1 or 2. Example: type 1 makes column 2
     * read-only and column 5 editable. A null original configuration or PerfIndicatorInfo skips
     * the type check.
     */
    @Override
    public boolean isCellEditable(final int irow, final int iCol)
    {
        if (null == selectedIndicator)
        {
            return false;
        }
        CommonIndicatorConfiguration indiInfo_Orig = selectedIndicator.getOriIndiInfo();
        if (null != indiInfo_Orig)
        {
            PerfIndicatorInfo indiInfo = indiInfo_Orig.getIndiInfo();
            if (iCol >= COL_HIGHTRIGGER && iCol <= COL_HIGHALARMLEVEL)
            {
                if (null != indiInfo && indiInfo.getThresholdType() != 2 && indiInfo.getThresholdType() != 0)
                {
                    return false;
                }
            }
            else if (iCol >= COL_LOWTRIGGER && iCol <= COL_LOWALARMLEVEL)
            {
                if (null != indiInfo && indiInfo.getThresholdType() != 2 && indiInfo.getThresholdType() != 1)
                {
                    return false;
                }
            }
        }
        
        return 0 != iCol;
    }
    
    /**
     * Runs the base class sort and then reorders dataVector again with
     * PerfThresholdTableComparator for the same column and direction, so the final row order is
     * the comparator's.
     */
    @Override
    public void sortByColumn(final int ColumnIndex, final boolean isAscending)
    {
        super.sortByColumn(ColumnIndex, isAscending);
        sortColumn(ColumnIndex, isAscending);
        
    }
    
    public void sortColumn(final int colIndex, final boolean isAscnding)
    {
        PerfThresholdTableComparator comparator = new PerfThresholdTableComparator(colIndex, isAscnding);
        
        // dataVector is cast to a raw Vector so Collections.sort accepts the comparator; rows are
        // reordered in place and this method fires no table event.
        Collections.sort((Vector) dataVector, comparator);
        
    }
    
    public PerfTCAIndicatortabledata getSelectedIndiCator()
    {
        return selectedIndicator;
    }
    
    /**
     * Switches which indicator every row shows; no table event is fired here, so the view must be
     * refreshed by the caller.
     */
    public void setSelectedIndiCator(final PerfTCAIndicatortabledata indiInfo)
    {
        selectedIndicator = indiInfo;
    }
    
    /**
     * Delegates to the parent table's changeSelectiontoInvalidCell with both flags false.
     */
    public void changeSelection(final int row, final int col)
    {
        parentTable.changeSelectiontoInvalidCell(row, col, false, false);
    }
    
    public void isChangeSelection(final boolean isChange)
    {
        parentTable.isChangeSelection(isChange);
    }
    
    /**
     * set whether the template is a PTN template
     * @param ptnRes
     *            boolean
     */
    public void setIsPTNTemplate(final boolean ptnRes)
    {
        isPTN = ptnRes;
    }
    
    public boolean isPTNResource()
    {
        return isPTN;
    }
    
    public boolean isValidationSuccess()
    {
        return isValidationSuccess;
    }
    
    public void setParentTable(final PerfExtendedTable parentTable)
    {
        this.parentTable = parentTable;
    }
}
