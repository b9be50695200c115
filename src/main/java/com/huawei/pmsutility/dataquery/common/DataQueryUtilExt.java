/*
 * Static helpers for data query screens. They turn granularity minute counts and time-bucket codes
 * into display text, parse server values into numbers, and copy profile settings and external
 * resource details into model objects. They also pad time series with empty points so that gaps in
 * the data stay visible. Granularity is handled in minutes throughout, and convertInMilliSeconds
 * turns it into the step size for every fill loop. The class holds no mutable state, and none of
 * its methods depend on being called in a particular order.
 */
package com.huawei.pmsutility.dataquery.common;

import com.huawei.pms.xchart.model.TimeSeries;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfUtilConstants;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnDisplaySetting;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnGetDQUserProfileSettingRsp;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnExternalResInfo;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic.AsnExternalResInfoList;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeProvider;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.huawei.pmsutility.dq.model.DisplayDetails;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * Extension of the DataQueryUtil class holding helper functions for data query handling.
 */
public class DataQueryUtilExt {
    /**
     * Minute counts for one hour and one day; granularity values across the class are compared
     * against these.
     */
    private static final int PERIOD_HOUR = 60;
    private static final int PERIOD_DAY = 1440;
    
    /**
     * Builds a localized label from a minute count. Zero and -1 are reserved codes. Any other
     * negative value -n stands for n-1 seconds, so -31 gives "30" with the seconds suffix.
     */
    public static String formatGranularity(final int tempInMin) {
        // Tracing uses the CustomerPeriodUtil tag, so output from this method appears under that
        // name rather than this class's.
        DebugTracer.trace(1, "CustomerPeriodUtil", "CustomerPeriodUtil ", //$NON-NLS-1$ //$NON-NLS-2$
                "Entering formatGranularity"); //$NON-NLS-1$

        // Reserved codes are checked before the sign test below; otherwise -1 would turn into "0"
        // seconds.
        if (tempInMin == 0) {
            return PerfResourceMgr.getInstance().getResString("All"); //$NON-NLS-1$
        } else if (tempInMin == -1) {
            return PerfResourceMgr.getInstance().getResString("NA"); //$NON-NLS-1$
        }

        // Minute level and second level granularity share the same variable; negative values denote seconds
        final Object[] strformat = { "  " };
        // The suffix order matters because the branches below pick by index: 0 minute, 1 hour, 2
        // day, 3 second, 4 month. Each resource pattern is filled with two spaces as its only
        // argument.
        final String suffixArray[] = { MessageFormat.format(PerfResourceMgr.getInstance().getResString("Min"), strformat), //$NON-NLS-1$
                MessageFormat.format(PerfResourceMgr.getInstance().getResString("Hour"), strformat), //$NON-NLS-1$
                MessageFormat.format(PerfResourceMgr.getInstance().getResString("Day"), strformat), //$NON-NLS-1$
                MessageFormat.format(PerfResourceMgr.getInstance().getResString("Sec"), strformat), //$NON-NLS-1$
                MessageFormat.format(PerfResourceMgr.getInstance().getResString("Month"), strformat) }; //$NON-NLS-1$
        String suffix = ""; //$NON-NLS-1$
        String granularity = ""; //$NON-NLS-1$
        if (tempInMin < 0) {
            // Subtracting one undoes the seconds encoding; for example, -11 becomes 10.
            final int absTempInMin = Math.abs(tempInMin) - 1;
            granularity = String.valueOf(absTempInMin);
            suffix = suffixArray[3];
        } else if (tempInMin < 60) {
            granularity = String.valueOf(tempInMin);
            suffix = suffixArray[0];
        } else if (tempInMin == 1440) {
            suffix = suffixArray[2];
            granularity = String.valueOf(tempInMin / 1440);
        } else if (tempInMin == 43200) {
            suffix = suffixArray[4];
            granularity = String.valueOf(tempInMin / 43200);
        } else if (0 == tempInMin % 60) {
            suffix = suffixArray[1];
            granularity = String.valueOf(tempInMin / 60);
        } else {
            suffix = suffixArray[0];
            granularity = String.valueOf(tempInMin);
        }
        DebugTracer.trace(1, "CustomerPeriodUtil", "CustomerPeriodUtil ", //$NON-NLS-1$ //$NON-NLS-2$
                "Exiting formatGranularity"); //$NON-NLS-1$

        // The suffix already carries its own padding from the pattern, and another space is added
        // before it.
        return granularity + " " + suffix; //$NON-NLS-1$
    }
    
    /**
     * Uses the report resource keys instead of the suffix patterns above. For example, 45 gives
     * "45" with the minute text, 1440 gives "1" with the day text, 180 gives "3" with the hour
     * text, and 90 gives "90" with the minute text.
     */
    public static String convertGranularityToString(int value)
    {
        
        String strVal = "";
        if (value > 0 && value < 60)
        {
            strVal = value +" "+ PerfResourceMgr.getInstance().getResString("TOPNREPORT_MINUTE");
        }
        else if (value == PERIOD_DAY)
        {
            strVal = "1 "+ PerfResourceMgr.getInstance().getResString("TOPNREPORT_DAY");
        }
        else
        {
            // Zero and negative values also reach this branch. Zero divides evenly, so it comes
            // out as "0" with the hour text.
            if (0 == value % 60)
            {
                strVal = (value / 60) +" "+PerfResourceMgr.getInstance().getResString("TOPNREPORT_HOUR");
            }
            else {
                strVal = value +" "+PerfResourceMgr.getInstance().getResString("TOPNREPORT_MINUTE");
            }
        }
        return strVal;
    }
    
    /**
     * Copies each external resource into the template's resource config, keyed by the int value of
     * its logic id. A null list adds nothing.
     */
    public static void setExternalResourceInfoList(
            IDataQueryTemplateInfo templateInfo,
            final AsnExternalResInfoList extResInfoList) {

        if (extResInfoList != null) {
            for (final Iterator<AsnExternalResInfo> iterator = extResInfoList.iterator(); iterator
                    .hasNext();) {
                final AsnExternalResInfo resInfo = iterator.next();
                // A missing description is stored as an empty string, so every stored entry has a
                // String at index 0.
                String interfaceDescription = "";
                if (null != resInfo.getInterfaceDescription()) {
                    interfaceDescription = PMSUtil.bytesConvertString(resInfo
                            .getInterfaceDescription());
                }

                final boolean isMember = resInfo.isMemberResource();
                // Each entry is a two-element list in a fixed order: the description string, then
                // the member flag. Readers of the config depend on that position.
                final ArrayList<Object> alResInfo = new ArrayList<Object>(2);
                alResInfo.add(interfaceDescription);
                alResInfo.add(isMember);

                templateInfo
                        .getResourceConfig()
                        .addExternalResourceInfo(
                                resInfo.getLogicId().intValue(), alResInfo);

            }
        }
    }

    /**
     * Returns the given start time, or if it is null, the current GMT time moved back by the time bucket.
     * 
     * @param timeBucket
     * @param strtTime
     * @return start time
     */
    public static Calendar getStartTime(String timeBucket, Calendar strtTime) {
        // A given start time is returned as is, without the bucket offset. Only the fallback to
        // the current time is shifted back.
        Calendar startTime = null;
    	
    	if (strtTime != null){
            startTime = strtTime;
            return startTime;
        } else {
        	startTime = Calendar.getInstance();
            // The current time is switched to GMT before shifting, so the computed start is in GMT
            // as well.
            TimeDateFormatUtil.switchGMTCalendar(startTime);
        }

        // The strings match the labels produced by getTimeBucket. Any other label, including
        // CUSTOM and ALL, leaves the start at the current GMT time.
        if ("1 HOUR".equals(timeBucket)) {
            startTime.add(Calendar.HOUR, -1);
        } else if ("12 HOURS".equals(timeBucket)) {
            startTime.add(Calendar.HOUR, -12);
        } else if ("DAY".equals(timeBucket)) {
            startTime.add(Calendar.DATE, -1);
        } else if ("WEEK".equals(timeBucket)) {
            startTime.add(Calendar.DATE, -7);
        } else if ("MONTH".equals(timeBucket)) {
            startTime.add(Calendar.MONTH, -1);
        } else if ("YEAR".equals(timeBucket)) {
            startTime.add(Calendar.YEAR, -1);
        }
        return startTime;
        
    }
    /**
     * Null input gives null. Non-numeric text is not caught here, so Double.valueOf throws
     * NumberFormatException.
     */
    public static Double getDoubleValue(final String value) {
        Double doubleValue = null;
        if (null != value) {
            doubleValue = Double.valueOf(value);
        }
        return doubleValue;
    }

    /**
     * It returns a Integer value for specified String
     * 
     * @param value - String data
     * @return Integer value
     */
    public static BigInteger getIntValue(String value) {
        // Unlike getDoubleValue, this method never throws for bad text; any parse failure comes
        // back as null.
        BigInteger intValue = null;
        if (null != value) {
            try {
                // Everything from the first dot onward is dropped, so the value is truncated
                // toward zero rather than rounded: "12.9" becomes 12 and "-3.5" becomes -3.
                int index = value.indexOf(".");
                if (-1 != index) {
                    value = value.substring(0, index);
                }
                // Parsing goes through a long, so text outside the long range, or ".5", which
                // becomes an empty string, throws and yields null.
                intValue = BigInteger.valueOf(Long.parseLong(value));
            } catch (NumberFormatException e) {
                intValue = null;
            }
        }
        return intValue;
    }

    /**
     * Checks whether the custom settings use the weekly aggregation mode
     * 
     * @param dq
     * @param temp
     */
    public static boolean isWeeklyAggrMode(final IDataQueryTemplateInfo dq,
            final CustomSettings temp) {

        // Bucket code 3 is the one getTimeBucket labels WEEK.
        return (temp.getTimeBucket() == 3);
    }

    /**
     * Returns false as soon as any selected sub-type node's main type has one of two specific node
     * ids; otherwise it returns true.
     */
    public static boolean checkIfIPFilterShouldBeHidden()
    {
        boolean blnHidden = true;

        try
        {
            List<PerfResourceMainTypeAndSubTypes> listResourceTypes = PerfResourceTypeProvider.getInstance().getSelectedResourceTypes();
            for (PerfResourceMainTypeAndSubTypes perfMainNode : listResourceTypes)
            {
                List<PerfResourceMainTypeAndSubTypes> listSubTypes = perfMainNode.getListSubTypeNodes();
                for (PerfResourceMainTypeAndSubTypes perfSubNode : listSubTypes)
                {
                    if ((perfSubNode.getMainType().getNodeId() == 142001)
                            || (perfSubNode.getMainType().getNodeId() == 23004))
                    {
                        blnHidden = false;
                        // This break only leaves the inner loop; the flag check below stops the
                        // outer loop as well.
                        break;
                    }
                }
                if (blnHidden == false)
                {
                    break;
                }
            }
        }
        catch (PerfException e)
        {
            // When the selected types cannot be read, the exception is traced and the method falls
            // back to true.
            DebugTracer.trace(e);
        }

        return blnHidden;
    }

    /* 
     *  It will get integer or double value from data returned bye server, based on datatype
     *  @param dataType - Datatype
     *  @param value - value for specified datatype
     *  @return Number. 
	 */
    public static Number getValueByDataType(int dataType, String value) {
    	// A dataType of 1 gives a BigInteger, and bad text comes back as null. Every other
    	// dataType gives a Double, and bad text throws.
    	Number returnValue = null;
    	if (1 == dataType){
    		returnValue = getIntValue(value);
    	} else {
    		returnValue = getDoubleValue(value);
    	}
    	return returnValue;
    }
    
    /**
     * Copies three display settings from the server response into displayDetails, picked by
     * property value: 0 sets the data display mode, 1 sets the multi-Y-axis flag, and 4 sets
     * threshold highlighting.
     */
    public static void readProfileSettings(DisplayDetails displayDetails,
            AsnGetDQUserProfileSettingRsp oGetDQUserProfileSettingRsp) {
        // A response without a setting list leaves displayDetails untouched.
        if (null == oGetDQUserProfileSettingRsp.getDispSettingList())
            return;

        final int size = oGetDQUserProfileSettingRsp.getDispSettingList().size();

        for (int i = 0; i < size; i++) {
            final AsnDisplaySetting eachDispSetting = oGetDQUserProfileSettingRsp
                    .getDispSettingList().get(i);

            // A setting with a missing value or a null integer is skipped, so the field keeps its
            // previous value. Property values other than 0, 1 and 4 are ignored.
            if (eachDispSetting.getDispSettingPrpty().getValue() == 0) {
                if (null != eachDispSetting.getDispSettingValue()
                        && null != eachDispSetting.getDispSettingValue()
                                .getIval()) {

                    displayDetails
                            .setIDataDisplayMode(eachDispSetting
                                    .getDispSettingValue().getIval()
                                    .intValue());
                }
            }
            if (eachDispSetting.getDispSettingPrpty().getValue() == 1) {
                if (null != eachDispSetting.getDispSettingValue()
                        && null != eachDispSetting.getDispSettingValue()
                                .getIval()) {
                    // The integer is read as a flag, so any non-zero value turns multi-Y-axis on.
                    displayDetails.setBIsMultiYAxis(eachDispSetting
                            .getDispSettingValue().getIval().intValue() != 0);
                }
            }
            if (eachDispSetting.getDispSettingPrpty().getValue() == 4) {
                if (null != eachDispSetting.getDispSettingValue()
                        && null != eachDispSetting.getDispSettingValue()
                                .getIval()) {
                    // Same flag rule as above: any non-zero value turns highlighting on.
                    displayDetails
                            .setHighlightThresholdCrossed(eachDispSetting
                                    .getDispSettingValue().getIval()
                                    .intValue() != 0);
                }
            }
        }
    }

    /**
     * Gets ResourceType Style ID
     * 
     * @param resTypeID
     *            --> Resource type ID
     * 
     */
    public static int getResourceTypeStyleID(int resTypeID) {
        // Starts at -1, and that value is returned when the controller throws PerfException, so
        // callers can tell the lookup failed.
        int resStyleID = -1;

        try {
            ResourceTypeInfo resTypeInfo = PerfCommonController.getInstance()
                    .getResourceTypeInfo(resTypeID);
            resStyleID = resTypeInfo.getResStyleType();
        } catch (PerfException e) {
            DebugTracer.trace(1,
                    "DataQueryUtil ", "Exception", //$NON-NLS-1$ //$NON-NLS-2$
                    "Exception Occured in getting getResourceType"); //$NON-NLS-1$
        }

        return resStyleID;
    }

    /**
     * To calculate the difference in calendar days between two calendar objects.
     * 
     * @param fromTime
     * @param toTime
     * @return number of days
     */
    public static int getDaysBetween(Calendar fromTime, Calendar toTime) {
        // Starts from the day-of-year difference and then adds the length of each whole year
        // passed. From Dec 31, 2023 (day 365) to Jan 1, 2024 (day 1), the difference is -364;
        // adding 2023's 365 days gives 1.
        int days = toTime.get(Calendar.DAY_OF_YEAR)
                - fromTime.get(Calendar.DAY_OF_YEAR);
        int y2 = toTime.get(Calendar.YEAR);
        Calendar tempTime = fromTime;
        if (tempTime.get(Calendar.YEAR) != y2) {
            // The loop works on a clone, so the caller's fromTime is left unchanged.
            tempTime = (Calendar) tempTime.clone();
            do {
                // getActualMaximum gives 366 in leap years, so leap days are counted.
                days += tempTime.getActualMaximum(Calendar.DAY_OF_YEAR);
                tempTime.add(Calendar.YEAR, 1);
            } while (tempTime.get(Calendar.YEAR) != y2);
        }

        return days;
    }

    /**
     * Gets the Time bucket display text based on the timebucket value
     * 
     * @param iTimeBucket
     * @return strTimeInfo
     */
    public static String getTimeBucket(final int iTimeBucket) {

        // Codes not listed below give an empty string. The labels for 1, -1, 2, 3, 4 and 5 are the
        // strings getStartTime compares against.
        String strTimeInfo = "";

        switch (iTimeBucket) {
        case -1:
            strTimeInfo = "12 HOURS";
            break;
        case 0:
            strTimeInfo = "CUSTOM";
            break;
        case 1:
            strTimeInfo = "1 HOUR";
            break;
        case 2:
            strTimeInfo = "DAY";
            break;
        case 3:
            strTimeInfo = "WEEK";
            break;
        case 4:
            strTimeInfo = "MONTH";
            break;
        case 5:
            strTimeInfo = "YEAR";
            break;
        case 10:
            strTimeInfo = "14 Days";
            break;
        case 11:
            strTimeInfo = "21 Days";
            break;
        case 12:
            strTimeInfo = PerfUtilConstants.DATA_QUERY_TIME_BUCKET_2HOUR;
            break;
        case 13:
            strTimeInfo = PerfUtilConstants.DATA_QUERY_TIME_BUCKET_2DAY;
            break;

        case 6:
            strTimeInfo = "ALL";
            break;
        default:
            break;
        }
        return strTimeInfo;
    }

    /**
     * Returns a new 60-minute model that keeps the input's type; its text comes from
     * convertGranularityToString, that is, "1" with the hour text.
     */
    protected static GranularityModel getMonthlyGranularity(GranularityModel granModel) {
        final GranularityModel hourGranularityModel = new GranularityModel();
        hourGranularityModel.setValue(PERIOD_HOUR);
        hourGranularityModel.setType(granModel.getType());
        hourGranularityModel.setStrGran(convertGranularityToString(hourGranularityModel.getValue()));
        return hourGranularityModel;
    }
    
    /**
     * Returns a new one-day model that keeps the input's type. If its string value equals "1 Day",
     * it is replaced by the localized "1Day" resource; otherwise that string value is used
     * directly.
     */
    public static GranularityModel getYearlyGranularity(GranularityModel granModel) {
        final GranularityModel hourGranularityModel = new GranularityModel();
        hourGranularityModel.setValue(PERIOD_DAY);
        hourGranularityModel.setType(granModel.getType());
        if (hourGranularityModel.getStringValue().equals("1 Day")) {
            hourGranularityModel.setStrGran(PerfResourceMgr.getInstance().getResString("1Day")); //$NON-NLS-1$
        } else {
            hourGranularityModel.setStrGran(hourGranularityModel.getStringValue());
        }
        return hourGranularityModel;
    }

    /**
     * Fills missed points with dummy value.
     * 
     * @param seriesData
     * @param startTime
     * @param endTime
     * @param granularity
     */
    public static void fillDataForSecondPeriod(TreeMap<Date, Double> seriesData, Calendar startTime, Calendar endTime, int granularity) {
        // Adds a NaN entry at each step from start to end inclusive where no key exists yet;
        // existing values are left as they are. The steps are not aligned, so they are counted
        // from the exact start instant.
        if (null == seriesData || null == startTime || null == endTime || granularity <= 0) {
            return;
        }
        long startTimeInMillis = startTime.getTimeInMillis();
        long endTimeInMillis = endTime.getTimeInMillis();

        // The step comes from convertInMilliSeconds, so granularity is read as minutes: 5 gives a
        // step of 300,000 ms.
        for (long timeInterval = startTimeInMillis; timeInterval <= endTimeInMillis; timeInterval += convertInMilliSeconds(granularity)) {
            Date missed = new Date(timeInterval);
            if (!seriesData.containsKey(missed)) {
                seriesData.put(missed, Double.NaN);
            }
        }
    }

    /**
     * Granularities up to one hour keep the full valid list. A coarser granularity, or a null
     * list, is replaced by a single daily model from getYearlyGranularity.
     */
    protected static List<GranularityModel> getMonthlyAggrGranularity(final List<GranularityModel> validGranularityLst,
            final GranularityModel granModel) {
        final List<GranularityModel> granList = new ArrayList<GranularityModel>();

        if (validGranularityLst != null) {

            if (granModel.getValue() <= PERIOD_HOUR) {
                granList.addAll(validGranularityLst);
            } else {
                final GranularityModel granularityModel = getYearlyGranularity(granModel);
                granList.add(granularityModel);
            }
        } else {
            final GranularityModel granularityModel = getYearlyGranularity(granModel);
            granList.add(granularityModel);
        }
        return granList;
    }

    /**
     * The SECOND period fills from the exact start time. Every other period first aligns the start
     * minute to the granularity.
     */
    public static void fillMissedIntervalDummyData(TimeSeries series, DataQueryTimeRage timeRange, HistoryDataConstants.TIMESERIESPERIOD timeseriesPeriod) {
        switch (timeseriesPeriod) {
        case SECOND:
            fillDataForSecondPeriod(series, timeRange);
            break;
        default:
            fillDataForFixedMilliPeriod(series, timeRange);
            break;
        }
    }

    /**
     * The range's getters are called before the null checks, so timeRange and its granularity must
     * not be null.
     */
    private static void fillDataForSecondPeriod(TimeSeries series, DataQueryTimeRage timeRange) {
        Calendar startTime = timeRange.getStartTime();
        Calendar endTime = timeRange.getEndTime();
        int granularity = timeRange.getGranularity().getValue();
        
        if (null == series || null == startTime || null == endTime || granularity <= 0) {
            return;
        }
        long startTimeInMillis = startTime.getTimeInMillis();
        long endTimeInMillis = endTime.getTimeInMillis();

        for (long timeInterval = startTimeInMillis; timeInterval <= endTimeInMillis; timeInterval += convertInMilliSeconds(granularity)) {
            // A null value is added only where queryDateIndex reports no point at that instant, so
            // existing data is never overwritten.
            if (series.queryDateIndex(new Date(timeInterval)) == -1) {
                series.addOrUpdate(new Date(timeInterval), null);
            }
        }
    }
    
    /**
     * Fills missed points with dummy value.
     * 
     * @param series
     * @param timeRange
     */
    public static void fillData(TimeSeries series, DataQueryTimeRage timeRange) {
        // The week, month and year buckets raise the step size here, so a week range never pads at
        // finer than hourly steps.
        int granularity = getGranularityByTimeRange(timeRange);
        // A granularity that is not positive and a null series are rejected here. The start and end calendars must be set.
        if (granularity <= 0 || series == null) {
            return;
        }
        Calendar startTime = timeRange.getStartTime();
        Calendar endTime = timeRange.getEndTime();
        long endTimeInMillis = endTime.getTimeInMillis();

        // Align the first point to a multiple of the granularity within the hour
        Calendar initialTime = (Calendar) startTime.clone();
        // Only the minute field is aligned. For a granularity of 60 or more, the minute becomes 0
        // while the hour stays as it is, so daily steps start at the start hour, not at midnight.
        initialTime.set(Calendar.MINUTE, (startTime.get(Calendar.MINUTE) / granularity) * granularity);
        initialTime.set(Calendar.SECOND, 0);
        initialTime.set(Calendar.MILLISECOND, 0);

        for (long timeInterval = initialTime.getTimeInMillis(); timeInterval <= endTimeInMillis; timeInterval += convertInMilliSeconds(granularity)) {
            if (series.queryDateIndex(new Date(timeInterval)) == -1) {
                series.addOrUpdate(new Date(timeInterval), null);
            }
        }
    }

    private static int getGranularityByTimeRange(DataQueryTimeRage timeRange) {
        // Bucket codes 3 and 4 (week and month) raise the granularity to at least 60 minutes, and
        // code 5 (year) raises it to at least 1440. For example, year with 60 gives 1440, and week
        // with 5 gives 60. Other buckets keep the stored value.
        int granularity = timeRange.getGranularity().getValue();
        int timeBucket = timeRange.getTimeBucket();
        switch (timeBucket) {
        case 3:
        case 4:
            granularity = Math.max(granularity, PERIOD_HOUR);
            break;
        case 5:
            granularity = Math.max(granularity, PERIOD_DAY);
            break;
            default:
                break;
        }
        return granularity;
    }

    private static void fillDataForFixedMilliPeriod(TimeSeries series, DataQueryTimeRage timeRange) {
        Calendar startTime = timeRange.getStartTime();
        Calendar endTime = timeRange.getEndTime();
        int granularity = timeRange.getGranularity().getValue();
        if (null == series || null == startTime || null == endTime || granularity <= 0) {
            return;
        }
        long endTimeInMillis = endTime.getTimeInMillis();

        // Align the start to a multiple of the granularity within the hour
        startTime.set(Calendar.MINUTE, (startTime.get(Calendar.MINUTE) / granularity) * granularity);
        startTime.set(Calendar.SECOND, 0);
        startTime.set(Calendar.MILLISECOND, 0);

        for (long timeInterval = startTime.getTimeInMillis(); timeInterval <= endTimeInMillis; timeInterval += convertInMilliSeconds(granularity)) {
            if (series.queryDateIndex(new Date(timeInterval)) == -1) {
                series.addOrUpdate(new Date(timeInterval), null);
            }
        }
    }
    
    private static long convertInMilliSeconds(int granularity) {
        // The long literals make the multiplication run in long arithmetic, so large minute counts
        // cannot overflow int; 1440 gives 86,400,000.
        return granularity * 60L * 1000L;
    }

    /**
     * This function return the message to be displayed when displaying the data query message to the UI
     * 
     * @param instanceGran
     * @param dataGran
     * @param timeBucket
     * @param showGran
     * @return
     */
    public static String getHistoryDataTypeMessage(GranularityModel instanceGran, GranularityModel dataGran,
            long timeBucket, boolean showGran) {
        // Picks between the raw and aggregated labels. When the two granularities differ, the data
        // counts as aggregated. When they match, the data counts as raw below one hour, for hourly
        // data over less than a week, and for daily data over less than 30 days. For example, 60
        // and 60 over 86,400,000 ms is raw.
        if (null == instanceGran || null == dataGran) {
            return "";
        }

        if (instanceGran.getValue() != dataGran.getValue()) {
            return getDataTypeMessage(dataGran.getStrGran(), false, showGran);
        }

        if (instanceGran.getValue() < PERIOD_HOUR) {
            return getDataTypeMessage(dataGran.getStrGran(), true, showGran);
        } else if (instanceGran.getValue() == PERIOD_HOUR) {

            /**
             * This 604800000 denotes the time bucket of week (7 days) in milliseconds
             */
            if (timeBucket < 604800000) {
                return getDataTypeMessage(dataGran.getStrGran(), true, showGran);
            }
            return getDataTypeMessage(dataGran.getStrGran(), false, showGran);
        } else if (instanceGran.getValue() == PERIOD_DAY) {

            /**
             * This 2592000000 denotes the time bucket of month (30 days) in milliseconds
             */
            if (timeBucket < 2592000000L) {
                return getDataTypeMessage(dataGran.getStrGran(), true, showGran);
            }
            return getDataTypeMessage(dataGran.getStrGran(), false, showGran);
        }

        // Matching granularities other than those under an hour, exactly one hour or exactly one
        // day give no message at all.
        return "";
    }

    /**
     * This function returns the message that to be displayed to the UI with/without the granularity infromation
     * 
     * @param strGran
     * @param isRowData
     * @param showGran
     * @return
     */
    private static String getDataTypeMessage(String strGran, boolean isRowData, boolean showGran) {
        // All three strings are looked up again on every call, so any change in the resource
        // strings shows up straight away.
        String rawData = PerfResourceMgr.getInstance().getResString("RAW_DATA");
        String aggregatedData = PerfResourceMgr.getInstance().getResString("AGGREGATED_DATA");
        String dataTypeMessage = PerfResourceMgr.getInstance().getResString("DATA_TYPE_MESSAGE");
        String dataType = isRowData ? rawData : aggregatedData;
        // With showGran, the DATA_TYPE_MESSAGE pattern gets the granularity text as argument 0 and
        // the data type label as argument 1; without it, only the label is returned.
        return (showGran) ? MessageFormat.format(dataTypeMessage, strGran, dataType) : dataType;
    }
}
