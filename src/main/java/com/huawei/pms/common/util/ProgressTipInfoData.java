/*
 * Observable counters for a progress tip: total, success, partial success and failure. Each setter
 * and adder changes one count and then notifies observers without an argument, so an observer
 * reads the new figures through the getters. The total can only grow through addTotalConunt; the
 * other three counts can be set outright or increased.
 */
package com.huawei.pms.common.util;

import java.io.Serializable;
import java.util.Observable;

public class ProgressTipInfoData extends Observable implements Serializable
{

    private static final long serialVersionUID = 7753151306839518309L;

    private int m_TotalCount = 0;

    private int m_SuccessCount = 0;

    private int m_PartSuccessCount = 0;

    private int m_FailureCount = 0;

    public ProgressTipInfoData()
    {
        m_TotalCount = 0;
        m_SuccessCount = 0;
        m_PartSuccessCount = 0;
        m_FailureCount = 0;
    }

    public int getTotalCount()
    {
        return m_TotalCount;
    }

    public int getSuccessCount()
    {
        return m_SuccessCount;
    }

    public void setSuccessCount(int successCount)
    {
        m_SuccessCount = successCount;
        notifyEvent();
    }

    public int getPartSuccessCount()
    {
        return m_PartSuccessCount;
    }

    public void setPartSuccessCount(int successCount)
    {
        m_PartSuccessCount = successCount;
        notifyEvent();
    }

    public int getFailureCount()
    {
        return m_FailureCount;
    }

    public void setFailureCount(int failureCount)
    {
        m_FailureCount = failureCount;
        notifyEvent();
    }

    public void addTotalConunt(int number)
    {
        m_TotalCount += number;
        notifyEvent();
    }

    public void addSuccessConunt(int number)
    {
        m_SuccessCount += number;
        notifyEvent();
    }

    public void addPartiallySuccessCount(int number)
    {
        m_PartSuccessCount += number;
        notifyEvent();
    }

    public void addFailureCount(int number)
    {
        m_FailureCount += number;
        notifyEvent();
    }

    /**
     * setChanged must come first, because Observable.notifyObservers does nothing unless the
     * object is marked changed.
     */
    private void notifyEvent()
    {
        setChanged();
        notifyObservers();
    }

}
