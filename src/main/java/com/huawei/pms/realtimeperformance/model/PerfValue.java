package com.huawei.pms.realtimeperformance.model;

/**
 * Time and value of a resource at that time.
 * 
 * 
 */
public class PerfValue
{
    /**
     * The value is untyped, so readers must check its runtime type before use.
     */
    private Object oValue;

    private long lCollectionTime;
    
    /**
     * Stays 0 until setErrorCode is called.
     */
    private int iErrorCode = 0;
    private long collectionTimeOffset;


    public long getCollectionTimeOffset() {
		return collectionTimeOffset;
	}

	public void setCollectionTimeOffset(long collectionTimeOffset) {
		this.collectionTimeOffset = collectionTimeOffset;
	}

	/**
     * @return the time of collection of this pvalue
     */
    public long getCollectionTime()
    {
        return lCollectionTime;
    }

    /**
     * @param collectionTime set the time of collection of this pValue
     */
    public void setCollectionTime(long lCollectionTime)
    {
        this.lCollectionTime = lCollectionTime;
    }

    /**
     * @return the value
     */
    public Object getValue()
    {
        return oValue;
    }

    /**
     * @param strValue the value to set
     */
    public void setValue(Object strValue)
    {
        this.oValue = strValue;
    }

    /**
     * @return the error code
     */
    public int getErrorCode()
    {
        return iErrorCode;
    }

    /**
     * @param strErrorCode the error code to set
     */
    public void setErrorCode(int strErrorCode)
    {
        this.iErrorCode = strErrorCode;
    }



    
}
