/*
 * Pairs a byte-array name with a BigInteger value on a BaseFStruct marked @NiClass, with plain
 * accessors and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/*
* operator name with its value
*/
@NiClass
public class AsnOperValue extends BaseFStruct {
    private byte[] name;

    /**
     * BigInteger has no size limit, and the value is null until set.
     */
    private BigInteger value;

    public AsnOperValue() {

    }

    /**
     * Takes its state from arg through the inherited copy method.
     */
    public AsnOperValue(AsnOperValue arg) {
        this.copy(arg);
    }

    public byte[] getName() {
        return name;
    }

    public void setName(byte[] name) {
        this.name = name;
    }

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }
}
