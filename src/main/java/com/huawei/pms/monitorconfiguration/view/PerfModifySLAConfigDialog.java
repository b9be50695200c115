/*
 * Shows a modal dialog for changing the SLA parameters of the monitor instance selected in a table
 * panel, then sends the change to the configuration controller. Construction runs a fixed chain:
 * the instance model is fetched through the controller from the table panel, its start and end
 * times are normalised, the SLA panel is built from the instance's template, and the buttons and
 * layout follow, both reading whether any SLA tab is shown. On OK the panel's values are validated
 * and copied into the shared instance model together with the table's view sequence and ID, and
 * the model is sent for modification. The response code decides which message appears and whether
 * the dialog closes.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnSViewStruct;
import com.huawei.cmf.slipwindow.slip.SvTablePanel;
import com.huawei.pms.common.view.PerfSLANotePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.controller.IConfigurationMgmtController;
import com.huawei.pms.monitorconfiguration.view.slapara.SLAParamPanel;
import com.huawei.pms.monitorconfiguration.view.slapara.SLATabPanel;
import com.huawei.pms.sla.datamodel.SLADataModelMap;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.model.SLAPara;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

/**
 * This class is responsible to modify the selected instances.
 *
 */
public class PerfModifySLAConfigDialog extends BaseInternalDialog {
    /**
     * Defines the serialVersionUID
     */
    private static final long serialVersionUID = -3311504567353715023L;

    /**
     * Controller singleton obtained in getMonitorInstanceDetailsFromServer; it both loads the
     * instance model and receives the modification, and is cleared by setToNull on close.
     */
    protected IConfigurationMgmtController m_monitorConfigController;

    /**
     * Defines the resMgr
     */
    private PerfResourceMgr resMgr = null;

    /**
     * Defines the buttonPanel
     */
    private JPanel buttonPanel = null;

    /**
     * The resourceTypeInfo object.
     */
    private ResourceTypeInfo resourceTypeInfo = null;

    /**
     * The svTablePanel object.
     */
    private SvTablePanel svTablePanel = null;

    /**
     * The SLA parameter panel.
     */
    private SLAParamPanel m_SLAParamPanel;

    /**
     * Instance being edited, loaded before any panel is built; setTimeInfo, createSLAPanel and the
     * OK path all read or write it, so it must be non-null until the dialog is closed through
     * setToNull.
     */
    transient protected MonitorInstanceModel m_modifyInstModel;

    /**
     * The constructor used to initialize the SLA modification dialog.
     *
     * @param p_ResourceTypeInfo ResourceTypeInfo.
     * @param p_SvTablePanel     SvTablePanel.
     * @throws PerfException Throws PerfException.
     */
    public PerfModifySLAConfigDialog(ResourceTypeInfo p_ResourceTypeInfo, SvTablePanel p_SvTablePanel)
            throws PerfException {
        // The false argument is passed straight to the base dialog; modality is set separately at
        // the end of the constructor with setModal(true).
        super(false);
        // Binds the help key on the root pane to the help resource looked up under "MODIFY_SLA".
        HelpManager.getInstance().enableHelpKey(getRootPane(),
                PerfHelpFileResourceMgr.getInstance().getHelpResource("MODIFY_SLA"));
        // Both arguments must be stored before jbInit, because the server lookup reads
        // svTablePanel and the SLA panel reads the resource type ID.
        resourceTypeInfo = p_ResourceTypeInfo;
        svTablePanel = p_SvTablePanel;
        resMgr = PerfResourceMgr.getInstance();
        PMSFrameworkUtil.setParentWindow(this);
        this.setTitle(resMgr.getResString("ModifySLAConfiguration"));

        // Builds the whole content first, so the size settings below apply to a filled dialog.
        jbInit();
        // Size, minimum and preferred size are all 700 by 500, so the user can enlarge the dialog
        // but not shrink it below its opening size.
        setSize(700, 500);
        setMinimumSize(new Dimension(700, 500));
        setPreferredSize(new Dimension(700, 500));
        setResizable(true);
        setModal(true);
        // Closing through the window frame disposes the dialog without calling setToNull, unlike
        // Cancel and Escape.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * This method initializes the GUI.
     *
     * @throws PerfException
     */
    private void jbInit() throws PerfException {
        // Must run first: setTimeInfo and createSLAPanel dereference m_modifyInstModel, which this
        // call fills.
        getMonitorInstanceDetailsFromServer();
        setTimeInfo();
        // Must precede the button panel and layout steps, which both ask m_SLAParamPanel whether
        // any SLA tab is shown.
        createSLAPanel();
        createButtonPanel();
        addComponent();
        addDialogActionListener();
    }

    /**
     * Create the panel to display the SLA.
     *
     * @throws PerfException
     */
    private void createSLAPanel() throws PerfException {
        // The panel is built for the resource type of the selected rows and told its parent
        // dialog, then filled for exactly one template, the one stored in the instance model.
        m_SLAParamPanel = new SLAParamPanel(this.resourceTypeInfo.getResTypeID());
        m_SLAParamPanel.setParentDialog(this);
        ArrayList<Integer> oSelectedTempList = new ArrayList<Integer>(1);
        oSelectedTempList.add(m_modifyInstModel.getTemplateIdntfier());
        m_SLAParamPanel.createViewSLAPanel(resourceTypeInfo.getResTypeID(), svTablePanel, oSelectedTempList, true);
        // Further setup runs only when the panel produced at least one test ID model; otherwise
        // the panel keeps whatever createViewSLAPanel built and no model is registered.
        if (null != m_SLAParamPanel.getTestIdModelMap() && 0 != m_SLAParamPanel.getTestIdModelMap().size()) {
            m_SLAParamPanel.enableComponentsInTabs();
            setDefualtButtonstatus();
            // Registers the panel's test ID models under the key "Modify" in the shared SLA data
            // model map.
            SLADataModelMap.getInstance().addSLAMibDataModel("Modify",
                    m_SLAParamPanel.getTestIdModelMap());
            //Disabling the tab
            m_SLAParamPanel.removeDisabledTab();

            //if All the tabs are disabled then disable Ok button also
            if (!m_SLAParamPanel.isNeedToShowSlATab()) {
                //display warning lable for all the tab is disabled.
                JPanel errorPanel = new JPanel();
                JLabel errorLable = new JLabel();
                errorPanel.setLayout(new XYLayout());
                errorLable.setText(PerfResourceMgr.getInstance().getResString("SLA_ERROR"));
                errorPanel.add(errorLable, new XYConstraints(200, 50, 500, 300));
                m_SLAParamPanel.removeAll();
                m_SLAParamPanel.setLayout(new BorderLayout());
                m_SLAParamPanel.add(errorPanel, BorderLayout.CENTER);
            }
        } else {
            return;
        }

    }

    /**
     * Method to set the default set button status.
     *
     */
    private void setDefualtButtonstatus() {
        // Only resource type 7500 is affected: every tab that has a set-default button gets it
        // switched off through setM_setDefaultButton(false); other types keep their tabs as built.
        int iResTypeID = resourceTypeInfo.getResTypeID();
        if (null != m_SLAParamPanel) {
            JTabbedPane oTab = (m_SLAParamPanel).getM_TabbedPane();
            if (null == oTab) {
                return;
            }
            int iSize = oTab.getTabCount();
            for (int i = 0; i < iSize; i++) {
                // Assumes every tab component is an SLATabPanel; a tab of any other class would
                // throw ClassCastException here.
                SLATabPanel oSLATabPanel = (SLATabPanel) (m_SLAParamPanel).getM_TabbedPane().getComponentAt(i);
                if (null != oSLATabPanel.getM_setDefaultButton()) {
                    if (7500 == iResTypeID) {
                        oSLATabPanel.setM_setDefaultButton(false);
                    }
                }
            }
        }
    }

    /**
     * Creates the Button Panel
     */
    private void createButtonPanel() {
        buttonPanel = new JPanel();
        buttonPanel.setLayout(new GridBagLayout());
        ButtonAction buttonActionListener = new ButtonAction();
        JButton oBtnOk = new JButton(resMgr.getResString("OKButton"));
        oBtnOk.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oBtnOk.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oBtnOk.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        oBtnOk.setActionCommand("OK");
        oBtnOk.addActionListener(buttonActionListener);
        oBtnOk.setFocusable(true);
        oBtnOk.requestFocusInWindow();
        oBtnOk.requestFocus();
        // Enter triggers OK because it is the root pane's default button.
        this.getRootPane().setDefaultButton(oBtnOk);
        JButton btnCancel = new JButton(resMgr.getResString("cancelButton"));
        btnCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        btnCancel.setActionCommand("CANCEL");
        btnCancel.addActionListener(buttonActionListener);
        // An empty filler panel in column 0 takes weight 0.98 of the width, pushing the buttons in
        // columns 1 and 2 to the right edge.
        buttonPanel.add(new JPanel(), new GridBagConstraints(0, 0, 1, 1, 0.98, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // With no SLA tab to edit, only Cancel is placed, still in column 2, so the user can close
        // but not submit.
        if (m_SLAParamPanel.isNeedToShowSlATab()) {
            buttonPanel.add(oBtnOk, new GridBagConstraints(1, 0, 1, 1, 0.01, 1.0, GridBagConstraints.LINE_END,
                    GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            buttonPanel.add(btnCancel, new GridBagConstraints(2, 0, 1, 1, 0.01, 1.0, GridBagConstraints.LINE_END,
                    GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        } else {
            buttonPanel.add(btnCancel, new GridBagConstraints(2, 0, 1, 1, 0.01, 1.0, GridBagConstraints.LINE_END,
                    GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        }

    }

    /**
     * adding to main panel
     */
    private void addComponent() {
        // Rows are stacked in a grid bag: optional note panel, then the SLA panel with weight 0.98
        // so it takes almost all vertical growth, then the button row.
        JPanel l_oMainPanel = new JPanel();
        l_oMainPanel.setLayout(new GridBagLayout());
        if (m_SLAParamPanel.isNeedToShowSlATab()) {
            l_oMainPanel.add(new PerfSLANotePanel(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.01,
                    GridBagConstraints.PAGE_START, GridBagConstraints.BOTH, new Insets(8, 10, 0, 10), 0, 0));
        }
        l_oMainPanel.add(m_SLAParamPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.98, GridBagConstraints.PAGE_START,
                GridBagConstraints.BOTH, new Insets(8, 10, 0, 10), 0, 0));
        l_oMainPanel.add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.01, GridBagConstraints.PAGE_END,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10), 0, 0));
        getContentPane().add(l_oMainPanel);
    }

    /**
     * Method to handle the ok button action.
     */
    public void okButtonActionPerformed() {
        // Validation and copying happen first; any non-zero code from getSLADetails leaves the
        // dialog open with the error already shown and focus moved to the faulty field.
        DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed",
                "Enter okButtonActionPerformed");
        int l_isValidSLA = getSLADetails(m_modifyInstModel);
        if (0 != l_isValidSLA) {
            return;
        }
        // The view sequence and ID come from the table panel, so the instance model carries them
        // into the modify request; getViewStruct yields null if no table panel is set.
        m_modifyInstModel.setSliderViewStruct(getViewStruct());
        updateInstance(m_modifyInstModel);
        DebugTracer.trace(1, this.getClass().getName(), "okButtonActionPerformed",
                "Exit okButtonActionPerformed");

    }

    /**
     * This method is responsible to call the configuration management controller to get the instance model information.
     *
     * @throws PerfException
     */
    private void getMonitorInstanceDetailsFromServer() throws PerfException {
        // Loads the model of the instance selected in the table panel through the controller; a
        // PerfException here aborts construction.
        m_monitorConfigController = ConfigurationMgmtControllerImpl.getInstance();
        m_modifyInstModel = m_monitorConfigController.getViewInstanceInfo(svTablePanel);
    }

    /**
     * Method to handle the cancel button action.
     */
    public void cancelButtonActionPerformed() {
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed",
                "Enter cancelButtonActionPerformed");
        // Fields are cleared before dispose; svTablePanel is kept, which lets updateInstance
        // refresh the table after closing the dialog on success.
        setToNull();
        dispose();
        DebugTracer.trace(1, this.getClass().getName(), "cancelButtonActionPerformed",
                "Exit cancelButtonActionPerformed");
    }

    /**
     * Method to set values to null.
     */
    private void setToNull() {
        // Clears only the SLA panel, instance model and controller references; the table panel,
        // resource type and button panel stay set.
        if (null != m_SLAParamPanel) {
            m_SLAParamPanel = null;
        }
        if (null != m_modifyInstModel) {
            m_modifyInstModel = null;
        }

        if (null != m_monitorConfigController) {
            m_monitorConfigController = null;
        }

    }

    /**
     * Adds action listener to the dialog.
     */
    private void addDialogActionListener() {

        // Escape runs the same path as the Cancel button, including setToNull and dispose.
        Action action = new AbstractAction() {
            /**
             * Defines the serialVersionUID
             */
            private static final long serialVersionUID = 1L;

            // This method is called to handle escape key
            public void actionPerformed(ActionEvent ev) {
                PerfModifySLAConfigDialog.this.cancelButtonActionPerformed();
            }
        };

        KeyStroke strokeEscape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // When ESCAPE key is pressed
        this.rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(strokeEscape, "escapeKeyReleased");
        this.rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeEscape, "escapeKeyReleased");
        this.rootPane.getActionMap().put("escapeKeyReleased", action);

    }

    /**
     * Method to return the view struct.
     *
     * @return SliderViewStruct Returns
     */
    public SliderViewStruct getViewStruct() {
        DebugTracer.trace(1, this.getClass().getName(), "SliderViewStruct",
                "Entering SliderViewStruct");
        // Stays null when no table panel is set; otherwise the ASN view struct's sequence and view
        // ID, held as big numbers, are narrowed with intValue into a new slider view struct.
        SliderViewStruct l_viewStruct = null;

        if (null != svTablePanel) {

            AsnSViewStruct aViewStruct = svTablePanel.getAsnSviewStruct();

            l_viewStruct = new SliderViewStruct();
            l_viewStruct.setISequence(aViewStruct.getSequence().intValue());
            l_viewStruct.setIViewID(aViewStruct.getViewId().intValue());
        }

        DebugTracer.trace(1, this.getClass().getName(), "SliderViewStruct",
                "Exiting SliderViewStruct");
        return l_viewStruct;
    }

    /**
     * ActionListener Inner class.
     */
    class ButtonAction implements ActionListener {

        /**
         * Any command other than "OK" is treated as Cancel, so a new button with another command
         * would close the dialog.
         */
        public void actionPerformed(ActionEvent event) {
            String atrActionCommand = event.getActionCommand();
            if (atrActionCommand.equals("OK")) {
                okButtonActionPerformed();
            } else {
                cancelButtonActionPerformed();
            }

        }
    }

    /**
     * retrieve SLA details
     *
     * @param p_aPerformanceInstance the instance model to receive the SLA parameters
     *
     * @return int.
     */
    private int getSLADetails(MonitorInstanceModel p_aPerformanceInstance) {
        // The panel copies its edits into its data model before validation, so validateParam
        // checks current screen values.
        m_SLAParamPanel.updateDataModel();
        ErrorResponseStructure l_isValid = m_SLAParamPanel.validateParam();
        // A non-zero error code shows the message modally, returns focus to the component the
        // panel reports, and passes the code back to the caller.
        if (0 != l_isValid.getErrorCode()) {
            CommonUtility.showModalErrorMsgDlg(this, l_isValid.getErrorMsg(), 0);
            m_SLAParamPanel.getFocusComponent().setFocus();
            return l_isValid.getErrorCode();
        }
        HashMap<Integer, List<SLAPara>> l_SLAParamMap = m_SLAParamPanel.getTypeIdSlaParaList();
        // Only for resource type 1016, each test type's parameter list gets a destination address
        // parameter taken from the resource's extended attributes, unless one is already there.
        if (1016 == m_SLAParamPanel.getResourceTypeID()) {
            for (Iterator<Map.Entry<Integer, List<SLAPara>>> l_iterator = l_SLAParamMap.entrySet()
                    .iterator(); l_iterator.hasNext();) {
                Map.Entry<Integer, List<SLAPara>> l_aEntry = l_iterator.next();
                Integer l_iTestType = l_aEntry.getKey();
                List<SLAPara> l_lstParamList = l_aEntry.getValue();
                List<StExtAttrParam> l_aExtAttrParamList = m_SLAParamPanel.getM_StResource().getExtAttrParamList();

                String l_strDstIP = "";
                SLAPara l_SLAPara = new SLAPara();
                // Checked once per test type before the attribute loop, so at most one destination
                // parameter is appended per list.
                boolean l_isDestAddrPresent = isDestinationAddressPresent(l_lstParamList);

                for (StExtAttrParam l_aExtAttrParam : l_aExtAttrParamList) {
                    // Either an IPv4 or IPv6 destination key qualifies; the first one with a
                    // non-empty value wins and the loop stops. For example, with "DST_IP_V4"
                    // holding a value and no attribute 22 in the list, one SLAPara with ID 22,
                    // name "Destination Address" and that value is appended.
                    if (l_aExtAttrParam.getAttrKey().equals("DST_IP_V4")
                        || l_aExtAttrParam.getAttrKey().equals("DST_IP_V6")) {
                        l_strDstIP = l_aExtAttrParam.getAttrValue();
                        if (l_strDstIP.length() > 0 && !l_isDestAddrPresent) {
                            l_SLAPara.setAttributeId(22);
                            l_SLAPara.setAttributeName("Destination Address");
                            l_SLAPara.setAttributeValue(l_strDstIP);
                            l_lstParamList.add(l_SLAPara);
                            break;
                        }
                    }
                }

                // Puts the same list object back under its key, replacing an existing key's value
                // and not adding a new one during iteration.
                l_SLAParamMap.put(l_iTestType, l_lstParamList);
            }
        }
        // The whole map, edited in place above, becomes the instance model's SLA parameters.
        p_aPerformanceInstance.setSlaPara(l_SLAParamMap);

        return 0;
    }

    /**
     * To check whether destination address present in paramList
     *
     * @param p_aParamArray
     *
     * @return true if a destination address parameter is present
     */
    private boolean isDestinationAddressPresent(List<SLAPara> p_aParamArray) {
        // A null list counts as having no destination address; the scan stops at the first
        // parameter with attribute ID 22.
        boolean result = false;
        if (null == p_aParamArray) {
            return result;
        }
        for (SLAPara l_aDispConj : p_aParamArray) {
            if (22 == l_aDispConj.getAttributeId()) {
                result = true;
                break;
            }

        }
        return result;
    }

    /**
     * This method is responsible to update instance with modified instance model.
     *
     * @param p_modifiedInstModel modified model.
     */
    protected void updateInstance(MonitorInstanceModel p_modifiedInstModel) {
        // Without operation privilege 32335 nothing is sent and a modal message reports missing
        // modify access.
        if (PerfModule.getInstance().hasUserOperationPrivilege(32335)) {
            try {
                int l_response = -1;
                // The returned code picks the outcome; the -1 initial value is always overwritten
                // by the call's result.
                l_response = m_monitorConfigController.modifyMonitorInstanceSLA(p_modifiedInstModel);

                // This code only shows a notice about unsupported indicators and keeps the dialog
                // open for further edits.
                if (l_response == 956304172) {
                    CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance()
                            .getResString("INDICATORS_NOT_SUPPORTED"));
                } else if (l_response == 0
                        || l_response == 956303929) {
                    CommonUtility.showInformationDlg(this,
                            PerfResourceMgr.getInstance().getResString("InstModifySuccess"));
                    cancelButtonActionPerformed();
                    svTablePanel.refreshTableData();

                } else if (956302598 == l_response) {
                    String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(l_response));
                    DebugTracer.trace(l_errorMsg);
                    cancelButtonActionPerformed();
                } else if (956304173 == l_response) {
                    String l_errorMsg = PerfResourceMgr.getInstance().getResString("INSTANCE_MODIFICATION_FAILED");
                    DebugTracer.trace(l_errorMsg);
                    CommonUtility.showInformationDlg(this, l_errorMsg);
                } else if (956303896 == l_response) {
                    String l_errorMsg = PerfResourceMgr.getInstance()
                            .getResString("INSTANCE_DELETED_WITH_MISMATCH_TEMPLATE_MODIFICATION");
                    DebugTracer.trace(l_errorMsg);
                    CommonUtility.showErrorMsgDlg(this, l_errorMsg);
                    dispose();
                } else {
                    // Any other code becomes a PerfException whose text is the resource string
                    // keyed by the code's error description; the catch below shows it, leaving the
                    // dialog open.
                    String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(l_response));
                    throw new PerfException(l_response, PerfResourceMgr.getInstance().getResString(l_errorMsg));
                }

            } catch (PerfException e) {
                DebugTracer.trace(1, this.getClass().getName(), "okActionPerformed", e.getMessage());
                CommonUtility.showErrorMsgDlg(this, e.getMessage(), e.getErrorCode());
            }
        } else {
            CommonUtility.showModalErrorMsgDlg(this,
                    PerfResourceMgr.getInstance().getResString("NO_SLA_MODIFY_ACCESS"),
                    0);
        }

    }

    /**
     * Method to set default start-end Time if it is null
     *
     */
    public void setTimeInfo() {
        // Runs at construction; with both dates missing, fixed lower and upper bound dates at
        // midnight are used. Calendar months start at 0, so month index 11 is December.
        Calendar startTime = m_modifyInstModel.getStartDate();
        Calendar endTime = m_modifyInstModel.getEndDate();
        if (null == startTime && null == endTime) {
            startTime = Calendar.getInstance();
            endTime = Calendar.getInstance();
            startTime.set(1979, 11, 30, 0, 0, 0);
            endTime.set(2037, 11, 30, 0, 0, 0);

        } else {
            // Bounds for checking existing dates; clear() first removes the current time of day
            // and milliseconds, so each bound is exactly midnight.
            Calendar minTime = Calendar.getInstance();
            minTime.clear();
            minTime.set(1981, 11, 30);
            Calendar maxTime = Calendar.getInstance();
            maxTime.clear();
            maxTime.set(2037, 11, 30);

            // If just one of the two dates is present, neither is adjusted and both are written
            // back as they are.
            if (null != startTime && null != endTime) {
                // A start after the lower bound keeps its day but is moved to midnight, so
                // 14:35:10 becomes 00:00:00; otherwise the fixed lower bound date is used.
                if (startTime.getTime().getTime() > minTime.getTime().getTime()) {
                    startTime.setTimeInMillis(startTime.getTimeInMillis());
                    startTime.set(Calendar.HOUR_OF_DAY, 0);
                    startTime.set(Calendar.MINUTE, 0);
                    startTime.set(Calendar.SECOND, 0);
                } else {
                    startTime.set(1979, 11, 30, 0, 0, 0);
                }
                // An end more than one second before the upper bound is stretched to the last
                // second of its day, so 09:12:03 becomes 23:59:59; otherwise it becomes the upper
                // bound date at midnight.
                if (endTime.getTime().getTime() < maxTime.getTime().getTime() - 1000) {
                    endTime.setTimeInMillis(endTime.getTimeInMillis());
                    endTime.set(Calendar.HOUR_OF_DAY, 23);
                    endTime.set(Calendar.MINUTE, 59);
                    endTime.set(Calendar.SECOND, 59);
                } else {
                    endTime.set(2037, 11, 30, 0, 0, 0);
                }
            }
        }
        // The adjusted calendars are written back, so the SLA panel and the later modify request
        // see normalised dates.
        m_modifyInstModel.setStartDate(startTime);
        m_modifyInstModel.setEndDate(endTime);
    }
}
