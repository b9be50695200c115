/*
 * Mutable row object shared by the life cycle, disk size and database size tables; each table
 * reads and writes its own subset of fields.
 */
package com.huawei.pms.datadump.datamodel;

/**
 * This is model class for Life cycle dialog , It contains all the data associated with Life cycle dialog
 */

public class LCBaseGranInfo
{

    /**
     * Values 0, 1 and 2 select the type name the life cycle table models show; other values show
     * as an empty string.
     */
    private int instanceType;

    /**
     * Compared with DumpConstants.HOUR (60) and ONE_DAY_GRANULARITY (1440) when the database size
     * column looks up the hourly and daily life cycles.
     */
    private int iGranularity;

    private int iLifeCycleDays;

    /**
     * Boolean shown in column 3 of the life cycle days table; the by-size flag below plays the
     * same role in the disk size table.
     */
    private boolean bIsDumptoFileByDays;

    private boolean bIsDumptoFileBySize;

    /**
     * The disk size table writes -1 here when its cell is cleared.
     */
    private int iPropdata;

    private int collectionCount;

    private int indicatorCount;

    /**
     * The database size table displays a freshly computed size rather than this field.
     */
    private double requiredDBSize;

    public LCBaseGranInfo()
    {
        collectionCount = 0;
        indicatorCount = 0;
        requiredDBSize = 0;
    }

    public int getGranularity()
    {
        return iGranularity;
    }

    public void setGranularity(int i_Granularity)
    {
        this.iGranularity = i_Granularity;
    }

    public int getLifeCycleDays()
    {
        return iLifeCycleDays;
    }

    public void setLifeCycleDays(int i_LifeCycleDays)
    {
        this.iLifeCycleDays = i_LifeCycleDays;
    }

    public boolean isDumptoFileByDays()
    {
        return bIsDumptoFileByDays;
    }

    public boolean isDumptoFileBySize()
    {
        return bIsDumptoFileBySize;
    }

    public int getProportion()
    {
        return iPropdata;
    }

    public void setProportion(int i_Propdata)
    {
        this.iPropdata = i_Propdata;
    }

    public void setIsDumptoFileByDays(boolean i_IsDumptoFileByDays)
    {
        this.bIsDumptoFileByDays = i_IsDumptoFileByDays;
    }

    public void setIsDumptoFileBySize(boolean i_IsDumptoFileBySize)
    {
        this.bIsDumptoFileBySize = i_IsDumptoFileBySize;
    }

    public void setInstanceType(int instanceType)
    {
        this.instanceType = instanceType;
    }

    public int getInstanceType()
    {
        return instanceType;
    }

    public int getCollectionCount()
    {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount)
    {
        this.collectionCount = collectionCount;
    }

    public int getIndicatorCount()
    {
        return indicatorCount;
    }

    public void setIndicatorCount(int indicatorCount)
    {
        this.indicatorCount = indicatorCount;
    }

    public double getRequiredDBSize()
    {
        return requiredDBSize;
    }

    public void setRequiredDBSize(double requiredDBSize)
    {
        this.requiredDBSize = requiredDBSize;
    }

}
