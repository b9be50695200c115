/*
 * Carries one progress report for a request as a BaseFStruct: a request id, a list of instance
 * progress entries, a general-instance flag, an overall progress value, an operation result flag,
 * and two BigInteger fields marked @Optional. Callers fill it through the setters and read it
 * through the getters. Each accessor stores or returns the field reference itself, so a list
 * passed in or read out stays shared with the caller.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnInstanceProgressNotification extends BaseFStruct
{
    private BigInteger requestId;

    /**
     * Starts as an empty list, so a fresh notification returns a list here rather than null; only
     * a setter call can replace it with null.
     */
    private AsnInstanceProgressInfoList instanceIDresIDList = new AsnInstanceProgressInfoList();

    private boolean generalInstance;

    private BigInteger progress;

    /**
     * Has no initializer, unlike instanceIDresIDList, so it stays null until setLabelId runs;
     * aggProgress behaves the same way.
     */
    @Optional(value = 2, tagClass = 0)
    private BigInteger labelId;

    private boolean operResult;

    @Optional(value = 2, tagClass = 0)
    private BigInteger aggProgress;

    public AsnInstanceProgressNotification()
    {
    }

    /**
     * Fills the new instance through the inherited copy method rather than field by field.
     */
    public AsnInstanceProgressNotification(AsnInstanceProgressNotification arg)
    {
        copy(arg);
    }

    public BigInteger getRequestId()
    {
        return requestId;
    }

    public AsnInstanceProgressInfoList getInstanceIDresIDList()
    {
        return instanceIDresIDList;
    }

    public boolean isGeneralInstance()
    {
        return generalInstance;
    }

    public BigInteger getProgress()
    {
        return progress;
    }

    public BigInteger getLabelId()
    {
        return labelId;
    }

    public boolean isOperResult()
    {
        return operResult;
    }

    public BigInteger getAggProgress()
    {
        return aggProgress;
    }

    public void setRequestId(BigInteger requestId)
    {
        this.requestId = requestId;
    }

    public void setInstanceIDresIDList(AsnInstanceProgressInfoList instanceIDresIDList)
    {
        this.instanceIDresIDList = instanceIDresIDList;
    }

    public void setGeneralInstance(boolean generalInstance)
    {
        this.generalInstance = generalInstance;
    }

    public void setProgress(BigInteger progress)
    {
        this.progress = progress;
    }

    public void setLabelId(BigInteger labelId)
    {
        this.labelId = labelId;
    }

    public void setOperResult(boolean operResult)
    {
        this.operResult = operResult;
    }

    public void setAggProgress(BigInteger aggProgress)
    {
        this.aggProgress = aggProgress;
    }

}
