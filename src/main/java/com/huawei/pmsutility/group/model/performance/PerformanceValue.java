package com.huawei.pmsutility.group.model.performance;

/**
 * This class is used to maintain perf value corresponding to a time.
 * 
 * 
 */
public class PerformanceValue
{
    /**
     * errorCode is stored beside the text. PerformanceData decides whether a point is a gap from
     * the text alone.
     */
    private int errorCode;
    private String perfValue;

    public int getErrorCode()
    {
        return errorCode;
    }

    public String getPerfValue()
    {
        return perfValue;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setPerfValue(String perfValue)
    {
        this.perfValue = perfValue;
    }

}
