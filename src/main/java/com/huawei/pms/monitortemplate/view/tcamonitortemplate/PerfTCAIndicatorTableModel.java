package com.huawei.pms.monitortemplate.view.tcamonitortemplate;

import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateIndicatorInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.IndicatorUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides a table model for the Performance TCA Template.
 * First column is indicator name (non editable)
 * Second column is Indicator Group (non editable)
 * Third column is HighThresholdMonitor (editable)
 * Fourth column is HighTriggerValue (editable with HighThresholdMonitor)
 * Fifth column is HighClearValue (editable with HighThresholdMonitor)
 * Sixth column is HighAlarmLevel (editable with HighThresholdMonitor)
 * Seventh column is LowThresholdMonitor (editable)
 * Eighth column is LowTriggerValue (editable with LowThresholdMonitor)
 * Ninth column is LowClearValue (editable with LowThresholdMonitor)
 * Tenth column is LowAlarmLevel (editable with LowThresholdMonitor)
 */
public class PerfTCAIndicatorTableModel extends SortableTableModel
{
    private static final long         serialVersionUID = -7833490355896150669L; 
    private static final int          COL_INDICATORNAME     = 0;
    private static final int          COL_INDICATORGROUP     = 1;
    private static final int          COL_ISHIGHMONITOR     = 2;
    private static final int          COL_HIGHTRIGGER     = 3;
    private static final int          COL_HIGHCLEAR     = 4;
    private static final int          COL_HIGHALARMLEVEL     = 5;
    private static final int          COL_ISLOWMONITOR     = 6;
    private static final int          COL_LOWTRIGGER     = 7;
    private static final int          COL_LOWCLEAR     = 8;
    private static final int          COL_LOWALARMLEVEL     = 9;
    private static final int          COL_INDICATORGROUPID     = 10;
    private static final int          COL_INDICATORID     = 11;
    private static final int          COL_UNIT     = 12;
    private static final int          COL_DESCRIPTION     = 13;
    private static final int          COL_GROUPDESCRIPTIOM     = 14;
    private static final int          COL_MAXIMUMTIME     = 15;
    private static final int          COL_PERIODSUPPORTSTATUS     = 17;
    private static final int          COL_INDIPRECISION     = 18;
    private static final Logger               LOGGER              = LoggerFactory.getLogger(PerfTCAIndicatorTableModel.class);

    private boolean m_bCellEditableFalse  = false;
    private boolean m_isView              = false;
    
    private IndicatorTable  m_oIndicatorTable     = null;
    /**
     * Threshold type per row, indexed by table row and holding one of the THRESHOLD constants;
     * isCellEditable reads it, so it must be set with an entry for every row first.
     */
    private IntArrayList thresholdTypeList = null;
    private boolean m_bManualEdit         = false;
    private int m_iCurrentPeriodSupportStatus = -1;
    private PerfTCATemplateBaseDialog m_oParentDialog;
    /**
     * Row and column of the last validateRow call that failed; -1 means no failure is pending.
     * While set for a row, validateRow skips that row's cross-value checks until setORowColumn
     * clears it.
     */
    private int oRow = -1;
    private int oCol = -1;
    private boolean indiSelected = false;
    private boolean allSelected = false;
    /**
     * Last non-empty trigger and clear text per cell, keyed "row_column", for example "2_3" for
     * the high trigger of row 2.
     */
    private Map<String,String> triggerOrClearValues = new HashMap<>();

    public PerfTCAIndicatorTableModel(final String[] aColumns, final int aRow)
    {
        super(aColumns, aRow);
    }

    @Override
    public void setValueAt(final Object oVal, final int iRow, final int iCol)
    {
        // The value is stored before the parent dialog is told, because the callback reads the new
        // flag back from the model.
        super.setValueAt(oVal, iRow, iCol);

        if (((COL_ISHIGHMONITOR == iCol) || (COL_ISLOWMONITOR == iCol)) && (null != m_oParentDialog))
        {
            // Monitor columns must hold a non-null Boolean here or unboxing throws.
            final boolean bSelectionEvent = (Boolean) getValueAt(iRow, iCol);
            try {
				m_oParentDialog.updatePeriodSupportStatus(iRow, iCol, bSelectionEvent, this);
			} catch (PerfException e) {
				// A failed period-status update is only traced; the new flag stays in the model.
				DebugTracer.trace(e);
			}
        }
    }

    @Override
    public boolean isCellEditable(final int row, final int col)
    {
        // The checks run from broadest to narrowest: view mode, then period support of the row,
        // then the global lock, then the fixed name and group columns.
        if(m_isView)
            return false;
        
        if(!isRowEnabledForCurrentPeriodSupportStatus(row))
        	return false;
        if (!(m_bCellEditableFalse) && (col != COL_INDICATORNAME) && (col != COL_INDICATORGROUP))
        {
        	// The high monitor cell is editable only for threshold types 2 (both) and 0 (high
        	// only).
        	if(col == COL_ISHIGHMONITOR && thresholdTypeList.get(row)!=THRESHOLDBOTH && thresholdTypeList.get(row)!=THRESHOLDHIGHONLY)
        	{
        		return false;
        	}
        	// The low monitor cell is editable only for threshold types 2 (both) and 1 (low only).
        	if(col == COL_ISLOWMONITOR && thresholdTypeList.get(row)!=THRESHOLDBOTH && thresholdTypeList.get(row)!=THRESHOLDLOWONLY)
        	{
        		return false;
        	}
            //Columns related to a ThresholdMonitor column are editable only when that monitor is selected.
            final boolean isHighCol = (col == COL_HIGHTRIGGER)||(col == COL_HIGHCLEAR)|| (col == COL_HIGHALARMLEVEL);
            final Object highColValue = getValueAt(row, COL_ISHIGHMONITOR);
            // If the monitor cell does not hold a Boolean, this check is skipped and the column
            // falls through to editable.
            if (isHighCol && (highColValue instanceof Boolean))
            {
            	return (Boolean) highColValue;
            }
            
            final boolean isLowCol = (col == COL_LOWTRIGGER)||(col == COL_LOWCLEAR)|| (col == COL_LOWALARMLEVEL);
            final Object lowColValue = getValueAt(row, COL_ISLOWMONITOR);
            if (isLowCol && (lowColValue instanceof Boolean))
            {
            	return (Boolean) lowColValue;
            }

            // All other columns past the group column, including hidden data columns, count as
            // editable here.
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Marks all cells of the table as non editable.
     */
    public void setCellEditableFalse()
    {
        m_bCellEditableFalse = true;
    }

    /**
     * This method will set whether Indicator Table Model is for View or not.
     * 
     * @param aIsView TRUE if for view else FALSE.
     */
    public void setm_isView(final boolean aIsView)
    {
        m_isView = aIsView;
    }

    /**
     * Selects the row corresponding to current selected Indicator.
     * 
     * @param iRow Row to be highlighted.
     */
    public void setRowSelection(final int iRow)
    {
        // iRow counts monitored rows only, not table rows. With monitor flags F, T, F, T on rows 0
        // to 3, iRow 1 selects table row 3.
        int iMonitored = -1;
        for (int i = 0; i < getRowCount(); i++)
        {
            // A row counts as monitored if its high or low flag is set. Both columns must hold
            // non-null Booleans.
            final boolean isMonitored = (Boolean) getValueAt(i, COL_ISHIGHMONITOR) || (Boolean) getValueAt(i, COL_ISLOWMONITOR);
            if (isMonitored)
            {
                iMonitored++;
                if (iMonitored == iRow)
                {
                    m_oIndicatorTable.changeSelection(i, COL_INDICATORNAME, false, false);
                }
            }
        }
    }

    /**
     * Returns map of Indicator Group and its selection based on status of
     * Indicator Selection in each group.
     * 
     * @return Map of Indicator Group and its selection based on status of
     *         Indicator Selection in each group.
     * @throws PerfException
     */
    public Map<Integer, Boolean> getIndiatorGrpSelectionFromTable() throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), "getIndiatorGrpSelectionFromTable", "Enter getIndiatorGrpSelectionFromTable");     
        final Map<Integer, Boolean> indiGrpSelectionMap = new HashMap<Integer, Boolean>();
        int iGrpId = 0;
        Boolean booleanValue;
        for (int i = 0; i < getRowCount(); i++)
        {
            final boolean isMonitored = (Boolean) getValueAt(i, COL_ISHIGHMONITOR) || (Boolean) getValueAt(i, COL_ISLOWMONITOR);
            // Group ids are stored as text or numbers and parsed, so a non-numeric id throws
            // NumberFormatException.
            iGrpId = Integer.parseInt(getValueAt(i, COL_INDICATORGROUPID).toString());
            booleanValue = indiGrpSelectionMap.get(iGrpId);
            // The first row seen for a group sets its initial state.
            if (null == booleanValue)
            {
                /*
                 * Selection status of Group is pushed, if group does not exist
                 * in Map
                 */
                indiGrpSelectionMap.put(iGrpId, isMonitored);
                booleanValue = isMonitored;
            }

            /*
             * If any of Group's Indicator is selected, selectedGrp is set as
             * TRUE.
             */
            if (!booleanValue)
            {
                indiGrpSelectionMap.put(iGrpId, isMonitored);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "getIndiatorGrpSelectionFromTable", "Exit getIndiatorGrpSelectionFromTable");     
        return indiGrpSelectionMap;
    }

    /**
     * Checks if at least one Indicator is Selected for any of the row in Table.
     * 
     * @return TRUE if at least one Indicator is Selected otherwise FALSE.
     */
    public boolean isIndiSelected()
    {
        DebugTracer.trace(1, this.getClass().getName(), "getIndiatorGrpSelectionFromTable", "Enter getIndiatorGrpSelectionFromTable");     
        boolean isMonitored = false;
        for (int i = 0; i < getRowCount(); i++)
        {
            // allSelected only counts when at least one row exists; with no rows the result is
            // false.
            isMonitored = (Boolean) getValueAt(i, COL_ISHIGHMONITOR) || (Boolean) getValueAt(i, COL_ISLOWMONITOR) 
            		|| isAllSelected();
            if (isMonitored)
            {
                break;
            }

        }
        DebugTracer.trace(1, this.getClass().getName(), "getIndiatorGrpSelectionFromTable", "Exit getIndiatorGrpSelectionFromTable");     
        // The result is also stored in indiSelected.
        indiSelected = isMonitored;
        return isMonitored;
    }

    /**
     * Returns the Indicator Table.
     * 
     * @return Indicator Table.
     */
    public IndicatorTable getIndicatorTable()
    {
        return m_oIndicatorTable;
    }

    /**
     * Returns the list of Selected Indicators.
     * 
     * @return the list of Selected Indicators.
     * @throws PerfException
     */
    public ArrayList<TemplateIndicatorInfo> getSelectedIndicators() throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), "getSelectedIndicators", "Enter getSelectedIndicators");
        final ArrayList<TemplateIndicatorInfo> IndiInfoList = new ArrayList<TemplateIndicatorInfo>(10);
        TCATemplateIndicatorInfo indiInfo = null;

        for (int i = 0; i < getRowCount(); i++)
        {
            final boolean isMonitored = (Boolean) getValueAt(i, COL_ISHIGHMONITOR) || (Boolean) getValueAt(i, COL_ISLOWMONITOR);
            if (isMonitored)
            {
                // getRowData throws on the first monitored row that is missing a required value,
                // so the list is all or nothing.
                indiInfo = getRowData(i);
                IndiInfoList.add(indiInfo);
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "getSelectedIndicators", "Exit getSelectedIndicators");
        return IndiInfoList;
    }

    /**
     * Get Indicator Info for the speicified row.
     * 
     * @param row Table row.
     * @return Indicator Info.
     * @throws PerfException
     */
    public TCATemplateIndicatorInfo getRowData(final int row) throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), "getRowData", "Enter getRowData");
        final TCATemplateIndicatorInfo l_indiInfo = new TCATemplateIndicatorInfo();

        l_indiInfo.getIndicatorInfo().setIndiName(getValueAt(row, COL_INDICATORNAME).toString());
        l_indiInfo.setIndiGroupName(getValueAt(row, COL_INDICATORGROUP).toString());
        l_indiInfo.setIndiGroupID(Integer.parseInt(getValueAt(row, COL_INDICATORGROUPID).toString()));
        l_indiInfo.getIndicatorInfo().setIndiID(Integer.parseInt(getValueAt(row, COL_INDICATORID).toString()));
        l_indiInfo.getIndicatorInfo().setIndiUnit(getValueAt(row, COL_UNIT).toString());
        l_indiInfo.getIndicatorInfo().setIndidescription(getValueAt(row, COL_DESCRIPTION).toString());
        l_indiInfo.setIndiGroupDescription(getValueAt(row, COL_GROUPDESCRIPTIOM).toString());
        // The period support column must hold an Integer; the other numeric columns are parsed
        // from their text.
        l_indiInfo.setPeriodSupportStatus((Integer) getValueAt(row, COL_PERIODSUPPORTSTATUS));
        l_indiInfo.getIndicatorInfo().setRateOrCount(Integer.parseInt(getValueAt(row, COL_MAXIMUMTIME).toString()));
        l_indiInfo.getIndicatorInfo().setIndicatorPrecision(Integer.parseInt(getValueAt(row, COL_INDIPRECISION).toString()));

        // High is checked before low, so a row missing values in both sections reports and focuses
        // the high cell first.
        highThresholdMonitorSelected(row, l_indiInfo);
        lowThresholdMonitorSelected(row, l_indiInfo);

        DebugTracer.trace(1, this.getClass().getName(), "getRowData", "Exit getRowData");
        return l_indiInfo;
    }

    /**
         * Validates the current row data and populate the high threshold values into TemplateIndicatorInfo .
         * 
         * @param row Row index.
         * @param l_indiInfo Indicator info.
         * @throws PerfException Exception.
         */
        private void highThresholdMonitorSelected(final int row, final TCATemplateIndicatorInfo l_indiInfo) throws PerfException
        {
            // If the high monitor is off, the high threshold info is left untouched.
            if ((Boolean) getValueAt(row, COL_ISHIGHMONITOR))
            {
                //Monitor flag to be set.
                l_indiInfo.getHighThresholdInfo().setM_isMonitor((Boolean) getValueAt(row, COL_ISHIGHMONITOR));

                //Trigger value to be set.
                if (null == getValueAt(row, COL_HIGHTRIGGER) || (getValueAt(row, COL_HIGHTRIGGER).equals("")) || (getValueAt(row, COL_HIGHTRIGGER).equals("-")))
                {
                    // Focus moves to the missing cell before throwing, so the user lands on the
                    // field named in the message.
                    m_oIndicatorTable.setFocus(row, COL_HIGHTRIGGER);
                    throw new PerfException(PerfResourceMgr.getInstance().getResString("EntertheHighTriggerValue"));
                }
                else
                {
                    l_indiInfo.getHighThresholdInfo().setM_triggerValue(getValueAt(row, COL_HIGHTRIGGER).toString());
                }

                //Clear value to be set.
                if (null == getValueAt(row, COL_HIGHCLEAR) || (getValueAt(row, COL_HIGHCLEAR).equals("")) || (getValueAt(row, COL_HIGHCLEAR).equals("-")))
                {
                    m_oIndicatorTable.setFocus(row, COL_HIGHCLEAR);
                    throw new PerfException(PerfResourceMgr.getInstance().getResString("EntertheHighClearValue"));
                }
                else
                {
                    l_indiInfo.getHighThresholdInfo().setM_clearValue(getValueAt(row, COL_HIGHCLEAR).toString());
                }

                //Alarm level to be set.
                if (null == getValueAt(row, COL_HIGHALARMLEVEL) || (getValueAt(row, COL_HIGHALARMLEVEL).equals("")))
                {
                    m_oIndicatorTable.setFocus(row, COL_HIGHALARMLEVEL);
                    throw new PerfException(PerfResourceMgr.getInstance().getResString("SelectHighAlarmlevel"));
                }
                else
                {
                    l_indiInfo.getHighThresholdInfo().setM_AlarmLevel(getValueAt(row, COL_HIGHALARMLEVEL).toString());
                }
            }
        }

        /**
         * Validates the current row data and populate the low threshold values into TemplateIndicatorInfo .
         * 
         * @param row Row index.
         * @param l_indiInfo Indicator info.
         * @throws PerfException Exception.
         */
        private void lowThresholdMonitorSelected(final int row, final TCATemplateIndicatorInfo l_indiInfo) throws PerfException
        {
            // If the low monitor is off, the low threshold info is left untouched.
            if ((Boolean) getValueAt(row, COL_ISLOWMONITOR))
            {
                //Monitor flag to be set.
                l_indiInfo.getLowThresholdInfo().setM_isMonitor((Boolean) getValueAt(row, COL_ISLOWMONITOR));

                //Trigger value to be set.
                if (null == getValueAt(row, COL_LOWTRIGGER) || (getValueAt(row, COL_LOWTRIGGER).equals("")) || (getValueAt(row, COL_LOWTRIGGER).equals("-")))
                {
                    m_oIndicatorTable.setFocus(row, COL_LOWTRIGGER);
                    throw new PerfException(PerfResourceMgr.getInstance().getResString("EntertheLowTriggerValue"));
                }
                else
                {
                    l_indiInfo.getLowThresholdInfo().setM_triggerValue(getValueAt(row, COL_LOWTRIGGER).toString());
                }

                //Clear value to be set.
                if (null == getValueAt(row, COL_LOWCLEAR) || (getValueAt(row, COL_LOWCLEAR).equals("")) || (getValueAt(row, COL_LOWCLEAR).equals("-")))
                {
                    m_oIndicatorTable.setFocus(row, COL_LOWCLEAR);
                    throw new PerfException(PerfResourceMgr.getInstance().getResString("EntertheLowClearValue"));
                }
                else
                {
                    l_indiInfo.getLowThresholdInfo().setM_clearValue(getValueAt(row, COL_LOWCLEAR).toString());
                }

                //Alarm level to be set.
                if (null == getValueAt(row, COL_LOWALARMLEVEL) || (getValueAt(row, COL_LOWALARMLEVEL).equals("")))
                {
                    m_oIndicatorTable.setFocus(row, COL_LOWALARMLEVEL);
                    throw new PerfException(PerfResourceMgr.getInstance().getResString("SelectLowAlarmlevel"));
                }
                else
                {
                    l_indiInfo.getLowThresholdInfo().setM_AlarmLevel(getValueAt(row, COL_LOWALARMLEVEL).toString());
                }
            }
        }
    

    public void clearTriggerValuesWhenDeselected(TCAIndicatorTablePanel panel){
        DebugTracer.trace(1,  this.getClass().getName(), "clearTriggerValuesWhenDeselected", "Enter clearTriggerValuesWhenDeselected");
        // Both counters start at the row count and drop by one for each row whose monitor is off.
        // A counter equal to the total means every row is monitored.
        int lowMonitoreCount =getRowCount();
        int highMonitoredCount =getRowCount();
        int rowsInTable=getRowCount();
        for(int i = 0; i < getRowCount(); i++){
            boolean isHighMonitored = (Boolean)getValueAt(i , COL_ISHIGHMONITOR);
            if(!isHighMonitored){
                clearHighThresholdValues(i);
                // Any unmonitored row unchecks the matching select-all box at once; the checks
                // below may set it again only if the count still equals the total.
                panel.setSelectAllHighTCACheckSelected(false);
                highMonitoredCount--;
            }
            
            boolean isLowMonitored = (Boolean)getValueAt(i , COL_ISLOWMONITOR);
            if(!isLowMonitored){
                clearLowThresholdValues(i);
                panel.setSelectAllLowTCACheckSelected(false);
                lowMonitoreCount--;

            }
            // When either select-all box is disabled, counts are compared with the panel's total
            // indicator count instead of the rows in this model.
            if (!panel.getM_SelectAllHighTCACheck().isEnabled() || !panel.getM_SelectAllLowTCACheck().isEnabled())
          {
              rowsInTable = panel.getNoOfTotalIndi();
          }
            // A zero total never checks select-all. Example: 4 rows with one low monitor off gives
            // a low count of 3, which is less than 4, so the low select-all is unchecked.
            if(rowsInTable == highMonitoredCount && 0!=rowsInTable){
                panel.setSelectAllHighTCACheckSelected(true);
               }
            else if(rowsInTable > highMonitoredCount){
                panel.setSelectAllHighTCACheckSelected(false);
            }
            
            if(rowsInTable == lowMonitoreCount&& 0!=rowsInTable)
            {
                panel.setSelectAllLowTCACheckSelected(true);
               }
            else if(rowsInTable > lowMonitoreCount){
                panel.setSelectAllLowTCACheckSelected(false);
            }

        }
        DebugTracer.trace(1,  this.getClass().getName(), "clearTriggerValuesWhenDeselected", "Exit clearTriggerValuesWhenDeselected");
    }
    
    /**
     * Only trigger and clear are cleared; the alarm level cell keeps its value. Cells that are
     * already null are not rewritten.
     */
    private void clearHighThresholdValues(int row){
        if(null!=getValueAt(row, COL_HIGHTRIGGER))
            setValueAt(null, row, COL_HIGHTRIGGER);
        if(null!=getValueAt(row, COL_HIGHCLEAR))
            setValueAt(null, row, COL_HIGHCLEAR);
    }
    
    private void clearLowThresholdValues(int row){
        if(getValueAt(row, COL_LOWTRIGGER) != null)
            setValueAt(null, row, COL_LOWTRIGGER);
        if(getValueAt(row, COL_LOWCLEAR) != null)
            setValueAt(null, row, COL_LOWCLEAR);  
    }
    
    public void addValidationEventListener(IndicatorTable oIndicatorTable)
    {
        m_oIndicatorTable = oIndicatorTable;   
    }
    
    private static final int THRESHOLDBOTH = 2;
    private static final int THRESHOLDHIGHONLY = 0;
    private static final int THRESHOLDLOWONLY = 1;
    public void validateRow(int iRow, int iColumn) throws PerfException
    {
    	// Both monitor cells must hold non-null Booleans.
    	boolean bHighMonitor = (Boolean)getValueAt(iRow, COL_ISHIGHMONITOR);
    	boolean bLowMonitor = (Boolean)getValueAt(iRow, COL_ISLOWMONITOR);
    	String strHighTrigger = null;
    	// A value is kept only when its monitor is on and the cell is not empty. Values from a
    	// section that is off stay null, so checks between high and low apply only when both
    	// monitors are on.
    	boolean bCondition = (bHighMonitor == true) && (null!=getValueAt(iRow, COL_HIGHTRIGGER)) && (!("".equals(getValueAt(iRow, COL_HIGHTRIGGER).toString())));
    	if(bCondition)
    	{
    		strHighTrigger = getValueAt(iRow, COL_HIGHTRIGGER).toString();
    		// Entered values are cached before the early return below, so the cache updates even
    		// while checks are suppressed.
    		setTriggerOrClearValues(iRow+"_"+COL_HIGHTRIGGER, strHighTrigger);
    	}
    	String strHighClear = null;
    	bCondition = (bHighMonitor == true) && (null!=getValueAt(iRow, COL_HIGHCLEAR)) && (!("".equals(getValueAt(iRow, COL_HIGHCLEAR).toString())));
    	if(bCondition)
    	{
    		strHighClear = getValueAt(iRow, COL_HIGHCLEAR).toString();
    		setTriggerOrClearValues(iRow+"_"+COL_HIGHCLEAR, strHighClear);
    	}
    	String strLowTrigger = null;
    	bCondition = (bLowMonitor == true) && (null!=getValueAt(iRow, COL_LOWTRIGGER)) && (!("".equals(getValueAt(iRow, COL_LOWTRIGGER).toString())));
    	if(bCondition)
    	{
    		strLowTrigger = getValueAt(iRow, COL_LOWTRIGGER).toString();
    		setTriggerOrClearValues(iRow+"_"+COL_LOWTRIGGER, strLowTrigger);
    	}
    	String strLowClear = null;
    	bCondition = (bLowMonitor == true) && (null!=getValueAt(iRow, COL_LOWCLEAR)) && (!("".equals(getValueAt(iRow, COL_LOWCLEAR).toString())));
    	if(bCondition)
    	{
    		strLowClear = getValueAt(iRow, COL_LOWCLEAR).toString();
    		setTriggerOrClearValues(iRow+"_"+COL_LOWCLEAR, strLowClear);
		}
    	// After a failure on this row, repeat calls skip the checks until setORowColumn resets the
    	// marker. This keeps the same error from being raised again for the same row.
    	if((oRow == iRow) && (oCol != -1))
    		return;
    	double highTrig = 0;
    	double highClear = 0;
    	double lowTrig = 0;
    	double lowClear = 0;
    	//Validation 1: High Trigger value should be greater than high clear value.
    	bCondition = (null != strHighTrigger && null != strHighClear);
    	try
    	{
	    	if(bCondition)
	    	{
	    		highTrig = Double.parseDouble(strHighTrigger);
	    		highClear = Double.parseDouble(strHighClear);
	    	}
    	}
    	catch(NumberFormatException nfe)
    	{
    		// Text that does not parse as a number, such as "-" or "abc", skips this check
    		// silently instead of failing it.
    		bCondition = false;
    	}
    	if(bCondition)
    	{
    		// Equal values fail. Example: trigger 90 and clear 80 pass; 80 and 80 throw.
    		if(highTrig <= highClear)
    		{
    			oRow = iRow;
    			oCol = iColumn;
    			throw new PerfException(PerfResourceMgr.getInstance().getResString("HighTriggerValueShouldbeGreaterthanHighClearValue"));
    		}
    	}
    	//Validation 2: High Trigger value should be greater than low trigger value.
    	bCondition = (null != strHighTrigger && null != strLowTrigger);
    	try
    	{
	    	if(bCondition)
	    	{
	    		lowTrig = Double.parseDouble(strLowTrigger);
	    		highTrig = Double.parseDouble(strHighTrigger);
	    	}
    	}
    	catch(NumberFormatException nfe)
    	{
    		bCondition = false;
    	}
    	if(bCondition)
    	{
    		// Equal values fail. Example: high trigger 90 and low trigger 10 pass.
    		if(highTrig <= lowTrig)
    		{
    			oRow = iRow;
    			oCol = iColumn;
    			throw new PerfException(PerfResourceMgr.getInstance().getResString("HighTriggerValueShouldbeGreaterthanLowTriggerValue"));
    		}
    	}
    	//Validation 3: High Clear value should not be less than low clear value.
    	bCondition = (null != strHighClear && null != strLowClear);
    	try
    	{
	    	if(bCondition)
	    	{
	    		highClear = Double.parseDouble(strHighClear);
	    		lowClear = Double.parseDouble(strLowClear);
	    	}
    	}
    	catch(NumberFormatException nfe)
    	{
    		bCondition = false;
    	}
    	if(bCondition)
    	{
    		// Unlike the other checks, equal values pass here. Example: high clear 20 and low
    		// clear 20 are accepted.
    		if(highClear < lowClear)
    		{
    			oRow = iRow;
    			oCol = iColumn;
    			throw new PerfException(PerfResourceMgr.getInstance().getResString("HighClearValueShouldbeGreaterThanLowClearValue"));
    		}
    	}
    	//Validation 4: Low Clear value should be greater than low trigger value.
    	bCondition = (null != strLowTrigger && null != strLowClear);
    	try
    	{
	    	if(bCondition)
	    	{
	    		lowTrig = Double.parseDouble(strLowTrigger);
	    		lowClear = Double.parseDouble(strLowClear);
	    	}
    	}
    	catch(NumberFormatException nfe)
    	{
    		bCondition = false;
    	}
    	if(bCondition)
    	{
    		// Equal values fail. Example: low trigger 10 and low clear 20 pass; 20 and 10 throw.
    		if(lowClear <= lowTrig)
    		{
    			oRow = iRow;
    			oCol = iColumn;
    			throw new PerfException(PerfResourceMgr.getInstance().getResString("LowClearValueShouldbeGreaterthanLowTriggerValue"));
    		}
    	}
    }

    /**
     * Clears the failure marker so the next validateRow call runs all checks again.
     */
    public void setORowColumn()
    {
    	oCol = -1;
    	oRow = -1;
    }
    
    /**
     * @return the m_bManualEdit
     */
    public boolean isManualEdit()
    {
        return m_bManualEdit;
    }

    /**
     * @param manualEdit the m_bManualEdit to set
     */
    public void setManualEdit(final boolean manualEdit)
    {
        m_bManualEdit = manualEdit;
    }
       
    /**
     * Checks if current row is enabled and selectable based on current period
     * support status for table and period support status of the row Indicator
     * 
     * @param iRow
     * @return FALSE if row needs to be disabled.
     */
    public boolean isRowEnabledForCurrentPeriodSupportStatus(final int iRow)
    {
        // A status that is not an Integer leaves the row enabled. If it is an Integer, the group
        // id cell must also hold an Integer.
        final Object oPeriodSupportStatus = getValueAt(iRow, COL_PERIODSUPPORTSTATUS);
        final Object oIndicatorGroupId = getValueAt(iRow, COL_INDICATORGROUPID);
        if (oPeriodSupportStatus instanceof Integer)
        {
            final int iPeriodSupportStatus = (Integer) oPeriodSupportStatus;
            final int iIndicatorGroupId = (Integer) oIndicatorGroupId;
            // PTN transport group rows are selectable only when bit 4 of their period support status
            // matches the current period support status
            if (IndicatorUtil.isPtnTransIndiGrp(iIndicatorGroupId) && (-1 != m_iCurrentPeriodSupportStatus) && 
                ((m_iCurrentPeriodSupportStatus &  4) != (iPeriodSupportStatus &  4)))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Sets the period support status of the table
     * 
     * @param currentPeriodSupportStatus
     */
    public void setCurrentPeriodSupportStatus(final int currentPeriodSupportStatus)
    {
        m_iCurrentPeriodSupportStatus = currentPeriodSupportStatus;
    }

    /**
     * Stores reference to the parent dialog in which table is embedded
     * 
     * @param parentDialog
     */
    public void setParentDialog(final PerfTCATemplateBaseDialog parentDialog)
    {
        m_oParentDialog = parentDialog;
    }

    /**
     * Passes the period support status of the first monitored indicator to the
     * parent dialog.
     */
    public void enableSupportedIndicatorsInDialog()
    {
        // The row count comes from the data vector, so it includes every stored row.
        final int iRowCount = getDataVector().size();
        int iPeriodSupportStatus = -1;
        // Without a parent dialog there is nothing to notify.
        if (m_oParentDialog == null)
            return;
        for (int i = 0; i < iRowCount; i++)
        {
            // Only the first monitored row in table order is used; high and low come from the same
            // row, so they give the same status. If no row is monitored, the dialog is not called.
            if ((Boolean) getValueAt(i, COL_ISHIGHMONITOR))
            {
                iPeriodSupportStatus = (Integer) getValueAt(i, COL_PERIODSUPPORTSTATUS);
                m_oParentDialog.setPeriodSupportStatus(iPeriodSupportStatus);
                return;
            }
            
            if ((Boolean) getValueAt(i, COL_ISLOWMONITOR))
            {
                iPeriodSupportStatus = (Integer) getValueAt(i, COL_PERIODSUPPORTSTATUS);
                m_oParentDialog.setPeriodSupportStatus(iPeriodSupportStatus);
                return;
            }
        }
    }
    
    /**
     * This method is used to store the triggerValues and clearValues of both
     * high and low kpi into a map, keyed by "row_column".
     * 
     * @param key,value.
     */
    
    public void setTriggerOrClearValues(String key,String value){
   	 triggerOrClearValues.put(key, value);
    }
    
    /**
     * Check if performance kpi is high or low performance kpi is selected.
     * 
     * @param row,column index.
     * 
     * @return true or false.
     */
    
    public boolean isHighOrLowMonitorSelected(int row,int column){
   	 // A cell that is null or not a Boolean counts as not selected.
   	 boolean isHighOrLowMonitorSelected = false;
   	 if(getValueAt(row, column) instanceof Boolean)
   	 isHighOrLowMonitorSelected = (Boolean) getValueAt(row, column);
   	 return isHighOrLowMonitorSelected;
    }
    
    /**
     * Restores the saved trigger and clear values of the high or low section
     * into the table for the given row.
     * 
     * @param row,column index.
     */
    
    public void resetTriggerOrClearValues(int row,int column)
    {
   	 // Only the trigger column of a section starts a restore, and it restores both trigger and
   	 // clear. Passing a clear column does nothing.
   	 if(column==COL_HIGHTRIGGER){
   		 setHighTriggerOrClearValue(getTriggerOrClearValues().get(row+"_"+COL_HIGHTRIGGER),getTriggerOrClearValues().get(row+"_"+COL_HIGHCLEAR),row);
   	 }
   	 if(column==COL_LOWTRIGGER){
   		setLowTriggerOrClearValue(getTriggerOrClearValues().get(row+"_"+COL_LOWTRIGGER),getTriggerOrClearValues().get(row+"_"+COL_LOWCLEAR),row);
   	 }
    }
    
    /**
     * Re set all the triggerValues and clearValues.
     */
    
    public void resetAllTriggerOrClearValues(){
   	 int rowCount = getRowCount();
   	 // Restores every row from the "row_column" cache. Cells with no cached value keep their
   	 // current content.
   	 for(int row=0;row<rowCount;row++){
   		 String highMonitorValue = getTriggerOrClearValues().get(row+"_"+COL_HIGHTRIGGER);
   		 String highClearValue = getTriggerOrClearValues().get(row+"_"+COL_HIGHCLEAR);
   		 String lowTriggerValue = getTriggerOrClearValues().get(row+"_"+COL_LOWTRIGGER);
   		 String lowClearValue = getTriggerOrClearValues().get(row+"_"+COL_LOWCLEAR);
   		 setHighTriggerOrClearValue(highMonitorValue,highClearValue,row);
   		 setLowTriggerOrClearValue(lowTriggerValue,lowClearValue,row);
   	 }
    }
    
    /**
     * Re set the high triggerValues and high pm kpi clearValues.
     * 
     * @param highMonitorValue,highClearValue,row
     */
    
    private void setHighTriggerOrClearValue(String highMonitorValue,String highClearValue,int row){
   	 // A null cached value leaves the cell as it is instead of clearing it.
   	 if(null!=highMonitorValue)
		 	setValueAt(highMonitorValue, row, COL_HIGHTRIGGER);
		 if(null!=highClearValue)
		 setValueAt(highClearValue, row, COL_HIGHCLEAR);
    }

    /**
     * Re set the low triggerValues and low pm kpi clearValues.
     * 
     * @param lowTriggerValue,lowClearValue,row
     */
    
	private void setLowTriggerOrClearValue(String lowTriggerValue,
			String lowClearValue, int row) {
		 // A null cached value leaves the cell as it is instead of clearing it.
		 if(null!=lowTriggerValue)
		 	setValueAt(lowTriggerValue, row, COL_LOWTRIGGER);
		 if(null!=lowClearValue)
		 setValueAt(lowClearValue, row, COL_LOWCLEAR);
	}
	/**
	 * @return the thresholdTypeList
	 */
	public IntArrayList getThresholdTypeList() {
		return thresholdTypeList;
	}
	/**
	 * @param thresholdTypeList the thresholdTypeList to set
	 */
	public void setThresholdTypeList(IntArrayList thresholdTypeList) {
		this.thresholdTypeList = thresholdTypeList;
	}
	/**
	 * @param indiSelected the indiSelected to set
	 */
	public void setIndiSelected(boolean indiSelected) {
		this.indiSelected = indiSelected;
	}

	/**
	 * @return the allSelected
	 */
	public boolean isAllSelected() {
		return allSelected;
	}

	/**
	 * @param allSelected the allSelected to set
	 */
	public void setAllSelected(boolean allSelected) {
		this.allSelected = allSelected;
	}

	/**
	 * @return the triggerOrClearValues
	 */
	public Map<String, String> getTriggerOrClearValues() {
		return triggerOrClearValues;
	}
   
}
