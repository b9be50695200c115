/*
 * Builds the single shared button row for the topology view: a count panel, the auto-refresh check
 * box and the Quick Create, Create, Modify, Refresh and Save buttons, all in one GridBag row.
 * Construction reads the user's create and modify privileges first, then builds the components,
 * wires one shared ButtonActionListener and assigns component names. The privilege flags then gate
 * every later enable call for Create and Modify. Clicks are dispatched by action command to popup
 * menus, other panels' singletons, a deferred table refresh, or starting and stopping the TCA
 * status checker. setToNull detaches listeners, nulls the buttons and clears the static instance,
 * so the next getInstance builds a fresh panel.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.TCAThreadExecutor;
import com.huawei.pms.slipview.PerfModInstPopupMenu;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.multifilter.common.FilterConstants;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * @className - PerfTopoViewMgmtButtonPanel
 */
public class PerfTopoViewMgmtButtonPanel extends PerfResourceInstanceMgmtButtonPanel {
    
    private static final long serialVersionUID = -7080381179862183998L;

    /**
     * Lazily created shared panel; getInstance fills it and setNull, reached through nullify and
     * setToNull, clears it again.
     */
    private static PerfResourceInstanceMgmtButtonPanel instance;
    
    /** m_CreateButton */
    private JButton m_CreateButton;

    /** m_hasCreateMonitorPriv */
    private boolean m_hasCreateMonitorPriv = false;

    /** m_hasModifyMonitorPriv */
    private boolean m_hasModifyMonitorPriv = false;

    /** MODIFY button */
    private JButton modifyButton;

    /** QUICK CREATE button */
    private JButton m_QuickCreateButton = null;

    /** REFRESH button */
    private JButton m_RefreshButton;

    /** SAVE button */
    private JButton m_SaveButton;

    /** buttonListener */
    private transient ActionListener buttonListener = null;

    /**
     * Constructor
     */
    private PerfTopoViewMgmtButtonPanel() {
        // check respective user priv for commands
        checkUserPrivileges();
        // Privileges must be read before initPanel, because initDownPanel uses both flags for the
        // buttons' initial enabled state.
        initPanel();
    }

    /**
     * @return PerfResourceInstanceMgmtButtonPanel
     */
    public static PerfResourceInstanceMgmtButtonPanel getInstance() {
        // The first call builds the panel and reads privileges once; later privilege changes are
        // not seen until nullify clears the instance and a new one is built.
        if (null == instance) {
            instance = new PerfTopoViewMgmtButtonPanel();
        }
        return instance;
    }

    /**
     * Called as the last step of setToNull: drops every child component of the panel and then the
     * static reference.
     */
    private static void setNull() {
        if (instance != null) {
            instance.removeAll();
            instance = null;
        }
    }

    /**
     * @Function - nullify
     * @Description - Releases the single instance of this panel.
     */
    public static  void nullify() {
        // Does nothing when no panel exists; otherwise the instance's setToNull cleans up its
        // fields and ends by clearing the static reference through setNull.
        if (null != instance) {
            instance.setToNull();
        }
    }

    /**
     * @Function - PerfTopoViewMgmtButtonPanel.addAllListener
     * @Description - Adds ActionListener for the Button panel.
     */
    private void addAllListener() {
        DebugTracer.trace(1, getClass().getName(), "addAllListener ", "Entering addAllListener");
        // One listener object is shared by all six controls, and setToNull removes this same
        // reference, so it must remain the object that was added.
        buttonListener = new ButtonActionListener();
        m_QuickCreateButton.addActionListener(buttonListener);
        m_CreateButton.addActionListener(buttonListener);
        modifyButton.addActionListener(buttonListener);
        m_RefreshButton.addActionListener(buttonListener);
        m_SaveButton.addActionListener(buttonListener);
        // The check box comes from the base class; its AUTO_REFRESH command is set in
        // initDownPanel, which runs before this method.
        getAutoRefreshCheckBox().addActionListener(buttonListener);
        DebugTracer.trace(1, getClass().getName(), "addAllListener ", "Exiting addAllListener");
    }

    /**
     * @Function - PerfTopoViewMgmtButtonPanel.initDownPanel
     * @Description - Initalizes Required GUI components like the check box,label and Buttons present in the Button Panel.
     */
    private void initDownPanel() {
        DebugTracer.trace(1, getClass().getName(), "initDownPanel ", "Entering initDownPanel");
        // ButtonActionListener checks this command to start or stop the TCA status checker; the
        // box starts checked.
        getAutoRefreshCheckBox().setActionCommand("AUTO_REFRESH");
        getAutoRefreshCheckBox().setSelected(true);
        m_QuickCreateButton = new JButton();
        m_QuickCreateButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_120);
        m_QuickCreateButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_120);
        m_QuickCreateButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_120);
        m_QuickCreateButton.setMnemonic('Q');
        m_QuickCreateButton.setText(PerfResourceMgr.getInstance().getResString("QuickCreatePopupMenu"));
        // The arrow icon appears only when NPMS is deployed, which is also the only case in which
        // Quick Create opens a popup menu instead of creating directly.
        if (PerfModule.getInstance().isNpmsDeployed()) {
            m_QuickCreateButton.setIcon(ResourceMng.getInstance().getIconDirect("pms/uparrow.gif"));
        }
        // Quick Create follows the create privilege alone, and unlike the four buttons below it is
        // not forced off at the end of this method.
        m_QuickCreateButton.setEnabled(m_hasCreateMonitorPriv);
        m_QuickCreateButton.setActionCommand("QUICK_CREATE");
        m_QuickCreateButton.setHorizontalTextPosition(SwingConstants.LEFT);
        m_CreateButton = new JButton();
        m_CreateButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_CreateButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_CreateButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_CreateButton.setMnemonic('C');
        m_CreateButton.setText(PerfResourceMgr.getInstance().getResString("NewInstanceButton"));
        m_CreateButton.setEnabled(m_hasCreateMonitorPriv);
        m_CreateButton.setActionCommand("MANUAL_CREATE");
        modifyButton = new JButton();
        modifyButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        modifyButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        modifyButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        modifyButton.setMnemonic('M');
        modifyButton.setText(PerfResourceMgr.getInstance().getResString("ModifyInstanceButton"));
        modifyButton.setEnabled(m_hasModifyMonitorPriv);
        modifyButton.setActionCommand("MODIFY_INSTANCE");
        // Modify always shows the arrow icon because clicking it always opens a popup menu.
        modifyButton.setIcon(ResourceMng.getInstance().getIconDirect("pms/uparrow.gif"));
        modifyButton.setHorizontalTextPosition(SwingConstants.LEFT);
        m_RefreshButton = new JButton();
        m_RefreshButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_RefreshButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_RefreshButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_RefreshButton.setMnemonic('F');
        m_RefreshButton.setText(PerfResourceMgr.getInstance().getResString(
            "REFRESH_TOPOVIEW_INSTNACE"));
        m_RefreshButton.setActionCommand("REFRESH");
        m_SaveButton = new JButton();
        m_SaveButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_SaveButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_SaveButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_SaveButton.setMnemonic('S');
        m_SaveButton.setText(PerfResourceMgr.getInstance().getResString("SAVE_TOPOVIEW_INSTNACE"));
        m_SaveButton.setActionCommand("SAVE_ALL");
        m_SaveButton.setIcon(ResourceMng.getInstance().getIconDirect("pms/uparrow.gif"));
        m_SaveButton.setHorizontalTextPosition(SwingConstants.LEFT);
        final int ten = 10;
        final int twelve = 12;
        // The row uses grid columns 0 to 7 of row 0: count panel, check box, filler panel, then
        // the five buttons from Quick Create to Save.
        add(getCountPanel(), new GridBagConstraints(
            0,
            0,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.FIRST_LINE_START,
            GridBagConstraints.NONE,
            new Insets(twelve, ten, ten, 0),
            0,
            0));
        add(getAutoRefreshCheckBox(), new GridBagConstraints(
            1,
            0,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.FIRST_LINE_START,
            GridBagConstraints.NONE,
            new Insets(ten, 15, ten, 0),
            0,
            0));
        // This empty panel is the only cell with horizontal weight (1.0), so it takes all spare
        // width and pushes the buttons to the right end of the row.
        add(new JPanel(), new GridBagConstraints(
            2,
            0,
            1,
            1,
            1.0,
            0.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.NONE,
            new Insets(twelve, 0, ten, 0),
            0,
            0));
        // The buttons anchor at FIRST_LINE_END with a right inset of 10, which leaves a 10-pixel
        // gap between neighbours.
        add(m_QuickCreateButton, new GridBagConstraints(
            3,
            0,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.FIRST_LINE_END,
            GridBagConstraints.NONE,
            new Insets(twelve, 0, ten, ten),
            0,
            0));
        add(m_CreateButton, new GridBagConstraints(
            4,
            0,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.FIRST_LINE_END,
            GridBagConstraints.NONE,
            new Insets(twelve, 0, ten, ten),
            0,
            0));
        add(modifyButton, new GridBagConstraints(
            5,
            0,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.FIRST_LINE_END,
            GridBagConstraints.NONE,
            new Insets(twelve, 0, ten, ten),
            0,
            0));
        add(m_RefreshButton, new GridBagConstraints(
            6,
            0,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.FIRST_LINE_END,
            GridBagConstraints.NONE,
            new Insets(twelve, 0, ten, ten),
            0,
            0));
        add(m_SaveButton, new GridBagConstraints(
            7,
            0,
            1,
            1,
            0.0,
            0.0,
            GridBagConstraints.FIRST_LINE_END,
            GridBagConstraints.NONE,
            new Insets(twelve, 0, ten, ten),
            0,
            0));
        setMaximumSize(new Dimension(1700, 21));
        // Create, Modify, Refresh and Save start disabled whatever the privileges; the status
        // setters enable them later, still combined with the privilege flags for Create and
        // Modify.
        m_CreateButton.setEnabled(false);
        modifyButton.setEnabled(false);
        m_RefreshButton.setEnabled(false);
        m_SaveButton.setEnabled(false);
        DebugTracer.trace(1, getClass().getName(), "initDownPanel ", "Exiting initDownPanel");
    }

    /**
     * @see com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel
     *      #setButtonStatus(boolean)
     * @Description - enables or disables the create, refresh, modify and save buttons.
     * @param - aFlag 
     *            BooleanValue
     */
    @Override
    public void setButtonStatus(final boolean aFlag) {
        // Create and Modify need both the flag and the matching privilege, while Refresh and Save
        // follow the flag alone; e.g. aFlag true without modify privilege enables Refresh and Save
        // but leaves Modify off. Quick Create is not touched here.
        m_CreateButton.setEnabled(aFlag && this.m_hasCreateMonitorPriv);
        m_RefreshButton.setEnabled(aFlag);
        if (modifyButton != null) {
            modifyButton.setEnabled(aFlag && this.m_hasModifyMonitorPriv);
        }
        m_SaveButton.setEnabled(aFlag);
    }

    /**
     * @see com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel
     *      #setRefreshButtonStatus(boolean)
     * @Description - enables or disables the refresh button.
     * @param - aFlag 
     *            BooleanValue
     */
    @Override
    public void setRefreshButtonStatus(final boolean aFlag) {
        m_RefreshButton.setEnabled(aFlag);
    }

    /**
     * @see com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel
     *      #setSaveButtonStatus(boolean)
     * @Description - enables or disables the Save button.
     * @param - aFlag 
     *            BooleanValue
     */
    @Override
    public void setSaveButtonStatus(final boolean aFlag) {
        // if the search is result of monitored instances than save button
        // will enable else it will be disabled
        int monitorType = PerfTopoViewMultiQueryPanel.getInstance().getMonitorType();
        // Save is enabled only when aFlag is true and the query panel's monitor type equals the
        // ordinal of MONITOR; any other monitor type keeps Save disabled even for aFlag true.
        m_SaveButton.setEnabled(aFlag && FilterConstants.MONITOR_TYPE.MONITOR.ordinal() == monitorType);
    }

    /**
     * @see com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel
     *      #setCreateButtonStatus(boolean)
     * @Description - enables or disables the create button.
     * @param - aFlag BooleanValue
     */
    @Override
    public void setCreateButtonStatus(final boolean aFlag) {
        // A caller cannot enable Create for a user without the create privilege.
        m_CreateButton.setEnabled(aFlag && this.m_hasCreateMonitorPriv);
    }

    /**
     * @Function - PerfTopoViewMgmtButtonPanel.initPanel
     * @Description - This method initializes GridBagLayout for this panel
     */
    private void initPanel() {
        // The layout must be set before initDownPanel adds components with GridBagConstraints, and
        // addAllListener and setComponentCodes must follow it because they dereference the buttons
        // it creates.
        GridBagLayout gridBagLayout = new GridBagLayout();
        this.setLayout(gridBagLayout);
        initDownPanel();
        addAllListener();
        setComponentCodes();
    }

    /**
     * @Function - PerfTopoViewMgmtButtonPanel.setComponentCodes
     * @Description - This method sets the component names from PerfResourceMgr
     */
    private void setComponentCodes() {
        // Component names are looked up from resource keys, so each name is whatever string the
        // resource manager returns for that key.
        m_SaveButton.setName(PerfResourceMgr.getInstance().getResString(
            "PMS_TOPOVIEW_BUTTONPANEL_m_SaveButton"));
        m_RefreshButton.setName(PerfResourceMgr.getInstance().getResString(
            "PMS_TOPOVIEW_BUTTONPANEL_m_RefreshButton"));
        modifyButton.setName(PerfResourceMgr.getInstance().getResString(
            "PMS_MONITORINSTANCE_BUTTONPANEL_m_ModifyButton"));
        m_CreateButton.setName(PerfResourceMgr.getInstance().getResString(
            "PMS_TOPOVIEW_BUTTONPANEL_m_QuickCreateButton"));
        this.setName(PerfResourceMgr.getInstance().getResString("PMS_TOPOVIEW_BUTTONPANEL"));
    }

    /**
     * @Function - PerfTopoViewMgmtButtonPanel.checkUserPrivileges
     * @Description - This method checks for user Privileges
     */
    private void checkUserPrivileges() {
        DebugTracer.trace(1, getClass().getName(), "checkUserPrivileges",
            "Entering checkUserPrivileges");
        // Both privilege flags are read only here, once per panel instance.
        m_hasCreateMonitorPriv = PerfModule.getInstance().isPrivToCreateMonitorInstance();
        // The modify flag comes from a numeric operation-privilege check rather than a dedicated
        // method.
        m_hasModifyMonitorPriv = PerfModule.getInstance().hasUserOperationPrivilege(
            32305);
        DebugTracer.trace(1, getClass().getName(), "checkUserPrivileges",
            "Leaving checkUserPrivileges");
    }

    /**
     * @Function - getCreateBtn
     * @Description - Returns the create button
     */
    @Override
    public JButton getCreateBtn() {
        return m_CreateButton;
    }

    /**
     * @Function - RemoveListeners.
     * @Description - For making Objects to Null and removing Listeners
     */
    @Override
    public void setToNull() {
        // Each button gets the same treatment: remove the shared listener, remove child components
        // such as popup menus added by the click handlers, and drop the reference.
        if (null != m_QuickCreateButton) {
            m_QuickCreateButton.removeActionListener(buttonListener);
            m_QuickCreateButton.removeAll();
            m_QuickCreateButton = null;
        }
        if (null != m_CreateButton) {
            m_CreateButton.removeActionListener(buttonListener);
            m_CreateButton.removeAll();
            m_CreateButton = null;
        }
        if (null != modifyButton) {
            modifyButton.removeActionListener(buttonListener);
            modifyButton = null;
        }
        if (null != m_RefreshButton) {
            m_RefreshButton.removeActionListener(buttonListener);
            m_RefreshButton.removeAll();
            m_RefreshButton = null;
        }
        if (null != m_SaveButton) {
            m_SaveButton.removeActionListener(buttonListener);
            m_SaveButton.removeAll();
            m_SaveButton = null;
        }
        // The count panel and check box belong to the base class, so they are cleared through its
        // setters rather than directly.
        if (null != this.getCountPanel()) {
            this.getCountPanel().removeAll();
            this.setCountPanel(null);
        }
        if (null != this.getAutoRefreshCheckBox()) {
            this.getAutoRefreshCheckBox().removeActionListener(buttonListener);
            this.getAutoRefreshCheckBox().removeAll();
            this.setAutoRefreshCheckBox(null);
        }
        // After this point the button setters on this object would dereference null fields, so
        // callers must not use the panel again after cleanup.
        buttonListener = null;
        // Runs last, after all fields are cleared, so the static reference is dropped only once
        // the instance's own cleanup is done.
        setNull();
    }

    /**
     * @param isVisible
     */
    @Override
    public void setVisibleQuickCreateBtn(final boolean isVisible) {
        m_QuickCreateButton.setVisible(isVisible);
    }

    /**
     * This panel has no delete button, so the call has no effect.
     */
    @Override
    public void setDeleteButtonStatus(boolean flag) {
    }

    @Override
    public void setModifyButtonStatus(final boolean flag) {
        // Like Create, Modify can only be enabled when the user holds the modify privilege.
        modifyButton.setEnabled(flag && this.m_hasModifyMonitorPriv);
    }

    @Override
    public void setQuickCreateStatus(boolean isEnable) {
        // Unlike the Create and Modify setters, this ignores the create privilege and applies
        // isEnable directly.
        m_QuickCreateButton.setEnabled(isEnable);
    }

    /**
     * sets visible the SAVE button
     * @param isEnable
     */
    @Override
    public void setVisibleSaveButtonBtn(final boolean isEnable) {
        m_SaveButton.setVisible(isEnable);
    }

    @Override
    public void setAutoRefreshCheckBox(final boolean isEnable) {
        // Acts only while the box is checked, so a user who unchecked auto-refresh does not have
        // the status checker restarted by this call; true activates it, false deactivates it.
        if (getAutoRefreshCheckBox().isSelected()) {
            if (isEnable) {
                TCAThreadExecutor.getInstance(0).activateTCAStatusChecker();
            } else {
                TCAThreadExecutor.getInstance(0).deActivateTCAStatusChecker();
            }
        }
    }

    /**
     * This method contains condition for modify button action in topoview.
     */
    private void onModBtnActionPerformed() {
        // Each click builds a fresh modify popup menu and places it relative to the Modify button.
        int iXLocation = -1;
        JPopupMenu oPopupMenu = new PerfModInstPopupMenu();
        double yloc = modifyButton.getLocation().getY() + 10;
        int height = modifyButton.getSize().height;
        int resStyleType = PopupMenuOperation.getInstance(1).getResStyleType();
        // The vertical offset depends on the resource style type: types 2 and 3 subtract 155,
        // others 135. E.g. with y 12 and height 21, round(12 + 10 + 21) = 43 and 43 - 135 = -92,
        // so the menu opens above the button.
        if (resStyleType == 2 || resStyleType == 3) {
            height = Long.valueOf(Math.round(yloc + height)).intValue() - 155;
        } else {
            height = Long.valueOf(Math.round(yloc + height)).intValue() - 135;
        }
        // Integer division centres the menu by item count: 4 items give 40 - 2 * 20 = 0, 3 items
        // give 40 - 1 * 20 = 20.
        iXLocation = 40 - ((oPopupMenu.getComponentCount() / 2) * 20);
        // The menu becomes a child of the button before it is shown.
        modifyButton.add(oPopupMenu);
        oPopupMenu.show(modifyButton, iXLocation, height);
    }

    /**
     * This method shows the quick create popup menu in topoview.
     */
    private void onQuickcreateBtnActionPerformed() {
        // Offers two choices, normal creation and creation deployed to a remote collector, whose
        // commands MenuItemListener maps to quickCreateAction(0) and quickCreateAction(1).
        int iXLocation = -1;
        // get popup menu object.
        JPopupMenu oPopupMenu = new JPopupMenu();
        ActionListener menuListener = new MenuItemListener();
        JMenuItem creatMonitorInstance = new JMenuItem();
        creatMonitorInstance.setText(PerfResourceMgr.getInstance().getResString(
            "NewInstanceTitle"));
        creatMonitorInstance.setMnemonic('C');
        creatMonitorInstance.setEnabled(true);
        creatMonitorInstance.setActionCommand("CREATE_NORMAL");
        creatMonitorInstance.addActionListener(menuListener);
        oPopupMenu.add(creatMonitorInstance);
        JMenuItem creatNPMSInstance = new JMenuItem();
        creatNPMSInstance.setText(PerfResourceMgr.getInstance().getResString("isDeployToRemoteCollector"));
        creatNPMSInstance.setMnemonic('N');
        creatNPMSInstance.setEnabled(true);
        creatNPMSInstance.setActionCommand("CREATE_NPMS");
        creatNPMSInstance.addActionListener(menuListener);
        oPopupMenu.add(creatNPMSInstance);
        double yloc = m_QuickCreateButton.getLocation().getY() + 10;
        int height = m_QuickCreateButton.getSize().height;
        // Same placement rule as the Modify popup, with a fixed offset of 93: y 12 and height 21
        // give 43 - 93 = -50.
        height = Long.valueOf(Math.round(yloc + height)).intValue() - 93;
        // The menu always has two items, so x is 20 - (2 / 2) * 20 = 0.
        iXLocation = 20 - ((oPopupMenu.getComponentCount() / 2) * 20);
        // Add to the button if required.
        m_QuickCreateButton.add(oPopupMenu);
        // Show the popup.
        oPopupMenu.show(m_QuickCreateButton, iXLocation, height);
    }

    /**
     * 
     * Class Name : MenuItemListener
     */
    static class MenuItemListener implements ActionListener {
        @Override
        public void actionPerformed(final ActionEvent event) {
            String strCommand = event.getActionCommand();
            // Commands are not exclusive in code, but each menu item carries only one of the two,
            // so a single create runs per click.
            if (strCommand.equals("CREATE_NORMAL")) {
                PerfTopoViewUnMonitorResPanel.getInstance().quickCreateAction(
                    0);
            }
            if (strCommand.equals("CREATE_NPMS")) {
                PerfTopoViewUnMonitorResPanel.getInstance()
                    .quickCreateAction(1);
            }
        }
    }

    /**
     * 
     * Class Name : ButtonActionListener
     */
    class ButtonActionListener implements ActionListener {
        /**
         * @param event
         *            the ActionEvent that identifies what the user did
         */
        @Override
        public void actionPerformed(final ActionEvent event) {
            // Commands are checked in order and each of the first four branches returns once it
            // has handled its command; SAVE_ALL and AUTO_REFRESH share no command, so at most one
            // of them runs.
            final String actionCommand = event.getActionCommand();
            if ("QUICK_CREATE".equals(actionCommand)) {
                // With NPMS deployed the user chooses the creation type from a popup; otherwise
                // normal creation (0) runs at once, the same as the CREATE_NORMAL menu item.
                if (PerfModule.getInstance().isNpmsDeployed()) {
                    onQuickcreateBtnActionPerformed();
                } else {
                    PerfTopoViewUnMonitorResPanel.getInstance().quickCreateAction(
                        0);
                }
                return;
            }
            if ("MANUAL_CREATE".equals(actionCommand)) {
                // Checks the visibility of one specific framework module before starting a new
                // creation.
                if (PMSFrameworkUtil.isModuleVisible(100)) {
                    // While this module is visible, instance creation is reported as in progress.
                    CommonUtility.showInformationDlg(
                        null,
                        PerfResourceMgr.getInstance().getResString("INSTANCE_CREATION_IN_PROGRESS"));
                } else {
                    PopupMenuOperation.getInstance(1).newAction();
                }
                return;
            }
            if ("MODIFY_INSTANCE".equals(actionCommand)) {
                onModBtnActionPerformed();
                return;
            }
            if ("REFRESH".equals(actionCommand)) {
                // Disabling first stops further clicks from firing until the deferred refresh has
                // run.
                m_RefreshButton.setEnabled(false);
                // invokeLater queues the refresh on the Swing event dispatch thread after the
                // current event, not on a separate thread.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData",
                            "PMS Thread --> Enter refresh slip table thread");
                        PerfResourceMgmtTopoViewPanel.getInstance().refreshSlipTable();
                        // Refresh is re-enabled only when refreshSlipTable returns normally.
                        m_RefreshButton.setEnabled(true);
                        DebugTracer.trace(1, getClass().getName(), "onReceiveProgressData",
                            "PMS Thread --> Exit refresh slip table thread");
                    }
                });
                return;
            }
            if ("SAVE_ALL".equals(actionCommand)) {
                // Saves whatever is selected through the shared popup-menu operations object.
                PopupMenuOperation.getInstance(1).saveSelected();
            }
            if ("AUTO_REFRESH".equals(actionCommand)) {
                // Swing updates the check box's selection before firing its action, so isSelected
                // already reflects the user's click: checked starts the checker, unchecked stops
                // it.
                if (getAutoRefreshCheckBox().isSelected()) {
                    TCAThreadExecutor.getInstance(0).activateTCAStatusChecker();
                } else {
                    TCAThreadExecutor.getInstance(0).deActivateTCAStatusChecker();
                }
            }
        }
    }
}
