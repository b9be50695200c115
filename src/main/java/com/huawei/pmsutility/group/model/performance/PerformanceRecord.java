package com.huawei.pmsutility.group.model.performance;

import java.util.Calendar;

public class PerformanceRecord implements Comparable<PerformanceRecord>
{
    private PerformanceValue performanceValue;

    private Calendar collectionTime;

    /**
     * @return the collectionTime
     */
    public final Calendar getCollectionTime()
    {
        return collectionTime;
    }

    /**
     * @param collectionTime
     *            the collectionTime to set
     */
    public final void setCollectionTime(final Calendar collectionTime)
    {
        this.collectionTime = collectionTime;
    }

    /**
     * @return the performanceValue
     */
    public final PerformanceValue getPerformanceValue()
    {
        return performanceValue;
    }

    /**
     * @param performanceValue
     *            the performanceValue to set
     */
    public final void setPerformanceValue(final PerformanceValue performanceValue)
    {
        this.performanceValue = performanceValue;
    }

    /**
     * Orders records by numeric value only and ignores collection time. Both values are parsed as
     * doubles, so text that is not a number throws NumberFormatException. A record with no value
     * or no value text sorts after one with a value. A null other record, or one with no value or
     * no value text, makes this record sort first, unless the other record is not null and this
     * record also has no value or no value text, in which case the two compare equal.
     */
    @Override
    public int compareTo(PerformanceRecord otherObj)
    {
        int retVal = 0;
        
        if(null == otherObj)
            retVal = -1;
        
        PerformanceRecord perfRecordObj = otherObj;
        PerformanceValue perfValObj = (null == perfRecordObj)?null:perfRecordObj.getPerformanceValue();
        String thisText = (null == performanceValue) ? null : performanceValue.getPerfValue();
        if(null != perfValObj)
        {
            String perfVal = perfValObj.getPerfValue();
            
            if(null != perfVal)
            {
                Double otherval = Double.parseDouble(perfVal);
                retVal = (null == thisText) ? 1 : Double.valueOf(thisText).compareTo(otherval);
            }
            else
                retVal = (null == thisText) ? 0 : -1;
        }
        else
            retVal = (null != otherObj && null == thisText) ? 0 : -1;

        return retVal;
    }

    /**
     * Hashes the same two fields that equals compares, so equal records give equal hashes.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((collectionTime == null) ? 0 : collectionTime.hashCode());
        result = prime * result + ((performanceValue == null) ? 0 : performanceValue.hashCode());
        return result;
    }

    /**
     * Records are equal when both collection time and value match, with null matching only null.
     */
    @Override
    public boolean equals(Object obj)
    {
        // Starts true and is only ever cleared, so any mismatch decides the result.
        boolean isEqual = true;
        
        if (obj == null)
        {
            isEqual = false;
        }
        else if (!(obj instanceof PerformanceRecord))
        {
            isEqual = false;
        }
        else
        {
            PerformanceRecord other = (PerformanceRecord) obj;
            if (collectionTime == null)
            {
                if (other.collectionTime != null)
                {
                    isEqual = false;
                }
            }
            else if (!collectionTime.equals(other.collectionTime))
            {
                isEqual = false;
            }
            if (performanceValue == null)
            {
                if (other.performanceValue != null)
                {
                    isEqual = false;
                }
            }
            else if (!performanceValue.equals(other.performanceValue))
            {
                isEqual = false;
            }

        }

        return isEqual;
    }
}
