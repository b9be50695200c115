/*
 * Data holder for one device record: name and IP address as raw bytes, a numeric device ID, and a
 * container ID that alone carries @Optional (tag value 2, tag class 0) and stays null until set.
 * The @NiClass annotation and BaseFStruct superclass tie it to the framework's structure handling,
 * and the class itself only stores values.
 */
package com.huawei.pms.common.asngen.defaultplugin;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/*
* 设备具体信息
*/
@NiClass
public class AsnDevInfo extends BaseFStruct
{
    /*
    * 设备名称
    */
    private byte[]  deviceName;

    /*
    * 设备的IP地址
    */
    private byte[]  deviceIPAddr;

    /*
    * 设备ID
    */
    private BigInteger deviceID;
    
    /*
    * 设备容器的ID
    */
    @Optional(value = 2, tagClass = 0)
    private BigInteger containerID;

    public byte[] getDeviceName()
    {
        // Returns the stored array itself, not a copy, so edits by the caller change this record.
        return deviceName;
    }

    public void setDeviceName(byte[] deviceName)
    {
        this.deviceName = deviceName;
    }

    public byte[] getDeviceIPAddr()
    {
        return deviceIPAddr;
    }

    public void setDeviceIPAddr(byte[] deviceIPAddr)
    {
        this.deviceIPAddr = deviceIPAddr;
    }

    public java.math.BigInteger getDeviceID()
    {
        return deviceID;
    }

    public void setDeviceID(java.math.BigInteger deviceID)
    {
        this.deviceID = deviceID;
    }

    public void setContainerID(java.math.BigInteger containerID)
    {
        this.containerID = containerID;
    }

    public java.math.BigInteger getContainerID()
    {
        return containerID;
    }
}
