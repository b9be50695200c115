/*
 * Builds the control row of a real-time performance monitor: a navigation panel, show-grid and
 * absolute-data checkboxes, a background colour button, and save and print buttons, laid out in
 * one GridBagLayout row. The constructor creates and sizes the navigation panel and has the
 * monitor panel build its result panel before any other component exists. Each user action is
 * deferred with SwingUtilities.invokeLater. It writes the new state into the shared RTPSessionInfo
 * display attributes and then either sends an RTPEvent to the session's monitor panel or asks
 * RTPManager to update session parameters. setToNullObj drops every reference the panel holds, so
 * the panel cannot be used after it.
 */
package com.huawei.pms.realtimeperformance.view.monitorpanel;

import com.huawei.pms.historydata.model.ProfileSettings;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pms.realtimeperformance.controller.RTPManager;
import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.RTPResourcePagingModel;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class RTPButtonPanel extends JPanel {

    private static final long serialVersionUID = 7536196608771500157L;

    /**
     * Action command set on the colour button; ColorChoser uses it to tell a button click from the
     * colour dialog's OK callback, since both reach the same actionPerformed.
     */
    private static final String EDIT = "edit";

    // colour chooser and its dialog for the background colour
    private JColorChooser colorChooser;

    /**
     * Holds the most recent colour dialog created by ColorChoser; clearDlg sets it back to null.
     */
    private JDialog dialog;

    // to hold resource strings
    private transient PerfResourceMgr oResMgr = PerfResourceMgr.getInstance();

    // Basic component declaration

    private JLabel oGranularityLable;

    private transient GridBagLayout oLayout;

    private JLabel oDisplayModeLabel = new JLabel();

    private JButton oSaveBtn;

    private JButton oPrintBtn;

    private JCheckBox oShowGridChkBox;

    private JButton oClrSelBtn;

    private JCheckBox oPtnAbsoluteCheckBox;

    private RTPMonitorPanel oRTPMonitorPanel;

    private transient RTPSessionInfo oRTPSessionInfo;

    private JComboBox<CodeValue> oGranularityComboBox;

    // Granularity element
    private Vector<CodeValue> oGranularityVector;

    /**
     * Colour shown on the colour button and preselected when the chooser opens; it starts white
     * and is replaced by the stored preference or by pressing OK in the dialog.
     */
    private Color currentColor = Color.WHITE;

    private int selectedDisplayMode;

    private RTPNavigationPanel oNavigationPanel;

    private BaseInternalDialog parentDialog;

    private RTPResourcePagingModel m_oPagingModel;

    /**
     * Kept in a field so that setToNullObj can detach the same listener instance from the colour
     * button.
     */
    private transient ColorChoser colorEditor;

    /**
     * Order matters: the navigation panel must exist before the two init calls use it, and jbInit
     * runs last because addComponens adds that navigation panel to this panel.
     */
    public RTPButtonPanel(final RTPMonitorPanel oMonitorPanel, final RTPSessionInfo oSessionInfo,
            RTPResourcePagingModel oPagingModel) {
        // resource model for the navigation panel
        oRTPMonitorPanel = oMonitorPanel;
        oRTPSessionInfo = oSessionInfo;
        m_oPagingModel = oPagingModel;
        oNavigationPanel = new RTPNavigationPanel(oMonitorPanel, m_oPagingModel);
        initNavigationPanelPage();
        initNavigationPanel();
        initmodeCmbox();
        jbInit();
    }

    public final RTPNavigationPanel getNavigationPanel() {
        return oNavigationPanel;
    }

    public final void setNavigationPanel(RTPNavigationPanel navigationPanel) {
        this.oNavigationPanel = navigationPanel;
    }

    /**
     * The starting value of 1 is always overwritten; the navigation panel is sized from the number
     * of resources in the session, so getResourceList must not return null.
     */
    private void initNavigationPanelPage() {

        int iResCount = 1;

        iResCount = oRTPSessionInfo.getResourceList().size();

        oNavigationPanel.updateComponent(iResCount);
    }

    /**
     * With a navigation panel, the result panel covers all resources in the navigation panel's
     * display mode; without one, it falls back to mode 0 and page 1 only. The constructor always
     * creates the navigation panel, so the else branch applies only after
     * setNavigationPanel(null).
     */
    public final void initNavigationPanel() {
        if (null != oNavigationPanel) {
            oNavigationPanel.updatePagingModel(m_oPagingModel);
            oRTPMonitorPanel.createResultPanel(oNavigationPanel.getDisplayMode(), m_oPagingModel.getAllResources());
        } else {
            oRTPMonitorPanel.createResultPanel(0, m_oPagingModel.getResourcesInPage(1));
        }
    }
    /**
     * Components must be created before listeners are attached, before they are added and before
     * they are named, since addListener, addComponens and setComponentCodes dereference every
     * component field.
     */
    private void jbInit() {
        initPanel();
        initComponents();
        addListener();
        addComponens();
        setComponentCodes();

        // Profile setting mode 2 disables the grid and colour controls; updateDispComp also
        // re-evaluates the absolute-data checkbox on its own terms.
        if (2 == oRTPSessionInfo.getRtpProfileSettingMode()) {
            updateDispComp(false);
        }
    }

    /**
     * Only sets the display mode label text; no combo box is built here.
     */
    private void initmodeCmbox() {
        oDisplayModeLabel.setText(oResMgr.getResString("PerfDataQueryNavigationPanel.DisplayMode"));
    }

    /**
     * Disposes the dialog stored by disableNavigationPanel and does nothing if none was stored.
     */
    protected void closeParentDialog() {
        if (parentDialog != null) {
            parentDialog.dispose();
        }

    }

    public final int getSelectedDisplayMode() {

        return selectedDisplayMode;
    }
    /**
     * Gives each component a name taken from resource strings and fixes button sizes.
     */
    private void setComponentCodes() {

        oGranularityLable.setName(oResMgr.getResString("PMS_RTP_BUTTON_PANEL_m_oGranularityLable"));
        oGranularityComboBox.setName(oResMgr.getResString("PMS_RTP_BUTTON_PANEL_m_oGranularityTextField"));

        oSaveBtn.setName(oResMgr.getResString("PMS_RTP_BUTTON_PANEL_m_oSaveBtn"));
        oPrintBtn.setName(oResMgr.getResString("PMS_RTP_BUTTON_PANEL_m_oPrintBtn"));
        oShowGridChkBox.setName(oResMgr.getResString("PMS_RTP_BUTTON_PANEL_m_oShowGridChkBox"));
        oClrSelBtn.setName(oResMgr.getResString("PMS_RTP_BUTTON_PANEL_m_oClrSelBtn"));

        oSaveBtn.setSize(PerfConstants.U2K_BUTTON_SIZE_100);
        oSaveBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);

        oPrintBtn.setSize(PerfConstants.U2K_BUTTON_SIZE_100);
        oPrintBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);

        // The colour button gets a fixed 150 by 25 size so its longer label fits, while save and
        // print share the standard 100 size.
        oClrSelBtn.setPreferredSize(new Dimension(150, 25));
        oClrSelBtn.setSize(new Dimension(150, 25));
        oClrSelBtn.setMnemonic('O');
        oClrSelBtn.setToolTipText(oResMgr.getResString("SELECT_BACKGROUND_COLOR_RTP"));

        oPtnAbsoluteCheckBox.setName(oResMgr.getResString("PMS_RTP_BUTTON_PANEL_m_oPtnAbsoluteBtn"));

    }

    /**
     * Each handler only delegates to a method that queues the real work on the event thread.
     */
    private void addListener() {
        oSaveBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveBtnActionPerformed();
            }
        });

        oPrintBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                printBtnActionPerformed();
            }
        });

        // granularity
        oGranularityComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onGranularitySelection();
            }
        });

        // to show grid
        oShowGridChkBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onShowGridAction();
            }
        });

        // for color chooser
        oClrSelBtn.setActionCommand(EDIT);
        // One ColorChoser instance handles clicks on the colour button; the dialog's OK button
        // gets a separate instance in ColorChoser.actionPerformed.
        colorEditor = new ColorChoser();
        oClrSelBtn.addActionListener(colorEditor);

        // for ptn absolute data
        oPtnAbsoluteCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onShowPtnAbsoluteCheckBoxction();
            }
        });
    }

    /**
     * Returns early when the chosen code equals the session's current modularity, so reselecting
     * the active granularity makes no RTPManager call; otherwise the session is updated with the
     * new code.
     */
    protected void onGranularitySelection() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DebugTracer.trace(1, getClass().getName(), "onGranularitySelection ",
                        "PMS Thread --> Enter granualarity seldction thread");
                if (oGranularityComboBox.getSelectedItem() instanceof CodeValue) {

                    final CodeValue oVal = (CodeValue) oGranularityComboBox.getSelectedItem();

                    if (oVal.getCode() == oRTPSessionInfo.getSessionAttributes().getModularity()) {
                        return;
                    }

                    RTPManager.getInstance().updateSessionParameters(oRTPSessionInfo, true, oVal.getCode());
                }
                DebugTracer.trace(1, getClass().getName(), "onGranularitySelection ",
                        "PMS Thread --> Exit granualarity seldction thread");
            }
        });
    }

    /**
     * Copies the checkbox state into the display attributes and sends event 5 carrying them to the
     * panel that the session returns, not to the oRTPMonitorPanel field.
     */
    protected void onShowGridAction() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DebugTracer.trace(1, getClass().getName(), "onShowGridAction ",
                        "PMS Thread --> Enter RTP event on show grid thread");
                oRTPSessionInfo.getDisplayAttributes().setShowGrid(oShowGridChkBox.isSelected());

                RTPMonitorPanel oMonitorPanel = oRTPSessionInfo.getRTPPanel();
                oMonitorPanel.onRTPEvent(new RTPEvent(5, oRTPSessionInfo.getDisplayAttributes()));
                DebugTracer.trace(1, getClass().getName(), "onShowGridAction ",
                        "PMS Thread --> Exit RTP event on show grid thread");
            }
        });
    }

    /**
     * Indicator selection is cleared before the absolute-data flag changes and the PTN indicator
     * set is rebuilt, so no selection refers to indicators of the previous mode; event 6 then
     * redraws the panel.
     */
    protected void onShowPtnAbsoluteCheckBoxction() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DebugTracer.trace(1, getClass().getName(), "onShowPtnAbsoluteCheckBoxction ",
                        "PMS Thread --> Enter show ptn absolute thread");
                // clear all the indicators before selection

                oRTPSessionInfo.clearIndicatorSelection();

                oRTPSessionInfo.getDisplayAttributes().setShowPTNAbsData(oPtnAbsoluteCheckBox.isSelected());

                RTPUtil.updatePTNIndicators(oRTPSessionInfo, oPtnAbsoluteCheckBox.isSelected(), false);
                RTPMonitorPanel oMonitorPanel = oRTPSessionInfo.getRTPPanel();
                oMonitorPanel.onRTPEvent(new RTPEvent(6, oRTPSessionInfo.getDisplayAttributes()));
                DebugTracer.trace(1, getClass().getName(), "onShowPtnAbsoluteCheckBoxction ",
                        "PMS Thread --> Exit show ptn absolute thread");

            }
        });
    }
    /**
     * Deferred to the event queue so the button click returns before the monitor panel saves its
     * data.
     */
    protected void saveBtnActionPerformed() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DebugTracer.trace(1, getClass().getName(), "saveBtnActionPerformed ",
                        "PMS Thread --> Enter saveBtnActionPerformed thread");
                oRTPMonitorPanel.saveData();
                DebugTracer.trace(1, getClass().getName(), "saveBtnActionPerformed ",
                        "PMS Thread --> Exit saveBtnActionPerformed thread");
            }
        });
    }

    /**
     * Same deferral as saving; printing is done by the monitor panel.
     */
    protected void printBtnActionPerformed() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DebugTracer.trace(1, getClass().getName(), "printBtnActionPerformed ",
                        "PMS Thread --> Enter print thread");
                oRTPMonitorPanel.printData();
                DebugTracer.trace(1, getClass().getName(), "printBtnActionPerformed ",
                        "PMS Thread --> Exit print thread");
            }
        });
    }

    /**
     * Only the relative order of the grid columns matters, because empty GridBagLayout columns
     * take no width. The navigation panel has weight 1.0, so it takes the spare width and stays
     * centred between the left controls and the save and print buttons.
     */
    private void addComponens() {
        add(oShowGridChkBox, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.BOTH, new Insets(5, 5, 5, 0), 0, -5));
        add(oClrSelBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(10, 20, 5, 5), -5, -5));
        add(oNavigationPanel, new GridBagConstraints(6, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        add(oSaveBtn, new GridBagConstraints(10, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
        add(oPrintBtn, new GridBagConstraints(11, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
    }

    /**
     * Save and print are created before refreshSaveButton runs, because it enables or disables
     * both buttons. Its check reads the monitor panel's current page, which initNavigationPanel
     * set up in the constructor.
     */
    private void initComponents() {
        oGranularityLable = new JLabel(oResMgr.getResString("GranularityLabel"));
        // Granularity
        initGranElements();
        oGranularityComboBox = new JComboBox<>(oGranularityVector);

        // Selecting the first entry here happens before addListener, so it does not trigger a
        // granularity update.
        if (!oGranularityVector.isEmpty()) {
            oGranularityComboBox.setSelectedIndex(0);
        }

        oSaveBtn = new JButton(oResMgr.getResString("TOP_N_FAULT_SAVE_BUTTON"));
        oSaveBtn.setMnemonic('A');

        oPrintBtn = new JButton(oResMgr.getResString("PRINT"));
        oPrintBtn.setMnemonic('P');
        refreshSaveButton();
        oShowGridChkBox = new JCheckBox(oResMgr.getResString("SHOWGRID"));

        // If the stored display settings are missing, the grid checkbox stays unselected and no
        // grid event is sent.
        IDispalySettings displaySetting = ProfileSettings.getInstance().getDisplaySettings();
        if (displaySetting == null) {
            DebugTracer.trace(1, RTPButtonPanel.class.getName(), "getDisplaySettings():",
                    "DisplaySettings is NULL");
        } else {
            setRtpPreferenceForShowGrid(displaySetting.isRtpShowGrid());
        }

        oClrSelBtn = new JButton(oResMgr.getResString("SELECT_BACKGROUND_COLOR_RTP"));
        // for color chooser
        colorChooser = new JColorChooser();

        oPtnAbsoluteCheckBox = new JCheckBox(oResMgr.getResString("DISPLAY_ABSOLUTE_DATA"));
        // Enabled only when the session's first resource is of a transmission type.
        updatePTNAbsoluteCheckBox();

    }

    /**
     * With an empty resource list, oGranularityVector is left empty.
     */
    private void initGranElements() {
        // Entries follow the order of RTPUtil's modularity list. The first resource alone decides
        // whether the session counts as IP domain; for a resource that is neither Router nor
        // Switch, the 300 entry is dropped and every other entry is kept.
        oGranularityVector = new Vector<>(0);
        if (oRTPSessionInfo.getResourceList().isEmpty()) {
            DebugTracer.trace(1, RTPButtonPanel.class.getName(), "initGranElements",
                    "resource list is empty");
            return;
        }
        final boolean isIPDomain = isIPDomainResource(
                oRTPSessionInfo.getResourceList().get(0).getResourceInfo().getTDTName());
        final List<Integer> oList = RTPUtil.getModulartiyList();

        CodeValue oCodeVal = null;

        for (int index = 0; index < oList.size(); index++) {
            final int iModularity = oList.get(index);
            // granularity 300 is offered only for IP domain resources
            if (iModularity == 300 && !isIPDomain) {
                continue;
            }
            final String strVal = RTPUtil.getModularityValue(iModularity);
            oCodeVal = new CodeValue(iModularity, strVal);

            oGranularityVector.add(oCodeVal);
        }
    }

    /**
     * The match is case-insensitive against the two type names lowercased in the UI locale; a null
     * name gives false.
     */
    private boolean isIPDomainResource(String strTDTName) {
        boolean isIPDomain = false;
        if (null != strTDTName) {
            if (strTDTName.equalsIgnoreCase("Router".toLowerCase(ResourceMng.getInstance().getLocale()))
                    || strTDTName.equalsIgnoreCase("Switch".toLowerCase(ResourceMng.getInstance().getLocale()))) {
                isIPDomain = true;
            }
        }
        return isIPDomain;
    }

    /**
     * Save and print always share one enabled state, worked out from the resources on the current
     * page.
     */
    public void refreshSaveButton() {
        final boolean canBeSaved = isCurrentPageSaveable();
        oSaveBtn.setEnabled(canBeSaved);
        oPrintBtn.setEnabled(canBeSaved);
    }

    private void initPanel() {
        oLayout = new GridBagLayout();
        this.setLayout(oLayout);
    }

    /**
     * A page can be saved as soon as one of its resources has error code 0 or holds non-empty
     * data; a resource is skipped only when it has a nonzero error and no data. For example, error
     * 5 with data still counts, and an empty page gives false. Each resource ID must map to a
     * session resource, because its error code is read without a null check.
     */
    private boolean isCurrentPageSaveable() {
        final List<StResource> oResList = oRTPMonitorPanel.getCurrentPageResources();
        RTPSessionResource oSessionRes = null;
        ResourceIndicatorData oData = null;

        for (StResource oRes : oResList) {
            final String strResId = oRes.getResID();
            oSessionRes = oRTPSessionInfo.getSessionResourceForId(strResId);
            oData = oRTPSessionInfo.getPerfDataForResource(strResId);
            final long iErrorCode = oSessionRes.getErrorCode();

            if ((0 != iErrorCode) && ((null == oData) || (oData.isDataEmpty()))) {
                continue;
            }

            return true;
        }

        return false;
    }

    /**
     * The flag applies only to the grid and colour controls; the absolute-data checkbox is
     * re-evaluated from the resource type regardless of the flag.
     */
    public void updateDispComp(boolean bIsEnable) {
        oShowGridChkBox.setEnabled(bIsEnable);
        oClrSelBtn.setEnabled(bIsEnable);
        updatePTNAbsoluteCheckBox();
    }

    /**
     * An empty resource list leaves the checkbox state unchanged; otherwise only the first
     * resource's type name, compared without regard to case, decides.
     */
    public void updatePTNAbsoluteCheckBox() {
        final List<StResource> resList = oRTPSessionInfo.getStResourceList();
        if (!resList.isEmpty()) {
            final StResource oRes = resList.get(0);
            final String strTdtName = oRes.getTDTName();
            if ("PTN".equalsIgnoreCase(strTdtName) || "TRANSMISSION".equalsIgnoreCase(strTdtName)
                    || "TRANSMIT".equalsIgnoreCase(strTdtName) || "IP-PTN".equalsIgnoreCase(strTdtName)) {
                oPtnAbsoluteCheckBox.setEnabled(true);
            } else {
                oPtnAbsoluteCheckBox.setEnabled(false);
            }

        }
    }
    /**
     * A null dialog keeps any previously stored dialog; the navigation panel is emptied of its
     * children but kept.
     */
    public void disableNavigationPanel(BaseInternalDialog parentDialog) {
        if (oNavigationPanel != null) {
            if (null != parentDialog) {
                this.parentDialog = parentDialog;
            }
            oNavigationPanel.removeAll();
        }
    }

    /**
     * Release the comp. to gc
     */
    public void setToNullObj() {
        if (null != colorEditor) {
            oClrSelBtn.removeActionListener(colorEditor);
            oClrSelBtn.removeAll();
            colorEditor = null;
        }
        clearDlg();
        parentDialog = null;
        if (null != oNavigationPanel) {
            oNavigationPanel.removeAll();
            oNavigationPanel = null;
        }
        oRTPMonitorPanel = null;
        oRTPSessionInfo = null;

        if (null != oGranularityVector) {
            oGranularityVector.clear();
            oGranularityVector = null;
        }

    }

    /**
     * Clears and disposes the colour dialog that might be open.
     */
    private void clearDlg() {
        // The open dialog is found through the chooser's top-level ancestor rather than the dialog
        // field. Any exception during teardown is logged and swallowed, and both fields are nulled
        // either way.
        if (null != colorChooser) {
            Container topLevelAncestor = null;
            try {
                topLevelAncestor = colorChooser.getTopLevelAncestor();
                if (topLevelAncestor instanceof JDialog) {
                    final JDialog dialog = (JDialog) topLevelAncestor;
                    clearButtonListener(dialog);
                    dialog.getContentPane().removeAll();
                    dialog.getRootPane().removeAll();
                    colorChooser.removeAll();
                    dialog.dispose();
                }
            } catch (Exception e) {
                DebugTracer.trace(e);
            }

        }

        colorChooser = null;
        dialog = null;
    }

    /**
     * Removes all action listeners from the dialog's default button.
     *
     * @param dialog
     */
    private void clearButtonListener(final JDialog dialog) {
        // In a dialog made by JColorChooser.createDialog the default button is OK, so this removes
        // the ColorChoser listener attached there.
        final JButton defaultButton = dialog.getRootPane().getDefaultButton();
        if (null != defaultButton) {
            final ActionListener[] actionListeners = defaultButton.getActionListeners();
            if (null != actionListeners) {
                for (ActionListener actionListener : actionListeners) {
                    defaultButton.removeActionListener(actionListener);
                }
            }

        }
    }
    /**
     * setSelected does not fire action listeners, so the grid event is sent explicitly to keep the
     * display in step with the preference.
     */
    public void setRtpPreferenceForShowGrid(boolean isRtpShowGrid) {
        oShowGridChkBox.setSelected(isRtpShowGrid);
        onShowGridAction();
    }

    /**
     * Only the button colour and the chooser's next starting colour change; the display attributes
     * are not updated and no event is sent.
     */
    public void setRtpPreferenceForbackGrounColor(Color rtpbackGroundColor) {
        oClrSelBtn.setBackground(rtpbackGroundColor);
        currentColor = rtpbackGroundColor;
    }

    public JColorChooser getColorChooser() {
        return colorChooser;
    }

    public void setColorChooser(JColorChooser colorChooser) {
        this.colorChooser = colorChooser;
    }

    public JDialog getDialog() {
        return dialog;
    }

    public void setDialog(JDialog dialog) {
        this.dialog = dialog;
    }
    /**
     * A click on the colour button carries the EDIT command and opens the dialog. The dialog's OK
     * button sends a different command and takes the else branch; with no cancel listener, Cancel
     * only closes the dialog.
     */
    public class ColorChoser implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            if (EDIT.equals(e.getActionCommand())) {

                // The dialog is modal, so setVisible blocks until it closes; by then an OK press
                // has already run the else branch and updated currentColor.
                dialog = JColorChooser.createDialog(oRTPMonitorPanel,
                        PerfResourceMgr.getInstance().getResString("PICK_COLOR"), true, colorChooser, new ColorChoser(),
                        null);
                colorChooser.setColor(currentColor);
                dialog.setVisible(true);
                dialog.dispose();
                // After Cancel, currentColor is unchanged and the attributes get the same colour
                // again.
                oRTPSessionInfo.getDisplayAttributes().setColor(currentColor);

            } else {
                // User pressed dialog's "OK" button.
                currentColor = colorChooser.getColor();
                // Paints the button, stores the colour and sends the same event 5 used for the
                // grid so the monitor panel repaints.
                oClrSelBtn.setBackground(currentColor);
                oRTPSessionInfo.getDisplayAttributes().setColor(currentColor);
                RTPMonitorPanel oMonitorPanel = oRTPSessionInfo.getRTPPanel();
                oMonitorPanel.onRTPEvent(new RTPEvent(5, oRTPSessionInfo.getDisplayAttributes()));

            }

        }
    }
    /**
     * Default serialization only: transient fields such as the resource manager, layout, session
     * info and colour editor come back null after reading.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

}
