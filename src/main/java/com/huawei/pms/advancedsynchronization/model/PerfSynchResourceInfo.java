/*
 * Tracks one parent resource's synchronisation run and folds the progress updates for it into a
 * single record. A caller passes each incoming update to updateResSynchProgressInfo, which copies
 * progress, stamps start and end times, resolves a pending cancel, takes over the incoming result
 * data and then merges the incoming member list. Merged members are counted in a
 * PerfResSynchMemDetailStatus. Once progress reaches 100, those counts decide whether the parent
 * ends as success, partial success or failure. Each merged member is also appended to a text
 * report under the client log path. setDefaultResourceState and setResToCancelState let callers
 * restart or cancel the run between updates.
 */
package com.huawei.pms.advancedsynchronization.model;

import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.pms.common.util.IReportGenerator;
import com.huawei.pms.common.util.TextReport;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Equality and hashing use only the parent resource and the task type id, so two records for the
 * same parent and task type are equal whatever their progress or results.
 */
public class PerfSynchResourceInfo {
    private static final Logger LOGGER = OssLogFactory.getLog(PerfSynchResourceInfo.class);
    private int mRequestID;
    private StResource mParentRes;
    private int mResTypeID;
    private int taskTypeID;
    private int mResStyleTypeID;
    private List<Integer> mOptions;

    private int mSynchProgres;
    private Calendar mStartTime;
    private Calendar mEndtime;
    private PerfSynchResultData mSynchResult;
    private List<PerfSynchResourceInfo> mMemberResDetailInfo;
    /**
     * Final, so resets go through setDefaultStates rather than replacing the object; its counts
     * grow with every merged member until then.
     */
    private final PerfResSynchMemDetailStatus mMemberDetailStatus;
    private SliderViewStruct slidingViewInfo;
    private List<Integer> sychResRowIds;
    private int userId;
    /**
     * Zero makes each merge copy the incoming parent resource name; any other value leaves the
     * name as it is.
     */
    private int synchType = 0;
    /**
     * Created by createFailureReportFile and closed once progress reaches 100; it is never
     * cleared, so later merges reuse it while its file still exists.
     */
    private IReportGenerator oFailedResultReport;
    private String strDetailsFilePath;
    /**
     * Read from PerfResSynchUtil for every new instance, including the placeholders built in
     * updateNELevelMemRes; it caps how many full member records the list keeps.
     */
    private final int  maxRecords=PerfResSynchUtil.getMaxAllowedValue("MAX_RESOURCE_SYNCHRONIZE");

    public int getRequestID() {
        return mRequestID;
    }

    public void setRequestID(int iRequestID) {
        this.mRequestID = iRequestID;
        LOGGER.info("setRequestID");
    }

    public StResource getParentRes() {
        return mParentRes;
    }

    public void setParentRes(StResource oParentRes) {
        this.mParentRes = oParentRes;
        LOGGER.info("setParentRes");
    }

    public int getResTypeID() {
        return mResTypeID;
    }

    public void setResTypeID(int iResTypeID) {
        this.mResTypeID = iResTypeID;
        LOGGER.info("setResTypeID");
    }

    public int getResStyleTypeID() {
        return mResStyleTypeID;
    }

    public void setResStyleTypeID(int iResStyleTypeID) {
        this.mResStyleTypeID = iResStyleTypeID;
        LOGGER.info("setResStyleTypeID");
    }

    public List<Integer> getOptions() {
        return mOptions;
    }

    public void setOptions(List<Integer> aiOptions) {
        this.mOptions = aiOptions;
        LOGGER.info("setOptions");
    }

    public int getSynchProgres() {
        return mSynchProgres;
    }

    public void setSynchProgres(int iSynchProgres) {
        this.mSynchProgres = iSynchProgres;
        LOGGER.info("setSynchProgres");
    }

    public Calendar getStartTime() {
        return mStartTime;
    }

    public void setStartTime(Calendar oStartTime) {
        this.mStartTime = oStartTime;
        LOGGER.info("setStartTime");
    }

    public Calendar getEndtime() {
        return mEndtime;
    }

    public void setEndtime(Calendar oEndtime) {
        this.mEndtime = oEndtime;
        LOGGER.info("setEndtime");
    }

    public PerfSynchResultData getSynchResult() {
        return mSynchResult;
    }

    public void setSynchResult(PerfSynchResultData oSynchResult) {
        this.mSynchResult = oSynchResult;
        LOGGER.info("setSynchResult");
    }

    public List<PerfSynchResourceInfo> getMemberResDetailInfo() {
        return mMemberResDetailInfo;
    }

    public void setMemberResDetailInfo(List<PerfSynchResourceInfo> aoMemberResDetailInfo) {
        this.mMemberResDetailInfo = aoMemberResDetailInfo;
        LOGGER.info("setMemberResDetailInfo");
    }

    /**
     * Type ids start at -1, and the result data starts in SYNCHWAITING with code 0, so a fresh
     * record counts as waiting for updateSynchStartTime and isSynchProcessFinished.
     */
    public PerfSynchResourceInfo() {
        mRequestID = 0;

        mResTypeID = -1;
        mResStyleTypeID = -1;
        mSynchProgres = 0;
        mSynchResult = new PerfSynchResultData();
        mMemberResDetailInfo = new ArrayList<PerfSynchResourceInfo>();
        mMemberDetailStatus = new PerfResSynchMemDetailStatus();
    }

    /**
     * mParentRes must already be set when the update's synchType is 0. strFilepath names the
     * member report without its folder or its .txt suffix.
     */
    void updateResSynchProgressInfo(PerfSynchResourceInfo perfSynchResInfo, String strFilepath) {
        if (0 == perfSynchResInfo.synchType) {
            mParentRes.setResName(perfSynchResInfo.getParentRes().getResName());
        }
        LOGGER.info("Set the resource name");
        mSynchProgres = perfSynchResInfo.getSynchProgres();
        // Must run before mSynchResult is replaced below, because it compares this record's
        // current state, not the incoming one, with the incoming state.
        updateSynchStartTime(perfSynchResInfo);
        // Checks this record's own state before the incoming result is taken over; a progress of,
        // say, 120 is clamped to 100 here.
        if (mSynchResult.getEnSynchState() == SynchStatesEnum.SYNCHFINISHED
                || 100 <= mSynchProgres) {
            mSynchProgres = 100;
            mEndtime = Calendar.getInstance();
            // A pending cancel becomes SYNCHCANCELLED on both records, so the replacement below
            // still carries the cancelled state.
            if (SynchStatesEnum.SYNCHCANCELLING == getSynchResult().getEnSynchState()) {
                perfSynchResInfo.getSynchResult().setEnSynchState(SynchStatesEnum.SYNCHCANCELLED);
                mSynchResult.setEnSynchState(SynchStatesEnum.SYNCHCANCELLED);
                LOGGER.info("setEnSynchState");
            }
        }
        // While cancelling, the incoming result is ignored so the cancel is not overwritten.
        // Otherwise the incoming result object itself is adopted, so later changes to it, such as
        // those from updateNELevelSynchStatus, are seen through both records.
        if (SynchStatesEnum.SYNCHCANCELLING != getSynchResult().getEnSynchState()) {
            mSynchResult = perfSynchResInfo.getSynchResult();
            LOGGER.info("Update the synch result");
        }
        updateNELevelMemDetails(perfSynchResInfo, strFilepath);
    }

    /**
     * Returns early on a null member list, which also skips the final status and the report close.
     */
    private void updateNELevelMemDetails(PerfSynchResourceInfo perfSynchResInfo, final String strFilepath) {
        List<PerfSynchResourceInfo> resMemberList = perfSynchResInfo.getMemberResDetailInfo();
        if (null == resMemberList) {
            LOGGER.info("if member resource list is null then nothing to update just return");
            return;
        }
        updateNELevelMemRes(resMemberList, strFilepath);
        // The NE-level state is derived from member counts only for a finished, error-free,
        // uncancelled run; a non-zero code or a cancel keeps the result as received.
        if ((100 == mSynchProgres) && (0 == mSynchResult.getSynchResult())
                && (SynchStatesEnum.SYNCHCANCELLED != mSynchResult.getEnSynchState())) {
            LOGGER.info("update the NE level resource synchronisation status");
            updateNELevelSynchStatus();
        }
        // Close the resource.
        if (100 == mSynchProgres && null != oFailedResultReport) {
            try {
                oFailedResultReport.close();
            } catch (IOException e) {
                LOGGER.error(String.valueOf(e));
            }
        }
    }

    /**
     * Update the synch start time
     *
     * @param perfSynchResInfo
     */
    private void updateSynchStartTime(PerfSynchResourceInfo perfSynchResInfo) {
        SynchStatesEnum resSynchState = perfSynchResInfo.getSynchResult().getEnSynchState();
        // Example: current SYNCHWAITING and incoming SYNCHRUNNING stamps the start time. A later
        // update from SYNCHRUNNING to SYNCHFINISHED does not, because the adopted state is no
        // longer waiting.
        if (isWaitingToProcessState() && isWaitingToProcessStateChanged(resSynchState)) {
            mStartTime = Calendar.getInstance();
            LOGGER.info("updateSynchStartTime");
        }
    }

    /**
     * Checking the current status state to Waiting or Cancelling to process
     *
     * @return true if the current status state is waiting or cancelling to process else false
     */
    private boolean isWaitingToProcessState() {
        boolean isWaiting = false;
        // Cancelling counts as waiting, so a cancel issued before the run starts still gets a
        // start time when the run reports in.
        if ((SynchStatesEnum.SYNCHWAITING == mSynchResult.getEnSynchState()) || (SynchStatesEnum.SYNCHCANCELLING == mSynchResult.getEnSynchState())) {
            isWaiting = true;
        }
        return isWaiting;
    }

    /**
     * Checking whether the given state has left the waiting state
     *
     * @param resSynchState
     * @return true if the given state is running, finished or cancelled else false
     */
    private boolean isWaitingToProcessStateChanged(SynchStatesEnum resSynchState) {
        boolean isWaitingChanged = false;
        if ((SynchStatesEnum.SYNCHRUNNING == resSynchState) || (SynchStatesEnum.SYNCHFINISHED == resSynchState)
                || (SynchStatesEnum.SYNCHCANCELLED == resSynchState)) {
            isWaitingChanged = true;
        }
        return isWaitingChanged;
    }

    /**
     * Update NE Level synchronisation Status
     */
    private void updateNELevelSynchStatus() {
        // Failure takes priority over partial success. Code 8 makes computeSynchReason return the
        // message set here instead of looking up an error description.
        if (mMemberDetailStatus.isFailed()) {
            mSynchResult.setEnSynchState(SynchStatesEnum.SYNCHFAILED);
            mSynchResult.setSynchResult(8);
            mSynchResult.setM_ErrMsg(PerfResourceMgr.getInstance().getResString("NE_LEVEL_PARENT_SYNCH_FAILED"));
        } else if (mMemberDetailStatus.isPartiallySuccess()) {
            mSynchResult.setEnSynchState(SynchStatesEnum.SYNCHPARTIALYSUCCESS);
            mSynchResult.setSynchResult(8);
            mSynchResult.setM_ErrMsg(PerfResourceMgr.getInstance().getResString("NE_LEVEL_PARENT_SYNCH_PARTIALLYSUCCESS"));
        } else {
            mSynchResult.setEnSynchState(SynchStatesEnum.SYNCHSUCCESS);
            mSynchResult.setSynchResult(0);
        }
    }

    /**
     * Every member is kept in the list and written to the report. Once the list holds maxRecords
     * entries, later members are stored as placeholders that carry only their resource type id.
     * Example: with maxRecords 3 and five members arriving on an empty list, three full records
     * and two placeholders are stored, and all five are written.
     */
    private void updateNELevelMemRes(List<PerfSynchResourceInfo> resMemberList, final String strReportPath) {
        for (PerfSynchResourceInfo resMemberInfo : resMemberList) {
            SynchStatesEnum resSynchState = resMemberInfo.getSynchResult().getEnSynchState();
            if (mMemberResDetailInfo.size() < maxRecords) {
                mMemberResDetailInfo.add(resMemberInfo);
                // Called for each member, so createFile runs once per member.
                createFailureReportFile(strReportPath);
                writeFailedRecordsToFile(resMemberInfo);
            } else if (mMemberResDetailInfo.size() >= maxRecords) {
                LOGGER.info("write to file");
                PerfSynchResourceInfo oinfo = new PerfSynchResourceInfo();
                oinfo.setResTypeID(resMemberInfo.getResTypeID());
                mMemberResDetailInfo.add(oinfo);
                createFailureReportFile(strReportPath);
                writeFailedRecordsToFile(resMemberInfo);
            }
            // A member with result code 0 is counted under its own state; any non-zero code counts
            // as SYNCHFAILED whatever its state says.
            if (0 == resMemberInfo.getSynchResult().getSynchResult()) {
                mMemberDetailStatus.updateMemberDetailsStatus(resSynchState, 1);
                LOGGER.info("update the success resource count by 1");
            } else {
                mMemberDetailStatus.updateMemberDetailsStatus(SynchStatesEnum.SYNCHFAILED, 1);
                LOGGER.info("Update the failed member");
            }
        }
        LOGGER.info("updateNELevelMemRes");
    }

    /**
     * Creating a failure report file.
     */
    private void createFailureReportFile(final String strReportPath) {
        // Example: a strReportPath of abc yields CLIENT_LOG_PATH followed directly by abc.txt, so
        // the caller's string must carry any separator needed between the two.
        final String strFilReportPath = PerfConstants.CLIENT_LOG_PATH + strReportPath + ".txt";
        final File oFile = new File(strFilReportPath);
        // A new report is made when none exists yet or when its file is gone, for example after
        // the failure branch below deleted it.
        if (!oFile.exists() || null == oFailedResultReport) {
            oFailedResultReport = new TextReport(oFile);
        }
        try {
            // Opens the report, emptying a file left over from an earlier run; a report that is
            // already open is kept as it is.
            oFailedResultReport.createFile();
            // Set only after a successful open, so it keeps the previous path when creation fails.
            strDetailsFilePath = strFilReportPath;
        } catch (IOException e) {
            LOGGER.error("synch file creation failed");
            // A file left by a failed creation is removed.
            deleteFileIfExists(oFile);
        }
    }

    private static void deleteFileIfExists(File oFile) {
        // A failed delete is only traced, never thrown.
        if (oFile.exists() && !oFile.delete()) {
            LOGGER.trace("fileStream delete failed.");
        }
    }

    /**
     * oFailedResultReport is set by createFailureReportFile before this is called.
     */
    private void writeFailedRecordsToFile(PerfSynchResourceInfo resMemberInfo) {
        try {
            // Every merged member is appended, whatever its result. An append failure is logged,
            // and the caller's loop goes on with the next member.
            oFailedResultReport.writeAppend(resMemberInfo);
        } catch (IOException e) {
            LOGGER.error("synch file writing failed");
        }
    }

    /**
     * get the member resource synchronisation status details
     *
     * @return sub reason for member resource status
     */
    public String getMemResourceDetailsStatus() {
        return mMemberDetailStatus.toString();
    }

    /**
     * The enum state is not consulted: any record at exactly 100 percent with code 0 counts as
     * success.
     */
    public boolean isSynchronizeSuccess() {
        boolean isSuccess = false;
        if (((100 == mSynchProgres) && (0 == mSynchResult.getSynchResult()))) {
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * Setting the default resource state.
     */
    public void setDefaultResourceState() {
        // Times, progress, result data, member list and counts are reset. The result data object
        // is reset in place, not replaced. Request id, parent resource, type ids, options, the
        // report and its file path are kept.
        setDefaultState();
        mSynchProgres = 0;
        mSynchResult.setDefaultState();
        mMemberResDetailInfo.clear();
        mMemberDetailStatus.setDefaultStates();
        LOGGER.info("set the default over all state");
    }

    /**
     * Function used to set the synchronisation status to cancelling.
     */
    public void setResToCancelState() {
        // SYNCHCANCELLING with code 0 makes later merges keep this result until an update brings
        // progress to 100, when it turns into SYNCHCANCELLED.
        mSynchResult.setEnSynchState(SynchStatesEnum.SYNCHCANCELLING);
        mSynchResult.setSynchResult(0);
        LOGGER.info("setResToCancelState");
    }

    /**
     * Set the default state.
     */
    private void setDefaultState() {
        mStartTime = null;
        mEndtime = null;
        LOGGER.info("setRequestID");
    }

    boolean isSynchProcessFinished() {
        boolean isSynchFinished = false;
        // Any state other than waiting, cancelling or running counts as finished, so success,
        // failure, cancelled and even INVALIDSTATE all return true.
        if (!isWaitingToProcessState() && SynchStatesEnum.SYNCHRUNNING != mSynchResult.getEnSynchState()) {
            isSynchFinished = true;
        }
        LOGGER.info("isSynchProcessFinished");
        return isSynchFinished;
    }

    public void setSlidingViewInfo(SliderViewStruct viewStruct) {
        this.slidingViewInfo = viewStruct;

        LOGGER.info("setSlidingViewInfo");
    }

    public void setSychResRowIds(List<Integer> selectedRowIds) {
        this.sychResRowIds = selectedRowIds;

        LOGGER.info("setSychResRowIds");
    }

    public void setUserId(int usrId) {
        this.userId = usrId;
        LOGGER.info("setUserId");
    }

    public void setSynchType(int taskType) {
        this.synchType = taskType;
        LOGGER.info("setSynchType");
    }

    public void setTaskTypeID(int taskTypeId) {
        this.taskTypeID = taskTypeId;
        LOGGER.info("setTaskTypeID");
    }

    @Override
    public String toString() {
        // Builds two label=value pairs separated by a tab, using localised labels; mParentRes must
        // be set.
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        String equalChar = "=";
        final StringBuilder strMemStatus = new StringBuilder();
        strMemStatus.append(resMgr.getResString("MEMBER_RES_NAME")).append(equalChar).append(mParentRes.getResName())
                .append("\t").append(resMgr.getResString("SYNCH_RESULT")).append(equalChar)
                .append(mSynchResult.computeSynchReason());
        return strMemStatus.toString();
    }

    /**
     * @return the oFailedResultReport
     */
    public IReportGenerator getOFailedResultReport() {
        return oFailedResultReport;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PerfSynchResourceInfo)) {
            return false;
        }
        final PerfSynchResourceInfo other = (PerfSynchResourceInfo) o;
        // canEqual keeps equality symmetric if a subclass overrides it to reject plain instances.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object thisParentRes = mParentRes;
        final Object otherParentRes = other.mParentRes;
        if (thisParentRes == null ? otherParentRes != null : !thisParentRes.equals(otherParentRes)) {
            return false;
        }
        if (this.taskTypeID != other.taskTypeID) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PerfSynchResourceInfo;
    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing only the parent resource and the task type id. Example: a null
        // parent and task type 2 give (1 * 59 + 43) * 59 + 2 = 6020.
        final int PRIME = 59;
        int result = 1;
        final Object parentRes = mParentRes;
        result = result * PRIME + (parentRes == null ? 43 : parentRes.hashCode());
        result = result * PRIME + this.taskTypeID;
        return result;
    }

    public int getMRequestID() {
        return mRequestID;
    }

    public SliderViewStruct getSlidingViewInfo() {
        return slidingViewInfo;
    }

    public List<Integer> getSychResRowIds() {
        return sychResRowIds;
    }

    public int getUserId() {
        return userId;
    }

    public int getSynchType() {
        return synchType;
    }

    public String getStrDetailsFilePath() {
        return strDetailsFilePath;
    }
}
