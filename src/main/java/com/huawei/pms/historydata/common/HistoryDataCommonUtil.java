/*
 * Static helpers for history-data views: chart sizing, unit-scaled value display, threshold tests,
 * min/max sample picking, tooltip text and grouping of data-query sessions for merged display. The
 * grouping path starts at the public processForSameLineAndTmplMerge. It either builds
 * parent-to-member session lists through processForSameLineMerge and buildData, or groups sessions
 * directly by the keys from getTmplNameKey. The unit map is read once into a static field and
 * shared by getValueBasedOnUnit and getConvertedValue, while isIndicatorSupportKMG reads the
 * handler's map afresh on each call. The grouping code also writes resource names into the
 * caller's resNameMap.
 */
package com.huawei.pms.historydata.common;

import com.huawei.pms.common.util.ConfigUtil;
import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.DataQueryTemplateInfo;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pms.historydata.model.IndicatorDataValue;
import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.historydata.view.saveall.MemberResComparator;
import com.huawei.pms.templatemanagement.data.ThresholdInfo;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceConfMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.huawei.pmsutility.dq.model.ResTypeInfo;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * This class contains all the common functionalities and constants for history data
 * file
 */
public class HistoryDataCommonUtil
{
	/**
	 * Unit-to-divisor map captured once when the class initializes, so later changes in the
	 * handler's map are not seen by the methods that read this field.
	 */
	private static Map<String, Integer> oUnitMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
	
	/**
	 * CLASS_NAME - class name
	 */
	private static final String CLASS_NAME =  HistoryDataCommonUtil.class.getName();
	
	/**
	 * ONE_SIZE_WIDTH value
	 */
	private static final int ONE_SIZE_WIDTH = 600;
	/**
	 * ONE_SIZE_HEIGHT value
	 */
	private static final int ONE_SIZE_HEIGHT = 400;
	/**
	 * TWO_SIZE_WIDTH value
	 */
	private static final int TWO_SIZE_WIDTH = 800;
	/**
	 * TWO_SIZE_HEIGHT value
	 */
	private static final int TWO_SIZE_HEIGHT = 300;
	/**
	 * OTHER_HEIGHT value
	 */
	private static final int OTHER_HEIGHT = 273;
	/**
	 * HALF value
	 */
	private static final int HALF = 2;
	/**
	 * TEN value
	 */
	private static final int TEN = 10;
	
	/**
	 * Returns the Dimension value
	 * 
	 * @param iDim
	 * @return Dimension
	 */
	public static Dimension getChartSize(int iDim)
	{
		DebugTracer.trace(CLASS_NAME.concat("Dimension"));
		Dimension oDimen;
		// Sizes 1 and 2 are fixed; any other value derives the height from the current screen.
		switch(iDim)
		{
		case 1:
			oDimen = new Dimension(ONE_SIZE_WIDTH, ONE_SIZE_HEIGHT);
			break;
		case 2:
			oDimen = new Dimension(TWO_SIZE_WIDTH, TWO_SIZE_HEIGHT);
			break;
		default:
			Dimension secrnSize = ConfigUtil.getScreenSize();
			// Integer division: a 1080-pixel-high screen gives (1080 - 273) / 2 = 403, so the
			// chart is 600 x 403.
			oDimen = new Dimension(ONE_SIZE_WIDTH, (secrnSize.height-OTHER_HEIGHT)/HALF);
		}
		return oDimen;
	}

	
	/**
	 * Gets the corresponding space value
	 * 
	 * @param strPerfValue
	 * @param strIndiUnit
	 * @return String
	 */
	public static String getValueBasedOnUnit(String strPerfValue, String strIndiUnit)
	{
		String strReturn;
		
		// The unit must be a key of the cached map; an absent key yields null, which throws
		// NullPointerException when unboxed to int.
		int iDivisor = oUnitMap.get(strIndiUnit);
		strReturn = PerfIndicatorUnitHandler.getInstance().getDisplay(strPerfValue, iDivisor);
		
		return strReturn;
	}
	
	/**
	 * Method used by action classes to check whether the indicator unit supports
	 * K,M,G conversion
	 * 
	 * @param oIndicatorInfo
	 * @return boolean
	 */
	public static boolean isIndicatorSupportKMG(PerfIndicatorInfo oIndicatorInfo)
	{
		boolean blReturn;
		int enableFmt = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
		Map<String, Integer> iMap = PerfIndicatorUnitHandler.getInstance().getUnitsMap();
		// A null or empty map means no unit can be scaled.
		boolean isEmpty = iMap == null || iMap.isEmpty() == true;
		
		// A null indicator, or a unit with no divisor entry, rules out K/M/G scaling.
		boolean isIndiUnit = !isEmpty && oIndicatorInfo != null && iMap.get(oIndicatorInfo.getIndiUnit()) != null;
		
		// Scaling also needs the handler's format switch to be positive, so a zero switch disables
		// it for every indicator.
		blReturn = (enableFmt > 0) && isIndiUnit;		
		
		return blReturn;
	}
	
	/**
	 * Performance value compare
	 * 
	 * @param oPerformanceValue
	 * @param thresholdInfo
	 * @param indicatorInfo
	 * @return boolean
	 */
	public static boolean comparePerformance(PerformanceValue oPerformanceValue, ThresholdInfo thresholdInfo, PerfIndicatorInfo indicatorInfo)
	{
		// Empty, "NA" and "--" values never count as crossing a threshold; the "NA" test uses
		// toString() while the others use the string value.
		if(oPerformanceValue.getStrPerfValue().length() != 0 && !oPerformanceValue.toString().equals("NA")  && !oPerformanceValue.getStrPerfValue().equals("--")) //chk na scenario
		{
			int dataType = indicatorInfo.getDataType();
			
			try
			{
				// A high threshold fires only when the value is strictly above the trigger, a low
				// one only when strictly below, so an equal value never fires.
				if(thresholdInfo.isHigh())
				{
					// Types 0 and 4 parse the value as an int, so "85" against trigger "80.5"
					// compares 85 > 80.5 and returns true. A decimal string such as "85.0" fails
					// to parse and yields false through the catch below.
					if (0 == dataType || 4 == dataType)
					{
						Integer perfValue = Integer.parseInt(oPerformanceValue.getRealValue());
						Double triggerValue = Double.valueOf(thresholdInfo.getTriggerValue());
						return perfValue.intValue() > triggerValue.doubleValue();
					}

					// Types 2, 5 and 12 compare both sides as float, so the trigger is rounded to
					// float precision too.
					if (2 == dataType || 5 == dataType || 12 == dataType)
					{
						Float perfValue = Float.valueOf(oPerformanceValue.getRealValue());
						Float triggerValue = Float.valueOf(thresholdInfo.getTriggerValue());
						return perfValue.floatValue() > triggerValue.floatValue();
					}

					if (3 == dataType)
					{
						Double perfValue = Double.valueOf(oPerformanceValue.getRealValue());
						Double triggerValue = Double.valueOf(thresholdInfo.getTriggerValue());
						return perfValue.doubleValue() > triggerValue.doubleValue();
					}

					// Type 1 parses a long and compares it with a double trigger; any data type
					// not listed here returns false.
					if (1 == dataType)
					{
						Long perfValue = Long.parseLong(oPerformanceValue.getRealValue());
						Double triggerValue = Double.valueOf(thresholdInfo.getTriggerValue());
						return perfValue.longValue() > triggerValue.doubleValue();
					}
					else
					{
						return false;
					}
				}
				else
				{
					if (0 == dataType || 4 == dataType)
					{
						Integer perfValue = Integer.parseInt(oPerformanceValue.getRealValue());
						Double triggerValue = Double.valueOf(thresholdInfo.getTriggerValue());
						return perfValue.intValue() < triggerValue.doubleValue();
					}

					if (2 == dataType || 5 == dataType || 12 == dataType)
					{
						Float perfValue = Float.valueOf(oPerformanceValue.getRealValue());
						Float triggerValue = Float.valueOf(thresholdInfo.getTriggerValue());
						return perfValue.floatValue() < triggerValue.floatValue();
					}

					if (3 == dataType)
					{
						Double perfValue = Double.valueOf(oPerformanceValue.getRealValue());
						Double triggerValue = Double.valueOf(thresholdInfo.getTriggerValue());
						return perfValue.doubleValue() < triggerValue.doubleValue();
					}

					if (1 == dataType)
					{
						Long perfValue = Long.parseLong(oPerformanceValue.getRealValue());
						Double triggerValue = Double.valueOf(thresholdInfo.getTriggerValue());
						return perfValue.longValue() < triggerValue.doubleValue();
					}
					else
					{
						return false;
					}
				}
			}
			catch (NumberFormatException e)
			{
				DebugTracer.trace(e);
				return false;
			} 
		}
		
		return false;
	}
	
	/**
	 * Method that returns the tool tip information
	 * 
	 * @param thresholdInfo
	 * @return String
	 */
	public static String constructToolTip(ThresholdInfo thresholdInfo)
	{
		// Builds three lines of HTML, each with a bold localized label followed by its value:
		// trigger direction, alarm level and trigger value.
		StringBuilder strToolTip = new StringBuilder("<html><b>");
		
		PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
		
		strToolTip.append(resMgr.getResString("NEWDQ.ALARM_TYPE"));
		strToolTip.append("</b>");
		
		if(thresholdInfo.isHigh())
		{
			strToolTip.append(resMgr.getResString("NEWDQ.HIGHTRIGGER"));
			strToolTip.append("<br/>");
		}
		else
		{
			strToolTip.append(resMgr.getResString("NEWDQ.LOWTRIGGER"));
			strToolTip.append("<br/>");
		}
		strToolTip.append("<b>");
		strToolTip.append(resMgr.getResString("NEWDQ.SEVERITY"));
		strToolTip.append("</b>");
		strToolTip.append(thresholdInfo.getAlarmLevel());
		strToolTip.append("<br/>");

		strToolTip.append("<b>");
		strToolTip.append(resMgr.getResString("NEWDQ.THRESHOLD"));
		strToolTip.append("</b>");
		strToolTip.append(thresholdInfo.getTriggerValue());
		strToolTip.append("<br/>");
		return strToolTip.toString();				
	}
	
	/**
	 * To check whether data contains corresponding character
	 * 
	 * @param string
	 * @return boolean
	 */
	public static boolean isNAValue(String string)
	{
		// Matches the literal markers this code treats as "no value"; a null argument throws
		// NullPointerException.
		return string.contains("-1879048") || string.equals("-1879048191.00") || string.equals("-1.879048191E9") || string.equals("NA");
	}
	
	/**
	 * @param minPerfValue
	 * @return PerformanceValue 
	 */
	public static PerformanceValue getMinDataForAgg(List<PerformanceValue> minPerfValue)
    {
		// Stays null when the list is empty or no entry parses as a number, and then null is
		// returned.
		PerformanceValue curMin = null;
		Objects.requireNonNull(minPerfValue,"minPerfValue is null in getMinDataForAgg()");

        for(PerformanceValue perfValue2 : minPerfValue)
        {

        	Double vale = null ;
        	try{
        		// Entries whose string value is not numeric are skipped before the NA test.
        		vale = Double.parseDouble(perfValue2.getStrPerfValue()); 
        		
        	}
        	catch (NumberFormatException e) {

				continue;
			}
        	 
            // Strict "<" keeps the earliest entry among equal minima; the comparison reads the
            // double value of the copy kept so far.
            if (!isNAValue(perfValue2.getStrPerfValue()) && (curMin == null || vale < curMin.getDoubleValue()))
            {
            	// A new object is built instead of keeping the list element, and the real value is
            	// set from the string value.
            	curMin = new PerformanceValue();
            	curMin.setCollectionTime(perfValue2.getCollectionTime());
            	curMin.setStrPerfValue(perfValue2.getStrPerfValue());
            	curMin.setRealValue(perfValue2.getStrPerfValue());
            }
        }
        return curMin;
    }
	
	/**
	 * @param oMaxPerfValue
	 * @return PerformanceValue 
	 */
	public static PerformanceValue getMaxDataForAgg(List<PerformanceValue> oMaxPerfValue)
    {
		PerformanceValue curMax = null;
		Objects.requireNonNull(oMaxPerfValue,"oMaxPerfValue is null in getMaxDataForAgg()");

        for(PerformanceValue perfValue2 : oMaxPerfValue)
        {
        	
        	Double vale = null ;
        	try{
        		
        		// Same parsing and skipping as in getMinDataForAgg.
        		vale = Double.parseDouble(perfValue2.getStrPerfValue()); 
        		
        	}
        	catch (NumberFormatException e) {

				continue;
			}
          
            
            // Strict ">" keeps the earliest entry among equal maxima.
            if (!isNAValue(perfValue2.getStrPerfValue()) && (curMax == null || vale > curMax.getDoubleValue()))
            {
            	// Copies only collection time and string value; the string value also becomes the
            	// real value.
            	curMax = new PerformanceValue();
            	curMax.setCollectionTime(perfValue2.getCollectionTime());
            	curMax.setStrPerfValue(perfValue2.getStrPerfValue());
            	curMax.setRealValue(perfValue2.getStrPerfValue());
            }
        }
        return curMax;
    }
	
	/**
	 * Get the list of KPI Indicators
	 * @param oColListFromServer List<ColumnNameInfo>
	 * @return List<PerfIndicatorInfo>
	 */
	public static List<PerfIndicatorInfo> getKPIIndicators(List<ColumnNameInfo> oColListFromServer)
	{
		List<PerfIndicatorInfo> kpiIndis = new ArrayList<PerfIndicatorInfo>();
		Objects.requireNonNull(oColListFromServer,"oColListFromServer is null in getKPIIndicators()");
	
		for(ColumnNameInfo eachCol :oColListFromServer )
		{
			// column style 3 marks a KPI column
			if(eachCol.getColumnStyle() == 3)
			{
				// Only ID, name and unit are copied from the column; the ID comes from the
				// column's KPI indicator ID.
				PerfIndicatorInfo indi = new PerfIndicatorInfo();
				indi.setIndiID(eachCol.getKPIIndicatorId());
				indi.setIndiName(eachCol.getIndiName());
				indi.setIndiUnit(eachCol.getIndiUnit());
				
				kpiIndis.add(indi);
			}
		}
		
		return kpiIndis;
		
	}
	
	/**
	 * Reads the allowed number of data-query frames from configuration, falling back to 5.
	 */
	public static int getMaxAlowedDqFrames()
	{
		int numberOfFrames = 1;
		// Get the value from Config Tag String and evaluate it
		String value = PerfResourceConfMgr.getInstance().getResString("MAX_DQ_SESSIONS");

		try{	
			
			// A missing (null) or non-numeric setting makes parseInt throw NumberFormatException,
			// so the initial 1 is never returned.
			numberOfFrames = Integer.parseInt(value);
		}
		catch (NumberFormatException e) {

			numberOfFrames = 5;
		}

		// Values outside 1..10 are replaced, so "0" or "12" both give 5, while "7" stays 7.
		if(numberOfFrames <  1 || numberOfFrames > 10)
		{
			numberOfFrames = 5;
		}
		DebugTracer.trace(CLASS_NAME.concat("getMaxAlowedDqFrames"));
		return numberOfFrames;
	}
	
    /**
     * This method will return the aliasName of the RES_NAME column 
     * 
     * @param columnInfoList List<ColumnNameInfo>
     * @return String
     */
    public static String getAliasName(List<ColumnNameInfo> columnInfoList)
    {
    	String columnkey;
		Objects.requireNonNull(columnInfoList,"columnInfoList is null in getAliasName()");
    	// Only the first RES_NAME column is used.
    	for(ColumnNameInfo eachCol :columnInfoList)
    	{
    		if(eachCol.getColumnName().equals("RES_NAME"))
    		{
    			// An empty alias falls back to the column name, and the chosen key is then
    			// localized through the attribute resource manager.
    			columnkey ="".equals(eachCol.getColumnAliasName())? eachCol.getColumnName(): eachCol.getColumnAliasName();
                return PmsResAttrManager.getInstance().getResString(columnkey);
    		}
    	}

    	// Used when no column is named RES_NAME.
    	return PerfResourceMgr.getInstance().getResString("NEWDQ.RESNAME");    	
    }
    
    /**
     * Appends exactly one display string for the value to oValues, choosing among error text, NA,
     * a unit-scaled form or the raw value.
     */
    public static void getConvertedValue(PerformanceValue oVal, IndicatorDataValue oIndi, Vector<String> oValues)
    {
    	String convertedValue = null;
    	
    	// Unit scaling applies only when the profile's unit-conversion setting allows saving with
    	// units.
    	boolean isUnitSaveSelected = PMSUtil.isSaveUnitSupported(ProfileSettings.getInstance().getUnitConversion());
    	
    	// NA values never go through unit scaling; a null oVal skips both branches and ends with
    	// "-".
    	if(null != oVal && isNAValue(oVal.getRealValue()))
		{
    		// This error code is shown as the localized "V8NotGetValue" text in both the NA and
    		// the scaling branch.
    		if(oVal.getIerrorCode() == 1074200737)
    		{
    			convertedValue = PerfResourceMgr.getInstance().getResString("V8NotGetValue");
    		}
    		else
    		{
    			convertedValue = "NA";
    		}
		}
		else if(null != oVal && isIndicatorSupportKMG(oIndi.getIndicatorInfo()) && isUnitSaveSelected)
		{
			if(oVal.getIerrorCode() == 1074200737)
    		{
				convertedValue = PerfResourceMgr.getInstance().getResString("V8NotGetValue");  
    		}
			else
			{
	                String indicatorUnit = oIndi.getIndicatorInfo().getIndiUnit();
	                // The divisor comes from the static map, which isIndicatorSupportKMG has just
	                // checked contains this unit (through the handler's map).
	                convertedValue = PerfIndicatorUnitHandler.getInstance().getDisplay(oVal.getRealValue(), oUnitMap.get(indicatorUnit));
			}
		}
    	
    	// A value already chosen above wins; otherwise the raw value is formatted below.
    	if(null != convertedValue ) 
    	{
    		oValues.add(convertedValue);
    	}
    	else if(null != oVal )
    	{
    		// Without unit scaling, this error code shows the string value unchanged instead of
    		// the localized text.
    		if(oVal.getIerrorCode() == 1074200737)
    		{
    			oValues.add(oVal.getStrPerfValue());  
    		}
    		else if(oIndi.getIndicatorInfo().getDataType() == 12)
    		{
    			// Data type 12 is rendered in scientific notation; other types use toString().
    			oValues.add(DataQueryUtil2.transToScientific(oVal.toString()));
    		}
    		else
    		{
    			oValues.add(oVal.toString());
    		}
    	}
    	else
    	{
    		oValues.add("-");
    	}
    }
    
    
     /**
     * This method will return the Resource type Id from the session List
     * Mainly used for the Group level.
     * @param dqSessionLst
     * @return resource type id of the first non-null session, or 0
     */
    public static int getResTypeIdFromSessionLst(List<IDataQuerySession> dqSessionLst)
    {
   	 if(null != dqSessionLst)
   	 {
   		 // Only the first non-null session decides the result; later sessions are not examined.
   		 for(IDataQuerySession querySession : dqSessionLst)
   		 {
   			 if(null != querySession)
   			 {
   				DataQueryResourceInfo resourceInfo =querySession.getResourceInfo();
   				// A positive main resource type ID takes precedence over the session's own type
   				// ID.
   				if(0 < resourceInfo.getMainResTypeID())
   					 return resourceInfo.getMainResTypeID();
   				 else
   					 return resourceInfo.getResTypeID();
   			 }
   		 }
   	 }
   	 else
   	 {
   		DebugTracer.trace(CLASS_NAME.concat("dqSessionLst is null"));
   	 }
   	 // Reached when the list is null, empty or holds only null entries.
   	 return 0;
    }
   
    
    /**
     * when we select different line resource and different templates of another line in res name column, it will give the possibility to merge these resources based on the checkboxx value using this.
     * return the merged session list
     * @param isMergeSameLine4Composite
     * @param isMergeSameTmpl
     * @param resSessionList
     * @param resNameMap
     * @return grouped session lists by key
     */
    public static Map<String, List<List<IDataQuerySession>>> processForSameLineAndTmplMerge(boolean isMergeSameLine4Composite, boolean isMergeSameTmpl, List<IDataQuerySession>resSessionList,
    		Map<String, String> resNameMap)
    {
    	// LinkedHashMap keeps the groups in the order they were built.
    	Map<String, List<List<IDataQuerySession>>> grpSessnMap = new LinkedHashMap<String, List<List<IDataQuerySession>>>();
    	
    	// Three outcomes: line merge plus template grouping, line merge with one group per line
    	// key, or template grouping alone.
    	if(isMergeSameLine4Composite)
        {
        	//Process for SAME_LINE (resource type 70001)
        	Map<String, List<IDataQuerySession>> mergeSameLineData = processForSameLineMerge(70001, resSessionList, resNameMap);	                      
        	// Merged line lists with identical template key sequences are then placed under one
        	// key.
        	if(isMergeSameTmpl)
        	{
                //Process for same templates
        		grpSessnMap = processForSameLineAndTmplMerge(mergeSameLineData);
        	}
        	else
        	{
                for(Entry<String, List<IDataQuerySession>> entry: mergeSameLineData.entrySet())
                {
                	// Each line key gets a single inner list holding all of its sessions.
                	List<List<IDataQuerySession>> allResSessionList = new ArrayList<List<IDataQuerySession>>();
                	allResSessionList.add(entry.getValue());
                    grpSessnMap.put(entry.getKey(), allResSessionList);
                }
        	}
        }
        else
        {
            //Process for same templates
        	grpSessnMap = processForSameTmplMerge(resSessionList);
        }
    	
    	return grpSessnMap;
    }
    
    /**
     * Groups whole line lists whose member sessions, once sorted, produce the same concatenated
     * template key.
     */
    private static Map<String, List<List<IDataQuerySession>>> processForSameLineAndTmplMerge(Map<String, List<IDataQuerySession>> mergeSameLineData)
    {
    	Map<String, List<List<IDataQuerySession>>> tmplNameSessnMap = new LinkedHashMap<String, List<List<IDataQuerySession>>>();

		Objects.requireNonNull(mergeSameLineData,"mergeSameLineData is null");

        for(Entry<String, List<IDataQuerySession>> entry: mergeSameLineData.entrySet())
        {
        	String logicId = entry.getKey();
        	List<IDataQuerySession> dqSessionLst = entry.getValue();

            // Sorting first makes the key independent of member order; the put only replaces the
            // value of an existing key, so iteration is not disturbed.
            Collections.sort(dqSessionLst, new MemberResComparator());
            mergeSameLineData.put(logicId, dqSessionLst);
        }
    	
        for(List<IDataQuerySession> sessionLst : mergeSameLineData.values())
        {
        	// key => extracted template name + res type id
        	StringBuilder tmplNameSessnMapKey = new StringBuilder();
            
            for(IDataQuerySession resSession : sessionLst)
            {
                ResTypeInfo resTypeInfo = resSession.getResourceInfo().getResTypeInfo();           

                // Keys of all members are concatenated: members of type 5 with templates "A" and
                // "B" give "5_A_5_B_", and other lists with that exact key join this group.
                tmplNameSessnMapKey.append(getTmplNameKey(resSession, resTypeInfo));
            }
            
            List<List<IDataQuerySession>> dqSessnList = tmplNameSessnMap.get(tmplNameSessnMapKey.toString());
            if(dqSessnList == null)
            {
                dqSessnList = new ArrayList<List<IDataQuerySession>>();
            }
            
            dqSessnList.add(sessionLst);
            tmplNameSessnMap.put(tmplNameSessnMapKey.toString(), dqSessnList);
        }
    	
    	return tmplNameSessnMap;
    }
    
    /**
     * Maps each parent line's logic ID to its members' sessions, and each session that is not of
     * the parent type and not claimed as a member to a list of its own.
     */
    private static Map<String, List<IDataQuerySession>> processForSameLineMerge(int parentResTypeId, List<IDataQuerySession>allResSessionList,
    		Map<String, String> resNameMaps)
    {
        //parent's logic id vs its members logic id
        Map<Integer, List<Integer>> logcicId2MemLogicIdMap = new HashMap<Integer, List<Integer>>();
        //member's logic id vs session
        Map<Integer, IDataQuerySession> memLogicId2SessionMap = new HashMap<Integer, IDataQuerySession>();

        // A null name map is replaced by a local one, so names are then not returned to the
        // caller.
        Map<String, String> resNameMap = resNameMaps;
        if(null == resNameMap)
        	resNameMap = new HashMap<String, String>();
        if(null != allResSessionList)
        {
        	for(IDataQuerySession eachSession: allResSessionList)
        	{
        		// First pass: record parent-to-member links and index the non-parent sessions by
        		// logic ID.
        		buildData(parentResTypeId,resNameMap,logcicId2MemLogicIdMap,memLogicId2SessionMap,eachSession);
        	}
        }
        
        Map<String, List<IDataQuerySession>> logicId2SessionLstMap = new LinkedHashMap<String, List<IDataQuerySession>>();
        // The parents come from a HashMap, so the order of line groups follows its iteration
        // order.
        for(Entry<Integer, List<Integer>> mapEntry : logcicId2MemLogicIdMap.entrySet())
        {
        	String parentLogicId = mapEntry.getKey().toString();
        	List<Integer> memLogicIdList = mapEntry.getValue();
            List<IDataQuerySession> sessionLst = new ArrayList<IDataQuerySession>();
            
            if(null != memLogicIdList)
            {
	            for(Integer memLogicId : memLogicIdList)
	            {
	                // Removing each member as it is used keeps it out of the single-session groups
	                // built below.
	                sessionLst.add(memLogicId2SessionMap.get(memLogicId));
	                memLogicId2SessionMap.remove(memLogicId);
	            }
            }
            
            logicId2SessionLstMap.put(parentLogicId, sessionLst);
        }
        
        if(!memLogicId2SessionMap.isEmpty())
        {
        	// Remaining sessions each become a one-element list keyed by their own logic ID, and
        	// their names are added to resNameMap.
        	for(Entry<Integer, IDataQuerySession>entry : memLogicId2SessionMap.entrySet())
        	{
        		 String logicId = entry.getKey().toString();
                 IDataQuerySession eachSession = entry.getValue();
                 logicId2SessionLstMap.put(logicId, Arrays.asList(eachSession));
                 resNameMap.put(logicId, eachSession.getResourceInfo().getResName());
        	}
        }
        
    	return logicId2SessionLstMap;
    }
    
    /**
     * Sorts one session into the maps: a parent-type session with a member list records its name
     * and member IDs; any other session is indexed by logic ID.
     */
    private static void buildData( int parentResTypeId, Map<String, String> resNameMap,Map<Integer, List<Integer>> logcicId2MemLogicIdMap,
    		Map<Integer , IDataQuerySession> memLogicId2SessionMap, IDataQuerySession eachSession)
    {
    	DataQueryResourceInfo dqResInfo = eachSession.getResourceInfo();
    	
    	int logicId = 0;
    	// Sessions without resource info are ignored and appear in no group.
    	if(dqResInfo != null)
        {
        	logicId = dqResInfo.getLogicId();

            // Parent sessions are never put into memLogicId2SessionMap, so they appear in the
            // result only through their members.
            if(parentResTypeId == dqResInfo.getResTypeID())
            {
                List<DataQueryResourceInfo> resMember = dqResInfo.getResDQMember();

                if(null != resMember)
                {
	                resNameMap.put(String.valueOf(logicId), dqResInfo.getResName());
	
	                for(DataQueryResourceInfo memberRes : resMember)
	                {
	                    int memberLogicId = memberRes.getLogicId();
	                    // The list is fetched and put back for each member, so all members of one
	                    // parent end up in one list in their given order.
	                    List<Integer> memLogicIdList = logcicId2MemLogicIdMap.get(logicId);
	
	                    if(null == memLogicIdList)
	                    {
	                        memLogicIdList = new ArrayList<Integer>();
	                    }
	
	                    memLogicIdList.add(memberLogicId);
	                    logcicId2MemLogicIdMap.put(logicId, memLogicIdList);
	                }
                }
            }
            else
            {
                memLogicId2SessionMap.put(logicId , eachSession);
                DebugTracer.trace(CLASS_NAME.concat("dqResInfo is null"));
            }
        }
    }
    
    /**
     * Builds "<resTypeId>_<name>_", where name is a fixed profile marker when profile indicators
     * exist, else the template name, else a fixed no-name marker.
     */
    private static String getTmplNameKey(IDataQuerySession resSession, ResTypeInfo resTypeInfo)
    {
        String tmplNameSessnMapKey="";
        int resTypeId = resTypeInfo.getResourceTypeId();

		Objects.requireNonNull(resSession,"resSession is null in getTmplNameKey()");
    	DataQueryTemplateInfo dqTemplateInfo= resSession.getDqTemplateInfo();

        List<TemplateIndicatorInfo> profileIndis = dqTemplateInfo.getProfileSettingIndicators();

        // Profile-setting indicators take precedence over any template name.
        if(!profileIndis.isEmpty())
        {
        	tmplNameSessnMapKey = resTypeId + "_" + "@PROFILE_INDI_TMPL_NAME" + "_";
        }
        else
        {
            String templateName = dqTemplateInfo.getTemplateName();
            if(null != templateName && !templateName.isEmpty())
            {
            	tmplNameSessnMapKey = resTypeId + "_" + templateName + "_";
            }
            else
            {
            	tmplNameSessnMapKey = resTypeId + "_" + "@NO_TEMPLATE_NAME" + "_";
            }
        }
        
        return tmplNameSessnMapKey;
    }
    
    /**
     * Puts non-composite sessions with equal template keys into one inner list; each key holds
     * exactly one inner list.
     */
    private static Map<String, List<List<IDataQuerySession>>> processForSameTmplMerge( List<IDataQuerySession>allResSessionList)
    {
    	Map<String, List<List<IDataQuerySession>>> tmplNameSessnMap = new LinkedHashMap<String, List<List<IDataQuerySession>>>();
		Objects.requireNonNull(allResSessionList,"allResSessionList is null in processForSameTmplMerge()");
    	for(IDataQuerySession resSession : allResSessionList)
    	{
            ResTypeInfo resTypeInfo = resSession.getResourceInfo().getResTypeInfo();

            // Composite resource types are left out of the template grouping.
            if(PMSUtil.isCompositeResTypeByResStyle(resTypeInfo.getResStyle()))
            {
            	continue;
            }           

            String tmplNameSessnMapKey = getTmplNameKey(resSession, resTypeInfo);            

            List<IDataQuerySession> sessionList = null;
            List<List<IDataQuerySession>> valueList = tmplNameSessnMap.get(tmplNameSessnMapKey);
            if(null == valueList)
            {
            	valueList = new ArrayList<List<IDataQuerySession>>();
            	sessionList = new ArrayList<IDataQuerySession>();

                valueList.add(sessionList);
            }
            else
                sessionList = valueList.get(0);
            

            sessionList.add(resSession);
            tmplNameSessnMap.put(tmplNameSessnMapKey, valueList);
    	}
    	
    	return tmplNameSessnMap;
    }
    
    /**
     * Method for validating the resource name for special characters 
     * 
     * @param resName String
     * @return boolean
     */
    public static boolean validateResName(String resName)
    {
		Objects.requireNonNull(resName,"resName is null in validateResName()");
    	
		// Rejects any of the characters ` ! $ & * | ;
		String strRegEx = "[`!$&*|;]";
		Pattern pattern = Pattern.compile(strRegEx);
		// NFKC normalization first maps compatibility forms, such as the full-width exclamation
		// mark U+FF01, to their plain characters, so they are caught too.
		Matcher matcher = pattern.matcher(Normalizer.normalize(resName, Normalizer.Form.NFKC));
		
		// True when none of the characters occur: "core1" passes, while "core;1" returns false.
		return !matcher.find();
	}
}
