/*
 * Response structure carrying a list of AsnExternalAttr name and value pairs together with an
 * error response. Both start as newly built objects, so a fresh response returns non-null from
 * each getter until a setter stores null.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetExternalAttributesResp extends BaseFStruct {
    /**
     * 外部属性列表
     * 
     */
    private AsnExternalAttrList externalAttrLst = new AsnExternalAttrList();

    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnGetExternalAttributesResp() {
    }

    public AsnGetExternalAttributesResp(AsnGetExternalAttributesResp arg) {
        super();
        copy(arg);
    }

    /**
     * 外部属性列表
     * 
     */
    public AsnExternalAttrList getExternalAttrLst() {
        // Returns the held list itself, so entries added through it change this response.
        return externalAttrLst;
    }

    /**
     * 外部属性列表
     * 
     */
    public void setExternalAttrLst(AsnExternalAttrList externalAttrLst) {
        // Replaces the list reference outright, and null is stored as given.
        this.externalAttrLst = externalAttrLst;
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
