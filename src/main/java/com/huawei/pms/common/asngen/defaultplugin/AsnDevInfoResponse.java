/*
 * Reply to a device information request: a device type ID, a list of AsnDevInfo records and an
 * error response. The list and error response start as empty objects, so their getters return
 * non-null values unless a setter stored null; deviceTypeID stays null until set.
 */
package com.huawei.pms.common.asngen.defaultplugin;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/*
* 设备信息回复
*/
@NiClass
public class AsnDevInfoResponse extends BaseFStruct
{
    private BigInteger deviceTypeID;  //Int64
    /*
    * 设备具体信息
    */
    private AsnDevInfoList deviceInfoList = new AsnDevInfoList();
    /*
    * 错误信息
    */
    private AsnErrorResponse errorResponse  = new AsnErrorResponse();
    
    public AsnDevInfoResponse()
    {
    }
    
    public AsnDevInfoResponse(final AsnDevInfoResponse other)
    {
        // Fills this reply from other through the inherited copy method.
        this.copy(other);
    }

    public BigInteger getDeviceTypeID()
    {
        return deviceTypeID;
    }

    public void setDeviceTypeID(final BigInteger deviceTypeID)
    {
        this.deviceTypeID = deviceTypeID;
    }

    public AsnDevInfoList getDeviceInfoList()
    {
        return deviceInfoList;
    }

    public void setDeviceInfoList(final AsnDevInfoList deviceInfoList)
    {
        this.deviceInfoList = deviceInfoList;
    }

    public AsnErrorResponse getErrorResponse()
    {
        return errorResponse;
    }

    public void setErrorResponse(final AsnErrorResponse errorResponse)
    {
        this.errorResponse = errorResponse;
    }
}
