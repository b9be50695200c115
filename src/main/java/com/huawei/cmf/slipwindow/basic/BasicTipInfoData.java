package com.huawei.cmf.slipwindow.basic;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Observable;

/**
 * Model is for the tip information.
 *
 */
public class BasicTipInfoData extends Observable implements Serializable
{    
    /**
     * Serial Version ID
     */
    private static final long serialVersionUID = -1495951519831207997L;

    /**
     * The number of selected rows.
     */
    private int iSelectedCount = 0;
    
    /**
     * Start index
     */
    private int iStartNum = 0;
    
    /**
     * Total count of table.
     */
    private int iTotalCount = 0;
    
    /**
     * Update time of table.
     */
    private Calendar updatedTime = Calendar.getInstance();
    
    /**
     * Get simple selection row count.
     * @return
     */
    public int getSelRowCount()
    {
        return iSelectedCount;
    }
    
    /**
     * Set simple selection row count
     * @param iSelected selected row count.
     */
    public void setSelRowCount(int iSelected)
    {
        iSelectedCount = iSelected;
        // Each setter sends its own notification, so updating start and count produces two.
        notifyEvent();
    }
    
    /**
     * Get start select number
     * @return
     */
    public int getSelStartNum()
    {
        return iStartNum;
    }
    
    /**
     * Set start select number
     * @param iStart begin index
     */
    public void setSelStartNum(int iStart)
    {
        iStartNum = iStart;
        notifyEvent();
    }
    
    /**
     * Get total table row count
     * @return
     */
    public int getTotalRow()
    {
        return iTotalCount;
    }
    
    /**
     * Set total row count
     * @param iTotal The number of total rows.
     */
    public void setTotalRow(int iTotal)
    {
        iTotalCount = iTotal;
        notifyEvent();
    }
    
    /**
     * Send notification
     */
    private void notifyEvent()
    {
        // notifyObservers does nothing unless setChanged was called first. Observers are not
        // serialized, since Observable is not Serializable.
        this.setChanged();
        this.notifyObservers();
    }

    public Calendar getUpdatedTime()
    {
        return this.updatedTime;
    }

    public void setUpdatedTime(Calendar updatedTime)
    {
        // Unlike the count setters, this does not notify observers. The new time is only seen on
        // the next notification.
        this.updatedTime = updatedTime;
    }

}
