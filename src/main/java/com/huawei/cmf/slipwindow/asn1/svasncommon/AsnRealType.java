/*
 * Stores a number as two BigInteger parts, a mantissa and an exponent, both null until set. The
 * class never combines them into a value itself.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnRealType extends BaseFStruct {

    /**
     * The setters take any BigInteger, including null or a negative value, without checks.
     */
    private BigInteger mantissa;

    private BigInteger exponent;

    public AsnRealType() {

    }

    public AsnRealType(AsnRealType arg) {
        this.copy(arg);
    }

    public BigInteger getMantissa() {
        return mantissa;
    }

    public void setMantissa(BigInteger mantissa) {
        this.mantissa = mantissa;
    }

    public BigInteger getExponent() {
        return exponent;
    }

    public void setExponent(BigInteger exponent) {
        this.exponent = exponent;
    }

}
