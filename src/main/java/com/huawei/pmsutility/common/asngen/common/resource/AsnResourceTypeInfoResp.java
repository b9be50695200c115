/*
 * Pairs one resource type record with an error response in a single reply. Both fields start as
 * empty instances, so the getters return non-null objects unless a setter stores null.
 */
package com.huawei.pmsutility.common.asngen.common.resource;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 资源类型信息结构
 */
@NiClass
public class AsnResourceTypeInfoResp extends BaseFStruct {

    private AsnResourceTypeInfo     resTypeInfo = new AsnResourceTypeInfo();

    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnResourceTypeInfoResp(){}

    /**
     * Fills this instance through the inherited copy method instead of assigning each field here.
     */
    public AsnResourceTypeInfoResp(AsnResourceTypeInfoResp source) {
        copy(source);
    }

    /**
     * Returns the stored object itself, so changes made through it alter this response.
     */
    public AsnResourceTypeInfo getResTypeInfo() {
        return resTypeInfo;
    }

    public void setResTypeInfo(AsnResourceTypeInfo resTypeInfo) {
        this.resTypeInfo = resTypeInfo;
    }

    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}
