package com.huawei.pms.advancedsynchronization.model;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

/**
 * This class will be used to store the member detailed information and convert
 * the same to String form
 */
class PerfResSynchMemDetailStatus
{

    /**
     * Total resources that are successfully created
     */
    private int mTotalCreatedRes = 0;

    /**
     * Total resources that are successfully deleted
     */
    private int mTotalDeletedRes = 0;

    /**
     * Total resources that are successfully updated
     */
    private int mTotalUpdatedRes = 0;

    /**
     * Total resources synchronization failed
     */
    private int mTotalFailedRes = 0;

    /**
     * Total resources that are successfully synchronized
     */
    private int mTotalSucessCount = 0;
    
    /**
     * This constructor initializing the member detailed status to zero
     */
    public PerfResSynchMemDetailStatus()
    {

    }

    /**
     * This method will adds the given values to the fails state count
     * 
     * @param failedCount
     *            resource synchronization failed count
     */
    private void addFailedCountBy(int failedCount)
    {
        // The add methods have no bounds check. A negative count lowers the total, and very large
        // sums wrap around as Java int.
        mTotalFailedRes = mTotalFailedRes + failedCount;
    }

    /**
     * This method will adds the given values to the resource created count
     * 
     * @param createCount
     *            resource created count from the memory
     */
    private void addCreateCountBy(int createCount)
    {
        mTotalCreatedRes = mTotalCreatedRes + createCount;
    }

    /**
     * This method used to add the delete count to the delete resource state
     * 
     * @param deleteCount
     *            resource deleted count from the memory
     */
    private void addDeleteCountBy(int deleteCount)
    {
        mTotalDeletedRes = mTotalDeletedRes + deleteCount;
    }

    /**
     * This method used to add the updated count to the Updated resource state
     * 
     * @param updateCount
     *            resource updated count from the memory
     */
    private void addUpdateCountBy(int updateCount)
    {
        mTotalUpdatedRes = mTotalUpdatedRes + updateCount;
    }
    

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        StringBuilder strMemStatus = new StringBuilder();
        strMemStatus.append(resMgr.getResString("MEMBER_DETAILS_STATUS"));
        strMemStatus.append(" : ");

        // The plain success count is counted but not printed. For example, created 2, deleted 0,
        // updated 1, failed 3 prints those four numbers in that order after the localized labels.
        strMemStatus.append(resMgr.getResString("MEMBER_CREATED") + " " + mTotalCreatedRes + ", ");
        strMemStatus.append(resMgr.getResString("MEMBER_DELETED") + " " + mTotalDeletedRes + ", ");
        strMemStatus.append(resMgr.getResString("MEMBER_UPDATED") + " " + mTotalUpdatedRes + ", ");

        strMemStatus.append(resMgr.getResString("MEMBER_FAILED") + " " + mTotalFailedRes);

        return strMemStatus.toString();

    }

    /**
     * This methods returns true if the resource members synchronization has
     * failed otherwise false
     * 
     * @return true if resource members synchronization has failed otherwise
     *         false
     */
    public boolean isFailed()
    {
        boolean isFailed = false;
        // Failed means at least one failure and no success of any kind. Failed 3 with everything
        // else 0 gives true, while failed 3 with updated 1 counts as partial success instead.
        if (0 < mTotalFailedRes && !isAnyMemSuccess())
        {
            isFailed = true;
        }
        return isFailed;
    }

    /**
     * This method will checking the resource members state that are partially
     * success or not
     * 
     * @return true if some resources are success and some are failed otherwise
     *         false
     */
    public boolean isPartiallySuccess()
    {
        boolean isPartSuces = false;
        // This and isFailed never hold together. With zero failures both are false, whatever the
        // success counts are.
        if (0 < mTotalFailedRes && isAnyMemSuccess())
        {
            isPartSuces = true;
        }
        return isPartSuces;
    }

    /**
     * This method used to check the resource synchronization had got any single
     * success from memory then true otherwise false
     * 
     * @return true if any synchronization has success otherwise false
     */
    private boolean isAnyMemSuccess()
    {
        boolean isMemSuccess = false;
        // Created, deleted, updated and plain success all count as success for the failed and
        // partial checks.
        int iSucCount = mTotalCreatedRes + mTotalDeletedRes + mTotalUpdatedRes + mTotalSucessCount;

        if (0 < iSucCount)
        {
            isMemSuccess = true;
        }
        return isMemSuccess;
    }

    /**
     * This methods updates the respective synchronization state with the given
     * count
     * 
     * @param enSynchState
     *            resource synchronization state
     * @param iCount
     *            count that has to add to the synchronization state
     */
    void updateMemberDetailsStatus(SynchStatesEnum enSynchState, int iCount)
    {
        // A null state throws NullPointerException from the enum switch. States other than these
        // five leave every counter unchanged.
        switch (enSynchState)
        {

        case SYNCHFAILED:
            addFailedCountBy(iCount);
            break;
        case RESCREATED:
            addCreateCountBy(iCount);
            break;
        case RESDELETED:
            addDeleteCountBy(iCount);
            break;
        case RESUPDATED:
            addUpdateCountBy(iCount);
            break;
        case SYNCHSUCCESS:
            addSuccesCountBy(iCount);
            break;
        default:
            // do nothing
            break;
        }
    }

    /**
     * This method used to add the success count to the status
     * 
     * @param succesCount
     *            resource synchronized count from the memory
     */
    private void addSuccesCountBy(int succesCount)
    {
        mTotalSucessCount = mTotalSucessCount + succesCount;
    }
    
    /**
     * This method used to set the default resource states
     */
    public void setDefaultStates()
    {
    	//Set to zero
    	mTotalCreatedRes = 0;
    	// After zeroing, isFailed and isPartiallySuccess are false until new counts are added.
    	// Without this reset, counts from an earlier run add to the next one.
    	mTotalDeletedRes = 0;
    	mTotalUpdatedRes = 0;
    	mTotalFailedRes = 0;
    	mTotalSucessCount = 0;    
    }
}
