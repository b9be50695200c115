/*
 * Pairs a BigInteger id with a byte-array ER value on a BaseFStruct marked @NiClass, with plain
 * accessors and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/*
* resource type id with its ER value
*/
@NiClass
public class AsnPMSResTypeAndERValue extends BaseFStruct {
    /**
     * Null until set; BigInteger has no size limit.
     */
    private BigInteger id;

    /**
     * Kept by reference exactly as passed to setErValue.
     */
    private byte[] erValue;

    public AsnPMSResTypeAndERValue() {

    }

    /**
     * Takes its state from arg through the inherited copy method.
     */
    public AsnPMSResTypeAndERValue(AsnPMSResTypeAndERValue arg) {
        this.copy(arg);
    }

    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

    public byte[] getErValue() {
        return erValue;
    }

    public void setErValue(byte[] erValue) {
        this.erValue = erValue;
    }
}
