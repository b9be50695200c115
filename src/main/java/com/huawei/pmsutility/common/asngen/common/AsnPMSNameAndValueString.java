/*
 * Holds a name and a value as byte arrays on a BaseFStruct marked @NiClass, with plain accessors
 * and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* name and value, both as text bytes
*/
@NiClass
public class AsnPMSNameAndValueString extends BaseFStruct {
    /**
     * Both arrays are kept by reference exactly as the setters receive them.
     */
    private byte[] name;

    private byte[] value;

    public AsnPMSNameAndValueString() {

    }

    /**
     * Takes its state from arg through the inherited copy method.
     */
    public AsnPMSNameAndValueString(AsnPMSNameAndValueString arg) {
        this.copy(arg);
    }

    public byte[] getName() {
        return name;
    }

    public void setName(byte[] name) {
        this.name = name;
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
