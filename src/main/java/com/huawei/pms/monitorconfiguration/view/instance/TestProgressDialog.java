/*
 * Shows a modal progress bar while a monitor instance test runs, and turns the server's progress
 * notifications into rows for the test result dialog. onReceiveProgressData waits until
 * setRequstId supplies a non-zero request ID. It then drops notifications that arrive while no
 * test is marked in progress, or whose listener ID differs, and keeps one MonitorTestResultData
 * per accepted notification plus the union of indicator IDs seen. When a notification reports
 * completion, or the user cancels, the listener is removed, the dialog is disposed and
 * openTestResultDlg builds the result table. startProgress must be called first, and
 * TestTimeoutThread polls isTestInProgress.
 */
package com.huawei.pms.monitorconfiguration.view.instance;

import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.monitorconfiguration.common.MonitorTestResultData;
import com.huawei.pms.monitorconfiguration.view.InstanceCreateDialog;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.pms_server_collector.AsnIndiValue;
import com.huawei.pmsutility.common.asngen.pms_server_collector.AsnPMTestData;
import com.huawei.pmsutility.common.asngen.pms_server_collector.AsnPMTestValueList;
import com.huawei.pmsutility.common.asngen.pms_server_collector.AsnTestMonitorCollectionRsp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.resourcetree.IPerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * This class represents the progress dialog for test Instance operation.
 */
public class TestProgressDialog extends BaseInternalDialog implements
        TestProgressUpdationListener {
    private static final long serialVersionUID = 5226502994980375132L;

    /**
     * Compares a row's result text with the localized Success and PartiallySuccess strings using
     * the default locale's collation rules.
     */
    private transient final Collator m_collator = Collator.getInstance();

    private TestProgressUpdationNtfnRecv m_proNtfnRecivec = null;

    /**
     * One entry per accepted notification, in arrival order; whether it is empty decides if
     * cancelling opens a result dialog.
     */
    private ArrayList<MonitorTestResultData> m_testData = new ArrayList<MonitorTestResultData>(
            1);

    private JProgressBar m_progressBar = null;

    private JButton m_cancelButton;

    /**
     * Assigned in initialize, which the constructor runs, so every later lookup of localized text,
     * including those in onReceiveProgressData, relies on initialize having run first.
     */
    private PerfResourceMgr oResourceMgr;

    /**
     * Zero means no request ID yet: onReceiveProgressData waits while it is zero, and afterwards
     * accepts only notifications whose listener ID equals it.
     */
    private int m_requestId = 0;

    /**
     * Union of the indicator IDs of all accepted notifications, in first-seen order; it fixes the
     * keys and their order in every row passed to the result dialog.
     */
    private LinkedHashSet<Integer> m_indiSet = null;

    /**
     * Set by startProgress and cleared by cancel, completion and removeListener; notifications
     * that pass the request ID wait while it is false are discarded.
     */
    private boolean m_bIsTestInProgress = false;
    
    /**
     * Passed unchanged to InstanceTestDialog when results are shown.
     */
    private int m_ResTypeID =-1;

    /**
     * This is the constructor for this dialog. Initialize the dialog to be
     * modal, so no other dialog can interact while instance is under test.
     */
    public TestProgressDialog(InstanceCreateDialog parent,
            TestProgressUpdationNtfnRecv aNotifRec,int resTypeId) throws PerfException {
        setModal(true);
        PMSFrameworkUtil.setParentWindow(this);

        m_ResTypeID = resTypeId;
        // The receiver is only stored here; removeListener later unregisters it from
        // PerfCommunicateMgmt and clears its listener.
        m_proNtfnRecivec = aNotifRec;
        m_indiSet = new LinkedHashSet<Integer>();

        DebugTracer.trace(1, getClass().getName(),
                "TestProgressDialog", "Entering the TestProgressDialog()");
        initialize();
        HelpManager.getInstance().enableHelpKey(
                getRootPane(), "r_create_instance_test");

        DebugTracer.trace(1, getClass().getName(),
                "TestProgressDialog", "Exiting the TestProgressDialog()");
    }

    /**
     * Method sets UI components for this dialog.
     */
    public final void initialize() {
        DebugTracer.trace(1, getClass().getName(),
                "initialize", "Entering the initialize()");

        // The status label, progress bar and stop button sit at fixed XY coordinates inside a 300
        // by 117 dialog, so resizing or moving one widget means adjusting the others' coordinates
        // as well.
        setLayout(new BorderLayout());
        oResourceMgr = PerfResourceMgr.getInstance();
        setTitle(oResourceMgr.getResString("ProgressStatus"));
        JPanel oProgressPanel = new JPanel(new XYLayout());

        JLabel oTestStatusLabel = new JLabel(oResourceMgr
                .getResString("Status"));
        oTestStatusLabel.setVisible(true);
        oProgressPanel.add(oTestStatusLabel, new XYConstraints(125, 10, -1, -1));

        m_progressBar = new JProgressBar();
        m_progressBar.setStringPainted(true);
        // The range 0 to 100 matches the progress percentage that onReceiveProgressData copies
        // into the bar.
        m_progressBar.setMaximum(100);

        oProgressPanel.add(m_progressBar, new XYConstraints(13, 27, 270, 18));

        m_cancelButton = new JButton(oResourceMgr.getResString("StopOperation"));
        m_cancelButton.setMnemonic(KeyEvent.VK_O);
        m_cancelButton.setPreferredSize(new Dimension(80, 21));
        oProgressPanel.add(m_cancelButton, new XYConstraints(108, 53, 80, 21));
        // The stop button, the Escape key and closing the frame all route to
        // cancelButton_ActionPerformed, so each of them detaches the listener, clears the
        // in-progress flag and may open the result dialog.
        m_cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                cancelButton_ActionPerformed();
            }
        });

        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 1441420095975780214L;

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                cancelButton_ActionPerformed();
            }
        };

        KeyStroke l_stroke = KeyStroke.getKeyStroke(
                KeyEvent.VK_ESCAPE, 0);
        rootPane.registerKeyboardAction(escapeKeyAction, l_stroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameClosing(InternalFrameEvent e) {
                cancelButton_ActionPerformed();
            }
        });

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        setSize(300, 117);
        PMSFrameworkUtil.setCenterLocation(this);

        setResizable(false);
        setModal(true);
        getContentPane().add(oProgressPanel, BorderLayout.CENTER);
        // progress dailog should always hide while transaction is in progress
        setVisible(false);
        DebugTracer.trace(1, getClass().getName(),
                "initialize", "Exiting the initialize()");
        // Runs last because it names m_cancelButton and m_progressBar, which must already exist.
        setComponentCodes();
    }

    /**
     * This method sets the component codes for this dialog.
     */
    private void setComponentCodes() {
        m_cancelButton.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_TESTPROGRESSDIALOG_m_cancelButton"));
        m_progressBar.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_TESTPROGRESSDIALOG_m_progressBar"));
        this.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_TESTPROGRESSDIALOG"));
    }

    /**
     * Until this is called, onReceiveProgressData discards every notification and
     * TestTimeoutThread takes no action on timeout.
     */
    public void startProgress() {
        m_bIsTestInProgress = true;
    }

    public boolean isTestInProgress() {
        return m_bIsTestInProgress;
    }

    /**
     * This method handles close event , this method is called when cancel
     * button is press on Test Progress Dialog.
     * <p>
     * Removes the notifcation listener used for progress bar update befor
     * dialog close on cancel. If test data is received open Instance Test
     * Result dialog.
     */
    private void cancelButton_ActionPerformed() {
        DebugTracer.trace(1, getClass().getName(),
                "cancelButton_ActionPerformed",
                "Entering the cancelButton_ActionPerformed()");
        // The listener is detached and the flag cleared before dispose, so later notifications are
        // no longer delivered or are dropped; rows collected so far still produce a result dialog,
        // and with none the dialog simply closes.
        removeListener();
        m_bIsTestInProgress = false;
        dispose();

        if (0 != m_testData.size()) {
            openTestResultDlg();
        }

        DebugTracer.trace(1, getClass().getName(),
                "cancelButton_ActionPerformed",
                "Exiting the cancelButton_ActionPerformed()");
    }

    /**
     * Remove notification recevier Listener when test transaction is complete.
     */
    public void removeListener() {
        DebugTracer.trace(1, getClass().getName(),
                "removeListener", "Entering removeListener ");
        // Unregisters the receiver for message code 32325 and then clears its listener, so a
        // message already on its way to the receiver is decoded but not passed on to this dialog.
        PerfCommunicateMgmt oCommMgmt = PerfCommunicateMgmt.getInstance();
        oCommMgmt.removeMessageListener(32325,
                m_proNtfnRecivec);
        m_proNtfnRecivec.removeListener();
        m_proNtfnRecivec.removeListener();
        // Clearing the flag here is also what tells TestTimeoutThread that the test has ended,
        // since it only checks isTestInProgress.
        m_bIsTestInProgress = false;
        DebugTracer.trace(1, getClass().getName(),
                "removeListener", "Exiting removeListener ");
    }

    /**
     * This method implenents the interface for test resuld data and update
     * progresBar.
     * <p>
     * Received data saved in list and closes the dailog and opens the Test
     * Result Dialog if progress bar is completed.
     * 
     * @param aProgressNotification
     *            AsnTestMonitorCollectionRsp
     */
    @Override
    public void onReceiveProgressData(
            AsnTestMonitorCollectionRsp aProgressNotification) {
        DebugTracer.trace(1, getClass().getName(),
                "onReceiveProgressData", "Entering onReceiveProgressData");

        // Notifications that arrive before setRequstId supplies a non-zero ID are held in this
        // loop until setRequstId notifies. An interrupt is only logged and the loop checks again.
        synchronized (this) {
            while (0 == m_requestId) {
                try {
                    DebugTracer.trace(1, getClass().getName(),
                            "onReceiveProgressData", "request id is Zero so wait");
                    wait();
                } catch (InterruptedException exp) {
                    DebugTracer.trace(1, getClass().getName(),
                            "Exception", exp.getMessage());
                    DebugTracer.trace(exp.toString());
                }
            }
        }
        // Checked after the wait so that a test cancelled, finished or timed out while this thread
        // was waiting discards the notification.
        if (!m_bIsTestInProgress) {
            DebugTracer
                    .trace(1,
                            getClass().getName(),
                            "onReceiveProgressData",
                            "m_bIsTestInProgress value"
                                    + m_bIsTestInProgress);
            return;
        }
        if (null == aProgressNotification) {
            DebugTracer.trace(1, getClass().getName(),
                    "onReceiveProgressData", "Null Notification from server");
            return;
        }

        // A notification for another request is skipped, e.g. listener ID 7 while m_requestId is
        // 5.
        if (m_requestId != aProgressNotification.getListenerID().intValue()) {
            DebugTracer.trace(1, getClass().getName(),
                    "onReceiveProgressData",
                    "Entering while checking request id:" + m_requestId
                            + " is equal to "
                            + aProgressNotification.getListenerID().intValue());
            return;
        }

        MonitorTestResultData oTestResultData = new MonitorTestResultData();
        AsnPMTestData oAsnData = aProgressNotification.getPmTestData();
        oTestResultData.setResName(PMSUtil.bytesConvertString(oAsnData
                .getResName()));

        // Any other non-zero error code marks the row Failed with the text from getErrorMessage as
        // reason; a code of 0 marks it Success with the "--" resource text as reason.
        if (0 != oAsnData.getTestResult().getErrorCode().intValue()
                // error code 956303929 is treated as success
                && 956303929 != oAsnData
                        .getTestResult().getErrorCode().intValue()) {
            oTestResultData.setResult(oResourceMgr.getResString("Failed"));
            oTestResultData.setFailedReason(getErrorMessage(oAsnData
                    .getTestResult()));
        } else {
            oTestResultData.setResult(oResourceMgr.getResString("Success"));
            oTestResultData.setFailedReason(oResourceMgr.getResString("--"));
        }

        AsnPMTestValueList oAsnindicatorList = oAsnData.getPmValueList();
        LinkedHashMap<Integer, String> oIndicatorList = new LinkedHashMap<Integer, String>(
                1);
        AsnIndiValue oValue;
        int iSize = oAsnindicatorList.size();
        // Every indicator of the notification gets an entry keyed by its ID: a row whose result is
        // neither Success nor PartiallySuccess, which here can only be a Failed row, stores the
        // "--" resource text, otherwise the decoded value goes through getIndiDisplayValue.
        for (int p = 0; p < iSize; p++) {
            oValue = oAsnindicatorList.get(p);
            if (0 != m_collator.compare(
                    oResourceMgr.getResString("Success"), oTestResultData
                            .getResult())
                    && 0 != m_collator.compare(
                            oResourceMgr.getResString("PartiallySuccess"),
                            oTestResultData.getResult())) {
                oIndicatorList.put(oValue.getIndiID().intValue(),
                        oResourceMgr.getResString("--"));
            } else {
                String strIndiValue = PMSUtil.bytesConvertString(oValue
                        .getInidValue());
                oIndicatorList.put(oValue.getIndiID().intValue(),
                        getIndiDisplayValue(strIndiValue));
            }
        }
        oTestResultData.setIndicatorList(oIndicatorList);
        // The row is stored before the completion check, so the last notification's data also
        // reaches the result dialog.
        m_testData.add(oTestResultData);

        // Adds this row's indicator IDs to m_indiSet, which openTestResultDlg uses to give every
        // row the same keys.
        storeAllIndicators(oIndicatorList);

        // A notification ends the test when its progress is 100 or its result is 1; e.g. progress
        // 40 with result 0 only moves the bar to 40, while progress 60 with result 1 closes the
        // dialog.
        if (100 != aProgressNotification.getProgress().intValue() && 1 != aProgressNotification.getResult().intValue()) {
            // progress bar is updated on the event dispatch thread
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    m_progressBar.setValue(aProgressNotification.getProgress().intValue());
                    m_progressBar.repaint();
                }
            });
        } else {
            // Same shutdown order as cancelButton_ActionPerformed: detach the listener, clear the
            // flag, dispose, then build the result dialog from the collected rows.
            removeListener();
            m_bIsTestInProgress = false;
            dispose();

            // open test result dailog.
            if (0 != m_testData.size()) {
                openTestResultDlg();
            } else {
                CommonUtility.showErrorMsgDlg(oResourceMgr
                        .getResString("NO_RESULTS_FOUND"), -1);
            }
        }
        DebugTracer.trace(1, getClass().getName(),
                "onReceiveProgressData", "Exiting onReceiveProgressData ");

    }

    /**
     * Looks up the description for the error code; when the text it gets back equals the code's
     * own string and the response carries a non-empty reason, the decoded reason bytes are
     * returned instead, otherwise the description, which may be null.
     */
    private String getErrorMessage(AsnErrorResponse oAsnErrorResponse) {
        String strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                oAsnErrorResponse.getErrorCode());

        if (null != strErrorMsg
                && strErrorMsg.equalsIgnoreCase(oAsnErrorResponse
                        .getErrorCode().toString())
                && null != oAsnErrorResponse.getReason()
                && 0 < oAsnErrorResponse.getReason().length) {
            strErrorMsg = PMSUtil
                    .bytesConvertString(oAsnErrorResponse.getReason());
        }

        return strErrorMsg;
    }

    /**
     * A value that is "-1.#IND00" or made only of hex digits and dots, such as "12.5", is shown as
     * the Success text; "-3" fails that pattern and goes on to the error checks. A match for the
     * first error sentinel gives "NA", null, empty or a match for the second sentinel gives "--",
     * and anything else is returned unchanged.
     */
    private String getIndiDisplayValue(String strIndiValue) {

        if (null != strIndiValue
                && ("-1.#IND00".equals(strIndiValue) || strIndiValue
                        .matches("[0-9a-fA-F.]+"))) {
            return oResourceMgr.getResString("Success");
        }

        if (DataQueryUtil.isAnErrorValue(strIndiValue,
                -1.879048191E09)) {
            return "NA";
        } else if (null == strIndiValue || strIndiValue.isEmpty()
                || DataQueryUtil.isAnErrorValue(strIndiValue,
                        -1.879048192E09)) {
            return "--";
        }

        return strIndiValue;
    }

    /**
     * Adds each key to the ordered set, so IDs keep the order they were first seen; e.g. rows with
     * keys {1, 2} then {2, 3} leave the set as 1, 2, 3.
     */
    private void storeAllIndicators(LinkedHashMap<Integer, String> oIndicatorList) {
        Iterator<Integer> oKeyItr = oIndicatorList.keySet().iterator();

        Integer iKey;
        while (oKeyItr.hasNext()) {
            iKey = oKeyItr.next();
            m_indiSet.add(iKey);
        }
    }

    /**
     * Reads the resource type selected in ResourceTypeViewFactory and returns the
     * PerfIndicatorInfo of each indicator group entry for that type; a PerfException or a null
     * group list yields an empty list, so the result dialog then gets no indicator details.
     */
    private ArrayList<PerfIndicatorInfo> getIndicatorDetails() {
        IPerfCommonController m_controller = PerfCommonController.getInstance();
        List<TemplateIndicatorInfo> oIndiGroupDetails = null;
        int iResourceTypeId = -1;

        try {
            iResourceTypeId = ResourceTypeViewFactory.getInstance()
                    .getSelectedResourceTypeID(-1);
            oIndiGroupDetails = m_controller.getIndicatorListforResourceType(
                    iResourceTypeId, iResourceTypeId)
                    .getIndicatorGrpLst();
        } catch (PerfException e) {
            DebugTracer.trace(e);
            return new ArrayList<PerfIndicatorInfo>(0);
        }

        if (null == oIndiGroupDetails) {
            DebugTracer.trace(1, getClass().getName(),
                    "getIndicatorDetails:", "oIndiGroupDetails is null");
            return new ArrayList<PerfIndicatorInfo>(0);
        }

        int iSize = oIndiGroupDetails.size();
        ArrayList<PerfIndicatorInfo> oIndicatorDetails = new ArrayList<PerfIndicatorInfo>(
                iSize);
        TemplateIndicatorInfo oPerfMonitorTemplateIndicatorInfo;

        for (int i = 0; i < iSize; i++) {
                oPerfMonitorTemplateIndicatorInfo = oIndiGroupDetails.get(i);
                oIndicatorDetails.add(oPerfMonitorTemplateIndicatorInfo
                        .getIndicatorInfo());
        }
        return oIndicatorDetails;
    }

    /**
     * Keeps the details whose ID is in m_indiSet, in the order of oIndicatorDetails rather than of
     * the set; e.g. details with IDs 5, 7, 9 and a set {9, 5} give 5, 9. An ID in the set with no
     * matching detail adds nothing.
     */
    private ArrayList<PerfIndicatorInfo> getReqIndicators(
            ArrayList<PerfIndicatorInfo> oIndicatorDetails) {
        ArrayList<PerfIndicatorInfo> oReqIndiList = new ArrayList<PerfIndicatorInfo>();
        int iSize = oIndicatorDetails.size();
        Iterator<Integer> setItr;
        Integer setValue;
        PerfIndicatorInfo oPerfIndicatorInfo = null;
        for (int i = 0; i < iSize; i++) {
            setItr = m_indiSet.iterator();
            oPerfIndicatorInfo = oIndicatorDetails.get(i);
            while (setItr.hasNext()) {
                setValue = setItr.next();
                if (setValue.intValue() == oPerfIndicatorInfo.getIndiID()) {
                    oReqIndiList.add(oPerfIndicatorInfo);
                }
            }
        }

        return oReqIndiList;
    }

    /**
     * This mehtod will initialize the Instance Test Result Dialog with all
     * indicators and display all the result for monitored objects with related
     * indicators.
     */
    public void openTestResultDlg() {
        DebugTracer.trace(1, getClass().getName(),
                "openTestResultDlg", "Entering openTestResultDlg ");
        // Indicator details come only from the currently selected resource type, while the row
        // keys come from m_indiSet.
        ArrayList<PerfIndicatorInfo> oIndicatorDetails = getIndicatorDetails();
        ArrayList<PerfIndicatorInfo> oReqIndicators = getReqIndicators(oIndicatorDetails);

        ArrayList<MonitorTestResultData> oTestData = new ArrayList<MonitorTestResultData>(
                1);
        MonitorTestResultData oServerData = null;
        MonitorTestResultData oClientData = null;
        HashMap<Integer, String> oClientMap = null;
        HashMap<Integer, String> oServerMap = null;
        int iSize = m_testData.size();
        Iterator<Integer> itr;
        // Each stored row is copied into a new row whose map holds every ID in m_indiSet in set
        // order, so all rows have the same keys; an ID a resource did not report is looked up as
        // null and passed through getIndiDisplayValue.
        for (int i = 0; i < iSize; i++) {
            oClientMap = new LinkedHashMap<Integer, String>(1);
            oClientData = new MonitorTestResultData();
            oServerData = m_testData.get(i);
            oClientData.setResName(oServerData.getResName());
            oClientData.setFailedReason(oServerData.getFailedReason());
            oClientData.setResult(oServerData.getResult());
            oServerMap = oServerData.getIndicatorList();
            Integer iIndiID;
            String strIndiValue;
            itr = m_indiSet.iterator();
            while (itr.hasNext()) {
                iIndiID = itr.next();
                // also checked for garbage values.
                strIndiValue = getIndiDisplayValue(oServerMap.get(iIndiID));
                oClientMap.put(iIndiID, strIndiValue);
            }
            oClientData.setIndicatorList(oClientMap);
            oTestData.add(oClientData);
        }

        String strProgressTitle = oResourceMgr.getResString("TestTitle");
        // The result dialog receives this dialog as parent, the filtered indicator details, the
        // rebuilt rows and m_ResTypeID; the reference to it is not kept here.
        new InstanceTestDialog(this, oReqIndicators, strProgressTitle, true,
                oTestData,m_ResTypeID);

        DebugTracer.trace(1, getClass().getName(),
                "openTestResultDlg", "Exiting openTestResultDlg ");
    }

    /**
     * Zero keeps onReceiveProgressData in its wait loop. A non-zero value is what incoming
     * listener IDs must match; setting it wakes the notifications waiting for it.
     */
    public synchronized void setRequstId(int aReqId) {
        m_requestId = aReqId;
        notifyAll();
    }
}
