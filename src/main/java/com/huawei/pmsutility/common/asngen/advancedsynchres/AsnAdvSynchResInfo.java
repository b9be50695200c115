/*
 * Identifies one resource to synchronize: a numeric type ID and a byte-array resource ID, plus an
 * optional name, request ID and filter list. All five fields start null and keep whatever the
 * setters store.
 */
package com.huawei.pmsutility.common.asngen.advancedsynchres;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/**
 * Explicit tagging is selected for the whole class; the optional fields below use tag class 2 with
 * tag values 0, 1 and 2 in field order.
 */
@NiClass(taggingMode=TaggingMode.EXPLICIT)
public class AsnAdvSynchResInfo extends BaseFStruct
{
    private BigInteger                   resTypeID;      //Int64
    private byte[]                       resID;
    @Optional(value=0, tagClass=2)
    private byte[]                       resName;
    /*
    * 由ServiceBus/Collector设置,子资源同步时,用于标识对应的跟资源同步请求的ID 
    */
    @Optional(value=1, tagClass=2)
    private BigInteger                   requestID;      //Int64
    /*
    * 过滤列表，如果不过滤，则该字段为空
    */
    @Optional(value=2, tagClass=2)
    private AsnAdvSynchFilterList        filters;
    
    public AsnAdvSynchResInfo()
    {
    }
    
    public AsnAdvSynchResInfo(final AsnAdvSynchResInfo other)
    {
        this.copy(other);
    }

    public BigInteger getResTypeID()
    {
        return resTypeID;
    }

    public void setResTypeID(BigInteger resTypeID)
    {
        this.resTypeID = resTypeID;
    }

    public byte[] getResID()
    {
        // Returns the stored array itself, not a copy; the same holds for getResName.
        return resID;
    }

    public void setResID(byte[] resID)
    {
        this.resID = resID;
    }

    public byte[] getResName()
    {
        return resName;
    }

    public void setResName(byte[] resName)
    {
        this.resName = resName;
    }

    public BigInteger getRequestID()
    {
        return requestID;
    }

    public void setRequestID(BigInteger requestID)
    {
        // Stores the ID as given; no check keeps it within the Int64 range.
        this.requestID = requestID;
    }

    public AsnAdvSynchFilterList getFilters()
    {
        return filters;
    }

    public void setFilters(AsnAdvSynchFilterList filters)
    {
        this.filters = filters;
    }

}
