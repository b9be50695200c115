/*
 * Asks for the stored column names of one user and resource type. Two flags go with it: whether
 * the table changes with the resource type, and whether it holds query conditions. The flags are
 * plain booleans, so both read false unless set, while the two ids are null until set.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetColumnNameInfoReq extends BaseFStruct
{
    /** 用户id，表名. */
    private BigInteger userID;

    /** 资源类型id. */
    private BigInteger resourceTypeId;

    /** true：此配置表为随资源类型变化的表，比如F0。false：此配置表为固定不变的表，比如F5910. */
    private boolean isInstanceTable;

    /** true：此配置表是监控指标的配置表，比如F0。false：此配置表是监控模板或其他的配置表，比如F5910,监控任务. */
    private boolean isQueryCondition;

    public AsnGetColumnNameInfoReq()
    {
        super();
    }

    public AsnGetColumnNameInfoReq(final AsnGetColumnNameInfoReq arg)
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

    /**
     * The getter and setter drop the "is" prefix of the field, so the pair is isInstanceTable and
     * setInstanceTable; isQueryCondition and setQueryCondition follow the same pattern.
     */
    public boolean isInstanceTable()
    {
        return isInstanceTable;
    }

    public boolean isQueryCondition()
    {
        return isQueryCondition;
    }

    public void setUserID(final BigInteger userID)
    {
        this.userID = userID;
    }

    public void setResourceTypeId(final BigInteger resourceTypeId)
    {
        this.resourceTypeId = resourceTypeId;
    }

    public void setInstanceTable(final boolean isInstanceTable)
    {
        this.isInstanceTable = isInstanceTable;
    }

    public void setQueryCondition(final boolean isQueryCondition)
    {
        this.isQueryCondition = isQueryCondition;
    }

}
