/*
 * Builds and runs a Swing dialog where the user sets the lifecycle retention of performance data:
 * a server path, a maximum disk-size percentage, and per-granularity rows of lifecycle days and
 * proportion. The constructor first reads the dump-to-file support flag and creates an empty data
 * structure. It then builds both table panels, starts a thread-pool fetch of the real data, lays
 * out the form, and wires the listeners. When the fetch returns, the result is handed back to the
 * event thread, which fills the tables and labels and enables OK and Calculate. Apply and OK read
 * the form back through getDialogData, validate it, and send it to the server. Cancel detaches
 * every listener and nulls the members before the dialog is disposed.
 */
package com.huawei.pms.datadump.view;

import com.huawei.dfw.util.ThreadPool;
import com.huawei.pms.common.components.PMsDynamicButton;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.datadump.controller.DataDumpController;
import com.huawei.pms.datadump.datamodel.LCBaseGranInfo;
import com.huawei.pms.datadump.datamodel.LifeCycleBaseGranTableModel;
import com.huawei.pms.datadump.datamodel.PerfLifeCycleConfigDlgDataStructure;
import com.huawei.pms.datadump.util.RequiredDBSpaceCalculator;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.imap12.util.InmIntegerTextField;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Registers itself with the framework under id 101 while open; every exit path (OK, Cancel,
 * Escape, frame closing) removes that id again.
 */
public class PerfLifeCycleConfigDlg extends BaseInternalDialog
{
    private static final long serialVersionUID = -646946580302410781L;

    private static final int DLG_WIDTH = 620;

    private static final int DLG_HEIGHT = 600;

    /**
     * Set only when OK finishes a successful apply; callers read it through isOkPerformed after
     * the dialog is hidden.
     */
    protected boolean isOkPerformed = false;

    private JLabel serverPathLab = new JLabel();

    private JLabel mLifeCycleDefnLab = new JLabel();

    private JTextField serverPathTextField = new JTextField();

    private JPanel lifeCycleBaseTablePanel = new JPanel();

    private JPanel diskSizeProportionPanel = new JPanel();

    private JLabel maxProportionLab = new JLabel();

    private BorderLayout borderLayout1 = new BorderLayout();

    private InmIntegerTextField maxProportTextField;

    private JPanel lifeCycleProportTablePanel = new JPanel();

    private BorderLayout borderLayout2 = new BorderLayout();

    private JLabel metionLab1 = new JLabel();

    private JButton okBtn = null;

    private JButton closeBtn = new JButton();

    private PMsDynamicButton applyBtn = new PMsDynamicButton();

    private PerfResourceMgr mResourceMgr = PerfResourceMgr.getInstance();

    private transient DataDumpController mDataDumpController = DataDumpController.getInstance();

    /**
     * Written by the background fetch and read on the event thread. It starts as an empty
     * structure so that setDialogData has something to read before the fetch completes, and
     * checkData sets it to null on cancel.
     */
    private transient PerfLifeCycleConfigDlgDataStructure mDlgDataStructure;

    private LifeCycleDiskSizeProportionTablePanel mProportionTablePanel;

    private LifeCycleBaseGranTablePanel mLifeCycleDaysTablePanel;

    /**
     * Result of checkUserPrivileges; decides whether OK becomes enabled once the data has loaded.
     */
    private boolean bhasApplyPriv;

    /**
     * The listeners are kept in fields so that checkData can remove exactly these instances from
     * their buttons and the path field.
     */
    private transient ActionListener applyBtnActionListener = null;

    private transient ActionListener okBtnActionListener = null;

    private transient ActionListener cancelActionListener = null;

    private transient ActionListener calculateBtnActionListener = null;

    private transient KeyListener serverPathKeyListener = null;

    private JLabel totalDBSizeValueLabel = new JLabel();

    private JLabel currentDBSizeValueLabel = new JLabel();

    private JLabel estimatedDBSizeValueLabel = new JLabel();

    private JButton calculateBtn = new JButton();

    /**
     * Null until the Calculate button opens the calculator. It is passed to the size calculator in
     * setDialogData and updateEstimatedDBSize, so the estimate can differ once the calculator
     * exists.
     */
    private DBSizeCalculatorDlg dbSizeCalculatorDlg = null;

    /**
     * Read in createTableForDialog and jbInit to hide column 3 and the server-path row. It must
     * therefore be set by getDataFromServer before either of those runs.
     */
    private boolean isSupportDump2File = false;

    public PerfLifeCycleConfigDlg(boolean modal) throws PerfException
    {
        setModal(modal);

        // The steps below must stay in this order. getDataFromServer sets the support flag and the
        // data object that the table and layout code read. The tables must exist before jbInit
        // places them. setDialogData needs the data object, and addEvent needs the buttons jbInit
        // configured.
        setParentDefault(false);
        try
        {
            setTitle(mResourceMgr.getResString("AutoDumpSetting_WCB"));
            setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());

            HelpManager.getInstance().enableHelpKey(this.getRootPane(),
                                                    PerfHelpFileResourceMgr.getInstance()
                                                        .getHelpResource("LIFECYCLE_DATA_DUMP"));
            escapeKeyAction();

            // The mouse listener below resets the tooltip to the resolved INVALID_INPUT text on
            // every mouse move over the field.
            maxProportTextField = new InmIntegerTextField(50, 90);
            maxProportTextField.setTooltipEnabled(true);
            maxProportTextField.setToolTipText(mResourceMgr.getResString(mResourceMgr.getResString("INVALID_INPUT")));
            maxProportTextField.addMouseMotionListener(new MouseMotionAdapter()
            {
                public void mouseMoved(MouseEvent ex)
                {
                    maxProportTextField.setToolTipText(mResourceMgr.getResString("INVALID_INPUT"));
                    return;
                }
            });
            okBtn = new JButton();
            // Runs before the table panels are created, because createTableForDialog decides from
            // isSupportDump2File whether column 3 is hidden.
            getDataFromServer();
            checkUserPrivileges();
            // Also starts the asynchronous server fetch, so the dialog is shown with empty tables
            // and disabled OK and Calculate buttons until the data arrives.
            createTableForDialog();
            jbInit();
            CommonUtility.setDialogLocation(this, DLG_WIDTH, DLG_HEIGHT);
            setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
            // Fills the fields from the still-empty data structure; updateDialogStatus calls this
            // again after the real data arrives.
            setDialogData();
            this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            addEvent();
            PerfCommonUtil.associateInputAndApplyButton(getContentPane(), applyBtn);
            // The same id 101 is removed in the escape action, okActionPerformed,
            // cancelBtnActionPerformed and the frame adapter.
            PMSFrameworkUtil.setModuleObject(101, this);
            addInternalFrameListener(new PerfLifeCycleConfigDlgAdapter());

            // These 900 by 480 settings, followed by pack, override the earlier placement that
            // used DLG_WIDTH and DLG_HEIGHT.
            this.setPreferredSize(new Dimension(900, 480));
            this.setMinimumSize(new Dimension(900, 480));
            CommonUtility.setDialogLocation(this, 900, 480);
            pack();

            setResizable(true);
            setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
            this.setVisible(true);
        }
        catch (PerfException exception)
        {
            DebugTracer.trace(exception);
            // Error code 8 is passed on to the caller as a new exception carrying the same code
            // and localized message. Any other PerfException is only shown in an error dialog, and
            // construction then returns normally.
            if (8 == exception.getErrorCode())
            {
                throw new PerfException(8, exception.getLocalizedMessage());
            }
            else
            {
                // The error dialog is parented to the first component of the desktop pane rather
                // than to this dialog.
                CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                                              exception.getMessage(),
                                              exception.getErrorCode());
            }
        }
    }

    /**
     * Convenience constructor that always builds a modal dialog.
     */
    public PerfLifeCycleConfigDlg() throws PerfException
    {
        this(true);
    }

    /**
     * Binds Escape on the root pane so that it removes the module entry and disposes the dialog.
     * Unlike Cancel, this path does not call nullifyMembers.
     */
    private void escapeKeyAction()
    {
        Action escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 822431755511637937L;

            public void actionPerformed(ActionEvent actionEvent)
            {
                PMSFrameworkUtil.removeModuleObject(101);
                dispose();
            }
        };
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Registering the stroke in both the ancestor-of-focused and in-focused-window maps makes
        // Escape work whether focus is inside a child component or anywhere else in the window.
        this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke,
                                                                                          "escapeKeyReleased");
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");

        this.getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }

    public void setOkBtnInFocus()
    {
        okBtn.requestFocusInWindow();
    }

    public void setPropFieldBtnInFocus()
    {
        maxProportTextField.requestFocusInWindow();
    }

    /**
     * Lays out a five-row grid on the content pane: row 0 holds the description, row 1 the
     * server-path panel, row 2 the tabbed pane with both tables, row 3 the DB statistics panel,
     * and row 4 a filler plus the OK, Cancel and Apply buttons.
     */
    private void jbInit()
    {
        this.getContentPane().setLayout(new GridBagLayout());
        serverPathLab.setText(mResourceMgr.getResString("PerfLifeCycleConfigDlg.serverPath"));

        int ten = 10;
        // The description label spans all four columns; its text is wrapped and may be replaced
        // with the short version at the end of this method.
        this.getContentPane().add(mLifeCycleDefnLab,
                                  new GridBagConstraints(0,
                                                         0,
                                                         4,
                                                         1,
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.BOTH,
                                                         new Insets((ten), (ten), (ten), (ten)),
                                                         0,
                                                         0));
        PerfCommonUtil.getInstance()
            .wrapLabelText(mLifeCycleDefnLab, mResourceMgr.getResString("PerfLifeCycleConfigDlg.LifeCycleDefn"));

        // The path field gets weight 1.0 and the label 0.0, so any extra width inside this panel
        // goes to the text field.
        JPanel oServerPathPanel = new JPanel(new GridBagLayout());
        
        oServerPathPanel.add(serverPathLab,
                             new GridBagConstraints(0,
                                                    0,
                                                    1,
                                                    1,
                                                    0.0,
                                                    0.0,
                                                    GridBagConstraints.NORTHWEST,
                                                    GridBagConstraints.NONE,
                                                    new Insets(0, 0, (ten), 0),
                                                    0,
                                                    0));
        oServerPathPanel.add(serverPathTextField,
                             new GridBagConstraints(1,
                                                    0,
                                                    1,
                                                    1,
                                                    1.0,
                                                    1.0,
                                                    GridBagConstraints.CENTER,
                                                    GridBagConstraints.BOTH,
                                                    new Insets(0, (ten), (ten), (ten)),
                                                    0,
                                                    0));

        this.getContentPane().add(oServerPathPanel,
                                  new GridBagConstraints(0,
                                                         1,
                                                         4,
                                                         1,
                                                         0.0,
                                                         0.0,
                                                         GridBagConstraints.NORTHWEST,
                                                         GridBagConstraints.BOTH,
                                                         new Insets(0, (ten), (5), 0),
                                                         0,
                                                         0));

        // The etched border is used only by the titled border of the DB statistics panel below.
        Border border = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        lifeCycleBaseTablePanel.setLayout(borderLayout1);
        lifeCycleBaseTablePanel.add(mLifeCycleDaysTablePanel, BorderLayout.CENTER);
        JTabbedPane oTabbedPane = new JTabbedPane();
        oTabbedPane.addTab(mResourceMgr.getResString("PerfLifeCycleConfigDlg.LifeCycleBaseTablePanel"),
                           lifeCycleBaseTablePanel);
        // Alt+G selects the first tab; the second tab gets Alt+D further down.
        oTabbedPane.setMnemonicAt(0, KeyEvent.VK_G); // for granularity tab
        this.getContentPane().add(oTabbedPane,
                                  new GridBagConstraints(0,
                                                         2,
                                                         4,
                                                         1,
                                                         0.0,
                                                         0.2,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.BOTH,
                                                         new Insets(0, (ten), 0, (ten)),
                                                         0,
                                                         0));

        // The three value labels sit in columns 0 to 2 of one row, with growing left insets for
        // spacing. The Calculate button sits in column 3, anchored to the line end.
        TitledBorder titledBorder = new TitledBorder(border, mResourceMgr.getResString("DB_STATS"));

        // DB statistics panel
        JPanel oDBStatisticsPanel = new JPanel();
        oDBStatisticsPanel.setBorder(titledBorder);
        oDBStatisticsPanel.setLayout(new GridBagLayout());
        oDBStatisticsPanel.add(totalDBSizeValueLabel,
                               new GridBagConstraints(0,
                                                      0,
                                                      1,
                                                      0,
                                                      0.0,
                                                      0.2,
                                                      GridBagConstraints.LINE_START,
                                                      GridBagConstraints.NONE,
                                                      new Insets(5, (ten), (ten), (ten)),
                                                      0,
                                                      0));

        oDBStatisticsPanel.add(currentDBSizeValueLabel,
                               new GridBagConstraints(1,
                                                      0,
                                                      1,
                                                      1,
                                                      0.0,
                                                      0.2,
                                                      GridBagConstraints.CENTER,
                                                      GridBagConstraints.NONE,
                                                      new Insets(5, (ten) * 5, (ten), (ten)),
                                                      0,
                                                      0));

        oDBStatisticsPanel.add(estimatedDBSizeValueLabel,
                               new GridBagConstraints(2,
                                                      0,
                                                      1,
                                                      1,
                                                      0.0,
                                                      0.2,
                                                      GridBagConstraints.CENTER,
                                                      GridBagConstraints.NONE,
                                                      new Insets(5, (ten) * 7 + 5, (ten), (ten)),
                                                      0,
                                                      0));
        // The button text and its component name both come from the same resource key.
        calculateBtn.setText(mResourceMgr.getResString("CALCULATE_DB_SIZE_BUTTON"));
        calculateBtn.setName(mResourceMgr.getResString("CALCULATE_DB_SIZE_BUTTON"));
        oDBStatisticsPanel.add(calculateBtn,
                               new GridBagConstraints(3,
                                                      0,
                                                      1,
                                                      1,
                                                      0.1,
                                                      0.0,
                                                      GridBagConstraints.LINE_END,
                                                      GridBagConstraints.NONE,
                                                      new Insets(5, 0, (ten), (ten)),
                                                      0,
                                                      0));

        this.getContentPane().add(oDBStatisticsPanel,
                                  new GridBagConstraints(0,
                                                         3,
                                                         4,
                                                         1,
                                                         0.0,
                                                         0.1,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.HORIZONTAL,
                                                         new Insets(0, (ten), 0, (ten)),
                                                         0,
                                                         0));

        // The disk-size tab is a grid: a wrapped note on row 0, the max-proportion label and field
        // on row 1, and the proportion table filling row 2 with weighty 1.0.
        diskSizeProportionPanel.setLayout(new GridBagLayout());

        diskSizeProportionPanel.add(metionLab1,
                                    new GridBagConstraints(0,
                                                           0,
                                                           3,
                                                           1,
                                                           0.09,
                                                           0.0,
                                                           GridBagConstraints.NORTHWEST,
                                                           GridBagConstraints.BOTH,
                                                           new Insets(0, (ten), 0, (ten)),
                                                           0,
                                                           0));
        PerfCommonUtil.getInstance().wrapLabelText(metionLab1, mResourceMgr.getResString("PerfLifeCycleConfigDlg.Note"));
        maxProportionLab.setText(mResourceMgr.getResString("PerfLifeCycleConfigDlg.MaxProportion"));
        diskSizeProportionPanel.add(maxProportionLab,
                                    new GridBagConstraints(0,
                                                           1,
                                                           1,
                                                           1,
                                                           0.0,
                                                           0.0,
                                                           GridBagConstraints.NORTHWEST,
                                                           GridBagConstraints.BOTH,
                                                           new Insets(0, (ten), (ten), (ten)),
                                                           0,
                                                           0));
        diskSizeProportionPanel.add(maxProportTextField,
                                    new GridBagConstraints(1,
                                                           1,
                                                           1,
                                                           1,
                                                           0.02,
                                                           0.0,
                                                           GridBagConstraints.NORTHWEST,
                                                           GridBagConstraints.BOTH,
                                                           new Insets(0, 0, (ten), (ten)),
                                                           0,
                                                           0));

        // An empty panel with weightx 0.3 in column 2 takes up extra width so the label and field
        // stay at their natural size.
        diskSizeProportionPanel.add(new JPanel(),
                                    new GridBagConstraints(2,
                                                           0,
                                                           1,
                                                           1,
                                                           0.3,
                                                           0.0,
                                                           GridBagConstraints.CENTER,
                                                           GridBagConstraints.BOTH,
                                                           new Insets(0, (ten), (ten), (ten)),
                                                           0,
                                                           0));

        // BorderLayout CENTER lets the proportion table fill its wrapper panel.
        lifeCycleProportTablePanel.setLayout(borderLayout2);
        lifeCycleProportTablePanel.add(mProportionTablePanel, BorderLayout.CENTER);
        diskSizeProportionPanel.add(lifeCycleProportTablePanel,
                                    new GridBagConstraints(0,
                                                           2,
                                                           3,
                                                           1,
                                                           0.5,
                                                           1.0,
                                                           GridBagConstraints.CENTER,
                                                           GridBagConstraints.BOTH,
                                                           new Insets(0, (ten), (ten), 0),
                                                           0,
                                                           0));
        oTabbedPane.addTab(mResourceMgr.getResString("PerfLifeCycleConfigDlg.DiskSizeProportionPanel"),
                           diskSizeProportionPanel);
        oTabbedPane.setMnemonicAt(1, KeyEvent.VK_D);

        // Setting OK as the root pane's default button means Enter triggers OK, but only once
        // updateDialogStatus has enabled it.
        okBtn.setText(mResourceMgr.getResString("PerfLifeCycleConfigDlg.OK"));
        rootPane.setDefaultButton(okBtn);

        closeBtn.setText(mResourceMgr.getResString("CANCEL_Button"));

        applyBtn.setText(mResourceMgr.getResString("PerfLifeCycleConfigDlg.Apply"));
        // All three action buttons start disabled. OK and Calculate are enabled in
        // updateDialogStatus after the data loads; Apply is left to whatever the input association
        // in the constructor does.
        applyBtn.setEnabled(false);
        okBtn.setEnabled(false);
        calculateBtn.setEnabled(false);
        // This empty panel takes weightx 0.7 in column 0 of the button row, pushing OK, Cancel and
        // Apply to the right.
        this.getContentPane().add(new JPanel(),
                                  new GridBagConstraints(0,
                                                         4,
                                                         1,
                                                         1,
                                                         0.7,
                                                         0.0,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.BOTH,
                                                         new Insets(0, (ten), (ten) + 2, (ten)),
                                                         0,
                                                         0));

        this.getContentPane().add(okBtn,
                                  new GridBagConstraints(1,
                                                         4,
                                                         1,
                                                         1,
                                                         0.1,
                                                         0.0,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.BOTH,
                                                         new Insets(0, (ten), (ten) + 2, (ten)),
                                                         0,
                                                         0));

        this.getContentPane().add(closeBtn,
                                  new GridBagConstraints(2,
                                                         4,
                                                         1,
                                                         1,
                                                         0.1,
                                                         0.0,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.BOTH,
                                                         new Insets(0, (ten), (ten) + 2, (ten)),
                                                         0,
                                                         0));

        this.getContentPane().add(applyBtn,
                                  new GridBagConstraints(3,
                                                         4,
                                                         1,
                                                         1,
                                                         0.1,
                                                         0.0,
                                                         GridBagConstraints.CENTER,
                                                         GridBagConstraints.BOTH,
                                                         new Insets(0, (ten), (ten) + 2, (ten)),
                                                         0,
                                                         0));
        applyBtn.setMnemonic(KeyEvent.VK_A);
        // Without dump-to-file support, the short description replaces the long one and the whole
        // server-path row is hidden.
        if (!isSupportDump2File)
        {
            PerfCommonUtil.getInstance()
                .wrapLabelText(mLifeCycleDefnLab,
                               mResourceMgr.getResString("PerfLifeCycleConfigDlg.LifeCycleDefnShort"));
            oServerPathPanel.setVisible(false);
        }
    }

    /**
     * Runs on the constructing thread and performs only the support query; the full lifecycle data
     * is loaded later by getDataFromServerAsy.
     */
    private void getDataFromServer() throws PerfException
    {
        isSupportDump2File = mDataDumpController.isSupportDump2File();

        mDlgDataStructure = new PerfLifeCycleConfigDlgDataStructure();

    }

    /**
     * Runs on a thread-pool thread, started from createTableForDialog. All user-interface work is
     * posted back to the event thread with invokeLater, both on success and on failure.
     */
    private void getDataFromServerAsy()
    {
        try
        {
            // Replaces the placeholder data structure, so later reads by setDialogData and
            // getDialogData see the server data.
            mDlgDataStructure = mDataDumpController.setLifeCycleDialogDataToView();
            SwingUtilities.invokeLater(this::updateDialogStatus);

        }
        catch (PerfException exception)
        {
            SwingUtilities.invokeLater(() -> {
            // A failure is shown to the user only while the dialog is visible. In that case the
            // module entry is removed and disposal is queued as a further event. Otherwise the
            // failure is only traced.
            if (isVisible())
            {
                CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                                              exception.getMessage(),
                                              exception.getErrorCode());
                PMSFrameworkUtil.removeModuleObject(101);
                SwingUtilities.invokeLater(() -> this.dispose());
            }
            else
            {
                DebugTracer.trace(1,
                                  this.getClass().getName(),
                                  "getDataFromServerAsy",
                                  exception.getMessage());
            }
            });
        }
    }

    /**
     * Pushes the loaded data into both table panels and the labels, then enables OK (only with the
     * apply privilege) and Calculate.
     */
    private void updateDialogStatus()
    {
        // checkData sets the days panel to null when the dialog is cancelled, so a fetch that
        // finishes after cancel is dropped here instead of touching released members.
        if (null == mLifeCycleDaysTablePanel)
        {
            return;
        }
        mLifeCycleDaysTablePanel.setTableDataList(mDlgDataStructure.getLCBaseGranInfoList());
        mLifeCycleDaysTablePanel.setDataToTable();
        // Both tables receive the same list object from the data structure.
        mProportionTablePanel.setTableDataList(mDlgDataStructure.getLCBaseGranInfoList());
        mProportionTablePanel.setDataToTable();
        setDialogData();
        okBtn.setEnabled(bhasApplyPriv);
        calculateBtn.setEnabled(true);
    }

    /**
     * Both panels start with an immutable empty list; the real rows arrive through
     * setTableDataList in updateDialogStatus.
     */
    private void createTableForDialog()
    {
        List<LCBaseGranInfo> lcBaseGranInfoList = Collections.emptyList();
        mLifeCycleDaysTablePanel = new LifeCycleBaseGranTablePanel(this, lcBaseGranInfoList);

        mProportionTablePanel = new LifeCycleDiskSizeProportionTablePanel(this, lcBaseGranInfoList);
        // The fetch is queued before the column hiding below. That hiding runs on this thread,
        // while the fetch result is applied only later through invokeLater.
        ThreadPool.getInstance().execute(this::getDataFromServerAsy);

        // hide column 3 of both tables when dumping to file is not supported
        if (!isSupportDump2File)
        {
            // Column 3 is hidden only when the panel returns a table, and the cast assumes that
            // table is an ExtendedTable.
            if (null != mLifeCycleDaysTablePanel.getGranTable())
            {
                ((ExtendedTable) mLifeCycleDaysTablePanel.getGranTable()).hideColumn(3);
            }
            if (null != mProportionTablePanel.getDiskSizeTable())
            {
                ((ExtendedTable) mProportionTablePanel.getDiskSizeTable()).hideColumn(3);
            }
        }
    }

    /**
     * Copies the data structure into the path field, the max-proportion field and the three
     * statistics labels. It is called once during construction and again after the asynchronous
     * load.
     */
    private void setDialogData()
    {
        String strServerPath = mDlgDataStructure.getServerPath();
        serverPathTextField.setText(strServerPath);
        int iMaxProportion = mDlgDataStructure.getMaxDiskSizePercent();
        maxProportTextField.setText(String.valueOf(iMaxProportion));

        totalDBSizeValueLabel.setText(mResourceMgr.getResString("TOTAL_DB_SIZE") + mDlgDataStructure.getTotalDBSize()
                                      + " " + mResourceMgr.getResString("MB_UNIT"));

        // The percentage is computed only for a non-zero total, which avoids dividing by zero. For
        // example, current 250 and total 1000 give 250 * 100.0 / 1000 = 25, which is shown as
        // "25"; current 1 and total 3 give 33.333…, shown as "33.33".
        if (0 != mDlgDataStructure.getTotalDBSize())
        {
            DecimalFormat oFormater = new DecimalFormat("###.##");
            String currentDBUsageinPercent = oFormater.format(mDlgDataStructure.getCurrentDBSize() * 100.0
                                                              / mDlgDataStructure.getTotalDBSize());
            currentDBSizeValueLabel.setText(mResourceMgr.getResString("CURRENT_DB_USAGE")
                                            + mDlgDataStructure.getCurrentDBSize() + " "
                                            + mResourceMgr.getResString("MB_UNIT") + " (" + currentDBUsageinPercent
                                            + "%)");
        }
        else
        {
            // With a zero total, the usage is shown with a fixed "(0%)".
            currentDBSizeValueLabel.setText(mResourceMgr.getResString("CURRENT_DB_USAGE")
                                            + mDlgDataStructure.getCurrentDBSize() + " "
                                            + mResourceMgr.getResString("MB_UNIT") + " " + "(" + 0 + "%)");
        }

        RequiredDBSpaceCalculator requiredDBSpaceCalculator = RequiredDBSpaceCalculator.getInstance();
        // The estimate is formatted to at most one decimal place. For example, 1234.56 becomes
        // "1234.6".
        DecimalFormat formater = new DecimalFormat("###.#");
        String estimatedDBSize = formater
            .format(requiredDBSpaceCalculator.getTotalRequiredDBSize(mDlgDataStructure.getLCBaseGranInfoList(),
                                                                     dbSizeCalculatorDlg));

        estimatedDBSizeValueLabel.setText(mResourceMgr.getResString("ESTIMATED_DB_SIZE") + " " + estimatedDBSize + " "
                                          + mResourceMgr.getResString("MB_UNIT"));

    }

    /**
     * @return PerfLifeCycleConfigDlgDataStructure
     * @throws PerfException
     */
    private PerfLifeCycleConfigDlgDataStructure getDialogData() throws PerfException
    {
        // Reads the form back into mDlgDataStructure and returns that same object. Any failed
        // check throws PerfException, and the data structure may already hold the path or
        // percentage set before the failing check.
        String strServerPath = serverPathTextField.getText();
        if (!PerfCommonUtil.validateServerPath(strServerPath))
        {
            throw new PerfException(mResourceMgr.getResString("specifyPathOnServer"));
        }
        if (null != mDlgDataStructure)
        {
            mDlgDataStructure.setServerPath(strServerPath);
        }

        // The trimmed text must be non-empty; a blank field throws before any parsing happens.
        String strMaxProportion = maxProportTextField.getText().trim();
        if (!(strMaxProportion.length() != 0))
        {
            throw new PerfException(mResourceMgr.getResString("EMPTY_LIFECYCLE_MAX_PERCENT"));
        }

        int iMaxProportion = 0;
        iMaxProportion = Integer.parseInt(strMaxProportion);
        if (mDlgDataStructure != null)
        {
            mDlgDataStructure.setMaxDiskSizePercent(iMaxProportion);
        }

        // The rows are taken from the days table model's data vector and edited in place, so the
        // clamping below also changes the objects shown in the table.
        LifeCycleBaseGranTableModel oLifeCycleBaseGranTableModel = mLifeCycleDaysTablePanel.getTableModel();
        Vector<LCBaseGranInfo> i_LCBaseGranInfoVector = (Vector) oLifeCycleBaseGranTableModel.getDataVector();
        ArrayList<LCBaseGranInfo> lcBaseGranInfoList = new ArrayList<>(10);

        for (int i = 0; i < i_LCBaseGranInfoVector.size(); i++)
        {
            LCBaseGranInfo l_baseGraninfo = i_LCBaseGranInfoVector.get(i);

            int l_days = l_baseGraninfo.getLifeCycleDays();
            int i_gransPercent = l_baseGraninfo.getProportion();

            // Each row's index is passed as the first constructor argument of the exception, and
            // applyBtnActionPerformed later shows that value as the error code.
            if (0 >= l_days)
            {
                throw new PerfException(i, mResourceMgr.getResString("EMPTY_LIFECYCLE_DAYS"));
            }

            if (0 > i_gransPercent)
            {
                throw new PerfException(i, mResourceMgr.getResString("EMPTY_LIFECYCLE_PERCENT"));
            }
            // A non-negative proportion is clamped to the range 10 to 50. For example, 5 becomes
            // 10, 70 becomes 50, and 30 is left unchanged.
            if (i_gransPercent < 10)
            {
                i_gransPercent = 10;
            }
            else if (i_gransPercent > 50)
            {
                i_gransPercent = 50;
            }
            l_baseGraninfo.setProportion(i_gransPercent);
            lcBaseGranInfoList.add(i_LCBaseGranInfoVector.get(i));
        }
        if (mDlgDataStructure != null)
        {
            mDlgDataStructure.setLCBaseGranInfoList(lcBaseGranInfoList);
        }
        // Returns null if mDlgDataStructure has been cleared, and applyBtnActionPerformed
        // dereferences the returned value.
        return mDlgDataStructure;
    }

    /**
     * Hides the dialog instead of disposing it, and only after a successful apply; on failure the
     * dialog stays open with the user's input.
     */
    private void okActionPerformed()
    {
        if (applyBtnActionPerformed())
        {
            isOkPerformed = true;
            this.setVisible(false);
            PMSFrameworkUtil.removeModuleObject(101);
        }

    }

    /**
     * Removes the module entry and releases the members before dispose. After this, methods such
     * as setDialogData or updateEstimatedDBSize would dereference null fields.
     */
    private void cancelBtnActionPerformed()
    {
        PMSFrameworkUtil.removeModuleObject(101);

        nullifyMembers();

        this.dispose();

    }

    private void nullifyMembers()
    {
        // Runs first so the buttons and table panels are released before the container panels that
        // hold them.
        checkData();

        if (lifeCycleBaseTablePanel != null)
        {
            lifeCycleBaseTablePanel.removeAll();
            lifeCycleBaseTablePanel = null;
        }

        if (maxProportTextField != null)
        {
            maxProportTextField.removeAll();
            maxProportTextField = null;
        }

        if (diskSizeProportionPanel != null)
        {
            diskSizeProportionPanel.removeAll();
            diskSizeProportionPanel = null;
        }
        if (lifeCycleProportTablePanel != null)
        {
            lifeCycleProportTablePanel.removeAll();
            lifeCycleProportTablePanel = null;
        }

        if (null != totalDBSizeValueLabel)
        {
            totalDBSizeValueLabel = null;
        }

        if (null != dbSizeCalculatorDlg)
        {
            dbSizeCalculatorDlg = null;
        }

        // Clearing these maps also removes the Escape binding added in escapeKeyAction.
        rootPane.getActionMap().clear();
        rootPane.getInputMap(JComponent.WHEN_FOCUSED).clear();
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).clear();
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).clear();

        super.removeAll();
    }

    /**
     * Detaches each stored listener from its component and sets the buttons, path field, data
     * structure and both table panels to null. Each step is skipped when its field is already
     * null, so a second call does nothing.
     */
    private void checkData()
    {
        if (applyBtn != null)
        {
            applyBtn.removeActionListener(applyBtnActionListener);
            applyBtnActionListener = null;
            applyBtn.removeAll();
            applyBtn = null;

        }

        if (okBtn != null)
        {
            okBtn.removeActionListener(okBtnActionListener);
            okBtnActionListener = null;
            okBtn = null;
        }

        if (closeBtn != null)
        {
            closeBtn.removeActionListener(cancelActionListener);
            cancelActionListener = null;
            closeBtn = null;
        }

        if (calculateBtn != null)
        {
            calculateBtn.removeActionListener(calculateBtnActionListener);
            calculateBtnActionListener = null;
            calculateBtn = null;
        }

        if (serverPathTextField != null)
        {
            serverPathTextField.removeKeyListener(serverPathKeyListener);
            serverPathTextField = null;
            serverPathKeyListener = null;
        }

        // The list inside the data structure is cleared before the reference is dropped, which
        // also empties it for any table panel that shares the same list.
        if (mDlgDataStructure != null)
        {
            if (mDlgDataStructure.getLCBaseGranInfoList() != null)
            {
                mDlgDataStructure.getLCBaseGranInfoList().clear();
            }
            mDlgDataStructure = null;
        }

        if (mLifeCycleDaysTablePanel != null)
        {
            if (mLifeCycleDaysTablePanel.getTableModel() != null)
            {
                mLifeCycleDaysTablePanel.getTableModel().clear();
            }
            mLifeCycleDaysTablePanel.removeAll();
            mLifeCycleDaysTablePanel = null;
        }

        if (mProportionTablePanel != null)
        {
            if (mProportionTablePanel.getTableModel() != null)
            {
                mProportionTablePanel.getTableModel().clear();
            }
            mProportionTablePanel.removeAll();
            mProportionTablePanel = null;
        }

    }

    /**
     * Validates the form, checks the server status and sends the configuration. It returns true
     * only for a zero result code, or when the user declines the follow-up prompt for the code
     * handled below. Every other outcome shows a message and returns false; a null result returns
     * false silently.
     */
    public boolean applyBtnActionPerformed()
    {
        BigInteger result = null;
        try
        {
            PerfLifeCycleConfigDlgDataStructure i_DialogData = getDialogData();
            // The first request never asks the server to create the path; a second request with
            // the create flag is sent only after the user confirms.
            i_DialogData.setbCreatePath(false);
            // Runs before the request so that a server problem surfaces as a PerfException and is
            // reported in the catch block.
            PerfHandShakeManager.getInstance().verifyServerStatus();
            result = mDataDumpController.sendLCDataConfigModifyReq(i_DialogData);

            if (result != null && 0 == result.intValue())
            {
                return true;
            }

            // if the data directory does not exist on the server, ask the user
            // whether to create it
            if (result != null && (956303898 == result.intValue()))
            {
                int reply = CommonUtility.showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(),
                                                            mResourceMgr.getResString("DIR_NOT_EXISTS_WANT_TO_Create"));

                // A reply of 0 resends the request with path creation enabled. Any other reply
                // sets the result to zero, so declining is also reported to the caller as success.
                if (0 == reply)
                {
                    // yes case
                    i_DialogData.setbCreatePath(true);
                    result = mDataDumpController.sendLCDataConfigModifyReq(i_DialogData);
                }
                else
                {
                    // no case
                    result = BigInteger.ZERO;
                }

                if (result != null && 0 == result.intValue())
                {
                    return true;
                }
                // Reached only when the retried request returns a non-zero or null result; the
                // error text is looked up from that code.
                CommonUtility.showModalErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                                                   ErrorCodeReader.getInstance().getErrorDesc(result),
                                                   0);
            }
            else if (result != null)
            {
                // This one code is reported with an information dialog using a fixed resource
                // string instead of the error-code lookup.
                if (result.intValue() == 956304207)
                {
                    CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(),
                                                     PerfResourceMgr.getInstance()
                                                         .getResString("PMS_TREND_AUTODUMP_LIFECYCLE_DAYS_LIMIT_CROSSED"));

                }
                else
                {
                    CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager()
                        .getDesktopPane()
                        .getComponent(0),
                                                  ErrorCodeReader.getInstance().getErrorDesc(result),
                                                  result.intValue());
                }
            }
            return false;
        }
        catch (PerfException e1)
        {
            // Covers validation failures from getDialogData as well as server errors; the
            // exception's code is passed straight to the error dialog.
            CommonUtility.showErrorMsgDlg(e1.getMessage(), e1.getErrorCode());
            return false;
        }
    }

    /**
     * To create DBSizeCalculator Dialog
     */
    private void calculateBtnActionPerformed()
    {

        DebugTracer.trace(1,
                          this.getClass().getName(),
                          "Calculate button action performed",
                          " intialising list for creating DB Calculator Dialog");
        // The calculator opens only when data has loaded. Before the fetch finishes, or after
        // cancel, the click is only traced.
        if (null != mDlgDataStructure && null != mDlgDataStructure.getLCBaseGranInfoList())
        {
            List<LCBaseGranInfo> lcBaseGranInfoTempList = mDlgDataStructure.getLCBaseGranInfoList();

            List<LCBaseGranInfo> lcBaseGranInfoList = new ArrayList<>(lcBaseGranInfoTempList.size());

            // work on copies so the calculator dialog does not change the dialog data
            for (LCBaseGranInfo info : lcBaseGranInfoTempList)
            {
                LCBaseGranInfo lcBaseGranInfo = new LCBaseGranInfo();
                lcBaseGranInfo.setCollectionCount(info.getCollectionCount());
                lcBaseGranInfo.setGranularity(info.getGranularity());
                lcBaseGranInfo.setIndicatorCount(info.getIndicatorCount());
                lcBaseGranInfo.setInstanceType(info.getInstanceType());
                lcBaseGranInfo.setIsDumptoFileByDays(info.isDumptoFileByDays());
                lcBaseGranInfo.setIsDumptoFileBySize(info.isDumptoFileBySize());
                lcBaseGranInfo.setLifeCycleDays(info.getLifeCycleDays());
                lcBaseGranInfo.setProportion(info.getProportion());

                lcBaseGranInfoList.add(lcBaseGranInfo);
            }

            // Storing the reference changes later estimates, because setDialogData and
            // updateEstimatedDBSize pass it to the size calculator.
            dbSizeCalculatorDlg = new DBSizeCalculatorDlg(this, lcBaseGranInfoList);
            HelpManager.getInstance()
                .enableHelpKey(dbSizeCalculatorDlg,
                               PerfHelpFileResourceMgr.getInstance().getHelpResource("r_dump_per_auto"));
            dbSizeCalculatorDlg.setVisible(true);
        }
        else
        {
            DebugTracer.trace(1,
                              this.getClass().getName(),
                              "calculateBtnActionPerformed:",
                              "lcBaseGranInfoTempList is null");
        }
    }

    /** Shows the entered server path as the tooltip of the path field. */
    private void setPathTextToolTip()
    {
        DebugTracer.trace(1,
                          this.getClass().getName(),
                          "DataAdmin DumpPMDataDialog",
                          "enter setPathTextToolTip");
        String path = serverPathTextField.getText();
        // An empty path clears the tooltip by setting it to null instead of showing an empty tip.
        if (null != path && (0) != path.length())
        {
            serverPathTextField.setToolTipText(path);
        }
        else
        {
            serverPathTextField.setToolTipText(null);
        }
        DebugTracer.trace(1,
                          this.getClass().getName(),
                          "DataAdmin DumpPMDataDialog",
                          "enter setPathTextToolTip");
    }

    /**
     * Creates the listeners, stores each in its field so checkData can detach the same instance
     * later, and registers them on the components.
     */
    private void addEvent()
    {
        okBtnActionListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                okActionPerformed();
            }
        };
        cancelActionListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancelBtnActionPerformed();
            }
        };
        applyBtnActionListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                applyBtnActionPerformed();
                // Apply is disabled after every attempt, whether it succeeded or failed.
                applyBtn.setEnabled(false);
            }
        };

        calculateBtnActionListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                calculateBtnActionPerformed();
            }
        };

        // All three key callbacks refresh the tooltip, so it tracks the field text on every press,
        // typed character and release.
        serverPathKeyListener = new KeyListener()
        {

            public void keyPressed(KeyEvent event)
            {
                setPathTextToolTip();
            }

            public void keyTyped(KeyEvent event)
            {
                setPathTextToolTip();
            }

            public void keyReleased(KeyEvent event)
            {
                setPathTextToolTip();
            }
        };

        applyBtn.addActionListener(applyBtnActionListener);
        okBtn.addActionListener(okBtnActionListener);
        closeBtn.addActionListener(cancelActionListener);
        calculateBtn.addActionListener(calculateBtnActionListener);

        serverPathTextField.addKeyListener(serverPathKeyListener);

    }

    /**
     * Must run before updateDialogStatus reads bhasApplyPriv; the constructor calls it right after
     * getDataFromServer.
     */
    private void checkUserPrivileges()
    {
        DebugTracer.trace(1,
                          this.getClass().getName(),
                          "checkUserPrivileges",
                          "Entering checkUserPrivileges");

        // The numeric id is passed unchanged to the module's privilege check.
        bhasApplyPriv = PerfModule.getInstance().hasUserOperationPrivilege(32604);
    }

    public JButton getApplyBtn()
    {
        return applyBtn;
    }

    /**
     * Returns the live data structure, not a copy; it is null after cancel.
     */
    public PerfLifeCycleConfigDlgDataStructure getMDlgDataStructure()
    {
        return mDlgDataStructure;
    }

    /**
     * Recomputes only the estimated-size label, using the same calculator call and "###.#" format
     * as setDialogData. mDlgDataStructure and the label must still be non-null, which is no longer
     * true after cancel.
     */
    public void updateEstimatedDBSize()
    {

        RequiredDBSpaceCalculator requiredDBSpaceCalculator = RequiredDBSpaceCalculator.getInstance();
        DecimalFormat formater = new DecimalFormat("###.#");
        String estimatedDBSize = formater
            .format(requiredDBSpaceCalculator.getTotalRequiredDBSize(mDlgDataStructure.getLCBaseGranInfoList(),
                                                                     dbSizeCalculatorDlg));
        estimatedDBSizeValueLabel.setText(mResourceMgr.getResString("ESTIMATED_DB_SIZE") + " " + estimatedDBSize + " "
                                          + mResourceMgr.getResString("MB_UNIT"));
    }

    /**
     * True only after OK completed a successful apply.
     */
    public boolean isOkPerformed()
    {
        return isOkPerformed;
    }

    /** Nested adapter class */
    static class PerfLifeCycleConfigDlgAdapter extends InternalFrameAdapter
    {
        /**
         * Closing the frame through the window decorations removes the module entry;
         * DISPOSE_ON_CLOSE then disposes the dialog without calling nullifyMembers.
         */
        public void internalFrameClosing(InternalFrameEvent e)
        {
            // removing the dialog entry from module manager
            PMSFrameworkUtil.removeModuleObject(101);
        }
    }

    /**
     * Null until the Calculate button has opened the calculator at least once.
     */
    public DBSizeCalculatorDlg getDbSizeCalculatorDlg()
    {
        return dbSizeCalculatorDlg;
    }

}
