/*
 * Identifies one collection target in a framework structure: a collection type, a resource
 * identifier, an indicator group id, a period, a period type and an optional list of extra
 * parameters. The resource identifier starts as a fresh object, the four integers start null, and
 * the extra list stays null until set.
 */
package com.huawei.pmsutility.common.asngen.m_q_pms_base;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.q_pms_base.QAsnExtParamList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class QAsnCollectionIndex extends BaseFStruct {
    private BigInteger collectionType;
    private QAsnUniResID resID = new QAsnUniResID();
    private BigInteger indiGrpID;
    private BigInteger period;
    private BigInteger periodType;
    /**
     * Marked optional with its own tag number and class. Because it starts null, readers must
     * check for null before using it.
     */
    @Optional(value = 16, tagClass = 0)
    private QAsnExtParamList extAttrList;

    public QAsnCollectionIndex() {
        super();
    }

    /**
     * The explicit super() matches what Java would insert anyway. Field initializers run before
     * copy(arg), so resID is already non-null when copying starts.
     */
    public QAsnCollectionIndex(QAsnCollectionIndex arg) {
        super();
        this.copy(arg);
    }

    public BigInteger getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(BigInteger collectionType) {
        this.collectionType = collectionType;
    }

    public QAsnUniResID getResID() {
        return resID;
    }

    public void setResID(QAsnUniResID resID) {
        this.resID = resID;
    }

    public BigInteger getIndiGrpID() {
        return indiGrpID;
    }

    public void setIndiGrpID(BigInteger indiGrpID) {
        this.indiGrpID = indiGrpID;
    }

    public BigInteger getPeriod() {
        return period;
    }

    public void setPeriod(BigInteger period) {
        this.period = period;
    }

    public BigInteger getPeriodType() {
        return periodType;
    }

    public void setPeriodType(BigInteger periodType) {
        this.periodType = periodType;
    }

    public QAsnExtParamList getExtAttrList() {
        return extAttrList;
    }

    public void setExtAttrList(QAsnExtParamList extAttrList) {
        this.extAttrList = extAttrList;
    }

}
