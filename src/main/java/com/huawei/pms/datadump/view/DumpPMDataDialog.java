/*
 * Shows a modal Swing internal dialog where the user picks an end date, a server path and
 * granularity rows, then sends a performance data dump request and follows its progress. The
 * constructor asks the controller whether dumping to a file is supported, which decides whether
 * the path row is laid out. It then builds the table empty and fetches the dialog data on a pool
 * thread, filling the table on the event thread. A click on the dump button gathers the view into
 * a data structure, validates it and sends it with a receiver that calls back
 * onReceiveProgressData. While a dump runs, isClose blocks Escape and internal frame events. The
 * path field, both buttons and the privilege flag are static, so they are shared by all instances.
 */
package com.huawei.pms.datadump.view;

import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.components.PMsDynamicButton;
import com.huawei.pms.datadump.controller.DataDumpController;
import com.huawei.pms.datadump.controller.DataDumpRecv;
import com.huawei.pms.datadump.controller.DumpProgressListener;
import com.huawei.pms.datadump.datamodel.DumpPMDataDlgDataStructure;
import com.huawei.pms.datadump.datamodel.DumpTypeInfo;
import com.huawei.pms.datadump.datamodel.GranularityTableModel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.datadump.AsnPMPromptDataProgressResp;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.imap12.util.InmLengthLimitTextField;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.datechooser.DateChooser;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Implements DumpProgressListener so that the DataDumpRecv receiver can pass progress
 * notifications to onReceiveProgressData once dumpDataButtonActionPerform has registered this
 * dialog on it.
 */
public class DumpPMDataDialog extends BaseInternalDialog implements DumpProgressListener {
    private static final long serialVersionUID = 6703919976742143772L;
    /**
     * Lower bound of the progress bar; also the value the bar is reset to when a dump finishes.
     */
    private static final int MIN_PROGRESS_VALUE = 0;
    private static PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();
    /**
     * Upper bound of the progress bar; setProgress scales percentages to this value and uses it
     * when the total time is zero.
     */
    private static final int MAX_PROGRESS_VALUE = 100;

    /**
     * Static, so initFields replaces it for every new dialog and all instances read the one
     * created last.
     */
    private static InmLengthLimitTextField oPathTextField;
    /**
     * Static, and returned by getDumpDataButton; it is null until the first dialog runs
     * initFields.
     */
    private static PMsDynamicButton oDumpDataButton;
    private static JButton oCloseButton;
    /**
     * Static; set false when a request is sent, set true by setButtonStatus and again on each
     * progress notification.
     */
    static boolean isCompleted = true;
    /**
     * Static; filled by checkUserPrivileges in the constructor, and the dump button is re-enabled
     * to this value after key releases and failed sends.
     */
    static boolean bhasDumpDataPriv = false;
    /**
     * When false, Escape does nothing and fireInternalFrameEvent drops events; it is false from a
     * send until a notification reports the store completed.
     */
    private boolean isClose = true;
    private transient ActionListener closeBtnLstner;
    private transient ActionListener dumpDataListener;

    private GranularityTablePanel granularityTablePanel;


    /**
     * Copied from each progress notification; when true, onReceiveProgressData treats the dump as
     * finished and reports the result.
     */
    private boolean isStoreCompleted = true;
    /**
     * Last percentage computed by setProgress, from 0 to 100; reaching 100 re-enables the close
     * button.
     */
    private int iCompletePercent;
    private int iCompletedTime;
    private int itimeLeft;
    private JPanel granularityPanel = new JPanel();
    private JLabel pathOnServerLabel;
    private JLabel noteLabel;
    private JProgressBar progressBar = new JProgressBar();
    private JPanel progressPanel = new JPanel();
    private JPanel timeRangePanel = new JPanel();
    private JPanel buttonPanel;
    private transient KeyListener pathTextKeyListener = null;
    private JLabel endTimeLabel;
    private DateChooser oEndTimePanel;
    /**
     * Singleton controller; nullifyInstances calls setToNULL on it and then drops this reference.
     */
    private transient DataDumpController oDataDumpController = DataDumpController.getInstance();
    private JPanel topPanel = new JPanel();
    /**
     * Relays progress from the server to its registered listener; removeAllListeners and
     * nullifyInstances set it to null on close.
     */
    private DataDumpRecv oDataDumpUpdationReceiver = new DataDumpRecv();
    /**
     * Replaced several times: by queryServerGetData, by the pool-thread fetch, and by
     * getDialogData on each click of the dump button.
     */
    private transient DumpPMDataDlgDataStructure oDialogData = new DumpPMDataDlgDataStructure();
    /**
     * Successful record count from the latest notification; 0 means the dump failed, and any value
     * other than completed plus left time means it only partly succeeded.
     */
    private int iSuccCompletedTime;
    /**
     * Read before any layout; when true the top panel holding the path field is added as the first
     * row.
     */
    private boolean isSupportDump2File = false;
    /**
     * The order of steps matters: queryServerGetData sets isSupportDump2File before the size and
     * layout use it, and initialize creates the components that setComponentCodes and addEvent
     * reference.
     */
    public DumpPMDataDialog() throws PerfException {

        setParentDefault(false);
        DebugTracer.trace(1, this.getClass().getName(), "DumpPMDataDialog", "enter DumpPMDataDialog");
        HelpManager.getInstance().enableHelpKey(getRootPane(), PerfHelpFileResourceMgr.getInstance().getHelpResource("MANUAL_DATA_DUMP"));
        queryServerGetData();
        if (isSupportDump2File) {
            // The two calls differ only in the second value, 550 versus 500, matching whether
            // addCompInContainer adds the extra top panel row.
            CommonUtility.setDialogLocation(this, 800, 550);
        } else {
            CommonUtility.setDialogLocation(this, 800, 500);
        }
        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        // Reads whether the user may perform the data dump operation.
        checkUserPrivileges();
        initialize();
        // Binds Escape to a close action that runs only while isClose is true.
        escapeKeyAction(this);
        setComponentCodes();
        setTitle(oResMgr.getResString("ManualDumpMenu_WCB"));
        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        addEvent();
        // Unregisters module id 102 when the frame closes, but only if fireInternalFrameEvent lets
        // the event through.
        addInternalFrameListener(new DumpPmDataDialogAdapter());
        setModal(true);
        setParentDefault(false);
        // 102 is the module id under which this dialog is registered
        PMSFrameworkUtil.setModuleObject(102, this);
        // Runs after checkUserPrivileges and initialize, so the table panel and the static button
        // exist when it adjusts the button.
        granularityTablePanel.setDumpDataButtonStatus();
        setResizable(true);
        // The current size becomes the minimum size, so resizing can only make the dialog larger.
        setMinimumSize(getSize());
        setVisible(true);
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog", "exit DumpPMDataDialog");
    }

    /**
     * Receives events only while isClose is true, because fireInternalFrameEvent drops them during
     * a running dump.
     */
    static class DumpPmDataDialogAdapter extends InternalFrameAdapter {
        @Override
        public void internalFrameClosing(InternalFrameEvent e) {
            PMSFrameworkUtil.removeModuleObject(102);
        }
    }

    /**
     * Returns the static button of the dialog built last; null before any dialog has run
     * initFields.
     */
    public static PMsDynamicButton getDumpDataButton() {
        return oDumpDataButton;
    }

    /**
     * Writes the static flag shared by all instances, not a per-dialog value.
     */
    private static void setIsCompleted(boolean isCompleted) {
        DumpPMDataDialog.isCompleted = isCompleted;
    }

    /**
     * Gives each panel and button a name read from resources; it must run after initialize, which
     * creates these components.
     */
    private void setComponentCodes() {
        buttonPanel.setName(oResMgr.getResString("PMS_DUMPPMDATA_DIALOG_buttonPanel"));
        oCloseButton.setName(oResMgr.getResString("PMS_DUMPPMDATA_DIALOG_cancelButton"));
        oDumpDataButton.setName(oResMgr.getResString("PMS_DUMPPMDATA_DIALOG_dumpDataButton"));
        oEndTimePanel.setName(oResMgr.getResString("PMS_DUMPPMDATA_DIALOG_endTimePanel"));
        granularityPanel.setName(oResMgr.getResString("PMS_DUMPPMDATA_DIALOG_granularityPanel"));
        granularityTablePanel
                .setName(oResMgr.getResString("PMS_DUMPPMDATA_DIALOG_granularityTablePanel"));
        progressPanel.setName(oResMgr.getResString("PMS_DUMPPMDATA_DIALOG_progressPanel"));
        topPanel.setName(oResMgr.getResString("PMS_DUMPPMDATA_DIALOG_topPanel"));
        timeRangePanel.setName(oResMgr.getResString("PMS_DUMPPMDATA_DIALOG_timeRangePanel"));

        setName(oResMgr.getResString("PMS_DUMPPMDATA_DIALOG"));
    }

    /**
     * Initializes all the componensts with appropriate current value.
     */
    public final void initialize() {
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog", "enter initialize");

        createTableForDialog();
        initializeComponent();
        initializeComponentLocation();
        progressBar.setMinimum(MIN_PROGRESS_VALUE);
        progressBar.setMaximum(MAX_PROGRESS_VALUE);
        setBorderOnPanels();
        populateDataDumpDialog();
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog", "exit initialize");
    }

    /**
     * Sets the border on panels.
     */
    private void setBorderOnPanels() {

        TitledBorder storeTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(),
                oResMgr.getResString("specifyTimeRange"));
        timeRangePanel.setBorder(storeTitledBorder);

        TitledBorder storeTitledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(),
                oResMgr.getResString("specifyGranularity"));
        granularityPanel.setBorder(storeTitledBorder1);

        TitledBorder processTitledBorder = new TitledBorder(BorderFactory.createEtchedBorder(),
                oResMgr.getResString("ProgressPMData"));
        progressPanel.setBorder(processTitledBorder);

    }

    /**
     * Initializes all the componensts.
     */
    private void initializeComponent() {
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog", "enter initializeComponent");
        initLabels();
        Calendar cd = Calendar.getInstance();
        // Moves the default end date back one day. With a lenient Calendar, day 1 of a month rolls
        // over to the last day of the month before, e.g. 1 March becomes 28 or 29 February.
        cd.set(Calendar.DATE, cd.get(Calendar.DATE) - 1);
        oEndTimePanel = new DateChooser((byte) 2, cd);
        oEndTimePanel.addDocumentListener(new ComponentDocumentListener());

        buttonPanel = new JPanel();
        // Replaces the panel created by the field initializer, so the layout code below uses this
        // new instance.
        timeRangePanel = new JPanel();

        initFields();
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog", "enter initializeComponent");
    }

    /**
     * Each callback has an empty body, so edits in the end date chooser trigger no action here.
     */
    static class ComponentDocumentListener implements DocumentListener {
        @Override
        public void changedUpdate(DocumentEvent documentEvent) {
        }

        @Override
        public void insertUpdate(DocumentEvent documentEvent) {
        }

        @Override
        public void removeUpdate(DocumentEvent documentEvent) {
        }
    }

    /**
     * Creates the path text field and the buttons.
     */
    private static void initFields() {
        oPathTextField = new InmLengthLimitTextField(254);
        oDumpDataButton = new PMsDynamicButton(oResMgr.getResString("Dump_Data_Btn"));
        oDumpDataButton.setMnemonic('D');
        oCloseButton = new JButton(oResMgr.getResString("CLOSE_BUTTON"));
    }

    private void initLabels() {
        endTimeLabel = new JLabel(oResMgr.getResString("EndTime") + " : ");
        pathOnServerLabel = new JLabel(oResMgr.getResString("PerfLifeCycleConfigDlg.serverPath"));
        noteLabel = new JLabel(oResMgr.getResString("DATADUMP_NOTE"));
    }

    /**
     * This method sets the location of all the components
     */
    private void initializeComponentLocation() {
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "enter initializeComponentLocation");
        getContentPane().setLayout(new GridBagLayout());

        topPanel.setLayout(new GridBagLayout());
        // The note label sits in row 0; the path label and text field share row 1, and the field's
        // left and right insets of 100 leave room for the label on the left.
        topPanel.add(this.noteLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
        topPanel.add(this.pathOnServerLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        topPanel.add(oPathTextField, new GridBagConstraints(0, 1, 1, 1, 1.0, 0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 100, 0, 100), 0, 0));

        addCompInTimeRangePanel();
        addCompInProgressPanel();
        granularityPanel.setLayout(new GridBagLayout());
        granularityPanel.add(granularityTablePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 2, 10, 0), 0, 0));
        buttonPanel.setLayout(new GridBagLayout());
        buttonPanel.add(oDumpDataButton, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 10, 10), 0, 0));
        buttonPanel.add(oCloseButton, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));
        addCompInContainer();
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "exit initializeComponentLocation");
    }

    /**
     * Adds the comp in container.
     */
    private void addCompInContainer() {
        // Each add increments the row index, so rows stay contiguous. With the top panel the rows
        // are 0 to 4; without it the time range is row 0 and the buttons row 3.
        int yAxisBasicNum = 0;
        if (isSupportDump2File) {
            getContentPane().add(topPanel, new GridBagConstraints(0, yAxisBasicNum++, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        }
        getContentPane().add(timeRangePanel, new GridBagConstraints(0, yAxisBasicNum++, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        // The granularity and progress panels both have vertical weight 1.0, so they share the
        // extra height when the dialog is resized.
        getContentPane().add(granularityPanel, new GridBagConstraints(0, yAxisBasicNum++, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 0, 5), 0, 0));
        getContentPane().add(progressPanel, new GridBagConstraints(0, yAxisBasicNum++, 1, 1, 1, 1.0,
                GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        getContentPane().add(buttonPanel, new GridBagConstraints(0, yAxisBasicNum++, 1, 1, 0, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(5, 0, 0, 5), 0, 0));
    }

    /**
     * Adds component in time range panel.
     */
    private void addCompInTimeRangePanel() {
        timeRangePanel.setLayout(new GridBagLayout());
        timeRangePanel.add(endTimeLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 10, 10, 10), 0, 0));
        // The end time label and the date chooser share cell (0, 0); the chooser's insets of 150
        // on each side keep the label visible on the left.
        timeRangePanel.add(oEndTimePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 150, 10, 150), 0, 0));
    }

    /**
     * Adds component in progress panel.
     */
    private void addCompInProgressPanel() {
        progressPanel.setLayout(new GridBagLayout());
        progressPanel.add(progressBar, new GridBagConstraints(0, 0, 4, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 80, 10, 80), 0, 0));
    }

    /**
     * Each key event refreshes the tooltip. A key release also resets the dump button to the
     * user's privilege and then lets the table panel adjust it further.
     */
    private void addActionListenerToPathTextField() {
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "enter addActionListenerToPathTextField");
        pathTextKeyListener = new KeyListener() {
            @Override
            public void keyPressed(KeyEvent event) {
                setPathTextToolTip();
            }

            @Override
            public void keyTyped(KeyEvent event) {
                setPathTextToolTip();
            }

            @Override
            public void keyReleased(KeyEvent event) {
                setPathTextToolTip();
                oDumpDataButton.setEnabled(bhasDumpDataPriv);
                granularityTablePanel.setDumpDataButtonStatus();
            }
        };
        oPathTextField.addKeyListener(pathTextKeyListener);
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "exit addActionListenerToPathTextField");
    }

    /**
     * Add listener to Buttons.
     */
    private void addEvent() {
        // Keeps the listener objects in fields so that removeAllListeners can detach the same
        // instances when the dialog closes.
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "enter addActionListenerToButtons");
        addActionListenerToPathTextField();

        dumpDataListener = e -> dumpDataButtonActionPerform();
        oDumpDataButton.addActionListener(dumpDataListener);

        closeBtnLstner = e -> cancelButtonActionOperation();
        oCloseButton.addActionListener(closeBtnLstner);

        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "exit addActionListenerToButtons");
    }

    /**
     * Runs on the constructing thread before layout. It also resets oDialogData to an empty
     * structure, which populateDataDumpDialog reads before the asynchronous fetch finishes.
     */
    private void queryServerGetData() {
        isSupportDump2File = oDataDumpController.isSupportDump2File();
        this.oDialogData = new DumpPMDataDlgDataStructure();
    }

    /**
     * Runs on a pool thread started from createTableForDialog, before the constructor has shown
     * the dialog. The fetched data is handed to the event thread for display. On failure the event
     * thread shows the error and disposes the dialog if it is visible; otherwise it is only traced.
     */
    private void queryServerGetDataAsy() {
        try {
            this.oDialogData = oDataDumpController.setDumpDialogDataToView();
            // The table and the text field are Swing components, so filling them is queued on the
            // event thread rather than done here.
            SwingUtilities.invokeLater(this::updateDialogStatus);
        } catch (PerfException exception) {
            SwingUtilities.invokeLater(() -> {
            if (isVisible()) {
                CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                        exception.getMessage(), exception.getErrorCode());
                PMSFrameworkUtil.removeModuleObject(102);
                // Disposal is queued again, so it runs after the error dialog and the current
                // event have finished.
                SwingUtilities.invokeLater(this::dispose);
            } else {
                DebugTracer.trace(1, this.getClass().getName(), "queryServerGetDataAsy",
                        exception.getMessage());
            }
            });
        }
    }

    /**
     * Both references are nulled by nullifyInstances, so a fetch that finishes after the dialog
     * was closed returns here without touching the view.
     */
    private void updateDialogStatus() {
        if (granularityTablePanel == null || this.oDialogData == null) {
            return;
        }
        granularityTablePanel.setTableDataList(this.oDialogData.getDumpTypeInfoList());
        granularityTablePanel.setTableData();
        populateDataDumpDialog();
    }

    /**
     * Populates the values with current value of Dump PMData Dialog.
     */
    private void populateDataDumpDialog() {
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "enter populateDataDumpDialog");
        // Copies the server path from whichever structure oDialogData currently holds: empty
        // during initialize, fetched in updateDialogStatus.
        String serverpath = oDialogData.getPath();
        oPathTextField.setText(serverpath);
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog", "exit populateDataDumpDialog");
    }

    /**
     * The table starts with an empty list, and the fetch is started here so it runs while the rest
     * of the layout is built.
     */
    private void createTableForDialog() {
        List<DumpTypeInfo> dumpTypeInfo = Collections.emptyList();
        granularityTablePanel = new GranularityTablePanel(dumpTypeInfo, isSupportDump2File);
        ThreadPool.getInstance().execute(this::queryServerGetDataAsy);
    }

    /**
     * Builds a new structure from the current view: the path text, the end date, and every row of
     * the table model cast to DumpTypeInfo. The capacity of 10 is only an initial size, not a
     * limit.
     */
    private DumpPMDataDlgDataStructure getDialogData() {
        DumpPMDataDlgDataStructure dumpPMDialogData = new DumpPMDataDlgDataStructure();

        String strPath = oPathTextField.getText();

        Calendar endTime = oEndTimePanel.getCalendar(true);

        dumpPMDialogData.setEndTime(endTime);
        dumpPMDialogData.setServerPath(strPath);
        ArrayList<DumpTypeInfo> dumpTypeInfos = new ArrayList<DumpTypeInfo>(10);

        GranularityTableModel granTableModel = granularityTablePanel.getGranularityTableModel();
        List<?> iDumpTypeInfoVec = granTableModel.getDataVector();
        for (Object ele : iDumpTypeInfoVec) {
            dumpTypeInfos.add((DumpTypeInfo) ele);
        }
        dumpPMDialogData.setDumpTypeInfoList(dumpTypeInfos);
        return dumpPMDialogData;
    }

    /**
     * Action on click of Dump Data button.
     */
    public void dumpDataButtonActionPerform() {
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "enter dumpDataButton_actionPerform");
        this.oDialogData = getDialogData();
        int iErrorCode = ValidateDumpData.validate(oDialogData);
        if (1 == iErrorCode) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    oResMgr.getResString("specifyPathOnServer"));
            oPathTextField.requestFocus();
            return;
        }

        if (4 == iErrorCode) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    oResMgr.getResString("endDateLaterThanCurrentDate"));
            oEndTimePanel.requestFocus();
            return;
        }

        if (2 == iErrorCode) {
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    oResMgr.getResString("endDateBeforeThanAllowed"));
            oEndTimePanel.requestFocus();
        }

        if (0 == iErrorCode) {
            // True when every selected row has dump type 0; the user must pick a different option
            // before anything is sent.
            if (checkDumpingOption(this.oDialogData.getDumpTypeInfoList())) {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), oResMgr.getResString("SelectDif"));
                return;
            }
            BigInteger oDumpOperResult = null;
            try {
                // Can throw PerfException, which the catch below handles by restoring the buttons,
                // so no request is sent.
                PerfHandShakeManager.getInstance().verifyServerStatus();
                // Registered before the send so that notifications for this request reach
                // onReceiveProgressData.
                oDataDumpUpdationReceiver.addListener(this);
                oDumpOperResult = oDataDumpController.sendDataDumpRequest(oDialogData, oDataDumpUpdationReceiver);
                // The running state is set whatever the result; the error branches call
                // setButtonStatus, which restores it.
                isStoreCompleted = false;
                setIsCompleted(false);
                isClose = false;
                // Result 0 means the request was accepted; both buttons stay disabled until a
                // notification reports completion.
                if (null != oDumpOperResult && 0 == oDumpOperResult.intValue()) {
                    oDumpDataButton.setEnabled(false);
                    oCloseButton.setEnabled(false);

                } else if (null != oDumpOperResult && 956303898 == oDumpOperResult.intValue()) {
                    // the target directory does not exist on the server; offer to create it
                    int reply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(),
                            oResMgr.getResString("DIR_NOT_EXISTS_WANT_TO_Create"));
                    // On reply 0 the same request is resent with the create-path flag set; any
                    // other reply restores the buttons without sending.
                    if (0 == reply) {
                        oDialogData.setbCreatePath(true);
                        oDumpDataButton.setEnabled(false);
                        oCloseButton.setEnabled(false);
                        oDumpOperResult = oDataDumpController.sendDataDumpRequest(oDialogData, oDataDumpUpdationReceiver);
                        isStoreCompleted = false;
                        setIsCompleted(false);
                        isClose = false;
                        if (null != oDumpOperResult && 0 == oDumpOperResult.intValue()) {
                            oDumpDataButton.setEnabled(false);
                            oCloseButton.setEnabled(false);
                        } else {
                            showDumpErrorDialog(oDumpOperResult);
                        }
                    } else {
                        setButtonStatus();
                    }

                } else if (oDumpOperResult != null) {
                    showDumpErrorDialog(oDumpOperResult);
                }
            } catch (PerfException e) {
                // setButtonStatus does not touch the close button, so it is re-enabled here
                // separately.
                CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
                setButtonStatus();
                oCloseButton.setEnabled(true);
                return;
            }
        }
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "exit dumpDataButton_actionPerform");
    }

    /**
     * Undoes the running state after a failed or declined send: unregisters the listener, sets all
     * three flags true, and resets the dump button to the privilege, after which the table panel
     * may adjust it.
     */
    private void setButtonStatus() {
        removeListener();
        isStoreCompleted = true;
        setIsCompleted(true);
        isClose = true;
        oDumpDataButton.setEnabled(bhasDumpDataPriv);
        granularityTablePanel.setDumpDataButtonStatus();
    }

    /**
     * Turns the numeric result into a description through ErrorCodeReader, shows it modally, then
     * restores the button state.
     */
    private void showDumpErrorDialog(BigInteger dumpOperResult) {
        CommonUtility.showModalErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                ErrorCodeReader.getInstance().getErrorDesc(dumpOperResult), 0);
        setButtonStatus();
    }

    /**
     * Returns true only when the list is non-empty and every entry has dump type 0; an empty list
     * gives false because the loop never runs. For example, types [0, 0] give true and [0, 3] give
     * false at the second entry.
     */
    private boolean checkDumpingOption(List<DumpTypeInfo> dumpList) {
        boolean flag;
        if (1 == dumpList.size()) {
            DumpTypeInfo l_dumpTypeInfo = dumpList.get(0);
            if (0 == l_dumpTypeInfo.getDumpType()) {
                return true;
            }
        }
        Iterator<DumpTypeInfo> iter = dumpList.iterator();
        flag = false;
        while (iter.hasNext()) {
            DumpTypeInfo dumpInfo = iter.next();
            int dumpType = dumpInfo.getDumpType();
            if (0 != dumpType) {
                flag = false;
                break;
            }
            flag = true;

        }
        return flag;
    }

    public void removeListener() {
        oDataDumpUpdationReceiver.removeListener();
    }

    @Override
    public void onReceiveProgressData(AsnPMPromptDataProgressResp progressNotification) {
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "enteronReceiveProgressData");
        SwingUtilities.invokeLater(() -> {
            DebugTracer.trace(1, this.getClass().getName(), "onReceiveProgressData ",
                    "PMS Thread --> Enter updating the progress thread");
            progressBar.setStringPainted(true);
            isStoreCompleted = progressNotification.isStoreCompleted();
            // Set true on every notification; the completed branch below sets it again from
            // isStoreCompleted.
            setIsCompleted(true);
            isClose = isStoreCompleted;
            setProgress(progressNotification);
            setUpdateLabel(progressNotification);
            if (isStoreCompleted) {
                removeListener();
                int iOperationResult = 0;
                if (iSuccCompletedTime == 0) {
                    iOperationResult = -1;
                    CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(),
                            oResMgr.getResString("Dump_Operation_Failed"));
                } else if (iSuccCompletedTime != iCompletedTime + itimeLeft) {
                    // result code for a partially successful dump
                    iOperationResult = 956303929;
                    CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(),
                            oResMgr.getResString("Dump_Partially_Successful"));
                } else {
                    iOperationResult = 0;
                    CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(),
                            oResMgr.getResString("dumpSuccessful"));
                }
                // Reports to the status bar under 32603, the same id used for the privilege check,
                // with -1 for failure, the partial code, or 0.
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult(32603,
                        BigInteger.valueOf(iOperationResult));

                isClose = isStoreCompleted;
                isCompleted = isStoreCompleted;
                // Queued once more, so the bar is cleared and the close button enabled after the
                // information dialog has returned.
                SwingUtilities.invokeLater(() -> {
                    progressBar.setValue(MIN_PROGRESS_VALUE);
                    progressBar.setStringPainted(false);
                    oCloseButton.setEnabled(true);
                });
            }
            // The close button also becomes usable once the percentage reaches 100, even if the
            // store is not yet reported complete.
            if (iCompletePercent == MAX_PROGRESS_VALUE) {
                SwingUtilities.invokeLater(() -> oCloseButton.setEnabled(true));
            }
            DebugTracer.trace(1, this.getClass().getName(), "updateUI ",
                    "PMS Thread --> Exit updating the progress thread");
        });
    }

    /**
     * Stores the same three values that setProgress reads; onReceiveProgressData calls it after
     * setProgress, and its completion check reads these fields.
     */
    private void setUpdateLabel(AsnPMPromptDataProgressResp progressNotification) {
        iCompletedTime = progressNotification.getCompletedTime().intValue();
        iSuccCompletedTime = progressNotification.getSuccProcessedRecordCount().intValue();
        itimeLeft = progressNotification.getTimeLeft().intValue();
    }

    /**
     * Called on the event thread from onReceiveProgressData. BigInteger.intValue keeps only the
     * low 32 bits of each value.
     */
    public void setProgress(AsnPMPromptDataProgressResp progressNotification) {
        iCompletedTime = progressNotification.getCompletedTime().intValue();
        iSuccCompletedTime = progressNotification.getSuccProcessedRecordCount().intValue();
        itimeLeft = progressNotification.getTimeLeft().intValue();
        // For example, completed 1 and left 2 give 100 / 3 = 33 by integer division; completed 30
        // and left 70 give 30.
        int total_time = iCompletedTime + itimeLeft;
        iCompletePercent = MIN_PROGRESS_VALUE;

        // The product is int arithmetic, so completed times above 21474836 wrap before the
        // division.
        try {
            iCompletePercent = (iCompletedTime * MAX_PROGRESS_VALUE) / total_time;
        } catch (ArithmeticException e) {
            iCompletePercent = MAX_PROGRESS_VALUE;
        }
        progressBar.setValue(iCompletePercent);
    }

    /**
     * Order: unregister module 102, disable the dump button, detach listeners, dispose, then drop
     * references. A fetch that completes later is stopped by the null check in updateDialogStatus.
     */
    private void cancelButtonActionOperation() {
        PMSFrameworkUtil.removeModuleObject(102);

        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "enter cancelButton_actionPerform");
        oDumpDataButton.setEnabled(false);
        removeAllListeners();
        dispose();
        nullifyInstances();
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "exit cancelButton_actionPerform");
    }

    /**
     * Only instance fields are cleared; the static path field and buttons remain until the next
     * dialog replaces them, but the key listener is detached from the path field.
     */
    private void nullifyInstances() {
        this.granularityTablePanel.nullifyTableList();
        this.granularityTablePanel.nullifyTableModel();
        this.granularityTablePanel = null;
        this.granularityPanel = null;
        this.oDataDumpUpdationReceiver = null;
        this.oDialogData.nullifyDumpTypeInfoList();
        this.oDialogData = null;
        oPathTextField.removeKeyListener(pathTextKeyListener);
        this.topPanel = null;
        oDataDumpController.setToNULL();
        this.oDataDumpController = null;
        this.pathTextKeyListener = null;
    }

    /**
     * An empty or null path sets the tooltip to null, which removes it, instead of showing an
     * empty tip.
     */
    private void setPathTextToolTip() {
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "enter setPathTextToolTip");
        String path = oPathTextField.getText();
        if (null == path || 0 == path.length()) {
            oPathTextField.setToolTipText(null);

        } else {
            oPathTextField.setToolTipText(path);
        }
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog",
                "enter setPathTextToolTip");
    }

    private void removeAllListeners() {
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog", "enter removeAllListeners");
        oPathTextField.removeKeyListener(pathTextKeyListener);
        oCloseButton.removeActionListener(closeBtnLstner);
        oDumpDataButton.removeActionListener(dumpDataListener);
        oDataDumpUpdationReceiver.removeListener();
        oDataDumpUpdationReceiver = null;
        DebugTracer.trace(1, this.getClass().getName(), "DataAdmin DumpPMDataDialog", "exit removeAllListeners");
    }

    /**
     * Binds Escape in both input maps so it works whether focus is inside the root pane or
     * anywhere in the window. The action does nothing while a dump is running.
     */
    public final void escapeKeyAction(final BaseInternalDialog aDlg) {
        final Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = 2800425120466770054L;

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                if (isClose) {
                    PMSFrameworkUtil.removeModuleObject(102);
                    aDlg.dispose();
                }
            }
        };
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        aDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        aDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        aDlg.getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }

    /**
     * Passes internal frame events on only while the dialog may be closed.
     *
     * @param id event id
     */
    @Override
    protected void fireInternalFrameEvent(int id) {
        // While isClose is false, every listener, including DumpPmDataDialogAdapter, receives no
        // frame events.
        if (isClose) {
            super.fireInternalFrameEvent(id);
        } else {
            return;
        }
    }

    /**
    * Checks whether the login user has the privilege for the manual data dump operation; the result
    * decides whether the dump data button is enabled.
    */
    private void checkUserPrivileges() {
        DebugTracer.trace(1, this.getClass().getName(), "checkUserPrivileges",
                "Entering checkUserPrivileges");
        // The result is stored in the static flag, so it applies to every instance until the next
        // dialog checks it again.
        bhasDumpDataPriv = PerfModule.getInstance().hasUserOperationPrivilege(32603);
    }
}
