/*
 * Requests that column names and widths be saved for one user and resource type, with an optional
 * table type under explicit tagging. The table type has no default, so it is null unless set. The
 * column list starts as an empty object rather than null, so getColumnNameInfoList gives a usable
 * value right after construction unless a caller sets null.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnColumnNameInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnConfigureColumnNameInfoReq extends BaseFStruct
{
    /** 用户id，表名. */
    private BigInteger userID;

    /** 资源类型id. */
    private BigInteger resourceTypeId;

    /** true：配置的是f5910阈值的起止时间；false：配置的其他f5910。. */
    @Optional(value = 0, tagClass = 2)
    private AsnTableType tableType;

    /** 列名，列宽. */
    private AsnColumnNameInfoList columnNameInfoList = new AsnColumnNameInfoList();

    public AsnConfigureColumnNameInfoReq()
    {
        super();
    }

    public AsnConfigureColumnNameInfoReq(final AsnConfigureColumnNameInfoReq arg)
    {
        super();
        copy(arg);
    }

    public BigInteger getUserID()
    {
        return userID;
    }

    public BigInteger getResourceTypeId()
    {
        return resourceTypeId;
    }

    public AsnTableType getTableType()
    {
        return tableType;
    }

    public AsnColumnNameInfoList getColumnNameInfoList()
    {
        return columnNameInfoList;
    }

    public void setUserID(final BigInteger userID)
    {
        this.userID = userID;
    }

    public void setResourceTypeId(final BigInteger resourceTypeId)
    {
        this.resourceTypeId = resourceTypeId;
    }

    /**
     * Accepts null, which returns the optional table type to its unset default.
     */
    public void setTableType(final AsnTableType tableType)
    {
        this.tableType = tableType;
    }

    /**
     * Replaces the list object itself, so a list obtained earlier from the getter is no longer the
     * one held by this request.
     */
    public void setColumnNameInfoList(final AsnColumnNameInfoList columnNameInfoList)
    {
        this.columnNameInfoList = columnNameInfoList;
    }

}
