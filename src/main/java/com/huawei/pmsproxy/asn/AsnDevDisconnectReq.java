package com.huawei.pmsproxy.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * NE下线信息INPUT消息<br>
 */
@NiClass
public class AsnDevDisconnectReq extends BaseFStruct
{
    
    // 设备ID列表  Int32 [0..*]
    private AsnPMSIntList iDeviceIDList = new AsnPMSIntList();
    
    // default constructor
    public AsnDevDisconnectReq()
    {
        
    }
    
    // constructor using base-struct data type
    public AsnDevDisconnectReq(final AsnDevDisconnectReq arg)
    {
        // Fills this instance from arg through the inherited copy.
        this.copy(arg);
    }
    
    /**
     * 获取 设备ID列表  Int32 [0..*]
     * @return 设备ID列表  Int32 [0..*]
     */
    public AsnPMSIntList getIDeviceIDList()
    {
        // Returns the stored list itself, so changes by the caller change this request.
        return iDeviceIDList;
    }

    /**
     * 设置 设备ID列表  Int32 [0..*]
     * @param iDeviceIDList 设置 设备ID列表  Int32 [0..*]
     */
    public void setIDeviceIDList(AsnPMSIntList iDeviceIDList)
    {
        // Stores the reference as given, without copying.
        this.iDeviceIDList = iDeviceIDList;
    }
}
