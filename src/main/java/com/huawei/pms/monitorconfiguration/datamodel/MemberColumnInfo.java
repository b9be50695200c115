package com.huawei.pms.monitorconfiguration.datamodel;

import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;

import java.util.List;

/**
 * This Class holds information of Column of the Table.
 * 
 *
 */
public class MemberColumnInfo implements Comparable<MemberColumnInfo>
{
    /**
     * This Variable holds instance of resource type ID.
     */
    private int resTypeID;

    /**
     * This Variable holds value of List of column Name Information.
     */
    private List<ColumnNameInfo> colNameInfoList;

    /**
     * Returns the resource type Id of the structure.
     * 
     * @return int - the resource type ID
     */
    public int getResTypeIdn()
    {
        return resTypeID;
    }

    /**
     * 
     * @param resTypeID
     */
    public void setResTypeIDVal(final int resTypeID)
    {
        this.resTypeID = resTypeID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(final MemberColumnInfo oColumnInfo)
    {
        // A null argument compares as equal. The difference orders by ID, e.g. 3 against 10 gives
        // -7; IDs far apart, such as Integer.MIN_VALUE against 1, overflow and flip the sign.
        int iReturnValue = 0;
        if (null != oColumnInfo)
        {
            iReturnValue = this.resTypeID - oColumnInfo.resTypeID;
        }

        return iReturnValue;
    }

    /**
     * Equality, hashing and ordering all use resTypeID only; colNameInfoList is ignored.
     */
    @Override
    public boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof MemberColumnInfo))
        {
            return false;
        }
        MemberColumnInfo other = (MemberColumnInfo) o;
        if (!other.canEqual(this))
        {
            return false;
        }
        if (this.resTypeID != other.resTypeID)
        {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other)
    {
        return other instanceof MemberColumnInfo;
    }

    @Override
    public int hashCode()
    {
        int PRIME = 59;
        int result = 1;
        // For example, resTypeID 4 gives 59 + 4 = 63.
        result = result * PRIME + this.resTypeID;
        return result;
    }

    /**
     * @param _colNameInfoList the colNameInfoList to set
     */
    public void setColNameInfoList(final List<ColumnNameInfo> _colNameInfoList)
    {
        // Stores the caller's list itself, so later changes to it show through here.
        this.colNameInfoList = _colNameInfoList;
    }

    /**
     * @return the colNameInfoList
     */
    public List<ColumnNameInfo> getColNameInfoList()
    {
        return colNameInfoList;
    }
}
