/*
 * Response that pairs a request result with the list of indicator group to test path mappings.
 * Both fields start as fresh empty objects, so the getters return non-null values unless a setter
 * was given null. The setters store the passed object itself, so later changes made by the caller
 * show through here.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnIndiGrpTestPathMapRsp extends BaseFStruct {

    /** 请求结果*/
    private AsnErrorResponse response = new AsnErrorResponse();
    /** 方向与测试通道关系列表*/
    private AsnIndiGrpTestPathMapLst indiGrpTestPathMapLst = new AsnIndiGrpTestPathMapLst();

    public AsnIndiGrpTestPathMapRsp() {
    }

    /**
     * The copy constructor hands the source to the inherited copy method instead of copying the
     * two fields here.
     */
    public AsnIndiGrpTestPathMapRsp(AsnIndiGrpTestPathMapRsp pAsn) {
        this.copy(pAsn);
    }

    public AsnErrorResponse getResponse() {
        return response;
    }

    public AsnIndiGrpTestPathMapLst getIndiGrpTestPathMapLst() {
        return indiGrpTestPathMapLst;
    }

    public void setResponse(AsnErrorResponse response) {
        this.response = response;
    }

    public void setIndiGrpTestPathMapLst(AsnIndiGrpTestPathMapLst indiGrpTestPathMapLst) {
        this.indiGrpTestPathMapLst = indiGrpTestPathMapLst;
    }
}
