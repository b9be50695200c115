package com.huawei.pms.dq.view.graph.compare;

import com.huawei.pms.dq.datamodel.IDataQueryDataModel;
import com.huawei.pms.dq.datamodel.ResourceListDataModel;
import com.huawei.pms.dq.view.graph.legend.MultiResCompareResultDlg;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.dq.model.IndicatorConditionInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.datechooser.DateChooser;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <code>CompareDialog</code> class for creating compare dialog.
 * <p>
 */
public class CompareDialog extends BaseInternalDialog implements ActionListener, ChangeListener {

    /**
     * Dialog Width.
     */
    private static final int DLG_WIDTH = 550;

    /**
     * Dialog Height.
     */
    private static final int DLG_HEIGHT = 460;

    /**
     * Time selection action command
     */
    private static final String TIME_ACN = "TIME_SELECTION";

    /**
     * Resource selection action command
     */
    private static final String RES_ACN = "RES_SELECTION";

    private static final long serialVersionUID = 5413686927897071701L;

    /**
     * Panel holding the time or resource selection content.
     */
    protected JPanel contentPanel;

    /**
     * Time Comparison
     */
    protected JRadioButton timeCompareRadioButton;

    /**
     * Resource Comparison
     */
    protected JRadioButton resourceCompareRadioButton;

    /**
     * Data Query data model.
     */
    protected IDataQueryDataModel m_oDataQueryDataModel = null;

    /**
     * Current Resource Info.
     */
    protected IResourceInfo m_oCurrResInfo = null;

    /**
     * Start time.
     */
    protected Calendar m_oStartTime;

    /**
     * End time.
     */
    protected Calendar m_oEndTime;

    /**
     * The start time chooser.
     */
    protected DateChooser dateChooser;

    /**
     * The end time chooser.
     */
    protected DateChooser endDateChooser;

    /**
     * Used to store the unit selection
     */
    protected String unitSelection;

    /**
     * Indicate current custom settings.
     */
    protected CustomSettings customSettings;

    /**
     * Store the reference to resource manager.
     */
    protected PerfResourceMgr m_resMgr = PerfResourceMgr.getInstance();

    /**
     * Module Type .
     */
    protected int moduleType = -1;

    /**
     * Main panel of the dialog.
     */
    private JPanel mainPanel;

    /**
     * Compare Resource panel
     */
    private CompareResourcePanel resourcePanel;

    /**
     * OK Button
     */
    private JButton okButton;

    /**
     * Used to store object of current resource list
     */
    private ResourceListModel currResListModel = null;

    /**
     * Used to store object of instances of
     * <code> ResourceListDataModel </code> in main table
     */
    private List<ResourceListDataModel> mainResesList = null;

    /**
     * Stores the user selected indicator list
     */
    private List<PerfIndicatorInfo> selIndiList = null;

    /**
     * Original indicators of each granularity of the current resource
     */
    private Map<GranularityModel, List<IndicatorConditionInfo>> bckUpGranIndiMap = null;

    /**
     * Creates the modal compare dialog for the given module type.
     */
    public CompareDialog(int aModuleType) {
        super();
        setModal(true);
        moduleType = aModuleType;
        PMSFrameworkUtil.setParentWindow(this);
        initComponents();
    }

    /**
     * Moves the given start time back by the span of the given time bucket.
     * 
     * @param startTime
     * @param timeBucket
     * @return start Time after subtracting the time bucket span
     */
    protected Calendar getStartTime(Calendar startTime, int timeBucket) {
        // Works on a copy, so the caller's calendar is never moved. Each bucket steps back by the
        // same span that getEndDate steps forward. For example, bucket 2 turns 5 Jan 10:00 into 4
        // Jan 10:00. Bucket -1 steps back 12 hours, and any other bucket, 0 included, leaves the
        // time unchanged.
        Calendar newStartTime = Calendar.getInstance();

        newStartTime.setTime(startTime.getTime());

        switch (timeBucket) {
            case -1:
                newStartTime.add(Calendar.HOUR, -12);
                break;
            case 1:
                newStartTime.add(Calendar.HOUR, -1);
                break;
            case 2:
                newStartTime.add(Calendar.DATE, -1);
                break;
            case 3:
                newStartTime.add(Calendar.DATE, -7);
                break;
            case 4:
                newStartTime.add(Calendar.MONTH, -1);
                break;
            case 5:
                newStartTime.add(Calendar.YEAR, -1);
                break;
            case 10:
                newStartTime.add(Calendar.DATE, -14);
                break;
            case 12:
                newStartTime.add(Calendar.HOUR, -2);
                break;
            case 13:
                newStartTime.add(Calendar.DATE, -2);
                break;
            default:
                break;
        }

        return newStartTime;
    }

    /**
     * Create the Time selection panel and resource panel.
     */
    private void initComponents() {
        mainPanel = new JPanel();

        contentPanel = new JPanel();

        ButtonGroup radioButtonGroup = new ButtonGroup();

        timeCompareRadioButton = new JRadioButton();

        resourceCompareRadioButton = new JRadioButton();

        timeCompareRadioButton.setActionCommand(TIME_ACN);
        resourceCompareRadioButton.setActionCommand(RES_ACN);

        timeCompareRadioButton.addActionListener(this);
        resourceCompareRadioButton.addActionListener(this);

        timeCompareRadioButton.setPreferredSize(new Dimension(150, 20));
        resourceCompareRadioButton.setPreferredSize(new Dimension(150, 20));

        timeCompareRadioButton.setText(m_resMgr.getResString("DQ_COMPARE_TIME"));
        resourceCompareRadioButton.setText(m_resMgr.getResString("DQ_COMPARE_RESOURCES"));

        JPanel radioButtonPanel = new JPanel(new BorderLayout());
        radioButtonPanel.add(resourceCompareRadioButton, BorderLayout.WEST);
        radioButtonPanel.add(timeCompareRadioButton, BorderLayout.CENTER);
        radioButtonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        radioButtonGroup.add(timeCompareRadioButton);
        radioButtonGroup.add(resourceCompareRadioButton);

        mainPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        mainPanel.setLayout(new GridBagLayout());
        contentPanel.setLayout(new BorderLayout());
        mainPanel.add(radioButtonPanel, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        mainPanel.add(contentPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

        getContentPane().add(mainPanel);

        CommonUtility.setDialogLocation(this, DLG_WIDTH, DLG_HEIGHT);

        initEscKeyListener();

        setResizable(true);

        // The size at this point becomes the minimum, so this call must come after
        // setDialogLocation has sized the dialog.
        setMinimumSize(getSize());

        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());

        // setSelected does not fire an action event, so the time panel is built directly on the
        // next line.
        timeCompareRadioButton.setSelected(true);

        // This runs from the constructor, before the start and end times are set, so both choosers
        // start out with a null time.
        getTimeSelectionPanel();

        HelpManager.getInstance().enableHelpKey(this,
                PerfHelpFileResourceMgr.getInstance().getHelpResource("DATA_QUERY_COMPARE_TIME"));
    }

    /**
     * OK Button Action. For time comparison the selected start time is
     * validated first; then the dialog is closed and the compare time dialog
     * is shown.
     */
    public void okBtnActionPerformed() {
        if (timeCompareRadioButton.isSelected()) {
            Calendar startTime = dateChooser.getCalendar(true);
            TimeDateFormatUtil.switchGMTCalendar(startTime);

            // The end date must be computed before m_oStartTime is overwritten, because bucket 0
            // measures the period from the old start. Swapping these lines would give a
            // zero-length period.
            m_oEndTime = getEndDate(startTime, m_oStartTime, m_oEndTime);
            m_oStartTime = startTime;

            // If validation fails the dialog stays open, but the new start and end times have
            // already been stored.
            boolean bIsValidTime = validateTime();
            if (!bIsValidTime) {
                return;
            }
        }

        closeDialog();
        displayCompareTimeDlg();
    }

    /**
     * Calculates the end date for the given start date according to the
     * current time bucket. For time bucket 0 the length of the period
     * between the actual start and end time is added.
     */
    protected Calendar getEndDate(Calendar startTime, Calendar actStartTime, Calendar actEndTime) {
        // customSettings must be set before this is called, or reading the time bucket fails.
        // startTime is copied, so the chooser's calendar is not changed.
        Calendar endDate = Calendar.getInstance();

        endDate.setTime(startTime.getTime());

        int timeBucket = customSettings.getTimeBucket();

        switch (timeBucket) {
            // Bucket 0 keeps the length of the actual period by adding that length in
            // milliseconds. For example, an actual period of 10:00:00 to 11:30:00 on one day is
            // 1.5 hours long, so a start of 08:00:00 ends at 09:30:00. Both actual times must be
            // non-null here.
            case 0: {
                long periodMillis = actEndTime.getTimeInMillis() - actStartTime.getTimeInMillis();
                endDate.setTimeInMillis(endDate.getTimeInMillis() + periodMillis);
                break;
            }
            case 1:
                endDate.add(Calendar.HOUR_OF_DAY, 1);
                break;
            case 2:
                endDate.add(Calendar.DAY_OF_YEAR, 1);
                break;
            // One week matches the 7 days that getStartTime subtracts for bucket 3, and two weeks
            // match its 14 days for bucket 10.
            case 3:
                endDate.add(Calendar.WEEK_OF_YEAR, 1);
                break;
            case 4:
                endDate.add(Calendar.MONTH, 1);
                break;
            case 5:
                endDate.add(Calendar.YEAR, 1);
                break;
            case 10:
                endDate.add(Calendar.WEEK_OF_YEAR, 2);
                break;
            case 12:
                endDate.add(Calendar.HOUR, 2);
                break;
            case 13:
                endDate.add(Calendar.DAY_OF_YEAR, 2);
                break;
            // Unknown buckets, -1 included, return a copy of the start time, so the period has
            // zero length.
            default:
                break;
        }

        return endDate;
    }

    /**
     * Close the dialog
     */
    public void closeDialog() {
        dispose();
    }

    /**
     * Validate the time with current Time. Start time should be less than
     * current Time.
     * <p>
     * 
     * @return boolean true when the start time is less than current Time
     */
    protected boolean validateTime() {
        // A start equal to the current instant is rejected as well, not only a later one.
        if (!m_oStartTime.before(Calendar.getInstance())) {
            // display error message
            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                    m_resMgr.getResString("START_TIME_GREATER_THEN_CURRENT_TIME"));
            return false;
        }

        return true;
    }

    /**
     * Function for Creating Compare Time Dialog.
     */
    public void displayCompareTimeDlg() {
        DebugTracer.trace(1, this.getClass().getName(), "displayCompareTimeDlg",
                "Entering displayCompareTimeDlg");
        CompareTimeResultDlg oPerfDQCompareTimeResultDlg = null;

        // a temporary variable for back up the original indicators information
        // in the legend panel
        List<IndicatorConditionInfo> bckUpIndiConditionInfoLst = null;

        // boolean variable holds the status of whether selIndiList is empty or
        // not
        boolean isSelIndiListEmpty = true;

        if (null != selIndiList && !selIndiList.isEmpty()) {
            isSelIndiListEmpty = false;
        }

        // For a time comparison, the data model is narrowed to the legend selection before the
        // result dialog is built, and restored afterwards.
        if (timeCompareRadioButton.isSelected()) {

            if (!isSelIndiListEmpty) {

                DebugTracer.trace(1, this.getClass().getName(),
                        "displayCompareTimeDlg", "comparing with legend panel indicators:" + selIndiList.size());

                bckUpIndiConditionInfoLst = updateDataModelWithSelIndicators();

            }

            oPerfDQCompareTimeResultDlg = new CompareTimeResultDlg(m_oCurrResInfo, m_oDataQueryDataModel,
                    customSettings, m_oStartTime, m_oEndTime, unitSelection);
        }

        if (null != oPerfDQCompareTimeResultDlg) {
            // show the comparison period for only comparing with legend panel
            // indicators
            oPerfDQCompareTimeResultDlg.setVisible(true);

            // The restore runs only after setVisible returns, so the narrowed indicators stay in
            // place while the result dialog is shown. The originals are put back only when a
            // backup was taken.
            if (!isSelIndiListEmpty && null != bckUpIndiConditionInfoLst) {

                DebugTracer.trace(1, this.getClass().getName(),
                        "displayCompareTimeDlg",
                        "reassigning all the legend panel indicators:" + bckUpIndiConditionInfoLst.size());

                reassignOriginalIndicators();

            }

        }
        DebugTracer.trace(1, this.getClass().getName(), "displayCompareTimeDlg",
                "Exiting displayCompareTimeDlg");
    }

    /**
     * Function for Invoking Compare Resource Dialog.
     */
    public void displayCompareResourceDlg(IDataQueryTemplateInfo templateInfo) {
        CompareTimeResultDlg oPerfDQCompareTimeResultDlg = null;

        if (resourceCompareRadioButton.isSelected()) {
            // The template carries the same custom settings as the result dialog.
            templateInfo.setCustomSettings(customSettings);
            oPerfDQCompareTimeResultDlg = new MultiResCompareResultDlg(m_oCurrResInfo, templateInfo, customSettings,
                    unitSelection);
        }

        if (null != oPerfDQCompareTimeResultDlg) {
            oPerfDQCompareTimeResultDlg.setVisible(true);
        }
    }

    /**
     * Create Time selection panel.
     */
    private void getTimeSelectionPanel() {
        // The panel is rebuilt from scratch each time. The choosers read m_oStartTime only now, so
        // a later setStartTime is not shown until the panel is rebuilt.
        contentPanel.removeAll();
        contentPanel.setLayout(new GridBagLayout());

        JPanel timePanel = new JPanel(new GridBagLayout());
        timePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        timePanel.setMinimumSize(new Dimension(250, 40));
        timePanel.setMaximumSize(new Dimension(250, 40));
        timePanel.setPreferredSize(new Dimension(250, 40));

        JLabel l_StartLabel = new JLabel(m_resMgr.getResString("COMP_START_TIME"));

        l_StartLabel.setPreferredSize(new Dimension(40, 20));
        l_StartLabel.setMinimumSize(new Dimension(40, 20));

        dateChooser = new DateChooser();

        dateChooser.setCalendar(m_oStartTime);

        dateChooser.setMaximumSize(new Dimension(200, 40));

        // Every change of the start chooser recomputes the end chooser in stateChanged.
        dateChooser.addChangeListener(this);

        JLabel l_EndLabel = new JLabel(m_resMgr.getResString("COMP_END_TIME"));

        l_EndLabel.setPreferredSize(new Dimension(40, 20));
        l_EndLabel.setMinimumSize(new Dimension(40, 20));

        endDateChooser = new DateChooser();

        // With no start time the end chooser is cleared. Otherwise it shows the end derived from
        // the chooser's start.
        if (null == m_oStartTime) {
            endDateChooser.setCalendar(m_oStartTime);
        } else {
            Calendar startTime = dateChooser.getCalendar();
            endDateChooser.setCalendar(getEndDate(startTime, m_oStartTime, m_oEndTime));
        }
        endDateChooser.setMaximumSize(new Dimension(200, 40));

        // The end time is always derived from the start time and the bucket, so it cannot be
        // edited.
        endDateChooser.setEnabled(false);

        timePanel.add(l_StartLabel, new GridBagConstraints(0, 0, 1, 0, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(-70, 120, 0, 0), 0, 0));
        timePanel.add(dateChooser, new GridBagConstraints(1, 0, 2, 0, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(-70, -50, 0, 90), 0, 0));
        timePanel.add(l_EndLabel, new GridBagConstraints(0, 1, 1, 0, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(-10, 120, 0, 0), 0, 0));
        timePanel.add(endDateChooser, new GridBagConstraints(1, 1, 2, 0, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(-10, -50, 0, 90), 0, 0));

        JPanel buttonPanel = new JPanel();

        buttonPanel.setLayout(new GridBagLayout());

        okButton = new JButton();
        okButton.setText(m_resMgr.getResString("OKButton"));
        okButton.setMaximumSize(new Dimension(80, 21));
        okButton.setMinimumSize(new Dimension(80, 21));
        okButton.setPreferredSize(new Dimension(80, 21));

        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBtnActionPerformed();
            }
        });

        JButton cancelButton = new JButton();

        cancelButton.setText(m_resMgr.getResString("CancelButton"));
        cancelButton.setMaximumSize(new Dimension(80, 21));
        cancelButton.setMinimumSize(new Dimension(80, 21));
        cancelButton.setPreferredSize(new Dimension(80, 21));

        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtnActionPerformed();
            }
        });

        buttonPanel.add(okButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        buttonPanel.add(cancelButton, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

        contentPanel.add(timePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.BOTH, new Insets(5, 0, 5, 0), 0, 0));
        JPanel addedPanel = new JPanel();
        addedPanel.setLayout(new GridBagLayout());

        addedPanel.add(buttonPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.EAST,
                GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
        contentPanel.add(addedPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.BOTH, new Insets(5, 0, 5, 0), 0, 0));

    }

    /**
     * Create the Resource Selection panel.
     */
    protected void getResourceSelectionPanel() {
        // Each switch to resources creates a new CompareResourcePanel, so its state lasts only
        // until actionPerformed saves it.
        contentPanel.removeAll();
        contentPanel.setLayout(new GridBagLayout());

        resourcePanel = new CompareResourcePanel(this, customSettings, moduleType);

        resourcePanel.setPreferredSize(new Dimension(200, 50));
        resourcePanel.setSize(new Dimension(200, 50));

        contentPanel.add(resourcePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Register Esc KeyPress Listener and Perform Cancel Action
     */
    protected void initEscKeyListener() {
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = -379424253262794306L;

            public void actionPerformed(ActionEvent actionEvent) {
                cancelBtnActionPerformed();
            }
        };

        // Esc is bound both for the whole window and for the main panel itself. Either binding
        // disposes the dialog.
        rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        mainPanel.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_FOCUSED);
    }

    /**
     * Dispose the current dialog. On Cancel Action.
     * 
     */
    public void cancelBtnActionPerformed() {
        dispose();
    }

    public void actionPerformed(ActionEvent event) {
        if (TIME_ACN.equals(event.getActionCommand())) {

            // The resource panel's table model and main list are kept before the time panel
            // replaces it, because removeAll drops the panel. resourcePanel stays null until
            // resources have been shown once.
            if (null != resourcePanel) {
                setResListModel(resourcePanel.getCurrTableModel());

                setMainResList(resourcePanel.getCurrMainResList());
            }

            getTimeSelectionPanel();
        } else if (RES_ACN.equals(event.getActionCommand())) {
            getResourceSelectionPanel();
        }

        // Refreshes the main panel after its content has been swapped.
        mainPanel.updateUI();
    }

    /**
     * Getter method for an instance of
     * <code>IDataQueryDataModel </code>
     * 
     * @return Returns the DataQueryDataModel
     */
    public IDataQueryDataModel getDataQueryDataModel() {
        return m_oDataQueryDataModel;
    }

    /**
     * Setter method for an instance of
     * <code> IDataQueryDataModel </code>
     * 
     * @param oDataQueryDataModel
     *            The dataQueryDataModel to set.
     */
    public void setDataQueryDataModel(IDataQueryDataModel oDataQueryDataModel) {
        this.m_oDataQueryDataModel = oDataQueryDataModel;
    }

    /**
     * Getter method for the
     * 
     * @return Returns the selected row of type <code>ResourceListModel</code>
     *         Instance
     */
    public ResourceListModel getResListModel() {
        return currResListModel;
    }

    /**
     * Setter method for the <code>ResourceListModel</code> Instance object
     */
    public void setResListModel(ResourceListModel resListModel) {
        this.currResListModel = resListModel;
    }

    /**
     * Getter method for the Main Resources List
     * 
     * @return Returns the Main Resources List
     */
    public List<ResourceListDataModel> getMainResList() {
        return mainResesList;
    }

    /**
     * Setter method for the Main Resources List
     * 
     * @param mainResList
     *            The main resources list to set.
     */
    public void setMainResList(List<ResourceListDataModel> mainResList) {
        this.mainResesList = mainResList;
    }

    /**
     * Getter method for the start time.
     * 
     * @return the start time
     */
    public Calendar getStartTime() {
        return m_oStartTime;
    }

    public Calendar getEndTime() {
        return m_oEndTime;
    }

    public void setEndTime(Calendar endTime) {
        this.m_oEndTime = endTime;
    }

    /**
     * Stores the start moved back by one bucket span, not the given time itself.
     */
    public void setStartTime(Calendar startTime, int timeBucket) {
        this.m_oStartTime = getStartTime(startTime, timeBucket);
    }

    /**
     * Getter method for an instance of
     * <code>IResourceInfo</code>.This method is used to get the Current
     * Resource Info
     * 
     * @return Returns DataQueryResourceInfo instance.
     */
    public final IResourceInfo getCurrResInfo() {
        return m_oCurrResInfo;
    }

    /**
     * Setter method for an instance of
     * <code>IResourceInfo</code>.This method is used to set the Current
     * Resource Info
     * 
     * @param currResInfo
     *            The currResInfo to set.
     */
    public void setCurrResInfo(IResourceInfo currResInfo) {
        this.m_oCurrResInfo = currResInfo;
        // currResInfo must be non-null. The resource name fills the first placeholder of the title
        // pattern.
        Object[] arrObjPattern = { m_oCurrResInfo.getResourceName() };
        setTitle(MessageFormat.format(m_resMgr.getResString("DQ_COMPARE_TITLE"), arrObjPattern));
    }

    public void setUnit(String unit) {
        unitSelection = unit;
    }

    public void setDefaultRadioSelection() {
        // doClick fires the action listeners, so the resource panel is built and shown, unlike a
        // plain setSelected.
        resourceCompareRadioButton.doClick();
    }

    /**
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
    public void stateChanged(ChangeEvent e) {
        // A null start time clears the end chooser, the same as when the panel is built.
        if (null == m_oStartTime) {
            endDateChooser.setCalendar(m_oStartTime);
        } else {
            Calendar startTime = dateChooser.getCalendar(true);
            endDateChooser.setCalendar(getEndDate(startTime, m_oStartTime, m_oEndTime));
        }
    }

    /**
     * updates the Indicators information for the current data query data model
     * with user selected / checked items from the legend panel
     * 
     * @return List<IndicatorConditionInfo> the instance of
     *         <code>IndicatorConditionInfo</code> objects before reassigning
     */
    private List<IndicatorConditionInfo> updateDataModelWithSelIndicators() {

        DebugTracer.trace(1, this.getClass().getName(),
                "updateDataModelWithSelIndicators", "Entering updateDataModelWithSelIndicators");

        // The current resource must have an entry in this map, and selIndiList must be non-null.
        // The caller checks the list before calling.
        Map<IResourceInfo, Map<GranularityModel, List<IndicatorConditionInfo>>> resGranIndiMap = m_oDataQueryDataModel
                .getDataQueryTemplateInfo().getIndicatorConfig().getResGranIndicatorMapTable();

        Map<GranularityModel, List<IndicatorConditionInfo>> granIndiValueForRes = resGranIndiMap.get(getCurrResInfo());

        bckUpGranIndiMap = new HashMap<GranularityModel, List<IndicatorConditionInfo>>(granIndiValueForRes);

        List<IndicatorConditionInfo> bckUpIndiConditionInfoLst = new ArrayList<IndicatorConditionInfo>(0);

        // Only values of existing keys are replaced below, so no key is added or removed while the
        // iteration runs.
        Iterator<Map.Entry<GranularityModel, List<IndicatorConditionInfo>>> indiGranMap = granIndiValueForRes
                .entrySet().iterator();

        while (indiGranMap.hasNext()) {

            Map.Entry<GranularityModel, List<IndicatorConditionInfo>> resGranIndi = indiGranMap.next();

            GranularityModel granularityModel = resGranIndi.getKey();

            List<IndicatorConditionInfo> indiConditionInfoLst = new ArrayList<IndicatorConditionInfo>(0);

            for (IndicatorConditionInfo indiConditionInfo : resGranIndi.getValue()) {
                // adding original indicators information to a temporary list
                bckUpIndiConditionInfoLst.add(indiConditionInfo);

                // Indicators that are not in the selection are left out, so a granularity can end
                // up with an empty list.
                if (selIndiList.contains(indiConditionInfo.getIndicator())) {

                    // adding selected indicators to the indiConditionInfoLst
                    IndicatorConditionInfo newIndiCondInfo = indiConditionInfo.instanceCopy();

                    // The narrowed list holds copies made by instanceCopy, while the backup keeps
                    // the original objects.
                    indiConditionInfoLst.add(newIndiCondInfo);
                }

            }

            // each granularity gets the indiConditionInfoLst with selected
            // indicators
            granIndiValueForRes.put(granularityModel, indiConditionInfoLst);
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "updateDataModelWithSelIndicators", "Exiting updateDataModelWithSelIndicators"
                        + " bckUpIndiConditionInfoLst:" + bckUpIndiConditionInfoLst.size());

        return bckUpIndiConditionInfoLst;
    }

    /**
     * resets the list of original indicators information to the indicators list
     * in the Indicators information for the current data query data model
     */
    private void reassignOriginalIndicators() {

        DebugTracer.trace(1, this.getClass().getName(),
                "reassignOriginalIndicators", "Entering reassignOriginalIndicators");

        // Restores the original list of each granularity recorded during the update.
        for (Map.Entry<GranularityModel, List<IndicatorConditionInfo>> entry : bckUpGranIndiMap.entrySet()) {
            m_oDataQueryDataModel.getDataQueryTemplateInfo().getIndicatorConfig().setIndicatorConditionInfo(
                    getCurrResInfo(), entry.getKey(), entry.getValue());
        }

        DebugTracer.trace(1, this.getClass().getName(),
                "reassignOriginalIndicators", "Exiting reassignOriginalIndicators");
    }

    /**
     * Set the CustomSettings for comaparison dataModel.
     * 
     * @param customSettings
     */
    public void setCustomSettings(CustomSettings customSettings) {
        this.customSettings = customSettings;

    }

    /**
     * Accessor method of selIndiList.
     * 
     * @return the selIndiList.
     * @see selIndiList
     */
    public List<PerfIndicatorInfo> getSelIndiList() {
        return selIndiList;
    }

    /**
     * Mutator method of selIndiList.
     * 
     * @param selIndiList
     *            the selIndiList to set.
     * @see selIndiList
     */
    public void setSelIndiList(List<PerfIndicatorInfo> selIndiList) {
        this.selIndiList = selIndiList;
    }
}
