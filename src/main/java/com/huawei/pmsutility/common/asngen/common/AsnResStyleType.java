/*
 * Enumerated resource style stored as an int, with constants 1 to 7 in the order of the block
 * comment list. Because the values start at 1, the no-arg constructor leaves value at 0, which
 * equals none of the constants. Neither the int constructor nor setValue checks the range, so any
 * int can be stored.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnResStyleType extends BaseFStructEnum {
/*
 * simple(1),
           simplePath(2),
           singleMemberCollectingPath(3),
           multiMemberCollectingPath(4),
           composite(5),
           compositePath(6),
           deviceSeries(7)
 */
    public static final int SIMPLE = 1;
    /**
     * Value 2, listed as simplePath in the block comment above.
     */
    public static final int SIMELEPATH = 2;
    public static final int SINGLEMEMBERCOLLECTINGPATH = 3;
    public static final int MULTIMEMBERCOLLECTINGPATH = 4;
    public static final int COMPOSITE = 5;
    public static final int COMPOSITEPATH = 6;
    public static final int DEVICESERIES = 7;
    private int value;

    public AsnResStyleType()
    {
        super();
    }

    public AsnResStyleType(int arg)
    {
        super();
        value = arg;
    }

    public AsnResStyleType(AsnResStyleType arg)
    {
        super();
        copy(arg);
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

	
}
