/*
 * Enumerated node kind stored as a plain int: PATH 0, RESOURCETYPE 1, DEVICETYPE 2, matching the
 * list in the block comment. The int constructor and setValue accept any int without a range
 * check. The no-arg constructor leaves value at 0, which equals PATH.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNodeType extends BaseFStructEnum {
/*
 * path(0),
           resourceType(1),
           deviceType(2)
 */
    public static final int PATH = 0;
    
    public static final int RESOURCETYPE = 1;
    
    public static final int DEVICETYPE = 2;
    private int value;

    public AsnNodeType()
    {
        super();
    }

    public AsnNodeType(int arg)
    {
        super();
        value = arg;
    }

    public AsnNodeType(AsnNodeType arg)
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
