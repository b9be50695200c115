/*
 * Request structure carrying one resource type ID as a BigInteger, with empty and copying
 * constructors and a plain getter and setter.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 抽取资源性能模板[请求]
 * 
 */
@NiClass
public class AsnGetDQTemplateDetailsReq extends BaseFStruct {
    /**
     * 资源类型ID
     *
     */
    private BigInteger resourceTypeID;

    /**
     * Leaves resourceTypeID null until setResourceTypeID is called.
     */
    public AsnGetDQTemplateDetailsReq() {
    }

    public AsnGetDQTemplateDetailsReq(AsnGetDQTemplateDetailsReq arg) {
        super();
        // Fills the fields from arg through the inherited copy method.
        copy(arg);
    }

    /**
     * 资源类型ID
     *
     */
    public BigInteger getResourceTypeID() {
        return resourceTypeID;
    }

    /**
     * 资源类型ID
     *
     */
    public void setResourceTypeID(BigInteger resourceTypeID) {
        this.resourceTypeID = resourceTypeID;
    }

}
