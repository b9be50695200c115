/*
 * A @NiClass response struct that pairs an AsnResTypeLevelDefTmplInfoList with an
 * AsnErrorResponse. Both start as new objects, and each has a getter and a setter. A constructor
 * takes another instance and passes it to the inherited copy method.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询资源实例是否存在缺省模板。 查询缺省模板响应
 * 
 */
@NiClass
public class AsnPmsQueryIsDefTmplExistResp extends BaseFStruct {

    /**
     * The getter returns this same list object, so changes made through it show in the response.
     */
    private AsnResTypeLevelDefTmplInfoList resTypeLevelDefTmplInfolist = new AsnResTypeLevelDefTmplInfoList();

    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnPmsQueryIsDefTmplExistResp(
            final AsnPmsQueryIsDefTmplExistResp arg) {
        super();
        this.copy(arg);
    }

    public AsnPmsQueryIsDefTmplExistResp() {

    }

    /**
     * get方法。
     *
     * @return 结果
     */
    public AsnResTypeLevelDefTmplInfoList getResTypeLevelDefTmplInfolist() {
        return resTypeLevelDefTmplInfolist;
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
     * @param resTypeLevelDefTmplInfolist 集合
     */
    public void setResTypeLevelDefTmplInfolist(
            AsnResTypeLevelDefTmplInfoList resTypeLevelDefTmplInfolist) {
        // Replaces the list reference; passing null leaves the field null.
        this.resTypeLevelDefTmplInfolist = resTypeLevelDefTmplInfolist;
    }

    /**
     * set方法。
     *
     * @param errorResponse 错误信息
     */
    public void setErrorResponse(AsnErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }
}
