/*
 * Holds one colour band as three byte arrays on a BaseFStruct, marked @NiClass, with plain getters
 * and setters and a copy constructor.
 */
package com.huawei.pmsutility.common.asngen.asnkpicolorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/*
* one KPI colour band: low and high bound as decimal text, colour as hex RGB text
*/
@NiClass
public class AsnColorCfg extends BaseFStruct {
    /**
     * Setters keep the array reference they are given and getters hand it back, so later changes
     * to a caller's array show through here.
     */
    private byte[] lowValue;

    private byte[] highValue;

    private byte[] colorValue;

    public AsnColorCfg() {

    }

    /**
     * Fills this object from arg through the inherited copy method.
     */
    public AsnColorCfg(AsnColorCfg arg) {
        this.copy(arg);
    }

    public byte[] getLowValue() {
        return lowValue;
    }

    public void setLowValue(byte[] lowValue) {
        this.lowValue = lowValue;
    }

    public byte[] getHighValue() {
        return highValue;
    }

    public void setHighValue(byte[] highValue) {
        this.highValue = highValue;
    }

    public byte[] getColorValue() {
        return colorValue;
    }

    public void setColorValue(byte[] colorValue) {
        this.colorValue = colorValue;
    }
}
