/*
 * Identifies a window by a sequence number and a view id, with an optional view type id. All three
 * fields are BigInteger and start null.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnSViewStruct extends BaseFStruct {

    private BigInteger sequence;

    private BigInteger viewId;

    /**
     * Its Optional annotation gives tag 2 with tag class 0, where AsnQueryCommon and
     * AsnTableCommonQueryReq use class 2. This class also sets no explicit tagging mode. The field
     * may stay null while the other two are set.
     */
    @Optional(value = 2, tagClass = 0)
    private BigInteger viewTypeId;

    public AsnSViewStruct() {

    }

    public AsnSViewStruct(AsnSViewStruct arg) {
        this.copy(arg);

    }

    public BigInteger getSequence() {
        return sequence;
    }

    public void setSequence(BigInteger sequence) {
        this.sequence = sequence;
    }

    public BigInteger getViewId() {
        return viewId;
    }

    public void setViewId(BigInteger viewId) {
        this.viewId = viewId;
    }

    public BigInteger getViewTypeId() {
        return viewTypeId;
    }

    public void setViewTypeId(BigInteger viewTypeId) {
        this.viewTypeId = viewTypeId;
    }

}
