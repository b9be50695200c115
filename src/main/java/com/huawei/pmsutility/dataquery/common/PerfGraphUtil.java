/*
 * Builds chart and PDF helpers for performance data queries: per-series colors, legend key strings
 * for time series, and a split of one query result into one result per indicator unit. It also
 * works out default query start and end times, reads two on/off settings from user configuration,
 * and draws a PDF title page. The only shared state is the static color tables, which are never
 * changed after class load. Each legend key builder gets its aggregate and latest labels from
 * getAvgOrSumString and getLatestString, so the SUM or AVG wording follows the indicator's
 * rate-or-count code. The query-splitting method expects each row's value list to line up by
 * position with the query's indicator list.
 */
package com.huawei.pmsutility.dataquery.common;

import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.dataquery.datamodel.PerfQueryData;
import com.huawei.pmsutility.dataquery.datamodel.PerformanceData;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.dq.model.PerformanceValue;
import com.huawei.pmsutility.dq.model.TimeSeriesKey;
import com.huawei.pmsutility.dq.util.PerfPdfUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class provides utility util methods for Time series graph
 *
 */
public class PerfGraphUtil {

    /**
     * Ten colors that getBITSColor hands out in turn, so series with indexes ten apart share a
     * color.
     */
    private final static Color[] BITS_COLOR_LIST = new Color[] {
        Color.GRAY, Color.BLUE, Color.GREEN,
        Color.RED, Color.BLACK, Color.CYAN,
        Color.ORANGE, Color.MAGENTA, new Color(160,85,120),new Color(200,200,255)
	};
	/**
	 * Entries alternate between a color and null, so colors sit only at even positions and odd
	 * positions hold null.
	 */
	private final static Color[] EXTENDED_COLOR_LIST = new Color[] {
		Color.BLUE, null, new Color(102, 51, 102), null,
		new Color(102, 51, 153), null, Color.MAGENTA, null, Color.RED,
		null,Color.CYAN, null, Color.BLACK, null, new Color(255,153,102),
		null, Color.ORANGE, null, Color.GREEN, null, new Color(255,204,102),
		null, new Color(153, 0, 0), null, Color.GRAY, null,
		new Color(153, 0, 102), null, new Color(153, 51, 51), null,
		new Color(153, 51, 102), null, new Color(204, 153, 0), null,
		new Color(204, 153, 102), null, new Color(255, 153, 0), null,
		new Color(102, 51, 204), null, new Color(204, 153, 153),
		null, new Color(102, 153, 102), null, new Color(102, 204, 153),
		null, new Color(102, 204, 204), null, new Color(255, 153, 204),
		null, new Color(204, 153, 204), null, new Color(255, 204, 0),
		null, new Color(204, 153, 255), null, new Color(153, 0, 204),
		null, new Color(153, 51, 0), null, new Color(153, 153, 255),
		null, new Color(153, 204, 0), null, new Color(255, 153, 153),
		null, new Color(204, 255, 102), null, new Color(204, 255, 153),
		null, new Color(255, 204, 153), null, new Color(255, 204, 204),
		null, new Color(255, 255, 0), null, new Color(255, 255, 153),
		null, new Color(204, 255, 204), null, new Color(153, 153, 0),
		null, new Color(153, 153, 102), null, new Color(153, 153, 153),
		null, new Color(153, 204, 102), null, new Color(153, 204, 153),
		null, new Color(153, 204, 204), null, new Color(153, 204, 255),
		null, new Color(153, 255, 0), null, new Color(153, 255, 102),
		null, new Color(153, 255, 153), null, new Color(153, 255, 255),
		null, new Color(153, 51, 255), null, new Color(153, 102, 0),
		null, new Color(153, 102, 102), null, new Color(153, 102, 153),
		null, new Color(153, 102, 255), null, new Color(255, 255, 51),
		null, new Color(255, 255, 102), null, new Color(102, 153, 0),
		null, new Color(102, 153, 102), null, new Color(102, 153, 204),
		null, new Color(102, 153, 255), null, new Color(102, 153, 0),
		null, new Color(102, 255, 0), null, new Color(102, 255, 102),
		null, new Color(102, 255, 153), null, new Color(102, 255, 255),
		null, new Color(204, 204, 0), null, new Color(204, 204, 102),
		null, new Color(204, 204, 153), null, new Color(204, 204, 204),
		null, new Color(204, 204, 255), null, new Color(204, 255, 0),
		null, new Color(102, 0, 0), null, new Color(102, 0, 51), null,
		new Color(102, 0, 102), null, new Color(102, 0, 204), null,
		new Color(102, 51, 0), null, new Color(102, 51, 51), null,
		new Color(102, 102, 51), null, new Color(102, 102, 102),
		null, new Color(102, 102, 153), null, new Color(102, 102, 204),
		null, new Color(198, 51, 51), null, new Color(198, 51, 164),
		null, new Color(68, 198, 0), null, new Color(68, 198, 164),
		null, new Color(255, 198, 0), null, new Color(164, 51, 68),
		null, new Color(68, 198, 198), null, new Color(164, 198, 164),
		null, new Color(164, 68, 198), null, new Color(164, 68, 68),
		null, new Color(255,198, 68), null, new Color(68, 198, 68),
		null, new Color(255, 68, 0), null, new Color(68, 198, 255),
		null, new Color(198, 0, 68), null, new Color(198, 51, 0),
		null, new Color(198, 198, 255), null, new Color(198, 68, 0),
		null, new Color(255, 198, 198), null, new Color(68, 255, 164),
		null, new Color(68, 255, 198), null, new Color(255, 68, 198),
		null, new Color(255, 68, 68), null, new Color(255, 255, 0),
		null, new Color(255, 255, 198), null, new Color(68, 255, 68),
		null, new Color(198, 198, 0), null, new Color(198, 198, 164),
		null, new Color(198, 198, 198), null, new Color(198, 68, 164),
		null, new Color(198, 68, 198), null, new Color(198, 68, 68),
		null, new Color(198, 68, 255), null, new Color(198, 255, 0),
		null, new Color(198, 255, 164), null, new Color(198, 255, 198),
		null, new Color(198, 255, 255), null, new Color(198, 51, 255),
		null, new Color(198, 164, 0), null, new Color(198, 164, 164),
		null, new Color(198, 164, 198), null, new Color(198, 164, 255),
		null, new Color(255, 255, 51), null, new Color(255, 255, 164),
		null, new Color(164, 198, 0), null, new Color(164, 198, 164),
		null, new Color(164, 198, 68), null, new Color(164, 198, 255),
		null, new Color(164, 198, 0), null, new Color(164, 255, 0),
		null, new Color(164, 255, 164), null, new Color(164, 255, 198),
		null, new Color(164, 255, 255), null, new Color(68, 68, 0),
		null, new Color(68, 68, 164), null, new Color(68, 68, 198),
		null, new Color(68, 68, 68), null, new Color(68, 68, 255),
		null, new Color(68, 255, 0), null, new Color(164, 0, 0),
		null, new Color(164, 0, 51), null, new Color(164, 0, 164),
		null, new Color(164, 0, 68), null, new Color(164, 51, 0),
		null, new Color(164, 51, 51), null, new Color(164, 164, 51),
		null, new Color(164, 164, 164), null, new Color(164, 164, 198),
		null, new Color(164, 164, 68), null, new Color(216, 51, 51),
		null, new Color(216, 51, 25), null, new Color(123, 216, 0),
		null, new Color(123, 216, 25), null, new Color(255, 216, 0),
		null, new Color(25, 51, 123), null, new Color(123, 216, 216),
		null, new Color(25, 216, 25), null, new Color(25, 123, 216),
		null, new Color(25, 123, 123), null, new Color(255, 216, 123),
		null, new Color(123, 216, 123), null, new Color(255, 123, 0),
		null, new Color(123, 216, 255), null, new Color(216, 0, 123),
		null, new Color(216, 51, 0), null, new Color(216, 216, 255),
		null, new Color(216, 123, 0), null, new Color(255, 216, 216),
		null, new Color(123, 255, 25), null, new Color(123, 255, 216),
		null, new Color(255, 123, 216), null, new Color(255, 123, 123),
		null, new Color(255, 255, 0), null, new Color(255, 255, 216),
		null, new Color(123, 255, 123), null, new Color(216, 216, 0),
		null, new Color(216, 216, 25), null, new Color(216, 216, 216),
		null, new Color(216, 123, 25), null, new Color(216, 123, 216),
		null, new Color(216, 123, 123), null, new Color(216, 123, 255),
		null, new Color(216, 255, 0), null, new Color(216, 255, 25),
		null, new Color(216, 255, 216), null, new Color(216, 255, 255),
		null, new Color(216, 51, 255), null, new Color(216, 25, 0),
		null, new Color(216, 25, 25), null, new Color(216, 25, 216),
		null, new Color(216, 25, 255), null, new Color(255, 255, 51),
		null, new Color(255, 255, 25), null, new Color(25, 216, 0),
		null, new Color(25, 216, 25), null, new Color(25, 216, 123),
		null, new Color(25, 216, 255), null, new Color(25, 216, 0),
		null, new Color(25, 255, 0), null, new Color(25, 255, 25),
		null, new Color(25, 255, 216), null, new Color(25, 255, 255),
		null, new Color(123, 123, 0), null, new Color(123, 123, 25),
		null, new Color(123, 123, 216), null, new Color(123, 123, 123),
		null, new Color(123, 123, 255), null,
		new Color(123, 255, 0), null, new Color(25, 0, 0), null,
		new Color(25, 0, 51), null, new Color(25, 0, 25), null,
		new Color(25, 0, 123), null, new Color(25, 51, 0), null,
		new Color(25, 51, 51), null, new Color(25, 25, 51), null,
		new Color(25, 25, 25), null, new Color(25, 25, 216), null,
		new Color(25, 25, 123), null
	};
	/**
	 * Exposed only through getMAX_COLOR and getMIN_COLOR below.
	 */
	private final static Color MAX_COLOR = new Color(0,0,0);
	private final static Color MIN_COLOR = new Color(201,201,0);
	public static Color getBITSColor(int seriesIndex)
	{
		// For example, index 12 gives 12 % 10 = 2, which is GREEN. The index must not be negative:
		// Java's % keeps the sign, and a negative remainder is not a valid array position.
		return BITS_COLOR_LIST[(seriesIndex ) % BITS_COLOR_LIST.length];
	}
	public static String getTimeFormatted(Calendar time)
	{
		// The calendar fields are read only after this call, so any change it makes to the
		// calendar shows in the returned text.
		TimeDateFormatUtil.switchLocalCalendar(time);
		String strInfo = "";
		// Builds text as MM/dd/yyyy HH:mm. For example, month field 2, day 5, hour 9 and minute 7
		// give "03/05/" then the year, then " 09:07". Each field of 9 or less gets a leading "0".
		int month = time.get(Calendar.MONTH);
		//Calendar months are zero based
        month++;
        // The conditional mixes a String and an int, and concatenation with "/" turns either one
        // into text.
        strInfo = (month <= 9 ? "0" + month : month) + "/";
        strInfo += (time.get(Calendar.DAY_OF_MONTH) <= 9 ? "0"
                + time.get(Calendar.DAY_OF_MONTH) : time.get(Calendar.DAY_OF_MONTH))
                + "/"
                + (time.get(Calendar.YEAR) <= 9 ? "0" + time.get(Calendar.YEAR) : time
                        .get(Calendar.YEAR)) + " "
                + (time.get(Calendar.HOUR_OF_DAY) <= 9 ? "0" + time.get(Calendar.HOUR_OF_DAY) : time
                        .get(Calendar.HOUR_OF_DAY))
                + ":"
                + (time.get(Calendar.MINUTE) <= 9 ? "0" + time.get(Calendar.MINUTE) : time.get(Calendar.MINUTE));
		return strInfo;
	}
	/**
	 * Create the Resource info for the Particular Indicator Unit
	 * @param oPerfQueryData
	 * @param indiUnit
	 * @return
	 */
	public static Map<String,PerfQueryData> getIndiListForIndiUnit(PerfQueryData oPerfQueryData,String indiUnit){
		// Returns one PerfQueryData per indicator unit, keyed by that unit. Each holds only the
		// indicators with that unit, plus a new row for each input row carrying only those
		// indicators' values. Time info and granularity are copied into every slice. If the
		// indicator list is null, the map comes back empty.
		String timeInfo = oPerfQueryData.getStrTimeInfo();
		String granularity = oPerfQueryData.getGranularity();
		
	// A TreeMap, so callers iterate the slices in ascending order of the unit string, whatever
	// order the units were found in.
	Map<String,PerfQueryData> oPerfQueryDataMap = new TreeMap<String, PerfQueryData>();
	List<String> indiUnitList = new ArrayList<String>();
	if(null!=oPerfQueryData.getIndicatorList()){
	List<PerformanceData> oPerformanceDataList = oPerfQueryData.getPerfDataList();
	List<IndicatorConditionInfo> oPerfDQIndicatorInfoList = oPerfQueryData.getIndicatorList();
	PerfIndicatorInfo oPerfIndicatorInfo;
	IndicatorConditionInfo l1_PerfDQIndicatorInfo;
	// A given unit skips the scan below. If no indicator has that unit, its slice still appears,
	// with an empty indicator list and rows that carry no values.
	if(null!=indiUnit){
		indiUnitList.add(indiUnit);
	}else{
		//Get the Indicator Unit List
	for (int indiInfoIndex = 0; indiInfoIndex <oPerfDQIndicatorInfoList.size();indiInfoIndex++)
		{
			oPerfIndicatorInfo = oPerfDQIndicatorInfoList.get(indiInfoIndex).getIndicator();
			// Data types 6 and 7 only keep a unit from being listed here. The match below takes
			// every indicator with a listed unit, whatever its type. The contains check keeps each
			// unit once, in first-seen order.
			if(oPerfIndicatorInfo.getDataType()!=7 && oPerfIndicatorInfo.getDataType()!=6 && !indiUnitList.contains(oPerfIndicatorInfo.getIndiUnit()))
			{
				indiUnitList.add(oPerfIndicatorInfo.getIndiUnit());
			}
		}
	
	}
	ArrayList<IndicatorConditionInfo> indicatorList;
	IndicatorConditionInfo l_PerfDQIndicatorInfo;
	PerformanceValue l_PerformanceValue = null;
	PerfQueryData l_PerfQueryData = null;
	List<Integer> uIndexed;
	for(int i = 0;i<indiUnitList.size();i++){
	//Slice Performance Data for ind unit
	l_PerfQueryData = new PerfQueryData();
	indicatorList = new ArrayList<IndicatorConditionInfo>();
	l1_PerfDQIndicatorInfo = null;
	List<IndicatorConditionInfo> l_PerfDQIndicatorInfoList = oPerfQueryData.getIndicatorList();
	// Holds the positions of this unit's indicators in the full indicator list. Those same
	// positions are read from each row's value list, so values must be stored in indicator order.
	uIndexed = new ArrayList<Integer>();
	for (int l = 0; l < l_PerfDQIndicatorInfoList.size(); l++) {
		l_PerfDQIndicatorInfo = l_PerfDQIndicatorInfoList.get(l);
		if(indiUnitList.get(i).equals(l_PerfDQIndicatorInfo.getIndicator().getIndiUnit())){
			uIndexed.add(l);
		PerfIndicatorInfo l_PerfIndicatorInfo = l_PerfDQIndicatorInfo.getIndicator();
		// A fresh condition wrapper per match, with operator, selected flag and value carried over
		// from the source entry.
		l1_PerfDQIndicatorInfo = new IndicatorConditionInfo();
		l1_PerfDQIndicatorInfo.setIndicator(l_PerfIndicatorInfo);
		l1_PerfDQIndicatorInfo.setOperator(l_PerfDQIndicatorInfo.getOperator());
		l1_PerfDQIndicatorInfo.setSelected(l_PerfDQIndicatorInfo.isSelected());
		l1_PerfDQIndicatorInfo.setValue(l_PerfDQIndicatorInfo.getValue());
		indicatorList.add(l1_PerfDQIndicatorInfo);}
	}//Indicator Info Created Sliced
	PerformanceData l1_PerformanceData = null;
	int iSize = oPerformanceDataList.size();
	// Sized to the input, since the slice has exactly one output row per input row.
	ArrayList<PerformanceData> performanceDataList =  new ArrayList<PerformanceData>(iSize);
	int perfValSize = 0;
	for (int y = 0; y < iSize; y++) {
		l1_PerformanceData = new PerformanceData();
		l1_PerformanceData.setCollectionTime(oPerformanceDataList.get(y)
				.getCollectionTime());
		l1_PerformanceData.setResID(oPerformanceDataList.get(y).getResID());
		l1_PerformanceData.setResourceName(oPerformanceDataList.get(y)
				.getResourceName());
		l1_PerformanceData.setLogicId(oPerformanceDataList.get(y).getLogicId());
		// Rows can hold fewer values than there are indicators, so the row's size is checked
		// before each read.
		perfValSize = oPerformanceDataList.get(y).getPerValueList().size();
		for (int z = 0; z < uIndexed.size(); z ++) {
			int indexValue = uIndexed.get(z);
			l_PerformanceValue = null;
			// For example, a row with 3 values and positions [1, 4] takes position 1 from the row.
			// Position 4 is 3 or more, so it gets a placeholder "--" with error code 0. This keeps
			// every sliced row's value count equal to the slice's indicator count.
			if(perfValSize>indexValue){
			l_PerformanceValue = oPerformanceDataList.get(y)
					.getPerValueList().get(uIndexed.get(z));
			}else{
				l_PerformanceValue = new PerformanceValue();
				l_PerformanceValue.setErrorCode(0);
				l_PerformanceValue.setStrPerfValue("--");
			}
			// Requires that a new PerformanceData returns a value list ready to add to.
			l1_PerformanceData.getPerValueList().add(l_PerformanceValue);
		}
		performanceDataList.add(l1_PerformanceData);
	}//<<<<<<PerfDataModel Created Sliced>>>>>>>>
	l_PerfQueryData.setIndicatorList(indicatorList);
	l_PerfQueryData.setPerfDataList(performanceDataList);
	l_PerfQueryData.setStrTimeInfo(timeInfo);
	l_PerfQueryData.setGranularity(granularity);
	// Units in the list are unique, so no slice overwrites another.
	oPerfQueryDataMap.put(indiUnitList.get(i), l_PerfQueryData);
		//Add to map
	}//IndiUnitList
	}//IF
	return oPerfQueryDataMap;
	}
	/**
	 * This method returns the Multi Resource Series key
	 * 
	 * @param String
	 * @param IndicatorConditionInfo
	 * @param String
	 * @param String
	 * @param String
	 * @param strPerfValue
	 * @param boolean @isMinMax
	 * @return
	 */
	public final static TimeSeriesKey getMultiResTimeSeriesKey(String resourceName,IndicatorConditionInfo indCondtionInfo, String maxValue, String minValue, String avgValue,String currValue,boolean isMinMax){
		// Builds a legend key and a display value for one resource's indicator. Null max, min and
		// average become "--". currValue is not defaulted, so a null prints as "null". For
		// example, resource "NE1", group 5, "CPU", unit "%", 90, 10, 50 and 40, with isMinMax
		// false, give key "NE1-5-CPU(%)(MAX = 90 MIN = 10 AVG = 50 ) LATEST = 40 )". The value is
		// the same text with group 5 replaced by "0".
		StringBuilder keyBuilder = new StringBuilder();
		if(null == maxValue) {
			maxValue = "--";
		}
		if(null == minValue) {
			minValue = "--";
		}
		if(null == avgValue) {
			avgValue = "--";
		}
		keyBuilder.append(resourceName);
		keyBuilder.append("-");
        keyBuilder.append(indCondtionInfo.getIndicator().getIndiGrpId());
        keyBuilder.append("-");
        keyBuilder.append(indCondtionInfo.getIndicator().getIndiName());
        keyBuilder.append("(");
        keyBuilder.append(indCondtionInfo.getIndicator().getIndiUnit());
        keyBuilder.append(")");
        keyBuilder.append("(MAX = ");
        keyBuilder.append(maxValue);
        keyBuilder.append(" ");
        keyBuilder.append("MIN = ");
        keyBuilder.append(minValue);
        keyBuilder.append(" ");
		// Computed once and reused in both builders, so key and value always show the same
		// aggregate label.
		String avgString = getAvgOrSumString(indCondtionInfo.getIndicator(),avgValue,isMinMax);
        keyBuilder.append(avgString);
        keyBuilder.append(" )");
        keyBuilder.append(" ");
		String latestString = getLatestString(indCondtionInfo.getIndicator(),currValue,isMinMax);
        keyBuilder.append(latestString);
        keyBuilder.append(" )");

        StringBuilder valueBuilder = new StringBuilder();
        valueBuilder.append(resourceName);
        valueBuilder.append("-");
        //for unique serie
        valueBuilder.append("0");
        valueBuilder.append("-");
        valueBuilder.append(indCondtionInfo.getIndicator().getIndiName());
        valueBuilder.append("("
            + indCondtionInfo.getIndicator().getIndiUnit() + ")");
        valueBuilder.append("(MAX = ");
        valueBuilder.append(maxValue);
        valueBuilder.append(" MIN = ");
        valueBuilder.append(minValue);
        valueBuilder.append(" ");
        valueBuilder.append(avgString);
        valueBuilder.append(" ) ");
        valueBuilder.append(latestString );
        valueBuilder.append(" )");
        return new TimeSeriesKey(keyBuilder.toString(), valueBuilder.toString());
}
	/**
     * This method returns the Single Resource Series key
     * 
     * @param IndicatorConditionInfo
     * @param String
     * @param String
     * @param String
     * @param String
     *            strPerfValue
     * @return
     */
	public static TimeSeriesKey getSimpleResTimeSeriesKey(
			IndicatorConditionInfo indCondtionInfo,String maxValue,String minValue, String avgValue,
			String currValue, String suffixStr,boolean isMinMax)
	{
		// The key is group#id, an optional #feature flag, the stats block, the optional suffix,
		// then #dataType. For example, group 5, id 12, max null, min "1", avg "3", current "2", no
		// suffix, isMinMax false and data type 2 give key "5#12(MAX = -- MIN = 1 AVG = 3 LATEST =
		// 2 )#2". The value is "CPU(%)(MAX = -- , MIN = 1 , AVG = 3 , LATEST = 2 )-12".
		StringBuilder keyBuilder = new StringBuilder();
		keyBuilder.append(indCondtionInfo.getIndicator().getIndiGrpId()).append(
		        '#').append(indCondtionInfo.getIndicator().getIndiID());
		// Adds a third '#' field only when this setting is on, so the shape of the key depends on
		// it.
		if (PMSUtil.isMTNFeatureSupported())
		{
		    keyBuilder.append('#').append(indCondtionInfo.getIndicator().getIsFeatureSupported());
		}
		String maxValueStr = maxValue == null ? "--" : maxValue;
		String minValueStr = minValue == null ? "--" : minValue;
		keyBuilder.append("(MAX = ").append(maxValueStr).append(" MIN = ").append(
		        minValueStr).append(' ');

		String avgValueStr = avgValue == null ? "--" : avgValue;
		String avgString = getAvgOrSumString(indCondtionInfo.getIndicator(), avgValueStr,
		        isMinMax);
		keyBuilder.append(avgString).append(' ');

		String latestString = getLatestString(indCondtionInfo.getIndicator(), currValue,
		        isMinMax);
		keyBuilder.append(latestString).append(" )");

		// In the key the suffix follows the stats. In the value below it replaces the stats block,
		// so with a suffix the numbers show only in the key.
		if (suffixStr != null)
		{
			keyBuilder.append(suffixStr);
		}
		// Data type comes last, so one indicator queried with different data types still yields
		// distinct keys.
		keyBuilder.append('#').append(
                indCondtionInfo.getIndicator().getDataType());

		StringBuilder valueBuilder = new StringBuilder();
		valueBuilder.append(indCondtionInfo.getIndicator().getIndiName()).append(
		        '(').append(indCondtionInfo.getIndicator().getIndiUnit()).append(
		        ')');

		if (suffixStr != null)
		{
			valueBuilder.append(suffixStr);
		}
		else
		{
			valueBuilder.append("(MAX = ").append(maxValueStr).append(" , MIN = ").append(
			        minValueStr).append(" , ").append(avgString).append(" , ").append(
			        latestString).append(" )");
		}
		// Ending with the indicator ID keeps values apart for indicators that share a name and
		// unit.
		valueBuilder.append('-').append(indCondtionInfo.getIndicator().getIndiID());
		return new TimeSeriesKey(keyBuilder.toString(), valueBuilder.toString());
	}

	public static Color getMAX_COLOR() {
		return MAX_COLOR;
	}

	public static Color getMIN_COLOR() {
		return MIN_COLOR;
	}
	public static String getAvgOrSumString(PerfIndicatorInfo oPerfIndicatorInfo,String strAvgValue,boolean isAggrigatedData)
	{
		// Returns "SUM = " plus the value only when the indicator is non-null, the aggregated flag
		// is true and the rate-or-count code is 1. Every other case, including codes 0, 8 and 16
		// and any unlisted code, returns "AVG = ". For example, code 1 with the flag on and "120"
		// gives "SUM = 120". With the flag off it gives "AVG = 120".
		String toReturn = "";
		if(null == oPerfIndicatorInfo || !isAggrigatedData)
		{
			toReturn = "AVG = "+strAvgValue;
		}
		else
		{
			switch(oPerfIndicatorInfo.getRateOrCount())
			{
			case 0:
			case 8:
			case 16:
				{
					toReturn = "AVG = "+strAvgValue;
				}
				break;
			case 1:
				{
					toReturn = "SUM = "+strAvgValue;
				}
				break;
			//Take avg as default
			default:
			{
				toReturn = "AVG = "+strAvgValue;
			}
			break;
			}
		}
		return toReturn;
	}
	public static String getLatestString(PerfIndicatorInfo oPerfIndicatorInfo, String strAvgValue, boolean isAggrigatedData) {
		// Has three outcomes, unlike getAvgOrSumString. Codes 0, 8 and 16 with the flag on give
		// "LATEST AVG = ", and code 1 gives "LATEST SUM = ". A null indicator, the flag off or any
		// other code gives plain "LATEST = ". Callers pass the current value in strAvgValue.
		String toReturn = "";
		if (null == oPerfIndicatorInfo || !isAggrigatedData) {
			toReturn = "LATEST = " + strAvgValue;
		}
		else {
			switch (oPerfIndicatorInfo.getRateOrCount()) {
			case 0:
			case 8:
			case 16:
			{
				toReturn = "LATEST AVG = " + strAvgValue;
			}
			break;
			case 1: {
				toReturn = "LATEST SUM = " + strAvgValue;
			}
			break;
			default: {
				toReturn = "LATEST = " + strAvgValue;
			}
			break;
			}
		}
		return toReturn;

	}
	public final static TimeSeriesKey getMaxMinTimeSeriesKey(IndicatorConditionInfo indCondtionInfo, String suffixStr, String strValue){
		// With suffix "MAX" and value "90", group 5, id 12, "CPU" and "%", the key is "5#12(MAX)"
		// and the value is "CPU(%)( Agg.MAX = 90)". With a null suffix the key is just "5#12", the
		// value is "CPU(%)", and strValue is ignored.
		StringBuilder keyBuilder = new StringBuilder();
		keyBuilder.append(indCondtionInfo.getIndicator().getIndiGrpId());
		keyBuilder.append("#");
		keyBuilder.append(indCondtionInfo.getIndicator().getIndiID());
		if(suffixStr!=null){
			keyBuilder.append("("+suffixStr+")");
		}
		StringBuilder valueBuilder = new StringBuilder();
		valueBuilder.append(indCondtionInfo.getIndicator().getIndiName());
		valueBuilder.append("("+indCondtionInfo.getIndicator().getIndiUnit()+")");
		if(suffixStr!=null){
			valueBuilder.append("( Agg."+suffixStr+" = "+strValue+")");
		}
		return new TimeSeriesKey(keyBuilder.toString(), valueBuilder.toString());
	}
	/**
     * This method returns flag to indicate whether to calculate Min-Max value
     * 
     * @param String
     * @param gran
     * @return boolean
     */
	public static boolean calcMinMaxFlag(String gran, boolean isTimeBucketEight)
	{
         // The flag true returns true at once. Otherwise the result is true only when gran exactly
         // matches one of the two strings that formatGranularity gives for 60 and for 24 * 60. A
         // null gran then gives false.
         boolean isMinMaxGran = false;
         //if time bucket is not Raw data i,e not 8
	      if(!isTimeBucketEight)
	      {
	         // Both strings are rebuilt on each call. The test is plain string equality, so gran
	         // must come in the same text form that formatGranularity produces.
	         String hourGranu = DataQueryUtil.formatGranularity(60);
	         String dayGranu = DataQueryUtil
	                 .formatGranularity(24 * 60);
	         if (null != gran
	             && (hourGranu.equals(gran) || dayGranu
	                 .equals(gran)))
	         {
	            
	           isMinMaxGran = true;
	         }
	      }
	      else
	      {
	         isMinMaxGran = true;
	      }
	      
	      return isMinMaxGran;
	}
	public static Calendar getStartTimeBasedOnTimeBucket(int timeBucket)
	{
		// Starts from the current instant after switchGMTCalendar and moves back by the bucket
		// code. The codes are -1 for 12 hours, 1 for 1 hour, 2 for 1 day, 3 for 7 days, 4 for 1
		// month, 5 for 1 year, 10 for 14 days and 11 for 21 days.
		Calendar oCalStartTime = Calendar.getInstance();
		TimeDateFormatUtil.switchGMTCalendar(oCalStartTime);


		// No default branch, so any other code, including 0, returns the current time unchanged.
		switch (timeBucket)
		{
			case -1:
			{
				// add carries across day boundaries. For example, 05:00 minus 12 hours is 17:00 on
				// the previous day.
				oCalStartTime.add(Calendar.HOUR_OF_DAY, -12);
				break;
			}

			case 10:
			{
				oCalStartTime.add(Calendar.DAY_OF_MONTH, -14);
				break;
			}
			case 11:
			{
				oCalStartTime.add(Calendar.DAY_OF_MONTH, -21);
				break;
			}
			case 1:
			{
				oCalStartTime.add(Calendar.HOUR_OF_DAY, -1);
				break;
			}
			case 2:
			{
				// Moving DAY_OF_YEAR back by one with add crosses into the previous year on the
				// first day of a year, the same as DATE.
				oCalStartTime.add(Calendar.DAY_OF_YEAR, -1);
				break;
			}
			case 3:
			{
				oCalStartTime.add(Calendar.DATE, -7);
				break;
			}

			case 5:
			{
				oCalStartTime.add(Calendar.YEAR, -1);

				break;
			}
			// This moves back one month with add. Month 0 becomes December of the previous year. A
			// day past the target month's end is clamped to that month's last day; for example,
			// day 31 moved into a 28-day February ends on the 28th.
			case 4:
			{
				oCalStartTime.add(Calendar.MONTH, -1);
				break;
			}
		}

		return oCalStartTime;
	}
	public static Calendar getStartTime(String timeBucket, Calendar strtTime)
    {
       
        // A given start is returned as the same object, not a copy, so later changes by the caller
        // show through.
        if(strtTime != null)
        {
           return strtTime; 
        }
        else
        {
            Calendar startTime = Calendar.getInstance();
            
            TimeDateFormatUtil.switchGMTCalendar(startTime);
            
            // Labels are matched exactly and are case-sensitive. A null or unknown label leaves
            // the current time unchanged, and a null is harmless because the literal is the
            // receiver of equals.
            if("1 HOUR".equals(timeBucket))
            {
                // For add, HOUR and HOUR_OF_DAY move the time by the same number of hours.
                startTime.add(Calendar.HOUR, -1);
            }
            else if ("12 HOURS".equals(timeBucket))
            {
               startTime.add(Calendar.HOUR, -12);
            }
            else if("DAY".equals(timeBucket))
            {
                startTime.add(Calendar.DATE, -1);
            }
            else if("WEEK".equals(timeBucket))
            {
                startTime.add(Calendar.DATE, -7);
            }
            else if("MONTH".equals(timeBucket))
            {
                startTime.add(Calendar.MONTH, -1);
            }
            else if("YEAR".equals(timeBucket))
            {
                startTime.add(Calendar.YEAR, -1);
            }
            
            return startTime;
        }
    }
	
	public static Calendar getEndTime (Calendar edTime)
    {
       Calendar endTime = null;
       
       // Only a null end is replaced by the current time. Otherwise the caller's object is
       // returned as is.
       if(edTime == null)
       {
           endTime = Calendar.getInstance();
           
           TimeDateFormatUtil.switchGMTCalendar(endTime);
       }
       else
       {
          endTime = edTime; 
       }
       
       return endTime;
    }
	/**
	 * This function returns the start time from the PerformanceDataObject list
	 * 
	 * @param List
	 *            <PerformanceData>
	 * @return
	 */
	public static Calendar getStartTime(List<PerformanceData> oPerfData) {
		// Returns the earliest collection time, or null for a null or empty list. For example,
		// times 10:05, 10:00 and 10:10 give 10:00. The strict > keeps the first of equal times. If
		// the first row's time is null, the result stays null.
		Calendar oCalendar = null;
		if (null != oPerfData && oPerfData.size() > 0) {
			int iSize = oPerfData.size();
			// Get the Collection time
			oCalendar = oPerfData.get(0).getCollectionTime();
			Calendar oTemp = null;
			for (int i = 1; i < iSize; i++) {
				oTemp = oPerfData.get(i).getCollectionTime();
				if (null != oCalendar && oCalendar.compareTo(oTemp) > 0) {
					oCalendar = oTemp;

				}
			}
		}
		return oCalendar;
	}

	/**
	 * This function returns the end time from the PerformanceDataObject list
	 * 
	 * @param oPerfData
	 * @return
	 */
	public static Calendar getEndTime(List<PerformanceData> oPerfData) {
		// Mirrors the start-time scan with < and returns the latest time. For example, 10:05,
		// 10:00 and 10:10 give 10:10.
		Calendar oCalendar = null;
		if (null != oPerfData && oPerfData.size() > 0) {
			int iSize = oPerfData.size();
			// Get the Collection time
			oCalendar = oPerfData.get(0).getCollectionTime();
			Calendar oTemp = null;
			for (int i = 1; i < iSize; i++) {
				oTemp = oPerfData.get(i).getCollectionTime();
				if (null != oCalendar && oCalendar.compareTo(oTemp) < 0) {
					oCalendar = oTemp;

				}
			}
		}
		return oCalendar;
	}
	 /**
     * This function provides the support whether
     * to enable or disable the raw data mode.
     * 
     * @return Returns true if Enabled and false if disabled
     */
	public static boolean isRawDataEnabled()
	{
		String cfgVal = UserCfgUtil
				.getUserCfgValue("RAW_DATAMODE_ENABLED");
		// Only "1" turns the mode on. A missing or null value gives false, since the literal is
		// the receiver of equalsIgnoreCase.
		return "1".equalsIgnoreCase(cfgVal);
	}

	/**
	 * This function provides the support whether to enable or disable the
	 * Dummy Data mode.
	 * 
	 * @return Returns true if Enabled and false if disabled
	 */
	public static boolean isDummyDataModeEnabled() {
		String cfgVal = UserCfgUtil
				.getUserCfgValue("DUMMY_DATA_MODE_ENABLED");
		// Same rule as isRawDataEnabled: only "1" turns the mode on.
		return "1".equalsIgnoreCase(cfgVal);
	}
	public static void addTitleSheet(Document document,PdfWriter writer, float width,float height, String fileName) throws DocumentException
	{
		String format = CommonUtility.getFormatInDateTimePattern();
		// A new formatter per call, built from the configured date-time pattern, so a change to
		// that pattern shows on the next title page.
		SimpleDateFormat formater = new SimpleDateFormat(format);
		PdfContentByte cb = writer.getDirectContent();

		// Draws on a template the size of the page through a Graphics2D bound to the PDF font
		// mapper, then places the template at the origin.
		PdfTemplate tp = cb.createTemplate(width, height);
		Graphics2D g2 = null;
		g2 = tp.createGraphics(width, height, PerfPdfUtil.getFontMapper());
		String dqFrmeTitle = null;

		g2.setFont(PerfPdfUtil.getBigFont());
		int titleX = 100;
	      int titleY = 50;
		// The check is case-sensitive. Only names containing "RTP" get the real-time title, and a
		// null name gets the general one.
		if(fileName != null && fileName.contains("RTP"))
		   {             
	           dqFrmeTitle = PerfResourceMgr.getInstance().getResString("REAL_TIME_DATA_QUERY_FRAME");
	           g2.drawString(dqFrmeTitle,titleX,titleY);
		   }
		   else
		   {
		       dqFrmeTitle = PerfResourceMgr.getInstance().getResString("DATA_QUERY_FRAME");
	           g2.drawString(dqFrmeTitle,100,50);
		   }
		g2.setFont(PerfPdfUtil.getSmallFont());
		// A single line in the small font: the saved-time label, the current time in the
		// configured pattern, the user-name label and the current user's name.
		g2.drawString(new StringBuilder(PerfResourceMgr.getInstance().getResString("savedtime")).append(" ").append(formater.format(new Date(System.currentTimeMillis()))).append(" ").append(PerfResourceMgr.getInstance().getResString("username")).append(" ").append(BasePerfModule.getUserName()).toString(), 50, 100);
		// dispose finishes the drawing on the template, so it must come before the template is
		// added to the page.
		g2.dispose();
		cb.addTemplate(tp, 0, 0);
		// Ends the title page, so whatever the caller adds next starts on a new page.
		document.newPage();
	}
}
