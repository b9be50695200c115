/*
 * Describes a table: an optional byte-array name, an optional field list and a row list. The class
 * asks for explicit tagging, and the two optional fields use tags 0 and 1 with tag class 2.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnTable extends BaseFStruct {

    /**
     * The getter returns this array itself and the setter keeps the caller's array, so any change
     * to it after setName shows in the table.
     */
    @Optional(value = 0, tagClass = 2)
    private byte[] name;

    @Optional(value = 1, tagClass = 2)
    private AsnTableSeqOf fieldLst;

    /**
     * Created at construction, unlike name and fieldLst, which stay null until set.
     */
    private AsnTableSeqOf1 rowLst = new AsnTableSeqOf1();

    public AsnTable() {

    }

    public AsnTable(AsnTable arg) {
        this.copy(arg);
    }

    public byte[] getName() {
        return name;
    }

    public void setName(byte[] name) {
        this.name = name;
    }

    public AsnTableSeqOf getFieldLst() {
        return fieldLst;
    }

    public void setFieldLst(AsnTableSeqOf fieldLst) {
        this.fieldLst = fieldLst;
    }

    public AsnTableSeqOf1 getRowLst() {
        return rowLst;
    }

    public void setRowLst(AsnTableSeqOf1 rowLst) {
        this.rowLst = rowLst;
    }

}
