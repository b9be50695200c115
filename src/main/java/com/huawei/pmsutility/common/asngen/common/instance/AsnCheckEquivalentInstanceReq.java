/*
 * Request holding three numeric values for an equivalent-instance check: a template id, an
 * instance type and a resource count. Every accessor is a plain field read or write.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public  class AsnCheckEquivalentInstanceReq extends BaseFStruct {

    public AsnCheckEquivalentInstanceReq() {
    }

    public AsnCheckEquivalentInstanceReq(AsnCheckEquivalentInstanceReq arg) {
        copy(arg);
    }

    public BigInteger getTemplateId() {
        return templateId;
    }

    public void setTemplateId(BigInteger templateId) {
        this.templateId = templateId;
    }

    public BigInteger getInstanceType() {
        return instanceType;
    }

    public void setInstanceType(BigInteger instanceType) {
        this.instanceType = instanceType;
    }

    public BigInteger getResourceNum() {
        return resourceNum;
    }

    public void setResourceNum(BigInteger resourceNum) {
        this.resourceNum = resourceNum;
    }

    /**
     * All three stay null until their setters run, and nothing here supplies defaults.
     */
    private   BigInteger templateId;
    private   BigInteger instanceType;
    private   BigInteger resourceNum;
}
