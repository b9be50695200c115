/*
 * Response structure that pairs a resource type ID with a device details list and an error
 * response. Both nested objects are created with the response, so their getters return non-null
 * objects unless a setter stores null, while the type ID starts null.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnDeviceDetailsList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetDevListByRestypeRes extends BaseFStruct {
    /**
     * 资源类型ID
     * 
     */
    private BigInteger resTypeID;

    /**
     * 设备详细资源列表
     * 
     */
    private AsnDeviceDetailsList resInfoList = new AsnDeviceDetailsList();

    /**
     * Built alongside the list when the response is created; this class sets no rule linking its
     * content to what resInfoList holds.
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnGetDevListByRestypeRes() {
    }

    public AsnGetDevListByRestypeRes(AsnGetDevListByRestypeRes arg) {
        super();
        copy(arg);
    }

    /**
     * 资源类型ID
     * 
     */
    public BigInteger getResTypeID() {
        return resTypeID;
    }

    /**
     * 资源类型ID
     * 
     */
    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    /**
     * 设备详细资源列表
     * 
     */
    public AsnDeviceDetailsList getResInfoList() {
        // Returns the live list, so entries added through it change this response.
        return resInfoList;
    }

    /**
     * 设备详细资源列表
     * 
     */
    public void setResInfoList(AsnDeviceDetailsList resInfoList) {
        this.resInfoList = resInfoList;
    }

    /**
     * 出错信息
     * 
     */
    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    /**
     * 出错信息
     * 
     */
    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}
