/*
 * Records one change to a table: the id of the affected row or instance, an AsnCommonType code for
 * the kind of change, and optional row data. The class asks for explicit tagging.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnTableChangedData extends BaseFStruct {
    private BigInteger rowOrInstId;

    /**
     * Starts with value 0, ADDTYPE, so a change whose type is never set reads as an add.
     */
    private AsnCommonType changeType = new AsnCommonType();

    /**
     * Null until set; it is the only optional field, with tag 0 and tag class 2. A change can
     * therefore carry just an id and a type.
     */
    @Optional(value = 0, tagClass = 2)
    private AsnRowData rowData;

    public AsnTableChangedData() {

    }

    public AsnTableChangedData(AsnTableChangedData arg) {
        this.copy(arg);
    }

    public BigInteger getRowOrInstId() {
        return rowOrInstId;
    }

    public void setRowOrInstId(BigInteger rowOrInstId) {
        this.rowOrInstId = rowOrInstId;
    }

    public AsnCommonType getChangeType() {
        return changeType;
    }

    public void setChangeType(AsnCommonType changeType) {
        this.changeType = changeType;
    }

    public AsnRowData getRowData() {
        return rowData;
    }

    public void setRowData(AsnRowData rowData) {
        this.rowData = rowData;
    }

}
