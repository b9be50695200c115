/*
 * Groups the MIB tables of one test path: a test path type ID and a list of AsnSLAMibPara, each
 * carrying one table's attribute parameters. The list starts empty, while the ID stays null until
 * it is set.
 */
package com.huawei.pmsutility.common.asngen.slaparam;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SLA MIB parameters of a test path
 *
 * */
@NiClass
public class AsnMibTestPath extends BaseFStruct {

    /** 测试通道ID */
    private BigInteger testPathTypeId;
    /** 表列表*/
    private AsnSLAMibParaLst lstMibPara = new AsnSLAMibParaLst();

    public AsnMibTestPath() {
    }

    public AsnMibTestPath(AsnMibTestPath pAsn) {
        this.copy(pAsn);
    }

    public BigInteger getTestPathTypeId() {
        return testPathTypeId;
    }

    public AsnSLAMibParaLst getLstMibPara() {
        return lstMibPara;
    }

    public void setTestPathTypeId(BigInteger testPathTypeId) {
        this.testPathTypeId = testPathTypeId;
    }

    /**
     * Replaces the list reference outright; the old list's entries are not merged in.
     */
    public void setLstMibPara(AsnSLAMibParaLst lstMibPara) {
        this.lstMibPara = lstMibPara;
    }

}
