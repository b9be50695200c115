/*
 * Describes a collector within a session: the session handle, the collector node's address and
 * name as raw byte arrays, and a numeric collection type. No field has a default, so every
 * BigInteger and array is null until set. The copy constructor fills a new instance from another
 * through the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCollectorInfo extends BaseFStruct
{
    /** 会话句柄. */
    private BigInteger procHandle;

    /** 采集器节点IP地址. */
    private byte[] collectorNodeIP;

    /** 采集器名字. */
    private byte[] collectorName;

    /** 采集器采集类型. */
    private BigInteger collectorType;

    public AsnCollectorInfo()
    {
        super();
    }

    public AsnCollectorInfo(final AsnCollectorInfo arg)
    {
        super();
        copy(arg);
    }

    public BigInteger getProcHandle()
    {
        return procHandle;
    }

    public byte[] getCollectorNodeIP()
    {
        return collectorNodeIP;
    }

    public byte[] getCollectorName()
    {
        return collectorName;
    }

    public BigInteger getCollectorType()
    {
        return collectorType;
    }

    public void setProcHandle(final BigInteger procHandle)
    {
        this.procHandle = procHandle;
    }

    /**
     * Keeps the given array reference rather than a copy, as the name setter below also does, so
     * later edits by the caller show through.
     */
    public void setCollectorNodeIP(final byte[] collectorNodeIP)
    {
        this.collectorNodeIP = collectorNodeIP;
    }

    public void setCollectorName(final byte[] collectorName)
    {
        this.collectorName = collectorName;
    }

    public void setCollectorType(final BigInteger collectorType)
    {
        this.collectorType = collectorType;
    }

}
