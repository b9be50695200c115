/*
 * A lazily created shared instance that reads the default time zone's daylight-saving rule and
 * turns it into concrete DST start and end instants for a chosen year. initDSTrule runs in the
 * constructor and parses key=value tokens from TimeZone.toString into month, day, weekday,
 * time-of-day, savings and offset fields. dSTRuleForYear then calls calculateValues, which
 * resolves the start day, followed by setCalander, which builds both boundary calendars and
 * resolves the end day, and setValues, which derives sample days inside and outside DST. Every
 * dSTRuleForYear call overwrites this shared state. splitTimeDSTAndNonDST relies on that by
 * recomputing the rule year by year to cut a time range at DST boundaries.
 */
package com.huawei.pms.common.util;

import com.huawei.pmsutility.common.PerfConstants;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DSTOperationsManager {

    /**
     * Month lengths for a non-leap year, indexed by the 0-based month numbers that are also passed
     * to Calendar.MONTH.
     */
    private static int[] m_DAYS_IN_MONTH = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

    private static DSTOperationsManager m_instance = null;

    /**
     * Year for which the start/end calendars and resolved days were last computed.
     */
    private int m_dstCalculationYear;

    /**
     * The ...InRule fields hold the raw day values parsed from the zone string, which may be
     * negative. iDstStartDay and iDstEndDay hold the day of month resolved for
     * m_dstCalculationYear.
     */
    private int iDstStartDay;
    private int iDstStartDayInRule;
    private int iDstStartMonth;
    private int iDstStartHour;
    private int iDstStartMin;
    private int iDstStartSec;

    private int iDstEndDay;
    private int iDstEndDayInRule;
    private int iDstEndMonth;
    private int iDstEndHour;
    private int iDstEndMin;
    private int iDstEndSec;

    /**
     * Raw zone offset, DST savings and rule weekdays; both offset and savings are stored in
     * minutes.
     */
    private int iZoneOffset;
    private int iStartDayOfWeek;
    private int iEndDayOfWeek;

    private int iDstSavings = 0;

    /**
     * Boundary instants for the last computed year. calculateValues replaces them with new
     * Calendar objects on each DST year.
     */
    private Calendar m_dstStartTimeCalcYear = null;
    private Calendar m_dstEndTimeCalcYear = null;

    /**
     * Samples 30 days after and 30 days before the computed DST start. In the no-DST path both
     * hold the start instant.
     */
    private Calendar m_aDayInDST = null;
    private Calendar m_aDayNotInDST = null;

    private DSTOperationsManager() {
        initDSTrule();
    }

    /**
     * The first call creates the instance and parses the rule. Later calls return that same
     * object, so a change to the default zone is only picked up by calling initDSTrule again.
     */
    public static DSTOperationsManager getInstance() {
        if (null == m_instance) {
            m_instance = new DSTOperationsManager();
        }
        return m_instance;
    }

    /**
     * Initialize the dst rule
     */
    public final void initDSTrule() {
        DebugTracer.trace(1, this.getClass().getName(), "DSTOperationsManager",
                "Enter initDSTrule");
        // The rule is read from the string form of the zone, split first on commas and then on
        // '=', so a token such as startMonth=2 becomes a key followed by its value.
        TimeZone tz = TimeZone.getDefault();
        String strTZ = tz.toString();
        String[] t = strTZ.split(",");
        String[] t2 = null;

        for (int i = 0; i < t.length; i++) {
            String temp = t[i];
            t2 = temp.split("=");
            // every token is examined once, the value after a key included
            for (int j = 0; j < t2.length; j++) {
                String temp1 = t2[j];
                // When a token matches a rule key, the token after it is parsed as the value. A
                // non-numeric value throws NumberFormatException out of this method and so out of
                // the constructor.
                switch (PerfConstants.DSTOperations.fromString(temp1)) {
                    case startMonth:
                        iDstStartMonth = Integer.parseInt(t2[j + 1]);
                        break;
                    case startDay:
                        iDstStartDayInRule = Integer.parseInt(t2[j + 1]);
                        break;
                    case startTime:
                        // startTime is in milliseconds. For example, 5400000 gives 5400 s, which
                        // is hour 1, minute 30, second 0.
                        int TimeinSeconds = Integer.parseInt(t2[j + 1]) / 1000;
                        iDstStartHour = TimeinSeconds / 3600;
                        iDstStartMin = (TimeinSeconds % 3600) / 60;
                        iDstStartSec = (TimeinSeconds % 3600) % 60;
                        break;
                    case startDayOfWeek:
                        iStartDayOfWeek = Integer.parseInt(t2[j + 1]);
                        break;
                    case endMonth:
                        iDstEndMonth = Integer.parseInt(t2[j + 1]);
                        break;
                    case endDay:
                        iDstEndDayInRule = Integer.parseInt(t2[j + 1]);
                        break;
                    case endTime:
                        int iTimeinSeconds = Integer.parseInt(t2[j + 1]) / 1000;
                        iDstEndHour = iTimeinSeconds / 3600;
                        iDstEndMin = (iTimeinSeconds % 3600) / 60;
                        iDstEndSec = (iTimeinSeconds % 3600) % 60;
                        break;
                    case endDayOfWeek:
                        iEndDayOfWeek = Integer.parseInt(t2[j + 1]);
                        break;
                    case dstSavings:
                        iDstSavings = Integer.parseInt(t2[j + 1]);
                        // Savings are converted from milliseconds to minutes, so 3600000 becomes
                        // 60.
                        iDstSavings /= 60000;
                        break;
                    default:
                        DebugTracer.trace(1, this.getClass().getName(), "DSTOperationsManager",
                                "No value to init DST rule");
                        break;
                }
            }
        }

        // getRawOffset excludes DST, so a UTC+1 zone gives 3600000 ms, stored as 60.
        iZoneOffset = tz.getRawOffset() / 60000;
        DebugTracer.trace(1, this.getClass().getName(), "DSTOperationsManager",
                "Exit initDSTrule");
    }

    /**
     * Get dst rule in different year
     *
     * @param year year to calculate the rule for
     * @return boolean true if dst rule is done for corresponding year, else false
     */
    public boolean dSTRuleForYear(int year) {
        DebugTracer.trace(1, this.getClass().getName(), "DSTOperationsManager",
                "Enter dSTRuleForYear");
        // check for dst support
        if (0 == TimeZone.getDefault().getDSTSavings()) {
            handleDSTSavings();
            DebugTracer.trace(1, this.getClass().getName(), "DSTOperationsManager",
                    "Exit dSTRuleForYear : TimeZone doesnot follow DST ");
            return false;
        }
        // calculate values for the given year
        calculateValues(year);
        setCalander();
        DebugTracer.trace(1, this.getClass().getName(), "DSTOperationsManager",
                "Exit dSTRuleForYear");
        return true;
    }

    /**
     * Calculates the dst start day for the given year
     *
     * @param year year to calculate the start day for
     */
    private void calculateValues(int year) {
        // Only the start day is resolved here; setCalander resolves the end day with the same
        // rules.
        m_dstCalculationYear = year;

        m_dstStartTimeCalcYear = Calendar.getInstance(TimeZone.getDefault());
        m_dstEndTimeCalcYear = Calendar.getInstance(TimeZone.getDefault());

        m_dstStartTimeCalcYear.set(Calendar.YEAR, m_dstCalculationYear);
        m_dstStartTimeCalcYear.set(Calendar.MONTH, iDstStartMonth);
        // set the day
        if (0 != iStartDayOfWeek) {
            // Positive rule day: step forward to the first matching weekday on or after it, using
            // SATURDAY = 7. For example, rule day 8 on a Wednesday (4) with Sunday (1) wanted
            // gives (7+1-4)%7 = 3, so day 11.
            if (0 < iDstStartDayInRule) {
                // first matching weekday on or after the rule day
                m_dstStartTimeCalcYear.set(Calendar.DATE, iDstStartDayInRule);
                iDstStartDay = iDstStartDayInRule
                        + ((Calendar.SATURDAY + iStartDayOfWeek - m_dstStartTimeCalcYear.get(Calendar.DAY_OF_WEEK))
                                % 7);
            } else {
                // -1 means last matching weekday of the month.
                if (-1 == iDstStartDayInRule) {
                    // Last matching weekday: start from the month length and step back. For
                    // example, day 31 on a Tuesday (3) with Sunday (1) wanted gives (3-1+7)%7 = 2,
                    // so day 29.
                    iDstStartDay = m_DAYS_IN_MONTH[iDstStartMonth];
                    m_dstStartTimeCalcYear.set(Calendar.DATE, iDstStartDay);
                    iDstStartDay -= ((m_dstStartTimeCalcYear.get(Calendar.DAY_OF_WEEK) - iStartDayOfWeek + 7) % 7);

                } else {
                    // matching weekday on or before the given day
                    iDstStartDay = -iDstStartDayInRule;
                    m_dstStartTimeCalcYear.set(Calendar.DATE, iDstStartDay);
                    iDstStartDay -= ((m_dstStartTimeCalcYear.get(Calendar.DAY_OF_WEEK) - iStartDayOfWeek + 7) % 7);
                }
            }
        } else {
            iDstStartDay = iDstStartDayInRule;
        }
    }

    /**
     * Sets the dst start and end time of the calculation year
     */
    private void setCalander() {
        // The resolved start day and rule time are applied before the GMT switch. After the switch
        // the start is moved one hour later.
        m_dstStartTimeCalcYear.set(Calendar.DATE, iDstStartDay);
        m_dstStartTimeCalcYear.set(Calendar.HOUR_OF_DAY, iDstStartHour);
        m_dstStartTimeCalcYear.set(Calendar.MINUTE, iDstStartMin);
        m_dstStartTimeCalcYear.set(Calendar.SECOND, iDstStartSec);
        m_dstStartTimeCalcYear.set(Calendar.MILLISECOND, 0);
        // Hour, minute and second are taken from the rule; milliseconds are cleared.
        TimeDateFormatUtil.switchGMTCalendar(m_dstStartTimeCalcYear);
        m_dstStartTimeCalcYear.add(Calendar.HOUR_OF_DAY, 1);

        m_dstEndTimeCalcYear.set(Calendar.YEAR, m_dstCalculationYear);
        m_dstEndTimeCalcYear.set(Calendar.MONTH, iDstEndMonth);

        // Resolves the end day with the same three weekday cases used for the start day in
        // calculateValues.
        if (0 != iEndDayOfWeek) {
            if (0 < iDstEndDayInRule) {
                m_dstEndTimeCalcYear.set(Calendar.DATE, iDstEndDayInRule);
                iDstEndDay = iDstEndDayInRule
                        + ((Calendar.SATURDAY + iEndDayOfWeek - m_dstEndTimeCalcYear.get(Calendar.DAY_OF_WEEK)) % 7);
            } else {

                // -1 means last matching weekday of the month.
                if (-1 == iDstEndDayInRule) {
                    iDstEndDay = m_DAYS_IN_MONTH[iDstEndMonth];
                    m_dstEndTimeCalcYear.set(Calendar.DATE, iDstEndDay);
                    iDstEndDay -= ((m_dstEndTimeCalcYear.get(Calendar.DAY_OF_WEEK) - iEndDayOfWeek + 7) % 7);

                } else {
                    // matching weekday on or before the given day
                    iDstEndDay = -iDstEndDayInRule;
                    m_dstEndTimeCalcYear.set(Calendar.DATE, iDstEndDay);
                    iDstEndDay -= ((m_dstEndTimeCalcYear.get(Calendar.DAY_OF_WEEK) - iEndDayOfWeek + 7) % 7);
                }
            }
        } else {
            iDstEndDay = iDstEndDayInRule;
        }

        m_dstEndTimeCalcYear.set(Calendar.DATE, iDstEndDay);
        m_dstEndTimeCalcYear.set(Calendar.HOUR_OF_DAY, iDstEndHour);
        m_dstEndTimeCalcYear.set(Calendar.MINUTE, iDstEndMin);
        m_dstEndTimeCalcYear.set(Calendar.SECOND, iDstEndSec);
        m_dstEndTimeCalcYear.set(Calendar.MILLISECOND, 0);
        TimeDateFormatUtil.switchGMTCalendar(m_dstEndTimeCalcYear);
        // The end instant is moved one hour earlier after its GMT switch, mirroring the +1 hour
        // applied to the start.
        m_dstEndTimeCalcYear.add(Calendar.HOUR_OF_DAY, -1);

        // Must run last, because setValues copies its fields from the finished start calendar.
        setValues();
    }

    /**
     * Sets a sample day inside and a sample day outside dst
     */
    private void setValues() {
        // Both samples are copied field by field into new default-zone calendars and then shifted
        // by plus or minus 30 days from the DST start.
        m_aDayInDST = Calendar.getInstance(TimeZone.getDefault());
        m_aDayInDST.set(Calendar.YEAR, m_dstStartTimeCalcYear.get(Calendar.YEAR));
        m_aDayInDST.set(Calendar.MONTH, m_dstStartTimeCalcYear.get(Calendar.MONTH));
        m_aDayInDST.set(Calendar.DATE, m_dstStartTimeCalcYear.get(Calendar.DATE));
        m_aDayInDST.set(Calendar.HOUR_OF_DAY, m_dstStartTimeCalcYear.get(Calendar.HOUR_OF_DAY));
        m_aDayInDST.set(Calendar.MINUTE, m_dstStartTimeCalcYear.get(Calendar.MINUTE));
        m_aDayInDST.set(Calendar.SECOND, m_dstStartTimeCalcYear.get(Calendar.SECOND));
        m_aDayInDST.set(Calendar.MILLISECOND, m_dstStartTimeCalcYear.get(Calendar.MILLISECOND));
        m_aDayInDST.add(Calendar.DAY_OF_MONTH, 30);

        m_aDayNotInDST = Calendar.getInstance(TimeZone.getDefault());
        m_aDayNotInDST.set(Calendar.YEAR, m_dstStartTimeCalcYear.get(Calendar.YEAR));
        m_aDayNotInDST.set(Calendar.MONTH, m_dstStartTimeCalcYear.get(Calendar.MONTH));
        m_aDayNotInDST.set(Calendar.DATE, m_dstStartTimeCalcYear.get(Calendar.DATE));
        m_aDayNotInDST.set(Calendar.HOUR_OF_DAY, m_dstStartTimeCalcYear.get(Calendar.HOUR_OF_DAY));
        m_aDayNotInDST.set(Calendar.MINUTE, m_dstStartTimeCalcYear.get(Calendar.MINUTE));
        m_aDayNotInDST.set(Calendar.SECOND, m_dstStartTimeCalcYear.get(Calendar.SECOND));
        m_aDayNotInDST.set(Calendar.MILLISECOND, m_dstStartTimeCalcYear.get(Calendar.MILLISECOND));
        m_aDayNotInDST.add(Calendar.DAY_OF_MONTH, -30);
    }

    /**
     * Sets the values for dst savings
     */
    private void handleDSTSavings() {
        m_dstStartTimeCalcYear = Calendar.getInstance(TimeZone.getDefault());
        // The boundaries come from PerfConstants, and both sample days are set to the same instant
        // as that start time.
        m_dstStartTimeCalcYear = PerfConstants.getStartTime();
        m_dstEndTimeCalcYear = PerfConstants.getEndTime();

        m_aDayNotInDST = Calendar.getInstance(TimeZone.getDefault());
        m_aDayNotInDST.setTime(m_dstStartTimeCalcYear.getTime());
        m_aDayInDST = Calendar.getInstance(TimeZone.getDefault());
        m_aDayInDST.setTime(m_dstStartTimeCalcYear.getTime());
    }

    /**
     * Get corresponding dst rule
     */

    public int getdstStartDay() {
        // Raw rule value, possibly negative. The ...ForYear getters return the day resolved by the
        // last dSTRuleForYear call.
        return iDstStartDayInRule;
    }

    public int getdstStartDayForYear() {
        return iDstStartDay;
    }

    public int getdstStartMonth() {
        return iDstStartMonth;
    }

    public int getdstStartHour() {
        return iDstStartHour;
    }

    public int getdstStartMin() {
        return iDstStartMin;
    }

    public int getdstStartSec() {
        return iDstStartSec;
    }

    public int getdstEndDay() {
        return iDstEndDayInRule;
    }

    public int getdstEndDayForYear() {
        return iDstEndDay;
    }

    public int getdstEndMonth() {
        return iDstEndMonth;
    }

    public int getdstEndHour() {
        return iDstEndHour;
    }

    public int getdstEndMin() {
        return iDstEndMin;
    }

    public int getdstEndSec() {
        return iDstEndSec;
    }

    public int getTimeZoneOffset() {
        return iZoneOffset;
    }

    public int getstartDayOfWeek() {
        return iStartDayOfWeek;
    }

    public int getendDayOfWeek() {
        return iEndDayOfWeek;
    }

    /**
     * Week-of-month getters return 0 in every case; the rule is expressed through day and weekday
     * fields instead.
     */
    public int getstartWeekOfMonth() {
        return 0;
    }

    public int getendWeekOfMonth() {
        return 0;
    }

    public int getDSTsavings() {
        return iDstSavings;
    }

    public Calendar getNonDSTDay() {
        return m_aDayNotInDST;
    }

    public Calendar getDSTDay() {
        return m_aDayInDST;
    }

    /**
     * Splits time into non dst and dst
     */
    public Calendar[] splitTimeDSTAndNonDST(Calendar p_startTime, Calendar p_endTime) {
        // The result is an ordered array of cut points from start to end. The returned array holds
        // the caller's own calendars as well as this instance's boundary calendars.
        DebugTracer.trace(1, this.getClass().getName(), "DSTOperationsManager",
                "Enter splitTimeDSTAndNonDST");
        int startYear = p_startTime.get(Calendar.YEAR);
        int endYear = p_endTime.get(Calendar.YEAR);
        TimeDateFormatUtil.switchGMTCalendar(p_startTime);
        TimeDateFormatUtil.switchGMTCalendar(p_endTime);
        ArrayList<Calendar> tempStartTimeList = new ArrayList<Calendar>(0);
        // Only the start year decides whether DST applies. When it does not, the result is just
        // [start, end].
        boolean isDST = dSTRuleForYear(startYear);

        if (isDST) {
            // setting each record.
            if (p_startTime.before(m_dstStartTimeCalcYear)) {
                tempStartTimeList.add(p_startTime);
                tempStartTimeList.add(m_dstStartTimeCalcYear);
            } else {
                // A placeholder calendar (year 1, month index 1, day 1) keeps p_startTime at index
                // 1, the slot the DST start holds in the other branch, so index 1 always marks the
                // point from which the range is inside DST.
                tempStartTimeList.add(new GregorianCalendar(1, 1, 1));
                tempStartTimeList.add(p_startTime);
            }

            // The DST end is a cut point only when the range crosses it and does not start after
            // it.
            if (p_endTime.after(m_dstEndTimeCalcYear) && !p_startTime.after(m_dstEndTimeCalcYear)) {
                tempStartTimeList.add(m_dstEndTimeCalcYear);
            }

            // Each later year recomputes the rule, replacing the boundary fields with new objects
            // that are appended as that year's cut points.
            for (int i = startYear + 1; i <= endYear; i++) {
                dSTRuleForYear(i);
                tempStartTimeList.add(m_dstStartTimeCalcYear);
                tempStartTimeList.add(m_dstEndTimeCalcYear);
            }
            // Finalization of the records.
            if (p_endTime.before(m_dstEndTimeCalcYear)) {
                tempStartTimeList.remove(m_dstEndTimeCalcYear);
            }

            if (p_endTime.before(m_dstStartTimeCalcYear)) {
                tempStartTimeList.remove(m_dstStartTimeCalcYear);
            }

            if (p_startTime.after(m_dstStartTimeCalcYear)) {
                tempStartTimeList.remove(m_dstStartTimeCalcYear);
            }
            if (p_startTime.after(m_dstEndTimeCalcYear)) {
                tempStartTimeList.remove(m_dstEndTimeCalcYear);
            }
        } else {
            tempStartTimeList.add(p_startTime);
        }

        // The end time is appended last on every path.
        tempStartTimeList.add(p_endTime);
        // Converting arraylist to array
        int size = tempStartTimeList.size();

        // The array is typed Calendar, so any Calendar subclass may be stored.
        Calendar[] timeList = new Calendar[size];
        for (int i = 0; i < size; i++) {
            timeList[i] = tempStartTimeList.get(i);
            // Every element, including the caller's passed calendars, is switched back to the
            // default zone.
            timeList[i].setTimeZone(TimeZone.getDefault());
        }

        DebugTracer.trace(1, this.getClass().getName(), "DSTOperationsManager",
                "Exit splitTimeDSTAndNonDST");
        return timeList;
    }

}
