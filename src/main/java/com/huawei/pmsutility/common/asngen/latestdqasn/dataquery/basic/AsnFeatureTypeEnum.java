/*
 * Wraps one int feature-type code in a @NiClass enum structure built on BaseFStructEnum, with four
 * named codes running from 0 to 3.
 */
package com.huawei.pmsutility.common.asngen.latestdqasn.dataquery.basic;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFeatureTypeEnum extends BaseFStructEnum {

    public static final int DATAQUERY = 0;
    public static final int TREND = 1;
    public static final int GROUP = 2;
    public static final int RAW_DATAQUERY = 3;

    private int value;

    /**
     * Leaves value at 0, which equals DATAQUERY, so a default-built instance reads as that code.
     */
    public AsnFeatureTypeEnum() {
    }

    /**
     * Neither this constructor nor setValue checks the int against the four constants.
     */
    public AsnFeatureTypeEnum(int arg) {
        super();
        value = arg;
    }

    public AsnFeatureTypeEnum(AsnFeatureTypeEnum arg) {
        super();
        copy(arg);
    }

    /**
     * @return the value
     */
    public int getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(int value) {
        this.value = value;
    }

}
