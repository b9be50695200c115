package com.huawei.pmsutility.profile;

import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnDisplaySetting;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnGetDQUserProfileSettingReq;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnGetDQUserProfileSettingRsp;
import com.huawei.pmsutility.common.asngen.dqprofilesetting.AsnProfileModuleId;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Class for creating a modal dialog with internal frame.
 * This creates a dialog box User Prefrence, with modules and options. Based on the module
 * selected, the corresponding display options are shown. When the corresponding module is
 * selected, the display options are populated with the corresponding values.
 * 
 */
@SuppressWarnings("serial")
public class ProfileDialog extends BaseInternalDialog implements IProfileInterface {
    private JPanel oButtonsPanel;

    private JButton oOkButton;
    private JButton oCancelButton;
    private JSplitPane oSplitter;

    private JTree oModuleTree;

    private IProfileDisplaySetting oDisplaySettingPanel;
    private IDispalySettings oDisplaySettings;

    private int iResTypeId;

    private Timer reSizeTimer;

    private static final long serialVersionUID = -675948497631191646L;

    /**
     * {@code true} indicates if user has changed Indicator color settings
     */
    private boolean isIndiChanged;

    /**
     * {@code true} indicates that RTP profile settings should be avaialble
     */
    private boolean isRTPSupported = true;

    /**
     * {@code true} once the RTP settings have been fetched from the server
     */
    private boolean isRtpLoaded;

    /**
     * Creates the dialog and selects the given module.
     */
    public ProfileDialog(int moduleId, int resTypeId) {
        // The whole dialog is built and shown from within the constructor.
        initProfileDialog(moduleId, resTypeId);
    }

    /**
     * Creates the dialog, optionally without the RTP module.
     * 
     */
    public ProfileDialog(int moduleId, int resTypeId, boolean isRTPSupported) {
        this.isRTPSupported = isRTPSupported;

        initProfileDialog(moduleId, resTypeId);
    }

    /**
     * Method used to get RTPPreference setting from DB and populate DisplaySettings.
     * 
     */
    public static IDispalySettings getRtpPreferenceSettingFromDB() {
        // With no display settings in ProfileSettings, no request is sent and null is returned.
        IDispalySettings displaySettings = ProfileSettings.getInstance().getDisplaySettings();
        if (displaySettings == null) {
            DebugTracer.trace(1, ProfileDialog.class.getName(),
                    "getRtpPreferenceSettingFromDB", "DisplaySettings is NULL");
            return null;
        }
        DebugTracer.trace(1, ProfileDialog.class.getName(),
                "getRtpPreferenceSettingFromDB", "Entry getRtpPreferenceSettingFromDB");
        AsnGetDQUserProfileSettingReq oGetDQUserProfileSettingReq = new AsnGetDQUserProfileSettingReq();
        oGetDQUserProfileSettingReq.setModuleId(new AsnProfileModuleId());
        // 1 is the same module id that the tree uses for the RTP node.
        oGetDQUserProfileSettingReq.getModuleId().setValue(1);
        oGetDQUserProfileSettingReq.setUserId(BigInteger.valueOf(BasePerfModule.getUserId()));

        AsnGetDQUserProfileSettingRsp oGetDQUserProfileSettingRsp = new AsnGetDQUserProfileSettingRsp();
        // Send the profile request synchronously and read the response
        try {
            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                                                             PerfCommunicateMgmt.getInstance().getMSGHead(
                                                                                                          '\u81bb',
                                                                                                          '\u0bc2',
                                                                                                          (byte) 5),
                                                             oGetDQUserProfileSettingReq, oGetDQUserProfileSettingRsp);
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }

        // The response is read even when sending threw, since the exception is only traced.
        // Settings are changed only for a zero error code with a non-null list; otherwise they are
        // returned as they were.
        int iErrorCode = oGetDQUserProfileSettingRsp.getErrorResponse().getErrorCode().intValue();

        if ((0L == iErrorCode) && (null != oGetDQUserProfileSettingRsp.getDispSettingList())) {
            // Read all the values from response and populate in the Display Setting Object
            displaySettings.setRtpShowGrid(true);
            int size = oGetDQUserProfileSettingRsp.getDispSettingList().size();
            for (int i = 0; i < size; i++) {
                AsnDisplaySetting eachDispSetting = oGetDQUserProfileSettingRsp.getDispSettingList().get(i);
                populateRtpProfileSettingsFromAsn(displaySettings, eachDispSetting);
            }
            // Store the display settings in the profile settings.
            ProfileSettings.getInstance().updateRtpProfileSettings(displaySettings);
        }

        DebugTracer.trace(1, ProfileDialog.class.getName(),
                "getRtpPreferenceSettingFromDB", "Exit getRtpPreferenceSettingFromDB");
        return displaySettings;
    }

    /**
     * Populates the RTP display settings from a single ASN display setting.
     * 
     */
    public static void populateRtpProfileSettingsFromAsn(IDispalySettings displaySettings,
            AsnDisplaySetting eachDispSetting) {
        // Property codes: 14 is the grid flag, 0 the display mode, 13 the granularity, and 15 to
        // 35 are colors. Any other code is ignored.
        int propValue = eachDispSetting.getDispSettingPrpty().getValue();

        if (14 == propValue) {
            if (null != eachDispSetting.getDispSettingValue()) {
                displaySettings.setRtpShowGrid(eachDispSetting.getDispSettingValue().isBval());
            } else {
                // A property 14 entry with no value means the grid is shown.
                displaySettings.setRtpShowGrid(true);
            }
        } else if (null != eachDispSetting.getDispSettingValue()) {
            // One value may carry both an integer and a string part, and each is applied on its
            // own. An integer for a code other than 0 or 13 is ignored.
            if (null != eachDispSetting.getDispSettingValue().getIval()) {
                int intValue = eachDispSetting.getDispSettingValue().getIval().intValue();
                if (0 == propValue) {
                    displaySettings.setRtpDisplayMode(intValue);
                } else if (13 == propValue) {
                    displaySettings.setRtpGranularity(intValue);
                }
            }

            if (null != eachDispSetting.getDispSettingValue().getSval()) {
                // The string holds the color as hexadecimal RGB, so "FF0000" gives 0xFF0000, which
                // is red. Any bits above the low 24 are ignored by this Color constructor. Text
                // that is empty or not valid hexadecimal makes parseInt throw
                // NumberFormatException, which is not caught here.
                Color color = new Color(
                        Integer.parseInt(
                                         PMSUtil.bytesConvertString(eachDispSetting.getDispSettingValue().getSval()), 16));
                // Code 15 is the background, and codes 16 to 35 are indicator colors 1 to 20 in
                // order.
                switch (propValue) {
                case 15:
                    displaySettings.setRtpBackGroundColor(color);
                    break;
                case 16:
                    displaySettings.setRtpFirstIndicatorColor(color);
                    break;
                case 17:
                    displaySettings.setRtpSecondIndicatorColor(color);
                    break;
                case 18:
                    displaySettings.setRtpThirdIndicatorColor(color);
                    break;
                case 19:
                    displaySettings.setRtpFourthIndicatorColor(color);
                    break;
                case 20:
                    displaySettings.setRtpFifthIndicatorColor(color);
                    break;
                case 21:
                    displaySettings.setRtpSixthIndicatorColor(color);
                    break;
                case 22:
                    displaySettings.setRtpSeventhIndicatorColor(color);
                    break;
                case 23:
                    displaySettings.setRtpEighthIndicatorColor(color);
                    break;
                case 24:
                    displaySettings.setRtpNinethIndicatorColor(color);
                    break;
                case 25:
                    displaySettings.setRtpTenthIndicatorColor(color);
                    break;
                case 26:
                    displaySettings.setRtpEleventhIndColor(color);
                    break;
                case 27:
                    displaySettings.setRtpTwelfthIndicatorColor(color);
                    break;
                case 28:
                    displaySettings.setRtpThirteenthIndicatorColor(color);
                    break;
                case 29:
                    displaySettings.setRtpFourteenthIndicatorColor(color);
                    break;
                case 30:
                    displaySettings.setRtpFifteenthIndicatorColor(color);
                    break;
                case 31:
                    displaySettings.setRtpSixteenthIndicatorColor(color);
                    break;
                case 32:
                    displaySettings.setRtpSeventeenthIndicatorColor(color);
                    break;
                case 33:
                    displaySettings.setRtpEighteenthIndicatorColor(color);
                    break;
                case 34:
                    displaySettings.setRtpNineteenthIndicatorColor(color);
                    break;
                case 35:
                    displaySettings.setRtpTwentiethIndicatorColor(color);
                    break;
                default:
                    break;
                }
            }
        } else {
            DebugTracer.trace(1, ProfileDialog.class.getName(),
                    "populateRtpProfileSettingsFromAsn",
                    "Do nothing while eachDispSetting.dispSettingValue is null!");
        }

    }

    @Override
    public void notifyEvent(PMSEvent event) {
        // Do nothing.
    }

    /**
     * Method used for creating/initialising Profile Dialog.
     * 
     */
    private void initProfileDialog(int moduleId, int resTypeId) {
        setParentDefault(false);
        // Set the dialog to Modal
        setModal(true);
        this.iResTypeId = resTypeId;
        PMSFrameworkUtil.setParentWindow(this);
        // The help topic follows the module the dialog opens on: 0 is data query and 1 is RTP.
        if (0 == moduleId) {
            HelpManager.getInstance().enableHelpKey(
                                                    getRootPane(),
                                                    PerfHelpFileResourceMgr.getInstance().getHelpResource(
                                                                                                          "HISTORY_DATA_QUERY_PROFILESETTINGS"));
        } else if (1 == moduleId) {
            HelpManager.getInstance().enableHelpKey(
                                                    getRootPane(),
                                                    PerfHelpFileResourceMgr.getInstance().getHelpResource(
                                                                                                          "RTP_DATA_QUERY_PROFILESETTINGS"));
        }

        setResizable(true);
        // Initializing the Components in the dialog, adding the action listeners etc..
        initComponents();
        // Adding Action listeners
        addAcction();
        handleDefaultSelection(moduleId);
        resetDialogSize();

        // This runs on a later pass of the event queue. The timer it starts stops itself once the
        // dialog is no longer visible.
        SwingUtilities.invokeLater(this::autoRefreshDialogSize);

        // Show the Dialog
        setVisible(true);

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }

    /** Set default as selected for this tree; row 0 is the root node. */
    private void handleDefaultSelection(int moduleId) {
        // Row 0 is the root node, so row 1 is the data query node and row 2 is the RTP node, which
        // exists only when isRTPSupported is true. This runs after addAcction has registered the
        // tree listener, so the selection triggers handleSelection and the matching panel is
        // built.
        oModuleTree.setSelectionRow(moduleId + 1);
    }

    /** Register ESC key event handler. */
    private void initEscKeyListener() {
        // Escape behaves the same as the Cancel button.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Action escapeKeyAction = new AbstractAction() {
            private static final long serialVersionUID = -2779845210230967608L;

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                cancelBtnActionPerformed();
            }
        };
        // RootPane is in JInternalFrame.
        rootPane.registerKeyboardAction(escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Method used for creating the Components.
     * 
     */
    private void initComponents() {
        setTitle(PerfResourceMgr.getInstance().getResString("ProfileDialog"));

        oOkButton = new JButton(PerfResourceMgr.getInstance().getResString("OKButton"));
        oCancelButton = new JButton(PerfResourceMgr.getInstance().getResString("CancelButton"));
        HelpManager.getInstance().enableHelpKey(
                                                getRootPane(),
                                                PerfHelpFileResourceMgr.getInstance().getHelpResource(
                                                                                                      "Profile_Setting_Dialog_Help"));
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        JPanel settingPanel = new JPanel();
        settingPanel.setLayout(new GridBagLayout());
        // Creating the oSplitter pane for dividing between module and the options
        oSplitter = new JSplitPane();
        oSplitter.setDividerSize(5);
        oSplitter.setOneTouchExpandable(true);

        // Panel for module list
        JPanel modulePanel = initModule();
        // The data query panel is the initial right component. It must exist before
        // setComponentCode, which names it.
        initDQPanel();
        oDisplaySettings = ProfileSettings.getInstance().getDisplaySettings();
        // The panel starts filled with the display settings currently held in ProfileSettings.
        oDisplaySettingPanel.populateExistingValues(oDisplaySettings);

        // add both the panel to the oSplitter pane
        oSplitter.setLeftComponent(modulePanel);
        oSplitter.setRightComponent(oDisplaySettingPanel);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.8;
        settingPanel.add(oSplitter, gridBagConstraints);
        // Set the Size and Minimum Size of the Panel.
        settingPanel.setSize(1000, 530);
        settingPanel.setMinimumSize(new Dimension(1000, 530));
        settingPanel.setPreferredSize(new Dimension(1000, 530));

        // Initializing Button Panel
        initButtonPanel();
        // Adding the Panel and OK/Cancel button panel to root pane
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

        gridBagConstraints.anchor = GridBagConstraints.LINE_END;

        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.weighty = 0.2;
        // The right inset keeps the buttons 10 pixels from the edge.
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        settingPanel.add(oButtonsPanel, gridBagConstraints);
        // Setting the JScrollPane into the Content Pane of the JInternalFrame
        JScrollPane scrollPane = new JScrollPane(settingPanel);
        getContentPane().add(scrollPane);
        // Default to OK Button
        rootPane.setDefaultButton(oOkButton);
        // Set component code to controls
        setComponentCode();
        // Register ESC key to cancel event.
        initEscKeyListener();

    }

    /**
     * Method used for creating the Components in Button Panel.
     * 
     */
    private void initButtonPanel() {
        // Add the OK/CANCEL button panel here
        oButtonsPanel = new JPanel();
        oButtonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        oOkButton.setPreferredSize(new Dimension(80, 20));
        oButtonsPanel.add(oOkButton);
        oCancelButton.setPreferredSize(new Dimension(80, 20));
        oButtonsPanel.add(oCancelButton);
    }

    /**
     * Method used for creating Module panel.
     * 
     */
    private JPanel initModule() {
        JPanel modulePanel = new JPanel(new GridBagLayout());
        modulePanel.setBorder(BorderFactory.createTitledBorder(PerfResourceMgr.getInstance().getResString("MODULE")));
        // Create a root node
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(new Module(10));

        DefaultMutableTreeNode dqNode = new DefaultMutableTreeNode(new Module(0));

        rootNode.add(dqNode);

        if (isRTPSupported) {
            DefaultMutableTreeNode rtpNode = new DefaultMutableTreeNode(
                    new Module(1));
            rootNode.add(rtpNode);
        }

        // Pass the root node to JTree constructor
        oModuleTree = new JTree(rootNode);

        // Setting different icons for different types of node
        oModuleTree.setCellRenderer(new ModuleTreeCellRenderer());
        oModuleTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        JScrollPane listScroller = new JScrollPane(oModuleTree);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        modulePanel.add(listScroller, gridBagConstraints);
        listScroller.setMinimumSize(new Dimension(200, 300));
        listScroller.setMaximumSize(new Dimension(200, 300));
        listScroller.setPreferredSize(new Dimension(200, 300));
        return modulePanel;
    }

    /**
     * Method used for handling the selection of a node in Module tree.
     * 
     */
    private void handleSelection(Module source) {
        int moduleId = source.getModuleId();

        // The open panel's edits are copied into oDisplaySettings before it is replaced, so
        // switching modules does not lose them.
        if (null != oDisplaySettingPanel && null != oDisplaySettings) {
            oDisplaySettingPanel.updateSettings(oDisplaySettings);
        }
        // Selecting the root node, whose Module id is 10, lands in the default branch. By then the
        // current panel's edits have already been copied into oDisplaySettings, and the panel
        // stays as it is.
        switch (moduleId) {
        case 0:
            initDQPanel();
            if (oDisplaySettings != null) {
                oDisplaySettingPanel.populateExistingValues(oDisplaySettings);
            }
            HelpManager.getInstance().enableHelpKey(
                                                    getRootPane(),
                                                    PerfHelpFileResourceMgr.getInstance().getHelpResource(
                                                                                                          "HISTORY_DATA_QUERY_PROFILESETTINGS"));
            break;
        case 1:
            initRTPPanel();
            // The RTP settings are fetched from the server the first time the RTP node is selected. On
            // a null result the new panel is left unpopulated and the help topic is not switched.
            if (!isRtpLoaded) {
                oDisplaySettings = getRtpPreferenceSettingFromDB();
                isRtpLoaded = oDisplaySettings != null;
            }

            if (oDisplaySettings == null) {
                DebugTracer.trace(1, ProfileDialog.class.getName(),
                        "getRtpPreferenceSettingFromDB():", "oDisplaySettings is NULL");
            } else {
                if (null != oDisplaySettingPanel) {
                    oDisplaySettingPanel.populateExistingValues(oDisplaySettings);
                }
                HelpManager.getInstance().enableHelpKey(
                                                        getRootPane(),
                                                        PerfHelpFileResourceMgr.getInstance().getHelpResource(
                                                                                                              "RTP_DATA_QUERY_PROFILESETTINGS"));
            }

            break;
        default:
            break;
        }
    }

    /**
     * 
     * Method used for initializing Display Options panel for data query display options.
     * 
     */
    private void initDQPanel() {
        DebugTracer.trace(String.format(Locale.ROOT, "initDQPanel--Start %s",
                new Date(System.currentTimeMillis())));
        // Remove the existing or the present component in the right
        // component of the oSplitter pan
        removeDisplaySettingPanel();
        oDisplaySettingPanel = getDataQueryProfileSettingObject();
        DebugTracer.trace(String.format(Locale.ROOT, "initDQPanel--End %s",
                new Date(System.currentTimeMillis())));
        // Finally add the panel to the right component of the oSplitter pane
        oSplitter.setRightComponent(oDisplaySettingPanel);
    }

    /**
     * 
     * Method used for initializing the object of DataQuery display options panel.
     * 
     */
    private IProfileDisplaySetting getDataQueryProfileSettingObject() {
        IProfileDisplaySetting oDiaglogObj = null;
        try {
            Constructor<?>[] constructor;
            Class<?> oClassObj = Class.forName("com.huawei.pms.historydata.view.profile.ProfileSettingsDailog");

            constructor = oClassObj.getConstructors();
            // getConstructors returns constructors in no particular order, so this relies on the
            // first public constructor of the loaded class taking a single int resource type id.
            // On failure an error is shown and null is returned.
            oDiaglogObj = (IProfileDisplaySetting) constructor[0].newInstance(iResTypeId);
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException
                | InstantiationException e) {
            PMSFrameworkUtil.setDefaultCursor();
            DebugTracer.trace(e);
            CommonUtility.showErrorMsgDlg(null != e.getCause() ? e.getCause().getMessage() : e.getMessage(), -1);
        }
        return oDiaglogObj;
    }

    /**
     * 
     * Method used for initializing Display Options panel for RTP options.
     * 
     */
    private void initRTPPanel() {
        // Remove the existing or the present component in the right
        // component of the oSplitter pan
        removeDisplaySettingPanel();
        oDisplaySettingPanel = getRTPProfileSettingObject();
        // Finally add the panel to the right component of the oSplitter pane
        oSplitter.setRightComponent(oDisplaySettingPanel);
    }

    /**
     * 
     * Method used for initializing the object of RTP display options panel.
     * 
     */
    private IProfileDisplaySetting getRTPProfileSettingObject() {
        IProfileDisplaySetting oDiaglogObj = null;
        try {
            Constructor<?>[] constructor;
            Class<?> oClassObj = Class.forName("com.huawei.pms.pmsutility.profile.RTPSettingPanel");
            constructor = oClassObj.getConstructors();
            // The RTP panel's first public constructor is given this dialog.
            oDiaglogObj = (IProfileDisplaySetting) constructor[0].newInstance(this);
        } catch (Exception e) {
            PMSFrameworkUtil.setDefaultCursor();
            DebugTracer.trace(e);
            CommonUtility.showErrorMsgDlg((null != e.getCause() ? e.getCause() : e).toString(), -1);
        }
        return oDiaglogObj;
    }

    /**
     * 
     * Method used for removing any oDisplaySettingPanel Panel already present.
     * 
     */
    private void removeDisplaySettingPanel() {
        // On the first call the right side still holds the placeholder that JSplitPane creates by
        // default, which is not an IProfileDisplaySetting, so the slot is cleared instead.
        if (oSplitter.getRightComponent() instanceof IProfileDisplaySetting) {
            oSplitter.remove(oDisplaySettingPanel);
        } else {
            oSplitter.setRightComponent(null);
        }
    }

    /**
     * 
     * Method used for setting the component code.
     * 
     */
    private void setComponentCode() {
        oDisplaySettingPanel.setName(PerfResourceMgr.getInstance().getResString(
                                                                                "ProfileDialog_m_mainPanel"));
        oOkButton.setName(PerfResourceMgr.getInstance().getResString("ProfileDialog_m_okButton"));
        oSplitter.setName("com.huawei.pmsutility.profile.ProfileDialog.splitter");
        oCancelButton.setName(PerfResourceMgr.getInstance().getResString(
                                                                         "ProfileDialog_m_cancelButton"));
        oButtonsPanel.setName(PerfResourceMgr.getInstance().getResString(
                                                                         "ProfileDialog_m_ButtonsPanel"));
        setName(PerfResourceMgr.getInstance().getResString("ProfileDialog"));

    }

    /**
     * Method used for adding all event listeners/event handlers.
     * 
     */
    public void addAcction() {
        oOkButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The dialog is disposed only when saving succeeded; otherwise it stays open for
                // another try.
                if (okBtnActionPerformed()) {
                    disposePanel();
                    // The event is handled on a later pass of the event queue, after dispose. The
                    // panel's cached objects are cleared only after the handler has run.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            DebugTracer.trace(1, getClass().getName(),
                                    "addAcction ", "PMS Thread --> Enter add action thread");
                            PMSEvent event = new PMSEvent(-1, 8,
                                    oDisplaySettings);
                            ProfileNotificationHandler.getInstance().handleEvent(event);
                            clearObjects();
                            DebugTracer.trace(1, getClass().getName(),
                                    "addAcction ", "PMS Thread --> Exit add action thread");
                        }
                    });
                }

            }
        });

        oCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelBtnActionPerformed();
            }
        });

        oModuleTree.addTreeSelectionListener(new ModuleTreeSelectionListener());
        ActionListener f1KeyHandler = new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                helpDisplay();
            }
        };
        KeyStroke f1KeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
        // RootPane is in JInternalFrame.
        rootPane.registerKeyboardAction(f1KeyHandler, f1KeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    /**
     * 
     * Method used as action listener for Ok button.
     * 
     */
    public boolean okBtnActionPerformed() {
        // The open panel's edits are written into oDisplaySettings before saving.
        if (null != oDisplaySettingPanel) {
            oDisplaySettingPanel.updateSettings(oDisplaySettings);
        }

        // Save profile settings
        try {
            oDisplaySettings.saveProfileSettings();
        } catch (PerfException e) {
            DebugTracer.trace(e);
            // The error dialog is parented to the first component of the desktop pane. Returning
            // false keeps the dialog open.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0),
                                          e.toString(),
                                          e.getErrorCode());
            return false;
        }

        return true;
    }

    /**
     * Action listener for Cancel button.
     * 
     */
    public void cancelBtnActionPerformed() {
        // Nothing is saved here. Edits that a module switch already copied into oDisplaySettings
        // stay in that object.
        clearObjects();
        dispose();
    }

    /**
     * Method used for disposing the Module Panel.
     * 
     */
    public void disposePanel() {
        dispose();
    }

    /**
     * Clears the cached objects of the current display setting panel.
     * 
     */
    private void clearObjects() {
        if (null != oDisplaySettingPanel) {
            oDisplaySettingPanel.clearObjects();
        }
    }

    /**
     * Show help.
     * 
     */
    private void helpDisplay() {
        HelpManager.getInstance().enableHelp(this,
                                             PerfResourceMgr.getInstance().getResString("HELP_TOPIC_"));
    }

    /**
     * Handler for tree selection.
     * 
     */
    private class ModuleTreeSelectionListener implements TreeSelectionListener {
        /**
         * Tree selct event listener.
         * 
         */
        public void valueChanged(TreeSelectionEvent event) {
            TreePath path = event.getPath();
            DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) path.getLastPathComponent();

            Object userObject = selectedNode.getUserObject();
            // Only nodes carrying a Module are handled.
            if (userObject instanceof Module) {
                handleSelection((Module) userObject);
            }

        }
    }

    /**
     * Refresh dialog size automatically
     * when the size of pms window is changed.
     * 
     */
    private void autoRefreshDialogSize() {
        // The first check comes one second after scheduling, then one follows every second. These
        // run on the timer's own thread, and the resizing is passed to the Swing event thread.
        reSizeTimer = new Timer();
        reSizeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isVisible()) {
                    if (CommonUtility.isWindowSizeChanged()) {
                        SwingUtilities.invokeLater(ProfileDialog.this::resetDialogSize);
                    }
                } else {
                    // Cancelling once the dialog is hidden also ends the timer's thread, so no
                    // check outlives the dialog.
                    reSizeTimer.cancel();
                }
            }

        }, 1000L, 1000L);
    }

    /**
     * Reset dialog size
     * when the size of pms window is changed.
     * 
     */
    private void resetDialogSize() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The width is fixed at 1100, and the height is 70% of the screen. For a 1080 pixel screen
        // that is 1080 - (int)(0.3 * 1080) = 1080 - 324 = 756.
        Dimension dialogSize = new Dimension(1100, 
                                             screenSize.height - (int) (0.3 * screenSize.height));
        CommonUtility.setDialogLocation(this, dialogSize.width, dialogSize.height);
        setPreferredSize(dialogSize);
        validate();
    }

    /**
     * Gets the value of isIndiChanged field.
     * 
     * @return {@code true} if the indicator color settings were changed
     */
    public boolean isIndiChanged() {
        return isIndiChanged;
    }

}
