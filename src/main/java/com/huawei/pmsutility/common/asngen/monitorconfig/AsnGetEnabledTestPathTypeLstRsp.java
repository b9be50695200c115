/*
 * Answers the enabled test path type query with an error response and the list of test path type
 * ids. Both fields start as fresh empty objects, so a reader can use either without a null check
 * unless a setter was given null.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetEnabledTestPathTypeLstRsp extends BaseFStruct
{
    /** 错误编码. */
    private AsnErrorResponse response = new AsnErrorResponse();

    /** 所有的TestPathTypeID. */
    private AsnPMSIntList lstSelectedTestPathTypes = new AsnPMSIntList();

    public AsnGetEnabledTestPathTypeLstRsp()
    {
        super();
    }

    public AsnGetEnabledTestPathTypeLstRsp(final AsnGetEnabledTestPathTypeLstRsp arg)
    {
        super();
        copy(arg);
    }

    public AsnErrorResponse getResponse()
    {
        return response;
    }

    public AsnPMSIntList getLstSelectedTestPathTypes()
    {
        return lstSelectedTestPathTypes;
    }

    public void setResponse(final AsnErrorResponse response)
    {
        this.response = response;
    }

    /**
     * Stores the list as given, so later changes made through the caller's reference show up here.
     */
    public void setLstSelectedTestPathTypes(final AsnPMSIntList lstSelectedTestPathTypes)
    {
        this.lstSelectedTestPathTypes = lstSelectedTestPathTypes;
    }

}
