/*
 * Carries a start row, a row count, a current row and an AsnCommonType code, plus an optional
 * total and an optional list of BigInteger values. The class asks for explicit tagging. The two
 * trailing fields carry Optional annotations with tags 0 and 1 and tag class 2, so they may stay
 * null while the four leading fields are set.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnQueryCommon extends BaseFStruct {
    private BigInteger startRow;

    private BigInteger rowCount;

    private BigInteger currentRow;

    /**
     * Created with value 0, ADDTYPE, so a fresh instance already has a code; passing null to
     * setIsQuery removes that default object.
     */
    private AsnCommonType isQuery = new AsnCommonType();

    /**
     * Null until set, like rowList. startRow, rowCount and currentRow also start null, because
     * nothing initialises them.
     */
    @Optional(value = 0, tagClass = 2)
    private BigInteger totalCount;

    @Optional(value = 1, tagClass = 2)
    private AsnQueryCommonSeqOf rowList;

    public AsnQueryCommon() {

    }

    public AsnQueryCommon(AsnQueryCommon arg) {
        this.copy(arg);
    }

    public BigInteger getStartRow() {
        return startRow;
    }

    public void setStartRow(BigInteger startRow) {
        this.startRow = startRow;
    }

    public BigInteger getRowCount() {
        return rowCount;
    }

    public void setRowCount(BigInteger rowCount) {
        this.rowCount = rowCount;
    }

    public BigInteger getCurrentRow() {
        return currentRow;
    }

    public void setCurrentRow(BigInteger currentRow) {
        this.currentRow = currentRow;
    }

    public AsnCommonType getIsQuery() {
        return isQuery;
    }

    public void setIsQuery(AsnCommonType isQuery) {
        this.isQuery = isQuery;
    }

    public BigInteger getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(BigInteger totalCount) {
        this.totalCount = totalCount;
    }

    public AsnQueryCommonSeqOf getRowList() {
        return rowList;
    }

    public void setRowList(AsnQueryCommonSeqOf rowList) {
        this.rowList = rowList;
    }

}
