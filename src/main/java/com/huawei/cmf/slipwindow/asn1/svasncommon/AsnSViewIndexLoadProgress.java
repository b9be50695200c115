/*
 * Reports how far a load for one window has got. It names the window with an AsnSViewStruct, gives
 * a BigInteger progress figure and carries an AsnSvErrorCode result.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSViewIndexLoadProgress extends BaseFStruct {
    private AsnSViewStruct wndId = new AsnSViewStruct();

    /**
     * Null until set. No range is enforced, so any bound, such as 0 to 100, is left to the code
     * that fills it.
     */
    private BigInteger progress;

    /**
     * Starts as a fresh AsnSvErrorCode whose value 0 equals SVSUCCESS, so a report whose error
     * code is never set reads as success.
     */
    private AsnSvErrorCode errorCode = new AsnSvErrorCode();

    public AsnSViewIndexLoadProgress() {

    }

    public AsnSViewIndexLoadProgress(AsnSViewIndexLoadProgress arg) {
        this.copy(arg);
    }

    public AsnSViewStruct getWndId() {
        return wndId;
    }

    public void setWndId(AsnSViewStruct wndId) {
        this.wndId = wndId;
    }

    public BigInteger getProgress() {
        return progress;
    }

    public void setProgress(BigInteger progress) {
        this.progress = progress;
    }

    public AsnSvErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(AsnSvErrorCode errorCode) {
        this.errorCode = errorCode;
    }

}
