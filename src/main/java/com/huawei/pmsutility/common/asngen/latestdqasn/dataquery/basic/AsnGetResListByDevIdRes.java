/*
 * Response structure returning a list of basic resource info entries together with an error
 * response. Both are built when the response is created, so neither getter returns null on a fresh
 * instance.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.AsnResourceInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetResListByDevIdRes extends BaseFStruct {
    /**
     * 资源基本信息列表
     * 
     */
    private AsnResourceInfoList resBasicInfoList = new AsnResourceInfoList();

    /**
     * 出错信息
     * 
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnGetResListByDevIdRes() {
    }

    public AsnGetResListByDevIdRes(AsnGetResListByDevIdRes arg) {
        super();
        copy(arg);
    }

    /**
     * 资源基本信息列表
     * 
     */
    public AsnResourceInfoList getResBasicInfoList() {
        // Hands back the list itself, so a caller filling the response adds entries through this
        // getter.
        return resBasicInfoList;
    }

    /**
     * 资源基本信息列表
     * 
     */
    public void setResBasicInfoList(AsnResourceInfoList resBasicInfoList) {
        this.resBasicInfoList = resBasicInfoList;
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
        // Replaces the error object, and null is accepted and returned by the getter afterwards.
        this.errorResponse = errorResponse;
    }

}
