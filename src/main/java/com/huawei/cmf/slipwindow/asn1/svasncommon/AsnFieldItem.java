package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* 字段项: a column name and its value type
*/
@NiClass
public class AsnFieldItem extends BaseFStruct {
    private byte[] name;

    /**
     * Starts at 0 (BOOLTYPE); callers set it through getType().setValue.
     */
    private AsnFieldType type = new AsnFieldType();

    public AsnFieldItem() {

    }

    public AsnFieldItem(AsnFieldItem arg) {
        this.copy(arg);
    }

    public byte[] getName() {
        return name;
    }

    public void setName(byte[] name) {
        this.name = name;
    }

    public AsnFieldType getType() {
        return type;
    }

    public void setType(AsnFieldType type) {
        this.type = type;
    }
}
