/*
 * Asks which test path types are enabled for a resource type, passing the template ids already
 * chosen as an integer list. The list starts empty rather than null, while the resource type stays
 * null until set.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetEnabledTestPathTypeLst extends BaseFStruct
{
    /** 资源类型. */
    private BigInteger resType;

    /** 资源类型已选的Test Path Type. */
    private AsnPMSIntList lstSelectedTmplID = new AsnPMSIntList();

    public AsnGetEnabledTestPathTypeLst()
    {
        super();
    }

    public AsnGetEnabledTestPathTypeLst(final AsnGetEnabledTestPathTypeLst arg)
    {
        super();
        copy(arg);
    }

    public BigInteger getResType()
    {
        return resType;
    }

    public AsnPMSIntList getLstSelectedTmplID()
    {
        return lstSelectedTmplID;
    }

    public void setResType(final BigInteger resType)
    {
        this.resType = resType;
    }

    /**
     * Replaces the whole list reference, so the empty list made at construction is dropped.
     */
    public void setLstSelectedTmplID(final AsnPMSIntList lstSelectedTmplID)
    {
        this.lstSelectedTmplID = lstSelectedTmplID;
    }
}
