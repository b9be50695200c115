/*
 * Response structure returning an AsnLogicIdResIdMapList together with an AsnErrorResponse. Both
 * are built with the object, so a new response holds a non-null value in each field.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetLogicIdResp extends BaseFStruct {
    /**
     * 逻辑ID与资源ID的MAP列表
     * 
     */
    private AsnLogicIdResIdMapList logidResIdMap = new AsnLogicIdResIdMapList();

    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnGetLogicIdResp() {
    }

    public AsnGetLogicIdResp(AsnGetLogicIdResp arg) {
        super();
        copy(arg);
    }

    /**
     * 逻辑ID与资源ID的MAP列表
     * 
     */
    public AsnLogicIdResIdMapList getLogidResIdMap() {
        // Gives back the stored list itself, not a copy, so changes made by the caller land in
        // this response.
        return logidResIdMap;
    }

    /**
     * 逻辑ID与资源ID的MAP列表
     * 
     */
    public void setLogidResIdMap(AsnLogicIdResIdMapList logidResIdMap) {
        this.logidResIdMap = logidResIdMap;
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
        // Replaces the error object outright, and null is kept as given.
        this.errorResponse = errorResponse;
    }

}
