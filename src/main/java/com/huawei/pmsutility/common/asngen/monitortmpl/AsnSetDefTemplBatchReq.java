/*
 * A @NiClass request struct for setting default templates in bulk. It holds an
 * AsnResTypeLevelDefTmplInfoList of per-resource-type entries and a requestType value. It has
 * getters, setters and a constructor that takes another instance.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 批量设定缺省模板。 批量设定缺省模板
 * 
 */
@NiClass
public class AsnSetDefTemplBatchReq extends BaseFStruct {

    // 资源类型级别的缺省模板
    private AsnResTypeLevelDefTmplInfoList resTypeLevelDefTmplInfolist = new AsnResTypeLevelDefTmplInfoList();

    // 操作类型
    private BigInteger requestType;

    public AsnSetDefTemplBatchReq(final AsnSetDefTemplBatchReq arg) {
        super();
        // Passes arg to the inherited copy method.
        this.copy(arg);
    }

    public AsnSetDefTemplBatchReq() {

    }

    /**
     * get方法。
     *
     * @return 结果
     */
    public AsnResTypeLevelDefTmplInfoList getResTypeLevelDefTmplInfolist() {
        // Returns the held list itself, which is created as a new object when this struct is
        // built, so callers can fill it in place.
        return resTypeLevelDefTmplInfolist;
    }

    /**
     * get方法。
     *
     * @return 结果
     */
    public BigInteger getRequestType() {
        // Null on a new object until setRequestType is called.
        return requestType;
    }

    /**
     * set方法。
     *
     * @param resTypeLevelDefTmplInfolist resTypeLevelDefTmplInfolist
     */
    public void setResTypeLevelDefTmplInfolist(
            AsnResTypeLevelDefTmplInfoList resTypeLevelDefTmplInfolist) {
        this.resTypeLevelDefTmplInfolist = resTypeLevelDefTmplInfolist;
    }

    /**
     * set方法。
     *
     * @param requestType requestType
     */
    public void setRequestType(BigInteger requestType) {
        this.requestType = requestType;
    }

}
