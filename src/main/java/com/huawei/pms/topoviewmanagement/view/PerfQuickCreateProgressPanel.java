/*
 * Shows the progress of monitoring-instance creation by implementing InstanceProgressListener: two
 * progress bars with message labels, a running count summary, and a sortable result table above a
 * failure-reason panel. The owner calls setRequstId and setParentDlg. Each notification then
 * passes through onReceiveProgressData, which posts work to the Swing event thread. There,
 * setProgress moves the bars, updates the labels and closes out the dialog, and setProgressInfo
 * appends one table row per result entry. Selecting a row, whether by the user or by
 * setProgressInfo, refills the reason panel. cleanObjects drops the table and model, so the panel
 * must receive no further notifications after it.
 */
package com.huawei.pms.topoviewmanagement.view;

import java.util.Vector;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.pms.common.util.ProgressTipInfoData;
import com.huawei.pms.common.view.ProgressTipInfoPanel;
import com.huawei.pms.monitorconfiguration.common.FailureReasonDataUpdator;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.datamodel.InstanceCreateResultModel;
import com.huawei.pms.monitorconfiguration.view.InstanceCreateDialog;
import com.huawei.pms.monitorconfiguration.view.QuickCreateProgressDialog;
import com.huawei.pms.topoviewmanagement.model.PerfQuickCreateProgressResultTableModel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfo;
import com.huawei.pmsutility.common.asngen.monitorconfig.instance.AsnInstanceProgressInfoList;
import com.huawei.pmsutility.common.listener.HelpLinkMouseInputAdapter;
import com.huawei.pmsutility.common.renderer.LinkTableCellRender;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * This class creates new class named PerfQuickCreateProgressPanel. This class
 * extends JPanel. This visible part displays the data received in
 * instance progress notifications.
 */
public class PerfQuickCreateProgressPanel extends JPanel implements InstanceProgressListener
{

    private static final long serialVersionUID = -7668719535420838022L;

    /**
     * Localized result text for rows whose error code is 0.
     */
    private final String m_success = PerfResourceMgr.getInstance().getResString("Success");

    /**
     * Localized result text for rows whose error code matches none of the specially handled codes.
     */
    private final String m_Failure = PerfResourceMgr.getInstance().getResString("FAILURE");

    /**
     * Step progress bar in grid row 3, range 0 to 100, moved by setProgress.
     */
    private JProgressBar m_instStepProgressBar = new JProgressBar();

    /**
     * Overall progress bar in grid row 1, driven by the notification's aggregated progress.
     */
    private JProgressBar m_instOverallProgressBar = new JProgressBar();

    /**
     * Step message label whose text is chosen from the notification's label id.
     */
    private JLabel l_progressMsglabel = null;

    /**
     * Overall message label that keeps the title text until the operation finishes.
     */
    private JLabel l_commonProgressMsglabel = null;

    /**
     * Set by setTemplateMap; cleanObjects clears it and drops the reference.
     */
    private HashMap<Integer, String> m_tmplMap = null;

    /**
     * Notifications whose request id differs from this value do not move the bars or add rows. The
     * value is 0 until setRequstId is called.
     */
    private int m_requestId;

    /**
     * Parent dialog whose concrete type decides which finish, escape and listener-removal calls
     * setProgress makes; cleanObjects sets it to null.
     */
    private BaseInternalDialog m_parentDlg = null;

    /**
     * Inner content panel of the reason scroll pane, cleared and refilled by populateResonPanel.
     */
    private JPanel failureResonPanel;

    private IConfigurationMgmtController m_controller = ConfigurationMgmtControllerImpl.getInstance();

    /**
     * Row that setProgressInfo selects after each append. It stays 0 until the first non-success
     * row, then stays fixed at that row's index.
     */
    private int tableSelecIndex = 0;

    /**
     * Index of the most recently appended row. It starts at -1 so that the first row appended gets
     * index 0, and it keeps counting across notifications.
     */
    private int tableRowIndex = -1;

    /**
     * Latches true on the first non-success row so that later failures do not move the selection.
     */
    private boolean isFail = false;

    /**
     * Exposed only through its getter and setter here; the setter replaces the map reference.
     */
    private HashMap<Integer, Integer> m_tmplIDTypeMap = new HashMap<Integer, Integer>();

    /**
     * Chooses how setProgress unregisters the progress listener once step progress reaches 100.
     */
    private boolean isQuickCreate;

    private PerfResourceMgr m_ResMgr = null;

    private PerfQuickCreateProgressResultTableModel tableModel = null;

    private ExtendedTable resultTable = null;

    private JPanel mainTableResultPanel = null;

    /**
     * Counter object shared with the ProgressTipInfoPanel built in jbInit. setProgressInfo adds to
     * the total and to exactly one of success, partial or failure per row.
     */
    private ProgressTipInfoData progressTipInfoData = null;

    /**
     * Single adapter used for both click and motion events on detailedInfoLabel, and also handed
     * to FailureReasonDataUpdator.
     */
    private HelpLinkMouseInputAdapter mouseListener;

    /**
     * Label passed to FailureReasonDataUpdator for the detailed message with its help link.
     */
    private JLabel detailedInfoLabel = new JLabel();

    /**
     * constructor
     * 
     * @param isQuickCreate true when the panel shows quick creation progress
     */
    public PerfQuickCreateProgressPanel(boolean isQuickCreate)
    {
        // Only read later by setProgress when it chooses the listener removal call.
        this.isQuickCreate = isQuickCreate;
        // Must be set before jbInit, because getColumns, reached through createResultTablePanel,
        // reads m_ResMgr.
        m_ResMgr = PerfResourceMgr.getInstance();
        jbInit();
    }

    /**
     * Method to initilize the GUI components on the panel @ semantics - It
     * paints the panel with GridBagLayout - sets the visibility of the panel
     * to true
     */
    private void jbInit()
    {
        DebugTracer.trace(1, this.getClass().getName(), "jbInit", "Entering jbInit");
        // Single-column grid: overall label, overall bar, step label, step bar, tip panel and
        // result area occupy rows 0 to 5.
        setLayout(new GridBagLayout());
        // Configures both bars before they are added to the grid below.
        createProgressPanel();
        // Builds resultTable and mainTableResultPanel, which the row-5 add and addListItemListner
        // below both need.
        createResultTablePanel();
        progressTipInfoData = new ProgressTipInfoData();
        // Receives the same data object that setProgressInfo increments, so the summary follows
        // the rows as they arrive.
        ProgressTipInfoPanel progressTipInfoPanel = new ProgressTipInfoPanel(progressTipInfoData);
        l_progressMsglabel = new JLabel(PerfResourceMgr.getInstance().getResString("ProgressTitle"));
        l_commonProgressMsglabel = new JLabel(PerfResourceMgr.getInstance().getResString("ProgressTitle"));
        // Rows 0 to 4 get weighty 0.01 and row 5 gets 0.95, so almost all extra height goes to the
        // result area.
        add(l_commonProgressMsglabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.01, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        add(m_instOverallProgressBar, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.01, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        add(l_progressMsglabel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.01, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        add(m_instStepProgressBar, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.01, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        // The extra top inset separates the summary from the bars.
        add(progressTipInfoPanel, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.01, GridBagConstraints.LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
        // BOTH fill lets the split pane grow in both directions.
        add(mainTableResultPanel, new GridBagConstraints(0, 5, 1, 1, 1.0, 0.95, GridBagConstraints.LAST_LINE_START,
                GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
        setVisible(true);

        DebugTracer.trace(1, this.getClass().getName(), "jbInit", "Exiting jbInit");
        setName(PerfResourceMgr.getInstance().getResString("PMS_MONITORCONFIGPROGRESS_PANEL"));
        // Registered only after createResultTablePanel has created the table.
        addListItemListner();
        addMouseListerForHelpLink();
    }

    /**
     * Registers the help link mouse listener on the detailed info label.
     */
    private void addMouseListerForHelpLink()
    {
        // The adapter gets this panel as its argument, and the same instance serves both listener
        // kinds on the label.
        mouseListener = new HelpLinkMouseInputAdapter(this);
        detailedInfoLabel.addMouseListener(mouseListener);
        detailedInfoLabel.addMouseMotionListener(mouseListener);
    }

    /**
     * Gives both bars a 0 to 100 range with painted percentage text, matching the progress values
     * setProgress writes.
     */
    private void createProgressPanel()
    {
        // Progress bar for sub instance progress information
        m_instStepProgressBar.setMaximum(100);
        m_instStepProgressBar.setValue(0);
        m_instStepProgressBar.setStringPainted(true);
        // Progress bar for instance progress information
        m_instOverallProgressBar.setMaximum(100);
        m_instOverallProgressBar.setValue(0);
        m_instOverallProgressBar.setStringPainted(true);
    }

    /**
     * Places the three-column result table in the top of a vertical split and the scrollable
     * failure-reason panel in the bottom.
     */
    private void createResultTablePanel()
    {

        String[] tableColumns = getColumns();
        tableModel = new PerfQuickCreateProgressResultTableModel(tableColumns); //create table model

        resultTable = new ExtendedTable(tableModel);
        resultTable.setRowHeight(21); //set row hight
        resultTable.getTableHeader().setReorderingAllowed(false); //disable column reordering
        // The second call below overrides this one, so the table ends up in single-row selection
        // mode.
        resultTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);//set selection mode
        resultTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION); //set selection mode second time
        setTableRenderer();//set table renderer
        for (int i = 0; i < tableColumns.length; i++)
        {
            // Each of the three columns is sortable by header click.
            resultTable.setColumnSortable(i, true); //set columns sortable
        }
        // A single header click is enough to sort.
        resultTable.setSortableClickCount(1);
        resultTable.setShowHorizontalLines(true);//set horizontal lines
        JScrollPane tableScrollPane = new JScrollPane(resultTable);

        // This local wrapper holds the scroll pane; the similarly named field created next is the
        // content panel that populateResonPanel fills.
        JPanel failureReasonPanel = new JPanel(); //new panel for failure reason
        failureReasonPanel.setLayout(new BorderLayout()); //set layout
        failureResonPanel = new JPanel(); // new panel
        GridBagLayout gridLayout = new GridBagLayout();
        failureResonPanel.setLayout(gridLayout);
        failureResonPanel.setFocusable(false);//disable focus
        // Uses the table's background so the reason area looks like part of the result table.
        failureResonPanel.setBackground(resultTable.getBackground());// set background
        JScrollPane label_scrollPane = new JScrollPane(failureResonPanel); //set scroll panel
        failureReasonPanel.add(label_scrollPane, BorderLayout.CENTER);//set central position

        mainTableResultPanel = new JPanel();
        mainTableResultPanel.setLayout(new BorderLayout());

        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        splitPane.setDividerSize(5);//set divider size
        // Weight 0.8 gives the table 80 percent of any extra height and the reason panel 20
        // percent.
        splitPane.setResizeWeight(0.8);//set resize weight
        splitPane.resetToPreferredSizes();
        splitPane.setTopComponent(tableScrollPane);//set top component
        splitPane.setBottomComponent(failureReasonPanel);//set bottom component
        splitPane.setOneTouchExpandable(true);//set one touch expandable

        // Added with BorderLayout's default center position, so the split pane fills the result
        // panel.
        mainTableResultPanel.add(splitPane);//add splitpanel to mainpanel

    }

    /**
     * Gives every column a LinkTableCellRender and adds header tooltips that show column names.
     */
    private void setTableRenderer()
    {

        final String FUNC_LABEL = "setTableRenderer";
        DebugTracer.trace(1, this.getClass().getName(), FUNC_LABEL, "Enter "
                + FUNC_LABEL);

        resultTable.getTableHeader().addMouseMotionListener(getMouseMotionHandler());

        // Iterates the columns present right after the model is built, which are the three from
        // getColumns.
        Enumeration<TableColumn> tableColumnsItr = resultTable.getColumnModel().getColumns();
        while (tableColumnsItr.hasMoreElements())
        {
            TableColumn column = tableColumnsItr.nextElement();
            column.setCellRenderer(new LinkTableCellRender());
        }
        DebugTracer.trace(1, this.getClass().getName(), "setcolumnRenderers", "Exit "
                + "setcolumnRenderers");
    }

    /**
     * @return header mouse motion handler that shows the column name as tooltip
     */
    private MouseMotionAdapter getMouseMotionHandler()
    {
        // Sets the header tooltip to the name of the column under the pointer. When
        // getColumnIndexAtX returns -1, past the last column, the previous tooltip is kept.
        return new MouseMotionAdapter()
        {

            public void mouseMoved(MouseEvent ex)
            {
                int oColNum = resultTable.getColumnModel().getColumnIndexAtX(ex.getX());
                if (oColNum > -1)
                {
                    resultTable.getTableHeader().setToolTipText(resultTable.getColumnName(oColNum));
                }
            }
        };
    }

    /**
     * Order must match the model: resource name, template name, result. The first header comes
     * from PmsResAttrManager and the others from m_ResMgr.
     */
    private String[] getColumns()
    {
        String[] columns = new String[3];
        columns[0] = PmsResAttrManager.getInstance().getResString("RES_NAME");
        columns[1] = m_ResMgr.getResString("TEMPLATE_NAME");
        columns[2] = m_ResMgr.getResString("RESULT");
        return columns;
    }

    private void addListItemListner()
    {
        // Fires on every selection change, including the setRowSelectionInterval calls in
        // setProgressInfo, so the reason panel follows the selected row.
        ListSelectionListener listSelectionListener = new ListSelectionListener()
        {

            public void valueChanged(ListSelectionEvent e)
            {

                populateResonPanel();
            }
        };

        resultTable.getSelectionModel().addListSelectionListener(listSelectionListener);

    }

    /**
     * Method setTemplateMap ( ) Sets the template map. @ Semantics - It
     * sets the template map and assigns it to the local var.
     * 
     * @aTmplNames : template map
     */
    public void setTemplateMap(HashMap<Integer, String> aTmplNames)
    {
        // Stores the caller's map itself; cleanObjects later clears that same map.
        m_tmplMap = aTmplNames;
    }// End-of-function

    /**
     * @aParentDlg : parent dialog for the progress bar @ Semantics sets the
     *             parent dialog for the progress bar
     */
    public void setParentDlg(BaseInternalDialog aParentDlg)
    {
        // Must be set before notifications arrive. The null-notification path uses it directly,
        // and setProgress and setProgressInfo return early without it.
        m_parentDlg = aParentDlg;
    }

    /**
     * Method onReceiveProgressData ( ) Receives progress data @
     * Semantics - - If valid data is received in notification, it sets
     * the information on the panel using the data received in notification.
     * 
     * @param oNotification
     *            progress data
     */
    @Override
    public void onReceiveProgressData(final AsnInstanceProgressNotification oNotification)
    {
        // Runs on the caller's thread; only the null check and the early-result check happen
        // before the work is handed to the event thread.
        DebugTracer.trace(1, this.getClass().getName(), "PerfQuickCreateProgressPanel",
                "Entering onReceiveProgressData");
        // A null notification makes the dialog disposable on close and shows an error, with no
        // change to bars or table.
        if (null == oNotification)
        {
            DebugTracer.trace(1, this.getClass().getName(), "PerfQuickCreateProgressPanel",
                    "Null Notification from server");
            m_parentDlg.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            CommonUtility.showErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(
                    "NULL_NOTIFICATION_FROM_SERVER"));
            return;
        }

        // When the helper returns true, the progress value goes to the parent's
        // failedInstanceCreation and nothing else happens. For example, progress 201 with an empty
        // list for the current request takes this path; progress 200 does not.
        if (isInstanceCreationSuccess(oNotification))
        {
            if (m_parentDlg instanceof PerfQuickCreateProgressDialog)
            {
                PerfQuickCreateProgressDialog oCreateInsDlg = (PerfQuickCreateProgressDialog) m_parentDlg;
                oCreateInsDlg.failedInstanceCreation(oNotification.getProgress());
            }
            else if (m_parentDlg instanceof QuickCreateProgressDialog)
            {
                QuickCreateProgressDialog oCreateInsDlg = (QuickCreateProgressDialog) m_parentDlg;
                oCreateInsDlg.failedInstanceCreation(oNotification.getProgress());
            }
            return;
        }

        // invokeLater runs the component updates on the event dispatch thread, where Swing state
        // must be changed.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                        "PMS Thread --> Enter set progress bar information thread");
                // Bars and rows change only for the current request. The status-bar loop below
                // runs for any request id.
                if (m_requestId == oNotification.getRequestId().intValue())
                {
                    setProgress(oNotification);
                    setProgressInfo(oNotification);
                }
                // Reports each entry's error code to the status bar with operation id 32304. A
                // null or empty list goes to the trace in the else branch instead.
                if (null != oNotification.getInstanceIDresIDList() && oNotification.getInstanceIDresIDList().size() > 0)
                {
                    int size = oNotification.getInstanceIDresIDList().size();
                    for (int i = 0; i < size; i++)
                    {
                        AsnInstanceProgressInfo insProgressInfo = oNotification
                                .getInstanceIDresIDList().get(i);
                        PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(
                                32304,
                                insProgressInfo.getErrorResult().getErrorCode());
                    }
                }
                else
                {
                    DebugTracer.trace(1, this.getClass().getName(),
                            "PerfQuickCreateProgressPanel", "Notification failed : Client :" + m_requestId
                                    + " Server is sending" + oNotification.getRequestId().intValue());
                }
                DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData",
                        "PMS Thread --> Exit set progress bar information thread");
            }

        });
        DebugTracer.trace(1, this.getClass().getName(), "PerfQuickCreateProgressPanel",
                "Exiting onReceiveProgressData");
    }// End-of-function

    /**
     * Checks whether the notification of the current request carries an empty
     * result list and a progress above 200.
     */
    private boolean isInstanceCreationSuccess(AsnInstanceProgressNotification aNotification)
    {
        // All three conditions must hold: a non-null empty result list, the current request id,
        // and progress strictly above 200.
        return (null != aNotification.getInstanceIDresIDList() && aNotification.getInstanceIDresIDList().isEmpty()
                && m_requestId == aNotification.getRequestId().intValue() && 200 < aNotification.getProgress().intValue());
    }

    /**
     * Method setProgressInfo ( ) Display instance information on the panel. @
     * Semantics : - It displays the sub instance information on the data
     * received from the notification
     * 
     * @param aNotification progress notification
     */
    private void setProgressInfo(AsnInstanceProgressNotification aNotification)
    {
        // Returns without change if the step bar or the parent dialog is missing.
        if (null == m_instStepProgressBar || null == m_parentDlg)
        {
            DebugTracer.trace("PerfQuickCreateProgressPanel.setProgress():Create Instance dialog or"
                    + " Progresbar is null");
            return;
        }

        if (null == aNotification)
        {
            DebugTracer.trace("Null value received in notification");
            return;
        }
        DebugTracer.trace("setProgressInfo AsnRecvd = " + aNotification.toString());
        // Each entry of this list becomes one appended table row.
        AsnInstanceProgressInfoList l_createInstanceResList = aNotification.getInstanceIDresIDList();
        AsnInstanceProgressInfo l_createInsRes = null;
        
            int l_resSize = l_createInstanceResList.size();
            InstanceCreateResultModel createResultModel = null;
            for (int i = 0; i < l_resSize; i++)
            {
                // Advanced before the append so that it equals the new row's position in the data
                // vector.
                tableRowIndex++;
                l_createInsRes = l_createInstanceResList.get(i);
                StringBuffer l_instanceStr = new StringBuffer();
                StringBuffer failureResonString = new StringBuffer();
                String result = PerfResourceMgr.getInstance().getResString("REASON") + ":";
                l_instanceStr.append("<html>").append(result).append("<b>");

                createResultModel = new InstanceCreateResultModel();

                // Ids and error code are copied into the row model that populateResonPanel later
                // reads.
                createResultModel.setInstanceId(l_createInsRes.getMonInstId().intValue());
                createResultModel.setTemplateId(l_createInsRes.getMonTmplId().intValue());
                createResultModel.setErrorCode(l_createInsRes.getErrorResult().getErrorCode().intValue());
                // Every entry adds 1 to the total; the branches below add 1 to exactly one of
                // success, partial or failure.
                progressTipInfoData.addTotalConunt(1);
                // Code 0 is the only success case, and such rows never move the selection.
                if (0 == l_createInsRes.getErrorResult().getErrorCode().intValue())

                {
                    createResultModel.setReason(m_success);
                    progressTipInfoData.addSuccessConunt(1);

                }
                else if (956303929 == l_createInsRes.getErrorResult()
                        .getErrorCode().intValue())
                {
                    // Code 956303929 gets the PartiallySuccess text. Like a failure, it can become
                    // the selected row. For example, rows with codes 0, 956303929 and 7 in that
                    // order give tableSelecIndex 1.
                    createResultModel.setReason(PerfResourceMgr.getInstance().getResString("PartiallySuccess"));
                    if (!isFail)
                    {
                        tableSelecIndex = tableRowIndex;
                        isFail = true;
                    }
                    progressTipInfoData.addPartiallySuccessCount(1);
                }

                else
                {
                    // For codes other than 0 and 956303929, only the first such row seen latches
                    // tableSelecIndex.
                    createResultModel.setReason(m_Failure);
                    if (!isFail)
                    {
                        tableSelecIndex = tableRowIndex;
                        isFail = true;
                    }
                    progressTipInfoData.addFailureCount(1);

                }

                // Names arrive as bytes and are converted with PMSUtil. If a name is null, the
                // model's name stays unset.
                if (null != l_createInsRes.getResourceName())
                {
                    createResultModel.setResName(PMSUtil.bytesConvertString(l_createInsRes.getResourceName()));
                }
                if (null != l_createInsRes.getMonTmplName())
                {
                    createResultModel.setTmplName(PMSUtil.bytesConvertString(l_createInsRes.getMonTmplName()));
                }
                // The reason defaults to empty and stays empty for code 0 and code 956303929.
                createResultModel.setFailureReason("");
                String failure_reason = null;
                if (0 == l_createInsRes.getErrorResult().getErrorCode().intValue())
                {
                    createResultModel.setFailureReason("");

                }
                else if (956303929 == l_createInsRes.getErrorResult()
                        .getErrorCode().intValue())
                {
                    createResultModel.setFailureReason("");
                }
                else if (956304172 == l_createInsRes.getErrorResult().getErrorCode()
                        .intValue())
                {
                    // Code 956304172 yields a reason of the form "<reason label>:<indicators not
                    // supported text>".
                    String l_msg = PerfResourceMgr.getInstance().getResString("INDICATORS_NOT_SUPPORTED");
                    failure_reason = PerfResourceMgr.getInstance().getResString("SLA_TEMPLATE_DELETE_REASON") + ":";
                    createResultModel.setFailureReason(failureResonString.append(failure_reason).append(l_msg)
                            .toString());

                }
                else
                {

                    // Other codes give "<reason label>:<message>". Code 1074200641 uses a fixed
                    // resource text, and any other code is looked up in ErrorCodeReader.
                    String strErrorMsg = "";
                    if (1074200641 == l_createInsRes.getErrorResult()
                            .getErrorCode().intValue())
                    {
                        strErrorMsg = PerfResourceMgr.getInstance().getResString("PTN_MAX_INSTANCE_COUNT_REACHED");
                    }
                    else
                    {
                        strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(l_createInsRes.getErrorResult().getErrorCode());
                    }
                    failure_reason = PerfResourceMgr.getInstance().getResString("SLA_TEMPLATE_DELETE_REASON");
                    createResultModel.setFailureReason(failureResonString.append(failure_reason).append(":").append(
                    		strErrorMsg).toString());
                }
                ((Vector) tableModel.getDataVector()).add(createResultModel);
                // Notifies the table after each single append, so rows show up one at a time.
                tableModel.fireTableDataChanged();
                // Re-selecting after every append keeps the first non-success row, or row 0 if
                // none, selected. The selection listener then refreshes the reason panel.
                if (tableSelecIndex <= resultTable.getRowCount())
                {
                	resultTable.setRowSelectionInterval(tableSelecIndex, tableSelecIndex);
                }
            }
        
    }// End-of-function

    /**
     * Method setProgress ( ) Sets the progreess of the progress bar. @
     * Semantics - It sets the progress of the progress bar.
     * 
     * @param aNotification progress notification
     */
    private void setProgress(AsnInstanceProgressNotification aNotification)
    {

        // The same guards as setProgressInfo, so neither method touches the UI without a parent
        // dialog.
        if (null == m_instStepProgressBar || null == m_parentDlg)
        {
            DebugTracer.trace("PerfQuickCreateProgressPanel.setProgress():Create Instance dialog or"
                    + " Progresbar is null");
            return;
        }

        if (null == aNotification)
        {
            DebugTracer.trace("Null value received in notification");
            return;
        }
        DebugTracer.trace("setProgressInfo AsnRecvd = " + aNotification.toString());
        // Step progress comes straight from the notification. Overall progress falls back to 0
        // when no aggregated value is sent.
        int l_progress = aNotification.getProgress().intValue();
        int l_overAllProgress = 0;
        if (null != aNotification.getAggProgress())
        {
            l_overAllProgress = aNotification.getAggProgress().intValue();
        }
        IConfigurationMgmtController l_monitorConfigCtrl = ConfigurationMgmtControllerImpl.getInstance();

        // The operation-result flag is read as "finished" and stops the normal bar updates below.
        boolean isFinish = aNotification.isOperResult();

        DebugTracer.trace("PMSInstanceCreation::Progress=" + l_progress + " finish=" + isFinish);

        // The bars move only for the current request before it finishes. A value of -1 leaves the
        // matching bar unchanged.
        if (aNotification.getRequestId().intValue() == m_requestId && !isFinish)
        {
            if (-1 != l_progress)
            {
                m_instStepProgressBar.setValue(l_progress);
            }
            if (-1 != l_overAllProgress)
            {
                m_instOverallProgressBar.setValue(l_overAllProgress);
            }
        }

        // Label id N other than 4 selects the key "INSTANCE_PROGRESS_STEP" + N; for example, id 2
        // gives INSTANCE_PROGRESS_STEP2. A null id or id 4 leaves the text unchanged.
        if (null != aNotification.getLabelId() && 4 != aNotification.getLabelId().intValue())
        {
            int progressStepID = aNotification.getLabelId().intValue();
            l_progressMsglabel.setText(PerfResourceMgr.getInstance().getResString(
                    "INSTANCE_PROGRESS_STEP" + progressStepID));
            // Step 3 at 100 percent replaces the step text with the sub-instance completed text.
            if (3 == progressStepID && 100 == l_progress)
            {
                l_progressMsglabel.setText(PerfResourceMgr.getInstance().getResString(
                        "SUB_INSTANCE_PROGRESS_COMPLETED"));
            }
        }

        // Either the finished flag or overall progress 100 completes the dialog. This branch does
        // not check the request id.
        if (isFinish || l_overAllProgress == 100)
        {
            l_commonProgressMsglabel.setText(PerfResourceMgr.getInstance().getResString(
                    "INSTANCE_PROGRESS_COMPLETED"));
            l_progressMsglabel.setText(PerfResourceMgr.getInstance().getResString("SUB_INSTANCE_PROGRESS_COMPLETED"));
            // Makes the dialog closable and enables Finish, turning off escape for whichever of
            // the three dialog types is the parent.
            m_parentDlg.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            if (m_parentDlg instanceof InstanceCreateDialog)
            {
                InstanceCreateDialog createInsDlg = (InstanceCreateDialog) m_parentDlg;
                createInsDlg.enableFinishButton(true);
                createInsDlg.enableEscapeAction(false);
            }
            if (m_parentDlg instanceof PerfQuickCreateProgressDialog)
            {
                PerfQuickCreateProgressDialog createInsDlg = (PerfQuickCreateProgressDialog) m_parentDlg;
                createInsDlg.enableFinishButton(true);
                createInsDlg.enableEscapeAction(false);
            }
            if (m_parentDlg instanceof QuickCreateProgressDialog)
            {
                QuickCreateProgressDialog createInsDlg = (QuickCreateProgressDialog) m_parentDlg;
                createInsDlg.enableFinishButton(true);
                createInsDlg.enableEscapeAction(false);
            }
            try
            {
                // The listener is removed only when step progress is exactly 100. Overall 100 with
                // step 90 completes the dialog but keeps the listener.
                if (100 == l_progress)
                {
                    if (!isQuickCreate)
                    {
                        // Plain creation drops the create-progress listener. Quick creation passes
                        // 35017 for PerfQuickCreateProgressDialog and 55555 for any other parent.
                        l_monitorConfigCtrl.removeCreateProgUpdationListener();
                    }
                    else
                    {
                        if (m_parentDlg instanceof PerfQuickCreateProgressDialog)
                        {
                            l_monitorConfigCtrl
                                    .removeQuickCreateProgressListener(35017);
                        }
                        else
                        {
                            l_monitorConfigCtrl
                                    .removeQuickCreateProgressListener(55555);
                        }
                    }
                }
                // After a removal without error, both bars are forced to 100 for the matching
                // dialog type, even if the last notification reported less.
                m_parentDlg.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                if (m_parentDlg instanceof InstanceCreateDialog)
                {
                    InstanceCreateDialog createInsDlg = (InstanceCreateDialog) m_parentDlg;
                    createInsDlg.enableFinishButton(true);
                    m_instOverallProgressBar.setValue(100);
                    m_instStepProgressBar.setValue(100);
                    createInsDlg.enableEscapeAction(false);
                }
                if (m_parentDlg instanceof PerfQuickCreateProgressDialog)
                {
                    PerfQuickCreateProgressDialog createInsDlg = (PerfQuickCreateProgressDialog) m_parentDlg;
                    createInsDlg.enableFinishButton(true);
                    m_instOverallProgressBar.setValue(100);
                    m_instStepProgressBar.setValue(100);
                    createInsDlg.enableEscapeAction(false);
                }
                if (m_parentDlg instanceof QuickCreateProgressDialog)
                {
                    QuickCreateProgressDialog createInsDlg = (QuickCreateProgressDialog) m_parentDlg;
                    createInsDlg.enableFinishButton(true);
                    m_instOverallProgressBar.setValue(100);
                    m_instStepProgressBar.setValue(100);
                    createInsDlg.enableEscapeAction(false);
                }
            }
            catch (PerfException e)
            {
                // A PerfException from the removal calls skips forcing the bars to 100 but still
                // leaves the dialog closable.
                m_parentDlg.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                DebugTracer.trace(e.getMessage());
            }
        }
    }// End-of-function

    /**
     * Method setRequstId ( ) Sets the request id. @ Sematics : - Assigns the
     * notification request id to the current class member variable.
     * 
     * @aReqId : Request id
     */
    public void setRequstId(int aReqId)
    {
        // Set this before notifications arrive; it gates bar and row updates and the early-result
        // check.
        m_requestId = aReqId;
    }

    /**
     * Method cleanObjects ( ) Cleans the objects. @ Semantics - celans the
     * objects and sets it to null.
     */
    public void cleanObjects()
    {

        // Call only after notifications have stopped. setProgressInfo, setProgress and
        // populateResonPanel use the fields nulled here.
        m_parentDlg = null;
        if (null != m_tmplMap)
        {
            m_tmplMap.clear();
            m_tmplMap = null;
        }
        // removeAll drops the table's child components; the row data is cleared separately on the
        // next line.
        resultTable.removeAll();
        tableModel.getDataVector().clear();
        resultTable = null;
        tableModel = null;
        // Only the step bar is hidden and released; the overall bar and the labels remain.
        if (null != m_instStepProgressBar)
        {
            m_instStepProgressBar.setVisible(false);
            m_instStepProgressBar = null;
        }
    }// End-of-function

    /**
     * Required by InstanceProgressListener; this panel does nothing with VPN member responses.
     */
    @Override
    public void onReceiveLinkResp(AsnGetVpnMemberInfoResp asnGetVpnMemberInfoResp)
    {

    }

    /**
     * Shows the failure reason of the selected table row.
     */
    private void populateResonPanel()
    {
        // Reads the row selected in the table, which setProgressInfo also sets after each append.
        int selectedRow = resultTable.getSelectedRow();
        // Cleared before the -1 check, so removing the selection leaves the panel empty.
        failureResonPanel.removeAll();
        if (-1 == selectedRow)
        {
            return;
        }
        // Reads the row model from the data vector at the selected index. A null entry leaves the
        // panel empty.
        InstanceCreateResultModel oInstanceCreateResultModel = (InstanceCreateResultModel) (Object) tableModel.getDataVector()
                .get(selectedRow);

        if (null == oInstanceCreateResultModel)
        {
            return;
        }
        // Fills the cleared panel with the row's message and help link, reusing the shared adapter
        // and detail label.
        FailureReasonDataUpdator.populateErrorMessageWithHelpLink(oInstanceCreateResultModel,
                failureResonPanel, mouseListener, detailedInfoLabel);

    }

    public HashMap<Integer, Integer> getTmplIDTypeMap()
    {
        // Returns the map itself, not a copy.
        return m_tmplIDTypeMap;
    }

    public void setTmplIDTypeMap(HashMap<Integer, Integer> typeMap)
    {
        // Replaces the stored reference with the caller's map.
        m_tmplIDTypeMap = typeMap;
    }

	/**
	 * Required by InstanceProgressListener; saved resource info is ignored here.
	 */
	@Override
	public void onReceiveSaveResourceInfo(
			AsnTableCommonQueryResp queryResp) {
		
	}
}// End-of-class
