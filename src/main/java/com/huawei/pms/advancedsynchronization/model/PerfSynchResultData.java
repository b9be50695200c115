/*
 * Holds a synchronisation result as a state, a numeric result code, an error message and an
 * operation type, and turns them into localised display text. computeSynchState maps the state to
 * a status label through helpers grouped by finished, in-progress and member-change states, and
 * some of these helpers also read the result code. computeSynchReason explains the result. Code 0
 * picks a success text by operation type, code 8 returns the stored message, and any other code is
 * looked up as an error description. New and reset objects share the same defaults: waiting, code
 * 0, an empty message and operation type 11.
 */
package com.huawei.pms.advancedsynchronization.model;

import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.Locale;

public class PerfSynchResultData {

    private SynchStatesEnum menSynchState;
    /**
     * Every helper below reads 0 as success; 8 means the reason is carried in mErrMsg.
     */
    private int mSynchResult = 0;
    private String mErrMsg;
    /**
     * Selects the success text in computeSynchReason, and the value 11 also overrides the success
     * label in computeSynchState.
     */
    private int operType;

    public PerfSynchResultData() {

        menSynchState = SynchStatesEnum.SYNCHWAITING;
        mErrMsg = "";
        operType = 11;
    }

    public SynchStatesEnum getEnSynchState() {
        return menSynchState;
    }

    public void setEnSynchState(SynchStatesEnum enSynchState) {
        this.menSynchState = enSynchState;
    }

    public int getSynchResult() {
        return mSynchResult;
    }

    public void setSynchResult(int synchResult) {
        this.mSynchResult = synchResult;
    }

    public String getErrorMessage() {
        return mErrMsg;
    }

    public void setM_ErrMsg(String aMErrMsg) {
        this.mErrMsg = aMErrMsg;
    }

    /**
     * Function used to compute the synchronisation states.
     *
     * @return computed synch states.
     */
    public String computeSynchState() {
        PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
        String synchStates = "";
        // Each state goes to one helper, which switches on the same state again; INVALIDSTATE
        // falls to the default, is traced and yields an empty string.
        switch (menSynchState) {
            case SYNCHSUCCESS:
                synchStates = computeSynchFinishedState(resMgr);
                // With the default operation type 11, a successful record shows the no-change text
                // instead of the success label; any other type keeps the label from
                // computeSynchFinishedState.
                if (operType == 11) {
                    synchStates = resMgr.getResString("NOCHNGSTR");
                }
                break;
            case SYNCHFAILED:
            case SYNCHPARTIALYSUCCESS:
            case DUPLICATERES:
            case SYNCHFINISHED:
                synchStates = computeSynchFinishedState(resMgr);
                break;
            case SYNCHWAITING:
            case SYNCHRUNNING:
            case SYNCHCANCELLED:
            case SYNCHCANCELLING:
                synchStates = computeSynchProgressState(resMgr);
                break;
            case RESCREATED:
            case RESDELETED:
            case RESUPDATED:
            case RESNOCHANGE:
                synchStates = computeMemResState(resMgr);
                break;
            default:
                DebugTracer.trace(String.format(Locale.ROOT, "computeSynchState : Invalid column index %s", (menSynchState.ordinal())));
                break;
        }
        return synchStates;
    }

    private String computeSynchFinishedState(PerfResourceMgr resMgr) {
        String synchStates = "";
        switch (menSynchState) {
            case SYNCHSUCCESS:
                synchStates = resMgr.getResString("Success");
                break;

            case SYNCHFAILED:
            // A duplicate resource is shown with the same text as a failure.
            case DUPLICATERES:
                synchStates = resMgr.getResString("Failed");
                break;

            case SYNCHPARTIALYSUCCESS:
                synchStates = resMgr.getResString("PartiallySuccess");
                break;

            case SYNCHFINISHED:
                // SYNCHFINISHED carries no outcome of its own, so the result code decides: 0 gives
                // the success text, and any other code the failure text.
                synchStates = getSynchResFinisheddState(resMgr);
                break;

            default:
                DebugTracer.trace("computeSynchFinishedState : Invalid column index " + menSynchState.ordinal());
                break;
        }
        return synchStates;
    }

    private String getSynchResFinisheddState(PerfResourceMgr resMgr) {
        String synchStates = "";
        if (0 == mSynchResult) {
            synchStates = resMgr.getResString("Success");
        } else {
            synchStates = resMgr.getResString("Failed");
        }
        return synchStates;
    }

    private String computeSynchProgressState(PerfResourceMgr resMgr) {
        String synchStates = "";
        switch (menSynchState) {
            case SYNCHWAITING:
                synchStates = resMgr.getResString("SYNCH_WAITING");
                break;

            case SYNCHRUNNING:
                synchStates = resMgr.getResString("SYNCH_RUNNING");
                break;

            case SYNCHCANCELLED:
                synchStates = resMgr.getResString("SYNCH_CANCELLED");
                break;

            case SYNCHCANCELLING:
                synchStates = resMgr.getResString("SYNCH_CANCELLING");
                break;

            default:
                DebugTracer.trace("computeSynchProgressState : Invalid column index " + menSynchState.ordinal());
                break;
        }
        return synchStates;
    }

    private String computeMemResState(PerfResourceMgr resMgr) {
        String synchStates = "";
        // Each change state except RESNOCHANGE has a success text and a failure text, chosen by
        // whether the result code is 0.
        switch (menSynchState) {
            case RESCREATED:
                synchStates = getResCreatedState(resMgr);
                break;

            case RESDELETED:
                synchStates = getResDeletedState(resMgr);
                break;

            case RESUPDATED:
                synchStates = getResUpdatedState(resMgr);
                break;

            case RESNOCHANGE:
                synchStates = resMgr.getResString("NOCHNGSTR");
                break;
            default:
                DebugTracer.trace("computeMemResState : Invalid column index " + menSynchState.ordinal());
                break;
        }
        return synchStates;
    }

    private String getResUpdatedState(PerfResourceMgr resMgr) {
        String synchStates = "";
        if (0 == mSynchResult) {
            synchStates = resMgr.getResString("SYNCH_RES_UPDATED");
        } else {
            synchStates = resMgr.getResString("SYNCH_RES_UPDATED_FAILED");
        }
        return synchStates;
    }

    private String getResDeletedState(PerfResourceMgr resMgr) {
        String synchStates = "";
        if (0 == mSynchResult) {
            synchStates = resMgr.getResString("SYNCH_RES_DELETED");
        } else {
            synchStates = resMgr.getResString("SYNCH_RES_DELETED_FAILED");
        }
        return synchStates;
    }

    private String getResCreatedState(PerfResourceMgr resMgr) {
        String synchStates = "";
        if (0 == mSynchResult) {
            synchStates = resMgr.getResString("SYNCH_RES_CREATED");
        } else {
            synchStates = resMgr.getResString("SYNCH_RES_CREATED_FAILED");
        }
        return synchStates;
    }

    /**
     * Function to get reason for synchronization.
     *
     * @return Reason for the synchronisation.
     */
    public String computeSynchReason() {
        String strReason = "";
        // Example: code 0 with operType 9 yields the DELSUCCSTR text, while operType 12 matches no
        // case and yields an empty string.
        if (0 == mSynchResult) {
            PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
            switch (operType) {

                case 8:
                    strReason = resMgr.getResString("CRTSUCCSTR");
                    break;
                case 9:
                    strReason = resMgr.getResString("DELSUCCSTR");
                    break;
                case 10:
                    strReason = resMgr.getResString("UPDTSUCCSTR");
                    break;
                case 11:
                case 13:
                    strReason = resMgr.getResString("NOCHNGSTR");
                    break;
                default:
                    break;
            }
        } else if (8 == mSynchResult) {
            strReason = mErrMsg;
        } else {
            // Any other non-zero code is passed to ErrorCodeReader as a BigInteger to get its
            // description.
            strReason = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(mSynchResult));
        }
        return strReason;
    }

    /**
     * This methods initialise the values
     */
    void setDefaultState() {
        // Restores exactly the constructor's defaults, so a reset object reads as waiting again.
        mSynchResult = 0;
        menSynchState = SynchStatesEnum.SYNCHWAITING;
        mErrMsg = "";
        operType = 11;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

}
