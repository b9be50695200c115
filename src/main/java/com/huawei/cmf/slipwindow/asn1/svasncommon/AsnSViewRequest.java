/*
 * Bundles an AsnCommonType operation code with the AsnSViewStruct window it targets. Both objects
 * are created at construction, so a new request never has either one null.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSViewRequest extends BaseFStruct {
    /**
     * Holds value 0 at creation, which is ADDTYPE in AsnCommonType.
     */
    private AsnCommonType type = new AsnCommonType();

    private AsnSViewStruct wndId = new AsnSViewStruct();

    public AsnSViewRequest() {

    }

    public AsnSViewRequest(AsnSViewRequest arg) {
        this.copy(arg);
    }

    public AsnCommonType getType() {
        return type;
    }

    public void setType(AsnCommonType type) {
        this.type = type;
    }

    public AsnSViewStruct getWndId() {
        return wndId;
    }

    public void setWndId(AsnSViewStruct wndId) {
        this.wndId = wndId;
    }

}
