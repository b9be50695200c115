/*
 * A struct whose six fields are all optional, tagged 0 through 5 in class 2 under explicit
 * tagging. The fields are device type and version ids, an OS version and a name as bytes, a
 * main/sub type support list, and an operation result. No field is initialized, so a new instance
 * is entirely null and callers fill or read only the parts they need.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnGetPMSDeviceSupportedReqResp extends BaseFStruct {

    /**
     * Tag values run from 0 to 5 in declaration order, one per field.
     */
    @Optional(value = 0, tagClass = 2)
    private BigInteger deviceTypeID;
    @Optional(value = 1, tagClass = 2)
    private BigInteger deviceVersionID;
    @Optional(value = 2, tagClass = 2)
    private byte[] deviceOSVersion;
    @Optional(value = 3, tagClass = 2)
    private byte[] tdtName;
    @Optional(value = 4, tagClass = 2)
    private AsnIsMainTypeSubTypeSupportedList isMainTypeSubTypeSupportedList;
    /**
     * Unlike the error responses in the sibling classes, operResult is optional and not
     * pre-created, so getOperResult can return null.
     */
    @Optional(value = 5, tagClass = 2)
    private AsnErrorResponse operResult;

    public AsnGetPMSDeviceSupportedReqResp() {

    }

    public AsnGetPMSDeviceSupportedReqResp(AsnGetPMSDeviceSupportedReqResp arg) {
        copy(arg);
    }

    public BigInteger getDeviceTypeID() {
        return deviceTypeID;
    }

    public void setDeviceTypeID(BigInteger deviceTypeID) {
        this.deviceTypeID = deviceTypeID;
    }

    public BigInteger getDeviceVersionID() {
        return deviceVersionID;
    }

    public void setDeviceVersionID(BigInteger deviceVersionID) {
        this.deviceVersionID = deviceVersionID;
    }

    public byte[] getDeviceOSVersion() {
        return deviceOSVersion;
    }

    public void setDeviceOSVersion(byte[] deviceOSVersion) {
        this.deviceOSVersion = deviceOSVersion;
    }

    /**
     * Returns the stored array itself, so changes to it show through this struct.
     */
    public byte[] getTdtName() {
        return tdtName;
    }

    public void setTdtName(byte[] tdtName) {
        this.tdtName = tdtName;
    }

    public AsnIsMainTypeSubTypeSupportedList getIsMainTypeSubTypeSupportedList() {
        return isMainTypeSubTypeSupportedList;
    }

    public void setIsMainTypeSubTypeSupportedList(AsnIsMainTypeSubTypeSupportedList isMainTypeSubTypeSupportedList) {
        this.isMainTypeSubTypeSupportedList = isMainTypeSubTypeSupportedList;
    }

    public AsnErrorResponse getOperResult() {
        return operResult;
    }

    public void setOperResult(AsnErrorResponse operResult) {
        this.operResult = operResult;
    }

}
