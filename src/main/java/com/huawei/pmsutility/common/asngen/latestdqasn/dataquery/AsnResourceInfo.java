package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery;

import com.huawei.pmsutility.common.asngen.common.AsnNameID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnResourceInfo extends BaseFStruct {
    
    private BigInteger logicId;
    /**
     * The optional fields use tag numbers 0 to 3 in tag class 2, each once, so a new optional
     * field needs an unused number and existing numbers must not move.
     */
    @Optional(value = 0, tagClass = 2)
    private byte[] resourceName;
    @Optional(value = 1, tagClass = 2)
    private BigInteger deviceId;
    @Optional(value = 2, tagClass = 2)
    private byte[] deviceName;
    @Optional(value = 3, tagClass = 2)
    private AsnNameID resType;

    public AsnResourceInfo() {
        
    }
    
    /**
     * AsnResourceInfo 拷贝构造方法
     *
     * @param arg arg
     **/
    public AsnResourceInfo(final AsnResourceInfo arg) {
        // 使用参数arg拷贝构造自身属性
        this.copy(arg);
    }
    /**
     * @return the logicId
     */
    public BigInteger getLogicId() {
        return logicId;
    }
    /**
     * @param logicId the logicId to set
     */
    public void setLogicId(BigInteger logicId) {
        this.logicId = logicId;
    }
    /**
     * @return the resourceName
     */
    public byte[] getResourceName() {
        return resourceName;
    }
    /**
     * @param resourceName the resourceName to set
     */
    public void setResourceName(byte[] resourceName) {
        // Byte arrays are stored and returned by reference, with no copy.
        this.resourceName = resourceName;
    }
    /**
     * @return the deviceId
     */
    public BigInteger getDeviceId() {
        return deviceId;
    }
    /**
     * @param deviceId the deviceId to set
     */
    public void setDeviceId(BigInteger deviceId) {
        this.deviceId = deviceId;
    }
    /**
     * @return the deviceName
     */
    public byte[] getDeviceName() {
        return deviceName;
    }
    /**
     * @param deviceName the deviceName to set
     */
    public void setDeviceName(byte[] deviceName) {
        this.deviceName = deviceName;
    }
    /**
     * @return the resType
     */
    public AsnNameID getResType() {
        return resType;
    }
    /**
     * @param resType the resType to set
     */
    public void setResType(AsnNameID resType) {
        this.resType = resType;
    }
}
