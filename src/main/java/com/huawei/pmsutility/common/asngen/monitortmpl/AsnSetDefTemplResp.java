/*
 * A @NiClass struct holding one per-resource-type result of setting a default template: a resource
 * type ID and an error code. Both are BigInteger and null on a new object until set. It has
 * getters, setters and a constructor that takes another instance.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 批量设定缺省模板。 单个设定缺省模板返回结果
 * 
 */
@NiClass
public class AsnSetDefTemplResp extends BaseFStruct {

    // 资源类型
    private BigInteger resTypeID;

    // 错误码
    private BigInteger errCode;

    public AsnSetDefTemplResp(final AsnSetDefTemplResp arg) {
        super();
        // Passes arg to the inherited copy method.
        this.copy(arg);
    }

    public AsnSetDefTemplResp() {

    }

    /**
     * get方法。
     *
     * @return 结果
     */
    public BigInteger getResTypeID() {
        return resTypeID;
    }

    public BigInteger getErrCode() {
        return errCode;
    }

    public void setResTypeID(BigInteger resTypeID) {
        this.resTypeID = resTypeID;
    }

    public void setErrCode(BigInteger errCode) {
        this.errCode = errCode;
    }

}
