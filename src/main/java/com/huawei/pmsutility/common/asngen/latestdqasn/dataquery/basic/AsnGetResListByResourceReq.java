/*
 * Request structure holding one BigInteger logic ID for a single resource, with empty and copying
 * constructors.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 抽取同期资源请求
 * 
 */
@NiClass
public class AsnGetResListByResourceReq extends BaseFStruct {
    /**
     * 通过单资源抽取同期资源
     * 
     */
    private BigInteger logicId;

    /**
     * logicId stays null until setLogicId or the copy constructor gives it a value.
     */
    public AsnGetResListByResourceReq() {
    }

    public AsnGetResListByResourceReq(AsnGetResListByResourceReq arg) {
        super();
        copy(arg);
    }

    /**
     * 通过单资源抽取同期资源
     * 
     */
    public BigInteger getLogicId() {
        return logicId;
    }

    /**
     * 通过单资源抽取同期资源
     * 
     */
    public void setLogicId(BigInteger logicId) {
        // Stores any BigInteger, with no range check.
        this.logicId = logicId;
    }

}
