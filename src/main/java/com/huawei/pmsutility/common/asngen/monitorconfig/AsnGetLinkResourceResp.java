/*
 * Returns one link resource with its instance serial id and an error result. The resource and the
 * error result start as empty objects, so they are non-null until replaced, while instID is null
 * until set.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResource;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetLinkResourceResp extends BaseFStruct
{
    /** 资源信息. */
    private AsnPerfResource linkResInfo = new AsnPerfResource();

    /** 对象的SERIAL_ID,当性能管理使用此接口，此值为0. */
    private BigInteger instID;

    /** 错误结果. */
    private AsnErrorResponse operResult = new AsnErrorResponse();

    public AsnGetLinkResourceResp()
    {
        super();
    }

    public AsnGetLinkResourceResp(final AsnGetLinkResourceResp arg)
    {
        super();
        copy(arg);
    }

    public AsnPerfResource getLinkResInfo()
    {
        return linkResInfo;
    }

    public BigInteger getInstID()
    {
        return instID;
    }

    public AsnErrorResponse getOperResult()
    {
        return operResult;
    }

    public void setLinkResInfo(final AsnPerfResource linkResInfo)
    {
        this.linkResInfo = linkResInfo;
    }

    /**
     * Stored as given; null leaves the id unset, which is not the same as the 0 that
     * performance-management callers put here.
     */
    public void setInstID(final BigInteger instID)
    {
        this.instID = instID;
    }

    public void setOperResult(final AsnErrorResponse operResult)
    {
        this.operResult = operResult;
    }

}
