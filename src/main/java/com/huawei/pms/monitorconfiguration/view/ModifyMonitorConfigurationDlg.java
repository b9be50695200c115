package com.huawei.pms.monitorconfiguration.view;

import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.groupmgmt.view.tree.CheckBoxGroupTreeFactory;
import com.huawei.pms.monitorconfiguration.common.CollectionPeriod;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceCommonUtil;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.MonitorTypeQuery;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.view.slapara.SLAParamPanel;
import com.huawei.pms.monitorconfiguration.view.template.DataModifyTemplatePanel;
import com.huawei.pms.neglobalthreshold.common.ConflictTemplateDetails;
import com.huawei.pms.neglobalthreshold.common.TemplateNameNEName;
import com.huawei.pms.neglobalthreshold.controller.NEGlobalThresholdController;
import com.huawei.pms.neglobalthreshold.view.TCATemplateConflictResolutionDlg;
import com.huawei.pms.schedulepolicy.data.SchePolicyDataModel;
import com.huawei.pms.sla.datamodel.SLADataModelMap;
import com.huawei.pms.templatemanagement.controller.CommonTemplateController;
import com.huawei.pms.templatemanagement.data.CommonIndicatorConfiguration;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.group.model.GroupInfoModel;
import com.huawei.pmsutility.sla.model.SLAPara;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * This class is used to create dialog to modify monitoring template ,schedule
 * policy, SLA paramaters for a instance.
 * 
 */

public class ModifyMonitorConfigurationDlg extends BaseInternalDialog implements ActionListener
{

    private static final long serialVersionUID = -1746388154631948204L;

    /**
     * Resource Type ID
     */
    protected final int m_resTypeId;

    /**
     * Resource Style Type
     */
    protected final int m_resStyleType;

    /**
     * Sv Table from Config Mgmt View
     */
    protected final SvTablePanel m_svTablePane;

    /**
     * m_dataMonitorPanel Template Panel.
     */
    protected DataModifyTemplatePanel m_dataMonitorPanel;

    /**
     * Ok Button.
     */
    protected JButton m_okButton;

    /**
     * Cancel Button.
     */
    protected JButton m_cancelButton;

    /**
     * Instance of JTabeddPane to get the tabs.
     */
    protected JTabbedPane l_tabbedPane;

    /**
     * Main JPanel.
     */
    protected JPanel m_MainPanel;

    /**
     * variable for template ID.
     */
    protected int m_tempID;

    /**
     * this is used to get the monitoring instance details.
     */
    protected transient MonitorInstanceModel m_modifyInst;

    /**
     * the monitor configuration management module controller.
     */
    protected IConfigurationMgmtController m_monitorConfigController;

    /**
     * Granularity of the selected instance.
     */
    protected transient String m_granularity = null;

    /**
     * whether the resource type is an FTTX resource type.
     */
    protected boolean isFTTXRes = false;

    /**
     * whether the instance is NE level.
     */
    protected boolean isNELevel = false;

    /**
     * whether the resource is composite.
     **/
    protected boolean isComposite;

    /**
     * instance of ResourceTypeinfo.
     */
    protected ResourceTypeInfo resInfo;

    /**
     * Variable to get the schedule policy information.
     */
    private ScheduleTimePanel m_timeInfoPanel;

    /**
     * Panel to display SLAParamPanel.
     */
    private SLAParamPanel m_slaParamPanel;

    /** this is used to set the instance name in the panel. */
    private JLabel m_instName;

    /** this is used to set the instance name in the panel. */
    private JTextField m_instNameField;

    /** action command of the OK button. */
    private String m_okAction = "OK_Button";

    /**
     * action command of the cancel button.
     */
    private String m_cancelAction = "CANCEL_Button";

    /**
     * this is the view which has to be updated after modify.
     */
    private transient SliderViewStruct m_view;

    /**
     * check whether new template is checked or not
     */
    private boolean m_isNewTemplateSelected;

    /**
     * this list will hold the selected groups
     */
    private List<GroupInfoModel> groupInfoList = new ArrayList<GroupInfoModel>();

    /**
     * holds the selected value
     */
    private int selectedRowNumber;

    /** Flag whether the schedule policy of the instance has been modified */
    private boolean isScheduleModifed = false;

    /**
     * mouseListener.
     */
    private transient MouseMotionListener oMouseListener;

    /**
     * This is a constructor.
     * 
     * @param aSvTablePane
     *            the instance of svTablePanel.
     * @param aResTypeId
     *            the resource type id.
     * @param aResStyleType
     *            the resource style type.
     * @throws PerfException
     *             when the operation has failed due to some reason. *
     */
    public ModifyMonitorConfigurationDlg(SvTablePanel aSvTablePane, int aResTypeId, int aResStyleType)
            throws PerfException
    {
        PMSFrameworkUtil.setParentWindow(this);
        HelpManager.getInstance().enableHelpKey(getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("MODIFY_INST"));
        setLayout(new XYLayout());
        m_resTypeId = aResTypeId;
        m_svTablePane = aSvTablePane;
        m_resStyleType = aResStyleType;
        isFTTXRes = MonitorInstanceCommonUtil.isAccessResourceType(m_resTypeId);
        // A failed lookup throws out of the constructor, so no dialog is built without resource
        // info.
        resInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_resTypeId);
        // Every value the dialog shows comes from the selected row, so a row must be selected. An
        // index of -1 would fail in getValueAt.
        final int rowNumber = m_svTablePane.getTable().getSelectedRow();
        selectedRowNumber = rowNumber;
        // The column identifiers TMPL_TYPE, PERIOD_MINUTES and RES_NAME must exist. JTable's
        // column model throws IllegalArgumentException for an unknown identifier.
        int columnIndex = m_svTablePane.getTable().getColumnModel().getColumnIndex("TMPL_TYPE");
        final String lMonitorType = m_svTablePane.getTable().getValueAt(rowNumber, columnIndex).toString();
        m_view = MonitorInstanceCommonUtil.getViewStruct(m_svTablePane);
        MonitorTypeQuery.getMonitorTypeId(lMonitorType);
        // The instance must be loaded before setNELevelFlag and jbInit, because the name field and
        // the panels read m_modifyInst.
        getMonitorInstanceDetailsFromServer();
        setNELevelFlag();
        int coluIndex = m_svTablePane.getTable().getColumnModel().getColumnIndex("PERIOD_MINUTES");
        m_granularity = m_svTablePane.getTable().getModel().getValueAt(rowNumber, coluIndex).toString();
        setTittle();
        // Closing the frame goes through the same cleanup as the Cancel button.
        addInternalFrameListener(new InternalFrameAdapter()
        {
            @Override
            public void internalFrameClosing(final InternalFrameEvent e)
            {
                cancelActionPerformed();
            }
        });
        // This must stay last, because jbInit ends with setVisible(true) and every field above
        // must be set before then.
        jbInit();
    }

    private void cancelActionPerformed()
    {
        // Cleanup runs before dispose, while the components still exist.
        setToNull();
        dispose();
    }

    /**
     * it sets the title of modify instance dialog.
     */
    protected void setTittle()
    {
        int iRows = m_svTablePane.getTable().getSelectedRow();
        int columnIndex = m_svTablePane.getTable().getColumnModel().getColumnIndex("RES_NAME");
        String lResName = m_svTablePane.getTable().getModel().getValueAt(iRows, columnIndex).toString();
        // The title is the localized prefix followed by "--[" and the resource name, for example
        // "…--[NE-1]".
        setTitle(PerfResourceMgr.getInstance().getResString("Modify_Monitoring") + "--[" + lResName + ']');
    }

    /** setNELevelFlag. */
    private void setNELevelFlag()
    {
        if (null != m_modifyInst)
        {
            isNELevel = m_modifyInst.isNELevel();
        }
    }

    /**
     * getter method for returnin Ok button object.
     * 
     * @return okButton Object
     */
    public JButton getOKButton()
    {
        return m_okButton;
    }

    /**
     * settign componnet name.
     */
    protected void setComponentCodes()
    {
        // This must run after the buttons and the time panel are built, which jbInit ensures.
        m_cancelButton.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_MODIFYMONITORCONFIGDLG_m_cancelButton"));
        m_okButton.setName(PerfResourceMgr.getInstance().getResString("PMS_MODIFYMONITORCONFIGDLG_m_okButton"));
        m_svTablePane.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_MODIFYMONITORCONFIGDLG_m_svTablePane"));
        m_timeInfoPanel.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_MODIFYMONITORCONFIGDLG_m_timeInfoPanel"));
        setName(PerfResourceMgr.getInstance().getResString("PMS_MODIFYMONITORCONFIGDLG"));
    }

    /**
     * This function is used to get Instance details from the Instance given in
     * the View.
     * 
     * @throws PerfException
     *             Exception
     */
    private void getMonitorInstanceDetailsFromServer() throws PerfException
    {
        m_monitorConfigController = ConfigurationMgmtControllerImpl.getInstance();
        m_modifyInst = m_monitorConfigController.getViewInstanceInfo(m_svTablePane);
    }

    /**
     * This function is used to initialize the components of the dialog.
     */
    private void jbInit()
    {
        DebugTracer.trace(1, getClass().getName(), "jbInit", "Entering jbInit");
        l_tabbedPane = new JTabbedPane();
        m_MainPanel = new JPanel();
        this.addIntanstNameComponents();
        this.addPanel();
        // Opening the SLA tab pushes the currently selected template into the SLA panel. On an
        // error the message is shown and the tab stays selected.
        l_tabbedPane.addChangeListener(new ChangeListener()
        {
            @Override
            public void stateChanged(final ChangeEvent event)
            {
                if (l_tabbedPane.getSelectedComponent() == m_slaParamPanel)
                {
                    try
                    {
                        changeSLASubTabStatus();
                    }
                    catch (PerfException e)
                    {
                        CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
                        return;
                    }
                }
            }
        });
        m_okButton = new JButton(PerfResourceMgr.getInstance().getResString(m_okAction));
        m_okButton.addActionListener(this);
        m_okButton.setActionCommand(m_okAction);
        m_cancelButton = new JButton(PerfResourceMgr.getInstance().getResString(m_cancelAction));
        m_cancelButton.setActionCommand(m_cancelAction);
        m_cancelButton.addActionListener(this);
        setposition();
        PMSFrameworkUtil.escapeKeyAction(this);
        final Action enterKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(final ActionEvent actionEvent)
            {
                okActionPerformed();
            }
        };
        // Enter is bound in both the ancestor and the window input maps, so OK fires wherever
        // focus sits.
        final KeyStroke enterStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        rootPane.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterStroke, "enterKeyReleased");
        rootPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(enterStroke, "enterKeyReleased");
        rootPane.getActionMap().put("enterKeyReleased", enterKeyAction);
        this.setResizable(true);
        this.setComponentCodes();
        // Modal: the bulk modify caller reads isOkClicked once the dialog is closed.
        this.setModal(true);
        this.setVisible(true);
        DebugTracer.trace(1, getClass().getName(), "jbInit", "Entering jbInit");
    }

    /**
     * this function is used to set the size and position of the dailog.
     */
    protected void setposition()
    {
        m_okButton.setMaximumSize(new Dimension(80, 21));
        m_okButton.setMinimumSize(new Dimension(80, 21));
        m_okButton.setPreferredSize(new Dimension(80, 21));
        m_okButton.setMargin(new Insets(0, 0, 0, 0));
        m_cancelButton.setMaximumSize(new Dimension(80, 21));
        m_cancelButton.setMinimumSize(new Dimension(80, 21));
        m_cancelButton.setPreferredSize(new Dimension(80, 21));
        m_cancelButton.setMargin(new Insets(0, 0, 0, 0));
        l_tabbedPane.setMaximumSize(new Dimension(400, 300));
        l_tabbedPane.setMinimumSize(new Dimension(400, 300));
        l_tabbedPane.setPreferredSize(new Dimension(400, 300));
        // This replaces the XYLayout set in the constructor. The vertical strut and the main panel
        // share cell (0,0).
        this.setLayout(new GridBagLayout());
        this.setMinimumSize(new Dimension(623, 450));
        this.setPreferredSize(new Dimension(623, 450));
        this.add(Box.createVerticalStrut(4), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        this.add(m_MainPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 12, 12, 12), 0, 0));
        this.add(l_tabbedPane, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(10, 12, 15, 15), 0, 0));
        // OK and Cancel share cell (0,2) and both anchor EAST. OK's right inset of 100 keeps it to
        // the left of Cancel.
        this.add(m_okButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 30, 10, 100), 0, 0));
        this.add(m_cancelButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
        // The final size is 47 pixels taller than the preferred height of 450.
        this.setSize(623, 497);
    }

    /**
     * this mouselistener is just to display tool tip.
     */
    static class AddIntanstNameComponentsListener implements MouseMotionListener
    {
        /**
         * jtextfield.
         */
        JTextField textField;

        public void mouseMoved(final MouseEvent event)
        {
            textField = (JTextField) (event.getComponent());
            // A tooltip is set only for non-empty text. Clearing the field leaves the previous
            // tooltip in place.
            if (0 != textField.getText().length())
            {
                textField.setToolTipText(textField.getText());
            }
        }

        public void mouseDragged(final MouseEvent event)
        {
            textField = (JTextField) (event.getComponent());
            if (0 != textField.getText().length())
            {
                textField.setToolTipText(textField.getText());
            }
        }
    }

    /**
     * This function is to add components of Instance Name .
     */
    protected void addIntanstNameComponents()
    {
        m_instName = new JLabel();
        m_instName.setText(PerfResourceMgr.getInstance().getResString("MONITOR_INSTANCE_NAME") + ':');
        m_instNameField = PerfCommonUtil.getModifyInstanceNameTextField();
        m_instNameField.setText(m_modifyInst.getInstanceName());
        m_instNameField.setCaretPosition(0);
        m_MainPanel.setLayout(new BoxLayout(m_MainPanel, BoxLayout.X_AXIS));
        oMouseListener = new AddIntanstNameComponentsListener();
        m_instNameField.addMouseMotionListener(oMouseListener);
        m_MainPanel.add(m_instName);
        m_MainPanel.add(Box.createRigidArea(new Dimension(20, 21)));
        m_MainPanel.add(m_instNameField);
        final JLabel ocompLabel = new JLabel();
        ocompLabel.setText("*");
        ocompLabel.setForeground(Color.RED);
        m_MainPanel.add(Box.createRigidArea(new Dimension(10, 21)));
        m_MainPanel.add(ocompLabel);
    }

    /**
     * This function is to add Panel.
     */
    protected void addPanel()
    {
        // Only style types 2 and 8 get an SLA tab. Type 3 only marks the instance as composite and
        // adds no tabs. Unknown types add nothing.
        switch (m_resStyleType)
        {
            case 1:
                isComposite = false;
                addTemplatePanel();
                addTimeInfoPanel();
                // For an NE-level instance of an FTTX resource type, the schedule policy cannot be
                // changed.
                if (isFTTXRes && isNELevel && m_timeInfoPanel != null)
                {
                    m_timeInfoPanel.disableSchPolicy();
                }
                break;
            case 2:
            case 8:
                isComposite = false;
                // The template panel must be added before the SLA panel, because addTemplatePanel
                // sets the m_tempID that addSLAPanel reads.
                addTemplatePanel();
                addSLAPanel();
                addTimeInfoPanel();
                break;
            case 3:
                isComposite = true;
                break;
            case 4:
            case 5:
            case 7:
                isComposite = true;
                addTemplatePanel();
                addTimeInfoPanel();
                break;
			default:
				break;
        }
    }

    /**
     * This function is to add SLA panel.
     * 
     * @throws PerfException
     *             if Template Changed.
     */
    private void changeSLASubTabStatus() throws PerfException
    {
        // handleTemplateChange runs only when the ID differs from the last one seen, and m_tempID
        // then follows it. For example, opening with template 12 and picking 15 triggers it once,
        // and returning to the tab with 15 does not trigger it again.
        final int tempID = getSelectedTemplateID();
        final ArrayList<Integer> oSelectedTempList = new ArrayList<Integer>(1);
        oSelectedTempList.add(Integer.valueOf(tempID));
        if (null != m_slaParamPanel)
        {
            m_slaParamPanel.setSelectedTemplateList(oSelectedTempList);
            m_slaParamPanel.refreshTabStatus();
            if (m_tempID != tempID)
            {
                m_tempID = tempID;
                m_slaParamPanel.handleTemplateChange();
            }
            m_slaParamPanel.enableComponentsInTabs();
        }
    }

    /**
     * This function is to add template panel.
     */
    protected void addTemplatePanel()
    {
        m_tempID = m_modifyInst.getTemplateIdntfier();
        this.m_dataMonitorPanel = new DataModifyTemplatePanel(m_tempID, this.resInfo, this, this.isFTTXRes, isNELevel);
        l_tabbedPane.add(this.m_dataMonitorPanel, PerfResourceMgr.getInstance().getResString("Monitor_Template"));
    }

    /**
     * this function will set the components and objects to null.
     */
    private void setToNull()
    {
        // The listener is removed before its reference is dropped, and the panels are emptied
        // before the dialog itself. Clearing the input and action maps stops the Enter binding
        // from calling OK after closing.
        if (null != m_instNameField)
        {
            m_instNameField.removeMouseMotionListener(oMouseListener);
            oMouseListener = null;
        }
        if (null != m_dataMonitorPanel)
        {
            m_dataMonitorPanel.removeListener();
            m_dataMonitorPanel.removeAll();
        }
        if (null != m_slaParamPanel)
        {
            m_slaParamPanel.removeAll();
        }
        if (null != m_timeInfoPanel)
        {
            m_timeInfoPanel.removeAll();
        }
        removeAll();
        if (null != rootPane)
        {
            rootPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).clear();
            rootPane.getInputMap(WHEN_FOCUSED).clear();
            rootPane.getActionMap().clear();
        }
    }

    /**
     * This function is to add SLA panel.
     */
    private void addSLAPanel()
    {
        this.m_slaParamPanel = new SLAParamPanel(m_resTypeId);
        m_slaParamPanel.setParentDialog(this);
        final ArrayList<Integer> oSelectedTempList = new ArrayList<Integer>(1);
        oSelectedTempList.add(Integer.valueOf(this.m_tempID));
        m_slaParamPanel.createViewSLAPanel(m_resTypeId, m_svTablePane, oSelectedTempList, true);
        // With no test-ID models the SLA panel is never added as a tab, but m_slaParamPanel stays
        // set.
        if (null == m_slaParamPanel.getTestIdModelMap() || 0 == m_slaParamPanel.getTestIdModelMap().size())
        {
            // nothing to show in the SLA tab
            return;
        }
        m_slaParamPanel.enableComponentsInTabs();
        // The models are registered under the key "Modify".
        SLADataModelMap.getInstance().addSLAMibDataModel("Modify", m_slaParamPanel.getTestIdModelMap());
        m_slaParamPanel.removeDisabledTab();
        if (m_slaParamPanel.isNeedToShowSlATab())
        {
            l_tabbedPane.add(m_slaParamPanel, PerfResourceMgr.getInstance().getResString("Sla_Parameters"));
        }
        else
        {
            // The panel stays built even when it is not shown.
            l_tabbedPane.remove(m_slaParamPanel);
        }
        if (m_slaParamPanel.isSLAParaInitialized())
        {
            m_slaParamPanel.callComboPanelListeners();
        }
    }

    /**
     * This function is to add time information panel.
     */
    protected void addTimeInfoPanel()
    {
        m_timeInfoPanel = new ScheduleTimePanel(1, this, resInfo);
        m_timeInfoPanel.setSchedulePolicyCheckBox(m_modifyInst.getScheduleID());
        m_timeInfoPanel.setTimePeriod(m_modifyInst.getStartDate(), m_modifyInst.getEndDate(), m_modifyInst
                .getZoneOffset());
        l_tabbedPane.add(m_timeInfoPanel, PerfResourceMgr.getInstance().getResString("Time_Information"));
        // For PTN resources, the date, schedule policy and table panels are all disabled.
        final boolean isPTN = PerfCommonUtil.isPTNRes(resInfo);
        if (isPTN)
        {
            m_timeInfoPanel.disableDatePanel();
            m_timeInfoPanel.disableSchPolicy();
            m_timeInfoPanel.disableTablePanel();
        }
    }

    /**
     * this is for ActionListener.
     * 
     * @param e
     *            ActionEvent.
     */
    public void actionPerformed(final ActionEvent e)
    {
        final String l_command = e.getActionCommand();
        if (m_okAction.equals(l_command))
        {
            this.okActionPerformed();
        }
        else if (m_cancelAction.equals(l_command))
        {
            cancelActionPerformed();
        }
    }

    /**
     * this function will validate the instance name.
     * 
     * @return success or failure.
     */
    private int validateInstanceName()
    {
        // Returns 0 when the trimmed name passes validation and 1 otherwise. The exception message
        // is used as a resource key for the text shown to the user.
        int l_success = 1;
        try
        {
            final boolean success = PerfDataValidator.validateName(m_instNameField.getText().trim(), 300);
            if (success)
            {
                l_success = 0;
            }
        }
        catch (PerfException e)
        {
            CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()));
            DebugTracer.trace(e);
        }
        return l_success;
    }

    /**
     * this functionality will fetch all the details need for modification of an
     * instance and set it in the modify instance structure to send it to the
     * server.
     */
    protected void okActionPerformed()
    {
        DebugTracer.trace(1, getClass().getName(), "okActionPerformed", "Entering okActionPerformed");
        try
        {
            // The SLA panel is synced to the chosen template first, so the SLA values read below
            // match it. A failure ends OK before anything else runs.
            this.changeSLASubTabStatus();
        }
        catch (PerfException e)
        {
            CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
            return;
        }
        final MonitorInstanceModel l_modifyInstance = new MonitorInstanceModel();
        CommonTemplateListDetail l_monitorTmpDetails = null;
        // Zero means "go on". After the switch, this holds the time panel's result, or the name
        // check's 0 for style types without a case here.
        int l_validate = -1;
        // collect the groups selected in the group tree
        this.getGroupInfoLst();
        // check whether instance name is valid or not
        l_validate = this.validateInstanceName();
        if (0 != l_validate)
        {
            return;
        }
        // The cases mirror addPanel. Each one reads the panels that addPanel created for that
        // style type.
        switch (m_resStyleType)
        {
            case 1:
                l_monitorTmpDetails = getTemplateDetails(l_modifyInstance);
                l_validate = this.getTimeInfoDetails(l_monitorTmpDetails);
                l_modifyInstance.setSelectedGroupList(groupInfoList);
                if (!validateSchPolicy())
                {
                    return;
                }
                break;
            case 2:
            case 8:
                l_monitorTmpDetails = getTemplateDetails(l_modifyInstance);
                l_modifyInstance.setSelectedGroupList(groupInfoList);
                // The SLA parameters are checked before the time information, so an SLA error
                // returns without validating the dates.
                final int l_isValidSLA = this.getSLADetails(l_modifyInstance);
                if (0 != l_isValidSLA)
                {
                    return;
                }
                l_validate = this.getTimeInfoDetails(l_monitorTmpDetails);
                if (!validateSchPolicy())
                {
                    return;
                }
                break;
            case 4:
            case 5:
            case 7:
                l_monitorTmpDetails = getTemplateDetails(l_modifyInstance);
                l_modifyInstance.setSelectedGroupList(groupInfoList);
                l_validate = this.getTimeInfoDetails(l_monitorTmpDetails);
                if (!validateSchPolicy())
                {
                    return;
                }
                break;
            default:
                break;
        }

        // The save only proceeds when the time panel validated with 0.
        if (0 == l_validate)
        {
            updateInstModel(l_modifyInstance);
            // call "the function to interact with Global Threshold to identify
            // whether the template is conflict ,if so then get new templates
            // from Global Threshold,if user accepts any one of the new
            // templates then check against each boards,depending upon it ,
            // proceed for configuration call.
            CommonTemplateCreateModel templateModel = null;
            int oldTemplateId = -1;
            final boolean isNELevelTCA = isNELevelTCA();
            if (isNELevelTCA && null != l_monitorTmpDetails)
            {
                if (1 == l_monitorTmpDetails.getTemplateType())
                {
                    oldTemplateId = fillReqTemplateInfo(l_monitorTmpDetails);
                    // A real ID means the user chose to keep the existing conflicting template.
                    // Its ID and granularity then replace the panel's choice, and the type is
                    // forced to 1.
                    if (oldTemplateId != -1)
                    {
                        // new template is NOT selected in Conflict resolution
                        // dialog, so get old template details from DB
                        try
                        {
                            templateModel = new CommonTemplateController().getMonitoringTemplateByTemplateID(
                                    oldTemplateId, 1);
                            overwriteNewTemplate(l_modifyInstance, templateModel);
                        }
                        catch (PerfException e)
                        {
                            DebugTracer.trace(e);
                            CommonUtility.showErrorMsgDlg(e.getMessage(), e.getErrorCode());
                            return;
                        }
                    }
                    else
                    {
                        return;
                    }
                }
            }
            final boolean canCheck = isCanCheck(l_monitorTmpDetails);
            // This check only runs when the template panel offers more than one template. If it
            // returns true, the modification is not sent and the dialog stays open.
            if (validateIsPTN(l_modifyInstance, canCheck, resInfo))
            {
                CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString("RMON_SDH"));
                return;
            }
            updateInstance(l_modifyInstance);
            // This reselects the row captured when the dialog opened. The index is the one from
            // opening time, not from after the reload.
            m_svTablePane.getTable().getSelectionModel().setSelectionInterval(selectedRowNumber, selectedRowNumber);
            DebugTracer.trace(1, getClass().getName(), "okActionPerformed", "Entering okActionPerformed");
        }
    }

    /**
     * check for schedule is selected properly or not
     * 
     * @return false if the schedule check box is selected but no schedule
     *         policy is chosen.
     */
    private boolean validateSchPolicy()
    {
        // Returns false only when the schedule check box is ticked, no policy is chosen (ID 0),
        // and the policy table has at least one row. With an empty table, the check passes.
        boolean bValue = true;
        if (m_timeInfoPanel.isScheduleChkBoxSelected())
        {
            final int l_scheduleId = m_timeInfoPanel.getScheduleIdentifier();
            if (isSchedulePolicySelected(l_scheduleId))
            {
                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance()
                        .getResString("Please_select_schedule_policy"));
                bValue = false;
            }
        }
        return bValue;
    }

    /**
     * this funtion will validate whether the instance is PTN instance;
     * 
     * @param l_modifyInstance
     *            The instance model.
     * @param canCheck
     *            Can Check or not.
     * @param resInfo
     *            The Resource Information.
     * @return the result.
     */
    protected boolean validateIsPTN(MonitorInstanceModel l_modifyInstance, boolean canCheck, ResourceTypeInfo resInfo)
    {
        return canCheck && isSDHorRMONTemplate(l_modifyInstance, resInfo);
    }

    /**
     * this function will get the resource type information from the server.
     * 
     * @return ResourceTypeInfo.
     */
    public final ResourceTypeInfo getResourceInfo()
    {
        try
        {
            resInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_resTypeId);
        }
        catch (PerfException perfException)
        {
            DebugTracer.trace(perfException);
        }
        return resInfo;
    }

    private boolean isSchedulePolicySelected(int l_scheduleId)
    {
        // True means no policy is picked (ID 0) while at least one policy is listed.
        return ((0 == l_scheduleId) && (0 != m_timeInfoPanel.getM_ScheduleTablePanel()
                .getM_ScheduleMgmtResultTableModel().getRowCount()));
    }

    /**
     * this will set instance details of the modifyStructure.
     * 
     * @param l_modifyInstance
     *            instance of MonitorInstanceModel.
     */
    private void updateInstModel(MonitorInstanceModel l_modifyInstance)
    {
        // The trimmed name is sent, matching what validateInstanceName checked. The style type
        // comes from the stored instance, not from the constructor argument.
        l_modifyInstance.setInstanceName(m_instNameField.getText().trim());
        l_modifyInstance.setSliderViewStruct(m_view);
        l_modifyInstance.setInstanceID(this.m_modifyInst.getInstanceID());
        l_modifyInstance.setScheduleID(m_timeInfoPanel.getScheduleIdentifier());
        final CollectionPeriod l_colPeriod = this.m_timeInfoPanel.getDateInfo();
        l_modifyInstance.setResStyleType(this.m_modifyInst.getResStyleType());
        l_modifyInstance.setStartDate(l_colPeriod.getStartDate());
        l_modifyInstance.setEndDate(l_colPeriod.getEndDate());
    }

    /**
     * this will check whether more than one template is available in the
     * template panel.
     * 
     * @param lMonitorTmpDetails
     *            CommonTemplateListDetail.
     * @return boolean.
     */
    protected boolean isCanCheck(CommonTemplateListDetail lMonitorTmpDetails)
    {
        boolean canCheck = false;
        // The argument is not used. The result depends only on the number of templates in the
        // panel.
        if (m_dataMonitorPanel.getNumberofTemplate() > 1)
        {
            canCheck = true;
        }
        return canCheck;
    }

    /**
     * This will collect the groups selected in the group tree.
     */
    private void getGroupInfoLst()
    {
        CheckBoxGroupTreeFactory aCheckBoxGroupTreeFactory = CheckBoxGroupTreeFactory.getInstance();
        // Selected nodes are only read when the tree reports a change since the last OK. If the
        // list equals exactly the instance's stored groups, it is emptied before being sent.
        if (aCheckBoxGroupTreeFactory.isIfTreeSelectionChanged())
        {
            groupInfoList.clear();
            groupInfoList.addAll(aCheckBoxGroupTreeFactory.getSelectedNodes());
        }
        // check whether user clicks directly on
        // OK button(w/o interacting with group tree) in modify intance dialog.
        else if (!groupInfoList.isEmpty()
                && (groupInfoList.size() == m_modifyInst.getSelectedGroupList().size())
                && groupInfoList.containsAll(m_modifyInst.getSelectedGroupList()))
        {
            groupInfoList.clear();
        }
        // The flag is cleared on every OK, so a later OK only picks up tree changes made after
        // this one.
        aCheckBoxGroupTreeFactory.setIfTreeSelectionChanged(false);
    }

    /**
     * gets the NELevelTCA flag.
     * 
     * 
     * @return isNELevelTCA.
     */
    protected boolean isNELevelTCA()
    {
        boolean isNELevelTCA = false;
        try
        {
            // If the node lookup fails, the result is false and the TCA conflict check is skipped.
            isNELevelTCA = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().isNELevelTCA();
        }
        catch (PerfException e1)
        {
            DebugTracer.trace(1, this.getClass().getName(), "checkForConflictTemplate", e1.getMessage());
        }
        return isNELevelTCA;
    }

    /**
     * this will update the instance to the server.
     * 
     * @param monitorInstanceModel
     *            instance of MonitorInstanceModel.
     */
    protected void updateInstance(MonitorInstanceModel monitorInstanceModel)
    {
        try
        {
            // Each result code leads to its own outcome. Two codes mean success: the dialog closes
            // and the table reloads. Unknown codes are turned into a PerfException and reported by
            // the catch below.
            int response = -1;
            response = m_monitorConfigController.modifyMonitorInstance(monitorInstanceModel);
            if (response == 956304172)
            {
                CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(
                        "INDICATORS_NOT_SUPPORTED"));
            }
            else if (response == 0 || response == 956303929)
            {
                CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString("InstModifySuccess"));
                // Cleanup and dispose run before the table reload.
                this.cancelActionPerformed();
                m_svTablePane.refreshTableData();
            }
            else if (956302598 == response)
            {
                this.cancelActionPerformed();
                if (!isScheduleModifed)
                {
                    final String errorDesc = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(response));
                    DebugTracer.trace(errorDesc);
                    CommonUtility.showInformationDlg(this, errorDesc);
                }
                else
                {
                    CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString("InstModifySuccess"));
                }
            }
            else if (956304173 == response)
            {
                String lErrorMsg = PerfResourceMgr.getInstance().getResString("INSTANCE_MODIFICATION_FAILED");
                DebugTracer.trace(lErrorMsg);
                CommonUtility.showInformationDlg(this, lErrorMsg);
            }
            else if (956303896 == response)
            {
                String lErrorMsg = PerfResourceMgr.getInstance().getResString(
                        "INSTANCE_DELETED_WITH_MISMATCH_TEMPLATE_MODIFICATION");
                DebugTracer.trace(lErrorMsg);
                CommonUtility.showErrorMsgDlg(this, lErrorMsg);
                this.dispose();
            }
            else
            {
                final String errorDesc = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(response));
                throw new PerfException(response, PerfResourceMgr.getInstance().getResString(errorDesc));
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(1, this.getClass().getName(), "okActionPerformed", e.getMessage());
            // The error is parented on the first component of the desktop pane rather than on this
            // dialog.
            CommonUtility.showErrorMsgDlg(FrameworkUtilities.getWindowManager().getDesktopPane().getComponent(0), e
                    .getMessage(), e.getErrorCode());
        }
    }

    /**
     * this will check whether the template is SDHorRMONTemplate.
     * 
     * @param lModifyInstance
     *            instance of MonitorInstanceModel.
     * @param resinfo
     *            resource information.
     * @return true if SDH RMON Template
     */
    private boolean isSDHorRMONTemplate(MonitorInstanceModel lModifyInstance, ResourceTypeInfo resinfo)
    {
        // This compares the template stored on the instance with the one picked in the dialog.
        // Both are looked up with the style type of the resource type, not the one stored on the
        // instance.
        final int oldTemplateId = m_modifyInst.getTemplateIdntfier();
        final int newTemplateID = lModifyInstance.getTemplateIdntfier();
        CommonTemplateCreateModel oldTemplateModel;
        CommonTemplateCreateModel newTemplateModel;
        boolean bOldTemplateHas3 = false;
        boolean bNewTemplateHas3 = false;
        boolean bOldTemplateHas6 = false;
        boolean newTemplateHas6 = false;
        try
        {
            oldTemplateModel = new CommonTemplateController().getMonitoringTemplateByTemplateID(oldTemplateId, resinfo
                    .getResStyleType());
            newTemplateModel = new CommonTemplateController().getMonitoringTemplateByTemplateID(newTemplateID, resinfo
                    .getResStyleType());
        }
        catch (PerfException e)
        {
            return false;
        }
        for (CommonIndicatorConfiguration oCommTemp : oldTemplateModel.getIndiConfigList())
        {
            DebugTracer.trace(1, this.getClass().getName(), "Old Template", oCommTemp.getIndiInfo().getIndiGrpName()
                    + ":" + oCommTemp.getIndiInfo().getPeriodSupportStatus());
            final int periodSupportStatus = oCommTemp.getIndiInfo().getPeriodSupportStatus();
            if (periodSupportStatus == 3)
            {
                bOldTemplateHas3 = true;
            }
            if (periodSupportStatus == 6)
            {
                bOldTemplateHas6 = true;
            }
        }
        for (CommonIndicatorConfiguration temp : newTemplateModel.getIndiConfigList())
        {
            DebugTracer.trace(1, this.getClass().getName(), "Selected Template", temp.getIndiInfo().getIndiGrpName()
                    + ":" + temp.getIndiInfo().getPeriodSupportStatus());
            final int periodSupportStatus = temp.getIndiInfo().getPeriodSupportStatus();
            if (periodSupportStatus == 3)
            {
                bNewTemplateHas3 = true;
            }
            if (periodSupportStatus == 6)
            {
                newTemplateHas6 = true;
            }
        }
        // Blocking needs both templates to have indicators and to share neither status 3 nor
        // status 6. For example, old {3} and new {3, 6} returns false, while old {3} and new {6}
        // returns true. A failed lookup or an empty indicator list also returns false, so the
        // modification is not blocked.
        if ((oldTemplateModel.getIndiConfigList().size() > 0) && (newTemplateModel.getIndiConfigList().size() > 0))
        {
            if (bOldTemplateHas3 && bNewTemplateHas3)
            {
                return false;
            }
            if (bOldTemplateHas6 && newTemplateHas6)
            {
                return false;
            }
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * this will overwrite the new template with the old one.
     * 
     * @param currentTCAInstanceStructure
     *            Current Instance Structure.
     * @param oldTCADetails
     *            old template details.
     */
    protected void overwriteNewTemplate(MonitorInstanceModel currentTCAInstanceStructure,
            CommonTemplateCreateModel oldTCADetails)
    {
        currentTCAInstanceStructure.setTemplateIdntfier(oldTCADetails.getTemplateID());
        currentTCAInstanceStructure.setTmplType(1);
        currentTCAInstanceStructure.setGranularity(oldTCADetails.getGranularity());
    }

    /**
     * this checks for conflicting TCA templates and lets the user resolve
     * them.
     * 
     * @param lMonitorTmpDetails
     *            CommonTemplateListDetail.
     * @return the ID of the existing template to keep, or -1
     */
    protected int fillReqTemplateInfo(CommonTemplateListDetail lMonitorTmpDetails)
    {
        // Returns -1 for a failed conflict lookup, no conflicts, an unresolved dialog, or the new
        // template being chosen. Only keeping an existing template gives a real ID.
        final NEGlobalThresholdController controller = NEGlobalThresholdController.getInstance();
        final ArrayList<TemplateNameNEName> templateReq = new ArrayList<TemplateNameNEName>();
        final TemplateNameNEName tempandNEinfo = new TemplateNameNEName();
        final int instanceId = m_modifyInst.getInstanceID();
        // The instance ID goes into the NE ID field of the single request entry.
        tempandNEinfo.setNeID(instanceId);
        tempandNEinfo.setTemplateIdentifier(lMonitorTmpDetails.getTemplateID());
        templateReq.add(tempandNEinfo);
        final ConflictTemplateDetails confTempDetails = new ConflictTemplateDetails();
        confTempDetails.setNeNameList(templateReq);
        confTempDetails.setResourceTypeID(m_resTypeId);
        ConflictTemplateDetails conflictTempDetails = null;
        try
        {
            conflictTempDetails = controller.getConflictTemplates(confTempDetails);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
            return -1;
        }
        if (conflictTempDetails.getNeNameTemplateNameList() != null
                && 0 != conflictTempDetails.getNeNameTemplateNameList().size())
        {
            // The user's decision is read from static getters right after the dialog is built, not
            // from the dialog object.
            new TCATemplateConflictResolutionDlg(conflictTempDetails.getNeNameTemplateNameList(), lMonitorTmpDetails
                    .getTemplateName());
            if (!TCATemplateConflictResolutionDlg.isM_IsConflictResolved())
            {
                return -1;
            }
            // true: User selects New option
            m_isNewTemplateSelected = TCATemplateConflictResolutionDlg.isM_isNewTemplateChecked();
            if (m_isNewTemplateSelected)
            {
                return -1;
            }
            else
            {
                // Only the first conflict entry is used, since the request holds a single
                // NE/template pair.
                final int templateId = conflictTempDetails.getNeNameTemplateNameList().get(0).getTemplateID();
                return templateId;
            }
        }
        return -1;
    }

    /**
     * this will get the Template Details from the UI once the user enters all
     * the details.
     * 
     * @param aModifyInstance
     *            the instance structure.
     * @return CommonTemplateListDetail
     */
    protected CommonTemplateListDetail getTemplateDetails(MonitorInstanceModel aModifyInstance)
    {
        CommonTemplateListDetail l_monitorTmpDetails = null;
        // The panel must have a selected template, because its granularity, ID and type are copied
        // without a null check.
        l_monitorTmpDetails = m_dataMonitorPanel.getSelectedTemplate();
        final GranularityModel granularity = l_monitorTmpDetails.getGranularity();
        aModifyInstance.setGranularity(granularity);
        aModifyInstance.setTemplateIdntfier(l_monitorTmpDetails.getTemplateID());
        aModifyInstance.setTmplType(l_monitorTmpDetails.getTemplateType());
        return l_monitorTmpDetails;
    }

    /**
     * this is used to get the seleceted template ID.
     * 
     * @return resultID.
     */
    public int getSelectedTemplateID()
    {
        int result = 0;
        result = m_dataMonitorPanel.getSelectedTemplate().getTemplateID();
        return result;
    }

    /**
     * this will get the SLA details from the panel for the modify instance.
     * 
     * @param aModifyInstance
     *            MonitorInstanceModel.
     * @return int.
     */
    private int getSLADetails(MonitorInstanceModel aModifyInstance)
    {
        this.m_slaParamPanel.updateDataModel();
        final ErrorResponseStructure isValid = m_slaParamPanel.validateParam();
        if (0 != isValid.getErrorCode())
        {
            // The first failing parameter gets the focus, and its error code is returned so OK
            // stops.
            CommonUtility.showModalErrorMsgDlg(this, isValid.getErrorMsg(), 0);
            m_slaParamPanel.getFocusComponent().setFocus();
            return isValid.getErrorCode();
        }
        HashMap<Integer, List<SLAPara>> l_SLAParamMap = m_slaParamPanel.getTypeIdSlaParaList();
        if (1016 == m_slaParamPanel.getResourceTypeID())
        {
            for (Map.Entry<Integer, List<SLAPara>> slaParamListEntry : l_SLAParamMap.entrySet())
            {
                Integer key = slaParamListEntry.getKey();
                List<SLAPara> l_lstParamList = slaParamListEntry.getValue();
                final List<StExtAttrParam> paramList = m_slaParamPanel.getM_StResource().getExtAttrParamList();
                String l_strDstIP = "";
                SLAPara l_SLAPara = new SLAPara();
                for (StExtAttrParam param : paramList)
                {
                    if ((param.getAttrKey().equals("DST_IP_V4"))
                            || (param.getAttrKey().equals("DST_IP_V6")))
                    {
                        l_strDstIP = param.getAttrValue();
                        if (0 < l_strDstIP.length())
                        {
                            l_SLAPara.setAttributeId(22);
                            l_SLAPara.setAttributeName("Destination Address");
                            l_SLAPara.setAttributeValue(l_strDstIP);
                            l_lstParamList.add(l_SLAPara);
                            break;
                        }
                    }
                }
                l_SLAParamMap.put(key, l_lstParamList);
            }
        }
        aModifyInstance.setSlaPara(l_SLAParamMap);
        return 0;
    }

    /**
     * This will called at the time of okAction Performed and will set the time
     * information of the instance details to be modified.
     * 
     * @param lMonitorTmpDetails
     *            CommonTemplateListDetail
     * @return the validate for template details.
     */
    protected int getTimeInfoDetails(CommonTemplateListDetail lMonitorTmpDetails)
    {
        final ArrayList<GranularityModel> l_granList = new ArrayList<GranularityModel>();
        // Only the selected template's granularity is given to the table panel before validation.
        l_granList.add(lMonitorTmpDetails.getGranularity());
        m_timeInfoPanel.getTablePanel().setGranList(l_granList);
        final int l_validate = m_timeInfoPanel.validateInput(true);
        return l_validate;
    }

    /**
     * Marks the schedule as modified when the given policy is the one used by
     * this instance.
     * 
     * @param b
     *            the modified flag.
     * @param schPolicy
     *            the schedule policy that was modified.
     */
    public void setIsModified(boolean b, SchePolicyDataModel schPolicy)
    {
        // Only a change to this instance's own schedule policy counts. A null policy is ignored.
        // The flag decides the message in one result branch of updateInstance.
        if (schPolicy != null)
        {
            if ((m_modifyInst != null) && (schPolicy.getScheduleID() == m_modifyInst.getScheduleID()))
                this.isScheduleModifed = b;
        }
    }

    /**
     * getter for isComposite.
     * 
     * @return boolean Object
     */
    public boolean isComposite()
    {
        return isComposite;
    }

    /**     
     * @return the m_granularity object
     */
    public String getM_granularity()
    {
        return m_granularity;
    }

}
