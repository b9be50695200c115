/*
 * A value structure with explicit tagging whose four optional members hold a boolean, an integer,
 * an AsnRealType and a byte string under tag numbers 0 to 3 in tag class 2.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.math.BigInteger;

/*
* 值结构
*/
@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnValue extends BaseFStruct {
    @Optional(value = 0, tagClass = 2)
    private boolean bval;
    /**
     * Separate flag, default false, with its own accessors and no Optional annotation; bval itself
     * is a primitive, so it reads false rather than null when unset.
     */
    private boolean _bval = false;
    @Optional(value = 1, tagClass = 2)
    private BigInteger ival;
    @Optional(value = 2, tagClass = 2)
    private AsnRealType dval;
    /**
     * The setter stores the caller's array without copying it.
     */
    @Optional(value = 3, tagClass = 2)
    private byte[] sval;

    public AsnValue() {
        super();
    }

    public AsnValue(AsnValue arg) {
        super();
        copy(arg);
    }

    public boolean isBval() {
        return bval;
    }

    public void setBval(boolean bval) {
        this.bval = bval;
    }

    public boolean is_bval() {
        return _bval;
    }

    public void set_bval(boolean _bval) {
        this._bval = _bval;
    }

    public BigInteger getIval() {
        return ival;
    }

    public void setIval(BigInteger ival) {
        this.ival = ival;
    }

    public AsnRealType getDval() {
        return dval;
    }

    public void setDval(AsnRealType dval) {
        this.dval = dval;
    }

    public byte[] getSval() {
        return sval;
    }

    public void setSval(byte[] sval) {
        this.sval = sval;
    }

}
