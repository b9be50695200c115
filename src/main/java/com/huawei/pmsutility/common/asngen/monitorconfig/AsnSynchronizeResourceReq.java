/*
 * Gathers a synchronize request into one BaseFStruct: a user id, a resource style and a list of
 * AsnSyncResInfo entries. enResStyle and syncResInfoList begin as empty instances, so a caller can
 * fill them through the getters. userId stays null until setUserId runs.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSynchronizeResourceReq extends BaseFStruct
{

    private BigInteger userId;

    private AsnResStyleType enResStyle = new AsnResStyleType();

    /**
     * Each entry describes one resource, and a fresh request holds none until entries are added.
     */
    private AsnSyncResInfoList syncResInfoList = new AsnSyncResInfoList();

    public AsnSynchronizeResourceReq()
    {
    }

    public AsnSynchronizeResourceReq(AsnSynchronizeResourceReq arg)
    {
        copy(arg);
    }

    public BigInteger getUserId()
    {
        return userId;
    }

    public void setUserId(BigInteger userId)
    {
        this.userId = userId;
    }

    public AsnResStyleType getEnResStyle()
    {
        return enResStyle;
    }

    public void setEnResStyle(AsnResStyleType enResStyle)
    {
        this.enResStyle = enResStyle;
    }

    public AsnSyncResInfoList getSyncResInfoList()
    {
        return syncResInfoList;
    }

    public void setSyncResInfoList(AsnSyncResInfoList syncResInfoList)
    {
        this.syncResInfoList = syncResInfoList;
    }

}
