/*
 * Shows the per-instance results of a monitor instance creation request as they arrive in progress
 * notifications. It also shows two progress bars, step labels, a tally panel and a failure-reason
 * panel for the selected row. Notifications enter through onReceiveProgressData, which either
 * passes a matching notification with an empty result list and progress above 200 to the parent
 * dialog, or queues work on the event dispatch thread. There, setProgress drives the bars, labels
 * and dialog buttons, and setProgressInfo turns each instance entry into an
 * InstanceCreateResultModel with an HTML summary appended to the shared list model. Finishing work
 * runs on a small static thread pool, and the request ID and parent dialog must be set before
 * notifications arrive because both gate every update.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.pms.common.resourcestatistics.controller.ResourceStatController;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.util.ProgressTipInfoData;
import com.huawei.pms.common.view.ProgressTipInfoPanel;
import com.huawei.pms.monitorconfiguration.common.FailureReasonDataUpdator;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.datamodel.InstanceCreateResultModel;
import com.huawei.pms.monitorconfiguration.view.instance.PerfInstanceDetailsTablePanel;
import com.huawei.pms.topoviewmanagement.view.PerfQuickCreateProgressDialog;
import com.huawei.pms.topoviewmanagement.view.PerfResourceMgmtTopoViewPanel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.pmsutility.common.listener.HelpLinkMouseInputAdapter;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Purpose : This class is used to display the status details after
 * the instance creation. Resource name, result and
 * Template Name etc will be displayed for each instance creation.
 *
 */
public class CreateMonitorConfigProgressPanel extends JPanel implements InstanceProgressListener {
    private static final long serialVersionUID = -2654008071360116910L;
    /**
     * Shared by every instance of this panel. Its two threads run the finishing work queued by
     * setProgress off the event dispatch thread, and the pool outlives any single panel.
     */
    private static final ExecutorService EXECUTORS = Executors.newFixedThreadPool(2);

    /**
     * For persisting success and failure messages
     */
    private final String m_success = PerfResourceMgr.getInstance().getResString("Success");
    /**
     * Both labels are looked up once, when the panel is built, and are appended inside the bold
     * part of each row's HTML summary.
     */
    private final String m_Failure = PerfResourceMgr.getInstance().getResString("FAILURE");

    /**
     * For determining the instance progress details.
     */
    private JList<InstanceCreateResultModel> m_instanceProgressList;

    /**
     * UI component for Showing the progress for current step.
     */
    private JProgressBar m_instStepProgressBar = new JProgressBar();

    /**
     * UI component for Showing the progress for all the steps.
     */
    private JProgressBar m_instOverallProgressBar = new JProgressBar();

    /**
     * For determining the instance progress details.
     */
    private DefaultListModel<InstanceCreateResultModel> m_listModel = null;
    /**
     * Template names map
     */
    private Map<Integer, String> m_tmplMap = new HashMap<>();

    /**
     * Request ID expected in the progress notifications
     */
    private int mRequestId;
    /**
     * Parent dialog which is progress container.
     */
    private BaseInternalDialog m_parentDlg = null;

    /**
     * Panel showing the failure reason for a selected instance status.
     */
    private JPanel failureResonPanel;
    /**
     * Stays true until the first partially successful or failed result arrives. While true,
     * setProgressInfo keeps the first row selected after each notification. The first non-success
     * result flips it to false, and nothing resets it.
     */
    private boolean isFail = true;
    private JLabel l_progressMsglabel = null;
    private JLabel l_commonProgressMsglabel = null;

    /**
     * Set at the same moment isFail is cleared and consumed in the same loop pass, right after
     * that result's row is added, so auto-selection of a non-success row happens at most once.
     */
    private boolean isSetSelect = false;
    /**
     * Maps a template ID to its monitor type. refreshCreateResultModel reads it for every result
     * and treats a missing ID as type 0, so the map must not be null when results arrive.
     */
    private HashMap<Integer, Integer> m_tmplIDTypeMap = new HashMap<>();
    /**
     * When true, refreshSlipviewPanel neither reloads the details table or topology view nor
     * removes the creation progress listener on completion.
     */
    private boolean isQuickCreate;

    /**
     * Holds the total, success, partial-success and failure counters shown by the tip panel built
     * in jbInit. refreshCreateResultModel and generateCreateResultByCode bump them once per result
     * entry.
     */
    private ProgressTipInfoData progressTipInfoData = null;

    /**
     * Passed with mouseListener to FailureReasonDataUpdator each time the failure-reason panel is
     * rebuilt. The listeners themselves are attached once, in addMouseListerForHelpLink.
     */
    private JLabel detailedInfoLabel = new JLabel();
    private HelpLinkMouseInputAdapter mouseListener;


    /**
     * Builds the whole component tree right away. The request ID, parent dialog and template type
     * map are supplied later through the setters.
     */
    public CreateMonitorConfigProgressPanel(boolean isQuickCreate) {
        this.isQuickCreate = isQuickCreate;
        jbInit();
    }

    /**
     * Initialise UI elements.
     */
    private void jbInit() {
        DebugTracer.trace(1, this.getClass().getName(), "jbInit", "Entering jbInit");

        // Six stacked rows: the split list area takes all extra height (weighty 1.0), followed by
        // the overall label, overall bar, step label, step bar and tip panel.
        setLayout(new GridBagLayout());

        // main panel which carrying progress bar and message display
        final JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());

        final JPanel instanceListPanel = new JPanel();
        instanceListPanel.setLayout(new BorderLayout());

        m_listModel = new DefaultListModel<>();
        m_instanceProgressList = new JList<>(this.m_listModel);
        m_instanceProgressList.setName(PerfResourceMgr.getInstance().getResString("CREATE_INSTANCE_LIST"));

        // For scrolling the progress Messages
        final JScrollPane l_scrollPane = new JScrollPane(m_instanceProgressList);
        // The tip data is kept in a field so that each incoming result can update the counts the
        // tip panel displays.
        this.progressTipInfoData = new ProgressTipInfoData();
        final ProgressTipInfoPanel progressTipInfoPanel = new ProgressTipInfoPanel(progressTipInfoData);
        l_progressMsglabel = new JLabel(PerfResourceMgr.getInstance().getResString("ProgressTitle"));
        // Both labels start with the same title. setProgressMsgLabel later changes the step label,
        // and refreshCreateDlg changes both on completion.
        l_commonProgressMsglabel = new JLabel(PerfResourceMgr.getInstance().getResString("ProgressTitle"));
        instanceListPanel.add(l_scrollPane);
        // Creating the result panel
        final JPanel resultPanel = new JPanel();
        resultPanel.setLayout(new BorderLayout());
        this.failureResonPanel = new JPanel();
        final GridBagLayout gridLayout = new GridBagLayout();
        this.failureResonPanel.setLayout(gridLayout);
        // Matching the list background makes the reason panel look continuous with the result list
        // above it.
        failureResonPanel.setBackground(m_instanceProgressList.getBackground());
        failureResonPanel.setForeground(Color.WHITE);

        /**
         * For scrolling the progress failure reason panel
         */
        final JScrollPane label_scrollPane = new JScrollPane(failureResonPanel);
        resultPanel.add(label_scrollPane);

        final JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        splitPane.setDividerSize(5);
        // With a vertical split the left component is on top, so resize weight 0.8 gives the
        // result list 80% of any extra height and the reason panel the rest.
        splitPane.setResizeWeight(0.8);
        splitPane.resetToPreferredSizes();
        splitPane.setRightComponent(resultPanel);
        splitPane.setLeftComponent(instanceListPanel);
        splitPane.setOneTouchExpandable(true);
        mainPanel.add(splitPane);

        // Initialize instance creation status progress bar
        m_instStepProgressBar.setMaximum(100);
        // Both bars run from 0 to 100. setProgress writes notification percentages straight into
        // them, and refreshSlipviewPanel forces both to 100 on completion.
        m_instStepProgressBar.setValue(0);
        m_instStepProgressBar.setStringPainted(true);
        m_instOverallProgressBar.setMaximum(100);
        m_instOverallProgressBar.setValue(0);
        m_instOverallProgressBar.setStringPainted(true);

        // Add components to progress panel
        add(mainPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        add(l_commonProgressMsglabel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        add(m_instOverallProgressBar, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        add(l_progressMsglabel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        add(m_instStepProgressBar, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        add(progressTipInfoPanel, new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));

        setVisible(true);
        DebugTracer.trace(1, this.getClass().getName(), "jbInit", "Exiting jbInit");
        this.setName(PerfResourceMgr.getInstance().getResString("PMS_MONITORCONFIGPROGRESS_PANEL"));
        // The listeners are added last because they reference the list and the detail label, which
        // must exist by then.
        addListItemListner();
        addMouseListerForHelpLink();
    }

    private void addMouseListerForHelpLink() {
        mouseListener = new HelpLinkMouseInputAdapter(this);
        detailedInfoLabel.addMouseListener(mouseListener);
        detailedInfoLabel.addMouseMotionListener(mouseListener);
    }

    private void addListItemListner() {
        final ListSelectionListener listSelectionListener = new ListSelectionListener() {
            @Override
            public void valueChanged(final ListSelectionEvent e) {
                // Every selection change rebuilds the failure-reason panel for the newly selected
                // row, including the programmatic selections made in setProgressInfo and
                // refreshCreateResultModel.
                populateResonPanel();
            }
        };
        m_instanceProgressList.addListSelectionListener(listSelectionListener);
    }

    /**
     * Set the Template name map to the current panel
     *
     * @param tmplNames
     *                      <code>Map</code> of template names
     */
    public void setTemplateMap(final Map<Integer, String> tmplNames) {
        // Stores the caller's map reference as is. Changes the caller makes later are visible
        // here, and cleanObjects clears that same map.
        m_tmplMap = tmplNames;
    }

    /**
     * Sets the parent dialog on which the progress panel is added
     *
     * @param aParentDlg
     *                       <code>BaseInternalDialog</code> parent dialog
     */
    public void setParentDlg(final BaseInternalDialog aParentDlg) {
        // Required before any notification arrives: setProgress and setProgressInfo return early
        // while this is null. The completion steps check it against two dialog types to enable
        // their buttons.
        this.m_parentDlg = aParentDlg;
    }

    /**
     * This method will be called when new notification was arrived
     */
    @SuppressWarnings("synthetic-access")
    @Override
    public void onReceiveProgressData(final AsnInstanceProgressNotification aNotification) {
        DebugTracer.trace(1, this.getClass().getName(), "CreateMonitorConfigProgressPanel",
                "Entering onReceiveProgressData");

        // A null notification is reported in an error dialog, and nothing else on the panel
        // changes.
        if (null == aNotification) {
            DebugTracer.trace(1, this.getClass().getName(), "CreateMonitorConfigProgressPanel",
                    "Null Notification from server");
            this.showMessageDlg(this, PerfResourceMgr.getInstance().getResString("NULL_NOTIFICATION_FROM_SERVER"));
            return;
        }

        // A notification for this request with an empty result list and progress above 200 has its
        // progress passed to whichever matching parent dialog type applies. No list, bar or label
        // update follows.
        if (this.isInstanceCreationSuccess(aNotification)) {
            if (this.m_parentDlg instanceof InstanceCreateDialog) {
                final InstanceCreateDialog createInsDlg = (InstanceCreateDialog) this.m_parentDlg;
                try {
                    createInsDlg.failedInstanceCreation(aNotification.getProgress());
                } catch (PerfException e) {
                    DebugTracer.trace(1, this.getClass().getName(), "CreateMonitorConfigProgressPanel",
                            "Instance Creation is failed");
                    // The exception is only traced, and the method returns without queuing any UI
                    // update.
                    return;
                }

            }

            if (this.m_parentDlg instanceof PerfQuickCreateProgressDialog) {
                final PerfQuickCreateProgressDialog createInsDlg = (PerfQuickCreateProgressDialog) this.m_parentDlg;
                createInsDlg.failedInstanceCreation(aNotification.getProgress());
            }

            return;
        }
        // All remaining work is queued on the event dispatch thread because it changes Swing
        // components. The notification is read there after this method has already returned.
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData ",
                        "PMS Thread --> Enter Monitor instance progress updation thread");
                // Notifications from other requests still reach the status bar loop below, but
                // they change no bar, label or list row.
                if (CreateMonitorConfigProgressPanel.this.mRequestId == aNotification.getRequestId().intValue()) {
                    CreateMonitorConfigProgressPanel.this.setProgress(aNotification);
                    CreateMonitorConfigProgressPanel.this.setProgressInfo(aNotification);
                }

                // add operation result to status bar information
                if (aNotification.getInstanceIDresIDList() != null && aNotification.getInstanceIDresIDList().size() > 0) {
                    final int size = aNotification.getInstanceIDresIDList().size();
                    for (int i = 0; i < size; i++) {
                        final AsnInstanceProgressInfo insProgressInfo = aNotification.getInstanceIDresIDList().get(i);
                        PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32304,
                                insProgressInfo.getErrorResult().getErrorCode());
                    }
                } else {
                    // Reached when the result list is null or empty; the trace records both the
                    // client and server request IDs for comparison.
                    DebugTracer.trace(1, this.getClass().getName(), "CreateMonitorConfigProgressPanel",
                            "Notification failed : Client :" + CreateMonitorConfigProgressPanel.this.mRequestId + " Server is sending"
                                    + aNotification.getRequestId().intValue());
                }
                DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData ",
                        "PMS Thread --> Exit Monitor instance progress updation thread");

            }
        });

        DebugTracer.trace(1, this.getClass().getName(), "CreateMonitorConfigProgressPanel",
                "Exiting onReceiveProgressData");
    }

    /**
     * Checks whether the notification belongs to the current request, carries an
     * empty instance result list and a progress value above 200.
     *
     * @param aNotification
     *                          <code>AsnInstanceProgressNotification</code>
     * @return true when all these conditions hold, otherwise false
     **/
    private boolean isInstanceCreationSuccess(final AsnInstanceProgressNotification aNotification) {
        // Example: an empty list, a matching request ID and progress 201 give true. Progress 200
        // gives false, and a null list gives false without evaluating the rest.
        return (aNotification.getInstanceIDresIDList() != null) && aNotification.getInstanceIDresIDList().isEmpty()
                && (this.mRequestId == aNotification.getRequestId().intValue()) && (200 < aNotification.getProgress().intValue());
    }

    /**
     * This method is used to display the current status for every instance.
     *
     * @param notification
     *                         <code>AsnInstanceProgressNotification</code>
     */
    private void setProgressInfo(final AsnInstanceProgressNotification notification) {
        // Returns early once cleanObjects has cleared the step bar, or before setParentDlg has
        // been called, so late notifications change nothing.
        if ((null == this.m_instStepProgressBar) || (null == this.m_parentDlg)) {
            DebugTracer.trace("Create Instance dialog or Progresbar is null in setProgressInfo");
            return;
        }
        if (null == notification) {
            DebugTracer.trace("Null value received in notification");
            return;
        }

        String msg = "setProgressInfo AsnRecvd = " + notification.toString();
        DebugTracer.trace(msg);
        // Rows are appended first. While no non-success result has been seen, the first row is
        // then selected, which fires populateResonPanel for it.
        refreshCreateResultModel(notification);
        if (isFail) {
            m_instanceProgressList.setSelectedIndex(0);
        }
        m_instanceProgressList.updateUI();
        // On the call path through onReceiveProgressData this already runs on the event thread.
        // The runner covers calls from any other thread by moving the table reload onto it.
        if (SwingUtilities.isEventDispatchThread()) {
            DebugTracer.trace(1, this.getClass().getName(), "setProgressInfo ",
                    "PMS Thread --> Enter Realoding the instance details table thread");
            PerfInstanceDetailsTablePanel.getInstance().reloadTable();
            DebugTracer.trace(1, this.getClass().getName(), "setProgressInfo ",
                    "PMS Thread --> Exit Realoding the instance details table thread");
        } else {
            SwingUtilities.invokeLater(new SetProgressInfoRunner());
        }
    }

    private void refreshCreateResultModel(final AsnInstanceProgressNotification notification) {
        final AsnInstanceProgressInfoList createInstanceResList = notification.getInstanceIDresIDList();

        // Each entry yields one row, processed in notification order: count it, classify its error
        // code, build the HTML summary, then append the model to the list.
        for (AsnInstanceProgressInfo asnInstanceProgressInfo : createInstanceResList) {
            progressTipInfoData.addTotalConunt(1);
            final AsnInstanceProgressInfo createInsRes = asnInstanceProgressInfo;
            // The summary is built across several helpers. This method opens the HTML and the bold
            // result, generateCreateResultByCode adds the result word, generateCreateResult closes
            // the bold part and adds names and type, and updateDetailedMessage closes the HTML.
            final StringBuffer strInstance = new StringBuffer();
            final String strResult = PerfResourceMgr.getInstance().getResString("OperationResult") + ": ";
            strInstance.append("<html>").append(strResult).append("<b>");
            // Example: if template 7 is absent from the type map, tmplType becomes 0 and the row
            // is labelled with the data monitor type.
            Integer tmplType = m_tmplIDTypeMap.get(createInsRes.getMonTmplId().intValue());
            if (null == tmplType) {
                tmplType = 0;
            }
            final InstanceCreateResultModel createResultModel = new InstanceCreateResultModel();
            createResultModel.setInstanceId(createInsRes.getMonInstId().intValue());
            createResultModel.setTemplateId(createInsRes.getMonTmplId().intValue());
            createResultModel.setErrorCode(createInsRes.getErrorResult().getErrorCode().intValue());

            generateCreateResultByCode(createInsRes, strInstance);

            // converting the resource Id into readable resource name
            final String resName = PMSUtil.bytesConvertString(createInsRes.getResourceName());
            final String strResName = PerfResourceMgr.getInstance().getResString("RESOURCE_NAME") + ':' + resName;
            createResultModel.setResName(resName);

            // converting the template Id into readable template name
            if (null != createInsRes.getMonTmplName()) {
                createResultModel.setTmplName(CommonUtility.normalizeResourceName(PMSUtil.bytesConvertString(createInsRes.getMonTmplName())));
            }
            generateCreateResult(createInsRes, strInstance, tmplType, strResName);
            final StringBuffer strFailureReason = new StringBuffer();
            updateDetailedMessage(createInsRes, createResultModel, strInstance, strFailureReason);

            m_instanceProgressList.validate();
            m_instanceProgressList.repaint();
            // The row for this result has just been appended by updateDetailedMessage, so the last
            // index is its position.
            if (isSetSelect) {
                isSetSelect = false;
                // Selects the row just added for this result, whatever the current viewport shows.
                // The selection change triggers
                // populateResonPanel.
                this.m_instanceProgressList.setSelectedIndex(m_listModel.getSize() - 1);
            }
        }
    }

    /**
     * Only code 0 counts as success and only 956303929 as partial success. Every other code,
     * including 956304172, which updateDetailedMessage handles separately, is counted as a failure
     * here.
     */
    private void generateCreateResultByCode(AsnInstanceProgressInfo createInsRes, StringBuffer strInstance) {
        if (createInsRes.getErrorResult().getErrorCode().intValue() == 0) {
            strInstance.append(this.m_success);
            progressTipInfoData.addSuccessConunt(1);
        } else if (createInsRes.getErrorResult().getErrorCode().intValue() == 956303929) {
            progressTipInfoData.addPartiallySuccessCount(1);
            strInstance.append(PerfResourceMgr.getInstance().getResString("PartiallySuccess"));
            // Whichever comes first, the first partial or failed result triggers the one-time
            // auto-selection of its row.
            if (isFail) {
                isFail = false;
                isSetSelect = true;
            }
        } else {
            progressTipInfoData.addFailureCount(1);
            strInstance.append(this.m_Failure);
            if (isFail) {
                isFail = false;
                isSetSelect = true;
            }
        }
    }

    /**
     * Example: resource r1, template T and type 1 append "</b>;" then the normalized RESOURCE_NAME
     * label with ":r1", then "," with the template label and T, then ", " with the monitor-type
     * label and the TCA text. Types other than 0 and 1 add no type part.
     */
    private void generateCreateResult(AsnInstanceProgressInfo createInsRes, StringBuffer strInstance, Integer tmplType, String strResName) {
        String strTemplateName = "";
        strInstance.append("</b>;").append(CommonUtility.normalizeResourceName(strResName));
        if (null != createInsRes.getMonTmplName()) {

            final String templateName = CommonUtility.normalizeResourceName(PMSUtil.bytesConvertString(createInsRes.getMonTmplName()));
            strTemplateName = PerfResourceMgr.getInstance().getResString("DATA_QUERY_TEMPLATE_NAME") + ':' + templateName;
            strInstance.append(',').append(strTemplateName);
        }
        if (0 == tmplType) {
            strTemplateName = PerfResourceMgr.getInstance().getResString("MONITOR_TYPE") + " : "
                    + PerfResourceMgr.getInstance().getResString("MONITOR_TYPE_DATA");
            strInstance.append(", ").append(strTemplateName);

        }
        if (1 == tmplType) {
            strTemplateName = PerfResourceMgr.getInstance().getResString("MONITOR_TYPE") + " : "
                    + PerfResourceMgr.getInstance().getResString("MONITOR_TYPE_TCA");
            strInstance.append(", ").append(strTemplateName);

        }
    }

    /**
     * Being static, it holds no reference to the panel. It only reloads the shared instance
     * details table when run on the event thread.
     */
    static class SetProgressInfoRunner implements Runnable {
        @Override
        public void run() {
            DebugTracer.trace(1, this.getClass().getName(), "setProgressInfo ",
                    "PMS Thread --> Enter Realoding the instance details table thread");
            PerfInstanceDetailsTablePanel.getInstance().reloadTable();
            DebugTracer.trace(1, this.getClass().getName(), "setProgressInfo ",
                    "PMS Thread --> Exit Realoding the instance details table thread");
        }
    }

    /**
     * This method will update the value in InstanceCreateResultModel object. And
     * add the InstanceCreateResultModel object in m_listModel object.
     *
     * @param oCreateInsRes
     *                              <code>AsnInstanceProgressInfo</code>
     * @param oCreateResultModel
     *                              <code>InstanceCreateResultModel</code>
     * @param strInstance
     *                              <code>StringBuffer</code>
     * @param strFailureReason
     *                              <code>StringBuffer</code>
     */
    private void updateDetailedMessage(final AsnInstanceProgressInfo oCreateInsRes, final InstanceCreateResultModel oCreateResultModel, final StringBuffer strInstance,
                                       final StringBuffer strFailureReason) {

        // Every branch closes the HTML summary and appends the model to the list exactly once.
        // Success and partial success set no reason; the other branches set both reason and
        // failure reason.
        if (0L == oCreateInsRes.getErrorResult().getErrorCode().intValue()) {
            oCreateResultModel.setDetailedMessage(strInstance.append("</html>").toString());
            m_listModel.addElement(oCreateResultModel);
        } else if (956303929 == oCreateInsRes.getErrorResult().getErrorCode().intValue()) {
            oCreateResultModel.setDetailedMessage(strInstance.append("</html>").toString());
            m_listModel.addElement(oCreateResultModel);
        } else if (956304172 == oCreateInsRes.getErrorResult().getErrorCode().intValue()) {
            this.updateResultModel(oCreateResultModel, "INDICATORS_NOT_SUPPORTED", strInstance);
            m_listModel.addElement(oCreateResultModel);
        } else {
            String strErrorMsg = "";
            // For this code the message comes from a dedicated resource string. For any other code
            // it comes from the error-code description table.
            if (1074200641 == oCreateInsRes.getErrorResult().getErrorCode().intValue()) {
                strErrorMsg = PerfResourceMgr.getInstance().getResString("PTN_MAX_INSTANCE_COUNT_REACHED");

            } else {
                strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(oCreateInsRes.getErrorResult().getErrorCode());
            }
            String strReason = PMSUtil.bytesConvertString(oCreateInsRes.getErrorResult().getReason());
            // Only for this code is the server reason parsed and shown in parentheses. Example:
            // message M with a reason that getDetailedMessage turns into R gives "M (R)."; an
            // empty reason leaves M unchanged.
            if (956302595 == oCreateInsRes.getErrorResult().getErrorCode().intValue()) {
                if (!strReason.isEmpty()) {
                    strReason = getDetailedMessage(strReason);
                    final StringBuffer strBuf = new StringBuffer(strErrorMsg).append(" (").append(strReason).append(").");
                    strErrorMsg = strBuf.toString();
                }
            }

            // The two trailing spaces end up in both the reason and the failure-reason text.
            strErrorMsg += "  ";
            final String strFailure_reason = PerfResourceMgr.getInstance().getResString("SLA_TEMPLATE_DELETE_REASON");
            oCreateResultModel.setReason(strErrorMsg);
            // strFailureReason arrives empty, so the result is the localized reason label, a
            // colon, then the message.
            oCreateResultModel.setFailureReason(strFailureReason.append(strFailure_reason).append(":").append(strErrorMsg).toString());
            oCreateResultModel.setDetailedMessage(strInstance.append("</html>").toString());
            m_listModel.addElement(oCreateResultModel);
        }

    }

    /**
     * Turns a comma-separated list of title:value pairs into three labelled values, always in the
     * order resource type, member instance, parent instance.
     */
    private String getDetailedMessage(String strReason) {
        if (strReason == null) {
            return "";
        }
        // A reason without a colon cannot hold title:value pairs and is returned unchanged.
        if (!strReason.contains(":")) {
            return strReason;
        }
        String memberInstance = PerfResourceMgr.getInstance().getResString("MEMBER_INSTANCE_NAME_IS");
        String parentInstance = PerfResourceMgr.getInstance().getResString("PARENT_INSTANCE_NAME_IS");
        String resourceType = PerfResourceMgr.getInstance().getResString("PARENT_INSTANCE_RESOURCE_TYPE");

        // Example: "Member Instance:A,Parent Instance:B,Resource Type:C" gives the resource-type
        // label plus C, the member label plus A and the parent label plus B, joined by commas.
        // Titles are matched case-insensitively as substrings, and parts with no colon are
        // skipped.
        String[] parts = strReason.split(",");
        for (String part : parts) {
            if (part.contains(":")) {
                // The title is the text before the first colon, lowercased with the component's
                // locale. The value is the text after the last colon, so "x:y:z" yields z.
                String title = part.substring(0, part.indexOf(":")).toLowerCase(getLocale());
                String content = part.substring(part.lastIndexOf(":") + 1);
                if (title.contains("member instance")) {
                    // A title seen twice appends both values to the same label with no separator.
                    // A title never seen leaves its label bare, but still present in the output.
                    memberInstance = memberInstance.concat(content);
                }
                if (title.contains("parent instance")) {
                    parentInstance = parentInstance.concat(content);
                }
                if (title.contains("resource type")) {
                    resourceType = resourceType.concat(content);
                }
            }

        }
        return String.join(",", resourceType, memberInstance, parentInstance);
    }

    /**
     * Retrieves list model containin progress information
     *
     * @return the list model of the instance creation results
     */
    public DefaultListModel<InstanceCreateResultModel> getInstancesForExport() {
        // Returns the live model rather than a copy, so rows added later appear in it. After
        // cleanObjects it returns null.
        return m_listModel;
    }

    protected void showMessageDlg(final Component oComp, final String strMessage) {
        // Overriding this changes how onReceiveProgressData reports a null notification.
        CommonUtility.showErrorMsgDlg(oComp, strMessage);
    }

    /**
     * This method will update the values in InstanceCreateResultModel object.
     *
     * @param createResultModel
     *                              <code>InstanceCreateResultModel</code>
     * @param error
     *                              <code>String</code>
     * @param l_instanceStr
     *                              <code>StringBuffer</code>
     */
    private void updateResultModel(final InstanceCreateResultModel createResultModel, final String error, final StringBuffer l_instanceStr) {
        // Example: key INDICATORS_NOT_SUPPORTED sets the reason to its localized text, and the
        // failure reason to the localized reason label, a colon, then that same text.
        String failure_reason = null;
        final StringBuffer failureResonString = new StringBuffer();
        final String l_errorMsg = PerfResourceMgr.getInstance().getResString(error);
        failure_reason = PerfResourceMgr.getInstance().getResString("SLA_TEMPLATE_DELETE_REASON");
        createResultModel.setReason(l_errorMsg);
        createResultModel.setFailureReason(failureResonString.append(failure_reason).append(":").append(l_errorMsg).toString());
        createResultModel.setDetailedMessage(l_instanceStr.append("</html>").toString());
    }

    private void setProgress(final AsnInstanceProgressNotification aNotification) {

        if ((null == this.m_instStepProgressBar) || (null == this.m_parentDlg)) {
            DebugTracer.trace("CreateMonitorConfigProgressPanel.setProgress():Create Instance dialog or Progresbar is null");
            return;
        }
        if (null == aNotification) {
            DebugTracer.trace("Null value received in notification");
            return;
        }

        DebugTracer.trace(String.format(Locale.ROOT, "setProgressInfo AsnRecvd =  %s", aNotification.toString()));

        // A value of -1 marks a missing field, so a notification without progress or aggregate
        // progress leaves that bar unchanged.
        int progress = -1;
        int overAllProgress = -1;

        if (null != aNotification.getProgress()) {
            progress = aNotification.getProgress().intValue();
        }

        if (null != aNotification.getAggProgress()) {
            overAllProgress = aNotification.getAggProgress().intValue();
        }

        final boolean isFinish = aNotification.isOperResult();

        DebugTracer.trace(String.format(Locale.ROOT, "PMSInstanceCreation::Progress= %s finish=%s", Integer.valueOf(progress), Boolean.valueOf(isFinish)));

        // The bars move only while the operation is unfinished. On the finished notification,
        // refreshSlipviewPanel sets both to 100 for the known dialog types.
        if ((aNotification.getRequestId().intValue() == this.mRequestId) && !isFinish) {
            // Set the progress info to Progress bar
            if (-1 != progress) {
                this.m_instStepProgressBar.setValue(progress);
            }

            if (-1 != overAllProgress) {
                this.m_instOverallProgressBar.setValue(overAllProgress);
            }
        }
        // The labels and the dialog completion state are updated even when the notification
        // reports the operation finished.
        setProgressMsgLabel(aNotification, progress);
        refreshCreateDlg(overAllProgress);
        // The lambda needs an effectively final copy because overAllProgress is reassigned above.
        final int finalOverAllProgress = overAllProgress;
        EXECUTORS.execute(() -> {
            // Renames the pooled worker thread each time it picks up a refresh task.
            Thread.currentThread().setName("pms-refresh-slip");
            refreshSlipviewPanel(finalOverAllProgress, isFinish);
        });
    }

    private void setProgressMsgLabel(AsnInstanceProgressNotification aNotification, int progress) {
        // Label ID 4 leaves the step label unchanged. Any other ID picks the string keyed
        // INSTANCE_PROGRESS_STEP plus the ID, so 2 gives INSTANCE_PROGRESS_STEP2. ID 3 at progress
        // 100 shows the sub-step completed text instead.
        if ((null != aNotification.getLabelId()) && (4 != aNotification.getLabelId().intValue())) {
            final int iLabelID = aNotification.getLabelId().intValue();
            this.l_progressMsglabel.setText(PerfResourceMgr.getInstance().getResString("INSTANCE_PROGRESS_STEP" + iLabelID));
            if ((3 == iLabelID) && (100 == progress)) {
                this.l_progressMsglabel.setText(PerfResourceMgr.getInstance().getResString("SUB_INSTANCE_PROGRESS_COMPLETED"));
            }
        }
    }

    private void refreshCreateDlg(int overAllProgress) {
        // Runs when aggregate progress is exactly 100: both labels switch to completed text, the
        // reason panel is rebuilt for the current selection, and the dialog becomes closable with
        // finish enabled and escape disabled. Only the create dialog also gets export enabled.
        if (overAllProgress == 100) {
            l_commonProgressMsglabel.setText(PerfResourceMgr.getInstance().getResString("INSTANCE_PROGRESS_COMPLETED"));
            this.l_progressMsglabel.setText(PerfResourceMgr.getInstance().getResString("SUB_INSTANCE_PROGRESS_COMPLETED"));
            populateResonPanel();
            this.m_parentDlg.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            if (this.m_parentDlg instanceof InstanceCreateDialog) {
                final InstanceCreateDialog createInsDlg = (InstanceCreateDialog) this.m_parentDlg;
                createInsDlg.enableFinishButton(true);
                createInsDlg.enableEscapeAction(false);
                createInsDlg.enableExportButton(true);
            }
            if (this.m_parentDlg instanceof PerfQuickCreateProgressDialog) {
                PerfQuickCreateProgressDialog createInsDlg = (PerfQuickCreateProgressDialog) this.m_parentDlg;
                createInsDlg.enableFinishButton(true);
                createInsDlg.enableEscapeAction(false);
            }
        }
    }

    private void refreshSlipviewPanel(int overAllProgress, boolean isFinish) {
        // Runs on a pool thread, not the event thread. Module 1 reloads the instance details
        // table; any other value reloads the topology view.
        int moduleID = ResourceTypeViewFactory.getInstance().getSelectedTreeType(-1);
        // Does nothing until the server reports the operation finished.
        if (isFinish) {
            if (!isQuickCreate) {
                if (1 == moduleID) {

                    final PerfInstanceDetailsTablePanel perfInstanceDetailsTablePanel = PerfInstanceDetailsTablePanel.getInstance();
                    if (perfInstanceDetailsTablePanel != null) {
                        perfInstanceDetailsTablePanel.reloadTableAfterUpdate();
                    }
                } else {
                    final PerfResourceMgmtTopoViewPanel perfResourceMgmtTopoViewPanel = PerfResourceMgmtTopoViewPanel.getInstance();
                    if (null != perfResourceMgmtTopoViewPanel) {
                        perfResourceMgmtTopoViewPanel.reloadTable();
                    }
                }
            }

            // A PerfException thrown inside this block is only traced, and the steps after the
            // throwing call are skipped.
            try {
                // The listener is removed only when the finished notification also reports
                // aggregate progress of 100 and this is not a quick create.
                if ((overAllProgress == 100) && !isQuickCreate) {
                    ConfigurationMgmtControllerImpl.getInstance().removeCreateProgUpdationListener();
                }
                this.m_parentDlg.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                // enable the finish button
                if (this.m_parentDlg instanceof InstanceCreateDialog) {
                    final InstanceCreateDialog createInsDlg = (InstanceCreateDialog) this.m_parentDlg;
                    createInsDlg.enableFinishButton(true);
                    this.m_instOverallProgressBar.setValue(100);
                    this.m_instStepProgressBar.setValue(100);

                    // Disable the Escape
                    createInsDlg.enableEscapeAction(false);
                }
                if (this.m_parentDlg instanceof PerfQuickCreateProgressDialog) {
                    PerfQuickCreateProgressDialog createInsDlg = (PerfQuickCreateProgressDialog) this.m_parentDlg;
                    createInsDlg.enableFinishButton(true);
                    this.m_instOverallProgressBar.setValue(100);
                    this.m_instStepProgressBar.setValue(100);

                    // Disable the Escape
                    createInsDlg.enableEscapeAction(false);
                }

                // Refreshes the resource statistics after the dialog has been switched to its
                // finished state.
                ResourceStatController.getController().update();
            } catch (PerfException e) {
                DebugTracer.trace(e.getMessage());
            }
        }
    }

    /**
     * @param 		aReqId
     *                              <code>int</code> request ID expected in progress notifications
     */
    public void setRequstId(final int aReqId) {
        // Must be set before notifications arrive. With the default 0, notifications carrying any
        // other ID update no bars or rows.
        this.mRequestId = aReqId;
    }

    /**
     * Cleans all the object reference for proper garbage collection
     */
    public void cleanObjects() {
        // Afterwards setProgress and setProgressInfo return early because the parent dialog and
        // step bar are null. The list model is dropped too, so getInstancesForExport returns null.
        this.m_parentDlg = null;
        if (null != this.m_tmplMap) {
            this.m_tmplMap.clear();
            this.m_tmplMap = null;
        }
        this.m_instanceProgressList = null;
        if (null != this.m_instStepProgressBar) {
            this.m_instStepProgressBar.setVisible(false);
            this.m_instStepProgressBar = null;
        }

        if (null != this.m_instOverallProgressBar) {
            this.m_instOverallProgressBar.setVisible(false);
            this.m_instOverallProgressBar = null;
        }

        this.m_listModel = null;
    }

    /**
     * This panel takes no action on VPN member responses.
     */
    @Override
    public void onReceiveLinkResp(AsnGetVpnMemberInfoResp asnGetVpnMemberInfoResp) {

    }

    private void populateResonPanel() {
        final InstanceCreateResultModel oInstanceCreateResultModel = m_instanceProgressList.getSelectedValue();

        // The panel is cleared first, so an empty selection leaves it blank rather than still
        // showing the previous row's reason.
        failureResonPanel.removeAll();
        if (null == oInstanceCreateResultModel) {
            return;
        }
        FailureReasonDataUpdator.populateErrorMessageWithHelpLink(oInstanceCreateResultModel, failureResonPanel, mouseListener, detailedInfoLabel);
    }

    public HashMap<Integer, Integer> getTmplIDTypeMap() {
        return m_tmplIDTypeMap;
    }

    /**
     * Replaces the map used for template type lookups. The getter returns the live map, so callers
     * may also fill it in place.
     */
    public void setTmplIDTypeMap(final HashMap<Integer, Integer> typeMap) {
        this.m_tmplIDTypeMap = typeMap;
    }

    /**
     * This panel takes no action on save-resource query responses.
     */
    @Override
    public void onReceiveSaveResourceInfo(AsnTableCommonQueryResp queryResp) {

    }
}
