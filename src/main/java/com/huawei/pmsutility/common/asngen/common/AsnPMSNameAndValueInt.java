/*
 * Pairs two BigInteger numbers, an id and a value, on a BaseFStruct marked @NiClass, with plain
 * accessors and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/*
* id with its count
*/
@NiClass
public class AsnPMSNameAndValueInt extends BaseFStruct {
    /**
     * Both numbers start null and are unbounded in size.
     */
    private BigInteger id;

    private BigInteger value;

    public AsnPMSNameAndValueInt() {

    }

    /**
     * Takes its state from arg through the inherited copy method.
     */
    public AsnPMSNameAndValueInt(AsnPMSNameAndValueInt arg) {
        this.copy(arg);
    }

    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }
}
