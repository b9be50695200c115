/*
 * Builds DataQueryTimeRage objects and converts between time spans and time-bucket IDs for the
 * history data query. The getRecent methods anchor a span at the current time and set a bucket ID,
 * plus an hourly or daily granularity for spans of a week or more. getTimeRangeFromCustomSettings
 * and getTimeRangeByTimeBucket dispatch to those methods by ID. In the other direction,
 * getTimeBucket and getTimeBucketForDiffLessThanWeek classify a start/end pair by exact whole days
 * or hours, and getIndexBasedonBucket turns an ID into an index. Further helpers check query times
 * against the clock, derive a comparison range that ends at a session's start, and parse formatted
 * time strings into epoch milliseconds.
 */
package com.huawei.pmsutility.dataquery.common;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.DataQueryTimeRage;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeFormatService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Class for getting the TimeRange and Time Bucket
 */
public class HistoryDataTimeUtil {

    /**
     * constant of milliseconds in 1 minute
     */
    public static final long MILLISECS_PER_MINUTE = 60 * 1000;

    /**
     * constant of milliseconds in 1 hour
     */
    public static final long MILLISECS_PER_HOUR = 60 * 60 * 1000;
    
    /**
     * stringDateToLong returns this sentinel when the text cannot be parsed under either locale.
     */
    public static final Long DATE_PARSE_FALIED = -1L;

    /**
     * constants of milliseconds in 1 day;
     */
    protected static final long MILLISECS_PER_DAY = 24 * 60 * 60 * 1000;

    /**
     * Function to construct Time range for recent 1 hour
     *
     * @return DataQueryTimeRage
     */
    public static DataQueryTimeRage getRecent1HourTimeRange() {
        final DataQueryTimeRage time = new DataQueryTimeRage();
        // Start and end come from two separate Calendar.getInstance calls, so the end can be a few
        // milliseconds later than exactly one hour after the start. Like the two-hour, one-day and
        // two-day builders, this range has a null granularity.
        final Calendar startTime = Calendar.getInstance();
        startTime.add(Calendar.HOUR_OF_DAY, -1);
        time.setStartTime(startTime);
        time.setEndTime(Calendar.getInstance());
        time.setGranularity(null);
        time.setTimeBucket(HistoryDataConstants.RECENT_ONE_HOUR_TIMEBUCKET);
        return time;
    }

    public static DataQueryTimeRage getRecent2HourTimeRange() {
        final DataQueryTimeRage time = new DataQueryTimeRage();
        final Calendar startTime = Calendar.getInstance();
        startTime.add(Calendar.HOUR_OF_DAY, -2);
        time.setStartTime(startTime);
        time.setEndTime(Calendar.getInstance());
        time.setGranularity(null);
        time.setTimeBucket(HistoryDataConstants.TWO_HOURS_TIMEBUCKET);
        return time;
    }

    /**
     * Function to construct Time range for recent 1 Day
     *
     * @return DataQueryTimeRage
     */
    public static DataQueryTimeRage getRecent1DayTimeRange() {
        final DataQueryTimeRage time = new DataQueryTimeRage();
        final Calendar startTime = Calendar.getInstance();
        startTime.add(Calendar.DAY_OF_MONTH, -1);
        time.setStartTime(startTime);
        time.setEndTime(Calendar.getInstance());
        time.setGranularity(null);
        time.setTimeBucket(HistoryDataConstants.ONE_DAY_TIMEBUCKET);
        return time;
    }

    public static DataQueryTimeRage getRecent2DayTimeRange() {
        final DataQueryTimeRage time = new DataQueryTimeRage();
        final Calendar startTime = Calendar.getInstance();
        startTime.add(Calendar.DAY_OF_MONTH, -2);
        time.setStartTime(startTime);
        time.setEndTime(Calendar.getInstance());
        time.setGranularity(null);
        time.setTimeBucket(HistoryDataConstants.TWO_DAY_TIMEBUCKET);
        return time;
    }

    /**
     * Function to construct Time range for recent 1 Week
     *
     * @return DataQueryTimeRage
     */
    public static DataQueryTimeRage getRecent1WeekTimeRange() {
        final DataQueryTimeRage time = new DataQueryTimeRage();
        final Calendar startTime = Calendar.getInstance();
        startTime.add(Calendar.DAY_OF_MONTH, -7);
        time.setStartTime(startTime);
        time.setEndTime(Calendar.getInstance());
        // Ranges of a week or more use a 60-minute granularity of type 0. DataQueryUtil derives
        // its display string from the value, and the two-week and one-month builders repeat this
        // pattern.
        final GranularityModel gran = new GranularityModel();
        gran.setValue(HistoryDataConstants.SIXTY_MIN);
        gran.setType(0);
        gran.setStrGran(DataQueryUtil.convertGranularityToString(gran.getValue()));
        time.setGranularity(gran);
        time.setTimeBucket(HistoryDataConstants.ONE_WEEK_TIMEBUCKET);
        return time;
    }

    public static DataQueryTimeRage getRecent2WeekTimeRange() {
        final DataQueryTimeRage time = new DataQueryTimeRage();
        final Calendar startTime = Calendar.getInstance();
        startTime.add(Calendar.DAY_OF_MONTH, -14);
        time.setStartTime(startTime);
        time.setEndTime(Calendar.getInstance());
        final GranularityModel gran = new GranularityModel();
        gran.setValue(HistoryDataConstants.SIXTY_MIN);
        gran.setType(0);
        gran.setStrGran(DataQueryUtil.convertGranularityToString(gran.getValue()));
        time.setGranularity(gran);
        time.setTimeBucket(HistoryDataConstants.TWO_WEEK_TIMEBUCKET);
        return time;
    }

    /**
     * Function to construct Time range for recent 1 months
     *
     * @return DataQueryTimeRage
     */
    public static DataQueryTimeRage getRecent1MonthTimeRange() {
        final DataQueryTimeRage time = new DataQueryTimeRage();
        final Calendar startTime = Calendar.getInstance();
        startTime.add(Calendar.MONTH, -1);
        time.setStartTime(startTime);
        time.setEndTime(Calendar.getInstance());
        final GranularityModel gran = new GranularityModel();
        gran.setValue(HistoryDataConstants.SIXTY_MIN);
        gran.setType(0);
        gran.setStrGran(DataQueryUtil.convertGranularityToString(gran.getValue()));
        time.setGranularity(gran);
        time.setTimeBucket(HistoryDataConstants.ONE_MONTH_TIMEBUCKET);
        return time;
    }

    /**
     * Function to construct Time range for recent 1 year
     *
     * @return DataQueryTimeRage
     */
    public static DataQueryTimeRage getRecent1YearTimeRange() {
        final DataQueryTimeRage time = new DataQueryTimeRage();
        final Calendar startTime = Calendar.getInstance();
        startTime.add(Calendar.YEAR, -1);
        time.setStartTime(startTime);
        time.setEndTime(Calendar.getInstance());

        final GranularityModel gran = new GranularityModel();
        // 24 * 60 = 1440 minutes, a daily granularity for the year range.
        gran.setValue(24 * HistoryDataConstants.SIXTY_MIN);
        gran.setType(0);
        gran.setStrGran(DataQueryUtil.convertGranularityToString(gran.getValue()));
        time.setGranularity(gran);
        time.setTimeBucket(HistoryDataConstants.ONE_YEAR_TIMEBUCKET);
        return time;
    }

    /**
     * Function to retrieving Time Bucket from start and end time
     *
     * @return int time Bucket
     */
    public static int getTimeBucket(final Calendar startTime, final Calendar endTime) {
        // Only exact whole-day counts match. A span of 10 days, or of 7 days minus one millisecond
        // (which truncates to 6), falls to the default case and returns 0, meaning no predefined
        // bucket.
        int diff = getDaysBetween(startTime, endTime);

        switch (diff) {
        case HistoryDataConstants.ZERO_DAYS:
            // For same-day spans, getHoursBetween truncates. So 1h30m gives 1 and the one-hour
            // bucket, 2h59m gives 2 and the two-hour bucket, and 3h or more returns 0.
            if (getHoursBetween(startTime, endTime) <= 1 ) {
                return HistoryDataConstants.RECENT_ONE_HOUR_TIMEBUCKET;
            }else if (getHoursBetween(startTime, endTime) <= 2 && getHoursBetween(startTime, endTime) > 1) {
                return HistoryDataConstants.TWO_HOURS_TIMEBUCKET;
            }
            return 0;
        case HistoryDataConstants.ONE_DAY:
            return HistoryDataConstants.ONE_DAY_TIMEBUCKET;
        case HistoryDataConstants.TWO_DAYS:
            return HistoryDataConstants.TWO_DAY_TIMEBUCKET;
	case HistoryDataConstants.SEVEN_DAYS:
            return HistoryDataConstants.ONE_WEEK_TIMEBUCKET;
        case HistoryDataConstants.FOURTEEN_DAYS:
            return HistoryDataConstants.TWO_WEEK_TIMEBUCKET;
        case HistoryDataConstants.THIRTY_DAYS:
        case HistoryDataConstants.THIRTY_ONE_DAYS:
            return HistoryDataConstants.ONE_MONTH_TIMEBUCKET;
        case 364:
        case 365:
        case 366:
            return HistoryDataConstants.ONE_YEAR_TIMEBUCKET;
        case 28:
        	// A 28-day span counts as a month only when the start lies in February, and a 29-day
        	// span only in February of a leap year. Other months need 30 or 31 days.
        	if(startTime.get(Calendar.MONTH) == Calendar.FEBRUARY) {
				return HistoryDataConstants.ONE_MONTH_TIMEBUCKET;
			} else {
				return 0;
			}
        case 29:
        	if(startTime.get(Calendar.MONTH) == Calendar.FEBRUARY && isLeapYear(startTime.get(Calendar.YEAR))) {
				return HistoryDataConstants.ONE_MONTH_TIMEBUCKET;
			} else {
				return 0;
			}
		default:
            return 0;
        }
    }

    public static int getDaysBetween(final Calendar start, final Calendar end) {
        // Adding each time's zone offset at that instant, including any daylight-saving shift,
        // turns both into local wall-clock milliseconds. A local midnight-to-midnight day across a
        // one-hour shift therefore still divides to exactly 1. Integer division truncates toward
        // zero.
        final long endL = end.getTimeInMillis() + end.getTimeZone().getOffset(end.getTimeInMillis());
        final long startL = start.getTimeInMillis() + start.getTimeZone().getOffset(start.getTimeInMillis());
        return (int) ((endL - startL) / (HistoryDataTimeUtil.MILLISECS_PER_DAY));
    }

    /**
     * Function to get diff in hours for custom time
     * 
     * @return hour
     */
    public static long getHoursBetween(Calendar fromTime, Calendar toTime) {
        // Takes end minus start in milliseconds and truncates to whole hours, but only when the
        // gap exceeds one hour. A gap of exactly one hour, a shorter one, or a negative one
        // returns 0. l_FromMilliSec holds toTime and l_ToMilliSec holds fromTime.
        long iHourCount = 0;

        long l_FromMilliSec = toTime.getTimeInMillis();
        long l_ToMilliSec = fromTime.getTimeInMillis();

        long l_diffSec = l_FromMilliSec - l_ToMilliSec;
        if (MILLISECS_PER_HOUR < l_diffSec) {
            iHourCount = l_diffSec / MILLISECS_PER_HOUR;
        }

        return iHourCount;
    }

    /**
     * Function to calculate time range based on custom time
     *
     * @return DataQueryTimeRage
     */
    public static DataQueryTimeRage getTimeRangeBasedOnCustomTime(final Calendar start, final Calendar end) {

        // Granularity follows the whole-day span. 0 to 6 days get no granularity plus a bucket
        // from the exact hour count; 7 to 31 days get 60 minutes; 32 days or more get 1440
        // minutes. When raw data is enabled, the granularity is null and no bucket is set here,
        // whatever the span.
        int days = HistoryDataTimeUtil.getDaysBetween(start, end);
        final DataQueryTimeRage time = new DataQueryTimeRage();
        time.setStartTime(start);
        time.setEndTime(end);
        if (PerfGraphUtil.isRawDataEnabled()) {
            time.setGranularity(null);
        } else if (days <= 6) {
            time.setTimeBucket(getTimeBucketForDiffLessThanWeek(start, end));
            time.setGranularity(null);
        } else if (days <= 31) {
            final GranularityModel gran = new GranularityModel();
            gran.setValue(HistoryDataConstants.SIXTY_MIN);
            gran.setType(0);
            gran.setStrGran(DataQueryUtil.convertGranularityToString(gran.getValue()));
            time.setGranularity(gran);
        } else {
            final GranularityModel gran = new GranularityModel();
            gran.setValue(24 * HistoryDataConstants.SIXTY_MIN);
            gran.setType(0);
            gran.setStrGran(DataQueryUtil.convertGranularityToString(gran.getValue()));
            time.setGranularity(gran);

        }
        return time;
    }

    private static int getTimeBucketForDiffLessThanWeek(Calendar start, Calendar end) {
        long iHourCount = 0;
        long lToTime = end.getTimeInMillis();
        long lFromTime = start.getTimeInMillis();
        long lDiff = lToTime - lFromTime;
        long lMilliSecIn1Hour = 1000 * 60 * 60;
        // A span of an hour or more must be a whole number of hours, or the method returns 0 at
        // once. A span under an hour leaves the count at 0, which also yields 0. For example,
        // exactly 24 hours gives count 24 and the one-day bucket, while 24 hours and one second
        // gives 0.
        if(lMilliSecIn1Hour <= lDiff) {
            iHourCount = lDiff / lMilliSecIn1Hour;
            if(1 <= (lDiff % lMilliSecIn1Hour)) {
                iHourCount = 0;
                return 0;
            }
        }
        int iTimeBucket = 0;
        // 0x00000001 << 1 is 2, 0x00000018 is 24 and 0x00000030 is 48. So the cases map 1, 2, 24
        // and 48 whole hours to the one-hour, two-hour, one-day and two-day buckets.
        switch((int)iHourCount) {
        case 1:
            iTimeBucket = HistoryDataConstants.RECENT_ONE_HOUR_TIMEBUCKET;
            break;
        case 0x00000001 << 1:
            iTimeBucket = HistoryDataConstants.TWO_HOURS_TIMEBUCKET;
            break;
        case 0x00000018:
            iTimeBucket = HistoryDataConstants.ONE_DAY_TIMEBUCKET;
            break;
        case 0x00000030:
            iTimeBucket = HistoryDataConstants.TWO_DAY_TIMEBUCKET;
            break;
        default:
            iTimeBucket = 0;
        }
        return iTimeBucket;
    }

    public static DataQueryTimeRage getDefaultCompareTime(final DataQueryTimeRage sessionTimeRange) {
        final DataQueryTimeRage defaultCompareTime = new DataQueryTimeRage();
        // The compare range ends at the session's start. A clone is used so the session's own
        // Calendar is not changed by the later add.
        defaultCompareTime.setEndTime((Calendar) sessionTimeRange.getStartTime().clone());
        int daysDiff = HistoryDataTimeUtil.getDaysBetween(sessionTimeRange.getStartTime(), sessionTimeRange.getEndTime());
        if (daysDiff < 1) {
            // For sessions under one day, the compare range reaches back by the length of the
            // session.
            long msDiff = sessionTimeRange.getEndTime().getTimeInMillis() - sessionTimeRange.getStartTime().getTimeInMillis();
            Calendar startTim = (Calendar) sessionTimeRange.getStartTime().clone();
            // Example: a session from 10:00 to 10:45 gives a compare range from 9:15 to 10:00. The
            // int cast fits because the gap is under one day in this branch.
            startTim.add(Calendar.MILLISECOND, -(int)(msDiff));
            defaultCompareTime.setStartTime(startTim);
        } else {
            Calendar startTim = (Calendar) sessionTimeRange.getStartTime().clone();
            // For a day or more, the step back is the truncated whole-day count. A session of 3
            // days and 5 hours gives a compare start 3 days before the session start. On a
            // GregorianCalendar, adding to DAY_OF_WEEK shifts the date by whole days, as
            // DAY_OF_MONTH does.
            startTim.add(Calendar.DAY_OF_WEEK, -daysDiff);
            defaultCompareTime.setStartTime(startTim);
        }
        // Bucket 8 marks the range as custom. getIndexBasedonBucket also maps it to index 8
        // through its default case.
        defaultCompareTime.setTimeBucket(HistoryDataConstants.CUSTOM_INDEX);
        return defaultCompareTime;
    }
    
    public static boolean validateQueryTime(final Calendar start, final Calendar end) throws PerfException {
        // Returns false without any checks when either time is null. Otherwise it throws a
        // PerfException with a localized message for the first rule that fails, in this order:
        // start after now, end after now, start after end. Equal start and end pass, and each
        // comparison reads a fresh current time.
        if (null != start && null != end) {
            if (start.after(Calendar.getInstance())) {
                throw new PerfException(PerfResourceMgr.getInstance().getResString("NEWDQ.STARTTIMEGRETCURRTIME"));
            } else if (end.after(Calendar.getInstance())) {
                throw new PerfException(PerfResourceMgr.getInstance().getResString("NEWDQ.ENDTIMEGRETCURRTIME"));
            } else if (start.after(end)) {
                throw new PerfException(PerfResourceMgr.getInstance().getResString("NEWDQ.STARTGREATTHENEND"));
            }

            return true;
        } else {
            return false;
        }
    }
    
    public static int getIndexBasedonBucket(final DataQueryTimeRage oTimeRange){
        int iIndex = 0;
        // Maps bucket IDs to indexes 0 to 7 in order of span length: one hour, two hours, one day,
        // two days, one week, two weeks, one month, one year. Any other ID, including 0 and
        // CUSTOM_INDEX, gives 8.
        switch(oTimeRange.getTimeBucket()){
        case  HistoryDataConstants.RECENT_ONE_HOUR_TIMEBUCKET:
            iIndex = 0;
            break;
        case HistoryDataConstants.ONE_WEEK_TIMEBUCKET:
            iIndex = 4;
            break;
        case HistoryDataConstants.ONE_MONTH_TIMEBUCKET:
            iIndex = 6;
            break;
        case HistoryDataConstants.ONE_YEAR_TIMEBUCKET:
            iIndex = 7;
            break;
        case HistoryDataConstants.ONE_DAY_TIMEBUCKET:
            iIndex = 2;
            break;
        case HistoryDataConstants.TWO_WEEK_TIMEBUCKET:
            iIndex = 5;
            break;
        case HistoryDataConstants.TWO_HOURS_TIMEBUCKET:
            iIndex = 1;
            break;
        case HistoryDataConstants.TWO_DAY_TIMEBUCKET:
            iIndex = 3;
            break;
        default:
            iIndex = 8;
            break;
        }
        return iIndex;
    }
    
    public static DataQueryTimeRage getTimeRangeFromCustomSettings(final CustomSettings customSettings) {
		DataQueryTimeRage timeRange;
		// The literal cases are the Time Bucket IDs in HistoryDataConstants. Case 0 builds a
		// custom range from the saved start and end, and bucket 2 and any unknown value fall back
		// to the recent one-day range.
		switch (customSettings.getTimeBucket()) {
		case 0:
			timeRange = getTimeRangeBasedOnCustomTime(customSettings.getStartTime(), customSettings.getEndTime());
			break;
		case 1:
			timeRange = getRecent1HourTimeRange();
			break;
		case 12:
			timeRange = getRecent2HourTimeRange();
			break;
		case 3:
			timeRange = getRecent1WeekTimeRange();
			break;
		case 4:
			timeRange = getRecent1MonthTimeRange();
			break;
		case 5:
			timeRange = getRecent1YearTimeRange();
			break;
		case 10:
			timeRange = getRecent2WeekTimeRange();
			break;
		case 13:
			timeRange = getRecent2DayTimeRange();
			break;
		case 2:
		default:
			timeRange = getRecent1DayTimeRange();
		}
		return timeRange;
	}

	public static boolean isLeapYear(int year) {
		// Gregorian rule: a year divisible by 400 is leap; otherwise one divisible by 100 is not;
		// otherwise one divisible by 4 is. Negative years return false.
		if(year < 0) {
			return false;
		}
		boolean isLeapYear = false;
		if( (year % 400) == 0 ) {
			isLeapYear = true;
		} else if( (year % 100) == 0) {
			isLeapYear = false;
		} else if ( (year % 4) == 0) {
			isLeapYear = true;
		} else {
			isLeapYear = false;
		}
		return isLeapYear;
	}
	
	public static DataQueryTimeRage getTimeRangeByTimeBucket(final int iTimeBucketID) {
        DataQueryTimeRage timeRange = null;
        // Unlike getTimeRangeFromCustomSettings, this returns null for the custom bucket 0 and for
        // any unknown ID, so callers must handle null.
        if (iTimeBucketID == HistoryDataConstants.RECENT_ONE_HOUR_TIMEBUCKET) {
            timeRange = getRecent1HourTimeRange();
        } else if (iTimeBucketID == HistoryDataConstants.TWO_HOURS_TIMEBUCKET) {
            timeRange = getRecent2HourTimeRange();
        } else if (iTimeBucketID == HistoryDataConstants.ONE_DAY_TIMEBUCKET) {
            timeRange = getRecent1DayTimeRange();
        } else if (iTimeBucketID == HistoryDataConstants.TWO_DAY_TIMEBUCKET) {
            timeRange = getRecent2DayTimeRange();
        } else if (iTimeBucketID == HistoryDataConstants.ONE_WEEK_TIMEBUCKET) {
            timeRange = getRecent1WeekTimeRange();
        } else if (iTimeBucketID == HistoryDataConstants.TWO_WEEK_TIMEBUCKET) {
            timeRange = getRecent2WeekTimeRange();
        } else if (iTimeBucketID == HistoryDataConstants.ONE_MONTH_TIMEBUCKET) {
            timeRange = getRecent1MonthTimeRange();
        } else if (iTimeBucketID == HistoryDataConstants.ONE_YEAR_TIMEBUCKET) {
            timeRange = getRecent1YearTimeRange();
        } else {
            timeRange = null;
        }

        return timeRange;
    }
	
	public static Long stringDateToLong(String strTime){
		String formatPattern = TimeFormatService.getSimpleFormatPattern();
		String parseTime = strTime;
		// When the pattern has a Z zone field, the last colon is removed so that an offset such as
		// +08:00 becomes +0800, the form Z parses. In that case the text must contain a colon, or
		// substring with index -1 throws StringIndexOutOfBoundsException.
		if (formatPattern.contains("Z")) {
			int index = strTime.lastIndexOf(":");
			parseTime = strTime.substring(0, index) + strTime.substring(index + 1);
		}
		// Parsing is tried first with English locale names and then with Chinese ones, which
		// matters for patterns holding month or AM/PM text. If both attempts fail, the first
		// exception is traced and DATE_PARSE_FALIED is returned.
		SimpleDateFormat formatter = new SimpleDateFormat(formatPattern, Locale.ENGLISH);
		Date date = null;
		try {
			date = formatter.parse(parseTime);
		} catch (ParseException e) {
			formatter = new SimpleDateFormat(formatPattern, Locale.CHINA);
			try {
				date = formatter.parse(parseTime);
			} catch (ParseException e1) {
				DebugTracer.trace(e);
				return DATE_PARSE_FALIED;
			}
		}
		return date.getTime();
	}
}
