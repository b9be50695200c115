/*
 * A BaseFStruct marked @NiClass with a single byte-array key name.
 */
package com.huawei.pmsutility.common.asngen.datadump;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* name of a PMS configuration key
*/
@NiClass
public class AsnPmsConfigName extends BaseFStruct {
    /**
     * Null until set; kept by reference as given.
     */
    private byte[] keyName;

    public AsnPmsConfigName() {

    }

    /**
     * Takes its state from arg through the inherited copy method.
     */
    public AsnPmsConfigName(AsnPmsConfigName arg) {
        this.copy(arg);
    }

    public byte[] getKeyName() {
        return keyName;
    }

    public void setKeyName(byte[] keyName) {
        this.keyName = keyName;
    }
}
