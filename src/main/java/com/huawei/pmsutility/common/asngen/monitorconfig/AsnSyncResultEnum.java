/*
 * Wraps one int sync-result code in a BaseFStructEnum, offering the three named codes below.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSyncResultEnum extends BaseFStructEnum
{

    /**无任何改变*/
    public final static int    NOCHANGE         = 0;
    /**被删除*/
    public final static int    DELETE           = 1;
    /**被更新*/
    public final static int    UPDATED          = 2;

    /**
     * Holds 0, that is NOCHANGE, after the no-argument constructor.
     */
    private int value;

    public AsnSyncResultEnum()
    {
    }

    public AsnSyncResultEnum(int arg)
    {
        value = arg;
    }

    public AsnSyncResultEnum(AsnSyncResultEnum arg)
    {
        copy(arg);
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Stores any int without checking it, so a value such as 3, outside the three constants, is
     * kept.
     */
    public void setValue(int value)
    {
        this.value = value;
    }

}
