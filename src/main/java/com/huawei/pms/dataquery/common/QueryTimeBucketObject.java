/*
 * A mutable holder for one query time bucket: a collection period, an integer time index and a
 * string time value. All three start unset (null, 0, null) until the setters are called.
 */
package com.huawei.pms.dataquery.common;

import com.huawei.pms.monitorconfiguration.common.CollectionPeriod;

public class QueryTimeBucketObject
{
    
    public QueryTimeBucketObject()
    {
     
    }
    private CollectionPeriod oPriodTime;
    private int iTimeIndex;
    private String strTimeValue;

    public CollectionPeriod getPriodTime()
    {
        return oPriodTime;
    }

    public void setPriodTime(CollectionPeriod priodTime)
    {
        oPriodTime = priodTime;
    }

    public int getTimeIndex()
    {
        return iTimeIndex;
    }

    public void setTimeIndex(int timeIndex)
    {
        iTimeIndex = timeIndex;
    }

    public String getTimeValue()
    {
        return strTimeValue;
    }

    public void setTimeValue(String timeValue)
    {
        strTimeValue = timeValue;
    }
    
    
}
