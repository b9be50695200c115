/*
 * Backs a Swing table of performance indicators with one row per CommonIndicatorConfiguration,
 * showing its name, group, TCA flag and the trigger, clear and alarm level of its high and low
 * thresholds. Cell reads and writes go to the entries in allData. The inherited row vectors built
 * by addRow keep the indicator in position 0 so sorting can reorder them, and sortAllData then
 * rebuilds allData in the same order; deleteRow and removeAllRows change both lists together. A
 * listener the model registers on itself validates each edited trigger or clear cell, copies a
 * lone trigger or clear value into its pair, clears the thresholds when TCA is switched off, and
 * records a failed edit in isValidationSuccess. The getters for configured indicators copy TCA
 * flags and, in getConfiguredIndicators, validated thresholds from the cells back into the entries
 * before returning the live allData vector.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateComparator;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class CommonTemplateTableModel extends SortableTableModel
{
    private static final long serialVersionUID = -6929042050058596157L;
    
    // Column indexes
    public static final int COL_INDICATORNAME = 0; 

    private static final int COL_INDICATORGROUP = 1;

    public static final int COL_IS_TCA = 2; 
    
    private static final int COL_HIGHTRIGGER = 3; // High_Trigger column
                                                  
    private static final int COL_HIGHCLEAR = 4; // High_Clear Column
                                                
    private static final int COLUMN_HIGHALARMLEVEL = 5; // High_Alarm Column
                                                        
    private static final int COL_LOWTRIGGER = 6; // Low_Trigger Column

    private static final int COL_LOWCLEAR = 7; // Low_Clear Column

    private static final int COLUMN_LOWALARMLEVEL = 8; // Low_Alarm Column

    /**
     * When set to 2, isCellEditable makes every cell read-only; no other value is checked here.
     */
    private int mode = 0; // Add,Edit,View mode

    /**
     * Set to false by the listener when an edited cell fails validateRow and back to true after a
     * valid edit; getConfiguredIndicators and getTrendConfiguredIndicators return null while it is
     * false and then reset it.
     */
    private boolean isValidationSuccess = true;

    /**
     * Holds the entries that getValueAt and setValueAt read and write; its order must stay the
     * same as the inherited rows, because index i in one is taken to be row i in the other.
     */
    private Vector<CommonIndicatorConfiguration> allData = new Vector<CommonIndicatorConfiguration>(0);

    // update the Template Type
    private boolean ptnTempalte = false;

    // update the Template Type
    private int templateType = 2;

    /**
     * Kept in a field so the model can detach and reattach the same listener around its own
     * writes, so that those writes do not start another round of validation.
     */
    private transient TableModelListener tablemodelListner;
    
    /**
     * When true, the TCA column is read-only for every row.
     */
    private boolean bitsTemplate = false;

    /**
     * Optional view reference, used only to put focus back on a cell after a validation error; it
     * stays null until setTable is called.
     */
    private CommonTemplateTable tableIndicatorList; 

    /**
     * When true, the threshold columns of an applicable indicator stay editable even if its TCA
     * flag is off, because isCellEditable skips the TCA check.
     */
    private boolean shouldShowEnableAllTCACheckBox = false;

    /**
     * Passes the column names and initial row count to the parent model, then registers the
     * model's own listener so that every cell update it fires is checked by
     * tableChangeActionPerform.
     */
    public CommonTemplateTableModel(String[] cols, int rows)
    {
        super(cols, rows);
        
        tablemodelListner = new TableModelListener()
        {

            @Override
            public void tableChanged(TableModelEvent modelEvent)
            {
                CommonTemplateTableModel.this.tableChangeActionPerform(modelEvent);
            }
        };
        addTableModelListener(tablemodelListner);
    }
    
    @SuppressWarnings("static-access")
    private void tableChangeActionPerform(TableModelEvent modelEvent)
    {
    	// For a single-cell update, first row and column name the edited cell. Row inserts and
    	// fireTableDataChanged report TableModelEvent.ALL_COLUMNS (-1) as the column, so neither
    	// branch below runs for them.
    	final int row = modelEvent.getFirstRow();
        final int col = modelEvent.getColumn();
        
        // Turning TCA off clears all four trigger and clear values of the row; turning it on
        // leaves them as they are.
        if(col == COL_IS_TCA){
            boolean isEnabled = (boolean)getValueAt(row, COL_IS_TCA);
            if(!isEnabled){
                resetTriggerOrClearValues(row);        
            }
        }
        
        // Alarm level columns are not validated; only the four numeric trigger and clear columns
        // are.
        if(col == COL_HIGHTRIGGER || col == COL_HIGHCLEAR || col == COL_LOWTRIGGER || col == COL_LOWCLEAR)
        {

            try
            {
                // Validation runs before fillDefaultValues so that a rejected value is never
                // copied into its paired cell. The setValueAt calls made by fillDefaultValues fire
                // events that come back through this method and validate the copied cell as well.
                validateRow(row,col);
                if(!ptnTempalte)
                {
                    fillDefaultValues(row,col);
                }
            }
            catch(final PerfException e)
            {
                // This is to avoid another exception cycle.
                removeTableModelListener(tablemodelListner);
                // Detaching the listener first means this null write is not validated again and
                // cannot trigger another error cycle.
                isValidationSuccess = false;
                // Restoring the original value
                setValueAt(null, row, col);
                // The dialog is deferred to the event queue so it opens after the current cell
                // update has finished; editCellAt then reopens the editor on the cleared cell.
                SwingUtilities.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    { // Modal Dialogs created after
                      // restoring the original value
                        CommonUtility.showModalErrorMsgDlg(null, e.getMessage(), 0);
                        if (null != tableIndicatorList)
                        {
                            tableIndicatorList.requestFocus();
                            tableIndicatorList.editCellAt(row, col);
                        }
                    }
                });
                // Reattached only after the null write, so later user edits are validated again.
                addTableModelListener(tablemodelListner);
                return;
            }
            // A valid edit clears a failure left by an earlier edit, so only the most recent
            // threshold edit decides the flag.
            isValidationSuccess = true;
        }
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.AbstractTableModel#getValueAt(int, int)
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        // Rows past the end of allData read as null instead of throwing, so callers such as
        // fillDefaultValues see an empty cell.
        if(0 == allData.size() || allData.size() <= rowIndex)
        {
            return null;
        }
        CommonIndicatorConfiguration entry = allData.get(rowIndex);
        Object oObj = null;
        if(null != entry)
        {
            switch(columnIndex)
            {
                case COL_INDICATORNAME:
                    // Column 0 returns the PerfIndicatorInfo object itself, which sortAllData,
                    // deleteRow and the configured-indicator getters rely on.
                    oObj = entry.getIndiInfo();
                    break;
                case COL_INDICATORGROUP:
                    oObj = entry.getIndiInfo().getIndiGrpName();
                    break;
                case COL_IS_TCA:
                    oObj = entry.isTCA();
                    break;
                case COL_HIGHTRIGGER://Index 3
                    // Slot 0 of the threshold array is the high threshold and slot 1 the low; a
                    // null slot reads as an empty cell.
                    if(null != entry.getThresholdValues()[0])
                    {
                        oObj = entry.getThresholdValues()[0].getTriggerValue();
                    }
                    break;
                    
                case COL_HIGHCLEAR://Index 4
                    if(null != entry.getThresholdValues()[0])
                    {
                        oObj = entry.getThresholdValues()[0].getClearValue();
                    }
                    break;
                    
                case COLUMN_HIGHALARMLEVEL://Index 5
                    if(null != entry.getThresholdValues()[0])
                    {
                        oObj = entry.getThresholdValues()[0].getAlarmLevel();
                        // When TCA is on and no alarm level was stored, the localized "Warning"
                        // text is shown instead. checkThresholdValue later reads this value and
                        // stores it, so the default becomes part of the saved threshold.
                        if((null == oObj) && (entry.isTCA()))
                        {
                            oObj = PerfResourceMgr.getInstance().getResString("Warning");
                        }
                    }
                    break;
                case COL_LOWTRIGGER://Index 6
                    if(null != entry.getThresholdValues()[1])
                    {
                        oObj = entry.getThresholdValues()[1].getTriggerValue();
                    }
                    break;
                case COL_LOWCLEAR://Index 7
                    if(null != entry.getThresholdValues()[1])
                    {
                        oObj = entry.getThresholdValues()[1].getClearValue();
                    }
                    break;
                case COLUMN_LOWALARMLEVEL://Index 8
                    if(null != entry.getThresholdValues()[1])
                    {
                        oObj = entry.getThresholdValues()[1].getAlarmLevel();
                        if((null == oObj) && (entry.isTCA()))
                        {
                            oObj = PerfResourceMgr.getInstance().getResString("Warning");
                        }
                    }
                    break;
                default:
                    throw new InternalError();
            }
        }
        return oObj;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.AbstractTableModel#setValueAt(java.lang.Object, int, int)
     */
    @Override
    public void setValueAt(Object value, int row, int column)
    {
        // The row must exist in allData, because an out-of-range index throws from Vector.get;
        // columns 0 and 1 are not writable and reach InternalError.
        CommonIndicatorConfiguration entry = allData.get(row);
        if(entry != null)
        {
            boolean isUpdated = false;
            switch(column)
            {
                case COL_IS_TCA:
                    boolean isOldValue =  entry.isTCA();
                    // The TCA value must be a Boolean; it is unboxed here before the comparison.
                    boolean isNewValue = ((Boolean)value).booleanValue();
                    if(isOldValue != isNewValue)
                    {
                        entry.setTCA((Boolean)value);
                        isUpdated = true;
                    }
                    break;
                case COL_HIGHTRIGGER:
                    isUpdated = isColHightriggerUpdated(value, entry, isUpdated);
                    break;
                case COL_HIGHCLEAR:
                    isUpdated = isColHighClearUpdated(value, entry, isUpdated);
                    break;
                case COLUMN_HIGHALARMLEVEL:
                    isUpdated = isColumnHighAlarmLevelUpdated(value, entry, isUpdated);
                    break;                    
                case COL_LOWTRIGGER:
                    isUpdated = isColLowTriggerUpdated(value, entry, isUpdated);
                    break;                   
                case COL_LOWCLEAR:
                    isUpdated = isColLowClearUpdated(value, entry, isUpdated);
                    break;
                case COLUMN_LOWALARMLEVEL:
                    isUpdated = isCloumnLowAlarmLevelUpdated(value, entry, isUpdated);
                    break;                    
                default:
                    throw new InternalError();                
            }
            // An event is fired only when the stored value actually changed. Writing null over an
            // empty string, or the reverse, fires nothing, which keeps the listener from
            // re-running for no change.
            if(isUpdated)
            {
                fireTableCellUpdated(row, column);
            }
        }
    }

    /**
     * Creates the low threshold if it is missing, compares its alarm level with the new text, and
     * writes it back only on a real change. Each of the six is...Updated helpers follows this same
     * pattern for its own field and slot, and each returns true when it changed something,
     * otherwise the incoming isUpdated flag.
     */
    private boolean isCloumnLowAlarmLevelUpdated(Object value, CommonIndicatorConfiguration entry, boolean isUpdated)
    {
        boolean isNewUpdated;
        ThresholdInfo lowThreshOld = getLowThresholdInfoObj(entry.getThresholdValues());
        String oldValue = lowThreshOld.getAlarmLevel();
        String changedValue = value != null ? value.toString() : null;
        boolean isChanged = compareOldNew(oldValue, changedValue);
        
        isNewUpdated = isUpdated;
        // compareOldNew returns true when the values are the same, so this branch runs only when
        // they differ.
        if (isChanged != true)
        {
            ThresholdInfo[] thresholdInfos = entry.getThresholdValues();
            lowThreshOld.setAlarmLevel(changedValue);
            thresholdInfos[1] = lowThreshOld;
            // The array is passed back through setThresholdValues so that a newly created
            // ThresholdInfo reaches the entry even if getThresholdValues hands out a copy.
            entry.setThresholdValues(thresholdInfos);
            isNewUpdated = true;
        }
        return isNewUpdated;
    }

    private boolean isColLowClearUpdated(Object value, CommonIndicatorConfiguration entry, boolean isUpdated)
    {
        boolean isNewUpdated;
        ThresholdInfo lowThreshOld = getLowThresholdInfoObj(entry.getThresholdValues());
        String oldValue = lowThreshOld.getClearValue();
        String changedValue = value != null ? value.toString() : null;
        boolean isChanged = compareOldNew(oldValue, changedValue);
        
        isNewUpdated = isUpdated;
        if (isChanged != true)
        {
            lowThreshOld.setClearValue(changedValue);
            ThresholdInfo[] thresholdInfos = entry.getThresholdValues();
            thresholdInfos[1] = lowThreshOld;
            entry.setThresholdValues(thresholdInfos);
            isNewUpdated = true;
        }
        return isNewUpdated;
    }

    private boolean isColLowTriggerUpdated(Object value, CommonIndicatorConfiguration entry, boolean isUpdated)
    {
        boolean isNewUpdated;
        // Two separate getThresholdValues calls are made here. The new trigger value goes into the
        // array from the first call, which is then passed to setThresholdValues.
        ThresholdInfo[] thresholdInfos = entry.getThresholdValues();
        ThresholdInfo lowThreshOld = getLowThresholdInfoObj(entry.getThresholdValues());
        String oldValue = lowThreshOld.getTriggerValue();
        String changedValue = value != null ? value.toString() : null;
        boolean isChanged = compareOldNew(oldValue, changedValue);
        
        isNewUpdated = isUpdated;
        if (isChanged != true)
        {
            lowThreshOld.setTriggerValue(changedValue);
            thresholdInfos[1] = lowThreshOld;
            entry.setThresholdValues(thresholdInfos);
            isNewUpdated = true;
        }
        return isNewUpdated;
    }

    private boolean isColumnHighAlarmLevelUpdated(Object value, CommonIndicatorConfiguration entry, boolean isUpdated)
    {

        boolean isNewUpdated;
        ThresholdInfo[] thresholdInfos = entry.getThresholdValues();
        ThresholdInfo highThreshOld = getHighThresholdInfoObj(entry.getThresholdValues());
        String oldValue = highThreshOld.getAlarmLevel();
        String changedValue = value != null ? value.toString() : null;
        boolean isChanged = compareOldNew(oldValue, changedValue);
        
        isNewUpdated = isUpdated;
        if (isChanged != true)
        {
            highThreshOld.setAlarmLevel(changedValue);
            thresholdInfos[0] = highThreshOld;
            entry.setThresholdValues(thresholdInfos);
            isNewUpdated = true;
        }
        return isNewUpdated;
    }

    private boolean isColHighClearUpdated(Object value, CommonIndicatorConfiguration entry, boolean isUpdated)
    {
        boolean isNewUpdated;
        ThresholdInfo[] thresholdInfos = entry.getThresholdValues();
        ThresholdInfo highThreshOld = getHighThresholdInfoObj(entry.getThresholdValues());
        String oldValue = highThreshOld.getClearValue();
        String changedValue = value != null ? value.toString() : null;
        boolean isChanged = compareOldNew(oldValue, changedValue);
        
        isNewUpdated = isUpdated;
        if (isChanged != true)
        {
            highThreshOld.setClearValue(changedValue);
            thresholdInfos[0] = highThreshOld;
            entry.setThresholdValues(thresholdInfos);
            isNewUpdated = true;
        }
        return isNewUpdated;
    }

    private boolean isColHightriggerUpdated(Object value, CommonIndicatorConfiguration entry, boolean isUpdated)
    {
        boolean isNewUpdated;
        ThresholdInfo[] thresholdInfos = entry.getThresholdValues();
        ThresholdInfo highThreshOld = getHighThresholdInfoObj(entry.getThresholdValues());
        String oldValue = highThreshOld.getTriggerValue();
        String changedValue = value != null ? value.toString() : null;
        boolean isChanged = compareOldNew(oldValue, changedValue);
        
        isNewUpdated = isUpdated;
        if (isChanged != true)
        {
            highThreshOld.setTriggerValue(changedValue);
            thresholdInfos[0] = highThreshOld;
            entry.setThresholdValues(thresholdInfos);
            isNewUpdated = true;
        }
        return isNewUpdated;
    }

    /**
     * Treats null and the empty string as equal and compares anything else by equals. Example: old
     * null and new "" give true (no update); old "" and new "5" give false.
     */
    private boolean compareOldNew(String oldValue, String changedValue)
    {
        boolean isSame = false;
        if(oldValue == null && changedValue == null){
            isSame = true;
        }else if(oldValue == null){
            isSame = changedValue.isEmpty();
        }else if (changedValue == null){
            isSame = oldValue.isEmpty();
        }else{
            isSame = oldValue.equals(changedValue);
        }
        
        return isSame;
    }

    /**
     * The missing high threshold is created as ThresholdInfo(true) and placed into slot 0 of the
     * given array, so the array is changed in place even when no value differs afterwards.
     */
    private ThresholdInfo getHighThresholdInfoObj(ThresholdInfo[] thresholdInfos)
    {
        ThresholdInfo obj = thresholdInfos[0];
        if(obj == null)
        {
            obj = new ThresholdInfo(true);
        }
        thresholdInfos[0] = obj;
        return thresholdInfos[0];
    }
    
    /**
     * Same as getHighThresholdInfoObj, but for slot 1 with ThresholdInfo(false).
     */
    private ThresholdInfo getLowThresholdInfoObj(ThresholdInfo[] thresholdInfos)
    {
        ThresholdInfo obj = thresholdInfos[1];
        if(obj == null)
        {
            obj = new ThresholdInfo(false);
        }
        thresholdInfos[1] = obj;
        return obj;
    }

    /**
     * This method is used for filing default vlaues for trigger/clear fields
     * 
     * @param iRow
     */
    private void fillDefaultValues(int iRow,int col)
    {
        String strHighTrigger = null;
        String strHighClear = null;
        String strLowTrigger = null;
        String strLowClear = null;

        if(null != getValueAt(iRow, COL_HIGHTRIGGER) && !"".equals(getValueAt(iRow, COL_HIGHTRIGGER).toString()))
        {
            strHighTrigger = getValueAt(iRow, COL_HIGHTRIGGER).toString();
        }
        if(null != getValueAt(iRow, COL_HIGHCLEAR) && !"".equals(getValueAt(iRow, COL_HIGHCLEAR).toString()))
        {
            strHighClear = getValueAt(iRow, COL_HIGHCLEAR).toString();
        }
        if(null != getValueAt(iRow, COL_LOWTRIGGER) && !"".equals(getValueAt(iRow, COL_LOWTRIGGER).toString()))
        {
            strLowTrigger = getValueAt(iRow, COL_LOWTRIGGER).toString();
        }
        if(null != getValueAt(iRow, COL_LOWCLEAR) && !"".equals(getValueAt(iRow, COL_LOWCLEAR).toString()))
        {
            strLowClear = getValueAt(iRow, COL_LOWCLEAR).toString();
        }

        // Copies a lone value into its empty partner, but only when exactly one of the pair is
        // filled. Example: high trigger "90" with an empty high clear sets high clear to "90"; if
        // both are filled or both are empty, nothing changes. Equal pairs pass the generic ">="
        // checks in validateRow but would fail the strict PTN checks, and this method is not
        // called for PTN templates.
        if(null == strHighTrigger && null != strHighClear)
        {
            setValueAt(strHighClear, iRow, COL_HIGHTRIGGER);
        }
        else if(null != strHighTrigger && null == strHighClear)
        {
            setValueAt(strHighTrigger, iRow, COL_HIGHCLEAR);
        }
        if(null == strLowTrigger && null != strLowClear)
        {
            setValueAt(strLowClear, iRow, COL_LOWTRIGGER);
        }
        else if(null != strLowTrigger && null == strLowClear)
        {
            setValueAt(strLowTrigger, iRow, COL_LOWCLEAR);
        }
    }

    /**
     * Validates the range and ordering of the trigger/clear values of a row.
     * 
     * @param iRow
     * @throws PerfException
     */
    private void validateRow(int iRow, int col) throws PerfException
    {
        String strMax = null;
        String strMin = null;
        String strHighTrigger = null;
        String strHighClear = null;
        String strLowTrigger = null;
        String strLowClear = null;
        // Column 0 must hold a PerfIndicatorInfo with a unit. Percentage indicators are limited to
        // 0 to 100, and any other indicator gets its limits from its data type.
        PerfIndicatorInfo info = (PerfIndicatorInfo)getValueAt(iRow, 0);

        if(info.getIndiUnit().equals("%"))
        {
            strMin = "0";
            strMax = "100";
        }
        else
        {
            strMin = CommonValueEditingUtil.getMinValueBasedOnDataType(info);
            strMax = CommonValueEditingUtil.getMaxValueBasedOnDataType(info);
        }
          
        if(null != getValueAt(iRow, COL_HIGHTRIGGER) && !"".equals(getValueAt(iRow, COL_HIGHTRIGGER).toString()))
        {
            strHighTrigger = getValueAt(iRow, COL_HIGHTRIGGER).toString();
        }
        if(null != getValueAt(iRow, COL_HIGHCLEAR) && !"".equals(getValueAt(iRow, COL_HIGHCLEAR).toString()))
        {
            strHighClear = getValueAt(iRow, COL_HIGHCLEAR).toString();
        }
        if(null != getValueAt(iRow, COL_LOWTRIGGER) && !"".equals(getValueAt(iRow, COL_LOWTRIGGER).toString()))
        {
            strLowTrigger = getValueAt(iRow, COL_LOWTRIGGER).toString();
        }
        if(null != getValueAt(iRow, COL_LOWCLEAR) && !"".equals(getValueAt(iRow, COL_LOWCLEAR).toString()))
        {
            strLowClear = getValueAt(iRow, COL_LOWCLEAR).toString();
        }

        boolean bCondition = (null != strHighTrigger && null != strHighClear);
        for (String strValue : new String[] {strHighTrigger, strHighClear, strLowTrigger, strLowClear})
        {
            if (strValue != null)
            {
                // The range is inclusive. Example: with the unit "%", "100" passes and "100.5"
                // throws THRESHOLD_VALUE_OUT_OF_RANGE.
                if ((Double.parseDouble(strValue) > Double.parseDouble(strMax))
                        || (Double.parseDouble(strValue) < Double.parseDouble(strMin)))
                {
                    throw new PerfException(PerfResourceMgr.getInstance().getResString(
                            "THRESHOLD_VALUE_OUT_OF_RANGE"));
                }
            }
        }

        // High trigger against high clear: a PTN template needs trigger > clear, while others
        // accept trigger >= clear. Example: trigger 80 and clear 80 pass a generic template but
        // are rejected for PTN.
        if(bCondition)
        {
            //PTN Validation
            
            if (ptnTempalte)
            {
                if (Double.parseDouble(strHighTrigger) <= Double.parseDouble(strHighClear))
                {
                    throw new PerfException(PerfResourceMgr.getInstance().getResString(
                            "HighTriggerValueShouldbeGreaterthanHighClearValue"));
                }
            }//Generic Validation
            else 
            {
                if (Double.parseDouble(strHighTrigger) < Double.parseDouble(strHighClear))
                {
                    throw new PerfException(PerfResourceMgr.getInstance().getResString(
                            "HighTriggerValueShouldbeGreaterthanOrEqualtoHighClearValue"));
                }   
            }
        }
        
        // These cross checks apply to every template type and are all strict. The high trigger
        // must be above the low trigger and the high clear above the low clear.
        bCondition = (null != strHighTrigger && null != strLowTrigger);
        if(bCondition && Double.parseDouble(strHighTrigger) <= Double.parseDouble(strLowTrigger))
        {
            throw new PerfException(PerfResourceMgr.getInstance().getResString(
                    "HighTriggerValueShouldbeGreaterthanLowTriggerValue"));
        }
        bCondition = (null != strHighClear && null != strLowClear);
        if(bCondition && Double.parseDouble(strHighClear) <= Double.parseDouble(strLowClear))
        {
            throw new PerfException(PerfResourceMgr.getInstance().getResString(
                    "HighClearValueShouldbeGreaterThanLowClearValue"));
        }
        
        bCondition = (null != strLowTrigger && null != strLowClear);
        // Low clear against low trigger: PTN needs clear > trigger, others accept clear >=
        // trigger. Example: low trigger 20 with low clear 30 passes both kinds of template.
        if(bCondition)
        {
            //PTN Validation
            if (ptnTempalte)
            {
                if (Double.parseDouble(strLowClear) <= Double.parseDouble(strLowTrigger))
                {
                    throw new PerfException(PerfResourceMgr.getInstance().getResString(
                            "LowClearValueShouldbeGreaterthanLowTriggerValue"));
                }
            }
            else 
            {
                if (Double.parseDouble(strLowClear) < Double.parseDouble(strLowTrigger))
                {
                    throw new PerfException(PerfResourceMgr.getInstance().getResString(
                            "LowClearValueShouldbeGreaterthanOrEqualtoLowTriggerValue"));
                } 
            }
        }
        // The high clear must also be above the low trigger. Example: high clear 70 with low
        // trigger 20 passes, and 20 with 20 throws.
        bCondition = (null != strHighClear && null != strLowTrigger);
        if(bCondition && Double.parseDouble(strHighClear) <= Double.parseDouble(strLowTrigger))
        {
            throw new PerfException(PerfResourceMgr.getInstance().getResString(
                    "HighClearValueShouldbeGreaterThanLowClearValue"));
        }
    }

    /**
     * The listener is detached so that clearing these cells is neither validated nor refilled by
     * fillDefaultValues; cell events are still fired to any other listeners. Alarm level cells are
     * left as they are.
     */
    private void resetTriggerOrClearValues(int firstRow)
    {
        removeTableModelListener(tablemodelListner);
        setValueAt(null, firstRow, COL_HIGHTRIGGER);
        setValueAt(null, firstRow, COL_HIGHCLEAR);
        setValueAt(null, firstRow, COL_LOWTRIGGER);
        setValueAt(null, firstRow, COL_LOWCLEAR);
        addTableModelListener(tablemodelListner);
    }

    public void addRow(CommonIndicatorConfiguration indi)
    {
        // An entry equal to one already in allData is ignored, so no row is added for it.
        if(!allData.contains(indi))
        {
            allData.add(indi);
            // The row vector follows the nine column indexes. Threshold values are copied only
            // when a slot exists and isMonitor() is true; otherwise nulls are added. The table
            // still shows the entry's own values, because getValueAt reads allData and not this
            // vector.
            Vector<Object> row = new Vector<Object>();
            row.add(indi.getIndiInfo());
            row.add(indi.getIndiInfo().getIndiGrpName());
            row.add(indi.isTCA());
            
            ThresholdInfo[] thresInfoList = indi.getThresholdValues();
            if(null != thresInfoList[0] && thresInfoList[0].isMonitor())
            {
                row.add(thresInfoList[0].getTriggerValue());
                row.add(thresInfoList[0].getClearValue());
                row.add(thresInfoList[0].getAlarmLevel());
            }
            else
            {
                row.add(null);
                row.add(null);
                row.add(null);
            }
            if(null != thresInfoList[1] && thresInfoList[1].isMonitor())
            {
                row.add(thresInfoList[1].getTriggerValue());
                row.add(thresInfoList[1].getClearValue());
                row.add(thresInfoList[1].getAlarmLevel());
            }
            else
            {
                row.add(null);
                row.add(null);
                row.add(null);
            }
            // Calls the inherited addRow, which adds the vector as the model's row data and
            // notifies listeners; column 0 of that vector is what sortAllData later matches on.
            addRow(row);
        }
    }

    /**
     * Rebuilds allData so that entry i matches row i of the inherited data after that data has
     * been sorted. Each row's indicator in position 0 is looked up in a snapshot of the old
     * allData, which takes time proportional to the square of the row count.
     */
    public void sortAllData()
    {
        // The snapshot is needed because allData is cleared before the lookups.
        Vector<CommonIndicatorConfiguration> tempTableDataVec = new Vector<CommonIndicatorConfiguration>(allData);// Copying the elements from existing Vector
        allData.clear();
        if (dataVector != null && dataVector.size() > 0)
        {
            int size = dataVector.size();
            for (int i = 0; i < size; i++)
            {
                @SuppressWarnings("unchecked")
                Vector<PerfIndicatorInfo> row = (Vector<PerfIndicatorInfo>)dataVector.get(i);
                if (!row.isEmpty())
                {
                    PerfIndicatorInfo indi = row.get(0);
                    CommonIndicatorConfiguration comIndiConfig = getCommonIndicatorFromIndicator(indi, tempTableDataVec);
                    // If no snapshot entry matches the row's indicator, null is added here, which
                    // keeps the row positions aligned.
                    allData.add(comIndiConfig);
                }
            }
        }
    }

    /**
     * Returns the first entry whose indicator equals indi by PerfIndicatorInfo.equals, or null
     * when the vector is null, empty or has no match.
     */
    public CommonIndicatorConfiguration getCommonIndicatorFromIndicator(PerfIndicatorInfo indi, Vector<CommonIndicatorConfiguration> tempTableDataVec)
    {
        if(tempTableDataVec != null && tempTableDataVec.size() > 0)
        {
            int size = tempTableDataVec.size();
            for (int i = 0; i < size; i++)
            {
                CommonIndicatorConfiguration tmpCommonIndicator = tempTableDataVec.get(i);
                PerfIndicatorInfo tmpIndi = tmpCommonIndicator.getIndiInfo();
                if(indi.equals(tmpIndi))
                {
                    return tmpCommonIndicator;
                }
            }
        }
        return null;
    }
    
    /**
     * Threshold type 0 opens only the high columns, type 1 only the low columns, and type 2 both.
     * Unless shouldShowEnableAllTCACheckBox is set, an open threshold column also needs the row's
     * TCA flag. Example: a type 0 indicator with TCA off and the flag unset has no editable
     * threshold cells, while with the flag set its high cells become editable.
     */
    @Override
    public boolean isCellEditable(int row, int col)
    {
        if(mode == 2)
        {
            return false;
        }
        
        // Read before the column checks, so every row must hold a PerfIndicatorInfo in column 0.
        PerfIndicatorInfo indiInfo =(PerfIndicatorInfo) getValueAt(row, COL_INDICATORNAME);
        //Name and group column are not editable
        if(COL_INDICATORNAME == col || COL_INDICATORGROUP == col)
        {
            return  false;
        }
        else if((col >= COL_HIGHTRIGGER) && (col <= COLUMN_HIGHALARMLEVEL))
        {
            //High Columns are editable only for high or high-low thresholds
            if((indiInfo.getThresholdType() == 2)
                    || (indiInfo.getThresholdType() == 0))
            {
              //if check box is not visible..enable columns based of TCA value
                if(!shouldShowEnableAllTCACheckBox){
                    return (boolean)getValueAt(row, COL_IS_TCA);
                }
            }else{
                return false;
            }
        }
        else if(col >= COL_LOWTRIGGER && col <= COLUMN_LOWALARMLEVEL)
        {
            //Low Columns are editable only for low or high-low thresholds
            if((indiInfo.getThresholdType() == 2)
                    || (indiInfo.getThresholdType() == 1))
            {
                //if check box is not visible..disable columns based of TCA value
                if(!shouldShowEnableAllTCACheckBox){
                    return (boolean)getValueAt(row, COL_IS_TCA);
                }
            }else{
                return false;
            }
        }else if(col == COL_IS_TCA){
            // The TCA check box is editable for the three known threshold types unless the
            // template is a BITS template; any other type keeps it read-only.
            if((indiInfo.getThresholdType() == 2)
                    || (indiInfo.getThresholdType() == 0)
                    || (indiInfo.getThresholdType() == 1))
            {   
                if(isBITSTemplate())
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }else{
                return false;
            }
        }
        return true;
    }
    
    /**
     * This method is used for getting all the indicators which are configured
     * for TCA.
     * 
     * @return
     * @throws PerfException
     */
    public List<CommonIndicatorConfiguration> getConfiguredIndicators() throws PerfException
    {
        if(isValidationSuccess)
        {
           checkValidationSuccess();
            return allData;
        }
        else
        {
            isValidationSuccess = true;
            return null;
        }
    }
    
    /**
     * Each row's entry is found with indexOf on a temporary configuration that holds only the
     * row's indicator. The row's TCA and threshold values are then written into that entry. If
     * getValidThresholdInfo throws, the loop stops and entries of earlier rows keep the updates
     * already made.
     */
    private void checkValidationSuccess() throws PerfException
    {
        for(int i = 0; i < getRowCount(); ++i)
        {
            PerfIndicatorInfo indiInfo = (PerfIndicatorInfo)getValueAt(i, COL_INDICATORNAME);
            CommonIndicatorConfiguration temp = new CommonIndicatorConfiguration();
            temp.setIndiInfo(indiInfo);
            int index = allData.indexOf(temp);
            CommonIndicatorConfiguration inidiConfig = allData.get(index);
            boolean isTCAMonitor = (boolean)getValueAt(i, COL_IS_TCA);
            inidiConfig.setTCA(isTCAMonitor);
            ThresholdInfo[] thresHoldInfo = new ThresholdInfo[2];
            
            // TCA rows, and every row of template type 1, get thresholds rebuilt from the cells.
            // Other rows are given a fresh array of two nulls, which discards any values still
            // shown in their cells.
            if(isTCAMonitor || templateType == 1){
                inidiConfig.setTCA(true);
                thresHoldInfo = getValidThresholdInfo(i);
            }
            inidiConfig.setThresholdValues(thresHoldInfo);                 
        }
    }

    /**
     * Gated by isValidationSuccess in the same way as getConfiguredIndicators, but only copies
     * each row's TCA flag into its entry; thresholds are left untouched.
     */
    public List<CommonIndicatorConfiguration> getTrendConfiguredIndicators() throws PerfException
    {
        if(isValidationSuccess)
        {
            for(int i = 0; i < getRowCount(); ++i)
            {
                PerfIndicatorInfo indiInfo = (PerfIndicatorInfo)getValueAt(i, COL_INDICATORNAME);
                CommonIndicatorConfiguration temp = new CommonIndicatorConfiguration();
                temp.setIndiInfo(indiInfo);
                int index = allData.indexOf(temp);
                CommonIndicatorConfiguration inidiConfig = allData.get(index);
                boolean isTCAMonitor = (boolean)getValueAt(i, COL_IS_TCA);
                inidiConfig.setTCA(isTCAMonitor);
                
            }
            return allData;
        }
        else
        {
            isValidationSuccess = true;
            return null;
        }
    }
    
    /**
     * 
     * @return All Indicators Configuration Data with Current table isTCA Info, for complete check use getConfiguredIndicators method.
     */
    public List<CommonIndicatorConfiguration> getTableConfiguredIndicators()
    {
        for(int i = 0; i < getRowCount(); ++i)
        {
            PerfIndicatorInfo indiInfo = (PerfIndicatorInfo)getValueAt(i, COL_INDICATORNAME);
            CommonIndicatorConfiguration temp = new CommonIndicatorConfiguration();
            temp.setIndiInfo(indiInfo);
            int index = allData.indexOf(temp);
            CommonIndicatorConfiguration inidiConfig = allData.get(index);
            boolean isTCAMonitor = (boolean)getValueAt(i, COL_IS_TCA);
            inidiConfig.setTCA(isTCAMonitor);

        }
        return allData;
    }
    
    /**
     * Returns the column 0 indicators in current row order, one for each row reported by
     * getRowCount.
     */
    public List<PerfIndicatorInfo> getSelectedIndicators(){
        int iSize = getRowCount();
        List<PerfIndicatorInfo> selectedIndi = new ArrayList<PerfIndicatorInfo>(iSize);
        for(int i = 0; i < iSize; ++i)
        {
            PerfIndicatorInfo indiInfo = (PerfIndicatorInfo)getValueAt(i, COL_INDICATORNAME);
            selectedIndi.add(indiInfo);
        }
        return selectedIndi;
    }

    /**
     * Copies TCA flags like getTableConfiguredIndicators, but also forces TCA on for every row
     * when templateType is 1; thresholds are not touched.
     */
    public List<CommonIndicatorConfiguration> getTableModelIndicators() throws PerfException{

        for(int i = 0; i < getRowCount(); ++i)
        {
            PerfIndicatorInfo indiInfo = (PerfIndicatorInfo)getValueAt(i, COL_INDICATORNAME);
            CommonIndicatorConfiguration temp = new CommonIndicatorConfiguration();
            temp.setIndiInfo(indiInfo);
            int index = allData.indexOf(temp);
            CommonIndicatorConfiguration inidiConfig = allData.get(index);
            boolean isTCAMonitor = (boolean)getValueAt(i, COL_IS_TCA);
            inidiConfig.setTCA(isTCAMonitor);
            if(isTCAMonitor || templateType == 1){
                inidiConfig.setTCA(true);
            }
        }          
        return allData;
    }

    /**
     * Fills both slots of the given array with new monitored ThresholdInfo objects built from the
     * row's cells. Empty cells are left unset, and alarm levels include the "Warning" text that
     * getValueAt supplies when TCA is on.
     */
    private void checkThresholdValue(int i, ThresholdInfo[] thresHoldInfo)
    {
        ThresholdInfo highThreshold = new ThresholdInfo(true);
        highThreshold.setMonitor(true);
        Object value = getValueAt(i, COL_HIGHTRIGGER);
        if(null != value)
        {
            highThreshold.setTriggerValue(value.toString());
        }
        value = getValueAt(i, COL_HIGHCLEAR);
        if(null != value)
        {
            highThreshold.setClearValue(value.toString());
        }
        value = getValueAt(i, COLUMN_HIGHALARMLEVEL);
        if(null != value)
        {
            highThreshold.setAlarmLevel(value.toString());
        }
        thresHoldInfo[0] = highThreshold;

        ThresholdInfo lowThreshold = new ThresholdInfo(false);
        lowThreshold.setMonitor(true);
        value = getValueAt(i, COL_LOWTRIGGER);
        if(null != value)
        {
            lowThreshold.setTriggerValue(value.toString());
        }
        value = getValueAt(i, COL_LOWCLEAR);
        if(null != value)
        {
            lowThreshold.setClearValue(value.toString());
        }
        value = getValueAt(i, COLUMN_LOWALARMLEVEL);
        if(null != value)
        {
            lowThreshold.setAlarmLevel(value.toString());
        }
        thresHoldInfo[1] = lowThreshold;
    }
    
    /**
     * Returns the array from checkThresholdValue after validateThrehHoldInfo has nulled any side
     * that does not validate; an empty array is returned only when that method reports false.
     */
    private ThresholdInfo[] getValidThresholdInfo(int i) throws PerfException
    {
        ThresholdInfo[] thresHoldInfo = new ThresholdInfo[2];
        checkThresholdValue(i, thresHoldInfo);
        if(validateThrehHoldInfo(thresHoldInfo))
        {
            return thresHoldInfo;
        }
        else
        {
            return new ThresholdInfo[0];
        }
    }

    /**
     * Throws when neither side validates. When exactly one side validates, the other slot is set
     * to null and true is returned. Example: a valid high threshold and an invalid low one give
     * [high, null].
     */
    private boolean validateThrehHoldInfo(ThresholdInfo[] thresHoldInfo) throws PerfException
    {
        if(!thresHoldInfo[0].validate() && !thresHoldInfo[1].validate())
        {
            // Invalid Threshold info: Threshold has not been configured for
            // indicator 
            throw new PerfException(PerfResourceMgr.getInstance().getResString(
                    "EntertheThreshHoldValues"));                                                                                                                               
        }
        else if(thresHoldInfo[0].validate() && !thresHoldInfo[1].validate())
        {
            thresHoldInfo[1] = null;
        }
        else if(!thresHoldInfo[0].validate() && thresHoldInfo[1].validate())
        {
            thresHoldInfo[0] = null;
        }
        else if(thresHoldInfo[0].validate() && thresHoldInfo[1].validate())
        {
            return true;
        }
        else
        {
            return false;
        }
        return true;
    }

    /**
     * The indicators are read before any removal so that the indexes still point at the selected
     * rows. A row index past the end of allData adds null to the result.
     */
    public List<PerfIndicatorInfo> deleteRow(int[] row)
    {
        List<PerfIndicatorInfo> deletedList = new ArrayList<PerfIndicatorInfo>(0);
        for (int i = 0; i < row.length; i++)
        {
            PerfIndicatorInfo indi = (PerfIndicatorInfo)getValueAt(row[i], 0);
            CommonIndicatorConfiguration inid = new CommonIndicatorConfiguration();
            inid.setIndiInfo(indi);
            deletedList.add(indi);
        }
        // Walks the array backwards and removes each index from the inherited rows and from
        // allData together, keeping the two aligned. For indexes in ascending order, such as [1,
        // 3], row 3 goes first, so removing row 1 cannot shift it.
        for (int i = row.length - 1; i >= 0; i--)
        {
            super.removeRow(row[i]);
            allData.remove(row[i]);
        }
        return deletedList;
    }

    /**
     * Clears both lists before a single data-changed event, so listeners never see them out of
     * step; that event reports ALL_COLUMNS and is ignored by tableChangeActionPerform.
     */
    public void removeAllRows()
    {
        allData.clear();
        getDataVector().clear();
        fireTableDataChanged();
    }
    
    /**
     * A column of -1 means no sort and returns without changes. Otherwise the inherited rows are
     * sorted in place with TCATemplateComparator and allData is then reordered to match them.
     */
    @Override
    public void sortByColumn(int column, boolean ascending)
    {
        TCATemplateComparator oComparator = new TCATemplateComparator( column ,ascending );
        
        if(-1 == column)
        {
            return;
        }

        Collections.sort(dataVector, oComparator);
        sortAllData();
    }

    public int getTempalteType()
    {
        return templateType;
    }

    public void setTempalteType(int templateType)
    {
        this.templateType = templateType;
    }
    public boolean isBITSTemplate()
    {
        return bitsTemplate;
    }

    public void setBITSTemplate(boolean bitsTemp)
    {
        this.bitsTemplate = bitsTemp;
    }


    /**
     * Gives the listener a table to refocus and reopen for editing after a validation error; until
     * this is called, errors only show the dialog.
     */
    public void setTable(CommonTemplateTable tableIndicatorList)
    {
        this.tableIndicatorList=tableIndicatorList;
    }

    /**
     * @return the mode
     */
    public int getMode()
    {
        return mode;
    }

    /**
     * @param mode the mode to set
     */
    public void setMode(int mode)
    {
        this.mode = mode;
    }

    /**
     * @return the allData
     */
    public Vector<CommonIndicatorConfiguration> getAllData()
    {
        return allData;
    }

    /**
     * @return the ptnTempalte
     */
    public boolean isPtnTempalte()
    {
        return ptnTempalte;
    }

    /**
     * @param ptnTempalte the ptnTempalte to set
     */
    public void setPtnTempalte(boolean ptnTempalte)
    {
        this.ptnTempalte = ptnTempalte;
    }

    /**
     * @return the shouldShowEnableAllTCACheckBox
     */
    public boolean isShouldShowEnableAllTCACheckBox()
    {
        return shouldShowEnableAllTCACheckBox;
    }

    /**
     * @param shouldShowEnableAllTCACheckBox the shouldShowEnableAllTCACheckBox to set
     */
    public void setShouldShowEnableAllTCACheckBox(boolean shouldShowEnableAllTCACheckBox)
    {
        this.shouldShowEnableAllTCACheckBox = shouldShowEnableAllTCACheckBox;
    }

}
