/*
 * Asks the user to confirm subscribing or cancelling the subscription of the selected instance
 * rows, then takes an operation lock, submits the request through the configuration controller and
 * shows a progress dialog. This object registers itself as the listener on a fresh
 * InstanceProgressRecv, and progress notifications are handed to the Swing event thread, where
 * they move the dialog's bar and add per-resource result rows. The receiver is detached either on
 * the final notification or, if still attached, after the dialog's setVisible call returns. The
 * lock is released in a finally block whatever the outcome. progressDlg and progressRecv are
 * shared between the request path and the event-thread updates.
 */
package com.huawei.pms.monitorconfiguration.view.instance;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.util.PerfProgressTableData;
import com.huawei.pms.common.view.ProgressDlg;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfErrorCodes;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.OptionPane;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

/*
 * This class takes care of modifying subscription
 */
public class PerfModifyInstanceSubscribeDlg implements InstanceProgressListener {
    private PerfResourceMgr resourceMgr = null;
    private ProgressDlg progressDlg = null;
    private InstanceProgressRecv progressRecv = null;
    private SvTablePanel svTablePanel;
    private ResourceTypeInfo resourceTypeInfo = null;
    private List<Integer> selNPMSInstanceRows;
    private String subscribeDialogTitle;
    /**
     * Fixed at construction from the size of the row list and used as the count in both the lock
     * request and the lock release.
     */
    private int npmsInstanceNumber;
    /**
     * Expected to be one of the two constants below; any other value leaves the title and message
     * empty, but the confirmation dialog is still shown.
     */
    private int operationType;
    public static final int OPERATION_SUBSCRIBE = 1;

    public static final int OPERATION_SUBSCRIBE_CANCEL = 0;

    /**
     * Constructor
     * 
     * @param resourceTypeInfo
     *            resource type info
     * @param svTablePanel
     *            svTablePanel
     * @param selectedNPMSInstanceRows
     *            selectedNPMSInstanceRows
     * @param operationType
     *            operationType
     */
    public PerfModifyInstanceSubscribeDlg(ResourceTypeInfo resourceTypeInfo, final SvTablePanel svTablePanel,
            List<Integer> selectedNPMSInstanceRows, final int operationType) {
        this.resourceTypeInfo = resourceTypeInfo;
        this.svTablePanel = svTablePanel;
        this.selNPMSInstanceRows = selectedNPMSInstanceRows;
        this.operationType = operationType;
        // A null row list fails here with a NullPointerException.
        npmsInstanceNumber = selectedNPMSInstanceRows.size();
        resourceMgr = PerfResourceMgr.getInstance();
    }

    /**
     * This method is called the modify the subscription
     * 
     */
    public void modifySubscription() {
        String message = "";
        subscribeDialogTitle = "";
        // Both cases use the same title and differ only in the message template, which is
        // formatted with the number of selected rows, for example 3.
        switch (operationType) {

        case OPERATION_SUBSCRIBE_CANCEL:
            subscribeDialogTitle = resourceMgr.getResString("MODIFY_INSTANCE_TYPE");
            message = MessageFormat.format(resourceMgr.getResString("MSG_FOR_DELETE_SUBSCRIP"),
                    selNPMSInstanceRows.size());
            break;
        case OPERATION_SUBSCRIBE:
            subscribeDialogTitle = resourceMgr.getResString("MODIFY_INSTANCE_TYPE");
            message = MessageFormat.format(resourceMgr.getResString("MSG_FOR_MODIFY_TO_SUBSCRIP"),
                    selNPMSInstanceRows.size());
            break;
        default:
            break;
        }
        // The lock, receiver and dialog are only created once the user confirms.
        if (confirmOperation(message)) {
            startModifyProgress();
        }
    }

    /**
     * This method is called to confirm the modify operation
     * 
     * @param message
     *            string message details
     * @return boolean
     */
    private boolean confirmOperation(String message) {
        // Only a result of 0 counts as confirmation; every other return value cancels the
        // operation.
        int iResult = OptionPane.showConfirmDialog(PMSFrameworkUtil.getMainFrame(), message, subscribeDialogTitle,
                0, 3, null);
        if (0 != iResult) {
            return false;
        }
        return true;
    }

    /**
     * For selected resource instance object modified the instance state
     * 
     */
    private void startModifyProgress() {
      
        // A lock request starts with index 0 and the number of selected instances.
        LockOperationInfo info = new LockOperationInfo(0,  
                npmsInstanceNumber, 3);
        
        // the returned lock index is needed again to release the lock
        int InstanceLock = (LockOperationUtil.getOrReleaseLock(info));
        
        // -1 means the lock was not granted. Returning here happens before any receiver or dialog
        // exists, so there is nothing to clean up and the finally block is not reached.
        if (-1 == InstanceLock)
        {
        	
        	return;
        }
        
        // A new receiver is created for each run and this listener is attached before the request
        // is sent, so notifications arriving early still reach updateProgressValues.
        progressRecv = new InstanceProgressRecv();

        progressRecv.addListener(this);

        progressDlg = new ProgressDlg();
        progressDlg.setDefaultCloseOperation(2);
        progressDlg.initDlg(subscribeDialogTitle);

        try {

            IConfigurationMgmtController oController = ConfigurationMgmtControllerImpl.getInstance();

            AsnResStyleType resStyleType = new AsnResStyleType(resourceTypeInfo.getResStyleType());

            // The receiver is handed to the controller so that progress for this request is
            // delivered to it.
            oController.modifyInstanceSubscription(resourceTypeInfo.getResTypeID(), operationType, resStyleType,
                    svTablePanel, selNPMSInstanceRows, progressRecv);

            progressDlg.setModalParent((InternalFrame) FrameworkUtilities.getWindowManager().getActiveWindow());

            progressDlg.setVisible(true);

            // If the final notification already detached the receiver, onFinished skips the detach
            // and only clears references.
            onFinished();
        }
        catch (PerfException e) {
            // The exception message is expected to hold a numeric error code, because
            // Long.parseLong turns it into the code that is looked up.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getMainFrame(),
                    PerfErrorCodes.getErrorMsg(Long.parseLong(e.getMessage())));
            progressDlg.dispose();
            DebugTracer.trace(1,
                    getClass().getName(), "startModifyProgress",
                    "Process dialog disposed for exception " + e.getMessage());
            return;
        }
        finally 
        {
        	// The release passes the index returned by the earlier request together with the same
        	// count. Being in finally, it runs on success and also after the catch block returns.
        	LockOperationInfo unlockInfo =  new LockOperationInfo(InstanceLock,
                    npmsInstanceNumber, 3);
        	LockOperationUtil.getOrReleaseLock(unlockInfo);
		}
    }

    @Override
    public void onReceiveProgressData(final AsnInstanceProgressNotification progressNotification) {
        DebugTracer.trace(1,
                getClass().getName(), "onReceiveProgressData",
                "Entering onReceiveProgressData");
        // Notifications may arrive off the event thread, so the dialog update is queued with
        // invokeLater; the notification is captured as a final parameter.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                DebugTracer.trace(1,
                        PerfModifyInstanceSubscribeDlg.this.getClass().getName(), "onReceiveProgressData",
                        "Entering updateProgressValues");
                updateProgressValues(progressNotification);
                DebugTracer.trace(1,
                        PerfModifyInstanceSubscribeDlg.this.getClass().getName(), "onReceiveProgressData",
                        "Entering updateProgressValues");
            }

        });
        DebugTracer.trace(1,
                getClass().getName(), "onReceiveProgressData",
                "Exiting onReceiveProgressData");
    }

    @Override
    public void onReceiveLinkResp(final AsnGetVpnMemberInfoResp resp) {
    }

    @Override
    public void onReceiveSaveResourceInfo(final AsnTableCommonQueryResp queryResp) {
    }

    /**
     * Updating status of instance status
     * 
     * @param progressNotification
     *            AsnInstanceProgressNotification object
     */
    private void updateProgressValues(final AsnInstanceProgressNotification progressNotification) {
        int progressVal = progressNotification.getProgress().intValue();
        boolean bOpresult = Boolean.valueOf(progressNotification.isOperResult());
        // if data for all instances not received then bOpresult is set to false
        if (!bOpresult) {
            progressDlg.setProgressValue(progressVal);
            // if all instances data received then bOpresult is set to True.
            if (100 == progressVal) {
                bOpresult = true;
                progressDlg.closeBtn();
            }
        }
        // if response is recived closing the dialog window and getting instance
        // data
        else if (null != progressRecv) {
            // On the final response the dialog is closed and the receiver detached.
            progressDlg.closeBtn();
            // This clears progressRecv, so a later final notification or onFinished will not
            // detach twice.
            detachProgressRecv();
        }

        AsnInstanceProgressInfoList oAsnInstanceProgressInfoList = new AsnInstanceProgressInfoList();
        AsnInstanceProgressInfo oAsnMonitorConfOpResult = null;
        String strResourceName = "";
        // adding instance data to the progress table
        oAsnInstanceProgressInfoList = progressNotification.getInstanceIDresIDList();
        for (Iterator<AsnInstanceProgressInfo> oIterator = oAsnInstanceProgressInfoList.iterator(); oIterator
                .hasNext();) {
            oAsnMonitorConfOpResult = oIterator.next();

            // Resource names arrive as bytes and are decoded as UTF-8.
            strResourceName = new String(oAsnMonitorConfOpResult.getResourceName(), StandardCharsets.UTF_8);
            String strErrorMsg = "";
             int iErrorcode = oAsnMonitorConfOpResult.getErrorResult().getErrorCode().intValue();
             
             // Code 0 and the one other listed code are both shown with the Success text. Any
             // other code takes its description from ErrorCodeReader.
             if(0 == iErrorcode || 956303929 == iErrorcode)
             {
                 strErrorMsg = PerfResourceMgr.getInstance().getResString("Success");
             }
             
             else
             {
                 strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(oAsnMonitorConfOpResult.getErrorResult().getErrorCode());
             }
            
            // The same text fills both message columns of the row, and the raw code is kept
            // alongside it.
            PerfProgressTableData progressData = new PerfProgressTableData(strResourceName, strErrorMsg,
                    strErrorMsg, iErrorcode);
            // Each row carries the completion flag, which is true once the result is final or
            // progress reached 100.
            progressDlg.updateProgressTable(progressData, bOpresult);
        }
        DebugTracer.trace(1,
                getClass().getName(), "onReceiveProgressData",
                "Exiting onReceiveProgressData");
    }

    /**
     * Unregisters the receiver for this command code and detaches it. A failure to unregister is
     * only traced, and the receiver is still detached.
     */
    private void detachProgressRecv() {
        try {
            IConfigurationMgmtController oController = ConfigurationMgmtControllerImpl.getInstance();
            // The controller identifies the listener to remove by this command code, cast to char.
            int cmdCode = 54155;
            oController.removeListener(progressRecv, (char) cmdCode);
        }
        catch (PerfException e) {
            // An unregister failure is only traced, so the local detach below still runs and
            // progressRecv is still cleared.
            DebugTracer.trace(e);
        }
        progressRecv.removeListener();
        progressRecv = null;
    }

    /**
     * UnReference all the object
     */
    private void onFinished() {
        // The final notification may already have detached the receiver, which is why progressRecv
        // is checked for null here.
        if (null != progressRecv) {
            detachProgressRecv();
        }
        // After this, calling modifySubscription again with either operation constant would throw
        // a NullPointerException at resourceMgr, so each instance serves one operation.
        resourceMgr = null;
        resourceTypeInfo = null;
    }
}
