/*
 * Shows a modal dialog for editing one member monitor instance: its name, its remarks and its SLA
 * parameters. The constructor first loads the instance model from the configuration controller.
 * That model supplies the template id used to build the SLA parameter panel and fills the name and
 * remarks fields. Pressing Enter or calling ok_buttonActionPerformed checks the user privilege and
 * validates the name. When NQA data collection is supported it also validates the SLA parameters,
 * and then sendRequestToController builds a new model and sends it to the controller. A zero
 * result code updates the caller's table row, and any returned code closes the dialog.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.MonitorInstanceModel;
import com.huawei.pms.monitorconfiguration.common.SliderViewStruct;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.view.MemberInstanceTablePanel;
import com.huawei.pms.sla.datamodel.SLADataModelMap;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfAttributeInfo;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitorconfiguration.util.PerfAttrUtil;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * <p>
 * Modify SLA Dialog where device IP or Link Name value
 * 
 */
@SuppressWarnings("serial")
public class ModifySLADialog extends BaseInternalDialog
{
    private static final long serialVersionUID = 6554403489997622286L;
    /**
     * Source of all localized strings in the dialog. It is assigned once in the constructor,
     * before any init method reads it.
     */
    private final PerfResourceMgr m_oResMgr;
    private SLAParamPanel m_oSLAParamPanel;
    /**
     * Id of the instance being edited. It is used to load the model, in the modify request and
     * when updating the table row.
     */
    private int m_iInstanceId;
    private int m_iResTypeId;
    /**
     * Passed unchanged to the SLA panel. It is transient, so it is not written when the dialog is
     * serialized.
     */
    private transient SliderViewStruct m_oSliderViewStruct;
    /**
     * Taken from the loaded model. If the lookup throws, it keeps the int default 0, and
     * initSLAPanel still builds its list from that 0.
     */
    private int m_templateId;
    /**
     * Set only by getTemplateIdFromServer. It stays null when that lookup throws, and
     * ok_buttonActionPerformed then returns without doing anything.
     */
    MonitorInstanceModel m_MonitorInstanceModel;
    private JPanel m_MainPanel;
    private JLabel m_instName;
    private JTextField m_instNameField;
    private JLabel remarksLabel;
    private JTextField remarksTextField;
    /**
     * One listener instance is shared by the name field and the remarks field.
     */
    private transient MouseMotionListener oMouseListener;
    private MemberInstanceTablePanel m_memberInstanceTablePanel;
    /**
     * Row of m_memberInstanceTablePanel that is rewritten after a successful modify.
     */
    int m_rowNo;
    /**
     * Re-queried on every OK press, so it only reflects the most recent check.
     */
    private boolean hasMOdifySLARights=false;


    /**
     * <p>
     * Constructor to open Modify SLA Dialog<BR>
     * <p>
     * @param iResTypeId :Integer
     * @param iInstanceId : Integer
     * @param oSviewStruct : SliderViewStruct
     * @param rowNo
     *            row no of the table
     */
    @SuppressWarnings("PMD")
    public ModifySLADialog(int iResTypeId, int iInstanceId, SliderViewStruct oSviewStruct,
            int rowNo,MemberInstanceTablePanel memberInstanceTablePanel)
    {
        super();
        setModal(true);
        // Registers this dialog as the parent window with the framework.
        PMSFrameworkUtil.setParentWindow(this);
        m_oResMgr = PerfResourceMgr.getInstance();
        this.setTitle(m_oResMgr.getResString("MODIFY_MEMBER_CONFIG"));
        // This position is replaced later by setLocationRelativeTo in initDlg, which runs
        // afterwards.
        this.setLocation(180, 150);
        this.m_iResTypeId = iResTypeId;
        this.m_iInstanceId = iInstanceId;
        this.m_oSliderViewStruct = oSviewStruct;
        this.m_memberInstanceTablePanel = memberInstanceTablePanel;
        m_rowNo = rowNo;
        
        // Must run first. initSLAPanel reads m_templateId and initUpperPanel reads
        // m_MonitorInstanceModel. addComponents must come last because it adds the panels the init
        // methods create; before that they are still null.
        getTemplateIdFromServer();
        
        initDlg();
        initSLAPanel();
        initUpperPanel();        
        addComponents();
    }
    
    
    /**
     * Sets a text field's tooltip to its current text whenever the mouse moves or drags over it.
     * An empty field keeps whatever tooltip it had before. The textField member only holds the
     * field from the last event.
     */
    static class InitUpperPanelListener implements MouseMotionListener
    {
        JTextField textField;
        
        
        public void mouseMoved(MouseEvent event) 
        {
            // The cast assumes the listener is attached only to JTextField instances, which holds
            // for the two fields in initUpperPanel.
            textField = (JTextField)event.getComponent();
            if (textField.getText().length()!=0)
            {
                textField.setToolTipText(textField.getText());
            }            
        }   
        
        
        public void mouseDragged(MouseEvent event) 
        {
            textField = (JTextField)event.getComponent();
            if (textField.getText().length()!=0)
            {
                textField.setToolTipText(textField.getText());
            }
        }
    }    

    /**
     * Initialize UpperPanel
     * 
     */
    private void initUpperPanel()
     {

        m_MainPanel = new JPanel();
        // The fixed 61-pixel height holds both rows, because the remarks row is pushed down 40
        // pixels by insets rather than placed in a grid row of its own.
        m_MainPanel.setPreferredSize(new Dimension(400, 61));
        m_MainPanel.setMinimumSize(new Dimension(400, 61));

        m_instName = new JLabel();
        m_instName.setText(m_oResMgr.getResString("MONITOR_INSTANCE_NAME") + " :");
        m_instNameField = PerfCommonUtil.getInstanceNameTextField();
        
        // m_MonitorInstanceModel is loaded by getTemplateIdFromServer, and stays null if that lookup failed.
        if (null != m_MonitorInstanceModel)
        {
            m_instNameField.setText(m_MonitorInstanceModel.getInstanceName());
        }
        
        oMouseListener = new InitUpperPanelListener();
        m_instNameField.addMouseMotionListener(oMouseListener);
        
        remarksLabel = new JLabel();
        remarksLabel.setText(m_oResMgr.getResString("REMARKS") + " :");
        remarksTextField = PerfCommonUtil.getRemarksTextField();
        
        if (null != m_MonitorInstanceModel)
        {
            remarksTextField.setText(m_MonitorInstanceModel.getRemarks());
        }
        
        remarksTextField.addMouseMotionListener(oMouseListener);
        
        m_MainPanel.setLayout(new GridBagLayout());
        GridBagConstraints gridConstraints = new GridBagConstraints();
        gridConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridConstraints.gridx = 0;
        // Every component in this panel shares cell (0,0). Their positions come only from the
        // insets: a left inset of 160 puts a field beside its label, and a top inset of 40 puts
        // the remarks row below the name row.
        gridConstraints.gridy = 0;
        gridConstraints.weightx = 1;
        gridConstraints.weighty = 1;
        gridConstraints.insets = new Insets(0, 0, 0, 0);
        m_MainPanel.add(m_instName, gridConstraints);

        gridConstraints.insets = new Insets(0, 160, 0, 0);
        gridConstraints.fill = GridBagConstraints.HORIZONTAL;
        m_MainPanel.add(m_instNameField, gridConstraints);
        // Fill is reset so the remarks label is not stretched like the name field before it.
        gridConstraints.fill = GridBagConstraints.NONE;
        
        gridConstraints.insets = new Insets(40, 0, 0, 0);
        m_MainPanel.add(remarksLabel, gridConstraints);
        
        // Fill is switched back on so the remarks field stretches horizontally like the name
        // field.
        gridConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridConstraints.insets = new Insets(40, 160, 0, 0);
        m_MainPanel.add(remarksTextField, gridConstraints);
        
    }

    /**
     * Get Template ID From Server(for template change the Template ID may
     * change)
     */
    private void getTemplateIdFromServer()
    {
        // The controller singleton is cast to its implementation type before
        // getMemberViewInstanceInfo is called on it.
        ConfigurationMgmtControllerImpl l_ConfigurationMgmtControllerImpl = 
            (ConfigurationMgmtControllerImpl) ConfigurationMgmtControllerImpl.getInstance();
        try
        {
            m_MonitorInstanceModel = 
                l_ConfigurationMgmtControllerImpl.getMemberViewInstanceInfo(m_iInstanceId,m_iResTypeId);

            // The template is re-read from the server, so the SLA panel uses the instance's
            // current template.
            m_templateId = m_MonitorInstanceModel.getTemplateIdntfier();
        }
        catch (PerfException e)
        {
            // The failure is only traced. The model stays null and the template id stays 0, so the
            // dialog still opens with empty fields.
            DebugTracer.trace(e);
        }
    }

    private void addComponents()
    {
        // A weighty of 0.15 against 1.0 gives the SLA panel most of the extra vertical space.
        getContentPane().add(m_MainPanel, 
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.15,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
                        new Insets(0, 12, 0, 10), 0, 0));
        // A gridheight of 0 is GridBagConstraints.REMAINDER, which makes this panel the last one
        // in its column.
        getContentPane().add(m_oSLAParamPanel, 
                new GridBagConstraints(0, 1, 1, 0, 1.0, 1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,
                        new Insets(0, 12, 0, 10), 0, 0));
    }

    /**
     * Init SLA Panel
     * 
     */
    private void initSLAPanel()
    {
        m_oSLAParamPanel = new SLAParamPanel(-1);
        // Gives the panel a reference back to this dialog.
        m_oSLAParamPanel.setParentDialog(this);
        // The panel API takes a list, but here it holds only the single template id of this
        // instance.
        ArrayList<Integer> oSelectedTempList = new ArrayList<Integer>(1);
        oSelectedTempList.add(Integer.valueOf(m_templateId));
        m_oSLAParamPanel.createViewMemberSlaPanel(
            m_iResTypeId, m_iInstanceId, true, m_oSliderViewStruct, oSelectedTempList);
        // Registers the panel's test-id model map under the key "Modify" in the shared
        // SLADataModelMap singleton.
        SLADataModelMap.getInstance().addSLAMibDataModel("Modify", m_oSLAParamPanel.getTestIdModelMap());
    }

    /**
     * Initialization method
     * 
     */
    private void initDlg()
    {

        this.setLayout(new GridBagLayout());
        this.setResizable(false);
        this.setSize(580, 527);
        // Centers the dialog over the main frame. This overrides the earlier setLocation call.
        this.setLocationRelativeTo(PMSFrameworkUtil.getMainFrame());
        // Registers the framework's Escape-key handling on this dialog.
        PMSFrameworkUtil.escapeKeyAction(this);
        initKeyListener();
    }

    /**
     * Add action on Ok button
     */
    private void initKeyListener()
    {
        Action enterKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 1L;

            public void actionPerformed(ActionEvent actionEvent)
            {
                // Enter runs the same path as the OK button, including every validation step.
                ok_buttonActionPerformed();
            }
        };
        KeyStroke enterStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        // Binding Enter in both input maps makes it fire both while a component inside the dialog
        // has focus and anywhere in the focused window. Both entries point to the same action key.
        rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enterStroke, "enterKeyReleased");
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(enterStroke, "enterKeyReleased");
        rootPane.getActionMap().put("enterKeyReleased", enterKeyAction);
    }

    @SuppressWarnings("PMD.NPathComplexity")
    /**
     *  adds Ok button action Performed
     *  request to the monitor configuration controller
     */
    public void ok_buttonActionPerformed()
    {
        // A failed model load makes this a silent no-op, with no message shown.
        if (null == m_MonitorInstanceModel)
        {
            return;
        }
        PerfModule perfModuleObj = PerfModule.getInstance();
        // The privilege is asked of the module on every press, not cached from an earlier call.
        hasMOdifySLARights = perfModuleObj.hasUserOperationPrivilege(32335);
        if (hasMOdifySLARights)
        {
            // validateInstanceName returns 0 for a valid name and 1 for anything else.
            int l_validate = 1;
            l_validate = validateInstanceName();
            if (0 != l_validate)
            {
                return;
            }
            // If the SLA panel is null, no request is sent and no message is shown.
            if (null != m_oSLAParamPanel)
            {
                // Without NQA data collection the SLA parameters are not validated. The request
                // then carries the loaded schedule id instead of the parameters.
                if (!m_oSLAParamPanel.isSupportNQADataCollection())
                {
                    sendRequestToController();
                }
                else
                {
                    ErrorResponseStructure isValid = m_oSLAParamPanel.validateParam();
                    if (0 != isValid.getErrorCode())
                    {
                        CommonUtility.showModalErrorMsgDlg(this, isValid.getErrorMsg(), 0);
                        // After the error message, focus moves to the component the panel reports
                        // for the invalid parameter, and the dialog stays open.
                        m_oSLAParamPanel.getFocusComponent().setFocus();
                        return;
                    }
                    sendRequestToController();
                }
            }
        }
        else
        {
            CommonUtility.showModalErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString("NO_SLA_MODIFY_ACCESS"), 0);
        }
    }
    
    /**
     * validated Instance Name String
     *
     * @return int
     */
    private int validateInstanceName()
    {
        // Starts as failure. It becomes 0 only when validateName returns true without throwing.
        int l_success = 1;
        try
        {
            boolean success = PerfDataValidator.validateName(
                    m_instNameField.getText().trim(), 300);
            // If validateName returns false without throwing, the result stays 1 and no message is
            // shown here.
            if (success)
            {
                l_success = 0;
            }
        }
        catch (PerfException e)
        {
            // The exception message is used as a resource key to look up the text that is shown.
            CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()));
            DebugTracer.trace(e);
        }
        return l_success;
    }
    /**
     * sends Modified Monitor Request to the server by monitor configuration controller
     *
     */
    private void sendRequestToController()
    {
        // Pushes the panel's edits into its data model before the SLA lists are read below.
        if (null != m_oSLAParamPanel && m_oSLAParamPanel.isSupportNQADataCollection())
        {
            m_oSLAParamPanel.updateDataModel();
        }
        // A new model is built instead of editing the loaded one. Only the fields set below are
        // sent.
        MonitorInstanceModel l_MonitorInstanceModel = new MonitorInstanceModel();
        l_MonitorInstanceModel.setInstanceID(m_iInstanceId);
        int l_iErrorCode;
        ResourceTypeInfo l_ResourceTypeInfo = null;
        try
        {
            // This lookup can throw PerfException, which is handled by the catch block below.
            l_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_iResTypeId);
            l_MonitorInstanceModel.setResStyleType(l_ResourceTypeInfo.getResStyleType());
            l_MonitorInstanceModel.setSliderViewStruct(new SliderViewStruct());
            l_MonitorInstanceModel.setInstanceName(m_instNameField.getText().trim());
            
            String remarks = remarksTextField.getText();
            // Blank remarks are not sent. For example, "   " trims to empty, so setRemarks is
            // never called.
            if(!remarks.isEmpty() && !remarks.trim().isEmpty())
            {
                l_MonitorInstanceModel.setRemarks(remarks);
            }
            
            if (null != m_oSLAParamPanel)
            {
                if (!m_oSLAParamPanel.isSupportNQADataCollection())
                {
                    l_MonitorInstanceModel.setScheduleID(m_MonitorInstanceModel.getScheduleID());
                }
                else
                {
                    l_MonitorInstanceModel.setSlaPara(m_oSLAParamPanel.getTypeIdSlaParaList());
                    List<PerfAttributeInfo> attrList = m_oSLAParamPanel.getAttrListForServer();
                    // An empty attribute list is left unset on the request model.
                    if (!attrList.isEmpty())
                    {
                        l_MonitorInstanceModel.setAttrList(attrList);
                    }
                }
            }
            // The controller returns 0 for success. Any other code is mapped to a message below.
            l_iErrorCode = ConfigurationMgmtControllerImpl.getInstance().modifySLAOfMemberMonitorInstance(
                    l_MonitorInstanceModel);
        }
        catch (PerfException e)
        {
            // On failure the exception is traced and shown, and the method returns, so the dialog stays
            // open and the table is unchanged.
            DebugTracer.trace(e);
            CommonUtility.showModalErrorMsgDlg(this, PerfResourceMgr.getInstance().getResString(e.getMessage()), 0);
            return;
        }

        // A nonzero code shows the description for that code and closes the dialog without
        // touching the table.
        if (l_iErrorCode != 0)
        {
            CommonUtility.showInformationDlg(this, ErrorCodeReader.getInstance().getErrorDesc(
                    BigInteger.valueOf(l_iErrorCode)));
            ModifySLADialog.this.dispose();
        }
        if (0 == l_iErrorCode)
        {
            CommonUtility.showInformationDlg(this, PerfResourceMgr.getInstance()
                    .getResString("MONITOR_INSTANCE_MODIFY_SUCCESSFULLY"));
            if (m_memberInstanceTablePanel != null)
            {
                // columns: 1 = instance name, 7 = remarks, 0 = member name
                m_memberInstanceTablePanel.updateSelectedRowName(m_instNameField.getText().trim(),
                    m_rowNo, 1, m_iInstanceId);
                // The table gets the raw remarks text, untrimmed. Whitespace-only remarks still
                // reach the table even though they were left out of the request.
                m_memberInstanceTablePanel.updateSelectedRowName(remarksTextField.getText(),
                    m_rowNo, 7, m_iInstanceId);
                if (null != m_oSLAParamPanel)
                {
                    // The member name column is rewritten only when the panel reports a non-empty
                    // modified resource name.
                    String modifiedResName = m_oSLAParamPanel.getModifiedResName();
                    if (null != modifiedResName && !modifiedResName.isEmpty())
                    {
                        m_memberInstanceTablePanel.updateSelectedRowName(modifiedResName, 
                            m_rowNo, 0, m_iInstanceId);
                    }
                }
            }
            ModifySLADialog.this.dispose();
        }
    }
    /**
     * This method return is used for change instance name 
     * if device resource is created and Modified from Gui from create Modify dialog
     * @param ip
     * @param isSrc
     */
    public void updateInstanceName(String ip,boolean isSrc)
    {
        // The name field is created only in initUpperPanel, which runs after initSLAPanel. A call
        // made before then leaves the name unchanged.
        if(null != m_instNameField)
        {
            // Rebuilds the current name through PerfAttrUtil from the given IP and the isSrc flag,
            // then writes the result back into the field.
            m_instNameField.setText(PerfAttrUtil.updatePELinkInstNameByAttr(m_instNameField.getText(),
                    isSrc, ip));
        }
    }
}
