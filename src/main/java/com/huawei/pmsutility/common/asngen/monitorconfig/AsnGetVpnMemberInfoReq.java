/*
 * Asks for the members of VPN link resources for one user and resource type, with an optional
 * fuzzy filter. The resource info list starts empty, while the filter list has no default and
 * stays null until set. Unlike the structures in this package that use explicit tagging, this
 * class keeps the default tagging mode. Its optional field uses tag 16 in class 0 rather than a
 * class-2 tag.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetVpnMemberInfoReq extends BaseFStruct
{
    /** 用户id. */
    private BigInteger userID;

    /** 请求一页的资源ID. */
    private BigInteger resTypeId;

    /** 请求监控link资源回路信息. */
    private AsnVpnResInfoLst lsResourceInfo = new AsnVpnResInfoLst();

    /** 模糊查询条件列表. */
    @Optional(value = 16, tagClass = 0)
    private AsnPMSNameAndValueStringList filterList;

    public AsnGetVpnMemberInfoReq()
    {
        super();
    }

    public AsnGetVpnMemberInfoReq(final AsnGetVpnMemberInfoReq arg)
    {
        super();
        copy(arg);
    }

    public BigInteger getUserID()
    {
        return userID;
    }

    public BigInteger getResTypeId()
    {
        return resTypeId;
    }

    public AsnVpnResInfoLst getLsResourceInfo()
    {
        return lsResourceInfo;
    }

    public AsnPMSNameAndValueStringList getFilterList()
    {
        return filterList;
    }

    public void setUserID(final BigInteger userID)
    {
        this.userID = userID;
    }

    public void setResTypeId(final BigInteger resTypeId)
    {
        this.resTypeId = resTypeId;
    }

    public void setLsResourceInfo(final AsnVpnResInfoLst lsResourceInfo)
    {
        this.lsResourceInfo = lsResourceInfo;
    }

    /**
     * Accepts null, which returns the filter to its unset default.
     */
    public void setFilterList(final AsnPMSNameAndValueStringList filterList)
    {
        this.filterList = filterList;
    }

}
