/*
 * Wraps a single BigInteger handle value in a BaseFStruct.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnProcHandle extends BaseFStruct
{
    /**
     * Null after the no-argument constructor until setProcHandle runs.
     */
    private BigInteger procHandle;

    public AsnProcHandle()
    {
    }

    public AsnProcHandle(AsnProcHandle arg)
    {
        copy(arg);
    }

    public BigInteger getProcHandle()
    {
        return procHandle;
    }

    public void setProcHandle(BigInteger procHandle)
    {
        this.procHandle = procHandle;
    }

}
