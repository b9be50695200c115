/*
 * Holds one path-type entry that pairs a numeric test path type id with its list of SLA
 * parameters, as a @NiClass structure built on BaseFStruct. The copy constructor passes the source
 * to the inherited copy.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnTestPathTypeSLAParam extends BaseFStruct {

    public AsnTestPathTypeSLAParam() {
    }

    public AsnTestPathTypeSLAParam(AsnTestPathTypeSLAParam arg) {
        copy(arg);
    }

    public BigInteger getTestPathTypeId() {
        return testPathTypeId;
    }

    public void setTestPathTypeId(BigInteger testPathTypeId) {
        this.testPathTypeId = testPathTypeId;
    }

    public AsnSLAParaList getSlaParaLst() {
        return slaParaLst;
    }

    public void setSlaParaLst(AsnSLAParaList slaParaLst) {
        this.slaParaLst = slaParaLst;
    }
    private   BigInteger testPathTypeId;
    /**
     * Starts as an empty list, while testPathTypeId stays null until its setter runs.
     */
    private   AsnSLAParaList slaParaLst =new AsnSLAParaList();
}
