/*
 * Answers the supported-node request with the devices that support Monitor management and an error
 * code. It reuses AsnDeviceList, the same type the request carries, so each entry keeps its node
 * id and type id pair. Both fields start as empty objects.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetSupportedNEListRsp extends BaseFStruct
{
    /** 支持Monitor管理的节点列表. */
    private AsnDeviceList deviceList = new AsnDeviceList();

    /** 错误码. */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnGetSupportedNEListRsp()
    {
        super();
    }

    public AsnGetSupportedNEListRsp(final AsnGetSupportedNEListRsp arg)
    {
        super();
        copy(arg);
    }

    public AsnDeviceList getDeviceList()
    {
        return deviceList;
    }

    public AsnErrorResponse getErrorResponse()
    {
        return errorResponse;
    }

    public void setDeviceList(final AsnDeviceList deviceList)
    {
        this.deviceList = deviceList;
    }

    public void setErrorResponse(final AsnErrorResponse errorResponse)
    {
        this.errorResponse = errorResponse;
    }

}
