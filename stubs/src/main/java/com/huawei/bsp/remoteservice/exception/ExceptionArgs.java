/*
 * Stand-in for the host's com.huawei.bsp.remoteservice.exception.ExceptionArgs (service container
 * remote-call errors). Not part of the product.
 */
package com.huawei.bsp.remoteservice.exception;

import java.util.Arrays;

/** The argument lists that fill the description, reason, detail and advice of an error. */
public class ExceptionArgs
{
    private String[] descArgs;

    private String[] reasonArgs;

    private String[] detailArgs;

    private String[] adviceArgs;

    public void setDescArgs(String[] descArgs)
    {
        this.descArgs = descArgs;
    }

    public void setReasonArgs(String[] reasonArgs)
    {
        this.reasonArgs = reasonArgs;
    }

    public void setDetailArgs(String[] detailArgs)
    {
        this.detailArgs = detailArgs;
    }

    public void setAdviceArgs(String[] adviceArgs)
    {
        this.adviceArgs = adviceArgs;
    }

    @Override
    public String toString()
    {
        return "desc=" + Arrays.toString(descArgs) + " reason=" + Arrays.toString(reasonArgs) + " detail="
            + Arrays.toString(detailArgs) + " advice=" + Arrays.toString(adviceArgs);
    }
}
