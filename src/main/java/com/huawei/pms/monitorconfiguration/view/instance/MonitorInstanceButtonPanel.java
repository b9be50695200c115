/*
 * Builds the single shared bottom bar of the monitor-instance view: a count panel, an auto-refresh
 * checkbox, a stretchable spacer and six buttons, all in one GridBagLayout row. The constructor
 * first reads the user's create and delete privileges, then builds and lays out the components,
 * attaches one shared listener and assigns component names, in that order. The listener dispatches
 * on action commands. Create and delete go to PopupMenuOperation, and template management goes to
 * PerfMenuItemHandler. Auto refresh toggles the TCA status checker, while modify, save and setting
 * open popup menus placed above their buttons. Other view code switches buttons through the
 * overridden status setters, and nullify tears the panel down so the next getInstance builds a
 * fresh one.
 */
package com.huawei.pms.monitorconfiguration.view.instance;

import com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.TCAThreadExecutor;
import com.huawei.pms.slipview.PerfModInstPopupMenu;
import com.huawei.pms.slipview.PerfSaveInstPopupMenu;
import com.huawei.pms.slipview.PerfSettingInstPopupMenu;
import com.huawei.pms.slipview.PopupMenuOperation;
import com.huawei.pmsutility.common.PerfConstants;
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
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

/**
 * This class contains the button panel for "Monitor Instances".
 * 
 */
public class MonitorInstanceButtonPanel extends PerfResourceInstanceMgmtButtonPanel
{
	private static final long serialVersionUID = -5838460642858896121L;

	/** Singleton instance of MonitorInstanceButtonPanel */
    private static PerfResourceInstanceMgmtButtonPanel m_oInstance;

    /** Button for creating a management instance */
    private JButton m_oNewButton;

    /** Button for modifying an existing management instance */
    private JButton m_oModifyButton;

    /** Button for deleting an existing management instance */
    private JButton m_oDeleteButton;


    /**
     * Opens the save popup menu; it starts disabled and is then driven by setSaveButtonStatus and
     * setVisibleSaveButtonBtn.
     */
    private JButton m_oSaveButton;
    /**
     * Opens the settings popup menu; setButtonStatus always enables it, whatever flag it receives.
     */
    private JButton settingButton;
    /**
     * Starts template management directly through PerfMenuItemHandler with no popup; like
     * settingButton, setButtonStatus always enables it.
     */
    private JButton tmplmgtMgButton;
    /** Flag for create privilege */
    private boolean m_hasCreateMonitorPriv;

    /** Flag for delete privilege */
    private boolean m_hasDeleteMonitorPriv;
    
    /** ButtonActionListener */
    private transient ActionListener m_oButtonListener;
    /*
     * Private constructor.
     */
    private MonitorInstanceButtonPanel()
    {
        super();
        // Privileges must be read before initPanel runs, because initDownPanel copies
        // m_hasCreateMonitorPriv and m_hasDeleteMonitorPriv into the New and Delete buttons'
        // enabled state.
        checkUserPrivileges();
        initPanel();
    }

    /**
     * Returns object of MonitorInstanceButtonPanel object
     * 
     * @return MonitorInstanceButtonPanel object
     */
    public static PerfResourceInstanceMgmtButtonPanel getInstance()
    {
        // The first call builds the panel and later calls return the same object until nullify
        // clears the field. The return type is the base panel, so callers only reach the
        // base-class API.
        if (null == m_oInstance)
        {
            m_oInstance = new MonitorInstanceButtonPanel();
        }

        return m_oInstance;
    }

    /**
     * This method will set the instance of this class to null
     * 
     */
    public static void nullify()
    {
        // Delegates to the instance's setToNull, which unhooks listeners, drops the button
        // references and finally calls setNull to clear the shared instance; with no instance the
        // call does nothing.
        if (null != m_oInstance)
        {
            m_oInstance.setToNull();
        }
    }

    /**
     * This method will set the instance of this class to null
     * 
     */
    private static void setNull()
    {
        if (m_oInstance != null)
        {
            // Detaching every child before dropping the reference means the next getInstance
            // builds a complete new panel instead of reusing this one.
            m_oInstance.removeAll();
            m_oInstance = null;
        }
    }

    /**
     * This method adds listener to buttons
     * 
     */
    private void addAllListener()
    {
        DebugTracer.trace(1, getClass().getName(), "addAllListener ",
                "Entering addAllListener");

        // One listener serves all six buttons and the checkbox and tells them apart by action
        // command, so every command set in initDownPanel must match a branch in
        // ButtonActionListener.
        m_oButtonListener = new ButtonActionListener();
        m_oNewButton.addActionListener(m_oButtonListener);
        m_oModifyButton.addActionListener(m_oButtonListener);
        m_oDeleteButton.addActionListener(m_oButtonListener);
        m_oSaveButton.addActionListener(m_oButtonListener);
        settingButton.addActionListener(m_oButtonListener);
        tmplmgtMgButton.addActionListener(m_oButtonListener);
        
        // In Swing, setSelected changes the state without firing an ActionEvent, so ticking the
        // box here does not start the TCA checker; that happens on a user click or through
        // setAutoRefreshCheckBox(true) while the box is ticked.
        getAutoRefreshCheckBox().addActionListener(m_oButtonListener);
        getAutoRefreshCheckBox().setSelected(true);

        DebugTracer.trace(1, getClass().getName(), "addAllListener ",
                "Exiting addAllListener");
    }

    /**
     * This method creates the panel in the bottom of the "Monitor Instances" view.
     */
    private void initDownPanel()
    {
        DebugTracer.trace(1, getClass().getName(), "initDownPanel ",
                "Entering initDownPanel");

        // ButtonActionListener matches this exact string to toggle the TCA checker; renaming it
        // here without renaming the listener branch silently disables auto refresh.
        getAutoRefreshCheckBox().setActionCommand("AUTO_REFRESH");

        // Every button gets the same fixed minimum, preferred and maximum size; with fill NONE in
        // the layout, this keeps all six equally wide.
        m_oNewButton = new JButton();
        m_oNewButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oNewButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oNewButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oNewButton.setToolTipText(
                PerfResourceMgr.getInstance().getResString("NewInstanceButton"));
        m_oNewButton.setMnemonic('C');
        m_oNewButton.setText(
                PerfResourceMgr.getInstance().getResString("NewInstanceButton"));
        m_oNewButton.setActionCommand("MANUAL_CREATE");
        // The end of this method disables the button again, so after construction its enabled
        // state comes only from the status setters.
        m_oNewButton.setEnabled(m_hasCreateMonitorPriv);
        
        m_oModifyButton = new JButton();
        m_oModifyButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oModifyButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oModifyButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oModifyButton.setToolTipText(PerfResourceMgr.getInstance()
                .getResString("ModifyInstanceButton"));
        m_oModifyButton.setMnemonic('M');
        m_oModifyButton.setText(PerfResourceMgr.getInstance()
                .getResString("ModifyInstanceButton"));
        m_oModifyButton.setActionCommand("MODIFY_INSTANCE");
        // Modify, Save and Setting carry the up-arrow icon with the text on its left; these three
        // are the buttons that open a popup menu above themselves.
        m_oModifyButton.setIcon(ResourceMng.getInstance().getIconDirect("pms/uparrow.gif"));
        m_oModifyButton.setHorizontalTextPosition(SwingConstants.LEFT);
        
        m_oDeleteButton = new JButton();
        m_oDeleteButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oDeleteButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oDeleteButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oDeleteButton.setToolTipText(PerfResourceMgr.getInstance()
                .getResString("DeleteInstanceButton"));
        m_oDeleteButton.setMnemonic('D');
        m_oDeleteButton.setText(PerfResourceMgr.getInstance()
                .getResString("DeleteInstanceButton"));
        m_oDeleteButton.setEnabled(m_hasDeleteMonitorPriv);
        m_oDeleteButton.setActionCommand("DELETE_INSTANCE");

        m_oSaveButton = new JButton();
        m_oSaveButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oSaveButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oSaveButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oSaveButton.setToolTipText(PerfResourceMgr.getInstance()
                .getResString("INSTANCE_SAVE_BTN"));
        m_oSaveButton.setMnemonic('S');
        m_oSaveButton.setText(PerfResourceMgr.getInstance()
                .getResString("INSTANCE_SAVE_BTN"));
        m_oSaveButton.setActionCommand("SAVE_ALL");
        m_oSaveButton.setIcon(ResourceMng.getInstance().getIconDirect("pms/uparrow.gif"));
        m_oSaveButton.setHorizontalTextPosition(SwingConstants.LEFT);
        
        tmplmgtMgButton = new JButton();
        tmplmgtMgButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        tmplmgtMgButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        tmplmgtMgButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        tmplmgtMgButton.setToolTipText(PerfResourceMgr.getInstance()
                .getResString("INSTANCE_MONITORTEMPLATE_BTN"));
        tmplmgtMgButton.setMnemonic('T');
        tmplmgtMgButton.setText(PerfResourceMgr.getInstance()
                .getResString("INSTANCE_MONITORTEMPLATE_BTN"));
        tmplmgtMgButton.setActionCommand("MONITORTEMPLATE_INSTANCE");
        
        settingButton = new JButton();
        settingButton.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        settingButton.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        settingButton.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        settingButton.setToolTipText(PerfResourceMgr.getInstance()
                .getResString("INSTANCE_SETTING_BTN"));
        settingButton.setMnemonic('E');
        settingButton.setText(PerfResourceMgr.getInstance()
                .getResString("INSTANCE_SETTING_BTN"));
        settingButton.setActionCommand("SETTING_INSTANCE");
        settingButton.setIcon(ResourceMng.getInstance().getIconDirect("pms/uparrow.gif"));
        settingButton.setHorizontalTextPosition(SwingConstants.LEFT);
        
        
        // Single row of cells: column 0 holds the count panel, 1 the checkbox, 2 an empty spacer
        // and 3 to 8 the buttons, each one grid cell wide.
        add(getCountPanel(),
                new GridBagConstraints(0, 0, 1, 1,
                        0.0, 0.0, GridBagConstraints.FIRST_LINE_START,
                        GridBagConstraints.NONE,
                        new Insets(12, 10, 10, 0),
                        0, 0));

        add(getAutoRefreshCheckBox(),
                new GridBagConstraints(1, 0, 1, 1,
                        0.0, 0.0, GridBagConstraints.FIRST_LINE_START,
                        GridBagConstraints.NONE,
                        new Insets(10, 15, 10, 0),
                        0, 0));
        
        // The spacer is the only cell with weightx 1.0, so it absorbs all spare width, keeping the
        // count panel and checkbox at the left and pushing the buttons to the right edge.
        add(new JPanel(),
                new GridBagConstraints(2, 0, 1, 1,
                        1.0, 0.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE,
                        new Insets(12, 0, 10, 0),
                        0, 0));

        // The right inset of 10 on each button gives an equal gap between neighbours and after the
        // last button.
        add(m_oNewButton,
                new GridBagConstraints(3, 0, 1, 1,
                        0.0, 0.0, GridBagConstraints.FIRST_LINE_END,
                        GridBagConstraints.NONE,
                        new Insets(12, 0, 10, 10),
                        0, 0));

        add(m_oModifyButton,
                new GridBagConstraints(4, 0, 1, 1,
                        0.0, 0.0, GridBagConstraints.FIRST_LINE_END,
                        GridBagConstraints.NONE,
                        new Insets(12, 0, 10, 10),
                        0, 0));

        add(m_oDeleteButton,
                new GridBagConstraints(5, 0, 1, 1,
                        0.0, 0.0, GridBagConstraints.FIRST_LINE_END,
                        GridBagConstraints.NONE,
                        new Insets(12, 0, 10, 10),
                        0, 0));
        
        add(m_oSaveButton,
                new GridBagConstraints(6, 0, 1, 1,
                        0.0, 0.0, GridBagConstraints.FIRST_LINE_END,
                        GridBagConstraints.NONE,
                        new Insets(12, 0, 10, 10),
                        0, 0));
        
        add(tmplmgtMgButton,
                new GridBagConstraints(7, 0, 1, 1,
                        0.0, 0.0, GridBagConstraints.FIRST_LINE_END,
                        GridBagConstraints.NONE,
                        new Insets(12, 0, 10, 10),
                        0, 0));
        
        add(settingButton,
                new GridBagConstraints(8, 0, 1, 1,
                        0.0, 0.0, GridBagConstraints.FIRST_LINE_END,
                        GridBagConstraints.NONE,
                        new Insets(12, 0, 10, 10),
                        0, 0));
        // Caps the panel at 1700 by 21 pixels for any parent layout that honours maximum size.
        setMaximumSize(new Dimension(1700, 21));

        // New, Delete and Save start disabled regardless of privileges; the view enables them
        // later through setButtonStatus or the single-button setters.
        m_oNewButton.setEnabled(false);
        m_oDeleteButton.setEnabled(false);
        m_oSaveButton.setEnabled(false);

        DebugTracer.trace(1, getClass().getName(), "initDownPanel ",
                "Exiting initDownPanel");
    }

    /**
     * This method is used to enable/disable the buttons panel.
     * 
     * 
     * @param p_bFlag True - to enable the button panel.
     *                False - to disable the button panel.
     */
    @Override
    public void setButtonStatus(boolean p_bFlag)
    {
        // The null checks let this run after setToNull has cleared the fields without throwing.
        if (m_oNewButton != null)
        {
            m_oNewButton.setEnabled(p_bFlag);
        }

        if (m_oModifyButton != null)
        {
            m_oModifyButton.setEnabled(p_bFlag);
        }

        if (m_oDeleteButton != null)
        {
            m_oDeleteButton.setEnabled(p_bFlag);
        }

        if (m_oSaveButton != null)
        {
            m_oSaveButton.setEnabled(p_bFlag);
        }
        
        if (settingButton != null)
        {
            // Setting and template buttons are enabled whatever p_bFlag is, so disabling the panel
            // still leaves those two usable.
            settingButton.setEnabled(true);
        }
        
        if (tmplmgtMgButton != null)
        {
            tmplmgtMgButton.setEnabled(true);
        }
    }

    /**
     * Set the modify button enabled in the button panel
     * 
     * @param p_bFlag true/false for enabling/disabling the button
     */
    @Override
    public void setModifyButtonStatus(boolean p_bFlag)
    {
        // No null check: call only while the buttons exist, before setToNull, or a
        // NullPointerException is thrown.
        m_oModifyButton.setEnabled(p_bFlag);
    }

    /**
     * Set the delete button enabled in the button panel
     * 
     * @param p_bFlag true/false for enabling/disabling the button
     */
    @Override
    public void setDeleteButtonStatus(boolean p_bFlag)
    {
        // Same precondition as the modify setter: the button must not have been cleared by
        // setToNull.
        m_oDeleteButton.setEnabled(p_bFlag);
    }

    /**
     * Set the create button enabled in the button panel
     * 
     * @param p_bFlag true/false for enabling/disabling the button
     */
    @Override
    public void setCreateButtonStatus(boolean p_bFlag)
    {
        // Same precondition: valid only before setToNull clears the button.
        m_oNewButton.setEnabled(p_bFlag);
    }

    /**
     * This method initializes the panel including listeners
     * 
     */
    private void initPanel()
    {
        GridBagLayout gridBagLayout = new GridBagLayout();
        // The layout must be installed before initDownPanel adds components with
        // GridBagConstraints, and the buttons must exist before addAllListener and
        // setComponentCodes touch them.
        setLayout(gridBagLayout);

        initDownPanel();
        addAllListener();
        setComponentCodes();
    }

    /**
     * This method sets the name for the component
     *
     */
    private void setComponentCodes()
    {
        // Gives each button and the panel a component name; the three original buttons and the
        // panel get theirs from resource lookups, while Save, Setting and template use literal
        // strings.
        m_oDeleteButton.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_MONITORINSTANCE_BUTTONPANEL_m_DeleteButton"));
        m_oModifyButton.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_MONITORINSTANCE_BUTTONPANEL_m_ModifyButton"));
        m_oNewButton.setName(PerfResourceMgr.getInstance()
                .getResString("PMS_MONITORINSTANCE_BUTTONPANEL_m_NewButton"));
        m_oSaveButton.setName("PMS_MONITORINSTANCE_BUTTONPANEL_saveButton");
        settingButton.setName("PMS_MONITORINSTANCE_BUTTONPANEL_m_SettingButton");
        tmplmgtMgButton.setName("PMS_MONITORINSTANCE_BUTTONPANEL_m_TmplMgtButton");
        setName(PerfResourceMgr.getInstance().getResString("PMS_MONITORINSTANCE_BUTTONPANEL"));

    }

    /**
     * This method checks the user privileges for creating and deleting monitor instanced
     * 
     */
    private void checkUserPrivileges()
    {
        DebugTracer.trace(1, getClass().getName(), "checkUserPrivileges",
                "Entering checkUserPrivileges");

        /* Checking if user has privilege to create monitor in Create Monitor Instance dialog */
        if (null != PerfModule.getInstance())
        {
            // When PerfModule has no instance, both flags keep their default false and the New and
            // Delete buttons are built disabled. Delete privilege is tested through operation code
            // 32306.
            m_hasCreateMonitorPriv = PerfModule.getInstance().isPrivToCreateMonitorInstance();

            /* Checking user privilege for Delete Monitor Instance */
            m_hasDeleteMonitorPriv = PerfModule.getInstance().hasUserOperationPrivilege(32306);
        }

    }

    /**
     * Get the create monitor instance button
     * 
     * @return button the button object or null.
     */
    @Override
    public JButton getCreateBtn()
    {
        // Returns null once setToNull has run.
        return m_oNewButton;
    }
    
    /**
     * Set the references to null
     */
    @Override
    public void setToNull()
    {
        // Each listener is removed before its button field is nulled. m_oButtonListener is cleared
        // only at the end because every removeActionListener call needs that same listener object.
        if (null != m_oNewButton)
        {
            m_oNewButton.removeActionListener(m_oButtonListener);
            m_oNewButton = null;
        }

        if (null != m_oModifyButton)
        {
            m_oModifyButton.removeActionListener(m_oButtonListener);
            m_oModifyButton = null;
        }

        if (null != m_oDeleteButton)
        {
            m_oDeleteButton.removeActionListener(m_oButtonListener);
            m_oDeleteButton = null;
        }

        if (null != m_oSaveButton)
        {
            m_oSaveButton.removeActionListener(m_oButtonListener);
            m_oSaveButton = null;
        }
        
        if (null != settingButton)
        {
            settingButton.removeActionListener(m_oButtonListener);
            settingButton = null;
        }
        
        if (null != tmplmgtMgButton)
        {
            tmplmgtMgButton.removeActionListener(m_oButtonListener);
            tmplmgtMgButton = null;
        }

        // Empties the base class's count panel and then drops its reference.
        if (null != getCountPanel())
        {
            getCountPanel().removeAll();
            setCountPanel(null);
        }

        if (null != getAutoRefreshCheckBox())
        {
            getAutoRefreshCheckBox().removeActionListener(m_oButtonListener);
            // Passing null selects the base class's reference-typed setter, not this class's
            // boolean override, since null cannot convert to boolean.
            setAutoRefreshCheckBox(null);
        }
        m_oButtonListener = null;
        // Last step: removes all children and clears the shared instance so getInstance builds
        // anew.
        setNull();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel#setRefreshButtonStatus(boolean)
     */
    @Override
    public void setRefreshButtonStatus(boolean flag)
    {

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel#setSaveButtonStatus(boolean)
     */
    @Override
    public void setSaveButtonStatus(boolean flag)
    {
        // Same precondition as the other single-button setters: not valid after setToNull.
        m_oSaveButton.setEnabled(flag);
    }

    /**
     * The panel holds no quick-create or refresh button, so this override, setQuickCreateStatus
     * and setRefreshButtonStatus do nothing.
     */
    @Override
    public void setVisibleQuickCreateBtn(boolean isVisible)
    {

    }

    @Override
    public void setQuickCreateStatus(boolean isEnable)
    {

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel#setVisibleSaveButtonBtn(boolean)
     */
    @Override
    public void setVisibleSaveButtonBtn(boolean isEnable)
    {
        // Despite its name, isEnable controls the Save button's visibility, not its enabled state.
        m_oSaveButton.setVisible(isEnable);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel#setAutoRefreshCheckBox(boolean)
     */
    @Override
    public void setAutoRefreshCheckBox(boolean isEnable)
    {
        // Acts only while the checkbox is ticked. When it is unticked the call is ignored, so
        // callers cannot start the checker after the user has switched auto refresh off.
        if (getAutoRefreshCheckBox().isSelected())
        {
            if (isEnable)
            {
                TCAThreadExecutor.getInstance(1).activateTCAStatusChecker();
            }
            else
            {

                TCAThreadExecutor.getInstance(1).deActivateTCAStatusChecker();
            }
        }
    }

    /**
     * Shows the modify popup menu above the modify button.
     */
    private void onModBtnActionPerformed()
    {
        int iXLocation = -1;

        JPopupMenu oPopupMenu = new PerfModInstPopupMenu();
        double yloc = m_oModifyButton.getLocation().getY() + 10.0;
        int height = m_oModifyButton.getSize().height;

        // The popup offset depends on the resource style type
        int resStyleType = PopupMenuOperation.getInstance(1).getResStyleType();
        if (resStyleType != 2 && resStyleType != 3)
        {
            // Example: a button at y 12 and 25 high gives yloc 22.0, and round(22.0 + 25) = 47.
            // For other styles 47 - 135 = -88, so the popup shows 88 pixels above the button's top
            // in the button's coordinates. For style 2 or 3 the result is 47 - 155 = -108.
            height = Long.valueOf(Math.round(yloc + height)).intValue() - 135;
        }
        else
        {
            height = Long.valueOf(Math.round(yloc + height)).intValue() - 155;
        }
        // Integer division centres larger menus further left: 5 components give 5 / 2 = 2 and 40 -
        // 2 * 20 = 0, while 3 components give 40 - 20 = 20.
        iXLocation = 40
                - oPopupMenu.getComponentCount() / 2 * 20;
        m_oModifyButton.add(oPopupMenu);
        oPopupMenu.show(m_oModifyButton, iXLocation, height);
    }

    /**
     * Shows the save popup menu above the save button.
     */
    private void onSaveBtnActionPerformed()
    {
        int iXLocation = -1;

        JPopupMenu oPopupMenu = new PerfSaveInstPopupMenu();
        double yloc = m_oSaveButton.getLocation().getY() + 10.0;
        int height = m_oSaveButton.getSize().height;
        // Same formula as the modify popup but with a fixed offset of 90, whatever the resource
        // style: a button at y 12 and 25 high gives 47 - 90 = -43.
        height = Long.valueOf(Math.round(yloc + height)).intValue() - 90;
        m_oSaveButton.add(oPopupMenu);
        iXLocation = 40
                - oPopupMenu.getComponentCount() / 2 * 20;
        oPopupMenu.show(m_oSaveButton, iXLocation, height);
    }

    /**
     * Shows the setting popup menu above the setting button.
     */
    private void onSettingBtnActionPerformed()
    {
        int iXLocation = -1;

        JPopupMenu oPopupMenu = new PerfSettingInstPopupMenu();
        double yloc = settingButton.getLocation().getY() + 10.0;
        int height = settingButton.getSize().height;
        // Uses the same fixed offset of 90 as the save popup. The x offset follows the same rule,
        // so a menu with 4 components gives 40 - 2 * 20 = 0.
        height = Long.valueOf(Math.round(yloc + height)).intValue() - 90;
        settingButton.add(oPopupMenu);
        iXLocation = 40
                - oPopupMenu.getComponentCount() / 2 * 20;
        oPopupMenu.show(settingButton, iXLocation, height);
    }
    
    private void onTmplmgtMgtBtnActionPerformed()
    {
        // No popup is involved; the handler opens template management straight away.
        PerfMenuItemHandler.getInstance().monitorTemplateManagement();
    }

    private void onDeleteBtnActionPerformed()
    {
        // Delete goes straight to the same PopupMenuOperation instance that handles create, with
        // no confirmation step in this class.
        PopupMenuOperation.getInstance(1).deleteAction();
    }

    /**
     * This class handles action performed on the buttons
     * 
     */
    class ButtonActionListener implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            // Commands come from the setActionCommand calls in initDownPanel; a command that
            // matches no branch is ignored.
            String actionCommand = event.getActionCommand();
            if (actionCommand.equals("MANUAL_CREATE"))
            {
                // While module 100 is visible, an information dialog is shown and newAction is
                // skipped. Otherwise creation starts through PopupMenuOperation.
                if (PMSFrameworkUtil.isModuleVisible(100))
                {
                    CommonUtility.showInformationDlg(null, PerfResourceMgr.getInstance().getResString(
                            "INSTANCE_CREATION_IN_PROGRESS"));
                    return;
                }
                PopupMenuOperation.getInstance(1).newAction();
            }
            else if (actionCommand.equals("MODIFY_INSTANCE"))
            {
                onModBtnActionPerformed();
            }
            else if (actionCommand.equals("DELETE_INSTANCE"))
            {
                onDeleteBtnActionPerformed();
            }
            else if (actionCommand.equals("AUTO_REFRESH"))
            {
                // A checkbox fires its ActionEvent after its state changes, so isSelected already
                // reflects the user's click: ticking activates the checker and unticking
                // deactivates it.
                if (getAutoRefreshCheckBox().isSelected())
                {
                    TCAThreadExecutor.getInstance(1).activateTCAStatusChecker();
                }
                else
                {
                    TCAThreadExecutor.getInstance(1).deActivateTCAStatusChecker();
                }
            }
            else if (actionCommand.equals("SAVE_ALL"))
            {
                // Save, setting and modify only open their popup menus here; the actual operations
                // sit in those menu classes.
                onSaveBtnActionPerformed();
            }
            else if (actionCommand.equals("SETTING_INSTANCE"))
            {
                onSettingBtnActionPerformed();
            }
            else if (actionCommand.equals("MONITORTEMPLATE_INSTANCE"))
            {
                onTmplmgtMgtBtnActionPerformed();
            }
        }
    }
}
