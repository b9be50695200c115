/*
 * A @NiClass response struct for the bulk default template call. It holds an
 * AsnSetDefTemplRespList of per-resource-type results and an AsnErrorResponse, both created as new
 * objects. It has getters, setters and a constructor that takes another instance.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 批量设定缺省模板。 返回批量结果和错误信息
 * 
 */
@NiClass
public class AsnSetDefTemplBatchResp extends BaseFStruct {

    // 批量设定缺省模板返回list
    private AsnSetDefTemplRespList setDefTmplResplist = new AsnSetDefTemplRespList();

    // 错误信息
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnSetDefTemplBatchResp(final AsnSetDefTemplBatchResp arg) {
        super();
        // Passes arg to the inherited copy method.
        this.copy(arg);
    }

    public AsnSetDefTemplBatchResp() {

    }

    /**
     * get方法。
     *
     * @return 结果
     */
    public AsnSetDefTemplRespList getSetDefTmplResplist() {
        // Returns the held list itself, so results added through it show in the response.
        return setDefTmplResplist;
    }

    /**
     * get方法。
     *
     * @return 结果
     */
    public AsnErrorResponse getErrorResponse() {
        return errorResponse;
    }

    /**
     * set方法。
     *
     * @param setDefTmplResplist setDefTmplResplist
     */
    public void setSetDefTmplResplist(
            AsnSetDefTemplRespList setDefTmplResplist) {
        // Replaces the list reference; a null argument leaves the field null.
        this.setDefTmplResplist = setDefTmplResplist;
    }

    /**
     * set方法。
     *
     * @param errorResponse errorResponse
     */
    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

}
