/*
 * Response structure carrying an AsnResourceInfoList, the same list type used by
 * AsnGetResListByDevIdRes, plus an error response. Both fields are built with the object.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResourceInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetResListByResourceRes extends BaseFStruct {
    /**
     * 返回给定资源的同时期资源列表
     * 
     */
    private AsnResourceInfoList resInfoList = new AsnResourceInfoList();

    /**
     * 出错信息
     * 
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnGetResListByResourceRes() {
    }

    public AsnGetResListByResourceRes(AsnGetResListByResourceRes arg) {
        super();
        copy(arg);
    }

    /**
     * 返回给定资源的同时期资源列表
     * 
     */
    public AsnResourceInfoList getResInfoList() {
        // Returns the held list itself, not a copy, so entries added here become part of the
        // response.
        return resInfoList;
    }

    /**
     * 返回给定资源的同时期资源列表
     * 
     */
    public void setResInfoList(AsnResourceInfoList resInfoList) {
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
        // Stores the given error object as is, so null replaces the one built at construction.
        this.errorResponse = errorResponse;
    }

}
