/*
 * Pairs a synchronization status with a numeric reason for it; the status starts as a fresh
 * AsAdvSynchResultType with value 0 and the reason stays null until set.
 */
package com.huawei.pmsutility.common.asngen.advancedsynchres;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAdvSynchError extends BaseFStruct
{
    /*
    * 同步结果状态
    */
    private AsAdvSynchResultType  synchResult = new AsAdvSynchResultType();
    /*
    * 结果状态原因
    */
    private BigInteger          synchReason;
    
    public AsnAdvSynchError()
    {
    }
    
    public AsnAdvSynchError(final AsnAdvSynchError other)
    {
        this.copy(other);
    }

    public AsAdvSynchResultType getSynchResult()
    {
        // Returns the stored status object itself, so changing its value changes this error.
        return synchResult;
    }

    public void setSynchResult(AsAdvSynchResultType SynchResult)
    {
        this.synchResult = SynchResult;
    }

    public BigInteger getSynchReason()
    {
        return synchReason;
    }

    public void setSynchReason(BigInteger synchReason)
    {
        this.synchReason = synchReason;
    }
}
