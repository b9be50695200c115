/*
 * Changes or cancels the schedule policy of monitor instances selected in a slider-view table.
 * changeSchedulePolicy builds one modify request per selected row with fillToAsn. It sends each
 * request synchronously on a pooled worker thread, while a progress dialog shows each row's
 * result. Succeeded and failed rows go into lists that callers read afterwards.
 * cancelSchedulePolicy hands the rows to ConfigurationMgmtControllerImpl as a bulk modify. Both
 * need the table set through setM_svTablePane first. The result lists, failure count, status flag
 * and current resource name live in fields, and each change call clears them, so a new run
 * overwrites the previous run's results.
 */
package com.huawei.pms.schedulepolicy.controller;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.schedulepolicy.data.SchDataMonitorModel;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnIDType;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnModifyMonitorInstanceReq;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ChangeAndCaneclScheduleController implements IChangeAndCaneclScheduleController
{
    /**
     * Lazily created by getInstance, but the constructor is public, so other instances with their
     * own state can still be made.
     */
    private static ChangeAndCaneclScheduleController m_ChangeAndCaneclController = null;
    private final PerfResourceMgr m_ResMgr;
    private final PerfCommunicateMgmt m_commMgmt;
    
    private BaseInternalDialog parentDialog = null;
    private ProgressDlg m_ProgressDialog;
    /**
     * Written by the worker thread and read on the caller's path. It is true only when a run
     * finished with no failed row and no exception.
     */
    private volatile Boolean m_bStatus = false;
    /**
     * Counts the failed row positions of the current run and is reset to zero when the worker
     * starts.
     */
    private int m_FailureNumber = 0;
    /**
     * Table the row values refer to. It must be set through setM_svTablePane before changing or
     * cancelling, because fillToAsn, the refresh calls and the cancel delegation all use it.
     */
    private SvTablePanel m_svTablePane = null;
    /**
     * Row values whose change succeeded in the latest run. There is no duplicate check, so a value
     * listed twice in rowIndexs appears twice.
     */
    private ArrayList<Integer> m_SucceedList = new ArrayList<Integer>(0);
    private ArrayList<Integer> m_FauluredList = new ArrayList<Integer>(0);
    /**
     * Resource name of the row being processed. fillToAsn sets it, and the worker reads it when it
     * builds that row's progress entry, so fillToAsn must run first for each row.
     */
    private String m_ResName = null;
    
    public ChangeAndCaneclScheduleController()
    {
        m_ResMgr = PerfResourceMgr.getInstance();
        m_commMgmt = PerfCommunicateMgmt.getInstance();
    }
    
    /**
     * Function to get instance
     * @return ChangeAndCaneclScheduleController object
     */
    public static ChangeAndCaneclScheduleController getInstance()
    {
        if (null == m_ChangeAndCaneclController)
        {
            m_ChangeAndCaneclController = new ChangeAndCaneclScheduleController();
        }
        return m_ChangeAndCaneclController;
    }
    
    /**
     * Function used to modify instance
     * @param rowIndexs  array containing the instance Id
     * @return true-success or false-failure
     * @throws PerfException
     */
    @Override
    public boolean changeSchedulePolicy(int[] rowIndexs, SliderViewStruct oSliderViewStruct, int iScheDuleID, HashMap<Integer, SchDataMonitorModel> i_DataMap, final List<Integer> failList)
            throws PerfException
    {
        DebugTracer.trace(1, getClass().getName(), "Change Schedule Policy",
                "Enter the modofyInstance");
        // Clears the results of any earlier run before the worker starts. The getters return these
        // same list objects, so callers holding them see the clear.
        m_SucceedList.clear();
        m_FauluredList.clear();
        m_bStatus = false;
        int a_nNumbersOfInstance;
        a_nNumbersOfInstance = rowIndexs.length;
        //Construct Progress dialog
        m_ProgressDialog = new ProgressDlg();
        m_ProgressDialog.initDlg(m_ResMgr.getResString("ChangeSchedule_Dialog"));
        m_ProgressDialog.setTitle(m_ResMgr.getResString("ChangeSchedule_Dialog"));
        //Construct message head 
        final MSGHead l_msgHead = m_commMgmt.getMSGHead('\u7e31',
                '\u0bc2', (byte) 5);
        // Final copies let the anonymous Runnable capture the arguments.
        final int iNumberRow = a_nNumbersOfInstance;
        final SliderViewStruct oSliderViewStruct1 = oSliderViewStruct;
        final int iScheDuleID1 = iScheDuleID;
        // change the schedule of the specified monitor instances in
        // the table through thread.
        final int[] rowIndexs1=rowIndexs;
        final Runnable handleReqResThread = new Runnable()
        {
            public void run()
            {
                try
                {
                    DebugTracer.trace(1, getClass().getName(),
                            "changeSchedulePolicy", "Enter the handleReqResThread");
                    int errorCode;
                    AsnErrorResponse o_ChangeResp;
                    String strReason = null;
                    m_FailureNumber = 0;
                    // Counts processed rows starting at 1, so after the k-th row the bar is
                    // k*100/n with integer division. For 3 rows it shows 33, then 66; the last row
                    // sets no value, and 100 is set after the loop.
                    int progresValue = 1;
                    boolean isFinal = false;
                    AsnModifyMonitorInstanceReq a_ChangeScheReq = null;
                    // Walks rows from the last array element down to the first, so position 0 is
                    // the final row and closes the progress table.
                    for (int rowPosition = iNumberRow - 1; rowPosition >= 0; rowPosition--)
                    {
                        o_ChangeResp = null;
                        final int rowIndex = rowIndexs1[rowPosition];
                        errorCode = 0;
                        // fillToAsn runs for every row, since it also sets m_ResName for this
                        // row's label. Rows in failList are recorded as failed with the
                        // ChangedFailure reason and their request is not sent.
                        a_ChangeScheReq = fillToAsn(oSliderViewStruct1, iScheDuleID1, rowIndex);
                        if (failList.contains(rowIndex))
                        {
                            errorCode = -1;
                            strReason = m_ResMgr.getResString("ChangedFailure"); 
                        }
                        else
                        {
                            o_ChangeResp = new AsnErrorResponse();
                            // Fills o_ChangeResp in place. An error code of 0 counts as success
                            // below, and any other code is turned into a readable reason by
                            // ErrorCodeReader.
                            m_commMgmt.sendSynMsgToDm(l_msgHead, a_ChangeScheReq, o_ChangeResp);
                            errorCode = o_ChangeResp.getErrorCode().intValue();
                            strReason = ErrorCodeReader.getInstance().getErrorDesc(
                                    o_ChangeResp.getErrorCode());
                        }
                        
                        // success
                        if (0 == (errorCode))
                        {
                            // Final row: the progress table is closed off without a
                            // setProgressValue call. The instance table is refreshed here, or in
                            // the failure branch when an earlier row succeeded.
                            if (0 == rowPosition)
                            {
                                isFinal = true;
                                final String result = m_ResMgr.getResString("Succeed");
                                final PerfProgressTableData data = new PerfProgressTableData(
                                        m_ResName,
                                        result,
                                        result,
                                        0);
                                m_ProgressDialog.updateProgressTable(data, isFinal);
                                m_svTablePane.refreshTableData();
                            }
                            else
                            {
                                m_ProgressDialog
                                        .setProgressValue(progresValue * 100
                                                / iNumberRow);
                                final String result = m_ResMgr.getResString("Succeed");
                                final PerfProgressTableData data = new PerfProgressTableData(
                                        m_ResName,
                                        result,
                                        result,
                                        0);
                                m_ProgressDialog.updateProgressTable(data, isFinal);
                            }
                            // Added after the progress entry. A failing final row checks this list
                            // to decide whether any earlier row changed and the table needs a
                            // refresh.
                            m_SucceedList.add(rowIndex);
                        }
                        /*
                         * Below else block executed when the change failed
                         */
                        else
                        {
                            if (0 == rowPosition)
                            {
                                isFinal = true;
                                // Failure text is the Operatefailure string, a space, then the
                                // reason, for example the ChangedFailure string for a row from
                                // failList. The last argument 1 marks the entry as failed, where 0
                                // marks success.
                                final String result = m_ResMgr.getResString("Operatefailure")
                                        + ' ' + strReason;
                                final PerfProgressTableData data = new PerfProgressTableData(
                                        m_ResName,
                                        result,
                                        result,
                                        1);
                                m_ProgressDialog.updateProgressTable(data, isFinal);
                                if (!m_SucceedList.isEmpty())
                                {
                                    m_svTablePane.refreshTableData();
                                }
                            }
                            else
                            {
                                m_ProgressDialog
                                        .setProgressValue(progresValue * 100
                                                / iNumberRow);
                                final String result = m_ResMgr.getResString("Operatefailure")
                                        + ' ' + strReason;
                                final PerfProgressTableData data = new PerfProgressTableData(
                                        m_ResName,
                                        result,
                                        result,
                                        1);
                                m_ProgressDialog.updateProgressTable(data, isFinal);
                            }
                            
                            // Keeps duplicates out of the failure list, while m_FailureNumber
                            // still counts every failed position.
                            if (!m_FauluredList.contains(rowIndex))
                            {
                                m_FauluredList.add(rowIndex);
                            }
                            // If modification of monitor instance fails
                            // we increment the failure number.
                            m_FailureNumber++;
                        }
                        
                        progresValue++;
                        
                    }
                    // Also reached with an empty rowIndexs. Then the loop does nothing, the bar
                    // jumps to 100, no progress row is written and the status becomes true.
                    m_ProgressDialog.setProgressValue(100);
                    DebugTracer.trace(1, getClass().getName(),
                            "changeSchedulePolicy", "About to exit the handleReqResThread");
                    // Status is true only when no row failed.
                    if (0 != m_FailureNumber)
                    {
                        m_bStatus = false;
                    }
                    else
                    {
                        m_bStatus = true;
                    }
                }
                catch(PerfException ex)
                {
                    DebugTracer.trace(1, getClass().getName(),
                            "Change Schedule Policy", "Exit the modofyInstance");
                    DebugTracer.trace(ex);
                    m_ProgressDialog.dispose();
                    m_bStatus = false;
                }
                catch(Exception ex)
                {
                    DebugTracer.trace(1, getClass().getName(),
                            "Change Schedule Policy", "Exit the modofyInstance");
                    DebugTracer.trace(ex);
                    m_ProgressDialog.dispose();
                    m_bStatus = false;
                }
            }
        };
        // The worker runs on the shared thread pool while the dialog is shown. The value returned
        // is whatever m_bStatus holds once setVisible returns, so it matches the run's result only
        // if the worker has finished by then.
        ThreadPool.getInstance().execute(handleReqResThread);
        m_ProgressDialog.setVisible(true);
        return m_bStatus;
    }
    
    @Override
    public void cancelSchedulePolicy(int[] rowIndexs, SliderViewStruct oSliderViewStruct, InstanceProgressRecv progressRecv)
            throws PerfException
    {
        DebugTracer.trace(1, getClass().getName(),
                "Cancel Schedule Policy", "Enter the modofySchedule");
        // Cancelling is a bulk schedule modify with schedule id 2 over the given rows of
        // m_svTablePane, with progress reported through progressRecv.
        int CANCEL_SCHEDULE_ID = 2;
        ConfigurationMgmtControllerImpl.getInstance().bulkModifySchedulePolicy(
                new MonitorInstanceModel(), null, m_svTablePane, rowIndexs, progressRecv,
                CANCEL_SCHEDULE_ID);
        DebugTracer.trace(1, getClass().getName(),
                "Cancel Schedule Policy", "Exit the modofySchedule");
    }
    
    /**
     * Builds the modify request for one row. The row value becomes the request id, alongside the
     * given schedule id, the current user id, id type 0, and the slider view's sequence and view
     * id. It then reads the row's instance from m_svTablePane to copy its name and dates and to
     * set m_ResName. If that lookup throws PerfException, the message is traced, the request is
     * returned with only the earlier fields set, and m_ResName keeps its previous value.
     */
    private AsnModifyMonitorInstanceReq fillToAsn(SliderViewStruct oSliderViewStruct, int iScheDuleID, int irowIndex)
    {
        int userID = BasePerfModule.getUserId();
        int nScheduleId = iScheDuleID;
        AsnModifyMonitorInstanceReq aChangeAndChangeScheReq = new AsnModifyMonitorInstanceReq();
        aChangeAndChangeScheReq.setId(BigInteger.valueOf(irowIndex));
        aChangeAndChangeScheReq.setScheduleId(BigInteger.valueOf(nScheduleId));
        aChangeAndChangeScheReq.setUserID(BigInteger.valueOf(userID));
        AsnIDType oAsnIDType = new AsnIDType();
        oAsnIDType.setValue(0);
        aChangeAndChangeScheReq.setIdType(oAsnIDType);
        AsnSViewStruct asnSViewStruct = new AsnSViewStruct();
        asnSViewStruct.setSequence(BigInteger.valueOf(oSliderViewStruct.getISequence()));
        asnSViewStruct.setViewId(BigInteger.valueOf(oSliderViewStruct.getIViewID()));
        aChangeAndChangeScheReq.setSlViewInfo(asnSViewStruct);
       
        MonitorInstanceModel viewInstanceInfo;
        try
        {
            viewInstanceInfo = ConfigurationMgmtControllerImpl.getInstance().getViewInstanceInfo(m_svTablePane,
                    irowIndex, false);
                Calendar startDate = viewInstanceInfo.getStartDate();
                startDate.setTimeInMillis(startDate.getTimeInMillis());
                m_ResName = viewInstanceInfo.getResName();
                // The instance name is sent as bytes converted by PMSUtil.
                aChangeAndChangeScheReq.setInstanceName(PMSUtil.stringConvertBytes(viewInstanceInfo
                        .getInstanceName()));
                // clear() zeroes every field before set, so the bound is midnight of that day in
                // the default time zone. Calendar months count from 0, so 11 is the twelfth month.
                Calendar minTime = Calendar.getInstance();
                minTime.clear();
                minTime.set(1981, 11, 30);
                // A start date at or before this lower bound is sent as null instead of the date.
                if (startDate.getTime().getTime() <= minTime.getTime().getTime())
                {
                    aChangeAndChangeScheReq.setStartDate(null);
                }
                else
                {
                    aChangeAndChangeScheReq.setStartDate(startDate);
                }
                Calendar endDate = viewInstanceInfo.getEndDate();
                endDate.setTimeInMillis(endDate.getTimeInMillis());
                Calendar maxTime = Calendar.getInstance();
                maxTime.clear();
                maxTime.set(2037, 11, 30);
                // Likewise, an end date at or after this upper bound is sent as null.
                if (endDate.getTime().getTime() >= maxTime.getTime().getTime())
                {
                    aChangeAndChangeScheReq.setEndDate(null);
                }
                else
                {
                    aChangeAndChangeScheReq.setEndDate(endDate);
                }
        }
        catch(PerfException e)
        {
            DebugTracer.trace(e.getMessage());
        }

        return aChangeAndChangeScheReq;
    }
    /**
     * Returns the live list, not a copy. Its contents are cleared and refilled by the next
     * changeSchedulePolicy call.
     */
    public ArrayList<Integer> getSucceedList()
    {
        return m_SucceedList;
    }
    /**
     * Same live list the worker fills. Each failed row value appears only once.
     */
    public ArrayList<Integer> getFailureList()
    {
        return m_FauluredList;
    }
    public BaseInternalDialog getParentDialog()
    {
        return parentDialog;
    }
    
    public void setParentDialog(BaseInternalDialog parentDialog)
    {
        this.parentDialog = parentDialog;
    }
    /**
     * Must be called before changeSchedulePolicy or cancelSchedulePolicy, since both read this
     * table.
     */
    public void setM_svTablePane(SvTablePanel m_svTablePane){
        this.m_svTablePane=m_svTablePane;
    }
}
