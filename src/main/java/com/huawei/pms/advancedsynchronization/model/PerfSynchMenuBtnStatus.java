package com.huawei.pms.advancedsynchronization.model;

/** This class implements the component status of the synch buttons
 * 
 *
 */
public class PerfSynchMenuBtnStatus
{
    /*
     * @see The private members need to be accessed publicly to maintain the component enable / disable status.
     */
    //@lint -e578
    private boolean bIsSynchEnable = false;
    /**
     * All flags start false, so every item is disabled until computeStatus or a setter runs.
     */
    private boolean bIsDetailEnable = false;
    private boolean bIsOptionEnable = false;
    private boolean bIsCancelEnable = false;
    private boolean bIsDeleteEnable = false;
    //@lint +e578

    /**
     * This method gets the value of enable status
     * 
     * @return boolean to know the enable status
     */
    public boolean isSynchEnable()
    {
        return bIsSynchEnable;
    }

    /**
     * This method sets the value of Synchronization enable status
     * 
     * @param isSynchEnable
     */
    public void setSynchEnable(boolean isSynchEnable)
    {
        bIsSynchEnable = isSynchEnable;
    }

    /**
     * This method gets the value of details enable status
     * 
     * @return boolean to know the enable status
     */
    public boolean isDetailEnable()
    {
        return bIsDetailEnable;
    }

    /**
     * This method sets the value of details enable status
     * 
     * @param isDetailEnable
     */
    public void setDetailEnable(boolean isDetailEnable)
    {
        bIsDetailEnable = isDetailEnable;
    }

    /**
     * This method gets the value of options enable status
     * 
     * @return boolean to know the enable status
     */
    public boolean isOptionEnable()
    {
        return bIsOptionEnable;
    }

    /**
     * This method sets the value of options enable status
     * 
     * @param isOptionEnable
     */
    public void setOptionEnable(boolean isOptionEnable)
    {
        // This setter can only turn the flag on: passing false never clears it. Repeated
        // computeStatus calls therefore leave option enabled if any call allowed it. Only
        // setDisableOption can clear it.
        bIsOptionEnable = (bIsOptionEnable) || (isOptionEnable);
    }

    /**
     * This method gets the value of cancel enable status
     * 
     * @return boolean to know the enable status
     */
    public boolean isCancelEnable()
    {
        return bIsCancelEnable;
    }

    /**
     * This method sets the value of cancel enable status
     * 
     * @param iscancelEnable
     */
    public void setCancelEnable(boolean iscancelEnable)
    {
        // Like the option flag, cancel only turns on. Once true it stays true for the life of this
        // object, because no method clears it.
        bIsCancelEnable = (bIsCancelEnable) || (iscancelEnable);
    }

    /**
     * This method gets the value of delete enable status
     * 
     * @return boolean to know the enable status
     */ 
    public boolean isDeleteEnable()
    {
        return bIsDeleteEnable;
    }

    /**
     * This method sets the value of delete enable status
     * 
     * @param isDeleteEnable
     */
    public void setDeleteEnable(boolean isDeleteEnable)
    {
        // Delete only turns on. Once true it stays true for the life of this object.
        bIsDeleteEnable = (bIsDeleteEnable) || (isDeleteEnable);
    }

    /**
     * This method sets the disabled option 
     * 
     * @param isDisabled
     */
    public void setDisableOption(boolean isDisabled)
    {
    	// Assigns the argument directly. This is the only way to clear the option flag once
    	// setOptionEnable has set it.
    	bIsOptionEnable = isDisabled;
    }
    /**
     * This method computes the status to enable/disable menuitems
     * 
     * @param states
     * @param synchResult
     */
    public void computeStatus(SynchStatesEnum states, int /*@ unused @*/ synchResult)
    {
        // A null states throws NullPointerException. synchResult is ignored. Synch and detail take
        // the value of the latest call, while option, cancel and delete keep any earlier true.
        switch (states)
        {
            case SYNCHWAITING :
            case SYNCHRUNNING :
                // The false for option below does not clear an option already enabled by an
                // earlier call.
                setSynchEnable(false);
                setOptionEnable(false);
                setDetailEnable(true);
                setDeleteEnable(true);
                setCancelEnable(true);
                break;
            case SYNCHFINISHED :
            case SYNCHCANCELLED :
            case SYNCHFAILED :
            case SYNCHPARTIALYSUCCESS :
            case SYNCHSUCCESS :
            case DUPLICATERES :
                setSynchEnable(true);
                setOptionEnable(true);
                setDeleteEnable(true);
                setDetailEnable(true);
                setCancelEnable(false);
                break;
            // States not listed above fall here. The false values only take effect for synch and
            // detail; option, cancel and delete stay true if already set.
            default : 
            	setSynchEnable(false);
            	setOptionEnable(false);
            	setDetailEnable(false);
            	setDeleteEnable(false);
            	setCancelEnable(false);
            	break;
        }
    }
}
