/*
 * Holds one pairing of an indicator group ID with a test path type ID. Both are BigIntegers that
 * start null and are read and written through plain accessors with no checks.
 * AsnIndiGrpTestPathMapLst collects these pairs for AsnIndiGrpTestPathMapRsp.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIndiGrpTestPathMap extends BaseFStruct {

    /** 方向ID*/
    private BigInteger indicatorGrp;
    /** 测试通道ID*/
    private BigInteger testPathTypeId;

    public AsnIndiGrpTestPathMap() {
    }

    /**
     * The copy constructor passes the whole source to the inherited copy method rather than
     * assigning the two fields one by one.
     */
    public AsnIndiGrpTestPathMap(AsnIndiGrpTestPathMap pAsn) {
        this.copy(pAsn);
    }

    public BigInteger getIndicatorGrp() {
        return indicatorGrp;
    }

    public BigInteger getTestPathTypeId() {
        return testPathTypeId;
    }

    public void setIndicatorGrp(BigInteger indicatorGrp) {
        this.indicatorGrp = indicatorGrp;
    }

    public void setTestPathTypeId(BigInteger testPathTypeId) {
        this.testPathTypeId = testPathTypeId;
    }
}
