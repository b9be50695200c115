/*
 * Wraps one int policy-state code in a BaseFStructEnum, with the three named codes below.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSchedulePolicyState extends BaseFStructEnum
{

    
    /**策略状态没有改变*/
    public final static int NOCHANGE                = 0;
    /**启用该条策略*/
    public final static int ENABLESCHEDPOLICY       = 1;
    /**禁用该条策略*/
    public final static int DISABLESCHEDPOLICY      = 2;
    
    /**
     * A new instance from the no-argument constructor holds 0, which is NOCHANGE.
     */
    private int value;

    public AsnSchedulePolicyState()
    {
    }

    public AsnSchedulePolicyState(int arg)
    {
        value = arg;
    }

    public AsnSchedulePolicyState(AsnSchedulePolicyState arg)
    {
        copy(arg);
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Accepts any int without checking it against the three constants; 7 is stored as 7.
     */
    public void setValue(int value)
    {
        this.value = value;
    }

}
