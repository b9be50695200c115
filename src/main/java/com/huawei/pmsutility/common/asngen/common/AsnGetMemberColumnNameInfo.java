/*
 * Ties a resource type ID to a list of column descriptions; per the field note, the list holds a
 * single element.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetMemberColumnNameInfo extends BaseFStruct
{
    /**
     * 资源类型ID
     */
    private BigInteger resTypeID;

    /**
     * 只有一个元素
     */
    private AsnColumnNameInfoList columnNameInfoList = new AsnColumnNameInfoList();

    public AsnGetMemberColumnNameInfo()
    {

    }

    public AsnGetMemberColumnNameInfo(final AsnGetMemberColumnNameInfo other)
    {
        copy(other);
    }

    public BigInteger getResTypeID()
    {
        return resTypeID;
    }

    public void setResTypeID(BigInteger resTypeID)
    {
        this.resTypeID = resTypeID;
    }

    /**
     * Returns the list created up front, which stays non-null unless a setter passes null.
     * resTypeID, by contrast, starts null.
     */
    public AsnColumnNameInfoList getColumnNameInfoList()
    {
        return columnNameInfoList;
    }

    public void setColumnNameInfoList(AsnColumnNameInfoList columnNameInfoList)
    {
        this.columnNameInfoList = columnNameInfoList;
    }

}
