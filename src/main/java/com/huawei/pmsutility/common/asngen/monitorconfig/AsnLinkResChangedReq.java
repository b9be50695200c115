/*
 * Bundles a view struct, a user id, an instance id and a performance resource into one BaseFStruct
 * request. The two struct fields start as empty instances, while the two ids stay null until their
 * setters run. Each setter replaces the held reference rather than copying into it.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResource;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnLinkResChangedReq extends BaseFStruct
{
    private AsnSViewStruct slViewInfo = new AsnSViewStruct();

    private BigInteger userID;

    private BigInteger instID;

    private AsnPerfResource newResInfo = new AsnPerfResource();

    public AsnLinkResChangedReq()
    {
    }

    /**
     * Delegates all field copying to the inherited copy method.
     */
    public AsnLinkResChangedReq(AsnLinkResChangedReq arg)
    {
        copy(arg);
    }

    public AsnSViewStruct getSlViewInfo()
    {
        return slViewInfo;
    }

    public BigInteger getUserID()
    {
        return userID;
    }

    public BigInteger getInstID()
    {
        return instID;
    }

    /**
     * Returns the held instance, so changes made through it alter this request.
     */
    public AsnPerfResource getNewResInfo()
    {
        return newResInfo;
    }

    public void setSlViewInfo(AsnSViewStruct slViewInfo)
    {
        this.slViewInfo = slViewInfo;
    }

    public void setUserID(BigInteger userID)
    {
        this.userID = userID;
    }

    public void setInstID(BigInteger instID)
    {
        this.instID = instID;
    }

    public void setNewResInfo(AsnPerfResource newResInfo)
    {
        this.newResInfo = newResInfo;
    }

}
