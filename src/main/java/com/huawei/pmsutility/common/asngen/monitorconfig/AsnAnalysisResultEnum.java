/*
 * Wraps an integer code for the outcome of an analysis as a framework enum structure marked with
 * NiClass. The three constants below are the expected values.
 */
package com.huawei.pmsutility.common.asngen.monitorconfig;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAnalysisResultEnum extends BaseFStructEnum
{
    /** 无变化. */
    public static final int NOCHANGE = 0;

    /** 被删除. */
    public static final int DELETED = 1;

    /** 属性被修改. */
    public static final int ATTRIBUTECHANGED = 2;

    /**
     * Starts at 0, so an instance made with the no-argument constructor reads as NOCHANGE until
     * setValue or the int constructor changes it; setValue stores any int without checking it
     * against the constants.
     */
    private int value;

    public AsnAnalysisResultEnum()
    {
        super();
    }

    public AsnAnalysisResultEnum(final int arg)
    {
        super();
        value = arg;
    }

    public AsnAnalysisResultEnum(final AsnAnalysisResultEnum arg)
    {
        super();
        copy(arg);
    }

    @Override
    public int getValue()
    {
        return value;
    }

    @Override
    public void setValue(final int value)
    {
        this.value = value;
    }

}
