/*
 * A @NiClass response struct carrying an isExist value as a BigInteger and an AsnErrorResponse. It
 * has getters, setters and a constructor that takes another instance.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 查询资源实例是否存在自定义模板。 查询自定义模板响应
 * 
 */
@NiClass
public class AsnPmsQueryIsAutoTmplExistResp extends BaseFStruct {
    /**
     * Has no initial value, so it is null on a new object until setIsExist is called.
     */
    private BigInteger isExist;

    /**
     * Starts as a new AsnErrorResponse, so getErrorResponse on a new object returns non-null
     * unless setErrorResponse is given null.
     */
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnPmsQueryIsAutoTmplExistResp(
            final AsnPmsQueryIsAutoTmplExistResp arg) {
        super();
        // Passes arg to the inherited copy method.
        this.copy(arg);
    }

    public AsnPmsQueryIsAutoTmplExistResp() {

    }

    /**
     * get方法。
     *
     * @return 结果
     */
    public BigInteger getIsExist() {
        return isExist;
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
     * @param isExist 是否存在
     */
    public void setIsExist(BigInteger isExist) {
        this.isExist = isExist;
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
