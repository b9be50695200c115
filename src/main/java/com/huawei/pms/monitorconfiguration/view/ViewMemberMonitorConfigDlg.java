/*
 * Shows a modal, read-only view of one monitoring member instance's configuration, opened on the
 * row selected in a table, and lets the user step to the previous or next row. The constructor
 * records the instance ID and row, then builds the dialog in a fixed order. The instance model is
 * fetched through the configuration controller, and the template, optional SLA, time information
 * and optional group tabs are filled from it and from the template ID it carries. Navigation reads
 * a new instance ID from the table's last model column, moves the selection and reloads the tabs
 * from a fresh fetch.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.DateRangeModel;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.view.slapara.SLAParamPanel;
import com.huawei.pms.monitorconfiguration.view.slapara.SLATabPanel;
import com.huawei.pms.monitorconfiguration.view.template.ViewMonitorTemplatePanel;
import com.huawei.pms.schedulepolicy.controller.SchPolicyMgmtController;
import com.huawei.pms.schedulepolicy.data.SchePolicyDataModel;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.imap12.util.InmLengthLimitTextField;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * View the monitoring configuration information dialog box. <br>
 * Displays the monitoring configuration information of a member instance and allows navigating between the
 * member instances of the table.
 * 
 */
public class ViewMemberMonitorConfigDlg extends BaseInternalDialog
{
    private static final long serialVersionUID = 4928880370956651157L;

    /**
     * Instance of <code>ExtendedTable</code> is used for fetching the selected row
     */
    private final ExtendedTable m_ViewTable;

    /**
     * The parent panel containing the slider view table
     */
    private final SlipPanel m_ParentPanel;

    /**
     * Used to store the Current Row Index of the Slider Contents Table.
     */
    private int m_CurrentRowIndex;

    /**
     * Button used for Navigating to the previous instance on the contents table
     */
    private JButton m_oPreviousBtn;

    /** Monitor Instance Model object */
    private transient MonitorInstanceModel m_MonitorInstanceModel;

    /**
     * Button used for Navigating to the next instance on the contents table
     */
    private JButton m_oNextBtn;

    /** Instance of Resource Manager */
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /** Close button */
    private JButton m_oCloseBtn;

    /** Instance of a tabbed pane */
    private JTabbedPane m_oTabbedPane;

    /** Main panel */
    private JPanel m_MainPanel;

    /** The monitoring instance name label. */
    private JLabel m_instName;

    /** The text field used to display monitoring configuration name. */
    private JTextField m_instNameField;

    /** Template id */
    private int m_templateId = -1;

    /** The monitor template panel object. */
    private ViewMonitorTemplatePanel m_viewMonitorTemplatePanel;

    /** The Time Information panel object. */
    private TimeInfoPanel m_timeInfoPanel;

    /** Instance ID */
    private int instanceID;

    /** Collator used for string comparison. */
    private transient Collator m_collator = Collator.getInstance();

    /** The slider view stuct object. */
    private transient SliderViewStruct m_oSliderViewStruct;

    /** Resource type information. */
    private ResourceTypeInfo l_ResourceTypeInfo;

    /** The parent resource type information. */
    private ResourceTypeInfo parentResTypeInfo;

    /** The slapara panel object. */
    private SLAParamPanel m_slaParamPanel;

    /** The group management panel object. */
    private GroupManagementPanel groupMgmtPanel;

    /**
     * Set by the caller; when true the group tab is built at startup and rebuilt on each
     * navigation, though populateGroup can still leave it out because of the monitor type.
     */
    private boolean isMemberOfDeviceSeries;

    /**
     * Constructor
     * 
     * aParentPanel is the parent panel being passed
     * 
     * oSviewStruct is the slider view struct object.
     * 
     * aTable is the extended table
     * 
     * aInstanceID instance ID.
     * 
     * resInfo is the resource type information.
     * 
     * isMemberOfDeviceSeries is a boolean flag indicating whether to show the group tab.
     * 
     * aParentResTypeInfo is the parent resource type information.
     */
    public ViewMemberMonitorConfigDlg(SlipPanel aParentPanel, SliderViewStruct oSviewStruct, ExtendedTable aTable,
            int aInstanceID, ResourceTypeInfo resInfo, boolean isMemberOfDeviceSeries,
            ResourceTypeInfo aParentResTypeInfo)
    {
        // Stored before jbInit runs because the build reads the resource type for the fetches, for
        // the SLA tab choice and for the template and time panels.
        l_ResourceTypeInfo = resInfo;
        /* make the dialog modal */
        this.setModal(true);

        PMSFrameworkUtil.setParentWindow(this);
        this.m_ParentPanel = aParentPanel;
        // Primary strength makes comparisons with this collator ignore case and accent
        // differences.
        m_collator.setStrength(Collator.PRIMARY);
        m_ViewTable = aTable;
        this.isMemberOfDeviceSeries = isMemberOfDeviceSeries;
        parentResTypeInfo = aParentResTypeInfo;
        m_oSliderViewStruct = oSviewStruct;
        instanceID = aInstanceID;
        // Navigation starts from this view row, so aInstanceID is expected to belong to the same
        // table entry; later IDs are read from the rows around it.
        m_CurrentRowIndex = aTable.getSelectedRow();
        // Called last so that every field the build reads has already been set.
        jbInit();
    }

    /**
     * Order matters here: components must exist before addComponents lays them out, listeners
     * attach to buttons made in initButtons, and setComponentCodes names the buttons, tabbed pane
     * and both panels, so it runs after all of them are created.
     */
    private void jbInit()
    {
        initDlg();
        initComponents();
        addComponents();
        addButtonListener();
        setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        updateButtonStatus();
        setDialogTitle();
        setComponentCodes();
    }

    /**
     * Initialization of the upper panel.
     * 
     */
    private void initUpperPanel()
    {
        m_MainPanel = new JPanel();
        // The 21-pixel height matches the height given to the buttons in this dialog.
        m_MainPanel.setPreferredSize(new Dimension(400, 21));
        m_MainPanel.setMinimumSize(new Dimension(400, 21));
        m_instName = new JLabel();
        m_instName.setText(PerfResourceMgr.getInstance().getResString("MONITOR_INSTANCE_NAME") + ":");
        m_instNameField = new InmLengthLimitTextField(300);
        // Disabled so the instance name is shown for reading only and cannot be edited.
        m_instNameField.setEnabled(false);
        m_MainPanel.setLayout(new BoxLayout(m_MainPanel, BoxLayout.X_AXIS));
        m_MainPanel.add(m_instName);
        // Keeps a fixed 30-pixel gap between the label and the name field.
        m_MainPanel.add(Box.createRigidArea(new Dimension(30, 21)));
        m_MainPanel.add(m_instNameField);
    }

    /**
     * Set the component names.
     * 
     */
    private void setComponentCodes()
    {
        // Component names are taken from resource strings keyed per component rather than from
        // literals.
        m_oCloseBtn.setName(PerfResourceMgr.getInstance().getResString("PMS_VIEWMONITORCONFIGDLG_m_oCloseBtn"));
        m_oNextBtn.setName(PerfResourceMgr.getInstance().getResString("PMS_VIEWMONITORCONFIGDLG_m_oNextBtn"));
        m_oPreviousBtn.setName(PerfResourceMgr.getInstance().getResString("PMS_VIEWMONITORCONFIGDLG_m_oPreviousBtn"));
        m_oTabbedPane.setName(PerfResourceMgr.getInstance().getResString("PMS_VIEWMONITORCONFIGDLG_m_oTabbedPane"));
        m_timeInfoPanel.setName(PerfResourceMgr.getInstance().getResString("PMS_VIEWMONITORCONFIGDLG_m_timeInfoPanel"));
        m_viewMonitorTemplatePanel.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_VIEWMONITORCONFIGDLG_m_viewMonitorTemplatePanel"));
        setName(PerfResourceMgr.getInstance().getResString("PMS_VIEWMONITORCONFIGDLG"));
    }

    /**
     * Used to add the initialized components into the content pane
     * 
     */
    private void addComponents()
    {
        // The tabbed pane fills row 1 horizontally; the negative top inset of 22 pulls it up into
        // row 0, and the negative right inset of 90 stretches it past column 0 toward the Next
        // button's column.
        getContentPane().add(
                m_oTabbedPane,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(-22, 12, 0, -90), 0, 0));
        // The name panel and the Previous button share cell (0,0); WEST and EAST anchors put them
        // at opposite ends of that cell.
        getContentPane().add(
                m_MainPanel,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(6, 12, 10, 0), 0, 0));
        getContentPane().add(
                m_oPreviousBtn,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(6, 0, 0, 4), 0, 0));
        // Next sits in column 1 of row 0, right of Previous.
        getContentPane().add(
                m_oNextBtn,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(6, 0, 0, 12), 0, 0));
        // Close sits in column 1 of row 2, below the tabbed pane and under Next.
        getContentPane().add(
                m_oCloseBtn,
                new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(0, 12, 5, 12), 0, 0));
    }

    /**
     * Used to initialize all the components
     * 
     */
    private void initComponents()
    {
        // Must run first so the name field exists before populateInstanceName writes to it.
        initUpperPanel();
        // Performs the first fetch of the instance model, which populateInstanceName reads next.
        initTabbedPane();
        populateInstanceName();
        initButtons();
    }

    /**
     * Populate the monitoring instance name.
     * 
     */
    public void populateInstanceName()
    {
        // The model stays null until a fetch succeeds; the field is then left blank.
        if (null == m_MonitorInstanceModel)
        {
            return;
        }
        m_instNameField.setText(m_MonitorInstanceModel.getInstanceName());
        // The tooltip repeats the name so a value wider than the field can still be read in full.
        m_instNameField.setToolTipText(m_MonitorInstanceModel.getInstanceName());
    }

    /**
     * Initialize the tabbed pane and add the panels to the tabbed pane as tabs.
     * 
     */
    private void initTabbedPane()
    {
        // The guard builds the tabs only once; later reloads replace just the SLA and group tabs.
        if (m_oTabbedPane == null)
        {
            m_oTabbedPane = new JTabbedPane();
            m_oTabbedPane.setPreferredSize(new Dimension(657, 432));
            m_oTabbedPane.setMinimumSize(new Dimension(657, 432));
            // The template tab must come first, because its getTemplate call loads the instance
            // model and template ID that the SLA and time tabs read.
            addTemplatePanel();
            // Only resource style types 2 and 8 get an SLA tab; for any other type m_slaParamPanel
            // stays null, and the later null checks skip SLA work.
            if (2 == l_ResourceTypeInfo.getResStyleType()
                    || 8 == l_ResourceTypeInfo.getResStyleType())
            {
                addSLAPanel();
            }
            // Resulting tab order is Template, then SLA if present, then Time information, then
            // Group if it is added.
            addTimeInfoPanel();

            if (isMemberOfDeviceSeries)
            {
                addGroupMgmtPanel();
            }
            // Runs after the SLA panel is built; with no SLA tab it does nothing.
            setDefualtButtonstatus();
        }
    }

    /**
     * Initialize and add Group Management Panel.
     * 
     */
    private void addGroupMgmtPanel()
    {
        try
        {
            // On a reload the old panel is taken out of the pane before the reference is replaced;
            // otherwise its tab would stay with nothing left to remove it by.
            if (this.groupMgmtPanel != null && m_oTabbedPane != null)
            {
                m_oTabbedPane.remove(this.groupMgmtPanel);
            }
            // A new panel is made on every call, so no group selection carries over from the
            // previously shown instance.
            groupMgmtPanel = new GroupManagementPanel(10, this, -1);

            // populateGroup decides whether this new panel becomes a tab.
            populateGroup();
        }
        catch (PerfException pe)
        {
            // Any previous group tab was already removed above, so after this failure the dialog
            // simply shows no group tab.
            DebugTracer.trace(pe);
        }
    }

    /**
     * Populate group.
     */
    private void populateGroup()
    {
        // Without a model the new panel is never added, so no group tab appears.
        if (null == m_MonitorInstanceModel)
        {
            return;
        }
        if (null != m_MonitorInstanceModel.getSelectedGroupList())
        {
            // The panel gets its own ArrayList, so adding or removing entries there leaves the
            // model's list unchanged.
            List<GroupInfoModel> selectedGroupList = new ArrayList<GroupInfoModel>(m_MonitorInstanceModel
                    .getSelectedGroupList());

            groupMgmtPanel.setSelectedGroups(selectedGroupList);
            groupMgmtPanel.updateSelectedNodes(10);

            // The group tree is enabled only when the model carries a selected group list.
            groupMgmtPanel.getgTree().setEnabled(true);
        }

        // Reads the type from the parent panel's table at its selected row, so that selection must
        // already point at the instance being shown.
        String monitorType = getSelectedMonitorType();
        // The tab is added only for a known type that does not start with the localized text under
        // the TCAMonitor key; add appends, so the group tab always ends up last.
        if (null != monitorType && !monitorType.startsWith(m_oResMgr.getResString("TCAMonitor")))
        {
            m_oTabbedPane.add(this.groupMgmtPanel, m_oResMgr.getResString("Group_Information"));
        }
        else
        {
            // A null type or a matching prefix leaves the dialog with no group tab.
            m_oTabbedPane.remove(groupMgmtPanel);
        }
    }

    /**
     * Set default button status.
     */
    private void setDefualtButtonstatus()
    {
        if (null != m_slaParamPanel)
        {
            JTabbedPane l_tab = m_slaParamPanel.getM_TabbedPane();
            if (null == l_tab)
            {
                // With no inner tabbed pane there are no SLA sub-tabs to adjust.
                return;
            }
            int size = l_tab.getTabCount();
            for (int i = 0; i < size; i++)
            {
                // Each inner tab is cast to SLATabPanel, so a component of any other type there
                // would raise ClassCastException.
                SLATabPanel l_SLATabPanel = (SLATabPanel)m_slaParamPanel.getM_TabbedPane().getComponentAt(i);
                // In this read-only view the default button setting is switched off on every SLA
                // sub-tab.
                l_SLATabPanel.setM_setDefaultButton(false);
            }
        }
    }

    /**
     * Method addTemplatePanel initialises the template panel and adds the panel to the tabbed pane.
     * 
     */
    private void addTemplatePanel()
    {
        // Must precede the panel construction, which takes m_templateId; if the first fetch fails
        // the ID stays -1 and the dialog is disposed.
        getTemplate();
        m_viewMonitorTemplatePanel = new ViewMonitorTemplatePanel(l_ResourceTypeInfo, m_templateId, parentResTypeInfo);
        m_oTabbedPane.addTab(m_oResMgr.getResString("MONITOR_TEMPLATE_TAB"), null, m_viewMonitorTemplatePanel,
                m_oResMgr.getResString("MONITOR_TEMPLATE_TAB"));
        // Fetches again and fills the template panel with the loaded template ID.
        populateTemplate();
    }

    private void addSLAPanel()
    {
        // The SLA panel is built from the current template ID, so getTemplate must already have
        // run.
        initSlaPanel();
        m_oTabbedPane.add(m_slaParamPanel, PerfResourceMgr.getInstance().getResString("Sla_Parameters"));
    }

    /**
     * Initialize SLA panel.
     */
    private void initSlaPanel()
    {
        m_slaParamPanel = new SLAParamPanel(-1);
        ArrayList<Integer> oSelectedTempList = new ArrayList<Integer>(1);
        // The SLA panel receives a one-element list holding the current template ID, with the
        // resource type ID, instance ID and slider struct.
        oSelectedTempList.add(Integer.valueOf(m_templateId));
        m_slaParamPanel.createViewMemberSlaPanel(l_ResourceTypeInfo.getResTypeID(), instanceID, false,
                m_oSliderViewStruct, oSelectedTempList);
    }

    /**
     * Method addTimeInfoPanel initialises the Time Information panel and adds the Time Information panel to the tabbed pane.
     * 
     */
    private void addTimeInfoPanel()
    {
        // The panel is created and added before populateSchedule writes into it.
        m_timeInfoPanel = new TimeInfoPanel(l_ResourceTypeInfo);
        m_oTabbedPane.addTab(m_oResMgr.getResString("TIME_INFORMATION_TAB"), null, m_timeInfoPanel,
                m_oResMgr.getResString("TIME_INFORMATION_TAB"));
        populateSchedule();
    }

    /**
     * This function populates template.
     */
    public void populateTemplate()
    {
        ConfigurationMgmtControllerImpl l_ConfigurationMgmtControllerImpl = (ConfigurationMgmtControllerImpl)ConfigurationMgmtControllerImpl
                .getInstance();
        try
        {
            // Fetches on every call so the model and template ID follow the instance ID set by
            // navigation.
            m_MonitorInstanceModel = l_ConfigurationMgmtControllerImpl.getMemberViewInstanceInfo(instanceID,
                    l_ResourceTypeInfo.getResTypeID());
            m_templateId = m_MonitorInstanceModel.getTemplateIdntfier();
        }
        catch (PerfException e)
        {
            // On failure the model and template ID keep their values from the last successful
            // fetch, and unlike getTemplate the dialog stays open.
            DebugTracer.trace(e);
        }
        if (null != m_viewMonitorTemplatePanel)
        {
            // The guard covers a call made before the template panel exists.
            m_viewMonitorTemplatePanel.populateTemplate(m_templateId);
        }
    }

    /**
     * This function gets template.
     */
    public void getTemplate()
    {
        ConfigurationMgmtControllerImpl l_ConfigurationMgmtControllerImpl = (ConfigurationMgmtControllerImpl)ConfigurationMgmtControllerImpl
                .getInstance();
        try
        {
            m_MonitorInstanceModel = l_ConfigurationMgmtControllerImpl.getMemberViewInstanceInfo(instanceID,
                    l_ResourceTypeInfo.getResTypeID());
            m_templateId = m_MonitorInstanceModel.getTemplateIdntfier();
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
            // A failed fetch closes the dialog; during the first build jbInit still carries on
            // after this returns.
            this.dispose();
        }
    }

    /**
     * This function populates schedule.
     */
    private void populateSchedule()
    {
        if (null == m_MonitorInstanceModel)
        {
            // With no model the time information tab is left unfilled.
            return;
        }
        SchPolicyMgmtController oSchPolicyMgmtController = null;
        SchePolicyDataModel[] l_SchedulePolicyList = null;
        oSchPolicyMgmtController = SchPolicyMgmtController.getInstance();
        try
        {
            
                // The policy list is fetched only when the user holds operation privilege 32261;
                // otherwise it stays null and setSchePolicyDataModel is skipped below.
                if (!PerfModule.getInstance().hasUserOperationPrivilege(32261))
                {
                    l_SchedulePolicyList = null;
                }
                else
                {
                    l_SchedulePolicyList = oSchPolicyMgmtController.getSchedulePolicyList();
                }
        }
        catch (PerfException e)
        {
        	// A failed fetch leaves the list null, the same result as lacking the privilege.
        	DebugTracer.trace(e);
        }

        DateRangeModel l_dateRangeModel = new DateRangeModel();

        // The date range and schedule ID are handed to the panel before its populate calls run.
        l_dateRangeModel.setStartDate(m_MonitorInstanceModel.getStartDate());
        l_dateRangeModel.setEndDate(m_MonitorInstanceModel.getEndDate());
        Calendar l_startDate = m_MonitorInstanceModel.getStartDate();
        Calendar l_endDate = m_MonitorInstanceModel.getEndDate();
        int izoneOffset = m_MonitorInstanceModel.getZoneOffset();
        m_timeInfoPanel.setDateRangeModel(l_dateRangeModel);
        m_timeInfoPanel.setScheduleIdentifier(m_MonitorInstanceModel.getScheduleID());
        m_timeInfoPanel.populateScheduledPolicyCheckBox();
        if (null != l_SchedulePolicyList)
        {
            m_timeInfoPanel.setSchePolicyDataModel(l_SchedulePolicyList);
        }
        // The zone offset is passed together with the start and end dates of the instance.
        m_timeInfoPanel.setTimePeriod(l_startDate, l_endDate, izoneOffset);
        m_timeInfoPanel.populateScheduleTable();
        // Populating the schedule table comes before adding the scroll pane, as the last steps.
        m_timeInfoPanel.addScrollPane();
    }

    /**
     * Used to initialize the buttons in the slider dialog
     */
    private void initButtons()
    {
        // All three buttons must exist before addComponents and addButtonListener run.
        initPreviousBtn();
        initNextBtn();

        initCloseBtn();
    }

    /**
     * Used to initialize the Close button
     */
    private void initCloseBtn()
    {
        m_oCloseBtn = new JButton(m_oResMgr.getResString("CLOSE_BUTTON"));
        m_oCloseBtn.setPreferredSize(new Dimension(80, 21));
        m_oCloseBtn.setMinimumSize(new Dimension(80, 21));
    }

    /**
     * Used to initialize the Next button
     */
    private void initNextBtn()
    {
        // Next shows only an icon; its text appears as the tooltip.
        m_oNextBtn = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_next.gif"));
        m_oNextBtn.setToolTipText(m_oResMgr.getResString("NEXT_BUTTON_TEXT"));
        m_oNextBtn.setPreferredSize(new Dimension(80, 21));
        m_oNextBtn.setMinimumSize(new Dimension(80, 21));
    }

    /**
     * Used to initialize the Previous button
     */
    private void initPreviousBtn()
    {
        // Previous shows only an icon; its text appears as the tooltip.
        m_oPreviousBtn = new JButton(ResourceMng.getInstance().getIconDirect("pms/ic_prev.gif"));
        m_oPreviousBtn.setToolTipText(m_oResMgr.getResString("PREVIOUS_BUTTON_TEXT"));
        m_oPreviousBtn.setPreferredSize(new Dimension(80, 21));
        m_oPreviousBtn.setMinimumSize(new Dimension(80, 21));
    }

    /**
     * Add the Buttons listeners here
     */
    private void addButtonListener()
    {
        // Each listener only forwards to its handler method, keeping the button logic in named
        // methods.
        ActionListener prevButtonListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                prevButton_actionPerform();
            }
        };
        m_oPreviousBtn.addActionListener(prevButtonListener);

        ActionListener nextButtonListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                nextButton_actionPerform();
            }
        };
        m_oNextBtn.addActionListener(nextButtonListener);

        ActionListener closeButtonListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                closeButton_actionPerform();
            }
        };
        m_oCloseBtn.addActionListener(closeButtonListener);

        Action escapeKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = -7607846980343263173L;

            /**
             * Actions done on user event.
             * 
             * @param actionEvent
             *            the event object.
             */
            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                closeButton_actionPerform();
            }
        };

        // Escape with no modifier keys.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Binding in both input maps makes Escape close the dialog whether focus is on a component
        // inside it or anywhere in the window; both map to the action key registered below.
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "escapeKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        rootPane.getActionMap().put("escapeKeyReleased", escapeKeyAction);
        // The title-bar close disposes the window directly, without the separate hide step of the
        // Close button.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

    }

    /**
     * This function perform action on close button
     */
    private void closeButton_actionPerform()
    {
        // Hides the dialog first, then releases its window resources.
        setVisible(false);
        dispose();
    }

    /**
     * This function perform action on previous button
     */
    private void prevButton_actionPerform()
    {
        // Previous is disabled on row 0, so through the button the index never drops below 0, for
        // example moving from row 3 to 2; the ID is read before the reload, which fetches by it.
        m_CurrentRowIndex--;
        setInstanceID();
        // The selection moves before the reload because the group tab check reads the monitor type
        // from a table's selected row.
        m_ViewTable.setRowSelectionInterval(m_CurrentRowIndex, m_CurrentRowIndex);
        updateButtonStatus();
        setDialogTitle();
        populateViewDialog();
    }

    /**
     * This function perform fuction on next button.
     */
    private void nextButton_actionPerform()
    {
        // Next is disabled on the last row, so in a 5-row table the index stops at 4.
        m_CurrentRowIndex++;
        setInstanceID();
        m_ViewTable.setRowSelectionInterval(m_CurrentRowIndex, m_CurrentRowIndex);
        updateButtonStatus();
        setDialogTitle();
        populateViewDialog();
    }

    /**
     * This function set instance id.
     */
    private void setInstanceID()
    {
        // The ID is read from the last model column at the current row; for 6 columns that is
        // column 5, and its text must parse as an int or NumberFormatException is thrown.
        SortableTableModel sortableModel = (SortableTableModel)m_ViewTable.getModel();
        instanceID = Integer.parseInt(sortableModel.getValueAt(m_CurrentRowIndex, sortableModel.getColumnCount() - 1)
                .toString());
    }

    /**
     * This function populates view dialogue.
     */
    private void populateViewDialog()
    {
    	// getTemplate disposes the dialog on failure, then populateTemplate fetches again; the
    	// model must be fresh before the name and schedule are filled.
    	getTemplate();
        populateTemplate();
        populateInstanceName();
        populateSchedule();
        // Replacing the SLA and group tabs below moves the selection, so the tab selected now is
        // selected again afterwards (the last tab if the group tab is gone).
        int l_selectedTab = m_oTabbedPane.getSelectedIndex();
        // An SLA panel exists only when the resource style type qualified at startup; it is
        // rebuilt for the new instance and inserted at its old index so the tab order stays the
        // same.
        if (null != m_slaParamPanel)
        {
            int l_slaIndex = m_oTabbedPane.indexOfComponent(m_slaParamPanel);
            m_oTabbedPane.remove(m_slaParamPanel);
            initSlaPanel();
            m_oTabbedPane.insertTab(PerfResourceMgr.getInstance().getResString("Sla_Parameters"), null,
                    m_slaParamPanel, null, l_slaIndex);
            // Reapplied because the rebuilt SLA panel has new sub-tabs.
            setDefualtButtonstatus();
        }
        if (isMemberOfDeviceSeries)
        {
            // The group tab is rebuilt and, depending on the new monitor type, appended last or
            // left out.
            addGroupMgmtPanel();
        }
        // For example, with 4 tabs and the group tab (index 3) selected, losing that tab leaves 3
        // tabs, so min(3, 2) selects index 2, the time information tab.
        m_oTabbedPane.setSelectedIndex(Math.min(l_selectedTab, m_oTabbedPane.getTabCount() - 1));
    }

    /**
     * This function perform Set initial dialogue Values
     */
    private void initDlg()
    {
        // addComponents places everything with GridBagConstraints, so the content pane needs a
        // GridBagLayout.
        this.setLayout(new GridBagLayout());
        this.setResizable(false);
        // The fixed 680 by 583 size, with resizing off, holds the 657 by 432 tabbed pane plus the
        // top row and Close button.
        this.setSize(680, 583);
        this.setTitle(m_oResMgr.getResString("ViewMonitoringDialogTitle"));
    }

    /**
     * Updates the enabled state of the navigation buttons
     */
    private void updateButtonStatus()
    {
        // In a 5-row table, row 0 disables Previous and row 4 disables Next; with a single row
        // both are disabled.
        if (m_CurrentRowIndex == 0)
        {
            m_oPreviousBtn.setEnabled(false);
        }
        else
        {
            m_oPreviousBtn.setEnabled(true);
        }
        if (m_CurrentRowIndex == m_ViewTable.getRowCount() - 1)
        {
            m_oNextBtn.setEnabled(false);
        }
        else
        {
            m_oNextBtn.setEnabled(true);
        }
    }

    /**
     * Get the Selected Monitor Type
     */
    private String getSelectedMonitorType()
    {
        // The column is looked up by the identifier TMPL_TYPE; getColumnIndex throws
        // IllegalArgumentException when no column has that identifier.
        int l_colIndex = m_ParentPanel.getSvTablePanel().getTable().getColumnModel()
                .getColumnIndex("TMPL_TYPE");
        Object obj = m_ParentPanel.getSvTablePanel().getTable().getValueAt(
                m_ParentPanel.getSvTablePanel().getTable().getSelectedRow(), l_colIndex);
        String monitorTypeStr = null;
        // An empty cell gives null, which populateGroup treats as no group tab; otherwise the text
        // is trimmed before the prefix check.
        if (obj != null)
        {
            monitorTypeStr = obj.toString().trim();
        }
        return monitorTypeStr;
    }

    /**
     * Set the Dialog Title
     */
    private void setDialogTitle()
    {
        // Reapplied after each navigation step; the title always comes from the same resource key
        // set in initDlg.
        setTitle(m_oResMgr.getResString("ViewMonitoringDialogTitle"));
    }

}
