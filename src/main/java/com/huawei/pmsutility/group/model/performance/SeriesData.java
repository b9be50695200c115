package com.huawei.pmsutility.group.model.performance;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

/**
 * Encapsualtes details of a series data.
 * 
 * 
 */
public class SeriesData
{

    /**
     * startTime
     */
    private Calendar startTime;

    /**
     * endTime
     */
    private Calendar endTime;

    /**
     * maxValue
     */
    private BigDecimal maxValue;

    /**
     * avgValue
     */
    private BigDecimal avgValue;

    /**
     * minValue
     */
    private BigDecimal minValue;

    /**
     * sumValue
     */
    private BigDecimal sumValue;

    /**
     * PerformanceRecord
     */
    private List<PerformanceRecord> performanceRecord;

    /**
     * Must be set, with an indicator, before PerformanceData groups series, because the unit and
     * the series key are read through it. The record list must not be null either.
     */
    private SeriesInfo seriesInfo;
    
    /**
     * bHasRealValues - to indicate whether the series data is hosting at least one real perf value or not.
     */
    private boolean bHasRealValues;

    /**
     * 
     * @return startTime
     */
    public final Calendar getStartTime()
    {
        return startTime;
    }

    /**
     * 
     * @param startTime
     *            the startTime to set
     */
    public final void setStartTime(final Calendar startTime)
    {
        this.startTime = startTime;
    }

    /**
     * 
     * @return endTime
     */
    public final Calendar getEndTime()
    {
        return endTime;
    }

    /**
     * @param endTime
     *            the endTime to set
     */
    public final void setEndTime(final Calendar endTime)
    {
        this.endTime = endTime;
    }

    /**
     * 
     * @return maxValue
     */
    public final BigDecimal getMaxValue()
    {
        return maxValue;
    }

    /**
     * @param maxValue the maxValue to set
     */
    public final void setMaxValue(final BigDecimal maxValue)
    {
        // The max, min, average and sum are stored as given. Nothing here computes them from the
        // records, and each is null until set.
        this.maxValue = maxValue;
    }

    /**
     * 
     * @return avgValue
     */
    public final BigDecimal getAvgValue()
    {
        return avgValue;
    }

    /**
     * @param avgValue the avgValue to set
     */
    public final void setAvgValue(final BigDecimal avgValue)
    {
        this.avgValue = avgValue;
    }

    /**
     * 
     * @return minValue
     */
    public final BigDecimal getMinValue()
    {
        return minValue;
    }

    /**
     * @param minValue the minValue to set
     */
    public final void setMinValue(final BigDecimal minValue)
    {
        this.minValue = minValue;
    }

    /**
     * 
     * @return sumValue
     */
    public final BigDecimal getSumValue()
    {
        return sumValue;
    }

    /**
     * @param sumValue the sumValue to set
     */
    public final void setSumValue(final BigDecimal sumValue)
    {
        this.sumValue = sumValue;
    }

    /**
     * 
     * @return performanceRecord
     */
    public final List<PerformanceRecord> getPerformanceRecord()
    {
        return this.performanceRecord;
    }

    /**
     * @param performanceRecord
     *            the performanceRecord to set
     */
    public final void setPerformanceRecord(final List<PerformanceRecord> performanceRecord)
    {
        // The list is stored as given, and the getter returns it, so changes made by callers alter
        // this series.
        this.performanceRecord = performanceRecord;
    }

    /**
     * @return the seriesInfo
     */
    public final SeriesInfo getSeriesInfo()
    {
        return this.seriesInfo;
    }

    /**
     * @param seriesInfo
     *            the seriesInfo to set
     */
    public final void setSeriesInfo(final SeriesInfo seriesInfo)
    {
        this.seriesInfo = seriesInfo;
    }

    /**
     * @return the bHasRealValues
     */
    public boolean isbHasRealValues()
    {
        // Set by whoever fills the series; nothing here derives it from the records.
        return bHasRealValues;
    }

    /**
     * @param bHasRealValues the bHasRealValues to set
     */
    public void setbHasRealValues(boolean bHasRealValues)
    {
        this.bHasRealValues = bHasRealValues;
    }

}
